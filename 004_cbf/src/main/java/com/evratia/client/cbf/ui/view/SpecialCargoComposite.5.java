/*
 * Saves and supports the special-cargo part of a booking forecast, which is split into eight
 * categories (RF, DG, AWK, BB, BN, DM, HG, HI), each shown in its own grid viewer beside an image
 * label. SpecialCargoInsert takes a category index, reads every row of that category's grid into
 * domain objects, fills in defaults and weights, and sends the list to CbfManagerServer. Weights
 * are filled from a per-category reference list: the unit weight is derived from the matching
 * entry's total weight and quantity, with size-based defaults when that weight is not positive.
 * The forecast number and lane come from the owning CbfEditorView, so cbfView must be set before
 * any save or handling-instruction lookup.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.common.Activator;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.code.domain.ClassCodeListDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * SWT composite that holds the special-cargo grids, their labels and the helpers used to persist
 * them.
 */
public class SpecialCargoComposite extends Composite {
    private static Logger log = Logger.getLogger(SpecialCargoComposite.class);
    /**
     * Captured from the active workbench window when the composite is built; it is the parent for
     * the save-failure dialog.
     */
    private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    /**
     * One public grid viewer per category; SpecialCargoInsert reads each category's rows straight
     * from its grid by column index.
     */
    public GridTableViewer gridTableViewer_rf = null;
    public GridTableViewer gridTableViewer_dg = null;
    public GridTableViewer gridTableViewer_ak = null;
    public GridTableViewer gridTableViewer_bb = null;
    public GridTableViewer gridTableViewer_bn = null;
    public GridTableViewer gridTableViewer_dm = null;
    public GridTableViewer gridTableViewer_hg = null;
    public GridTableViewer gridTableViewer_hi = null;
    /**
     * Image labels, one per category, reset to their default button images by InitColor.
     */
    private Label label_rf = null;
    private Label label_dg = null;
    private Label label_bb = null;
    private Label label_ak = null;
    private Label label_hg = null;
    private Label label_bn = null;
    private Label label_dm = null;
    private Label label_hi = null;
    /**
     * Per-button selection flags; the second starts true and the rest false, and InitColor clears
     * all eight.
     */
    private boolean isClick_btn2 = true;
    private boolean isClick_btn3 = false;
    private boolean isClick_btn4 = false;
    private boolean isClick_btn5 = false;
    private boolean isClick_btn6 = false;
    private boolean isClick_btn7 = false;
    private boolean isClick_btn8 = false;
    private boolean isClick_btn9 = false;
    /**
     * Source of the forecast number and schedule; getSchedule()[2] is read as the lane code by
     * both the save and the handling-instruction lookup.
     */
    private CbfEditorView cbfView = null;
    /**
     * Reference lists used by the weight lookup; when a list is null, setWeightFromList returns
     * early and the row keeps whatever weight it already had.
     */
    private ArrayList<CbfReeferListDomain> cbfReeferList;
    private ArrayList<CbfAwkListDomain> cbfAwkList;
    private ArrayList<CbfAwkListDomain> cbfBbList;
    private ArrayList<CbfNormalListDomain> cbfBnList;
    private ArrayList<CbfNormalListDomain> cbfDmList;
    private ArrayList<CbfNormalListDomain> cbfHgList;
    private ArrayList<CbfNormalListDomain> cbfHiList;

    /**
     * Only passes parent and style to Composite; no grids, labels or data are created here.
     */
    public SpecialCargoComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Clears every selection flag and puts the default image back on all eight labels, so no
     * category appears selected afterwards.
     */
    private void InitColor() {
        this.isClick_btn2 = false;
        this.isClick_btn3 = false;
        this.isClick_btn4 = false;
        this.isClick_btn5 = false;
        this.isClick_btn6 = false;
        this.isClick_btn7 = false;
        this.isClick_btn8 = false;
        this.isClick_btn9 = false;
        // Images are loaded through ResourceManager from the widget plugin's icons/cbf folder, one
        // file per category suffix.
        this.label_rf.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_RF.png"));
        this.label_dg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DG.png"));
        this.label_bb.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BB.png"));
        this.label_ak.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_AK.png"));
        this.label_bn.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_BN.png"));
        this.label_dm.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_DM.png"));
        this.label_hg.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HG.png"));
        this.label_hi.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/cbf/SpecialCargo_bt_HI.png"));
    }

