/*
 * Keeps the shared CBF table models in three static groups (volume rows for normal cargo, special
 * rows for other cargo, and booking containers) and keeps their quantities in step as containers
 * are planned or removed. Rows are found by string keys that join the port of discharge, operator,
 * size-type and further fields, and the applyOpr and applyWgrp flags decide whether operator and
 * weight group enter those keys. Creating a controller replaces every group and the helper, so all
 * static lookups reach the models of the latest instance. build links each special row's booking
 * containers into the booking group, and makeCbfVolumeModels rebuilds the volume rows from the
 * helper's header ports, operators and sizes.
 */
package com.evratia.client.cbf.control;

import com.evratia.client.cbf.cntr.viewer.BookCntrTableModel;
import com.evratia.client.cbf.util.EditorHelper;
import com.evratia.client.cbf.view.CbfTableModel;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.plan.xml.CbfContainer;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Iterator;

public class CbfController {

    /** group model of volumn cbf */
    private static GroupModel root_vmn;
    /** group model of special cbf */
    private static GroupModel root_cgo;
    /** goup model of container information of booking */
    private static GroupModel book_cntrs;

    /** helper of cbf */
    private static EditorHelper helper;

    /** apply operator or not */
    private static boolean applyOpr = true;

    /** apply weight group or not */
    private static boolean applyWgrp = true;

    /**
     * Every instance writes the static groups and helper, so constructing another controller drops
     * all rows added through the earlier one.
     */
    public CbfController() {
        root_vmn = new GroupModel();
        root_cgo = new GroupModel();
        book_cntrs = new GroupModel();
        helper = new EditorHelper();
    }

    /**
     * @return the root_vmn
     */
    public static GroupModel getRoot_vmn() {
        return root_vmn;
    }

    /**
     * @param root_vmn
     *            the root_vmn to set
     */
    public static void setRoot_vmn(GroupModel root_vmn) {
        CbfController.root_vmn = root_vmn;
    }

    /**
     * @param root_cgo
     *            the root_cgo to set
     */
    public static void setRoot_cgo(GroupModel root_cgo) {
        CbfController.root_cgo = root_cgo;
    }

    /**
     * @return the root_cgo
     */
    public static GroupModel getRoot_cgo() {
        return root_cgo;
    }

    /**
     * @return the book_cntrs
     */
    public static GroupModel getBook_cntrs() {
        return book_cntrs;
    }

    /**
     * @return the helper
     */
    public static EditorHelper getHelper() {
        return helper;
    }

    /**
     * build model
     * 
     * @param cmanager
     */
    public void build(CbfManager cmanager) {

        buildCBF(cmanager);

        // Links the booking containers of every special row already in root_cgo into book_cntrs.
        buildSpecialCBF(cmanager);

        // A fresh helper replaces the one from the constructor, and makeCbfVolumeModels reads its
        // header ports, operators and sizes.
        helper = new EditorHelper();
    }

    /**
     * @param cmanager
     * @param applyOpr
     * @param applyWgrp
     */
    public void build(CbfManager cmanager, boolean applyOpr, boolean applyWgrp) {

        // The flags are static and change the shape of every key, so after a flag flips, keys
        // stored earlier no longer match the lookups made afterwards.
        CbfController.applyOpr = applyOpr;
        CbfController.applyWgrp = applyWgrp;

        build(cmanager);
    }

    /**
     * build volumn cbf
     * 
     * @param cmanager
     */
    private void buildCBF(CbfManager cmanager) {
    }

    /**
     * build special cbf
     * 
     * @param cmanager
     */
    private void buildSpecialCBF(CbfManager cmanager) {
        buildBookingModels();
    }

    /**
     * set model of booking container
     */
    private void buildBookingModels() {
        // Every child of root_cgo is cast to CbfTableModel, so a child of another type fails with
        // ClassCastException.
        for (Iterator ir = root_cgo.getChild().keySet().iterator(); ir.hasNext();) {
            String key = ir.next().toString();
            CbfTableModel model = (CbfTableModel) root_cgo.getChild().get(key);
            inadditionBookingModel(model.getCbf());
        }
    }

