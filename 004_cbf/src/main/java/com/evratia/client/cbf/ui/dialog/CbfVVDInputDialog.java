/*
 * Shows a one-field modal JFace dialog prefilled with the given VVD. On OK it keeps the entered
 * text, normalized, for the caller to read through getVvd after open() returns.
 */
package com.evratia.client.cbf.ui.dialog;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks again for the VVD of an Excel import whose VVD was not understood
 * (vessel-voyage-direction-port-lane), starting from the one read from the file.
 */
public class CbfVVDInputDialog extends Dialog {

	private String vvd;

	private Text text;

	public CbfVVDInputDialog(Shell parentShell, String vvd) {
		super(parentShell);
		this.vvd = vvd;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("VVD");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));
		new Label(container, SWT.NONE).setText("VVD (Vessel-Voyage-Direction-Port-Lane) :");
		text = new Text(container, SWT.BORDER);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd.widthHint = 200;
		text.setLayoutData(gd);
		// A null VVD shows as an empty field.
		text.setText(vvd == null ? "" : vvd);
		return container;
	}

	@Override
	protected void okPressed() {
		// the text is read before the dialog closes and disposes it
		vvd = text.getText().trim().toUpperCase();
		super.okPressed();
	}

	public String getVvd() {
		return vvd;
	}
}
