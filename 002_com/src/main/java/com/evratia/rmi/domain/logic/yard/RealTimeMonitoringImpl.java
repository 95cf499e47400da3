package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.RealTimeMonitoringDao;
import com.evratia.rmi.domain.yard.RealTimeMonitoringDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Read-only view over RealTimeMonitoringDao. Nothing is cached here, so each call goes to the DAO.
 */
public class RealTimeMonitoringImpl  implements RealTimeMonitoringService {

	private RealTimeMonitoringDao realTimeMonitoringDao;

	/**
	 * @param realTimeMonitoringDao
	 */
	public void setRealTimeMonitoringDao(RealTimeMonitoringDao realTimeMonitoringDao)
	{
		this.realTimeMonitoringDao = realTimeMonitoringDao;
	}

	/**
	 * Retrieves the current work list of realTimeMonitoring.
	 * 
	 * @param RealTimeMonitoringDomain
	 * @return ArrayList<RealTimeMonitoringDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<RealTimeMonitoringDomain> getListCurrentWorkList(RealTimeMonitoringDomain realTimeMonitoringDomain) throws DataAccessException {
		return realTimeMonitoringDao.getListCurrentWorkList(realTimeMonitoringDomain);	
	}

	/**
	 * Retrieves the load work list of realTimeMonitoring.
	 * 
	 * @param RealTimeMonitoringDomain
	 * @return ArrayList<RealTimeMonitoringDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<RealTimeMonitoringDomain> getListLoadWorkList(RealTimeMonitoringDomain realTimeMonitoringDomain) throws DataAccessException {
		// Uses the same filter domain as the current work list.
		return realTimeMonitoringDao.getListLoadWorkList(realTimeMonitoringDomain);	
	}	
}
