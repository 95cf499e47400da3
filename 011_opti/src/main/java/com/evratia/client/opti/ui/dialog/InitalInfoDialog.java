/*
 * Lets the user search voyage schedule rows and pick one as the initial port for the model being
 * built in a CreateModelView. createDialogArea builds the filters: vessel, lane and port combos,
 * an ETD date range and a plan-type combo. It runs one search straight away through setInput, and
 * the search button reruns it. A double-click on a row, or OK once a row is selected, calls
 * CallCreateModelView. That passes the row to the view, sends the target and initial data to
 * ModelManagerServer, refreshes the view's tank panel and closes the shell. Combo lists are filled
 * lazily by Init_Combo the first time an empty combo gets a mouse press or key press.
 */
package com.evratia.client.opti.ui.dialog;

import com.evratia.client.common.Activator;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.opti.ui.view.others.InitialInfoLabelProvider;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.opti.domain.ModelInitialPortListDomain;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog for selecting the initial port of a model.
 */
public class InitalInfoDialog extends Dialog {
	
	/**
	 * Shared by every instance; records each caught exception before the user sees the error
	 * message.
	 */
	private static Logger log = Logger.getLogger(InitalInfoDialog.class);
	/**
	 * Display text of the plan-type combo; combotypeMap turns it into the code "F" sent to the
	 * server.
	 */
	private static final String FINAL = "Final";
	/**
	 * Display text of the plan-type combo; combotypeMap turns it into the code "L" sent to the
	 * server.
	 */
	private static final String LI = "S/I";
	/**
	 * Both renderers are single instances shared by all ten grid columns.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();

	private GridTableViewer gridTableViewer = null;

	private Combo combo_type = null;
	private Combo combo_lane = null;
	private Combo combo_vessel = null;
	private Combo combo_port = null;
	private Button btn_seek = null;

	private CreateModelView modelView = null;
	/**
	 * Filled in createDialogArea after the type combo's items are set, and read by setInput. The
	 * first search at the end of createDialogArea relies on it being filled first, or plnTpCd
	 * would be sent as null.
	 */
	private HashMap<String, String> combotypeMap = new HashMap<String, String>();
	
	private DateTime dateTime_sdate = null;
    private DateTime dateTime_edate = null;
    
    /**
     * Reused on every getDate call; it only holds the last parsed value and is not read elsewhere.
     */
    private Timestamp timestamp = null;
    
	/**
	 * Starts disabled and is enabled only while the grid has a selection; see
	 * createButtonsForButtonBar and the grid selection listener.
	 */
	private Button btn_ok = null;
	private Button btn_cancel = null;
	
