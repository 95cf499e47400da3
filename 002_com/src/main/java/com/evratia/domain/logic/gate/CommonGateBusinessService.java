/*
 * Declares shared inbound gate steps: validating and swapping a container against its pre-advice,
 * cold and hazardous records, choosing a container class, and filling job-order, hazardous-master
 * and history objects from a container master. The set methods return void, so their results can
 * reach the caller only through the objects passed in or through side effects.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.OthrBondDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface CommonGateBusinessService {

	/**
	 * Takes fifteen positional parameters. puid and remark, and later strIoType and strCfm, are
	 * adjacent String pairs that the compiler cannot tell apart, so call sites must keep this
	 * order. waitFlag is an int, not a boolean.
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
		HashMap paramMap);


	/**
	 * DataAccessException is Spring's unchecked exception, so this throws clause documents the
	 * failure but does not force callers to catch it.
	 */
	public void inboundCommonValidate(
		EirDomain eir,
		ContainerMasterDomain contMstr,
		PreAdviceDomain preAdvice,
		ColdltDomain coldLt,
		HarzarPreAdviceDomain harzarPreAdvice,
		HashMap paramMap,
		String laneId) throws DataAccessException;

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

}
