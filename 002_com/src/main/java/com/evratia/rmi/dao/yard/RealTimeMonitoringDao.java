/*
 * Declares two list queries, one for current work and one for load work, each filtered by a
 * RealTimeMonitoringDomain.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.RealTimeMonitoringDomain;

import java.util.ArrayList;

public interface RealTimeMonitoringDao {

public ArrayList<RealTimeMonitoringDomain> getListCurrentWorkList(RealTimeMonitoringDomain realTimeMonitoringDomain);
	
	public ArrayList<RealTimeMonitoringDomain> getListLoadWorkList(RealTimeMonitoringDomain realTimeMonitoringDomain);

}
