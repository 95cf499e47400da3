package com.evratia.dao.gate;

import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateLaneLogDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.NestDomain;
import com.evratia.domain.gate.OthrBondDomain;
import com.evratia.domain.gate.PreAdviceDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * interface of daoimple of automaticGate
 */

public interface AutomaticGateDao {

	/**
	 * 
	 *  메소드 명 : getIsCancelVessel
	 *  설명 : vessel의 상태값 알아오는 ..
	 * @param vesselCode
	 * @param vesselVoyageNo
	 * @return
	 */
	public String getIsCancelVessel(String vesselCode, String vesselVoyageNo) ;
	
	/**
	 * 
	 *  메소드 명 : isRegoInYard
	 *  설명 : 트럭이 성크장안에 있는지 확인.. 
	 * @param regoNo
	 * @return
	 */
	public boolean isRegoInYard(String regoNo) ;

	/**
	 * Keyed by rego number, like isRegoInYard above, but the answer comes back as a string rather
	 * than a boolean.
	 */
	public String getRegoHold(String regoNo) ;
	
	public ArrayList<ColdltDomain> getColdlt(String contNo) ;
	
	/**
	 * Same return type as getColdlt, but the lookup also takes a class code and mlo besides the
	 * container number.
	 */
	public ArrayList<ColdltDomain> getColdltNew(String classCode, String contNo, String mlo) ;
	
	/**
	 * 
     * get preadvice list by container no selectHarzarPreAdvice
     * 
	 * @param contNo
	 * @return
	 */
	public ArrayList<HarzarPreAdviceDomain> getHarzarPreAdvice(String contNo) ;
	
	public ArrayList<InventoryDomain> getInventory(String contNo) ;
	
	public ArrayList<InventoryDomain>getXrayOutRego(String regoNo,String contNo);
	
	/**
	 * An Integer return allows null, and unboxing it into an int without a check throws
	 * NullPointerException. The same holds for every Integer-returning method in this interface.
	 */
	public Integer getColdltMaster(String vessel,String voyage, String operator) ;
	
	public String getBookingPod(String operator, String bookingNo, String size, String type) ;
	
	public Integer getPODbyVVD (String pod, String vessel, String voyage) ;
	
	public String getMtyContCCTException(String vessel, String voyage) ;
	
	public String getCCT(String vessel, String voyage) ;
	
	public ArrayList<OthrBondDomain> getOthrBond(String contNo) ;
	
	public String getVesselProver(String vessel) ;
	
	public String getShipPlanedContClass(String contNo, String vslCode, String voyNo) ;
	
	/**
	 * Keyed by container number, vessel and voyage, like getShipPlanedContClass above.
	 */
	public void updateShipPlanedContClass(String contNo, String vslCode, String voyNo) ;
	
	public ArrayList<GateInspectionDomain> getGateInspection(String contNo) ;
	
	public void insertHarzarMaster(HarzarPreAdviceDomain harzarPreAdviceDomain) ;
	
	/**
	 * 
     * Get JobOrderStatus
     * 
	 * @param block
	 * @return
	 */
	public String getJobOrderStatus(String block) ;
	
	/**
	 * deletePreAdvice and deleteMtyPreAdvice share this signature, so calling the wrong one still
	 * compiles.
	 */
	public void deletePreAdvice(String ioMode, String contNo, String regoNo) ;
	
	public void deleteMtyPreAdvice(String ioMode, String contNo, String regoNo) ;
	
	public void insertHistory(HistoryDomain historyDomain) ;
	
	public void insertContainerMaster(ContainerMasterDomain container_master) ;
	
	public Integer getMaxContPoint(String contNo) ;
	
	/**
	 * Returns a map of strings rather than a domain object; callers read the values by key name.
	 */
	public HashMap<String, String> getTerminalId(String terminalCode) ;
	/**
	 * 
     * User Area Get
     * 
	 * @param userId
	 * @return
	 */
	public String getUserArea(String userId) ;
	
	
	public void updateShipPlanTLtoTX(String contNo, String vslCode, String voyNo) ;
	
