/*
 * Declares gate-monitoring list queries plus per-container deletes, inserts and updates across
 * container, history, job-order, pre-advice, bond and booking records, nearly all keyed by
 * container number and point. Unlike the admin contract, every mutator here returns an int. The
 * point is a boxed Integer in most signatures.
 */
package com.evratia.dao.gate;

import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.CycDatachangeDomain;
import com.evratia.domain.gate.CycHistoryDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.CyhPreadviceDomain;
import com.evratia.domain.gate.CysOtherbondDomain;
import com.evratia.domain.gate.EtgPreadviceDomain;
import com.evratia.domain.gate.GateMonitoringDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface GateMonitoringDao {	
	
	ArrayList<GateMonitoringDomain> getListGateInOutMonitoringByLane(HashMap hmMap);
	ArrayList<GateMonitoringDomain> getListGateLaneMonitoring();
	ArrayList<GateMonitoringDomain> getListGateInMonitoring();
	ArrayList<GateMonitoringDomain> getListGateOutMonitoring();
	ArrayList<GateMonitoringDomain> getPopupListJobCancelByArgs(String pRegoNo, String contNo);
	/**
	 * The point is a primitive int here but an Integer elsewhere in this interface, so a null
	 * Integer point passed by auto-unboxing throws NullPointerException.
	 */
	String selectXray(String contNo, int point);
	String checkValid(String pContNo, Integer point, String io);
	ContainerMasterDomain getListContainerByArgs(String pContNo, Integer point);
	int deleteCysOtherbond(String pContNo);
	int insertCysOtherbond(CysOtherbondDomain pCYS_OTHERBONDDomain);
	CyhMasterDomain getListCyhMasterByArgs(String contNo, Integer point);
	int deleteCyhPreadvice(String contNo, String rcvMode);
	int insertCyhPreadvice(CyhPreadviceDomain pCYH_PREADVICEDomain);
	int selectCycDatachange(String pContNo, Integer point);
	int insertCycDatachange(CycDatachangeDomain pCYC_DATACHANGEDomain);
	int deleteCycContainer(String pContNo, Integer point);
	int deleteCycHistory(String pContNo, Integer point);
	int deleteCycRehandle(String pContNo, Integer point);
	int deleteCyrMaster(String pContNo, Integer point);
	int deleteCyrPlugInOut(String pContNo, Integer point);
	int deleteCyrHistory(String pContNo, Integer point);
	int deleteCyhMaster(String pContNo, Integer point);
	int deleteJobOrderList(String pContNo, Integer point, String io);
	int deleteCompletedJobOrder(String pContNo, Integer point, String io);
	int deleteAllJobOrder(String pContNo, Integer point);
	String selectCycContainer(String pContNo, Integer point);
	int updateCycContainer(String contNo, Integer point, String crChk);
	int updateCyyContainer(String contNo, Integer point);
	int selectCycHistory(String pContNo, Integer point);
	ArrayList<CycHistoryDomain> selectCycHistoryAll(String pContNo, Integer point, Integer pGatePadSeq);
	/**
	 * This delete and deleteCycHistoryESeq have identical parameter lists, so calling the wrong
	 * one compiles silently; only the method name separates them.
	 */
	int deleteCycHistoryGESeq(String pContNo, Integer point, Integer pGatePadSeq);
	int insertCycHistory(CycHistoryDomain pCYC_HISTORYDomain);
	int deleteCycHistoryESeq(String pContNo, Integer point, Integer pGatePadSeq);
	/**
	 * updateCyyReefer is overloaded, and the argument count alone decides which form runs. This
	 * one takes a container number and point. The other adds a job code.
	 */
	int updateCyyReefer(String contNo, Integer point);
	EtgPreadviceDomain selectEtgPreadvice(String contNo, String regoNo, String planCont);
	int deleteEtgPreadvice(String contNo, String regoNo);
	String selectEtvBookingOrder(String oper, String booking, Integer bkSeq);
	/**
	 * deleteEtgMtyPreadvice is overloaded by arity. The one-String form takes a plan container
	 * alone, and the two-String form adds a rego number.
	 */
	int deleteEtgMtyPreadvice(String planCont);
	/**
	 * Use count is a primitive int while pad sequence is a boxed Integer, so only the pad sequence
	 * may be null.
	 */
	int updateEtvBookingOrder(int pUseCount, String pStat, String pOrderNo, Integer pPadSeq);
	/**
	 * Returns a raw ArrayList and takes the gate pad sequence as a String, whereas
	 * selectCycHistoryAll takes it as an Integer.
	 */
	ArrayList selectPOWupperCont(String pGatePadSeq);
	int updateCyyReefer(String contNo, Integer point, String jobCode);
	EtgPreadviceDomain selectMtyAutoPickupPreAdvice(String contNo, String regoNo);
	int deleteEtgMtyPreadvice(String planCont, String regoNo);
	
}
