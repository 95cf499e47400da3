package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.dao.shiputility.ShipUtilityCommonDao;
import com.evratia.rmi.domain.shiputility.CdcPrefixIsoDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspStowageDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Shared ship utility lookups. Every method passes its argument straight to ShipUtilityCommonDao
 * and opens no transaction. Results are whatever the DAO returns, empty lists and nulls included.
 */
public class ShipUtilityCommonImpl implements ShipUtilityCommonService
{
	private ShipUtilityCommonDao shipUtilityCommonDao;

	/**
     * ShipUtilityCommonDao Set
     */
	public void setShipUtilityCommonDao(ShipUtilityCommonDao shipUtilityCommonDao) {
		this.shipUtilityCommonDao = shipUtilityCommonDao;
	}
	
	public String getPlanConfirm(DataDomain dataDomain) throws DataAccessException 
	{
		return shipUtilityCommonDao.getPlanConfirm(dataDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<DataDomain> getListListDuplication(DataDomain dataDomain) throws DataAccessException 
	{
		return shipUtilityCommonDao.getListListDuplication(dataDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<VspStowageDomain> getListVspStowage(String vessel) throws DataAccessException
	{
		return shipUtilityCommonDao.getListVspStowage(vessel);
	}
	
	public int getCountCdgPort(String pol) throws DataAccessException
	{
		return shipUtilityCommonDao.getCountCdgPort(pol);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<DataDomain> getListCdcIsoType() throws DataAccessException
	{
		return shipUtilityCommonDao.getListCdcIsoType();
	}
	
	public int getCountVspShipWorkStart(DataDomain dataDomain) throws DataAccessException
	{
		return shipUtilityCommonDao.getCountVspShipWorkStart(dataDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<CdcPrefixIsoDomain> getListCdcPrefixIso() throws DataAccessException
	{
		return shipUtilityCommonDao.getListCdcPrefixIso();
	}
	
	public String getCdcTypeIso(String isoType) throws DataAccessException
	{
		return shipUtilityCommonDao.getCdcTypeIso(isoType);
	}

	/**
	 * The DAO's result is returned unchanged. This layer adds no check for an unknown contNo.
	 */
	public DataDomain getContainerExist(String contNo) throws DataAccessException 
	{
		return shipUtilityCommonDao.getContainerExist(contNo);
	}
}