	public void deleteOthrBond(String contNo) ;
	
	public void deleteHarzarPreAdvice(String contNo) ;
	

	
	public ArrayList<ContainerDomain> getDirectDelvBaplieCont(String contNo, String vessel, String voyage) ;
	
	/**
	 * 
	 *  메소드 명 : selectPreAdviceAndXrayOutCont
	 * @param preRegoNo
	 * @return
	 */
	public ArrayList<PreAdviceDomain> selectPreAdviceAndXrayOutCont(String preRegoNo);
	
	/**
	 * 
	 *  메소드 명 : getContainerInYard
	 * @param contNo
	 * @return
	 */
	public Integer getContainerInYard(String contNo);
		
	
	/**
	 * 
	 *  메소드 명 : getOYGRego
	 * @param contNo
	 * @return
	 */
	public String getOYGRego(String contNo);
	
	/**
	 * 
	 *  메소드 명 : getOperatorSender
	 * @param operator
	 * @param senderId
	 * @return
	 */
	public Integer getOperatorSender(String operator, String senderId);
	
	/**
	 * 
	 *  메소드 명 : getDoNoCheckCont
	 *  설명 : doNo로 해당 container를 갓고 있는지 체크
	 * @param contNo
	 * @param doNo
	 * @return
	 */
	public String getDoNoCheckCont(String contNo, String doNo);
	
	/**
	 * 
	 *  메소드 명 : updateReeferRIMtoPOW
	 * @param contNo
	 * @param point
	 */
	public void updateReeferRIMtoPOW(String contNo, String point);
	
	/**
	 * 
	 *  메소드 명 : updateOutboundCyyCont
	 * @param psituation
	 * @param preRegoNo
	 * @param date
	 * @param time
	 * @param contNo
	 * @param point
	 */
	public void updateOutboundCyyCont(String psituation, String preRegoNo, String date, String time, String contNo, String point);

	/**
	 * 
	 *  메소드 명 : updateOutboundCycCont
	 * @param containerMaster
	 */
	public void updateOutboundCycCont(ContainerMasterDomain containerMaster);
	
	/**
	 * 
	 *  메소드 명 : getMaxHistorySeq
	 * @param contNo
	 * @param point
	 * @return
	 */
	public Integer getMaxHistorySeq(String contNo, String point);
	
	/**
	 * 
	 *  메소드 명 : getOperOutCheck
	 * @param operator
	 * @return
	 */
	public ArrayList<HashMap<String, String>> getOperOutCheck(String operator);
	
	/**
	 * 
	 *  메소드 명 : updateMtyPreAdvice
	 * @param preAdvice
	 */
	public void updateMtyPreAdvice(PreAdviceDomain preAdvice);
	
	/**
	 * The hold checks take these eight arguments in the same order; getRefferHold takes the first
	 * seven and then operator and commodity. Every argument is a String, so a swapped pair still
	 * compiles.
	 */
	public String getContainerHold(String trMode, String contNo, String vessel, String voyage, String mrn,
			String status, String contClass, String point);
	
	public String getDemmHold(String trMode, String contNo, String vessel, String voyage, String mrn,
			String status, String contClass, String point);
	
	public String getRefferHold(String trMode, String contNo, String vessel, String voyage, String mrn,
			String status, String contClass, String operator, String commodity);
	
	public Integer getHjncEdiCarrier(String ioMode, String operator, String senderId, String status, String contClass, String vessel);
	
	public String getCLLReserved(String vessel, String voyage, String contNo);
	
	public String getCancelReturn(String contNo);
	
	public String getDOPassSenderOperCheck(String senderId, String operator);
	
	public void updateDirectDelvPreAdvice(String contNo, String regoNo, String date, String time);
	
	public void updateBaplieContDirectDelv(String contNo, String regoNo, String vslCode, String voyNo);

	
	public String getBlockUsage(String block);
	
