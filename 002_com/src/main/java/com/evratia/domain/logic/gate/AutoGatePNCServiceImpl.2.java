package com.evratia.domain.logic.gate;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateLaneLogDomain;
import com.evratia.domain.gate.NestDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Automatic gate truck-in for PNC. It validates a truck's pre-advices and, only when all pass,
 * writes nest, lane log and combine records.
 */
public class AutoGatePNCServiceImpl implements AutoGatePNCService {

	private AutomaticGateDao automaticGateDao;
	private ContainerUtilService containerUtilService;
	private CommonGatePNCBusinessService commonGatePNCBusinessService;
	private GateAdminDao gateAdminDao;
	private GateAdminService gateAdminService;

	/**
	 * Returns a slip whose EIR list holds one entry per advice plus any U-Turn lines. Errors are
	 * reported on the slip rather than thrown; DAO exceptions propagate.
	 */
	@Override
	public SlipDomain doTruckIn(ArrayList<PreAdviceDomain> preAdviceDomainList, HashMap optionMap, String userId, String laneId, boolean manualMsnAdd,
			AutoGateEirDomain autoGateEirDomain) throws Exception {

		GateInspectionDomain gateInspectionDomain = new GateInspectionDomain();
		GateLaneLogDomain gateLaneLogDomain = new GateLaneLogDomain();
		MessageDomain messageDomain = new MessageDomain();

		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		PreAdviceDomain emptyPad = new PreAdviceDomain();

		SlipDomain slipDomain = new SlipDomain();
		EirDomain eirDomain = new EirDomain();

		ArrayList<EirDomain> succeedEirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> neweirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> outEirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> emptyEirList = new ArrayList<EirDomain>();

		ArrayList<NestDomain> nestDomainList = new ArrayList<NestDomain>();

		ArrayList<ErrorSaveDomain> regoErrorSaveList = new ArrayList<ErrorSaveDomain>();

		ArrayList<PreAdviceDomain> emptyPadList = new ArrayList<PreAdviceDomain>();

		String date = Integer.toString(DateTimeUtil.getDay());
		String date15 = Integer.toString(DateTimeUtil.getDay(-15));
		// Zero-padded to six digits, e.g. 93005 becomes "093005", so date + time has a fixed
		// width.
		String time = String.format("%06d", DateTimeUtil.getTime());

		String visitNo = NullChecker.fixNullString(autoGateEirDomain.getVisitNo());

		int successCount = 0;
		int saveSuccessCount = 0;
		int in20 = 0, in40 = 0, out20 = 0, out40 = 0;

		String ocrIso = "", ocrIso1 = "", ocrIso2 = "";

		String ocrContNo1 = "NONE";
		String ocrContNo2 = "NONE";
		String thruCont1 = "NONE";
		String thruCont2 = "NONE";

		boolean thruYN1 = false;
		boolean thruYN2 = false;

		int ocrContCnt = 0;

		// The list must be non-empty; the first advice supplies the rego number for the whole
		// truck.
		preAdviceDomain = preAdviceDomainList.get(0);

		String regoNo = preAdviceDomain.getEtgPreRegono();
		slipDomain.setRegoNo(regoNo);

		slipDomain.setDateTime(date + time);
		// An empty or "NONE" lane falls back to the lane on autoGateEirDomain.
		if ("".equals(laneId) || "NONE".equals(laneId)) {
			slipDomain.setLaneId(autoGateEirDomain.getLandId());
		} else {
			slipDomain.setLaneId(laneId);
		}

		if (optionMap.size() > 0) {
			if (optionMap.get("inCont1") != null) {
				ocrContNo1 = optionMap.get("inCont1").toString();
			}

			if (optionMap.get("inCont2") != null) {
				ocrContNo2 = optionMap.get("inCont2").toString();
			}
		}

		boolean revalidTag = false;

		// revalidTag is set only when the map holds exactly one entry and inCont1 is "REVAILD".
		if (optionMap.size() == 1 && "REVAILD".equals(optionMap.get("inCont1"))) {
			revalidTag = true;

		}

		// OCR Error
		if (optionMap.size() > 0 && ("NONE".equals(ocrContNo1) == false || "NONE".equals(ocrContNo2) == false)) {

			// A "REVAILD" request skips the OCR-versus-advice check.
			if (!"REVAILD".equals(ocrContNo1)) {

				String preContNo = null;

				boolean findOK1 = false;
				boolean findOK2 = false;

				int adviceCnt = preAdviceDomainList.size();

				if ("NONE".equals(ocrContNo1) == false) {
					if ("Y".equals(autoGateEirDomain.getThru1()))
						thruYN1 = true;
					else
						thruYN1 = false;

					// Only inbound advices are compared. An inbound advice must carry a container
					// number, since equals is called on it.
					for (int i = 0; i < adviceCnt; i++) {
						preAdviceDomain = preAdviceDomainList.get(i);

						if ("I".equals(preAdviceDomain.getEtgPreIomode())) {
							preContNo = preAdviceDomain.getEtgPreContno();

							if (preContNo.equals(ocrContNo1)) {
								findOK1 = true;
							}
						}
					}
				}

				if ("NONE".equals(ocrContNo2) == false) {
					if ("Y".equals(autoGateEirDomain.getThru2()))
						thruYN2 = true;
					else
						thruYN2 = false;

					for (int j = 0; j < adviceCnt; j++) {
						preAdviceDomain = preAdviceDomainList.get(j);

						if ("I".equals(preAdviceDomain.getEtgPreIomode())) {
							preContNo = preAdviceDomain.getEtgPreContno();

							if (preContNo.equals(ocrContNo2)) {
								findOK2 = true;
							}
						}
					}
				}

				// EAG080 is raised when a read number matches no inbound ("I") advice and is not
				// flagged thru. "NONE" means no number was read for that slot.
				if (("NONE".equals(ocrContNo1) == false && findOK1 == false && thruYN1 == false)
						|| ("NONE".equals(ocrContNo2) == false && findOK2 == false && thruYN2 == false)) {
					slipDomain.setBoolError(Boolean.TRUE);
					// Each rego check appends its own error and bumps the count. All checks run,
					// and errorCode keeps the last one set.
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG080");
					slipDomain.setErrorCode("EAG080");
					regoErrorSaveList.add(inputErrorSaveDomain("EAG080", messageDomain
							.getMsgContent()));
					slipDomain.setRegoErrorSaveList(regoErrorSaveList);
					slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
				}
			}
		}

		String checkTruckHold = "";
		// Checks the rego for an incomplete yard visit between date15 and date. A manual add skips
		// this check entirely.
		if (gateAdminDao.checkVisitNotCompleteInYard(regoNo, date, date15, "")) {
			if (!manualMsnAdd) {
				// On revalidation, the check is repeated from this visit's in date-time, so only
				// another incomplete visit raises EAG603.
				if (revalidTag == true) {

					String inDateTime = NullChecker.fixNullString(gateAdminDao.selectVisitInDateTime(visitNo));

					if (gateAdminDao.checkVisitNotCompleteInYard(regoNo, date, date15, inDateTime)) {
						slipDomain.setBoolError(Boolean.TRUE);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG603");
						slipDomain.setErrorCode("EAG603");
						regoErrorSaveList.add(inputErrorSaveDomain("EAG603", messageDomain.getMsgContent()));
						slipDomain.setRegoErrorSaveList(regoErrorSaveList);
						slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
					}
				} else {

					slipDomain.setBoolError(Boolean.TRUE);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG603");
					slipDomain.setErrorCode("EAG603");
					regoErrorSaveList.add(inputErrorSaveDomain("EAG603", messageDomain.getMsgContent()));
					slipDomain.setRegoErrorSaveList(regoErrorSaveList);
					slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
				}
			}
		}

		checkTruckHold = NullChecker.fixNullString(gateAdminDao.selectTruckHoldCheck(regoNo));
		if (!"".equals(checkTruckHold)) {
			slipDomain.setBoolError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG602");
			slipDomain.setErrorCode("EAG602");
			regoErrorSaveList.add(inputErrorSaveDomain("EAG602", messageDomain.getMsgContent()));
			slipDomain.setRegoErrorSaveList(regoErrorSaveList);
			slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
		}

		String isRFIDCheck = "";
		isRFIDCheck = NullChecker.fixNullString(gateAdminDao.selectRFIDRegister(regoNo));
		if ("".equals(isRFIDCheck)) {
			slipDomain.setBoolError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG606");
			slipDomain.setErrorCode("EAG606");
			regoErrorSaveList.add(inputErrorSaveDomain("EAG606", messageDomain.getMsgContent()));
			slipDomain.setRegoErrorSaveList(regoErrorSaveList);
			slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
		}

		String countProcessableCheck = "";
		Integer inboundTotalCount = 0;

		HashMap countProcessableCheckMap = new HashMap();
		countProcessableCheckMap = commonGatePNCBusinessService.isContProcessableVolume(preAdviceDomainList);
		countProcessableCheck = (String) countProcessableCheckMap.get("returnValue");
		inboundTotalCount = (Integer) countProcessableCheckMap.get("inboundTotalCount");

		// EAG604 is recorded without changing errorCode, so an earlier code stays on the slip.
		if (!("OK".equals(countProcessableCheck))) {
			slipDomain.setBoolError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG604");
			regoErrorSaveList.add(inputErrorSaveDomain("EAG604", messageDomain.getMsgContent()));
			slipDomain.setRegoErrorSaveList(regoErrorSaveList);
			slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
		}

		// Any rego-level error returns a slip listing every advice with point "1" for in and "0"
		// for out, without container validation or any writes.
		if (slipDomain.isBoolError()) {

			int padSize = preAdviceDomainList.size();

			if (padSize > 0) {
				for (int k = 0; k < padSize; k++) {
					eirDomain = new EirDomain();
					preAdviceDomain = preAdviceDomainList.get(k);
					if ("I".equals(preAdviceDomain.getEtgPreIomode())) {
						eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
						eirDomain.setSize(preAdviceDomain.getEtgPreIso());
						eirDomain.setOpr(preAdviceDomain.getEtgPreOperator());
						eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
						eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
						eirDomain.setInout("I");
						eirDomain.setPoint("1");
					} else {
						eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
						eirDomain.setSize(preAdviceDomain.getEtgPreIso());
						eirDomain.setOpr(preAdviceDomain.getEtgPreOperator());
						eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
						eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
						eirDomain.setInout("O");
						eirDomain.setPoint("0");
					}
					eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
					eirList.add(eirDomain);
					slipDomain.setEirList(eirList);
				}

				return slipDomain;

			} else {

				if ("NONE".equals(autoGateEirDomain.getInCont1()) == false) {
					eirDomain = new EirDomain();
					eirDomain.setContNo(autoGateEirDomain.getInCont1());
					eirDomain.setSize(autoGateEirDomain.getInContType1());
					eirDomain.setInout("I");
					eirDomain.setPoint("1");

					eirList.add(eirDomain);
					slipDomain.setEirList(eirList);
				}

				if ("NONE".equals(autoGateEirDomain.getInCont2()) == false) {
					eirDomain = new EirDomain();
					eirDomain.setContNo(autoGateEirDomain.getInCont2());
					eirDomain.setSize(autoGateEirDomain.getInContType2());
					eirDomain.setInout("I");
					eirDomain.setPoint("1");

					eirList.add(eirDomain);
					slipDomain.setEirList(eirList);
				}

				if ("NONE".equals(autoGateEirDomain.getInCont2()) == false && "NONE".equals(autoGateEirDomain.getInCont2()) == false) {
					eirDomain = new EirDomain();
					eirDomain.setContNo("NONE");
					eirDomain.setInout("O");
					eirDomain.setPoint("0");
					eirList.add(eirDomain);
					slipDomain.setEirList(eirList);
				}

				return slipDomain;
			}
		} else {

			// Reached only without rego errors. ISOs are recorded for OCR containers whose
			// inspection row has a non-empty thru value, for the U-Turn lines.
			if ("NONE".equals(autoGateEirDomain.getInCont1()) == false) {
				ocrContNo1 = NullChecker.fixNullString(autoGateEirDomain.getInCont1());
				ocrContCnt++;

				ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
				gateInspectionList = automaticGateDao.getGateInspection(ocrContNo1);

				if (gateInspectionList != null && gateInspectionList.size() > 0) {
					if ("".equals(NullChecker.fixNullString(gateInspectionList.get(0).getThru())) == false) {
						thruCont1 = ocrContNo1;
						ocrIso1 = NullChecker.fixNullString(gateInspectionList.get(0).getIso());
					}
				}
			}

			if ("NONE".equals(autoGateEirDomain.getInCont2()) == false) {
				ocrContNo2 = NullChecker.fixNullString(autoGateEirDomain.getInCont2());
				ocrContCnt++;

				ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
				gateInspectionList = automaticGateDao.getGateInspection(ocrContNo2);

				if (gateInspectionList != null && gateInspectionList.size() > 0) {
					if ("".equals(NullChecker.fixNullString(gateInspectionList.get(0).getThru())) == false) {
						thruCont2 = ocrContNo2;
						ocrIso2 = NullChecker.fixNullString(gateInspectionList.get(0).getIso());
					}
				}
			}

			String foreAllocation = "";
			String foreArmgc = "";
			String bundleMasterContNo = "";
			String bundleMasterPoint = "";
			String inEmptyCont = "";

			int emtpyCount = 0;
			int forCount = 0;
			boolean forSwitch = false;

			try {

				int preAdviceListSize = preAdviceDomainList.size();

				// Validation
				for (int s = 0; s < preAdviceListSize; s++) {

					PreAdviceDomain pad = new PreAdviceDomain();
					pad = (PreAdviceDomain) preAdviceDomainList.get(s);

					if ("EMPTY1".equals(NullChecker.fixNullString(pad.getEtgPreContno()))) {

						emptyPadList.add(pad);
						emtpyCount++;
					}
				}

				// First pass: validates every advice with the final flag false. Nothing is saved
				// unless every advice succeeds.
				for (int i = 0; i < preAdviceListSize; i++) {

					eirDomain = new EirDomain();

					preAdviceDomain = (PreAdviceDomain) preAdviceDomainList.get(i);

					final ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
					gateInspectionList.addAll(automaticGateDao.getGateInspection(preAdviceDomain.getEtgPreContno()));

					// ocrIso is refreshed only when exactly one inspection row exists. Otherwise
					// the previous advice's value carries over unless it is blank or "NONE", in
					// which case the advised ISO is used.
					if (gateInspectionList.size() == 1) {
						gateInspectionDomain = (GateInspectionDomain) automaticGateDao.getGateInspection(preAdviceDomain.getEtgPreContno()).get(0);
						if ("FR".equals(gateInspectionDomain.getConttype())) {
						}

						ocrIso = NullChecker.fixNullString(gateInspectionDomain.getIso());
					}

					if ("".equals(ocrIso) || "NONE".equals(ocrIso))
						ocrIso = NullChecker.fixNullString(preAdviceDomain.getEtgPreIso());

					// Advice OUT, DL
					if ("I".equals(preAdviceDomain.getEtgPreIomode()) == false && "DL".equals(preAdviceDomain.getEtgPreIomode()) == false) {
						inEmptyCont = NullChecker.fixNullString(preAdviceDomain.getEtgPreContno());

						if ("EMPTY1".equals(inEmptyCont)) {
							forCount++;
						}

						// Runs once, on the first EMPTY1 outbound advice when exactly two EMPTY1
						// placeholders exist. Both are validated together, and forSwitch then
						// stays true for the rest of this pass, so no later outbound advice is
						// validated one by one.
						if (emtpyCount == 2 && forCount == 1) {

							emptyEirList = validationForCombineEmpty(emptyPadList, userId, laneId, visitNo, revalidTag, false);

							if (emptyEirList.size() > 0) {
								for (int m = 0; m < emptyEirList.size(); m++) {
									if (emptyEirList.get(m).getErrorTotalCnt() == 0) {
										successCount++;
									}
								}

								eirList.addAll(emptyEirList);
								outEirList = emptyEirList;
							}
							forSwitch = true;
						}

						if (forSwitch == false) {
							eirDomain = vaildateTruckInForOutbound(preAdviceDomain, userId, laneId, outEirList, optionMap, emtpyCount, emptyPad, visitNo,
									false);

							// Outbound size prefers the container's new ISO and falls back to the
							// advised ISO when none is found.
							ocrIso = NullChecker.fixNullString(gateAdminDao.selectContainerNewIso(preAdviceDomain.getEtgPreContno()));

							if ("".equals(ocrIso)) {
								eirDomain.setSize(preAdviceDomain.getEtgPreIso());
							} else {
								eirDomain.setSize(ocrIso);
							}

							eirList.add(eirDomain);
							outEirList.add(eirDomain);

							if (eirDomain.isError() == false) {
								successCount++;
							}

						}

						// Advice In
					} else if ("".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont()))) {

						// foreAllocation and foreArmgc carry the previous inbound result into the
						// next call, so the order of advices affects allocation.
						eirDomain = vaildateTruckInForInbound(preAdviceDomain, userId, laneId, inboundTotalCount, foreAllocation, foreArmgc, optionMap,
								ocrIso, visitNo, false);

						foreAllocation = eirDomain.getLocation();
						foreArmgc = eirDomain.getArmgc();

						eirDomain.setSize(ocrIso);

						eirList.add(eirDomain);
						if (eirDomain.isError() == false) {
							successCount++;
						} else {
							// A failed inbound advice with no advised location has its pre-advice
							// location updated with "" and "N".
							if ("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreLocation())))
								gateAdminDao.updatePreadviceLocation(NullChecker.fixNullString(preAdviceDomain.getEtgPreRegono()),
										NullChecker.fixNullString(preAdviceDomain.getEtgPreContno()), "", "N");
						}

						// The slip shows the generic code "CONT" with the first container error's
						// description.
						if (eirDomain.getErrorTotalCnt() > 0) {
							eirDomain.setErrorCode("CONT");
							eirDomain.setErrorDesc(((ErrorSaveDomain) eirDomain.getContErrorSaveList().get(0)).getErrorDesc());
						}

						// Remembers the latest bundle master. Nested advices later take this
						// master, so a master must come before its nested containers in the list,
						// or they are saved with an empty main container.
						if ("".equals(NullChecker.fixNullString(eirDomain.getBundleMasterContNo())) == false) {
							bundleMasterContNo = eirDomain.getBundleMasterContNo();
							bundleMasterPoint = eirDomain.getBundleMasterPoint();
						}
					} else {

						// Nested advices are not validated; they are listed as a "Bundle" warning
						// and counted as successes.
						final EirDomain nestEirDomain = new EirDomain();

						nestEirDomain.setContNo(preAdviceDomain.getEtgPreContno());
						nestEirDomain.setWarring(true);
						nestEirDomain.setWarringDesc("Bundle");
						nestEirDomain.setFm(preAdviceDomain.getEtgPreStatus());
						nestEirDomain.setInout(preAdviceDomain.getEtgPreIomode());
						nestEirDomain.setContClass(preAdviceDomain.getEtgPreClass());
						nestEirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
						nestEirDomain.setError(false);

						eirList.add(nestEirDomain);

						successCount++;
					}

				}

				String kioskTag = "";

				if (!"".equals(visitNo)) {
					kioskTag = NullChecker.fixNullString(gateAdminDao.selectKioskAllowTag(visitNo));
				}

				forSwitch = false;
				forCount = 0;

				// Any failed advice, or any kiosk tag on the visit, ends here without saving. With
				// more than one entry, every errored entry gets errorTotalCnt 1.
				if (preAdviceListSize != successCount || !"".equals(kioskTag)) {

					if (eirList.size() > 1) {
						int eirSize = eirList.size();
						for (int j = 0; j < eirSize; j++) {
							EirDomain tmpDomain = new EirDomain();

							tmpDomain = eirList.get(j);

							if (tmpDomain.isError()) {
								tmpDomain.setErrorTotalCnt(1);
							}
							neweirList.add(tmpDomain);
						}

						slipDomain.setEirList(neweirList);
					} else {
						slipDomain.setEirList(eirList);
					}

					// A U-Turn line is added and the pre-gate row deleted only when inspection
					// marked the container thru and autoGateEirDomain flagged it with "Y". thruYN
					// is set only when OCR numbers were given and not "REVAILD".
					if ("NONE".equals(thruCont1) == false) {
						ArrayList<EirDomain> tmpList = new ArrayList<EirDomain>();
						EirDomain tmpDomain = new EirDomain();

						if (thruYN1) {
							tmpList = slipDomain.getEirList();

							tmpDomain.setInout("I");
							tmpDomain.setContNo(thruCont1);
							tmpDomain.setSize(ocrIso1);
							tmpDomain.setLocation("U-Turn");
							tmpDomain.setPoint("0");

							tmpList.add(tmpDomain);
							slipDomain.setEirList(tmpList);

							gateAdminDao.deletePreGate(thruCont1);
						}
					}

					if ("NONE".equals(thruCont2) == false) {
						ArrayList<EirDomain> tmpList = new ArrayList<EirDomain>();
						EirDomain tmpDomain = new EirDomain();

						if (thruYN2) {
							tmpList = slipDomain.getEirList();

							tmpDomain.setInout("I");
							tmpDomain.setContNo(thruCont2);
							tmpDomain.setSize(ocrIso2);
							tmpDomain.setLocation("U-Turn");
							tmpDomain.setPoint("0");

							tmpList.add(tmpDomain);
							slipDomain.setEirList(tmpList);

							gateAdminDao.deletePreGate(thruCont2);
						}
					}

					return slipDomain;

				} else {
					// The saving pass starts without the location chosen in the validation pass.
					foreAllocation = "";

					// Second pass repeats validation with the final flag true. Counts and saved
					// entries go to separate variables so first-pass results stay untouched.
					for (int i = 0; i < preAdviceListSize; i++) {

						eirDomain = new EirDomain();

						preAdviceDomain = preAdviceDomainList.get(i);

						if ("I".equals(preAdviceDomain.getEtgPreIomode()) == false && "DL".equals(preAdviceDomain.getEtgPreIomode()) == false) {

							String tmpOutLoc = "";

							inEmptyCont = NullChecker.fixNullString(preAdviceDomain.getEtgPreContno());

							if ("EMPTY1".equals(inEmptyCont)) {

								forCount++;
							}

							if (emtpyCount == 2 && forCount == 1) {

								emptyEirList = validationForCombineEmpty(emptyPadList, userId, laneId, visitNo, revalidTag, true);

								if (emptyEirList.size() > 0) {
									for (int m = 0; m < emptyEirList.size(); m++) {

										if (emptyEirList.get(m).getErrorTotalCnt() == 0) {
											saveSuccessCount++;
										}
									}
									succeedEirList.addAll(emptyEirList);
								}
								forSwitch = true;
							}

							if (forSwitch == false) {

								eirDomain = vaildateTruckInForOutbound(preAdviceDomain, userId, laneId, outEirList, optionMap, emtpyCount, emptyPad, visitNo,
										true);

								tmpOutLoc = NullChecker.fixNullString(eirDomain.getLocation());

								if (!"".equals(tmpOutLoc)) {

									if ("IN".equals(tmpOutLoc)) {
										eirDomain.setLocation("INSP");
									}
								}

								// Counted as 20 only when the validator reports size exactly "20";
								// anything else counts as 40. The count must come before the size
								// is overwritten with the ISO below.
								if ("20".equals(eirDomain.getSize())) {

									out20++;

								} else {

									out40++;
								}

								ocrIso = NullChecker.fixNullString(gateAdminDao.selectContainerNewIso(preAdviceDomain.getEtgPreContno()));

								if ("".equals(ocrIso)) {
									eirDomain.setSize(preAdviceDomain.getEtgPreIso());
								} else {
									eirDomain.setSize(ocrIso);
								}

								succeedEirList.add(eirDomain);

								if (eirDomain.isError() == false) {
									saveSuccessCount++;
								}

							}

						} else if ("".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont()))) {
							final ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
							gateInspectionList.addAll(automaticGateDao.getGateInspection(preAdviceDomain.getEtgPreContno()));

							if (gateInspectionList.size() == 1) {
								gateInspectionDomain = (GateInspectionDomain) automaticGateDao.getGateInspection(preAdviceDomain.getEtgPreContno()).get(0);
								ocrIso = NullChecker.fixNullString(gateInspectionDomain.getIso());
							}

							if ("".equals(ocrIso) || "NONE".equals(ocrIso))
								ocrIso = NullChecker.fixNullString(preAdviceDomain.getEtgPreIso());

							eirDomain = vaildateTruckInForInbound(preAdviceDomain, userId, laneId, inboundTotalCount, foreAllocation, foreArmgc, optionMap,
									ocrIso, visitNo, true);

							// Same rule as the outbound tally: exactly "20" counts as 20 and any
							// other size as 40, read before setSize replaces it with ocrIso.
							if ("20".equals(eirDomain.getSize())) {
								in20++;
							} else {
								in40++;
							}

							eirDomain.setSize(ocrIso);
							foreAllocation = NullChecker.fixNullString(eirDomain.getLocation());

							// Empty or short locations, and the fixed X-Ray text, are not
							// remapped. Of these, only "IN" is rewritten to "INSP".
							if (foreAllocation.equals("") || foreAllocation.length() < 9
									|| foreAllocation.equals("X-Ray \ufffd\u02fb\ufffd\ufffd\ufffd")) {
								if ("IN".equals(foreAllocation)) {
									eirDomain.setLocation("INSP");
								}
							} else {

								String newMappedLoc = "";

								if ("X".equals(foreAllocation.substring(0, 1))) {
									// Drops the first six characters, the width of the "X-Ray:"
									// prefix rebuilt below, so only the remainder goes to
									// locationChange. This relies on the length check above
									// guaranteeing at least nine characters.
									foreAllocation = foreAllocation.substring(6, foreAllocation.length());
									newMappedLoc = gateAdminService.locationChange(foreAllocation);

									newMappedLoc = "X-Ray" + ":" + newMappedLoc;
								} else {
									newMappedLoc = gateAdminService.locationChange(foreAllocation);
								}

								eirDomain.setLocation(newMappedLoc);
							}

							succeedEirList.add(eirDomain);
							if (eirDomain.isError() == false) {
								saveSuccessCount++;
							}

						} else {
							final EirDomain nestEirDomain = new EirDomain();

							nestEirDomain.setContNo(preAdviceDomain.getEtgPreContno());
							nestEirDomain.setWarring(true);
							nestEirDomain.setWarringDesc("Bundle");
							nestEirDomain.setFm(preAdviceDomain.getEtgPreStatus());
							nestEirDomain.setInout(preAdviceDomain.getEtgPreIomode());
							nestEirDomain.setContClass(preAdviceDomain.getEtgPreClass());
							nestEirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
							nestEirDomain.setError(false);

							succeedEirList.add(nestEirDomain);

							saveSuccessCount++;

							// Links the nested container to the last remembered bundle master for
							// insertNestCont.
							NestDomain nestDomain = new NestDomain();

							nestDomain.setChildContno(preAdviceDomain.getEtgPreContno());
							nestDomain.setChildIso(preAdviceDomain.getEtgPreIso());
							nestDomain.setDate(date);
							nestDomain.setRemark(preAdviceDomain.getEtgPreRemark());
							nestDomain.setStatus(preAdviceDomain.getEtgPreStatus());
							nestDomain.setTime(time);
							nestDomain.setUserId(userId);
							nestDomain.setMainContno(bundleMasterContNo);
							nestDomain.setMainPoint(bundleMasterPoint);

							nestDomainList.add(nestDomain);
						}

						// Overwritten on every advice, so only the last advice's values reach the
						// lane log, with qty set to the total number of advices.
						gateLaneLogDomain.setContNo(eirDomain.getContNo());
						gateLaneLogDomain.setLocation(eirDomain.getLocation());
						gateLaneLogDomain.setIoMode(eirDomain.getInout());
						gateLaneLogDomain.setOperator(preAdviceDomain.getEtgPreOperator());
						gateLaneLogDomain.setContType(preAdviceDomain.getEtgPreConttype());
						gateLaneLogDomain.setIso(preAdviceDomain.getEtgPreIso());
						gateLaneLogDomain.setLaneId(laneId);
						gateLaneLogDomain.setRegoNo(regoNo);
						gateLaneLogDomain.setLastDate(date);
						gateLaneLogDomain.setLastTime(time);
						gateLaneLogDomain.setStatus(eirDomain.getFm());
						gateLaneLogDomain.setQty(String.valueOf(preAdviceListSize));
						gateLaneLogDomain.setLaneIo("I");
					}

					String nestContNo = null;

					if (nestDomainList.size() > 0) {
						NestDomain nestTempDomain = new NestDomain();

						for (int i = 0; i < nestDomainList.size(); i++) {

							nestTempDomain = nestDomainList.get(i);

							automaticGateDao.insertNestCont(nestTempDomain);

							nestContNo = nestTempDomain.getChildContno();
							// Uses the rego number of the last advice left in preAdviceDomain
							// after the loop, not the nested advice's own.
							automaticGateDao.deletePreAdvice("I", nestContNo, preAdviceDomain.getEtgPreRegono());
						}
					}

					// Deletes before inserting, so the lane log keeps one current row rather than
					// adding another.
					automaticGateDao.deleteGateLaneLog(gateLaneLogDomain);

					automaticGateDao.insertGateLaneLog(gateLaneLogDomain);

					HashMap gateCombineMap = new HashMap();

					gateCombineMap.put("date", date);
					gateCombineMap.put("time", time);
					gateCombineMap.put("regoNo", regoNo);
					gateCombineMap.put("in20", in20);
					gateCombineMap.put("in40", in40);
					gateCombineMap.put("out20", out20);
					gateCombineMap.put("out40", out40);

					automaticGateDao.insertGateCombine(gateCombineMap);

					// Nest rows, lane log and combine counts are already written even if some
					// advice failed in this pass. In that case the slip gets only succeedEirList
					// and no U-Turn lines.
					if (saveSuccessCount == preAdviceListSize) {
						slipDomain.setEirList(succeedEirList);

						if ("NONE".equals(thruCont1) == false) {
							ArrayList<EirDomain> tmpList = new ArrayList<EirDomain>();
							EirDomain tmpDomain = new EirDomain();

							if (thruYN1) {
								tmpList = slipDomain.getEirList();

								tmpDomain.setInout("I");
								tmpDomain.setContNo(thruCont1);
								tmpDomain.setSize(ocrIso1);
								tmpDomain.setLocation("U-Turn");
								tmpDomain.setPoint("0");

								tmpList.add(tmpDomain);
								slipDomain.setEirList(tmpList);

								gateAdminDao.deletePreGate(thruCont1);
							}
						}

						if ("NONE".equals(thruCont2) == false) {
							ArrayList<EirDomain> tmpList = new ArrayList<EirDomain>();
							EirDomain tmpDomain = new EirDomain();

							if (thruYN2) {
								tmpList = slipDomain.getEirList();

								tmpDomain.setInout("I");
								tmpDomain.setContNo(thruCont2);
								tmpDomain.setSize(ocrIso2);
								tmpDomain.setLocation("U-Turn");
								tmpDomain.setPoint("0");

								tmpList.add(tmpDomain);
								slipDomain.setEirList(tmpList);

								gateAdminDao.deletePreGate(thruCont2);
							}
						}

						return slipDomain;

					} else {
						slipDomain.setEirList(succeedEirList);

						return slipDomain;

					}
				}
			} catch (Exception e) {
				throw e;
			}
		}
	}

}
