/*
 * Service layer for container master records that forwards every call unchanged to
 * ContainerMasterDao, adding no checks, conversions or transactions of its own. Its only state is
 * the DAO reference, which must be set through setContainerMasterDao before any other method runs;
 * otherwise each call ends in a NullPointerException. Reads return the DAO's list, domain object
 * or map as is, and writes return nothing. Callers therefore learn of a failure only through the
 * unchecked DataAccessException that the DAO raises.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.domain.container.ContainerMasterDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class ContainerMasterImpl implements ContainerMasterService {

	private ContainerMasterDao containerMasterDao;

	public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
		this.containerMasterDao = containerMasterDao;
	}
	
	@Override
	public ArrayList getListCycContainer() throws DataAccessException {
		return containerMasterDao.getListCycContainer();
	}
	
	@Override
	public ContainerMasterDomain getCycContainer(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		return containerMasterDao.getCycContainer(containerMasterDomain);
	}
	
	@Override
	public ContainerMasterDomain getAllocationCycContainer(ContainerMasterDomain containerMasterDomain)  throws DataAccessException {
		return containerMasterDao.getAllocationCycContainer(containerMasterDomain);
	}
	
	@Override
	public HashMap getMaxCycContainerPoint(ContainerMasterDomain containerMasterDomain)  throws DataAccessException {
		// The map's keys come from the DAO query, so callers must know them; this layer neither
		// renames nor checks them.
		return containerMasterDao.getMaxCycContainerPoint(containerMasterDomain);
	}
	
	@Override
	public void insertCycContainer(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		containerMasterDao.insertCycContainer(containerMasterDomain);
	}
	
	@Override
	public void updateCycContainer(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		containerMasterDao.updateCycContainer(containerMasterDomain);
	}

	@Override
	public void updateCycContainerForOnChassis(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		// The OnChassis, InStack, 1TimeShiftOut and LoadingOut updates each call a separate DAO
		// method of the same name rather than the general updateCycContainer. Which columns each
		// one writes is decided in the DAO.
		containerMasterDao.updateCycContainerForOnChassis(containerMasterDomain);
		
	}

	@Override
	public void updateCycContainerForInStack(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		containerMasterDao.updateCycContainerForInStack(containerMasterDomain);
		
	}

	@Override
	public void updateCycContainerFor1TimeShiftOut(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		containerMasterDao.updateCycContainerFor1TimeShiftOut(containerMasterDomain);
		
	}

	@Override
	public void updateCycContainerForLoadingOut(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		containerMasterDao.updateCycContainerForLoadingOut(containerMasterDomain);
		
	}
	
	@Override
	public void deleteCycContainer(ContainerMasterDomain containerMasterDomain) throws DataAccessException {
		containerMasterDao.deleteCycContainer(containerMasterDomain);
	}

}
