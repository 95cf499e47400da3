/*
 * Builds the Port Policy panel: a titled group with an add, edit and delete toolbar, a sortable
 * and filterable grid of port policy rows, and a right-click menu for search, Excel export and
 * reload. Rows come from CodeManagerServer through Input(), which update() and the Refresh item
 * also call to reload the grid. Toolbar items are reached by index (0 add, 1 edit, 2 delete). Edit
 * and delete start disabled, are enabled by a grid selection, and are disabled again by a delete
 * or a column sort. The shared searchString drives the row filter, and the comparator's column
 * follows the last clicked header.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.PortPolicyLabelProvider;
import com.evratia.client.code.composite.sorter.PortPolicyComparator;
import com.evratia.client.code.dialog.CreatePortPolicyDialog;
import com.evratia.client.code.dialog.search.PortPolicy_SearchDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.code.utility.Export_Excel;
import com.evratia.client.code.utility.SearchText;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.PortPolicyListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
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

public class PortPolicyComposite extends Composite {


	private static Logger log = Logger.getLogger(PortPolicyComposite.class);
	/**
	 * Public viewer over the five-column grid; its grid column indices 0 to 4 are the ones
	 * ResetSort, the sort listeners and getPortPolicyList address directly.
	 */
	public GridTableViewer grd = null;
	public Menu Pop_menu;
	private IWorkbenchWindow window= PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	public ToolBar toolBar;
	private PortPolicyComparator comparator;
	/**
	 * Pattern the filter matches against each port code; null or empty lets every row through.
	 */
	private String searchString="";
	private ViewerFilter filter;
	
	/**
	 * When false, the whole toolbar is disabled at the end of the constructor and double-click
	 * editing is ignored.
	 */
	private boolean isCanUpdate;

	private Code_ColumnHeaderRenderer headerRenderer;
	private CellRenderer_Center CcellRenderer = new CellRenderer_Center();
	private CellRenderer_Left LcellRenderer = new CellRenderer_Left();
	/**
	 * Construction order matters: the toolbar must exist before the grid's selection listener and
	 * ResetSort index into it, and the comparator, label provider, content provider and filter are
	 * all installed before the first setInput loads data.
	 */
	public PortPolicyComposite(Composite parent, int style, boolean isCanUpdate) {		
		super(parent, style);
		this.isCanUpdate= isCanUpdate;
		
		headerRenderer  = new Code_ColumnHeaderRenderer();
		// Resets the parent's cursor to the arrow whenever the mouse moves over it.
		parent.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				parent.setCursor(SharedColors.Cursor_Arrow);
			}
		});

		this.setBackground(SharedColors.COLOR_WHITE);
		final FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		fillLayout.spacing = 5;
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		this.setLayout(fillLayout);

		final Group group = new Group(this, SWT.NONE);
		// setCursor here is this composite's own method, so moving over the group resets this
		// panel's cursor, not the group's.
		group.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				setCursor(SharedColors.Cursor_Arrow);
			}
		});
		group.setBackground(SharedColors.COLOR_WHITE);
		// Two columns: the title label and the right-aligned toolbar share the first row, and the
		// grid below spans both.
		group.setLayout(new GridLayout(2, false));

		Label lblTitle = new Label(group , SWT.NONE);
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Port Policy");		

		toolBar = new ToolBar(group, SWT.FLAT | SWT.RIGHT);
		toolBar.setBackground(SharedColors.COLOR_WHITE);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));

		ToolItem toolItem_add = new ToolItem(toolBar, SWT.NONE);
		toolItem_add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Mode 0 opens the dialog for a new entry; no reload follows here, so the grid
				// shows the new row only after update() or Refresh.
				CreatePortPolicyDialog crtPortPlcy= new CreatePortPolicyDialog(getShell(), SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL, 0);
				crtPortPlcy.open();
			}
		});
		toolItem_add.setImage(SharedColors.Img_add);
		toolItem_add.setToolTipText("Add New Value.");

		ToolItem toolItem_edit = new ToolItem(toolBar, SWT.NONE);
		toolItem_edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Remembers the selected row index so the same position can be selected again
				// after the reload.
				if(grd.getGrid().getSelectionCount() != 0){
					int nSel = grd.getGrid().getSelectionIndex();
					CreatePortPolicyDialog crtPortPlcy= new CreatePortPolicyDialog(getShell(), SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL, 1);
					crtPortPlcy.open();
					// Calls this class's update(), which overrides SWT Control.update() and
					// reloads the data instead of flushing pending paints.
					update();
					grd.getGrid().select(nSel);
				}
			}
		});
		toolItem_edit.setImage(SharedColors.Img_update);
		toolItem_edit.setToolTipText("Modify the Value.");

		ToolItem toolItem_del = new ToolItem(toolBar, SWT.NONE);
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(grd.getSelection().isEmpty()){
					return;
				}
				else{
					// Deletion runs only after the user confirms the prompt.
					if(MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to delete a port policy?", "CONFIRM")){
						HashMap<String, Object> map = new HashMap<String, Object>();
						GridItem item = grd.getGrid().getSelection()[0];
						// The delete key is the displayed text of the Port column (index 0) of the
						// first selected row.
						map.put("portCd",item.getText(0));
						CodeManagerServer.getInstance().DeletePortPolicy(map);
						update();
						// After the reload nothing is selected, so edit and delete go back to
						// disabled until the next selection.
						toolBar.getItem(1).setEnabled(false);
						toolBar.getItem(2).setEnabled(false);
					}
				}
			}
		});
		toolItem_del.setImage(SharedColors.Img_del);
		toolItem_del.setToolTipText("Delete the Value.");

		// Both need a selected row, so they start disabled; the grid's selection listener enables
		// them.
		toolItem_edit.setEnabled(false);
		toolItem_del.setEnabled(false);

		grd = new GridTableViewer(group, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// Hash lookup speeds up mapping domain objects to grid items, which relies on the elements
		// having consistent equals and hashCode.
		grd.setUseHashlookup(true);

		final Grid grid = grd.getGrid();
		grid.setRowsResizeable(false);
		grid.setRowHeaderVisible(true);
		grid.setHeaderVisible(true);
		grid.setItemHeight(20);
		grid.setLineColor(SharedColors.COLOR_LINE);
		grid.setFont(SharedColors.SYSTEM_FONT_9);
		// Only enables edit and delete; clearing the selection does not disable them here, which
		// is left to delete and ResetSort.
		grid.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (grd.getGrid().getSelectionCount() != 0) {
					toolBar.getItem(1).setEnabled(true);
					toolBar.getItem(2).setEnabled(true);
				}
			}
		});
		grid.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// Double-click performs the same edit as the toolbar's edit item, but is blocked
				// when updates are not allowed.
				if(!isCanUpdate){
					return;
				}
				else{
					if(!grd.getSelection().isEmpty()){
						int nSel = grd.getGrid().getSelectionIndex();
						CreatePortPolicyDialog crtPortPlcy= new CreatePortPolicyDialog(getShell(), SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL, 1);
						crtPortPlcy.open();
						update();
						grd.getGrid().select(nSel);	
					}
				}
			}
		});
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		
		GridViewerColumn portCd = new GridViewerColumn(grd,SWT.CENTER);
		GridColumn gridColumn_portCd = portCd.getColumn();
		gridColumn_portCd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Toggles this column's direction: DOWN becomes UP, and anything else, UP or NONE,
				// becomes DOWN. The Port column starts as UP, so its first click sorts DOWN; the
				// other columns start as NONE, so their first click also gives DOWN.
				int nSort = grd.getGrid().getColumn(0).getSort();   
				if (nSort == SWT.DOWN){
					nSort = SWT.UP;
				}
				else{
					nSort = SWT.DOWN;
				}
				// Clears every column's sort marker first so only the clicked column shows one;
				// the comparator is then pointed at the same column index before the refresh
				// re-sorts the rows.
				ResetSort();
				grd.getGrid().getColumn(0).setSort(nSort);				
				comparator.setColumn(0);
				grd.refresh();
			}
		});
		gridColumn_portCd.setWidth(80);
		// Marks the Port column as sorted at start-up; only the indicator is set here, and no
		// comparator column is chosen in this method.
		gridColumn_portCd.setSort(SWT.UP);
		gridColumn_portCd.setText("Port");
		gridColumn_portCd.setCellRenderer(CcellRenderer);
		gridColumn_portCd.setHeaderRenderer(headerRenderer);

		GridViewerColumn useStDt = new GridViewerColumn(grd,SWT.NONE);
		GridColumn gridColumn_useStDt = useStDt.getColumn();
		gridColumn_useStDt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = grd.getGrid().getColumn(1).getSort();   
				if (nSort == SWT.DOWN) {
					nSort = SWT.UP;
				} else {
					nSort = SWT.DOWN;
				}
				ResetSort();
				grd.getGrid().getColumn(1).setSort(nSort);
				comparator.setColumn(1);
				grd.refresh();
			}
		});
		gridColumn_useStDt.setWidth(180);
		gridColumn_useStDt.setText("Start Date");
		gridColumn_useStDt.setCellRenderer(CcellRenderer);
		gridColumn_useStDt.setHeaderRenderer(headerRenderer);

		GridViewerColumn useEndDt = new GridViewerColumn(grd,SWT.NONE);
		GridColumn gridColumn_useEndDt = useEndDt.getColumn();
		gridColumn_useEndDt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = grd.getGrid().getColumn(2).getSort();   
				if (nSort == SWT.DOWN) {
					nSort = SWT.UP;
				} else {
					nSort = SWT.DOWN;
				}
				ResetSort();
				grd.getGrid().getColumn(2).setSort(nSort);  
				comparator.setColumn(2);
				grd.refresh();
			}
		});
		gridColumn_useEndDt.setWidth(180);
		gridColumn_useEndDt.setText("End Date");
		gridColumn_useEndDt.setCellRenderer(CcellRenderer);
		gridColumn_useEndDt.setHeaderRenderer(headerRenderer);

		GridViewerColumn imdgListCtnt = new GridViewerColumn(grd,SWT.NONE);
		GridColumn gridColumn_imdgListCtnt = imdgListCtnt.getColumn();
		gridColumn_imdgListCtnt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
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
		gridColumn_imdgListCtnt.setWidth(120);
		gridColumn_imdgListCtnt.setText("IMDG List");
		gridColumn_imdgListCtnt.setCellRenderer(LcellRenderer);        
		gridColumn_imdgListCtnt.setHeaderRenderer(headerRenderer);

		GridViewerColumn unnoListCtnt = new GridViewerColumn(grd,SWT.NONE);
		GridColumn gridColumn_unnoListCtnt = unnoListCtnt.getColumn();
		gridColumn_unnoListCtnt.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int nSort = grd.getGrid().getColumn(4).getSort();   
				if (nSort == SWT.DOWN) {
					nSort = SWT.UP;
				} else {
					nSort = SWT.DOWN;
				}
				ResetSort();
				grd.getGrid().getColumn(4).setSort(nSort);
				comparator.setColumn(4);
				grd.refresh();
			}
		});
		gridColumn_unnoListCtnt.setWidth(300);
		gridColumn_unnoListCtnt.setText("UNNO List");
		gridColumn_unnoListCtnt.setCellRenderer(LcellRenderer);
		gridColumn_unnoListCtnt.setHeaderRenderer(headerRenderer);
		
		// Grid Viewer 
		comparator = new PortPolicyComparator();
		// The comparator, label provider and filter all receive PortPolicyListDomain objects,
		// because ArrayContentProvider hands over the list from Input() element by element.
		grd.setComparator(comparator);
		grd.setLabelProvider(new PortPolicyLabelProvider());
		grd.setContentProvider(new ArrayContentProvider());
        
		filter = new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement,	Object element) {
				
				// searchString is read each time the filter runs, so a value set by setSearchText
				// applies on the viewer's next refresh or setInput.
				if(searchString == null || searchString.length() == 0){
					return true;
				}
				PortPolicyListDomain info = (PortPolicyListDomain) element;
				// String.matches requires the whole port code to match the pattern, not just a
				// substring of it.
				if(info.getPortCd().matches(searchString)){
					return true;
				}
				return false;
			}
		};
		grd.addFilter(filter);
		// Loads the first data set only after the filter and comparator are installed, so the
		// initial rows are already filtered and sorted.
		grd.setInput(this.Input());
		
		// 팝업 메뉴
		Pop_menu = new Menu(grid);
		grid.setMenu(Pop_menu);
		MenuItem popup_item0 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The item disables itself before the dialog opens; nothing in this class enables
				// it again.
				popup_item0.setEnabled(false);
				PortPolicy_SearchDialog searchDialog = new PortPolicy_SearchDialog(getShell(), SWT.BORDER | SWT.CLOSE | SWT.TITLE);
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
					FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
					String[] sFilter = new String[] { "*.xls" };
					dialog.setFilterExtensions(sFilter);
					dialog.setText( "Export to Excel..." );
					dialog.setFilterPath(System.getProperty("user.home"));
					// With overwrite set, the save dialog asks for confirmation when the chosen
					// file already exists.
					dialog.setOverwrite( true );
					String sPath = dialog.open();
					// A null path means the dialog was cancelled, and nothing is exported.
					if( sPath != null ){
						new Export_Excel(grd,sPath,"Port Policy", window);
					}
				} catch (Exception e1) {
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
			public void widgetSelected(SelectionEvent e) {
				// Reselects by position, not by row. For example, if row 4 was selected and the
				// reload returns only 3 rows, index 4 no longer exists. getSelectionIndex gives -1
				// when nothing is selected.
				int nSel = grd.getGrid().getSelectionIndex();
				grd.setInput(Input());
				grd.getGrid().select(nSel);
			}
		});
		popup_item2.setText("Refresh");
		
		// Disabling the toolbar blocks add, edit and delete together; the grid, sorting and popup
		// menu stay usable.
		if(!isCanUpdate){
			toolBar.setEnabled(false);
		}
				
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
	
	/**
	 * Stores the result of SearchText.containsPattern as the pattern the filter uses with
	 * String.matches; it does not refresh the viewer by itself.
	 */
	public void setSearchText(String str){
		searchString = SearchText.containsPattern(str);
	}
	
	/**
	 * Returns the displayed texts of all five columns of the first selected row, in column order
	 * (port, start date, end date, IMDG list, UNNO list), or null when nothing is selected.
	 */
	public String[] getPortPolicyList(){
		if(!grd.getSelection().isEmpty()){
			GridItem item = grd.getGrid().getSelection()[0];
			return new String[]{item.getText(0),
								item.getText(1),
								item.getText(2),
								item.getText(3),
								item.getText(4)};
		}
		else{
			return null;
		}
	}
	
	/**
	 * Queries every port policy with an empty parameter map. On any exception it logs the error,
	 * shows a message box, and returns null, which is then passed to setInput.
	 */
	private ArrayList<PortPolicyListDomain> Input(){
		ArrayList<PortPolicyListDomain> model= null;
		try{
    		HashMap<String, Object> map= new HashMap<String, Object>();
    		model = CodeManagerServer.getInstance().SelectPortPolicyList(map);
    		return model;
    	}catch (Exception e) {
    		log.error(e);
    		MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" +e.toString() + "]", "ERROR");
    		return null;
    	}
	}
	
	/**
	 * Overrides SWT Control.update(), so any caller of update() on this composite triggers a
	 * server reload rather than a repaint.
	 */
	public void update(){
		grd.setInput(Input());
	}
	
	/**
	 * Selection is switched off while the sort indicators are cleared and switched back on
	 * afterwards. Edit and delete are disabled so the user must select a row again after the order
	 * changes.
	 */
	private void ResetSort() {
		grd.getGrid().setSelectionEnabled(false);
		grd.getGrid().getColumn(0).setSort(SWT.NONE);
		grd.getGrid().getColumn(1).setSort(SWT.NONE);
		grd.getGrid().getColumn(2).setSort(SWT.NONE);
		grd.getGrid().getColumn(3).setSort(SWT.NONE);
		grd.getGrid().getColumn(4).setSort(SWT.NONE);
		grd.getGrid().setSelectionEnabled(true);
		toolBar.getItem(1).setEnabled(false);
		toolBar.getItem(2).setEnabled(false);
	}
}
