/*
 * Shows the company policy list in an editable Nebula grid, loading every row from
 * CodeManagerServer through Input() and reloading it after each edit or delete, and on Refresh.
 * Toolbar buttons and double-click open CreateCompanyPolicyDialog in add mode (0) or modify mode
 * (1), and delete sends the selected operator code to the server. Header clicks change the sort
 * arrow and the column given to the shared comparator. A viewer filter hides rows whose operator
 * code does not match searchString, which setSearchText sets. Edit and delete are toolbar items 1
 * and 2 by index; a selection enables them, and a delete or a resort disables them again.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.CompanyPolicyLabelProvider;
import com.evratia.client.code.composite.sorter.CompanyPolicyComparator;
import com.evratia.client.code.dialog.CreateCompanyPolicyDialog;
import com.evratia.client.code.dialog.search.CompanyPolicy_SearchDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.code.utility.Export_Excel;
import com.evratia.client.code.utility.SearchText;
import com.evratia.client.common.style.CellRenderer_Center;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.CompanyPolicyListDomain;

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

public class CompanyPolicyforComposite extends Composite {

   private static Logger log = Logger.getLogger(CompanyPolicyforComposite.class );

   public  GridTableViewer grd = null;
   /**
    * Captured once at construction, so messages, confirmations and the export file dialog are
    * parented to the window that was active when this composite was built.
    */
   private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
   public  Menu 			Pop_menu;
   public  ToolBar 			toolBar;
   private CompanyPolicyComparator comparator;
   /**
    * Starts empty so the filter passes every row until setSearchText stores a pattern.
    */
   private String 			searchString="";
   private ViewerFilter 		filter;
   /**
    * When false, the whole toolbar is disabled at the end of the constructor and double-click
    * editing is ignored.
    */
   private boolean 			isCanUpdate;
   /**
    * One renderer instance of each kind is shared by all columns that use it.
    */
   private Code_ColumnHeaderRenderer headerRenderer         = new Code_ColumnHeaderRenderer();
   private CellRenderer_Center       CcellRenderer         = new CellRenderer_Center();  
   private CellRenderer_Left         LcellRenderer         = new CellRenderer_Left();
   
  public CompanyPolicyforComposite(final Composite parent, int style,boolean isCanUpdate) {
      super(parent, style);
      
      this.isCanUpdate=isCanUpdate;
            
      // Both the parent and the group reset the cursor to an arrow on mouse movement, so a cursor
      // set elsewhere does not persist over this panel.
      parent.addMouseMoveListener(new MouseMoveListener() {
         @Override
         public void mouseMove(MouseEvent e) {
            parent.setCursor(SharedColors.Cursor_Arrow);
         }
      });
      this.setBackground(SharedColors.COLOR_WHITE);
      FillLayout cL= new FillLayout(SWT.HORIZONTAL);
      cL.spacing =5;
      cL.marginHeight = 5;
      cL.marginWidth = 5; 
      this.setLayout(cL);
      
      Group group = new Group(this, SWT.NONE);
      group.addMouseMoveListener(new MouseMoveListener() {
         @Override
         public void mouseMove(MouseEvent e) {
        	 CompanyPolicyforComposite.this.setCursor(SharedColors.Cursor_Arrow);
         }
      });
      group.setBackground(SharedColors.COLOR_WHITE);
      // Two columns hold the title on the left and the toolbar on the right; the grid spans both
      // columns below them.
      group.setLayout(new GridLayout(2, false));

      Label lblTitle = new Label(group, SWT.NONE);
      lblTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
      lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
      lblTitle.setBackground(SharedColors.COLOR_WHITE);
      lblTitle.setText("Company Policy");

      // toolBar
      toolBar = new ToolBar(group, SWT.FLAT | SWT.RIGHT);
      toolBar.setBackground(SharedColors.COLOR_WHITE);
      GridData gd_toolBar = new GridData( SWT.RIGHT, SWT.CENTER, false, false,1,1);
      toolBar.setLayoutData(gd_toolBar);

      // Item order matters: add is index 0, edit is 1 and delete is 2, and other handlers enable
      // or disable items 1 and 2 by these indexes.
      ToolItem toolItem_add = new ToolItem(toolBar, SWT.NONE);
      toolItem_add.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
        	 // 0 = add mode
        	 CreateCompanyPolicyDialog crtCompPlcy = new CreateCompanyPolicyDialog(getShell(), SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL ,0);
        	 crtCompPlcy.open();
         }
      });
      toolItem_add.setImage(SharedColors.Img_add);
      toolItem_add.setToolTipText("Add New Value.");
      
      
      ToolItem toolItem_edit = new ToolItem(toolBar, SWT.NONE);
      toolItem_edit.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            // Does nothing without a selection, since modify mode works on an existing row.
            if (grd.getGrid().getSelectionCount() == 0) return;
            int nSel =grd.getGrid().getSelectionIndex();
            // 1 = modify mode
            CreateCompanyPolicyDialog crtEIDCd = new CreateCompanyPolicyDialog(getShell(), SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL ,1);
            crtEIDCd.open();
            // The list is reloaded, and the previous selection is restored by row position, so the
            // row reselected is whatever now occupies index nSel.
            update();
            grd.getGrid().select(nSel);
         }
      });
      toolItem_edit.setImage(SharedColors.Img_update);
      toolItem_edit.setToolTipText("Modify the Value.");
      
      ToolItem toolItem_del = new ToolItem(toolBar, SWT.NONE);
      toolItem_del.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            if(grd.getSelection().isEmpty()) return;
            if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to delete a company policy?", "CONFIRM")) {
               final HashMap<String, Object> map = new HashMap<String, Object>();
               // Only the first selected row is deleted, keyed by the text of its Operator column.
               GridItem item = grd.getGrid().getSelection()[0];
               map.put("oprCd"  , item.getText(0));
               CodeManagerServer.getInstance().DeleteCompanyPolicy(map);
               update();
               // Disabled because the reload replaced the input, so edit and delete wait for a new
               // selection.
               toolBar.getItem(1).setEnabled(false);
               toolBar.getItem(2).setEnabled(false);
            }
         }
      });
      toolItem_del.setImage(SharedColors.Img_del);
      toolItem_del.setToolTipText("Delete the Value.");
      // Edit and delete start disabled until a row is selected.
      toolItem_edit.setEnabled(false);
      toolItem_del.setEnabled(false);

      // Table...
      grd = new GridTableViewer(group, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
      // Hash lookup speeds mapping elements to grid items and relies on the elements' equals and
      // hashCode.
      grd.setUseHashlookup(true);
      Grid grid = grd.getGrid();
      grid.setItemHeight(20);
      grid.setLineColor(SharedColors.COLOR_LINE);
      grid.setFont(SharedColors.SYSTEM_FONT_9);
      grid.setRowsResizeable(false);
      grid.setRowHeaderVisible(true);
      grid.setHeaderVisible(true);
      grid.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            // Enables edit and delete only; nothing here disables them when the selection is
            // cleared.
            if (grd.getGrid().getSelectionCount() != 0) {
               toolBar.getItem(1).setEnabled(true);
               toolBar.getItem(2).setEnabled(true);
            }
         }
      });
      grid.addMouseListener(new MouseAdapter() {
         @Override
         public void mouseDoubleClick(MouseEvent e) {
        	 // The toolbar's disabled state does not block double-clicks, so the update permission
        	 // is checked again here before opening modify mode.
        	 if(!isCanUpdate) return; 
             if(grd.getSelection().isEmpty()) return;
             int nSel =grd.getGrid().getSelectionIndex();
             CreateCompanyPolicyDialog crtEIDCd = new CreateCompanyPolicyDialog(getShell(), SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.APPLICATION_MODAL,1 );
             crtEIDCd.open();
             update();
             grd.getGrid().select(nSel);
         }
      });
      grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
      
      //------------------------------------------------------------------------------------
      // COL.1 : Operator
      //------------------------------------------------------------------------------------
      GridViewerColumn operCd = new GridViewerColumn(grd, SWT.NONE);
      GridColumn gridColumn_oprCd = operCd.getColumn();
      gridColumn_oprCd.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
               // Toggles the arrow: DOWN becomes UP and any other state becomes DOWN. Column 0
               // starts at UP, so its first click gives DOWN, while columns 1 and 2 start with no
               // arrow and also go to DOWN first.
               int nSort = grd.getGrid().getColumn(0).getSort();
               if (nSort == SWT.DOWN)
                  nSort = SWT.UP;
               else
                  nSort = SWT.DOWN;
               // Clears every column's arrow first so only the clicked column shows one.
               ResetSort();
               grd.getGrid().getColumn(0).setSort(nSort);
               comparator.setColumn(0);
               // The comparator is told only the column; refresh re-sorts the rows with it.
               grd.refresh();
            }
         });
       
      gridColumn_oprCd.setCellRenderer(CcellRenderer);
      gridColumn_oprCd.setHeaderRenderer(headerRenderer);
      gridColumn_oprCd.setWidth(100);
      gridColumn_oprCd.setSort(SWT.UP);
      gridColumn_oprCd.setText("Operator");

      //------------------------------------------------------------------------------------
      // COL.2 : IMDG List
      //------------------------------------------------------------------------------------
      GridViewerColumn imdgListCtnt = new GridViewerColumn(grd, SWT.NONE);
      GridColumn gridColumn_imdgListCtnt = imdgListCtnt .getColumn();
      gridColumn_imdgListCtnt.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
               // Same toggle as the Operator column, for column index 1.
               int nSort = grd.getGrid().getColumn(1).getSort();
               if (nSort == SWT.DOWN)
                  nSort = SWT.UP;
               else
                  nSort = SWT.DOWN;
               ResetSort();
               grd.getGrid().getColumn(1).setSort(nSort);
               comparator.setColumn(1);
               grd.refresh();
            }
         });
      gridColumn_imdgListCtnt.setCellRenderer(LcellRenderer);
      gridColumn_imdgListCtnt.setHeaderRenderer(headerRenderer);
      gridColumn_imdgListCtnt.setWidth(200);
      gridColumn_imdgListCtnt.setText("IMDG List");
      
      //------------------------------------------------------------------------------------
      // COL.3 : UNNO List
      //------------------------------------------------------------------------------------
      GridViewerColumn unnoListCtnt = new GridViewerColumn(grd, SWT.NONE);
      GridColumn gridColumn_unnoListCtnt = unnoListCtnt.getColumn();
       gridColumn_unnoListCtnt
               .addSelectionListener(new SelectionAdapter() {
                  @Override
                  public void widgetSelected(SelectionEvent e) {
                     // Same toggle as the Operator column, for column index 2.
                     int nSort = grd.getGrid().getColumn(2).getSort();
                     if (nSort == SWT.DOWN)
                        nSort = SWT.UP;
                     else
                        nSort = SWT.DOWN;
                     ResetSort();
                     grd.getGrid().getColumn(2).setSort(nSort);
                     comparator.setColumn(2);
                     grd.refresh();
                  }
               });
      gridColumn_unnoListCtnt.setCellRenderer(LcellRenderer);
      gridColumn_unnoListCtnt.setHeaderRenderer(headerRenderer);
      gridColumn_unnoListCtnt.setWidth(300);
      gridColumn_unnoListCtnt.setText("UNNO List");
      
      // Pop up menu.
      
      Pop_menu = new Menu(grid);
      grid.setMenu(Pop_menu);
      MenuItem popup_item0 = new MenuItem(Pop_menu, SWT.NONE);
      popup_item0.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            popup_item0.setEnabled(false);
            CompanyPolicy_SearchDialog searchDialog = new  CompanyPolicy_SearchDialog(getShell(), SWT.TITLE | SWT.CLOSE | SWT.BORDER );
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
               // The save dialog offers *.xls, starts in the user's home directory and asks before
               // overwriting an existing file.
               FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
               String[] sFilter = new String[] { "*.xls" };
               dialog.setFilterExtensions(sFilter);
               dialog.setText("Export Excel...");
               dialog.setFilterPath(System.getProperty("user.home"));
               dialog.setOverwrite(true);

               String sPath = dialog.open();
               // A null path means the user cancelled, so no export runs.
               if (sPath == null) return;
               // The export runs from the constructor with the viewer, the chosen path and a sheet
               // title; any exception is logged and shown as a client error.
               new Export_Excel(grd,sPath,"Company Policy",window);
            } catch (Exception e1) {
               log.error(e1);
               MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e1.toString() + "]", "ERROR");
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
            // Reloads from the server without resetting sort or filter, then reselects by the old
            // row index.
            int nSel =grd.getGrid().getSelectionIndex();
            grd.setInput(Input());
            grd.getGrid().select(nSel);
         }
      });
      popup_item2.setText("Refresh");

      // Table Sorter and Label Provider
      comparator = new CompanyPolicyComparator();
      grd.setComparator(comparator);
      // The comparator, label and content providers must be set before the first setInput so the
      // initial rows are labelled and sorted.
      grd.setLabelProvider(new CompanyPolicyLabelProvider());
      grd.setContentProvider(new ArrayContentProvider());
      // Search filter on operator code
      filter = new ViewerFilter() {
         @Override
         public boolean select(Viewer viewer, Object parentElement, Object element) {
            // An empty or null pattern lets every row through.
            if (searchString == null || searchString.length() == 0) {
               return true;
            }
            CompanyPolicyListDomain policyList = (CompanyPolicyListDomain) element;
            // String.matches needs the whole operator code to match the regular expression, not
            // just part of it.
            if(policyList.getOprCd().matches(searchString)) return true;
            return false;
         }
      };
      grd.addFilter(filter);
      // Loads the rows once the viewer, providers and filter are fully set up.
      grd.setInput(Input());
      
      // Applied after the grid is populated, so a read-only user still sees the data.
      if(!isCanUpdate) toolBar.setEnabled(false);
   }
 
  //------------------------------------------------------------------------------------------------------------------------------------------------
  //Search
  public void setSearchText(String s) {
     // Stored only; the filter reads it the next time the viewer refreshes or receives new input.
     searchString = SearchText.containsPattern(s);
  }
  
  @Override
  protected void checkSubclass() {
     // Disable the check that prevents subclassing of SWT components
  }
  /**
   * Returns Operator, IMDG List and UNNO List as displayed for the first selected row. A selection
   * is required; with none, indexing the empty selection array throws.
   */
  public String[] getCompanyPolicyList() {
	  
	  GridItem item = grd.getGrid().getSelection()[0];
      String[] selData = { item.getText(0), item.getText(1),item.getText(2)};
      return selData;
   }
  
  /**
   * Queries with an empty criteria map, which requests the list without conditions. On any
   * exception it logs, shows an error message and returns null; ArrayContentProvider treats null
   * input as no elements, so the grid is emptied.
   */
  private ArrayList<CompanyPolicyListDomain> Input(){
	  ArrayList<CompanyPolicyListDomain> model = null;
      try {
    	  final HashMap<String, Object> map = new HashMap<String, Object>();
    	  model = CodeManagerServer.getInstance().SelectCompanyPolicyList(map);
    	  return model;
      } catch (Exception e) {
         log.error(e);
         MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
      }
      return null;
  }
  
  /**
   * Overrides SWT Control.update, so any call to update() on this widget reloads the data from the
   * server rather than only flushing pending paints.
   */
  public void update(){
	  grd.setInput(Input());
  }
  /**
   * Clears the sort arrows on all three columns, with selection switched off and back on around
   * the change. Edit and delete are disabled so they wait for a fresh selection after the reorder.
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