    /**
     * Returns the class codes for the given division code, in server order; an empty server result
     * gives an empty list.
     */
    private ArrayList<String> getClassCodeList(String dvnCd) {
        ArrayList<String> aCodeList = new ArrayList<String>();

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("dvnCd", dvnCd);

        // The division code is the only query key sent to the code service.
        ArrayList<ClassCodeListDomain> listDomains = CodeManagerServer.getInstance().ClassCodeList(map);

        for (int x = 0; x < listDomains.size(); x++) {
            ClassCodeListDomain codeListDomain = listDomains.get(x);
            aCodeList.add(codeListDomain.getClssCd());
        }

        return aCodeList;
    }
    
    /**
     * Builds the choices for a handling-instruction column: "None" is always the first entry,
     * followed by each adjustment code returned for the current lane.
     */
    private ArrayList<String> getHandlingInstructionList() {
        ArrayList<String> aHandling = new ArrayList<String>();

        aHandling.add("None");

        HashMap<String, Object> map = new HashMap<String, Object>();
        // Lane code is taken from the editor's schedule at index 2; cbfView must be non-null here.
        map.put("laneCd", this.cbfView.getSchedule()[2]);

        ArrayList<HandlingInstructionListDomain> listDomains = CodeManagerServer.getInstance()
                .SelectHandlingInstructionList(map);

        for (int x = 0; x < listDomains.size(); x++) {
            HandlingInstructionListDomain handlingInstructionListDomain = listDomains.get(x);
            aHandling.add(handlingInstructionListDomain.getAdjCd());
        }

        return aHandling;
    }

