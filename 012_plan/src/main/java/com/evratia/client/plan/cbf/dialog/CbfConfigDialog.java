/*
 * Shows a modal option window with one tab holding two radio-button pairs, one choosing whether
 * planning applies operators and one whether it applies weight groups. createDialogArea lays out
 * the labels and buttons at fixed pixel positions, then initCbfOption overwrites the default
 * selections from the plugin's preference store. When OK is pressed, buttonPressed writes both
 * choices back to the store under the same two keys before the dialog closes; Cancel leaves the
 * store untouched.
 */
package com.evratia.client.plan.cbf.dialog;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class CbfConfigDialog extends Dialog {

	/**
	 * Each pair is read only through its first button (opr1, weight1) when saving; the second
	 * button exists so the user can turn that choice off.
	 */
	private Button weight2;
	private Button weight1;
	private Button opr2;
	private Button opr1;

	public CbfConfigDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// FillLayout lets the tab folder take the whole dialog area.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());

		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9_B);

		TabItem planOptionTabItem = new TabItem(tabFolder, SWT.NONE);
		planOptionTabItem.setText("Plan Option");

		// The composite is given no layout, so the setBounds calls on its children fix their pixel
		// positions and sizes directly.
		Composite composite = new Composite(tabFolder, SWT.NONE);
		planOptionTabItem.setControl(composite);

		Label pleaseChooseWeightLabel = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel.setBounds(10, 10, 342, 16);
		pleaseChooseWeightLabel
				.setText("Please decide wheather apply operator, weight group or not.");

		Label pleaseChooseWeightLabel_1 = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel_1.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1.setBounds(10, 32, 342, 16);
		pleaseChooseWeightLabel_1.setText("\"Apply Operator\" -");

		Label pleaseChooseWeightLabel_1_1 = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel_1_1.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_1.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_1.setBounds(25, 47, 251, 16);
		pleaseChooseWeightLabel_1_1
				.setText("you can planning with specific operators.");

		Label pleaseChooseWeightLabel_1_2 = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel_1_2.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_2.setFont(SharedColors.SYSTEM_FONT_9);
		pleaseChooseWeightLabel_1_2.setBounds(10, 69, 342, 16);
		pleaseChooseWeightLabel_1_2.setText("\"Ignore Operator\" -");

		Label pleaseChooseWeightLabel_1_1_1 = new Label(composite, SWT.NONE);
		pleaseChooseWeightLabel_1_1_1
				.setForeground(SharedColors.COLOR_0_64_128);
		pleaseChooseWeightLabel_1_1_1.setFont(SharedColors.SYSTEM_FONT_8);
		pleaseChooseWeightLabel_1_1_1.setBounds(25, 84, 342, 16);
		pleaseChooseWeightLabel_1_1_1
				.setText("you can planning without operator although operator created by CBF.");

		Group operatorGroup = new Group(composite, SWT.NONE);
		operatorGroup.setText("Operator");
		operatorGroup.setBounds(20, 115, 284, 48);

		// Radios sharing the same Group deselect each other when clicked, so each Group holds one
		// independent yes/no choice.
		opr1 = new Button(operatorGroup, SWT.RADIO);
		opr1.setSelection(true);
		opr1.setFont(SharedColors.SYSTEM_FONT_9_B);
		opr1.setBounds(10, 20, 130, 16);
		opr1.setText(" Plan with Operator");

		opr2 = new Button(operatorGroup, SWT.RADIO);
		opr2.setFont(SharedColors.SYSTEM_FONT_9_B);
		opr2.setBounds(160, 20, 110, 16);
		opr2.setText(" Ignore Operator");

		Group operatorGroup_1 = new Group(composite, SWT.NONE);
		operatorGroup_1.setBounds(20, 169, 284, 48);
		operatorGroup_1.setText("Weight Group");

		weight1 = new Button(operatorGroup_1, SWT.RADIO);
		weight1.setSelection(true);
		weight1.setFont(SharedColors.SYSTEM_FONT_9_B);
		weight1.setBounds(10, 20, 130, 16);
		weight1.setText(" Plan with Weight");

		weight2 = new Button(operatorGroup_1, SWT.RADIO);
		weight2.setFont(SharedColors.SYSTEM_FONT_9_B);
		weight2.setBounds(160, 20, 110, 16);
		weight2.setText(" Ignore Weight");

		// This must run after all four buttons are created, because initCbfOption dereferences
		// each of them.
		initCbfOption();

		return container;
	}

	/**
	 * Create contents of the button bar.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Passing true makes OK the default button, so pressing Enter saves the choices.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// The fixed size is chosen to fit the absolutely positioned widgets; resizing the layout
		// above needs a matching change here.
		return new Point(393, 334);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setImage(ResourceManager.getPluginImage(Activator.getDefault(),
				"icon/config.ico"));
		newShell.setText("CBF Option");
	}

	/**
	 * A programmatic setSelection on a radio does not clear its sibling, so each branch sets both
	 * buttons explicitly. A key with no stored value reads as false unless a default is
	 * registered, which selects the Ignore option.
	 */
	private void initCbfOption() {

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		if (store.getBoolean("cbf.plan.apply.opr")) {
			opr1.setSelection(true);
			opr2.setSelection(false);
		} else {
			opr1.setSelection(false);
			opr2.setSelection(true);
		}
		if (store.getBoolean("cbf.plan.apply.wgroup")) {
			weight1.setSelection(true);
			weight2.setSelection(false);
		} else {
			weight1.setSelection(false);
			weight2.setSelection(true);
		}

	}

	@Override
	protected void buttonPressed(int buttonId) {
		// OK equals the OK_ID given to createButton, so only the OK button saves. One radio of
		// each pair is always selected, so the first button's state alone records the choice.
		if (buttonId == OK) {
			IPreferenceStore store = Activator.getDefault()
					.getPreferenceStore();

			store.setValue("cbf.plan.apply.opr", opr1.getSelection());
			store.setValue("cbf.plan.apply.wgroup", weight1.getSelection());
		}
		// The superclass closes the dialog and disposes its widgets, so the selections must be
		// read before this call.
		super.buttonPressed(buttonId);
	}
}