	/**
	 * Taken from the workbench when the dialog is created and used as the parent window for every
	 * error message.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public InitalInfoDialog(Shell parentShell, CreateModelView View) {
		super(parentShell);
		// Must be non-null before the dialog opens: createDialogArea reads its target vessel code,
		// and CallCreateModelView writes the chosen row back into it.
		modelView = View;
	}

	/**
	 * Set Popup Title name
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);

		// The title is the only change made to the default shell set up by Dialog.
		newShell.setText("Select Inital Port");
	}

	/**
	 * Set Popup Min/Max Button Display
	 */
	@Override
	protected void setShellStyle(int newShellStyle) {
		// The style passed in is discarded, so the shell is always resizable with min/max/close
		// trim and blocks the whole application while open.
		super.setShellStyle(SWT.SHELL_TRIM | SWT.APPLICATION_MODAL);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		Composite area = (Composite) super.createDialogArea(parent);
		area.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		area.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Two columns: filters and the grid go in the first, and the search button sits in the
		// second, spanning several rows.
		GridLayout gl_area = new GridLayout(2, false);
		area.setLayout(gl_area);
		
		Label label_line1 = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL );
		label_line1.setForeground(ResourceManager.getColor(77, 77, 77));
		label_line1.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_line1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		Composite composite_top = new Composite(area, SWT.NONE);
		GridData gd_composite_top = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 6);
		gd_composite_top.widthHint = 620;
		composite_top.setLayoutData(gd_composite_top);
		composite_top.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		composite_top.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		// With no layout manager, each child below is placed by its own setBounds, so the pixel
		// positions must be edited by hand.
		composite_top.setLayout(null);

		Label label_vessel = new Label(composite_top, SWT.NONE);
		label_vessel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_vessel.setForeground(ResourceManager.getColor(77, 77, 77));
		label_vessel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_vessel.setBounds(18, 5, 40, 15);
		label_vessel.setText("Vessel");

		combo_vessel = new Combo(composite_top, SWT.NONE);
		combo_vessel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Loaded on first use, not at creation. If the load fails, the list stays empty,
				// and the next click or key press tries again.
				if (combo_vessel.getItemCount() == 0) {
					Init_Combo(0);
				}
			}
		});
		combo_vessel.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (combo_vessel.getItemCount() == 0) {
					Init_Combo(0);
				}
				// Enter moves focus along the chain vessel, lane, port, search button. Any other
				// key opens the drop-down so the list can be browsed.
				if (e.keyCode == SWT.CR) {
					combo_lane.setFocus();
				} else {
					combo_vessel.setListVisible(true);
				}
			}
		});
		combo_vessel.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				// Rejects any inserted text whose encoding in the platform charset has more bytes
				// than characters. Under UTF-8, for example, a typed "A" (1 byte, 1 char) is
				// accepted and an accented letter (2 bytes, 1 char) is refused. The same check
				// guards the lane and port combos.
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});
		combo_vessel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		combo_vessel.setBounds(68, 1, 120, 23);
		// Pre-filled with the target vessel from the calling view and disabled, so every search is
		// limited to that vessel unless this is changed.
		combo_vessel.setText(modelView.getTargetPortScheduleList().getVslCd());
		combo_vessel.setEnabled(false);

		Label label_lane = new Label(composite_top, SWT.NONE);
		label_lane.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_lane.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_lane.setForeground(ResourceManager.getColor(77, 77, 77));
		label_lane.setBounds(228, 5, 35, 15);
		label_lane.setText("Lane");

		combo_lane = new Combo(composite_top, SWT.NONE);
		combo_lane.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Same lazy load as the vessel combo, but with the lane list from Init_Combo case
				// 1.
				if (combo_lane.getItemCount() == 0) {
					Init_Combo(1);
				}
			}
		});
		combo_lane.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (combo_lane.getItemCount() == 0) {
					Init_Combo(1);
				}
				// Enter hands focus on to the port combo; other keys open the lane list.
				if (e.keyCode == SWT.CR) {
					combo_port.setFocus();
				} else {
					combo_lane.setListVisible(true);
				}
			}
		});
		combo_lane.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}
			}
		});
		combo_lane.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		combo_lane.setBounds(278, 2, 120, 23);
		
		Label label_port = new Label(composite_top, SWT.NONE);
		label_port.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_port.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_port.setForeground(ResourceManager.getColor(77, 77, 77));
		label_port.setBounds(445, 5, 35, 15);
		label_port.setText("Port");

		combo_port = new Combo(composite_top, SWT.NONE);
		combo_port.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Lazy load of the port list via Init_Combo case 2 on the first click while empty.
				if (combo_port.getItemCount() == 0) {
					Init_Combo(2);
				}
			}
		});
		combo_port.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (combo_port.getItemCount() == 0) {
					Init_Combo(2);
				}
				// Enter ends the filter chain on the search button, so a further Enter there can
				// run the search from the keyboard.
				if (e.keyCode == SWT.CR) {
					btn_seek.setFocus();
				} else {
					combo_port.setListVisible(true);
				}
			}
		});
		combo_port.addVerifyListener(new VerifyListener() {

			@Override
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toString();
				} else {
					e.doit = false;
				}	
			}
		});
		combo_port.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		combo_port.setBounds(492, 2, 120, 21);

		btn_seek = new Button(area, SWT.NONE);
		btn_seek.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				// Replaces the grid contents with a fresh server query built from the current
				// filters. If the query fails, setInput returns null and that becomes the input.
				gridTableViewer.setInput(setInput());
			}
		});
		btn_seek.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		btn_seek.setImage(ResourceManager.getPluginImage("com.evratia.client.widget",
				"icons/opti/search_25.png"));
		// Spans nine rows of the second column, so it sits to the right of the filter block rather
		// than below it.
		GridData gd_btn_seek = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 9);
		gd_btn_seek.widthHint = 58;
		gd_btn_seek.heightHint = 55;
		btn_seek.setLayoutData(gd_btn_seek);
		
		Label label_line2 = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL );
		label_line2.setForeground(ResourceManager.getColor(77, 77, 77));
		GridData gd_label_line2 = new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 2);
		gd_label_line2.widthHint = 615;
		gd_label_line2.heightHint = 1;
		label_line2.setLayoutData(gd_label_line2);
		label_line2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_line2.setForeground(ResourceManager.getColor(77, 77, 77));
		label_line2.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		
		// No layout is set on this composite, so its labels, date pickers and type combo are
		// placed only by their setBounds calls.
		Composite composite_botton = new Composite(area, SWT.NONE);
		GridData gd_composite_botton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_botton.widthHint = 619;
		composite_botton.setLayoutData(gd_composite_botton);
		composite_botton.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		composite_botton.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_eta = new Label(composite_botton, SWT.NONE);
		label_eta.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_eta.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_eta.setForeground(ResourceManager.getColor(77, 77, 77));
		label_eta.setBounds(18, 5, 35, 15);
		label_eta.setText("ETD");

		// Start of the ETD search range; setInput takes it from midnight of the chosen day.
		dateTime_sdate = new DateTime(composite_botton, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_sdate.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		dateTime_sdate.setBounds(68, 1, 120, 24);
		
		Label label_init1 = new Label(composite_botton, SWT.NONE);
		label_init1.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_init1.setForeground(ResourceManager.getColor(77, 77, 77));
		label_init1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_init1.setBounds(228, 6, 15, 15);
		label_init1.setText("~");

		// End of the ETD search range. It is left at the widget's default date, and setInput takes
		// it up to 23:59:59 of that day.
		dateTime_edate = new DateTime(composite_botton, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_edate.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		dateTime_edate.setBounds(278, 1, 120, 24);
		
		Calendar cal_sdate = Calendar.getInstance();
		// Start date defaults to one month before today; Calendar rolls the year back when needed,
		// so a January date goes to the previous December.
		cal_sdate.add(Calendar.MONTH, -1);
		// Calendar and SWT DateTime both count months from 0, so the month passes through without
		// adjustment.
		dateTime_sdate.setDate(cal_sdate.get(Calendar.YEAR), cal_sdate.get(Calendar.MONTH), cal_sdate.get(Calendar.DAY_OF_MONTH));
		
		Label label_type = new Label(composite_botton, SWT.NONE);
		label_type.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_type.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		label_type.setForeground(ResourceManager.getColor(77, 77, 77));
		label_type.setBounds(444, 6, 35, 15);
		label_type.setText("Type");

		combo_type = new Combo(composite_botton, SWT.READ_ONLY);
		combo_type.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		// Read-only, so only these two values can ever reach combotypeMap.get in setInput.
		combo_type.setItems(new String[]{LI, FINAL});
		combo_type.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		combo_type.setBounds(492, 2, 120, 23);
		// Index 1 is FINAL, so the first search asks for plan type "F".
		combo_type.select(1);
		combotypeMap.put(LI, "L");
		combotypeMap.put(FINAL, "F");
		
		Label label_line3 = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL );
		label_line3.setForeground(ResourceManager.getColor(77, 77, 77));
		label_line3.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		label_line3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		gridTableViewer = new GridTableViewer(area, SWT.V_SCROLL | SWT.BORDER);
		Grid grid = gridTableViewer.getGrid();
		grid.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// A double-click does the same as OK. CallCreateModelView checks for a selection
				// itself, so a double-click on empty space does nothing.
				CallCreateModelView();
			}
		});
		GridData gd_grid = new GridData(SWT.CENTER, SWT.FILL, false, true, 2, 2);
		gd_grid.widthHint = 680;
		grid.setLayoutData(gd_grid);
		grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Keeps OK in step with the selection, so OK can only start CallCreateModelView
				// when a row is selected.
				if(gridTableViewer.getSelection().isEmpty()) {
					btn_ok.setEnabled(false);
				} else {
					btn_ok.setEnabled(true);
				}
			}
		});
		grid.setHeaderVisible(true);
		grid.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		
		// Columns are created in display order: vessel, voyage, direction, port, C/I, lane, type,
		// ETA, ETD and an untitled last column. The label provider is given column indexes in this
		// order, so adding or moving a column shifts them.
		GridViewerColumn gridViewerColumn_vessel = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Vessel = gridViewerColumn_vessel.getColumn();
		gridColumn_Vessel.setWidth(60);
		gridColumn_Vessel.setText("Vessel");
		gridColumn_Vessel.setHeaderRenderer(headerRenderer);
		gridColumn_Vessel.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_voyage = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Voyage = gridViewerColumn_voyage.getColumn();
		gridColumn_Voyage.setWidth(60);
		gridColumn_Voyage.setText("Voyage");
		gridColumn_Voyage.setHeaderRenderer(headerRenderer);
		gridColumn_Voyage.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_ew = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Ew = gridViewerColumn_ew.getColumn();
		gridColumn_Ew.setWidth(40);
		gridColumn_Ew.setText("Dir");
		gridColumn_Ew.setHeaderRenderer(headerRenderer);
		gridColumn_Ew.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_port = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Port = gridViewerColumn_port.getColumn();
		gridColumn_Port.setWidth(60);
		gridColumn_Port.setText("Port");
		gridColumn_Port.setHeaderRenderer(headerRenderer);
		gridColumn_Port.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_ci = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Ci = gridViewerColumn_ci.getColumn();
		gridColumn_Ci.setWidth(30);
		gridColumn_Ci.setText("C/I");
		gridColumn_Ci.setHeaderRenderer(headerRenderer);
		gridColumn_Ci.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_lane = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Lane = gridViewerColumn_lane.getColumn();
		gridColumn_Lane.setWidth(60);
		gridColumn_Lane.setText("Lane");
		gridColumn_Lane.setHeaderRenderer(headerRenderer);
		gridColumn_Lane.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_type = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Type = gridViewerColumn_type.getColumn();
		gridColumn_Type.setWidth(60);
		gridColumn_Type.setText("Type");
		gridColumn_Type.setHeaderRenderer(headerRenderer);
		gridColumn_Type.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_eat = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Eat = gridViewerColumn_eat.getColumn();
		gridColumn_Eat.setWidth(140);
		gridColumn_Eat.setText("ETA");
		gridColumn_Eat.setHeaderRenderer(headerRenderer);
		gridColumn_Eat.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_etd = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Etd = gridViewerColumn_etd.getColumn();
		gridColumn_Etd.setWidth(140);
		gridColumn_Etd.setText("ETD");
		gridColumn_Etd.setHeaderRenderer(headerRenderer);
		gridColumn_Etd.setCellRenderer(cellRenderer);
		
		GridViewerColumn gridViewerColumn_space = new GridViewerColumn(gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_Space = gridViewerColumn_space.getColumn();
		gridColumn_Space.setWidth(50);
		gridColumn_Space.setHeaderRenderer(headerRenderer);
		gridColumn_Space.setCellRenderer(cellRenderer);

		// The input is the ArrayList from setInput, and each ModelInitialPortListDomain becomes
		// one row.
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		gridTableViewer.setLabelProvider(new InitialInfoLabelProvider());

		// First search with the default filters: target vessel, empty lane and port, the last
		// month up to the end date, plan type "F".
		gridTableViewer.setInput(setInput());
		
		return area;
	}

	/**
	 * Set Button(OK / Cancel)
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		parent.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		parent.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		// Not OK_ID, so the dialog's own OK handling does not close it before CallCreateModelView runs
		btn_ok = createButton(parent, IDialogConstants.YES_ID,
				IDialogConstants.OK_LABEL, true);
		// Does the whole job of the dialog; the dialog closes only when CallCreateModelView gets
		// through to getShell().close().
		btn_ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				CallCreateModelView();
			}
		});
		// Disabled until the grid selection listener sees a row selected.
		btn_ok.setEnabled(false);
		btn_ok.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));

		// Uses the standard cancel id, so Dialog's own handling closes the dialog without calling
		// the server.
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		btn_cancel.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// A little wider than the grid's 680-pixel width hint, so the grid and its border fit.
		return new Point(705, 620);
	}

	/**
	 * SetComboBox List
	 * @param Num
	 */
	private void Init_Combo(int Num) {
		// Num picks the combo: 0 vessel, 1 lane, 2 port. Any other value loads nothing. Each case
		// asks DataHelper for the full code list and adds one item per entry, in list order.
		try {
			switch (Num) {
			case 0: // Vessel
				ArrayList<VesselCodeListDomain> domains_VesselList = DataHelper.getAllVessel();
				int nTotal = domains_VesselList.size();

				VesselCodeListDomain Vesseldomain = null;

				for (int j = 0; j < nTotal; j++) {
					Vesseldomain = domains_VesselList.get(j);
					// The combo is empty when this runs, so inserting at index j is the same as
					// appending in list order.
					combo_vessel.add(Vesseldomain.getVslCd(), j);
				}
				break;
			case 1: // Lane
				ArrayList<LaneCodeListDomain> domains_LaneList = DataHelper.getAllLane();
				// nTotal is declared in case 0 but shared by the whole switch, so the later cases
				// only assign it.
				nTotal = domains_LaneList.size();

				LaneCodeListDomain Lanedomain = null;

				for (int j = 0; j < nTotal; j++) {
					Lanedomain = domains_LaneList.get(j);
					combo_lane.add(Lanedomain.getLaneCd(), j);
				}
				break;
			case 2: // Port
				ArrayList<PortCodeListDomain> domains_CodeList = DataHelper.getAllPort();
				nTotal = domains_CodeList.size();

				PortCodeListDomain Portdomain = null;

				for (int j = 0; j < nTotal; j++) {
					Portdomain = domains_CodeList.get(j);
					combo_port.add(Portdomain.getPortCd(), j);
				}
				break;
			}
		} catch (Exception e) {
			// A failure is logged and shown to the user, not thrown. Items added before the
			// failure stay in the combo.
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
		}
	}

	/**
	 * Selected combo box to create a parameter
	 * @return
	 */
	private ArrayList<ModelInitialPortListDomain> setInput() {
		// Stays null if the query throws; the caller puts that null straight into the grid.
		ArrayList<ModelInitialPortListDomain> domains = null;
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The keys below are the parameter names that ModelInitialPort receives. The text of
			// each combo is sent as typed or selected, and an empty lane or port is sent as "".
			map.put("dvnCd", "");
			map.put("vslCd", combo_vessel.getText());
			map.put("lanCd", combo_lane.getText());
			map.put("portCd", combo_port.getText());
			// Turns the display text into a code, e.g. "Final" becomes "F" and "S/I" becomes "L".
			map.put("plnTpCd", combotypeMap.get(combo_type.getText()));
			// The deprecated Date constructor counts years from 1900 and months from 0. So the
			// widget year minus 1900 and the DateTime month, which is also zero-based, give
			// midnight of the chosen start day.
			map.put("strtDt",new Date(dateTime_sdate.getYear()-1900, dateTime_sdate.getMonth(), dateTime_sdate.getDay(), 0, 0, 0));
			// Ends at 23:59:59, so rows on the end day itself are included in the range.
			map.put("endDt",new Date(dateTime_edate.getYear()-1900, dateTime_edate.getMonth(), dateTime_edate.getDay(), 23, 59, 59));
			
			domains = ModelManagerServer.getInstance().ModelInitialPort(
					map);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
		}
		return domains;
	}


	/**
	 * Model Creation, set the TARGET Information selected by double-clicking
	 */
	private void CallCreateModelView() {
		try {
			// Does nothing without a selection, so a stray double-click leaves the dialog open.
			if (!gridTableViewer.getSelection().isEmpty()) {
				
				ISelection selection = gridTableViewer.getSelection();
				IStructuredSelection ISel = (IStructuredSelection) selection;
				// Only the first selected row is used.
				ModelInitialPortListDomain InitialInfo = (ModelInitialPortListDomain) ISel.getFirstElement();
				// Trims the plan type and keeps its first character, e.g. "F " becomes "F". This
				// changes the row object itself before it is handed to the view. An empty or blank
				// value throws here, and the catch below reports it.
				InitialInfo.setPlnTpCd(InitialInfo.getPlnTpCd().trim().substring(0, 1));
				modelView.setGrid_initialinfo(InitialInfo);

				// Target voyage fields come from the calling view; the initial voyage fields come
				// from the chosen row.
				ModelTargetPortScheduleListDomain TargetInfo = modelView.getModelTargetPortScheduleListDomain();

				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("dvnCd", "U"); 
				// ETA and ETD strings of the chosen row are parsed by getDate, so they must use
				// JDBC timestamp format; a bad value ends the method in the catch block.
				map.put("mdlStDt", getDate(InitialInfo.getEtaDt()));
				map.put("mdlEndDt", getDate(InitialInfo.getEtdDt()));
				map.put("tgtVslCd", TargetInfo.getVslCd());
				map.put("tgtVoyNo", TargetInfo.getVoyCd());
				map.put("tgtDirCd", TargetInfo.getDirCd());
				map.put("tgtPortCd", TargetInfo.getPortCd());
				map.put("tgtLaneCd", TargetInfo.getLaneCd());
				map.put("initVslCd", InitialInfo.getVslCd());
				map.put("initVoyNo", InitialInfo.getSkdVoyNo());
				map.put("initDirCd", InitialInfo.getSkdDirCd());
				map.put("initPortCd", InitialInfo.getVpsPortCd());
				map.put("initLaneCd", InitialInfo.getSlanCd());
				map.put("initPlnTpCd", InitialInfo.getPlnTpCd());
				// Both server calls below get this same map.
				map.put("mtyVslFlg", "N");
				map.put("sysUser", Activator.getUSER());
				map.put("crntDt", new Date());
				map.put("mdlVerId", modelView.getMdlVerId());

				// Runs before InsertTankData, in this order. If either throws, the rest is skipped
				// and the dialog stays open.
				ModelManagerServer.getInstance().ModelVersionList(map);
				ModelManagerServer.getInstance().InsertTankData(map);
				
				// Cleared only after both server calls succeed, then the view's tank panel is
				// reloaded.
				modelView.isInitial_Check = false;
				modelView.getTankCompo().tankInfoRefresh();
				
				// Closes the shell directly instead of going through okPressed.
				getShell().close();
			}
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "System Error - [ "+e.toString()+" ]", "ERROR");
		}
	}
	
	private Date getDate(String sDate) {
		// Timestamp.valueOf accepts only "yyyy-[m]m-[d]d hh:mm:ss[.f...]" and throws
		// IllegalArgumentException for any other form. The milliseconds are copied into a plain
		// Date for the map.
		timestamp = Timestamp.valueOf(sDate);
		return new Date(timestamp.getTime());
	}
}
