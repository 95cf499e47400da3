/*
 * Builds a dialog where the user picks a printer, enters a condition text and ticks which
 * stability report sections to print, then runs each ticked section's print class on Print.
 * createDialogArea loads the vessel and stability data into fields and lays out the controls.
 * buttonPressed then reads the voyage, port and condition text and passes them, with that data, to
 * each selected section's CommandPrint before the base dialog closes. The chosen printer name
 * lives in a static field shared by every instance.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.plan.stability.old.data.StabilityOld;
import com.evratia.client.plan.stability.print.CargoBayPrint;
import com.evratia.client.plan.stability.print.DSStatusPrint;
import com.evratia.client.plan.stability.print.SFBMShell;
import com.evratia.client.plan.stability.print.SFBMShellOld;
import com.evratia.client.plan.stability.print.TMShell;
import com.evratia.client.plan.stability.print.TankDataPrint;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.opus.cvp.model.Vessel;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class StabilityPrintDialog extends Dialog {
	private Text txtCondition;
	private Button chkCargoSum;
	private Button chkTankSum;
	private Button chkStabilityStatus;
	private Button chkSHBM;
	private Button chkTM;
	/**
	 * Holds the Conditions text captured on Print; it is the first argument to every CommandPrint
	 * call.
	 */
	private String sStabilityCond;

	private Vessel			myVessel;
	private String			myVoyage;
	private String			myPOD;
	private Stability 	myStability;
	/**
	 * Set only when old logic is on while the dialog area is built; only the old shear
	 * force/bending moment print reads it.
	 */
	private StabilityOld 	myStabilityOld;
	
	Printer printer;

	// print management using org.eclipse.swt.printing.Printer
	private Composite composite;
	private Label label;

	/**
	 * Evaluated once at class load, giving null when the platform reports no default printer.
	 * Within this class it is only written, by the printer button.
	 */
	public static String currentPrinterName = Printer.getDefaultPrinterData() == null ? null : Printer.getDefaultPrinterData().name; 

	public StabilityPrintDialog(Shell parentShell) {
		super(parentShell);		
	}

	@Override
	protected Control createDialogArea(Composite parent) {  
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());

		// References are taken when the dialog area is built, not when Print is pressed.
		myVessel =  StabilityManager.getStabilityVessel();
		myStability =  StabilityManager.getStabilityData();

		if (OasisDataManager.isOldLogic()) {
			myStabilityOld = StabilityManagerOld.getStabilityData();
		}

		// This composite gets no layout, so its three children are placed by absolute bounds: the
		// caption spans x 0 to 72, the name label x 72 to 302, and the button x 305 to 339.
		composite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite.widthHint = 286;
		composite.setLayoutData(gd_composite);
		composite.setBackground(SWTResourceManager.getColor(255, 255, 255));
		composite.pack();

		CLabel printerLabel = new CLabel(composite, SWT.CENTER | SWT.BORDER);
		printerLabel.setForeground(SharedColors.COLOR_WHITE);
		printerLabel.setBackground(SharedColors.COLOR_128_128_128);
		printerLabel.setBounds(0, 1, 72, 22);
		printerLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		printerLabel.setText("Printer");

		label = new Label(composite, SWT.BORDER);
		label.setSize(230, 22);
		label.setLocation(72, 0);
		// With no default printer the label shows empty text instead of a name.
		PrinterData defaultData = Printer.getDefaultPrinterData();
		label.setText(defaultData == null ? "" : defaultData.name);
		label.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Button configButton = new Button(composite, SWT.NONE);
		configButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(),"icons/window/Windows_Print_Plan_s.png"));
		configButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				PrintDialog dialog = new PrintDialog(getShell());
				// open returns null when the user cancels, leaving the label and the static name
				// unchanged.
				PrinterData printerData = dialog.open();

				if(printerData != null) {  			
					// The Printer is disposed right after creation, so only the chosen name
					// outlives this handler.
					Printer printer = new Printer(printerData);
					label.setText(printerData.name);
					currentPrinterName = printerData.name;
					printer.dispose();
				}
			}

		});

		configButton.setBounds(305, 0, 34, 22);

		Label lblCondition = new Label(container, SWT.NONE);
		lblCondition.setBounds(0, 50, 77, 16);
		lblCondition.setFont(SharedColors.SYSTEM_FONT_10);
		lblCondition.setAlignment(SWT.CENTER);
		lblCondition.setText("Conditions");

		txtCondition = new Text(container, SWT.BORDER);
		txtCondition.setFont(SharedColors.SYSTEM_FONT_8);
		txtCondition.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Each check box gets its own row from the group's one-column layout, and all start
		// unchecked.
		Group group = new Group(container, SWT.NONE);
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData(GridData.FILL_BOTH));

		chkTankSum = new Button(group, SWT.CHECK);
		chkTankSum.setFont(SharedColors.SYSTEM_FONT_10);
		chkTankSum.setText("Tank Condition Summary");

		chkCargoSum = new Button(group, SWT.CHECK);
		chkCargoSum.setFont(SharedColors.SYSTEM_FONT_10);
		chkCargoSum.setText("Container Cargo Summary");

		chkStabilityStatus = new Button(group, SWT.CHECK);
		chkStabilityStatus.setFont(SharedColors.SYSTEM_FONT_10);
		chkStabilityStatus.setText("Displacement/Stability Status");

		chkSHBM = new Button(group, SWT.CHECK);
		chkSHBM.setFont(SharedColors.SYSTEM_FONT_10);
		chkSHBM.setText("Shear Force/Bending Moment");

		chkTM = new Button(group, SWT.CHECK);
		chkTM.setFont(SharedColors.SYSTEM_FONT_10);
		chkTM.setText("Torsional Moment");

		initialPrint();

		return container;
	}

	private void initialPrint() {
		Printer.getDefaultPrinterData();
	}


	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK button is relabelled Print and made the default button. Printing itself happens
		// in buttonPressed, not in this listener.
		Button button = createButton(parent, IDialogConstants.OK_ID, "Print", true);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
			}
		});

		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * A fixed 359 by 317 pixel size replaces the size JFace would compute from the contents.
	 */
	protected Point getInitialSize() {
		return new Point(359, 317);
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The image is set before the base configuration and the title after it.
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.plan","icons/window/Windows_Print_Stability_s.png"));
		super.configureShell(newShell);
		newShell.setText("Print stability report");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Only the Print button triggers printing; Cancel skips to the base handler.
		if ((buttonId == IDialogConstants.OK_ID)) {

			OasisDataManager.getInstance();
			// Voyage and port are read from the indicator at print time, unlike the vessel and
			// stability data loaded when the dialog was built.
			myVoyage = OasisDataManager.getIndicator().getVoyNo();

			OasisDataManager.getInstance();
			myPOD  = OasisDataManager.getIndicator().getPort();

			sStabilityCond = txtCondition.getText();

			// Sections print in a fixed order, which differs from the on-screen order: cargo,
			// tank, status, shear force/bending moment, then torsional moment. For example, with
			// Tank and Torsional ticked, TankDataPrint runs before TMShell.
			if (chkCargoSum.getSelection()) {
				//-- Cargo Summary --//
				CargoBayPrint sPrintCargo = new CargoBayPrint();
				sPrintCargo.CommandPrint(sStabilityCond, myVessel, myVoyage, myPOD, myStability);	
			}

			if (chkTankSum.getSelection()) {
				//-- Tank Condition Summary --//				
				TankDataPrint sPrintTank = new TankDataPrint();		
				sPrintTank.CommandPrint(sStabilityCond, myVessel, myVoyage, myPOD, myStability);		

			}

			if (chkStabilityStatus.getSelection()) {
				//-- Displacement/Stability Status --//
				DSStatusPrint sPrintStatus = new DSStatusPrint();
				sPrintStatus.CommandPrint(sStabilityCond, myVessel, myVoyage, myPOD, myStability);	

			}


			// This is the only section with an old-logic branch. The flag is read again here, so
			// the branch follows its value at print time.
			if(chkSHBM.getSelection()) {
				//-- Shear Force/Bending Moment --//
				if (OasisDataManager.isOldLogic()) {
					SFBMShellOld sPrintSFBM = new SFBMShellOld();	
					sPrintSFBM.CommandPrint(sStabilityCond, myVessel, myVoyage, myPOD, myStabilityOld);	
				} else {
					SFBMShell sPrintSFBM = new SFBMShell();	
					sPrintSFBM.CommandPrint(sStabilityCond, myVessel, myVoyage, myPOD, myStability);		
				}
			}

			if (chkTM.getSelection()) {
				//-- Torsional Moment --//
				TMShell sPrintTM = new TMShell();	
				sPrintTM.CommandPrint(sStabilityCond, myVessel, myVoyage, myPOD, myStability);					
			}
		}

		// Runs for every button, after all selected prints have returned, so the dialog closes
		// only once printing calls finish.
		super.buttonPressed(buttonId);
	}
}
