/*
 * Contract for COLDLT container maintenance: listing and summarising entries, checking and
 * inserting a parent record, counting, inserting, updating and deleting entries, checking vessel
 * duplicates, and reading and updating a container's system ISO code.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.domain.code.CdsContainerDomain;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.ColdltManagementDomain;

import java.util.ArrayList;

public interface ColdltManagementService {
	
	public ArrayList<ColdltManagementDomain> getColdltManagementList(ColdltManagementDomain domain);
	public ArrayList<CommonContainerMasterDomain> getColdltManagementListSummary(ColdltManagementDomain domain);
	public int selectColdltParentCheck(ColdltManagementDomain domain);
	public void insertColdltParent(ColdltManagementDomain domain);
	public void deleteEtvColdltCont(ColdltManagementDomain domain);
	public void deleteEtvColdltContAll(ColdltManagementDomain domain);
	public int getColdltManagementCnt(ColdltManagementDomain domain);
	public void insertColdltManagement(ColdltManagementDomain domain);
	public void updateColdltManagement(ColdltManagementDomain domain);
	public ArrayList<ColdltManagementDomain> selectVslDuplicateCheck(ColdltManagementDomain domain);
	/**
	 * Only the two ISO methods declare Exception; the others declare nothing, so implementations
	 * can throw only unchecked exceptions from them.
	 */
	public String getSysIsoFromIsoCode(CdsContainerDomain containerDomain) throws Exception;
	public void updateCdsContainerIso(CdsContainerDomain containerDomain) throws Exception;

}
