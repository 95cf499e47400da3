/*
 * Implements the sync queries as single SqlMapClientTemplate calls: one object query for the
 * current date and time, and list queries that return history rows filtered by the parameter
 * passed in. Most statements are in the SyncData namespace, but both ship plan history overloads
 * run ShipPlanInfo.selectShipPlanHistory.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.SyncDataDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.CraneScheduleDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SyncDataDaoImpl extends SqlMapClientDaoSupport implements SyncDataDao 
{
	private static final Logger log = Logger.getLogger(SyncDataDaoImpl.class);
	
	public SyncDataDomain getCurrentDateTime() throws DataAccessException {
		// Runs with a null parameter; queryForObject returns null when the statement yields no
		// row.
		return (SyncDataDomain) getSqlMapClientTemplate().queryForObject("SyncData.selectCurrentDateTime", null);
	}

	/**
	 * The result types come from other packages, so each statement's result map must produce the
	 * type named in its cast.
	 */
	public ArrayList<CraneScheduleDomain> getCraneScheduleHistory(SyncDataDomain paramDomain) throws DataAccessException {
		return (ArrayList<CraneScheduleDomain>) getSqlMapClientTemplate().queryForList("SyncData.selectCraneScheduleHistory",paramDomain);
	}

	public ArrayList<JobOrderListDomain> getJobOrderHistory(SyncDataDomain paramDomain) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("SyncData.selectJobOrderHistory", paramDomain);
	}
	
	/**
	 * iBATIS resolves statement parameters by name from either map keys or bean properties, so
	 * this map must use the same keys as the SyncDataDomain property names the shared statement
	 * reads.
	 */
	public ArrayList<ShipPlanDomain> getShipPlanHistory(HashMap<String, String> inquiryArg) throws DataAccessException {
		return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectShipPlanHistory",inquiryArg);
	}
	
	public ArrayList<ShipJobQueueDomain> getJobQueueHistory(SyncDataDomain paramDomain) throws DataAccessException {
		return (ArrayList<ShipJobQueueDomain>) getSqlMapClientTemplate().queryForList("SyncData.selectJobQueueHistory",paramDomain);
	}
	
	public ArrayList<ShipPlanDomain> getShipPlanHistory(SyncDataDomain paramDomain) throws DataAccessException {
		return (ArrayList<ShipPlanDomain>) getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectShipPlanHistory",paramDomain);
	}

	public ArrayList<YardPlanContInfoDomain> getYardHistory(SyncDataDomain paramDomain) throws DataAccessException {
		return (ArrayList<YardPlanContInfoDomain>) getSqlMapClientTemplate().queryForList("SyncData.selectYardHistory",paramDomain);
	}
	
	
	
}
