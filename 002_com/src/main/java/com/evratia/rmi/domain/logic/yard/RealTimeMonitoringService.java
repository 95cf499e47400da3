/*
 * Contract for the two real-time monitoring queries, current work and load work, each filtered by
 * a single domain object.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.RealTimeMonitoringDomain;

import java.util.ArrayList;

public interface RealTimeMonitoringService {

    public ArrayList<RealTimeMonitoringDomain> getListCurrentWorkList(RealTimeMonitoringDomain realTimeMonitoringDomain);
	
    public ArrayList<RealTimeMonitoringDomain> getListLoadWorkList(RealTimeMonitoringDomain realTimeMonitoringDomain);

}
