/*
 * Contract for bay plan maintenance: listing and summarising BAPLIE containers, counting, looking
 * up a ship plan row by container number, ISO code lookup and update, and batch update and delete
 * of BAPLIE rows.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.domain.code.CdsContainerDomain;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

public interface BayPlanManagementService {
	
	public ArrayList<EtvBaplieContDomain> getListEtvBaplieCont(DataDomain dataDomain);
	public ArrayList<CommonContainerMasterDomain> getListEtvBaplieContSummary(DataDomain dataDomain);
	public void updateBaplieParent(DataDomain dataDomain);
	public int getCountCyyContainer(DataDomain dataDomain);
	/**
	 * These three batch methods declare Exception, so callers must handle checked failures, not
	 * only DataAccessException.
	 */
	public void updateBaplie(ArrayList<EtvBaplieContDomain> baplieList) throws Exception;
	public void deleteBaplie(ArrayList<EtvBaplieContDomain> baplieList) throws Exception;
	public void deleteBaplieAll(DataDomain dataDomain) throws Exception;
	
	public VspShipDomain selectVspShpPlanstByContno(EtvBaplieContDomain etvBaplieContDomain) throws Exception ;
	public String getSysIsoFromIsoCode(CdsContainerDomain containerDomain) throws Exception;
	public void updateCdsContainerIso(CdsContainerDomain containerDomain) throws Exception;

}
