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
	
	
}
