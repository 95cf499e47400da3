/*
 * Shows the operator code list in a Nebula grid, with a toolbar to add, edit and delete codes, a
 * Use combo that picks which delete-flag set the server returns, and a popup menu for search,
 * Excel export and refresh. Input() builds a query map from the combo text and calls
 * CodeManagerServer. The returned list becomes the viewer input, which an ArrayContentProvider, a
 * label provider, a column comparator and a regex filter on the code turn into rows. The toolbar
 * is addressed by item index, so the edit (1) and delete (2) buttons are switched on or off from
 * the selected row's flag in several handlers. The combo text drives both server reloads and the
 * local removal of an edited row. combo_use must exist before Input() first runs, which is why the
 * first load comes last in the constructor.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.OperatorCodeLabelProvider;
import com.evratia.client.code.composite.sorter.OperatorCodeComparator;
import com.evratia.client.code.dialog.CreateOperatorDialog;
import com.evratia.client.code.dialog.search.Operator_SearchDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.code.utility.Export_Excel;
import com.evratia.client.code.utility.SearchText;
import com.evratia.client.common.Activator;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.OperatorCodeListDomain;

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

/**
 * Subclassing Composite is allowed here only because checkSubclass is overridden below.
 */
public class OperatorCodeComposite extends Composite {
	private static Logger log = Logger.getLogger(OperatorCodeComposite.class);
	public GridTableViewer gridTableViewer = null;
	public Menu Pop_menu;
	/**
	 * Captured once at construction; used as the owner of the confirm, error and file dialogs.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench()
	.getActiveWorkbenchWindow();
	public ToolBar toolBar;
	private OperatorCodeComparator comparator;
	/**
	 * An empty or null pattern makes the filter accept every row.
	 */
	private String searchString = "";
	private ViewerFilter filter;
	/**
	 * When false, the whole toolbar is disabled and double-click editing is ignored.
	 */
	private boolean isCanUpdate;

	/**
	 * Its text is one of "ALL", "Y" or "N"; Input() reads it to build the query, and the edit
	 * handlers read it to decide whether an edited row still belongs in the list.
	 */
	private Combo combo_use;
	

	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();
	private CellRenderer_Center CcellRenderer = new CellRenderer_Center();
	private CellRenderer_Left LcellRenderer = new CellRenderer_Left();

