/*
 * Hands each call to a named iBATIS statement in the YardGrpFactorFilter namespace through
 * Spring's SqlMapClientTemplate, and passes the argument straight through as the statement's
 * parameter object. The plan-group and plan methods take the filter domain as their parameter,
 * except updateCypPlan and updateCypPlanRenameFilter, which take a YardGrpFactorDomain. The class
 * keeps no state of its own; the SqlMapClient behind the template comes from
 * SqlMapClientDaoSupport and must be configured before any call.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardGrpFactorFilterDaoImpl extends SqlMapClientDaoSupport implements YardGrpFactorFilterDao {

	/**
	 * Only this method catches failures. Any exception, including a DataAccessException from the
	 * template, is printed and null is returned, so callers must handle null as well as an empty
	 * list.
	 */
	public ArrayList<YardGrpFactorFilterDomain> getListCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException{
		
		try {
			return (ArrayList<YardGrpFactorFilterDomain>)getSqlMapClientTemplate().queryForList("YardGrpFactorFilter.selectListCypPlanGroup", yardGrpFactorFilterDomain);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns null when the key query matches no row.
	 */
	public YardGrpFactorFilterDomain getCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException{
		return (YardGrpFactorFilterDomain)getSqlMapClientTemplate().queryForObject("YardGrpFactorFilter.selectKeyCypPlanGroup", yardGrpFactorFilterDomain);
	}
	
	public void insertCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException{
		getSqlMapClientTemplate().insert("YardGrpFactorFilter.insertCypPlanGroup", yardGrpFactorFilterDomain);
	}
	
	public void updateCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException{
		getSqlMapClientTemplate().update("YardGrpFactorFilter.updateCypPlanGroup", yardGrpFactorFilterDomain);
	}
	
	public void deleteCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException{
		getSqlMapClientTemplate().delete("YardGrpFactorFilter.deleteCypPlanGroup", yardGrpFactorFilterDomain);
	}
	
	
	/**
	 * The rows come back as YardGrpFactorDomain even though the parameter is the filter domain.
	 */
	public ArrayList<YardGrpFactorDomain> getListCypPlan(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
		return (ArrayList<YardGrpFactorDomain>)getSqlMapClientTemplate().queryForList("YardGrpFactorFilter.selectListCypPlan", yardGrpFactorFilterDomain);
	}
	
	public void updateCypPlan(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException{
		getSqlMapClientTemplate().update("YardGrpFactorFilter.updateCypPlan", yardGrpFactorDomain);
	}
	
	public void deleteCypPlan(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException{
		getSqlMapClientTemplate().delete("YardGrpFactorFilter.deleteCypPlan", yardGrpFactorFilterDomain);
	}
	
	/**
	 * Passes null as the parameter object, so the statement runs without inputs.
	 */
	public ArrayList<YardGrpFactorFilterDomain> getUserGroup() throws DataAccessException {
		return (ArrayList<YardGrpFactorFilterDomain>)getSqlMapClientTemplate().queryForList("YardGrpFactorFilter.selectUserGroup", null);
	}
	
	
	@Override // Filter Renaming update
	public void updateCypPlanRenameFilter(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		// The statement id is matched against the SQL map only at run time, so a mismatch surfaces
		// as a DataAccessException on the first call.
		getSqlMapClientTemplate().update("YardGrpFactorFilter.update_cyp_plan_rename_filter", yardGrpFactorDomain);
	}
	
	/**
	 * Unlike updateCypPlan, this takes the filter domain, so the filter's fields are what the
	 * statement sees.
	 */
	public void updateCypPlanAll(YardGrpFactorFilterDomain yardGrpFactorFilterDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardGrpFactorFilter.updateCypPlanAll", yardGrpFactorFilterDomain);
	}
	
}
