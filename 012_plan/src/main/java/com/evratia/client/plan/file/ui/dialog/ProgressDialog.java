/*
 * Shows a modal JFace dialog with a progress bar and a status label at fixed pixel positions, no
 * buttons, a fixed 555 by 211 starting size and its own window title.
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
	public ProgressDialog(Shell parentShell) {
		super(parentShell);
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// A null layout lets the setBounds calls below decide positions; a layout would override
		// them.
		container.setLayout(null);
		
		ProgressBar progressBar = new ProgressBar(container, SWT.NONE);
		progressBar.setBounds(133, 73, 373, 23);
		
		CLabel label = new CLabel(container, SWT.NONE);
		label.setText("Synchronize with database...");
		label.setBounds(130, 32, 398, 23);
		return container;
	}

	/**
	 * Leaving this empty removes the default OK and Cancel buttons.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	}

	@Override
	protected Point getInitialSize() {
		return new Point(555, 211);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Syncronize with...");
	}
}
