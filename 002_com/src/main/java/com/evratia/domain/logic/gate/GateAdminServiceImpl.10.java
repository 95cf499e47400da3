package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

public class GateAdminServiceImpl implements GateAdminService {

	private GateAdminDao gateAdminDao;
	private AutomaticGateDao automaticGateDao;
	private AutoGatePNCService autoGatePNCService;

	public void manualCycContainerUpdate(AutoGateEirDomain autoGateEirDomain, GateOutContDomain gateOutContDomain) {

		boolean isXrayOut = false;
		String situation = "";
		String cancelReturnFlag = "";
		// Time is zero-padded to six digits, so 93005 becomes "093005".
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

		// The next history sequence is one past the highest for this container and point. It
		// starts at 1 when no history exists, so a max of 4 gives 5.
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

		// Outbound pre-advice for this container and rego is removed only after the container
		// master and history are written.
		automaticGateDao.deletePreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());
		automaticGateDao.deleteMtyPreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());

		// The X-ray branch limits the CYY delete to the current point. The other branch passes an
		// empty point.
		if (isXrayOut) {
			automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), String.valueOf(point));
		} else {
			automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), "");
		}
	}

	public ArrayList<PreAdviceDomain> getPreAdviceListMonitoring(PreAdviceDomain preAdviceDomain) {
		ArrayList<PreAdviceDomain> PreAdviceDomainList = new ArrayList<PreAdviceDomain>();
		try {
			if (preAdviceDomain.getEtgPreAccdate() != null && preAdviceDomain.getEtgPreAcctime() != null) {
				// Both fields must hold at least 12 characters. The "from" value is in
				// etgPreAccdate and the "to" value is in etgPreAcctime. Characters 0-7 and 8-11
				// are kept, and seconds are forced to 01 for "from" and 00 for "to", so
				// "123456780930" becomes "12345678093001" as "from".
				String fromDate = preAdviceDomain.getEtgPreAccdate().substring(0, 8);
				String fromTime = preAdviceDomain.getEtgPreAccdate().substring(8, 12) + "01";
				String toDate = preAdviceDomain.getEtgPreAcctime().substring(0, 8);
				String toTime = preAdviceDomain.getEtgPreAcctime().substring(8, 12) + "00";

				preAdviceDomain.setEtgPreAccdate(fromDate + fromTime);
				preAdviceDomain.setEtgPreAcctime(toDate + toTime);
			}

			PreAdviceDomainList = gateAdminDao.getPreAdviceListMonitoring(preAdviceDomain);
		} catch (Exception e) {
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
		// Inbound lookups always use seq 1. The outbound lookups overwrite seq with the
		// per-container value, so inbound lookups must stay before them.
		int seq = 1;
		String regoNo = autoGateEirDomain.getRegoNo();

		try {
			if (!"NONE".equals(autoGateEirDomain.getInCont1())) {
				PreAdviceList = gateAdminDao.getPreAdviceByRegoAndContNo(regoNo, autoGateEirDomain.getInCont1(), "I", seq);

				if (PreAdviceList.size() > 0) {
					// Only inbound containers go into optionMap. Outbound matches only join the
					// pre-advice list.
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

			// When no pre-advice matched, doTruckIn is skipped and the slip carries error EAG501.
			if (selectedPreAdviceList.size() > 0) {
				slipDomain = autoGatePNCService.doTruckIn(selectedPreAdviceList, optionMap, autoGateEirDomain.getUserId(), autoGateEirDomain.getLandId(), manualMsnAdd, autoGateEirDomain);
			} else {
				slipDomain.setBoolError(true);
				slipDomain.setErrorCode("EAG501");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The slip is attached even after an exception. It is then the default or partly built
		// object.
		autoGateEirDomain.setSlipDomain(slipDomain);

		return autoGateEirDomain;
	}

	public void insertGateValidationLog(String visitNo, SlipDomain slipDomain, String cont1, String cont2) {
		GateValidationLogDomain gateValidationLogDomain = new GateValidationLogDomain();
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		String gateIoMode = gateAdminDao.getGateIoModeByLaneId(slipDomain.getLaneId());
		String contNo = "NONE";
		String contClass = null;

		gateValidationLogDomain.setInDate(inDate);
		gateValidationLogDomain.setInTime(inTime);
		gateValidationLogDomain.setRegoNo(slipDomain.getRegoNo());
		gateValidationLogDomain.setGateLane(slipDomain.getLaneId());

		// Rego errors are logged before container errors. Because of that, contClass is still null
		// on the "T" rows, and one log object is reused and overwritten on every insert.
		int regoErrCnt = 0;
		int contErrCnt = 0;
		int eirCnt = 0;

		try {

			if (slipDomain != null) {

				if (slipDomain.getRegoErrorCnt() > 0) {

					// Rego errors are logged against the first non-NONE container, or against NONE
					// when both are NONE.
					if (!"NONE".equals(cont1)) {
						contNo = cont1;
					} else if (!"NONE".equals(cont2)) {
						contNo = cont2;
					}

					regoErrCnt = slipDomain.getRegoErrorCnt();
					// The loop trusts getRegoErrorCnt. The rego error list must hold at least that
					// many entries.
					for (int j = 0; j < regoErrCnt; j++) {
						errorSaveDomain = (ErrorSaveDomain) slipDomain.getRegoErrorSaveList().get(j);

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
							contNo = ((EirDomain) slipDomain.getEirList().get(i)).getContNo();
							contClass = ((EirDomain) slipDomain.getEirList().get(i)).getContClass();

							if (((EirDomain) slipDomain.getEirList().get(i)).getContErrorSaveList() != null) {
								contErrCnt = ((EirDomain) slipDomain.getEirList().get(i)).getContErrorSaveList().size();

								if (contErrCnt > 0) {
									for (int k = 0; k < contErrCnt; k++) {
										errorSaveDomain = (ErrorSaveDomain) ((EirDomain) slipDomain.getEirList().get(i)).getContErrorSaveList().get(k);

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
		SlipDomain slipDomain = new SlipDomain();
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		AutoGateEirDomain resultAutoGateEirDomain = new AutoGateEirDomain();
		ArrayList<PreAdviceDomain> totalPADList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> PreAdviceList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();

		HashMap<String, String> paramMap = new HashMap<String, String>();

		// This is the caller's own object, so setSlipDomain and setVisitNo below change the
		// argument in place.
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

			// ocrContCnt counts how many of the two inbound container slots are not "NONE" (0, 1
			// or 2).
			if ("NONE".equals(inCont1) && "NONE".equals(inCont2)) {
				ocrContCnt = 0;
			} else if (!"NONE".equals(inCont1) && !"NONE".equals(inCont2)) {
				ocrContCnt = 2;
			} else {
				ocrContCnt = 1;
			}

			// Nothing happens unless barOpen is "Y". Otherwise the input comes back unchanged.
			if ("Y".equals(manualOpen)) {
				if (!"NONE".equals(inCont1)) {
					firstInCont = inCont1;
				}

				// If only inCont2 is set, it is moved into the first slot, so firstInCont is never
				// NONE while secInCont is set.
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

				// With no inbound container, a single visit is inserted with "O" and "OCRNO".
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

					// A pre-advice row counts only when its container number is non-empty.
					// Otherwise preStatus is set to "".
					if (PreAdviceList.size() > 0 && !"".equals(NullChecker.fixNullString(PreAdviceList.get(0).getEtgPreContno()))) {
						fm = PreAdviceList.get(0).getEtgPreStatus();

						visitNoDomain.setMsnContNo(firstInCont);
						visitNoDomain.setPreStatus(fm);
					} else {
						visitNoDomain.setMsnContNo(firstInCont);
						visitNoDomain.setPreStatus(fm);
					}

					resultReturnValue = insertVisitAndMission(slipDomain, visitNoDomain, "I", "NO");

					// The visit number returned by the first insert is carried into the second
					// call, so the second container is recorded against the same visit.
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
							// With no pre-advice for the second container, preStatus keeps the
							// value found for the first container, and msnCnario is not set.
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

	/**
	 * Copies each mission's visit sequence onto the error rows for the same visit and container.
	 * An exception stops the remaining updates.
	 */
	public void missionSeqAndErrorTableMapping(String visitNo) {
		ArrayList<VisitNoDomain> msnList = new ArrayList<VisitNoDomain>();
		VisitNoDomain msnDomain = new VisitNoDomain();

		String contNo = "";
		String msnSeq = "";

		try {
			msnList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");

			if (msnList.size() > 0) {
				int msnSize = msnList.size();

				// There is one error-table update per mission, keyed by visit, container and
				// sequence.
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

}
