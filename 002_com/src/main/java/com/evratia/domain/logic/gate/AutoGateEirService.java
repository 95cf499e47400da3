package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.GateLaneDomain;
import com.evratia.domain.gate.GateOcrDomain;

import java.util.ArrayList;

/**
 * Auto gate EIR operations. Most methods take an AutoGateEirDomain and return one;
 * gateBarOpenCheckAtOutGate returns only a boolean.
 */
public interface AutoGateEirService {

	public AutoGateEirDomain preTruckIn(
			AutoGateEirDomain model);
	public AutoGateEirDomain outGateTruckOut(
			AutoGateEirDomain model);
	public AutoGateEirDomain SelectedContainerForGateOut(
			AutoGateEirDomain model);

	public AutoGateEirDomain gateBarOpenCheck(
			AutoGateEirDomain model);

	public boolean gateBarOpenCheckAtOutGate(
			AutoGateEirDomain model);
	public ArrayList<GateLaneDomain> laneIdAndIoModeByUserId(
			String userId);
	public String gateIoModeByLaneId(
			String laneId);
	public void updateOcrDbByGateOCR(
			AutoGateEirDomain model);

	public AutoGateEirDomain getVisitNoAndResultProcess(
			AutoGateEirDomain model);

	/**
	 * The parameter is named gateId, although the method name refers to a lane.
	 */
	public GateOcrDomain selectLaneInfoByLane(
			String gateId);

}
