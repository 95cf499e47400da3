/*
 * Implements PdaSupervisorDao by sending each call to a statement in the PdaSupervisor namespace
 * of an iBATIS SQL map via the inherited SqlMapClientTemplate. SupervisorDomain serves both as the
 * query parameter and as the mapped result type, so one object shape carries filters in and rows
 * out. Nothing is cached or shared between calls.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.TallyContDomain;
import com.evratia.rmi.domain.supervisor.SupervisorDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class PdaSupervisorDaoImpl extends SqlMapClientDaoSupport implements PdaSupervisorDao {

	@Override
	public SupervisorDomain getSupervisorUser(SupervisorDomain supervisorDomain) throws DataAccessException{
		// Returns null when no supervisor row matches, so a null result is how a failed lookup
		// shows up.
		return (SupervisorDomain) getSqlMapClientTemplate().queryForObject("PdaSupervisor.selectSupervisorUser", supervisorDomain);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<SupervisorDomain> getBlockList() throws DataAccessException {
		// Calls the statement with no parameter object, so the statement must not need one.
		return (ArrayList<SupervisorDomain>)getSqlMapClientTemplate().queryForList("PdaSupervisor.selectBlockList");
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<SupervisorDomain> getJobOrderForSupervisor(SupervisorDomain supervisorDomain) throws DataAccessException {
		return (ArrayList<SupervisorDomain>)getSqlMapClientTemplate().queryForList("PdaSupervisor.selectJobOrderForSupervisor",supervisorDomain);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<SupervisorDomain> getRegnoForLocation(SupervisorDomain supervisorDomain) throws DataAccessException {
		return (ArrayList<SupervisorDomain>)getSqlMapClientTemplate().queryForList("PdaSupervisor.selectRegnoForLocation", supervisorDomain);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<SupervisorDomain> getBayContainerList(SupervisorDomain supervisorDomain) {
		return (ArrayList<SupervisorDomain>)getSqlMapClientTemplate().queryForList("PdaSupervisor.selectBayContainer", supervisorDomain);
	}

	@Override
	public SupervisorDomain getMaxRowTier(SupervisorDomain supervisorDomain) {
		// Single-row query; the cast requires the statement to map its result to SupervisorDomain.
		return (SupervisorDomain)getSqlMapClientTemplate().queryForObject("PdaSupervisor.selectMaxRowTier",supervisorDomain);
	}

	@Override
	public void updateRegNoRfidchk(SupervisorDomain supervisorDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PdaSupervisor.updateRegNoRfidchk",supervisorDomain);
	}

	@Override
	public void updateEmergencyJobBreak(SupervisorDomain supervisorDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("PdaSupervisor.updateEmergencyJobBreak",supervisorDomain);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<TallyContDomain> getContainerInquiry(String contno) throws DataAccessException {
		// The container number string is passed directly as the parameter, and the result rows are
		// typed as TallyContDomain rather than SupervisorDomain.
		return (ArrayList<TallyContDomain>)getSqlMapClientTemplate().queryForList("PdaSupervisor.inquiryContainer", contno);
	}

}
