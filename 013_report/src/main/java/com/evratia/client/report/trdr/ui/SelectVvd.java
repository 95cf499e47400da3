/*
 * Lets the user pick a vessel schedule row and turns it into a TDR or RDR held in the static
 * TrdrModels lists, then opens the matching workbench view. reportType picks the path: "TDR"
 * generates through a progress run and getBsaTotal2, and the two LOAD values read a saved report
 * back from TrdrManagerServer. Any other value generates an RDR through a progress run,
 * getBsaTotal and an IPC remark. getReport first copies the selected row into the public static
 * fields and the static sked or rdrSked schedule. Each generate or load step clears its models
 * with newModelTdr or newModelRdr before filling them.
 */
package com.evratia.client.report.trdr.ui;

import com.evratia.client.common.Activator;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.ComboListListenerUtil;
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

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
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
	/**
	 * Date range pickers that getSkedTRDR reads on every fetch; their months are SWT's zero-based
	 * indexes.
	 */
	private DateTime todate;
	private DateTime fromdate;
	/**
	 * Selected row values, copied from table columns 0 to 5 by getReport and deleteReport; being
	 * static they stay set after the dialog closes and are shared by all instances.
	 */
	public static String vsl;
	public static String voy;
	public static String dir;
	public static String port;
	public static String call;
	/**
	 * Derived from the port through CodeDataHelper, and for RDR loads replaced by the one-letter
	 * code that getRdrLoad maps from column 6.
	 */
	public static String region;
	public static String lane;
	/**
	 * Column 7 of the selected row, written only by getReport and stored only in sked.
	 */
	public static String user;
	/**
	 * Filled in place by getReport for both TDR types and read by getTdrLoad; the object itself is
	 * not replaced, so anything holding it sees later selections.
	 */
	public static VslSchedule sked = new VslSchedule();
	/**
	 * Same role for the RDR types; getRdrLoad also sets its code to the region.
	 */
	public static VslSchedule rdrSked = new VslSchedule();
	/**
	 * Set by generateReport to the same object as sked or rdrSked, so it changes whenever that
	 * schedule is refilled.
	 */
	public static VslSchedule bsaSked = new VslSchedule();
	/**
	 * Last list fetched by getSkedTRDR; a failed fetch leaves the earlier list in place.
	 */
	private ArrayList skedList;
	/**
	 * Upper-cased, trimmed combo text, or TrdrConstants.CONDITION_ALL when the combo is blank;
	 * rebuilt before each filter reset.
	 */
	private String vslFilter;
	private String laneFilter;
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();
	private TableViewer tv;
	private Table table;
	private Combo laneCombo;
	private Combo vslCombo;
	/**
	 * Optional row to preselect; its vessel and lane also seed the combos before the first fetch.
	 */
	private VslSchedule schedule;
	/**
	 * Compared with equals against the constants below; it sets column widths, labels, the server
	 * query and the generate or load branch.
	 */
	private String reportType;

	/**
	 * The LOAD values read saved reports back; "TDR" generates a TDR, and generateReport handles
	 * any other value as RDR generation.
	 */
	public static String REPORT_RDR = "RDR LOAD";
	public static String GENERATE_RDR = "RDR";
	public static String REPORT_TDR = "TDR LOAD";
	public static String GENERATE_TDR = "TDR";
	/**
	 * Plug-in id passed to ResourceManager to find the dialog's icons.
	 */
	private static String PlugIn_Widget = "com.evratia.client.widget";

	public SelectVvd(Shell parentShell, String reportType) {
		super(parentShell);
		this.reportType = reportType;
	}

	/**
	 * schedule may be null; createDialogArea checks it before each use.
	 */
	public SelectVvd(Shell parentShell, String reportType, VslSchedule schedule) {
		super(parentShell);
		this.reportType = reportType;
		this.schedule = schedule;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// A null layout means each control below is placed only by its own setBounds, and the
		// fixed size from getInitialSize is matched to those bounds.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(null);

		vslCombo = new Combo(container, SWT.BORDER | SWT.FLAT);
		// On Enter the text is upper-cased, the schedule list is fetched again and both filters
		// are rebuilt from the two combos. tv.setInput is not called here, so the new filters and
		// sorter run over the rows the viewer already holds.
		vslCombo.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.character == '\r') {
					vslCombo.setText(vslCombo.getText().toUpperCase());
					getSkedTRDR();

					if (vslCombo.getText().trim().length() != 0) {
						vslFilter = vslCombo.getText().toUpperCase().trim();
					} else {
						vslFilter = TrdrConstants.CONDITION_ALL;
					}
					if (laneCombo.getText().trim().length() != 0) {
						laneFilter = laneCombo.getText().toUpperCase().trim();
					} else {
						laneFilter = TrdrConstants.CONDITION_ALL;
					}

					tv.resetFilters();
					tv.addFilter(new TrdrVslFilter(vslFilter));
					tv.addFilter(new TrdrLaneFilter(laneFilter));
					tv.setSorter(new TdrSelectViewerSorter());
				}
			}
		});
		vslCombo.setBounds(66, 8, 100, 23);
		vslCombo.setFont(SharedColors.SYSTEM_FONT_9);

		// The selection hook is empty: picking an item from the list changes no filter until Enter
		// or the search button.
		new ComboListListenerUtil(vslCombo) {
			@Override
			public void selectAction(TypedEvent typedevent) {
			}
		};

		CLabel vslLabel = new CLabel(container, SWT.NONE);
		vslLabel.setBounds(10, 10, 50, 19);
		vslLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		vslLabel.setText("Vessel");

		CLabel vesselLabel = new CLabel(container, SWT.NONE);
		vesselLabel.setBounds(25, 40, 35, 21);
		vesselLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		vesselLabel.setText("Lane");

		laneCombo = new Combo(container, SWT.BORDER | SWT.FLAT);
		// Same Enter handling as the vessel combo, so either field triggers the refetch and
		// rebuilds both filters.
		laneCombo.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.character == '\r') {
					laneCombo.setText(laneCombo.getText().toUpperCase());
					getSkedTRDR();

					if (vslCombo.getText().trim().length() != 0) {
						vslFilter = vslCombo.getText().toUpperCase().trim();
					} else {
						vslFilter = TrdrConstants.CONDITION_ALL;
					}
					if (laneCombo.getText().trim().length() != 0) {
						laneFilter = laneCombo.getText().toUpperCase().trim();
					} else {
						laneFilter = TrdrConstants.CONDITION_ALL;
					}

					tv.resetFilters();
					tv.addFilter(new TrdrVslFilter(vslFilter));
					tv.addFilter(new TrdrLaneFilter(laneFilter));
					tv.setSorter(new TdrSelectViewerSorter());
				}
			}
		});
		laneCombo.setBounds(66, 39, 100, 23);
		laneCombo.setFont(SharedColors.SYSTEM_FONT_9);
		new ComboListListenerUtil(laneCombo) {
			@Override
			public void selectAction(TypedEvent typedevent) {
			}
		};

		Button searchButton = new Button(container, SWT.NONE);
		// Refetches and hands the new list to the viewer with a fresh sorter; the filters already
		// in place are kept.
		searchButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getSkedTRDR();
				tv.setSorter(new TdrSelectViewerSorter());
				tv.setInput(skedList);
			}
		});
		searchButton.setBounds(391, 11, 50, 50);
		searchButton.setImage(ResourceManager.getPluginImage(PlugIn_Widget, "icons/opti/search_25.png"));
		// mouseDown fires before the selection event of the same click, so the filters are rebuilt
		// from the combos before widgetSelected sets the new input.
		searchButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {

				if (vslCombo.getText().trim().length() != 0) {
					vslFilter = vslCombo.getText().toUpperCase().trim();
				} else {
					vslFilter = TrdrConstants.CONDITION_ALL;
				}
				if (laneCombo.getText().trim().length() != 0) {
					laneFilter = laneCombo.getText().toUpperCase().trim();
				} else {
					laneFilter = TrdrConstants.CONDITION_ALL;
				}
				tv.resetFilters();
				tv.addFilter(new TrdrVslFilter(vslFilter));
				tv.addFilter(new TrdrLaneFilter(laneFilter));
			}

		});
		tv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = tv.getTable();
		// A double click runs the same path as OK but without the trailing close: the dialog
		// closes only when generateReport returns true.
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				getReport();
			}
		});
		// Width 443 from x 10 ends at 453, inside the 468-pixel dialog width.
		table.setBounds(10, 67, 443, 296);
		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		// The sorter must be in place before any header click, because addSorter casts
		// tv.getSorter() to TdrSelectViewerSorter.
		tv.setSorter(new TdrSelectViewerSorter());

		Label etaLabel = new Label(container, SWT.NONE);
		etaLabel.setAlignment(SWT.RIGHT);
		etaLabel.setFont(SharedColors.SYSTEM_FONT_9_B);
		// Load types list saved reports, so the label reads Upload; the query keys stay fmeta and
		// toeta either way.
		if (reportType.equals(REPORT_TDR) || reportType.equals(REPORT_RDR)) {
			etaLabel.setText("Upload");
		} else {
			etaLabel.setText("ETA");
		}
		etaLabel.setBounds(179, 12, 50, 15);

		fromdate = new DateTime(container, SWT.DROP_DOWN);
		fromdate.setBounds(269, 8, 100, 23);
		fromdate.setFont(SharedColors.SYSTEM_FONT_9);

		// The start date is moved back 15 days from today. When the day is below 16 the month
		// first steps back one, with January going to December of the previous year; days from 16
		// up keep their month.
		if (fromdate.getMonth() <= 0 && fromdate.getDay() < 16) {
			int iyear = fromdate.getYear();
			fromdate.setYear(iyear - 1);
			fromdate.setMonth(11);
		} else if (fromdate.getDay() < 16) {
			fromdate.setMonth(fromdate.getMonth() - 1);
		}

		// The day is then set for the month just chosen: below 16 it becomes the day plus 16, 15
		// or 13 for a month of 31, 30 or 28 days, so day 10 after a 31-day month gives 26 and
		// after February gives 23. Days from 16 up lose 15, so 20 becomes 5.
		int iday = fromdate.getDay();
		if (iday < 16) {
			if ((fromdate.getMonth() == 0) || (fromdate.getMonth() == 2) || (fromdate.getMonth() == 4) || (fromdate.getMonth() == 6) || (fromdate.getMonth() == 7) || (fromdate.getMonth() == 9) || (fromdate.getMonth() == 11)) {
				fromdate.setDay(16 + iday);

			} else if ((fromdate.getMonth() == 3) || (fromdate.getMonth() == 5) || (fromdate.getMonth() == 8) || (fromdate.getMonth() == 10)) {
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

		// The end date is today plus two days. From day 28 on it jumps to the 1st of the next
		// month instead, rolling month 11 into month 0 of the next year; day 27 gives 29 and day
		// 30 gives the 1st.
		if (todate.getDay() < 28) {
			todate.setDay(todate.getDay() + 2);
		} else {
			todate.setDay(1);
			if (todate.getMonth() == 11) {
				todate.setMonth(0);
				todate.setYear(todate.getYear() + 1);
			} else {
				todate.setMonth(todate.getMonth() + 1);
			}
		}

		// Columns must exist before the label provider and input are set below.
		initializeTable();

		initCombo();

		// Seeding the combos before getSkedTRDR makes the first fetch use the schedule's vessel
		// and lane.
		if (schedule != null && !NullChecker.isNullOrEmpty(schedule.getVslCode())) {
			vslCombo.setText(schedule.getVslCode());
		}
		if (schedule != null && !NullChecker.isNullOrEmpty(schedule.getLane())) {
			laneCombo.setText(schedule.getLane());
		}
		// Load types hide the lane combo and clear it after seeding, so their query and lane
		// filter run with no lane even when schedule has one.
		if (reportType.equals(REPORT_TDR) || reportType.equals(REPORT_RDR)) {
			vesselLabel.setVisible(false);
			laneCombo.setVisible(false);
			laneCombo.setText("");
		}
		
		// First fetch; the content and label providers are set right after it, before setInput.
		getSkedTRDR();
		tv.setContentProvider(new ArrayContentProvider());
		tv.setLabelProvider(new TrdrLabelProvider());

		if (skedList.size() != 0) {

			tv.setInput(skedList);

			// Preselects the row that matches the given schedule on vessel, voyage, direction,
			// port and indicator. For RDR loads getSkedTRDR sets each indicator to 1, so only a
			// schedule with indicator 1 can match there.
			if (schedule != null) {
				for (int i = 0; i < skedList.size(); i++) {
					VslSchedule sked = (VslSchedule) skedList.get(i);
					
					if (sked.getVslCode().equals(schedule.getVslCode()) &&
						sked.getVoyNo().equals(schedule.getVoyNo()) &&
						sked.getDirection().equals(schedule.getDirection()) &&
						sked.getPort().equals(schedule.getPort()) &&
						sked.getIndicator() == schedule.getIndicator()) {
						table.select(i);
						break;
					}
				}
			}

			// Filters are applied after setInput so the first view already honours the seeded
			// combos.
			if (vslCombo.getText().trim().length() != 0) {
				vslFilter = vslCombo.getText().toUpperCase().trim();
			} else {
				vslFilter = TrdrConstants.CONDITION_ALL;
			}
			if (laneCombo.getText().trim().length() != 0) {
				laneFilter = laneCombo.getText().toUpperCase().trim();
			} else {
				laneFilter = TrdrConstants.CONDITION_ALL;
			}

			tv.resetFilters();
			tv.addFilter(new TrdrVslFilter(vslFilter));
			tv.addFilter(new TrdrLaneFilter(laneFilter));
		} else {
			System.out.println("skedList-Size : " + skedList.size());
		}

		return container;
	}

	/**
	 * Fills both combos from the shared ModelGroup lane and vessel models. DataHelper is called
	 * only while a model is empty; otherwise the cached entries are reused, and an empty server
	 * result leaves the model empty so the next dialog asks again.
	 */
	private void initCombo() {
		if (ModelGroup.laneModel.getSize() == 0) {
			ArrayList<LaneCodeListDomain> lanes = DataHelper.getAllLane();
			for (int i = 0; i < lanes.size(); i++) {
				LaneCodeListDomain domain = lanes.get(i);
				laneCombo.add(domain.getLaneCd());
				ModelGroup.laneModel.addChild(domain);
			}
		} else {
			for (int i = 0; i < ModelGroup.laneModel.getSize(); i++) {
				LaneCodeListDomain domain = (LaneCodeListDomain) ModelGroup.laneModel.getArrayList().get(i);
				laneCombo.add(domain.getLaneCd());
			}
		}

		if (ModelGroup.vslModel.getSize() == 0) {
			ArrayList<VesselCodeListDomain> vessels = DataHelper.getAllVessel();
			for (int i = 0; i < vessels.size(); i++) {
				VesselCodeListDomain domain = vessels.get(i);
				vslCombo.add(domain.getVslCd());
				ModelGroup.vslModel.addChild(domain);
			}
		} else {
			for (int i = 0; i < ModelGroup.vslModel.getSize(); i++) {
				VesselCodeListDomain domain = (VesselCodeListDomain) ModelGroup.vslModel.getArrayList().get(i);
				vslCombo.add(domain.getVslCd());
			}
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK and Cancel are created with false, so neither is the default button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(468, 442);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setBackground(SharedColors.COLOR_WHITE);
		super.configureShell(newShell);
		newShell.setText("Select Final List");
		newShell.setImage(ResourceManager.getPluginImage(PlugIn_Widget, "icons/16/Report_TDR_Generate_s.png"));
	}

	/**
	 * Builds the columns whose indexes getReport, deleteReport, getRdrLoad and generateReport
	 * read: 0 vessel, 1 voyage, 2 direction, 3 port, 4 call indicator, 5 lane, 6 type or region, 7
	 * POL. Column 7 is added only for "TDR". Hidden columns get width 0 rather than being left
	 * out, so the indexes 0 to 6 hold for each report type.
	 */
	private void initializeTable() {
		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Vsl.");
		tc.setWidth(70);
		addSorter(tc, 0);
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
		// Lane is hidden only for TDR loads.
		if (reportType.equals(REPORT_TDR)) {
			tc.setWidth(0);
		} else {
			tc.setWidth(60);
		}
		addSorter(tc, 5);

		tc = new TableColumn(table, SWT.CENTER);
		if (reportType.equals(GENERATE_TDR)) {
			tc.setText("TYPE");
		} else {
			tc.setText("Region");
		}
		// Column 6 is hidden for TDR loads and for "RDR" but still present, since generateReport
		// and getRdrLoad read it by index.
		if (reportType.equals(REPORT_TDR) || reportType.equals(GENERATE_RDR)) {
			tc.setWidth(0);
		} else {
			tc.setWidth(60);
		}
		addSorter(tc, 6);

		if (reportType.equals(GENERATE_TDR)) {
			tc = new TableColumn(table, SWT.CENTER);
			tc.setText("POL");
			tc.setWidth(70);
		}
	}

	/**
	 * On a header click the shared sorter is given the column, the viewer re-sorts, all header
	 * icons are cleared and the clicked header gets asc.ico when the sorter's direction is 0,
	 * desc.ico otherwise. Column 7 gets no sorter.
	 */
	private void addSorter(final TableColumn tcolumn, final int column) {
		tcolumn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				TdrSelectViewerSorter sorter = (TdrSelectViewerSorter) tv.getSorter();
				sorter.doSort(column);
				tv.refresh();
				initailizeColumnIcon(tv.getTable());
				if (sorter.getDirection() == 0) {
					tcolumn.setImage(ResourceImages.getImage("asc.ico"));
				} else {
					tcolumn.setImage(ResourceImages.getImage("desc.ico"));
				}
			}
		});
	}

	/**
	 * Clears the header images so only the clicked column shows a sort arrow.
	 */
	private void initailizeColumnIcon(Table table) {
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}

	/**
	 * An OK press closes the dialog after getReport (which may have closed it already), even when
	 * generateReport returned false on a declined confirm. Every other id goes to the Dialog default.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		// Id 7 runs deleteReport and then reaches super.buttonPressed, where JFace acts only on OK
		// and Cancel ids.
		if (buttonId == 7) {
			deleteReport();
		}
		if (buttonId == IDialogConstants.OK_ID) {
			getReport();
			close();
			return;
		} else {
			super.buttonPressed(buttonId);
			return;
		}
	}

	/**
	 * Deletes the saved report of the selected row after a confirm. A row must be selected,
	 * because getSelectionIndex is used directly as an item index. TDR loads delete by vessel,
	 * voyage, direction, port and call, RDR loads by vessel, voyage, direction and the region
	 * derived from the port.
	 */
	private void deleteReport() {
		if (!MessageDialog.openConfirm(null, "DELETE", "Do you delete report ?")) {
			return;
		}
		vsl = table.getItem(table.getSelectionIndex()).getText(0);
		voy = table.getItem(table.getSelectionIndex()).getText(1);
		dir = table.getItem(table.getSelectionIndex()).getText(2);
		port = table.getItem(table.getSelectionIndex()).getText(3);
		call = table.getItem(table.getSelectionIndex()).getText(4);
		lane = table.getItem(table.getSelectionIndex()).getText(5);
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
	 * Copies the selected row into the static fields. With no row selected it returns and
	 * changes nothing. The call column must parse as an int.
	 */
	private void getReport() {
		if (table.getSelectionIndex() < 0) {
			return;
		}
		vsl = table.getItem(table.getSelectionIndex()).getText(0);
		voy = table.getItem(table.getSelectionIndex()).getText(1);
		dir = table.getItem(table.getSelectionIndex()).getText(2);
		port = table.getItem(table.getSelectionIndex()).getText(3);
		call = table.getItem(table.getSelectionIndex()).getText(4);
		lane = table.getItem(table.getSelectionIndex()).getText(5);
		region = CodeDataHelper.getRegion(port);
		// rdrSked gets no user; only the TDR branch below stores it.
		user = table.getItem(table.getSelectionIndex()).getText(7);
		// The TDR types write into sked and the rest into rdrSked, the object getRdrReport and
		// getRdrLoad read.
		if (reportType.equals(GENERATE_TDR) || reportType.equals(REPORT_TDR)) {
			sked.setVslCode(vsl);
			sked.setVoyNo(voy);
			sked.setDirection(dir);
			sked.setPort(port);
			// parseInt throws NumberFormatException for a non-numeric C/I cell, before any report
			// work starts.
			sked.setIndicator(Integer.parseInt(call));
			sked.setLane(lane);
			sked.setCode(region);
			sked.setUser(user);
		} else {
			rdrSked.setVslCode(vsl);
			rdrSked.setVoyNo(voy);
			rdrSked.setDirection(dir);
			rdrSked.setPort(port);
			rdrSked.setIndicator(Integer.parseInt(call));
			rdrSked.setLane(lane);
			rdrSked.setCode(region);
		}
		// Closing on true lets a double click finish the dialog; after a declined confirm it stays
		// open.
		if (generateReport()) {
			close();
		}
	}

	/**
	 * Fetches the schedule rows for the current filters into skedList. Both dates are rebuilt as
	 * zero-padded yyyy-MM-dd strings, adding 1 to SWT's zero-based month, so month index 2 and day
	 * 5 give "-03-05".
	 */
	private void getSkedTRDR() {
		String year = String.valueOf(fromdate.getYear());
		String month = String.valueOf(fromdate.getMonth() + 1);
		month = month.length() == 1 ? "0" + month : month;
		String day = String.valueOf(fromdate.getDay());
		day = day.length() == 1 ? "0" + day : day;
		String fd = year + "-" + month + "-" + day;
		year = String.valueOf(todate.getYear());
		month = String.valueOf(todate.getMonth() + 1);
		month = month.length() == 1 ? "0" + month : month;
		day = String.valueOf(todate.getDay());
		day = day.length() == 1 ? "0" + day : day;
		String td = year + "-" + month + "-" + day;
		// If parsing fails the error is logged and the map below carries null dates.
		Date fmDate = null;
		Date toDate = null;
		try {
			fmDate = DateHelper.getDate(fd, "yyyy-MM-dd");
			toDate = DateHelper.getDate(td, "yyyy-MM-dd");
		} catch (Exception e) {
			log.error(e);
		}

		// The server query takes the raw combo text, not upper-cased or trimmed, plus both dates
		// and the id from Activator.getUSER().
		HashMap map = new HashMap();
		map.put("vsl", vslCombo.getText());
		map.put("lane", laneCombo.getText());
		map.put("fmeta", fmDate);
		map.put("toeta", toDate);
		map.put("userId", Activator.getUSER());
		try {

			// reportType picks the server call: "TDR" reads vessel schedules, the LOAD types read
			// saved TDR or RDR rows, and any other value uses getVslSkedOasis.
			if (reportType.equals(GENERATE_TDR)) {
				skedList = (ArrayList) helper.getVslSked(map);
			} else if (reportType.equals(REPORT_TDR)) {
				skedList = (ArrayList) helper.getVvdTdr(map);
			} else if (reportType.equals(REPORT_RDR)) {
				// RDR rows are copied into a new list with the indicator forced to 1. An error
				// before the copy keeps the earlier skedList; an error inside the loop leaves the
				// partly filled new list.
				try {
					ArrayList list = (ArrayList) helper.getVvdRdr(map);
					System.out.println(list);
					skedList = new ArrayList();
					for (int i = 0; i < list.size(); i++) {
						VslSchedule sked = (VslSchedule) list.get(i);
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
	 * Generates a TDR for the static row values: clears the TDR models, builds a schedule whose
	 * code is column 7 of the selection, and runs TdrGeneralProgress in a forked, cancelable
	 * progress dialog. A failed or cancelled run is logged and ends the method before the BSA
	 * totals, the message and the handled-move count.
	 */
	private void getTdrReport() {
		newModelTdr();
		// A local schedule, shadowing the static sked, so the progress run gets its own object.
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

		// getBsaTotal2 reads the tdr lists as the progress run left them, so it must follow run().
		TrdrModels.tdrBsaTotal = getBsaTotal2();
		MessageDialog.openInformation(null, "TDR Generate", "Terminal Departure Report(TDR) generate Sucess!");

		// The movement total is written into the head after the message box is closed.
		TrdrModels.tdrHead.setTmlHandMvs(String.valueOf(TdrCaculation.getTotalMovement()));

	}

	/**
	 * Generates an RDR from rdrSked: clears the RDR models, runs RdrGeneralProgress in a forked,
	 * cancelable progress dialog, then sets the next port on matching BSA port rows, builds the
	 * BSA totals and writes the remark. A failed or cancelled run is logged and returns before
	 * these steps.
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

		/** Getting POD for IPC Cntr **/
		getIPCpod(rdrSked.getPort(), rdrProgress.getNextPort());

		TrdrModels.rdrBsaTotal = getBsaTotal();
		String remark = "";
		// One remark line per POL-POD pair in each group from getIPCcntr, led by the group key,
		// with each count added only when above zero. Key K with pairs A-B (t20 2, t40 1) and C-D
		// (t45 3) gives "1) IPC RF", "   K A-B R2X2 R4X1" and "       C-D R7X3", each ending in
		// CRLF. Groups follow Hashtable order; with no IPC rows the remark is empty.
		if (TrdrModels.rdrRfIPC.size() > 0) {
			remark = "1) IPC RF\r\n";
			Hashtable ht = SWTImageCanvasRDR.getIPCcntr(TrdrModels.rdrRfIPC);
			Iterator keys = ht.keySet().iterator();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				CodeModels model = (CodeModels) ht.get(key);
				remark += "   " + key + " ";
				for (int i = 0; i < model.getSize(); i++) {
					RdrSumModels sum = (RdrSumModels) model.getArrayList().get(i);
					if (i > 0) {
						remark += "       ";
					}
					remark += sum.pol + "-" + sum.pod;
					if (sum.t20 > 0) {
						remark += " R2X" + String.valueOf(sum.t20);
					}
					if (sum.t40 > 0) {
						remark += " R4X" + String.valueOf(sum.t40);
					}
					if (sum.t4h > 0) {
						remark += " R5X" + String.valueOf(sum.t4h);
					}
					if (sum.t45 > 0) {
						remark += " R7X" + String.valueOf(sum.t45);
					}
					remark += "\r\n";
				}
			}
		}
		TrdrModels.rdrRemark = remark;
		MessageDialog.openInformation(null, "RDR Generate", "Region Departure Report(RDR) generate Sucess!");
	}

	/**
	 * Sets pod on each rdrBsaPort row whose POL equals pol; other rows are left as they are.
	 */
	private void getIPCpod(String pol, String pod) {
		for (int i = 0; i < TrdrModels.rdrBsaPort.size(); i++) {
			BsaPort bsaPort = (BsaPort) TrdrModels.rdrBsaPort.get(i);
			if (bsaPort.getPol().equals(pol)) {
				bsaPort.setPod(pod);
			}
		}
	}

	/**
	 * Drops containers whose trimmed key matches an earlier kept one, keeping the first. Each kept
	 * container has a space appended to its key in place, which the trim keeps from affecting
	 * later matches: keys "A", "A " and "B" give two containers keyed "A " and "B ". The result
	 * holds the input objects themselves.
	 */
	public ArrayList getTemp(ArrayList list) {
		ArrayList result = new ArrayList();
		boolean duply = false;
		for (int i = 0; i < list.size(); i++) {
			duply = false;
			for (int j = 0; j < result.size(); j++) {
				if (((VContainer) list.get(i)).getKey().trim().equals(((VContainer) result.get(j)).getKey().trim())) {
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
	 * Builds per-operator RDR BSA totals, keyed by operator, in four passes over the rdr lists:
	 * allocations, releases, swaps, then slot usage. Later passes edit entries made earlier, so
	 * the order matters; the last pass needs the bsa weight and teu_wgt set by the first.
	 */
	public static Hashtable getBsaTotal() {
		Hashtable result = new Hashtable();
		BsaTotal bsa = new BsaTotal();
		BsaTotal bsa2 = new BsaTotal();
		BsaRelease release = new BsaRelease();
		BsaSwap swap = new BsaSwap();
		BsaAllocation ba = new BsaAllocation();

		// One entry per allocation row, type F and ratio T; blank weight and TEU-per-weight become
		// "0". A second row for the same operator replaces the first.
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

		// Releases are added to the receiving operator (getOperTo) only when it already has an
		// entry; other release rows are dropped. Releases of 10 and 5 to an operator with bsa 100
		// give release 15 and total TEU 115.
		for (int i = 0; i < TrdrModels.rdrBsaRelease.size(); i++) {
			bsa = new BsaTotal();
			release = (BsaRelease) TrdrModels.rdrBsaRelease.get(i);
			bsa2 = (BsaTotal) result.get(release.getOperTo());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getRelease())) {
					bsa2.setRelease(String.valueOf(Integer.parseInt(bsa2.getRelease()) + Integer.parseInt(release.getSlot())));
				} else {
					bsa2.setRelease(release.getSlot());
				}
				if (!StringUtils.isEmpty(bsa2.getReleaseWeight())) {
					bsa2.setReleaseWeight(String.valueOf(Float.parseFloat(bsa2.getReleaseWeight()) + Float.parseFloat(release.getWeight())));
				} else {
					bsa2.setReleaseWeight(release.getWeight());
				}
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
			}

		}

		// A swap replaces the operator's swap rather than adding to it; an operator with no entry
		// gets a new one with bsa "0".
		for (int i = 0; i < TrdrModels.rdrBsaSwap.size(); i++) {
			bsa = new BsaTotal();
			swap = (BsaSwap) TrdrModels.rdrBsaSwap.get(i);
			bsa2 = (BsaTotal) result.get(swap.getOperator());
			if (bsa2 != null) {
				bsa2.setSwap(swap.getSlot());
				bsa2.setSwapWeight(swap.getWeight());
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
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

		// Each operator with usage is set to U and ratio T. total is its TEU excess over bsa, or
		// the weight excess over teu_wgt rounded, with ratio W, when that is larger; a positive
		// release at least total gives F. bsa 100, weight 1000, teu_wgt 10, usage 110 TEU and
		// 1300: excess 10 against 300/10 = 30, so 30 and W; release 40 gives F, release 20 leaves
		// U.
		CodeModels models = changeSlotModel(TrdrModels.rdrSlot);
		TdrSlotModels ts;
		for (int i = 0; i < models.getSize(); i++) {
			ts = (TdrSlotModels) models.getArrayList().get(i);
			bsa = (BsaTotal) result.get(ts.oper);
			if (bsa != null) {
				bsa.setBsa_type("U");
				bsa.setRatio_type("T");

				int total = 0;
				if (ts.tQty > Integer.parseInt(bsa.getBsa())) {
					total = ts.tQty - Integer.parseInt(bsa.getBsa());
				}

				if (Float.parseFloat(bsa.getTeu_wgt()) > 0 && (ts.tWgt - Float.parseFloat(bsa.getBsaWeight())) > 0 && (ts.tWgt - Float.parseFloat(bsa.getBsaWeight())) / Float.parseFloat(bsa.getTeu_wgt()) > ts.tQty
						- Integer.parseInt(bsa.getBsa())) {
					total = Math.round((ts.tWgt - Float.parseFloat(bsa.getBsaWeight())) / Float.parseFloat(bsa.getTeu_wgt()));
					bsa.setRatio_type("W");
				}

				if (!StringUtils.isEmpty((bsa.getRelease())) && Integer.parseInt(bsa.getRelease()) > 0) {
					if (total <= Integer.parseInt(bsa.getRelease())) {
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
	 * Variant of getBsaTotal where releases and swaps are signed moves: a release subtracts from
	 * the giver and adds to the receiver, a swap subtracts, and rdrBsaSwapTo rows add. There is no
	 * slot-usage pass, and entries created here carry no type, ratio or teu_wgt. A release of 10
	 * from A to B, both allocated 100, leaves A at 90 total TEU and B at 110.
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
			bsa2 = (BsaTotal) result.get(release.getOperator());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getRelease())) {
					bsa2.setRelease(String.valueOf(Integer.parseInt(bsa2.getRelease()) - Integer.parseInt(release.getSlot())));
				} else {
					bsa2.setRelease(String.valueOf(-Integer.parseInt(release.getSlot())));
				}
				if (!StringUtils.isEmpty(bsa2.getReleaseWeight())) {
					bsa2.setReleaseWeight(String.valueOf(Float.parseFloat(bsa2.getReleaseWeight()) - Float.parseFloat(release.getWeight())));
				} else {
					bsa2.setReleaseWeight(String.valueOf(-Float.parseFloat(release.getWeight())));
				}
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
			} else {
				bsa2 = new BsaTotal();
				bsa2.setOperator(release.getOperator());
				bsa2.setRelease(String.valueOf(-Integer.parseInt(release.getSlot())));
				bsa2.setReleaseWeight(String.valueOf(-Float.parseFloat(release.getWeight())));
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
				result.put(release.getOperator(), bsa2);

			}

			bsa2 = (BsaTotal) result.get(release.getOperTo());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getRelease())) {
					bsa2.setRelease(String.valueOf(Integer.parseInt(bsa2.getRelease()) + Integer.parseInt(release.getSlot())));
				} else {
					bsa2.setRelease(release.getSlot());
				}
				if (!StringUtils.isEmpty(bsa2.getReleaseWeight())) {
					bsa2.setReleaseWeight(String.valueOf(Float.parseFloat(bsa2.getReleaseWeight()) + Float.parseFloat(release.getWeight())));
				} else {
					bsa2.setReleaseWeight(release.getWeight());
				}
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
			}
		}

		// A swap sets the operator's swap to its negative, replacing any earlier value, before the
		// swap-to pass adds to it.
		for (int i = 0; i < TrdrModels.rdrBsaSwap.size(); i++) {
			bsa = new BsaTotal();
			swap = (BsaSwap) TrdrModels.rdrBsaSwap.get(i);
			bsa2 = (BsaTotal) result.get(swap.getOperator());
			if (bsa2 != null) {
				bsa2.setSwap(String.valueOf(-Integer.parseInt(swap.getSlot())));
				bsa2.setSwapWeight(String.valueOf(-Float.parseFloat(swap.getWeight())));
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
			} else {
				bsa2 = new BsaTotal();
				bsa2.setOperator(swap.getOperator());
				bsa2.setSwap(String.valueOf(-Integer.parseInt(swap.getSlot())));
				bsa2.setSwapWeight(String.valueOf(-Float.parseFloat(swap.getWeight())));
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
				result.put(swap.getOperator(), bsa2);
			}

		}

		// Swap-to rows are BsaTotal objects whose total TEU and weight are added to the operator's
		// swap; an operator not yet present is created with that swap.
		for (int i = 0; i < TrdrModels.rdrBsaSwapTo.size(); i++) {
			bsa = new BsaTotal();
			BsaTotal swapTo = (BsaTotal) TrdrModels.rdrBsaSwapTo.get(i);
			bsa2 = (BsaTotal) result.get(swapTo.getOperator());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getSwap())) {
					bsa2.setSwap(String.valueOf(Integer.parseInt(bsa2.getSwap()) + Integer.parseInt(swapTo.getTotalTeu())));

				} else {
					bsa2.setSwap((swapTo.getTotalTeu()));
				}

				if (!StringUtils.isEmpty(bsa2.getSwapWeight())) {
					bsa2.setSwapWeight(String.valueOf(Float.parseFloat(bsa2.getSwapWeight()) + Float.parseFloat(swapTo.getTotalWeight())));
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
	 * TDR counterpart of getBsaTotal. It reads the tdr* lists and runs the same steps in the same
	 * order. Release weights are parsed as floats, as in getBsaTotal.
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
			bsa2 = (BsaTotal) result.get(release.getOperTo());
			if (bsa2 != null) {
				if (!StringUtils.isEmpty(bsa2.getRelease())) {
					bsa2.setRelease(String.valueOf(Integer.parseInt(bsa2.getRelease()) + Integer.parseInt(release.getSlot())));
				} else {
					bsa2.setRelease(release.getSlot());
				}
				if (!StringUtils.isEmpty(bsa2.getReleaseWeight())) {
					bsa2.setReleaseWeight(String.valueOf(Float.parseFloat(bsa2.getReleaseWeight()) + Float.parseFloat(release.getWeight())));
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
				bsa2.setSwap(swap.getSlot());
				bsa2.setSwapWeight(swap.getWeight());
				bsa2.setTotalTeu(getTotalTeu(bsa2));
				bsa2.setTotalWeight(getTotalWeight(bsa2));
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

		// Uses changeSlotModel_TDR, so the extra slot counts come from TdrCaculation and the tdr45
		// and tdrHc lists.
		CodeModels models = changeSlotModel_TDR(TrdrModels.tdrSlot);
		TdrSlotModels ts;
		for (int i = 0; i < models.getSize(); i++) {
			ts = (TdrSlotModels) models.getArrayList().get(i);
			bsa = (BsaTotal) result.get(ts.oper);
			if (bsa != null) {
				bsa.setBsa_type("U");
				bsa.setRatio_type("T");

				int total = 0;
				if (ts.tQty > Integer.parseInt(bsa.getBsa())) {
					total = ts.tQty - Integer.parseInt(bsa.getBsa());
				}

				// Same rule as getBsaTotal; setting ratio W before rounding total gives the same
				// result.
				if (Float.parseFloat(bsa.getTeu_wgt()) > 0 && (ts.tWgt - Float.parseFloat(bsa.getBsaWeight())) > 0 && (ts.tWgt - Float.parseFloat(bsa.getBsaWeight())) / Float.parseFloat(bsa.getTeu_wgt()) > ts.tQty
						- Integer.parseInt(bsa.getBsa())) {
					bsa.setRatio_type("W");
					total = Math.round((ts.tWgt - Float.parseFloat(bsa.getBsaWeight())) / Float.parseFloat(bsa.getTeu_wgt()));

				}

				if (!StringUtils.isEmpty((bsa.getRelease())) && Integer.parseInt(bsa.getRelease()) > 0) {
					if (total <= Integer.parseInt(bsa.getRelease())) {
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
	 * Groups utilization rows into one TdrSlotModels per operator. Rows must arrive grouped by
	 * operator: a change of operator closes the current model, and an operator seen again later
	 * starts a second one. F rows set fQty and fWgt, E rows set eQty and eWgt, and both add their
	 * quantity, weight, 45 and HC slots to tQty, tWgt, h4Qty and hcQty. Rows of other types only
	 * set oper.
	 */
	private static CodeModels changeSlotModel(ArrayList md) {
		CodeModels ms = new CodeModels();
		SlotUtil su = new SlotUtil();
		TdrSlotModels ts = new TdrSlotModels();
		String oper1 = "";
		String oper2 = "";
		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int h4Qty = 0;
		int hcQty = 0;
		int tQty = 0;
		int bQty = 0;
		float fWgt = 0;
		float eWgt = 0;
		float tWgt = 0;

		for (int i = 0; i < md.size(); i++) {
			su = (SlotUtil) md.get(i);
			oper1 = su.getOper().toString();

			// Closing an operator: aQty and bQty come from RdrCaculation, h4Qty and hcQty pass
			// through it with the rdr45 and rdrHc counts, and tQty then adds all four. F 50 and E
			// 20 with a 2, b 1, hc 3 and h4 4 give tQty 80. The empty oper2 check stops the first
			// row from closing anything.
			if (!oper1.equals(oper2) && !"".equals(oper2)) {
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
		// The last operator is closed after the loop; with no rows ms stays empty.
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
	 * Same grouping as changeSlotModel, with the extra slots taken from TdrCaculation and the
	 * tdr45 and tdrHc counts.
	 */
	private static CodeModels changeSlotModel_TDR(ArrayList md) {
		CodeModels ms = new CodeModels();
		SlotUtil su = new SlotUtil();
		TdrSlotModels ts = new TdrSlotModels();
		String oper1 = "";
		String oper2 = "";
		int fQty = 0;
		int eQty = 0;
		int aQty = 0;
		int h4Qty = 0;
		int hcQty = 0;
		int tQty = 0;
		int bQty = 0;
		float fWgt = 0;
		float eWgt = 0;
		float tWgt = 0;

		for (int i = 0; i < md.size(); i++) {
			su = (SlotUtil) md.get(i);
			oper1 = su.getOper().toString();

			if (!oper1.equals(oper2) && !"".equals(oper2)) {
				ts.aQty = TdrCaculation.getAkSlot(oper2);
				ts.bQty = TdrCaculation.getBbSlot(oper2);
				ts.h4Qty = TdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.tdr45.size());
				ts.hcQty = TdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.tdrHc.size());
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
			ts.h4Qty = TdrCaculation.getAddSlot45(oper2, ts.h4Qty, TrdrModels.tdr45.size());
			ts.hcQty = TdrCaculation.getAddSlotHC(oper2, ts.hcQty, TrdrModels.tdrHc.size());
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
	 * Sum of bsa, release and swap, skipping blank parts: bsa "100", release "-10" and no swap
	 * give "90". A non-numeric part throws NumberFormatException.
	 */
	private static String getTotalTeu(BsaTotal bsa) {
		int total = 0;
		if (!StringUtils.isEmpty(bsa.getBsa())) {
			total = total + Integer.parseInt(bsa.getBsa());
		}
		if (!StringUtils.isEmpty(bsa.getRelease())) {
			total = total + Integer.parseInt(bsa.getRelease());
		}
		if (!StringUtils.isEmpty(bsa.getSwap())) {
			total = total + Integer.parseInt(bsa.getSwap());
		}

		return String.valueOf(total);
	}

	/**
	 * Same sum for the three weights, formatted with "#.0": 1000 gives "1000.0" and 0 gives ".0",
	 * which Float.parseFloat still reads as zero.
	 */
	private static String getTotalWeight(BsaTotal bsa) {
		DecimalFormat df = new DecimalFormat("#.0");
		float total = 0;
		if (!StringUtils.isEmpty(bsa.getBsaWeight())) {
			total = total + Float.parseFloat(bsa.getBsaWeight());
		}
		if (!StringUtils.isEmpty(bsa.getReleaseWeight())) {
			total = total + Float.parseFloat(bsa.getReleaseWeight());
		}
		if (!StringUtils.isEmpty(bsa.getSwapWeight())) {
			total = total + Float.parseFloat(bsa.getSwapWeight());
		}
		return df.format(total);
	}

	/**
	 * Adds two float strings and returns Float's own text form, so "1" and "2" give "3.0".
	 */
	private String addFloatValue(String value1, String value2) {
		Float v1 = Float.parseFloat(value1);
		Float v2 = Float.parseFloat(value2);
		return String.valueOf(v1.floatValue() + v2.floatValue());
	}

	/********************************************************************************************
	 * TDR Load
	 ********************************************************************************************/

	private void getTdrLoad() {
		// Loads a saved TDR for the static row values into TrdrModels. newModelTdr runs first so
		// lists the server does not return stay empty, and tdrOpen is set true only after all
		// parts have loaded. Container, crane, void-slot, BSA and utilization calls take the
		// static sked filled by getReport; the others take the five row values.
		Hashtable ht = new Hashtable();

		newModelTdr();
		/*
		 * Tdr Head
		 */
		TrdrModels.tdrHead = new TdrHead();
		TrdrModels.tdrHead = helper.getTdrHead(vsl, voy, dir, port, call);
		/*
		 * Tdr Summary
		 */
		ht = helper.getTdrSummary(vsl, voy, dir, port, call);
		// Summary lists arrive under two-letter keys; keys not named here are ignored, and a
		// missing key leaves its list empty.
		Iterator keys = ht.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			if ("DS".equals(key)) {
				TrdrModels.tdrInSum = (ArrayList) ht.get(key);
			} else if ("LM".equals(key)) {
				TrdrModels.tdrOutMainSum = (ArrayList) ht.get(key);
			} else if ("LI".equals(key)) {
				TrdrModels.tdrOutIntSum = (ArrayList) ht.get(key);
			} else if ("DT".equals(key)) {
				TrdrModels.tdrInTrans = (ArrayList) ht.get(key);
			} else if ("LT".equals(key)) {
				TrdrModels.tdrOutTrans = (ArrayList) ht.get(key);
			}
		}
		/*
		 * Tdr Slot Summary
		 */

		ht = helper.getTdrSlot(vsl, voy, dir, port, call);
		keys = ht.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			if ("SM".equals(key)) {
				TrdrModels.tdrOutMainSt = (ArrayList) ht.get(key);
			} else if ("SI".equals(key)) {
				TrdrModels.tdrOutIntSt = (ArrayList) ht.get(key);
			} else if ("OM".equals(key)) {
				TrdrModels.tdrOutMainSlot = (ArrayList) ht.get(key);
			} else if ("OI".equals(key)) {
				TrdrModels.tdrOutIntSlot = (ArrayList) ht.get(key);
			}
		}

		/*
		 * Tdr Container CodeModel
		 */
		ArrayList cntrs = (ArrayList) helper.getTdrContainer(sked);
		// Only the shift category is taken from the container list.
		TrdrModels.tdrShift = TdrCaculation.getContianerList(cntrs, TdrCaculation.CATEGORY_SHIFT);

		/*
		 * Tdr Detail
		 */
		ht = helper.getTdrDetail(vsl, voy, dir, port, call);

		// Detail lists are read with get, so a key absent from a non-null map sets that list to
		// null; a null map keeps the empty lists.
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

		/*
		 * Tdr Bsa
		 */

		TrdrModels.tdrBsa = (ArrayList) helper.getTdrBsa(sked);
		// changeBsaTotal takes teu_wgt from tdrBsa, so tdrBsa must be loaded on the line before.
		TrdrModels.tdrBsaTotal = changeBsaTotal(helper.getTdrAllocation(sked), TrdrModels.tdrBsa);
		TrdrModels.tdrSlot = (ArrayList) helper.getTdrUtilzation(sked);

		TrdrModels.tdrOpen = true;
		MessageDialog.openInformation(null, "TDR Generate", "Terminal Departure Report(TDR) Load Sucess!");
		TrdrModels.tdrHead.setTmlHandMvs(String.valueOf(TdrCaculation.getTotalMovement()));
	}

	/**
	 * Turns TrdrSummary rows into SlotUtil rows carrying operator, type, quantity and weight, the
	 * shape changeSlotModel reads.
	 */
	private ArrayList changeUtilToSummary(ArrayList list){
		ArrayList result = new ArrayList();
		TrdrSummary ts;
		SlotUtil su;
		for (int i = 0; i < list.size(); i++) {
			ts = (TrdrSummary) list.get(i);
			su = new SlotUtil();
			su.setOper(ts.getOper());
			su.setType(ts.getType());
			su.setSlotQty(ts.getQty());
			su.setSlotWgt(ts.getWgt());
			result.add(su);
		}
		return result;
	}
	
	
	/**
	 * 일반 Collection을 CodeModel 형태로 변환시켜준다.
	 */
	private CodeModels modelToList(List list) {
		// Each element must be a TdrTmlGc, or the cast throws; order is kept.
		CodeModels cm = new CodeModels();
		TdrTmlGc gc;
		for (int i = 0; i < list.size(); i++) {
			gc = (TdrTmlGc) list.get(i);
			cm.addChild(gc);
		}
		return cm;
	}

	/**
	 * Rdr Load
	 */
	private void getRdrLoad() {
		// Loads a saved RDR for rdrSked into TrdrModels after newModelRdr clears them. The region
		// is taken from column 6 of the selected row by name; a name not listed keeps the region
		// getReport derived from the port. All calls below use rdrSked or its vessel, voyage,
		// direction and code.
		Hashtable ht = new Hashtable();

		newModelRdr();
		String regionCode = table.getItem(table.getSelectionIndex()).getText(6);
		if ("Asia".equals(regionCode)) {
			region = "A";
		} else if ("Europe".equals(regionCode)) {
			region = "E";
		} else if ("America".equals(regionCode)) {
			region = "M";
		} else if ("MID ASIA".equals(regionCode)) {
			region = "D";
		} else if ("SOUTH AMERICA".equals(regionCode)) {
			region = "S";
		} else if ("AUSTRALIA".equals(regionCode)) {
			region = "T";
		} else if ("AFRICA".equals(regionCode)) {
			region = "F";
		} else if ("Other".equals(regionCode)) {
			region = "O";
		}
		// The code must be set before the calls below, which read it from rdrSked.
		rdrSked.setCode(region);
		/*
		 * Rdr Head
		 */

		TrdrModels.rdrHead = (ArrayList) helper.getRdrHead(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getDirection(), rdrSked.getCode());
		/*
		 * Rdr NextPortLoad
		 */
		TrdrModels.rdrNextPort = helper.getRdrNextPortLoad(rdrSked);

		/*
		 * Rdr Oper
		 */
		TrdrModels.rdrOper = (ArrayList) helper.getRdrLoadOper(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getDirection(), rdrSked.getCode());
		// Built from the operator list loaded on the line before.
		TrdrModels.rdrOperMap = new EditorItem(TrdrModels.rdrOper);
		/*
		 * Rdr Summary
		 */
		TrdrModels.rdrSum = helper.getRdrSummary(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getDirection(), rdrSked.getCode());
		// getUsedBsa appends to rdrUsedBsa, which newModelRdr has just emptied, so the list holds
		// only this report's entries.
		if (TrdrModels.rdrSum.size() > 0) {
			getUsedBsa();
		}
		/*
		 * Rdr Detail
		 */
		ht = helper.getRdrDetail(rdrSked.getVslCode(), rdrSked.getVoyNo(), rdrSked.getDirection(), rdrSked.getCode());
		if (ht != null) {
			TrdrModels.rdrBb = (ArrayList) ht.get("rBB");
			TrdrModels.rdrAk = (ArrayList) ht.get("rAK");
			TrdrModels.rdrOogCntr = (ArrayList) ht.get("rOog");
			TrdrModels.rdrRf = (ArrayList) ht.get("rR");
			TrdrModels.rdr45 = (ArrayList) ht.get("rL");
			TrdrModels.rdrDg = (ArrayList) ht.get("rDG");
			TrdrModels.rdrDm = (ArrayList) ht.get("rDM");
			TrdrModels.rdrHc = (ArrayList) ht.get("rH");
			// rIR containers have their key set to the container number before being stored.
			TrdrModels.rdrRfIPC = setCntrNo((ArrayList) ht.get("rIR"));
		}

		/*
		 * Rdr Bsa
		 */
		TrdrModels.rdrBsa = (ArrayList) helper.getRdrBsa(rdrSked, rdrSked.getCode());
		// changeBsaTotal takes teu_wgt from rdrBsa, loaded on the line before.
		TrdrModels.rdrBsaTotal = changeBsaTotal(helper.getRdrAllocation(rdrSked), TrdrModels.rdrBsa);
		TrdrModels.rdrSlot = (ArrayList) helper.getRdrUtilzation(rdrSked, rdrSked.getCode());
		TrdrModels.rdrBsaRelease = (ArrayList) helper.getRdrRelease(rdrSked);
		TrdrModels.rdrBsaSwap = (ArrayList) helper.getRdrSwap(rdrSked);
		TrdrModels.rdrRemark = helper.getRdrRemark(rdrSked, rdrSked.getCode());
		TrdrModels.rdrPodVoidSlot = (ArrayList) helper.getAddSlotRdr(rdrSked);
		TrdrModels.rdrBsaPort = (ArrayList) helper.getRdrBsaPort(rdrSked);
		MessageDialog.openInformation(null, "RDR Generate", "Region Departure Report(RDR) Load Sucess!");
	}

	/**
	 * Builds one BsaTotal per summary key with used TEU and weight. Rows of size "2" or "3" count
	 * their quantity once and other sizes twice: size "2" qty 5 plus size "4" qty 3 gives 11 TEU.
	 * Weights are summed and formatted with "#.#" at each step. The operator comes from the first
	 * row; an empty list still adds an entry with no values.
	 */
	private void getUsedBsa() {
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
						ts.setUsedTeu(String.valueOf(Integer.parseInt(ts.getUsedTeu()) + rs.getQty()));
					} else {
						ts.setUsedTeu(String.valueOf(Integer.parseInt(ts.getUsedTeu()) + rs.getQty() * 2));
					}
					ts.setUsedWeight(df.format(Float.parseFloat(ts.getUsedWeight()) + rs.getWgt()));
				}
			}
			TrdrModels.rdrUsedBsa.add(ts);
		}

	}

	/**
	 * Keys each container by its container number, changing the input objects; the result holds
	 * the same objects in the same order.
	 */
	private ArrayList setCntrNo(ArrayList list) {
		ArrayList result = new ArrayList();
		VContainer cntr;
		for (int i = 0; i < list.size(); i++) {
			cntr = (VContainer) list.get(i);
			cntr.setKey(cntr.getContainer_no());
			result.add(cntr);
		}

		return result;
	}

	/**
	 * Recomputes total TEU and weight for each allocation row. TEU-per-weight is looked up in
	 * bsaList, the report's own allocation rows. If two rows share an operator, the later one
	 * replaces the earlier.
	 */
	private Hashtable changeBsaTotal(List list, ArrayList bsaList) {
		Hashtable ht = new Hashtable();
		for (int i = 0; i < list.size(); i++) {
			BsaTotal bsa = (BsaTotal) list.get(i);
			// Blank parts count as zero; the weight sum is formatted with "#.#".
			bsa.setTotalTeu(addInteger(bsa.getBsa(), bsa.getRelease(), bsa.getSwap()));
			bsa.setTotalWeight(addFloat(bsa.getBsaWeight(), bsa.getReleaseWeight(), bsa.getSwapWeight()));
			bsa.setTeu_wgt(getTeuWgt(bsa.getOperator(), bsaList));
			ht.put(bsa.getOperator(), bsa);
		}
		return ht;
	}

	/**
	 * Returns "0" when no allocation row matches the operator.
	 */
	private String getTeuWgt(String oper, ArrayList bsaList) {
		BsaAllocation bsa;
		// The first row with a matching operator wins.
		for (int i = 0; i < bsaList.size(); i++) {
			bsa = (BsaAllocation) bsaList.get(i);
			if (bsa.getOperator().equals(oper)) {
				return bsa.getTeuPerWgt();
			}
		}
		return "0";
	}

	/**
	 * Sums the non-blank parts: all blank gives "0", and "5", "" and "-2" give "3".
	 */
	private String addInteger(String a, String b, String c) {
		int sum = 0;
		if (!StringUtils.isEmpty(a)) {
			sum += Integer.parseInt(a);
		}
		if (!StringUtils.isEmpty(b)) {
			sum += Integer.parseInt(b);
		}
		if (!StringUtils.isEmpty(c)) {
			sum += Integer.parseInt(c);
		}
		return String.valueOf(sum);
	}

	/**
	 * Float sum of the non-blank parts formatted with "#.#": 12 gives "12" and 1.5 plus 2 gives
	 * "3.5".
	 */
	private String addFloat(String a, String b, String c) {
		DecimalFormat df = new DecimalFormat("#.#");
		float sum = 0;
		if (!StringUtils.isEmpty(a)) {
			sum += Float.parseFloat(a);
		}
		if (!StringUtils.isEmpty(b)) {
			sum += Float.parseFloat(b);
		}
		if (!StringUtils.isEmpty(c)) {
			sum += Float.parseFloat(c);
		}
		return df.format(sum);

	}

	/**
	 * Replaces the TDR lists, head, crane model and terminal object with empty ones and sets
	 * tdrOpen false, so a list that a later load step skips stays empty instead of holding the
	 * last report's data.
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
	 * Empties the RDR lists and maps and the shared CodeDataHelper operator list before an RDR is
	 * generated or loaded.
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
	 * TDR, RDR영역을 화면에 띄워준다.
	 * 
	 */
	private boolean generateReport() {
		// Branches on reportType. The confirms can return false before any model is touched, and
		// each branch that completes leaves bsaSked as the same object as sked or rdrSked.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// tdrOpen is cleared on every branch; only getTdrLoad sets it true again.
		TrdrModels.tdrOpen = false;
		if (reportType.equals(GENERATE_TDR)) { // tdr 생성
			// An empty column 6 on a TDR-generation row leads to the missing bay-plan confirm.
			if (StringUtils.isEmpty(table.getItem(table.getSelectionIndex()).getText(6))) {
				if (!MessageDialog.openConfirm(null, "TDR", "Bay_plan data of this port don't exist in DB, do you want to continue ?")) {
					return false;
				}
			}
			// Duplicate check by vessel, voyage, direction, port and call; confirming generates
			// anyway.
			if (helper.getDuplicateTdr(vsl, voy, dir, port, call)) {
				if (!MessageDialog.openConfirm(null, "TDR", "This TDR has been already existed in DB, do you want to continue ?")) {
					return false;
				}
			}
			getTdrReport();
			// Only this view opening is guarded; a failure is logged and bsaSked is still set.
			try {
				new ShowViewAction(window, "Detail", "com.evratia.client.report.trdr.ui.tdr.TdrView", false).run();
			} catch (Exception err) {
				log.error(err);
			}
			bsaSked = sked;
		} else if (reportType.equals(REPORT_TDR)) { // tdr 리스트 리포트
			getTdrLoad();
			// The terminal view opens before the detail view.
			new ShowViewAction(window, "TML", "com.evratia.client.report.trdr.ui.tdr.TdrTerminal", false).run();
			new ShowViewAction(window, "Detail", "com.evratia.client.report.trdr.ui.tdr.TdrView", false).run();
			bsaSked = sked;
		} else if (reportType.equals(REPORT_RDR)) { // rdr 리스트 리포트
			// chkRdrOpen is true for loads and false for generation, and is set before getRdrLoad
			// or getRdrReport runs.
			TrdrModels.chkRdrOpen = true;
			getRdrLoad();
			new ShowViewAction(window, "Detail", "com.evratia.client.report.trdr.ui.rdr.RdrView", false).run();
			bsaSked = rdrSked;
		} else { // 그외(생성)
			// The RDR duplicate check keys on the region that getReport derived from the port.
			if (helper.getDuplicateRdr(vsl, voy, dir, region)) {
				if (!MessageDialog.openConfirm(null, "RDR", "This RDR has been already existed in DB, do you want to continue ?")) {
					return false;
				}
			}
			TrdrModels.chkRdrOpen = false;
			getRdrReport();
			new ShowViewAction(window, "Detail", "com.evratia.client.report.trdr.ui.rdr.RdrView", false).run();
			bsaSked = rdrSked;
		}
		return true;
	}
}
