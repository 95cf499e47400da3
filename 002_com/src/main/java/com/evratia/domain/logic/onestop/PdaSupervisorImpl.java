/*
 * Supervisor-side PDA service that passes each request straight to PdaSupervisorDao and returns
 * its result unchanged. It covers user lookup, block list, job orders, registration numbers by
 * location, bay containers, maximum row and tier, and two updates. No method adds checks,
 * conversion or transaction handling of its own, so query behaviour and errors come from the DAO.
 * setPdaSupervisorDao must run before any call.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.onestop.PdaSupervisorDao;
import com.evratia.domain.onestop.TallyContDomain;
import com.evratia.rmi.domain.supervisor.SupervisorDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class PdaSupervisorImpl implements PdaSupervisorService {
	
	/**
	 * Every method reads this DAO, so it must be injected through the setter below.
	 */
	private PdaSupervisorDao pdaSupervisorDao;
	
	public void setPdaSupervisorDao(PdaSupervisorDao pdaSupervisorDao) {
		this.pdaSupervisorDao = pdaSupervisorDao;
	}

	/**
	 * The single object the DAO returns for the argument is passed back as is, with no null check
	 * here.
	 */
	public SupervisorDomain getSupervisorUser(SupervisorDomain supervisorDomain) throws DataAccessException {
		return pdaSupervisorDao.getSupervisorUser(supervisorDomain);
	}
	public ArrayList<SupervisorDomain> getBlockList() throws DataAccessException {
		return pdaSupervisorDao.getBlockList();
	}
	public ArrayList<SupervisorDomain> getJobOrderForSupervisor(SupervisorDomain supervisorDomain) throws DataAccessException {
		return pdaSupervisorDao.getJobOrderForSupervisor(supervisorDomain);
	}
	public ArrayList<SupervisorDomain> getRegnoForLocation(SupervisorDomain supervisorDomain) throws DataAccessException {
		return pdaSupervisorDao.getRegnoForLocation(supervisorDomain);
	}
	public ArrayList<SupervisorDomain> getBayContainerList(SupervisorDomain supervisorDomain) {
		return pdaSupervisorDao.getBayContainerList(supervisorDomain);
	}
	public SupervisorDomain getMaxRowTier(SupervisorDomain supervisorDomain) {
		return pdaSupervisorDao.getMaxRowTier(supervisorDomain);
	}
	public void updateRegNoRfidchk(SupervisorDomain supervisorDomain) throws DataAccessException {
		pdaSupervisorDao.updateRegNoRfidchk(supervisorDomain);
	}

	@SuppressWarnings("unchecked")
	public void updateEmergencyJobBreak(SupervisorDomain supervisorDomain)
			throws DataAccessException {
		pdaSupervisorDao.updateEmergencyJobBreak(supervisorDomain);
	}

	/**
	 * Unlike the other methods, the container lookup takes a bare container number string and
	 * returns TallyContDomain rows.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<TallyContDomain> getContainerInquiry(String contno)
			throws DataAccessException {
		return pdaSupervisorDao.getContainerInquiry(contno);
	}
}
