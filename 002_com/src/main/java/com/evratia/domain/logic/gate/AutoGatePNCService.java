/*
 * Declares a gate contract for truck-in, truck-out and allocation. Whole transactions come back as
 * SlipDomain and per-container validation as EirDomain, while allocation helpers return
 * EmptyContOutDomain and AlgorYardPlanParamDomain. doTruckIn is the only method that declares a
 * checked exception, so only its callers must catch or rethrow. Several methods mix raw
 * collections with generic ones, and the compiler checks element types only where a type argument
 * is given.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public interface AutoGatePNCService {

	/**
	 * context is a raw Hashtable, which throws NullPointerException on a null key or value, so a
	 * caller must leave out an absent entry instead of storing null.
	 */
	public SlipDomain autoGateTruckIn(
			Hashtable context);

	/**
	 * preAdvices and paramMap are raw types here, so the compiler does not check that the list
	 * holds PreAdviceDomain objects. doAllocate and doTruckIn take the same list with a type
	 * argument.
	 */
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

	/**
	 * Declares throws Exception, so every caller must catch or rethrow a checked exception even
	 * when only the boolean isManual or the model differs between calls.
	 */
	public SlipDomain doTruckIn(
		ArrayList<PreAdviceDomain> preAdvices,
		java.util.HashMap paramMap,
		String userId,
		String laneId,
		boolean isManual,
		AutoGateEirDomain model) throws Exception;

	/**
	 * Takes ten positional arguments, six of them String. A swap such as laneId with remarks
	 * compiles without warning, so call sites must keep this exact order.
	 */
	public EirDomain vaildateTruckInForInbound(
		PreAdviceDomain preAdvice,
		String transMeans,
		String cgoStatus,
		int iReefer,
		String laneId,
		String remarks,
		java.util.HashMap paramMap,
		String userId,
		String inputSTRCd,
		boolean isManualGate);

	public EirDomain vaildateTruckInForOutbound(
		PreAdviceDomain preAdvice,
		String truckNo,
		String remarks, 
		ArrayList<EirDomain> eirs,
		java.util.HashMap paramMap,
		int iRowCount,
		PreAdviceDomain preAdviceSplit,
		String userId,
		boolean isManualGate
		);

	public EirDomain vaildateTruckOut(
		GateOutContDomain gateOutCont,
		String userId,
		String laneId,
		String date,
		String time,
		GateDomain gateDomain,
		boolean isSave);
	public EmptyContOutDomain getMtyAllocate(
		ArrayList<PreAdviceDomain> preAdvices,
		boolean isBookingCheck,
		String userId);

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
		String visitNo,
		boolean revalidTag,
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

	public SlipDomain doTruckOut(
			String regoNo,
			String userId,
			String laneId,
			String contNo1,
			String contNo2,
			AutoGateEirDomain autoGateEir);

	public ErrorSaveDomain inputErrorSaveDomain(
			String errorCode,
			String desc);

	public SlipDomain gateTruckInwithVisitCreate(
			ArrayList preAdvices,
			java.util.HashMap paramMap,
			String userId,
			String laneId);
}
