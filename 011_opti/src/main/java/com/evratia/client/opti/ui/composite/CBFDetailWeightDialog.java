/*
 * Shows, in a modal dialog with a single OK button, the quantity and weight breakdown by weight
 * group behind one cell of a summary grid. The constructor stores the selected tree row, the
 * owning view and the clicked column index. createDialogArea then builds the POD/OPR labels and a
 * four-column table. Next it calls setDetailInformation, which turns the row and column into a
 * query map and fetches rows from ModelManagerServer. Only after that does it install the
 * providers and the input. The fetched rows live in the modelList field, and the content provider
 * reads that field directly, so the table shows whatever list the query last stored there.
 */
package com.evratia.client.opti.ui.composite;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.ui.view.CreateModelView;
import com.evratia.client.opti.ui.view.others.CBFTreeModel;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.opti.domain.CBFDetailModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.wb.swt.SWTResourceManager;

public class CBFDetailWeightDialog extends Dialog {

    /**
     * Column indexes of the summary grid's sum columns, which sit after each full/empty pair (3,
     * 6, 9, 12). setDetailInformation has no case for them, so choosing one sends a query with
     * every cargo filter empty.
     */
    public static final int NORMAL_45_SUM_COL_INDEX         = 12;
    public static final int NORMAL_40_SUM_COL_INDEX         = 6;
    public static final int NORMAL_HC_SUM_COL_INDEX         = 9;
    public static final int NORMAL_20_SUM_COL_INDEX         = 3;
    
    /**
     * Indexes of the special-cargo columns. R2 at 14 is the lowest of them, and
     * setDetailInformation treats every index below it as a normal-cargo column. The three END
     * indexes (16, 23, 33) have no case in its switch, so like the sum columns they fall to
     * default.
     */
    public static final int HI_COL_INDEX                    = 38;
    public static final int HG_COL_INDEX                    = 37;
    public static final int DM_COL_INDEX                    = 36;
    public static final int BN_COL_INDEX                    = 35;
    public static final int BB_COL_INDEX                    = 34;
    public static final int A4_COL_INDEX                    = 32;
    public static final int A2_COL_INDEX                    = 31;
    public static final int FH_COL_INDEX                    = 30;
    public static final int F4_COL_INDEX                    = 29;
    public static final int F2_COL_INDEX                    = 28;
    public static final int S4_COL_INDEX                    = 27;
    public static final int O5_COL_INDEX                    = 26;
    public static final int O4_COL_INDEX                    = 25;
    public static final int O2_COL_INDEX                    = 24;
    public static final int AWK_END_COL_INDEX               = 33;
    public static final int T4_COL_INDEX                    = 22;
    public static final int T2_COL_INDEX                    = 21;
    public static final int D7_COL_INDEX                    = 20;
    public static final int D5_COL_INDEX                    = 19;
    public static final int D4_COL_INDEX                    = 18;
    public static final int D2_COL_INDEX                    = 17;
    public static final int DG_END_COL_INDEX                = 23;
    public static final int RH_COL_INDEX                    = 15;
    public static final int R2_COL_INDEX                    = 14;
    public static final int RF_END_COL_INDEX                = 16;
    
    /**
     * Selected row. It supplies the POD and OPR codes, and its parent is consulted when the row's
     * own POD is empty.
     */
    private CBFTreeModel model;
    /**
     * Source of the model version id and of the vessel, voyage and direction of the target port
     * schedule, all of which go into the query.
     */
    private CreateModelView modelView;
    /**
     * Rows shown in the table. setDetailInformation replaces the whole list with the server
     * result, so this initial empty list matters only before that call.
     */
    private ArrayList<CBFDetailModel> modelList = new ArrayList<CBFDetailModel>();
    /**
     * Column of the summary grid that opened the dialog. It selects the cargo filter in
     * setDetailInformation and decides whether the query is flagged as normal.
     */
    private int colIndex;
    private TableViewer tableViewer;
    private CLabel txtOpr;
    private CLabel txtPod;

