package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.SituationChangeDomain;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.GateMonitoringDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.gate.VisitPreAdviceDomain;
import com.evratia.domain.logic.container.SituationChangeService;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Gate administration service. Every method here reports its outcome as a status string ("OK",
 * "ERROR", "NOT", "NOPAD", "MSNDEL" and similar) rather than throwing. Most methods catch every
 * exception and only print the stack trace.
 */
public class GateAdminServiceImpl implements GateAdminService {

	private GateAdminDao gateAdminDao;

	private AutomaticGateDao automaticGateDao;

	private AutoGatePNCService autoGatePNCService;

	private GateMonitoringService gateMonitoringService;

	private SituationChangeService situationChangeService;

	
	/* X-Ray 요청  */
	@Override
	public String xrayCommitAndAlloc(String visitNo, VisitNoDomain visitNoDomain) {
		
		SituationChangeDomain situChangeDomain = new SituationChangeDomain();
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		HistoryDomain historyDomain = new HistoryDomain();
		ArrayList<HistoryDomain> historyList = new ArrayList<HistoryDomain>();
		VisitNoDomain msnAddDomain = new VisitNoDomain();

		String contNo= (String)NullChecker.fixNullString(visitNoDomain.getMsnContNo());
		String msnSeq = (String)NullChecker.fixNullString(visitNoDomain.getVstSeq());
		String userid = (String)NullChecker.fixNullString(visitNoDomain.getMsnUserID());
		String missionNo = (String)NullChecker.fixNullString(visitNoDomain.getMsnMission());
		String allocation = (String)NullChecker.fixNullString(visitNoDomain.getMsnLocation());
		String inDate  = Integer.toString(DateTimeUtil.getDay());
		// Pads the time to six digits, so 93005 becomes "093005".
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
				// With no location given, the history location is used and also copied into
				// allocation, so the new mission gets it too.
				if("".equals(allocation)) {
					situChangeDomain.setAllocateLocation(historyDomain.getLocation());		//location
					allocation = historyDomain.getLocation();
				}
				else {
					//ALPHABET LOCATION -> SYSTEM LOCATION
					if(allocation.length() >= 9) {
						sysLocation = (String) NullChecker.fixNullString(gateAdminDao.funChangeSysLocByAlpaLoc(allocation));
					}
					situChangeDomain.setAllocateLocation(sysLocation);		//location
				}

				situChangeDomain.setLastSitu(historyDomain.getSituation());		//Container's situation
				situChangeDomain.setUserID(userid);						//USER ID

				cSitu = historyDomain.getSituation();
				if("OYG".equals(cSitu)) {
					//SITUATION CHANGE
					resultDataDomain = situationChangeService.situationChange(situChangeDomain);
					// The mission, slip and pre-advice changes only run after the situation change
					// reports success.
					if(resultDataDomain.isSuccess()) {
						//GATE_MISSION Update
						gateAdminDao.cancelMissionNo(visitNo, inDate, inTime, userid, contNo, missionNo, msnSeq);

						//Slip 삭제
						gateAdminDao.deleteSlipData(visitNo, contNo);

						//PreAdvice Delete Tag 수정
						gateAdminDao.deletePreAdviceList("", contNo, "O", "1");

						//GateMission Insert
						msnAddDomain.setMsnVisit(visitNo);		//Visit No
						// The sequence is read after the cancel and slip delete, as the last
						// sequence for the visit plus one.
						msnAddDomain.setVstSeq(getNewMissionSeq(visitNo));		//Mission Seq
						msnAddDomain.setMsnContNo(contNo);		//Cont No
						msnAddDomain.setMsnContType((String)NullChecker.fixNullString(visitNoDomain.getMsnContType()));	//Cont Type
						msnAddDomain.setMsnOperator((String)NullChecker.fixNullString(visitNoDomain.getMsnOperator()));	//Operator
						msnAddDomain.setIoMode("O");
						msnAddDomain.setMsnMission("01");
						msnAddDomain.setMsnMisType("X-Ray");
						msnAddDomain.setMsnLocation(allocation);
						msnAddDomain.setMsnMisstat("To Yard");
						msnAddDomain.setMsnPrtstat("Print");
						msnAddDomain.setMsnCnario((String) NullChecker.fixNullString(visitNoDomain.getMsnCnario()));
						msnAddDomain.setMsnUserID(userid);
						msnAddDomain.setMsnInDate(inDate);
						msnAddDomain.setMsnInTime(inTime);
						msnAddDomain.setMsnExpTag("Y");
						msnAddDomain.setMsnEditTag("Y");			//Edit 
						msnAddDomain.setMsnGateNo((String)NullChecker.fixNullString(visitNoDomain.getMsnGateNo()));
						msnAddDomain.setPadEmptySeq((String)NullChecker.fixNullString(visitNoDomain.getPadEmptySeq()));
						msnAddDomain.setPoint(point);
						gateAdminDao.insertMissionAdd(msnAddDomain);

						resultVal = "OK";
					}
					else {
						// On failure, the situation change's own message is returned to the
						// caller.
						resultVal = (String)NullChecker.fixNullString(resultDataDomain.getMessageVO().getMsgContent());
					}
				}
				else {
					// The container's current situation is appended to the message.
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
		ArrayList<GateMonitoringDomain> monitoringList = new ArrayList<GateMonitoringDomain>();
		GateMonitoringDomain gateMonitDomain = new GateMonitoringDomain();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		ArrayList dataList = new ArrayList();
		String returnValue = "OK";

		//JOB CANCEL REASON POPUP
		monitoringList = gateMonitoringService.getPopupListJobCancelByArgs(regoNo, contNo);
		if(monitoringList.size() > 0) {
			gateMonitDomain = monitoringList.get(0);

			paramMap.put("regoNo",regoNo);
			paramMap.put("io",(String)NullChecker.fixNullString(gateMonitDomain.getIo()));
			paramMap.put("csi",(String)NullChecker.fixNullString(gateMonitDomain.getCsi()));
			paramMap.put("psi",(String)NullChecker.fixNullString(gateMonitDomain.getPsi()));
			paramMap.put("userId",userid);
			paramMap.put("contNo",contNo); 				//call in container by container no
			// The map holds only strings, so the point is converted to text.
			paramMap.put("point",Integer.toString(gateMonitDomain.getPoint()));
			paramMap.put("comm",(String)NullChecker.fixNullString(gateMonitDomain.getComm()));
			paramMap.put("clas",(String)NullChecker.fixNullString(gateMonitDomain.getClas()));
			paramMap.put("vessel",(String)NullChecker.fixNullString(gateMonitDomain.getVessel()));
			paramMap.put("loc",(String)NullChecker.fixNullString(gateMonitDomain.getLoc()));
			paramMap.put("pod",(String)NullChecker.fixNullString(gateMonitDomain.getPod()));
			paramMap.put("iso",(String)NullChecker.fixNullString(gateMonitDomain.getIso()));
			// cancelInContainer takes a list of parameter maps; here it gets a single entry.
			dataList.add(paramMap);

			//Call CancelService
			resultDataDomain = gateMonitoringService.cancelInContainer(dataList);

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
		// This runs outside the try, so a null visit number throws to the caller instead of
		// returning "Update Error".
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
						
				for(int i = 0; i < msnSize; i ++) {
					msnDomain = missionList.get(i);

					msnStatus = (String)NullChecker.fixNullString(msnDomain.getMsnMisstat());
					msnType = (String)NullChecker.fixNullString(msnDomain.getMsnMisType());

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
		String toDayDate = Integer.toString(DateTimeUtil.getDay());
		String newVisitNo = "2001010100001";
		String lastVisitNo = "";
		
		int newCnt = 0;
		String Seq = "";
		String DateSeq = "";
		try {
			lastVisitNo = (String)NullChecker.fixNullString(gateAdminDao.getLastVisitNo());

			if("".equals(lastVisitNo)) {
				newVisitNo = "2001010100001";
			}
			else {
				//yyyymmdd00000
				if(lastVisitNo.length() == 13) {
					Seq = lastVisitNo.substring(8,13);
					DateSeq = lastVisitNo.substring(0,8);

					if(toDayDate.equals(DateSeq)) {
						// After 99999 the sequence prints as six digits, giving a 14-character
						// number that the length check no longer accepts.
						newCnt= Integer.parseInt(Seq) + 1;
						newVisitNo = DateSeq + (String)String.format("%05d", newCnt);
					}
					else {
						newVisitNo = toDayDate + (String)String.format("%05d", 1);
					}
				}
				else {
					newVisitNo = "1999010100001";
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
			// A non-numeric sequence makes parseInt throw and lands here.
			newVisitNo = "2001010100001";
		}

		return newVisitNo;
	}

	/*
	 * New Mission Seq 
	 */
	@Override
	public String getNewMissionSeq(String visitNo) {
		// Returns the last sequence plus one, with no padding. It returns "1" when there is no
		// last sequence or the value cannot be parsed.
		String newMissionSeq = "1";
		String lastMissionNo = "";
		try {
			lastMissionNo = (String)NullChecker.fixNullString(gateAdminDao.selectMissionLastNo(visitNo));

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
		// Checks yesterday and today. A truck counts as present only if the returned value equals
		// regoNo exactly. An exception leaves "OK".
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
		String NewMissionNo = null;

		// There is no try here, so a non-numeric value throws NumberFormatException to the caller.
		int newMn= Integer.parseInt(LastMsn) +1;
		
		// "07" becomes "08". Past 99 the result has three digits, for example "100".
		NewMissionNo = (String)String.format("%02d", newMn);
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
		ArrayList<CommonComboDataDomain> ary = null;
		ary = gateAdminDao.getMissionType();
		
		return ary;
	}
	
	/**
	 * Mission List 재검사
	 */
	@Override
	public String getMissionListByReValidation(ArrayList<VisitNoDomain> missionList, String validationLoc) {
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
				visitNo = (String)NullChecker.fixNullString(missionList.get(0).getVstVisit());
				gateNo = (String)NullChecker.fixNullString(missionList.get(0).getMsnGateNo());
				userid = (String)NullChecker.fixNullString(missionList.get(0).getMsnUserID());

				//Reset kiosk allow tag
				gateAdminDao.updateKioskAllowTag(visitNo, "");

				preAdviceList = getpreAdviceListForRevalid(missionList, validationLoc);

				// getpreAdviceListForRevalid skips any mission it cannot match, so a shorter list
				// means at least one mission had no pre-advice.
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
								if(((EirDomain) slipDomain.getEirList().get(k)).getErrorTotalCnt() > 0) {
									contTotCnt = contTotCnt + ((EirDomain) slipDomain.getEirList().get(k)).getErrorTotalCnt();
								}
							}
						}

						// Error가 없을 시 To ECO로 변경
						if( (slipDomain != null) 
								&& (regoTotCnt == 0) 
								&& (contTotCnt == 0) ) {
							// With no errors, the exception tag and the gate error list are
							// cleared before the truck is moved to "To ECO".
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
								eirDomain = new EirDomain();
								eirDomain = (EirDomain) slipDomain.getEirList().get(k);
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
				emptyList = selectEmptyPreAdvice((String)NullChecker.fixNullString(missionList.get(0).getVstRego()));
				if(emptyList.size() > 0) {
				}

				int msnSize = missionList.size();

				for(int i = 0; i < msnSize; i ++) {
					missionDomain = missionList.get(i);

					contNo=(String)NullChecker.fixNullString(missionDomain.getMsnContNo());
					regoNo=(String)NullChecker.fixNullString(missionDomain.getVstRego());
					ioMode=(String)NullChecker.fixNullString(missionDomain.getIoMode());
					emptySeq = (String)NullChecker.fixNullString(missionDomain.getPadEmptySeq());

					paramMapPre.put("etgPreRegono", regoNo);
					// A container number of "NONE" or empty means the lookup is not filtered by
					// container.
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
						gateAdminDao.updateEtgPreGateErrCode(contNo);
					}
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return padList;
	}
}
