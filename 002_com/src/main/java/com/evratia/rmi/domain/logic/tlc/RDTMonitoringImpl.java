/*
 * RDT status service that passes the query domain object to an injected RDTMonitoringDao and
 * returns its list unchanged.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.dao.tlc.RDTMonitoringDao;
import com.evratia.rmi.domain.tlc.RDTMonitoringDomain;

import java.util.ArrayList;

public class RDTMonitoringImpl implements RDTMonitoringService {

	private RDTMonitoringDao rdtMonitoringDao;
	
	/**
	 * Must be called before getRDTStatusList, which dereferences this field.
	 */
	public void setRdtMonitoringDao(RDTMonitoringDao rdtMonitoringDao) {
		this.rdtMonitoringDao = rdtMonitoringDao;
	}

	@Override
	public ArrayList<RDTMonitoringDomain> getRDTStatusList(RDTMonitoringDomain rdtMonitoringDomain) {
		return rdtMonitoringDao.getRDTStatusList(rdtMonitoringDomain);
	}

}
