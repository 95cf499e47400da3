/*
 * Shows a modal search dialog that lists open schedule rows from the server and lets the user pick
 * one. The top panel collects a vessel, lane and port and two dates. Each combo is filled from a
 * DataHelper code list when it is empty. The search button sends these values as a map to
 * CbfManagerServer and loads the returned list into a nine-column grid. Header clicks leave one
 * sort arrow, and the viewer comparator reads that arrow to order rows. Double-clicking a row or
 * pressing OK runs CallSchedule, which stores the first selected row here and in
 * CBFComposite_1.schedule, shows a short progress dialog and closes.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.common.schedule.ScheduleConst;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.opti.ui.composite.CBFComposite_1;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.client.widget.common.util.SharedColors;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ScheduleDialog extends Dialog {
	private static Logger log = Logger.getLogger(ScheduleDialog.class);
	
	private Combo combo_vessel = null;
	private Combo combo_lane   = null;
	private Combo combo_port   = null;
	private DateTime dateTime_eta = null;
	private DateTime dateTime_etd = null;
	private Button btn_seek = null;
	
	private Button button_ok = null;
	
	private GridTableViewer gridTableViewer = null;
	
	/**
	 * Row picked by CallSchedule. The shell's dispose listener sets it back to null, so it holds a
	 * value only between the pick and the close.
	 */
	private OpenScheduleDomain schedule = null;
	
	/**
	 * Active workbench window taken when the dialog object is built. It is used only as the parent
	 * of error message boxes.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	
	/**
	 * Scratch value shared by the ETA and ETD label providers. Each getText call overwrites it
	 * before formatting, so it carries nothing from one cell to the next.
	 */
	private Timestamp timestamp = null;
	/**
	 * Formats to whole seconds, so any fractional seconds in the source string are dropped from
	 * the display.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	
	public ScheduleDialog(Shell parentShell) {
		
		super(parentShell);
	}

	/**
	 * 
	 * getSchedule
	 * 
	 *
	 * @return OpenScheduleDomain
	 */
	public OpenScheduleDomain getSchedule() {
		return schedule;
	}

	/**
	 * 
	 * setSchedule
	 * 
	 *
	 * @param schedule void
	 */
	public void setSchedule(OpenScheduleDomain schedule) {
		this.schedule = schedule;
	}
	
	
	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	
	
	@Override
	protected Control createDialogArea(Composite parent) {
	
		parent.setBackground(SharedColors.COLOR_WHITE);
		
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.marginHeight = 8;
		gridLayout.marginWidth = 6;
		gridLayout.verticalSpacing = 2;		
		// Two columns: the ship image sits left of the search panel in the first row, and the
		// separator and the grid below each span both columns.
		gridLayout.numColumns = 2;
		container.setBackground(SharedColors.COLOR_WHITE);
		
		Composite composite_img = new Composite(container, SWT.NONE);
		FillLayout fl_composite = new FillLayout(SWT.HORIZONTAL);
		composite_img.setLayout(fl_composite);
		composite_img.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		composite_img.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_img = new Label(composite_img, SWT.NONE);
		label_img.setImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/ship.gif"));
		label_img.setBackground(SharedColors.COLOR_WHITE);
		
		Composite composite_seek = new Composite(container, SWT.NONE);
		// Seven columns. The first row holds three label/combo pairs plus the search button. The
		// button spans three rows, so the separator row and the ETA row each have only six free
		// cells.
		GridLayout gl_composite_seek = new GridLayout(7, false);
		composite_seek.setLayout(gl_composite_seek);
		GridData gd_composite_seek = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_seek.heightHint = 68;
		composite_seek.setLayoutData(gd_composite_seek);
		composite_seek.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_vessel = new Label(composite_seek, SWT.NONE);
		label_vessel.setText("Vessel");
		label_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		label_vessel.setBackground(SharedColors.COLOR_WHITE);
		
		combo_vessel = new Combo(composite_seek, SWT.NONE);
		// Fills the vessel list only while it is empty. Init_Combo(0) also runs at the end of
		// createDialogArea, so this call loads anything only when that first load failed or
		// returned no codes.
		combo_vessel.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseDown(MouseEvent e) {
				
				if(combo_vessel.getItemCount() == 0){
					Init_Combo(0);
				}
			}
		});
		
		// Enter moves focus along vessel, lane, port, then the search button; any other key opens
		// the drop-down list.
		combo_vessel.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				
				if(combo_vessel.getItemCount() == 0){
					Init_Combo(0);
				}
				
				if (e.keyCode == SWT.CR){
					combo_lane.setFocus();
				}else{
					combo_vessel.setListVisible(true);
				}
			}
		});
		
		combo_vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				
				// Keeps the inserted text only when its platform-default encoding uses one byte
				// per character, as plain ASCII does under UTF-8. Otherwise doit = false cancels
				// the edit, for example for multi-byte letters. The assignment in the accepting
				// branch leaves the text unchanged.
				if (e.text.getBytes().length == e.text.length()){
					
					e.text = e.text.toString();
				}
				else{
					
					e.doit = false;
				}
			}
		});
		
		GridData gd_combo_vessel = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
		gd_combo_vessel.widthHint = 110;
		combo_vessel.setLayoutData(gd_combo_vessel);
		combo_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		combo_vessel.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_lane = new Label(composite_seek, SWT.NONE);
		label_lane.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_lane.setText("Lane");
		label_lane.setFont(SharedColors.SYSTEM_FONT_9);
		label_lane.setBackground(SharedColors.COLOR_WHITE);
		
		combo_lane = new Combo(composite_seek, SWT.NONE);
		// Same pattern as the vessel combo, using code list 1, with Enter moving on to the port
		// combo.
		combo_lane.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				
				if(combo_lane.getItemCount() == 0){
					Init_Combo(1);
				}
				
				if (e.keyCode == SWT.CR){
					combo_port.setFocus();
				}else{
					combo_lane.setListVisible(true);
				}
			}
		});
		
		combo_lane.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				
				if(combo_lane.getItemCount() == 0){
					Init_Combo(1);
				}
			}
		});
		
		// Same one-byte-per-character filter as the vessel combo.
		combo_lane.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				
				if (e.text.getBytes().length == e.text.length()){
					
					e.text = e.text.toString();
				}
				else{
					
					e.doit = false;
				}
			}
		});
		
		GridData gd_combo_lane = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
		gd_combo_lane.widthHint = 110;
		combo_lane.setLayoutData(gd_combo_lane);
		combo_lane.setFont(SharedColors.SYSTEM_FONT_9);
		combo_lane.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_prot = new Label(composite_seek, SWT.NONE);
		label_prot.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_prot.setText("Port");
		label_prot.setFont(SharedColors.SYSTEM_FONT_9);
		label_prot.setBackground(SharedColors.COLOR_WHITE);
		
		combo_port = new Combo(composite_seek, SWT.NONE);
		// Same pattern, using code list 2, with Enter moving focus to the search button.
		combo_port.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				
				if(combo_port.getItemCount() == 0){
					Init_Combo(2);
				}
				
				if (e.keyCode == SWT.CR){
					btn_seek.setFocus();
				}else{
					combo_port.setListVisible(true);
				}
			}
		});
		
		combo_port.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseDown(MouseEvent e) {
				
				if(combo_port.getItemCount() == 0){
					Init_Combo(2);
				}
			}
		});
		
		combo_port.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				
				if (e.text.getBytes().length == e.text.length()){
					
					e.text = e.text.toString();
				}
				else{
					
					e.doit = false;
				}
			}
		});
		
		GridData gd_combo_port = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
		gd_combo_port.widthHint = 110;
		combo_port.setLayoutData(gd_combo_port);
		combo_port.setFont(SharedColors.SYSTEM_FONT_9);
		combo_port.setBackground(SharedColors.COLOR_WHITE);
		
		btn_seek = new Button(composite_seek, SWT.NONE);
		// Each click queries the server again with the current field values and replaces the whole
		// grid input.
		btn_seek.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				gridRefresh();
			}
		});
		btn_seek.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/search_25.png"));
		// verticalSpan 3 keeps the button beside all three rows of the search panel.
		GridData gd_btn_seek = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 3);
		gd_btn_seek.heightHint = 44;
		gd_btn_seek.widthHint = 47;
		btn_seek.setLayoutData(gd_btn_seek);
		
		Label label_line = new Label(composite_seek, SWT.HORIZONTAL | SWT.SEPARATOR);
		// Spans six columns because the seventh is still taken by the search button.
		label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		label_line.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_eta = new Label(composite_seek, SWT.NONE);
		label_eta.setText("ETA");
		label_eta.setFont(SharedColors.SYSTEM_FONT_9);
		label_eta.setBackground(SharedColors.COLOR_WHITE);
		
		// DROP_DOWN gives a calendar pop-up. The picker starts at today, and only the ETA picker
		// is moved back below.
		dateTime_eta = new DateTime(composite_seek, SWT.BORDER | SWT.DROP_DOWN);
		GridData gd_dateTime_eta = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		gd_dateTime_eta.widthHint = 120;
		dateTime_eta.setLayoutData(gd_dateTime_eta);
		dateTime_eta.setFont(SharedColors.SYSTEM_FONT_9);
		dateTime_eta.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_ = new Label(composite_seek, SWT.NONE);
		GridData gd_lblNewLabel_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_1.widthHint = 24;
		label_.setLayoutData(gd_lblNewLabel_1);
		label_.setText("~");
		label_.setFont(SharedColors.SYSTEM_FONT_9);
		label_.setBackground(SharedColors.COLOR_WHITE);
		
		dateTime_etd = new DateTime(composite_seek, SWT.BORDER | SWT.DROP_DOWN);
		GridData gd_dateTime_etd = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1);
		gd_dateTime_etd.widthHint = 120;
		dateTime_etd.setLayoutData(gd_dateTime_etd);
		dateTime_etd.setFont(SharedColors.SYSTEM_FONT_9);
		dateTime_etd.setBackground(SharedColors.COLOR_WHITE);
		
		// ETA 초기값: 한 달 전 (연초·월말도 처리)
		Calendar c = Calendar.getInstance();
		// Worked cases: run in January, this yields December of the year before; run on the 31st
		// with a 30-day previous month, the day becomes the 30th.
		c.add(Calendar.MONTH, -1);
		// Calendar and DateTime both count months from 0, so the month value passes through
		// unchanged.
		dateTime_eta.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		
		// These two empty labels fill the last cells of the ETA row, the row's seventh cell being
		// the search button.
		new Label(composite_seek, SWT.NONE);
		
		new Label(composite_seek, SWT.NONE);
		
		Label label = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Composite composite_grid = new Composite(container, SWT.NONE);
		composite_grid.setLayout(new FillLayout(SWT.HORIZONTAL));
		composite_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		composite_grid.setBackground(SharedColors.COLOR_WHITE);
		
		gridTableViewer = new GridTableViewer(composite_grid, SWT.BORDER | SWT.V_SCROLL);
		// Viewer items are found by hashing the elements, which relies on the equals and hashCode
		// of OpenScheduleDomain.
		gridTableViewer.setUseHashlookup(true);
		Grid grid = gridTableViewer.getGrid();
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				
				// Runs on a double-click anywhere in the grid, and CallSchedule closes the dialog
				// even when no row is selected.
				CallSchedule();
			}
		});
		grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// Only ever enables OK; nothing in the dialog disables it again after the first
				// selection.
				if(gridTableViewer.getSelection().isEmpty() == false){
					
					button_ok.setEnabled(true);
				}
			}
		});
		grid.setColumnScrolling(false);
		grid.setLinesVisible(true);
		grid.setHeaderVisible(true);
		grid.setItemHeight(20);
		grid.setLineColor(ResourceManager.getColor(217, 217, 217));
		
		GridViewerColumn Column_bfno = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		// The BF No column is drawn in a bold font on a fixed background colour, unlike the other
		// columns.
		Column_bfno.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Font getFont(Object element) {
				
				return SharedColors.SYSTEM_FONT_9_B;
			}
			
			@Override
			public String getText(Object element) {
				
				return ((OpenScheduleDomain)element).getBkgFcastNm();
			}
			
			@Override
			public Color getBackground(Object element) {
				return ResourceManager.getColor(153,152,203);
			}
		});
		GridColumn gridColumn0 = Column_bfno.getColumn();
		// Header click: an UP arrow becomes DOWN and any other state (NONE or DOWN) becomes UP, so
		// a first click sorts ascending. reSorter clears every arrow before this column gets its
		// new one, which leaves only one marked column for the comparator. refresh then sorts
		// again. The seven listeners for the other columns repeat this with their own index.
		gridColumn0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Sort 변경
				int nSort = gridTableViewer.getGrid().getColumn(0).getSort();

				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}

				// Reset Sort
				reSorter();

				gridTableViewer.getGrid().getColumn(0).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		gridColumn0.setWidth(115);
		gridColumn0.setText(ScheduleConst.BFNo);
		gridColumn0.setHeaderRenderer(headerRenderer);
		gridColumn0.setCellRenderer(cellRenderer);
		
		
		GridViewerColumn Column_vsl = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_vsl.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				
				return ((OpenScheduleDomain)element).getVslCd();
			}
		});
		GridColumn gridColumn1 = Column_vsl.getColumn();
		gridColumn1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Sort 변경
				int nSort = gridTableViewer.getGrid().getColumn(1).getSort();

				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}

				// Reset Sort
				reSorter();

				gridTableViewer.getGrid().getColumn(1).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		gridColumn1.setWidth(60);
		gridColumn1.setText(ScheduleConst.VSL);
		gridColumn1.setHeaderRenderer(headerRenderer);
		gridColumn1.setCellRenderer(cellRenderer);
		
		
		GridViewerColumn Column_voyage = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_voyage.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				
				return ((OpenScheduleDomain)element).getSkdVoyNo();
			}
		});
		GridColumn gridColumn2 = Column_voyage.getColumn();
		gridColumn2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Sort 변경
				int nSort = gridTableViewer.getGrid().getColumn(2).getSort();

				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}

				// Reset Sort
				reSorter();

				gridTableViewer.getGrid().getColumn(2).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		gridColumn2.setWidth(55);
		gridColumn2.setText(ScheduleConst.VOYAGE);
		gridColumn2.setHeaderRenderer(headerRenderer);
		gridColumn2.setCellRenderer(cellRenderer);
		
		
		GridViewerColumn Column_ew = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_ew.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				
				return ((OpenScheduleDomain)element).getSkdDirCd();
			}
		});
		GridColumn gridColumn3 = Column_ew.getColumn();
		gridColumn3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Sort 변경
				int nSort = gridTableViewer.getGrid().getColumn(3).getSort();

				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}

				// Reset Sort
				reSorter();

				gridTableViewer.getGrid().getColumn(3).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		gridColumn3.setWidth(40);
		gridColumn3.setText(ScheduleConst.EW);
		gridColumn3.setHeaderRenderer(headerRenderer);
		gridColumn3.setCellRenderer(cellRenderer);
		
		
		GridViewerColumn Column_port = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_port.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				
				return ((OpenScheduleDomain)element).getPolCd();
			}
		});
		GridColumn gridColumn4 = Column_port.getColumn();
		gridColumn4.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Sort 변경
				int nSort = gridTableViewer.getGrid().getColumn(4).getSort();

				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}

				// Reset Sort
				reSorter();

				gridTableViewer.getGrid().getColumn(4).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		gridColumn4.setWidth(70);
		gridColumn4.setText(ScheduleConst.PORT);
		gridColumn4.setHeaderRenderer(headerRenderer);
		gridColumn4.setCellRenderer(cellRenderer);
		
		
		GridViewerColumn Column_lane = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_lane.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				
				return ((OpenScheduleDomain)element).getLaneCd();
			}
		});
		GridColumn gridColumn5 = Column_lane.getColumn();
		gridColumn5.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Sort 변경
				int nSort = gridTableViewer.getGrid().getColumn(5).getSort();

				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}

				// Reset Sort
				reSorter();

				gridTableViewer.getGrid().getColumn(5).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		gridColumn5.setWidth(50);
		gridColumn5.setText(ScheduleConst.LANE);
		gridColumn5.setHeaderRenderer(headerRenderer);
		gridColumn5.setCellRenderer(cellRenderer);
		
		
		GridViewerColumn Column_eta = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_eta.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				
				// Null or empty values show as blank. Any other value must match the
				// yyyy-[m]m-[d]d hh:mm:ss[.f...] layout that Timestamp.valueOf parses, or getText
				// throws IllegalArgumentException. A value ending in :05.5 is shown ending in :05.
				if(NullChecker.isNullOrEmpty(((OpenScheduleDomain)element).getVpsEtaDt())){
					return "";
				}
				
				timestamp = Timestamp.valueOf(((OpenScheduleDomain)element).getVpsEtaDt());
				return dateFormat.format(timestamp.getTime());
			}
		});
		GridColumn gridColumn6 = Column_eta.getColumn();
		gridColumn6.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Sort 변경
				int nSort = gridTableViewer.getGrid().getColumn(6).getSort();

				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}

				// Reset Sort
				reSorter();

				gridTableViewer.getGrid().getColumn(6).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		gridColumn6.setWidth(135);
		// ETA starts with a descending arrow, so the first search lists rows by raw ETA string
		// from high to low.
		gridColumn6.setSort(SWT.DOWN);
		gridColumn6.setText(ScheduleConst.ETA);
		gridColumn6.setHeaderRenderer(headerRenderer);
		gridColumn6.setCellRenderer(cellRenderer);
		
		
		GridViewerColumn Column_etd = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_etd.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				
				if(NullChecker.isNullOrEmpty(((OpenScheduleDomain)element).getVpsEtdDt())){
					return "";
				}
				
				timestamp = Timestamp.valueOf(((OpenScheduleDomain)element).getVpsEtdDt());
				return dateFormat.format(timestamp.getTime());
			}
		});
		GridColumn gridColumn7 = Column_etd.getColumn();
		gridColumn7.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Sort 변경
				int nSort = gridTableViewer.getGrid().getColumn(7).getSort();

				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}

				// Reset Sort
				reSorter();

				gridTableViewer.getGrid().getColumn(7).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		gridColumn7.setWidth(135);
		gridColumn7.setText(ScheduleConst.ETD);
		gridColumn7.setHeaderRenderer(headerRenderer);
		gridColumn7.setCellRenderer(cellRenderer);
		
		
		// Blank ninth column that only takes up width. It has no sort listener, and sortKey has no
		// case for its index.
		GridViewerColumn Column_space = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_space.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				
				return "";
			}
		});
		GridColumn Column_Space = Column_space.getColumn();
		Column_Space.setWidth(100);
		Column_Space.setText("");
		Column_Space.setHeaderRenderer(headerRenderer);
		Column_Space.setCellRenderer(cellRenderer);
		
		// ArrayContentProvider takes the ArrayList that gridRefresh passes to setInput directly as
		// the viewer input.
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		
		// Orders rows by the column whose header currently shows a sort arrow.
		gridTableViewer.setComparator(new ViewerComparator() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Uses the first column, from the left, that carries an arrow; reSorter keeps that
				// to at most one. Keys compare as strings, so digits sort by character: ascending
				// voyage "10" comes before "9". Null fields become "" and come first when
				// ascending. Dates order by time only when the server strings share one
				// fixed-width layout.
				GridColumn[] columns = gridTableViewer.getGrid().getColumns();
				for (int x = 0; x < columns.length; x++) {
					if (columns[x].getSort() != SWT.NONE) {
						int result = sortKey((OpenScheduleDomain)e1, x).compareTo(sortKey((OpenScheduleDomain)e2, x));
						return columns[x].getSort() == SWT.UP ? result : -result;
					}
				}
				// With no arrow on any column, every pair compares equal and rows keep the order
				// the server returned.
				return 0;
			}
		});
		
		// Only the vessel list is loaded up front; lane and port wait for their first click or
		// key.
		Init_Combo(0);
		
		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		parent.setBackground(SharedColors.COLOR_WHITE);
		
		// Id 2 is neither OK_ID nor CANCEL_ID, so the base Dialog's buttonPressed does nothing for
		// it and CallSchedule alone handles the click. Passing true makes it the shell's default
		// button.
		button_ok = createButton(parent, 2, IDialogConstants.OK_LABEL, true);
		button_ok.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				
				CallSchedule();
			}
			
		});
		// Disabled until the grid reports a non-empty selection.
		button_ok.setEnabled(false);
		
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {

		return new Point(700, 530);
	}

	
	//data 가져오기  
	private void gridRefresh() {
		ArrayList<OpenScheduleDomain> openScheduleDomains = null;
		
		try {
			
			// The combo text is sent exactly as it is, typed or picked, including values that are
			// not in the code list.
			HashMap<String, Object> map = new HashMap<String, Object>();	
			map.put("vslCd", combo_vessel.getText());
			map.put("slanCd", combo_lane.getText());
			map.put("vpsPortCd", combo_port.getText());
			// The deprecated Date constructor counts years from 1900 and months from 0, matching
			// DateTime's zero-based getMonth; the time is local midnight. For example, day 5 of
			// the first month of year Y becomes new Date(Y - 1900, 0, 5).
			map.put("vpsEtaDt", new Date(dateTime_eta.getYear() - 1900, dateTime_eta.getMonth(), dateTime_eta.getDay()));
			map.put("vpsEtdDt", new Date(dateTime_etd.getYear() - 1900, dateTime_etd.getMonth(), dateTime_etd.getDay()));
			
			openScheduleDomains = CbfManagerServer.getInstance().OpenSchedule(map);
			gridTableViewer.setInput(openScheduleDomains);
		} catch (Exception e) {
			// On any failure the grid keeps its previous rows, and the error text is shown in a
			// message box.
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
		}
	}

	/**
	 * Fills one code combo by index: 0 vessels, 1 lanes, 2 ports; any other value does nothing.
	 * Callers run it only while the target combo is empty, so inserting each code at index x
	 * appends in list order. A failed fetch shows the error and leaves the combo empty, so the
	 * next click or key runs it again.
	 */
	private void Init_Combo(int nNum) {
		
		try {
			
			switch (nNum) {
			case 0:
				ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
				for (int x = 0; x < VesselModel.size(); x++) {
					VesselCodeListDomain VesselCodeListDomain1 = VesselModel.get(x);
					combo_vessel.add (VesselCodeListDomain1.getVslCd(), x);
				}
				
				break;
				
			case 1:
				ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
				for (int x = 0; x < LaneModel.size(); x++) {
					LaneCodeListDomain LaneCodeListDomain1 = LaneModel.get(x);
					combo_lane.add (LaneCodeListDomain1.getLaneCd(), x);
				}
				
				break;
				
			case 2:
				ArrayList<PortCodeListDomain> PortModel = DataHelper.getAllPort();
				for (int x = 0; x < PortModel.size(); x++) {
					PortCodeListDomain PortCodeListDomain1 = PortModel.get(x);
					combo_port.add (PortCodeListDomain1.getPortCd(), x);
				}
				
				break;
			}
			
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
		}
	}

	/**
	 * Clears the arrow on every column, the blank filler included. Header listeners call this
	 * before setting their own arrow.
	 */
	private void reSorter() {
		GridColumn[] columns = gridTableViewer.getGrid().getColumns();
		for (int x = 0; x < columns.length; x++) {
			columns[x].setSort(SWT.NONE);
		}
	}

	/**
	 * Maps column indexes 0 to 7 to the field each label provider shows. ETA and ETD compare the
	 * raw strings, not the formatted text, and any other index or a null field gives "".
	 */
	private String sortKey(OpenScheduleDomain domain, int column) {
		String value = null;
		switch (column) {
		case 0: value = domain.getBkgFcastNm(); break;
		case 1: value = domain.getVslCd(); break;
		case 2: value = domain.getSkdVoyNo(); break;
		case 3: value = domain.getSkdDirCd(); break;
		case 4: value = domain.getPolCd(); break;
		case 5: value = domain.getLaneCd(); break;
		case 6: value = domain.getVpsEtaDt(); break;
		case 7: value = domain.getVpsEtdDt(); break;
		}
		return value == null ? "" : value;
	}

	
	@Override
	protected void configureShell(Shell newShell) {
		// Runs when the shell is disposed, including through close(). Besides disposing the
		// widgets it nulls schedule, so getSchedule returns null once the dialog is gone and the
		// pick remains only in CBFComposite_1.schedule.
		newShell.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				combo_vessel.dispose();
				combo_lane.dispose();
				combo_port.dispose();
				dateTime_eta.dispose();
				dateTime_etd.dispose();
				btn_seek.dispose();
				
				button_ok.dispose();
				
				gridTableViewer.getGrid().dispose();
				schedule = null;
			}
		});

		// The dispose listener is attached before the base class configures the shell, and the
		// title is set after it.
		super.configureShell(newShell);
		newShell.setText("Open CBF from DB");
	}

	
	private void CallSchedule() {
		
		try {
			
			// Takes the first selected row. An empty selection gives null, in which case no
			// progress dialog appears and the dialog just closes.
			IStructuredSelection selection = (IStructuredSelection)gridTableViewer.getSelection();
			schedule = (OpenScheduleDomain)selection.getFirstElement();
			// The static field is the copy of the pick that outlives this dialog, since the
			// dispose listener clears the instance field.
			CBFComposite_1.schedule = schedule;
			
			if(schedule != null){
				
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(getParentShell());
				// With fork and cancelable both false, the runnable runs on the UI thread, so each
				// syncExec runs at once and the two 30 ms sleeps hold that thread. It only reports
				// progress: a task of 3 units, one sub-task step of 1, then done.
				dialog.run(false, false, new IRunnableWithProgress() {
					public void run(final IProgressMonitor monitorView) {
						getContents().getDisplay().syncExec(new Runnable() {
							public void run() {
								monitorView.beginTask("CBF Loading...", 3);
							}
						});
						try {
							Thread.sleep(30);
						} catch (InterruptedException e) {
						}
						getContents().getDisplay().syncExec(new Runnable() {
							public void run() {
								monitorView.subTask("CBF Editor Loading...");
								monitorView.worked(1);
							}
						});
						try {
							Thread.sleep(30);
						} catch (InterruptedException e) {
						}
						monitorView.done();
						return;
					}
				});
			}
			
			// Runs whether or not a row was chosen; disposing the shell fires the dispose listener
			// set in configureShell.
			close();
		} catch (Exception e2) {
			// An exception here skips close(), so the dialog stays open after the error is shown
			// and logged.
			MessageHandler.openMessage(window, "System Error - [ "+e2.toString()+" ]", "ERROR");
			log.error(e2);
		}
	}
	
	@Override
	protected Point getInitialLocation(Point initialSize) {
		// Centres on the primary monitor by its width and height, then shifts 160 pixels right; it
		// reads the shell's current bounds, not the initialSize argument. Example: a 1920 by 1080
		// monitor and a 700 by 530 shell give x = 960 - 350 + 160 = 770 and y = 540 - 265 = 275.
		Monitor m = Display.getDefault().getPrimaryMonitor();  
        Rectangle bounds = m.getBounds();  
        int screen_x = bounds.width;  
        int screen_y = bounds.height;  
        return new Point(screen_x/2-getShell().getBounds().width/2+160, screen_y/2-getShell().getBounds().height/2);
	}
}
