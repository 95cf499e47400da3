/*
 * Implements the gate administration service over visits (one truck entry) and missions (one
 * container task each). It reads pre-advice, runs truck-in or truck-out validation through
 * autoGatePNCService, and turns the resulting slip and EIR list into mission rows, error-log rows
 * and kiosk slip rows. It also cancels, completes or reallocates missions. The only shared state
 * is the collaborators injected by the setters. New visits take their number from getNewVisitNo,
 * most inserted missions take their sequence from getNewMissionSeq just before insertMissionAdd,
 * and many mission changes end with truckStatusCheck recomputing the visit status. Most methods
 * catch exceptions and answer with status strings such as "OK" or "ERROR".
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.dao.gate.NotCompleteTruckOutDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.logic.SocketServerInfoService;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.logic.container.SituationChangeService;
import com.evratia.rmi.domain.logic.tlc.QuayOrderService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.GateOcrDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.VisitAndContainerDomain;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.SituationChangeDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.gate.GateMonitoringDomain;
import com.evratia.domain.gate.VisitPreAdviceDomain;
import org.springframework.dao.DataAccessException;
import com.evratia.domain.gate.KioskDomain;
import com.evratia.domain.gate.VisitDamageDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.VisitLogDomain;
import com.evratia.domain.gate.CopinoLogDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.GateLaneDomain;
import com.evratia.domain.SocketServerInfo;
import com.evratia.domain.gate.CyrDomain;
import com.evratia.domain.gate.TruckHistoryDomain;
import com.evratia.socket.onestop.TransGateSocket;
import java.io.IOException;

public class GateAdminServiceImpl implements GateAdminService {

	/** The gate admin dao. */
	private GateAdminDao gateAdminDao;
	/** DAO - AutoGate */
	private AutomaticGateDao automaticGateDao;
	/**
	 * Supplies doTruckOut. visitNoCompleteProcess and returnMsnStatusCheck call it twice per
	 * completed outbound container: first with "READ", and again with "PROCESS" only when the
	 * first call answers "OK".
	 */
	private NotCompleteTruckOutDao notCompleteTruckOutDao;
	/**
	 * Used by getGateValidationTest for the OCR update and the pre-truck-in, and by
	 * insertVisitAdd, which turns a finished slip into a visit through getVisitNoAndResultProcess.
	 */
	private AutoGateEirService autoGateEirService;
	private DataSourceTransactionManager txManager;
	/** The auto gate pnc service. */
	private AutoGatePNCService autoGatePNCService;
	/**
	 * Performs the container situation rollback. cancelMissionNo, oygCancelAndAlloc and
	 * xrayCommitAndAlloc need it to succeed before they cancel or replace a mission.
	 */
	private SituationChangeService situationChangeService;
	/**
	 * Provides the job-cancel popup rows and the cancelInContainer call that gateJobCancel relies
	 * on.
	 */
	private GateMonitoringService gateMonitoringService;
	/** Socket Info */
	private SocketServerInfoService socketServerInfoService;
	/**
	 * Supplies the special-type and high-cube checks that getLocationByYardAlgor feeds into the
	 * yard allocator parameters.
	 */
	private ContainerUtilService containerUtilService;
	/**
	 * Answers a yard location or an error code for the parameter object built in
	 * getLocationByYardAlgor.
	 */
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	/** QuayOrder */
	private QuayOrderService quayOrderService;
	
	/**
	 * Collaborators arrive only through these setters, and no method checks a field for null. Each
	 * collaborator must therefore be set before any method that uses it runs, or that method fails
	 * with a NullPointerException.
	 */
	public void setAutoGateEirService(AutoGateEirService autoGateEirService) {
		this.autoGateEirService = autoGateEirService;
	}
	
	public void setGateAdminDao(GateAdminDao gateAdminDao) {
		this.gateAdminDao = gateAdminDao;
	}
		
	public void setAutomaticGateDao(AutomaticGateDao automaticGateDao) {
		this.automaticGateDao = automaticGateDao;
	}

	public void setNotCompleteTruckOutDao(
			NotCompleteTruckOutDao notCompleteTruckOutDao) {
		this.notCompleteTruckOutDao = notCompleteTruckOutDao;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	

	
	public void setAutoGatePNCService(AutoGatePNCService autoGatePNCService) {
		this.autoGatePNCService = autoGatePNCService;
	}

	
	public void setSituationChangeService(SituationChangeService situationChangeService) {
		this.situationChangeService = situationChangeService;
	}

	public void setGateMonitoringService(
			GateMonitoringService gateMonitoringService) {
		this.gateMonitoringService = gateMonitoringService;
	}
	
	public void setSocketServerInfoService(SocketServerInfoService socketServerInfoService) {
		this.socketServerInfoService = socketServerInfoService;
	}
	
	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}
	
	
	public void setAlgorYardPlanAllocatorService(
			AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

	
	public void setQuayOrderService(QuayOrderService quayOrderService) {
		this.quayOrderService = quayOrderService;
	}
	
	
	/**
	 * Test entry that simulates an inbound truck at lane "GATE00" as user "CLT" with up to two
	 * containers, both typed as ISO "22G1". It then condenses the pre-truck-in result into one
	 * string: "NO-PAD", a rego error text, a container error text, the visit number, or a value
	 * starting with "ERROR".
	 */
	@Override
	public String getGateValidationTest(String regoNo, String contNo1, String contNo2) {
		
		String returnVal = "ERROR";
		
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		AutoGateEirDomain resultEirDomain = new AutoGateEirDomain();
				
		Hashtable<String, String> paramMap = new Hashtable<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("userId", "CLT");
		paramMap.put("laneId", "GATE00");
		
		// Blank or null container numbers become "NONE", the marker the gate code uses for "no
		// container". This also keeps the trim calls below from failing; regoNo gets no such guard
		// and must not be null.
		if(contNo1 == null || "".equals(contNo1)){
			contNo1 = "NONE";
		}
		if(contNo2 == null || "".equals(contNo2)){
			contNo2 = "NONE";
		}
		

		autoGateEirDomain.setRegoNo(regoNo.trim()); 
		autoGateEirDomain.setInCont1(contNo1.trim()); 
		autoGateEirDomain.setInContType1("22G1"); 
		autoGateEirDomain.setInCont2(contNo2.trim());
		autoGateEirDomain.setInContType2("22G1");
		autoGateEirDomain.setLandId("GATE00");
		autoGateEirDomain.setUserId("CLT");
		
		// The OCR table is updated first so that preTruckIn works on the same rego and container
		// values that were just written for this lane.
		autoGateEirService.updateOcrDbByGateOCR(autoGateEirDomain);
		resultEirDomain = autoGateEirService.preTruckIn(autoGateEirDomain);
		int eirCnt = 0;
		
		if (resultEirDomain.getSlipDomain() != null){
			
			eirCnt = (resultEirDomain.getSlipDomain().getEirList() != null) ? resultEirDomain.getSlipDomain().getEirList().size() : 0;
				
			// Result precedence: error code EAG004 or EAG501 on the slip gives "NO-PAD"; otherwise
			// any rego error gives its first description; otherwise the first EIR carrying errors
			// gives its first container error. For example, with two EIRs where only the second
			// has errors, the result is "Container Error : " followed by that EIR's first error
			// description.
			if("EAG004".equals(resultEirDomain.getSlipDomain().getErrorCode()) || "EAG501".equals(resultEirDomain.getSlipDomain().getErrorCode())){
				returnVal = "NO-PAD";
			}else if(resultEirDomain.getSlipDomain().getRegoErrorCnt() > 0){
				returnVal = "Rego Error : "+ resultEirDomain.getSlipDomain().getRegoErrorSaveList().get(0).getErrorDesc();
				
			}else if(eirCnt > 0){
				
				for(int j=0; j<eirCnt; j++){
					if(resultEirDomain.getSlipDomain().getEirList().get(j).getErrorTotalCnt() > 0){
						returnVal = "Container Error : "+ resultEirDomain.getSlipDomain().getEirList().get(j).getContErrorSaveList().get(0).getErrorDesc();
						break;
					}
				}
				
				// No EIR carried an error, so returnVal still holds its initial "ERROR" and the
				// visit number from the pre-truck-in replaces it.
				if("ERROR".equals(returnVal)){
					returnVal = resultEirDomain.getVisitNo();
				}
			}else{
				
				// When the slip has no EIRs, three or more pre-advice rows give the fixed
				// over-count text. Otherwise "ERROR" is joined directly to the visit number with
				// no separator, so callers see one value that starts with "ERROR".
				if(resultEirDomain.getPreAdviceList().size() > 2){
					returnVal = "3-Over Outbound Information";
				}else{
					returnVal = "ERROR"+resultEirDomain.getVisitNo();
				}
			}
		}else{
			// Without any slip, the same three-or-more pre-advice test decides between the
			// over-count text and a fixed slip-error text.
			if(resultEirDomain.getPreAdviceList().size() > 2){
				returnVal = "3-Over Outbound Information";
			}else{
				returnVal = "resultEirDomain.SlipDomain ERROR";
			}
		}
		
		return returnVal;
	}
	
	/**
	 * Loads visits that match paramMap. When a container number is given, the filter is narrowed
	 * to the visit holding that container, or to a fixed literal visit number when no visit holds
	 * it. The visitNo entry is written into the caller's own map.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<VisitNoDomain> getVisitNoList(HashMap<String, String> paramMap) {

		VisitNoDomain visitNoDomain = new VisitNoDomain();
		ArrayList<VisitNoDomain> visitNoDomainList = new ArrayList<VisitNoDomain>();

		String exceptCnt = null;
		String exceptCont = null;
		String visitNo = "";
		String contNo ="";

		try {
			contNo = NullChecker.fixNullString(paramMap.get("contNo"));
			
			if(!"".equals(contNo)){
				visitNo = NullChecker.fixNullString(gateAdminDao.selectVisitNoByContNo(contNo,""));
				if(!"".equals(visitNo)){
					paramMap.put("visitNo", visitNo);
				}else{
					paramMap.put("visitNo","2001010100001");
				}
			}
			
			visitNoDomainList = gateAdminDao
					.getVisitNoList(paramMap);

			int visitListSize = visitNoDomainList.size();

			// show the error contents space-separated for visits with at most one exception
			for (int i = 0; i < visitListSize; i++) {

				visitNoDomain = visitNoDomainList.get(i);
				exceptCnt = visitNoDomain.getExceptCnt();
				exceptCont = visitNoDomain.getErrContents();

				if ("0".equals(exceptCnt) | "1".equals(exceptCnt)) {

					// A null error text on a row with count "0" or "1" throws here. The catch then
					// returns the list with only the earlier rows rewritten, because
					// visitNoDomainList was already assigned.
					exceptCont = exceptCont.replace(',', ' ');
					visitNoDomain.setErrContents(exceptCont);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return visitNoDomainList;
	}
	
	
	/**
	 * Returns the rego's pre-advice rows with the over-slot parts filled in, or a one-element
	 * marker list when the truck is already inside. optionMap and userid take no part in the
	 * result.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNo(String regoNo,
	HashMap optionMap, String userid) {

		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();

		ArrayList<PreAdviceDomain> preAdviceListByRego = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> preAdviceList = new ArrayList<PreAdviceDomain>();

		try {
			
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("etgPreRegono", regoNo);
			
			// The marker is a fresh PreAdviceDomain whose only field set is the I/O mode "YARD",
			// so callers test for that value rather than for an empty list.
			if(gateAdminDao.selectRegoInYardCount(regoNo)){
				// the truck is already in the yard
				preAdviceDomain.setEtgPreIomode("YARD");
				
				preAdviceListByRego.add(preAdviceDomain);
				
				return preAdviceListByRego;
			}
			
			preAdviceListByRego = gateAdminDao.getPreAdviceList(paramMap);

			if (preAdviceListByRego.size() > 0) {

				int padSize = preAdviceListByRego.size();

				for (int i = 0; i < padSize; i++) {
					preAdviceDomain = new PreAdviceDomain();
					preAdviceDomain = preAdviceListByRego.get(i);

					// The over-slot value is split on "/" and parts 1 to 3 become rear, left and
					// right; part 0 is ignored. For "a/b/c/d" that gives rear b, left c and right
					// d. Fewer than four parts throws, and the catch returns the rows already
					// copied into preAdviceList.
					if (!"".equals(NullChecker.fixNullString(preAdviceDomain.getOverSlot()))) {
						String[] tmp = preAdviceDomain.getOverSlot().split("/");

						preAdviceDomain.setOverRear(tmp[1]);
						preAdviceDomain.setOverLeft(tmp[2]);
						preAdviceDomain.setOverRight(tmp[3]);
					}
					preAdviceList.add(preAdviceDomain);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return preAdviceList;
	}

	/**
	 * Returns only the rego's pre-advice rows flagged with preUse "Y"; an exception leaves the
	 * empty list.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNoMission(String regoNo,
	HashMap optionMap, String userid, String contNo) {

		ArrayList<PreAdviceDomain> preAdviceListByRego = new ArrayList<PreAdviceDomain>();

		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("etgPreRegono", regoNo);
		paramMap.put("preUse", "Y");
		
		try {
			preAdviceListByRego = gateAdminDao.getPreAdviceList(paramMap);
		
		} catch (Exception e) {
			e.printStackTrace();
		}

		return preAdviceListByRego;
	}
	
	
	/**
	 * Exact pre-advice lookup by rego and container number; an exception leaves the empty list.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNoContNo(String regoNo, String contNo) {

		ArrayList<PreAdviceDomain> preAdviceListByRego = new ArrayList<PreAdviceDomain>();

		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		try {
			paramMap.put("etgPreRegono", regoNo);
			paramMap.put("etgPreContno", contNo);
		
			preAdviceListByRego = gateAdminDao.getPreAdviceList(paramMap);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return preAdviceListByRego;
	}
	
	/**
	 * Creates a bare visit with a new visit number on gate "GATE00" and truck status "To ECO",
	 * with no missions. Answers "OK" once the insert completes and "ERROR" after any exception.
	 */
	public String insertVisitAddOnly(String regoNo, String userId) {

		VisitNoDomain visitNoDomain = new VisitNoDomain();
		
		// Dates are the integer day value written as text, and times are zero-padded to six
		// digits, so a time value of 93005 becomes "093005". Every method in this class builds its
		// date and time stamps this way.
		String inDate	= Integer.toString(DateTimeUtil.getDay());
		String inTime	= String.format("%06d", DateTimeUtil.getTime());
		String returnValue = "ERROR";
		
		try {
			
			String NewVisitNo = NullChecker.fixNullString(getNewVisitNo());
			
			visitNoDomain.setVstRego(regoNo);
			visitNoDomain.setVstVisit(NewVisitNo);
			visitNoDomain.setVstGateNo("GATE00");
			visitNoDomain.setVstInDate(inDate);
			visitNoDomain.setVstInTime(inTime);
			visitNoDomain.setVstUserID(userId);
			visitNoDomain.setVstVisit(NewVisitNo);
			visitNoDomain.setVstTrkStauts("To ECO");
			
			gateAdminDao.insertVisitAdd(visitNoDomain);
			
			returnValue = "OK";
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return returnValue;
	}
	
	// returns a single EMPTY1 or EMPTY2 pre-advice, or nothing when both kinds are present
	@SuppressWarnings("unchecked")
	public ArrayList<PreAdviceDomain> selectEmptyPreAdvice(String regoNo) {
		
		ArrayList<PreAdviceDomain> emptyTempList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> empty1List = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> empty2List = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> outList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> emptyPadList = new ArrayList<PreAdviceDomain>();
		
		PreAdviceDomain padDomain = new PreAdviceDomain();
		
		int padSize = 0;
		int empty1Size = 0;
		int empty2Size = 0;
		
		try {
			emptyTempList = gateAdminDao.selectEmptyPreAdvice(regoNo);

			if (emptyTempList.size() > 0){
				
				padSize = emptyTempList.size();
				
				// Rows are split by their container field into "EMPTY1", "EMPTY2" and everything
				// else. The third group is collected but never returned.
				for (int i = 0; i < padSize; i++) {
					padDomain = emptyTempList.get(i);
					if("EMPTY1".equals(NullChecker.fixNullString(padDomain.getEtgPreContno()))){
						empty1List.add(padDomain);
					}else if ("EMPTY2".equals(NullChecker.fixNullString(padDomain.getEtgPreContno()))){
						empty2List.add(padDomain);
					}else{
						outList.add(padDomain);
					}
				}
				
				empty1Size = empty1List.size();
				empty2Size = empty2List.size();
				
				// With only EMPTY1 rows, three of them give a new list holding just the first one,
				// while a single row returns empty1List itself; EMPTY2 rows are handled the same
				// way. A truck with no empty pre-advice at all also gets an empty list.
				if(empty1Size > 0 && empty2Size == 0){
					if(empty1Size > 1){
						padDomain = new PreAdviceDomain();
						padDomain = empty1List.get(0);
						emptyPadList.add(padDomain);
					}else{
						emptyPadList = empty1List;
					}
				}else if(empty1Size == 0 && empty2Size > 0){
					if(empty2Size > 1){
						padDomain = new PreAdviceDomain();
						padDomain = empty2List.get(0);
						emptyPadList.add(padDomain);
					}else{
						emptyPadList = empty2List;
					}
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return emptyPadList;
		
	}
	
	
	/**
	 * Registers a visit from an ECO edit. "U-Turn", and inbound "X-Ray" with vessel "XRAY", get a
	 * hand-built slip with one EIR; every other type builds a pre-advice and runs truck-in. The
	 * slip is then turned into a visit by getVisitNoAndResultProcess, and that visit number is
	 * returned.
	 */
	public String insertVisitAdd(VisitNoDomain visitNoDomain) {
				
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		AutoGateEirDomain checkResultDomain = new AutoGateEirDomain();
		SlipDomain	slipDomain = new SlipDomain();
		HashMap<String, String> optionMap = new HashMap<String, String>();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		ArrayList<PreAdviceDomain> preAdviceList = new ArrayList<PreAdviceDomain>();
		GateInspectionDomain gateInspectionDomain = new GateInspectionDomain();
		
		String returnValue = "ERROR";
		String regoError = null;
		String regoNo = "";
		String userId = "";
		String gateNo = "";
		String contFA = "";
		String contNo = "";
		String iso = "";
		String vessel = NullChecker.fixNullString(visitNoDomain.getVstVessel());
		
		
		String inDate	= Integer.toString(DateTimeUtil.getDay());
		String inTime	= String.format("%06d", DateTimeUtil.getTime());
		String datetime = inDate + inTime;
		boolean manualMsnAdd = false;
		
		try {
			// A U-Turn needs no validation, so a single inbound EIR with location "U-Turn" and
			// point "0" stands in for the truck-in result.
			if ("U-Turn".equals(visitNoDomain.getMsnMisType())){
				
				// getVstRego must be non-null; otherwise toString throws, the catch prints it, and
				// the method answers "ERROR".
				regoNo = visitNoDomain.getVstRego().toString();
				userId = visitNoDomain.getVstUserID();
				gateNo = visitNoDomain.getVstGateNo();
				contNo = visitNoDomain.getMsnContNo();
				iso = visitNoDomain.getVstIso();
				ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
				
				EirDomain eirDomain = new EirDomain();
	
				eirDomain.setInout("I");
				eirDomain.setContNo(contNo);
				eirDomain.setSize(iso);
				eirDomain.setLocation("U-Turn");
				eirDomain.setPoint("0");
				
				eirList.add(eirDomain);
				
				slipDomain.setEirList(eirList);	
				
			}else if ("X-Ray".equals(visitNoDomain.getMsnMisType()) && "I".equals(visitNoDomain.getIoMode()) && "XRAY".equals(vessel)){
				
				// All three conditions are needed for this branch. An X-Ray edit that is outbound
				// or uses another vessel falls through to the full pre-advice and truck-in branch.
				regoNo = visitNoDomain.getVstRego().toString();
				userId = visitNoDomain.getVstUserID();
				gateNo = visitNoDomain.getVstGateNo();
				contNo = visitNoDomain.getMsnContNo();
				iso = visitNoDomain.getVstIso();
				ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
				
				EirDomain eirDomain = new EirDomain();
	
				eirDomain.setInout("I");
				eirDomain.setContNo(contNo);
				eirDomain.setSize(iso);
				eirDomain.setLocation("X-Ray");
				eirDomain.setPoint("0");
				
				eirList.add(eirDomain);
				
				slipDomain.setEirList(eirList);	
			}else{
				// build a pre-advice from the visit and run the truck-in
				
				regoNo = visitNoDomain.getVstRego().toString();
				userId = visitNoDomain.getVstUserID();
				gateNo = visitNoDomain.getVstGateNo();
				contFA = visitNoDomain.getContFA();
				contNo = visitNoDomain.getMsnContNo();
			
				preAdviceDomain.setEtgPreIomode(visitNoDomain.getIoMode());
				preAdviceDomain.setEtgPreContno(visitNoDomain.getMsnContNo());
				preAdviceDomain.setEtgPreRegono(regoNo);
				preAdviceDomain.setEtgPreDischport(visitNoDomain.getVstOpd());
				preAdviceDomain.setEtgPreFinalport(visitNoDomain.getVstDst());
				preAdviceDomain.setEtgPreOriginport(visitNoDomain.getVstOpl());
				preAdviceDomain.setEtgPreOrigincity("");
				preAdviceDomain.setEtgPreIso(visitNoDomain.getVstIso());
				preAdviceDomain.setEtgPreClass(visitNoDomain.getMsnCnario());
				preAdviceDomain.setEtgPreStatus(visitNoDomain.getMsnFm());
				preAdviceDomain.setEtgPreCommodity(visitNoDomain.getPreCommodity());
				preAdviceDomain.setEtgPreConttype(visitNoDomain.getMsnContType());
				preAdviceDomain.setEtgPreSpecialtype("");
				preAdviceDomain.setEtgPreOvervalue(visitNoDomain.getOverValue());
				preAdviceDomain.setEtgPreExptemp(visitNoDomain.getPreTemp());
				preAdviceDomain.setEtgPreSettemp("");
				preAdviceDomain.setEtgPreImdg(visitNoDomain.getPreSpecial());
				preAdviceDomain.setEtgPreWeight(visitNoDomain.getWeight());
				preAdviceDomain.setEtgPreOperseal1(visitNoDomain.getMsnSealNo());
				preAdviceDomain.setEtgPreOperator(visitNoDomain.getMsnOperator());
				preAdviceDomain.setEtgPreVoyage(visitNoDomain.getVstVoyage());
				preAdviceDomain.setEtgPreVessel(visitNoDomain.getVstVessel());
				preAdviceDomain.setEtgPreShipper("");
				preAdviceDomain.setEtgPreBookingno(visitNoDomain.getMsnBooking());
				preAdviceDomain.setEtgPreDono(visitNoDomain.getMsnDoNo());
				preAdviceDomain.setEtgPreBillno("");
				preAdviceDomain.setEtgPreTrmode("R");
				preAdviceDomain.setEtgPreAccdate(visitNoDomain.getRecvDate());
				preAdviceDomain.setEtgPreAcctime(visitNoDomain.getRecvTime());
				preAdviceDomain.setEtgPreSendid(visitNoDomain.getPreSendID());
				preAdviceDomain.setEtgPreRecvid(visitNoDomain.getRecvId());
				preAdviceDomain.setNestChk("");
				preAdviceDomain.setEtgPreRemark(regoError);
				preAdviceDomain.setEtgPreDispatch(visitNoDomain.getPreDispatch());
				preAdviceDomain.setEtgPreEdigubun(visitNoDomain.getPreEdigubun());
				preAdviceDomain.setEtgPreTempGubun(NullChecker.fixNullString(visitNoDomain.getTempGubun()));
				preAdviceDomain.setEtgPreXray(NullChecker.fixNullString(visitNoDomain.getMsnXray()));
				
				// A blank empty sequence defaults to 1. A non-numeric one throws
				// NumberFormatException, caught below, so the method answers "ERROR" before
				// truck-in runs.
				if("".equals(NullChecker.fixNullString(visitNoDomain.getPadEmptySeq()))){
					preAdviceDomain.setEtgPreSeq(1);
				}else{
					preAdviceDomain.setEtgPreSeq(Integer.parseInt(NullChecker.fixNullString(visitNoDomain.getPadEmptySeq())));
				}
				
				preAdviceList.add(preAdviceDomain);
								
				gateInspectionDomain.setContno(visitNoDomain.getMsnContNo());
				gateInspectionDomain.setIso(visitNoDomain.getVstIso());
				gateInspectionDomain.setConttype(visitNoDomain.getMsnContType());
				gateInspectionDomain.setForeafter(contFA);
				gateInspectionDomain.setDatetime(datetime);
				gateInspectionDomain.setInputid("ECO");
				
				// Truck-in always runs on lane "GATE00" with manual mission add off, while
				// autoGateEirDomain later carries visitNoDomain's own gate number as the lane.
				slipDomain = autoGatePNCService.doTruckIn(preAdviceList, optionMap, userId, "GATE00", manualMsnAdd, autoGateEirDomain);
			}
						
			autoGateEirDomain.setRegoNo(regoNo);
			autoGateEirDomain.setSlipDomain(slipDomain);
			autoGateEirDomain.setUserId(userId); 
			autoGateEirDomain.setLandId(gateNo); 
				
			// getVisitNoAndResultProcess reads rego, slip, user and lane from autoGateEirDomain,
			// so all four are set just above before it is called.
			checkResultDomain = autoGateEirService.getVisitNoAndResultProcess(autoGateEirDomain);
			
			returnValue = checkResultDomain.getVisitNo();
			
			// U-Turn visits are recomputed with "Complete", which gives "To OutGate" unless a To
			// Yard mission remains. All other visits use "To ECO" (see truckStatusCheck).
			if ("U-Turn".equals(visitNoDomain.getMsnMisType())){
				
				truckStatusCheck(returnValue, "Complete");
			}else{
				
				truckStatusCheck(returnValue, "To ECO");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return returnValue;
	}


    /**
     * Adds one mission to an existing visit. A U-Turn goes straight in as a completed mission;
     * other types pass outbound size limits and a duplicate check, then run truck-in, and
     * getErrorSearchAndMissionAdd writes the mission. Returns "OK", "EXIST", "OVERCOUNT", "ERROR",
     * or the container number for a kiosk auto-add.
     */
    public String insertOnlyMissionAdd(VisitNoDomain visitNoDomain, PreAdviceDomain inPreAdviceDomain) {
		String returnValue = "ERROR";
		String regoNo    = "";
		String visitNo   = "";
		String userId    = "";
		String gateNo    = "";
		String contNo    = "";
		String contFA    = "";
		String msnSize  = "";
		String msnStat = "";
		String msnIo = "";
		String preIso = "";
		
		SlipDomain                      slipDomain     = new SlipDomain();
		HashMap<String, String>         optionMap      = new HashMap<String, String>();
		PreAdviceDomain                 preAdviceDomain = new PreAdviceDomain();
		AutoGateEirDomain               autoGateEirDomain = new AutoGateEirDomain();
				
		ArrayList<PreAdviceDomain>      preAdviceList  = new ArrayList<PreAdviceDomain>();
		GateInspectionDomain            gateInspectionDomain = new GateInspectionDomain();
		ArrayList<VisitNoDomain>        missionList = new ArrayList<VisitNoDomain>();
		VisitNoDomain					msnDomain	= new VisitNoDomain();
		
		String inDate   = Integer.toString(DateTimeUtil.getDay()); // OPERATOR(SYSTEM.Date)
		String inTime   = String.format("%06d", DateTimeUtil.getTime()); 
		String datetime = inDate + inTime;
		
		boolean checkVal  = false;
		boolean autoAdd   = false;
		boolean manualMsnAdd = false;
		
		int size20 = 0; 
		int size40 = 0;
		
		visitNo = NullChecker.fixNullString(visitNoDomain.getVstVisit());
		contNo = NullChecker.fixNullString(visitNoDomain.getMsnContNo());

		try {
			
  			if("U-Turn".equals(visitNoDomain.getMsnMisType())) {
  				VisitNoDomain utDomain = new VisitNoDomain();
  				EirDomain eirDomain = new EirDomain();
  				ArrayList<EirDomain> eirList = new  ArrayList<EirDomain>();
  				
  				// A U-Turn is refused with "EXIST" while a mission for this visit and container
  				// remains. Otherwise it is inserted as mission "01" with status "Complete", one
  				// slip row is written with gubun "E", and the visit status is recomputed.
  				checkVal = gateAdminDao.selectMissionRemainCheck(visitNo, contNo);
				if(!checkVal) {
					utDomain.setMsnVisit(visitNo);
					utDomain.setMsnContNo(NullChecker.fixNullString(visitNoDomain.getMsnContNo()));
					utDomain.setIoMode(NullChecker.fixNullString(visitNoDomain.getIoMode()));
					utDomain.setMsnContType(NullChecker.fixNullString(visitNoDomain.getVstIso())); // Visit IsoCode
					utDomain.setMsnMission("01");	//  01	U-Turn
					utDomain.setMsnMisType("U-Turn");
					utDomain.setMsnLocation("U-Turn");
					utDomain.setMsnMisstat("Complete");
					utDomain.setMsnPrtstat("Not Print");
					utDomain.setMsnUserID(NullChecker.fixNullString(visitNoDomain.getMsnUserID()));
					utDomain.setMsnInDate(inDate);
					utDomain.setMsnInTime(inTime);
					utDomain.setMsnExpTag("Y");		
					utDomain.setMsnGateNo("ECO");	

					utDomain.setVstSeq(getNewMissionSeq(visitNo));
					gateAdminDao.insertMissionAdd(utDomain);
					
					// slipDomain 데이터 Disk 저장을 위한 데이터 Setting
					eirDomain.setContNo(NullChecker.fixNullString(visitNoDomain.getMsnContNo()));
					eirDomain.setInout("I");
					eirDomain.setLocation("U-Turn");
					eirDomain.setPoint("0");
					eirDomain.setSize(NullChecker.fixNullString(visitNoDomain.getVstIso()));
					eirList.add(eirDomain);
					
					slipDomain.setEirList(eirList);
					slipDomain.setRegoErrorCnt(0);
					
					// Disk Save
					insertSlipListByKiosk(slipDomain, visitNo, "E");
					// 트럭상태 변경 (To ECO)
					truckStatusCheck(visitNo, "To ECO");
					returnValue = "OK";
					return returnValue;
				} else {
					returnValue = "EXIST";
					return returnValue;
				}
  			}
  			
			missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");
			int mSize = 0;
			
			if(missionList.size() > 0) {
				mSize = missionList.size();
				for(int i=0; i < mSize; i++) {
					msnDomain = missionList.get(i);
					msnIo = NullChecker.fixNullString(msnDomain.getIoMode());
					msnSize  = NullChecker.fixNullString(msnDomain.getMsnContType());
					// A blank container type becomes "0000" so the first-character test below
					// cannot fail; such a mission counts as neither 20 nor 40.
					if("".equals(msnSize)) {
						msnSize = "0000";
					}
					
					msnStat = NullChecker.fixNullString(msnDomain.getMsnMisstat());
					
					// 취소되지 않은 반출 미션의 20/40 size 개수
					if ("O".equals(msnIo) && "2".equals(msnSize.substring(0, 1)) && !"Cancelled".equals(msnStat)) {
						size20 ++;
					} else if("O".equals(msnIo) && "4".equals(msnSize.substring(0, 1)) && !"Cancelled".equals(msnStat)) {
						size40 ++;
					}
					
				}
				
				// Mission Count Check
				if(size20 > 2 || size40 > 1) {
					returnValue = "OVERCOUNT";
					return returnValue;
				}
				
				// Worked cases for the size checks: existing 1×20 and 1×40 plus a new ISO starting
				// with "4" gives "OVERCOUNT"; existing 2×20 and no 40 plus a new 40 passes;
				// existing 2×20 and 1×40 plus a new 20 gives "OVERCOUNT". The visit ISO is tested
				// whatever the new mission's I/O mode is. An empty ISO makes substring throw, and
				// the method answers "ERROR".
				preIso = NullChecker.fixNullString(visitNoDomain.getVstIso());
				
				// 20-size 이면서, 기존 20-size 2개 이상과 40-size 예약이 있음 (Fail)
				if("2".equals(preIso.substring(0, 1)) && (size20 > 1 && size40 != 0)) {
					returnValue = "OVERCOUNT";
					return returnValue;
				}
				
				// 4-size 이면서, 기존 Size 예약이 있음 (Fail)
				if("4".equals(preIso.substring(0, 1)) && (size20 != 0) && (size40 != 0)) {
					returnValue = "OVERCOUNT";
					return returnValue;
				}
				
			}
			

			// With a rego on visitNoDomain, a pre-advice is rebuilt from its fields. Without one,
			// the caller's inPreAdviceDomain is used as given, with the visit number taken from
			// its remark field, user "KIOSK" and gate "ECO"; inPreAdviceDomain must then be
			// non-null.
			if(visitNoDomain != null && visitNoDomain.getVstRego() != null) {
				regoNo = visitNoDomain.getVstRego();
				visitNo = visitNoDomain.getVstVisit();
				userId = visitNoDomain.getVstUserID();
				gateNo = visitNoDomain.getVstGateNo();
				contNo = visitNoDomain.getMsnContNo();
				contFA = visitNoDomain.getContFA();

				// 컨테이너 번호가 같은 미션이 남아 있는 경우  
				checkVal = gateAdminDao.selectMissionRemainCheck(visitNo, contNo);
				// Duplicates are allowed only for "EMPTY1", which may appear on one visit more
				// than once.
				if(checkVal && !"EMPTY1".equals(contNo)) {
					returnValue = "EXIST";
					return returnValue;
				}			
								
				
				preAdviceDomain.setEtgPreIomode(visitNoDomain.getIoMode());  // 필수	            해당없음(I)
				preAdviceDomain.setEtgPreContno(visitNoDomain.getMsnContNo());  // 필수	컨테이너 번호
				preAdviceDomain.setEtgPreRegono(regoNo); 
				preAdviceDomain.setEtgPreDischport(visitNoDomain.getVstOpd()); // 필수	양하장소      
				preAdviceDomain.setEtgPreFinalport(visitNoDomain.getVstDst());// 필수	최종목적지
				preAdviceDomain.setEtgPreOriginport(visitNoDomain.getVstOpl());// 필수	선적장소
				preAdviceDomain.setEtgPreOrigincity(""); // 선적도시
				preAdviceDomain.setEtgPreIso(visitNoDomain.getVstIso());// 필수	ISO코드
				preAdviceDomain.setEtgPreClass(visitNoDomain.getMsnCnario()); // 필수	컨테이너 규격 ex) 20/40
				preAdviceDomain.setEtgPreStatus(visitNoDomain.getMsnFm()); // 필수	컨테이너 상태 ex) F/E
				preAdviceDomain.setEtgPreCommodity(visitNoDomain.getPreCommodity()); // 필수	해당없음(I)      
				preAdviceDomain.setEtgPreConttype(visitNoDomain.getMsnContType()); // 필수	컨테이너 타입 ex) HT/OT/RE/DR
				preAdviceDomain.setEtgPreSpecialtype(""); // 특수타입      
				preAdviceDomain.setEtgPreOvervalue(visitNoDomain.getOverValue()); // 초과규격      
				preAdviceDomain.setEtgPreExptemp(visitNoDomain.getPreTemp()); // 기대온도      
				preAdviceDomain.setEtgPreSettemp(""); // 설정온도      
				preAdviceDomain.setEtgPreImdg(visitNoDomain.getPreSpecial()); // 위험물        
				preAdviceDomain.setEtgPreWeight(visitNoDomain.getWeight()); // 필수	무게         
				preAdviceDomain.setEtgPreOperseal1(visitNoDomain.getMsnSealNo()); // 필수	실 번호             
				preAdviceDomain.setEtgPreOperator(visitNoDomain.getMsnOperator()); // 필수	오퍼레이터       
				preAdviceDomain.setEtgPreVoyage(visitNoDomain.getVstVoyage()); // 필수	항차                  
				preAdviceDomain.setEtgPreVessel(visitNoDomain.getVstVessel()); // 필수	선박                 
				preAdviceDomain.setEtgPreShipper(""); // 필수	송하인              
				preAdviceDomain.setEtgPreBookingno(visitNoDomain.getMsnBooking()); // 필수	부킹번호            
				preAdviceDomain.setEtgPreDono(visitNoDomain.getMsnDoNo()); // 필수	DO 번호             
				preAdviceDomain.setEtgPreBillno("");// 필수	빌 번호              
				preAdviceDomain.setEtgPreTrmode("R");// 필수	하역방법['S' or 'R']      
				preAdviceDomain.setEtgPreAccdate(visitNoDomain.getRecvDate());// 필수	접수일자               
				preAdviceDomain.setEtgPreAcctime(visitNoDomain.getRecvTime());// 필수	접수시간               
				preAdviceDomain.setEtgPreSendid(visitNoDomain.getPreSendID());// 필수	송신자               
				preAdviceDomain.setEtgPreRecvid(visitNoDomain.getRecvId());// 필수	수신자               
				preAdviceDomain.setNestChk(""); // 네스트				       
				preAdviceDomain.setEtgPreDispatch(visitNoDomain.getPreDispatch());
				preAdviceDomain.setEtgPreEdigubun(visitNoDomain.getPreEdigubun());
				preAdviceDomain.setEtgPreTempGubun(NullChecker.fixNullString(visitNoDomain.getTempGubun()));
				preAdviceDomain.setEtgPreXray(NullChecker.fixNullString(visitNoDomain.getMsnXray()));
				
				if("".equals(NullChecker.fixNullString(visitNoDomain.getPadEmptySeq()))) {
					preAdviceDomain.setEtgPreSeq(1);
				} else {
					preAdviceDomain.setEtgPreSeq(Integer.parseInt(NullChecker.fixNullString(visitNoDomain.getPadEmptySeq())));
				}
				preAdviceList.add(preAdviceDomain);
				
				gateInspectionDomain.setContno(visitNoDomain.getMsnContNo());
				gateInspectionDomain.setIso(visitNoDomain.getVstIso());
				gateInspectionDomain.setConttype(visitNoDomain.getMsnContType());
				gateInspectionDomain.setForeafter(contFA);
				gateInspectionDomain.setDatetime(datetime);
				gateInspectionDomain.setInputid("ECO");
				
			} else {
				visitNo = inPreAdviceDomain.getEtgPreRemark();
				userId = "KIOSK";
				gateNo = "ECO";
				preAdviceList.add(inPreAdviceDomain);
				autoAdd = true;
			}
    		
			// Manual mission add is switched on and inCont1 carries "REVAILD". Both are passed to
			// doTruckIn, and getErrorSearchAndMissionAdd then writes the mission from the slip it
			// returns.
			manualMsnAdd = true;
			optionMap.put("inCont1", "REVAILD");
			
			slipDomain = autoGatePNCService.doTruckIn(preAdviceList, optionMap, userId, gateNo, manualMsnAdd, autoGateEirDomain);			
			returnValue = getErrorSearchAndMissionAdd(slipDomain, visitNo, userId);
			 			
			// For a kiosk auto-add, success is reported as the first EIR's container number
			// instead of "OK", so the caller receives that number.
			if(autoAdd && "OK".equals(returnValue)) {
				returnValue = slipDomain.getEirList().get(0).getContNo();
			}
						
			// 트럭상태 변경 (To ECO)
			truckStatusCheck(visitNo, "To ECO");
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return returnValue;
	}
    
    
    // InspectionDoor에서 검사했는지 체크.
    public String checkInspection(String contNo) {
    	// Answers "OK" when at least one gate inspection row exists for the container, and "NO"
    	// otherwise, including after an exception.
    	ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
    	String resultVal = "NO";
    	
    	try {
    		gateInspectionList = automaticGateDao.getGateInspection(contNo);
    		
    		if(gateInspectionList.size() == 0) {
    			resultVal = "NO";
    		} else {
    			resultVal = "OK";
    		}
    		
    		
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    	
    	return resultVal;
    }

	
    /**
     * Answers "F" when an order row exists for the rego and today's date, and "A" otherwise, which
     * is also the answer after an exception.
     */
    public String outContOrderFaLocFind(String regoNo) {

    	String resultFa = "A";
    	String toDate   = Integer.toString(DateTimeUtil.getDay());
    	
 		try {
 			
 			if("".equals(NullChecker.fixNullString(gateAdminDao.selectOrderFaCheck(regoNo, toDate)))) {

				resultFa   = "A";
				
			} else {
				resultFa   = "F";
			}

 		} catch (Exception e) {
 			e.printStackTrace();
 		}


		return resultFa;
	}
    
    
    /*
     * EIR list에 오류가 있는지 찾아서 미션을 추가하는 subLogic.
     */
    public String getErrorSearchAndMissionAdd(SlipDomain slipDomain, String visitNo, String userId) {
    	// slipDomain must be non-null with at least one EIR, because the first EIR is read before
    	// the try and an empty list throws to the caller. Only that first EIR becomes a mission;
    	// the other EIRs only decide whether it is To ECO or To Yard.
    	GateOcrDomain gateOcrDomain = new GateOcrDomain();
    	VisitNoDomain visitNoDomain = new VisitNoDomain();
    	
    	boolean errorDetect = false;
    	int eirCnt = 0;
    	String regoNo = slipDomain.getRegoNo();
		String ioMode = slipDomain.getEirList().get(0).getInout();
		String contFm = slipDomain.getEirList().get(0).getFm();
		
		String contNo = slipDomain.getEirList().get(0).getContNo();
		String ocrContNo1 = contNo;
		String ocrContNo2 = "NONE";
    	
    	// Errors are written to the temporary table before the mission is built. They therefore
    	// stay even when a later step fails and "ERROR" is returned.
    	try {

    		// ERROR LOG Insert
	    	insertGateValidationLog(visitNo, slipDomain, ocrContNo1, ocrContNo2);
	    	
    		visitNoDomain.setMsnVisit(visitNo);  
			visitNoDomain.setIoMode(ioMode); 						// Visit I/O
			visitNoDomain.setMsnContNo(slipDomain.getEirList().get(0).getContNo());
			visitNoDomain.setMsnOperator(slipDomain.getEirList().get(0).getOpr());
			visitNoDomain.setMsnLocation(slipDomain.getEirList().get(0).getLocation());
			visitNoDomain.setMsnContType(slipDomain.getEirList().get(0).getSize());
			visitNoDomain.setMsnCnario(slipDomain.getEirList().get(0).getContClass());
			visitNoDomain.setMsnMisType(getMissionType(ioMode, contFm, ""));
			
			visitNoDomain.setMsnBooking(slipDomain.getEirList().get(0).getBookingNo());
			visitNoDomain.setMsnDoNo(slipDomain.getEirList().get(0).getDoNo());
			
			visitNoDomain.setMsnFm(contFm);
			// Xray Flag
			visitNoDomain.setMsnXray(slipDomain.getEirList().get(0).getXray());
			// A non-numeric point throws here, after the error log was written, and the method
			// answers "ERROR".
			visitNoDomain.setPoint(Integer.parseInt(slipDomain.getEirList().get(0).getPoint()));
			visitNoDomain.setMsnGateNo(slipDomain.getLaneId());     // laneID 넣어준다.
			
			visitNoDomain.setPadEmptySeq(Integer.toString(slipDomain.getEirList().get(0).getEmptySeq()));
			visitNoDomain.setMsnUserID(userId);						//KIOSK OR ORG  userID
    		visitNoDomain.setVstUserID(userId);
    		
    		if(slipDomain.getRegoErrorCnt() == 0) { 				// 번호판 오류가 없는 경우
    			// slipDomain.getEirList() size 가 2 이상인 경우는 OUT2IN
    			eirCnt = (slipDomain.getEirList()!= null) ? slipDomain.getEirList().size() : 0;
	    		if(eirCnt > 0) {
	    			for(int k=0; k<eirCnt; k++) {
	    				// An inbound EIR with no location, or an outbound EIR with any error,
	    				// sends the mission to ECO. One such EIR is enough, so the scan stops at
	    				// the first.
	    				if("I".equals(slipDomain.getEirList().get(k).getInout()) && (slipDomain.getEirList().get(k).getLocation() == null || "".equals(slipDomain.getEirList().get(k).getLocation()))) {
	    					errorDetect = true;
	    					break;
	    				} else if("O".equals(slipDomain.getEirList().get(k).getInout()) && slipDomain.getEirList().get(k).getErrorTotalCnt() > 0) {
	    					errorDetect = true;
	    					break;
	    				} 
	    			}
    			
	    			if(errorDetect) {
						visitNoDomain.setMsnMission("10");			//  10	To ECO                                          
						visitNoDomain.setMsnMisstat("To ECO");		//	To ECO
			    		visitNoDomain.setMsnPrtstat("Not Print");	//	Not Print
						insertPopupMissionAdd(visitNoDomain);
						
					} else {
						
						visitNoDomain.setMsnMission("01");			// To Yard
						visitNoDomain.setMsnMisstat("To Yard");
						visitNoDomain.setMsnPrtstat("Print");		// Print
		
						insertPopupMissionAdd(visitNoDomain);
						
						// Remark K(kiosk), E(edit)
						if("KIOSK".equals(userId)) {
							insertSlipListByKiosk(slipDomain, visitNo, "K");					
						} else {
							insertSlipListByKiosk(slipDomain, visitNo, "E");
						}
						
						// Only the clean To Yard path clears the visit's gate error list; the To
						// ECO path keeps the errors on record.
						gateAdminDao.updateGateErrorListClear(visitNo, "");
					}
					
					// The rego's temporary error rows are copied to the real table under visitNo
					// and then deleted, because isCopySave is true.
					insertGateLogDbFromTempDb(visitNo, regoNo, true);
	                
	                // gate_ocr table update
	                gateOcrDomain.setGateNo(slipDomain.getLaneId());
	                // Only the gate number is set on the OCR domain before it is passed to the
	                // update.
	                gateAdminDao.updateOcrDbByGateOCR(gateOcrDomain);
	                
    			} else {
    				return "OK";
    			}
    			
    		} else { // 번호판 인식 오류가 있는 경우 (To ECO);
    			visitNoDomain.setMsnMission("10");			//  10	To ECO                                          
				visitNoDomain.setMsnMisstat("To ECO");		//	To ECO
	    		visitNoDomain.setMsnPrtstat("Not Print");	//	Not Print
	    		
	    		insertPopupMissionAdd(visitNoDomain);
	    		insertGateLogDbFromTempDb(visitNo, regoNo, true);
                
                // gate_ocr table update
                gateOcrDomain.setGateNo(slipDomain.getLaneId());
                gateAdminDao.updateOcrDbByGateOCR(gateOcrDomain);
      		}
		} catch (Exception e) {
			e.printStackTrace();
			return "ERROR";
		}
        return "OK";
    }
    
    
    /**
     * Thin lookup; an exception is printed and the empty list is returned.
     */
    public ArrayList<VisitAndContainerDomain> getExistVisitNoDataforEdit(String visitNo, String contNo) {
    	ArrayList<VisitAndContainerDomain> visitDataList  = new ArrayList<VisitAndContainerDomain>();
 		try {
 			visitDataList = gateAdminDao.getExistVisitNoData(visitNo, contNo);
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
        return visitDataList;
	}
    
    
    public ArrayList<VisitNoDomain> getExistVisitNoDataChangedContNo(String visitNo, String contNo) {
    	ArrayList<VisitNoDomain> resultList  = new ArrayList<VisitNoDomain>();
 		try {
 			resultList = gateAdminDao.getExistVisitNoDataChangedContNo(visitNo, contNo);
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
        return resultList;
	}
	
	/**
	 * No try block here, so DAO exceptions reach the caller.
	 */
	public ArrayList<VisitAndContainerDomain> getExistMissionNoData(String visitNo, String contNo, String missionNo) {
 		return gateAdminDao.getExistMissionNoData(visitNo, contNo, missionNo);
 		
	}
    
    /**
     * Loads the visit's missions, for one container or for all, and attaches a short exception
     * summary built from the error log of each mission's container.
     */
    public ArrayList<VisitNoDomain> getMissionListByVisitNo(String visitNo, String contNo) {
 		ArrayList<VisitNoDomain> missionList  = new ArrayList<VisitNoDomain>();
 		ArrayList<VisitNoDomain> returnMissionList  = new ArrayList<VisitNoDomain>();
 		VisitNoDomain visitNoDomain = new VisitNoDomain();
 		
 		ArrayList<GateValidationLogDomain> logList = new ArrayList<GateValidationLogDomain>();
 		GateValidationLogDomain logDomain = new GateValidationLogDomain();
 		
 		String exceptCont = "";
 		String errContNo = "";
 		
 		int logSize = 0;
 		int etcSize = 0;
 		int exceptCnt = 0;
 		
 		try {
 			
 			// An empty contNo loads every mission. contNo is then reused below to hold the current
 			// mission's container.
 			if("".equals(contNo)) { // 옵션처리
 				missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");	
 			} else { // ContNo별 Retrieve
 				missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, contNo);
 			}
 			
 			
 			for(int i=0, misSize = missionList.size(); i<misSize; i++) {
 				visitNoDomain = missionList.get(i);
 	 			
 				contNo = visitNoDomain.getMsnContNo();
 	 			logList = gateAdminDao.selectErrContentByContNo(visitNo, contNo);
 	 			if(logList.size() > 0) {
		 			
 	 				logSize = logList.size();
 	 				exceptCnt = logSize;
		 			 for(int j=0; j<logSize; j++) {
		 				logDomain = logList.get(j);
		 				errContNo = logDomain.getContNo();
		 				// The summary holds at most two descriptions: one row gives "A", two give
		 				// "A, B", and four give "A, B" followed by a suffix carrying the count 2
		 				// of the rows left out. exceptCnt keeps the full row count.
		 				if(j==0 && logSize == 1) {
		 					exceptCont = logDomain.getErrDesc();
		 				} else if(j==0 && logSize > 0) {
		 					exceptCont = logDomain.getErrDesc() + ", ";
		 				} else if(j==1) {
		 					exceptCont += logDomain.getErrDesc();
		 				}
		 				
		 				if(j == 1) {
		 					etcSize = logSize - j - 1;
		 					if(etcSize > 0) {
		 						exceptCont += " \ufffd\ufffd " + etcSize;
		 					}
		 					
		 					break;
		 				}
		 		     }
		 		      
	 	 		  }
 	 			  
	 	 		 // The summary is attached only when the last log row read belongs to this
	 	 		 // mission's container. exceptCont, exceptCnt and errContNo keep their values from
	 	 		 // earlier missions when this one has no log rows.
	 	 		 if(errContNo.equals(contNo)) {
	 	 			visitNoDomain.setExceptCnt(Integer.toString(exceptCnt));
	 	 		 	visitNoDomain.setMsnException(exceptCont);
	 	 		 }
 	 			
 	 			 returnMissionList.add(visitNoDomain);
 			}
 			
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
 		
 		return returnMissionList;
 	}
    
    public ArrayList<ContainerDomain> getContainerInfo(String regoNo) {
		ArrayList<ContainerDomain> containerDomainList  = new ArrayList<ContainerDomain>();
		
 		try {

 			containerDomainList = gateAdminDao.getContainerInfo(regoNo);

 		} catch (Exception e) {
 			e.printStackTrace();
 		}

		return containerDomainList;
	}

	/**
	 * Inserts the caller's mission, stamping in and edit date and time with now and a fresh
	 * sequence for its visit. Answers "OK" or "ERROR".
	 */
	@Override
	public String insertPopupMissionAdd(VisitNoDomain visitNoDomain) {

		HashMap<String,String> paramMap = new HashMap<String,String>();
		String inDate = Integer.toString(DateTimeUtil.getDay());						//현재날짜
		String inTime = String.format("%06d",DateTimeUtil.getTime());					//현재시간
		String returnValue = "ERROR";
		String MissionType = visitNoDomain.getMsnMisType();

	
		try{

			// Only the exact spelling "U-turn" takes this branch. Existing missions of that visit
			// and container are marked "Cancelled" with cancel tag "Y", and the new one is
			// inserted as "To OutGate", "Not Print". Any other type is inserted with its own
			// status.
			if("U-turn".equals(MissionType)){			
				
				paramMap.put("msnStatus","Cancelled");
				paramMap.put("visitNo",visitNoDomain.getMsnVisit());
				paramMap.put("contNo",visitNoDomain.getMsnContNo());
				paramMap.put("editDate",inDate);
				paramMap.put("editTime",inTime);
				paramMap.put("cancelTag","Y");
				gateAdminDao.updateMissionStatusChange(paramMap);
				visitNoDomain.setMsnMisstat("To OutGate");
				visitNoDomain.setMsnPrtstat("Not Print");

			}else if("X-ray".equals(MissionType)){

			}

			visitNoDomain.setMsnInDate(inDate);		//현재날짜
			visitNoDomain.setMsnInTime(inTime); 	//현재시간
			visitNoDomain.setMsnEditDate(inDate);	//현재날짜
			visitNoDomain.setMsnEditTime(inTime); 	//현재시간
			visitNoDomain.setVstSeq(getNewMissionSeq(visitNoDomain.getMsnVisit()));

			gateAdminDao.insertMissionAdd(visitNoDomain);			
			returnValue = "OK";

		}catch(Exception e){
			e.printStackTrace();
			returnValue = "ERROR";
		}

		return returnValue;

	}

	/**
	 * Deletes pre-advice for the rego, container and sequence with an empty I/O mode; answers "OK"
	 * or "ERROR".
	 */
	@Override
	public String deletePreAdviceList(String regoNo, String contNo, String seq){
		String val = "OK";
		
		try{
			gateAdminDao.deletePreAdviceList(regoNo, contNo, "", seq);
		}catch(Exception e){
			e.printStackTrace();
			val = "ERROR";
		}
		
		
		return val;
	}

	/**
	 * Tries to close a visit from the ECO screen. Answers "OK" when the visit is completed,
	 * "TOECO" while a To ECO mission blocks it, or "NOTCOMP", "DATAERROR", "FAIL" or a truck-out
	 * message. Every path that does not return early clears the gate error list at the end.
	 */
	@Override
	public String visitNoCompleteProcess(String visitNo, String regoNo, String userId, String contNo){

		VisitNoDomain visitNoDomain = new VisitNoDomain();
		
		ArrayList<VisitNoDomain> missionList = new ArrayList<VisitNoDomain>();
		HashMap<String,String> paramMap = new HashMap<String,String>();
		String editDate = Integer.toString(DateTimeUtil.getDay());										//현재날짜
		String editTime = String.format("%06d",DateTimeUtil.getTime());									//현재시간
		String dateTime = editDate + editTime;															//8자리 + 6자리 = 14자리(현재시간)	
		String errorMessage1 = "";
		String errorMessage2 = "";
		String resultMsg = "FAIL";
		String status = "";
		String msnIo = "";
		String msnStatus = "OK";
		String userid = "";
		String msnNo = "";
		int msnCount = 0;
		int msnPoint = 0;
		int inCount = 0;
		int outCount = 0;
		String dataDate = Integer.toString(DateTimeUtil.getDay());										//현재날짜
		String dataTime = String.format("%06d",DateTimeUtil.getTime());									//현재시간
		
		try{
			missionList = gateAdminDao.selectCompleteMsnListByVisitNo(visitNo, "");
	
			if(missionList.size() > 0){				
	
				
				msnCount = missionList.size();				//미션 담겨있는 리스트
						
				// The loop can return early. A lone outbound To ECO mission is cancelled and the
				// visit completed at once, and any other To ECO mission returns "TOECO" before the
				// counts are finished.
				for(int i = 0; i < msnCount;i++){			
					visitNoDomain = missionList.get(i);
	
					msnIo = visitNoDomain.getIoMode();
					status = visitNoDomain.getMsnMisstat();
					userid = visitNoDomain.getMsnUserID();
					msnNo = visitNoDomain.getMsnMission();
					msnPoint = visitNoDomain.getPoint();
					
					//완료된것이 있나 체크
					if("I".equals(msnIo) && "Complete".equals(status)){
						inCount++;
					}else if("O".equals(msnIo) && "Complete".equals(status)){
						outCount++;
					}
					
					//미션번호 1개 일때
					if("To ECO".equals(status) && "O".equals(msnIo) && msnCount == 1){
						// The cancel is issued with container "NONE" and sequence "1" for this
						// mission number.
						gateAdminDao.cancelMissionNo(visitNo, dataDate, dataTime, userid, "NONE", msnNo, "1");
						paramMap.put("outGateNo","ECO");
						paramMap.put("editDate",editDate);
						paramMap.put("editTime",editTime);
						paramMap.put("visitNo",visitNo);

						gateAdminDao.updateVisitComplete(paramMap);
						gateAdminDao.updateGateErrorListClear(visitNo, "");
						return "OK";
						
					}else if("To ECO".equals(status)){
						resultMsg = "TOECO";
						return "TOECO";
					}
				}
				
				
				// After the loop, msnIo and status hold the last mission's values, so the branch
				// is chosen by that mission together with the complete counts. Example: [I
				// Complete, I Complete] lands here with inCount 2 and is decided by
				// returnMsnStatusCheck.
				if("I".equals(msnIo) && inCount > 0 && outCount == 0){	//IN 일때 완료된 것이 있으면
					
					if(inCount == 1){
						// With one completed inbound mission, the last mission's status must be
						// Complete, Cancelled, U-Turn or To ECO; anything else answers "NOTCOMP".
						if(!"Complete".equals(status) && !"Cancelled".equals(status) && !"U-Turn".equals(status) && !"To ECO".equals(status)){
							resultMsg = "NOTCOMP";
						}else{
							paramMap.put("outGateNo","ECO");
							paramMap.put("editDate",editDate);
							paramMap.put("editTime",editTime);
							paramMap.put("visitNo",visitNo);
							gateAdminDao.updateVisitComplete(paramMap);
							resultMsg = "OK";
						}
					}else{
						
						msnStatus = returnMsnStatusCheck(missionList, "", userId, regoNo);		//미션리스트 상태값체크
						
						if("OK".equals(msnStatus)){				//미션시간 완료일 경우
							paramMap.put("outGateNo","ECO");
							paramMap.put("editDate",editDate);
							paramMap.put("editTime",editTime);
							paramMap.put("visitNo",visitNo);
							gateAdminDao.updateVisitComplete(paramMap);
							gateAdminDao.updateGateErrorListClear(visitNo, "");
							resultMsg = "OK";
							
						}else{					//그외는 미완료일 경우
							resultMsg = "NOTCOMP";
						}
					}
				}else if("O".equals(msnIo) && inCount == 0 && outCount > 0){		//OUT 일때 완료된 것이 있으면
	
					if(outCount == 1){
						
						if("Complete".equals(status)){							//완료가 되었을 경우
						
							// Truck-out uses the contNo argument, not a mission's container:
							// "READ" first, and "PROCESS" only after "OK". "NODATA" gives
							// "DATAERROR", an empty answer falls back to the gate-out history
							// check, and any other text gives "FAIL".
							errorMessage1 = NullChecker.fixNullString(notCompleteTruckOutDao.doTruckOut(contNo, dateTime, "ECO", userId, "READ"));
							
							if("OK".equals(errorMessage1)){				//OK 일때 추가작업 진행
								
								errorMessage2 = NullChecker.fixNullString(notCompleteTruckOutDao.doTruckOut(contNo, dateTime, "ECO", userId, "PROCESS"));
								
								if("OK".equals(errorMessage2)){
									automaticGateDao.deleteMtyPreAdvice("O", contNo, regoNo);
									paramMap.put("visitNo",visitNo);
									paramMap.put("outGateNo","ECO");
									paramMap.put("editDate",editDate);
									paramMap.put("editTime",editTime);
									gateAdminDao.updateVisitComplete(paramMap);
									resultMsg = "OK";
								}else{
									resultMsg = errorMessage2;
								}
								
							}else if("NODATA".equals(errorMessage1)){		//데이터 가져오기 에러 일경우
								resultMsg = "DATAERROR";
								
							}else if("".equals(errorMessage1)){				//메세지가 없을시 실제 게이트아웃 체크 진행
								// When the history check does not answer "COMPLETE", resultMsg
								// keeps its initial "FAIL".
								String situationCheck = checkContainerSituation(msnIo, contNo, msnPoint);
								
								if("COMPLETE".equals(situationCheck)){
									automaticGateDao.deleteMtyPreAdvice("O", contNo, regoNo);
									paramMap.put("visitNo",visitNo);
									paramMap.put("outGateNo","ECO");
									paramMap.put("editDate",editDate);
									paramMap.put("editTime",editTime);
									gateAdminDao.updateVisitComplete(paramMap);
									resultMsg = "OK";
								}
								
							}else{											//이외 에러 발생시 fail처리
								resultMsg = "FAIL";
							}
						}else if("Cancelled".equals(status) || "To ECO".equals(status)){								//취소가 되었을경우
							paramMap.put("visitNo",visitNo);
							paramMap.put("outGateNo","ECO");
							paramMap.put("editDate",editDate);
							paramMap.put("editTime",editTime);
							gateAdminDao.updateVisitComplete(paramMap);
							resultMsg = "OK";
							
						}
					}else{
						
						// Several outbound completes go through returnMsnStatusCheck with
						// "PROCESS", which performs the truck-outs itself. "OK" and "PASSOK" both
						// complete the visit.
						msnStatus = returnMsnStatusCheck(missionList, "PROCESS", userId, regoNo);	//미션리스트 상태값체크
						
						if("OK".equals(msnStatus)){				//미션시간 완료일 경우
							
							if(msnStatus.equals("OK")){
								
								if(msnStatus.equals("OK")){
									automaticGateDao.deleteMtyPreAdvice("O", contNo, regoNo);
									paramMap.put("visitNo",visitNo);
									paramMap.put("outGateNo","ECO");
									paramMap.put("editDate",editDate);
									paramMap.put("editTime",editTime);
									gateAdminDao.updateVisitComplete(paramMap);
									resultMsg = "OK";
								}else{
									resultMsg = errorMessage2;
								}
							}
						}else if("PASSOK".equals(msnStatus)){
							paramMap.put("visitNo",visitNo);
							paramMap.put("outGateNo","ECO");
							paramMap.put("editDate",editDate);
							paramMap.put("editTime",editTime);
							gateAdminDao.updateVisitComplete(paramMap);
							resultMsg = "OK";
							
						}else{					//그외는 미완료일 경우
							resultMsg = "NOTCOMP";
						}
						
					}
				}else{

					// Mixed or uncounted cases first run the To Yard scan. If that passes, the
					// "PROCESS" run follows, and its answer is returned as it is.
					msnStatus = returnMsnStatusCheck(missionList, "", userId, regoNo);	//미션리스트 상태값체크
					
					if("NOTCOMP".equals(msnStatus)){
						resultMsg = "NOTCOMP";
					}else{
						msnStatus = returnMsnStatusCheck(missionList, "PROCESS", userId, regoNo);	//미션리스트 상태값체크
						if("OK".equals(msnStatus)){
							
							paramMap.put("visitNo",visitNo);
							paramMap.put("outGateNo","ECO");
							paramMap.put("editDate",editDate);
							paramMap.put("editTime",editTime);
							gateAdminDao.updateVisitComplete(paramMap);
							resultMsg = msnStatus;
						}else{
							resultMsg = msnStatus;
						}
					}
				}
			}else{										//미션넘버가 테이블에 없을 경우, Cancelled일경우

				// No mission qualified for completion, so all missions are read again. The visit
				// is completed when every mission is cancelled, or when the visit has no missions
				// at all. Example: [O Cancelled, I To Yard] gives outCount 1 and inCount 0 against
				// 2, so nothing is updated and "FAIL" is returned.
				outCount = 0;
				inCount = 0;
				
				missionList.clear();
				
				missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");
								
				if(missionList.size() > 0){
					msnCount = missionList.size();
					
					
					for(int m=0; m < msnCount; m++){
						visitNoDomain = missionList.get(m);
						
						msnIo = visitNoDomain.getIoMode();
						status = visitNoDomain.getMsnMisstat();
						
						if("O".equals(msnIo) && "Cancelled".equals(status)){
							outCount++;
						}
						if("I".equals(msnIo) && "Cancelled".equals(status)){
							inCount++;
						}
					}
					
					if(msnCount == outCount){

						paramMap.put("visitNo",visitNo);
						paramMap.put("outGateNo","ECO");
						paramMap.put("editDate",editDate);
						paramMap.put("editTime",editTime);
						gateAdminDao.updateVisitComplete(paramMap);
						resultMsg = "OK";
					}else if(msnCount == (outCount+inCount)){
						paramMap.put("visitNo",visitNo);
						paramMap.put("outGateNo","ECO");
						paramMap.put("editDate",editDate);
						paramMap.put("editTime",editTime);
						gateAdminDao.updateVisitComplete(paramMap);
						resultMsg = "OK";
					}
				}else{
					paramMap.put("visitNo",visitNo);
					paramMap.put("outGateNo","ECO");
					paramMap.put("editDate",editDate);
					paramMap.put("editTime",editTime);
					gateAdminDao.updateVisitComplete(paramMap);
					
					gateAdminDao.updateGateErrorListClear(visitNo, "");
					resultMsg = "OK";
				}
			}
			gateAdminDao.updateGateErrorListClear(visitNo, "");
		}catch(Exception e){
			
			e.printStackTrace();
		}
		
		
		return resultMsg;
	}
				
	/**
	 * Checks whether every mission in the list is finished. With jobType "" and a non-empty list
	 * it only looks for "To Yard" ("NOTCOMP" if any, else "OK"). Any other jobType, or an empty
	 * list, runs the full pass, which calls truck-out for completed outbound containers and so
	 * changes data.
	 */
	@Override
	public String returnMsnStatusCheck(ArrayList<VisitNoDomain> missionList, String jobType, String userId, String regoNo){
		
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		
		String msnStatus = "OK";
		String status = "";
		String contNo = "";
		String ioMode = "";
		String errorMessage1 = "";
		String errorMessage2 = "";
		String editDate = Integer.toString(DateTimeUtil.getDay());										//현재날짜
		String editTime = String.format("%06d",DateTimeUtil.getTime());									//현재시간
		String dateTime = editDate + editTime;															//8자리 + 6자리 = 14자리(현재시간)
		
		int msnPoint = 0;
		int inOkCount = 0;			//입사에서 Cancelled , Complete 가 완료된 싸이클 수
		int inFailCount = 0;		//입사에서 Cancelled , Complete 가 완료되지 않은 싸이클 수
		int outOkCount = 0;
		int outFailCount = 0;
		int outPassCount = 0;		//압사에서 취소가 된 싸이클 수
		int nullCount = 0;			//반출 메세지 없이 실제 게이트아웃이 확인된 수

		int msnCount = missionList.size();
		
		try{

			if(msnCount > 0 && "".equals(jobType)){
			for(int i = 0; i < msnCount;i++){				
				visitNoDomain = missionList.get(i);
				status = visitNoDomain.getMsnMisstat();
				
				if("To Yard".equals(status)){
					msnStatus = "NOTCOMP";
					return msnStatus;
				}
			}
			
			return msnStatus;
			}else{
				
				for(int i = 0; i < msnCount;i++){							
					visitNoDomain = missionList.get(i);
					status = visitNoDomain.getMsnMisstat();
					contNo = visitNoDomain.getMsnContNo();
					ioMode = visitNoDomain.getIoMode();
					msnPoint = visitNoDomain.getPoint();
					
					
					
					// Inbound missions count as done when Complete, Cancelled, U-Turn or To ECO;
					// any other status counts as failed.
					if("I".equals(ioMode)){		//IN 일때 완료된 것이 있으면
						
						if(!"Complete".equals(status) && !"Cancelled".equals(status) && !"U-Turn".equals(status) && !"To ECO".equals(status)){
							inFailCount++;	
						}else{
							inOkCount++;
						}
					}else if("O".equals(ioMode)){	//OUT 일때 완료된 것이 있으면
						
						if("Complete".equals(status)){
							
							// An outbound Complete mission counts as done only when "READ" and
							// then "PROCESS" both answer "OK", or when READ answers nothing and
							// the gate-out history confirms it. Any other READ answer counts it as
							// neither done nor failed.
							errorMessage1 = NullChecker.fixNullString(notCompleteTruckOutDao.doTruckOut(contNo, dateTime, "ECO", userId, "READ"));

							if(errorMessage1.equals("OK")){			//OK 일때 추가작업 진행
								
								errorMessage2 = NullChecker.fixNullString(notCompleteTruckOutDao.doTruckOut(contNo, dateTime, "ECO", userId, "PROCESS"));
								
								if(errorMessage2.equals("OK")){
									automaticGateDao.deleteMtyPreAdvice("O", contNo, regoNo);
									outOkCount++;
								}else{
									outFailCount++;
								}
								
							}else if("".equals(errorMessage1)){				//메세지가 없을시 실제 게이트아웃 체크 진행
								String situationCheck = checkContainerSituation(ioMode, contNo, msnPoint);
								
								if("COMPLETE".equals(situationCheck)){
									automaticGateDao.deleteMtyPreAdvice("O", contNo, regoNo);
									nullCount++;
									outOkCount++;
								}
							}
						}else if("Cancelled".equals(status) || "To ECO".equals(status)){
							// Cancelled or To ECO outbound missions count as done and also as
							// passed. Outbound missions in other states count as nothing and so
							// lead to "NOTCOMP".
							outOkCount++;
							outPassCount++;
						}
					}
				} 
				
				
				// Example: two outbound missions, one fully processed and one Cancelled, give
				// outOkCount 2 and outPassCount 1, so the answer is "PASSOK". An empty list gives
				// 0 == 0 and "OK". Any unfinished mission gives "NOTCOMP".
				if(nullCount > 0 && msnCount == nullCount){
					
					return "OK";
				} else if(msnCount == (inOkCount + outOkCount)){
				
					if(outPassCount > 0){
						msnStatus = "PASSOK";
						return msnStatus;
					}
					
					msnStatus = "OK";
					return msnStatus;
				}else{
					
					msnStatus = "NOTCOMP";
					return msnStatus;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return msnStatus;
	}
	
	/**
	 * Answers "COMPLETE" when a real gate-out record (mode "O") or gate-in record (any other mode)
	 * exists for the container at that point, and "NOTCOMPLETE" otherwise. The intermediate
	 * situation tags only carry that result.
	 */
	public String checkContainerSituation(String ioMode, String contNo, int contPoint){
		
		String resultVal = "NOTCOMPLETE";
		
		String chkVal = "";
		String realStatus = "";
		
		try{
			
			if("O".equals(ioMode)){
				chkVal = NullChecker.fixNullString(gateAdminDao.selectRealGateOutCheck(contNo, contPoint));
				
				if(!"".equals(chkVal)){
					realStatus = "GOY";
				}
				
				//실제 게이트 기록이 있으면 완료 처리
				if("GOY".equals(realStatus)){
					resultVal = "COMPLETE";
				}
			}else{
				chkVal = NullChecker.fixNullString(gateAdminDao.selectRealGateInCheck(contNo, contPoint));
				
				if(!"".equals(chkVal)){
					realStatus = "YGY";
				}
				
				//실제 게이트 기록이 있으면 완료 처리
				if("YGY".equals(realStatus)){
					resultVal = "COMPLETE";
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultVal;
	}

	/**
	 * Deletes a visit after cancelling its missions. It refuses with "END", "CANCEL" or "COMPLETE"
	 * when a row shows the visit completed, the visit cancelled or a mission completed; the first
	 * matching row decides.
	 */
	@Override
	public String deleteVisitNo(String visitNo, String userid) {
		
		ArrayList<VisitAndContainerDomain> visitContList = new ArrayList<VisitAndContainerDomain>();
		VisitAndContainerDomain visitAndContainerDomain = new VisitAndContainerDomain();
		
		String regoNo = "";
		String contNo = "";
		String completeTag =  "Y";			//완료 클리어 안됐을경우 처리하면 안됨
		String visitCancelTag = "Y";		//취소 되었을경우 처리하면 안됨
		String missionNo = "01";
		String returnValue = "OK";
		String msnStatus = "";
		String msnIo = "";
		String msnSeq = "";
		String emptySeq = "";
		String msnType = "";		
		String isoType = "";
		String dataDate = Integer.toString(DateTimeUtil.getDay());					//현재날짜
		String dataTime = String.format("%06d",DateTimeUtil.getTime());				//현재시간
		
		try{	
			visitContList = gateAdminDao.selectContainerInfoByVisitNo(visitNo);		//VisitNo 담겨있는 리스트
			
			if(visitContList.size() > 0){											//VisitNo 연관된 데이터가 있을시
				
				//VisitNo 완료 처리나 취소 되었을시 데이터 처리하면 안됨
				int vstSize = visitContList.size();
				for(int k=0;k<vstSize;k++){
					visitAndContainerDomain = visitContList.get(k);
					
					completeTag = NullChecker.fixNullString(visitAndContainerDomain.getVstCompTag());
					visitCancelTag = NullChecker.fixNullString(visitAndContainerDomain.getVstCancelTag());
					msnStatus = NullChecker.fixNullString(visitAndContainerDomain.getMsnMisstat());
					msnIo = NullChecker.fixNullString(visitAndContainerDomain.getIoMode());
					msnSeq = NullChecker.fixNullString(visitAndContainerDomain.getMsnSeq());
					msnType = NullChecker.fixNullString(visitAndContainerDomain.getMsnMisType());
					isoType = NullChecker.fixNullString(visitAndContainerDomain.getIso());
					
					if("Y".equals(completeTag)){
						return "END";
					}else if("Y".equals(visitCancelTag)){
						return "CANCEL";
					}else if("Complete".equals(msnStatus)){
						return "COMPLETE";
					}
				}
				
				
				int okCnt = 0;
				int inOkCnt = 0;
				int cancelledCnt = 0;
				
				// Each mission that is not already cancelled goes through cancelMissionNo with
				// pre-advice deletion on. Its answer is counted when it is "OK" or "IN-OK"; other
				// answers are not counted.
				for(int i = 0; i < vstSize; i++){			
					VisitAndContainerDomain vcDomain = new VisitAndContainerDomain();
					
					vcDomain = visitContList.get(i);							//리스트 하나꺼냄
									
					contNo = NullChecker.fixNullString(vcDomain.getMsnContNo());
					missionNo = NullChecker.fixNullString(vcDomain.getMsnMission());
					regoNo = NullChecker.fixNullString(vcDomain.getVstRego());
					msnIo = NullChecker.fixNullString(vcDomain.getIoMode());
					msnStatus = NullChecker.fixNullString(vcDomain.getMsnMisstat());
					msnSeq = NullChecker.fixNullString(vcDomain.getMsnSeq());
					emptySeq = NullChecker.fixNullString(vcDomain.getMsnEmptySeq());
					msnType = NullChecker.fixNullString(vcDomain.getMsnMisType());
					isoType = NullChecker.fixNullString(vcDomain.getIso());
					
					if(!"Cancelled".equals(msnStatus)){
						// msnType and isoType hold this row's values.
						returnValue = cancelMissionNo(visitNo, userid, contNo, missionNo, regoNo, msnIo, msnSeq, true, emptySeq, msnType, isoType);
						
						if("OK".equals(returnValue)){
							okCnt++;
						}
						
						if("IN-OK".equals(returnValue)){
							inOkCnt++;
						}
						
					}else{
						cancelledCnt++;
					}
					
				}
					
				// The visit row is deleted only when every row ended the same way: all OK, all
				// IN-OK, a mix of the two, or all already cancelled. Example: one cancelled row
				// plus two OK gives 2, 0, 2 and 1 against 3, so the visit stays while "OK" from
				// the last cancel is returned.
				if(vstSize == okCnt || vstSize == inOkCnt || vstSize == (okCnt+inOkCnt) || vstSize == cancelledCnt){	//리스트 갯수와 삭제 종류의 갯수가 맞을수 경우 
								gateAdminDao.deleteVisitNo(visitNo, dataDate, dataTime, userid);
				}
			}else{				//VisitNo 연관된 데이터가 없을시 
				// With no related rows, the visit is deleted directly.
				gateAdminDao.deleteVisitNo(visitNo, dataDate, dataTime, userid);
			}
			gateAdminDao.updateGateErrorListClear(visitNo, "");
		}catch(Exception e){
			e.printStackTrace();
			returnValue = "EXCEPT-ERROR";
		}
		
		return returnValue;
	}
	
	/**
	 * Returns "OK" without reading visitNo or changing any data.
	 */
	@Override
	public String editMissionData(String visitNo){
		return "OK";
	}

	/**
	 * Inserts a completed U-Turn mission "01" for the visit and container on gate "GATE00", using
	 * the visit ISO as its type. It then sets that container's slip location to "U-Turn". Answers
	 * "OK" or "ERROR".
	 */
	public String uturnMissionMake(VisitNoDomain missionDomain) {
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		String returnValue="ERROR";
		
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime =String.format("%06d", DateTimeUtil.getTime());

		try{
			visitNoDomain.setMsnVisit(NullChecker.fixNullString(missionDomain.getVstVisit()));
			visitNoDomain.setMsnContNo(NullChecker.fixNullString(missionDomain.getMsnContNo()));
			visitNoDomain.setMsnContType(NullChecker.fixNullString(missionDomain.getVstIso()));
			visitNoDomain.setMsnOperator(NullChecker.fixNullString(missionDomain.getMsnOperator()));
			visitNoDomain.setIoMode(NullChecker.fixNullString(missionDomain.getIoMode()));
			visitNoDomain.setMsnMission("01");
			visitNoDomain.setMsnMisType("U-Turn");
			visitNoDomain.setMsnFm(NullChecker.fixNullString(missionDomain.getMsnFm()));
			visitNoDomain.setMsnMisstat("Complete");
			visitNoDomain.setMsnPrtstat("Not Print");
			visitNoDomain.setMsnCnario(NullChecker.fixNullString(missionDomain.getMsnCnario()));
			visitNoDomain.setMsnUserID(NullChecker.fixNullString(missionDomain.getMsnUserID()));
			visitNoDomain.setMsnInDate(inDate);
			visitNoDomain.setMsnInTime(inTime);
			visitNoDomain.setMsnExpTag("Y");
			visitNoDomain.setMsnGateNo("GATE00");			
			visitNoDomain.setVstSeq(getNewMissionSeq(NullChecker.fixNullString(missionDomain.getVstVisit())));
			gateAdminDao.insertMissionAdd(visitNoDomain);
			gateAdminDao.updateSlipLocation(missionDomain.getVstVisit(), missionDomain.getMsnContNo(), "U-Turn");
			returnValue ="OK";
		} catch(Exception e) {
			returnValue = "ERROR";
			e.printStackTrace();
		}
		return returnValue;
	}
	
	
	/**
	 * Cancels one mission and undoes its effects. Dummy containers and manual mission numbers are
	 * cancelled directly. Real containers need a history whose latest situation allows rollback
	 * through situationChange. Returns "OK", "IN-OK", a U-Turn result for inbound rollbacks, a job
	 * status "P" or "C", "OYG", or a message.
	 */
	public String cancelMissionNo(String visitNo, String userid, String contNo, String missionNo, String regoNo, String ioMode, String msnSeq, boolean padDel, String emptySeq, String msnType, String isoType) {
		SituationChangeDomain situChangeDomain = new SituationChangeDomain();
		ArrayList<HistoryDomain> historyList = new ArrayList<HistoryDomain>();
		HistoryDomain historyDomain = new HistoryDomain();
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		int point = 0;		
		String returnValue = "ERROR";
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = String.format("%06d", DateTimeUtil.getTime());
		String cSitu = "";
		String jobStatus = "";
		String emptyContNo = "";
		String jobType = "";
		
		try{
			// A blank empty sequence is treated as "1" for the pre-advice calls below.
			if ("".equals(emptySeq)){emptySeq="1";}
			//Empty Call 이나  수동으로 만든 Mission에 대한 경우
			if("NONE".equals(contNo) || "EMPTY1".equals(contNo) || "EMPTY2".equals(contNo) || "EMPTY".equals(contNo)){
				// Dummy numbers have no container state. Only the mission, its type "C" error
				// rows, the outbound pre-advice usage mark and, with padDel, the pre-advice row
				// are touched. Inbound answers "IN-OK" and everything else "OK".
				gateAdminDao.cancelMissionNo(visitNo, dataDate, dataTime, userid, contNo, missionNo, msnSeq);
				gateAdminDao.updateGateErrorListByErrorType(visitNo, "", contNo, "C");
				if("O".equals(ioMode)){
					gateAdminDao.updatePreadviceByUsing(regoNo, contNo, emptySeq, "");					
				}

				if(padDel){
					gateAdminDao.deletePreAdviceList(regoNo, contNo, ioMode, emptySeq);			
				}		

				if("I".equals(ioMode)){
					returnValue = "IN-OK";
				}else{
					returnValue = "OK";
				}
				truckStatusCheck(visitNo, "Complete");
				return returnValue;
			}
			
			//수동으로 취소시켰을 경우에는 이전 상황이 어떻게 되어 있든간에 미션에서 자동 취소해 주어야 한다. 
			if ("00".equals(missionNo) || "10".equals(missionNo) || "11".equals(missionNo)){
				
				// Mission numbers "00", "10" and "11" take the same direct path as the dummy
				// containers, whatever the container's situation.
				gateAdminDao.cancelMissionNo(visitNo, dataDate, dataTime, userid, contNo, missionNo, msnSeq);
				gateAdminDao.updateGateErrorListByErrorType(visitNo, "", contNo, "C");

				if("O".equals(ioMode)){
					gateAdminDao.updatePreadviceByUsing(regoNo, contNo, emptySeq, "");					
				}

				if(padDel){
					gateAdminDao.deletePreAdviceList(regoNo, contNo, ioMode, emptySeq);			
				}		

				if("I".equals(ioMode)){
					returnValue = "IN-OK";
				}else{
					returnValue = "OK";
				}
				
				truckStatusCheck(visitNo, "Complete");
				
				return returnValue;
			}
			
			//상황이 GIY,GIS,SDG,QYG,YYY,GOS,XOS,GOY,XOY,SDY,SLG,YGR 일경우에만 CANCEL 가능
			point = automaticGateDao.getMaxContPoint(contNo);
			historyList = gateAdminDao.selectCotainerHistory(contNo, point);
			
			// Without history at the latest point there is nothing to roll back. The mission is
			// cancelled, its errors marked and the pre-advice removed; an X-Ray mission answers
			// "IN-OK".
			if (historyList.size() <= 0){
				gateAdminDao.cancelMissionNo(visitNo, dataDate, dataTime, userid, contNo, missionNo, msnSeq);
				gateAdminDao.updateGateErrorListByErrorType(visitNo, "", contNo, "C");
				automaticGateDao.deletePreAdvice(ioMode, contNo, regoNo);
				if("X-Ray".equals(msnType)){
					returnValue = "IN-OK";
				}else{
					returnValue = "OK";
				}
			}else{
				historyDomain = historyList.get(0);
				situChangeDomain.setContNo(contNo);
				situChangeDomain.setPoint(point);
				situChangeDomain.setAllocateEqno(historyDomain.getMachineid());				
				situChangeDomain.setAllocateLocation("");
				situChangeDomain.setLastSitu(historyDomain.getSituation());
				situChangeDomain.setUserID(userid);
				
				cSitu = historyDomain.getSituation();

				if("GIY".equals(cSitu) || "GIS".equals(cSitu) || "SDG".equals(cSitu) ||
					"QYG".equals(cSitu) || "YYY".equals(cSitu) || "GOS".equals(cSitu) ||
					"XOS".equals(cSitu) || "GOY".equals(cSitu) || "XOY".equals(cSitu) ||
					"SDY".equals(cSitu) || "SLG".equals(cSitu) || "YGR".equals(cSitu)){
									
					// Only GOY and XOY pass the history location to the rollback; the other
					// allowed situations use an empty location.
					if("GOY".equals(cSitu) || "XOY".equals(cSitu)){
						situChangeDomain.setAllocateLocation(historyDomain.getLocation());
					}
												
					// For QYG, the job order for gate-in (inbound) or gate-out (outbound) is
					// checked first. Status "P" or "C" is returned at once, before any rollback
					// and without the final status update.
					if ("QYG".equals(cSitu)){
						jobType ="";
						if ("I".equals(ioMode))
							jobType ="GI";
						else if ("O".equals(ioMode))
							jobType ="GO";
							
						jobStatus = NullChecker.fixNullString(gateAdminDao.selectJobOrderStatus(contNo, Integer.toString(point), jobType));
						if("P".equals(jobStatus))
							return "P";
						else if("C".equals(jobStatus)) 
							return "C";
					}

					resultDataDomain = situationChangeService.situationChange(situChangeDomain);
					
					if(resultDataDomain.isSuccess()){
						gateAdminDao.cancelMissionNo(visitNo, dataDate, dataTime, userid, contNo, missionNo, msnSeq);
						gateAdminDao.deleteSlipData(visitNo, contNo);	
						gateAdminDao.updateGateErrorListByErrorType(visitNo, "", contNo, "C");

						// When an auto-pickup pre-advice is linked to this rego and container,
						// that row's container number is deleted instead of contNo.
						if(padDel){
							emptyContNo = NullChecker.fixNullString(gateAdminDao.selectAutoPickupPad(regoNo, contNo));
							
							if("".equals(emptyContNo)){
								gateAdminDao.deletePreAdviceList(regoNo, contNo, ioMode, emptySeq);								
							}else{
								gateAdminDao.deletePreAdviceList(regoNo, emptyContNo, ioMode, emptySeq);							
							}							
						}
						
						if("O".equals(ioMode)){
							gateAdminDao.updatePreadviceByUsing(regoNo, contNo, emptySeq, "");
							gateAdminDao.updatePreadviceByUsingAndPlanClear(regoNo, contNo, emptySeq);
						}
						
						// An outbound X-Ray mission also loses its gate-in job order for this
						// point.
						if("X-Ray".equals(msnType) && "O".equals(ioMode)){
							gateAdminDao.deleteJobOrderList(contNo, Integer.toString(point), "GI");
						}
						returnValue = "OK";
						// A successful inbound rollback leaves a completed U-Turn mission in
						// place, and uturnMissionMake's answer replaces "OK".
						if("I".equals(ioMode)){
							visitNoDomain.setVstVisit(visitNo);
							visitNoDomain.setMsnContNo(contNo);
							visitNoDomain.setMsnContType("");
							visitNoDomain.setMsnOperator("");
							visitNoDomain.setIoMode(ioMode);
							visitNoDomain.setMsnFm("");
							visitNoDomain.setMsnCnario("");
							visitNoDomain.setMsnUserID(userid);
							visitNoDomain.setVstIso(isoType);
							returnValue = uturnMissionMake(visitNoDomain);
						}
					}else{
						returnValue = NullChecker.fixNullString(resultDataDomain.getMessageVO().getMsgContent());
					}
				} else if("OYG".equals(cSitu)){
					// OYG returns "OYG" with nothing changed. Like the QYG early returns, it skips
					// the status update at the end.
					return "OYG";
				}else{
					// Any other situation yields a message string that ends with the situation
					// code in parentheses.
					returnValue = "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd Situation \ufffd\u0534\u03f4\ufffd. - ("+cSitu+")";
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Reached by the history path and after exceptions; the visit status is recomputed with
		// "Complete".
		truckStatusCheck(visitNo, "Complete");
		
		return returnValue;
	}

	/**
	 * Moves an outbound mission whose container is at situation OYG. It rolls the situation back
	 * with a chosen location, cancels the old mission and slip, inserts a fresh To Yard mission
	 * with edit tag "Y", and writes a new slip row. Answers "OK", the rollback message, the
	 * current situation code, or "ERROR" when no history exists.
	 */
	public String oygCancelAndAlloc(String visitNo, VisitNoDomain visitNoDomain){

		SituationChangeDomain situChangeDomain = new SituationChangeDomain();
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		HistoryDomain historyDomain = new HistoryDomain();
		ArrayList<HistoryDomain> historyList = new ArrayList<HistoryDomain>();
		VisitNoDomain msnAddDomain = new VisitNoDomain();
		SlipDomain slipDomain = new SlipDomain();
		EirDomain eirDomain = new EirDomain();
		ArrayList<EirDomain> eirList       = new  ArrayList<EirDomain>();

		String displayLoc = "";
		String allcateLoc = NullChecker.fixNullString(visitNoDomain.getMsnLocation());
		String contNo = NullChecker.fixNullString(visitNoDomain.getMsnContNo());
		int point = 0;
		String msnSeq = NullChecker.fixNullString(visitNoDomain.getVstSeq());
		String userid = NullChecker.fixNullString(visitNoDomain.getMsnUserID());
		String missionNo = NullChecker.fixNullString(visitNoDomain.getMsnMission());
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		
		String resultVal = "ERROR";
		String cSitu = "";
		
		try{
			point = automaticGateDao.getMaxContPoint(contNo);
			historyList = gateAdminDao.selectCotainerHistory(contNo, point);
			if (historyList.size() > 0){

				historyDomain = historyList.get(0);
				situChangeDomain.setContNo(contNo);
				situChangeDomain.setPoint(point);
				situChangeDomain.setAllocateEqno(historyDomain.getMachineid());
				// Location choice: when none is given, the history location is used. A
				// nine-character value is shown as given but converted by funChangeSysLocByAlpaLoc
				// for the rollback. A value of any other length is used for both.
				if("".equals(allcateLoc)){
					situChangeDomain.setAllocateLocation(historyDomain.getLocation());
					displayLoc = NullChecker.fixNullString(historyDomain.getLocation());
				}else{
					if(allcateLoc.length()==9){
						displayLoc = allcateLoc;
						allcateLoc = NullChecker.fixNullString(gateAdminDao.funChangeSysLocByAlpaLoc(allcateLoc));
					}else{
						displayLoc = allcateLoc;
					}
					situChangeDomain.setAllocateLocation(allcateLoc);
				}
				situChangeDomain.setLastSitu(historyDomain.getSituation());
				situChangeDomain.setUserID(userid);
				cSitu = historyDomain.getSituation();
				
				if("OYG".equals(cSitu)){
					resultDataDomain = situationChangeService.situationChange(situChangeDomain);
					if(resultDataDomain.isSuccess()){
						
						gateAdminDao.cancelMissionNo(visitNo, inDate, inTime, userid, contNo, missionNo, msnSeq);							
						gateAdminDao.deleteSlipData(visitNo, contNo);							

						String isoCode = NullChecker.fixNullString(visitNoDomain.getVstIso());
						String opr = NullChecker.fixNullString(visitNoDomain.getMsnOperator());
						String fm = NullChecker.fixNullString(visitNoDomain.getMsnFm());
						int msnPoint   = visitNoDomain.getPoint();
						
						//미션생성
						msnAddDomain.setMsnVisit(visitNo);
						msnAddDomain.setVstSeq(getNewMissionSeq(visitNo));
						msnAddDomain.setMsnContNo(contNo);
						msnAddDomain.setMsnContType(isoCode);
						msnAddDomain.setMsnOperator(opr);
						msnAddDomain.setMsnFm(fm);
						msnAddDomain.setIoMode("O");
						msnAddDomain.setMsnMission("01");
						msnAddDomain.setMsnMisType(NullChecker.fixNullString(visitNoDomain.getMsnMisType()));
						msnAddDomain.setMsnCnario(NullChecker.fixNullString(visitNoDomain.getMsnCnario()));
						msnAddDomain.setMsnMisstat("To Yard");
						msnAddDomain.setMsnPrtstat("Print");
						msnAddDomain.setMsnUserID(userid);
						msnAddDomain.setMsnInDate(inDate);
						msnAddDomain.setMsnInTime(inTime);
						msnAddDomain.setMsnExpTag("Y");
						msnAddDomain.setMsnGateNo(NullChecker.fixNullString(visitNoDomain.getMsnGateNo()));
						msnAddDomain.setMsnLocation(displayLoc);
						msnAddDomain.setPoint(msnPoint);
						msnAddDomain.setMsnEditTag("Y");
						msnAddDomain.setPadEmptySeq(NullChecker.fixNullString(visitNoDomain.getPadEmptySeq()));
						
						gateAdminDao.insertMissionAdd(msnAddDomain);
						
						// The status is recomputed after the insert, so the new To Yard mission
						// keeps the visit at "To Yard".
						truckStatusCheck(visitNo, "Complete");
						
						//Slip 수정
						eirDomain.setContNo(contNo);
						eirDomain.setPoint(Integer.toString(msnPoint));
						eirDomain.setInout("O");
						eirDomain.setSize(isoCode);
						eirDomain.setOpr(opr);
						eirDomain.setFm(fm);
						eirDomain.setLocation(displayLoc);
						eirList.add(eirDomain);
						slipDomain.setEirList(eirList);
						slipDomain.setRegoErrorCnt(0);
						
						insertSlipListByKiosk(slipDomain, visitNo, "E");
						
						resultVal = "OK";
					}else{
						resultVal = NullChecker.fixNullString(resultDataDomain.getMessageVO().getMsgContent());
					}
				}else{
					resultVal = cSitu;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultVal;
	}
	
	/**
	 * Asks the yard allocator for a gate-in location for one container. Returns the location, "X"
	 * plus the allocator's error code (code "NNN" gives "XNNN"), or "" after an exception.
	 */
	public String getLocationByYardAlgor(VisitNoDomain visitNoDomain){
		AlgorYardPlanParamDomain a = new AlgorYardPlanParamDomain();
		String location = "";
		try{
			String specialType = containerUtilService.getSpecialType(visitNoDomain.getMsnContType(), visitNoDomain.getOverHeight(), visitNoDomain.getMsnFm());
			a.setJobType("GI");
			a.setContClass(visitNoDomain.getMsnCnario());
			a.setIsoCode(visitNoDomain.getVstIso());
			a.setContType(visitNoDomain.getMsnContType());			
			a.setSpecialType(visitNoDomain.getSpecialType());
			a.setHicubic(containerUtilService.isHicubic(visitNoDomain.getVstIso()));			
			// A non-empty special type marks the container as over-dimension for the allocator.
			if (!"".equals(specialType)){
				a.setOverDim("Y");
			}			
			a.setCommodity(visitNoDomain.getPreCommodity());
			a.setStatusFm(visitNoDomain.getMsnFm());
			// Fire code and IMDG are passed only when the visit carries an IMDG value.
			if (!"".equals(NullChecker.fixNullString(visitNoDomain.getImdg()))){
				a.setFireCode(NullChecker.fixNullString(visitNoDomain.getFireCode()));
				a.setImdg(NullChecker.fixNullString(visitNoDomain.getImdg()));					
			}			
			a.setOperator(visitNoDomain.getMsnOperator());
			a.setWeight(NullChecker.fixNullString(visitNoDomain.getWeight()));
			// Inbound and outbound vessel and voyage both come from the visit's single vessel and
			// voyage.
			a.setInVessel(NullChecker.fixNullString(visitNoDomain.getVstVessel()));
			a.setInVoyage(NullChecker.fixNullString(visitNoDomain.getVstVoyage()));
			a.setOutVessel(NullChecker.fixNullString(visitNoDomain.getVstVessel()));
			a.setOutVoyage(NullChecker.fixNullString(visitNoDomain.getVstVoyage()));
			a.setPod(NullChecker.fixNullString(visitNoDomain.getVstOpd()));
			a.setBookingNo(NullChecker.fixNullString(visitNoDomain.getMsnBooking()));
			a.setBondArea("NC");
			a.setGrade("");
			a.setDamage("");
			a.setTruckNo(NullChecker.fixNullString(visitNoDomain.getVstRego()));
			a.setContainerNo(NullChecker.fixNullString(visitNoDomain.getMsnContNo()));
			a.setForeAfter("F"); 
			a.setContCount(1);
			// The allocator's returned object replaces the parameter object and carries the error
			// code and location read below.
			a = algorYardPlanAllocatorService.getYardLocationAllocation(a);
			if (!"".equals(NullChecker.fixNullString(a.getRetErrorCode()))){
				location = "X"+NullChecker.fixNullString(a.getRetErrorCode());
				return location;
			}				
			location =NullChecker.fixNullString(a.getRetYardLocation());			
		}catch(Exception e){
			e.printStackTrace();
		}
		return location;
	}

	/* X-Ray 요청  */
	@Override
	public String xrayCommitAndAlloc(String visitNo, VisitNoDomain visitNoDomain) {
		
		// Turns an OYG container into an outbound X-Ray mission. It rolls the situation back,
		// cancels the old mission, deletes its slip, calls deletePreAdviceList with no rego, mode
		// "O" and sequence "1", then inserts an X-Ray To Yard mission. Unlike oygCancelAndAlloc it
		// writes no slip row and does not recompute the visit status.
		SituationChangeDomain situChangeDomain = new SituationChangeDomain();
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		HistoryDomain historyDomain = new HistoryDomain();
		ArrayList<HistoryDomain> historyList = new ArrayList<HistoryDomain>();
		VisitNoDomain msnAddDomain = new VisitNoDomain();

		String contNo= NullChecker.fixNullString(visitNoDomain.getMsnContNo());
		String msnSeq = NullChecker.fixNullString(visitNoDomain.getVstSeq());
		String userid = NullChecker.fixNullString(visitNoDomain.getMsnUserID());
		String missionNo = NullChecker.fixNullString(visitNoDomain.getMsnMission());
		String allocation = NullChecker.fixNullString(visitNoDomain.getMsnLocation());
		String inDate  = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());

		String resultVal = "ERROR";
		String cSitu = "";
		String sysLocation = "";
		int point =0;
		try {

			//CONTAINER HISTORY
			point =  automaticGateDao.getMaxContPoint(contNo);
			historyList = gateAdminDao.selectCotainerHistory(contNo, point);

			if(historyList.size() > 0) {
				historyDomain = historyList.get(0);

				situChangeDomain.setContNo(contNo);		//Container No
				situChangeDomain.setPoint(point);				//Point
				situChangeDomain.setAllocateEqno(historyDomain.getMachineid());		//Machine ID
				if("".equals(allocation)) {
					situChangeDomain.setAllocateLocation(historyDomain.getLocation());		//location
					allocation = historyDomain.getLocation();
				}
				else {
					//ALPHABET LOCATION -> SYSTEM LOCATION
					if(allocation.length() >= 9) {
						// Only values of nine or more characters are converted. A shorter
						// non-empty allocation leaves sysLocation empty, so the rollback gets an
						// empty location while the new mission still shows the given value.
						sysLocation = NullChecker.fixNullString(gateAdminDao.funChangeSysLocByAlpaLoc(allocation));
					}
					situChangeDomain.setAllocateLocation(sysLocation);		//location
				}

				situChangeDomain.setLastSitu(historyDomain.getSituation());		//Container's situation
				situChangeDomain.setUserID(userid);						//USER ID

				cSitu = historyDomain.getSituation();
				if("OYG".equals(cSitu)) {
					//SITUATION CHANGE
					resultDataDomain = situationChangeService.situationChange(situChangeDomain);
					if(resultDataDomain.isSuccess()) {
						//GATE_MISSION Update
						gateAdminDao.cancelMissionNo(visitNo, inDate, inTime, userid, contNo, missionNo, msnSeq);

						//Slip 삭제
						gateAdminDao.deleteSlipData(visitNo, contNo);

						//PreAdvice Delete Tag 수정
						gateAdminDao.deletePreAdviceList("", contNo, "O", "1");

						//GateMission Insert
						msnAddDomain.setMsnVisit(visitNo);		//Visit No
						msnAddDomain.setVstSeq(getNewMissionSeq(visitNo));		//Mission Seq
						msnAddDomain.setMsnContNo(contNo);		//Cont No
						msnAddDomain.setMsnContType(NullChecker.fixNullString(visitNoDomain.getMsnContType()));	//Cont Type
						msnAddDomain.setMsnOperator(NullChecker.fixNullString(visitNoDomain.getMsnOperator()));	//Operator
						msnAddDomain.setIoMode("O");
						msnAddDomain.setMsnMission("01");
						msnAddDomain.setMsnMisType("X-Ray");
						msnAddDomain.setMsnLocation(allocation);
						msnAddDomain.setMsnMisstat("To Yard");
						msnAddDomain.setMsnPrtstat("Print");
						msnAddDomain.setMsnCnario(NullChecker.fixNullString(visitNoDomain.getMsnCnario()));
						msnAddDomain.setMsnUserID(userid);
						msnAddDomain.setMsnInDate(inDate);
						msnAddDomain.setMsnInTime(inTime);
						msnAddDomain.setMsnExpTag("Y");
						msnAddDomain.setMsnEditTag("Y");			//Edit 
						msnAddDomain.setMsnGateNo(NullChecker.fixNullString(visitNoDomain.getMsnGateNo()));
						msnAddDomain.setPadEmptySeq(NullChecker.fixNullString(visitNoDomain.getPadEmptySeq()));
						msnAddDomain.setPoint(point);
						gateAdminDao.insertMissionAdd(msnAddDomain);

						resultVal = "OK";
					}
					else {
						resultVal = NullChecker.fixNullString(resultDataDomain.getMessageVO().getMsgContent());
					}
				}
				else {
					// Other situations answer a message containing the situation code in
					// parentheses; a container with no history answers "ERROR".
					resultVal = "X-Ray \ufffd\u06fe\ufffd\ufffd\ufffd \ufffd\u03f7\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\u03f4\ufffd. (" + cSitu +")";
				}
			}

		}catch(Exception e) {
			e.printStackTrace();
		}

		return resultVal;
	}

	@Override
	public String gateJobCancel(String visitNo, String userid, String contNo, String missionNo, String regoNo) {
		// Cancels an inbound job through the monitoring service, using the first popup row for the
		// rego and container. Answers "ERROR" when that service reports failure and "MSNDEL" when
		// no row exists. Exceptions are not caught here.
		ArrayList<GateMonitoringDomain> monitoringList = new ArrayList<GateMonitoringDomain>();
		GateMonitoringDomain gateMonitDomain = new GateMonitoringDomain();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		// cancelInContainer takes a raw list of parameter maps; one map describes this container.
		ArrayList dataList = new ArrayList();
		String returnValue = "OK";

		//JOB CANCEL REASON POPUP
		monitoringList = gateMonitoringService.getPopupListJobCancelByArgs(regoNo, contNo);
		if(monitoringList.size() > 0) {
			gateMonitDomain = monitoringList.get(0);

			paramMap.put("regoNo",regoNo);
			paramMap.put("io",NullChecker.fixNullString(gateMonitDomain.getIo()));
			paramMap.put("csi",NullChecker.fixNullString(gateMonitDomain.getCsi()));
			paramMap.put("psi",NullChecker.fixNullString(gateMonitDomain.getPsi()));
			paramMap.put("userId",userid);
			paramMap.put("contNo",contNo); 				//call in container by container no
			paramMap.put("point",Integer.toString(gateMonitDomain.getPoint()));
			paramMap.put("comm",NullChecker.fixNullString(gateMonitDomain.getComm()));
			paramMap.put("clas",NullChecker.fixNullString(gateMonitDomain.getClas()));
			paramMap.put("vessel",NullChecker.fixNullString(gateMonitDomain.getVessel()));
			paramMap.put("loc",NullChecker.fixNullString(gateMonitDomain.getLoc()));
			paramMap.put("pod",NullChecker.fixNullString(gateMonitDomain.getPod()));
			paramMap.put("iso",NullChecker.fixNullString(gateMonitDomain.getIso()));
			dataList.add(paramMap);

			//Call CancelService
			resultDataDomain = gateMonitoringService.cancelInContainer(dataList);
			if(!resultDataDomain.isSuccess()) {
				return "ERROR";
			}

			returnValue = "OK";
		}
		else {
			returnValue = "MSNDEL";
		}
		return returnValue;
	}	

	/*
	 * 방문차량 Mission 추가시 GateMission table에 추가
	 */
	@Override
	public String insertVisitListAdd(ArrayList padList, HashMap optionMap, String userId) {
		SlipDomain slipDomain = new SlipDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		String returnValue = null;
		String regoNo = null;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		boolean manualMsnAdd = false;
		try {
			//PreAdvice로 Visit_List, Mission_List 동시 insert
			paramMap.put("etgPreRegono", regoNo);
			ArrayList<PreAdviceDomain> preAdviceList = gateAdminDao.getPreAdviceList(paramMap);
			// Truck-in in this method runs on lane "GATE01" with manual mission add off.
			slipDomain = autoGatePNCService.doTruckIn(preAdviceList,optionMap,userId,"GATE01", manualMsnAdd, autoGateEirDomain);

		}catch(Exception e) {
			e.printStackTrace();
		}
		return returnValue;
	}	

	/*
	 * Preadvice Update
	 */
	@Override
	public String updatePreadviceInfo(VisitNoDomain visitNoDomain) {
		// Answers "OK", or "Update Error" after an exception.
		String returnValue = "ERROR";

		try {
			gateAdminDao.updatePreadviceInfo(visitNoDomain);
			returnValue = "OK";
		}catch(Exception e) {
			e.printStackTrace();
			returnValue = "Update Error";
		}

		return returnValue;
	}	


	/*
	 * Visit Information Update
	 */
	@Override
	public String updateVisitInfoByVisitNo(VisitNoDomain visitNoDomain) {
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = String.format("%06d", DateTimeUtil.getTime());
		// The visit number is trimmed before the try, so a null one throws to the caller.
		String visitNo = visitNoDomain.getVstVisit().trim();
		String returnValue = "";
		String msnStatus = "";
		String msnType = "";

		ArrayList<VisitNoDomain> missionList = new ArrayList<VisitNoDomain>();
		VisitNoDomain msnDomain = new VisitNoDomain();

		try {
			missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");

			if(missionList.size() > 0) {
				int msnSize = missionList.size();
						
				// Editing is refused with "NOT" once any mission is To Yard, Complete or
				// Cancelled, except a completed U-Turn. Example: [U-Turn Complete, Arrival To ECO]
				// is updated, while [Pickup Cancelled] is not.
				for(int i = 0; i < msnSize; i ++) {
					msnDomain = missionList.get(i);

					msnStatus = NullChecker.fixNullString(msnDomain.getMsnMisstat());
					msnType = NullChecker.fixNullString(msnDomain.getMsnMisType());

					//In YARD Container Check
					if( ("To Yard".equals(msnStatus)) 
							|| ("Complete".equals(msnStatus)) 
							|| "Cancelled".equals(msnStatus) ){
						
						if( "U-Turn".equals(msnType) && "Complete".equals(msnStatus)) {
							//U-Turn Complete
							returnValue = "OK";
						}else {
							returnValue = "NOT";
							break;
						}
					}
				}
			}
			
			if("NOT".equals(returnValue)) {
				return returnValue;
			}
			
			visitNoDomain.setVstEditDate(dataDate);
			visitNoDomain.setVstEditTime(dataTime);
			gateAdminDao.updateVisitInfoByVisitNo(visitNoDomain);
			
			returnValue = "OK";

		}catch(Exception e) {
			e.printStackTrace();
			returnValue = "Update Error";
		}
		return returnValue;
	}	

	/*
	 * Visit Information Update
	 */
	@Override
	public String updateMissionInfoByVisitNo(VisitNoDomain visitNoDomain) {

		// Stamps the edit time and updates through the same visit-level DAO call as
		// updateVisitInfoByVisitNo, without its mission-status check. Answers "OK" or "Error".
		String returnValue = null;
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = String.format("%06d", DateTimeUtil.getTime());

		try {
			visitNoDomain.setVstEditDate(dataDate);
			visitNoDomain.setVstEditTime(dataTime);
			gateAdminDao.updateVisitInfoByVisitNo(visitNoDomain);
			returnValue = "OK";

		}catch(Exception e) {
			e.printStackTrace();
			returnValue = "Error";
		}

		return returnValue;
	}

	/*
	 * New Visit Number
	 */
	@Override
	public String getNewVisitNo() {
		// Visit numbers are the eight-digit day followed by a five-digit daily counter. With last
		// number DDDDDDDD00041 and DDDDDDDD equal to today, the next is DDDDDDDD00042; on a new
		// day the counter restarts at 00001. An empty last number, or any exception, gives the
		// fixed default. A last number that is not 13 characters long gives a different fixed
		// literal.
		String toDayDate = Integer.toString(DateTimeUtil.getDay());
		String newVisitNo = "2001010100001";
		String lastVisitNo = "";
		
		int newCnt = 0;
		String Seq = "";
		String DateSeq = "";
		try {
			lastVisitNo = NullChecker.fixNullString(gateAdminDao.getLastVisitNo());

			if("".equals(lastVisitNo)) {
				newVisitNo = "2001010100001";
			}
			else {
				//yyyymmdd00000
				if(lastVisitNo.length() == 13) {
					Seq = lastVisitNo.substring(8,13);
					DateSeq = lastVisitNo.substring(0,8);

					if(toDayDate.equals(DateSeq)) {
						newCnt= Integer.parseInt(Seq) + 1;
						// After 99999 the format widens to six digits, giving a 14-character
						// number. The next call then sees a length other than 13 and takes the
						// other fixed literal.
						newVisitNo = DateSeq + String.format("%05d", newCnt);
					}
					else {
						newVisitNo = toDayDate + String.format("%05d", 1);
					}
				}
				else {
					newVisitNo = "1999010100001";
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
			newVisitNo = "2001010100001";
		}

		return newVisitNo;
	}

	/*
	 * New Mission Seq 
	 */
	@Override
	public String getNewMissionSeq(String visitNo) {
		// Next mission sequence for the visit: the last value plus one, or "1" when there is none.
		// "7" gives "8"; a non-numeric last value is caught and "1" is kept.
		String newMissionSeq = "1";
		String lastMissionNo = "";
		try {
			lastMissionNo = NullChecker.fixNullString(gateAdminDao.selectMissionLastNo(visitNo));

			if("".equals(lastMissionNo)) {
				newMissionSeq = "1";
			}
			else {
				int newCnt = Integer.parseInt(lastMissionNo) + 1;
				newMissionSeq = Integer.toString(newCnt);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}

		return newMissionSeq;
	}

	/*
	 * Rego No validation check
	 */
	@Override
	public String getRegoNoValidationCheck(String regoNo) {
		// Answers "Truck Existed in yard" when the DAO returns the same rego for the day value
		// minus one and the current day value; otherwise "OK".
		String preDate = Integer.toString(DateTimeUtil.getDay() -1);
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String errMsg = "OK";

		try {
			String rtnVal = gateAdminDao.getVisitNoExistList(regoNo, preDate, inDate);

			if(regoNo.equals(rtnVal)) {
				errMsg = "Truck Existed in yard";
			}
		}catch(Exception e) {
			e.printStackTrace();
		}

		return errMsg;
	}

	/*
	 * new Mission No 
	 */
	@Override
	public String getNewMissionNo(String LastMsn) {
		// Increments and zero-pads to two digits: "01" gives "02" and "9" gives "10". A
		// non-numeric value throws to the caller.
		String NewMissionNo = null;

		int newMn= Integer.parseInt(LastMsn) +1;
		
		NewMissionNo = String.format("%02d", newMn);
		return NewMissionNo;
	}

	@Override
	public VisitPreAdviceDomain getAnotherPreadviceData(String regoNo, String contNo) {
		VisitPreAdviceDomain preAdviceDomain = new VisitPreAdviceDomain();
		try {
			preAdviceDomain = gateAdminDao.getAnotherPreAdvice(regoNo,contNo); 
		}catch(Exception e) {
			e.printStackTrace();
		}

		return preAdviceDomain;
	}	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListComboData() throws DataAccessException {
		// No catch: a DataAccessException from the mission-type lookup propagates.
		ArrayList<CommonComboDataDomain> ary = null;
		ary = gateAdminDao.getMissionType();
		
		return ary;
	}
	
	/**
	 * Mission List 재검사
	 */
	@Override
	public String getMissionListByReValidation(ArrayList<VisitNoDomain> missionList, String validationLoc) {
		// Revalidates a visit's missions. The first mission supplies visit, gate and user; every
		// mission needs a matching pre-advice, and then truck-in runs again. Answers "OK" when the
		// new slip has no rego or container errors, "NOPAD" when pre-advice is missing, and
		// otherwise "No Changed" after the per-container errors are refreshed.
		String visitNo = "", userid="", contNo="";
		String checkRst = "No Changed";
		String gateNo = "GATE00";
		SlipDomain slipDomain = new SlipDomain();
		EirDomain eirDomain = new EirDomain();
		HashMap<String, String> optionMap = new HashMap<String, String>();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();

		ArrayList<PreAdviceDomain> preAdviceList = null;
		int eirCnt=0, regoTotCnt =0, contTotCnt =0;
		int mListSize = missionList.size();
		boolean manualMsnAdd = false;

		try {

			if(mListSize > 0) {
				visitNo = NullChecker.fixNullString(missionList.get(0).getVstVisit());
				gateNo = NullChecker.fixNullString(missionList.get(0).getMsnGateNo());
				userid = NullChecker.fixNullString(missionList.get(0).getMsnUserID());

				//Reset kiosk allow tag
				gateAdminDao.updateKioskAllowTag(visitNo, "");

				// The kiosk allow tag is reset first. If any mission has no pre-advice, the sizes
				// differ and the answer is "NOPAD"; for example, two missions with only one
				// pre-advice found.
				preAdviceList = getpreAdviceListForRevalid(missionList, validationLoc);

				if(preAdviceList.size() == mListSize) {
					if(preAdviceList.size() > 0) {
						autoGateEirDomain.setVisitNo(visitNo);				//visit No

						optionMap.put("inCont1", "REVAILD");
						
						slipDomain = autoGatePNCService.doTruckIn(preAdviceList,optionMap,userid,gateNo, manualMsnAdd, autoGateEirDomain);

						//Rego / Container error count
						if(slipDomain != null && slipDomain.getRegoErrorCnt() > 0 ) {
							regoTotCnt = slipDomain.getRegoErrorCnt();
						}

						if((slipDomain != null) && (slipDomain.getEirList() != null) ){
							eirCnt = slipDomain.getEirList().size();

							for(int k = 0; k < eirCnt; k ++) {
								if(slipDomain.getEirList().get(k).getErrorTotalCnt() > 0) {
									contTotCnt = contTotCnt + slipDomain.getEirList().get(k).getErrorTotalCnt();
								}
							}
						}

						// Error가 없을 시 To ECO로 변경
						if( (slipDomain != null) 
								&& (regoTotCnt == 0) 
								&& (contTotCnt == 0) ) {
							// A clean slip clears the exception tags and the error list, then
							// truckStatusCheck with "To ECO" picks To ECO or To Yard from the
							// remaining missions.
							paramMap.put("visitNo", visitNo);
							gateAdminDao.updateMissionExceptionTag(paramMap);
							gateAdminDao.updateGateErrorListClear(visitNo, "");

							//TONECO로 변경해준다.
							truckStatusCheck(visitNo,"To ECO");
							checkRst = "OK"; 
						}
						else {
							paramMap.put("visitNo", visitNo);
							gateAdminDao.updateMissionExceptionTag(paramMap);

							//Container별 Error 갱신
							for(int k = 0; k < eirCnt; k ++) {
								// Each EIR's container has its error rows reconciled against the
								// new slip, with kind "ERR".
								eirDomain = new EirDomain();
								eirDomain = slipDomain.getEirList().get(k);
								contNo = eirDomain.getContNo();

								updateErrorTableWithReValidation(slipDomain, visitNo, contNo, "ERR");
							}
						}
					}
					else {
						checkRst = "NOPAD";
					}
				}//자동 매칭 끝
				else {
					checkRst = "NOPAD";
				}		
			}
			else {
				checkRst = "No Changed";
			}

		}catch(Exception e) {
			e.printStackTrace();
		}
		return checkRst;
	}

	@Override
	public ArrayList<PreAdviceDomain> getpreAdviceListForRevalid(ArrayList<VisitNoDomain> missionList, String validationLoc) {
		// Builds one pre-advice per mission for revalidation, in mission order. Each query filters
		// by rego, by container when it is a real number, by I/O "O" for NONE outbound missions,
		// and by empty sequence when one is set. Only the first row found is kept, and a mission
		// with no row adds nothing, which the caller detects by comparing sizes.
		ArrayList<PreAdviceDomain> padList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> tempPadList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> emptyList = new ArrayList<PreAdviceDomain>();
		VisitNoDomain missionDomain = new VisitNoDomain();
		HashMap<String, String> paramMapPre = new HashMap<String, String>();

		String contNo = "NONE";
		String regoNo = "";
		String ioMode = "";
		String emptySeq = "";
		try {

			if(missionList.size() > 0) {

				//EMTPY PAD LIST를 가져옴
				emptyList = selectEmptyPreAdvice(NullChecker.fixNullString(missionList.get(0).getVstRego()));
				if(emptyList.size() > 0) {
				}

				int msnSize = missionList.size();

				for(int i = 0; i < msnSize; i ++) {
					missionDomain = missionList.get(i);

					contNo=NullChecker.fixNullString(missionDomain.getMsnContNo());
					regoNo=NullChecker.fixNullString(missionDomain.getVstRego());
					ioMode=NullChecker.fixNullString(missionDomain.getIoMode());
					emptySeq = NullChecker.fixNullString(missionDomain.getPadEmptySeq());

					paramMapPre.clear();
					paramMapPre.put("etgPreRegono", regoNo);
					if( !"NONE".equals(contNo) && !"".equals(contNo)) {
						paramMapPre.put("etgPreContno", contNo);
					}

					// NONE & O모드일 때 O모드 PAD가져오기
					if( ("NONE".equals(contNo)) && "O".equals(ioMode) ) {	
						paramMapPre.put("etgPreIomode", "O");
					}

					//Empty Dummy Container
					if( !"".equals(emptySeq)) {
						paramMapPre.put("emptySeq", emptySeq);
					}

					tempPadList = gateAdminDao.getPreAdviceList(paramMapPre);

					if(tempPadList.size() > 0) {
						PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
						preAdviceDomain = tempPadList.get(0);
						padList.add(preAdviceDomain);
					}

					//Gate Push Update Gate Error Code
					if("E".equals(validationLoc)) {
						// With validationLoc "E", every mission's container, "NONE" included, gets
						// its pre-advice gate error code updated.
						gateAdminDao.updateEtgPreGateErrCode(contNo);
					}
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return padList;
	}

	/**
	 * KIOSK 재검증 시 EIR 리스트 기준으로 Mission 이 미존재하면 바로 Insert 하는 값
	 *
	 * @param slipDomain
	 * @param visitNo
	 * @param userid
	 * @param missionList
	 * 
	 */
	public String insertMissionByRevalidation(SlipDomain slipDomain,String visitNo,String userid, ArrayList<VisitNoDomain> missionList) {
		// For kiosk users only, inserts a To Yard mission for every EIR whose empty sequence has
		// no mission yet on the visit, then rewrites U-Turn locations as completed U-Turn
		// missions. Returns "OK" in every case.
		VisitNoDomain	missionDomain		 = new VisitNoDomain();
		EirDomain		eirDomain			 = new EirDomain();

		String			inDate				= Integer.toString(DateTimeUtil.getDay());
		String			inTime				= String.format("%06d",DateTimeUtil.getTime());
		String			gateNo				= "GATE00";
		String 			resultVal	 	 	= "OK";
		String			tempLocation		= "";

		String 			contNo				= "";
		String 			inOut 				= "";
		String			contType 			= "";
		String 			iso					= "";

		int				eirSize				= 0;
		int				contPoint			= 0;
		try{

			if("KIOSK".equals(userid) && slipDomain != null && slipDomain.getEirList().size() >0){

				eirSize = slipDomain.getEirList().size();
				for(int i=0; i<eirSize; i++){
					eirDomain = new EirDomain();
					eirDomain = slipDomain.getEirList().get(i);

					tempLocation = NullChecker.fixNullString(eirDomain.getLocation());
					contNo		 = NullChecker.fixNullString(eirDomain.getContNo());
					inOut		 = NullChecker.fixNullString(eirDomain.getInout());
					contType	 = NullChecker.fixNullString(eirDomain.getFm());

					String misnType		 = getMissionType(inOut,contType,"");
					iso					 = NullChecker.fixNullString(eirDomain.getSize());
					// A non-numeric EIR point throws and stops the loop; the catch keeps the "OK"
					// result.
					contPoint			 = Integer.parseInt(eirDomain.getPoint());

					// One missionDomain is reused for all EIRs; every field set here is
					// overwritten on the next pass.
					missionDomain.setMsnVisit(visitNo);
					missionDomain.setVstSeq(getNewMissionSeq(visitNo));
					missionDomain.setMsnMission("01");
					missionDomain.setIoMode(inOut);
					missionDomain.setMsnContNo(contNo);
					missionDomain.setMsnContType(iso);
					missionDomain.setMsnMisType(misnType);
					missionDomain.setMsnMisstat("To Yard");
					missionDomain.setMsnLocation(tempLocation);
					missionDomain.setMsnOperator(NullChecker.fixNullString(eirDomain.getOpr()));
					missionDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
					missionDomain.setMsnDoNo(NullChecker.fixNullString(eirDomain.getDoNo()));
					missionDomain.setMsnFm(NullChecker.fixNullString(eirDomain.getFm()));
					missionDomain.setMsnPrtstat("Print");
					missionDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));

					missionDomain.setMsnUserID(userid);
					missionDomain.setMsnInDate(inDate);
					missionDomain.setMsnInTime(inTime);
					missionDomain.setMsnEditDate(inDate);
					missionDomain.setMsnEditTime(inTime);
					missionDomain.setMsnEditId(userid);
					missionDomain.setPoint(contPoint);
					missionDomain.setMsnGateNo(gateNo);
					missionDomain.setMsnXray(NullChecker.fixNullString(eirDomain.getXray()));
					missionDomain.setMsnExpTag("Y");
					missionDomain.setMsnDmg(NullChecker.fixNullString(eirDomain.getDamageYN()));
					missionDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));

					// The count for this visit and empty sequence must be "0" for an insert; the
					// U-Turn update below runs either way.
					String msnYn = NullChecker.fixNullString(gateAdminDao.selectMissionByPadSeq(visitNo, Integer.toString(eirDomain.getEmptySeq()), ""));
					if("0".equals(msnYn)){
						gateAdminDao.insertMissionAdd(missionDomain);
					}

					if("U-Turn".equals(tempLocation)){
						missionDomain.setMsnMisType("U-Turn");
						missionDomain.setMsnMisstat("Complete");
						gateAdminDao.updateMissionByReValidation(missionDomain);
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return resultVal;
	}



	/**
	 * 재검증 단계에서 EIR 리스트를 기준으로 Mission데이터를 변경하는 부분
	 *
	 * @param paramMap
	 * @param slipDomain
	 *
	 */
	public void missionUpdateByEirList( HashMap<String, String> paramMap, SlipDomain slipDomain){
		// Updates the one mission that matches an EIR from a revalidation slip. paramMap must
		// carry visitNo, contNo, msnSeq and userid; a missing key becomes an empty string.
		VisitNoDomain	missionDomain		 = new VisitNoDomain();
		EirDomain		eirDomain			 = new EirDomain();

		int				eirSize				 = 0;
		int				contPoint			 = 0;
		String			eirContNo			 = "";

		String 			editDate			 = Integer.toString(DateTimeUtil.getDay());
		String 			editTime			 = String.format("%06d",DateTimeUtil.getTime());

		String 			visitNo				 = NullChecker.fixNullString(paramMap.get("visitNo"));
		String 			contNo				 = NullChecker.fixNullString(paramMap.get("contNo"));
		String 			msnSeq				 = NullChecker.fixNullString(paramMap.get("msnSeq"));
		String			userid				 = NullChecker.fixNullString(paramMap.get("userid"));

		try{
			if(slipDomain != null && slipDomain.getEirList().size()>0){
				eirSize = slipDomain.getEirList().size();
				for(int i=0; i<eirSize; i++){
					eirDomain = new EirDomain();
					eirDomain = slipDomain.getEirList().get(i);

					eirContNo = NullChecker.fixNullString(eirDomain.getContNo());
					String padSeq = Integer.toString(eirDomain.getEmptySeq());

					// A match is by container number, or, for an "EMPTY1" mission, by the EIR
					// empty sequence equal to msnSeq; only the first match is applied. Example:
					// msnSeq "2" with EIRs of sequences 1 and 2 updates from the second.
					if( (!"".equals(contNo) && eirContNo.equals(contNo)) || ("EMPTY1".equals(contNo) && padSeq.equals(msnSeq)) ){
						String location 	 = NullChecker.fixNullString(eirDomain.getLocation());
						String inOut 		 = NullChecker.fixNullString(eirDomain.getInout());
						String contType		 = NullChecker.fixNullString(eirDomain.getFm());
						String misnType		 = getMissionType(inOut,contType,"");
						String iso			 = NullChecker.fixNullString(eirDomain.getSize());
						contPoint			 = Integer.parseInt(eirDomain.getPoint());
						missionDomain.setMsnVisit(visitNo);
						missionDomain.setMsnVstSeq(msnSeq);
						missionDomain.setMsnContNo(eirContNo);
						// EMPTY1 missions keep "EMPTY1" as their container number; the real number
						// goes into emptyContNo with the empty tag set.
						if("EMPTY1".equals(contNo)){
							missionDomain.setEmptyTag("Y");
							missionDomain.setEmptyContNo(eirContNo);
							missionDomain.setMsnContNo("EMPTY1");
						}
						missionDomain.setIoMode(inOut);
						missionDomain.setMsnContType(iso);
						missionDomain.setMsnOperator(NullChecker.fixNullString(eirDomain.getOpr()));
						missionDomain.setMsnMission("01");
						missionDomain.setMsnMisType(misnType);
						missionDomain.setMsnLocation(location);
						missionDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
						missionDomain.setMsnDoNo(NullChecker.fixNullString(eirDomain.getDoNo()));
						missionDomain.setMsnFm(NullChecker.fixNullString(eirDomain.getFm()));
						missionDomain.setMsnMisstat("To Yard");
						missionDomain.setMsnPrtstat("Print");
						missionDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));
						missionDomain.setMsnEditDate(editDate);
						missionDomain.setMsnEditTime(editTime);
						missionDomain.setMsnEditId(userid);
						missionDomain.setPoint(contPoint);
						missionDomain.setMsnXray(NullChecker.fixNullString(eirDomain.getXray()));
						missionDomain.setMsnExpTag("Y");
						missionDomain.setMsnDmg(NullChecker.fixNullString(eirDomain.getDamageYN()));
						missionDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));
						gateAdminDao.updateMissionByReValidation(missionDomain);
						break;
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 재검증 단계에서 EIR 리스트를 기준으로 Mission데이터 변경 및 Kiosk Slip Data 생성
	 *
	 * @param visitNo
	 * @param eirDomain
	 * @param padContNo
	 * @param inLoc K 이면 출력 카운트 0
	 *
	 */
	public void missionAndSlipDataByRevalid(String visitNo,EirDomain eirDomain,String padContNo,String inLoc){
		// Updates the mission from one revalidated EIR and writes its kiosk slip row once per
		// visit and container. inLoc "K" leaves the print count at 0; any other value stores print
		// count 1 with the print tag and time.
		VisitNoDomain	missionDomain		 = new VisitNoDomain();
		KioskDomain		kioskDomain			 = new KioskDomain();

		String 			editDate			 = Integer.toString(DateTimeUtil.getDay());
		String 			editTime			 = String.format("%06d",DateTimeUtil.getTime());

		String			pncLoc				 = "";

		try {
			/**
			 * Mission 데이터 Update
			 */
			String inOut 		 = NullChecker.fixNullString(eirDomain.getInout());
			String eirContNo	 = NullChecker.fixNullString(eirDomain.getContNo());
			String location		 = NullChecker.fixNullString(eirDomain.getLocation());
			String contType		 = NullChecker.fixNullString(eirDomain.getFm());
			String misnType		 = getMissionType(inOut,contType,"");
			String iso			 = NullChecker.fixNullString(eirDomain.getSize());
			String opr			 = NullChecker.fixNullString(eirDomain.getOpr());
			String contFm		 = NullChecker.fixNullString(eirDomain.getFm());
			String booking		 = NullChecker.fixNullString(eirDomain.getBookingNo());
			int contPoint		 = Integer.parseInt(eirDomain.getPoint());

			// Locations of nine or more characters, other than the fixed X-Ray literal, are
			// normalised. An "X" prefix is removed together with the first six characters and the
			// rest is prefixed with "X-Ray:"; a nine-character value is kept as is, and any other
			// length is rewritten by locationChange. Example: "X" plus five characters plus a
			// nine-character location gives "X-Ray:" plus that location.
			if(!"".equals(location) && location.length()>=9 && !"X-Ray \ufffd\u02fb\ufffd\ufffd\ufffd".equals(location) ){
				if("X".equals(location.substring(0, 1))){
					location = location.substring(6,location.length());
					if(location.length() == 9){
						pncLoc=location;
					}else{
						pncLoc = locationChange(location);
					}
					pncLoc="X-Ray:"+pncLoc;
				}else{
					if(location.length() == 9){
						pncLoc=location;
					}else{
						pncLoc = locationChange(location);
					}
				}
			}else if("IN".equals(location)){
				eirDomain.setLocation("INSP");
			}

			// For "IN" and for values shorter than nine characters, pncLoc stays empty, and so do
			// the mission and slip locations. "IN" is rewritten to "INSP" on the EIR object only.
			missionDomain.setMsnVisit(visitNo);
			missionDomain.setMsnContNo(eirContNo);
			if("EMPTY1".equals(padContNo)){
				missionDomain.setEmptyTag("Y");
				missionDomain.setEmptyContNo(eirContNo);
				missionDomain.setMsnContNo("EMPTY1");
			}
			missionDomain.setIoMode(inOut);
			missionDomain.setMsnContType(iso);
			missionDomain.setMsnOperator(opr);
			missionDomain.setMsnMission("01");
			missionDomain.setMsnMisType(misnType);
			missionDomain.setMsnLocation(pncLoc);
			missionDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
			missionDomain.setMsnDoNo(NullChecker.fixNullString(eirDomain.getDoNo()));
			missionDomain.setMsnFm(contFm);
			missionDomain.setMsnMisstat("To Yard");
			missionDomain.setMsnPrtstat("Print");
			missionDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));
			missionDomain.setMsnEditDate(editDate);
			missionDomain.setMsnEditTime(editTime);
			missionDomain.setMsnEditId("ECO");
			missionDomain.setPoint(contPoint);
			missionDomain.setMsnXray(NullChecker.fixNullString(eirDomain.getXray()));
			missionDomain.setMsnExpTag("Y");
			missionDomain.setMsnDmg(NullChecker.fixNullString(eirDomain.getDamageYN()));
			missionDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));
			gateAdminDao.updateMissionByReValidation(missionDomain);

			/**
			 * Kiosk Table Data Insert
			 */

			kioskDomain.setVisitNo(visitNo);
			kioskDomain.setContNo(eirContNo);
			kioskDomain.setIoMode(inOut);
			kioskDomain.setOpr(opr);
			kioskDomain.setSize(iso);
			kioskDomain.setFmType(contFm);
			kioskDomain.setLocation(pncLoc);
			kioskDomain.setGubun(inLoc);
			kioskDomain.setSealNo(NullChecker.fixNullString(eirDomain.getSealNo()));
			kioskDomain.setBooking(booking);
			//전표 출력 카운트 변경
			if("K".equals(inLoc)){
				kioskDomain.setPrintCount(0);
			}else{
				kioskDomain.setPrintCount(1);
				kioskDomain.setBarPrintTag("Y");
				kioskDomain.setPrintDate(editDate);
				kioskDomain.setPrintTime(editTime);
			}
			kioskDomain.setInDate(editDate);
			kioskDomain.setInTime(editTime);
			kioskDomain.setPoint(contPoint);

			// The slip row is inserted only when none exists yet for this visit and container.
			String slipYn = gateAdminDao.selectSlipDataCount(visitNo, eirContNo);
			if("0".equals(slipYn)){
				gateAdminDao.insertSlipDataByValidation(kioskDomain);
			}

		}catch (Exception e) {
			e.printStackTrace();
		}


	}


	/**
	 * Reconciles the gate error table with a revalidation slip for one container. kind "OK" clears
	 * every error of the visit. Any other kind walks the rego errors, stored under container
	 * "NONE" as type "T", and the container's own errors, stored as type "C".
	 */
	public void updateErrorTableWithReValidation(SlipDomain slipDomain,String visitNo,String contNo,String kind){

		EirDomain		eirDomain					= new EirDomain();
		EirDomain		detectDomain				= new EirDomain();
		ErrorSaveDomain	errorDomain					= new ErrorSaveDomain();
		GateValidationLogDomain	newLogDomain		= new GateValidationLogDomain();

		int				errSize						= 0;

		String			newErrMsg					= "";
		String			newErrCode					= "";
		String			savedErrCode				= "";

		String 			inDate						= Integer.toString(DateTimeUtil.getDay());
		String 			inTime						= String.format("%06d",DateTimeUtil.getTime());

		// slipDomain is dereferenced before the try, so it must not be null.
		String			regoNo						= slipDomain.getRegoNo();

		try {
			//Error Clear
			if(!"OK".equals(kind)){
				//차량 레벨 Error Clear
				if(slipDomain != null && slipDomain.getRegoErrorCnt() >0){

					for(int j=0; j<slipDomain.getRegoErrorCnt(); j++){
						errorDomain = slipDomain.getRegoErrorSaveList().get(j);
						newErrCode = NullChecker.fixNullString(errorDomain.getErrorCode());
						newErrMsg = NullChecker.fixNullString(errorDomain.getErrorDesc());

						// A code already saved for the visit and container goes to
						// updateMissionErrNull; a new non-empty code is inserted with lane "ECO".
						// An empty code with nothing saved equals the empty saved result, so it
						// takes the first branch.
						savedErrCode = getAlreadySavedErrorCode(visitNo,"NONE", newErrCode);
						if( savedErrCode.equals(newErrCode)){
							gateAdminDao.updateMissionErrNull(visitNo, "NONE", newErrCode);
						}else if(!"".equals(newErrCode) && "".equals(savedErrCode)){
							// 신규 에러 생성
							newLogDomain.setVisitNo(visitNo);
							newLogDomain.setRegoNo(regoNo);
							newLogDomain.setContNo("NONE");
							newLogDomain.setErrCode(newErrCode);
							newLogDomain.setErrDesc(newErrMsg);
							newLogDomain.setType("T");
							newLogDomain.setGateLane("ECO");
							newLogDomain.setInDate(inDate);
							newLogDomain.setInTime(inTime);
							gateAdminDao.insertGateErrorRealDbFromTempDb(newLogDomain);
						}

					}
				}
				//컨테이너 번호에 해당하는 EIR 검색
				int				eirSize						= 0;

				eirSize = slipDomain.getEirList().size();
				for(int k=0; k<eirSize; k++){
					eirDomain = new EirDomain();
					eirDomain = slipDomain.getEirList().get(k);

					if(contNo.equals(NullChecker.fixNullString(eirDomain.getContNo()))){
						// Without a matching EIR, detectDomain stays the fresh EirDomain created
						// at the top, so the null test below never fails.
						detectDomain = eirDomain;
						break;
					}
				}

				if(detectDomain != null && detectDomain.getContErrorSaveList() != null && detectDomain.getContErrorSaveList().size() > 0){
					errSize = detectDomain.getContErrorSaveList().size();
					//해당 컨테이너의 에러 조사 후 업데이트
					for(int i=0; i<errSize; i++){
						errorDomain = detectDomain.getContErrorSaveList().get(i);
						newErrCode = NullChecker.fixNullString(errorDomain.getErrorCode());
						newErrMsg = NullChecker.fixNullString(errorDomain.getErrorDesc());

						savedErrCode = getAlreadySavedErrorCode(visitNo,contNo,newErrCode);
						if( savedErrCode.equals(newErrCode)){
							gateAdminDao.updateMissionErrNull(visitNo, contNo, newErrCode);
						}else if(!"".equals(newErrCode) && "".equals(savedErrCode)){
							// 신규 에러 생성
							newLogDomain.setVisitNo(visitNo);
							newLogDomain.setRegoNo(regoNo);
							newLogDomain.setContNo(contNo);
							newLogDomain.setErrCode(newErrCode);
							newLogDomain.setErrDesc(newErrMsg);
							newLogDomain.setType("C");
							newLogDomain.setGateLane("ECO");
							newLogDomain.setInDate(inDate);
							newLogDomain.setInTime(inTime);
							gateAdminDao.insertGateErrorRealDbFromTempDb(newLogDomain);
						}

					}
				}
			}else{
				gateAdminDao.updateGateErrorListClear(visitNo, "");
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 기존에 동일한 에러 코드가 저장이 되어있는지 확인하기 위한 메소드
	 * @param visitNo
	 * @param contNo
	 * @param newErrCode
	 * @return
	 */
	private String getAlreadySavedErrorCode(String visitNo,String contNo,String newErrCode){

		// Returns newErrCode when the visit and container already have a saved error with that
		// code, otherwise "", also after an exception.
		GateValidationLogDomain	savedLogDomain		= new GateValidationLogDomain();

		ArrayList<GateValidationLogDomain>	savedLogList	= new ArrayList<GateValidationLogDomain>();

		int				savedErrSize					= 0;
		String			resultCode						= "";
		try {
			savedLogList = gateAdminDao.selectSavedError(visitNo,contNo,"","","");
			if(savedLogList.size()>0){
				savedErrSize = savedLogList.size();
				for(int i=0; i<savedErrSize; i++){
					savedLogDomain = savedLogList.get(i);
					if(newErrCode.equals(savedLogDomain.getErrCode())){
						resultCode = savedLogDomain.getErrCode();
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultCode;
	}


	/**
	 * Slip 출력을 위해 Kiosk Slip 데이터를 조회하는 로직
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public SlipDomain selectFinalSlipData(String visitNo){
		// Wraps the kiosk slip rows of the visit; boolError is true when there are none.
		SlipDomain			slipDomain				= new SlipDomain();
		ArrayList<EirDomain> eirDomainList			= new ArrayList<EirDomain>();

		try{
			eirDomainList 						= gateAdminDao.selectkioskSlipData(visitNo);
			if(eirDomainList.size()>0){
				slipDomain.setBoolError(false);
				slipDomain.setEirList(eirDomainList);
			}else{
				slipDomain.setBoolError(true);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return slipDomain;
	}

	/**
	 * 에러테이블의 컨테이너 번호로 지정되어 있는 다음 컨테이너 번호를 리턴하는 함수
	 *
	 * @param slipDomain
	 * @return
	 */
	private String getContainerNoByErrorDB(SlipDomain slipDomain,String preCont){
		// Picks the next slip container after preCont. With preCont "NONE" it returns the first
		// EIR container that is not "NONE"; otherwise the first container that differs from
		// preCont. Without a qualifying EIR it holds the last EIR's number, which becomes "NONE"
		// when it equals preCont. Example: EIRs [A, B] give A for "NONE" and B for A, while [A]
		// gives "NONE" for A.
		EirDomain		eirDomain		= new EirDomain();
		String 			contNo			= "NONE";

		try{

			if(slipDomain.getEirList() != null){
				int eirCnt = slipDomain.getEirList().size();
				for(int i=0; i<eirCnt; i++){
					eirDomain = slipDomain.getEirList().get(i);
					contNo = eirDomain.getContNo();

					if("NONE".equals(preCont) && "NONE".equals(preCont) && !"NONE".equals(contNo)){
						break;
					}else if(!"NONE".equals(preCont) && !preCont.equals(contNo)){
						break;
					}
				}
				//에러데이터가 없는 경우
				if(preCont.equals(contNo)){
					contNo = "NONE";
				}

			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return contNo;
	}

	/**
	 * 입력받은 컨테이너 번호로 조회하여 해당 컨테이너 번호의 타입을 리턴하는 함수
	 *
	 * @param slipDomain
	 * @param contNo
	 * @return
	 */
	private String getContainerClassByErrorDB(SlipDomain slipDomain,String contNo){
		// Returns the class of the EIR whose container equals contNo. Without a match it is the
		// last EIR's class, and "NONE" when there are no EIRs. Example: EIRs [A with x, B with y]
		// give y for C.
		EirDomain		eirDomain		= new EirDomain();
		String 			contClass		= "NONE";
		String			dbCont			= "NONE";

		try{

			if(slipDomain.getEirList() != null){
				int eirCnt = slipDomain.getEirList().size();
				for(int i=0; i<eirCnt; i++){
					eirDomain = slipDomain.getEirList().get(i);
					contClass = eirDomain.getContClass();
					dbCont = eirDomain.getContNo();
					if(contNo.equals(dbCont) ){
						break;
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return contClass;
	}


	/**
	 * 에러버튼 클릭 시 슬립에러 우선으로 에러 메세지가 나타나도록 하기 위한 함수
	 * (slip Error Code : EAG5)
	 */
	private String getErrorCodeInSlipDomin(SlipDomain slipDomain){
		// Rego errors come first and return the first rego code. Otherwise container codes are
		// scanned: the first starting with "EAG5" returns just "EAG5", else the last code seen is
		// returned in full. No errors give "NONE". Example: a code not starting with EAG5 followed
		// by "EAG501" gives "EAG5". Callers take substring(0, 4), which "NONE" supports.
		EirDomain		eirDomain		= new EirDomain();
		String 			errCode			= "NONE";
		int				eirCnt			= 0;
		int				contCnt			= 0;
		try{
			if(slipDomain.getRegoErrorCnt() > 0){
				errCode = slipDomain.getRegoErrorSaveList().get(0).getErrorCode();
			}else if(slipDomain.getEirList() != null){
				eirCnt = slipDomain.getEirList().size();
				for(int i=0; i<eirCnt; i++){
					eirDomain = slipDomain.getEirList().get(i);
					contCnt = eirDomain.getErrorTotalCnt();
					for(int j=0; j<contCnt; j++){
						errCode = eirDomain.getContErrorSaveList().get(j).getErrorCode().substring(0,4);
						if("EAG5".equals(errCode)){
							return errCode;
						}else{
							errCode = eirDomain.getContErrorSaveList().get(j).getErrorCode();
						}
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return errCode;
	}

	// Check container class code in the slip
	private String getClassCodeInSlipDomain(SlipDomain slipDomain, String contNo) {
		// Class of the EIR with this container number, or "" when the slip is null, empty, or has
		// no match.
		EirDomain eirDomain = new EirDomain();
		String contClass = "";
		int eirSize = 0;
		
		try {
			if (slipDomain == null || slipDomain.getEirList().size() <= 0) {
				return contClass;
			}else {
				eirSize = slipDomain.getEirList().size();
				for(int i=0; i<eirSize; i++) {
					eirDomain = slipDomain.getEirList().get(i);
					if (contNo.equals(eirDomain.getContNo())) {
						contClass = eirDomain.getContClass();
						return contClass;
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return contClass;
	}
	
	/**
	 * Insert the visit and mission information.
	 * 
	 * @return the new visit no, or "ERROR" on failure
	 */
	@SuppressWarnings("unused")
	public String insertVisitAndMission_New(SlipDomain slipDomain, VisitNoDomain visitNoDomain, String ioMode, String visitSave, String inCont1, String inCont2) {
		// Creates a visit and its missions from a gate slip. Error EAG103 or EAG104 sends every
		// EIR container to the washer; an EAG5 error with visitSave "NOPAD" records the OCR
		// containers for ECO; otherwise each EIR becomes a mission, all To ECO when the slip has
		// any error. Returns the new visit number or "ERROR".
		ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
		VisitNoDomain inVisitNoDomain = new VisitNoDomain();
		String returnValue ="";
		String contType = "";
		String misnType = "";
		String inOut = "";
		String NewVisitNo = "";
		String opr = "";
		String contNo = "";
		String ocrIso = "";
		String ocrIso1 = "";
		String ocrIso2 = "";
		String cont1Seal = "";
		String cont2Seal = "";
		String eirLoc = "";
		String msnMisType = "";
		String missionSeq = "1";	
		String regoNo = NullChecker.fixNullString(visitNoDomain.getVstRego());
		String gateNo = NullChecker.fixNullString(visitNoDomain.getVstGateNo());
		String userId = NullChecker.fixNullString(visitNoDomain.getVstUserID());
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		
		try{
			/* 1. get inspection data of the containers and a new visit no */

			if (!"NONE".equals(inCont1)) {
				// Gate inspection rows supply ISO and seal for each OCR container. An empty seal
				// later selects the empty arrival type.
				gateInspectionList = automaticGateDao.getGateInspection(inCont1);
				if (gateInspectionList.size() > 0) {
					ocrIso1 = NullChecker.fixNullString(gateInspectionList.get(0).getIso());
					cont1Seal = NullChecker.fixNullString(gateInspectionList.get(0).getOperseal1());
				}
			}
			if (!"NONE".equals(inCont2)) {
				gateInspectionList = automaticGateDao.getGateInspection(inCont2);
				if (gateInspectionList.size() > 0) {
					ocrIso2 = NullChecker.fixNullString(gateInspectionList.get(0).getIso());
					cont2Seal = NullChecker.fixNullString(gateInspectionList.get(0).getOperseal1());
				}
			}
			// 1.4 get visit no
			NewVisitNo = getNewVisitNo();
			
			// 2.1 Tbl1: insert initial visit
			inVisitNoDomain.setVstVisit(NewVisitNo);
			inVisitNoDomain.setVstRego(regoNo);
			inVisitNoDomain.setVstGateNo(gateNo);
			inVisitNoDomain.setVstInDate(inDate);
			inVisitNoDomain.setVstInTime(inTime);
			inVisitNoDomain.setVstUserID(userId);
			// Insert visit information
			gateAdminDao.insertVisitAdd(inVisitNoDomain);
			
			// 2.2 Tbl2: insert initial mission
			// prepare insert mission
			inVisitNoDomain.setMsnGateNo(gateNo);
			inVisitNoDomain.setMsnInDate(inDate);
			inVisitNoDomain.setMsnInTime(inTime);
			inVisitNoDomain.setMsnUserID(userId);

			// 2.3 error EAG103/EAG104: insert empty arrival missions to washer
			if ("EAG103".equals(slipDomain.getErrorCode()) || "EAG104".equals(slipDomain.getErrorCode())) {
				// slipDomain is used here before the null check further down, so it must be
				// non-null.
				contNo = "NONE";
				// Get eir count
				int eirSize = 0;
				eirSize = slipDomain.getEirList().size();
								
				// The visit is set to "To Washer" first. Then each EIR container gets mission
				// "00", inbound, point 0 and empty sequence "1".
				gateAdminDao.updateFirstVisitStatChange(NewVisitNo, "To Washer");
				
				for (int i = 0; i < eirSize; i++) {
					contNo = slipDomain.getEirList().get(i).getContNo();
					ocrIso = slipDomain.getEirList().get(i).getSize();
					opr = slipDomain.getEirList().get(i).getOpr();
					missionSeq = getNewMissionSeq(NewVisitNo);
					inVisitNoDomain.setMsnVisit(NewVisitNo);
					inVisitNoDomain.setMsnMisType("Arrival Emtpy");
					inVisitNoDomain.setMsnMission("00");
					inVisitNoDomain.setMsnContNo(contNo);
					inVisitNoDomain.setMsnContType(ocrIso);
					inVisitNoDomain.setMsnOperator(opr);
					inVisitNoDomain.setIoMode("I");
					inVisitNoDomain.setMsnMisstat("To Washer");
					inVisitNoDomain.setPoint(0);
					inVisitNoDomain.setVstSeq(missionSeq);
					inVisitNoDomain.setPadEmptySeq("1");
					gateAdminDao.insertMissionAdd(inVisitNoDomain);
				}
				return NewVisitNo;
			}
	
			int regoErrCnt = 0;
			int tempContErr = 0;
			int contErrorTotal = 0;
			int totalErrorCount = 0;
			int slipCnt = 0;
			EirDomain eirDomain = new EirDomain();
			
			// count total error
			if (slipDomain != null) {
				regoErrCnt = slipDomain.getRegoErrorCnt();
			}
			
			// If trouble(rego, container...) exist in slip
			if (slipDomain.getErrorCode() != null && "EAG5".equals(slipDomain.getErrorCode().substring(0, 4))) {
				// An EAG5 error takes this path only with visitSave "NOPAD"; any other visitSave
				// continues into the normal per-EIR loop.
				if ("NOPAD".equals(visitSave)) {
					// prepare insert mission
					inVisitNoDomain.setMsnVisit(NewVisitNo);
					inVisitNoDomain.setMsnContNo("NONE");
					inVisitNoDomain.setMsnMission("00");
					inVisitNoDomain.setMsnMisstat("To ECO");
					inVisitNoDomain.setMsnPrtstat("Not Print");
					// The mission is keyed to inCont1, replacing the "NONE" just set. When inCont1
					// is "NONE", no mission is inserted for it, and only the visit status, the
					// kiosk tag and inCont2 are handled.
					inVisitNoDomain.setMsnContNo(inCont1);
					inVisitNoDomain.setPadEmptySeq("1");
					inVisitNoDomain.setMsnGateNo(gateNo);
					inVisitNoDomain.setPoint(0);
					inVisitNoDomain.setVstTrkStauts("To ECO");

					// 2.2.1 Tbl3: insert container when eir trouble is exist
					if (!"NONE".equals(inCont1)) {
						inVisitNoDomain.setIoMode("I");
						inVisitNoDomain.setMsnContType(ocrIso1);
						if ("".equals(cont1Seal)) {
							msnMisType = "Arrival Emtpy";
						} else {
							msnMisType = "Arrival Laden";
						}
						inVisitNoDomain.setMsnMisType(msnMisType);
						inVisitNoDomain.setVstSeq(getNewMissionSeq(NewVisitNo));
						gateAdminDao.insertMissionAdd(inVisitNoDomain);
					} else {
						inVisitNoDomain.setIoMode("O");
					}
					
					gateAdminDao.updateFirstVisitStatChange(NewVisitNo, "To ECO");
					gateAdminDao.updateKioskAllowTag(NewVisitNo, "Y");
					
					if (!"NONE".equals(inCont2)) {
						inVisitNoDomain.setMsnContNo(inCont2);
						inVisitNoDomain.setIoMode("I");
						inVisitNoDomain.setMsnContType(ocrIso2);
						inVisitNoDomain.setVstSeq(getNewMissionSeq(NewVisitNo));
						if ("".equals(cont2Seal)) {
							msnMisType = "Arrival Emtpy";
						} else {
							msnMisType = "Arrival Laden";
						}
						inVisitNoDomain.setMsnMisType(msnMisType);
						gateAdminDao.insertMissionAdd(inVisitNoDomain);
						}
					return NewVisitNo;
				}
			}
			
			//2.2 Tbl 2: insert initial mission and container information
			if (slipDomain.getEirList() != null && slipDomain.getEirList().size() > 0) {
				slipCnt = slipDomain.getEirList().size(); // eir list exist
			}
	
			// sum container error counts
			for (int s=0; s<slipCnt; s++) {
				eirDomain = new EirDomain();
				eirDomain = slipDomain.getEirList().get(s);
				tempContErr = eirDomain.getErrorTotalCnt();
				contErrorTotal = contErrorTotal + tempContErr;
			}
			
			// Rego and container errors are summed once, and any error sends every mission of this
			// slip to ECO. Example: two clean EIRs and one rego error give 1, so both missions are
			// "To ECO".
			totalErrorCount = contErrorTotal + regoErrCnt;

			//2.3 Tbl 2: insert initial mission and container information
			for (int i = 0; i < slipCnt; i++) {
				inVisitNoDomain = new VisitNoDomain();
				eirDomain = new EirDomain();
				eirDomain = slipDomain.getEirList().get(i);

				inOut = NullChecker.fixNullString(eirDomain.getInout());
				contNo = NullChecker.fixNullString(eirDomain.getContNo());
				contType = NullChecker.fixNullString(eirDomain.getFm());
				eirLoc = NullChecker.fixNullString(eirDomain.getLocation());

				misnType = getMissionType(inOut, contType, "");

				//2.3.1 Xray mission
				if ("Y".equals(eirDomain.getXray())) {
					// For X-ray containers, inbound full becomes "Arrival Laden", outbound becomes
					// "X-Ray", and anything else becomes "U-Turn". The fixed X-Ray location
					// literal forces "X-Ray".
					inVisitNoDomain.setMsnXray("Y");
					if ("I".equals(inOut) && "F".equals(contType)) {
						misnType = "Arrival Laden";
					} else if ("O".equals(inOut)) {
						misnType = "X-Ray";
					} else {
						misnType = "U-Turn";
					}
					// this location forces an X-Ray mission
					if ("X-Ray \ufffd\u02fb\ufffd\ufffd\ufffd".equals(eirLoc)) {
						misnType = "X-Ray";
					}
				}
				
				// 2.3.2 mission To ECO Mission status, and throuble exist
				if (totalErrorCount > 0) {
					// Empty dummy containers get mission "11" and are stored as "EMPTY1", EMPTY2
					// included; other containers get "10".
					if (!"EMPTY1".equals(contNo) && !"EMPTY2".equals(contNo)) {
						inVisitNoDomain.setMsnMission("10"); // manual case
					} else {
						// empty case
						inVisitNoDomain.setMsnMission("11");
						contNo = "EMPTY1";
					}
					inVisitNoDomain.setMsnMisstat("To ECO");
					inVisitNoDomain.setMsnPrtstat("Not Print");
					inVisitNoDomain.setVstTrkStauts("To ECO");

					String manualTag = NullChecker.fixNullString(eirDomain.getArmgc());
					// The manual flag is the first character of the EIR's armgc value, set only
					// when that value is not empty.
					if ((!"".equals(manualTag)) && (manualTag.length() > 0) ) {
						inVisitNoDomain.setMsnManual(NullChecker.fixNullString(manualTag.substring(0, 1)));
					}
					inVisitNoDomain.setPoint(0);

				} else {
					// normal(to Yard) case
					inVisitNoDomain.setMsnMission("01");
					inVisitNoDomain.setMsnMisstat("To Yard");
					inVisitNoDomain.setMsnPrtstat("Print");
					inVisitNoDomain.setMsnLocation(NullChecker.fixNullString(eirDomain.getLocation()));
					inVisitNoDomain.setVstTrkStauts("To Yard");
					// To Yard missions need a numeric point on the EIR; a blank one throws and the
					// method answers "ERROR".
					inVisitNoDomain.setPoint(Integer.parseInt(NullChecker.fixNullString(eirDomain.getPoint())));
				}
				
								
				inVisitNoDomain.setIoMode(inOut);
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				inVisitNoDomain.setMsnContNo(contNo);
				inVisitNoDomain.setMsnContType(NullChecker.fixNullString(eirDomain.getSize()));
				inVisitNoDomain.setMsnOperator(NullChecker.fixNullString(eirDomain.getOpr()));
				inVisitNoDomain.setMsnFm(NullChecker.fixNullString(eirDomain.getFm()));
				inVisitNoDomain.setMsnMisType(misnType);
				inVisitNoDomain.setMsnGateNo(gateNo);
				inVisitNoDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));
				inVisitNoDomain.setMsnDmg(NullChecker.fixNullString(eirDomain.getDamageYN()));
				inVisitNoDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
				inVisitNoDomain.setMsnDoNo(NullChecker.fixNullString(eirDomain.getDoNo()));
				if (eirDomain.getEmptySeq() == 0) {
					inVisitNoDomain.setPadEmptySeq("1");
				} else {
					inVisitNoDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));
				}

				// 2.3.3 U-Turn case
				if ("I".equals(inOut) && "OT".equals(NullChecker.fixNullString(eirDomain.getContClass()))
						|| "U-Turn".equals(NullChecker.fixNullString(eirDomain.getLocation()))) {
					// The condition reads as (inbound and class "OT") or location "U-Turn". Either
					// one overrides the mission to a completed inbound U-Turn with point 0.
					inVisitNoDomain.setIoMode("I");
					inVisitNoDomain.setMsnMisType("U-Turn");
					inVisitNoDomain.setMsnMission("01");
					inVisitNoDomain.setMsnMisstat("Complete");
					inVisitNoDomain.setMsnPrtstat("Print");
					inVisitNoDomain.setVstTrkStauts("To Yard");
					inVisitNoDomain.setPoint(0);
				}

				inVisitNoDomain.setVstSeq(getNewMissionSeq(NewVisitNo));
				inVisitNoDomain.setMsnGateNo(gateNo);
				inVisitNoDomain.setMsnInDate(inDate);
				inVisitNoDomain.setMsnInTime(inTime);
				inVisitNoDomain.setMsnUserID(userId);
				
				// Insert initial mission
				gateAdminDao.insertMissionAdd(inVisitNoDomain);

				// 2.5.2 Tbl1: update visit information - in case 'To ECO'				
				if ("To ECO".equals(inVisitNoDomain.getMsnMisstat())) {
					// The kiosk tag is set for each To ECO mission. After the loop, the visit
					// status comes from the last mission built; with no EIRs it comes from the
					// initial domain, whose truck status was never set.
					gateAdminDao.updateKioskAllowTag(NewVisitNo, "Y");
				}
			}
			
			// 2.4 Update visit stat
			gateAdminDao.updateFirstVisitStatChange(NewVisitNo, NullChecker.fixNullString(inVisitNoDomain.getVstTrkStauts()));

			// 2.5.2 Tbl1: update visit information - in case 'To ECO'				
			if ("To ECO".equals(NullChecker.fixNullString(inVisitNoDomain.getVstTrkStauts()))) {				
				gateAdminDao.updateKioskAllowTag(NewVisitNo,"Y");
			}
									
			returnValue = NewVisitNo;
		}catch (Exception e) {
			e.printStackTrace();
			returnValue = "ERROR";
		}
		return returnValue;
		
	}

	/********************************************************************
	 * <pre>
	 * 게이트 입력 정보를 받아 방문(Visit)과 미션(Mission)을 저장한다.
	 *  1. ioMode 'O' : 반출 (Truck Out)
	 *  2. ioMode 'I' : 반입 (Truck In), visitSave 가 "NO" 이면 신규 Visit 저장
	 *  3. 에러코드 EAG090 : 세척장 미션 저장
	 *  4. 에러코드 EAG004/EAG089 이고 미션 00 : 미션과 트럭 에러 로그 저장
	 *  5. 그 외 : 컨테이너별 미션 저장
	 * 반환값 : 방문번호, 오류시 "ERROR"
	 * </pre>
	 */
	@Override
	public String insertVisitAndMission(SlipDomain slip, VisitNoDomain visitNoDomain, String ioMode, String visitSave) {
		// One inVisitNoDomain is filled once with visit and gate data and then reused for every
		// insert below. A field set for one mission stays on later missions unless it is
		// overwritten.
		GateValidationLogDomain gateValidationLogDomain = new GateValidationLogDomain();// gate_error_log insert
		VisitNoDomain inVisitNoDomain = new VisitNoDomain();
		MessageDomain messageDomain = new MessageDomain();

		EirDomain eirDomain;

		String returnValue = null; // retrun value
		String NewVisitNo = null; // visitno 마스터
		String resultReturnVisitNo = null; // visitno 삽입정보 리턴
		String inOut = null; // 반입반출
		String contType = null; // fl empt 비교용
		String misnType = null; // 미션 타입
		String errorCode = "NONE"; // slip에 담긴 오류코드
		String contNo = "NONE";
		String otherCont = "NONE";
		String contClass = ""; // dangerous , oog 등
		String regoNo = visitNoDomain.getVstRego(); // 차번
		String gateNo = visitNoDomain.getVstGateNo(); // 게이트번호
		String userId = visitNoDomain.getVstUserID();// 유저정보
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());

		NewVisitNo = this.getNewVisitNo(); // MAX Visit No 수행

		inVisitNoDomain.setVstRego(regoNo);
		inVisitNoDomain.setVstVisit(NewVisitNo);
		inVisitNoDomain.setVstGateNo(gateNo);
		inVisitNoDomain.setVstInDate(inDate);
		inVisitNoDomain.setVstInTime(inTime);
		inVisitNoDomain.setVstUserID(userId);

		inVisitNoDomain.setMsnGateNo(gateNo);
		inVisitNoDomain.setMsnInDate(inDate);
		inVisitNoDomain.setMsnInTime(inTime);
		inVisitNoDomain.setMsnUserID(userId);

		// 1-0. 반출시, Truck Out 수행
		if ("O".equals(ioMode)) {

			// 1)Visit insert
			gateAdminDao.insertVisitAdd(inVisitNoDomain);

			// 2)Mission insert
			contNo = this.getContainerNoByErrorDB(slip, "NONE");
			// Outbound: the first slip container becomes the first mission. "NONE" gives mission
			// "00"; "EMPTY1" or "EMPTY2" give "11" without setting a container number; a real
			// number gives "10".
			contClass = this.getContainerClassByErrorDB(slip, contNo);
			otherCont = this.getContainerNoByErrorDB(slip, contNo);
			if ("NONE".equals(contNo)) {// 빈차
				inVisitNoDomain.setMsnContNo("NONE");
				inVisitNoDomain.setMsnMission("00");
			} else {
				if ("EMPTY1".equals(contNo) || "EMPTY2".equals(contNo)) {// ECO Booking
					inVisitNoDomain.setMsnMission("11");
				} else {
					inVisitNoDomain.setMsnContNo(contNo);
					inVisitNoDomain.setMsnMission("10");
				}
			}
			inVisitNoDomain.setIoMode("O");
			inVisitNoDomain.setMsnVisit(NewVisitNo);
			inVisitNoDomain.setMsnMisType(this.getMissionType("O", visitNoDomain.getPreStatus(), ""));
			inVisitNoDomain.setMsnMisstat("To ECO");
			inVisitNoDomain.setMsnPrtstat("Not Print");
			inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(contNo, "O"));
			inVisitNoDomain.setMsnCnario(contClass);
			inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
			gateAdminDao.insertMissionAdd(inVisitNoDomain);

			// 3)두 번째 미션 삽입 여부 체크
			if ("NONE".equals(otherCont) && !"EMPTY2".equals(contNo)) {
				// 미션 삽입 종료
			} else {
				// A second mission follows when another container exists, or when the first was
				// "EMPTY2", in which case it may be for "NONE". It keeps the first mission's
				// number. Example: EIRs [A, B] give missions for A and B, while [A] gives one.
				contClass = this.getContainerClassByErrorDB(slip, otherCont);
				inVisitNoDomain.setMsnContNo(otherCont);
				inVisitNoDomain.setIoMode("O");
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				inVisitNoDomain.setMsnMisType(this.getMissionType("O", visitNoDomain.getPreStatus(), ""));
				inVisitNoDomain.setMsnMisstat("To ECO");
				inVisitNoDomain.setMsnPrtstat("Not Print");
				inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(otherCont, "O"));
				inVisitNoDomain.setMsnCnario(contClass);
				inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
				gateAdminDao.insertMissionAdd(inVisitNoDomain);
			}

			returnValue = NewVisitNo;

		} // 1-0. 종료
			// 2. 반입 Truck In 인 경우
		else if ("I".equals(ioMode)) {

			// visitSave "NO" inserts the new visit. Any other value attaches the mission to
			// visitNoDomain's MsnVisit and returns that number.
			if ("NO".equals(visitSave)) { // Visit를 저장하지 않은 경우
				gateAdminDao.insertVisitAdd(inVisitNoDomain);// 1)신규 Visit insert
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				resultReturnVisitNo = NewVisitNo;
			} else { // Visit를 이미 저장한 경우
				inVisitNoDomain.setMsnVisit(visitNoDomain.getMsnVisit());
				resultReturnVisitNo = visitNoDomain.getMsnVisit();
			}

			contClass = NullChecker.fixNullString(gateAdminDao.selectContClassAtTempError(visitNoDomain.getMsnContNo()));

			// 2)Mission insert
			inVisitNoDomain.setIoMode("I");
			inVisitNoDomain.setMsnContNo(visitNoDomain.getMsnContNo());
			inVisitNoDomain.setMsnMisstat("To ECO");
			inVisitNoDomain.setMsnPrtstat("Not Print");
			inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(visitNoDomain.getMsnContNo(), "I"));
			inVisitNoDomain.setMsnCnario(contClass);
			// EAG5로 시작하는 에러는 미션 00, 미션 타입 없음
			errorCode = this.getErrorCodeInSlipDomin(slip);
			// An error starting with "EAG5" makes this mission "00" with no type; otherwise it is
			// "10" with the arrival type derived from the pre-advice status.
			if ("EAG5".equals(errorCode.substring(0, 4))) {
				inVisitNoDomain.setMsnMission("00");
				inVisitNoDomain.setMsnMisType("");
			} else {
				inVisitNoDomain.setMsnMission("10");
				inVisitNoDomain.setMsnMisType(this.getMissionType("I", visitNoDomain.getPreStatus(), ""));
			}
			inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
			gateAdminDao.insertMissionAdd(inVisitNoDomain);

			returnValue = resultReturnVisitNo;
		}

		// 3. EAG090 의 경우 Visit를 저장하고 eir list의 컨테이너별로 세척장 미션을 입력함.
		else if ("EAG090".equals(slip.getErrorCode())) {
			// Branches 3 to 5 are reached only when ioMode is neither "O" nor "I".
			String washContNo = "NONE";
			int eirSize = 0;
			eirSize = slip.getEirList().size();
			inVisitNoDomain.setVstVisit(NewVisitNo);
			gateAdminDao.insertVisitAdd(inVisitNoDomain);
			for (int i = 0; i < eirSize; i++) {
				washContNo = slip.getEirList().get(i).getContNo();
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				inVisitNoDomain.setMsnMission("00");// 세척장
				inVisitNoDomain.setMsnMisstat("To Washer");
				inVisitNoDomain.setMsnContNo(washContNo);
				inVisitNoDomain.setPoint(0);
				inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
				gateAdminDao.insertMissionAdd(inVisitNoDomain);
			}
			return NewVisitNo;
		}

		// 4. EAG004 또는 EAG089 에러이고 미션이 00 인 경우
		// Visit와 ECO 미션을 입력하고 EAG004 에러를 GateErrorLog에 기록한다.
		else if (("EAG004".equals(slip.getErrorCode()) || "EAG089".equals(slip.getErrorCode()))
				&& "00".equals(visitNoDomain.getMsnMission())) {
			try {
				inVisitNoDomain.setVstRego(regoNo);
				inVisitNoDomain.setVstVisit(NewVisitNo);

				// 1)Visit insert
				gateAdminDao.insertVisitAdd(inVisitNoDomain);

				// 2)Mission insert
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				inVisitNoDomain.setMsnMission("00");
				inVisitNoDomain.setMsnMisstat("To ECO");
				if (visitNoDomain.getMsnContNo() != null && !"".equals(visitNoDomain.getMsnContNo())) {
					inVisitNoDomain.setMsnContNo(visitNoDomain.getMsnContNo());
					inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(visitNoDomain.getMsnContNo(), ""));

					gateValidationLogDomain.setContNo(visitNoDomain.getMsnContNo());
				} else {
					inVisitNoDomain.setMsnContNo("NONE");
					inVisitNoDomain.setPoint(0);

					gateValidationLogDomain.setContNo("NONE");
				}
				inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
				gateAdminDao.insertMissionAdd(inVisitNoDomain);

				// 3)Gate error log insert
				gateValidationLogDomain.setVisitNo(NewVisitNo);
				gateValidationLogDomain.setRegoNo(regoNo);
				gateValidationLogDomain.setType("T");
				gateValidationLogDomain.setErrCode("EAG004");

				// The log row always uses code EAG004 and its configured message, for EAG089 as
				// well.
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
				gateValidationLogDomain.setErrDesc(messageDomain.getMsgContent());

				gateValidationLogDomain.setGateLane(gateNo);
				gateValidationLogDomain.setGateIO("I");
				gateValidationLogDomain.setInDate(inDate);
				gateValidationLogDomain.setInTime(inTime);

				gateAdminDao.insertGateErrorRealDbFromTempDb(gateValidationLogDomain);

				returnValue = NewVisitNo;
			} catch (Exception e) {
				returnValue = "ERROR";
			}
		}

		// 5. 일반의 경우. slipdomain의 eir 컨테이너 한개씩에 대해서 루프를 돌려가며
		// 미션을 입력하고, 에러가 있는 컨테이너는 에러 로그를 기록한다.
		else {

			int contErrCnt = 0; // 컨테이너별 에러건수
			int slipCnt = 0; // 컨테이너 건수
			eirDomain = new EirDomain();

			if (null != slip.getEirList()) {
				slipCnt = slip.getEirList().size();
			}
			// In this branch the missions are inserted before the visit row. A container with
			// errors gets "10" To ECO plus one log row per error; a clean one gets "01" To Yard
			// with its booking and DO numbers.
			try {
				for (int i = 0; i < slipCnt; i++) {
					// mission type을 먼저 잡아본다.
					eirDomain = slip.getEirList().get(i);// 해당 컨테이너 한개 세팅
					inOut = eirDomain.getInout();// 반입반출
					contType = eirDomain.getFm();// fl em
					misnType = this.getMissionType(inOut, contType, "");

					// OT 컨테이너 반입시 U-Turn
					if ("I".equals(inOut) && "OT".equals(eirDomain.getContClass())) {
						// Inbound OT becomes a U-Turn; the X-ray rule below can still replace that
						// type.
						misnType = "U-Turn";
						inVisitNoDomain.setIoMode("I");
					}
					// xray 검사 대상
					if ("Y".equals(eirDomain.getXray())) {
						inVisitNoDomain.setMsnXray("Y");
						if ("I".equals(inOut) && "F".equals(contType)) {
							misnType = "Arrival Laden";
						} else {
							misnType = "U-Turn";
						}
					}

					inVisitNoDomain.setIoMode(inOut);
					contErrCnt = eirDomain.getErrorTotalCnt();
					if (contErrCnt > 0) {
						inVisitNoDomain.setMsnMission("10");
						inVisitNoDomain.setMsnMisstat("To ECO");
						inVisitNoDomain.setMsnPrtstat("Not Print");
						insertContErrorByGateAdmin(eirDomain, NewVisitNo, regoNo);
					} else {
						inVisitNoDomain.setMsnMission("01");// yrd
						inVisitNoDomain.setMsnBooking(eirDomain.getBookingNo());
						inVisitNoDomain.setMsnDoNo(eirDomain.getDoNo());
						inVisitNoDomain.setMsnMisstat("To Yard");
						inVisitNoDomain.setMsnPrtstat("Print");
					}

					inVisitNoDomain.setMsnVisit(NewVisitNo);
					inVisitNoDomain.setMsnContNo(eirDomain.getContNo());
					inVisitNoDomain.setMsnMisType(misnType);
					inVisitNoDomain.setMsnGateNo(gateNo);
					inVisitNoDomain.setMsnCnario(eirDomain.getContClass());
					// The point comes from the container cycle: the next point for inbound and the
					// current point for outbound (see selectCycContainerMaxPoint).
					inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(eirDomain.getContNo(), inOut));
					inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
					gateAdminDao.insertMissionAdd(inVisitNoDomain);
				}
				inVisitNoDomain.setVstRego(regoNo);
				inVisitNoDomain.setVstVisit(NewVisitNo);
				// 1)Visit insert
				gateAdminDao.insertVisitAdd(inVisitNoDomain);
				returnValue = NewVisitNo;

			} catch (Exception e) {
				returnValue = "ERROR";
			}
		}
		return returnValue;
	}

	/********************************************************************
	 * @name : insertContErrorByGateAdmin
	 * @desc : 컨테이너의 에러 내역을 게이트 에러 로그에 삽입
	 *******************************************************************/
	private void insertContErrorByGateAdmin(EirDomain eirDomain, String visitNo, String regoNo) {
		// Writes one real error-log row, type "C" with lane "GATE00", per error of the EIR,
		// looping errorTotalCnt times over its error list.
		GateValidationLogDomain gateValidationLogDomain = new GateValidationLogDomain();
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		try {
			int errorSize = eirDomain.getErrorTotalCnt();

			for (int i = 0; i < errorSize; i++) {
				errorSaveDomain = eirDomain.getContErrorSaveList().get(i);

				gateValidationLogDomain.setVisitNo(visitNo);
				gateValidationLogDomain.setRegoNo(regoNo);
				gateValidationLogDomain.setContNo(eirDomain.getContNo());
				gateValidationLogDomain.setType("C");
				gateValidationLogDomain.setErrCode(errorSaveDomain.getErrorCode());
				gateValidationLogDomain.setErrDesc(errorSaveDomain.getErrorDesc());
				gateValidationLogDomain.setGateLane("GATE00");
				gateValidationLogDomain.setGateIO(eirDomain.getInout());
				gateValidationLogDomain.setInDate(inDate);
				gateValidationLogDomain.setInTime(inTime);

				gateAdminDao.insertGateErrorRealDbFromTempDb(gateValidationLogDomain);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getSlipDataPrintwithValidation(String visitNo) {

		SlipDomain slip = new SlipDomain();

		// Answers "NOVISIT" when no slip container exists for the visit; otherwise it returns the
		// DAO's container value.
		String resultVal = "NOVISIT";
		String sqlVal = "";
		sqlVal = NullChecker.fixNullString(gateAdminDao.selectSlipDbContNoByVisitNo(visitNo));

		if ("".equals(sqlVal)) {// NO CONTAINER LIST
			return resultVal;
		} else {
			slip = this.selectFinalSlipData(visitNo);
			resultVal = sqlVal;// no error
		}
		return resultVal;
	}

	/********************************************************************
	 * <pre>
	 * 방문번호로 slip 데이터 목록을 조회하여 넘겨줌
	 * </pre>
	 *******************************************************************/
	@Override
	public ArrayList<EirDomain> selectGateAdminSlipDataList(String visitNo) {
		// Slip rows for the visit; an exception leaves the empty list.
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		try {
			eirList = gateAdminDao.selectGateAdminSlipDataList(visitNo);
			if (eirList.size() <= 0) {
				return eirList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eirList;
	}

	/**
	 * 방문번호와 컨테이너번호로 Damage 데이터 목록 조회
	 */
	@Override
	public ArrayList<VisitDamageDomain> selectGateAdminDamageDataList(String visitNo, String contNo) {
		// Damage rows for the visit and container; an exception leaves the empty list.
		ArrayList<VisitDamageDomain> damageList = new ArrayList<VisitDamageDomain>();

		HashMap<String, String> paramMap = new HashMap<>();

		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);

		try {

			damageList = gateAdminDao.getDamagePrintData(paramMap);

			if (damageList.size() <= 0) {
				return damageList;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return damageList;
	}

	/********************************************************************
	 * Gate Admin Slip Data Printer - repeat Print <pre>
	 * 1) 미션 출력 태그가 Y 이고 차량의 사전정보가 없으면 repeat print 용 slip data 를 생성하고
	 *    출력 상태를 update
	 * 2) 그 외에는 Truck In 을 수행하여 slip data 를 얻음
	 * </pre>
	 ********************************************************************/
	@Override
	public SlipDomain getSlipDataPrintwithValidation_temp(String visitNo, String regoNo, String userid) {

		// Produces a slip for a reprint or a fresh validation; without a rego, it is looked up
		// from the visit. With mission exp tag "Y" and no pre-advice left, stored slip data is
		// rebuilt as inbound EIRs and the print status updated. Otherwise truck-in runs on
		// "GATE00", and any EIR error description marks the slip with "EAG501".
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();

		SlipDomain slip = new SlipDomain();
		VisitNoDomain visitNoDomain = new VisitNoDomain();

		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> SlipDataList = new ArrayList<EirDomain>();

		HashMap<String, String> optionMap = new HashMap<String, String>();

		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = String.format("%06d", DateTimeUtil.getTime());

		boolean manualMsnAdd = false;

		try {

			if ("".equals(regoNo) && !"".equals(visitNo)) {

				regoNo = gateAdminDao.selectRegoNoByVisitNo(visitNo);
			}

			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("etgPreRegono", regoNo);

			ArrayList<PreAdviceDomain> preAdviceListByRego = gateAdminDao.getPreAdviceList(paramMap);

			if ("Y".equals(gateAdminDao.getMissionExptagForPrint(visitNo)) && preAdviceListByRego.size() == 0) {

				SlipDataList = gateAdminDao.getSlipDataForRepeatPrint(paramMap);

				int listCnt = SlipDataList.size();

				for (int i = 0; i < listCnt; i++) {
					EirDomain eir = new EirDomain();

					eir.setInout("I");
					eir.setContNo(SlipDataList.get(i).getContNo());
					eir.setLocation(SlipDataList.get(i).getLocation());
					// The EIR size is filled from the stored row's class value.
					eir.setSize(SlipDataList.get(i).getContClass());
					eir.setFm(SlipDataList.get(i).getFm());

					eirList.add(eir);
				}

				slip.setDateTime(dataDate + dataTime);
				slip.setBoolError(false);
				slip.setEirList(eirList);

				// prt_status update

				gateAdminDao.updateMissionPrintStatus(visitNo);

				return slip;
			} else {

				slip = autoGatePNCService.doTruckIn(preAdviceListByRego, optionMap, userid, "GATE00", manualMsnAdd,
						autoGateEirDomain);

				String contErr = null;
				String checkVal = "OK";
				int slipCnt = 0;

				if (null != slip.getEirList()) {
					slipCnt = slip.getEirList().size();
					for (int i = 0; i < slipCnt; i++) {
						contErr = slip.getEirList().get(i).getErrorDesc();
						if (contErr != null) {
							checkVal = "FAIL";
							slip.setErrorCode("EAG501");
							break;
						}
					}
					// Only an error-free slip leads to insertMissionAdd, which receives the
					// visitNoDomain created at the top.
					if ("OK".equals(checkVal)) {
						gateAdminDao.insertMissionAdd(visitNoDomain);
					}
					return slip;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return slip;
	}

	@Override
	public SlipDomain getSlipDataPrintRepeate(String regoNo, String userid) {

		// Runs truck-in on "GATE00" for all of the rego's pre-advice and returns the slip, or an
		// empty slip after an exception.
		SlipDomain slip = new SlipDomain();
		HashMap<String, String> optionMap = new HashMap<String, String>();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();

		paramMap.put("etgPreRegono", regoNo);

		boolean manualMsnAdd = false;

		try {

			ArrayList<PreAdviceDomain> preAdviceListByRego = gateAdminDao.getPreAdviceList(paramMap);

			slip = autoGatePNCService.doTruckIn(preAdviceListByRego, optionMap, userid, "GATE00", manualMsnAdd,
					autoGateEirDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return slip;
	}

	@Override
	public VisitDamageDomain getDamagePrintData(String regoNo, String visitNo, String contNo) {

		// Builds one damage print record. The first row supplies the header fields, and rows one
		// to three each supply their first description. Four or more rows hit the default case, so
		// no description is set.
		VisitDamageDomain visitDamageDomain = new VisitDamageDomain();
		ArrayList<VisitDamageDomain> damamgeList = new ArrayList<VisitDamageDomain>();
		int listCnt = 0;

		try {

			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("regoNo", regoNo);
			paramMap.put("visitNo", visitNo);
			paramMap.put("contNo", contNo);

			damamgeList = gateAdminDao.getDamagePrintData(paramMap);

			listCnt = damamgeList.size();

			if (listCnt > 0) {
				visitDamageDomain.setRegoNo(regoNo);
				visitDamageDomain.setCycDmgContNo(contNo);
				visitDamageDomain.setCycContIso(damamgeList.get(0).getCycContIso());
				visitDamageDomain.setMsnMisType(damamgeList.get(0).getMsnMisType());
				visitDamageDomain.setCycContOpr(damamgeList.get(0).getCycContOpr());
				visitDamageDomain.setVessel(damamgeList.get(0).getVessel());
				visitDamageDomain.setDmgDate(damamgeList.get(0).getDmgDate());

				switch (listCnt) {
				case 1:
					visitDamageDomain.setCycDmgDesc1(damamgeList.get(0).getCycDmgDesc1());
					break;
				case 2:
					visitDamageDomain.setCycDmgDesc1(damamgeList.get(0).getCycDmgDesc1());
					visitDamageDomain.setCycDmgDesc2(damamgeList.get(1).getCycDmgDesc1());
					break;
				case 3:
					visitDamageDomain.setCycDmgDesc1(damamgeList.get(0).getCycDmgDesc1());
					visitDamageDomain.setCycDmgDesc2(damamgeList.get(1).getCycDmgDesc1());
					visitDamageDomain.setCycDmgDesc3(damamgeList.get(2).getCycDmgDesc1());
					break;
				default:
					break;
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return visitDamageDomain;
	}

    @Override
    public String gateoutproceTest(String regoNo, String outCont1, String outCont2) {
        
        // Test gate-out on lane "GATE12" as user "CLT". Returns "OK", or "ERROR(n)" where n is the
        // rego error count plus the first EIR's container errors; one rego error and two container
        // errors give "ERROR(3)".
        String returnVal = "ERROR";
        String laneId = "GATE12";
        String userId = "CLT";
        SlipDomain resultSlipDomain = new SlipDomain();

        try {
            
            if (outCont1 == null || "".equals(outCont1)) {
                outCont1 = "NONE";
            }
            
            if (outCont2 == null || "".equals(outCont2)) {
                outCont2 = "NONE";
            }

           AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
                      
           autoGateEirDomain.setOutCont1(outCont1);
           autoGateEirDomain.setOutCont2(outCont2);
           autoGateEirDomain.setLandId(laneId);
           autoGateEirDomain.setUserId(userId);
           autoGateEirDomain.setRegoNo(regoNo);
           
           resultSlipDomain = getVisitCompleteWithGateOutProcessByGateOut(autoGateEirDomain);
           int regoErr = 0;
           int contErr = 0;
           int totErr = 0;
           
           if(resultSlipDomain.isBoolError()) {
                
                if(resultSlipDomain.getRegoErrorSaveList() != null) {
                    regoErr = resultSlipDomain.getRegoErrorSaveList().size();
                }
                
                if(resultSlipDomain.getEirList() != null) {
                    
                    // An error slip with an empty EIR list throws here, and the method answers
                    // "ERROR".
                    if(resultSlipDomain.getEirList().get(0).getContErrorSaveList() != null) {
                        contErr = resultSlipDomain.getEirList().get(0).getContErrorSaveList().size();
                    }
                }
                
                totErr = regoErr + contErr;
                
               returnVal = returnVal + "(" + Integer.toString(totErr) + ")";
               return returnVal;
           }


        }
        catch (Exception e) {
            e.printStackTrace();
            return returnVal;
            
        }
        returnVal = "OK";
        return returnVal;
    }
    
    /**
     * 
     * @MethodName : getVisitCompleteWithGateOutProcessByGateOut.
     * @Description : 게이트 아웃 처리
     * @param autoGateEirDomain the AutoGateEirDomain.
     * @return the SlipDomain.
     */
    public SlipDomain getVisitCompleteWithGateOutProcessByGateOut(AutoGateEirDomain autoGateEirDomain) {

        // Gate-out for a truck that holds a current visit. An empty truck completes the visit once
        // its missions allow it. With containers, truck-out runs per container, except for
        // containers holding U-Turn or X-Ray missions, which count as load work. Errors return at
        // once as a slip with boolError set.
        SlipDomain resultSlipDomain = new SlipDomain();
        EirDomain tmpEirDomain1 = new EirDomain();
        EirDomain tmpEirDomain2 = new EirDomain();
        MessageDomain messageDomain = new MessageDomain();
        ArrayList<EirDomain> totEirDomainList = new ArrayList<EirDomain>();
        ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
        ArrayList<ErrorSaveDomain> errorList = new ArrayList<ErrorSaveDomain>();

        String regoNo = NullChecker.fixNullString(autoGateEirDomain.getRegoNo());
        String userId = NullChecker.fixNullString(autoGateEirDomain.getUserId());
        String laneId = NullChecker.fixNullString(autoGateEirDomain.getLandId());

        String outCont1 = NullChecker.fixNullString(autoGateEirDomain.getOutCont1());
        String outCont2 = NullChecker.fixNullString(autoGateEirDomain.getOutCont2());

        // INPUT
        String gateOcrContCount = NullChecker.fixNullString(autoGateEirDomain.getInConNum());
        // 처리날짜
        String inDate = Integer.toString(DateTimeUtil.getDay());
        String inTime = String.format("%06d", DateTimeUtil.getTime());
        
        String returnVal = "ERROR";
        String contNo = "NONE";
        String visitNo = "";
        
        int okCnt = 0;  //로더 작업(U-Turn, X-Ray)
        int okCnt1 = 0; //게이트 아웃 처리한 아웃 차량 cnt
        int okCnt2 = 0; //게이트 아웃 처리한 아웃 차량 cnt
        int loadCnt = 0;
        int ocrContCnt = 0;
        
        try {
            // When no current visit exists for the rego with flag "Y", EAG106 is returned as a
            // rego error.
            visitNo = NullChecker.fixNullString(gateAdminDao.getCurrentVisitNo(regoNo, "Y"));
            
            //고객차량 
			if ("".equals(visitNo)) {

				resultSlipDomain.setBoolError(true);
                // 에러처리를 추가한다.
                resultSlipDomain.setRegoErrorCnt(1);
                messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG106");
                errorSaveDomain.setErrorCode("EAG106");
                errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());

                errorList.add(errorSaveDomain);
                resultSlipDomain.setRegoErrorSaveList(errorList);
                resultSlipDomain.setRegoErrorCnt(1);
                resultSlipDomain.setBoolError(true);
                
                return resultSlipDomain;
            }
            
            // 미션차량 Visit No. 설정한다.
            autoGateEirDomain.setVisitNo(visitNo);

            // 실제 OCR에서 읽어 들인 컨테이너 개수를 계산하도록 한다.
            // 만약으로 OCR에서 값을 읽어 들이지 못했다면 OCR 개수와 실제OCR값이 불일치하게 되어 에러를 발생한다.
            if ("NONE".equals(outCont1) && "NONE".equals(outCont2)) {
                // ocrContCnt counts the gate-out containers that are not "NONE": 0, 1 or 2.
                ocrContCnt = 0;
            }
            else if (!"NONE".equals(outCont1) && !"NONE".equals(outCont2)) {
                ocrContCnt = 2;
            }
            else {
                ocrContCnt = 1;
            }
            
            // 게이트 아웃 처리를 진행한다.
            if ("NONE".equals(outCont1) && "NONE".equals(outCont2)) {
                // An empty truck must report OCR count "0"; any other text, including an empty
                // inConNum, gives EAG111.
                if (!"0".equals(gateOcrContCount)) {
                    resultSlipDomain.setBoolError(true);
                    resultSlipDomain.setRegoErrorCnt(1);
                    messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG111");
                    errorSaveDomain.setErrorCode("EAG111");
                    errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                    errorList.add(errorSaveDomain);
                    resultSlipDomain.setRegoErrorSaveList(errorList);
                    resultSlipDomain.setRegoErrorCnt(1);
                    resultSlipDomain.setBoolError(true);
                    return resultSlipDomain;
                }
                // Missions that still need work fail this check and give EAG105; see
                // gateOutMissionValidation.
                if(!gateOutMissionValidation(visitNo)) {
                    
                        resultSlipDomain.setBoolError(true);

                        // 에러처리를 추가한다.
                        resultSlipDomain.setRegoErrorCnt(1);
                        messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                        errorSaveDomain.setErrorCode("EAG105");
                        errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                        errorList.add(errorSaveDomain);
                        resultSlipDomain.setRegoErrorSaveList(errorList);
                        resultSlipDomain.setRegoErrorCnt(1);
                        resultSlipDomain.setBoolError(true);
                        
                        return resultSlipDomain;
                }
                
                returnVal = updateCompleteMission(autoGateEirDomain, "BLANK");
                
                if ("OK".equals(returnVal)) {
                    resultSlipDomain.setBoolError(false);
                    return resultSlipDomain;
                }
                else {
                    resultSlipDomain.setBoolError(true);
                    return resultSlipDomain;
                }
            }
            else {
                
                boolean uTurn1 = false;
                boolean uTurn2 = false;
                boolean xRay1 = false;
                boolean xRay2 = false;
                
                if (!"NONE".equals(outCont1)) {
                    contNo = outCont1;
                    // A U-Turn or X-Ray mission for this container on the visit counts as load
                    // work, and the container is then not trucked out here.
                    if(!"".equals(NullChecker.fixNullString(gateAdminDao.selectMissionTypeByContNo(visitNo, contNo, "U-Turn")))) { uTurn1 = true; loadCnt++;}
                    if(!"".equals(NullChecker.fixNullString(gateAdminDao.selectMissionTypeByContNo(visitNo, contNo, "X-Ray")))) { xRay1 = true; loadCnt++;}

                    if (!uTurn1 && "NONE".equals(outCont2) && !xRay1) {
                        // A single plain container with OCR count "2" is a count mismatch and
                        // returns EAG111.
                        if ("2".equals(gateOcrContCount)) {
                            resultSlipDomain.setBoolError(true);
                            resultSlipDomain.setRegoErrorCnt(1);
                            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG111");
                            errorSaveDomain.setErrorCode("EAG111");
                            errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                            errorList.add(errorSaveDomain);
                            resultSlipDomain.setRegoErrorSaveList(errorList);
                            resultSlipDomain.setRegoErrorCnt(1);
                            resultSlipDomain.setBoolError(true);
                            return resultSlipDomain;
                        }

                        resultSlipDomain = autoGatePNCService.doTruckOut(regoNo, userId, laneId, contNo, "NONE",
                                                                     autoGateEirDomain);
                        
                        // 만약 resultSlipDomain에서 에러가 넘어 온 경우는 resultSlipDomain를 무조건 리턴한다.
                        if (resultSlipDomain.isBoolError()) {
                            return resultSlipDomain;
                        }
                        okCnt1 = 1;
                        tmpEirDomain1 = resultSlipDomain.getEirList().get(0);

                    }
                }
                
                if (!"NONE".equals(outCont2)) {
                    contNo = outCont2;
                    if(!"".equals(NullChecker.fixNullString(gateAdminDao.selectMissionTypeByContNo(visitNo, contNo, "U-Turn")))) { uTurn2 = true; loadCnt++;}
                    if(!"".equals(NullChecker.fixNullString(gateAdminDao.selectMissionTypeByContNo(visitNo, contNo, "X-Ray")))) { xRay2 = true; loadCnt++;}

                    if (!uTurn2 && "NONE".equals(outCont1) && !xRay2) {
                        if ("2".equals(gateOcrContCount)) {
                            resultSlipDomain.setBoolError(true);
                            resultSlipDomain.setRegoErrorCnt(1);
                            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG111");
                            errorSaveDomain.setErrorCode("EAG111");
                            errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                            errorList.add(errorSaveDomain);
                            resultSlipDomain.setRegoErrorSaveList(errorList);
                            resultSlipDomain.setRegoErrorCnt(1);
                            resultSlipDomain.setBoolError(true);
                            return resultSlipDomain;
                        }

                        resultSlipDomain = autoGatePNCService.doTruckOut(regoNo, userId, laneId, contNo, "NONE",
                                                                     autoGateEirDomain);
                        
                        // 만약 resultSlipDomain에서 에러가 넘어 온 경우는 resultSlipDomain를 무조건 리턴한다.
                        if (resultSlipDomain.isBoolError()) {
                            return resultSlipDomain;
                        }
                        okCnt2 = 1;
                        tmpEirDomain2 = resultSlipDomain.getEirList().get(0);
                        
                    }
                    
                }
                
                //콘텐츠중 작업이있을 경우
                if(uTurn1 && "NONE".equals(outCont2) || uTurn2 && "NONE".equals(outCont1)) {
                    // A lone container that is a U-Turn, or below an X-Ray, sets okCnt. Two
                    // U-Turns, or two X-Rays, complete the visit directly with "LOAD".
                    okCnt = 1;
                }
                if(!"NONE".equals(outCont1) && !"NONE".equals(outCont2) && uTurn1 && uTurn2) {
                    returnVal = updateCompleteMission(autoGateEirDomain, "LOAD");
                    return resultSlipDomain;
                }
                
              //콘텐츠중 작업이있을 경우
                if(xRay1 && "NONE".equals(outCont2) || xRay2 && "NONE".equals(outCont1)) {
                    okCnt = 1;
                }
                if(!"NONE".equals(outCont1) && !"NONE".equals(outCont2) && xRay1 && xRay2) {
                    returnVal = updateCompleteMission(autoGateEirDomain, "LOAD");
                    return resultSlipDomain;
                }
                
                
                //작업이 있고 반대편으로 컨테이너가 있는 경우 하나만 게이트 아웃진행.
                if((uTurn1 && !"NONE".equals(outCont2)) || (uTurn2 && !"NONE".equals(outCont1))) {
                    // A U-Turn on one side and a container on the other: only the other container
                    // is trucked out, both count as done, and the visit is completed here.
                    if(uTurn1 && !"NONE".equals(outCont2)) {
                        contNo = outCont2;
                    } else if(uTurn2 && !"NONE".equals(outCont1)) {
                        contNo = outCont1;
                    }
                    
                    resultSlipDomain = autoGatePNCService.doTruckOut(regoNo, userId, laneId, contNo, "NONE",
                                                                 autoGateEirDomain);
                    
                    // 만약 resultSlipDomain에서 에러가 넘어 온 경우는 resultSlipDomain를 무조건 리턴한다.
                    if (resultSlipDomain.isBoolError()) {
                        return resultSlipDomain;
                    }
                    tmpEirDomain1 = resultSlipDomain.getEirList().get(0);
                    okCnt1 = 1;
                    okCnt2 = 1;
                    
                    //Visit Log를 완료를 해준다....
                    HashMap<String, String> paraMap = new HashMap<String, String>();
                    paraMap.put("outGateNo", laneId);
                    paraMap.put("visitNo", visitNo);
                    paraMap.put("editDate", inDate);
                    paraMap.put("editTime", inTime);
                    gateAdminDao.updateVisitComplete(paraMap);
                }
                
                //작업이 없을 경우
                if (!"NONE".equals(outCont1) && !"NONE".equals(outCont2) && !uTurn1 && !uTurn2) {
                    // Two containers without a U-Turn are trucked out in one call; an X-Ray on
                    // either side does not prevent this.
                    contNo = "NONE";
                    
                    resultSlipDomain = autoGatePNCService.doTruckOut(regoNo, userId, laneId, outCont1, outCont2,
                                                                 autoGateEirDomain);
                    
                    // 만약 resultSlipDomain에서 에러가 넘어 온 경우는 resultSlipDomain를 무조건 리턴한다.
                    if (resultSlipDomain.isBoolError()) {
                        return resultSlipDomain;
                    }
                    
                    tmpEirDomain1 = resultSlipDomain.getEirList().get(0);
                    tmpEirDomain2 = resultSlipDomain.getEirList().get(1);
                    okCnt1 = 1;
                    okCnt2 = 1;
                    
                }
               
                // Both temporaries start as new EirDomain objects, so both are added; a container
                // that was not processed contributes an empty EirDomain.
                if (tmpEirDomain1 != null) {
                    totEirDomainList.add(tmpEirDomain1);
                }
                if (tmpEirDomain2 != null) {
                    totEirDomainList.add(tmpEirDomain2);
                }
                
                resultSlipDomain.setEirList(totEirDomainList);
                
                autoGateEirDomain.setSlipDomain(resultSlipDomain);
                // Completion needs load work matching the OCR count, or as many truck-outs as OCR
                // containers. Example: A plain with B "NONE" gives okCnt1 1 against 1, so the
                // visit completes with "LOAD".
                if ((okCnt > 0 && ocrContCnt == loadCnt) || (ocrContCnt > 0 && ocrContCnt == okCnt1 + okCnt2)) {
                    
                    returnVal = updateCompleteMission(autoGateEirDomain, "LOAD");
                    gateAdminDao.updateGateErrorListClear(visitNo, "");
                    return resultSlipDomain;
                    
                }
                else {
                    resultSlipDomain.setBoolError(true);
                    return resultSlipDomain;
                }
            }
        }

        catch (Exception e) {
            e.printStackTrace();
            return resultSlipDomain;
            
        }
    }

    
     /**
	 * 
	 * @MethodName : updateCompleteMission.
	 * @Description : VisitNo 처리 완료
	 * @param autoGateEirDomain the AutoGateEirDomain.
	 * @param truckStatus the String.
	 * @return the String.
	 */
    @Override
	public String updateCompleteMission(AutoGateEirDomain autoGateEirDomain, String truckStatus) {

        // Completes a visit. "BLANK" completes the visit and clears its errors; "MANUAL" first
        // completes the mission for OutCont1; any other value completes one mission per slip EIR
        // and then the visit.
        VisitLogDomain visitLogDomain = new VisitLogDomain();
        String returnValue = "ERROR";
        String contNo = "";
        String visitNo = "";
        String regoNo = autoGateEirDomain.getRegoNo();
        String inDate = Integer.toString(DateTimeUtil.getDay());
        String inTime = String.format("%06d", DateTimeUtil.getTime());

        visitNo = NullChecker.fixNullString(autoGateEirDomain.getVisitNo());
        // Without a visit number on the domain, the rego's current visit is looked up with an
        // empty flag.
        if ("".equals(visitNo)) {
            visitNo = NullChecker.fixNullString(gateAdminDao.getCurrentVisitNo(regoNo, ""));
        }
        
        HashMap<String, String> paraMap = new HashMap<String, String>();

        paraMap.put("outGateNo", autoGateEirDomain.getLandId());
        paraMap.put("visitNo", visitNo);
        paraMap.put("editDate", inDate);
        paraMap.put("editTime", inTime);

        visitLogDomain.setVisitNo(visitNo);
        visitLogDomain.setInDate(inDate);
        visitLogDomain.setInTime(inTime);

        if ("BLANK".equals(truckStatus)) {
            try {
                gateAdminDao.updateVisitComplete(paraMap);
                
                // mission error 데이터가 있을수 있으므로 삭제 한다.

                gateAdminDao.updateGateErrorListClear(visitNo, "");

                returnValue = "OK";

            }
            catch (Exception e) {
                returnValue = "ERROR";
            }
            return returnValue;
        }
		else if ("MANUAL".equals(truckStatus)) {
			try {

                contNo = autoGateEirDomain.getOutCont1();
                paraMap.put("contNo", contNo);

                gateAdminDao.updateMissionComplete(paraMap);
                gateAdminDao.updateVisitComplete(paraMap);
                gateAdminDao.updateGateErrorListClear(visitNo, "");
                returnValue = "OK";

            }
            catch (Exception e) {
                returnValue = "ERROR";
            }

            return returnValue;
        }
        else if ("LOAD".equals(truckStatus)) {

        }

        // A null slip gives eirCnt 0, so no mission is completed, and "ERROR" is returned after
        // the visit update.
        int eirCnt = 0;
        eirCnt = autoGateEirDomain.getSlipDomain() != null
                                                        ? autoGateEirDomain.getSlipDomain()
                                                                       .getEirList()
                                                                       .size()
                                                        : 0;

        for (int i = 0; i < eirCnt; i++) {
            contNo = autoGateEirDomain.getSlipDomain().getEirList().get(i).getContNo();
            paraMap.put("contNo", contNo);
            // outGateNo switches to the slip lane at the first outbound EIR and keeps it for later
            // EIRs, since the map is shared.
            if ("O".equals(autoGateEirDomain.getSlipDomain().getEirList().get(i).getInout())) {
                paraMap.put("outGateNo", autoGateEirDomain.getSlipDomain().getLaneId());
            }

            try {

                gateAdminDao.updateMissionComplete(paraMap);

                returnValue = "OK";

            }
            catch (Exception e) {
                returnValue = "ERROR";
            }
        }

        // The visit update is outside any try, so its exception reaches the caller. returnValue
        // reports only the last mission update.
        gateAdminDao.updateVisitComplete(paraMap);        
        return returnValue;

    }
    
    /**
     * 
     * @MethodName : gateOutMissionValidation.
     * @Description : 미션 상태를 체크한다. 미션 상태에 따라 에러 처리를 해줘야 한다. 
     * @param visitNo the String.
     * @return the boolean.
     */
    public boolean gateOutMissionValidation(String visitNo) {

        // Returns false when a mission still blocks an empty gate-out: pickups To ECO, To Yard or
        // Complete; arrivals To ECO or To Yard; any U-Turn; or X-Ray To X-Ray or To Yard. No
        // missions, or an exception, give true. Example: [Pickup Laden Cancelled, Arrival Laden
        // Complete] passes.
        ArrayList<VisitNoDomain> missionList = new ArrayList<VisitNoDomain>();
        VisitNoDomain msnDomain = new VisitNoDomain();

        String misType = "";
        String misStauts = "";
        boolean pass = true;
        try {
            missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");
            if (missionList.size() > 0) {
                int misnSize = missionList.size();
                for (int i = 0; i < misnSize; i++) {
                    msnDomain = missionList.get(i);
                    misType = msnDomain.getMsnMisType();
                    misStauts = msnDomain.getMsnMisstat();

                    if (("Pickup Empty".equals(misType) || "Pickup Laden".equals(misType))
                                    && ("To ECO".equals(misStauts) || "To Yard".equals(misStauts))) {
                        // 픽업 미션일 경우 TO ECO, TO YARD 상태면 게이트 아웃 처리가 되면 안되는거임.
                        pass = false;
                        return pass;

                    }
                    
                    if (("Pickup Empty".equals(misType) || "Pickup Laden".equals(misType)) && ("Complete".equals(misStauts))) {
                        pass = false;
                        return pass;
                    }

                    if (("Arrival Empty".equals(misType) || "Arrival Laden".equals(misType))
                                    && ("To ECO".equals(misStauts) || "To Yard".equals(misStauts))) {
                        // 아리발 미션일 경우 To ECO, To YARD 상태면 게이트 아웃 처리가 되면 안되는거임.
                        pass = false;
                        return pass;
                    }

                    if ("U-Turn".equals(misType)) {
                        pass = false;
                        return pass;
                    }
                    
                    if ("X-Ray".equals(misType) && ("To X-Ray".equals(misStauts) || "To Yard".equals(misStauts))) {
                        pass = false;
                        return pass;
                    }

                }
                return pass;
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        return pass;

    }
    
    @Override
	public String truckGateOutFinish(AutoGateEirDomain autoGateEirDomain) {

        // Finishes a gate-out by hand. When both containers are "NONE", the visit completes as
        // "BLANK". Otherwise each real container gets a gate-out history entry and a "MANUAL"
        // completion, and the last answer is returned.
        GateOutContDomain gateOutContDomain = new GateOutContDomain();
        EirDomain tmpEirDomain1 = new EirDomain();
        String inDate = Integer.toString(DateTimeUtil.getDay());
        String inTime = String.format("%06d", DateTimeUtil.getTime());
        String regoNo = autoGateEirDomain.getRegoNo();
        String laneId = autoGateEirDomain.getLandId();
        String userId = autoGateEirDomain.getUserId();

        String outCont1 = autoGateEirDomain.getOutCont1();
        String outCont2 = autoGateEirDomain.getOutCont2();

        String returnVal = "ERROR";

        // 둘다 NONE인 경우에는 곧바로 미션완료 처리한다.
        if ("NONE".equals(outCont1) && "NONE".equals(outCont2)) {
            
            returnVal = updateCompleteMission(autoGateEirDomain, "BLANK");
            
            if ("OK".equals(returnVal)) {
                returnVal = "OK";
            }
            else {
                returnVal = "ERROR";
            }
            return returnVal;
        }
        
        gateOutContDomain.setRegoNo(regoNo);

        // 이두개는 게이트 아웃 처리을 진행한다. MANUAL로 처리한다.
        if (!"NONE".equals(outCont1)) {
            autoGateEirDomain.setOutCont1(outCont1);
            gateOutContDomain.setContNo(outCont1);
            manualCycContainerUpdate(autoGateEirDomain, gateOutContDomain);
            returnVal = updateCompleteMission(autoGateEirDomain, "MANUAL");

        }

        if (!"NONE".equals(outCont2)) {
            // "MANUAL" reads OutCont1, so the second container is written into that slot; the
            // caller's domain keeps outCont2 there afterwards.
            autoGateEirDomain.setOutCont1(outCont2);
            gateOutContDomain.setContNo(outCont2);
            manualCycContainerUpdate(autoGateEirDomain, gateOutContDomain);
            returnVal = updateCompleteMission(autoGateEirDomain, "MANUAL");
        }

        return returnVal;

    }

	public void manualCycContainerUpdate(AutoGateEirDomain autoGateEirDomain, GateOutContDomain gateOutContDomain) {

		// Records a gate-out on the container's latest point. It updates the container master,
		// appends a history row with the next sequence (1 when none exists) and machine "ATGATE",
		// then deletes outbound and empty pre-advice and the CYY record. With isXrayOut false, the
		// situation written is "GOY" with an empty cancel-return flag.
		boolean isXrayOut = false;
		String situation = "";
		String cancelReturnFlag = "";
		String date = Integer.toString(DateTimeUtil.getDay());
		String time = String.format("%06d", DateTimeUtil.getTime());
		String laneId = autoGateEirDomain.getLandId();
		String userId = autoGateEirDomain.getUserId();
		Integer point = gateAdminDao.selectMaxContPoint(gateOutContDomain.getContNo());

		HashMap<String, String> gateOutParamMap = new HashMap<String, String>();

		if (isXrayOut) {
			gateOutParamMap.put("contNo", gateOutContDomain.getContNo());
			gateOutParamMap.put("point", String.valueOf(point));
			gateOutParamMap.put("date", date);
			gateOutParamMap.put("time", time);
			gateOutParamMap.put("xrayChk", "XD");

			situation = "XOY";
		} else {
			gateOutParamMap.put("contNo", gateOutContDomain.getContNo());
			gateOutParamMap.put("point", String.valueOf(point));
			gateOutParamMap.put("crChk", cancelReturnFlag);
			gateOutParamMap.put("date", date);
			gateOutParamMap.put("time", time);

			situation = "GOY";
		}

		automaticGateDao.updateContMasterGateOut(gateOutParamMap);

		Integer maxHistorySeq = automaticGateDao.getMaxHistorySeq(gateOutContDomain.getContNo(), String.valueOf(point));

		if (maxHistorySeq == null) {
			maxHistorySeq = 0;
		}

		maxHistorySeq++;

		HistoryDomain historyDomain = new HistoryDomain();
		historyDomain.setContNo(gateOutContDomain.getContNo());
		historyDomain.setPoint(String.valueOf(point));
		historyDomain.setSeq(String.valueOf(maxHistorySeq));
		historyDomain.setSituation(situation);
		historyDomain.setDate(date);
		historyDomain.setTime(time);
		historyDomain.setLocation(gateOutContDomain.getClocation());
		historyDomain.setMachineid("ATGATE");
		historyDomain.setLaneid(laneId);
		historyDomain.setUserid(userId);

		automaticGateDao.insertHistory(historyDomain);

		automaticGateDao.deletePreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());
		automaticGateDao.deleteMtyPreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());

		if (isXrayOut) {
			automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), String.valueOf(point));
		} else {
			automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), "");
		}
	}

	public ArrayList<PreAdviceDomain> getPreAdviceListMonitoring(PreAdviceDomain preAdviceDomain) {
		ArrayList<PreAdviceDomain> PreAdviceDomainList = new ArrayList<PreAdviceDomain>();
		try {
			// The date field carries the from-timestamp and the time field the to-timestamp. Each
			// becomes an eight-digit date plus four time digits, with "01" or "00" appended, so
			// DDDDDDDDHHMM in the from field becomes DDDDDDDDHHMM01. The caller's domain is
			// rewritten in place.
			if (preAdviceDomain.getEtgPreAccdate() != null && preAdviceDomain.getEtgPreAcctime() != null) {
				String fromDate = preAdviceDomain.getEtgPreAccdate().substring(0, 8);
				String fromTime = preAdviceDomain.getEtgPreAccdate().substring(8, 12) + "01";
				String toDate = preAdviceDomain.getEtgPreAcctime().substring(0, 8);
				String toTime = preAdviceDomain.getEtgPreAcctime().substring(8, 12) + "00";

				preAdviceDomain.setEtgPreAccdate(fromDate + fromTime);
				preAdviceDomain.setEtgPreAcctime(toDate + toTime);
			}

			PreAdviceDomainList = gateAdminDao.getPreAdviceListMonitoring(preAdviceDomain);
		} catch (Exception e) {
			// getStackTrace only returns the trace, so a timestamp shorter than twelve characters
			// fails silently and the result stays empty.
			e.getStackTrace();
		}
		return PreAdviceDomainList;
	}

	public AutoGateEirDomain procSelectedContainerForGateOut(AutoGateEirDomain autoGateEirDomain) {
		SlipDomain slipDomain = new SlipDomain();
		ArrayList<PreAdviceDomain> PreAdviceList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> selectedPreAdviceList = new ArrayList<PreAdviceDomain>();

		HashMap<String, String> optionMap = new HashMap<String, String>();
		boolean manualMsnAdd = false;
		// Collects at most four pre-advice rows, one per named container: inbound ones with
		// sequence 1, outbound ones with the domain's out sequences. Only inbound containers go
		// into optionMap. When none is found, the slip gets boolError and "EAG501".
		int seq = 1;
		String regoNo = autoGateEirDomain.getRegoNo();

		try {
			if (!"NONE".equals(autoGateEirDomain.getInCont1())) {
				PreAdviceList = gateAdminDao.getPreAdviceByRegoAndContNo(regoNo, autoGateEirDomain.getInCont1(), "I", seq);

				if (PreAdviceList.size() > 0) {
					optionMap.put("inCont1", autoGateEirDomain.getInCont1());
					selectedPreAdviceList.add(PreAdviceList.get(0));
				}
			}

			if (!"NONE".equals(autoGateEirDomain.getInCont2())) {
				PreAdviceList = gateAdminDao.getPreAdviceByRegoAndContNo(regoNo, autoGateEirDomain.getInCont2(), "I", seq);

				if (PreAdviceList.size() > 0) {
					optionMap.put("inCont2", autoGateEirDomain.getInCont2());
					selectedPreAdviceList.add(PreAdviceList.get(0));
				}
			}

			if (!"NONE".equals(autoGateEirDomain.getOutCont1())) {
				seq = autoGateEirDomain.getOutContSeq1();
				PreAdviceList = gateAdminDao.getPreAdviceByRegoAndContNo(regoNo, autoGateEirDomain.getOutCont1(), "O", seq);

				if (PreAdviceList.size() > 0) {
					selectedPreAdviceList.add(PreAdviceList.get(0));
				}
			}

			if (!"NONE".equals(autoGateEirDomain.getOutCont2())) {
				seq = autoGateEirDomain.getOutContSeq2();
				PreAdviceList = gateAdminDao.getPreAdviceByRegoAndContNo(regoNo, autoGateEirDomain.getOutCont2(), "O", seq);

				if (PreAdviceList.size() > 0) {
					selectedPreAdviceList.add(PreAdviceList.get(0));
				}
			}

			if (selectedPreAdviceList.size() > 0) {
				slipDomain = autoGatePNCService.doTruckIn(selectedPreAdviceList, optionMap, autoGateEirDomain.getUserId(), autoGateEirDomain.getLandId(), manualMsnAdd, autoGateEirDomain);
			} else {
				slipDomain.setBoolError(true);
				slipDomain.setErrorCode("EAG501");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The slip is set on the caller's domain, which is also the object returned.
		autoGateEirDomain.setSlipDomain(slipDomain);

		return autoGateEirDomain;
	}

	public void insertGateValidationLog(String visitNo, SlipDomain slipDomain, String cont1, String cont2) {
		// Writes the slip's errors to the temporary error table. Each rego error becomes one type
		// "T" row, tagged with cont1 or else cont2. Each container error becomes one type "C" row
		// with that EIR's container and class.
		GateValidationLogDomain gateValidationLogDomain = new GateValidationLogDomain();
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		// slipDomain is used before the try and must not be null.
		String gateIoMode = gateAdminDao.getGateIoModeByLaneId(slipDomain.getLaneId());
		String contNo = "NONE";
		String contClass = null;

		gateValidationLogDomain.setInDate(inDate);
		gateValidationLogDomain.setInTime(inTime);
		gateValidationLogDomain.setRegoNo(slipDomain.getRegoNo());
		gateValidationLogDomain.setGateLane(slipDomain.getLaneId());

		int regoErrCnt = 0;
		int contErrCnt = 0;
		int eirCnt = 0;

		try {

			if (slipDomain != null) {

				if (slipDomain.getRegoErrorCnt() > 0) {

					if (!"NONE".equals(cont1)) {
						contNo = cont1;
					} else if (!"NONE".equals(cont2)) {
						contNo = cont2;
					}

					regoErrCnt = slipDomain.getRegoErrorCnt();
					for (int j = 0; j < regoErrCnt; j++) {
						errorSaveDomain = slipDomain.getRegoErrorSaveList().get(j);

						gateValidationLogDomain.setErrCode(errorSaveDomain.getErrorCode());
						gateValidationLogDomain.setErrDesc(errorSaveDomain.getErrorDesc());
						gateValidationLogDomain.setContNo(contNo);
						gateValidationLogDomain.setGateIO(gateIoMode);
						gateValidationLogDomain.setType("T");

						gateAdminDao.insertGateErrorTempDbByValidation(gateValidationLogDomain);
					}
				}

				if (slipDomain.getEirList() != null) {
					eirCnt = slipDomain.getEirList().size();

					if (eirCnt > 0) {
						for (int i = 0; i < eirCnt; i++) {
							contNo = slipDomain.getEirList().get(i).getContNo();
							contClass = slipDomain.getEirList().get(i).getContClass();

							if (slipDomain.getEirList().get(i).getContErrorSaveList() != null) {
								contErrCnt = slipDomain.getEirList().get(i).getContErrorSaveList().size();

								if (contErrCnt > 0) {
									for (int k = 0; k < contErrCnt; k++) {
										errorSaveDomain = slipDomain.getEirList().get(i).getContErrorSaveList().get(k);

										gateValidationLogDomain.setErrCode(errorSaveDomain.getErrorCode());
										gateValidationLogDomain.setErrDesc(errorSaveDomain.getErrorDesc());
										gateValidationLogDomain.setContNo(contNo);
										gateValidationLogDomain.setGateIO(gateIoMode);
										gateValidationLogDomain.setType("C");
										gateValidationLogDomain.setContClass(contClass);

										gateAdminDao.insertGateErrorTempDbByValidation(gateValidationLogDomain);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public AutoGateEirDomain gateManualBarOpenProcess(AutoGateEirDomain autoGateEirDomain) {
		// Manual bar open, acting only when barOpen is "Y". The slip is rebuilt from the rego's
		// temporary errors. With no OCR container, an outbound visit is created; otherwise the
		// first inbound container creates a new visit and a second one is added to it with
		// visitSave "YES". The returned object is the caller's domain.
		SlipDomain slipDomain = new SlipDomain();
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		AutoGateEirDomain resultAutoGateEirDomain = new AutoGateEirDomain();
		ArrayList<PreAdviceDomain> totalPADList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> PreAdviceList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();

		HashMap<String, String> paramMap = new HashMap<String, String>();

		resultAutoGateEirDomain = autoGateEirDomain;

		String resultReturnValue = "NO";
		String manualOpen = autoGateEirDomain.getBarOpen();
		String regoNo = autoGateEirDomain.getRegoNo();
		String userId = autoGateEirDomain.getUserId();
		String laneId = autoGateEirDomain.getLandId();
		String inCont1 = autoGateEirDomain.getInCont1();
		String inCont2 = autoGateEirDomain.getInCont2();
		String firstInCont = "NONE";
		String secInCont = "NONE";
		String cont1 = "NONE";
		String cont2 = "NONE";
		String cont3 = "NONE";
		String cont4 = "NONE";
		String tmpSave = "NONE";

		try {
			int ocrContCnt = 0;

			if ("NONE".equals(inCont1) && "NONE".equals(inCont2)) {
				ocrContCnt = 0;
			} else if (!"NONE".equals(inCont1) && !"NONE".equals(inCont2)) {
				ocrContCnt = 2;
			} else {
				ocrContCnt = 1;
			}

			if ("Y".equals(manualOpen)) {
				if (!"NONE".equals(inCont1)) {
					// firstInCont takes the first named container, so a lone inCont2 becomes the
					// first.
					firstInCont = inCont1;
				}

				if (!"NONE".equals(inCont2)) {
					if ("NONE".equals(firstInCont)) {
						firstInCont = inCont2;
					} else {
						secInCont = inCont2;
					}
				}

				slipDomain = insertGateLogDbFromTempDb("NONE", regoNo, false);
				visitNoDomain.setVstRego(regoNo);
				visitNoDomain.setVstGateNo(laneId);
				visitNoDomain.setVstUserID(userId);
				visitNoDomain.setMsnGateNo(laneId);
				visitNoDomain.setMsnUserID(userId);

				if (ocrContCnt == 0) {
					resultReturnValue = insertVisitAndMission(slipDomain, visitNoDomain, "O", "OCRNO");
				} else {
					totalPADList = automaticGateDao.selectPreAdviceAndXrayOutCont(regoNo);

					if (totalPADList.size() > 0) {
						int padSize = 0;

						padSize = totalPADList.size();

						for (int i = 0; i < padSize; i++) {
							preAdviceDomain = totalPADList.get(i);
							tmpSave = preAdviceDomain.getEtgPreContno();

							if ("NONE".equals(cont1)) {
								cont1 = tmpSave;
							}

							if (cont1.equals(tmpSave) == false && "NONE".equals(cont2)) {
								cont2 = tmpSave;
							}

							if (cont1.equals(tmpSave) == false && cont2.equals(tmpSave) == false && "NONE".equals(cont3)) {
								cont3 = tmpSave;
							}

							if (cont1.equals(tmpSave) == false && cont2.equals(tmpSave) == false && cont3.equals(tmpSave) == false && "NONE".equals(cont4)) {
								cont4 = tmpSave;
							}
						}
					}

					paramMap.put("etgPreContno", firstInCont);
					paramMap.put("etgPreRegono", regoNo);

					PreAdviceList = gateAdminDao.getPreAdviceList(paramMap);

					String fm = "";
					String inOut = "";
					String contType = "";

					// The mission's status value comes from the pre-advice when one exists;
					// otherwise it stays "".
					if (PreAdviceList.size() > 0 && !"".equals(NullChecker.fixNullString(PreAdviceList.get(0).getEtgPreContno()))) {
						fm = PreAdviceList.get(0).getEtgPreStatus();

						visitNoDomain.setMsnContNo(firstInCont);
						visitNoDomain.setPreStatus(fm);
					} else {
						visitNoDomain.setMsnContNo(firstInCont);
						visitNoDomain.setPreStatus(fm);
					}

					resultReturnValue = insertVisitAndMission(slipDomain, visitNoDomain, "I", "NO");

					visitNoDomain.setMsnVisit(resultReturnValue);

					if (!"NONE".equals(secInCont)) {
						PreAdviceList.clear();
						paramMap.clear();
						paramMap.put("etgPreContno", secInCont);
						paramMap.put("etgPreRegono", regoNo);

						PreAdviceList = gateAdminDao.getPreAdviceList(paramMap);

						if (PreAdviceList.size() > 0 && !"".equals(NullChecker.fixNullString(PreAdviceList.get(0).getEtgPreContno()))) {
							fm = PreAdviceList.get(0).getEtgPreStatus();
							inOut = PreAdviceList.get(0).getEtgPreIomode();
							contType = PreAdviceList.get(0).getEtgPreStatus();

							visitNoDomain.setPreStatus(fm);
							visitNoDomain.setMsnContNo(secInCont);
							visitNoDomain.setMsnCnario(getMissionType(inOut, contType, ""));
						} else {
							visitNoDomain.setPreStatus(fm);
							visitNoDomain.setMsnContNo(secInCont);
						}

						resultReturnValue = insertVisitAndMission(slipDomain, visitNoDomain, "I", "YES");
					}
				}
				resultAutoGateEirDomain.setSlipDomain(slipDomain);
				resultAutoGateEirDomain.setVisitNo(resultReturnValue);
			}
		} catch (Exception e) {
			e.getStackTrace();
		}

		return resultAutoGateEirDomain;
	}

	public void missionSeqAndErrorTableMapping(String visitNo) {
		// Copies each mission's sequence into the error table rows for its visit and container.
		ArrayList<VisitNoDomain> msnList = new ArrayList<VisitNoDomain>();
		VisitNoDomain msnDomain = new VisitNoDomain();

		String contNo = "";
		String msnSeq = "";

		try {
			msnList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");

			if (msnList.size() > 0) {
				int msnSize = msnList.size();

				for (int i = 0; i < msnSize; i++) {
					msnDomain = msnList.get(i);

					contNo = NullChecker.fixNullString(msnDomain.getMsnContNo());
					msnSeq = NullChecker.fixNullString(msnDomain.getMsnVstSeq());

					gateAdminDao.updateErrorTableSeq(visitNo, contNo, msnSeq);
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SlipDomain insertGateLogDbFromTempDb(final String visitNo, final String regoNo, final boolean isCopySave) {

		// Reads the rego's temporary error rows. Without isCopySave they become a slip: type "T"
		// rows turn into rego errors, and other rows are grouped into EIRs for up to four distinct
		// containers, each keeping the class of its first row. With isCopySave they are copied to
		// the real table under visitNo and then deleted, and the slip is returned empty.
		GateValidationLogDomain gateValidationLogDomain = new GateValidationLogDomain();
		ArrayList<GateValidationLogDomain> gateLogDomainList = new ArrayList<GateValidationLogDomain>();

		SlipDomain slipDomain = new SlipDomain();
		int regoErrCnt = 0;
		int contErrCnt = 0;

		ArrayList<ErrorSaveDomain> contList = new ArrayList<ErrorSaveDomain>();
		ArrayList<ErrorSaveDomain> regoList = new ArrayList<ErrorSaveDomain>();
		EirDomain resultDomain = new EirDomain();
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();

		int listSize = 0;
		String errType = "C";

		String tmpSave = "NONE";
		String cont1 = "NONE";
		String cont2 = "NONE";
		String cont3 = "NONE";
		String cont4 = "NONE";

		String tempClass = "";
		String class1 = "";
		String class2 = "";
		String class3 = "";
		String class4 = "";

		try {
			// temp DB 조회
			gateLogDomainList = gateAdminDao.selectGateErrorLogTempDb(regoNo, "");
			if (gateLogDomainList.size() > 0 && !isCopySave) {
				listSize = gateLogDomainList.size();
				for (int k = 0; k < listSize; k++) {
					gateValidationLogDomain = gateLogDomainList.get(k);
					errType = gateValidationLogDomain.getType();


					if ("T".equals(errType)) {
						regoList.add(inputErrorSaveDomain(gateValidationLogDomain.getErrCode(), gateValidationLogDomain.getErrDesc(), "", ""));
					} else {
						contList.add(inputErrorSaveDomain(gateValidationLogDomain.getErrCode(), gateValidationLogDomain.getErrDesc(), gateValidationLogDomain.getContNo(), gateValidationLogDomain.getContClass()));
					}
				}

				regoErrCnt = regoList.size();


				contErrCnt = contList.size();
				if (contErrCnt > 0) {
					// cycle 중복 제거
					for (int k = 0; k < contErrCnt; k++) {
						// Distinct containers fill cont1 to cont4 in the order first seen, and a
						// fifth distinct number is dropped. Example: rows A, B, A give an EIR for
						// A with two errors and one for B with one.
						tmpSave = contList.get(k).getEqpNo();
						tempClass = contList.get(k).getContClass();
						if ("NONE".equals(cont1)) {
							cont1 = tmpSave;
							class1 = tempClass;
						}
						if (!cont1.equals(tmpSave) && "NONE".equals(cont2)) {
							cont2 = tmpSave;
							class2 = tempClass;
						}
						if (!cont1.equals(tmpSave) && !cont2.equals(tmpSave) && "NONE".equals(cont3)) {
							cont3 = tmpSave;
							class3 = tempClass;
						}
						if (!cont1.equals(tmpSave) && !cont2.equals(tmpSave) && !cont3.equals(tmpSave) && "NONE".equals(cont4)) {
							cont4 = tmpSave;
							class4 = tempClass;
						}
					}
					// Container당 에러 List output
					if (!"NONE".equals(cont1) && contList != null) {
						resultDomain = new EirDomain();
						resultDomain = getContainerEirDomainwithErrList(cont1, contList);
						resultDomain.setContClass(class1);
						eirList.add(resultDomain);
					}
					if (!"NONE".equals(cont2) && contList != null) {
						resultDomain = new EirDomain();
						resultDomain = getContainerEirDomainwithErrList(cont2, contList);
						resultDomain.setContClass(class2);
						eirList.add(resultDomain);
					}
					if (!"NONE".equals(cont3) && contList != null) {
						resultDomain = new EirDomain();
						resultDomain = getContainerEirDomainwithErrList(cont3, contList);
						resultDomain.setContClass(class3);
						eirList.add(resultDomain);
					}
					if (!"NONE".equals(cont4) && contList != null) {
						resultDomain = new EirDomain();
						resultDomain = getContainerEirDomainwithErrList(cont4, contList);
						resultDomain.setContClass(class4);
						eirList.add(resultDomain);
					}

				}
				slipDomain.setRegoErrorCnt(regoErrCnt);
				slipDomain.setRegoErrorSaveList(regoList);
				slipDomain.setEirList(eirList);

			} else if (gateLogDomainList.size() > 0 && isCopySave) {
				listSize = gateLogDomainList.size();
				for (int i = 0; i < listSize; i++) {
					gateValidationLogDomain = gateLogDomainList.get(i);
					gateValidationLogDomain.setVisitNo(visitNo);
					gateAdminDao.insertGateErrorRealDbFromTempDb(gateValidationLogDomain);
				}
				gateAdminDao.deleteGateErrorTempDb(regoNo, "");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return slipDomain;
	}

	/**
	 * Splits a location into six characters, a two-character row and the rest, and replaces the
	 * row through selectMapRow, so "AAAAAArrTT" becomes "AAAAAA" plus the mapped row plus "TT".
	 * Input shorter than eight characters returns "".
	 */
	public String locationChange(final String location) {
		String Loc1;
		String Loc2; // A1
		String Loc3; // 01B
		String newLocation = "";
		String newRow = "";
		try {
			Loc1 = location.substring(0, 6);
			Loc2 = location.substring(6, 8);
			Loc3 = location.substring(8, location.length());

			newRow = gateAdminDao.selectMapRow(Loc2);
			newLocation = Loc1 + newRow + Loc3;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return newLocation;
	}

	public String locationChangeSysLoc(final String pncLoc) {
		String Loc1;
		String Loc2;
		String Loc3;
		String sysLocation = "";
		String newRow = "";
		try {
			// With nine or more characters, the single character at index 6 is mapped through
			// selectMapRowSys. Shorter values, and any failure, return the input unchanged.
			if (pncLoc.length() >= 9) {
				Loc1 = pncLoc.substring(0, 6);
				Loc2 = pncLoc.substring(6, 7);
				Loc3 = pncLoc.substring(7, pncLoc.length());
				newRow = gateAdminDao.selectMapRowSys(Loc2);
				sysLocation = Loc1 + newRow + Loc3;
			} else {
				sysLocation = pncLoc;
			}
		} catch (Exception e) {
			e.printStackTrace();
			sysLocation = pncLoc;
		}
		return sysLocation;
	}

	private EirDomain getContainerEirDomainwithErrList(final String contNo, final ArrayList<ErrorSaveDomain> ContErrList)
	{
		// Builds an EIR for one container, holding copies of the errors whose EQP number equals
		// contNo, and stores their count. A null list gives an EIR without a container number.
		EirDomain eirDomain = new EirDomain();
		ArrayList<ErrorSaveDomain> resultErrList = new ArrayList<ErrorSaveDomain>();
		int contErrCnt = 0;
		int saveErrCnt = 0;

		String tmpCont = "NONE";
		try {
			if (ContErrList != null) {
				contErrCnt = ContErrList.size();
				eirDomain.setContNo(contNo);

		        for (int j = 0; j < contErrCnt; j++) {
		            tmpCont = ContErrList.get(j).getEqpNo();
		            if (contNo.equals(tmpCont)) {
		                resultErrList.add(inputErrorSaveDomain(ContErrList.get(j).getErrorCode(), ContErrList.get(j).getErrorDesc(), ContErrList.get(j).getEqpNo(), ContErrList.get(j).getContClass()));
		                saveErrCnt++;
		            }
		        }
		        eirDomain.setContErrorSaveList(resultErrList);
		        eirDomain.setErrorTotalCnt(saveErrCnt);
			}

		} catch (Exception e) {
			e.getStackTrace();
		}

		return eirDomain;
	}

	public ArrayList<GateValidationLogDomain> selectSavedErrorList(final String visitNo, final String contNo, final String regoNo, final String errCode, final String toDate) {
		ArrayList<GateValidationLogDomain> gateLogDomainList = new ArrayList<GateValidationLogDomain>();
		try {

			gateLogDomainList = gateAdminDao.selectSavedError(visitNo, contNo, "", "", "");

		} catch (Exception e) {
			e.getStackTrace();
		}

		return gateLogDomainList;
	}

	/**
	 * In :Gate-Out 처리. condition : OygEditTag
	 *
	 * @param contNo
	 * @param contPoint
	 */
	public void setToOutGateMissionByJobEndforIn(final String contNo, final String contPoint) {
		// Reacts to the end of a job for a container by finding its mission through the point and
		// the OYG edit tag. Outbound X-Ray moves from To Yard to To X-Ray, or is cancelled as user
		// "TC" when it is already To X-Ray. Other missions get the gate-out update, or its
		// OYG-cancel variant when the edit tag is set. Then the visit status is recomputed.
		if (!"".equals(contNo)) {
			VisitNoDomain visitNoDomain = new VisitNoDomain();
			String inDate = Integer.toString(DateTimeUtil.getDay());
			String inTime = String.format("%06d", DateTimeUtil.getTime());

			String visitNo = "";
			String oygTag = "";
			String ioMode = "";
			String msnType = "";
			String msnStatus = "";

			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("contNo", contNo);
			paramMap.put("editDate", inDate);
			paramMap.put("editTime", inTime);
			paramMap.put("contPoint", contPoint);

			try {
				visitNoDomain = gateAdminDao.selectOygEditTagByContNo(contNo, contPoint);

				if (visitNoDomain != null) {
					visitNo = NullChecker.fixNullString(visitNoDomain.getMsnVisit());
					ioMode = NullChecker.fixNullString(visitNoDomain.getIoMode());
					msnType = NullChecker.fixNullString(visitNoDomain.getMsnMisType());
					msnStatus = NullChecker.fixNullString(visitNoDomain.getMsnMisstat());
					oygTag = NullChecker.fixNullString(visitNoDomain.getMsnEditTag());

					if ("X-Ray".equals(msnType) && "O".equals(ioMode)) {
						if ("To Yard".equals(msnStatus)) {
							paramMap.put("msnType", "To X-Ray");
							gateAdminDao.updateToXrayMission(paramMap);
						} else if ("To X-Ray".equals(msnStatus)) {
							gateAdminDao.cancelMissionNo(visitNo, inDate, inTime, "TC", contNo, "", "");
						}
					} else {
						if ("".equals(oygTag)) {
							gateAdminDao.updateGoGateOutMission(paramMap);
						} else {
							gateAdminDao.updateGoGateOutMissionOygCancel(paramMap);
						}
					}

					if (!"".equals(visitNo)) {
						truckStatusCheck(visitNo, "Complete");
					}
				}

			} catch (Exception e) {
				e.getStackTrace();
			}
		}
	}

	public String getCopinoErrorDescByContNo(final String regoNo, final String contNo) {
		ArrayList<CopinoLogDomain> copinoLogList = new ArrayList<CopinoLogDomain>();
		CopinoLogDomain logDomain = new CopinoLogDomain();
		String toDate = Integer.toString(DateTimeUtil.getDay());
		// Looks back two days. The first log row's info is split on commas and the second field is
		// returned: "a,b,c" gives "b", and a row without a comma gives "".
		String yestDate = Integer.toString(DateTimeUtil.getDay(-2)); // 2일전


		String errMsg = "";
		int tmpSize = 0;
		try {

			copinoLogList = gateAdminDao.selectCopinoLog(regoNo, contNo, yestDate, toDate);
			if (copinoLogList.size() > 0) {
				logDomain = copinoLogList.get(0);
				String[] tmpErr = logDomain.getErErInfo().split(",");
				tmpSize = tmpErr.length;
				if (tmpSize > 1) {
					errMsg = tmpErr[1];
				}
			}

		} catch (Exception e) {
			e.getStackTrace();
		}

		return errMsg;
	}

	public ArrayList<GateLaneDomain> getAllLaneList() {
		ArrayList<GateLaneDomain> gateLaneDomainList = new ArrayList<GateLaneDomain>();
		try {
			gateLaneDomainList = gateAdminDao.getAllLaneList();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return gateLaneDomainList;
	}

	public void updateAllGateLane(final GateLaneDomain gateLaneDomain) {

		try {
			gateAdminDao.updateAllGateLane(gateLaneDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public ArrayList<ErrorSaveDomain> checkValidationProcedure(final String regoNo, final String contNo)
	{
		// Copies the code and description of each temporary error for the rego and container into
		// a new ErrorSaveDomain.
		ArrayList<GateValidationLogDomain> gateLogDomainList = new ArrayList<GateValidationLogDomain>();
		GateValidationLogDomain logDomain = new GateValidationLogDomain();

		ArrayList<ErrorSaveDomain> errorSaveList = new ArrayList<ErrorSaveDomain>();
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		try {
			gateLogDomainList = gateAdminDao.selectGateErrorLogTempDb(regoNo, contNo);
			int errSize = 0;
			if (gateLogDomainList.size() > 0) {
				errSize = gateLogDomainList.size();
				for (int i = 0; i < errSize; i++) {
					errorSaveDomain = new ErrorSaveDomain();
					logDomain = gateLogDomainList.get(i);
					errorSaveDomain.setErrorCode(logDomain.getErrCode());
					errorSaveDomain.setErrorDesc(logDomain.getErrDesc());
					errorSaveList.add(errorSaveDomain);
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
		return errorSaveList;
	}

	@SuppressWarnings("unchecked")
	public void insertSlipListByKiosk(final SlipDomain slipDomain, final String visitNo, final String Location)
	{
		// Writes kiosk slip rows for a slip without rego errors: one per EIR that has a location,
		// and only once per visit and container. Location "K" stores print count 0; other values
		// store print count 1 with the print tag and time.
		KioskDomain kioskDomain = new KioskDomain();
		EirDomain eirDomain = new EirDomain();
		int eirSize = 0;
		int point = 0;
		try {
			if (slipDomain != null) {
				if (slipDomain.getRegoErrorCnt() == 0 && slipDomain.getEirList() != null) {
					eirSize = slipDomain.getEirList().size();
					for (int j = 0; j < eirSize; j++) {
						eirDomain = slipDomain.getEirList().get(j);
						if (eirDomain.getLocation() != null) {
							String inDate = Integer.toString(DateTimeUtil.getDay());
							String inTime = String.format("%06d", DateTimeUtil.getTime());
							// Point 계산
							point = selectCycContainerMaxPoint(eirDomain.getContNo(), eirDomain.getInout());
							if (point > 0 && "I".equals(eirDomain.getInout())) {
								point = point - 1;
								if (point < 0) {
									point = 1;
								}
							}
							kioskDomain.setVisitNo(visitNo);
							kioskDomain.setContNo(NullChecker.fixNullString(eirDomain.getContNo()));
							kioskDomain.setIoMode(NullChecker.fixNullString(eirDomain.getInout()));
							kioskDomain.setOpr(NullChecker.fixNullString(eirDomain.getOpr()));
							kioskDomain.setSize(NullChecker.fixNullString(eirDomain.getSize()));
							kioskDomain.setFmType(NullChecker.fixNullString(eirDomain.getFm()));
							kioskDomain.setLocation(NullChecker.fixNullString(eirDomain.getLocation()));
							kioskDomain.setGubun(Location);
							kioskDomain.setSealNo(NullChecker.fixNullString(eirDomain.getSealNo()));
							kioskDomain.setBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));

							if ("K".equals(Location)) {
								kioskDomain.setPrintCount(0);
							} else {
								kioskDomain.setPrintCount(1);
								kioskDomain.setBarPrintTag("Y");
								kioskDomain.setPrintDate(inDate);
								kioskDomain.setPrintTime(inTime);
							}
							kioskDomain.setInDate(inDate);
							kioskDomain.setInTime(inTime);
							// The stored point is the EIR's own point string; a non-numeric one
							// throws and ends the loop silently.
							kioskDomain.setPoint(Integer.parseInt(eirDomain.getPoint()));

							String slipYn = gateAdminDao.selectSlipDataCount(visitNo, NullChecker.fixNullString(eirDomain.getContNo()));

							if ("0".equals(slipYn)) {
								gateAdminDao.insertSlipDataByValidation(kioskDomain);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	public void truckStatusCheck(final String visitNo, final String statType) {

		// Recomputes the visit status from its missions. "To ECO": any To ECO mission keeps To
		// ECO; otherwise an empty selectMissionInDateTime result gives To ECO and anything else To
		// Yard. "Complete": To Yard while a To Yard mission remains, else To OutGate. "": To ECO
		// if any exists, then To OutGate if a To Yard exists, and the later update wins. Other
		// values change nothing.
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());

		boolean statusCheckTrue = false;

		String msnCnt = "";

		try {
			// 저장된 상태가 아닌 미션 정보를 조회하여 방문 상태를 판단
			if ("To ECO".equals(statType)) {
				statusCheckTrue = gateAdminDao.checktMissionStatList(visitNo, "To ECO");
				if (!statusCheckTrue) {
					msnCnt = NullChecker.fixNullString(gateAdminDao.selectMissionInDateTime(visitNo));
					// 미션 정보가 없을 경우
					if ("".equals(msnCnt)) {
						gateAdminDao.updateVisitStatChange(visitNo, "To ECO", inDate, inTime);
					} else {
						gateAdminDao.updateVisitStatChange(visitNo, "To Yard", inDate, inTime);
					}
				} else {
					gateAdminDao.updateVisitStatChange(visitNo, "To ECO", inDate, inTime);
				}
			} else if ("Complete".equals(statType)) {
				statusCheckTrue = gateAdminDao.checktMissionStatList(visitNo, "To Yard");
				if (!statusCheckTrue) {
				    // 남은 Yard 미션이 없으면 To OutGate 상태로 변경
					gateAdminDao.updateVisitStatChange(visitNo, "To OutGate", inDate, inTime);
				} else {
				    // 그렇지 않으면 Yard 에서 작업중으로 처리
					gateAdminDao.updateVisitStatChange(visitNo, "To Yard", inDate, inTime);
				}
			} else if ("".equals(statType)) { // 기타 상황 처리시.
			    statusCheckTrue = gateAdminDao.checktMissionStatList(visitNo, "To ECO");
			    if (statusCheckTrue) {
			        gateAdminDao.updateVisitStatChange(visitNo, "To ECO", inDate, inTime);
			    }
			    statusCheckTrue = gateAdminDao.checktMissionStatList(visitNo, "To Yard");
			    if (statusCheckTrue) {
			        gateAdminDao.updateVisitStatChange(visitNo, "To OutGate", inDate, inTime);
			    }

			}
		} catch (Exception e) {
			e.getStackTrace();
		}

	}

	/**
	 * empty Out allocate
	 *
	 * @param preAdviceDomain
	 * @return
	 */
	public String emtpyOutNewContainer(final PreAdviceDomain preAdviceDomain) {
  	  // Allocates an empty container for one outbound pre-advice. The booking check is on only
  	  // when the operator has exactly one out-check row with booking "Y". A planned container wins
  	  // over the auto-allocated one, and no result gives "NONE".
  	  ArrayList<HashMap<String, String>> operOutCheckList = new ArrayList<HashMap<String, String>>();
  	  HashMap<String, String> operOutCheckMap = new HashMap<String, String>();

  	  EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
  	  ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();

  	  String emtpyContNo = "NONE";
  	  String userId = "";  //userId는 의미없음 빈값이 들어옴

		try {

	  	  operOutCheckList = automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator());

	  	  boolean isBookingCheck = false;

	  	  if (operOutCheckList.size() == 1) {
	  		  operOutCheckMap = operOutCheckList.get(0);
	  		  if ("Y".equals(operOutCheckMap.get("booking"))) {
	  			isBookingCheck = true;
	  		  }
	  	  }

	  	  preAdviceDomainList.add(preAdviceDomain);
	  	  emptyContOutDomain = autoGatePNCService.getMtyAllocate(preAdviceDomainList, isBookingCheck, userId);

	  	  if (emptyContOutDomain != null) {

        	// plan No가 없다면 AutoAllocate 된 ContNo를 사용한다.
        	if (emptyContOutDomain.getPlanContNo() != null) {
        		emtpyContNo = emptyContOutDomain.getPlanContNo();
        	} else {
        		emtpyContNo = emptyContOutDomain.getContNo();
        	}

	  	  } else {
	  		emtpyContNo = "NONE";
	  	  }



			}catch(Exception e) {
				e.getStackTrace();
			}

		return emtpyContNo;
	}

	@SuppressWarnings("unchecked")
	public SlipDomain gateManualTruckInwithVisitCreate(final ArrayList preAdviceDomainList, final HashMap optionMap, final String userId, final String laneId )
	{
		SlipDomain slipDomain = new SlipDomain();
		PreAdviceDomain tmpPreAdviceDomain = new PreAdviceDomain();
	    MessageDomain messageDomain = new MessageDomain();

		VisitNoDomain visitNoDomain = new VisitNoDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();

		boolean isError = false;
		boolean manualMsnAdd = false;

		// A null list throws here, outside the try; an empty one returns EAG004 with its
		// configured message.
		int serviceSize = preAdviceDomainList.size();

		if (preAdviceDomainList.size() == 0) {
			isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());  // 에러.
			slipDomain.setErrorCode("EAG004");
			return slipDomain;
		}

		try {

			// Manual mission add is always false here, and a fresh AutoGateEirDomain is passed in.
			// On exception the caller gets the default SlipDomain with its error flag set.
			slipDomain = autoGatePNCService.doTruckIn(preAdviceDomainList, optionMap, userId, laneId, manualMsnAdd, autoGateEirDomain);

        } catch (Exception e) {

           e.printStackTrace();
           slipDomain.setBoolError(true);
        }

		visitNoDomain.setVstGateNo(laneId);
		visitNoDomain.setVstUserID(userId);

		return slipDomain;
	}

	@Override
	public String printSlipDataByArisWebCall(String visitNo, String Ip){
		// Asks the gate socket server to print the visit's slip with the message "[SLP001," + day
		// and time + ";0001;" + Ip + ";" + visitNo + "]". Answers "YES" when the message is sent,
		// and "NO" when the visit has no slip rows or sending fails.
		ArrayList<EirDomain> eirDomainList = new ArrayList<EirDomain>();
		String resultVal = "YES";
		
		try{
			eirDomainList = gateAdminDao.selectGateAdminSlipDataList(visitNo);
			
			if(eirDomainList.size() > 0){
				String serverAddress = getSocketServerAddress();
				String message = "";

				String sendTime = DateTimeUtil.getDay() + DateTimeUtil.getTimeStr();
				message = "[SLP001," + sendTime + ";0001;" + Ip + ";" + visitNo + "]";
				
				TransGateSocket transGateSocket = new TransGateSocket(serverAddress, Ip, message);
	
				if ( !transGateSocket.transMessage() ){
					throw new Exception("Slip Print Error");
				}
				
				resultVal = "YES";
			}else{
				resultVal = "NO";
			}
			
		}catch(Exception e){
			e.printStackTrace();
			resultVal = "NO";
		}
		
		return resultVal;
	}
	
	/**
	 * Get Socket Address Information
	 * @return
	 * @throws IOException
	 */
	private String getSocketServerAddress() throws IOException {
		// Reads the "GATE" socket entry and returns "ip:port"; a missing entry throws a
		// NullPointerException to the caller.
		SocketServerInfo socketServerInfo = socketServerInfoService.selectSocketServerInfo("GATE");
		return socketServerInfo.getSocketIp() + ":" + socketServerInfo.getSocketPort();
	}
	
	@Override
	public AutoGateEirDomain printSlipDataByArisWeb(String visitNo){
		// Builds printable slip data from the stored slip rows. The rego comes from the first
		// row's armgc field, with an empty value replaced by a fixed code; the date-time also
		// comes from the first row, and all rows become EIRs. No rows give only the current
		// date-time.
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		SlipDomain slipDomain = new SlipDomain();
		ArrayList<EirDomain> eirDomainList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> newEirDomainList = new ArrayList<EirDomain>();
		EirDomain eirDomain = new EirDomain();
		
		VisitNoDomain msnDomain = new VisitNoDomain();
		ArrayList<VisitNoDomain> msnList = new ArrayList<VisitNoDomain>();
		
		/** 진입 정보 **/
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		String regoNo = null;
		String dateTime = "";
		String msnStatus = "";
		String contNo = "";
		
		eirDomainList = gateAdminDao.selectGateAdminSlipDataList(visitNo);
		
		if(eirDomainList.size() > 0){
			regoNo = eirDomainList.get(0).getArmgc();	// 운반회사코드
			if("".equals(regoNo)){
				regoNo = "PNC0000";
			}
			
			dateTime = eirDomainList.get(0).getDateTime();
			
			int eirSize = eirDomainList.size();
			
			msnList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");
			
			if(msnList.size() > 0){
				// Mission 개수만큼 확인
				int msnSize = msnList.size();
				for(int i=0; i<msnSize; i++){
					msnDomain = msnList.get(i);
					
					msnStatus = msnDomain.getMsnMisstat();
					contNo = msnDomain.getMsnContNo();
					
					// 적치 미션만 확인하여 추가
					if("To Yard".equals(msnStatus)){
						// 같은 컨테이너 번호의 EIR 추가
						for(int j=0; j<eirSize; j++){
							eirDomain = eirDomainList.get(j);
							
							
							if(contNo.equals(eirDomain.getContNo())){
								newEirDomainList.add(eirDomain);
							}
						}
					}
					
				}
			}
			
			slipDomain.setRegoNo(regoNo);
			slipDomain.setDateTime(dateTime);
			slipDomain.setEirList(eirDomainList);
			
			
		}else{
			slipDomain.setDateTime(inDate + inTime);
		}
		
		autoGateEirDomain.setVisitNo(visitNo);
		autoGateEirDomain.setSlipDomain(slipDomain);

		return autoGateEirDomain;
	}
	
	public AutoGateEirDomain printSlipDataBySwapping(String visitNo){
		// Same shape as the slip-print method above, but built from swapping slip rows and without
		// the default code for an empty armgc value.
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		SlipDomain slipDomain = new SlipDomain();
		ArrayList<EirDomain> eirDomainList = new ArrayList<EirDomain>();
		
		/** 진입/퇴출 정보 **/
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		String regoNo = null;
		String dateTime = "";
		
		eirDomainList = gateAdminDao.selectSwappingSlipDataList(visitNo);
		
		if(eirDomainList.size() > 0){
		
			regoNo = eirDomainList.get(0).getArmgc();	// 운반회사코드
			dateTime = eirDomainList.get(0).getDateTime();
			
			slipDomain.setRegoNo(regoNo);
			slipDomain.setDateTime(dateTime);
			slipDomain.setEirList(eirDomainList);
		}else{
			slipDomain.setDateTime(inDate + inTime);
		}
		
		autoGateEirDomain.setVisitNo(visitNo);
		autoGateEirDomain.setSlipDomain(slipDomain);

		return autoGateEirDomain;
	}
	
	
	@Override
	public ArrayList<PreAdviceDomain> finalPreAdviceList(AutoGateEirDomain autoGateEirDomain){
		// Keeps the rego's pre-advice and X-ray rows whose container equals any of the four gate
		// containers. "NONE" fields also match rows stored with "NONE". A null row container
		// throws to the caller.
		ArrayList<PreAdviceDomain> resultPreAdviceList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> selectPreAdviceList = new ArrayList<PreAdviceDomain>();		// 임시저장 리스트
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		String regoNo = autoGateEirDomain.getRegoNo();
		String inCont1 = autoGateEirDomain.getInCont1();
		String inCont2 = autoGateEirDomain.getInCont2();
		String outCont1 = autoGateEirDomain.getOutCont1();
		String outCont2 = autoGateEirDomain.getOutCont2();
		String preContNo = "NONE";
		int listSize = 0;
		
		selectPreAdviceList = automaticGateDao.selectPreAdviceAndXrayOutCont(regoNo);
		

		if(selectPreAdviceList.size()>0){
			listSize = selectPreAdviceList.size();
			for(int i=0; i< listSize; i++){
				preAdviceDomain = selectPreAdviceList.get(i);
				preContNo = preAdviceDomain.getEtgPreContno();
				//반입/반출 컨테이너에 해당하는 프리어드바이스 데이터만 추가
				if(preContNo.equals(inCont1) || preContNo.equals(inCont2) || preContNo.equals(outCont1) || preContNo.equals(outCont2)){
					resultPreAdviceList.add(preAdviceDomain);
				}
			}
		}

		return resultPreAdviceList;
	}
	
	/**
	 * Preadvise 인바운드 공컨테이너 반납 여부 확인
	 * 반납여부 리턴 true:반납, false:미반납  
	 */
	public boolean outboundContReturnCheck(ArrayList<PreAdviceDomain> outPreAdviceList){
		// An ISO starting with "2" counts as 20 and anything else as 40. The result is true for
		// three or more 20s alone, for at least one of each, or for two or more 40s alone: [20,
		// 20] gives false, [20, 40] true, [40] false. An empty ISO throws and gives false.
		boolean resultVal = false;
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		
		int outSize = outPreAdviceList.size();
		int count20 = 0;
		int count40 = 0;
		
		try{
			for(int p=0;  p<outSize; p++){
				preAdviceDomain = outPreAdviceList.get(p);
				// 20 Type
				if("2".equals(preAdviceDomain.getEtgPreIso().substring(0,1))){
					count20++;
				}else{
					count40++;
				}
			}
			
			if(count20 > 2 && count40 == 0){
				// 20 3개 이상 공컨 반납
				resultVal = true;
			}else if((count20 >= 1) && (count40 >= 1)){
				// 20 1개 이상, 40 1개 이상 공컨 반납
				resultVal = true;
			}else if((count20 == 0) && ( count40 > 1)){
				// 40 2개 이상 공컨 반납
				resultVal = true;
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		return resultVal;
	}
	
	
	/**
	 * 미션 타입 리턴
	 */
	public String getMissionType(String inOut, String contType, String etc){

		// I/M, I/F, O/M and O/F map to the four arrival and pickup types; every other combination
		// gives "NONE".
		String misnType = "NONE";
		
		// In Gate Process

		if("I".equals(inOut) && "M".equals(contType)){
			//Arrival(반입)
			misnType = "Arrival Empty";
		}else if("I".equals(inOut) && "F".equals(contType)){
			misnType = "Arrival Laden";
		// Out Gate Process
		} else if("O".equals(inOut) && "M".equals(contType)){
			misnType = "Pickup Empty";
		} else if("O".equals(inOut) && "F".equals(contType)){
			misnType = "Pickup Laden";
		}
		
		return misnType;
	}
	
	/**
	 * CYCLE 컨테이너의 포인트 값을 가져온다. 
	 * @param contNo
	 * @param ioMode
	 * @return Integer
	 */
	private Integer selectCycContainerMaxPoint(String contNo, String ioMode) {
		// Point for a mission: "NONE" gives 0. With stored maximum m, inbound gives m+1, outbound
		// m, and any other mode 1; m = 0 gives 1 for both modes. Example with m = 3: "I" gives 4,
		// "O" 3, "" 1. An exception leaves 0.
		int returnVal = 0;
		int point = 0;
		
		try{
			
			if("NONE".equals(contNo)){
				return point;
			}
			
			returnVal = gateAdminDao.selectCycContainerMaxPoint(contNo);
			
			if("I".equals(ioMode)){
				if (returnVal == 0) {
					point = 1;
				} else {
					point = returnVal + 1;
				}
			}else if("O".equals(ioMode)){
				if (returnVal == 0) {
					point = 1;
				} else {
					point = returnVal;
				}
			}else{
				point = 1;
			}
			
		}catch(Exception e){
			e.getStackTrace();
		}
		
		return point;
	}

	/**
	 * ErrorSaveDomain객체 반환
	 * @param errorCode 에러코드
	 * @param desc 비고내용
	 * @param eqpNo 에러가난 EQP_NO
	 * @param contClass 에러가난 구분
	 * @return ErrorSaveDomain
	 */
	private ErrorSaveDomain inputErrorSaveDomain(String errorCode, String desc, String eqpNo, String contClass) {
		
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		errorSaveDomain.setErrorCode(errorCode);
		errorSaveDomain.setErrorDesc(desc);
		errorSaveDomain.setEqpNo(eqpNo);
		errorSaveDomain.setContClass(contClass);
		
		return errorSaveDomain;
	}
	
	
	/**
	 * 패널티 리스트 조회
	 */	
	@Override
	public ArrayList<TruckHistoryDomain> selectPenaltyList(String regoNo) {
		// Penalty history for a rego. Each row gets the total count and the hold flag, and a row
		// whose unlock description equals the previous row's has its description, in-time and
		// unlock ID blanked. [X, X, Y] becomes [X, "", Y], and a first row with an empty
		// description is blanked too. No rows give one row with only the rego and hold flag.
		ArrayList<TruckHistoryDomain> penaltyList = new ArrayList<TruckHistoryDomain>();
		ArrayList<TruckHistoryDomain> newPenaltyList = new ArrayList<TruckHistoryDomain>();
		TruckHistoryDomain truckHistoryDomain = new TruckHistoryDomain();
		
		String unlockDesc = "";
		String tempDesc = "";
		
		try{ 
			String holdYN = NullChecker.fixNullString(gateAdminDao.selectTruckHoldCheck(regoNo));
			
			penaltyList = gateAdminDao.selectPenaltyList(regoNo);
			
			if(penaltyList.size() > 0){	//기록이 있을경우
				String count = NullChecker.fixNullString(gateAdminDao.selectPenaltyCount(regoNo));
				
				for(int i=0; i<penaltyList.size(); i++){
					truckHistoryDomain = new TruckHistoryDomain();
					truckHistoryDomain = penaltyList.get(i);
					// An empty count fails parseInt, and the catch returns the rows built so far.
					truckHistoryDomain.setPtCount(Integer.parseInt(count));
					truckHistoryDomain.setHoldYN(holdYN);
					
					unlockDesc = NullChecker.fixNullString(truckHistoryDomain.getUnlockDesc());

					//UnlockDesc 컬럼이 이전과 같은 내용일 경우(반복된 히스토리의 경우)
					//해제내용, 입장시간, 해제 ID 삭제
					if(tempDesc.equals(unlockDesc)){
						truckHistoryDomain.setUnlockDesc("");
						truckHistoryDomain.setInTime("");
						truckHistoryDomain.setUnlockId("");
					}

					tempDesc = unlockDesc;
					newPenaltyList.add(truckHistoryDomain);
				}
				
			}else{	//기록이 없을경우
				truckHistoryDomain = new TruckHistoryDomain();
				truckHistoryDomain.setCode(regoNo);
				truckHistoryDomain.setHoldYN(holdYN);
				newPenaltyList.add(truckHistoryDomain);
			}
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return newPenaltyList;
	}
	
	
	/**
	 * 트럭 홀드/언홀드 처리
	 */
	@Override
	public String updatePenaltyHold(String regoNo, String userId, String unDesc, int compSeq, int ptCount) {
		// Releases a hold by clearing the hold flag. With ptCount 0 it inserts a first history row
		// already unlocked, with sequence 1, lock tag "Y" and a fixed description; otherwise it
		// updates the history row for compSeq with the unlock data.
		TruckHistoryDomain truckHistoryDomain = new TruckHistoryDomain();
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		String resultVal = "ERROR";
		
		/** 진입 정보 **/
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		
		try{
			paramMap.put("regoNo", regoNo);
			paramMap.put("hold", "");
			//=====트럭 홀드여부 업데이트===================
			gateAdminDao.updatePenaltyHold(paramMap);
			//=====홀드히스토리 저장/업데이트====================
			if(ptCount == 0){	//히스토리 저장 데이터가 없을 경우.
				truckHistoryDomain.setCode(regoNo);
				truckHistoryDomain.setDesc("\ufffd\ufffd\ufffd\ufffd\u0226\ufffd\ufffd");
				truckHistoryDomain.setInDate(inDate);
				truckHistoryDomain.setInTime(inTime);
				truckHistoryDomain.setInId(userId);
				truckHistoryDomain.setUnlockDate(inDate);
				truckHistoryDomain.setUnlockTime(inTime);
				truckHistoryDomain.setUnlockId(userId);
				truckHistoryDomain.setUnlockDesc(unDesc);
				truckHistoryDomain.setLockTag("Y");
				truckHistoryDomain.setCompSeq(1);
				
				gateAdminDao.insertPenaltyContents(truckHistoryDomain);
			}else{
				paramMap.put("inDate", inDate);
				paramMap.put("inTime", inTime);
				paramMap.put("userId", userId);
				paramMap.put("unDesc", unDesc);
				paramMap.put("compSeq", compSeq);
				
				gateAdminDao.updatePenaltyHoldHistory(paramMap);
			}
			
			resultVal = "OK";
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultVal;
	}
	
	/**
	 * 트럭 히스토리 내용 저장
	 */
	@Override
	public String insertPenaltyContents(TruckHistoryDomain truckHistoryDomain) {
		// Adds a penalty row; with ptCount 0 the sequence is raised by one first. When this row
		// brings the count to three the truck is put on hold: ptCount 2 triggers it, while 3 or
		// more does not set it again.
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		String resultVal = "ERROR";
		
		/** 진입 정보 **/
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		
		try {
			
			String regoNo = NullChecker.fixNullString(truckHistoryDomain.getCode());
			int ptCount = truckHistoryDomain.getPtCount();
			int maxSeq = truckHistoryDomain.getCompSeq();
			
			if(ptCount == 0){
				maxSeq = maxSeq + 1;
				truckHistoryDomain.setCompSeq(maxSeq);
			}
			
			truckHistoryDomain.setInDate(inDate);
			truckHistoryDomain.setInTime(inTime);
			
			gateAdminDao.insertPenaltyContents(truckHistoryDomain);
			
			resultVal = "OK";
			
			if("OK".equals(resultVal)){
				ptCount = ptCount + 1;
				
				if(ptCount == 3){
					paramMap.put("regoNo", regoNo);
					paramMap.put("hold", "Y");
					
					gateAdminDao.updatePenaltyHold(paramMap);
					resultVal = "OK";
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultVal;
	}

	
	@Override
	public String selectWasherTime() {
		String rtnTime = "";
		
		try{
			rtnTime = gateAdminDao.selectWasherTime();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return rtnTime;
	}

	
	@Override
	public String updateWasherTime(String sTime, String eTime) {
		// Times are read as two hour digits at positions 0-2 and two minute digits at 3-5, so
		// "08:30" gives "08" and "30". Shorter input throws, and "ERROR" is returned.
		String sHour = "";
		String sMin = "";
		String eHour = "";
		String eMin = "";

		String resultVal = "ERROR";
		
		try{
			sHour = sTime.substring(0,2);
			sMin = sTime.substring(3,5);
			eHour = eTime.substring(0,2);
			eMin = eTime.substring(3,5);
			
			gateAdminDao.updateWasherTime(sHour,sMin,eHour,eMin);
			
			resultVal = "OK";
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultVal;
	}
	
	/**
	 * 작업코드가 POW인 컨테이너의 작업코드를 POC로 변경한다.
	 */
	public void rfInforUpdateAsPOW(String contNo, String point, String onDate, String onTime){
		// Changes a reefer job code from POW to POC for the container and point through
		// quayOrderService, with a change record naming the field, the old and new values and user
		// "CLT". Missing master data, or another job code, changes nothing.
		CyrDomain cyrDomain = new CyrDomain();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String rfJobCode = "";
		int result = 0;
		
		try{
			
			//CYR 마스터 정보 검색
			cyrDomain = gateAdminDao.selectCyrMaster(contNo, point);
			
			//해당 point의 cyr_master 정보가 있을 경우에만 로직 처리
			if(cyrDomain != null){
				//기존 작업코드 조회
				rfJobCode = NullChecker.fixNullString(cyrDomain.getJobCode());
				
				//POW가 있을경우에만 입력
				if("POW".equals(rfJobCode)){
					paramMap.put("xContno", contNo);
					paramMap.put("xPoint", point);
					paramMap.put("xSetJobcode", "POC");
					paramMap.put("xJobcode", "POW");
					paramMap.put("xPioDate", onDate);
					paramMap.put("xPioTime", onTime);
					paramMap.put("xWorktemp", NullChecker.fixNullString(cyrDomain.getWorkTemp()));
					paramMap.put("xApp", "JOB MANAGER:PDA");
					paramMap.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
					paramMap.put("xOldVal", "POW");
					paramMap.put("xNewVal", "POC");
					paramMap.put("xUserid", "CLT");
					paramMap.put("xRemark", "");
					paramMap.put("xCheckType", "P");
					
					result = quayOrderService.updateReeferJobCode(paramMap);

					if(result == 1){
						result = 1;
					}
				}
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
