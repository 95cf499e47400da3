/*
 * Builds the workbench view for a new plan and drives the steps from the schedule data to an
 * engine run. The left column shows three read-only form grids: target port, initial port and
 * master simulation plan. The middle column holds an editable schedule grid with one row per port
 * call, and the right column holds CBF and Tank tabs that addTabFolder fills later. Generate
 * clears state and schedules an EngineQueryJob. Clicks on schedule rows either toggle a row's
 * check or load the CBF and Tank tabs. Run validates those tabs, asks the server engine query and
 * then schedules an EngineRunJob. The handlers share state through fields: the model version id,
 * targetPortScheduleList, InitialPortList, the First_VVD key and the models table.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.common.Activator;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.SWT_CellRenderer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.composite.CBFComposite_1;
import com.evratia.client.opti.ui.composite.TankInfoComposite;
import com.evratia.client.opti.ui.dialog.InitalInfoDialog;
import com.evratia.client.opti.ui.dialog.MasterSimulationListDialog;
import com.evratia.client.opti.ui.view.others.CreateModel2LabelProvider;
import com.evratia.client.opti.util.EngineQueryJob;
import com.evratia.client.opti.util.EngineRunJob;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.CommonProgressBar;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.opti.domain.ModelInitialPortListDomain;
import com.evratia.server.opti.domain.ModelTargetListDomain;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;
import com.evratia.server.opti.domain.ModelVersionListDomain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridEditor;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Workbench view part. createPartControl builds every widget once. Later the jobs and dialogs that
 * receive this instance call the public setters, setGrid_ methods, addTabFolder and ReLoad.
 */
public class CreateModelView extends AbstractParentView  {
    private static Logger log = Logger.getLogger(CreateModelView.class);
    public static final String ID = "com.evratia.client.opti.view.CreateModelView"; //$NON-NLS-1$
    public static final String HEAD = "New Plan"; //$NON-NLS-1$
    /**
     * Pixel width shared by most editable schedule columns (Crane, Tier, Row, Side, Twin, Trim,
     * GoM).
     */
    public int common_colSpace = 60; 
    /**
     * Header captions for the schedule grid. Grid column n shows columnName[n-1] because a hidden
     * column 0 comes first. For example, grid column 2 is headed "Voyage" and grid column 15 is
     * headed "GoM". Entry 0 is never used as header text.
     */
    public String[] columnName = {"Chk", "Voyage", "Dir", "Port", "ETA", "ETD" ,"Crane", "Intervel", "Tier", "Row", "Side", "Block Type", "Twin", "Trim", "GoM"};
    /**
     * Snapshot of initial-port fields written by saveInitialInfo and read back by
     * loadInitialCheck. The keys must match between those two methods.
     */
    private HashMap<String, Object> init_Data_map = new HashMap<String, Object>();
	/**
	 * Set to 1 by saveInitialInfo.
	 */
	private int initialFlag = 0;
	/**
	 * Captured once when the view object is constructed and used as the parent of warning and
	 * error messages.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Checked schedule rows keyed by makeKey (port:voyage:direction). Checking a row adds its
	 * entry and unchecking removes it. setGrid_targetinfo adds the first row when that row is
	 * already checked.
	 */
	private Hashtable<String, ModelTargetScheduleListDomain> models = new Hashtable<String, ModelTargetScheduleListDomain>();
	private ArrayList<ModelTargetScheduleListDomain> gridTargetScheduleListDomains = null;

	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private SWT_CellRenderer swt_CellRenderer = new SWT_CellRenderer(); 
	private CommonProgressBar progress = null;
	/**
	 * Set only when setGrid_initialinfo receives a non-null domain. Calling it with null leaves
	 * the previous value in place.
	 */
	private ModelInitialPortListDomain InitialPortList = null;
	/**
	 * Set only when setGrid_targetinfo receives non-null data. The mouse handler, Run, ReLoad,
	 * checkEmptyVessel and MasterInfoSearchAction all dereference it, so it must be filled before
	 * any of them runs.
	 */
	private ModelTargetPortScheduleListDomain targetPortScheduleList = null;
	
	/**
	 * "Empty Vessel" check box. Each setGrid_initialinfo call disposes it and recreates it inside
	 * the Lane row. checkEmptyVessel reads its state as the mtyVslFlg value.
	 */
	public Button btn_check = null;
	/**
	 * True when the shown initial voyage number is blank. When true, checkEmptyVessel sends empty
	 * init* values instead of InitialPortList.
	 */
	public boolean isInitial_Check;
	/**
	 * Opens InitalInfoDialog. It is created only once, on the first setGrid_initialinfo call. It
	 * is enabled only after real initial data arrives or the Empty Vessel box is ticked.
	 */
	public Button btn_seek = null; //initial info
	/**
	 * Opens the master simulation plan list. setGrid_MasterInfo recreates it disabled; setReOpt
	 * enables it.
	 */
	public Button btn_master_seek = null;
	public Button btn_save = null;
	/**
	 * Key (makeKey format) of the first schedule row. That row cannot be unchecked, and ReLoad
	 * sends portStsCd "T" for it.
	 */
	public String First_VVD = "";

	/**
	 * Model version id. It goes into almost every server request map built here.
	 */
	private String sMdlVerId = "";
	/**
	 * Overwritten by ReLoad with the target port code.
	 */
	private String sPort = "";
	
	/**
	 * Plan chosen in MasterSimulationListDialog. Its getBkg_fcast_no value is shown in the master
	 * grid.
	 */
	private VVDListDomain masterPlanDomain;

	public GridTableViewer gridTableViewer = null; //Grid Data 
	public GridTableViewer gridTableViewer_targetinfo = null; //target info
	public GridTableViewer gridTableViewer_initialinfo = null; //initial info
	public GridTableViewer gridTableViewer_MasterInfo = null; // Master Info
	
	private CTabFolder tabFolder_Initial = null; //Initial Info TabFolder
	private CTabFolder tabFolder_CBF = null; //CBF TabFolder
	private CTabFolder tabFolder_Target = null; //Gridvierw, TargetPort TabFolder
	private CBFComposite_1 cbfComposite_1 = null;
	private TankInfoComposite tankCompo;
	
	private Button btnGenerate;
	private Button btnRun;
	/**
	 * Controls how clicks on the schedule grid behave. Before generation, the check column toggles
	 * rows. Once set, other columns load the CBF and Tank tabs. It also enables the Empty Vessel
	 * box.
	 */
	public boolean isGenerate = false;
	/**
	 * Passed to TankInfoComposite.TankInfoStart when a row is loaded.
	 */
	public boolean isPlan = false;
	/**
	 * Last scheduled run. It is kept so Run can refuse a second start while this one is in the
	 * RUNNING state.
	 */
	private EngineRunJob runJob = null;
	private EngineQueryJob queryJob = null;
	/**
	 * Sent to the server engine query as "Y" or "N".
	 */
	private boolean isReOpt = false;
	
	
	public boolean isReOpt() {
		return isReOpt;
	}

	/**
	 * Also enables the master search button. That button must already exist, which
	 * createPartControl guarantees by calling setGrid_MasterInfo.
	 */
	public void setReOpt(boolean isReOpt) {
		this.isReOpt = isReOpt;
		btn_master_seek.setEnabled(true);
	}
	public boolean isGenerate() {
		return isGenerate;
	}

	public void setGenerate(boolean isGenerate) {
		this.isGenerate = isGenerate;
	}

	public String getFirst_VVD() {
		return First_VVD;
	}
	public void setFirst_VVD(String first_VVD) {
		First_VVD = first_VVD;
	}



	/**
	 * Returns the same field as getModelInitialPortListDomain. The value is null until
	 * setGrid_initialinfo has received real data.
	 */
	public ModelInitialPortListDomain getInitPortInfo() {
		return InitialPortList;
	}

	/**
	 * Holds the value most recently parsed by getDate.
	 */
	private Timestamp timestamp = null;
	/**
	 * Holds the first version row returned by the "U" request in checkEmptyVessel.
	 */
	private ModelVersionListDomain modelVersionListDomain = null;

