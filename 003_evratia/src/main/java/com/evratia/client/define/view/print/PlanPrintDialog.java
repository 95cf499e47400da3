/*
 * A modal print-setup dialog lets the user pick a printer, a page direction and two print items,
 * then prints the plan. open builds the widgets in createContents and runs an event loop until the
 * shell is disposed. The printer picker and the print button both call setPrintConfig to rebuild
 * the static config from the checkboxes, and both copy the radio choice into the static
 * printerData orientation. The print button then passes config, a new Printer and tabIndex to
 * printCommand. A title image takes the place of a window frame and handles dragging and a small
 * close spot.
 */
package com.evratia.client.define.view.print;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.grid.ProfileGridTableViewer;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.view.SetupRadioButton;
import com.evratia.client.define.view.print.operation.PrintWholeBayOperation;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Hatch;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;

public class PlanPrintDialog extends Dialog {

	/** Dialog Buttons */
	private Button landscapeButton,btnTarget3; 
	Button stowage; 
	Button discharge; 
	Button printButton, btnTarget1, btnTarget2; 
	Button allBays, eachBay; 
	Button withPod, withCntr, withCargo, withDelv, withWgtGrp; 
	Button htarget, hpod, hcargo, hwgrp; 
	Button printWithColorButton, bayNumberButton, stackingWeightButton, cellguideButton; 
	TabFolder tabFolder; 

