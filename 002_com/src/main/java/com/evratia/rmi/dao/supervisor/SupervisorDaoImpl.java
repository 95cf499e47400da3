/*
 * Implements the supervisor operations on Spring's iBATIS support class. Each method passes its
 * argument to one statement in the Supervisor namespace of the SQL map through the inherited
 * template, which turns SQL errors into DataAccessException.
 */
package com.evratia.rmi.dao.supervisor;

import com.evratia.rmi.domain.supervisor.SupervisorDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SupervisorDaoImpl extends SqlMapClientDaoSupport implements
		SupervisorDao {
	
	public SupervisorDomain getSupervisorUser(SupervisorDomain inputObject)
			throws DataAccessException {
		// queryForObject yields null when no row matches, so callers must check the returned user
		// for null before reading it.
		return (SupervisorDomain) getSqlMapClientTemplate().queryForObject(
				"Supervisor.selectSupervisorUser", inputObject);
	}
	
	public ArrayList<SupervisorDomain> getBlockList() throws DataAccessException {
		return (ArrayList<SupervisorDomain>) getSqlMapClientTemplate().queryForList("Supervisor.selectBlockList");
	}
	
	public ArrayList<SupervisorDomain> getJobOrderForSupervisor(SupervisorDomain inputObject) throws DataAccessException {
		return (ArrayList<SupervisorDomain>) getSqlMapClientTemplate().queryForList("Supervisor.selectJobOrderForSupervisor", inputObject);
	}
	
	public ArrayList<SupervisorDomain> getRegnoForLocation(SupervisorDomain inputObject) throws DataAccessException {
		return (ArrayList<SupervisorDomain>) getSqlMapClientTemplate().queryForList("Supervisor.selectRegnoForLocation", inputObject);
	}
	
	public void updateRegNoRfidchk(SupervisorDomain inputObject) throws DataAccessException {
		// The affected-row count from update is dropped here and in the update below, so callers
		// cannot tell whether any row changed.
		getSqlMapClientTemplate().update("Supervisor.updateRegNoRfidchk", inputObject);
	}

	public void updateEmergencyJobBreak(SupervisorDomain inputObject) throws DataAccessException {
		getSqlMapClientTemplate().update("Supervisor.updateEmergencyJobBreak", inputObject);
	}
	
}