    /**
     * Only stores its arguments; nothing is queried until the dialog area is created, so the model
     * and view must still be usable when the dialog opens.
     */
    public CBFDetailWeightDialog(Shell parentShell,CBFTreeModel model,CreateModelView modelView,int colIndex) {
        super(parentShell);
        this.model = model;
        this.modelView = modelView;
        this.colIndex = colIndex;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // Reuses the area from super but replaces its layout with FormLayout, so every child below
        // is placed by fixed pixel offsets from the top-left corner.
        Composite comp = (Composite) super.createDialogArea(parent);
        comp.setLayout(new FormLayout());
        
        CLabel lblPod = new CLabel(comp, SWT.NONE);
        FormData fd_lblPod = new FormData();
        fd_lblPod.top = new FormAttachment(0, 13);
        fd_lblPod.left = new FormAttachment(0, 11);
        lblPod.setLayoutData(fd_lblPod);
        lblPod.setText("POD");
        
        // setDetailInformation fills this label with the resolved POD code at its end, which is
        // why the label must exist before that call.
        txtPod = new CLabel(comp, SWT.NONE);
        txtPod.setAlignment(SWT.CENTER);
        FormData fd_txtPod = new FormData();
        fd_txtPod.right = new FormAttachment(0, 118);
        fd_txtPod.top = new FormAttachment(0, 13);
        fd_txtPod.left = new FormAttachment(0, 48);
        txtPod.setLayoutData(fd_txtPod);
        txtPod.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        txtPod.setText("");
        
        CLabel lblOpr = new CLabel(comp, SWT.NONE);
        FormData fd_lblOpr = new FormData();
        fd_lblOpr.right = new FormAttachment(0, 155);
        fd_lblOpr.top = new FormAttachment(0, 13);
        fd_lblOpr.left = new FormAttachment(0, 124);
        lblOpr.setLayoutData(fd_lblOpr);
        lblOpr.setText("OPR");
        
        txtOpr = new CLabel(comp, SWT.NONE);
        txtOpr.setAlignment(SWT.CENTER);
        FormData fd_txtOpr = new FormData();
        fd_txtOpr.right = new FormAttachment(0, 231);
        fd_txtOpr.top = new FormAttachment(0, 13);
        fd_txtOpr.left = new FormAttachment(0, 161);
        txtOpr.setLayoutData(fd_txtOpr);
        txtOpr.setText("");
        txtOpr.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        
        // Fixed box 406 pixels wide, from offset 45 to 153 vertically. FillLayout lets the single
        // table take the whole box.
        Composite composite = new Composite(comp, SWT.NONE);
        FormData fd_composite = new FormData();
        fd_composite.bottom = new FormAttachment(0, 153);
        fd_composite.right = new FormAttachment(0, 406);
        fd_composite.top = new FormAttachment(0, 45);
        fd_composite.left = new FormAttachment(0);
        composite.setLayoutData(fd_composite);
        composite.setLayout(new FillLayout(SWT.HORIZONTAL));
        
        tableViewer = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
        tableViewer.getTable().setHeaderVisible(true);
        tableViewer.getTable().setLinesVisible(true);
        
        // The column order here must match the columnIndex cases in getColumnText: 0 type, 1
        // weight group, 2 quantity, 3 weight.
        TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        TableColumn tblclmnType = tableViewerColumn.getColumn();
        tblclmnType.setAlignment(SWT.CENTER);
        tblclmnType.setWidth(100);
        tblclmnType.setText("TYPE");
        
        TableViewerColumn weightGroupViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        TableColumn tblclmnWeightGroup = weightGroupViewerColumn.getColumn();
        tblclmnWeightGroup.setAlignment(SWT.CENTER);
        tblclmnWeightGroup.setWidth(100);
        tblclmnWeightGroup.setText("Weight Group");
        
        TableViewerColumn qtyViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        TableColumn tblclmnQty = qtyViewerColumn.getColumn();
        tblclmnQty.setAlignment(SWT.CENTER);
        tblclmnQty.setWidth(100);
        tblclmnQty.setText("QTY");
        
        TableViewerColumn weightViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        TableColumn tblclmnWeight = weightViewerColumn.getColumn();
        tblclmnWeight.setAlignment(SWT.CENTER);
        tblclmnWeight.setWidth(100);
        tblclmnWeight.setText("Weight");
        
        // The order matters here. The query writes into txtPod and txtOpr, so they must already
        // exist, and it must replace modelList before setInput so the first refresh shows the
        // fetched rows.
        setDetailInformation();
        createProvider();

        
        // The list passed here is the one just fetched. getElements ignores its argument and reads
        // the field instead, so both refer to the same rows.
        tableViewer.setInput(modelList);
        return comp;
    }
    