	private Shell shell;
	/**
	 * Builds the whole view in three parts of a five-column layout: the initial-info folder, the
	 * schedule folder with the button strip, and the CBF folder. Each info grid is filled at once
	 * with placeholder rows, which also creates its embedded buttons, so btn_check, btn_seek and
	 * btn_master_seek exist before any handler can run.
	 */
	@Override
	public void createPartControl(Composite parent) {
		this.parent = parent;
		shell = parent.getShell();
		// right, head

		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		parent.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

		GridLayout gl_parent = new GridLayout(1, false);
		gl_parent.marginHeight = 0;
		parent.setLayout(gl_parent);
		
		// Creates the actions first, so manualDirAction already exists when initializeToolBar adds
		// it to the toolbar.
		createActions();
		initializeToolBar();
		//right, body
		Composite composite_center = new Composite(parent, SWT.NONE);
		composite_center.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		//body
		GridLayout gl_composite_right = new GridLayout(5, false);
		gl_composite_right.marginWidth = 0;
		composite_center.setLayout(gl_composite_right);
		
		GridData gd_composite_right = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite_right.widthHint = 700;
		composite_center.setLayoutData(gd_composite_right);
		
		// 1column
		tabFolder_Initial = new CTabFolder(composite_center, SWT.BORDER);
		// Spans four columns and four rows of the five-column body, with a fixed width of 237.
		GridData gd_tabFolder_Initial = new GridData(SWT.LEFT, SWT.FILL, false, true, 4, 4);
		gd_tabFolder_Initial.widthHint = 237;
		gd_tabFolder_Initial.heightHint = 163;
		tabFolder_Initial.setLayoutData(gd_tabFolder_Initial);
		tabFolder_Initial.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		tabFolder_Initial.setTabHeight(22);
		tabFolder_Initial.setSelectionForeground(SWTResourceManager.getColor(77, 77, 77));
		tabFolder_Initial.setSelectionBackground(SWTResourceManager.getColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		tabFolder_Initial.setForeground(SWTResourceManager.getColor(77, 77, 77));
		tabFolder_Initial.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		
		CTabItem tab_OptInfo = new CTabItem(tabFolder_Initial, SWT.NONE);
	    tab_OptInfo.setText("Basic Info.");
		
	    
		Composite composite_initial =  new Composite(tabFolder_Initial, SWT.NONE);
		composite_initial.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		tab_OptInfo.setControl(composite_initial);
		composite_initial.setLayout(new GridLayout(1, false));
				
		// Target-port form: four columns 60, 65, 65 and 30 wide. Selection is off so the rows act
		// as a read-only form.
		gridTableViewer_targetinfo = new GridTableViewer(composite_initial, SWT.BORDER);
		Grid grid_targetinfo = gridTableViewer_targetinfo.getGrid();
		grid_targetinfo.setSelectionEnabled(false);
		grid_targetinfo.setLineColor(SWTResourceManager.getColor(179, 179, 179));
		grid_targetinfo.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		GridData gd_grid_targetinfo = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_grid_targetinfo.heightHint = 104;
		grid_targetinfo.setLayoutData(gd_grid_targetinfo);
		
		GridViewerColumn gridViewerColumn_Name = new GridViewerColumn(gridTableViewer_targetinfo, SWT.CENTER);
		GridColumn gridColumn_Name = gridViewerColumn_Name.getColumn();
		gridColumn_Name.setWidth(60);
		gridColumn_Name.setCellRenderer(swt_CellRenderer);
		
		GridViewerColumn gridViewerColumn_info1 = new GridViewerColumn(gridTableViewer_targetinfo, SWT.CENTER);
		GridColumn gridColumn_info1 = gridViewerColumn_info1.getColumn();
		gridColumn_info1.setWidth(65);
		gridColumn_info1.setCellRenderer(swt_CellRenderer);
		
		GridViewerColumn gridViewerColumn_info2 = new GridViewerColumn(gridTableViewer_targetinfo, SWT.CENTER);
		GridColumn gridColumn_info2 = gridViewerColumn_info2.getColumn();
		gridColumn_info2.setWidth(65);
		gridColumn_info2.setCellRenderer(swt_CellRenderer);
		
		GridViewerColumn gridViewerColumn_info3 = new GridViewerColumn(gridTableViewer_targetinfo, SWT.CENTER);
		GridColumn gridColumn_info3 = gridViewerColumn_info3.getColumn();
		gridColumn_info3.setWidth(30);
		gridColumn_info3.setCellRenderer(swt_CellRenderer);

		// Fills the grid with empty placeholder rows. With null, the stored target and First_VVD
		// are left untouched.
		setGrid_targetinfo((ModelTargetPortScheduleListDomain)null);
		
		gridTableViewer_initialinfo = new GridTableViewer(composite_initial, SWT.BORDER);
		Grid grid_initialinfo = gridTableViewer_initialinfo.getGrid();
		grid_initialinfo.setLineColor(SWTResourceManager.getColor(179, 179, 179));
		grid_initialinfo.setSelectionEnabled(false);
		grid_initialinfo.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		GridData gd_grid_initialinfo = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_grid_initialinfo.widthHint = 224;
		gd_grid_initialinfo.heightHint = 128;
		grid_initialinfo.setLayoutData(gd_grid_initialinfo);
		
		GridViewerColumn gridViewerColumn_Name1 = new GridViewerColumn(gridTableViewer_initialinfo, SWT.CENTER);
		GridColumn gridColumn_Name1 = gridViewerColumn_Name1.getColumn();
		gridColumn_Name1.setWidth(60);
		gridColumn_Name1.setCellRenderer(swt_CellRenderer);
		
		GridViewerColumn gridViewerColumn_info11 = new GridViewerColumn(gridTableViewer_initialinfo, SWT.CENTER);
		GridColumn gridColumn_info11 = gridViewerColumn_info11.getColumn();
		gridColumn_info11.setWidth(65);
		gridColumn_info11.setCellRenderer(swt_CellRenderer);
		
		GridViewerColumn gridViewerColumn_info21 = new GridViewerColumn(gridTableViewer_initialinfo, SWT.CENTER);
		GridColumn gridColumn_info21 = gridViewerColumn_info21.getColumn();
		gridColumn_info21.setWidth(65);
		gridColumn_info21.setCellRenderer(swt_CellRenderer);
		
		GridViewerColumn gridViewerColumn_info31 = new GridViewerColumn(gridTableViewer_initialinfo, SWT.CENTER);
		GridColumn gridColumn_info31 = gridViewerColumn_info31.getColumn();
		gridColumn_info31.setWidth(30);
		gridColumn_info31.setCellRenderer(swt_CellRenderer);

		// The null placeholder also creates the Empty Vessel box and the disabled search button.
		setGrid_initialinfo((ModelInitialPortListDomain)null);
		
		gridTableViewer_MasterInfo = new GridTableViewer(composite_initial, SWT.BORDER);
		Grid grid_MasterInfo = gridTableViewer_MasterInfo.getGrid();
		grid_MasterInfo.setLineColor(SWTResourceManager.getColor(179, 179, 179));
		grid_MasterInfo.setSelectionEnabled(false);
		grid_MasterInfo.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		GridData gd_grid_MasterInfo = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_grid_MasterInfo.widthHint = 224;
		gd_grid_MasterInfo.heightHint = 57;
		grid_MasterInfo.setLayoutData(gd_grid_MasterInfo);
		
		GridViewerColumn gridViewerColumn_Name2 = new GridViewerColumn(gridTableViewer_MasterInfo, SWT.CENTER);
		GridColumn gridColumn_Name2 = gridViewerColumn_Name2.getColumn();
		gridColumn_Name2.setWidth(60);
		gridColumn_Name2.setCellRenderer(swt_CellRenderer);
		
		GridViewerColumn gridViewerColumn_info12 = new GridViewerColumn(gridTableViewer_MasterInfo, SWT.CENTER);
		GridColumn gridColumn_info12 = gridViewerColumn_info12.getColumn();
		gridColumn_info12.setWidth(65);
		gridColumn_info12.setCellRenderer(swt_CellRenderer);
		
		GridViewerColumn gridViewerColumn_info22 = new GridViewerColumn(gridTableViewer_MasterInfo, SWT.CENTER);
		GridColumn gridColumn_info22 = gridViewerColumn_info22.getColumn();
		gridColumn_info22.setWidth(65);
		gridColumn_info22.setCellRenderer(swt_CellRenderer);
		
		GridViewerColumn gridViewerColumn_info32 = new GridViewerColumn(gridTableViewer_MasterInfo, SWT.CENTER);
		GridColumn gridColumn_info32 = gridViewerColumn_info32.getColumn();
		gridColumn_info32.setWidth(30);
		gridColumn_info32.setCellRenderer(swt_CellRenderer);

		// Creates the master plan rows and the disabled master search button.
		setGrid_MasterInfo();
		
	    
		tabFolder_Initial.setSelection(tab_OptInfo);

		// 2column
		//Target Port TabFolder
		tabFolder_Target = new CTabFolder(composite_center, SWT.BORDER);
		// Spans one column and two rows, 150 pixels high.
		GridData gd_tabFolder_Target = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 2);
		gd_tabFolder_Target.heightHint = 150;
		tabFolder_Target.setLayoutData(gd_tabFolder_Target);
		tabFolder_Target.setTabHeight(22);
		tabFolder_Target.setSelectionForeground(org.eclipse.wb.swt.SWTResourceManager.getColor(77, 77, 77));
		tabFolder_Target.setSelectionBackground(org.eclipse.wb.swt.SWTResourceManager.getColor(215, 228, 242));
		tabFolder_Target.setForeground(org.eclipse.wb.swt.SWTResourceManager.getColor(77, 77, 77));
		tabFolder_Target.setFont(org.eclipse.wb.swt.SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		tabFolder_Target.setBackground(org.eclipse.wb.swt.SWTResourceManager.getColor(255, 255, 255));
		
		
		CTabItem tab_Schedule = new CTabItem(tabFolder_Target, SWT.NONE);
	    tab_Schedule.setText("Schedule");

	    Composite composite_Middle =  new Composite(tabFolder_Target, SWT.NONE);
	    tab_Schedule.setControl(composite_Middle);
	    composite_Middle.setLayout(new FillLayout(SWT.HORIZONTAL));

	    gridTableViewer = new GridTableViewer(composite_Middle, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Lets the viewer find the item for a domain object by hash, which getElementAt and
		// setSelection use on every refresh.
		gridTableViewer.setUseHashlookup(true);
		Grid grid = gridTableViewer.getGrid();
		grid.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		
		// Acts on mouse release only when a row is selected. It finds the cell under the pointer
		// by testing each column's bounds. Column 1 holds the check image and column 0 holds its
		// hidden "Y" or "N" text.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {

				if(!gridTableViewer.getSelection().isEmpty()) {
					Point pt = new Point(e.x, e.y);
					GridItem item = gridTableViewer.getGrid().getItem(pt);
					ISelection sel = null;
					IStructuredSelection selection = null;
					ModelTargetScheduleListDomain domain = null;
					HashMap<String,Object> map = null;
					
					// A release below the last row hits no item.
					if (item == null)
						return;

					for (int i = 0; i < gridTableViewer.getGrid().getColumnCount(); i++) {						
						Rectangle rect = item.getBounds(i);

							if (rect.contains(pt)) {
								sel = gridTableViewer.getSelection();
								selection = (IStructuredSelection)sel;
 
								// Check column: toggles the row's inclusion, but only while the
								// view is not yet generated.
								if(i == 1)
								{
									domain = (ModelTargetScheduleListDomain)selection.getFirstElement();
									// Refreshes the CBF grid's selection state before the check
									// change is applied.
									if(cbfComposite_1 != null)
										cbfComposite_1.updateSelectGrid();
									
									// The first row is always part of the plan. The handler warns
									// and leaves before changing anything. For example, with
									// First_VVD "KRPUS:0012:E", clicking that row's box does
									// nothing.
									if(First_VVD.trim().equals(makeKey(domain).trim()))
									{
										MessageHandler.openMessage(window, "This port cannot be deselected.", "WARN");
										return;
									}
									
									String message = "Do you want to delete a PORT("+domain.getPortCd()+") ?";
										boolean isChk = true;
										if(!isGenerate){
											if(isGenerate && "Y".equals(item.getText(0).trim()))
											{
													if("Y".equals(item.getText(0).trim())){
														item.setText(0, "N");
														item.setImage(1, ResourceManager.getPluginImage("com.evratia.client.opti", "icons/check_box_00.png"));
														domain.setChk("N");
														isChk = false;
														if(First_VVD.trim().equals(makeKey(domain).trim()))
														{
															MessageHandler.openMessage(window, "This port cannot be deselected.", "WARN");
															item.setText(0, "Y");
															item.setImage(1, ResourceManager.getPluginImage("com.evratia.client.opti", "icons/check_box_01.png"));
															return;
														}
													}
	
													if (MessageDialog.open(MessageDialog.QUESTION, window.getShell(), "Confirm", message, SWT.NONE)){
														map = new HashMap<String, Object>();
														map.put("dvnCd", "D");
														map.put("mdlVerId", sMdlVerId);
														map.put("vslCd", targetPortScheduleList.getVslCd());
														map.put("voyNo", domain.getVoyNo());
														map.put("dirCd", domain.getDirCd());
														map.put("portCd", domain.getPortCd());
														ModelManagerServer.getInstance().ModelTargetList(map);	
														gridTableViewer.getGrid().remove(gridTableViewer.getGrid().getSelectionIndex());	
														Btn_RunChk();
													}else {	
														item.setText(0, "Y");	
														item.setImage(1, ResourceManager.getPluginImage("com.evratia.client.opti", "icons/check_box_01.png"));
													}
													return;
											}
												// Toggles the row and keeps the models table in
												// step. N to Y stores the domain under its key; Y to
												// N removes it. The text in column 0 and the image
												// in column 1 are changed together so they stay
												// consistent.
												if("N".equals(item.getText(0).trim()))
												{
													item.setText(0, "Y");
													item.setImage(1, ResourceManager.getPluginImage("com.evratia.client.opti", "icons/check_box_01.png"));
													domain.setChk("Y");
													models.put(makeKey(domain), domain);
												}else if("Y".equals(item.getText(0).trim())){
													item.setText(0, "N");
													item.setImage(1, ResourceManager.getPluginImage("com.evratia.client.opti", "icons/check_box_00.png"));
													domain.setChk("N");
													models.remove(makeKey(domain));
												}	
									
										}
						
								}else {
									// Any other column after generation loads that port into the
									// CBF and Tank tabs. Before generation these clicks do
									// nothing.
									if (isGenerate) {
										int index = gridTableViewer.getGrid().getSelectionIndex();
										// Selection can be lost between the mouse-down and the
										// release.
										if(index == -1)
											return;

										sel = gridTableViewer.getSelection();
										selection = (IStructuredSelection)sel;
										domain = (ModelTargetScheduleListDomain)selection.getFirstElement();
										if(cbfComposite_1 != null)
											cbfComposite_1.updateSelectGrid();
										
										map = new HashMap<String, Object>();
										map.put("dvnCd", "R");
										map.put("mdlVerId", sMdlVerId);
										map.put("laneCd", targetPortScheduleList.getLaneCd());
										map.put("vslCd", targetPortScheduleList.getVslCd());
										map.put("voyNo", domain.getVoyNo());
										map.put("dirCd", domain.getDirCd());
										map.put("portCd", domain.getPortCd());

										// Sends dvnCd "R" for the selected port, along with the
										// target vessel and lane.
										ArrayList<ModelTargetListDomain> targetListDomains = ModelManagerServer.getInstance().ModelTargetList(map);
										// Only checked rows are loaded. Row 0 is passed as the
										// target (isTarget true), and later rows as false. An
										// unchecked row clears the CBF grid instead. These calls
										// need the composites that addTabFolder creates.
										if("Y".equals(item.getText(0).trim()))
										{						
											if(index == 0) {
												setTabFolder(targetListDomains, true);
											}else {
												setTabFolder(targetListDomains, false);
											}
										}else {
											cbfComposite_1.clearGrid();
										}
									}
								}
							}
					}
				}
			}
		});
		
