/*
 * Modal dialog that asks for a displacement and a condition number. It accepts them only when the
 * displacement parses as a float and the condition number as an int, and the vessel's deviation
 * map holds no entry with that same pair. The caller reads the accepted values through the two
 * getters after the dialog closes with OK.
 */
package com.evratia.client.define.view.help;

import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.model.stability.DeviationStrength;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DeviationDialog extends Dialog {

	private Text txtDiplacement;
	private Text txtConditionNo;
	/**
	 * Copied from the text fields in okPressed, so the getters keep working after the widgets are
	 * disposed on close.
	 */
	private String displacement;
	private String conditionNo;
	private TDecimalFormat df1 = new TDecimalFormat("0.0");
	
	public DeviationDialog(Shell parentShell) {
		super(parentShell);
	}
	public DeviationDialog(IShellProvider parentShell) {
		super(parentShell);
	}
		
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite)super.createDialogArea(parent);
		// The base dialog area uses a GridLayout; two columns put each label beside its text
		// field.
		GridLayout layout = (GridLayout)comp.getLayout();
		layout.numColumns = 2;
		
		Label lblDisplacement = new Label(comp, SWT.RIGHT);
		lblDisplacement.setText("Displacement");
		txtDiplacement = new Text(comp, SWT.SINGLE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		txtDiplacement.setLayoutData(data);
		
		Label lblConditionNo = new Label(comp, SWT.RIGHT);
		lblConditionNo.setText("Condition No.");
		txtConditionNo = new Text(comp, SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		txtConditionNo.setLayoutData(data);
		// The condition number starts at 0, which already passes the integer check.
		txtConditionNo.setText("0");
		return comp;
	}

	public String getTxtDiplacement() {
		return displacement;
	}

	public String getTxtConditionNo() {
		return conditionNo;
	}
	/**
	 * Each failed check shows an error and returns without calling super.okPressed, so the dialog
	 * stays open for correction.
	 */
	protected void okPressed() {
		displacement = txtDiplacement.getText();
		conditionNo = txtConditionNo.getText();
		// A valid displacement is reformatted with one decimal. That text is both what
		// getTxtDiplacement returns and the key looked up in the deviation map.
		if(!isNumeric(displacement)) {
			MessageDialog.openError(getShell(), "Warning", "Diplacement must be numeric.");
			return;
		}
		else
			displacement = df1.format(Float.parseFloat(displacement));
		// The condition number is stored as an int, so it must parse as one.
		if(!isInteger(conditionNo)) {
			MessageDialog.openError(getShell(), "Warning", "Condition No. must be an integer.");
			return;
		}
		// A duplicate is an existing entry under the same displacement key with an equal condition
		// number; a missing key means there is nothing to clash with.
		LinkedHashMap<String, ArrayList> map = DataManager.getMyVessel().getDeviationMap();
		ArrayList<DeviationStrength> list = map.get(displacement);
		if(list != null) {
			for(int i=0; i<list.size(); i++) {
				if(list.get(i).getConditionNo() == Integer.parseInt(conditionNo)){
					MessageDialog.openError(getShell(), "Warning", "Same data exist.");
					return;
				}
			}
		}
		super.okPressed();
	}
	private boolean isNumeric(String s) { 
		try { 
			Float.parseFloat(s);
			return true;
		} catch (NumberFormatException e) { 
			return false; 
		}
	}
	private boolean isInteger(String s) { 
		try { 
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) { 
			return false; 
		}
	}
}
