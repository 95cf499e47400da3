package com.evratia.domain.logic.container;

import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.domain.container.ContainerHistoryDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * container 이력에 관련된 작업을 처리 한다.
 */
public class ContainerHistoryImpl implements ContainerHistoryService {
	
	/**
	 * Set by injection. Every method below delegates to it and throws NullPointerException if it
	 * was never set.
	 */
	private ContainerHistoryDao containerHistoryDao;

	/**
	 * container 이력 Dao bean set
	 */
	public void setContainerHistoryDao(
			ContainerHistoryDao containerHistoryDao) {
		this.containerHistoryDao = containerHistoryDao;
	}

	/**
	 * container history list select
	 */
	public ArrayList getListCycHistory() throws DataAccessException {
		// DataAccessException is unchecked, so declaring it here matches the interface, which
		// declares no exceptions.
		return containerHistoryDao.getListCycHistory();
	}

	/**
	 * container history select one
	 */
	public ContainerHistoryDomain getCycHistory(ContainerHistoryDomain containerHistoryDomain)
			throws DataAccessException {
		return containerHistoryDao.getCycHistory(containerHistoryDomain);
	}
	
	/**
	 * max history sequence of a container at the given point
	 */
	public int getMaxCycHistorySequence(String containerNo, double containerPoint) throws DataAccessException {
		// containerNo and containerPoint are passed to the DAO unchanged. No check or default is
		// applied here.
		return containerHistoryDao.getMaxCycHistorySequence(containerNo, containerPoint);
	}
	
	/**
	 * container history insert
	 */
	public void insertCycHistory(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		this.containerHistoryDao.insertCycHistory(containerHistoryDomain);
	}

	/**
	 * container history update
	 */
	public void updateCycHistory(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		this.containerHistoryDao.updateCycHistory(containerHistoryDomain);
	}

	/**
	 * container history delete
	 */
	public void deleteCycHistory(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		this.containerHistoryDao.deleteCycHistory(containerHistoryDomain);
	}

}