		grid.setLineColor(ResourceManager.getColor(179, 179, 179));
		grid.setHeaderVisible(true);
        int height = grid.getItemHeight() * 10;
        
        // Hidden column 0 holds the "Y"/"N" check text that the mouse handler reads and writes.
        GridViewerColumn gridViewerColumn_check_yn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        GridColumn gridColumn_check_yn = gridViewerColumn_check_yn.getColumn();
        gridColumn_check_yn.setWidth(25);
        gridColumn_check_yn.setResizeable(false);
        gridColumn_check_yn.setVisible(false);
        
        // Unlabelled column 1 shows the check-box image.
        GridViewerColumn gridViewerColumn_0 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        GridColumn gridColumn_0 = gridViewerColumn_0.getColumn();
        gridColumn_0.setWidth(25);
        gridColumn_0.setResizeable(false);
        gridColumn_0.setHeaderRenderer(headerRenderer);
        gridColumn_0.setCellRenderer(cellRenderer);

        GridViewerColumn gridViewerColumn_1 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        GridColumn gridColumn_1 = gridViewerColumn_1.getColumn();
        gridColumn_1.setWidth(80);
        gridColumn_1.setText(columnName[1]);
        gridColumn_1.setResizeable(false);
        gridColumn_1.setHeaderRenderer(headerRenderer);
        gridColumn_1.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_2 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        GridColumn gridColumn_2 = gridViewerColumn_2.getColumn();
        gridColumn_2.setWidth(50);
        gridColumn_2.setText(columnName[2]);
        gridColumn_2.setResizeable(false);
        gridColumn_2.setHeaderRenderer(headerRenderer);
        gridColumn_2.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_3 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        GridColumn gridColumn_3 = gridViewerColumn_3.getColumn();
        gridColumn_3.setWidth(80);
        gridColumn_3.setText(columnName[3]);
        gridColumn_3.setResizeable(false);
        gridColumn_3.setHeaderRenderer(headerRenderer);
        gridColumn_3.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_4 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        GridColumn gridColumn_4 = gridViewerColumn_4.getColumn();
        gridColumn_4.setWidth(130);
        gridColumn_4.setText(columnName[4]);
        gridColumn_4.setResizeable(false);
        gridColumn_4.setHeaderRenderer(headerRenderer);
        gridColumn_4.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_5 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        GridColumn gridColumn_5 = gridViewerColumn_5.getColumn();
        gridColumn_5.setWidth(130);
        gridColumn_5.setText(columnName[5]);
        gridColumn_5.setResizeable(false);
        gridColumn_5.setHeaderRenderer(headerRenderer);
        gridColumn_5.setCellRenderer(cellRenderer);
                
