/*
 * Implements the hazardous master DAO by mapping each method onto one iBATIS statement, passing
 * the DGMasterDomain or map straight through as the parameter object. Statements live in the
 * HazardousMaster namespace except the IMD check, which is taken from HazDetailHazdousContainer.
 */
package com.evratia.dao.hazardous;

import com.evratia.domain.hazardous.DGMasterDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class HazardousMasterDaoImpl extends SqlMapClientDaoSupport implements
		HazardousMasterDao {

	/**
	 * getListCyhMaster
	 * 
	 * @throws DataAccessException
	 */

	public ArrayList<DGMasterDomain> getListCyhMaster()
			throws DataAccessException {
		// No parameter object is needed, so null is passed; the full list the statement selects is
		// returned.
		return (ArrayList<DGMasterDomain>) getSqlMapClientTemplate()
				.queryForList("HazardousMaster.selectListCyhMaster", null);
	}

	/**
	 * getCyhMaster
	 * 
	 * @throws DataAccessException
	 */

	public DGMasterDomain getCyhMaster(DGMasterDomain dGMasterDomain)
			throws DataAccessException {
		// Looks up one record by the fields set on dGMasterDomain; null when none matches.
		return (DGMasterDomain) getSqlMapClientTemplate().queryForObject(
				"HazardousMaster.selectKeyCyhMaster", dGMasterDomain);
	}

	/**
	 * getMutiIMDCheck
	 * 
	 * @throws DataAccessException
	 */

	public HashMap getMutiIMDCheck(HashMap<String, String> hm)
			throws DataAccessException {
		// Returns the single result row as a raw HashMap, or null when nothing matches; the map's
		// keys are whatever the statement's result mapping produces.
		return (HashMap) getSqlMapClientTemplate().queryForObject(
				"HazDetailHazdousContainer.selectMutiIMDCheck", hm);
	}

	/**
	 * insertCyhMaster
	 * 
	 * @throws DataAccessException
	 */

	public void insertCyhMaster(DGMasterDomain dGMasterDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("HazardousMaster.insertCyhMaster",
				dGMasterDomain);
	}

	/**
	 * insertCyhMasterByContNoChange
	 * 
	 * @throws DataAccessException
	 */

	public void insertCyhMasterByContNoChange(DGMasterDomain dGMasterDomain)
			throws DataAccessException {
		// Statement ids must match the SQL map exactly, including the spelling used here.
		getSqlMapClientTemplate().insert(
				"HazardousMaster.insertCyhMasterByContNoChanage",
				dGMasterDomain);
	}

	/**
	 * updateCyhMaster
	 * 
	 * @throws DataAccessException
	 */

	public void updateCyhMaster(DGMasterDomain dGMasterDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().update("HazardousMaster.updateCyhMaster",
				dGMasterDomain);
	}

	/**
	 * deleteCyhMaster
	 * 
	 * @throws DataAccessException
	 */

	public void deleteCyhMaster(DGMasterDomain dGMasterDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().delete("HazardousMaster.deleteCyhMaster",
				dGMasterDomain);
	}
}
