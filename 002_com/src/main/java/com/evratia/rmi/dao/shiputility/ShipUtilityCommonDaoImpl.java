/*
 * Implements the shared ship-utility data access with named statements of the ShipUtilityCommon
 * map, passing each argument straight through as the statement parameter. Only getPlanConfirm
 * chooses between two statements; every other method runs exactly one read, count or write. Counts
 * arrive as Integer and are unboxed to int. Single-row reads give null when no row matches, and
 * list reads are cast to ArrayList.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.CdcPrefixIsoDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspStowageDomain;

import com.evratia.tos.dto.berth.model.VesselCodeDomain;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ShipUtilityCommonDaoImpl extends SqlMapClientDaoSupport implements ShipUtilityCommonDao {

	/**
	 * Plan Confim 조회
	 */
	public String getPlanConfirm(DataDomain proc) throws DataAccessException {
		// Mode BAPLIE uses the BAPLIE statement; any other mode, null included, uses the COLDLT
		// one.
		if("BAPLIE".equals(proc.getMode())){
			return (String)getSqlMapClientTemplate().queryForObject("ShipUtilityCommon.selectPlanConfirmBAPLIE", proc);
		}else{
			return (String)getSqlMapClientTemplate().queryForObject("ShipUtilityCommon.selectPlanConfirmCOLDLT", proc);
		}
	}
	
	/**
	 * Duplication List 조회
	 */
	public ArrayList<DataDomain> getListListDuplication(DataDomain proc) throws DataAccessException {
		return (ArrayList<DataDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityCommon.selectListDuplication", proc);
	}
	
	/**
	 * Stowage 조회
	 */
	public ArrayList<VspStowageDomain> getListVspStowage(String vessel) throws DataAccessException {
		return (ArrayList<VspStowageDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityCommon.selectListVspStowage", vessel);
	}
	
	/**
	 * cdg port 여부 
	 */
	public int getCountCdgPort(String pol) throws DataAccessException{
		// The statement's Integer count is unboxed into the int result.
		return (Integer)getSqlMapClientTemplate().queryForObject("ShipUtilityCommon.selectCountCdgPort", pol);
	}
	
	/**
	 * cdg iso type
	 */
	public ArrayList<DataDomain> getListCdcIsoType() throws DataAccessException{
		return (ArrayList<DataDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityCommon.selectListCdcIsoType");
	}
	
	/**
	 * cdg 대상 vessel 여부
	 * @param proc
	 */
	public int getCountVspShipWorkStart(DataDomain proc) throws DataAccessException{
		// Same unboxing as the port count, with the whole DataDomain as parameter.
		return (Integer)getSqlMapClientTemplate().queryForObject("ShipUtilityCommon.selectCountVspShipWorkStart", proc);
	}
	
	/**
	 * cdg 단위 기능 
	 */
	public ArrayList<CdcPrefixIsoDomain> getListCdcPrefixIso() throws DataAccessException{
		return  (ArrayList<CdcPrefixIsoDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityCommon.selectListCdcPrefixIso");
	}
	
	/**
	 * size 및 type 조회
	 */
	public String getCdcTypeIso(String isoPrefix) throws DataAccessException{
		// Gives the one string the statement maps for this prefix, or null when no row matches.
		return  (String)getSqlMapClientTemplate().queryForObject("ShipUtilityCommon.selectCdcTypeIso", isoPrefix);
	}
	
	/**
	 * job que 등록
	 */
	public void updateJobQueueSchedule(DataDomain proc) throws DataAccessException{
		// Runs as an update and drops the affected-row count, so callers cannot tell whether any
		// row changed.
		getSqlMapClientTemplate().update("ShipUtilityCommon.updateJobQueueSchedule", proc);
	}
	
	
	/**
	 * container exist checking
	 */
	public DataDomain getContainerExist(String contNo) throws DataAccessException{
		// A null result means no row was found for that container number.
		return (DataDomain)getSqlMapClientTemplate().queryForObject("ShipUtilityCommon.selectContainerExist", contNo);
	}

	/**
	 * The define program's vessel profile of the vessel; null when it has none.
	 */
	public VspCvpDomain getVesselProfile(String vessel) throws DataAccessException {
		return (VspCvpDomain) getSqlMapClientTemplate().queryForObject("ShipUtilityCommon.selectVesselProfile", vessel);
	}

	public ArrayList<VspCvpDomain> getListVesselProfile() throws DataAccessException {
		return (ArrayList<VspCvpDomain>) getSqlMapClientTemplate().queryForList("ShipUtilityCommon.selectVesselProfileList");
	}

	/**
	 * The vessel-code list maps into the same VspCvpDomain type as the profile list.
	 */
	public ArrayList<VspCvpDomain> getListVesselCode() throws DataAccessException {
		return (ArrayList<VspCvpDomain>) getSqlMapClientTemplate().queryForList("ShipUtilityCommon.selectVesselCodeList");
	}

	public int updateVesselProfile(VspCvpDomain cvpDomain) throws DataAccessException {
		// Hands back the template's affected-row count unchanged.
		return getSqlMapClientTemplate().update("ShipUtilityCommon.updateVesselProfile", cvpDomain);
	}

	public void insertVesselProfile(VspCvpDomain cvpDomain) throws DataAccessException {
		// Inserts without first checking for an existing profile of the vessel.
		getSqlMapClientTemplate().insert("ShipUtilityCommon.insertVesselProfile", cvpDomain);
	}

	/**
	 * The fully qualified type is needed because the simple name VspStowageDomain already refers
	 * to the imported rmi.domain class.
	 */
	public void deleteVspStowage(com.evratia.tos.dto.shiputility.model.VspStowageDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().delete("ShipUtilityCommon.deleteVspStowage", domain);
	}

	public void insertVspStowage(com.evratia.tos.dto.shiputility.model.VspStowageDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ShipUtilityCommon.insertVspStowage", domain);
	}

	public void updateVspStowage(com.evratia.tos.dto.shiputility.model.VspStowageDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCommon.updateVspStowage", domain);
	}

	public void updateCdvVesselStowage(VesselCodeDomain codeDomain) throws DataAccessException {
		// Writes through a VesselCodeDomain, not a profile object.
		getSqlMapClientTemplate().update("ShipUtilityCommon.updateCdvVesselStowage", codeDomain);
	}
}
