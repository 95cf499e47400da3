/*
 * Declares shared inbound gate steps: validating and swapping a container against its pre-advice,
 * cold and hazardous data, choosing a container class, checking processable volume and filling
 * job-order, hazardous-master and history objects. doDOCheck receives an EirDomain and returns
 * one. The void set methods can report results only through the objects passed in or through side
 * effects.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.OthrBondDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface CommonGatePNCBusinessService {

	/**
	 * Takes sixteen positional parameters. The final isQrSwap is a String, not a boolean, so the
	 * values it accepts are set by the implementation. It follows the raw paramMap, whose entries
	 * the compiler does not check.
	 */
	public void inboundCommonSwap(
		EirDomain eir,
		ContainerMasterDomain contMstr,
		PreAdviceDomain preAdvice,
		GateInspectionDomain contMtyQty,
		OthrBondDomain othrBond,
		HistoryDomain history,
		ColdltDomain coldLt,
		HarzarPreAdviceDomain harzarPreAdvice,
		AlgorYardPlanParamDomain algorYardPlanParam,
		String puid,
		String remark,
		int waitFlag,
		String strIoType,
		String strCfm,
		HashMap paramMap,
		String isQrSwap);


	/**
	 * DataAccessException is unchecked in Spring, so callers are not forced to catch it. laneId
	 * and sysIso are adjacent Strings that must stay in this order.
	 */
	public void inboundCommonValidate(
		EirDomain eir,
		ContainerMasterDomain contMstr,
		PreAdviceDomain preAdvice,
		ColdltDomain coldLt,
		HarzarPreAdviceDomain harzarPreAdvice,
		HashMap paramMap,
		String laneId,
		String sysIso
		) throws DataAccessException;

	public String getContClassbyCase(
		PreAdviceDomain preAdvice,
		ColdltDomain coldLt, OthrBondDomain othrBond);

	public HashMap<String, String> getOutboundForeAfter(
		ArrayList<EirDomain> eirs);

	public HashMap isContProcessableVolume(
		ArrayList<PreAdviceDomain> list);

	public boolean isMtyBookingOutbound(
		String contNo);

	public void setJobOdrList(
		ContainerMasterDomain contMstr,
		AlgorYardPlanParamDomain algor,
		JobOrderListDomain jobOdr);

	public void setHarzarMaster(
		CyhMasterDomain harzarMasterDomain,
		HarzarPreAdviceDomain harzPreAdv,
		ContainerMasterDomain contMstr);

	public void setHistory(
		HistoryDomain history,
		ContainerMasterDomain contMstr,
		AlgorYardPlanParamDomain algor,
		String userId);

	public String nvl(
			String value,
			String defaultValue);

	/**
	 * hmParam is typed HashMap<String, String>, while the swap and validate methods take a raw
	 * HashMap. contSize and contType are both String, so only position tells them apart.
	 */
	public EirDomain doDOCheck(
		String ioType,
		String contNo,
		EirDomain eir,
		InventoryDomain inventory,
		PreAdviceDomain preAdvice,
		HashMap<String, String> hmParam,
		String contSize,
		String contType);

}
