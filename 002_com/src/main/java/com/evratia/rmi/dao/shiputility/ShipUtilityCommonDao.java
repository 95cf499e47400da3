/*
 * Declares shared ship-utility data access: plan confirmation, duplicate lists, stowage rows, CDG
 * port and ISO type lookups, job queue scheduling, container lookup, and vessel profile and
 * stowage maintenance.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.CdcPrefixIsoDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspStowageDomain;

import com.evratia.tos.dto.berth.model.VesselCodeDomain;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;

import java.util.ArrayList;

/**
 * Ship Utility Common Dao Interface
 */
public interface ShipUtilityCommonDao {
	public String getPlanConfirm(DataDomain proc);
	public ArrayList<DataDomain> getListListDuplication(DataDomain proc);
	public ArrayList<VspStowageDomain> getListVspStowage(String vessel);
	public int getCountCdgPort(String pol);
	public ArrayList<DataDomain> getListCdcIsoType();
	public int getCountVspShipWorkStart(DataDomain proc);
	public ArrayList<CdcPrefixIsoDomain>  getListCdcPrefixIso();
	public String getCdcTypeIso(String isoPrefix);
	public void updateJobQueueSchedule(DataDomain proc);
	public DataDomain getContainerExist(String contNo);

	/**
	 * The define program's vessel profiles, their stowage rows and the vessel codes' stowage
	 * dimensions. updateVesselProfile returns the rows changed (0: no profile of the vessel yet).
	 */
	public VspCvpDomain getVesselProfile(String vessel);
	public ArrayList<VspCvpDomain> getListVesselProfile();
	public ArrayList<VspCvpDomain> getListVesselCode();
	public int updateVesselProfile(VspCvpDomain cvpDomain);
	public void insertVesselProfile(VspCvpDomain cvpDomain);
	/**
	 * These three stowage writes take the tos.dto VspStowageDomain. That is a different class from
	 * the imported rmi.domain VspStowageDomain that getListVspStowage returns.
	 */
	public void deleteVspStowage(com.evratia.tos.dto.shiputility.model.VspStowageDomain domain);
	public void insertVspStowage(com.evratia.tos.dto.shiputility.model.VspStowageDomain domain);
	public void updateVspStowage(com.evratia.tos.dto.shiputility.model.VspStowageDomain domain);
	public void updateCdvVesselStowage(VesselCodeDomain codeDomain);
}
