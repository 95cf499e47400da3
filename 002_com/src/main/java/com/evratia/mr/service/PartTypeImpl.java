/*
 * Handles part types, their label fields and cost-center links by delegating to a PartTypeDao set
 * through setPartTypeDao. getField is the one method that reshapes the DAO result, turning label
 * slots into a list of maps.
 */
package com.evratia.mr.service;

import com.evratia.mr.dao.PartTypeDao;
import com.evratia.mr.domain.PartTypeCostCenterDomain;
import com.evratia.mr.domain.PartTypeDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class PartTypeImpl implements PartTypeService {
    private PartTypeDao partTypeDao;

    public void setPartTypeDao(PartTypeDao partTypeDao) {
        this.partTypeDao = partTypeDao;
    }

    public ArrayList<PartTypeDomain> getListPartType() {
        return partTypeDao.getListPartType();
    }

    public ArrayList<HashMap> getField(String parttype) {
        PartTypeDomain part = partTypeDao.getField(parttype);
        ArrayList arr = new ArrayList();
        // Label slots run from 1 to FIELD_NUM inclusive. Blank or null labels are skipped and sort
        // keeps the slot number, so labels "A", "" and "B" in slots 1 to 3 give two entries, with
        // sort 1 and sort 3.
        for (int i=1; i<=PartTypeDomain.FIELD_NUM; i++){
            if (!"".equals(part.getLbl(i)) && part.getLbl(i) != null){
                HashMap hm = new HashMap();
                hm.put("sort", new Integer(i));
                hm.put("fieldName", part.getLbl(i));
                arr.add(hm);
            }
        }
        return arr;
    }

    public void updateField(PartTypeDomain partTypeDomain) {
        partTypeDao.updateField(partTypeDomain);
    }

    public void insertPartType(String parttype) {
        partTypeDao.insertPartType(parttype);
    }

    public void updatePartType(String parttype) {
        partTypeDao.updatePartType(parttype);
    }

    public void deletePartType(String parttype) {
        partTypeDao.deletePartType(parttype);
    }

    public void insertCostCenter(ArrayList<PartTypeCostCenterDomain> arr) {
        partTypeDao.insertCostCenter(arr);
    }

    public void deleteCostCenter(ArrayList<PartTypeCostCenterDomain> arr) {
        partTypeDao.deleteCostCenter(arr);
    }

    public ArrayList<HashMap> getPartTypeCombo() {
        return partTypeDao.getPartTypeCombo();
    }
}