	/** Dialog Labels */
	private Label selectPrintButton; 
	/** Dialog Lists */
	private List listbay;
	/** Dialog Variables */
	protected Object result;
	/**
	 * The dialog's own shell, created in createContents, so every handler relies on open having
	 * built it first.
	 */
	protected Shell shell;
	/**
	 * These static fields are shared by every dialog instance. printerData starts from the default
	 * printer at class load and keeps the last printer chosen across dialogs. config is replaced
	 * on each setPrintConfig call. tabIndex picks the branch in printCommand, where only 0 prints.
	 */
	public static Printer printer;
	public static PrintConfig config;
	public static int tabIndex;
	/** 출력 option */
	private static PrinterData printerData = Printer.getDefaultPrinterData();
	/**
	 * Read-only display of the chosen printer's name; it starts with the default printer, or empty
	 * when there is none.
	 */
	private StyledText txtPrinterName;
	/**
	 * Page direction toggle where isYes means landscape; it is read both when a printer is picked
	 * and when printing.
	 */
	private SetupRadioButton radioBtn;
	private Button chkCntr;
	private Button chkIMDG;
	private Label buttonPrint;
	private Label buttonClose;

	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public PlanPrintDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Create the dialog.
	 * @param parent
	 */
	public PlanPrintDialog(Shell parent) {
		this(parent, SWT.NONE);
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// Blocks the caller in a standard SWT read-and-dispatch loop until the shell is disposed
		// by the close spot or the close button, then returns result.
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
	 * Drag state for the title image: mx/my hold the press point in label coordinates, and moving
	 * is true between mouse down and mouse up.
	 */
	protected int mx;
	protected int my;
	protected boolean moving;

	private boolean isMouseOnX(MouseEvent e) {
		// Hit box for the close mark in the title image: Rectangle.contains accepts x 430 to 434
		// and y 10 to 14, so a press at (432, 12) closes and one at (436, 12) does not.
		Rectangle rect = new Rectangle(430, 10, 5, 5); // 5px = x출력자리만 인식
		return rect.contains(e.x, e.y);
	}

	/**
	 * Create contents of the dialog.
	 */
	protected void createContents() {
		// The dialog is 450x140 and its location is half the parent size minus half the dialog
		// size, e.g. a 1200x800 parent gives (375, 330).
		shell = new Shell(getParent(), SWT.APPLICATION_MODAL);
		shell.setLocation(getParent().getSize().x / 2 - 450 / 2, getParent().getSize().y / 2 - 140 / 2);
		shell.setSize(450, 140);
		shell.setText("Print Setup");
		shell.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		GridLayout layout = new GridLayout(1, false);
		shell.setLayout(layout);

		// title bar image; also used to drag and close the dialog
		Image tabImg = ICF.getImage("common/printer_setup_title.png");
		final Label titleBackImg = new Label(shell, SWT.NONE);
		GridData gd_titleBackImg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The label is excluded from the GridLayout so its fixed bounds hold and it overlays the
		// top 25 pixels; the grid's verticalIndent of 25 keeps the table below this strip.
		gd_titleBackImg.exclude = true;
		titleBackImg.setLayoutData(gd_titleBackImg);
		titleBackImg.setImage(tabImg);
		titleBackImg.setBounds(0, 0, 450, 25);
		titleBackImg.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				if (isMouseOnX(e)) {
					titleBackImg.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_HAND));
				} else {
					titleBackImg.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_ARROW));
				}
				
				// The label moves with the shell, so the pointer keeps the same label offset and
				// the shell shifts by the difference from the press point: a press at (100, 12)
				// followed by a move to (130, 15) shifts it 30 right and 3 down.
				if (PlanPrintDialog.this.moving) {
					shell.setLocation(shell.getLocation().x
							+ e.x - PlanPrintDialog.this.mx, shell
							.getLocation().y
							+ e.y - PlanPrintDialog.this.my);
				}
			}
		});
		titleBackImg.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {

				PlanPrintDialog.this.moving = true;
				PlanPrintDialog.this.mx = e.x;
				PlanPrintDialog.this.my = e.y;
				// Drag state is set before the check, so a press on the close spot also starts a
				// drag before the shell closes.
				if(isMouseOnX(e)) {
					shell.close();
				}
			}

			public void mouseUp(MouseEvent e) {
				PlanPrintDialog.this.moving = false;
			}
		});
		
		ProfileGridTableViewer printerGrid = new ProfileGridTableViewer(
				shell, SWT.BORDER, false);

		Grid grid = printerGrid.getGrid();

		GridData gd_grid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_grid.verticalIndent = 25;
		grid.setLayoutData(gd_grid);

		// Table 컬럼 설정
		int[] widths = { 110, 300, 20 };
		// Three columns hold a label, a 300-wide value cell for the 298-pixel editors and a
		// 20-wide cell for the printer picker icon; the header is hidden, so these titles never
		// show.
		String[] titles = { "", "", "Printer Setup" };
		int[] align = { SWT.LEFT, SWT.LEFT, SWT.LEFT };
		printerGrid.setTitleWidth(widths);
		printerGrid.setTitleColumns(titles);
		printerGrid.setColumnsAlign(align);
		printerGrid.setHeaderVisible(false);

		// parameter 영역
		GridItem item = new GridItem(printerGrid.getGrid(), SWT.NONE);

		item.setText(0, "    Printer Name");
		item.setText(1, "");
		item.setText(2, "");

		// Each row's control is placed with a GridEditor that does not grab cell space; the
		// minimum size pins the control at 298x18 inside the 300-wide column.
		GridEditor editor = new GridEditor(printerGrid.getGrid());
		editor.grabHorizontal = false;
		editor.grabVertical = false; // GridEditer의 크기를 지정하기 위해
		editor.minimumWidth = 298;
		editor.minimumHeight = 18;
		editor.verticalAlignment = SWT.CENTER;

		FontData fd = new FontData("Arial", 9, SWT.NONE);
		Font font = new Font(getParent().getDisplay(), fd);
		this.txtPrinterName = new StyledText(printerGrid.getGrid(),
				SWT.BORDER);
		this.txtPrinterName.setForeground(Activator
				.getSharedColor(SharedColors.TABLE_HEADER_BG));
		this.txtPrinterName.setFont(font);
		this.txtPrinterName.setLocation(1, 0);
		this.txtPrinterName.setSize(298, 18);
		this.txtPrinterName.setEditable(false);
		PrinterData defaultData = Printer.getDefaultPrinterData();
		// getDefaultPrinterData returns null when no default printer exists, hence the empty-name
		// fallback.
		this.txtPrinterName.setText(defaultData == null ? "" : defaultData.name);
		editor.setEditor(txtPrinterName, item, 1);

		GridEditor editor3 = new GridEditor(printerGrid.getGrid());
		editor3.grabHorizontal = false;
		editor3.grabVertical = false; // GridEditer의 크기를 지정하기 위해
		editor3.minimumWidth = 20;
		editor3.minimumHeight = 20;
		editor3.verticalAlignment = SWT.CENTER;

		selectPrintButton = new Label(printerGrid.getGrid(), SWT.NONE);
		selectPrintButton.setImage(ICF
				.getImage("option/Define_palette_General_print.png"));
		selectPrintButton.setBounds(0, 0, 25, 25);
		selectPrintButton.setFocus();
		selectPrintButton.addMouseTrackListener(new MouseTrackListener() {
			public void mouseHover(MouseEvent e) {
			}

			public void mouseExit(MouseEvent e) {
			}

			public void mouseEnter(MouseEvent e) {
				selectPrintButton.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_HAND));
			}
		});
		selectPrintButton.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {
			}

			public void mouseUp(MouseEvent e) {
				// The config is refreshed from the checkboxes before the system print dialog
				// opens.
				setPrintConfig();
				PrintDialog dialog = new PrintDialog(shell);
				// keep the previous printer when the dialog is cancelled
				PrinterData selected = dialog.open();
				if (selected != null) {
					printerData = selected;
					// The orientation is copied onto the new selection here and again just before
					// printing, so a radio change made after picking a printer still takes effect.
					if (radioBtn.isYes()) {
						printerData.orientation = PrinterData.LANDSCAPE;
					} else {
						printerData.orientation = PrinterData.PORTRAIT;
					}
					txtPrinterName.setText(printerData.name);
					setPrintOption();
				}
			}
		});
		editor3.setEditor(selectPrintButton, item, 2);

		GridItem item2 = new GridItem(printerGrid.getGrid(), SWT.NONE);
		item2.setText(0, "    Page Direction");
		item2.setText(1, "");
		// The value cell spans into the following column because this row has no picker icon.
		item2.setColumnSpan(1, 2);

		GridEditor editor2 = new GridEditor(printerGrid.getGrid());
		editor2.grabHorizontal = false;
		editor2.grabVertical = false; // GridEditer의 크기를 지정하기 위해
		editor2.minimumWidth = 298;
		editor2.minimumHeight = 18;
		editor2.verticalAlignment = SWT.CENTER;

		this.radioBtn = new SetupRadioButton(printerGrid.getGrid(), SWT.NONE);
		this.radioBtn.setFont(font);
		this.radioBtn.setForeground(Activator
				.getSharedColor(SharedColors.TABLE_HEADER_BG));
		this.radioBtn.setYesBtnText("Landspace");
		this.radioBtn.setNoBtnText("Portrait");

		editor2.setEditor(radioBtn, item2, 1);

		GridItem item3 = new GridItem(printerGrid.getGrid(), SWT.NONE);
		item3.setText(0, "    Print Items");
		item3.setText(1, "");
		item3.setColumnSpan(1, 2);

		GridEditor editor4 = new GridEditor(printerGrid.getGrid());
		editor4.grabHorizontal = false;
		editor4.grabVertical = false; // GridEditer의 크기를 지정하기 위해
		editor4.minimumWidth = 298;
		editor4.minimumHeight = 18;
		editor4.verticalAlignment = SWT.CENTER;

		final Composite compItem = new Composite(printerGrid.getGrid(),
				SWT.NONE);
		compItem.setBackground(Activator
				.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		this.chkCntr = new Button(compItem, SWT.CHECK);
		this.chkCntr.setText("Print with Cntr Type");
		// pack runs before placement so the checkbox width is known, and the second checkbox is
		// then placed 10 pixels to its right.
		this.chkCntr.pack();
		this.chkCntr.setLocation(0, 3);
		this.chkCntr.setFont(font);
		this.chkCntr.setBackground(Activator
				.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		// Both print items start selected.
		this.chkCntr.setSelection(true);

		this.chkIMDG = new Button(compItem, SWT.CHECK);
		this.chkIMDG.setText("Print with Cargo Type");
		this.chkIMDG.pack();
		this.chkIMDG.setLocation(this.chkCntr.getSize().x + 10, 3);
		this.chkIMDG.setFont(font);
		this.chkIMDG.setBackground(Activator
				.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		this.chkIMDG.setSelection(true);

		editor4.setEditor(compItem, item3, 1);

		Composite btnComp = new Composite(shell, SWT.NONE);
		btnComp.setBackground(Activator
				.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		buttonPrint = new Label(btnComp, SWT.NONE);
		buttonClose = new Label(btnComp, SWT.NONE);

		Image printImg = ICF.getImage("common/BT01_print_1.png");
		Image closeImg = ICF.getImage("common/BT03_close.png");

		buttonPrint.setImage(printImg);
		buttonClose.setImage(closeImg);
		buttonPrint.setLocation(0, 0);
		// The close label sits directly to the right of the print image so the two form one row;
		// btnComp is centered by its layout data at the end.
		buttonClose.setLocation(printImg.getBounds().width, 0);
		buttonPrint.setCursor(new Cursor(shell.getDisplay(), SWT.CURSOR_HAND));
		buttonClose.setCursor(new Cursor(shell.getDisplay(), SWT.CURSOR_HAND));
		buttonPrint.pack();
		buttonClose.pack();

		buttonPrint.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {
			}

			public void mouseUp(MouseEvent e) {

				// The print button follows a fixed order: build a fresh config from the
				// checkboxes, copy the orientation onto the shared printerData, then build a new
				// Printer from it for printCommand.
				setPrintConfig();
				if (radioBtn.isYes()) {
					printerData.orientation = PrinterData.LANDSCAPE;
				} else {
					printerData.orientation = PrinterData.PORTRAIT;
				}
				printCommand(config, new Printer(printerData), tabIndex);
				setPrintOption();
			}
		});

		buttonClose.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {
			}

			public void mouseUp(MouseEvent e) {
				shell.close();
			}
		});

		GridData comGD = new GridData();
		comGD.horizontalAlignment = SWT.CENTER;
		btnComp.setLayoutData(comGD);
	}

	/**
	 *********************************** 
	 * **** print option config setting ****
	 ***********************************
	 * */
	private void setPrintConfig() {
		// The static config is rebuilt on every call so no settings from an earlier print carry
		// over; target and target2 are fixed values, and only the two flags come from the
		// checkboxes.
		config = new PrintConfig(); 
		config.target = "A"; 
		config.target2 = "GEN"; 
		config.bcntr = this.chkCntr.getSelection(); 
		config.bcargo = this.chkIMDG.getSelection(); 
	}

	/**
	 *********************************** 
	 * **** print action command ****
	 ***********************************
	 * */
	private void printCommand(PrintConfig config, Printer printer, int tabIdx) {

		// Only tab 0, the whole bay view, prints: config gets plan settings for the printer and a
		// PrintWholeBayOperation runs; any other index does nothing.
		switch (tabIdx) {
		//if plan whole bay view
		case 0:
			config.initPlanConfig(1, printer);
			new PrintWholeBayOperation(config).PrintAction();
			break;
		case 1:
			break;
		default:
			break;
		}
	}

	/**
	 * Fills listbay with one entry per hatch for indexes 0 to getMaxHatch minus one, using the
	 * start bay's number. For hatches whose type equals getTYPE_BOTH, the next bay and the end bay
	 * are added as two entries when eachBay is selected, or else as one combined entry, e.g. bay
	 * numbers A and B give "A(B)".
	 */
	private void initPrintOptions() {
		Vessel vessel = DataManager.getMyVessel();

		this.listbay.removeAll();

		// 옵션 설정
		for (int i = 0; i < vessel.getDVesselDTO().getMaxHatch(); i++) {
			Hatch hatch = vessel.getHatch(i);
			String text = vessel.getBay(hatch.getStartBay()).getBayNo();
			this.listbay.add(text);

			// Hatch Type이 LI ONLY가 이닌 경우 각 Bay에 대한 Detail View 출력
			if (hatch.getType().equals(hatch.getTYPE_BOTH())) {

				if (this.eachBay.getSelection()) {
					this.listbay.add(vessel.getBay(hatch.getStartBay() + 1).getBayNo());
					this.listbay.add(vessel.getBay(hatch.getEndBay()).getBayNo());
				} else {
					String text2 = vessel.getBay(hatch.getStartBay() + 1).getBayNo() + "(" + vessel.getBay(hatch.getEndBay()).getBayNo() + ")";
					this.listbay.add(text2);
				}
			}
		}
	}

	private void setPrintOption() {
	}
}
