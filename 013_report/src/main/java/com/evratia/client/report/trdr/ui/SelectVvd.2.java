/*
 * Lets the user pick one vessel schedule row and then either generates or loads a Terminal
 * Departure Report (TDR) or a Region Departure Report (RDR), depending on the type string given to
 * the constructor. createDialogArea builds vessel and lane combos, a from/to date range and a
 * table; it fills the table through getSkedTRDR and narrows it with client-side filters. A double
 * click or OK copies the chosen row into the static vsl/voy/dir/port/call/lane/region/user fields
 * and into the static sked or rdrSked, and generateReport then dispatches on the type. The
 * generate paths run a progress job and build per-operator BSA totals from the static TrdrModels
 * lists. The load paths refill those same lists from TrdrManagerServer, so a row must be copied
 * before any load or generate method runs, and the views opened afterwards read the models.
 */
package com.evratia.client.report.trdr.ui;

import com.evratia.client.common.Activator;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.common.CodeDataHelper;
import com.evratia.client.report.common.ModelGroup;
import com.evratia.client.report.constants.TrdrConstants;
import com.evratia.client.report.presentation.SharedColors;
import com.evratia.client.report.provider.TdrSelectViewerSorter;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.trdr.action.RdrGeneralProgress;
import com.evratia.client.report.trdr.action.TdrGeneralProgress;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.common.TdrCaculation;
import com.evratia.client.report.trdr.obj.EditorItem;
import com.evratia.client.report.trdr.obj.RdrSumModels;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TmlPerfermance;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.filter.TrdrLaneFilter;
import com.evratia.client.report.trdr.ui.filter.TrdrVslFilter;
import com.evratia.client.report.trdr.ui.rdr.SWTImageCanvasRDR;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.client.widget.ribbon.generic.DateHelper;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.BsaPort;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.RdrSummary;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TdrTmlGc;
import com.evratia.server.trdr.domain.TrdrSummary;

