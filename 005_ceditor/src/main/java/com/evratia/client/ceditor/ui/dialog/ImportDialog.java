/*
 * Shows a dialog for picking a vessel schedule and opening its container plan in a bay plan editor
 * view. createContents builds the dialog area and then a status label under it. createDialogArea
 * lays out vessel, lane and port combos, an ETA date range and a type combo, fills the combos from
 * code lists and runs a first inquiry. inquirySchedule turns the filter widgets into a condition
 * array, and getScheduleList puts the returned schedules in the table. Selecting a row copies its
 * codes back into the combos and the label, while double-clicking loads that schedule's containers
 * through openVesselnPlan and closes the dialog if the view opened. The schedule field, the status
 * text and L_FMap are shared between these listeners, the type filter and the table loader.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.ceditor.file.PlanConvertRoot;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.schdule.ScheduleController;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.ceditor.ui.view.util.ScheduleTableLabelProvider;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.schedule.ScheduleConst;
import com.evratia.client.common.schedule.ScheduleTableModel;
import com.evratia.client.common.schedule.ScheduleViewerSorter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.ConBox;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.common.viewer.TableContentProvider;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.PortComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ImportDialog extends Dialog {

	private static Logger log = Logger.getLogger(ImportDialog.class);

	// Filter변수
	private Combo type = null;

	// 전역변수
	private Combo port;
	private Combo vessel;
	private Combo lane;
	
	private TableColumn column_1;

	private ComboViewer comboViewer_selectedVessel = null;
	private ComboViewer comboViewer_selectedLane = null;
	private ComboViewer comboViewer_selectedPort = null;
	private Composite composite_2 = null;
	private TableViewer viewer1 = null;
	/**
	 * Schedule of the clicked or selected row. inquirySchedule resets it, the listeners set it,
	 * and openVesselnPlan reads it.
	 */
	private VslSchedule schedule = null;

	private DateTime fromdate = null;
	private DateTime todate = null;
	/**
	 * Scratch date used only while the default ETA range is worked out in createDialogArea; moveTo
	 * shifts it.
	 */
	private Date nowDate = null;

	/**
	 * Text of the chosen type entry. TypeFilter compares each row's status description against it.
	 */
	private String status = "";
	final Display display = Display.getDefault();
	/**
	 * Created in createContents after the dialog area, so it is still null during the first
	 * inquiry; that is harmless because the selection is cleared then.
	 */
	private Label label_under = null;

	// status code -> display description
	private HashMap<String, String> L_FMap = new HashMap<String, String>(5);

	/**
	 * Used as the parent window for the warning and error messages.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	public ImportDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		// The toolbar is added to parent before the standard dialog area, so it sits above the
		// tabs; its single button reruns the inquiry.
		ToolBar toolBar = new ToolBar(parent, SWT.NONE);
		
		ToolItem toolItem1 = new ToolItem(toolBar, SWT.PUSH);
		toolItem1.setToolTipText("Inquiry Schedule...");
		toolItem1.setImage(ResourceImages.getImage("page_white_stack.png"));
		toolItem1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				inquirySchedule();
			}
		});
		
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		container.setLayoutData(gridData);

		TabFolder tabFolder = new TabFolder(container, SWT.BORDER);
		tabFolder.setFont(SharedColors.SYSTEM_FONT_10_B);

		TabItem inquiryStowageListTabItem = new TabItem(tabFolder, SWT.NONE);
		inquiryStowageListTabItem.setImage(ResourceImages.getImage("bays_c.ico"));
		inquiryStowageListTabItem.setText("Inquiry stowage list...");

		Composite composite = new Composite(tabFolder, SWT.BORDER);
		composite.setLayout(new GridLayout());
		inquiryStowageListTabItem.setControl(composite);

		/*
		 * TABlE 검색 조건 
		 */
		composite_2 = new Composite(composite, SWT.NONE);
		GridData gridData_1 = new GridData(SWT.FILL, SWT.FILL, true, false);
		// Fixed height for the filter strip; the groups and labels inside it are placed with
		// absolute bounds rather than a layout.
		gridData_1.heightHint = 90;
		composite_2.setLayoutData(gridData_1);

		Group group = new Group(composite_2, SWT.NONE);
		group.setBounds(94, -2, 614, 40);
		/*
		 * VESSEL
		 */
		CLabel vesselLabel = new CLabel(group, SWT.NONE);
		vesselLabel.setBounds(23, 13, 50, 22);
		vesselLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		vesselLabel.setText("Vessel");

		/*
		 * LANE
		 */
		CLabel vesselLabel_1 = new CLabel(group, SWT.NONE);
		vesselLabel_1.setBounds(176, 13, 39, 22);
		vesselLabel_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		vesselLabel_1.setText("Lane");

		/*
		 * MAIN VIEWER
		 */
		viewer1 = new TableViewer(composite, SWT.SINGLE | SWT.BORDER
				| SWT.FULL_SELECTION);
		// Hash lookup relies on the model keys that getScheduleList makes unique with a running
		// index.
		viewer1.setUseHashlookup(true);
		initializeTable(viewer1, 0);

		comboViewer_selectedVessel = new ComboViewer(group, SWT.FLAT | SWT.BORDER);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());
		vessel = comboViewer_selectedVessel.getCombo();
		// Enter runs the inquiry and moves focus to the table; any other key drops the list down
		// so the user can see the matching codes.
		vessel.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR) {
					inquirySchedule();
					viewer1.getTable().setFocus();
				} else {
					vessel.setListVisible(true);
				}
			}
		});

		// only single-byte characters are accepted
		vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length())
					e.text = e.text.toString();
				else
					e.doit = false;
			}
		});

		vessel.setBounds(75, 13, 90, 22);
		vessel.setFont(SharedColors.SYSTEM_FONT_10);
	
		comboViewer_selectedLane = new ComboViewer(group, SWT.FLAT | SWT.BORDER);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider( new LaneComboBoxLabelProvider());
		lane = comboViewer_selectedLane.getCombo();
		
		// Same as the vessel combo, except that Enter leaves focus in the lane combo.
		lane.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR) {
					inquirySchedule();
				} else {
					lane.setListVisible(true);
				}
			}
		});

		lane.addVerifyListener(new VerifyListener() {

			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length())
					e.text = e.text.toString();
				else
					e.doit = false;
			}
		});
		
		lane.setFont(SharedColors.SYSTEM_FONT_9);
		lane.setBounds(220, 13, 95, 22);

		/*
		 * PORT
		 */
		CLabel vesselLabel_1_1 = new CLabel(group, SWT.NONE);
		vesselLabel_1_1.setBounds(328, 13, 35, 22);
		vesselLabel_1_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		vesselLabel_1_1.setText("Port");

		comboViewer_selectedPort = new ComboViewer(group, SWT.FLAT | SWT.BORDER);
		comboViewer_selectedPort.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedPort.setLabelProvider(new PortComboBoxLabelProvider());
		port = comboViewer_selectedPort.getCombo();
		port.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR) {

					inquirySchedule();
					viewer1.getTable().setFocus();
				} else {
					port.setListVisible(true);
				}
			}
		});

		port.addVerifyListener(new VerifyListener() {

			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length())
					e.text = e.text.toString();
				else
					e.doit = false;
			}
		});

		port.setBounds(370, 13, 74, 22);
		port.setFont(SharedColors.SYSTEM_FONT_9);

		CLabel label_1 = new CLabel(composite_2, SWT.NONE);
		label_1.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/ship.gif"));
		label_1.setBounds(2, 2, 86, 79);

		Group group_1 = new Group(composite_2, SWT.NONE);
		group_1.setBounds(94, 38, 614, 42);

		/*
		 * ETA
		 */
		CLabel vesselLabel_2 = new CLabel(group_1, SWT.NONE);
		vesselLabel_2.setBounds(34, 14, 39, 22);
		vesselLabel_2.setFont(SharedColors.SYSTEM_FONT_10_B);
		vesselLabel_2.setText("ETA");

		fromdate = new DateTime(group_1, SWT.NONE);
		fromdate.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NONE));
		fromdate.setBounds(75, 14, 90, 21);

		CLabel vesselLabel_2_1 = new CLabel(group_1, SWT.NONE);
		vesselLabel_2_1.setBounds(185, 14, 17, 22);
		vesselLabel_2_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		vesselLabel_2_1.setText("~");

		todate = new DateTime(group_1, SWT.NONE);
		todate.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NONE));
		todate.setBounds(220, 14, 95, 21);

		// DateTime, Date.getMonth and the Calendar constants all number months from 0, so the
		// comparisons below mix them directly.
		Calendar now = Calendar.getInstance();
		nowDate = new Date(now.getTimeInMillis());

		// On or after the 15th, fromdate keeps today's date; before the 15th it moves back one
		// month, wrapping January into December of the previous year.
		if (nowDate.getMonth() <= Calendar.JANUARY && nowDate.getDate() < 15) {
			int iyear = fromdate.getYear();
			fromdate.setYear(iyear - 1);
			fromdate.setMonth(Calendar.DECEMBER);
		} else if (nowDate.getDate() < 15) {
			fromdate.setMonth(fromdate.getMonth() - 1);
		}

		// The added offset lands 14 days before today, taking February as 28 days. For example,
		// day 10 of April becomes day 10 of March, and 17 + 10 = 27 gives March 27. Day 10 of
		// March becomes Feb 10, and 14 + 10 = 24 gives Feb 24.
		int iday = fromdate.getDay();
		if (iday < 15) {
			if (fromdate.getMonth() == Calendar.JANUARY || fromdate.getMonth() == Calendar.MARCH || fromdate.getMonth() == Calendar.MAY || fromdate.getMonth() == Calendar.JULY || fromdate.getMonth() == Calendar.AUGUST || fromdate.getMonth() == Calendar.OCTOBER || fromdate.getMonth() == Calendar.DECEMBER) {
				fromdate.setDay(17 + iday);
			} else if (fromdate.getMonth() == Calendar.APRIL || fromdate.getMonth() == Calendar.JUNE || fromdate.getMonth() == Calendar.SEPTEMBER || fromdate.getMonth() == Calendar.NOVEMBER) {
				fromdate.setDay(16 + iday);
			} else {
				fromdate.setDay(14 + iday);
			}
		}

		now = Calendar.getInstance();
		nowDate = new Date(now.getTimeInMillis());
		// todate ends up on the same day one month ahead. In December the year is bumped first,
		// because the month computed next wraps to January.
		if (nowDate.getMonth() >= Calendar.DECEMBER) {
			int iyear = todate.getYear();
			todate.setYear(iyear + 1);
		}

		// Capping at 28 before setMonth keeps a day such as 31 valid in the shorter target month.
		if (nowDate.getDate() > 28) {
			todate.setDay(28);
		}
		// Advances nowDate by one calendar month, so the following setMonth takes next month's
		// zero-based index.
		moveTo(Calendar.MONTH, +1);
		todate.setMonth(nowDate.getMonth());

		String[] conditions = new String[5];
		conditions[0] = vessel.getText().toUpperCase();
		conditions[1] = "";
		conditions[2] = lane.getText().toUpperCase();
		
		String year = String.valueOf(fromdate.getYear());
		String month = String.valueOf(fromdate.getMonth() + 1);
		String day = String.valueOf(fromdate.getDay());		
		conditions[3] = year + "-" + month + "-" + day;
		
		year = String.valueOf(todate.getYear());
		month = String.valueOf(todate.getMonth() + 1);
		day = String.valueOf(todate.getDay());	
		/*
		 * TYPE
		 */
		CLabel vesselLabel_2_2 = new CLabel(group_1, SWT.NONE);
		vesselLabel_2_2.setBounds(328, 13, 39, 22);
		vesselLabel_2_2.setFont(SharedColors.SYSTEM_FONT_10_B);
		vesselLabel_2_2.setText("Type");
		
		// Only this filter is ever added, so a filter count of zero means it still has to be
		// attached. Otherwise a refresh makes it apply the new status.
		final TypeFilter typeFilter = new TypeFilter();
		type = new Combo(group_1, SWT.FLAT | SWT.READ_ONLY | SWT.BORDER);
		type.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (type.getSelectionIndex() == 0) {
					viewer1.removeFilter(typeFilter);
				} else {
					status = type.getText();
					if (viewer1.getFilters().length < 1) {
						viewer1.addFilter(typeFilter);
					} else {
						viewer1.refresh();
					}
				}
			}
		});
		type.setBounds(370, 14, 74, 22);
		type.setFont(SharedColors.SYSTEM_FONT_9);
		// Placeholder items. initializeCombo clears them and reloads from the code tables, but if
		// that lookup throws first they stay in place.
		type.add("", 0);
		for (int i = 0; i < CntrProperty.SKD_TYPE_NAME_ALL.length; i++) { 
			type.add(CntrProperty.SKD_TYPE_NAME_ALL[i], i + 1);
		} 
		conditions[4] = year + "-" + month + "-" + day;
		
		// The code lists must be loaded before the first inquiry, because getScheduleList needs
		// L_FMap to label statuses.
		Init_Combo();
		initializeCombo();
		vessel.setFocus();
		inquirySchedule();
		return container;
	}

	/**
	 * Adds value units of the given Calendar field to nowDate through a Calendar, so month lengths
	 * and year wrap are handled.
	 */
	private void moveTo(int type, int value) {
		Calendar now = Calendar.getInstance();
		now.setTime(nowDate);
		now.add(type, value);
		nowDate = new Date(now.getTimeInMillis());
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {}

	@Override
	public boolean close() {

		// Sleeps the UI thread until an event arrives, then closes through the standard Dialog
		// path.
		display.sleep();
		return super.close();

	}

	/**
	 * inquiry Schedule list
	 */
	private void inquirySchedule() {

		// Clearing the stored schedule and the selection first stops a row from a previous result
		// set from being opened after the table is reloaded.
		schedule = null;
		viewer1.setSelection(null);

		String[] conditions = new String[6];
		conditions[0] = vessel.getText().trim().toUpperCase();
		conditions[1] = port.getText().trim().toUpperCase();
		conditions[2] = lane.getText().trim().toUpperCase();
		
		// DateTime months are zero-based, hence +1. Parts are not zero-padded, so the 5th of March
		// gives a date ending "-3-5".
		String year = String.valueOf(fromdate.getYear());
		String month = String.valueOf(fromdate.getMonth() + 1);
		String day = String.valueOf(fromdate.getDay());		
		conditions[3] = year + "-" + month + "-" + day;
		
		year = String.valueOf(todate.getYear());
		month = String.valueOf(todate.getMonth() + 1);
		day = String.valueOf(todate.getDay());		
		conditions[4] = year + "-" + month + "-" + day;
		
		// Conditions order: vessel, port, lane, ETA from, ETA to, then an empty sixth entry;
		// inputs are trimmed and upper-cased.
		conditions[5] = "";

		/*
		 * Schedule정보를 ScheduleController 에서 가져온다.
		 */
		ArrayList list = ScheduleController.getSchedulewithCondition(conditions);
		
		//Schedule Table 구성을 위해 VslSchedule관련한 list를 추가작업을 구성한다.
		getScheduleList(list);

	}

	@Override
	protected void buttonPressed(int buttonId) {
	}
	
	/**
	 * The text shown in the title bar and the icon are fixed.
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Open Vessel With Schedule");
		newShell.setImage(ResourceImages.getImage("open_db.ico"));
	}

	protected Point getInitialSize() {
		return new Point(943, 670);
	}

	/**
	 * Centres the shell on the primary monitor and then shifts it 140 px right. On a 1920x1080
	 * screen with the 943x670 size this gives x = 960 - 471 + 140 = 629 and y = 540 - 335 = 205.
	 */
	protected Point getInitialLocation(Point initialSize) {
		Monitor m = Display.getDefault().getPrimaryMonitor();
		Rectangle bounds = m.getBounds();
		int screen_x = bounds.width;
		int screen_y = bounds.height;
		
		return new Point(screen_x/2 - getShell().getBounds().width/2 + 140, screen_y/2 - getShell().getBounds().height/2);
	}

	
	/**
	 * initialize Table
	 * @param viewer
	 * @param type
	 */
	private void initializeTable(final TableViewer viewer, int type) {

		Table table = viewer.getTable();

		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);

		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		viewer.setContentProvider(new TableContentProvider());
		viewer.setLabelProvider(new ScheduleTableLabelProvider());
		viewer.setInput(new GroupModel());
		viewer.addDoubleClickListener(new doubleclickListener());
		viewer.addSelectionChangedListener(new selectViewerListener());

		viewer.setSorter(new ScheduleViewerSorter());
		TableColumn column = null;

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.VSL);
		column.setWidth(80);
		addSorter(column, 0, viewer);
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.VOYAGE);
		column.setWidth(70);
		addSorter(column, 1, viewer);

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.EW);
		column.setWidth(50);
		addSorter(column, 2, viewer);

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.PORT);
		column.setWidth(65);
		addSorter(column, 3, viewer);

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.CI);
		column.setWidth(50);
		addSorter(column, 4, viewer);

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.LANE);
		column.setWidth(55);
		addSorter(column, 5, viewer);

		column_1 = new TableColumn(table, SWT.CENTER);
		column_1.setWidth(70);
		column_1.setText(ScheduleConst.TYPE);
		addSorter(column_1, 6, viewer);

		if (type >= 2 || type == 0) {
			column.setWidth(-10);
			column.setResizable(false);
		} else {
			column.setWidth(50);
		}
		
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.USER);

		column.setResizable(true);
		if (type <= 0) {
			column.setWidth(100);
		} else if (type >= 2) {
			column.setWidth(-10);
			column.setResizable(false);
		} else {
			column.setWidth(-10);
			column.setResizable(false);
		}
		addSorter(column, 7, viewer);

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.USED_DATE);

		if (type >= 2) {
			column.setWidth(-10);
		} else if (type > 0) {
			column.setWidth(140);
		}else{
			column.setWidth(-10);
		}
		
		addSorter(column, 8, viewer);

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.ETA);
		
		addSorter(column, 9, viewer);
		column.setImage(ResourceImages.getImage("desc.ico"));
		
		if (type == 3) {
			column.setWidth(-10);
		} else {
			column.setWidth(140);
		}

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.ETD);

		addSorter(column, 10, viewer);

		if (type == 2) {
			column.setWidth(-10);
		} else {
			column.setWidth(140);
		}

		column_1 = new TableColumn(table, SWT.LEFT);
		column_1.setWidth(58);
		column_1.setText(ScheduleConst.WARFE);
		addSorter(column_1, 11, viewer);

		if (type == 2) {
			column.setWidth(40);
		} else {
			column.setWidth(-10);
		}

		// Starts the table sorted on column 9, the ETA column, whose header already carries the
		// descending icon.
		if (type == 0) {
			ScheduleViewerSorter sorter = (ScheduleViewerSorter) viewer1
					.getSorter();
			sorter.doSortFix(9, 1);
		}
	}

	/**
	 * Add sorter to column
	 * @param tcolumn
	 * @param column
	 * @param viewer
	 */
	private void addSorter(TableColumn tcolumn, int column,
			final TableViewer viewer) {

		tcolumn.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event) {
				ScheduleViewerSorter sorter = (ScheduleViewerSorter) viewer.getSorter();
				sorter.doSort(column);
				viewer.refresh();

				initailizeColumnIcon(viewer.getTable());

				if (sorter.getDirection() == 0) {
					tcolumn.setImage(ResourceImages.getImage("asc.ico"));
				} else {
					tcolumn.setImage(ResourceImages.getImage("desc.ico"));
				}
			}
		});
	}

	/**
	 * Clear sorter icons
	 * @param table
	 */
	private void initailizeColumnIcon(Table table) {
		// Clears the icon from every column so that only the column sorted last shows one.
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}

	/**
	 * get Schedule list
	 * @param list
	 */
	private void getScheduleList(ArrayList list) {

		int index = 0;
		GroupModel parent = new GroupModel();

		for (int i = 0; i < list.size(); i++) {
			VslSchedule skd = (VslSchedule) list.get(i);
			// All three plan flags are cleared and at most one is set back, by priority final,
			// then LI, then E-final. For example, a schedule flagged both final and LI keeps only
			// final and gets the final description as its status.
			boolean isfinal = skd.isFinalplan();
			boolean isli = skd.isLiplan();
			boolean isefinal = skd.isEfinalplan();
			skd.setFinalplan(false);
			skd.setLiplan(false);
			skd.setEfinalplan(false);
			if (isfinal) {
				skd.setFinalplan(true);
				// Returns null if that code was not loaded into L_FMap, and that null then becomes
				// the row's status.
				skd.setStatus(L_FMap.get(CntrProperty.SKD_STATUS_FINAL));
			} else if (isli) {
				skd.setLiplan(true);
				skd.setStatus(L_FMap.get(CntrProperty.SKD_STATUS_LI));
			} else if (isefinal) {
				skd.setEfinalplan(true);
				skd.setStatus(L_FMap.get(CntrProperty.SKD_STATUS_EFINAL));
			}
			ScheduleTableModel model = new ScheduleTableModel();
			// Keys are "0", "1", … in list order, so they are unique within one result set.
			model.setKey(String.valueOf(index++));
			model.setSchedule(skd);
			parent.addChild(model);
		}
		viewer1.setInput(parent);
	}

	/**
	 * open vessel
	 * @param openCntr
	 * @return
	 */
	private boolean openVesselnPlan(boolean openCntr) {
		try {
			if (schedule == null) {
				return false;
			}
			// The name doubles as the view's secondary id, so each
			// vessel/voyage/direction/port/status combination gets its own BayPlanView instance,
			// and opening the same one again reuses it.
			String filename = schedule.getVslCode() + "-" + schedule.getVoyNo() + "-" + schedule.getDirection() + "-" + schedule.getPort() + "-"	+ schedule.getStatus();

			BayplanDoc bayplanDoc = new BayplanDoc();
			bayplanDoc.setVslSchedule(schedule);
			PlanManagerServer manager = new PlanManagerServer();

			ArrayList<VContainer> list = null;

			// LI schedules read the pre-plan containers; every other status reads the final-plan
			// containers.
			if (schedule.isLiplan()) {
				list = (ArrayList) manager.getPrePlanContainers(schedule);
			} else {
				list = (ArrayList) manager.getFinalPlanContainers(schedule);
			}

			if (list.size() == 0) {
				MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD, Messages.NOT_CONTAINER);
				return false;
			} else {
				LinkedHashMap mycntrs = getOasisContainer(list);

				bayplanDoc.setCntrs(mycntrs);
				bayplanDoc.setFileName(filename);

				try {
					// Marks the view as not file-backed before handing it the document, then
					// brings it to the front.
					BayPlanView bayplanView = (BayPlanView) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getActivePage().showView("com.evratia.client.ceditor.ui.view.BayPlanView", filename, IWorkbenchPage.VIEW_ACTIVATE);
					bayplanView.setIsFile(false);
					bayplanView.setBayplanDoc(bayplanDoc);
					bayplanView.setFocus();
				} catch (PartInitException e) {
					String msg = com.evratia.client.common.message.Messages.getString(e.getMessage());
					ExceptionHandler.handleException(msg, e);
					return false;
				}
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * get Container information
	 * @param list
	 * @return mycntrs
	 */
	public static LinkedHashMap<String, ConBox> getOasisContainer(ArrayList list) {

		LinkedHashMap<String, ConBox> mycntrs = new LinkedHashMap<String, ConBox>();

		for (int i = 0; i < list.size(); i++) {
			VContainer cntr = (VContainer) list.get(i);

			// For stack status, the key always becomes the container number. For LI status it does
			// too, unless the key is purely 6 or 7 digits: "1234567" is left alone, while
			// "ABCU1234567" is copied.
			if (cntr.status.equals(CntrProperty.STATUS_STACK)) {
				cntr.container_no = cntr.key;
			} else if (CntrProperty.STATUS_LI.equals(cntr.status)) {
				// 6 or 7 digit keys are not container numbers
				if (cntr.key.matches("\\d{6}") || cntr.key.matches("\\d{7}"))
					;
				else {
					cntr.container_no = cntr.key;
				}
			}

			ConBox cbox = PlanConvertRoot.convertToContainer(cntr);

			mycntrs.put(cbox.key, cbox);
		}

		return mycntrs;
	}

	/**
	 * handle Double click event
	 */
	class doubleclickListener implements IDoubleClickListener {
		public void doubleClick(DoubleClickEvent event) {
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();

			Object[] obj = selection.toArray();
			// Takes the first selected row, which with single selection is the only one, and
			// closes the dialog only if the plan view opened.
			schedule = ((ScheduleTableModel) obj[0]).getSchedule();

			if (openVesselnPlan(true)) {
				close();
			}
		}
	}

	/**
	 * handle select Viewer Listener
	 */
	class selectViewerListener implements ISelectionChangedListener {

		public void selectionChanged(SelectionChangedEvent event) {
			IStructuredSelection selection = (IStructuredSelection) event
					.getSelection();

			Object[] obj = selection.toArray();
			// An empty selection, such as the one set by inquirySchedule, changes nothing here.
			if (obj.length > 0) {
				schedule = ((ScheduleTableModel) obj[0]).getSchedule();

				// Null codes keep whatever the combos held before. Setting the text does not run a
				// new inquiry, because only Enter in the combos does that.
				if (schedule.getVslCode() != null)
					vessel.setText(schedule.getVslCode());
				if (schedule.getLane() != null)
					lane.setText(schedule.getLane());
				if (schedule.getPort() != null)
					port.setText(schedule.getPort());

				// Shows the schedule's DumyB text under the table, or blank if it is null, and
				// packs the label to fit.
				label_under.setText(schedule.getDumyB() == null ? "" : schedule
						.getDumyB());
				label_under.pack();
			}

		}

	}
	
	/**
	 * Keeps a row only if its status description equals the text currently chosen in the type
	 * combo.
	 */
	class TypeFilter extends ViewerFilter {
		public boolean select(Viewer viewer, Object parent, Object e) {
			String scheduleStatus = ((ScheduleTableModel) e).getSchedule().getStatus();
			if (scheduleStatus.equals(status))
				return true;
			else
				return false;
		}
		
	}

	@SuppressWarnings({ "unchecked", "unused" })
	private void Init_Combo()
	{
		try
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Prefers the lists cached by DataHelper and queries the code server with an empty
			// condition map only when a cached list is null or empty.
			ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
			if(null == VesselModel || 0 == VesselModel.size() )
			{
				VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
			}

			comboViewer_selectedVessel.setInput(VesselModel);
			// Limits each dropdown to five visible rows when it holds more than five items.
			if(vessel.getItemCount()  >5)
			{
				vessel.setVisibleItemCount(5);
			}

			ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
			if(null == LaneModel || 0 == LaneModel.size())
			{
				LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
			}
		
			comboViewer_selectedLane.setInput(LaneModel);
			if(lane.getItemCount()  >5)
			{
				lane.setVisibleItemCount(5);
			}
			
			ArrayList<PortCodeListDomain> PortModel = DataHelper.getAllPort();
			if(null == PortModel || 0 == PortModel.size())
			{
				PortModel = CodeManagerServer.getInstance().SelectPortCodeList(map);
			}
			
			comboViewer_selectedPort.setInput(PortModel);
			if(port.getItemCount()  > 5)
			{
				port.setVisibleItemCount(5);
			}
		}catch (Exception e)
		{
			MessageHandler.openMessage(window, e.toString(),"ERROR");
		}
	}

	/**
	 * Loads P-002 codes first and then P-001 codes into the type combo after a leading blank. Each
	 * code is mapped to its description in L_FMap, and a code repeated in the second list
	 * overwrites the first mapping. Errors are only logged.
	 */
	private void initializeCombo(){
		try{
		
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("clssTpCd","P-002");
			map.put("crntDt",new Date());			

			ArrayList<CommonSystemCodeListDomain> model= CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			Iterator<CommonSystemCodeListDomain> it = model.iterator();
			// Removes the placeholder items that createDialogArea added, so the combo lists only
			// these codes.
			type.removeAll();
			type.add("", 0);
			//제일 상단에 공백을 넣고 시작함
			while (it.hasNext()){			
				CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
				returnVo = it.next(); // iterator에서 한개 가져오고 
				type.add(returnVo.getClssDesc());
				L_FMap.put(returnVo.getClssCd(), returnVo.getClssDesc()); // 화면 표시용
			}
			
			map.put("clssTpCd","P-001");
			model= CommonManagerServer.getInstance().SelectCommonSystemCodeList(map);
			it = model.iterator();
			while (it.hasNext()){			
				CommonSystemCodeListDomain returnVo = new CommonSystemCodeListDomain();
				returnVo = it.next(); // iterator에서 한개 가져오고 
				type.add(returnVo.getClssDesc());
				L_FMap.put(returnVo.getClssCd(), returnVo.getClssDesc()); // 화면 표시용
			}

			// Selects the blank entry, which means no type filter.
			type.select(0);

		}catch (Exception e) {
			log.error(e);
			
		}
	}
	
	
	@Override
	protected Control createContents(Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL
				| GridData.FILL_BOTH));
		// Apply the dialog font and create the dialog area
		applyDialogFont(composite);
		initializeDialogUnits(composite);

		// Assigned to the inherited field so that Dialog's own handling of the dialog area keeps
		// working.
		dialogArea = createDialogArea(composite);
		label_under = new Label(composite, SWT.NONE);
		GridData gd_label_under = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_under.heightHint = 21;
		gd_label_under.widthHint = 529;
		label_under.setLayoutData(gd_label_under);
		label_under.setFont(SharedColors.SYSTEM_FONT_10);
		label_under.setText("");
		
		return composite;
	}

}
