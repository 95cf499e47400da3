/*
 * Shows a dialog offering three bay-view types as radio buttons, for what opens when the whole-bay
 * view is clicked. createDialogArea builds the radios and pre-selects one from the integer
 * preference "plan.display.bayview.type". buttonPressed writes the chosen type back under the same
 * key only on OK, so Cancel leaves the stored value unchanged.
 */
package com.evratia.client.plan.vessel.wholebay.ui;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class BayItemDialog extends Dialog {
	
	/**
	 * These are fields because buttonPressed reads their selection after createDialogArea has
	 * built them.
	 */
	Button bayButton;
	Button hatchButton;
	Button singleButton;
	
    public BayItemDialog(Shell parentShell) {
		super(parentShell);
	}     
    
    protected Control createDialogArea(Composite parent) { 
		Composite container = (Composite) super.createDialogArea(parent); 
		container.setLayout(new GridLayout());

		Label pleaseChooseWeightLabel = new Label(container, SWT.NONE);
		pleaseChooseWeightLabel.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel.setFont(SharedColors.SYSTEM_FONT_9); 
		pleaseChooseWeightLabel.setText("When click at whole_bay_view, display bay_view type."); 
		
		bayButton = new Button(container,  SWT.RADIO);
		bayButton.setFont(SharedColors.SYSTEM_FONT_9_B);
		bayButton.setText("BAY VIEW"); 
		hatchButton = new Button(container,  SWT.RADIO);
		hatchButton.setFont(SharedColors.SYSTEM_FONT_9_B);
		hatchButton.setText("HATCH VIEW"); 
		singleButton = new Button(container, SWT.RADIO);
		singleButton.setFont(SharedColors.SYSTEM_FONT_9_B);
		singleButton.setText("SINGLE BAY VIEW"); 
		
		IPreferenceStore prfStore = Activator.getDefault().getPreferenceStore();
		// Only 0, 1 and 2 select a radio, and an absent key reads as 0, which selects BAY VIEW;
		// any other stored value leaves all three unselected.
		switch(prfStore.getInt("plan.display.bayview.type")){
			case 0: bayButton.setSelection(true);
					break;
			case 1: hatchButton.setSelection(true);
					break;
			case 2: singleButton.setSelection(true);
					break;
		}
		
		return container;
	} 
    
    protected void createButtonsForButtonBar(Composite parent) { 
		// create OK and Cancel buttons by default 
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false); 
	} 
    
    /**
     * Fixed initial size of 312 by 160 pixels, not computed from the contents.
     */
    protected Point getInitialSize() { 
		return new Point(312, 160); 
	} 
    
    protected void configureShell(Shell newShell) { 
		super.configureShell(newShell); 
		newShell.setText("Bay View Option"); 
	} 

	protected void buttonPressed(int buttonId) { 
		if (buttonId == IDialogConstants.OK_ID) {
			IPreferenceStore prfStore = Activator.getDefault().getPreferenceStore();
			
			// Hatch is tested before single, and everything else, including no radio selected,
			// falls through to DISP_BAY_VIEW_ALL; the value is stored as a string under the key
			// read above.
			if(hatchButton.getSelection())
				prfStore.setValue("plan.display.bayview.type", String.valueOf(DisplayConst.DISP_BAY_VIEW_HATCH));
			else if(singleButton.getSelection())
				prfStore.setValue("plan.display.bayview.type", String.valueOf(DisplayConst.DISP_BAY_VIEW_ONE));
			else
				prfStore.setValue("plan.display.bayview.type", String.valueOf(DisplayConst.DISP_BAY_VIEW_ALL));
		}  

		// The radios are read above, before close() disposes the dialog's widgets;
		// super.buttonPressed then still runs okPressed or cancelPressed, which set the return
		// code.
		close(); 
		super.buttonPressed(buttonId); 
	}

}
