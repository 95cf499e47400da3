/*
 * Applies X-ray status changes to containers and reverses them, using DAOs supplied through
 * setters. The two write entry points, updateXrayContainer and cycXRayCancel, each run their DAO
 * calls inside one transaction taken from txManager. updateXrayContainer reads the terminal's
 * X-ray mode, checks the whole batch with isValidation, then calls updateXray for each item.
 * updateXray either changes the X-ray field and logs a data-change row, or hands the item to
 * cycXRayCustomsGateOut. cycXRayCancel routes a cancel to the gate-in or gate-out path; both paths
 * rewrite master and history records and then log through insertDataChange. Validation and update
 * test the same option and mode strings, so a change to one must be made in the other too.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.container.XrayContainerDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.dao.reefer.ReeferMasterDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.XrayContainerDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
*- Business Layer
*
* X-Ray container 관리
*/
public class XrayContainerImpl implements XrayContainerService {
	
	private XrayContainerDao xrayContainerDao;
	private ContainerHistoryDao containerHistoryDao;
	private ContainerMasterDao containerMasterDao;
	private ContainerDataChangeDao containerDataChangeDao;
	private YardInContainerDao yardInContainerDao;
	private ReeferMasterDao reeferMasterDao;
	/**
	 * Both write entry points commit or roll back through this manager, so it must be set before
	 * either is called.
	 */
	private DataSourceTransactionManager txManager;
	private static Logger log = Logger.getLogger(LogReader.class);
	
