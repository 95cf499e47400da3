package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.dao.gate.NotCompleteTruckOutDao;
import com.evratia.domain.gate.VisitAndContainerDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gate admin service for visit and mission upkeep. Each public method reports its outcome as a
 * status string rather than by throwing, and prints any exception it catches.
 */
public class GateAdminServiceImpl implements GateAdminService{

	private GateAdminDao gateAdminDao;
	private AutomaticGateDao automaticGateDao;
	private NotCompleteTruckOutDao notCompleteTruckOutDao;

	@Override
	public String insertPopupMissionAdd(VisitNoDomain visitNoDomain) {

		HashMap<String,String> paramMap = new HashMap<String,String>();
		// "%06d" zero-pads the time, e.g. 93015 becomes "093015", so the in and edit stamps share
		// one fixed-width clock reading.
		String inDate = Integer.toString(DateTimeUtil.getDay());						//현재날짜
		String inTime = String.format("%06d",DateTimeUtil.getTime());					//현재시간
		String returnValue = "ERROR";
		String MissionType = visitNoDomain.getMsnMisType();

	
		try{

			// The match is case-sensitive: only the exact text "U-turn" takes this branch.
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
			// The sequence is taken per visit just before the insert, so it reflects missions
			// already stored for that visit.
			visitNoDomain.setVstSeq(getNewMissionSeq(visitNoDomain.getMsnVisit()));

			gateAdminDao.insertMissionAdd(visitNoDomain);			
			returnValue = "OK";

		}catch(Exception e){
			e.printStackTrace();
			returnValue = "ERROR";
		}

		return returnValue;

	}

	@Override
	public String deletePreAdviceList(String regoNo, String contNo, String seq){
		String val = "OK";
		
		try{
			// The third filter argument is always passed empty here.
			gateAdminDao.deletePreAdviceList(regoNo, contNo, "", seq);
		}catch(Exception e){
			e.printStackTrace();
			val = "ERROR";
		}
		
		
		return val;
	}

	@Override
	public String visitNoCompleteProcess(String visitNo, String regoNo, String userId, String contNo){

		VisitNoDomain visitNoDomain = new VisitNoDomain();
		
		ArrayList<VisitNoDomain> missionList = new ArrayList<VisitNoDomain>();
		HashMap<String,String> paramMap = new HashMap<String,String>();
		String editDate = Integer.toString(DateTimeUtil.getDay());										//현재날짜
		String editTime = String.format("%06d",DateTimeUtil.getTime());									//현재시간
		// Example: day 20240105 and time "093015" give "20240105093015".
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
		// This is read from the clock separately from editDate/editTime, so the two pairs can
		// differ if the clock moves on between the calls.
		String dataDate = Integer.toString(DateTimeUtil.getDay());										//현재날짜
		String dataTime = String.format("%06d",DateTimeUtil.getTime());									//현재시간
		
		try{
			missionList = gateAdminDao.selectCompleteMsnListByVisitNo(visitNo, "");
	
			if(missionList.size() > 0){				
	
				
				msnCount = missionList.size();				//미션 담겨있는 리스트
						
				// After this loop, msnIo and status hold the last mission's values. The branches
				// below decide using that last row.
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
				
				
				if("I".equals(msnIo) && inCount > 0 && outCount == 0){	//IN 일때 완료된 것이 있으면
					
					if(inCount == 1){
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
						
						// With an empty job type the check only looks for "To Yard" and writes
						// nothing.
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
						
							// The READ pass runs first. The PROCESS pass runs only when READ
							// answers "OK".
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
						
						// The "PROCESS" job type performs truck-outs and pre-advice deletes for
						// completed OUT missions.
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

					// This first pass writes nothing and stops on any "To Yard" mission. Only when
					// it passes does the PROCESS pass below make changes.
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

				// With no completed-mission rows, the visit is completed only if every remaining
				// mission is Cancelled. If none exist at all, it is completed too. Otherwise
				// "FAIL" is returned.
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
			// Runs on every path that reaches the end without an early return.
			gateAdminDao.updateGateErrorListClear(visitNo, "");
		}catch(Exception e){
			
			e.printStackTrace();
		}
		
		
		return resultMsg;
	}
				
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
					
					
					
					// Rows whose ioMode is neither "I" nor "O" count nowhere, so they force
					// "NOTCOMP".
					if("I".equals(ioMode)){		//IN 일때 완료된 것이 있으면
						
						if(!"Complete".equals(status) && !"Cancelled".equals(status) && !"U-Turn".equals(status) && !"To ECO".equals(status)){
							inFailCount++;	
						}else{
							inOkCount++;
						}
					}else if("O".equals(ioMode)){	//OUT 일때 완료된 것이 있으면
						
						if("Complete".equals(status)){
							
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
							outOkCount++;
							outPassCount++;
						}
					}
				} 
				
				
				// When every mission was confirmed only by a real gate-out record, the result is
				// "OK" even without truck-out messages.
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
	 * Returns "COMPLETE" when a real gate record exists for the container at that point. Any
	 * ioMode other than "O", including null, checks gate-in. Returns "NOTCOMPLETE" when no record
	 * exists or an exception occurs.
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

	@Override
	public String deleteVisitNo(String visitNo, String userid) {
		
		ArrayList<VisitAndContainerDomain> visitContList = new ArrayList<VisitAndContainerDomain>();
		VisitAndContainerDomain visitAndContainerDomain = new VisitAndContainerDomain();
		
		String regoNo = "";
		String contNo = "";
		// These defaults are overwritten from each row before use.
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
				// This pass must finish before any cancel, so that a blocked visit is left
				// untouched.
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
					
					if(!"Cancelled".equals(msnStatus)){
						// msnType and isoType still hold the last row's values from the first
						// loop, not this row's.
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
					
				// Mixing Cancelled rows with cancelled-now rows matches none of these counts, so
				// such a visit is kept.
				if(vstSize == okCnt || vstSize == inOkCnt || vstSize == (okCnt+inOkCnt) || vstSize == cancelledCnt){	//리스트 갯수와 삭제 종류의 갯수가 맞을수 경우 
								gateAdminDao.deleteVisitNo(visitNo, dataDate, dataTime, userid);
				}
			}else{				//VisitNo 연관된 데이터가 없을시 
				gateAdminDao.deleteVisitNo(visitNo, dataDate, dataTime, userid);
			}
			gateAdminDao.updateGateErrorListClear(visitNo, "");
		}catch(Exception e){
			e.printStackTrace();
			returnValue = "EXCEPT-ERROR";
		}
		
		return returnValue;
	}
	
	@Override
	public String editMissionData(String visitNo){
		// Performs no update and always reports "OK".
		String returnValue = "OK";
		return returnValue;
	}
}
