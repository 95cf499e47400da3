/*
 * Shows a fixed-size JFace dialog with a text label above a progress bar and no button bar. The
 * dialog area places its widgets at absolute pixel positions instead of using a layout, and the
 * shell gets its own title text.
 */
package com.evratia.client.plan.file.ui.dialog;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class ProgressDialog extends Dialog {

	/**
	 * Create the dialog
	 * 
	 * @param parentShell
	 */
	public ProgressDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite)super.createDialogArea(parent);
		// With the layout cleared, the setBounds calls below are the only thing that positions the
		// widgets; setting a layout manager here would override those bounds.
		container.setLayout(null);
		
		ProgressBar progressBar = new ProgressBar(container, SWT.NONE);
		progressBar.setBounds(133, 73, 373, 23);
		
		CLabel clblSynchronizeWithDatabase = new CLabel(container, SWT.NONE);
		clblSynchronizeWithDatabase.setText("Synchronize with database...");
		clblSynchronizeWithDatabase.setBounds(130, 32, 398, 23);

		return container;
	}

	/**
	 * The dialog has no buttons
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		// At 555 by 211 pixels there is room for the label, which ends at x 528 (130 + 398), and
		// the progress bar, which ends at x 506 (133 + 373).
		return new Point(555, 211);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Syncronize with...");
	}
}
