/*
 * Contract for Movins reads, writes and ISO code lookups, implemented by MovinsImpl. Methods
 * without a throws clause can still surface the DAO's unchecked DataAccessException.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.domain.code.CdsContainerDomain;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.ship.MovinsStowageDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface MovinsService {
	
	@SuppressWarnings("unchecked")
	public ArrayList<MovinsStowageDomain> getListMovins(DataDomain dataDomain);

	@SuppressWarnings("unchecked")
	public ArrayList<CommonContainerMasterDomain> getListMovinsSummary(DataDomain dataDomain);
	
	public void updateMovinsParent(DataDomain dataDomain);

	@SuppressWarnings("unchecked")
	public void updateMovins(ArrayList<MovinsStowageDomain> movList) throws Exception;

	@SuppressWarnings("unchecked")
	public void deleteMovins(ArrayList<MovinsStowageDomain> movList) throws Exception;
	
	/**
	 * It takes a DataDomain rather than a list, so the DAO chooses the rows to remove from its
	 * fields instead of the caller listing them.
	 */
	public void deleteMovinsAll(DataDomain dataDomain) throws Exception;
	
	@SuppressWarnings("unchecked")
	public ArrayList<MovinsStowageDomain> getMovinsStackingSummary(HashMap arg);
	
	/**
	 * It declares Exception although MovinsImpl throws only DataAccessException, so callers
	 * through this interface must still catch or declare Exception.
	 */
	public String getSysIsoFromIsoCode(CdsContainerDomain cdsContainerDomain) throws Exception;	
	
	public void updateCdsContainerIso(CdsContainerDomain cdsContainerDomain) throws Exception;	

}
