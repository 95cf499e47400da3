/*
 * Declares the operations of an automatic-gate EIR service, most of which take and return an
 * AutoGateEirDomain, together with lookups by user id, lane id or gate id.
 * gateBarOpenCheckAtOutGate returns only a boolean and updateOcrDbByGateOCR returns void, so any
 * effect of the latter can only be a side effect.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.GateLaneDomain;
import com.evratia.domain.gate.GateOcrDomain;

import java.util.ArrayList;

public interface AutoGateEirService {

	public AutoGateEirDomain preTruckIn(
			AutoGateEirDomain autoGateEirDomain);
	public AutoGateEirDomain outGateTruckOut(
			AutoGateEirDomain autoGateEirDomain);
	public AutoGateEirDomain SelectedContainerForGateOut(
			AutoGateEirDomain autoGateEirDomain);

	public AutoGateEirDomain gateBarOpenCheck(
			AutoGateEirDomain autoGateEirDomain);

	public boolean gateBarOpenCheckAtOutGate(
			AutoGateEirDomain autoGateEirDomain);
	public ArrayList<GateLaneDomain> laneIdAndIoModeByUserId(
			String userId);
	public String gateIoModeByLaneId(
			String laneId);
	public void updateOcrDbByGateOCR(
			AutoGateEirDomain autoGateEirDomain);

	public AutoGateEirDomain getVisitNoAndResultProcess(
			AutoGateEirDomain autoGateEirDomain);

	public GateOcrDomain selectLaneInfoByLane(
			String gateId);

}
