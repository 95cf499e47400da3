/*
 * Part type operations: list and combo lookups, insert, update and delete by type string, reading
 * and updating field labels, and batch insert or delete of cost-center links passed as lists.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.PartTypeCostCenterDomain;
import com.evratia.mr.domain.PartTypeDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface PartTypeService {

    public ArrayList<PartTypeDomain> getListPartType();
    public ArrayList<HashMap> getField(String parttype);
    public void updateField(PartTypeDomain partTypeDomain);
    public void insertPartType(String parttype);
    public void updatePartType(String parttype);
    public void deletePartType(String parttype);
    public void insertCostCenter(ArrayList<PartTypeCostCenterDomain> arr);
    public void deleteCostCenter(ArrayList<PartTypeCostCenterDomain> arr);
    public ArrayList<HashMap> getPartTypeCombo();
}
