/*
 * Manages parts, their user-defined data, attached files and stock rows by running named
 * statements through the inherited insert, update, delete, getObject and getList helpers. Most
 * methods are single lookups or writes. The two stock-writing methods first read the part's
 * current totals and recompute a weighted average unit cost, then write the stock row and then the
 * part's totals. Relocation moves quantity between storerooms by rewriting the source row and
 * inserting a row for the target.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.MnrPartRec;
import com.evratia.mr.domain.PartBasicInfoDomain;
import com.evratia.mr.domain.PartUserDataDomain;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class PartImpl extends AbstractServiceImpl implements PartService {

    /**
     * All three deletes use the same partid; the part row goes last, after the definable-info and
     * file rows.
     */
    public void deletePart(String partid) {
        delete("deletePartDefinableInfo", partid);
        delete("deletePartFile", partid);
        delete("deletePart", partid);
    }

    public void deletePartFileInfo(Long fileid) {
        // The record is read before anything is removed because its savePath locates the disk
        // file; the record row is deleted only afterwards.
        HashMap partFile = getPartFileInfo(fileid);
        File file = new File((String)partFile.get("savePath"));
        file.delete();
        delete("deleteFileInfo", fileid);
    }

    public List getListPart(HashMap current) {
        return getList("selectListPart", current);
    }

    public PartBasicInfoDomain getPartBasicInfo(String partid) {
        return (PartBasicInfoDomain)getObject("selectPartBasicInfo", partid);
    }

    public HashMap getPartNumericInfo(String partId) {
        return (HashMap)getObject("selectPartNumericInfo", partId);
    }

    public PartUserDataDomain getPartDefinableInfo(String partid) {
        return (PartUserDataDomain)getObject("selectPartDefinableInfo", partid);
    }

    public List getListPartFileInfo(String partid) {
        return getList("selectListPartFileInfo", partid);
    }

    public HashMap getPartFileInfo(Long fileid) {
        return (HashMap)getObject("selectPartFileInfo", fileid);
    }

    public void insertPart(PartBasicInfoDomain info) {
        insert("insertPart", info);
    }

    public void insertPartUserData(PartUserDataDomain partUserData) {
        insert("insertPartDefinableInfo", partUserData);
    }

    public void updatePartBasicInfo(PartBasicInfoDomain info) {
        update("updatePartBasicInfo", info);
    }

    public void updatePartUserData(PartUserDataDomain partUserData) {
        update("updatePartUserData", partUserData);
    }

    public void insertPartFileInfo(HashMap fileInfo) {
        insert("insertFileInfo", fileInfo);
    }

    public void insertPartStock(MnrPartRec partRec) {
        // Reads the part's current total value and total quantity, expected as BigDecimal under
        // totalUnitCost and totalQty.
        HashMap avgCost = (HashMap)getObject("selectPartStockAvgCost", partRec);

        BigDecimal bef_tqun = (BigDecimal)avgCost.get("totalUnitCost");
        bef_tqun.setScale(4, bef_tqun.ROUND_HALF_UP);
        BigDecimal bef_tqty = (BigDecimal)avgCost.get("totalQty");
        bef_tqty.setScale(2, bef_tqty.ROUND_HALF_UP);

        // The new total value adds unitCost × qtyOnhand × xrate. Example: totals 100 and 10 plus a
        // receipt of 5 units at 6 with xrate 1 give 130.0000 and 15.
        BigDecimal aft_tqun = bef_tqun.add(partRec.getUnitCost().multiply(partRec.getQtyOnhand()).multiply(partRec.getXrate()));
        aft_tqun = aft_tqun.setScale(4, aft_tqun.ROUND_HALF_UP);
        BigDecimal aft_tqty = bef_tqty.add(partRec.getQtyOnhand());
        aft_tqty.setScale(2, aft_tqty.ROUND_HALF_UP);

        // Average after the receipt: 130.0000 / 15 gives 8.6667. If the new total quantity is
        // zero, divide throws ArithmeticException.
        BigDecimal aft_avg = aft_tqun.divide(aft_tqty, 4, aft_tqun.ROUND_HALF_UP);
        aft_avg.setScale(4, aft_avg.ROUND_HALF_UP);
        // A zero prior quantity would make the division fail, so the prior average falls back to
        // 0; with totals 100 and 10 it is 10.0000.
        BigDecimal bef_avg = bef_tqty.doubleValue() != 0 ? (bef_tqun.divide(bef_tqty, 4, bef_tqun.ROUND_HALF_UP)) : new BigDecimal(0);
        bef_avg.setScale(4, bef_avg.ROUND_HALF_UP);

        // A zero prior average, as on a first receipt, is replaced by the new average, so the
        // before and after fields hold the same value.
        if (bef_avg.doubleValue() != 0){
            partRec.setAveUnitCostBef(bef_avg);
        }else{
            partRec.setAveUnitCostBef(aft_avg);
        }
        partRec.setAveUnitCostAft(aft_avg);

        HashMap param = new HashMap();
        param.put("partid", partRec.getPartid());
        param.put("qtyOnhand", aft_tqty);
        param.put("valOnhand", aft_tqun);
        param.put("aveUnitCost", partRec.getAveUnitCostAft());

        // The stock row is written before the part totals are updated.
        insert("insertPartStock", partRec);
        update("updatePartStockInfo", param);
    }

    public List getListPartStock(String partid){
        return getList("selectListPartStock", partid);
    }

    public HashMap getPartStock(String id) {
        return (HashMap)getObject("selectPartStock", id);
    }

    public List getPartStoreRoomCombo(String autoSerial) {
        return getList("selectPartStoreRoomCombo", autoSerial);
    }

    public List getListPartStoreRoom(String partid){
        return getList("selectListPartStoreRoom", partid);
    }

    public List getPartVendorCombo(String partid) {
        return getList("selectPartVendorCombo", partid);
    }

    public String getPartLocation(HashMap param) {
        return (String)getObject("selectPartLocation", param);
    }

    public void updatePartStock(MnrPartRec partRec) {
        // Same calculation as insertPartStock, except that the existing stock row is updated
        // instead of inserted; the record's quantity is still added to the totals as read.
        HashMap avgCost = (HashMap)getObject("selectPartStockAvgCost", partRec);
        BigDecimal bef_tqun = (BigDecimal)avgCost.get("totalUnitCost");
        bef_tqun.setScale(4, bef_tqun.ROUND_HALF_UP);
        BigDecimal bef_tqty = (BigDecimal)avgCost.get("totalQty");
        bef_tqty.setScale(2, bef_tqty.ROUND_HALF_UP);

        BigDecimal aft_tqun = bef_tqun.add(partRec.getUnitCost().multiply(partRec.getQtyOnhand()).multiply(partRec.getXrate()));
        aft_tqun = aft_tqun.setScale(4, aft_tqun.ROUND_HALF_UP);
        BigDecimal aft_tqty = bef_tqty.add(partRec.getQtyOnhand());
        aft_tqty.setScale(2, aft_tqty.ROUND_HALF_UP);

        BigDecimal aft_avg = aft_tqun.divide(aft_tqty, 4, aft_tqun.ROUND_HALF_UP);
        aft_avg.setScale(4, aft_avg.ROUND_HALF_UP);
        BigDecimal bef_avg = bef_tqty.doubleValue() != 0 ? (bef_tqun.divide(bef_tqty, 4, bef_tqun.ROUND_HALF_UP)) : new BigDecimal(0);
        bef_avg.setScale(4, bef_avg.ROUND_HALF_UP);

        if (bef_avg.doubleValue() != 0){
            partRec.setAveUnitCostBef(bef_avg);
        }else{
            partRec.setAveUnitCostBef(aft_avg);
        }
        partRec.setAveUnitCostAft(aft_avg);

        HashMap param = new HashMap();
        param.put("partid", partRec.getPartid());
        param.put("qtyOnhand", aft_tqty);
        param.put("valOnhand", aft_tqun);
        param.put("aveUnitCost", partRec.getAveUnitCostAft());

        update("updatePartStock", partRec);
        update("updatePartStockInfo", param);
    }

    public void relocatePartStock(MnrPartRec partRec, HashMap current){
        // qtyTransfer arrives as a string; a missing or non-numeric value throws before anything
        // is written.
        BigDecimal qtyTransfer = new BigDecimal((String)current.get("qtyTransfer"));
        // Example: 10 on hand and a transfer of 3 leave the source row at 7 and insert a target
        // row holding 3.
        partRec.setQtyOnhand(partRec.getQtyOnhand().subtract(qtyTransfer));
        update("updatePartStock", partRec); //현 창고 입출고기록에 -로 추가
        // The same partRec is reused for the target row, so the caller's object ends up holding
        // the transferred quantity and the new storeroom and location. No updatePartStockInfo call
        // is made, so the part's totals and average cost stay unchanged.
        partRec.setQtyOnhand(qtyTransfer);
        partRec.setStoreroom((String)current.get("storeroom"));
        partRec.setLoc((String)current.get("loc"));
        insert("insertPartStock", partRec); //이동될 창고 입출고기록에 +로 추가
    }
}
