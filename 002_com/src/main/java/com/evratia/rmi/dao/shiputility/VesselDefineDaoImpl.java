/*
 * Backs VesselDefineDao with the VesselDefine statements through Spring's iBatis template; each
 * method runs exactly one statement and lets DataAccessException propagate.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.tos.dto.berth.model.VesselCodeDomain;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class VesselDefineDaoImpl extends SqlMapClientDaoSupport implements VesselDefineDao {

	/**
	 * The vessel code with its particulars; null when the code is unknown.
	 */
	public VesselCodeDomain getVesselDetail(String vesselCode) throws DataAccessException {
		return (VesselCodeDomain) getSqlMapClientTemplate().queryForObject("VesselDefine.selectVesselDetail", vesselCode);
	}

	/**
	 * map: vesselCode, callSign.
	 */
	public int getCountCallSign(HashMap<String, String> map) throws DataAccessException {
		// The count comes back as an Integer and is unboxed to int for callers.
		return (Integer) getSqlMapClientTemplate().queryForObject("VesselDefine.selectCountCallSign", map);
	}

	public int updateVesselInfo(VesselCodeDomain codeDomain) throws DataAccessException {
		// Returns the template's count of updated rows; 0 means the statement changed no row.
		return getSqlMapClientTemplate().update("VesselDefine.updateVesselInfo", codeDomain);
	}

	public void insertVesselInfo(VesselCodeDomain codeDomain) throws DataAccessException {
		// The insert result is discarded, so callers get no key or row count back.
		getSqlMapClientTemplate().insert("VesselDefine.insertVesselInfo", codeDomain);
	}
}
