package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateOcrDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitAndContainerDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Most public methods here catch every exception, print it and return a fixed fallback value, so
 * callers see a status string or an empty list rather than an exception.
 */
public class GateAdminServiceImpl implements GateAdminService {

	private GateAdminDao gateAdminDao;
	private AutomaticGateDao automaticGateDao;
	private AutoGatePNCService autoGatePNCService;
    
    /**
     * Returns "OK", "EXIST", "OVERCOUNT" or "ERROR". On the kiosk path (no rego on the visit) it
     * returns the first EIR's container number instead of "OK". An exception after returnValue was
     * set leaves that value as the result.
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
		// The time is zero-padded to six digits, so 93005 becomes "093005" and datetime keeps a
		// fixed-width time part after the date.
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
			
  			// A U-Turn only records a mission that is already "Complete". It skips doTruckIn and
  			// the mission-count limits, and returns "EXIST" if a mission for this container is
  			// still open.
  			if("U-Turn".equals(visitNoDomain.getMsnMisType())) {
  				VisitNoDomain utDomain = new VisitNoDomain();
  				EirDomain eirDomain = new EirDomain();
  				ArrayList<EirDomain> eirList = new  ArrayList<EirDomain>();
  				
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

					// The sequence is fetched just before the insert, so that no other step runs
					// between taking the number and using it.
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
  			
			// The count limits below apply only when the visit already has missions. A first
			// mission always passes them.
			missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");
			int mSize = 0;
			
			if(missionList.size() > 0) {
				mSize = missionList.size();
				for(int i=0; i < mSize; i++) {
					msnDomain = missionList.get(i);
					msnIo = NullChecker.fixNullString(msnDomain.getIoMode());
					msnSize  = NullChecker.fixNullString(msnDomain.getMsnContType());
					// A blank size becomes "0000" so substring(0, 1) cannot throw. Such a mission
					// is counted as neither 20 nor 40.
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
				
				// preIso is not padded like msnSize. An empty ISO makes the substring below throw,
				// and the method then returns "ERROR".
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
			

			if(visitNoDomain != null && visitNoDomain.getVstRego() != null) {
				regoNo = visitNoDomain.getVstRego();
				visitNo = visitNoDomain.getVstVisit();
				userId = visitNoDomain.getVstUserID();
				gateNo = visitNoDomain.getVstGateNo();
				contNo = visitNoDomain.getMsnContNo();
				contFA = visitNoDomain.getContFA();

				// 컨테이너 번호가 같은 미션이 남아 있는 경우  
				checkVal = gateAdminDao.selectMissionRemainCheck(visitNo, contNo);
				// "EMPTY1" bypasses the duplicate check, so several missions may share that
				// container number.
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
				
				// A blank empty-sequence becomes 1. A non-numeric value throws
				// NumberFormatException and ends in "ERROR".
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
				// Without a rego the caller's pre-advice is sent as is, and its remark field
				// supplies the visit number.
				visitNo = inPreAdviceDomain.getEtgPreRemark();
				userId = "KIOSK";
				gateNo = "ECO";
				preAdviceList.add(inPreAdviceDomain);
				autoAdd = true;
			}
    		
			manualMsnAdd = true;
			optionMap.put("inCont1", "REVAILD");
			
			// doTruckIn receives a single pre-advice on both paths. The manual flag and the
			// "inCont1" option go through unchanged.
			slipDomain = autoGatePNCService.doTruckIn(preAdviceList, optionMap, userId, gateNo, manualMsnAdd, autoGateEirDomain);			
			returnValue = getErrorSearchAndMissionAdd(slipDomain, visitNo, userId);
			 			
			if(autoAdd && "OK".equals(returnValue)) {
				// Callers of the kiosk path must treat any value other than the status strings as
				// success carrying the container number.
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
     * "F" when an order check value exists for this rego today, "A" when it is blank or the lookup
     * fails.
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
    	GateOcrDomain gateOcrDomain = new GateOcrDomain();
    	VisitNoDomain visitNoDomain = new VisitNoDomain();
    	
    	boolean errorDetect = false;
    	int eirCnt = 0;
    	// These reads run before the try block. A null or empty EIR list throws to the caller
    	// instead of returning "ERROR".
    	String regoNo = slipDomain.getRegoNo();
		String ioMode = slipDomain.getEirList().get(0).getInout();
		String contFm = slipDomain.getEirList().get(0).getFm();
		
		String contNo = slipDomain.getEirList().get(0).getContNo();
		String ocrContNo1 = contNo;
		String ocrContNo2 = "NONE";
    	
    	try {

    		// ERROR LOG Insert
	    	insertGateValidationLog(visitNo, slipDomain, ocrContNo1, ocrContNo2);
	    	
    		// The mission is built only from the first EIR. The loop below still checks every EIR,
    		// since OUT2IN slips carry more than one.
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
			// The EIR point must be numeric. Otherwise parseInt throws and "ERROR" is returned.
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
	    				// An inbound EIR with no yard location, or an outbound EIR with any
	    				// errors, sends the whole visit to ECO.
	    				if("I".equals(slipDomain.getEirList().get(k).getInout()) && (slipDomain.getEirList().get(k).getLocation() == null || "".equals(slipDomain.getEirList().get(k).getLocation()))) {
	    					errorDetect = true;
	    					break;
	    				} else if("O".equals(slipDomain.getEirList().get(k).getInout()) && slipDomain.getEirList().get(k).getErrorTotalCnt() > 0) {
	    					errorDetect = true;
	    					break;
	    				} 
	    			}
    			
	    			// Error missions go to ECO unprinted, and their error list is kept. Clean
	    			// missions go to the yard printed, have their slip saved and have their error
	    			// list cleared.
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
						
						gateAdminDao.updateGateErrorListClear(visitNo, "");
					}
					
					// The gate log copy and the OCR update run on both outcomes of the error
					// check.
					insertGateLogDbFromTempDb(visitNo, regoNo, true);
	                
	                // gate_ocr table update
	                gateOcrDomain.setGateNo(slipDomain.getLaneId());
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
	 * Unlike its neighbours, this method does not catch exceptions, so DAO failures reach the
	 * caller.
	 */
	public ArrayList<VisitAndContainerDomain> getExistMissionNoData(String visitNo, String contNo, String missionNo) {
 		return gateAdminDao.getExistMissionNoData(visitNo, contNo, missionNo);
 		
	}
    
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
 			
