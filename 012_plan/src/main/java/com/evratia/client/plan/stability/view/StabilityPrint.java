/*
 * Builds an SWT panel for printing stability reports. Five check boxes pick the reports, a text
 * box holds a condition string, and a label shows the default printer. Vessel and stability data
 * are read once, when the panel is created. Voyage and port are read from the shared indicator
 * each time Print is pressed. On Print, each checked report goes to its own print class's
 * CommandPrint with the same five arguments, in this order: cargo, tank, displacement/stability,
 * shear/bending, torsion.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.print.CargoBayPrint;
import com.evratia.client.plan.stability.print.DSStatusPrint;
import com.evratia.client.plan.stability.print.SFBMShell;
import com.evratia.client.plan.stability.print.TMShell;
import com.evratia.client.plan.stability.print.TankDataPrint;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.opus.cvp.model.Vessel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class StabilityPrint extends AbstractParentView {
	private Label lblPrinter;
	private Text txtCondition;
	private Button chkCargoSum;
	private Button chkTankSum;
	private Button chkStabilityStatus;
	private Button chkSHBM;
	private Button chkTM;
	/**
	 * Set from the view and indicator at print time and passed unchanged to every selected report.
	 */
	private String sStabilityCond;
	private Vessel myVessel;
	private String myVoyage;
	private String myPOD;
	private Stability myStability;
	Printer printer;

	public static final String ID = "clt.oasis.client.plan.stability.form.StabilityPrint";

	@Override
	public void createPartControl(Composite parent) {
		// These two fields are assigned only here, so every print uses the vessel and stability
		// data current when the panel was built.
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();

		Composite container = new Composite(parent, SWT.NONE);
		Group group = new Group(container, SWT.NONE);
		group.setBounds(5, 100, 308, 130);

		chkCargoSum = new Button(group, SWT.CHECK);
		chkCargoSum.setBounds(27, 22, 213, 16);
		chkCargoSum.setFont(SharedColors.SYSTEM_FONT_9);
		chkCargoSum.setText("Container Cargo Summary");

		chkTankSum = new Button(group, SWT.CHECK);
		chkTankSum.setBounds(27, 44, 213, 16);
		chkTankSum.setFont(SharedColors.SYSTEM_FONT_9);
		chkTankSum.setText("Tank Condition Summary");

		chkStabilityStatus = new Button(group, SWT.CHECK);
		chkStabilityStatus.setBounds(27, 65, 246, 16);
		chkStabilityStatus.setFont(SharedColors.SYSTEM_FONT_9);
		chkStabilityStatus.setText("Displacement/Stability Status");

		chkSHBM = new Button(group, SWT.CHECK);
		chkSHBM.setBounds(27, 86, 246, 16);
		chkSHBM.setFont(SharedColors.SYSTEM_FONT_9);
		chkSHBM.setText("Shear Force/Bending Moment");

		chkTM = new Button(group, SWT.CHECK);
		chkTM.setBounds(27, 108, 213, 15);
		chkTM.setFont(SharedColors.SYSTEM_FONT_9);
		chkTM.setText("Torsional Moment");

		lblPrinter = new Label(container, SWT.BORDER);

		lblPrinter.setBackground(SharedColors.COLOR_192_192_192);
		lblPrinter.setBounds(10, 30, 303, 20);
		lblPrinter.setFont(SharedColors.SYSTEM_FONT_9);
		lblPrinter.setText("Printer :");

		Button btnPrint = new Button(container, SWT.NONE);

		// Prints every report whose check box is selected
		btnPrint.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Fetched on each click, so a voyage or port change made after the panel opened
				// still reaches the printout.
				myVoyage = OasisDataManager.getInstance().getIndicator()
						.getVoyNo();
				myPOD = OasisDataManager.getInstance().getIndicator()
						.getPort();
				// An empty condition box is passed on as an empty string; nothing here checks it.
				sStabilityCond = txtCondition.getText();
				// The checks are independent, so selecting three boxes starts three separate print
				// calls in the order below, and selecting none prints nothing.
				if (chkCargoSum.getSelection() == true) {
					CargoBayPrint sPrintCargo = new CargoBayPrint();
					sPrintCargo.CommandPrint(sStabilityCond, myVessel, myVoyage,
							myPOD, myStability);
				}
				if (chkTankSum.getSelection() == true) {
					TankDataPrint sPrintTank = new TankDataPrint();
					sPrintTank.CommandPrint(sStabilityCond, myVessel, myVoyage,
							myPOD, myStability);
				}
				if (chkStabilityStatus.getSelection() == true) {
					DSStatusPrint sPrintStatus = new DSStatusPrint();
					sPrintStatus.CommandPrint(sStabilityCond, myVessel,
							myVoyage, myPOD, myStability);
				}
				if (chkSHBM.getSelection() == true) {
					SFBMShell sPrintSFBM = new SFBMShell();
					sPrintSFBM.CommandPrint(sStabilityCond, myVessel, myVoyage,
							myPOD, myStability);
				}
				if (chkTM.getSelection() == true) {
					TMShell sPrintTM = new TMShell();
					sPrintTM.CommandPrint(sStabilityCond, myVessel, myVoyage,
							myPOD, myStability);
				}
			}
		});
		btnPrint.setText("Print");
		btnPrint.setBounds(245, 5, 67, 23);

		Label lblCondition = new Label(container, SWT.NONE);
		lblCondition.setBounds(0, 50, 77, 16);
		lblCondition.setFont(SharedColors.SYSTEM_FONT_9);
		lblCondition.setAlignment(SWT.CENTER);
		lblCondition.setText("Conditions");

		txtCondition = new Text(container, SWT.BORDER);
		txtCondition.setBounds(10, 69, 303, 25);

		// Must run after lblPrinter is created, because initialPrint writes the printer name into
		// it.
		createActions();
		setSelectionListner(parent);
	}

	private void createActions() {
		initialPrint();
	}

	private void initialPrint() {
		PrinterData data = Printer.getDefaultPrinterData();
		// getDefaultPrinterData returns null when no default printer is set; the label then keeps
		// its plain "Printer :" text.
		if (data != null) {
			lblPrinter.setText("Printer :" + data.name);
		}
	}

	/**
	 * Called when the view becomes active and hands focus to the printer label, which exists once
	 * createPartControl has run.
	 */
	@Override
	public void setFocus() {
		lblPrinter.setFocus();
	}
}
