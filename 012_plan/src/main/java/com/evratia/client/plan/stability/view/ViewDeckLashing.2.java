/*
 * Draws the on-deck lashing state of one bay on a canvas, one column of boxes per deck row, and
 * lists every loaded deck slot whose force exceeds the vessel's allowable limit in a table that
 * can be saved as CSV. All force figures are read from static arrays on `Lashing`, indexed by bay,
 * row, tier and front/door side. The allowable limits come from the `Lashing` object of the
 * `OasisDataManager` vessel. Widget listeners copy the bay, side and view choices into the `s*`
 * fields through `SelDeckFrame`, which repaints with `FillDeckFrame`. When stability results
 * change, the over-limit list in `OL` is rebuilt by `findOverForce` and then shown by
 * `viewValueItem`.
 */
package com.evratia.client.plan.stability.view;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.server.plan.domain.VContainer;

import java.io.File;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Slider;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Registered as a stability listener while open, so `changeStabilityResult` repaints the deck and
 * rebuilds the over-limit table each time the results change.
 */
public class ViewDeckLashing extends AbstractParentView implements IStabilityListener {
	private static Logger log = Logger.getLogger(ViewDeckLashing.class);
	private Action excelAction;

	private Composite composite;
	private Button rbtnOption_5;
	private Button rbtnOption_4;
	private Button rbtnOption_3;
	private Button rbtnOption_2;
	private Button rbtnOption_1;
	private Button rbtnOption;
	private Button btnNumeral;
	private Button btnPercent;

	private Vessel myVessel;
	private Button rbtnBayDir_1;
	private Button rbtnBayDir;
	private Combo cboBay;
	private Canvas lscanvas;
	private Slider Lslider;

	private int sBayNo;
	private int sBayDir;
	private int sBridge;
	private int sViewType;

	public static final String HEAD = "Lashing Status";

	public static final String ID = "com.evratia.client.plan.stability.view.ViewDeckLashing";

	/**
	 * Deck grid geometry in pixels: each row column is `C_WIDTH` wide, each tier cell is
	 * `C_HEIGHT` tall, and boxes are drawn 3 px smaller than that to leave gaps; drawing starts
	 * `W_MARGIN`/`H_MARGIN` from the canvas corner.
	 */
	final int C_WIDTH = 31;
	final int C_HEIGHT = 31;
	final int W_MARGIN = 8;
	final int H_MARGIN = 8;
	final int INBOX_WIDTH = 31;
	final int INBOX_HEIGHT = 27;

	private final Color blackcolor = SharedColors.COLOR_BLACK;
	private final Color whitecolor = SharedColors.COLOR_WHITE;
	private final Color graycolor = SharedColors.COLOR_192_192_192;
	private final Color orangecolor = ResourceManager.getColor(255, 127, 1);
	private final Color bluecolor = SharedColors.COLOR_BLUE;
	private final Color redcolor = SharedColors.COLOR_RED;
	private final Color COLOR_255_240_230 = ResourceManager.getColor(255, 240, 230);
	private final Color COLOR_255_255_204 = ResourceManager.getColor(255, 255, 204);
	private final Color COLOR_235_255_204 = ResourceManager.getColor(235, 255, 204);

	private static Stability myStability;

	private TableViewer tvOverLashing;

	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	private String ExcelPath = "";

	/**
	 * Fixed pool of over-limit entries, filled from index 0 with no gaps; readers stop at the
	 * first entry whose `ptn` is empty. Every slot must hold a fresh `OverLs` before
	 * `findOverForce` runs, which `createActions` and `changeStabilityResult` ensure.
	 */
	OverLs[] OL = new OverLs[3000];

	/**
	 * Read once when the view object is built, so the allowable force limits and the
	 * classification below come from whatever vessel was loaded at that moment.
	 */
	Lashing Ls = OasisDataManager.getMyVessel().getLashingDTO();

	/**
	 * The value "GL" switches both the labels and the data source of the third and fifth force
	 * kinds: corner post load and lifting instead of shearing and tension.
	 */
	private String Regi = OasisDataManager.getMyVessel().getLashingDTO().getClassification();

