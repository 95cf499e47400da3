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

/**
 * Gate administration for visits, missions, slips and lanes. Most write methods report their
 * outcome as a String.
 */
public interface GateAdminService {

	public ArrayList<VisitNoDomain> getVisitNoList(
		HashMap<String, String> param);

	public ArrayList<PreAdviceDomain> selectEmptyPreAdvice(
		String frm);

	public ArrayList<VisitAndContainerDomain> getExistVisitNoDataforEdit(
		String regoNo,
		String userId);

	public ArrayList<VisitNoDomain> getExistVisitNoDataChangedContNo(
		String visitNo,
		String regoNo);

	public ArrayList<VisitAndContainerDomain> getExistMissionNoData(
		String visitNo,
		String strRegoNo,
		String scrnId);

	public ArrayList<VisitNoDomain> getMissionListByVisitNo(
		String missionNo,
		String scrnId);

	public ArrayList<ContainerDomain> getContainerInfo(
		String strContNo);

	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNo(
		String strRegoNo,
		HashMap paramMap,
		String scrnId);

	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNoMission(
		String strRegoNo,
		HashMap paramMap,
		String scrnId,
		String strMissionType);

	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNoContNo(
		String regoNo,
		String contNo);

	public ArrayList<CommonComboDataDomain> getListComboData();

	public ArrayList<PreAdviceDomain> getPreAdviceListMonitoring(
		PreAdviceDomain preAdvice);

	public ArrayList<PreAdviceDomain> getpreAdviceListForRevalid(
		ArrayList<VisitNoDomain> list,
		String regoNo);

	public String getSlipDataPrintwithValidation(
		String contNo);

	public SlipDomain getSlipDataPrintRepeate(
		String contNo,
		String strUserId);

	public VisitDamageDomain getDamagePrintData(
		String visitNo,
		String missionTy,
		String usrId);

	public SlipDomain getVisitCompleteWithGateOutProcessByGateOut(
		AutoGateEirDomain eir);

	public void setToOutGateMissionByJobEndforIn(
		String contNo,
		String hhtUserId);

	public void manualCycContainerUpdate(
		AutoGateEirDomain eirDomainByMobile,
		GateOutContDomain searchRepair);

	/**
	 * strToday is supplied by the caller, not taken from the clock here.
	 */
	public void insertGateValidationLog(
		String missionNo,
		SlipDomain copyDomain,
		String userId,
		String strToday);

	public void updateErrorTableWithReValidation(
		SlipDomain errorList,
		String missionNo,
		String userId,
		String strToday);

	/**
	 * isRevalid selects the revalidation path; the other arguments are the same in both paths.
	 */
	public SlipDomain insertGateLogDbFromTempDb(
		String visitNo,
		String remark,
		boolean isRevalid);

	public VisitPreAdviceDomain getAnotherPreadviceData(
		String gateNo,
		String sDate);

	public String outContOrderFaLocFind(
		String dataImman);


	public String getMissionListByReValidation(
		ArrayList<VisitNoDomain> list,
		String regoNo);

	public String insertVisitAdd(
		VisitNoDomain visit);

	public String insertVisitAddOnly(
		String userId,
		String regoNo);

	public String insertOnlyMissionAdd(
		VisitNoDomain visits,
		PreAdviceDomain preAdvice);

	public String insertVisitListAdd(
		ArrayList paramMap,
		HashMap hmap1,
		String userId);

	public String insertPopupMissionAdd(
		VisitNoDomain missionDomain);

	public String updateVisitInfoByVisitNo(
		VisitNoDomain searchVisit);

	public String updateMissionInfoByVisitNo(
		VisitNoDomain searchVisit);

	public String updatePreadviceInfo(
		VisitNoDomain searchVisit);

	/**
	 * gateInYn is a String flag, not a boolean.
	 */
	public String deleteVisitNo(
		String visitNo,
		String gateInYn);

	/**
	 * Takes eleven positional arguments. Both sIoMode and ioMode exist, as do userId and userIdf,
	 * and all except sFlag are Strings. Keep the argument order exact, because a swap still
	 * compiles.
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

	/**
	 * Mission sequences are requested per visit number.
	 */
	public String getNewMissionSeq(
		String visitNo);

