/*
 * Implements CostCenterDao with one SqlMapClientTemplate call per method, passing the argument
 * straight through as the statement's parameter object. Lookups return the iBATIS result list cast
 * to the declared ArrayList type; writes return nothing.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.CostCenterDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CostCenterDaoImpl extends SqlMapClientDaoSupport implements CostCenterDao {

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CostCenterDao#getListCostCenter()
	 */
	@Override
	public ArrayList<CostCenterDomain> getListCostCenter() throws DataAccessException {
		// Passes null as the parameter, so selectListCostCenter runs with no input.
		return (ArrayList<CostCenterDomain>) getSqlMapClientTemplate().queryForList("selectListCostCenter", null);
	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CostCenterDao#getCostCenter(com.evratia.mr.domain.CostCenterDomain)
	 */
	@Override
	public CostCenterDomain getCostCenter(CostCenterDomain costCenterDomain) throws DataAccessException {
		// Returns null when no row matches.
		return (CostCenterDomain) getSqlMapClientTemplate().queryForObject("selectCostCenter", costCenterDomain);
	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CostCenterDao#insertCostCenter(com.evratia.mr.domain.CostCenterDomain)
	 */
	@Override
	public void insertCostCenter(CostCenterDomain costCenterDomain) throws DataAccessException {
		// The value that insert returns, such as a generated key, is dropped.
		getSqlMapClientTemplate().insert("insertCostCenter", costCenterDomain);
	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CostCenterDao#updateCostCenter(com.evratia.mr.domain.CostCenterDomain)
	 */
	@Override
	public void updateCostCenter(CostCenterDomain costCenterDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("updateCostCenter", costCenterDomain);
	}

	@Override
	public void deleteCostCenter(CostCenterDomain costCenterDomain) throws DataAccessException {
		// Passes the whole CostCenterDomain; the deleteCostCenter statement decides which of its
		// fields identify the row.
		getSqlMapClientTemplate().delete("deleteCostCenter", costCenterDomain);

	}

	@Override
	public ArrayList<CostCenterDomain> getListDetachCostCenter(String companyNo) {
		// The company number is the whole parameter object, so the statement receives it as a
		// single value rather than as a property of a bean.
		return (ArrayList<CostCenterDomain>) getSqlMapClientTemplate().queryForList("selectListDetachCost", companyNo);
	}

	@Override
	public ArrayList<CostCenterDomain> getListAttachCostCenter(String companyNo) {
		// Paired with getListDetachCostCenter; both receive the same bare company number.
		return (ArrayList<CostCenterDomain>) getSqlMapClientTemplate().queryForList("selectListAttachCost", companyNo);
	}


	@Override
	public ArrayList<CostCenterDomain> getListPartDetachCostCenter(String type) {
		// Filters by the type string through the part-specific statement; the GL account methods
		// below have the same shape, each with its own statement.
		return (ArrayList<CostCenterDomain>) getSqlMapClientTemplate().queryForList("selectListPartDetachCost", type);
	}

	@Override
	public ArrayList<CostCenterDomain> getListPartAttachCostCenter(String type) {
		return (ArrayList<CostCenterDomain>) getSqlMapClientTemplate().queryForList("selectListPartAttachCost", type);
	}

	@Override
	public ArrayList<CostCenterDomain> getListGlAccountDetachCostCenter(String type) {
		return (ArrayList<CostCenterDomain>) getSqlMapClientTemplate().queryForList("selectListGlAccountDetachCost", type);
	}

	@Override
	public ArrayList<CostCenterDomain> getListGlAccountAttachCostCenter(String type) {
		return (ArrayList<CostCenterDomain>) getSqlMapClientTemplate().queryForList("selectListGlAccountAttachCost", type);
	}

	@Override
	public ArrayList<HashMap> getCostCenterCombo() {
		// Each row comes back as a raw-typed HashMap whose keys are set by the result columns of
		// selectCostCenterCombo.
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("selectCostCenterCombo", null);
	}

}
