/*
 * Declares the data-access contract for gate handling. It covers reads and writes over visits,
 * missions, pre-advice, slips, kiosk and gate errors, damage and seal data, lanes, washer settings
 * and truck penalties, using the domain types it imports. Lookups return single domain objects,
 * Strings, booleans, boxed Integers or ArrayLists of domain objects. Every insert, update and
 * delete returns void, so callers get no count of affected rows. The interface holds no state and
 * fixes no call order. Most methods are keyed by rego number, visit number, container number or
 * container point.
 */
package com.evratia.dao.gate;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.CopinoLogDomain;
import com.evratia.domain.gate.CycDamageDomain;
import com.evratia.domain.gate.CycDatachangeDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.CyrDomain;
import com.evratia.domain.gate.DamageDomain;
import com.evratia.domain.gate.EdiStatusDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateLaneDomain;
import com.evratia.domain.gate.GateOcrDomain;
import com.evratia.domain.gate.GateTimeDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.GradeDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.IsoCodeDomain;
import com.evratia.domain.gate.KioskDomain;
import com.evratia.domain.gate.KioskErrorDomain;
import com.evratia.domain.gate.LineCarrierDomain;
import com.evratia.domain.gate.NewIsoDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.TruckHistoryDomain;
import com.evratia.domain.gate.VisitAndContainerDomain;
import com.evratia.domain.gate.VisitDamageDomain;
import com.evratia.domain.gate.VisitLogDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.gate.VisitPreAdviceDomain;
import com.evratia.domain.gate.VoyageDateTime;
import com.evratia.domain.gate.WasherDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * As an interface, every method here is implicitly public and abstract, so an implementing class
 * must supply all of them before it compiles.
 */
public interface GateAdminDao {
	IsoCodeDomain selectCotainerIsoCheck(String ocrIso);
	/**
	 * All three arguments are Strings, weight included, so passing them in the wrong order still
	 * compiles; callers must keep the container-number, OCR-ISO, weight order.
	 */
	String selectGateSysIso(String vCONTNO, String vOCRISO, String vWEIGHT);
	String 	funMsnStatusCheck(String pVisitNo, String pContNo);
	String 	funChangeSysLocByAlpaLoc(String inLoc);
	