    /**
     * Saves one category chosen by key (0 RF, 1 DG, 2 AWK, 3 BB, 4 BN, 5 DM, 6 HG, 7 HI). Each
     * case first calls the category's server method with the shared key map, then turns each grid
     * row into a domain, and finally sends the whole list with ModelCbfSpecialCargo and the
     * category tag. Returns true only when that case finishes without an exception; any other key
     * returns false.
     */
    private boolean SpecialCargoInsert(int key) {

        String bkgFcastNo = cbfView.getBkgFcastNo();
        String sysUser = Activator.getUSER();
        // Forecast number, user and lane are read once and copied onto every row and into the
        // shared map.
        String laneCd = cbfView.getSchedule()[2];

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("bkgFcastNo", bkgFcastNo);
        map.put("laneCd", laneCd);
        map.put("sysUser", sysUser);
        // Division code is fixed to "D" for every category's server call.
        map.put("dvnCd", "D");

        try {
            switch (key) {
            // Reefer rows: column 8 is skipped, and column 9 holds the weight group.
            case 0:
                try {
                    // Called with the key map before the grid is read, so if this call throws,
                    // nothing from the grid is sent.
                    CbfManagerServer.getInstance().CbfReefer(map);

                    List<CbfReeferListDomain> RFList = new ArrayList<CbfReeferListDomain>();

                    // Grid rows are read in display order; an empty grid still results in an empty
                    // list being sent.
                    GridItem[] items_rf = this.gridTableViewer_rf.getGrid().getItems();

                    for (int x = 0; x < items_rf.length; x++) {

                        GridItem gridItem = items_rf[x];

                        CbfReeferListDomain RFdomain = new CbfReeferListDomain();

                        RFdomain.setBkgFcastNo(bkgFcastNo);
                        RFdomain.setPodCd(gridItem.getText(0));
                        // A blank or whitespace-only operator is stored as "X", so the weight
                        // lookup also matches on "X" for such rows.
                        RFdomain.setOprCd(gridItem.getText(1).trim().length() == 0 ? "X" : gridItem.getText(1));
                        RFdomain.setCntrSzCd(gridItem.getText(2));
                        RFdomain.setCgoTpCd(gridItem.getText(3));
                        RFdomain.setTempVal(gridItem.getText(4));
                        RFdomain.setTempValStr(gridItem.getText(5));
                        RFdomain.setCntrQty(gridItem.getText(6));
                        RFdomain.setFcastRmk(gridItem.getText(7));
                        // An empty weight-group cell defaults to "A".
                        if (NullChecker.isNullOrEmpty(gridItem.getText(9))) {
                        	RFdomain.setWgtGrpCd("A");
                        } else {
                        	RFdomain.setWgtGrpCd(gridItem.getText(9));
                        }
                        
                        RFdomain.setSysUser(sysUser);

                        // Weight for reefer rows is filled by the single-argument weight overload,
                        // which takes no reference list.
                        setWeightFromList(RFdomain);
                        
                        RFList.add(RFdomain);

                    }

                    // Sent only after every row has been built; a failure on any row leaves this
                    // call unmade for the whole category.
                    CbfManagerServer.getInstance().ModelCbfSpecialCargo(RFList, "RF");

                } catch (Exception e) {
                    // Each case logs its category tag and returns false itself, so one failing
                    // category does not reach the outer handler or its dialog.
                    System.err.println("RF");
                    log.error(e);
                    return false;
                }

                break;
            // DG rows: columns 0 to 8 map to the domain fields and column 9 holds the weight
            // group, defaulting to "A" when empty.
            case 1:
                try {
                    CbfManagerServer.getInstance().CbfDg(map);

                    List<CbfDgListDomain> DGList = new ArrayList<CbfDgListDomain>();

                    GridItem[] items_dg = this.gridTableViewer_dg.getGrid().getItems();

                    for (int x = 0; x < items_dg.length; x++) {

                        GridItem gridItem = items_dg[x];

                        CbfDgListDomain DGdomain = new CbfDgListDomain();

                        DGdomain.setBkgFcastNo(bkgFcastNo);
                        DGdomain.setPodCd(gridItem.getText(0));
                        DGdomain.setOprCd(gridItem.getText(1).trim().length() == 0 ? "X" : gridItem.getText(1));
                        DGdomain.setCntrTpCd(gridItem.getText(2));
                        DGdomain.setCntrSzCd(gridItem.getText(3));
                        DGdomain.setImdgNo(gridItem.getText(4));
                        DGdomain.setUnNo(gridItem.getText(5));
                        DGdomain.setMpFlg(gridItem.getText(6));
                        DGdomain.setCntrQty(gridItem.getText(7));
                        DGdomain.setFcastRmk(gridItem.getText(8));
                        if (NullChecker.isNullOrEmpty(gridItem.getText(9))) {
                        	DGdomain.setWgtGrpCd("A");
                        } else {
                        	DGdomain.setWgtGrpCd(gridItem.getText(9));
                        }
                        DGdomain.setSysUser(sysUser);
                        
                        setWeightFromList(DGdomain);
                        
                        DGList.add(DGdomain);

                    }

                    CbfManagerServer.getInstance().ModelCbfSpecialCargo(DGList, "DG");

                } catch (Exception e) {
                    System.err.println("DG");
                    log.error(e);
                    return false;
                }

                break;
            // AWK rows carry five over-dimension columns (height, port, starboard, front, aft) at
            // 4 to 8, then quantity and remark.
            case 2:
                try {
                    CbfManagerServer.getInstance().CbfAwk(map);

                    List<CbfAwkListDomain> AWKList = new ArrayList<CbfAwkListDomain>();

                    GridItem[] items_ak = this.gridTableViewer_ak.getGrid().getItems();

                    for (int x = 0; x < items_ak.length; x++) {

                        GridItem gridItem = items_ak[x];

                        CbfAwkListDomain AWKdomain = new CbfAwkListDomain();

                        AWKdomain.setBkgFcastNo(bkgFcastNo);
                        AWKdomain.setPodCd(gridItem.getText(0));
                        AWKdomain.setOprCd(gridItem.getText(1).trim().length() == 0 ? "X" : gridItem.getText(1));
                        AWKdomain.setCntrTpCd(gridItem.getText(2));
                        AWKdomain.setCntrSzCd(gridItem.getText(3));
                        AWKdomain.setOvrHgt(gridItem.getText(4));
                        AWKdomain.setOvrPortLen(gridItem.getText(5));
                        AWKdomain.setOvrStbdLen(gridItem.getText(6));
                        AWKdomain.setOvrFrLen(gridItem.getText(7));
                        AWKdomain.setOvrAftLen(gridItem.getText(8));
                        AWKdomain.setCntrQty(gridItem.getText(9));
                        AWKdomain.setFcastRmk(gridItem.getText(10));
                        // Weight group is always "A" for AWK rows, unlike the other categories,
                        // which read it from a column.
                        AWKdomain.setWgtGrpCd("A");
                        // Cargo type comes from column 11, after the remark column.
                        AWKdomain.setCgoTpCd(gridItem.getText(11));
                        AWKdomain.setSysUser(sysUser);
                        
                        // Weight is taken from cbfAwkList through the weight overload for that
                        // list type.
                        setWeightFromList(this.cbfAwkList, AWKdomain);
                        
                        AWKList.add(AWKdomain);

                    }

                    CbfManagerServer.getInstance().ModelCbfSpecialCargo(AWKList, "AWK");

                } catch (Exception e) {
                    System.err.println("AWK");
                    log.error(e);
                    return false;
                }

                break;
            // BB rows add a used-quantity column at 4, which shifts the over-dimension columns to
            // 5 to 9 and puts the weight group at column 12.
            case 3:
                try {
                    CbfManagerServer.getInstance().CbfBb(map);

                    List<CbfAwkListDomain> BBList = new ArrayList<CbfAwkListDomain>();

                    GridItem[] items_bb = this.gridTableViewer_bb.getGrid().getItems();
                    for (int x = 0; x < items_bb.length; x++) {

                        GridItem gridItem = items_bb[x];

                        CbfAwkListDomain BBdomain = new CbfAwkListDomain();

                        BBdomain.setBkgFcastNo(bkgFcastNo);
                        BBdomain.setPodCd(gridItem.getText(0));
                        BBdomain.setOprCd(gridItem.getText(1).trim().length() == 0 ? "X" : gridItem.getText(1));
                        BBdomain.setCntrTpCd(gridItem.getText(2));
                        BBdomain.setCntrSzCd(gridItem.getText(3));
                        BBdomain.setCntrUsdQty(gridItem.getText(4));
                        BBdomain.setOvrHgt(gridItem.getText(5));
                        BBdomain.setOvrPortLen(gridItem.getText(6));
                        BBdomain.setOvrStbdLen(gridItem.getText(7));
                        BBdomain.setOvrFrLen(gridItem.getText(8));
                        BBdomain.setOvrAftLen(gridItem.getText(9));
                        BBdomain.setCntrQty(gridItem.getText(10));
                        BBdomain.setFcastRmk(gridItem.getText(11));
                        if (NullChecker.isNullOrEmpty(gridItem.getText(12))) {
                        	BBdomain.setWgtGrpCd("A");
                        } else {
                        	BBdomain.setWgtGrpCd(gridItem.getText(12));
                        }
                        BBdomain.setSysUser(sysUser);
                        
                        // BB rows use cbfBbList as the weight reference, even though the domain
                        // type is shared with AWK.
                        setWeightFromList(this.cbfBbList, BBdomain);
                        
                        BBList.add(BBdomain);

                    }

                    CbfManagerServer.getInstance().ModelCbfSpecialCargo(BBList, "BB");

                } catch (Exception e) {
                    System.err.println("BB");
                    log.error(e);
                    return false;
                }
                break;
            // BN rows: used quantity at column 4, quantity at 5, remark at 6, weight group at 7.
            case 4:
                try {
                    CbfManagerServer.getInstance().CbfBn(map);

                    List<CbfNormalListDomain> BNList = new ArrayList<CbfNormalListDomain>();

                    GridItem[] items_bn = this.gridTableViewer_bn.getGrid().getItems();

                    for (int x = 0; x < items_bn.length; x++) {

                        GridItem gridItem = items_bn[x];

                        CbfNormalListDomain BNdomain = new CbfNormalListDomain();

                        BNdomain.setBkgFcastNo(bkgFcastNo);
                        BNdomain.setPodCd(gridItem.getText(0));
                        BNdomain.setOprCd(gridItem.getText(1).trim().length() == 0 ? "X" : gridItem.getText(1));
                        BNdomain.setCntrTpCd(gridItem.getText(2));
                        BNdomain.setCntrSzCd(gridItem.getText(3));
                        BNdomain.setCntrUsdQty(gridItem.getText(4));
                        BNdomain.setCntrQty(gridItem.getText(5));
                        BNdomain.setFcastRmk(gridItem.getText(6));
                        if (NullChecker.isNullOrEmpty(gridItem.getText(7))) {
                        	BNdomain.setWgtGrpCd("A");
                        } else {
                        	BNdomain.setWgtGrpCd(gridItem.getText(7));
                        }
                        BNdomain.setSysUser(sysUser);

                        // Matched against cbfBnList by port, operator, size and handling
                        // instruction; the handling instruction is never set here, so the lookup
                        // treats it as "".
                        setWeightFromList(this.cbfBnList, BNdomain);
                        
                        BNList.add(BNdomain);

                    }

                    CbfManagerServer.getInstance().ModelCbfSpecialCargo(BNList, "BN");

                } catch (Exception e) {
                    System.err.println("BN");
                    log.error(e);
                    return false;
                }

                break;
            // DM rows have no used-quantity column: quantity at 4, remark at 5, weight group at 6.
            case 5:
                try {
                    CbfManagerServer.getInstance().CbfDm(map);

                    List<CbfNormalListDomain> DMList = new ArrayList<CbfNormalListDomain>();

                    GridItem[] items_dm = this.gridTableViewer_dm.getGrid().getItems();

                    for (int x = 0; x < items_dm.length; x++) {

                        GridItem gridItem = items_dm[x];

                        CbfNormalListDomain DMdomain = new CbfNormalListDomain();

                        DMdomain.setBkgFcastNo(bkgFcastNo);
                        DMdomain.setPodCd(gridItem.getText(0));
                        DMdomain.setOprCd(gridItem.getText(1).trim().length() == 0 ? "X" : gridItem.getText(1));
                        DMdomain.setCntrTpCd(gridItem.getText(2));
                        DMdomain.setCntrSzCd(gridItem.getText(3));
                        DMdomain.setCntrQty(gridItem.getText(4));
                        DMdomain.setFcastRmk(gridItem.getText(5));
                        if (NullChecker.isNullOrEmpty(gridItem.getText(6))) {
                        	DMdomain.setWgtGrpCd("A");
                        } else {
                        	DMdomain.setWgtGrpCd(gridItem.getText(6));
                        }
                        DMdomain.setSysUser(sysUser);

                        setWeightFromList(this.cbfDmList, DMdomain);
                        
                        DMList.add(DMdomain);

                    }

                    CbfManagerServer.getInstance().ModelCbfSpecialCargo(DMList, "DM");

                } catch (Exception e) {
                    System.err.println("DM");
                    log.error(e);
                    return false;
                }

                break;
            // HG rows use the same column layout as DM rows.
            case 6:
                try {
                    CbfManagerServer.getInstance().CbfHg(map);

                    List<CbfNormalListDomain> HGList = new ArrayList<CbfNormalListDomain>();

                    GridItem[] items_hg = this.gridTableViewer_hg.getGrid().getItems();

                    for (int x = 0; x < items_hg.length; x++) {

                        GridItem gridItem = items_hg[x];

                        CbfNormalListDomain HGdomain = new CbfNormalListDomain();

                        HGdomain.setBkgFcastNo(bkgFcastNo);
                        HGdomain.setPodCd(gridItem.getText(0));
                        HGdomain.setOprCd(gridItem.getText(1).trim().length() == 0 ? "X" : gridItem.getText(1));
                        HGdomain.setCntrTpCd(gridItem.getText(2));
                        HGdomain.setCntrSzCd(gridItem.getText(3));
                        HGdomain.setCntrQty(gridItem.getText(4));
                        HGdomain.setFcastRmk(gridItem.getText(5));
                        if (NullChecker.isNullOrEmpty(gridItem.getText(6))) {
                        	HGdomain.setWgtGrpCd("A");
                        } else {
                        	HGdomain.setWgtGrpCd(gridItem.getText(6));
                        }
                        HGdomain.setSysUser(sysUser);

                        setWeightFromList(this.cbfHgList, HGdomain);
                        
                        HGList.add(HGdomain);

                    }

                    CbfManagerServer.getInstance().ModelCbfSpecialCargo(HGList, "HG");

                } catch (Exception e) {
                    System.err.println("HG");
                    log.error(e);
                    return false;
                }

                break;
            // HI rows carry a handling-instruction code at column 4, which the weight lookup uses
            // as part of its match key.
            case 7:
                try {
                    CbfManagerServer.getInstance().CbfHi(map);

                    List<CbfNormalListDomain> HIList = new ArrayList<CbfNormalListDomain>();

                    GridItem[] items_hi = this.gridTableViewer_hi.getGrid().getItems();

                    for (int x = 0; x < items_hi.length; x++) {

                        GridItem gridItem = items_hi[x];
                        CbfNormalListDomain HIdomain = new CbfNormalListDomain();

                        HIdomain.setBkgFcastNo(bkgFcastNo);
                        HIdomain.setPodCd(gridItem.getText(0));
                        HIdomain.setOprCd(gridItem.getText(1).trim().length() == 0 ? "X" : gridItem.getText(1));
                        HIdomain.setCntrTpCd(gridItem.getText(2));
                        HIdomain.setCntrSzCd(gridItem.getText(3));
                        HIdomain.setHndlInstrCd(gridItem.getText(4));
                        HIdomain.setCntrQty(gridItem.getText(5));
                        HIdomain.setFcastRmk(gridItem.getText(6));
                        // Cargo type is fixed to "N" for every HI row.
                        HIdomain.setCgoTpCd("N");
                        if (NullChecker.isNullOrEmpty(gridItem.getText(7))) {
                        	HIdomain.setWgtGrpCd("A");
                        } else {
                        	HIdomain.setWgtGrpCd(gridItem.getText(7));
                        }
                        HIdomain.setSysUser(sysUser);

                        setWeightFromList(this.cbfHiList, HIdomain);
                        
                        HIList.add(HIdomain);

                    }

                    CbfManagerServer.getInstance().ModelCbfSpecialCargo(HIList, "HI");

                } catch (Exception e) {
                    System.err.println("HI");
                    log.error(e);
                    return false;
                }
                break;
            // Any key outside 0 to 7 saves nothing.
            default:
                return false;
            }
            return true;
        } catch (Exception e) {
            // Shows the generic failure dialog only for an exception that escapes the per-case
            // handlers.
            MessageHandler.openMessage(this.window, "CBF", "CBF Saving was failed.", "ERROR");
			return false;
        }
    }
    