        GridViewerColumn gridViewerColumn_6 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        // Editable columns hand an index to TargetGridEditingSupport (1 to 6) or
        // TargerGridComboEditingSupport (0 to 2). Those classes decide what each index edits.
        gridViewerColumn_6.setEditingSupport(new TargetGridEditingSupport(gridTableViewer, 1));
        GridColumn gridColumn_6 = gridViewerColumn_6.getColumn();
        gridColumn_6.setWidth(common_colSpace);
        gridColumn_6.setText(columnName[6]);
        gridColumn_6.setResizeable(false);
        gridColumn_6.setHeaderRenderer(headerRenderer);
        gridColumn_6.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_7 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        gridViewerColumn_7.setEditingSupport(new TargetGridEditingSupport(gridTableViewer, 2));
        GridColumn gridColumn_7 = gridViewerColumn_7.getColumn();
        // Zero width keeps the Intervel column out of view.
        gridColumn_7.setWidth(0);
        gridColumn_7.setText(columnName[7]);
        gridColumn_7.setResizeable(false);
        gridColumn_7.setHeaderRenderer(headerRenderer);
        gridColumn_7.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_8 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        gridViewerColumn_8.setEditingSupport(new TargetGridEditingSupport(gridTableViewer, 3));
        GridColumn gridColumn_gc_8 = gridViewerColumn_8.getColumn();
        gridColumn_gc_8.setWidth(common_colSpace);
        gridColumn_gc_8.setText(columnName[8]);
        gridColumn_gc_8.setResizeable(false);
        gridColumn_gc_8.setHeaderRenderer(headerRenderer);
        gridColumn_gc_8.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_9 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        gridViewerColumn_9.setEditingSupport(new TargetGridEditingSupport(gridTableViewer, 4));
        GridColumn gridColumn_9 = gridViewerColumn_9.getColumn();
        gridColumn_9.setWidth(common_colSpace);
        gridColumn_9.setText(columnName[9]);
        gridColumn_9.setResizeable(false);
        gridColumn_9.setHeaderRenderer(headerRenderer);
        gridColumn_9.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_10 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        gridViewerColumn_10.setEditingSupport(new TargerGridComboEditingSupport(gridTableViewer, 1));
        GridColumn gridColumn_gc_10 = gridViewerColumn_10.getColumn();
        gridColumn_gc_10.setWidth(common_colSpace);
        gridColumn_gc_10.setText(columnName[10]);
        gridColumn_gc_10.setResizeable(false);
        gridColumn_gc_10.setHeaderRenderer(headerRenderer);
        gridColumn_gc_10.setCellRenderer(cellRenderer);        
        
        GridViewerColumn gridViewerColumn_11 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        gridViewerColumn_11.setEditingSupport(new TargerGridComboEditingSupport(gridTableViewer,0));
        GridColumn gridColumn_11 = gridViewerColumn_11.getColumn();
        gridColumn_11.setWidth(80);
        gridColumn_11.setText(columnName[11]);
        gridColumn_11.setResizeable(false);
        gridColumn_11.setHeaderRenderer(headerRenderer);
        gridColumn_11.setCellRenderer(cellRenderer);        

        GridViewerColumn gridViewerColumn_12 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        gridViewerColumn_12.setEditingSupport(new TargerGridComboEditingSupport(gridTableViewer,2));
        GridColumn gridColumn_12 = gridViewerColumn_12.getColumn();
        gridColumn_12.setWidth(common_colSpace);
        gridColumn_12.setText(columnName[12]);
        gridColumn_12.setResizeable(false);
        gridColumn_12.setHeaderRenderer(headerRenderer);
        gridColumn_12.setCellRenderer(cellRenderer);        

        GridViewerColumn gridViewerColumn_13 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        gridViewerColumn_13.setEditingSupport(new TargetGridEditingSupport(gridTableViewer, 5));
        GridColumn gridColumn_13 = gridViewerColumn_13.getColumn();
        gridColumn_13.setWidth(common_colSpace);
        gridColumn_13.setText(columnName[13]);
        gridColumn_13.setResizeable(false);
        gridColumn_13.setHeaderRenderer(headerRenderer);
        gridColumn_13.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_14 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        gridViewerColumn_14.setEditingSupport(new TargetGridEditingSupport(gridTableViewer, 6));
        GridColumn gridColumn_14 = gridViewerColumn_14.getColumn();
        gridColumn_14.setWidth(common_colSpace);
        gridColumn_14.setText(columnName[14]);
        gridColumn_14.setResizeable(false);
        gridColumn_14.setHeaderRenderer(headerRenderer);
        gridColumn_14.setCellRenderer(cellRenderer);
        
        GridViewerColumn gridViewerColumn_apply = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        GridColumn gridColumn_apply = gridViewerColumn_apply.getColumn();
        gridColumn_apply.setWidth(30);
        gridColumn_apply.setText("");
        gridColumn_apply.setResizeable(false);
        gridColumn_apply.setHeaderRenderer(headerRenderer);
        gridColumn_apply.setCellRenderer(cellRenderer);
        
        // Zero-width trailing spacer column.
        GridViewerColumn gridViewerColumn_Space = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        GridColumn gridColumn_Space = gridViewerColumn_Space.getColumn();
        gridColumn_Space.setWidth(0);
        gridColumn_Space.setResizeable(false);
        gridColumn_Space.setHeaderRenderer(headerRenderer);
        gridColumn_Space.setCellRenderer(cellRenderer);

        
        
		// The input is a collection of ModelTargetScheduleListDomain rows.
		// CreateModel2LabelProvider renders each cell.
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		gridTableViewer.setLabelProvider(new CreateModel2LabelProvider());
	    
	    tabFolder_Target.setSelection(tab_Schedule);

	    int colorCount = 3;
		Color[] colors = new Color[colorCount];
		colors[0] = ResourceManager.getColor(217, 217, 217);
		colors[1] = ResourceManager.getColor(217, 217, 217);
		colors[2] = ResourceManager.getColor(217, 217, 217);
		int[] percents = new int[colorCount-1];
		percents[0] = 50; percents[1] = 50;

