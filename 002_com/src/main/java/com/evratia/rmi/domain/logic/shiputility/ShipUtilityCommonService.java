package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.shiputility.CdcPrefixIsoDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspStowageDomain;

import com.evratia.tos.dto.shiputility.control.ShipUtilityCommonControl;

import java.util.ArrayList;

/**
 * Lookup contract for shared ship utility data. No method declares a checked exception, so DAO
 * failures reach callers as the unchecked DataAccessException. It also answers what the define
 * program asks of this service (its vessel profiles, their stowage rows, the vessel codes).
 */
public interface ShipUtilityCommonService extends ShipUtilityCommonControl {
	
	public String getPlanConfirm(DataDomain dataDomain);

	@SuppressWarnings("unchecked")
    public ArrayList<DataDomain> getListListDuplication(DataDomain dataDomain);

	@SuppressWarnings("unchecked")
	public ArrayList<VspStowageDomain> getListVspStowage(String vessel);
	
	public int getCountCdgPort(String pol);

	@SuppressWarnings("unchecked")
	public ArrayList<DataDomain> getListCdcIsoType();
	
	public int getCountVspShipWorkStart(DataDomain dataDomain);

	@SuppressWarnings("unchecked")
	public ArrayList<CdcPrefixIsoDomain> getListCdcPrefixIso();
	
	public String getCdcTypeIso(String isoType);

	public DataDomain getContainerExist(String contNo);
	
}