    /**
     * update cbf after create container
     * 
     * @param ocntr
     */
    public static void updateCbfAfterCreate(VContainer ocntr) {
        // The result is null when no row has this container's key, and then nothing changes.
        CbfTableModel child = getCbfTableModel(ocntr);
        if (child != null) {
            child.changeCount(1, true);
            // A row whose quantity and plan count are both zero or below is dropped from the group
            // its cargo type selects and that viewer is refreshed, while any other row only fires
            // an update event. For example, Iqty 0 with plan count 0 removes the row, and Iqty 0
            // with plan count 2 keeps it.
            if (child.getCbf().getIqty() <= 0
                    && Integer.valueOf(child.getPlanCount()).intValue() <= 0) {
                if (child.getCbf().getCargo().equals(CntrProperty.CARGO_NORMAL)) {
                    root_vmn.removeChild(child);
                    root_vmn.refreshViewer();
                } else {
                    root_cgo.removeChild(child);
                    root_cgo.refreshViewer();
                }
            } else {
                child.fireUpdateEvent(child);
            }
        }
    }

    /**
     * update cbf after remove container
     * 
     * @param ocntr
     */
    public static void updateCbfAfterRemove(VContainer ocntr) {
        CbfTableModel child = getCbfTableModel(ocntr);
        if (child != null) {
            // Follows the same removal rule as updateCbfAfterCreate, after changing the count by
            // one with the false flag instead of true.
            child.changeCount(1, false);
            if (child.getCbf().getIqty() <= 0
                    && Integer.valueOf(child.getPlanCount()).intValue() <= 0) {
                if (child.getCbf().getCargo().equals(CntrProperty.CARGO_NORMAL)) {
                    root_vmn.removeChild(child);
                    root_vmn.refreshViewer();
                } else {
                    root_cgo.removeChild(child);
                    root_cgo.refreshViewer();
                }
            } else {
                child.fireUpdateEvent(child);

                // For special cargo with booking containers, the booking row found in book_cntrs
                // by the container number gets its position cleared and its planned flag reset.
                // Blank container numbers are skipped.
                if (!child.getCbf().getCargo().equals(CntrProperty.CARGO_NORMAL)) {
                    String cntrno = ocntr.container_no;
                    if (child.getCbf().getCntrs().size() > 0) {
                        if (cntrno.trim().length() > 0) {
                            BookCntrTableModel model = (BookCntrTableModel) book_cntrs.getChild()
                                    .get(cntrno);
                            CbfContainer cbfcntr = model.getCbfCntr();
                            cbfcntr.setPosition("");
                            cbfcntr.setPlanned(false);
                            model.fireUpdateEvent(model);
                        }
                    }
                }
            }
        }
    }

    /**
     * set profile of container
     * 
     * @param ocntr
     */
    public static void setProfiletoCurrentCbf(VContainer ocntr) {
        // Only the count changes here: the row is neither removed nor sent an update event,
        // whatever its quantity.
        CbfTableModel child = getCbfTableModel(ocntr);
        if (child != null) {
            child.changeCount(1, true);
        }
    }

