/*
 * Builds a lane code maintenance view: a title, a toolbar with add, edit and delete items, a Use
 * combo (ALL, Y, N) and a three-column grid viewer whose rows come from CodeManagerServer. Input()
 * turns the combo value into a query map, and the combo handlers, the Refresh menu item, delete
 * and update() all push its list into grd.setInput. Selecting a row enables or disables toolbar
 * items 1 (edit) and 2 (delete) from the row's deltFlg, and header clicks clear every sort marker
 * before sorting through the shared comparator. A regex filter set through setSearchText hides
 * rows whose lane code does not match it.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.LaneCodeLabelProvider;
import com.evratia.client.code.composite.sorter.LaneCodeComparator;
import com.evratia.client.code.dialog.CreateLaneDialog;
import com.evratia.client.code.dialog.search.Lane_SearchDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.code.utility.Export_Excel;
import com.evratia.client.code.utility.SearchText;
import com.evratia.client.common.Activator;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.LaneCodeListDomain;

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

public class LaneCodeComposite extends Composite {
	private static Logger log = Logger.getLogger(LaneCodeComposite.class);
	
	/**
	 * Public viewer whose input is the ArrayList returned by Input(); the edit handlers cast
	 * getInput() back to ArrayList and remove rows from it directly.
	 */
	public GridTableViewer grd = null;
	public Menu Pop_menu;
	/**
	 * Taken from the active workbench window when the composite is built, and used as the parent
	 * for message boxes and the export file dialog.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	public ToolBar toolBar;
	private LaneCodeComparator comparator;
	/**
	 * Regex produced by SearchText.containsPattern; null or empty lets every row through the
	 * filter.
	 */
	private String searchString = "";
	private ViewerFilter filter;
	/**
	 * When false, the whole toolbar is disabled at the end of the constructor and grid
	 * double-clicks are ignored.
	 */
	private Boolean isCanUpdate;
	
	/**
	 * Read both by Input() to build the query and by the edit paths to decide whether an edited
	 * row still belongs in the view.
	 */
	private Combo combo_use;

	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();
	private CellRenderer_Center CcellRenderer = new CellRenderer_Center();
	private CellRenderer_Left LcellRenderer = new CellRenderer_Left();
	
	/**
	 * Create the composite
	 * 
	 * @param parent
	 * @param style
	 */
	
	public LaneCodeComposite(final Composite parent, int style, boolean isCanUpdate) {
		super(parent, style);
		this.isCanUpdate = isCanUpdate;
		parent.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				parent.setCursor(SharedColors.Cursor_Arrow);

			}
		});
		setBackground(SharedColors.COLOR_WHITE);
		final FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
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
		final GridLayout gridLayout = new GridLayout(2, false);
		group.setLayout(gridLayout);
		
		Label lblTitle = new Label(group, SWT.NONE);
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Lane Code");
		
		toolBar = new ToolBar(group,SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		toolBar.setBackground(SharedColors.COLOR_WHITE);

		// Toolbar item 0: opens the dialog in mode 0 with no row, and the grid is not reloaded
		// afterwards, so a new code appears after the next reload.
		final ToolItem toolItem_add = new ToolItem(toolBar,SWT.NONE);
		toolItem_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				CreateLaneDialog crtLnCd = new CreateLaneDialog(LaneCodeComposite.this.getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 0);
				crtLnCd.open();
			}
		});
		toolItem_add.setImage(SharedColors.Img_add);
		toolItem_add.setToolTipText("Add New Value.");

		// Toolbar item 1: the item index matters because every enable and disable call below uses
		// toolBar.getItem(1) and getItem(2).
		final ToolItem toolItem_edit = new ToolItem(toolBar,SWT.NONE);
		toolItem_edit.setEnabled(false);
		toolItem_edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				CreateLaneDialog crtLnCd;
				if(grd.getGrid().getSelectionCount() != 0) {					
					IStructuredSelection sel = (IStructuredSelection)grd.getSelection();
					LaneCodeListDomain selDomain = (LaneCodeListDomain)sel.getFirstElement();

					crtLnCd = new CreateLaneDialog(LaneCodeComposite.this.getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1, selDomain);
					crtLnCd.open();
					// The dialog edits the selected domain object, so updating and refreshing that
					// same element redraws the row with its new values.
					grd.update(selDomain, null);
					grd.refresh();
					// The row is dropped from view when its new state no longer fits the Use
					// filter. deltFlg "Y" shows as Use "N", anything else as "Y". With the combo
					// on "Y", an edit that sets deltFlg to "Y" gives "N" ≠ "Y", so the row is taken
					// out of the viewer input and the grid. With "ALL" it always stays.
					if(!(("Y".equals(selDomain.getDeltFlg())?"N":"Y").equals(combo_use.getText())) &&
					   !"ALL".equals(combo_use.getText()) ) { ((ArrayList<?>) grd.getInput()).remove(selDomain); grd.remove(selDomain); }
				}
			}
		});
		toolItem_edit.setImage(SharedColors.Img_update);
		toolItem_edit.setToolTipText("Modify the Value.");

		// Toolbar item 2, enabled by the grid selection listener only for rows whose deltFlg is
		// "N".
		final ToolItem toolItem_del = new ToolItem(toolBar,SWT.NONE);
		toolItem_del.setEnabled(false);
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				if(grd.getSelection().isEmpty()) return;
				if(MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to delete a lane code?","CONFIRM")){	
					// Remembers the row position before the reload, so after deleting row 3 of 10
					// the row that moves into position 3 is selected; if the deleted row was last,
					// nothing may end up selected and the check below disables both items.
					int Index = grd.getGrid().getSelectionIndex();
					HashMap<String, Object> map = new HashMap<String, Object>();
					GridItem item = grd.getGrid().getSelection()[0];
					// The server call identifies the row by the text in column 0 (Code), along
					// with the logged-in user and the current time.
					map.put("laneCd", item.getText(0));
					map.put("sysUser", Activator.getUSER());
					map.put("crntDt", new Date());
					CodeManagerServer.getInstance().DeleteLaneCode(map);
					// Calls this class's update(), which reloads the whole list from the server
					// rather than repainting.
					update();
					grd.getGrid().select(Index);
					if(grd.getGrid().getItemCount()==0 || grd.getGrid().getSelectionCount()==0)
					{
						toolBar.getItem(1).setEnabled(false);
						toolBar.getItem(2).setEnabled(false);
					}else{
						item = grd.getGrid().getSelection()[0];
						if(!item.isDisposed()){
							if (("Y").equals(item.getText(5))) {
								toolBar.getItem(1).setEnabled(true);
								toolBar.getItem(2).setEnabled(true);
							} else if (("N").equals(item.getText(5))) {
								toolBar.getItem(1).setEnabled(true);
								toolBar.getItem(2).setEnabled(false);
							} else {
								toolBar.getItem(1).setEnabled(false);
								toolBar.getItem(2).setEnabled(false);
							}
						} else {
							toolBar.getItem(1).setEnabled(false);
							toolBar.getItem(2).setEnabled(false);
						}
					}
				}
				
			}
		});
		toolItem_del.setImage(SharedColors.Img_del);
		toolItem_del.setToolTipText("Delete the Value.");
		
		// Edit and delete start disabled; only a grid selection turns them on.
		toolItem_edit.setEnabled(false);
		toolItem_del.setEnabled(false);
		
		Group group_1 = new Group(group, SWT.NONE);
		group_1.setBackground(SharedColors.COLOR_WHITE);
		group_1.setLayout(new GridLayout(2, false));
		group_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));			
		Label label_Use = new Label(group_1, SWT.NONE);
		label_Use.setFont(SharedColors.SYSTEM_FONT_10_B);
		label_Use.setBackground(SharedColors.COLOR_WHITE);
		label_Use.setForeground(ResourceManager.getColor(0, 0, 128));
		label_Use.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_Use.setText("Use");
		
		combo_use = new Combo(group_1, SWT.READ_ONLY);
		combo_use.setItems(new String[] { "ALL", "Y", "N" });
		// Index 1 is "Y", so the first load shows only codes in use.
		combo_use.select(1);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_combo.widthHint = 80;
		combo_use.setLayoutData(gd_combo);
		// Pressing Enter reloads like a selection change; either way the old selection is lost, so
		// edit and delete are disabled.
		combo_use.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if (e.keyCode == SWT.CR) {
					grd.setInput(Input());
					toolBar.getItem(1).setEnabled(false);
					toolBar.getItem(2).setEnabled(false);
				}
			}
		});
		combo_use.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				grd.setInput(Input());
				toolBar.getItem(1).setEnabled(false);
				toolBar.getItem(2).setEnabled(false);
			}
		});
		grd = new GridTableViewer(group, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Hash lookup lets grd.update(selDomain) and grd.remove(selDomain) find the row for an
		// element directly.
		grd.setUseHashlookup(true);
		final Grid grid = grd.getGrid();
		grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				if(grd.getGrid().getSelectionCount() != 0) {
					// Reads the domain bound to the first selected item, so only the first row of
					// a multi-selection drives the toolbar.
					LaneCodeListDomain Domain = (LaneCodeListDomain) grd.getGrid().getSelection()[0].getData();					
					// A deltFlg of "Y" means the code is shown as unused: it can be edited but not
					// deleted again; "N" allows both, and any other value allows neither.
					if (("Y").equals(Domain.getDeltFlg())) {
						toolBar.getItem(1).setEnabled(true);
						toolBar.getItem(2).setEnabled(false);
					} else if (("N").equals(Domain.getDeltFlg())) {
						toolBar.getItem(1).setEnabled(true);
						toolBar.getItem(2).setEnabled(true);
					} else {
						toolBar.getItem(1).setEnabled(false);
						toolBar.getItem(2).setEnabled(false);
					}
				}
			}
		});
		grid.addMouseListener(new MouseAdapter() {
			// Gives the same edit flow as toolbar item 1; the isCanUpdate check is needed here
			// because disabling the toolbar does not block grid mouse events.
			public void mouseDoubleClick(final MouseEvent e) {		
				if(!isCanUpdate){
					return;
				}
				if(!grd.getSelection().isEmpty()) {	
					IStructuredSelection sel = (IStructuredSelection)grd.getSelection();
					LaneCodeListDomain selDomain = (LaneCodeListDomain)sel.getFirstElement();
					
					CreateLaneDialog crtLnCd = new CreateLaneDialog(LaneCodeComposite.this.getShell(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM, 1 , selDomain);
					crtLnCd.open();
					grd.update(selDomain, null);
					grd.refresh();
					if(!(("Y").equals(selDomain.getDeltFlg())?"N":"Y").equals(combo_use.getText()) &&
					   !"ALL".equals(combo_use.getText()) ) { ((ArrayList<?>) grd.getInput()).remove(selDomain); grd.remove(selDomain); }
				}
			}
		});
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grid.setRowsResizeable(false);
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		
		final GridViewerColumn code = new GridViewerColumn(grd,SWT.NONE);
		GridColumn GridColumn_code = code.getColumn();
		GridColumn_code.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				// Toggles direction: DOWN becomes UP, and UP or NONE becomes DOWN, so the first
				// click on Code (which starts at UP) sorts it DOWN.
				int nSort = grd.getGrid().getColumn(0).getSort();
				if(nSort == SWT.DOWN) { nSort = SWT.UP; }
				else { nSort = SWT.DOWN; }
				
				// Clears the markers on all three columns first, so only the clicked column shows
				// a sort direction.
				ResetSort();
				grd.getGrid().getColumn(0).setSort(nSort);
				comparator.setColumn(0);
				grd.refresh();
			}
		});
		GridColumn_code.setCellRenderer(CcellRenderer);
		GridColumn_code.setHeaderRenderer(headerRenderer);
		GridColumn_code.setWidth(80);
		// Code is the only column created with a sort marker.
		GridColumn_code.setSort(SWT.UP);
		GridColumn_code.setText("Code");
		
		final GridViewerColumn name = new GridViewerColumn(grd,SWT.NONE);
		GridColumn GridColumn_name = name.getColumn();
		GridColumn_name.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				// Same toggle as the Code column, applied to column 1 (Name).
				int nSort = grd.getGrid().getColumn(1).getSort();
				if(nSort == SWT.DOWN) { nSort = SWT.UP; }
				else { nSort = SWT.DOWN; }
				
				ResetSort();
				grd.getGrid().getColumn(1).setSort(nSort);
				comparator.setColumn(1);
				grd.refresh();
			}
		});
		GridColumn_name.setHeaderRenderer(headerRenderer);
		GridColumn_name.setCellRenderer(LcellRenderer);
		GridColumn_name.setWidth(300);
		GridColumn_name.setText("Name");
		
		final GridViewerColumn use = new GridViewerColumn(grd,SWT.NONE);
		GridColumn GridColumn_use = use.getColumn();
		GridColumn_use.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				// Same toggle as the Code column, applied to column 2 (Use).
				int nSort = grd.getGrid().getColumn(2).getSort();
				if(nSort == SWT.DOWN) { nSort = SWT.UP; }
				else { nSort = SWT.DOWN; }
				
				ResetSort();
				grd.getGrid().getColumn(2).setSort(nSort);
				comparator.setColumn(2);
				grd.refresh();
			}
		});
		GridColumn_use.setHeaderRenderer(headerRenderer);
		GridColumn_use.setCellRenderer(CcellRenderer);
		GridColumn_use.setWidth(100);
		GridColumn_use.setText("Use");
		
		//*********************************************************************
		// Popup Menu
		//*********************************************************************
		Pop_menu = new Menu(grid);
		grid.setMenu(Pop_menu);
		
		final MenuItem popup_item0 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {				
				// The menu item is disabled before the search dialog opens.
				popup_item0.setEnabled(false);
				Lane_SearchDialog dialog = new Lane_SearchDialog(LaneCodeComposite.this.getShell(), SWT.DIALOG_TRIM);
				dialog.open();
				
			}		
		});
		popup_item0.setImage(SharedColors.Img_search);
		popup_item0.setText("Search");
		new MenuItem(Pop_menu, SWT.SEPARATOR);
		
		final MenuItem popup_item1 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item1.setImage(SharedColors.Img_excel);		
		popup_item1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				try {
					// Save dialog limited to *.xls, starting in the user's home folder and asking
					// before overwriting an existing file.
					FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
					String sFilter[] = { "*.xls" };
					dialog.setFilterExtensions(sFilter);
					dialog.setText("Export Excel...");
					dialog.setFilterPath(System.getProperty("user.home"));
					dialog.setOverwrite(true);
					String sPath = dialog.open();
					// A null path means the dialog was cancelled, so nothing is exported.
					if (sPath != null) {
						new Export_Excel(grd, sPath, "Lane Code",window);
					}
				} catch (Exception e1) {
					// Any failure during export is logged and shown to the user rather than
					// thrown.
					log.error(e1);
					MessageHandler.openMessage(window,"Code", "The client system error has occurred. - [" + e1.toString() +"]","ERROR");
				}
			}
		});
		popup_item1.setText("Export to Excel");
		new MenuItem(Pop_menu, SWT.SEPARATOR);
		
		final MenuItem popup_item2 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item2.setImage(SharedColors.Img_refresh);
		popup_item2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				// Keeps the selected position, not the selected element, so after a reload that
				// changes the list a different row may be selected at the same index; the toolbar
				// state is not recalculated here.
				int nSel = grd.getGrid().getSelectionIndex();
				grd.setInput(Input());
				grd.getGrid().select(nSel);

			}
		});
		popup_item2.setText("Refresh");
		// Created after the columns; the header listeners use the comparator field only when
		// clicked, so it is set by then.
		comparator = new LaneCodeComparator();
		grd.setComparator(comparator);
		grd.setLabelProvider(new LaneCodeLabelProvider());
		grd.setContentProvider(new ArrayContentProvider());
		
		filter = new ViewerFilter(){

			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				if(searchString == null || searchString.length() == 0) 
					return true;
				LaneCodeListDomain domain = (LaneCodeListDomain)element;			
				// String.matches needs the whole lane code to match the pattern, not just part of
				// it.
				if(domain.getLaneCd().matches(searchString)) return true;
				return false;
			}			
		};
		grd.addFilter(filter);
		
		// First load uses the combo's default of "Y".
		grd.setInput(Input());

		if(!isCanUpdate){
			toolBar.setEnabled(false);
		}
	}
	
	/**
	 * Returns the Code, Name and Use text of the first selected row; a row must be selected,
	 * because indexing an empty selection array throws.
	 */
	public String[] getLaneList() {
		GridItem item = grd.getGrid().getSelection()[0];
		return new String[] {item.getText(0), item.getText(1),item.getText(2)};
	}
	
	private ArrayList<LaneCodeListDomain> Input() {
		ArrayList<LaneCodeListDomain> model = null;
		try{
			HashMap<String, Object> map = new HashMap<String, Object>();
			// "Y" sends an empty map, so the server applies its default query; "ALL" sends deltFlg
			// "T" and "N" sends deltFlg "Y", matching the display where deltFlg "Y" shows as Use
			// "N".
			if (!("Y".equals(combo_use.getText())) ) {
				String strDeltFlg;
				if("ALL".equals(combo_use.getText())) { strDeltFlg = "T"; }
				else if("Y".equals(combo_use.getText())) { strDeltFlg = ""; }
				else { strDeltFlg = "Y"; }
				map.put("deltFlg", strDeltFlg);
			}

			model = CodeManagerServer.getInstance().SelectLaneCodeList(map);
		} catch(Exception e) {
			log.error(e);
			MessageHandler.openMessage(window,"Code", "The client system error has occurred. - [" + e.toString() +"]","ERROR");
			// On failure the error is logged and shown, and null is returned, so callers pass null
			// to setInput.
			return null;
		}
		return model;
	}
	/**
	 * Only stores the pattern; the filter takes effect the next time the viewer is refreshed or
	 * given new input.
	 */
	public void setSearchText(String s){
		searchString = SearchText.containsPattern(s);
	}		
	/**
	 * Overrides SWT Control.update(), so any call to update() on this composite reloads the rows
	 * from the server instead of only flushing pending paints.
	 */
	public void update() {
		grd.setInput(Input());
	}
	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	 * Clears the sort markers on all three columns and disables edit and delete, so after a header
	 * click no row action stays enabled until a row is selected again.
	 */
	private void ResetSort() {
		grd.getGrid().setSelectionEnabled(false);
		grd.getGrid().getColumn(0).setSort(SWT.NONE);
		grd.getGrid().getColumn(1).setSort(SWT.NONE);
		grd.getGrid().getColumn(2).setSort(SWT.NONE);
		grd.getGrid().setSelectionEnabled(true);

		toolBar.getItem(1).setEnabled(false);
		toolBar.getItem(2).setEnabled(false);
	}
	
}
