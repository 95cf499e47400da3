/*
 * Shows a filterable history of model runs: a filter group (vessel, class, port, result, start and
 * end date) sits above a grid, and every filter change, Enter key or retrieve click calls
 * setInput. Init fills the vessel and port combos once from DataHelper. setInput reads all filter
 * widgets into a parameter map, queries ModelManagerServer.ModelHistoryList and writes each
 * returned record into the grid as two GridItems. The grid's selection listener depends on that
 * two-row layout. Errors from either data call are logged and shown in a message dialog on the
 * window captured when the view is constructed.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.opti.domain.ModelHistoryListDomain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class HistoryView extends AbstractParentView{
	private static Logger log = Logger.getLogger(HistoryView.class);
	public static final String ID = "com.evratia.client.opti.view.HistoryView";
	public static final String HEAD ="Running History";
	/**
	 * Taken once from the workbench when the view is constructed, and used only as the parent for
	 * error dialogs.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private GridTableViewer gridTableViewer = null;
	private DateTime dateTime_sdate =null;
	private DateTime dateTime_edate = null;
	private Combo combo_class = null;
	private Combo combo_port = null;
	private Combo combo_result = null;
	private Combo combo_vessel = null;
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer ();
	private CellRenderer cellRenderer = new CellRenderer();
	private GroupHeaderRenderer GheaderRender = new GroupHeaderRenderer();
	
	/**
	 * Scratch values reused for every record while setInput formats the running id; they carry no
	 * meaning between calls.
	 */
	private String sTemp = "";
	private String mId = "";
	
	@Override
	public void createPartControl(Composite parent) {
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		container.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		GridLayout gl_container = new GridLayout(1, false);
		gl_container.horizontalSpacing = 10;
		container.setLayout(gl_container);
		
		Group group = new Group(container, SWT.NONE);
		group.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		group.setLayout(null);
		GridData gd_group = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_group.heightHint = 62;
		group.setLayoutData(gd_group);
		
		Label label_vessel = new Label(group, SWT.NONE);
		label_vessel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_vessel.setBounds(8, 23, 75, 16);
		label_vessel.setAlignment(SWT.TRAIL);
		label_vessel.setForeground(ResourceManager.getColor(77, 77, 77));
		label_vessel.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_vessel.setText("Vessel");
		
		combo_vessel = new Combo(group, SWT.NONE);
		combo_vessel.setBounds(100, 21, 101, 23);
		combo_vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Accepts an edit only when each character encodes to exactly one byte in the
				// platform default charset, otherwise the keystroke or paste is dropped; accepted
				// text is upper-cased, so typing "abc" stores "ABC".
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_vessel.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Enter runs the query and moves focus to the grid; any other key opens the
				// drop-down list so matching codes stay visible while typing.
				if (e.keyCode == SWT.CR) {
					setInput();
					gridTableViewer.getGrid().setFocus();
				}
				else
					combo_vessel.setListVisible(true);
			}
		});
		combo_vessel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A blank selection does not trigger a query, so clearing the field alone leaves
				// the grid as it is.
				if(combo_vessel.getText().trim().length() != 0)
					setInput();
			}
		});

		Label label_class = new Label(group, SWT.NONE);
		label_class.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_class.setBounds(181, 23, 101, 16);
		label_class.setAlignment(SWT.TRAIL);
		label_class.setForeground(ResourceManager.getColor(77, 77, 77));
		label_class.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_class.setText("Class");
		
		combo_class = new Combo(group, SWT.READ_ONLY);
		combo_class.setBounds(304, 21, 135, 23);
		combo_class.setItems(new String[] {"Single Run", "Full"});
		// Defaults to "Single Run"; setInput sends only the first letter, so this becomes "S" and
		// "Full" becomes "F".
		combo_class.select(0); 
		
		Label label_Port = new Label(group, SWT.NONE);
		label_Port.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_Port.setBounds(455, 23, 88, 16);
		label_Port.setAlignment(SWT.TRAIL);
		label_Port.setForeground(ResourceManager.getColor(77, 77, 77));
		label_Port.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_Port.setText("Port");
		
		combo_port = new Combo(group, SWT.NONE);
		combo_port.setBounds(560, 21, 129, 23);
		combo_port.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_port.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR) {
					setInput();
					gridTableViewer.getGrid().setFocus();
				}
				else
					combo_port.setListVisible(true);
			}
		});
		combo_port.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(combo_port.getText().trim().length() != 0)
					setInput();
			}
		});
		
		Label label_Resutl = new Label(group, SWT.NONE);
		label_Resutl.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_Resutl.setBounds(44, 52, 39, 16);
		label_Resutl.setAlignment(SWT.CENTER);
		label_Resutl.setForeground(ResourceManager.getColor(77, 77, 77));
		label_Resutl.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_Resutl.setText("Result");
		
		combo_result = new Combo(group, SWT.READ_ONLY);
		combo_result.setBounds(100, 50, 101, 23);
		// The empty first entry means "no result filter"; setInput then sends an empty mdlStsCd.
		combo_result.setItems(new String[] {"", "Success", "Failure"});
		combo_result.select(0); 
		
		Label label_Period = new Label(group, SWT.NONE);
		label_Period.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_Period.setBounds(203, 52, 79, 16);
		label_Period.setForeground(ResourceManager.getColor(77, 77, 77));
		label_Period.setAlignment(SWT.TRAIL);
		label_Period.setFont(ResourceManager.getFont("Arial", 10, SWT.BOLD));
		label_Period.setText("Period");
		
		dateTime_sdate = new DateTime(group, SWT.DROP_DOWN | SWT.BORDER);
		dateTime_sdate.setBounds(304, 49, 135, 24);
		dateTime_sdate.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		
		Label label_wave = new Label(group, SWT.NONE);
		label_wave.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_wave.setAlignment(SWT.CENTER);
		label_wave.setBounds(445, 45, 59, 28);
		label_wave.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/wave.png"));
		label_wave.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		
		dateTime_edate = new DateTime(group, SWT.DROP_DOWN | SWT.BORDER);
		dateTime_edate.setBounds(516, 49, 122, 24);
		dateTime_edate.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// The end picker starts on the current date, and the start picker is set one calendar
		// month earlier; Calendar.add clamps the day, so an end of the 31st of a 30-day-following
		// month gives the last day of the previous month.
		Calendar cal_sdate = Calendar.getInstance();
		cal_sdate.set(dateTime_edate.getYear(), dateTime_edate.getMonth(), dateTime_edate.getDay());
		cal_sdate.add(Calendar.MONTH, -1);
		dateTime_sdate.setDate(cal_sdate.get(Calendar.YEAR), cal_sdate.get(Calendar.MONTH), cal_sdate.get(Calendar.DAY_OF_MONTH));
		
		ToolBar toolBar_retrieve = new ToolBar(group, SWT.RIGHT | SWT.FLAT);
		toolBar_retrieve.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		toolBar_retrieve.setBounds(673, 50, 75, 27);
		
		ToolItem item_retrieve = new ToolItem(toolBar_retrieve, SWT.NONE);
		item_retrieve.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setInput();
			}
		});
		item_retrieve.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/button/BT_retrieve.png"));
		
		gridTableViewer = new GridTableViewer(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI); 
		gridTableViewer.setUseHashlookup(true);
		Grid grid = gridTableViewer.getGrid();
		// Each record spans two rows; always select the pair together
		grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Pairs rows (2k, 2k+1) by parity: clicking row 5 selects rows 4 and 5, clicking
				// row 6 selects rows 6 and 7.
				int nSel = gridTableViewer.getGrid().getSelectionIndex();
				if(nSel == 0 || nSel == 1)
					gridTableViewer.getGrid().setSelection(0, 1);
				else
				{
					if(nSel%2 == 0)
						gridTableViewer.getGrid().setSelection(nSel, nSel+1);
					else
						gridTableViewer.getGrid().setSelection(nSel-1, nSel);
				}
			}
		});
		
		grid.setHeaderVisible(true);
		grid.setLineColor(ResourceManager.getColor(179,179,179));
		int sHeight = grid.getItemHeight();
		grid.getItemHeaderWidth();
		GridData gd_grid = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
		// Sizes the grid to show about thirty rows at the current item height, which is fifteen
		// records.
		gd_grid.heightHint = sHeight*30;	
		grid.setLayoutData(gd_grid);

		GridColumn gridColumn_No = new GridColumn(grid, SWT.CENTER);
		gridColumn_No.setText("No");
		gridColumn_No.setAlignment(SWT.CENTER);
		gridColumn_No.setWidth(40);
		gridColumn_No.setHeaderRenderer(headerRenderer);
		gridColumn_No.setCellRenderer(cellRenderer);
		
		// Every data column sits in its own one-column group: the group header labels the value on
		// a record's first row (date, VVD, port and so on), and the column header labels the
		// status value setInput writes on the second row.
		GridColumnGroup gridColumnGroup_Date = new GridColumnGroup(grid, SWT.CENTER);
		gridColumnGroup_Date.setText("Date");
		gridColumnGroup_Date.setHeaderRenderer(GheaderRender);
		
		GridColumn gridColumn_pre_process = new GridColumn(gridColumnGroup_Date, SWT.CENTER);
		gridColumn_pre_process.setText("Pre_Process");
		gridColumn_pre_process.setWidth(150);
		gridColumn_pre_process.setHeaderRenderer(headerRenderer);
		gridColumn_pre_process.setCellRenderer(cellRenderer);
		
		GridColumnGroup gridColumnGroup_vvd = new GridColumnGroup(grid, SWT.CENTER);
		gridColumnGroup_vvd.setText("VVD");
		gridColumnGroup_vvd.setHeaderRenderer(GheaderRender);
		
		GridColumn gridColumn_BasicModel = new GridColumn(gridColumnGroup_vvd, SWT.CENTER);
		gridColumn_BasicModel.setText("Basic Model");
		gridColumn_BasicModel.setWidth(100);
		gridColumn_BasicModel.setHeaderRenderer(headerRenderer);
		gridColumn_BasicModel.setCellRenderer(cellRenderer);

		
		GridColumnGroup gridColumnGroup_port = new GridColumnGroup(grid, SWT.CENTER);
		gridColumnGroup_port.setText("Port");
		gridColumnGroup_port.setHeaderRenderer(GheaderRender);
		
		GridColumn gridColumn_PatternModel = new GridColumn(gridColumnGroup_port, SWT.CENTER);
		gridColumn_PatternModel.setText("Pattern Model");
		gridColumn_PatternModel.setWidth(100);
		gridColumn_PatternModel.setHeaderRenderer(headerRenderer);
		gridColumn_PatternModel.setCellRenderer(cellRenderer);

		
		GridColumnGroup gridColumnGroup_class = new GridColumnGroup(grid, SWT.CENTER);
		gridColumnGroup_class.setText("Class");
		gridColumnGroup_class.setHeaderRenderer(GheaderRender);

		GridColumn gridColumn_MainModel = new GridColumn(gridColumnGroup_class, SWT.CENTER);
		gridColumn_MainModel.setText("Main Model");
		gridColumn_MainModel.setWidth(100);
		gridColumn_MainModel.setHeaderRenderer(headerRenderer);
		gridColumn_MainModel.setCellRenderer(cellRenderer);
		
		
		GridColumnGroup gridColumnGroup_process = new GridColumnGroup(grid, SWT.CENTER);
		gridColumnGroup_process.setText("Process");
		gridColumnGroup_process.setHeaderRenderer(GheaderRender);
		
		GridColumn gridColumn_PostProcess = new GridColumn(gridColumnGroup_process, SWT.CENTER);
		gridColumn_PostProcess.setText("Post Process");
		gridColumn_PostProcess.setWidth(100);
		gridColumn_PostProcess.setHeaderRenderer(headerRenderer);
		gridColumn_PostProcess.setCellRenderer(cellRenderer);
		
		GridColumnGroup gridColumnGroup_result = new GridColumnGroup(grid, SWT.CENTER);
		gridColumnGroup_result.setText("Result");
		gridColumnGroup_result.setHeaderRenderer(GheaderRender);
		
		GridColumn gridColumn_BallastModel = new GridColumn(gridColumnGroup_result, SWT.CENTER);
		gridColumn_BallastModel.setText("Ballast Model");
		gridColumn_BallastModel.setWidth(100);
		gridColumn_BallastModel.setHeaderRenderer(headerRenderer);
		gridColumn_BallastModel.setCellRenderer(cellRenderer);
		
		GridColumnGroup gridColumnGroup_RunningID = new GridColumnGroup(grid, SWT.CENTER);
		gridColumnGroup_RunningID.setText("Running ID");
		gridColumnGroup_RunningID.setHeaderRenderer(GheaderRender);
		
		GridColumn gridColumn_EndProcess = new GridColumn(gridColumnGroup_RunningID, SWT.CENTER);
		gridColumn_EndProcess.setText("End Process");
		gridColumn_EndProcess.setWidth(100);
		gridColumn_EndProcess.setHeaderRenderer(headerRenderer);
		gridColumn_EndProcess.setCellRenderer(cellRenderer);
		
		// setInput creates GridItems directly on the grid rather than handing elements to this
		// content provider.
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		// Combos must be filled after they exist, so this runs only after all widgets are built.
		Init();
		setSelectionListner(parent);
	
	}

	/*
	 * Fills the port and vessel combos
	 */	
	private void Init()
	{
		// Both lists share one try block, so if loading ports fails the vessel list is never
		// loaded either.
		ArrayList<PortCodeListDomain> PortListDomains = null;
		ArrayList<VesselCodeListDomain>VesselCodeListDomains = null;
		try {
			PortListDomains = DataHelper.getAllPort();
			for (PortCodeListDomain portCodeListDomain : PortListDomains) {
				combo_port.add(portCodeListDomain.getPortCd());
			}
			
			VesselCodeListDomains = DataHelper.getAllVessel();
			for(VesselCodeListDomain vesselCodeListDomain : VesselCodeListDomains)
				combo_vessel.add(vesselCodeListDomain.getVslCd());
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
		}
		
	}
	private void setInput()
	{
		// Clears old rows first, so each query replaces the grid; if the query fails, the grid
		// stays empty or keeps only the rows added before the failure.
		gridTableViewer.getGrid().removeAll();
		ArrayList<ModelHistoryListDomain> domains = null;		
		try {
			HashMap<String, Object>map = new HashMap<String, Object>();
			// The Date constructor takes year minus 1900 and a zero-based month, and
			// DateTime.getMonth is already zero-based, so it passes through unchanged; start is
			// 00:00:00 and end is 23:59:59 so the whole end day is included.
			map.put("strtDt", new Date(dateTime_sdate.getYear()-1900, dateTime_sdate.getMonth(), dateTime_sdate.getDay(),0,0,0));
			map.put("endDt", new Date(dateTime_edate.getYear()-1900, dateTime_edate.getMonth(), dateTime_edate.getDay(),23,59,59));
			map.put("tgtVslCd", combo_vessel.getText().trim());
			map.put("tgtPortCd", combo_port.getText().trim());
			// Only the first letter is sent: "Single Run" gives "S", "Success" gives "S",
			// "Failure" gives "F"; a blank combo sends an empty string.
			if(combo_class.getText().trim().length() != 0)
				map.put("mdlRunClssCd", (combo_class.getText().trim()).substring(0,1));
			else
				map.put("mdlRunClssCd", "");
			if(combo_result.getText().trim().length() != 0)
				map.put("mdlStsCd", (combo_result.getText().trim()).substring(0,1));
			else
				map.put("mdlStsCd", "");
			// The query is limited to the logged-in user's runs.
			map.put("exeUsrId", Activator.getUSER());
			domains = ModelManagerServer.getInstance().ModelHistoryList(map);
			// Each record adds exactly two rows, the main row and then its status row, so record i
			// occupies rows 2i and 2i+1; the selection listener relies on this order.
			for (int i = 0; i < domains.size(); i++) {
				ModelHistoryListDomain modelHistoryListDomain = domains.get(i);
				GridItem item = new GridItem(gridTableViewer.getGrid(), SWT.NONE);
				// Column 0 spans one extra row, so the "No" cell covers both of the record's rows.
				item.setRowSpan(0, 1);
				// Numbering is the zero-based position in the result list, so the first record
				// shows "0".
				item.setText(0, i + "");
				// The loop runs the first branch and then the second, which keeps the main row
				// above its status row.
				for (int x = 1; x <= 2; x++) {
					if(x == 1){
						item.setText(1, modelHistoryListDomain.getRunDt());
						item.setText(2, modelHistoryListDomain.getVvd());
						item.setText(3, modelHistoryListDomain.getPort());
						// Any run class other than "S" shows as "Multi", and any process other
						// than "I" shows as "Separation"; a null value throws on trim and ends the
						// loop in the catch below.
						item.setText(4, "S".equals(modelHistoryListDomain.getRunClss().trim()) ? "Single" : "Multi");
						item.setText(5, "I".equals(modelHistoryListDomain.getProc().trim()) ? "Integration" : "Separation");
						if("S".equals(modelHistoryListDomain.getRslt().trim()))
							item.setText(6, "Success");
						else if("F".equals(modelHistoryListDomain.getRslt().trim()))
							item.setText(6, "Failure");
						else
							item.setText(6,  "");
						sTemp = modelHistoryListDomain.getMdlVerId();
						// Splits the trimmed id as 3-2-2 characters plus the remainder, so
						// "ABC1234XYZ" becomes "ABC-12-34_XYZ"; an id shorter than seven
						// characters throws and stops the remaining records.
						mId = sTemp.trim().substring(0, 3) + "-";
						mId += sTemp.trim().substring(3, 5)+ "-";
						mId += sTemp.trim().substring(5, 7)+ "_";
						mId += sTemp.trim().substring(7, sTemp.trim().length());
						item.setText(7, mId);
						// Gives the running id cell a grey background and bold font so it stands
						// out within the record's first row.
						item.setBackground(7, ResourceManager.getColor(220, 220, 220));
						item.setFont(7, ResourceManager.getFont("Arial", 9, SWT.BOLD));
					}
					else if(x == 2)
					{
						// The status row leaves column 0 empty, because the spanned number cell
						// above covers it, and fills columns 1–7 with the status values in order.
						GridItem Sub_item = new GridItem(gridTableViewer.getGrid(), SWT.NONE);
						Sub_item.setText(1, modelHistoryListDomain.getStsa());
						Sub_item.setText(2, modelHistoryListDomain.getStsb());
						Sub_item.setText(3, modelHistoryListDomain.getStsc());
						Sub_item.setText(4, modelHistoryListDomain.getStsd());
						Sub_item.setText(5, modelHistoryListDomain.getStse());
						Sub_item.setText(6, modelHistoryListDomain.getStsf());
						Sub_item.setText(7, modelHistoryListDomain.getStsg());
					}
				}
			   
			}
			
		} catch (Exception e) {
			// Any failure, whether from the server call or from formatting a record, is logged and
			// shown to the user; rows already added stay in the grid.
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
		}
	}
	@Override
	public void setFocus() {
		// Focus goes to the grid, which is also where Enter in either combo sends it.
		gridTableViewer.getGrid().setFocus();
	}
	

}