    /**
     * make cbf volumn models
     */
    public static void makeCbfVolumeModels() {
        // This snapshot holds the current volume rows. Each row matched by a header combination
        // below is taken out, and whatever remains is removed at the end.
        Iterator ir = root_vmn.getChild().keySet().iterator();
        ArrayList<CbfTableModel> currentList = new ArrayList<CbfTableModel>();
        while (ir.hasNext()) {
            String key = ir.next().toString();
            CbfTableModel model = (CbfTableModel) root_vmn.getChild().get(key);
            currentList.add(model);
        }

        String opr = "";
        String pol = "";
        ArrayList pods;
        ArrayList oprs;
        ArrayList sztps = DataHelper.getSztps();

        // The loading port comes from DataHelper's indicator, which CbfManager.buildCbfGenralData
        // sets from the vessel schedule, and every generated row gets it.
        pol = DataHelper.getIndicator().getPort();

        pods = helper.getHeaderPods();
        oprs = helper.getHeaderOprs();

        // There is one candidate row per port, operator and size, so 2 ports, 3 operators and 4
        // sizes give 24 candidates.
        for (int ipod = 0; ipod < pods.size(); ipod++) {
            for (int iopr = 0; iopr < oprs.size(); iopr++) {
                for (int isize = 0; isize < helper.sizes.length; isize++) {
                    Cbf cbf = new Cbf();
                    cbf.setPod(pods.get(ipod).toString());
                    cbf.setOperator(oprs.get(iopr).toString());
                    cbf.setSztp(helper.sizes[isize]);
                    // The weight group is always M. While applyWgrp is on, every generated key
                    // therefore ends in M, and existing rows with any other weight group find no
                    // match and are removed below.
                    cbf.setWgtgroup("M");
                    cbf.setPol(pol);

                    // The group name is passed only to SztpConverter.isoConversion, falling back
                    // to CLT when empty, and is never stored on the row.
                    opr = CodeManagerServer.getInstance().SelectGroupNameForId();

                    if (NullChecker.isNullOrEmpty(opr)) {
                        opr = "CLT";
                    }

                    // Type, height and length below are all derived from this ISO code.
                    cbf.setSztp_iso(SztpConverter.isoConversion(sztps, opr, cbf.getSztp(), "ISO6"));

                    cbf.setCntrtype(SztpConverter.getCntrType(cbf.getSztp_iso()));

                    cbf.setHeight(SztpConverter.getHeight(cbf.getSztp_iso()));
                    cbf.setLength(SztpConverter.getLength(cbf.getSztp_iso()));

                    // An existing row keeps its own Cbf and quantities and is only taken out of
                    // the removal snapshot. The freshly built Cbf is then discarded.
                    CbfTableModel model = getCbfTableModel(cbf);
                    if (model == null) {
                        model = new CbfTableModel();
                        model.setKey(getVolumnKey(cbf));
                        model.setCbf(cbf);
                        getRoot_vmn().addChild(model);
                    }
                    else{
                        currentList.remove(model);
                    }
                }
            }
        }
        // models not matched by the header combinations are dropped
        for(int i=0; i <currentList.size(); i++){
            CbfTableModel model = currentList.get(i);
            getRoot_vmn().removeChild(model);
        }
        getRoot_vmn().refreshViewer();
    }

    /**
     * increase booking model
     * 
     * @param cbf
     */
    public static void inadditionBookingModel(Cbf cbf) {
        // Each CbfContainer becomes a BookCntrTableModel stored in book_cntrs under the model's
        // own key. It is put straight into the child map with its parent set by hand rather than
        // through addChild, and no viewer refresh follows.
        ArrayList list = cbf.getCntrs();
        for (int i = 0; i < list.size(); i++) {
            CbfContainer cbfcntr = (CbfContainer) list.get(i);
            BookCntrTableModel child = new BookCntrTableModel();
            child.setCbfCntr(cbfcntr);
            GroupModel parent = getBook_cntrs();
            parent.getChild().put(child.getKey(), child);
            child.setParent(parent);
        }
    }

    /**
     * @param cbf
     */
    public static void inadditionVolumnModel(Cbf cbf) {
        // An existing row only gains the incoming quantity (3 + 2 gives 5), and the rest of the
        // incoming Cbf is not kept. A new row keeps the incoming Cbf object itself.
        CbfTableModel model = getCbfTableModel(cbf);
        if (model != null) {
            int qty = model.getCbf().getIqty();
            model.getCbf().setIqty(qty + cbf.getIqty());
        } else {
            model = new CbfTableModel();
            // The key is taken before operator and weight group are blanked. With a flag off, the
            // key already leaves that field out, so blanking does not change it.
            model.setKey(getVolumnKey(cbf));

            if (!isApplyOpr()) {
                cbf.setOperator("");
            }
            if (!isApplyWgrp()) {
                cbf.setWgtgroup("");
            }

            model.setCbf(cbf);
            getRoot_vmn().addChild(model);
        }
    }

