/*
 * Shows deck lashing results for one bay at a time and lists every deck slot whose computed force
 * is over the vessel's allowed limit. SelDeckFrame reads the bay combo, the Front/Door radios and
 * the six view-option radios into sBayNo, sBayDir and sViewType, then hands them to FillDeckFrame
 * to paint the canvas. The combo, the slider and the over-limit table all steer the same combo
 * index. findOverForce scans the static force arrays on Lashing into the OL buffer, viewValueItem
 * shows that buffer as table rows in numeral or percent form, and exportExcel writes those rows to
 * a CSV file. When stability results change, changeStabilityResult redraws the bay and rebuilds
 * the buffer and the table.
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
 * Registers itself with Stability during createActions and unregisters in dispose, so
 * changeStabilityResult is called back between those two points.
 */
public class ViewDeckLashing extends AbstractParentView implements IStabilityListener {
	
	private static Logger log = Logger.getLogger(ViewDeckLashing.class);
	
	/**
	 * Toolbar push action that exports the over-limit table. It is created in createActions and
	 * added by initializeToolBar, so it must exist before the toolbar is set up.
	 */
	private Action  excelAction;
	
	private Composite composite;
	/**
	 * The six View Option1 radios are, in creation order, Weight, Lashing, Racking, Corner Post
	 * Load or Shearing, Compressive, and Lifting or Tension. SelDeckFrame maps the first selected
	 * one to sViewType 0 to 5.
	 */
	private Button rbtnOption_5;
	private Button rbtnOption_4;
	private Button rbtnOption_3;
	private Button rbtnOption_2;
	private Button rbtnOption_1;
	private Button rbtnOption;
	
	/**
	 * View Option2 radios. With btnPercent selected, every value in the cells, the row labels and
	 * the table is shown as a truncated percentage of its allowed limit.
	 */
	private Button btnNumeral;
	private Button btnPercent;
	
	private Vessel myVessel;
	/**
	 * Front side (sBayDir 0) and Door side (sBayDir 1) radios. The direction picks index 0 or 1 of
	 * the force arrays and the fore or after pattern and bridge tables.
	 */
	private Button rbtnBayDir_1;
	private Button rbtnBayDir;
	/**
	 * Holds one entry per bay in bay-list order, so its selection index is the bay index used by
	 * every array lookup. The slider and the table selection both write into it.
	 */
	private Combo cboBay;
	private Canvas lscanvas;
	/**
	 * Slider positions 1 to the bay count map to bay index position - 1.
	 */
	private Slider Lslider;
	/**
	 * Drawing state. SelDeckFrame recomputes sBayNo, sBayDir and sViewType from the widgets before
	 * each draw, and FillDeckFrame overwrites sBridge for every row it draws.
	 */
	private int sBayNo;
	private int sBayDir;
	private int sBridge;
	private int sViewType;
	
	public static final String HEAD = "Lashing Status";
	public static final String ID = "com.evratia.client.plan.stability.view.ViewDeckLashing";
	
	/**
	 * Cells are laid out on a 31-pixel pitch with an 8-pixel margin. Each box is drawn 3 pixels
	 * smaller (28 x 28), which leaves a gap between neighbours.
	 */
	final int C_WIDTH = 31; //Cell Width
	final int C_HEIGHT = 31; //Cell Height
	final int W_MARGIN = 8; // X Margin
	final int H_MARGIN = 8; // Y Margin
	final int INBOX_WIDTH = 31;
	final int INBOX_HEIGHT = 27;
	
	private final Color blackcolor = SharedColors.COLOR_BLACK;
	private final Color whitecolor = SharedColors.COLOR_WHITE; 
	private final Color graycolor = SharedColors.COLOR_192_192_192;
	/**
	 * Orange is used for the lashing pattern lines, red for values over their limit, and blue for
	 * force values within it.
	 */
	private final Color orangecolor = ResourceManager.getColor(255, 127, 1);
	private final Color bluecolor = SharedColors.COLOR_BLUE;	
	private final Color redcolor = SharedColors.COLOR_RED;	
	
	/**
	 * Alternating cell backgrounds for table columns 1 to 7.
	 */
	private final Color COLOR_255_240_230 = ResourceManager.getColor(255, 240, 230); 	
	private final Color COLOR_255_255_204 = ResourceManager.getColor(255, 255, 204); 	
	private final Color COLOR_235_255_204 = ResourceManager.getColor(235, 255, 204); 	
	
	private static Stability myStability;
	
	/**
	 * Column 0 of this table is left blank; columns 1 to 7 are Position, Front/Door and the five
	 * force kinds.
	 */
	private TableViewer tvOverLashing;
	
	//Excel Parameter
	private IWorkbenchWindow window;
	/**
	 * Last folder chosen in the export dialog. While it is empty, the dialog opens in the user's
	 * home folder.
	 */
	private String ExcelPath = "";
	/**
	 * Fixed buffer of over-limit records. Entries are filled from index 0, and the first entry
	 * with an empty ptn marks the end, so viewValueItem and initialValue both stop there. Every
	 * entry must be allocated (createActions, changeStabilityResult) before findOverForce touches
	 * it.
	 */
	OverLs[] OL = new OverLs[3000];
	/**
	 * Lashing settings read once at construction. Its allowed-force getters are the limits that
	 * the over-limit checks and the percent values divide by.
	 */
	Lashing Ls = OasisDataManager.getMyVessel().getLashingDTO();
	/**
	 * Classification code read once at construction. "GL" selects corner-post and lifting forces
	 * and labels; any other value selects shearing and tension.
	 */
	private String Regi = OasisDataManager.getMyVessel().getLashingDTO().getClassification();
	
