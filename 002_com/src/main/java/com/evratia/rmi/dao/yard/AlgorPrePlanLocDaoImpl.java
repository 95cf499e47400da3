/*
 * Implements AlgorPrePlanLocDao by passing each caller's parameter object straight to an
 * AlgorPrePlanLocation mapped statement through the inherited SqlMapClientTemplate, then casting
 * the returned list. No parameter map is built, so the statement reads properties directly from
 * DataDomain or AlgorYardPlanPreCllDomain, and those property names must match what the statement
 * expects. Every method uses queryForList, so a lookup with no matches gives an empty list.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanPreCllDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class AlgorPrePlanLocDaoImpl extends SqlMapClientDaoSupport implements AlgorPrePlanLocDao{

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VspShipDomain> getYardPlanAllocation(DataDomain p_objParam) throws DataAccessException {
		return (ArrayList<VspShipDomain>)getSqlMapClientTemplate().queryForList("AlgorPrePlanLocation.selectListPlanAllocation",p_objParam);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<HashMap<String, String>> getYardPlanTermGroup() throws DataAccessException {
		// The only method here that takes no parameter object.
		return (ArrayList<HashMap<String,String>>)getSqlMapClientTemplate().queryForList("AlgorPrePlanLocation.selectListPlanTermGroup");
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<VspShipDomain> getYardPlanTermEstimation(DataDomain p_objParam) throws DataAccessException {
		return (ArrayList<VspShipDomain>)getSqlMapClientTemplate().queryForList("AlgorPrePlanLocation.selectListPlanTermEstimation",p_objParam);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<AlgorYardPlanPreCllDomain> getYardPlanPreColdlt(AlgorYardPlanPreCllDomain p_objParam) throws DataAccessException {
		// AlgorYardPlanPreCllDomain serves as both the parameter and the row type. Which of its
		// properties are read, and which are filled, depends on the mapped statement.
		return (ArrayList<AlgorYardPlanPreCllDomain>)getSqlMapClientTemplate().queryForList("AlgorPrePlanLocation.selectListPreCllCont",p_objParam);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<AlgorYardPlanPreCllDomain> getYardPlanColdlt(AlgorYardPlanPreCllDomain p_objParam) throws DataAccessException {
		return (ArrayList<AlgorYardPlanPreCllDomain>)getSqlMapClientTemplate().queryForList("AlgorPrePlanLocation.selectListColdltCont",p_objParam);
	}
}
