/*
 * Presents a checkbox tree of POD and Operator codes for the schedule of the active CBF editor
 * view and submits the checked codes as a forecast selection. Input fetches both code lists from
 * CbfManagerServer, and setTree turns them into an ItemTreeModel hierarchy while seeding saveTable
 * with codes already flagged. Mouse clicks then add or remove leaf codes in saveTable, and the OK
 * listener splits saveTable back into POD and Operator lists. In normal mode it asks for
 * confirmation, inserts the forecast and reloads the view's volume table. In wizard mode it passes
 * the same map to the cbf Activator instead.
 */
package com.evratia.client.cbf.ui.dialog;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.ui.dialog.tree.ItemContentProvider;
import com.evratia.client.cbf.ui.dialog.tree.ItemLabelProvider;
import com.evratia.client.cbf.ui.dialog.tree.ItemTreeModel;
import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.cbf.domain.PodListDomain;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CopyOfItemDialog_backup extends Dialog{
    /**
     * Taken from the workbench when the dialog is constructed; it parents every message box and is
     * used by the wizard constructor to find the editor view.
     */
    private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    
    private GridTreeViewer tree = null;
    /**
     * Set by Input when there is nothing to show; from then on the mouse handler ignores every
     * click.
     */
    private boolean isChk = false;
    private boolean isWizard = false;
    
    private ArrayList<PodListDomain> operList = null;
    private ArrayList<PodListDomain> podList  = null;
    
    /**
     * Only filled in wizard mode: codes to preselect in the tree, with an empty operator code
     * written as "X".
     */
    private ArrayList<String> File_operList = null;
    private ArrayList<String> File_podList  = null;
    
    private Button btn_ok = null;
    /**
     * The current selection, keyed "<branch>_<code>" with the bare code as value, for example
     * "POD_ABC" mapping to "ABC"; one entry per checked leaf, so checking the same code twice
     * keeps a single entry.
     */
    private Hashtable<String, String> saveTable = new Hashtable<String,String>(20);
    
    private CbfEditorView view = null;
    
    boolean bupdate;
    
    /**
     * Normal mode: the caller supplies the view, and OK asks for confirmation before writing to
     * the server.
     */
    public CopyOfItemDialog_backup(Shell parentShell, CbfEditorView view) {
        super(parentShell);
        this.view = view;
        isWizard = false;
    }
    
    /**
     * Create wizard constructure
     * 
     * @param Pod
     * @param Operator
     */

    public CopyOfItemDialog_backup(Shell parentShell,ArrayList<String> Pod, ArrayList<String> Operator) {
        super(parentShell);
        // The editor view must already be open in the active page, because Input and the OK
        // listener read the schedule and forecast number from it.
        this.view = (CbfEditorView)window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
        File_operList = Operator;
        File_podList  = Pod;
        isWizard = true;
    }

    /**
     * Builds a grid tree with a visible name column and a hidden flag column, then calls Input so
     * the tree and saveTable are filled before the button bar is created.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setBackground(SharedColors.COLOR_WHITE);
        container.setFont(SharedColors.SYSTEM_FONT_9);
        
        GridLayout gridLayout = (GridLayout) container.getLayout();
        gridLayout.marginHeight = 5;
        gridLayout.marginWidth = 5;
        
        // SWT.VIRTUAL lets the grid create rows lazily; hash lookup lets the viewer map model
        // elements to rows without a linear search.
        tree = new GridTreeViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.VIRTUAL);
        tree.setUseHashlookup(true);
        Grid grid = tree.getGrid();
        grid.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                if (isChk) return;

                if(tree.getGrid().getSelectionCount() != 0) {
                    GridItem item = tree.getGrid().getSelection()[0];
                    GridItem[] childItem = item.getItems();
                    // The two branch headers only expand or collapse one level, and the handler
                    // returns so a header never enters saveTable.
                    if ("POD".equals(item.getText().trim()) || "Operator".equals(item.getText().trim())){
                        GridItem[] items = tree.getGrid().getSelection();
                        if (tree.getExpandedState(items[0].getData())) {
                            tree.collapseToLevel(items[0].getData(), 1);
                        } else {
                            tree.expandToLevel(items[0].getData(), 1);
                        }
                        return;
                    }
    
                    // Column 1 holds the check flag: "Y" toggles to "N" and removes the key, "N"
                    // toggles to "Y" and adds it. Wizard leaves flagged "YES" or "NO" match
                    // neither case, so clicks leave them unchanged. OK stays enabled only while
                    // saveTable is non-empty.
                    if("Y".equals(item.getText(1).trim())) {
                        if (childItem.length == 0 ) {
                            saveTable.remove(item.getParentItem().getText() + "_" +item.getText());
                            if(saveTable.size() != 0) btn_ok.setEnabled(true);
                            else btn_ok.setEnabled(false);
                        }
                        
                        item.setImage(0, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png"));
                        item.setText(1, "N");
                    } else if("N".equals(item.getText(1).trim())) {
                        
                        if (childItem.length == 0 ) {
                            saveTable.put(item.getParentItem().getText() + "_" +item.getText(), item.getText());
                            if(saveTable.size() != 0) btn_ok.setEnabled(true);
                            else btn_ok.setEnabled(false);
                        }
                        
                        item.setText(1, "Y");
                        item.setImage(0, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png"));
                    }
                }
            }
        });

        grid.setLinesVisible(false);
        grid.setFont(SharedColors.SYSTEM_FONT_9);
        grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        GridViewerColumn gridViewerColumn_name = new GridViewerColumn(tree, SWT.NONE);
        GridColumn gridColumn_name = gridViewerColumn_name.getColumn();
        gridColumn_name.setWidth(180);
        gridColumn_name.setTree(true);
        gridColumn_name.setResizeable(false);
        gridColumn_name.setText("Name");
        
        GridViewerColumn gridViewerColumn_flat = new GridViewerColumn(tree, SWT.NONE);
        GridColumn gridColumn_flat = gridViewerColumn_flat.getColumn();
        // The hidden column's text is what the mouse handler reads and rewrites as the flag.
        gridColumn_flat.setVisible(false);
        gridColumn_flat.setWidth(30);
        
        tree.setLabelProvider(new ItemLabelProvider());
        tree.setContentProvider(new ItemContentProvider());
        
        Input();
        return container;
    }

    /**
     * The OK listener validates the selection, obtains a forecast number if needed, and submits.
     * The dialog closes only when every step succeeds.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // custom button id so the dialog is closed by the listener below, not by okPressed
        btn_ok = createButton(parent, 2, IDialogConstants.OK_LABEL, true);
        btn_ok.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                boolean isMsg = false;
                
                if (isWizard) {
                    isMsg = true;
                } else {
                    isMsg = MessageHandler.openMessageBtnEvent(window, "Warning","The values will be changed in volume table. Do you want to apply that?", "CONFIRM");
                }
                
                if(isMsg) {
                    ArrayList<String> POD      = new ArrayList<String>();
                    ArrayList<String> Operator = new ArrayList<String>();

                    try {
                        Enumeration<String> key = saveTable.keys();
                        String[] aTemp = null;
                        String  sKey   = null;
                        String  cKey   = null;
                        // The key's first "_" segment picks the target list. For example,
                        // "Operator_ABC" adds "ABC" to Operator, and an operator stored with an
                        // empty code is sent as "X".
                        for (int y = 0; y < saveTable.size(); y++) {
                            while (key.hasMoreElements()) {
                                sKey   = key.nextElement();
                                aTemp = sKey.trim().split("_");

                                if ("POD".equals(aTemp[0].trim())) {
                                    POD.add(saveTable.get(sKey));
                                } else if("Operator".equals(aTemp[0].trim())) {
                                    cKey = saveTable.get(sKey);
                                    if("".equals(cKey)) cKey = "X";
                                    
                                    Operator.add(cKey);
                                }
                            }
                        }

                        // Each list needs at least one code; returning leaves the dialog open with
                        // focus on the tree.
                        if(POD.isEmpty()) {
                            MessageHandler.openMessage(window, "CBF(Set Pod/Opr)","User have to select POD, OPR." ,"ERROR");
                            tree.getGrid().setFocus();
                            return;
                        }
                        if(Operator.isEmpty()) {
                            MessageHandler.openMessage(window, "CBF(Set Pod/Opr)", "User have to select POD, OPR.", "ERROR");
                            tree.getGrid().setFocus();
                            return;
                        }
                        
                        // The schedule array supplies, by index 0 to 4, vslCd, skdVoyNo, laneCd,
                        // polCd and skdDirCd for the server map.
                        String[] aSchedule = view.getSchedule();

                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("sysUser" , Activator.getUSER());
                        map.put("vslCd"   , aSchedule[0]);
                        map.put("skdVoyNo", aSchedule[1]);
                        map.put("skdDirCd", aSchedule[4]);
                        map.put("polCd"   , aSchedule[3]);
                        map.put("laneCd"  , aSchedule[2]);
                        
                        String BkgFcasNo = view.getBkgFcastNo();
                        // a new forecast number is fetched only when the view has none yet
                        if ("".equals(view.getBkgFcastNo().trim())){
                            BkgFcasNo = CbfManagerServer.getInstance().SelectFcastNo(map);
                            // If the server returns no number, the request stops with an error and
                            // the dialog stays open.
                            if(BkgFcasNo==null || "".equals(BkgFcasNo.trim())) {
                                MessageHandler.openMessage(window, "CBF(Set Pod/Opr)", "User have to select POD, OPR." ,"ERROR");
                                return;
                            }
                        }
                        // Written back even when unchanged, so the view always holds the number
                        // used for this request.
                        view.setBkgFcastNo(BkgFcasNo);

                        map.put("podCd"     , POD);
                        map.put("operCd"    , Operator);
                        map.put("bkgFcastNo", BkgFcasNo);

                        // Wizard mode only stores the map; normal mode inserts the forecast,
                        // reloads volumes, and gives the view an OpenScheduleDomain built from the
                        // same schedule when it has none.
                        if(isWizard) {
                            com.evratia.client.cbf.Activator.setPodOpr(map);
                        } else {
                            CbfManagerServer.getInstance().InsertFcastNormal(map);
                            
                            view.volumeComposite.Input_volume();
                            
                            OpenScheduleDomain Schedule = view.getOpenSchedule();
                            if(Schedule == null) {
                                Schedule = new OpenScheduleDomain();
                                Schedule.setBkgFcastNo(BkgFcasNo);
                                Schedule.setLaneCd(aSchedule[2]);
                                Schedule.setPolCd(aSchedule[3]);
                                Schedule.setSkdDirCd(aSchedule[4]);
                                Schedule.setSkdVoyNo(aSchedule[1]);
                                Schedule.setVslCd(aSchedule[0]);
                                view.setOpenSchedule(Schedule);
                            }
                        }

                        // Any exception thrown above skips this close and shows its message
                        // instead.
                        CopyOfItemDialog_backup.this.getShell().close();
                    } catch (Exception e2) {
                        MessageHandler.openMessage(window, "CBF(Set Pod/Opr)", e2.getMessage(), "ERROR");
                    }
                }   
            }
        });
        
        // In wizard mode OK starts enabled and there is no Cancel button. In normal mode OK starts
        // disabled even if saveTable was seeded, until a click toggles a leaf.
        if(isWizard) {
            btn_ok.setEnabled(true);
        } else {
            btn_ok.setEnabled(false);       
            createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        }
    }
    
    protected Point getInitialSize() {
        // Fixed width and height in pixels, sized for the single name column.
        return new Point(252, 385);
    }
    
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Operator & POD");
    }
    
    // Data입력
    public void Input() {
        // One map is reused for both requests; only cateCd changes between them, "PORT" for PODs
        // and "OPER" for operators.
        try {
            HashMap<String, Object> map = new HashMap<String, Object>();
            String[] aSchedule = view.getSchedule();
            map.put("laneCd", aSchedule[2]);
            map.put("bkgNo" , view.getBkgFcastNo());

            map.put("cateCd", "PORT");
            podList = CbfManagerServer.getInstance().CbfPodList(map);

            map.put("cateCd", "OPER");
            operList = CbfManagerServer.getInstance().GetOperatorList(map);

            // When the lists do not meet this check, an error is shown and isChk disables clicks,
            // leaving the tree empty.
            if (podList.size() == 0 || operList.size() == 1) {
                MessageHandler.openMessage(window, "CBF(Set Pod/Opr)", "Create new CBF or load CBF.", "ERROR");
                isChk = true;
                tree.getGrid().setFocus();
                return;
            }
            
            setTree(podList, operList);
            // Shows every leaf at once; headers can still be collapsed by clicking them.
            tree.expandAll();
        } catch (Exception e) {
            MessageHandler.openMessage(window, "CBF(Set Pod/Opr)", e.getMessage(), "ERROR");
        }
    }
    
    /**
     * Builds root, then the "POD" and "Operator" headers at level "0" and their leaves at level
     * "1". Every leaf whose flag is "Y" on the server is also entered in saveTable.
     */
    private void setTree(ArrayList<PodListDomain> pod, ArrayList<PodListDomain> oper) {
        int nCnt = pod.size();
        
        PodListDomain returnVo = new PodListDomain();
        ItemTreeModel root = new ItemTreeModel("", "", "", "", "",  null);
        
        ItemTreeModel pod_r = new ItemTreeModel("", "", "POD",      "", "0", root);
        ItemTreeModel oper_r = new ItemTreeModel("", "", "Operator", "", "0", root);
        
        ItemTreeModel subItem_pod = null;
        
        String sImsi = "";
        boolean isPod = false;
        
        for(int i = 0; i < nCnt; i++) {
            returnVo = pod.get(i);

            // Codes already flagged "Y" count as selected, so they are submitted even if the user
            // never clicks them.
            if("Y".equals(returnVo.getOrdSeq().trim())) { saveTable.put("POD_" +returnVo.getFavoriteCd(), returnVo.getFavoriteCd()); }
            
            // Wizard flags are "YES" when the server already marks the code, "Y" when it appears
            // in File_podList (also added to saveTable), and "NO" otherwise.
            if(isWizard) {
                isPod = File_podList.contains(returnVo.getFavoriteCd());
                
                if("Y".equals(returnVo.getOrdSeq().trim())) {
                    sImsi = "YES";
                } else if(isPod) {
                    saveTable.put("POD_" +returnVo.getFavoriteCd(), returnVo.getFavoriteCd());  
                    sImsi = "Y";
                } else {
                    sImsi = "NO";
                }
                subItem_pod = new ItemTreeModel(returnVo.getBgColrCtnt(), returnVo.getFrgrndColrCtnt(), returnVo.getFavoriteCd(), sImsi, "1", pod_r);
            } else {
                subItem_pod = new ItemTreeModel(returnVo.getBgColrCtnt(), returnVo.getFrgrndColrCtnt(), returnVo.getFavoriteCd(), returnVo.getOrdSeq(), "1", pod_r);
            }

            pod_r.child.add(subItem_pod);
            
            // Each processed element is removed and the index stepped back, so every pass reads
            // index 0. The list passed in ends empty, and because Input passes podList, getPods
            // returns an empty list afterwards.
            pod.remove(i); i--; nCnt--;
        }

        root.child.add(pod_r);
        
        boolean isOpr = false;
        //===Oper======================
        nCnt = oper.size();
        
        ItemTreeModel subItem_oper = null;
        
        for(int i = 0; i < nCnt; i++) {
            returnVo = oper.get(i);
            
            subItem_oper = new ItemTreeModel(returnVo.getBgColrCtnt(), returnVo.getFrgrndColrCtnt(), returnVo.getFavoriteCd(), returnVo.getOrdSeq(), "1", pod_r);
            
            if("Y".equals(returnVo.getOrdSeq().trim())) saveTable.put("Operator" +"_" +returnVo.getFavoriteCd(), returnVo.getFavoriteCd());
            
            if(isWizard) {
                isOpr = File_operList.contains((returnVo.getFavoriteCd().trim().length() == 0 ? "X" : returnVo.getFavoriteCd()));
                
                if("Y".equals(returnVo.getOrdSeq().trim())){
                    sImsi = "YES";
                } else if(isOpr){
                    saveTable.put("Operator" +"_" +returnVo.getFavoriteCd(), returnVo.getFavoriteCd());  
                    sImsi = "Y";
                } else {
                    sImsi = "NO";
                }
    
                subItem_oper = new ItemTreeModel(returnVo.getBgColrCtnt(), returnVo.getFrgrndColrCtnt(), returnVo.getFavoriteCd(), sImsi, "1", pod_r);
            } else {
                subItem_oper = new ItemTreeModel(returnVo.getBgColrCtnt(), returnVo.getFrgrndColrCtnt(), returnVo.getFavoriteCd(), returnVo.getOrdSeq(), "1", pod_r);
            }

            oper_r.child.add(subItem_oper);
            
            // As with PODs, the loop empties the passed operator list, so operList and getOprs are
            // empty after setTree.
            oper.remove(i); i--; nCnt--;
        }
        
        root.child.add(oper_r);
        // Hands the finished hierarchy to the content provider; saveTable is complete at this
        // point.
        tree.setInput(root);
    }

    /**
     * Both getters return the same list objects that setTree emptied.
     */
    public ArrayList<PodListDomain> getPods(){
        return podList;
    }
    public ArrayList<PodListDomain> getOprs(){
        return operList;
    }
}
