package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.RDTMonitoringDomain;

import java.util.ArrayList;

/**
 * Read-only lookup of RDT status rows for the monitoring screen.
 */
public interface RDTMonitoringDao {
	
	/**
	 * RDT 상태 목록을 조회한다.
	 * 
	 * @param rdtMonitoringDomain
	 * @return
	 */
	public ArrayList<RDTMonitoringDomain> getRDTStatusList(RDTMonitoringDomain rdtMonitoringDomain);
}
