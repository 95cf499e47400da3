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
 * Results are declared as ArrayList and HashMap rather than List and Map, so every implementation
 * has to return those concrete classes and not some other List or Map.
 */
public interface GateAdminDao {
	IsoCodeDomain selectCotainerIsoCheck(String pContNo);
	String selectGateSysIso(String pIsoCode, String pContHeight, String pContLength);
	String 	funMsnStatusCheck(String pVisitNo, String pBlockNo);
	String 	funChangeSysLocByAlpaLoc(String pLocCode);
	
	ArrayList<PreAdviceDomain> selectPreAdviceAndXrayOutCont(String pRegoNo);
	ArrayList<PreAdviceDomain> selectPreAdviceOnly(String pRegoNo);
	ArrayList<PreAdviceDomain> getSelectPreAdvice(String pContNo, String pMtData, String pMsnType);
	/**
	 * HashMap is raw here and in the other HashMap methods. The compiler checks neither key names
	 * nor value types, so a misspelled key or a value of the wrong type compiles and only shows up
	 * when the implementation reads it.
	 */
	ArrayList<VisitNoDomain> getVisitNoList(HashMap hData);
	ArrayList<VisitNoDomain> selectMissionListByVisitNo(String pVisitNo);
	ArrayList<VisitNoDomain> selectOnlyMsnListByVisitNo(String pVisitNo, String pPadSeq);
	ArrayList<VisitNoDomain> selectCompleteMsnListByVisitNo(String pVisitNo, String pMsnNo);
	ArrayList<ContainerDomain> getContainerInfo(String pContNo);
	ArrayList<VisitAndContainerDomain> getExistVisitNoData(String pCondKey, String pCondVal);
	ArrayList<VisitNoDomain> getExistVisitNoDataChangedContNo(String pPreAdviceNo, String pOldContNo);
	ArrayList<VisitAndContainerDomain> selectContainerInfoByVisitNo(String pVisitNo);
	ArrayList<VisitAndContainerDomain> getExistMissionNoData(String pCondKey, String pCondVal, String pVisitNo);
	ArrayList<VisitNoDomain> getMissionExceptByVisitNo(String pVisitNo);
	ArrayList<EirDomain> getSlipDataForRepeatPrint(HashMap hData);
	ArrayList<CopinoLogDomain> selectCopinoLog(String pRegoNo , String pVisitNo, String pMsnNo, String pPadSeq);
	ArrayList<PreAdviceDomain> selectEmptyPreAdvice(String pRegoNo);
	VisitPreAdviceDomain getAnotherPreAdvice(String pPreAdviceNo, String pVisitNo);
	String getVisitNoExistList(String pRegoNo, String pContNo, String pGateIoMode);
	ContainerDomain selectCycContBooking(String pBookingNo);
	GateTimeDomain selectGatePadTime(String pBlock);
	CyrDomain selectCyrMaster(String pBookingNo, String pContNo); 	
	void updateCycBookingNo(String pBookingNo, String pVisitNo);
	boolean checktMissionStatList(String pVisitNo, String pMsnNo);
	void updateVisitStatChange(String pVisitStat, String pVisitNo, String pMsnNo, String pMsnStat);
	void updateFirstVisitStatChange(String pVisitNo, String pMsnNo);
	void updateOcrDbByGateOCR(GateOcrDomain hData);
	void insertVisitAdd(VisitNoDomain vnData);
	void insertMissionAdd(VisitNoDomain vnData);
	void insertPreAdviceByVisit(VisitNoDomain vnData);
	void insertMissionLog(VisitLogDomain vlData);
	void insertPreGateCheck(GateInspectionDomain giData);
	void insertCycDataChange(CycDatachangeDomain cdData);
	void updateVisitInfoByVisitNo(VisitNoDomain vnData);
	void updatePreadviceInfo (VisitNoDomain vnData);
	void updateMissionPrintStatus(String pNowChar);
	void updatePreadviceByUsing(String pContNo, String pNowChar, String pVesselCall, String pVvd);
	void updatePreadviceByUsingAndPlanClear(String pNowChar, String pVesselCall, String pVvd);
	void updateMissionExceptionTag(HashMap hData);
	void updateMissionErrNull(String pMsnExptag, String pVisitNo, String pMsnNo);
	void updateMissionExceptionTagByNoPre(HashMap hData);
	void updateAutoEmptyPadInfo(String pGateOutGateNo, int nGateInMissionSeq, String pDgYn, String pContNo);
	void deleteMissionExceptionTagByNoPre(HashMap hData);
	void insertMissionExceptionTagByNoPre(HashMap hData);
	void updateMissionComplete(HashMap hData);
	void updateVisitComplete(HashMap hData);
	void updateGoGateOutMission(HashMap hData);
	void updateToXrayMission(HashMap hData);
	void updateGoGateOutMissionOygCancel(HashMap hData);
	void updateMissionStatusChange(HashMap hData);
	void updateSlipLocation(String pContNo, String pSlipStat, String plocaction);
	void updatePreadviceLocation(String pGateOutTime, String pGateOutLocation,  String pGateOutYard, String pContNo); 
	void updateMissionByReValidation(VisitNoDomain vnData);
	void deleteVisitNo(String pVisitNo, String pMsnNo, String pStatePart, String pOuter); 
	void deleteMissionByVisitNo(String pVisitNo);
	void cancelMissionNo(String pMsnNo, String pStatePart, String pOuter, String pVisitVn, String pHeight, String pLen, String pIsoCode);
	void deleteDamageTempTable(String pRegoNo);
	void deletePreGateCheck(String pContNo);
	void deleteSealTempTable(String pRegoNo);
	void deletePreAdviceList(String pRegoNo, String pContNo, String pIoMode, String pPrNo);
	void deleteSlipData(String pVisitNo, String pContNo);
	void deleteGateErrorList(String pRegoNo, String pGateIoMode);
	/**
	 * pRegoNo comes before pContNo here, but updateKioskValidationOkTag takes them the other way
	 * round. Both are plain Strings, so a call with the two swapped still compiles.
	 */
	void updateKioskAllowTag(String pRegoNo, String pContNo);
	void updateKioskValidationOkTag(String pContNo, String pRegoNo);
	void updateBondPoint(String pContNo, String pPadSeq);
	void deleteJobOrderList(String pContNo, String pPdSeq, String pJobType);
	void insertKioskError(KioskErrorDomain keData);
	void deleteKioskErrorList(String pRegoNo, String pContNo, String pIoMode);
	ArrayList<KioskErrorDomain> selectSavedKioskError(String pRegoNo, String pContNo);
	void insertGateErrorTempDbByValidation(GateValidationLogDomain gvlData);
	void insertGateErrorRealDbFromTempDb(GateValidationLogDomain gvlData);
	ArrayList<GateValidationLogDomain> selectGateErrorLogTempDb(String pRegoNo, String pContNo);
	void deleteGateErrorTempDb(String pRegoNo, String pContNo);
	void deletePreGate(String pMissionNo);
	void insertCyhMaster(CyhMasterDomain cmData);
	void insertCycDamage(CycDamageDomain cdData);
	void updateWasherTime(String pRegoNo, String pContNo, String pOpr, String pWorkType);
	String  selectWasherTime();
	String selectLastRegoNo(String pLocCode, String pBlockNo, String pContNo, String pWorkType);
	
