/*
 * Declares the gate-in monitoring calls: a direct list query and starting the push feed.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.GateMonitoringDomain;

import java.util.ArrayList;

public interface GateInMonitoringService {
	
	public ArrayList<GateMonitoringDomain> selectGateInMonitoring();

	public void getListGateInMonitoring();

}
