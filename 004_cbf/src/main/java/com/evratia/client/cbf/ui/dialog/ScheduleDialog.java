/*
 * Searches open CBF schedules and loads the chosen one into the CBF editor view or the CBF summary
 * view. The vessel, lane and port combos fill on first use from DataHelper's cached code lists, or
 * from CodeManagerServer when the cache is empty. The search button sends the combo texts and a
 * date window to CbfManagerServer.OpenSchedule and shows the rows in a sortable grid.
 * Double-clicking a row or pressing OK calls CallSchedule, which runs under a progress dialog and,
 * by the mode nCheck set in the constructor, clears and refills the target view, stores the
 * schedule as DataHelper's indicator and closes the dialog on success. A context menu deletes a
 * CBF unless that CBF is the one open in the editor or summary view.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.file.convert.CbfConvertRoot;
import com.evratia.client.cbf.ui.dialog.sorter.ScheduleComparator;
import com.evratia.client.cbf.ui.view.CBF_SummaryView;
import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.cbf.ui.view.CbfRemark;
import com.evratia.client.cbf.util.ShowViewAction;
import com.evratia.client.common.Activator;
import com.evratia.client.common.schedule.ScheduleConst;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.PortComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.domain.ModelCbfViewListDomain;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.cbf.domain.PodListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ScheduleDialog extends Dialog {

	private static Logger log = Logger.getLogger(ScheduleDialog.class);
	
	/**
	 * Created at the end of createDialogArea and installed on the viewer; each sortable header
	 * click passes it a column index from 0 to 7, which matches the order in which the columns are
	 * created.
	 */
	private ScheduleComparator comparator = null;
	
	private ComboViewer comboViewer_selectedVessel = null;
	private Combo combo_vessel = null;
	
	private ComboViewer comboViewer_selectedLane = null;
	private Combo combo_lane = null;
	
	private ComboViewer comboViewer_selectedPort = null;
	private Combo combo_port = null;
	
	private DateTime dateTime_eta = null;
	private DateTime dateTime_etd = null;

	private Button btn_seek = null;
	private Button button_ok = null;
	private GridTableViewer gridTableViewer = null;

	/**
	 * Row picked by CallSchedule; the loading runnable reads it, and it is set back to null when
	 * the shell is disposed.
	 */
	private OpenScheduleDomain schedule = null;
	  
    /**
     * Captured once when the dialog object is built; used to find and open views and as the parent
     * of message boxes.
     */
    private IWorkbenchWindow  window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    
    /**
     * Drawn in the remark column, but only for rows whose remark NullChecker does not report as
     * empty.
     */
    private Image img_remark = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/set_cbf_remark.png");
    
	/**
	 * One header renderer instance shared by every column.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();

	private CellRenderer cellRenderer = new CellRenderer();	
	/**
	 * Used only by the BF No column; every other column shares cellRenderer.
	 */
	private CellRenderer_Left LcellRenderer = new CellRenderer_Left();	

	/**
	 * Load mode: 1 reads cbfView, 2 reads summaryView, and any other value (0 from the
	 * one-argument constructor) leaves the combos unfilled and makes CallSchedule load nothing.
	 */
	private int nCheck = 0;
	
	private CbfEditorView cbfView = null;
	private CBF_SummaryView summaryView = null;
	
	/**
	 * Used by the ETA and ETD label providers to show server timestamps to the second, so a
	 * fractional part such as ".0" is not shown.
	 */
	private SimpleDateFormat  dateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Scratch value overwritten by every ETA or ETD cell render and by getDate; between calls it
	 * holds no meaningful state.
	 */
	private Timestamp timestamp = null;
			
	/**
	 * Use with nType 2, because only that value makes createDialogArea and CallSchedule read the
	 * summary view passed here.
	 */
	public ScheduleDialog(Shell parentShell, int nType, CBF_SummaryView cbf_SummaryView) {
		super(parentShell);
		nCheck = nType;
		summaryView = cbf_SummaryView;
	}
	
	/**
	 * Use with nType 1, because only that value makes createDialogArea and CallSchedule read the
	 * editor view passed here.
	 */
	public ScheduleDialog( Shell parentShell, int nType, CbfEditorView cbfEditorView ) {
		super(parentShell);
		
		nCheck = nType;
		cbfView = cbfEditorView;
	}
	
	/**
	 * No target view: the combos start unfilled, and choosing a row only opens and ends the
	 * progress dialog while this dialog stays open.
	 */
	public ScheduleDialog(Shell parentShell) {
		super(parentShell);
		
		this.nCheck = 0;
	}

	/**
	 * Builds the search panel, the results grid with its sort, remark and delete handlers, and
	 * then, for modes 1 and 2, fills the combos from the calling view.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		parent.setBackground(SharedColors.COLOR_WHITE);
		Composite container = (Composite) super.createDialogArea(parent);
		
		// The dialog area's default GridLayout is reused; two columns put the ship icon to the
		// left of the search panel, and later widgets that span 2 take the full width.
		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.marginHeight = 8;
		gridLayout.marginWidth = 6;
		gridLayout.verticalSpacing = 2;
		gridLayout.numColumns = 2;
		
		container.setBackground(SharedColors.COLOR_WHITE);
		
		Composite composite_img= new Composite(container, SWT.NONE);
		composite_img.setLayout(new FillLayout(SWT.HORIZONTAL));
		composite_img.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		composite_img.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_img = new Label(composite_img, SWT.NONE);
		label_img.setImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/ship.gif"));
		label_img.setBackground(SharedColors.COLOR_WHITE);
		
		Composite composite_seek= new Composite(container, SWT.NONE);
		// Seven columns: the Vessel, Lane and Port label/combo pairs take six, and the search
		// button takes the seventh, spanning three rows (combo row, separator, date row).
		composite_seek.setLayout(new GridLayout(7, false));
		composite_seek.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_seek.setBackground(SharedColors.COLOR_WHITE);
		
		Label label_vessel = new Label(composite_seek, SWT.NONE);
		label_vessel.setText("Vessel");
		label_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		label_vessel.setBackground(SharedColors.COLOR_WHITE);
		
		comboViewer_selectedVessel = new ComboViewer(composite_seek, SWT.NONE);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());
		combo_vessel = comboViewer_selectedVessel.getCombo();
		// Fetches the vessel list only on the first click that finds the combo empty, so no code
		// list is loaded until the user opens the combo.
		combo_vessel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (combo_vessel.getItemCount() == 0){
					Init_Combo(0);
				}
			}
		});
		
		// Loads the list if it is still empty, then Enter moves focus vessel → lane → port →
		// search button, and any other key drops the list open.
		combo_vessel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (combo_vessel.getItemCount()==0){
					Init_Combo(0);
				}
				
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					combo_lane.setFocus();
				}
				else {
					combo_vessel.setListVisible(true);
				}
			}
		});
		
		// Rejects inserted text whose bytes in the platform default charset outnumber its
		// characters; under UTF-8, typing "A" (1 char, 1 byte) passes, but "é" (1 char, 2 bytes)
		// sets doit false and is not inserted.
		combo_vessel.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if(e.text.getBytes().length == e.text.length()){
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});

		GridData gd_combo_vessel = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
		gd_combo_vessel.widthHint = 95;
		combo_vessel.setLayoutData(gd_combo_vessel);
		combo_vessel.setFont(SharedColors.SYSTEM_FONT_9);
		combo_vessel.setBackground(SharedColors.COLOR_WHITE);

		Label label_lane = new Label(composite_seek, SWT.NONE);
		label_lane.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		label_lane.setText("Lane");
		label_lane.setFont(SharedColors.SYSTEM_FONT_9);
		label_lane.setBackground(SharedColors.COLOR_WHITE);

		comboViewer_selectedLane = new ComboViewer(composite_seek, SWT.NONE);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		combo_lane = comboViewer_selectedLane.getCombo();
		
		// Same lazy load and focus chain as the vessel combo; Enter here moves on to the port
		// combo.
		combo_lane.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (combo_lane.getItemCount()==0){
					Init_Combo(1);
				}
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					combo_port.setFocus();	
				}
				else {
					combo_lane.setListVisible(true);
				}
			}
		});
		
		combo_lane.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (combo_lane.getItemCount()==0){
					Init_Combo(1);
				}
			}
		});
		
		// Same byte-length filter as the vessel combo.
		combo_lane.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if(e.text.getBytes().length == e.text.length()){
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});

		GridData gd_combo_lane = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
		gd_combo_lane.widthHint = 95;
		combo_lane.setLayoutData(gd_combo_lane);
		combo_lane.setFont(SharedColors.SYSTEM_FONT_9);
		combo_lane.setBackground(SharedColors.COLOR_WHITE);

		Label label_prot = new Label(composite_seek, SWT.NONE);
		label_prot.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		label_prot.setText("Port");
		label_prot.setFont(SharedColors.SYSTEM_FONT_9);
		label_prot.setBackground(SharedColors.COLOR_WHITE);

		comboViewer_selectedPort = new ComboViewer(composite_seek, SWT.NONE);
		comboViewer_selectedPort.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedPort.setLabelProvider(new PortComboBoxLabelProvider());
		combo_port = comboViewer_selectedPort.getCombo();
		
		// Last combo in the chain: Enter moves focus to the search button.
		combo_port.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (combo_port.getItemCount()==0){
					Init_Combo(2);
				}
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					btn_seek.setFocus();		
				}
				else {
					combo_port.setListVisible(true);
				}
			}
		});
		
		combo_port.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (combo_port.getItemCount()==0){
					Init_Combo(2);
				}
			}
		});
		
		combo_port.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				if(e.text.getBytes().length == e.text.length()){
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});

		GridData gd_combo_port = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
		gd_combo_port.widthHint = 95;
		combo_port.setLayoutData(gd_combo_port);
		combo_port.setFont(SharedColors.SYSTEM_FONT_9);
		combo_port.setBackground(SharedColors.COLOR_WHITE);
		
		btn_seek = new Button(composite_seek, SWT.NONE);
		// Runs the query with the current combo texts, so text that matches no list entry is still
		// sent exactly as typed.
		btn_seek.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				gridRefresh();
			}
		});
		btn_seek.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/search_25.png"));
		// The three-row span covers the combo row, the separator row and the date row of the
		// seven-column panel.
		GridData gd_btn_seek = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 3);
		gd_btn_seek.heightHint = 44;
		gd_btn_seek.widthHint = 47;
		btn_seek.setLayoutData(gd_btn_seek);
		
		// Spans six columns, so it stops beside the search button, which already holds column
		// seven of this row.
		Label label_line = new Label(composite_seek, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_line.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		label_line.setBackground(SharedColors.COLOR_WHITE);

		Label lblEtd = new Label(composite_seek, SWT.NONE);
		lblEtd.setText("ETD");
		lblEtd.setFont(SharedColors.SYSTEM_FONT_9);
		lblEtd.setBackground(SharedColors.COLOR_WHITE);

		// The first picker is the start of the range and is sent as vpsEtaDt; the second picker,
		// dateTime_etd, is the end and is sent as vpsEtdDt.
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
		
		// Default window is one month back to one month ahead; the day is clamped on the first
		// shift and not restored, so on the 31st of a month that follows a 30-day month, both
		// pickers land on the 30th.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		dateTime_eta.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));

		cal.add(Calendar.MONTH, 2);
		dateTime_etd.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));

		// Two empty labels fill columns five and six of the date row, because the button spans
		// column seven and the row has only four real widgets.
		new Label(composite_seek, SWT.NONE);
		new Label(composite_seek, SWT.NONE);
		
		Label label = new Label(container, SWT.SEPARATOR|SWT.HORIZONTAL);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Composite composite_grid = new Composite(container, SWT.NONE);
		composite_grid.setLayout(new FillLayout(SWT.HORIZONTAL));
		composite_grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		composite_grid.setBackground(SharedColors.COLOR_WHITE);

		// Hash lookup lets remove(domain) in the delete menu find the row without a linear scan;
		// JFace then matches rows through OpenScheduleDomain's equals and hashCode.
		gridTableViewer = new GridTableViewer(composite_grid, SWT.BORDER | SWT.V_SCROLL);
		gridTableViewer.setUseHashlookup(true);

		final Grid grid = gridTableViewer.getGrid();
		grid.setFont(SharedColors.SYSTEM_FONT_9);

		// A double click acts like the OK button: it loads whatever row is selected.
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
				CallSchedule();
			}
		});

		// Only ever enables the button; if the selection is later emptied, the button stays
		// enabled and CallSchedule then finds no row and does nothing.
		grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (!gridTableViewer.getSelection().isEmpty()) {
					button_ok.setEnabled(true);
				}
			}
		});
		
		// Opens the remark popup on mouse-up, but only when the column under the pointer has the
		// RMK header text, a row is under it and that row's remark is not empty.
		grid.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
				Point pt = new Point(e.x, e.y);
				GridColumn gc = gridTableViewer.getGrid().getColumn(pt);
				if (!gc.getText().equals(ScheduleConst.RMK)) return;

				GridItem item = gridTableViewer.getGrid().getItem(pt);
				if (item == null) return;
				OpenScheduleDomain domain = (OpenScheduleDomain) item.getData();
				if (!NullChecker.isNullOrEmpty(domain.getRemark())) {
					CbfRemark remark = new CbfRemark(getShell(), domain.getRemark());
					remark.open();
				}
			}

			public void mouseDown(MouseEvent e) {}
			public void mouseDoubleClick(MouseEvent e) {}
		});

		grid.setColumnScrolling(false);
		grid.setLinesVisible(true);
		grid.setHeaderVisible(true);
		grid.setItemHeight(20);
		grid.setLineColor(ResourceManager.getColor(217, 217, 217));
		
		// BF No column: bold font, fixed background, and left-aligned through LcellRenderer.
		GridViewerColumn Column_bfno = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_bfno.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public Font getFont(Object element) {
				return SharedColors.SYSTEM_FONT_9_B;
			}
			
			@Override
			public String getText(Object element) {

            	return ((OpenScheduleDomain) element).getBkgFcastNm();
            }
			
			@Override
			public Color getBackground(Object element) {
				return ResourceManager.getColor(153, 152, 203);
			}
		});
		
		GridColumn gridColumn0 = Column_bfno.getColumn();
	
		// The current direction is read before reSorter clears every column's arrow; reading it
		// afterwards would always give none and so always flip to UP. The arrow is then set on
		// this column only, the comparator is pointed at index 0, and refresh re-sorts. The other
		// seven sortable columns repeat this with their own index.
		gridColumn0.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			
				int nSort = gridTableViewer.getGrid().getColumn(0).getSort();
				
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				
				reSorter();
				
				gridTableViewer.getGrid().getColumn(0).setSort(nSort);
				comparator.setColumn(0);
				gridTableViewer.refresh();
			}
		});
		
	
		gridColumn0.setWidth(115);
		gridColumn0.setText(ScheduleConst.BFNo);
		gridColumn0.setHeaderRenderer(headerRenderer);
		gridColumn0.setCellRenderer(LcellRenderer);

		GridViewerColumn Column_vsl = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_vsl.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {

            	return ((OpenScheduleDomain) element).getVslCd();
            }
		});
		
		GridColumn gridColumn1 = Column_vsl.getColumn();
	
		gridColumn1.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			
				int nSort = gridTableViewer.getGrid().getColumn( 1 ).getSort();
				
				if ( nSort == SWT.UP ) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				
				reSorter();
				
				gridTableViewer.getGrid().getColumn( 1 ).setSort( nSort );
				comparator.setColumn(1);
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

            	return ((OpenScheduleDomain) element).getSkdVoyNo();
            }
		});
		
		GridColumn gridColumn2 = Column_voyage.getColumn();
	
		gridColumn2.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			
				int nSort = gridTableViewer.getGrid().getColumn( 2 ).getSort();
				
				if ( nSort == SWT.UP ) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				
				reSorter();
				
				gridTableViewer.getGrid().getColumn( 2 ).setSort( nSort );
				comparator.setColumn(2);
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

            	return ((OpenScheduleDomain) element).getSkdDirCd();
            }
		});
		
		GridColumn gridColumn3 = Column_ew.getColumn();
		
		gridColumn3.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			
				int nSort = gridTableViewer.getGrid().getColumn( 3 ).getSort();
				
				if ( nSort == SWT.UP ) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				
				reSorter();
				
				gridTableViewer.getGrid().getColumn( 3 ).setSort( nSort );
				comparator.setColumn(3);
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

            	return ((OpenScheduleDomain) element).getPolCd();
            }
		});
		
		GridColumn gridColumn4 = Column_port.getColumn();
	
		gridColumn4.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			
				int nSort = gridTableViewer.getGrid().getColumn( 4 ).getSort();
				
				if ( nSort == SWT.UP ) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				
				reSorter();
				
				gridTableViewer.getGrid().getColumn( 4 ).setSort( nSort );
				comparator.setColumn(4);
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

            	return ((OpenScheduleDomain) element).getLaneCd();
            }
		});
		
		GridColumn gridColumn5 = Column_lane.getColumn();
	
		gridColumn5.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			
				int nSort = gridTableViewer.getGrid().getColumn( 5 ).getSort();
				
				if ( nSort == SWT.UP ) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				
				reSorter();
				
				gridTableViewer.getGrid().getColumn( 5 ).setSort( nSort );
				comparator.setColumn(5);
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
				
				// An empty ETA shows a blank cell; otherwise the string must be in the JDBC
				// timestamp format that Timestamp.valueOf accepts, and it is redisplayed through
				// dateFormat.
				if ( NullChecker.isNullOrEmpty( ((OpenScheduleDomain) element).getVpsEtaDt() ) ) return "";
				
				timestamp = Timestamp.valueOf(((OpenScheduleDomain) element).getVpsEtaDt());
				
				return dateFormat.format(timestamp.getTime());
            }
		});
		
		final GridColumn gridColumn6 = Column_eta.getColumn();
		
		gridColumn6.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
			
				int nSort = gridTableViewer.getGrid().getColumn( 6 ).getSort();
				
				if ( nSort == SWT.UP ) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				
				reSorter();
				
				gridTableViewer.getGrid().getColumn( 6 ).setSort( nSort );
				comparator.setColumn(6);
				gridTableViewer.refresh();
			}
		});
		
		gridColumn6.setWidth(135);
		// Only the header arrow starts on ETA; the comparator is not given a column here, so the
		// initial order is whatever ScheduleComparator uses by default.
		gridColumn6.setSort(SWT.DOWN);
		gridColumn6.setText(ScheduleConst.ETA);
		gridColumn6.setHeaderRenderer(headerRenderer);
		gridColumn6.setCellRenderer(cellRenderer);
		
		GridViewerColumn Column_etd = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_etd.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				
				if ( NullChecker.isNullOrEmpty( ((OpenScheduleDomain) element).getVpsEtdDt() ) ) return "";

				timestamp = Timestamp.valueOf(((OpenScheduleDomain) element).getVpsEtdDt());
				
            	return dateFormat.format(timestamp.getTime());
            }
		});
		
		GridColumn gridColumn7 = Column_etd.getColumn();
	
		gridColumn7.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				
				int nSort = gridTableViewer.getGrid().getColumn( 7 ).getSort();
				
				if ( nSort == SWT.UP ) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				
				reSorter();

				gridTableViewer.getGrid().getColumn( 7 ).setSort( nSort );
				comparator.setColumn(7);
				gridTableViewer.refresh();
			}
		});
		
		gridColumn7.setWidth(135);
		gridColumn7.setText(ScheduleConst.ETD);
		gridColumn7.setHeaderRenderer(headerRenderer);
		gridColumn7.setCellRenderer(cellRenderer);
		
		
		// Remark column: icon only, with no text and no sort listener; the remark itself opens
		// through the grid's mouseUp handler.
		GridViewerColumn Column_remark = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		Column_remark.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {

            	return "";
            }
			
			@Override
			public Image getImage(Object element) {

				if (!NullChecker.isNullOrEmpty(((OpenScheduleDomain) element).getRemark())) {
					return img_remark;
				} 

				return null;
			}
		});
		
		GridColumn gridColumn8 = Column_remark.getColumn();	
		
		gridColumn8.setWidth(70);
		gridColumn8.setText(ScheduleConst.RMK);
		gridColumn8.setHeaderRenderer(headerRenderer);
		gridColumn8.setCellRenderer(cellRenderer);
		gridColumn8.setAlignment(SWT.CENTER);

		// Blank trailing column with no data and no sorting; it only pads the grid to the right.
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
		
		// Installed after every column exists; each header handler sets its column index on this
		// same instance.
		comparator = new ScheduleComparator();
		gridTableViewer.setComparator(comparator);

		// CBF Remove menu
		final Menu menu_cbf = new Menu(grid);
		grid.setMenu(menu_cbf);
		
		final MenuItem cbfItem_delete = new MenuItem(menu_cbf, SWT.NONE);		
		// Asks for confirmation, then refuses to delete when the selected CBF number equals the
		// one shown in the editor view, or in the summary view when no editor view is open.
		// Otherwise it deletes on the server and removes only that row from the grid, without
		// running the search again.
		cbfItem_delete.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				 
				IStructuredSelection selection = (IStructuredSelection) gridTableViewer.getSelection();
				if (!selection.isEmpty()) {
					
					OpenScheduleDomain domain = (OpenScheduleDomain) selection.getFirstElement();

					if (MessageHandler.openMessageBtnEvent( window, "CBF - " +domain.getBkgFcastNm(), "Do you want to delete selected CBF?", "CONFIRM" )) {

						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("bkgFcastNo", domain.getBkgFcastNo());
						
						boolean isBkgFcasNo = false;
						CBF_SummaryView summaryView = null;

						// The editor view takes precedence: the summary view is consulted only
						// when findView returns no editor view.
						CbfEditorView editorView = (CbfEditorView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");  
						if ( editorView == null ) {
							summaryView = (CBF_SummaryView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CBF_SummaryView");
							
							if ( summaryView.getBkgFcastNo().equals(domain.getBkgFcastNo()) ) {
								isBkgFcasNo = true;
							}
						}else {
							if (editorView.getBkgFcastNo().equals(domain.getBkgFcastNo()) ) {
								isBkgFcasNo = true;
							}
						}

						if( isBkgFcasNo ) 
						{	
							MessageDialog.openWarning(getShell(), "CBF - " +domain.getBkgFcastNm(), "Is running. Can not be deleted!");
								return;
						}

						// The server delete runs first, and the row leaves the grid only after it
						// returns; an exception here leaves the row in place.
						CbfManagerServer.getInstance().DeleteBkgFcast(map);
						gridTableViewer.remove(domain);
					}
				}
			}
		});

		cbfItem_delete.setText("Delete CBF");
		cbfItem_delete.setImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/del.png"));

		// Only the content provider is set here; rows arrive when gridRefresh calls setInput.
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		
		// Fills the combos from the calling view's schedule array, using indices 0, 2 and 3 for
		// vessel, lane and port; index 1 is not read, and no search runs until the user presses
		// the search button.
		if ( nCheck == 1 ) {
			
			String[] aSchedule = cbfView.getSchedule();
			combo_vessel.setText(aSchedule[0]);
			combo_lane.setText(aSchedule[2]);
			combo_port.setText(aSchedule[3]);
			
		} else if ( nCheck == 2 ) {
			String[] aSchedule = summaryView.getSchedule();
			combo_vessel.setText(aSchedule[0]);
			combo_lane.setText(aSchedule[2]);
			combo_port.setText(aSchedule[3]);
		}
		
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		parent.setBackground(SharedColors.COLOR_WHITE);
		// Uses YES_ID rather than OK_ID, so the standard Dialog button handling does not close the
		// dialog on press; only CallSchedule closes it, and only after a successful load.
		button_ok = createButton(parent, IDialogConstants.YES_ID, IDialogConstants.OK_LABEL, true);
		button_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				CallSchedule();
			}
		});
		// Starts disabled so that OK cannot be pressed before a row has been selected.
		button_ok.setEnabled(false);

		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels: 780 wide, 530 high.
		return new Point(780, 530);
	}
	
	/**
	 * Replaces the grid input with the rows from OpenSchedule; on any exception it shows an error
	 * box and the previous rows stay in the grid.
	 */
	private void gridRefresh() {

		ArrayList<OpenScheduleDomain>	openScheduleDomains = null;
		try {
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("vslCd",  combo_vessel.getText());
			map.put("slanCd", combo_lane.getText());
			map.put("vpsPortCd", combo_port.getText());
			// The start date is set to 00:00:00 and the end date to 23:59:59, so both picked days
			// are fully included; the year is offset by 1900 and the month stays zero-based, as
			// the Date constructor expects.
			map.put("vpsEtaDt", new Date(dateTime_eta.getYear() - 1900, dateTime_eta.getMonth(), dateTime_eta.getDay(), 0, 0, 0));
			map.put("vpsEtdDt", new Date(dateTime_etd.getYear() - 1900, dateTime_etd.getMonth(), dateTime_etd.getDay(), 23, 59, 59));
			openScheduleDomains = CbfManagerServer.getInstance().OpenSchedule(map);
			gridTableViewer.setInput(openScheduleDomains);
			
		} catch (Exception e) {
			MessageHandler.openMessage( window, "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
			return;
		}
		
	}
	
	/**
	 * Converts a JDBC-format timestamp string to a Date for the indicator; an empty string gives
	 * null, and a string in any other format makes Timestamp.valueOf throw
	 * IllegalArgumentException.
	 */
	private Date getDate( String sDate ) {
		
		if ( NullChecker.isNullOrEmpty(sDate) ) return null;
		
		timestamp = Timestamp.valueOf( sDate );
		
		return new Date(timestamp.getTime());
		
	}
	
	/**
	 * Vessel, Lane, Port ComboBox 변경
	 * @return void
	 */
	private void Init_Combo ( int nNum ) {
		
		// nNum picks the combo: 0 vessel, 1 lane, 2 port; any other value does nothing. Errors are
		// logged and shown, and the combo stays empty, so the next click or key tries again.
		try {
			String Imsi = "";
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			switch (nNum) {
			
			case 0: //Vessel
				
				// The typed text is saved first and put back after setInput, so loading the list
				// keeps what the user had already typed.
				Imsi = combo_vessel.getText();
				
				ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
			
					if ( VesselModel == null || VesselModel.size() == 0 ) {
						
						// The empty map asks the server for the full code list when DataHelper's
						// cache is null or empty.
						VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
					}

				comboViewer_selectedVessel.setInput(VesselModel);
				combo_vessel.setText(Imsi);	
				
				// Caps the open list at five visible rows when there are more entries; with five
				// or fewer, the default visible count is left unchanged.
				if ( combo_vessel.getItemCount() > 5 ) combo_vessel.setVisibleItemCount(5);
				
				break;
				
			case 1: //Lane
				
				Imsi = combo_lane.getText();
				
				ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();				
				
					if ( LaneModel == null || LaneModel.size() == 0 ) {
						
						LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
					}
				
				comboViewer_selectedLane.setInput(LaneModel);
				combo_lane.setText(Imsi);	
				
				if ( combo_lane.getItemCount() > 5 ) combo_lane.setVisibleItemCount(5);
				
				break;
			case 2: //Port

				Imsi = combo_port.getText();
				
				ArrayList<PortCodeListDomain> PortModel = DataHelper.getAllPort();				
				
					if ( PortModel == null || PortModel.size() == 0 ) {
						
						PortModel = CodeManagerServer.getInstance().SelectPortCodeList(map);
					}
			
				comboViewer_selectedPort.setInput(PortModel);
				combo_port.setText(Imsi);	
				
				if ( combo_port.getItemCount() > 5 ) combo_port.setVisibleItemCount(5);
				
				break;
				
			}
		} catch (Exception e) {
			
			log.error(e);
			MessageHandler.openMessage( window, "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
			return;
		}
		
	
	}


	/**
	 * Sets every column's sort arrow to 0 (SWT.NONE), so only the column clicked last shows a
	 * direction.
	 */
	private void reSorter() {
		
		GridColumn[] columns = gridTableViewer.getGrid().getColumns();
		
		for( int x = 0 ; x < columns.length ; x++ ) {
			
			columns[x].setSort( 0 );
		
		}
	}
	
	@Override
	protected void configureShell( Shell newShell ) {
		
		// When the shell is disposed, this releases the search widgets and the grid and drops the
		// comparator and the chosen row.
		newShell.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				combo_vessel.dispose();
				combo_lane.dispose();
				combo_port.dispose();
				dateTime_eta.dispose();
				dateTime_etd.dispose();
				btn_seek.dispose();
				button_ok.dispose();
				comparator = null;
				gridTableViewer.getGrid().dispose();
				
				schedule = null;
			}
		});		
		
		// The title is set after the superclass has configured the shell.
		super.configureShell(newShell);
		newShell.setText("Load CBF from DB");
	}
	
	/**
	 * Takes the first selected row and loads it into the view chosen by nCheck under a progress
	 * dialog; with no selection it returns at once. Exceptions from outside the runnable are only
	 * logged.
	 */
	private void CallSchedule() {
		
		try {
			
			IStructuredSelection selection = (IStructuredSelection) gridTableViewer.getSelection();
			this.schedule = (OpenScheduleDomain) selection.getFirstElement();
			if( this.schedule != null ) {

				final ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(getParentShell()); 
						
					final IRunnableWithProgress runnable = new IRunnableWithProgress() {

						public void run(final IProgressMonitor monitorView) throws InvocationTargetException, InterruptedException {	
							
							progressDlg.getShell().getDisplay().syncExec(new Runnable() {
								@Override
								public void run() {
									
									// The task is declared as 3 units of work, but each branch
									// reports only 2 through worked(1) before done().
									monitorView.beginTask("CBF Loading...",3);
									
								}
							});

							try {
								Thread.sleep(30);
							} catch (final InterruptedException e) {
							}
							
							if ( nCheck == 1 ) {
								
								progressDlg.getShell().getDisplay().syncExec(new Runnable() {
									public void run() {
										monitorView.subTask("CBF Editor Loading...");
										monitorView.worked(1);
									}
								});
								
								try {
									Thread.sleep(30);
								} catch (final InterruptedException e) {
								}
								
								// Opens or activates the editor view first, so that findView can
								// return it for filling.
								new ShowViewAction(window, "CBF Editor", "com.evratia.client.cbf.ui.view.CbfEditorView", false).run();
								CbfEditorView view = (CbfEditorView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
								
								//화면 Clear
								view.volumeComposite.ClearAll();
								// Clears all of the editor view's parts so that no data from a
								// previously loaded CBF remains.
								view.composite_cbf.ClearAll();
								view.specialComposite.ClearAll();
								view.ClearAll();

								/*=====================Pod 색상 생성====================*/
								HashMap<String, Object> map = new HashMap<String, Object>();
								// These keys select the PORT colour entries for this lane and CBF
								// number.
								map.put("laneCd", schedule.getLaneCd());
								map.put("bkgNo", schedule.getBkgFcastNo());
								map.put("cateCd", "PORT");
								Hashtable<String,ArrayList<String>> pod = new Hashtable<String,ArrayList<String>>();	
								ArrayList<PodListDomain> podList = CbfManagerServer.getInstance().CbfPodList(map);
								PodListDomain podDomain = null;
								// Each code maps to [background, foreground]; if a code appears
								// twice, the later row replaces the earlier one in the Hashtable.
								for ( int x = 0 ; x < podList.size() ; x++ ) {
									
									ArrayList<String> podColor = new ArrayList<String>(2);
									podDomain = podList.get(x);
									podColor.add(0,podDomain.getBgColrCtnt());
									podColor.add(1,podDomain.getFrgrndColrCtnt());
									pod.put(podDomain.getFavoriteCd(), podColor);
								}
									
								//Operator 색상 생성
								
								map.put("cateCd", "OPER");
								// Reuses the same map with cateCd switched to OPER, so the
								// operator query gets the same lane and CBF number.
								Hashtable<String,ArrayList<String>> oper = new Hashtable<String,ArrayList<String>>();	
							
								ArrayList<PodListDomain> operList = CbfManagerServer.getInstance().GetOperatorList(map);
								PodListDomain operDomain = null;
								for ( int x = 0 ; x < operList.size() ; x++ ) {
									
									ArrayList<String> operColor = new ArrayList<String>(2);
									operDomain = operList.get(x);
									operColor.add(0,operDomain.getBgColrCtnt());
									operColor.add(1,operDomain.getFrgrndColrCtnt());
									// A blank operator code is stored under the key "X".
									oper.put(operDomain.getFavoriteCd().trim().length() == 0 ? "X" : operDomain.getFavoriteCd(), operColor);
								}

								view.setPodTable(pod);
								view.setOperTable(oper);

								monitorView.worked(1);
								
								// The colour tables are set on the view before the schedule,
								// volume and special-cargo data are loaded into it.
								view.setComposite_seek( schedule );
								view.volumeComposite.Input_volume();
								
								view.specialComposite.SpecialCargoSelect( 0 );
								view.specialComposite.SpecialCargoSelect( 1 );
								view.specialComposite.SpecialCargoSelect( 2 );
								view.specialComposite.SpecialCargoSelect( 3 );
								view.specialComposite.SpecialCargoSelect( 4 );
								view.specialComposite.SpecialCargoSelect( 5 );
								view.specialComposite.SpecialCargoSelect( 6 );
								view.specialComposite.SpecialCargoSelect( 7 );
								
								// Only this result decides below whether the title is set and the
								// dialog closes.
								final boolean isResult = view.composite_cbf.setOpenSchedule( schedule );

								// The && chain stops at the first category whose save returns
								// false, so later categories are not saved; only when all eight
								// succeed are the save button set and the grids collapsed.
								if ( view.specialComposite.SpecialCargoSave( 0 ) 
										&& view.specialComposite.SpecialCargoSave( 1 )
										&& view.specialComposite.SpecialCargoSave( 2 )
										&& view.specialComposite.SpecialCargoSave( 3 )
										&& view.specialComposite.SpecialCargoSave( 4 )
										&& view.specialComposite.SpecialCargoSave( 5 )
										&& view.specialComposite.SpecialCargoSave( 6 )
										&& view.specialComposite.SpecialCargoSave( 7 ) ) {
									
									view.specialComposite.isBtnSave(true);
									view.composite_cbf.collapseAll();
									view.volumeComposite.GridCloseAll();
								}
								
								// The indicator is built from the loaded row and stored globally
								// even when setOpenSchedule fails; its ETA and ETD come from
								// getDate and are null when empty.
								final VslSchedule indicator = new VslSchedule();
								indicator.setLane( schedule.getLaneCd() ); //항로
								indicator.setPort( schedule.getPolCd() ); //POL
								indicator.setDirection( schedule.getSkdDirCd() ); //방향
								indicator.setUser(Activator.getUSER()); //사용자
								indicator.setVoyNo( schedule.getSkdVoyNo() ); //항차
								indicator.setVslCode( schedule.getVslCd() ); //VVD
								indicator.setCode( schedule.getBkgFcastNo() ); //CBF 번호
								indicator.setEta( getDate(schedule.getVpsEtaDt()) ); //Date
								indicator.setEtd( getDate(schedule.getVpsEtdDt()) ); //Date
							
								DataHelper.setIndicator(indicator);

								// On failure the dialog stays open so another row can be picked;
								// done() is then called at the end of run.
								if ( isResult ) {
									//로딩된 스케줄 접기
									view.composite_cbf.collapseAll();
								
									try {
										
										// The ribbon title reads "<CBF number> - <header text>",
										// with the header built from the indicator that was just
										// stored.
										com.evratia.client.cbf.Activator.getRibbonShell().setText(schedule.getBkgFcastNo() + " - " + CbfConvertRoot.getXmlSkdHeader(DataHelper.getIndicator()));
									} 
									catch (Exception e) {
										monitorView.done();
									} finally {
										monitorView.done();
										// Runs whether or not the title was set, so the dialog
										// closes once the load has succeeded.
										close();
									}
								}
							}
							else if ( nCheck == 2 ) {
								
								//기존 데이터 삭제
								summaryView.ClearAll();
								
								// The summary view has just been cleared, so an empty result below
								// leaves it blank rather than showing the previous CBF.
								progressDlg.getShell().getDisplay().syncExec(new Runnable() {
									public void run() {
										monitorView.subTask("CBF Summary Loading ...");
										monitorView.worked(1);
									}
								});
								
								ArrayList<ModelCbfViewListDomain>  cbfList = null;
								
								try {
									
									HashMap<String, Object> map = new HashMap<String, Object>();
									map.put("vslCd",  schedule.getVslCd());
									map.put("voyNo", schedule.getSkdVoyNo());
									map.put("dirCd", schedule.getSkdDirCd());
									map.put("polCd", schedule.getPolCd());
									map.put("laneCd", schedule.getLaneCd());
									map.put("laneCd", schedule.getLaneCd());
									map.put("bkgFcastNo", schedule.getBkgFcastNo());
									
									cbfList = CbfManagerServer.getInstance().ModelCbfView(map);
									
									// An empty result leaves the dialog open with a warning, and
									// the summary view stays cleared.
									if ( cbfList.size() > 0 ) {
										
										summaryView.setComposite_seek( schedule );
										/*=====================Pod 색상 생성====================*/
										
										map.put("laneCd", schedule.getLaneCd());
										// The colour queries reuse the map that already holds the
										// vessel, voyage, direction and port keys, so those keys
										// are also sent to CbfPodList and GetOperatorList.
										map.put("bkgNo", schedule.getBkgFcastNo());
										map.put("cateCd", "PORT");
										Hashtable<String,ArrayList<String>> pod = new Hashtable<String,ArrayList<String>>();	
									
										ArrayList<PodListDomain> podList = CbfManagerServer.getInstance().CbfPodList(map);
										
										PodListDomain podDomain = null;
										for ( int x = 0 ; x < podList.size() ; x++ ) {
											
											ArrayList<String> podColor = new ArrayList<String>(2);
											podDomain = podList.get(x);
											podColor.add(0,podDomain.getBgColrCtnt());
											podColor.add(1,podDomain.getFrgrndColrCtnt());
											pod.put(podDomain.getFavoriteCd(), podColor);
										}
										
										/*===== Operator 색상 생성*/  
										map.put("cateCd", "OPER");
										Hashtable<String,ArrayList<String>> oper = new Hashtable<String,ArrayList<String>>();	
									
										ArrayList<PodListDomain> operList = CbfManagerServer.getInstance().GetOperatorList(map);
										PodListDomain operDomain = null;
										for ( int x = 0 ; x < operList.size() ; x++ ) {
											
											ArrayList<String> operColor = new ArrayList<String>(2);
											operDomain = operList.get(x);
											operColor.add(0,operDomain.getBgColrCtnt());
											operColor.add(1,operDomain.getFrgrndColrCtnt());
											oper.put(operDomain.getFavoriteCd().trim().length() == 0 ? "X" : operDomain.getFavoriteCd(), operColor);
										}
										
										summaryView.setPodTable(pod);
										summaryView.setOperTable(oper);

										monitorView.worked(1);
										
										// The tree is filled only after the pod and operator
										// colour tables have been set.
										summaryView.setTree(cbfList);	
										
										//SpecialCargo 요약 
										summaryView.SpecialCargoSelect( 1 );
										// The special-cargo categories are summarised in the order
										// 1, 2, 3, 7, 0, 4, 5, 6.
										summaryView.SpecialCargoSelect( 2 );
										summaryView.SpecialCargoSelect( 3 );
										summaryView.SpecialCargoSelect( 7 );
										summaryView.SpecialCargoSelect( 0 );
										summaryView.SpecialCargoSelect( 4 );
										summaryView.SpecialCargoSelect( 5 );
										summaryView.SpecialCargoSelect( 6 );
										
										// The dialog closes only on this path, after the summary
										// has been filled.
										close();
									}else {
										monitorView.done();
										MessageHandler.openMessage( window, "CBF", "Data was not found.", "WARN");
									}
									
								} catch (Exception e) {
									log.error(e);
									monitorView.done();
									MessageHandler.openMessage( window, "CBF", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
									return;
								} 

								
							}

							// Reached on the editor path and in modes other than 1 and 2; the
							// summary path returns early only from its catch block.
							monitorView.done();

						}
					};

					// CallSchedule is entered from UI listeners, so this syncExec runs its body
					// straight away on the same thread.
					getShell().getDisplay().syncExec(new Runnable() {

						public void run() {
							try {
								// fork=false runs the runnable on the UI thread, and
								// cancelable=false hides the cancel button. Because of this, every
								// syncExec inside the runnable runs at once, and each
								// Thread.sleep(30) holds the UI thread for 30 ms. Exceptions
								// thrown by the runnable arrive wrapped in
								// InvocationTargetException and are logged and reported to the user.
								progressDlg.run(false, false, runnable);
							} catch (final InvocationTargetException e) {
								// Both the log entry and the error box use the exception the
								// runnable threw, not the wrapper.
								log.error(e);
								MessageHandler.openMessage( window, "CBF", "The client system error has occurred. - [" + e.getTargetException().toString() + "]", "ERROR");
							} catch (final InterruptedException e) {
								log.error(e);
							}
						}
					});
			}

		} catch (Exception e) {
			// Exceptions that occur before the progress dialog runs, such as a failed cast of the
			// selection, are logged here without a message to the user.
			log.error(e);
		}
	}

	/**
	 * Centres the dialog on the primary monitor using only its width and height, then shifts it
	 * 160 px right; a 1920×1080 monitor with current shell bounds of 780×530 gives 960 − 390 + 160
	 * = 730 and 540 − 265 = 275.
	 */
	@Override
	protected Point getInitialLocation(Point initialSize) {
		
		Monitor m = Display.getDefault().getPrimaryMonitor();
		Rectangle bounds = m.getBounds();
		
		int screen_x = bounds.width;
		int screen_y = bounds.height;
		
		return new Point(screen_x / 2 - getShell().getBounds().width / 2 + 160, screen_y / 2 - getShell().getBounds().height / 2);

	}
}