	ArrayList<PreAdviceDomain> selectPreAdviceAndXrayOutCont(String pRegoNo);
	ArrayList<PreAdviceDomain> selectPreAdviceOnly(String pRegoNo);
	ArrayList<PreAdviceDomain> getSelectPreAdvice(String regoNo, String contNo, String ioMode);
	/**
	 * The raw HashMap carries its arguments by key, so neither key names nor value types are
	 * checked by the compiler; a misspelt key only shows up at run time.
	 */
	ArrayList<VisitNoDomain> getVisitNoList(HashMap hData);
	ArrayList<VisitNoDomain> selectMissionListByVisitNo(String pVisitNo);
	ArrayList<VisitNoDomain> selectOnlyMsnListByVisitNo(String pVisitNo, String contNo);
	ArrayList<VisitNoDomain> selectCompleteMsnListByVisitNo(String pVisitNo, String contNo);
	ArrayList<ContainerDomain> getContainerInfo(String regoNo);
	ArrayList<VisitAndContainerDomain> getExistVisitNoData(String visitNo, String contNo);
	ArrayList<VisitNoDomain> getExistVisitNoDataChangedContNo(String visitNo, String contNo);
	ArrayList<VisitAndContainerDomain> selectContainerInfoByVisitNo(String pVisitNo);
	ArrayList<VisitAndContainerDomain> getExistMissionNoData(String visitNo, String contNo, String missionNo);
	ArrayList<VisitNoDomain> getMissionExceptByVisitNo(String pVisitNo);
	ArrayList<EirDomain> getSlipDataForRepeatPrint(HashMap hData);
	/**
	 * The two dates are passed as Strings, so their format is not checked by the compiler and must
	 * match what the query expects.
	 */
	ArrayList<CopinoLogDomain> selectCopinoLog(String pRegoNo , String contNo, String yestDate, String toDate);
	ArrayList<PreAdviceDomain> selectEmptyPreAdvice(String pRegoNo);
	VisitPreAdviceDomain getAnotherPreAdvice(String etgPreRegono, String etgPreContno);
	String getVisitNoExistList(String pRegoNo, String preDate, String inDate);
	ContainerDomain selectCycContBooking(String contNo);
	GateTimeDomain selectGatePadTime(String opr);
	CyrDomain selectCyrMaster(String contNo, String point); 	
	void updateCycBookingNo(String contNo, String point);
	/**
	 * Returns a boolean, so a caller can branch directly on whether the visit has missions in the
	 * given status without parsing a result.
	 */
	boolean checktMissionStatList(String pVisitNo, String misStat);
	void updateVisitStatChange(String visitNo, String truckStatus, String editDate, String editTime);
	void updateFirstVisitStatChange(String pVisitNo, String truckStatus);
	void updateOcrDbByGateOCR(GateOcrDomain gateOcrDomain);
	void insertVisitAdd(VisitNoDomain visitNoDomain);
	void insertMissionAdd(VisitNoDomain visitNoDomain);
	void insertPreAdviceByVisit(VisitNoDomain visitNoDomain);
	void insertMissionLog(VisitLogDomain visitLogDomain);
	void insertPreGateCheck(GateInspectionDomain gateInspectionDomain);
	void insertCycDataChange(CycDatachangeDomain cycDatachangeDomain);
	void updateVisitInfoByVisitNo(VisitNoDomain visitNoDomain);
	void updatePreadviceInfo (VisitNoDomain visitNoDomain);
	void updateMissionPrintStatus(String visitNo);
	/**
	 * The sequence is a String here but an int in updatePreadviceKioskTag, so a caller holding one
	 * form must convert it before calling the other.
	 */
	void updatePreadviceByUsing(String regoNo, String contNo, String seq, String useTag);
	void updatePreadviceByUsingAndPlanClear(String regoNo, String contNo, String seq);
	void updateMissionExceptionTag(HashMap hData);
	void updateMissionErrNull(String visitNo, String contNo, String errCode);
	void updateMissionExceptionTagByNoPre(HashMap hData);
	/**
	 * emptySeq is an int here while deletePreAdviceList takes emptySeq as a String, so the same
	 * value needs converting between the two calls.
	 */
	void updateAutoEmptyPadInfo(String regoNo, int emptySeq, String planContNo, String planLoc);
	void deleteMissionExceptionTagByNoPre(HashMap hData);
	void insertMissionExceptionTagByNoPre(HashMap hData);
	void updateMissionComplete(HashMap hData);
	void updateVisitComplete(HashMap hData);
	void updateGoGateOutMission(HashMap hData);
	void updateToXrayMission(HashMap hData);
	void updateGoGateOutMissionOygCancel(HashMap hData);
	void updateMissionStatusChange(HashMap hData);
	void updateSlipLocation(String visitNo, String contNo, String newLoc);
	void updatePreadviceLocation(String regoNo, String contNo,  String desc, String loc); 
	void updateMissionByReValidation(VisitNoDomain visitNoDomain);
	/**
	 * Four positional Strings, edit date and time included, so argument order is the only guard
	 * against swapping date, time and user id.
	 */
	void deleteVisitNo(String pVisitNo, String editDate, String editTime, String userid); 
	void deleteMissionByVisitNo(String pVisitNo);
	/**
	 * Seven String parameters in a row; the compiler cannot catch a transposed mission number and
	 * sequence, so callers must follow this exact order.
	 */
	void cancelMissionNo(String visitNo, String editDate, String editTime, String userid, String contNo, String missionNo, String msnSeq);
	void deleteDamageTempTable(String contNo);
	void deletePreGateCheck(String pContNo);
	void deleteSealTempTable(String contNo);
	void deletePreAdviceList(String pRegoNo, String pContNo, String pIoMode, String emptySeq);
	void deleteSlipData(String pVisitNo, String pContNo);
	void deleteGateErrorList(String visitNo, String contNo);
	void updateKioskAllowTag(String visitNo, String allowTag);
	void updateKioskValidationOkTag(String visitNo, String yTag);
	void updateBondPoint(String pContNo, String contPoint);
	void deleteJobOrderList(String pContNo, String point, String pJobType);
	void insertKioskError(KioskErrorDomain kioskErrorDomain);
	void deleteKioskErrorList(String visitNo, String regoNo, String contNo);
	ArrayList<KioskErrorDomain> selectSavedKioskError(String visitNo, String regoNo);
	/**
	 * Temp-table error rows are written from a GateValidationLogDomain, while the matching select
	 * and delete below take only a rego number and container number pair.
	 */
	void insertGateErrorTempDbByValidation(GateValidationLogDomain gateValidationLogDomain);
	void insertGateErrorRealDbFromTempDb(GateValidationLogDomain gateValidationLogDomain);
	ArrayList<GateValidationLogDomain> selectGateErrorLogTempDb(String pRegoNo, String pContNo);
	void deleteGateErrorTempDb(String pRegoNo, String pContNo);
	void deletePreGate(String contNo);
	void insertCyhMaster(CyhMasterDomain cyhMasterDomain);
	void insertCycDamage(CycDamageDomain cycDamageDomain);
	/**
	 * The washer window is given as four separate String parts (start hour, start minute, end
	 * hour, end minute), yet selectWasherTime returns a single String.
	 */
	void updateWasherTime(String sHour, String sMin, String eHour, String eMin);
	String  selectWasherTime();
	String selectLastRegoNo(String regoNo, String inDate, String inTime, String preTime);
	
