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

public class GateAdminServiceImpl implements GateAdminService {

	private GateAdminDao gateAdminDao;
	private AutomaticGateDao automaticGateDao;
	private NotCompleteTruckOutDao notCompleteTruckOutDao;
	private AutoGateEirService autoGateEirService;
	private DataSourceTransactionManager txManager;
	private AutoGatePNCService autoGatePNCService;
	private SituationChangeService situationChangeService;
	private GateMonitoringService gateMonitoringService;
	private SocketServerInfoService socketServerInfoService;
	private ContainerUtilService containerUtilService;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private QuayOrderService quayOrderService;
	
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
	
	
	@Override
	public String getGateValidationTest(String regoNo, String contNo1, String contNo2) {
		
		String returnVal = "ERROR";
		
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		AutoGateEirDomain resultEirDomain = new AutoGateEirDomain();
				
		Hashtable<String, String> paramMap = new Hashtable<String, String>();
		paramMap.put("regoNo", regoNo);
		paramMap.put("userId", "CLT");
		paramMap.put("laneId", "GATE00");
		
		if(contNo1 == null || "".equals(contNo1)){
			contNo1 = "NONE";
		}
		if(contNo2 == null || "".equals(contNo2)){
			contNo2 = "NONE";
		}
		

		// regoNo is trimmed without a null check, so a null registration throws here; blank
		// container numbers were replaced with "NONE" above, so they trim safely.
		autoGateEirDomain.setRegoNo(regoNo.trim()); 
		autoGateEirDomain.setInCont1(contNo1.trim()); 
		autoGateEirDomain.setInContType1("22G1"); 
		autoGateEirDomain.setInCont2(contNo2.trim());
		autoGateEirDomain.setInContType2("22G1");
		autoGateEirDomain.setLandId("GATE00");
		autoGateEirDomain.setUserId("CLT");
		
		// The OCR record is updated before preTruckIn so the truck-in check reads this
		// registration and these containers.
		autoGateEirService.updateOcrDbByGateOCR(autoGateEirDomain);
		resultEirDomain = autoGateEirService.preTruckIn(autoGateEirDomain);
		int eirCnt = 0;
		
		if (resultEirDomain.getSlipDomain() != null){
			
			eirCnt = (resultEirDomain.getSlipDomain().getEirList() != null) ? resultEirDomain.getSlipDomain().getEirList().size() : 0;
				
			// The result is decided in priority order: missing pre-advice codes, then the first
			// registration error, then the first container with errors, then the visit number on
			// success.
			if("EAG004".equals(resultEirDomain.getSlipDomain().getErrorCode()) || "EAG501".equals(resultEirDomain.getSlipDomain().getErrorCode())){
				returnVal = "NO-PAD";
			}else if(resultEirDomain.getSlipDomain().getRegoErrorCnt() > 0){
				// Only the first saved registration error is reported; a positive error count is
				// taken to mean the list has at least one entry.
				returnVal = "Rego Error : "+ ((ErrorSaveDomain) resultEirDomain.getSlipDomain().getRegoErrorSaveList().get(0)).getErrorDesc();
				
			}else if(eirCnt > 0){
				
				for(int j=0; j<eirCnt; j++){
					if(((EirDomain) resultEirDomain.getSlipDomain().getEirList().get(j)).getErrorTotalCnt() > 0){
						returnVal = "Container Error : "+ ((ErrorSaveDomain) ((EirDomain) resultEirDomain.getSlipDomain().getEirList().get(j)).getContErrorSaveList().get(0)).getErrorDesc();
						break;
					}
				}
				
				// Still "ERROR" here means no EIR had errors, so the visit number is returned.
				if("ERROR".equals(returnVal)){
					returnVal = resultEirDomain.getVisitNo();
				}
			}else{
				
				// More than two pre-advices, i.e. three or more, is reported separately from a
				// plain failure.
				if(resultEirDomain.getPreAdviceList().size() > 2){
					returnVal = "3-Over Outbound Information";
				}else{
					// A failure here still carries the visit number, appended directly after
					// "ERROR".
					returnVal = "ERROR"+resultEirDomain.getVisitNo();
				}
			}
		}else{
			if(resultEirDomain.getPreAdviceList().size() > 2){
				returnVal = "3-Over Outbound Information";
			}else{
				returnVal = "resultEirDomain.SlipDomain ERROR";
			}
		}
		
		return returnVal;
	}
	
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
			
			// A visitNo key is always put into the caller's map when a container number is given,
			// even if no visit was found for it, so the caller's map is changed by this call.
			if(!"".equals(contNo)){
				visitNo = NullChecker.fixNullString(gateAdminDao.selectVisitNoByContNo(contNo,""));
				if(!"".equals(visitNo)){
					paramMap.put("visitNo", visitNo);
				}else{
					paramMap.put("visitNo","2001010100001");
				}
			}
			
			visitNoDomainList = (ArrayList<VisitNoDomain>) gateAdminDao
					.getVisitNoList(paramMap);

			int visitListSize = visitNoDomainList.size();

