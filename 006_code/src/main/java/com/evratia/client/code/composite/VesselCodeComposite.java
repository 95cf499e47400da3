/*
 * Shows vessel codes in a sortable, filterable Nebula grid and lets the user add, edit and delete
 * them through a toolbar, with a popup menu for search, Excel export and refresh. The constructor
 * builds every widget and wires its listeners, then loads rows through Input(), which asks
 * CodeManagerServer for the list that matches the "Use" combo. Toolbar items are later reached by
 * position: 0 is add, 1 is edit and 2 is delete, and several handlers switch 1 and 2 on or off
 * from the selected row's delete flag. Column clicks call ResetSort() before setting a new sort
 * column on VesselCodeComparator, and setSearchText() feeds the regex used by the viewer filter.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.VesselCodeLabelProvider;
import com.evratia.client.code.composite.sorter.VesselCodeComparator;
import com.evratia.client.code.dialog.CreateVesselCodeDialog;
import com.evratia.client.code.dialog.search.Vessel_SearchDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.code.utility.Export_Excel;
import com.evratia.client.code.utility.SearchText;
import com.evratia.client.common.Activator;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.VesselCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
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
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * <pre>
 * 선박 코드 관리를 위한 Composite
 * 1. Vessel Code 조회, 생성, 수정, 삭제, Export Excel, refresh 기능 구현
 * 2. use 유무 ALL 조회
 * </pre>
 *
 */
public class VesselCodeComposite extends Composite {
	private static Logger log = Logger.getLogger(VesselCodeComposite.class);

