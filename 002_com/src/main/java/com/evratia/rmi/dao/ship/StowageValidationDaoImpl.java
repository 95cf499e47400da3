/*
 * Runs read-only stowage validation queries through iBatis. Each method hands its StowageDomain
 * unchanged to one named statement in the StowageValidation namespace and returns the rows that
 * statement maps, cast to ArrayList<StowageDomain>. The class keeps no state of its own. The
 * SqlMapClient comes from SqlMapClientDaoSupport and must be injected before the first call. No
 * rows are filtered, sorted or checked here, so each validation rule sits wholly in its mapped
 * SQL.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.StowageDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class StowageValidationDaoImpl extends SqlMapClientDaoSupport implements StowageValidationDao {

	/**
	 * Only this method and getListBaplie declare DataAccessException, but every method here can
	 * throw it, since the Spring template turns each SQLException into that unchecked type.
	 */
	public ArrayList<StowageDomain> getListStowage(StowageDomain inputDomain) throws DataAccessException {
		// The cast relies on the list built by iBatis being an ArrayList; any other List type
		// would fail here with a ClassCastException.
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectStowage", inputDomain);
	}

	public ArrayList<StowageDomain> getListBaplie(StowageDomain inputDomain) throws DataAccessException {
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectBaplie", inputDomain);
	}

	public ArrayList<StowageDomain> getHighCubicLimitByBayRow(StowageDomain inputDomain) {
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectHighCubicLimitByBayRow", inputDomain);
	}

	public ArrayList<StowageDomain> getStackingWeightByBayRow(StowageDomain inputDomain) {
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectStackingWeightByBayRow", inputDomain);
	}

	public ArrayList<StowageDomain> getVoidSpace(StowageDomain inputDomain) {
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectVoidSpace", inputDomain);
	}

	public ArrayList<StowageDomain> getReversedPortRotation(StowageDomain inputDomain) {
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectReversedPortRotation", inputDomain);
	}

	public ArrayList<StowageDomain> getInconsistentMovinsProperty(StowageDomain inputDomain) {
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectInconsistentMovinsProperty", inputDomain);
	}

	public ArrayList<StowageDomain> getReversedPlanSequence(StowageDomain inputDomain) {
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectReversedPlanSequence", inputDomain);
	}
	
	public ArrayList<StowageDomain> getInconsistentTwinTandem(StowageDomain inputDomain) {
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectInconsistentTwinTandem", inputDomain);
	}
	
	public ArrayList<StowageDomain> getDuplicatedPlanSequence(StowageDomain inputDomain) {
		return (ArrayList<StowageDomain>) getSqlMapClientTemplate().queryForList("StowageValidation.selectDuplicatedPlanSequence", inputDomain);
	}
}
