/*
 * Implements the cold-treatment DAO by passing each ColdltManagementDomain straight to one
 * statement in the ShipUtilityColdltManagement namespace through the Spring SqlMapClientTemplate.
 * It holds no state beyond the injected SqlMapClient and opens no transaction. List results come
 * back as ArrayList, counts as int, and writes return nothing.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.ColdltManagementDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ColdltManagementDaoImpl extends          
		SqlMapClientDaoSupport implements ColdltManagementDao {
	
	/**
	 * An empty query result gives an empty list. The cast to ArrayList with an unchecked
	 * conversion leaves element types unchecked until they are read.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<ColdltManagementDomain> selectListColdltManagement(ColdltManagementDomain coldltManagementDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityColdltManagement.selectListColdltManagement", coldltManagementDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<CommonContainerMasterDomain> selectListColdltManagementSummary(ColdltManagementDomain coldltManagementDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityColdltManagement.selectListColdltManagementSummary", coldltManagementDomain);
	}
	
	/**
	 * Unboxing to int throws NullPointerException if the statement returns no row, so the
	 * statement must always yield one value. selectColdltManagementCnt below follows the same
	 * rule.
	 */
	public int selectColdltParentCheck(ColdltManagementDomain coldltManagementDomain) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("ShipUtilityColdltManagement.selectColdltParentCheck", coldltManagementDomain);
	}
	
	public void insertColdltParent(ColdltManagementDomain coldltManagementDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ShipUtilityColdltManagement.insertColdltParent", coldltManagementDomain);
	}
	
	/**
	 * deleteEtvColdltContAll and deleteEtvColdltCont run separate statements. Neither returns the
	 * deleted-row count, so a delete that removes nothing goes unreported.
	 */
	public void deleteEtvColdltContAll(ColdltManagementDomain coldltManagementDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("ShipUtilityColdltManagement.deleteEtvColdltContAll", coldltManagementDomain);
	}
	
	public void deleteEtvColdltCont(ColdltManagementDomain coldltManagementDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("ShipUtilityColdltManagement.deleteEtvColdltCont", coldltManagementDomain);
	}
	
	public int selectColdltManagementCnt(ColdltManagementDomain coldltManagementDomain) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("ShipUtilityColdltManagement.selectColdltManagementCnt", coldltManagementDomain);
	}
	
	/**
	 * This method has no throws clause, but the unchecked DataAccessException from the template
	 * still reaches the caller, just as it does from the methods that declare it.
	 */
	public void insertColdltManagement(ColdltManagementDomain coldltManagementDomain){
		getSqlMapClientTemplate().insert("ShipUtilityColdltManagement.insertColdltManagement", coldltManagementDomain);
	}
	
	public void updateColdltManagement(ColdltManagementDomain coldltManagementDomain){
		getSqlMapClientTemplate().update("ShipUtilityColdltManagement.updateColdltManagement", coldltManagementDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<ColdltManagementDomain> selectVslDuplicateCheck(ColdltManagementDomain coldltManagementDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityColdltManagement.selectVslDuplicateCheck", coldltManagementDomain);
	}
	
}
