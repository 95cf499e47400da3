/*
 * Shows a modal dialog where the user filters open vessel schedules by vessel, lane, port and an
 * ETA-to-ETD date range, lists the matches in a sortable grid, and hands back the chosen row. The
 * search button packs the filter values into a map for CbfManagerServer and gives the returned
 * list to the grid viewer as its input. Clicking a column header moves the single sort indicator
 * to that column, and one comparator reads the indicator to order rows. Double-click or OK stores
 * the first selected row in schedule and closes the dialog. Callers read that row through
 * getSchedule after open returns.
 */
package com.evratia.client.cbf.opti.ui.dialog;

import com.evratia.client.common.schedule.ScheduleConst;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.cbf.CbfManagerServer;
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

public class CbfVesselScheduleDialog extends Dialog {
	
	private static Logger log = Logger.getLogger(CbfVesselScheduleDialog.class);
	private Combo combo_vessel = null;
	private Combo combo_lane = null;
	private Combo combo_port = null;
	private DateTime dateTime_eta = null;
	private DateTime dateTime_etd = null;
	private Button btn_seek = null;
	private Button button_ok = null;
	private GridTableViewer gridTableViewer = null;
	/**
	 * Row picked by CallSchedule; stays null if nothing was selected, and is reset to null by the
	 * shell dispose listener when the return code is CANCEL.
	 */
	private OpenScheduleDomain schedule = null;
	/**
	 * Active workbench window captured at construction, used only as the parent for error
	 * messages.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	/**
	 * Scratch value shared by the ETA and ETD label providers; each call overwrites it before
	 * formatting, so it carries no state between cells.
	 */
	private Timestamp timestamp = null;
	/**
	 * Display pattern for both date columns; it has no fractional part, so any fraction held in
	 * the stored timestamp text is dropped on screen.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public CbfVesselScheduleDialog(Shell parentShell) {
		super(parentShell);
	}
	
	public OpenScheduleDomain getSchedule() {
		return schedule;
	}
	
	public void setSchedule(OpenScheduleDomain schedule) {
		this.schedule = schedule;
	}
	
	/**
	 * Builds a two-column layout: the ship image and the search panel on top, then a separator and
	 * the result grid spanning both columns. It ends by loading the vessel codes so that combo is
	 * filled before the dialog is first shown.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.setBackground(SharedColors.COLOR_WHITE);
		
		Composite container = (Composite) super.createDialogArea(parent);
		// The base Dialog area already uses a GridLayout, so the cast holds and only its margins
		// and column count are adjusted.
		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.marginHeight = 8;
		gridLayout.marginWidth = 6;
		gridLayout.verticalSpacing = 2;
		gridLayout.numColumns = 2;
		container.setBackground(SharedColors.COLOR_WHITE);
		
		Composite composite_img = new Composite(container, SWT.NONE);// image
		composite_img.setLayout(new FillLayout(SWT.HORIZONTAL));
		composite_img.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		composite_img.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_img = new Label(composite_img, SWT.NONE);
		label_img.setImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/ship.gif"));
		label_img.setBackground(SharedColors.COLOR_WHITE);
		
		Composite composite_seek = new Composite(container, SWT.NONE);
		// Seven cells per row: row one holds three label/combo pairs and the search button, which
		// spans three rows. Row two is a six-cell separator. Row three holds the ETA label, ETA
		// picker, "~", ETD picker and two filler labels.
		composite_seek.setLayout(new GridLayout(7, false));
		GridData gd_composite_seek = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_seek.heightHint = 68;
		composite_seek.setLayoutData(gd_composite_seek);
		composite_seek.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_vessel = new Label(composite_seek, SWT.NONE);
		label_vessel.setText("Vessel");
		label_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		label_vessel.setBackground(SharedColors.COLOR_WHITE);
		
		combo_vessel = new Combo(composite_seek, SWT.NONE);
		// Codes load lazily: a click on an empty combo fills it. The item-count check keeps a
		// second click from adding the codes again.
		combo_vessel.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (combo_vessel.getItemCount() == 0) {
					Init_Combo(0);
				}
			}
		});
		combo_vessel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (combo_vessel.getItemCount() == 0) {
					Init_Combo(0);
				}
				// Enter moves focus vessel to lane to port to the search button, which gives
				// keyboard-only entry. Any other key opens the drop-down list so typed text can be
				// matched against it.
				if (e.keyCode == SWT.CR) {
					combo_lane.setFocus();
				} else {
					combo_vessel.setListVisible(true);
				}
			}
		});
		
		combo_vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// Accepts inserted text only when its byte count under the platform default
				// charset equals its character count, which rejects characters that encode to more
				// than one byte. Accepted text passes through unchanged.
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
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
		combo_lane.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (combo_lane.getItemCount() == 0) {
					Init_Combo(1);
				}
				
				if (e.keyCode == SWT.CR) {
					combo_port.setFocus();
				} else {
					combo_lane.setListVisible(true);
				}
			}
		});
		combo_lane.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (combo_lane.getItemCount() == 0) {
					Init_Combo(1);
				}
			}
		});
		combo_lane.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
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
		combo_port.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (combo_port.getItemCount() == 0) {
					Init_Combo(2);
				}
				if (e.keyCode == SWT.CR) {
					btn_seek.setFocus();
				} else {
					combo_port.setListVisible(true);
				}
			}
		});
		combo_port.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				if (combo_port.getItemCount() == 0) {
					Init_Combo(2);
				}
			}
		});
		combo_port.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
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
		btn_seek.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				gridRefresh();
			}
		});
		btn_seek.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/search_25.png"));
		// Vertical span 3 lets the button cover the combo row, the separator row and the date row,
		// so the six-cell separator and the date row still line up with the first six columns.
		GridData gd_btn_seek = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 3);
		gd_btn_seek.heightHint = 44;
		gd_btn_seek.widthHint = 47;
		btn_seek.setLayoutData(gd_btn_seek);
		
		Label label_line = new Label(composite_seek, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		label_line.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_eta = new Label(composite_seek, SWT.NONE);
		label_eta.setText("ETA");
		label_eta.setFont(SharedColors.SYSTEM_FONT_9);
		label_eta.setBackground(SharedColors.COLOR_WHITE);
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
		
		// default search range starts one month before the ETD date
		Calendar cal_eta = Calendar.getInstance();
		// Calendar month arithmetic clamps the day, so the 31st becomes the last day of a shorter
		// previous month rather than rolling over.
		cal_eta.add(Calendar.MONTH, -1);
		// Calendar.MONTH and DateTime.setDate both count months from zero, so the value passes
		// through without adjustment.
		dateTime_eta.setDate(cal_eta.get(Calendar.YEAR), cal_eta.get(Calendar.MONTH), cal_eta.get(Calendar.DAY_OF_MONTH));
		
		// Two empty cells finish the third row so it uses exactly the six cells beside the
		// spanning search button.
		new Label(composite_seek, SWT.NONE);
		new Label(composite_seek, SWT.NONE);
		
		Label label = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Composite composite_grid = new Composite(container, SWT.NONE);
		composite_grid.setLayout(new FillLayout(SWT.HORIZONTAL));
		// Only the grid row grabs extra vertical and horizontal space, so resizing the dialog
		// grows the table and nothing else.
		composite_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		composite_grid.setBackground(SharedColors.COLOR_WHITE);
		
		gridTableViewer = new GridTableViewer(composite_grid, SWT.BORDER | SWT.V_SCROLL);
		// Hash lookup lets the viewer map domain objects to rows by hash rather than a linear
		// scan, which matters for large result lists.
		gridTableViewer.setUseHashlookup(true);
		final Grid grid = gridTableViewer.getGrid();
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		// Double-click takes the current selection the same way the OK button does; if the
		// selection is empty, CallSchedule still closes the dialog and schedule stays null.
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				CallSchedule();
			}
		});
		
		// OK starts disabled and is enabled on the first non-empty selection; this listener never
		// disables it again.
		grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (!gridTableViewer.getSelection().isEmpty()) {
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
		// The forecast-name column is visually keyed with a bold font and a fixed background
		// colour on every row, regardless of content.
		Column_bfno.setLabelProvider(new ColumnLabelProvider() {
			public Font getFont(Object element) {
				return SharedColors.SYSTEM_FONT_9_B;
			};
			
			public String getText(Object element) {
				return ((OpenScheduleDomain) element).getBkgFcastNm();
			}
			
			public Color getBackground(Object element) {
				
				return ResourceManager.getColor(153, 152, 203);
			}
		});
		
		GridColumn gridColumn0 = Column_bfno.getColumn();
		gridColumn0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Reads this column's indicator before reSorter clears them all: UP becomes DOWN,
				// while NONE or DOWN becomes UP. A first click on an unsorted column therefore
				// sorts ascending. The hard-coded index must match the column's creation order and
				// the matching case in sortText.
				int nSort = gridTableViewer.getGrid().getColumn(0).getSort();
				nSort = (nSort == SWT.UP) ? SWT.DOWN : SWT.UP;
				// Clearing first keeps at most one column marked. The comparator uses the first
				// marked column it finds, so two marks would make the later one ignored.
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
			public String getText(Object element) {
				return ((OpenScheduleDomain) element).getVslCd();
			}
		});
		GridColumn gridColumn1 = Column_vsl.getColumn();
		gridColumn1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(1).getSort();
				nSort = (nSort == SWT.UP) ? SWT.DOWN : SWT.UP;
				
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
			public String getText(Object element) {
				return ((OpenScheduleDomain) element).getSkdVoyNo();
			}
		});
		GridColumn gridColumn2 = Column_voyage.getColumn();
		gridColumn2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(2).getSort();
				nSort = (nSort == SWT.UP) ? SWT.DOWN : SWT.UP;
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
			public String getText(Object element) {
				return ((OpenScheduleDomain) element).getSkdDirCd();
			}
		});
		GridColumn gridColumn3 = Column_ew.getColumn();
		gridColumn3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(3).getSort();
				nSort = (nSort == SWT.UP) ? SWT.DOWN : SWT.UP;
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
			public String getText(Object element) {
				return ((OpenScheduleDomain) element).getPolCd();
			}
		});
		GridColumn gridColumn4 = Column_port.getColumn();
		gridColumn4.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(4).getSort();
				nSort = (nSort == SWT.UP) ? SWT.DOWN : SWT.UP;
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
			public String getText(Object element) {
				return ((OpenScheduleDomain) element).getLaneCd();
			}
		});
		GridColumn gridColumn5 = Column_lane.getColumn();
		gridColumn5.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(5).getSort();
				nSort = (nSort == SWT.UP) ? SWT.DOWN : SWT.UP;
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
			public String getText(Object element) {
				
				// Empty or null ETA shows blank. Other text must be in the JDBC timestamp escape
				// form accepted by Timestamp.valueOf, or that call throws while the cell is being
				// labelled.
				if (NullChecker.isNullOrEmpty(((OpenScheduleDomain) element).getVpsEtaDt())) {
					return "";
				} else {
					timestamp = Timestamp.valueOf(((OpenScheduleDomain) element).getVpsEtaDt());
					return dateFormat.format(timestamp.getTime());
				}
			}
			
		});
		GridColumn gridColumn6 = Column_eta.getColumn();
		gridColumn6.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(6).getSort();
				nSort = (nSort == SWT.UP) ? SWT.DOWN : SWT.UP;
				reSorter();
				gridTableViewer.getGrid().getColumn(6).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		
		gridColumn6.setWidth(135);
		// ETA starts marked DOWN, so the first result list appears newest ETA first. The first
		// click on the ETA header flips it to ascending.
		gridColumn6.setSort(SWT.DOWN);
		gridColumn6.setText(ScheduleConst.ETA);
		gridColumn6.setHeaderRenderer(headerRenderer);
		gridColumn6.setCellRenderer(cellRenderer);
		
		GridViewerColumn Column_etd = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_etd.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				if (NullChecker.isNullOrEmpty(((OpenScheduleDomain) element).getVpsEtdDt())) {
					return "";
				} else {
					timestamp = Timestamp.valueOf(((OpenScheduleDomain) element).getVpsEtdDt());
					
					return dateFormat.format(timestamp.getTime());
				}
			}
		});
		GridColumn gridColumn7 = Column_etd.getColumn();
		gridColumn7.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(7).getSort();
				nSort = (nSort == SWT.UP) ? SWT.DOWN : SWT.UP;
				reSorter();
				gridTableViewer.getGrid().getColumn(7).setSort(nSort);
				gridTableViewer.refresh();
			}
		});
		
		gridColumn7.setWidth(135);
		gridColumn7.setText(ScheduleConst.ETD);
		gridColumn7.setHeaderRenderer(headerRenderer);
		gridColumn7.setCellRenderer(cellRenderer);
		
		GridViewerColumn Column_space = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		// A blank trailing column with no sort listener; sortText has no case for its index, so it
		// could never order rows.
		Column_space.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element) {
				return "";
			}
			
		});
		GridColumn Column_Space = Column_space.getColumn();
		Column_Space.setWidth(100);
		Column_Space.setText("");
		Column_Space.setHeaderRenderer(headerRenderer);
		Column_Space.setCellRenderer(cellRenderer);
		
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		// Rows follow whichever column currently shows a sort indicator.
		gridTableViewer.setComparator(new ViewerComparator() {
			// Scans columns left to right and sorts on the first with a non-NONE indicator,
			// comparing the sortText strings. DOWN negates the result. With no indicator set,
			// every pair compares equal and the content provider's order stays.
			public int compare(Viewer viewer, Object e1, Object e2) {
				GridColumn[] columns = gridTableViewer.getGrid().getColumns();
				for (int x = 0; x < columns.length; x++) {
					if (columns[x].getSort() != SWT.NONE) {
						// The comparison is lexicographic on raw text. For the date columns it
						// follows time order only when the stored strings use the same zero-padded
						// layout.
						int result = sortText((OpenScheduleDomain) e1, x).compareTo(sortText((OpenScheduleDomain) e2, x));
						return (columns[x].getSort() == SWT.DOWN) ? -result : result;
					}
				}
				return 0;
			}
		});
		// Only the vessel list is preloaded; the lane and port lists wait for first interaction.
		Init_Combo(0);
		
		return container;
	}
	
	/**
	 * Create contents of the button bar.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		parent.setBackground(SharedColors.COLOR_WHITE);
		// the OK button closes the dialog itself through CallSchedule
		button_ok = createButton(parent, 2, IDialogConstants.OK_LABEL, true);
		// Shares the double-click path, so both ways of choosing a row store the same element and
		// close identically.
		button_ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				CallSchedule();
			}
		});
		// Kept disabled until a row is selected, so OK cannot close the dialog with an empty
		// choice; the grid selection listener enables it.
		button_ok.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}
	
	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		
		// Fixed starting size in pixels; getInitialLocation centres the dialog using the shell
		// bounds, which take this size.
		return new Point(700, 530);
	}
	
	// 조회
	private void gridRefresh() {
		// Runs a blocking server query on the UI thread with the current filter values, and
		// replaces the grid input with the result. Combo text is sent as typed, so an empty combo
		// sends an empty string for that key.
		ArrayList<OpenScheduleDomain> openScheduleDomains = null;
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("vslCd", combo_vessel.getText());
			map.put("slanCd", combo_lane.getText());
			map.put("vpsPortCd", combo_port.getText());
			// The deprecated Date constructor takes years since 1900 and a zero-based month;
			// DateTime already reports months from zero, so only the year is shifted. For example,
			// year Y becomes Y-1900, and the time of day is local midnight.
			map.put("vpsEtaDt", new Date(dateTime_eta.getYear() - 1900, dateTime_eta.getMonth(), dateTime_eta.getDay()));
			map.put("vpsEtdDt", new Date(dateTime_etd.getYear() - 1900, dateTime_etd.getMonth(), dateTime_etd.getDay()));
			// Setting the input makes the viewer re-run the comparator, so the new rows follow
			// whichever column is currently marked.
			openScheduleDomains = CbfManagerServer.getInstance().OpenSchedule(map);
			gridTableViewer.setInput(openScheduleDomains);
			
		} catch (Exception e) {
			// On any failure the error is logged and shown, and the grid keeps its previous rows
			// because setInput was not reached.
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ " + e.toString() + " ]", "ERROR");
		}
	}
	
	// 콤보데이터
	private void Init_Combo(int nNum) {
		try {
			switch (nNum) {
			case 0:
				ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
				for (int x = 0; x < VesselModel.size(); x++) {
					VesselCodeListDomain VesselCodeListDomain = VesselModel.get(x);
					// Inserting at index x into an empty combo appends, so items keep the order
					// returned by DataHelper.
					combo_vessel.add(VesselCodeListDomain.getVslCd(), x);
				}
				
				break;
			case 1:
				ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();
				for (int x = 0; x < LaneModel.size(); x++) {
					LaneCodeListDomain LaneCodeListDomain = LaneModel.get(x);
					combo_lane.add(LaneCodeListDomain.getLaneCd(), x);
				}
				break;
			
			case 2:
				
				ArrayList<PortCodeListDomain> PortModel = DataHelper.getAllPort();
				for (int x = 0; x < PortModel.size(); x++) {
					PortCodeListDomain PortCodeListDomain = PortModel.get(x);
					combo_port.add(PortCodeListDomain.getPortCd(), x);
					
				}
				
				break;
			
			default:
				break;
			}
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ " + e.toString() + " ]", "ERROR");
			
		}
	}
	
	// 그리드 소트
	private void reSorter() {
		// Resets every column, including the blank one, to NONE; header listeners call this before
		// setting the clicked column's indicator.
		GridColumn[] columns = gridTableViewer.getGrid().getColumns();
		
		for (int x = 0; x < columns.length; x++) {
			columns[x].setSort(SWT.NONE);
			
		}
	}
	
	/**
	 * Maps a column index to the field shown in that column. The indices must track the creation
	 * order of the grid columns.
	 */
	private String sortText(OpenScheduleDomain d, int nCol) {
		String text = null;
		switch (nCol) {
		case 0: text = d.getBkgFcastNm(); break;
		case 1: text = d.getVslCd(); break;
		case 2: text = d.getSkdVoyNo(); break;
		case 3: text = d.getSkdDirCd(); break;
		case 4: text = d.getPolCd(); break;
		case 5: text = d.getLaneCd(); break;
		case 6: text = d.getVpsEtaDt(); break;
		case 7: text = d.getVpsEtdDt(); break;
		default: break;
		}
		// Null and unmatched indices become an empty string, so compareTo never sees null and
		// missing values sort first in ascending order.
		return (text == null) ? "" : text;
	}
	
