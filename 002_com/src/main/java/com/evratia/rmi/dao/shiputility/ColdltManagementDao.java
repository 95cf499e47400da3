/*
 * Declares the data access contract for reefer cold-treatment records: listing and summarising
 * them, checking for and inserting a parent record, counting, inserting, updating and deleting
 * entries, and a vessel duplicate check.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.ColdltManagementDomain;

import java.util.ArrayList;

public interface ColdltManagementDao {
	
	//Reefer COLD-TREATMENT
	
	public ArrayList<ColdltManagementDomain> selectListColdltManagement(ColdltManagementDomain coldltManagementDomain);
	
	/**
	 * Unlike the plain list, the summary comes back as CommonContainerMasterDomain rows rather
	 * than the cold-treatment type.
	 */
	public ArrayList<CommonContainerMasterDomain> selectListColdltManagementSummary(ColdltManagementDomain coldltManagementDomain);
	
	/**
	 * Returns a plain int, so an implementation cannot signal a missing row as null.
	 */
	public int selectColdltParentCheck(ColdltManagementDomain coldltManagementDomain);
	
	public void insertColdltParent(ColdltManagementDomain coldltManagementDomain);
	
	public void deleteEtvColdltCont(ColdltManagementDomain coldltManagementDomain);
	
	public void deleteEtvColdltContAll(ColdltManagementDomain coldltManagementDomain);
	
	public int selectColdltManagementCnt(ColdltManagementDomain coldltManagementDomain);
	
	public void insertColdltManagement(ColdltManagementDomain coldltManagementDomain);
	
	public void updateColdltManagement(ColdltManagementDomain coldltManagementDomain);
	
	public ArrayList<ColdltManagementDomain> selectVslDuplicateCheck(ColdltManagementDomain coldltManagementDomain);
	
}
