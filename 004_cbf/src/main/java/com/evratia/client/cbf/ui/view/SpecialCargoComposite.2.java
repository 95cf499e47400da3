/*
 * Declares an SWT Composite that holds the state for eight special-cargo grids named rf, dg, ak,
 * bb, bn, dm, hg and hi. Each grid has its own GridTableViewer, title label, previous-item string,
 * GridItem table keyed by string, previous-quantity table and domain list. Fixed column indices
 * place the normal sum columns and each cargo group's columns within one shared numbering. The
 * constructor only passes parent and style to Composite, so viewers, labels and lists start null
 * and the tables start empty.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class SpecialCargoComposite extends Composite {
	/**
	 * DebugLog4j Class 
	 */	
	private static Logger log = Logger.getLogger(SpecialCargoComposite.class);
	
	/**
	 * Normal sum columns are spaced three apart: 20 at 3, 40 at 6, HC at 9 and 45 at 12.
	 */
	public static final int NORMAL_45_SUM_COL_INDEX = 12;
	public static final int NORMAL_40_SUM_COL_INDEX = 6;
	public static final int NORMAL_HC_SUM_COL_INDEX = 9;
	public static final int NORMAL_20_SUM_COL_INDEX = 3;
	/**
	 * BB through HI take one column each, 35 to 39, directly after the AWK end index 34.
	 */
	public static final int HI_COL_INDEX	= 39;
	public static final int HG_COL_INDEX	= 38;
	public static final int DM_COL_INDEX	= 37;
	public static final int BN_COL_INDEX	= 36;
	public static final int BB_COL_INDEX	= 35; // BB
	public static final int A4_COL_INDEX 	= 33;
	public static final int A2_COL_INDEX 	= 32;
	public static final int FH_COL_INDEX 	= 31;
	public static final int F4_COL_INDEX 	= 30;
	public static final int F2_COL_INDEX 	= 29;
	public static final int S4_COL_INDEX 	= 28;
	public static final int O5_COL_INDEX 	= 27;
	public static final int O4_COL_INDEX 	= 26;
	public static final int O2_COL_INDEX 	= 25;
	/**
	 * Each end index sits one past its group's last named column: RF runs 14 to 16 with end 17, DG
	 * runs 18 to 23 with end 24, and AWK runs 25 to 33 with end 34. The half-open range from a
	 * group's first column up to its end therefore covers exactly that group.
	 */
	public static final int AWK_END_COL_INDEX = 34;
	public static final int T4_COL_INDEX 	= 23;
	public static final int T2_COL_INDEX 	= 22;
	public static final int D7_COL_INDEX 	= 21;
	public static final int D5_COL_INDEX 	= 20;
	public static final int D4_COL_INDEX 	= 19;
	public static final int D2_COL_INDEX 	= 18;
	public static final int DG_END_COL_INDEX = 24;
	public static final int RH_COL_INDEX 	= 16;
	public static final int R4_COL_INDEX 	= 15;
	public static final int R2_COL_INDEX 	= 14;
	public static final int RF_END_COL_INDEX = 17;
	/**
	 * Display.getCurrent() returns null off the SWT UI thread, so this composite must be
	 * constructed on that thread for the toolkit to get a display.
	 */
	private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * PlatformUI.getWorkbench() needs a running workbench, and getActiveWorkbenchWindow() can
	 * return null when no workbench window is active.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * Grid '냉동' GridTableViewer
	 */
	public GridTableViewer gridTableViewer_rf = null;
	/**
	 * Grid '위험' GridTableViewer
	 */
	public GridTableViewer gridTableViewer_dg = null;
	/**
	 * Grid '과적' GridTableViewer
	 */
	public GridTableViewer gridTableViewer_ak = null;
	/**
	 * Grid 'BB' GridTableViewer
	 */
	public GridTableViewer gridTableViewer_bb = null;
	/**
	 * Grid 'BN' GridTableViewer
	 */
	public GridTableViewer gridTableViewer_bn = null;
	/**
	 * Grid 'DM' GridTableViewer
	 */
	public GridTableViewer gridTableViewer_dm = null;
	/**
	 * Grid 'HG' GridTableViewer
	 */
	public GridTableViewer gridTableViewer_hg = null;
	/**
	 * Grid 'HI' GridTableViewer
	 */
	public GridTableViewer gridTableViewer_hi = null;
	/**
	 * RF MANUAL INPUT TITLE
	 */	
	private Label label_rf = null;
	/**
	 * DG MANUAL INPUT TITLE
	 */	
	private Label label_dg = null;
	/**
	 * BB MANUAL INPUT TITLE
	 */	
	private Label label_bb = null;
	/**
	 * AWK MANUAL INPUT TITLE
	 */	
	private Label label_ak = null;
	/**
	 * GRID_HG MANUAL INPUT TITLE
	 */	
	private Label label_hg = null;
	/**
	 * BN MANUAL INPUT TITLE
	 */	
	private Label label_bn = null;
	/**
	 * DM MANUAL INPUT TITLE
	 */
	private Label label_dm = null;
	/**
	 * HI MANUAL INPUT TITLE
	 */	
	private Label label_hi = null;
	
	/**
	 * 드래그상태 
	 */
	private boolean isClick_btn2 = true;
	/**
	 * Of these flags only isClick_btn2 starts true, so the initial state has the btn2 flag set and
	 * btns 3 to 9 cleared.
	 */
	private boolean isClick_btn3 = false;
	private boolean isClick_btn4 = false;
	private boolean isClick_btn5 = false;
	private boolean isClick_btn6 = false;
	private boolean isClick_btn7 = false;
	private boolean isClick_btn8 = false;
	private boolean isClick_btn9 = false;
	
	private CTabFolder tabFolder = null;
	private CbfEditorView cbfView = null;
	
	/**
	 * Each previous-item string starts empty rather than null, so it can be compared without a
	 * null check.
	 */
	private String sBeforeItem_rf = "";
	private String sBeforeItem_dg = "";
	private String sBeforeItem_ak = "";
	private String sBeforeItem_bb = "";
	private String sBeforeItem_bn = "";
	private String sBeforeItem_dm = "";
	private String sBeforeItem_hg = "";
	private String sBeforeItem_hi = "";
	/**
	 * Hashtable rejects null keys and null values, so every put into these tables needs a non-null
	 * key and a non-null GridItem.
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
	 * Each previous-quantity table maps Integer to Integer and starts with an initial capacity of
	 * 5. Hashtable grows past that capacity as needed.
	 */
	private Hashtable<Integer, Integer> BeforeQTY_RF = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_DG = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_AK = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_BB = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_BN = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_DM = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_HG = new Hashtable<Integer, Integer>(5);
	private Hashtable<Integer, Integer> BeforeQTY_HI = new Hashtable<Integer, Integer>(5);
	/**
	 * One renderer of each kind is created per composite instance.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
    private CellRenderer cellRenderer = new CellRenderer(); 
    private GroupHeaderRenderer groupHeaderRenderer = new GroupHeaderRenderer();
    private ArrayList<String> aPod = null;
    private ArrayList<String> aOperator = null;
    private boolean isNumCheck = false;
	
    /**
     * The hand and arrow cursors come from ResourceManager by SWT cursor constant.
     */
    private Cursor OnMouseCurser = ResourceManager.getCursor(SWT.CURSOR_HAND);
    private Cursor OffMouseCurser = ResourceManager.getCursor(SWT.CURSOR_ARROW);
    
    /**
     * nCheck starts at -1.
     */
    private int nCheck = -1;
    private ToolBar toolBar;
    
    /**
     * The pattern "0.000" always gives three decimals and at least one integer digit: 1.5 formats
     * as "1.500" and 0.25 as "0.250".
     */
    private DecimalFormat df3 = new DecimalFormat("0.000");
    
    /**
     * The AWK domain type backs both the ak and bb lists, and the normal domain type backs the bn,
     * dm, hg and hi lists.
     */
    private ArrayList<CbfReeferListDomain> cbfReeferList;
	private ArrayList<CbfDgListDomain> cbfDgList;
	private ArrayList<CbfAwkListDomain> cbfAwkList;
	private ArrayList<CbfAwkListDomain> cbfBbList;
	private ArrayList<CbfNormalListDomain> cbfBnList;
	private ArrayList<CbfNormalListDomain> cbfDmList;
	private ArrayList<CbfNormalListDomain> cbfHgList;
	private ArrayList<CbfNormalListDomain> cbfHiList;

	/**
	 * Builds no child widgets; all fields keep their declared initial values after construction.
	 */
	public SpecialCargoComposite(Composite parent, int style) {
		super(parent, style);
	}
}
