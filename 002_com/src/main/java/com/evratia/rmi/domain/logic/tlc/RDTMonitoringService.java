/*
 * Declares a single operation that returns an RDT status list for a filter domain object.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.domain.tlc.RDTMonitoringDomain;

import java.util.ArrayList;

public interface RDTMonitoringService {
	public ArrayList<RDTMonitoringDomain> getRDTStatusList(RDTMonitoringDomain rdtMonitoringDomain);
}
