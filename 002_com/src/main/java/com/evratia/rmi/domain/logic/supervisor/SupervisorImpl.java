/*
 * Serves supervisor requests by handing each call straight to the injected SupervisorDao, except
 * order activation, which goes to RfidInterfaceService instead. Both collaborators arrive through
 * setters and must be set before any service method runs, since each method reads one of them and
 * would throw NullPointerException if it were unset. No state is kept between calls beyond the two
 * references.
 */
package com.evratia.rmi.domain.logic.supervisor;

import com.evratia.rmi.dao.supervisor.SupervisorDao;
import com.evratia.rmi.domain.logic.tlc.RfidInterfaceService;
import com.evratia.rmi.domain.supervisor.SupervisorDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class SupervisorImpl implements SupervisorService {

	private SupervisorDao supervisorDao;

	private RfidInterfaceService rfidInterfaceService;

	public SupervisorImpl() {
		super();
	}

	public void setSupervisorDao(SupervisorDao supervisorDao) {
		this.supervisorDao = supervisorDao;
	}

	public void setRfidInterfaceService(RfidInterfaceService rfidInterfaceService) {
		this.rfidInterfaceService = rfidInterfaceService;
	}

	/**
	 * Supervisor 계정 정보 확인 
	 * 
	 * @param supervisorDomain
	 * @return
	 * @throws DataAccessException
	 */
	@Override
	public SupervisorDomain getSupervisorUser(SupervisorDomain supervisorDomain) throws DataAccessException {
		// The account comes back from the DAO unchanged; the service adds no check of its own, so
		// a missing account is whatever the DAO returns.
		return supervisorDao.getSupervisorUser(supervisorDomain);
	}

	/**
	 * 장치 list를 가져온다. 
	 * 
	 * @return
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList<SupervisorDomain> getBlockList() throws DataAccessException {
		return supervisorDao.getBlockList();
	}

	@Override
	public ArrayList<SupervisorDomain> getJobOrderForSupervisor(SupervisorDomain supervisorDomain) throws DataAccessException {
		return supervisorDao.getJobOrderForSupervisor(supervisorDomain);
	}

	/**
	 * location 작업정보를 가져온다.  
	 * 
	 * @param supervisorDomain
	 * @return
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList<SupervisorDomain> getRegnoForLocation(SupervisorDomain supervisorDomain) throws DataAccessException {
		return supervisorDao.getRegnoForLocation(supervisorDomain);
	}

	/**
	 * Activation does not use the DAO. jobOdrPoint is parsed with Integer.parseInt, so a null or
	 * non-numeric point throws NumberFormatException before RfidInterfaceService is reached.
	 * Container number and sequence pass through unchanged.
	 */
	@Override
	public void updateRegNoRfidchk(SupervisorDomain supervisorDomain) throws DataAccessException {
		// RFID 인터페이스를 통해 order를 활성화한다.
		rfidInterfaceService.activateOrder(supervisorDomain.getJobOdrContno(), Integer.parseInt(supervisorDomain.getJobOdrPoint()), supervisorDomain.getJobOdrSeqno());
	}

	/**
	 * job 히스토리 정보를 이동한다. 
	 * 
	 * @param supervisorDomain
	 * @throws DataAccessException
	 */
	@Override
	public void updateEmergencyJobBreak(SupervisorDomain supervisorDomain) throws DataAccessException {
		supervisorDao.updateEmergencyJobBreak(supervisorDomain);
	}
}
