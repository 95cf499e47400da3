/*
 * Drives the gate flows for a truck that gives back a container or swaps one empty container for
 * another. It finds a yard slot or a swap candidate, and then, in one database transaction,
 * updates container situation, grade, booking quantities, visit missions, job orders and swap
 * records. The public write methods dischargingAndSlip, swappingSlip, disAndSwappingSlip and
 * cancelAndSwapping each begin a PROPAGATION_REQUIRED transaction and delegate to
 * dischargingAndSlipPrivate and/or swappingSlipPrivate, which in turn calls
 * truckinProcessOutBound. They commit on success, or roll back with the error code turned into
 * message text, and only after the commit do they send a slip-print request over a socket to the
 * GATE server. The read methods query the yard DAO or run SQL-map statements directly, and every
 * collaborator comes in through a setter.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.PreAdviceDao;
import com.evratia.dao.ondock.DamageContainerDao;
import com.evratia.dao.ondock.DamageContainerDaoImpl;
import com.evratia.dao.ondock.SealInOutDao;
import com.evratia.dao.ondock.SealInOutDaoImpl;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.SocketServerInfo;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.SituationChangeDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.SocketServerInfoService;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.logic.container.SituationChangeService;
import com.evratia.domain.logic.gate.AutomaticGateService;
import com.evratia.domain.logic.gate.EmptyContOutLocService;
import com.evratia.domain.logic.gate.GateAdminService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.socket.onestop.TransGateSocket;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * EirMangement
 * 
 * define common logic.
 *
 *
 */
public class EirManagementImpl implements EirManagemetService {
	/**
	 * The logger is keyed to LogReader's class, so anything written through it appears under that
	 * category rather than this class's.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Bean setters. Each collaborator is stored in a field and used without a null check, so every
	 * one that a called method reaches must be set before the call. setGateAdminService and
	 * setSocketServerInfoService sit near the end of the class.
	 */
	public void setSealInOutDao(SealInOutDao sealInOutDao) {
			this.sealInOutDao = sealInOutDao;
	}

