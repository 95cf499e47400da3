/*
 * Checks dangerous-goods containers against IMDG stowage and segregation rules on the vessel held
 * by OasisDataManager, in one of three modes kept in static state. A caller sets the mode and the
 * target through setCheckMode and a setTargetDG overload, then calls one of the run methods.
 * initializeData rescans every bay to rebuild the loaded dangerous-goods and reefer lists, and in
 * DIAGNOSE_MODE it also makes every dangerous-goods container a target. Each target then goes
 * through a fixed chain of rule checks. In SPACE_MODE the checks tag prohibited slots, in
 * CHANGE_MODE they return the first positive error code with errorMessage set, and in
 * DIAGNOSE_MODE they add StowProblem entries to errorCntrList. Every field is static, so the
 * singleton and all of its settings are shared by every caller.
 */
package com.evratia.client.plan.vessel.imdg.control;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.imdg.SegSpace;
import com.evratia.client.common.model.imdg.SegSpaceDef;
import com.evratia.client.common.model.imdg.SegSpaceItem;
import com.evratia.client.imdg.constants.ImdgContent;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.plan.common.constants.FindProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.obj.SearchOption;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.StringUtils;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.imdg.domain.ImdgCompany;
import com.evratia.server.imdg.domain.ImdgRestrict;
import com.evratia.server.plan.domain.VContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * <pre>
 * IMDG 처리 로직.
 * : 선박에 적재될 CELL에 대한 IMDG Constraints 설정과 적재 결과에 대한 검증을 수행한다.
 * 
 * 주요 기능.
 * - IMDG 적재 불가 영역의 Constraints 정의 및 Marking(SPACE_MODE).
 * - 적재된 IMDG Container와 적재대상 IMDG Container 간의 Segregation 검사.
 * - 검사결과값으로는 IMDG유효성 체크정보를 담고 있는 Error 코드로 전달한다.
 * 
 * 사용법.
 * 1. 변수설정.
 * - setTargetDG 메서드를 이용하여 IMDG 검증대상 설정.
 * - setCheckMode 메서드를 이용하여 검증모드 설정(0 : Space Mode, 1 : Change Mode, 2 : Diagnose Mode).
 * 2. 함수실행.
 * - run 메서드를 실행한다.
 * </pre>
 */
public class IMDGSegregator implements IRunnableWithProgress {
	private static Logger log = Logger.getLogger(IMDGSegregator.class);
	/**
	 * Eagerly created shared instance. The instance setters write static fields, so a setting made
	 * through any reference holds for every later run until it is changed again.
	 */
	public static IMDGSegregator singleton = new IMDGSegregator();

	/** 오류 종류 **/
	public static final int ERR_NONE = 0;
	/**
	 * Error codes are returned in CHANGE_MODE and stored in StowProblem entries otherwise. The run
	 * loops treat any value above ERR_NONE as a failure, so any new code must stay positive.
	 */
	public static final int ERR_SHIPCERT = 1;
	public static final int ERR_IMDG72713 = 2;
	public static final int ERR_COMPANY_POLICY = 3;
	public static final int ERR_SEGREGATION_TABLE = 4;
	public static final int ERR_SEGREGATION_REEFER = 5;
	public static final int ERR_MARINE_POLLUTANT = 6;
	public static final int ERR_STOWAGE_CATEGORY = 7;
	public static final int ERR_RADIENT_HEAT = 8;
	public static final int ERR_CLEAR_LIVING_QUARTERS = 9;
	public static final int ERR_SEGREGATION_TABLE_GROUP = 10;
	public static final int ERR_SEGREGATION_COLOADED = 11;
	public static final int ERR_PORT_POLICY = 12;
	public static final int ERR_INVALID_UNNO = 13;
	public static final int ERR_TANK_HEAT = 14;
	public static final int ERR_SEGREGATION_TABLE_GROUP_NOS = 15;

	/**
	 * SPACE_MODE tags the slots where the target may not be stowed. CHANGE_MODE validates one
	 * placed container and stops at the first error. DIAGNOSE_MODE checks every loaded
	 * dangerous-goods container and keeps collecting errors.
	 */
	public static final int SPACE_MODE = 0;
	public static final int CHANGE_MODE = 1;
	public static final int DIAGNOSE_MODE = 2;

	/**
	 * Results of the last run. errorCntrList holds the StowProblem entries added outside
	 * CHANGE_MODE and is replaced by initializeData. errorMessage holds the last formatted warning
	 * text and is cleared whenever the user accepts a warning.
	 */
	public static ArrayList errorCntrList;
	public static String errorMessage;
	public static boolean errorMessageResult;

	/**
	 * The IMDG catalogue is obtained once, when the class is initialized. vessel is re-read by
	 * initializeData, so a run(false) call keeps using the vessel from the previous
	 * initialization.
	 */
	private static ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");
	private static Vessel vessel = OasisDataManager.getMyVessel();

	private static int checkMode; // 체크모드
	/**
	 * Size code read only by toggleProhibitedSlots to leave out bays of the other size; while it
	 * is null, no bay is excluded.
	 */
	private static String cbfLength;
	/**
	 * A true value switches a check off rather than on. checkRadientHeat skips the radiant-heat
	 * check except in DIAGNOSE_MODE, and checkMP skips the marine-pollutant check in
	 * run(IProgressMonitor) and in checkCoLoaded.
	 */
	private static boolean checkRadientHeat;
	private static boolean checkTankHeat;
	private static boolean checkMP;
	/**
	 * Set by getMatchClass when a restriction matched through its flash-point letters, so that
	 * checkShipCert can build the flash-point form of its message. It is reset before each
	 * restriction is tested.
	 */
	private static boolean isShipCertFP;
	// 대상 컨테이너 - SPACE_MODE는 1 컨테이너, DIAGNOSE_MODE는 선박의 모든 DG 컨테이너
	private static ArrayList targetDGList;
	// 선박에 적재된 DG 컨테이너
	private static ArrayList allDGList;
	private static ArrayList reeferList; // 선박에 적재된 RF 컨테이너

	/**
	 * Inclusive bay index range used for SPACE_MODE marking by checkShipCert,
	 * checkClearLivingQuarter and toggleProhibitedSlots. Only the setTargetDG overloads that take
	 * bay indexes change it.
	 */
	private static int fromBayIndex;
	private static int toBayIndex;
	// segregation group vs nos 로 인한 위반 여부
	private static boolean segregation_group_nos;
	// 가장 강한 segregation 값을 가진 대상 unno 정보
	private static Object[] tagetUnno = null;

	/**
	 * UN numbers tested by isClass2 with exact string equality, so a UN number only counts when it
	 * is written exactly as listed.
	 */
	private static String[] CLASS_2_UNNO = { "1950", "2037" };

	/**
	 * Appended to errorMessage in run(boolean) so the dialog asks whether to load anyway. A yes
	 * answer clears the message and moves on to the next check.
	 */
	private static String confirm = "\n\nDo you want to load it anyway?";

	/**
	 * singleton constructor.
	 */
	private IMDGSegregator() {
	}

	/**
	 * singleton객체 반환.
	 * 
	 * @return IMDGSegregator the singleton
	 */
	public static IMDGSegregator getInstance() {
		return singleton;
	}

	/**
	 * 체크할 모드 셋팅.
	 * 
	 * @param checkMode
	 *            SPACE_MODE, CHANGE_MODE, DIAGNOSE_MODE 중 하나
	 */
	public void setCheckMode(int checkMode) {
		// Writes the static field through the instance, so the mode persists for every caller
		// until it is changed.
		this.checkMode = checkMode;
	}

	/**
	 * A true argument skips the matching check in run; see the guards there, where DIAGNOSE_MODE
	 * still runs the radiant-heat check.
	 */
	public void setCheckRules(boolean checkRadientHeat, boolean checkMP) {
		this.checkRadientHeat = checkRadientHeat;
		this.checkMP = checkMP;
	}

	public void setCheckRadientHeat(boolean checkRadientHeat) {
		this.checkRadientHeat = checkRadientHeat;
	}

	public void setCheckTankHeat(boolean checkTankHeat) {
		this.checkTankHeat = checkTankHeat;
	}

	/**
	 * First tries the exact catalogue entry by UN number, sequence, class and packing. When that
	 * fails, it falls back to isValidUNNo with the class, the packing and an empty sub-risk
	 * argument, and returns null only if both lookups find nothing.
	 */
	public static ImdgItem getImdgItem(String unno, String sequence, String imdgClass, String packing) {
		ImdgItem imdgItem = imdgSet.getImdgCode(unno, sequence, imdgClass, packing);
		if (imdgItem == null) {
			imdgItem = isValidUNNo(unno, imdgClass, packing, "");
		}

		return imdgItem;
	}

	/**
	 * First asks the catalogue with the packing group and sequence, leaving the other two
	 * arguments empty, then falls back to a lookup by UN number and sequence alone.
	 */
	public static ImdgItem getImdgItem(String unno, String packingGrp, String sequence) {
		ImdgItem imdgItem = imdgSet.getImdgItem(unno, "", packingGrp, "", sequence);
		if (imdgItem == null) {
			imdgItem = imdgSet.getImdgCode(unno, sequence);
		}
		return imdgItem;
	}

	/**
	 * The isValidUNNo overloads only forward to ImdgSet with progressively more keys. Callers such
	 * as getImdgItem treat a null result as no match.
	 */
	public static ImdgItem isValidUNNo(String unno, String cls_id) {
		ImdgItem imdgItem = imdgSet.getImdgItem(unno, cls_id);
		return imdgItem;
	}

	public static ImdgItem isValidUNNo(String unno, String cls_id, String packing) {
		ImdgItem imdgItem = imdgSet.getImdgItem(unno, cls_id, packing);
		return imdgItem;
	}

	public static ImdgItem isValidUNNo(String unno, String cls_id, String packing, String subrisk) {
		ImdgItem imdgItem = imdgSet.getImdgItem(unno, cls_id, packing, subrisk);
		return imdgItem;
	}

	public static boolean isValidClass(String unno, String cls_id) {
		return imdgSet.getClassItem(unno, cls_id);
	}

	/**
	 * IMDG검증 대상 CBF변수 설정.
	 * 
	 * @param unno
	 *            UN번호
	 */
	public void setTargetDG(String unno, int fromBayIndex, int toBayIndex, boolean isOpen) {
		// Builds a target that carries only the UN number and the open-top container type; class,
		// sequence and packing keep their VContainer defaults. Any previous target list is
		// replaced by this single container.
		VContainer cn = new VContainer();
		cn.unno = unno;
		cn.cntr_type = CntrProperty.CNTR_OPENTOP;

		this.fromBayIndex = fromBayIndex;
		this.toBayIndex = toBayIndex;

		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}

	public void setTargetDG(ImdgItem imdgItem, Cbf cbf, int fromBayIndex, int toBayIndex, boolean isOpen) {
		// Copies the routing fields from the CBF and the IMDG attributes from the catalogue item,
		// so the check methods, which look items up by class, sequence and packing, work from the
		// catalogue values.
		VContainer cn = new VContainer();
		cn.pod = cbf.getPod();
		cn.operator = cbf.getOperator();
		cn.cntr_type = cbf.getCntrtype();

		this.fromBayIndex = fromBayIndex;
		this.toBayIndex = toBayIndex;

		cn.setUnno(imdgItem.getUnno());
		cn.setImdg(imdgItem.getClassNo());
		cn.setImdgSeq(imdgItem.getSequence());
		cn.setPackGroup(imdgItem.getPackGroup());
		cn.setFlashPoint(imdgItem.getFlashpoint());
		cn.setImdgGrp(imdgItem.getSegregationGroup());
		// The CBF's co-loaded string is what the parse*Str helpers later read, in six-character
		// entries.
		cn.setCo_loaded(cbf.getCo_loaed());

		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}

	public void setTargetDG(String unno, Cbf cbf, int fromBayIndex, int toBayIndex, boolean isOpen) {
		// Same as the catalogue overload, but only the UN number is set, so class, sequence and
		// packing stay at their VContainer defaults.
		VContainer cn = new VContainer();
		cn.unno = unno;
		cn.pod = cbf.getPod();
		cn.operator = cbf.getOperator();
		cn.cntr_type = cbf.getCntrtype();

		this.fromBayIndex = fromBayIndex;
		this.toBayIndex = toBayIndex;

		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}

	/**
	 * Sets a single target without touching fromBayIndex and toBayIndex, so SPACE_MODE marking
	 * keeps the range from the previous call.
	 */
	public void setTargetDG(VContainer cn) {
		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}

	/**
	 * IMDG 검증에 필요한 정보 기본셋팅. 1. 대상 컨테이너 처리: DIAGNOSE_MODE는 모든 DG 컨테이너가 대상, 2. 각
	 * 검증별 LIST들에 대한 정보를 선박의 모든 컨테이너를 돌려 저장함(초기셋팅)
	 */
	public static void initializeData() {
		// Re-reads the vessel and rebuilds the lists by scanning bay indexes 0 to getMaxBay() - 1.
		// errorCntrList and errorMessage are reset here, so the results of a previous run are
		// lost.
		vessel = OasisDataManager.getMyVessel();
		allDGList = new ArrayList<VContainer>();
		errorCntrList = new ArrayList();
		reeferList = new ArrayList<VContainer>();

		errorMessage = "";

		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b);

			// A container that is both a reefer and dangerous goods lands in both lists.
			reeferList.addAll(getContainersByCargo(bay, CntrProperty.CARGO_REEFER));
			allDGList.addAll(getContainersByCargo(bay, CntrProperty.CARGO_DANGER));

