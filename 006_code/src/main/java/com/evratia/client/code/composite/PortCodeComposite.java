/*
 * Builds a port-code maintenance panel with a toolbar for add, edit and delete, a Use filter
 * (ALL/Y/N), a continent combo and a six-column grid of PortCodeListDomain rows loaded from
 * CodeManagerServer. Changing either combo, pressing Enter in them, Refresh and delete all reload
 * the grid through Input(String). That method turns the Use choice into a deltFlg parameter and
 * the continent description into a region code through mCombo. Toolbar items 1 (edit) and 2
 * (delete) are enabled from the selected row's flag and switched off by combo reloads and by
 * re-sorting. A regex filter set through setSearchText and a column comparator act on the loaded
 * rows, and public getters expose the selected row and the combo data to other classes.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.PortCodeLabelProvider;
import com.evratia.client.code.composite.sorter.PortCodeComparator;
import com.evratia.client.code.dialog.CreatePortDialog;
import com.evratia.client.code.dialog.search.Port_SearchDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.code.utility.Export_Excel;
import com.evratia.client.code.view.PortCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.code.CommonManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.regex.PatternSyntaxException;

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
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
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

public class PortCodeComposite extends Composite {
	private static Logger log = Logger.getLogger(PortCodeComposite.class);

	// VIEWER
	public GridTableViewer gridTableViewer = null;

	/**
	 * Context menu of the grid: Search, Export to Excel and Refresh, with a separator between
	 * each.
	 */
	public Menu Pop_menu;

	// MAP
	private Hashtable<String, String> mCombo = new Hashtable<String, String>();

	// CONTI / USE
	private Combo combo_conti, combo_use;

	/**
	 * Captured once at construction and used as the parent for messages, the export file dialog
	 * and the view lookup of the Search entry.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	public ToolBar toolBar;

	// FIELD FOR SEARCH
	private String searchString = "";
	private ViewerFilter filter;
	private PortCodeComparator comparator;

	/**
	 * When false, the whole toolbar is disabled at the end of the constructor and double-click
	 * editing returns at once.
	 */
	private boolean isCanUpdate = false;
	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();
	private CellRenderer_Center CcellRenderer = new CellRenderer_Center();
	private CellRenderer_Left LcellRenderer = new CellRenderer_Left();
	
	/**
	 * Widgets are built in a fixed order that later code relies on: toolbar items by index,
	 * combo_use before the first Input() call, and combo_conti before InitCombo.
	 */
	public PortCodeComposite(Composite parent, int style, final boolean isCanUpdate) {
		super(parent, style);
		this.isCanUpdate = isCanUpdate;
		// Any mouse move over the parent or the inner group resets the cursor to the arrow.
		parent.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				parent.setCursor(SharedColors.Cursor_Arrow);
			}
		});

		// ///////////////DEFINE PARENT SHELL STYLE///////////////
		this.setBackground(SharedColors.COLOR_WHITE);
		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		fillLayout.spacing = 5;
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		FillLayout fillLayout_1 = new FillLayout(SWT.HORIZONTAL);
		fillLayout_1.spacing = 5;
		fillLayout_1.marginHeight = 5;
		fillLayout_1.marginWidth = 5;
		this.setLayout(fillLayout_1);

		// ///////////////GROUP///////////////
		Group group = new Group(this, SWT.NONE);
		group.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				PortCodeComposite.this.setCursor(SharedColors.Cursor_Arrow);
			}
		});
		group.setBackground(SharedColors.COLOR_WHITE);
		group.setLayout(new GridLayout(2, false));

		// TITLE LABEL + TOOLBAR///////
		Label label_title = new Label(group, SWT.NONE);
		label_title.setFont(SharedColors.SYSTEM_FONT_11_B);
		label_title.setBackground(SharedColors.COLOR_WHITE);
		label_title.setText("Port Code");

		// Items are created as add, edit, delete, so everywhere below getItem(1) means edit and
		// getItem(2) means delete.
		toolBar = new ToolBar(group, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		toolBar.setBackground(SharedColors.COLOR_WHITE);

		// ADD ITEM//////////
		final ToolItem toolItem_add = new ToolItem(toolBar, SWT.NONE);
		toolItem_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Mode 0 opens the dialog for a new port, with no row passed in.
				CreatePortDialog propDetailsDialog = new CreatePortDialog(
						getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, 0);
				propDetailsDialog.open();
			}
		});
		// // ITEM IMAGE/////
		toolItem_add.setImage(SharedColors.Img_add);
		toolItem_add.setToolTipText("Add New Value.");

		// EDIT ITEM//////////
		final ToolItem toolItem_edit = new ToolItem(toolBar, SWT.NONE);
		toolItem_edit.setEnabled(false);
		toolItem_edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Nothing to edit without a selected row, so the click is ignored.
				if (gridTableViewer.getGrid().getSelectionCount() == 0)
					return;

				// ///////////////SET DOMAIN///////////////
				IStructuredSelection selection = (IStructuredSelection) gridTableViewer
						.getSelection();
				// The selected object itself is handed to the dialog in mode 1, and afterwards the
				// viewer re-reads its labels through update and refresh.
				PortCodeListDomain domain = (PortCodeListDomain) selection
						.getFirstElement();
				// EDIT ITEM

				CreatePortDialog propDetailsDialog = new CreatePortDialog(
						getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, 1, domain);
				propDetailsDialog.open();

				gridTableViewer.update(domain, null);
				gridTableViewer.refresh();
				// drop the row when it no longer matches the "Use" filter
				if (!(("Y".equals(domain.getDeltFlg()) ? "N" : "Y")
						.equals(combo_use.getText()))) {
					// Example: with Use set to "Y" and the edited row's deltFlg now "Y", the
					// derived value is "N", which differs, so the row leaves the list; under "ALL"
					// every row stays.
					if(!"ALL".equals(combo_use.getText())){
						// The domain object is taken out of the viewer input as well as the grid.
						((ArrayList<?>) gridTableViewer.getInput()).remove(domain);
						gridTableViewer.remove(domain);
					}
				}

			}
		});

		// // ITEM IMAGE/////
		toolItem_edit.setImage(SharedColors.Img_update);
		toolItem_edit.setToolTipText("Modify the Value.");

		// DEL ITEM//////////
		final ToolItem toolItem_del = new ToolItem(toolBar, SWT.NONE);
		toolItem_del.setEnabled(false);
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (gridTableViewer.getSelection().isEmpty()) {
					return;
				}
				// The delete only proceeds when the user confirms the dialog.
				if (MessageHandler.openMessageBtnEvent(window, "Code",
						"Do you want to delete a port code?", "CONFIRM")) {
					// The position, not the port, is remembered, so after the reload the row now
					// at that index is selected, which can be a different port.
					int Index = gridTableViewer.getGrid().getSelectionIndex();
					HashMap<String, Object> map = new HashMap<String, Object>();
					GridItem item = gridTableViewer.getGrid().getSelection()[0];
					// The port code is read from the text of column 0, so this relies on Code
					// staying the first column.
					map.put("portCd", item.getText(0));
					map.put("sysUser", Activator.getUSER());
					map.put("crntDt", new Date());
					CodeManagerServer.getInstance().DeletePortCode(map);

					// Reloads with the current continent and Use choice before the old index is
					// selected again.
					update();
					gridTableViewer.getGrid().select(Index);
					// If the list is empty or nothing ended up selected (for example the old index
					// is now past the end), edit and delete are both turned off.
					if (gridTableViewer.getGrid().getItemCount() == 0
							|| gridTableViewer.getGrid().getSelectionCount() == 0) {
						toolBar.getItem(1).setEnabled(false);
						toolBar.getItem(2).setEnabled(false);
					} else {
						item = gridTableViewer.getGrid().getSelection()[0];
						if (!item.isDisposed()) {
							// Use column text "Y" enables edit and delete, "N" enables edit only,
							// and any other text disables both.
							if ("Y".equals(item.getText(5))) {
								toolBar.getItem(1).setEnabled(true);
								toolBar.getItem(2).setEnabled(true);
							} else if ("N".equals(item.getText(5))) {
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

		// // ITEM IMAGE/////
		toolItem_del.setImage(SharedColors.Img_del);
		toolItem_del.setToolTipText("Delete the Value.");

		toolItem_edit.setEnabled(false);
		toolItem_del.setEnabled(false);

		// ///////////////GROUP_DETAIL:Conti///////////////
		Group group_conti = new Group(group, SWT.NONE);
		group_conti.setBackground(SharedColors.COLOR_WHITE);
		// Five cells in one row: Use label, Use combo, spacer label, Conti label, Conti combo.
		group_conti.setLayout(new GridLayout(5, false));
		group_conti.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));

		// USE
		Label label_Use = new Label(group_conti, SWT.NONE);
		label_Use.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		label_Use.setFont(SharedColors.SYSTEM_FONT_10_B);
		label_Use.setBackground(SharedColors.COLOR_WHITE);
		label_Use.setForeground(ResourceManager.getColor(0, 0, 128));
		label_Use.setText("Use");

		combo_use = new Combo(group_conti, SWT.READ_ONLY);
		// Starts on "Y", so the first load sends no deltFlg parameter.
		combo_use.setItems(new String[] { "ALL", "Y", "N" });
		combo_use.select(1);

		GridData gd_combo_use = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_combo_use.widthHint = 80;
		combo_use.setLayoutData(gd_combo_use);
		combo_use.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter reloads with the current continent; the new rows carry no selection, so
				// edit and delete go off until a row is picked.
				if (e.keyCode == SWT.CR) {
					gridTableViewer.setInput(Input(mCombo.get(combo_conti
							.getText().toUpperCase())));
					toolBar.getItem(1).setEnabled(false);
					toolBar.getItem(2).setEnabled(false);
				}
			}
		});
		combo_use.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same reload as Enter, run whenever another Use value is chosen.
				gridTableViewer.setInput(Input(mCombo.get(combo_conti.getText()
						.toUpperCase())));
				toolBar.getItem(1).setEnabled(false);
				toolBar.getItem(2).setEnabled(false);
			}
		});

		Label label_space = new Label(group_conti, SWT.NONE);
		label_space.setFont(SharedColors.SYSTEM_FONT_10_B);
		label_space.setBackground(SharedColors.COLOR_WHITE);

		GridData gd_label_space = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_label_space.widthHint = 15;
		label_space.setLayoutData(gd_label_space);
		label_space.setText("");
		
		// CONTI
		Label label_init1 = new Label(group_conti, SWT.NONE);
		label_init1.setForeground(ResourceManager.getColor(0, 0, 128));
		label_init1.setFont(SharedColors.SYSTEM_FONT_10_B);
		label_init1.setBackground(SharedColors.COLOR_WHITE);
		label_init1.setText("Conti");

		// Editable, unlike combo_use, so a continent can be typed and confirmed with Enter.
		combo_conti = new Combo(group_conti, SWT.NONE);
		// accept single-byte input only, upper-cased
		combo_conti.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				// A character is kept only if the whole text encodes to one byte per character in
				// the platform default charset; example: typing "eu" is entered as "EU", while
				// multi-byte text is rejected outright.
				if (e.text.getBytes().length == e.text.length()) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		});
		combo_conti.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {

				// The drop-down is shown while typing and hidden on Esc or Enter.
				if (e.keyCode == SWT.ESC || e.keyCode == SWT.CR
						|| e.keyCode == SWT.KEYPAD_CR) {
					combo_conti.setListVisible(false);
				} else {
					combo_conti.setListVisible(true);
				}

				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					// Enter on blank text does nothing; update() is the path that turns blank into
					// "ALL".
					if (combo_conti.getText().trim().length() != 0) {
						// The typed text is upper-cased before lookup, so it only finds a
						// description stored in upper case.
						gridTableViewer.setInput(Input(mCombo.get(combo_conti
								.getText().toUpperCase())));
						toolBar.getItem(1).setEnabled(false);
						toolBar.getItem(2).setEnabled(false);
					}
				}
			}
		});
		combo_conti.setFont(SharedColors.SYSTEM_FONT_9);
		combo_conti.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A picked item is looked up exactly as listed, without upper-casing.
				gridTableViewer.setInput(Input(mCombo.get(combo_conti.getText())));
				toolBar.getItem(1).setEnabled(false);
				toolBar.getItem(2).setEnabled(false);
			}
			
		});
		GridData gd_combo_conti = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_combo_conti.widthHint = 100;
		combo_conti.setLayoutData(gd_combo_conti);
		// Typed input is capped at 10 characters.
		combo_conti.setTextLimit(10);

		// ///////////////VIEWER AND GRID///////////////
		gridTableViewer = new GridTableViewer(group, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);
		// Lets update(domain, null) and remove(domain) find a row's item through a hash table
		// keyed by the element.
		gridTableViewer.setUseHashlookup(true);

		Grid grid = gridTableViewer.getGrid();
		grid.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// deltFlg "Y" allows edit only, "N" allows edit and delete, and any other value
				// allows neither.
				if (gridTableViewer.getGrid().getSelectionCount() != 0) {

					PortCodeListDomain domain = (PortCodeListDomain) gridTableViewer
							.getGrid().getSelection()[0].getData();

					if ("Y".equals(domain.getDeltFlg())) {
						toolBar.getItem(1).setEnabled(true);
						toolBar.getItem(2).setEnabled(false);
					} else if ("N".equals(domain.getDeltFlg())) {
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
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// Double-click runs the same edit flow as the edit toolbar item, but only when
				// updates are allowed.
				if(!isCanUpdate){
					return ;
				}
				if (!gridTableViewer.getSelection().isEmpty()) {

					// ///////////////SET DOMAIN///////////////
					IStructuredSelection selection = (IStructuredSelection) gridTableViewer
							.getSelection();
					PortCodeListDomain domain = (PortCodeListDomain) selection
							.getFirstElement();
					// EDIT ITEM

					CreatePortDialog propDetailsDialog = new CreatePortDialog(
							getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, 1, domain);
					propDetailsDialog.open();

					gridTableViewer.update(domain, null);
					gridTableViewer.refresh();
					// drop the row when it no longer matches the "Use" filter
					if (!(("Y".equals(domain.getDeltFlg()) ? "N" : "Y")
							.equals(combo_use.getText()))) {
						// As with the edit item, the row is dropped from input and grid when its
						// derived Use value no longer matches the chosen filter.
						if(!"ALL".equals(combo_use.getText())){
							((ArrayList<?>) gridTableViewer.getInput()).remove(domain);
							gridTableViewer.remove(domain);
						}
					}

				}

			}
		});
		grid.setRowsResizeable(false);
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		// The grid spans both columns of the outer group's two-column layout and takes all
		// remaining space.
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		GridViewerColumn gridViewerColumn = new GridViewerColumn(gridTableViewer, SWT.NONE);
		final GridColumn gridColumn_code = gridViewerColumn.getColumn();
		gridColumn_code.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Toggles direction: UP becomes DOWN, while DOWN or NONE becomes UP; example: the
				// Code column starts as DOWN, so its first click sorts UP.
				int nSort = gridTableViewer.getGrid().getColumn(0).getSort();
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				// Clearing every column first leaves the sort arrow on the clicked column only.
				ResetSort();
				gridTableViewer.getGrid().getColumn(0).setSort(nSort);
				comparator.setColumn(0);
				gridTableViewer.refresh();
			}

		});
		gridColumn_code.setCellRenderer(CcellRenderer);
		gridColumn_code.setHeaderRenderer(headerRenderer);
		gridColumn_code.setWidth(80);
		// Only the arrow is set here; the order actually applied comes from PortCodeComparator,
		// attached further down.
		gridColumn_code.setSort(SWT.DOWN);
		gridColumn_code.setText("Code");

		GridViewerColumn gridViewerColumn_1 = new GridViewerColumn(
				gridTableViewer, SWT.NONE);
		final GridColumn gridColumn_name = gridViewerColumn_1.getColumn();
		gridColumn_name.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(1).getSort();
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				ResetSort();
				gridTableViewer.getGrid().getColumn(1).setSort(nSort);
				// Same toggle as the Code column, applied to column 1 before the comparator
				// re-sorts on refresh.
				comparator.setColumn(1);
				gridTableViewer.refresh();

			}
		});
		gridColumn_name.setWidth(240);
		gridColumn_name.setText("Name");
		gridColumn_name.setHeaderRenderer(headerRenderer);
		gridColumn_name.setCellRenderer(LcellRenderer);
		
		GridViewerColumn gridViewerColumn_2 = new GridViewerColumn(
				gridTableViewer, SWT.NONE);
		final GridColumn gridColumn_prefix = gridViewerColumn_2.getColumn();
		gridColumn_prefix.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(2).getSort();
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				ResetSort();
				
				gridTableViewer.getGrid().getColumn(2).setSort(nSort);
				// Same toggle, here for the Abbr. column.
				comparator.setColumn(2);
				gridTableViewer.refresh();
			}

		});
		gridColumn_prefix.setHeaderRenderer(headerRenderer);
		gridColumn_prefix.setCellRenderer(CcellRenderer);
		gridColumn_prefix.setWidth(50);
		gridColumn_prefix.setText("Abbr.");

		GridViewerColumn gridViewerColumn_3 = new GridViewerColumn(
				gridTableViewer, SWT.NONE);
		final GridColumn gridColumn_region = gridViewerColumn_3.getColumn();
		gridColumn_region.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(3).getSort();
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				ResetSort();
				gridTableViewer.getGrid().getColumn(3).setSort(nSort);
				// Same toggle, here for the Conti column.
				comparator.setColumn(3);
				gridTableViewer.refresh();
			}
		});
		gridColumn_region.setWidth(100);
		gridColumn_region.setHeaderRenderer(headerRenderer);
		gridColumn_region.setCellRenderer(LcellRenderer);
		gridColumn_region.setText("Conti");

		GridViewerColumn gridViewerColumn_4 = new GridViewerColumn(
				gridTableViewer, SWT.NONE);
		final GridColumn gridColumn_isoPort = gridViewerColumn_4.getColumn();
		gridColumn_isoPort.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(4).getSort();
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				ResetSort();
				gridTableViewer.getGrid().getColumn(4).setSort(nSort);
				// Same toggle, here for the ISO Port Code column.
				comparator.setColumn(4);
				gridTableViewer.refresh();
			}
		});
		gridColumn_isoPort.setHeaderRenderer(headerRenderer);
		gridColumn_isoPort.setWidth(130);
		gridColumn_isoPort.setCellRenderer(CcellRenderer);
		gridColumn_isoPort.setText("ISO Port Code");

		GridViewerColumn gridViewerColumn_5 = new GridViewerColumn(
				gridTableViewer, SWT.NONE);
		final GridColumn gridColumn_use = gridViewerColumn_5.getColumn();
		gridColumn_use.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(5).getSort();
				if (nSort == SWT.UP) {
					nSort = SWT.DOWN;
				} else {
					nSort = SWT.UP;
				}
				ResetSort();
				gridTableViewer.getGrid().getColumn(5).setSort(nSort);
				// Same toggle, here for the Use column.
				comparator.setColumn(5);
				gridTableViewer.refresh();
			}
		});
		gridColumn_use.setHeaderRenderer(headerRenderer);
		gridColumn_use.setCellRenderer(CcellRenderer);
		gridColumn_use.setWidth(100);
		gridColumn_use.setText("Use");
		
		// ///////////////POP UP MENU///////////////
		Pop_menu = new Menu(grid);
		grid.setMenu(Pop_menu);
		MenuItem popup_item0 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item0.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The Search entry is greyed out as soon as it is chosen; the dialog gets the
				// port-code view found by its id in the active page.
				popup_item0.setEnabled(false);
				Port_SearchDialog searchDialog = new Port_SearchDialog(getShell(), SWT.DIALOG_TRIM,
								(PortCodeView) window
								.getActivePage().findView(
										"com.evratia.client.code.view.PortCode"));
				searchDialog.open();
			}
		});
		popup_item0.setImage(SharedColors.Img_search);
		popup_item0.setText("Search");

		new MenuItem(Pop_menu, SWT.SEPARATOR);
		MenuItem popup_item1 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item1.setImage(SharedColors.Img_excel);
		popup_item1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Save dialog limited to *.xls, opening in the user's home folder and asking
					// before it overwrites a file; it returns null when cancelled, and then
					// nothing is exported.
					FileDialog dialog = new FileDialog(window.getShell(),
							SWT.SAVE);
					String[] sFilter = { "*.xls" };
					dialog.setFilterExtensions(sFilter);
					dialog.setText("Export Excel...");
					dialog.setFilterPath(System.getProperty("user.home"));
					dialog.setOverwrite(true);
					String sPath = dialog.open();
					if (sPath != null) {
						new Export_Excel(gridTableViewer, sPath, "Port Code",
								window);
					}
				} catch (Exception e1) {
					// Any failure while exporting is logged and shown to the user instead of
					// propagating out of the menu handler.
					log.error(e1);
					MessageHandler.openMessage(window, "Code", e1.getMessage(), "ERROR");
				}

			}
		});

		popup_item1.setText("Export to Excel");

		new MenuItem(Pop_menu, SWT.SEPARATOR);
		MenuItem popup_item2 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item2.setImage(SharedColors.Img_refresh);
		popup_item2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same reselect-by-position approach as the delete handler.
				int nSel = gridTableViewer.getGrid().getSelectionIndex();
				update();
				gridTableViewer.getGrid().select(nSel);
			}
		});
		popup_item2.setText("Refresh");
       
		comparator = new PortCodeComparator();
		// Set after all six columns exist, since the comparator sorts by column index.
		gridTableViewer.setComparator(comparator);

		filter = new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement,
					Object element) {
				// With no search text every row passes.
				if (searchString == null || searchString.length() == 0) {
					return true;
				}
				PortCodeListDomain domain = (PortCodeListDomain) element;
				try {
					// The wrapped pattern must match the whole port code; example: searchText "PU"
					// gives ".*PU.*", which matches "KRPUS".
					if (domain.getPortCd().matches(searchString)) {
						return true;
					}
				} catch (PatternSyntaxException ex) {
					// A text that is not a valid pattern is compared as plain text.
					return domain.getPortCd().contains(
							searchString.substring(2, searchString.length() - 2));
				}
				return false;
			}
		};
		// Filter, label provider and content provider are all set before the first setInput, which
		// loads rows with no region and the default Use value.
		gridTableViewer.addFilter(filter);
		gridTableViewer.setLabelProvider(new PortCodeLabelProvider());
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		gridTableViewer.setInput(Input());
		// The continent list is filled after the first load; select(0) then shows "ALL" without
		// firing a selection event, so no second load happens.
		InitCombo();
		combo_conti.select(0);
		
		if(!isCanUpdate){
			// Disables add, edit and delete together for read-only users.
			toolBar.setEnabled(false);
		}

	}

	public void setSearchText(String searchText) {
		// Only the field changes; the filter reads it on the viewer's next refresh or setInput.
		// Example: "AB" becomes ".*AB.*", and an empty text gives ".*.*", which matches every
		// code.
		searchString = ".*" + searchText + ".*";
	}

	// DB ACCESS

	@SuppressWarnings("unchecked")
	private ArrayList<PortCodeListDomain> Input() {
		ArrayList<PortCodeListDomain> codeListDomains = null;
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			if (!"Y".equals(combo_use.getText())) {
				// Use "Y" sends no deltFlg, "ALL" sends "T", and "N" sends "Y", because the inner
				// test for "Y" is never true inside this branch.
				map.put("deltFlg", ("ALL".equals(combo_use.getText())) ? "T"
						: (("Y".equals(combo_use.getText())) ? "" : "Y"));
			}

			codeListDomains = CodeManagerServer.getInstance()
					.SelectPortCodeList(map);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code",
					"The client system error has occurred. - ["
							+ e.toString() + "]", "ERROR");
		}
		return codeListDomains;
	}

	@SuppressWarnings("unchecked")
	private ArrayList<PortCodeListDomain> Input(String Conti) {
		ArrayList<PortCodeListDomain> codeListDomains = null;
		try {
			// parameter
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Conti is the code looked up in mCombo and is null for "ALL" or for text with no
			// matching description.
			map.put("rgnCd", Conti);
			if (!"Y".equals(combo_use.getText())) {
				map.put("deltFlg", ("ALL".equals(combo_use.getText())) ? "T"
						: (("Y".equals(combo_use.getText())) ? "" : "Y"));
			}
			codeListDomains = CodeManagerServer.getInstance()
					.SelectPortCodeList(map);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code",
					"The client system error has occurred. - ["
							+ e.toString() + "]", "ERROR");
		}
		return codeListDomains;
	}

	/**
	 * Replaces the combo items from the common system codes of class "C-004" and keeps whatever
	 * text was in the combo before the call.
	 */
	private synchronized void InitCombo() {
		try {
			String Imsi = combo_conti.getText();
			int Index = -1;
			// parameter
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("clssTpCd", "C-004");
			map.put("crntDt", new Date());

			ArrayList<CommonSystemCodeListDomain> aList = CommonManagerServer
					.getInstance().SelectCommonSystemCodeList(map);
			String[] akeyCombo = new String[aList.size()];
			for (int x = 0; x < aList.size(); x++) {
				CommonSystemCodeListDomain domain = aList.get(x);
				akeyCombo[x] = domain.getClssDesc();
				// Duplicate descriptions all appear in the combo, but mCombo keeps the code of the
				// last one.
				mCombo.put(domain.getClssDesc(), domain.getClssCd());
			}
			combo_conti.setItems(akeyCombo);
			// "ALL" goes in at index 0, so every description shifts down one place; the items are
			// read again so that the match below uses the final indices.
			combo_conti.add("ALL", 0);
			akeyCombo = combo_conti.getItems();

			for (int x = 0; x < akeyCombo.length; x++) {
				if (Imsi.trim().equals(akeyCombo[x])) {
					Index = x;
					break;
				}
			}
			// If the old text matched no item, Index stays -1; SWT ignores an out-of-range select,
			// so the restored text stays shown with nothing selected.
			combo_conti.setText(Imsi);
			combo_conti.select(Index);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code",
					"The client system error has occurred. - ["
							+ e.toString() + "]", "ERROR");
		}
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	/**
	 * Requires a selected row, since index 0 of an empty selection throws; returns the six cell
	 * texts in column order Code, Name, Abbr., Conti, ISO Port Code, Use.
	 */
	public String[] getPortList() {
		GridItem item = gridTableViewer.getGrid().getSelection()[0];
		return new String[] { item.getText(0), item.getText(1),
				item.getText(2), item.getText(3), item.getText(4),item.getText(5) };
	}

	/**
	 * Like getPostForeground and getPostFont, reads column 0 of the first selected row and needs a
	 * selection.
	 */
	public Color getPostBackground() {
		GridItem item = gridTableViewer.getGrid().getSelection()[0];
		return item.getBackground(0);
	}

	public Color getPostForeground() {
		GridItem item = gridTableViewer.getGrid().getSelection()[0];
		return item.getForeground(0);
	}

	public Font getPostFont() {
		GridItem item = gridTableViewer.getGrid().getSelection()[0];
		return item.getFont(0);
	}

	/**
	 * Blank continent text becomes "ALL", whose lookup gives a null region code; the toolbar state
	 * is left to the caller.
	 */
	public void update() {
		if(combo_conti.getText().trim().length() == 0){
			combo_conti.setText("ALL");
		}
		gridTableViewer
				.setInput(Input(mCombo.get(combo_conti.getText().toUpperCase())));
	}

	/**
	 * Returns the table itself, so changes made through it also affect the lookups used by the
	 * reloads.
	 */
	public Hashtable<String, String> getMapCombo() {
		return mCombo;
	}

	public String[] getItemsCombo() {
		return combo_conti.getItems();
	}

	/**
	 * Returns -1 when the shown text was typed rather than picked from the list.
	 */
	public int getIndexCombo() {
		return combo_conti.getSelectionIndex();
	}

	/**
	 * Clears the sort arrow on all six columns and turns edit and delete off, so they stay off
	 * until a row is selected again after re-sorting.
	 */
	private void ResetSort() {

		gridTableViewer.getGrid().setSelectionEnabled(false);
		gridTableViewer.getGrid().getColumn(0).setSort(SWT.NONE);
		gridTableViewer.getGrid().getColumn(1).setSort(SWT.NONE);
		gridTableViewer.getGrid().getColumn(2).setSort(SWT.NONE);
		gridTableViewer.getGrid().getColumn(3).setSort(SWT.NONE);
		gridTableViewer.getGrid().getColumn(4).setSort(SWT.NONE);
		gridTableViewer.getGrid().getColumn(5).setSort(SWT.NONE);
		gridTableViewer.getGrid().setSelectionEnabled(true);
		toolBar.getItem(1).setEnabled(false);
		toolBar.getItem(2).setEnabled(false);
	}

}