	/**
	 * 
     * isRegoRegisted
     * 
	 * @param regoNo
	 * @return
	 */
	public boolean isRegoRegisted(String regoNo);

	
	/**
	 * Declared again here with the same signature as in AutoGateDao. AutomaticGateDao does not
	 * extend that interface, so the two sets of declarations are separate.
	 */
	public String getBarcodeByRegoNo(String regoNo);
	
	
	/**
	 * Raw HashMap: keys and value types are not checked at compile time.
	 */
	public void insertGateCombine(HashMap combine);
	
	public void insertGateLaneLog(GateLaneLogDomain laneLog);

	public void deleteGateLaneLog(GateLaneLogDomain laneLog);
	
	public ArrayList<GateOutContDomain> selectGateOutCont(String regoNo);
	
	public ArrayList<GateOutContDomain> selectInventoryForGateOutwithContNo(String regoNo, String contNo);
	
	/**
	 * Keys and values are both String, so numbers or times must be passed as text.
	 */
	public void updateContMasterGateOut(HashMap<String,String> hm);

	public void deleteCYYContainer(String contNo, String point);
	
	public String getCLocation(String contNo);
	
	/**
	 * Unlike the other update methods in this interface, this one returns an Integer.
	 */
	public Integer updateCancelRemarshall(String orderNo, String contNo);
	
	
	/**
	 * Raw ArrayList: the element type is not checked, and callers must cast each element.
	 */
	public ArrayList getLoginInfo(String userId) ;

	public String getRegoNoByBarcode(String barcode);
	
	public void insertNestCont(NestDomain nest);
	
	public String getContainerNoRangeHoldCheck(String contNo, String size, String status, String type, String checkType);

	public String getEmptyReturnCheckAndSave(String operator, String contNo, String gioMode, String saveGubun);
	
	public ArrayList<String> getCyySituation(String regoNo);
	
	/**
	 * Returns raw HashMaps, so values come back as Object and need casting.
	 */
	public ArrayList<HashMap> getCoreor(String contNo, String doNo);
	
	public void updateCycXrayReIn(ContainerMasterDomain containerMaster);
	
	public void insertCyyXrayReIn(ContainerMasterDomain containerMaster);
	
	public void insertCycHold(HashMap<String,String> hm );

	/**
	 * The name starts with a capital letter, unlike the other methods; calls must use this exact
	 * spelling.
	 */
	public void InsertInspectCont(HashMap<String,String> hm );

	/**
	 * 
	 *  메소드 명 : getAutoHoldGroupOrder
	 * @param cntrNo, classCode, mlo, bkgNo, vesselCode
	 * @return
	 */
	public Integer getAutoHoldGroupOrder(String cntrNo, String classCode, String mlo, String bkgNo, String vesselCode);
	
	/**
	 * 
	 *  메소드 명 : getBookingPickUpDate
	 *  설명 : Booking의 ETR날짜와 CPJO의 Pick=UP Date의 합을 가져온다.
	 * @param cntrNo, bkgNo
	 * @return
	 */
	public String getBookingPickUpDate(String cntrNo, String bkgNo);
	
	/**
	 * 
	 *  메소드 명 : insertRefLog
	 * @param vesselCode, voyageNo, cntrNo, direction, operatorCode, cntrSpec
	 */
	public void insertRefLog(String vesselCode,String voyageNo,String cntrNo,String direction, String operatorCode,String cntrSpec) ;

	/**
	 * 
	 *  메소드 명 : getPOWUpperCont
	 *  설명 : REF 상단 컨테이너 리턴.
	 * @param location
	 * @return
	 */
	public ArrayList getPOWUpperCont(String location) ;
	
	
	public void updateReeferRehandleROW(String location) ;
	
	/**
	 * 
	 *  메소드 명 : getOperSealCheck
	 * @param cpjo, operatorCode, userId, processCode
	 * @return
	 */
	public Integer getOperSealCheck(String cpjo, String operatorCode, String userId, String processCode);
}
