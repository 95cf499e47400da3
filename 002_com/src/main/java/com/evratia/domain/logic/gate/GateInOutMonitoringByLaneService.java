/*
 * Declares the lane-based in/out monitoring calls: a query filtered by a parameter map and
 * starting the push feed.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.GateMonitoringDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface GateInOutMonitoringByLaneService {
	public ArrayList<GateMonitoringDomain> selectGateInOutMonitoringByLane(HashMap paramMap);

	public void getListGateInOutMonitoringByLane();

}