    /**
     * @param cbf
     */
    public static void inadditionSpecialModel(Cbf cbf) {
        // Each call stands for one container: the quantity rises by one whatever the incoming
        // Iqty, and a booking entry carrying the incoming container number is added.
        CbfTableModel model = getCbfTableModel(cbf);
        if (model != null) {
            int qty = model.getCbf().getIqty();
            model.getCbf().setIqty(++qty);
            // The booking entry is built from the row's stored Cbf, not the incoming one, so only
            // the container number comes from this call.
            CbfContainer cbfcntr = new CbfContainer(model.getCbf());
            cbfcntr.setCntrNo(cbf.getCntr_no());
            model.addBookingCntr(cbfcntr);
        } else {
            model = new CbfTableModel();
            model.setKey(getSpecialKey(cbf));

            if (!isApplyOpr()) {
                cbf.setOperator("");
            }
            if (!isApplyWgrp()) {
                cbf.setWgtgroup("");
            }

            model.setCbf(cbf);
            // A new special row starts at quantity 1, overriding the incoming Iqty.
            model.getCbf().setIqty(1);
            CbfContainer cbfcntr = new CbfContainer(cbf);
            cbfcntr.setCntrNo(cbf.getCntr_no());
            model.addBookingCntr(cbfcntr);
            getRoot_cgo().addChild(model);
        }
    }

    /**
     * insert cbf table model
     * 
     * @param cbf
     * @param icount
     */
    public static void inadditionCbfTableModel(Cbf cbf, int icount) {
        // Unlike the other insert methods, this one does not look for an existing row with the
        // same key. The row gets its data from makeCbf and its count from changeCount(icount,
        // true).
        CbfTableModel child = new CbfTableModel();

        child.makeCbf(cbf);
        child.changeCount(icount, true);

        if (cbf.getCargo().equals(CntrProperty.CARGO_NORMAL)) {
            getRoot_vmn().addChild(child);
        } else {
            getRoot_cgo().addChild(child);
        }

    }

    /**
     * get cbf table model contains destination, size
     * 
     * @param cbf
     * 
     * @return
     */
    public static CbfTableModel getCbfTableModel(Cbf cbf) {
        CbfTableModel child;
        // Normal cargo is looked up by volume key in root_vmn and other cargo by special key in
        // root_cgo. The result is null when the key is absent.
        if (cbf.getCargo().equals(CntrProperty.CARGO_NORMAL)) {
            String key = getVolumnKey(cbf);
            child = (CbfTableModel) getRoot_vmn().getChild().get(key);
        } else {
            String key = getSpecialKey(cbf);
            child = (CbfTableModel) getRoot_cgo().getChild().get(key);
        }

        return child;
    }