	/**
	 * Month and container point are primitive ints here, whereas container point is a String in
	 * selectOygEditTagByContNo and others, so callers convert per method.
	 */
	String selectRealGateOutCheck(String pRegoNo, int pMonth);	
	String selectRealGateInCheck(String pContNo, int contPoint);	
	
	
	String selectOrderFaCheck(String regoNo, String toDate);
	String selectMissionInDateTime(String visitNo);
	String selectVisitInDateTime(String pVisitNo);
	VisitNoDomain selectOygEditTagByContNo(String pContNo, String contPoint);
	String selectKioskAllowTag(String visitNo);
	String selectContainerNewIso(String pContNo);
	String getLastVisitNo();
	String selectMissionLastNo(String pVisitNo);
	String getLastMissionNo(String pVisitNo);
	String selectRegoNoByVisitNo(String pVisitNo);
	String selectVisitNoByContNo(String pContNo, String contPoint);
	String getCurrentVisitNo(String regoNo, String cancel);
	
	String getMissionExptagForPrint(String visitNo);
	String selectISOType(String pIsoCode);
	String selectJobOrderStatus(String pContNo, String contPoint, String pJobType);
	String selectJobOrderGCLocation(String pContNo, String contPoint, String toDate);
	String selectMsnSeqByVisitNo(String pVisitNo, String padSeq);			
	String selectMissionByPadSeq(String visitNo, String padSeq, String contNo);
	String selectSlipDataCount(String visitNo, String pContNo);
	String selectContCLocation(String pContNo, String point);
	String selectCycDataChangeMaxSeq(String pContNo, String point); 
	
	boolean selectMissionRemainCheck(String visitNo, String contNo);
	boolean checkVisitNotCompleteInYard(String pRegoNo, String inDate, String inDate2, String inDateTime);
	boolean checkContainerProcessingInYard(HashMap hData);
	boolean selectRegoInYardCount(String pRegoNo);
	boolean selectWasherOpr(String opr);
	String getDGImdgByContNo(String pContNo, String vessel, String voyage);	
	/**
	 * The point is an int here, so a null point cannot be passed and callers holding a String
	 * point must parse it first.
	 */
	ArrayList<HistoryDomain>	selectCotainerHistory(String pContNo, int point);	
	ArrayList<PreAdviceDomain> getPreAdviceList(HashMap hData);	
	ArrayList<CommonComboDataDomain> getMissionType(); 
	ArrayList<PreAdviceDomain> getPreAdviceListMonitoring(PreAdviceDomain preAdviceDomain);  
	ArrayList<PreAdviceDomain>  getPreAdviceByRegoAndContNo(String pRegoNo, String etgPreContno, String etgPreIomode, int etgPreSeq); 
	/**
	 * Returns a raw ArrayList, so elements arrive untyped and callers must cast them, with a
	 * ClassCastException if the cast is wrong.
	 */
	ArrayList getRegoNoAndVisitNoByContNo(String pContNo);
	
	ArrayList<EirDomain> selectGateAdminSlipDataList(String visitNo);
	ArrayList<VisitDamageDomain> getDamagePrintData(HashMap hData);
	String selectSlipDbContNoByVisitNo(String pVisitNo);
	
	ArrayList<KioskDomain> selectKioskListError();
	ArrayList<KioskDomain> selectKioskListNormal(String yestDate, String toDayDate);
	ArrayList<KioskDomain> selectEcoTruckList(String yestDate, String toDayDate, String visitNo);
	ArrayList<KioskDomain> selectEcoTruckGroupList(String yestDate, String toDayDate);
	ArrayList<KioskDomain> selectKioskErrorList(String visitNo, String regoNo, String contNo, String yestDate, String todayDate);
	void insertSlipDataByValidation(KioskDomain kDomain);
	ArrayList<EirDomain> selectkioskSlipData(String visitNo);
	void updateSlipDbPrintTag(String visitNo, String inDate, String inTime);
	void updatePreadviceKioskTag(String regoNo, String contNo, int seq);
	String selectPADKioskTag(String regoNo, String contNo, String padSeq);
	
	ArrayList<GateLaneDomain> getAllLaneList();
	void updateAllGateLane(GateLaneDomain gateLaneDomain);
	ArrayList<GateLaneDomain> getLaneIdAndIoModeByUserId(String pUserId);
	String getGateIoModeByLaneId(String pLaneId);
	