    private void createProvider() {
        // getElements returns the modelList field rather than casting inputElement. inputChanged
        // and dispose have nothing to track or release.
        tableViewer.setContentProvider(new IStructuredContentProvider() {
            @Override
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {            }
            
            @Override
            public void dispose() {            }
            
            @Override
            public Object[] getElements(Object inputElement) {
                return modelList.toArray();
            }
        });
        
        // Text-only label provider: it returns no images, keeps no listeners, and reports no
        // property as affecting labels.
        tableViewer.setLabelProvider(new ITableLabelProvider() {
            @Override
            public void removeListener(ILabelProviderListener listener) {            }
            
            @Override
            public boolean isLabelProperty(Object element, String property) {
                return false;
            }
            
            @Override
            public void dispose() {            }
            
            @Override
            public void addListener(ILabelProviderListener listener) {            }
            
            @Override
            public String getColumnText(Object element, int columnIndex) {
                // This local shadows the outer model field; here it is the table row, not the
                // selected tree node.
                CBFDetailModel model = (CBFDetailModel) element;
                switch (columnIndex) {
                case 0: return model.getType();
                // Maps the known codes L, M, H and V to words. Any other weight group, null
                // included, falls back to the handling code if it is non-empty, otherwise to a
                // blank cell. For example, group "X" with hndl "ABC" shows "ABC".
                case 1: 
                    if("L".equals(model.getWeightGroup())) {
                        return "Light";
                    } else if("M".equals(model.getWeightGroup())) {
                        return "Medium";
                    } else if("H".equals(model.getWeightGroup())) {
                        return "Heavy";
                    } else if("V".equals(model.getWeightGroup())) {
                        return "Very Heavy";
                    } else {
                        if(!NullChecker.isNullOrEmpty(model.getHndl())) {
                            return model.getHndl();
                        } else {
                            return "";
                        }
                    }
                case 2: return model.getQty();
                case 3: return model.getWeight();
                // Any column beyond the four defined ones yields an empty cell.
                default: return "";
                }
            }
            
            @Override
            public Image getColumnImage(Object element, int columnIndex) {
                return null;
            }
        });
    }

