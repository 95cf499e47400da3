/*
 * Declares a gate contract for pre-gate, automatic and manual truck-in, truck-out, empty and
 * outbound allocation, and per-container validation. A whole transaction comes back as SlipDomain
 * and a single container as EirDomain. None of its methods declares a checked exception, and
 * several accept raw collections whose element types the compiler does not check.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public interface AutomaticGateService {

	/**
	 * preGateTruckIn and autoGateTruckIn both take a raw Hashtable context, which throws
	 * NullPointerException on a null key or value, so absent entries must be left out rather than
	 * set to null.
	 */
	public SlipDomain preGateTruckIn(
			Hashtable context);

	public SlipDomain autoGateTruckIn(
			Hashtable context);

	public SlipDomain manualGateTruckIn(
		ArrayList preAdvices,
		java.util.HashMap paramMap,
		String userId,
		String laneId);

	public SlipDomain doAllocate(
		ArrayList<PreAdviceDomain> preAdvices,
		java.util.HashMap paramMap,
		String userId,
		String laneId);

	public SlipDomain doTruckIn(
		ArrayList<PreAdviceDomain> preAdvices,
		java.util.HashMap paramMap,
		String userId,
		String laneId);

	public EirDomain vaildateTruckInForInbound(
		PreAdviceDomain preAdvice,
		String transMeans,
		String cgoStatus,
		int iReefer,
		String laneId,
		String remarks,
		java.util.HashMap paramMap,
		boolean isManualGate);

	public EirDomain vaildateTruckInForOutbound(
		PreAdviceDomain preAdvice,
		String truckNo,
		String remarks, 
		ArrayList<EirDomain> eirs,
		java.util.HashMap paramMap,
		boolean isManualGate);

	/**
	 * The date and time are separate String arguments, so their format is fixed by the
	 * implementation, not by this signature. isSave is the only non-String value after
	 * gateOutCont.
	 */
	public EirDomain vaildateTruckOut(
		GateOutContDomain gateOutCont,
		String userId,
		String laneId,
		String date,
		String time,
		boolean isSave);
	public EmptyContOutDomain getMtyAllocate(
		PreAdviceDomain preAdvice,
		boolean isBookingCheck);

	public AlgorYardPlanParamDomain getOutboundAllocate(
		String contNo,
		PreAdviceDomain preAdvice,
		InventoryDomain inventory,
		String tmlId);

	public String nvl(
			String value,
			String defaultValue);

	public EirDomain emptyBookingOutbound(
		PreAdviceDomain preAdvice,
		EmptyContOutDomain emptyContOutDomain,
		HashMap<String, String> paramMap,
		String userId,
		String laneId,
		String tmlId,
		boolean isSave);

	public ArrayList doCheckDemDateOver(
			HashMap paramMap);

	public ArrayList getLoginInfo(
			String userId);

	public boolean isRegoRegisted(
			String regoNo);

	public String getRegoNoByBarcode(
			String barcodeNo);

	public String getBarcodeByRegoNo(
			String regoNo);

	public ColdltDomain getColdlt(
			PreAdviceDomain preAdvice,
			EirDomain eir);

	/**
	 * All three arguments are String, so the compiler cannot catch laneId, usrId and truckId
	 * passed in the wrong order.
	 */
	public SlipDomain doTruckOut(
			String laneId,
			String usrId,
			String truckId);

	/**
	 * The raw ArrayList and HashMap leave element types unchecked. The fourth argument, isMisrion,
	 * is a String, not a boolean.
	 */
	public SlipDomain gateTruckInwithVisitCreate(ArrayList preAdvices, java.util.HashMap paramMap, String userid,String isMisrion);


}
