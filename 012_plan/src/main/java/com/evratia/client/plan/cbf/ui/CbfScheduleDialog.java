/*
 * Lets the user look up vessel schedules by vessel, lane and a date range, and shows each voyage
 * as a parent row with its existing forecasts as child rows in a tree grid. createContents builds
 * the widgets and runs a first search through setInitial, which queries CbfManagerServer and hands
 * the flat result to setTree. Selecting a row stores its VVDListDomain in the shared domain field,
 * which getDomain and getVslSchedule read once open returns. Clicking a child row's icon square
 * can delete that forecast. createInsertCBF creates a new forecast and fills the CBF Editor view,
 * and InsertBkgSpecialCargo relies on the state it leaves, so it must run afterwards.
 */
package com.evratia.client.plan.cbf.ui;

import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.core.util.VesselComboBoxLabelProvider;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.cbf.domain.PodListDomain;
import com.evratia.server.cbf.domain.VVDListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class CbfScheduleDialog extends Dialog {
	/* Logger 설정 */
	private static Logger log = Logger.getLogger(CbfScheduleDialog.class);

	/**
	 * Image shown in the first column of every parent ("P") row.
	 */
	private Image img_checkd = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_03.png");
	/**
	 * Drawn over the selected row's first-column image, or its parent's when a child is selected,
	 * after the grid is refreshed.
	 */
	private Image img_selectd_check = ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/check_box_01.png");
	/**
	 * Image shown in the first column of every row whose gbn is not "P".
	 */
	private Image img_child = ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/plus.png");
	private Image img_del = ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/del.png");

	protected Object result;
	protected Shell shell;

	private ComboViewer comboViewer_selectedVessel = null;
	private Combo combo_vessel = null;

	private ComboViewer comboViewer_selectedLane = null;
	private Combo combo_lane = null;

	private DateTime dateTime_eta = null;
	private DateTime dateTime_etd = null;
	private GridTreeViewer gridTableViewer = null;
	private Button btn_Search = null;
	private Button btn_create = null;
	private Button btn_cancel = null;

	/**
	 * Optional starting schedule whose vessel code fills the vessel box; createInsertCBF later
	 * replaces it with the schedule of the newly created forecast.
	 */
	private VslSchedule schedule = null;
	/**
	 * Captured once, when the dialog is constructed; used as the owner of confirmation messages
	 * and to find the CBF Editor view.
	 */
	private org.eclipse.ui.IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	private Label label_state = null;
	private Label label_img = null;

	/**
	 * Data of the row last picked in the grid, either a voyage or a forecast; Cancel sets it back
	 * to null, so getDomain returns null after a cancelled dialog.
	 */
	private VVDListDomain domain = null;
	private OpenScheduleDomain openSchedule=null;
	/**
	 * Same pattern that java.sql.Timestamp.valueOf parses, so strings made with it can go back
	 * through getDate.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private java.sql.Timestamp timestamp = null;
	private ProgressMonitorDialog progressDlg=null;
	
	/**
	 * Editor view found by createInsertCBF and reused by InsertBkgSpecialCargo to push data into
	 * its composites.
	 */
	private CbfEditorView view=null;
	/**
	 * Forecast number returned by InsertCbf; InsertBkgSpecialCargo uses it as its key.
	 */
	private String fCastNum="";
	private String bkgFcastNm="";
	
	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public CbfScheduleDialog(Shell parent, int style) {
		super(parent, style);
		setText("CBF OPEN");
	}
	
	/**
	 * schedule may be null; when it is set, its vessel code prefills the vessel box and the dialog
	 * opens with results already loaded.
	 */
	public CbfScheduleDialog(Shell parent, int style, VslSchedule schedule) {
		super(parent, style);
		setText("CBF OPEN");
		this.schedule = schedule;
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public Object open() {
		// Blocks in the SWT event loop until the shell is disposed by Open, Cancel or the window
		// close; the chosen row is kept in domain rather than in result.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}

		return result;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		// The search group gets no layout, so its children are placed with absolute setBounds; the
		// shell itself uses a one-column GridLayout.
		shell = new Shell(getParent(), getStyle());
		shell.setSize(490, 500);
		shell.setText(getText());
		shell.setImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/CBF_Editor_New.png"));
		
		//화면을 가운데로 출력
		Utils.centerDialogOnScreen(shell);

		GridLayout gl_shell = new GridLayout(1, false);
		gl_shell.verticalSpacing = 2;
		gl_shell.horizontalSpacing = 2;
		gl_shell.marginHeight = 2;
		gl_shell.marginWidth = 2;
		shell.setLayout(gl_shell);

		Group grpSearch = new Group(shell, SWT.NONE);
		grpSearch.setBackground(ColorConstants.white);
		grpSearch.setText(" Search ");
		GridData gd_grpSearch = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_grpSearch.heightHint = 67;
		grpSearch.setLayoutData(gd_grpSearch);
		grpSearch.setFont(SharedColors.SYSTEM_FONT_10);

		Label label_vessel = new Label(grpSearch, SWT.NONE);
		label_vessel.setBounds(33, 22, 44, 15);
		label_vessel.setText("Vessel : ");
		label_vessel.setBackground(ColorConstants.white);
		label_vessel.setFont(SharedColors.SYSTEM_FONT_9);

		// The vessel list is not loaded up front; the first mouse-down or key press on an empty
		// combo calls Init_Combo(0).
		comboViewer_selectedVessel = new ComboViewer(grpSearch, SWT.NONE);
		comboViewer_selectedVessel.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedVessel.setLabelProvider(new VesselComboBoxLabelProvider());
		combo_vessel = comboViewer_selectedVessel.getCombo();
		combo_vessel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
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
				// Enter moves focus on to the lane box, and any other key drops the list down so
				// typing shows matching entries.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					combo_lane.setFocus();
				}else {
					combo_vessel.setListVisible(true);
				}
			}

		});

		combo_vessel.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				// String.getBytes uses the platform charset, so a byte count that differs from the
				// character count means a character outside a single-byte range; such input is
				// refused.
				if (e.text.getBytes().length != e.text.length()) {
					e.doit = false;
				} else {
					e.text = e.text.toString();
				}
			}

		});
		combo_vessel.setBounds(86, 19, 88, 23);
		combo_vessel.setBackground(ColorConstants.white);
		// Vessel codes are capped at seven characters, and so are lane codes further down.
		combo_vessel.setTextLimit(7);
		combo_vessel.setFont(SharedColors.SYSTEM_FONT_9);

		Label label_lane = new Label(grpSearch, SWT.NONE);
		label_lane.setBounds(234, 23, 44, 15);
		label_lane.setText("Lane : ");
		label_lane.setBackground(ColorConstants.white);
		label_lane.setFont(SharedColors.SYSTEM_FONT_9);

		comboViewer_selectedLane = new ComboViewer(grpSearch, SWT.NONE);
		comboViewer_selectedLane.setContentProvider(new ArrayContentProvider());
		comboViewer_selectedLane.setLabelProvider(new LaneComboBoxLabelProvider());
		combo_lane = comboViewer_selectedLane.getCombo();

		combo_lane.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (combo_lane.getItemCount() == 0) {
					Init_Combo(1);
				}
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					btn_Search.setFocus();
				}else {
					combo_lane.setListVisible(true);
				}
			}

		});
		combo_lane.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (combo_lane.getItemCount() == 0) {
					Init_Combo(1);
					
				}
			}

		});
		combo_lane.addVerifyListener(new VerifyListener() {
			@Override
			public void verifyText(VerifyEvent e) {
				if (e.text.getBytes().length != e.text.length()) {
					e.doit = false;
				} else {
					e.text = e.text.toString();
				}
			}

		});
		combo_lane.setBounds(279, 19, 88, 23);
		combo_lane.setBackground(ColorConstants.white);
		combo_lane.setTextLimit(7);
		combo_lane.setFont(SharedColors.SYSTEM_FONT_9);

		Label label_eta = new Label(grpSearch, SWT.NONE);
		label_eta.setBackground(ColorConstants.white);
		label_eta.setBounds(33, 54, 44, 15);
		label_eta.setText("      ETD : ");
		label_eta.setFont(SharedColors.SYSTEM_FONT_9);

		btn_Search = new Button(grpSearch, SWT.NONE);
		btn_Search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Clears the status line and disables Open before searching again, because the
					// previous selection is not part of the new result.
					label_img.setBackgroundImage(null);
					label_state.setText("");
					label_state.setToolTipText("");
					label_state.pack();
					btn_create.setEnabled(false);					
					setInitial();
					gridTableViewer.getGrid().setFocus();
				} catch (Exception eLog) {
					log.error(eLog);
				}
			}
		});
		btn_Search.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/search_25.png"));
		btn_Search.setBounds(395, 19, 62, 55);
		btn_Search.setText("");

		dateTime_eta = new DateTime(grpSearch, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_eta.setBounds(86, 49, 88, 24);
		dateTime_eta.setBackground(ColorConstants.white);
		dateTime_eta.setFont(SharedColors.SYSTEM_FONT_9);

		Label label_etd = new Label(grpSearch, SWT.NONE);
		label_etd.setBackground(ColorConstants.white);
		label_etd.setBounds(202, 54, 75, 15);
		label_etd.setText("~          ETD : ");
		label_etd.setFont(SharedColors.SYSTEM_FONT_9);

		dateTime_etd = new DateTime(grpSearch, SWT.BORDER | SWT.DROP_DOWN);
		dateTime_etd.setBounds(279, 49, 88, 24);
		dateTime_etd.setBackground(ColorConstants.white);
		dateTime_etd.setFont(SharedColors.SYSTEM_FONT_9);

		
		// Default range runs from 30 days before today to 7 days after it: the calendar steps back
		// 30 days for the start, then forward 37 days from there for the end.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -30);

		dateTime_eta.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));

		cal.add(Calendar.DATE, 37);

		dateTime_etd.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));

		// SWT.VIRTUAL lets the grid create items lazily, and hash lookup lets the viewer map
		// TreeModel elements to items quickly for refresh and expand calls.
		gridTableViewer = new GridTreeViewer(shell, SWT.BORDER | SWT.V_SCROLL | SWT.VIRTUAL);
		gridTableViewer.setUseHashlookup(true);
		Grid grid = gridTableViewer.getGrid();
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));
		grid.setItemHeight(18);
		grid.setHeaderVisible(false);
		grid.setColumnScrolling(true);
		grid.setSelectionEnabled(true);
		grid.setCellSelectionEnabled(false);
		grid.setLinesVisible(false);
		grid.setBackground(ResourceManager.getColor(200, 200, 200));

		grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Any selected row, voyage or forecast, enables Open and sets domain. The status
				// line shows the row as vessel-voyage-direction-port-lane.
				int nSel = gridTableViewer.getGrid().getSelectionIndex();
				if (nSel != -1) {
					btn_create.setEnabled(true);
					GridItem item = gridTableViewer.getGrid().getSelection()[0];
					TreeModel model = (TreeModel) item.getData();

					domain = model.getVvdDomain();
					String vvd = domain.getVsl_cd() + "-" + domain.getVoy_no() + "-" + domain.getDir_cd() + "-" + domain.getPort_cd() + "-" + domain.getLane_cd();
					label_img.setBackgroundImage(ResourceManager.getPluginImage("com.evratia.client.cbf", "icons/add.png"));
					label_state.setText(vvd);
					label_state.setToolTipText("Vessel-Voyage-Dir-Port-Lane");
					label_state.pack();
					// For a forecast row the check image goes on its parent voyage row, so the
					// marker always sits on a top-level row.
					if ("C".equals(model.getGbn())) {
						item = item.getParentItem();
					}
					// refresh first resets every image from the label provider, removing the old
					// check mark, and then the new mark is set on one item.
					gridTableViewer.refresh();
					
					item.setImage(0, img_selectd_check);
				}
			}
		});

		grid.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Double-clicking inside any cell of a row toggles that row open or closed, two
				// levels deep.
				org.eclipse.swt.graphics.Point pt = new org.eclipse.swt.graphics.Point(e.x, e.y);
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				if (item == null)
					return;

				for (int x = 0; x < gridTableViewer.getGrid().getColumnCount(); x++) {
					Rectangle rect = item.getBounds(x);
					if (rect.contains(pt)) {
						if (gridTableViewer.getExpandedState(item.getData())) {
							gridTableViewer.collapseToLevel(item.getData(), 2);
						} else {
							gridTableViewer.expandToLevel(item.getData(), 2);
						}
					}
				}
			}

			@Override
			public void mouseUp(MouseEvent e) {
				org.eclipse.swt.graphics.Point pt = new org.eclipse.swt.graphics.Point(e.x, e.y);
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				if (item == null)
					return;

				TreeModel element = (TreeModel) item.getData();
				for (int i = 0; i < gridTableViewer.getGrid().getColumnCount(); i++) {
					Rectangle rect = item.getBounds(i);
					if (rect.contains(pt)) {
						// Only the second column reacts, and only on child rows; a press in the
						// 16×16 square at that cell's top-left corner starts deletion.
						if (i == 1) {
							if ("C".equals(element.getGbn())) {
								// clicking the icon area of a child row deletes that forecast
								Rectangle check_Img = new Rectangle(rect.x, rect.y, 16, 16);
								if (check_Img.contains(pt)) {
									try {
										String userId = Activator.getUSER();

										VVDListDomain vvdDomain = element.getVvdDomain();
										boolean isCheckUser = false;
										// A first confirmation is always asked. When the forecast
										// belongs to a different user than the one logged in, a
										// second confirmation must also be accepted before
										// anything is deleted.
										if (MessageHandler.openMessageBtnEvent(window, "OPEN", "CBF", "CONFIRM")) {
											if (!vvdDomain.getUsr_id().equals(userId)) {
												isCheckUser = MessageHandler.openMessageBtnEvent(window, "OPEN", "CBF", "CONFIRM");
												if (!isCheckUser) {
													return;
												}
											}

											HashMap<String, Object> map = new HashMap<String, Object>();
											map.put("bkgFcastNo", element.getBkg_fcast_no());

											// The server delete runs before the row is removed
											// locally; if it throws, the error is logged and the
											// tree is left as it was.
											CbfManagerServer.getInstance().DeleteBkgFcast(map);

											// Removing the child from its parent's list and
											// refreshing is enough, because the content provider
											// reads children straight from that list.
											element.parent.getChild().remove(element);
											gridTableViewer.refresh();
											btn_create.setEnabled(false);
											label_img.setBackgroundImage(null);
											label_state.setText("");
											label_state.setToolTipText("");
											label_state.pack();
										}
									} catch (Exception e2) {
										log.error(e2);
										return;
									}
								}
							}
						}
					}
				}
			}
		});

		grid.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				// Shows a hand cursor over the same 16×16 delete square that mouseUp checks, and
				// an arrow over the other cells.
				org.eclipse.swt.graphics.Point pt = new org.eclipse.swt.graphics.Point(e.x, e.y);
				GridItem item = gridTableViewer.getGrid().getItem(pt);
				if (item == null)
					return;

				TreeModel element = (TreeModel) item.getData();
				for (int i = 0; i < gridTableViewer.getGrid().getColumnCount(); i++) {
					Rectangle rect = item.getBounds(i);
					if (rect.contains(pt)) {
						if (i == 1) {
							if ("C".equals(element.getGbn())) {
								Rectangle check_Img = new Rectangle(rect.x, rect.y, 16, 16);
								if (check_Img.contains(pt)) {
									shell.setCursor(ResourceManager.getCursor(SWT.CURSOR_HAND));
								}
							}
						} else {
							shell.setCursor(ResourceManager.getCursor(SWT.CURSOR_ARROW));
						}
					} else {
						shell.setCursor(ResourceManager.getCursor(SWT.CURSOR_ARROW));
					}
				}
			}
		});

		GridViewerColumn gridViewerColumn_vvd = new GridViewerColumn(gridTableViewer, SWT.NONE);
		gridViewerColumn_vvd.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				// Parent rows get the checkbox image and every other row gets the child image,
				// matching how setTree tells the two apart.
				if ("P".equals(((TreeModel) element).getGbn())) {
					return img_checkd;
				}else{
					return img_child;
				}
				
			}
			@Override
			public String getText(Object element) {
				return ((TreeModel) element).getVvd();
			}
			@Override
			public Color getBackground(Object element) {
				return ColorConstants.white;
			}
		});
		
		GridColumn gridColumn_vvd = gridViewerColumn_vvd.getColumn();
		gridColumn_vvd.setWidth(220);
		gridColumn_vvd.setText("");
		gridColumn_vvd.setResizeable(false);
		// Makes the first column the tree column, so expand toggles and indentation appear there.
		gridColumn_vvd.setTree(true);

		GridViewerColumn gridViewerColumn_eta_etd = new GridViewerColumn(gridTableViewer, SWT.NONE);
		gridViewerColumn_eta_etd.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((TreeModel) element).getEta_etd();
			}
			@Override
			public Image getImage(Object element) {
				if ("P".equals(((TreeModel) element).getGbn())) {
					return null;
				}else{
					return null;
				}
				
			}
			@Override
			public Color getBackground(Object element) {
				return ColorConstants.white;
			}
		});
		GridColumn gridColumn_eta_etd = gridViewerColumn_eta_etd.getColumn();
		gridColumn_eta_etd.setWidth(260);
		gridColumn_eta_etd.setText("");
		gridColumn_eta_etd.setResizeable(false);

		// The content provider is set after the columns exist; setInput in setTree then fills the
		// grid from the TreeModel root.
		gridTableViewer.setContentProvider(new TreeContentProvider());

		Composite composite_btn = new Composite(shell, SWT.NONE);
		composite_btn.setBackground(ColorConstants.white);
		GridLayout gl_composite_btn = new GridLayout(4, false);
		gl_composite_btn.verticalSpacing = 2;
		gl_composite_btn.horizontalSpacing = 2;
		gl_composite_btn.marginHeight = 2;
		gl_composite_btn.marginWidth = 2;
		composite_btn.setLayout(gl_composite_btn);
		composite_btn.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));

		label_img = new Label(composite_btn, SWT.NONE);
		label_img.setBackground(ColorConstants.white);
		GridData gd_label_img = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_label_img.heightHint = 16;
		gd_label_img.widthHint = 16;

		label_img.setLayoutData(gd_label_img);
		label_img.setText("");

		label_state = new Label(composite_btn, SWT.NONE);
		label_state.setBackground(ColorConstants.white);
		label_state.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));
		label_state.setText("");

		btn_create = new Button(composite_btn, SWT.NONE);
		btn_create.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Open only closes the shell; domain keeps the selected row so the caller can read
				// it through getDomain or getVslSchedule.
				shell.close();
			}
		});

		GridData gd_btnNewButton_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_1.widthHint = 95;
		btn_create.setLayoutData(gd_btnNewButton_1);
		btn_create.setText("&Open");
		btn_create.setEnabled(false);

		
		btn_cancel = new Button(composite_btn, SWT.NONE);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clearing domain is how the caller tells Cancel apart from Open.
				domain = null;
				shell.close();
			}
		});
		GridData gd_btnNewButton_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_2.widthHint = 75;
		btn_cancel.setLayoutData(gd_btnNewButton_2);
		btn_cancel.setText("&Cancel");
		
		// Prefilling the vessel box matters because setInitial does nothing while the vessel text
		// is blank.
		if(schedule != null){
			combo_vessel.setText(schedule.getVslCode());
		}
		
		// Runs the first search during construction, so a dialog opened with a schedule shows that
		// vessel's voyages right away.
		setInitial();
		
		grid.setFocus();
	}

	/**
	 * Fills the vessel list (0) or the lane list (1) on demand; any other value does nothing.
	 * Errors are only logged, leaving the combo empty so the next click or key tries again.
	 */
	private void Init_Combo(int nNum) {
		try {
			String Imsi = "";
			HashMap<String, Object> map = new HashMap<String, Object>();
			switch (nNum) {
			case 0:
				Imsi = combo_vessel.getText();
				ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();

				// The cached list from DataHelper is used when it has entries; a null or empty
				// cache falls back to a server query with an empty parameter map.
				if (VesselModel == null || VesselModel.size() == 0) {
					VesselModel = CodeManagerServer.getInstance().SelectVesselCodeList(map);
				}
				
				comboViewer_selectedVessel.setInput(VesselModel);
				// The typed text is saved before setInput and written back afterwards, so loading
				// the list does not lose what the user had typed.
				combo_vessel.setText(Imsi);
				// With more than five entries the drop-down shows five rows at a time and scrolls.
				if (combo_vessel.getItemCount() > 5) {
					combo_vessel.setVisibleItemCount(5);
				}

				break;
			case 1:
				Imsi = combo_lane.getText();
				ArrayList<LaneCodeListDomain> LaneModel = DataHelper.getAllLane();

				if (LaneModel == null || LaneModel.size() == 0) {
					LaneModel = CodeManagerServer.getInstance().SelectLaneCodeList(map);
				}
				
				comboViewer_selectedLane.setInput(LaneModel);
				combo_lane.setText(Imsi);
				if (combo_lane.getItemCount() > 5) {
					combo_lane.setVisibleItemCount(5);
				}

				break;
			default:
				break;
			}

		} catch (Exception e) {
			log.error(e);
		}
	}

	private void setInitial() {
		try {
			// Nothing is searched without a vessel, and the grid keeps its previous contents.
			if (combo_vessel.getText().trim().length() == 0) {
				return;
			}
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("vslCd", combo_vessel.getText().trim().length() == 0 ? "A" : combo_vessel.getText());
			// A blank lane is sent as "A" rather than as empty text.
			map.put("laneCd", combo_lane.getText().trim().length() == 0 ? "A" : combo_lane.getText());
			// The deprecated Date constructor takes year minus 1900 and a zero-based month, which
			// is what DateTime returns. The start is midnight of the first day and the end is
			// 23:59:59 of the last, so both days are included.
			map.put("vpsEtaDt", new Date(dateTime_eta.getYear() - 1900,dateTime_eta.getMonth(),dateTime_eta.getDay(),0,0,0));
			map.put("vpsEtdDt", new Date(dateTime_etd.getYear() - 1900,dateTime_etd.getMonth(),dateTime_etd.getDay(),23,59,59));
			
			ArrayList<VVDListDomain> list = CbfManagerServer.getInstance().selectCbfSchedule(map);

			// The server result has to be a flat list in which each voyage row is followed by its
			// own forecast rows; setTree relies on that order.
			setTree(list);
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Creates a new forecast for the selected voyage and loads it into the CBF Editor view,
	 * returning true on success. It returns false when CheckNewCbfData returns 0 or when any step
	 * throws, and domain must already be set.
	 */
	private boolean createInsertCBF() {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			int nCheck = 0;
			map.put("vslCd", domain.getVsl_cd());
			map.put("skdVoyNo", domain.getVoy_no());
			map.put("skdDirCd", domain.getDir_cd());
			map.put("polCd", domain.getPort_cd());
			map.put("laneCd", domain.getLane_cd());
			
			// Only a non-zero check result lets the insert go ahead; 0 means no forecast is
			// created.
			nCheck = CbfManagerServer.getInstance().CheckNewCbfData(map);
			
			if(nCheck != 0){
				map.put("laneCd", domain.getLane_cd());
				map.put("sysUser", Activator.getUSER());
				fCastNum = CbfManagerServer.getInstance().InsertCbf(map);
				map.put("bkgFcastNo", fCastNum);
				bkgFcastNm = CbfManagerServer.getInstance().SelectBKG_NM(map);
				
				CbfEditorView.isCanUpdate=true;
				
				// The view is shown first so that findView can find it; without that step view
				// would be null and the ClearAll calls would throw.
				new ShowViewAction(window, "CBF Editor", "com.evratia.client.cbf.ui.view.CbfEditorView", false).run();
				view = (CbfEditorView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
				// Clears the volume, CBF and special-cargo composites and the view itself, so
				// nothing from a previous forecast stays on screen.
				view.volumeComposite.ClearAll();
				view.composite_cbf.ClearAll();
				view.specialComposite.ClearAll();
				view.ClearAll();
				
				openSchedule = new OpenScheduleDomain();
				
				openSchedule.setBkgFcastNo(fCastNum);
				openSchedule.setBkgFcastNm(bkgFcastNm);
				
				openSchedule.setVslCd(domain.getVsl_cd());
				openSchedule.setLaneCd(domain.getLane_cd());
				openSchedule.setPolCd(domain.getPort_cd());
				
				openSchedule.setSkdVoyNo(domain.getVoy_no());
				openSchedule.setSkdDirCd(domain.getDir_cd());
				// ETA and ETD are both set to the current time, formatted with dateFormat so
				// getDate can parse them back further down.
				Date toDate = new Date();
				openSchedule.setVpsEtaDt(dateFormat.format(toDate));
				openSchedule.setVpsEtdDt(dateFormat.format(toDate));
				
				view.setOpenSchedule(openSchedule);
				view.setBkgFcastNo(fCastNum);
				view.setComposite_seek(openSchedule);
				
				map.put("laneCd", openSchedule.getLaneCd());
				map.put("bkgNo",openSchedule.getBkgFcastNo());
				
				map.put("cateCd", "PORT");
				// Builds colour tables keyed by favourite code, each value a two-element list of
				// background colour then foreground colour; a repeated code keeps the colours of
				// its last row.
				Hashtable<String,ArrayList<String>> pod = new Hashtable<String,ArrayList<String>>(); 
				ArrayList<PodListDomain> podList = CbfManagerServer.getInstance().CbfPodList(map);
				PodListDomain podDomain = null;
				for(int x=0;x < podList.size();x++)
				{
					ArrayList<String> podColor = new ArrayList<String>(2);
					podDomain = podList.get(x);
					podColor.add(0,podDomain.getBgColrCtnt());
					podColor.add(1,podDomain.getFrgrndColrCtnt());
					pod.put(podDomain.getFavoriteCd(),podColor);
				}
				
				map.put("cateCd", "OPER");
				Hashtable<String,ArrayList<String>> oper = new Hashtable<String,ArrayList<String>>(); 
				ArrayList<PodListDomain>operList = CbfManagerServer.getInstance().GetOperatorList(map);
				PodListDomain operDomain = null;
				for(int x=0;x < operList.size();x++)
				{
					ArrayList<String> operColor = new ArrayList<String>(2);
					operDomain = operList.get(x);
					operColor.add(0,operDomain.getBgColrCtnt());
					operColor.add(1,operDomain.getFrgrndColrCtnt());
					// A blank operator code is stored under "X", because Hashtable cannot hold a
					// null key and the view needs some key for that row.
					oper.put(operDomain.getFavoriteCd().trim().length() == 0 ? "X" : operDomain.getFavoriteCd(),operColor);
				}
				view.setPodTable(pod);
				view.setOperTable(oper);
				
				// schedule now describes the new forecast, with the forecast number as its code,
				// and is published through DataHelper.setIndicator.
				schedule = new VslSchedule();
				
				schedule.setLane(openSchedule.getLaneCd());
				schedule.setPort(openSchedule.getPolCd());
				schedule.setDirection(openSchedule.getSkdDirCd());
				schedule.setUser(Activator.getUSER());
				schedule.setVoyNo(openSchedule.getSkdVoyNo());
				schedule.setVslCode(openSchedule.getVslCd());
				schedule.setCode(openSchedule.getBkgFcastNo());
				schedule.setEta(getDate(openSchedule.getVpsEtaDt()));
				schedule.setEtd(getDate(openSchedule.getVpsEtdDt()));
				DataHelper.setIndicator(schedule);
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			log.error(e);
			
			return false;
		}
	}
	
	/**
	 * Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss form and throws otherwise; the value
	 * is converted to a plain java.util.Date, and timestamp is only scratch storage.
	 */
	private Date getDate(String sDate){
		timestamp = java.sql.Timestamp.valueOf(sDate);
		return new java.util.Date(timestamp.getTime());
	}
	
	
	/**
	 * Inserts the forecast's special cargo, updates adjusted volumes and refreshes the editor
	 * view, reporting progress through monitor. It reads fCastNum, openSchedule, schedule and
	 * view, which createInsertCBF sets, and progressDlg, so it belongs after a successful
	 * createInsertCBF.
	 */
	private void InsertBkgSpecialCargo(final IProgressMonitor monitor){
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();	
			map.put("bkgFcastNo",fCastNum);		
			
			CbfManagerServer.getInstance().InsertBkgSpecialCargo(map);
			// monitor.worked is passed through syncExec onto the dialog's UI thread, so the
			// progress bar updates even when this method runs on another thread.
			progressDlg.getShell().getDisplay().syncExec(new Runnable(){
				public void run(){
					monitor.worked(1);
				}
			});
			
			try {
				Thread.sleep(30);
			} catch (InterruptedException e2) {
				log.error(e2);
			}
			
			// Runs after the special-cargo insert and uses the same forecast-number key.
			CbfManagerServer.getInstance().UpdateAdjustVolume(map);
			
			// The map is cleared so that only the lane, forecast and category keys reach the
			// colour-list queries below.
			map.clear();
			map.put("laneCd", openSchedule.getLaneCd());
			map.put("bkgNo",openSchedule.getBkgFcastNo());
			
			map.put("cateCd", "PORT");
			Hashtable<String,ArrayList<String>> pod = new Hashtable<String,ArrayList<String>>(); 
			ArrayList<PodListDomain> podList = CbfManagerServer.getInstance().CbfPodList(map);
			PodListDomain podDomain = null;
			for(int x=0;x < podList.size();x++)
			{
				ArrayList<String> podColor = new ArrayList<String>(2);
				podDomain = podList.get(x);
				podColor.add(0,podDomain.getBgColrCtnt());
				podColor.add(1,podDomain.getFrgrndColrCtnt());
				pod.put(podDomain.getFavoriteCd(),podColor);
			}
			
			map.put("cateCd", "OPER");
			Hashtable<String,ArrayList<String>> oper = new Hashtable<String,ArrayList<String>>(); 
			ArrayList<PodListDomain>operList = CbfManagerServer.getInstance().GetOperatorList(map);
			PodListDomain operDomain = null;
			for(int x=0;x < operList.size();x++)
			{
				ArrayList<String> operColor = new ArrayList<String>(2);
				operDomain = operList.get(x);
				operColor.add(0,operDomain.getBgColrCtnt());
				operColor.add(1,operDomain.getFrgrndColrCtnt());
				oper.put(operDomain.getFavoriteCd().trim().length() == 0 ? "X" :operDomain.getFavoriteCd(),operColor);
			}			
			
			view.setPodTable(pod);
			view.setOperTable(oper);
			progressDlg.getShell().getDisplay().syncExec(new Runnable(){
				public void run(){
					monitor.worked(1);
				}
			});
			
			view.setComposite_seek(schedule);
			view.volumeComposite.Input_volume();
			// Special-cargo categories 0 to 7 are loaded one after another, and the same eight
			// indexes are saved below.
			view.specialComposite.SpecialCargoSelect(0);
			view.specialComposite.SpecialCargoSelect(1);
			view.specialComposite.SpecialCargoSelect(2);
			view.specialComposite.SpecialCargoSelect(3);
			view.specialComposite.SpecialCargoSelect(4);	
			view.specialComposite.SpecialCargoSelect(5);
			view.specialComposite.SpecialCargoSelect(6);
			view.specialComposite.SpecialCargoSelect(7);		
			boolean isResult = view.composite_cbf.setOpenSchedule(openSchedule);			
			// && stops at the first save that returns false; only when all eight succeed is the
			// save button turned off and the grids collapsed.
			if (view.specialComposite.SpecialCargoSave(0) && view.specialComposite.SpecialCargoSave(1) && view.specialComposite.SpecialCargoSave(2) && view.specialComposite.SpecialCargoSave(3) && view.specialComposite.SpecialCargoSave(4) && view.specialComposite.SpecialCargoSave(5) && view.specialComposite.SpecialCargoSave(6) && view.specialComposite.SpecialCargoSave(7)) {				
				view.specialComposite.isBtnSave(false);
				view.composite_cbf.collapseAll();
				view.volumeComposite.GridCloseAll();		
			}
			
			VslSchedule indicator = new VslSchedule();
			
			indicator.setLane(openSchedule.getLaneCd());
			indicator.setPort(openSchedule.getPolCd());
			indicator.setDirection(openSchedule.getSkdDirCd());
			indicator.setUser(Activator.getUSER());
			indicator.setVoyNo(openSchedule.getSkdVoyNo());
			indicator.setVslCode(openSchedule.getVslCd());
			indicator.setCode(openSchedule.getBkgFcastNo());
			indicator.setEta(getDate(openSchedule.getVpsEtaDt()));
			indicator.setEtd(getDate(openSchedule.getVpsEtdDt()));
			DataHelper.setIndicator(indicator);
			
			// monitor.done is called only when the CBF composite accepted the open schedule.
			if (isResult) {
				view.composite_cbf.collapseAll();
				monitor.done();
			}
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Turns the flat server list into a two-level tree. A row with gbn "P" starts a new top-level
	 * voyage, and every other row is added under the most recent "P" row, so the list has to begin
	 * with a "P" row. An empty list leaves the grid empty.
	 */
	public void setTree(ArrayList<VVDListDomain> list) {
		VVDListDomain domain = null;
		int nCnt = list.size();

		// The root is never displayed; getElements returns its children as the top-level rows.
		TreeModel root = new TreeModel("", "", "","",null,null);
		TreeModel topItem = null;
		TreeModel subItem = null;

		for (int x = 0; x < nCnt; x++) {
			domain = list.get(x);
			if ("P".equals(domain.getGbn())) {
				// Parent label joins vessel, voyage, direction, port, indicator and sequence with
				// "-"; the second column shows ETA " ~ " ETD.
				topItem = new TreeModel(domain.getGbn(),domain.getVsl_cd() + "-" + domain.getVoy_no() + "-" +domain.getDir_cd() + "-" + domain.getPort_cd() + "-" +domain.getIndicator() + "-" + domain.getFcast_seq(), domain.getEta() + " ~ " + domain.getEtd(),domain.getBkg_fcast_no(),domain,null);
				root.child.add(topItem);
			} else {
				// Child label is the forecast sequence and the user id separated by "  /  ", with
				// an empty second column.
				subItem = new TreeModel(domain.getGbn(),domain.getFcast_seq() + "  /  " + domain.getUsr_id(), "",domain.getBkg_fcast_no(),domain, topItem);
				topItem.child.add(subItem);
			}
		}
		gridTableViewer.setInput(root);
	}

	/**
	 * One node of the grid tree, holding the display strings, the source VVDListDomain, a link to
	 * its parent and its list of children.
	 */
	private class TreeModel {
		/**
		 * Null for top-level rows and the root; set to the owning voyage row for children, which
		 * lets deletion remove a child from its parent's list.
		 */
		private TreeModel parent;
		private ArrayList<TreeModel> child = new ArrayList<TreeModel>();
		/**
		 * "P" marks a voyage row; selection and deletion treat "C" as a forecast row.
		 */
		private String gbn = "";
		private String eta_etd = "";
		private String vvd = "";
		private String bkg_fcast_no = "";
		private VVDListDomain vvdDomain = null;
		
		public TreeModel(String gbn,String vvd, String eta_etd,String bkg_fcast_no, VVDListDomain domain,TreeModel parent) {
			super();
			this.parent = parent;
			this.eta_etd = eta_etd;
			this.vvd = vvd;
			this.bkg_fcast_no = bkg_fcast_no;
			this.vvdDomain = domain;
			this.gbn = gbn;
        }

		public String getGbn() {
			return gbn;
		}

		public void setGbn(String gbn) {
			this.gbn = gbn;
		}

		public TreeModel getParent() {
			return parent;
		}

		public void setParent(TreeModel parent) {
			this.parent = parent;
		}

		public String getEta_etd() {
			return eta_etd;
		}

		public void setEta_etd(String eta_etd) {
			this.eta_etd = eta_etd;
		}

		public ArrayList<TreeModel> getChild() {
			return child;
		}

		public void setChild(ArrayList<TreeModel> child) {
			this.child = child;
		}

		public String getVvd() {
			return vvd;
		}

		public void setVvd(String vvd) {
			this.vvd = vvd;
		}

		public String getBkg_fcast_no() {
			return bkg_fcast_no;
		}

		public void setBkg_fcast_no(String bkg_fcast_no) {
			this.bkg_fcast_no = bkg_fcast_no;
		}

		public VVDListDomain getVvdDomain() {
			return vvdDomain;
		}

		public void setVvdDomain(VVDListDomain vvdDomain) {
			this.vvdDomain = vvdDomain;
		}
	}

	/**
	 * Reads the tree straight from TreeModel.child, so changes to those lists show up on the next
	 * refresh.
	 */
	public class TreeContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			return ((TreeModel) inputElement).child.toArray();
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			// Children and top-level elements come from the same child list, so getElements serves
			// both.
			return getElements(parentElement);
		}

		@Override
		public Object getParent(Object element) {
			if (element == null)
				return null;

			return ((TreeModel) element).parent;
		}

		@Override
		public boolean hasChildren(Object element) {
			// A row can be expanded only when it has at least one child.
			if (((TreeModel) element).child.size() > 0)
				return true;

			return false;
		}

	}

	/**
	 * Returns the row selected when Open was pressed, or null after Cancel or when nothing was
	 * selected.
	 */
	public VVDListDomain getDomain() {
		return domain;
	}
	
	/**
	 * Builds a new VslSchedule from the selected row's data each time it is called; domain must
	 * not be null, so call it only after a row was selected and the dialog was not cancelled.
	 */
	public VslSchedule getVslSchedule(){
		VslSchedule schedule = new VslSchedule();
		schedule.setVslCode(domain.getVsl_cd());
		schedule.setVoyNo(domain.getVoy_no());
		schedule.setDirection(domain.getDir_cd());
		schedule.setPort(domain.getPort_cd());
		schedule.setIndicator(domain.getIndicator());
		schedule.setLane(domain.getLane_cd());
		// the CBF number of the chosen forecast (a voyage row has none), as the CBF views read it
		schedule.setCode(domain.getBkg_fcast_no());
		
		return schedule;
	}
	
}
