/*
 * Declares access to part types: a full list and a combo list, and reading and updating a field
 * record by part-type string. It also declares creating, updating and deleting a part type by that
 * string alone, and single or list-based insert and delete of cost-center links.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.PartTypeCostCenterDomain;
import com.evratia.mr.domain.PartTypeDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface PartTypeDao {
	public ArrayList<PartTypeDomain> getListPartType();
	public PartTypeDomain getField(String partType);
	public void updateField(PartTypeDomain partTypeDomain);
	public void insertPartType(String partType);
	public void updatePartType(String partType);
	public void deletePartType(String partType);
	
	public void insertCostCenter(PartTypeCostCenterDomain partTypeCostCenterDomain);
	public void insertCostCenter(ArrayList<PartTypeCostCenterDomain> costCenterArr);
	public void deleteCostCenter(PartTypeCostCenterDomain partTypeCostCenterDomain);
	public void deleteCostCenter(ArrayList<PartTypeCostCenterDomain> costCenterArr);
	
	public ArrayList<HashMap> getPartTypeCombo();
}