	/**
	 * Takes the same arguments as insertVisitAndMission, plus jobOrderNo and laneId.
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
		String userId,
		String remark);

	public String updateCompleteMission(
		AutoGateEirDomain eir,
		String userId);

	public String locationChange(
		String contNo);

	public String locationChangeSysLoc(
		String contNo);

	public String insertMissionByRevalidation(
		SlipDomain copyDomain,
		String missionNo,
		String userId,
		ArrayList<VisitNoDomain> selectResultList);

	public String getCopinoErrorDescByContNo(
		String contNo,
		String date);

	public String getGateValidationTest(
		String contNo,
		String fileName,
		String userId);

	public AutoGateEirDomain procSelectedContainerForGateOut(
		AutoGateEirDomain eir);

	public AutoGateEirDomain gateManualBarOpenProcess(
		AutoGateEirDomain autoGateEirDomain);

	public ArrayList<GateLaneDomain> getAllLaneList();

	public void updateAllGateLane(
		GateLaneDomain gateLane);

	public void truckStatusCheck(
		String missionNo,
		String jobOderNo);

	public void missionSeqAndErrorTableMapping(
		String visitNo);

	public void missionAndSlipDataByRevalid(
		String missionNo,
		EirDomain model,
		String userId,
		String mission_type);

	public String truckGateOutFinish(
		AutoGateEirDomain autoGateEirDomain);

	public String gateoutproceTest(
		String contNo,
		String userId,
		String cmpId);

	public void insertSlipListByKiosk(
		SlipDomain copyDomain,
		String userId,
		String remark);

	public String emtpyOutNewContainer(
		PreAdviceDomain preAdvice);

	public ArrayList<EirDomain> selectGateAdminSlipDataList(
		String slipNo);

	public SlipDomain selectFinalSlipData(
		String regoNo);

	public boolean outboundContReturnCheck(
		ArrayList<PreAdviceDomain> preAdvices);

	public ArrayList<PreAdviceDomain> finalPreAdviceList(
		AutoGateEirDomain autoGateEir);

	public String getMissionType(
		String missionNo,
		String contNo,
		String userId);

	public AutoGateEirDomain printSlipDataByArisWeb(
		String slipNo);

	/**
	 * preAdvices and paramMap are raw types, so their contents are not checked at compile time.
	 */
	public SlipDomain gateManualTruckInwithVisitCreate(
		ArrayList preAdvices,
		java.util.HashMap paramMap,
		String userId,
		String invalidType);

	public ArrayList<ErrorSaveDomain> checkValidationProcedure(
		String regoNo,
		String gateNo);

	/**
	 * Takes five String filters in a fixed order.
	 */
	public ArrayList<GateValidationLogDomain> selectSavedErrorList(
		String visitNo,
		String missionNo,
		String missionTy,
		String fuldt,
		String contNo);

	public AutoGateEirDomain printSlipDataBySwapping(
		String contNo);

	/**
	 * All four arguments are Strings, so a swapped call still compiles.
	 */
	public void rfInforUpdateAsPOW(
		String userId,
		String laneId,
		String gateEntId,
		String type);

	public String deletePreAdviceList(String regoNo, String contNo, String seq);

	public String visitNoCompleteProcess(String visitNo, String regoNo, String userId, String contNo);

	public String returnMsnStatusCheck(ArrayList<VisitNoDomain> missionList, String jobType, String userId, String regoNo);

	public String editMissionData(String visitNo);

	public String xrayCommitAndAlloc(String visitNo, VisitNoDomain visitNoDomain);

	public String gateJobCancel(String visitNo, String userid, String contNo, String missionNo, String regoNo);

	public String getRegoNoValidationCheck(String regoNo);

	public String getNewMissionNo(String LastMsn);

	public ArrayList<VisitDamageDomain> selectGateAdminDamageDataList(String visitNo, String contNo);

	public SlipDomain getSlipDataPrintwithValidation_temp(String visitNo, String regoNo, String userid);

	public String printSlipDataByArisWebCall(String visitNo, String Ip);

	public ArrayList<TruckHistoryDomain> selectPenaltyList(String regoNo);

	public String updatePenaltyHold(String regoNo, String userId, String unDesc, int compSeq, int ptCount);

	public String insertPenaltyContents(TruckHistoryDomain truckHistoryDomain);

	public String selectWasherTime();

	public String updateWasherTime(String sTime, String eTime);
}
