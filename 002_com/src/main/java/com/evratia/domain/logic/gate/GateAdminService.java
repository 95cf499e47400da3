/*
 * Declares the administrative side of gate handling: visit and mission lookup, creation, update,
 * cancellation and deletion, pre-advice and slip retrieval, revalidation, gate-out completion,
 * lane settings, validation-error logs, truck penalties and washer times. Ten methods return void,
 * so their effects can only be side effects or changes to the objects passed in. Many others
 * return a String. No method declares a checked exception, and several accept raw ArrayList or
 * HashMap arguments whose element types the compiler does not check.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateLaneDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitAndContainerDomain;
import com.evratia.domain.gate.VisitDamageDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.gate.VisitPreAdviceDomain;

import java.util.ArrayList;
import java.util.HashMap;
import com.evratia.domain.gate.TruckHistoryDomain;

public interface GateAdminService {

	public ArrayList<VisitNoDomain> getVisitNoList(
		HashMap<String, String> param);

	public ArrayList<PreAdviceDomain> selectEmptyPreAdvice(
		String regoNo);

	public ArrayList<VisitAndContainerDomain> getExistVisitNoDataforEdit(
		String visitNo,
		String contNo);

	public ArrayList<VisitNoDomain> getExistVisitNoDataChangedContNo(
		String visitNo,
		String contNo);

	public ArrayList<VisitAndContainerDomain> getExistMissionNoData(
		String visitNo,
		String contNo,
		String missionNo);

	public ArrayList<VisitNoDomain> getMissionListByVisitNo(
		String visitNo,
		String contNo);

	public ArrayList<ContainerDomain> getContainerInfo(
		String regoNo);

	/**
	 * strRegoNo, the raw paramMap and userid are positional. getPreAdviceListByRegoNoMission takes
	 * the same three and adds contNo as a fourth.
	 */
	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNo(
		String strRegoNo,
		HashMap paramMap,
		String userid);

	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNoMission(
		String strRegoNo,
		HashMap paramMap,
		String userid,
		String contNo);

	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNoContNo(
		String regoNo,
		String contNo);

	public ArrayList<CommonComboDataDomain> getListComboData();

	public ArrayList<PreAdviceDomain> getPreAdviceListMonitoring(
		PreAdviceDomain preAdvice);

	public ArrayList<PreAdviceDomain> getpreAdviceListForRevalid(
		ArrayList<VisitNoDomain> list,
		String validationLoc);

	public String getSlipDataPrintwithValidation(
		String visitNo);

	public SlipDomain getSlipDataPrintRepeate(
		String regoNo,
		String strUserId);

	public VisitDamageDomain getDamagePrintData(
		String regoNo,
		String visitNo,
		String contNo);

	public SlipDomain getVisitCompleteWithGateOutProcessByGateOut(
		AutoGateEirDomain eir);

	/**
	 * Returns void, so any result must be a side effect. contNo and contPoint are both String and
	 * must not be swapped.
	 */
	public void setToOutGateMissionByJobEndforIn(
		String contNo,
		String contPoint);

	public void manualCycContainerUpdate(
		AutoGateEirDomain autoGateEirDomain,
		GateOutContDomain gateOutContDomain);

	/**
	 * strToday is passed as a String, so its format is fixed by the implementation, not by this
	 * signature.
	 */
	public void insertGateValidationLog(
		String missionNo,
		SlipDomain copyDomain,
		String userId,
		String strToday);

	public void updateErrorTableWithReValidation(
		SlipDomain slipDomain,
		String visitNo,
		String contNo,
		String kind);

	/**
	 * isCopySave selects the copy-save path instead of building a slip; the other arguments are
	 * the same in both paths.
	 */
	public SlipDomain insertGateLogDbFromTempDb(
		String visitNo,
		String regoNo,
		boolean isCopySave);

	public VisitPreAdviceDomain getAnotherPreadviceData(
		String regoNo,
		String contNo);

	public String outContOrderFaLocFind(
		String regoNo);


	public String getMissionListByReValidation(
		ArrayList<VisitNoDomain> list,
		String validationLoc);

	public String insertVisitAdd(
		VisitNoDomain visit);

	public String insertVisitAddOnly(
		String regoNo,
		String userId);

	public String insertOnlyMissionAdd(
		VisitNoDomain visits,
		PreAdviceDomain preAdvice);

	/**
	 * Both collection arguments are raw, so the compiler checks no element or key types. The list
	 * is named paramMap and the map is hmap1.
	 */
	public String insertVisitListAdd(
		ArrayList paramMap,
		HashMap hmap1,
		String userId);

	public String insertPopupMissionAdd(
		VisitNoDomain visitNoDomain);

	public String updateVisitInfoByVisitNo(
		VisitNoDomain visitNoDomain);

	public String updateMissionInfoByVisitNo(
		VisitNoDomain visitNoDomain);

	public String updatePreadviceInfo(
		VisitNoDomain visitNoDomain);

	public String deleteVisitNo(
		String visitNo,
		String gateInYn);

	/**
	 * Takes eleven positional arguments, ten of them String, including the pairs userId and
	 * userIdf and sIoMode and ioMode. Only sFlag differs in type, so call sites must keep this
	 * exact order.
	 */
	public String cancelMissionNo(
		String missionNo,
		String selectedUserId,
		String selectedRegoNo,
		String userId,
		String sRemarks,
		String sIoMode,
		String maxSeq,
		boolean sFlag,
		String ioMode,
		String userIdf,
		String slipNo);

	public String getNewVisitNo();

	public String getNewMissionSeq(
		String visitNo);

	/**
	 * Four Strings follow the two domain objects, so userId, remark, jobOrderNo and laneId must be
	 * passed in this order.
	 */
	public String insertVisitAndMission_New(
		SlipDomain slipDomain,
		VisitNoDomain visitNoDomain,
		String userId,
		String remark,
		String jobOrderNo,
		String laneId);

	public String insertVisitAndMission(
		SlipDomain slipDomain,
		VisitNoDomain visitNoDomain,
		String ioMode,
		String visitSave);

	public String updateCompleteMission(
		AutoGateEirDomain eir,
		String truckStatus);

	public String locationChange(
		String location);

	public String locationChangeSysLoc(
		String pncLoc);

	public String insertMissionByRevalidation(
		SlipDomain slipDomain,
		String visitNo,
		String userId,
		ArrayList<VisitNoDomain> selectResultList);

	public String getCopinoErrorDescByContNo(
		String regoNo,
		String contNo);

	public String getGateValidationTest(
		String regoNo,
		String contNo1,
		String contNo2);

	/**
	 * Takes and returns an AutoGateEirDomain. Whether the returned object is the one passed in is
	 * left to the implementation, so callers should use the return value.
	 */
	public AutoGateEirDomain procSelectedContainerForGateOut(
		AutoGateEirDomain eir);

	public AutoGateEirDomain gateManualBarOpenProcess(
		AutoGateEirDomain autoGateEirDomain);

	public ArrayList<GateLaneDomain> getAllLaneList();

	public void updateAllGateLane(
		GateLaneDomain gateLane);

	public void truckStatusCheck(
		String visitNo,
		String statType);

	public void missionSeqAndErrorTableMapping(
		String visitNo);

	public void missionAndSlipDataByRevalid(
		String visitNo,
		EirDomain eirDomain,
		String padContNo,
		String inLoc);

	public String truckGateOutFinish(
		AutoGateEirDomain autoGateEirDomain);

	public String gateoutproceTest(
		String regoNo,
		String outCont1,
		String outCont2);

	public void insertSlipListByKiosk(
		SlipDomain slipDomain,
		String visitNo,
		String remark);

	public String emtpyOutNewContainer(
		PreAdviceDomain preAdvice);

	public ArrayList<EirDomain> selectGateAdminSlipDataList(
		String visitNo);

	public SlipDomain selectFinalSlipData(
		String visitNo);

	public boolean outboundContReturnCheck(
		ArrayList<PreAdviceDomain> preAdvices);

	public ArrayList<PreAdviceDomain> finalPreAdviceList(
		AutoGateEirDomain autoGateEir);

	public String getMissionType(
		String inOut,
		String contType,
		String userId);

	public AutoGateEirDomain printSlipDataByArisWeb(
		String visitNo);

	/**
	 * The raw ArrayList and HashMap leave element types unchecked, and invalidType is a String,
	 * not an enum or flag.
	 */
	public SlipDomain gateManualTruckInwithVisitCreate(
		ArrayList preAdvices,
		java.util.HashMap paramMap,
		String userId,
		String invalidType);

	public ArrayList<ErrorSaveDomain> checkValidationProcedure(
		String regoNo,
		String contNo);

	/**
	 * Five String filters in a row. visitNo, contNo, regoNo, errCode and toDate must be passed in
	 * this order because the compiler cannot tell them apart.
	 */
	public ArrayList<GateValidationLogDomain> selectSavedErrorList(
		String visitNo,
		String contNo,
		String regoNo,
		String errCode,
		String toDate);

	public AutoGateEirDomain printSlipDataBySwapping(
		String visitNo);

	public void rfInforUpdateAsPOW(
		String contNo,
		String point,
		String onDate,
		String onTime);

	public String deletePreAdviceList(String regoNo, String contNo, String seq);

	public String visitNoCompleteProcess(String visitNo, String regoNo, String userId, String contNo);

	public String returnMsnStatusCheck(ArrayList<VisitNoDomain> missionList, String jobType, String userId, String regoNo);

	public String editMissionData(String visitNo);

	public String xrayCommitAndAlloc(String visitNo, VisitNoDomain visitNoDomain);

	/**
	 * Takes five String arguments, so swapping visitNo, contNo, missionNo or regoNo compiles
	 * without warning. Call sites must keep this order.
	 */
	public String gateJobCancel(String visitNo, String userid, String contNo, String missionNo, String regoNo);

	public String getRegoNoValidationCheck(String regoNo);

	public String getNewMissionNo(String LastMsn);

	public ArrayList<VisitDamageDomain> selectGateAdminDamageDataList(String visitNo, String contNo);

	/**
	 * Takes regoNo and userid besides visitNo and returns a SlipDomain, while
	 * getSlipDataPrintwithValidation takes only visitNo and returns a String.
	 */
	public SlipDomain getSlipDataPrintwithValidation_temp(String visitNo, String regoNo, String userid);

	public String printSlipDataByArisWebCall(String visitNo, String Ip);

	public ArrayList<TruckHistoryDomain> selectPenaltyList(String regoNo);

	/**
	 * regoNo, userId and unDesc are Strings, and compSeq and ptCount are ints. Either group can be
	 * swapped within itself without a compile error.
	 */
	public String updatePenaltyHold(String regoNo, String userId, String unDesc, int compSeq, int ptCount);

	public String insertPenaltyContents(TruckHistoryDomain truckHistoryDomain);

	public String selectWasherTime();

	/**
	 * sTime comes before eTime and both are String, so only position tells them apart.
	 */
	public String updateWasherTime(String sTime, String eTime);
}