	/**
	 * pMonth is a primitive int, so unlike the String arguments it can never be null.
	 */
	String selectRealGateOutCheck(String pRegoNo, int pMonth);	
	String selectRealGateInCheck(String pContNo, int pMonth);	
	
	
	String selectOrderFaCheck(String pContNo, String pPadSeq);
	String selectMissionInDateTime(String pMsnNo);
	String selectVisitInDateTime(String pVisitNo);
	VisitNoDomain selectOygEditTagByContNo(String pContNo, String pPadSeq);
	String selectKioskAllowTag(String pRegoNo);
	String selectContainerNewIso(String pContNo);
	String getLastVisitNo();
	String selectMissionLastNo(String pVisitNo);
	String getLastMissionNo(String pVisitNo);
	String selectRegoNoByVisitNo(String pVisitNo);
	String selectVisitNoByContNo(String pContNo, String pPadSeq);
	String getCurrentVisitNo(String pPreAdviceNo, String pGateNo);
	
	String getMissionExptagForPrint(String pErrcode);
	String selectISOType(String pIsoCode);
	String selectJobOrderStatus(String pContNo, String pPadSeq, String pJobType);
	String selectJobOrderGCLocation(String pContNo, String pPadSeq, String pJobType);
	String selectMsnSeqByVisitNo(String pVisitNo, String pMsnNo);			
	String selectMissionByPadSeq(String pRegoNo, String pMsnNo, String pPadSeq);
	String selectSlipDataCount(String pRegoNo, String pContNo);
	String selectContCLocation(String pContNo, String pPadSeq);
	String selectCycDataChangeMaxSeq(String pContNo, String pPadSeq); 
	