    /**
     * @param ocntr
     * 
     * @return
     */
    public static CbfTableModel getCbfTableModel(VContainer ocntr) {
        // Returns null for a null container, a missing or empty group, or an absent key. Any
        // exception, such as one from a null field of the container, is printed and also yields
        // null.
        if (ocntr == null) {
            return null;
        }

        CbfTableModel child;
        try {
            // 1. volume
            if (ocntr.cargo_type.equals(CntrProperty.CARGO_NORMAL)) {
                if (getRoot_vmn() != null) {
                    if (getRoot_vmn().getChild().size() > 0) {
                        String key = getVolumnKey(ocntr);

                        child = (CbfTableModel) getRoot_vmn().getChild().get(key);
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
                // 2.special
            } else {
                if (getRoot_cgo() != null) {
                    if (getRoot_cgo().getChild().size() > 0) {
                        String key = getSpecialKey(ocntr);

                        child = (CbfTableModel) getRoot_cgo().getChild().get(key);
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            return child;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return null;
        }
    }

    /**
     * key of special cbf
     * 
     * @param cbf
     * 
     * @return
     */
    public static String getSpecialKey(Cbf cbf) {
        // Each empty oversize part becomes 0 so the three parts keep their places in the key:
        // empty, 5 and empty give 050. An empty temperature also becomes 0.
        String over = "";

        over += (cbf.getOvh().length() > 0) ? cbf.getOvh() : "0";
        over += (cbf.getOvp().length() > 0) ? cbf.getOvp() : "0";
        over += (cbf.getOvs().length() > 0) ? cbf.getOvs() : "0";

        String temp = "0";

        if (cbf.getTemp().length() > 0) {
            temp = cbf.getTemp();
        }

        // Only applyOpr shapes special keys; the weight group is never part of them.
        String operator = applyOpr ? cbf.getOperator() : "";

        // This field order must stay the same as in getSpecialKey(VContainer), since rows stored
        // from a Cbf are found again by keys built from a container.
        String key = cbf.getPod() + operator + cbf.getSztp() + cbf.getFe() + cbf.getCargo()
                + cbf.getDgclass() + cbf.getUnno() + cbf.isMp() + temp + over + cbf.getHi1()
                + cbf.getHi2();
        return key;
    }

    /**
     * key of special cbf for a container
     * 
     * @param ocntr
     * 
     * @return
     */
    public static String getSpecialKey(VContainer ocntr) {
        String over = "";

        over += (ocntr.over_h.length() > 0) ? ocntr.over_h : "0";
        over += (ocntr.over_p.length() > 0) ? ocntr.over_p : "0";
        over += (ocntr.over_s.length() > 0) ? ocntr.over_s : "0";

        String temp = "0";

        if (ocntr.temp.length() > 0) {
            temp = ocntr.temp;
        }

        String operator = applyOpr ? ocntr.getOperator() : "";

        // This is the field-for-field counterpart of getSpecialKey(Cbf): imdg stands where that
        // key has dgclass, and cargo_type where it has cargo.
        String key = ocntr.pod + operator + ocntr.sztp + ocntr.fe + ocntr.cargo_type + ocntr.imdg
                + ocntr.unno + ocntr.mp + temp + over + ocntr.hi1 + ocntr.hi2;
        return key;
    }

    /**
     * key of volumn cbf
     * 
     * @param cbf
     * 
     * @return
     */
    public static String getVolumnKey(Cbf cbf) {
        // Pod, operator, size-type and weight group are joined with no separator. With both flags
        // on, port AAA, operator XYZ, size-type 22 and group M give AAAXYZ22M; with both off, they
        // give AAA22.
        String operator = applyOpr ? cbf.getOperator() : "";
        String weight = applyWgrp ? cbf.getWgtgroup() : "";

        return cbf.getPod() + operator + cbf.getSztp() + weight;
    }

    /**
     * key of volumn cbf
     * 
     * @param ocntr
     * 
     * @return
     */
    public static String getVolumnKey(VContainer ocntr) {
        String operator = applyOpr ? ocntr.getOperator() : "";
        String weight = applyWgrp ? ocntr.getWgtgroup() : "";

        // This must match getVolumnKey(Cbf) part for part so that a container finds the row its
        // Cbf was stored under.
        return ocntr.pod + operator + ocntr.sztp + weight;
    }

    /**
     * @return the applyOpr
     */
    public static boolean isApplyOpr() {
        return applyOpr;
    }

    /**
     * @param applyOpr
     *            the applyOpr to set
     */
    public static void setApplyOpr(boolean applyOpr) {
        CbfController.applyOpr = applyOpr;
    }

    /**
     * @return the applyWgrp
     */
    public static boolean isApplyWgrp() {
        return applyWgrp;
    }

    /**
     * @param applyWgrp
     *            the applyWgrp to set
     */
    public static void setApplyWgrp(boolean applyWgrp) {
        CbfController.applyWgrp = applyWgrp;
    }

}
