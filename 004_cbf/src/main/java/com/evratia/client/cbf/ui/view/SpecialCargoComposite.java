package com.evratia.client.cbf.ui.view;
import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.dialog.NewCbfDialog;
import com.evratia.client.cbf.view.tabcomposite.AKLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.BBLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.BNLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.DGLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.DMLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.HGLabelProvider;
import com.evratia.client.cbf.view.tabcomposite.HILabelProvider;
import com.evratia.client.cbf.view.tabcomposite.RFLabelProvider;
import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.ClassCodeListDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Composite with one grid viewer, label and row map per cargo kind: rf, dg, ak, bb, bn, dm, hg and
 * hi.
 */
public class SpecialCargoComposite extends Composite {

	
	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);
	
	/**
	 * Normal-cargo sum columns sit three apart, at 3, 6, 9 and 12.
	 */
	public static final int NORMAL_45_SUM_COL_INDEX = 12;
	public static final int NORMAL_40_SUM_COL_INDEX = 6;
	public static final int NORMAL_HC_SUM_COL_INDEX = 9;
	public static final int NORMAL_20_SUM_COL_INDEX = 3;

	/**
	 * The five single columns 35 to 39 follow straight after AWK_END_COL_INDEX (34).
	 */
	public static final int HI_COL_INDEX = 39;
	public static final int HG_COL_INDEX = 38;
	public static final int DM_COL_INDEX = 37;
	public static final int BN_COL_INDEX = 36;
	public static final int BB_COL_INDEX = 35;
	
	
	public static final int A4_COL_INDEX = 33;
	public static final int A2_COL_INDEX = 32;
	public static final int FH_COL_INDEX = 31;
	public static final int F4_COL_INDEX = 30;
	public static final int F2_COL_INDEX = 29;
	public static final int S4_COL_INDEX = 28;
	public static final int O5_COL_INDEX = 27;
	public static final int O4_COL_INDEX = 26;
	public static final int O2_COL_INDEX = 25;
	/**
	 * Each END index is one past its group's last column. AWK covers 25 to 33, so its end is 34.
	 * Changing a group's column count means moving its END and every index after it.
	 */
	public static final int AWK_END_COL_INDEX = 34;
	
	/**
	 * DG covers 18 to 23, with DG_END_COL_INDEX at 24.
	 */
	public static final int T4_COL_INDEX = 23;
	public static final int T2_COL_INDEX = 22;
	public static final int D7_COL_INDEX = 21;
	public static final int D5_COL_INDEX = 20;
	public static final int D4_COL_INDEX = 19;
	public static final int D2_COL_INDEX = 18;
	public static final int DG_END_COL_INDEX = 24;
	
	/**
	 * Reefer covers 14 to 16, with RF_END_COL_INDEX at 17.
	 */
	public static final int RH_COL_INDEX = 16;
	public static final int R4_COL_INDEX = 15;
	public static final int R2_COL_INDEX = 14;
	public static final int RF_END_COL_INDEX = 17;
	
	/**
	 * Display.getCurrent() is null off the SWT UI thread, so this class must be built on that
	 * thread.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());

	/**
	 * getActiveWorkbenchWindow() can return null, for example when called off the UI thread.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	public GridTableViewer gridTableViewer_rf = null;
	public GridTableViewer gridTableViewer_dg = null;
	public GridTableViewer gridTableViewer_ak = null;
	public GridTableViewer gridTableViewer_bb = null;
	public GridTableViewer gridTableViewer_bn = null;
	public GridTableViewer gridTableViewer_dm = null;
	public GridTableViewer gridTableViewer_hg = null;
	public GridTableViewer gridTableViewer_hi = null;
	
	private Label label_rf = null;
	private Label label_dg = null;
	private Label label_bb = null;
	private Label label_ak = null;
	private Label label_hg = null;
	private Label label_bn = null;
	private Label label_dm = null;
	private Label label_hi = null;
	
	
	/**
	 * Only btn2 starts in the clicked state.
	 */
	private boolean isClick_btn2 = true;
	private boolean isClick_btn3 = false;
	private boolean isClick_btn4 = false;
	private boolean isClick_btn5 = false;
	private boolean isClick_btn6 = false;
	private boolean isClick_btn7 = false;
	private boolean isClick_btn8 = false;
	private boolean isClick_btn9 = false;
	
	private CTabFolder tabFolder = null;
	
	CbfEditorView cbfView = null;
	
	String sBeforeItem_rf = "";
	String sBeforeItem_dg = "";
	String sBeforeItem_ak = "";
	String sBeforeItem_bb = "";
	String sBeforeItem_bn = "";
	String sBeforeItem_dm = "";
	String sBeforeItem_hg = "";
	String sBeforeItem_hi = "";

	/**
	 * Hashtable rejects null keys and values, so every key and GridItem stored here must be
	 * non-null.
	 */
	private Hashtable<String, GridItem> Special_CargoRF = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoDG = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoAK = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoBB = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoBN = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoDM = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoHG = new Hashtable<String, GridItem>();
	private Hashtable<String, GridItem> Special_CargoHI = new Hashtable<String, GridItem>();
	
	
	
	/**
	 * The initial capacity is 5, and the table grows past it as needed.
	 */
	Hashtable<Integer, Integer> BeforeQTY_RF = new Hashtable<Integer, Integer>(5);
	Hashtable<Integer, Integer> BeforeQTY_DG = new Hashtable<Integer, Integer>(5);
	Hashtable<Integer, Integer> BeforeQTY_AK = new Hashtable<Integer, Integer>(5);
	Hashtable<Integer, Integer> BeforeQTY_BB = new Hashtable<Integer, Integer>(5);
	Hashtable<Integer, Integer> BeforeQTY_BN = new Hashtable<Integer, Integer>(5);
	Hashtable<Integer, Integer> BeforeQTY_DM = new Hashtable<Integer, Integer>(5);
	Hashtable<Integer, Integer> BeforeQTY_HG = new Hashtable<Integer, Integer>(5);
	Hashtable<Integer, Integer> BeforeQTY_HI = new Hashtable<Integer, Integer>(5);

	
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();	//header 公用欄位設定
	private CellRenderer cellRenderer = new CellRenderer();						//Cell 公用欄位設定
	private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer(); //Group Row 公用欄位設定

	
	private ArrayList<String> aPod = null;
	private ArrayList<String> aOperator = null;
	boolean isNumCheck = false;

	
	private Cursor OnMouseCurser = ResourceManager.getCursor(SWT.CURSOR_HAND);
	private Cursor OffMouseCurser = ResourceManager.getCursor(SWT.NONE);
	
	private int nCheck = -1;


	private org.eclipse.swt.widgets.ToolBar toolBar;

	/**
	 * Formats to exactly three decimals: 2.5 gives "2.500" and 0.1234 gives "0.123".
	 */
	private	DecimalFormat df3 = new DecimalFormat("0.000");
	
	private ArrayList<CbfReeferListDomain> cbfReeferList;
	private ArrayList<CbfDgListDomain> cbfDgList;
	private ArrayList<CbfAwkListDomain> cbfAwkList;
	
	private ArrayList<CbfAwkListDomain> cbfBbList;
	private ArrayList<CbfNormalListDomain> cbfBnList;
	private ArrayList<CbfNormalListDomain> cbfDmList;
	private ArrayList<CbfNormalListDomain> cbfHgList;
	private ArrayList<CbfNormalListDomain> cbfHiList;

	/**
	 * Create the composite
	 */
	public SpecialCargoComposite(Composite parent, int style, final CbfEditorView view) {
		super(parent, style);

		// Every widget field is cleared on dispose, so outside code reading the public viewers
		// afterwards gets null and must check for it.
		this.addDisposeListener(new DisposeListener(){

			@Override
			public void widgetDisposed(DisposeEvent arg0) {
				gridTableViewer_rf = null;
				gridTableViewer_dg = null;
				gridTableViewer_ak = null;
				gridTableViewer_bb = null;
				gridTableViewer_bn = null;
				gridTableViewer_dm = null;
				gridTableViewer_hg = null;
				gridTableViewer_hi = null;

				label_rf = null;
				label_dg = null;
				label_bb = null;
				label_ak = null;
				label_hg = null;
				label_bn = null;
				label_dm = null;
				label_hi = null;

				// tabFolder lives inside this composite and goes away with it. The isDisposed
				// check keeps this from calling dispose on a folder already torn down.
				if(tabFolder!=null && (!tabFolder.isDisposed())){
					tabFolder.dispose();
				}
				tabFolder = null;

				cbfView = null;
				headerRenderer = null;
				cellRenderer = null;
			}});
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		cbfView = view;



		final CTabFolder tabFolder_vs = new CTabFolder(this, SWT.TOP | SWT.BORDER);

		tabFolder_vs.setTabHeight(20);
		final Display display = Display.getCurrent();
		// Three colors with two percents: setSelectionBackground needs exactly one percent fewer
		// than colors. The title color starts at 0, the gradient color is reached at 4%, and the
		// title color again at 60%. true makes the gradient vertical.
		Color[] colors = new Color[3];
		colors[0] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND);
		colors[1] = display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
		colors[2] = colors[0];

		int[] percents = new int[colors.length - 1];
		percents[0] = 4;
		percents[1] = 60;

		tabFolder_vs.setSelectionBackground(colors, percents, true);
		tabFolder_vs.setSelectionForeground(display.getSystemColor(SWT.COLOR_TITLE_FOREGROUND));
		tabFolder_vs.setForeground(SharedColors.COLOR_TABFOLDER);
		// false shows every tab in the outer strip, not only the selected one.
		tabFolder_vs.setSingle(false);
		tabFolder_vs.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(tabFolder_vs);
		toolkit.paintBordersFor(tabFolder_vs);

		final CTabItem tabItem_special = new CTabItem(tabFolder_vs, SWT.NONE);
		tabItem_special.setText("Special Cargo");

		final Composite composite_special = new Composite(tabFolder_vs, SWT.NONE);
		composite_special.setBackground(SharedColors.COLOR_WHITE);
		tabItem_special.setControl(composite_special);
		toolkit.paintBordersFor(composite_special);
		// Two layout columns: the fixed label column on the left and the tab pages on the right.
		final GridLayout gl_composite_special = new GridLayout(2, false);
		gl_composite_special.verticalSpacing = 0;
		gl_composite_special.horizontalSpacing = 0;
		gl_composite_special.marginHeight = 0;
		gl_composite_special.marginWidth = 0;
		composite_special.setLayout(gl_composite_special);

		final Composite composite_left = new Composite(composite_special, SWT.NONE);
		composite_left.setFont(SharedColors.SYSTEM_FONT_9);

		final GridLayout gl_composite_left = new GridLayout(1, false);
		gl_composite_left.marginLeft = 1;
		gl_composite_left.horizontalSpacing = 0;
		gl_composite_left.verticalSpacing = 2;
		gl_composite_left.marginHeight = 13;
		gl_composite_left.marginWidth = 0;
		composite_left.setLayout(gl_composite_left);
		final GridData gd_composite = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		// The label column is fixed at 83 pixels wide and fills vertically.
		gd_composite.widthHint = 83;
		composite_left.setLayoutData(gd_composite);
		toolkit.adapt(composite_left);
		toolkit.paintBordersFor(composite_left);

		label_rf = new Label(composite_left, SWT.NONE);
		label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF1.png"));
		label_rf.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_rf.setCursor(OnMouseCurser);
		// Only mouseUp acts, so a label switches pages when the button is released, not when it is
		// pressed.
		label_rf.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {

				// Index 0 is the RF page. The indexes follow the creation order of the CTabItems:
				// RF 0, DG 1, AK 2, BB 3, BN 4, DM 5, HG 6, HI 7. Adding, removing or moving a tab
				// shifts the target of every label after it.
				tabFolder.setSelection(0);

			}});

		// On hover the label shows RF2 and returns to RF1 on exit. The other labels swap between
		// their base image and the one ending in 2.
		label_rf.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {
				label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF2.png"));
			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF1.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_rf.setAlignment(SWT.CENTER);
		label_rf.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_rf, true, true);

		label_dg = new Label(composite_left, SWT.NONE);
		label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG.png"));
		label_dg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_dg.setCursor(OnMouseCurser);
		label_dg.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 1 is the DG page, the second CTabItem created.
				tabFolder.setSelection(1);
			}});
		label_dg.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {
				label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_dg.setAlignment(SWT.CENTER);
		label_dg.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_dg, true, true);

		label_ak = new Label(composite_left, SWT.NONE);
		label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK.png"));
		label_ak.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_ak.setCursor(OnMouseCurser);
		label_ak.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 2 is the AK page.
				tabFolder.setSelection(2);
			}});
		label_ak.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK.png"));
			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_ak.setAlignment(SWT.CENTER);
		label_ak.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_ak, true, true);

		label_hi = new Label(composite_left, SWT.NONE);
		label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI.png"));
		label_hi.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_hi.setCursor(OnMouseCurser);
		label_hi.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}


			@Override
			public void mouseUp(MouseEvent e) {
				// HI is fourth in the label column, but its page is created last, so it selects
				// index 7, not 3.
				tabFolder.setSelection(7);
			}});
		label_hi.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {
				label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_hi.setAlignment(SWT.CENTER);
		label_hi.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_hi, true, true);

		label_bb = new Label(composite_left, SWT.NONE);
		label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB.png"));
		label_bb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_bb.setCursor(OnMouseCurser);
		label_bb.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 3 is the BB page, although the BB label sits below HI in the label column.
				tabFolder.setSelection(3);
			}});
		label_bb.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB.png"));
			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_bb.setAlignment(SWT.CENTER);
		label_bb.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_bb, true, true);

		label_bn = new Label(composite_left, SWT.NONE);
		label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN.png"));
		label_bn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_bn.setCursor(OnMouseCurser);
		label_bn.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 4 is the BN page.
				tabFolder.setSelection(4);
			}});
		label_bn.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_bn.setAlignment(SWT.CENTER);
		label_bn.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_bn, true, true);

		label_dm = new Label(composite_left, SWT.NONE);
		label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM.png"));
		label_dm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_dm.setCursor(OnMouseCurser);
		label_dm.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 5 is the DM page.
				tabFolder.setSelection(5);
			}});
		label_dm.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_dm.setAlignment(SWT.CENTER);
		label_dm.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_dm, true, true);

		label_hg = new Label(composite_left, SWT.NONE);
		label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG.png"));
		label_hg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_hg.setCursor(OnMouseCurser);
		label_hg.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {

			}

			@Override
			public void mouseUp(MouseEvent e) {
				// Index 6 is the HG page.
				tabFolder.setSelection(6);
			}});
		label_hg.addMouseTrackListener(new MouseTrackListener(){

			@Override
			public void mouseEnter(MouseEvent e) {

				label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG2.png"));

			}

			@Override
			public void mouseExit(MouseEvent e) {
				label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG.png"));

			}

			@Override
			public void mouseHover(MouseEvent e) {

			}});
		label_hg.setAlignment(SWT.CENTER);
		label_hg.setFont(SharedColors.SYSTEM_FONT_10);
		toolkit.adapt(label_hg, true, true);
		// BB, BN, DM and HG start hidden, so their pages can only be reached by selecting them in
		// code. A hidden control still keeps its GridLayout cell unless its GridData sets exclude,
		// so the four label slots stay as blank space below HI.
		label_bb.setVisible(false);
		label_bn.setVisible(false);
		label_dm.setVisible(false);
		label_hg.setVisible(false);

		final Composite composite_right = new Composite(composite_special, SWT.NONE);
		composite_right.setLayout(new FillLayout(SWT.HORIZONTAL));
		// The right side grabs all width left over next to the 83-pixel label column.
		final GridData gd_composite_right = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		composite_right.setLayoutData(gd_composite_right);
		toolkit.adapt(composite_right);
		toolkit.paintBordersFor(composite_right);

		tabFolder = new CTabFolder(composite_right, SWT.BORDER);
		// Tab height 0 hides the tab strip, so the labels on the left are the only way the user
		// changes pages. Each label selects its page by index, and the index is the order in which
		// the CTabItems are created below.
		tabFolder.setTabHeight(0);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.adapt(tabFolder);
		toolkit.paintBordersFor(tabFolder);


		CTabItem tItem_rf = new CTabItem(tabFolder, SWT.NONE);
		tItem_rf.setText("RF");

		Composite composite = new Composite(tabFolder, SWT.NONE);
		tItem_rf.setControl(composite);
		composite.setFont(SharedColors.SYSTEM_FONT_9);
		composite.setBackground(SharedColors.COLOR_WHITE);
		toolkit.paintBordersFor(composite);

		// Five layout columns. The grid spans all five on the first row. The second row holds the
		// spacer, the toolbar and three empty labels: 1 + 1 + 3 = 5.
		final GridLayout gl_composite = new GridLayout(5, false);
		gl_composite.marginTop = 7;
		gl_composite.marginLeft = 7;
		gl_composite.marginHeight = 0;
		gl_composite.marginWidth = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.verticalSpacing = 2;
		composite.setLayout(gl_composite);

		gridTableViewer_rf = new GridTableViewer(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Hash lookup is turned on only for the RF viewer. It finds elements through equals and
		// hashCode, so RF row objects must keep both stable while they are shown.
		gridTableViewer_rf.setUseHashlookup(true);

		final Grid grid = gridTableViewer_rf.getGrid();
		final GridEditor ge = new GridEditor(grid);
		ge.horizontalAlignment = SWT.LEFT;
		ge.grabHorizontal = true;
		grid.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				// Enter while an editor is open moves the caret to the end of its text. The cast
				// holds because the mouse handler below only ever installs a Text.
				if (e.keyCode == SWT.CR)
				{
					// With no editor, or one already closed by its own Enter handler, there is
					// nothing to move.
					if (ge.getEditor() == null || ge.getEditor().isDisposed())
						return;
					((Text)ge.getEditor()).setSelection(((Text)ge.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					// getSelectionIndex is -1 when nothing is selected, so Up does nothing then.
					// Up also stops at the first row.
					if (grid.getSelectionIndex() > 0)
					{
						int index = grid.getSelectionIndex() - 1;
						grid.setSelection(index);
						// showItem scrolls the newly selected row into view.
						grid.showItem(grid.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					// Down stops at the last row. With no selection (-1) and at least one row, -1
					// < count - 1 holds, so row 0 gets selected. With no rows, -1 < -1 fails and
					// nothing happens.
					if (grid.getSelectionIndex() < grid.getItemCount() - 1)
					{
						int index = grid.getSelectionIndex() + 1;
						grid.setSelection(index);
						grid.showItem(grid.getItem(index));
					}
				}
			}
		});
		// Cell selection mode: a click selects a single cell instead of a whole row.
		grid.setCellSelectionEnabled(true);
		// SWT.LEFT keeps the grid at its preferred width, the sum of its column widths, instead of
		// stretching it. A span of 5 leaves the full second row for the controls below.
		final GridData gd_grid = new GridData(SWT.LEFT, SWT.FILL, true, true, 5, 1);
		// The preferred height is 58 pixels. Vertical fill and grab still let the grid grow with
		// the page.
		gd_grid.heightHint = 58;
		grid.setLayoutData(gd_grid);
		grid.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Dispose the active editor, so
				// it will start a new on the
				// newly selected cell
				if (ge.getEditor() != null && !ge.getEditor().isDisposed())
					ge.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				// A click outside every column, for example past the last one, leaves the earlier
				// editor closed and opens no new one.
				if (column == null)
					return;
				final int col = grid.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				// The row is looked up at x 0, so only e.y decides it. Null means there is no row
				// at that height. The earlier editor is already closed by then.
				if (item == null)
				{
					return;
				}

				// The first column is not editable
				if (grid.getColumnCount() > 0 && col == 0)
					return;

				// Create and configure the editor
				final Text text = new Text(grid, SWT.SINGLE);
				// This is the cell text at the moment the editor opens, kept for the Esc branch.
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter()
				{
					@Override
					public void keyReleased(KeyEvent event)
					{
						// Close the editor if the user
						// presses "RETURN"
						if (event.character == SWT.CR)
							text.dispose();
						// Restore the old text if the
						// user presses "ESC"
						else if (event.keyCode == SWT.ESC)
						{
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter()
				{
					public void mouseUp(MouseEvent me)
					{
						// A click inside the editor drops the select-all made on opening and
						// leaves the caret at the end.
						text.setSelection(text.getCharCount());
					}
				});
				ge.grabHorizontal = true;
				// This binds the Text to the clicked cell. selectAll followed by setFocus lets
				// typing replace the whole value at once.
				ge.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setHeaderVisible(true);
		toolkit.paintBordersFor(grid);

		GridViewerColumn docGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn docGroupGridColumn = docGridViewerColumn.getColumn();
		docGroupGridColumn.setHeaderRenderer(headerRenderer);
		docGroupGridColumn.setCellRenderer(cellRenderer);
		docGroupGridColumn.setAlignment(SWT.CENTER);
		docGroupGridColumn.setResizeable(false);
		docGroupGridColumn.setWidth(70);
		docGroupGridColumn.setText("POD");

		GridViewerColumn opsRole1GridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn opsRole1GridColumn = opsRole1GridViewerColumn.getColumn();
		opsRole1GridColumn.setHeaderRenderer(headerRenderer);
		opsRole1GridColumn.setCellRenderer(cellRenderer);
		opsRole1GridColumn.setAlignment(SWT.CENTER);
		opsRole1GridColumn.setResizeable(false);
		opsRole1GridColumn.setWidth(60);
		opsRole1GridColumn.setText("OPR");

		GridViewerColumn quantityGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn quantityGridColumn = quantityGridViewerColumn.getColumn();
		quantityGridColumn.setHeaderRenderer(headerRenderer);
		quantityGridColumn.setCellRenderer(cellRenderer);
		quantityGridColumn.setAlignment(SWT.CENTER);
		quantityGridColumn.setResizeable(false);
		quantityGridColumn.setWidth(50);
		quantityGridColumn.setText("SIZE");

		GridViewerColumn cgoGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn cgoGridColumn = cgoGridViewerColumn.getColumn();
		cgoGridColumn.setHeaderRenderer(headerRenderer);
		cgoGridColumn.setCellRenderer(cellRenderer);
		cgoGridColumn.setAlignment(SWT.CENTER);
		cgoGridColumn.setResizeable(false);
		cgoGridColumn.setWidth(50);
		cgoGridColumn.setText("CGO");

		GridViewerColumn pic1GridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn pic1GridColumn = pic1GridViewerColumn.getColumn();
		pic1GridColumn.setHeaderRenderer(headerRenderer);
		pic1GridColumn.setCellRenderer(cellRenderer);
		pic1GridColumn.setResizeable(false);
		pic1GridColumn.setAlignment(SWT.CENTER);
		// Width 0 hides this column, but it keeps index 4, so the visible Set. Temp column after
		// it is index 5. Because it is not resizable, the user cannot drag it open. RF column
		// order: POD 0, OPR 1, SIZE 2, CGO 3, Set. Temp 4 and 5, Q'ty 6, Remark 7, DG 8.
		pic1GridColumn.setWidth(0);
		pic1GridColumn.setText("Set. Temp");

		GridViewerColumn pic1Gridviewcolumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn pic1StrGridColumn = pic1Gridviewcolumn.getColumn();
		pic1StrGridColumn.setHeaderRenderer(headerRenderer);
		pic1StrGridColumn.setCellRenderer(cellRenderer);
		pic1StrGridColumn.setResizeable(false);
		pic1StrGridColumn.setAlignment(SWT.CENTER);
		pic1StrGridColumn.setWidth(80);
		pic1StrGridColumn.setText("Set. Temp");


		GridViewerColumn copyGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn copyGridColumn = copyGridViewerColumn.getColumn();
		copyGridColumn.setHeaderRenderer(headerRenderer);
		copyGridColumn.setCellRenderer(cellRenderer);
		copyGridColumn.setAlignment(SWT.CENTER);
		copyGridColumn.setResizeable(false);
		copyGridColumn.setWidth(50);
		copyGridColumn.setText("Q'ty");

		GridViewerColumn optypeGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn optypeGridColumn = optypeGridViewerColumn.getColumn();
		optypeGridColumn.setHeaderRenderer(headerRenderer);
		optypeGridColumn.setCellRenderer(cellRenderer);
		optypeGridColumn.setResizeable(false);
		optypeGridColumn.setAlignment(SWT.CENTER);
		optypeGridColumn.setWidth(230);
		optypeGridColumn.setText("Remark");

		GridViewerColumn examGridViewerColumn = new GridViewerColumn(gridTableViewer_rf, SWT.NONE);
		GridColumn examGridColumn = examGridViewerColumn.getColumn();
		examGridColumn.setHeaderRenderer(headerRenderer);
		examGridColumn.setCellRenderer(cellRenderer);
		examGridColumn.setResizeable(false);
		examGridColumn.setAlignment(SWT.CENTER);
		// The DG column, index 8, is present but hidden by width 0 and cannot be resized open.
		examGridColumn.setWidth(0);
		examGridColumn.setText("DG");


		gridTableViewer_rf.setContentProvider(new ArrayContentProvider());
		gridTableViewer_rf.setLabelProvider(new RFLabelProvider());

		final Label space_label = new Label(composite, SWT.NONE);
		final GridData gd_space_label = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_space_label.widthHint = 180;
		space_label.setLayoutData(gd_space_label);
		toolkit.adapt(space_label, true, true);

		// Only the RF toolbar is stored in the field; the other pages keep theirs in local
		// variables.
		toolBar = new ToolBar(composite, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar);
		toolkit.paintBordersFor(toolBar);


		final ToolItem Item_add = new ToolItem(toolBar, SWT.NONE);
		Item_add.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}


			@Override
			public void widgetSelected(SelectionEvent arg0) {

			}});
		Item_add.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del = new ToolItem(toolBar, SWT.NONE);
		Item_del.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_del.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		// These three empty labels fill the rest of the second row, so it has all five cells.
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		final CTabItem tItem_dg = new CTabItem(tabFolder, SWT.NONE);
		tItem_dg.setText("DG");

		final Composite composite1 = new Composite(tabFolder, SWT.NONE);
		composite1.setFont(SharedColors.SYSTEM_FONT_9);
		composite1.setBackground(SharedColors.COLOR_WHITE);
		tItem_dg.setControl(composite1);
		toolkit.paintBordersFor(composite1);
		// Four layout columns. The grid spans all four. The second row is spacer (span 2) +
		// toolbar (1) + one empty label (1) = 4.
		final GridLayout gl_composite1 = new GridLayout(4, false);
		gl_composite1.marginTop = 7;
		gl_composite1.marginLeft = 7;
		gl_composite1.marginHeight = 0;
		gl_composite1.marginWidth = 0;
		gl_composite1.verticalSpacing = 2;
		gl_composite1.horizontalSpacing = 0;
		composite1.setLayout(gl_composite1);

		gridTableViewer_dg = new GridTableViewer(composite1, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		// Editing and arrow-key handling work the same as on the RF grid; only the grid and editor
		// variables differ.
		final Grid grid1 = gridTableViewer_dg.getGrid();
		final GridEditor ge1 = new GridEditor(grid1);
		ge1.horizontalAlignment = SWT.LEFT;
		ge1.grabHorizontal = true;
		grid1.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge1.getEditor() == null || ge1.getEditor().isDisposed())
						return;
					((Text)ge1.getEditor()).setSelection(((Text)ge1.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid1.getSelectionIndex() > 0)
					{
						int index = grid1.getSelectionIndex() - 1;
						grid1.setSelection(index);
						grid1.showItem(grid1.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid1.getSelectionIndex() < grid1.getItemCount() - 1)
					{
						int index = grid1.getSelectionIndex() + 1;
						grid1.setSelection(index);
						grid1.showItem(grid1.getItem(index));
					}
				}
			}
		});
		grid1.setCellSelectionEnabled(true);
		final GridData gd_grid1 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid1.heightHint = 58;
		grid1.setLayoutData(gd_grid1);
		grid1.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge1.getEditor() != null && !ge1.getEditor().isDisposed())
					ge1.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid1.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null)
					return;
				final int col = grid1.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid1.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null)
				{
					return;
				}

				// The first column is not editable
				if (grid1.getColumnCount() > 0 && col == 0)
					return;

				// Create and configure the editor
				final Text text = new Text(grid1, SWT.SINGLE);
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter()
				{
					@Override
					public void keyReleased(KeyEvent event)
					{
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR)
							text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC)
						{
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mouseUp(MouseEvent me)
					{
						text.setSelection(text.getCharCount());
					}
				});
				ge1.grabHorizontal = true;
				ge1.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid1.setItemHeight(20);
		grid1.setFont(SharedColors.SYSTEM_FONT_9);
		grid1.setLineColor(SharedColors.COLOR_LINE);
		grid1.setHeaderVisible(true);
		toolkit.paintBordersFor(grid1);

		GridViewerColumn grv11 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv11_c = grv11.getColumn();
		grv11_c.setHeaderRenderer(headerRenderer);
		grv11_c.setCellRenderer(cellRenderer);
		grv11_c.setResizeable(false);
		grv11_c.setAlignment(SWT.CENTER);
		grv11_c.setWidth(70);
		grv11_c.setText("POD");

		GridViewerColumn grv12 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv12_c = grv12.getColumn();
		grv12_c.setHeaderRenderer(headerRenderer);
		grv12_c.setCellRenderer(cellRenderer);
		grv12_c.setAlignment(SWT.CENTER);
		grv12_c.setResizeable(false);
		grv12_c.setWidth(60);
		grv12_c.setText("OPR");

		GridViewerColumn grv13 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv13_c = grv13.getColumn();
		grv13_c.setHeaderRenderer(headerRenderer);
		grv13_c.setCellRenderer(cellRenderer);
		grv13_c.setResizeable(false);
		grv13_c.setAlignment(SWT.CENTER);
		grv13_c.setWidth(50);
		grv13_c.setText("TYPE");

		GridViewerColumn grv14 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv14_c = grv14.getColumn();
		grv14_c.setWidth(50);
		grv14_c.setHeaderRenderer(headerRenderer);
		grv14_c.setCellRenderer(cellRenderer);
		grv14_c.setResizeable(false);
		grv14_c.setAlignment(SWT.CENTER);
		grv14_c.setText("SIZE");

		GridViewerColumn grv15 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv15_c = grv15.getColumn();
		grv15_c.setHeaderRenderer(headerRenderer);
		grv15_c.setCellRenderer(cellRenderer);
		grv15_c.setResizeable(false);
		grv15_c.setAlignment(SWT.CENTER);
		grv15_c.setWidth(50);
		grv15_c.setText("Class");

		GridViewerColumn grv16 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv16_c = grv16.getColumn();
		grv16_c.setHeaderRenderer(headerRenderer);
		grv16_c.setCellRenderer(cellRenderer);
		grv16_c.setResizeable(false);
		grv16_c.setAlignment(SWT.CENTER);
		grv16_c.setWidth(50);
		grv16_c.setText("Unno");

		GridViewerColumn grv17 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv17_c = grv17.getColumn();
		grv17_c.setHeaderRenderer(headerRenderer);
		grv17_c.setCellRenderer(cellRenderer);
		grv17_c.setResizeable(false);
		grv17_c.setAlignment(SWT.CENTER);
		grv17_c.setWidth(50);
		grv17_c.setText("MP");

		GridViewerColumn grv18 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv18_c = grv18.getColumn();
		grv18_c.setHeaderRenderer(headerRenderer);
		grv18_c.setCellRenderer(cellRenderer);
		grv18_c.setResizeable(false);
		grv18_c.setAlignment(SWT.CENTER);
		grv18_c.setWidth(50);
		grv18_c.setText("Q'ty");

		GridViewerColumn grv19 = new GridViewerColumn(gridTableViewer_dg, SWT.NONE);
		GridColumn grv19_c = grv19.getColumn();
		grv19_c.setHeaderRenderer(headerRenderer);
		grv19_c.setCellRenderer(cellRenderer);
		grv19_c.setResizeable(false);
		grv19_c.setAlignment(SWT.CENTER);
		grv19_c.setWidth(130);
		grv19_c.setText("Remark");

		gridTableViewer_dg.setContentProvider(new ArrayContentProvider());
		gridTableViewer_dg.setLabelProvider(new  DGLabelProvider());

		final Label space_label1 = new Label(composite1, SWT.NONE);
		// Span 2 here, against span 1 on the RF page, because this page has four layout columns
		// and a single filler label.
		final GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel.widthHint = 180;
		space_label1.setLayoutData(gd_lblNewLabel);
		toolkit.adapt(space_label1, true, true);

		// This local toolBar shadows the field of the same name, which still refers to the RF
		// toolbar.
		ToolBar toolBar = new ToolBar(composite1, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar);
		toolkit.paintBordersFor(toolBar);

		final ToolItem Item_add1 = new ToolItem(toolBar, SWT.NONE);
		Item_add1.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}


			@Override
			public void widgetSelected(SelectionEvent arg0) {


			}});
		Item_add1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del1 = new ToolItem(toolBar, SWT.NONE);
		Item_del1.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent arg0) {

			}


			@Override
			public void widgetSelected(SelectionEvent arg0) {

			}});
		Item_del1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		// This fills the last cell of the second row (2 + 1 + 1 = 4).
		new Label(composite1, SWT.NONE);

		final CTabItem tItem_ak = new CTabItem(tabFolder, SWT.NONE);
		tItem_ak.setText("AK");

		final Composite composite2 = new Composite(tabFolder, SWT.NONE);
		composite2.setFont(SharedColors.SYSTEM_FONT_9);
		composite2.setBackground(SharedColors.COLOR_WHITE);
		tItem_ak.setControl(composite2);
		toolkit.paintBordersFor(composite2);
		final GridLayout gl_composite2 = new GridLayout(4, false);
		gl_composite2.marginTop = 7;
		gl_composite2.marginLeft = 7;
		gl_composite2.marginHeight = 0;
		gl_composite2.marginWidth = 0;
		gl_composite2.verticalSpacing = 2;
		gl_composite2.horizontalSpacing = 0;
		composite2.setLayout(gl_composite2);

		gridTableViewer_ak = new GridTableViewer(composite2, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid2 = gridTableViewer_ak.getGrid();
		grid2.setCellSelectionEnabled(true);
		final GridData gd_grid2 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid2.heightHint = 58;
		grid2.setLayoutData(gd_grid2);
		grid2.setHeaderVisible(true);
		grid2.setItemHeight(20);
		grid2.setLineColor(SharedColors.COLOR_LINE);
		grid2.setFont(SharedColors.SYSTEM_FONT_9);

		// Same editor and key handling as on the RF grid. Only column 0 (POD) refuses an editor;
		// the Over Dimension columns accept one like any other.
		final GridEditor ge2 = new GridEditor(grid2);
		ge2.horizontalAlignment = SWT.LEFT;
		ge2.grabHorizontal = true;
		grid2.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge2.getEditor() == null || ge2.getEditor().isDisposed())
						return;
					((Text)ge2.getEditor()).setSelection(((Text)ge2.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid2.getSelectionIndex() > 0)
					{
						int index = grid2.getSelectionIndex() - 1;
						grid2.setSelection(index);
						grid2.showItem(grid2.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid2.getSelectionIndex() < grid2.getItemCount() - 1)
					{
						int index = grid2.getSelectionIndex() + 1;
						grid2.setSelection(index);
						grid2.showItem(grid2.getItem(index));
					}
				}
			}
		});
		grid2.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge2.getEditor() != null && !ge2.getEditor().isDisposed())
					ge2.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid2.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null)
					return;
				final int col = grid2.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid2.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null)
				{
					return;
				}

				// The first column is not editable
				if (grid2.getColumnCount() > 0 && col == 0)
					return;

				// Create and configure the editor
				final Text text = new Text(grid2, SWT.SINGLE);
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter()
				{
					@Override
					public void keyReleased(KeyEvent event)
					{
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR)
							text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC)
						{
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mouseUp(MouseEvent me)
					{
						text.setSelection(text.getCharCount());
					}
				});
				ge2.grabHorizontal = true;
				ge2.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		toolkit.paintBordersFor(grid2);

		GridViewerColumn grv21 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv21_c = grv21.getColumn();
		grv21_c.setWidth(70);
		grv21_c.setText("POD");
		grv21_c.setHeaderRenderer(headerRenderer);
		grv21_c.setCellRenderer(cellRenderer);
		grv21_c.setAlignment(SWT.CENTER);
		grv21_c.setResizeable(false);

		GridViewerColumn grv22 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv22_c = grv22.getColumn();
		grv22_c.setWidth(60);
		grv22_c.setText("OPR");
		grv22_c.setHeaderRenderer(headerRenderer);
		grv22_c.setCellRenderer(cellRenderer);
		grv22_c.setAlignment(SWT.CENTER);
		grv22_c.setResizeable(false);

		GridViewerColumn grv23 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv23_c = grv23.getColumn();
		grv23_c.setWidth(50);
		grv23_c.setText("TYPE");
		grv23_c.setHeaderRenderer(headerRenderer);
		grv23_c.setCellRenderer(cellRenderer);
		grv23_c.setAlignment(SWT.CENTER);
		grv23_c.setResizeable(false);

		GridViewerColumn grv24 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv24_c = grv24.getColumn();
		grv24_c.setWidth(50);
		grv24_c.setText("SIZE");
		grv24_c.setHeaderRenderer(headerRenderer);
		grv24_c.setCellRenderer(cellRenderer);
		grv24_c.setAlignment(SWT.CENTER);
		grv24_c.setResizeable(false);

		// The group's columns are created directly on the Grid, not through GridViewerColumn. They
		// take the next indexes in creation order: POD 0 to SIZE 3, Height 4 to AFT 8, then Q'ty
		// 9, Remark 10, CGO 11 and DG 12. Any per-column lookup in the label provider has to
		// follow this order.
		GridColumnGroup group = new GridColumnGroup(grid2, SWT.NONE);
		group.setText("Over Dimension");
		group.setHeaderRenderer(groupHeaderRenderer);

		GridColumn gridColumn = new GridColumn(group, SWT.NONE);
		gridColumn.setText("Height");
		gridColumn.setWidth(50);
		gridColumn.setHeaderRenderer(headerRenderer);
		gridColumn.setCellRenderer(cellRenderer);
		gridColumn.setAlignment(SWT.CENTER);
		gridColumn.setResizeable(false);

		GridColumn gridColumn31 = new GridColumn(group, SWT.NONE);
		gridColumn31.setText("Port");
		gridColumn31.setWidth(50);
		gridColumn31.setHeaderRenderer(headerRenderer);
		gridColumn31.setCellRenderer(cellRenderer);
		gridColumn31.setAlignment(SWT.CENTER);
		gridColumn31.setResizeable(false);

		GridColumn gridColumn32 = new GridColumn(group, SWT.NONE);
		gridColumn32.setText("Stb'd");
		gridColumn32.setWidth(50);
		gridColumn32.setHeaderRenderer(headerRenderer);
		gridColumn32.setCellRenderer(cellRenderer);
		gridColumn32.setAlignment(SWT.CENTER);
		gridColumn32.setResizeable(false);

		GridColumn gridColumn33 = new GridColumn(group, SWT.NONE);
		gridColumn33.setText("Fore");
		gridColumn33.setWidth(50);
		gridColumn33.setHeaderRenderer(headerRenderer);
		gridColumn33.setCellRenderer(cellRenderer);
		gridColumn33.setAlignment(SWT.CENTER);
		gridColumn33.setResizeable(false);

		GridColumn gridColumn34 = new GridColumn(group, SWT.NONE);
		gridColumn34.setText("AFT");
		gridColumn34.setWidth(50);
		gridColumn34.setHeaderRenderer(headerRenderer);
		gridColumn34.setCellRenderer(cellRenderer);
		gridColumn34.setAlignment(SWT.CENTER);
		gridColumn34.setResizeable(false);

		GridViewerColumn grv25 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv25_c = grv25.getColumn();
		grv25_c.setWidth(50);
		grv25_c.setText("Q'ty");
		grv25_c.setHeaderRenderer(headerRenderer);
		grv25_c.setCellRenderer(cellRenderer);
		grv25_c.setAlignment(SWT.CENTER);
		grv25_c.setResizeable(false);

		GridViewerColumn grv26 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv26_c = grv26.getColumn();
		grv26_c.setWidth(100);
		grv26_c.setText("Remark");
		grv26_c.setAlignment(SWT.CENTER);
		grv26_c.setHeaderRenderer(headerRenderer);
		grv26_c.setCellRenderer(cellRenderer);
		grv26_c.setResizeable(false);

		GridViewerColumn grv27 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv27_c = grv27.getColumn();
		grv27_c.setWidth(50);
		grv27_c.setText("CGO");
		grv27_c.setAlignment(SWT.CENTER);
		grv27_c.setHeaderRenderer(headerRenderer);
		grv27_c.setCellRenderer(cellRenderer);
		grv27_c.setResizeable(false);

		GridViewerColumn grv28 = new GridViewerColumn(gridTableViewer_ak, SWT.NONE);
		GridColumn grv28_c = grv28.getColumn();
		// Width 0 hides the DG column, index 12, but it stays in the column order.
		grv28_c.setWidth(0);
		grv28_c.setText("DG");
		grv28_c.setAlignment(SWT.CENTER);
		grv28_c.setHeaderRenderer(headerRenderer);
		grv28_c.setCellRenderer(cellRenderer);
		grv28_c.setResizeable(false);

		gridTableViewer_ak.setContentProvider(new ArrayContentProvider());
		gridTableViewer_ak.setLabelProvider(new  AKLabelProvider());

		final Label space_label3 = new Label(composite2, SWT.NONE);
		final GridData gd_lblNewLabel_1 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_1.widthHint = 180;
		space_label3.setLayoutData(gd_lblNewLabel_1);
		toolkit.adapt(space_label3, true, true);

		ToolBar toolBar2 = new ToolBar(composite2, SWT.FLAT | SWT.RIGHT);
		toolBar2.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar2);
		toolkit.paintBordersFor(toolBar2);

		final ToolItem Item_add2 = new ToolItem(toolBar2, SWT.NONE);
		Item_add2.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add2.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del2 = new ToolItem(toolBar2, SWT.NONE);
		Item_del2.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del2.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite2, SWT.NONE);

		final CTabItem tItem_bb = new CTabItem(tabFolder, SWT.NONE);
		tItem_bb.setText("BB");

		final Composite composite3 = new Composite(tabFolder, SWT.NONE);
		composite3.setFont(SharedColors.SYSTEM_FONT_9);
		composite3.setBackground(SharedColors.COLOR_WHITE);
		tItem_bb.setControl(composite3);
		toolkit.paintBordersFor(composite3);
		final GridLayout gl_composite3 = new GridLayout(4, false);
		gl_composite3.marginTop = 7;
		gl_composite3.marginLeft = 7;
		gl_composite3.marginHeight = 0;
		gl_composite3.marginWidth = 0;
		gl_composite3.verticalSpacing = 2;
		gl_composite3.horizontalSpacing = 0;
		composite3.setLayout(gl_composite3);

		gridTableViewer_bb = new GridTableViewer(composite3, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid3 = gridTableViewer_bb.getGrid();
		grid3.setCellSelectionEnabled(true);
		final GridData gd_grid3 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid3.heightHint = 58;
		grid3.setLayoutData(gd_grid3);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge3 = new GridEditor(grid3);
		ge3.horizontalAlignment = SWT.LEFT;
		ge3.grabHorizontal = true;
		grid3.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge3.getEditor() == null || ge3.getEditor().isDisposed())
						return;
					((Text) ge3.getEditor()).setSelection(((Text) ge3.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid3.getSelectionIndex() > 0)
					{
						int index = grid3.getSelectionIndex() - 1;
						grid3.setSelection(index);
						grid3.showItem(grid3.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid3.getSelectionIndex() < grid3.getItemCount() - 1)
					{
						int index = grid3.getSelectionIndex() + 1;
						grid3.setSelection(index);
						grid3.showItem(grid3.getItem(index));
					}
				}
			}
		});
		grid3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge3.getEditor() != null && !ge3.getEditor().isDisposed()) ge3.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid3.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null) return;
				final int col = grid3.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid3.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid3.getColumnCount() > 0 && col == 0) return;

				// Create and configure the editor
				final Text text = new Text(grid3, SWT.SINGLE);
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR) text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge3.grabHorizontal = true;
				ge3.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid3.setItemHeight(20);
		grid3.setLineColor(SharedColors.COLOR_LINE);
		grid3.setHeaderVisible(true);
		grid3.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid3);

		GridViewerColumn grv31 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv31_c = grv31.getColumn();
		grv31_c.setHeaderRenderer(headerRenderer);
		grv31_c.setCellRenderer(cellRenderer);
		grv31_c.setResizeable(false);
		grv31_c.setAlignment(SWT.CENTER);
		grv31_c.setWidth(70);
		grv31_c.setText("POD");

		GridViewerColumn grv32 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv32_c = grv32.getColumn();
		grv32_c.setHeaderRenderer(headerRenderer);
		grv32_c.setCellRenderer(cellRenderer);
		grv32_c.setAlignment(SWT.CENTER);
		grv32_c.setResizeable(false);
		grv32_c.setWidth(60);
		grv32_c.setText("OPR");

		GridViewerColumn grv33 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv33_c = grv33.getColumn();
		grv33_c.setHeaderRenderer(headerRenderer);
		grv33_c.setCellRenderer(cellRenderer);
		grv33_c.setResizeable(false);
		grv33_c.setAlignment(SWT.CENTER);
		grv33_c.setWidth(50);
		grv33_c.setText("TYPE");

		GridViewerColumn grv34 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv34_c = grv34.getColumn();
		grv34_c.setHeaderRenderer(headerRenderer);
		grv34_c.setCellRenderer(cellRenderer);
		grv34_c.setResizeable(false);
		grv34_c.setAlignment(SWT.CENTER);
		grv34_c.setWidth(50);
		grv34_c.setText("SIZE");

		GridViewerColumn grv35 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv35_c = grv35.getColumn();
		grv35_c.setAlignment(SWT.CENTER);
		grv35_c.setHeaderRenderer(headerRenderer);
		grv35_c.setCellRenderer(cellRenderer);
		grv35_c.setResizeable(false);
		grv35_c.setAlignment(SWT.CENTER);
		grv35_c.setWidth(70);
		grv35_c.setText("Used Q'ty");

		// As on the AK page, the group columns come in creation order: POD 0 to Used Q'ty 4,
		// Height 5 to AFT 9, then Q'ty 10 and Remark 11.
		GridColumnGroup group2 = new GridColumnGroup(grid3, SWT.NONE);
		group2.setHeaderRenderer(groupHeaderRenderer);
		group2.setText("Over Dimension");

		GridColumn gridColumn_41 = new GridColumn(group2, SWT.NONE);
		gridColumn_41.setText("Height");
		gridColumn_41.setHeaderRenderer(headerRenderer);
		gridColumn_41.setCellRenderer(cellRenderer);
		gridColumn_41.setResizeable(false);
		gridColumn_41.setAlignment(SWT.CENTER);
		gridColumn_41.setWidth(50);

		GridColumn gridColumn_42 = new GridColumn(group2, SWT.NONE);
		gridColumn_42.setText("Port");
		gridColumn_42.setHeaderRenderer(headerRenderer);
		gridColumn_42.setCellRenderer(cellRenderer);
		gridColumn_42.setResizeable(false);
		gridColumn_42.setAlignment(SWT.CENTER);
		gridColumn_42.setWidth(50);

		GridColumn gridColumn_43 = new GridColumn(group2, SWT.NONE);
		gridColumn_43.setText("Stb'd");
		gridColumn_43.setHeaderRenderer(headerRenderer);
		gridColumn_43.setCellRenderer(cellRenderer);
		gridColumn_43.setResizeable(false);
		gridColumn_43.setAlignment(SWT.CENTER);
		gridColumn_43.setWidth(50);

		GridColumn gridColumn_44 = new GridColumn(group2, SWT.NONE);
		gridColumn_44.setText("Fore");
		gridColumn_44.setHeaderRenderer(headerRenderer);
		gridColumn_44.setCellRenderer(cellRenderer);
		gridColumn_44.setResizeable(false);
		gridColumn_44.setAlignment(SWT.CENTER);
		gridColumn_44.setWidth(50);

		GridColumn gridColumn_bb = new GridColumn(group2, SWT.NONE);
		gridColumn_bb.setText("AFT");
		gridColumn_bb.setHeaderRenderer(headerRenderer);
		gridColumn_bb.setCellRenderer(cellRenderer);
		gridColumn_bb.setResizeable(false);
		gridColumn_bb.setAlignment(SWT.CENTER);
		gridColumn_bb.setWidth(50);

		GridViewerColumn grv36 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv36_c = grv36.getColumn();
		grv36_c.setWidth(50);
		grv36_c.setHeaderRenderer(headerRenderer);
		grv36_c.setCellRenderer(cellRenderer);
		grv36_c.setResizeable(false);
		grv36_c.setAlignment(SWT.CENTER);
		grv36_c.setText("Q'ty");

		GridViewerColumn grv37 = new GridViewerColumn(gridTableViewer_bb, SWT.NONE);
		GridColumn grv37_c = grv37.getColumn();
		grv37_c.setHeaderRenderer(headerRenderer);
		grv37_c.setCellRenderer(cellRenderer);
		grv37_c.setResizeable(false);
		grv37_c.setAlignment(SWT.CENTER);
		grv37_c.setWidth(100);
		grv37_c.setText("Remark");

		gridTableViewer_bb.setContentProvider(new ArrayContentProvider());
		gridTableViewer_bb.setLabelProvider(new  BBLabelProvider());

		final Label space_label5 = new Label(composite3, SWT.NONE);
		final GridData gd_lblNewLabel_2 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_2.widthHint = 180;
		space_label5.setLayoutData(gd_lblNewLabel_2);
		toolkit.adapt(space_label5, true, true);

		ToolBar toolBar3 = new ToolBar(composite3, SWT.FLAT | SWT.RIGHT);
		// The BB toolbar starts hidden, like the BB label. It still holds its grid cell, so the
		// second row keeps its shape.
		toolBar3.setVisible(false);
		toolBar3.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar3);
		toolkit.paintBordersFor(toolBar3);

		final ToolItem Item_add3 = new ToolItem(toolBar3, SWT.NONE);
		Item_add3.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del3 = new ToolItem(toolBar3, SWT.NONE);
		Item_del3.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del3.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite3, SWT.NONE);

		final CTabItem tItem_bn = new CTabItem(tabFolder, SWT.NONE);
		tItem_bn.setText("BN");

		final Composite composite4 = new Composite(tabFolder, SWT.NONE);
		composite4.setFont(SharedColors.SYSTEM_FONT_9);
		composite4.setBackground(SharedColors.COLOR_WHITE);
		tItem_bn.setControl(composite4);
		toolkit.paintBordersFor(composite4);
		final GridLayout gl_composite4 = new GridLayout(4, false);
		gl_composite4.marginTop = 7;
		gl_composite4.marginLeft = 7;
		gl_composite4.marginHeight = 0;
		gl_composite4.marginWidth = 0;
		gl_composite4.verticalSpacing = 2;
		gl_composite4.horizontalSpacing = 0;
		composite4.setLayout(gl_composite4);

		gridTableViewer_bn = new GridTableViewer(composite4, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid4 = gridTableViewer_bn.getGrid();
		grid4.setCellSelectionEnabled(true);
		final GridData gd_grid4 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid4.heightHint = 58;
		grid4.setLayoutData(gd_grid4);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge4 = new GridEditor(grid4);
		ge4.horizontalAlignment = SWT.LEFT;
		ge4.grabHorizontal = true;
		grid4.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge4.getEditor() == null || ge4.getEditor().isDisposed())
						return;
					((Text) ge4.getEditor()).setSelection(((Text) ge4.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid4.getSelectionIndex() > 0)
					{
						int index = grid4.getSelectionIndex() - 1;
						grid4.setSelection(index);
						grid4.showItem(grid4.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid4.getSelectionIndex() < grid4.getItemCount() - 1)
					{
						int index = grid4.getSelectionIndex() + 1;
						grid4.setSelection(index);
						grid4.showItem(grid4.getItem(index));
					}
				}
			}
		});
		grid4.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge4.getEditor() != null && !ge4.getEditor().isDisposed())
					ge4.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid4.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null)
					return;
				final int col = grid4.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid4.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid4.getColumnCount() > 0 && col == 0)
					return;

				// Create and configure the editor
				final Text text = new Text(grid4, SWT.SINGLE);
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR)
							text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge4.grabHorizontal = true;
				ge4.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid4.setHeaderVisible(true);
		grid4.setItemHeight(20);
		grid4.setLineColor(SharedColors.COLOR_LINE);
		grid4.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid4);

		// Columns on this page set no alignment, so their cells use the GridColumn default of
		// left.
		GridViewerColumn grv41 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv41_c = grv41.getColumn();
		grv41_c.setHeaderRenderer(headerRenderer);
		grv41_c.setCellRenderer(cellRenderer);
		grv41_c.setResizeable(false);
		grv41_c.setWidth(70);
		grv41_c.setText("POD");

		GridViewerColumn grv42 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv42_c = grv42.getColumn();
		grv42_c.setHeaderRenderer(headerRenderer);
		grv42_c.setCellRenderer(cellRenderer);
		grv42_c.setResizeable(false);
		grv42_c.setWidth(60);
		grv42_c.setText("OPR");

		GridViewerColumn grv43 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv43_c = grv43.getColumn();
		grv43_c.setHeaderRenderer(headerRenderer);
		grv43_c.setCellRenderer(cellRenderer);
		grv43_c.setResizeable(false);
		grv43_c.setWidth(50);
		grv43_c.setText("TYPE");

		GridViewerColumn grv44 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv44_c = grv44.getColumn();
		grv44_c.setHeaderRenderer(headerRenderer);
		grv44_c.setCellRenderer(cellRenderer);
		grv44_c.setResizeable(false);
		grv44_c.setWidth(50);
		grv44_c.setText("SIZE");

		GridViewerColumn grv45 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv45_c = grv45.getColumn();
		grv45_c.setWidth(70);
		grv45_c.setHeaderRenderer(headerRenderer);
		grv45_c.setCellRenderer(cellRenderer);
		grv45_c.setResizeable(false);
		grv45_c.setText("Used Q'ty");

		GridViewerColumn grv46 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv46_c = grv46.getColumn();
		grv46_c.setHeaderRenderer(headerRenderer);
		grv46_c.setCellRenderer(cellRenderer);
		grv46_c.setResizeable(false);
		grv46_c.setWidth(50);
		grv46_c.setText("Q'ty");

		GridViewerColumn grv47 = new GridViewerColumn(gridTableViewer_bn, SWT.NONE);
		GridColumn grv47_c = grv47.getColumn();
		grv47_c.setHeaderRenderer(headerRenderer);
		grv47_c.setCellRenderer(cellRenderer);
		grv47_c.setResizeable(false);
		grv47_c.setWidth(150);
		grv47_c.setText("Remark");

		gridTableViewer_bn.setContentProvider(new ArrayContentProvider());
		gridTableViewer_bn.setLabelProvider(new  BNLabelProvider());

		final Label space_label7 = new Label(composite4, SWT.NONE);
		final GridData gd_lblNewLabel_3 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_3.widthHint = 180;
		space_label7.setLayoutData(gd_lblNewLabel_3);
		toolkit.adapt(space_label7, true, true);

		ToolBar toolBar4 = new ToolBar(composite4, SWT.FLAT | SWT.RIGHT);
		// The BN toolbar starts hidden, like the BN label, and keeps its cell.
		toolBar4.setVisible(false);
		toolBar4.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar4);
		toolkit.paintBordersFor(toolBar4);

		final ToolItem Item_add4 = new ToolItem(toolBar4, SWT.NONE);
		Item_add4.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add4.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del4 = new ToolItem(toolBar4, SWT.NONE);
		Item_del4.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del4.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite4, SWT.NONE);

		final CTabItem tItem_dm = new CTabItem(tabFolder, SWT.NONE);
		tItem_dm.setText("DM");

		final Composite composite5 = new Composite(tabFolder, SWT.NONE);
		composite5.setFont(SharedColors.SYSTEM_FONT_9);
		composite5.setBackground(SharedColors.COLOR_WHITE);
		tItem_dm.setControl(composite5);
		toolkit.paintBordersFor(composite5);
		final GridLayout gl_composite5 = new GridLayout(4, false);
		gl_composite5.marginTop = 7;
		gl_composite5.marginLeft = 7;
		gl_composite5.marginHeight = 0;
		gl_composite5.marginWidth = 0;
		gl_composite5.verticalSpacing = 2;
		gl_composite5.horizontalSpacing = 0;
		composite5.setLayout(gl_composite5);

		gridTableViewer_dm = new GridTableViewer(composite5, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid5 = gridTableViewer_dm.getGrid();
		grid5.setCellSelectionEnabled(true);
		final GridData gd_grid5 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid5.heightHint = 58;
		grid5.setLayoutData(gd_grid5);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge5 = new GridEditor(grid5);
		ge5.horizontalAlignment = SWT.LEFT;
		ge5.grabHorizontal = true;
		grid5.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge5.getEditor() == null || ge5.getEditor().isDisposed())
						return;
					((Text) ge5.getEditor()).setSelection(((Text) ge5.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid5.getSelectionIndex() > 0)
					{
						int index = grid5.getSelectionIndex() - 1;
						grid5.setSelection(index);
						grid5.showItem(grid5.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid5.getSelectionIndex() < grid5.getItemCount() - 1)
					{
						int index = grid5.getSelectionIndex() + 1;
						grid5.setSelection(index);
						grid5.showItem(grid5.getItem(index));
					}
				}
			}
		});
		grid5.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge5.getEditor() != null && !ge5.getEditor().isDisposed())
					ge5.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid5.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null) return;
				final int col = grid5.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid5.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid5.getColumnCount() > 0 && col == 0) return;

				// Create a new text editor and configure it
				final Text text = new Text(grid5, SWT.SINGLE);
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR) text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {

					@Override
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge5.grabHorizontal = true;
				ge5.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid5.setHeaderVisible(true);
		grid5.setLineColor(SharedColors.COLOR_LINE);
		grid5.setItemHeight(20);
		grid5.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid5);

		GridViewerColumn grv51 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv51_c = grv51.getColumn();
		grv51_c.setHeaderRenderer(headerRenderer);
		grv51_c.setCellRenderer(cellRenderer);
		grv51_c.setResizeable(false);
		grv51_c.setWidth(70);
		grv51_c.setText("POD");

		GridViewerColumn grv52 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv52_c = grv52.getColumn();
		grv52_c.setHeaderRenderer(headerRenderer);
		grv52_c.setCellRenderer(cellRenderer);
		grv52_c.setResizeable(false);
		grv52_c.setWidth(60);
		grv52_c.setText("OPR");

		GridViewerColumn grv53 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv53_c = grv53.getColumn();
		grv53_c.setHeaderRenderer(headerRenderer);
		grv53_c.setCellRenderer(cellRenderer);
		grv53_c.setResizeable(false);
		grv53_c.setWidth(50);
		grv53_c.setText("TYPE");

		GridViewerColumn grv54 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv54_c = grv54.getColumn();
		grv54_c.setHeaderRenderer(headerRenderer);
		grv54_c.setCellRenderer(cellRenderer);
		grv54_c.setResizeable(false);
		grv54_c.setWidth(50);
		grv54_c.setText("SIZE");

		GridViewerColumn grv56 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv56_c = grv56.getColumn();
		grv56_c.setHeaderRenderer(headerRenderer);
		grv56_c.setCellRenderer(cellRenderer);
		grv56_c.setResizeable(false);
		grv56_c.setWidth(50);
		grv56_c.setText("Q'ty");

		GridViewerColumn grv57 = new GridViewerColumn(gridTableViewer_dm, SWT.NONE);
		GridColumn grv57_c = grv57.getColumn();
		grv57_c.setHeaderRenderer(headerRenderer);
		grv57_c.setCellRenderer(cellRenderer);
		grv57_c.setResizeable(false);
		grv57_c.setWidth(150);
		grv57_c.setText("Remark");

		gridTableViewer_dm.setContentProvider(new ArrayContentProvider());
		gridTableViewer_dm.setLabelProvider(new  DMLabelProvider());

		final Label space_label9 = new Label(composite5, SWT.NONE);
		final GridData gd_lblNewLabel_4 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_4.widthHint = 180;
		space_label9.setLayoutData(gd_lblNewLabel_4);
		toolkit.adapt(space_label9, true, true);

		ToolBar toolBar5 = new ToolBar(composite5, SWT.FLAT | SWT.RIGHT);
		// The DM toolbar starts hidden, like the DM label, and keeps its cell.
		toolBar5.setVisible(false);
		toolBar5.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar5);
		toolkit.paintBordersFor(toolBar5);

		final ToolItem Item_add5 = new ToolItem(toolBar5, SWT.NONE);
		Item_add5.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del5 = new ToolItem(toolBar5, SWT.NONE);
		Item_del5.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del5.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite5, SWT.NONE);

		final CTabItem tItem_hg = new CTabItem(tabFolder, SWT.NONE);
		tItem_hg.setText("HG");

		final Composite composite6 = new Composite(tabFolder, SWT.NONE);
		composite6.setFont(SharedColors.SYSTEM_FONT_9);
		composite6.setBackground(SharedColors.COLOR_WHITE);
		tItem_hg.setControl(composite6);
		toolkit.paintBordersFor(composite6);
		final GridLayout gl_composite6 = new GridLayout(4, false);
		gl_composite6.marginTop = 7;
		gl_composite6.marginLeft = 7;
		gl_composite6.marginHeight = 0;
		gl_composite6.marginWidth = 0;
		gl_composite6.verticalSpacing = 2;
		gl_composite6.horizontalSpacing = 0;
		composite6.setLayout(gl_composite6);

		gridTableViewer_hg = new GridTableViewer(composite6, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid6 = gridTableViewer_hg.getGrid();
		grid6.setCellSelectionEnabled(true);
		final GridData gd_grid6 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid6.heightHint = 58;
		grid6.setLayoutData(gd_grid6);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge6 = new GridEditor(grid6);
		ge6.horizontalAlignment = SWT.LEFT;
		ge6.grabHorizontal = true;
		grid6.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge6.getEditor() == null || ge6.getEditor().isDisposed())
						return;
					((Text) ge6.getEditor()).setSelection(((Text) ge6.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid6.getSelectionIndex() > 0)
					{
						int index = grid6.getSelectionIndex() - 1;
						grid6.setSelection(index);
						grid6.showItem(grid6.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid6.getSelectionIndex() < grid6.getItemCount() - 1)
					{
						int index = grid6.getSelectionIndex() + 1;
						grid6.setSelection(index);
						grid6.showItem(grid6.getItem(index));
					}
				}
			}
		});
		grid6.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge6.getEditor() != null && !ge6.getEditor().isDisposed()) ge6.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid6.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null) return;
				final int col = grid6.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid6.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid6.getColumnCount() > 0 && col == 0) return;

				// Create and configure the editor
				final Text text = new Text(grid6, SWT.SINGLE);
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR) text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge6.grabHorizontal = true;
				ge6.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid6.setItemHeight(20);
		grid6.setHeaderVisible(true);
		grid6.setLineColor(SharedColors.COLOR_LINE);
		grid6.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid6);

		GridViewerColumn grv61 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv61_c = grv61.getColumn();
		grv61_c.setHeaderRenderer(headerRenderer);
		grv61_c.setCellRenderer(cellRenderer);
		grv61_c.setResizeable(false);
		grv61_c.setWidth(70);
		grv61_c.setText("POD");

		GridViewerColumn grv62 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv62_c = grv62.getColumn();
		grv62_c.setHeaderRenderer(headerRenderer);
		grv62_c.setCellRenderer(cellRenderer);
		grv62_c.setResizeable(false);
		grv62_c.setWidth(60);
		grv62_c.setText("OPR");

		GridViewerColumn grv63 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv63_c = grv63.getColumn();
		grv63_c.setHeaderRenderer(headerRenderer);
		grv63_c.setCellRenderer(cellRenderer);
		grv63_c.setResizeable(false);
		grv63_c.setWidth(50);
		grv63_c.setText("TYPE");

		GridViewerColumn grv64 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv64_c = grv64.getColumn();
		grv64_c.setHeaderRenderer(headerRenderer);
		grv64_c.setCellRenderer(cellRenderer);
		grv64_c.setResizeable(false);
		grv64_c.setWidth(50);
		grv64_c.setText("SIZE");

		GridViewerColumn grv66 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv66_c = grv66.getColumn();
		grv66_c.setHeaderRenderer(headerRenderer);
		grv66_c.setCellRenderer(cellRenderer);
		grv66_c.setResizeable(false);
		grv66_c.setWidth(50);
		grv66_c.setText("Q'ty");

		GridViewerColumn grv67 = new GridViewerColumn(gridTableViewer_hg, SWT.NONE);
		GridColumn grv67_c = grv67.getColumn();
		grv67_c.setHeaderRenderer(headerRenderer);
		grv67_c.setCellRenderer(cellRenderer);
		grv67_c.setResizeable(false);
		grv67_c.setWidth(150);
		grv67_c.setText("Remark");

		gridTableViewer_hg.setContentProvider(new ArrayContentProvider());
		gridTableViewer_hg.setLabelProvider(new  HGLabelProvider());

		final Label space_label11 = new Label(composite6, SWT.NONE);
		final GridData gd_lblNewLabel_5 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_5.widthHint = 180;
		space_label11.setLayoutData(gd_lblNewLabel_5);
		toolkit.adapt(space_label11, true, true);

		ToolBar toolBar6 = new ToolBar(composite6, SWT.FLAT | SWT.RIGHT);
		// The HG toolbar starts hidden, like the HG label, and keeps its cell.
		toolBar6.setVisible(false);
		toolBar6.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar6);
		toolkit.paintBordersFor(toolBar6);

		final ToolItem Item_add6 = new ToolItem(toolBar6, SWT.NONE);
		Item_add6.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add6.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del6 = new ToolItem(toolBar6, SWT.NONE);
		Item_del6.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del6.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite6, SWT.NONE);

		final CTabItem tItem_hi = new CTabItem(tabFolder, SWT.NONE);
		tItem_hi.setText("HI");

		final Composite composite7 = new Composite(tabFolder, SWT.NONE);
		composite7.setFont(SharedColors.SYSTEM_FONT_9);
		composite7.setBackground(SharedColors.COLOR_WHITE);
		tItem_hi.setControl(composite7);
		toolkit.paintBordersFor(composite7);
		final GridLayout gl_composite7 = new GridLayout(4, false);
		gl_composite7.marginTop = 7;
		gl_composite7.marginLeft = 7;
		gl_composite7.marginHeight = 0;
		gl_composite7.marginWidth = 0;
		gl_composite7.verticalSpacing = 2;
		gl_composite7.horizontalSpacing = 0;
		composite7.setLayout(gl_composite7);

		gridTableViewer_hi = new GridTableViewer(composite7, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

		final Grid grid7 = gridTableViewer_hi.getGrid();
		grid7.setCellSelectionEnabled(true);
		final GridData gd_grid7 = new GridData(SWT.LEFT, SWT.FILL, true, true, 4, 1);
		gd_grid7.heightHint = 58;
		grid7.setLayoutData(gd_grid7);

		// Same editor and key handling as on the RF grid.
		final GridEditor ge7 = new GridEditor(grid7);
		ge7.horizontalAlignment = SWT.LEFT;
		ge7.grabHorizontal = true;
		grid7.addKeyListener(new KeyListener()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.CR)
				{
					if (ge7.getEditor() == null || ge7.getEditor().isDisposed())
						return;
					((Text) ge7.getEditor()).setSelection(((Text) ge7.getEditor()).getCharCount());
				}
				else if (e.keyCode == SWT.ARROW_UP)
				{
					if (grid7.getSelectionIndex() > 0)
					{
						int index = grid7.getSelectionIndex() - 1;
						grid7.setSelection(index);
						grid7.showItem(grid7.getItem(index));
					}
				}
				else if (e.keyCode == SWT.ARROW_DOWN)
				{
					if (grid7.getSelectionIndex() < grid7.getItemCount() - 1)
					{
						int index = grid7.getSelectionIndex() + 1;
						grid7.setSelection(index);
						grid7.showItem(grid7.getItem(index));
					}
				}
			}
		});
		grid7.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Dispose the active editor, so it will start a new one on the newly selected cell
				if (ge7.getEditor() != null && !ge7.getEditor().isDisposed()) ge7.getEditor().dispose();

				// Determine which column was clicked
				final GridColumn column = grid7.getColumn(new org.eclipse.swt.graphics.Point(e.x, e.y));
				if (column == null) return;
				final int col = grid7.indexOf(column);

				// Determine which row was selected
				final GridItem item = grid7.getItem(new org.eclipse.swt.graphics.Point(0, e.y));
				if (item == null) {
					return;
				}

				// The first column is not editable
				if (grid7.getColumnCount() > 0 && col == 0) return;

				// Create and configure the editor
				final Text text = new Text(grid7, SWT.SINGLE);
				final String oldText = item.getText(col);
				text.setText(oldText);
				text.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent event) {
						// Close the editor if the user presses "RETURN"
						if (event.character == SWT.CR) text.dispose();
						// Restore the old text if the user presses "ESC"
						else if (event.keyCode == SWT.ESC) {
							text.setText(oldText);
							text.dispose();
						}
					}
				});
				text.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent me) {
						text.setSelection(text.getCharCount());
					}
				});
				ge7.grabHorizontal = true;
				ge7.setEditor(text, item, col);
				text.selectAll();
				text.setFocus();
			}
		});
		grid7.setHeaderVisible(true);
		grid7.setItemHeight(20);
		grid7.setLineColor(SharedColors.COLOR_LINE);
		grid7.setFont(SharedColors.SYSTEM_FONT_9);
		toolkit.paintBordersFor(grid7);

		GridViewerColumn grv71 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv71_c = grv71.getColumn();
		grv71_c.setHeaderRenderer(headerRenderer);
		grv71_c.setCellRenderer(cellRenderer);
		grv71_c.setResizeable(false);
		grv71_c.setWidth(70);
		grv71_c.setText("POD");

		GridViewerColumn grv72 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv72_c = grv72.getColumn();
		grv72_c.setHeaderRenderer(headerRenderer);
		grv72_c.setCellRenderer(cellRenderer);
		grv72_c.setResizeable(false);
		grv72_c.setWidth(60);
		grv72_c.setText("OPR");

		GridViewerColumn grv73 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv73_c = grv73.getColumn();
		grv73_c.setHeaderRenderer(headerRenderer);
		grv73_c.setCellRenderer(cellRenderer);
		grv73_c.setResizeable(false);
		grv73_c.setWidth(50);
		grv73_c.setText("TYPE");

		GridViewerColumn grv74 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv74_c = grv74.getColumn();
		grv74_c.setHeaderRenderer(headerRenderer);
		grv74_c.setCellRenderer(cellRenderer);
		grv74_c.setResizeable(false);
		grv74_c.setWidth(50);
		grv74_c.setText("SIZE");

		GridViewerColumn grv75 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv75_c = grv75.getColumn();
		grv75_c.setHeaderRenderer(headerRenderer);
		grv75_c.setCellRenderer(cellRenderer);
		grv75_c.setResizeable(false);
		grv75_c.setWidth(50);
		grv75_c.setText("Code");

		GridViewerColumn grv76 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv76_c = grv76.getColumn();
		grv76_c.setHeaderRenderer(headerRenderer);
		grv76_c.setCellRenderer(cellRenderer);
		grv76_c.setResizeable(false);
		grv76_c.setWidth(50);
		grv76_c.setText("Q'ty");

		GridViewerColumn grv77 = new GridViewerColumn(gridTableViewer_hi, SWT.NONE);
		GridColumn grv77_c = grv77.getColumn();
		grv77_c.setHeaderRenderer(headerRenderer);
		grv77_c.setCellRenderer(cellRenderer);
		grv77_c.setResizeable(false);
		grv77_c.setWidth(150);
		grv77_c.setText("Remark");

		gridTableViewer_hi.setContentProvider(new ArrayContentProvider());
		gridTableViewer_hi.setLabelProvider(new HILabelProvider());

		final Label space_label13 = new Label(composite7, SWT.NONE);
		final GridData gd_lblNewLabel_6 = new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1);
		gd_lblNewLabel_6.widthHint = 180;
		space_label13.setLayoutData(gd_lblNewLabel_6);
		toolkit.adapt(space_label13, true, true);

		ToolBar toolBar7 = new ToolBar(composite7, SWT.FLAT | SWT.RIGHT);
		toolBar7.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1));
		toolkit.adapt(toolBar7);
		toolkit.paintBordersFor(toolBar7);

		final ToolItem Item_add7 = new ToolItem(toolBar7, SWT.NONE);
		Item_add7.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent event) {

			}});
		Item_add7.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_add.png"));

		final ToolItem Item_del7 = new ToolItem(toolBar7, SWT.NONE);
		Item_del7.addSelectionListener(new SelectionListener(){


			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}


			@Override
			public void widgetSelected(SelectionEvent e) {

			}});
		Item_del7.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/BT_del.png"));

		new Label(composite7, SWT.NONE);

		// CTabFolder shows no page until an item is selected, so both folders are set to their
		// first item here.
		tabFolder.setSelection(tItem_rf);
		tabFolder_vs.setSelection(tabItem_special);
	}
	

	/**
	 * Deselects every button and puts back each label's default image. Every label must already be
	 * created, because the fields start out null.
	 */
	private void InitColor() {
		isClick_btn2 = false;
		isClick_btn3 = false;
		isClick_btn4 = false;
		isClick_btn5 = false;
		isClick_btn6 = false;
		isClick_btn7 = false;
		isClick_btn8 = false;
		isClick_btn9 = false;

		label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF.png"));
		label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG.png"));
		label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB.png"));
		label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK.png"));
		label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN.png"));
		label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM.png"));
		label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG.png"));
		label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI.png"));

	}
	
	/**
	 * get class code list
	 * @param dvnCd - division code
	 * */
	private ArrayList<String> getClassCodeList(String dvnCd) {
		// Class codes are kept in the order the server returns them.
		ArrayList<String> aCodeList = new ArrayList<String>();
		
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("dvnCd", dvnCd);

		ArrayList<ClassCodeListDomain> listDomains = 
				CodeManagerServer.getInstance().ClassCodeList(map);
		for(int x = 0; x < listDomains.size(); x++) {
			ClassCodeListDomain codeListDomain = listDomains.get(x);

			aCodeList.add(codeListDomain.getClssCd());
		}
		return aCodeList;
	}

	/**
	 * get Handling Instruction list
	 * */
	private ArrayList<String> getHandlingInstructionList() {
		// "None" is always the first entry, so the list is never empty, even when the lane has no
		// instructions.
		ArrayList<String> aHandling = new ArrayList<String>();
		aHandling.add("None");
		
		HashMap<String,Object> map = new HashMap<String,Object>();
		// Element 2 of the schedule is sent as the lane code. SpecialCargoInsert reads it the same
		// way.
		map.put("laneCd", cbfView.getSchedule()[2]);

		ArrayList<HandlingInstructionListDomain> listDomains = 
				CodeManagerServer.getInstance().SelectHandlingInstructionList(map);
		for(int x = 0; x < listDomains.size(); x++) { 
			HandlingInstructionListDomain handlingInstructionListDomain = listDomains.get(x);

			aHandling.add(handlingInstructionListDomain.getAdjCd());
		}
		return aHandling;
	}
	
	/**
	 * Saves the special cargo rows of one grid table
	 * @param key index of the special cargo type (0 = RF ... 7 = HI)
	 * */
	private boolean SpecialCargoInsert(int key){
		// These three values are read outside the per-type try blocks. A failure here reaches the
		// outer catch, which shows the save-failed message.
		String bkgFcastNo = cbfView.getBkgFcastNo();
		String sysUser = Activator.getUSER();
		String laneCd = cbfView.getSchedule()[2];
		
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("bkgFcastNo", bkgFcastNo);
		map.put("laneCd", laneCd);
		map.put("sysUser", sysUser);
		// The division code is fixed for every save made through this method.
		map.put("dvnCd", "D");
		
		try{
			// Each case first calls the type's Cbf* service with the shared map, then sends every
			// grid row with ModelCbfSpecialCargo. An empty grid still sends an empty list after
			// that first call. Each case catches its own exceptions and only logs them, so no
			// error message is shown for them.
			switch (key) {
			case 0:
				try {
					//CbfSpecialCargo 생성
					CbfManagerServer.getInstance().CbfReefer(map);
					
					List<CbfReeferListDomain> RFList = new ArrayList<CbfReeferListDomain>();
					GridItem[] items_rf = gridTableViewer_rf.getGrid().getItems();
					for(int x=0; x < items_rf.length; x++){
						GridItem gridItem = items_rf[x];
						CbfReeferListDomain RFdomain = new CbfReeferListDomain();
						RFdomain.setBkgFcastNo(bkgFcastNo);
						RFdomain.setPodCd(gridItem.getText(0));
						// A blank or whitespace-only operator becomes "X". A non-blank operator is
						// sent untrimmed.
						RFdomain.setOprCd(gridItem.getText(1).trim().length()==0?"X":gridItem.getText(1));
						RFdomain.setCntrSzCd(gridItem.getText(2));
						RFdomain.setCgoTpCd(gridItem.getText(3));
						// Column 4 and column 5 feed two separate temperature fields.
						RFdomain.setTempVal(gridItem.getText(4));
						RFdomain.setTempValStr(gridItem.getText(5));
						RFdomain.setCntrQty(gridItem.getText(6));
						RFdomain.setFcastRmk(gridItem.getText(7));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(9))) RFdomain.setWgtGrpCd("A");
						else RFdomain.setWgtGrpCd(gridItem.getText(9));
						
						RFdomain.setSysUser(sysUser);
						
						// RF and DG rows get their weight without a cached list.
						setWeightFromList(RFdomain);
						
						RFList.add(RFdomain);
						
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(RFList,"RF");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("RF");
					log.error(e);
					
					return false;
				}
			case 1:
				try {
					CbfManagerServer.getInstance().CbfDg(map);
					
					List<CbfDgListDomain> DGList = new ArrayList<CbfDgListDomain>();
					GridItem[] items_dg = gridTableViewer_dg.getGrid().getItems();
					for(int x=0; x < items_dg.length; x++){
						GridItem gridItem = items_dg[x];
						CbfDgListDomain DGdomain = new CbfDgListDomain();
						DGdomain.setBkgFcastNo(bkgFcastNo);
						DGdomain.setPodCd(gridItem.getText(0));
						// Same operator rule as RF: a blank operator becomes "X".
						DGdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						DGdomain.setCntrTpCd(gridItem.getText(2));
						DGdomain.setCntrSzCd(gridItem.getText(3));
						DGdomain.setImdgNo(gridItem.getText(4));
						DGdomain.setUnNo(gridItem.getText(5));
						DGdomain.setMpFlg(gridItem.getText(6));
						DGdomain.setCntrQty(gridItem.getText(7));
						DGdomain.setFcastRmk(gridItem.getText(8));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(9))) DGdomain.setWgtGrpCd("A");
						else DGdomain.setWgtGrpCd(gridItem.getText(9));
						DGdomain.setSysUser(sysUser);
						
						setWeightFromList(DGdomain);
						
						DGList.add(DGdomain);
						
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(DGList,"DG");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("DG");
					log.error(e);
					
					return false;
				}
			case 2:
				try {
					CbfManagerServer.getInstance().CbfAwk(map);
					
					List<CbfAwkListDomain> AWKList = new ArrayList<CbfAwkListDomain>();
					GridItem[] items_ak = gridTableViewer_ak.getGrid().getItems();
					for(int x=0; x < items_ak.length; x++){
						GridItem gridItem = items_ak[x];
						CbfAwkListDomain AWKdomain = new CbfAwkListDomain();
						AWKdomain.setBkgFcastNo(bkgFcastNo);
						AWKdomain.setPodCd(gridItem.getText(0));
						AWKdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						AWKdomain.setCntrTpCd(gridItem.getText(2));
						AWKdomain.setCntrSzCd(gridItem.getText(3));
						AWKdomain.setOvrHgt(gridItem.getText(4));
						AWKdomain.setOvrPortLen(gridItem.getText(5));
						AWKdomain.setOvrStbdLen(gridItem.getText(6));
						AWKdomain.setOvrFrLen(gridItem.getText(7));
						AWKdomain.setOvrAftLen(gridItem.getText(8));
						AWKdomain.setCntrQty(gridItem.getText(9));
						AWKdomain.setFcastRmk(gridItem.getText(10));
						//TODO Default Hidden Value "A"
						AWKdomain.setWgtGrpCd("A");
						AWKdomain.setCgoTpCd(gridItem.getText(11));
						AWKdomain.setSysUser(sysUser);

						setWeightFromList(cbfAwkList, AWKdomain);
						
						AWKList.add(AWKdomain);
						
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(AWKList,"AWK");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("AWK");
					log.error(e);
					
					return false;
				}
			case 3:
				try {
					CbfManagerServer.getInstance().CbfBb(map);
					
					List<CbfAwkListDomain> BBList = new ArrayList<CbfAwkListDomain>();
					GridItem[] items_bb = gridTableViewer_bb.getGrid().getItems();
					for(int x=0; x < items_bb.length; x++){
						GridItem gridItem = items_bb[x];
						CbfAwkListDomain BBdomain = new CbfAwkListDomain();
						BBdomain.setBkgFcastNo(bkgFcastNo);
						BBdomain.setPodCd(gridItem.getText(0));
						BBdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						BBdomain.setCntrTpCd(gridItem.getText(2));
						BBdomain.setCntrSzCd(gridItem.getText(3));
						// BB has an extra used-quantity column at 4, so its overhang columns start
						// one later than AWK's (5–9 instead of 4–8).
						BBdomain.setCntrUsdQty(gridItem.getText(4));
						BBdomain.setOvrHgt(gridItem.getText(5));
						BBdomain.setOvrPortLen(gridItem.getText(6));
						BBdomain.setOvrStbdLen(gridItem.getText(7));
						BBdomain.setOvrFrLen(gridItem.getText(8));
						BBdomain.setOvrAftLen(gridItem.getText(9));
						BBdomain.setCntrQty(gridItem.getText(10));
						BBdomain.setFcastRmk(gridItem.getText(11));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(12))) BBdomain.setWgtGrpCd("A");
						else BBdomain.setWgtGrpCd(gridItem.getText(12));
						BBdomain.setSysUser(sysUser);
						
						setWeightFromList(cbfBbList, BBdomain);
						
						BBList.add(BBdomain);
						
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(BBList,"BB");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("BB");
					log.error(e);
			
					return false;
				}
			case 4:
				try {
					CbfManagerServer.getInstance().CbfBn(map);
					
					List<CbfNormalListDomain> BNList = new ArrayList<CbfNormalListDomain>();
					GridItem[] items_bn = gridTableViewer_bn.getGrid().getItems();
					for(int x=0; x < items_bn.length; x++){
						GridItem gridItem = items_bn[x];
						CbfNormalListDomain BNdomain = new CbfNormalListDomain();
						BNdomain.setBkgFcastNo(bkgFcastNo);
						BNdomain.setPodCd(gridItem.getText(0));
						BNdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						BNdomain.setCntrTpCd(gridItem.getText(2));
						BNdomain.setCntrSzCd(gridItem.getText(3));
						BNdomain.setCntrUsdQty(gridItem.getText(4));
						BNdomain.setCntrQty(gridItem.getText(5));
						BNdomain.setFcastRmk(gridItem.getText(6));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(7))) BNdomain.setWgtGrpCd("A");
						else BNdomain.setWgtGrpCd(gridItem.getText(7));
						
						BNdomain.setSysUser(sysUser);

						setWeightFromList(cbfBnList, BNdomain);
						
						BNList.add(BNdomain);
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(BNList, "BN");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("BN");
					log.error(e);
			
					return false;
				}
			case 5:
				try {
					CbfManagerServer.getInstance().CbfDm(map);
					
					List<CbfNormalListDomain> DMList = new ArrayList<CbfNormalListDomain>();
					GridItem[] items_dm = gridTableViewer_dm.getGrid().getItems();
					for(int x=0; x < items_dm.length; x++){
						GridItem gridItem = items_dm[x];
						CbfNormalListDomain DMdomain = new CbfNormalListDomain();
						DMdomain.setBkgFcastNo(bkgFcastNo);
						DMdomain.setPodCd(gridItem.getText(0));
						DMdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						DMdomain.setCntrTpCd(gridItem.getText(2));
						DMdomain.setCntrSzCd(gridItem.getText(3));
						DMdomain.setCntrQty(gridItem.getText(4));
						DMdomain.setFcastRmk(gridItem.getText(5));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(6))) DMdomain.setWgtGrpCd("A");
						else DMdomain.setWgtGrpCd(gridItem.getText(6));
						
						DMdomain.setSysUser(sysUser);

						setWeightFromList(cbfDmList, DMdomain);
						
						DMList.add(DMdomain);
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(DMList, "DM");
					
					return true;
				}
				catch (Exception e) {
					System.err.println("DM");
					log.error(e);
			
					return false;
				}
			case 6:
				try {
					CbfManagerServer.getInstance().CbfHg(map);
					
					List<CbfNormalListDomain> HGList = new ArrayList<CbfNormalListDomain>();
					GridItem[] items_hg = gridTableViewer_hg.getGrid().getItems();
					for(int x=0; x < items_hg.length; x++){
						GridItem gridItem = items_hg[x];
						CbfNormalListDomain HGdomain = new CbfNormalListDomain();
						HGdomain.setBkgFcastNo(bkgFcastNo);
						HGdomain.setPodCd(gridItem.getText(0));
						HGdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						HGdomain.setCntrTpCd(gridItem.getText(2));
						HGdomain.setCntrSzCd(gridItem.getText(3));
						HGdomain.setCntrQty(gridItem.getText(4));
						HGdomain.setFcastRmk(gridItem.getText(5));
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(6))) HGdomain.setWgtGrpCd("A");
						else HGdomain.setWgtGrpCd(gridItem.getText(6));

						HGdomain.setSysUser(sysUser);

						setWeightFromList(cbfHgList, HGdomain);
						
						HGList.add(HGdomain);
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(HGList, "HG");
					return true;
				}
				
				catch (Exception e) {
					System.err.println("HG");
					log.error(e);
			
					return false;
				}
			case 7:
				try {
					CbfManagerServer.getInstance().CbfHi(map);
					
					List<CbfNormalListDomain> HIList = new ArrayList<CbfNormalListDomain>();
					GridItem[] items_hi = gridTableViewer_hi.getGrid().getItems();
					for(int x=0; x < items_hi.length; x++){
						GridItem gridItem = items_hi[x];
						CbfNormalListDomain HIdomain = new CbfNormalListDomain();
						HIdomain.setBkgFcastNo(bkgFcastNo);
						HIdomain.setPodCd(gridItem.getText(0));
						HIdomain.setOprCd(gridItem.getText(1).trim().length() == 0?"X":gridItem.getText(1));
						HIdomain.setCntrTpCd(gridItem.getText(2));
						HIdomain.setCntrSzCd(gridItem.getText(3));
						// HI stores a handling instruction in column 4. The choices come from
						// getHandlingInstructionList, which starts with "None".
						HIdomain.setHndlInstrCd(gridItem.getText(4));
						HIdomain.setCntrQty(gridItem.getText(5));
						HIdomain.setFcastRmk(gridItem.getText(6));
						// Cargo type is always "N" for HI rows, whatever the grid shows.
						HIdomain.setCgoTpCd("N");
						//TODO Default Hidden Value "A"
						if (NullChecker.isNullOrEmpty(gridItem.getText(7))) HIdomain.setWgtGrpCd("A");
						else HIdomain.setWgtGrpCd(gridItem.getText(7));

						HIdomain.setSysUser(sysUser);

						setWeightFromList(cbfHiList, HIdomain);
						
						HIList.add(HIdomain);
					}
					CbfManagerServer.getInstance().
							ModelCbfSpecialCargo(HIList, "HI");
					// Unlike the other cases, HI leaves the switch. Success is then returned by
					// the return after the switch.
					break;
				}
				catch (Exception e) {
					System.err.println("HI");
					log.error(e);
			
					return false;
				}
			// Any key outside 0–7 saves nothing and reports failure.
			default:
				return false;
			}	
			// Only case 7 reaches this line; every other case returns inside the switch.
			return true;
		}
		catch(Exception e){
			// Only errors raised outside the per-type try blocks get here, such as reading the
			// forecast number, schedule or user. This field's window is the one that was active
			// when the panel was built.
			MessageHandler.openMessage(window, "CBF", "CBF Saving was failed.", "ERROR");
			return false;
		}
	}
	
	/**
	 * Returns true as soon as any UN number in the remark is found in the "db" IMDG set; a null or
	 * empty remark is never dangerous cargo.
	 */
	private boolean isDgCargo(String rmk) {
		if(NullChecker.isNullOrEmpty(rmk)) {
			return false;
		}
		
		// A remark containing "/" is split on "/" only, and the comma rules below are not tried.
		if(rmk.indexOf("/") >= 0) {
			String[] unnos = rmk.split("/");
			for(int i = 0; i < unnos.length; i++) {
				
				ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(unnos[i], "");
				if(imdgItem != null) {
					return true;
				}
			}
			
			return false;
		}
		
		// Without "/", each comma-separated part is tried, then the whole remark as one code.
		String[] unnos = rmk.split(",");
		for(int i = 0; i < unnos.length; i++) {
			
			ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(unnos[i], "");
			if(imdgItem != null) {
				return true;
			}
		}

		ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(rmk, "");
		if(imdgItem != null) {
			return true;
		}
		
		return false;
	}
	
	
	
	/**
	 * Scales the weight of the first list row that has the same POD, operator, size and handling
	 * code to this row's quantity. For example, a list row of 30 over 3 boxes with qty 2 gives
	 * "20.0". With no match, or a null list, the weight stays as it is.
	 */
	private void setWeightFromList(ArrayList<CbfNormalListDomain> list, CbfNormalListDomain domain) {
		if(list == null ) return;
		
		// A null handling code is stored as "" so it can be compared and matches list rows that
		// hold "".
		if(domain.getHndlInstrCd() == null )
			domain.setHndlInstrCd("");
		
		for(int i = 0; i < list.size(); ++i) {
			if(!domain.getPodCd().equals(list.get(i).getPodCd())) continue;
			if(!domain.getOprCd().equals(list.get(i).getOprCd())) continue;
			if(!domain.getCntrSzCd().equals(list.get(i).getCntrSzCd())) continue;
			if(!domain.getHndlInstrCd().equals(list.get(i).getHndlInstrCd())) continue;
			
			// Weight and quantity must be numeric strings, or valueOf throws.
			float wgt = Float.valueOf(list.get(i).getCntrWgt());
			wgt = checkZeroWeight(domain.getCntrSzCd(), domain.getFullMtyCd(), wgt);
			
			int originalQty = Integer.valueOf(list.get(i).getCntrQty());
			
			// With a list quantity of 0, the whole list weight counts as the weight of one box.
			if(originalQty != 0) {
				wgt /= originalQty;
			}
			
			int qty = Integer.valueOf(domain.getCntrQty());
			
			// Float concatenation stores the weight as text such as "20.0".
			domain.setCntrWgt(wgt*qty + "");

			break;
		}
	}

	/**
	 * Weights above 0 pass through. Zero or negative weights get a default: size "2" gives 10 full
	 * or 2 empty, and any other size gives 20 full or 4 empty.
	 */
	private float checkZeroWeight (String cntrSzCd, String fullMtyCd, float wgt ) {
		if( wgt > 0  )	return wgt;
	
		if( "2".equals(cntrSzCd)){
			if( "F".equals(fullMtyCd)){
				return 10f;
			}else{
				return 2f;
			}			
		}else{
			if( "F".equals(fullMtyCd)){
				return 20f;
			}else{
				return 4f;
			}
		}
	}

	
	/**
	 * Like the normal-cargo overload, but rows must also match type and all five over-dimension
	 * values. They always count as full.
	 */
	private void setWeightFromList(ArrayList<CbfAwkListDomain> list, CbfAwkListDomain aWKdomain) {
		if(list == null ) return;
		
		for(int i = 0; i < list.size(); ++i) {
			if(!aWKdomain.getPodCd().equals(list.get(i).getPodCd())) continue;
			if(!aWKdomain.getOprCd().equals(list.get(i).getOprCd())) continue;
			if(!aWKdomain.getCntrSzCd().equals(list.get(i).getCntrSzCd())) continue;
			if(!aWKdomain.getCntrTpCd().equals(list.get(i).getCntrTpCd())) continue;
			
			if(!aWKdomain.getOvrAftLen().equals(list.get(i).getOvrAftLen())) continue;
			if(!aWKdomain.getOvrFrLen().equals(list.get(i).getOvrFrLen())) continue;
			if(!aWKdomain.getOvrHgt().equals(list.get(i).getOvrHgt())) continue;
			if(!aWKdomain.getOvrPortLen().equals(list.get(i).getOvrPortLen())) continue;
			if(!aWKdomain.getOvrStbdLen().equals(list.get(i).getOvrStbdLen())) continue;
			
			float wgt = Float.valueOf(list.get(i).getCntrWgt());
			
			// Passing "F" means a missing weight defaults to 10 or 20, never to the empty values.
			wgt = checkZeroWeight(aWKdomain.getCntrSzCd(), "F", wgt);
			
			int originalQty = Integer.valueOf(list.get(i).getCntrQty());
			
			if(originalQty != 0) {
				wgt /= originalQty;
			}
			
			int qty = Integer.valueOf(aWKdomain.getCntrQty());
			
			aWKdomain.setCntrWgt(wgt*qty + "");

			break;
		}
	}
	
	/**
	 * Matches against cbfDgList on type, UN number, MP flag and IMDG class as well, and counts the
	 * cargo as full.
	 */
	private void setWeightFromList(CbfDgListDomain dGdomain) {
		if(cbfDgList == null ) return;
		
		for(int i = 0; i < cbfDgList.size(); ++i) {
			if(!dGdomain.getPodCd().equals(cbfDgList.get(i).getPodCd())) continue;
			if(!dGdomain.getOprCd().equals(cbfDgList.get(i).getOprCd())) continue;
			if(!dGdomain.getCntrSzCd().equals(cbfDgList.get(i).getCntrSzCd())) continue;
			if(!dGdomain.getCntrTpCd().equals(cbfDgList.get(i).getCntrTpCd())) continue;
			
			if(!dGdomain.getUnNo().equals(cbfDgList.get(i).getUnNo())) continue;
			if(!dGdomain.getMpFlg().equals(cbfDgList.get(i).getMpFlg())) continue;
			if(!dGdomain.getImdgNo().equals(cbfDgList.get(i).getImdgNo())) continue;
			
			float wgt = Float.valueOf(cbfDgList.get(i).getCntrWgt());
			
			wgt = checkZeroWeight(dGdomain.getCntrSzCd(), "F", wgt);
			
			int originalQty = Integer.valueOf(cbfDgList.get(i).getCntrQty());
			
			if(originalQty != 0) {
				wgt /= originalQty;
			}
			
			int qty = Integer.valueOf(dGdomain.getCntrQty());
			
			dGdomain.setCntrWgt(wgt*qty + "");

			break;
		}
	}
	
	/**
	 * Matches against cbfReeferList on temperature as well, and counts the cargo as full.
	 */
	private void setWeightFromList(CbfReeferListDomain rFdomain) {
		if(cbfReeferList == null ) return;
		for(int i = 0; i < cbfReeferList.size(); ++i) {
			if(!rFdomain.getPodCd().equals(cbfReeferList.get(i).getPodCd())) continue;
			if(!rFdomain.getOprCd().equals(cbfReeferList.get(i).getOprCd())) continue;
			if(!rFdomain.getCntrSzCd().equals(cbfReeferList.get(i).getCntrSzCd())) continue;
			if(!rFdomain.getTempVal().equals(cbfReeferList.get(i).getTempVal())) continue;
			
			float wgt = Float.valueOf(cbfReeferList.get(i).getCntrWgt());
			
			wgt = checkZeroWeight(rFdomain.getCntrSzCd(), "F", wgt);
			
			int originalQty = Integer.valueOf(cbfReeferList.get(i).getCntrQty());
			
			if(originalQty != 0) {
				wgt /= originalQty;
			}
			
			int qty = Integer.valueOf(rFdomain.getCntrQty());
			
			rFdomain.setCntrWgt(wgt*qty + "");

			break;
		}
	}

	public void ClearAll() {
		gridTableViewer_rf.getGrid().removeAll();
		gridTableViewer_dg.getGrid().removeAll();
		gridTableViewer_ak.getGrid().removeAll();
		gridTableViewer_bb.getGrid().removeAll();
		gridTableViewer_bn.getGrid().removeAll();
		gridTableViewer_dm.getGrid().removeAll();
		gridTableViewer_hg.getGrid().removeAll();
		gridTableViewer_hi.getGrid().removeAll();
	}

	/** Load grid data for the given special cargo type. */
	public void SpecialCargoSelect(int key) {
		// Every grid query gets the same parameters. The lane code is taken from index 2 of the
		// schedule.
		HashMap<String, Object> map = new HashMap<String,Object>();
		map.put("bkgFcastNo", cbfView.getBkgFcastNo());
		map.put("laneCd", cbfView.getSchedule()[2]);
		map.put("sysUser", Activator.getUSER());
		map.put("dvnCd", "");
		
		try {
			// Keys 0 to 7 pick reefer, DG, awkward, BB, BN, DM, HG and HI. Any other key does
			// nothing.
			switch (key) {
			case 0:
				// The grid is cleared before the query, so it stays empty when the query throws.
				gridTableViewer_rf.getGrid().removeAll();
				gridTableViewer_rf.setInput(CbfManagerServer.getInstance().CbfReefer(map));
				break;
			case 1:
				gridTableViewer_dg.getGrid().removeAll();
				gridTableViewer_dg.setInput(CbfManagerServer.getInstance().CbfDg(map));
				break;
			case 2:
				gridTableViewer_ak.getGrid().removeAll();
				gridTableViewer_ak.setInput(CbfManagerServer.getInstance().CbfAwk(map));
				break;
			case 3:
				gridTableViewer_bb.getGrid().removeAll();
				gridTableViewer_bb.setInput(CbfManagerServer.getInstance().CbfBb(map));
				break;
			case 4:
				gridTableViewer_bn.getGrid().removeAll();
				gridTableViewer_bn.setInput(CbfManagerServer.getInstance().CbfBn(map));
				break;
			case 5:
				gridTableViewer_dm.getGrid().removeAll();
				gridTableViewer_dm.setInput(CbfManagerServer.getInstance().CbfDm(map));
				break;
			case 6:
				gridTableViewer_hg.getGrid().removeAll();
				gridTableViewer_hg.setInput(CbfManagerServer.getInstance().CbfHg(map));
				break;
			case 7:
				gridTableViewer_hi.getGrid().removeAll();
				gridTableViewer_hi.setInput(CbfManagerServer.getInstance().CbfHi(map));
				break;
			default:
				break;
			}
		} catch (Exception e) {
			log.error(e);
		}
	}

	/** Set the grid viewer focus to the last row and enable the save button. */
	private void setGridViewerFocus(GridTableViewer viewer) {
		viewer.getGrid().setFocus();
		viewer.getGrid().setTopIndex(viewer.getGrid().getItemCount()-1);
		viewer.getGrid().setSelection(viewer.getGrid().getItemCount()-1);

		isBtnSave(true);
	}

	/** Clear the text of columns nStart to nEnd in every row, then collapse the root items. */
	private void SpecialCargoReset(GridTreeViewer cbfMainGrid, int nStart, int nEnd) {
		int nCnt = cbfMainGrid.getGrid().getItemCount();
		GridItem item = null;

		cbfMainGrid.expandAll();

		for ( int x = 0; x < nCnt; x ++){
			item = cbfMainGrid.getGrid().getItem(x);

			// nEnd is inclusive.
			for (int y = nStart; y <= nEnd; y ++) {
				item.setText(y, "");
			}
		}

		 GridItem[] rootItem = cbfMainGrid.getGrid().getRootItems();

		 for(int x=0; x<rootItem.length; x++){
		 	cbfMainGrid.collapseToLevel(rootItem[x].getData(), 1);
		 }
	 }

	/**
	 * Adds every row of one special-cargo table into the CBF main tree. Index picks the category:
	 * 0 Reefer, 1 Dangerous, 2 Awkward, 3 Break Bulk, 4 Bundle, 5 Damage, 6 Hanger, 7 H/I. Each
	 * row's quantity goes into its operator row and into its POD root row, in that category's
	 * columns, and then the summary root row is rebuilt. The call returns false at the first
	 * exception, and rows applied before it keep their changes. A POD or operator that is not
	 * found only gives a warning, and the loop goes on.
	 */
	private boolean SpecialCargoApply(Hashtable<String, GridItem> hashtable, int Index) {

		aPod = getPod();
		aOperator = getOperator();

		// An empty table returns true before the main grid is touched, and the summary row is not
		// rebuilt. aPod and aOperator are still reloaded.
		if (hashtable.size() == 0) {
			return true;
		}

		// The CbfEditorView must be open in the active page. findView returns null otherwise, and
		// the next line then throws outside the try blocks, so no warning is shown.
		CbfEditorView view = (CbfEditorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findView("com.evratia.client.cbf.ui.view.CbfEditorView");

		GridTreeViewer cbfMainGrid = view.composite_cbf.gridTableViewer_cbf;

		String sKey = null;
		int nCnt = 0, nPod = 0, nPodTemp = 0;

		int nOpr = 0, nOprTemp = 0;

		int IndexOpr = 0;
		int beforeRF = 0, beforeDG = 0, beforeAK = 0;
		int nTotal_D2 = 0, nTotal_D4 = 0, nTotal_D5 = 0, nTotal_D7 = 0, nTotal_T2 = 0, nTotal_T4 = 0;
		int nTotal_O2 = 0, nTotal_O4 = 0, nTotal_O5 = 0, nTotal_S4 = 0, nTotal_F2 = 0, nTotal_F4 = 0, nTotal_FH = 0,
				nTotal_A2 = 0, nTotal_A4 = 0;

		int nTotal_R2 = 0, nTotal_R4 = 0, nTotal_R5 = 0, nTotal_BB = 0, nTotal_BN = 0, nTotal_DM = 0, nTotal_HG = 0,
				nTotal_HI = 0;
		int beforeBB = 0, beforeBN = 0, beforeDM = 0, beforeHG = 0, beforeHI = 0;
		GridItem cbf_PodItem = null;
		GridItem cbf_OprItem = null;

		GridItem currentItem = null;
		Enumeration<String> em = null;
		int nTamp = 0;

		switch (Index) {
		case 0: // Reefer
			em = hashtable.keys();

			// Rows are taken in Hashtable key order, which is unspecified. So the order of
			// warnings, and the nCnt used for selection, does not follow the source table's order.
			while (em.hasMoreElements()) {
				sKey = em.nextElement();
				currentItem = hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					// A blank operator cell is matched against the entry "X". A non-blank text
					// that was not found stays -1, because the second lookup uses the same text.
					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					// nCnt counts only the rows applied so far, so the row selected in the source
					// table is that count, not this row's position.
					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Reefer", "[" + currentItem.getText(0) + "/"		
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
		
						gridTableViewer_rf.getGrid().setSelection(nCnt);	
					} else {

						// This runs once per call, before the first row that matched, with the
						// column range this category writes. A call in which no row matches never
						// reaches it.
						if (Index == 0 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 14, 17);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);
						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Column 2 holds the size code: "2", "4" and "H" go to columns 14, 15 and
						// 16. Any other code adds nothing, but the row still counts in nCnt. The
						// quantity is taken from column 6. A blank cell counts as 0, and a
						// non-numeric one throws into the catch below.
						if ("2".equals(currentItem.getText(2).trim())) {
							beforeRF = cbf_OprItem.getText(14).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_OprItem.getText(14)).intValue();

							nTotal_R2 = cbf_PodItem.getText(14).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_PodItem.getText(14)).intValue();

							nTamp = beforeRF
									+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
											.valueOf(currentItem.getText(6)).intValue());
							// Zero is written as an empty string, and empty cells are read back as
							// 0 throughout, so "" and "0" are treated alike.
							cbf_OprItem.setText(14, nTamp == 0 ? "" : String.valueOf(nTamp));

							// The POD cell is adjusted by the change in the operator cell, not
							// summed again: it becomes POD - old + new. With an operator cell of
							// 3, a POD cell of 10 and a quantity of 2, the operator cell becomes 5
							// and the POD cell 10 - 3 + 5 = 12.
							nTotal_R2 = (nTotal_R2 - beforeRF)
									+ ((cbf_OprItem.getText(14).trim().length() == 0) ? 0 : Integer.valueOf(
											cbf_OprItem.getText(14)).intValue());

							cbf_PodItem.setText(14,
									(nTotal_R2 == 0 ? "" : Integer.valueOf(nTotal_R2)).toString());
						} else if ("4".equals(currentItem.getText(2).trim())) {
							beforeRF = cbf_OprItem.getText(15).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_OprItem.getText(15)).intValue();
							nTotal_R4 = cbf_PodItem.getText(15).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_PodItem.getText(15)).intValue();

							nTamp = beforeRF
									+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
											.valueOf(currentItem.getText(6)).intValue());
							cbf_OprItem.setText(15, nTamp == 0 ? "" : String.valueOf(nTamp));

							nTotal_R4 = (nTotal_R4 - beforeRF)
									+ ((cbf_OprItem.getText(15).trim().length() == 0) ? 0 : Integer.valueOf(
											cbf_OprItem.getText(15)).intValue());

							cbf_PodItem.setText(15,
									(nTotal_R4 == 0 ? "" : Integer.valueOf(nTotal_R4)).toString());
						} else if ("H".equals(currentItem.getText(2).trim())) {
							beforeRF = cbf_OprItem.getText(16).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_OprItem.getText(16)).intValue();
							nTotal_R5 = cbf_PodItem.getText(16).trim().length() == 0 ? 0 : Integer
									.valueOf(cbf_PodItem.getText(16)).intValue();

							nTamp = beforeRF
									+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
											.valueOf(currentItem.getText(6)).intValue());
							cbf_OprItem.setText(16, nTamp == 0 ? "" : String.valueOf(nTamp));

							nTotal_R5 = (nTotal_R5 - beforeRF)
									+ ((cbf_OprItem.getText(16).trim().length() == 0) ? 0 : Integer.valueOf(
											cbf_OprItem.getText(16)).intValue());

							cbf_PodItem.setText(16,
									(nTotal_R5 == 0 ? "" : Integer.valueOf(nTotal_R5)).toString());
						}

						// TOTAL
						nTamp = ((cbf_OprItem.getText(14).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_OprItem.getText(14)).intValue())
								+ ((cbf_OprItem.getText(15).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(15)).intValue())
								+ ((cbf_OprItem.getText(16).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(16)).intValue());
						// Column 17 is re-summed from columns 14..16 on both the operator row and
						// the POD row, not adjusted.
						cbf_OprItem.setText(17, nTamp == 0 ? "" : String.valueOf(nTamp));

						nTamp = ((cbf_PodItem.getText(14).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_PodItem.getText(14)).intValue())
								+ ((cbf_PodItem.getText(15).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(15)).intValue())
								+ ((cbf_PodItem.getText(16).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(16)).intValue());
						cbf_PodItem.setText(17, nTamp == 0 ? "" : String.valueOf(nTamp));

						nTotal_D2 = 0;
						nTotal_D4 = 0;
						nTotal_D5 = 0;
						nTotal_D7 = 0;

						// DG
						if ("Y".equals(currentItem.getText(8).trim())) {
							if ("2".equals(currentItem.getText(2).trim())) { // 20
								beforeDG = ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(18)).intValue());

								nTotal_D2 = cbf_PodItem.getText(18).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(18)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(6)).intValue());
								cbf_OprItem.setText(18, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D2 = (nTotal_D2 - beforeDG)
										+ ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(18)).intValue());

								cbf_PodItem.setText(18,
										(nTotal_D2 == 0 ? "" : Integer.valueOf(nTotal_D2)).toString());
							} else if ("4".equals(currentItem.getText(2).trim())) { // 40
								beforeDG = ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(19)).intValue());
								nTotal_D4 = cbf_PodItem.getText(19).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(19)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(6)).intValue());
								cbf_OprItem.setText(19, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D4 = (nTotal_D4 - beforeDG)
										+ ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(19)).intValue());

								cbf_PodItem.setText(19,
										(nTotal_D4 == 0 ? "" : Integer.valueOf(nTotal_D4)).toString());
							} else if ("H".equals(currentItem.getText(2).trim())) { // HC
								beforeDG = ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(20)).intValue());

								nTotal_D5 = cbf_PodItem.getText(20).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(20)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(6)).intValue());
								cbf_OprItem.setText(20, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D5 = (nTotal_D5 - beforeDG)
										+ ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(20)).intValue());

								cbf_PodItem.setText(20,
										(nTotal_D5 == 0 ? "" : Integer.valueOf(nTotal_D5)).toString());
							} else if ("L".equals(currentItem.getText(2).trim())) { // 45
								beforeDG = ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(21)).intValue());

								nTotal_D7 = cbf_PodItem.getText(21).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(21)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(6).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(6)).intValue());
								cbf_OprItem.setText(21, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D7 = (nTotal_D7 - beforeDG)
										+ ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(21)).intValue());

								cbf_PodItem.setText(21,
										(nTotal_D7 == 0 ? "" : Integer.valueOf(nTotal_D7)).toString());
							}
						}

						nCnt++;
					}
				} catch (Exception e) {
					// Any exception ends the call with false, for example a non-numeric cell or a
					// POD or operator index beyond the grid's rows. Rows already applied keep
					// their changes.
					log.error(e);

					// Create new CBF or load CBF
					MessageHandler.openMessage(window, "CBF - Reefer", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_rf.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 1: // Dangerous
			// Reefer rows flagged DG also fill columns 18..21, and this pass resets 18..24. So
			// after the loop, the Reefer rows in Special_CargoRF are applied again with index 0.
			// That nested call also rebuilds the summary row, and its result is ignored. It is
			// skipped if this pass returns early.
			nTotal_D2 = 0;
			nTotal_D4 = 0;
			nTotal_D5 = 0;
			nTotal_D7 = 0;
			nTotal_T2 = 0;
			nTotal_T4 = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = em.nextElement();
				currentItem = hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Dangerous", "[" + currentItem.getText(0) + "/"	
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_dg.getGrid().setSelection(nCnt);					
					} else {

						if (Index == 1 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 18, 24);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Column 2 holds the DG type, column 3 the size and column 7 the quantity.
						// Type "N" writes to columns 18..21 for sizes "2", "4", "H" and "L".
						if ("N".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeDG = cbf_OprItem.getText(18).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(18)).intValue();

								nTotal_D2 = cbf_PodItem.getText(18).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(18)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(18, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D2 = (nTotal_D2 - beforeDG)
										+ ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(18)).intValue());

								cbf_PodItem.setText(18,
										(nTotal_D2 == 0 ? "" : Integer.valueOf(nTotal_D2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeDG = cbf_OprItem.getText(19).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(19)).intValue();

								nTotal_D4 = cbf_PodItem.getText(19).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(19)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(19, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D4 = (nTotal_D4 - beforeDG)
										+ ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(19)).intValue());

								cbf_PodItem.setText(19,
										(nTotal_D4 == 0 ? "" : Integer.valueOf(nTotal_D4)).toString());
							} else if ("H".equals(currentItem.getText(3).trim())) { // HC
								beforeDG = cbf_OprItem.getText(20).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(20)).intValue();

								nTotal_D5 = cbf_PodItem.getText(20).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(20)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(20, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D5 = (nTotal_D5 - beforeDG)
										+ ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(20)).intValue());

								cbf_PodItem.setText(20,
										(nTotal_D5 == 0 ? "" : Integer.valueOf(nTotal_D5)).toString());
							} else if ("L".equals(currentItem.getText(3).trim())) { // 45
								beforeDG = ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(21)).intValue());

								nTotal_D7 = cbf_PodItem.getText(21).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(21)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(21, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D7 = (nTotal_D7 - beforeDG)
										+ ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(21)).intValue());

								cbf_PodItem.setText(21,
										(nTotal_D7 == 0 ? "" : Integer.valueOf(nTotal_D7)).toString());
							}
						} 
						
						// Type "T" writes to columns 22 and 23 for sizes "2" and "4". Size "L"
						// adds nothing.
						if ("T".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeDG = cbf_OprItem.getText(22).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(22)).intValue();

								nTotal_T2 = cbf_PodItem.getText(22).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(22)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(22, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_T2 = (nTotal_T2 - beforeDG)
										+ ((cbf_OprItem.getText(22).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(22)).intValue());

								cbf_PodItem.setText(22,
										(nTotal_T2 == 0 ? "" : Integer.valueOf(nTotal_T2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeDG = cbf_OprItem.getText(23).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(23)).intValue();

								nTotal_T4 = cbf_PodItem.getText(23).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(23)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(7).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(7)).intValue());
								cbf_OprItem.setText(23, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_T4 = (nTotal_T4 - beforeDG)
										+ ((cbf_OprItem.getText(23).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(23)).intValue());

								cbf_PodItem.setText(23,
										(nTotal_T4 == 0 ? "" : Integer.valueOf(nTotal_T4)).toString());
							}else if ("H".equals(currentItem.getText(3).trim())) { 
								// Type "T" with size "H" ends the whole call. The source size cell
								// is rewritten to "4", the remaining rows are not applied, and the
								// Reefer rows are not applied again. Earlier rows keep their
								// changes.
								MessageHandler.openMessage(window, "CBF", "'T' value in type can't be selected with 'H' value in size.", "WARN");
								currentItem.setText(3, "4");								
								return false;
								
							}
						}

						// Column 24 is re-summed from columns 18..23, so it also includes DG
						// quantities written by Reefer and Awkward rows.
						nTamp = ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_OprItem.getText(18)).intValue())
								+ ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(19)).intValue())
								+ ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(20)).intValue())
								+ ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(21)).intValue())
								+ ((cbf_OprItem.getText(22).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(22)).intValue())
								+ ((cbf_OprItem.getText(23).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(23)).intValue());

						cbf_OprItem.setText(24, nTamp == 0 ? "" : String.valueOf(nTamp));

						// POD TOTAL SETTING -------------------------------------------
						nTamp = ((cbf_PodItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_PodItem.getText(18)).intValue())
								+ ((cbf_PodItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(19)).intValue())
								+ ((cbf_PodItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(20)).intValue())
								+ ((cbf_PodItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(21)).intValue())
								+ ((cbf_PodItem.getText(22).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(22)).intValue())
								+ ((cbf_PodItem.getText(23).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(23)).intValue());

						cbf_PodItem.setText(24, nTamp == 0 ? "" : String.valueOf(nTamp));
						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Dangerous", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_dg.getGrid().setSelection(nCnt);

					return false;
				}
			}

			// DG 설정 후 Reefer 설정
			SpecialCargoApply(Special_CargoRF, 0);

			break;
		case 2: // Awkward

			nTotal_O2 = 0;
			nTotal_O4 = 0;
			nTotal_O5 = 0;
			nTotal_S4 = 0;
			nTotal_F2 = 0;
			nTotal_F4 = 0;
			nTotal_FH = 0;
			nTotal_A2 = 0;
			nTotal_A4 = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = em.nextElement();
				currentItem = hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Awkward", "[" + currentItem.getText(0) + "/"		
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_ak.getGrid().setSelection(nCnt);						
					} else {

						if (Index == 2 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 25, 34);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Column 2 holds the Awkward type, column 3 the size and column 9 the
						// quantity. "O" goes to 25..27 for sizes "2", "4" and "H". "S" only takes
						// "4", into 28. "F" goes to 29..31. "A" takes "2" and "4", into 32 and 33.
						// Other pairs add nothing but still count in nCnt.
						if ("O".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeAK = cbf_OprItem.getText(25).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(25)).intValue();

								nTotal_O2 = cbf_PodItem.getText(25).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(25)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(25, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_O2 = (nTotal_O2 - beforeAK)
										+ ((cbf_OprItem.getText(25).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(25)).intValue());
								cbf_PodItem.setText(25,
										(nTotal_O2 == 0 ? "" : Integer.valueOf(nTotal_O2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeAK = cbf_OprItem.getText(26).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(26)).intValue();

								nTotal_O4 = cbf_PodItem.getText(26).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(26)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());

								cbf_OprItem.setText(26, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_O4 = (nTotal_O4 - beforeAK)
										+ ((cbf_OprItem.getText(26).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(26)).intValue());

								cbf_PodItem.setText(26,
										(nTotal_O4 == 0 ? "" : Integer.valueOf(nTotal_O4)).toString());
							} else if ("H".equals(currentItem.getText(3).trim())) { // HC
								beforeAK = cbf_OprItem.getText(27).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(27)).intValue();

								nTotal_O5 = cbf_PodItem.getText(27).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(27)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(27, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_O5 = (nTotal_O5 - beforeAK)
										+ ((cbf_OprItem.getText(27).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(27)).intValue());
								cbf_PodItem.setText(27,
										(nTotal_O5 == 0 ? "" : Integer.valueOf(nTotal_O5)).toString());
							}
						} else if ("S".equals(currentItem.getText(2).trim())) {
							if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeAK = cbf_OprItem.getText(28).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(28)).intValue();

								nTotal_S4 = cbf_PodItem.getText(28).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(28)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(28, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_S4 = (nTotal_S4 - beforeAK)
										+ ((cbf_OprItem.getText(28).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(28)).intValue());

								cbf_PodItem.setText(28,
										(nTotal_S4 == 0 ? "" : Integer.valueOf(nTotal_S4)).toString());
							}
						} else if ("F".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeAK = cbf_OprItem.getText(29).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(29)).intValue();

								nTotal_F2 = cbf_PodItem.getText(29).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(29)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(29, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_F2 = (nTotal_F2 - beforeAK)
										+ ((cbf_OprItem.getText(29).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(29)).intValue());
								cbf_PodItem.setText(29,
										(nTotal_F2 == 0 ? "" : Integer.valueOf(nTotal_F2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeAK = cbf_OprItem.getText(30).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(30)).intValue();

								nTotal_F4 = cbf_PodItem.getText(30).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(30)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(30, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_F4 = (nTotal_F4 - beforeAK)
										+ ((cbf_OprItem.getText(30).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(30)).intValue());
								cbf_PodItem.setText(30,
										(nTotal_F4 == 0 ? "" : Integer.valueOf(nTotal_F4)).toString());
							} else if ("H".equals(currentItem.getText(3).trim())) { // HC
								beforeAK = cbf_OprItem.getText(31).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(31)).intValue();

								nTotal_FH = cbf_PodItem.getText(31).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(31)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(31, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_FH = (nTotal_FH - beforeAK)
										+ ((cbf_OprItem.getText(31).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(31)).intValue());

								cbf_PodItem.setText(31,
										(nTotal_FH == 0 ? "" : Integer.valueOf(nTotal_FH)).toString());
							}
						} else if ("A".equals(currentItem.getText(2).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeAK = cbf_OprItem.getText(32).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(32)).intValue();

								nTotal_A2 = cbf_PodItem.getText(32).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(32)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(32, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_A2 = (nTotal_A2 - beforeAK)
										+ ((cbf_OprItem.getText(32).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(32)).intValue());
								cbf_PodItem.setText(32,
										(nTotal_A2 == 0 ? "" : Integer.valueOf(nTotal_A2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeAK = cbf_OprItem.getText(33).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_OprItem.getText(33)).intValue();

								nTotal_A4 = cbf_PodItem.getText(33).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(33)).intValue();

								nTamp = beforeAK
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(33, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_A4 = (nTotal_A4 - beforeAK)
										+ ((cbf_OprItem.getText(33).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(33)).intValue());
								cbf_PodItem.setText(33,
										(nTotal_A4 == 0 ? "" : Integer.valueOf(nTotal_A4)).toString());
							}
						}

						nTamp = ((cbf_OprItem.getText(25).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_OprItem.getText(25)).intValue())
								+ ((cbf_OprItem.getText(26).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(26)).intValue())
								+ ((cbf_OprItem.getText(27).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(27)).intValue())
								+ ((cbf_OprItem.getText(28).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(28)).intValue())
								+ ((cbf_OprItem.getText(29).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(29)).intValue())
								+ ((cbf_OprItem.getText(30).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(30)).intValue())
								+ ((cbf_OprItem.getText(31).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(31)).intValue())
								+ ((cbf_OprItem.getText(32).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(32)).intValue())
								+ ((cbf_OprItem.getText(33).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(33)).intValue());

						cbf_OprItem.setText(34, nTamp == 0 ? "" : String.valueOf(nTamp));

						// POD TOTAL SETTING -------------------------------------------
						nTamp = ((cbf_PodItem.getText(25).trim().length() == 0) ? 0 : Integer.valueOf(
								cbf_PodItem.getText(25)).intValue())
								+ ((cbf_PodItem.getText(26).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(26)).intValue())
								+ ((cbf_PodItem.getText(27).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(27)).intValue())
								+ ((cbf_PodItem.getText(28).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(28)).intValue())
								+ ((cbf_PodItem.getText(29).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(29)).intValue())
								+ ((cbf_PodItem.getText(30).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(30)).intValue())
								+ ((cbf_PodItem.getText(31).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(31)).intValue())
								+ ((cbf_PodItem.getText(32).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(32)).intValue())
								+ ((cbf_PodItem.getText(33).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_PodItem.getText(33)).intValue());

						cbf_PodItem.setText(34, nTamp == 0 ? "" : String.valueOf(nTamp));

						// nCnt is raised before the DG part below, so a failure there selects the
						// next row index.
						nCnt++;
						beforeDG = 0;
						nTotal_D2 = 0;
						nTotal_D4 = 0;
						nTotal_D5 = 0;
						nTotal_D7 = 0;

						// DG
						if ("Y".equals(currentItem.getText(12).trim())) {
							if ("2".equals(currentItem.getText(3).trim())) { // 20
								beforeDG = ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(18)).intValue());

								nTotal_D2 = cbf_PodItem.getText(18).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(18)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(18, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D2 = (nTotal_D2 - beforeDG)
										+ ((cbf_OprItem.getText(18).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(18)).intValue());
								cbf_PodItem.setText(18,
										(nTotal_D2 == 0 ? "" : Integer.valueOf(nTotal_D2)).toString());
							} else if ("4".equals(currentItem.getText(3).trim())) { // 40
								beforeDG = ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(19)).intValue());
								nTotal_D4 = cbf_PodItem.getText(19).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(19)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(19, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D4 = (nTotal_D4 - beforeDG)
										+ ((cbf_OprItem.getText(19).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(19)).intValue());
								cbf_PodItem.setText(19,
										(nTotal_D4 == 0 ? "" : Integer.valueOf(nTotal_D4)).toString());
							} else if ("H".equals(currentItem.getText(3).trim())) { // HC
								beforeDG = ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(20)).intValue());
								nTotal_D5 = cbf_PodItem.getText(20).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(20)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(20, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D5 = (nTotal_D5 - beforeDG)
										+ ((cbf_OprItem.getText(20).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(20)).intValue());
								cbf_PodItem.setText(20,
										(nTotal_D5 == 0 ? "" : Integer.valueOf(nTotal_D5)).toString());
							} else if ("L".equals(currentItem.getText(3).trim())) { // 45
								beforeDG = ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer
										.valueOf(cbf_OprItem.getText(21)).intValue());

								nTotal_D7 = cbf_PodItem.getText(21).trim().length() == 0 ? 0 : Integer
										.valueOf(cbf_PodItem.getText(21)).intValue();

								nTamp = beforeDG
										+ ((currentItem.getText(9).trim().length() == 0) ? 0 : Integer
												.valueOf(currentItem.getText(9)).intValue());
								cbf_OprItem.setText(21, nTamp == 0 ? "" : String.valueOf(nTamp));

								nTotal_D7 = (nTotal_D7 - beforeDG)
										+ ((cbf_OprItem.getText(21).trim().length() == 0) ? 0 : Integer.valueOf(
												cbf_OprItem.getText(21)).intValue());
								cbf_PodItem.setText(21,
										(nTotal_D7 == 0 ? "" : Integer.valueOf(nTotal_D7)).toString());
							}
						}
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Awkward", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_ak.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 3: // Break Bulk
			nTotal_BB = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = em.nextElement();
				currentItem = hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Break bulk", "[" + currentItem.getText(0) + "/"	
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_bb.getGrid().setSelection(nCnt);
					} else {

						if (Index == 3 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 35, 35);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Break bulk has the single column 35, fed from source column 10. The same
						// old/new adjustment keeps the POD cell in step.
						beforeBB = cbf_OprItem.getText(35).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(35)).intValue();

						nTotal_BB = cbf_PodItem.getText(35).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(35)).intValue();

						nTamp = beforeBB
								+ ((currentItem.getText(10).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(10)).intValue());
						cbf_OprItem.setText(35, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_BB = (nTotal_BB - beforeBB)
								+ ((cbf_OprItem.getText(35).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(35)).intValue());

						cbf_PodItem.setText(35,
								(nTotal_BB == 0 ? "" : Integer.valueOf(nTotal_BB)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					MessageHandler.openMessage(window, "CBF - Break bulk", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_bb.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 4: // Bundle
			nTotal_BN = 0;
			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = em.nextElement();
				currentItem = hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Bundle", "[" + currentItem.getText(0) + "/"	
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_bn.getGrid().setSelection(nCnt);

					} else {

						if (Index == 4 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 36, 36);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Bundle writes column 36, fed from source column 5.
						beforeBN = cbf_OprItem.getText(36).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(36)).intValue();

						nTotal_BN = cbf_PodItem.getText(36).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(36)).intValue();

						nTamp = beforeBN
								+ ((currentItem.getText(5).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(5)).intValue());
						cbf_OprItem.setText(36, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_BN = (nTotal_BN - beforeBN)
								+ ((cbf_OprItem.getText(36).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(36)).intValue());

						cbf_PodItem.setText(36,
								(nTotal_BN == 0 ? "" : Integer.valueOf(nTotal_BN)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Bundle", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_bn.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 5: // Damage
			nTotal_DM = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = em.nextElement();
				currentItem = hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Damage", "["+ currentItem.getText(0) + "/"
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
	
						gridTableViewer_dm.getGrid().setSelection(nCnt);
					} else {

						if (Index == 5 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 37, 37);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Damage writes column 37, fed from source column 4.
						beforeDM = cbf_OprItem.getText(37).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(37)).intValue();

						nTotal_DM = cbf_PodItem.getText(37).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(37)).intValue();

						nTamp = beforeDM
								+ ((currentItem.getText(4).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(4)).intValue());
						cbf_OprItem.setText(37, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_DM = (nTotal_DM - beforeDM)
								+ ((cbf_OprItem.getText(37).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(37)).intValue());

						cbf_PodItem.setText(37,
								(nTotal_DM == 0 ? "" : Integer.valueOf(nTotal_DM)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Damage", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_dm.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 6: // Hanger
			nTotal_HG = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = em.nextElement();
				currentItem = hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - Hanger", "[" + currentItem.getText(0) + "/"
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");	
						
						gridTableViewer_hg.getGrid().setSelection(nCnt);
					} else {

						if (Index == 6 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 38, 38);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// Hanger writes column 38, fed from source column 4.
						beforeHG = cbf_OprItem.getText(38).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(38)).intValue();

						nTotal_HG = cbf_PodItem.getText(38).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(38)).intValue();

						nTamp = beforeHG
								+ ((currentItem.getText(4).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(4)).intValue());
						cbf_OprItem.setText(38, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_HG = (nTotal_HG - beforeHG)
								+ ((cbf_OprItem.getText(38).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(38)).intValue());

						cbf_PodItem.setText(38,
								(nTotal_HG == 0 ? "" : Integer.valueOf(nTotal_HG)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - Hanger", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_hg.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		case 7: // H/I
			nTotal_HI = 0;

			em = hashtable.keys();

			while (em.hasMoreElements()) {
				sKey = em.nextElement();
				currentItem = hashtable.get(sKey);

				try {
					nPod = aPod.indexOf(currentItem.getText(0));
					nOpr = aOperator.indexOf(currentItem.getText(1));

					if (nOpr == -1)
						nOpr = aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X"
								: currentItem.getText(1));

					if (nPod == -1 || nOpr == -1) {
						MessageHandler.openMessage(window, "CBF - H/I", "[" + currentItem.getText(0) + "/"
								+ currentItem.getText(1) + "]" + "POD/OPR does not exist.", "WARN");
						
						gridTableViewer_hi.getGrid().setSelection(nCnt);
					} else {
						if (Index == 7 && nCnt == 0)
							SpecialCargoReset(cbfMainGrid, 39, 39);

						nPodTemp = nPod;
						nOprTemp = nOpr;
						
						// POD
						cbf_PodItem = cbfMainGrid.getGrid().getRootItem(nPod);

						cbfMainGrid.expandToLevel(cbf_PodItem.getData(), 1);

						// Operator
						IndexOpr = cbfMainGrid.getGrid().getIndexOfItem(cbf_PodItem) + (nOpr + 1);

						cbf_OprItem = cbfMainGrid.getGrid().getItem(IndexOpr);

						// H/I writes column 39, fed from source column 5.
						beforeHI = cbf_OprItem.getText(39).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_OprItem.getText(39)).intValue();

						nTotal_HI = cbf_PodItem.getText(39).trim().length() == 0 ? 0 : Integer.valueOf(
								cbf_PodItem.getText(39)).intValue();

						nTamp = beforeHI
								+ ((currentItem.getText(5).trim().length() == 0) ? 0 : Integer.valueOf(
										currentItem.getText(5)).intValue());
						cbf_OprItem.setText(39, (nTamp == 0 ? "" : Integer.valueOf(nTamp)).toString());

						nTotal_HI = (nTotal_HI - beforeHI)
								+ ((cbf_OprItem.getText(39).trim().length() == 0) ? 0 : Integer.valueOf(
										cbf_OprItem.getText(39)).intValue());
						cbf_PodItem.setText(39,
								(nTotal_HI == 0 ? "" : Integer.valueOf(nTotal_HI)).toString());

						nCnt++;
					}
				} catch (Exception e) {
					log.error(e);

					MessageHandler.openMessage(window, "CBF - H/I", "Create new CBF or load CBF.",
							"WARN");

					gridTableViewer_hi.getGrid().setSelection(nCnt);

					return false;
				}
			}

			break;
		// Any other Index applies nothing, but the summary row below is still rebuilt.
		default:
		}

		// Total
		GridItem[] rootItem = cbfMainGrid.getGrid().getRootItems();
		GridItem childItem = null;

		// The last root item is the summary row, and every other root is a POD whose cells are
		// added into it.
		int nSumCnt = rootItem.length - 1;
		int nRootIndex = 0;
		int x = 0, y = 0, TotalSum = 0;

		// aSum holds one running sum per column 1..39 for the operator position being processed.
		ArrayList<Integer> aSum = new ArrayList(37);
		ArrayList<Boolean> aState = new ArrayList(10);

		// Columns 1..39 of the summary row are cleared first, so it is rebuilt from the PODs. For
		// example, PODs holding 3 and 2 in column 14 give 5.
		for (x = 1; x <= 39; x++) {
			rootItem[nSumCnt].setText(x, "");
			aSum.add(x - 1, 0);
		}

		for (x = 0; x < nSumCnt; x++) {
			for (y = 1; y <= 39; y++) {
				TotalSum = Integer.valueOf(
						rootItem[nSumCnt].getText(y).trim().length() == 0 ? "0" : rootItem[nSumCnt].getText(y))
						.intValue()
						+ Integer.valueOf(
								rootItem[x].getText(y).trim().length() == 0 ? "0" : rootItem[x].getText(y))
								.intValue();

				rootItem[nSumCnt].setText(y, TotalSum == 0 ? "" : String.valueOf(TotalSum));
			}

			// Expansion state is saved after the rows above were applied. PODs expanded while
			// applying them are recorded as expanded and stay so after the restore.
			aState.add(x, cbfMainGrid.getExpandedState(rootItem[x].getData()));
		}

		aState.add(nSumCnt, cbfMainGrid.getExpandedState(rootItem[nSumCnt].getData()));

		// Sub Expand
		for (x = 0; x < aOperator.size(); x++) {
			for (y = 1; y <= 39; y++) {
				aSum.set(y - 1, 0);
			}

			for (y = 0; y < nSumCnt; y++) {
				cbfMainGrid.expandToLevel(rootItem[y].getData(), 1);

				nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(rootItem[y]);
				childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x + 1));

				for (int z = 1; z <= 39; z++) {
					aSum.set(
							z - 1,
							aSum.get(z - 1)
									+ (Integer.valueOf(childItem.getText(z).trim().length() == 0 ? "0" : childItem
											.getText(z)).intValue()));
				}
			}

			nRootIndex = cbfMainGrid.getGrid().getIndexOfItem(rootItem[nSumCnt]);

			// The summary row is the last root, so the item at offset x + 1 after it may lie past
			// the end of the grid. In that case the write is skipped.
			if (cbfMainGrid.getGrid().getItemCount() > nRootIndex + (x + 1)) {
				childItem = cbfMainGrid.getGrid().getItem(nRootIndex + (x + 1));

				for (int z = 1; z <= 39; z++) {
					childItem
							.setText(z, aSum.get(z - 1) == 0 ? "" : String.valueOf(aSum.get(z - 1)));
				}
			}
		}

		// Original status
		for (x = 0; x < rootItem.length; x++) {
			// This restores the states saved before the operator loop expanded every POD, the
			// summary row included.
			if (aState.get(x)) {
				cbfMainGrid.expandToLevel(rootItem[x].getData(), 1);
			} else {
				cbfMainGrid.collapseToLevel(rootItem[x].getData(), 1);
			}
		}

		return true;
	}

	/**
	 * Saves the header, operators, volume rows and the eight special cargo categories in that
	 * order. cbfBaseInfo is the base description; an empty string skips that update.
	 */
	public synchronized void AllSave(final String cbfBaseInfo) {
		
		String key = cbfBaseInfo;
		
		// Read before the runnable is built; zero rows means nothing is saved and only a warning
		// is shown.
		nCheck = cbfView.volumeComposite.gridTableViewer_volume.getGrid()
					.getItemCount();

		try {

			// Check Basis Information
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("bkgFcastNo", cbfView.getBkgFcastNo());
			String BkgNm = CbfManagerServer.getInstance().SelectBKG_NM(map);
			// Without a stored BKG_NM no save runs in this call; the dialog is shown instead,
			// whatever it returns.
			if (BkgNm == null) {
				OpenScheduleDomain scheduleDomain = cbfView.getOpenSchedule();
				final NewCbfDialog newCbfDialog = new NewCbfDialog(getShell(),true, scheduleDomain);
				if ((Boolean) newCbfDialog.open() == true) return;
			} else {
				final ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(getShell());
				IRunnableWithProgress runnable = new IRunnableWithProgress() {
					public void run(final IProgressMonitor monitorView)
							throws InvocationTargetException,
							InterruptedException {

						// Both monitors count three units: volume, special cargo and the final
						// step, each marked with worked(1).
						progressDlg.getShell().getDisplay().syncExec(new Runnable()	{
							public void run() {
								monitorView.beginTask("",3);
							}
						});
						// Any interrupt during the pause is dropped and the save continues.
						try { Thread.sleep(10);	} catch (InterruptedException e) { }

						// -------------------------------------------------------------------
						String statusKey=PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
						// A second monitor on the status line, keyed by the active window's
						// string; both are updated together and a cancel on either stops the save.
						IProgressMonitor monitor=Activator.getStatusLineManager(statusKey).getProgressMonitor();			   

						monitor.beginTask("CBF Save All...", 3);


						try {
							if (nCheck != 0) {

								monitor.setTaskName("CBF Save All...");
								String BkgFcastNo = cbfView.getBkgFcastNo();
								HashMap<String, Object> map = new HashMap<String, Object>();
								OpenScheduleDomain Domain = cbfView.getOpenSchedule();

								map.put("vslCd", Domain.getVslCd());
								map.put("skdVoyNo", Domain.getSkdVoyNo());
								map.put("skdDirCd", Domain.getSkdDirCd());
								map.put("polCd", Domain.getPolCd());
								map.put("laneCd", Domain.getLaneCd());
								map.put("sysUser", Activator.getUSER());
								map.put("remark", Domain.getRemark());


								monitor.subTask("The volume data is saving...");
								progressDlg.getShell().getDisplay().syncExec(new Runnable()	{
									public void run() {
										monitorView.subTask("The volume data is saving...");
									}
								});
								try { Thread.sleep(10);	} catch (InterruptedException e) { }
								// 10 is used for messages not tied to one category; 0 to 7 name
								// the failing category.
								Message(10, "The volume data is saving...");

								monitorView.worked(1);
								monitor.worked(1);

								// Checked before any server write of this step, so a cancel here
								// leaves the stored CBF unchanged.
								if (monitor.isCanceled() || monitorView.isCanceled()) {
									ErrorMSG(10, "CBF Saving was failed.");
									MessageHandler.openMessage(window,
										"CBF" + "_SAVE_"
										+ "CBF Saving was failed.", "CBF Saving was failed.",
										"WARN");
									monitor.done();
									monitorView.done();
									return;
								}

								try { Thread.sleep(10);	} catch (InterruptedException e) { }

								// Insert
								if (BkgFcastNo.trim().length() == 0) {
									BkgFcastNo = CbfManagerServer.getInstance().InsertCbf(map);

									Domain.setBkgFcastNo(BkgFcastNo);
									cbfView.setBkgFcastNo(BkgFcastNo);
									// Set Basis Information
									cbfView.setComposite_seek(Domain);
								}
								// Update Remark Information
								else {
									map.put("bkgFcastNo", BkgFcastNo);
									CbfManagerServer.getInstance().UpdateCbfRemark(map);
								}

								// Both branches need the number in the map from here on; the
								// insert branch did not put it.
								map.put("bkgFcastNo",BkgFcastNo);

								// An empty key skips the base information update. A null key is
								// not equal to "" and also reaches the update.
								if(!"".equals(key)) {
									map.put("baseDesc",key);
									updateCbfBaseInformation(map);
								}

								map.put("podCd", cbfView.volumeComposite.getPod());
								ArrayList<String> aOpr = cbfView.volumeComposite.getOperator();
								// indexOf finds only the first single-space entry, so only that
								// one becomes "X".
								int nIndex = aOpr.indexOf(" ");
								if (nIndex != -1) aOpr.set(nIndex, "X");
								map.put("operCd", cbfView.volumeComposite.getOperator());
								CbfManagerServer.getInstance().InsertFcastNormal(map);

								// Clear the header keys (vessel, voyage, remark, operator and so
								// on) so they do not travel into every volume record; only the
								// keys put below are sent.
								map.clear();
								// Volume rows
								List<HashMap<String, Object>> cbfVolumeList = new ArrayList<HashMap<String, Object>>();
								HashMap<String, Object> ImsiMap = new HashMap<String, Object>();
								cbfView.volumeComposite.VolumeSave.clear();
								map.put("dvnCd", "U");
								map.put("laneCd", Domain.getLaneCd());
								map.put("bkgFcastNo", BkgFcastNo);
								map.put("sysUser", Activator.getUSER());
								map.put("wgtGrp", "A");
								GridItem[] volumeItems = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItems();
								GridItem parentItem = null;
								String totWgt = "";
								for ( int i=0; i<volumeItems.length; i++) {

									try { Thread.sleep(10);	} catch (InterruptedException e) { }
									// Volume rows are sent only after the loop, so a cancel here
									// sends none of them, though the header and operators are
									// already written.
									if (monitor.isCanceled() || monitorView.isCanceled()) {
										ErrorMSG(10, "CBF Saving was failed.");
										MessageHandler.openMessage(window,
											"CBF" + "_SAVE_"
											+ "CBF Saving was failed.", "CBF Saving was failed.",
											"WARN");
										monitor.done();
										monitorView.done();
										return;
									}

									parentItem = volumeItems[i].getParentItem();
									// Only child items are volume rows; top-level items are
									// skipped and only give the POD through their first column.
									// Each child yields eight records from columns 1, 2, 4, 5, 7,
									// 8, 10 and 11, so three child rows send 24 records. Columns
									// 3, 6 and 9 are not read.
									if (parentItem != null) {

										map.put("cntrQty", volumeItems[i].getText(1));
										// A blank operator is stored as a single space, the same
										// convention replaced with "X" above.
										map.put("oprCd", volumeItems[i].getText(0).trim().length() == 0 ? " " : volumeItems[i].getText(0));
										map.put("podCd", parentItem.getText(0).trim());
										map.put("cntrSzCd", "2");
										map.put("fullMtyCd",	"F");
										map.put("cgoTpCd", "N");

										// i indexes the full item array, parent items included.
										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										// The map is reused for every record, so each record must
										// be a clone; without it every list entry would be the
										// same map holding the last values written (size L,
										// empty). A shallow clone is enough because the values put
										// here are Strings.
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// 20 feet Empty
										map.put("cntrQty", volumeItems[i].getText(2));
										map.put("cntrSzCd",	"2");
										map.put("fullMtyCd", "E");
										map.put("cgoTpCd", "EM");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// 40 feet Full
										map.put("cntrQty", volumeItems[i].getText(4));
										map.put("cntrSzCd",	"4");
										map.put("fullMtyCd", "F");
										map.put("cgoTpCd", "N");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// 40 feet Empty
										map.put("cntrQty", volumeItems[i].getText(5));
										map.put("cntrSzCd",	"4");
										map.put("fullMtyCd", "E");
										map.put("cgoTpCd", "EM");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// Size H Full
										map.put("cntrQty", volumeItems[i].getText(7));
										map.put("cntrSzCd",	"H");
										map.put("fullMtyCd", "F");
										map.put("cgoTpCd", "N");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// Size H Empty
										map.put("cntrQty", volumeItems[i].getText(8));
										map.put("cntrSzCd",	"H");
										map.put("fullMtyCd", "E");
										map.put("cgoTpCd", "EM");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// Size L Full
										map.put("cntrQty", volumeItems[i].getText(10));
										map.put("cntrSzCd",	"L");
										map.put("fullMtyCd", "F");
										map.put("cgoTpCd", "N");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);

										// Size L Empty
										map.put("cntrQty", volumeItems[i].getText(11));
										map.put("cntrSzCd",	"L");
										map.put("fullMtyCd", "E");
										map.put("cgoTpCd", "EM");

										totWgt = getWeightFromList(i,(String)map.get("cntrSzCd"),(String)map.get("fullMtyCd"),key);
										map.put("totWgt", totWgt);
										ImsiMap = (HashMap<String, Object>) map.clone();
										cbfVolumeList.add(ImsiMap);
									}
								}

								// All volume records go to the server in one call.
								CbfManagerServer.getInstance().CbfVolumeList(cbfVolumeList);

								VslSchedule indicator = new VslSchedule();
								indicator.setLane(Domain.getLaneCd());
								indicator.setPort(Domain.getPolCd());
								indicator.setDirection(Domain.getSkdDirCd());
								indicator.setUser(Activator.getUSER());
								indicator.setVoyNo(Domain.getSkdVoyNo());
								indicator.setVslCode(Domain.getVslCd());
								// For a new CBF this reads the number set on the domain after the
								// insert.
								indicator.setCode(Domain.getBkgFcastNo());
								indicator.setEta(getDate(Domain.getVpsEtaDt()));
								indicator.setEtd(getDate(Domain.getVpsEtdDt()));
								DataHelper.setIndicator(indicator);

								// ----------------------------------------------------------------------------------------------------------
								monitor.subTask("The special cargo data is saving...");
								progressDlg.getShell().getDisplay().syncExec(new Runnable()	{
									public void run() {
										monitorView.subTask("The special cargo data is saving...");
									}
								});
								try { Thread.sleep(10);	} catch (InterruptedException e) { }
								Message(10, "The special cargo data is saving...");
								monitor.worked(1);
								monitorView.worked(1);

								// Returns with no message and leaves the volume data already
								// stored.
								if (monitor.isCanceled() || monitorView.isCanceled()) {
									monitor.done();
									monitorView.done();
									return;
								}

								// The eight special cargo categories are checked in a fixed order:
								// 0 reefer, 1 dangerous, 2 awkward, 3 break bulk, 4 bundle, 5
								// damage, 6 hanger, 7 H/I. The first failure stops the chain and
								// selects the tab with the same index, so a failure in 3 selects
								// tab 3.
								try { Thread.sleep(10);	} catch (InterruptedException e) { }
								
								
								// Reefer Cargo
								if (SpecialCargoSave(0)) {
									// Dangerous Cargo
									if (SpecialCargoSave(1)) {
										// Awkward Cargo
										if (SpecialCargoSave(2)) {
											// Break bulk Cargo
											if (SpecialCargoSave(3)) {
												// Bundle Cargo
												if (SpecialCargoSave(4)) {
													// Damage Cargo
													if (SpecialCargoSave(5)) {
														// Hanger Cargo
														if (SpecialCargoSave(6)) {
															// H/I Cargo
															if (SpecialCargoSave(7)) {

																isBtnSave(false);
																// Tab Folder TreeItem Collapse
																cbfView.composite_cbf.collapseAll();
																cbfView.volumeComposite.collapseAll();

																// The inserts run only after all eight save checks
																// have passed, in the same order 0 to 7, and stop at
																// the first failure. Any failure gives the same
																// server error message without naming the category,
																// and the volume rows stored above are kept.
																boolean isInsert = true;
																if (!SpecialCargoInsert(0)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(1)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(2)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(3)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(4)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(5)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(6)) {
																	isInsert = false;
																} else if (!SpecialCargoInsert(7)) {
																	isInsert = false;
																}
																if (isInsert == false) {
																	monitor.done();
																	monitorView.done();
																	MessageHandler.openMessage(window, "CBF","Server connection error was occured.",	"ERROR");
																	// Save and save-as are enabled again and the toolbar
																	// shown before returning.
																	cbfView.toolBar_save.getItem(0).setEnabled(true);
																	cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
																	toolBar.setVisible(true);
																	return;
																} else {

																	monitor.worked(1);
																	monitorView.worked(1);
																	Message(10,
																			"CBF was uploaded into DB.");
																	MessageHandler
																			.openMessage(
																					window,
																					"Information",
																					"CBF was saved.",
																					"INFO");
																	cbfView.toolBar_save.getItem(0).setEnabled(true);
																	cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
																	toolBar.setVisible(true);

																	monitor.done();
																	monitorView.done();
																	
																	try { Thread.sleep(10);	} catch (InterruptedException e) { }
																	
																	if (monitor.isCanceled() || monitorView.isCanceled()) {
																		ErrorMSG(10, "CBF Saving was failed.");
																		MessageHandler.openMessage(window,
																				"CBF - CBF Saving was failed.", "CBF Saving was failed.",
																						"WARN");
																		monitor.done();
																		monitorView.done();
																		return;
																	}

																}
															} else {

																monitor.done();
																monitorView.done();
																MessageHandler.openMessage(						   // H/I cargo message.
																	window, "CBF - H/I",
																	"CBF Saving was failed.", "ERROR");
																ErrorMSG(7, "The special cargo data is saving... [ CBF Saving was failed. ]");
																// The failed category's flag and highlighted image
																// are set after InitColor, so InitColor cannot undo
																// them.
																InitColor();
																// The flag numbers run two above the category index:
																// category 7 uses isClick_btn9, category 0 uses
																// isClick_btn2.
																isClick_btn9 = true;
																label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_HI1.png"));
																tabFolder.setSelection(7);	// tabFolder focus.
																cbfView.toolBar_save.getItem(0).setEnabled(true);
																cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
																toolBar.setVisible(true);
																return;
															}
														} else {
															monitor.done();
															monitorView.done();
															MessageHandler.openMessage(				 // Hanger cargo message.
																window, "CBF - Hanger",
																"CBF Saving was failed.", "ERROR");
															ErrorMSG(6, "The special cargo data is saving... [ CBF Saving was failed. ]");
															InitColor();
															isClick_btn8 = true;
															label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_HG1.png"));
															tabFolder.setSelection(6);	// tabFolder focus.
															cbfView.toolBar_save.getItem(0).setEnabled(true);
															cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
															toolBar.setVisible(true);
															return;
														}
													} else {
														monitor.done();
														monitorView.done();
														MessageHandler.openMessage(					   // Damage cargo message.
																window, "CBF - Damage",
																"CBF Saving was failed.", "ERROR");
														ErrorMSG(5, "The special cargo data is saving... [ CBF Saving was failed. ]");
														InitColor();
														isClick_btn7 = true;
														label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_DM1.png"));
														tabFolder.setSelection(5);	// tabFolder focus.
														cbfView.toolBar_save.getItem(0).setEnabled(true);
														cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
														toolBar.setVisible(true);
														return;
													}
												} else {
													monitor.done();
													monitorView.done();
													MessageHandler.openMessage(						 // Bundle cargo message.
															window, "CBF - Bundle",
															"CBF Saving was failed.", "ERROR");
													ErrorMSG(4, "The special cargo data is saving... [ CBF Saving was failed. ]");
													InitColor();
													isClick_btn6 = true;
													label_bn
															.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_BN1.png"));
													tabFolder.setSelection(4);		// tabFolder focus.
													cbfView.toolBar_save.getItem(0).setEnabled(true);
													cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
													toolBar.setVisible(true);
													return;
												}
											} else {
												monitor.done();
												monitorView.done();
												MessageHandler.openMessage(							 // Break bulk cargo message.
														window, "CBF - Break bulk",
														"CBF Saving was failed.", "ERROR");
												ErrorMSG(3, "The special cargo data is saving... [ CBF Saving was failed. ]");
												InitColor();
												isClick_btn5 = true;
												label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_BB1.png"));
												tabFolder.setSelection(3);		// tabFolder focus.
												cbfView.toolBar_save.getItem(0).setEnabled(true);
												cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
												toolBar.setVisible(true);
												return;
											}
										} else {
											monitor.done();
											monitorView.done();
											MessageHandler.openMessage(								// Awkward cargo message.
													window, "CBF - Awkward",
													"CBF Saving was failed.", "ERROR");
											ErrorMSG(2, "The special cargo data is saving... [ CBF Saving was failed. ]");
											InitColor();
											isClick_btn4 = true;
											label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_AK1.png"));
											tabFolder.setSelection(2);		// tabFolder focus.
											cbfView.toolBar_save.getItem(0).setEnabled(true);
											cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
											toolBar.setVisible(true);
											return;
										}
									} else {
										monitor.done();
										monitorView.done();
										// Dangerous cargo message.
										MessageHandler.openMessage(
												window, "CBF - Dangerous",
												"CBF Saving was failed.", "ERROR");
										ErrorMSG(1, "The special cargo data is saving... [ CBF Saving was failed. ]");
										InitColor();
										isClick_btn3 = true;
										label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_DG1.png"));
										tabFolder.setSelection(1);				// tabFolder focus.
										cbfView.toolBar_save.getItem(0).setEnabled(true);
										cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
										toolBar.setVisible(true);
										return;
									}
								} else {
									monitor.done();
									monitorView.done();
									MessageHandler.openMessage(window,
											"CBF - Reefer",
											"CBF Saving was failed.", "ERROR");
									ErrorMSG(0, "The special cargo data is saving... [ CBF Saving was failed. ]");
									InitColor();
									isClick_btn2 = true;
									label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget","icons/cbf/SpecialCargo_bt_RF1.png"));
									tabFolder.setSelection(0);					// tabFolder focus.
									cbfView.toolBar_save.getItem(0).setEnabled(true);
									cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
									toolBar.setVisible(true);
									return;
								}

							} else {

								// Volume Data is not exist.
								MessageHandler.openMessage(window, "CBF",
										"Data does not exist.", "WARN");
								return;
							}
						} catch (Exception e) {
							monitor.done();
							monitorView.done();
							ErrorMSG(10,"CBF Saving was failed. - [" + e.toString()+ "]");
							MessageHandler.openMessage(
								window, "CBF - CBF Saving was failed.",
								"CBF Saving was failed. - [" + e.toString()
										+ "]", "WARN");
							return;
						}
						
						// Reached only after a successful save; every other path returns earlier.
						try { Thread.sleep(10);	} catch (InterruptedException e) { }
						if (monitor.isCanceled() || monitorView.isCanceled()) {
							ErrorMSG(10, "CBF Saving was failed.");
							MessageHandler.openMessage(window,
								"CBF - CBF Saving was failed.", "CBF Saving was failed.",
								"WARN");
							monitor.done();
							monitorView.done();
						} else {
							monitor.done();
							monitorView.done();
						}
						
					}
				}; 
				getShell().getDisplay().syncExec(new Runnable() {
					public void run() {
						try {
							// false runs the runnable on the UI thread, so the syncExec calls
							// inside it run at once; true lets the dialog offer Cancel. Failures
							// inside the runnable are caught there, so these catches see only what
							// escapes it.
							progressDlg.run(
									false,true, runnable);
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				});
			}
		} catch (Exception e1) {
			// Catches failures of the BKG_NM lookup and the dialog, and logs only.
			log.error(e1);
		}

	}

	/**
	 * 리스트에 있는 무게 혹은 계산된 무게를 가져온다
	 *
	 * @return 무게
	 */
	protected String getWeightFromList(int row, String szcd, String fmcd, String cal)
	{
		String volWt = "0";
		List<CbfVolumeListDomain> volumeList = this.cbfView.volumeComposite.volumeList;
		// An empty list returns "0", but a non-empty list still requires row to be in range.
		if (volumeList.size() == 0) return volWt;

		CbfVolumeListDomain volumeDomain = volumeList.get(row);

		// The key is size code followed by full/empty code, e.g. "4E". Any other pair falls
		// through to "0".
		String nt = szcd + "" + fmcd;

		// An empty cal returns the stored weight string unchanged.
		if("".equals(cal))
		{
			if("2F".equals(nt))
				return volumeDomain.getVf2TotWgt();
			else if("2E".equals(nt))
				return volumeDomain.getVe2TotWgt();
			else if("4F".equals(nt))
				return volumeDomain.getVf4TotWgt();
			else if("4E".equals(nt))
				return volumeDomain.getVe4TotWgt();
			else if("HF".equals(nt))
				return volumeDomain.getVfhTotWgt();
			else if("HE".equals(nt))
				return volumeDomain.getVehTotWgt();
			else if("LF".equals(nt))
				return volumeDomain.getVflTotWgt();
			else if("LE".equals(nt))
				return volumeDomain.getVelTotWgt();
		}
		else
		{
			// Any non-empty cal, including null, multiplies weight by quantity, e.g. weight "1.5"
			// and qty "4" give "6.000". A blank or non-numeric value throws NumberFormatException.
			if("2F".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVf2TotWgt()).floatValue() * Float.valueOf(volumeDomain.getVf2Qty()).floatValue());
			else if("2E".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVe2TotWgt()).floatValue() * Float.valueOf(volumeDomain.getVe2Qty()).floatValue());
			else if("4F".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVf4TotWgt()).floatValue() * Float.valueOf(volumeDomain.getVf4Qty()).floatValue());
			else if("4E".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVe4TotWgt()).floatValue() * Float.valueOf(volumeDomain.getVe4Qty()).floatValue());
			else if("HF".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVfhTotWgt()).floatValue() * Float.valueOf(volumeDomain.getVfhQty()).floatValue());
			else if("HE".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVehTotWgt()).floatValue() * Float.valueOf(volumeDomain.getVehQty()).floatValue());
			else if("LF".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVflTotWgt()).floatValue() * Float.valueOf(volumeDomain.getVflQty()).floatValue());
			else if("LE".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVelTotWgt()).floatValue() * Float.valueOf(volumeDomain.getVelQty()).floatValue());

		}
		return volWt;
	}
	
	/* 전체를 한번에 저장 수정 할 경우 전체를 다 저장  */
	
	public synchronized void AllSaveAs(final String cbfBaseInfo){
		
		// Saves the whole CBF in order: base record, operators, volume rows, indicator, the eight
		// special cargo saves, then the eight special cargo inserts. The count is read here, on
		// the calling thread, before the runnable starts, because the runnable does not
		// touch the grid count itself.
		nCheck = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItemCount();
		
		try {
			
			final ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(getShell());
			
			final IRunnableWithProgress runnable = new IRunnableWithProgress() {
				
				public void run(final IProgressMonitor monitorView) throws InvocationTargetException ,
						InterruptedException {
					
					// Calls on the dialog monitor go through syncExec, which runs them at once
					// on the UI thread. Both monitors get 3 units: one after the volume step
					// starts, one before the special cargo step, and one after the inserts
					// succeed.
					progressDlg.getShell().getDisplay().syncExec(new Runnable() {
						public void run() {
							monitorView.beginTask(
									"CBF Save As...", 3);
						}
					});
					// An interrupt during these short pauses is swallowed, so it never stops the
					// save. Only the cancel flag of either monitor does.
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}

					String statusKey = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().toString();
					// The status line monitor is tracked alongside the dialog's monitor. Every
					// cancel check looks at both, and every exit path calls done() on both.
					IProgressMonitor monitor = Activator
							.getStatusLineManager(statusKey)
							.getProgressMonitor();
					monitor.beginTask("CBF Save As...", 3);

					try {
						if (nCheck != 0) {

							// CBF Base 정보 저장
							monitor.setTaskName("CBF Save As...");

							String BkgFcastNo = cbfView.getBkgFcastNo();

							HashMap<String, Object> map = new HashMap<String, Object>();

							OpenScheduleDomain Domain = cbfView.getOpenSchedule();

							map.put("vslCd", Domain.getVslCd());
							map.put("skdVoyNo", Domain.getSkdVoyNo());
							map.put("skdDirCd", Domain.getSkdDirCd());
							map.put("polCd", Domain.getPolCd());
							map.put("laneCd", Domain.getLaneCd());
							map.put("sysUser", Activator.getUSER());

							monitor.subTask("The volume data is saving...");
							progressDlg.getShell().getDisplay()
									.syncExec(new Runnable() {
										public void run() {
											monitorView
													.subTask(
															"The volume data is saving...");
										}
									});
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}
							Message(10, "The volume data is saving...");

							// -- progress monitor
							monitorView.worked(1);
							monitor.worked(1);

							// -- is cancel
							if (monitor.isCanceled()
									|| monitorView
											.isCanceled()) {
								ErrorMSG(10, "CBF Saving was failed.");
								MessageHandler
										.openMessage(
												window,
												"CBF_SAVE_CBF Saving was failed.",
												"CBF Saving was failed.",
												"WARN");
								monitor.done();
								monitorView.done();
								return;
							}
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}

							// A blank forecast number means the CBF is new. The number returned by
							// the insert is pushed into the domain and the view, so the volume
							// rows and the indicator below use it. An existing CBF only gets its
							// remark updated.
							if (BkgFcastNo.trim().length() == 0) {
								BkgFcastNo = CbfManagerServer.getInstance()
										.InsertCbf(map);
								Domain.setBkgFcastNo(BkgFcastNo);
								cbfView.setBkgFcastNo(BkgFcastNo);
								cbfView.setComposite_seek(Domain);
							} else {
								map.put("bkgFcastNo", BkgFcastNo);
								map.put("remark", Domain.getRemark());
								CbfManagerServer.getInstance().UpdateCbfRemark(
										map);
							}

							map.put("bkgFcastNo", BkgFcastNo);
							map.put("podCd", cbfView.volumeComposite.getPod());

							ArrayList<String> aOpr = cbfView.volumeComposite
									.getOperator();
							// Only the first operator entry equal to a single space is replaced
							// with "X".
							int nIndex = aOpr.indexOf(" ");

							if (nIndex != -1) {
								aOpr.set(nIndex, "X");
							}
							map.put("operCd",
									cbfView.volumeComposite.getOperator());
							CbfManagerServer.getInstance().InsertFcastNormal(
									map);

							// The map is reused for volume rows. Clearing it drops the vessel,
							// voyage, direction and POL keys that the header calls needed.
							map.clear();

							// 볼륨 데이터 저장
							List<HashMap<String, Object>> cbfVolumeList = new ArrayList<HashMap<String, Object>>();

							HashMap<String, Object> ImsiMap = new HashMap<String, Object>();
							cbfView.volumeComposite.VolumeSave.clear();

							map.put("dvnCd", "U");
							map.put("laneCd", Domain.getLaneCd());
							map.put("bkgFcastNo", BkgFcastNo);
							map.put("sysUser", Activator.getUSER());
							map.put("wgtGrp", "A");

							String totWgt = "";
							String key = cbfBaseInfo;

							// Parent grid items are POD groups and children are operator rows.
							// Only children produce volume rows, taking their POD from the
							// parent's first column.
							GridItem[] items = cbfView.volumeComposite.gridTableViewer_volume
									.getGrid().getItems();
							GridItem item_Parent = null;

							for (int i = 0; i < items.length; i++) {

								try {
									Thread.sleep(10);
								} catch (InterruptedException e) {
								}

								// -- is cancel
								if (monitor.isCanceled()
										|| monitorView
												.isCanceled()) {
									ErrorMSG(10, "CBF Saving was failed.");
									MessageHandler
											.openMessage(
													window,
													"CBF_SAVE_CBF Saving was failed.",
													"CBF Saving was failed.",
													"WARN");
									monitor.done();
									monitorView.done();
									return;
								}

								// getWeightFromList gets the grid index i. That index also counts
								// the parent rows.
								item_Parent = items[i].getParentItem();

								if (item_Parent != null) {

									// Each child row yields eight entries from columns 1,2 (size
									// 2), 4,5 (size 4), 7,8 (H) and 10,11 (L). In each pair the
									// first column is full (F, type N) and the second is empty (E,
									// type EM). Example: 2 PODs with 3 operators each give 6
									// children and 48 entries. Columns 3, 6 and 9 are never read.
									map.put("cntrQty", items[i].getText(1));
									// A blank operator cell is sent as a single space, not as an
									// empty string.
									map.put(
											"oprCd",
											items[i].getText(0).trim().length() == 0 ? " "
													: items[i].getText(0));
									map.put("podCd", item_Parent.getText(0)
											.trim());
									map.put("cntrSzCd", "2");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									// A clone is stored because the same map is overwritten for
									// the next entry. The values are immutable strings, so a
									// shallow copy is enough.
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(2));
									map.put("cntrSzCd", "2");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(4));
									map.put("cntrSzCd", "4");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(5));
									map.put("cntrSzCd", "4");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(7));
									map.put("cntrSzCd", "H");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(8));
									map.put("cntrSzCd", "H");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(10));
									map.put("cntrSzCd", "L");
									map.put("fullMtyCd", "F");
									map.put("cgoTpCd", "N");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

									map.put("cntrQty", items[i].getText(11));
									map.put("cntrSzCd", "L");
									map.put("fullMtyCd", "E");
									map.put("cgoTpCd", "EM");
									totWgt = getWeightFromList(i,
											(String) map.get("cntrSzCd"),
											(String) map.get("fullMtyCd"), key);
									map.put("totWgt", totWgt);
									ImsiMap = (HashMap<String, Object>) map
											.clone();
									cbfVolumeList.add(ImsiMap);

								}

							}
							
							// All volume entries go to the server in one call after the loop. If
							// the user cancels during the loop, nothing from the loop has been
							// sent.
							CbfManagerServer.getInstance().CbfVolumeList(
									cbfVolumeList);
							
							
							// --------------------------
							// Indicator
							// --------------------------
							VslSchedule indicator = new VslSchedule();
							indicator.setLane(Domain.getLaneCd());
							indicator.setPort(Domain.getPolCd());
							indicator.setDirection(Domain.getSkdDirCd());
							indicator.setUser(Activator.getUSER());
							indicator.setVoyNo(Domain.getSkdVoyNo());
							indicator.setVslCode(Domain.getVslCd());
							indicator.setCode(Domain.getBkgFcastNo());
							indicator.setEta(getDate(Domain.getVpsEtaDt()));
							indicator.setEtd(getDate(Domain.getVpsEtdDt()));

							DataHelper.setIndicator(indicator);

							// -- 2. 특수화물 저장
							monitor.subTask("The special cargo data is saving...");
							progressDlg.getShell().getDisplay()
									.syncExec(new Runnable() {
										public void run() {
											monitorView
													.subTask(
															"The special cargo data is saving...");
										}
									});
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}
							Message(10, "The special cargo data is saving...");

							// -- progress monitor
							monitor.worked(1);
							monitorView.worked(1);

							// -- is cancel
							if (monitor.isCanceled()
									|| monitorView
											.isCanceled()) {
								ErrorMSG(10, "CBF Saving was failed.");
								MessageHandler
										.openMessage(
												window,
												"CBF_SAVE_CBF Saving was failed.",
												"CBF Saving was failed.",
												"WARN");
								monitor.done();
								monitorView.done();
								return;
							}
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}

							// The eight special cargo saves run in tab order 0 to 7: reefer,
							// dangerous, awkward, break bulk, bundle, damage, hanger and H/I. The
							// first one that fails stops the chain. Its branch passes the same
							// index to ErrorMSG, highlights that type's label, selects that tab
							// and re-enables Save.
							if (SpecialCargoSave(0)) {

								if (SpecialCargoSave(1)) {

									if (SpecialCargoSave(2)) {

										if (SpecialCargoSave(3)) {

											if (SpecialCargoSave(4)) {

												if (SpecialCargoSave(5)) {

													if (SpecialCargoSave(6)) {

														if (SpecialCargoSave(7)) {

															// Saving is turned off and both trees are collapsed
															// only after all eight saves have succeeded.
															isBtnSave(false);

															cbfView.composite_cbf
																	.collapseAll();
															cbfView.volumeComposite
																	.collapseAll();

															// The inserts run only after every save has passed,
															// and also stop at the first failure. A failure here
															// is reported as a server connection error.
															boolean isInsert = true;

															if (!SpecialCargoInsert(0)) {
																isInsert = false;
															} else if (!SpecialCargoInsert(1)) {
																isInsert = false;
															} else if (!SpecialCargoInsert(2)) {
																isInsert = false;
															} else if (!SpecialCargoInsert(3)) {
																isInsert = false;
															} else if (!SpecialCargoInsert(4)) {
																isInsert = false;
															} else if (!SpecialCargoInsert(5)) {
																isInsert = false;
															} else if (!SpecialCargoInsert(6)) {
																isInsert = false;
															} else if (!SpecialCargoInsert(7)) {
																isInsert = false;
															}

															if (!isInsert) {
																monitor.done();
																monitorView
																		.done();
																MessageHandler
																		.openMessage(
																				window,
																				"CBF",
																				"Server connection error was occured.",
																				"ERROR");
																cbfView.toolBar_save
																		.getItem(
																				0)
																		.setEnabled(
																				true);
																cbfView.toolBar_saveAs
																		.getItem(
																				0)
																		.setEnabled(
																				true);
																return;
															}

															// -- progress
															monitor.worked(1);
															monitorView
																	.worked(1);
															// ErrorMSG and Message use 10 for progress that is
															// not tied to one cargo type.
															Message(
																	10,
																	"CBF was uploaded into DB.");

															MessageHandler
																	.openMessage(
																			window,
																			"Information",
																			"CBF was saved.",
																			"INFO");
															cbfView.toolBar_save
																	.getItem(0)
																	.setEnabled(
																			false);

															monitor.done();
															monitorView
																	.done();

															try {
																Thread
																		.sleep(10);
															} catch (InterruptedException e) {
															}
															// The monitors are already done here. This check
															// only reports a cancel made after the success
															// message was shown.
															if (monitor
																	.isCanceled()
																	|| monitorView
																			.isCanceled()) {
																ErrorMSG(10,
																		"CBF Saving was failed.");
																MessageHandler
																		.openMessage(
																				window,
																				"CBF - CBF Saving was failed.",
																				"CBF Saving was failed.",
																				"WARN");
																monitor.done();
																monitorView
																		.done();
																return;
															}
														} else {
															monitor.done();
															monitorView
																	.done();
															MessageHandler
																	.openMessage(
																			window,
																			"CBF - H/I",
																			"CBF Saving was failed.",
																			"ERROR");
															ErrorMSG(
																	7,
																	"The special cargo data is saving... [ CBF Saving was failed. ]");
															InitColor();
															isClick_btn9 = true;
															label_hi
																	.setImage(ResourceManager
																			.getPluginImage(
																					"com.evratia.client.widget",
																					"icons/cbf/SpecialCargo_bt_HI1.png"));
															tabFolder
																	.setSelection(7);
															cbfView.toolBar_save
																	.getItem(0)
																	.setEnabled(
																			true);
															cbfView.toolBar_saveAs
																	.getItem(0)
																	.setEnabled(
																			true);
															return;
														}

													} else {
														monitor.done();
														monitorView
																.done();
														MessageHandler
																.openMessage(
																		window,
																		"CBF - Hanger",
																		"CBF Saving was failed.",
																		"ERROR");
														ErrorMSG(
																6,
																"The special cargo data is saving... [ CBF Saving was failed. ]");
														InitColor();
														isClick_btn8 = true;
														label_hg
																.setImage(ResourceManager
																		.getPluginImage(
																				"com.evratia.client.widget",
																				"icons/cbf/SpecialCargo_bt_HG1.png"));
														tabFolder
																.setSelection(6);
														cbfView.toolBar_save
																.getItem(0)
																.setEnabled(
																		true);
														return;
													}
												} else {
													monitor.done();
													monitorView
															.done();
													MessageHandler
															.openMessage(
																	window,
																	"CBF - Damage",
																	"CBF Saving was failed.",
																	"ERROR");
													ErrorMSG(
															5,
															"The special cargo data is saving... [ CBF Saving was failed. ]");
													InitColor();
													isClick_btn7 = true;
													label_dm.setImage(ResourceManager
															.getPluginImage(
																	"com.evratia.client.widget",
																	"icons/cbf/SpecialCargo_bt_DM1.png"));
													tabFolder.setSelection(5);
													cbfView.toolBar_save
															.getItem(0)
															.setEnabled(true);
													return;
												}
											} else {
												monitor.done();
												monitorView
														.done();
												MessageHandler
														.openMessage(
																window,
																"CBF - Bundle",
																"CBF Saving was failed.",
																"ERROR");
												ErrorMSG(
														4,
														"The special cargo data is saving... [ CBF Saving was failed. ]");
												InitColor();
												isClick_btn6 = true;
												label_bn.setImage(ResourceManager
														.getPluginImage(
																"com.evratia.client.widget",
																"icons/cbf/SpecialCargo_bt_BN1.png"));
												tabFolder.setSelection(4);
												cbfView.toolBar_save.getItem(0)
														.setEnabled(true);
												return;
											}
										} else {
											monitor.done();
											monitorView
													.done();
											MessageHandler
													.openMessage(
															window,
															"CBF - Break bulk",
															"CBF Saving was failed.",
															"ERROR");
											ErrorMSG(
													3,
													"The special cargo data is saving... [ CBF Saving was failed. ]");
											InitColor();
											isClick_btn5 = true;
											label_bb.setImage(ResourceManager
													.getPluginImage(
															"com.evratia.client.widget",
															"icons/cbf/SpecialCargo_bt_BB1.png"));
											tabFolder.setSelection(3);
											cbfView.toolBar_save.getItem(0)
													.setEnabled(true);
											return;
										}
									} else {
										monitor.done();
										monitorView
												.done();
										MessageHandler.openMessage(window,
												"CBF - Awkward",
												"CBF Saving was failed.",
												"ERROR");
										ErrorMSG(
												2,
												"The special cargo data is saving... [ CBF Saving was failed. ]");
										InitColor();
										isClick_btn4 = true;
										label_ak.setImage(ResourceManager
												.getPluginImage(
														"com.evratia.client.widget",
														"icons/cbf/SpecialCargo_bt_AK1.png"));
										tabFolder.setSelection(2);
										cbfView.toolBar_save.getItem(0)
												.setEnabled(true);
										return;
									}
								} else {
									monitor.done();
									monitorView.done();
									MessageHandler.openMessage(window,
											"CBF - Dangerous",
											"CBF Saving was failed.", "ERROR");
									ErrorMSG(
											1,
											"The special cargo data is saving... [ CBF Saving was failed. ]");
									InitColor();
									isClick_btn3 = true;
									label_dg.setImage(ResourceManager
											.getPluginImage(
													"com.evratia.client.widget",
													"icons/cbf/SpecialCargo_bt_DG1.png"));
									tabFolder.setSelection(1);
									cbfView.toolBar_save.getItem(0).setEnabled(
											true);
									return;
								}
							} else {
								monitor.done();
								monitorView.done();
								MessageHandler.openMessage(window,
										"CBF - Reefer", "CBF Saving was failed.",
										"ERROR");
								ErrorMSG(
										0,
										"The special cargo data is saving... [ CBF Saving was failed. ]");
								InitColor();
								isClick_btn2 = true;
								label_rf.setImage(ResourceManager
										.getPluginImage(
												"com.evratia.client.widget",
												"icons/cbf/SpecialCargo_bt_RF1.png"));
								tabFolder.setSelection(0);
								cbfView.toolBar_save.getItem(0)
										.setEnabled(true);
								return;
							}

						} else {
							MessageHandler.openMessage(window, "CBF",
									"Data does not exist.", "WARN");
							return;
						}

					} catch (Exception e) {
						monitor.done();
						monitorView.done();
						ErrorMSG(10, "CBF Saving was failed.");
						MessageHandler.openMessage(window,
								"CBF - CBF Saving was failed.", e.getMessage(),
								"WARN");
						return;
					}

					// Final cancel check after a successful save
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
					// This is reached only when the save chain runs to the end.
					if (!monitor.isCanceled()
							&& !monitorView.isCanceled()) {
						monitor.done();
						monitorView.done();
						return;
					}
					ErrorMSG(10, "CBF Saving was failed.");
					MessageHandler.openMessage(window,
							"CBF - CBF Saving was failed.",
							"CBF Saving was failed.", "WARN");
					monitor.done();
					monitorView.done();
				}
			};

			// The dialog is started on the UI thread. fork=false runs the runnable on the UI
			// thread, and cancelable=true lets the dialog set the cancel flag checked above.
			getShell().getDisplay()
					.syncExec(new Runnable() {
						public void run() {
							try {
								progressDlg.run(false, true, runnable);
							} catch (InvocationTargetException e) {
								MessageHandler.openMessage(window, "CBF",
										"Server connection error was occured.",
										"ERROR");
								cbfView.toolBar_save.getItem(0)
										.setEnabled(true);
								log.error(e);
								return;
							} catch (InterruptedException e) {
								MessageHandler.openMessage(window, "CBF",
										"Server connection error was occured.",
										"ERROR");
								log.error(e);
								cbfView.toolBar_save.getItem(0)
										.setEnabled(true);
								cbfView.toolBar_saveAs.getItem(0).setEnabled(
										true);
								return;
							}
						}
					});
		} catch (Exception e1) {
			log.error(e1);
		}
		
	};
	
	/*
	 * Saves every special cargo category in turn; on the first failure the matching tab is selected
	 */
	public void CbfApply(){
		// CHECK
		int nCheck = cbfView.volumeComposite.gridTableViewer_volume.getGrid().getItemCount();
		// If the volume grid has no rows, only a warning is shown and nothing is saved.
		if( nCheck != 0 ){
			String BkgFcastNo = cbfView.getBkgFcastNo();
			// The open schedule and the indicator are pushed to the view and DataHelper only when
			// the forecast number is blank.
			if( BkgFcastNo.trim().length() == 0 ){
				OpenScheduleDomain Domain = cbfView.getOpenSchedule();
		
				// BkgNo + Indicator
				Domain.setBkgFcastNo(BkgFcastNo);
				cbfView.setBkgFcastNo( BkgFcastNo );			
				cbfView.setComposite_seek( Domain );
				cbfView.composite_cbf.setOpenSchedule(Domain);			
				VslSchedule indicator = new VslSchedule();
		
				indicator.setLane(Domain.getLaneCd());
				indicator.setPort(Domain.getPolCd());
				indicator.setDirection(Domain.getSkdDirCd());
				indicator.setUser(Activator.getUSER());
				indicator.setVoyNo(Domain.getSkdVoyNo());
				indicator.setVslCode(Domain.getVslCd());
				indicator.setCode(Domain.getBkgFcastNo());
				
				indicator.setEta(getDate(Domain.getVpsEtaDt()));
				indicator.setEtd(getDate(Domain.getVpsEtdDt()));
				DataHelper.setIndicator(indicator);
			}
			// The eight categories save in fixed order 0 to 7, and the first failure stops the
			// rest. Category n maps to tab n and to flag isClick_btn(n+2); Reefer is 0, tab 0,
			// isClick_btn2.
			if( SpecialCargoSave(0)){
				if(SpecialCargoSave(1)){
					if(SpecialCargoSave(2)){
						if(SpecialCargoSave(3)){
							if(SpecialCargoSave(4)){
								if(SpecialCargoSave(5)){
									if(SpecialCargoSave(6)){
										if(SpecialCargoSave(7)){
											isBtnSave(false);
											cbfView.composite_cbf.collapseAll();
											Message(10,"CBF was loaded.");
											cbfView.toolBar_save.getItem(0).setEnabled(true);
											cbfView.toolBar_saveAs.getItem(0).setEnabled(true);
										}else{
											MessageHandler.openMessage(window,"CBF - H/I","CBF Saving was failed.", "ERROR");
											InitColor();
											isClick_btn9 = true;
											label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI1.png"));
											tabFolder.setSelection(7);
										}
									}else{
										MessageHandler.openMessage(window,"CBF - Hanger","CBF Saving was failed.", "ERROR");
										InitColor();
										isClick_btn8 = true;
										label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG1.png"));
										tabFolder.setSelection(6);
									}
								}else{
									MessageHandler.openMessage(window,"CBF - Damage","CBF Saving was failed.", "ERROR");
									InitColor();
									isClick_btn7 = true;
									label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM1.png"));
									tabFolder.setSelection(5);
								}
							}else{
								MessageHandler.openMessage(window,"CBF - Bundle","CBF Saving was failed.", "ERROR");
								InitColor();
								isClick_btn6 = true;
								label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN1.png"));
								tabFolder.setSelection(4);
							}
						}else{
							MessageHandler.openMessage(window,"CBF - Break bulk","CBF Saving was failed.", "ERROR");
							InitColor();
							isClick_btn5 = true;
							label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB1.png"));
							tabFolder.setSelection(3);
						}
					}else{
						MessageHandler.openMessage(window,"CBF - Awkward","CBF Saving was failed.", "ERROR");
						InitColor();
						isClick_btn4 = true;
						label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK1.png"));
						tabFolder.setSelection(2);
					}
				}else{
					MessageHandler.openMessage(window,"CBF - Dangerous","CBF Saving was failed.", "ERROR");
					InitColor();
					isClick_btn3 = true;
					label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG1.png"));
					tabFolder.setSelection(1);
				}
			}else{
				// Each failure branch resets the label images, marks only the failed category's
				// flag and icon, and opens its tab.
				MessageHandler.openMessage(window,"CBF - Reefer","CBF Saving was failed.", "ERROR");
				InitColor();
				isClick_btn2 = true;
				label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF1.png"));
				tabFolder.setSelection(0);
			}
		}else{
			MessageHandler.openMessage(window,"CBF","Data does not exist.", "WARN");
		}
	}
	
	/**
	 * Save and Save As are always switched together.
	 */
	public void isBtnSave(boolean isBtn){
		cbfView.toolBar_save.getItem(0).setEnabled(isBtn);
		cbfView.toolBar_saveAs.getItem(0).setEnabled(isBtn);	
	}	
	
	
	
	
	
	/*
	 * POD
	 */
	private ArrayList<String> getPod(){
		return cbfView.volumeComposite.getPod();
	}
	
	/*
	 * Operator
	 */
	private ArrayList<String> getOperator(){
		ArrayList<String> aOpr = cbfView.volumeComposite.getOperator();
		// Only the first "X" is replaced. For example, ["A","X","X"] becomes ["A"," ","X"].
		if(aOpr != null && aOpr.contains("X")){
			aOpr.set(aOpr.indexOf("X")," ");
		}		
		return aOpr; 
	}
	
	/*
	 * String>Date
	 */
	private Date getDate(String sDate){
		// Timestamp.valueOf accepts only the form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Null or any
		// other form throws IllegalArgumentException, which is not caught here.
		Timestamp timestamp =Timestamp.valueOf(sDate);
		return new Date(timestamp.getTime());
	}
	
	/*
	 * Special Cargo Delete
	 */
	
	private boolean SpecialCargoDel(GridTableViewer viewer,int Type){		
		GridItem item;
		int nSelItem =  viewer.getGrid().getSelectionIndex();
		boolean isDel = false;
		// With no selected row, this returns false without asking for confirmation.
		if( nSelItem > -1 ) {
			if(MessageHandler.openMessageBtnEvent(window, "CBF", "Do you want to delete it?","CONFIRM")){
				item = viewer.getGrid().getItem(nSelItem); 
				
				// Each type checks a different number of leading columns: Reefer checks 3, types 1
				// to 6 check 4, and H/I checks 5. An image in any of them sets isDel and skips the
				// volume check.
				switch (Type) {
					case 0: // Reefer
						if (item.getImage(0) == null && item.getImage(1) == null && item.getImage(2) == null) {
						} else {
							isDel = true;
						}
						break;
					case 1: // Dangerous
					case 2: // Awkward
					case 3: // Break
					case 4: // Bundle
					case 5: // Damage
					case 6: // Hanger
						if (item.getImage(0) == null && item.getImage(1) == null
							&& item.getImage(2) == null && item.getImage(3) == null) {
						} else {
							isDel = true;
						}
						break;
					case 7: // H/I
						if (item.getImage(0) == null && item.getImage(1) == null
							&& item.getImage(2) == null && item.getImage(3) == null
							&& item.getImage(4) == null) {
						} else {
							isDel = true;
						}
						break;
				}
				
				if(!isDel) Delete_VolumeCheck(nSelItem,item,Type);	
					
						
				// The row is disposed and saving is re-enabled whether or not the volume check
				// ran.
				item.dispose();
				isBtnSave(true);
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}		
	}
	
	/*
	 * Validates the rows of the cargo grid selected by Index, collects them by
	 * key and applies them; returns false on an incomplete or duplicated row.
	 */
	public boolean SpecialCargoSave(int Index) { 
		GridItem[] items = null;
		int nPod = -1;
		int nOpr = -1;
		
		// The POD and operator lists are fetched when absent or empty and then reused on later
		// calls.
		if (aPod == null || aPod.size() == 0) {
			aPod = getPod();
		}
		if (aOperator == null || aOperator.size() == 0) {
			aOperator = getOperator();
		}

		switch (Index) {
			case 0: { // reefer
				// The table is emptied before it is refilled, so keys from an earlier save are not
				// reported as duplicates.
				Special_CargoRF.clear();
				items = gridTableViewer_rf.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							// A blank operator cell never matches on the first lookup, so it is
							// retried as "X". For example, a cell holding "  " trims to length 0
							// and is looked up as "X". A non-blank cell is retried unchanged.
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						// indexOf gives -1 when the text is not in the lookup list. Either lookup
						// failing sends the row to this branch instead of the key and duplicate
						// checks.
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							// The reefer key joins columns 0 to 4 with "_". Cells "A", "B", "C",
							// "D", "E" give "A_B_C_D_E". Rows that agree on all five columns count
							// as duplicates.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4);
							// A row is incomplete when any required column is blank or column 1
							// carries an image. Reefer requires columns 0 and 2.
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								if (Special_CargoRF.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoRF.put(sKey, items[x]);
								}
							}
						}
					}
					// SpecialCargoApply runs only after every row has passed, so a single
					// incomplete or duplicated row means none of this type's rows are applied.
					return SpecialCargoApply(Special_CargoRF, Index);
				}
				// An empty grid skips validation and apply, leaving this type's table empty, and
				// the method returns true.
				break;
			}
			case 1: { // dangerous
				Special_CargoDG.clear();
				items = gridTableViewer_dg.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							// The dangerous key uses columns 0 to 5 and column 8. Rows that differ
							// only in columns 6 or 7 count as duplicates.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_" + items[x].getText(8);
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								if (Special_CargoDG.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoDG.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoDG, Index);
				}
				break;
			}
			case 2: { // awkward
				Special_CargoAK.clear();
				items = gridTableViewer_ak.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
								||	items[x].getText(4).trim().length() == 0
								||	items[x].getText(5).trim().length() == 0
								||	items[x].getText(6).trim().length() == 0
								||	items[x].getText(7).trim().length() == 0
								||	items[x].getText(8).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								// The awkward key adds column 11 to columns 0 to 8. Column 11 is
								// not required to be filled.
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_" + items[x].getText(6) + "_" + items[x].getText(7) + "_" + items[x].getText(8) + "_" + items[x].getText(11);
								if (Special_CargoAK.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoAK.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoAK, Index);
				}
				break;
			}
			case 3: { // break bulk
				Special_CargoBB.clear();
				items = gridTableViewer_bb.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							// Break bulk skips column 4 in both the required check and the key
							// (line 203).
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
								||	items[x].getText(5).trim().length() == 0
								||	items[x].getText(6).trim().length() == 0
								||	items[x].getText(7).trim().length() == 0
								||	items[x].getText(8).trim().length() == 0
								||	items[x].getText(9).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3) + "_" + items[x].getText(5) + "_" + items[x].getText(6) + "_" + items[x].getText(7) + "_" + items[x].getText(8) + "_" + items[x].getText(9);
								if (Special_CargoBB.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoBB.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoBB, Index);
				}
				break;
			}
			case 4: { // bundle
				Special_CargoBN.clear();
				items = gridTableViewer_bn.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							if (		items[x].getText(0).trim().length() == 0 
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								// Bundle, damage and hanger rows share one shape: columns 0, 2 and
								// 3 are required, and the key is columns 0 to 3.
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3);
								if (Special_CargoBN.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
								return false;
								}
								else {
									Special_CargoBN.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoBN, Index);
				}
				break;
			}
			case 5: { // damage
				Special_CargoDM.clear();
				items = gridTableViewer_dm.getGrid().getItems();
				if (items.length != 0) {
					// aKey plays the same role as sKey in the other cases.
					String aKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							if (		items[x].getText(0).trim().length() == 0
								||	items[x].getImage(1) != null
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								aKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3);
								if (Special_CargoDM.containsKey(aKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoDM.put(aKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoDM, Index);
				}
				break;
			}
			case 6: { // hanger
				Special_CargoHG.clear();
				items = gridTableViewer_hg.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							if (items[x].getText(0).trim().length() == 0
								|| items[x].getImage(1) != null
								|| items[x].getText(2).trim().length() == 0
								|| items[x].getText(3).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2)  + "_" + items[x].getText(3);
								if (Special_CargoHG.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoHG.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoHG, Index);
				}
				break;
			}
			case 7: { // handling instruction
				Special_CargoHI.clear();
				items = gridTableViewer_hi.getGrid().getItems();
				if (items.length != 0) {
					String sKey = "";
					for (int x = 0, xx = items.length; x < xx; x++) {
						nPod = aPod.indexOf(items[x].getText(0));
						nOpr = aOperator.indexOf(items[x].getText(1));
						if (nOpr == -1) {
							nOpr = aOperator.indexOf((items[x].getText(1).trim().length() == 0) ? "X" : items[x].getText(1));
						}
						if (nPod == -1 || nOpr == -1) {
							ErrorMSG(Index, "Line : " + (x + 1) + " - [" + items[x].getText(0) + "/" + items[x].getText(1) + "]" + "POD/OPR does not exist.");
						}
						else {
							// Handling instruction is the only type that does not reject an image
							// in column 1. It requires columns 0, 2, 3 and 4.
							if (		items[x].getText(0).trim().length() == 0
								||	items[x].getText(2).trim().length() == 0
								||	items[x].getText(3).trim().length() == 0
								||	items[x].getText(4).trim().length() == 0
							) {
								ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Create new CBF or load CBF.");
								return false;
							}
							else {
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4);
								if (Special_CargoHI.containsKey(sKey)) {
									ErrorMSG(Index, "Line : " + (x + 1) + " - " + "Data was duplicated.");
									return false;
								}
								else {
									Special_CargoHI.put(sKey, items[x]);
								}
							}
						}
					}
					return SpecialCargoApply(Special_CargoHI, Index);
				}
				break;
			}
		}

		// Also reached for an Index outside 0 to 7, which validates nothing and reports success.
		return true;
	}
	
	// Clears the status line, then shows the message with the icon of the cargo type.
	final void ErrorMSG (int type, String msg) {
		String PlugIn = "com.evratia.client.widget";
		Image image = null;
	
		// The status line manager is looked up by the active workbench window's string form, so
		// messages go to the window in front.
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();

		// The status line is reset to empty with no image before the new message and icon are set.
		Activator.getStatusLineManager(statusKey).setErrorMessage((Image) null, "");	

		switch(type) {
			case 0 : // reefer
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_reefer.png");
				break;
			case 1 : // dangerous
				// Icon paths are resolved inside the plugin named in PlugIn, and each case matches
				// a cargo type index used in SpecialCargoSave.
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_dangerous.png");
				break;
			case 2 : // awkward
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_awkward.png");
				break;
			case 3 : // break bulk
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_BreakBulk.png");
				break;
			case 4 : // bundle
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_bundle.png");
				break;
			case 5 : // damage
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_damage.png");
				break;
			case 6 : // hanger
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_hanger.png");
				break;
			case 7 : // handling instruction
				image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Handling_Instruction.png");
				break;
			// An unknown type still shows the message, but with no icon.
			default : 
				image = null;
				break;
		}
		
		Activator.getStatusLineManager(statusKey).setErrorMessage(image, msg);
	}
	//메세지 ENUM
	private void Message(int type, String msg){
		String PlugIn = "com.evratia.client.widget";
		Image image = null;
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		
		// The old error text is cleared first. image is still null here, so no icon goes with it.
		Activator.getStatusLineManager(statusKey).setErrorMessage(image, "");
		switch (type) {
			case 0 :	image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_reefer.png"); break;
			case 1 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_dangerous.png"); break;
			case 2 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_awkward.png"); break;
			case 3 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_BreakBulk.png"); break;
			case 4 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_bundle.png"); break;
			case 5 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_damage.png"); break;
			case 6 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Opti_CargoType_hanger.png"); break;
			case 7 : image = com.evratia.client.widget.ResourceManager.getPluginImage(PlugIn, "icons/opti/Handling_Instruction.png"); break;
			// Types outside 0 to 7 show the message with no icon.
			default: image = null ; 
		}
		Activator.getStatusLineManager(statusKey).setMessage(image, msg);
	}
	/**
	 * get a total volume by selected rootItem
	 * 특수화물 입력후 기선택된 Rootitem or item 의 amount 초기화(volume 선정 작업시)
	 */
	public int Sum_VolumeCheck(String pod, String opr, String size, String qty, int Type){
		int beforeValue = 0;
		
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		String sSize="";
		int Total = 0;
		GridItem PodItem = null;
		GridItem OprItem = null;
		// cbfView starts null and nothing here assigns it, so it must be set before this method
		// runs.
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		// Both lists are re-read on every call, so values passed to setaPod or setaOperator are
		// replaced here.
		aPod = getPod();
		aOperator = getOperator();
		
		nPod = aPod.indexOf(pod);
		nOpr = aOperator.indexOf(opr);
		
		// A blank operator has no entry of its own and is looked up as "X" instead.
		if(nOpr==-1){
			nOpr = aOperator.indexOf((opr.trim().length()==0)?"X":opr);
		}

		// -1 means the POD or operator is not in the lists, and the grid is left untouched.
		if (nPod==-1||nOpr==-1) return -1;

		PodItem = volumeViewer.getGrid().getRootItem(nPod); // PodItem get;
		// The POD row is expanded first so its operator rows are part of the grid and can be
		// reached by index.
		volumeViewer.expandToLevel(PodItem.getData() , 1); // PodItem 펴기
		// This assumes the operator rows under a POD follow the order of the operator list.
		// Example: POD row at 5, operator index 2 gives row 8.
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (1 + nOpr); 	//IndexOpr 로  해당 Item 찾음
		OprItem = volumeViewer.getGrid().getItem(IndexOpr);
		
		// Only Type 0 is handled; any other type returns 0 and changes nothing.
		switch (Type) {
		case 0: 
			sSize = size.trim();
			if ("2".equals(sSize)) {
				// Integer.valueOf throws NumberFormatException if the cell or qty is not a plain
				// integer.
				Total = Integer.valueOf(OprItem.getText(3));
				if (Total >= 0){
					// The quantity is taken off the free total. Example: cell 10, qty 4 writes 6;
					// qty 12 gives -2, which is returned but never written.
					returnTotal = Total + beforeValue -  Integer.valueOf(qty);
					if (returnTotal >=0 )
						OprItem.setText(3, returnTotal + "");
				}
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				if (Total >= 0){
					returnTotal = Total + beforeValue -  Integer.valueOf(qty);
					if (returnTotal >=0 )
						OprItem.setText(9, returnTotal + "");
				}
			}
			break;
		}
		
		
		return returnTotal;
		
	}
	
	/**
	 * get a total volume by selected rootItem
	 * 특수화물 아이템 삭제시 DeleteItem 정보를 기준으로 볼륨, 카운트를 처리
	 */
	//Total정보 Reset
	public int Delete_VolumeCheck(int point, GridItem currentItem, int Type){
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		String sSize="";
		int Total = 0;
		GridItem PodItem = null;
		GridItem OprItem = null;
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		aPod = getPod();
		aOperator = getOperator();
		
		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));
		
		if(nOpr==-1){
			nOpr = aOperator.indexOf((currentItem.getText(1).trim().length()==0)?"X":currentItem.getText(1));
		}

		// Unlike Sum_VolumeCheck, a missing POD or operator returns 0, the same value as a real
		// total of 0.
		if (nPod==-1||nOpr==-1) return 0;
		
		PodItem = volumeViewer.getGrid().getRootItem(nPod); // PodItem get;
		// Expanding the POD row is needed before the operator row can be found by index.
		volumeViewer.expandToLevel(PodItem.getData() , 1); // PodItem 펴기
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (1 + nOpr); 	//IndexOpr 로  해당 Item 찾음
		OprItem = volumeViewer.getGrid().getItem(IndexOpr);
		
		switch (Type) {
		case 0:
			// Type 0 reads the size from column 2 and the quantity from column 6; all other types
			// read the size from column 3.
			sSize = currentItem.getText(2).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				// The amount is added back. Example: cell 6 plus a deleted quantity of 4 writes
				// 10.
				returnTotal = Total + Integer.valueOf(currentItem.getText(6)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(6)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			}
			break;
		case 1:
			// Size "2" maps to column 3, "4" to 6, "H" to 9 and "L" to 12. Not every type accepts
			// every size, and an unmatched size or type returns 0 with no change.
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(7)); 
				if (returnTotal >=0 )
				OprItem.setText(12, returnTotal + "");
			}
			break;
		case 2:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(9)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(9)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(9)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			}
			break;
		case 3:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(10)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(10)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			}
			break;
		case 4:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			}
			break;
		case 5:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(12, returnTotal + "");
			}
			break;
		case 6:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(4)); 
				if (returnTotal >=0 )
				OprItem.setText(12, returnTotal + "");
			}
			break;
		case 7:
			sSize = currentItem.getText(3).trim();
			if ("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(3, returnTotal + "");
			} else if ("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(6, returnTotal + "");
			} else if ("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(9, returnTotal + "");
			} else if ("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total + Integer.valueOf(currentItem.getText(5)); 
				if (returnTotal >=0 )
				OprItem.setText(12, returnTotal + "");
			}
			break;
		}
		
		return returnTotal; 
	}

	public void setaPod(ArrayList<String> aPod) {
		this.aPod = aPod;
	}

	public void setaOperator(ArrayList<String> aOperator) {
		this.aOperator = aOperator;
	}
	
	/**
	 * 货量检查
	 * Type 0,RF(冷藏),1,DG(危险品),2,AK(动物),3,BB(超冗)
	 * 4,BN(瑕疵货物),5,DM(超宽),6,HG(超高),7,HI(超重)
	 * 
	 * return 运行结果
	 * -999999,POD或Opr未找到
	 */
	private int Sum_VolumeCheck(int point ,GridItem currentItem,int Type){
		// Returns the adjusted grid total, 0 when Type or the size code matches no branch, or
		// -999999 when the POD or operator row is missing. A negative result is returned without
		// being written back.
		int beforeValue = 0; 
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr = 0;
		String sSize ="";
		int Total = 0;
		GridItem PodItem = null;
		GridItem OprItem = null;
		
		//volume 当前的grid
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		//取pod的列表
		aPod = getPod();
		//取operator
		aOperator = getOperator();
		
		// These positions are used directly as row offsets below, so getPod() must list PODs in
		// the grid's root-row order and getOperator() operators in child-row order.
		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));
		
		//Operator为空
		if(nOpr == -1){
			// An operator cell that is blank after trimming is looked up as "X" instead.
			nOpr = aOperator.indexOf((("".equals(currentItem.getText(1).trim()))? "X":currentItem.getText(1)));
		}

		if (!(nPod == -1 || nOpr == -1 )){
			PodItem = volumeViewer.getGrid().getRootItem(nPod);
			
			//父项未展开，展开
			volumeViewer.expandToLevel(PodItem.getData(), 1);
			// Operator rows follow their POD root row, so the operator at list index 2 under a POD
			// on row 10 is row 10 + 2 + 1 = 13.
			IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem)+(nOpr+1);
			OprItem = volumeViewer.getGrid().getItem(IndexOpr);
			

			// Each type reads its size code and entered quantity from its own columns. RF takes
			// the size from column 2 and the quantity from 6. The others take the size from 3 and
			// the quantity from DG 7, AK 9, BB 10, BN 5, DM 4, HG 4 and HI 5. Size "2" updates
			// grid column 3, "4" column 6, "H" column 9 and "L" column 12. Integer.valueOf throws
			// NumberFormatException if a read cell is empty or not a number.
			switch(Type){
				case 0://RF
					sSize = currentItem.getText(2).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						// Only RF skips the update when the grid total is already negative. The
						// other types go straight to the calculation.
						if (Total>=0){ 
							if(BeforeQTY_RF.get(point)!=null)
								beforeValue =  BeforeQTY_RF.get(point); //取以前的值
							else
								beforeValue = 0;
								
							//Total(当前值)+Before(修改前输入值)-输入值=本次减值
							returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(6));
							// If the result would drop below zero, the grid cell keeps its old
							// value.
							if(returnTotal >=0){ //总计大于等于0
								OprItem.setText(3,returnTotal+"" ); //更新值
							}
						}
					}else if ("H".equals(sSize)){ //H尺寸时
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if (Total>=0){
							if(BeforeQTY_RF.get(point)!=null)
								beforeValue =  BeforeQTY_RF.get(point); //取以前的值
							else
								beforeValue = 0;
								
							
							//Total(当前值)+Before(修改前输入值)-输入值=本次减值
							returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(6));
							if(returnTotal >=0){ //总计大于等于0
								OprItem.setText(9,returnTotal+"" ); //更新值
							}
						}
					}
					// RF has no "4" or "L" branch, so those sizes leave the grid unchanged and
					// return 0.
					break;
				case 1://DG
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_DG.get(point)!=null)
							beforeValue =  BeforeQTY_DG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(7));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_DG.get(point)!=null)
							beforeValue =  BeforeQTY_DG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(7));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_DG.get(point)!=null)
							beforeValue =  BeforeQTY_DG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(7));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}else if ("L".equals(sSize)){ //L尺寸
						Total = Integer.valueOf(OprItem.getText(12)); //grid的值
						if(BeforeQTY_DG.get(point)!=null)
							beforeValue =  BeforeQTY_DG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(7));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(12,returnTotal+"" ); //更新值
						}
					}
					break;
				case 2://AK
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_AK.get(point)!=null)
							beforeValue =  BeforeQTY_AK.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(9));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_AK.get(point)!=null)
							beforeValue =  BeforeQTY_AK.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(9));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_AK.get(point)!=null)
							beforeValue =  BeforeQTY_AK.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(9));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}
					// AK has no "L" branch. BB and BN below handle only "2" and "4".
					break;
				case 3://BB
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_BB.get(point)!=null)
							beforeValue =  BeforeQTY_BB.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(10));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_BB.get(point)!=null)
							beforeValue =  BeforeQTY_BB.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(10));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}
					break;
				case 4://BN
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_BN.get(point)!=null)
							beforeValue =  BeforeQTY_BN.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_BN.get(point)!=null)
							beforeValue =  BeforeQTY_BN.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}
					break;
				case 5://DM
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_DM.get(point)!=null)
							beforeValue =  BeforeQTY_DM.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_DM.get(point)!=null)
							beforeValue =  BeforeQTY_DM.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸时
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_DM.get(point)!=null)
							beforeValue =  BeforeQTY_DM.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}else if ("L".equals(sSize)){ //L尺寸时
						Total = Integer.valueOf(OprItem.getText(12)); //grid的值
						if(BeforeQTY_DM.get(point)!=null)
							beforeValue =  BeforeQTY_DM.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(12,returnTotal+"" ); //更新值
						}
					}
					break;
				case 6://HG
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_HG.get(point)!=null)
							beforeValue =  BeforeQTY_HG.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_HG.get(point)!=null)
							beforeValue =  BeforeQTY_HG.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸时
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_HG.get(point)!=null)
							beforeValue =  BeforeQTY_HG.get(point); //取以前的值
						else
							beforeValue = 0;
							
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}else if ("L".equals(sSize)){ //L尺寸时
						Total = Integer.valueOf(OprItem.getText(12)); //grid的值
						if(BeforeQTY_HG.get(point)!=null)
							beforeValue =  BeforeQTY_HG.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(4));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(12,returnTotal+"" ); //更新值
						}
					}
					break;
				case 7://HI
					sSize = currentItem.getText(3).trim();
					if ("2".equals(sSize)){ //2尺
						Total = Integer.valueOf(OprItem.getText(3)); //grid的值
						if(BeforeQTY_HI.get(point)!=null)
							beforeValue =  BeforeQTY_HI.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(3,returnTotal+"" ); //更新值
						}
					}else if ("4".equals(sSize)){ //4尺寸时
						Total = Integer.valueOf(OprItem.getText(6)); //grid的值
						if(BeforeQTY_HI.get(point)!=null)
							beforeValue =  BeforeQTY_HI.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(6,returnTotal+"" ); //更新值
						}
					}else if ("H".equals(sSize)){ //H尺寸时
						Total = Integer.valueOf(OprItem.getText(9)); //grid的值
						if(BeforeQTY_HI.get(point)!=null)
							beforeValue =  BeforeQTY_HI.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(9,returnTotal+"" ); //更新值
						}
					}else if ("L".equals(sSize)){ //L尺寸时
						Total = Integer.valueOf(OprItem.getText(12)); //grid的值
						if(BeforeQTY_HI.get(point)!=null)
							beforeValue =  BeforeQTY_HI.get(point); //取以前的值
						else
							beforeValue = 0;
						//Total(当前值)+Before(修改前输入值)-输入值=本次减值
						returnTotal = Total+beforeValue-Integer.valueOf(currentItem.getText(5));
						if(returnTotal >=0){ //总计大于等于0
							OprItem.setText(12,returnTotal+"" ); //更新值
						}
					}
					break;
			}
			return returnTotal;
		}else{
			return -999999;
		}
		
	}

	/**
	 * Closes the gap left by a deleted row. Each key from Index upward takes the value of the next
	 * key, then the highest key is dropped. Keys are expected to run from 1 to size. Example:
	 * {1:a, 2:b, 3:c} with Index 2 becomes {1:a, 2:c}.
	 */
	private void DeleteMoveHashMap(Hashtable<Integer,Integer> map,int Index ){
		int nSize = map.size();
		for (int x = Index;x<nSize;x++){
			map.put(x, map.get(x+1));
		}
		map.remove(nSize);
	}

		
	/**
	 * Validates currentItem in the grid chosen by Index, rejects the save when any two grid rows
	 * share a key, and for some size codes checks the result of Sum_VolumeCheck. It returns true
	 * only after the success message, and every error path returns false. Line is zero-based and
	 * is shown to the user as Line+1.
	 */
	public boolean SpecialCargoSave(GridItem currentItem ,int Line , int Index ){
				
		GridItem[] items = null;
		int x;
		String sKey = "";

		
		// These hold the Sum_VolumeCheck result for the size code being saved. A negative result
		// always rejects the row.
		int nTotal_20 = 0; 
		int nTotal_40 = 0;
		int nTotal_HC = 0; 
		int nTotal_45 = 0;
			
		// Any Index outside 0 to 7 matches no case and ends in the final return false, with no
		// message.
		switch (Index ){
			case 0 :  // reefer
 			
				// Cleared on entry, so no keys carry over from an earlier call and duplicates are
				// found only among the current grid rows.
				Special_CargoRF.clear();					
				
				items = gridTableViewer_rf.getGrid().getItems(); //items변수에 gridTableViewer_rf의 Items를 넣음

				// An empty grid skips every check and ends in the final return false, with no
				// message shown.
				if (items.length != 0){
					
					// Reefer rows need non-blank columns 0, 2 and 3 and no image in column 1.
					// Otherwise the user gets the "Create new CBF or load CBF." message.
					if (currentItem.getText(0).trim().length()!= 0 && currentItem.getImage(1) == null
							&& currentItem.getText(2).trim().length()!= 0 
							&& currentItem.getText(3).trim().length()!= 0 ){
						
						sKey = "";
						// Rows are scanned top-down and the first row with a given key goes into
						// the map. A later identical row is the one reported and offered for
						// deletion.
						for (x = 0 ; x < items.length ; x ++){
							// The key joins columns 0 to 4 with "_". Rows count as duplicates only
							// when all five texts match exactly, including surrounding spaces.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4); //sKey 변수에 items[x]String 값들을 선언해주어 중복검사를 하기위한 키값을 만들어줌

							if (Special_CargoRF.containsKey(sKey)){ //kay값이 Item에 존재하면
								
								// x+1 turns the zero-based loop index into the one-based line the
								// user sees.
								ErrorMSG(0, "Line : " + (x+1) +" - [" + "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );	// 오류 메시지를 표시하고	
								// Both answers end the save with false. Only a confirmed answer
								// disposes the duplicate row.
								if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
									// This skips a row that is already disposed. The return right
									// after keeps the now-stale items array from being used again.
									if (!items[x].isDisposed()) {
										items[x].dispose();
										Special_CargoRF.remove(sKey);	
									}
									return false;
								}else{
									return false;
								}  								
							} else {
								
								Special_CargoRF.put(sKey, items[x]);	
							} 
							
						}
						// REEFER

						Special_CargoRF.clear();

						if (Special_CargoRF.containsKey(sKey)){
							
						} else {
							
							// For reefer the size code is read from column 2. Code "2" is checked
							// as 20' and "H" as H/C; any other code skips the volume check and the
							// row is still accepted.
							if ("2".equals(currentItem.getText(2))){
								// A result of -999999 gets the "can't be calculated" text with
								// columns 0 and 1. Any other negative result is reported as an
								// underflow with a remaining value.
								nTotal_20 = Sum_VolumeCheck(Line, currentItem , 0);
								if (nTotal_20 < 0){													 
									if (nTotal_20==-999999){
										ErrorMSG(0, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
									}else{
										// Remaining = input (column 4) + underflow -
										// sBeforeItem_rf. For example, input 30, underflow -5 and
										// before 10 give 15. Integer.valueOf throws if column 4 is
										// not an integer.
										ErrorMSG(0, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_rf).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_20);							
									}
									return false;
								}else{																 
									// ok
								}
							} else if ("H".equals(currentItem.getText(2))){
								nTotal_HC  = Sum_VolumeCheck(Line, currentItem,  0);
								if (nTotal_HC  < 0){													 
									if (nTotal_HC ==-999999){
										ErrorMSG(0, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(0, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_rf).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_HC );							
									}
									return false;
								}else{																 
									// ok
								}
							}
							
							// When the save succeeds, the map ends up holding only the current
							// row's key, since the scan entries were cleared above.
							Special_CargoRF.put(sKey, currentItem);	

						}
						
						// This is the only path in the reefer case that returns true.
						Message(0, "It was added successfully.");
						return true;	
						
					}else{
						
						ErrorMSG(0, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
						return false;
					}															
				}														
				 
      		// Reached only when the reefer grid is empty.
      		break; 			
			// Danger rows need non-blank columns 0 and 2 to 5 and no image in column 1.
			case 1: // danger
					
				Special_CargoDG.clear();					
				
				items = gridTableViewer_dg.getGrid().getItems();					
				if (items.length != 0){
					
					if (currentItem.getText(0).trim().length()!= 0 && currentItem.getImage(1) == null
							&& currentItem.getText(2).trim().length()!= 0 
							&& currentItem.getText(3).trim().length()!= 0 
							&& currentItem.getText(4).trim().length()!= 0 
							&& currentItem.getText(5).trim().length()!= 0 
							){
						
						sKey = "";
						for (x = 0 ; x < items.length ; x ++){
							
							// The scan key covers columns 0 to 5 and also column 8.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_" + items[x].getText(8);
							
							if (Special_CargoDG.containsKey(sKey)){
								
								ErrorMSG(1, "Line : " + (x+1) +" - [ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
								if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
									if (!items[x].isDisposed()) {
										items[x].dispose();
										Special_CargoDG.remove(sKey);	
									}
									return false;
								}else{
									return false;
								}  

							} else {
								
								Special_CargoDG.put(sKey, items[x]);	
							} 
							
						}
						// DANGER

						Special_CargoDG.clear();

						// The current row's key covers columns 0 to 5.
						sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3) + "_" + currentItem.getText(4) + "_" + currentItem.getText(5);
						if (Special_CargoDG.containsKey(sKey)){

						} else {
							// The size code is read from column 3. Codes "2", "4", "H" and "L" are
							// checked as 20', 40', H/C and 45'; any other code is accepted without
							// a volume check.
							if ("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem , 1);
								if (nTotal_20 < 0){													 
									if (nTotal_20==-999999){
										ErrorMSG(1, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
									}else{
										// For danger the input value is read from column 7, and
										// the remaining value subtracts sBeforeItem_dg.
										ErrorMSG(1, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(7)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_dg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(7) + ", " + "Underflow Value" + " : " + nTotal_20);							
									}
									return false;
								}else{																 
									// ok
								}
							}  else if ("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem,  1);
								if (nTotal_40 < 0){													 
									if (nTotal_40==-999999){
										ErrorMSG(1, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(1, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(7)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_dg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(7) + ", " + "Underflow Value" + " : " + nTotal_40 );							
									}
									return false;
								}else{																 
									// ok
								}
							}  else if ("H".equals(currentItem.getText(3))){
								nTotal_HC  = Sum_VolumeCheck(Line, currentItem,  1);
								if (nTotal_HC  < 0){													 
									if (nTotal_HC ==-999999){
										ErrorMSG(1, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(1, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(7)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_dg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(7) + ", " + "Underflow Value" + " : " + nTotal_HC );							
									}
									return false;
								}else{																 
									// ok
								}
							}  else if ("L".equals(currentItem.getText(3))){
								nTotal_45  = Sum_VolumeCheck(Line, currentItem,  1);
								if (nTotal_45  < 0){													 
									if (nTotal_45 ==-999999){
										ErrorMSG(1, "Line : " + (Line+1) +"[45']" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(1, "Line : " + (Line+1) +"[45']" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(7)).intValue() + nTotal_45 ) - Integer.valueOf(sBeforeItem_dg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(7) + ", " + "Underflow Value" + " : " + nTotal_45 );							
									}
									return false;
								}else{																 
									// ok
								}
							}
							
							Special_CargoDG.put(sKey, currentItem);	

						}
						
						Message(1, "It was added successfully.");
						// This is the only path in the danger case that returns true.
						return true;	//True를 반환함
						
					}else{
						
						ErrorMSG(1, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
						return false;
					}															
				}
				
	      		break;			
			// Awkward rows need non-blank columns 0 and 2 to 8 and no image in column 1.
			case 2:	// awkward
			
				Special_CargoAK.clear();					
				
				items = gridTableViewer_ak.getGrid().getItems();					
				if (items.length != 0){
					
					if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
							&& currentItem.getText(2) .trim().length()!= 0 
							&& currentItem.getText(3) .trim().length()!= 0 
							&& currentItem.getText(4) .trim().length()!= 0 
							&& currentItem.getText(5) .trim().length()!= 0
							&& currentItem.getText(6) .trim().length()!= 0
							&& currentItem.getText(7) .trim().length()!= 0
							&& currentItem.getText(8) .trim().length()!= 0
							){
						
						sKey = "";
						for (x = 0 ; x < items.length ; x ++){
							
							// The key covers columns 0 to 8, so every required column plus column
							// 1 must match for rows to count as duplicates.
							sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4) + "_" + items[x].getText(5) + "_" + items[x].getText(6) + "_" + items[x].getText(7) + "_" + items[x].getText(8);
							
							if (Special_CargoAK.containsKey(sKey)){					
								
								ErrorMSG(2, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );

								if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
									
									if (!items[x].isDisposed()) {
										items[x].dispose();
										Special_CargoAK.remove(sKey);	
									}
									return false;
								}else{
									return false;
								}  								
							} else {
								
								Special_CargoAK.put(sKey, items[x]);	
							} 
							
						}
						// AWKWARD  

						Special_CargoAK.clear();

						sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3) + "_" + currentItem.getText(4) + "_" + currentItem.getText(5) + "_" + currentItem.getText(6) + "_" + currentItem.getText(7) + "_" + currentItem.getText(8);
						if (Special_CargoAK.containsKey(sKey)){
							
						} else {
							
							// Codes "2", "4" and "H" in column 3 are volume-checked. "L" and any
							// other code are accepted without a check.
							if ("2".equals(currentItem.getText(3))){
								nTotal_20 = Sum_VolumeCheck(Line, currentItem , 2);
								if (nTotal_20 < 0){													 
									if (nTotal_20==-999999){
										ErrorMSG(2, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));
									}else{
										// For awkward the input value is read from column 4, and
										// the remaining value subtracts sBeforeItem_ak.
										ErrorMSG(2, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_ak).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_20);
									}
									return false;
								}else{																 
									// ok
								}
							} else if ("4".equals(currentItem.getText(3))){
								nTotal_40 = Sum_VolumeCheck(Line, currentItem, 2);
								if (nTotal_40 < 0){													 
									if (nTotal_40==-999999){
										ErrorMSG(2, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(2, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_ak).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_40 );							
									}
									return false;
								}else{																 
									// ok
								}
							} else if ("H".equals(currentItem.getText(3))){
								nTotal_HC  = Sum_VolumeCheck(Line, currentItem, 2);
								if (nTotal_HC  < 0){													 
									if (nTotal_HC ==-999999){
										ErrorMSG(2, "Line : " + (Line+1) +" - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
									}else{
										ErrorMSG(2, "Line : " + (Line+1) +" - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_ak).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_HC );							
									}
									return false;
								}else{																 
									// ok
								}
							}
							 
							Special_CargoAK.put(sKey, currentItem);	

						}
						
						Message(2, "It was added successfully.");
						return true;	
								
					}else{
						
						ErrorMSG(2, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
						return false;
					}															
				}	 
					
				break;
			
				// Breakbulk rows need non-blank columns 0, 2, 3 and 5 to 9 and no image in column
				// 1. Column 4 is neither required nor part of the key.
				case 3: // BREAKBULK  bb
					
					Special_CargoBB.clear();	
					
					items = gridTableViewer_bb.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null 
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 								
								&& currentItem.getText(5) .trim().length()!= 0								
								&& currentItem.getText(6) .trim().length()!= 0								
								&& currentItem.getText(7) .trim().length()!= 0								
								&& currentItem.getText(8) .trim().length()!= 0
								&& currentItem.getText(9) .trim().length()!= 0
								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								// The key covers columns 0 to 3 and 5 to 9, so two rows that
								// differ only in column 4 count as duplicates.
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(5) + "_" + items[x].getText(6) + "_" + items[x].getText(7)+ "_" + items[x].getText(8)+ "_" + items[x].getText(9);
								
								if (Special_CargoBB.containsKey(sKey)){
									
									ErrorMSG(3, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoBB.remove(sKey);	
										}
										return false;

									}else{
										return false;
									}  
	
								} else {
									
									Special_CargoBB.put(sKey, items[x]);	
								} 
								
							}
							// BREAKBULK

							Special_CargoBB.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3) + "_" + currentItem.getText(5) + "_" + currentItem.getText(6) + "_" + currentItem.getText(7)+ "_" + currentItem.getText(8)+ "_" + currentItem.getText(9);
							//double check								
							if (Special_CargoBB.containsKey(sKey)){
															
							} else {
								
								// Only codes "2" and "4" in column 3 are volume-checked. Any other
								// code is accepted without a check.
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 3);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(3, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For breakbulk the input value is read from column
											// 10, and the remaining value subtracts
											// sBeforeItem_bb.
											ErrorMSG(3, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(10)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_bb).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(10) + ", " + "Underflow Value" + " : " + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 3);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(3, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(3, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(10)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_bb).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(10) + ", " + "Underflow Value" + " : " + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoBB.put(sKey, currentItem);	

							}
							
							
							Message(3, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(3, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}
					
								
				break;
				
				// Bulk rows need non-blank columns 0, 2 and 3 and no image in column 1.
				case 4:	 // BULK bn

					Special_CargoBN.clear();	
					
					items = gridTableViewer_bn.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 								

								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								// The key covers columns 0 to 3 only, so rows that differ in later
								// columns still count as duplicates.
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3);
								if (Special_CargoBN.containsKey(sKey)){									
								
									ErrorMSG(4, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
									
									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoBN.remove(sKey);	
										}
										return false;
									}else{										
										return false;
									}  

								} else {
									
									Special_CargoBN.put(sKey, items[x]);	
								} 
							}
							// BULK

							Special_CargoBN.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3);
							
							if (Special_CargoBN.containsKey(sKey)){
														
							} else {
								
								// Only codes "2" and "4" in column 3 are volume-checked.
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 4);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(4, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For bulk the input value is read from column 5, and
											// the remaining value subtracts sBeforeItem_bn.
											ErrorMSG(4, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_bn).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + " : " + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 4);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(4, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(4, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_bn).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + " : " + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoBN.put(sKey, currentItem);	

							}
							
							
							Message(4, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(4, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}					

				break;
				
				// Demountable rows need non-blank columns 0, 2 and 3 and no image in column 1. The
				// key covers columns 0 to 3.
				case 5: // DEMOUNTABLE
					
					Special_CargoDM.clear();	
					
					items = gridTableViewer_dm.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 								
								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3);
								if (Special_CargoDM.containsKey(sKey)){
									
									ErrorMSG(5, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
									
									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoDM.remove(sKey);	
										}
										return false;
									}else{
										return false;
									}  
	
								} else {
									
									Special_CargoDM.put(sKey, items[x]);	
								} 
							}
							// DEMOUNTABLE

							Special_CargoDM.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3);
							//double check								
							if (Special_CargoDM.containsKey(sKey)){
																
							} else {
								
								// Codes "2", "4", "H" and "L" in column 3 are volume-checked. Any
								// other code is accepted without a check.
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 5);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(5, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For demountable the input value is read from column
											// 4, and the remaining value subtracts sBeforeItem_dm.
											ErrorMSG(5, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_dm).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 5);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(5, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(5, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_dm).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("H".equals(currentItem.getText(3))){
									nTotal_HC  = Sum_VolumeCheck(Line, currentItem, 5);
									if (nTotal_HC  < 0){													 
										if (nTotal_HC ==-999999){
											ErrorMSG(5, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(5, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_dm).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_HC );							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("L".equals(currentItem.getText(3))){
									nTotal_45  = Sum_VolumeCheck(Line, currentItem, 5);
									if (nTotal_45  < 0){													 
										if (nTotal_45 ==-999999){
											ErrorMSG(5, "Line : " + (Line+1) +" - [45'] " + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(5, "Line : " + (Line+1) +" - [45']" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_45 ) - Integer.valueOf(sBeforeItem_dm).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_45 );							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoDM.put(sKey, currentItem);	

							}
							
							
							Message(5, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(5, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}					

				break;
				
				// Hazardous rows follow the demountable rules: required columns 0, 2 and 3, key
				// columns 0 to 3, and codes 2, 4, H and L.
				case 6: // HAZARDOUS
				
					Special_CargoHG.clear();	
					
					items = gridTableViewer_hg.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 								
								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3);
								if (Special_CargoHG.containsKey(sKey)){
									
									ErrorMSG(6, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );

									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoHG.remove(sKey);	
										}
										return false;
									}else{
										return false;
									}  
	
								} else {
									
									Special_CargoHG.put(sKey, items[x]);	
								} 
							}
							// HAZARDOUS

							Special_CargoHG.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3);
							//double check
							if (Special_CargoHG.containsKey(sKey)){
																
							} else {
								
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 6);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(6, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For hazardous the input value is read from column 4,
											// and the remaining value subtracts sBeforeItem_hg.
											ErrorMSG(6, "Line : " + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_hg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 6);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(6, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(6, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_hg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("H".equals(currentItem.getText(3))){
									nTotal_HC  = Sum_VolumeCheck(Line, currentItem, 6);
									if (nTotal_HC  < 0){													 
										if (nTotal_HC ==-999999){
											ErrorMSG(6, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(6, "Line : " + (Line+1) +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_hg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_HC );							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("L".equals(currentItem.getText(3))){
									nTotal_45  = Sum_VolumeCheck(Line, currentItem, 6);
									if (nTotal_45  < 0){													 
										if (nTotal_45 ==-999999){
											ErrorMSG(6, "Line : " + (Line+1) +" - " + "[45']" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(6, "Line : " + (Line+1) +" - " + "[45']" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(4)).intValue() + nTotal_45 ) - Integer.valueOf(sBeforeItem_hg).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(4) + ", " + "Underflow Value" + " : " + nTotal_45 );							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoHG.put(sKey, currentItem);	

							}
							
							
							Message(6, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(6, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}					
				
				break;
				
				// Hazardous in-bond rows need non-blank columns 0, 2, 3 and 4 and no image in
				// column 1. The key covers columns 0 to 4.
				case 7: // HAZARDOUS_INBOND
					
					Special_CargoHI.clear();	
					
					items = gridTableViewer_hi.getGrid().getItems();
					
					if (items.length != 0){
						
						if (currentItem.getText(0) .trim().length()!= 0 && currentItem.getImage(1) == null
								&& currentItem.getText(2) .trim().length()!= 0 
								&& currentItem.getText(3) .trim().length()!= 0 		
								&& currentItem.getText(4) .trim().length()!= 0 		
								){
							
							sKey = "";
							for (x = 0 ; x < items.length ; x ++){
								
								sKey = items[x].getText(0) + "_" + items[x].getText(1) + "_" + items[x].getText(2) + "_" + items[x].getText(3) + "_" + items[x].getText(4);
								if (Special_CargoHI.containsKey(sKey)){
									
									ErrorMSG(7, "Line : " + (x+1) +" - " + "[ " +  "Data was duplicated." + " ] " + "User can delete the duplicated row in force." );
									if (MessageHandler.openMessageBtnEvent(window, "Data was duplicated.", "Do you want to delete the duplicated row in force?", "CONFIRM")){
										if (!items[x].isDisposed()) {
											items[x].dispose();
											Special_CargoHI.remove(sKey);	
										}
										return false;
									}else{
										return false;
									}  

								} else {
									
									Special_CargoHI.put(sKey, items[x]);	
								} 
							}
							// HAZARDOUS_INBOND

							Special_CargoHI.clear();

							sKey =  currentItem.getText(0) + "_" + currentItem.getText(1) + "_" + currentItem.getText(2) + "_" + currentItem.getText(3) + "_" + currentItem.getText(4);
							if (Special_CargoHI.containsKey(sKey)){
								
							} else {
								
								// Codes "2", "4", "H" and "L" in column 3 are volume-checked. Any
								// other code is accepted without a check.
								if ("2".equals(currentItem.getText(3))){
									nTotal_20 = Sum_VolumeCheck(Line, currentItem , 7);
									if (nTotal_20 < 0){													 
										if (nTotal_20==-999999){
											ErrorMSG(7, "Line" + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											// For hazardous in-bond the input value is read from
											// column 5, and the remaining value subtracts
											// sBeforeItem_hi.
											ErrorMSG(7, "Line" + (Line+1)+" - " + "[20']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_20) - Integer.valueOf(sBeforeItem_hi).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + nTotal_20);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("4".equals(currentItem.getText(3))){
									nTotal_40 = Sum_VolumeCheck(Line, currentItem, 7);
									if (nTotal_40 < 0){													 
										if (nTotal_40==-999999){
											ErrorMSG(7, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ currentItem.getText(0) + "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(7, "Line : " + (Line+1)+" - " + "[40']" + "It can't be calculated. Please check inpputed value." +" "+ "ex>" + "Remaining" + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_40) - Integer.valueOf(sBeforeItem_hi).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + nTotal_40);							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("H".equals(currentItem.getText(3))){
									nTotal_HC  = Sum_VolumeCheck(Line, currentItem, 7);
									if (nTotal_HC  < 0){													 
										if (nTotal_HC ==-999999){
											ErrorMSG(7, "Line : " + (Line+1) +" - " +"[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(7, "Line : " + (Line+1) +" - " + "[H/C]" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_HC ) - Integer.valueOf(sBeforeItem_hi).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + " : " + nTotal_HC );							
										}
										return false;
									}else{																 
										// ok
									}
								} else if ("L".equals(currentItem.getText(3))){
									nTotal_45  = Sum_VolumeCheck(Line, currentItem, 7);
									if (nTotal_45  < 0){													 
										if (nTotal_45 ==-999999){
											ErrorMSG(7, "Line : " + (Line+1) +" - " + "[45']" + "It can't be calculated. Please check inpputed value." + " "+ currentItem.getText(0) +  "/" +currentItem.getText(1));	
										}else{
											ErrorMSG(7, "Line : " + (Line+1) +" - " + "[45']" + "It can't be calculated. Please check inpputed value." + " "+ "ex>" + "Remaining" + " : " + ((Integer.valueOf(currentItem.getText(5)).intValue() + nTotal_45 ) - Integer.valueOf(sBeforeItem_hi).intValue()) + ", " + "Input Value" + " : " + currentItem.getText(5) + ", " + "Underflow Value" + " : " + nTotal_45 );							
										}
										return false;
									}else{																 
										// ok
									}
								}
								 
								Special_CargoHI.put(sKey, currentItem);	

							}
							
							
							Message(7, "It was added successfully.");
							return true;	
							
						}else{
							
							ErrorMSG(7, "Line : " + (Line+1) +" - " + "Create new CBF or load CBF." );	
							return false;
						}															
					}	
					
				break;

		}
		
		// Reached when the selected grid is empty or Index is outside 0 to 7.
		return false; //false를 반환함
	}
	
	
	/**
	 * Subtracts each row's count from the matching operator row in the volume grid. Results below
	 * zero are still written. Each run works from the current cell text, so running it twice takes
	 * the count off twice.
	 */
	public void ComprehensiveMinusCheck(GridTableViewer viewer, int Type) {
		GridItem[] items = viewer.getGrid().getItems();
		
		for(int x=0; x<items.length; x++) {
			if(!Comprehensive_MinusVolumeCheck(x, items[x], Type)) {
				return;
			}
		}
	}
	
	/**
	 * Reads and writes cells as text. Integer.valueOf throws NumberFormatException on empty or
	 * non-numeric text, and that exception is not caught here. A size code that no branch handles
	 * leaves the grid unchanged and returns true.
	 */
	private boolean Comprehensive_MinusVolumeCheck(int point, GridItem currentItem, int Type) {
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr=0;
		String sSize="";
		int Total =0;
		GridItem PodItem=null;
		GridItem OprItem=null;
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		// Both lists are reloaded for every row. Their order decides the pod root index and the
		// operator offset.
		aPod = getPod();
		aOperator = getOperator();

		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));
		// When the raw operator text is not in the list, a blank or whitespace-only operator is
		// looked up as "X". Other text is looked up again unchanged, so it stays -1.
		nOpr = nOpr == -1 ? aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X" : currentItem.getText(1)) : nOpr;

		// A row whose pod or operator is not in the lists returns false. This makes
		// ComprehensiveMinusCheck stop, so later rows are left unchanged.
		if(nPod == -1 || nOpr == -1) {
			return false;
		}
		
		PodItem = volumeViewer.getGrid().getRootItem(nPod);
		// Expands the pod one level so its operator children are in the grid before they are found
		// by flat index.
		volumeViewer.expandToLevel(PodItem.getData(), 1);
		
		// The pod's operator rows are taken to follow it directly in the flat grid, in the same
		// order as getOperator(). For example, a pod at flat index 4 with nOpr 2 gives operator
		// row 4 + 3 = 7. If the two orders differ, the wrong row is changed.
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (nOpr + 1);
		OprItem=volumeViewer.getGrid().getItem(IndexOpr);
		// Type picks which column of the source row holds the size code and which holds the count.
		// Type 0 reads the size from column 2; every other type reads it from column 3. The count
		// comes from column 6, 7, 9, 10, 5 or 4. In the volume row, size "2" maps to column 3, "4" to
		// 6, "H" to 9 and "L" to 12.
		switch (Type) {
		case 0 : 
			sSize= currentItem.getText(2).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(6));
				OprItem.setText(3, returnTotal+"");
			} else  if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(6));
				OprItem.setText(9, returnTotal + "");
			}
			break;
		case 1:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				OprItem.setText(6, returnTotal+"");
			}else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				OprItem.setText(9, returnTotal+"");
			}	
			break;
		case 2:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(9));
				OprItem.setText(3, returnTotal+"");
			} else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(9));
				OprItem.setText(6, returnTotal+"");
			}	
			break;
		case 3:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(10));
				OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(10));
				OprItem.setText(6, returnTotal+"");
			}
			break;
		case 4:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(6, returnTotal+"");
			}
			break;
		case 5:
			sSize= currentItem.getText(3).trim();
			
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(6, returnTotal+"");
			} else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(9, returnTotal+"");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(12, returnTotal+"");
			}
			
			break;
		case 6:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(3, returnTotal+"");
			}else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(6, returnTotal+"");
			}  else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(9, returnTotal + "");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				OprItem.setText(12, returnTotal + "");
			}	
			break;
		case 7:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(3, returnTotal+"");
			}else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(6, returnTotal+"");
			} else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(9, returnTotal + "");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				OprItem.setText(12, returnTotal+"");
			}
			break;
		// Unknown Type values change nothing, and the row counts as passed.
		default : 
			
		}
		return true;
	}
	/**
	 * Same walk as ComprehensiveMinusCheck, but a result below zero is not written. The first such
	 * row shows a warning and ends the walk.
	 */
	public void ComprehensiveCheck(GridTableViewer viewer, int Type) {
		GridItem[] items = viewer.getGrid().getItems();
		
		for(int x=0; x<items.length; x++) {
			if(!Comprehensive_VolumeCheck(x, items[x], Type)) {
				return;
			}
		}
	}
	private boolean Comprehensive_VolumeCheck(int point, GridItem currentItem, int Type) {
		int returnTotal = 0;
		int nPod = 0;
		int nOpr = 0;
		int IndexOpr=0;
		String sSize="";
		int Total =0;
		GridItem PodItem=null;
		GridItem OprItem=null;
		GridTreeViewer volumeViewer = cbfView.volumeComposite.gridTableViewer_volume;
		
		aPod = getPod();
		aOperator = getOperator();

		nPod = aPod.indexOf(currentItem.getText(0));
		nOpr = aOperator.indexOf(currentItem.getText(1));
		nOpr = nOpr == -1 ? aOperator.indexOf(currentItem.getText(1).trim().length() == 0 ? "X" : currentItem.getText(1)) : nOpr;

		// Returning false here stops ComprehensiveCheck without any message, unlike the
		// negative-result path below.
		if(nPod == -1 || nOpr == -1) {
			return false;
		}
		
		PodItem = volumeViewer.getGrid().getRootItem(nPod);
		volumeViewer.expandToLevel(PodItem.getData(), 1);
		
		IndexOpr = volumeViewer.getGrid().getIndexOfItem(PodItem) + (nOpr + 1);
		OprItem=volumeViewer.getGrid().getItem(IndexOpr);
		switch (Type) {
		case 0 : 
			sSize= currentItem.getText(2).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(6));
				// A result below zero leaves the cell as it was. The value is kept in returnTotal
				// for the check after the switch.
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			} else  if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(6));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal + "");
			}
			break;
		case 1:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(7));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal+"");
			}	
			break;
		case 2:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(9));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			} else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(9));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}	
			break;
		case 3:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(10));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(10));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}
			break;
		case 4:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}
			break;
		case 5:
			sSize= currentItem.getText(3).trim();
			
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			} else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal+"");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(12, returnTotal+"");
			}
			
			break;
		case 6:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			}  else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal + "");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(4));
				if(returnTotal >=0)
					OprItem.setText(12, returnTotal + "");
			}	
			break;
		case 7:
			sSize= currentItem.getText(3).trim();
			if("2".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(3));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(3, returnTotal+"");
			}else  if("4".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(6));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(6, returnTotal+"");
			} else if("H".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(9));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(9, returnTotal + "");
			} else if("L".equals(sSize)) {
				Total = Integer.valueOf(OprItem.getText(12));
				returnTotal = Total - Integer.valueOf(currentItem.getText(5));
				if(returnTotal >=0)
					OprItem.setText(12, returnTotal+"");
			}
			break;
		default : 
			
		}
		// A negative result is not written to the grid; report it and stop checking
		if(returnTotal < 0){
			ErrorMSG(10, "["+currentItem.getText(0)+"/"+currentItem.getText(1)+"/"+sSize+"] " +
					"Calculation result is incorrect." + " [ "+returnTotal+" ] - "+ "File/Database error has occurred during reading data.");
			
			MessageHandler.openMessage(window, 	"[" + returnTotal+ "] " + "Calculation result is incorrect.",  
					" ["+currentItem.getText(0)+"/"+currentItem.getText(1)+"/"+sSize+"] " + 
					"File/Database error has occurred during reading data.", "WARN");
			return false;
		}
		return true;
	}

    /**
     * IMDG 값 가져오기  
     **/
    final String ImdgNumber(String UNNO, String type) {

        try {

            // The class number always comes from the "db" IMDG set, never from another source.
            ImdgItem item = ImdgSetFactory.getImdgSet("db").getImdgItem(UNNO, "");        // DB에서 가져옴

            if (item != null) {
                return item.getClassNo();
            } else {
                // Only a type of "T" gets "-" for an unknown UN number; any other type gets an
                // empty string, the same value the failure path returns.
                if ("T".equals(type))
                    return "-";
                else
                    return "";
            }

        } catch (Exception e1) {
            // Any lookup exception is shown to the user as a warning and swallowed, so callers
            // never see it and get an empty string back.
            MessageHandler.openMessage(window, "CBF", "System can't find the valid class for IMDG.", "WARN");
            return "";
        }

    }

    /**
     * CBF base information update 
     **/
    private void updateCbfBaseInformation(HashMap<String, Object> param) {
        // Errors from the server call are not caught here and reach the caller.
        CbfManagerServer manager = CbfManagerServer.getInstance();
        manager.updateCbfBaseInfo(param);
    }

    public ToolBar getToolBar() {
        return toolBar;
    }

    /**
     * These setters keep the caller's list reference without copying it, so later changes by the
     * caller show here.
     */
    public void setCbfReeferList(ArrayList<CbfReeferListDomain> cbfReeferList) {
        this.cbfReeferList = cbfReeferList;
    }

    public void setCbfDgList(ArrayList<CbfDgListDomain> cbfDgList) {
        this.cbfDgList = cbfDgList;
    }

    public void setCbfAwkList(ArrayList<CbfAwkListDomain> cbfAwkList) {
        this.cbfAwkList = cbfAwkList;
    }

    public void setCbfBbList(ArrayList<CbfAwkListDomain> cbfBbList) {
        this.cbfBbList = cbfBbList;
    }

    public void setCbfBnList(ArrayList<CbfNormalListDomain> cbfBnList) {
        this.cbfBnList = cbfBnList;
    }

    public void setCbfDmList(ArrayList<CbfNormalListDomain> cbfDmList) {
        this.cbfDmList = cbfDmList;
    }

    public void setCbfHgList(ArrayList<CbfNormalListDomain> cbfHgList) {
        this.cbfHgList = cbfHgList;
    }

    public void setCbfHiList(ArrayList<CbfNormalListDomain> cbfHiList) {
        this.cbfHiList = cbfHiList;
    }
}