    /**
     * Returns true when the remark, or a token within it, is found in the "db" IMDG set. A remark
     * containing "/" is split only on "/", and its result is final. Otherwise each comma-separated
     * token is tried, and then the whole remark. Null or empty gives false.
     */
    private boolean isDgCargo(String rmk) {
		if (NullChecker.isNullOrEmpty(rmk)) {
			return false;
		}
		
		// Example: "A/B" looks up "A" and then "B", and returns false if neither is found, without
		// ever trying the comma rule.
		if(rmk.indexOf("/")>=0) {
			String[] unnos = rmk.split("/");
			for(int i=0; i<unnos.length; i++) {
				// Tokens are passed untrimmed with an empty second argument, so "A, B" looks up "
				// B" with its leading space.
				ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(unnos[i], "");
				if (imdgItem != null) {
					
					return true;
				}
			}     
			return false;
		}
		
		// A remark with no comma yields one token equal to the whole remark.
		String[] unnos = rmk.split(",");
		for(int i=0; i<unnos.length; i++) {
			ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(unnos[i], "");
			if (imdgItem != null) {
				
				return true;
			}
		}
		
		// Final lookup uses the full remark unchanged.
		ImdgItem imdgItem = ImdgSetFactory.getImdgSet("db").getImdgItem(rmk, "");
		if (imdgItem != null) {
			
			return true;
		}
		return false;
	}
    