 			// An empty contNo returns every mission of the visit. Otherwise only missions for that
 			// container are returned.
 			if("".equals(contNo)) { // 옵션처리
 				missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");	
 			} else { // ContNo별 Retrieve
 				missionList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, contNo);
 			}
 			
 			
 			for(int i=0, misSize = missionList.size(); i<misSize; i++) {
 				visitNoDomain = missionList.get(i);
 	 			
 				// The contNo parameter is overwritten here, so the filter value is not reused
 				// after the first mission.
 				contNo = visitNoDomain.getMsnContNo();
 	 			logList = gateAdminDao.selectErrContentByContNo(visitNo, contNo);
 	 			if(logList.size() > 0) {
		 			
 	 				logSize = logList.size();
 	 				// exceptCnt holds the full error count, while the summary text names at most
 	 				// two errors.
 	 				exceptCnt = logSize;
		 			 for(int j=0; j<logSize; j++) {
		 				logDomain = logList.get(j);
		 				errContNo = logDomain.getContNo();
		 				// One error gives "a". Two give "a, b". With four, etcSize = 4 - 1 - 1 =
		 				// 2, so the text is "a, b" followed by the separator and 2.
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
 	 			  
	 	 		 // The summary is attached only when the last log read belongs to this mission's
	 	 		 // container.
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
}
