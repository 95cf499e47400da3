/*
 * Builds a fixed-size dialog holding a tab folder with three tabs, for on-deck, under-deck and
 * both restrictions. Each tab page is a composite created as a child of the tab folder, as
 * TabItem.setControl requires, and given its own layout. The pages get no child controls in this
 * file. OK and Cancel use the standard Dialog handling.
 */
package com.evratia.client.plan.vessel.imdg.ui.dialog;

import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class SetDgRestictDialog extends Dialog {

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public SetDgRestictDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		
		// The 10-pixel margins inset the tab folder, which the FillLayout stretches over the rest
		// of the container.
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 10;
		container.setLayout(fillLayout);
		
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));
		
		TabItem imdgClassTabItem = new TabItem(tabFolder, SWT.NONE);
		imdgClassTabItem.setText("On-Deck Restriction");
		
		// The page must be parented to tabFolder, not to container, or setControl rejects it.
		Composite composite = new Composite(tabFolder, SWT.NONE);
		composite.setLayout(new FillLayout());
		
		imdgClassTabItem.setControl(composite);
		
		TabItem flashpointTabItem = new TabItem(tabFolder, SWT.NONE);
		flashpointTabItem.setText("Under-Deck Restriction");
		
		Composite fpComposite = new Composite(tabFolder, SWT.NONE);
		fpComposite.setLayout(new GridLayout());
		flashpointTabItem.setControl(fpComposite);
		
		TabItem cargoTypeTabItem = new TabItem(tabFolder, SWT.NONE);
		cargoTypeTabItem.setText("Both Restriction");
		
		Composite fpComposite_1 = new Composite(tabFolder, SWT.NONE);
		fpComposite_1.setLayout(new GridLayout());
		cargoTypeTabItem.setControl(fpComposite_1);
		
		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed width and height in pixels.
		return new Point(611, 459);
	}
	
	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Set Restrictions for IMDG (Ship's Certification)");
	}
}
