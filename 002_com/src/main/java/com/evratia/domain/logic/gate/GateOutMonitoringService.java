/*
 * Declares the gate-out monitoring calls: a direct list query and starting the push feed.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.GateMonitoringDomain;

import java.util.ArrayList;

public interface GateOutMonitoringService {
	
	
	public ArrayList<GateMonitoringDomain> selectGateOutMonitoring();
	
	public void getListGateOutMonitoring();

}
