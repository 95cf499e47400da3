/*
 * Builds an editor view for creating a plan model from a target port, an initial port and a list
 * of schedule ports, then writes that model to the server and runs the optimisation engine on it.
 * The view's input arrives from outside through setGrid_targetinfo, which stores
 * targetPortScheduleList and the locked first row (First_VVD). The Generate button then creates a
 * model version through ModelManagerServer, writes every schedule row under it and reloads the
 * grid. The Run button rewrites the rows and schedules an EngineQueryJob, followed by an
 * EngineRunJob once the query succeeds. Most handlers share sMdlVerId, targetPortScheduleList,
 * InitialPortList and isGenerate, so Generate must succeed before the CBF, Tank, Run and
 * initial-port controls work.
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
import com.evratia.client.opti.ui.dialog.ManualDirectionDialog;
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
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

public class CreateModelView extends AbstractParentView {
	private static Logger log = Logger.getLogger(CreateModelView.class);
	public static final String ID = "com.evratia.client.opti.view.CreateModelView";
	public static final String HEAD = "New Plan";
	/**
	 * Width shared by the Crane, Tier, Row, Side, Twin, Trim and GoM columns of the schedule grid.
	 * It is read only while createPartControl builds those columns, so changing it afterwards does
	 * not resize anything.
	 */
	public int common_colSpace = 60;
	/**
	 * Header texts by position. columnName[i] labels schedule-grid column i+1, because grid column
	 * 0 is the hidden Y/N column. Index 0 ("Chk") is never applied as a header; the check-box
	 * image column has no header text.
	 */
	public String columnName[] = { "Chk", "Voyage", "Dir", "Port", "ETA", "ETD", "Crane",
			"Intervel", "Tier", "Row", "Side", "Block Type", "Twin", "Trim", "GoM" };
	/**
	 * Snapshot of the initial port taken by saveInitialInfo and read back by loadInitialCheck when
	 * the Empty Vessel box is unticked a second or later time.
	 */
	private HashMap<String, Object> init_Data_map = new HashMap<String, Object>();
	/**
	 * 0 until saveInitialInfo first runs, then 1 for the rest of the view's life. It chooses
	 * whether unticking Empty Vessel restores the initial port from InitialPortList (0) or from
	 * init_Data_map (1).
	 */
	private int initialFlag = 0;
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Ticked schedule rows keyed by makeKey (port:voyage:direction). Rows are added when ticked
	 * and removed when unticked in the grid's mouse handler, and the first row is added by
	 * setGrid_targetinfo.
	 */
	private Hashtable<String, ModelTargetScheduleListDomain> models = new Hashtable<String, ModelTargetScheduleListDomain>();
	/**
	 * Schedule list returned by ModelTargetScheduleList2 after Generate and set as the schedule
	 * grid's input.
	 */
	private ArrayList<ModelTargetScheduleListDomain> gridTargetScheduleListDomains = null;
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private SWT_CellRenderer swt_CellRenderer = new SWT_CellRenderer();
	/**
	 * Progress window created anew on each Run click; its shell, label and bar are handed to both
	 * engine jobs.
	 */
	private CommonProgressBar progress = null;
	/**
	 * Set only when setGrid_initialinfo receives a non-null argument. It stays null until
	 * Generate, or a dialog, supplies an initial port. Run and checkEmptyVessel read its fields.
	 */
	private ModelInitialPortListDomain InitialPortList = null;
	/**
	 * Set only when setGrid_targetinfo receives a non-null argument; null before that. Generate,
	 * Run, ReLoad, the grid handler and the master-plan search all read its vessel, lane and port
	 * codes.
	 */
	private ModelTargetPortScheduleListDomain targetPortScheduleList = null;
	public Button btn_check = null;
	public boolean isInitial_Check;
	public Button btn_seek = null;
	public Button btn_master_seek = null;
	public Button btn_save = null;
	/**
	 * makeKey of the first schedule row, taken when that row is ticked at the time
	 * setGrid_targetinfo runs. That row cannot be unticked and is written with port status "T".
	 */
	public String First_VVD = "";
	/**
	 * Model version id. It is empty until Generate stores the id the server returns, or
	 * setMdlVerId is called. It is sent with every server write and engine job.
	 */
	private String sMdlVerId = "";
	private String sPort = "";	
	/**
	 * Master simulation plan chosen in MasterSimulationListDialog. It is shown in the master grid
	 * and sent to the server by inputMasterPlanData at the start of Run.
	 */
	private VVDListDomain masterPlanDomain;
	public GridTableViewer gridTableViewer = null;
	public GridTableViewer gridTableViewer_targetinfo = null;
	public GridTableViewer gridTableViewer_initialinfo = null;
	public GridTableViewer gridTableViewer_MasterInfo = null;
	private CTabFolder tabFolder_Initial = null;
	private CTabFolder tabFolder_CBF = null;
	private CTabFolder tabFolder_Target = null;
	private CBFComposite_1 cbfComposite_1 = null;
	private TankInfoComposite tankCompo;
	private Button btnGenerate;
	private Button btnRun;
	/**
	 * False until Generate completes. Once true, Generate returns at once, clicks on the check-box
	 * column no longer toggle rows, and clicks on other columns load that row into the CBF and
	 * Tank tabs.
	 */
	public boolean isGenerate = false;
	/**
	 * Passed as the first argument of TankInfoStart each time setTabFolder refreshes the Tank tab.
	 */
	public boolean isPlan = false;
	private EngineRunJob runJob = null;
	private EngineQueryJob queryJob = null;
	private boolean isReOpt = false;
	/**
	 * Scratch value overwritten by every getDate call.
	 */
	private Timestamp timestamp = null;
	/**
	 * First row returned by the latest ModelVersionList call in Generate or checkEmptyVessel.
	 */
	private ModelVersionListDomain modelVersionListDomain = null;
	private Shell shell;
	Composite parent;
	
	private Action manualDirAction;

	public boolean isReOpt() {
		return isReOpt;
	}

	/**
	 * Besides storing the flag, this enables the master-plan search button. It can only be called
	 * after createPartControl, because setGrid_MasterInfo creates btn_master_seek there.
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

	public ModelInitialPortListDomain getInitPortInfo() {
		return InitialPortList;
	}

	/**
	 * Create contents of the view part.
	 * 
	 * @param parent
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void createPartControl(Composite parent) {		
		// The shell is kept as the owner of the master-plan warnings and of the Manual Direction
		// dialog.
		this.parent = parent;
		shell = parent.getShell();
		
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		parent.setFont(ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		GridLayout gl_parent = new GridLayout(1, false);
		gl_parent.marginHeight = 0;
		parent.setLayout(gl_parent);
		
		// createActions must run first because initializeToolBar adds manualDirAction to the
		// toolbar. In the reverse order a null action would be added.
		createActions();
		initializeToolBar();

		// Five-column layout. The initial-info folder takes the first four columns over four rows,
		// and the fifth column stacks the schedule folder (two rows), the button strip and the
		// CBF/Tank folder.
		Composite composite_center = new Composite(parent, SWT.NONE);
		composite_center.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		GridLayout gl_composite_right = new GridLayout(5, false);
		gl_composite_right.marginWidth = 0;
		composite_center.setLayout(gl_composite_right);
		GridData gd_composite_right = new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1);
		gd_composite_right.widthHint = 700;
		composite_center.setLayoutData(gd_composite_right);
		

		// Composite Initial Info (Initial & Target)
		tabFolder_Initial = new CTabFolder(composite_center, SWT.BORDER);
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
		Composite composite_initial = new Composite(tabFolder_Initial, SWT.NONE);
		composite_initial.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		tab_OptInfo.setControl(composite_initial);
		composite_initial.setLayout(new GridLayout(1, false));

		// Target-port summary grid with a label column and three value columns (60, 65, 65 and 30
		// pixels wide); setGrid_targetinfo fills its rows.
		gridTableViewer_targetinfo = new GridTableViewer(composite_initial,SWT.BORDER);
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

		// Null draws the blank placeholder rows. A non-null argument cannot be used yet, because
		// that path reads gridTableViewer, which is only built further down.
		setGrid_targetinfo(null);

		gridTableViewer_initialinfo = new GridTableViewer(composite_initial,SWT.BORDER);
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

		// The empty initial port has a blank voyage, so this call ticks Empty Vessel, sets
		// isInitial_Check to true, and creates btn_check and btn_seek in disabled state.
		// InitialPortList stays null.
		setGrid_initialinfo(null);

		gridTableViewer_MasterInfo = new GridTableViewer(composite_initial,SWT.BORDER);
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

		// Draws the master-plan rows and creates btn_master_seek disabled. It is enabled later by
		// Generate or setReOpt.
		setGrid_MasterInfo();

		
		tabFolder_Initial.setSelection(tab_OptInfo);

		// Composite Target (Schedule, List)
		tabFolder_Target = new CTabFolder(composite_center, SWT.BORDER);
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

		Composite composite_Middle = new Composite(tabFolder_Target, SWT.NONE);
		tab_Schedule.setControl(composite_Middle);
		composite_Middle.setLayout(new FillLayout(SWT.HORIZONTAL));

		// Main schedule grid. Its input is the list of ModelTargetScheduleListDomain rows that
		// Generate and ReLoad fetch from the server, and it is read back item by item whenever
		// rows are written.
		gridTableViewer = new GridTableViewer(composite_Middle,SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Hash lookup lets the viewer map a domain element to its grid item through a hash table
		// instead of a linear search.
		gridTableViewer.setUseHashlookup(true);
		Grid grid = gridTableViewer.getGrid();
		grid.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

		// Click handling for the schedule grid. It finds the clicked column by testing the point
		// against every cell rectangle of the clicked row. Column 1 (the check-box image) toggles
		// a row before Generate; any other column, after Generate, loads that row into the CBF and
		// Tank tabs.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// A mouse-up with no selected row, such as a click on empty grid space, is
				// ignored.
				if (gridTableViewer.getSelection().isEmpty()) {
					return;
				}

				Point pt = new Point(e.x, e.y);
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				ISelection sel = null;
				IStructuredSelection selection = null;
				ModelTargetScheduleListDomain domain = null;

				if (item == null) {
					return;
				}
				// The loop does not stop at the first hit; the column checks rely on only one cell
				// rectangle containing the point.
				for (int i = 0; i < gridTableViewer.getGrid().getColumnCount(); i++) {
					Rectangle rect = item.getBounds(i);
					if (rect.contains(pt)) {
						sel = gridTableViewer.getSelection();
						selection = (IStructuredSelection) sel;

						// Grid column 1 is the check-box image column, and the row's Y/N state is
						// held as the text of the hidden column 0.
						if (i == 1) {
							domain = (ModelTargetScheduleListDomain) selection.getFirstElement();
							if (cbfComposite_1 != null) {
								cbfComposite_1.updateSelectGrid();
							}

							// The first row stays ticked. For example, with First_VVD "AAA:001:E",
							// clicking the box of port AAA, voyage 001, direction E shows the
							// warning and changes nothing.
							if (First_VVD.trim().equals(makeKey(domain).trim())) {
								MessageHandler
										.openMessage(window, "This port cannot be deselected.", "WARN");
								return;
							}

							String message = "Do you want to delete a PORT(" + domain.getPortCd() + ") ?";
							// Rows can only be ticked or unticked before Generate; afterwards the
							// check-box column does nothing.
							if (!isGenerate) {
								if (isGenerate && "Y".equals(item.getText(0).trim())) {
									if ("Y".equals(item.getText(0).trim())) {
										item.setText(0, "N");
										item.setImage(1,
												ResourceManager.getPluginImage("com.evratia.client.opti",
														"icons/check_box_00.png"));
										domain.setChk("N");

										if (First_VVD.trim().equals(makeKey(domain).trim())) {
											MessageHandler.openMessage(window, "This port cannot be deselected.",
													"WARN");
											item.setText(0, "Y");
											item.setImage(1, ResourceManager.getPluginImage("com.evratia.client.opti",
													"icons/check_box_01.png"));
											return;
										}
									}

									if (MessageDialog.open(MessageDialog.QUESTION, window.getShell(), "Confirm",
											message, SWT.NONE)) {
										HashMap<String, Object> map = new HashMap<String, Object>();
										map.put("dvnCd", "D");
										map.put("mdlVerId", sMdlVerId);
										map.put("vslCd", targetPortScheduleList.getVslCd());
										map.put("voyNo", domain.getVoyNo());
										map.put("dirCd", domain.getDirCd());
										map.put("portCd", domain.getPortCd());
										ModelManagerServer.getInstance().ModelTargetList(map);
										gridTableViewer.getGrid().remove(gridTableViewer.getGrid().getSelectionIndex());
										Btn_RunChk();
									} else {
										item.setText(0, "Y");
										item.setImage(1, ResourceManager.getPluginImage("com.evratia.client.opti",
												"icons/check_box_01.png"));
									}
									return;
								}

								// Flips the hidden Y/N text, the check-box image, the domain's chk
								// value and its entry in models together, so all four stay in
								// step. A row whose text is neither Y nor N is left alone.
								if ("N".equals(item.getText(0).trim())) {
									item.setText(0, "Y");
									item.setImage(1,
											ResourceManager.getPluginImage("com.evratia.client.opti",
													"icons/check_box_01.png"));
									domain.setChk("Y");
									models.put(makeKey(domain), domain);
								} else if ("Y".equals(item.getText(0).trim())) {
									item.setText(0, "N");
									item.setImage(1,
											ResourceManager.getPluginImage("com.evratia.client.opti",
													"icons/check_box_00.png"));
									domain.setChk("N");
									models.remove(makeKey(domain));
								}
							}

						} else {
							// After Generate, a click on any other column reads this port's target
							// data from the server (dvnCd "R") and refreshes the CBF and Tank tabs
							// for it.
							if (isGenerate) {
								// -1 means no row is selected, so there is no domain to load.
								int index = gridTableViewer.getGrid().getSelectionIndex();
								if (index == -1) {
									return;
								}
								sel = gridTableViewer.getSelection();
								selection = (IStructuredSelection) sel;
								domain = (ModelTargetScheduleListDomain) selection.getFirstElement();
								if (cbfComposite_1 != null) {
									cbfComposite_1.updateSelectGrid();
								}
								HashMap<String, Object> map = new HashMap<String, Object>();
								map.put("dvnCd", "R");
								map.put("mdlVerId", sMdlVerId);
								map.put("laneCd", targetPortScheduleList.getLaneCd());
								map.put("vslCd", targetPortScheduleList.getVslCd());
								map.put("voyNo", domain.getVoyNo());
								map.put("dirCd", domain.getDirCd());
								map.put("portCd", domain.getPortCd());
								ArrayList<ModelTargetListDomain> targetListDomains = ModelManagerServer.getInstance()
										.ModelTargetList(map);
								// Only ticked rows are loaded. Index 0, the first schedule row, is
								// shown as the target (isTarget true) and every other row as a
								// non-target. An unticked row clears the CBF grid instead.
								if ("Y".equals(item.getText(0).trim())) {
									if (index == 0) {
										setTabFolder(targetListDomains, true);
									} else {
										setTabFolder(targetListDomains, false);
									}
								} else {
									cbfComposite_1.clearGrid();
								}
							}
						}
					}
				}
			}
		});

		grid.setLineColor(ResourceManager.getColor(179, 179, 179));
		grid.setHeaderVisible(true);
		grid.getItemHeight();

		// Hidden column 0. Its text is the Y/N tick state read through item.getText(0) by the
		// click handler.
		GridViewerColumn gridViewerColumn_check_yn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_check_yn = gridViewerColumn_check_yn.getColumn();
		gridColumn_check_yn.setWidth(25);
		gridColumn_check_yn.setResizeable(false);
		gridColumn_check_yn.setVisible(false);

		// Column 1 carries the check-box image and has no header text; clicks on it take the
		// toggle branch of the handler.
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
		// From Crane onward, each column except Apply and the spacer gets its own editor. Text
		// editors take one integer argument and combo editors (Side, Block Type, Twin) take
		// another, each distinct per column.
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
		// The Intervel column has zero width, so it is invisible but keeps its place. Later
		// columns keep their positions for the label provider and the columnName indices.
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
		gridViewerColumn_11.setEditingSupport(new TargerGridComboEditingSupport(gridTableViewer, 0));
		GridColumn gridColumn_11 = gridViewerColumn_11.getColumn();
		gridColumn_11.setWidth(80);
		gridColumn_11.setText(columnName[11]);
		gridColumn_11.setResizeable(false);
		gridColumn_11.setHeaderRenderer(headerRenderer);
		gridColumn_11.setCellRenderer(cellRenderer);

		GridViewerColumn gridViewerColumn_12 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		gridViewerColumn_12.setEditingSupport(new TargerGridComboEditingSupport(gridTableViewer, 2));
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

		// Zero-width trailing column, laid out like the others but not shown.
		GridViewerColumn gridViewerColumn_Space = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Space = gridViewerColumn_Space.getColumn();
		gridColumn_Space.setWidth(0);
		gridColumn_Space.setResizeable(false);
		gridColumn_Space.setHeaderRenderer(headerRenderer);
		gridColumn_Space.setCellRenderer(cellRenderer);

		// ArrayContentProvider treats the input list as the rows, so setInput with a server list
		// fully replaces the grid contents.
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		gridTableViewer.setLabelProvider(new CreateModel2LabelProvider());

		tabFolder_Target.setSelection(tab_Schedule);
		// Three equal grey stops with 50/50 percentages give the selected CBF tab a flat grey. The
		// percentage array is one shorter than the color array, as CTabFolder gradients require.
		int colorCount = 3;
		Color[] colors = new Color[colorCount];
		colors[0] = ResourceManager.getColor(217, 217, 217);
		colors[1] = ResourceManager.getColor(217, 217, 217);
		colors[2] = ResourceManager.getColor(217, 217, 217);
		int[] percents = new int[colorCount - 1];
		percents[0] = 50;
		percents[1] = 50;

		// No layout manager: the buttons sit at fixed bounds, Generate at x 0 (86 wide) and Run at
		// x 88 (66 wide), using 154 of the 220-pixel hint.
		Composite composite_Btn = new Composite(composite_center, SWT.NONE);
		composite_Btn.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		composite_Btn.setLayout(null);
		GridData gd_composite_Btn = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_composite_Btn.heightHint = 28;
		gd_composite_Btn.widthHint = 220;
		composite_Btn.setLayoutData(gd_composite_Btn);

		btnGenerate = new Button(composite_Btn, SWT.CENTER | SWT.FLAT);
		btnGenerate.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btnGenerate.setBounds(0, 0, 86, 28);
		btnGenerate.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/button/bt_generate.png"));
		// Generate runs at most once per view, because of the isGenerate guard, and only when the
		// schedule grid has rows. It creates or updates the model version, applies the initial
		// VVD, rewrites all schedule rows, reloads the grid and loads the first row into new CBF
		// and Tank tabs.
		btnGenerate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (isGenerate) {
					return;
				}
				int TotalCnt = gridTableViewer.getGrid().getRootItemCount();
				if (TotalCnt != 0) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					// "C" is sent only when no model version id exists yet; with an id already set
					// the division code is blank and the id is added further down.
					if (!isGenerate && NullChecker.isNullOrEmpty(sMdlVerId)) {
						map.put("dvnCd", "C");
					} else {
						map.put("dvnCd", "");
					}
					map.put("exeUsrId", Activator.getUSER());
					map.put("mdlStDt", "");
					map.put("mdlEndDt", "");
					map.put("tgtVslCd", targetPortScheduleList.getVslCd());
					map.put("tgtVoyNo", targetPortScheduleList.getVoyCd());
					map.put("tgtDirCd", targetPortScheduleList.getDirCd());
					map.put("tgtPortCd", targetPortScheduleList.getPortCd());
					map.put("tgtLaneCd", targetPortScheduleList.getLaneCd());
					
					System.out.println("Engine Mode : " + com.evratia.client.opti.Activator.getEngineMode());
					map.put("mdlRunCd", com.evratia.client.opti.Activator.getEngineMode());
					// The empty-vessel flag sent to the server follows the current Empty Vessel
					// state held in isInitial_Check.
					if (isInitial_Check) {
						map.put("mtyVslFlg", "Y");
					} else {
						map.put("mtyVslFlg", "N");
					}
					// The initial-port fields go out empty here. The server's values for them are
					// read back by the "R" request below and then shown in the initial grid.
					if (!isGenerate) {
						map.put("initVslCd", "");
						map.put("initVoyNo", "");
						map.put("initDirCd", "");
						map.put("initPortCd", "");
						map.put("initLaneCd", "");
						map.put("initPlnTpCd", "");
						map.put("initVslCd", "");
					} else {
						map.put("initVslCd", InitialPortList.getVslCd());
						map.put("initVoyNo", InitialPortList.getSkdVoyNo());
						map.put("initDirCd", InitialPortList.getSkdDirCd());
						map.put("initPortCd", InitialPortList.getVpsPortCd());
						map.put("initLaneCd", InitialPortList.getSlanCd());
						map.put("initPlnTpCd", InitialPortList.getPlnTpCd());
					}
					if (!NullChecker.isNullOrEmpty(sMdlVerId)) {
						map.put("mdlVerId", sMdlVerId);
					}
					map.put("sysUser", Activator.getUSER());
					// The first returned row is taken as the new model version; an empty result
					// would throw IndexOutOfBoundsException before anything else is written.
					ArrayList<ModelVersionListDomain> modelVerIdList = ModelManagerServer.getInstance().ModelVersionList(map);
					modelVersionListDomain = modelVerIdList.get(0);
					
					ModelVersionListDomain modelVerId = modelVerIdList.get(0);

					HashMap<String, Object> initMap = new HashMap<String, Object>();
					initMap.put("mdlVerId", modelVerId.getMdlVerId());
					// The initial VVD is applied to the new version before the "R" read-back, so
					// the read-back already holds the initial port the server chose.
					ModelManagerServer.getInstance().ApplyInitialVVD(initMap);
					initMap = null;

					initMap = new HashMap<String, Object>();
					initMap.put("dvnCd", "R");
					initMap.put("mdlVerId", modelVerId.getMdlVerId());
					ArrayList<ModelVersionListDomain> InitialInfo = ModelManagerServer.getInstance().ModelVersionList(initMap);
					ModelInitialPortListDomain InitVvd = new ModelInitialPortListDomain();
					// Only a non-empty read-back redraws the initial grid. That redraw stores
					// InitialPortList, enables btn_seek and sets Empty Vessel from whether the
					// voyage is blank.
					if (InitialInfo.size() != 0) {
						InitVvd.setVslCd(InitialInfo.get(0).getInitVslCd());
						InitVvd.setSkdVoyNo(InitialInfo.get(0).getInitVoyNo());
						InitVvd.setSkdDirCd(InitialInfo.get(0).getInitDirCd());
						InitVvd.setVpsPortCd(InitialInfo.get(0).getInitPortCd());
						InitVvd.setPlnTpCd(InitialInfo.get(0).getInitPlnTpCd());
						InitVvd.setSlanCd(InitialInfo.get(0).getInitLaneCd());
						setGrid_initialinfo(InitVvd);
					}

					// The version id and port are stored before addTabFolder, which hands this
					// view to the new CBF and Tank composites it builds.
					sMdlVerId = modelVerId.getMdlVerId();
					sPort = targetPortScheduleList.getPortCd();
					addTabFolder();
					// The same map is reused. "D" removes this version's target rows, then "C"
					// inserts one per grid row; per-row keys are overwritten on each pass, while
					// earlier keys such as the target codes stay in the map.
					map.put("mdlVerId", sMdlVerId);
					map.put("dvnCd", "D");
					ModelManagerServer.getInstance().ModelTargetList(map);

					map.put("dvnCd", "C");
					map.put("laneCd", targetPortScheduleList.getLaneCd());
					// Port status per row: "T" for the First_VVD row, "N" for other ticked rows,
					// "O" for unticked rows. With three rows where the first is First_VVD, the
					// second ticked and the third unticked, the statuses sent are T, N, O.
					GridItem itemrow[] = gridTableViewer.getGrid().getItems();
					ModelTargetScheduleListDomain model = new ModelTargetScheduleListDomain();
					for (int i = 0; i < gridTableViewer.getGrid().getItemCount(); i++) {
						model = (ModelTargetScheduleListDomain) itemrow[i].getData();
						map.put("vslCd", targetPortScheduleList.getVslCd());
						map.put("voyNo", model.getVoyNo());
						map.put("dirCd", model.getDirCd());
						map.put("portCd", model.getPortCd());
						map.put("alsdCd", model.getAlongside());
						// getDate requires the ETA and ETD strings in JDBC timestamp form
						// (yyyy-mm-dd hh:mm:ss); any other form throws IllegalArgumentException
						// out of this handler.
						map.put("etaDt", getDate(model.getEta()));
						map.put("etdDt", getDate(model.getEtd()));
						map.put("maxMeanDrftVal", "");
						map.put("maxGcrnQty", model.getGcCount());
						map.put("airDrftVal", "");
						map.put("maxTrimVal", model.getTrim());
						map.put("dfltGmVal", "");
						map.put("tgtGmVal", model.getGom());
						map.put("gcMaxTier", model.getGcMaxTier());
						map.put("gcMaxRow", model.getGcMaxRow());
						map.put("gcInterval", model.getGcInterval());
						map.put("lhType", model.getGcLhTp());
						map.put("twin", model.getTwin());
						map.put("chk", model.getChk());

						if (First_VVD.trim().equals(makeKey(model).trim())) {
							map.put("portStsCd", "T");
						} else if ("Y".equals(model.getChk())) {
							map.put("portStsCd", "N");
						} else {
							map.put("portStsCd", "O");
						}
						ModelManagerServer.getInstance().ModelTargetList(map);
					}

					// Blank filter keys and yn "N" fetch the whole schedule list for sMdlVerId,
					// which replaces the grid input so rows now carry server-side fields such as
					// the port status.
					map.put("vslCd", "");
					map.put("voyNo", "");
					map.put("dirCd", "");
					map.put("portCd", "");
					map.put("dvnCd", "");
					map.put("yn", "N");
					gridTargetScheduleListDomains = ModelManagerServer.getInstance().ModelTargetScheduleList2(map);
					gridTableViewer.setInput(gridTargetScheduleListDomains);
					// The first row is selected because the tabs loaded just below are for the
					// target, as with a click on row 0.
					StructuredSelection selPort = new StructuredSelection(
							gridTableViewer.getElementAt(0));
					gridTableViewer.setSelection(selPort);
					// Run is shown here, but setTabFolder then calls Btn_RunChk, which hides it
					// again if any ticked row has status "F".
					btnRun.setVisible(true);

					ArrayList<ModelTargetListDomain> targetListDomains = ModelManagerServer.getInstance().ModelTargetList(map);
					// The map still holds the blank filters from the list query above; true marks
					// the CBF and Tank content as belonging to the target row.
					setTabFolder(targetListDomains, true);

					isGenerate = true;
				}
				// The three buttons are enabled only once a generation has happened; with an empty
				// grid and no prior generation they stay disabled.
				if (isGenerate) {
					btn_check.setEnabled(true);
					btn_seek.setEnabled(true);
					btn_master_seek.setEnabled(true);
				}
			}
		});

		btnRun = new Button(composite_Btn, SWT.CENTER);
		btnRun.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/button/bt_run_60.png"));
		btnRun.setBounds(88, 0, 66, 28);
		btnRun.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				try {
					// Hidden while the run is being set up so it cannot be pressed twice. The
					// catch below shows it again on failure; otherwise it reappears only through
					// Btn_RunChk.
					btnRun.setVisible(false);
					progress = new CommonProgressBar(Display.getDefault());
					// Total of 18 progress steps shared by the query and run jobs, which both
					// drive this bar.
					progress.setTotalSize(18);
					progress.open();

					// Does nothing when no master plan was chosen; otherwise it links the chosen
					// forecast number to sMdlVerId on the server.
					inputMasterPlanData(masterPlanDomain);
					
 					HashMap<String, Object> map_tank = new HashMap<String, Object>();
					sPort = targetPortScheduleList.getPortCd();
					// Rebuilds the CBF and Tank tab contents; addTabFolder also re-checks Run's
					// visibility.
					addTabFolder();
					map_tank.put("sysUser", Activator.getUSER());
					map_tank.put("mdlVerId", sMdlVerId);
					ModelManagerServer.getInstance().InsertTargetPortExceptSp(map_tank);

					// Same delete-then-insert rewrite of the schedule rows as in Generate and
					// ReLoad, so edits made in the grid since then reach the server before the
					// engine runs.
					map_tank.put("dvnCd", "D");
					ModelManagerServer.getInstance().ModelTargetList(map_tank);

					map_tank.put("dvnCd", "C");
					map_tank.put("laneCd", targetPortScheduleList.getLaneCd());
					GridItem itemrow[] = gridTableViewer.getGrid().getItems();
					ModelTargetScheduleListDomain model = new ModelTargetScheduleListDomain();
					for (int i = 0; i < gridTableViewer.getGrid().getItemCount(); i++) {
						model = (ModelTargetScheduleListDomain) itemrow[i].getData();
						map_tank.put("vslCd", targetPortScheduleList.getVslCd());
						map_tank.put("voyNo", model.getVoyNo());
						map_tank.put("dirCd", model.getDirCd());
						map_tank.put("portCd", model.getPortCd());
						map_tank.put("alsdCd", model.getAlongside());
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

						if (First_VVD.trim().equals(makeKey(model).trim())) {
							map_tank.put("portStsCd", "T");
						} else if ("Y".equals(model.getChk())) {
							map_tank.put("portStsCd", "N");
						} else {
							map_tank.put("portStsCd", "O");
						}
						ModelManagerServer.getInstance().ModelTargetList(map_tank);
					}

					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("mdlVerId", getMdlVerId());
					map.put("sysUser", Activator.getUSER());
					map.put("vslCd", targetPortScheduleList.getVslCd());
					// The plan type comes from InitialPortList, so Run expects an initial port to
					// have been set by Generate or a dialog.
					map.put("planType", InitialPortList.getPlnTpCd());
					queryJob = new EngineQueryJob(
							"Engine Query-ID : " + getMdlVerId(), progress.getShell(),
							progress.getLabel(), progress.getProgressBar(), progress, map);

					// INTERACTIVE priority and setUser(false) run the query as a high-priority
					// background job without the workbench's own progress dialog; progress shows
					// in the CommonProgressBar instead.
					queryJob.setPriority(Job.INTERACTIVE);
					queryJob.setUser(false);
					queryJob.schedule();

					// Start the engine run once the query job has finished successfully
					queryJob.addJobChangeListener(new JobChangeAdapter() {
						public void done(IJobChangeEvent event) {
							// A failed or cancelled query ends the chain here and no engine run is
							// scheduled.
							if (event.getResult().isOK()) {
								try {
									HashMap<String, Object> map = new HashMap<String, Object>();
									map.put("mdlVerId", getMdlVerId());
									map.put("sysUser", Activator.getUSER());
									map.put("VslSkd", targetPortScheduleList);
									runJob = new EngineRunJob("Engine Run-ID : "
											+ getMdlVerId(), progress.getShell(),
											progress.getLabel(), progress.getProgressBar(),
											progress, map);
									// Job.SHORT (20) plus the query's Job.INTERACTIVE (10) gives
									// 30, the value of Job.LONG, so the run job is scheduled at
									// long-running priority.
									runJob.setPriority(Job.SHORT + queryJob.getPriority());
									runJob.setUser(false);
									runJob.schedule();

								} catch (Exception e) {
									log.error(e);
								}
							}
						}
					});
				} catch (Exception eLog1) {
					log.error(eLog1);
					btnRun.setVisible(true);
				}
			}
		});
		// Run starts hidden; Generate or Btn_RunChk shows it later.
		btnRun.setVisible(false);

    	// Cbf Anlysis Information    			
		tabFolder_CBF = new CTabFolder(composite_center, SWT.BORDER);		
		tabFolder_CBF.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		tabFolder_CBF.setTabHeight(22);
		tabFolder_CBF.setFont(ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		tabFolder_CBF.setForeground(ResourceManager.getColor(77, 77, 77));
		tabFolder_CBF.setLayoutData(new GridData(
			    SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_CBF.setSelectionBackground(
			    Display.getCurrent (
			    ).getSystemColor (
			    SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		// The gradient set here replaces the plain selection background set just above.
		tabFolder_CBF.setSelectionBackground (colors, percents, true);
		tabFolder_CBF.setSelectionForeground(ResourceManager.getColor(77, 77, 77));
		CTabItem item_cbf = new CTabItem(tabFolder_CBF, SWT.NONE);		
		item_cbf.setFont(ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		item_cbf.setText("       CBF      ");
		
		CTabItem item_tankinfo = new CTabItem(tabFolder_CBF, SWT.NONE);
		item_tankinfo.setText("      Tank      ");
		
		tabFolder_CBF.setSelection(item_cbf);

	}
    
	/**
	 * No master plan selected means no server call; otherwise the plan's forecast number is linked
	 * to the current model version id.
	 */
	protected void inputMasterPlanData(VVDListDomain masterPlanDomain) {
		if(masterPlanDomain!=null){
			ModelManagerServer.getInstance().updateOptiMasterPlan(masterPlanDomain.getBkg_fcast_no(),sMdlVerId);
		}
	}
	
	/**
	 * Redraws the master-plan area as a header row and one data row. The data row shows the chosen
	 * forecast number, or blank, with a search button placed in column 2 by a GridEditor.
	 */
	private void setGrid_MasterInfo(){
		Grid grid = gridTableViewer_MasterInfo.getGrid();

		grid.removeAll();

		GridItem item0 = new GridItem(grid, SWT.NONE);
  		item0.setColumnSpan(0, 3);
  		item0.setText(0, "Master Simulation Plan");		
  		item0.setBackground(0, ResourceManager.getColor(217, 217, 217));	
		item0.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item0.setFont(0, ResourceManager.getFont("Arial", 10,SWT.NORMAL));
		item0.setHeight(30);
		
  		GridItem item1 = new GridItem(grid, SWT.NONE);
  		item1.setColumnSpan(0,1);
  		if(masterPlanDomain==null){
  			item1.setText(0,"");
  		}else{
  			item1.setText(0,masterPlanDomain.getBkg_fcast_no());
  		}
		
		item1.setFont(0,ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		item1.setHeight(22);
		item1.setColumnSpan(2,3);

		final GridEditor editor_btnSeek = new GridEditor(grid);
		// A new button is created on every redraw and always starts disabled, so after a plan is
		// picked the search button stays disabled until setReOpt or Generate enables it.
		btn_master_seek = new Button(grid, SWT.NONE);
		btn_master_seek.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/common/search.png"));
		btn_master_seek.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {				
				MasterInfoSearchAction();
			}
		});
		
		editor_btnSeek.grabHorizontal = true;
		editor_btnSeek.grabVertical = true;
		editor_btnSeek.setEditor(btn_master_seek, item1, 2);
		btn_master_seek.setEnabled(false);
	}
	
	/**
	 * Needs targetPortScheduleList to be set. It warns when there is no vessel code or when the
	 * server has no simulation plan for the vessel; otherwise it opens the picker filtered by
	 * vessel and lane.
	 */
	protected void MasterInfoSearchAction() {
		if(NullChecker.isNullOrEmpty(targetPortScheduleList.getVslCd())){
			MessageDialog.openWarning(shell, "Warning", "There is no master simulation plan.");
			return;
		}
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		if(!NullChecker.isNullOrEmpty(targetPortScheduleList.getVslCd())){
			map.put("vslCd", targetPortScheduleList.getVslCd());
		}		
		
		ArrayList<VVDListDomain> list = ModelManagerServer.getInstance().selectSimulationVVDList(map);
		
		if(list.size() == 0){
			MessageDialog.openWarning(shell, "Warning", "There is no master simulation plan. Please make master simulation plan.");
			return;
		}

		MasterSimulationListDialog dialog = new MasterSimulationListDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		dialog.setVslNLaneCode(targetPortScheduleList.getVslCd(),targetPortScheduleList.getLaneCd());
		// Only an OK result stores the chosen plan and redraws the master grid; cancelling keeps
		// the previous choice.
		if (dialog.open() == SWT.OK) {
			masterPlanDomain = dialog.getMasterPlanDomain();
			setGrid_MasterInfo();
		}
	}

	@Override
	public void setFocus() {
		// Set the focus
		gridTableViewer.getGrid().setFocus();
	}

	/**
	 * With a target, this first selects schedule row 0 and, if it is ticked, records it as
	 * First_VVD and in models, then stores the target. The schedule grid must already hold its
	 * rows, or no first row is locked. With null, blank placeholders are drawn and
	 * targetPortScheduleList is left as it was.
	 */
	public void setGrid_targetinfo(ModelTargetPortScheduleListDomain TargerInfo) {
		Grid grid = gridTableViewer_targetinfo.getGrid();

		if (TargerInfo != null) {
  			if(gridTableViewer.getGrid().getItemCount()!=0){
	 			StructuredSelection selection = new StructuredSelection(gridTableViewer.getElementAt(0));
				gridTableViewer.setSelection(selection);
				ModelTargetScheduleListDomain domain = (ModelTargetScheduleListDomain) selection.getFirstElement();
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
		// Rebuilt from scratch: a header row, a VVD row split over three cells, Port and Lane rows
		// whose value spans two cells, and a blank spacer row.
		grid.removeAll();
		GridItem item0 = new GridItem(grid, SWT.NONE);
		item0.setColumnSpan(0, 3);
		item0.setText(0, "Target Port");
		item0.setBackground(0, ResourceManager.getColor(217, 217, 217));		
		item0.setForeground(0, ResourceManager.getColor(77, 77, 77));
		item0.setFont(0, ResourceManager.getFont("Arial", 10,SWT.NORMAL));
		item0.setHeight(30);

		GridItem item1 = new GridItem(grid, SWT.NONE);
		item1.setBackground(0, ResourceManager.getColor(217, 217, 217));
		item1.setForeground(0, ResourceManager.getColor(77, 77, 77));		
		item1.setFont(0, ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		item1.setText(0, "VVD");
		item1.setText(1, TargerInfo.getVslCd());
		item1.setText(2, TargerInfo.getVoyCd());
		item1.setText(3, TargerInfo.getDirCd());
		item1.setHeight(22);

		GridItem item2 = new GridItem(grid, SWT.NONE);
		item2.setBackground(0, ResourceManager.getColor(217, 217, 217));					
		item2.setForeground(0, ResourceManager.getColor(77, 77, 77));		
		item2.setFont(0, ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		item2.setText(0, "Port");
		item2.setColumnSpan(1, 2);
		item2.setText(1, TargerInfo.getPortCd());
		item2.setHeight(22);

		GridItem item3 = new GridItem(grid, SWT.NONE);
		item3.setBackground(0, ResourceManager.getColor(217, 217, 217));					
		item3.setForeground(0, ResourceManager.getColor(77, 77, 77));		
		item3.setFont(0, ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		item3.setText(0, "Lane");
		item3.setColumnSpan(1, 2);
		item3.setText(1, TargerInfo.getLaneCd());
		item3.setHeight(22);

		GridItem item4 = new GridItem(grid, SWT.NONE);
		item4.setColumnSpan(0, 3);
		item4.setText(0, "");
	}
	
	/**
	 * Redraws the initial-port grid. A non-null argument is stored as InitialPortList and enables
	 * the search button; null draws blanks and disables it. The Empty Vessel box is ticked exactly
	 * when the voyage number is blank, and isInitial_Check is set to match.
	 */
	public void setGrid_initialinfo(ModelInitialPortListDomain InitialInfo) {
		boolean isNotGenerated = true;
		Grid grid = gridTableViewer_initialinfo.getGrid();
		
		if (InitialInfo != null) {
			InitialPortList = InitialInfo; // Initial Info Save
			isNotGenerated = false;
		} else {
			InitialInfo = new ModelInitialPortListDomain(); // Empty Info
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

		// The Empty Vessel box is recreated on every redraw, so the previous one is disposed
		// first; otherwise the old button would stay on the grid.
		if (btn_check != null) {
			btn_check.dispose();
		}

		GridItem item0 = new GridItem(grid, SWT.NONE);
		item0.setColumnSpan(0, 3);
		item0.setText(0, "   Initial Port");
		item0.setBackground(0, ResourceManager.getColor(217, 217, 217));
		item0.setForeground(0, ResourceManager.getColor(77, 77, 77));		
		item0.setFont(0, ResourceManager.getFont("Arial", 10,SWT.NORMAL));		
		item0.setHeight(30);

		GridItem item1 = new GridItem(grid, SWT.NONE);
		item1.setBackground(0, ResourceManager.getColor(217, 217, 217));
		item1.setForeground(0, ResourceManager.getColor(77, 77, 77));		
		item1.setFont(0, ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		item1.setText(0, "VVD");
		item1.setText(1, InitialInfo.getVslCd());
		item1.setText(2, InitialInfo.getSkdVoyNo());
		item1.setText(3, InitialInfo.getSkdDirCd());
		item1.setHeight(22);

		GridItem item2 = new GridItem(grid, SWT.NONE);
		item2.setBackground(0, ResourceManager.getColor(217, 217, 217));					
		item2.setForeground(0, ResourceManager.getColor(77, 77, 77));		
		item2.setFont(0, ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		item2.setText(0, "Port");
		item2.setColumnSpan(1, 2);
		item2.setText(1, InitialInfo.getVpsPortCd());
		item2.setHeight(22);

		GridItem item3 = new GridItem(grid, SWT.NONE);
		item3.setBackground(0, ResourceManager.getColor(217, 217, 217));					
		item3.setForeground(0, ResourceManager.getColor(77, 77, 77));		
		item3.setFont(0, ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		item3.setText(0, "Lane");
		item3.setText(1, InitialInfo.getSlanCd());
		item3.setHeight(22);
		item3.setColumnSpan(2, 1);

		final GridEditor editor_check = new GridEditor(grid);
		btn_check = new Button(grid, SWT.CHECK);
		// isInitial_Check holds the state from before this click. Ticked to unticked restores an
		// initial port: from InitialPortList on the first change, from the saved snapshot
		// afterwards. Unticked to ticked takes the snapshot the first time. checkEmptyVessel then
		// writes the choice to the server.
		btn_check.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (isInitial_Check) {
					if (initialFlag == 0) {
						setGrid_initialinfo(InitialPortList);
					} else {
						loadInitialCheck();
					}
                    // This flag is assigned after the reload on purpose.
                    // setGrid_initialinfo, called by it, sets isInitial_Check from the voyage
                    // number, and this line overrides that result.
                    isInitial_Check = false;
				} else {
					if (initialFlag == 0) {
						saveInitialInfo();
					}
					isInitial_Check = true;
				}
				checkEmptyVessel();
			}
		});
		btn_check.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_check.setFont(ResourceManager.getFont("Arial", 8,SWT.NORMAL));
		btn_check.setText("Empty Vessel");
		// The box is disabled until Generate, so Empty Vessel can only be changed for an existing
		// model version.
		if (!isGenerate) {
			btn_check.setEnabled(false);
		}

		// For example, a blank voyage ticks the box and sets isInitial_Check true, while voyage
		// "001" leaves it unticked and false.
		if (InitialInfo.getSkdVoyNo().trim().length() == 0) {
			btn_check.setSelection(true);
			isInitial_Check = true;
		} else {
			btn_check.setSelection(false);
			isInitial_Check = false;
		}

		editor_check.grabHorizontal = false;
		editor_check.minimumWidth = 85;
		editor_check.grabVertical = true;
		editor_check.setEditor(btn_check, item3, 2);

		GridItem item4 = new GridItem(grid, SWT.NONE);
		item4.setBackground(0, ResourceManager.getColor(217, 217, 217));					
		item4.setForeground(0, ResourceManager.getColor(77, 77, 77));		
		item4.setFont(0, ResourceManager.getFont("Arial", 9,SWT.NORMAL));
		item4.setText(0, "Type");
		item4.setHeight(22);

		String plnTpCd = "";
		// Plan type code to label: "F" shows Final, "E" shows EM Final, and both "L" and "S" show
		// SI. Any other code leaves the cell blank.
		String isPlnTpCd = InitialInfo.getPlnTpCd();
		if ("F".equals(isPlnTpCd.trim())) {
			plnTpCd = "Final";
		} else if ("E".equals(isPlnTpCd.trim())) {
			plnTpCd = "EM Final";
		} else if ("L".equals(isPlnTpCd.trim())) {
			plnTpCd = "SI";
		} else if ("S".equals(isPlnTpCd.trim())) {
			plnTpCd = "SI";
		}

		item4.setText(1, plnTpCd);
		item4.setColumnSpan(2, 2);

		final GridEditor editor_btnSeek = new GridEditor(grid);
		// The search button is created and placed only on the first redraw; later redraws only
		// change whether it is enabled.
		if (btn_seek == null) {
			btn_seek = new Button(grid, SWT.NONE);
			btn_seek.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
					"icons/common/search.png"));
			btn_seek.addMouseListener(new MouseAdapter() {
				public void mouseUp(MouseEvent e) {
					Initial_InfoDialogAction();
				}
			});

			editor_btnSeek.grabHorizontal = true;
			editor_btnSeek.grabVertical = true;
			editor_btnSeek.setEditor(btn_seek, item4, 2);
		}

		if (isNotGenerated) {
			btn_seek.setEnabled(false);
		} else {
			btn_seek.setEnabled(true);
		}

	}

	/**
	 * Opens the initial-info dialog for this view. With no schedule rows there is nothing to pick
	 * an initial port for, so the click is ignored.
	 */
	private void Initial_InfoDialogAction() {
		// if there are not port, return......
		if (gridTableViewer.getGrid().getRootItemCount() == 0) {
			return;
		}

		InitalInfoDialog infoDialog = new InitalInfoDialog(this.getSite()
				.getShell(), (CreateModelView) this.getSite().getPart());
		infoDialog.open();

	}

	/**
	 * Key joining port, voyage and direction with colons; port "AAA", voyage "001" and direction
	 * "E" give "AAA:001:E". The same form is used for models and First_VVD, so both must be built
	 * only through this method.
	 */
	private String makeKey(ModelTargetScheduleListDomain domain) {
		return domain.getPortCd() + ":" + domain.getVoyNo() + ":" + domain.getDirCd();
	}

	/**
	 * Builds fresh CBF and Tank contents, each in its own scrolling container, and attaches them
	 * to tabs 0 and 1 created in createPartControl. Each child has a 500-pixel height hint, and
	 * pack sizes it before it becomes the scrolled content so the scroll bars know its extent.
	 */
	public void addTabFolder() {
		ScrolledComposite scrolledComposite = new ScrolledComposite(tabFolder_CBF, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayout(new FillLayout());
		scrolledComposite.getVerticalBar().setIncrement(20);
		scrolledComposite.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite childComp = new Composite(scrolledComposite, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		cbfComposite_1 = new CBFComposite_1(childComp, SWT.NONE, (CreateModelView) this.getSite().getPart());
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
		tankCompo = new TankInfoComposite(childComp2, SWT.NONE, (CreateModelView) this.getSite().getPart());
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
	 * Must follow addTabFolder, which creates cbfComposite_1 and tankCompo. Both tabs are
	 * refreshed from the stored target schedule with the isTarget flag, and Run's visibility is
	 * then re-checked.
	 */
	public void setTabFolder(ArrayList<ModelTargetListDomain> targetListDomains,boolean isTarget) {
		cbfComposite_1.setInput(targetPortScheduleList, isTarget);
		tankCompo.TankInfoStart(isPlan, isTarget);
		Btn_RunChk();
	}

	/**
	 * Rewrites every schedule row to the server (delete, then insert per row) and reloads the list
	 * for sMdlVerId, keeping the previously selected row index. Failures in the reload are shown
	 * to the user; failures in the rewrite propagate to the caller.
	 */
	public void ReLoad() {
		ArrayList<ModelTargetScheduleListDomain> targetListDomains = null;

		HashMap<String, Object> map_tank = new HashMap<String, Object>();
		sPort = targetPortScheduleList.getPortCd();
		map_tank.put("sysUser", Activator.getUSER());
		map_tank.put("mdlVerId", sMdlVerId);

		map_tank.put("dvnCd", "D");
		ModelManagerServer.getInstance().ModelTargetList(map_tank);

		map_tank.put("dvnCd", "C");
		map_tank.put("laneCd", targetPortScheduleList.getLaneCd());
		GridItem itemrow[] = gridTableViewer.getGrid().getItems();
		ModelTargetScheduleListDomain model = new ModelTargetScheduleListDomain();
		for (int i = 0; i < gridTableViewer.getGrid().getItemCount(); i++) {
			model = (ModelTargetScheduleListDomain) itemrow[i].getData();
			map_tank.put("vslCd", targetPortScheduleList.getVslCd());
			map_tank.put("voyNo", model.getVoyNo());
			map_tank.put("dirCd", model.getDirCd());
			map_tank.put("portCd", model.getPortCd());
			map_tank.put("alsdCd", model.getAlongside());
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

			if (First_VVD.trim().equals(makeKey(model).trim())) {
				map_tank.put("portStsCd", "T");
			} else if ("Y".equals(model.getChk())) {
				map_tank.put("portStsCd", "N");
			} else {
				map_tank.put("portStsCd", "O");
			}
			ModelManagerServer.getInstance().ModelTargetList(map_tank);
		}

		try {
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

			// The index is restored rather than the element because the reload supplies new domain
			// objects.
			gridTableViewer.getGrid().setSelection(nSel);
			
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ " + e.toString() + " ]",
					"ERROR");
		}
	}

	/**
	 * Empty until Generate or setMdlVerId provides an id.
	 */
	public String getMdlVerId() {
		return sMdlVerId;
	}

	public void setMdlVerId(String MdlVerId) {
		sMdlVerId = MdlVerId;
	}

	/**
	 * Target port code, refreshed by Generate, Run and ReLoad.
	 */
	public String getPortCd() {
		return sPort;
	}

	public void setPordCd(String Port) {
		sPort = Port;
	}

	/**
	 * First selected schedule row, or null when nothing is selected.
	 */
	public ModelTargetScheduleListDomain getModelTargetScheduleListDomain() {
		IStructuredSelection selection = (IStructuredSelection) gridTableViewer.getSelection();
		return (ModelTargetScheduleListDomain) selection.getFirstElement();
	}

	public ModelTargetPortScheduleListDomain getModelTargetPortScheduleListDomain() {
		return targetPortScheduleList;
	}

	public ModelInitialPortListDomain getModelInitialPortListDomain() {
		return InitialPortList;
	}

	/**
	 * Run stays visible only while no ticked row has port status "F". For example, rows (Y,T) and
	 * (Y,F) hide it, while (Y,T) and (N,F) show it. An empty grid always shows it.
	 */
	public void Btn_RunChk() {
		int nTotal = gridTableViewer.getGrid().getItemCount();		
		for (int x = 0; x < nTotal; x++) {
			StructuredSelection selPort = new StructuredSelection(gridTableViewer.getElementAt(x));
			ModelTargetScheduleListDomain domain = (ModelTargetScheduleListDomain) selPort.getFirstElement();
			if("Y".equals(domain.getChk()) && "F".equals(domain.getPortStsCd()) ){
				btnRun.setVisible(false);
				return;
			}
		}		
		btnRun.setVisible(true);		
	}

	/**
	 * Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
	 * IllegalArgumentException otherwise; the result is a java.util.Date at the same millisecond.
	 */
	private Date getDate(String sDate) {
		timestamp = Timestamp.valueOf(sDate);
		return new java.util.Date(timestamp.getTime());
	}

	/**
	 * Writes the Empty Vessel choice to the current model version ("U"), using the target's ETA
	 * and ETD as the model start and end. It then reads the version back ("R") and redraws the
	 * initial grid from it, which recreates the check box. Any failure is logged and shown.
	 */
	public void checkEmptyVessel() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		try {			
			// Update
			map.put("dvnCd", "U");
			map.put("exeUsrId", Activator.getUSER());
			map.put("mdlStDt", getDate(targetPortScheduleList.getEta()));
			map.put("mdlEndDt", getDate(targetPortScheduleList.getEtd()));
			map.put("tgtVslCd", targetPortScheduleList.getVslCd());
			map.put("tgtVoyNo", targetPortScheduleList.getVoyCd());
			map.put("tgtDirCd", targetPortScheduleList.getDirCd());
			map.put("tgtPortCd", targetPortScheduleList.getPortCd());
			map.put("tgtLaneCd", targetPortScheduleList.getLaneCd());
			// The flag comes from the check box itself, while the choice of blank or filled
			// initial fields below comes from isInitial_Check, which the box's listener has
			// already updated.
			map.put("mtyVslFlg", btn_check.getSelection() ? "Y" : "N");
			// Empty Vessel means no initial port, so all initial fields go out blank; otherwise
			// the current InitialPortList is sent.
			if (isInitial_Check) {
				map.put("initVslCd", "");
				map.put("initVoyNo", "");
				map.put("initDirCd", "");
				map.put("initPortCd", "");
				map.put("initLaneCd", "");
				map.put("initPlnTpCd", "");
			} else {
				map.put("initVslCd", InitialPortList.getVslCd());
				map.put("initVoyNo", InitialPortList.getSkdVoyNo());
				map.put("initDirCd", InitialPortList.getSkdDirCd());
				map.put("initPortCd", InitialPortList.getVpsPortCd());
				map.put("initLaneCd", InitialPortList.getSlanCd());
				map.put("initPlnTpCd", InitialPortList.getPlnTpCd());
			}
			map.put("sysUser", Activator.getUSER());
			map.put("crntDt", new Date());
			map.put("mdlVerId", sMdlVerId);

			ArrayList<ModelVersionListDomain> modelVerIdList = ModelManagerServer.getInstance().ModelVersionList(map);
			ModelVersionListDomain modelVerId = modelVerIdList.get(0);
			modelVersionListDomain = modelVerIdList.get(0);

			map.put("dvnCd", "R");
			// The read-back uses the id the update returned, not sMdlVerId, in case the server
			// issued a different one.
			map.put("mdlVerId", modelVerId.getMdlVerId());
			ArrayList<ModelVersionListDomain> InitialInfo = ModelManagerServer.getInstance().ModelVersionList(map);
			ModelInitialPortListDomain InitVvd = new ModelInitialPortListDomain();
			if (InitialInfo.size() != 0) {
				InitVvd.setVslCd(InitialInfo.get(0).getInitVslCd());
				InitVvd.setSkdVoyNo(InitialInfo.get(0).getInitVoyNo());
				InitVvd.setSkdDirCd(InitialInfo.get(0).getInitDirCd());
				InitVvd.setVpsPortCd(InitialInfo.get(0).getInitPortCd());
				InitVvd.setPlnTpCd(InitialInfo.get(0).getInitPlnTpCd());
				InitVvd.setSlanCd(InitialInfo.get(0).getInitLaneCd());
				setGrid_initialinfo(InitVvd);
			}
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ " + e.toString() + " ]",
					"ERROR");
		}
	}

	/**
	 * Runs the first time Empty Vessel is ticked. It saves the current initial port so later
	 * unticks restore it, and marks initialFlag so they use this snapshot. The plan type is saved
	 * as "F", so restores always show "Final".
	 */
	private void saveInitialInfo() {
		initialFlag = 1;
		init_Data_map.put("tgtVslCd", InitialPortList.getVslCd());
		init_Data_map.put("tgtVoyNo", InitialPortList.getSkdVoyNo());
		init_Data_map.put("tgtDirCd", InitialPortList.getSkdDirCd());
		init_Data_map.put("tgtPortCd", InitialPortList.getVpsPortCd());
		init_Data_map.put("tgtLaneCd", InitialPortList.getSlanCd());
		init_Data_map.put("tgtplntp", "F");
	}
	
	/**
	 * Rebuilds an initial port from the snapshot and redraws the grid with it, which also stores
	 * it as InitialPortList. Fields not in the snapshot, such as the port colours, are left unset.
	 */
	private void loadInitialCheck() {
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
	 * The toolbar action opens a modal Manual Direction dialog owned by this view's shell.
	 */
	private void createActions() {
		manualDirAction = new Action("MenualDir") {
			@Override
			public void run() {
				ManualDirectionDialog dialog = new ManualDirectionDialog(shell,SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
				dialog.open();
			}
		};
	}
	
	/**
	 * Puts the action on this view's own toolbar; the image and tooltip are set on the action
	 * object after it is added.
	 */
	private void initializeToolBar() {
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager(); 
		toolbarManager.add(manualDirAction);
		manualDirAction.setImageDescriptor(ResourceImages.getImageDescriptor("Manual_Direction.png"));
		manualDirAction.setToolTipText("Manual Direction");
	}

	public ModelTargetPortScheduleListDomain getTargetPortScheduleList() {
		return targetPortScheduleList;
	}

	public TankInfoComposite getTankCompo(){
		return tankCompo;
	}
}