	// Dialog Configure
	@Override
	protected void configureShell(Shell newShell) {
		// The listener is registered before super.configureShell, so it is in place for the
		// shell's whole life. It disposes the dialog's widgets when the shell goes away.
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
				// getSchedule() returns null once the dialog is cancelled.
				if (getReturnCode() == CANCEL) {
					schedule = null;
				}
				
			}
		});
		
		// The base call must run before setText, and setText fixes the title shown for this
		// dialog.
		super.configureShell(newShell);
		newShell.setText("Open CBF from DB");
	}
	
	/**
	 * Stores the first selected row, shows a short non-cancellable progress dialog, and then
	 * closes whether or not a row was selected. The caller reads the result through getSchedule.
	 */
	private void CallSchedule() {
		try {
			IStructuredSelection selection = (IStructuredSelection) gridTableViewer.getSelection();
			schedule = (OpenScheduleDomain) selection.getFirstElement();
			
			if (schedule != null) {
				// Parented to the dialog's parent shell, so the progress window stays up while
				// this dialog is still open underneath it.
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(getParentShell());
				
				// fork=false runs the runnable on the UI thread and cancelable=false hides the
				// cancel button. The syncExec calls below therefore run immediately on the same
				// thread.
				dialog.run(false, false, new IRunnableWithProgress() {
					public void run(final IProgressMonitor monitorView) {
						// beginTask announces three units of work; the task then reports one unit
						// and calls done, which ends the monitor whatever the count reached.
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
							@Override
							public void run() {
								monitorView.subTask("CBF Editor Loading...");
								monitorView.worked(1);
							}
						});
						
						try {
							Thread.sleep(30);
						} catch (InterruptedException e) {
						}
						
						// done ends the monitor's task before ProgressMonitorDialog.run returns
						// and close follows.
						monitorView.done();
					}
				});
			}
			// close leaves the return code at its default rather than CANCEL, so the dispose
			// listener keeps schedule for the caller.
			close();
		} catch (Exception e2) {
			MessageHandler.openMessage(window, "System Error - [ " + e2.toString() + " ]", "ERROR");
			log.error(e2);
		}
	}
	
	// Dialog Position
	@Override
	protected Point getInitialLocation(Point initialSize) {
		// Centres the dialog on the primary monitor, then shifts it 160 pixels right. For example,
		// a 1920x1080 monitor and a 700x530 shell give x = 960-350+160 = 770 and y = 540-265 =
		// 275.
		Monitor m = Display.getDefault().getPrimaryMonitor();
		Rectangle bounds = m.getBounds();
		int screen_x = bounds.width;
		int screen_y = bounds.height;
		// Uses the shell's current bounds rather than the initialSize argument, so the result
		// depends on the shell being sized before this call.
		return new Point(screen_x / 2 - this.getShell().getBounds().width / 2 + 160, screen_y / 2 - this.getShell().getBounds().height / 2);
	}
	
}
