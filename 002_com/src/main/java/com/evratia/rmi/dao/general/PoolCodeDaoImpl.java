/*
 * Maps the three PoolCodeDao calls to statements in the PoolService iBATIS namespace through
 * SqlMapClientTemplate, casting the list result to ArrayList.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.PoolCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * PoolCode Maintenance
 * 
 */
public class PoolCodeDaoImpl extends SqlMapClientDaoSupport implements
		PoolCodeDao {

	public ArrayList<PoolCodeDomain> getPoolCodeList() throws DataAccessException {		
		return (ArrayList<PoolCodeDomain>) getSqlMapClientTemplate().queryForList("PoolService.selectPoolCodeList", null);
	}

	public void updatePoolCode(PoolCodeDomain poolCodeDomain) throws DataAccessException {		
		// The caller chooses whether a row is updated or inserted, and update's row count is
		// discarded.
		getSqlMapClientTemplate().update("PoolService.updatePoolCodeList", poolCodeDomain);
	}

	public void insertPoolCode(PoolCodeDomain poolCodeDomain) throws DataAccessException {		
		getSqlMapClientTemplate().insert("PoolService.insertPoolCodeList", poolCodeDomain);
	}
}