			// The target list is replaced on every bay pass with a copy of allDGList so far; after
			// the last bay it holds every dangerous-goods container on board. checkMode must
			// therefore be set before this method runs.
			if (checkMode == DIAGNOSE_MODE) {
				targetDGList = new ArrayList();
				targetDGList.addAll(allDGList);
			}
		}
	}

	/**
	 * IMDG검증 진행(DIAGNOSE, SPACE MODE).
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// Progress-runnable entry point. It always initializes first and, outside DIAGNOSE_MODE,
		// ends the whole loop at the first failing check instead of asking the user to continue.
		try {
			int filterType = 0;
			initializeData();
			makeExceptionDg();

			// The progress total is one unit per target in DIAGNOSE_MODE and a fixed 10 otherwise,
			// while the loop reports one worked unit per target.
			int TOTAL_COUNT = 0;
			if (checkMode == DIAGNOSE_MODE)
				TOTAL_COUNT = targetDGList.size();
			else
				TOTAL_COUNT = 10;

			if (monitor != null)
				monitor.beginTask("Running operation of the stowage & segregation to IMDG code.", TOTAL_COUNT);

			for (int i = 0; i < targetDGList.size(); i++) {
				if (monitor != null)
					monitor.worked(1);

				VContainer cn = (VContainer) targetDGList.get(i);
				int returnValue = 0;
				// Every rule check is skipped while the limited-quantity search option is "Y";
				// only the SPACE_MODE toggle at the end of the loop body still runs.
				if (SearchOption.limitedQty == null || !"Y".equals(SearchOption.limitedQty)) {
					///////////////////////////////////////////
					// 위반상세
					// IMDG-2.7.13 제한IMDG에 VIOLATION 체크(2.7.13(1))
					///////////////////////////////////////////
					returnValue = violateIMDG72713(cn);

					// The empty DIAGNOSE_MODE branch lets every check run and record its own
					// errors. In the other modes a positive code ends the loop over all targets.
					if (checkMode == DIAGNOSE_MODE) {

					} else {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}

					///////////////////////////////////////////////////////////
					// Company POLICY 체크
					///////////////////////////////////////////////////////////
					returnValue = checkCompanyPolicy(cn);

					// There is no showErrorMessage call here, because checkCompanyPolicy has
					// already asked the user and returns a positive code only after a refusal in
					// CHANGE_MODE.
					if (checkMode == DIAGNOSE_MODE) {

					} else {
						if (returnValue > 0)
							break;
					}

					///////////////////////////////////////////////////////////
					// Port POLICY 체크
					///////////////////////////////////////////////////////////
					returnValue = checkPortPolicy(cn);

					if (checkMode == DIAGNOSE_MODE) {

					} else {
						if (returnValue > 0)
							break;
					}

					// Co-Load 체크
					returnValue = checkCoLoaded(cn);
					if (checkMode == DIAGNOSE_MODE) {

					} else {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}

					// ShipCert 체크
					returnValue = checkShipCert(cn);
					// From the ship-certificate check on, only CHANGE_MODE breaks on a failure.
					// SPACE_MODE runs the remaining checks for their marking side effects.
					if (checkMode == CHANGE_MODE) {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}

					// SegregationTable 체크
					filterType = i;
					if (checkMode != DIAGNOSE_MODE) {
						filterType = -1;
					}
					returnValue = checkSegregationTable(cn, filterType);
					if (checkMode == CHANGE_MODE) {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}

					// REEFER와의 SegregationTable 체크
					returnValue = checkSegregationWithReefer(cn);
					if (checkMode == CHANGE_MODE) {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}

					///////////////////////////////////////////////////////////
					// Marine Pollutant 체크
					///////////////////////////////////////////////////////////
					if (!checkMP) {
						returnValue = checkMarinePollutant(cn);
						if (checkMode == CHANGE_MODE) {
							if (returnValue > 0) {
								showErrorMessage();
								break;
							}
						}

					}

					///////////////////////////////////////////////////////////
					// stowage category체크
					///////////////////////////////////////////////////////////
					returnValue = checkStowageCategory(cn);
					if (checkMode == CHANGE_MODE) {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}

					///////////////////////////////////////////////////////////
					// (From) radiant heat source 체크
					///////////////////////////////////////////////////////////
					if (!checkRadientHeat || checkMode == DIAGNOSE_MODE) {
						returnValue = checkShadedFromRadientHeat(cn);
						if (checkMode == CHANGE_MODE) {
							if (returnValue > 0) {
								showErrorMessage();
								break;
							}
						}
					}

					///////////////////////////////////////////////////////////
					// CLEAR LIVING QUARTER
					///////////////////////////////////////////////////////////
					returnValue = checkClearLivingQuarter(cn);
					if (checkMode == CHANGE_MODE) {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}

					///////////////////////////////////////////////////////////
					// CALCULATE 대상 컨테이너 정보 유효성 체크
					///////////////////////////////////////////////////////////
					returnValue = checkInvalidUnno(cn);
					if (checkMode == CHANGE_MODE) {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}

					// Bridge, Engine Room Heat Source 체크
					returnValue = checkBridgeEngineHeat(cn);
					if (checkMode == CHANGE_MODE) {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}

					/////////////////////////Tank Heating Facility/////////////////////////////////////
					returnValue = checkTankHeat(cn);
					if (checkMode == CHANGE_MODE) {
						if (returnValue > 0) {
							showErrorMessage();
							break;
						}
					}
				}
				// IMDG 영역 처리
				if (checkMode == SPACE_MODE)
					toggleProhibitedSlots(cn);
			}

			// done() is called before the cancel test, so the monitor is closed whether or not the
			// run was cancelled.
			if (monitor != null) {
				monitor.done();

				if (monitor.isCanceled()) {
					throw new InterruptedException("The operation of the stowage & segregation to IMDG code was cancelled.");
				}
			}
		} catch (Exception ex) {
			// Any exception from the checks, including the cancellation InterruptedException
			// above, ends here: the monitor is closed and the exception is logged rather than
			// rethrown.
			if (monitor != null)
				monitor.done();
			log.error(ex);
		}
	}

	private void makeExceptionDg() {

	}

	/**
	 * Matches the target's catalogue class, then its UN number, against the port policies. In
	 * SPACE_MODE every policy applies; otherwise only policies whose id equals the container's POL
	 * or POD apply, or every policy when the operator is empty.
	 */
	private int checkPortPolicy(VContainer cn) {
		ArrayList companyList = OasisDataManager.getPortPolicy();

		boolean isFound = false;
		String portId = "";
		// A UN, class and packing combination with no catalogue entry passes this check silently;
		// checkInvalidUnno reports it separately.
		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
		if (imdgItem == null) {
			return 0;
		}

		for (int i = 0; i < companyList.size(); i++) {
			ImdgCompany imdgCompany = (ImdgCompany) companyList.get(i);

			if (checkMode == SPACE_MODE || imdgCompany.getId().equals(cn.getPol()) || imdgCompany.getId().equals(cn.getPod()) || StringUtils.isEmpty(cn.getOperator())) {
				// The policy class list is '+'-separated and is compared with the item's class
				// with the dot removed.
				String[] dgCls = imdgCompany.getImdgList().split("[+]");
				for (int j = 0; j < dgCls.length; j++) {
					String cls = dgCls[j].trim();

					// Entries shorter than three characters are whole-class codes. For example,
					// '61' matches class 6.1 because the dot is removed before comparing.
					if ((cls.length() < 3) && (imdgItem.getClassNo().replace(".", "").equals(cls))) {
						portId = imdgCompany.getId();
						isFound = true;
						break;
					} else if ((cls.length() == 3) && (imdgItem.getClassNo().replace(".", "").equals(cls.substring(0, 2)))) {
						// 구성 그룹 비교 결과는 판정에 사용하지 않음
						(cls.substring(2, 3)).toUpperCase().equals(imdgItem.getCmptGroup().toUpperCase().trim());
					}
				}

				if (isFound) {
					break;
				}

				// When no class entry of this policy matched, its comma-separated UN number list
				// is tried before moving to the next policy.
				dgCls = imdgCompany.getUnnoList().split(",");
				for (int j = 0; j < dgCls.length; j++) {
					if (imdgItem.getUnno().equals(dgCls[j].trim())) {
						portId = imdgCompany.getId();
						isFound = true;
						break;
					}
				}

				if (isFound) {
					break;
				}
			}
		}

		// Outside DIAGNOSE_MODE a match is shown to the user. Accepting returns 0 and skips both
		// marking and error recording. Refusing returns the error in CHANGE_MODE and falls through
		// to the marking below in SPACE_MODE.
		if (checkMode != DIAGNOSE_MODE) {
			if (isFound) {
				String errorId = "plan.warning.imdg.port_policy";
				Object[] args = { imdgItem.getClassNo() + "/" + imdgItem.getUnno(), portId };

				errorMessage = PlanMessages.getString(errorId, args);
				errorMessage += "\r\nDo you want to make a plan continuously ?";
				if (PlanMessageHandler.getMessageResult(errorMessage, args, "plan.dialog.title.error")) {
					errorMessage = "";
					return 0;
				} else {
					if (checkMode == CHANGE_MODE) {
						return ERR_PORT_POLICY;
					}
				}
			}
		}

		if (isFound) {
			// 함수 호출 SPACE_MODE
			if (checkMode == SPACE_MODE) {
				// A matched port policy tags every row and tier of every bay.
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);

					for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
						for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
							com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(r, t);
							addProhibitedSlot(slot);
						}
					}
				}
				return 0;
			} else {
				// Only DIAGNOSE_MODE reaches this branch with a match, because CHANGE_MODE has
				// already returned above, so the problem is recorded and the method returns 0.
				String errorId = "plan.warning.imdg.port_policy";
				Object[] args = { imdgItem.getClassNo() + "/" + imdgItem.getUnno(), portId };

				errorMessage = PlanMessages.getString(errorId, args);

				if (checkMode == CHANGE_MODE) {
					return ERR_PORT_POLICY;
				}
				addErrorList(ERR_PORT_POLICY, cn, errorMessage);
			}
		}
		return 0;
	}

	/**
	 * IMDG를 작동함.
	 * 
	 * @param doInit
	 *            선박 정보 초기화 여부
	 */
	public void run(boolean doInit) {
		// 선박에 대한 정보 초기화.
		if (doInit)
			initializeData();
		// Runs the check chain without a progress monitor. With doInit false it reuses the lists
		// from the previous initializeData, for example after addReefer or a new setTargetDG.
		int TOTAL_COUNT = 0;
		if (checkMode == DIAGNOSE_MODE)
			TOTAL_COUNT = targetDGList.size();
		else
			TOTAL_COUNT = 10;
		for (int i = 0; i < targetDGList.size(); i++) {
			// 대상 컨테이너
			VContainer cn = (VContainer) targetDGList.get(i);

			int returnValue = 0;

			if (SearchOption.limitedQty == null || !"Y".equals(SearchOption.limitedQty)) {
				///////////////////////////////////////////
				// 위반상세
				// IMDG-2.7.13 제한IMDG에 VIOLATION 체크(2.7.13(1))
				///////////////////////////////////////////
				returnValue = violateIMDG72713(cn);
				if (checkMode == DIAGNOSE_MODE) {

				} else {
					if (returnValue > 0) {
						// Each failure asks the user, showing errorMessage plus the confirm
						// question. Yes clears the message and continues; no returns at once and
						// abandons the remaining checks and targets.
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				///////////////////////////////////////////////////////////
				// Company POLICY 체크
				///////////////////////////////////////////////////////////
				returnValue = checkCompanyPolicy(cn);
				if (checkMode == DIAGNOSE_MODE) {

				} else {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				///////////////////////////////////////////////////////////
				// Port POLICY 체크
				///////////////////////////////////////////////////////////
				returnValue = checkPortPolicy(cn);
				if (checkMode == DIAGNOSE_MODE) {

				} else {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				// Co-Load 체크
				returnValue = checkCoLoaded(cn);
				if (checkMode == DIAGNOSE_MODE) {

				} else {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				// ShipCert 체크
				returnValue = checkShipCert(cn);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				// SegregationTable 체크
				int filterType = i;
				if (checkMode != DIAGNOSE_MODE) {
					filterType = -1;
				}
				returnValue = checkSegregationTable(cn, filterType);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						// segregation group vs nos 때문에 문제일 경우 진행을 멈추지 않음
						if (returnValue == ERR_SEGREGATION_TABLE_GROUP_NOS) {
							if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
								errorMessage = "";
								returnValue = 0;
							} else {
								errorMessage = "";
							}
						} else {

							if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
								errorMessage = "";
								returnValue = 0;
							} else {
								return;
							}
						}
					}
				}

				// REEFER와의 SegregationTable 체크
				returnValue = checkSegregationWithReefer(cn);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				///////////////////////////////////////////////////////////
				// Marine Pollutant 체크
				///////////////////////////////////////////////////////////
				returnValue = checkMarinePollutant(cn);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				///////////////////////////////////////////////////////////
				// stowage category체크
				///////////////////////////////////////////////////////////
				returnValue = checkStowageCategory(cn);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				///////////////////////////////////////////////////////////
				// (From) radiant heat source 체크
				///////////////////////////////////////////////////////////
				if (!checkRadientHeat || checkMode == DIAGNOSE_MODE) {
					returnValue = checkShadedFromRadientHeat(cn);
					if (checkMode == CHANGE_MODE) {
						if (returnValue > 0) {
							if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
								errorMessage = "";
								returnValue = 0;
							} else {
								return;
							}
						}
					}
				}

				///////////////////////////////////////////////////////////
				// CLEAR LIVING QUARTER
				///////////////////////////////////////////////////////////
				returnValue = checkClearLivingQuarter(cn);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				///////////////////////////////////////////////////////////
				// CALCULATE 대상 컨테이너 정보 유효성 체크
				///////////////////////////////////////////////////////////
				returnValue = checkInvalidUnno(cn);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				////////////////////////////////////
				// Bridge, Engine Room Heat Source 체크
				///////////////////////////////////////
				returnValue = checkBridgeEngineHeat(cn);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

				// Here the tank-heat check is called only in CHANGE_MODE.
				if (checkMode == CHANGE_MODE) {
					returnValue = checkTankHeat(cn);
					if (returnValue > 0) {
						if (PlanMessageHandler.getMessageResult(errorMessage + confirm, null)) {
							errorMessage = "";
							returnValue = 0;
						} else {
							return;
						}
					}
				}

			}

			// IMDG 영역 처리
			if (checkMode == SPACE_MODE)
				toggleProhibitedSlots(cn);
		}
	}

	/**
	 * <pre>
	 * IMDG-2.7.13 제한IMDG에 VIOLATION 체크(2.7.13(1))
	 * Class 1과 혼적할 수 없는 IMDG가 Class 1과 함께 적재되는지 확인한다.
	 * </pre>
	 * 
	 * @param cn
	 *            대상 컨테이너
	 * @return IMDG 검증 오류 코드(ERR_IMDG72713: IMDG-2.7.13 제한IMDG에 VIOLATION 체크)
	 */
	private static int violateIMDG72713(VContainer cn) {
		// A missing catalogue item, or an imdg4 value of "Y", returns ERR_NONE before any rule is
		// applied.
		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());

		// imdg 5.4에 낙착된 컨테이너만..
		if ((imdgItem == null) || ("Y".equals(cn.getImdg4()))) {
			return ERR_NONE;
		}

		// An item flagged as not to be mixed with class 1 fails whenever ContainerManager reports
		// any class 1 cargo on board; the positions of the two containers are not compared.
		if (imdgItem.getNotMixWithClass1().matches("Y")) {

			if (ContainerManager.hasDGClass1()) {
				String errorId = "plan.warning.imdg.IMDG727131";
				Object[] args = { cn.imdg + "/" + cn.unno };
				errorMessage = PlanMessages.getString(errorId, args);

				// CHANGE_MODE and SPACE_MODE both return the code, so run(IProgressMonitor) stops
				// in either mode. DIAGNOSE_MODE records the problem and returns ERR_NONE so that
				// the chain continues.
				if (checkMode != DIAGNOSE_MODE) {
					return ERR_IMDG72713;
				} else {
					addErrorList(ERR_IMDG72713, cn, errorMessage);
				}
			}
		}
		return ERR_NONE;
	}

	/**
	 * <pre>
	 * Company Policy 체크
	 * </pre>
	 * 
	 * @param cn
	 *            대상 컨테이너
	 * @return ERR_COMPANY_POLICY(Not possible for the Company Policy)
	 */
	private static int checkCompanyPolicy(VContainer cn) {
		// Policies apply when their operator equals the container's operator or equals the literal
		// operator code tested below. A class entry match can be cancelled by the policy's
		// check-through UN list, and the policy's own UN number list is then tried instead.
		ArrayList companyList = OasisDataManager.getCompanyPolicy();
		ImdgCompany imdgCompany = null;

		boolean isFound = false;
		String operator = "";
		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
		if (imdgItem == null) {
			return ERR_NONE;
		}

		// imdg 5.4에 낙착된 컨테이너만..
		if (!"Y".equals(cn.getImdg4())) {
			for (int i = 0; i < companyList.size(); i++) {
				imdgCompany = (ImdgCompany) companyList.get(i);

				if (imdgCompany.getOperator().equals(cn.getOperator()) || "CLT".equals(imdgCompany.getOperator())) {
					String[] dgCls = imdgCompany.getImdgList().split("[+]");
					for (int j = 0; j < dgCls.length; j++) {
						String cls = dgCls[j].trim();

						// Whole-class entries are at most two characters after trimming, and a
						// blank entry is skipped. For example, '3' matches class 3.
						if (!NullChecker.isNullOrEmpty(cls) && (cls.length() < 3) && (imdgItem.getClassNo().replace(".", "").equals(cls))) {
							isFound = true;

							if (!NullChecker.isNullOrEmpty(imdgCompany.getChkThru())) {
								// Check thru 항목에 대한 UNNO check
								String[] thruDgCls = imdgCompany.getChkThru().split(",");
								for (int k = 0; k < thruDgCls.length; k++) {
									if (imdgItem.getUnno().equals(thruDgCls[k].trim())) {
										isFound = false;
										break;
									}
								}
							}

							if (!isFound) {
								continue;
							} else {
								// Matching operators are joined with commas for the message, for
								// example 'A' and then 'B' give 'A,B'.
								if (!NullChecker.isNullOrEmpty(operator)) {
									operator += ",";
								}
								operator += imdgCompany.getOperator();
								break;
							}
						} else if ((cls.length() == 3) && (imdgItem.getClassNo().replace(".", "").equals(cls.substring(0, 2)))) {
							// 구성 그룹 비교 결과는 판정에 사용하지 않음
							(cls.substring(2, 3)).toUpperCase().equals(imdgItem.getCmptGroup().toUpperCase().trim());
						}
					}

					// The policy's UN number list is consulted only while nothing has matched yet.
					if (!isFound) {
						dgCls = imdgCompany.getUnnoList().split(",");
						for (int j = 0; j < dgCls.length; j++) {
							if (imdgItem.getUnno().equals(dgCls[j].trim())) {
								if (!NullChecker.isNullOrEmpty(operator)) {
									operator += ",";
								}
								operator += imdgCompany.getOperator();

								isFound = true;
								break;
							}
						}
					}
				}
			}

			if (checkMode != DIAGNOSE_MODE) {
				if (isFound) {
					String errorId = "plan.warning.imdg.company_policy";
					String un_no = imdgItem.getClassNo() + "/" + imdgItem.getUnno();
					// imdgCompany holds the last policy the loop examined. When its id is set and
					// not NIL, the packing group of the item found by UN number, class and ID is
					// appended, for example giving '3/1203(II)'.
					if (!NullChecker.isNullOrEmpty(imdgCompany.getId()) && !"NIL".equals(imdgCompany.getId())) {
						ImdgItem iItem = imdgSet.getImdgItem(imdgItem.getUnno(), imdgItem.getClassNo(), imdgItem.getID());
						if (iItem != null && !StringUtils.isEmpty(iItem.getPackGroup())) {
							un_no += "(" + iItem.getPackGroup() + ")";
						}
					}
					Object[] args = { un_no, operator };

					errorMessage = PlanMessages.getString(errorId, args);
					errorMessage += "\r\nDo you want to make a plan continuously ?";
					if (PlanMessageHandler.getMessageResult(errorMessage, args, "plan.dialog.title.error")) {
						errorMessage = "";
						return 0;

					} else {
						if (checkMode == CHANGE_MODE) {
							return ERR_COMPANY_POLICY;
						}
					}
				}
			}

			if (isFound) {
				// 함수 호출 SPACE_MODE
				if (checkMode == SPACE_MODE) {
					for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
						Bay bay = vessel.getBay(b);

						for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
							for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
								com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(r, t);
								addProhibitedSlot(slot);
							}
						}
					}
					return 0;
				} else {
					// Only DIAGNOSE_MODE reaches this branch with a match, so the same message is
					// rebuilt and recorded.
					String errorId = "plan.warning.imdg.company_policy";
					String un_no = imdgItem.getClassNo() + "/" + imdgItem.getUnno();
					if (!NullChecker.isNullOrEmpty(imdgCompany.getId()) && !"NIL".equals(imdgCompany.getId())) {
						ImdgItem iItem = imdgSet.getImdgItem(imdgItem.getUnno(), imdgItem.getClassNo(), imdgItem.getID());
						if (iItem != null && !StringUtils.isEmpty(iItem.getPackGroup())) {
							un_no += "(" + iItem.getPackGroup() + ")";
						}
					}
					Object[] args = { un_no, operator };

					errorMessage = PlanMessages.getString(errorId, args);
					if (checkMode == CHANGE_MODE) {
						return ERR_COMPANY_POLICY;
					}
					addErrorList(ERR_COMPANY_POLICY, cn, errorMessage);
				}
			}
		}
		return ERR_NONE;
	}

	/**
	 * <pre>
	 * CO-Loaded Container에 대해 IMDG 처리 로직.
	 * </pre>
	 * 
	 * @param cntr
	 *            대상 컨테이너
	 * @return 오류 유형
	 */
	private int checkCoLoaded(VContainer cntr) {
		// Copies only position, route and type fields into a scratch container. Each co-loaded UN
		// number, with its class and packing, then runs through most of the single-item checks;
		// the segregation, reefer and bridge-heat checks are not repeated here.
		VContainer cn = new VContainer();

		cn.setPol(cntr.getPol());
		cn.setPod(cntr.getPod());
		cn.setCntr_type(cntr.getCntr_type());
		cn.setCargo_type(cntr.getCargo_type());
		cn.setBay(cntr.getBay());
		cn.setRow(cntr.getRow());
		cn.setTier(cntr.getTier());

		// The three arrays have the same length, because the parsers use the same counting rule.
		String[] unnos = parseUnnoStr(cntr);
		String[] imdgs = parseImdgStr(cntr);
		String[] packing = parsePackingStr(cntr);

		// With imdg4 not "Y" the arrays always hold at least the main entry, so this early return
		// can happen only when imdg4 is "Y" and no co-load entry was counted.
		if (unnos.length < 1) // 코로드 컨테이너가 없을경우
		{
			return ERR_NONE;
		}
		// Starts at 1 when imdg4 is not "Y", because parseUnnoStr then puts the main UN number
		// first and the caller has already checked it. An entry identical to the main item in UN number,
		// class and packing is skipped.
		for (int i = "Y".equals(cntr.getImdg4()) ? 0 : 1; i < unnos.length; i++) {
			// 메인 IMDG와 동일한 CO-Load 항목은 건너뜀
			if (NullChecker.fixNullStarString(unnos[i]).equals(cntr.getUnno()) && NullChecker.fixNullStarString(imdgs[i]).equals(cntr.getImdg())
					&& NullChecker.fixNullStarString(packing[i]).equals(cntr.getPackGroup())) {
				continue;
			}

			cn.setUnno(unnos[i]);
			cn.setImdg(imdgs[i]);
			cn.setPackGroup(packing[i]);

			// IMDG-2.7.13
			int returnValue = violateIMDG72713(cn);
			// In DIAGNOSE_MODE each check records its own errors. Otherwise the first positive
			// code is returned to run, which then handles it like a failure of the main item.
			if (checkMode == DIAGNOSE_MODE) {

			} else {
				if (returnValue > 0) {
					return returnValue;
				}
			}

			///////////////////////////////////////////////////////////
			// Company POLICY 체크
			///////////////////////////////////////////////////////////
			returnValue = checkCompanyPolicy(cn);
			if (checkMode == DIAGNOSE_MODE) {

			} else {
				if (returnValue > 0) {
					return returnValue;
				}
			}

			///////////////////////////////////////////////////////////
			// Port POLICY 체크
			///////////////////////////////////////////////////////////
			returnValue = checkPortPolicy(cn);
			if (checkMode == DIAGNOSE_MODE) {

			} else {
				if (returnValue > 0) {
					return returnValue;
				}
			}

			// ShipCert 체크
			returnValue = checkShipCert(cn);
			if (checkMode == CHANGE_MODE) {
				if (returnValue > 0) {
					return returnValue;
				}
			}

			///////////////////////////////////////////////////////////
			// Marine Pollutant 체크
			///////////////////////////////////////////////////////////
			if (!checkMP) {
				returnValue = checkMarinePollutant(cn);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						return returnValue;
					}

				}
			}
			///////////////////////////////////////////////////////////
			// stowage category체크
			///////////////////////////////////////////////////////////
			returnValue = checkStowageCategory(cn);
			if (checkMode == CHANGE_MODE) {
				if (returnValue > 0) {
					return returnValue;
				}
			}

			///////////////////////////////////////////////////////////
			// (From) radiant heat source 체크
			///////////////////////////////////////////////////////////
			if (!checkRadientHeat) {
				returnValue = checkShadedFromRadientHeat(cn);
				if (checkMode == CHANGE_MODE) {
					if (returnValue > 0) {
						return returnValue;
					}
				}
			}
			///////////////////////////////////////////////////////////
			// CLEAR LIVING QUARTER
			///////////////////////////////////////////////////////////
			returnValue = checkClearLivingQuarter(cn);
			if (checkMode == CHANGE_MODE) {
				if (returnValue > 0) {
					return returnValue;
				}
			}

			///////////////////////////////////////////////////////////
			// CALCULATE 대상 컨테이너 정보 유효성 체크
			///////////////////////////////////////////////////////////
			returnValue = checkInvalidUnno(cn);
			if (checkMode == CHANGE_MODE) {
				if (returnValue > 0) {
					return returnValue;
				}
			}
		}

		return ERR_NONE;
	}

	/**
	 * <pre>
	 * 선박의 적재능력(Ship Certificate)과 적합성 체크
	 * </pre>
	 * 
	 * @param cn
	 *            대상 컨테이너
	 * @return ERR_SHIPCERT(Not possible for the ship equipment)
	 */

	private static int checkShipCert(VContainer cn) {
		// Collects catalogue items for the main UN number and its co-load entries, then applies
		// the DG restriction list in two passes: matching permission (P) entries first, then every
		// entry as a restriction. Any exception is logged and the check passes with ERR_NONE.
		try {
			ArrayList<ImdgItem> imdgList = new ArrayList<ImdgItem>();
			ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());

			// imdg 5.4에 낙착된 컨테이너만..
			if ((imdgItem == null) || ("Y".equals(cn.getImdg4()))) {
				return ERR_NONE;

			}

			if (!NullChecker.isNullOrEmpty(cn.getFlashPoint())) {
				// The container's declared flash point replaces the catalogue value before the
				// restriction matching below.
				imdgItem.setFlashpoint(cn.getFlashPoint());
			}

			imdgList.add(imdgItem);

			// CO-LOADED 컨테이너의 IMDG 정보도 검사 대상에 추가
			String[] unnos = parseUnnoStr(cn);
			String[] imdgs = parseImdgStr(cn);
			String[] packing = parsePackingStr(cn);
			String[] sequences = parseSequenceStr(cn);
			parseGroupStr(cn);
			String[] fps = parseFlashPointStr(cn);

			// The parsed list repeats the main UN number when imdg4 is not "Y", so the main item
			// can appear twice in imdgList. That only repeats a match and does not change the
			// boolean result.
			for (int uIdx = 0; uIdx < unnos.length; uIdx++) {
				String un = unnos[uIdx];
				if (StringUtils.isEmpty(un)) {
					continue;
				}
				ImdgItem imdgItem1 = null;

				imdgItem1 = imdgSet.getImdgCode(un, (sequences.length > uIdx) ? sequences[uIdx] : "", (imdgs.length > uIdx) ? imdgs[uIdx] : "", (packing.length > uIdx) ? packing[uIdx] : "");

				if (imdgItem1 == null) {
					continue;
				}
				if (fps.length > uIdx && !NullChecker.isNullOrEmpty(fps[uIdx])) {
					imdgItem1.setFlashpoint(fps[uIdx]);
				}
				imdgList.add(imdgItem1);
			}

			ArrayList restrictList = OasisDataManager.getDGRestricts();
			// fpHt maps each restriction class list to the concatenated cargo codes of the entries
			// that carry flash-point letter A, B or C. For example, two such entries for class
			// list '3' with cargo 'A' and 'B' give 'AB'. getMatchClass uses the length of this
			// value to decide whether a cargo code still applies.
			Hashtable fpHt = new Hashtable();

			for (int i = 0; i < restrictList.size(); i++) {
				ImdgRestrict restrict = (ImdgRestrict) restrictList.get(i);
				if ("A".equals(restrict.getFlashPoint()) || "B".equals(restrict.getFlashPoint()) || "C".equals(restrict.getFlashPoint())) {
					if (fpHt.get(restrict.getImdgList()) == null) {
						fpHt.put(restrict.getImdgList(), restrict.getCargo());
					} else {
						fpHt.put(restrict.getImdgList(), fpHt.get(restrict.getImdgList()) + restrict.getCargo());
					}
				}
			}

			// A matching permission whose bay list contains the container's bay lets a placed
			// container pass at once. In SPACE_MODE the permission is kept instead, to relax the
			// bay marking below.
			List<ImdgRestrict> imdgPermissionList = new ArrayList<ImdgRestrict>();
			for (int i = 0; i < restrictList.size(); i++) {
				ImdgRestrict restrict = (ImdgRestrict) restrictList.get(i);
				if (restrict.getImdgType().matches("P")) {
					boolean isFound = getMatchClass(restrict, imdgList, fpHt, cn.getCntr_type());
					if (isFound) {
						if (restrict.getRestrictBays().contains(cn.bay)) {
							if (checkMode == SPACE_MODE) {
								imdgPermissionList.add(restrict);
							} else {
								return ERR_NONE;
							}
						}
					}
				}
			}

			// In the second pass, class-type (C) and permission (P) entries match through
			// getMatchClass; any other type matches when its class list contains one of the item
			// UN numbers as a substring.
			for (int i = 0; i < restrictList.size(); i++) {
				ImdgRestrict restrict = (ImdgRestrict) restrictList.get(i);

				boolean isFound = false;
				// Reset per restriction, so the flash-point message can only follow from this
				// entry's own match.
				isShipCertFP = false;
				if (restrict.getImdgType().matches("C") || restrict.getImdgType().matches("P")) {
					isFound = getMatchClass(restrict, imdgList, fpHt, cn.getCntr_type());

				} else {
					for (int j = 0; j < imdgList.size(); j++) {
						isFound = isFound || restrict.getImdgList().contains(imdgList.get(j).getUnno());
					}
				}
				if (isFound) {
					if (checkMode == SPACE_MODE) {
						// Restricted bays are '+'-separated bay names. A bay is marked when its
						// index lies within fromBayIndex..toBayIndex, or when the entry is '*'. If
						// the lookup for '*' gives null, addProhibitedBay marks every bay.
						String[] bays = restrict.getRestrictBays().split("[+]");
						for (int b = 0; b < bays.length; b++) {
							Bay bay = vessel.getBay(bays[b]);
							if ((bay != null && (fromBayIndex <= bay.getBayIdx()) && (bay.getBayIdx() <= toBayIndex)) || "*".equals(bays[b])) {

								ImdgRestrict imdgPermission = null;
								// Looks for a kept permission for this bay whose area is whole (W)
								// or equal to this restriction's area.
								for (ImdgRestrict rest : imdgPermissionList) {
									if (rest.getRestrictBays().contains(bays[b]) && ("W".equals(rest.getArea()) || restrict.getArea().equals(rest.getArea()))) {
										imdgPermission = rest;
										break;
									}
								}
								// imdg 특별 허용
								if (imdgPermission != null && imdgPermission.getRestrictBays().contains(bays[b])) {
									if ("U".equals(restrict.getArea()) || (!"U".equals(imdgPermission.getArea()))) {
										if ("O".equals(restrict.getArea()) || (!"O".equals(imdgPermission.getArea()))) {
										} else {
											addProhibitedBay(bay, "U");
										}
									} else {
										addProhibitedBay(bay, "O");
									}
								} else {
									addProhibitedBay(bay, restrict.getArea());
								}
							}
						}

						// SPACE_MODE never reports errors here; after marking, it continues with
						// the next restriction.
						continue;
					}

					else if (restrict.getRestrictBays().contains(cn.bay)) {
						// A placed container violates the restriction when the bay list contains
						// its bay name and the area covers its tier: W always, O only on deck, U
						// only under deck.
						Bay bay = vessel.getBay(cn.bay);
						int tierIdx = bay.getTierIdx(cn.tier);
						boolean isViolate = false;

						if (restrict.getArea().matches("W")) {
							isViolate = true;
						} else if (restrict.getArea().matches("O") && bay.bDeck(tierIdx)) {
							isViolate = true;
						} else if (restrict.getArea().matches("U") && !bay.bDeck(tierIdx)) {
							isViolate = true;
						}

						if (isViolate) {
							String errorId = "plan.warning.imdg.shipcert";
							Object[] args = { imdgItem.getClassNo() + "/" + imdgItem.getUnno() };

							errorMessage = PlanMessages.getString(errorId, args);

							if (checkMode == CHANGE_MODE) {
								// When the match came from flash-point letters, the message lists
								// their ranges instead. For example, 'AB' gives 'under 23C,between
								// 23C and 61C'.
								if (isShipCertFP) {
									String messageFp = "";
									for (int j = 0; j < restrict.getFlashPoint().length(); j++) {
										String rfp = restrict.getFlashPoint().substring(j, j + 1);
										if (!NullChecker.isNullOrEmpty(messageFp)) {
											messageFp += ",";
										}
										if ("A".equals(rfp)) {
											messageFp += "under 23C";
										} else if ("B".equals(rfp)) {
											messageFp += "between 23C and 61C";
										} else if ("C".equals(rfp)) {
											messageFp += "over 23C";
										}
									}
									args = new Object[] { imdgItem != null ? imdgItem.getUnno() : "", messageFp };
									errorMessage = PlanMessages.getString("plan.warning.imdg.shipcert.fp", args);
									return ERR_SHIPCERT;
								}
								return ERR_SHIPCERT;

							} else {
								// Only DIAGNOSE_MODE reaches this point. The loop keeps going
								// afterwards, so one container can collect several
								// ship-certificate problems.
								addErrorList(ERR_SHIPCERT, cn, errorMessage);
							}
						}
					}
				}
			}
		} catch (Exception e) {

			log.error(e);
		}
		return ERR_NONE;
	}

	/**
	 * Returns true as soon as one item in imdgList matches the restriction. Each '+'-separated
	 * entry of the restriction class list is tested with String.matches, using as the pattern the
	 * item's class, its class plus compatibility group, or either sub-risk, all without dots. Any
	 * entry starting with 2 also matches class 2.
	 */
	private static boolean getMatchClass(ImdgRestrict restrict, ArrayList<ImdgItem> imdgList, Hashtable fpHt, String cntrType) {
		boolean isFound = false;
		ImdgItem imdgItem = null;

		for (int i = 0; i < imdgList.size(); i++) {
			imdgItem = imdgList.get(i);
			String dgClass = imdgItem.getClassNo().replace(".", "");
			String subClass1 = imdgItem.getSubRisk1().replace(".", "");
			String subClass2 = imdgItem.getSubRisk2().replace(".", "");
			String cmptGroup = imdgItem.getCmptGroup();
			// Flash point with every 'C' removed after upper-casing. For example, '21C' becomes
			// '21' and '-5c' becomes '-5'.
			String fp = imdgItem.getFlashpoint().toUpperCase().replaceAll("C", "");
			String cargo = NullChecker.fixNullStarString(imdgItem.getCargoType());

			String[] dgs = restrict.getImdgList().split("[+]");

			boolean isMatchedClass = false;
			for (int j = 0; j < dgs.length; j++) {
				if (dgs[j].matches(dgClass) || ("2".equals(dgClass) && dgs[j].length() > 0 && "2".equals(dgs[j].substring(0, 1))) || (dgs[j].matches(dgClass + cmptGroup)) || (dgs[j].matches(subClass1)) || dgs[j].matches(subClass2)) {
					isMatchedClass = true;
					break;
				}
			}

			if (isMatchedClass) {
				// A cargo code other than N is applied only while fpHt holds fewer than three
				// codes for this class list. With three or more, the class match alone counts.
				if (!restrict.getCargo().matches("N") && restrict.getCargo().length() > 0 && (fpHt.get(restrict.getImdgList()) == null || ((String) fpHt.get(restrict.getImdgList())).length() < 3)) {

					// restrict에 cargo가 정의되어 있는 경우
					if (cargo.contains(restrict.getCargo())) {
						isFound = true;
					} else if ("A".equals(restrict.getCargo()) && (NullChecker.isNullOrEmpty(fp) || (isNumberic(fp) && Float.parseFloat(fp) < 18))) {
						isFound = true;
					} else if ("B".equals(restrict.getCargo()) && (NullChecker.isNullOrEmpty(fp) || (isNumberic(fp) && Float.parseFloat(fp) >= 18 && Float.parseFloat(fp) <= 23))) {
						isFound = true;
					} else if ("C".equals(restrict.getCargo()) && (NullChecker.isNullOrEmpty(fp) || (isNumberic(fp) && Float.parseFloat(fp) > 23))) {
						isFound = true;
					}
				} else {
					isFound = true;
				}

				// A flash-point restriction overrides the cargo result. Only items with class 3 as
				// main class or sub-risk can match: A below 23, B from 23 to 60 inclusive, C above
				// 60. For example, '35' matches only B, and a missing or non-numeric flash point
				// matches every listed letter.
				if (!"N".equals(restrict.getFlashPoint())) {
					isFound = false;
					if (dgClass.equals("3") || subClass1.equals("3") || subClass2.equals("3")) {
						// flashpoint가 A, B, C가 지정되었을경우
						for (int j = 0; j < restrict.getFlashPoint().length(); j++) {
							String rfp = restrict.getFlashPoint().substring(j, j + 1);
							if ("A".equals(rfp) && (!isNumberic(fp) || Float.parseFloat(fp) < 23)) {
								// under 23C
								isFound = true;
							} else if ("B".equals(rfp) && (!isNumberic(fp) || (Float.parseFloat(fp) >= 23 && Float.parseFloat(fp) <= 60))) {
								// between 23C and 60C
								isFound = true;
							} else if ("C".equals(rfp) && (!isNumberic(fp) || Float.parseFloat(fp) > 60)) {
								// over 60
								isFound = true;
							}
							if (isFound) {
								isShipCertFP = true;
								break;
							}
						}

					}
				}

				// Open-container restrictions (container type O) do not apply to the closed types
				// listed in isClosedContainer, and the flash-point flag is cleared along with the
				// match.
				if (isFound && "O".equals(restrict.getCntrType()) && isClosedContainer(cntrType)) {
					// open check시 closed container면 skip
					isFound = false;
					isShipCertFP = false;
				}

			}
			if (isFound)
				return isFound;

		}

		return isFound;
	}

	/**
	 * True when Float.parseFloat accepts the string. Null or empty input gives false, and a parse
	 * failure is printed to standard output and gives false.
	 */
	private static boolean isNumberic(String s) {
		try {
			if (NullChecker.isNullOrEmpty(s))
				return false;
			float f = Float.parseFloat(s);
			return true;
		} catch (Exception e) {
			System.out.println(e);
			return false;
		}
	}

	/**
	 * Compares the target with every loaded dangerous-goods container through the segregation
	 * table (mode 0); the limit 6 sets the bay window that getBoundOfBay builds around the target.
	 */
	private static int checkSegregationTable(VContainer cn, int sIndex) {
		int returnValue = segregateSpace(cn, sIndex, allDGList, 6, 0);
		return returnValue;
	}

	/**
	 * Reefer comparison: mode 1, with a window limit of 1, against the reefer list built by
	 * initializeData plus any reefers added through addReefer.
	 */
	private static int checkSegregationWithReefer(VContainer cn) {
		int returnValue = segregateSpace(cn, 0, reeferList, 1, 1);
		return returnValue;
	}

	/**
	 * Returns the UN numbers to check. The main one comes first unless imdg4 is "Y". After it come
	 * the co_loaded entries whose characters at offsets 2 to 5 differ from the main UN number and
	 * whose position in imdg3 is not "Y". For example, main 1203 with co_loaded '611234301203'
	 * gives {1203, 1234}.
	 */
	private static String[] parseUnnoStr(VContainer cn) {
		int i;
		int cnt = 0;

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			cnt++;
		}

		// The expression counts whole six-character entries. For example, 14 characters give 2
		// entries and the last 2 characters are ignored.
		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			if (!cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6))) {
				// Imdg3 값이 Y가 아닌 경우
				if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
					cnt++;
				}
			}
		}

		int index = 0;
		// The array is sized by the counting pass. An entry whose UN part is not four non-blank
		// characters is counted but not stored, leaving a null slot at the end that the
		// segregation and ship-certificate loops skip.
		String[] unnos = new String[cnt];

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			unnos[index++] = cn.unno;
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			if (!cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6))) {
				// Imdg3 값이 Y가 아닌 경우
				if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
					String temp = cn.co_loaded.substring(0 + i * 6, 6 + i * 6);

					if (temp.substring(2, 6).trim().length() == 4) {
						unnos[index] = temp.substring(2, 6);
						index++;
					}
				}
			}
		}

		return unnos;
	}

	/**
	 * Returns classes in the same slots as parseUnnoStr. A two-character class field gets a dot
	 * inserted, for example '61' becomes '6.1'. A field with one non-blank character is stored as
	 * the raw two-character field.
	 */
	private static String[] parseImdgStr(VContainer cn) {
		int i;
		int cnt = 0;

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			cnt++;
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			if (!cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6))) {
				// Imdg3 값이 Y가 아닌 경우
				if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
					cnt++;
				}
			}
		}

		int index = 0;
		String[] unnos = new String[cnt];

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			unnos[index++] = cn.imdg;
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			if (!cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6))) {
				// Imdg3 값이 Y가 아닌 경우
				if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
					String temp = cn.co_loaded.substring(0 + i * 6, 6 + i * 6);

					if (temp.substring(0, 2).trim().length() == 1) {
						unnos[index] = temp.substring(0, 2);

					} else if (temp.substring(0, 2).trim().length() == 2) {
						unnos[index] = temp.substring(0, 1) + "." + temp.substring(1, 2);
					}

					// The index advances only when the UN part is valid, keeping positions aligned
					// with parseUnnoStr; otherwise the next entry overwrites this slot.
					if (temp.substring(2, 6).trim().length() == 4) {
						index++;
					}
				}
			}
		}

		return unnos;
	}

	/**
	 * Co-load packing groups come one character per co_loaded entry position from getCoPackingGrp.
	 * For example, entry 2 reads character 2.
	 */
	private static String[] parsePackingStr(VContainer cn) {
		int i;
		int cnt = 0;

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			cnt++;
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			if (!cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6))) {
				// Imdg3 값이 Y가 아닌 경우
				if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
					cnt++;
				}
			}
		}

		int index = 0;
		String[] packings = new String[cnt];

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			packings[index++] = cn.getPackGroup();
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			// Imdg3 값이 Y가 아닌 경우
			if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
				// Main Unno 가 아닌 경우
				if (cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6)) == false) {
					// A packing string that is too short leaves the remaining slots null.
					if (cn.getCoPackingGrp() != null && cn.getCoPackingGrp().length() > i) {
						packings[index++] = cn.getCoPackingGrp().substring(i, i + 1);
					}
				}
			}
		}

		return packings;
	}

	/**
	 * Co-load flash points come from getCoFlashpoint split on '^', one trimmed field per co_loaded
	 * entry position. For example, '21^^-5' gives '21', '' and '-5' for entries 0 to 2.
	 */
	private static String[] parseFlashPointStr(VContainer cn) {
		int i;
		int cnt = 0;

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			cnt++;
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			if (!cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6))) {
				// Imdg3 값이 Y가 아닌 경우
				if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
					cnt++;
				}
			}
		}

		int index = 0;
		String[] flashPoints = new String[cnt];

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			flashPoints[index++] = cn.getFlashPoint();
		}

		String[] fp = cn.getCoFlashpoint().split("\\^");

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			// Imdg3 값이 Y가 아닌 경우
			if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
				// Main Unno 가 아닌 경우
				if (cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6)) == false) {
					if (fp != null && fp.length > i) {
						flashPoints[index++] = fp[i].trim();
					}
				}
			}
		}

		return flashPoints;
	}

	/**
	 * Co-load sequences are one character per co_loaded entry position from getCoImdgSeq, after
	 * the main sequence.
	 */
	private static String[] parseSequenceStr(VContainer cn) {
		int i;
		int cnt = 0;

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			cnt++;
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			if (!cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6))) {
				// Imdg3 값이 Y가 아닌 경우
				if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
					cnt++;
				}
			}
		}

		int index = 0;
		String[] sequences = new String[cnt];

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			sequences[index++] = cn.getImdgSeq();
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			// Imdg3 값이 Y가 아닌 경우
			if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
				// Main Unno 가 아닌 경우
				if (cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6)) == false) {
					if (cn.getCoImdgSeq() != null && cn.getCoImdgSeq().length() > i) {
						sequences[index++] = cn.getCoImdgSeq().substring(i, i + 1);
					}
				}
			}
		}

		return sequences;
	}

	/**
	 * Co-load segregation groups take two characters per entry position from getCoImdgGrp,
	 * trimmed. For example, entry 1 reads characters 2 and 3. A shorter string leaves that slot
	 * and the later slots null.
	 */
	private static String[] parseGroupStr(VContainer cn) {
		int i;
		int cnt = 0;

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			cnt++;
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			if (!cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6))) {
				// Imdg3 값이 Y가 아닌 경우
				if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
					cnt++;
				}
			}
		}

		int index = 0;
		String[] imdgGrps = new String[cnt];

		// 메인 UNNO
		if (!"Y".equals(cn.getImdg4())) {
			imdgGrps[index++] = cn.getImdgGrp();
		}

		for (i = 0; i < (cn.co_loaded.length() - cn.co_loaded.length() % 6) / 6; i++) {
			// Imdg3 값이 Y가 아닌 경우
			if (cn.imdg3 == null || cn.imdg3.length() <= i || !"Y".equals(cn.imdg3.substring(i, i + 1))) {
				// Main Unno 가 아닌 경우
				if (cn.getUnno().equals(cn.co_loaded.substring(2 + i * 6, 6 + i * 6)) == false) {
					if (cn.getCoImdgGrp() != null && cn.getCoImdgGrp().length() >= i * 2 + 2) {
						imdgGrps[index] = cn.getCoImdgGrp().substring(i * 2, (i * 2) + 2).trim();
						index++;
					}
				}
			}
		}

		return imdgGrps;
	}

	/**
	 * Segregation 공간 Constraints 적용. SPACE_MODE에서는 Marking, 그 외에는 위반 여부 검사.
	 * 
	 * @param cn
	 *            VContainer
	 * @param sIndex
	 *            int : 대상 컨테이너 Index
	 * @param checkCntrs
	 *            ArrayList : 검사 대상 컨테이너 List
	 * @param maxLimit
	 *            int : 검사 Bay 범위
	 * @param mode
	 *            int : 0 - Segregation Table, 1 - Reefer
	 * @return int : Error 발생 여부(Error Type)
	 */
	private static int segregateSpace(VContainer cn, int sIndex, ArrayList checkCntrs, int maxLimit, int mode) {
		// For each container in checkCntrs, and for each UN number of the target, this derives
		// fore-aft, athwartship and vertical separation codes from the segregation table (mode 0)
		// or the reefer levels (mode 1). It then either marks the slots around the checked
		// container (SPACE_MODE) or tests whether the target's own position falls inside that
		// zone. The first violation ends the method.
		int xBay = 0;
		int xRow = 0;
		int xTier = 0;
		int[] bayLimit = new int[2];

		// The target's bay, tier and row indexes are needed only to test a placed container; in
		// SPACE_MODE the target has no position.
		if (checkMode != SPACE_MODE) {
			Bay bay = vessel.getBay(cn.bay);
			xBay = bay.getBayIdx();
			xTier = bay.getTierIdx(cn.tier);
			xRow = bay.getRowIdx(cn.row, xTier);
			bayLimit = getBoundOfBay(bay, maxLimit);
		}

		for (int k = 0; k < checkCntrs.size(); k++) {
			// Cleared per checked container, so a message can only reuse the pair that
			// getStrongestSegValue recorded for this same container.
			tagetUnno = null;
			VContainer cn2 = (VContainer) checkCntrs.get(k);
			Bay bay = vessel.getBay(cn2.getBay());
			int itier = bay.getTierIdx(cn2.getTier());
			int irow = bay.getRowIdx(cn2.getRow(), itier);
			boolean isOnDeck = bay.bDeck(itier);

			if (checkMode != SPACE_MODE && bayLimit[0] < bay.getBayIdx() && bay.getBayIdx() > bayLimit[1]) {
				break;
			}

			// The target's arrays depend only on cn, so every checked container gets the same
			// parse result.
			String[] unnos = parseUnnoStr(cn);
			String[] imdgs = parseImdgStr(cn);
			String[] packing = parsePackingStr(cn);
			String[] sequences = parseSequenceStr(cn);
			String[] groups = parseGroupStr(cn);
			String[] fps = parseFlashPointStr(cn);

			for (int uIdx = 0; uIdx < unnos.length; uIdx++) {
				String un = unnos[uIdx];
				if (StringUtils.isEmpty(un)) {
					continue;
				}
				// Reset per UN number. getStrongerSegValue then sets it when a segregation-group
				// rule gave the strongest value.
				segregation_group_nos = false;
				ImdgItem imdgItem1 = null;

				imdgItem1 = imdgSet.getImdgCode(un, (sequences.length > uIdx) ? sequences[uIdx] : "", (imdgs.length > uIdx) ? imdgs[uIdx] : "", (packing.length > uIdx) ? packing[uIdx] : "");

				if (imdgItem1 == null) {
					continue;
				}

				// A container-declared segregation group replaces the catalogue group only when
				// ImdgContent.isSegregationGroup accepts the item.
				if (groups.length > uIdx && !NullChecker.isNullOrEmpty(groups[uIdx])) {
					if (ImdgContent.isSegregationGroup(imdgItem1)) {
						imdgItem1.setSegregationGroup(groups[uIdx]);
					}
				}

				if (fps.length > uIdx && !NullChecker.isNullOrEmpty(fps[uIdx])) {
					imdgItem1.setFlashpoint(fps[uIdx]);
				}

				int foreAfter = 0;
				int athwartships = 0;
				int vertical = 0;

				// Segregation Table 적용
				if (mode == 0 && imdgItem1 != null) {
					imdgItem1.setOnDeck(isOnDeck);
					// getStrongestSegValue compares this item with every UN number of the checked
					// container. A null constraint, meaning SegSpaceDef has no rule for that
					// value, skips to the next UN number.
					int segValue = getStrongestSegValue(imdgItem1, cn2);
					SegSpaceItem spaceConstraints = getSpaceConstraints(segValue, cn, cn2);

					if (spaceConstraints == null) {
						continue;
					} else {
						// The checked container's deck position picks between the on-deck and
						// under-deck limits.
						if (isOnDeck) {
							foreAfter = spaceConstraints.foreAfterSpace.onLimit;
							athwartships = spaceConstraints.athwartSpace.onLimit;
						} else {
							foreAfter = spaceConstraints.foreAfterSpace.underLimit;
							athwartships = spaceConstraints.athwartSpace.underLimit;
						}

						vertical = spaceConstraints.verticalLimit;
					}
				} else {
					// Reefer와의 이격거리
					int limit = needToSegWithRF(cn);

					switch (limit) {
						case 1:
							foreAfter = 1;
							athwartships = 1;
							vertical = 3;
							break;
						case 2:
							foreAfter = 1;
							athwartships = 3;
							vertical = 3;
							break;
						default:
							continue;
					}
				}

				// Inclusive bay window around the checked container's bay, for the fore-aft code.
				int[] bound = getBoundOfBay(bay, foreAfter);

				int iHoldIdx = bay.getHoldIdx();

				/**
				 * checkMode 가 SPACE_MODE일 경우 IMDG Rules Of Segregation에 따라 적재 불가 영역을
				 * Marking한다
				 */
				if (checkMode == SPACE_MODE) {
					for (int i = bound[0]; i <= bound[1]; i++) {
						bay = vessel.getBay(i);
						if (bay == null) {
							continue;
						}
						// For fore-aft codes 1, 3 and 4, a bay in another hold is skipped when the
						// checked container's tier index is at or above getMaxDeckTier, unless
						// vertical is -1.
						if (foreAfter == 1 || foreAfter == 3 || foreAfter == 4) {
							if (vertical != -1 && iHoldIdx != bay.getHoldIdx() && itier >= vessel.getDVesselDTO().getMaxDeckTier()) {
								continue;
							}
						}

						// Row and tier bounds are built around the checked container's own row and
						// tier, then applied to each bay in the window.
						int[] boundRow = getBoundOfRow(bay, irow, athwartships);
						int[] boundTier = getBoundOfTier(bay, isOnDeck, itier, vertical);
						markingProhibitedSlots(bay, boundRow, boundTier);
					}
					// The window loop reassigns bay, so it is reset to the checked container's bay
					// before the next UN number uses it.
					bay = vessel.getBay(cn2.getBay());
					continue;
				}

				/**
				 * checkMode 가 CHANGE_MODE 또는 DIAGNOSE_MODE일 경우 해당 컨테이너의 Bay, Row, Tier
				 * 정보를 이용
				 */
				else {
					// Outside SPACE_MODE the target violates the rule only when its bay lies in
					// the window and its row and tier fall inside the bounds around the checked
					// container.
					if (bound[0] <= xBay && xBay <= bound[1]) {
						bay = vessel.getBay(xBay); // 대상컨테이너의 Bay정보

						if (foreAfter == 1 || foreAfter == 3 || foreAfter == 4) {
							// Here the hold skip applies only when both containers' tier indexes
							// reach getMaxDeckTier.
							if (vertical != -1 && iHoldIdx != bay.getHoldIdx() && itier >= vessel.getDVesselDTO().getMaxDeckTier()
									&& xTier >= vessel.getDVesselDTO().getMaxDeckTier()) {
								bay = vessel.getBay(cn2.getBay());
								continue;
							}
						}

						int[] boundRow = getBoundOfRow(bay, irow, athwartships);
						int[] boundTier = getBoundOfTier(bay, isOnDeck, itier, vertical);

						if ((boundRow[0] <= xRow && xRow <= boundRow[1]) && (boundTier[0] <= xTier && xTier <= boundTier[1])) {

							if (mode == 0) {
								Object[] args;
								// When getStrongestSegValue recorded the pair that gave the
								// strongest value, that array is reused, with its first element
								// replaced by the target's UN number.
								if (tagetUnno != null) {
									args = tagetUnno;
									args[0] = un.substring(0, 4);
								} else {
									args = new Object[] { un.substring(0, 4), (cn2.imdg + "/" + cn2.unno + "(" + cn2.bay + cn2.row + cn2.tier + ")") };
								}
								String theError;
								// A matching key means the checked container is the target itself,
								// so the clash is between the target's own items. Group-versus-NOS
								// clashes there are ignored.
								if (cn.key.matches(cn2.key)) // Cntr Co-Loaded Fail
								{
									if (segregation_group_nos) {
										continue;
									}
									theError = "plan.warning.imdg.co-load";
								} else {
									// A clash not caused by a group-versus-NOS rule gets the group
									// message. Otherwise the message is built from the target's
									// description, the group names of the target's catalogue item
									// and the checked container's UN number and position.
									if (!segregation_group_nos) {
										theError = "plan.warning.imdg.segregation.group";
									} else {
										if (segregation_group_nos) {
											theError = "plan.warning.imdg.segregation.group.nos";
											String segreationGroup = getImdgSegregationGroup(imdgItem1);
											String cnUnno = cn.imdg + "/" + cn.unno + "(" + cn.bay + cn.row + cn.tier + ")";
											String cnUnno2 = cn2.getUnno().substring(0, 4) + "(" + cn2.bay + cn2.row + cn2.tier + ")";
											segreationGroup = getImdgSegregationGroup(imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup()));

											// Values from tagetUnno replace both descriptions.
											// When its second element has a class/UN form such as
											// '8/1760(...)', the group names are looked up from
											// that class and UN number instead.
											if (tagetUnno.length > 0 && !NullChecker.isNullOrEmpty((String) tagetUnno[0])) {
												cnUnno2 = (String) tagetUnno[0];
											}

											if (tagetUnno.length > 1 && !NullChecker.isNullOrEmpty((String) tagetUnno[1])) {
												cnUnno = (String) tagetUnno[1];
												String[] tempImdg = cnUnno.split("\\/");
												if (tempImdg.length > 1 && tempImdg[1].length() > 3) {
													segreationGroup = getImdgSegregationGroup(imdgSet.getImdgCode(tempImdg[1].substring(0, 4), "", tempImdg[0], ""));
												}
											}
											Object[] newArgs = { cnUnno, segreationGroup, cnUnno2 };
											args = newArgs;
										} else {
											theError = "plan.warning.imdg.segregation";
										}
									}
								}

								errorMessage = PlanMessages.getString(theError, args);

								// CHANGE_MODE returns the code at once: co-load, group, or
								// group-versus-NOS.
								if (checkMode == CHANGE_MODE) {
									if (cn.key.matches(cn2.key)) // Cntr Co-Loaded Fail
									{
										return ERR_SEGREGATION_COLOADED;
									} else {
										if (!segregation_group_nos) {
											return ERR_SEGREGATION_TABLE_GROUP;
										} else {
											if (segregation_group_nos) {
												return ERR_SEGREGATION_TABLE_GROUP_NOS;
											} else {
												return ERR_SEGREGATION_TABLE;
											}
										}
									}
								} else {
									// DIAGNOSE_MODE records the problem and returns. A
									// group-versus-NOS clash is recorded, with the checked
									// container's position, only when the UN number involved is a
									// segregation-group item, and then scanning continues instead
									// of returning.
									if (cn.key.matches(cn2.key)) {
										if (segregation_group_nos) {
											continue;
										}
										addErrorList(ERR_SEGREGATION_COLOADED, cn, errorMessage);
									} else {
										if (!segregation_group_nos) {
											addErrorList(ERR_SEGREGATION_TABLE_GROUP, cn, errorMessage);
										} else {
											if (segregation_group_nos) {

												String tmpUnno = cn2.getUnno();
												if (tagetUnno != null && tagetUnno.length > 0 && ((String) tagetUnno[0]).length() > 3) {
													tmpUnno = ((String) tagetUnno[0]).substring(0, 4);
												}
												if (ImdgContent.isSegregationGroup(tmpUnno)) {
													addErrorList(ERR_SEGREGATION_TABLE_GROUP_NOS, cn, errorMessage, cn2.bay + cn2.row + cn2.tier);
												}
												segregation_group_nos = false;
												continue;
											} else {
												addErrorList(ERR_SEGREGATION_TABLE, cn, errorMessage);
											}
										}
									}
								}

								return ERR_NONE;
							} else {
								// Cntr RF Fail
								Object[] args = { "(" + cn2.bay + cn2.row + cn2.tier + ")" };
								String theError = "plan.warning.imdg.segregation_RF";
								errorMessage = PlanMessages.getString(theError, args);

								if (checkMode == CHANGE_MODE)
									return ERR_SEGREGATION_REEFER;
								else
									addErrorList(ERR_SEGREGATION_REEFER, cn, errorMessage);
								return ERR_NONE;
							}
						}
					}
				}
			}
		}

		return ERR_NONE;
	}

	/**
	 * Segregation Table2 값에 해당하는 Segregation Group 이름 목록 반환.
	 */
	public static String getImdgSegregationGroup(ImdgItem imdgItem) {
		// Maps each position of the item's segregation-table-2 characters that is neither '0' nor
		// blank to a group name by index, joined with commas. For example, marks at positions 0
		// and 5 give 'Acids,Cyanides'.
		String groups = "";
		for (int i = 0; i < imdgItem.getSegregationTable2().length; i++) {
			if (imdgItem.getSegregationTable2()[i] != '0' && !NullChecker.isNullOrEmpty(String.valueOf(imdgItem.getSegregationTable2()[i]).trim())) {
				if (!NullChecker.isNullOrEmpty(groups)) {
					groups += ",";
				}
				switch (i) {

					case 0: {
						groups += "Acids";
						break;
					}
					case 1: {
						groups += "Ammonium";
						break;
					}
					case 2: {
						groups += "Bromates";
						break;
					}
					case 3: {
						groups += "Chlorates";
						break;
					}
					case 4: {
						groups += "Chlorites";
						break;
					}
					case 5: {
						groups += "Cyanides";
						break;
					}
					case 6: {
						groups += "Haevy metals and their salts";
						break;
					}
					case 7: {
						groups += "Hypochlorites";
						break;
					}
					case 8: {
						groups += "Lead and its compounds";
						break;
					}
					case 9: {
						groups += "Liquid halogenated hydrocarbons";
						break;
					}
					case 10: {
						groups += "Mercury";
						break;
					}
					case 11: {
						groups += "Nitires and their mixtures";
						break;
					}
					case 12: {
						groups += "Perchlorates";
						break;
					}
					case 13: {
						groups += "Permanaganates";
						break;
					}
					case 14: {
						groups += "Powdered metals";
						break;
					}
					case 15: {
						groups += "Peroxides";
						break;
					}
					case 16: {
						groups += "Azides";
						break;
					}
					case 17: {
						groups += "Alkalis";
						break;
					}

					default:
						break;
				}
			}
		}

		return groups;
	}

	/**
	 * <pre>
	 * 해양오염물질 적재(Marine Pollutant) Check
	 * </pre>
	 * 
	 * @param cn
	 *            대상 컨테이너
	 * @return ERR_MARINE_POLLUTANT(Not possible for the stowage Marine
	 *         Pollutant packages)
	 */
	private static int checkMarinePollutant(VContainer cn) {
		// A non-blank marine-pollutant field on the catalogue item triggers the check. SPACE_MODE
		// marks the outermost on-deck rows of every bay. A placed container fails when it is on
		// deck in the bay's start or end row.
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();

		if (!"".equals(unno)) {
			// imdg 5.4에 낙착된 컨테이너만..
			if (!"Y".equals(cn.getImdg4())) {
				ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
				if (imdgItem == null) {
					return ERR_NONE;
				}

				String mp = imdgItem.getMp().trim();
				if (mp.length() > 0) {
					if (checkMode == SPACE_MODE) {
						for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
							Bay bay = vessel.getBay(b);

							setProhibitionOutmostRows(bay);
						}
					} else {
						Bay bay = vessel.getBay(cn.bay);
						int tier = bay.getTierIdx(cn.tier);
						int row = bay.getRowIdx(cn.row, tier);
						if (bay.bDeck(tier)) {
							if (row == bay.getStartRow() || row == bay.getEndRow()) {
								String errorId = "plan.warning.imdg.mp";
								Object[] args = { cn.imdg + "/" + unno };

								errorMessage = PlanMessages.getString(errorId, args);

								if (checkMode == CHANGE_MODE) {
									return ERR_MARINE_POLLUTANT;
								}
								addErrorList(ERR_MARINE_POLLUTANT, cn, errorMessage);
							}
						}
					}
				}
			}
		}

		return ERR_NONE;
	}

	/**
	 * <pre>
	 * Stowage Category C, D : On Deck 적재 Check
	 * </pre>
	 * 
	 * @param cn
	 *            대상 컨테이너
	 * @return ERR_STOWAGE_CATEGORY
	 */
	private static int checkStowageCategory(VContainer cn) {
		// Stowage category C or D, or the combined 'CD', requires deck stowage; 'A' does not
		// trigger the check. SPACE_MODE marks tiers getMaxHoldTier to getEndTier in every bay, and
		// a placed container fails when its tier is not on deck.
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();

		if (!"".equals(unno)) {
			// imdg 5.4에 낙착된 컨테이너만..
			if (!"Y".equals(cn.getImdg4())) {
				ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
				if (imdgItem == null) {
					return ERR_NONE;
				}

				String category = imdgItem.getStowageCategory().trim();
				if ((category.length() > 0) && "CD".contains(category)) {
					if (checkMode == SPACE_MODE) {
						for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
							Bay bay = vessel.getBay(b);

							// Hold 영역에 마킹
							for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
								for (int t = bay.getMaxHoldTier(); t <= bay.getEndTier(); t++) {
									com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(r, t);
									addProhibitedSlot(slot);
								}
							}
						}
					} else {
						Bay bay = vessel.getBay(cn.bay);
						int tier = bay.getTierIdx(cn.tier);
						if (!bay.bDeck(tier)) {
							String errorId = "plan.warning.imdg.stowage_category";
							Object[] args = { cn.imdg + "/" + unno };

							errorMessage = PlanMessages.getString(errorId, args);

							if (checkMode == CHANGE_MODE) {
								return ERR_STOWAGE_CATEGORY;
							}
							addErrorList(ERR_STOWAGE_CATEGORY, cn, errorMessage);
						}
					}
				}
			}
		}

		return ERR_NONE;
	}

	/**
	 * <pre>
	 * Shaded from radiant heat source. Check
	 * </pre>
	 * 
	 * @param cn
	 *            대상 컨테이너
	 * @return ERR_RADIENT_HEAT
	 */
	private static int checkShadedFromRadientHeat(VContainer cn) {
		// Applies to items whose heat-source value is 1 or more. A deck slot counts as exposed
		// when its left, top or right neighbour is empty, or when it lies on the bay's edge row or
		// start tier.
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();

		if (!"".equals(unno)) {
			// imdg 5.4에 낙착된 컨테이너만..
			if (!"Y".equals(cn.getImdg4())) {
				ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
				if (imdgItem == null) {
					return ERR_NONE;
				}

				if (NullChecker.isNullOrEmpty(imdgItem.getHeatSource())) {
					return ERR_NONE;
				}
				if (NullChecker.fixNullStringToZeroInt(imdgItem.getHeatSource()) >= 1) {
					if (checkMode == SPACE_MODE) {
						for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
							Bay bay = vessel.getBay(b);

							for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
								// Only tiers getStartTier to getMaxHoldTier - 1, the range the
								// other checks treat as on deck, are examined.
								for (int t = bay.getStartTier(); t <= bay.getMaxHoldTier() - 1; t++) {
									com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(r, t);

									boolean isNext = false;

									// 1. 해당 SLOT이 비어있는 경우
									if (slot != null) {
										PlanSlot cslot = OasisDataManager.getOslot(slot);

										if (cslot.getContainer() == null) {
											addProhibitedOasisSlot(cslot);
											isNext = true;
										}
									}

									// 좌측 체크 .,
									if (slot == null) // 가상의 슬롯일 경우(Row가 빠진 공간)
									{
										continue;
									} else if (!isNext) {
										if (r > bay.getStartRow()) {
											Cell leftSlot = bay.getSlot(r - 1, t);

											if (leftSlot != null) {
												PlanSlot leftOSlot = OasisDataManager.getOslot(leftSlot);

												// 왼쪽 Slot이 빈 slot
												if (leftOSlot.getContainer() == null && !leftOSlot.isBoccupy()) {
													isNext = true;
												}
												// 왼쪽 Slot이 20 SLOT인 경우
												else if (leftOSlot.getContainer() == null && leftOSlot.isBoccupy() && slot.getCellSize() == 4) {
													// 이전 BAY SLOT
													if (bay.getBayIdx() > 0) {
														if (vessel.getBay(bay.getBayIdx() - 1).getSlot(r - 1, t) != null) {
															leftOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(r - 1, t));
															if (leftOSlot.getContainer() == null) {
																isNext = true;
															}
														}
													}

													// 다음 BAY SLOT
													if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay()) {
														if (vessel.getBay(bay.getBayIdx() + 1).getSlot(r - 1, t) != null) {
															leftOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(r - 1, t));
															if (leftOSlot.getContainer() == null) {
																isNext = true;
															}
														}
													}
												}
											}
										} else if (r == bay.getStartRow()) {
											isNext = true;
										}
									}

									// 상하 체크 .,
									if (!isNext) {
										if (t > bay.getStartTier()) {
											Cell topSlot = bay.getSlot(r, t - 1);

											if (topSlot != null) {
												PlanSlot topOSlot = OasisDataManager.getOslot(topSlot);

												// 윗쪽 Slot이 빈 slot
												if (topOSlot.getContainer() == null && !topOSlot.isBoccupy()) {
													isNext = true;
												}
												// 윗쪽 SLOT이 20 SLOT인 경우
												else if (topOSlot.getContainer() == null && topOSlot.isBoccupy() && slot.getCellSize() == 4) {
													// 이전 BAY SLOT
													if (bay.getBayIdx() > 0) {
														if (vessel.getBay(bay.getBayIdx() - 1).getSlot(r, t - 1) != null) {
															topOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(r, t - 1));
															if (topOSlot.getContainer() == null) {
																isNext = true;
															}
														}
													}

													// 다음 BAY SLOT
													if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay()) {
														if (vessel.getBay(bay.getBayIdx() + 1).getSlot(r, t - 1) != null) {
															topOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(r, t - 1));
															if (topOSlot.getContainer() == null) {
																isNext = true;
															}
														}
													}
												}
											}
										} else if (t == bay.getStartTier()) {
											isNext = true;
										}
									}

									// 우측 Slot 체크
									if (!isNext) {
										if (r < bay.getEndRow()) {
											Cell rightSlot = bay.getSlot(r + 1, t);

											if (rightSlot != null) {
												PlanSlot rightOSlot = OasisDataManager.getOslot(rightSlot);

												// 우측 Slot이 빈 slot
												if (rightOSlot.getContainer() == null && !rightOSlot.isBoccupy()) {
													isNext = true;
												}
												// 우측 Slot이 20 SLOT인 경우
												else if (rightOSlot.getContainer() == null && rightOSlot.isBoccupy() && slot.getCellSize() == 4) {
													// 이전 BAY SLOT
													if (bay.getBayIdx() > 0) {
														if (vessel.getBay(bay.getBayIdx() - 1).getSlot(r + 1, t) != null) {
															rightOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(r + 1, t));
															if (rightOSlot.getContainer() == null) {
																isNext = true;
															}
														}
													}

													// 다음 BAY SLOT
													if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay()) {
														if (vessel.getBay(bay.getBayIdx() + 1).getSlot(r + 1, t) != null) {
															rightOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(r + 1, t));
															if (rightOSlot.getContainer() == null) {
																isNext = true;
															}
														}
													}
												}
											}
										} else if (r == bay.getEndRow()) {
											isNext = true;
										}
									}

									// Slots found empty above are tagged again here;
									// addProhibitedOasisSlot leaves an existing marker in place,
									// so this does no harm.
									if (slot != null && isNext) {
										addProhibitedOasisSlot(OasisDataManager.getOslot(slot));
									}
								}
							}
						}
					} else {
						// A placed container runs the same neighbour tests on its own slot, and
						// only when it is on deck.
						Bay bay = vessel.getBay(cn.bay);
						int tier = bay.getTierIdx(cn.tier);
						int row = bay.getRowIdx(cn.row, tier);
						com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(row, tier);

						if (bay.bDeck(tier)) {
							boolean isNext = false;

							// 1. 해당 SLOT의 LEFT SLOT CHECK
							if (!isNext) {
								if (row > bay.getStartRow()) {
									Cell leftSlot = bay.getSlot(row - 1, tier);

									if (leftSlot != null) {
										PlanSlot leftOSlot = OasisDataManager.getOslot(leftSlot);
										if (leftOSlot.getContainer() == null && !leftOSlot.isBoccupy()) {
											isNext = true;
										} else if (leftOSlot.getContainer() == null && leftOSlot.isBoccupy() && slot.getCellSize() == 4) {
											if (bay.getBayIdx() > 0) {
												leftOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(row - 1, tier));
												if (leftOSlot.getContainer() == null) {
													isNext = true;
												}
											}

											if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay()) {
												leftOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(row - 1, tier));
												if (leftOSlot.getContainer() == null) {
													isNext = true;
												}
											}
										}
									}
								} else if (row == bay.getStartRow()) {
									isNext = true;
								}
							}

							// 2. 해당 SLOT의 TOP SLOT CHECK
							if (!isNext) {
								if (tier > bay.getStartTier()) {
									Cell topSlot = bay.getSlot(row, tier - 1);

									if (topSlot != null) {
										PlanSlot topOSlot = OasisDataManager.getOslot(topSlot);
										if (topOSlot.getContainer() == null && !topOSlot.isBoccupy()) {
											isNext = true;
										} else if (topOSlot.getContainer() == null && topOSlot.isBoccupy() && slot.getCellSize() == 4) {
											if (bay.getBayIdx() > 0) {
												topOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(row, tier - 1));
												if (topOSlot.getContainer() == null) {
													isNext = true;
												}
											}

											if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay()) {
												topOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(row, tier - 1));
												if (topOSlot.getContainer() == null) {
													isNext = true;
												}
											}
										}
									}
								} else if (tier == bay.getStartTier()) {
									isNext = true;
								}
							}

							// 3. 해당 SLOT의 RIGHT SLOT CHECK
							if (!isNext) {
								if (row < bay.getEndRow()) {
									Cell rightSlot = bay.getSlot(row + 1, tier);

									if (rightSlot != null) {
										PlanSlot rightOSlot = OasisDataManager.getOslot(rightSlot);
										if (rightOSlot.getContainer() == null && !rightOSlot.isBoccupy()) {
											isNext = true;
										} else if (rightOSlot.getContainer() == null && rightOSlot.isBoccupy() && slot.getCellSize() == 4) {
											if (bay.getBayIdx() > 0) {
												rightOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() - 1).getSlot(row + 1, tier));
												if (rightOSlot.getContainer() == null) {
													isNext = true;
												}
											}

											if (!isNext && bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay()) {
												rightOSlot = OasisDataManager.getOslot(vessel.getBay(bay.getBayIdx() + 1).getSlot(row + 1, tier));
												if (rightOSlot.getContainer() == null) {
													isNext = true;
												}
											}
										}
									}
								} else if (row == bay.getEndRow()) {
									isNext = true;
								}
							}

							if (isNext) {
								String errorId = "plan.warning.imdg.radient_heat";
								Object[] args = { cn.imdg + "/" + unno };

								// CHANGE_MODE asks the user first. Accepting passes the check;
								// otherwise errorMessage is set and ERR_RADIENT_HEAT is returned.
								if (checkMode == CHANGE_MODE) {
									if (PlanMessageHandler.getMessageResult(errorId, args, "plan.dialog.title.error")) {
										return ERR_NONE;
									} else {
										errorMessage = PlanMessages.getString(errorId, args);
										return ERR_RADIENT_HEAT;
									}

								} else {
									errorMessage = PlanMessages.getString(errorId, args);
									addErrorList(ERR_RADIENT_HEAT, cn, errorMessage);
								}
							}
						}
					}
				}
			}
		}
		return ERR_NONE;
	}

	/**
	 * <pre>
	 * Clear of living quarters Check
	 * </pre>
	 * 
	 * @param cn
	 *            대상 컨테이너
	 * @return ERR_CLEAR_LIVING_QUARTERS
	 */
	private static int checkClearLivingQuarter(VContainer cn) {
		// Items flagged clear-of-living-quarters may not sit between the hatch-based limits around
		// the bridge position; only iLeftBayIndex2 and iRightBayIndex2 decide the marking and the
		// errors.
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();
		int itier = 0;
		if (vessel.getBay(cn.getBay()) != null) {
			itier = vessel.getBay(cn.getBay()).getTierIdx(cn.getTier());
		}

		if (!"".equals(unno)) {
			// imdg 5.4에 낙착된 컨테이너만..
			if (!"Y".equals(cn.getImdg4())) {
				ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
				if (imdgItem == null) {
					return ERR_NONE;
				}

				if (imdgItem.getClearLiving().matches("Y")) {
					int iLeftBayIndex = 0;
					int iLeftBayIndex2 = 0;
					int iRightBayIndex2 = 0;
					int iRightBayIndex = 0;

					// LEFT BAY NUMBER
					Hatch hatch = vessel.getHatch(vessel.getDVesselDTO().getBridgePos() - 1);
					int bayIndex = hatch.getEndBay();
					int iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
					int iPrevHold = iHoldIndex;

					// Walks back from the end bay of the hatch before the bridge position while
					// the hold stays the same, giving the first bay of that hold.
					while (iPrevHold == iHoldIndex) {
						if (bayIndex != 0) {
							bayIndex--;

							iPrevHold = vessel.getBay(bayIndex).getHoldIdx();
						} else {
							break;
						}
					}
					iLeftBayIndex = bayIndex + 1;

					// Starts at the first bay after that hatch and walks back while the hatch
					// stays the same. For example, if that hatch ends at bay 11 and bays 12 to 14
					// form the next hatch, the limit is 12, raised to 13 because that hatch's
					// start and end bays differ.
					bayIndex = hatch.getEndBay() + 1;
					int iHatchIndex = vessel.getBay(bayIndex).getHatchIdx();
					int iPrevHatch = iHatchIndex;

					while (iPrevHatch == iHatchIndex) {
						if (bayIndex != 0) {
							bayIndex--;

							iPrevHatch = vessel.getBay(bayIndex).getHatchIdx();
						} else {
							break;
						}
					}
					iLeftBayIndex2 = bayIndex + 1;

					if (vessel.getHatch(iHatchIndex).getStartBay() != vessel.getHatch(iHatchIndex).getEndBay()) {
						iLeftBayIndex2++;
					}

					// RIGHT BAY NUMBER
					if (vessel.getHatchs() == null || vessel.getHatchs().size() > vessel.getDVesselDTO().getBridgePos() + 1) {
						hatch = vessel.getHatch(vessel.getDVesselDTO().getBridgePos() + 1);

						bayIndex = hatch.getStartBay();
						iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
						int iNextHold = iHoldIndex;

						// Walks forward from the hatch's start bay while the hold stays the same,
						// stopping at getMaxBay(), and keeps the last bay that was still in the
						// hold.
						while (iNextHold == iHoldIndex) {
							bayIndex++;
							if (bayIndex != vessel.getDVesselDTO().getMaxBay()) {
								iNextHold = vessel.getBay(bayIndex).getHoldIdx();
							} else {
								break;
							}
						}
						iRightBayIndex = bayIndex - 1;

						bayIndex = hatch.getStartBay();
						iHatchIndex = vessel.getBay(bayIndex).getHatchIdx();
						int iNextHatch = iHatchIndex;

						// The hatch walk ends on the last bay of hatch bridgePos + 1; that limit
						// is lowered by one when the hatch's start and end bays differ.
						while (iNextHatch == iHatchIndex) {
							bayIndex++;
							if (bayIndex != vessel.getDVesselDTO().getMaxBay()) {
								iNextHatch = vessel.getBay(bayIndex).getHatchIdx();
							} else {
								break;
							}
						}
						iRightBayIndex2 = bayIndex - 1;

						if (vessel.getHatch(iHatchIndex).getStartBay() != vessel.getHatch(iHatchIndex).getEndBay()) {
							iRightBayIndex2--;
						}
					} else {
						iRightBayIndex = vessel.getHatch(vessel.getHatchs().size() - 1).getEndBay();
						iRightBayIndex2 = vessel.getHatch(vessel.getHatchs().size() - 1).getEndBay();
					}

					// 함수 호출 checkMode == SPACE_MODE
					if (checkMode == SPACE_MODE) {
						// SPACE_MODE marks every row and tier of the bays in
						// fromBayIndex..toBayIndex that fall inside the hatch-based limits.
						for (int i = fromBayIndex; i <= toBayIndex; i++) {
							Bay bay = vessel.getBay(i);

							if (iLeftBayIndex2 <= i && i <= iRightBayIndex2) {
								int[] boundRow = { bay.getStartRow(), bay.getEndRow() };
								int[] boundTier = { bay.getStartTier(), bay.getEndTier() };

								markingProhibitedSlots(bay, boundRow, boundTier);
							}
						}
					} else {
						int iBayIdx = vessel.getBay(cn.bay).getBayIdx();

						boolean irregular = false;
						if (iLeftBayIndex2 <= iBayIdx && iBayIdx <= iRightBayIndex2) {
							irregular = true;
						}

						if (irregular) {
							String errorId = "plan.warning.imdg.clear_living_quarter";
							Object[] args = { cn.imdg + "/" + unno };

							errorMessage = PlanMessages.getString(errorId, args);

							if (checkMode == CHANGE_MODE) {
								return ERR_CLEAR_LIVING_QUARTERS;
							}
							addErrorList(ERR_CLEAR_LIVING_QUARTERS, cn, errorMessage);
						}
					}
				}
			}
		}

		return ERR_NONE;
	}

	/**
	 * <pre>
	 * UNNO 유효성 Check
	 * </pre>
	 * 
	 * @param cn
	 *            대상 컨테이너
	 * @return ERR_INVALID_UNNO
	 */
	private static int checkInvalidUnno(VContainer cn) {
		// A non-empty UN number with no catalogue entry for its sequence, class and packing fails.
		// An empty UN number passes.
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();

		if ("".equals(unno)) {
			return ERR_NONE;
		}

		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
		if (imdgItem == null) {
			String errorId = "plan.warning.imdg.invalid_unno";
			Object[] args = { unno };

			errorMessage = PlanMessages.getString(errorId, args);

			if (checkMode == CHANGE_MODE) {
				return ERR_INVALID_UNNO;
			}
			addErrorList(ERR_INVALID_UNNO, cn, errorMessage);
		}
		return ERR_NONE;
	}

	/**
	 * <pre>
	 * 지정 Hatch와 인접한 Bay의 Hold 영역 Marking
	 * </pre>
	 */
	@SuppressWarnings("static-access")
	private static void checkBridgeHeat(Bay bay, int engineHatch) {
		// Marks the hold tiers, getMaxHoldTier to getEndTier, of the bay that ends the given hatch
		// or of the bay that starts the next hatch. A 40-foot bay whose hatch is either of these
		// also qualifies.
		Vessel myVessel = OasisDataManager.getMyVessel();
		if (bay.getBayIdx() == myVessel.getHatch(engineHatch).getEndBay() || ("40".equals(bay.getBaySize()) && bay.getHatchIdx() == myVessel.getHatch(engineHatch).getIndex())) {
			int[] boundRow = { bay.getStartRow(), bay.getEndRow() };
			int[] boundTier = { bay.getMaxHoldTier(), bay.getEndTier() };

			markingProhibitedSlots(bay, boundRow, boundTier);
		} else if (myVessel.getHatch(engineHatch + 1) != null && (bay.getBayIdx() == myVessel.getHatch(engineHatch + 1).getStartBay() || ("40".equals(bay.getBaySize()) && bay.getHatchIdx() == myVessel.getHatch(engineHatch + 1).getIndex()))) {
			int[] boundRow = { bay.getStartRow(), bay.getEndRow() };
			int[] boundTier = { bay.getMaxHoldTier(), bay.getEndTier() };

			markingProhibitedSlots(bay, boundRow, boundTier);
		}

	}

	/**
	 * Placed-container form of the same rule: true when the container's row and tier fall in those
	 * hold tiers of a qualifying bay.
	 */
	private static boolean checkBridgeHeat(VContainer cntr, int engineHatch) {
		Vessel myVessel = OasisDataManager.getMyVessel();
		Bay bay = myVessel.getBay(cntr.getBay());
		int tier = bay.getTierIdx(cntr.getTier());
		int row = bay.getRowIdx(cntr.getRow(), tier);

		if (bay.getBayIdx() == myVessel.getHatch(engineHatch).getEndBay() || ("40".equals(bay.getBaySize()) && bay.getHatchIdx() == myVessel.getHatch(engineHatch).getIndex())) {
			int[] boundRow = { bay.getStartRow(), bay.getEndRow() };
			int[] boundTier = { bay.getMaxHoldTier(), bay.getEndTier() };

			if (row >= boundRow[0] && row <= boundRow[1] && tier >= boundTier[0] && tier <= boundTier[1]) {
				return true;
			}
		} else if (myVessel.getHatch(engineHatch + 1) != null && (bay.getBayIdx() == myVessel.getHatch(engineHatch + 1).getStartBay() || ("40".equals(bay.getBaySize()) && bay.getHatchIdx() == myVessel.getHatch(engineHatch + 1).getIndex()))) {
			int[] boundRow = { bay.getStartRow(), bay.getEndRow() };
			int[] boundTier = { bay.getMaxHoldTier(), bay.getEndTier() };

			if (row >= boundRow[0] && row <= boundRow[1] && tier >= boundTier[0] && tier <= boundTier[1]) {
				return true;
			}
		}

		return false;
	}

	/**
	 * <pre>
	 * Bridge, Engine Room Heat Source Check (현재 검사 항목 없음)
	 * </pre>
	 */
	private static int checkBridgeEngineHeat(VContainer cn) {
		return ERR_NONE;
	}

	private static int checkTankHeat(VContainer cn) {

		return ERR_NONE;
	}

	/* On Deck 최외곽 Row Marking */
	private static void setProhibitionOutmostRows(Bay bay) {
		// Only deck tiers below getMaxHoldTier are covered. Both the start row and the end row are
		// tagged, and addProhibitedSlot ignores null cells.
		for (int t = bay.getStartTier(); t < bay.getMaxHoldTier(); t++) {
			com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(bay.getStartRow(), t);
			addProhibitedSlot(slot);
			slot = bay.getSlot(bay.getEndRow(), t);
			addProhibitedSlot(slot);
		}
	}

	/**
	 * <pre>
	 * Reefer Container와의 이격거리 유무 Check
	 * </pre>
	 * 
	 * @param cn
	 *            대상 컨테이너
	 * @return 0 : 이격 불필요, 1, 2 : 이격 단계
	 */

	private static int needToSegWithRF(VContainer cn) {
		// Returns the strongest reefer separation level for the container: 0, 1 or 2. Classes
		// other than the listed ones continue only when their first sub-risk is 2.1 or 3. A level
		// of 2 returns at once; otherwise the highest level found is kept.
		int returnValue = 0;

		// Open-top and open-side types count as open, which adds the 6.1 and 2.3 rules in
		// getSegValueWithRF.
		boolean isOpenCntr = cn.cntr_type.matches(CntrProperty.CNTR_OPENTOP) || cn.cntr_type.matches(CntrProperty.CNTR_OPENSIDE);

		String unnoStr = cn.unno;
		String[] unnos = unnoStr.split("[+]");

		// RF 이격 대상 IMDG => 6.1, 2.3, 1, 7, 2.1, 3
		if ("6.1".equals(cn.imdg) || "2.3".equals(cn.imdg) || "1".equals(cn.imdg) || "7".equals(cn.imdg) || "2.1".equals(cn.imdg) || "3".equals(cn.imdg)) {
			// go on .,
		} else {
			// 2.1, 3에 대해 Subrisk 에 대한 비교가 필요
			ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
			String subRisk = imdgItem.getSubRisk1();

			if (!"2.1".equals(subRisk) && !"3".equals(subRisk)) {
				return returnValue;
			}
		}

		// Main UNNO Check
		for (int i = 0; i < unnos.length; i++) {
			String unno = unnos[i].trim();
			if (unno.length() == 0) {
				break;
			}

			ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
			if (imdgItem == null) {
				return ERR_NONE;
			}

			// The declared flash point replaces the catalogue value before the level is chosen.
			if (!NullChecker.isNullOrEmpty(cn.getFlashPoint())) {
				imdgItem.setFlashpoint(cn.getFlashPoint());
			}

			// Investigate flash point
			int segValue = getSegValueWithRF(imdgItem, isOpenCntr);

			// RF 이격거리가 2단계일 경우 즉시 반환
			if (segValue == 2) {
				return segValue;
			}

			// Return Strongest segValue .,
			if (segValue > returnValue) {
				returnValue = segValue;
			}
		}

		return returnValue;
	}

	/**
	 * True when the string is empty, when its value truncated to int is below number, or when the
	 * conversion throws. For example, '22.9' gives 22, below 23, so true; '23.5' gives 23, so
	 * false.
	 */
	private static boolean compareLessNumber(String str, int number) {
		try {
			if (NullChecker.isNullOrEmpty(str)) {
				return true;
			} else if ((int) NullChecker.fixNullStringToZeroDouble(str) < number) {
				return true;
			} else
				return false;
		} catch (Exception e) {
			System.out.println(e);
			return true;
		}
	}

	/**
	 * <pre>
	 * 개별 컨테이너의 ClassNo.에 따른 RF 이격거리 Check
	 * </pre>
	 * 
	 * @param imdgItem
	 *            IMDG 정보
	 * @param isOpenCntr
	 *            개방형 컨테이너 여부
	 */
	public static int getSegValueWithRF(ImdgItem imdgItem, boolean isOpenCntr) {
		// Level 2 applies to any class starting with 1. Level 1 applies to classes 7, 2 and 2.1,
		// to class 3 with a flash point below 23 or empty, and to 6.1 or 2.3 in an open container.
		// The same rules then run on sub-risk 1 and sub-risk 2, and level 2 returns at once.
		int returnValue = 0;

		// MAIN UNNO
		String cls = NullChecker.fixNullStarString(imdgItem.getClassNo());
		// Flash point with C and F removed after upper-casing, for example '-5C' becomes '-5'. The
		// same value is used for the class 3 tests on the sub-risks.
		String flashPoint = NullChecker.fixNullStarString(imdgItem.getFlashpoint()).toUpperCase().replaceAll("C", "").replaceAll("F", "");
		String subRisk1 = imdgItem.getSubRisk1();
		String subRisk2 = imdgItem.getSubRisk2();

		if (cls.length() > 0 && cls.substring(0, 1).matches("1")) // 클래스 1
		{
			returnValue = 2;
		} else if (cls.matches("7") || cls.matches("2") || cls.matches("2.1")) {
			returnValue = 1;
		} else if (cls.matches("3") && compareLessNumber(flashPoint, 23)) // 클래스 3, flashpoint 23 미만
		{
			returnValue = 1;
		} else if ((isOpenCntr == true) && (cls.matches("6.1") || cls.matches("2.3"))) // 개방형 컨테이너
		{
			returnValue = 1;
		}

		if (returnValue == 2) {
			return returnValue;
		}

		// Sub - RISK 1
		if (subRisk1.length() > 0) {
			cls = subRisk1;
			if (cls.length() > 0 && cls.substring(0, 1).matches("1")) // 클래스 1
			{
				returnValue = 2;
			} else if (cls.matches("7") || cls.matches("2") || cls.matches("2.1")) {
				returnValue = 1;
			} else if (cls.matches("3") && compareLessNumber(flashPoint, 23)) // 클래스 3, flashpoint 23 미만
			{
				returnValue = 1;
			} else if ((isOpenCntr == true) && (subRisk1.matches("6.1") || subRisk1.matches("2.3"))) // 개방형 컨테이너
			{
				returnValue = 1;
			}

		}

		if (returnValue == 2) {
			return returnValue;
		}

		// Sub - RISK 2
		if (subRisk2.length() > 0) {
			cls = subRisk2;
			if (cls.length() > 0 && cls.substring(0, 1).matches("1")) // 클래스 1
			{
				returnValue = 2;
			} else if (cls.matches("7") || cls.matches("2") || cls.matches("2.1")) {
				returnValue = 1;
			} else if (cls.matches("3") && compareLessNumber(flashPoint, 23)) // 클래스 3, flashpoint 23 미만
			{
				returnValue = 1;
			} else if ((isOpenCntr == true) && (subRisk2.matches("6.1") || subRisk2.matches("2.3"))) // 개방형 컨테이너
			{
				returnValue = 1;
			}

		}

		return returnValue;
	}

	/**
	 * Bay의 특정 영역에 대한 Slot Marking과 Marking 영역(Row, Tier)을 모두 넘겨받아서 영역 Marking.
	 * 
	 * @param bay
	 *            Reference Bay
	 * @param boundRow
	 *            Marking 영역(row최소값 row최대값)
	 * @param boundTier
	 *            Marking 영역(tier최소값 tier최대값)
	 */
	private static void markingProhibitedSlots(Bay bay, int[] boundRow, int[] boundTier) {
		// Tags each cell in the inclusive row and tier bounds. Positions whose getCells value is
		// not positive are skipped, and the bounds must lie inside that array.
		for (int r = boundRow[0]; r <= boundRow[1]; r++) {
			for (int t = boundTier[0]; t <= boundTier[1]; t++) {
				if (bay.getCells()[r][t] > 0) {
					com.evratia.opus.cvp.model.vessel.Cell cell = bay.getSlot(r, t);
					addProhibitedSlot(cell);
				}
			}
		}
	}

	/**
	 * <pre>
	 * 컨테이너(Co-Load 포함)의 각 UNNO와 비교하여 가장 강한 Segregation 값을 반환.
	 * </pre>
	 */
	public static int getStrongestSegValue(ImdgItem imdgItem, VContainer cn) {
		// Compares the target's item with every UN number of the checked container, skipping
		// entries with the same UN number, and returns the largest value from getStrongerSegValue.
		// It returns 0 at once when any entry has no catalogue item.
		Bay bay = vessel.getBay(cn.getBay()); // 대상컨테이너의 Bay정보
		int itier = bay.getTierIdx(cn.getTier());
		boolean isOnDeck = bay.bDeck(itier);
		String[] unnos = parseUnnoStr(cn);
		String[] imdgs = parseImdgStr(cn);
		// Starting at 0x30 means only a value from getStrongerSegValue that is larger than it
		// replaces the result and updates tagetUnno.
		int segValue = 0x30;
		int segValue2 = 0x30;

		String[] sequences = parseSequenceStr(cn);
		String[] groups = parseGroupStr(cn);
		String[] fps = parseFlashPointStr(cn);
		String[] packing = parsePackingStr(cn);

		for (int i = 0; i < unnos.length; i++) {
			String un = unnos[i];
			// UN NO가 없을경우
			if (StringUtils.isEmpty(un)) {
				continue;
			}
			ImdgItem imdgItem2 = imdgSet.getImdgCode(un, (sequences.length > i) ? sequences[i] : "", (imdgs.length > i) ? imdgs[i] : "", (packing.length > i) ? packing[i] : "");

			if (imdgItem2 == null) {
				return 0;
			}

			if (!imdgItem.getUnno().equals(imdgItem2.getUnno())) {
				if (groups.length > i && !NullChecker.isNullOrEmpty(groups[i])) {
					if (ImdgContent.isSegregationGroup(imdgItem2)) {
						imdgItem2.setSegregationGroup(groups[i]);
					}
				}
				if (fps.length > i && !NullChecker.isNullOrEmpty(fps[i])) {
					imdgItem2.setFlashpoint(fps[i]);
				}
				imdgItem2.setOnDeck(isOnDeck);

				segValue2 = getStrongerSegValue(imdgItem, imdgItem2);

				if (segValue < segValue2) {

					// tagetUnno records the target's UN number and the checked item's class/UN
					// with the container position, for the message in segregateSpace.
					segValue = segValue2;

					tagetUnno = new Object[] {
							imdgItem.getUnno(),
							(imdgItem2.getClassNo() + "/" + imdgItem2.getUnno() + "(" + cn.bay + cn.row + cn.tier + ")") };

				}
			}

		}

		return segValue;
	}

	// 두 IMDG Item 간의 Segregation 값 중 강한 값을 반환
	private static int getStrongerSegValue(ImdgItem imdgItem1, ImdgItem imdgItem2) {

		// Takes the larger of the two directional table values, with sub-risk exceptions when
		// SearchOption.exceptSubRisk is set. The two segregation-group comparisons may then raise
		// it; a raise sets segregation_group_nos when the item on the other side is a
		// segregation-group item.
		int segValue1;
		int segValue2;
		int returnValue = 0;
		// 서브리스크 예외처리 유무 선택
		if (SearchOption.exceptSubRisk) // 서브리스크예외처리
		{
			segValue1 = imdgItem1.getSegregationExceptSubrisk(imdgItem2, true);
			segValue2 = imdgItem2.getSegregationExceptSubrisk(imdgItem1, false);

		} else {
			segValue1 = imdgItem1.getSegregationWith(imdgItem2);

			segValue2 = imdgItem2.getSegregationWith(imdgItem1);

		}

		// segValue1과 segValue2 중 큰 값
		if (segValue1 < segValue2) {
			returnValue = segValue2;
		} else {
			returnValue = segValue1;
		}

		// Segregation Group 비교
		segValue1 = imdgItem1.getSegregationWithChemical(imdgItem2);
		if (segValue1 > returnValue) {
			if (ImdgContent.isSegregationGroup(imdgItem2)) {
				segregation_group_nos = true;
			}
			returnValue = segValue1;
		}

		segValue2 = imdgItem1.getChemicalWithSegregation(imdgItem2);
		if (segValue2 > returnValue) {
			if (ImdgContent.isSegregationGroup(imdgItem1)) {
				segregation_group_nos = true;
			}
			returnValue = segValue2;
		}

		return returnValue;
	}

	/**
	 * SegregationValue을 이용하여 공간 Constraints정보 객체 반환.
	 * 
	 * @param segValue
	 *            IMDG코드에 따라 발생되는 Segregation 코드
	 * @return SegSpaceItem 컨테이너 유형에 맞는 Constraints정보
	 */
	public static SegSpaceItem getSpaceConstraints(int segValue, VContainer cn1, VContainer cn2) {
		// Picks a SegSpaceItem by container types. Both closed (normal, reefer, tank or
		// ventilated) give closedVsClosed, exactly one closed gives closedVsOpen, and neither
		// gives openVsOpen. The result is null when SegSpaceDef has no entry for the value.
		SegSpaceDef.getInstance();

		SegSpace segSpace = SegSpaceDef.getSegSpace(segValue);
		SegSpaceItem segSpaceItem = null;

		if (segSpace != null) {
			// Closed IMDG
			if (CntrProperty.CNTR_NORMAL.equals(cn1.getCntr_type()) || CntrProperty.CNTR_REEFER.equals(cn1.getCntr_type()) || CntrProperty.CNTR_TANK.equals(cn1.getCntr_type()) || CntrProperty.CNTR_VENTILAT.equals(cn1.getCntr_type())) {
				// Closed Checked
				if (CntrProperty.CNTR_NORMAL.equals(cn2.getCntr_type()) || CntrProperty.CNTR_REEFER.equals(cn2.getCntr_type()) || CntrProperty.CNTR_TANK.equals(cn2.getCntr_type()) || CntrProperty.CNTR_VENTILAT.equals(cn2.getCntr_type())) {
					segSpaceItem = segSpace.closedVsClosed;
				} else {
					segSpaceItem = segSpace.closedVsOpen;
				}
			} else {
				// Closed Checked
				if (CntrProperty.CNTR_NORMAL.equals(cn2.getCntr_type()) || CntrProperty.CNTR_REEFER.equals(cn2.getCntr_type()) || CntrProperty.CNTR_TANK.equals(cn2.getCntr_type()) || CntrProperty.CNTR_VENTILAT.equals(cn2.getCntr_type())) {
					segSpaceItem = segSpace.closedVsOpen;
				} else {
					segSpaceItem = segSpace.openVsOpen;
				}
			}
		}

		return segSpaceItem;
	}

	/**
	 * Same closed set as getSpaceConstraints, plus the dry type.
	 */
	private static boolean isClosedContainer(String cntrType) {
		if (CntrProperty.CNTR_NORMAL.equals(cntrType) || CntrProperty.CNTR_REEFER.equals(cntrType) || CntrProperty.CNTR_TANK.equals(cntrType) || CntrProperty.CNTR_VENTILAT.equals(cntrType) || CntrProperty.CNTR_DRY.equals(cntrType)) {
			return true;
		}

		return false;
	}

	/**
	 * 적재 가능 Bay구간을 Gap 매개변수을 이용하여 산출.
	 * 
	 * @param bay
	 *            Reference Bay
	 * @param gap
	 *            Marking Bay 거리
	 * @return int[] Marking 공간 Bay Gap
	 */
	public static int[] getBoundOfBay(Bay bay, int gap) {
		// Returns inclusive [previous, next] bay indexes around the bay. Gaps 1 to 4 step that
		// many physical bays each way. Gaps 5 and 6 walk outward until 1 or 2 bays outside the
		// bay's hold have been passed, clamping at the first and last bay. Any other gap returns
		// the bay itself.
		int bayIndex = 0;

		Bay nextBay = bay;
		Bay prevBay = bay;
		int[] bounds = new int[2];
		int iCount = 0;
		int bhCount = 0;

		switch (gap) {
			case 1:
			case 2:
			case 3:
			case 4:
				// Each step goes through getPhysicalNextBay and getPhysicalPrevBay, which clamp at
				// the vessel ends, so a large gap near an end simply stops there.
				for (int i = 1; i <= gap; i++) {
					nextBay = getPhysicalNextBay(nextBay);

					prevBay = getPhysicalPrevBay(prevBay);
				}

				// B Type Bay일 경우 1bay 경계를 무시하기 위함.
				if ("B".equals(nextBay.getHatchType())) {
					if (nextBay.getBayIdx() == nextBay.getStartBay()) {
						nextBay = vessel.getBay(nextBay.getBayIdx() + 1);
					}
				}
				// B Type Bay일 경우 1bay 경계를 무시하기 위함.
				if ("B".equals(prevBay.getHatchType())) {
					if (prevBay.getBayIdx() == prevBay.getEndBay()) {
						prevBay = vessel.getBay(prevBay.getBayIdx() - 1);
					}
				}

				break;
			case 5:
			case 6:
				iCount = gap - 5 + 1; // 5이면 1 Hold, 6이면 2 Hold 이격
				bhCount = 0;

				bayIndex = bay.getBayIdx();
				// Counts bays, not holds. For example, with bays 4 to 7 in one hold, gap 5 from
				// bay 5 ends at bay 8, and gap 6 ends at bay 9.
				while (bhCount < iCount) {
					bayIndex++;

					if (bayIndex < vessel.getDVesselDTO().getMaxBay()) {
						nextBay = vessel.getBay(bayIndex);

						if (bay.getHoldIdx() != nextBay.getHoldIdx()) {
							bhCount++;
						}
					} else {
						nextBay = vessel.getBay(vessel.getDVesselDTO().getMaxBay() - 1);
						bhCount = iCount;
					}
				}

				bhCount = 0;

				bayIndex = bay.getBayIdx();
				while (bhCount < iCount) {
					bayIndex--;

					if (bayIndex > -1) {
						prevBay = vessel.getBay(bayIndex);

						if (bay.getHoldIdx() != prevBay.getHoldIdx()) {
							bhCount++;
						}
					} else {
						prevBay = vessel.getBay(0);
						bhCount = iCount;
					}
				}

				break;
			default:
				prevBay = bay;
				nextBay = bay;
				break;
		}

		bounds[0] = prevBay.getBayIdx();
		bounds[1] = nextBay.getBayIdx();

		return bounds;
	}

	/**
	 * 적재 가능 Row구간을 Gap매개변수를 이용하여 산출.
	 * 
	 * @param bay
	 *            Reference Bay
	 * @param row
	 *            Row
	 * @param athwartships
	 *            Marking Row Gap
	 * @return int[] Marking 공간 Row Gap
	 */
	public static int[] getBoundOfRow(Bay bay, int row, int athwartships) {
		// Codes 0 to 4 widen the range by that many row indexes on each side; -1, 5 and 6 take the
		// whole bay; any other code takes the row alone. The result is clamped to 0..getMaxRow() -
		// 1, for example row 1 with code 3 gives [0, 4].
		int startRow = -1;
		int endRow = -1;

		int[] bounds = new int[2];

		switch (athwartships) {
			case -1:
			case 5:
			case 6:
				startRow = bay.getStartRow();
				endRow = bay.getEndRow();
				break;
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				startRow = row - athwartships;
				endRow = row + athwartships;
				break;
			default:
				startRow = row;
				endRow = row;
				break;
		}

		if (startRow < 0) {
			startRow = 0;
		}
		if (endRow >= vessel.getDVesselDTO().getMaxRow()) {
			endRow = vessel.getDVesselDTO().getMaxRow() - 1;
		}

		bounds[0] = startRow;
		bounds[1] = endRow;

		return bounds;
	}

	/**
	 * 적재 가능 Tier 구간을 Gap 매개변수를 이용하여 산출.
	 * 
	 * @param bay
	 *            Reference Bay
	 * @param tier
	 *            Tier
	 * @param vertical
	 *            Marking Tier Gap
	 * @return int[] Marking 공간 Tier Gap
	 */
	public static int[] getBoundOfTier(Bay bay, boolean isOnDeck, int tier, int vertical) {
		// Vertical -1 takes all tiers. Code 3 takes the whole zone the container is in: deck tiers
		// up to getMaxHoldTier - 1, or hold tiers from getMaxHoldTier. Other codes take the tier
		// alone. Codes 1 and 2 leave both ends at -1, which the clamp turns into [0, -1], an empty
		// range for marking and containment.
		int startTier = -1;
		int endTier = -1;

		int[] bounds = new int[2];

		switch (vertical) {
			case -1:
				startTier = bay.getStartTier();
				endTier = bay.getEndTier();
				break;
			case 1:
			case 2:
				break;
			case 3:

				if (isOnDeck) {
					startTier = bay.getStartTier();
					endTier = bay.getMaxHoldTier() - 1;

				} else {
					startTier = bay.getMaxHoldTier();
					endTier = bay.getEndTier();
				}
				break;
			default:
				startTier = tier;
				endTier = tier;
				break;
		}

		if (startTier < 0) {
			startTier = 0;
		}
		if (endTier >= vessel.getDVesselDTO().getMaxTier()) {
			endTier = vessel.getDVesselDTO().getMaxTier() - 1;
		}

		bounds[0] = startTier;
		bounds[1] = endTier;

		return bounds;
	}

	/**
	 * 물리적인 다음 Bay정보 계산하는 Method.
	 * 
	 * @param bay
	 *            Reference Bay
	 * @return Bay 자신의 다음 bay
	 */
	private static Bay getPhysicalNextBay(Bay bay) {
		// Steps one bay forward. In a B-type hatch it steps two bays, one bay for a 20-foot bay
		// that ends the hatch, and none when the hatch is the bridge hatch or, with the engine
		// after the bridge, the engine hatch. The result is clamped to the last bay.
		int nextIndex = 0;

		if (bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay()) {
			if ("B".equals(bay.getHatchType())) {
				// Bridge 또는 Engine Hatch일 경우
				if (vessel.getDVesselDTO().getBridgePos() == bay.getHatchIdx() || (vessel.getDVesselDTO().getBridgePos() < vessel.getDVesselDTO().getEnginePos() && vessel.getDVesselDTO().getEnginePos() == bay.getHatchIdx())) {

					nextIndex = bay.getBayIdx();
				}
				// 20Foot Bay가 Hatch의 마지막 Bay인 경우
				else if (bay.getCellSize() == 2 && bay.getBayIdx() == bay.getEndBay()) {
					nextIndex = bay.getBayIdx() + 1;
				} else {
					nextIndex = bay.getBayIdx() + 2;
				}
			} else {
				nextIndex = bay.getBayIdx() + 1;
			}
			if (nextIndex >= vessel.getDVesselDTO().getMaxBay()) {
				nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;
			}
		} else {
			nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;
		}

		if (nextIndex >= vessel.getDVesselDTO().getMaxBay()) {
			nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;
		}
		return vessel.getBay(nextIndex);
	}

	/**
	 * 물리적인 이전 Bay정보 계산하는 Method.
	 * 
	 * @param bay
	 *            Reference Bay
	 * @return Bay 자신의 이전 bay
	 */
	private static Bay getPhysicalPrevBay(Bay bay) {
		// Mirror of getPhysicalNextBay. It stays put when the previous hatch index is the bridge
		// position, or the engine position when the engine lies after the bridge, and the result
		// is clamped at bay 0.
		int previousIndex = 0;

		if (bay.getBayIdx() > -1) {
			if ("B".equals(bay.getHatchType())) {
				// Bridge 또는 Engine Hatch 다음 Hatch일 경우
				if (vessel.getDVesselDTO().getBridgePos() == bay.getHatchIdx() - 1 || (vessel.getDVesselDTO().getBridgePos() < vessel.getDVesselDTO().getEnginePos() && vessel.getDVesselDTO().getEnginePos() == bay.getHatchIdx() - 1)) {

					previousIndex = bay.getBayIdx();
				}
				// 20Foot Bay가 Hatch의 첫 Bay인 경우
				else if (bay.getCellSize() == 2 && bay.getBayIdx() == bay.getStartBay()) {
					previousIndex = bay.getBayIdx() - 1;
				} else {
					previousIndex = bay.getBayIdx() - 2;
				}
			} else {
				previousIndex = bay.getBayIdx() - 1;
			}
			if (previousIndex < 0) {
				previousIndex = 0;
			}
		} else {
			previousIndex = 0;
		}

		if (previousIndex < 0) {
			previousIndex = 0;
		}
		return vessel.getBay(previousIndex);
	}

	/**
	 * Restrict BAY 기준으로 UNDER, ON, WHOLE 구간에 대한 처리
	 */
	private static void addProhibitedBay(Bay bay, String restrictArea) {
		// Area O tags tiers from getStartTier to getMaxHoldTier - 1, area U from getMaxHoldTier to
		// getEndTier, and any other area all tiers. A null bay applies the same area to every bay
		// in the vessel's bay list.
		int sTier;
		int eTier;

		if (bay == null) {
			for (int i = 0; i < vessel.getBayList().size(); i++) {
				bay = vessel.getBay(i);
				sTier = bay.getStartTier();
				eTier = bay.getEndTier();

				if (restrictArea.matches("O")) {
					eTier = bay.getMaxHoldTier() - 1;
				} else if (restrictArea.matches("U")) {
					sTier = bay.getMaxHoldTier();
				}

				for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
					for (int t = sTier; t <= eTier; t++) {
						if (bay.getCells()[r][t] > 0) {
							com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(r, t);
							addProhibitedSlot(slot);
						}
					}
				}
			}
		} else {

			sTier = bay.getStartTier();
			eTier = bay.getEndTier();

			if (restrictArea.matches("O")) {
				eTier = bay.getMaxHoldTier() - 1;
			} else if (restrictArea.matches("U")) {
				sTier = bay.getMaxHoldTier();
			}

			for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for (int t = sTier; t <= eTier; t++) {
					if (bay.getCells()[r][t] > 0) {
						com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(r, t);
						addProhibitedSlot(slot);
					}
				}
			}
		}
	}

	/**
	 * Oasis 의 Slot정보 에서 상태 변경.
	 * 
	 * @param oSlot
	 *            OasisSlot
	 */
	private static void addProhibitedOasisSlot(PlanSlot oSlot) {
		// Adds a FIND_TAG marker when the slot can be planned or holds a container with status LI,
		// and only if the slot has no find marker yet, so an existing marker is never replaced.
		if (oSlot != null) {
			VContainer ocntr = oSlot.getContainer();
			FindProperty findProperty;
			if ((oSlot.canPlan() || (ocntr != null && ocntr.getStatus().equals(CntrProperty.STATUS_LI))) && oSlot.getFindItem() == null) {
				findProperty = new FindProperty(FindProperty.FIND_TAG);
				oSlot.setFindItem(findProperty);
			}
		}
	}

	/**
	 * Marking 을 위한 Slot정보.
	 * 
	 * @param slot
	 *            bay Cell
	 */
	private static void addProhibitedSlot(Cell slot) {
		// Null cells, meaning positions without a slot, are ignored.
		if (slot != null) {
			PlanSlot oSlot = OasisDataManager.getOslot(slot);
			addProhibitedOasisSlot(oSlot);
		}
	}

	/**
	 * Error가 발생된 컨테이너를 Error 유형에 따라 저장.
	 * 
	 * @param errorType
	 *            Error Type
	 * @param cn
	 *            Error 발생 컨테이너
	 * @param description
	 *            Error 메시지 정보
	 * */
	private static void addErrorList(int errorType, VContainer cn, String description) {
		// Appends to errorCntrList, which initializeData must have created first.
		StowProblem problem = new StowProblem(errorType, description, cn);

		errorCntrList.add(problem);
	}

	/**
	 * Variant that also stores the checked container's position string with the problem.
	 */
	private static void addErrorList(int errorType, VContainer cn, String description, String stowage) {
		StowProblem problem = new StowProblem(errorType, description, cn, stowage);

		errorCntrList.add(problem);
	}

	/**
	 * Exact string comparison against CLASS_2_UNNO; a null UN number gives false.
	 */
	public static boolean isClass2(String unno) {
		for (int i = 0; i < CLASS_2_UNNO.length; i++) {
			if (CLASS_2_UNNO[i].equals(unno)) {
				return true;
			}
		}

		return false;
	}

	private static void showErrorMessage() {
	}

	private static void showErrorMessage(String key)
	{
		PlanMessageHandler.handleMessage(5, key);
	}

	/**
	 * 선박에 적재된 Cargo 특성에 따라 ArrayList 반환.
	 * 
	 * @param bay
	 *            bay객체
	 * @param cargo
	 *            cargo 구분
	 * @return ArrayList 특정 Cargo 정보
	 */
	private static ArrayList getContainersByCargo(Bay bay, String cargo) {
		// Scans the bay's existing cells. Dangerous goods are containers with a non-empty UN
		// number or class; reefers are containers whose cargo type starts with R or whose
		// temperature is non-blank.
		ArrayList cntrs = new ArrayList();
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
			for (int j = bay.getStartTier(); j <= bay.getEndTier(); j++) {
				if (bay.getCells()[i][j] > 0) {
					com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(i, j);
					PlanSlot oSlot = OasisDataManager.getOslot(slot);
					VContainer cntr = oSlot.getContainer();

					if (cntr != null) {
						if (CntrProperty.CARGO_DANGER.equals(cargo)) {
							if (!NullChecker.isNullOrEmpty(cntr.unno) || !NullChecker.isNullOrEmpty(cntr.imdg)) {
								cntrs.add(cntr);
							}
						} else if (CntrProperty.CARGO_REEFER.equals(cargo)) {
							if (cntr != null && (cntr.cargo_type.startsWith("R") || cntr.temp.trim().length() > 0)) {
								cntrs.add(cntr);
							}
						}
					}
				}
			}
		}

		return cntrs;
	}

	/**
	 * IMDG Prohibited 영역(Marked)에 대한 영역 복원 및 Marking.
	 * 
	 * @param cn
	 *            대상 컨테이너
	 */
	private static void toggleProhibitedSlots(VContainer cn) {
		// For each slot in fromBayIndex..toBayIndex that can be planned or holds an LI container,
		// this removes an existing find marker, including the FIND_TAG marks the checks just set.
		// Slots without a marker get an IMDG find event instead, so the slots tagged as prohibited
		// end up plain and the rest are marked. A second call with no new tags removes those IMDG
		// marks again.
		String unno = cn.unno.trim();
		if (unno.length() == 0) {
			return;
		}
		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
		if (imdgItem == null) {
			return;
		}

		for (int b = fromBayIndex; b <= toBayIndex; b++) {
			Bay bay = vessel.getBay(b);
			boolean findBay = false;
			boolean isExceptBay = false;

			// When cbfLength equals SIZE_20, every bay whose size is not '20' is excluded, and the
			// reverse holds for other sizes. In plan mode 7 the excluded bays only have their
			// markers cleared.
			if (cbfLength != null && !isExceptBay) {
				// 20Feet가 아닌데 Bay Size가 20인 경우 제외
				if ("20".equals(bay.getBaySize()) && !CntrProperty.SIZE_20.equals(cbfLength)) {
					isExceptBay = true;
				}
				// 20Feet인데 Bay Size가 20이 아닌 경우 제외
				else if (!"20".equals(bay.getBaySize()) && CntrProperty.SIZE_20.equals(cbfLength)) {
					isExceptBay = true;
				}
			}

			for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
					if (bay.getCells()[r][t] > 0) {
						com.evratia.opus.cvp.model.vessel.Cell slot = bay.getSlot(r, t);
						if (slot != null) {
							PlanSlot oSlot = OasisDataManager.getOslot(slot);
							if (oSlot != null) {
								VContainer ocntr = oSlot.getContainer();
								if (oSlot.canPlan() || (ocntr != null && ocntr.getStatus().equals(CntrProperty.STATUS_LI))) {
									// 제외 Bay 영역 복원
									if (PlanOption.getIPlanMode() == 7 && isExceptBay) {
										oSlot.setFindItem(null);
									}
									// Marking 영역이 이전에 존재할 경우 Restore
									else if (oSlot.getFindItem() != null) {
										oSlot.setFindItem(null);

									}
									// 적재 가능 영역 Marking
									else {
										FindProperty find = new FindProperty(FindProperty.FIND_IMDG);
										find.setImdg(imdgItem.getClassNo());
										find.setUnno(imdgItem.getUnno());
										find.setLimitqty(SearchOption.limitedQty);

										oSlot.occureFindEvent(find);
										// Each bay gets a single bay-level find event, raised with
										// its first newly marked slot.
										if (!findBay) {
											OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
											obay.occureFindEvent(true, FindProperty.FIND_IMDG);
											findBay = true;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	public static String getCbfLength() {
		return cbfLength;
	}

	public static void setCbfLength(String cbfLength) {
		IMDGSegregator.cbfLength = cbfLength;
	}

	/**
	 * Adds a reefer to the current list without rescanning the vessel; it is dropped at the next
	 * initializeData.
	 */
	public static void addReefer(VContainer rfCntr) {
		if (reeferList != null)
			reeferList.add(rfCntr);
	}

	/**
	 * Empties the target list; run then checks nothing until a setTargetDG call, or DIAGNOSE_MODE
	 * initialization, refills it.
	 */
	public static void clearTargetDgList() {
		targetDGList = new ArrayList<VContainer>();
	}
}