import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SelectVvd extends Dialog {
	private static Logger log = Logger.getLogger(SelectVvd.class);
	public static final String ID = "com.evratia.client.report.trdr.ui.SelectVvd";
	private DateTime todate;
	private DateTime fromdate;
	/**
	 * Values of the last chosen row, written by getReport and deleteReport. They are static, so
	 * every dialog instance shares them, and the load and generate methods read them instead of
	 * taking parameters.
	 */
	public static String vsl, voy, dir, port, call, region, lane,user;
	/**
	 * Chosen row for the TDR types; getTdrLoad passes it to the container, crane, void slot, BSA
	 * and utilization queries.
	 */
	public static VslSchedule sked = new VslSchedule();
	/**
	 * Chosen row for the RDR types; getRdrLoad overwrites its code with the one-letter region
	 * taken from the Region column.
	 */
	public static VslSchedule rdrSked = new VslSchedule();
	/**
	 * Set by generateReport to whichever of sked or rdrSked the last report used. It is a
	 * reference to that object, not a copy.
	 */
	public static VslSchedule bsaSked = new VslSchedule();
	/**
	 * Raw list of VslSchedule rows from the last query, replaced on every getSkedTRDR call and
	 * handed to the table as its input.
	 */
	private ArrayList skedList;
	/**
	 * Comma-joined, upper-cased filter strings rebuilt from the combo text on each key release.
	 */
	private String vslFilter,laneFilter;
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	private TableViewer tv;
	private Table table;
	private Combo laneCombo;
	private Combo vslCombo;
	/**
	 * Optional schedule from the three-argument constructor. It prefills the combos and preselects
	 * a matching row.
	 */
	private VslSchedule schedule;
	/**
	 * Compared by equals against the four constants below. Any other text, GENERATE_RDR included,
	 * takes the final else branches: the getVslSkedOasis query and RDR generation.
	 */
	private String reportType;
	/**
	 * The LOAD types reopen a stored report and the bare types generate a new one. Because the
	 * checks use equals, the exact text of each constant matters.
	 */
	public static String REPORT_RDR = "RDR LOAD";
	public static String GENERATE_RDR = "RDR";
	public static String REPORT_TDR = "TDR LOAD";
	public static String GENERATE_TDR = "TDR";
	private static String PlugIn_Widget = "com.evratia.client.widget";
	/**
	 * With this constructor schedule stays null, so the combos start empty and no row is
	 * preselected.
	 */
	public SelectVvd(Shell parentShell, String type) {
		super(parentShell);
		this.reportType = type;
	}

	public SelectVvd(Shell parentShell, String type, VslSchedule criSked) {
		super(parentShell);
		this.reportType = type;
		this.schedule = criSked;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The container uses a null layout, so every widget below is placed by setBounds. Moving
		// one widget means updating the coordinates of the others by hand.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(null);

		vslCombo = new Combo(container, SWT.FLAT | SWT.BORDER);
		vslCombo.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent arg0) {
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				// resetFilters removes every filter, the lane filter included, before the vessel
				// filter is added again. The lane filter comes back only on the lane combo's next
				// key release.
				tv.resetFilters();
				String kStr = vslCombo.getText().toUpperCase();
				vslFilter="";
				// Splits on commas and trims each token. For example " abc , def" becomes
				// "ABC,DEF", and an empty combo yields an empty filter string.
				StringTokenizer st = new StringTokenizer(kStr, ",");

				while (st.hasMoreTokens()) {
					String SkeyStr = st.nextToken().trim();
					if (vslFilter.isEmpty()) {
						vslFilter = SkeyStr;
					} else {
						vslFilter = vslFilter + "," + SkeyStr;
					}
				}

				// The filter runs over rows already in the viewer; no server query is made here.
				tv.addFilter(new TrdrVslFilter(vslFilter));
			}

		});
		vslCombo.setBounds(66, 8, 100, 23);
		vslCombo.setFont(SharedColors.SYSTEM_FONT_9);
		// The AutocompleteCombo instance is not kept, so it works only through what its
		// constructor attaches to the combo.
		new AutocompleteCombo(vslCombo);

		CLabel vslLabel = new CLabel(container, SWT.NONE);
		vslLabel.setBounds(10, 10, 50, 19);
		vslLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		vslLabel.setText("Vessel");
		
		CLabel vesselLabel = new CLabel(container, SWT.NONE);
		vesselLabel.setBounds(25, 40, 35, 21);
		vesselLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		vesselLabel.setText("Lane");

		laneCombo = new Combo(container, SWT.FLAT | SWT.BORDER);
		laneCombo.addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent arg0) {
			}

			@Override
			public void keyReleased(KeyEvent arg0) {
				// Same token clean-up as the vessel combo, here producing the lane filter;
				// resetFilters drops the vessel filter in the same way.
				tv.resetFilters();
				String kStr = laneCombo.getText().toUpperCase();
				laneFilter="";
				StringTokenizer st = new StringTokenizer(kStr, ",");

				while (st.hasMoreTokens()) {
					String SkeyStr = st.nextToken().trim();
					if (laneFilter.isEmpty()) {
						laneFilter = SkeyStr;
					} else {
						laneFilter = laneFilter + "," + SkeyStr;
					}
				}

				tv.addFilter(new TrdrLaneFilter(laneFilter));
			}

		});
		laneCombo.setBounds(66, 39, 100, 23);
		laneCombo.setFont(SharedColors.SYSTEM_FONT_9);
		new AutocompleteCombo(laneCombo);
		
		Button searchButton = new Button(container, SWT.NONE);
		searchButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionevent) {
				// Re-queries with the current combo text and date range. An empty or null result
				// returns early, so the table keeps showing the rows it had before.
				getSkedTRDR();
				if (skedList == null || skedList.size() == 0) {
					return;
				} else {
					tv.setInput(skedList);
				}

			}
		});
		searchButton.setBounds(391, 11, 50, 50);
		searchButton.setImage(ResourceManager.getPluginImage(PlugIn_Widget, "icons/opti/search_25.png"));
		searchButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent arg0) {
			}
		});
		

		tv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = tv.getTable();
		table.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
				// A double click acts like OK: it needs a selected row, then copies that row and
				// generates or loads the report.
				if (table.getSelectionIndex() < 0)
					return;
				getReport();
				// getReport may already have closed the dialog when generateReport returned true,
				// so the shell is checked for null before closing it.
				if (getShell() != null)
					getShell().close();
			}
		});
		table.setBounds(10, 67, 443, 296);
		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		// Starting sorter. Each header click replaces it with a new one in addSorter.
		tv.setSorter(new TdrSelectViewerSorter());

		Label etaLabel = new Label(container, SWT.NONE);
		etaLabel.setAlignment(SWT.RIGHT);
		etaLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		// The LOAD types search by upload date and the others by ETA. Only the label changes; the
		// same fmeta and toeta keys are sent in both cases.
		if(reportType.equals(REPORT_TDR) || reportType.equals(REPORT_RDR)){
			etaLabel.setText("Upload");
		} else {
			etaLabel.setText("ETA");
		}
		etaLabel.setBounds(179, 12, 50, 15);

		fromdate = new DateTime(container, SWT.DROP_DOWN);
		fromdate.setBounds(269, 8, 100, 23);
		fromdate.setFont(SharedColors.SYSTEM_FONT_9);
		int iyear = 0, iday = 0;

		// move the start date back by about half a month
		if (fromdate.getMonth() <= 0 && fromdate.getDay() < 16) {
			// Before the 16th of January, the start month rolls back to December of the previous
			// year.
			iyear = fromdate.getYear();
			fromdate.setYear(iyear - 1);
			fromdate.setMonth(11);
		} else {
			// From February on, a day before the 16th moves the month back by one; from the 16th
			// on, the month stays.
			if (fromdate.getDay() < 16)
				fromdate.setMonth(fromdate.getMonth() - 1);
		}

		// Moves the day back by 15 within the month chosen above. For example, 10 March first
		// becomes 10 February; since 10 < 16 and February takes the last branch, it becomes 13 +
		// 10 = 23 February. A date of 20 March keeps its month and becomes 5 March.
		iday = fromdate.getDay();
		if (iday < 16) {
			// Each offset equals the month length minus 15, with February taken as 28 days: 31-day
			// months add 16, 30-day months add 15 and February adds 13. This lands the day about
			// fifteen days before the original date.
			if (fromdate.getMonth() == 0 || fromdate.getMonth() == 2
					|| fromdate.getMonth() == 4 || fromdate.getMonth() == 6
					|| fromdate.getMonth() == 7 || fromdate.getMonth() == 9
					|| fromdate.getMonth() == 11) {
				fromdate.setDay(16 + iday);
			} else if (fromdate.getMonth() == 3 || fromdate.getMonth() == 5
					|| fromdate.getMonth() == 8 || fromdate.getMonth() == 10) {
				fromdate.setDay(15 + iday);
			} else {
				fromdate.setDay(13 + iday);
			}
		} else {
			fromdate.setDay(fromdate.getDay() - 15);
		}

		if (fromdate.getMonth() < 1) {
			fromdate.setYear(fromdate.getYear() - 1);
			fromdate.setMonth(11 + fromdate.getMonth());
		} else {
			fromdate.setMonth(fromdate.getMonth());
		}

		Label toLabel = new Label(container, SWT.NONE);
		toLabel.setBounds(247, 43, 16, 15);
		toLabel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		toLabel.setText(" To");

		todate = new DateTime(container, SWT.DROP_DOWN);
		todate.setBounds(269, 39, 100, 23);
		todate.setFont(SharedColors.SYSTEM_FONT_9);

		Label lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setBounds(235, 12, 28, 15);
		lblNewLabel.setText("From");

		// move the end date forward by two days
		if (todate.getDay() < 28) {
			// For example, 10 June becomes 12 June.
			todate.setDay(todate.getDay() + 2);
		} else {
			// From the 28th on, the end date jumps to the 1st of the next month, so 30 December
			// becomes 1 January of the next year.
			todate.setDay(1);
			if (todate.getMonth() == 11) {
				todate.setMonth(0);
				todate.setYear(todate.getYear() + 1);
			} else {
				todate.setMonth(todate.getMonth() + 1);
			}
		}

		// Columns are created before any input is set. initCombo then fills both combos from the
		// shared code models.
		initializeTable();
		initCombo();
		
		// A prefilled vessel or lane is used both by the query below and by the initial filters.
		if(schedule != null && !NullChecker.isNullOrEmpty(schedule.getVslCode())){
			vslCombo.setText(schedule.getVslCode());
		}
		
		if(schedule != null && !NullChecker.isNullOrEmpty(schedule.getLane())){
			laneCombo.setText(schedule.getLane());
		}
		
		// The LOAD types hide the lane selector and clear its text, so any prefilled lane is
		// dropped and the query sends an empty lane.
		if (reportType.equals(REPORT_TDR) || reportType.equals(REPORT_RDR)) {
			vesselLabel.setVisible(false);
			laneCombo.setVisible(false);
			laneCombo.setText("");
		}

		// First query, run with the default date range computed above.
		getSkedTRDR();

		tv.setContentProvider(new ArrayContentProvider());
		tv.setLabelProvider(new TrdrLabelProvider()); 
		// With no rows the table stays empty and no filters are installed; only the size is
		// printed.
		if(skedList.size() != 0){
			tv.setInput(skedList);
			if(schedule != null){
				// Selects the first row whose vessel, voyage, direction, port and call indicator
				// all equal those of the given schedule. Lane is not compared.
				for(int i=0; i<skedList.size(); i++) {
					VslSchedule sked = (VslSchedule) skedList.get(i);
					if (sked.getVslCode().equals(schedule.getVslCode())
							&& sked.getVoyNo().equals(schedule.getVoyNo())
							&& sked.getDirection().equals(schedule.getDirection())
							&& sked.getPort().equals(schedule.getPort())
							&& sked.getIndicator() == schedule.getIndicator()){
						table.select(i);
						break;
					}
				}
			}
			
			// The initial filters use the combo text as typed, without the comma splitting done on
			// key release. An empty combo maps to TrdrConstants.CONDITION_ALL.
			if (!vslCombo.getText().trim().isEmpty()) {
				vslFilter = vslCombo.getText().toUpperCase().trim();
			} else {
				vslFilter = TrdrConstants.CONDITION_ALL;
			}
			if (!laneCombo.getText().trim().isEmpty()) {
				laneFilter = laneCombo.getText().toUpperCase().trim();
			} else {
				laneFilter = TrdrConstants.CONDITION_ALL;
			}
			
			tv.resetFilters();
		    tv.addFilter(new TrdrVslFilter(vslFilter));
		    tv.addFilter(new TrdrLaneFilter(laneFilter));
		} else {
			System.out.println("skedList-Size : "+skedList.size() );
		}	

		return container;
	}

	/**
	 * Fills both combos from the shared ModelGroup lane and vessel models. DataHelper is called
	 * only when a model is empty, so later dialogs reuse the first fetch.
	 */
	private void initCombo() {
		
		if(ModelGroup.laneModel.getSize() == 0){
			ArrayList lanes = DataHelper.getAllLane();
			for (int i = 0; i < lanes.size(); i++) {
				LaneCodeListDomain domain = (LaneCodeListDomain) lanes.get(i);
				laneCombo.add(domain.getLaneCd());
				
				// Adding to the shared model makes every later dialog take the else branch instead
				// of fetching again.
				ModelGroup.laneModel.addChild(domain);
			}
		}
		else{
			for (int i = 0; i < ModelGroup.laneModel.getSize(); i++) {
				LaneCodeListDomain domain = (LaneCodeListDomain) ModelGroup.laneModel.getArrayList().get(i);
				laneCombo.add(domain.getLaneCd());
			}
		}
		
		// Same caching rule for vessel codes as for lanes above.
		if(ModelGroup.vslModel.getSize() == 0){
			ArrayList vessels = DataHelper.getAllVessel();
			for (int i = 0; i < vessels.size(); i++) {
				VesselCodeListDomain domain = (VesselCodeListDomain) vessels.get(i);
				vslCombo.add(domain.getVslCd()); 
				
				ModelGroup.vslModel.addChild(domain);
			}	
		}
		else{
			for (int i = 0; i < ModelGroup.vslModel.getSize(); i++) {
				VesselCodeListDomain domain = (VesselCodeListDomain) ModelGroup.vslModel.getArrayList().get(i);
				vslCombo.add(domain.getVslCd());
			}
		}
		
	}



	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only OK and Cancel are placed in the button bar.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}


	@Override
	protected Point getInitialSize() {
		return new Point(468, 442);
	}


	@Override
	protected void configureShell(Shell newShell) {
		// The background is set on the shell before the superclass configures it; the title and
		// icon are set afterwards.
		newShell.setBackground(SharedColors.COLOR_WHITE);
		super.configureShell(newShell);
		newShell.setText("Select Final List");
		newShell.setImage(
				ResourceManager.getPluginImage(
						PlugIn_Widget,
						"icons/16/Report_TDR_Generate_s.png"));
	}

	/**
	 * Builds seven columns, plus POL when the type is GENERATE_TDR. getReport, getRdrLoad and
	 * generateReport read cell texts by these indices, so reordering the columns changes what they
	 * pick up.
	 */
	private void initializeTable() {
		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Vsl.");
		tc.setWidth(70);
		addSorter(tc, 0);
		// Starts with the ascending icon on the vessel column, matching the initial
		// TdrSelectViewerSorter.
		tc.setImage(ResourceImages.getImage("asc.ico"));

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Voy.");
		tc.setWidth(65);
		addSorter(tc, 1);

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Dir.");
		tc.setWidth(55);
		addSorter(tc, 2);

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Port");
		tc.setWidth(70);
		addSorter(tc, 3);

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("C/I");
		tc.setWidth(60);
		addSorter(tc, 4);

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Lane");
		if (reportType.equals(REPORT_TDR)) {
			// A width of zero hides the Lane column for REPORT_TDR while keeping it at index 5,
			// where getReport reads it.
			tc.setWidth(0);
		} else {
			tc.setWidth(60);
		}
		addSorter(tc, 5);

		tc = new TableColumn(table, SWT.CENTER);
		// Column 6 is labelled TYPE for TDR generation and Region otherwise. getRdrLoad maps its
		// text to a one-letter code, and generateReport asks for confirmation when it is empty.
		if (reportType.equals(GENERATE_TDR))
			tc.setText("TYPE");
		else
			tc.setText("Region");

		if (reportType.equals(REPORT_TDR) || reportType.equals(GENERATE_RDR)) {
			tc.setWidth(0);
		} else {
			tc.setWidth(60);
		}
		addSorter(tc, 6);
		// POL exists only for TDR generation. getReport reads index 7 as user, and getTdrReport
		// uses the same cell as the schedule code.
		if (reportType.equals(GENERATE_TDR)) {
			tc = new TableColumn(table, SWT.CENTER);
			tc.setText("POL");
			tc.setWidth(70);
		}

	}

	/**
	 * Each header click installs a new TdrSelectViewerSorter for that column index. The order is
	 * descending only when the table reports SWT.UP as its sort direction and ascending otherwise.
	 */
	private void addSorter(TableColumn tcolumn, final int column) {
		tcolumn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionevent) {
				TdrSelectViewerSorter tdrSelectViewerSorter = new TdrSelectViewerSorter();
				tdrSelectViewerSorter.column = column;
				TableColumn tableColumn = (TableColumn) selectionevent.getSource();
				org.eclipse.swt.widgets.Table table = tableColumn.getParent();
				tdrSelectViewerSorter.asc = table.getSortDirection() == SWT.UP ? false: true;
				// Clears every header icon first, so only the clicked column shows the asc or desc
				// icon.
				initailizeColumnIcon(table);
				if (tdrSelectViewerSorter.asc)
					tableColumn.setImage(ResourceImages.getImage("asc.ico"));
				else
					tableColumn.setImage(ResourceImages.getImage("desc.ico"));
				tv.setSorter(tdrSelectViewerSorter);
			}
		});
	}

	private void initailizeColumnIcon(Table table) {
		TableColumn column;
		for (int j = 0; j < table.getColumnCount(); j++) {
			column = table.getColumn(j);
			column.setImage(null);
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Button id 7 deletes the selected report and then still falls through to the superclass
		// handler.
		if (buttonId == 7) {
			deleteReport();
		}
		if (buttonId == IDialogConstants.OK_ID) {
			// OK with no selected row does nothing and keeps the dialog open.
			if (table.getSelectionIndex() < 0)
				return;
			getReport();
			if (getShell() != null)
				getShell().close();
			return;
		}
		super.buttonPressed(buttonId);
	}

	/**
	 * After confirmation, copies the selected row into the static fields. It deletes a TDR by
	 * vessel, voyage, direction, port and call, or an RDR by vessel, voyage, direction and region.
	 * For other types no delete call is made, but the message is still shown and the dialog
	 * closed.
	 */
	private void deleteReport() {
		if (!MessageDialog.openConfirm(null, "DELETE", "Do you delete report ?"))
			return;
		vsl = table.getItem(table.getSelectionIndex()).getText(0);
		voy = table.getItem(table.getSelectionIndex()).getText(1);
		dir = table.getItem(table.getSelectionIndex()).getText(2);
		port = table.getItem(table.getSelectionIndex()).getText(3);
		call = table.getItem(table.getSelectionIndex()).getText(4);
		lane = table.getItem(table.getSelectionIndex()).getText(5);
		// Region comes from the port through CodeDataHelper, not from the Region column.
		region = CodeDataHelper.getRegion(port);

		if (reportType.equals(REPORT_TDR)) {
			helper.setDeleteTdr(vsl, voy, dir, port, call);
		} else if (reportType.equals(REPORT_RDR)) {
			helper.setDeleteRdr(vsl, voy, dir, region);
		}
		MessageDialog.openInformation(null, "DELETE", "Deleted!");
		close();
	}

	/**
	 * Copies the selected row into the static fields and then into sked for the TDR types or
	 * rdrSked for the others. It then runs generateReport and closes the dialog when that returns
	 * true.
	 */
	private void getReport() {
		vsl = table.getItem(table.getSelectionIndex()).getText(0);
		voy = table.getItem(table.getSelectionIndex()).getText(1);
		dir = table.getItem(table.getSelectionIndex()).getText(2);
		port = table.getItem(table.getSelectionIndex()).getText(3);
		call = table.getItem(table.getSelectionIndex()).getText(4);
		lane = table.getItem(table.getSelectionIndex()).getText(5);
		region = CodeDataHelper.getRegion(port);
		// Index 7 is the POL column, which exists only for GENERATE_TDR.
		user = table.getItem(table.getSelectionIndex()).getText(7);
		
		if (reportType.equals(GENERATE_TDR) || reportType.equals(REPORT_TDR)) {
			sked.setVslCode(vsl);
			sked.setVoyNo(voy);
			sked.setDirection(dir);
			sked.setPort(port);
			// Integer.parseInt throws NumberFormatException when the C/I cell is not plain integer
			// text, before any report work starts.
			sked.setIndicator(Integer.parseInt(call));
			sked.setLane(lane);
			sked.setCode(region);
			sked.setUser(user);
		} else {
			// rdrSked gets the same values as sked except user.
			rdrSked.setVslCode(vsl);
			rdrSked.setVoyNo(voy);
			rdrSked.setDirection(dir);
			rdrSked.setPort(port);
			rdrSked.setIndicator(Integer.parseInt(call));
			rdrSked.setLane(lane);
			rdrSked.setCode(region);
		}
		
		if (generateReport())
			close();
	}
	
	/**
	 * Formats both DateTime values as zero-padded yyyy-MM-dd text and parses them back. For
	 * example, zero-based month 2 becomes "03" and day 5 becomes "05". The result is sent with the
	 * combo text to the query that matches the report type.
	 */
	private void getSkedTRDR() {
		String year = String.valueOf(fromdate.getYear());
		String month = String.valueOf((fromdate.getMonth() + 1));
		month = month.length() == 1 ? ("0" + month) : month;
		String day = String.valueOf(fromdate.getDay());
		day = day.length() == 1 ? ("0" + day) : day;
		String fd = (year + "-" + month + "-" + day);

		year = String.valueOf(todate.getYear());
		month = String.valueOf((todate.getMonth() + 1));
		month = month.length() == 1 ? ("0" + month) : month;
		day = String.valueOf(todate.getDay());
		day = day.length() == 1 ? ("0" + day) : day;
		String td = (year + "-" + month + "-" + day);

		Date fmDate = null, toDate = null;
		// A parse failure is only logged, and the map then carries null dates.
		try {
			fmDate = DateHelper.getDate(fd, "yyyy-MM-dd");
			toDate = DateHelper.getDate(td, "yyyy-MM-dd");

		} catch (Exception e) {
			log.error(e);
		}
		// vsl and lane are the raw combo text, not the split filter strings, and userId is the
		// user held by Activator.
		HashMap map = new HashMap();
		map.put("vsl", vslCombo.getText());
		map.put("lane", laneCombo.getText());
		map.put("fmeta", fmDate);
		map.put("toeta", toDate);
		map.put("userId", Activator.getUSER());
		try {
			// Query chosen by type: the schedule for TDR generation, stored TDR or RDR lists for
			// the LOAD types, and getVslSkedOasis for every other type, GENERATE_RDR included.
			if (reportType.equals(GENERATE_TDR)) {
				skedList = (ArrayList) helper.getVslSked(map);
			} else if (reportType.equals(REPORT_TDR)) {
				skedList = (ArrayList) helper.getVvdTdr(map);
			} else if (reportType.equals(REPORT_RDR)) {
				try {
					ArrayList list = (ArrayList) helper.getVvdRdr(map);
					System.out.println(list);
					skedList = new ArrayList();
					for (int i = 0; i < list.size(); i++) {
						VslSchedule sked = (VslSchedule) list.get(i);
						// Every stored RDR row gets call indicator 1, so the C/I column, and the
						// indicator that getReport gives rdrSked, read 1 for RDR loads.
						sked.setIndicator(1);
						skedList.add(sked);
					}
				} catch (Exception err) {
					System.err.println(err);
				}
			} else {
				skedList = (ArrayList) helper.getVslSkedOasis(map);
			}
		} catch (Exception err) {
			System.out.println(err);
		}

	}

	/**
	 * Resets the TDR models, runs the generation in a forked, cancelable progress dialog, then
	 * builds BSA totals. Errors or cancellation are logged and end the method before the totals
	 * and the success message.
	 */
	private void getTdrReport() {
		newModelTdr();
		
		// Builds a separate schedule from the static fields instead of reusing sked. Its code is
		// the POL cell (index 7), which getReport stored as user.
		VslSchedule sked = new VslSchedule();
		sked.setVslCode(vsl);
		sked.setVoyNo(voy);
		sked.setDirection(dir);
		sked.setPort(port);
		sked.setIndicator(Integer.parseInt(call));
		sked.setLane(lane);
		sked.setCode(table.getItem(table.getSelectionIndex()).getText(7));
		
		TdrGeneralProgress tdrProgress = new TdrGeneralProgress(sked);
		try {
			new ProgressMonitorDialog(getShell()).run(true, true, tdrProgress);
		} catch (InvocationTargetException e) {
			log.error(e);
			return;
		} catch (InterruptedException e) {
			log.error(e);
			return;
		}
		// Totals come from the tdr lists that the progress job filled.
		TrdrModels.tdrBsaTotal = getBsaTotal2();
		
		
		MessageDialog.openInformation(null, "TDR Generate",	"Terminal Departure Report(TDR) generate Sucess!");
		// Total movement is written into the head after the success message, using what
		// TdrCaculation holds after the run.
		TrdrModels.tdrHead.setTmlHandMvs(String.valueOf(TdrCaculation.getTotalMovement()));
	}

	/**
	 * Resets the RDR models and runs RdrGeneralProgress on rdrSked in a forked, cancelable
	 * progress dialog. It then sets the next port on matching BSA ports, builds BSA totals and
	 * composes a remark for the IPC reefer list. A failed or cancelled run is logged and returns
	 * before any of those steps.
	 */
	private void getRdrReport() {
		newModelRdr();
		RdrGeneralProgress rdrProgress = new RdrGeneralProgress(rdrSked);
		try {
			new ProgressMonitorDialog(getShell()).run(true, true, rdrProgress);
		} catch (InvocationTargetException e) {
			log.error(e);
			return;
		} catch (InterruptedException e) {
			log.error(e);
			return;
		}
		// The next port is taken from the progress job after it finishes, so this call must follow
		// run.
		getIPCpod(rdrSked.getPort(), rdrProgress.getNextPort());
		TrdrModels.rdrBsaTotal = getBsaTotal();


		// The remark holds a header line, then one block per key from getIPCcntr. Each entry adds
		// pol-pod followed by a code and count for each nonzero size field; for example t20 = 3
		// with every other field 0 adds only " R2X3".
		String remark = "";
		if (TrdrModels.rdrRfIPC.size() > 0) {
			remark = "1) IPC RF\r\n";
			Hashtable ht = SWTImageCanvasRDR.getIPCcntr(TrdrModels.rdrRfIPC);
			for (Iterator keys = ht.keySet().iterator(); keys.hasNext();) {
				String key = (String) keys.next();
				CodeModels model = (CodeModels) ht.get(key);
				
				remark = remark + "   " + key + " ";
				for (int i = 0; i < model.getSize(); i++) {
					RdrSumModels sum = (RdrSumModels) model.getArrayList().get(i);
					// Lines after the first in a block get indentation instead of the key.
					if (i > 0) {
						remark = remark + "       ";
					}
					remark = remark + sum.pol + "-" + sum.pod;
					if (sum.t20 > 0) {
						remark = remark + " R2X" + String.valueOf(sum.t20);
					}
					if (sum.t40 > 0)
						remark = remark + " R4X" + String.valueOf(sum.t40);
					if (sum.t4h > 0)
						remark = remark + " R5X" + String.valueOf(sum.t4h);
					if (sum.t45 > 0)
						remark = remark + " R7X" + String.valueOf(sum.t45);
					remark = remark + "\r\n";
				}
			}
		}
		// Stays an empty string when there are no IPC reefer containers.
		TrdrModels.rdrRemark = remark;
		MessageDialog.openInformation(null, "RDR Generate",
				"Region Departure Report(RDR) generate Sucess!");
	}

	/**
	 * Sets pod on every BSA port whose pol equals the given port and leaves the others unchanged.
	 */
	private void getIPCpod(String pol, String pod) {
		for (int i = 0; i < TrdrModels.rdrBsaPort.size(); i++) {
			BsaPort bsaPort = (BsaPort) TrdrModels.rdrBsaPort.get(i);
			if (bsaPort.getPol().equals(pol))
				bsaPort.setPod(pod);
		}
	}

	/**
	 * Keeps the first container for each trimmed key, in input order, and appends a space to each
	 * kept key. The kept containers are the same objects as in the input list, so that list sees
	 * the changed keys. Because keys are trimmed before comparison, a key already ending in a
	 * space still matches its duplicates.
	 */
	public ArrayList getTemp(ArrayList list) {
		ArrayList result = new ArrayList();
		boolean duply = false;
		for (int i = 0; i < list.size(); i++) {
			duply = false;
			for (int j = 0; j < result.size(); j++) {
				if (((VContainer) list.get(i)).getKey().trim()
						.equals(((VContainer) result.get(j)).getKey().trim())) {
					duply = true;
					break;
				}
			}
			if (!duply) {
				VContainer cntr = (VContainer) list.get(i);
				cntr.setKey(cntr.getKey() + " ");
				result.add(cntr);
			}
		}
		return result;
	}

	/**
	 * Builds one BsaTotal per operator for the RDR from TrdrModels.rdrBsa. It credits releases to
	 * their receiving operator, applies swaps, then classifies each operator against the slot
	 * usage from changeSlotModel. Keys are operator codes, and a later allocation row with the
	 * same operator replaces the earlier one.
	 */
	public static Hashtable getBsaTotal() {
		Hashtable result = new Hashtable();

		BsaTotal bsa = new BsaTotal();
		BsaTotal bsa2 = new BsaTotal();
		BsaRelease release = new BsaRelease();
		BsaSwap swap = new BsaSwap();
		BsaAllocation ba = new BsaAllocation();

		// Allocation rows start with bsa_type F and ratio_type T. An empty weight or
		// TEU-per-weight becomes "0", so the parseFloat calls further down succeed.
		for (int i = 0; i < TrdrModels.rdrBsa.size(); i++) {
			bsa = new BsaTotal();
			ba = (BsaAllocation) TrdrModels.rdrBsa.get(i);
			bsa.setOperator(ba.getOperator());
			bsa.setBsa(ba.getQtyTotal());
			if (StringUtils.isEmpty(ba.getWeightTotal())) {
				bsa.setBsaWeight("0");
			} else {
				bsa.setBsaWeight(ba.getWeightTotal());
			}
			bsa.setTotalTeu(getTotalTeu(bsa));
			bsa.setTotalWeight(getTotalWeight(bsa));

			if (StringUtils.isEmpty(ba.getTeuPerWgt())) {
				bsa.setTeu_wgt("0");
			} else {
				bsa.setTeu_wgt(ba.getTeuPerWgt());
			}
			bsa.setBsa_type("F");
			bsa.setRatio_type("T");
			result.put(ba.getOperator(), bsa);
		}

		// Releases are credited only to the receiving operator (operTo), and only when that
		// operator has an allocation. Slots and weights accumulate across rows: releases of 10 and
		// 5 to one operator leave release "15" and total TEU bsa + 15.
		for (int i = 0; i < TrdrModels.rdrBsaRelease.size(); i++) {
			bsa = new BsaTotal();
			release = (BsaRelease) TrdrModels.rdrBsaRelease.get(i);
			
			bsa2 = (BsaTotal) result.get(release.getOperTo());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getRelease())) {
					bsa2.setRelease(String.valueOf(Integer.parseInt(bsa2
							.getRelease())
							+ Integer.parseInt(release.getSlot())));
				} else {
					bsa2.setRelease(release.getSlot());
				}
				if (!StringUtils.isEmpty(bsa2.getReleaseWeight())) {
					bsa2.setReleaseWeight(String.valueOf(Float.parseFloat(bsa2
							.getReleaseWeight())
							+ Float.parseFloat(release.getWeight())));
				} else {
					bsa2.setReleaseWeight(release.getWeight());
				}
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
			}

		}

		// A swap row replaces the operator's swap values rather than adding to them. An operator
		// with no allocation gets a new entry with zero BSA.
		for (int i = 0; i < TrdrModels.rdrBsaSwap.size(); i++) {
			bsa = new BsaTotal();
			swap = (BsaSwap) TrdrModels.rdrBsaSwap.get(i);
			bsa2 = (BsaTotal) result.get(swap.getOperator());
			if (bsa2 != null) {
				bsa2.setSwap(swap.getSlot());
				bsa2.setSwapWeight(swap.getWeight());
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight();
			} else {
				bsa2 = new BsaTotal();
				bsa2.setOperator(swap.getOperator());
				bsa2.setBsa("0");
				bsa2.setBsaWeight("0");
				bsa2.setSwap(swap.getSlot());
				bsa2.setSwapWeight(swap.getWeight());

				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
				bsa2.setBsa_type("F");
				bsa2.setRatio_type("T");
				bsa2.setTeu_wgt("0");
				result.put(swap.getOperator(), bsa2);
			}

		}

		// Per-operator slot usage; each entry is matched to its BsaTotal by operator code.
		CodeModels models = changeSlotModel(TrdrModels.rdrSlot);
		for (int i = 0; i < models.getSize(); i++) {
			TdrSlotModels ts = (TdrSlotModels) models.getArrayList().get(i);
			bsa = (BsaTotal) result.get(ts.oper);

			// Operators with usage start as U/T. The TEU excess is tQty minus bsa. If
			// TEU-per-weight is positive and the weight excess divided by it is larger, that
			// figure is used and ratio_type becomes W. Example: bsa 100, tQty 110, bsaWeight 1000,
			// tWgt 1300, teu_wgt 20 gives a TEU excess of 10 and a weight figure of 300 / 20 = 15,
			// so total is 15 with ratio W.
			if (bsa != null) {
				bsa.setBsa_type("U");
				bsa.setRatio_type("T");
				int total = 0;
				if (ts.tQty > Integer.parseInt(bsa.getBsa())) {
					total = ts.tQty - Integer.parseInt(bsa.getBsa());
				}
				
				if (Float.parseFloat(bsa.getTeu_wgt()) > 0
						&& ts.tWgt - Float.parseFloat(bsa.getBsaWeight()) > 0
						&& (ts.tWgt - Float.parseFloat(bsa.getBsaWeight()))
								/ Float.parseFloat(bsa.getTeu_wgt()) > ts.tQty
								- Integer.parseInt(bsa.getBsa())) {
					total = Math.round((ts.tWgt - Float.parseFloat(bsa
							.getBsaWeight()))
							/ Float.parseFloat(bsa.getTeu_wgt()));

					bsa.setRatio_type("W");
				}

				// A positive release that covers the excess sets bsa_type back to F. With release
				// 20 and the total of 15 above, the operator becomes F.
				if (!StringUtils.isEmpty(bsa.getRelease())) {
					if (Integer.parseInt(bsa.getRelease()) > 0
							&& total <= Integer.parseInt(bsa.getRelease())) {
						bsa.setBsa_type("F");
					}
				}
				result.put(ts.oper, bsa);
			} else {
				// Operators with usage but no allocation get an all-zero entry of type U.
				bsa = new BsaTotal();
				bsa.setOperator(ts.oper);
				bsa.setBsa("0");
				bsa.setBsaWeight("0");
				bsa.setTotalTeu("0");
				bsa.setTotalWeight("0");
				bsa.setBsa_type("U");
				bsa.setRatio_type("T");
				bsa.setTeu_wgt("0");
				result.put(ts.oper, bsa);
			}
		}

		return result;
	}
	
	/**
	 * RDR variant that debits each release from the giving operator and credits the receiving one,
	 * negates swaps and adds the TrdrModels.rdrBsaSwapTo amounts. It does no slot-usage
	 * classification. A giving, swapping or swap-to operator missing from the table gets a new
	 * entry; a missing receiving operator is skipped.
	 */
	public static Hashtable getBsaTotalManual() {
		Hashtable result = new Hashtable();

		BsaTotal bsa = new BsaTotal();
		BsaTotal bsa2 = new BsaTotal();
		BsaRelease release = new BsaRelease();
		BsaSwap swap = new BsaSwap();
		BsaAllocation ba = new BsaAllocation();

		for (int i = 0; i < TrdrModels.rdrBsa.size(); i++) {
			bsa = new BsaTotal();
			ba = (BsaAllocation) TrdrModels.rdrBsa.get(i);
			bsa.setOperator(ba.getOperator());
			bsa.setBsa(ba.getQtyTotal());
			if (StringUtils.isEmpty(ba.getWeightTotal())) {
				bsa.setBsaWeight("0");
			} else {
				bsa.setBsaWeight(ba.getWeightTotal());
			}
			bsa.setTotalTeu(getTotalTeu(bsa));
			bsa.setTotalWeight(getTotalWeight(bsa));

			if (StringUtils.isEmpty(ba.getTeuPerWgt())) {
				bsa.setTeu_wgt("0");
			} else {
				bsa.setTeu_wgt(ba.getTeuPerWgt());
			}
			bsa.setBsa_type("F");
			bsa.setRatio_type("T");
			result.put(ba.getOperator(), bsa);
		}

		for (int i = 0; i < TrdrModels.rdrBsaRelease.size(); i++) {
			System.out.println(i);
			bsa = new BsaTotal();
			release = (BsaRelease) TrdrModels.rdrBsaRelease.get(i);
			// Giving side subtracts slots and weight. With no prior release and slot 10, release
			// becomes "-10".
			bsa2 = (BsaTotal) result.get(release.getOperator());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getRelease())) {
					bsa2.setRelease(String.valueOf(Integer.parseInt(bsa2
							.getRelease())
							- Integer.parseInt(release.getSlot())));
				} else {
					bsa2.setRelease(String.valueOf(-Integer.parseInt(release
							.getSlot())));
				}
				if (!StringUtils.isEmpty(bsa2.getReleaseWeight())) {
					bsa2.setReleaseWeight(String.valueOf(Float.parseFloat(bsa2
							.getReleaseWeight())
							- Float.parseFloat(release.getWeight())));
				} else {
					bsa2.setReleaseWeight(String.valueOf(-Float
							.parseFloat(release.getWeight())));
				}
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
			} else {
				bsa2 = new BsaTotal();
				bsa2.setOperator(release.getOperator());
				bsa2.setRelease(String.valueOf(-Integer.parseInt(release
						.getSlot())));
				bsa2.setReleaseWeight(String.valueOf(-Float.parseFloat(release
						.getWeight())));
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
				result.put(release.getOperator(), bsa2);
			}
			// Receiving side adds the same amounts as getBsaTotal does.
			bsa2 = (BsaTotal) result.get(release.getOperTo());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getRelease())) {
					bsa2.setRelease(String.valueOf(Integer.parseInt(bsa2
							.getRelease())
							+ Integer.parseInt(release.getSlot())));
				} else {
					bsa2.setRelease(release.getSlot());
				}
				if (!StringUtils.isEmpty(bsa2.getReleaseWeight())) {
					bsa2.setReleaseWeight(String.valueOf(Float.parseFloat(bsa2
							.getReleaseWeight())
							+ Float.parseFloat(release.getWeight())));
				} else {
					bsa2.setReleaseWeight(release.getWeight());
				}
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));

			}

		}

		for (int i = 0; i < TrdrModels.rdrBsaSwap.size(); i++) {
			bsa = new BsaTotal();
			swap = (BsaSwap) TrdrModels.rdrBsaSwap.get(i);
			bsa2 = (BsaTotal) result.get(swap.getOperator());
			if (bsa2 != null) {
				// Swap slot and weight are both negated through Integer.parseInt, so both must be
				// plain integer text here or parseInt throws.
				bsa2.setSwap(String.valueOf(-Integer.parseInt(swap.getSlot())));
				bsa2.setSwapWeight(String.valueOf(-Integer.parseInt(swap
						.getWeight())));
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));

			} else {
				bsa2 = new BsaTotal();
				bsa2.setOperator(swap.getOperator());
				bsa2.setSwap(String.valueOf(-Integer.parseInt(swap.getSlot())));
				bsa2.setSwapWeight(String.valueOf(-Integer.parseInt(swap
						.getWeight())));
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
				result.put(swap.getOperator(), bsa2);
			}

		}
		// Swap-to totals add to the operator's swap values and create an entry when the operator
		// is missing.
		for (int i = 0; i < TrdrModels.rdrBsaSwapTo.size(); i++) {

			bsa = new BsaTotal();
			BsaTotal swapTo = (BsaTotal) TrdrModels.rdrBsaSwapTo.get(i);

			bsa2 = (BsaTotal) result.get(swapTo.getOperator());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getSwap())) {
					bsa2.setSwap(String.valueOf(Integer.parseInt(bsa2
							.getSwap())
							+ Integer.parseInt(swapTo.getTotalTeu())));
				} else {
					bsa2.setSwap(swapTo.getTotalTeu());
				}
				if (!StringUtils.isEmpty(bsa2.getSwapWeight())) {
					bsa2.setSwapWeight(String.valueOf(Float.parseFloat(bsa2
							.getSwapWeight())
							+ Float.parseFloat(swapTo.getTotalWeight())));
				} else {
					bsa2.setSwapWeight(swapTo.getTotalWeight());
				}
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
			} else {
				bsa2 = new BsaTotal();
				bsa2.setOperator(swapTo.getOperator());
				bsa2.setSwap(swapTo.getTotalTeu());
				bsa2.setSwapWeight(swapTo.getTotalWeight());
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
				result.put(swapTo.getOperator(), bsa2);
			}
		}

		return result;
	}

	/**
	 * Same steps as getBsaTotal, run on the TDR lists tdrBsa, tdrBsaRelease, tdrBsaSwap and
	 * tdrSlot, with changeSlotModel_TDR supplying usage. getTdrReport stores the result in
	 * TrdrModels.tdrBsaTotal.
	 */
	public static Hashtable getBsaTotal2() {
		Hashtable result = new Hashtable();
		BsaTotal bsa = new BsaTotal();
		BsaTotal bsa2 = new BsaTotal();
		BsaRelease release = new BsaRelease();
		BsaSwap swap = new BsaSwap();
		BsaAllocation ba = new BsaAllocation();

		for (int i = 0; i < TrdrModels.tdrBsa.size(); i++) {
			bsa = new BsaTotal();
			ba = (BsaAllocation) TrdrModels.tdrBsa.get(i);
			bsa.setOperator(ba.getOperator());
			bsa.setBsa(ba.getQtyTotal());
			if (StringUtils.isEmpty(ba.getWeightTotal())) {
				bsa.setBsaWeight("0");
			} else {
				bsa.setBsaWeight(ba.getWeightTotal());
			}
			bsa.setTotalTeu(getTotalTeu(bsa));
			bsa.setTotalWeight(getTotalWeight(bsa));

			if (StringUtils.isEmpty(ba.getTeuPerWgt())) {
				bsa.setTeu_wgt("0");
			} else {
				bsa.setTeu_wgt(ba.getTeuPerWgt());
			}
			bsa.setBsa_type("F");
			bsa.setRatio_type("T");
			result.put(ba.getOperator(), bsa);
		}

		for (int i = 0; i < TrdrModels.tdrBsaRelease.size(); i++) {
			bsa = new BsaTotal();
			release = (BsaRelease) TrdrModels.tdrBsaRelease.get(i);
			// As in getBsaTotal, releases are credited only to an existing receiving operator.
			bsa2 = (BsaTotal) result.get(release.getOperTo());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getRelease())) {
					bsa2.setRelease(String.valueOf(Integer.parseInt(bsa2
							.getRelease())
							+ Integer.parseInt(release.getSlot())));
				} else {
					bsa2.setRelease(release.getSlot());
				}
				if (!StringUtils.isEmpty(bsa2.getReleaseWeight())) {
					bsa2.setReleaseWeight(String.valueOf(Float
							.parseFloat(bsa2.getReleaseWeight())
							+ Float.parseFloat(release.getWeight())));
				} else {
					bsa2.setReleaseWeight(release.getWeight());
				}
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
			}
		}

		for (int i = 0; i < TrdrModels.tdrBsaSwap.size(); i++) {
			bsa = new BsaTotal();
			swap = (BsaSwap) TrdrModels.tdrBsaSwap.get(i);
			bsa2 = (BsaTotal) result.get(swap.getOperator());
			if (bsa2 != null) {
				// The swap replaces earlier swap values for the operator.
				bsa2.setSwap(swap.getSlot());
				bsa2.setSwapWeight(swap.getWeight());
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight();
			} else {
				bsa2 = new BsaTotal();
				bsa2.setOperator(swap.getOperator());
				bsa2.setBsa("0");
				bsa2.setBsaWeight("0");
				bsa2.setSwap(swap.getSlot());
				bsa2.setSwapWeight(swap.getWeight());
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
				bsa2.setBsa_type("F");
				bsa2.setRatio_type("T");
				bsa2.setTeu_wgt("0");
				result.put(swap.getOperator(), bsa2);
			}
		}

		CodeModels models = changeSlotModel_TDR(TrdrModels.tdrSlot);
		for (int i = 0; i < models.getSize(); i++) {
			TdrSlotModels ts = (TdrSlotModels) models.getArrayList().get(i);
			bsa = (BsaTotal) result.get(ts.oper);
			if (bsa != null) {
				bsa.setBsa_type("U");
				bsa.setRatio_type("T");
				int total = 0;
				if (ts.tQty > Integer.parseInt(bsa.getBsa())) {
					total = ts.tQty - Integer.parseInt(bsa.getBsa());
				}
				if (Float.parseFloat(bsa.getTeu_wgt()) > 0
						&& ts.tWgt - Float.parseFloat(bsa.getBsaWeight()) > 0
						&& (ts.tWgt - Float.parseFloat(bsa.getBsaWeight()))
								/ Float.parseFloat(bsa.getTeu_wgt()) > ts.tQty
								- Integer.parseInt(bsa.getBsa())) {
					// Same weight-based excess rule as getBsaTotal. Here ratio_type is set before
					// total, which gives the same result.
					bsa.setRatio_type("W");
					total = Math.round((ts.tWgt - Float.parseFloat(bsa
							.getBsaWeight()))
							/ Float.parseFloat(bsa.getTeu_wgt()));
				}

				if (!StringUtils.isEmpty(bsa.getRelease())) {
					if (Integer.parseInt(bsa.getRelease()) > 0
							&& total <= Integer.parseInt(bsa.getRelease())) {
						bsa.setBsa_type("F");
					}
				}
				result.put(ts.oper, bsa);
			} else {
				bsa = new BsaTotal();
				bsa.setOperator(ts.oper);
				bsa.setBsa("0");
				bsa.setBsaWeight("0");
				bsa.setTotalTeu("0");
				bsa.setTotalWeight("0");
				bsa.setBsa_type("U");
				bsa.setRatio_type("T");
				bsa.setTeu_wgt("0");
				result.put(ts.oper, bsa);
			}
		}

		return result;
	}

	/**
	 * Groups consecutive SlotUtil rows by operator into one TdrSlotModels each, so an operator
	 * that reappears after a different one gets a second entry. F and E rows set their own
	 * quantity and weight and add to 45, HC, total quantity and total weight; rows of any other
	 * type only set oper. On each operator change, and once after the loop, RdrCaculation adds
	 * that operator's extra slots to tQty.
	 */
	private static CodeModels changeSlotModel(ArrayList md) {
		CodeModels ms = new CodeModels();
		SlotUtil su = new SlotUtil();
		TdrSlotModels ts = new TdrSlotModels();
		String oper1 = "", oper2 = "";
		int fQty = 0, eQty = 0, aQty = 0, h4Qty = 0, hcQty = 0, tQty = 0, bQty = 0;
		float fWgt = 0, eWgt = 0, tWgt = 0;
		for (int i = 0; i < md.size(); i++) {
			su = (SlotUtil) md.get(i);
			oper1 = su.getOper().toString();
			// oper2 holds the previous row's operator; "" means no row has been seen yet, so the
			// first row never flushes.
			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				ts.aQty = RdrCaculation.getAkSlot(oper2);
				ts.bQty = RdrCaculation.getBbSlot(oper2);
				ts.h4Qty = RdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.rdr45.size());
				ts.hcQty = RdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.rdrHc.size());
				// Example: an F quantity of 50 and an E quantity of 10 give tQty 60; if the
				// helpers return aQty 2, hcQty 3, h4Qty 1 and bQty 0, tQty becomes 66.
				ts.tQty = ts.tQty + ts.aQty + ts.hcQty + ts.h4Qty + ts.bQty;

				fQty += ts.fQty;
				eQty += ts.eQty;
				aQty += ts.aQty;
				bQty += ts.bQty;
				h4Qty += ts.h4Qty;
				hcQty += ts.hcQty;
				fWgt += ts.fWgt;
				eWgt += ts.eWgt;
				tQty += ts.tQty;
				tWgt += ts.tWgt;
				ms.addChild(ts);
				ts = new TdrSlotModels();
			}
			ts.oper = su.getOper();
			if ("F".equals(su.getType())) {
				// fQty is assigned, not added, so a second F row for the same operator replaces it
				// while tQty still adds both rows.
				ts.fQty = su.getSlotQty();
				ts.fWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			} else if ("E".equals(su.getType())) {
				ts.eQty = su.getSlotQty();
				ts.eWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			}
			oper2 = su.getOper().toString();
		}
		// Flushes the last operator. An empty md skips this block and returns an empty model.
		if (!"".equals(oper2)) {
			ts.aQty = RdrCaculation.getAkSlot(oper2);
			ts.bQty = RdrCaculation.getBbSlot(oper2);
			ts.h4Qty = RdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.rdr45.size());
			ts.hcQty = RdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.rdrHc.size());
			ts.tQty = ts.tQty + ts.aQty + ts.hcQty + ts.h4Qty + ts.bQty;

			fQty += ts.fQty;
			eQty += ts.eQty;
			aQty += ts.aQty;
			bQty += ts.bQty;
			h4Qty += ts.h4Qty;
			hcQty += ts.hcQty;
			fWgt += ts.fWgt;
			eWgt += ts.eWgt;
			tQty += ts.tQty;
			tWgt += ts.tWgt;
			ms.addChild(ts);

			ts = new TdrSlotModels();
			ts.oper = "TTL";
			ts.fQty = fQty;
			ts.eQty = eQty;
			ts.aQty = aQty;
			ts.bQty = bQty;
			ts.h4Qty = h4Qty;
			ts.hcQty = hcQty;
			ts.tQty = tQty;
			ts.fWgt = fWgt;
			ts.eWgt = eWgt;
		}
		return ms;
	}

	/**
	 * Same grouping as changeSlotModel, but the extra slots come from TdrCaculation and use the
	 * tdr45 and tdrHc list sizes.
	 */
	private static CodeModels changeSlotModel_TDR(ArrayList md) {
		CodeModels ms = new CodeModels();
		SlotUtil su = new SlotUtil();
		TdrSlotModels ts = new TdrSlotModels();
		String oper1 = "", oper2 = "";
		int fQty = 0, eQty = 0, aQty = 0, h4Qty = 0, hcQty = 0, tQty = 0, bQty = 0;
		float fWgt = 0, eWgt = 0, tWgt = 0;
		for (int i = 0; i < md.size(); i++) {
			su = (SlotUtil) md.get(i);
			oper1 = su.getOper().toString();
			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				ts.aQty = TdrCaculation.getAkSlot(oper2);
				ts.bQty = TdrCaculation.getBbSlot(oper2);
				ts.h4Qty = TdrCaculation.getAddSlot45(oper2, ts.h4Qty,
						TrdrModels.tdr45.size());
				ts.hcQty = TdrCaculation.getAddSlotHC(oper2, ts.hcQty,
						TrdrModels.tdrHc.size());
				ts.tQty = ts.tQty + ts.aQty + ts.hcQty + ts.h4Qty + ts.bQty;

				fQty += ts.fQty;
				eQty += ts.eQty;
				aQty += ts.aQty;
				bQty += ts.bQty;
				h4Qty += ts.h4Qty;
				hcQty += ts.hcQty;
				fWgt += ts.fWgt;
				eWgt += ts.eWgt;
				tQty += ts.tQty;
				tWgt += ts.tWgt;
				ms.addChild(ts);
				ts = new TdrSlotModels();
			}
			ts.oper = su.getOper();
			if ("F".equals(su.getType())) {
				ts.fQty = su.getSlotQty();
				ts.fWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			} else if ("E".equals(su.getType())) {
				ts.eQty = su.getSlotQty();
				ts.eWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			}
			oper2 = su.getOper().toString();
		}
		if (!"".equals(oper2)) {
			ts.aQty = TdrCaculation.getAkSlot(oper2);
			ts.bQty = TdrCaculation.getBbSlot(oper2);
			ts.h4Qty = TdrCaculation.getAddSlot45(oper2, ts.h4Qty,
					TrdrModels.tdr45.size());
			ts.hcQty = TdrCaculation.getAddSlotHC(oper2, ts.hcQty,
					TrdrModels.tdrHc.size());
			ts.tQty = ts.tQty + ts.aQty + ts.hcQty + ts.h4Qty + ts.bQty;

			fQty += ts.fQty;
			eQty += ts.eQty;
			aQty += ts.aQty;
			bQty += ts.bQty;
			h4Qty += ts.h4Qty;
			hcQty += ts.hcQty;
			fWgt += ts.fWgt;
			eWgt += ts.eWgt;
			tQty += ts.tQty;
			tWgt += ts.tWgt;
			ms.addChild(ts);

			ts = new TdrSlotModels();
			ts.oper = "TTL";
			ts.fQty = fQty;
			ts.eQty = eQty;
			ts.aQty = aQty;
			ts.bQty = bQty;
			ts.h4Qty = h4Qty;
			ts.hcQty = hcQty;
			ts.tQty = tQty;
			ts.fWgt = fWgt;
			ts.eWgt = eWgt;
		}
		return ms;
	}

	/**
	 * Adds bsa, release and swap, skipping the empty ones. For example, bsa 100, release -10 and
	 * swap 5 give "95".
	 */
	private static String getTotalTeu(BsaTotal bsa) {
		int total = 0;
		if (!StringUtils.isEmpty(bsa.getBsa()))
			total += Integer.parseInt(bsa.getBsa());
		if (!StringUtils.isEmpty(bsa.getRelease()))
			total += Integer.parseInt(bsa.getRelease());
		if (!StringUtils.isEmpty(bsa.getSwap()))
			total += Integer.parseInt(bsa.getSwap());
		return String.valueOf(total);
	}

	/**
	 * Same sum for the weights, formatted with pattern "#.0". For example, 1000 plus 250.5 gives
	 * "1250.5", and a zero total gives ".0" because the pattern has no required integer digit.
	 */
	private static String getTotalWeight(BsaTotal bsa) {
		DecimalFormat df = new DecimalFormat("#.0");
		float total = 0;
		if (!StringUtils.isEmpty(bsa.getBsaWeight()))
			total += Float.parseFloat(bsa.getBsaWeight());
		if (!StringUtils.isEmpty(bsa.getReleaseWeight()))
			total += Float.parseFloat(bsa.getReleaseWeight());
		if (!StringUtils.isEmpty(bsa.getSwapWeight()))
			total += Float.parseFloat(bsa.getSwapWeight());
		return df.format(total);
	}

	/**
	 * Both values must be numeric text, or Float.parseFloat throws.
	 */
	private String addFloatValue(String value1, String value2) {
		Float v1 = Float.parseFloat(value1);
		Float v2 = Float.parseFloat(value2);

		return String.valueOf(v1.floatValue() + v2.floatValue());
	}

	/**
	 * Resets the TDR models and refills them from the stored report: head, summaries and slot
	 * lists sorted by two-letter keys, shift containers, details, cranes, void slots, BSA and
	 * utilization. It then sets tdrOpen. Head, summary, slot and detail lookups use the static row
	 * fields, while the other queries use sked, so getReport must have filled both first.
	 */
	private void getTdrLoad() {
		Hashtable ht = new Hashtable();
		newModelTdr();

		TrdrModels.tdrHead = new TdrHead();
		TrdrModels.tdrHead = helper.getTdrHead(vsl, voy, dir, port, call);
		ht = helper.getTdrSummary(vsl, voy, dir, port, call);
		// Only the listed keys are read. A list with no key in the result keeps the empty value
		// set by newModelTdr.
		for (Iterator keys = ht.keySet().iterator(); keys.hasNext();) {
			String key = (String) keys.next();
			if ("DS".equals(key))
				TrdrModels.tdrInSum = (ArrayList) ht.get(key);
			else if ("LM".equals(key))
				TrdrModels.tdrOutMainSum = (ArrayList) ht.get(key);
			else if ("LI".equals(key))
				TrdrModels.tdrOutIntSum = (ArrayList) ht.get(key);
			else if ("DT".equals(key))
				TrdrModels.tdrInTrans = (ArrayList) ht.get(key);
			else if ("LT".equals(key))
				TrdrModels.tdrOutTrans = (ArrayList) ht.get(key);
		}

		ht = helper.getTdrSlot(vsl, voy, dir, port, call);
		for (Iterator keys = ht.keySet().iterator(); keys.hasNext();) {
			String key = (String) keys.next();
			if ("SM".equals(key))
				TrdrModels.tdrOutMainSt = (ArrayList) ht.get(key);
			else if ("SI".equals(key))
				TrdrModels.tdrOutIntSt = (ArrayList) ht.get(key);
			else if ("OM".equals(key))
				TrdrModels.tdrOutMainSlot = (ArrayList) ht.get(key);
			else if ("OI".equals(key))
				TrdrModels.tdrOutIntSlot = (ArrayList) ht.get(key);
		}

		ArrayList cntrs = (ArrayList) helper.getTdrContainer(sked);
		// Only the shift category of the stored containers is kept in the models.
		TrdrModels.tdrShift = TdrCaculation.getContianerList(cntrs,TdrCaculation.CATEGORY_SHIFT);

		ht = helper.getTdrDetail(vsl, voy, dir, port, call);
		// A null detail table leaves the detail lists empty. A key missing from a non-null table
		// sets that list to null, because Hashtable.get returns null.
		if (ht != null) {
			TrdrModels.tdrInBb = (ArrayList) ht.get("iBB");
			TrdrModels.tdrInAk = (ArrayList) ht.get("iAK");
			TrdrModels.tdrInRf = (ArrayList) ht.get("iR");
			TrdrModels.tdrIn45 = (ArrayList) ht.get("iL");
			TrdrModels.tdrInDg = (ArrayList) ht.get("iDG");
			TrdrModels.tdrInDm = (ArrayList) ht.get("iDM");
			TrdrModels.tdrInTemp = (ArrayList) ht.get("iTM");
			TrdrModels.tdrOutBb = (ArrayList) ht.get("oBB");
			TrdrModels.tdrOutAk = (ArrayList) ht.get("oAK");
			TrdrModels.tdrOutRf = (ArrayList) ht.get("oR");
			TrdrModels.tdrOut45 = (ArrayList) ht.get("oL");
			TrdrModels.tdrOutDg = (ArrayList) ht.get("oDG");
			TrdrModels.tdrOutDm = (ArrayList) ht.get("oDM");
			TrdrModels.tdrOutTemp = (ArrayList) ht.get("oTM");
			TrdrModels.tdrAk = (ArrayList) ht.get("AK");
			TrdrModels.tdrBb = (ArrayList) ht.get("BB");
			TrdrModels.tdrCod = (ArrayList) ht.get("COD");
			TrdrModels.tdrTransship = (ArrayList) ht.get("T/S");
			TrdrModels.tdrShortLandMisHndl = (ArrayList) ht.get("mSD");
			TrdrModels.tdrOverLandMisHndl = (ArrayList) ht.get("mOD");
			TrdrModels.tdrShortLoadMisHndl = (ArrayList) ht.get("mSL");
			TrdrModels.tdrOverLoadMisHndl = (ArrayList) ht.get("mOL");
			TrdrModels.tdr45 = (ArrayList) ht.get("45");
			TrdrModels.tdrHc = (ArrayList) ht.get("HC");
		}

		TrdrModels.tdrGc = modelToList(helper.getTdrCrane(sked));
		TrdrModels.tdrOutVoidSt = (ArrayList) helper.getTdrVoidSlot(sked);
		TrdrModels.tdrBsa = (ArrayList) helper.getTdrBsa(sked);
		// BSA totals for a loaded TDR come from the stored allocation through changeBsaTotal, not
		// from getBsaTotal2.
		TrdrModels.tdrBsaTotal = changeBsaTotal(helper.getTdrAllocation(sked), TrdrModels.tdrBsa);
		TrdrModels.tdrSlot = (ArrayList) helper.getTdrUtilzation(sked);
		TrdrModels.tdrOpen = true;
		MessageDialog.openInformation(null, "TDR Generate",
				"Terminal Departure Report(TDR) Load Sucess!");
		// Total movement is set after the success message, as in getTdrReport.
		TrdrModels.tdrHead.setTmlHandMvs(String.valueOf(TdrCaculation
				.getTotalMovement()));

	}

	/**
	 * Turns summary rows into SlotUtil rows carrying operator, type, quantity and weight.
	 */
	private ArrayList changeUtilToSummary(ArrayList list) {
		ArrayList result = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			TrdrSummary ts = (TrdrSummary) list.get(i);
			SlotUtil su = new SlotUtil();

			su.setOper(ts.getOper());
			su.setType(ts.getType());

			su.setSlotQty(ts.getQty());
			su.setSlotWgt(ts.getWgt());
			result.add(su);
		}
		return result;
	}

	/**
	 * Wraps crane rows in a CodeModels. Every element must be a TdrTmlGc, or the cast throws
	 * ClassCastException.
	 */
	private CodeModels modelToList(List list) {
		CodeModels cm = new CodeModels();
		for (int i = 0; i < list.size(); i++) {
			TdrTmlGc gc = (TdrTmlGc) list.get(i);
			cm.addChild(gc);
		}
		return cm;

	}

	/**
	 * Resets the RDR models, turns the Region column text into a one-letter code on rdrSked, and
	 * fills the RDR models from the stored report keyed by vessel, voyage, direction and that
	 * code.
	 */
	private void getRdrLoad() {
		Hashtable ht = new Hashtable();
		newModelRdr();

		String r1 = table.getItem(table.getSelectionIndex()).getText(6);
		// Text not in this list leaves region as getReport set it from
		// CodeDataHelper.getRegion(port).
		if ("Asia".equals(r1)) {
			region = "A";
		} else if ("Europe".equals(r1)) {
			region = "E";
		} else if ("America".equals(r1)) {
			region = "M";
		} else if ("MID ASIA".equals(r1)) {
			region = "D";
		} else if ("SOUTH AMERICA".equals(r1)) {
			region = "S";
		} else if ("AUSTRALIA".equals(r1)) {
			region = "T";
		} else if ("AFRICA".equals(r1)) {
			region = "F";
		} else if ("Other".equals(r1)) {
			region = "O";
		}

		rdrSked.setCode(region);

		TrdrModels.rdrHead = (ArrayList) helper.getRdrHead(
				rdrSked.getVslCode(), rdrSked.getVoyNo(),
				rdrSked.getDirection(), rdrSked.getCode());

		TrdrModels.rdrNextPort = helper.getRdrNextPortLoad(rdrSked);
		
		TrdrModels.rdrOper = (ArrayList) helper.getRdrLoadOper(
				rdrSked.getVslCode(), rdrSked.getVoyNo(),
				rdrSked.getDirection(), rdrSked.getCode());
		
		// The operator list is wrapped in an EditorItem after it has been loaded, so this line
		// must follow getRdrLoadOper.
		TrdrModels.rdrOperMap = new EditorItem(TrdrModels.rdrOper);

		TrdrModels.rdrSum = helper.getRdrSummary(rdrSked.getVslCode(),
				rdrSked.getVoyNo(), rdrSked.getDirection(), rdrSked.getCode());

		// Used BSA is derived only when summary data exists; otherwise rdrUsedBsa stays the empty
		// list set by newModelRdr.
		if (TrdrModels.rdrSum.size() > 0)
			getUsedBsa();

		ht = helper.getRdrDetail(rdrSked.getVslCode(), rdrSked.getVoyNo(),
				rdrSked.getDirection(), rdrSked.getCode());

		if (ht != null) {
			TrdrModels.rdrBb = (ArrayList) ht.get("rBB");
			TrdrModels.rdrAk = (ArrayList) ht.get("rAK");
			TrdrModels.rdrOogCntr = (ArrayList) ht.get("rOog");
			TrdrModels.rdrRf = (ArrayList) ht.get("rR");
			TrdrModels.rdr45 = (ArrayList) ht.get("rL");
			TrdrModels.rdrDg = (ArrayList) ht.get("rDG");
			TrdrModels.rdrDm = (ArrayList) ht.get("rDM");
			TrdrModels.rdrHc = (ArrayList) ht.get("rH");
			// IPC reefer containers are keyed by container number through setCntrNo.
			TrdrModels.rdrRfIPC = setCntrNo((ArrayList) ht.get("rIR"));
		}

		TrdrModels.rdrBsa = (ArrayList) helper.getRdrBsa(rdrSked,
				rdrSked.getCode());
		// Loaded totals come from the stored allocation through changeBsaTotal, with
		// TEU-per-weight taken from rdrBsa.
		TrdrModels.rdrBsaTotal = changeBsaTotal(helper.getRdrAllocation(rdrSked), TrdrModels.rdrBsa);
		TrdrModels.rdrSlot = (ArrayList) helper.getRdrUtilzation(rdrSked,
				rdrSked.getCode());
		
		TrdrModels.rdrBsaRelease = (ArrayList) helper.getRdrRelease(rdrSked);
		TrdrModels.rdrBsaSwap = (ArrayList) helper.getRdrSwap(rdrSked);

		TrdrModels.rdrRemark = helper.getRdrRemark(rdrSked, rdrSked.getCode());
		TrdrModels.rdrPodVoidSlot = (ArrayList) helper.getAddSlotRdr(rdrSked);
		TrdrModels.rdrBsaPort = (ArrayList) helper.getRdrBsaPort(rdrSked);

		MessageDialog.openInformation(null, "RDR Generate",
				"Region Departure Report(RDR) Load Sucess!");
	}

	/**
	 * For each summary key, sums TEU and weight over that key's rows into one BsaTotal and appends
	 * it to rdrUsedBsa. Sizes "2" and "3" count one TEU per unit and any other size counts two.
	 * For example, size 2 with quantity 10 plus size 4 with quantity 5 gives 10 + 10 = 20 used
	 * TEU. The operator is taken from each list's first row, so a key with an empty list adds a
	 * BsaTotal with no operator.
	 */
	private void getUsedBsa() {
		String oper = "";
		Iterator keys = TrdrModels.rdrSum.keySet().iterator();
		DecimalFormat df = new DecimalFormat("#.#");

		while (keys.hasNext()) {
			String key = (String) keys.next();
			ArrayList list = (ArrayList) TrdrModels.rdrSum.get(key);
			BsaTotal ts = new BsaTotal();
			for (int i = 0; i < list.size(); i++) {
				RdrSummary rs = (RdrSummary) list.get(i);
				if (i == 0) {
					ts.setOperator(rs.getOper());
					if ("2".equals(rs.getSize()) || "3".equals(rs.getSize())) {
						ts.setUsedTeu(String.valueOf(rs.getQty()));
					} else {
						ts.setUsedTeu(String.valueOf(rs.getQty() * 2));
					}
					ts.setUsedWeight(df.format(rs.getWgt()));
				} else {
					if ("2".equals(rs.getSize()) || "3".equals(rs.getSize())) {
						ts.setUsedTeu(String.valueOf(Integer.parseInt(ts
								.getUsedTeu()) + rs.getQty()));
					} else {
						ts.setUsedTeu(String.valueOf(Integer.parseInt(ts
								.getUsedTeu()) + (rs.getQty() * 2)));
					}
					// Weight is reparsed from its "#.#" text on each step, so each addition uses
					// the rounded running sum.
					ts.setUsedWeight(df.format(Float.parseFloat(ts
							.getUsedWeight())
							+ rs.getWgt()));
				}
			}
			TrdrModels.rdrUsedBsa.add(ts);
		}

	}

	/**
	 * Sets each container's key to its container number in place and returns the same objects in a
	 * new list.
	 */
	private ArrayList setCntrNo(ArrayList list) {
		ArrayList result = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			VContainer cntr = (VContainer) list.get(i);
			cntr.setKey(cntr.getContainer_no());
			result.add(cntr);
		}
		return result;
	}

	/**
	 * Computes totals on each stored BsaTotal in place and indexes the rows by operator.
	 * TEU-per-weight comes from the matching allocation row, or "0" when there is none.
	 */
	private Hashtable changeBsaTotal(List list, ArrayList bsaList) {
		Hashtable ht = new Hashtable();
		for (int i = 0; i < list.size(); i++) {
			BsaTotal bsa = (BsaTotal) list.get(i);
			bsa.setTotalTeu(addInteger(bsa.getBsa(), bsa.getRelease(), bsa
					.getSwap()));
			bsa.setTotalWeight(addFloat(bsa.getBsaWeight(), bsa
					.getReleaseWeight(), bsa.getSwapWeight()));
			bsa.setTeu_wgt(getTeuWgt(bsa.getOperator(), bsaList));
			ht.put(bsa.getOperator(), bsa);
		}
		return ht;
	}

	/**
	 * Returns "0" when the operator has no allocation row in bsaList.
	 */
	private String getTeuWgt(String oper, ArrayList bsaList) {
		for (int i = 0; i < bsaList.size(); i++) {
			BsaAllocation bsa = (BsaAllocation) bsaList.get(i);
			if (bsa.getOperator().equals(oper))
				return bsa.getTeuPerWgt();
		}
		return "0";
	}

	/**
	 * Skips values that StringUtils.isEmpty reports as empty. For example, "100", "" and "-5" give
	 * "95".
	 */
	private String addInteger(String first, String second, String third) {
		int sum = 0;
		if (!StringUtils.isEmpty(first))
			sum += Integer.parseInt(first);

		if (!StringUtils.isEmpty(second))
			sum += Integer.parseInt(second);

		if (!StringUtils.isEmpty(third))
			sum += Integer.parseInt(third);

		return String.valueOf(sum);
	}

	/**
	 * Same as addInteger for floats, formatted with "#.#". For example, 12.34 plus 0 gives "12.3",
	 * and a zero sum gives "0".
	 */
	private String addFloat(String first, String second, String third) {
		DecimalFormat df = new DecimalFormat("#.#");
		float sum = 0;
		if (!StringUtils.isEmpty(first))
			sum += Float.parseFloat(first);

		if (!StringUtils.isEmpty(second))
			sum += Float.parseFloat(second);

		if (!StringUtils.isEmpty(third))
			sum += Float.parseFloat(third);

		return df.format(sum);
	}

	/**
	 * Replaces each TDR model listed here with a new empty value and clears tdrOpen, so no list
	 * from a previous report carries into the next load or generation.
	 */
	private void newModelTdr() {
		TrdrModels.tdrOpen = false;
		TrdrModels.tdrHead = new TdrHead();
		TrdrModels.tdrGc = new CodeModels();
		TrdrModels.tdrInSum = new ArrayList();
		TrdrModels.tdrInTsSum = new ArrayList();
		TrdrModels.tdrInBb = new ArrayList();
		TrdrModels.tdrInAk = new ArrayList();
		TrdrModels.tdrInRf = new ArrayList();
		TrdrModels.tdrIn45 = new ArrayList();
		TrdrModels.tdrInDg = new ArrayList();
		TrdrModels.tdrInDm = new ArrayList();
		TrdrModels.tdrOutMainSum = new ArrayList();
		TrdrModels.tdrOutIntSum = new ArrayList();
		TrdrModels.tdrOutTsSum = new ArrayList();
		TrdrModels.tdrOutBb = new ArrayList();
		TrdrModels.tdrOutAk = new ArrayList();
		TrdrModels.tdrOutRf = new ArrayList();
		TrdrModels.tdrOut45 = new ArrayList();
		TrdrModels.tdrOutDg = new ArrayList();
		TrdrModels.tdrOutDm = new ArrayList();
		TrdrModels.tdrInMainSlot = new ArrayList();
		TrdrModels.tdrInIntSlot = new ArrayList();
		TrdrModels.tdrOutMainSlot = new ArrayList();
		TrdrModels.tdrOutIntSlot = new ArrayList();
		TrdrModels.tdrOutMainSt = new ArrayList();
		TrdrModels.tdrOutIntSt = new ArrayList();
		TrdrModels.tdrOutVoidSt = new ArrayList();
		TrdrModels.tdrCod = new ArrayList();
		TrdrModels.tdrShift = new ArrayList();
		TrdrModels.tdrInTrans = new ArrayList();
		TrdrModels.tdrOutTrans = new ArrayList();
		TrdrModels.tdrTransship = new ArrayList();
		TrdrModels.tdrShortLandMisHndl = new ArrayList();
		TrdrModels.tdrOverLandMisHndl = new ArrayList();
		TrdrModels.tdrShortLoadMisHndl = new ArrayList();
		TrdrModels.tdrOverLoadMisHndl = new ArrayList();
		TrdrModels.tdrTml = new TmlPerfermance();
		TrdrModels.tdrCntr = new ArrayList();
		TrdrModels.tdrInTemp = new ArrayList();
		TrdrModels.tdrOutTemp = new ArrayList();
		TrdrModels.tdrSlot = new ArrayList();
		TrdrModels.tdr45 = new ArrayList();
		TrdrModels.tdrHc = new ArrayList();
		TrdrModels.tdrBb = new ArrayList();
		TrdrModels.tdrAk = new ArrayList();
		TrdrModels.tdrBsa = new ArrayList();

	}

	/**
	 * Same reset for the RDR models, and it also clears CodeDataHelper.operator.
	 */
	private void newModelRdr() {
		TrdrModels.rdrOper = new ArrayList();
		TrdrModels.rdrHead = new ArrayList();
		TrdrModels.rdrBb = new ArrayList();
		TrdrModels.rdrAk = new ArrayList();
		TrdrModels.rdrOogCntr = new ArrayList();
		TrdrModels.rdrRf = new ArrayList();
		TrdrModels.rdr45 = new ArrayList();
		TrdrModels.rdrHc = new ArrayList();
		TrdrModels.rdrDg = new ArrayList();
		TrdrModels.rdrDm = new ArrayList();
		TrdrModels.rdrSum = new Hashtable();
		TrdrModels.rdrSlot = new ArrayList();
		TrdrModels.rdrRfIPC = new ArrayList();
		TrdrModels.rdrBsa = new ArrayList();
		TrdrModels.rdrBsaRelease = new ArrayList();
		TrdrModels.rdrBsaSwap = new ArrayList();
		TrdrModels.rdrUsedBsa = new ArrayList();
		TrdrModels.rdrBsaPort = new ArrayList();
		TrdrModels.rdrBsaTotal = new Hashtable();

		CodeDataHelper.operator = new ArrayList();

	}

	/**
	 * Dispatches on the report type and returns true once a report has been generated or loaded
	 * and its views requested. It returns false only when the user declines one of the
	 * confirmations.
	 */
	private boolean generateReport() {
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// Cleared for every type; among these paths only getTdrLoad sets it back to true.
		TrdrModels.tdrOpen = false;

		if (reportType.equals(GENERATE_TDR)) {
			
				// An empty column 6 (TYPE) asks for confirmation before generating.
				if(StringUtils.isEmpty(table.getItem(table.getSelectionIndex())
								.getText(6))){
					if (!MessageDialog
						.openConfirm(
								null,
								"TDR",
								"Bay_plan data of this port don't exist in DB, do you want to continue ?"))
				return false;
			}

			// An existing TDR for the same vessel, voyage, direction, port and call also needs
			// confirmation.
			if (helper.getDuplicateTdr(vsl, voy, dir, port, call)) {
				if (!MessageDialog
						.openConfirm(
								null,
								"TDR",
								"This TDR has been already existed in DB, do you want to continue ?"))
					return false;
			}

			getTdrReport();



			// A failure to open the Detail view is only logged, and the method still returns true.
			try {
				ShowViewAction showView = new ShowViewAction(window, "Detail",
						"com.evratia.client.report.trdr.ui.tdr.TdrView", false);
				showView.run();
			} catch (Exception err) {
				log.error(err);
			}


			// bsaSked refers to the same static object as sked, so later changes to sked show
			// through it.
			bsaSked = sked;

		} else if (reportType.equals(REPORT_TDR)) {
			// The load path opens the terminal view before the detail view. Unlike the generate
			// path, an exception from these views is not caught here.
			getTdrLoad();

			ShowViewAction showView = new ShowViewAction(window, "TML",
					"com.evratia.client.report.trdr.ui.tdr.TdrTerminal", false);
			showView.run();

			ShowViewAction showView2 = new ShowViewAction(window, "Detail",
					"com.evratia.client.report.trdr.ui.tdr.TdrView", false);
			showView2.run();

			bsaSked = sked;

		} else if (reportType.equals(REPORT_RDR)) {
			// chkRdrOpen is set to true before an RDR load and to false before an RDR generation.
			TrdrModels.chkRdrOpen = true;
			getRdrLoad();

			ShowViewAction showView = new ShowViewAction(window, "Detail",
					"com.evratia.client.report.trdr.ui.rdr.RdrView", false);
			showView.run();

			bsaSked = rdrSked;

		} else {

			// The duplicate check uses the region from CodeDataHelper, not the Region column.
			if (helper.getDuplicateRdr(vsl, voy, dir, region)) {
				if (!MessageDialog
						.openConfirm(null, "RDR",
								"This RDR has been already existed in DB, do you want to continue ?"))
					return false;
			}
			TrdrModels.chkRdrOpen = false;

			getRdrReport();



			ShowViewAction showView = new ShowViewAction(window, "Detail",
					"com.evratia.client.report.trdr.ui.rdr.RdrView", false);
			showView.run();

			bsaSked = rdrSked;
		}

		return true;
	}

}
