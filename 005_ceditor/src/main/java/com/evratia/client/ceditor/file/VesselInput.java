/*
 * Dialog asking for one vessel code: a label and a text field prefilled from the value given to
 * the constructor, plus OK and Cancel buttons. The vessel field carries the value both ways. OK
 * copies the edited text into it before closing, so callers read getVessel afterwards, while
 * Cancel leaves it as it was passed in.
 */
package com.evratia.client.ceditor.file;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.NullChecker;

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
	/**
	 * Starts as the constructor argument and is replaced only when OK is pressed or setVessel is
	 * called; the text field is filled from it only when the dialog area is built.
	 */
	private String vessel;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public VesselInput(Shell parentShell,String vessel) {
		super(parentShell);
		this.vessel = vessel;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The dialog area is a two-column grid: the label takes the first column and the text
		// field fills the rest of the row, growing horizontally with the dialog.
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);
		
		Label vesselLabel = new Label(container, SWT.NONE);
		vesselLabel.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		vesselLabel.setText("VESSEL");
		
		vesselText = new Text(container, SWT.BORDER);
		vesselText.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		
		GridData vesselGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		vesselText.setLayoutData(vesselGridData);
		
		// A null or empty value shows "ZZZZ" in the field, but the stored value is not changed;
		// after Cancel, getVessel still returns the original null or empty value.
		if(!NullChecker.isNullOrEmpty(this.vessel)){
			vesselText.setText(this.vessel);
		}
		else{
			vesselText.setText("ZZZZ");
		}

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(253, 111);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
	    super.configureShell(newShell);
	    newShell.setText("Vessel Code");	
	}
	
	@Override
	protected void buttonPressed(int button) {
		// OK reads the text straight from the field and closes without going through okPressed;
		// any other button gets the default handling, so Cancel never touches the stored value.
		if(button == IDialogConstants.OK_ID) {
			this.vessel = this.vesselText.getText();
			this.close();
		}else {
			super.buttonPressed(button);
		}
	}
	
	public String getVessel() {
		return vessel;
	}
	
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
}
