package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.SituationChangeDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.logic.container.SituationChangeService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;

public class GateAdminServiceImpl implements GateAdminService{

	private GateAdminDao gateAdminDao;
	private AutomaticGateDao automaticGateDao;
	private SituationChangeService situationChangeService;
	private ContainerUtilService containerUtilService;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;

	/**
	 * Builds a completed, unprinted U-turn mission on GATE00 for the given visit and records a
	 * "U-Turn" slip location. The visit comes from getVstVisit and the container type from
	 * getVstIso. Returns "OK", or "ERROR" when any step throws.
	 */
	public String uturnMissionMake(VisitNoDomain missionDomain) {
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		String returnValue="ERROR";
		
		String inDate = Integer.toString(DateTimeUtil.getDay());
		// The time is zero-padded to six digits, so 93005 becomes "093005".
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
			// The new sequence is read before the insert, so it is taken per visit ahead of this
			// mission.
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
	 * The early-return branches send "IN-OK" for inbound and "OK" otherwise, so callers can tell
	 * an inbound cancel apart. The "P", "C" and "OYG" returns inside the try skip the final
	 * truckStatusCheck. On an exception the caller gets whatever returnValue held when it was
	 * thrown.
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
			// A blank empty sequence is treated as the first one, "1", for the pre-advice updates
			// and deletes below.
			if ("".equals(emptySeq)){emptySeq="1";}
			//Empty Call 이나  수동으로 만든 Mission에 대한 경우
			if("NONE".equals(contNo) || "EMPTY1".equals(contNo) || "EMPTY2".equals(contNo) || "EMPTY".equals(contNo)){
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
			
			// With no history at the container's latest point there is nothing to roll back, so
			// the mission is cancelled directly. An X-Ray mission reports "IN-OK" here whatever
			// its ioMode.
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
									
					// GOY and XOY carry their yard location back into the rollback. Every other
					// cancellable situation passes an empty allocate location.
					if("GOY".equals(cSitu) || "XOY".equals(cSitu)){
						situChangeDomain.setAllocateLocation(historyDomain.getLocation());
					}
												
					// A QYG container whose job order is already "P" or "C" is not rolled back.
					// That status code is returned to the caller as is.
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

					// The situation is rolled back first. The mission, slip and error list are
					// only touched once that change succeeds, so a failed rollback leaves the
					// mission in place.
					resultDataDomain = situationChangeService.situationChange(situChangeDomain);
					
					if(resultDataDomain.isSuccess()){
						gateAdminDao.cancelMissionNo(visitNo, dataDate, dataTime, userid, contNo, missionNo, msnSeq);
						gateAdminDao.deleteSlipData(visitNo, contNo);	
						gateAdminDao.updateGateErrorListByErrorType(visitNo, "", contNo, "C");

						if(padDel){
							// When the pad was auto-picked against an empty container, that empty
							// container's pre-advice is deleted instead of the one for contNo.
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
						
						if("X-Ray".equals(msnType) && "O".equals(ioMode)){
							gateAdminDao.deleteJobOrderList(contNo, Integer.toString(point), "GI");
						}
						returnValue = "OK";
						// An inbound cancel turns into a U-turn mission. The caller then gets that
						// mission's "OK" or "ERROR" in place of the plain "OK".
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
					return "OYG";
				}else{
					returnValue = "\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd\ufffd Situation \ufffd\u0534\u03f4\ufffd. - ("+cSitu+")";
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		truckStatusCheck(visitNo, "Complete");
		
		return returnValue;
	}

	/**
	 * Cancels an OYG mission and reissues it as a printed outbound "To Yard" mission with a new
	 * location and an EIR slip. Returns "OK" on success, the situation code when the container is
	 * not in OYG, the service message when the rollback fails, and "ERROR" when there is no
	 * history or a step throws.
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
				// An empty requested location reuses the location from the history record.
				if("".equals(allcateLoc)){
					situChangeDomain.setAllocateLocation(historyDomain.getLocation());
					displayLoc = NullChecker.fixNullString(historyDomain.getLocation());
				}else{
					// A 9-character location is shown as entered but converted to the system
					// format before allocation. Any other length is passed through unchanged.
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
						// This runs after the old mission is cancelled, so the new sequence
						// follows it.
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
						
						// The truck status is refreshed before the slip is written. An exception
						// while writing the slip still returns "ERROR" even though the mission was
						// already reissued.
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
	 * Asks the yard allocator for a gate-in location for a single container. Returns the location,
	 * "X" followed by the allocator's error code (error "05" gives "X05"), or "" if any step
	 * throws.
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
			// Any non-empty special type marks the container as over-dimension for the allocator.
			if (!"".equals(specialType)){
				a.setOverDim("Y");
			}			
			a.setCommodity(visitNoDomain.getPreCommodity());
			a.setStatusFm(visitNoDomain.getMsnFm());
			// The fire code and IMDG class are sent only when an IMDG value is present.
			if (!"".equals(NullChecker.fixNullString(visitNoDomain.getImdg()))){
				a.setFireCode(NullChecker.fixNullString(visitNoDomain.getFireCode()));
				a.setImdg(NullChecker.fixNullString(visitNoDomain.getImdg()));					
			}			
			a.setOperator(visitNoDomain.getMsnOperator());
			a.setWeight(NullChecker.fixNullString(visitNoDomain.getWeight()));
			a.setInVessel(NullChecker.fixNullString(visitNoDomain.getVstVessel()));
			a.setInVoyage(NullChecker.fixNullString(visitNoDomain.getVstVoyage()));
			// The same vessel and voyage are used as both the inbound and the outbound values.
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

}
