/*
 * A modal JFace dialog with three check boxes that decide whether the Data Inquiry View shows its
 * 20HC, 53 and 53HC columns. createDialogArea builds the boxes, then initDataSummaryOption sets
 * their checked state from the plug-in preference store. buttonPressed writes the states back to
 * the same three keys, and only when OK is pressed. The three keys therefore link the read and the
 * write, and both methods must use the same strings.
 */
package com.evratia.client.plan.tool.sum.util;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;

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

public class SummaryItemDialog extends Dialog {
	
	/**
	 * These fields stay null until createDialogArea runs; buttonPressed reads them afterwards, so
	 * they must be fields rather than locals.
	 */
	Button hc20Button;
	Button dwButton;
	Button dxButton;

	public SummaryItemDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());

		final Label pleaseChooseWeightLabel = new Label(container, SWT.NONE);
		pleaseChooseWeightLabel.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel.setText("Please decide items of Data Inquiry View.");

		hc20Button = new Button(container, SWT.CHECK);
		// This default of checked does not last, because initDataSummaryOption at the end of this
		// method resets every box from the stored preferences.
		hc20Button.setSelection(true);
		hc20Button.setFont(SharedColors.SYSTEM_FONT_9_B);
		hc20Button.setText("20HC column");

		dwButton = new Button(container, SWT.CHECK);
		dwButton.setSelection(true);
		dwButton.setFont(SharedColors.SYSTEM_FONT_9_B);
		dwButton.setText("53 column");

		dxButton = new Button(container, SWT.CHECK);
		dxButton.setSelection(true);
		dxButton.setFont(SharedColors.SYSTEM_FONT_9_B);
		dxButton.setText("53HC column");
		
		initDataSummaryOption();


		return container;
	}
	
	/**
	 * Clears all three boxes, then checks only those whose key reads true; a key never stored
	 * reads as the store's boolean default, which is false unless a default was registered, so
	 * that box stays unchecked.
	 */
	private void initDataSummaryOption(){
		
		hc20Button.setSelection(false);
		dwButton.setSelection(false);
		dxButton.setSelection(false);
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		if(store.getBoolean("plan.inquiry.table.20hc")){
			hc20Button.setSelection(true);
		}
		if(store.getBoolean("plan.inquiry.table.53")){
			dwButton.setSelection(true);
		}
		if(store.getBoolean("plan.inquiry.table.53hc")){
			dxButton.setSelection(true);
		}
		
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,
				false);
	}

	@Override
	protected Point getInitialSize() {
		// The size is fixed at 265 by 160 pixels instead of being computed from the content.
		return new Point(265, 160);
	}


	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Data Inquiry Option");
	}


	@Override
	protected void buttonPressed(int buttonId) {
		// 저장버튼 누를때만 preference에 값 변경
		if (buttonId == IDialogConstants.OK_ID) {
			IPreferenceStore store = Activator.getDefault().getPreferenceStore();
			store.setValue("plan.inquiry.table.20hc", hc20Button.getSelection());
			store.setValue("plan.inquiry.table.53", dwButton.getSelection());
			store.setValue("plan.inquiry.table.53hc", dxButton.getSelection());
		}
		// Runs for any button id, so Cancel closes the dialog without saving; the JFace base class
		// then handles the id as usual.
		close();
		super.buttonPressed(buttonId);
	}
	
}