	/**
	 * Builds the widgets inside a scrolled composite. The order matters: `myVessel` must be set
	 * before the canvas size is computed, and the combo, radios, canvas and table must all exist
	 * before `createActions` fills and draws them. The toolbar is filled only after the Excel
	 * action exists.
	 */
	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());

		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(whitecolor);

		Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(whitecolor);

		// Canvas size and slider range below are both derived from this vessel, so it has to be
		// assigned first.
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();

		childComp.setLayout(new GridLayout(2, false));

		lscanvas = new Canvas(childComp, SWT.BORDER);
		GridData gd_lscanvas = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_lscanvas.widthHint = this.getDeckWidth();
		gd_lscanvas.heightHint = this.getDeckHeight();
		lscanvas.setLayoutData(gd_lscanvas);
		lscanvas.setFont(SharedColors.SYSTEM_FONT_8);
		// Every paint of the canvas redraws the whole deck from the current widget state, so any
		// drawing done outside a paint event lasts only until the next repaint.
		lscanvas.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				SelDeckFrame();
			}
		});
		lscanvas.setBackground(whitecolor);

		composite = new Composite(childComp, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));

		composite.setLayout(new GridLayout(1, false));

		Group grpBay = new Group(composite, SWT.NONE);
		grpBay.setText("Bay No");
		grpBay.setFont(SharedColors.SYSTEM_FONT_9_B);
		grpBay.setLayout(new GridLayout(1, false));
		grpBay.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		cboBay = new Combo(grpBay, SWT.NONE);
		cboBay.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ChangeBayConfig();
			}
		});
		// The combo has no items yet, so this select does nothing; `initialForm` fills the list
		// and selects the bay later.
		cboBay.select(0);
		cboBay.setFont(SharedColors.SYSTEM_FONT_9_B);
		cboBay.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		rbtnBayDir = new Button(grpBay, SWT.RADIO);
		// Choosing a side updates the bay index and side directly, then repaints. The bridge value
		// taken from row 0 here is overwritten per row inside `FillDeckFrame`.
		rbtnBayDir.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sBayNo = cboBay.getSelectionIndex();
				sBayDir = 0;
				sBridge = Lashing.LBridgeFore[sBayNo][0];
				SelDeckFrame();
			}
		});
		rbtnBayDir.setSelection(true);
		rbtnBayDir.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnBayDir.setText("Front side");

		rbtnBayDir_1 = new Button(grpBay, SWT.RADIO);
		rbtnBayDir_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				sBayNo = cboBay.getSelectionIndex();
				sBayDir = 1;
				sBridge = Lashing.LBridgeAfter[sBayNo][0];
				SelDeckFrame();
			}
		});
		rbtnBayDir_1.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnBayDir_1.setText("Door side");

		Group grpOption = new Group(composite, SWT.NONE);
		grpOption.setText("View Option1");
		grpOption.setFont(SharedColors.SYSTEM_FONT_9_B);
		grpOption.setLayout(new GridLayout(1, false));

		rbtnOption = new Button(grpOption, SWT.RADIO);
		// SWT sends a selection event both to the radio that is turned off and to the one that is
		// turned on. The `getSelection` check makes the deck repaint only once per change.
		rbtnOption.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (rbtnOption.getSelection()) {
					SelDeckFrame();
				}
			}
		});
		rbtnOption.setSelection(true);
		rbtnOption.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnOption.setText("Weight");

		rbtnOption_1 = new Button(grpOption, SWT.RADIO);
		rbtnOption_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (rbtnOption_1.getSelection()) {
					SelDeckFrame();
				}
			}
		});
		rbtnOption_1.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnOption_1.setText("Lashing");

		rbtnOption_2 = new Button(grpOption, SWT.RADIO);
		rbtnOption_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (rbtnOption_2.getSelection()) {
					SelDeckFrame();
				}
			}
		});
		rbtnOption_2.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnOption_2.setText("Racking");

		rbtnOption_3 = new Button(grpOption, SWT.RADIO);
		rbtnOption_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (rbtnOption_3.getSelection()) {
					SelDeckFrame();
				}
			}
		});
		rbtnOption_3.setFont(SharedColors.SYSTEM_FONT_9);
		// Labels for the third and fifth force kinds follow the classification, matching the
		// arrays that `SetValueData` reads for view types 3 and 5.
		if ("GL".equals(Regi)) {
			rbtnOption_3.setText("Corner Post Load");
		} else {
			rbtnOption_3.setText("Shearing");
		}

		rbtnOption_4 = new Button(grpOption, SWT.RADIO);
		rbtnOption_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (rbtnOption_4.getSelection()) {
					SelDeckFrame();
				}
			}
		});
		rbtnOption_4.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnOption_4.setText("Compressive");

		rbtnOption_5 = new Button(grpOption, SWT.RADIO);
		rbtnOption_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (rbtnOption_5.getSelection()) {
					SelDeckFrame();
				}
			}
		});
		rbtnOption_5.setFont(SharedColors.SYSTEM_FONT_9);
		if ("GL".equals(Regi)) {
			rbtnOption_5.setText("Lifting");
		} else {
			rbtnOption_5.setText("Tension");
		}

		Group grpViewOption = new Group(composite, SWT.NONE);
		grpViewOption.setLayout(new GridLayout(1, false));
		grpViewOption.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpViewOption.setFont(SharedColors.SYSTEM_FONT_9_B);
		grpViewOption.setText("View Option2");

		btnNumeral = new Button(grpViewOption, SWT.RADIO);
		// Switching between numeral and percent affects both the deck labels and the table, so
		// both are refreshed.
		btnNumeral.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
				viewValueItem();
			}
		});
		btnNumeral.setSelection(true);
		btnNumeral.setText("Numeral");

		btnPercent = new Button(grpViewOption, SWT.RADIO);
		btnPercent.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
				viewValueItem();
			}
		});
		btnPercent.setText("Percent");

		// The slider mirrors the bay combo: with minimum 1, thumb 1 and maximum bay count + 1, the
		// selectable values are 1 to bay count. For example, 12 bays give values 1–12, which map
		// to combo indices 0–11.
		Lslider = new Slider(childComp, SWT.HORIZONTAL);
		GridData gd_Lslider = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_Lslider.widthHint = this.getDeckWidth();
		Lslider.setLayoutData(gd_Lslider);
		Lslider.setPageIncrement(1);
		Lslider.setMinimum(1);
		Lslider.setMaximum(myVessel.getBayList().size() + 1);
		Lslider.setSelection(1);
		Lslider.setThumb(1);
		Lslider.setIncrement(1);

		new Label(childComp, SWT.NONE);

		CLabel lblCheckForOver = new CLabel(childComp, SWT.CENTER | SWT.BORDER);
		lblCheckForOver.setForeground(whitecolor);
		lblCheckForOver.setFont(SharedColors.SYSTEM_FONT_9);
		lblCheckForOver.setBackground(ResourceManager.getColor(128, 128, 128));
		lblCheckForOver.setText("Check items for an excess of allowable lashing forces");

		new Label(childComp, SWT.NONE);

		// Over-limit table. Column 0 has no title and stays empty, column 1 is the position,
		// column 2 the side, and columns 3–7 hold lashing, racking, corner post/shearing,
		// compressive and lifting/tension.
		tvOverLashing = new TableViewer(childComp, SWT.FULL_SELECTION | SWT.BORDER);
		Table table_1 = tvOverLashing.getTable();
		table_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
			}
		});

		GridData gd_table_1 = new GridData(GridData.FILL_BOTH);
		gd_table_1.horizontalSpan = 2;

		table_1.setLayoutData(gd_table_1);
		table_1.getHorizontalBar().setVisible(false);
		table_1.getHorizontalBar().setEnabled(false);
		table_1.setLinesVisible(true);
		table_1.setHeaderVisible(true);
		table_1.setFont(SharedColors.SYSTEM_FONT_9);

		final TableColumn newColumnTableColumn = new TableColumn(table_1, SWT.CENTER);
		newColumnTableColumn.setAlignment(SWT.CENTER);

		final TableColumn newColumnTableColumn_1 = new TableColumn(table_1, SWT.CENTER);
		newColumnTableColumn_1.setWidth(80);
		newColumnTableColumn_1.setText("Position");

		final TableColumn newColumnTableColumn_2 = new TableColumn(table_1, SWT.CENTER);
		newColumnTableColumn_2.setWidth(80);
		newColumnTableColumn_2.setText("Front/Door");

		final TableColumn newColumnTableColumn_3 = new TableColumn(table_1, SWT.CENTER);
		newColumnTableColumn_3.setWidth(80);
		newColumnTableColumn_3.setText("Lashing");

		final TableColumn newColumnTableColumn_4 = new TableColumn(table_1, SWT.RIGHT);
		newColumnTableColumn_4.setAlignment(SWT.CENTER);
		newColumnTableColumn_4.setWidth(80);
		newColumnTableColumn_4.setText("Racking");

		final TableColumn newColumnTableColumn_5 = new TableColumn(table_1, SWT.RIGHT);
		newColumnTableColumn_5.setAlignment(SWT.CENTER);
		newColumnTableColumn_5.setWidth(120);
		if ("GL".equals(Regi)) {
			newColumnTableColumn_5.setText("Corner Post Load");
		} else {
			newColumnTableColumn_5.setText("Shearing");
		}

		final TableColumn newColumnTableColumn_6 = new TableColumn(table_1, SWT.RIGHT);
		newColumnTableColumn_6.setAlignment(SWT.CENTER);
		newColumnTableColumn_6.setWidth(100);
		newColumnTableColumn_6.setText("Compressive");

		final TableColumn newColumnTableColumn_7 = new TableColumn(table_1, SWT.RIGHT);
		newColumnTableColumn_7.setAlignment(SWT.CENTER);
		newColumnTableColumn_7.setWidth(80);
		if ("GL".equals(Regi)) {
			newColumnTableColumn_7.setText("Lifting");
		} else {
			newColumnTableColumn_7.setText("Tension");
		}

		// Moving the slider re-selects the matching bay in the combo and repaints through
		// `LChangeBayConfig`.
		Lslider.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				LChangeBayConfig();
			}
		});

		// Populates the bay combo, allocates `OL`, draws the first bay, fills the table and
		// creates `excelAction`; `initializeToolBar` depends on that action.
		createActions();
		initializeToolBar();

		this.setSelectionListner(parent);

		// Sizes the child to its preferred size so the scrolled composite can show scroll bars
		// when the view is smaller.
		childComp.pack();
		parentComp.setContent(childComp);
	}

	/**
	 * Walks every bay, deck row and deck tier (top tier index first) and, for each slot holding a
	 * container, compares each force against its allowable limit. It writes at most two entries
	 * per container, one for the front and one for the door side. The `Lashing` arrays are indexed
	 * by tier counted from the other end, `size - 1 - k`. For example, with 5 deck tiers, `k = 4`
	 * reads tier index 0.
	 */
	private void findOverForce() {
		// Lashing Value Setting ================================
		initialValue();

		VContainer cntr;
		Cell cell;
		OasisSlot oslot;

		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		fmt = new DecimalFormat("##0.0");

		Bay BayCust;
		int icnt = 0;

		// `icnt` runs across all bays, so entries from every bay are collected into one list.
		for (int i = 0; i < myVessel.getBayList().size(); i++) {
			BayCust = (Bay) myVessel.getBayList().get(i);

			for (int j = 0; j < BayCust.getDeckRowList().size(); j++) {
				for (int k = BayCust.getDeckTierList().size() - 1; k >= 0; k--) {

					if (BayCust.getCells()[j][k] > 0) {

						cell = BayCust.getSlot(j, k);
						oslot = OasisDataManager.getOslot(cell);

						if (oslot != null) {
							cntr = oslot.getContainer();

							// Front side: the last array index 0 selects the front figures. The
							// lashing force array has no side dimension; front and door use the
							// separate `Fore`/`Aft` arrays instead.
							if (cntr != null) {
								// 앞쪽 Lashing=============================================================

								// LashingForce
								if (Ls.getAllowLashingForce() < Lashing.ForeLashingForce[i][j][BayCust.getDeckTierList()
										.size() - 1 - k]) {
									// A force counts as over only when it is strictly greater than
									// the limit; equal values are not listed. Several exceeded
									// kinds on one side share the same entry.
									OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
									OL[icnt].FnA = "Front";
									OL[icnt].Lsforce = String.valueOf(
											Lashing.ForeLashingForce[i][j][BayCust.getDeckTierList().size() - 1 - k]);
								}

								// RackingForce
								if (Ls.getAllowRackingForce() < Lashing.RackForce[i][j][BayCust.getDeckTierList().size()
										- 1 - k][0]) {
									OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
									OL[icnt].FnA = "Front";
									OL[icnt].Lackforce = String.valueOf(
											Lashing.RackForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]);
								}

								// CornerPostForce(shearing)
								if ("GL".equals(Regi)) {
									// Under "GL" the corner post and lifting figures are checked;
									// they are stored in the same `Cornerpost` and `LiftTens`
									// fields that hold shearing and tension otherwise.
									if (Ls.getAllowCornerPoastLoad() < Lashing.CornerPostForce[i][j][BayCust
											.getDeckTierList().size() - 1 - k][0]) {
										OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
										OL[icnt].FnA = "Front";
										OL[icnt].Cornerpost = String.valueOf(Lashing.CornerPostForce[i][j][BayCust
												.getDeckTierList().size() - 1 - k][0]);
									}

									// LiftingForce(Tension)
									if (Ls.getAllowLiftingForce() < Lashing.LiftingForce[i][j][BayCust.getDeckTierList()
											.size() - 1 - k][0]) {
										OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
										OL[icnt].FnA = "Front";
										OL[icnt].LiftTens = String.valueOf(Lashing.LiftingForce[i][j][BayCust
												.getDeckTierList().size() - 1 - k][0]);
									}

								} else {
									// Under any other classification the shearing and tension
									// arrays are compared against their own limits.
									if (Ls.getAllowShearingForce() < Lashing.ShearForce[i][j][BayCust
											.getDeckTierList().size() - 1 - k][0]) {
										OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
										OL[icnt].FnA = "Front";
										OL[icnt].Cornerpost = String.valueOf(Lashing.ShearForce[i][j][BayCust
												.getDeckTierList().size() - 1 - k][0]);
									}

									// LiftingForce(Tension)
									if (Ls.getAllowTensionForce() < Lashing.TensionForce[i][j][BayCust.getDeckTierList()
											.size() - 1 - k][0]) {
										OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
										OL[icnt].FnA = "Front";
										OL[icnt].LiftTens = String.valueOf(Lashing.TensionForce[i][j][BayCust
												.getDeckTierList().size() - 1 - k][0]);
									}
								}

								// CompressiveForce
								if (Ls.getAllowCompressiveForce() < Lashing.CompForce[i][j][BayCust.getDeckTierList().size()
										- 1 - k][0]) {
									OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
									OL[icnt].FnA = "Front";
									OL[icnt].Compforce = String.valueOf(
											Lashing.CompForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]);
								}

								// The slot index moves on only if some front force set the
								// position. A slot with no exceeded force stays empty and is
								// reused for the door check.
								if (!OL[icnt].ptn.isEmpty())
									icnt++;

								// 뒤쪽 Lashing=============================================================
								// LashingForce
								if (Ls.getAllowLashingForce() < Lashing.AftLashingForce[i][j][BayCust.getDeckTierList()
										.size() - 1 - k]) {
									// Door side: the same checks as the front, reading the `Aft`
									// lashing array and index 1 of the other force arrays.
									OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
									OL[icnt].FnA = "Door";
									OL[icnt].Lsforce = String.valueOf(
											Lashing.AftLashingForce[i][j][BayCust.getDeckTierList().size() - 1 - k]);
								}

								// RackingForce
								if (Ls.getAllowRackingForce() < Lashing.RackForce[i][j][BayCust.getDeckTierList().size()
										- 1 - k][1]) {
									OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
									OL[icnt].FnA = "Door";
									OL[icnt].Lackforce = String.valueOf(
											Lashing.RackForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]);
								}

								// CornerPostForce(shearing)
								if ("GL".equals(Regi)) {
									if (Ls.getAllowCornerPoastLoad() < Lashing.CornerPostForce[i][j][BayCust
											.getDeckTierList().size() - 1 - k][1]) {
										OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
										OL[icnt].FnA = "Door";
										OL[icnt].Cornerpost = String.valueOf(Lashing.CornerPostForce[i][j][BayCust
												.getDeckTierList().size() - 1 - k][1]);
									}

									// LiftingForce(Tension)
									if (Ls.getAllowLiftingForce() < Lashing.LiftingForce[i][j][BayCust.getDeckTierList()
											.size() - 1 - k][1]) {
										OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
										OL[icnt].FnA = "Door";
										OL[icnt].LiftTens = String.valueOf(Lashing.LiftingForce[i][j][BayCust
												.getDeckTierList().size() - 1 - k][1]);
									}

								} else {
									if (Ls.getAllowShearingForce() < Lashing.ShearForce[i][j][BayCust
											.getDeckTierList().size() - 1 - k][1]) {
										OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
										OL[icnt].FnA = "Door";
										OL[icnt].Cornerpost = String.valueOf(Lashing.ShearForce[i][j][BayCust
												.getDeckTierList().size() - 1 - k][1]);
									}

									// LiftingForce(Tension)
									if (Ls.getAllowTensionForce() < Lashing.TensionForce[i][j][BayCust.getDeckTierList()
											.size() - 1 - k][1]) {
										OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
										OL[icnt].FnA = "Door";
										OL[icnt].LiftTens = String.valueOf(Lashing.TensionForce[i][j][BayCust
												.getDeckTierList().size() - 1 - k][1]);
									}
								}

								// CompressiveForce
								if (Ls.getAllowCompressiveForce() < Lashing.CompForce[i][j][BayCust.getDeckTierList()
										.size() - 1 - k][1]) {
									OL[icnt].ptn = cntr.bay + cntr.row + cntr.tier;
									OL[icnt].FnA = "Door";
									OL[icnt].Compforce = String.valueOf(
											Lashing.CompForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]);
								}
								// The advance after the door check keeps front and door entries
								// for the same container as separate table rows.
								if (!OL[icnt].ptn.isEmpty())
									icnt++;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Clears entry 0 only, and only when it already has a position. With an empty entry 0 it does
	 * nothing.
	 */
	private void initialValue() {
		int i = 0;
		if ((i < OL.length) && (!OL[i].ptn.isEmpty())) {
			OL[i].ptn = "";
			OL[i].FnA = "";
			OL[i].Compforce = "";
			OL[i].Cornerpost = "";
			OL[i].Lackforce = "";
			OL[i].LiftTens = "";
			OL[i].Lsforce = "";
		}
	}

	/**
	 * Rebuilds the table from scratch out of `OL`, stopping at the first entry without a position.
	 * Forces stored as text are re-parsed and shown either with one decimal or as a truncated
	 * percentage of the limit. Columns whose field is empty stay blank.
	 */
	private void viewValueItem() {
		tvOverLashing.getTable().removeAll();

		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
		fmt = new DecimalFormat("#0.0");
		fmt1 = new DecimalFormat("#0");

		int i = 0;
		// The bound check stops the loop at the end of the pool even when every slot is filled.
		while ((i < OL.length) && (!OL[i].ptn.isEmpty())) {

			TableItem titem = new TableItem(tvOverLashing.getTable(), SWT.NONE);

			titem.setText(1, OL[i].ptn);

			titem.setText(2, OL[i].FnA);

			if (!OL[i].Lsforce.isEmpty()) {
				if (btnPercent.getSelection()) {
					// Percent is value / limit × 100, truncated to int. For example, 55.0 against
					// a limit of 50 gives 110.0 and shows "110%".
					titem.setText(3, fmt1.format((int) (Float.parseFloat(OL[i].Lsforce) / Ls.getAllowLashingForce() * 100))
							+ "%");
				} else {
					titem.setText(3, fmt.format(Float.parseFloat(OL[i].Lsforce)));
				}
			}

			if (!OL[i].Lackforce.isEmpty()) {
				if (btnPercent.getSelection()) {
					titem.setText(4, fmt1.format((int) (Float.parseFloat(OL[i].Lackforce) / Ls.getAllowRackingForce() * 100))
							+ "%");
				} else {
					titem.setText(4, fmt.format(Float.parseFloat(OL[i].Lackforce)));
				}
			}

			if (!OL[i].Cornerpost.isEmpty()) {
				// Column 5 divides by the corner post limit under "GL" and by the shearing limit
				// otherwise, matching how `findOverForce` filled the field.
				if ("GL".equals(Regi)) {
					if (btnPercent.getSelection()) {
						titem.setText(5, fmt1.format((int) (Float.parseFloat(OL[i].Cornerpost) / Ls.getAllowCornerPoastLoad() * 100)) + "%");
					} else {
						titem.setText(5, fmt.format(Float.parseFloat(OL[i].Cornerpost)));
					}
				} else {
					if (btnPercent.getSelection()) {
						titem.setText(5, fmt1.format((int) (Float.parseFloat(OL[i].Cornerpost) / Ls.getAllowShearingForce() * 100))
								+ "%");
					} else {
						titem.setText(5, fmt.format(Float.parseFloat(OL[i].Cornerpost)));
					}
				}
			}

			if (!OL[i].Compforce.isEmpty()) {
				if (btnPercent.getSelection()) {
					titem.setText(6,
							fmt1.format((int) (Float.parseFloat(OL[i].Compforce) / Ls.getAllowCompressiveForce() * 100)) + "%");
				} else {
					titem.setText(6, fmt.format(Float.parseFloat(OL[i].Compforce)));
				}
			}

			if (!OL[i].LiftTens.isEmpty()) {
				if ("GL".equals(Regi)) {
					if (btnPercent.getSelection()) {
						titem.setText(7, fmt1.format((int) (Float.parseFloat(OL[i].LiftTens) / Ls.getAllowLiftingForce() * 100))
								+ "%");
					} else {
						titem.setText(7, fmt.format(Float.parseFloat(OL[i].LiftTens)));
					}
				} else {
					if (btnPercent.getSelection()) {
						titem.setText(7, fmt1.format((int) (Float.parseFloat(OL[i].LiftTens) / Ls.getAllowTensionForce() * 100))
								+ "%");
					} else {
						titem.setText(7, fmt.format(Float.parseFloat(OL[i].LiftTens)));
					}
				}
			}

			// The row shading ignores the values, so over-limit cells are not coloured differently
			// in the table.
			titem.setBackground(1, COLOR_255_240_230);
			titem.setBackground(2, COLOR_255_255_204);
			titem.setBackground(3, COLOR_235_255_204);
			titem.setBackground(4, COLOR_255_255_204);
			titem.setBackground(5, COLOR_235_255_204);
			titem.setBackground(6, COLOR_255_255_204);
			titem.setBackground(7, COLOR_255_255_204);

			i++;

		}

	}

	/**
	 * Registers this view for stability callbacks. `dispose` removes it again.
	 */
	private void initialData() {
		Stability.addStabilityListener(this);
	}

	/**
	 * Runs the initial fill in order: reset selections, load the bay combo, allocate all `OverLs`
	 * slots, draw bay 0 front side, then compute and show the over-limit list. The Excel toolbar
	 * action is created last.
	 */
	private void createActions() {
		initialData();

		sBayNo = 0;
		sBayDir = 0;
		sViewType = 0;

		initialForm(sBayNo);

		// Every slot gets its own object, because `findOverForce` and `viewValueItem` read and
		// write fields of any index without null checks.
		int i = 0;
		while (i < OL.length) {
			OL[i] = new OverLs();
			i++;
		}

		// Drawing can happen before layout has given the canvas its size. The paint listener draws
		// again once the canvas is painted.
		FillDeckFrame(sBayNo, true, sBayDir);

		findOverForce();
		viewValueItem();

		// The action only starts the CSV export; `initializeToolBar` adds it to the view's
		// toolbar.
		excelAction = new Action("Excel(CSV)", Action.AS_PUSH_BUTTON) {
			@Override
			public void run() {
				exportExcel();
			}
		};

		excelAction.setImageDescriptor(ResourceImages.getImageDescriptor("excel.png"));
	}

	/**
	 * Lists every bay number in vessel order, so combo index, slider value − 1 and bay list index
	 * all refer to the same bay.
	 */
	private void initialForm(int nBay) {
		rbtnBayDir.setSelection(true);
		cboBay.removeAll();

		Bay BayCust;

		for (int i = 0; i < myVessel.getBayList().size(); i++) {
			BayCust = (Bay) myVessel.getBayList().get(i);
			cboBay.add(BayCust.getBayNo());
		}
		cboBay.select(nBay);
	}

	/**
	 * Canvas width is the maximum deck row count × `C_WIDTH` plus `C_WIDTH` − 7. For example, 10
	 * rows give 10 × 31 + 24 = 334 px.
	 */
	private int getDeckWidth() {
		int MaxRow = myVessel.getDVesselDTO().getMaxDeckRow();
		int ix;

		ix = (MaxRow * C_WIDTH) + C_WIDTH - 7;

		return ix;
	}

	/**
	 * Canvas height is the vessel's maximum hold tier count × `INBOX_HEIGHT` + 81. For example, 8
	 * tiers give 8 × 27 + 81 = 297 px; the 81 px leave room below the cells for the row numbers
	 * and the four lashing force lines.
	 */
	private int getDeckHeight() {
		int MaxRow = myVessel.getDVesselDTO().getMaxHoldTier();
		int ix;

		ix = (MaxRow * INBOX_HEIGHT) + 81;

		return ix;
	}

	/**
	 * Paints one bay side directly onto the canvas through a temporary GC. Each deck row is a
	 * column of tier boxes, with a cell value in each box that holds a container. A gray bridge
	 * mark is drawn per row, followed by the row number and, in lashing view, up to four row
	 * forces. `Clsflag` clears the canvas first.
	 */
	private void FillDeckFrame(int nBay, boolean Clsflag, int Dir) {
		Bay BayCust;
		Row RowCust;
		Tier TierCust;
		Cell cell;
		OasisSlot oslot;
		int StartTierPos = 0;

		int CanWidth = lscanvas.getBounds().width;
		int CanHeight = lscanvas.getBounds().height;

		// The GC is created per call and disposed at the end, so each fonts created on the way is
		// also disposed inside the loop.
		GC iGC = new GC(lscanvas);

		if (Clsflag) {
			iGC.setBackground(whitecolor);
			iGC.fillRectangle(0, 0, CanWidth, CanHeight);
		}

		BayCust = (Bay) myVessel.getBayList().get(nBay);

		int dx1 = W_MARGIN;
		int dy1 = H_MARGIN;
		int RowCnt = 0;

		Font font;

		// `StartTierPos` and `sBridge` are both read per row from the side's bridge table. They
		// set which tier carries the lashing pattern and which bridge shape is drawn under the
		// column.
		for (int i = 0; i < BayCust.getDeckRowList().size(); i++) {
			if (sBayDir == 0)
				StartTierPos = sBridge = Lashing.LBridgeFore[nBay][i];
			else
				StartTierPos = sBridge = Lashing.LBridgeAfter[nBay][i];

			RowCust = (Row) BayCust.getDeckRowList().get(i);
			// A row with an empty number gets no boxes, but `dx1` still advances afterwards, so
			// its column is left blank.
			if (!"".equals(RowCust.getRowNo())) {
				RowCnt++;

				int TierCnt = 0;
				VContainer cntr;

				// Tiers are drawn top to bottom from `H_MARGIN`, and `dy1` moves down one cell for
				// every tier, including empty ones, so boxes stay aligned across rows.
				for (int j = 0; j < BayCust.getDeckTierList().size(); j++) {
					TierCust = (Tier) BayCust.getDeckTierList().get(j);

					// A box is drawn only for a tier that has a number, a cell value above zero,
					// and a slot holding a container.
					if (!"".equals(TierCust.getTierNo()) && (BayCust.getCells()[i][j] > 0)) {

						cell = BayCust.getSlot(i, j);
						oslot = OasisDataManager.getOslot(cell);

						if (oslot != null) {
							cntr = oslot.getContainer();

							if (cntr != null) {
								cntr = oslot.getContainer();
								font = new Font(Display.getDefault(), "Arial", 8, SWT.NORMAL);

								iGC.setForeground(blackcolor);
								iGC.setFont(font);
								TierCnt++;

								// Cell
								iGC.setForeground(blackcolor);

								// The box is 28 × 28 px (`C_WIDTH`/`C_HEIGHT` − 3), leaving a 3 px
								// gap to the next box.
								iGC.drawRectangle(dx1, dy1, C_WIDTH - 3, C_HEIGHT - 3);

								// Weight and lashing views use black cell text; the force views
								// use blue, which can turn red below.
								if ((sViewType == 0) || (sViewType == 1)) {
									iGC.setForeground(blackcolor);
								} else {
									iGC.setForeground(bluecolor);
								}

								String Strfmt;

								// Passing the container weight means view types 0 and 1 show the
								// weight, while types 2–5 replace it with the matching force for
								// this tier and side.
								Strfmt = SetValueData(nBay, i, j, Dir, sViewType, cntr.weight);

								// 값범위 체크 처리
								if (rbtnOption_2.getSelection()) {
									// The red test uses the same numeral or percent text that is
									// drawn, so in percent mode it compares the shown percentage
									// against 100.
									if (checkLashingOver(btnPercent.getSelection(), Strfmt,
											OasisDataManager.getMyVessel().getLashingDTO().getAllowRackingForce())) {
										iGC.setForeground(redcolor);
									}
								} else if (rbtnOption_3.getSelection()) {
									if (checkLashingOver(btnPercent.getSelection(), Strfmt,
											"GL".equals(Regi) ? OasisDataManager.getMyVessel().getLashingDTO().getAllowCornerPoastLoad()
													: OasisDataManager.getMyVessel().getLashingDTO().getAllowShearingForce())) {
										iGC.setForeground(redcolor);
									}
								} else if (rbtnOption_4.getSelection()) {
									if (checkLashingOver(btnPercent.getSelection(), Strfmt,
											OasisDataManager.getMyVessel().getLashingDTO().getAllowCompressiveForce())) {
										iGC.setForeground(redcolor);
									}
								} else if (rbtnOption_5.getSelection()) {
									if (checkLashingOver(btnPercent.getSelection(), Strfmt,
											"GL".equals(Regi) ? OasisDataManager.getMyVessel().getLashingDTO().getAllowLiftingForce()
													: OasisDataManager.getMyVessel().getLashingDTO().getAllowTensionForce())) {
										iGC.setForeground(redcolor);
									}
								}

								// Text is centred in the 28 px box using its measured extent.
								Point size = iGC.textExtent(Strfmt);

								iGC.drawString(Strfmt, dx1 + ((C_WIDTH - 3 - size.x) / 2), dy1 + ((C_HEIGHT - 3 - size.y) / 2));

								font.dispose();

								font = new Font(Display.getDefault(), "Arial", 8, SWT.NORMAL);
								iGC.setForeground(blackcolor);
								iGC.setFont(font);

								font.dispose();
								iGC.setFont(SharedColors.SYSTEM_FONT_8);

								// Draw Lashing Pattern
								if (j == BayCust.getDeckTierList().size() - 1 - StartTierPos) {
									// The lashing pattern is drawn once per row, at the tier that
									// sits `StartTierPos` above the bottom. `xT − 3` and `xT − 2`
									// are the two tiers below that index, and they tell
									// `SelPatternType` whether 3 or 2 levels are available.
									int xT = BayCust.getDeckTierList().size();

									// The pattern for 3 levels needs a container in that slot.
									// Otherwise only the 2-level check below can draw.
									if (BayCust.getCells()[i][xT - 3 - StartTierPos] > 0) {
										cell = BayCust.getSlot(i, xT - 3 - StartTierPos);
										oslot = OasisDataManager.getOslot(cell);

										if (oslot != null) {
											cntr = oslot.getContainer();

											if (cntr != null) {
												iGC.setForeground(orangecolor);
												SelPatternType(iGC, nBay, i, sBayDir, dx1, dy1, 3);
											}
										}
									}

									if (BayCust.getCells()[i][xT - 2 - StartTierPos] > 0) {
										cell = BayCust.getSlot(i, xT - 2 - StartTierPos);
										oslot = OasisDataManager.getOslot(cell);

										if (oslot != null) {
											cntr = oslot.getContainer();

											if (cntr != null) {
												iGC.setForeground(orangecolor);
												SelPatternType(iGC, nBay, i, sBayDir, dx1, dy1, 2);
											}
										}
									}

								}

								font = new Font(Display.getDefault(), "Arial", 8, SWT.NORMAL);
								iGC.setForeground(blackcolor);
								iGC.setFont(font);

								font.dispose();
								iGC.setFont(SharedColors.SYSTEM_FONT_8);
							}
						}

					}
					// Moves down one cell even for empty tiers, so after the loop `dy1` sits just
					// below the last tier box.
					dy1 += C_HEIGHT;
				}

				// Bridge 0 draws a 5 px gray strip under the column. Bridge 1 and 2 draw a gray
				// bracket (left bar, top bar, right bar) around the lowest one or two cells.
				if (sBridge == 0) {
					iGC.setBackground(graycolor);
					iGC.fillRectangle(dx1, dy1, C_WIDTH - 3, 5);
					iGC.setBackground(whitecolor);
				} else if (sBridge == 1) {
					iGC.setBackground(graycolor);
					iGC.fillRectangle(dx1, dy1 - C_HEIGHT - 3, 3, C_HEIGHT + 3);
					iGC.fillRectangle(dx1 + 3, dy1 - C_HEIGHT, C_WIDTH - 6, 3);
					iGC.fillRectangle(dx1 + C_WIDTH - 5, dy1 - C_HEIGHT - 3, 3, C_HEIGHT + 3);
					iGC.setBackground(whitecolor);
				} else if (sBridge == 2) {
					iGC.setBackground(graycolor);
					iGC.fillRectangle(dx1, dy1 - (C_HEIGHT * 2) - 3, 3, (C_HEIGHT * 2) + 3);
					iGC.fillRectangle(dx1 + 3, dy1 - (C_HEIGHT * 2), C_WIDTH - 6, 3);
					iGC.fillRectangle(dx1 + C_WIDTH - 5, dy1 - (C_HEIGHT * 2) - 3, 3, (C_HEIGHT * 2) + 3);
					iGC.setBackground(whitecolor);
				}

				// The row number is printed below the column, 14 px under the end of the tier
				// boxes.
				iGC.drawString(RowCust.getRowNo(), dx1 + 7, dy1 + 14);

				// Row 열 Force Draw================
				if (sViewType == 1) {
					// In lashing view, four figures for this row and side are drawn one under
					// another below the row number, for kinds 0–3.
					font = new Font(Display.getDefault(), "Arial", 8, SWT.NORMAL);
					iGC.setFont(font);
					iGC.setForeground(bluecolor);

					// Only kind 0 is checked against the lashing limit. Kinds 1–3 are drawn in
					// whichever colour that check left set.
					String StrRowfmt = SetRowData(nBay, i, sBayDir, 0);
					if (checkLashingOver(btnPercent.getSelection(), StrRowfmt,
							OasisDataManager.getMyVessel().getLashingDTO().getAllowLashingForce())) {
						iGC.setForeground(redcolor);
					} else {
						iGC.setForeground(bluecolor);
					}

					Point size = iGC.textExtent(StrRowfmt);
					if (!"".equals(StrRowfmt)) {
						iGC.drawString(StrRowfmt, dx1 + ((C_WIDTH - 3 - size.x) / 2), dy1 + C_HEIGHT + 6);
					}

					StrRowfmt = SetRowData(nBay, i, sBayDir, 1);
					size = iGC.textExtent(StrRowfmt);
					if (!"".equals(StrRowfmt)) {
						iGC.drawString(StrRowfmt, dx1 + ((C_WIDTH - 3 - size.x) / 2), dy1 + C_HEIGHT + 20);
					}

					StrRowfmt = SetRowData(nBay, i, sBayDir, 2);
					size = iGC.textExtent(StrRowfmt);
					if (!"".equals(StrRowfmt)) {
						iGC.drawString(StrRowfmt, dx1 + ((C_WIDTH - 3 - size.x) / 2), dy1 + C_HEIGHT + 34);
					}

					StrRowfmt = SetRowData(nBay, i, sBayDir, 3);
					size = iGC.textExtent(StrRowfmt);
					if (!"".equals(StrRowfmt)) {
						iGC.drawString(StrRowfmt, dx1 + ((C_WIDTH - 3 - size.x) / 2), dy1 + C_HEIGHT + 47);
					}

					iGC.setForeground(blackcolor);
					font.dispose();
					iGC.setFont(SharedColors.SYSTEM_FONT_8);
				}
			}

			// Moves to the next column and back to the top margin for the next row.
			dx1 += C_WIDTH;
			dy1 = H_MARGIN;
		}

		iGC.dispose();
	}

	/**
	 * Decides whether a displayed value is over its limit. Empty text is never over. Percent text
	 * (the "%" is stripped) is over above 100. A plain value is over when value / limit × 100 >
	 * 100; for example, 52.0 against 50 gives 104 and returns true.
	 */
	private boolean checkLashingOver(boolean bPercent, String lashingStr, float confingValue) {
		if (NullChecker.isNullOrEmpty(lashingStr)) {
			return false;
		}

		float lashingValue = Float.parseFloat(lashingStr.replace("%", ""));
		if (bPercent) {
			if(lashingValue > 100){
				return true;
			}
			return false;
		} else {
			if ((lashingValue / confingValue * 100) > 100) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Copies the current combo and radio choices into `sBayNo`, `sBayDir` and `sViewType` (0
	 * weight, 1 lashing, 2 racking, 3 corner post/shearing, 4 compressive, 5 lifting/tension),
	 * then redraws the whole bay. `FillDeckFrame` and `SetValueData` read these fields.
	 */
	private void SelDeckFrame() {
		sBayNo = cboBay.getSelectionIndex();

		if (rbtnBayDir.getSelection()) {
			sBayDir = 0;
		} else if (rbtnBayDir_1.getSelection()) {
			sBayDir = 1;
		}

		// If no option radio is selected, `sViewType` keeps its previous value.
		if (rbtnOption.getSelection()) {
			sViewType = 0;
		} else if(rbtnOption_1.getSelection())
			sViewType = 1;
		else if(rbtnOption_2.getSelection())
			sViewType = 2;
		else if(rbtnOption_3.getSelection())
			sViewType = 3;
		else if(rbtnOption_4.getSelection())
			sViewType = 4;
		else if(rbtnOption_5.getSelection())
			sViewType = 5;

		FillDeckFrame(sBayNo, true, sBayDir);
	}

	/**
	 * Picks the 4-character pattern code for this bay, row and side, and draws one sub-pattern per
	 * non-zero character at a different height above the given cell. Characters 1 and 4 need at
	 * least 2 levels, character 3 needs 3, and character 2 is always drawn. A null code or "0000"
	 * draws nothing.
	 */
	private void SelPatternType(GC sGC, int sBay, int sRow, int Dir, int sdx, int sdy, int xTier) {
		String sPatternType;

		if (Dir == 0) {
			sPatternType = Lashing.LPatternFore[sBay][sRow];
		} else {
			sPatternType = Lashing.LPatternAfter[sBay][sRow];
		}

		// Any other code must be at least four characters long, or the `substring` calls below
		// throw.
		if ((sPatternType != null) && !"0000".equals(sPatternType)) {
			String sSubPattern;

			// Each offset is relative to the top-left of the cell at `(sdx, sdy)`; the lines are
			// inset 3 px from the left and end 6 px short of the column's right edge.
			if (!"0".equals(sPatternType.substring(0, 1))) {
				if (xTier >= 2) {
					sSubPattern = sPatternType.substring(0, 1);
					PaintPattern(sGC, sSubPattern, sdx + 3, sdy - 6, sdx + C_WIDTH - 6, sdy + C_HEIGHT);
				}
			}

			if (!"0".equals(sPatternType.substring(1, 2))) {
				sSubPattern = sPatternType.substring(1, 2);
				PaintPattern(sGC, sSubPattern, sdx + 3, sdy + 6, sdx + C_WIDTH - 6, sdy + C_HEIGHT);
			}

			// The third character is drawn highest, one cell plus 6 px above, and needs 3 levels.
			if (!"0".equals(sPatternType.substring(2, 3))) {
				if (xTier >= 3) {
					sSubPattern = sPatternType.substring(2, 3);
					PaintPattern(sGC, sSubPattern, sdx + 3, sdy - (C_HEIGHT + 6), sdx + C_WIDTH - 6, sdy + C_HEIGHT);
				}
			}

			if (!"0".equals(sPatternType.substring(3, 4))) {
				if (xTier >= 2) {
					sSubPattern = sPatternType.substring(3, 4);
					PaintPattern(sGC, sSubPattern, sdx + 3, sdy - (C_HEIGHT - 6), sdx + C_WIDTH - 6, sdy + C_HEIGHT);
				}
			}

		}
	}

	/**
	 * Draws one lashing code inside the box `(sX1, sY1)`–`(sX2, sY2)`, where y grows downward.
	 * Code 1 is both diagonals, 2 left edge plus rising diagonal, 3 falling diagonal plus right
	 * edge, 4 left edge, 5 right edge, 6 rising diagonal, 7 falling diagonal, and 8 both edges.
	 * Any other code draws nothing.
	 */
	private void PaintPattern(GC xGC, String xSPattern, int sX1, int sY1, int sX2, int sY2) {
		if ("1".equals(xSPattern)) {
			xGC.drawLine(sX1, sY1, sX2, sY2);
			xGC.drawLine(sX1, sY2, sX2, sY1);
		} else if ("2".equals(xSPattern)) {
			xGC.drawLine(sX1, sY1, sX1, sY2);
			xGC.drawLine(sX1, sY2, sX2, sY1);
		} else if ("3".equals(xSPattern)) {
			xGC.drawLine(sX1, sY1, sX2, sY2);
			xGC.drawLine(sX2, sY1, sX2, sY2);
		} else if ("4".equals(xSPattern)) {
			xGC.drawLine(sX1, sY1, sX1, sY2);
		} else if ("5".equals(xSPattern)) {
			xGC.drawLine(sX2, sY1, sX2, sY2);
		} else if ("6".equals(xSPattern)) {
			xGC.drawLine(sX1, sY2, sX2, sY1);
		} else if ("7".equals(xSPattern)) {
			xGC.drawLine(sX1, sY1, sX2, sY2);
		} else if ("8".equals(xSPattern)) {
			xGC.drawLine(sX1, sY1, sX1, sY2);
			xGC.drawLine(sX2, sY1, sX2, sY2);
		}

	}

	/**
	 * Handles a new bay in the combo: moves the slider to match, keeps the side and option radios
	 * as they are, and repaints.
	 */
	private void ChangeBayConfig() {
		sBayNo = cboBay.getSelectionIndex();
		// The slider is 1-based, so combo index 0 maps to slider value 1.
		Lslider.setSelection(sBayNo + 1);

		// `SelDeckFrame` recomputes `sViewType` from the radios, so this reset lasts only until
		// the repaint below.
		sViewType = 0;

		if (rbtnBayDir.getSelection()) {
			rbtnBayDir.setSelection(true);
			rbtnBayDir_1.setSelection(false);
		} else {
			rbtnBayDir.setSelection(false);
			rbtnBayDir_1.setSelection(true);
		}

		if (rbtnOption.getSelection())
			rbtnOption.setSelection(true);
		else
			rbtnOption.setSelection(false);

		if (rbtnOption_1.getSelection())
			rbtnOption_1.setSelection(true);
		else
			rbtnOption_1.setSelection(false);

		if (rbtnOption_2.getSelection())
			rbtnOption_2.setSelection(true);
		else
			rbtnOption_2.setSelection(false);

		if (rbtnOption_3.getSelection())
			rbtnOption_3.setSelection(true);
		else
			rbtnOption_3.setSelection(false);

		if (rbtnOption_4.getSelection())
			rbtnOption_4.setSelection(true);
		else
			rbtnOption_4.setSelection(false);

		if (rbtnOption_5.getSelection())
			rbtnOption_5.setSelection(true);
		else
			rbtnOption_5.setSelection(false);

		// Initial bridge from row 0 front. `FillDeckFrame` reloads it per row for the chosen side.
		sBridge = Lashing.LBridgeFore[sBayNo][0];

		SelDeckFrame();
	}

	/**
	 * Slider counterpart of `ChangeBayConfig`: converts the slider value into a combo index,
	 * selects it, and repaints with the current radio state.
	 */
	private void LChangeBayConfig() {
		// Slider values run from 1 to bay count, giving indices 0 to bay count − 1.
		sBayNo = Lslider.getSelection() - 1;
		cboBay.select(sBayNo);

		sViewType = 0;

		if (rbtnBayDir.getSelection()) {
			rbtnBayDir.setSelection(true);
			rbtnBayDir_1.setSelection(false);
		} else {
			rbtnBayDir.setSelection(false);
			rbtnBayDir_1.setSelection(true);
		}

		if (rbtnOption.getSelection())
			rbtnOption.setSelection(true);
		else
			rbtnOption.setSelection(false);

		if (rbtnOption_1.getSelection())
			rbtnOption_1.setSelection(true);
		else
			rbtnOption_1.setSelection(false);

		if (rbtnOption_2.getSelection())
			rbtnOption_2.setSelection(true);
		else
			rbtnOption_2.setSelection(false);

		if (rbtnOption_3.getSelection())
			rbtnOption_3.setSelection(true);
		else
			rbtnOption_3.setSelection(false);

		if (rbtnOption_4.getSelection())
			rbtnOption_4.setSelection(true);
		else
			rbtnOption_4.setSelection(false);

		if (rbtnOption_5.getSelection())
			rbtnOption_5.setSelection(true);
		else
			rbtnOption_5.setSelection(false);

		sBridge = Lashing.LBridgeFore[sBayNo][0];

		SelDeckFrame();
	}

	/**
	 * Produces the cell text for one slot. Types 2–5 replace `sValue` with the force for this bay,
	 * row, tier and side, optionally as a truncated percentage of its limit. Types 0 and 1 keep
	 * the passed weight. Tiers are reversed as in `findOverForce`: with 6 deck tiers, tier 0 reads
	 * index 5.
	 */
	private String SetValueData(int nBay, int nRow, int nTier, int nMode, int nType, double sValue) {
		String sResult = "";

		// A NaN input gives empty text and no box label.
		if (!"NaN".equals(String.valueOf(sValue))) {
			DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
			DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();

			Bay BayCust = (Bay) OasisDataManager.getMyVessel().getBayList().get(nBay);
			// This bay is taken from the `OasisDataManager` vessel, while the caller iterates
			// `myVessel`'s bays; both must list the same bays in the same order.
			int TierIndex = BayCust.getDeckTierList().size() - 1 - nTier;

			fmt = new DecimalFormat("#0.0");
			fmt1 = new DecimalFormat("#0");

			// Percent is truncated before formatting. For example, racking 37.4 against a limit of
			// 50 gives 74.8, kept as 74, and shown as "74%".
			if (nType == 2) {
				sValue = Lashing.RackForce[nBay][nRow][TierIndex][nMode];

				if (btnPercent.getSelection()) {
					sValue = (int) (sValue / Ls.getAllowRackingForce() * 100);
				}
			} else if (nType == 3) {
				if("GL".equals(Regi))
				{
					sValue = Lashing.CornerPostForce[nBay][nRow][TierIndex][nMode];

					if (btnPercent.getSelection()) {
						sValue = (int) (sValue / Ls.getAllowCornerPoastLoad() * 100);
					}
				}
				else
				{
					sValue = Lashing.ShearForce[nBay][nRow][TierIndex][nMode];

					if (btnPercent.getSelection()) {
						sValue = (int) (sValue / Ls.getAllowShearingForce() * 100);
					}
				}
			} else if (nType == 4) {
				sValue = Lashing.CompForce[nBay][nRow][TierIndex][nMode];

				if (btnPercent.getSelection()) {
					sValue = (int) (sValue / Ls.getAllowCompressiveForce() * 100);
				}
			} else if (nType == 5) {
				if("GL".equals(Regi))
				{
					sValue = Lashing.LiftingForce[nBay][nRow][TierIndex][nMode];

					if (btnPercent.getSelection()) {
						sValue = (int) (sValue / Ls.getAllowLiftingForce() * 100);
					}
				}
				else
				{
					sValue = Lashing.TensionForce[nBay][nRow][TierIndex][nMode];

					if (btnPercent.getSelection()) {
						sValue = (int) (sValue / Ls.getAllowTensionForce() * 100);
					}
				}
			}

			// Values that are NaN, printed in exponent form (such as 1.0E-5, where "E" appears
			// after index 0), or exactly zero all give empty text, so empty or negligible slots
			// show no number.
			if (!"NaN".equals(String.valueOf(sValue))) {
				if (String.valueOf(sValue).indexOf("E", 0) <= 0) {
					if (sValue != 0) {
						sResult = fmt.format(sValue);
						// Weight view (type 0) always shows one decimal; in percent mode every
						// other type is shown as a whole number followed by "%".
						if (btnPercent.getSelection() && (nType != 0))
							sResult = fmt1.format(sValue) + "%";
					}
				} else
					sResult = "";
			} else
				sResult = "";
		} else
			sResult = "";

		return sResult;
	}

	/**
	 * Returns the text for one row-level lashing force of kind `nKind` (0–3) on the given side. It
	 * is empty unless some deck tier of the row holds a container and the value is a finite,
	 * non-zero number without exponent notation.
	 */
	private String SetRowData(int nBay, int nRow, int nMode, int nKind) {
		double sValue = 0;
		String sResult = "";
		boolean xYN = false;

		DecimalFormat fmt = (DecimalFormat) NumberFormat.getInstance();
		DecimalFormat fmt1 = (DecimalFormat) NumberFormat.getInstance();
		fmt = new DecimalFormat("#0.0");
		fmt1 = new DecimalFormat("#0");

		Bay BayCust = (Bay) myVessel.getBayList().get(nBay);
		VContainer cntr;
		Cell cell;
		OasisSlot oslot;

		// Stops at the first loaded tier; one container is enough for the row to show its forces.
		for (int j = 0; j < BayCust.getDeckTierList().size(); j++) {
			cell = BayCust.getSlot(nRow, j);
			oslot = OasisDataManager.getOslot(cell);

			if (oslot != null) {
				cntr = oslot.getContainer();

				if (cntr != null) {
					xYN = true;
					break;
				}
			}
		}

		// Here the third array index is the kind, 0–3, as drawn in four lines under the row.
		if (xYN) {
			if (nMode == 0)
				sValue = Lashing.ForeLashingForce[nBay][nRow][nKind];
			else
				sValue = Lashing.AftLashingForce[nBay][nRow][nKind];
		}

		if (!"NaN".equals(String.valueOf(sValue))) {
			if (String.valueOf(sValue).indexOf("E", 0) <= 0) {
				if (sValue != 0) {
					sResult = fmt.format(sValue);
					// Percent mode shows the truncated share of the lashing limit. For example,
					// 120.0 against 100 shows "120%".
					if (btnPercent.getSelection()) {
						sResult = fmt1.format((int) (sValue / Ls.getAllowLashingForce() * 100)) + "%";
					}
				}
			} else
				sResult = "";
		} else
			sResult = "";

		return sResult;
	}

	@Override
	public void setFocus() {
		composite.setFocus();
	}

	/**
	 * Unregisters the listener added in `initialData`, so results computed after closing no longer
	 * reach this view.
	 */
	@Override
	public void dispose() {
		Stability.removeStabilityListener(this);
	}

	/**
	 * Runs on each new stability result: repaints the current bay, replaces every `OverLs` slot
	 * with a fresh one, recomputes the over-limit entries and refills the table.
	 */
	@Override
	public void changeStabilityResult() {
		SelDeckFrame();

		// Fresh objects make sure no stale forces from the previous result remain in slots beyond
		// the new list.
		int i = 0;
		while (i < OL.length) {
			OL[i] = new OverLs();
			i++;
		}

		findOverForce();
		viewValueItem();
	}

	@Override
	public void changeTankResult() {

	}

	/**
	 * Must run after `createActions`, because `excelAction` is created there.
	 */
	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(excelAction);
	}

	/**
	 * Saves the over-limit table as CSV in a file the user chooses. Any failure, including I/O
	 * errors or a position shorter than 4 characters, is reported in an error dialog and logged.
	 */
	private void exportExcel() {
		try {
			Table table = tvOverLashing.getTable();

			String[] fields = null;

			int total = table.getItemCount();
			TableColumn[] columns = table.getColumns();
			TableItem[] items = table.getItems();

			// With an empty table no dialog opens and nothing is written.
			if (total > 0) {
				FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
				dialog.setFilterPath(ExcelPath.trim().length() == 0 ? System.getProperty("user.home") : ExcelPath);
				dialog.setText("Excel File (*.cvs)");
				final String[] FILTER_NAME = { "Comma Separated Values Files (*.csv)" };
				final String[] EXTENSION = { "*.csv" };
				dialog.setFilterNames(FILTER_NAME);
				dialog.setFilterExtensions(EXTENSION);

				dialog.setOverwrite(true);
				if (dialog.open() != null) {
					// Remembers the folder so the next export opens there; before the first export
					// the user's home folder is used.
					ExcelPath = dialog.getFilterPath();

					String fullPath = ExcelPath + File.separator + dialog.getFileName();

					CSVWriter csvWriter = new CSVWriter(new FileWriter(fullPath));

					// HEAD
					fields = new String[columns.length];
					// Header and rows skip the blank column 0, shifting each column one place
					// left. The array has one slot per table column, so its last slot stays null.
					for (int x = 1; x < columns.length; x++) {
						fields[x - 1] = columns[x].getText();
					}
					csvWriter.writeNext(fields);
					// Value
					for (int x = 0; x < total; x++) {

						// Copies table columns 1 to `fields.length` − 1 into the shifted positions
						// for each item.
						for (int y = 1; y < fields.length; y++) {
							if (y == 1) {
								// The position is split into 2 + 2 + remaining characters with
								// spaces; for example, "120382" becomes "12 03 82".
								fields[y - 1] = items[x].getText(y).substring(0, 2) + " "
										+ items[x].getText(y).substring(2, 4) + " "
										+ items[x].getText(y).substring(4, items[x].getText(y).length());
							} else {
								fields[y - 1] = items[x].getText(y);
							}
						}

						csvWriter.writeNext(fields);
					}
					// The writer is closed only on this path; the success message follows the
					// close.
					csvWriter.close();
					MessageDialog.openInformation(window.getShell(), "Excel(CSV) - Exporting succeed!", fullPath
							+ " - Lashing Status information exporting succeeded!");
				}
			}
		} catch (Exception e) {
			// Shows the exception's message to the user and writes the exception to the log.
			MessageDialog.openError(window.getShell(), "Excel(CSV) - Exporting Faile!", e.getLocalizedMessage());
			log.error(e);
		}
	}
}