	boolean selectMissionRemainCheck(String pRegoNo, String pMsnNo);
	/**
	 * The boolean results here are primitive, so callers always get true or false and never null.
	 */
	boolean checkVisitNotCompleteInYard(String pRegoNo, String pStat, String pPadSeq, String pLoading);
	boolean checkContainerProcessingInYard(HashMap hData);
	boolean selectRegoInYardCount(String pRegoNo);
	boolean selectWasherOpr(String pContCode);
	String getDGImdgByContNo(String pContNo, String pMissionStat, String pCntrStat);	
	ArrayList<HistoryDomain>	selectCotainerHistory(String pContNo, int nGateOperMode);	
	ArrayList<PreAdviceDomain> getPreAdviceList(HashMap hData);	
	ArrayList<CommonComboDataDomain> getMissionType(); 
	ArrayList<PreAdviceDomain> getPreAdviceListMonitoring(PreAdviceDomain pData);  
	ArrayList<PreAdviceDomain>  getPreAdviceByRegoAndContNo(String pRegoNo, String pPrDate, String pContNo, int pFlag); 
	/**
	 * The raw ArrayList return leaves the element type unchecked. Callers must cast each element,
	 * and a wrong cast fails only at run time with ClassCastException.
	 */
	ArrayList getRegoNoAndVisitNoByContNo(String pContNo);
	
	ArrayList<EirDomain> selectGateAdminSlipDataList(String pRegoNo);
	ArrayList<VisitDamageDomain> getDamagePrintData(HashMap hData);
	String selectSlipDbContNoByVisitNo(String pVisitNo);
	
	ArrayList<KioskDomain> selectKioskListError();
	ArrayList<KioskDomain> selectKioskListNormal(String pRegoNo, String pContNo);
	ArrayList<KioskDomain> selectEcoTruckList(String pRegoNo, String pContNo, String pFlag);
	ArrayList<KioskDomain> selectEcoTruckGroupList(String pRegoNo, String pFlag);
	ArrayList<KioskDomain> selectKioskErrorList(String pContNo, String pQa, String pDg, String pRf, String pSslot);
	void insertSlipDataByValidation(KioskDomain kDomain);
	ArrayList<EirDomain> selectkioskSlipData(String pRegoNo);
	void updateSlipDbPrintTag(String pPrintTag, String pRegoNo, String pPrintCount);
	void updatePreadviceKioskTag(String pContNo, String pPadSeq, int nCondition);
	String selectPADKioskTag(String pContNo, String pIoType, String pVisitNo);
	
	ArrayList<GateLaneDomain> getAllLaneList();
	void updateAllGateLane(GateLaneDomain glDomain);
	ArrayList<GateLaneDomain> getLaneIdAndIoModeByUserId(String pUserId);
	String getGateIoModeByLaneId(String pLaneId);
	
	HashMap<String, String> getRegoNoGateNoByVisitNo(String pVisitNo);
	