	/**
	 * Keeps the active workbench window so exportExcel has a shell for its dialogs.
	 */
	public ViewDeckLashing() {
		window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	/**
	 * Builds a two-column grid: the deck canvas with the control panel beside it, then the bay
	 * slider, a header label, and the over-limit table across both columns. createActions runs
	 * only after every widget exists, because it draws the first bay and fills the table, and both
	 * steps read the radios and the table.
	 */
	public void createPartControl(final Composite parent) {
		
		parent.setLayout(new FillLayout());
		
		// The scrolled composite shows childComp, which is packed to its preferred size once all
		// controls are added, so a large bay scrolls instead of shrinking.
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL |SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(whitecolor);
		
		final Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setBackground(whitecolor);
		
		// Vessel and stability data come from StabilityManager and must be available here, because
		// the canvas size hints right below are computed from the vessel.
		this.myVessel = StabilityManager.getStabilityVessel();
		this.myStability = StabilityManager.getStabilityData();
		childComp.setLayout(new GridLayout(2, false));
		
		Canvas canvas = new Canvas(childComp, SWT.BORDER);
		GridData gd_canvas = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		// The width and height hints come from the deck row count and the hold tier count, so the
		// canvas is sized for the largest bay.
		gd_canvas.widthHint = this.getDeckWidth();
		gd_canvas.heightHint = this.getDeckHeight();
		canvas.setLayoutData(gd_canvas);
		canvas.setFont(SharedColors.SYSTEM_FONT_8);
		this.lscanvas=canvas;
		// Every paint request redraws the current selection through SelDeckFrame, which opens its
		// own GC on the canvas instead of using the event's GC.
		canvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				SelDeckFrame();
			}
		});
		canvas.setBackground(whitecolor);//Deck Background
		
		composite = new Composite(childComp, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		composite.setLayout(new GridLayout(1, false));
		
		Group grpBay = new Group(composite, SWT.NONE);
		grpBay.setText("Bay No");
		grpBay.setFont(SharedColors.SYSTEM_FONT_9_B);
		grpBay.setLayout(new GridLayout(1, false));
		grpBay.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Entries are added later by initialForm. Choosing one goes through ChangeBayConfig, so
		// the slider follows the combo.
		cboBay = new Combo(grpBay, SWT.NONE);
		cboBay.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ChangeBayConfig();
			}
		});
		
		cboBay.select(0);
		cboBay.setFont(SharedColors.SYSTEM_FONT_9_B);
		cboBay.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		rbtnBayDir = new Button(grpBay, SWT.RADIO);
		rbtnBayDir.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Front side chosen: reads the bay from the combo and takes the row 0 bridge value
				// from the fore table before redrawing. FillDeckFrame replaces sBridge per row
				// during the draw.
				sBayNo = cboBay.getSelectionIndex();
				sBayDir = 0;
				sBridge = Lashing.LBridgeFore[sBayNo][0];
				if(rbtnOption.getSelection()){
					rbtnOption.setSelection(true);
				}else{
					rbtnOption.setSelection(false);
				}
				if(rbtnOption_1.getSelection()){
					rbtnOption_1.setSelection(true);
				}else{
					rbtnOption_1.setSelection(false);
				}
				if(rbtnOption_2.getSelection()){
					rbtnOption_2.setSelection(true);
				}else{
					rbtnOption_2.setSelection(false);
				}
				if(rbtnOption_3.getSelection()){
					rbtnOption_3.setSelection(true);
				}else{
					rbtnOption_3.setSelection(false);
				}
				if(rbtnOption_4.getSelection()){
					rbtnOption_4.setSelection(true);
				}else{
					rbtnOption_4.setSelection(false);
				}
				if(rbtnOption_5.getSelection()){
					rbtnOption_5.setSelection(true);
				}else{
					rbtnOption_5.setSelection(false);
				}
				SelDeckFrame();
			}
		});
		
		rbtnBayDir.setSelection(true);
		rbtnBayDir.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnBayDir.setText("Front side");
		rbtnBayDir_1 = new Button(grpBay, SWT.RADIO);
		rbtnBayDir_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Door side counterpart of the Front handler, using the after bridge table and
				// sBayDir 1.
				sBayNo = cboBay.getSelectionIndex();
				sBayDir = 1;
				sBridge = Lashing.LBridgeAfter[sBayNo][0];
				if(rbtnOption.getSelection()){
					rbtnOption.setSelection(true);
				}else{
					rbtnOption.setSelection(false);
				}
				if(rbtnOption_1.getSelection()){
					rbtnOption_1.setSelection(true);
				}else{
					rbtnOption_1.setSelection(false);
				}
				if(rbtnOption_2.getSelection()){
					rbtnOption_2.setSelection(true);
				}else{
					rbtnOption_2.setSelection(false);
				}
				if(rbtnOption_3.getSelection()){
					rbtnOption_3.setSelection(true);
				}else{
					rbtnOption_3.setSelection(false);
				}
				if(rbtnOption_4.getSelection()){
					rbtnOption_4.setSelection(true);
				}else{
					rbtnOption_4.setSelection(false);
				}
				if(rbtnOption_5.getSelection()){
					rbtnOption_5.setSelection(true);
				}else{
					rbtnOption_5.setSelection(false);
				}
				SelDeckFrame();
			}
		});
		rbtnBayDir_1.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnBayDir_1.setText("Door side");
		
		Group grpOption = new Group(composite, SWT.NONE);
		grpOption.setText("View Option1");
		grpOption.setFont(SharedColors.SYSTEM_FONT_9_B);
		grpOption.setLayout(new GridLayout(1, false));
		
		// Each option radio only triggers a redraw; SelDeckFrame works out which option is
		// selected.
		rbtnOption = new Button(grpOption, SWT.RADIO);
		rbtnOption.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				SelDeckFrame();
			}
		});
		rbtnOption.setSelection(true);
		rbtnOption.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnOption.setText("Weight");
		
		rbtnOption_1 = new Button(grpOption, SWT.RADIO);
		rbtnOption_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
			}
		});
		rbtnOption_1.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnOption_1.setText("Lashing");
		
		rbtnOption_2 = new Button(grpOption, SWT.RADIO);
		rbtnOption_2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
			}
		});
		rbtnOption_2.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnOption_2.setText("Racking");
		
		rbtnOption_3 = new Button(grpOption, SWT.RADIO);
		rbtnOption_3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
			}
		});
		rbtnOption_3.setFont(SharedColors.SYSTEM_FONT_9);
		// The labels of options 3 and 5 depend on the classification, matching the force arrays
		// that SetValueData reads for sViewType 3 and 5.
		if("GL".equals(Regi)){//GL
			rbtnOption_3.setText("Corner Post Load");
		}else{//LR
			rbtnOption_3.setText("Shearing");
		}
		
		rbtnOption_4 = new Button(grpOption, SWT.RADIO);
		rbtnOption_4.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
			}
		});
		rbtnOption_4.setFont(SharedColors.SYSTEM_FONT_9);
		rbtnOption_4.setText("Compressive");
		
		rbtnOption_5 = new Button(grpOption, SWT.RADIO);
		rbtnOption_5.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
			}
		});
		rbtnOption_5.setFont(SharedColors.SYSTEM_FONT_9);
		if("GL".equals(Regi)){//GL
			rbtnOption_5.setText("Lifting");
		}else{//LR
			rbtnOption_5.setText("Tension");
		}
		
		Group grpViewOption = new Group(composite, SWT.NONE);
		grpViewOption.setLayout(new GridLayout(1, false));
		grpViewOption.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpViewOption.setFont(SharedColors.SYSTEM_FONT_9_B);
		grpViewOption.setText("View Option2");
		
		btnNumeral = new Button(grpViewOption, SWT.RADIO);
		// Switching between numeral and percent redraws the canvas and rebuilds the table text
		// from the same OL buffer; no forces are recomputed.
		btnNumeral.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
				viewValueItem();
			}
		});
		btnNumeral.setSelection(true);
		btnNumeral.setText("Numeral");
		
		btnPercent = new Button(grpViewOption, SWT.RADIO);
		btnPercent.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SelDeckFrame();
				viewValueItem();
			}
		});
		btnPercent.setText("Percent");
		
		// Example: with 20 bays the range is 1 to 21 and the thumb is 1 wide, so positions 1 to 20
		// can be reached, one per bay.
		Lslider = new Slider(childComp, SWT.HORIZONTAL);
		GridData gd_slider = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_slider.widthHint = getDeckWidth();
		Lslider.setLayoutData(gd_slider);
		Lslider.setPageIncrement(1);
		Lslider.setMinimum(1);
		Lslider.setMaximum(myVessel.getBayList().size()+1);
		Lslider.setSelection(1);
		Lslider.setThumb(1);
		Lslider.setIncrement(1);
		
		// This empty label fills the second grid column so the next control starts on a new row.
		new Label(childComp, SWT.NONE);
		
		/** Over Lashing Table */
		CLabel lblCheckForOver = new CLabel(childComp, SWT.BORDER | SWT.CENTER);
		// Header for the over-limit table, placed in the first column with an empty label after
		// it.
		lblCheckForOver.setForeground(whitecolor);
		lblCheckForOver.setFont(SharedColors.SYSTEM_FONT_9);
		lblCheckForOver.setBackground(ResourceManager.getColor(128, 128, 128));
		lblCheckForOver.setText("Check items for an excess of allowable lashing forces");
		new Label(childComp, SWT.NONE);
		
		tvOverLashing = new TableViewer(childComp, SWT.BORDER | SWT.FULL_SELECTION);
		Table table = tvOverLashing.getTable();
		// Selecting a table row jumps to its bay: the first two characters of the Position text
		// are taken as the bay number, looked up on the vessel, and selected in the combo.
		// Combo.select does not fire selection events, so the slider is not moved. The redraw then
		// repaints through SelDeckFrame, which reads the new combo index.
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String bayNo = tvOverLashing.getTable().getItem(tvOverLashing.getTable().getSelectionIndex()).getText(1);
				cboBay.select(myVessel.getBay(bayNo.substring(0, 2)).getBayIdx());
				lscanvas.redraw();
				composite.setFocus();
			}
		});
		GridData gd_table = new GridData(GridData.FILL_BOTH);
		gd_table.horizontalSpan = 2;
		table.setLayoutData(gd_table);
		table.getHorizontalBar().setVisible(false);
		table.getHorizontalBar().setEnabled(false);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);
		// Column 0 is a blank spacer that exportExcel drops. The following columns match the OL
		// fields ptn, FnA, Lsforce, Lackforce, Cornerpost, Compforce and LiftTens.
		TableColumn newColumnTableColumn = new TableColumn(table, SWT.CENTER);
		newColumnTableColumn.setAlignment(SWT.CENTER);
		TableColumn STBDPort = new TableColumn(table, SWT.CENTER);
		STBDPort.setWidth(80);
		STBDPort.setText("Position");
		TableColumn STBDGeneral = new TableColumn(table, SWT.CENTER);
		STBDGeneral.setWidth(80);
		STBDGeneral.setText("Front/Door");
		TableColumn TableColumn1 = new TableColumn(table, SWT.CENTER);
		TableColumn1.setWidth(80);
		TableColumn1.setText("Lashing");
		TableColumn LStatePort = new TableColumn(table, SWT.RIGHT);
		LStatePort.setAlignment(SWT.CENTER);
		LStatePort.setWidth(80);
		LStatePort.setText("Racking");
		TableColumn LStateSting = new TableColumn(table, SWT.RIGHT);
		LStateSting.setAlignment(SWT.CENTER);
		LStateSting.setWidth(120);
		if("GL".equals(Regi)){//GL
			LStateSting.setText("Corner Post Load");
		}else{//LR
			LStateSting.setText("Shearing");
		}
		TableColumn LStateGeneral = new TableColumn(table, SWT.RIGHT);
		LStateGeneral.setAlignment(SWT.CENTER);
		LStateGeneral.setWidth(100);
		LStateGeneral.setText("Compressive");
		TableColumn highForce = new TableColumn(table, SWT.RIGHT);
		highForce.setAlignment(SWT.CENTER);
		highForce.setWidth(80);
		if("GL".equals(Regi)){//GL
			highForce.setText("Lifting");
		}else{//LR
			highForce.setText("Tension");
		}
		// Moving the slider goes through LChangeBayConfig, which selects the same bay in the
		// combo.
		Lslider.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				LChangeBayConfig();
			}
		});
		
		// createActions must run before initializeToolBar, because the toolbar adds excelAction,
		// which is created there.
		createActions();
		initializeToolBar();
		setSelectionListner(parent);
		
		childComp.pack();
		
		parentComp.setContent(childComp);
	}
	
	/** Over Lashing Property */
	private void findOverForce() {
		// Value 초기화
		initialValue();
		
		// Walks every bay, deck row and deck tier and, for each existing slot holding a container,
		// writes up to two records: one for the front side and one for the door side. A record is
		// written for a side only when at least one force on that side exceeds its allowed limit.
		// Forces are stored as raw String.valueOf text and formatted later by viewValueItem.
		DecimalFormat instance = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat df = new DecimalFormat("##0.0");
		// icnt is the next free OL index. It advances only after a record has received a position.
		int icnt = 0;
		for (int i = 0; i < myVessel.getBayList().size(); i++) {
			// Bay Instance Loading
			Bay BayCust = myVessel.getBayList().get(i);
			
			for (int j = 0; j < BayCust.getDeckRowList().size(); j++) {
				
				// k runs from the last deck tier down to 0, and the force arrays are indexed by
				// size - 1 - k, so the first tier visited uses force index 0. Example: with 5 deck
				// tiers, k = 4 reads index 0 and k = 0 reads index 4.
				for (int k = BayCust.getDeckTierList().size() - 1; k >= 0; k--) {
					// A cell value above zero marks a slot that exists in this bay layout; only
					// those slots are looked up.
					if (BayCust.getCells()[j][k] > 0) {
						Cell cell = BayCust.getSlot(j, k);
						OasisSlot oslot = OasisDataManager.getOslot(cell);
						VContainer cntr = null;
							
						if (oslot != null) {
							
							cntr = oslot.getContainer();
							
							if (cntr != null) {
								// Front pass. Each failed limit test writes the position and the
								// side and fills only its own force field, so one record can carry
								// several exceeded forces. Lashing force has no side index and
								// comes from the fore array; the other forces use index 0.
								if(Ls.getAllowLashingForce()<Lashing.ForeLashingForce[i][j][BayCust.getDeckTierList().size() - 1 - k]){
									// Position is the container's bay, row and tier text joined
									// with no separator. The table selection and the CSV export
									// split it as two characters of bay, two of row, then the
									// rest.
									OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
									OL[icnt].FnA = "Front";
									OL[icnt].Lsforce = String.valueOf(Lashing.ForeLashingForce[i][j][BayCust.getDeckTierList().size() - 1 - k]);
								}
								if(Ls.getAllowRackingForce()<Lashing.RackForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]){
									OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
									OL[icnt].FnA = "Front";
									OL[icnt].Lackforce = String.valueOf(Lashing.RackForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]);
								}
								// Under GL the corner-post and lifting forces are stored; other
								// classifications store shearing and tension in the same
								// Cornerpost and LiftTens fields, so the table columns stay the
								// same.
								if("GL".equals(Regi)){//GL
									if(Ls.getAllowCornerPoastLoad()<Lashing.CornerPostForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]){
										OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
										OL[icnt].FnA = "Front";
										OL[icnt].Cornerpost = String.valueOf(Lashing.CornerPostForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]);
									}
									if(Ls.getAllowLiftingForce()<Lashing.LiftingForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]){
										OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
										OL[icnt].FnA = "Front";
										OL[icnt].LiftTens = String.valueOf(Lashing.LiftingForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]);
									}
								}else{//LR
									if(Ls.getAllowShearingForce()<Lashing.ShearForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]){
										OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
										OL[icnt].FnA = "Front";
										OL[icnt].Cornerpost = String.valueOf(Lashing.ShearForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]);
									}
									if(Ls.getAllowTensionForce()<Lashing.TensionForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]){
										OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
										OL[icnt].FnA = "Front";
										OL[icnt].LiftTens = String.valueOf(Lashing.TensionForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]);
									}
								}
								if(Ls.getAllowCompressiveForce()<Lashing.CompForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]){
									OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
									OL[icnt].FnA = "Front";
									OL[icnt].Compforce = String.valueOf(Lashing.CompForce[i][j][BayCust.getDeckTierList().size() - 1 - k][0]);
								}
							}
						}
						// The record is kept only if some test filled ptn; otherwise the same
						// entry is reused by the door pass or by the next slot. Example: a slot
						// over the racking limit on both sides produces two records, Front and
						// then Door.
						if (!OL[icnt].ptn.isEmpty()) icnt = icnt + 1;
							
						// Door pass: the same tests, using the aft lashing array and index 1 of
						// the other arrays.
						if (oslot != null) {
							if (cntr != null) {
								if(Ls.getAllowLashingForce()<Lashing.AftLashingForce[i][j][BayCust.getDeckTierList().size() - 1 - k]){
									OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
									OL[icnt].FnA = "Door";
									OL[icnt].Lsforce = String.valueOf(Lashing.AftLashingForce[i][j][BayCust.getDeckTierList().size() - 1 - k]);
								}
								if(Ls.getAllowRackingForce()<Lashing.RackForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]){
									OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
									OL[icnt].FnA = "Door";
									OL[icnt].Lackforce = String.valueOf(Lashing.RackForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]);
								}
								if("GL".equals(Regi)){//GL
									if(Ls.getAllowCornerPoastLoad()<Lashing.CornerPostForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]){
										OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
										OL[icnt].FnA = "Door";
										OL[icnt].Cornerpost = String.valueOf(Lashing.CornerPostForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]);
									}
									if(Ls.getAllowLiftingForce()<Lashing.LiftingForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]){
										OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
										OL[icnt].FnA = "Door";
										OL[icnt].LiftTens = String.valueOf(Lashing.LiftingForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]);
									}
								}else{//LR
									if(Ls.getAllowShearingForce()<Lashing.ShearForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]){
										OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
										OL[icnt].FnA = "Door";
										OL[icnt].Cornerpost = String.valueOf(Lashing.ShearForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]);
									}
									if(Ls.getAllowTensionForce()<Lashing.TensionForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]){
										OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
										OL[icnt].FnA = "Door";
										OL[icnt].LiftTens = String.valueOf(Lashing.TensionForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]);
									}
								}
								if(Ls.getAllowCompressiveForce()<Lashing.CompForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]){
									OL[icnt].ptn = String.valueOf(cntr.bay)+ cntr.row + cntr.tier;
									OL[icnt].FnA = "Door";
									OL[icnt].Compforce = String.valueOf(Lashing.CompForce[i][j][BayCust.getDeckTierList().size() - 1 - k][1]);
								}
							}
						}
						if (!OL[icnt].ptn.isEmpty()) icnt = icnt + 1;
					}
				}
			}
		}
	}
	// 배열값 초기화
	private void initialValue(){
		int i = 0;
 		while (i < OL.length){
 			// An empty ptn marks the end of the filled records, so the loop stops at the first
 			// one.
 			if (OL[i].ptn.isEmpty()) break;
 			OL[i].ptn = "";
 			OL[i].FnA = "";
 			OL[i].Compforce = "";
 			OL[i].Cornerpost = "";
 			OL[i].Lackforce = "";
 			OL[i].LiftTens = "";
 			OL[i].Lsforce = "";
 		}
	}
	// 표면에 Table View
	private void viewValueItem() {
		// Rebuilds the table from OL, one row per record up to the first empty ptn. Force fields
		// left empty stay blank. Filled fields show the stored value to one decimal or, in percent
		// mode, the value divided by its limit, times 100 and truncated. Example: an Lsforce of
		// 250.0 with an allowed lashing force of 200 gives 125%.
		tvOverLashing.getTable().removeAll();
	
		DecimalFormat df1 = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat df2 = (DecimalFormat)NumberFormat.getInstance();
		df1 = new DecimalFormat("#0.0");
		df2 = new DecimalFormat("#0");
		for (int i = 0; i < OL.length; i++) {
			if (OL[i].ptn.isEmpty()) {
				break;
			}else{
				TableItem titem = new TableItem(tvOverLashing.getTable(), SWT.NONE);
				titem.setText(1, OL[i].ptn);
				titem.setText(2, OL[i].FnA);
			
				if (!OL[i].Lsforce.isEmpty()) {
					if(btnPercent.getSelection()){
						titem.setText(3,String.valueOf(df2.format((int)((Float.parseFloat(OL[i].Lsforce) / Ls.getAllowLashingForce()) * 100))) + "%");
					}else{
						titem.setText(3, df1.format(Float.parseFloat(OL[i].Lsforce)));
					}
				}
				if (!OL[i].Lackforce.isEmpty()) {
					if(btnPercent.getSelection()){
						titem.setText(4,String.valueOf(df2.format((int)((Float.parseFloat(OL[i].Lackforce) / Ls.getAllowRackingForce()) * 100))) + "%");
					}else{
						titem.setText(4, df1.format(Float.parseFloat(OL[i].Lackforce)));
					}
				}
				// Column 5 divides by the corner-post limit under GL and by the shearing limit
				// otherwise, matching what findOverForce stored in Cornerpost.
				if (!OL[i].Cornerpost.isEmpty()){
					if("GL".equals(Regi)){//GL
						if(btnPercent.getSelection()){
							titem.setText(5,String.valueOf(df2.format((int)((Float.parseFloat(OL[i].Cornerpost) / Ls.getAllowCornerPoastLoad()) * 100))) + "%");
						}else{
							titem.setText(5, df1.format(Float.parseFloat(OL[i].Cornerpost)));
						}						
					}else{//LR
						if(btnPercent.getSelection()){
							titem.setText(5,String.valueOf(df2.format((int)((Float.parseFloat(OL[i].Cornerpost) / Ls.getAllowShearingForce()) * 100))) + "%");
						}else{
							titem.setText(5, df1.format(Float.parseFloat(OL[i].Cornerpost)));
						}						
					}
				}
				
				if (!OL[i].Compforce.isEmpty()){
					if(btnPercent.getSelection()){
						titem.setText(6,String.valueOf(df2.format((int)((Float.parseFloat(OL[i].Compforce) / Ls.getAllowCompressiveForce()) * 100))) + "%");
					}else{
						titem.setText(6, df1.format(Float.parseFloat(OL[i].Compforce)));
					}
				}
				// Column 7 pairs LiftTens with the lifting limit under GL and with the tension
				// limit otherwise.
				if (!OL[i].LiftTens.isEmpty()){
					if("GL".equals(Regi)){//GL
						if(btnPercent.getSelection()){
							titem.setText(7,String.valueOf(df2.format((int)((Float.parseFloat(OL[i].LiftTens) / Ls.getAllowLiftingForce()) * 100))) + "%");
						}else{
							titem.setText(7, df1.format(Float.parseFloat(OL[i].LiftTens)));
						}
					}else{//LR
						if(btnPercent.getSelection()){
							titem.setText(7,String.valueOf(df2.format((int)((Float.parseFloat(OL[i].LiftTens) / Ls.getAllowTensionForce()) * 100))) + "%");
						}else{
							titem.setText(7, df1.format(Float.parseFloat(OL[i].LiftTens)));
						}
					}
				}

				// Backgrounds alternate by column so the force columns stand apart.
				titem.setBackground(1, COLOR_255_240_230);
				titem.setBackground(2, COLOR_255_255_204);
				titem.setBackground(3, COLOR_235_255_204);
				titem.setBackground(4, COLOR_255_255_204);
				titem.setBackground(5, COLOR_235_255_204);
				titem.setBackground(6, COLOR_255_255_204);
				titem.setBackground(7, COLOR_255_255_204);
				
			}
		}
	}

	/**
	 * Subscribes this view to stability changes; dispose removes the subscription.
	 */
	private void initialData() {
		Stability.addStabilityListener(this);
	}

	/**
	 * Sets up the view in a fixed order: listener registration, combo contents, default bay 0 with
	 * Front and Weight, allocation of every OL entry, the first draw, the over-limit scan and
	 * table fill, and finally the export action.
	 */
	private void createActions() {
		this.initialData();

		this.sBayNo = 0;	//First bay
		this.sBayDir = 0;	//Front side
		this.sViewType = 0;//Weight
		this.initialForm(this.sBayNo);
		
		// Entries must be allocated before findOverForce, which dereferences OL[icnt] for every
		// existing slot.
		for (int i = 0; i < OL.length; i++) {
			OL[i] = new OverLs();
		}
		this.FillDeckFrame(this.sBayNo, true, this.sBayDir);
		findOverForce();
		viewValueItem();
		
		excelAction = new Action("Excel(CSV)",Action.AS_PUSH_BUTTON){
			@Override
			public void run() {
				exportExcel();
			}
		};
		excelAction.setImageDescriptor(ResourceImages.getImageDescriptor("excel.png"));
	}

	/**
	 * Refills the combo with each bay's number in bay-list order and selects nBay, so the combo
	 * index equals the bay index.
	 */
	private void initialForm(final int nBay) {
		this.rbtnBayDir.setSelection(true);
		Bay BayCust;
		this.cboBay.removeAll();
		for (int i = 0; i < myVessel.getBayList().size(); i++) {
			BayCust = myVessel.getBayList().get(i);
			this.cboBay.add(BayCust.getBayNo());
		}
		this.cboBay.select(nBay);
	}

	/**
	 * Allows one column per deck row plus a spare column, less 7 pixels. Example: 10 deck rows
	 * give 10 * 31 + 31 - 7 = 334.
	 */
	private int getDeckWidth() {
		int MaxRow = myVessel.getDVesselDTO().getMaxDeckRow();
		return (MaxRow * C_WIDTH) + C_WIDTH - 7;
	}
	
	/**
	 * Allows 27 pixels per hold tier plus 81 for the row numbers and lashing values under the
	 * boxes. Example: 8 hold tiers give 8 * 27 + 81 = 297.
	 */
	private int getDeckHeight() {
		int MaxRow = this.myVessel.getDVesselDTO().getMaxHoldTier();
		return (MaxRow * (C_HEIGHT - 4)) + 81;
	}

	/**
	 * Draws bay nBay: one column per deck row from left to right and one box per deck tier from
	 * top to bottom, then the bridge mark, the row number and the optional lashing values under
	 * each column. Clsflag clears the canvas first. Dir is used for cell values, while patterns
	 * and row values use sBayDir; SelDeckFrame passes the same value for both.
	 */
	private void FillDeckFrame(final int nBay, final boolean Clsflag, final int Dir) {
		int dx1, dy1, di1;
		int temp;
		int TierCnt, RowCnt, StartTierPos = 0;
		String Strfmt;
		
		int CanWidth = this.lscanvas.getBounds().width;
		int CanHeight = this.lscanvas.getBounds().height;
		
		// A new GC is opened on the canvas for each draw and disposed at the end.
		GC iGC = new GC(this.lscanvas);
		
		if (Clsflag) {
			iGC.setBackground(this.whitecolor);
			iGC.fillRectangle(0, 0, CanWidth, CanHeight);//Clear Canvas
		}
		
		Bay BayCust = myVessel.getBayList().get(nBay);
		
		RowCnt = 0;
		di1 = C_WIDTH;
		
		dx1 = W_MARGIN;
		dy1 = H_MARGIN;
		
		int j;

		Font font; 
		for (int i = 0; i < BayCust.getDeckRowList().size(); i++) {
			
			// This row's bridge value, from the fore or after table, also serves as StartTierPos:
			// the number of tiers the lashing pattern anchor is shifted up from the bottom.
			if (this.sBayDir == 0) {
				this.sBridge = Lashing.LBridgeFore[nBay][i];
				StartTierPos = this.sBridge;
			} else {
				this.sBridge = Lashing.LBridgeAfter[nBay][i];
				StartTierPos = this.sBridge;
			}

			Row RowCust = (Row) BayCust.getDeckRowList().get(i);

			// Rows with an empty number draw nothing but still move dx1 one column to the right,
			// leaving a gap.
			if (!"".equals(RowCust.getRowNo())) {
				RowCnt = RowCnt + 1;
				TierCnt = 0;

				for (j = 0; j < BayCust.getDeckTierList().size(); j++) {

					Tier TierCust = BayCust.getDeckTierList().get(j);

					// Tiers with an empty number are skipped, but dy1 still advances so the boxes
					// keep their vertical positions.
					if(!"".equals(TierCust.getTierNo())){
			
						if (BayCust.getCells()[i][j] > 0) {
			
							Cell cell = BayCust.getSlot(i, j);
							OasisSlot oslot = OasisDataManager.getOslot(cell);
							VContainer cntr = null;
							
							if(oslot != null){
								cntr = oslot.getContainer();
								
								if(cntr != null){
									
									cntr = oslot.getContainer();
		
									// Each Font made here is disposed right after use, and the GC
									// is then set back to the shared SYSTEM_FONT_8.
									font = new Font(Display.getDefault(), "Arial", 8, SWT.NORMAL);
									
									iGC.setForeground(this.blackcolor);
									iGC.setFont(font);
									TierCnt = TierCnt + 1;
									
									iGC.setForeground(this.blackcolor);
									iGC.drawRectangle(dx1, dy1, INBOX_WIDTH - 3, C_HEIGHT - 3);
									
									// Weight and Lashing views show black values and force views
									// show blue; a force value over its limit is then switched to
									// red.
									if (this.sViewType == 0 || this.sViewType == 1){
										iGC.setForeground(this.blackcolor); //LS,Weight
									}else{
										iGC.setForeground(this.bluecolor); //Ra, Shear, tansion
									}
									
									// For views 0 and 1 the string is the container weight; for
									// views 2 to 5, SetValueData replaces it with the force for
									// this tier and side.
									Strfmt = SetValueData(nBay, i, j, Dir, sViewType, cntr.weight);
									
									// The limit passed matches the selected view. In percent mode
									// checkLashingOver ignores the limit and compares the percent
									// figure with 100.
									if(rbtnOption_2.getSelection()){
										if(checkLashingOver(btnPercent.getSelection(), Strfmt, OasisDataManager.getMyVessel().getLashingDTO().getAllowRackingForce()))
											iGC.setForeground(this.redcolor);
									} else if(rbtnOption_3.getSelection()) {
										if(checkLashingOver(btnPercent.getSelection(), Strfmt, "GL".equals(Regi) ? OasisDataManager.getMyVessel().getLashingDTO().getAllowCornerPoastLoad() : OasisDataManager.getMyVessel().getLashingDTO().getAllowShearingForce()))
											iGC.setForeground(this.redcolor);
				
									} else if(rbtnOption_4.getSelection()) {
										if(checkLashingOver(btnPercent.getSelection(), Strfmt, OasisDataManager.getMyVessel().getLashingDTO().getAllowCompressiveForce()))
											iGC.setForeground(this.redcolor);
				
									} else if(rbtnOption_5.getSelection()) {
										if(checkLashingOver(btnPercent.getSelection(), Strfmt, "GL".equals(Regi) ? OasisDataManager.getMyVessel().getLashingDTO().getAllowLiftingForce() : OasisDataManager.getMyVessel().getLashingDTO().getAllowTensionForce()))
											iGC.setForeground(this.redcolor);
									}

									Point size = iGC.textExtent(Strfmt);
									// Text is centred in the 28-pixel box. Example: a string 16
									// pixels wide starts at dx1 + 6.
									iGC.drawString(Strfmt, dx1+((INBOX_WIDTH-3)-size.x)/2,dy1+((C_HEIGHT-3)-size.y)/2);
									font.dispose();
									
									font = new Font(Display.getDefault(), "Arial", 8, SWT.NORMAL);
						
									iGC.setForeground(this.blackcolor); //LS,Weight
									iGC.setFont(font);
						
									font.dispose();
									iGC.setFont(SharedColors.SYSTEM_FONT_8);
									
									// The pattern anchor is the box StartTierPos tiers above the
									// bottom one. If the tier one above the anchor holds a
									// container, the pattern is drawn with xTier 2; if the tier
									// two above does, it is drawn again with xTier 3. Example: 6
									// deck tiers and bridge 0 put the anchor at j = 5 and test j =
									// 4 and j = 3.
									if (j == (BayCust.getDeckTierList().size() - 1 - StartTierPos)) {
										temp = BayCust.getDeckTierList().size();

										if (BayCust.getCells()[i][temp - 3 - StartTierPos] > 0) {

											Cell xcell = BayCust.getSlot(i, temp - 3 - StartTierPos);
											oslot = OasisDataManager.getOslot(xcell);
											
											if(oslot != null){
												cntr = oslot.getContainer();
												
												if(cntr != null){
													iGC.setForeground(this.orangecolor);
													SelPatternType(iGC, nBay, i, this.sBayDir, dx1,
														dy1 , 3);
												}
											}
										}

										if (BayCust.getCells()[i][temp - 2 - StartTierPos] > 0) {

											Cell xcell = BayCust.getSlot(i, temp - 2 - StartTierPos);
											oslot = OasisDataManager.getOslot(xcell);
											
											if(oslot != null){
												cntr = oslot.getContainer();
												
												if(cntr != null){
													iGC.setForeground(this.orangecolor);
													SelPatternType(iGC, nBay, i, this.sBayDir, dx1,
														dy1 , 2);
												}
											}
										}
									}
									font = new Font(Display.getDefault(), "Arial", 8, SWT.NORMAL);
									iGC.setForeground(this.blackcolor);
									iGC.setFont(font);
									font.dispose();
									iGC.setFont(SharedColors.SYSTEM_FONT_8);
								}
							}
						}
					}
					dy1 += di1;
				}
				
				// dy1 now sits just below the last tier. Bridge 0 draws a thin gray bar there;
				// bridge 1 draws a gray frame around the lowest box (34 pixels tall); bridge 2
				// draws one around the lowest two boxes (65 pixels tall).
				if(this.sBridge == 0){
					iGC.setBackground(this.graycolor);
					iGC.fillRectangle(dx1, dy1, INBOX_WIDTH - 3, 5);
					iGC.setBackground(this.whitecolor);
				} else if(this.sBridge == 1){
					iGC.setBackground(this.graycolor);
					iGC.fillRectangle(dx1, dy1 - C_HEIGHT - 3, 3, 34);
					iGC.fillRectangle(dx1 + 3, dy1 - C_HEIGHT, INBOX_WIDTH - 6, 3);
					iGC.fillRectangle(dx1 + C_WIDTH - 5, dy1 - C_HEIGHT - 3, 3, 34);
					iGC.setBackground(this.whitecolor);
				}else if(this.sBridge == 2){
					iGC.setBackground(this.graycolor);
					iGC.fillRectangle(dx1, dy1 - (C_HEIGHT * 2) - 3, 3, 65);
					iGC.fillRectangle(dx1 + 3, dy1 - (C_HEIGHT * 2), INBOX_WIDTH - 6, 3);
					iGC.fillRectangle(dx1 + C_WIDTH - 5, dy1 - (C_HEIGHT * 2) - 3, 3, 65);
					iGC.setBackground(this.whitecolor);
				}
				// Row Number Display
				iGC.drawString(RowCust.getRowNo(), dx1 + (INBOX_WIDTH / 4), dy1 + ((C_HEIGHT - 3) / 2));
				// Lashing force values below the row
				if (this.sViewType == 1) {
					font = new Font(Display.getDefault(), "Arial", 8, SWT.NORMAL);
					iGC.setFont(font);
					iGC.setForeground(this.bluecolor);
					// Four lashing values, nKind 0 to 3, are drawn at fixed offsets under the row
					// number. Only the first is checked against the allowed lashing force and can
					// turn red.
					String StrRowfmt = SetRowData(nBay, i, this.sBayDir, 0);
					if(checkLashingOver(btnPercent.getSelection(), StrRowfmt, OasisDataManager.getMyVessel().getLashingDTO().getAllowLashingForce()))
						iGC.setForeground(this.redcolor);
					else
						iGC.setForeground(this.bluecolor);
					
					Point size = iGC.textExtent(StrRowfmt);
					
					if (!"".equals(StrRowfmt)) iGC.drawString(StrRowfmt, dx1 + ((INBOX_WIDTH - 3) - size.x) / 2, dy1 + C_HEIGHT + 6);
		
					StrRowfmt = SetRowData(nBay, i, this.sBayDir, 1);
					size = iGC.textExtent(StrRowfmt);
					
					if (!"".equals(StrRowfmt)) iGC.drawString(StrRowfmt, dx1 + ((INBOX_WIDTH - 3) - size.x) / 2, dy1 + C_HEIGHT + 20);
		
					StrRowfmt = SetRowData(nBay, i, this.sBayDir, 2);
					size = iGC.textExtent(StrRowfmt);
					if (!"".equals(StrRowfmt)) iGC.drawString(StrRowfmt, dx1 + ((INBOX_WIDTH - 3) - size.x) / 2, dy1 + C_HEIGHT + 34);
		
					StrRowfmt = SetRowData(nBay, i, this.sBayDir, 3);
					size = iGC.textExtent(StrRowfmt);
					if (!"".equals(StrRowfmt)) iGC.drawString(StrRowfmt, dx1 + ((INBOX_WIDTH - 3) - size.x) / 2, dy1 + C_HEIGHT + 47);
					
					iGC.setForeground(this.blackcolor);
					font.dispose();
					iGC.setFont(SharedColors.SYSTEM_FONT_8);
				} 
			}
	
			// Moves one column right and returns to the top margin for the next row.
			dx1 += di1;
			dy1 = H_MARGIN; 
		}
		iGC.dispose();
	}
	
	/**
	 * Returns true when a value is over 100 percent of its limit; empty text is never over. In
	 * percent mode the text already holds a percentage, so the % sign is stripped and the number
	 * is compared with 100. Otherwise value / confingValue * 100 is compared. Example: 250 against
	 * a limit of 200 gives 125 and returns true; exactly 100 returns false.
	 */
	private boolean checkLashingOver(boolean bPercent, String lashingStr, float confingValue){
		if(NullChecker.isNullOrEmpty(lashingStr))
			return false;
		
		float lashingValue = Float.parseFloat(lashingStr.replace("%", ""));
		
		// percent
		if(bPercent){
			if(lashingValue>100){
				return true;
			}else{
				return false;
			}
		}else{
			float rateValue = (lashingValue/confingValue) * 100;
			
			if(rateValue>100){
				return true;
			}else{
				return false;
			}
		}
	}

	/**
	 * Copies the widget state into sBayNo, sBayDir and sViewType, then clears and redraws the
	 * canvas. Among the option radios the first selected one wins; if none is selected, sViewType
	 * keeps its previous value. It is called by every radio, the paint listener and both
	 * bay-change paths.
	 */
	private void SelDeckFrame() {
				// Bay Change
		this.sBayNo = this.cboBay.getSelectionIndex();
				// Fore Aft
		if (this.rbtnBayDir.getSelection()) {
			this.sBayDir = 0;
		} else if (this.rbtnBayDir_1.getSelection()) {
			this.sBayDir = 1;
		}
				// ViewType
		if (this.rbtnOption.getSelection()) {
			this.sViewType = 0;
		} else if (this.rbtnOption_1.getSelection()) {
			this.sViewType = 1;
		} else if (this.rbtnOption_2.getSelection()) {
			this.sViewType = 2;
		} else if (this.rbtnOption_3.getSelection()) {
			this.sViewType = 3;
		}else if (this.rbtnOption_4.getSelection()) {
			this.sViewType = 4;
		}else if (this.rbtnOption_5.getSelection()) {
			this.sViewType = 5;
		}
		this.FillDeckFrame(this.sBayNo, true, this.sBayDir);
	}

	/**
	 * Draws the lashing pattern for one row and side. The pattern is a four-character code whose
	 * characters set, in order, the left-top, left-down, right-top and right-down lashings, where
	 * '0' means none. Left-down is drawn at any xTier, left-top and right-down need xTier 2 or
	 * more, and right-top needs 3. A null or "0000" code draws nothing.
	 */
	private void SelPatternType(final GC sGC, final int sBay, final int sRow, final int Dir, final int sdx, final int sdy, final int xTier) { 
		int sBx1, sBx2, sBy1, sBy2;
		String sPatternType, sSubPattern;
	
		if (Dir == 0) {
			sPatternType = Lashing.LPatternFore[sBay][sRow];
		} else {
			sPatternType = Lashing.LPatternAfter[sBay][sRow];
		}
	
		// A non-null code needs at least four characters for the substring calls below.
		if (sPatternType == null | "0000".equals(sPatternType)) return;
	
		// Every line spans x from sdx + 3 to sdx + 25. Only the top of the vertical extent differs
		// per position; all four end at sdy + 31.
		sBx1 = sdx + 3;
		
		// LeftTop
		if (!"0".equals(sPatternType.substring(0, 1)) && xTier >= 2) {
			sBx2 = sBx1 + 22;
			sBy1 = sdy - 6;
			sBy2 = sBy1 + 37;
			sSubPattern = sPatternType.substring(0, 1);
			PaintPattern(sGC, sSubPattern, sBx1, sBy1, sBx2, sBy2);
		}
		
		// LeftDown
		if (!"0".equals(sPatternType.substring(1, 2))) {
			sBx2 = sBx1 + 22;
			sBy1 = sdy + 6;
			sBy2 = sBy1 + 25;
			sSubPattern = sPatternType.substring(1, 2);
			PaintPattern(sGC, sSubPattern, sBx1, sBy1, sBx2, sBy2);
		}
		
		// RightTop
		if (!"0".equals(sPatternType.substring(2, 3)) && xTier >= 3) {
			sBx2 = sBx1 + 22;
			sBy1 = sdy - 37;
			sBy2 = sBy1 + 68;
			sSubPattern = sPatternType.substring(2, 3);
			PaintPattern(sGC, sSubPattern, sBx1, sBy1, sBx2, sBy2);
		}
		
		// RightDown
		if (!"0".equals(sPatternType.substring(3, 4)) && xTier >= 2) {
			sBx2 = sBx1 + 22;
			sBy1 = sdy - 25;
			sBy2 = sBy1 + 56;
			sSubPattern = sPatternType.substring(3, 4);
			PaintPattern(sGC, sSubPattern, sBx1, sBy1, sBx2, sBy2);
		}
	}
	
	/**
	 * Maps one pattern digit to lines inside the box from (sX1, sY1) to (sX2, sY2). Any digit
	 * other than 1 to 8 draws nothing.
	 */
	private void PaintPattern(final GC xGC, final String xSPattern, int sX1, int sY1, int sX2, int sY2) {
		
		if ("1".equals(xSPattern)) { // Cross "X"
			xGC.drawLine(sX1, sY1, sX2, sY2);
			xGC.drawLine(sX1, sY2, sX2, sY1); 
			
		} else if ("2".equals(xSPattern)) { // Left Vertical + Slash
			xGC.drawLine(sX1, sY1, sX1, sY2);
			xGC.drawLine(sX1, sY2, sX2, sY1);
			
		} else if ("3".equals(xSPattern)) { // Back Slash + Right Vertical
			xGC.drawLine(sX1, sY1, sX2, sY2);
			xGC.drawLine(sX2, sY1, sX2, sY2);
			
		} else if ("4".equals(xSPattern)) { // Left Vertical
			xGC.drawLine(sX1, sY1, sX1, sY2);
			
		} else if ("5".equals(xSPattern)) { // Right Vertical
			xGC.drawLine(sX2, sY1, sX2, sY2);
			
		} else if ("6".equals(xSPattern)) { // Slash "/"
			xGC.drawLine(sX1, sY2, sX2, sY1);
			
		} else if ("7".equals(xSPattern)) { // Back Slash "\"
			xGC.drawLine(sX1, sY1, sX2, sY2);
			
		} else if ("8".equals(xSPattern)) { // Both Vertical Line
			xGC.drawLine(sX1, sY1, sX1, sY2);
			xGC.drawLine(sX2, sY1, sX2, sY2);
			
		}
	}
	
	/**
	 * Combo selection handler: moves the slider to index + 1 and redraws. sViewType is set to 0
	 * here, but SelDeckFrame sets it again from whichever option radio is selected.
	 */
	private void ChangeBayConfig() {
				// Bay Value
		this.sBayNo = this.cboBay.getSelectionIndex();
		this.Lslider.setSelection(this.sBayNo + 1);
				// Value Type : Weight
		this.sViewType = 0;
				// Bay Dir
		if (this.rbtnBayDir.getSelection()) {
			this.rbtnBayDir.setSelection(true);
			this.rbtnBayDir_1.setSelection(false);
		} else {
			this.rbtnBayDir.setSelection(false);
			this.rbtnBayDir_1.setSelection(true);
		}
				// ViewType
		if (this.rbtnOption.getSelection()) {
			this.rbtnOption.setSelection(true);
		}else{
			this.rbtnOption.setSelection(false);
		}
		if (this.rbtnOption_1.getSelection()) {
			this.rbtnOption_1.setSelection(true);
		}else{
			this.rbtnOption_1.setSelection(false);
		}
		if (this.rbtnOption_2.getSelection()) {
			this.rbtnOption_2.setSelection(true);
		}else{
			this.rbtnOption_2.setSelection(false);
		}
		if (this.rbtnOption_3.getSelection()) {
			this.rbtnOption_3.setSelection(true);
		}else{
			this.rbtnOption_3.setSelection(false);
		}
		if (this.rbtnOption_4.getSelection()) {
			this.rbtnOption_4.setSelection(true);
		}else{
			this.rbtnOption_4.setSelection(false);
		}
		if (this.rbtnOption_5.getSelection()) {
			this.rbtnOption_5.setSelection(true);
		}else{
			this.rbtnOption_5.setSelection(false);
		}
		
		// Starting bridge value from row 0 of the fore table; FillDeckFrame overwrites it per row.
		this.sBridge = Lashing.LBridgeFore[this.sBayNo][0];
		
		this.SelDeckFrame();
	}

	/**
	 * Slider handler, the mirror of ChangeBayConfig. Slider position p selects bay index p - 1 in
	 * the combo; for example, position 1 is the first bay.
	 */
	private void LChangeBayConfig() {
				// Bay Value
		this.sBayNo = this.Lslider.getSelection() - 1;
		this.cboBay.select(this.sBayNo);
		
				// Value Type : Weight
		this.sViewType = 0;
				// Bay Dir
		if (this.rbtnBayDir.getSelection()) {
			this.rbtnBayDir.setSelection(true);
			this.rbtnBayDir_1.setSelection(false);
		} else {
			this.rbtnBayDir.setSelection(false);
			this.rbtnBayDir_1.setSelection(true);
		}
				// ViewType
		if (this.rbtnOption.getSelection()) {
			this.rbtnOption.setSelection(true);
		}else{
			this.rbtnOption.setSelection(false);
		}
		if (this.rbtnOption_1.getSelection()) {
			this.rbtnOption_1.setSelection(true);
		}else{
			this.rbtnOption_1.setSelection(false);
		}
		if (this.rbtnOption_2.getSelection()) {
			this.rbtnOption_2.setSelection(true);
		}else{
			this.rbtnOption_2.setSelection(false);
		}
		if (this.rbtnOption_3.getSelection()) {
			this.rbtnOption_3.setSelection(true);
		}else{
			this.rbtnOption_3.setSelection(false);
		}
		if (this.rbtnOption_4.getSelection()) {
			this.rbtnOption_4.setSelection(true);
		}else{
			this.rbtnOption_4.setSelection(false);
		}
		if (this.rbtnOption_5.getSelection()) {
			this.rbtnOption_5.setSelection(true);
		}else{
			this.rbtnOption_5.setSelection(false);
		}
		
		this.sBridge = Lashing.LBridgeFore[this.sBayNo][0];
		
		this.SelDeckFrame();
	}
	
	/**
	 * Returns the text for one cell. nType 0 and 1 format the given weight. nType 2 to 5 replace
	 * it with the racking, corner-post or shear, compressive, or lifting or tension force at the
	 * reversed tier index and side nMode. Percent mode divides by the matching limit, multiplies
	 * by 100 and truncates. Example: racking 150 with a limit of 200 gives 75%.
	 */
	private String SetValueData(int nBay, int nRow, int nTier, int nMode, int nType, double sValue) {
		String sResult = "";
		int TierIndex;
		DecimalFormat df1 = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat df2 = (DecimalFormat)NumberFormat.getInstance();
		
		// A NaN weight gives empty text, so nothing is drawn in the box.
		if ("NaN".equals(String.valueOf(sValue))) return "";

		Bay BayCust = OasisDataManager.getMyVessel().getBayList().get(nBay);
		// The tier index is reversed, so the top tier (j = 0) reads the last force index.
		TierIndex = BayCust.getDeckTierList().size() - 1 - nTier;
		df1 = new DecimalFormat("#0.0");
		df2 = new DecimalFormat("#0");
		
		if(nType == 2){//Racking
			sValue = Lashing.RackForce[nBay][nRow][TierIndex][nMode];
			if(btnPercent.getSelection()){
				sValue = (int)((sValue / Ls.getAllowRackingForce()) * 100);
			}
		}else if(nType == 3){//Shearing
			if("GL".equals(Regi)){//GL
				sValue = Lashing.CornerPostForce[nBay][nRow][TierIndex][nMode];
				if(btnPercent.getSelection()){
					sValue = (int)((sValue / Ls.getAllowCornerPoastLoad()) * 100);
				}
			}else{//LR
				sValue = Lashing.ShearForce[nBay][nRow][TierIndex][nMode];
				if(btnPercent.getSelection()){
					sValue = (int)((sValue / Ls.getAllowShearingForce()) * 100);
				}
			}
		}else if(nType == 4){//Compressive
			sValue = Lashing.CompForce[nBay][nRow][TierIndex][nMode];
			if(btnPercent.getSelection()){
				sValue = (int)((sValue / Ls.getAllowCompressiveForce()) * 100);
			}
		}else if(nType == 5){//Lifting/Tension
			if("GL".equals(Regi)){//GL
				sValue = Lashing.LiftingForce[nBay][nRow][TierIndex][nMode];
				if(btnPercent.getSelection()){
					sValue = (int)((sValue / Ls.getAllowLiftingForce()) * 100);
				}
			}else{//LR
				sValue = Lashing.TensionForce[nBay][nRow][TierIndex][nMode];
				if(btnPercent.getSelection()){
					sValue = (int)((sValue / Ls.getAllowTensionForce()) * 100);
				}
			}
		}
		
		// A NaN force also gives empty text. Zero values and values whose text uses exponent
		// notation are left blank. Others print to one decimal, and in percent mode any type other
		// than 0 becomes a whole number with a % sign.
		if ("NaN".equals(String.valueOf(sValue))) return "";

		// exponential character ckeck
		if (String.valueOf(sValue).indexOf("E", 0) <= 0) {
			if (sValue != 0) {
				sResult = df1.format(sValue);
				if(btnPercent.getSelection() && nType != 0) sResult = String.valueOf(df2.format(sValue)) + "%";
			}
		} else {
			sResult = "";
		}
		
		return sResult;
	}
	
	/**
	 * Returns the lashing force text for row nRow, side nMode and item nKind. The force is read
	 * only when some deck tier in the row holds a container; otherwise the value stays 0 and the
	 * text is empty. Percent mode gives value / allowed lashing force * 100, truncated. Example:
	 * 180 against 200 gives 90%.
	 */
	private String SetRowData(final int nBay, final int nRow, final int nMode, final int nKind) {
		double sValue = 0;
		String sResult = "";
		boolean xYN = false;
		DecimalFormat df1 = (DecimalFormat)NumberFormat.getInstance();
		DecimalFormat df2 = (DecimalFormat)NumberFormat.getInstance();
		
		df1 = new DecimalFormat("#0.0");
		df2 = new DecimalFormat("#0");
		
		Bay BayCust = myVessel.getBayList().get(nBay);
		
		// Stops at the first tier that holds a container.
		for(int j = 0 ; j < BayCust.getDeckTierList().size(); j++){
			Cell cell = BayCust.getSlot(nRow, j);
			OasisSlot oslot = OasisDataManager.getOslot(cell);
			VContainer cntr = null;
			
			if(oslot != null){
				cntr = oslot.getContainer();
				
				if(cntr != null){
					xYN = true;
					break;
				}
			}
		}

		if(xYN){
			if (nMode == 0){ 
				sValue = Lashing.ForeLashingForce[nBay][nRow][nKind];
			}else{
				sValue = Lashing.AftLashingForce[nBay][nRow][nKind];
			}
		}
		
		if ("NaN".equals(String.valueOf(sValue))) return "";

		// exponential character ckeck
		if (String.valueOf(sValue).indexOf("E", 0) <= 0) {
			if (sValue != 0) {
				sResult = String.valueOf(df1.format(sValue));
				if(btnPercent.getSelection()) sResult = String.valueOf(df2.format((int)((sValue / Ls.getAllowLashingForce())*100))) + "%";
			}
		} else {
			sResult = "";
		}

		return sResult;
	}

	/** setFocus */
	@Override
	public void setFocus() {
		
		this.composite.setFocus();
	}
	
	public void dispose() {
		// Pairs with the registration in initialData.
		Stability.removeStabilityListener(this);
	}
	
	/**
	 * Stability listener callback: redraws the current bay, then allocates a fresh OL buffer so no
	 * earlier record remains, rescans the forces and refills the table.
	 */
	public void changeStabilityResult() {
		this.SelDeckFrame();
		
		for (int i = 0; i < OL.length; i++){
			OL[i] = new OverLs();
		}
		findOverForce();
		viewValueItem();
	}
	/**
	 * Tank changes leave this view unchanged.
	 */
	public void changeTankResult() {
	}

	private void initializeToolBar() {
		// Needs excelAction, which createActions has already built.
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(excelAction);
	}

	/**
	 * Writes the table as CSV: a header of the titles of columns 1 to 7, then one line per row,
	 * with the Position text split into bay, row and tier by spaces. Nothing is written if the
	 * table is empty or the dialog is cancelled. Any exception is shown in an error dialog and
	 * logged.
	 */
	private void exportExcel() {
		try {
			Table table = tvOverLashing.getTable();
			
			String[] fields = null;
			int total = table.getItemCount();
			TableColumn[] columns = table.getColumns();
			TableItem[] items = table.getItems();
			if(total > 0) {
				FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
				// Opens in the last export folder, or in the user's home folder on first use.
				dialog.setFilterPath(ExcelPath.trim().length() == 0 ? System.getProperty("user.home") : ExcelPath);
				dialog.setText("Excel File (*.cvs)");
				String[] FILTER_NAME = { "Comma Separated Values Files (*.csv)" };
				String[] EXTENSION = { "*.csv" };
				dialog.setFilterNames(FILTER_NAME);
				dialog.setFilterExtensions(EXTENSION);
				dialog.setOverwrite(true);
				if(dialog.open() != null) {
					// Remembers the chosen folder for the next export.
					ExcelPath = dialog.getFilterPath();
					String fullPath = ExcelPath + File.separator + dialog.getFileName();
					CSVWriter csvWriter = new CSVWriter(new FileWriter(fullPath));
					fields = new String[columns.length];
					// Columns are shifted left by one so the blank column 0 is dropped; fields has
					// one slot per table column.
					for(int x=1 ; x<columns.length ; x++) {
						fields[x-1] = columns[x].getText();
					}
					csvWriter.writeNext(fields);
					for(int x=0 ; x<total ; x++) {
						for(int y=1 ; y<fields.length; y++) {
							if(y == 1){
								// Position needs at least four characters. Example: 120482 is
								// written as 12 04 82. Shorter text throws, and the export ends in
								// the error dialog.
								fields[y-1] = items[x].getText(y).substring(0,2) + " " + items[x].getText(y).substring(2,4) + " " + items[x].getText(y).substring(4,items[x].getText(y).length());
								
							}else{
								fields[y-1] = items[x].getText(y);
							}
						}
						csvWriter.writeNext(fields);
					}
					csvWriter.close();
					MessageDialog.openInformation(window.getShell(), "Excel(CSV) - Exporting succeed!", fullPath + " - Lashing Status information exporting succeeded!");
				}
			}
		} catch (Exception e) {
			MessageDialog.openError(window.getShell(), "Excel(CSV) - Exporting Faile!", e.getLocalizedMessage());
			log.error(e);
		}
	}

}
