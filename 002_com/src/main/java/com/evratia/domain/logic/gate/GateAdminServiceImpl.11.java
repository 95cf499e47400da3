package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.CopinoLogDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateLaneDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.KioskDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gate admin logic over GateAdminDao, AutomaticGateDao and AutoGatePNCService. Most methods catch
 * every exception and return their default value, so callers see empty results rather than errors.
 */
public class GateAdminServiceImpl implements GateAdminService {
	private GateAdminDao gateAdminDao;
	private AutomaticGateDao automaticGateDao;
	private AutoGatePNCService autoGatePNCService;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SlipDomain insertGateLogDbFromTempDb(final String visitNo, final String regoNo, final boolean isCopySave) {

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
			// Two modes. Without copy-save, the temp rows for the rego are turned into a slip.
			// With copy-save, they are stamped with visitNo, copied to the real table and then
			// deleted from temp. Temp rows are selected by rego only, because the container
			// argument is empty.
			if (gateLogDomainList.size() > 0 && !isCopySave) {
				listSize = gateLogDomainList.size();
				for (int k = 0; k < listSize; k++) {
					gateValidationLogDomain = gateLogDomainList.get(k);
					errType = gateValidationLogDomain.getType();


					// Type "T" rows are truck-level errors and get no equipment number or class.
					// Every other type is treated as a container error.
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
				// Only the truck error count is set here. Container error counts are carried per
				// EirDomain through setErrorTotalCnt.
				slipDomain.setRegoErrorCnt(regoErrCnt);
				slipDomain.setRegoErrorSaveList(regoList);
				slipDomain.setEirList(eirList);

			} else if (gateLogDomainList.size() > 0 && isCopySave) {
				listSize = gateLogDomainList.size();
				for (int i = 0; i < listSize; i++) {
					gateValidationLogDomain = (GateValidationLogDomain) gateLogDomainList.get(i);
					gateValidationLogDomain.setVisitNo(visitNo);
					gateAdminDao.insertGateErrorRealDbFromTempDb(gateValidationLogDomain);
				}
				// Runs only after every row has been inserted. If an insert throws, the delete is
				// skipped and the temp rows stay.
				gateAdminDao.deleteGateErrorTempDb(regoNo, "");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return slipDomain;
	}

	public String locationChange(final String location) {
		String Loc1;
		String Loc2; // A1
		String Loc3; // 01B
		String newLocation = "";
		String newRow = "";
		try {
			// Fixed offsets: characters 0-5 are kept, 6-7 are mapped through selectMapRow, and the
			// rest is kept. For an 11-character location this gives 6 + mapped row + 3. A value
			// shorter than 8 characters throws, and "" is returned.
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
			// Only the single character at index 6 is mapped, through selectMapRowSys. Inputs
			// shorter than 9 characters, and any failure, return the input unchanged rather than
			// "".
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
		EirDomain eirDomain = new EirDomain();
		ArrayList<ErrorSaveDomain> resultErrList = new ArrayList<ErrorSaveDomain>();
		int contErrCnt = 0;
		int saveErrCnt = 0;

		String tmpCont = "NONE";
		try {
			if (ContErrList != null) {
				contErrCnt = ContErrList.size();
				eirDomain.setContNo(contNo);

		        // Keeps only the errors whose equipment number equals contNo, so the total count
		        // always equals the size of the returned list. A null list yields an EirDomain
		        // with no container number set.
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

			// Only visitNo and contNo reach the query; regoNo, errCode and toDate are not passed
			// on.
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
		// An empty container number does nothing. Otherwise the mission found by container and
		// point decides the update, and the visit status is then recomputed.
		if (!"".equals(contNo)) {
			VisitNoDomain visitNoDomain = new VisitNoDomain();
			String inDate = Integer.toString(DateTimeUtil.getDay());
			// Zero-pads to six digits, so 93015 becomes "093015".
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

					// Outbound X-Ray missions are handled apart. "To Yard" is switched to "To
					// X-Ray", and "To X-Ray" is cancelled with "TC". All other missions take the
					// normal gate-out update, or its OYG-cancel variant when an edit tag is
					// present.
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
		String yestDate = Integer.toString(DateTimeUtil.getDay(-2)); // 2일전


		String errMsg = "";
		int tmpSize = 0;
		try {

			// Searches from getDay(-2) through today and reads only the first row returned.
			copinoLogList = gateAdminDao.selectCopinoLog(regoNo, contNo, yestDate, toDate);
			if (copinoLogList.size() > 0) {
				logDomain = (CopinoLogDomain) copinoLogList.get(0);
				// Returns the second comma-separated field, so "E01,Bad seal" gives "Bad seal". A
				// value with no comma gives "".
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
					// Only the code and description are copied; container number and class are
					// not.
					errorSaveDomain = new ErrorSaveDomain();
					logDomain = (GateValidationLogDomain) gateLogDomainList.get(i);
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
		KioskDomain kioskDomain = new KioskDomain();
		EirDomain eirDomain = new EirDomain();
		int eirSize = 0;
		int point = 0;
		try {
			if (slipDomain != null) {
				// Slips are written only when there are no truck errors, and only for EIR entries
				// that have a location.
				if (slipDomain.getRegoErrorCnt() == 0 && slipDomain.getEirList() != null) {
					eirSize = slipDomain.getEirList().size();
					for (int j = 0; j < eirSize; j++) {
						eirDomain = (EirDomain) slipDomain.getEirList().get(j);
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

							// "K" leaves the print count at 0 with no print stamp. Any other value
							// records one print with barcode tag "Y" and the current date and
							// time.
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
							// A null or non-numeric point throws, and the catch then skips all
							// remaining EIR entries.
							kioskDomain.setPoint(Integer.parseInt(eirDomain.getPoint()));

							String slipYn = gateAdminDao.selectSlipDataCount(visitNo, NullChecker.fixNullString(eirDomain.getContNo()));

							// Inserts only when no slip exists yet for this visit and container,
							// so repeated calls add no duplicates.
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
  	  ArrayList<HashMap<String, String>> operOutCheckList = new ArrayList<HashMap<String, String>>();
  	  HashMap<String, String> operOutCheckMap = new HashMap<String, String>();

  	  EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
  	  ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();

  	  String emtpyContNo = "NONE";
  	  String userId = "";  //userId는 의미없음 빈값이 들어옴

		try {

	  	  operOutCheckList = automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator());

	  	  boolean isBookingCheck = false;

	  	  // Booking is checked only when exactly one operator row exists and its booking flag is
	  	  // "Y". No rows or several rows leave it off.
	  	  if (operOutCheckList.size() == 1) {
	  		  operOutCheckMap = (HashMap<String, String>) operOutCheckList.get(0);
	  		  if ("Y".equals(operOutCheckMap.get("booking"))) {
	  			isBookingCheck = true;
	  		  }
	  	  }

	  	  preAdviceDomainList.add(preAdviceDomain);
	  	  emptyContOutDomain = autoGatePNCService.getMtyAllocate(preAdviceDomainList, isBookingCheck, userId);

	  	  // "NONE" is returned when allocation yields nothing or any exception occurs.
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

		int serviceSize = preAdviceDomainList.size();

		// An empty list returns an EAG004 error slip without calling doTruckIn.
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
			// On exception the caller gets the default SlipDomain, whose error flag was never set.
			slipDomain = autoGatePNCService.doTruckIn(preAdviceDomainList, optionMap, userId, laneId, manualMsnAdd, autoGateEirDomain);

        } catch (Exception e) {

           e.printStackTrace();
        }

		visitNoDomain.setVstGateNo(laneId);
		visitNoDomain.setVstUserID(userId);

		return slipDomain;
	}

}