	public void setXrayContainerDao(XrayContainerDao xrayContainerDao) {
		this.xrayContainerDao = xrayContainerDao;
	}
	public void setContainerHistoryDao(ContainerHistoryDao containerHistoryDao) {
		this.containerHistoryDao = containerHistoryDao;
	}
	public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
		this.containerMasterDao = containerMasterDao;
	}
	public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao) {
		this.containerDataChangeDao = containerDataChangeDao;
	}
	public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
		this.yardInContainerDao = yardInContainerDao;
	}
	public void setReeferMasterDao(ReeferMasterDao reeferMasterDao) {
		this.reeferMasterDao = reeferMasterDao;
	}
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	/**
	 * Xray Container 정보 업데이트
	 * updateXrayContainer
	 * 
	 * @param ArrayList<XrayContainerDomain> arrayList
	 * 		  String option
	 * 		  String userID
	 * @return ResultDataDomain
	 * @exception Exception
	 */
	public ResultDataDomain updateXrayContainer(ArrayList<XrayContainerDomain> arrayList, String option, String userID) throws Exception{
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		MessageDomain msgDomain = new MessageDomain();
		HashMap<String, String> hMap = new HashMap();
		XrayContainerDomain xrayContDomain = new XrayContainerDomain();
		String msg = "";
		// The mode is read once for terminal "TML_CY" and passed to validation and to every
		// updateXray call, so the whole batch is judged against one mode value.
		String xrayMode = xrayContainerDao.selectTerminalXrayMode("TML_CY");
		
		//Validation
		resultDataDomain = isValidation(arrayList, option, xrayMode);
		// Validation runs before any transaction is opened, so a rejected batch returns without
		// touching the database.
		if(!resultDataDomain.isSuccess()){
			return resultDataDomain;
		}
		
		//Transaction 처리
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);						 
		try {
			if(arrayList != null && arrayList.size() > 0){
				int size = arrayList.size();
				for(int i = 0; i < size; i++){
					xrayContDomain = arrayList.get(i);
					resultDataDomain = updateXray(xrayContDomain, option, userID, xrayMode);
					// Stops at the first failed item; that item's result becomes the method's
					// result, and the rollback below undoes the writes of the items before it.
					if(!resultDataDomain.isSuccess()){break;}
				}
				
			}else{
				// An empty list passes isValidation because there is nothing to flag, and ends up
				// here with message EC015.
				resultDataDomain.setSuccess(false);
				msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC015");
				resultDataDomain.setMessageVO(msgDomain);
			}
			
			// The batch is committed only when the last result examined succeeded, which, given
			// the break above, means every item succeeded.
			if(resultDataDomain.isSuccess()){
				this.txManager.commit(transStatus);
			}else{
				this.txManager.rollback(transStatus);
			}
			return resultDataDomain;
			
		} catch (Exception e) {
			this.txManager.rollback(transStatus);
			log.error("XrayContainerImpl.updateXrayContainer error" ,e);
			// The exception is rethrown after the rollback, whereas cycXRayCancel reports a
			// failure as false instead.
			throw e;
		}
		
		
	}
	
	/**
	 * X-Ray 값 유효성 검사
	 * isValidation
	 * 
	 * @param ArrayList<XrayContainerDomain> xrayAry
	 * 		  String option
	 * 		  String xrayMode
	 * @return ResultDataDomain
	 */
	public ResultDataDomain isValidation(ArrayList<XrayContainerDomain> xrayAry, String option, String xrayMode) throws Exception{
		String xray = "";
		String xrayDesc = "";
		String wrongCont = "";
		String oldXray = "";
		option = NullChecker.fixNullString(option);
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		// Every item is checked, and each failing container number is appended with two trailing
		// spaces, so two bad items give for example "C1  C2  ". An item that fails both checks is
		// listed twice.
		for(XrayContainerDomain containerDomain : xrayAry){
			xray = NullChecker.fixNullString(containerDomain.getXray());
			xrayDesc = NullChecker.fixNullString(containerDomain.getXrayDesc());
			// oldXray is compared exactly as read, without the trim and upper-casing applied to
			// xray and xrayDesc.
			oldXray = NullChecker.fixNullString(containerDomain.getOldxray());
			
			xray = NullChecker.fixNullString(xray).trim().toUpperCase();
			xrayDesc = NullChecker.fixNullString(xrayDesc).trim().toUpperCase();
			
			//Check x-ray value
			if(!xray.equals("") && !xray.equals("XR") && !xray.equals("XD") && !xray.equals("XC")){
				// Only "", "XR", "XD" and "XC" pass this first check.
				wrongCont += containerDomain.getContNo() + "  ";
			}
			
			//Check x-ray value (Manage, In-Yard)
			if(option.equals("Manage") || option.equals("InYard")){
				// For these options, in mode "M" or "D", the only accepted changes are "" to "XR"
				// and "XR" back to "". Any other pair, including an unchanged value, is flagged.
				if(xrayMode.equals("M") && oldXray.equals("") && xray.equals("XR")){}
				else if(xrayMode.equals("M") && oldXray.equals("XR") && xray.equals("")){}
				else if(xrayMode.equals("D") && oldXray.equals("") && xray.equals("XR")){}
				else if(xrayMode.equals("D") && oldXray.equals("XR") && xray.equals("")){}
				else{
					wrongCont += containerDomain.getContNo() + "  ";
				}
			}
			//Check x-ray value (Customs Job)
			else if(xrayMode.equals("D") && oldXray.equals("XD") && xray.equals("XC")){}
			else{
				// Any option other than Manage or InYard, including an empty one, accepts only
				// mode "D" with "XD" changing to "XC".
				wrongCont += containerDomain.getContNo() + "  ";
			}
		}
		
		if(!"".equals(wrongCont)){
			resultDataDomain.setSuccess(false);
			// The configured EC010 message content is replaced by the list of failing container
			// numbers.
			MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC010");
			msgDomain.setMsgContent(wrongCont);
			
			resultDataDomain.setMessageVO(msgDomain);
			return resultDataDomain;
		}else{
			return resultDataDomain;
		}
	}
	
	/**
	 * Xray 항목 업데이트
	 * updateXray
	 * 
	 * @param XrayContainerDomain xrayContDomain
	 * 		  String option
	 * 		  String userID
	 * 		  String xrayMode
	 * @return ResultDataDomain
	 * @exception Exception
	 */
	public ResultDataDomain updateXray(XrayContainerDomain xrayContDomain, String option, String userID, String xrayMode) throws Exception{
		ResultDataDomain resultDataDomain = new ResultDataDomain();
        MessageDomain msgDomain = new MessageDomain();
		
		int upCount = 0;
		String xray = "";
		String oldXray = "";
		String xrayDesc = "";

		try {
			xray = NullChecker.fixNullString(xrayContDomain.getXray());
			xrayDesc = NullChecker.fixNullString(xrayContDomain.getXrayDesc());
			oldXray = NullChecker.fixNullString(xrayContDomain.getOldxray());
			
			//trim & UpperCase
			xray = NullChecker.fixNullString(xray).trim().toUpperCase();
			xrayDesc = NullChecker.fixNullString(xrayDesc).trim().toUpperCase();
			option = NullChecker.fixNullString(option);
			
			// The normalised value is written back into the domain, so the DAO update stores the
			// trimmed upper-case code; for example " xr " becomes "XR".
			xrayContDomain.setXray(xray);
			// The terminal code is fixed here rather than taken from the caller.
			xrayContDomain.setTmnlCode("TML_CY");
			
			if(option.equals("Manage") || option.equals("InYard")){
				// These are the same transitions isValidation accepts for these options. Pairs
				// outside them are skipped silently, and the default result is returned.
				if((xrayMode.equals("M") && oldXray.equals("") && xray.equals("XR")) || 
				   (xrayMode.equals("M") && oldXray.equals("XR") && xray.equals("")) ||
				   (xrayMode.equals("D") && oldXray.equals("") && xray.equals("XR")) || 
				   (xrayMode.equals("D") && oldXray.equals("XR") && xray.equals(""))){
					
					// Each allowed pair has different old and new values, so every accepted item
					// reaches both the update and the change log.
					if (!oldXray.equals(xray)) {
						xrayContainerDao.updateXrayContainer(xrayContDomain);
						
						ContainerDataChangeDomain containerDataChangeDomain = new ContainerDataChangeDomain();
						containerDataChangeDomain.setCycDataContno(xrayContDomain.getContNo());
						containerDataChangeDomain.setCycDataPoint(String.valueOf(xrayContDomain.getPoint()));
						containerDataChangeDomain.setCycDataApplname("ContainerUtility");
						containerDataChangeDomain.setCycDataFieldname("X-Ray");
						// The date is DateTimeUtil.getDay as a plain integer string. The time is
						// zero-padded to six digits, so 93015 becomes "093015".
						containerDataChangeDomain.setCycDataDate(Integer.toString(DateTimeUtil.getDay()));
						containerDataChangeDomain.setCycDataTime(String.format("%06d", DateTimeUtil.getTime()));
						// The old value is recorded only when it is one of the three known codes;
						// anything else is logged as empty.
						if (oldXray.equals("XR")) {
							containerDataChangeDomain.setCycDataOldval("XR");
						}else if (oldXray.equals("XD")) {
							containerDataChangeDomain.setCycDataOldval("XD");
						}else if (oldXray.equals("XC")) {
							containerDataChangeDomain.setCycDataOldval("XC");
						}else{
							containerDataChangeDomain.setCycDataOldval("");
						}
						containerDataChangeDomain.setCycDataNewval(xray);
						containerDataChangeDomain.setCycDataUserid(userID);
						containerDataChangeDao.insertCycDatachange(containerDataChangeDomain);
					}
				}
			}else if(option.equals("InSpec")){
				//UPDATE HSMT_CY.CYC_CONT_MASTER
				//SET CYC_CON_XRAY = 'XC', CYC_CON_IOSITUATION = 'COT'
				//WHERE CYC_CONT_CONTNO = 'TEST3333333' AND  CYC_CONT_POINT = 3017 AND  CYC_CON_XRAY = 'XD'
				if(xrayMode.equals("D") && oldXray.equals("XD") && xray.equals("XC")){
					// The customs step's result replaces the default result, so a failure there
					// stops the batch in updateXrayContainer.
					resultDataDomain = cycXRayCustomsGateOut(xrayContDomain.getContNo(), xrayContDomain.getPoint(), xrayContDomain.getOldxray());
				}
			}

			return resultDataDomain;
		} catch (Exception e) {
			log.error("XrayContainerImpl.updateXrayContainer.updateXray error", e);
			resultDataDomain.setSuccess(false);
			// Rethrown so that updateXrayContainer rolls back the whole batch.
			throw e;
		}
	}
	
	/**
	 * Xray Container List 검색
	 * selectXrayContainer
	 * 
	 * @param ArrayList 
	 * 		  String contNo
	 * 		  String option
	 * 		  String vessel		
	 * 		  String voyage
	 * @return ArrayList<XrayContainerDomain>
	 */
	public ArrayList<XrayContainerDomain> selectXrayContainer(ArrayList arrayList) throws Exception{
		HashMap<String,String> hMap = new HashMap();
		ArrayList<XrayContainerDomain> aryAmsHouse = null;
		String option = "";
		String vessel = "";
		String voyage = "";
		String contNos = "";
		String contNo = "";
		
		try {
			// Only the first element is read. It must be a map of string filters keyed contNo,
			// option, vessel and voyage, and any missing key becomes an empty string.
			hMap = (HashMap<String,String>) arrayList.get(0);
			
			contNos = hMap.get("contNo") != null ? hMap.get("contNo") : "";
			option = hMap.get("option") != null ? hMap.get("option") : "";
			vessel = hMap.get("vessel") != null ? hMap.get("vessel") : "";
			voyage = hMap.get("voyage") != null ? hMap.get("voyage") : "";
			log.debug("option = " + option);
			log.debug("vessel = " + vessel);
			log.debug("voyage = " + voyage);
			log.debug("contNo = " + contNo);
			
			if(option != null && option.equals("Manage")){
				// A vessel search needs both vessel and voyage, and the voyage must not begin with
				// "/". Otherwise a non-empty contNo falls back to a search by container number,
				// and if neither applies the result stays null.
				if(!vessel.equals("") && !voyage.trim().startsWith("/") && !voyage.equals("")){
					aryAmsHouse = xrayContainerDao.selectXrayContainerManage(hMap);
				}else if(contNos != null && !contNos.equals("")){
					aryAmsHouse = xrayContainerDao.selectXrayContainerContNo(hMap);
				}
			}else if(option != null && option.equals("InYard")){
				// InYard and InSpec pass the map to their queries with no filter checks.
				aryAmsHouse = xrayContainerDao.selectXrayContainerInYard(hMap);
			}else if(option != null && option.equals("InSpec")){
				aryAmsHouse = xrayContainerDao.selectXrayContainerInSpec(hMap);
			}
		} catch (Exception e) {

			log.error("XrayContainerImpl.selectXrayContainer", e);
			aryAmsHouse = null;
		}
	
		// Returns null for an unknown option, for an unmet Manage filter, or after any exception,
		// which is logged here rather than rethrown.
		return aryAmsHouse;
	}
	
	/*
	 * X-Ray 취소 (Gate In / Gate Out)
	 * 결과 이력은 DB에 저장
	 *  
	 * cycXRayCancel
	 * 
	 * @param contNo, point, xRayCheck, io, userId
	 * @return boolean
	 * @exception Exception
	 */
	public boolean cycXRayCancel(String contNo, double point, String xRayCheck, String io, String userId) throws Exception{
		
		// Only an "XC" check value is cancelled; any other value returns false before a
		// transaction is opened.
		if(xRayCheck.equals("XC") == false){
			return false;
		}
		
		HashMap<String,Object> hmXRayTarget = new HashMap<String, Object>();
		hmXRayTarget.put("contNo", contNo);
		hmXRayTarget.put("point", point);

		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
		try{
			// Any io value other than "G-IN" takes the gate-out path.
			if(io.equals("G-IN")){
				cycXRayCancelGateIn(contNo, point, xRayCheck, userId);
			}else{
				cycXRayCancelGateOut(contNo, point, xRayCheck, userId);
			}
			this.txManager.commit(transStatus);
        }catch(Exception ex){
        	// An exception from either path is rolled back and reported as false rather than
        	// thrown.
        	this.txManager.rollback(transStatus);
        	return false;
		}
		
        return true;
	}

	public void cycXRayCancelGateIn(String contNo, double point, String xRayCheck, String userId) throws Exception {
		
		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
 		ContainerHistoryDomain containerHistoryDomain = new ContainerHistoryDomain();
		HashMap<String,Object> hmXRayTarget = new HashMap<String, Object>();
		hmXRayTarget.put("contNo", contNo);
		hmXRayTarget.put("point", point);
		
		//Update CYC_CONT
		ArrayList<ContainerHistoryDomain> aryHistory = containerHistoryDao.getListCycHistory(contNo, point);
		// With no history rows, nothing is updated, deleted or logged.
		if(aryHistory != null && aryHistory.size() > 0){
			String situation = "";
			int size = aryHistory.size();
			for(int i = 0; i < size; i++){
				containerHistoryDomain = aryHistory.get(i);
				if(i == 0){
					// Only the first row sets the in-mode: "S" if its situation code begins with
					// "S", otherwise "R".
					situation = containerHistoryDomain.getCycHistSituation().substring(0,1);
					if(situation.equals("S") == true){
						containerMasterDomain.setCycContInmode("S");
					}else{
						containerMasterDomain.setCycContInmode("R");
					}
				}
				// A single row supplies the in date and time. With more rows, each row, the first
				// included, is matched on its full situation code, and a later row with the same
				// code overwrites the earlier row's date and time.
				if(aryHistory.size() == 1){
					containerMasterDomain.setCycContIndate(containerHistoryDomain.getCycHistDate());
					containerMasterDomain.setCycContIntime(containerHistoryDomain.getCycHistTime());
				}else{
					situation = containerHistoryDomain.getCycHistSituation();
					if(situation.equals("YSY") || situation.equals("YGY")){
						containerMasterDomain.setCycContInstkdate(containerHistoryDomain.getCycHistDate());
						containerMasterDomain.setCycContInstktime(containerHistoryDomain.getCycHistTime());
					}else if(situation.equals("QYG")){
						containerMasterDomain.setCycContOutreqdate(containerHistoryDomain.getCycHistDate());
						containerMasterDomain.setCycContOutreqtime(containerHistoryDomain.getCycHistTime());
					}else if(situation.equals("OYG")){
						containerMasterDomain.setCycContOnchadate(containerHistoryDomain.getCycHistDate());
						containerMasterDomain.setCycContOnchatime(containerHistoryDomain.getCycHistTime());
					}else if(situation.equals("XOY") || situation.equals("XOS")){
						containerMasterDomain.setCycContOutdate(containerHistoryDomain.getCycHistDate());
						containerMasterDomain.setCycContOuttime(containerHistoryDomain.getCycHistTime());
					}
				}
			}
			containerMasterDomain.setCycContContno(contNo);
			containerMasterDomain.setCycContPoint(point);
			
			// The master row is updated before this container and point's history and yard rows
			// are deleted.
			xrayContainerDao.updateCycContForXRayCancel(containerMasterDomain);
			xrayContainerDao.deleteCycHistoryForXRayCancel(hmXRayTarget);
			xrayContainerDao.deleteCyyContainer(hmXRayTarget);
			
			// The master row is read again after the update, so the hold key below uses the stored
			// in-vessel value.
			containerMasterDomain = containerMasterDao.getCycContainer(containerMasterDomain);
			// For in-vessel "OTHR" or "BOND", the hold key mrn is the container's point; for any
			// other vessel it is "TML000".
			if(containerMasterDomain.getCycContInvessel().equals("OTHR") || containerMasterDomain.getCycContInvessel().equals("BOND")){
				hmXRayTarget.put("mrn", containerMasterDomain.getCycContPoint());
			}else{
				hmXRayTarget.put("mrn", "TML000");
			}
			hmXRayTarget.put("group", "GATE");
			hmXRayTarget.put("code", "XRY");
			xrayContainerDao.deleteCycHold(hmXRayTarget);
			
			
			//Data change 이력 DB 저장
			insertDataChange(contNo, point, "GIY", userId);
		}
	}

	
	public void cycXRayCancelGateOut(String contNo, double point, String xRayCheck, String userId)
			throws Exception {
		
		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
		containerMasterDomain.setCycContContno(contNo);
		containerMasterDomain.setCycContPoint(point);
		// The cancel update receives the stored master record, not just the key set above.
		containerMasterDomain = containerMasterDao.getCycContainer(containerMasterDomain);

		// Update CYC_CONT
		containerMasterDao.updateCycContainerForCancelDeliveryTruckIn(containerMasterDomain);

		// Update CYY_YARDINCONTAINER
		YardInContainerDomain yardInContainerDomain = new YardInContainerDomain();
		yardInContainerDomain.setCyyContContno(contNo);
		// The yard record is matched by container number only, without the point.
		yardInContainerDao.updateCyyContainerForCancelDeliveryTruckIn(yardInContainerDomain);
		
		// Update CYC_HISTORY Seq(update + delete)
		ContainerHistoryDomain containerHistoryDomain = new ContainerHistoryDomain();
		containerHistoryDomain.setCycHistContno(contNo);
		containerHistoryDomain.setCycHistPoint(point);
		// The sequence from getCycHisMaxSeqQYG is set on the domain that both the delete and the
		// sequence update receive, so those two calls act on the same key in this order.
		Integer maxSeq = containerHistoryDao.getCycHisMaxSeqQYG(containerHistoryDomain);

		containerHistoryDomain.setCycHistSeq(maxSeq);
		containerHistoryDao.deleteCycHistory(containerHistoryDomain);
		containerHistoryDao.updateCycHistorySeq(containerHistoryDomain);

		// Update RFC_REEFERMASTER
		HashMap<String, Object> hmXRayTarget = new HashMap<String, Object>();
		hmXRayTarget.put("contNo", contNo);
		hmXRayTarget.put("point", point);
		hmXRayTarget.put("jobCode", "PIM");
		reeferMasterDao.updateJobCodeForXRayCancel(hmXRayTarget);
		
		insertDataChange(contNo, point, "QYG", userId);

	}
	
	/**
	 * Writes a "Cancel" change row whose old value holds the cancelled situation code. The point
	 * is formatted from a double, so 3017 is stored as "3017.0". Unlike updateXray, it sets no
	 * date, time or new value here.
	 */
	private void insertDataChange(String contNo, double point, String situation, String userId){
		//Insert Container Data Change
		ContainerDataChangeDomain dataChangeDomain = new ContainerDataChangeDomain();
		dataChangeDomain.setCycDataContno(contNo);
		dataChangeDomain.setCycDataPoint(String.valueOf(point));
		dataChangeDomain.setCycDataApplname("Container Utility");
		dataChangeDomain.setCycDataFieldname("Cancel");
		dataChangeDomain.setCycDataOldval(situation);  //GIY : Truck In, QYG : Customs Gate Out Request
		dataChangeDomain.setCycDataUserid(userId);
		containerDataChangeDao.insertMaxSeqCycDatachange(dataChangeDomain);
	}
	
	
	//Customs Gate Out (XD -> XC)
	public ResultDataDomain cycXRayCustomsGateOut(String contNo, double point, String xRayCheck) throws Exception{
		ResultDataDomain resultDataDomain = new ResultDataDomain();
        
        // Requires the old value "XD" and a latest history row, from getMaxCycHistoryData, whose
        // situation is "XOY" or "XOS". Otherwise the result fails with message EC014 and nothing
        // is written.
        if(xRayCheck.equals("XD")){
        	ContainerHistoryDomain contHisDomain = new ContainerHistoryDomain();
        	contHisDomain.setCycHistContno(contNo);
        	contHisDomain.setCycHistPoint(point);
        	contHisDomain = containerHistoryDao.getMaxCycHistoryData(contHisDomain);
        	
        	if(contHisDomain.getCycHistSituation().equals("XOY") || contHisDomain.getCycHistSituation().equals("XOS")){
        		HashMap<String, Object> hm = new HashMap<String, Object>();
        		hm.put("xray", "XC");
        		hm.put("iosituation", "COT");
        		hm.put("contNo", contNo);
        		hm.put("point", point);
        		xrayContainerDao.updateCycContByCustomsGateOut(hm);
        		// The history update receives the latest history row fetched above, after the
        		// master row gets "XC" and "COT".
        		xrayContainerDao.updateCycHistoryByCustomsGateOut(contHisDomain);
        	}else{
        		resultDataDomain.setSuccess(false);
        	}
        }else{
        	resultDataDomain.setSuccess(false);
        }
        
        if(!resultDataDomain.isSuccess()){
        	resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("EC014"));
        }
        
        return resultDataDomain;
	}
}
