/*
 * Implements PoolServiceDao with one PoolingService iBATIS statement per method, run through
 * SqlMapClientTemplate. List methods cast the returned List to ArrayList, and writes discard the
 * template's return value. getAssignedYTPool narrows a list query to its first element. Errors
 * propagate as Spring's DataAccessException.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.PoolCodeDomain;
import com.evratia.rmi.domain.general.PoolServiceDomain;

import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * PoolService Maintenance
 * 
 */
public class PoolServiceDaoImpl extends SqlMapClientDaoSupport implements
		PoolServiceDao {

	public ArrayList<PoolCodeDomain> getListPoolCode() throws DataAccessException {		
		return (ArrayList<PoolCodeDomain>) getSqlMapClientTemplate().queryForList("PoolingService.selectListPoolCode", null);
	}
	
	public ArrayList<PoolServiceDomain> getListAssignedYTPool() throws DataAccessException {		
		return (ArrayList<PoolServiceDomain>) getSqlMapClientTemplate().queryForList("PoolingService.selectAssignedYTPool", null);
	}
	
	public PoolServiceDomain getAssignedYTPool(PoolServiceDomain poolServiceDomain) throws DataAccessException {		
		// Runs selectKeyListPoolCode with the given domain. Rows after the first are ignored, and
		// each row must map to PoolServiceDomain for the cast to succeed. The check covers a null
		// list as well as an empty one.
		List<?> result = getSqlMapClientTemplate().queryForList("PoolingService.selectKeyListPoolCode", poolServiceDomain);
		// first matching row, or null when nothing matches
		return (result == null || result.isEmpty()) ? null : (PoolServiceDomain) result.get(0);
	}
	
	public void insertPoolCode(PoolCodeDomain poolCodeDomain) throws DataAccessException {		
		// These statement ids sit in the PoolingService namespace, separate from the PoolService
		// ids that PoolCodeDaoImpl uses for similar pool code writes.
		getSqlMapClientTemplate().insert("PoolingService.insertPoolCodeList", poolCodeDomain);
	}
	
	public void deletePoolCode(PoolCodeDomain poolCodeDomain) throws DataAccessException {		
		// The affected-row count is discarded, so deleting a pool code that does not exist raises
		// no error here.
		getSqlMapClientTemplate().delete("PoolingService.deletePoolCodeList", poolCodeDomain);
	}
	
	public void updatePoolCode(PoolCodeDomain poolCodeDomain) throws DataAccessException {		
		getSqlMapClientTemplate().update("PoolingService.updatePoolCodeList", poolCodeDomain);
	}
	
	public void updateAssignedYTPool(PoolServiceDomain poolServiceDomain) throws DataAccessException {		
		getSqlMapClientTemplate().update("PoolingService.updateAssignedYTPool", poolServiceDomain);
	}
	
	public ArrayList<PoolServiceDomain> getListAssignedCranePool() throws DataAccessException {		
		return (ArrayList<PoolServiceDomain>) getSqlMapClientTemplate().queryForList("PoolingService.selectListAssignedCranePool", null);
	}
	
	public ArrayList<PoolServiceDomain> getAssignedCranePool(PoolServiceDomain poolServiceDomainIn) throws DataAccessException {		
		// Filtered by the passed domain, whereas getListAssignedCranePool runs its statement with
		// a null parameter.
		return (ArrayList<PoolServiceDomain>) getSqlMapClientTemplate().queryForList("PoolingService.selectAssignedCranePool",poolServiceDomainIn);
	}
	
	public void insertAllocCranePool(PoolServiceDomain poolServiceDomain) throws DataAccessException {		
		// Crane pool allocation has both insert and update, and the caller picks which one
		// applies.
		getSqlMapClientTemplate().insert("PoolingService.insertAllocCranePool", poolServiceDomain);
	}
	
	public void updateAllocCranePool(PoolServiceDomain poolServiceDomain) throws DataAccessException {		
		getSqlMapClientTemplate().update("PoolingService.updateAllocCranePool", poolServiceDomain);
	}
}