    /**
     * Fills the row's weight from the first reference entry with the same port, operator,
     * container size and handling instruction; if nothing matches, the weight is left as it was. A
     * non-numeric weight or quantity throws NumberFormatException, which the calling case catches
     * and reports by returning false.
     */
    private void setWeightFromList(ArrayList<CbfNormalListDomain> list,CbfNormalListDomain domain) {
    	if(list==null){
    		return;
    	}
    	// A null handling instruction is replaced by "" so that the equals call in the match
    	// cannot fail on the row side.
    	if(domain.getHndlInstrCd()==null) {
    		domain.setHndlInstrCd("");
    	}
    	for (int i = 0; i < list.size(); i++) {
			
    		if (domain.getPodCd().equals(list.get(i).getPodCd())
    				&& domain.getOprCd().equals(list.get(i).getOprCd()) 
    				&& domain.getCntrSzCd().equals(list.get(i).getCntrSzCd()) && 
    				domain.getHndlInstrCd().equals(list.get(i).getHndlInstrCd())) {
    			// The reference weight is parsed as a float and treated as the total for the
    			// entry's whole quantity.
    			float wgt = Float.valueOf(list.get(i).getCntrWgt());
    			// A zero or negative total is replaced by a size default before division, so the
    			// default is also spread over the entry's quantity.
    			wgt = checkZeroWeight(domain.getCntrSzCd(), domain.getFullMtyCd(), wgt);
    			//cntrWgt is total weight
    			int originalQty = Integer.valueOf(list.get(i).getCntrQty());
    			// A zero reference quantity leaves the total as the unit weight instead of
    			// dividing by zero.
    			if (originalQty != 0) {
        			wgt = wgt / originalQty;
				}
    			// Example: total "100" over quantity "4" is 25 per container; a row quantity of
    			// "3" stores "75.0". With total "0", size "2" and full "F", the default 10 over
    			// quantity 5 gives 2, and 3 containers give "6.0".
    			int qty = Integer.valueOf(domain.getCntrQty());
    			// String concatenation of a float always keeps a decimal part, so whole results
    			// are stored as "75.0", not "75".
    			domain.setCntrWgt(wgt * qty + "");
				// Only the first match is used; later entries with the same key are ignored.
				break;
			}
		}
	}

	// default weight by container size and full/empty state when none is given
	private float checkZeroWeight(String cntrSzCd, String fullMtyCd, float wgt) {
		// Any positive weight is returned as is; zero and negative values fall through to the
		// defaults.
		if (wgt > 0) {
			return wgt;
		} else {
			// Size "2" gets 10 when full-empty is "F" and 2 otherwise; any other value than "F",
			// including null, takes the empty default.
			if ("2".equals(cntrSzCd)) {
				if("F".equals(fullMtyCd)) {
					return 10;
				} else {
					return 2;
				}
			} else {
				// Every size other than "2", including null, gets 20 when full and 4 when not.
				if("F".equals(fullMtyCd)) {
					return 20;
				} else {
					return 4;
				}
			}
		} 
	}
}