		Composite composite_Btn = new Composite(composite_center, SWT.NONE);
		composite_Btn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// No layout manager, so the buttons are placed by setBounds: Generate at x 0, 86 wide, and
		// Run at x 88, 66 wide.
		composite_Btn.setLayout(null);
		GridData gd_composite_Btn = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_composite_Btn.heightHint = 28;
		gd_composite_Btn.widthHint = 220;
		composite_Btn.setLayoutData(gd_composite_Btn);
		btnGenerate = new Button(composite_Btn, SWT.FLAT | SWT.CENTER);
		btnGenerate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btnGenerate.setBounds(0, 0, 86, 28);
		btnGenerate.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/bt_generate.png"));
		btnGenerate.addSelectionListener(new SelectionListener() {
			
			// Resets the view for a fresh generation. It clears the schedule only if CBF tabs
			// already exist, drops the CBF and Tank references, blanks the initial and master
			// grids, and rebuilds the initial grid as placeholders. It then starts an
			// EngineQueryJob in mode 1. Because it is a system job, Eclipse does not show it in
			// the progress UI.
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(cbfComposite_1 != null)
					gridTableViewer.setInput(null);
				cbfComposite_1 = null;
				tankCompo = null;
				gridTableViewer_initialinfo.setInput(null);
				gridTableViewer_MasterInfo.setInput(null);
				// Recreates btn_check and disables btn_seek. InitialPortList keeps its previous
				// value because the null path does not assign it.
				setGrid_initialinfo(null);
				
				queryJob = new EngineQueryJob("Loading...", CreateModelView.this, 1);
				queryJob.setSystem(true);
				queryJob.schedule();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});