	public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
			this.yardInContainerDao = yardInContainerDao;
	}

	public void setPreAdviceDao(PreAdviceDao preAdviceDao) {
			this.preAdviceDao = preAdviceDao;
	}

	public void setAutomaticGateDao(AutomaticGateDao automaticGateDao) {
			this.automaticGateDao = automaticGateDao;
	}

	public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
			this.jobOrderListDao = jobOrderListDao;
	}

	public void setEmptyContOutLocService(
			EmptyContOutLocService emptyContOutLocService) {
			this.emptyContOutLocService = emptyContOutLocService;
	}

	public void setSituationChangeService(
			SituationChangeService situationChangeService) {
			this.situationChangeService = situationChangeService;
	}

	public void setAutomaticGateService(AutomaticGateService automaticGateService) {
		this.automaticGateService = automaticGateService;
	}

	public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

	public void setContainerHistoryDao(ContainerHistoryDao containerHistoryDao) {
			this.containerHistoryDao = containerHistoryDao;
	}

	public void setDamageContainerDao(DamageContainerDao damageContainerDao) {
		this.damageContainerDao = damageContainerDao;
	}

	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}

	public void setEmptyContSwappingService(
			EmptyContSwappingService emptyContSwappingService) {
		this.emptyContSwappingService = emptyContSwappingService;
	}

	/**
	 * Each public write method uses this manager to begin, commit and roll back its own
	 * PROPAGATION_REQUIRED transaction. When a transaction is already open, the new one joins it
	 * instead.
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#getVisitListOfRego(java.lang.String)
	 */
	public List getVisitListOfRego(String regoNo) {
		// Runs the SQL-map statement EirManagement.selectVisitForCont with the rego number as its
		// only parameter. The cast requires sealInOutDao to be a SealInOutDaoImpl; any other
		// implementation throws ClassCastException.
		List visitList=null;
		visitList=((SealInOutDaoImpl)sealInOutDao)
				.getSqlMapClientTemplate().queryForList("EirManagement.selectVisitForCont", regoNo);
		return visitList;
	}

	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#getVisitListOfVisit(java.lang.String)
	 */
	public List getVisitListOfVisit(String visitNo) {
		// Same pattern as getVisitListOfRego, but keyed by visit number through
		// EirManagement.selectVisitForContOfVisit.
		List visitList=null;
		visitList=((SealInOutDaoImpl)sealInOutDao)
				.getSqlMapClientTemplate().queryForList("EirManagement.selectVisitForContOfVisit", visitNo);
		return visitList;
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#getJobList(java.lang.String)
	 */
	public List getJobList(String visitNo) {
		// Returns the rows of EirManagement.selectJobList for the visit as the template produced
		// them, with no filtering or empty check.
		return ((SealInOutDaoImpl)sealInOutDao)
				.getSqlMapClientTemplate().queryForList("EirManagement.selectJobList", visitNo);
	}
	/**
	 * get Csituation.
	 * 
	 * @param regoNo
	 * @param contNo
	 * @return
	 */
	public String getCsituation(String regoNo,String contNo){
		String csituation=null;
		
		// Filters the truck's yard containers by truck code and container number together. The
		// keys TrckCode and contNo are the names the DAO query reads, so they cannot be renamed
		// here alone.
		HashMap<String,String> hm =new HashMap<String, String>();
		hm.put("TrckCode", regoNo);
		hm.put("contNo", contNo);
		ArrayList oygAry=yardInContainerDao.getListContByTrckCode(hm);
		// Only the first match is used. With no match the method returns null, not an empty
		// string.
		if(oygAry.size()>0){
			YardInContainerDomain yardInContainerDomain=(YardInContainerDomain)oygAry.get(0);
			csituation=yardInContainerDomain.getCyyContCsituation();
		}
	
		return csituation;
	}

	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#dischargingAndSwappFind(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public ResultDataDomain dischargingAndSwappFind(String trckCode,String contNo,String grade,String damage, String userId){
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		ArrayList result=new ArrayList();
		
		// Order matters to callers: index 0 holds the dischargingFind result (a yard slot for the
		// truck's OYG container) and index 1 the swappingFind result (a replacement empty
		// container). Neither runs in a transaction, and a failure in one does not stop the other.
		result.add(dischargingFind(trckCode, contNo, grade, damage, userId));
		result.add(swappingFind(trckCode, contNo));
		resultDataDomain.setResultData(result);
		
		
		return resultDataDomain;
	}

	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#cancelAndSwapping(java.util.HashMap, java.util.HashMap)
	 */
	public ResultDataDomain cancelAndSwapping(HashMap srcParam,HashMap dstParam) {
		// srcParam describes the container being given up: rego, visit, container, reason code,
		// grade, damage and user, plus booking, gate, in-date/time and ip, which are read later.
		// dstParam is passed whole to swappingSlipPrivate, and its contNo names the replacement
		// container.
		String trckCode = (String)srcParam.get("regoNo");
		String visitNo = (String)srcParam.get("visitNo");
		String contNo = (String)srcParam.get("contNo");
		String reason =(String)srcParam.get("reason");
		
		String grade = (String)srcParam.get("grade");
		String damage =(String)srcParam.get("damage");
		String userId =(String)srcParam.get("userId");
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		ArrayList<YardInContainerDomain> yardContAry=new ArrayList<YardInContainerDomain>();
		YardInContainerDomain yardInCont;
		
		//-------------------------------------------------------------------------------------
		// Situation's Domain
		SituationChangeDomain situChangeDomain = new SituationChangeDomain(); 
		//-------------------------------------------------------------------------------------
		

		// -- 1. initialize transaction manager
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		// Begins, or joins, the transaction that every write below shares. The finally block
		// chooses commit or rollback from resultDataDomain's success flag alone.
		TransactionStatus tranStatus = txManager.getTransaction(def);

		try {
			situChangeDomain.setContNo(contNo);

			//기존 컨테이너의 situation 과 error 코드 및 후에 Disecho발송에 필요한 정보를 추출한다.
			yardContAry = yardInContainerDao.getListYardInContainer(contNo);
			// The old and new containers are each looked up in the yard. If either list is empty,
			// the whole body is skipped, nothing is written, and resultDataDomain stays as freshly
			// constructed.
			ArrayList<YardInContainerDomain> newYardContAry = yardInContainerDao.getListYardInContainer((String)dstParam.get("contNo"));
			if (yardContAry.size() > 0 && newYardContAry.size() > 0) {
				yardInCont = yardContAry.get(0);
				YardInContainerDomain newYardInCont = newYardContAry.get(0);
				
				// The point is truncated to an int, so 3.0 gives 3. The grade map below uses the
				// same value through a plain int cast.
				int point =(Double.valueOf(yardInCont.getCyyContPoint())).intValue();
				
				situChangeDomain.setPoint(point);
				situChangeDomain.setUserID(userId);
				// This passes the container's previous situation (Psituation) as the last
				// situation. dischargingAndSlipPrivate passes the current situation instead.
				situChangeDomain.setLastSitu(yardInCont.getCyyContPsituation());
				resultDataDomain = situationChangeService.situationChange(situChangeDomain);
				// A failed situation change throws a bare exception, so the catch marks failure
				// and the finally rolls back. In that case the result's errMsg is looked up as a
				// message code.
				if (!resultDataDomain.isSuccess()) {
					throw new Exception();
				}
				
				// 1. if not equals grade, update grade of container
				
				if(!NullChecker.isNullOrEmpty(grade) && !grade.equals(yardInCont.getCycContContgrade())){
					HashMap map = new HashMap();
				
					map.put("contNo", yardInCont.getCyyContContno());
					map.put("point", (int)yardInCont.getCyyContPoint());
					map.put("damage", (String)srcParam.get("damage"));
					map.put("grade", grade);
				
					if("D".equals((String)srcParam.get("damage"))){
						damageContainerDao.updateCycContainerDamage(map);
					}
					
					damageContainerDao.updateCycContainerGrade(map);
				}

				
				// Allocates the replacement container and runs its outbound truck-in inside the
				// same transaction. A failure replaces resultDataDomain and aborts through the
				// exception.
				resultDataDomain = swappingSlipPrivate(dstParam);

				if (!resultDataDomain.isSuccess()) {
					throw new Exception();
				}
				
				// Edit timestamp: the day as plain digits, and the time zero-padded to six digits,
				// so a time of 93015 becomes 093015.
				String dataDate = Integer.toString(DateTimeUtil.getDay());
				String dataTime = String.format("%06d",DateTimeUtil.getTime());
				HashMap<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("visitNo", (String)srcParam.get("visitNo"));
				paramMap.put("editDate", dataDate);
				paramMap.put("editTime", dataTime);
				paramMap.put("userid", (String)srcParam.get("userId"));
				// Cancels mission 01 of this visit for the old container. The insert below then
				// adds mission 01 for the replacement container.
				paramMap.put("missionNo", "01");
				paramMap.put("contNo",yardInCont.getCyyContContno());
				((DamageContainerDaoImpl) damageContainerDao).getSqlMapClientTemplate()
						.update("GateAdmin.cancelMissionNo", paramMap);
				
				//--.3 visit 에 insert
				VisitNoDomain missionDomain = new VisitNoDomain();
				// The new mission is outbound (IoMode O), of type Pickup Empty, with status To
				// Yard and print status Print, and points at the replacement container's current
				// location. Its in-date and in-time come from the visit values in srcParam, and
				// its sequence comes from gateAdminService.getNewMissionSeq for the visit.
				missionDomain.setMsnVisit(visitNo);
				missionDomain.setMsnContNo(newYardInCont.getCyyContContno());
				missionDomain.setMsnContType(newYardInCont.getCyyContIso());
				missionDomain.setMsnOperator(newYardInCont.getCyyContOperator());
				missionDomain.setIoMode("O");
				missionDomain.setMsnMission("01");
				missionDomain.setMsnMisType("Pickup Empty");
				missionDomain.setMsnBooking((String)srcParam.get("bookingNo"));
				missionDomain.setMsnDoNo(null);
				missionDomain.setMsnFm("M");
				missionDomain.setMsnMisstat("To Yard");
				missionDomain.setMsnLocation(newYardInCont.getCyyContClocation());
				missionDomain.setMsnPrtstat("Print");
				missionDomain.setMsnCnario(newYardInCont.getCyyContClass());
				missionDomain.setMsnUserID((String)srcParam.get("userId"));
				missionDomain.setMsnInDate((String)srcParam.get("vstEditdate"));
				missionDomain.setMsnInTime((String)srcParam.get("vstEdittime"));
				missionDomain.setMsnEditDate(dataDate);
				missionDomain.setMsnEditTime(dataTime);
				missionDomain.setMsnEditId((String)srcParam.get("userId"));
				missionDomain.setPoint((Double.valueOf(newYardInCont.getCyyContPoint())).intValue());							
				missionDomain.setMsnGateNo((String)srcParam.get("vstGateno"));
				missionDomain.setMsnXray(null);
				missionDomain.setMsnExpTag("Y");
				missionDomain.setMsnDmg(null);
				missionDomain.setVstSeq(gateAdminService.getNewMissionSeq(visitNo));
	
			    
				((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().insert("GateAdmin.insertMissionAdd", missionDomain);
				
				/** --. 4 Truck Status Change */
				gateAdminService.truckStatusCheck(visitNo, "To ECO");
				
				// The swap record holds the original and replacement container numbers, points and
				// locations, the reason code and a fresh day and time. Its key names, including
				// cycWwapOrigContno, must match the parameter names read by
				// EirManagement.insertSwapping.
				HashMap inMap=new HashMap();
				inMap.put("cycSwapRegono", trckCode);
				inMap.put("cycSwapVisit", visitNo);
				inMap.put("cycWwapOrigContno", yardInCont.getCyyContContno());
				inMap.put("cycSwapOrigContPoint", yardInCont.getCyyContPoint());
				inMap.put("cycSwapNewContno", newYardInCont.getCyyContContno());
				inMap.put("cycSwapNewContPoint", newYardInCont.getCyyContPoint());
				inMap.put("cycSwapReasonCode", reason);
				inMap.put("cycSwapOrigLoc", yardInCont.getCyyContClocation());
				inMap.put("cycSwapNewLoc", newYardInCont.getCyyContClocation());
				inMap.put("cycSwapDate",Integer.toString(DateTimeUtil.getDay()));
				inMap.put("cycSwapTime",String.format("%06d",DateTimeUtil.getTime()));

				/** --. 5 Insert Data to Container_Swapping*/
				((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().insert("EirManagement.insertSwapping", inMap);
				
			}
		} catch (Exception e) {
			// Any exception, including the bare ones thrown above, marks failure. The stack trace
			// goes to standard error, not to the logger.
			e.printStackTrace();
			resultDataDomain.setSuccess(false);
		} finally {
			// success -> commit / fail -> rollback
			if (!resultDataDomain.isSuccess()) {
				// On failure, errMsg is treated as a message code and replaced by its configured
				// text. Any lookup error is swallowed, so the rollback that follows always runs.
				try {
					ConfigurationFileImpl config = ConfigurationFileImpl.getInstance();
					String msg = config.getMessageDomain(resultDataDomain.getErrMsg()).getMsgContent();
					resultDataDomain.setErrMsg(msg);
				} catch (Exception e) {}
				txManager.rollback(tranStatus);
			} else {
				txManager.commit(tranStatus);
			}
		}
		
		// The slip-print request is sent only after the commit, so a socket failure cannot undo
		// the swap. Any error here is ignored and the method still returns success.
		if(resultDataDomain.isSuccess()){
    		try {
	    		String serverAddress = getSocketServerAddress();
	    		String message = "";
	    		String sendTime = DateTimeUtil.getDay() + DateTimeUtil.getTimeStr();
	    		// The message has the form [SLP003,<day><time>;0001;<ip>;<visitNo>], and the same
	    		// ip from srcParam is handed to the socket as the target.
	    		message = "[SLP003," + sendTime + ";0001;"+(String)srcParam.get("ip")+";"+(String)srcParam.get("visitNo")+"]";
	    		TransGateSocket transGateSocket = new TransGateSocket(serverAddress, (String)srcParam.get("ip"), message);
				
	    		if(!transGateSocket.transMessage()){
	    			throw new Exception("Slip Print Error");
	    		}
			} catch (Exception e) {
				
			}
		}
		
		return resultDataDomain;
	}

	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#disAndSwappingSlip(java.util.HashMap, java.util.HashMap)
	 */
	public ResultDataDomain disAndSwappingSlip(HashMap srcParam, HashMap dstParam) {
		// resultDataDomain is the object returned. resultDataDomain1 and resultDataDomain2 hold
		// the discharge and swap outcomes, whose error text is copied into it on failure.
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		ResultDataDomain resultDataDomain1 = new ResultDataDomain();
		ResultDataDomain resultDataDomain2 = new ResultDataDomain();
		
		ArrayList<YardInContainerDomain> yardContAry=new ArrayList<YardInContainerDomain>();
		YardInContainerDomain yardInCont;
			
			String trckCode=(String)srcParam.get("regoNo");
			String visitNo=(String)srcParam.get("visitNo");
			String reason =(String)srcParam.get("reason");
			
			// -- 1. initialize transaction manager
			DefaultTransactionDefinition def = new DefaultTransactionDefinition();
			def.setName("transactionManager");
			def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
			TransactionStatus tranStatus = txManager.getTransaction(def);

			try {

				// The discharge of the source container runs first, then the swap. Both share one
				// transaction, so a failed swap also rolls back the discharge.
				resultDataDomain1 = dischargingAndSlipPrivate(srcParam);
				
				if (!resultDataDomain1.isSuccess()) {
					resultDataDomain.setErrMsg(resultDataDomain1.getErrMsg());
					throw new Exception();
				}

				resultDataDomain2= swappingSlipPrivate(dstParam);
				
				if (!resultDataDomain2.isSuccess()) {
					resultDataDomain.setErrMsg(resultDataDomain2.getErrMsg());
					throw new Exception();
				}
				//기존 컨테이너의 situation 과 error 코드 및 후에 Disecho발송에 필요한 정보를 추출한다.
				yardContAry = yardInContainerDao.getListYardInContainer((String)srcParam.get("contNo"));
				ArrayList<YardInContainerDomain> newYardContAry = yardInContainerDao.getListYardInContainer((String)dstParam.get("contNo"));
				// If the old or new yard row is missing, only the mission, truck-status and
				// swap-record writes are skipped. The success check further down still passes,
				// because it looks only at the two sub-results.
				if (yardContAry.size() > 0 && newYardContAry.size() > 0) {
					yardInCont = yardContAry.get(0);
					YardInContainerDomain newYardInCont = newYardContAry.get(0);

					String dataDate = Integer.toString(DateTimeUtil.getDay());
					String dataTime = String.format("%06d",DateTimeUtil.getTime());
					// Timestamp and keys for cancelling mission 01 for the source container on
					// this visit, built the same way as in cancelAndSwapping.
					HashMap<String, String> paramMap = new HashMap<String, String>();
					paramMap.put("visitNo", (String)srcParam.get("visitNo"));
					paramMap.put("editDate", dataDate);
					paramMap.put("editTime", dataTime);
					paramMap.put("userid", (String)srcParam.get("userId"));
					paramMap.put("missionNo", "01");
					paramMap.put("contNo",yardInCont.getCyyContContno());
					((DamageContainerDaoImpl) damageContainerDao).getSqlMapClientTemplate()
							.update("GateAdmin.cancelMissionNo", paramMap);
					
					//--.3 visit 에 insert
					VisitNoDomain missionDomain = new VisitNoDomain();
					// Mission 01 for the replacement container, with the same fixed fields as in
					// cancelAndSwapping. The sequence is taken from getNewMissionSeq for the
					// visit.
					missionDomain.setMsnVisit(visitNo);
					missionDomain.setMsnContNo(newYardInCont.getCyyContContno());
					missionDomain.setMsnContType(newYardInCont.getCyyContIso());
					missionDomain.setMsnOperator(newYardInCont.getCyyContOperator());
					missionDomain.setIoMode("O");
					missionDomain.setMsnMission("01");
					missionDomain.setMsnMisType("Pickup Empty");
					missionDomain.setMsnBooking((String)srcParam.get("bookingNo"));
					missionDomain.setMsnDoNo(null);
					missionDomain.setMsnFm("M");
					missionDomain.setMsnMisstat("To Yard");
					missionDomain.setMsnLocation(newYardInCont.getCyyContClocation());
					missionDomain.setMsnPrtstat("Print");
					missionDomain.setMsnCnario(newYardInCont.getCyyContClass());
					missionDomain.setMsnUserID((String)srcParam.get("userId"));
					missionDomain.setMsnInDate((String)srcParam.get("vstEditdate"));
					missionDomain.setMsnInTime((String)srcParam.get("vstEdittime"));
					missionDomain.setMsnEditDate(dataDate);
					missionDomain.setMsnEditTime(dataTime);
					missionDomain.setMsnEditId((String)srcParam.get("userId"));
					missionDomain.setPoint((Double.valueOf(newYardInCont.getCyyContPoint())).intValue());							
					missionDomain.setMsnGateNo((String)srcParam.get("vstGateno"));
					missionDomain.setMsnXray(null);
					missionDomain.setMsnExpTag("Y");
					missionDomain.setMsnDmg(null);
					missionDomain.setVstSeq(gateAdminService.getNewMissionSeq(visitNo));
		
				    
					((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().insert("GateAdmin.insertMissionAdd", missionDomain);
					
					/** --. 4 Truck Status Change */
					gateAdminService.truckStatusCheck(visitNo, "To ECO");
					// The swap record uses the source container's location and point against the
					// replacement's. The reason comes from srcParam.
					HashMap inMap=new HashMap();
					inMap.put("cycSwapRegono", trckCode);
					inMap.put("cycSwapVisit", visitNo);
					inMap.put("cycWwapOrigContno", yardInCont.getCyyContContno());
					inMap.put("cycSwapOrigContPoint", yardInCont.getCyyContPoint());
					inMap.put("cycSwapNewContno", newYardInCont.getCyyContContno());
					inMap.put("cycSwapNewContPoint", newYardInCont.getCyyContPoint());
					inMap.put("cycSwapReasonCode", reason);
					inMap.put("cycSwapOrigLoc", yardInCont.getCyyContClocation());
					inMap.put("cycSwapNewLoc", newYardInCont.getCyyContClocation());
					inMap.put("cycSwapDate",Integer.toString(DateTimeUtil.getDay()));
					inMap.put("cycSwapTime",String.format("%06d",DateTimeUtil.getTime()));

					/** --. 5 Insert Data to Container_Swapping*/
					((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().insert("EirManagement.insertSwapping", inMap);
					
					
				}
				// Success is set explicitly because resultDataDomain was freshly created above and
				// holds neither sub-result. Both steps must have succeeded.
				if(resultDataDomain1.isSuccess() && resultDataDomain2.isSuccess())
					resultDataDomain.setSuccess(true);
				else
					resultDataDomain.setSuccess(false);
				
			} catch (Exception e) {
				// Failures from either sub-step reach this point through the bare exceptions, with
				// their error text already copied into resultDataDomain for the message lookup
				// below.
				e.printStackTrace();
				resultDataDomain.setSuccess(false);
			} finally {
				// success -> commit / fail -> rollback
				if (!resultDataDomain.isSuccess()) {
					try {
						ConfigurationFileImpl config = ConfigurationFileImpl.getInstance();
						String msg = config.getMessageDomain(resultDataDomain.getErrMsg()).getMsgContent();
						resultDataDomain.setErrMsg(msg);
					} catch (Exception e) {}
					txManager.rollback(tranStatus);
				} else {
					txManager.commit(tranStatus);
				}
			}
			
			if(resultDataDomain.isSuccess()){
	    		try {
		    		// The slip print goes out only after a commit. Errors are swallowed, so the
		    		// reported success reflects the database work only.
		    		String serverAddress = getSocketServerAddress();
		    		String message = "";
		    		String sendTime = DateTimeUtil.getDay() + DateTimeUtil.getTimeStr();
		    		message = "[SLP003," + sendTime + ";0001;"+(String)srcParam.get("ip")+";"+(String)srcParam.get("visitNo")+"]";
		    		TransGateSocket transGateSocket = new TransGateSocket(serverAddress, (String)srcParam.get("ip"), message);
					
		    		if(!transGateSocket.transMessage()){
		    			throw new Exception("Slip Print Error");
		    		}
				} catch (Exception e) {
					
				}
			}
			
			
		return resultDataDomain;
	}

	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#dischargingFind(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public ResultDataDomain dischargingFind(String trckCode,String contNo,String grade,String damage, String userId){

		// Looks up a yard slot for the container that the truck is handing back, using the
		// allocator with job type GI. It neither writes anything nor opens a transaction.
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		HashMap<String,String> hm =new HashMap<String, String>();
		hm.put("TrckCode", trckCode);
		// Only containers on the truck in situation OYG are considered. With none, failure is
		// returned with no message text.
		hm.put("situation", "OYG");
		ArrayList oygAry=yardInContainerDao.getListContByTrckCode(hm);
		if(oygAry.size()==0){
			resultDataDomain.setSuccess(false);
			
		}
		else{
			// Only the first OYG container is used. Its yard row must exist, because get(0) on an
			// empty list throws and nothing here catches it.
			YardInContainerDomain yardInContainerDomain=(YardInContainerDomain)oygAry.get(0);
			ArrayList<YardInContainerDomain> yardContAry = yardInContainerDao.getListYardInContainer(yardInContainerDomain.getCyyContContno());

			YardInContainerDomain yardInCont = yardContAry.get(0);

			// The user's area is passed as the bond area of the allocation request.
			String tmlId = automaticGateDao.getUserArea(userId);

			AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
			// Builds the GI allocation request from the yard row. Hi-cube is derived from the ISO
			// code through containerUtilService.
			yardPlanDomain.setJobType("GI");
			yardPlanDomain.setContClass(yardInCont.getCyyContClass());
			yardPlanDomain.setIsoCode(yardInCont.getCyyContIso());
			yardPlanDomain.setContType(yardInCont.getCyyContConttype());
			
			yardPlanDomain.setHicubic(containerUtilService.isHicubic(yardInCont.getCyyContIso()));
			
			yardPlanDomain.setCommodity(yardInCont.getCyyContCommodity());
			yardPlanDomain.setStatusFm(yardInCont.getCyyContStatus());
			yardPlanDomain.setOperator(yardInCont.getCyyContOperator());
			yardPlanDomain.setBondArea(tmlId);

			
			// Caller-supplied grade and damage replace the stored values only when grade is
			// non-empty. A damage value given without a grade is ignored.
			if(!NullChecker.isNullOrEmpty(grade)){
				yardPlanDomain.setGrade(grade);
				yardPlanDomain.setDamage(damage);
				
			}
			else{
				yardPlanDomain.setGrade(yardInCont.getCycContContgrade());
				yardPlanDomain.setDamage(yardInCont.getCycContDamage());
			}
			// The requested container number is the contNo argument, not the number of the OYG
			// container found above.
			yardPlanDomain.setContainerNo(contNo);
			yardPlanDomain = algorYardPlanAllocatorService
					.getYardLocationAllocation(yardPlanDomain);
			
			// Three outcomes. An empty location with a non-empty error code fails with that code's
			// message. The location WT fails with message EY151. Any other location succeeds and
			// becomes the result data.
			if ("".equals(yardPlanDomain.getRetYardLocation()) && !"".equals(yardPlanDomain.getRetErrorCode())) {
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
				
				resultDataDomain.setErrMsg(msgDomain.getMsgContent());
				
			} 
			else if ("WT".equals(yardPlanDomain.getRetYardLocation())) {
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EY151");
				resultDataDomain.setErrMsg(msgDomain.getMsgContent());

			} 
			else{
				resultDataDomain.setSuccess(true);
				resultDataDomain.setResultData(yardPlanDomain.getRetYardLocation());
				
			}

		}
		return resultDataDomain;
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#dischargingAndSlip(java.util.HashMap)
	 */
	public ResultDataDomain dischargingAndSlip(HashMap param){
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		// -- 1. initialize transaction manager
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		// A thin transactional wrapper around dischargingAndSlipPrivate. A failed situation change
		// comes back as a result whose errMsg is then looked up as a message code. Exceptions such
		// as a missing yard row become failures with a rollback.
		TransactionStatus tranStatus = txManager.getTransaction(def);

		try {
			resultDataDomain = dischargingAndSlipPrivate(param);
		} catch (Exception e) {
			e.printStackTrace();
			resultDataDomain.setSuccess(false);
		} finally {
			// success -> commit / fail -> rollback
			if (!resultDataDomain.isSuccess()) {
				try {
					ConfigurationFileImpl config = ConfigurationFileImpl.getInstance();
					String msg = config.getMessageDomain(resultDataDomain.getErrMsg()).getMsgContent();
					resultDataDomain.setErrMsg(msg);
				} catch (Exception e) {}
				txManager.rollback(tranStatus);
			} else {
				txManager.commit(tranStatus);
			}
		}
		
		// After a commit, the same SLP003 slip-print request as the other write methods is sent,
		// using ip and visitNo from param. Socket errors are swallowed.
		if(resultDataDomain.isSuccess()){
    		try {
	    		String serverAddress = getSocketServerAddress();
	    		String message = "";
	    		String sendTime = DateTimeUtil.getDay() + DateTimeUtil.getTimeStr();
	    		message = "[SLP003," + sendTime + ";0001;"+(String)param.get("ip")+";"+(String)param.get("visitNo")+"]";
	    		TransGateSocket transGateSocket = new TransGateSocket(serverAddress, (String)param.get("ip"), message);
				
	    		
	    		if(!transGateSocket.transMessage()){
	    			throw new Exception("Slip Print Error");
	    		}
				
			} catch (Exception e) {
				
			}
		}
		
		return resultDataDomain;
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#swappingFind(java.lang.String, java.lang.String)
	 */
	public ResultDataDomain swappingFind(String trckCode,String planCont){
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		// Finds one replacement empty container for the given planned container. Nothing is
		// written.
		ArrayList<YardInContainerDomain> yardContAry = yardInContainerDao.getListYardInContainer(planCont);

		ArrayList<YardInContainerDomain> temp;
		// When the container is not in the yard, the result is returned as constructed, and this
		// method sets no success flag.
		if (yardContAry.size() > 0) {
			try{
				YardInContainerDomain yardInCont = yardContAry.get(0);
	
				// Swap candidates are matched on operator, ISO code, container type, and the size
				// derived from the ISO code.
				EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
				emptyContOutDomain.setOperator(yardInCont.getCyyContOperator());
				emptyContOutDomain.setIso(yardInCont.getCyyContIso());
				String size = containerUtilService.getSizeFromISO(yardInCont.getCyyContIso());
				emptyContOutDomain.setConttype(yardInCont.getCyyContConttype());
				emptyContOutDomain.setSize(size);

				emptyContOutDomain = emptyContOutLocService
						.findSwappingContainer(emptyContOutDomain);
				
				
				// On success, the planned container's yard row becomes the result data. If that
				// row is missing, get(0) throws and the catch turns it into failure.
				if (emptyContOutDomain.isSuccess()) {
					resultDataDomain.setSuccess(true);	
					temp = yardInContainerDao.getListYardInContainer(emptyContOutDomain.getPlanContNo());
					resultDataDomain.setResultData(temp.get(0));	
				} 
				else {
					resultDataDomain.setSuccess(false);
				}
			}
			catch(Exception e){
				e.printStackTrace();
				resultDataDomain.setSuccess(false);
			}
		}
	
	
		return resultDataDomain;
	}
	
	public List swappingListFind(String trckCode,String planCont) {
		// Uses the same matching criteria as swappingFind but returns the whole candidate list
		// from findSwappingListContainer. It returns null when the container is not in the yard.
		ArrayList<YardInContainerDomain> yardContAry = yardInContainerDao.getListYardInContainer(planCont);

		List list = null;
		if (yardContAry.size() > 0) {
			YardInContainerDomain yardInCont = yardContAry.get(0);

			EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
			emptyContOutDomain.setOperator(yardInCont.getCyyContOperator());
			emptyContOutDomain.setIso(yardInCont.getCyyContIso());
			
			String size = containerUtilService.getSizeFromISO(yardInCont.getCyyContIso());
			emptyContOutDomain.setConttype(yardInCont.getCyyContConttype());
			emptyContOutDomain.setSize(size);
		
			list =	emptyContOutLocService.findSwappingListContainer(emptyContOutDomain);
		}
	
	
		return list;
	}
	/* (non-Javadoc)
	 * @see com.evratia.domain.logic.ondock.EirManagemetService#swappingSlip(java.util.HashMap, java.util.HashMap)
	 */
	
	public ResultDataDomain swappingSlip(HashMap srcParam,HashMap dstParam) {
		// Swaps the truck's container for dstParam's container in one transaction, without a
		// discharge step. srcParam supplies the visit, rego, booking, reason, gate, user, ip and
		// in-date/time.
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		
		ArrayList<YardInContainerDomain> yardContAry=new ArrayList<YardInContainerDomain>();
		YardInContainerDomain yardInCont;
		
		// -- 1. initialize transaction manager
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);

		try	{	
			// Allocation and truck-in of the replacement run first. On failure nothing else is
			// written and the transaction rolls back.
			resultDataDomain = swappingSlipPrivate(dstParam);

			if (!resultDataDomain.isSuccess()) {
				throw new Exception();
			}

			//기존 컨테이너의 situation 과 error 코드 및 후에 Disecho발송에 필요한 정보를 추출한다.
			yardContAry = yardInContainerDao.getListYardInContainer((String)srcParam.get("contNo"));
			ArrayList<YardInContainerDomain> newYardContAry = yardInContainerDao.getListYardInContainer((String)dstParam.get("contNo"));
			// No mission is cancelled here, unlike in cancelAndSwapping and disAndSwappingSlip. If
			// either yard row is missing, the mission, truck-status and swap-record writes are
			// skipped, and the result keeps swappingSlipPrivate's success.
			if (yardContAry.size() > 0 && newYardContAry.size() > 0) {
				yardInCont = yardContAry.get(0);
				YardInContainerDomain newYardInCont = newYardContAry.get(0);
				
				String dataDate = Integer.toString(DateTimeUtil.getDay());				
				String dataTime = String.format("%06d",DateTimeUtil.getTime());

				
				VisitNoDomain missionDomain = new VisitNoDomain();
				missionDomain.setMsnVisit((String)srcParam.get("visitNo"));
				missionDomain.setMsnContNo(newYardInCont.getCyyContContno());
				missionDomain.setMsnContType(newYardInCont.getCyyContIso());
				missionDomain.setMsnOperator(newYardInCont.getCyyContOperator());
				missionDomain.setIoMode("O");
				missionDomain.setMsnMission("01");
				missionDomain.setMsnMisType("Pickup Empty");
				missionDomain.setMsnBooking((String)srcParam.get("bookingNo"));
				missionDomain.setMsnDoNo(null);
				missionDomain.setMsnFm("M");
				missionDomain.setMsnMisstat("To Yard");
				missionDomain.setMsnLocation(newYardInCont.getCyyContClocation());
				missionDomain.setMsnPrtstat("Print");
				missionDomain.setMsnCnario(newYardInCont.getCyyContClass());
				missionDomain.setMsnUserID((String)srcParam.get("userId"));
				missionDomain.setMsnInDate((String)srcParam.get("vstEditdate"));
				missionDomain.setMsnInTime((String)srcParam.get("vstEdittime"));
				missionDomain.setMsnEditDate(dataDate);
				missionDomain.setMsnEditTime(dataTime);
				missionDomain.setMsnEditId((String)srcParam.get("userId"));
				missionDomain.setPoint((Double.valueOf(newYardInCont.getCyyContPoint())).intValue());							
				missionDomain.setMsnGateNo((String)srcParam.get("vstGateno"));
				missionDomain.setMsnXray(null);
				missionDomain.setMsnExpTag("Y");
				missionDomain.setMsnDmg(null);
				// The mission sequence is fetched for the visit from srcParam, inside the
				// transaction, just before the insert.
				missionDomain.setVstSeq(gateAdminService.getNewMissionSeq((String)srcParam.get("visitNo")));
	    
				((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().insert("GateAdmin.insertMissionAdd", missionDomain);
				
				/** --. 4 Truck Status Change */
				gateAdminService.truckStatusCheck((String)srcParam.get("visitNo"), "To ECO");
				HashMap inMap=new HashMap();
				inMap.put("cycSwapRegono", (String)srcParam.get("regoNo"));
				inMap.put("cycSwapVisit", (String)srcParam.get("visitNo"));
				inMap.put("cycWwapOrigContno", yardInCont.getCyyContContno());
				inMap.put("cycSwapOrigContPoint", yardInCont.getCyyContPoint());
				inMap.put("cycSwapNewContno", newYardInCont.getCyyContContno());
				inMap.put("cycSwapNewContPoint", newYardInCont.getCyyContPoint());
				inMap.put("cycSwapReasonCode", (String)srcParam.get("reason"));
				inMap.put("cycSwapOrigLoc", yardInCont.getCyyContClocation());
				inMap.put("cycSwapNewLoc", newYardInCont.getCyyContClocation());
				inMap.put("cycSwapDate",Integer.toString(DateTimeUtil.getDay()));
				inMap.put("cycSwapTime",String.format("%06d",DateTimeUtil.getTime()));

				/** --. 5 Insert Data to Container_Swapping*/
				((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().insert("EirManagement.insertSwapping", inMap);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultDataDomain.setSuccess(false);
		} finally {
			// success -> commit / fail -> rollback
			if (!resultDataDomain.isSuccess()) {
				try {
					ConfigurationFileImpl config = ConfigurationFileImpl.getInstance();
					String msg = config.getMessageDomain(resultDataDomain.getErrMsg()).getMsgContent();
					resultDataDomain.setErrMsg(msg);
				} catch (Exception e) {}
				txManager.rollback(tranStatus);
			} else {
				txManager.commit(tranStatus);
			}
		}
		
		// The slip print for the visit is sent only after a commit. Socket errors are swallowed.
		if(resultDataDomain.isSuccess()){
	    		try {
		    		String serverAddress = getSocketServerAddress();
		    		String message = "";
		    		String sendTime = DateTimeUtil.getDay() + DateTimeUtil.getTimeStr();
		    		message = "[SLP003," + sendTime + ";0001;"+(String)srcParam.get("ip")+";"+(String)srcParam.get("visitNo")+"]";
		    		TransGateSocket transGateSocket = new TransGateSocket(serverAddress, (String)srcParam.get("ip"), message);
					
		    		if(!transGateSocket.transMessage()){
		    			throw new Exception("Slip Print Error");
		    		}
				} catch (Exception e) {
					
				}
			}
		
		return resultDataDomain;
	}
	
	public SlipDomain selectSlipData(String visitNo){
		// boolError is FALSE and the list is attached when the visit has slip rows. It is TRUE,
		// with no list, when there are none.
		SlipDomain slipDomain = new SlipDomain();
		EirDomain eirDomain = new EirDomain();
		ArrayList<EirDomain> eirDomainList = new ArrayList<EirDomain>();
		// The cast to ArrayList holds only if the template returns an ArrayList; any other List
		// type throws ClassCastException.
		eirDomainList = (ArrayList<EirDomain>) ((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().queryForList("EirManagement.selectSlipData",visitNo);
		
		if(eirDomainList.size()>0){
			slipDomain.setBoolError(Boolean.FALSE);
			slipDomain.setEirList(eirDomainList);
		}
		else{
			slipDomain.setBoolError(Boolean.TRUE);
		}
		
		return slipDomain;
	}
	
	
	private ResultDataDomain truckinProcessOutBound(EmptyContOutDomain emptyContOutDomain, String regono, String visitNo, String laneId, String userId, String etgPreContno) {
		// Performs the outbound truck-in for the planned container chosen by the empty-container
		// allocation. It updates inventory, pre-advice, container master, history and the
		// job-order queue, in the caller's transaction.
		ResultDataDomain resultDataDomain = new ResultDataDomain();

		HashMap preAdviceHm = new HashMap();
		
		// The area lookup sits outside the try, so a failure here propagates to the caller instead
		// of becoming a failed result.
		String tmlId = automaticGateDao.getUserArea(userId);
		
		try {
			ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
			// 야드 INVENTORY 조회
			inventoryDomainList = automaticGateDao.getInventory(emptyContOutDomain.getPlanContNo());
			// With no inventory row for the planned container, the method fails with message
			// WN038, whose #val1# placeholder is filled with that container number.
			if (inventoryDomainList == null || inventoryDomainList.size() <= 0) {

				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val1#", emptyContOutDomain.getPlanContNo());
				resultDataDomain.setErrMsg(msgDomain.getMsgContent());
				resultDataDomain.setSuccess(false);
				return resultDataDomain;
			}

			InventoryDomain inventoryDomain = inventoryDomainList.get(0);
			

			// Only the first character of the commodity is checked.
			if(NullChecker.fixNullString(inventoryDomain.getCommodity()).startsWith("R")){
				// Commodities starting with R trigger updateReeferRIMtoPOW for that container and
				// point. A null commodity is treated as empty and skipped.
				automaticGateDao.updateReeferRIMtoPOW(inventoryDomain.getContNo(),inventoryDomain.getPoint());
			}
			
			// The pre-advice plan is updated only when etgPreContno contains EMPTY, with booking
			// sequence, rego, planned container and original container. swappingSlipPrivate
			// switches the original container to origContNo before calling here. etgPreContno must
			// not be null.
			if (etgPreContno.indexOf("EMPTY") > -1) {
				HashMap<String, Object> hm = new HashMap<String, Object>();
				hm.put("bookingseq", emptyContOutDomain.getBookingSeq());
				hm.put("regono", emptyContOutDomain.getRegoNo());
				hm.put("preplanloc", emptyContOutDomain.getLineOperator());
				hm.put("plancont", emptyContOutDomain.getPlanContNo());
				hm.put("origCont", emptyContOutDomain.getContNo());
				hm.put("visitNo", visitNo);
				preAdviceDao.updatePlanLocOfEtgPreadvice(hm);
			}
			
			preAdviceHm.put("regono", regono);
			preAdviceHm.put("contno", emptyContOutDomain.getPlanContNo());
			PreAdviceDomain preAdviceDomain;
			// The pre-advice is fetched by rego and planned container. A null result makes the
			// getters below throw, which the catch turns into failure with no message.
			preAdviceDomain = preAdviceDao.getPreAdviceInfo(preAdviceHm);

			ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
			containerMasterDomain.setCycContContno(inventoryDomain.getContNo());
			// The inventory point is a string. Integer.parseInt needs a whole number such as 2,
			// not 2.0.
			containerMasterDomain.setCycContPoint(Integer.parseInt(inventoryDomain.getPoint()));
			containerMasterDomain.setCycContDispatch(preAdviceDomain.getEtgPreDispatch());
			containerMasterDomain.setCycContDono(preAdviceDomain.getEtgPreDono());
			containerMasterDomain.setCycContOutsender(preAdviceDomain.getEtgPreSendid());
			containerMasterDomain.setCycContLaneid(laneId);
			containerMasterDomain.setCycContOutmode("R");
			containerMasterDomain.setCycContOutrego(preAdviceDomain.getEtgPreRegono());
			containerMasterDomain.setCycContOutreqdate(preAdviceDomain.getEtgPreMtyIndate());
			containerMasterDomain.setCycContOutreqtime(preAdviceDomain.getEtgPreMtyIntime());
			containerMasterDomain.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());
			containerMasterDomain.setCycContEdigubun(NullChecker.fixNullString(preAdviceDomain.getEtgPreEdigubun()));

			
			// The yard row moves to situation QYG with the pre-advice request date and time. The
			// master row then takes the outbound fields, with out mode R and the given lane ID,
			// which swappingSlipPrivate passes as an empty string.
			automaticGateDao.updateOutboundCyyCont("QYG", regono, preAdviceDomain.getEtgPreMtyIndate(), preAdviceDomain.getEtgPreMtyIntime(), inventoryDomain.getContNo(), inventoryDomain.getPoint());
			automaticGateDao.updateOutboundCycCont(containerMasterDomain);

			// INSERT HISTORY
			HistoryDomain historyDomain = new HistoryDomain();
			// The history sequence is the current maximum plus one. With no history yet, the null
			// maximum becomes 0, so the first entry is 1.
			Integer histSeq = automaticGateDao.getMaxHistorySeq(inventoryDomain.getContNo(), inventoryDomain.getPoint());
			if (histSeq == null) {
				histSeq = 0;
			}
			histSeq += 1;
			historyDomain.setContNo(inventoryDomain.getContNo());
			historyDomain.setPoint(inventoryDomain.getPoint());
			historyDomain.setSeq(String.valueOf(histSeq));
			historyDomain.setSituation("QYG");
			historyDomain.setDate(preAdviceDomain.getEtgPreMtyIndate());
			historyDomain.setTime(preAdviceDomain.getEtgPreMtyIntime());
			historyDomain.setLocation(inventoryDomain.getClocation());
			historyDomain.setMachineid("ATGATE");
			historyDomain.setLaneid(laneId);
			historyDomain.setRegono(preAdviceDomain.getEtgPreRegono());
			historyDomain.setUserid(userId);

			automaticGateDao.insertHistory(historyDomain);			
			
			// A GO allocation request. Weight is the fixed string 1000, and the current location
			// is preset as the returned location before the call.
			AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
			yardPlanDomain.setContainerNo(inventoryDomain.getContNo());
			yardPlanDomain.setJobType("GO");
			yardPlanDomain.setContClass(inventoryDomain.getContClass());
			yardPlanDomain.setIsoCode(inventoryDomain.getIso());
			yardPlanDomain.setContType(inventoryDomain.getConttype());
			yardPlanDomain.setSpecialType(inventoryDomain.getSpecialType());
			
			yardPlanDomain.setCommodity(inventoryDomain.getCommodity());
			yardPlanDomain.setStatusFm(inventoryDomain.getStatus());
			yardPlanDomain.setImdg(inventoryDomain.getImdg());
			yardPlanDomain.setOperator(preAdviceDomain.getEtgPreOperator());
			yardPlanDomain.setWeight("1000");
			yardPlanDomain.setInVessel(inventoryDomain.getInvessel());
			yardPlanDomain.setInVoyage(inventoryDomain.getInvoyage());
			yardPlanDomain.setOutVessel(inventoryDomain.getOutvessel());
			yardPlanDomain.setOutVoyage(inventoryDomain.getOutvoyage());
			yardPlanDomain.setPod(preAdviceDomain.getEtgPreDischport());
			yardPlanDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
			yardPlanDomain.setBondArea(tmlId);
			yardPlanDomain.setTruckNo(preAdviceDomain.getEtgPreRegono());
			yardPlanDomain.setRetYardLocation(inventoryDomain.getClocation());
			
			
			yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);

			// Any non-empty error code fails, even when a location came back. A null code counts
			// as empty.
			if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()))) {

				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
				resultDataDomain.setErrMsg(msgDomain.getMsgContent());
				return resultDataDomain;
			}


			// The inventory location is converted to its system form, which is used as both the
			// job location and the index location.
			String sysLoc = gateAdminService.locationChangeSysLoc(inventoryDomain.getClocation());
			
			JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
			jobOrderDomain.setJobOdrContno(inventoryDomain.getContNo());
			jobOrderDomain.setJobOdrPoint(Double.parseDouble(inventoryDomain.getPoint()));
			
			// The job-order sequence number is the day digits followed by the zero-padded time, so
			// a time of 93015 appends 093015.
			String jobOdrSeqno = Integer.toString(DateTimeUtil.getDay());
			
			jobOdrSeqno += String.format("%06d",DateTimeUtil.getTime());

			jobOrderDomain.setJobOdrSeqno(jobOdrSeqno);
			jobOrderDomain.setJobOdrVessel(inventoryDomain.getInvessel());
			jobOrderDomain.setJobOdrVoyage(inventoryDomain.getInvoyage());
			jobOrderDomain.setJobOdrLocation(sysLoc);
			jobOrderDomain.setIndexLocation(sysLoc);
			jobOrderDomain.setJobOdrJobtype("GO");
			jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
			jobOrderDomain.setJobOdrRegono(preAdviceDomain.getEtgPreRegono());
			jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
			// The B number and job seconds come back as strings and are parsed as doubles. A null
			// or non-numeric value throws, and the catch returns failure with no message.
			jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlanDomain.getJobBNumber()));
			jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
			jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
			jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
			jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
			jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));
			jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
			// The job order is queued with status Q, carrying the machine, direction, ETW/ETC
			// times and plan info from the allocation.
			jobOrderDomain.setJobOdrJobstatus("Q");

			jobOrderListDao.insertJobOrderList(jobOrderDomain);

		} catch (Exception e) {
			e.printStackTrace();

			resultDataDomain.setSuccess(false);
		}

		// On success, the result is returned as constructed, and no flag or data is set here.
		return resultDataDomain;
	}
	
	
	private ResultDataDomain dischargingAndSlipPrivate(HashMap param) throws Exception{
		// Moves the container named in param back into the yard: it allocates equipment, changes
		// the situation, optionally regrades, releases the booking, and cancels the visit's
		// mission. It throws to its transactional caller on missing data.
		ResultDataDomain resultDataDomain = new ResultDataDomain(); 
		
		//-------------------------------------------------------------------------------------
		// Situation's Domain
		SituationChangeDomain situChangeDomain = new SituationChangeDomain(); 
		//-------------------------------------------------------------------------------------
		
		String grade=(String)param.get("grade");
		String bookingNo=(String)param.get("bookingNo");
		

		// The container's first yard row is required. An empty list throws
		// IndexOutOfBoundsException, which the caller's catch handles.
		ArrayList<YardInContainerDomain> yardContAry = yardInContainerDao.getListYardInContainer((String)param.get("contNo"));
		YardInContainerDomain yardInCont = yardContAry.get(0);
		
		String loc = (String)param.get("loc");

		// The block-bay is the first five characters of loc with dashes removed: A1-02-03 gives
		// A1-02, then A102. loc must be at least five characters long, or substring throws.
		String blockBay = loc.substring(0,5).replace("-", "");

		// An ARMGC machine is allocated for that block-bay with the flag C. It is stored on the
		// yard row and passed on as the allocated equipment.
		String machineId = algorYardPlanAllocatorService.allocateArmgc(blockBay, "C");
		String lastSituCode = yardInCont.getCyyContCsituation();

		yardInCont.setCyyContMachineid(machineId);

		// A non-empty booking number marks the yard row with operBooking Y.
		if (!NullChecker.isNullOrEmpty(bookingNo)) {
			yardInCont.setOperBooking("Y");
		}			
		
		situChangeDomain.setContNo(yardInCont.getCyyContContno());
		situChangeDomain.setPoint((Double.valueOf(yardInCont.getCyyContPoint())).intValue());
		situChangeDomain.setAllocateEqno(machineId);
		situChangeDomain.setAllocateLocation(loc);
		// The container's current situation is recorded as the last situation for this change.
		situChangeDomain.setLastSitu(lastSituCode);
		situChangeDomain.setUserID((String)param.get("userId"));

		
		//situation Change 상태변경

		resultDataDomain = situationChangeService.situationChange(situChangeDomain);
		// All remaining writes run only when the situation change succeeds. Otherwise its result
		// is returned unchanged for the caller to roll back.
		if (resultDataDomain.isSuccess()) {

			// 1. if not equals grade, update grade of container
			if(!NullChecker.isNullOrEmpty(grade) && !grade.equals(yardInCont.getCycContContgrade())){
				HashMap map = new HashMap();
			
				map.put("contNo", yardInCont.getCyyContContno());
				map.put("point", (int)yardInCont.getCyyContPoint());
				map.put("damage", (String)param.get("damage"));
				map.put("grade", grade);
			
				if("D".equals((String)param.get("damage"))){
					damageContainerDao.updateCycContainerDamage(map);
				}
				damageContainerDao.updateCycContainerGrade(map);
			}


			//---------------------------------------------------------------
			//Cancel booking
			
			//Get a Container Master & modify qty of Booking
			ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
			containerMasterDomain.setCycContContno(yardInCont.getCyyContContno());
			containerMasterDomain.setCycContPoint(yardInCont.getCyyContPoint());
			
			// Reloads the container master by number and point to read its operator, booking
			// number and invoice. The invoice serves as the booking sequence.
			containerMasterDomain =((ContainerMasterDomain)((DamageContainerDaoImpl)damageContainerDao).
					getSqlMapClientTemplate().queryForObject("ContainerMaster.selectKeyCycContainer",containerMasterDomain));

			
			// These keys feed BookingAssignment.cancelUpdateBookingQty, which adjusts the booked
			// quantity for that operator, booking and sequence.
			HashMap map = new HashMap();
			
			map.put("operator", containerMasterDomain.getCycContOperator());
			map.put("bookingno", containerMasterDomain.getCycContBookingno());
			map.put("bookingseq", containerMasterDomain.getCycContInvoice());
			
			((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().update("BookingAssignment.cancelUpdateBookingQty",map);
			
			// delete booking number with cont number

			map.put("bookingno", null);
			// The same map is reused: the booking fields are set to null and the container keys
			// added, so updateCycBookingAssign clears the container's booking. The operator key
			// stays in the map.
			map.put("bookingseq", null);
			map.put("contno", yardInCont.getCyyContContno());
			map.put("contpt", (int)yardInCont.getCyyContPoint());

			((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().update("BookingAssignment.updateCycBookingAssign",map);
			
			String dataDate = Integer.toString(DateTimeUtil.getDay());
			String dataTime = String.format("%06d",DateTimeUtil.getTime());
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("visitNo", (String)param.get("visitNo"));
			paramMap.put("editDate", dataDate);
			paramMap.put("editTime", dataTime);
			paramMap.put("userid", (String)param.get("userId"));
			paramMap.put("missionNo", "01");
			// Cancels mission 01 on the visit for this container.
			paramMap.put("contNo",yardInCont.getCyyContContno());
			((DamageContainerDaoImpl) damageContainerDao).getSqlMapClientTemplate()
					.update("GateAdmin.cancelMissionNo", paramMap);
		}
		return resultDataDomain;
	}
	private ResultDataDomain swappingSlipPrivate(HashMap param) throws Exception{
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		ArrayList<YardInContainerDomain> yardContAry=new ArrayList<YardInContainerDomain>();
		YardInContainerDomain yardInCont;
		
		yardContAry = yardInContainerDao.getListYardInContainer((String)param.get("contNo"));
		
		// param's contNo must name a container in the yard. Its row seeds the EmptyContOutDomain.
		yardInCont = yardContAry.get(0);
		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain(yardInCont);
		emptyContOutDomain.setContNo((String)param.get("contNo"));
		emptyContOutDomain.setRegoNo((String)param.get("regoNo"));
		emptyContOutDomain.setBookingNo((String)param.get("bookingNo"));
		
		// 1. find suitable planed container.
		String etgPreContno = (String)param.get("etgPreContno");

		ArrayList emptyContOutDomains =new ArrayList();
		emptyContOutDomains.add(emptyContOutDomain);

		// getEmptyContainerOrder works on the list, and afterwards the single domain added to it
		// is read for success, operator, booking and planned container. The flag true is passed as
		// given.
		emptyContOutLocService.getEmptyContainerOrder(emptyContOutDomains,true);
	
		// 2. if it is false, return resultDatDomain damain with false
		if(emptyContOutDomain != null && emptyContOutDomain.isSuccess()){
		
			// 3. modify booking qty.
			if (etgPreContno.indexOf("EMPTY") > -1) {
				// When etgPreContno contains EMPTY, the booking quantity is increased for the
				// domain's operator, booking number and sequence. contNo is then set to
				// origContNo, so truckinProcessOutBound records it as the original container.
				// etgPreContno must not be null.
				HashMap hm =new HashMap();
				hm.put("operator",emptyContOutDomain.getOperator());
				hm.put("bookingno", emptyContOutDomain.getBookingNo());
				hm.put("bookingseq", emptyContOutDomain.getBookingSeq());

				((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().update("BookingAssignment.updateBookingQtyPlus",hm);
				emptyContOutDomain.setContNo((String)param.get("origContNo"));
				resultDataDomain.setResultData(emptyContOutDomain);
				
			}
			
			// 4. process the outbound truck-in.
			resultDataDomain = truckinProcessOutBound(emptyContOutDomain,(String)param.get("regoNo"),(String)param.get("visitNo"),"",(String)param.get("userId"),etgPreContno);

		}
		else{
			// On failure, the result carries the allocation's own error message.
			resultDataDomain.setErrMsg(emptyContOutDomain.getErrMsg());
			resultDataDomain.setSuccess(false);
		}

		return resultDataDomain;
	}
	
	/**
	 * Builds host:port from the socket-server entry named GATE. Every slip-print request uses this
	 * address.
	 */
	private String getSocketServerAddress() throws IOException {
		SocketServerInfo socketServerInfo =  socketServerInfoService.selectSocketServerInfo("GATE");
		return socketServerInfo.getSocketIp() + ":" + socketServerInfo.getSocketPort();
	}

	public void setGateAdminService(GateAdminService gateAdminService) {
		this.gateAdminService = gateAdminService;
	}

	public void setSocketServerInfoService(
			SocketServerInfoService socketServerInfoService) {
		this.socketServerInfoService = socketServerInfoService;
	}

	
	
	
	/**
	 * sealInOutDao and damageContainerDao are also cast to their Impl classes to run SQL-map
	 * statements directly, so they must be those implementations.
	 */
	private SealInOutDao sealInOutDao;
	private YardInContainerDao yardInContainerDao;
	private PreAdviceDao preAdviceDao;
	private AutomaticGateDao automaticGateDao;
	private JobOrderListDao jobOrderListDao;
	private ContainerHistoryDao containerHistoryDao;
	
	/**
	 * Besides grade and damage updates, this DAO's SqlMapClientTemplate runs the mission, swap,
	 * booking, container-master and slip statements used in this class.
	 */
	private DamageContainerDao damageContainerDao;
	
	/**
	 * Provides empty-container allocation (getEmptyContainerOrder) and swap-candidate search,
	 * single and list.
	 */
	private EmptyContOutLocService emptyContOutLocService;
	private SituationChangeService situationChangeService;
	/**
	 * Allocates yard locations (GI and GO job types) and ARMGC machines for a block-bay.
	 */
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private AutomaticGateService automaticGateService;
	private ContainerUtilService containerUtilService;
	
	/**
	 * Supplies mission sequence numbers, truck status changes and system-location conversion.
	 */
	private GateAdminService gateAdminService;
	private EmptyContSwappingService emptyContSwappingService;
	private SocketServerInfoService socketServerInfoService;

	
	private DataSourceTransactionManager txManager;
	
	
	

}
