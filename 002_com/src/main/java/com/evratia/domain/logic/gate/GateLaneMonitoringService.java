/*
 * Declares the lane monitoring calls: a direct list query and starting the push feed.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.GateMonitoringDomain;

import java.util.ArrayList;

public interface GateLaneMonitoringService {

	public ArrayList<GateMonitoringDomain> selectGateLaneMonitoring();

	public void getListGateLaneMonitoring();

}
