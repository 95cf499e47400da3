/*
 * Small dialog that lets the user pick a service lane and a POL, prefilled from values passed to
 * the constructor. createDialogArea builds two labelled combos and initializeCodes fills them from
 * DataHelper and selects the first entry matching each starting value. Only OK copies the combo
 * texts into lane and pol; getLane and getPol return those fields, so callers read them after the
 * dialog closes, and after Cancel they still hold the constructor values.
 */
package com.evratia.client.edi.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.SharedColors;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SwitchLaneDialog extends Dialog {
	private Combo comboLane;
	private Combo comboPol;

	/**
	 * Grey background shared by both caption labels.
	 */
	private Color COLOR_162_162_162 = ResourceManager.getColor(162, 162, 162);
	/**
	 * Starting values when the one-argument constructor is used; an empty string preselects
	 * nothing in initializeCodes unless an item is itself empty.
	 */
	private String lane = "";
	private String pol = "";
	
	public SwitchLaneDialog(Shell parentShell) {
		super(parentShell);
	}	
	
	public SwitchLaneDialog(Shell parentShell, String lane, String pol) {
		super(parentShell);
		this.lane = lane;
		this.pol = pol;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// Two columns: each caption on the left, its combo stretched to the right.
		container.setLayout(gridLayout);

		/*--------------------------------------------------
		 * Lane
		 *--------------------------------------------------*/
		CLabel laneLabel = new CLabel(container, SWT.CENTER | SWT.BORDER);
		laneLabel.setLayoutData(new GridData(104, SWT.DEFAULT));
		laneLabel.setForeground(SharedColors.COLOR_WHITE);
		laneLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		laneLabel.setBackground(COLOR_162_162_162);
		laneLabel.setText("Service Lane");

		// With style NONE the combo is an editable drop-down, so a typed value not in the list is
		// also returned by getText on OK.
		comboLane = new Combo(container, SWT.NONE);
		comboLane.setFont(SharedColors.SYSTEM_FONT_10_B);
		comboLane.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		/*--------------------------------------------------
		 * Service POL
		 *--------------------------------------------------*/
		CLabel polLabel = new CLabel(container, SWT.CENTER | SWT.BORDER);
		polLabel.setLayoutData(new GridData(105, SWT.DEFAULT));
		polLabel.setForeground(SharedColors.COLOR_WHITE);
		polLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		polLabel.setBackground(COLOR_162_162_162);
		polLabel.setText("POL");

		comboPol = new Combo(container, SWT.NONE);
		comboPol.setFont(SharedColors.SYSTEM_FONT_10_B);
		GridData gd_combo_2 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		comboPol.setLayoutData(gd_combo_2);

		// Empty label occupying the first cell of a third grid row.
		new Label(container, SWT.NONE);
		
		this.initializeCodes();
		
		return container;
	}

	private void initializeCodes()
    {
		comboLane.setItems(DataHelper.getStrLanes());
		for(int i=0; i < comboLane.getItemCount(); i++){
			// matches treats the stored lane as a regular expression that must cover the whole
			// item: a lane of AB1 selects only the item AB1, while a lane with regex symbols such
			// as a dot can match other items; the first match wins.
			if(comboLane.getItem(i).matches(lane)){
				comboLane.select(i);
				break;
			}
		}
		// The listener body is empty, so choosing a lane does not change the POL choices.
		comboLane.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});

		// POL choices are every POD from DataHelper, not filtered by the lane; the same whole-item
		// regex match picks the preselected entry.
		comboPol.setItems(DataHelper.getStrAllPods());
		for(int i=0; i < comboPol.getItemCount(); i++){
			if(comboPol.getItem(i).matches(pol)){
				comboPol.select(i);
				break;
			}
		}
    }
	
    protected void createButtonsForButtonBar(Composite parent)
    {
    	createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,  false);
    }
    
	
    protected Point getInitialSize()
    {
        // Fixed initial size in pixels for the two caption and combo rows plus the button bar.
        return new Point(289, 145);
    }
    
    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText("Switch Lane...");
    }
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Combo texts are copied before super.buttonPressed closes the dialog, because the widgets
		// are disposed once it closes and could no longer be read.
		if ( buttonId == IDialogConstants.OK_ID ) {
			lane = comboLane.getText();
			pol = comboPol.getText();
		}
		
		super.buttonPressed(buttonId);
	}

	/**
	 * Holds the OK value after the dialog closes; otherwise the value passed to the constructor,
	 * or an empty string.
	 */
	public String getLane() {
		return lane;
	}

	public String getPol() {
		return pol;
	}
	
}
