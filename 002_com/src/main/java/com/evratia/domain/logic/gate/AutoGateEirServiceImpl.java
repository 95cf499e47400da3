/*
 * Runs the automatic gate's in-gate and out-gate decisions. It takes the OCR reading of a tractor
 * and up to two containers, checks it against pre advice, copino and gate inspection records, and
 * turns the outcome into a slip, a visit number and log rows. preTruckIn is the main path: it
 * rejects a repeated tractor entry, opens the bar for washer-grade trucks while the washer runs,
 * calls preAdviceCheckwithOCR, and then hands the slip to getVisitNoAndResultProcess. Results
 * travel in the caller's AutoGateEirDomain, which several methods change in place and return, and
 * the error code on its SlipDomain chooses later branches. Most methods catch every exception,
 * print it and return whatever was built so far.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.CopinoLogDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateLaneDomain;
import com.evratia.domain.gate.GateOcrDomain;
import com.evratia.domain.gate.GateTimeDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class AutoGateEirServiceImpl implements AutoGateEirService{

	/**
	 * Collaborators are set through the setters below. No method checks them for null, so each
	 * must be injected before any public method is called.
	 */
	AutomaticGateDao automaticGateDao;
	CommonGateBusinessService commonGateBusinessService;
	AutomaticGateService automaticGateService;
	GateAdminService gateAdminService;
	GateAdminDao gateAdminDao;
	AutoGatePNCService autoGatePNCService;
	
	DataSourceTransactionManager txManager;
	
	public void setAutomaticGateDao(AutomaticGateDao automaticGateDao) {
		this.automaticGateDao = automaticGateDao;
	}
	public void setCommonGateBusinessService(
			CommonGateBusinessService commonGateBusinessService) {
		this.commonGateBusinessService = commonGateBusinessService;
	}
	public void setAutomaticGateService(AutomaticGateService automaticGateService) {
		this.automaticGateService = automaticGateService;
	}
	
	public void setAutoGatePNCService(AutoGatePNCService autoGatePNCService){
		this.autoGatePNCService = autoGatePNCService;
	}
	
	public void setGateAdminService(GateAdminService gateAdminService) {
		this.gateAdminService = gateAdminService;
	}
	public void setGateAdminDao(GateAdminDao gateAdminDao) {
		this.gateAdminDao = gateAdminDao;
	}
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	
	//2.1.4 DB갱신
	public void updateOcrDbByGateOCR(AutoGateEirDomain autoGateEirDomain){
		// Writes the lane's latest OCR reading to the gate OCR table through the DAO: tractor
		// rego, two container numbers and two types, stamped with the current date and time.
		// inTime is padded to six digits, so a time of 93005 is stored as "093005". Any failure is
		// printed and the update is skipped, and the caller is not told.
		GateOcrDomain gateOcrDomain = new GateOcrDomain();
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		String regoNo = NullChecker.fixNullString(autoGateEirDomain.getRegoNo());
		String contNo1 = NullChecker.fixNullString(autoGateEirDomain.getInCont1());
		String contNo2 = NullChecker.fixNullString(autoGateEirDomain.getInCont2());
		String contType1 = NullChecker.fixNullString(autoGateEirDomain.getInContType1());
		String contType2 = NullChecker.fixNullString(autoGateEirDomain.getInContType2());
		
		
		try {
			// A container type longer than four characters is cut to its first four, so "ABCDEF"
			// is stored as "ABCD". Shorter values are kept as they are.
			if (contType1.length() > 4){
				contType1 = contType1.substring(0, 4);
			}
			if (contType2.length() > 4){
				contType2 = contType2.substring(0, 4);
			}
			
			// The lane id is trimmed without a null guard. A null lane id throws here, the catch
			// prints it, and no row is updated.
			gateOcrDomain.setGateNo(autoGateEirDomain.getLandId().trim());
			gateOcrDomain.setRegoNo(regoNo);
			gateOcrDomain.setContNo1(contNo1);
			gateOcrDomain.setContNo2(contNo2);
			gateOcrDomain.setContType1(contType1);
			gateOcrDomain.setContType2(contType2);
			gateOcrDomain.setInDate(inDate);
			gateOcrDomain.setInTime(inTime);
			gateAdminDao.updateOcrDbByGateOCR(gateOcrDomain);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	//2.2 Lane정보 획득
	public GateOcrDomain selectLaneInfoByLane(String laneNo){
		// Returns the DAO's lane row, with an empty rego replaced by "NONE", the same marker this
		// class uses for an unread container. If the DAO returns null, null is returned. If the
		// DAO throws, the empty GateOcrDomain created here is returned instead.
		GateOcrDomain gateOcrDomain = new GateOcrDomain();
		String regoNo = "NONE";// Tractor POR번호
		
		try {
			
			gateOcrDomain = gateAdminDao.selectLaneInfoByLane(laneNo);
			if (gateOcrDomain != null){
				regoNo = NullChecker.fixNullString(gateOcrDomain.getRegoNo());
				if ("".equals(regoNo)){
					gateOcrDomain.setRegoNo("NONE");
				}
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
		return gateOcrDomain;
	}
	
	//2.3 Tractor OCR 인식 정보 이용 Pre Advice 정보 가져오기 및 검증 처리
	public AutoGateEirDomain preTruckIn(AutoGateEirDomain autoGateEirDomain){
		// Decides a tractor's entry in a fixed order: duplicate entry check, washer shortcut, pre
		// advice check, then one of several exits. Each exit returns at once, so a later check
		// never runs once an earlier one has produced a result. Every exit except the final
		// fall-through returns the caller's own autoGateEirDomain, changed in place, because
		// preAdviceCheckwithOCR and getVisitNoAndResultProcess both return their input object.
		AutoGateEirDomain autoGateEirResultDomain = new AutoGateEirDomain();
		AutoGateEirDomain padCheckResultDomain = new AutoGateEirDomain();
		AutoGateEirDomain checkResultDomain = new AutoGateEirDomain();
		HashMap<String, String> optionMap = new HashMap<String, String>();
		ArrayList<PreAdviceDomain> outPreAdviceList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> finalPreAdviceList = new ArrayList<PreAdviceDomain>();
		ArrayList<ErrorSaveDomain> errorSaveList = new ArrayList<ErrorSaveDomain>();
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		MessageDomain messageDomain = new MessageDomain();
		GateOcrDomain gateOcrDomain = new GateOcrDomain();
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		SlipDomain slipDomain = new SlipDomain();
		EirDomain eirDomain1 = new EirDomain();
		EirDomain eirDomain2 = new EirDomain();
		String visitNo = "";
		String regoNo = NullChecker.fixNullString(autoGateEirDomain.getRegoNo());
		String userId = NullChecker.fixNullString(autoGateEirDomain.getUserId());
		String laneId = NullChecker.fixNullString(autoGateEirDomain.getLandId());
		String ocrCont1 = NullChecker.fixNullString(autoGateEirDomain.getInCont1());
		String ocrCont2 = NullChecker.fixNullString(autoGateEirDomain.getInCont2());
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		
		boolean goingWasher = false;
		boolean timeCheck = false;
		
		boolean washerCaseTag = false;
		boolean manualMsnAdd = false;
				
		try{
			// preTime is inTime shifted by -180 through DateTimeUtil.getDateTimeAdd. It is passed
			// with inDate and inTime to selectLastRegoNo, and any non-empty rego that comes back
			// counts as a repeat entry.
			String preTime = DateTimeUtil.getDateTimeAdd(inTime, -180);
			
			// 최근 Tractor 중복 진입 체크
			String lastRegoNo = NullChecker.fixNullString(gateAdminDao.selectLastRegoNo(regoNo, inDate, inTime, preTime));
			
			// A repeat entry returns at once with code EAG113, visit number "NONE" and an empty
			// EIR list. No visit, log or OCR update is written and barOpen is not set. The
			// description is left empty rather than read from ConfigurationFileImpl.
			if (!"".equals(lastRegoNo)){
				ArrayList<ErrorSaveDomain> regoErrorSaveList = new ArrayList<ErrorSaveDomain>();
				slipDomain.setBoolError(true);
				slipDomain.setErrorCode("EAG113");
		        slipDomain.setErrorDesc("");
		        errorSaveDomain.setErrorCode("EAG113");
		        errorSaveDomain.setErrorDesc("");
				regoErrorSaveList.add(errorSaveDomain);
				slipDomain.setRegoErrorSaveList(regoErrorSaveList);
				slipDomain.setRegoErrorCnt(1);
				
				slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
				slipDomain.setLaneId(autoGateEirDomain.getLandId());
				
				slipDomain.setEirList(eirList);
				
				autoGateEirDomain.setVisitNo("NONE");
				
				autoGateEirDomain.setSlipDomain(slipDomain);		
				
				return autoGateEirDomain; 
			}
			
			// Washer 체크
			if ("ECO012".equals(autoGateEirDomain.getGrade1()) || "ECO012".equals(autoGateEirDomain.getGrade2()) 
					|| "ECO013".equals(autoGateEirDomain.getGrade1()) || "ECO013".equals(autoGateEirDomain.getGrade2())){
				
				// 세차 운영 시간 체크
				timeCheck = goingWasherTimeCheck(autoGateEirDomain);
				// This branch is entered when either grade is ECO012 or ECO013. The truck goes
				// through here only when goingWasherTimeCheck reports the washer open. Otherwise
				// washerCaseTag is set and the normal pre advice checks follow.
				if (timeCheck)
					goingWasher = true;
				
				if (goingWasher){
									
					// A container read as "NONE" gets no EIR entry. A null container is not equal
					// to "NONE", so it is still added, with its number passed through
					// fixNullString.
					if (!"NONE".equals(autoGateEirDomain.getInCont1())){
						eirDomain1.setContNo(NullChecker.fixNullString(autoGateEirDomain.getInCont1()));
						eirDomain1.setInout("I");  					   //O상태면 문제
						eirDomain1.setSize(NullChecker.fixNullString(autoGateEirDomain.getInContType1()));
						eirDomain1.setOpr(NullChecker.fixNullString(autoGateEirDomain.getOpr1()));
						eirDomain1.setPoint("0");
						eirList.add(eirDomain1);	
					} 
					
					if (!"NONE".equals(autoGateEirDomain.getInCont2())){
						eirDomain2.setContNo(NullChecker.fixNullString(autoGateEirDomain.getInCont2()));
						eirDomain2.setInout("I");  					   //O상태면 문제
						eirDomain2.setSize(NullChecker.fixNullString(autoGateEirDomain.getInContType2()));
						eirDomain2.setOpr(NullChecker.fixNullString(autoGateEirDomain.getOpr2()));
						eirDomain2.setPoint("0");
						eirList.add(eirDomain2);	
					}
					
					// The code depends only on the grades. Any ECO012 wins, so a truck with ECO012
					// on one container and ECO013 on the other gets EAG103; all other washer cases
					// get EAG104.
					String washCode = "EAG090";
					if ("ECO012".equals(autoGateEirDomain.getGrade1()) || "ECO012".equals(autoGateEirDomain.getGrade2())) {
						washCode = "EAG103";
					} else {
						washCode = "EAG104";
					}
					
					// The message text for the chosen code comes from ConfigurationFileImpl and
					// becomes the error description saved with the slip.
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(washCode);
					
					errorSaveDomain.setErrorCode(washCode);
					errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
					errorSaveList.add(errorSaveDomain);			
							
					slipDomain.setEirList(eirList);					
					slipDomain.setRegoErrorSaveList(errorSaveList);
					slipDomain.setRegoErrorCnt(1);
					
					slipDomain.setErrorCode(washCode);
					slipDomain.setLaneId(laneId);
					slipDomain.setRegoNo(regoNo);
					
					autoGateEirDomain.setSlipDomain(slipDomain);	
					
					visitNoDomain.setVstRego(regoNo);
					visitNoDomain.setVstGateNo(laneId);
					visitNoDomain.setVstUserID(userId);
							
					// The validation log is written before the visit exists, so it receives the
					// empty visitNo. insertVisitAndMission_New then returns the number used for
					// the gate log and for the result.
					gateAdminService.insertGateValidationLog(visitNo, slipDomain, ocrCont1, ocrCont2);
					visitNo = gateAdminService.insertVisitAndMission_New(slipDomain, visitNoDomain, "", "", ocrCont1, ocrCont2);	
					
					// GateAdmin의 Log도 함께 입력(파라미터: 1-VisitNo, 2-POR, 3-MSNCOMPLETE)
					gateAdminService.insertGateLogDbFromTempDb(visitNo, autoGateEirDomain.getRegoNo(), true);					
				
					gateOcrDomain.setGateNo(autoGateEirDomain.getLandId());
					// The OCR update receives a GateOcrDomain with only the lane set; its rego and
					// container fields stay unset.
					gateAdminDao.updateOcrDbByGateOCR(gateOcrDomain);
					
					autoGateEirDomain.setVisitNo(visitNo);
					
					// Bar open "Y" is returned without any pre advice, copino or time check having
					// run for this truck.
					autoGateEirDomain.setBarOpen("Y");
					
					return autoGateEirDomain; 
				}else{ 
					// 세차 시간 외의 Washer 대상은 이후 검사에서 ECO 메시지를 제외하도록 표시
					washerCaseTag = true;
				}
			}
		
			// -----------------------------------------------------------------------------------------	
			
			// 2.3.2 PreAdvice 정보와 OCR인식 정보 비교 Check
			padCheckResultDomain = preAdviceCheckwithOCR(autoGateEirDomain, washerCaseTag);
			
			// Pre 미등록 공차 / 공차 입고 Shipment 오류는 그대로 반환
			if (padCheckResultDomain.getSlipDomain() != null && 
					("EAG507".equals(NullChecker.fixNullString(padCheckResultDomain.getSlipDomain().getErrorCode()))
					|| "EAG084".equals(NullChecker.fixNullString(padCheckResultDomain.getSlipDomain().getErrorCode())))) {
				// preAdviceCheckwithOCR returns EAG507 and EAG084 only for a truck read with no
				// containers. They are returned as they are, with no visit, gate log or truck
				// status written.
				return padCheckResultDomain; 	
			}
			
			//2.3.3 U-Turn 처리
			if ("U-Turn".equals(NullChecker.fixNullString(padCheckResultDomain.getVisitNo()))){
				
				// A visitNo of "U-Turn" is a marker set by preAdviceCheckwithOCR when no pre
				// advice exists and every read container is flagged through.
				// getVisitNoAndResultProcess replaces it with a real visit number before the truck
				// status is set to "Complete".
				checkResultDomain = getVisitNoAndResultProcess(padCheckResultDomain);
				
				gateAdminService.truckStatusCheck(checkResultDomain.getVisitNo(), "Complete");
				
				return checkResultDomain;
			}
			
			//2.3.3 Pre 검증 오류 건
			if (padCheckResultDomain.getSlipDomain() != null && padCheckResultDomain.getSlipDomain().isBoolError()){
				
				//2.4 이동처리한다.
				checkResultDomain = getVisitNoAndResultProcess(padCheckResultDomain);
				// Any other pre advice error still creates a visit through
				// getVisitNoAndResultProcess, but the truck status becomes "To ECO".
				gateAdminService.truckStatusCheck(checkResultDomain.getVisitNo(), "To ECO");
				
				return checkResultDomain;
			}
			
			// optionMap carries both raw OCR container numbers to autoGatePNCService.doTruckIn.
			optionMap.put("inCont1", autoGateEirDomain.getInCont1());
			optionMap.put("inCont2", autoGateEirDomain.getInCont2());
			
			finalPreAdviceList = padCheckResultDomain.getPreAdviceList();
			outPreAdviceList = padCheckResultDomain.getOutPadList();
			
			// 반출 컨테이너 반납 여부 체크
			boolean returnCase = false;
			// outPadListSize counts list entries, not distinct containers. preAdviceCheckwithOCR
			// lists an "EMPTY2" outbound pad twice, so one such pad alone gives a size of 2 and
			// reaches outboundContReturnCheck.
			int outPadListSize = outPreAdviceList.size(); 
			
			if(outPadListSize > 1)
				returnCase= gateAdminService.outboundContReturnCheck(outPreAdviceList);
			// When outboundContReturnCheck reports a return case, the outbound list goes back to
			// the caller, with EMPTY1 rows renamed by changeEmptyAndBookingNo. doTruckIn is not
			// called and no visit or truck status is written.
			if(returnCase){
				autoGateEirResultDomain = autoGateEirDomain;
							
				outPreAdviceList = changeEmptyAndBookingNo(outPreAdviceList);
				
				autoGateEirResultDomain.setPreAdviceList(outPreAdviceList);
				
				return autoGateEirResultDomain;
			}
			
			//2.3.5 이동정보 메시지 처리 2.4 이동처리한다.
			if(!returnCase){
				// doTruckIn builds the slip from the final pre advice list. manualMsnAdd is never
				// changed in this method, so it is always false here.
				slipDomain = autoGatePNCService.doTruckIn(finalPreAdviceList, optionMap, userId, laneId, manualMsnAdd,autoGateEirDomain);

				autoGateEirDomain.setSlipDomain(slipDomain);
				checkResultDomain = getVisitNoAndResultProcess(autoGateEirDomain);
				gateAdminService.truckStatusCheck(checkResultDomain.getVisitNo(), "To ECO");
				return checkResultDomain;
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		// Every branch above returns, so this is reached only after an exception. The new result
		// object then carries whatever slip had been built.
		autoGateEirResultDomain.setSlipDomain(slipDomain);
		
		return autoGateEirResultDomain;
	}
	
	// 2.3.2. PreAdvice 정보와 OCR인식 정보 비교 Check
	public AutoGateEirDomain preAdviceCheckwithOCR(AutoGateEirDomain autoGateEirDomain, boolean washerCaseTag){
		// Compares the OCR reading with the tractor's pre advice, copino and gate inspection
		// records. It either returns a slip carrying one error, or returns the pre advice split
		// into final, inbound and outbound lists. errorSaveDomain and regoErrorSaveList are shared
		// by all error branches, and each branch returns right after adding its entry, so a slip
		// from this method never carries more than one error.
		AutoGateEirDomain autoGateEirResultDomain = new AutoGateEirDomain();
		SlipDomain slipDomain = new SlipDomain();
		MessageDomain messageDomain = new MessageDomain();
		ArrayList<ErrorSaveDomain> regoErrorSaveList = new ArrayList<ErrorSaveDomain>();
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		EirDomain tmpEirDomain = new EirDomain();
		EirDomain eirDomain = new EirDomain();
		EirDomain eirDomain1 = new EirDomain();
		EirDomain eirDomain2 = new EirDomain();
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> outEirList = new ArrayList<EirDomain>();
		ArrayList<CopinoLogDomain> copinoLogList = new ArrayList<CopinoLogDomain>();
		
		ArrayList<PreAdviceDomain> inPreAdviceList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> outPreAdviceList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> finalPreAdviceList = new ArrayList<PreAdviceDomain>();

		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		GateTimeDomain gateTimeDomain = new GateTimeDomain();
		
		// The result is not a copy: every setter below changes the caller's autoGateEirDomain.
		autoGateEirResultDomain = autoGateEirDomain;
		int ocrTotCnt = 0;  // OCR 인식 컨테이너 수
		// ocrContCnt counts read containers that are not flagged through. A truck with cont1 read
		// and through and cont2 read and not through gives ocrTotCnt 2, thruTotCnt 1 and
		// ocrContCnt 1.
		int ocrContCnt = 0;
		// inContPADCnt counts matches between inbound pads and the two read container numbers.
		// outContPADCnt counts outbound pads.
		int inContPADCnt = 0;
		int outContPADCnt = 0;
		int thruTotCnt = 0;  // U-Turn 대상 컨테이너 수
		
		boolean thruCont1 = false;
		boolean thruCont2 = false;
		boolean padPass = true;
		boolean padTimeCheckPass = true;
		String ecoMsg1 = ""; 
		String ecoMsg2 = ""; 
		
		String copinoErr = "";
		String preContNo = "NONE";
		String preDate = null;
		String preTime = null;
		String preDateTime = null;
		String preIoMode = null;
		
		//condition for checking Pre crossing days
		String toDate = Integer.toString(DateTimeUtil.getDay());
		// yestDate is two days back and, with toDate, bounds the copino lookups. yestDate1 is one
		// day back and is used by the operator "H" time rule.
		String yestDate = Integer.toString(DateTimeUtil.getDay(-2));     
		
		//condition for checking Pre crossing minutes
		String yestDate1 = Integer.toString(DateTimeUtil.getDay(-1));
		
		String nowDate = Integer.toString(DateTimeUtil.getDay());
		String nowTime = String.format("%06d", DateTimeUtil.getTime());   
		String nowDateTime = nowDate+nowTime;
		long diffGap = 0;
		// A "D" operator rule inside the loop overwrites blockMin, so a later copino check in the
		// same call uses that operator's limit instead of 2880.
		int blockMin = 2880;  // 분 단위 허용 시간(48시간)
		
		try {
			//2.3.2.1 OCR정보 Counting
			if (!"NONE".equals(NullChecker.fixNullString(autoGateEirDomain.getInCont1()))){
				ocrTotCnt = ocrTotCnt + 1;
			}
			if (!"NONE".equals(NullChecker.fixNullString(autoGateEirDomain.getInCont2()))){
				ocrTotCnt = ocrTotCnt + 1;
			}
			
			// ocrContNo1 and ocrContNo2 keep the raw values. A null value makes the equals calls
			// in the pre advice loop throw, and the catch then lets the method return whatever
			// lists were filled.
			String ocrContNo1 = autoGateEirDomain.getInCont1();
			// A through flag of "Y" marks the entry "U-Turn" and adds to thruTotCnt even when that
			// container was read as "NONE".
			if ("Y".equals(autoGateEirDomain.getThru1())){
				eirDomain1.setLocation("U-Turn");
				thruCont1 = true;
				thruTotCnt = thruTotCnt + 1;
			}
			
			String ocrContNo2 = autoGateEirDomain.getInCont2();
			if ("Y".equals(autoGateEirDomain.getThru2())){
				eirDomain2.setLocation("U-Turn");
				thruCont2 = true;
				thruTotCnt = thruTotCnt + 1;
			}
			
			
			// 2.3.2.2 PreAdvice 정보 획득
			ArrayList<PreAdviceDomain> preAdviceDomainList = automaticGateDao.selectPreAdviceAndXrayOutCont(autoGateEirDomain.getRegoNo());			
			
			int preAdviceListSize = 0;
			preAdviceListSize = preAdviceDomainList.size();
			
			ArrayList<PreAdviceDomain> tmpInList = new ArrayList<PreAdviceDomain>();
			PreAdviceDomain tmpPad = new PreAdviceDomain();
			
			// Pre Advice 정보에서 Inbound Pre Advice만 따로 뺀다
			if(preAdviceListSize > 0){
				// The inbound pads gathered here serve only the empty truck check below; the full
				// list is walked again later.
				for (int k=0; k<preAdviceListSize; k++){
					tmpPad = new PreAdviceDomain();
					tmpPad = preAdviceDomainList.get(k);
												
					if("I".equals(NullChecker.fixNullString(tmpPad.getEtgPreIomode())))
						tmpInList.add(tmpPad);					
				}
			}
		
			// -----------------------------------------------------------------------------------------			
			
			// 컨테이너 미인식 반출 차량(공차)의 Pre 등록 체크
			boolean regoRegisted = false;
			// A truck whose send part is "O" and whose containers were both read as "NONE" is
			// checked first. No pad and an unregistered rego give EAG507, and any inbound pad
			// gives EAG084. A registered rego, or one with only outbound pads, goes on to the
			// normal checks.
			if("O".equals(autoGateEirDomain.getSendPartId()) && "NONE".equals(autoGateEirDomain.getInCont1()) && "NONE".equals(autoGateEirDomain.getInCont2())){
				
				if (automaticGateDao.isRegoRegisted(autoGateEirDomain.getRegoNo())) {
					regoRegisted = true;
				}
								
				if (preAdviceListSize == 0 && !regoRegisted) {
					
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG507");
					
					slipDomain.setBoolError(true);
					slipDomain.setErrorCode("EAG507");
					slipDomain.setErrorDesc(messageDomain.getMsgContent());
					errorSaveDomain.setErrorCode("EAG507");
					errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
					regoErrorSaveList.add(errorSaveDomain);

					slipDomain.setRegoErrorSaveList(regoErrorSaveList);
					slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
					slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
					slipDomain.setLaneId(autoGateEirDomain.getLandId());
					
					slipDomain.setEirList(eirList);
					autoGateEirResultDomain.setSlipDomain(slipDomain);
					
					return autoGateEirResultDomain;
				}	
				if (tmpInList.size() > 0 ) {
					// 공차차량인데 입고 Shipment 있음
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG084");
					
					slipDomain.setBoolError(true);
					slipDomain.setErrorCode("EAG084");
					slipDomain.setErrorDesc(messageDomain.getMsgContent());
					errorSaveDomain.setErrorCode("EAG084");
					errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
					regoErrorSaveList.add(errorSaveDomain);
					
					slipDomain.setRegoErrorSaveList(regoErrorSaveList);
					slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt()+1);
					slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
					slipDomain.setLaneId(autoGateEirDomain.getLandId());
					
					slipDomain.setEirList(eirList);					
					autoGateEirResultDomain.setSlipDomain(slipDomain);					
					
					return autoGateEirResultDomain;
				}				
			}
			
			//2.3.2.3 OCR Container1 정보를 이용하여 Gate Inspection 정보 가져오기
			if (!"NONE".equals(ocrContNo1) || "Y".equals(autoGateEirDomain.getThru1())){
				
				//Gate Inspection여부 체크
				ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
				// The inspection lookup uses the raw container number. The block can also be
				// entered through the through flag alone, so the lookup may run with "NONE".
				gateInspectionList = automaticGateDao.getGateInspection(ocrContNo1);
				
				if (gateInspectionList.size() > 0){					
					// Only the first inspection row is used: an empty first seal gives fm "M", and
					// any seal gives "F".
					String sealNo = NullChecker.fixNullString(gateInspectionList.get(0).getOperseal1());  
					if ("".equals(sealNo)){
						eirDomain1.setFm("M"); 
					}else{
						eirDomain1.setFm("F"); 
					}
					
					ecoMsg1 = NullChecker.fixNullString(gateInspectionList.get(0).getEcoMsg());
					
					// 세차 시간 외 Washer 대상이면 ECO 메시지 제외
					if(washerCaseTag){
						ecoMsg1 = "";
					}
				}
				
				// The EIR entry is added whether or not an inspection row exists. Without one, fm
				// stays unset and the ECO message stays empty.
				eirDomain1.setContNo(ocrContNo1);
				eirDomain1.setInout("I");  					   //O상태면 문제
				eirDomain1.setSize(autoGateEirDomain.getInContType1());
				eirDomain1.setPoint("0");
				eirList.add(eirDomain1);				
			} 
			
			//2.3.2.3 OCR Container2 정보를 이용하여 Gate Inspection 정보 가져오기
			if (!"NONE".equals(ocrContNo2) || "Y".equals(autoGateEirDomain.getThru2())){				
				
				//Gate Inspection여부 체크
				ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
				gateInspectionList = automaticGateDao.getGateInspection(ocrContNo2);
				
				if (gateInspectionList.size() > 0){
					String sealNo = NullChecker.fixNullString(gateInspectionList.get(0).getOperseal1());  
					if ("".equals(sealNo)){
						eirDomain2.setFm("M"); 
					}else{
						eirDomain2.setFm("F"); 
					}
					
					ecoMsg2 = NullChecker.fixNullString(gateInspectionList.get(0).getEcoMsg());
					
					// 세차 시간 외 Washer 대상이면 ECO 메시지 제외
					if(washerCaseTag){
						ecoMsg2 = "";
					}
				}				
				eirDomain2.setContNo(ocrContNo2);
				eirDomain2.setInout("I");  					   //O상태면 문제
				eirDomain2.setSize(autoGateEirDomain.getInContType2());
				eirDomain2.setPoint("0");
				eirList.add(eirDomain2);	
			} 
			
			// 2.3.2.4 U-Turn 제외 OCR 컨테이너 수
			if (!"NONE".equals(ocrContNo1) && thruCont1 == false){
				ocrContCnt = ocrContCnt + 1;
			}
			if (!"NONE".equals(ocrContNo2) && thruCont2 == false){
				ocrContCnt = ocrContCnt + 1;
			}
			
			
			// 2.3.3 Pre Advice가 없는 경우 U-Type검사
			if (preAdviceListSize <= 0) {
				// 2.3.3.1 인식된 컨테이너가 모두 U-Turn인 경우
				if(thruTotCnt == ocrTotCnt && ocrTotCnt > 0){
					ArrayList<EirDomain> tmpList = new ArrayList<EirDomain>();
					if (!"NONE".equals(ocrContNo1)){
						EirDomain tmpDomain = new EirDomain();
						if (thruCont1){
							tmpDomain.setInout("I");
							tmpDomain.setContNo(ocrContNo1);
							tmpDomain.setSize(autoGateEirDomain.getInContType1());
							tmpDomain.setLocation("U-Turn");
							tmpDomain.setPoint("0");
							tmpList.add(tmpDomain);
							// Each through container's pre gate record is deleted through
							// gateAdminDao.deletePreGate before the U-Turn slip is returned.
							gateAdminDao.deletePreGate(ocrContNo1);
						}					
					} 
					
					if (!"NONE".equals(ocrContNo2)){
						EirDomain tmpDomain = new EirDomain();
						if (thruCont2){
							tmpDomain.setInout("I");
							tmpDomain.setContNo(ocrContNo2);
							tmpDomain.setSize(autoGateEirDomain.getInContType2());
							tmpDomain.setLocation("U-Turn");
							tmpDomain.setPoint("0");
							tmpList.add(tmpDomain);
							gateAdminDao.deletePreGate(ocrContNo2);
						}					
					}					
					
					slipDomain.setEirList(tmpList);
					// "U-Turn" here is a marker read by preTruckIn and getVisitNoAndResultProcess,
					// not a real visit number.
					autoGateEirResultDomain.setVisitNo("U-Turn");
					autoGateEirResultDomain.setSlipDomain(slipDomain);
					
					return autoGateEirResultDomain;
				}
				
				// 2.3.3.2 Pre Advice 없는 경우 Copino 이행지시 확인
				copinoLogList = gateAdminDao.selectCopinoLog(autoGateEirDomain.getRegoNo(),"",yestDate,toDate);						
				
				// Copino Advice가 있는 경우, Check 시간 및 ERROR 설정
				if(copinoLogList.size() > 0){
					preDateTime = copinoLogList.get(0).getStRecvDate()+copinoLogList.get(0).getStRecvTime();
					
					// The first row's receive date and time are joined as yyyyMMddHHmmss. A record
					// received 49 hours ago gives 2940 minutes, above the 2880 limit, and yields
					// EAG506 with the bare message.
					diffGap = DiffOfMinutes(preDateTime, nowDateTime);					
					if (diffGap > blockMin ){
						// 이행지시 불가 시간 초과
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG506");
						
						slipDomain.setBoolError(true);
						slipDomain.setErrorCode("EAG506");
						slipDomain.setErrorDesc(messageDomain.getMsgContent());
						errorSaveDomain.setErrorCode("EAG506");
						errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
						regoErrorSaveList.add(errorSaveDomain);
						
						slipDomain.setRegoErrorSaveList(regoErrorSaveList);
						slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
						slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
						slipDomain.setLaneId(autoGateEirDomain.getLandId());
						
						slipDomain.setEirList(eirList);
						autoGateEirResultDomain.setSlipDomain(slipDomain);						
						return autoGateEirResultDomain; 
					}else{
						// Within the limit, the copino error text decides the code. No text gives
						// EAG506, and some text gives EAG505 with that text in parentheses. Both
						// ECO messages are appended in either case.
						copinoErr = gateAdminService.getCopinoErrorDescByContNo(autoGateEirDomain.getRegoNo(),"");
						
						if ("".equals(copinoErr)){
							messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG506");

							slipDomain.setBoolError(true);
							slipDomain.setErrorCode("EAG506");
							slipDomain.setErrorDesc(messageDomain.getMsgContent()+" "+ecoMsg1+" "+ecoMsg2);
							errorSaveDomain.setErrorCode("EAG506");
							errorSaveDomain.setErrorDesc(messageDomain.getMsgContent()+" "+ecoMsg1+" "+ecoMsg2);
							regoErrorSaveList.add(errorSaveDomain);
						}else{
							// Copino 에러 있음. 반출 이행 불가
							messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG505");		
							
							slipDomain.setBoolError(true);
							slipDomain.setErrorCode("EAG505");
							slipDomain.setErrorDesc(messageDomain.getMsgContent()+" ("+copinoErr+") "+ecoMsg1+", "+ecoMsg2);

							errorSaveDomain.setErrorCode("EAG505");
							errorSaveDomain.setErrorDesc(messageDomain.getMsgContent()+" ("+copinoErr+") "+ecoMsg1+", "+ecoMsg2);
							
							regoErrorSaveList.add(errorSaveDomain);
						}
						slipDomain.setRegoErrorSaveList(regoErrorSaveList);
						slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
						slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
						slipDomain.setLaneId(autoGateEirDomain.getLandId());
						
						slipDomain.setEirList(eirList);
						autoGateEirResultDomain.setSlipDomain(slipDomain);						
						return autoGateEirResultDomain; 
					}				
					
				}else{			

					// 2.3.5 PAD미등록 및 Copino Advice가 없는 경우 처리
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG506");
					
					// With neither pre advice nor copino records, the result is EAG506 with both
					// ECO messages appended.
					slipDomain.setBoolError(true);
					slipDomain.setErrorCode("EAG506");
					slipDomain.setErrorDesc(messageDomain.getMsgContent()+" "+ecoMsg1+", "+ecoMsg2);
					errorSaveDomain.setErrorCode("EAG506");
					errorSaveDomain.setErrorDesc(messageDomain.getMsgContent()+" "+ecoMsg1+", "+ecoMsg2);
					regoErrorSaveList.add(errorSaveDomain);
					slipDomain.setRegoErrorSaveList(regoErrorSaveList);
					
					slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
					slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
					slipDomain.setLaneId(autoGateEirDomain.getLandId());
											
					slipDomain.setEirList(eirList);					
					autoGateEirResultDomain.setSlipDomain(slipDomain);
					
					return autoGateEirResultDomain; 
				}
			}
			
			// ------------------------------------------------------------------------------------------------------------
			
			// 2.3.3 Pre Advice 정보를 처리할 데이터 리스트 담기 시작
			for (int i=0; i< preAdviceListSize; i++){
				// Each pad is counted, checked against its operator's time rule and sorted into
				// the lists. The first pad that fails the time rule ends the method with EAG502,
				// and later pads are not looked at.
				preAdviceDomain = preAdviceDomainList.get(i);
				preIoMode = preAdviceDomain.getEtgPreIomode();
				preContNo = preAdviceDomain.getEtgPreContno();
				preDate = preAdviceDomain.getEtgPreAccdate();
				preTime = preAdviceDomain.getEtgPreAcctime();
				
				// preDateTime joins the pad's accept date and time in the yyyyMMddHHmmss form that
				// DiffOfMinutes parses.
				preDateTime = preDate+preTime;						
				
				// 2.3.3.1 Pre Advice와 Gate정보 검증 Check
				// 2.3.3.1.1 OCR정보 Counting Check 
				//pre에 입고정보가 있는 경우
				if ("I".equals(preIoMode)){					
					// A pad whose number equals both read containers counts twice, and an inbound
					// pad matching no read container adds nothing. inContPADCnt can therefore fall
					// short of ocrContCnt.
					if (ocrContNo1.equals(preContNo)){
						inContPADCnt = inContPADCnt + 1;
					}
					if (ocrContNo2.equals(preContNo)){
						inContPADCnt = inContPADCnt + 1;					
					}
				//pre에 출고정보가 있는 경우
				}else if ("O".equals(preIoMode)){
					outContPADCnt = outContPADCnt + 1;  
					
					// Each outbound pad also yields an "O" EIR entry, kept in outEirList for the
					// EAG080 slip below.
					tmpEirDomain = new EirDomain();
					tmpEirDomain.setInout("O");
					tmpEirDomain.setContNo(preContNo);
					tmpEirDomain.setPoint("0");
					
					outEirList.add(tmpEirDomain);
					
				}
				
				// 2.3.3.1.2 Pre Advice 정보와 Gate 정보  비교처리 
				//PreAdvce에는 있지만 Gate Container정보에 없는 경우
				if (!ocrContNo1.equals(preContNo) && !ocrContNo2.equals(preContNo)){
					if ("I".equals(preIoMode)){
						padPass = false;
					}
				}
				
				// 2.3.3.1.3 Operator별 Booking Time Check
				padTimeCheckPass = true;
				yestDate1 = Integer.toString(DateTimeUtil.getDay(-1));  

				// An operator with no time row, or with a use flag other than "H" or "D", gets no
				// time check.
				gateTimeDomain = gateAdminDao.selectGatePadTime(NullChecker.fixNullString(preAdviceDomain.getEtgPreOperator()));
				
				if (gateTimeDomain != null){
					// 고객사별 지정 시간
					String oprTime = NullChecker.fixNullString(gateTimeDomain.getHour())+NullChecker.fixNullString(gateTimeDomain.getMin())+"00";
					// 허용 기간(시간)
					String oprDur = NullChecker.fixNullString(gateTimeDomain.getDurHour());
					String oprUse = NullChecker.fixNullString(gateTimeDomain.getUse());
					String expHour = NullChecker.fixNullString(gateTimeDomain.getExpHour());
					
					if ("H".equals(oprUse)){  
						// The 'H' rule can fail when today is after preDate and nowTime is past
						// the operator time, or when preDate is before getDay(-1); before that
						// time, a pre advice dated getDay(-1) passes.
						if ((Integer.parseInt(nowDate)>Integer.parseInt(preDate) && Integer.parseInt(nowTime)>Integer.parseInt(oprTime))
								|| Integer.parseInt(yestDate1)>Integer.parseInt(preDate)){ // Pre 등록일 이후이면서 고객사 지정 시간이 지난 경우
							if (!"".equals(expHour)){
								// expHour becomes a six-digit time by appending "0000", so "18"
								// gives "180000". A pad from yesterday accepted at 190000 then
								// still passes, while one accepted at 170000 fails with EAG502.
								expHour = expHour+"0000";
								if (Integer.parseInt(yestDate1) == Integer.parseInt(preDate) && Integer.parseInt(preTime) > Integer.parseInt(expHour)){
									padTimeCheckPass = true;     // 전날 만료 시간 이후 등록된 Pre
								}else{
									padTimeCheckPass = false;
								}															
							}else{
								padTimeCheckPass = false;
							}
						}
						
						if(!padTimeCheckPass){
							// 이행 지시 시간 초과
							messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG502");			
							slipDomain.setBoolError(true);
							slipDomain.setErrorCode("EAG502");
							slipDomain.setErrorDesc(messageDomain.getMsgContent());
							errorSaveDomain.setErrorCode("EAG502");
							errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
							
							regoErrorSaveList.add(errorSaveDomain);
							slipDomain.setRegoErrorSaveList(regoErrorSaveList);
							slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
							slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
							slipDomain.setLaneId(autoGateEirDomain.getLandId());
							
							slipDomain.setEirList(eirList);					
							autoGateEirResultDomain.setSlipDomain(slipDomain);						
							
							return autoGateEirResultDomain;	
						}
						
					}else if ("D".equals(oprUse)){   // Pre 등록 후 경과 시간이 허용 기간보다 클 경우 ERROR
						
						// oprDur is in hours: "24" gives a limit of 1440 minutes, so a pad
						// accepted 1500 minutes ago fails with EAG502. An empty oprDur makes
						// parseInt throw, and the catch returns the lists built so far.
						diffGap = DiffOfMinutes(preDateTime, nowDateTime);
						blockMin = Integer.parseInt(oprDur)*60;
										
						if (diffGap > blockMin){
							// 이행 지시 시간 초과
							messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG502");			
							slipDomain.setBoolError(true);
							slipDomain.setErrorCode("EAG502");
							slipDomain.setErrorDesc(messageDomain.getMsgContent());
							errorSaveDomain.setErrorCode("EAG502");
							errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
							
							regoErrorSaveList.add(errorSaveDomain);
							slipDomain.setRegoErrorSaveList(regoErrorSaveList);
							slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
							slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
							slipDomain.setLaneId(autoGateEirDomain.getLandId());
							
							slipDomain.setEirList(eirList);					
							autoGateEirResultDomain.setSlipDomain(slipDomain);						
							
							return autoGateEirResultDomain;	
						}
					}						
				}	
				
				//2.3.3.1.5 PreAdvice 정보 Inbound/Outbound 분리   	
				//IN List
				if ("I".equals(preAdviceDomain.getEtgPreIomode()) && (ocrContNo1.equals(preContNo) || ocrContNo2.equals(preContNo))){
					
					// An inbound pad goes into the lists only if it matches a read container,
					// while an outbound pad always does.
					inPreAdviceList.add(preAdviceDomain);
					finalPreAdviceList.add(preAdviceDomain);

				//OUT List	
				}else if ("O".equals(preAdviceDomain.getEtgPreIomode())){
					
					outPreAdviceList.add(preAdviceDomain);
					finalPreAdviceList.add(preAdviceDomain);
				
					//빈박스 처리때문에 삽입함
					if ("EMPTY2".equals(preContNo)){
						outPreAdviceList.add(preAdviceDomain);
						finalPreAdviceList.add(preAdviceDomain);
					}	
				}				
			}
			
			// 2.3.4 예약정보와 OCR인식 정보 비교 처리시작
			//2.3.4.1 Pre Advice에 없는 OCR 컨테이너가 있는 경우
			if (inContPADCnt < ocrContCnt){
				// 2.3.4.2 복수의 이행지시 정보 문제 
				slipDomain.setBoolError(true);
				// Fewer matching inbound pads than read non-through containers gives EAG080. For
				// example, two read containers with only one matching pad gives 1 < 2.
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG080");
				
				slipDomain.setErrorCode("EAG080");
				slipDomain.setErrorDesc(messageDomain.getMsgContent());
				errorSaveDomain.setErrorCode("EAG080");
				errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
				
				regoErrorSaveList.add(errorSaveDomain);
				slipDomain.setRegoErrorSaveList(regoErrorSaveList);
				
				slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
				slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
				slipDomain.setLaneId(autoGateEirDomain.getLandId());
				
				slipDomain.setEirList(eirList);
				// If outbound pads exist and outboundContReturnCheck reports no return case, the
				// outbound EIR entries are appended. The error slip then lists the outbound
				// containers as well.
				if(outContPADCnt > 0){
					//outbound Return Checking
					boolean returnCase = gateAdminService.outboundContReturnCheck(outPreAdviceList);

					if(outEirList.size() > 0 && !returnCase){
						//outbound Instruction added
						for(int k = 0; k < outEirList.size(); k++){
							eirDomain = new EirDomain();
							eirDomain = outEirList.get(k);

							eirList.add(eirDomain);
						}		
						slipDomain.setEirList(eirList);
					}
				}
				autoGateEirResultDomain.setSlipDomain(slipDomain);
				return autoGateEirResultDomain;
			}else if(finalPreAdviceList.size() == 0){
				// No pad survived the split; for example, a truck with no container read whose
				// pads are all inbound matches nothing. Copino records then decide the error as in
				// the no pre advice case, except that having no copino record yields EAG504.
				copinoLogList = gateAdminDao.selectCopinoLog(autoGateEirDomain.getRegoNo(),"",yestDate,toDate);				
				
				if(copinoLogList.size() > 0){
					preDateTime = copinoLogList.get(0).getStRecvDate()+copinoLogList.get(0).getStRecvTime();
					
					diffGap = DiffOfMinutes(preDateTime, nowDateTime);
					
					// blockMin here is 2880 unless a "D" operator rule in the loop replaced it.
					if (diffGap > blockMin ){
						// 이행지시 불가 시간 초과
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG506");
						
						slipDomain.setBoolError(true);
						slipDomain.setErrorCode("EAG506");
						slipDomain.setErrorDesc(messageDomain.getMsgContent());
						errorSaveDomain.setErrorCode("EAG506");
						errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
						
						regoErrorSaveList.add(errorSaveDomain);
						slipDomain.setRegoErrorSaveList(regoErrorSaveList);
						
						slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
						slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
						slipDomain.setLaneId(autoGateEirDomain.getLandId());
						
						slipDomain.setEirList(eirList);
						autoGateEirResultDomain.setSlipDomain(slipDomain);						
						return autoGateEirResultDomain; 
					}else{
						
						copinoErr = gateAdminService.getCopinoErrorDescByContNo(autoGateEirDomain.getRegoNo(),"");
						
						if ("".equals(copinoErr)){
							messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG506");
							
							slipDomain.setBoolError(true);
							slipDomain.setErrorCode("EAG506");
							slipDomain.setErrorDesc(messageDomain.getMsgContent() + " "+ecoMsg1+" "+ecoMsg2);
							errorSaveDomain.setErrorCode("EAG506");
							errorSaveDomain.setErrorDesc(messageDomain.getMsgContent() + " "+ecoMsg1+" "+ecoMsg2);
							regoErrorSaveList.add(errorSaveDomain);
						}else{
							// Copino 에러 있음. 반입 이행 불가
							messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG505");
							
							slipDomain.setBoolError(true);
							slipDomain.setErrorCode("EAG505");
							slipDomain.setErrorDesc(messageDomain.getMsgContent() + " ("+copinoErr+") "+ecoMsg1+" "+ecoMsg2);
							errorSaveDomain.setErrorCode("EAG505");
							errorSaveDomain.setErrorDesc(messageDomain.getMsgContent() + " ("+copinoErr+") "+ecoMsg1+" "+ecoMsg2);
							regoErrorSaveList.add(errorSaveDomain);
						}						
						
						slipDomain.setRegoErrorSaveList(regoErrorSaveList);
						slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
						slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
						slipDomain.setLaneId(autoGateEirDomain.getLandId());
						
						slipDomain.setEirList(eirList);
						autoGateEirResultDomain.setSlipDomain(slipDomain);						
						return autoGateEirResultDomain; 
					}				
				}else{			
					// 2.3.5 Copino Advice가 없는 경우 EAG504 처리
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG504");
					
					slipDomain.setBoolError(true);
					slipDomain.setErrorCode("EAG504");
					slipDomain.setErrorDesc(messageDomain.getMsgContent());
					errorSaveDomain.setErrorCode("EAG504");
					errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
					regoErrorSaveList.add(errorSaveDomain);
					slipDomain.setRegoErrorSaveList(regoErrorSaveList);
					
					slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
					slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
					slipDomain.setLaneId(autoGateEirDomain.getLandId());
										
					slipDomain.setEirList(eirList);					
					autoGateEirResultDomain.setSlipDomain(slipDomain);	
					return autoGateEirResultDomain; 
				}				
			}
			
			int inPreInfoCnt = 0;
			int outPreInfoCnt = 0;
			
			// Duplicated EMPTY2 entries count twice in outPreInfoCnt.
			inPreInfoCnt = (inPreAdviceList != null) ? inPreAdviceList.size() : 0;
			outPreInfoCnt = (outPreAdviceList != null) ? outPreAdviceList.size() : 0;
			
			//컨테이너 미인식 차량에 반입 Pre만 있고 반출 Pre가 없는 경우 처리하지 않는다.
			if ("NONE".equals(ocrContNo1) && "NONE".equals(ocrContNo2)){
				// A truck with no container read but only inbound pads in the lists gets EAG084.
				// Unlike the other errors, no EIR list is set on this slip.
				if (inPreInfoCnt > 0 && outPreInfoCnt == 0){
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG084");
					
					slipDomain.setBoolError(true);
					slipDomain.setErrorCode("EAG084");
					slipDomain.setErrorDesc(messageDomain.getMsgContent());
					errorSaveDomain.setErrorCode("EAG084");
					errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
					regoErrorSaveList.add(errorSaveDomain);
					slipDomain.setRegoErrorSaveList(regoErrorSaveList);
					
					slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
					slipDomain.setRegoNo(autoGateEirDomain.getRegoNo());
					slipDomain.setLaneId(autoGateEirDomain.getLandId());
					
					autoGateEirResultDomain.setSlipDomain(slipDomain);	
					
					return autoGateEirResultDomain; 
				}	
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached when every check passes and also after an exception. In both cases the three
		// lists are placed on the result, and preTruckIn reads the final and outbound ones.
		autoGateEirResultDomain.setPreAdviceList(finalPreAdviceList);  // PadListForCreateMission
		autoGateEirResultDomain.setOutPadList(outPreAdviceList);  // PadListForCreateMission
		autoGateEirResultDomain.setInPadList(inPreAdviceList);  // PadListForCreateMission
		
		return autoGateEirResultDomain;		
	}
	
	/**
	 * Returns a new list holding the same pad objects, each changed in place. Every pad that is
	 * not an "EMPTY1" pad with a booking number, including an "EMPTY1" pad without one, gets an
	 * empty remark. A null list throws inside the try, and an empty list is returned.
	 */
	public ArrayList<PreAdviceDomain> changeEmptyAndBookingNo(ArrayList<PreAdviceDomain> outPADList){
		ArrayList<PreAdviceDomain> returnPADList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain padDomain = new PreAdviceDomain();
		String bookinNo = "";
		String contNo = "";
		
		try{
			if(outPADList.size() > 0){
				int padSize = outPADList.size();
				
				for(int i = 0; i < padSize; i++){
					padDomain = outPADList.get(i);
					
					contNo = NullChecker.fixNullString(padDomain.getEtgPreContno());
					bookinNo = NullChecker.fixNullString(padDomain.getEtgPreBookingno());
					
					// Container "EMPTY1" with booking "BK1" becomes container "BK1" with remark
					// "EMPTY1", so the remark still holds the placeholder after the number is
					// replaced.
					if ("EMPTY1".equals(contNo) && !"".equals(bookinNo)){
						padDomain.setEtgPreContno(bookinNo);	
						padDomain.setEtgPreRemark("EMPTY1");
					}else{
						padDomain.setEtgPreRemark("");
					}
					
					returnPADList.add(padDomain);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnPADList;
	}
	
	//2.3.6 accept 처리
	public AutoGateEirDomain SelectedContainerForGateOut(AutoGateEirDomain autoGateEirDomain){
		// Lets gateAdminService apply the chosen containers, then creates the visit only if a slip
		// came back. The truck status is set to "To ECO" either way, using whatever visit number
		// the result holds.
		AutoGateEirDomain resultAutoGateEirDomain = new AutoGateEirDomain();
		
		try{
			resultAutoGateEirDomain = gateAdminService.procSelectedContainerForGateOut(autoGateEirDomain);
			
			if(resultAutoGateEirDomain.getSlipDomain() != null){
				resultAutoGateEirDomain = getVisitNoAndResultProcess(resultAutoGateEirDomain);
			}
			gateAdminService.truckStatusCheck(resultAutoGateEirDomain.getVisitNo(), "To ECO");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultAutoGateEirDomain;
	}
	
	//2.4.2~ visitNo 획득 및 결과 처리
	public AutoGateEirDomain getVisitNoAndResultProcess(AutoGateEirDomain autoGateEirDomain){
		// Turns a finished slip into a visit number and records. The branch is chosen by the slip:
		// pre advice errors with codes starting "EAG5", the U-Turn marker, slips with no rego
		// errors, and all other errors. The visit number is written back on the caller's
		// autoGateEirDomain, which is also the return value.
		GateOcrDomain gateOcrDomain = new GateOcrDomain();
		VisitNoDomain visitNoDomain = new VisitNoDomain();		
		SlipDomain slipDomain = new SlipDomain();
		String ocrCont1 = autoGateEirDomain.getInCont1();
		String ocrCont2 = autoGateEirDomain.getInCont2();
		String visitNo = "";
		boolean errorDetect = false;
		
		slipDomain = autoGateEirDomain.getSlipDomain();
		// 2.4.2 Visit No. 획득
		visitNoDomain.setVstGateNo(autoGateEirDomain.getLandId());
		visitNoDomain.setVstUserID(autoGateEirDomain.getUserId());
		visitNoDomain.setVstRego(autoGateEirDomain.getRegoNo());
		
		try{
			// The validation log is written first, with the empty visitNo, for every slip that
			// reaches this point.
			gateAdminService.insertGateValidationLog(visitNo, slipDomain, ocrCont1, ocrCont2);
			
			//2.4.4 Pre Advice 관련 에러(EAG5xx)
			if (slipDomain.isBoolError() && "EAG5".equals(slipDomain.getErrorCode().substring(0,4))){
									
				// Only a slip flagged as an error whose code starts with "EAG5" takes this branch,
				// and its visit is created with "NOPAD". substring(0,4) needs a code of at least
				// four characters. A null slip or a shorter code ends in the catch with no visit
				// created.
				visitNo = gateAdminService.insertVisitAndMission_New(slipDomain, visitNoDomain, "", "NOPAD", ocrCont1, ocrCont2);
				
				autoGateEirDomain.setVisitNo(visitNo);
				gateAdminService.insertGateLogDbFromTempDb(visitNo, autoGateEirDomain.getRegoNo(), true);
				gateOcrDomain.setGateNo(autoGateEirDomain.getLandId());
				gateAdminDao.updateOcrDbByGateOCR(gateOcrDomain);
				
				return autoGateEirDomain;
			}
			
			//2.4.3 U-Turn
			if ("U-Turn".equals(NullChecker.fixNullString(autoGateEirDomain.getVisitNo()))){
				// A U-Turn slip gets a visit and a kiosk slip list of type "G". No gate log or OCR
				// update is written on this branch.
				visitNo = gateAdminService.insertVisitAndMission_New(slipDomain, visitNoDomain, "", "", ocrCont1, ocrCont2);
				gateAdminService.insertSlipListByKiosk(autoGateEirDomain.getSlipDomain(), visitNo, "G");
				
				autoGateEirDomain.setVisitNo(visitNo);
				return autoGateEirDomain;
			}
			
			//2.4.5 정상 Type
			if (slipDomain.getRegoErrorCnt() == 0){
				
				// A slip with no recorded rego errors is checked entry by entry. An inbound entry
				// without a location, or an outbound entry with errors above zero, stops the scan.
				// With an empty or null EIR list nothing happens at all, and visitNo stays as the
				// caller set it.
				int eirCnt = 0;
				eirCnt = (slipDomain.getEirList() != null) ? slipDomain.getEirList().size() : 0; 

				if (eirCnt > 0){

					for(int k = 0; k < eirCnt; k++){						
						if ("I".equals(slipDomain.getEirList().get(k).getInout())){
							if (slipDomain.getEirList().get(k).getLocation() == null
									|| "".equals(slipDomain.getEirList().get(k).getLocation())){
								errorDetect = true;
								break;
							}										
						}else if ("O".equals(slipDomain.getEirList().get(k).getInout())){
							if (slipDomain.getEirList().get(k).getErrorTotalCnt() > 0){
								errorDetect = true;
								break;
							}	
						}
					}				

					if (!errorDetect){   // Location 정상
						// Only a clean scan registers the slip through insertSlipListByKiosk and
						// clears the gate error list for the new visit.
						visitNo = gateAdminService.insertVisitAndMission_New(slipDomain, visitNoDomain, "", "", ocrCont1, ocrCont2);
						autoGateEirDomain.setVisitNo(visitNo);
						//2.4.5.1~2  ECO 등록
						gateAdminService.insertSlipListByKiosk(slipDomain, visitNo, "G");
						
						gateAdminDao.updateGateErrorListClear(visitNo,"");
					}else{  //Location Error
						// 오류 컨테이너가 있으면 Slip 등록 없이 Visit만 생성
						visitNo = gateAdminService.insertVisitAndMission_New(slipDomain, visitNoDomain, "", "", ocrCont1, ocrCont2);
						autoGateEirDomain.setVisitNo(visitNo);
					}
					// GateAdmin의 Log도 함께 입력(파라미터: 1-VisitNo, 2-POR, 3-MSNCOMPLETE)
					gateAdminService.insertGateLogDbFromTempDb(visitNo, autoGateEirDomain.getRegoNo(), true);
					
					gateOcrDomain.setGateNo(autoGateEirDomain.getLandId());
					gateAdminDao.updateOcrDbByGateOCR(gateOcrDomain);
				}
			}else{  //2.4.3 장애발생
				// A slip with a nonzero rego error count that took no earlier branch still gets a
				// visit, a gate log and an OCR update, but no kiosk slip.
				visitNo = gateAdminService.insertVisitAndMission_New(slipDomain, visitNoDomain, "", "", ocrCont1, ocrCont2);
				autoGateEirDomain.setVisitNo(visitNo);
				// GateAdmin의 Log도 함께 입력(파라미터: 1-VisitNo, 2-POR, 3-MSNCOMPLETE)
				gateAdminService.insertGateLogDbFromTempDb(visitNo, autoGateEirDomain.getRegoNo(), true);
				
				gateOcrDomain.setGateNo(autoGateEirDomain.getLandId());
				gateAdminDao.updateOcrDbByGateOCR(gateOcrDomain);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return autoGateEirDomain;
	}
	
	// Tractor POR 진행시 washer Operator 인지 여부
	private boolean goingWasherOprCheck(AutoGateEirDomain autoGateEirDomain){
		// Reports whether either container operator is a washer operator according to
		// gateAdminDao.selectWasherOpr. An operator of "NONE" is not looked up. Because the result
		// is set only after both lookups, any failure leaves it false.
		boolean goingWasher1 = false;
		boolean goingWasher2 = false;
		boolean resultVal = false;
		boolean oprYn1 = false;
		boolean oprYn2 = false;
		
		try {
			String opr1 = autoGateEirDomain.getOpr1();
			if (!"NONE".equals(opr1)){
				
				oprYn1 = gateAdminDao.selectWasherOpr(opr1);
				
				if (oprYn1){
					goingWasher1 = true;
				}else{
					goingWasher1 = false;
				}								
			} 
			
			String opr2 = autoGateEirDomain.getOpr2();
			if (!"NONE".equals(opr2)){
				oprYn2 = gateAdminDao.selectWasherOpr(opr2);
				
				if (oprYn2){
					goingWasher2 = true;
				}else{
					goingWasher2 = false;
				}	
			}		
			
			if (goingWasher1 || goingWasher2){
				resultVal = true;
			}else{
				resultVal = false;
			}
			
		} catch (Exception e) {
			e.getStackTrace();
		}
		
		return resultVal;
	}
	
	/**
	 * Decides whether the current time falls inside the washer hours from selectWasherOprTime,
	 * read as eight digits: start HHmm, then end HHmm. Both ends are excluded: with "08001800",
	 * 0800 gives false, 1200 gives true and 1800 gives false. An empty value, one too short to
	 * cut, or a non-numeric one all give false.
	 */
	private boolean goingWasherTimeCheck(AutoGateEirDomain autoGateEirDomain){
		boolean goTime = false;
		String nowTime = String.format("%06d", DateTimeUtil.getTime());
		// Only hours and minutes are compared, so a time of 93005 becomes "0930".
		nowTime = nowTime.substring(0, 4);
		String startHour = "0000";
		String endHour = "2400";
		
		try {
			String operTime = NullChecker.fixNullString(gateAdminDao.selectWasherOprTime());
			
			if ("".equals(operTime)){
				goTime = false;
			}else{
				
				startHour = operTime.substring(0, 4); 
				endHour = operTime.substring(4, 8); 
				
				if (Integer.parseInt(startHour) < Integer.parseInt(nowTime) && Integer.parseInt(endHour) > Integer.parseInt(nowTime)){
					goTime = true;
				}else{
					goTime = false;
				}				
			}			
						
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return goTime;
	}

	// 두 일시(yyyyMMddHHmmss) 사이의 차이(분)
	public long DiffOfMinutes(String preDateTime, String nowDateTime){
		
		// Parses both yyyyMMddHHmmss strings with a new formatter on each call and divides the
		// millisecond gap by 60000, dropping any remainder. Two times 90 seconds apart give 1, and
		// a later first argument gives a negative count. A parse failure returns 0, which stays
		// under any positive limit.
		SimpleDateFormat smpFormat= new SimpleDateFormat("yyyyMMddHHmmss");
		long gapMin = 0;
	
		try{
			
			Date beginDate = smpFormat.parse(preDateTime);
			Date endDate = smpFormat.parse(nowDateTime);
			 
			long diff = endDate.getTime() - beginDate.getTime();			
	        gapMin = diff / (60 * 1000);
					   
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		
		return gapMin;
	}
	
	public AutoGateEirDomain outGateTruckOut(AutoGateEirDomain autoGateEirDomain){
		// Hands the out-gate visit completion to gateAdminService and stores the returned slip on
		// the caller's object, which is also returned.
		GateOcrDomain gateOcrDomain = new GateOcrDomain();
		SlipDomain resultSlipDomain = new SlipDomain();
		
		try {
			resultSlipDomain = gateAdminService.getVisitCompleteWithGateOutProcessByGateOut(autoGateEirDomain);
			
			autoGateEirDomain.setSlipDomain(resultSlipDomain);
			gateOcrDomain.setGateNo(autoGateEirDomain.getLandId());
			
		} catch (Exception e) {
			e.getStackTrace();
		}
		return autoGateEirDomain;
	}
	
	public boolean gateBarOpenCheckAtOutGate(AutoGateEirDomain autoGateEirDomain){
		boolean resultVal = true;
		String processReturnVal = "OK";
		autoGateEirDomain.setBarOpen("MANUAL");
		
		if ("OK".equals(processReturnVal)){
			resultVal = true;
		} else{
			resultVal = false;
		}
		
		return resultVal;
	}
	
	public ArrayList<GateLaneDomain> laneIdAndIoModeByUserId(String UserId){
		
		// Returns the DAO's lanes for the user. If the DAO throws, the empty list created here is
		// returned.
		ArrayList<GateLaneDomain> resultList = new ArrayList<GateLaneDomain>();
		
		try {
			resultList = gateAdminDao.getLaneIdAndIoModeByUserId(UserId);
		} catch (Exception e) {
			e.getStackTrace();
		}
		
		return resultList;
	}
	
	public String gateIoModeByLaneId(String laneId){
		// The default "I" is kept only when the DAO throws; a null from the DAO is returned as
		// null.
		String returnMode = "I";
		try {
			returnMode = gateAdminDao.getGateIoModeByLaneId(laneId);
		} catch (Exception e) {
			e.getStackTrace();
		}
		
		return returnMode;
	}

	public AutoGateEirDomain gateBarOpenCheck(AutoGateEirDomain autoGateEirDomain){
		// Marks the bar open before gateManualBarOpenProcess runs, so the service sees "Y". It
		// then writes the gate log for the visit the service returned and updates OCR with only
		// the lane set. There is no try/catch here, so a failure reaches the caller and skips the
		// later steps.
		GateOcrDomain gateOcrDomain = new GateOcrDomain();
		AutoGateEirDomain resultAutoGateEirDomain = new AutoGateEirDomain();
		
		autoGateEirDomain.setBarOpen("Y");
		
		resultAutoGateEirDomain = gateAdminService.gateManualBarOpenProcess(autoGateEirDomain);
		
		// GateAdmin의 Log도 함께 입력(파라미터: 1-VisitNo, 2-POR, 3-MSNCOMPLETE)
		gateAdminService.insertGateLogDbFromTempDb(resultAutoGateEirDomain.getVisitNo(), resultAutoGateEirDomain.getRegoNo(), true);
		
		gateOcrDomain.setGateNo(autoGateEirDomain.getLandId());
		gateAdminDao.updateOcrDbByGateOCR(gateOcrDomain);
		
		return resultAutoGateEirDomain;
	}	
}