		btnRun = new Button(composite_Btn, SWT.CENTER);
		btnRun.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/bt_run_60.png"));
		btnRun.setBounds(88, 0, 66, 28);
		btnRun.addSelectionListener(new SelectionListener() {

			// Starts an engine run after a chain of checks. Each failed check returns without
			// running.
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The CBF selection must be index 0 or 1. Both -1 and 2 stop silently.
				if(cbfComposite_1.getSelectedIdx() == -1 || cbfComposite_1.getSelectedIdx() > 1)
					return;

				// Input status "R" requires a loaded tank list with at least one tank that also
				// passes validation.
				if("R".equals(cbfComposite_1.getInputStatus()) && tankCompo.getTankCount()==0)
				{
					MessageHandler.openMessage(window.getShell(), "Failed to run.\n"
							+ "Please open tank info screen before run.", "WARN");	
					return;
				}else if("R".equals(cbfComposite_1.getInputStatus()) && !tankCompo.getValidationCheck()) {
					MessageHandler.openMessage(window.getShell(), "Failed to run.\n"
							+ "Please load and extract the tank info file before run.", "WARN");	
					return;
				}
				// Status "D" with node status "F" means the first port has not been chosen yet.
				if ("D".equals(cbfComposite_1.getInputStatus()) && "F".equals(cbfComposite_1.getNodeStatus())) {
					MessageHandler.openMessage(window.getShell(), "Please select first port (optimal port) before run.", "WARN");	
					return;
				}
				
				// Only the RUNNING state blocks a new run. A finished job is replaced.
				if(runJob != null && Job.RUNNING == runJob.getState())
				{
					MessageHandler.openMessage(window.getShell(), "Detected Running Job. Please finish.", "INFO");
					return;
				}

				HashMap<String, String> map = new HashMap<String, String>();
				map.put("dvnCd", cbfComposite_1.getInputStatus());
				map.put("isReOpt", isReOpt ? "Y" : "N");
				// The server query takes the model version, the target vessel and the map. A
				// sameFileID of "-99999" is shown as a data error and stops the run. Any other
				// value, including a missing one, schedules EngineRunJob in mode 0.
				HashMap<String, Object> map_engineQuery = ModelManagerServer.getInstance().engineQuery(sMdlVerId, targetPortScheduleList.getVslCd(), map);
				String sameFileID = (String)map_engineQuery.get("sameFileID");
				if("-99999".equals(sameFileID)) {
					MessageHandler.openMessage(window, "Data error", "ERROR");
					return;
				} else {
					runJob = new EngineRunJob("Running...", CreateModelView.this, 0);
					runJob.setSystem(true);
					runJob.schedule();
				}

			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Hidden until Btn_RunChk finds no checked port in state "F".
		btnRun.setVisible(false);
		
	    //3column
		//CBF, Tank TabFolder가 있는 컴포지트//으른쪽
		tabFolder_CBF = new CTabFolder(composite_center, SWT.BORDER);
		tabFolder_CBF.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		tabFolder_CBF.setTabHeight(22);
		tabFolder_CBF.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		tabFolder_CBF.setForeground(ResourceManager.getColor(77, 77, 77));

		tabFolder_CBF.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_CBF.setSelectionBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		tabFolder_CBF.setSelectionBackground(colors, percents, true);
		tabFolder_CBF.setSelectionForeground(ResourceManager.getColor(77, 77, 77));
		CTabItem  item_cbf = new CTabItem (tabFolder_CBF, SWT.NONE);
		item_cbf.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		item_cbf.setText("       CBF      ");
		
		CTabItem  item_tankinfo = new CTabItem (tabFolder_CBF, SWT.NONE);
		item_tankinfo.setText("      Tank      ");
				
		tabFolder_CBF.setSelection(item_cbf);
	}
	
	/**
	 * Sends the chosen plan's getBkg_fcast_no value with the model version id to the server. A
	 * null domain sends nothing.
	 */
	protected void inputMasterPlanData(VVDListDomain domain) {
		if(domain != null) {
			ModelManagerServer.getInstance().updateOptiMasterPlan(domain.getBkg_fcast_no(), sMdlVerId);
		}
	}

	/**
	 * Rebuilds the master grid: a header row, then a row with the chosen plan number and a search
	 * button in column 2. Each call creates a new button, which starts disabled.
	 */
	private void setGrid_MasterInfo() {
        Grid grid = gridTableViewer_MasterInfo.getGrid();
		grid.removeAll();

		GridItem item0 = new GridItem(grid, SWT.NONE);
		// Nebula's span counts extra columns, so a span of 3 makes the header cover all four
		// columns.
		item0.setColumnSpan(0, 3);
		item0.setText(0, "Master Simulation Plan");
		item0.setBackground(0, ResourceManager.getColor(217,217,217));
		item0.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item0.setFont(0, ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		item0.setHeight(30);
        
		GridItem item1 = new GridItem(grid, SWT.NONE);
		item1.setColumnSpan(0, 1);
		if(masterPlanDomain == null) {
	        item1.setText(0, "");
		} else {
	        item1.setText(0, masterPlanDomain.getBkg_fcast_no());
		}
		item1.setFont(0, ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		item1.setHeight(22);
        item1.setColumnSpan(2, 3);

        GridEditor editor_btnSeek = new GridEditor(grid);
        btn_master_seek = new Button(grid, SWT.NONE);
        btn_master_seek.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/search.png"));
        btn_master_seek.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
			}
			@Override
			public void mouseDown(MouseEvent e) {
				//alert master list
				MasterInfoSearchAction();
				
			}
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
        editor_btnSeek.grabHorizontal = true;
        editor_btnSeek.grabVertical = true;
        // GridEditor keeps the button sized to cell 2 of the second row.
        editor_btnSeek.setEditor(btn_master_seek, item1, 2);  
        btn_master_seek.setEnabled(false);
}
	/**
	 * Needs targetPortScheduleList to be set. An empty vessel code warns and stops. Otherwise it
	 * lists simulation plans for that vessel and warns when there are none. It then opens the
	 * selection dialog with vessel and lane. The chosen plan is stored and the grid rebuilt only
	 * when open() returns 32.
	 */
	protected void MasterInfoSearchAction() {
		
		if(NullChecker.isNullOrEmpty(targetPortScheduleList.getVslCd())){
			MessageDialog.openWarning(this.shell, "Warning", "There is no master simulation plan.");
			return;
		} else {
			HashMap<String, Object> map = new HashMap<String, Object>();
			if(!NullChecker.isNullOrEmpty(targetPortScheduleList.getVslCd())){
				map.put("vslCd", targetPortScheduleList.getVslCd());
			}
			ArrayList<VVDListDomain> list = ModelManagerServer.getInstance().selectSimulationVVDList(map);
			if(list.size() == 0){
				MessageDialog.openWarning(this.shell, "Warning", "There is no master simulation plan. Please make master simulation plan.");
				return;
			}
			MasterSimulationListDialog dialog = new MasterSimulationListDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
			dialog.setVslNLaneCode(targetPortScheduleList.getVslCd(), targetPortScheduleList.getLaneCd());
			int result = dialog.open();
			if(result == 32) {
				masterPlanDomain = dialog.getMasterPlanDomain();
				setGrid_MasterInfo();
			}
		}
	}
	@Override
	public void setFocus() {
		// Set the focus
		gridTableViewer.getGrid().setFocus();
	}

	/**
	 * Non-null data selects the first schedule row. If that row is checked, its key becomes
	 * First_VVD and it enters models, so the schedule should be loaded before this call. The data
	 * is then kept as targetPortScheduleList. Null builds an empty-string placeholder for display
	 * only. Either way the grid is rebuilt as a header plus VVD, Port, Lane and spacer rows.
	 */
	public void setGrid_targetinfo(ModelTargetPortScheduleListDomain TargerInfo)
	{
        Grid grid = gridTableViewer_targetinfo.getGrid();

        //vslcode & lanecd loading후
        if(TargerInfo != null) { 
        	//setGrid_targetinfo가 호출이 되면
			//Gridinfo의 첫번째 VVD로 setSelection()
	        if(gridTableViewer.getGrid().getItemCount() != 0) {
				// With no schedule rows yet, nothing is selected and First_VVD keeps its old
				// value.
				StructuredSelection selection = new StructuredSelection(gridTableViewer.getElementAt(0));
				gridTableViewer.setSelection(selection);
				ModelTargetScheduleListDomain domain = (ModelTargetScheduleListDomain)selection.getFirstElement();
				
				if("Y".equals(domain.getChk().trim())){
					First_VVD = makeKey(domain);
					models.put(makeKey(domain), domain);
				}
	        }
	        targetPortScheduleList = TargerInfo;
        } else {
        	TargerInfo = new ModelTargetPortScheduleListDomain();

			TargerInfo.setDirCd("");
			TargerInfo.setEta("");
			TargerInfo.setEtd("");
			TargerInfo.setLaneCd("");
			TargerInfo.setPortCd("");
			TargerInfo.setVoyCd("");
			TargerInfo.setVslCd("");
        }
        
		grid.removeAll();

		GridItem item0 = new GridItem(grid, SWT.NONE);
		item0.setColumnSpan(0, 3);
		item0.setText(0, "Target Port");
		item0.setBackground(0, ResourceManager.getColor(217,217,217));
		item0.setForeground(0, ResourceManager.getColor(77,77,77));
		item0.setFont(0, ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		item0.setHeight(30);

		GridItem item1 = new GridItem(grid, SWT.NONE);
		item1.setBackground(0, ResourceManager.getColor(217,217,217));
		item1.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item1.setFont(0, ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		item1.setText(0, "VVD");
		item1.setText(1, TargerInfo.getVslCd());
		item1.setText(2, TargerInfo.getVoyCd());
		item1.setText(3, TargerInfo.getDirCd());
		item1.setHeight(22);
		
		GridItem item2 = new GridItem(grid, SWT.NONE);
		item2.setBackground(0, ResourceManager.getColor(217,217,217));
		item2.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item2.setFont(0, ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		item2.setText(0, "Port");
		// Span 1 lets the port text fill columns 1 through 3.
		item2.setColumnSpan(1, 2);
		item2.setText(1, TargerInfo.getPortCd());
		item2.setHeight(22);
		
		GridItem item3 = new GridItem(grid, SWT.NONE);
		item3.setBackground(0, ResourceManager.getColor(217,217,217));
		item3.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item3.setFont(0, ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		item3.setText(0, "Lane");
		item3.setColumnSpan(1, 2);
		item3.setText(1, TargerInfo.getLaneCd());
		item3.setHeight(22);
		
		GridItem item4 = new GridItem(grid, SWT.NONE);
		item4.setColumnSpan(0, 3);
		item4.setText(0, "");
	}
	
	

	/**
	 * Non-null data is stored as InitialPortList and enables btn_seek. Null shows empty
	 * placeholders and disables it. The grid is rebuilt each time and btn_check is recreated.
	 * btn_check is usable only after generation, and it starts ticked when the voyage number is
	 * blank. The plan type code is shown as a label: F becomes Final, E becomes EM Final, L and S
	 * become SI, and anything else is left blank.
	 */
	public void setGrid_initialinfo(ModelInitialPortListDomain InitialInfo) 
	{
		boolean isNotGenerated = true;
        Grid grid = gridTableViewer_initialinfo.getGrid();
        if(InitialInfo != null) 
        {
        	InitialPortList = InitialInfo;
        	isNotGenerated = false;
        } 
        else 
        {
        	InitialInfo = new ModelInitialPortListDomain();

			InitialInfo.setClptIndSeq("");
			InitialInfo.setEtaDt("");
			InitialInfo.setEtdDt("");
			InitialInfo.setPlnTpCd("");
			InitialInfo.setPortBgColrCtnt("");
			InitialInfo.setPortFrgrndColrCtnt("");
			InitialInfo.setSkdDirCd("");
			InitialInfo.setSkdVoyNo("");
			InitialInfo.setSlanCd("");
			InitialInfo.setVpsPortCd("");
			InitialInfo.setVslCd("");
			
			isNotGenerated = true;
        }
        
		grid.removeAll();
		// Disposes the previous check box so only one sits in the Lane row.
		if(btn_check != null)
		{
			btn_check.dispose();
		}
		GridItem item0 = new GridItem(grid, SWT.NONE);
		item0.setColumnSpan(0, 3);
		item0.setText(0, "   Initial Port");
		item0.setBackground(0, ResourceManager.getColor(217,217,217));
		item0.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item0.setFont(0, ResourceManager.getFont("Arial", 10, SWT.NORMAL));
		item0.setHeight(30);

		GridItem item1 = new GridItem(grid, SWT.NONE);
		item1.setBackground(0, ResourceManager.getColor(217,217,217));
		item1.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item1.setFont(0, ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		item1.setText(0, "VVD");
		item1.setText(1, InitialInfo.getVslCd());
		item1.setText(2, InitialInfo.getSkdVoyNo());
		item1.setText(3, InitialInfo.getSkdDirCd());
		item1.setHeight(22);
		
		GridItem item2 = new GridItem(grid, SWT.NONE);
		item2.setBackground(0, ResourceManager.getColor(217,217,217));
		item2.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item2.setFont(0, ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		item2.setText(0, "Port");
		item2.setColumnSpan(1, 2);
		item2.setText(1, InitialInfo.getVpsPortCd());
		item2.setHeight(22);
		
		GridItem item3 = new GridItem(grid, SWT.NONE);
		item3.setBackground(0, ResourceManager.getColor(217,217,217));
		item3.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item3.setFont(0, ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		item3.setText(0, "Lane");
		item3.setText(1, InitialInfo.getSlanCd());
		item3.setHeight(22);
		item3.setColumnSpan(2, 1);
				
		
		GridEditor editor_check = new GridEditor(grid);
        btn_check = new Button(grid, SWT.CHECK);
        btn_check.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Ticking Empty Vessel enables the initial-info search; clearing it disables the
				// search.
				if(btn_check.getSelection())
				{
					btn_seek.setEnabled(true);
				}else {
					btn_seek.setEnabled(false);
				}
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
        btn_check.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
        btn_check.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
        btn_check.setText("Empty Vessel");
        
		if(!isGenerate) {
			btn_check.setEnabled(false);
		}
            // The placeholder's voyage number is empty, so the null path always starts ticked with
            // isInitial_Check true.
            if(InitialInfo.getSkdVoyNo().trim().length() == 0)
        	{
                btn_check.setSelection(true);
                isInitial_Check = true;
        	}else{
        		btn_check.setSelection(false);
        		isInitial_Check = false;
        	}

        editor_check.grabHorizontal = false;
        editor_check.minimumWidth = 85;
        editor_check.grabVertical = true;
        editor_check.setEditor(btn_check, item3, 2);


		GridItem item4 = new GridItem(grid, SWT.NONE);
		item4.setBackground(0, ResourceManager.getColor(217,217,217));
		item4.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item4.setFont(0, ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		item4.setText(0, "Type");
		item4.setHeight(22);

		String plnTpCd = "";
		String isPlnTpCd = InitialInfo.getPlnTpCd();
		if("F".equals(isPlnTpCd.trim()))
		{
			plnTpCd = "Final";
		}else if("E".equals(isPlnTpCd.trim()))
		{
			plnTpCd = "EM Final";
		}else if("L".equals(isPlnTpCd.trim()))
		{
			plnTpCd = "SI";
		}else if("S".equals(isPlnTpCd.trim()))
		{
			plnTpCd = "SI";
		}
		item4.setText(1, plnTpCd);
        item4.setColumnSpan(2, 2);
        
        GridEditor editor_btnSeek = new GridEditor(grid);
        // Created and attached to the Type row once, on the first call. Later calls only change
        // its enabled state below.
        if(btn_seek == null)
        {
        	btn_seek = new Button(grid, SWT.NONE);
            btn_seek.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/search.png"));
            btn_seek.addMouseListener(new MouseListener() {
    			@Override
    			public void mouseUp(MouseEvent e) {
    			}
    			@Override
    			public void mouseDown(MouseEvent e) {
    				//alert middle group input dialog
    				Initial_InfoDialogAction();
    				
    			}
    			@Override
    			public void mouseDoubleClick(MouseEvent e) {
    			}
    		});
            editor_btnSeek.grabHorizontal = true;
            editor_btnSeek.grabVertical = true;
            editor_btnSeek.setEditor(btn_seek, item4, 2);  
        }

        if(isNotGenerated)
        {
        	btn_seek.setEnabled(false);
        }else{
        	btn_seek.setEnabled(true);
        }
        
        
        
	}

	/**
	 * Opens the initial-info dialog with this view, but only when the schedule grid has rows;
	 * otherwise the click does nothing.
	 */
	private void Initial_InfoDialogAction() {
		if(gridTableViewer.getGrid().getRootItemCount() != 0)
		{
			InitalInfoDialog infoDialog = new InitalInfoDialog(this.getSite().getShell(), (CreateModelView)this.getSite().getPart());
			infoDialog.open();
		}
	}

	/**
	 * Joins port, voyage and direction with colons. Port KRPUS, voyage 0012 and direction E give
	 * "KRPUS:0012:E". Null parts append as "null".
	 */
	private String makeKey(ModelTargetScheduleListDomain domain){
		return new StringBuilder()
		.append(domain.getPortCd())
		.append(":")
		.append(domain.getVoyNo())
		.append(":")
		.append(domain.getDirCd())
		.toString();
	}
	
	/**
	 * Creates the CBF and Tank composites, each in its own scrolled container at 500 pixels high,
	 * and installs them as the two tab controls. It then updates Run visibility. setTabFolder, Run
	 * and the row-click handler depend on the composites built here.
	 */
	public void addTabFolder(){
		ScrolledComposite scrolledComposite = new ScrolledComposite(tabFolder_CBF, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);  
		scrolledComposite.setLayout(new FillLayout());
		scrolledComposite.getVerticalBar().setIncrement(20);
		scrolledComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite childComp = new Composite(scrolledComposite, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		cbfComposite_1 = new CBFComposite_1(childComp,  SWT.NONE, (CreateModelView)this.getSite().getPart());  
		GridData gridData = new GridData();
		gridData.heightHint = 500;
		cbfComposite_1.setLayoutData(gridData);
		childComp.pack();
		scrolledComposite.setContent(childComp);
		ScrolledComposite scrolledComposite2 = new ScrolledComposite(tabFolder_CBF, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);  
		scrolledComposite2.setLayout(new FillLayout());
		scrolledComposite2.getVerticalBar().setIncrement(20);
		scrolledComposite2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite childComp2 = new Composite(scrolledComposite2, SWT.NONE);
		childComp2.setLayout(new GridLayout(1, false));
		childComp2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		tankCompo = new TankInfoComposite(childComp2,  SWT.NONE, (CreateModelView)this.getSite().getPart());  
		GridData gridData2 = new GridData();
		gridData2.heightHint = 500;
		tankCompo.setLayoutData(gridData2);
		childComp2.pack();
		scrolledComposite2.setContent(childComp2);

		tabFolder_CBF.getItem(0).setControl(scrolledComposite);
		tabFolder_CBF.getItem(1).setControl(scrolledComposite2);
		
		Btn_RunChk();
	}
		
	/**
	 * Loads the stored target port into the CBF composite and starts the tank view. isTarget is
	 * true only for the first schedule row. It then rechecks whether Run may be shown.
	 */
	public void setTabFolder(ArrayList<ModelTargetListDomain> targetListDomains, boolean isTarget)
	{
		cbfComposite_1.setInput(targetPortScheduleList, isTarget);
		tankCompo.TankInfoStart(isPlan, isTarget);
		Btn_RunChk();
	}
	
	/**
	 * Writes the schedule grid back to the server, then reloads it. First comes one "D" request
	 * for the model version. Then each row sends a "C" request with its edited values. The map is
	 * reused, so every key is overwritten on each pass. Finally the list is fetched with blank
	 * filters and yn "N", and the previous selection index is restored.
	 */
	public void ReLoad(){
		
		ArrayList<ModelTargetScheduleListDomain> targetListDomains = null;
		
		HashMap<String, Object> map_tank = new HashMap<String, Object>();
		sPort = targetPortScheduleList.getPortCd();
		map_tank.put("sysUser", Activator.getUSER());

		map_tank.put("mdlVerId", sMdlVerId);
        map_tank.put("dvnCd", "D");
		ModelManagerServer.getInstance().ModelTargetList(map_tank);
		
		// The "D" request's sysUser and mdlVerId keys stay in the map for every "C" row.
		map_tank.put("dvnCd", "C"); 
		map_tank.put("laneCd", targetPortScheduleList.getLaneCd());
		
		GridItem[] items = gridTableViewer.getGrid().getItems();
		ModelTargetScheduleListDomain model = new ModelTargetScheduleListDomain();
		
		for(int i=0;i < gridTableViewer.getGrid().getItemCount(); i++) {
			model = (ModelTargetScheduleListDomain)items[i].getData(); 
			map_tank.put("vslCd", targetPortScheduleList.getVslCd());
			map_tank.put("voyNo", model.getVoyNo());
			map_tank.put("dirCd", model.getDirCd());
			map_tank.put("portCd", model.getPortCd());
			
			map_tank.put("alsdCd", model.getAlongside());
			// ETA and ETD must be in Timestamp text form. A bad value throws from getDate here,
			// outside the try block, so it propagates to the caller.
			map_tank.put("etaDt", getDate(model.getEta()));
			map_tank.put("etdDt", getDate(model.getEtd()));
			map_tank.put("maxMeanDrftVal", "");
			map_tank.put("maxGcrnQty", model.getGcCount());
			map_tank.put("airDrftVal", "");
			map_tank.put("maxTrimVal", model.getTrim());
			map_tank.put("dfltGmVal", "");
			map_tank.put("tgtGmVal", model.getGom());
			
			map_tank.put("gcMaxTier", model.getGcMaxTier());
			
			map_tank.put("gcMaxRow", model.getGcMaxRow());
			map_tank.put("gcInterval", model.getGcInterval());
			map_tank.put("lhType", model.getGcLhTp());
			
			map_tank.put("twin", model.getTwin());
			map_tank.put("chk", model.getChk());
			// Port status is "T" for the First_VVD row, "N" for other checked rows and "O" for
			// unchecked rows.
			if(First_VVD.trim().equals(makeKey(model).trim()))
			{
				map_tank.put("portStsCd", "T");				
			}else if("Y".equals(model.getChk())){
				map_tank.put("portStsCd", "N");
			}else{
				map_tank.put("portStsCd", "O");
			}
			ModelManagerServer.getInstance().ModelTargetList(map_tank);
		}
		
		try {
			// Read before setInput replaces the rows, so the same row position is reselected
			// afterwards.
			int nSel = gridTableViewer.getGrid().getSelectionIndex();
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("mdlVerId", sMdlVerId);
	        map.put("vslCd", "");
	        map.put("voyNo", "");
	        map.put("dirCd", "");
	        map.put("portCd", "");
	        map.put("dvnCd", "");
	        map.put("yn", "N");
			targetListDomains = ModelManagerServer.getInstance().ModelTargetScheduleList2(map);
			gridTableViewer.setInput(targetListDomains);
			gridTableViewer.getGrid().setSelection(nSel);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
		}
	}
	
	public String getMdlVerId(){
		return sMdlVerId;
	}
	public void setMdlVerId(String MdlVerId){
		sMdlVerId = MdlVerId;
	}
	public String getPortCd(){
		return sPort;
	}
	public void setPordCd(String Port){
		sPort = Port;
	}


	/**
	 * Returns the first selected schedule row, or null when nothing is selected.
	 */
	public ModelTargetScheduleListDomain getModelTargetScheduleListDomain() {
		ISelection Sel = gridTableViewer.getSelection();
	    IStructuredSelection selection = (IStructuredSelection)Sel;
	    return (ModelTargetScheduleListDomain)selection.getFirstElement();
	}
	public ModelTargetPortScheduleListDomain getModelTargetPortScheduleListDomain() {
		return this.targetPortScheduleList;
	}

	public ModelInitialPortListDomain getModelInitialPortListDomain() {
		return this.InitialPortList;
	}

	/**
	 * Hides Run when any row is checked "Y" and has port status "F". Otherwise Run is shown,
	 * including when the grid is empty. btnRun must exist, so this cannot run before
	 * createPartControl.
	 */
	public void Btn_RunChk()
	{
		int nTotal = gridTableViewer.getGrid().getItemCount();

		for(int x=0;x<nTotal;x++)
		{
			StructuredSelection selPort = new StructuredSelection(gridTableViewer.getElementAt(x));
			ModelTargetScheduleListDomain domain = (ModelTargetScheduleListDomain)selPort.getFirstElement();

			if("Y".equals(domain.getChk()) && "F".equals(domain.getPortStsCd()))
			{
				btnRun.setVisible(false);
				return;
			}
		}
		
		btnRun.setVisible(true);
	}
	
	/**
	 * Timestamp.valueOf accepts only "yyyy-[m]m-[d]d hh:mm:ss[.f...]". Any other text, or null,
	 * throws IllegalArgumentException. The result is also kept in the timestamp field.
	 */
	private Date getDate(String sDate){
		timestamp = Timestamp.valueOf(sDate);
		Date date = new Date(timestamp.getTime());
		return date;
	}
	
	/**
	 * Saves the target and initial-port choice as a model version ("U") and keeps the first
	 * returned row. It then reads that version back ("R") and shows its initial port in the
	 * initial grid. The init* values are blanks when isInitial_Check is set, and otherwise come
	 * from InitialPortList. Any exception is logged and shown, including an empty result list at
	 * get(0). sMdlVerId is not updated from the returned version id.
	 */
	public void checkEmptyVessel()
	{
    	HashMap<String, Object> map = new HashMap<String, Object>();
    	
		try {
			map.put("dvnCd", "U");
			map.put("exeUsrId",Activator.getUSER());
			map.put("mdlStDt", getDate(targetPortScheduleList.getEta()));
			map.put("mdlEndDt", getDate(targetPortScheduleList.getEtd()));
			map.put("tgtVslCd", targetPortScheduleList.getVslCd());
			map.put("tgtVoyNo", targetPortScheduleList.getVoyCd());
			map.put("tgtDirCd", targetPortScheduleList.getDirCd());
			map.put("tgtPortCd", targetPortScheduleList.getPortCd());
			map.put("tgtLaneCd", targetPortScheduleList.getLaneCd());
			// Taken from the current check box, which setGrid_initialinfo recreates.
			map.put("mtyVslFlg", btn_check.getSelection() ? "Y" : "N");
			if(isInitial_Check)
			{
				map.put("initVslCd", "");
				map.put("initVoyNo", "");
				map.put("initDirCd", "");
				map.put("initPortCd", "");
				map.put("initLaneCd", "");
				map.put("initPlnTpCd", "");
			}else{
				map.put("initVslCd", InitialPortList.getVslCd());
				map.put("initVoyNo", InitialPortList.getSkdVoyNo());
				map.put("initDirCd", InitialPortList.getSkdDirCd());
				map.put("initPortCd", InitialPortList.getVpsPortCd());
				map.put("initLaneCd", InitialPortList.getSlanCd());
				map.put("initPlnTpCd", InitialPortList.getPlnTpCd());
			}

			map.put("sysUser",Activator.getUSER());
			map.put("crntDt", new Date());		
			map.put("mdlVerId", sMdlVerId);

			ArrayList<ModelVersionListDomain> modelVerIdList = ModelManagerServer.getInstance().ModelVersionList(map);
			ModelVersionListDomain modelVerId = modelVerIdList.get(0);
			modelVersionListDomain = modelVerIdList.get(0);		
			map.put("dvnCd", "R");
			map.put("mdlVerId", modelVerId.getMdlVerId());
	        
			ArrayList<ModelVersionListDomain> InitialInfo = ModelManagerServer.getInstance().ModelVersionList(map);
	        ModelInitialPortListDomain InitVvd = new ModelInitialPortListDomain();
	        // With no rows returned, the initial grid keeps what it showed before.
	        if(InitialInfo.size() != 0){
				InitVvd.setVslCd(InitialInfo.get(0).getInitVslCd());
				InitVvd.setSkdVoyNo(InitialInfo.get(0).getInitVoyNo());
				InitVvd.setSkdDirCd(InitialInfo.get(0).getInitDirCd());
				InitVvd.setVpsPortCd(InitialInfo.get(0).getInitPortCd());
				InitVvd.setPlnTpCd(InitialInfo.get(0).getInitPlnTpCd());
				InitVvd.setSlanCd(InitialInfo.get(0).getInitLaneCd());
				//initial info
				setGrid_initialinfo(InitVvd);
	        }
	        
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
		}
		
	}
    
    /**
     * Copies the current initial port into init_Data_map with the plan type fixed to "F".
     * InitialPortList must be non-null.
     */
    private void saveInitialInfo()
    {
		initialFlag = 1;
		init_Data_map.put("tgtVslCd",InitialPortList.getVslCd());
		init_Data_map.put("tgtVoyNo",InitialPortList.getSkdVoyNo());
		init_Data_map.put("tgtDirCd",InitialPortList.getSkdDirCd());
		init_Data_map.put("tgtPortCd",InitialPortList.getVpsPortCd());
		init_Data_map.put("tgtLaneCd",InitialPortList.getSlanCd());
		init_Data_map.put("tgtplntp","F");		
    }
    /**
     * Rebuilds the initial grid from the values saveInitialInfo stored. The fixed "F" plan type is
     * shown as Final.
     */
    private void loadInitialCheck(){
        ModelInitialPortListDomain InitVvd = new ModelInitialPortListDomain();
    	
		InitVvd.setVslCd((String) init_Data_map.get("tgtVslCd"));		
		InitVvd.setSkdVoyNo((String) init_Data_map.get("tgtVoyNo"));
		InitVvd.setSkdDirCd((String) init_Data_map.get("tgtDirCd"));
		InitVvd.setVpsPortCd((String) init_Data_map.get("tgtPortCd"));
		InitVvd.setPlnTpCd((String) init_Data_map.get("tgtplntp"));
		InitVvd.setSlanCd((String) init_Data_map.get("tgtLaneCd"));

		setGrid_initialinfo(InitVvd);
    }

    /**
     * Toolbar action built by createActions.
     */
    private Action manualDirAction;
	/**
	 * Container passed to createPartControl.
	 */
	Composite parent;

    /**
	 * Create the actions.
	 */
	private void createActions() {
		// Create the actions
		manualDirAction = new Action("MenualDir") {

			@Override
			public void run() {
				// Selects the first row that is checked and has port status "N". When no row
				// matches, the selection is left as it was.
				int nTotal = gridTableViewer.getGrid().getItemCount();

				for( int x=0; x<nTotal; x++ ) {
					StructuredSelection selPort = new StructuredSelection(gridTableViewer.getElementAt(x));
					ModelTargetScheduleListDomain domain = (ModelTargetScheduleListDomain)selPort.getFirstElement();
					if( "Y".equals(domain.getChk()) && "N".equals(domain.getPortStsCd()) ) {
						gridTableViewer.getGrid().setSelection(x);
						break;
					}
				}
			}
		};
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		// Requires manualDirAction to be created already, which createPartControl ensures by
		// calling createActions first.
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(this.manualDirAction);

		manualDirAction.setImageDescriptor(ResourceImages.getImageDescriptor("Manual_Direction.png"));
		manualDirAction.setToolTipText("Manual Direction");
	}

	/**
	 * Returns the same field as getModelTargetPortScheduleListDomain. The value is null until
	 * setGrid_targetinfo has received data.
	 */
	public ModelTargetPortScheduleListDomain getTargetPortScheduleList() {
		return this.targetPortScheduleList;
	}
	
	/**
	 * Returns null until addTabFolder has run, and again after Generate clears it.
	 */
	public TankInfoComposite getTankCompo() {
		return this.tankCompo;
	}
}
