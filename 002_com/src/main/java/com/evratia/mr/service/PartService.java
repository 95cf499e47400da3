/*
 * Contract for part maintenance: lookups of basic, numeric and user-defined data, file records and
 * stock rows, combo lists for storerooms and vendors, plus writes for parts, files and stock. Keys
 * are mostly partid strings, file records use Long ids, and lists come back untyped.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.MnrPartRec;
import com.evratia.mr.domain.PartBasicInfoDomain;
import com.evratia.mr.domain.PartUserDataDomain;

import java.util.HashMap;
import java.util.List;

public interface PartService {

    public void deletePart(String partid);
    public List getListPart(HashMap current);
    public PartBasicInfoDomain getPartBasicInfo(String partid);
    public HashMap getPartNumericInfo(String partId);
    public List getListPartFileInfo(String partid);
    public HashMap getPartFileInfo(Long fileid);
    public List getListPartStock(String partid);
    public HashMap getPartStock(String id);
    public List getPartStoreRoomCombo(String autoSerial);
    public List getListPartStoreRoom(String partid);
    public List getPartVendorCombo(String partid);
    public String getPartLocation(HashMap param);
    public void insertPart(PartBasicInfoDomain info);
    public void insertPartUserData(PartUserDataDomain partUserData);
    public void updatePartBasicInfo(PartBasicInfoDomain info);
    public void updatePartUserData(PartUserDataDomain partUserData);
    public void insertPartFileInfo(HashMap fileInfo);
    public void deletePartFileInfo(Long fileid);
    public void insertPartStock(MnrPartRec partRec);
    public void updatePartStock(MnrPartRec partRec);
    /**
     * current must carry qtyTransfer as a numeric string, plus the target storeroom and loc.
     */
    public void relocatePartStock(MnrPartRec partRec, HashMap current);
}
