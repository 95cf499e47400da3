/*
 * Shows who has used a vessel schedule's resources. One tab lists upload history and the other
 * lists download history, and both come from PlanManagerServer for the vessel, voyage, direction,
 * port, indicator and status in the filter row. createPartControl builds the filter row and two
 * TableViewers, prefills the filters from OasisDataManager's current indicator, runs the first
 * query and then builds the toolbar. The Refresh action reruns the query with the current filter
 * values, and the Release Locking action clears the lock of each selected download row on the
 * server. Both tables use the same label provider and sorter classes and can be ordered by the
 * Used Date column.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.bayplan.ComboListListenerUtil;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.ResourceHist;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class ResourceHistoryView extends AbstractParentView {  
    public static final String ID = "com.evratia.client.plan.tool.view.ResourceHistoryView";
    public static final String HEAD = "Resource History";
    /**
     * This flag is read only when the toolbar is built; if it is false at that point, the unlock
     * action starts disabled, and nothing in this class enables it later.
     */
    public static boolean isCanUpdate = false;

    private Combo status = null;   
    private Text indicatorText = null;
    private Combo port = null;
    private Combo direction = null; 
    private Text voyage = null;
    private Combo vessel = null;
    /**
     * viewer1 fills the Upload History tab from getUpdateHistory; viewer2 fills the Download
     * History tab from getDownHistory and is the only viewer the unlock action reads.
     */
    private TableViewer viewer1 = null;
    private TableViewer viewer2 = null;
    private Table uploadTable = null; 
    private Table downTable = null;
    private IAction refresh = null;
    private IAction unlock = null;
    /**
     * HistoryLabelProvider uses this pattern for the Used Date column, while HistorySorter
     * compares with its own pattern.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd /HH:mm");
    /**
     * A scratch reference that every label provider call overwrites; it holds nothing from one
     * call to the next.
     */
    private ResourceHist hist = null;
    private final Font font9_Verdana = ResourceManager.getFont("Verdana", 9, SWT.BOLD);
    private final Font font8_Lucida = ResourceManager.getFont("Lucida Sans Typewriter", 8, SWT.NONE); 

    @Override
    public void createPartControl(Composite parent) {
        parent.setLayout(new GridLayout());
        parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
  
        final Composite composite = new Composite(parent, SWT.BORDER);
        GridLayout gridLayout = new GridLayout();
        // Twelve columns hold the six label and input pairs on a single row.
        gridLayout.numColumns = 12;
        composite.setLayout(gridLayout);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
        composite.setLayoutData(gridData);
         
        GridData labelGrid = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        labelGrid.widthHint = 50;
        // Width hints are in pixels; only the vessel combo uses textGrid, and the other inputs get
        // their own fixed widths.
        GridData textGrid = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        textGrid.widthHint = 40;
        
        CLabel VesselCodeLabel = new CLabel(composite, SWT.CENTER | SWT.BORDER);
        VesselCodeLabel.setLayoutData(labelGrid);
        VesselCodeLabel.setForeground(SharedColors.COLOR_WHITE);
        VesselCodeLabel.setFont(SharedColors.SYSTEM_FONT_9);
        VesselCodeLabel.setBackground(SharedColors.COLOR_128_128_128);
        VesselCodeLabel.setText("Vessel");
         vessel = new Combo(composite, SWT.NONE);
        vessel.setLayoutData(textGrid);
        vessel.setFont(SharedColors.SYSTEM_FONT_9_B);
        setVesselCombo();
        
        // selectAction is left empty, so picking a vessel runs no query of its own, and new
        // filters take effect only through Refresh.
        new ComboListListenerUtil(vessel){
            @Override
            public void selectAction(TypedEvent e) {     
            }
        };
        
        CLabel voyageLabel = new CLabel(composite, SWT.CENTER | SWT.BORDER);
        voyageLabel.setLayoutData(labelGrid);
        voyageLabel.setForeground(SharedColors.COLOR_WHITE);
        voyageLabel.setFont(SharedColors.SYSTEM_FONT_9);
        voyageLabel.setBackground(SharedColors.COLOR_128_128_128);
        voyageLabel.setText("Voyage");
        voyage = new Text(composite, SWT.BORDER | SWT.NONE);
        voyage.setTextLimit(5);
        voyage.setLayoutData(new GridData(40, SWT.DEFAULT));
        voyage.setFont(SharedColors.SYSTEM_FONT_9);

        CLabel directionLabel = new CLabel(composite, SWT.CENTER | SWT.BORDER);
        directionLabel.setLayoutData(labelGrid);
        directionLabel.setForeground(SharedColors.COLOR_WHITE);
        directionLabel.setFont(SharedColors.SYSTEM_FONT_9);
        directionLabel.setBackground(SharedColors.COLOR_128_128_128);
        directionLabel.setText("Dir.");
        direction = new Combo(composite, SWT.READ_ONLY);
        direction.setLayoutData(new GridData(30, SWT.DEFAULT));
        setDirectionCombo();
        // Preselects the first direction code; if the code list is empty, nothing is selected.
        direction.select(0);
        direction.setFont(SharedColors.SYSTEM_FONT_9);

        CLabel portLabel = new CLabel(composite, SWT.CENTER | SWT.BORDER);
        portLabel.setLayoutData(labelGrid);
        portLabel.setForeground(SharedColors.COLOR_WHITE);
        portLabel.setFont(SharedColors.SYSTEM_FONT_9);
        portLabel.setBackground(SharedColors.COLOR_128_128_128);
        portLabel.setText("Port");
        port = new Combo(composite, SWT.CENTER | SWT.BORDER);
        port.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                // Whatever the user types, the port text is upper case by the time a query reads
                // it.
                port.setText(port.getText().toUpperCase());
            }
        });
        port.setLayoutData(new GridData(50, SWT.DEFAULT));
        port.setFont(SharedColors.SYSTEM_FONT_9_B);
        // These are only suggestions: the combo is editable, so a port that is not in DataHelper's
        // list can still be typed.
        port.setItems(DataHelper.getStrPods());
        
        CLabel indicatorCodeLabel = new CLabel(composite, SWT.CENTER | SWT.BORDER);
        indicatorCodeLabel.setLayoutData(labelGrid);
        indicatorCodeLabel.setForeground(SharedColors.COLOR_WHITE);
        indicatorCodeLabel.setFont(SharedColors.SYSTEM_FONT_9);
        indicatorCodeLabel.setBackground(SharedColors.COLOR_128_128_128);
        indicatorCodeLabel.setText("IND.");
        indicatorText = new Text(composite, SWT.BORDER | SWT.NONE);
        indicatorText.setLayoutData(new GridData(30, SWT.DEFAULT));
        // One character only. getCurrentHistory parses it as an integer and sends anything but a
        // digit as 1.
        indicatorText.setTextLimit(1);
        indicatorText.setFont(SharedColors.SYSTEM_FONT_9);
        
        CLabel statusLabel = new CLabel(composite, SWT.CENTER | SWT.BORDER);
        statusLabel.setLayoutData(labelGrid);
        statusLabel.setForeground(SharedColors.COLOR_WHITE);
        statusLabel.setFont(SharedColors.SYSTEM_FONT_9);
        statusLabel.setBackground(SharedColors.COLOR_128_128_128);
        statusLabel.setText("Status");
        status = new Combo(composite, SWT.READ_ONLY);
        status.setLayoutData(new GridData(50, SWT.DEFAULT));
        // The selected label is sent to the server as the status string exactly as it is shown.
        status.setItems(new String[] {"Final","LI","EM Final"});
        status.select(0);
        status.setFont(SharedColors.SYSTEM_FONT_9);

        TabFolder folder = new TabFolder(parent, SWT.NONE);
        folder.setFont(font9_Verdana);
        folder.setLayout(new FillLayout());
        GridData gridData_1 = new GridData(SWT.FILL, SWT.FILL, true, true);
        folder.setLayoutData(gridData_1);

            TabItem uploadHistoryTabItem = new TabItem(folder, SWT.NONE);
            uploadHistoryTabItem.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/upload_history.ico"));
            uploadHistoryTabItem.setText("Upload History");
            // Each viewer's table becomes the control of its tab item, which is why the viewers
            // are created with the folder as their parent.
            viewer1 = new TableViewer(folder, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
            uploadTable = viewer1.getTable();
            uploadTable.setFont(font8_Lucida);
            uploadTable.setLinesVisible(true);
            uploadTable.setHeaderVisible(true);
            uploadHistoryTabItem.setControl(uploadTable);  

            TabItem downloadHistoryTabItem = new TabItem(folder, SWT.NONE);
            downloadHistoryTabItem.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/download_history.ico"));
            downloadHistoryTabItem.setText("Download History");
            viewer2 = new TableViewer(folder, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
            downTable = viewer2.getTable();
            downTable.setFont(font8_Lucida);
            downTable.setLinesVisible(true);
            downTable.setHeaderVisible(true);
            downloadHistoryTabItem.setControl(downTable);
            
        // Columns, sorter and content provider must be in place before getCurrentHistory gives the
        // viewers their input.
        initializeTableViewer(viewer1, 0);
        initializeTableViewer(viewer2, 1);
        // The filters are prefilled before the first query, so that query uses the current
        // indicator's values.
        initializeItem();
        getCurrentHistory();
        // The actions must exist before initializeToolBar adds them.
        createActions();
        initializeToolBar();
        setSelectionListner(parent);
    }
     
    /**
     * Fill Vessel combo
     */
    private void setVesselCombo() {
        ArrayList<VesselCodeListDomain> VesselModel = DataHelper.getAllVessel();
        vessel.removeAll();
        for(int x=0; x< VesselModel.size(); x++) {
            VesselCodeListDomain VesselCodeListDomain = VesselModel.get(x);
            // Each item is inserted at its list position, so the combo keeps DataHelper's vessel
            // order.
            vessel.add(VesselCodeListDomain.getVslCd(), x);
        }
        // Shows at most five rows at a time when the list is longer, and leaves the default when
        // it is not.
        if(vessel.getItemCount() > 5) vessel.setVisibleItemCount(5);
    } 
    
    /**
     * Fill Direction combo
     */
    private void setDirectionCombo() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("clssTpCd", "C-009");
        map.put("crntDt", new Date());
        // Asks the code service for class C-009 codes valid as of now, and each returned code
        // becomes a direction item in the order received.
        ArrayList<SystemClassCodeListDomain> list = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
        direction.removeAll();
        for(int i=0; i<list.size(); i++) {
            String code = list.get(i).getClssCd();
            direction.add(code);
        }
    }
    
    /**
     * Initialize Items
     */
    private void initializeItem(){
        // Without a current indicator the filters keep their defaults: empty texts, the first
        // direction and the Final status.
        if (OasisDataManager.getIndicator() == null) return;
        // Each null field is replaced with empty text before it is shown.
        vessel.setText(StringUtils.nvl(OasisDataManager.getIndicator().getVslCode(), ""));
        voyage.setText(StringUtils.nvl(OasisDataManager.getIndicator().getVoyNo(), ""));
        // direction and status are read-only combos, and SWT ignores setText on them unless the
        // text matches an item, so an unknown value leaves the preselected first item.
        direction.setText(StringUtils.nvl(OasisDataManager.getIndicator().getDirection(), ""));
        port.setText(StringUtils.nvl(OasisDataManager.getIndicator().getPort(), ""));
        indicatorText.setText(String.valueOf(OasisDataManager.getIndicator().getIndicator()));
        status.setText(StringUtils.nvl(OasisDataManager.getIndicator().getStatus(), ""));
    }
    
    /**
     * Initialize TableViewer 
     * @param viewer
     * @param index : 0 gives the Lock column no usable width, otherwise it is 90 wide
     */
    private void initializeTableViewer(TableViewer viewer, int index) {
        Table table = viewer.getTable();
        // The sorter is set first because it is fetched back and cast to HistorySorter below and
        // again in addSorter.
        viewer.setSorter(new HistorySorter());
        TableColumn column = new TableColumn(table, SWT.CENTER);
        column.setText("User");
        column.setWidth(90);
        column = new TableColumn(table, SWT.CENTER);
        column.setText("Group");
        column.setWidth(120);    
        column = new TableColumn(table, SWT.CENTER);
        column.setText("Used Date");
        column.setWidth(200);
        // Only Used Date gets a header click handler, which matches HistorySorter comparing rows
        // only when its column is 2.
        addSorter(column, 2, viewer);      
        HistorySorter sorter = (HistorySorter)viewer.getSorter();
        // Calls doSort on column 2 before any input arrives, so the first load already goes
        // through the date comparison.
        sorter.doSort(2, 1);
        column = new TableColumn(table, SWT.CENTER);
        column.setText("Program");
        column.setWidth(80);
        column = new TableColumn(table, SWT.CENTER);
        column.setText("Lock");
        if(index>0) {
            column.setWidth(90); 
        } else {
            column.setWidth(-30);
        }  
        
        // The input must be an ArrayList, as getCurrentHistory supplies, and each element becomes
        // one row.
        viewer.setContentProvider(new IStructuredContentProvider() {
            public Object[] getElements(Object inputElement) {
                ArrayList list = ((ArrayList) inputElement);
                return list.toArray();
            }
            public void dispose() {
            }
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }
        });
        // Each viewer gets its own label provider instance, but all instances write the same outer
        // hist field.
        viewer.setLabelProvider(new HistoryLabelProvider());  
    }
    
    /**
     * TableColumn Sort
     * @param tcolumn
     * @param column
     * @param viewer
     */
    private void addSorter(TableColumn tcolumn, final int column, final TableViewer viewer) {
        tcolumn.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                HistorySorter sorter = (HistorySorter)viewer.getSorter();
                // Passes the column to the sorter, then refreshes so the viewer re-sorts its rows
                // with the new setting.
                sorter.doSort(column);
                viewer.refresh(); 
            }  
        });
    }
    
    /**
     * Main Search Information
     */
    private void getCurrentHistory() {
        
        // Builds the query key from the filter widgets as they read at this moment, so Refresh
        // picks up any edits.
        VslSchedule sked = new VslSchedule();
        sked.setVslCode(vessel.getText());
        sked.setVoyNo(voyage.getText());
        sked.setDirection(direction.getText());
        sked.setPort(port.getText());
        // An empty, zero or non-numeric indicator is sent as 1. For example, "0" becomes 1 and "3" stays 3.
        if(!StringUtils.isEmpty(indicatorText.getText())) { 
            int ind;
            try {
                ind = Integer.parseInt(indicatorText.getText());
            } catch (NumberFormatException e) {
                ind = 0;
            }
            sked.setIndicator(ind == 0 ? 1 : ind);   
        } else {
            sked.setIndicator(1);  
        }
        sked.setStatus(status.getText());
        
        // The server results are cast to ArrayList, the type the content provider expects.
        // Download history goes to viewer2 and update history goes to viewer1.
        ArrayList list = (ArrayList) PlanManagerServer.getInstance().getDownHistory(sked);   
        viewer2.setInput(list);   
        
        ArrayList list2 = (ArrayList) PlanManagerServer.getInstance().getUpdateHistory(sked);
        viewer1.setInput(list2);
          
    }
    
    /**
     * Create Refresh and UnLock Actions 
     */
    private void createActions() {
        refresh = new Action() { 
            @Override
            public void run() {
                // Refresh simply reruns the query with the current filter values.
                getCurrentHistory();
            }
        };
        refresh.setImageDescriptor(ResourceImages.getImageDescriptor("page_refresh.png"));
        refresh.setToolTipText("Refresh");

        unlock = new Action() {
            @Override
            public void run() {
                // Works only on rows selected in the Download History tab; selections in Upload
                // History are ignored.
                IStructuredSelection selection = (IStructuredSelection) viewer2.getSelection();
                Object[] obj = selection.toArray();
                // With nothing selected there is no server call and no refresh.
                if(obj.length<=0) return;
                for(int i=0; i<obj.length; i++) {
                    if(obj[i] instanceof ResourceHist) {
                        ResourceHist resource = (ResourceHist)obj[i];
                        // Clears the lock on the row object first, so the refresh below shows the
                        // row unlocked without fetching again: the label provider then draws no
                        // icon and a blank Lock cell.
                        resource.setLocked("");
                        // The release key is built from the row itself and not from the filter
                        // widgets, so each row releases its own schedule and user.
                        VslSchedule sked = new VslSchedule();
                        sked.setVslCode(resource.getVslCd());
                        sked.setVoyNo(resource.getVoyage());
                        sked.setDirection(resource.getDirection());
                        sked.setPort(resource.getPort()); 
                        sked.setIndicator(resource.getIndicator());
                        // A type that matches neither constant is released with both plan flags
                        // left unset.
                        if(CntrProperty.SKD_STATUS_FINAL.equals(resource.getType())) {
                            sked.setFinalplan(true);
                        }
                        if(CntrProperty.SKD_STATUS_EFINAL.equals(resource.getType())) {
                            sked.setEfinalplan(true);
                        }  
                        PlanManagerServer.getInstance().releaseLockingUser(sked, resource.getUser());
                    }    
                }
                // The table is redrawn from the edited row objects; the server is not queried
                // again.
                viewer2.refresh();
            }
        };
        unlock.setImageDescriptor(ResourceImages.getImageDescriptor("device-synchronize-direct.gif"));
        unlock.setToolTipText("Release Locking");
    }
    
    /**
     * Initialize Tool-Bar Item
     */
    private void initializeToolBar() {
        IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
        toolbarManager.add(refresh);
        toolbarManager.add(new Separator());
        toolbarManager.add(unlock); 
        if(!isCanUpdate) unlock.setEnabled(false);
    }

    @Override
    public void setFocus() {
        uploadTable.setFocus();
    }
       
    /**
     * Maps a ResourceHist row to five columns: user, group, formatted date, program and lock
     * holder. Column 4 can also show a lock icon.
     */
    class HistoryLabelProvider extends TableLabelProvider {
        public Image getColumnImage(Object element, int columnIndex) {
            hist = (ResourceHist)element;
            // When the lock state is null, no column gets an icon.
            if(hist.getLocked() == null) return null;
            switch (columnIndex) {  
            case 4:
                // Only the exact value Y counts as locked; any other value shows no icon.
                if("Y".equals(hist.getLocked())) {
                    return ResourceImages.getImage("author/action_password.gif");  
                }
            }
            return null;
        }

        public String getColumnText(Object element, int columnIndex) {
            hist = (ResourceHist)element;
            switch (columnIndex) {
            case 0:
                return hist.getUser();
            case 1:
                return hist.getGrpNm();
            case 2:
                if(hist.getDate() != null) {
                    return formatter.format(hist.getDate());
                }
                // a missing date falls through to the program name
            case 3:
                return hist.getProgram();
            case 4:
                // A Y lock shows the locking user's name beside the icon. A null lock gives empty
                // text, and any other value drops out of the switch to a single space.
                if(hist.getLocked() == null) return "";
                if("Y".equals(hist.getLocked())) return hist.getUser();
            }
            // Column indexes above 4 also end up here.
            return " ";
        }

    }
    
    /**
     * Orders rows by turning their dates into text and comparing that text with the inherited
     * collator.
     */
    class HistorySorter extends TableViewerSorter {
        /**
         * The year comes first and every field is zero-padded, so text order follows time order
         * down to the minute, and two dates in the same minute compare equal.
         */
        private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        /**
         * Scratch fields that each comparison reuses.
         */
        ResourceHist hist1 = null;
        ResourceHist hist2 = null;
        Date date1 = null;
        Date date2 = null;
        
        public int getSortValue(Object e1, Object e2) {
            int rc = 0;
            // For any other sort column rc stays 0, so every pair of rows compares equal.
            if (this.getColumn() == 2) {
                hist1 = (ResourceHist) e1;
                hist2 = (ResourceHist) e2;
                // A missing date compares as empty text, before any date.
                date1 = hist1.getDate();
                date2 = hist2.getDate();
                rc = super.collator.compare(date1 == null ? "" : formatter.format(date1),
                    date2 == null ? "" : formatter.format(date2));
            } 
            return rc;
        }
    } 
    
    
}
