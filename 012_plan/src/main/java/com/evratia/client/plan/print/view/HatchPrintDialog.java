/*
 * A modal SWT dialog where the user picks which plan formats to print, using four check boxes that
 * all start checked, and sees the default printer's name. Both buttons copy the check box states
 * into static flags and build a new PrintConfig into the static config field, so code outside the
 * dialog can read the choices. "Print" uses the default printer. "..." first opens the system
 * print dialog, keeps the chosen Printer in the static printer field, and builds the config on a
 * background thread.
 */
package com.evratia.client.plan.print.view;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class HatchPrintDialog extends Dialog {
	
	private final Font font10_Lucida = ResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL);
	private final Font font9_Lucida = ResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL);
	private Button printButton;
	
	
	protected Object result;
	protected Shell shell;
	
	/**
	 * Assigned only by the "..." handler, once for each confirmed print dialog, replacing the
	 * previous Printer.
	 */
	public static Printer printer;
	/**
	 * Replaced with a new instance on every Print or confirmed "..." click.
	 */
	public static PrintConfig config;	
	
	/**
	 * These flags are set by the Print and "..." handlers and are shared by all instances.
	 */
	public static boolean generalSelected;
	public static boolean specialSelected;
	public static boolean liContainerSelected;
	public static boolean wgtGroupSelected;
	
	public HatchPrintDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	public HatchPrintDialog(Shell parent) {
		this(parent, 0);
	}
	
	/**
	 * The shell must exist before it is opened, which is why createContents runs first. The event
	 * loop then blocks the caller until the shell is disposed, and the method returns the
	 * protected result field.
	 */
	public Object open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return result;
	}
	
	protected void createContents() {
		// APPLICATION_MODAL blocks input to the application's other windows while the dialog is
		// open. All children use absolute bounds within this fixed size instead of a layout.
		shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.WRAP);
		shell.setSize(262, 288);
		shell.setText("Hatch Print");
		
		CLabel printerLabel = new CLabel(shell, SWT.BORDER | SWT.CENTER);
		printerLabel.setBounds(10, 10, 52, 22);
		printerLabel.setForeground(SharedColors.COLOR_WHITE);
		printerLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		printerLabel.setBackground(SharedColors.COLOR_128_128_128);
		printerLabel.setText("Printer");
		
		CLabel cprinter = new CLabel(shell, SWT.BORDER);
		cprinter.setBounds(67, 10, 148, 22);
		cprinter.setFont(font9_Lucida);
		// getDefaultPrinterData can return null when no printer is available, and the label is
		// then left blank.
		PrinterData defaultData = Printer.getDefaultPrinterData();
		cprinter.setText(defaultData == null ? "" : defaultData.name);
		
		Group selectPlanGroup = new Group(shell, SWT.NONE);
		selectPlanGroup.setFont(font10_Lucida);
		selectPlanGroup.setText("Print Format");
		selectPlanGroup.setBounds(10, 39, 235, 160);

		final Button generalContainerButton = new Button(selectPlanGroup, SWT.CHECK);		
		generalContainerButton.setSelection(true);
		generalContainerButton.setFont(font10_Lucida);
		generalContainerButton.setText("General Stowage");
		generalContainerButton.setBounds(10, 28, 158, 16);
	
		final Button specialButton= new Button(selectPlanGroup, SWT.CHECK);		
		specialButton.setSelection(true);
		specialButton.setFont(font10_Lucida);
		specialButton.setText("Special Stowage");
		specialButton.setBounds(10, 50, 158, 16);
		
		final Button liContainerButton = new Button(selectPlanGroup, SWT.CHECK);
		liContainerButton.setSelection(true);
		liContainerButton.setFont(font10_Lucida);
		liContainerButton.setText("Loading Instruction");
		liContainerButton.setBounds(10, 94, 173, 16);
		
		final Button wgtGroupButton = new Button(selectPlanGroup, SWT.CHECK);
		// At y 72 this box sits between Special (y 50) and Loading Instruction (y 94), so its
		// position on screen differs from its creation order.
		wgtGroupButton.setBounds(10, 72, 158, 16);
		wgtGroupButton.setSelection(true);
		wgtGroupButton.setFont(font10_Lucida);
		wgtGroupButton.setText("Weight Group");		
		
		printButton = new Button(shell, SWT.NONE);
		printButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				generalSelected = generalContainerButton.getSelection();
				specialSelected = specialButton.getSelection();
				liContainerSelected = liContainerButton.getSelection();
				wgtGroupSelected = wgtGroupButton.getSelection();
				config = new PrintConfig();
				// Always uses the default printer data, not the Printer chosen through "...", and
				// passes 1 as the first argument.
				config.initPlanConfig(1, new Printer(Printer.getDefaultPrinterData()));
			}
		});
		printButton.setBounds(147, 205, 98, 41);
		printButton.setFont(SharedColors.SYSTEM_FONT_11_B);
		printButton.setText(" Print");
		
		Button configButton = new Button(shell, SWT.NONE);
		configButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// The flags are captured before the print dialog opens, so they are updated even
				// when the user cancels.
				generalSelected = generalContainerButton.getSelection();
				specialSelected = specialButton.getSelection();
				liContainerSelected = liContainerButton.getSelection();
				wgtGroupSelected = wgtGroupButton.getSelection();
				
				PrintDialog dialog = new PrintDialog(shell, SWT.NONE);
				final PrinterData data = dialog.open();
				// PrintDialog.open returns null on cancel, and then no Printer or config is
				// created.
				if (data == null)
					return;
				if (data.printToFile) {				
					// Print-to-file output goes to a fixed relative file name.
					data.fileName = "print.out";
				}
				
				printer = new Printer(data);
				
				// Do the printing in a background thread.
				Thread printingThread = new Thread("Printing") {
					@Override
					public void run() {						
						config = new PrintConfig();
						config.initPlanConfig(1, printer);
					}
				};
				printingThread.start();
			}
		});
		// Placed at the right end of the printer row, level with the printer name label.
		configButton.setBounds(221, 10, 24, 22);
		configButton.setText("...");
	}
}