	ArrayList<DamageDomain> getDamageDesc(String pOwnerCode);
	void updateDamageContPoint(DamageDomain cd);
	void insertToDamageDdFromTemp(DamageDomain cd);
	String getSealNoByContNo(String pContNo);
	/**
	 * The seal sequence number is a double here but a String in updateErrorTableSeq, so callers
	 * convert between the two forms when using both.
	 */
	void updateSealNoPoint(double pSealSeqNo, String pContNo);
	void insertToSealDdFromTemp(String pContNo);
	VoyageDateTime getVoyageDateTime(String pPol, String pVessel);
	GateOcrDomain selectLaneInfoByLane(String pLaneId);

	String selectErrorCode(String pContNo);	
	String selectAutoPickupPad(String pContNo, String pRegoNo);
	String selectContClassAtTempError(String pContNo);
	String selectMissionTypeByContNo(String pContNo, String gateNo, String pPrNo);
	ArrayList<LineCarrierDomain> selectLineCarrier(String pMsnNo, String pPadSeq);
	
	ArrayList<YardInContainerDomain>	selectTruckLoadedContByregoNo(String pRegoNo);
	
	void updatePreContainerGrade(String pRegoInNo, String pRegoOutNo);
	
	ArrayList<WasherDomain>	selectContGradeByPreGate(String pRegoNo);
	
	String selectWasherOprTime();
	/**
	 * Integer is boxed, as in selectMaxContPoint and selectDamageSeqNo, so the result may be null.
	 * Assigning a null straight to an int throws NullPointerException.
	 */
	Integer selectCycContainerMaxPoint(String pGradeCode);
	ArrayList<GradeDomain> selectGradeList();
	Integer selectMaxContPoint(String pContType);
	/**
	 * nGateNo is an int here, while other gate numbers in this interface, such as pGateNo, are
	 * Strings.
	 */
	Integer selectDamageSeqNo(String pContNo, int nGateNo);
	
	void updateGateErrorListClear(String pRegoNo, String pGateNo);
	void updateGateErrorListByErrorCode(String pContNo, String pPadSeq, String pGatesession);
	void updateGateErrorListByErrorType(String pContNo, String pPadSeq, String pGatesession, String pErrorType);
	void updateErrorTableSeq(String pContNo, String pPadSeq, String pSealSeqNo);	
	
	ArrayList<GateValidationLogDomain> selectErrContentByContNo(String pContNo, String pCntrNo);
	
	ArrayList<GateValidationLogDomain> selectSavedError(String pContNo, String pPadSeq, String pVisitNo, String pChassisNo, String pCntrNo);
	void insertNewIsoContainer(NewIsoDomain niData);	
	boolean selectNewIsoContainer(String pContNo );
	ArrayList<EdiStatusDomain> selectEtcStatusList(String pContNo, String pMsnNo);
	void proGateValidation(String pContNo, String pRegoNo, String pGateNo);
	void proDoChangeByGateOut(String pMsnNo, String pPadSeq);
	
	void proNestBundleDataSave(String pContName, String pUserId);
	
	void proGateSealCopy(String pContNo, String pMisnNo);
	void proGateDamageCopy(String pContNo, String pMisnNo);
	/**
	 * DataAccessException is unchecked, so this throws clause, like the ones on selectPenaltyList
	 * and insertPenaltyContents, puts no compile-time duty on callers. Undeclared methods may
	 * throw it just the same.
	 */
	ArrayList<EirDomain> selectSwappingSlipDataList(String pRegoNo) throws DataAccessException;
	
	String selectRFIDRegister(String pTagId);
	String selectMapRow(String pTagId);
	String selectMapRowSys(String pTagId);
	
	void insertLocationLogTemp(HashMap data);
	void updateEtgPreGateErrCode(String pMsnNo);
	/**
	 * The hold code is a plain String shared with selectPenaltyCount, so both calls can be made
	 * with the same value.
	 */
	ArrayList<TruckHistoryDomain> selectPenaltyList(String pHoldCode)throws DataAccessException;
	void insertPenaltyContents(TruckHistoryDomain pData)throws DataAccessException;
	
	void updatePenaltyHold(HashMap pData);
	void updatePenaltyHoldHistory(HashMap pData);
	String selectPenaltyCount(String pHoldCode);
	String selectTruckHoldCheck(String pRegoNo);
}
