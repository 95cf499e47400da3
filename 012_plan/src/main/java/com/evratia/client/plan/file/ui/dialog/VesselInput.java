/*
 * Asks for a vessel code in a single text field. The field is prefilled with the code passed to
 * the constructor, or with ZZZZ when that code is null or empty. On OK the typed text is stored
 * and then returned by getVessel after the dialog closes. On Cancel the stored value stays as it
 * was passed in.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class VesselInput extends Dialog {

	private Text vesselText;
	private String vessel;

	public VesselInput(Shell parentShell, String vessel) {
		super(parentShell);
		this.vessel = vessel;
	}

	protected Control createDialogArea(Composite parent) {

		Composite container = (Composite) super.createDialogArea(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		Label vesselLabel = new Label(container, SWT.NONE);
		vesselLabel.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NONE));
		vesselLabel.setText("VESSEL");

		vesselText = new Text(container, SWT.BORDER);
		vesselText.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NONE));
		GridData gd_vesselText = new GridData(SWT.FILL, SWT.CENTER, true, false);
		vesselText.setLayoutData(gd_vesselText);
		// NullChecker covers both null and empty, so either case shows ZZZZ instead.
		if (!NullChecker.isNullOrEmpty(vessel)) {
			vesselText.setText(vessel);
		} else {
			vesselText.setText("ZZZZ");
		}
		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	protected Point getInitialSize() {
		return new Point(253, 111);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Vessel Code");
	}

	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// Read before close, because closing disposes the text widget and its text could no
			// longer be read.
			vessel = this.vesselText.getText();
			close();
			return;
		}
		super.buttonPressed(buttonId);
	}

	/**
	 * After OK this is the typed text; after Cancel, or before opening, it is the value from the
	 * constructor or setVessel, so callers tell the cases apart by the return code of open.
	 */
	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
}
