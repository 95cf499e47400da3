/*
 * Shows the logged-in user's statistics report layouts as a tree grouped by report group, and lets
 * the user apply, edit, delete or refresh them. createModel fetches rows from StatsManagerServer
 * and nests them as TreeModel nodes (hidden root, one Layout node, groups, reports), which
 * TreeContentProvider feeds to a Nebula GridTreeViewer. Two hidden columns carry each node's type
 * and group name, and the handlers read those cells from the selected GridItem rather than from
 * the model. A context menu, addressed by item index, is enabled according to the selected node's
 * type, and applying a report loads its saved layout into the pivot pane of ContentsView. update,
 * addGroup and addUser all rebuild the whole model from the server, and the last two then compute
 * a grid index to select.
 */
package com.evratia.client.stats.view;

import com.evratia.client.common.Activator;
import com.evratia.client.core.service.stats.StatsManagerServer;
import com.evratia.client.stats.dialog.CreateGroupDialog;
import com.evratia.client.stats.dialog.CreateReportDialog;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.stats.domain.StatisticsReportGroupListDomain;
import com.jidesoft.pivot.PivotTablePane;
import com.jidesoft.pivot.PivotTablePersistenceUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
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
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class NavigationView extends ViewPart {

	public static final String ID = "com.evratia.client.stats.view.navigationView";	
	public static final String HEAD = "Report Layout List";
	
	public GridTreeViewer gridTreeViewer   = null;
	/**
	 * Captured when the view is constructed and used as the parent shell for dialogs and message
	 * boxes.
	 */
	private IWorkbenchWindow 	window     = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/**
	 * Holds six items addressed by index: 0 Apply Layout, 1 separator, 2 Edit, 3 Delete, 4
	 * separator, 5 Refresh; the enabling code depends on this creation order.
	 */
	private Menu			 Pop_menu;
	   
	public NavigationView() {
	}
	
	/**
	 * Nests the server rows as root, then one Layout node, then groups, then reports. A new group
	 * node starts whenever a row's trimmed group name differs from the previous row's, so each
	 * group's rows must arrive together; a name that reappears after another group yields a second
	 * node. For example rows (A,r1),(A,r2),(B,r3) give Layout with A holding r1 and r2, and B
	 * holding r3.
	 */
	private TreeModel createModel() {	
		
		HashMap map = new HashMap();
		map.put("lginId", Activator.getUSER());
		
		ArrayList<StatisticsReportGroupListDomain> list = StatsManagerServer.getInstance().SelectStatisticsReportGroupList(map);
		
		// The root is never displayed; it is only the viewer input whose children form the top
		// level.
		TreeModel root     = new TreeModel(0, "", "",null);
		TreeModel topItem  = null;
		TreeModel groupItem  = null;
		TreeModel subItem  = null;
		String RptGrpNm    = "";
		
		topItem   = new TreeModel(TreeModel.USER, "Layout", "",root);
		root.getChild().add(topItem);
		
		for(StatisticsReportGroupListDomain domain : list){
			if(domain.getRptGrpNm().trim().equals(RptGrpNm.trim())){
				// Reports store their group name as ReportNAME, which shows in hidden column 2 and
				// is sent back to the server as rptGrpNm.
				subItem	 = new TreeModel(TreeModel.Report, domain.getRptNm(), domain.getRptGrpNm(), groupItem);
				groupItem.getChild().add(subItem);
			}else{
				groupItem  	 = new TreeModel(TreeModel.GROUP, domain.getRptGrpNm(), domain.getRptGrpNm(), topItem);
				topItem.getChild().add(groupItem);
				
				// The first row of a group adds a report only when its author name is non-blank,
				// so such a group can appear with no report from that row.
				if(domain.getAthrNm().trim().length() != 0){
					subItem  = new TreeModel(TreeModel.Report, domain.getRptNm(), domain.getRptGrpNm(), groupItem);
					groupItem.getChild().add(subItem);
				}
				
				// Stored untrimmed; the comparison above trims both sides.
				RptGrpNm = domain.getRptGrpNm();
			}
		}
		
		return root;
    }
	
	/**
	 * Create contents of the part control.
	 */
	public void createPartControl(final Composite parent) {
		parent.setLayout(new FillLayout(SWT.HORIZONTAL));
		// Each pointer move over the part, and over the grid below, resets the cursor to
		// ResourceManager.getCursor(0).
		parent.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent arg0) {
				parent.setCursor(ResourceManager.getCursor(0));
			}
		});
		
		{
			gridTreeViewer = new GridTreeViewer(parent, SWT.BORDER | SWT.VIRTUAL);
			Grid grid = gridTreeViewer.getGrid();
			
			grid.addMouseMoveListener(new MouseMoveListener() {
				public void mouseMove(MouseEvent arg0) {
					gridTreeViewer.getGrid().setCursor(ResourceManager.getCursor(0));
				}
			});
			grid.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {		
					// Enables items by the hidden type in column 1: a group (2) gets everything
					// except Apply Layout, a report (3) gets everything, and the Layout node
					// disables all items, Refresh included.
					if(gridTreeViewer.getGrid().getSelectionCount() != 0){
						GridItem gridItem = gridTreeViewer.getGrid().getSelection()[0];
						
						if("2".equals(gridItem.getText(1))){ 
							Pop_menu.getItem(0).setEnabled(false);
							Pop_menu.getItem(1).setEnabled(true);
							Pop_menu.getItem(2).setEnabled(true);
							Pop_menu.getItem(3).setEnabled(true);
							Pop_menu.getItem(4).setEnabled(true);
							Pop_menu.getItem(5).setEnabled(true);
						}
						else if("3".equals(gridItem.getText(1))){
							Pop_menu.getItem(0).setEnabled(true);
							Pop_menu.getItem(1).setEnabled(true);
							Pop_menu.getItem(2).setEnabled(true);
							Pop_menu.getItem(3).setEnabled(true);
							Pop_menu.getItem(4).setEnabled(true);
							Pop_menu.getItem(5).setEnabled(true);
						}else{
							Pop_menu.getItem(0).setEnabled(false);
							Pop_menu.getItem(1).setEnabled(false);
							Pop_menu.getItem(2).setEnabled(false);
							Pop_menu.getItem(3).setEnabled(false);
							Pop_menu.getItem(4).setEnabled(false);
							Pop_menu.getItem(5).setEnabled(false);
						}

					}
				}
			});
			grid.setFont(SWTResourceManager.getFont("Arial", 10, SWT.NORMAL));
			// Lets the viewer map elements to items through a hash table; TreeModel keeps identity
			// equals and hashCode, so each node maps to its own item.
			gridTreeViewer.setUseHashlookup(true);
			
			grid.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDoubleClick(MouseEvent e) {
					// Double-click toggles a group open or closed by one level and applies a
					// report's layout; the Layout node is ignored.
					if(gridTreeViewer.getGrid().getSelectionCount() != 0){
						
						GridItem gridItem = gridTreeViewer.getGrid().getSelection()[0];

						if("2".equals(gridItem.getText(1))){
							if(gridTreeViewer.getExpandedState(gridItem.getData())){
								gridTreeViewer.collapseToLevel(gridItem.getData(), 1);
							}else{
								gridTreeViewer.expandToLevel(gridItem.getData(), 1);
							}
						}else if("3".equals(gridItem.getText(1))){
							Apply_LayoutAction();
						}
						
					}
				}
			});
				
			grid.setLinesVisible(false);
			grid.setColumnScrolling(false);
			grid.setCellSelectionEnabled(false);
			
			{
				GridViewerColumn  viewerColumn = new GridViewerColumn(gridTreeViewer, SWT.NONE);
				
				// Fonts mark the level: bold italic 11 for the Layout node, bold 10 for groups,
				// plain 9 for everything else.
				viewerColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(Object element) {
						return ((TreeModel) element).getGroupDESC();
					}
					
					@Override
					public Font getFont(Object element) {
						if(((TreeModel) element).getnGounp() == TreeModel.USER)
							return ResourceManager.getFont("Arial", 11, SWT.ITALIC | SWT.BOLD);
						else if(((TreeModel) element).getnGounp() == TreeModel.GROUP)
							return ResourceManager.getFont("Arial", 10, SWT.BOLD);
						else
							return ResourceManager.getFont("Arial", 9, SWT.NORMAL);
					}
				});
								
				GridColumn column = viewerColumn.getColumn();
				column.setWordWrap(true);
				column.setTree(true);
				column.setWidth(200);
				column.setText("Name");
			}
			{
				// Hidden column 1 renders the node type as text; the selection, double-click and
				// menu handlers compare it against "2" and "3" instead of reaching the model.
				GridViewerColumn  viewerColumn = new GridViewerColumn(gridTreeViewer, SWT.NONE);
				viewerColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(Object element) {
						return "" + ((TreeModel) element).getnGounp();
					}
				});
				
				GridColumn column = viewerColumn.getColumn();
				column.setText("isGroup");
				column.setVisible(false);
				column.setWidth(10);
			}
			{
				// Hidden column 2 renders ReportNAME, which holds the group name for both groups
				// and reports and is empty for the Layout node.
				GridViewerColumn  viewerColumn = new GridViewerColumn(gridTreeViewer, SWT.NONE);
				viewerColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(Object element) {
						return "" + ((TreeModel) element).getReportNAME();
					}
				});
				
				GridColumn column = viewerColumn.getColumn();
				column.setText("ReportName");
				column.setVisible(false);
				column.setWidth(10);
			}

			{
				Pop_menu = new Menu(gridTreeViewer.getGrid());				
				gridTreeViewer.getGrid().setMenu(Pop_menu);
								
				{
					MenuItem Pop_Item_1 = new MenuItem(Pop_menu, SWT.NONE);
					
					Pop_Item_1.setImage(com.evratia.client.stats.Activator.getImageDescriptor("icons/stats/Stats_Layout.png").createImage());
					Pop_Item_1.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							if(gridTreeViewer.getGrid().getSelectionCount() != 0){
								GridItem gridItem = gridTreeViewer.getGrid().getSelection()[0];
								
								// Only reports are applied; a group selection does nothing here.
								if("3".equals(gridItem.getText(1)))
									Apply_LayoutAction();
							}	
						}
					});
					Pop_Item_1.setText("Apply Layout");
				}
				
				new MenuItem(Pop_menu, SWT.SEPARATOR);
				
				{
					MenuItem Pop_Item_2 = new MenuItem(Pop_menu, SWT.NONE);
					
					Pop_Item_2.setImage(com.evratia.client.stats.Activator.getImageDescriptor("icons/stats/Stats_Edit.png").createImage());
					Pop_Item_2.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							if(gridTreeViewer.getGrid().getSelectionCount() != 0){
								GridItem gridItem = gridTreeViewer.getGrid().getSelection()[0];
								
								if("2".equals(gridItem.getText(1))){
									// Edit opens the group dialog for groups and the report dialog
									// for reports, both modal over the workbench shell and both
									// constructed with 1 as their last argument.
									CreateGroupDialog  dialog = new CreateGroupDialog(
											window.getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, 1);
									dialog.open();
								}
								else if("3".equals(gridItem.getText(1))){
									CreateReportDialog dialog = new CreateReportDialog(
											window.getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL, 1);
									dialog.open();
								}
							}
						}
					});
					Pop_Item_2.setText("Edit");
				}
				
				{
					MenuItem Pop_Item_3 = new MenuItem(Pop_menu, SWT.NONE);
					
					Pop_Item_3.setImage(com.evratia.client.stats.Activator.getImageDescriptor("icons/stats/Stats_Delete.png").createImage());
					Pop_Item_3.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
													
							if(gridTreeViewer.getGrid().getSelectionCount() != 0){
								
								try{
								
									// rptNm is the displayed name (the group name when a group is
									// selected) and rptGrpNm comes from hidden column 2.
									GridItem gridItem = gridTreeViewer.getGrid().getSelection()[0];
									HashMap map = new HashMap();
									map.put("lginId", Activator.getUSER());
									map.put("rptNm", gridItem.getText(0));
									map.put("rptGrpNm", gridItem.getText(2));
									
									if("2".equals(gridItem.getText(1))){
										// A group is deleted only when its grid item has no
										// children; otherwise a warning asks the user to empty it
										// first.
										int nChild = gridItem.getItems().length;
										if(nChild == 0){
											if(MessageHandler.openMessageBtnEvent(window, "CONFIRM", "Do you want to delete a group?", "CONFIRM")){
												StatsManagerServer.getInstance().DeleteStatisticsGroupReport(map);
												// update replaces the input, so expandToLevel(2)
												// reopens the Layout node to show the groups again.
												update();
												gridTreeViewer.expandToLevel(2);
											}
												
										}else
											MessageHandler.openMessage(window, "There is user in group which you want to delete. Please delete all users in group first.", "WARN");
									}
									else if("3".equals(gridItem.getText(1))){
										if(MessageHandler.openMessageBtnEvent(window, "CONFIRM", "Do you want to delete a report?", "CONFIRM")){
											StatsManagerServer.getInstance().DeleteStatisticsReport(map);
											update();
											gridTreeViewer.expandToLevel(2);
										}
									}
									
								}catch(Exception err){
									// Server failures and selection errors surface as an ERROR
									// message instead of escaping the listener.
									MessageHandler.openMessage(window, err.getMessage(), "ERROR");
								}
								
							}
							
						}
					});
					Pop_Item_3.setText("Delete");
				}
				
				new MenuItem(Pop_menu, SWT.SEPARATOR);
				
				{
					MenuItem Pop_Item_4 = new MenuItem(Pop_menu, SWT.NONE);
					
					Pop_Item_4.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							update();
						}
					});
					Pop_Item_4.setImage(com.evratia.client.stats.Activator.getImageDescriptor("icons/stats/Stats_Refresh.png").createImage());
					Pop_Item_4.setText("Refresh");
				}

				// Everything starts disabled until the user selects a row.
				Pop_menu.getItem(0).setEnabled(false);
				Pop_menu.getItem(1).setEnabled(false);
				Pop_menu.getItem(2).setEnabled(false);
				Pop_menu.getItem(3).setEnabled(false);
				Pop_menu.getItem(4).setEnabled(false);
				Pop_menu.getItem(5).setEnabled(false);
			}
		}
		
		// The content provider must be set before setInput, which builds the tree from
		// createModel.
		gridTreeViewer.setContentProvider(new TreeContentProvider());
		gridTreeViewer.setInput(createModel());
		
		// Selects the Layout row and expands every level so the whole list is visible at start.
		gridTreeViewer.getGrid().select(0);
		gridTreeViewer.expandAll();
	}

	public void setFocus() {
		gridTreeViewer.getControl().setFocus();
	}
	
	/**
	 * Returns a node's child list both for the input and for nested nodes, so the root's children
	 * become the visible top level and each node's list forms its subtree.
	 */
	private class TreeContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object inputElement) {
			return ((TreeModel) inputElement).getChild().toArray();
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object o, Object n) {
		}

		public Object[] getChildren(Object parentElement) {
			return getElements(parentElement);
		}

		public Object getParent(Object element) {
			if (element == null) {
				return null;
			}
			return ((TreeModel)element).getParent();
		}

		public boolean hasChildren(Object element) {
			// A node counts as expandable only when its child list is non-empty.
			if(((TreeModel) element).getChild().size() > 0)
				return true;
			
			return false;
		}
	}
	
	/**
	 * Plain node with public fields: nGounp holds USER, GROUP or Report (0 for the hidden root),
	 * GroupDESC the displayed name, ReportNAME the group name, plus the parent and child links set
	 * by createModel.
	 */
	public class TreeModel{
		
		public static final int  GROUP =  2;
		public static final int  USER  =  1;
		public static final int  Report=  3;
		
		public TreeModel    	   parent = null;
		public ArrayList  		   child  = new ArrayList();
		
		public int                 nGounp   = 0;
		public String              GroupDESC = "";
		public String              ReportNAME= "";
		
		public  TreeModel(int nNum, String gName, String ReportName, TreeModel parent){
			this.parent       = parent;
			this.nGounp       = nNum;
			this.GroupDESC    = gName;
			this.ReportNAME   = ReportName;
		}

		public TreeModel getParent() {
			return parent;
		}

		public ArrayList getChild() {
			return child;
		}

		public int getnGounp() {
			return nGounp;
		}

		public String getGroupDESC() {
			return GroupDESC;
		}

		public String getReportNAME() {
			return ReportNAME;
		}

		public void setReportNAME(String reportNAME) {
			ReportNAME = reportNAME;
		}

		public void setParent(TreeModel parent) {
			this.parent = parent;
		}

		public void setChild(ArrayList child) {
			this.child = child;
		}

		public void setnGounp(int nGounp) {
			this.nGounp = nGounp;
		}

		public void setGroupDESC(String groupDESC) {
			GroupDESC = groupDESC;
		}
		
		
	}
	
	/**
	 * Looks up the selected report's detail row by user, group name (column 2) and report name
	 * (column 0), loads the layout saved at its layout URL into the pivot pane of the ContentsView
	 * on the active page, then calls fieldsUpdated on the pane. An empty result, a missing
	 * selection or a load failure throws inside the try and is shown as an ERROR message.
	 */
	@SuppressWarnings({ "unchecked" })
	private void Apply_LayoutAction(){
		try{
			
			GridItem gridItem = gridTreeViewer.getGrid().getSelection()[0];
			HashMap  map      = new HashMap();
			
			map.put("lginId"  ,  Activator.getUSER());
			map.put("rptGrpNm",  gridItem.getText(2));
			map.put("rptNm"   ,  gridItem.getText(0));
			
			ArrayList<StatisticsReportGroupListDomain> list = StatsManagerServer.getInstance().SelectStatisticsReportDetail(map);
			StatisticsReportGroupListDomain domain = list.get(0);
	    	
	    	IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	    	IWorkbenchPage   workbenchPage = window.getActivePage();
	    	ContentsView     cView = ContentsView.find(workbenchPage);
	    	PivotTablePane pPane = cView._pivotTablePane;
			
			PivotTablePersistenceUtils.load(pPane, domain.getLyoutUrl());
	
			pPane.fieldsUpdated();
			
		}catch(Exception err){
			MessageHandler.openMessage(window, err.getMessage(), "ERROR");
		}
	}

	
	/**
	 * DataBase Update
	 */
	public void update(){
		// Replaces the viewer input with a freshly fetched model, so the previous items and their
		// expansion are rebuilt; callers that need the groups visible call expandToLevel(2)
		// afterwards.
		gridTreeViewer.setInput(createModel());
	}
	
	public void Util_persistency(String RefPath, String Path, String ExcelPath, String SavePath){
	}
	
	/**
	 * Fetches the detail row for the selected node: isNum 0 queries group detail, 1 queries report
	 * detail, and any other value returns null. An empty result also gives null, and a server
	 * exception shows an ERROR message and returns null.
	 */
	public StatisticsReportGroupListDomain getReportInfo(int isNum){
		StatisticsReportGroupListDomain domain = null;
		
		// Reading the selection sits before the try, so calling this with nothing selected throws
		// to the caller.
		GridItem gridItem = gridTreeViewer.getGrid().getSelection()[0];
		HashMap  map      = new HashMap();
		
		map.put("lginId"  ,  Activator.getUSER());
		map.put("rptGrpNm",  gridItem.getText(2));
		map.put("rptNm"   ,  gridItem.getText(0));
		
		try {
			
			if(isNum == 0){
				ArrayList<StatisticsReportGroupListDomain> list = StatsManagerServer.getInstance().SelectStatisticsReportGroupDetail(map);
				
				if(list.size() != 0)
					domain = list.get(0);
					
			}else if(isNum == 1){	
				ArrayList<StatisticsReportGroupListDomain> list = StatsManagerServer.getInstance().SelectStatisticsReportDetail(map);
				
				if(list.size() != 0)
					domain = list.get(0);	
			}
			
		} catch (Exception e) {
			MessageHandler.openMessage(window, e.getMessage(), "ERROR");
			return null;
		}
		
		return domain;
	}
	
	/**
	 * Rebuilds the tree, opens the Layout node and selects the group whose trimmed displayed name
	 * matches Group; with no match nothing is selected here.
	 */
	public void addGroup(String Group){
		gridTreeViewer.setInput(createModel());
		gridTreeViewer.expandToLevel(2);
		
		// row index in the grid, counted from the first row below the top item
		int 	  nTree    = 1;
		// Item 0 is the Layout node, which createModel always adds; its items are the groups.
		GridItem tmpItem[] = gridTreeViewer.getGrid().getRootItems()[0].getItems();

		// Each skipped group advances the index by 2 when it has child items and by 1 otherwise:
		// with the first group holding reports and the second empty, a match on the third selects
		// index 1+2+1 = 4.
		for(int i = 0 ; i < tmpItem.length; i++){
			
			if(tmpItem[i].getText(0).trim().equals(Group.trim())){
				gridTreeViewer.getGrid().select(nTree);
				break;
			}else{
				if(tmpItem[i].getItemCount() != 0)
					nTree+=2;
			    else
			    	nTree+=1;
			}
		}
	}
	
	/**
	 * Rebuilds the tree and selects a report: User[0] is matched against each group's hidden
	 * column 2 and User[1] against the report's displayed name, so the array needs at least two
	 * entries. The matched group is expanded one level before its children are scanned.
	 */
	public void addUser(String User[]){
		gridTreeViewer.setInput(createModel());
		gridTreeViewer.expandToLevel(2);
		
		// row index in the grid, counted from the first row below the top item
		int 	  nTree    = 1;
		GridItem tmpItem[] = gridTreeViewer.getGrid().getRootItems()[0].getItems();

		for(int x = 0 ; x < tmpItem.length; x++){
			if(tmpItem[x].getText(2).trim().equals(User[0].trim())){
				gridTreeViewer.expandToLevel(tmpItem[x].getData(), 1);
				GridItem tmpChildItem[] = tmpItem[x].getItems();
				
				for(int y = 0; y < tmpChildItem.length; y++){
					// The index is advanced before comparing, so the first child lands one past
					// its group: the second child of the first group selects 1+2 = 3.
					nTree++;

					if(tmpChildItem[y].getText(0).trim().equals(User[1].trim())){
						gridTreeViewer.getGrid().select(nTree);
						
						return;
					}
				}
			}else{
				// Skipped groups advance the index the same way as in addGroup.
				if(tmpItem[x].getItemCount() != 0)
					nTree+=2;
			    else
			    	nTree+=1;
			}
		}
		
	}
}