    /**
     * Builds the query map from three sources: the view's schedule, the row's POD and OPR, and the
     * cargo filter chosen by colIndex. It then fetches the detail rows into modelList and finally
     * shows the resolved POD and OPR in the header labels.
     */
    private void setDetailInformation() {
        String pod = model.podCd;
        String opr = model.oprCd;

        // Replaces an empty POD on the row with the parent's POD, so such a row must have a
        // parent. A null POD is kept as is, since "".equals(null) is false.
        if("".equals(pod)) {
            pod = model.getParent().podCd;
        }
        // An OPR of "0" is both sent and displayed as blank.
        if("0".equals(opr))
            opr = "";
        
        modelList.clear();
        HashMap<String,Object> map = new HashMap<String,Object>();
        
        map.put("mdlVerId", modelView.getMdlVerId());
        map.put("vslCd", modelView.getModelTargetPortScheduleListDomain().getVslCd());
        map.put("voyNo", modelView.getModelTargetPortScheduleListDomain().getVoyCd());
        map.put("dirCd", modelView.getModelTargetPortScheduleListDomain().getDirCd());
        map.put("podCd", pod);
        map.put("oprCd", opr);
        
        // Every filter starts as an empty string. A column without a case (the sums, the END
        // indexes, 0, 13 or anything out of range) therefore queries with all of them blank and
        // with isHI false.
        String type = "";
        String size = "";
        String cgoType = "";
        String fe = "";
        String hgt = "";
        String cgoDesc = "";
        boolean isHI = false;
        
        // Translate the selected summary column into the cargo filter for the query
        switch (colIndex) {
        // The eight normal columns come in full/empty pairs. The full column sets cargo type N and
        // fe F, the empty one sets EM and E, and size and height follow the pair. For example,
        // column 7 gives size 4 and height H, that is H/C Full.
        case 1:
            cgoDesc = "20' Full";
            type = "N";
            size = "2";
            cgoType = "N";
            fe = "F";
            hgt = "N";
            break;
        case 2:
            cgoDesc = "20' Empty";
            type = "N";
            size = "2";
            cgoType = "EM";
            fe = "E";
            hgt = "N";
            break;
        case 4:
            cgoDesc = "40' Full";
            type = "N";
            size = "4";
            cgoType = "N";
            fe = "F";
            hgt = "N";
            break;
        case 5:
            cgoDesc = "40' Empty";
            type = "N";
            size = "4";
            cgoType = "EM";
            fe = "E";
            hgt = "N";
            break;
        case 7:
            cgoDesc = "H/C Full";
            type = "N";
            size = "4";
            cgoType = "N";
            fe = "F";
            hgt = "H";
            break;
        case 8:
            cgoDesc = "H/C Empty";
            type = "N";
            size = "4";
            cgoType = "EM";
            fe = "E";
            hgt = "H";
            break;
        case 10:
            cgoDesc = "45' Full";
            type = "N";
            size = "L";
            cgoType = "N";
            fe = "F";
            hgt = "H";
            break;
        case 11:
            cgoDesc = "45' Empty";
            type = "N";
            size = "L";
            cgoType = "EM";
            fe = "E";
            hgt = "H";
            break;
        // Reefer columns use container type R and cargo type RF. R2 (14) is size 2 with height N;
        // RH (15) is size 4 with height H.
        case R2_COL_INDEX:
            cgoDesc = "20' Reefer";
            type = "R";
            size = "2";
            cgoType = "RF";
            fe = "F";
            hgt = "N";
            break;
        case RH_COL_INDEX:
            cgoDesc = "40' Reefer";
            type = "R";
            size = "4";
            cgoType = "RF";
            fe = "F";
            hgt = "H";
            break;
        // DG columns share cargo type DG with container type N. D5 differs from D4 only by height
        // H, and D7 additionally uses size L.
        case D2_COL_INDEX:
            cgoDesc = "20' DG";
            type = "N";
            size = "2";
            cgoType = "DG";
            fe = "F";
            hgt = "N";
            break;
        case D4_COL_INDEX:
            cgoDesc = "40' DG";
            type = "N";
            size = "4";
            cgoType = "DG";
            fe = "F";
            hgt = "N";
            break;
        case D5_COL_INDEX:
            cgoDesc = "H/C DG";
            type = "N";
            size = "4";
            cgoType = "DG";
            fe = "F";
            hgt = "H";
            break;
        case D7_COL_INDEX:
            cgoDesc = "45' DG";
            type = "N";
            size = "L";
            cgoType = "DG";
            fe = "F";
            hgt = "H";
            break;
        // Tank columns keep cargo type DG but switch container type to T.
        case T2_COL_INDEX:
            cgoDesc = "20' Tank";
            type = "T";
            size = "2";
            cgoType = "DG";
            fe = "F";
            hgt = "N";
            break;
        case T4_COL_INDEX:
            cgoDesc = "40' Tank";
            type = "T";
            size = "4";
            cgoType = "DG";
            fe = "F";
            hgt = "N";
            break;
        // Open top, open side, flat rack and super rack columns all use cargo type AK with fe F.
        // Container type O, S, F or A tells them apart, and size and height then separate the
        // variants.
        case O2_COL_INDEX:
            cgoDesc = "20' Open Top";
            type = "O";
            size = "2";
            cgoType = "AK";
            fe = "F";
            hgt = "N";
            break;
        case O4_COL_INDEX:
            cgoDesc = "40' Open Top";
            type = "O";
            size = "4";
            cgoType = "AK";
            fe = "F";
            hgt = "N";
            break;
        case O5_COL_INDEX:
            cgoDesc = "H/C Open Top";
            type = "O";
            size = "4";
            cgoType = "AK";
            fe = "F";
            hgt = "H";
            break;
        case S4_COL_INDEX:
            cgoDesc = "40' Open Side";
            type = "S";
            size = "4";
            cgoType = "AK";
            fe = "F";
            hgt = "N";
            break;
        case F2_COL_INDEX:
            cgoDesc = "20' Flat Rack";
            type = "F";
            size = "2";
            cgoType = "AK";
            fe = "F";
            hgt = "N";
            break;
        case F4_COL_INDEX:
            cgoDesc = "40' Flat Rack";
            type = "F";
            size = "4";
            cgoType = "AK";
            fe = "F";
            hgt = "N";
            break;
        case FH_COL_INDEX:
            cgoDesc = "H/C Flat Rack";
            type = "F";
            size = "4";
            cgoType = "AK";
            fe = "F";
            hgt = "H";
            break;
        case A2_COL_INDEX:
            cgoDesc = "20' Super Rack";
            type = "A";
            size = "2";
            cgoType = "AK";
            fe = "F";
            hgt = "N";
            break;
        case A4_COL_INDEX:
            cgoDesc = "40' Super Rack";
            type = "A";
            size = "4";
            cgoType = "AK";
            fe = "F";
            hgt = "N";
            break;
        // The break bulk, bundled, damaged and hanger columns filter on cargo type only. Container
        // type, size, full/empty and height all stay blank.
        case BB_COL_INDEX:
            cgoDesc = "Break Bulk";
            type = "";
            size = "";
            cgoType = "BB";
            fe = "";
            hgt = "";
            break;
        case BN_COL_INDEX:
            cgoDesc = "Bundled";
            type = "";
            size = "";
            cgoType = "BN";
            fe = "";
            hgt = "";
            break;
        case DM_COL_INDEX:
            cgoDesc = "Damaged";
            type = "";
            size = "";
            cgoType = "DM";
            fe = "";
            hgt = "";
            break;
        case HG_COL_INDEX:
            cgoDesc = "Hanger";
            type = "";
            size = "";
            cgoType = "HG";
            fe = "";
            hgt = "";
            break;
        // The handling instruction column sets no cargo filter at all. Instead it raises isHI,
        // which sends hndl "T" below.
        case HI_COL_INDEX:
            cgoDesc = "Handling Instruction";
            type = "";
            size = "";
            cgoType = "";
            fe = "";
            hgt = "";
            isHI = true;
            break;
        default:
            break;
        }
        
        map.put("cgoDesc", cgoDesc);
        map.put("cntrType", type);
        map.put("cntrSize", size);
        map.put("cargoType", cgoType);
        map.put("fe", fe);
        map.put("hgtCd", hgt);
        // hndl is "T" only for the handling instruction column and blank for every other index.
        if(isHI) {
            map.put("hndl", "T");
        } else {
            map.put("hndl", "");
        }
        
        // Indexes below 14 count as normal cargo. For example, column 11 (45' Empty) sends
        // isNormal "T", while column 14 (20' Reefer) sends it blank. Sum column 12 and index 0
        // also send "T", even though their filters are empty.
        if(colIndex < R2_COL_INDEX) {
            map.put("isNormal", "T");
        } else {
            map.put("isNormal", "");
        }
        // Replaces the field, not the table input. The table shows this list only because setInput
        // runs after this method returns and getElements reads the field.
        modelList = ModelManagerServer.getInstance().selectDetailWeightOfCbf(map);
        
        // Shows the resolved values: an empty POD displays the parent's code, and an OPR of "0"
        // displays blank.
        txtPod.setText(pod);
        txtOpr.setText(opr);
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Creates only an OK button, made the default; the dialog offers no edits, so there is
        // nothing to confirm or cancel.
        createButton(parent, IDialogConstants.OK_ID, "OK", true);
    }

    @Override
    protected Point getInitialLocation(Point initialSize) {
        return super.getInitialLocation(initialSize);
    }

    @Override
    protected void configureShell(Shell shell) {
        // Calls super first so the default shell setup still happens before the title is set.
        super.configureShell(shell);
        shell.setText("Weight Detail Information");
    }

}
