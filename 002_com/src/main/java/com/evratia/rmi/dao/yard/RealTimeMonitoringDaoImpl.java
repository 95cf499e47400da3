/*
 * Runs one of two RealTimeMonitoring mapped statements with the caller's domain object as its
 * parameter and returns the rows. Nothing is cached, so each call queries the database again.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.RealTimeMonitoringDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class RealTimeMonitoringDaoImpl extends SqlMapClientDaoSupport implements RealTimeMonitoringDao {

	public ArrayList<RealTimeMonitoringDomain> getListCurrentWorkList(RealTimeMonitoringDomain realTimeMonitoringDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("RealTimeMonitoring.selectCurrentWorkingList", realTimeMonitoringDomain);
	}
	
	/**
	 * Uses selectLoadWorkingList, and the cast assumes the template returns an ArrayList.
	 */
	public ArrayList<RealTimeMonitoringDomain> getListLoadWorkList(RealTimeMonitoringDomain realTimeMonitoringDomain) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("RealTimeMonitoring.selectLoadWorkingList", realTimeMonitoringDomain);
	}

}