	/**
	 * Returns a String-to-String map, so callers read the rego and gate numbers by key and get
	 * null for an absent key.
	 */
	HashMap<String, String> getRegoNoGateNoByVisitNo(String pVisitNo);
	
	ArrayList<DamageDomain> getDamageDesc(String contNo);
	void updateDamageContPoint(DamageDomain damageDomain);
	void insertToDamageDdFromTemp(DamageDomain damageDomain);
	String getSealNoByContNo(String pContNo);
	/**
	 * The seal point is a double while container points elsewhere are int, Integer or String, so a
	 * caller passing 3 sends 3.0.
	 */
	void updateSealNoPoint(double sealPoint, String sealContNo);
	void insertToSealDdFromTemp(String pContNo);
	VoyageDateTime getVoyageDateTime(String vessel, String voyage);
	GateOcrDomain selectLaneInfoByLane(String laneNo);

	String selectErrorCode(String code);	
	String selectAutoPickupPad(String regoNo, String planCont);
	String selectContClassAtTempError(String pContNo);
	String selectMissionTypeByContNo(String visitNo, String contNo, String misType);
	ArrayList<LineCarrierDomain> selectLineCarrier(String senderId, String opr);
	
	ArrayList<YardInContainerDomain>	selectTruckLoadedContByregoNo(String pRegoNo);
	
	void updatePreContainerGrade(String contNo, String grade);
	
	ArrayList<WasherDomain>	selectContGradeByPreGate(String visitNo);
	
	String selectWasherOprTime();
	/**
	 * The boxed Integer return can hold null, and auto-unboxing a null Integer into an int throws
	 * NullPointerException.
	 */
	Integer selectCycContainerMaxPoint(String contNo);
	ArrayList<GradeDomain> selectGradeList();
	Integer selectMaxContPoint(String contNo);
	Integer selectDamageSeqNo(String contNo, int contPoint);
	
	void updateGateErrorListClear(String visitNo, String contNo);
	void updateGateErrorListByErrorCode(String visitNo, String contNo, String errCode);
	void updateGateErrorListByErrorType(String visitNo, String regoNo, String contNo, String errType);
	void updateErrorTableSeq(String visitNo, String contNo, String msnSeq);	
	
	ArrayList<GateValidationLogDomain> selectErrContentByContNo(String visitNo, String pCntrNo);
	
	ArrayList<GateValidationLogDomain> selectSavedError(String visitNo, String contNo, String regoNo, String errCode, String toDate);
	void insertNewIsoContainer(NewIsoDomain newIsoDomain);	
	boolean selectNewIsoContainer(String pContNo );
	ArrayList<EdiStatusDomain> selectEtcStatusList(String regoNo, String contNo);
	void proGateValidation(String fileName, String checkPoint, String dirName);
	void proDoChangeByGateOut(String contNo, String pPadSeq);
	
	void proNestBundleDataSave(String pContNo, String pPoint);
	
	void proGateSealCopy(String pContNo, String pPoint);
	void proGateDamageCopy(String pContNo, String pPoint);
	/**
	 * DataAccessException is Spring's unchecked exception, so this throws clause documents the
	 * failure type without forcing callers to catch it.
	 */
	ArrayList<EirDomain> selectSwappingSlipDataList(String visitNo) throws DataAccessException;
	
	String selectRFIDRegister(String regoNo);
	String selectMapRow(String rowCode);
	String selectMapRowSys(String pncCode);
	
	void insertLocationLogTemp(HashMap data);
	void updateEtgPreGateErrCode(String contNo);
	/**
	 * The rego number is a plain String shared with selectPenaltyCount, so both calls can be made
	 * with the same value.
	 */
	ArrayList<TruckHistoryDomain> selectPenaltyList(String regoNo)throws DataAccessException;
	/**
	 * The throws clause here is documentary as well, since the exception is unchecked; callers may
	 * catch it to handle a failed penalty insert.
	 */
	void insertPenaltyContents(TruckHistoryDomain truckHistoryDomain)throws DataAccessException;
	
	/**
	 * Both penalty-hold updates take the same raw HashMap, so one map built by the caller can be
	 * passed to each, with keys unchecked at compile time.
	 */
	void updatePenaltyHold(HashMap pData);
	void updatePenaltyHoldHistory(HashMap pData);
	/**
	 * The penalty count comes back as a String, so a caller needing a number must parse it and
	 * handle a null or non-numeric result.
	 */
	String selectPenaltyCount(String regoNo);
	String selectTruckHoldCheck(String pRegoNo);
}
