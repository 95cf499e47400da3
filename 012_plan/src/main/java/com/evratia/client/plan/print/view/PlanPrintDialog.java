/*
 * Shows a modal SWT dialog that gathers settings for printing a vessel plan and passes them to one
 * of three print operations: whole bay, bay, or hatch. open() builds every widget and then runs an
 * event loop until the shell is disposed. The Preview and Print handlers check the input with
 * isCheckedOption and copy widget state into the static config and tabIndex with setPrintConfig.
 * They then build a Printer from the default printer data, using the stored printer name and
 * orientation, and dispatch on the tab in printCommand. Finally the landscape choice is saved to
 * the preference store. initPrintOptions fills the bay list from the vessel's hatches, and it runs
 * again whenever Print Each Bay is toggled.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.plan.xml.MyFilter;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.print.operation.PrintBayOperation;
import com.evratia.client.plan.print.operation.PrintHatchOperation;
import com.evratia.client.plan.print.operation.PrintWholeBayOperation;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Widgets are placed with absolute bounds, so the order in which createContents creates them has
 * no effect on where they appear.
 */
public class PlanPrintDialog extends Dialog {

	private Button landscapeButton;
	private Button btnTarget3;
	Button stowage;
	Button discharge;
	Button printButton;
	Button btnTarget1;
	Button btnTarget2;	
	Button allBays;
	Button eachBay;
	Button withPod;
	Button withCntrSize;
	Button withCargo;
	Button withDelv;
	Button withWgtGrp;

	Button htarget;
	Button hpod;
	Button hcargo;
	Button hwgrp;
	
	Button printWithColorButton;
	Button bayNumberButton;
	Button stackingWeightButton;
	Button cellguideButton;
	
	TabFolder tabFolder;
	private List listbay;
	protected Object result;
	protected Shell shell;
	/**
	 * A new instance replaces this field each time createContents runs, so settings from an
	 * earlier dialog do not carry over. The prefix button passes this same object to
	 * PrefixChangeDialog.
	 */
	public static PrintConfig config;
	/**
	 * Holds the tab chosen by setPrintConfig: 0 is whole bay, 1 is bay, 2 is hatch. It is static,
	 * like config.
	 */
	public static int tabIndex;
	private Button btnPrintWithColoronly;
	private Label lblChgPrefix;
	private CLabel label;
	private CLabel lblPrefix;
	/**
	 * Starts as the default printer's name, or null when there is no default printer data. The
	 * printer button replaces it, and Preview and Print write it into the printer data before
	 * printing.
	 */
	private String currentPrinterName = Printer.getDefaultPrinterData() == null ? null : Printer.getDefaultPrinterData().name;
	private Button withCntrType;
	private Button btnOnlyDischarging;
	/**
	 * Create the dialog.
	 * 
	 * @param parent
	 * @param style
	 */
	public PlanPrintDialog(Shell parent, int style) {
		super(parent, style);

	}

	/**
	 * Create the dialog.
	 * 
	 * @param parent
	 */
	public PlanPrintDialog(Shell parent) {
		this(parent, SWT.NONE);
	}