			// show the error contents space-separated for visits with at most one exception
			for (int i = 0; i < visitListSize; i++) {

				visitNoDomain = visitNoDomainList.get(i);
				exceptCnt = visitNoDomain.getExceptCnt();
				exceptCont = visitNoDomain.getErrContents();

				// Both operands are plain comparisons, so the non-short-circuit | gives the same
				// result as ||.
				if ("0".equals(exceptCnt) | "1".equals(exceptCnt)) {

					exceptCont = exceptCont.replace(',', ' ');
					visitNoDomain.setErrContents(exceptCont);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return visitNoDomainList;
	}
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNo(String regoNo,
	HashMap optionMap, String userid) {

		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();

		ArrayList<PreAdviceDomain> preAdviceListByRego = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> preAdviceList = new ArrayList<PreAdviceDomain>();

		try {
			
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("etgPreRegono", regoNo);
			
			// A truck already in the yard gets one placeholder entry with iomode "YARD" instead of
			// its pre-advices.
			if(gateAdminDao.selectRegoInYardCount(regoNo)){
				// the truck is already in the yard
				preAdviceDomain.setEtgPreIomode("YARD");
				
				preAdviceListByRego.add(preAdviceDomain);
				
				return preAdviceListByRego;
			}
			
			preAdviceListByRego = (ArrayList<PreAdviceDomain>) gateAdminDao.getPreAdviceList(paramMap);

			if (preAdviceListByRego.size() > 0) {

				int padSize = preAdviceListByRego.size();

				for (int i = 0; i < padSize; i++) {
					preAdviceDomain = new PreAdviceDomain();
					preAdviceDomain = preAdviceListByRego.get(i);

					if (!"".equals(NullChecker.fixNullString(preAdviceDomain.getOverSlot()))) {
						// The over-slot value must hold at least four "/"-separated fields; field
						// 0 is not used. For "a/b/c/d", rear is "b", left "c", right "d". Fewer
						// fields throw, and the catch returns only the entries added so far.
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

	@SuppressWarnings("unchecked")
	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNoMission(String regoNo,
	HashMap optionMap, String userid, String contNo) {

		ArrayList<PreAdviceDomain> preAdviceListByRego = new ArrayList<PreAdviceDomain>();

		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("etgPreRegono", regoNo);
		// Only pre-advices with preUse "Y" are returned for the mission lookup.
		paramMap.put("preUse", "Y");
		
		try {
			preAdviceListByRego = (ArrayList<PreAdviceDomain>) gateAdminDao.getPreAdviceList(paramMap);
		
		} catch (Exception e) {
			e.printStackTrace();
		}

		return preAdviceListByRego;
	}
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<PreAdviceDomain> getPreAdviceListByRegoNoContNo(String regoNo, String contNo) {

		ArrayList<PreAdviceDomain> preAdviceListByRego = new ArrayList<PreAdviceDomain>();

		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		try {
			paramMap.put("etgPreRegono", regoNo);
			paramMap.put("etgPreContno", contNo);
		
			preAdviceListByRego = (ArrayList<PreAdviceDomain>) gateAdminDao.getPreAdviceList(paramMap);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return preAdviceListByRego;
	}
	
	public String insertVisitAddOnly(String regoNo, String userId) {

		VisitNoDomain visitNoDomain = new VisitNoDomain();
		
		String inDate	= Integer.toString(DateTimeUtil.getDay());
		// The time is zero-padded to six digits, so 93005 becomes "093005".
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
			
			// "OK" is returned only when the insert did not throw; any failure leaves "ERROR".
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
			emptyTempList = (ArrayList<PreAdviceDomain>) gateAdminDao.selectEmptyPreAdvice(regoNo);

			if (emptyTempList.size() > 0){
				
				padSize = emptyTempList.size();
				
				// Rows that are neither EMPTY1 nor EMPTY2 are collected in outList but never
				// returned.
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
				
				if(empty1Size > 0 && empty2Size == 0){
					// When several pre-advices of one kind exist, only the first is kept.
					if(empty1Size > 1){
						padDomain = new PreAdviceDomain();
						padDomain = empty1List.get(0);
						emptyPadList.add(padDomain);
					}else{
						// With exactly one match, the sorted list itself is returned.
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
		// The date is followed by the six-digit padded time, so the time always fills the same
		// width.
		String datetime = inDate + inTime;
		boolean manualMsnAdd = false;
		
		try {
			// U-Turn and X-Ray visits build one inbound EIR with point "0" directly and skip
			// doTruckIn.
			if ("U-Turn".equals(visitNoDomain.getMsnMisType())){
				
				// A null registration throws here, and the catch makes the method return "ERROR".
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
				// regoError is never assigned, so the remark is always null.
				preAdviceDomain.setEtgPreRemark(regoError);
				preAdviceDomain.setEtgPreDispatch(visitNoDomain.getPreDispatch());
				preAdviceDomain.setEtgPreEdigubun(visitNoDomain.getPreEdigubun());
				preAdviceDomain.setEtgPreTempGubun(NullChecker.fixNullString(visitNoDomain.getTempGubun()));
				preAdviceDomain.setEtgPreXray(NullChecker.fixNullString(visitNoDomain.getMsnXray()));
				
				// A blank empty-pad sequence defaults to 1; a non-numeric value throws
				// NumberFormatException, which is caught and gives "ERROR".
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
				
				// doTruckIn always gets lane "GATE00", while the visit's own gate number is used
				// as the lane id afterwards.
				slipDomain = autoGatePNCService.doTruckIn(preAdviceList, optionMap, userId, "GATE00", manualMsnAdd, autoGateEirDomain);
			}
						
			autoGateEirDomain.setRegoNo(regoNo);
			autoGateEirDomain.setSlipDomain(slipDomain);
			autoGateEirDomain.setUserId(userId); 
			autoGateEirDomain.setLandId(gateNo); 
				
			// All three branches end here, so the slip is turned into a visit number in the same
			// way whatever the mission type.
			checkResultDomain = autoGateEirService.getVisitNoAndResultProcess(autoGateEirDomain);
			
			returnValue = checkResultDomain.getVisitNo();
			
			// U-Turn visits are marked "Complete" at once; every other visit is set to "To ECO".
			// This runs even when the returned visit number is empty.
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

}
