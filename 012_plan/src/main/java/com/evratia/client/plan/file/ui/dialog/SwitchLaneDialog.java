/*
 * Lets the user pick a service lane and a POL code from two combos, each paired with a gray
 * caption label in a two-column grid. Building the dialog area creates the widgets, then
 * initializeCodes loads both lists. The lanes come from DataHelper, and the one matching the
 * schedule returned by OasisDataManager.getIndicator() is preselected. The POL entries are the
 * ports of the selected lane, and the one matching that schedule's port is preselected. Picking
 * another lane later reloads the POL list with that lane's ports.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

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
	 * Gray background shared by both caption labels, obtained through ResourceManager.
	 */
	private Color COLOR_162_162_162 = ResourceManager.getColor(162, 162, 162);

	public SwitchLaneDialog(Shell parentShell) {
		super(parentShell);
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		CLabel laneLabel = new CLabel(container, SWT.CENTER | SWT.BORDER);
		// Only the width is fixed.
		GridData gd_cLabel = new GridData(104, SWT.DEFAULT);
		laneLabel.setLayoutData(gd_cLabel);
		laneLabel.setForeground(SharedColors.COLOR_WHITE);
		laneLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		laneLabel.setBackground(COLOR_162_162_162);
		laneLabel.setText("Service Lane");

		comboLane = new Combo(container, SWT.NONE);
		comboLane.setFont(SharedColors.SYSTEM_FONT_10_B);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, true, false);
		comboLane.setLayoutData(gd_combo);

		CLabel polLabel = new CLabel(container, SWT.CENTER | SWT.BORDER);
		GridData gd_cLabel_1 = new GridData(105, SWT.DEFAULT);
		polLabel.setLayoutData(gd_cLabel_1);
		polLabel.setForeground(SharedColors.COLOR_WHITE);
		polLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		polLabel.setBackground(COLOR_162_162_162);
		polLabel.setText("POL");

		comboPol = new Combo(container, SWT.NONE);
		comboPol.setFont(SharedColors.SYSTEM_FONT_10_B);
		GridData gd_combo_2 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		comboPol.setLayoutData(gd_combo_2);

		// fills the next grid cell
		new Label(container, SWT.NONE);

		// Runs last because it fills and selects both combos, which must already exist by then.
		initializeCodes();

		return container;
	}

	/**
	 * 編輯可能なCodeの設定を行う
	 */
	private void initializeCodes() {
		VslSchedule schedule = OasisDataManager.getIndicator();
		String lane = schedule.getLane();
		String pol = schedule.getPort();

		comboLane.setItems(DataHelper.getStrLanes());
		// Takes the first item that matches the schedule's lane as a whole regular expression; if
		// none matches, nothing is selected.
		for (int i = 0; i < comboLane.getItemCount(); i++) {
			if (comboLane.getItem(i).matches(lane)) {
				comboLane.select(i);
				break;
			}
		}
		// Keeps the POL list tied to the lane: each lane the user chooses replaces every POL item
		// with that lane's ports, which also drops any earlier POL selection.
		comboLane.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				String str = comboLane.getItem(comboLane.getSelectionIndex());
				comboPol.setItems(DataHelper.getLanePort(str));
			}
		});
		// Loaded here directly because the select call above sends no selection event, so the
		// listener does not run for the initial lane; the ports follow whatever text the lane
		// combo shows now.
		comboPol.setItems(DataHelper.getLanePort(comboLane.getText()));
		// Same first-match rule as for lanes, this time using the schedule's port.
		for (int i = 0; i < comboPol.getItemCount(); i++) {
			if (comboPol.getItem(i).matches(pol)) {
				comboPol.select(i);
				break;
			}
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	protected Point getInitialSize() {
		return new Point(289, 145);
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Switch Lane...");
	}

	/**
	 * Cancel and any other id go to the default JFace handling, which for Cancel closes the dialog
	 * with the Cancel return code; OK is handled here by returning.
	 */
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			return;
		}
		super.buttonPressed(buttonId);
	}

}