	/**
	 * Open the dialog.
	 * 
	 * @return the result
	 */
	public Object open() {
		// The widgets must exist before the shell opens. This call blocks the caller until the
		// shell is closed and then returns the result field.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	protected void createContents() {
		config = new PrintConfig();
		
		// APPLICATION_MODAL blocks input to the application's other windows while the dialog is
		// open.
		shell = new Shell(getParent(), SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL);
		shell.setImage(ResourceImages.getImage("printer.png"));
		shell.setSize(320, 580);
		 
		shell.setText("Print");
		
		CLabel printerLabel = new CLabel(shell, SWT.BORDER | SWT.CENTER);
		printerLabel.setForeground(SharedColors.COLOR_WHITE);
		printerLabel.setBackground(SharedColors.COLOR_128_128_128);
		printerLabel.setBounds(4, 7, 72, 22);
		printerLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		printerLabel.setText("Printer");
		
		final CLabel cprinter = new CLabel(shell, SWT.BORDER);
		cprinter.setBounds(78, 7, 188, 22);
		cprinter.setFont(SharedColors.SYSTEM_FONT_9);
		PrinterData defaultData = Printer.getDefaultPrinterData();
		// When there is no default printer the label is left empty.
		cprinter.setText(defaultData == null ? "" : defaultData.name);
		
		Group printTargetGroup = new Group(shell, SWT.NONE);
		printTargetGroup.setFont(SharedColors.SYSTEM_FONT_9_B);
		printTargetGroup.setText("Print Target (B)");
		printTargetGroup.setBounds(4, 96, 303, 73);
		
		// Group B starts with no radio selected. setPrintConfig treats that state like the third
		// choice and sets target to STATUS_LI.
		btnTarget1 = new Button(printTargetGroup, SWT.RADIO);
		btnTarget1.setFont(SharedColors.SYSTEM_FONT_9);
		btnTarget1.setBounds(34, 25, 99, 16);
		btnTarget1.setText("All (Thru + LI)");
		
		btnTarget2 = new Button(printTargetGroup, SWT.RADIO);
		btnTarget2.setFont(SharedColors.SYSTEM_FONT_9);
		btnTarget2.setBounds(161, 47, 115, 16);
		btnTarget2.setText("LI (selected POL)");
		
		btnTarget3 = new Button(printTargetGroup, SWT.RADIO);
		btnTarget3.setFont(SharedColors.SYSTEM_FONT_9);
		btnTarget3.setBounds(34, 47, 115, 16);
		btnTarget3.setText("LI (only Status:LI)");
		
		// The tabs must keep the order whole bay, bay, hatch. setPrintConfig and printCommand
		// identify them only by index 0, 1 and 2.
		tabFolder = new TabFolder(shell, SWT.NONE);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9_B);
		tabFolder.setBounds(4, 301, 303, 196);
		
		TabItem tabItem1 = new TabItem(tabFolder, SWT.NONE);
		tabItem1.setText("Whole Bay");
		
		Composite composite = new Composite(tabFolder, SWT.BORDER);
		tabItem1.setControl(composite);
		
		withPod = new Button(composite, SWT.CHECK);
		withPod.setBounds(15, 12, 135, 16);
		withPod.setFont(SharedColors.SYSTEM_FONT_9);
		withPod.setText(" Print with POD");
		
		withCntrSize = new Button(composite, SWT.CHECK);
		withCntrSize.setBounds(15, 36, 145, 16);
		withCntrSize.setFont(SharedColors.SYSTEM_FONT_9);
		withCntrSize.setText(" Print with Cntr Size");
		
		withCargo = new Button(composite, SWT.CHECK);
		withCargo.setBounds(15, 87, 145, 16);
		withCargo.setFont(SharedColors.SYSTEM_FONT_9);
		withCargo.setText(" Print with Cargo Type");
		
		withDelv = new Button(composite, SWT.CHECK);
		withDelv.setBounds(15, 113, 145, 16);
		withDelv.setFont(SharedColors.SYSTEM_FONT_9);
		withDelv.setText(" Print with Delivery");
		
		withWgtGrp = new Button(composite, SWT.CHECK);
		withWgtGrp.setBounds(15, 138, 160, 16);
		withWgtGrp.setFont(SharedColors.SYSTEM_FONT_9);
		withWgtGrp.setText(" Print with Weight Group");
		
		withCntrType = new Button(composite, SWT.CHECK);
		withCntrType.setText(" Print with Cntr Type");
		withCntrType.setFont(SharedColors.SYSTEM_FONT_9);
		withCntrType.setBounds(15, 61, 145, 16);
		
		TabItem tabItem2 = new TabItem(tabFolder, SWT.NONE);
		tabItem2.setText("Bay");
		
		Composite composite_1 = new Composite(tabFolder, SWT.BORDER);
		tabItem2.setControl(composite_1);
		
		listbay = new List(composite_1, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		listbay.setFont(ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NORMAL));
		listbay.setBounds(10, 10, 114, 120);
				