	/**
	 * Public viewer whose input is the ArrayList returned by Input(); the edit handlers cast the
	 * input back to ArrayList to drop rows from it.
	 */
	public GridTableViewer grd = null;
	private Combo combo_use = null;
	public Menu Pop_menu;
	/**
	 * Captured once at construction and used as the owner for confirmation and error messages and
	 * as the parent of the export dialog.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	public ToolBar toolBar;
	private VesselCodeComparator comparator;
	/**
	 * Regex read by the viewer filter; the empty start value lets every row through.
	 */
	private String searchString = "";
	private ViewerFilter filter ;
	/**
	 * When false, the whole toolbar is disabled and double-click editing is ignored.
	 */
	private Boolean isCanUpdate;
	// ↓↓↓↓ 그리드 Header, Cell Renderer ↓↓↓↓
	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();
	private CellRenderer_Center CcellRenderer = new CellRenderer_Center();
	private CellRenderer_Left LcellRenderer = new CellRenderer_Left();

	
	/**
	 * VesselCodeComposite Composite
	 * @param parent
	 * @param style
	 * @param isCanUpdate
	 */
	public VesselCodeComposite(Composite parent, int style, boolean isCanUpdate) {
		super(parent, style);
		this.isCanUpdate = isCanUpdate;

		// Puts the cursor back to an arrow whenever the pointer moves over the parent or the
		// group, so a cursor set elsewhere does not linger here.
		parent.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				parent.setCursor(SharedColors.Cursor_Arrow);				
			}
		});		
	
		this.setBackground(SharedColors.COLOR_WHITE);
		
		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		fillLayout.spacing = 5;
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		setLayout(fillLayout);
		
		final Group group = new Group(this, SWT.NONE);
		group.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				setCursor(SharedColors.Cursor_Arrow);				
			}
		});		
		group.setBackground(SharedColors.COLOR_WHITE);
		group.setLayout(new GridLayout(2, false));
		
		Label lblTitle = new Label(group, SWT.NONE);
		lblTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Vessel Code");		
		
		// Items are added in a fixed order and later fetched by index, so inserting an item ahead
		// of delete would shift the indices 1 and 2 used throughout this class.
		toolBar = new ToolBar(group, SWT.FLAT |  SWT.RIGHT);		
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolBar.setBackground(SharedColors.COLOR_WHITE);
		
		ToolItem toolItem_add = new ToolItem(toolBar, SWT.NONE);
		toolItem_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {				
				// Mode 0 opens the dialog for a new code; the grid is not reloaded here, so the
				// new row appears only after a refresh or a change of the "Use" combo.
				CreateVesselCodeDialog crtVsslCd = new CreateVesselCodeDialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 0);
				crtVsslCd.open();
			}
		});
		toolItem_add.setImage(SharedColors.Img_add);
		toolItem_add.setToolTipText("Add New Value.");
		
		ToolItem toolItem_edit = new ToolItem(toolBar, SWT.NONE);
		toolItem_edit.setEnabled(false);
		toolItem_edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {				
				if(grd.getGrid().getSelectionCount() != 0){
					IStructuredSelection selection = (IStructuredSelection) grd.getSelection();
					VesselCodeListDomain domain = (VesselCodeListDomain) selection.getFirstElement();
					// Mode 1 passes the selected domain object so the dialog works on that same
					// object.
					CreateVesselCodeDialog crtVsslCd = new CreateVesselCodeDialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1, domain);
					crtVsslCd.open();
					
					// update and refresh redraw the row from the same object, so whatever the
					// dialog changed on it shows without a reload.
					grd.update(domain, null);
					grd.refresh();
					
					// The stored flag is the inverse of the column: deltFlg "Y" shows as Use "N",
					// and any other value as "Y". For example, a row edited to deltFlg "Y" while
					// the combo shows "Y" gives sUse "N", so the row is removed from the list.
					String sUse = "Y".equals(domain.getDeltFlg())?"N":"Y";
					
					// Remove the row when it no longer matches the selected "Use" filter
					if(!sUse.equals(combo_use.getText()) && !"ALL".equals(combo_use.getText())){
						// The domain object is taken out of the viewer input as well as the grid.
						((ArrayList<?>) grd.getInput()).remove(domain);
						grd.remove(domain);
					}
				}
			}
		});
		toolItem_edit.setImage(SharedColors.Img_update);
		toolItem_edit.setToolTipText("Modify the Value.");
		
		ToolItem toolItem_del = new ToolItem(toolBar, SWT.NONE);
		toolItem_del.setEnabled(false);
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				if (grd.getSelection().isEmpty()) {
					return;
				}
				
				// Only a confirmed prompt goes on; the delete request carries the code from column
				// 0 plus the current user and time.
				if(MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to delete a vessel code?", "CONFIRM")){
					int Index = grd.getGrid().getSelectionIndex();
					HashMap<String, Object> map = new HashMap<>();
					GridItem item = grd.getGrid().getSelection()[0];
					map.put("vslCd", item.getText(0));
					map.put("sysUser", Activator.getUSER());
					map.put("crntDt", new Date());
					CodeManagerServer.getInstance().DeleteVesselCode(map);
				
					// Reloads the whole list, then tries to keep the selection at the same
					// position. For example, deleting row 3 of 10 leaves the row that moved up
					// into index 3 selected.
					update();
					grd.getGrid().select(Index);

					// Buttons are set from the column 3 text of whatever row now sits at the old
					// index, and both are switched off when nothing ends up selected.
					if(grd.getGrid().getSelectionCount() == 0){
						toolBar.getItem(1).setEnabled(false);
						toolBar.getItem(2).setEnabled(false);	
					}else{
						item = grd.getGrid().getSelection()[0];
						if(!item.isDisposed()){
							if("Y".equals(item.getText(3))){
								toolBar.getItem(1).setEnabled(true);
								toolBar.getItem(2).setEnabled(true);	
							}else if("N".equals(item.getText(3))){
								toolBar.getItem(1).setEnabled(true);
								toolBar.getItem(2).setEnabled(false);	
							}else{
								toolBar.getItem(1).setEnabled(false);
								toolBar.getItem(2).setEnabled(false);	
							}
						}else{
							toolBar.getItem(1).setEnabled(false);
							toolBar.getItem(2).setEnabled(false);
						}
						
					}
				}
			}
		});
		toolItem_del.setImage(SharedColors.Img_del);
		toolItem_del.setToolTipText("Delete the Value.");
		toolItem_edit.setEnabled(false);
		toolItem_del.setEnabled(false);
		
		final Group group_1 = new Group(group, SWT.NONE);
		group_1.setBackground(SharedColors.COLOR_WHITE);
		group_1.setLayout(new GridLayout(2, false));
		group_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		Label label_use = new Label(group_1, SWT.NONE);
		label_use.setFont(SharedColors.SYSTEM_FONT_10_B);
		label_use.setForeground(ResourceManager.getColor(0, 0, 128));
		label_use.setBackground(SharedColors.COLOR_WHITE);
		label_use.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_use.setText("Use");
		
		// Read-only, with "Y" selected by default, so the first load shows only rows in use.
		combo_use = new Combo(group_1, SWT.READ_ONLY);
		combo_use.setItems(new String[] {"ALL", "Y", "N" });
		combo_use.select(1);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_combo.widthHint = 80;
		combo_use.setLayoutData(gd_combo);

		combo_use.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter reloads in the same way a selection change does; in both cases edit and
				// delete are switched off because the old selection no longer applies.
				if (e.keyCode == SWT.CR) {
					grd.setInput(Input());
					toolBar.getItem(1).setEnabled(false);
					toolBar.getItem(2).setEnabled(false);
				}
			}
		});

		combo_use.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				grd.setInput(Input());
				toolBar.getItem(1).setEnabled(false);
				toolBar.getItem(2).setEnabled(false);
			}
		});
		
		grd = new GridTableViewer(group, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		// Hash lookup lets update and remove find a row from its domain object.
		grd.setUseHashlookup(true);

		final Grid grid = grd.getGrid();

		grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				if(grd.getGrid().getSelectionCount() != 0){
					// Button state comes from the domain object behind the row, not the cell text.
					// "Y" allows edit only, "N" allows edit and delete, and any other value
					// disables both.
					VesselCodeListDomain domain = (VesselCodeListDomain) grd.getGrid().getSelection()[0].getData();
					if("Y".equals(domain.getDeltFlg())){
						toolBar.getItem(1).setEnabled(true);
						toolBar.getItem(2).setEnabled(false);	
					}else if("N".equals(domain.getDeltFlg())){
						toolBar.getItem(1).setEnabled(true);
						toolBar.getItem(2).setEnabled(true);	
					}else{
						toolBar.getItem(1).setEnabled(false);
						toolBar.getItem(2).setEnabled(false);	
					}						
				}
			
			}
		});
		
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Users without update rights get no double-click edit; otherwise this runs the
				// same path as the toolbar edit item.
				if(!isCanUpdate) return ;
				if (!grd.getSelection().isEmpty()) {
					IStructuredSelection selection = (IStructuredSelection) grd.getSelection();
					VesselCodeListDomain domain = (VesselCodeListDomain) selection.getFirstElement();
					CreateVesselCodeDialog crtVsslCd = new CreateVesselCodeDialog(getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1, domain);
					crtVsslCd.open();
					
					grd.update(domain, null);
					grd.refresh();
					
					String sUse = "Y".equals(domain.getDeltFlg())?"N":"Y";
					
					// Remove the row when it no longer matches the selected "Use" filter
					if(!sUse.equals(combo_use.getText()) && !"ALL".equals(combo_use.getText())){
						((ArrayList<?>) grd.getInput()).remove(domain);
						grd.remove(domain);
					}
				}
			}
		});
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grid.setRowsResizeable(false);
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		
		GridViewerColumn code = new GridViewerColumn(grd, SWT.NONE);
		GridColumn gridColumn_code = code.getColumn();
		gridColumn_code.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Toggles direction: an ascending column turns descending, and any other state,
				// including none after ResetSort, becomes ascending. Code starts as UP, so its
				// first click gives DOWN.
				int nSort = grd.getGrid().getColumn(0).getSort();				
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				ResetSort();
				grd.getGrid().getColumn(0).setSort(nSort);
				comparator.setColumn(0);
				grd.refresh();
			}
		});
		gridColumn_code.setHeaderRenderer(headerRenderer);
		gridColumn_code.setCellRenderer(CcellRenderer);
		gridColumn_code.setWidth(80);
		gridColumn_code.setSort(SWT.UP);
		gridColumn_code.setText("Code");
		
		GridViewerColumn name = new GridViewerColumn(grd, SWT.NONE);
		GridColumn gridColumn_name = name.getColumn();
		gridColumn_name.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = grd.getGrid().getColumn(1).getSort();
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				ResetSort();
				grd.getGrid().getColumn(1).setSort(nSort);
				comparator.setColumn(1);
				grd.refresh();
			}
		});
		gridColumn_name.setHeaderRenderer(headerRenderer);
		gridColumn_name.setCellRenderer(LcellRenderer);
		gridColumn_name.setWidth(300);
		gridColumn_name.setText("Name");
		
		GridViewerColumn callSign = new GridViewerColumn(grd, SWT.NONE);
		GridColumn gridColumn_callsign = callSign.getColumn();
		gridColumn_callsign.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				int nSort = grd.getGrid().getColumn(2).getSort();
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				ResetSort();
				grd.getGrid().getColumn(2).setSort(nSort);
				comparator.setColumn(2);
				grd.refresh();
				
			}
		});
		gridColumn_callsign.setWidth(100);
		gridColumn_callsign.setText("Call-Sign");
		gridColumn_callsign.setHeaderRenderer(headerRenderer);
		gridColumn_callsign.setCellRenderer(LcellRenderer);
		
		GridViewerColumn use = new GridViewerColumn(grd, SWT.NONE);
		GridColumn gridColumn_use = use.getColumn();
		gridColumn_use.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// The Use column toggles the other way round: it starts unsorted, so its first
				// click gives DOWN and the next one UP.
				int nSort = grd.getGrid().getColumn(3).getSort();
				if (nSort == SWT.DOWN) {
					nSort = SWT.UP;
				} else {
					nSort = SWT.DOWN;
				}
				ResetSort();
				grd.getGrid().getColumn(3).setSort(nSort);
				comparator.setColumn(3);
				grd.refresh();
				
			}
		});
		gridColumn_use.setHeaderRenderer(headerRenderer);
		gridColumn_use.setCellRenderer(CcellRenderer);
		gridColumn_use.setWidth(100);
		gridColumn_use.setText("Use");
		
		// The popup holds Search, Export Excel and Refresh, separated by two separator items.
		Pop_menu = new Menu(grid);
		grid.setMenu(Pop_menu);
		
		MenuItem popup_item0 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				popup_item0.setEnabled(false);
				Vessel_SearchDialog searchDialog = new Vessel_SearchDialog(getShell(), SWT.DIALOG_TRIM);
				searchDialog.open();
			}
		});
		popup_item0.setImage(SharedColors.Img_search);
		popup_item0.setText("Search");
		
		new MenuItem(Pop_menu, SWT.SEPARATOR);

		MenuItem popup_item1 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item1.setImage(SharedColors.Img_excel);
		popup_item1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// Save dialog that starts in the user's home folder, is limited to *.xls and
					// asks before overwriting; a null path means the user cancelled, and nothing
					// is written.
					FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
					String sFilter[] = { "*.xls" };

					dialog.setFilterExtensions(sFilter);
					dialog.setText("Export to Excel...");
					dialog.setFilterPath(System.getProperty("user.home"));
					dialog.setOverwrite(true);
					String sPath = dialog.open();
					if (sPath != null) {
						
						new Export_Excel(grd, sPath, "Vessel Code",window);						
						
					}

				} catch (Exception e1) {
					// Any exception while choosing the file or exporting is logged and shown to
					// the user as a client error message.
					log.error(e1);
					MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e1.toString() + "]", "ERROR");
					return;
				}				
			}
		});
		popup_item1.setText("Export Excel");
		
		new MenuItem(Pop_menu, SWT.SEPARATOR);
		
		MenuItem popup_item2 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item2.setImage(SharedColors.Img_refresh);
		popup_item2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// Remembers the selected index before reloading so the same position can be
				// highlighted again after the new input is set.
				int nSel = grd.getGrid().getSelectionIndex();
				
				grd.setInput(Input());
				grd.getGrid().select(nSel);
				
			}
		});
		popup_item2.setText("Refresh");
		
		// Created near the end of the constructor but before any column click can be handled,
		// since those handlers call setColumn on it.
		comparator = new VesselCodeComparator();		
		grd.setComparator(comparator);
		grd.setLabelProvider(new VesselCodeLabelProvider());
		grd.setContentProvider(new ArrayContentProvider());

		filter = new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// A null or empty search string keeps every row.
				if (searchString == null || searchString.length() == 0) {
					return true;
				}
				VesselCodeListDomain domain = (VesselCodeListDomain) element;
				// String.matches needs the whole vessel code to match the pattern, not just part
				// of it; the pattern comes from SearchText.containsPattern.
				if (domain.getVslCd().matches(searchString)) {
					return true;
				}
				return false;
			}
		};
		grd.addFilter(filter);
		grd.setInput(Input());
		// Disabling the toolbar disables add, edit and delete together.
		if(!isCanUpdate){
			toolBar.setEnabled(false);
		}
	}
	/**
	 * Only stores the pattern; the viewer is not refreshed here, so the caller must refresh it for
	 * the filter to take effect.
	 */
	public void setSearchText(String s) {
		searchString = SearchText.containsPattern(s);
	}
	
	/**
	 * Returns the code, name, call sign and use text of the first selected row; with no selection,
	 * getSelection()[0] throws ArrayIndexOutOfBoundsException.
	 */
	public String[] getVesselList(){
		GridItem item = grd.getGrid().getSelection()[0];
		return new String[] { item.getText(0), item.getText(1), item.getText(2),item.getText(3) };
	}
	
	/**
	 * Builds the query from the combo: "Y" sends an empty map, "ALL" sends deltFlg "T", and "N"
	 * sends deltFlg "Y". On any exception it logs the error, shows a message and returns null.
	 */
	private ArrayList<VesselCodeListDomain> Input() {
		ArrayList<VesselCodeListDomain> model = null;
		try {			
			HashMap<String, Object> map = new HashMap<>();
			if (!"Y".equals(combo_use.getText())) {
				map.put("deltFlg",	"ALL".equals(combo_use.getText()) ? "T" : "Y".equals(combo_use.getText()) ? "" : "Y");
			}
			model = CodeManagerServer.getInstance().SelectVesselCodeList(map);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
			return null;
		}
		
		return model;
	}

	/**
	 * This overrides Control.update(), so any call to update() on this composite reloads the list
	 * from the server with the current combo value instead of only flushing pending paints.
	 */
	public void update() {
		grd.setInput(Input());
	}
	
	/**
	 * Clears the sort arrow on all four columns so that only the column set afterwards shows one.
	 * It also turns edit and delete off, so a row must be chosen again; selection is switched off
	 * and back on around the changes.
	 */
	private void ResetSort(){
		grd.getGrid().setSelectionEnabled(false);
		grd.getGrid().getColumn(0).setSort(SWT.NONE);
		grd.getGrid().getColumn(1).setSort(SWT.NONE);
		grd.getGrid().getColumn(2).setSort(SWT.NONE);
		grd.getGrid().getColumn(3).setSort(SWT.NONE);
		grd.getGrid().setSelectionEnabled(true);
		toolBar.getItem(1).setEnabled(false);
		toolBar.getItem(2).setEnabled(false);
	}
	
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
