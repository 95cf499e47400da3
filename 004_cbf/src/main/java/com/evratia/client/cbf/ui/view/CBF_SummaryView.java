/*
 * Builds an Eclipse view that summarises a booking forecast: a one-row search bar, a tree grid of
 * quantities per port of discharge (POD) and operator, and three panes of special-cargo grids.
 * Rows reach the tree through setTree, either directly or after the toolbar load action parses an
 * XML file, fills the lower grids and lets setConversionTree total its records. SpecialCargoSelect
 * refills one lower grid at a time from the server. The schedule, the forecast number and the
 * colour tables podTable and operTable are shared state, and setTree reads the colour tables
 * directly, so they must be filled first.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.action.OpenCbfDocAction;
import com.evratia.client.cbf.file.convert.CbfConvertRoot;
import com.evratia.client.cbf.ui.dialog.ScheduleDialog;
import com.evratia.client.cbf.ui.sum.CBFSummaryContentProvider;
import com.evratia.client.cbf.ui.sum.CBFSummaryLabelProvider;
import com.evratia.client.cbf.ui.sum.CBFSummaryTreeModel;
import com.evratia.client.cbf.ui.view.composite.Ak_BbComposite;
import com.evratia.client.cbf.ui.view.composite.DgComposite;
import com.evratia.client.cbf.ui.view.composite.Hi_Rf_EtcComposite;
import com.evratia.client.common.Activator;
import com.evratia.client.common.plan.xml.XmlBaseCBFGroup;
import com.evratia.client.common.service.code.CodebyLaneController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.PortComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.cbf.domain.PodListDomain;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CBF_SummaryView extends AbstractParentView {
	private static Logger log = Logger.getLogger(CBF_SummaryView.class);
	/**
	 * Operator code that marks a POD-level row: setTree treats rows whose operator is "0" as
	 * top-level items, and setConversionTree stamps it on every POD row and on the grand-total
	 * row.
	 */
	public static final String TOTAL_OPR = "0";
	/**
	 * POD code of the grand-total row that setConversionTree appends; setTree gives that row no
	 * POD colour, and the totals pass sums every other POD block into it.
	 */
	public static final String TOTAL_POD = "TOTAL";

	public static final String ID = "com.evratia.client.cbf.ui.view.CBF_SummaryView";
	public static final String ID_Plan = "com.evratia.client.plan.cbf.ui.part.CBF_SummaryView";
	public static final String HEAD = "CBF Summary";
	
	/**
	 * Forms toolkit bound to the display that is current at construction; Display.getCurrent
	 * returns null off the UI thread, so the view belongs on that thread. It styles the widgets
	 * below, and dispose releases it.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * Window captured once, when the view object is constructed; the schedule dialog, the message
	 * dialogs and the load action use this window and its shell rather than looking it up again.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	public GridTreeViewer gridTreeViewer_cbf = null;
	public DgComposite composite_DG = null;
	public Ak_BbComposite composite_ak_bb = null;
	public Hi_Rf_EtcComposite composite_hi_rf_etc = null;
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
	/**
	 * Width in pixels of the blank spacer labels placed between the search-bar fields.
	 */
	private final int nSpace = 7;
	public Text text_voyage = null;
	private ComboViewer comboViewer_selectedVessel = null;
	public Combo combo_vessel = null;
	public Combo combo_dir = null;
	private ComboViewer comboViewer_selectedLane = null;
	public Combo combo_lane = null;
	private ComboViewer comboViewer_selectedPort = null;
	public Combo combo_port = null;
	public Button btn_Retrieve = null;
	public Label text_BkgFcastNo = null;
	
	/**
	 * Schedule last passed to setComposite_seek, either by another class or by setConversionTree
	 * after a file load; the colour-table getters read its lane code and forecast number.
	 */
	public OpenScheduleDomain schedule = null;
	/**
	 * Forecast number of the open schedule, kept non-null here: setComposite_seek stores an empty
	 * string for a missing value and ClearAll resets it to empty. SpecialCargoSelect sends it as
	 * its query key.
	 */
	public String BkgFcastNo = "";
	//POD 별 바탕색, 글자색
	private Hashtable<String, ArrayList<String>> podTable = new Hashtable<String, ArrayList<String>>();	 	
	//OPERATOR 별  바탕색, 글자색
	private Hashtable<String, ArrayList<String>> operTable = new Hashtable<String, ArrayList<String>>();
	
	/**
	 * Toolbar action built by createActions and added by initializeToolBar, which therefore has to
	 * run after it.
	 */
	private Action Item_LoadCBFList = null;
	
	/**
	 * 24-hour pattern for the ETA and ETD strings that setConversionTree writes into the schedule
	 * it builds.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Builds the widgets in order: the search bar, the summary grid with its column groups, the
	 * three lower panes, then the combo lists and the toolbar. The combos and grids must exist
	 * before Init_Combo, initializeCombo and createActions run, since those touch the fields
	 * directly.
	 */
	@Override
	public void createPartControl(Composite parent) {		
		
		//Start Container
		Composite container = toolkit.createComposite(parent, SWT.NONE);
		container.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(container);
		GridLayout gl_container = new GridLayout(1, false);
		gl_container.marginHeight = 0;
		gl_container.marginWidth = 0;
		gl_container.verticalSpacing = 0;
		gl_container.horizontalSpacing = 0;
		container.setLayout(gl_container);
		
		//Start Seek Composite
		Composite composite_seek = new Composite(container, SWT.NONE);
		composite_seek.setBackground(SharedColors.COLOR_WHITE);
		// Seventeen columns hold the seventeen children added below in one row: two labels for the
		// forecast number, a label and input each for vessel, voyage, dir, lane and port with four
		// spacers between them, and the retrieve button. Adding a widget without raising this
		// count wraps the bar onto a second row.
		composite_seek.setLayout(new GridLayout(17, false));
		GridData gd_composite_seek = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// A fixed 32-pixel height with no vertical grab keeps the bar from taking space from the
		// sash below it.
		gd_composite_seek.heightHint = 32;
		composite_seek.setLayoutData(gd_composite_seek);
		toolkit.adapt(composite_seek);
		toolkit.paintBordersFor(composite_seek);
		
		Label label_booking = new Label(composite_seek, SWT.NONE);
		label_booking.setFont(SharedColors.SYSTEM_FONT_9_B);
		toolkit.adapt(label_booking, true, true);
		label_booking.setText("CBF No.");
		
		// A read-only Label, not a Text, shows the forecast name; setComposite_seek writes it only
		// when the forecast number is non-blank, and ClearAll empties it.
		text_BkgFcastNo = new Label(composite_seek, SWT.LEFT);
		text_BkgFcastNo.setFont(SharedColors.SYSTEM_FONT_10);
		text_BkgFcastNo.setBackground(SharedColors.COLOR_WHITE);
		GridData gd_text_BkgFcastNo = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_text_BkgFcastNo.widthHint = 115;
		gd_text_BkgFcastNo.heightHint = 20;
		text_BkgFcastNo.setLayoutData(gd_text_BkgFcastNo);
		
		//Start Vessel
		Label label_vessel = new Label(composite_seek, SWT.NONE);
		label_vessel.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_vessel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(label_vessel, true, true);
		label_vessel.setText("Vessel");
		
		// The viewer supplies the vessel list through Init_Combo's setInput, while the raw Combo
		// kept in combo_vessel carries the typed text that getSchedule and setComposite_seek read
		// and write directly.
		comboViewer_selectedVessel = new ComboViewer(composite_seek,SWT.NONE);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());
		combo_vessel = comboViewer_selectedVessel.getCombo();
		combo_vessel.addKeyListener(new KeyAdapter(){
			// Enter also moves focus on; the chain runs vessel, voyage, dir, lane, port and ends
			// on the retrieve button.
			public void keyPressed(KeyEvent e) {
				 // These keys close the drop-down, and any other key opens it while typing. The same
				 // handling is repeated for the dir, lane and port combos.
				 if(e.keyCode == SWT.ESC ||e.keyCode == SWT.CR ||e.keyCode == SWT.KEYPAD_CR){
					 combo_vessel.setListVisible(false);
				 }else{
					 combo_vessel.setListVisible(true);
				 }
				 if (e.keyCode == SWT.CR ||e.keyCode == SWT.KEYPAD_CR){
					text_voyage.setFocus();
				 }
			}
		});
		// Typed or pasted text passes only if its default-charset byte count equals its character
		// count, so characters that encode to several bytes, such as Hangul under a multi-byte
		// default charset, are refused whole; accepted text is upper-cased, so "ab1" becomes
		// "AB1". A deletion arrives as empty text and passes. The dir, lane and port combos use
		// the same rule.
		combo_vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString().toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_combo_vessel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_vessel.widthHint = 55;
		combo_vessel.setLayoutData(gd_combo_vessel);
		// Starting limit only; Init_Combo later replaces it with the length of the longest vessel
		// code in the loaded list.
		combo_vessel.setTextLimit(4);
		toolkit.adapt(combo_vessel);
		toolkit.paintBordersFor(combo_vessel);
		
		Label label_space1 = new Label(composite_seek, SWT.NONE);
		GridData gd_label_space1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space1.widthHint = nSpace;
		label_space1.setLayoutData(gd_label_space1);
		toolkit.adapt(label_space1, true, true);
		
		//Start Voyage
		Label labe_voyage = new Label(composite_seek, SWT.NONE);
		labe_voyage.setFont(SharedColors.SYSTEM_FONT_9_B);
		labe_voyage.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(labe_voyage, true, true);
		labe_voyage.setText("Voyage");
		
		text_voyage = new Text(composite_seek, SWT.BORDER);
		// Accepts only digit strings; the pattern also matches the empty string, so deletions
		// still pass, while a paste of "12A" is refused whole.
		text_voyage.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.matches("[\\d]*");
			}
		});
		text_voyage.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				 // Enter jumps from voyage to the direction combo, continuing the focus chain.
				 if (e.keyCode == SWT.CR ||e.keyCode == SWT.KEYPAD_CR){
					 combo_dir.setFocus();
				 }
			}
		});
		text_voyage.setFont(SharedColors.SYSTEM_FONT_9);
		// Six characters at most; unlike the combo limits, this one is never recalculated from
		// loaded data.
		text_voyage.setTextLimit(6);
		GridData gd_text_voyage = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_voyage.widthHint = 60;
		text_voyage.setLayoutData(gd_text_voyage);
		toolkit.adapt(text_voyage, true, true);
		
		Label label_space2 = new Label(composite_seek, SWT.NONE);
		GridData gd_label_space2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space2.widthHint = nSpace;
		label_space2.setLayoutData(gd_label_space2);
		toolkit.adapt(label_space2, true, true);
		
		//Start Dir
		Label label_dir = new Label(composite_seek, SWT.NONE);
		label_dir.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_dir.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(label_dir, true, true);
		label_dir.setText("Dir");
		
		// Plain Combo without a viewer, filled with raw code strings by initializeCombo.
		combo_dir = new Combo(composite_seek, SWT.NONE);
		combo_dir.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				 if(e.keyCode == SWT.ESC ||e.keyCode == SWT.CR ||e.keyCode == SWT.KEYPAD_CR){
					 combo_dir.setListVisible(false);
				 }else{
					 combo_dir.setListVisible(true);
				 }
				 if (e.keyCode == SWT.CR ||e.keyCode == SWT.KEYPAD_CR){
					 combo_lane.setFocus();
				 }
			}
		});
		combo_dir.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString().toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_dir.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_combo_dir = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_dir.widthHint = 15;
		// One character holds a single direction code; its verify listener upper-cases what is
		// typed.
		combo_dir.setTextLimit(1);
		combo_dir.setLayoutData(gd_combo_dir);
		toolkit.adapt(combo_dir);
		toolkit.paintBordersFor(combo_dir);
		
		Label label_space3 = new Label(composite_seek, SWT.NONE);
		GridData gd_label_space3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space3.widthHint = nSpace;
		label_space3.setLayoutData(gd_label_space3);
		toolkit.adapt(label_space3, true, true);
		label_space3.setText("");
		
		//Start Lane
		Label label_lane = new Label(composite_seek, SWT.NONE);
		label_lane.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_lane.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(label_lane, true, true);
		label_lane.setText("Lane");
		
		// Same pattern as the vessel viewer; Init_Combo case 1 supplies its input and replaces the
		// text limit set below.
		comboViewer_selectedLane = new ComboViewer(composite_seek, SWT.NONE);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		combo_lane = comboViewer_selectedLane.getCombo();
		combo_lane.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				 if(e.keyCode == SWT.ESC ||e.keyCode == SWT.CR ||e.keyCode == SWT.KEYPAD_CR){
					 combo_lane.setListVisible(false);
				 }else{
					 combo_lane.setListVisible(true);
				 }
				 if (e.keyCode == SWT.CR ||e.keyCode == SWT.KEYPAD_CR){
					 combo_port.setFocus();
				 }
			}
		});
		combo_lane.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString().toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_lane.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_combo_lane = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_lane.widthHint = 50;
		combo_lane.setLayoutData(gd_combo_lane);
		combo_lane.setTextLimit(6);
		toolkit.adapt(combo_lane);
		toolkit.paintBordersFor(combo_lane);
		
		Label label_space4 = new Label(composite_seek, SWT.NONE);
		GridData gd_label_space4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_space4.widthHint = nSpace;
		label_space4.setLayoutData(gd_label_space4);
		label_space4.setText("");
		toolkit.adapt(label_space4, true, true);
		
		//Start Port
		Label label_port = new Label(composite_seek, SWT.NONE);
		label_port.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_port.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolkit.adapt(label_port, true, true);
		label_port.setText("Port");
		
		// Port viewer; Init_Combo case 2 supplies its input and replaces the five-character limit
		// set below.
		comboViewer_selectedPort = new ComboViewer(composite_seek, SWT.NONE);
		comboViewer_selectedPort.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedPort.setLabelProvider(new PortComboBoxLabelProvider());
		combo_port = comboViewer_selectedPort.getCombo();
		combo_port.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				 if(e.keyCode == SWT.ESC ||e.keyCode == SWT.CR ||e.keyCode == SWT.KEYPAD_CR){
					 combo_port.setListVisible(false);
				 }else{
					 combo_port.setListVisible(true);
				 }
				 if (e.keyCode == SWT.CR ||e.keyCode == SWT.KEYPAD_CR){
					 // Enter on the port combo ends the focus chain on the retrieve button.
					 btn_Retrieve.setFocus();
				 }
			}
		});
		combo_port.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString().toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_port.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_combo_port = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_port.widthHint = 60;
		combo_port.setLayoutData(gd_combo_port);
		combo_port.setTextLimit(5);
		toolkit.adapt(combo_port);
		toolkit.paintBordersFor(combo_port);
		
		btn_Retrieve = new Button(composite_seek, SWT.NONE);
		btn_Retrieve.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Opens the schedule dialog on the captured window's shell and passes this view,
				// taken from the site's part, along with the argument 2 unchanged.
				ScheduleDialog dialog = new ScheduleDialog(window.getShell(), 2, (CBF_SummaryView)getSite().getPart());
				dialog.open();
			}
		});
		btn_Retrieve.setFont(SharedColors.SYSTEM_FONT_9);
		btn_Retrieve.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/search.png"));
		toolkit.adapt(btn_Retrieve, true, true);
		
		//End Seek Composite
		
		SashForm sashForm_cbfSummary = new SashForm(container, SWT.VERTICAL);
		sashForm_cbfSummary.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		sashForm_cbfSummary.setBackground(SharedColors.COLOR_WHITE);
		sashForm_cbfSummary.setFont(SharedColors.SYSTEM_FONT_9);
		
		Composite composite_Grid = new Composite(sashForm_cbfSummary, SWT.NONE);
		GridLayout gl_composite_Grid = new GridLayout(1, false);
		gl_composite_Grid.marginHeight = 3;
		gl_composite_Grid.verticalSpacing = 0;
		gl_composite_Grid.horizontalSpacing = 0;
		composite_Grid.setLayout(gl_composite_Grid);

		// Hash lookup lets the viewer map model objects to grid items quickly, which the
		// double-click handler and SelectionTree rely on when they expand, collapse and select by
		// model object; those objects then need stable equals and hashCode.
		gridTreeViewer_cbf = new GridTreeViewer(composite_Grid, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gridTreeViewer_cbf.setUseHashlookup(true);
		Grid grid_cbf = gridTreeViewer_cbf.getGrid();
		grid_cbf.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				//Reset the selection when the grid loses focus
				gridTreeViewer_cbf.getGrid().setSelectionEnabled(false);
				gridTreeViewer_cbf.getGrid().setSelectionEnabled(true);
			}
		});
		// Fills vertically but aligns left, so the grid keeps its natural width instead of
		// stretching with the pane; 144 is only a preferred height.
		GridData gd_grid_cbf = new GridData(SWT.LEFT, SWT.FILL, true, true, 1, 1);
		gd_grid_cbf.heightHint = 144;
		grid_cbf.setLayoutData(gd_grid_cbf);
		grid_cbf.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// A double-click on empty space clears the selection with the same disable and
				// enable trick used on focus loss; on a row it toggles the first selected element
				// one level open or closed.
				Point pt = new Point(e.x,e.y);
				GridItem item = gridTreeViewer_cbf.getGrid().getItem(pt);
				if(item == null){
					gridTreeViewer_cbf.getGrid().setSelectionEnabled(false);
					gridTreeViewer_cbf.getGrid().setSelectionEnabled(true);
					return;
				}
					
				GridItem[] items = gridTreeViewer_cbf.getGrid().getSelection();
				if(items.length != 0){
					if(gridTreeViewer_cbf.getExpandedState(items[0].getData())){
						gridTreeViewer_cbf.collapseToLevel(items[0].getData(), 1);
					}else{
						gridTreeViewer_cbf.expandToLevel(items[0].getData(), 1);
						
					}
				}
			}
		});
		grid_cbf.setFont(SharedColors.SYSTEM_FONT_9);
		grid_cbf.setLineColor(SharedColors.COLOR_LINE);
		grid_cbf.setHeaderVisible(true);
		
		GridViewerColumn gridViewerColumn_POD = new GridViewerColumn(gridTreeViewer_cbf, SWT.NONE);
		GridColumn gridColumn_POD = gridViewerColumn_POD.getColumn();
		gridColumn_POD.setAlignment(SWT.CENTER);
		// The tree toggles are drawn in this first column, so it shows the POD code with the
		// expand marks; SelectionTree matches PODs against this column's text.
		gridColumn_POD.setTree(true);
		gridColumn_POD.setResizeable(false);
		gridColumn_POD.setText("POD");
		gridColumn_POD.setWidth(70);
		gridColumn_POD.setHeaderRenderer(headerRenderer);

		// SWT.TOGGLE gives the group header a button that collapses it. Collapsed, the grid shows
		// only columns flagged summary, the two sum columns below; expanded, it shows the detail
		// columns flagged summary false. The 40', H/C and 45' groups repeat this layout.
		GridColumnGroup gridColumnGroup_D2 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D2.setExpanded(true);
		gridColumnGroup_D2.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D2.setText("20'");

		// Column order across all groups is the grid's cell index order, so adding, removing or
		// moving a column shifts the index of every column after it and of whatever reads cells by
		// index.
		GridColumn gridColumn_D2_Full = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		gridColumn_D2_Full.setAlignment(SWT.CENTER);
		gridColumn_D2_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Full.setCellRenderer(cellRenderer);
		gridColumn_D2_Full.setResizeable(false);
		gridColumn_D2_Full.setSummary(false);
		gridColumn_D2_Full.setText("F");
		gridColumn_D2_Full.setWidth(40);

		GridColumn gridColumn_D2_fP = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		gridColumn_D2_fP.setAlignment(SWT.CENTER);
		gridColumn_D2_fP.setHeaderRenderer(headerRenderer);
		gridColumn_D2_fP.setCellRenderer(cellRenderer);
		gridColumn_D2_fP.setResizeable(false);
		gridColumn_D2_fP.setSummary(false);
		gridColumn_D2_fP.setText("P");
		gridColumn_D2_fP.setWidth(40);

		GridColumn gridColumn_D2_Empty = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		gridColumn_D2_Empty.setAlignment(SWT.CENTER);
		gridColumn_D2_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D2_Empty.setCellRenderer(cellRenderer);
		gridColumn_D2_Empty.setResizeable(false);
		gridColumn_D2_Empty.setSummary(false);
		gridColumn_D2_Empty.setText("E");
		gridColumn_D2_Empty.setWidth(40);
		
		GridColumn gridColumn_D2_eP = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		gridColumn_D2_eP.setAlignment(SWT.CENTER);
		gridColumn_D2_eP.setHeaderRenderer(headerRenderer);
		gridColumn_D2_eP.setCellRenderer(cellRenderer);
		gridColumn_D2_eP.setResizeable(false);
		gridColumn_D2_eP.setSummary(false);
		gridColumn_D2_eP.setText("P");
		gridColumn_D2_eP.setWidth(40);

		// setDetail(false) hides this column while the group is expanded and setSummary(true)
		// shows it when collapsed, so collapsing swaps the four detail columns for these two sums.
		GridColumn summaryColumn_D2 = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		summaryColumn_D2.setAlignment(SWT.CENTER);
		summaryColumn_D2.setHeaderRenderer(headerRenderer);
		summaryColumn_D2.setCellRenderer(cellRenderer);
		summaryColumn_D2.setText("Sum_E+F");
		summaryColumn_D2.setWidth(80);
		summaryColumn_D2.setTree(false);
		summaryColumn_D2.setResizeable(false);
		summaryColumn_D2.setDetail(false);
		summaryColumn_D2.setSummary(true);
		
		GridColumn summaryColumn_D2p = new GridColumn(gridColumnGroup_D2, SWT.NONE);
		summaryColumn_D2p.setAlignment(SWT.CENTER);
		summaryColumn_D2p.setHeaderRenderer(headerRenderer);
		summaryColumn_D2p.setCellRenderer(cellRenderer);
		summaryColumn_D2p.setText("Sum_P+P");
		summaryColumn_D2p.setWidth(80);
		summaryColumn_D2p.setTree(false);
		summaryColumn_D2p.setResizeable(false);
		summaryColumn_D2p.setDetail(false);
		summaryColumn_D2p.setSummary(true);

		GridColumnGroup gridColumnGroup_D4 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D4.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D4.setExpanded(true);
		gridColumnGroup_D4.setText("40'");

		GridColumn gridColumn_D4_Full = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_Full.setAlignment(SWT.CENTER);
		gridColumn_D4_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Full.setCellRenderer(cellRenderer);
		gridColumn_D4_Full.setResizeable(false);
		gridColumn_D4_Full.setSummary(false);
		gridColumn_D4_Full.setText("F");
		gridColumn_D4_Full.setWidth(40);
		
		GridColumn gridColumn_D4_fP = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_fP.setAlignment(SWT.CENTER);
		gridColumn_D4_fP.setHeaderRenderer(headerRenderer);
		gridColumn_D4_fP.setCellRenderer(cellRenderer);
		gridColumn_D4_fP.setResizeable(false);
		gridColumn_D4_fP.setSummary(false);
		gridColumn_D4_fP.setText("P");
		gridColumn_D4_fP.setWidth(40);

		GridColumn gridColumn_D4_Empty = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_Empty.setAlignment(SWT.CENTER);
		gridColumn_D4_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D4_Empty.setCellRenderer(cellRenderer);
		gridColumn_D4_Empty.setResizeable(false);
		gridColumn_D4_Empty.setSummary(false);
		gridColumn_D4_Empty.setText("E");
		gridColumn_D4_Empty.setWidth(40);
		
		GridColumn gridColumn_D4_eP = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		gridColumn_D4_eP.setAlignment(SWT.CENTER);
		gridColumn_D4_eP.setHeaderRenderer(headerRenderer);
		gridColumn_D4_eP.setCellRenderer(cellRenderer);
		gridColumn_D4_eP.setResizeable(false);
		gridColumn_D4_eP.setSummary(false);
		gridColumn_D4_eP.setText("P");
		gridColumn_D4_eP.setWidth(40);

		GridColumn summaryColumn_D4 = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		summaryColumn_D4.setAlignment(SWT.CENTER);
		summaryColumn_D4.setHeaderRenderer(headerRenderer);
		summaryColumn_D4.setCellRenderer(cellRenderer);
		summaryColumn_D4.setText("Sum_E+F");
		summaryColumn_D4.setWidth(80);
		summaryColumn_D4.setResizeable(false);
		summaryColumn_D4.setDetail(false);
		summaryColumn_D4.setSummary(true);
		
		GridColumn summaryColumn_D4p = new GridColumn(gridColumnGroup_D4, SWT.NONE);
		summaryColumn_D4p.setAlignment(SWT.CENTER);
		summaryColumn_D4p.setHeaderRenderer(headerRenderer);
		summaryColumn_D4p.setCellRenderer(cellRenderer);
		summaryColumn_D4p.setText("Sum_P+P");
		summaryColumn_D4p.setWidth(80);
		summaryColumn_D4p.setResizeable(false);
		summaryColumn_D4p.setDetail(false);
		summaryColumn_D4p.setSummary(true);
		
		GridColumnGroup gridColumnGroup_D5 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D5.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D5.setExpanded(true);
		gridColumnGroup_D5.setText("H/C");
		
		GridColumn gridColumn_D5_Full = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Full.setCellRenderer(cellRenderer);
		gridColumn_D5_Full.setAlignment(SWT.CENTER);
		gridColumn_D5_Full.setResizeable(false);
		gridColumn_D5_Full.setSummary(false);
		gridColumn_D5_Full.setText("F");
		gridColumn_D5_Full.setWidth(40);

		GridColumn gridColumn_D5_fP = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_fP.setResizeable(false);
		gridColumn_D5_fP.setHeaderRenderer(headerRenderer);
		gridColumn_D5_fP.setCellRenderer(cellRenderer);
		gridColumn_D5_fP.setAlignment(SWT.CENTER);
		gridColumn_D5_fP.setResizeable(false);
		gridColumn_D5_fP.setSummary(false);
		gridColumn_D5_fP.setText("P");
		gridColumn_D5_fP.setWidth(40);


		GridColumn gridColumn_D5_Empty = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setAlignment(SWT.CENTER);
		gridColumn_D5_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D5_Empty.setCellRenderer(cellRenderer);
		gridColumn_D5_Empty.setResizeable(false);
		gridColumn_D5_Empty.setSummary(false);
		gridColumn_D5_Empty.setText("E");
		gridColumn_D5_Empty.setWidth(40);
		
		GridColumn gridColumn_D5_eP = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		gridColumn_D5_eP.setResizeable(false);
		gridColumn_D5_eP.setHeaderRenderer(headerRenderer);
		gridColumn_D5_eP.setCellRenderer(cellRenderer);
		gridColumn_D5_eP.setAlignment(SWT.CENTER);
		gridColumn_D5_eP.setResizeable(false);
		gridColumn_D5_eP.setSummary(false);
		gridColumn_D5_eP.setText("P");
		gridColumn_D5_eP.setWidth(40);

		GridColumn summaryColumn_D5 = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		summaryColumn_D5.setAlignment(SWT.CENTER);
		summaryColumn_D5.setHeaderRenderer(headerRenderer);
		summaryColumn_D5.setCellRenderer(cellRenderer);
		summaryColumn_D5.setText("Sum_E+F");
		summaryColumn_D5.setWidth(80);
		summaryColumn_D5.setResizeable(false);
		summaryColumn_D5.setDetail(false);
		summaryColumn_D5.setSummary(true);
		
		GridColumn summaryColumn_D5p = new GridColumn(gridColumnGroup_D5, SWT.NONE);
		summaryColumn_D5p.setAlignment(SWT.CENTER);
		summaryColumn_D5p.setHeaderRenderer(headerRenderer);
		summaryColumn_D5p.setCellRenderer(cellRenderer);
		summaryColumn_D5p.setText("Sum_P+P");
		summaryColumn_D5p.setWidth(80);
		summaryColumn_D5p.setResizeable(false);
		summaryColumn_D5p.setDetail(false);
		summaryColumn_D5p.setSummary(true);

		GridColumnGroup gridColumnGroup_D7 = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_D7.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_D7.setExpanded(true);
		gridColumnGroup_D7.setText("45'");

		GridColumn gridColumn_D7_Full = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_Full.setAlignment(SWT.CENTER);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Full.setCellRenderer(cellRenderer);
		gridColumn_D7_Full.setResizeable(false);
		gridColumn_D7_Full.setSummary(false);
		gridColumn_D7_Full.setText("F");
		gridColumn_D7_Full.setWidth(40);
		
		GridColumn gridColumn_D7_fP = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_fP.setResizeable(false);
		gridColumn_D7_fP.setHeaderRenderer(headerRenderer);
		gridColumn_D7_fP.setCellRenderer(cellRenderer);
		gridColumn_D7_fP.setAlignment(SWT.CENTER);
		gridColumn_D7_fP.setResizeable(false);
		gridColumn_D7_fP.setSummary(false);
		gridColumn_D7_fP.setText("P");
		gridColumn_D7_fP.setWidth(40);

		GridColumn gridColumn_D7_Empty = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setAlignment(SWT.CENTER);
		gridColumn_D7_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_D7_Empty.setCellRenderer(cellRenderer);
		gridColumn_D7_Empty.setResizeable(false);
		gridColumn_D7_Empty.setSummary(false);
		gridColumn_D7_Empty.setText("E");
		gridColumn_D7_Empty.setWidth(40);
		
		GridColumn gridColumn_D7_eP = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		gridColumn_D7_eP.setResizeable(false);
		gridColumn_D7_eP.setHeaderRenderer(headerRenderer);
		gridColumn_D7_eP.setCellRenderer(cellRenderer);
		gridColumn_D7_eP.setAlignment(SWT.CENTER);
		gridColumn_D7_eP.setResizeable(false);
		gridColumn_D7_eP.setSummary(false);
		gridColumn_D7_eP.setText("P");
		gridColumn_D7_eP.setWidth(40);

		GridColumn summaryColumn_D7 = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		summaryColumn_D7.setResizeable(false);
		summaryColumn_D7.setAlignment(SWT.CENTER);
		summaryColumn_D7.setHeaderRenderer(headerRenderer);
		summaryColumn_D7.setCellRenderer(cellRenderer);
		summaryColumn_D7.setText("Sum_E+F");
		summaryColumn_D7.setWidth(80);
		summaryColumn_D7.setDetail(false);
		summaryColumn_D7.setSummary(true);
		
		GridColumn summaryColumn_D7p = new GridColumn(gridColumnGroup_D7, SWT.NONE);
		summaryColumn_D7p.setResizeable(false);
		summaryColumn_D7p.setAlignment(SWT.CENTER);
		summaryColumn_D7p.setHeaderRenderer(headerRenderer);
		summaryColumn_D7p.setCellRenderer(cellRenderer);
		summaryColumn_D7p.setText("Sum_P+P");
		summaryColumn_D7p.setWidth(80);
		summaryColumn_D7p.setDetail(false);
		summaryColumn_D7p.setSummary(true);

		GridColumnGroup gridColumnGroup_Sum = new GridColumnGroup(grid_cbf, SWT.TOGGLE);
		gridColumnGroup_Sum.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_Sum.setExpanded(true);
		gridColumnGroup_Sum.setText("TOTAL");
		
		// Here the roles are reversed: SUM is a detail column, visible while the group is
		// expanded, and the F, P, E and P columns after it are summary columns that appear only
		// when the group is collapsed.
		GridColumn gridColumn_Total = new GridColumn(gridColumnGroup_Sum, SWT.NONE);
		gridColumn_Total.setAlignment(SWT.CENTER);
		gridColumn_Total.setHeaderRenderer(headerRenderer);
		gridColumn_Total.setCellRenderer(cellRenderer);
		gridColumn_Total.setResizeable(false);
		gridColumn_Total.setSummary(false);
		gridColumn_Total.setText("SUM");
		gridColumn_Total.setWidth(140);
		
		GridColumn gridColumn_sum_Full = new GridColumn(gridColumnGroup_Sum, SWT.NONE);
		gridColumn_sum_Full.setAlignment(SWT.CENTER);
		gridColumn_sum_Full.setResizeable(false);
		gridColumn_sum_Full.setHeaderRenderer(headerRenderer);
		gridColumn_sum_Full.setCellRenderer(cellRenderer);
		gridColumn_sum_Full.setText("F");
		gridColumn_sum_Full.setWidth(35);
		gridColumn_sum_Full.setDetail(false);
		gridColumn_sum_Full.setSummary(true);
		
		GridColumn gridColumn_sum_fP = new GridColumn(gridColumnGroup_Sum, SWT.NONE);
		gridColumn_sum_fP.setResizeable(false);
		gridColumn_sum_fP.setHeaderRenderer(headerRenderer);
		gridColumn_sum_fP.setCellRenderer(cellRenderer);
		gridColumn_sum_fP.setAlignment(SWT.CENTER);
		gridColumn_sum_fP.setText("P");
		gridColumn_sum_fP.setWidth(35);
		gridColumn_sum_fP.setDetail(false);
		gridColumn_sum_fP.setSummary(true);
		
		GridColumn gridColumn_sum_Empty = new GridColumn(gridColumnGroup_Sum, SWT.NONE);
		gridColumn_sum_Empty.setResizeable(false);
		gridColumn_sum_Empty.setAlignment(SWT.CENTER);
		gridColumn_sum_Empty.setHeaderRenderer(headerRenderer);
		gridColumn_sum_Empty.setCellRenderer(cellRenderer);
		gridColumn_sum_Empty.setText("E");
		gridColumn_sum_Empty.setWidth(35);
		gridColumn_sum_Empty.setDetail(false);
		gridColumn_sum_Empty.setSummary(true);
		
		GridColumn gridColumn_sum_eP = new GridColumn(gridColumnGroup_Sum, SWT.NONE);
		gridColumn_sum_eP.setResizeable(false);
		gridColumn_sum_eP.setHeaderRenderer(headerRenderer);
		gridColumn_sum_eP.setCellRenderer(cellRenderer);
		gridColumn_sum_eP.setAlignment(SWT.CENTER);
		gridColumn_sum_eP.setText("P");
		gridColumn_sum_eP.setWidth(35);
		gridColumn_sum_eP.setDetail(false);
		gridColumn_sum_eP.setSummary(true);

		// Without SWT.TOGGLE the header has no collapse button, so the group stays expanded: its
		// detail columns show and its Sum column, flagged detail false, stays hidden. The
		// Dangerous Cargo and Awkward Cargo groups work the same way.
		GridColumnGroup gridColumnGroup_Reefer = new GridColumnGroup(grid_cbf, SWT.NONE);
		gridColumnGroup_Reefer.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_Reefer.setExpanded(true);
		gridColumnGroup_Reefer.setText("Reefer");

		GridColumn gridColumn_R2 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R2.setAlignment(SWT.CENTER);
		gridColumn_R2.setResizeable(false);
		gridColumn_R2.setHeaderRenderer(headerRenderer);
		gridColumn_R2.setCellRenderer(cellRenderer);
		gridColumn_R2.setSummary(false);
		gridColumn_R2.setText("20RF");
		gridColumn_R2.setWidth(30);

		GridColumn gridColumn_R2_P = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R2_P.setResizeable(false);
		gridColumn_R2_P.setHeaderRenderer(headerRenderer);
		gridColumn_R2_P.setCellRenderer(cellRenderer);
		gridColumn_R2_P.setAlignment(SWT.CENTER);
		gridColumn_R2_P.setResizeable(false);
		gridColumn_R2_P.setSummary(false);
		gridColumn_R2_P.setText("P");
		gridColumn_R2_P.setWidth(30);
		
		GridColumn gridColumn_R4 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R4.setAlignment(SWT.CENTER);
		gridColumn_R4.setResizeable(false);
		gridColumn_R4.setHeaderRenderer(headerRenderer);
		gridColumn_R4.setCellRenderer(cellRenderer);
		gridColumn_R4.setSummary(false);
		gridColumn_R4.setText("40RF");
		gridColumn_R4.setWidth(30);

		GridColumn gridColumn_R4_P = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R4_P.setResizeable(false);
		gridColumn_R4_P.setHeaderRenderer(headerRenderer);
		gridColumn_R4_P.setCellRenderer(cellRenderer);
		gridColumn_R4_P.setAlignment(SWT.CENTER);
		gridColumn_R4_P.setResizeable(false);
		gridColumn_R4_P.setSummary(false);
		gridColumn_R4_P.setText("P");
		gridColumn_R4_P.setWidth(30);
		
		GridColumn gridColumn_R5 = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R5.setAlignment(SWT.CENTER);
		gridColumn_R5.setResizeable(false);
		gridColumn_R5.setHeaderRenderer(headerRenderer);
		gridColumn_R5.setCellRenderer(cellRenderer);
		gridColumn_R5.setSummary(false);
		gridColumn_R5.setText("40RH");
		gridColumn_R5.setWidth(30);

		GridColumn gridColumn_R5_P = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		gridColumn_R5_P.setResizeable(false);
		gridColumn_R5_P.setHeaderRenderer(headerRenderer);
		gridColumn_R5_P.setCellRenderer(cellRenderer);
		gridColumn_R5_P.setAlignment(SWT.CENTER);
		gridColumn_R5_P.setResizeable(false);
		gridColumn_R5_P.setSummary(false);
		gridColumn_R5_P.setText("P");
		gridColumn_R5_P.setWidth(30);

		GridColumn summaryColumn_Reefer = new GridColumn(gridColumnGroup_Reefer, SWT.NONE);
		summaryColumn_Reefer.setAlignment(SWT.CENTER);
		summaryColumn_Reefer.setHeaderRenderer(headerRenderer);
		summaryColumn_Reefer.setCellRenderer(cellRenderer);
		summaryColumn_Reefer.setText("Sum");
		summaryColumn_Reefer.setWidth(120);
		summaryColumn_Reefer.setResizeable(false);
		summaryColumn_Reefer.setDetail(false);
		summaryColumn_Reefer.setSummary(true);

		GridColumnGroup gridColumnGroup_DCargoType = new GridColumnGroup(grid_cbf, SWT.NONE);
		gridColumnGroup_DCargoType.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_DCargoType.setExpanded(true);
		gridColumnGroup_DCargoType.setText("Dangerous Cargo");
		
		GridColumn gridColumn_CargoType_D2 = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_D2.setText("20GP");
		gridColumn_CargoType_D2.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D2.setResizeable(false);
		gridColumn_CargoType_D2.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D2.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D2.setSummary(false);
		gridColumn_CargoType_D2.setWidth(30);
		
		GridColumn gridColumn_CargoType_D2_P = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_D2_P.setText("P");
		gridColumn_CargoType_D2_P.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D2_P.setResizeable(false);
		gridColumn_CargoType_D2_P.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D2_P.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D2_P.setSummary(false);
		gridColumn_CargoType_D2_P.setWidth(30);
		
		GridColumn gridColumn_CargoType_D4 = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_D4.setText("40GP");
		gridColumn_CargoType_D4.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D4.setResizeable(false);
		gridColumn_CargoType_D4.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D4.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D4.setSummary(false);
		gridColumn_CargoType_D4.setWidth(30);
		
		GridColumn gridColumn_CargoType_D4_P = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_D4_P.setText("P");
		gridColumn_CargoType_D4_P.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D4_P.setResizeable(false);
		gridColumn_CargoType_D4_P.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D4_P.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D4_P.setSummary(false);
		gridColumn_CargoType_D4_P.setWidth(30);
		
		GridColumn gridColumn_CargoType_D5 = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_D5.setText("40HC");
		gridColumn_CargoType_D5.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D5.setResizeable(false);
		gridColumn_CargoType_D5.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D5.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D5.setSummary(false);
		gridColumn_CargoType_D5.setWidth(30);
		
		GridColumn gridColumn_CargoType_D5_P = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_D5_P.setText("P");
		gridColumn_CargoType_D5_P.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D5_P.setResizeable(false);
		gridColumn_CargoType_D5_P.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D5_P.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D5_P.setSummary(false);
		gridColumn_CargoType_D5_P.setWidth(30);
		
		GridColumn gridColumn_CargoType_D7 = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_D7.setText("45HC");
		gridColumn_CargoType_D7.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D7.setResizeable(false);
		gridColumn_CargoType_D7.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D7.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D7.setSummary(false);
		gridColumn_CargoType_D7.setWidth(30);
		
		GridColumn gridColumn_CargoType_D7_P = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_D7_P.setText("P");
		gridColumn_CargoType_D7_P.setAlignment(SWT.CENTER);
		gridColumn_CargoType_D7_P.setResizeable(false);
		gridColumn_CargoType_D7_P.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_D7_P.setCellRenderer(cellRenderer);
		gridColumn_CargoType_D7_P.setSummary(false);
		gridColumn_CargoType_D7_P.setWidth(30);

		//-Tank
		GridColumn gridColumn_CargoType_T2 = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_T2.setText("20TK");
		gridColumn_CargoType_T2.setAlignment(SWT.CENTER);
		gridColumn_CargoType_T2.setResizeable(false);
		gridColumn_CargoType_T2.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_T2.setCellRenderer(cellRenderer);
		gridColumn_CargoType_T2.setSummary(false);
		gridColumn_CargoType_T2.setWidth(30);
		
		GridColumn gridColumn_CargoType_T2_P = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_T2_P.setText("P");
		gridColumn_CargoType_T2_P.setAlignment(SWT.CENTER);
		gridColumn_CargoType_T2_P.setResizeable(false);
		gridColumn_CargoType_T2_P.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_T2_P.setCellRenderer(cellRenderer);
		gridColumn_CargoType_T2_P.setSummary(false);
		gridColumn_CargoType_T2_P.setWidth(30);
		
		GridColumn gridColumn_CargoType_T4 = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_T4.setText("40TK");
		gridColumn_CargoType_T4.setAlignment(SWT.CENTER);
		gridColumn_CargoType_T4.setResizeable(false);
		gridColumn_CargoType_T4.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_T4.setCellRenderer(cellRenderer);
		gridColumn_CargoType_T4.setSummary(false);
		gridColumn_CargoType_T4.setWidth(30);
		
		GridColumn gridColumn_CargoType_T4_P = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		gridColumn_CargoType_T4_P.setText("P");
		gridColumn_CargoType_T4_P.setAlignment(SWT.CENTER);
		gridColumn_CargoType_T4_P.setResizeable(false);
		gridColumn_CargoType_T4_P.setHeaderRenderer(headerRenderer);
		gridColumn_CargoType_T4_P.setCellRenderer(cellRenderer);
		gridColumn_CargoType_T4_P.setSummary(false);
		gridColumn_CargoType_T4_P.setWidth(30);
		
		GridColumn summaryColumn_CargoType = new GridColumn(gridColumnGroup_DCargoType, SWT.NONE);
		summaryColumn_CargoType.setAlignment(SWT.CENTER);
		summaryColumn_CargoType.setHeaderRenderer(headerRenderer);
		summaryColumn_CargoType.setCellRenderer(cellRenderer);
		summaryColumn_CargoType.setText("Sum");
		summaryColumn_CargoType.setWidth(180);
		summaryColumn_CargoType.setResizeable(false);
		summaryColumn_CargoType.setDetail(false);
		summaryColumn_CargoType.setSummary(true);

		GridColumnGroup gridColumnGroup_ACargoType = new GridColumnGroup(grid_cbf, SWT.NONE);
		gridColumnGroup_ACargoType.setExpanded(true);
		gridColumnGroup_ACargoType.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_ACargoType.setText("Awkward Cargo");
		
		GridColumn gridColumn_O2 = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_O2.setAlignment(SWT.CENTER);
		gridColumn_O2.setHeaderRenderer(headerRenderer);
		gridColumn_O2.setCellRenderer(cellRenderer);
		gridColumn_O2.setResizeable(false);
		gridColumn_O2.setSummary(false);
		gridColumn_O2.setText("20OT");
		gridColumn_O2.setWidth(30);

		GridColumn gridColumn_O2_P = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_O2_P.setAlignment(SWT.CENTER);
		gridColumn_O2_P.setHeaderRenderer(headerRenderer);
		gridColumn_O2_P.setCellRenderer(cellRenderer);
		gridColumn_O2_P.setResizeable(false);
		gridColumn_O2_P.setSummary(false);
		gridColumn_O2_P.setText("P");
		gridColumn_O2_P.setWidth(30);

		GridColumn gridColumn_O4 = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_O4.setAlignment(SWT.CENTER);
		gridColumn_O4.setHeaderRenderer(headerRenderer);
		gridColumn_O4.setCellRenderer(cellRenderer);
		gridColumn_O4.setResizeable(false);
		gridColumn_O4.setSummary(false);
		gridColumn_O4.setText("40OT");
		gridColumn_O4.setWidth(30);

		GridColumn gridColumn_O4_P = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_O4_P.setAlignment(SWT.CENTER);
		gridColumn_O4_P.setHeaderRenderer(headerRenderer);
		gridColumn_O4_P.setCellRenderer(cellRenderer);
		gridColumn_O4_P.setResizeable(false);
		gridColumn_O4_P.setSummary(false);
		gridColumn_O4_P.setText("P");
		gridColumn_O4_P.setWidth(30);

		GridColumn gridColumn_O5 = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_O5.setAlignment(SWT.CENTER);
		gridColumn_O5.setHeaderRenderer(headerRenderer);
		gridColumn_O5.setCellRenderer(cellRenderer);
		gridColumn_O5.setResizeable(false);
		gridColumn_O5.setSummary(false);
		gridColumn_O5.setText("40HT");
		gridColumn_O5.setWidth(30);

		GridColumn gridColumn_O5_P = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_O5_P.setAlignment(SWT.CENTER);
		gridColumn_O5_P.setHeaderRenderer(headerRenderer);
		gridColumn_O5_P.setCellRenderer(cellRenderer);
		gridColumn_O5_P.setResizeable(false);
		gridColumn_O5_P.setSummary(false);
		gridColumn_O5_P.setText("P");
		gridColumn_O5_P.setWidth(30);

		GridColumn gridColumn_F2 = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_F2.setAlignment(SWT.CENTER);
		gridColumn_F2.setHeaderRenderer(headerRenderer);
		gridColumn_F2.setCellRenderer(cellRenderer);
		gridColumn_F2.setResizeable(false);
		gridColumn_F2.setSummary(false);
		gridColumn_F2.setText("20FR");
		gridColumn_F2.setWidth(30);

		GridColumn gridColumn_F2_P = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_F2_P.setAlignment(SWT.CENTER);
		gridColumn_F2_P.setHeaderRenderer(headerRenderer);
		gridColumn_F2_P.setCellRenderer(cellRenderer);
		gridColumn_F2_P.setResizeable(false);
		gridColumn_F2_P.setSummary(false);
		gridColumn_F2_P.setText("P");
		gridColumn_F2_P.setWidth(30);

		GridColumn gridColumn_F4 = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_F4.setAlignment(SWT.CENTER);
		gridColumn_F4.setHeaderRenderer(headerRenderer);
		gridColumn_F4.setCellRenderer(cellRenderer);
		gridColumn_F4.setResizeable(false);
		gridColumn_F4.setSummary(false);
		gridColumn_F4.setText("40FR");
		gridColumn_F4.setWidth(30);

		GridColumn gridColumn_F4_P = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_F4_P.setAlignment(SWT.CENTER);
		gridColumn_F4_P.setHeaderRenderer(headerRenderer);
		gridColumn_F4_P.setCellRenderer(cellRenderer);
		gridColumn_F4_P.setResizeable(false);
		gridColumn_F4_P.setSummary(false);
		gridColumn_F4_P.setText("P");
		gridColumn_F4_P.setWidth(30);

		GridColumn gridColumn_F5 = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_F5.setAlignment(SWT.CENTER);
		gridColumn_F5.setHeaderRenderer(headerRenderer);
		gridColumn_F5.setCellRenderer(cellRenderer);
		gridColumn_F5.setResizeable(false);
		gridColumn_F5.setSummary(false);
		gridColumn_F5.setText("40FH");
		gridColumn_F5.setWidth(30);

		GridColumn gridColumn_F5_P = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_F5_P.setAlignment(SWT.CENTER);
		gridColumn_F5_P.setHeaderRenderer(headerRenderer);
		gridColumn_F5_P.setCellRenderer(cellRenderer);
		gridColumn_F5_P.setResizeable(false);
		gridColumn_F5_P.setSummary(false);
		gridColumn_F5_P.setText("P");
		gridColumn_F5_P.setWidth(30);

		GridColumn gridColumn_A2 = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_A2.setAlignment(SWT.CENTER);
		gridColumn_A2.setHeaderRenderer(headerRenderer);
		gridColumn_A2.setCellRenderer(cellRenderer);
		gridColumn_A2.setResizeable(false);
		gridColumn_A2.setSummary(false);
		gridColumn_A2.setText("20SR");
		// Width 0 keeps the 20SR, 40SR and BB/BN columns and their P columns in the grid while
		// showing nothing; with resizing off the user cannot drag them open, and dropping them
		// instead would shift every later column index.
		gridColumn_A2.setWidth(0);

		GridColumn gridColumn_A2_P = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_A2_P.setAlignment(SWT.CENTER);
		gridColumn_A2_P.setHeaderRenderer(headerRenderer);
		gridColumn_A2_P.setCellRenderer(cellRenderer);
		gridColumn_A2_P.setResizeable(false);
		gridColumn_A2_P.setSummary(false);
		gridColumn_A2_P.setText("P");
		gridColumn_A2_P.setWidth(0);

		GridColumn gridColumn_A4 = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_A4.setAlignment(SWT.CENTER);
		gridColumn_A4.setHeaderRenderer(headerRenderer);
		gridColumn_A4.setCellRenderer(cellRenderer);
		gridColumn_A4.setResizeable(false);
		gridColumn_A4.setSummary(false);
		gridColumn_A4.setText("40SR");
		gridColumn_A4.setWidth(0);

		GridColumn gridColumn_A4_P = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_A4_P.setAlignment(SWT.CENTER);
		gridColumn_A4_P.setHeaderRenderer(headerRenderer);
		gridColumn_A4_P.setCellRenderer(cellRenderer);
		gridColumn_A4_P.setResizeable(false);
		gridColumn_A4_P.setSummary(false);
		gridColumn_A4_P.setText("P");
		gridColumn_A4_P.setWidth(0);

		GridColumn gridColumn_BB_BN = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_BB_BN.setAlignment(SWT.CENTER);
		gridColumn_BB_BN.setHeaderRenderer(headerRenderer);
		gridColumn_BB_BN.setCellRenderer(cellRenderer);
		gridColumn_BB_BN.setResizeable(false);
		gridColumn_BB_BN.setSummary(false);
		gridColumn_BB_BN.setText("BB/BN");
		gridColumn_BB_BN.setWidth(0);

		GridColumn gridColumn_BB_BN_P = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		gridColumn_BB_BN_P.setAlignment(SWT.CENTER);
		gridColumn_BB_BN_P.setHeaderRenderer(headerRenderer);
		gridColumn_BB_BN_P.setCellRenderer(cellRenderer);
		gridColumn_BB_BN_P.setResizeable(false);
		gridColumn_BB_BN_P.setSummary(false);
		gridColumn_BB_BN_P.setText("P");
		gridColumn_BB_BN_P.setWidth(0);

		GridColumn summaryColumn_CargoType1 = new GridColumn(gridColumnGroup_ACargoType, SWT.NONE);
		summaryColumn_CargoType1.setHeaderRenderer(headerRenderer);
		summaryColumn_CargoType1.setCellRenderer(cellRenderer);
		summaryColumn_CargoType1.setAlignment(SWT.CENTER);
		summaryColumn_CargoType1.setText("Sum");
		summaryColumn_CargoType1.setWidth(380);
		summaryColumn_CargoType1.setResizeable(false);
		summaryColumn_CargoType1.setDetail(false);
		summaryColumn_CargoType1.setSummary(true);
		
		GridColumnGroup gridColumnGroup_H_I = new GridColumnGroup(grid_cbf, SWT.NONE);
		gridColumnGroup_H_I.setHeaderRenderer(groupHeaderRenderer);
		gridColumnGroup_H_I.setText("H/I");

		GridColumn gridColumn_H_I_D2_D4 = new GridColumn(gridColumnGroup_H_I, SWT.NONE);
		gridColumn_H_I_D2_D4.setHeaderRenderer(headerRenderer);
		gridColumn_H_I_D2_D4.setCellRenderer(cellRenderer);
		gridColumn_H_I_D2_D4.setAlignment(SWT.CENTER);
		gridColumn_H_I_D2_D4.setResizeable(false);
		gridColumn_H_I_D2_D4.setSummary(false);
		gridColumn_H_I_D2_D4.setText("H/I");
		gridColumn_H_I_D2_D4.setWidth(50);
		
		GridColumn gridColumn_H_I_P = new GridColumn(gridColumnGroup_H_I, SWT.NONE);
		gridColumn_H_I_P.setHeaderRenderer(headerRenderer);
		gridColumn_H_I_P.setCellRenderer(cellRenderer);
		gridColumn_H_I_P.setAlignment(SWT.CENTER);
		gridColumn_H_I_P.setResizeable(false);
		gridColumn_H_I_P.setSummary(false);
		gridColumn_H_I_P.setText("P");
		gridColumn_H_I_P.setWidth(50);

		// Providers are set once all columns exist; setInput happens only in setTree, so the grid
		// stays empty until rows arrive.
		gridTreeViewer_cbf.setContentProvider(new CBFSummaryContentProvider());
		gridTreeViewer_cbf.setLabelProvider(new CBFSummaryLabelProvider());
		toolkit.paintBordersFor(grid_cbf);
		toolkit.adapt(composite_Grid);
		toolkit.paintBordersFor(composite_Grid);
		toolkit.adapt(sashForm_cbfSummary);
		toolkit.paintBordersFor(sashForm_cbfSummary);

		// Horizontal sash of three sub-sashes holding, left to right, the DG grid, the awkward and
		// break-bulk grids, and the handling-instruction, reefer and bundle/damage/hanger grids.
		SashForm sashForm_other = new SashForm(sashForm_cbfSummary, SWT.NONE);
		toolkit.adapt(sashForm_other);
		toolkit.paintBordersFor(sashForm_other);
		
		//Sashform_DG
		SashForm sashForm_dg = new SashForm(sashForm_other, SWT.NONE);
		toolkit.adapt(sashForm_dg);
		toolkit.paintBordersFor(sashForm_dg);
		
			composite_DG = new DgComposite(sashForm_dg, SWT.NONE);
			toolkit.adapt(composite_DG);
			toolkit.paintBordersFor(composite_DG);
			
		// A weights array needs exactly one entry per child, so each one-child sash gets {1}; the
		// three-entry array that follows matches the three sub-sashes and gives them about 30%,
		// 37% and 33% of the width (474, 580 and 528 of 1582).
		sashForm_dg.setWeights(new int[] {1});
		//End Sashform_DG
		
		//Sashform_AK&BB
		SashForm sashForm_ak_bb = new SashForm(sashForm_other, SWT.NONE);
		toolkit.adapt(sashForm_ak_bb);
		toolkit.paintBordersFor(sashForm_ak_bb);
		
			composite_ak_bb = new Ak_BbComposite(sashForm_ak_bb, SWT.NONE);
			toolkit.adapt(composite_ak_bb);
			toolkit.paintBordersFor(composite_ak_bb);
			
		sashForm_ak_bb.setWeights(new int[] {1});
		//End Sashform_AK&BB
		
		//Sashform_HI&RF
		SashForm sashForm_hi_rf_etc = new SashForm(sashForm_other, SWT.NONE);
		toolkit.adapt(sashForm_hi_rf_etc);
		toolkit.paintBordersFor(sashForm_hi_rf_etc);
		
			composite_hi_rf_etc = new Hi_Rf_EtcComposite(sashForm_hi_rf_etc, SWT.NONE);
			toolkit.adapt(composite_hi_rf_etc);
			toolkit.paintBordersFor(composite_hi_rf_etc);
		
		sashForm_hi_rf_etc.setWeights(new int[] {1});
		//End Sashform_HI&RF
		
		sashForm_other.setWeights(new int[] {474, 580, 528});
		
		// Two entries, for the grid and for the lower panes: 285 of 528 puts about 54% of the
		// height on the summary grid.
		sashForm_cbfSummary.setWeights(new int[] {285, 243});
		setSelectionListner(parent);
		
		//Init Combo Box Start
		Init_Combo(0);//Vessel
		// Each Init_Combo call catches and reports its own failure, so a failing vessel load still
		// lets the lane and port lists load.
		Init_Combo(1);//Lane
		Init_Combo(2);//POL
		//Init Combo Box End
		
		createActions();
		// Runs after createActions, which builds the action this adds.
		initializeToolBar();
		
		//Init Combo Dir Box Start
		initializeCombo();
		//Init Combo Dir Box End
		
		//Not Use From Server - Stand Alone Start
		if(CorePlugin.getClient().isbStandAlone()){
			// In stand-alone mode the retrieve button is hidden, so the search bar is filled only
			// by setComposite_seek, for example from a loaded file through setConversionTree.
			btn_Retrieve.setVisible(false);
		}
		//Not Use From Server - Stand Alone End
	}
	
	//Init Combo Dir Box Start
	private void initializeCombo(){
		// Fills the direction combo with the code values of common-code class "C-009", requested
		// with the current date, and selects the first one; a failure is logged and shown in an
		// error dialog.
		try{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("clssTpCd", "C-009");	
			map.put("crntDt", new Date());
			
			ArrayList<CommonSystemCodeListDomain> model = 	CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);					
			Iterator<CommonSystemCodeListDomain> it = model.iterator();
			// Clearing first lets a repeated call rebuild the list without duplicate entries.
			combo_dir.removeAll();
			while(it.hasNext()){
				CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
				returnVo = it.next();
				combo_dir.add(returnVo.getClssCd());
			}
			// With an empty result there is no index 0, and SWT ignores an out-of-range select,
			// leaving the combo blank.
			combo_dir.select(0);
		}catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [" + e.toString()+"]","ERROR");
		}
	}
	//Init Combo Dir Box End
	
	@Override
	public void dispose() {
		// Releases the toolkit's resources before the part itself is disposed.
		toolkit.dispose();	
		super.dispose();
	}
	
	/**
	 * Returns the raw search-bar texts in the order vessel, voyage, lane, port, dir, which differs
	 * from the on-screen order; SpecialCargoSelect reads index 2 as the lane. Values are whatever
	 * was typed or set, possibly empty.
	 */
	public String[] getSchedule(){
		String[] aSchedule = { combo_vessel.getText(), text_voyage.getText(), combo_lane.getText(), combo_port.getText(), combo_dir.getText() };
		return aSchedule;
	}
	
	@Override
	public void setFocus() {	
	}
	
	/**
	 * Turns flat rows into a two-level tree under an invisible root and sets it as the grid input.
	 * Each row with operator "0" opens a new top item, and each following row becomes a child of
	 * the most recent top item, so the list must start with a POD-level row. Colours come straight
	 * from podTable and operTable, not from their lazy getters, and the passed list is emptied.
	 */
	public void setTree(ArrayList<ModelCbfViewListDomain> cbfList){
		int nCnt = cbfList.size();
		ModelCbfViewListDomain returnVo = new ModelCbfViewListDomain();
		// The root only holds children; its display values are all empty and its parent is null.
		CBFSummaryTreeModel root = new CBFSummaryTreeModel("","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",null);
		CBFSummaryTreeModel topItem = null;
		CBFSummaryTreeModel subItem = null;

		for(int i = 0; i < nCnt ; i++){
			returnVo = cbfList.get(i);
			// The literal "0" is the value of TOTAL_OPR.
			if("0".equals(returnVo.getOprCd())){
				//POD 별 색갈 적용
				ArrayList<String> podList = null;
				String bgColor = "";
				String fontColor = "";
				// The grand-total row stays uncoloured even if podTable holds an entry under
				// "TOTAL".
				if(!TOTAL_POD.equals(returnVo.getPodCd())){
					podList = podTable.get(returnVo.getPodCd());
					// A colour entry is used only with exactly two values, background then
					// foreground; a POD missing from podTable, or an entry of another size, leaves
					// both strings empty.
					if(podList != null && podList.size() == 2){
						bgColor = podList.get(0);
						fontColor = podList.get(1);
					}
				}
				topItem = new CBFSummaryTreeModel(
						bgColor, fontColor,
						returnVo.getPodCd(),
						returnVo.getOprCd(),
						returnVo.getSvf2(), returnVo.getSve2(),
						returnVo.getSvf4(), returnVo.getSve4(),						 
						returnVo.getSvfh(), returnVo.getSveh(),
						returnVo.getSvfl(), returnVo.getSvel(),
						returnVo.getSvsum(), 
						returnVo.getSr2(), returnVo.getSr4(), returnVo.getSrh(),
						returnVo.getSdgn2(), returnVo.getSdgn4(), returnVo.getSdgnh(),	returnVo.getSdgn5(),
						returnVo.getSdgt2(), returnVo.getSdgt4(),
						returnVo.getSako2(), returnVo.getSako4(),
						returnVo.getSakf2(), returnVo.getSakf4(),
						returnVo.getSaka2(), returnVo.getSaka4(), returnVo.getSaka5(),
						returnVo.getSbb(), returnVo.getSbn(),
						returnVo.getSdm(),
						returnVo.getShg(), returnVo.getShi(),
						root
				);
				root.child.add(topItem);
			}else{
				//Operator 별 색갈 적용
				ArrayList<String> operList = operTable.get(returnVo.getOprCd().trim().length() == 0 ? "X" : returnVo.getOprCd());
				// A blank or whitespace-only operator code is looked up as "X", the key
				// getOperTable stores blank favourite codes under; an operator missing from the
				// table gets empty colour strings.
				subItem = new CBFSummaryTreeModel(
						operList == null ? "" : operList.get(0),
						operList == null ? "" : operList.get(1),
						returnVo.getPodCd(),
						returnVo.getOprCd(),
						returnVo.getSvf2(), returnVo.getSve2(),
						returnVo.getSvf4(), returnVo.getSve4(),						 
						returnVo.getSvfh(), returnVo.getSveh(),
						returnVo.getSvfl(), returnVo.getSvel(),
						returnVo.getSvsum(), 
						returnVo.getSr2(), returnVo.getSr4(), returnVo.getSrh(),
						returnVo.getSdgn2(), returnVo.getSdgn4(), returnVo.getSdgnh(), returnVo.getSdgn5(),
						returnVo.getSdgt2(), returnVo.getSdgt4(),
						returnVo.getSako2(), returnVo.getSako4(),
						returnVo.getSakf2(), returnVo.getSakf4(),
						returnVo.getSaka2(), returnVo.getSaka4(), returnVo.getSaka5(),
						returnVo.getSbb(), returnVo.getSbn(),
						returnVo.getSdm(),
						returnVo.getShg(), returnVo.getShi(),
						topItem
				);
				// Attaches to the last top item created, which the child also received as its
				// parent in the constructor.
				topItem.child.add(subItem);
			}
			// Each pass reads element i and then removes it, and the decrements bring i back to 0,
			// so the loop always reads the current head: with three rows, nCnt goes 3, 2, 1, 0 and
			// index 0 is read three times. The caller's list is empty afterwards.
			cbfList.remove(i);
			i--;
			nCnt--;
		}
		
		// Replaces the whole input with new model objects, so expansion and selection in the old
		// tree are not carried over.
		gridTreeViewer_cbf.setInput(root);
	}

	/**
	 * Initialize combo box
	 */
	private synchronized void Init_Combo(final int nNum) {
		// Loads one lookup list per call, 0 for vessel, 1 for lane and 2 for port, taking the list
		// returned by DataHelper and asking CodeManagerServer with an empty parameter map only
		// when that list is null or empty. Other values of nNum match no case and do nothing. Any
		// exception is logged and shown in an error dialog.
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			switch(nNum){
				case 0://Vessel
					ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
					if(VesselModel == null || VesselModel.size() == 0){
						VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
					}
					// The text limit is fitted to the longest code before the viewer gets its
					// input; an empty list gives a limit of 0, which SWT refuses with an exception
					// that the catch below reports.
					setVesselTextLimit(VesselModel);
					comboViewer_selectedVessel.setInput(VesselModel);
					// The drop-down shows at most five rows once more than five items are loaded;
					// otherwise the platform default stays.
					if(combo_vessel.getItemCount() > 5 )
						combo_vessel.setVisibleItemCount(5);
					break;
				case 1://Lane
					ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
					if(LaneModel == null || LaneModel.size() == 0){
						LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
					}
					setLaneTextLimit(LaneModel);
					comboViewer_selectedLane.setInput(LaneModel);
					if(combo_lane.getItemCount() > 5 )
						combo_lane.setVisibleItemCount(5);
					break;
				case 2://Port
					ArrayList<PortCodeListDomain> PortModel = DataHelper.getAllPort();
					if(PortModel == null || PortModel.size() == 0){
						PortModel = CodeManagerServer.getInstance().SelectPortCodeList(map);
					}
					setPortTextLimit(PortModel);
					comboViewer_selectedPort.setInput(PortModel);						
					if(combo_port.getItemCount() > 5)
						combo_port.setVisibleItemCount(5);
			}
			
		} catch (Exception e) {
			log.error(e);
    		MessageHandler.openMessage(window, "CBF", "The client system error has occurred. - [" + e.toString()+"]","ERROR");
		}
	}
	
	//Port Combo Box Length Limit
	private void setPortTextLimit(ArrayList<PortCodeListDomain> portModel) {
		// Sets the port combo's text limit to the longest port code in the list, e.g. codes "PUS"
		// and "USLAX" give 5; the vessel and lane variants below run the same scan over their
		// codes. A null list or a null code throws.
		int len = 0;
		PortCodeListDomain model = null;
		for ( int i = 0; i < portModel.size(); i++ ) 
    	{
			model = portModel.get(i);
			if ( len < model.getPortCd().length() ) {
				len = model.getPortCd().length() ;
			}
		}
		combo_port.setTextLimit(len);
	}

	//Vessel Combo Box Length Limit
	private void setVesselTextLimit(ArrayList<VesselCodeListDomain> vesselModel) {
		int len = 0;
		VesselCodeListDomain model = null;
		for ( int i = 0; i < vesselModel.size(); i++ ) 
    	{
			model = vesselModel.get(i);
			if ( len < model.getVslCd().length() ) {
				len = model.getVslCd().length() ;
			}
		}
		combo_vessel.setTextLimit(len);	
	}

	//Lane Combo Box Length Limit
	private void setLaneTextLimit(ArrayList<LaneCodeListDomain> laneModel) {
		int len = 0;
		LaneCodeListDomain model = null;
		for ( int i = 0; i < laneModel.size(); i++ ) 
    	{
			model = laneModel.get(i);
			if ( len < model.getLaneCd().length() ) {
				len = model.getLaneCd().length() ;
			}
		}
		combo_lane.setTextLimit(len);
	}
	
	public void setComposite_seek(OpenScheduleDomain schedule){
		// Copies the schedule into the search bar, turning null fields into empty text, and stores
		// it and its forecast number for later queries. The schedule is stored before any field is
		// read, so a failure midway still leaves it set.
		try{
			this.schedule = schedule;
			combo_vessel.setText(schedule.getVslCd()==null?"":schedule.getVslCd());
			text_voyage.setText(schedule.getSkdVoyNo()==null?"":schedule.getSkdVoyNo());
			combo_lane.setText(schedule.getLaneCd()==null?"":schedule.getLaneCd());
			combo_port.setText(schedule.getPolCd()==null?"":schedule.getPolCd());
			combo_dir.setText(schedule.getSkdDirCd()==null?"":schedule.getSkdDirCd());
			BkgFcastNo = schedule.getBkgFcastNo()==null?"":schedule.getBkgFcastNo();
			// A blank forecast number leaves the label showing its previous text; a file load has
			// already emptied it through ClearAll.
			if(BkgFcastNo.trim().length() != 0){
				text_BkgFcastNo.setText(schedule.getBkgFcastNm()==null?"":schedule.getBkgFcastNm());
			}
		}catch (Exception e) {
			// Exceptions, including one from a null schedule, are only logged, so a failed copy
			// can leave the search bar partly filled with no message to the user.
			log.error(e);
		}
	}

	
	/**
	 * In server mode the schedule's lane and forecast number key the query, and this returns null
	 * while no schedule is set (a file load fills the detail grids before setConversionTree sets
	 * it). In stand-alone mode this returns null while no schedule or lane is set. Each
	 * entry maps a favourite code to [background, foreground]. The codes must equal the POD codes
	 * setTree looks up, and a repeated code keeps the last colours. Hashtable refuses null keys
	 * and values, so a row without a code or colour throws.
	 */
	public Hashtable<String, ArrayList<String>> getPodTable() {
		if(operTable.size() == 0){
			if(!CorePlugin.getClient().isbStandAlone()){
					if(schedule == null)
						return null;
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("laneCd", schedule.getLaneCd());
					map.put("bkgNo", schedule.getBkgFcastNo());
					map.put("cateCd", "PORT");
					Hashtable<String, ArrayList<String>> pod = new Hashtable<String, ArrayList<String>>();
					ArrayList<PodListDomain> podList = CbfManagerServer.getInstance().CbfPodList(map);
					PodListDomain podDomain  = null;
					
					// Rows are taken in server order, and each gets a fresh two-entry list, so no
					// two codes share one colour list.
					for(int x = 0; x< podList.size(); x++){
						ArrayList<String> podColor = new ArrayList<String>(2);
						podDomain = podList.get(x);
						podColor.add(0, podDomain.getBgColrCtnt());
						podColor.add(1, podDomain.getFrgrndColrCtnt());
						pod.put(podDomain.getFavoriteCd(), podColor);
					}
					// The new table replaces podTable only after the loop completes, so a failing
					// server call propagates to the caller and leaves the previous table in place.
					podTable = pod;
			}else{//Stand Alone Start
				if(schedule == null)
					return null;
				if(schedule.getLaneCd() == null)
					return null;
				if(schedule.getLaneCd().trim().length() == 0)
					return null;
				// Stand-alone mode builds the table from the lane code alone; the forecast number
				// plays no part there.
				podTable = CodebyLaneController.buildMdbCBFFavoritePod(schedule.getLaneCd());
			}//Stand Alone End
		}
		return podTable;
	}

	/**
	 * Replaces the table setTree colours POD rows from; a null table makes setTree fail on its
	 * first non-total POD row.
	 */
	public void setPodTable(Hashtable<String, ArrayList<String>> podTable) {
		this.podTable = podTable;
	}

	/**
	 * Builds the operator colour table on first use and keeps it while it is non-empty, so later
	 * calls return the stored table without querying again until setOperTable replaces it. In
	 * server mode it queries by the schedule's lane and forecast number; in stand-alone mode it
	 * returns null while no schedule or lane is set.
	 */
	public Hashtable<String, ArrayList<String>> getOperTable() {
		if(operTable.size() == 0){
			if(!CorePlugin.getClient().isbStandAlone()){
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("laneCd", schedule.getLaneCd());
				map.put("bkgNo", schedule.getBkgFcastNo());
				map.put("cateCd", "OPER");
				Hashtable<String, ArrayList<String>> oper = new Hashtable<String, ArrayList<String>>();
				ArrayList<PodListDomain> operList = CbfManagerServer.getInstance().GetOperatorList(map);
				PodListDomain operDomain = null;
				for(int x = 0; x< operList.size(); x++){
					ArrayList<String> operColor = new ArrayList<String>(2);
					operDomain = operList.get(x);
					operColor.add(0, operDomain.getBgColrCtnt());
					operColor.add(1, operDomain.getFrgrndColrCtnt());
					// A blank favourite code is stored under "X", the key setTree and
					// SelectionTree use for a blank operator code, so such operators still get
					// colours; a repeated code keeps the last row's colours.
					oper.put(operDomain.getFavoriteCd().trim().length() == 0 ? "X" : operDomain.getFavoriteCd(), operColor);
				}
				// As with podTable, the stored table changes only after the whole server list has
				// been read.
				operTable = oper;
			}else{ //Stand Alone Start
				if(schedule == null)
					return null;
				if(schedule.getLaneCd() == null)
					return null;
				if(schedule.getLaneCd().trim().length() == 0)
					return null;
				operTable = CodebyLaneController.buildMdbCbfFavoriteOpers(schedule.getLaneCd());
			}//Stand Alone End
		}
		return operTable;

	}

	/**
	 * Replaces the table setTree colours operator rows from; an empty table makes the next
	 * getOperTable call rebuild it.
	 */
	public void setOperTable(Hashtable<String, ArrayList<String>> operTable) {
		this.operTable = operTable;
	}

	/**
	 * Accessors for the search-bar widgets and the grid viewer, letting other classes read or fill
	 * them; the same fields are also public.
	 */
	public GridTreeViewer getGridTreeViewer_cbf() {
		return gridTreeViewer_cbf;
	}

	public Text getText_voyage() {
		return text_voyage;
	}

	public Combo getCombo_vessel() {
		return combo_vessel;
	}

	public Combo getCombo_dir() {
		return combo_dir;
	}

	public Combo getCombo_lane() {
		return combo_lane;
	}

	public Combo getCombo_port() {
		return combo_port;
	}

	public Label getText_BkgFcastNo() {
		return text_BkgFcastNo;
	}
	
	/**
	 * Returns the stored forecast number, not the label text, which shows the forecast name.
	 */
	public String getBkgFcastNo(){
		return BkgFcastNo;
	}

	/**
	 * Null until a schedule has been passed to setComposite_seek.
	 */
	public OpenScheduleDomain getOpenSchedule() {
		return schedule;
	}
	
	/**
	 * Empties the six lower grids and the summary grid item by item and blanks the forecast number
	 * and its label; the viewers keep their old inputs, and the stored schedule is kept.
	 */
	public void ClearAll(){
		composite_DG.gridTableViewer_dg.getGrid().removeAll();
		composite_ak_bb.gridTableViewer_ak.getGrid().removeAll();
		composite_ak_bb.gridTableViewer_bb.getGrid().removeAll();
		composite_hi_rf_etc.gridTableViewer_hi.getGrid().removeAll();
		composite_hi_rf_etc.gridTableViewer_rf.getGrid().removeAll();
		composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().removeAll();
		gridTreeViewer_cbf.getGrid().removeAll();
		text_BkgFcastNo.setText("");
		BkgFcastNo = "";
	}
	/**
	 * Collapses the tree, then looks for a top-level row whose trimmed POD text equals pod,
	 * expands it one level and selects its first child whose operator code equals oper, with blank
	 * codes on either side compared as "X". The first match ends the search; a matching POD
	 * without that operator lets the scan go on to later PODs, and with no match at all the tree
	 * stays collapsed without selection.
	 */
	public void SelectionTree(String pod, String oper){
		gridTreeViewer_cbf.collapseAll();
		CBFSummaryTreeModel podDomain  = null;
		CBFSummaryTreeModel oprDomain  = null;
		ArrayList<CBFSummaryTreeModel> oprDomainChild  = null;
		GridItem[] rootItem = gridTreeViewer_cbf.getGrid().getRootItems();
		for(int x = 0; x < rootItem.length; x++){
			if(rootItem[x].getText(0).trim().equals(pod)){
				// Only this POD is opened; collapseAll above closed every other one.
				gridTreeViewer_cbf.expandToLevel((rootItem[x]).getData(), 1);
				podDomain = (CBFSummaryTreeModel)rootItem[x].getData();
				oprDomainChild = podDomain.getChild();
				for(int y = 0; y < oprDomainChild.size(); y++){
					oprDomain = oprDomainChild.get(y);
					if((oprDomain.getOprCd().trim().length() == 0 ? "X" : oprDomain.getOprCd()).equals(oper.trim().length() == 0 ? "X" : oper)){
						StructuredSelection selPort = new StructuredSelection(oprDomain);
						gridTreeViewer_cbf.setSelection(selPort);
						return;	
					}
				}
			}
		}
	}
	
	/**
	 * Reloads one lower grid from CbfManagerServer: 0 reefer, 1 DG, 2 awkward, 3 break-bulk, 4
	 * bundle, 5 damage, 6 hanger, 7 handling instructions; other keys do nothing. The query
	 * carries the stored forecast number, the lane text, the current user and an empty dvnCd.
	 * Failures are only logged.
	 */
	public void SpecialCargoSelect(int key){
		 HashMap<String, Object> map = new HashMap<String, Object>();
		 map.put("bkgFcastNo",getBkgFcastNo());
		 // Index 2 of getSchedule is the lane text as it stands in the combo, not the stored
		 // schedule's lane.
		 map.put("laneCd",getSchedule()[2]);
		 map.put("sysUser",Activator.getUSER());
		 map.put("dvnCd","");
		 
		 int nNum = 0;
		 GridItem[] item = null;
		 try{
			 
			 // Keys 4, 5 and 6 share one grid: 4 clears it and sets bundle rows, while 5 and 6
			 // append, so calling 4 and then 5 and 6 yields bundle, damage and hanger rows in that
			 // order, and calling 5 twice appends the damage rows twice.
			 switch (key) {
				case 0:
					composite_hi_rf_etc.gridTableViewer_rf.getGrid().removeAll();
					composite_hi_rf_etc.gridTableViewer_rf.setInput(CbfManagerServer.getInstance().CbfReefer(map));
					break;
				case 1:
					composite_DG.gridTableViewer_dg.getGrid().removeAll();
					composite_DG.gridTableViewer_dg.setInput(CbfManagerServer.getInstance().CbfDg(map));
					break;
				case 2:
					composite_ak_bb.gridTableViewer_ak.getGrid().removeAll();
					composite_ak_bb.gridTableViewer_ak.setInput(CbfManagerServer.getInstance().CbfAwk(map));
					break;
				case 3:
					composite_ak_bb.gridTableViewer_bb.getGrid().removeAll();
					composite_ak_bb.gridTableViewer_bb.setInput(CbfManagerServer.getInstance().CbfBb(map));
					break;
				case 4:
					// Bundle rows get a tooltip on the first column but no icon.
					ArrayList<CbfNormalListDomain> bnList = CbfManagerServer.getInstance().CbfBn(map);
					composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().removeAll();
					composite_hi_rf_etc.gridTableViewer_bn_dm_hg.setInput(bnList);
					nNum = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItemCount();							
					item = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItems();
					
					for (int x = 0; x < nNum; x++) {
						item[x].setToolTipText(0, "Bundle");
					}
				break;
			case 5:
				// The count is taken before appending, so only the new rows are marked: with 3
				// bundle rows and 2 damage rows, nNum is 3, the grid then holds 5, and rows 3 and
				// 4 get the damage icon and tooltip.
				nNum = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItemCount();
				ArrayList<CbfNormalListDomain> dmList = CbfManagerServer.getInstance().CbfDm(map);
				composite_hi_rf_etc.gridTableViewer_bn_dm_hg.add(dmList.toArray());									
				item = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItems();
				
				for (int x = nNum; x < item.length; x++) {
					item[x].setImage(0, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_damage.png"));
					item[x].setToolTipText(0, "Damage");
				}
				break;
			case 6:
				// Same count, append and mark steps as for damage, with the hanger icon and
				// tooltip.
				nNum = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItemCount();
				ArrayList<CbfNormalListDomain> hgList = CbfManagerServer.getInstance().CbfHg(map);
				composite_hi_rf_etc.gridTableViewer_bn_dm_hg.add(hgList.toArray());
				item = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItems();
				
				for (int x = nNum; x < item.length; x++) {
					item[x].setImage(0, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_hanger.png"));
					item[x].setToolTipText(0, "Hanger");
				}
				break;
			case 7:
				composite_hi_rf_etc.gridTableViewer_hi.getGrid().removeAll();
				composite_hi_rf_etc.gridTableViewer_hi.setInput(CbfManagerServer.getInstance().CbfHi(map));
				break;
			default:
				break;
			}  
		}catch (Exception e) {
			log.error(e);
		}
	}
	
	//CBF Toolbar Start
	private void createActions() {
		// Load action: asks for a file and a confirmation, then clears all grids, parses the file,
		// fills the six lower grids and builds the summary tree through setConversionTree. A null
		// path from the file chooser or a "no" answer ends it without changes.
		Item_LoadCBFList = new Action() {
			public void run() {
				try{
					OpenCbfDocAction action = new OpenCbfDocAction(window);
					final String path = action.run(true);
					if ( path == null ) return;
					
					if(MessageHandler.openMessageBtnEvent(window, "CBF", "Do you want to import files?", "CONFIRM")){
						
						ProgressMonitorDialog dialog = new ProgressMonitorDialog(window.getShell());
						// fork false runs the work in the UI thread and cancelable false gives the
						// dialog no usable cancel button, which fits the widget calls inside.
						dialog.run(false, false, new IRunnableWithProgress() {
							public void run(final IProgressMonitor monitorView) {
								// Called from the UI thread, syncExec runs the runnable at once,
								// so the steps below finish in order before the dialog closes.
								window.getShell().getDisplay().syncExec(new Runnable() {
									public void run() {
										// Both monitors are started with 3 units of work; two
										// units are reported, after parsing and after the grids
										// are filled, before done is called.
										monitorView.beginTask("CBF Load...", 3);
										//상단 프로그래스바  start
							        	String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
										// Second monitor, in the workbench status line, found by
										// using the active window's string form as the key.
										IProgressMonitor monitor = Activator.getStatusLineManager(statusKey).getProgressMonitor();
										monitor.beginTask("Load...", 3);
										
										//컨트롤 초기화 start
										ClearAll();
										// The ClearAll call above runs before parsing, so a parse
										// failure leaves every grid empty.
										GridItem[] item = null;
										int nNum = 0;
										// Parses the chosen file into one object holding the
										// header and the per-cargo lists read below.
										XmlBaseCBFGroup root = (XmlBaseCBFGroup) XmlBaseCBFGroup.fromXML(path, XmlBaseCBFGroup.class);
										monitorView.worked(1);
										monitor.worked(1);
										// The non-short-circuit | asks both monitors; a
										// cancellation stops here with a warning, after the grids
										// were cleared and before any is refilled.
										if(monitor.isCanceled()|monitorView.isCanceled()){
											MessageHandler.openMessage(window, "CBF", "CBF Loading was failed.", "WARN");
											monitor.done();
											monitorView.done();
											return;
										}
										//컨트롤 초기화 end
										
										//XML <-> Control setting start
										//DG 셋팅 start
										List<CbfDgListDomain> Dangerous = root.getDangerous();
										// The DG, awkward, break-bulk, reefer and
										// handling-instruction grids take the parsed lists as
										// their whole input.
										composite_DG.gridTableViewer_dg.setInput(Dangerous);									
										//DG 셋팅 end
										//AK 셋팅 start
										List<CbfAwkListDomain> Awkward = root.getAwkward();
										composite_ak_bb.gridTableViewer_ak.setInput(Awkward);
										//AK 셋팅 end
										//BB 셋팅 start
										List<CbfAwkListDomain> BreakBulk = root.getBreakBulk();
										composite_ak_bb.gridTableViewer_bb.setInput(BreakBulk);										
										//BB 셋팅 end
										//RF 셋팅 start
										List<CbfReeferListDomain> Reefer = root.getReefer();
										composite_hi_rf_etc.gridTableViewer_rf.setInput(Reefer);
										//RF 셋팅 end
										//BN 셋팅 start
										List<CbfNormalListDomain> Bundle = root.getBundle();
										// Bundle rows replace the shared grid's content; damage
										// and hanger rows are then appended with the same
										// count-then-mark steps as SpecialCargoSelect keys 5 and
										// 6.
										composite_hi_rf_etc.gridTableViewer_bn_dm_hg.setInput(Bundle);
										nNum = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItemCount();							
										item = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItems();
										
										for (int x = 0; x < nNum; x++) {
											item[x].setToolTipText(0, "Bundle");
										}
										//BN 셋팅 end
										//DM 셋팅 start
										List<CbfNormalListDomain> Damage = root.getDamage();
										nNum = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItemCount();
										composite_hi_rf_etc.gridTableViewer_bn_dm_hg.add(Damage.toArray());									
										item = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItems();
										
										for (int x = nNum; x < item.length; x++) {
											item[x].setImage(0, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_damage.png"));
											item[x].setToolTipText(0, "Damage");
										}
										//DM 셋팅 end
										//HG 셋팅 Start
										List<CbfNormalListDomain> Hanger = root.getHanger();
										nNum = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItemCount();
										composite_hi_rf_etc.gridTableViewer_bn_dm_hg.add(Hanger.toArray());
										
										item = composite_hi_rf_etc.gridTableViewer_bn_dm_hg.getGrid().getItems();
										
										for (int x = nNum; x < item.length; x++) {
											item[x].setImage(0, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/Opti_CargoType_hanger.png"));
											item[x].setToolTipText(0, "Hanger");
										}
										//HG 셋팅 end
							        	//HI 셋팅 start
										List<CbfNormalListDomain> HandingInstruction = root.getHandingInstruction();
										composite_hi_rf_etc.gridTableViewer_hi.setInput(HandingInstruction);
										monitorView.worked(1);
										monitor.worked(1);
										// A cancellation here leaves the lower grids filled but
										// the summary tree and search bar unchanged.
										if(monitor.isCanceled()|monitorView.isCanceled()){
											MessageHandler.openMessage(window, "CBF", "CBF Loading was failed.", "WARN");
											monitor.done();
											monitorView.done();
											return;
										}
										//HI 셋팅 end
										//XML <-> Control step End

										//Tree Conversion start
										setConversionTree(root);
										//Tree Conversion End
										
										monitor.done();
										monitorView.done();
									}
										//상단 프로그래스바  end
								});
							}
						});
					}
				}catch(Exception e){
					// Exceptions from the file chooser, the dialogs and, wrapped by the progress
					// dialog, from the loading steps all end here and are only logged; no message
					// is shown.
					log.error(e);
				}
				
			}			
		};

		Item_LoadCBFList.setToolTipText("Load CBF");
		Item_LoadCBFList.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.widget",  "icons/cbf/import.png"));
		
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		// Adds the load action and a separator to this view's local toolbar.
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(Item_LoadCBFList);
		toolbarManager.add(new Separator());	
	}
	//CBF Toolbar End
	
	//Tree Conversion start
	private void setConversionTree(XmlBaseCBFGroup root) {
		//Schedule 셋팅 start
		VslSchedule indicator = CbfConvertRoot.getVslSchedule(root.getXmlHeader());
		// Converts a parsed file into the schedule shown in the search bar and the flat row list
		// setTree builds the summary tree from. Volume records define the PODs and operators, the
		// other cargo lists add counts into matching rows, and a last pass totals every POD block
		// into the TOTAL block. Records whose POD or operator never appears among the volume
		// records are skipped.
		indicator.setUser(Activator.getUSER());
		// ETA and ETD are set to the current time rather than read from the file, and then
		// formatted with dateFormat.
		indicator.setEta(new Date());
		indicator.setEtd(new Date());
		
		OpenScheduleDomain schedule = new OpenScheduleDomain();
		// The forecast number is blank, so setComposite_seek stores "" in BkgFcastNo and leaves
		// the forecast label empty.
		schedule.setBkgFcastNo("");
		schedule.setLaneCd(indicator.getLane());
		schedule.setPolCd(indicator.getPort());
		schedule.setSkdDirCd(indicator.getDirection());
		schedule.setSkdVoyNo(indicator.getVoyNo());
		schedule.setVpsEtaDt(dateFormat.format(indicator.getEta()));
		schedule.setVpsEtdDt(dateFormat.format(indicator.getEtd()));
		schedule.setVslCd(indicator.getVslCode());
		// Storing this schedule lets the stand-alone colour-table getters key on the file's lane.
		setComposite_seek(schedule);
		//Schedule 셋팅 end
		
		//Tree Conversion start
		List<String> podList = new ArrayList<String>();
		// podList and oprList keep first-seen order without duplicates; their indexes drive every
		// row lookup below.
		List<String> oprList = new ArrayList<String>();
		List<CbfVolumeListDomain> Volume = root.getVolume();
		CbfVolumeListDomain vDomain = null;
		ArrayList<ModelCbfViewListDomain> modelCbfViewList = new ArrayList<ModelCbfViewListDomain>();
		String sPod = "";
		//지역별 Volume start
		for(int x = 0; x<Volume.size(); x++){
			// One output row per volume record, in file order.
			ModelCbfViewListDomain mDomain = new ModelCbfViewListDomain();
			vDomain = Volume.get(x);
			// A non-blank POD code makes a POD-level row with operator "0"; a blank POD code makes
			// an operator row whose POD stays blank and which setTree hangs under the POD row
			// before it.
			if(vDomain.getPodCd().trim().length() != 0){//지역 Volume
				mDomain.setPodCd(vDomain.getPodCd());
				mDomain.setOprCd(TOTAL_OPR);
				sPod = vDomain.getPodCd();
				if(!podList.contains(sPod)){
					podList.add(sPod);
				}
			}else{//Operator Volume
				mDomain.setPodCd(vDomain.getPodCd());
				mDomain.setOprCd(vDomain.getOprCd());
				if(!oprList.contains(vDomain.getOprCd())){
					oprList.add(vDomain.getOprCd());
				}
			}
			mDomain.setSvf2(vDomain.getVf2Qty());
			mDomain.setSve2(vDomain.getVe2Qty());
			mDomain.setSvf4(vDomain.getVf4Qty());
			mDomain.setSve4(vDomain.getVe4Qty());
			mDomain.setSvfh(vDomain.getVfhQty());
			mDomain.setSveh(vDomain.getVehQty());
			mDomain.setSvfl(vDomain.getVflQty());
			mDomain.setSvel(vDomain.getVelQty());
			// Volume counts come from the file; every other counter starts at "0" so the loops
			// below can add to it with Integer.valueOf.
			mDomain.setSvsum("0");
			mDomain.setSr2("0");
			mDomain.setSrh("0");
			mDomain.setSdgn2("0");
			mDomain.setSdgn4("0");
			mDomain.setSdgnh("0");
			mDomain.setSako2("0");
			mDomain.setSako4("0");
			mDomain.setSakf2("0");
			mDomain.setSakf4("0");
			mDomain.setSbb("0");
			mDomain.setSbn("0");
			mDomain.setShi("0");
			mDomain.setSdgt2("0");
			mDomain.setSdgt4("0");
			mDomain.setSaka2("0");
			mDomain.setSaka4("0");
			mDomain.setSdm("0");
			mDomain.setShg("0");
			modelCbfViewList.add(mDomain);
		}
		//지역별 Volume end
		
		//POD / Operator별 Total start
		for(int x = 0; x<oprList.size() + 1; x++){
			// Appends one TOTAL block shaped like a POD block: the TOTAL POD row, then one row per
			// operator in oprList order, all counters "0". With two operators this adds three
			// rows.
			ModelCbfViewListDomain totalDomain = new ModelCbfViewListDomain();
			if(x == 0){
				totalDomain.setPodCd(TOTAL_POD);
				totalDomain.setOprCd(TOTAL_OPR);
				// TOTAL joins podList last unless a volume record already used that POD code, so
				// it normally holds the last index.
				if(!podList.contains(TOTAL_POD)){
					podList.add(TOTAL_POD);
				}
			}else{
				// Operator total rows get a blank POD code, like the operator rows built from the
				// volume list.
				totalDomain.setPodCd("");
				totalDomain.setOprCd(oprList.get(x-1));
			}
			totalDomain.setSvf2("0");
			totalDomain.setSve2("0");
			totalDomain.setSvf4("0");
			totalDomain.setSve4("0");
			totalDomain.setSvfh("0");
			totalDomain.setSveh("0");
			totalDomain.setSvfl("0");
			totalDomain.setSvel("0");
			totalDomain.setSvsum("0");
			totalDomain.setSr2("0");
			totalDomain.setSrh("0");
			totalDomain.setSdgn2("0");
			totalDomain.setSdgn4("0");
			totalDomain.setSdgnh("0");
			totalDomain.setSako2("0");
			totalDomain.setSako4("0");
			totalDomain.setSakf2("0");
			totalDomain.setSakf4("0");
			totalDomain.setSbb("0");
			totalDomain.setSbn("0");
			totalDomain.setShi("0");
			totalDomain.setSdgt2("0");
			totalDomain.setSdgt4("0");
			totalDomain.setSaka2("0");
			totalDomain.setSaka4("0");
			totalDomain.setSdm("0");
			totalDomain.setShg("0");
			modelCbfViewList.add(totalDomain);
		}
		//POD / Operator별 Total End
		
		int podIndex = -1;
		int oprIndex = -1;
		//Reefer Conversion Start
		List<CbfReeferListDomain> Reefer = root.getReefer();
		CbfReeferListDomain reeferDomain = null;
		ModelCbfViewListDomain PodmodelCbfomain = null;
		ModelCbfViewListDomain OprmodelCbfomain = null;
		for(int y = 0; y<Reefer.size(); y++){
			podIndex = -1;
			oprIndex = -1;
			reeferDomain = Reefer.get(y);
			// indexOf compares codes exactly, so "A " and "A" differ; a code not seen in the
			// volume list gives -1.
			podIndex = podList.indexOf(reeferDomain.getPodCd());
			oprIndex = oprList.indexOf(reeferDomain.getOprCd());
			// Skips records whose POD or operator did not appear in the volume list.
			if(podIndex == -1 | oprIndex == -1)
				continue;
			// Row positions assume the volume list gave each POD row followed by one row per
			// operator in oprList order. With operators [A, B], each block holds 3 rows: P1, A, B
			// at 0 to 2, P2, A, B at 3 to 5, TOTAL, A, B at 6 to 8. A record for P2 and B has
			// podIndex 1 and oprIndex 1, so its POD row is 1*3 = 3 and its operator row is 3+1+1 =
			// 5.
			PodmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1));
			OprmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1) + 1 + oprIndex);
			// Only sizes "2" and "H" are counted; any other size leaves both rows as they are. A
			// blank quantity counts as 0. The operator cell and the POD cell both add the
			// record's quantity, so several records of one POD and operator (other temperatures
			// or sizes) are summed.
			if("2".equals(reeferDomain.getCntrSzCd().trim())){
				OprmodelCbfomain.setSr2((Integer.valueOf(OprmodelCbfomain.getSr2())+Integer.valueOf(reeferDomain.getCntrQty().trim().length() == 0 ? "0" :reeferDomain.getCntrQty())) + "");
				PodmodelCbfomain.setSr2((Integer.valueOf(PodmodelCbfomain.getSr2())+Integer.valueOf(reeferDomain.getCntrQty().trim().length() == 0 ? "0" :reeferDomain.getCntrQty())) + "");
			}else if("H".equals(reeferDomain.getCntrSzCd().trim())){
				OprmodelCbfomain.setSrh((Integer.valueOf(OprmodelCbfomain.getSrh())+Integer.valueOf(reeferDomain.getCntrQty().trim().length() == 0 ? "0" :reeferDomain.getCntrQty())) + "");
				PodmodelCbfomain.setSrh((Integer.valueOf(PodmodelCbfomain.getSrh())+Integer.valueOf(reeferDomain.getCntrQty().trim().length() == 0 ? "0" :reeferDomain.getCntrQty())) + "");
			}
		}
		//Reefer Conversion End

		//DG Conversion Start
		List<CbfDgListDomain> Dangerous = root.getDangerous();
		CbfDgListDomain dangerousDomain = null;
		for(int y = 0; y<Dangerous.size(); y++){
			podIndex = -1;
			oprIndex = -1;
			dangerousDomain = Dangerous.get(y);
			podIndex = podList.indexOf(dangerousDomain.getPodCd());
			oprIndex = oprList.indexOf(dangerousDomain.getOprCd());
			if(podIndex == -1 | oprIndex == -1)
				continue;
			PodmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1));
			OprmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1) + 1 + oprIndex);
			// Sizes "2", "4" and "H" each add the record's quantity to one counter of the
			// operator row and of the POD row. Other sizes are skipped, and a blank quantity
			// counts as 0.
			if("2".equals(dangerousDomain.getCntrSzCd().trim())){
				OprmodelCbfomain.setSdgn2((Integer.valueOf(OprmodelCbfomain.getSdgn2())+Integer.valueOf(dangerousDomain.getCntrQty().trim().length() == 0 ? "0" :dangerousDomain.getCntrQty())) + "");
				PodmodelCbfomain.setSdgn2((Integer.valueOf(PodmodelCbfomain.getSdgn2())+Integer.valueOf(dangerousDomain.getCntrQty().trim().length() == 0 ? "0" :dangerousDomain.getCntrQty())) + "");
			}else if("4".equals(dangerousDomain.getCntrSzCd().trim())){
				OprmodelCbfomain.setSdgn4((Integer.valueOf(OprmodelCbfomain.getSdgn4())+Integer.valueOf(dangerousDomain.getCntrQty().trim().length() == 0 ? "0" :dangerousDomain.getCntrQty())) + "");
				PodmodelCbfomain.setSdgn4((Integer.valueOf(PodmodelCbfomain.getSdgn4())+Integer.valueOf(dangerousDomain.getCntrQty().trim().length() == 0 ? "0" :dangerousDomain.getCntrQty())) + "");
			}else if("H".equals(dangerousDomain.getCntrSzCd().trim())){
				OprmodelCbfomain.setSdgnh((Integer.valueOf(OprmodelCbfomain.getSdgnh())+Integer.valueOf(dangerousDomain.getCntrQty().trim().length() == 0 ? "0" :dangerousDomain.getCntrQty())) + "");
				PodmodelCbfomain.setSdgnh((Integer.valueOf(PodmodelCbfomain.getSdgnh())+Integer.valueOf(dangerousDomain.getCntrQty().trim().length() == 0 ? "0" :dangerousDomain.getCntrQty())) + "");
			}		
		}
		//DG Conversion End
		
		
		//AwkWard Conversion Start
		List<CbfAwkListDomain> Awkward = root.getAwkward();
		CbfAwkListDomain awkwardDomain = null;
		for(int y = 0; y<Awkward.size(); y++){
			podIndex = -1;
			oprIndex = -1;
			awkwardDomain = Awkward.get(y);
			podIndex = podList.indexOf(awkwardDomain.getPodCd());
			oprIndex = oprList.indexOf(awkwardDomain.getOprCd());
			if(podIndex == -1 | oprIndex == -1)
				continue;
			PodmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1));
			OprmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1) + 1 + oprIndex);
			// Only types "O" and "F" reach the counters, split by size "2" or "4". The operator row
			// and the POD row both add the record's quantity, as in the loops above, and a blank
			// quantity counts as 0.
			if("O".equals(awkwardDomain.getCntrTpCd().trim())){//O
				if("2".equals(awkwardDomain.getCntrSzCd().trim())){
						OprmodelCbfomain.setSako2((Integer.valueOf(OprmodelCbfomain.getSako2())+Integer.valueOf(awkwardDomain.getCntrQty().trim().length() == 0 ? "0" :awkwardDomain.getCntrQty())) + "");
						PodmodelCbfomain.setSako2((Integer.valueOf(PodmodelCbfomain.getSako2())+Integer.valueOf(awkwardDomain.getCntrQty().trim().length() == 0 ? "0" :awkwardDomain.getCntrQty())) + "");
						
				}else if("4".equals(awkwardDomain.getCntrSzCd().trim())){
						OprmodelCbfomain.setSako4((Integer.valueOf(OprmodelCbfomain.getSako4())+Integer.valueOf(awkwardDomain.getCntrQty().trim().length() == 0 ? "0" :awkwardDomain.getCntrQty())) + "");
						PodmodelCbfomain.setSako4((Integer.valueOf(PodmodelCbfomain.getSako4())+Integer.valueOf(awkwardDomain.getCntrQty().trim().length() == 0 ? "0" :awkwardDomain.getCntrQty())) + "");
				}
			}else if("F".equals(awkwardDomain.getCntrTpCd().trim())){
					if("2".equals(awkwardDomain.getCntrSzCd().trim())){
						OprmodelCbfomain.setSakf2((Integer.valueOf(OprmodelCbfomain.getSakf2())+Integer.valueOf(awkwardDomain.getCntrQty().trim().length() == 0 ? "0" :awkwardDomain.getCntrQty())) + "");
						PodmodelCbfomain.setSakf2((Integer.valueOf(PodmodelCbfomain.getSakf2())+Integer.valueOf(awkwardDomain.getCntrQty().trim().length() == 0 ? "0" :awkwardDomain.getCntrQty())) + "");
					}else if("4".equals(awkwardDomain.getCntrSzCd().trim())){
						OprmodelCbfomain.setSakf4((Integer.valueOf(OprmodelCbfomain.getSakf4())+Integer.valueOf(awkwardDomain.getCntrQty().trim().length() == 0 ? "0" :awkwardDomain.getCntrQty())) + "");
						PodmodelCbfomain.setSakf4((Integer.valueOf(PodmodelCbfomain.getSakf4())+Integer.valueOf(awkwardDomain.getCntrQty().trim().length() == 0 ? "0" :awkwardDomain.getCntrQty())) + "");
					}		
			}else if("A".equals(awkwardDomain.getCntrTpCd().trim())){//A
				
			}
		}
		//AwkWard Conversion End
		
		//BB Conversion Start
		List<CbfAwkListDomain> BreakBulk = root.getBreakBulk();
		CbfAwkListDomain breakBulkDomain = null;
		for(int y = 0; y<BreakBulk.size(); y++){
			podIndex = -1;
			oprIndex = -1;
			breakBulkDomain = BreakBulk.get(y);	
			podIndex = podList.indexOf(breakBulkDomain.getPodCd());
			oprIndex = oprList.indexOf(breakBulkDomain.getOprCd());
			if(podIndex == -1 | oprIndex == -1)
				continue;
			PodmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1));
			OprmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1) + 1 + oprIndex);
			// Break-bulk adds its quantity to the bb counter of both rows, whatever the size or
			// type; Integer.valueOf parses it as given, so a blank or non-numeric quantity throws
			// NumberFormatException, which the load action's outer catch logs.
			OprmodelCbfomain.setSbb((Integer.valueOf(OprmodelCbfomain.getSbb())+Integer.valueOf(breakBulkDomain.getCntrQty())) + "");
			PodmodelCbfomain.setSbb((Integer.valueOf(PodmodelCbfomain.getSbb())+Integer.valueOf(breakBulkDomain.getCntrQty())) + "");
		}
		//BB Conversion End
		
		//BN Conversion Start
		List<CbfNormalListDomain> Bundle = root.getBundle();
		CbfNormalListDomain bundleDomain = null;
		for(int y = 0; y<Bundle.size(); y++){
			podIndex = -1;
			oprIndex = -1;
			bundleDomain = Bundle.get(y);
			podIndex = podList.indexOf(bundleDomain.getPodCd());
			oprIndex = oprList.indexOf(bundleDomain.getOprCd());
			if(podIndex == -1 | oprIndex == -1)
				continue;	
			PodmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1));
			OprmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1) + 1 + oprIndex);
			// Bundle records add to the bn counter of both rows, with no size or type split,
			// parsing the quantity as given.
			OprmodelCbfomain.setSbn((Integer.valueOf(OprmodelCbfomain.getSbn())+Integer.valueOf(bundleDomain.getCntrQty())) + "");
			PodmodelCbfomain.setSbn((Integer.valueOf(PodmodelCbfomain.getSbn())+Integer.valueOf(bundleDomain.getCntrQty())) + "");
		}
		//BN Conversion End
		
		//HI Conversion Start
		List<CbfNormalListDomain> HandingInstruction = root.getHandingInstruction();
		CbfNormalListDomain handingInstructionDomain = null;
		for(int y = 0; y<HandingInstruction.size(); y++){
			podIndex = -1;
			oprIndex = -1;
			handingInstructionDomain = HandingInstruction.get(y);
			podIndex = podList.indexOf(handingInstructionDomain.getPodCd());
			oprIndex = oprList.indexOf(handingInstructionDomain.getOprCd());
			if(podIndex == -1 | oprIndex == -1)
				continue;
			PodmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1));
			OprmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1) + 1 + oprIndex);
			// Handling-instruction records add to the hi counter of both rows in the same way.
			OprmodelCbfomain.setShi((Integer.valueOf(OprmodelCbfomain.getShi())+Integer.valueOf(handingInstructionDomain.getCntrQty())) + "");
			PodmodelCbfomain.setShi((Integer.valueOf(PodmodelCbfomain.getShi())+Integer.valueOf(handingInstructionDomain.getCntrQty())) + "");
		}
		//HI Conversion End
		
		//Damage Conversion Start
		List<CbfNormalListDomain> Damage = root.getDamage();
		CbfNormalListDomain damageDomain = null;
		for(int y = 0; y<Damage.size(); y++){
			podIndex = -1;
			oprIndex = -1;
			damageDomain = Damage.get(y);
			podIndex = podList.indexOf(damageDomain.getPodCd());
			oprIndex = oprList.indexOf(damageDomain.getOprCd());
			if(podIndex == -1 | oprIndex == -1)
				continue;
			PodmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1));
			OprmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1) + 1 + oprIndex);
			// Damage records add to the dm counter of both rows in the same way.
			OprmodelCbfomain.setSdm((Integer.valueOf(OprmodelCbfomain.getSdm())+Integer.valueOf(damageDomain.getCntrQty())) + "");
			PodmodelCbfomain.setSdm((Integer.valueOf(PodmodelCbfomain.getSdm())+Integer.valueOf(damageDomain.getCntrQty())) + "");
		}
		//Damage Conversion End
		
		//Hanger Conversion Start
		List<CbfNormalListDomain> Hanger = root.getHanger();
		CbfNormalListDomain hangerDomain = null;
		for(int y = 0; y<Hanger.size(); y++){
			podIndex = -1;
			oprIndex = -1;
			hangerDomain = Hanger.get(y);
			podIndex = podList.indexOf(hangerDomain.getPodCd());
			oprIndex = oprList.indexOf(hangerDomain.getOprCd());
			if(podIndex == -1 | oprIndex == -1)
				continue;
			PodmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1));
			OprmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1) + 1 + oprIndex);
			// Hanger records add to the hg counter of both rows in the same way.
			OprmodelCbfomain.setShg((Integer.valueOf(OprmodelCbfomain.getShg())+Integer.valueOf(hangerDomain.getCntrQty())) + "");
			PodmodelCbfomain.setShg((Integer.valueOf(PodmodelCbfomain.getShg())+Integer.valueOf(hangerDomain.getCntrQty())) + "");
		}
		//Hanger Conversion End

		
		podIndex = -1;
		// Grand totals are built only when TOTAL is in podList, which the totals loop above
		// guarantees.
		podIndex = podList.indexOf(TOTAL_POD);
		if(podIndex != -1){
			ModelCbfViewListDomain totalOprmodelCbfomain = null;
			ModelCbfViewListDomain totalPodmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1));
			// Walks every POD block before TOTAL, which is taken to be last in podList; for each,
			// the operator rows are added into TOTAL's operator rows and the POD row into TOTAL's
			// POD row.
			for(int y = 0; y<podList.size()-1; y++){
				for(int z = 0; z<oprList.size(); z++){
					// With operators [A, B] and PODs [P1, P2, TOTAL], y = 1 and z = 0 read row
					// 1*3+1+0 = 4 (P2, A) and add it into row 2*3+1+0 = 7 (TOTAL, A).
					OprmodelCbfomain = modelCbfViewList.get(y * (oprList.size() + 1) + 1 + z);
					totalOprmodelCbfomain = modelCbfViewList.get(podIndex * (oprList.size() + 1) + 1 + z);
					totalOprmodelCbfomain.setSvf2((Integer.valueOf(totalOprmodelCbfomain.getSvf2())+Integer.valueOf(OprmodelCbfomain.getSvf2())) + "");
					totalOprmodelCbfomain.setSve2((Integer.valueOf(totalOprmodelCbfomain.getSve2())+Integer.valueOf(OprmodelCbfomain.getSve2())) + "");
					totalOprmodelCbfomain.setSvf4((Integer.valueOf(totalOprmodelCbfomain.getSvf4())+Integer.valueOf(OprmodelCbfomain.getSvf4())) + "");
					totalOprmodelCbfomain.setSve4((Integer.valueOf(totalOprmodelCbfomain.getSve4())+Integer.valueOf(OprmodelCbfomain.getSve4())) + "");
					totalOprmodelCbfomain.setSvfh((Integer.valueOf(totalOprmodelCbfomain.getSvfh())+Integer.valueOf(OprmodelCbfomain.getSvfh())) + "");
					totalOprmodelCbfomain.setSveh((Integer.valueOf(totalOprmodelCbfomain.getSveh())+Integer.valueOf(OprmodelCbfomain.getSveh())) + "");
					totalOprmodelCbfomain.setSvfl((Integer.valueOf(totalOprmodelCbfomain.getSvfl())+Integer.valueOf(OprmodelCbfomain.getSvfl())) + "");
					totalOprmodelCbfomain.setSvel((Integer.valueOf(totalOprmodelCbfomain.getSvel())+Integer.valueOf(OprmodelCbfomain.getSvel())) + "");
					
					//rf
					totalOprmodelCbfomain.setSr2((Integer.valueOf(totalOprmodelCbfomain.getSr2())+Integer.valueOf(OprmodelCbfomain.getSr2())) + "");
					totalOprmodelCbfomain.setSrh((Integer.valueOf(totalOprmodelCbfomain.getSrh())+Integer.valueOf(OprmodelCbfomain.getSrh())) + "");
					
					//dg
					totalOprmodelCbfomain.setSdgn2((Integer.valueOf(totalOprmodelCbfomain.getSdgn2())+Integer.valueOf(OprmodelCbfomain.getSdgn2())) + "");
					totalOprmodelCbfomain.setSdgn4((Integer.valueOf(totalOprmodelCbfomain.getSdgn4())+Integer.valueOf(OprmodelCbfomain.getSdgn4())) + "");
					totalOprmodelCbfomain.setSdgnh((Integer.valueOf(totalOprmodelCbfomain.getSdgnh())+Integer.valueOf(OprmodelCbfomain.getSdgnh())) + "");
					
					//ak
					totalOprmodelCbfomain.setSako2((Integer.valueOf(totalOprmodelCbfomain.getSako2())+Integer.valueOf(OprmodelCbfomain.getSako2())) + "");
					totalOprmodelCbfomain.setSako4((Integer.valueOf(totalOprmodelCbfomain.getSako4())+Integer.valueOf(OprmodelCbfomain.getSako4())) + "");
					totalOprmodelCbfomain.setSakf2((Integer.valueOf(totalOprmodelCbfomain.getSakf2())+Integer.valueOf(OprmodelCbfomain.getSakf2())) + "");
					totalOprmodelCbfomain.setSakf4((Integer.valueOf(totalOprmodelCbfomain.getSakf4())+Integer.valueOf(OprmodelCbfomain.getSakf4())) + "");
					
					//bb
					totalOprmodelCbfomain.setSbb((Integer.valueOf(totalOprmodelCbfomain.getSbb())+Integer.valueOf(OprmodelCbfomain.getSbb())) + "");
					
					//bn bbs
					totalOprmodelCbfomain.setSbn((Integer.valueOf(totalOprmodelCbfomain.getSbn())+Integer.valueOf(OprmodelCbfomain.getSbn())) + "");
					
					//hi
					totalOprmodelCbfomain.setShi((Integer.valueOf(totalOprmodelCbfomain.getShi())+Integer.valueOf(OprmodelCbfomain.getShi())) + "");
					
					//etc
					totalOprmodelCbfomain.setSdm((Integer.valueOf(totalOprmodelCbfomain.getSdm())+Integer.valueOf(OprmodelCbfomain.getSdm())) + "");
					totalOprmodelCbfomain.setShg((Integer.valueOf(totalOprmodelCbfomain.getShg())+Integer.valueOf(OprmodelCbfomain.getShg())) + "");
				}
				
				// POD row of block y, added field by field into the TOTAL POD row at podIndex
				// times the block size.
				PodmodelCbfomain = modelCbfViewList.get(y * (oprList.size() + 1));				
				totalPodmodelCbfomain.setSvf2((Integer.valueOf(totalPodmodelCbfomain.getSvf2())+Integer.valueOf(PodmodelCbfomain.getSvf2())) + "");
				totalPodmodelCbfomain.setSve2((Integer.valueOf(totalPodmodelCbfomain.getSve2())+Integer.valueOf(PodmodelCbfomain.getSve2())) + "");
				totalPodmodelCbfomain.setSvf4((Integer.valueOf(totalPodmodelCbfomain.getSvf4())+Integer.valueOf(PodmodelCbfomain.getSvf4())) + "");
				totalPodmodelCbfomain.setSve4((Integer.valueOf(totalPodmodelCbfomain.getSve4())+Integer.valueOf(PodmodelCbfomain.getSve4())) + "");
				totalPodmodelCbfomain.setSvfh((Integer.valueOf(totalPodmodelCbfomain.getSvfh())+Integer.valueOf(PodmodelCbfomain.getSvfh())) + "");
				totalPodmodelCbfomain.setSveh((Integer.valueOf(totalPodmodelCbfomain.getSveh())+Integer.valueOf(PodmodelCbfomain.getSveh())) + "");
				totalPodmodelCbfomain.setSvfl((Integer.valueOf(totalPodmodelCbfomain.getSvfl())+Integer.valueOf(PodmodelCbfomain.getSvfl())) + "");
				totalPodmodelCbfomain.setSvel((Integer.valueOf(totalPodmodelCbfomain.getSvel())+Integer.valueOf(PodmodelCbfomain.getSvel())) + "");
				
				//rf
				totalPodmodelCbfomain.setSr2((Integer.valueOf(totalPodmodelCbfomain.getSr2())+Integer.valueOf(PodmodelCbfomain.getSr2())) + "");
				totalPodmodelCbfomain.setSrh((Integer.valueOf(totalPodmodelCbfomain.getSrh())+Integer.valueOf(PodmodelCbfomain.getSrh())) + "");
				
				//dg
				totalPodmodelCbfomain.setSdgn2((Integer.valueOf(totalPodmodelCbfomain.getSdgn2())+Integer.valueOf(PodmodelCbfomain.getSdgn2())) + "");
				totalPodmodelCbfomain.setSdgn4((Integer.valueOf(totalPodmodelCbfomain.getSdgn4())+Integer.valueOf(PodmodelCbfomain.getSdgn4())) + "");
				totalPodmodelCbfomain.setSdgnh((Integer.valueOf(totalPodmodelCbfomain.getSdgnh())+Integer.valueOf(PodmodelCbfomain.getSdgnh())) + "");
				
				//ak
				totalPodmodelCbfomain.setSako2((Integer.valueOf(totalPodmodelCbfomain.getSako2())+Integer.valueOf(PodmodelCbfomain.getSako2())) + "");
				totalPodmodelCbfomain.setSako4((Integer.valueOf(totalPodmodelCbfomain.getSako4())+Integer.valueOf(PodmodelCbfomain.getSako4())) + "");
				totalPodmodelCbfomain.setSakf2((Integer.valueOf(totalPodmodelCbfomain.getSakf2())+Integer.valueOf(PodmodelCbfomain.getSakf2())) + "");
				totalPodmodelCbfomain.setSakf4((Integer.valueOf(totalPodmodelCbfomain.getSakf4())+Integer.valueOf(PodmodelCbfomain.getSakf4())) + "");
				
				//bb
				totalPodmodelCbfomain.setSbb((Integer.valueOf(totalPodmodelCbfomain.getSbb())+Integer.valueOf(PodmodelCbfomain.getSbb())) + "");
				
				//bn bbs
				totalPodmodelCbfomain.setSbn((Integer.valueOf(totalPodmodelCbfomain.getSbn())+Integer.valueOf(PodmodelCbfomain.getSbn())) + "");
				
				//hi
				totalPodmodelCbfomain.setShi((Integer.valueOf(totalPodmodelCbfomain.getShi())+Integer.valueOf(PodmodelCbfomain.getShi())) + "");
				
				//etc
				totalPodmodelCbfomain.setSdm((Integer.valueOf(totalPodmodelCbfomain.getSdm())+Integer.valueOf(PodmodelCbfomain.getSdm())) + "");
				totalPodmodelCbfomain.setShg((Integer.valueOf(totalPodmodelCbfomain.getShg())+Integer.valueOf(PodmodelCbfomain.getShg())) + "");
			}
		}
		
		// Hands the rows to setTree, which empties modelCbfViewList; the tree then shows each POD
		// row with its operator rows and the TOTAL block last, coloured from podTable and
		// operTable as they stand at this point.
		setTree(modelCbfViewList);

		//Tree Conversion End
	}
	//Tree Conversion End
	
}