		allBays = new Button(composite_1, SWT.CHECK);
		allBays.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Selects the range from the first item to the last. Clearing the checkbox does
				// not clear the list selection.
				listbay.setSelection(0, listbay.getItemCount()-1);
			}
		});
		allBays.setFont(SharedColors.SYSTEM_FONT_9);
		allBays.setText("Print All Bays");
		allBays.setBounds(143, 35, 96, 16);
		
		eachBay = new Button(composite_1, SWT.CHECK);
		eachBay.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Rebuilding the list removes all items, so any bays the user had selected are
				// lost.
				initPrintOptions();
			}
		});
		eachBay.setSelection(false);
		eachBay.setBounds(143, 11, 100, 16);
		eachBay.setFont(SharedColors.SYSTEM_FONT_9);
		eachBay.setText("Print Each Bay");
				
		Group optionGroup = new Group(composite_1, SWT.NONE);
		optionGroup.setFont(SharedColors.SYSTEM_FONT_9);
		optionGroup.setText("Option");
		optionGroup.setBounds(139, 55, 142, 75);
		
		// printCommand reads these radios to pick the bay display type. Bay Number is the default
		// and maps to DISP_NO.
		bayNumberButton = new Button(optionGroup, SWT.RADIO);
		bayNumberButton.setSelection(true);
		bayNumberButton.setFont(SharedColors.SYSTEM_FONT_9);
		bayNumberButton.setText("Bay Number");
		bayNumberButton.setBounds(10, 22, 92, 16);
		
		stackingWeightButton = new Button(optionGroup, SWT.RADIO);
		stackingWeightButton.setFont(SharedColors.SYSTEM_FONT_9);
		stackingWeightButton.setText("Stacking Weight");
		stackingWeightButton.setBounds(10, 39, 109, 16);
		
		cellguideButton = new Button(optionGroup, SWT.RADIO);
		cellguideButton.setFont(SharedColors.SYSTEM_FONT_9);
		cellguideButton.setText("Cellguide");
		cellguideButton.setBounds(10, 56, 92, 16);
		
		TabItem tabItem3 = new TabItem(tabFolder, SWT.NONE);
		tabItem3.setText("Hatch");
		
		Composite composite_2 = new Composite(tabFolder, SWT.BORDER);
		tabItem3.setControl(composite_2);
		
		// setPrintConfig maps the hatch boxes as hpod to bpod, hcargo to bcargo, hwgrp to bwgrp,
		// and htarget to bcntrSize. Checking Loading Instruction therefore triggers the GET_LI
		// hatch print.
		hpod = new Button(composite_2, SWT.CHECK);
		hpod.setBounds(32, 17, 255, 16);
		hpod.setFont(SharedColors.SYSTEM_FONT_9);
		hpod.setText("General Stowage (All = Thru + LI)");
		
		hcargo = new Button(composite_2, SWT.CHECK);
		hcargo.setBounds(32, 43, 158, 16);
		hcargo.setFont(SharedColors.SYSTEM_FONT_9);
		hcargo.setText("Special Stowage");
		
		hwgrp = new Button(composite_2, SWT.CHECK);
		hwgrp.setBounds(32, 69, 158, 16);
		hwgrp.setFont(SharedColors.SYSTEM_FONT_9);
		hwgrp.setText("Weight Group");
		
		htarget = new Button(composite_2, SWT.CHECK);
		htarget.setBounds(32, 94, 224, 16);
		htarget.setFont(SharedColors.SYSTEM_FONT_9);
		htarget.setText("Loading Instruction (Only LI)");
		
		Button previewButton = new Button(shell, SWT.NONE);
		previewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// isCheckedOption only rejects input on the whole bay tab. On the bay and hatch
				// tabs it always returns true.
				if(!isCheckedOption()) {
					MessageDialog.openInformation(null, "Print", "At least, you have to select 1 option.");
					return;
				}
				
				// This must run before printCommand because it sets tabIndex and the config flags
				// that printCommand reads.
				setPrintConfig();
				// The default printer data is used as a template. Its name is replaced with the
				// chosen printer, and orientation is only ever forced to landscape, never reset to
				// portrait.
				PrinterData printerData = Printer.getDefaultPrinterData();
				printerData.name = currentPrinterName;
				if(landscapeButton.getSelection()) {
					printerData.orientation = PrinterData.LANDSCAPE;
				}
				printCommand(config, new Printer(printerData), tabIndex, true);
				// Saves the landscape choice after every preview so the next dialog opens with it.
				setPrintOption();
			}
		});
		previewButton.setBounds(96, 503, 101, 37);
		previewButton.setFont(SharedColors.SYSTEM_FONT_11_B);
		previewButton.setText(" Preview");
		
		printButton = new Button(shell, SWT.NONE);
		printButton.setImage(ResourceManager.getPluginImage("com.evratia.client.common", "resources/icons/print.png"));
		printButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if(!isCheckedOption()) {
					MessageDialog.openInformation(null, "Print", "At least, you have to select 1 option.");
					return;
				}
				
				setPrintConfig();
				PrinterData printerData = Printer.getDefaultPrinterData();
				printerData.name = currentPrinterName;
				if(landscapeButton.getSelection()) {
					printerData.orientation = PrinterData.LANDSCAPE;
				}
				
				printCommand(config, new Printer(printerData), tabIndex, false);
				setPrintOption();
				// This message appears once printCommand returns, whichever operations it ran.
				MessageDialog.openInformation(null, "Print", "Successfully print!");
			}
		});
		printButton.setBounds(203, 503, 101, 37);
		printButton.setFont(SharedColors.SYSTEM_FONT_11_B);
		printButton.setText(" Print");
		
		Button configButton = new Button(shell, SWT.NONE);
		configButton.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/window/Windows_Print_Plan_s.png"));
		configButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Of the PrintDialog result, only the printer name is kept, in currentPrinterName
				// and the cprinter label. Each later preview or print rebuilds its data from the
				// default printer, so other settings from this dialog are not reused. The
				// temporary Printer is disposed at once.
				setPrintConfig();
				PrintDialog dialog = new PrintDialog(shell);
				PrinterData printerData = dialog.open();
				if(printerData != null) {
					if(landscapeButton.getSelection()) {
						printerData.orientation = PrinterData.LANDSCAPE;
					}
					Printer printer = new Printer(printerData);
					cprinter.setText(printerData.name);
					currentPrinterName  = printerData.name;
					printer.dispose();
					setPrintOption();
				}
			}
		});
		configButton.setBounds(270, 5, 37, 26);
		
		Group printTargetGroup_1 = new Group(shell, SWT.NONE);
		printTargetGroup_1.setBounds(4, 37, 303, 53);
		printTargetGroup_1.setText("Print Target (A)");
		printTargetGroup_1.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		// setPrintConfig maps this pair for tabs 0 and 2: Stowage sets target2 to GET_MATCH_ALL
		// and Discharging sets it to GET_MATCH_POD.
		stowage = new Button(printTargetGroup_1, SWT.RADIO);
		stowage.setFont(SharedColors.SYSTEM_FONT_9);
		stowage.setSelection(true);
		stowage.setBounds(34, 25, 121, 16);
		stowage.setText("Stowage bay view ");
		
		discharge = new Button(printTargetGroup_1, SWT.RADIO);
		discharge.setFont(SharedColors.SYSTEM_FONT_9);
		discharge.setBounds(161, 25, 121, 16);
		discharge.setText("Discharging plan");
		
		Group printTargetGroup_2 = new Group(shell, SWT.NONE);
		printTargetGroup_2.setBounds(4, 175, 303, 90);
		printTargetGroup_2.setText("Option");
		printTargetGroup_2.setFont(SharedColors.SYSTEM_FONT_9_B);
		
		printWithColorButton = new Button(printTargetGroup_2, SWT.CHECK);
		printWithColorButton.setFont(SharedColors.SYSTEM_FONT_9);
		printWithColorButton.setText("Print with Color (");
		printWithColorButton.setBounds(36, 20, 110, 16);
		
		landscapeButton = new Button(printTargetGroup_2, SWT.CHECK);
		// The initial state comes from the "plan.print.orientation" preference, which
		// setPrintOption writes back.
		landscapeButton.setSelection(Activator.getDefault().getPreferenceStore().getBoolean("plan.print.orientation"));
		landscapeButton.setBounds(36, 64, 180, 16);
		landscapeButton.setFont(SharedColors.SYSTEM_FONT_9);
		landscapeButton.setText("Always landscape Orientation");
		
		btnPrintWithColoronly = new Button(printTargetGroup_2, SWT.CHECK);
		btnPrintWithColoronly.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Checking only Loading forces Print with Color on and locks it, then clears only
				// Discharging. Clearing it unlocks Print with Color and unchecks it. setSelection
				// does not fire the other box's listener, so the color box stays locked by this
				// one.
				printWithColorButton.setSelection(btnPrintWithColoronly.getSelection());
				printWithColorButton.setEnabled(!btnPrintWithColoronly.getSelection());
				
				if(btnPrintWithColoronly.getSelection()) btnOnlyDischarging.setSelection(false);
			}
		});
		btnPrintWithColoronly.setText("only Loading )");
		btnPrintWithColoronly.setFont(SharedColors.SYSTEM_FONT_9);
		btnPrintWithColoronly.setBounds(148, 20, 141, 16);
		
		btnOnlyDischarging = new Button(printTargetGroup_2, SWT.CHECK);
		btnOnlyDischarging.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// This mirrors the only Loading handler, so at most one of the two "only" boxes is
				// ever checked.
				printWithColorButton.setSelection(btnOnlyDischarging.getSelection());
				printWithColorButton.setEnabled(!btnOnlyDischarging.getSelection());
				if(btnOnlyDischarging.getSelection()) btnPrintWithColoronly.setSelection(false);
			}
		});
		btnOnlyDischarging.setText("only Discharging");
		btnOnlyDischarging.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btnOnlyDischarging.setBounds(148, 42, 141, 16);
		
		lblChgPrefix = new Label(shell, SWT.BORDER | SWT.CENTER);
		lblChgPrefix.setFont(ResourceManager.getFont("Courier New", 12, SWT.BOLD | SWT.ITALIC));
		lblChgPrefix.setBounds(78, 273, 183, 22);
		lblChgPrefix.setBackground(ColorConstants.white);
		
		Button btnPrefixButton = new Button(shell, SWT.NONE);
		btnPrefixButton.setToolTipText("Prefix Change");
		btnPrefixButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The prefix dialog edits the shared config's filters. Once open returns, the
				// filter names are joined with commas for the label: filters A and B give "A,B",
				// and no filters give an empty label.
				new PrefixChangeDialog(shell, config).open();
				String prefix = "";
				for (int i = 0; i < config.getFilters().size(); i++) {
				    if (i > 0)
				    	prefix += ",";
				    prefix += config.getFilters().get(i).getName();
				}
				
				lblChgPrefix.setText(prefix);	
				
			}
		});
		btnPrefixButton.setBounds(267, 271, 37, 26);
		btnPrefixButton.setImage(ResourceManager.getPluginImage("com.evratia.client.common", "resources/icons/config.png"));
		
		label = new CLabel(shell, SWT.BORDER | SWT.CENTER);
		label.setText("Printer");
		label.setForeground(SharedColors.COLOR_WHITE);
		label.setFont(SharedColors.SYSTEM_FONT_9_B);
		label.setBackground(SharedColors.COLOR_128_128_128);
		// The y position of -29 places this label above the shell's client area.
		label.setBounds(33, -29, 72, 22);
		
		lblPrefix = new CLabel(shell, SWT.BORDER | SWT.CENTER);
		lblPrefix.setText("Prefix");
		lblPrefix.setForeground(SharedColors.COLOR_WHITE);
		lblPrefix.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblPrefix.setBackground(SharedColors.COLOR_128_128_128);
		lblPrefix.setBounds(4, 273, 72, 22);
		
		// This must run last because it reads eachBay's selection and fills listbay, and both are
		// created above.
		initPrintOptions();
	}

	/**
	 * Returns true at once on the bay and hatch tabs. On the whole bay tab it passes if any whole
	 * bay or hatch checkbox is checked, if Print All Bays is checked, or if Print Each Bay is
	 * checked and at least one bay is selected.
	 */
	protected boolean isCheckedOption() {
		if(tabFolder.getSelectionIndex() != 0) return true;
		
		boolean isWholebay = false;
		boolean isBay = false;
		boolean isHatch = false;
		
		if(withPod.getSelection()
				|| withCntrSize.getSelection()
				|| withCntrType.getSelection()
				|| withDelv.getSelection()
				|| withPod.getSelection()
				|| withWgtGrp.getSelection()
				|| withCargo.getSelection()) {
			isWholebay = true;
		}
		
		if((eachBay.getSelection() && listbay.getSelectionCount() > 0)
				|| allBays.getSelection()) {
			isBay = true;
		}
		
		if(hpod.getSelection()
				|| hcargo.getSelection()
				|| htarget.getSelection()
				|| hwgrp.getSelection()) {
			isHatch = true;
		}
		
		if(!isWholebay && !isBay && !isHatch) return false;
		
		return true;
	}
	
	/**
	 * Copies widget state into config. Target and the color flags are set on every tab. Only tabs
	 * 0 and 2 touch the content flags, and tab 2 leaves bcntrType and bdelv unchanged, so flags
	 * written by an earlier action on another tab stay in config.
	 */
	private void setPrintConfig() {
		if(btnTarget1.getSelection()) {
			config.target= ContainerManager.GET_ALL;
		} else if(btnTarget2.getSelection()) {
			config.target= ContainerManager.GET_ALL_AMTCH_POL;
		} else {
			config.target= CntrProperty.STATUS_LI;
		}
		
		config.bcolor = printWithColorButton.getSelection();
		config.bcolor_loading = btnPrintWithColoronly.getSelection();
		config.bColor_discharging= btnOnlyDischarging.getSelection();
		
		if(tabFolder.getSelectionIndex() == 0) {
			config.target2 = stowage.getSelection() ? ContainerManager.GET_MATCH_ALL:ContainerManager.GET_MATCH_POD;
			
			config.bpod = withPod.getSelection();
			config.bcntrSize = withCntrSize.getSelection();
			config.bcntrType = withCntrType.getSelection();
			config.bcargo = withCargo.getSelection();
			config.bdelv = withDelv.getSelection();
			config.bwgrp = withWgtGrp.getSelection();
		} else if(tabFolder.getSelectionIndex() == 2) {
			config.target2 = stowage.getSelection() ? ContainerManager.GET_MATCH_ALL:ContainerManager.GET_MATCH_POD;
			config.bcntrSize = htarget.getSelection();
			config.bpod = hpod.getSelection();
			config.bcargo = hcargo.getSelection();
			config.bwgrp = hwgrp.getSelection();
		}
		tabIndex = tabFolder.getSelectionIndex();
	}

	/**
	 * Each case calls initPlanConfig with its own mode before running: 1 for whole bay, 0 for bay,
	 * 2 for hatch.
	 */
	private void printCommand(PrintConfig config, Printer printer, int itabidx, boolean bPreview) {
		// 0: whole bay, 1: bay, 2: hatch
		switch(itabidx) {
		case 0:
			config.initPlanConfig(1, printer);
			new PrintWholeBayOperation(config).PrintAction(bPreview);
			break;
		case 1:
			int type= DisplayConst.DISP_NO;
			// If several radios somehow reported a selection, Stacking Weight would win over
			// Cellguide. With neither selected the type stays DISP_NO.
			if(stackingWeightButton.getSelection()) {
				type= DisplayConst.DISP_WGT;
			} else if(cellguideButton.getSelection()) {
				type= DisplayConst.DISP_CM;
			}
			config.initPlanConfig(0, printer);
			// The list texts are passed exactly as shown. With Print Each Bay off they include
			// combined entries like "02(03)". With nothing selected an empty array is passed.
			int[] ibays=listbay.getSelectionIndices();
			String[] sbays = new String[ibays.length];
			for(int i=0; i<ibays.length; i++) {
				sbays[i]=listbay.getItem(ibays[i]);
			}
			new PrintBayOperation(config).PrintAction(sbays, type, bPreview);
			break;
		case 2:
			config.initPlanConfig(2, printer);

			// Each checked hatch flag runs its own operation, in the order POD, CARGO, WGTGRP,
			// then LI. For example, with bpod and bwgrp set there are two runs, one for each.
			if(config.bpod) {
				new PrintHatchOperation(config).PrintAction("POD", bPreview);
			}
			if(config.bcargo) {
				new PrintHatchOperation(config).PrintAction("CARGO", bPreview);
			}
			if(config.bwgrp) {
				new PrintHatchOperation(config).PrintAction("WGTGRP", bPreview);
			}
			if(config.bcntrSize) {
				new PrintHatchOperation(config).PrintAction(ContainerManager.GET_LI, bPreview);
			}
			break;
		}
	}
	
	/**
	 * Adds one entry per hatch, from index 0 up to maxHatch - 1, starting with the number of the
	 * hatch's start bay. Type "B" hatches add more: with Print Each Bay checked, the next bay and
	 * the end bay are added separately. Otherwise they are added as one "next(end)" entry. For
	 * example, bays 01, 02 and 03 give "01", "02", "03" in one mode and "01", "02(03)" in the
	 * other.
	 */
	private void initPrintOptions() {
		Vessel vessel = OasisDataManager.getMyVessel();
		// Clearing the list also drops the current selection.
		listbay.removeAll();
		for(int i=0; i< vessel.getDVesselDTO().getMaxHatch(); i++) {
			Hatch hatch = vessel.getHatch(i);
			String text = vessel.getBay(hatch.getStartBay()).getBayNo();
			listbay.add(text);
			
			if ("B".equals(hatch.getType())) {
				if(eachBay.getSelection()) {
					listbay.add(vessel.getBay(hatch.getStartBay() + 1).getBayNo());
					listbay.add(vessel.getBay(hatch.getEndBay()).getBayNo());
				} else {
					text = vessel.getBay(hatch.getStartBay() + 1).getBayNo()+"("+vessel.getBay(hatch.getEndBay()).getBayNo()+")";
					listbay.add(text);
				}
			}
		}
	}
	
	/**
	 * Stores the checkbox under "plan.print.orientation". createContents reads this key on the
	 * next open.
	 */
	private void setPrintOption() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("plan.print.orientation", landscapeButton.getSelection());
	}
}