	public OperatorCodeComposite(final Composite parent, int style, boolean isCanUpdate) {
		super(parent, style);
		this.isCanUpdate=isCanUpdate;
		// Forces the arrow cursor whenever the mouse moves over the parent.
		parent.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				parent.setCursor(SharedColors.Cursor_Arrow);
			}
		});
		setBackground(SharedColors.COLOR_WHITE);
		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		fillLayout.spacing = 5;
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		setLayout(fillLayout);

		Group group = new Group(this, SWT.NONE);
		group.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				setCursor(SharedColors.Cursor_Arrow);
			}
		});
		group.setBackground(SharedColors.COLOR_WHITE);
		group.setLayout(new GridLayout(2, false));

		Label lblTitle = new Label(group, SWT.NONE);
		lblTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Operator Code");
		
		// Items are added in the order add, edit, delete, and other handlers reach them as
		// getItem(1) for edit and getItem(2) for delete, so that order must not change.
		toolBar = new ToolBar(group, SWT.FLAT | SWT.RIGHT);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		toolBar.setBackground(SharedColors.COLOR_WHITE);

		ToolItem toolItem_add = new ToolItem(toolBar, SWT.NONE);
		toolItem_add.setToolTipText("Add New Value.");
		toolItem_add.setImage(SharedColors.Img_add);
		// Opens the create dialog in mode 0 with no domain; the grid is not reloaded afterwards in
		// this handler.
		toolItem_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				CreateOperatorDialog operatorDialog = new CreateOperatorDialog(
						getShell(),SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL , 0 );
				operatorDialog.open();
			}
		});
		
		ToolItem toolItem_edit = new ToolItem(toolBar, SWT.NONE);
		toolItem_edit.setToolTipText("Modify the Value.");
		toolItem_edit.setImage(SharedColors.Img_update);
		toolItem_edit.setEnabled(false);
		toolItem_edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// With no selected row there is nothing to edit, so the handler stops before any
				// cast.
				if(gridTableViewer.getGrid().getSelectionCount()==0)
					return;
				IStructuredSelection selection = (IStructuredSelection) gridTableViewer.getSelection();
				OperatorCodeListDomain domain = (OperatorCodeListDomain) selection.getFirstElement();
				CreateOperatorDialog cName = new CreateOperatorDialog(getShell(),SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, 1, domain);
				cName.open();
				// Re-labels the row from the domain object's current fields, then refresh
				// re-applies sorting and the filter.
				gridTableViewer.update(domain, null);
				gridTableViewer.refresh();
				// If the edited row no longer fits the Use filter, it is taken out of the viewer
				// input and the grid, so it vanishes without a reload: deltFlg "Y" leaves the "Y"
				// list and any other value leaves the "N" list. "ALL" keeps every row.
				String sUse = "Y".equals(domain.getDeltFlg()) ? "N" : "Y";
				if(!sUse.equals(combo_use.getText()) && !"ALL".equals(combo_use.getText())) {
					((ArrayList<?>) gridTableViewer.getInput()).remove(domain);
					gridTableViewer.remove(domain);
				}
				
			}
		});

		ToolItem toolItem_del = new ToolItem(toolBar, SWT.NONE);
		toolItem_del.setToolTipText("Delete the Value.");
		toolItem_del.setEnabled(false);
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				if(gridTableViewer.getSelection().isEmpty())
					return;
				
				// Nothing is sent to the server unless the user confirms the prompt.
				if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to delete a operator code?", "CONFIRM")) {
					// Taken before the reload so the cursor can return to about the same position
					// afterwards.
					int Index=gridTableViewer.getGrid().getSelectionIndex();
					HashMap<String, Object> map = new HashMap<String, Object>();
					GridItem item = gridTableViewer.getGrid().getSelection()[0];
					// The server delete is keyed by the Code column text of the first selected
					// row, along with the current user and the current time.
					map.put("oprCd", item.getText(0));
					map.put("sysUser", Activator.getUSER());
					map.put("crntDt",new Date());
					CodeManagerServer.getInstance().DeleteOperatorCode(map);
					
					// Reloads the whole list from the server, so the deleted row disappears only
					// if the server no longer returns it for the current Use filter.
					update();
					
					// Clamps to the last row, e.g. deleting index 4 of 5 rows leaves 4 rows and
					// selects min(4, 3) = 3; an empty grid gives -1.
					gridTableViewer.getGrid().select(Math.min(Index, gridTableViewer.getGrid().getItemCount() - 1));
					if(gridTableViewer.getGrid().getItemCount()==0){
						toolBar.getItem(1).setEnabled(false);
						toolBar.getItem(2).setEnabled(false);
					}
					else{
						// Button state here is taken from the Use column text (column 3) of the
						// newly selected row, not from the domain object.
						item = gridTableViewer.getGrid().getSelection()[0];
						if(!item.isDisposed()){
							if ("Y".equals(item.getText(3))) {
								toolBar.getItem(1).setEnabled(true);
								toolBar.getItem(2).setEnabled(true);
							}else if(item.getText(3).equals("N")) {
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
		toolItem_edit.setEnabled(false);
		toolItem_del.setEnabled(false);
		
		Group group_1 = new Group(group, SWT.NONE);
		group_1.setBackground(SharedColors.COLOR_WHITE);
		group_1.setLayout(new GridLayout(2, false));
		group_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				2, 1));

		Label label_Use = new Label(group_1, SWT.NONE);
		label_Use.setFont(SharedColors.SYSTEM_FONT_10_B);
		label_Use.setBackground(SharedColors.COLOR_WHITE);
		label_Use.setForeground(ResourceManager.getColor(0, 0, 128));
		label_Use.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		label_Use.setText("Use");

		// Read-only, so the text is always one of the three items; select(1) makes "Y" the default
		// on first load.
		combo_use = new Combo(group_1, SWT.READ_ONLY);
		combo_use.setItems(new String[] {"ALL", "Y", "N"});
		combo_use.select(1);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_combo.widthHint = 80;
		combo_use.setLayoutData(gd_combo);
		// Enter reloads with the current choice, the same as a selection change.
		combo_use.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.CR) {
					gridTableViewer.setInput(Input());
				}
			}
		});
		combo_use.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				gridTableViewer.setInput(Input());
			}
		});
		

		gridTableViewer = new GridTableViewer(group, SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER);
		// Lets the viewer find a row from its element by hash, as update(domain) and
		// remove(domain) do; elements need stable equals and hashCode for this.
		gridTableViewer.setUseHashlookup(true);
		
		Grid grid = gridTableViewer.getGrid();
		// Button state follows the row's deltFlg: "Y" enables edit only, "N" enables edit and
		// delete, any other value disables both.
		grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(gridTableViewer.getGrid().getSelectionCount()==0)
					return;
				
				OperatorCodeListDomain domain = (OperatorCodeListDomain)gridTableViewer.getGrid().getSelection()[0].getData();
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
		});
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Double-click editing is blocked for read-only users even though the grid still
				// responds to selection.
				if (!isCanUpdate)
					return;
				if (gridTableViewer.getSelection().isEmpty()) return;				
				IStructuredSelection selection = (IStructuredSelection) gridTableViewer.getSelection();				
				OperatorCodeListDomain domain = (OperatorCodeListDomain) selection.getFirstElement();				
				CreateOperatorDialog cName = new CreateOperatorDialog(
						getShell(),SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, 1,
						domain);
				cName.open();
				gridTableViewer.update(domain, null);
				gridTableViewer.refresh();
				// Same filter-driven removal as the edit button: a row whose deltFlg no longer
				// fits the chosen Use value is removed.
				String sUse = "Y".equals(domain.getDeltFlg()) ? "N" : "Y";
				if(!sUse.equals(combo_use.getText()) && !"ALL".equals(combo_use.getText())) {
					((ArrayList<?>) gridTableViewer.getInput()).remove(domain);
					gridTableViewer.remove(domain);
				}
				
			}
		});
		
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		GridViewerColumn gridViewerColumn = new GridViewerColumn(
				gridTableViewer, SWT.NONE);
		GridColumn gridColumn_code = gridViewerColumn.getColumn();
		gridColumn_code.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Toggles direction: a column showing DOWN becomes UP, while UP or NONE becomes
				// DOWN; the same pattern repeats for columns 1 to 3.
				int nSort = gridTableViewer.getGrid().getColumn(0).getSort();
				if (nSort == SWT.DOWN)
					nSort = SWT.UP;
				else
					nSort = SWT.DOWN;
				// Clears every column's indicator first so only the clicked column shows an arrow.
				ResetSort();
				gridTableViewer.getGrid().getColumn(0).setSort(nSort);
				comparator.setColumn(0);
				gridTableViewer.refresh();
			}
		});
		gridColumn_code.setCellRenderer(CcellRenderer);
		gridColumn_code.setHeaderRenderer(headerRenderer);
		gridColumn_code.setWidth(80);
		// Marks the Code column as the initial sort column.
		gridColumn_code.setSort(SWT.UP);
		gridColumn_code.setText("Code");

		GridViewerColumn gridViewerColumn_1 = new GridViewerColumn(
				gridTableViewer, SWT.NONE);
		GridColumn gridColumn_name = gridViewerColumn_1.getColumn();
		gridColumn_name.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(1).getSort();
				if (nSort == SWT.DOWN)
					nSort = SWT.UP;
				else
					nSort = SWT.DOWN;
				ResetSort();
				gridTableViewer.getGrid().getColumn(1).setSort(nSort);
				comparator.setColumn(1);
				gridTableViewer.refresh();
			}
		});
		
		gridColumn_name.setWidth(250);
		gridColumn_name.setText("Name");
		gridColumn_name.setCellRenderer(LcellRenderer);
		gridColumn_name.setHeaderRenderer(headerRenderer);
		
		GridViewerColumn gridViewerColumn_2 = new GridViewerColumn(
				gridTableViewer, SWT.NONE);
		GridColumn gridColumn_prefix = gridViewerColumn_2.getColumn();
		gridColumn_prefix.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(2).getSort();
				if (nSort == SWT.DOWN)
					nSort = SWT.UP;
				else
					nSort = SWT.DOWN;
				ResetSort();
				gridTableViewer.getGrid().getColumn(2).setSort(nSort);
				comparator.setColumn(2);
				gridTableViewer.refresh();
			}
		});
		gridColumn_prefix.setCellRenderer(CcellRenderer);
		gridColumn_prefix.setHeaderRenderer(headerRenderer);
		gridColumn_prefix.setWidth(80);
		gridColumn_prefix.setText("Abbr.");
		
		GridViewerColumn gridViewerColumn_5 = new GridViewerColumn(
				gridTableViewer, SWT.NONE);
		GridColumn gridColumn_use = gridViewerColumn_5.getColumn();
		gridColumn_use.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = gridTableViewer.getGrid().getColumn(3).getSort();
				if (nSort == SWT.DOWN)
					nSort = SWT.UP;
				else
					nSort = SWT.DOWN;
				ResetSort();
				gridTableViewer.getGrid().getColumn(3).setSort(nSort);
				
				comparator.setColumn(3);
				gridTableViewer.refresh();
			}
		});
		gridColumn_use.setHeaderRenderer(headerRenderer);
		gridColumn_use.setCellRenderer(CcellRenderer);
		gridColumn_use.setWidth(100);
		gridColumn_use.setText("Use");

		// Popup menu on the grid holding Search, Export to Excel, a separator and Refresh.
		Pop_menu = new Menu(grid);
		grid.setMenu(Pop_menu);

		MenuItem popup_item0 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				popup_item0.setEnabled(false);
				Operator_SearchDialog searchDialog = new Operator_SearchDialog(getShell(),SWT.DIALOG_TRIM);
				searchDialog.open();
			}
		});
		popup_item0.setImage(SharedColors.Img_search);
		popup_item0.setText("Search");

		MenuItem popup_item1 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item1.setImage(SharedColors.Img_excel);
		popup_item1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				try {
					// Save dialog limited to *.xls, starting in the user's home folder, with
					// overwrite confirmation turned on.
					FileDialog dialog = new FileDialog(window
							.getShell(), SWT.SAVE);
					String[] sFilter = { "*.xls" };
					dialog.setFilterExtensions(sFilter);
					dialog.setText("Export Excel...");
					dialog.setFilterPath(System.getProperty("user.home"));
					dialog.setOverwrite(true);
					String sPath = dialog.open();
					// A null path means the dialog was cancelled, so nothing is exported.
					if (sPath != null) {
						new Export_Excel(gridTableViewer, sPath,"Operator Code",window);
					}					
				} catch (Exception e1) {	
					// Any failure while choosing the file or exporting is logged and shown as an
					// error message instead of being thrown out of the listener.
					log.error(e1);
					MessageHandler.openMessage(window, "Code","The client system error has occurred. - [" +e1.toString()+ "]", "ERROR");
				}
			}
		});
		popup_item1.setText("Export to Excel");

		new MenuItem(Pop_menu, SWT.SEPARATOR);

		MenuItem popup_item2 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item2.setImage(SharedColors.Img_refresh);
		popup_item2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Keeps the selected index across the reload; after a reload the same index may
				// point to a different row.
				int nSel = gridTableViewer.getGrid().getSelectionIndex();
				gridTableViewer.setInput(Input());
				gridTableViewer.getGrid().select(nSel);
			}
		});
		popup_item2.setText("Refresh");

		// Set before the first load so the initial rows are already sorted.
		comparator = new OperatorCodeComparator();
		gridTableViewer.setComparator(comparator);
		gridTableViewer.setContentProvider(new ArrayContentProvider());
		gridTableViewer.setLabelProvider(new OperatorCodeLabelProvider());
		// String.matches needs the whole code to match, e.g. the pattern "AB.*" accepts "ABC" but
		// not "XAB".
		filter = new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement,
					Object element) {
				if (searchString == null || searchString.length() == 0) {
					return true;
				}
				if (((OperatorCodeListDomain) element).getOprCd().matches(
						searchString)) {
					return true;
				}
				return false;
			}
		};
		gridTableViewer.addFilter(filter);
		// Runs only after combo_use and the columns exist, since Input() reads the combo text.
		gridTableViewer.setInput(Input());
		if(!isCanUpdate)
		{
			toolBar.setEnabled(false);
		}
		
	}

	/**
	 * Only stores the converted pattern; the viewer is not refreshed here, so the filter takes
	 * effect on the next refresh or setInput.
	 */
	public void setSearchText(String s) {
		searchString = SearchText.containsPattern(s);
	}

	/**
	 * Fetches the list for the current Use choice; on any exception it logs, shows an error and
	 * returns null, which then becomes the viewer input.
	 */
	private ArrayList<OperatorCodeListDomain> Input() {
		ArrayList<OperatorCodeListDomain> operatorCodeListDomain = null;
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Traced from the combo text: "Y" sends an empty map, "ALL" sends deltFlg "T", and "N"
			// sends deltFlg "Y".
			if(!"Y".equals(combo_use.getText())) {
				map.put("deltFlg", "ALL".equals(combo_use.getText())? "T":"Y".equals(combo_use.getText())?"":"Y");
			}
			operatorCodeListDomain = CodeManagerServer.getInstance().SelectOperatorPortCodeList(map);
		} catch (Exception e) {
			log.error(e);
			MessageHandler.openMessage(window, "Code","The client system error has occurred. - [" +e.toString()+ "]", "ERROR");
			return null;
		}
		return operatorCodeListDomain;
	}

	/**
	 * Overriding SWT's subclass check with an empty body allows this class to extend Composite.
	 */
	protected void checkSubclass() {
	}
	/**
	 * Public reload hook; it replaces the input, so the current sort and filter are re-applied to
	 * the fresh list.
	 */
	public void update() {
		gridTableViewer.setInput(Input());
	}
	
	/**
	 * Requires a selected row, since getSelection()[0] throws on an empty selection; returns the
	 * four visible column texts in column order.
	 */
	public String[] getOperatorList() {
		GridItem item= gridTableViewer.getGrid().getSelection()[0];	
		return new String[]{item.getText(0),item.getText(1),item.getText(2),item.getText(3)};
	}
	
	
	/**
	 * Same precondition; it returns the first cell's background as drawn in the grid.
	 */
	public Color getOperatorBackground() {
		GridItem item= gridTableViewer.getGrid().getSelection()[0];
		return item.getBackground(0);
	}
	public Color getOperatorForeground() {
		GridItem item= gridTableViewer.getGrid().getSelection()[0];
		return item.getForeground(0);
	}
	public Font getOperatorFont() {
		GridItem item= gridTableViewer.getGrid().getSelection()[0];
		return item.getFont(0);
	}

	/**
	 * Toggles grid selection off and back on around the indicator reset, then disables edit and
	 * delete, so a row must be chosen again before those buttons work.
	 */
	private void ResetSort() {
		gridTableViewer.getGrid().setSelectionEnabled(false);
		gridTableViewer.getGrid().getColumn(0).setSort(SWT.NONE);
		gridTableViewer.getGrid().getColumn(1).setSort(SWT.NONE);
		gridTableViewer.getGrid().getColumn(2).setSort(SWT.NONE);
		gridTableViewer.getGrid().getColumn(3).setSort(SWT.NONE);		
		gridTableViewer.getGrid().setSelectionEnabled(true);
		toolBar.getItem(1).setEnabled(false);
		toolBar.getItem(2).setEnabled(false);
	}

}
