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
 * Manager of IMDG segregation.
 */
public class IMDGSegregator implements IRunnableWithProgress {
	private static Logger log = Logger.getLogger(IMDGSegregator.class);

	/**
	 * Created eagerly when the class loads. Every field it touches is static, so calls through
	 * this instance and calls to the static methods work on the same state.
	 */
	public static IMDGSegregator singleton = new IMDGSegregator();

	// Error Codes
	public static final int ERR_NONE = 0;
	/**
	 * Check results. ERR_NONE is 0 and every violation code is positive, which the returnValue >
	 * ERR_NONE tests in both run methods rely on. The same codes tag the StowProblem entries that
	 * DIAGNOSE_MODE collects.
	 */
	public static final int ERR_SHIPCERT = 0x01;
	public static final int ERR_IMDG72713 = 0x02;
	public static final int ERR_COMPANY_POLICY = 0x03;
	public static final int ERR_SEGREGATION_TABLE = 0x04;
	public static final int ERR_SEGREGATION_REEFER = 0x05;
	public static final int ERR_MARINE_POLLUTANT = 0x06;
	public static final int ERR_STOWAGE_CATEGORY = 0x07;
	public static final int ERR_RADIENT_HEAT = 0x08;
	public static final int ERR_CLEAR_LIVING_QUARTERS = 0x09;
	public static final int ERR_SEGREGATION_TABLE_GROUP = 0x0a;
	public static final int ERR_SEGREGATION_COLOADED = 0x0b;
	public static final int ERR_PORT_POLICY = 0x0c; 
	public static final int ERR_INVALID_UNNO = 0x0d;
	public static final int ERR_TANK_HEAT = 0x0e;
	public static final int ERR_SEGREGATION_TABLE_GROUP_NOS = 0x0f;

	// Running Mode of IMDG segregator
	public static final int SPACE_MODE = 0x00;
	/**
	 * In SPACE_MODE a check tags the slots its rule forbids and returns ERR_NONE. In CHANGE_MODE
	 * it returns its error code for the container's own slot. In DIAGNOSE_MODE it records a
	 * StowProblem and returns ERR_NONE, so the chain goes on.
	 */
	public static final int CHANGE_MODE = 0x01;
	public static final int DIAGNOSE_MODE = 0x02;

	// Along with error code, add some error informations.
	public static ArrayList errorCntrList;
	// Error Message
	public static String errorMessage;
	// Error Mesasge Dialog result
	public static boolean errorMessageResult;

	// Object values for internal process.
	private static ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");
	/**
	 * Read once when the class loads. initializeData reads it again, so a run without
	 * initialization works on the vessel held since the last refresh.
	 */
	private static Vessel vessel = OasisDataManager.getMyVessel();

	/**
	 * Static even though setCheckMode assigns it through this, so one mode is shared by every
	 * caller until it is set again.
	 */
	private static int checkMode;
	/**
	 * Container length of the CBF being planned. When set, toggleProhibitedSlots excludes bays
	 * whose size does not match it; null turns that exclusion off.
	 */
	private static String cbfLength = null;

	// checking Radient Heat
	private static boolean checkRadientHeat;
	// checking Tank Heat
	private static boolean checkTankHeat;
	// checking Marine Pollutent
	private static boolean checkMP;
	// set when a ship certificate restriction matched by flash point
	private static boolean isShipCertFP;

	/**
	 * Containers the run loops check. Each setTargetDG overload replaces it with a one-element
	 * list, and in DIAGNOSE_MODE initializeData replaces it with every DG container aboard.
	 */
	private static ArrayList targetDGList;
	/**
	 * Every DG container aboard, gathered bay by bay by initializeData. checkSegregationTable
	 * tests the target against each of them.
	 */
	private static ArrayList allDGList;
	/**
	 * Reefer containers aboard, gathered by initializeData and extended by addReefer.
	 * checkSegregationWithReefer tests the target against each of them.
	 */
	private static ArrayList reeferList;

	/**
	 * Inclusive bay index range that limits SPACE_MODE work in checkShipCert,
	 * checkClearLivingQuarter and toggleProhibitedSlots. Only the setTargetDG overloads that take
	 * indexes change it.
	 */
	private static int fromBayIndex;
	private static int toBayIndex;

	/**
	 * Set by getStrongerSegValue when a chemical segregation-group comparison gives the strongest
	 * value. segregateSpace clears it before each substance and reads it to choose the message key
	 * and error code.
	 */
	private static boolean segregation_group_nos;
	/**
	 * Message arguments kept by getStrongestSegValue for the placed substance that gave the
	 * strongest value: the target substance's UN No., then "class/unno(bay row tier)" of the
	 * placed one. segregateSpace clears it for each placed container.
	 */
	private static Object[] tagetUnno = null;


	// Constant class UN No. for Class 2.
	private static String[] CLASS_2_UNNO = { "1950", "2037" };
	// Question to load it anyway.
	private static String confirm = "\n\nDo you want to load it anyway?";

	/**
	 * Constructor.
	 */
	private IMDGSegregator() {
	}

	/**
	 * Get the singleton object.
	 * 
	 * @return singleton object
	 */
	public static IMDGSegregator getInstance() {
		return singleton;
	}

	/**
	 * Set the mode for DG checking.
	 * 
	 * @param checkMode one of values: {SPACE_MODE, CHANGE_MODE,
	 *            DIAGNOSE_MODE}
	 */
	public void setCheckMode(int checkMode) {
		// Writes the static mode field, so the mode applies to every user of the class, including
		// the static check methods.
		this.checkMode = checkMode;
	}

	/**
	 * Set the checking rules to administrator rule.
	 *
	 * @param checkRadientHeat
	 * @param checkMP
	 */
	public void setCheckRules(boolean checkRadientHeat, boolean checkMP) {
		// A true checkRadientHeat skips checkShadedFromRadientHeat outside DIAGNOSE_MODE. A true
		// checkMP skips checkMarinePollutant in run(IProgressMonitor) and in checkCoLoaded;
		// run(boolean) calls checkMarinePollutant whatever checkMP holds.
		this.checkRadientHeat = checkRadientHeat;
		this.checkMP = checkMP;
	}

	/**
	 * Set the checking rule for Radiant Heat
	 * 
	 * @param checkRadientHeat
	 */
	public void setCheckRadientHeat(boolean checkRadientHeat) {
		this.checkRadientHeat = checkRadientHeat;
	}

	/**
	 * Set the checking rule for Tank Heat
	 * 
	 * @param checkTankHeat
	 */
	public void setCheckTankHeat(boolean checkTankHeat) {
		this.checkTankHeat = checkTankHeat;
	}

	/**
	 * Get UN NO. item
	 * 
	 * @param unno
	 * @param sequence
	 * @param imdgClass
	 * @param packing
	 * @return imdgItem or null.
	 */
	public static ImdgItem getImdgItem(String unno, String sequence,
			String imdgClass, String packing) {
		// Tries an exact lookup by UN No., sequence, class and packing first. On a miss it falls
		// back to isValidUNNo with an empty sub risk, so a caller with no sequence can still get
		// an item for that UN No., class and packing.
		ImdgItem imdgItem = imdgSet.getImdgCode(unno, sequence, imdgClass,
				packing);
		if (imdgItem == null) {
			imdgItem = isValidUNNo(unno, imdgClass, packing, "");
		}
		return imdgItem;
	}

	/**
	 * Looks the UN No. up by packing group and sequence, with class and sub risk left empty. On a
	 * miss it retries with only UN No. and sequence; null means neither lookup found an item.
	 */
	public static ImdgItem getImdgItem(String unno, String packingGrp,
			String sequence) {
		ImdgItem imdgItem = imdgSet.getImdgItem(unno, "", packingGrp, "",
				sequence);
		if (imdgItem == null) {
			imdgItem = imdgSet.getImdgCode(unno, sequence);
		}
		return imdgItem;
	}

	/**
	 * Get UN NO. item
	 * 
	 * @param unno
	 * @param cls_id
	 * @return imdgItem or null.
	 */
	public static ImdgItem isValidUNNo(String unno, String cls_id) {
		return imdgSet.getImdgItem(unno, cls_id);
	}

	/**
	 * check if the UN NO. is valid to Class NO.
	 * 
	 * @param unno
	 * @param cls_id
	 * @param packing
	 * @return imdgItem or null.
	 */
	public static ImdgItem isValidUNNo(String unno, String cls_id,
			String packing) {
		return imdgSet.getImdgItem(unno, cls_id, packing);
	}

	/**
	 * check if the UN NO. is valid to Class NO.
	 * 
	 * @param unno
	 * @param cls_id
	 * @param packing
	 * @param subrisk
	 * @return imdgItem or null.
	 */
	public static ImdgItem isValidUNNo(String unno, String cls_id,
			String packing, String subrisk) {
		return imdgSet.getImdgItem(unno, cls_id, packing, subrisk);
	}

	/**
	 * check if the UN NO. is valid to Class NO.
	 * 
	 * @param unno
	 * @param cls_id
	 * @return true if the class item exists.
	 */
	public static boolean isValidClass(String unno, String cls_id) {
		return imdgSet.getClassItem(unno, cls_id);
	}

	/**
	 * Set the target Dg, that will be moved or placed.
	 * 
	 * @param unno UN No. of the target DG
	 * @param fromBayIndex
	 * @param toBayIndex
	 * @param isOpen
	 */
	public void setTargetDG(String unno, int fromBayIndex, int toBayIndex, boolean isOpen) {
		// Builds a placeholder target that holds only the UN No. and the open-top type. Open-top
		// is not one of the closed types in getSpaceConstraints, so this target's segregation
		// spaces come from closedVsOpen or openVsOpen. The bay range is stored for SPACE_MODE
		// work.
		VContainer cn = new VContainer();
		cn.unno = unno;
		cn.cntr_type = CntrProperty.CNTR_OPENTOP;
		IMDGSegregator.fromBayIndex = fromBayIndex;
		IMDGSegregator.toBayIndex = toBayIndex;
		
		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}

	/**
	 * Set the target Dg, that will be moved or placed.
	 * 
	 * @param imdgItem IMDG item of the target DG
	 * @param cbf CBF of the target DG
	 * @param fromBayIndex
	 * @param toBayIndex
	 * @param isOpen
	 */
	public void setTargetDG(ImdgItem imdgItem, Cbf cbf, int fromBayIndex, int toBayIndex, boolean isOpen) {
		// Pod, operator and type come from the CBF because the policy checks and
		// getSpaceConstraints read them. Class, sequence, packing, flash point and group come from
		// the item, so later getImdgCode lookups find the same entry. The CBF's co-loaded string
		// feeds the parse helpers, which lets co-loaded substances be checked too.
		VContainer cn = new VContainer();
		
		cn.pod = cbf.getPod();
		cn.operator = cbf.getOperator();
		cn.cntr_type = cbf.getCntrtype();

		IMDGSegregator.fromBayIndex = fromBayIndex;
		IMDGSegregator.toBayIndex = toBayIndex;

		cn.setUnno(imdgItem.getUnno());
		cn.setImdg(imdgItem.getClassNo());
		cn.setImdgSeq(imdgItem.getSequence());
		cn.setPackGroup(imdgItem.getPackGroup());
		cn.setFlashPoint(imdgItem.getFlashpoint());
		cn.setImdgGrp(imdgItem.getSegregationGroup());

		cn.setCo_loaded(cbf.getCo_loaed());

		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}

	/**
	 * Set the target Dg, that will be moved or placed.
	 * 
	 * @param unno UN No. of the target DG
	 * @param cbf CBF of the target DG
	 * @param fromBayIndex
	 * @param toBayIndex
	 * @param isOpen
	 */
	public void setTargetDG(String unno, Cbf cbf, int fromBayIndex, int toBayIndex, boolean isOpen) {
		// Works like the ImdgItem overload but sets only the UN No., so class, sequence and
		// packing stay as a new VContainer leaves them when the checks look the item up.
		VContainer cn = new VContainer();
		cn.unno = unno;
		cn.pod = cbf.getPod();
		cn.operator = cbf.getOperator();
		cn.cntr_type = cbf.getCntrtype();
		
		IMDGSegregator.fromBayIndex = fromBayIndex;
		IMDGSegregator.toBayIndex = toBayIndex;
		
		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}

	/**
	 * Set the target Dg, that will be moved or placed.
	 * 
	 * @param cn Target Dg container
	 */
	public void setTargetDG(VContainer cn) {
		// Keeps the bay range from the previous call. Wherever a check needs a position, it uses
		// the container's own bay, row and tier.
		targetDGList = new ArrayList();
		targetDGList.add(cn);
	}

	/**
	 * Initialize data to check DG.
	 */
	public static void initializeData() {
		// Must run before the checks read vessel, allDGList, reeferList or errorCntrList. It
		// replaces those lists, clears errorMessage and scans bay indexes 0 to maxBay - 1 once.
		vessel = OasisDataManager.getMyVessel();
		allDGList = new ArrayList();
		errorCntrList = new ArrayList();
		reeferList = new ArrayList();
		errorMessage = "";

		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b);
			// Reefers are containers whose cargo type starts with "R" or whose temperature is not
			// blank, as getContainersByCargo decides.
			reeferList.addAll(getContainersByCargo(bay,
					CntrProperty.CARGO_REEFER));
			allDGList.addAll(getContainersByCargo(bay,
					CntrProperty.CARGO_DANGER));
			// This runs inside the bay loop, so targetDGList is rebuilt from the DG containers
			// gathered so far after every bay, and it holds all of them once the last bay is read.
			if (checkMode == DIAGNOSE_MODE) {
				targetDGList = new ArrayList();
				targetDGList.addAll(allDGList);
			}
		}
	}

	/**
	 * Run DG check.
	 * 
	 * @param monitor progress monitor.
	 * 
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// Exceptions raised inside this block are logged and the monitor is closed; they are not
		// passed on to the caller.
		try {
			initializeData();
			makeExceptionDg();
			// Progress total is one unit per target in DIAGNOSE_MODE and a fixed 10 units
			// otherwise; monitor.worked(1) is called once per target.
			int TOTAL_COUNT = 0;
			if (this.checkMode == DIAGNOSE_MODE) {
				TOTAL_COUNT = targetDGList.size();
			} else {
				TOTAL_COUNT = 10;
			}
			if(monitor != null) {
				monitor.beginTask("Running operation of the stowage & segregation to IMDG code.", TOTAL_COUNT);
			}

			for (int i = 0; i < targetDGList.size(); i++) {
				if(monitor != null) {
					monitor.worked(1);
				}
				VContainer cn = (VContainer) targetDGList.get(i);

				int returnValue = ERR_NONE;
				// When SearchOption.limitedQty is "Y" the whole check chain is skipped, yet
				// SPACE_MODE still toggles the slot tags below.
				if (SearchOption.limitedQty == null
						|| !"Y".equals(SearchOption.limitedQty)) {

					// Outside DIAGNOSE_MODE, a positive result from the class 1, company, port or
					// co-loaded check ends the loop. The later checks end it only in CHANGE_MODE,
					// so SPACE_MODE goes on tagging slots for all of them.
					returnValue = violateIMDG72713(cn);
					if (checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}

					// The company and port checks have already asked the user in their own dialog,
					// so no further message is shown before leaving the loop.
					returnValue = checkCompanyPolicy(cn);
					if (checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE) {
						break;
					}

					returnValue = checkPortPolicy(cn);
					if( checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE ) {
						break;
					}
					
					returnValue = checkCoLoaded(cn);
					if (checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}

					returnValue = checkShipCert(cn);
					if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}

					// In DIAGNOSE_MODE the target's position in targetDGList is passed on; the
					// other modes pass -1.
					int sIndex = i;

					if (checkMode != DIAGNOSE_MODE) {
						sIndex = -1;
					}
					
					returnValue = checkSegregationTable(cn, sIndex);
					if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}

					returnValue = checkSegregationWithReefer(cn);
					if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}

					
					// When setCheckRules has set checkMP to true, the marine pollutant check is
					// left out of this run.
					if (!checkMP) {
						returnValue = checkMarinePollutant(cn);
						if (checkMode == CHANGE_MODE
								&& returnValue > ERR_NONE) {
							showErrorMessage();
							break;
						}
					}

					returnValue = checkStowageCategory(cn);
					if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}

					// Radiant heat is skipped only when the administrator flag is set and the mode
					// is not DIAGNOSE_MODE.
					if (!checkRadientHeat
							|| checkMode == DIAGNOSE_MODE) {
						returnValue = checkShadedFromRadientHeat(cn);
						if (checkMode == CHANGE_MODE
								&& returnValue > ERR_NONE) {
							showErrorMessage();
							break;
						}
					}

					returnValue = checkClearLivingQuarter(cn);
					if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}

					returnValue = checkInvalidUnno(cn);
					if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}

					returnValue = checkBridgeEngineHeat(cn);
					if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}

					returnValue = checkTankHeat(cn);
					if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
						showErrorMessage();
						break;
					}
					
				}
				// In SPACE_MODE the tags left by the checks are flipped into IMDG find events over
				// the chosen bay range.
				if (checkMode == SPACE_MODE) {
					toggleProhibitedSlots(cn);
				}
				
			}
			if(monitor != null) {
				monitor.done();
				// Cancellation is checked only after the loop, so a cancelled run still passes
				// every target through the chain.
				if(monitor.isCanceled()) {
					throw new InterruptedException("The operation of the stowage & segregation to IMDG code was cancelled.");
				}
			}
		} catch( Exception ex ) {
			if (monitor != null) {
				monitor.done();
			}
			log.error(ex);
		}
	}

	private void makeExceptionDg() {
	}

	/**
	 * Matches the target against port policy entries; each entry is an ImdgCompany whose id is a
	 * port code. A hit is handled as in checkCompanyPolicy: the user is asked outside
	 * DIAGNOSE_MODE, SPACE_MODE bars every slot, and DIAGNOSE_MODE records ERR_PORT_POLICY.
	 */
	private int checkPortPolicy(VContainer cn) {
		ArrayList companyList = OasisDataManager.getPortPolicy();
		
		boolean isFound = false;
		String portId = "";

		// A target with no exact IMDG entry has nothing to compare against, so it passes.
		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
		if( imdgItem == null ) {
			return ERR_NONE;
		}
		
		for(int i = 0; i < companyList.size(); i++) {
			ImdgCompany imdgCompany = (ImdgCompany)companyList.get(i);

			// Outside SPACE_MODE an entry applies only to a container that loads or discharges at
			// that port. A container with an empty operator is tested against every entry.
			if( checkMode != SPACE_MODE && !imdgCompany.getId().equals(cn.getPol()) && !imdgCompany.getId().equals(cn.getPod()) && !StringUtils.isEmpty(cn.getOperator()) ) {
				continue;
			}

			// Class entries are split on "+" and compared with the dot removed, so an item of
			// class "2.1" hits an entry "21". Entries of three characters (class plus
			// compatibility group) never set a hit.
			String[] dgCls = imdgCompany.getImdgList().split("[+]");
			
			for(int j = 0; j < dgCls.length; j++) {
				String cls = dgCls[j].trim();
				if( cls.length() < 3 && imdgItem.getClassNo().replace(".", "").equals(cls) ) {
					isFound = true;
					portId = imdgCompany.getId();
					break;
				} else if( cls.length() == 3 && imdgItem.getClassNo().replace(".", "").equals(cls.substring(0, 2)) ) {
					boolean isMatched = cls.substring(2, 3).toUpperCase().equals(imdgItem.getCmptGroup().toUpperCase().trim());
				}
			}
			
			if( isFound ) {
				break;
			}
			
			// The entry's comma-separated UN No. list is consulted only when none of its class
			// entries hit.
			dgCls = imdgCompany.getUnnoList().split(",");
			
			for(int j = 0; j < dgCls.length; j++) {
				if( imdgItem.getUnno().equals(dgCls[j].trim()) ) {
					isFound = true;
					portId = imdgCompany.getId();
					break;
				}
			}
			
			if( isFound ) {
				break;
			}
		}

		// Ask whether to continue unless diagnosing.
		if( checkMode != DIAGNOSE_MODE && isFound ) {
			String errorId = "plan.warning.imdg.port_policy";
			Object[] args = { imdgItem.getClassNo() + "/" + imdgItem.getUnno(), portId };
		    
			errorMessage = PlanMessages.getString(errorId, args);
			errorMessage += "\r\nDo you want to make a plan continuously ?";

			if( PlanMessageHandler.getMessageResult(errorMessage, args, "plan.dialog.title.error") ) {
				errorMessage = "";
				return ERR_NONE;
			} else {
				if( checkMode == CHANGE_MODE ) {
					return ERR_PORT_POLICY;
				}
			}
		}

		// The port rule bars the cargo anywhere aboard, so SPACE_MODE tags every slot of every bay
		// rather than a region.
		if( isFound ) {
			if( checkMode == SPACE_MODE ) {
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);
					for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
						for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
							Cell slot = bay.getSlot(r, t);
							addProhibitedSlot(slot);
						}
					}
				}
				return ERR_NONE;
			} else {
				// In DIAGNOSE_MODE, where no dialog is shown, the hit is recorded as a StowProblem
				// and the check returns ERR_NONE so the chain continues.
				String errorId = "plan.warning.imdg.port_policy";
				Object[] args = { imdgItem.getClassNo() + "/" + imdgItem.getUnno(), portId };
				
				errorMessage = PlanMessages.getString(errorId, args);
				
				if (checkMode == CHANGE_MODE) {
					return ERR_PORT_POLICY;
				} else {
					addErrorList(ERR_PORT_POLICY, cn, errorMessage);
				}
				
			}
		}
		return ERR_NONE;
	}
	
	/**
	 * Run DG check.
	 */
	public void run(boolean doInit) {
		// Confirming variant of run. Each violation the mode reports shows errorMessage followed
		// by the "load it anyway" question: a No ends the whole run at once, and a Yes clears
		// errorMessage and goes on. Pass doInit false to keep the lists from an earlier
		// initializeData.
		if (doInit) {
			initializeData();
		}
		int TOTAL_COUNT = 0;
		if (checkMode == DIAGNOSE_MODE) {
			TOTAL_COUNT = targetDGList.size();
		}
		for (int i = 0; i < targetDGList.size(); i++) {
			VContainer cn = (VContainer) targetDGList.get(i);

			int returnValue = ERR_NONE;
			if (SearchOption.limitedQty == null
					|| !"Y".equals(SearchOption.limitedQty)) {
				
				returnValue = violateIMDG72713(cn);
				if (checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE) {
					// getMessageResult returns false for No. The run then ends with later targets
					// unchecked, and in SPACE_MODE the tags are not toggled.
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				returnValue = checkCompanyPolicy(cn);
				if (checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				returnValue = checkPortPolicy(cn);
				if( checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE ) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}
				
				returnValue = checkCoLoaded(cn);
				if (checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				returnValue = checkShipCert(cn);
				if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				int sIndex = i;
				if (checkMode != DIAGNOSE_MODE) {
					sIndex = -1;
				}

				// A No on a segregation-group NOS result does not end the run: the remaining
				// checks still run. A No on any other segregation code returns at once.
				returnValue = checkSegregationTable(cn, sIndex);
				if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					if( !PlanMessageHandler.getMessageResult(errorMessage + confirm, null) ) {
						if( returnValue != ERR_SEGREGATION_TABLE_GROUP_NOS ) {
							return;
						}
					} else {
						returnValue = ERR_NONE;						
					}
					errorMessage = "";
				}

				returnValue = checkSegregationWithReefer(cn);
				if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				// Unlike run(IProgressMonitor), this variant checks marine pollutant whatever
				// checkMP holds.
				returnValue = checkMarinePollutant(cn);
				if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				returnValue = checkStowageCategory(cn);
				if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				if (!checkRadientHeat
						|| checkMode == DIAGNOSE_MODE) {
					returnValue = checkShadedFromRadientHeat(cn);
					if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
						if (!PlanMessageHandler.getMessageResult(errorMessage
								+ confirm, null)) {
							return;
						}
						errorMessage = "";
						returnValue = ERR_NONE;
					}
				}

				returnValue = checkClearLivingQuarter(cn);
				if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				returnValue = checkInvalidUnno(cn);
				if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				returnValue = checkBridgeEngineHeat(cn);
				if (checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					if (!PlanMessageHandler.getMessageResult(errorMessage
							+ confirm, null)) {
						return;
					}
					errorMessage = "";
					returnValue = ERR_NONE;
				}

				// In this variant tank heat is checked only in CHANGE_MODE.
				if (checkMode == CHANGE_MODE) {
					returnValue = checkTankHeat(cn);
					if (returnValue > ERR_NONE) {
						if (!PlanMessageHandler.getMessageResult(errorMessage
								+ confirm, null)) {
							return;
						}
						errorMessage = "";
						returnValue = ERR_NONE;
					}
				}
			}
			
			if (checkMode == SPACE_MODE) {
				toggleProhibitedSlots(cn);
			}
		}
	}

	/**
	 * Checks the rule against mixing with class 1.
	 * 
	 * @param cn Target container.
	 * @return ERR_IMDG72713 or ERR_NONE.
	 */
	private static int violateIMDG72713(VContainer cn) {
		// Items flagged not to mix with class 1 are reported when ContainerManager says class 1 DG
		// is aboard. A target with no exact IMDG entry, or with imdg4 "Y", is skipped.
		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(),
				cn.getImdg(), cn.getPackGroup());
		if (imdgItem == null || "Y".equals(cn.getImdg4())) {
			return ERR_NONE;
		}

		// matches("Y") needs the whole flag to be exactly "Y"; values such as "YES" do not count.
		if (imdgItem.getNotMixWithClass1().matches("Y")
				&& ContainerManager.hasDGClass1()) {
			String errorId = "plan.warning.imdg.IMDG727131";
			Object[] args = { cn.imdg + "/" + cn.unno, };

			errorMessage = PlanMessages.getString(errorId, args);

			// Outside DIAGNOSE_MODE the code is returned with errorMessage filled in.
			// DIAGNOSE_MODE records a StowProblem instead and returns ERR_NONE, and most checks
			// below follow this same pattern.
			if (checkMode != DIAGNOSE_MODE) {
				return ERR_IMDG72713;
			} else {
				addErrorList(ERR_IMDG72713, cn, errorMessage);
			}
		}
		return ERR_NONE;
	}

	/**
	 * Company Policy
	 * 
	 * @param cn Target container.
	 * @return ERR_COMPANY_POLICY or ERR_NONE.
	 */
	private static int checkCompanyPolicy(VContainer cn) {
		// Collects every company policy entry that bars the target and joins their operators, so
		// one message names all of them. The dialog and mode handling match checkPortPolicy.
		ArrayList companyList = OasisDataManager.getCompanyPolicy();

		boolean isFound = false;
		String operator = "";

		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(),
				cn.getImdg(), cn.getPackGroup());		
		if (imdgItem == null || "Y".equals(cn.getImdg4())) {
			return ERR_NONE;
		}

		ImdgCompany imdgCompany = null;
		
		for (int i = 0; i < companyList.size(); i++) {
			imdgCompany = (ImdgCompany) companyList.get(i);

			// An entry applies when its operator equals the container's operator or is "CLT".
			if( !imdgCompany.getOperator().equals(cn.getOperator()) && !"CLT".equals(imdgCompany.getOperator()) ) {
				continue;
			}

			String[] dgCls = imdgCompany.getImdgList().split("[+]");
			for (int j = 0; j < dgCls.length; j++) {
				String cls = dgCls[j].trim();
				// A class entry shorter than three characters matches the class with its dot
				// removed. The entry's comma-separated chkThru list of UN Nos. then exempts the
				// listed items from that hit.
				if ( !NullChecker.isNullOrEmpty(cls) && cls.length() < 3 && imdgItem.getClassNo().replace(".", "").equals(cls) ) {
					isFound = true;
					if( !NullChecker.isNullOrEmpty(imdgCompany.getChkThru()) ) {
						String[] thruDgCls = imdgCompany.getChkThru().split(",");
						for (int k = 0; k < thruDgCls.length; k++) {
							if( imdgItem.getUnno().equals(thruDgCls[k].trim()) ) {
								isFound = false;
								break;
							}
						}
					}
					// Operators accumulate comma-separated across entries; hits from operators
					// "AAA" and "CLT", for example, give "AAA,CLT".
					if( isFound ) {
						if( !NullChecker.isNullOrEmpty(operator) ) {
							operator += ",";
						}
						operator += imdgCompany.getOperator();
						break;
					}
				} else if( cls.length() == 3 && imdgItem.getClassNo().replace(".", "").equals(cls.substring(0, 2)) ) {
					boolean isMatched = cls.substring(2, 3).toUpperCase().equals(imdgItem.getCmptGroup().toUpperCase().trim());
				}
			}
			
			// After a class hit the same entry's UN No. list is skipped, so each entry adds its
			// operator once.
			if( isFound ) {
				continue;
			}
			
			dgCls = imdgCompany.getUnnoList().split(",");
			for (int j1 = 0; j1 < dgCls.length; j1++) {
				if (imdgItem.getUnno().equals(dgCls[j1].trim())) {
					if( !NullChecker.isNullOrEmpty(operator) ) {
						operator += ",";
					}
					operator += imdgCompany.getOperator();
					isFound = true;
					break;
				}
			}
		}

		// The packing-group suffix is added when imdgCompany, which holds the last entry the loop
		// visited, has an id that is neither empty nor "NIL". With pack group P the text then
		// reads "class/unno(P)".
		if (checkMode != DIAGNOSE_MODE && isFound) {
			String errorId = "plan.warning.imdg.company_policy";
			String un_no = imdgItem.getClassNo() + "/" + imdgItem.getUnno();
			if( !NullChecker.isNullOrEmpty(imdgCompany.getId()) && !"NIL".equals(imdgCompany.getId()) ) {
				ImdgItem iItem = imdgSet.getImdgItem(imdgItem.getUnno(), imdgItem.getClassNo(), imdgItem.getID());
				if( iItem != null && !StringUtils.isEmpty(iItem.getPackGroup()) ) {
					un_no += "(" + iItem.getPackGroup() + ")";
				}
			}
			
			Object[] args = { un_no, operator };
		    
			errorMessage = PlanMessages.getString(errorId, args);
			errorMessage += "\r\nDo you want to make a plan continuously ?";
			
			if( PlanMessageHandler.getMessageResult(errorMessage, args, "plan.dialog.title.error") ) {
				errorMessage = "";
				return ERR_NONE;
			} else { 
				if( checkMode == CHANGE_MODE ) {
					return ERR_COMPANY_POLICY;
				}
			}
		}
		
		// As in checkPortPolicy, SPACE_MODE bars every slot aboard and DIAGNOSE_MODE records the
		// problem.
		if( isFound ) {
			if (checkMode == SPACE_MODE ) {
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);
					for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
						for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
							Cell slot = bay.getSlot(r, t);
							addProhibitedSlot(slot);
						}
					}
				}
				return ERR_NONE;
			} else {
				String errorId = "plan.warning.imdg.company_policy";
				String un_no = imdgItem.getClassNo() + "/" + imdgItem.getUnno();
				if( !NullChecker.isNullOrEmpty(imdgCompany.getId()) && !"NIL".equals(imdgCompany.getId()) ) {
					ImdgItem iItem = imdgSet.getImdgItem(imdgItem.getUnno(), imdgItem.getClassNo(), imdgItem.getID());
					if( iItem != null && !StringUtils.isEmpty(iItem.getPackGroup()) ) {
						un_no += "(" + iItem.getPackGroup() + ")";
					}
				}
				Object[] args = { un_no, operator };
				
				errorMessage = PlanMessages.getString(errorId, args);
				
				if (checkMode == CHANGE_MODE) {
					return ERR_COMPANY_POLICY;
				} else {
					addErrorList(ERR_COMPANY_POLICY, cn, errorMessage);
				}
			}
		}

		return ERR_NONE;
	}

	/**
	 * Runs the per-container checks once for each co-loaded substance the parse helpers find,
	 * skipping any entry whose UN No., class and packing all equal the host's.
	 */
	private int checkCoLoaded(VContainer cntr) {
		// A scratch container inherits the host's ports, types and position, so each co-loaded
		// substance is judged as if it stood alone in the host's slot.
		VContainer cn = new VContainer();
		cn.setPol(cntr.getPol());
		cn.setPod(cntr.getPod());
		cn.setCntr_type(cntr.getCntr_type());
		cn.setCargo_type(cntr.getCargo_type());
		cn.setBay(cntr.getBay());
		cn.setRow(cntr.getRow());
		cn.setTier(cntr.getTier());

		String[] unnos = parseUnnoStr(cntr);
		String[] imdgs = parseImdgStr(cntr);
		String[] packing = parsePackingStr(cntr);

		// An empty list, which needs imdg4 "Y" and no usable co-loaded record, leaves nothing to
		// test.
		if (unnos.length < 1)
			return ERR_NONE;

		// Starts at 1 when imdg4 is not "Y", because entry 0 is then the container's own UN No.
		// Entries that equal the container's own UN No., class and packing are skipped as well.
		for (int i = "Y".equals(cntr.getImdg4()) ? 0 : 1; i < unnos.length; i++) {
			if (!NullChecker.fixNullStarString(unnos[i]).equals(cntr.getUnno())
					|| !NullChecker.fixNullStarString(imdgs[i]).equals(
							cntr.getImdg())
					|| !NullChecker.fixNullStarString(packing[i]).equals(
							cntr.getPackGroup())) {
				cn.setUnno(unnos[i]);
				cn.setImdg(imdgs[i]);
				cn.setPackGroup(packing[i]);
			} else {
				continue;
			}

			// Each substance gets a shorter chain than run gives: no co-loaded, segregation table
			// or reefer checks. The first code the mode reports is returned at once.
			int returnValue = violateIMDG72713(cn);
			if (this.checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE) {
				return returnValue;
			}

			returnValue = checkCompanyPolicy(cn);
			if (this.checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE) {
				return returnValue;
			}

			returnValue = checkPortPolicy(cn);
			if( checkMode != DIAGNOSE_MODE && returnValue > ERR_NONE ) {
				return returnValue;
			}
			
			returnValue = checkShipCert(cn);
			if (this.checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
				return returnValue;
			}

			if (checkMP == false) {
				returnValue = checkMarinePollutant(cn);
				if (this.checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					return returnValue;
				}
			}

			returnValue = checkStowageCategory(cn);
			if (this.checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
				return returnValue;
			}

			// Here radiant heat depends only on checkRadientHeat, even in DIAGNOSE_MODE.
			if (checkRadientHeat == false) {
				returnValue = checkShadedFromRadientHeat(cn);
				if (this.checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
					return returnValue;
				}
			}

			returnValue = checkClearLivingQuarter(cn);
			if (this.checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
				return returnValue;
			}

			returnValue = checkInvalidUnno(cn);
			if (this.checkMode == CHANGE_MODE && returnValue > ERR_NONE) {
				return returnValue;
			}
		}
		return ERR_NONE;
	}

	/**
	 * Applies the vessel's DG restriction list: permission entries first, then each restriction,
	 * either by tagging bays in SPACE_MODE or by testing the container's own slot.
	 */
	private static int checkShipCert(VContainer cn) {
		try {
			// The target item and every known co-loaded substance go into one list, so a
			// restriction that matches any of them applies to the container.
			ArrayList<ImdgItem> imdgList = new ArrayList<>();

			ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(),
					cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
			if (imdgItem == null || "Y".equals(cn.getImdg4())) {
				return ERR_NONE;
			}
			// A flash point recorded on the container replaces the one from the IMDG data for the
			// restriction tests.
			if (!NullChecker.isNullOrEmpty(cn.getFlashPoint())) {
				imdgItem.setFlashpoint(cn.getFlashPoint());
			}
			imdgList.add(imdgItem);

			String[] unnos = parseUnnoStr(cn);
			String[] imdgs = parseImdgStr(cn);
			String[] packing = parsePackingStr(cn);
			String[] sequences = parseSequenceStr(cn);
			String[] groups = parseGroupStr(cn);
			String[] fps = parseFlashPointStr(cn);
			
			for (int uIdx = 0; uIdx < unnos.length; uIdx++) {
				String un = unnos[uIdx];
				if (!StringUtils.isEmpty(un)) {
					ImdgItem coItem = imdgSet.getImdgCode(un, sequences.length > uIdx ? sequences[uIdx] : "", imdgs.length > uIdx ? imdgs[uIdx] : "", packing.length > uIdx ? packing[uIdx] : "");
					if (coItem != null) {
						if (fps.length > uIdx && !NullChecker.isNullOrEmpty(fps[uIdx])) {
							coItem.setFlashpoint(fps[uIdx]);
						}
						imdgList.add(coItem);
					}
				}
			}
			
			// fpHt maps each restriction's imdg list to the cargo codes of all flash-point
			// restrictions ("A", "B" or "C") on that list, concatenated. For example, two such
			// restrictions on list "3" with cargo "A" and "B" give "AB". getMatchClass skips its
			// cargo filter once this string reaches three characters.
			ArrayList restrictList = OasisDataManager.getDGRestricts();
			Hashtable fpHt = new Hashtable();
			for (int i = 0; i < restrictList.size(); i++) {
				ImdgRestrict restrict = (ImdgRestrict) restrictList.get(i);
				if( "A".equals(restrict.getFlashPoint()) || "B".equals(restrict.getFlashPoint()) || "C".equals(restrict.getFlashPoint()) ) {
					if( fpHt.get(restrict.getImdgList()) == null ) {
						fpHt.put(restrict.getImdgList(), restrict.getCargo());
					} else {
						fpHt.put(restrict.getImdgList(), (String)fpHt.get(restrict.getImdgList()) + restrict.getCargo());
					}
				}
			}
			
			// Permission entries (type "P") come first. Outside SPACE_MODE, a matching permission
			// that lists the container's bay clears the whole check; in SPACE_MODE the matches are
			// kept to soften the prohibitions below.
			List<ImdgRestrict> imdgPermissionList = new ArrayList<>();
			for (int i = 0; i < restrictList.size(); i++) {
				ImdgRestrict restrict = (ImdgRestrict) restrictList.get(i);
				
				if( restrict.getImdgType().matches("P") ) {
					if( getMatchClass(restrict, imdgList, fpHt, cn.getCntr_type()) ) {
						// contains is a substring test on the "+"-joined bay string.
						if( !restrict.getRestrictBays().contains(cn.bay) ) {
							continue;
						}
						
						if( checkMode != SPACE_MODE ) {
							return ERR_NONE;
						}
						
						imdgPermissionList.add(restrict);
					}
					continue;
				}
			}

			for (int i = 0; i < restrictList.size(); i++) {
				ImdgRestrict restrict = (ImdgRestrict) restrictList.get(i);
				
				boolean isFound = false;
				
				// Reset for each restriction; getMatchClass sets it when the match came from a
				// flash-point band.
				isShipCertFP = false;
				
				// Restrictions of other types list UN Nos. and hit when any item's UN No. appears
				// as a substring. Types "C" and "P" go through class matching instead.
				if( !restrict.getImdgType().matches("C") && !restrict.getImdgType().matches("P") ) {
					for (int j = 0; j < imdgList.size(); j++) {
						isFound = isFound || restrict.getImdgList().contains(imdgList.get(j).getUnno());
					}
				} else {
					isFound = getMatchClass(restrict, imdgList, fpHt, cn.getCntr_type());
				}

				if( isFound ) {
					if (checkMode == SPACE_MODE) {
						// In SPACE_MODE each listed bay inside fromBayIndex..toBayIndex is barred
						// in the restricted area. An entry "*" passes the range test whatever
						// getBay returns for it, and a null bay makes addProhibitedBay cover every
						// bay.
						String[] bays = restrict.getRestrictBays().split("[+]");
						for (int b = 0; b < bays.length; b++) {
							Bay bay = vessel.getBay(bays[b]);
							if( bay != null && fromBayIndex <= bay.getBayIdx() && bay.getBayIdx() <= toBayIndex || "*".equals(bays[b]) ) {
								ImdgRestrict imdgPermission = null;
								// A permission counts for this bay when it lists the bay and its
								// area is "W" or equals the restriction's own area.
								for (ImdgRestrict rest : imdgPermissionList) {
									if( rest.getRestrictBays().contains(bays[b]) ) {
										if( "W".equals(rest.getArea()) || restrict.getArea().equals(rest.getArea()) ) {
											imdgPermission = rest;
											break;
										}
									}
								}

								if( imdgPermission == null || !imdgPermission.getRestrictBays().contains(bays[b]) ) {
									addProhibitedBay(bay, restrict.getArea());
								} else {
									// A permission can cover part of a restriction. Restriction
									// "W" with permission "U" leaves area "O" barred, and
									// restriction "W" with permission "O" leaves "U" barred. Equal
									// areas, or a "W" permission, bar nothing.
									if( !"U".equals(restrict.getArea()) && "U".equals(imdgPermission.getArea()) ) {
										addProhibitedBay(bay, "O");
									} else if( !"O".equals(restrict.getArea()) && "O".equals(imdgPermission.getArea()) ) {
										addProhibitedBay(bay, "U");
									}
								}
							}							
						}
					} else {
						// Outside SPACE_MODE the container's bay must be listed. Area "W" always
						// violates, "O" only on deck and "U" only below deck, as bay.bDeck reports
						// for the tier.
						if (restrict.getRestrictBays().contains(cn.bay)) {
							Bay bay = vessel.getBay(cn.bay);
							int tierIdx = bay.getTierIdx(cn.tier);
							boolean isViolate = false;
							if( restrict.getArea().matches("W") ) {
								isViolate = true;
							} else if( restrict.getArea().matches("O") && bay.bDeck(tierIdx) ) {
								isViolate = true;
							} else if( restrict.getArea().matches("U") && !bay.bDeck(tierIdx) ) {
								isViolate = true;
							}
							if( isViolate ) {
								String errorId = "plan.warning.imdg.shipcert";
								Object[] args = { imdgItem.getClassNo() + "/" + imdgItem.getUnno() };

								errorMessage = PlanMessages.getString(errorId, args);

								if (checkMode == CHANGE_MODE) {
									// For a flash-point match the text lists the restriction's
									// bands; flash point "AB", for example, reads "under
									// 23C,between 23C and 61C".
									if( isShipCertFP ) {
										String messageFp = "";
										for(int j = 0; j < restrict.getFlashPoint().length(); j++ ) {
											String rfp = restrict.getFlashPoint().substring(j, j+1);
											if( !NullChecker.isNullOrEmpty(messageFp) ) {
												messageFp += ",";
											}
											if( "A".equals(rfp) ) {
												messageFp += "under 23C";
											} else if( "B".equals(rfp) ) {
												messageFp += "between 23C and 61C";
											} else if( "C".equals(rfp) ) {
												messageFp += "over 23C";
											}
										}
										args = new Object[]{ imdgItem != null ? imdgItem.getUnno() : "", messageFp};
										errorMessage = PlanMessages.getString("plan.warning.imdg.shipcert.fp", args);
										return ERR_SHIPCERT;
									} else {
										return ERR_SHIPCERT;
									}
								} else {
									addErrorList(ERR_SHIPCERT, cn, errorMessage);
								}
							}
						}
					}
				}
			}
			
			return ERR_NONE;
		} catch (Exception e) {
			log.error(e);
			return ERR_NONE;
		}
	}

	/**
	 * Returns true for the first item whose class, class plus compatibility group, or a sub risk
	 * appears in the restriction's "+"-separated list and that also passes the cargo, flash-point
	 * and open-container filters. A flash-point match also sets isShipCertFP.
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
			// Flash point with every "C" removed, so "35C" gives "35", which can then be parsed as
			// a number.
			String fp = imdgItem.getFlashpoint().toUpperCase().replaceAll("C", "");
			String cargo = NullChecker.fixNullStarString(imdgItem.getCargoType());
			
			String[] dgs = restrict.getImdgList().split("[+]");

			boolean isMatchedClass = false;
			for (int j = 0; j < dgs.length; j++) {
				// matches treats each list entry as a whole-string pattern. An item of class "2"
				// also matches any entry starting with "2". An item of class "1.4" with group "S"
				// matches the entry "14S" through dgClass + cmptGroup.
				if (dgs[j].matches(dgClass) 
						|| ("2".equals(dgClass) && dgs[j].length() > 0 && "2".equals(dgs[j].substring(0,1)))
						|| dgs[j].matches(dgClass + cmptGroup) 
						|| dgs[j].matches(subClass1)
						|| dgs[j].matches(subClass2)
						) {
					isMatchedClass = true;
					break;
				}
			}
			
			if( isMatchedClass ) {
				// The cargo filter applies when the restriction names a cargo other than "N" and
				// fpHt holds fewer than three cargo codes for its list; otherwise the class match
				// alone is enough. Cargo "A" passes with a flash point below 18, "B" with 18 to 23
				// and "C" above 23, each also with no flash point. A cargo that the item's cargo
				// type contains also passes.
				if( !restrict.getCargo().matches("N") && restrict.getCargo().length() > 0 
						&& (fpHt.get(restrict.getImdgList()) == null || ((String)fpHt.get(restrict.getImdgList())).length() < 3) ) {
					if( cargo.contains(restrict.getCargo()) ) {
						isFound = true;
					} else	if( "A".equals(restrict.getCargo()) 
							&& ( NullChecker.isNullOrEmpty(fp) || isNumberic(fp) && Float.parseFloat(fp) < 18f) ) {
						isFound = true;
					} else if( "B".equals(restrict.getCargo())
							&& ( NullChecker.isNullOrEmpty(fp) || isNumberic(fp) && Float.parseFloat(fp) >= 18f && Float.parseFloat(fp) <= 23f) ) {
						isFound = true;
					} else if( "C".equals(restrict.getCargo())
							&& ( NullChecker.isNullOrEmpty(fp) || isNumberic(fp) && Float.parseFloat(fp) > 23f) ) {
						isFound = true;
					}
				} else {
					isFound = true;
				}
	
				// A restriction whose flash point is not "N" is decided afresh. Only items with
				// class or sub risk 3 can match: band "A" below 23, "B" 23 to 60, "C" above 60,
				// and a non-numeric flash point passes any band. For example, restriction "B" with
				// item flash point "35C" gives 35, which lies in 23..60, so it matches.
				if( !"N".equals(restrict.getFlashPoint()) ) {
					isFound = false;
					if( dgClass.equals("3") || subClass1.equals("3") || subClass2.equals("3") ) {
						for(int j = 0; j < restrict.getFlashPoint().length(); j++ ) {
							String rfp = restrict.getFlashPoint().substring(j, j+1);
							if( "A".equals(rfp) && (!isNumberic(fp) || Float.parseFloat(fp) < 23f) ) {
								isFound = true;
							} else if( "B".equals(rfp)
									&& ( !isNumberic(fp) || Float.parseFloat(fp) >= 23f && Float.parseFloat(fp) <= 60f) ) {
								isFound = true;
							} else if( "C".equals(rfp) && ( !isNumberic(fp) || Float.parseFloat(fp) > 60f) ) {
								isFound = true;
							}
							if( isFound ) {
								isShipCertFP = true;
								break;
							}
						}
					}
				}

				// A restriction for container type "O" does not apply to the closed types listed
				// in isClosedContainer.
				if( isFound && "O".equals(restrict.getCntrType()) && isClosedContainer(cntrType) ) {
					isFound = false;
					isShipCertFP = false;
				}
			}
			
			if( isFound ) {
				return isFound;
			}
		}
		return isFound;
	}

	/**
	 * True only for a non-empty string that Float.parseFloat accepts.
	 */
	private static boolean isNumberic(String s) {
		try {
			if (NullChecker.isNullOrEmpty(s))
				return false;

			Float.parseFloat(s);
		} catch (Exception e) {
			System.out.println(e);
			return false;
		}

		return true;
	}

	/**
	 * Segregation table check between DGs.
	 * 
	 * @param cn Target container
	 * @param sIndex index of the target container
	 * @return segregation error code or ERR_NONE
	 */
	private static int checkSegregationTable(VContainer cn, int sIndex) {
		// Segregation between DGs: gap 6 bounds the bays segregateSpace compares, and mode 0
		// selects the IMDG segregation table.
		return IMDGSegregator.segregateSpace(cn, sIndex, allDGList, 6, 0);
	}

	/**
	 * Segregation Table between DGs and Reefers.
	 * 
	 * @param cn Target container
	 * @return ERR_SEGREGATION_REEFER or ERR_NONE
	 */
	private static int checkSegregationWithReefer(VContainer cn) {
		// Reefer segregation searches reeferList with gap 1. Mode 1 takes the distances from
		// needToSegWithRF rather than from the IMDG table.
		return IMDGSegregator.segregateSpace(cn, 0, reeferList, 1, 1);
	}

	/**
	 * Split UN NO.
	 * @param cn
	 * @return
	 */
	private static String[] parseUnnoStr(VContainer cn){
		// co_loaded is read as fixed six-character records, with the class in characters 0-1 and
		// the UN No. in 2-5; a trailing partial record is ignored, so a length of 14 gives two
		// records. A record is dropped when its UN No. equals the host's or the imdg3 character at
		// its position is "Y". The host's own UN No. comes first unless imdg4 is "Y".
		int cnt = 0;
		if(!"Y".equals(cn.getImdg4())){
			cnt++;
		}

		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					!(cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) ) {
				cnt++;
			}
		}

		// The array is sized by the first pass but filled only for records whose UN field has four
		// non-blank characters, so trailing entries can stay null; callers skip them with
		// StringUtils.isEmpty. For example, host "1203" with co_loaded "3 1993" + "8 1830" gives
		// ["1203", "1993", "1830"].
		int index = 0;
		String[] unnos = new String[cnt];
		if(!"Y".equals(cn.getImdg4())){
			unnos[index] = cn.unno;
			index++;
		}

		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					!(cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) ) {
				String temp = cn.co_loaded.substring(0 + (i * 6), 6 + (i * 6));
				if (temp.substring(2, 6).trim().length() == 4) {
					unnos[index] = temp.substring(2, 6);
					index++;
				}
			}
		}

		return unnos;
	}

	/**
	 * Split IMDG
	 * @param cn
	 * @return
	 */
	private static String[] parseImdgStr(VContainer cn) {
		// Gives the class of each substance in the same order as parseUnnoStr. A class field with
		// one non-blank character is kept as read, and a two-character one gains a dot, so "21"
		// becomes "2.1".
		int cnt = 0;
		if(!"Y".equals(cn.getImdg4())){
			cnt++;
		}

		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					!(cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) ) {
				cnt++;
			}
		}

		int index = 0;
		String[] unnos = new String[cnt];
		if(!"Y".equals(cn.getImdg4())){
			unnos[index] = cn.imdg;
			index++;
		}

		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					!(cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) ) {
				String temp = cn.co_loaded.substring(0 + (i * 6), 6 + (i * 6));
				if (temp.substring(0, 2).trim().length() == 1) {
					unnos[index] = temp.substring(0, 2);
				}
				else if (temp.substring(0, 2).trim().length() == 2) {
					unnos[index] = temp.substring(0, 1) + "." + temp.substring(1, 2);
				}
				// The index advances only for records with a four-character UN field, the same
				// test parseUnnoStr uses, which keeps both arrays aligned.
				if (temp.substring(2, 6).trim().length() == 4) {
					index++;
				}
			}
		}

		return unnos;
	}

	/**
	 * parse packing
	 * @param cn
	 * @return
	 */
	private static String[] parsePackingStr(VContainer cn) {
		// Packing groups of co-loaded substances are one character each from getCoPackingGrp at
		// the record's position; the second record, for example, reads character 1. Records beyond
		// that string's length are left out, so trailing entries may be null.
		int cnt = 0;
		if(!"Y".equals(cn.getImdg4())){
			cnt++;
		}

		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					!(cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) ) {
				cnt++;
			}
		}

		int index = 0;
		String[] packings = new String[cnt];
		if(!"Y".equals(cn.getImdg4())){
			packings[index] = cn.getPackGroup();
			index++;
		}

		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !(cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) &&
					!cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					cn.getCoPackingGrp() != null && cn.getCoPackingGrp().length() > i) {
				packings[index++] = cn.getCoPackingGrp().substring(i, i+1);
			}
		}

		return packings;
	}

	/**
	 * Flash points of co-loaded substances come from getCoFlashpoint split on "^", one trimmed
	 * field per record position. The host's own flash point comes first unless imdg4 is "Y".
	 */
	private static String[] parseFlashPointStr(VContainer cn) {
		int cnt = 0;
		if(!"Y".equals(cn.getImdg4())){
			cnt++;
		}

		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					!(cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) ) {
				cnt++;
			}
		}

		int index = 0;
		String[] flashPoints = new String[cnt];
		if(!"Y".equals(cn.getImdg4())){
			flashPoints[index] = cn.getFlashPoint();
			index++;
		}

		String[] fp = cn.getCoFlashpoint().split("\\^");
		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !(cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) &&
					!cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					fp != null && fp.length > i) {
				flashPoints[index++] = fp[i].trim();
			}
		}

		return flashPoints;
	}

	/**
	 * parse sequence
	 * @param cn
	 * @return
	 */
	private static String[] parseSequenceStr(VContainer cn){
		// Sequences come one character per record position from getCoImdgSeq, after the host's own
		// sequence.
		int cnt = 0;
		if(!"Y".equals(cn.getImdg4())){
			cnt++;
		}

		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					!(cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) ) {
				cnt++;
			}
		}

		int index = 0;
		String[] sequences = new String[cnt];
		if(!"Y".equals(cn.getImdg4())){
			sequences[index] = cn.getImdgSeq();
			index++;
		}

		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !(cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) &&
					!cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					cn.getCoImdgSeq() != null && cn.getCoImdgSeq().length() > i) {
				sequences[index++] = cn.getCoImdgSeq().substring(i, i+1);
			}
		}

		return sequences;
	}

	/**
	 * parse IMDG Group
	 * @param cn
	 * @return
	 */
	private static String[] parseGroupStr(VContainer cn) {
		// Segregation groups come two characters per record from getCoImdgGrp, trimmed, so record
		// 1 reads characters 2 and 3. A record is left out when the string is too short for its
		// slice.
		int cnt = 0;
		if(!"Y".equals(cn.getImdg4())){
			cnt++;
		}
		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					!(cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) ) {
				cnt++;
			}
		}
		int index = 0;
		String[] imdgGrps = new String[cnt];
		if(!"Y".equals(cn.getImdg4())){
			imdgGrps[index] = cn.getImdgGrp();
			index++;
		}
		for (int i = 0; i < ((cn.co_loaded.length() - (cn.co_loaded.length() % 6)) / 6); i++) {
			if ( !(cn.imdg3 != null && cn.imdg3.length() > i && "Y".equals(cn.imdg3.substring(i, i+1))) &&
					!cn.getUnno().equals(cn.co_loaded.substring(2 + (i * 6), 6 + (i * 6))) &&
					cn.getCoImdgGrp() != null && cn.getCoImdgGrp().length() >= (i*2)+2) {
				imdgGrps[index] = cn.getCoImdgGrp().substring((i*2), (i*2)+2).trim();
				index++;
			}
		}

		return imdgGrps;
	}

	/**
	 * Segregation Table check.
	 * 
	 * @param cn Target container
	 * @param sIndex index of the target container
	 * @param checkCntrs list of containers to check
	 * @param maxLimit max gap check limit
	 * @param mode 0: segregation between DGs, 1: segregation with reefers.
	 * @return int value of result.
	 */
	private static int segregateSpace(VContainer cn, int sIndex,
			ArrayList checkCntrs, int maxLimit, int mode) {
		// For each container cn2 in checkCntrs and each substance of the target, works out the
		// fore-and-aft, athwartship and vertical distances the rule requires around cn2.
		// SPACE_MODE tags those slots; the other modes test whether the target's own bay, row and
		// tier fall inside them and report the first hit.
		int xBay = 0;
		int xRow = 0;
		int xTier = 0;
		int[] bayLimit = new int[2];

		// Outside SPACE_MODE the target's bay, tier and row indexes, and the bays within maxLimit
		// of it, are computed once.
		if (IMDGSegregator.checkMode != SPACE_MODE) {
			Bay bay = vessel.getBay(cn.bay);
			xBay = bay.getBayIdx();
			xTier = bay.getTierIdx(cn.tier);
			xRow = bay.getRowIdx(cn.row, xTier);
			bayLimit = getBoundOfBay(bay, maxLimit);
		}
				
		for (int k = 0; k < checkCntrs.size(); k++) {
			tagetUnno = null;
			VContainer cn2 = (VContainer) checkCntrs.get(k);

			Bay bay = vessel.getBay(cn2.getBay());
			int itier = bay.getTierIdx(cn2.getTier());
			int irow = bay.getRowIdx(cn2.getRow(), itier);
			// Whether cn2 stands on deck decides between the on-deck and under-deck distances
			// below.
			boolean isOnDeck = bay.bDeck(itier);

			// Stop once past the bay limit when not in space mode.
			if (IMDGSegregator.checkMode != SPACE_MODE) {
				if (bayLimit[0] < bay.getBayIdx() && bay.getBayIdx() > bayLimit[1]) {
					break;
				}
			}

			String[] unnos = parseUnnoStr(cn);
			String[] imdgs = parseImdgStr(cn);
			String[] packing = parsePackingStr(cn);
			String[] sequences = parseSequenceStr(cn);
			String[] groups = parseGroupStr(cn);
			String[] fps = parseFlashPointStr(cn);
			
			for (int uIdx = 0; uIdx < unnos.length; uIdx++) {
				String un = unnos[uIdx];
				if (!StringUtils.isEmpty(un)) {
					// Cleared for each substance, so a segregation-group result from an earlier
					// substance cannot change this one's message.
					segregation_group_nos = false;
					
					ImdgItem imdgItem1 = null;
					imdgItem1 = imdgSet.getImdgCode(un, sequences.length > uIdx ? sequences[uIdx] : "", imdgs.length > uIdx ? imdgs[uIdx] : "", packing.length > uIdx ? packing[uIdx] : "");
					if (imdgItem1 == null)
						continue;
					
					// A group recorded on the container overrides the item's group only for items
					// that ImdgContent counts as segregation-group entries.
					if (groups.length > uIdx && !NullChecker.isNullOrEmpty(groups[uIdx])) {
						if (ImdgContent.isSegregationGroup(imdgItem1))
							imdgItem1.setSegregationGroup(groups[uIdx]);
					}
					if (fps.length > uIdx && !NullChecker.isNullOrEmpty(fps[uIdx])) {
						imdgItem1.setFlashpoint(fps[uIdx]);
					}
					int foreAfter = 0;
					int athwartships = 0;
					int vertical = 0;

					// check segregation between DGs.
					if (mode == 0 && imdgItem1 != null) {
						imdgItem1.setOnDeck(isOnDeck);
						int segValue = IMDGSegregator.getStrongestSegValue(
								imdgItem1, cn2);

						SegSpaceItem spaceConstraints = getSpaceConstraints(
								segValue, cn, cn2);
						// No space definition for this value and these container types means cn2
						// needs no separation from this substance.
						if (spaceConstraints == null) {
							continue;
						}
						if (isOnDeck) {
							foreAfter = spaceConstraints.foreAfterSpace.onLimit;
							athwartships = spaceConstraints.athwartSpace.onLimit;
						} else {
							foreAfter = spaceConstraints.foreAfterSpace.underLimit;
							athwartships = spaceConstraints.athwartSpace.underLimit;
						}
						vertical = spaceConstraints.verticalLimit;

					} else { // check segration table with reefer container.
						// needToSegWithRF returns 1 for fore-and-aft 1, athwartships 1, vertical
						// 3, and 2 for 1, 3, 3. A return of 0 means no separation from reefers is
						// needed.
						int limit = needToSegWithRF(cn);
						switch (limit) {
						case 1: {
							foreAfter = 1;
							athwartships = 1;
							vertical = 3;
							break;
						}
						case 2: {
							foreAfter = 1;
							athwartships = 3;
							vertical = 3;
							break;
						}
						default: {
							continue;
						}
						}
					}
					
					// Bays within foreAfter of cn2's bay. The hold index lets a bay in another
					// hold be passed over.
					int[] bound = getBoundOfBay(bay, foreAfter);
					int iHoldIdx = bay.getHoldIdx();
					// In SPACE_MODE the box of rows and tiers is tagged in each bay of the range,
					// with two exceptions. A null bay is passed over. For fore-and-aft values 1, 3
					// or 4 with a bounded vertical distance, a bay in another hold is passed over
					// when cn2's tier index is at least getMaxDeckTier. bay is reset to cn2's bay
					// before the next substance.
					if (IMDGSegregator.checkMode == SPACE_MODE) {
						for (int i = bound[0]; i <= bound[1]; i++) {
							bay = vessel.getBay(i);
							if (bay == null
									|| (foreAfter == 1 || foreAfter == 1
											|| foreAfter == 3
											|| foreAfter == 4)
									&& vertical != -1
									&& iHoldIdx != bay.getHoldIdx()
									&& itier >= vessel.getDVesselDTO()
											.getMaxDeckTier()) {
								continue;
							}
							int[] boundRow = getBoundOfRow(bay, irow,
									athwartships);
							int[] boundTier = getBoundOfTier(bay, isOnDeck,
									itier, vertical);

							markingProhibitedSlots(bay, boundRow, boundTier);
						}
						bay = vessel.getBay(cn2.getBay());
						continue;
					}

					// Outside SPACE_MODE only a target whose bay lies in the range can clash. The
					// same other-hold exception applies when both tier indexes are at least
					// getMaxDeckTier; otherwise the target's row and tier must both lie inside the
					// box.
					if (bound[0] <= xBay && xBay <= bound[1]) {
						bay = vessel.getBay(xBay);
						if ((foreAfter == 1 || foreAfter == 1 || foreAfter == 3
								|| foreAfter == 4)
								&& vertical != -1
								&& iHoldIdx != bay.getHoldIdx()
								&& itier >= vessel.getDVesselDTO()
										.getMaxDeckTier()
								&& xTier >= vessel.getDVesselDTO()
										.getMaxDeckTier()) {
							bay = vessel.getBay(cn2.getBay());
							continue;
						} else {
							int[] boundRow = getBoundOfRow(bay, irow,
									athwartships);
							int[] boundTier = getBoundOfTier(bay, isOnDeck,
									itier, vertical);

							if (!(boundRow[0] <= xRow && xRow <= boundRow[1]
									&& boundTier[0] <= xTier 
									&& xTier <= boundTier[1])) {
								continue;
							}
						}

						if (mode == 0) {
							
							// When getStrongestSegValue kept a pair, that array is reused and its
							// first element becomes the first four characters of the target
							// substance's UN No. Otherwise the arguments name the substance and
							// cn2, giving cn2's class, UN No. and position.
							Object[] args;
							if( tagetUnno != null ) {
								args = tagetUnno;
								args[0] = un.substring(0, 4);
							} else {
								args = new Object[] {un.substring(0, 4), cn2.imdg + "/" + cn2.unno + "(" + cn2.bay + cn2.row + cn2.tier + ")"};
							}
							
							String errorId = "plan.warning.imdg.segregation";
							// Matching keys mean the clash is inside one container and is reported
							// as co-loading. A segregation-group NOS result inside one container
							// is not reported.
							if( cn.key.matches(cn2.key) ) {
								if( !segregation_group_nos ) {
									errorId = "plan.warning.imdg.co-load";
								} else {
									continue;
								}
							} else {
								// check Segregation Group
								if( !segregation_group_nos ) {
									errorId = "plan.warning.imdg.segregation.group";
								} else if( segregation_group_nos ) {
									// For a segregation-group NOS clash the arguments are the
									// target description, the group names from its IMDG entry, and
									// the placed substance. When tagetUnno[1] is present, the
									// first argument and the group names switch to that substance,
									// and the last argument becomes tagetUnno[0].
									errorId = "plan.warning.imdg.segregation.group.nos";
									String segreationGroup = getImdgSegregationGroup(imdgItem1);
									String cnUnno = cn.imdg + "/" + cn.unno + "(" + cn.bay + cn.row + cn.tier + ")";
									String cnUnno2 = cn2.getUnno().substring(0, 4) + "(" + cn2.bay + cn2.row + cn2.tier + ")";
									segreationGroup = getImdgSegregationGroup(imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(), cn.getImdg(), cn.getPackGroup()));
									if( tagetUnno.length > 0 && !NullChecker.isNullOrEmpty((String)tagetUnno[0]) ) {
										cnUnno2 = (String)tagetUnno[0];
									}
									if( tagetUnno.length > 1 && !NullChecker.isNullOrEmpty((String)tagetUnno[1]) ) {
										cnUnno = (String)tagetUnno[1];
										
										String[] tempImdg = cnUnno.split("\\/");
										if( tempImdg.length > 1 && tempImdg[1].length() > 3 ) {
											segreationGroup = getImdgSegregationGroup(imdgSet.getImdgCode(tempImdg[1].substring(0, 4), "", tempImdg[0], ""));
										}
									}
									args = new Object[] {cnUnno, segreationGroup, cnUnno2};
								}
							}
							
							errorMessage = PlanMessages.getString(errorId, args);
							
							// CHANGE_MODE returns at the first clash: the co-loaded code when the
							// keys match, otherwise the group or group-NOS code.
							if (checkMode == CHANGE_MODE) {
								if( cn.key.matches(cn2.key) ) {
									return ERR_SEGREGATION_COLOADED;
								} else if( !segregation_group_nos ) {
									return ERR_SEGREGATION_TABLE_GROUP;
								} else if( segregation_group_nos ) {
									return ERR_SEGREGATION_TABLE_GROUP_NOS;
								} else {
									return ERR_SEGREGATION_TABLE;
								}
							} else {
								// In DIAGNOSE_MODE one problem is recorded and the method returns,
								// so a target gets at most one table problem per call. Group-NOS
								// clashes are the exception: they are recorded and the search goes
								// on.
								if( cn.key.matches(cn2.key) ) {
									if( !segregation_group_nos ) {
										addErrorList(ERR_SEGREGATION_COLOADED, cn, errorMessage);
									} else {
										continue;
									}
								} else if( !segregation_group_nos ) {
									addErrorList(ERR_SEGREGATION_TABLE_GROUP, cn, errorMessage);
								} else {
									if( segregation_group_nos ) {
										String tmpUnno = cn2.getUnno();
										if( tagetUnno != null && tagetUnno.length > 0 && ((String)tagetUnno[0]).length() > 3 ) {
											tmpUnno = ((String)tagetUnno[0]).substring(0, 4);
										}
										// A group-NOS problem is recorded, with cn2's bay, row and
										// tier as its stowage, only when the placed UN No. is a
										// segregation group for ImdgContent; that UN No. is taken
										// from tagetUnno[0] when present.
										if( ImdgContent.isSegregationGroup(tmpUnno) ) {
											addErrorList(ERR_SEGREGATION_TABLE_GROUP_NOS, cn, errorMessage, cn2.bay + cn2.row + cn2.tier);
										}
										segregation_group_nos = false;
										continue;
									} else {
										addErrorList(ERR_SEGREGATION_TABLE, cn, errorMessage);
									}
								}
							}
							return ERR_NONE;
						} else {
							// A reefer clash names cn2's position. CHANGE_MODE returns
							// ERR_SEGREGATION_REEFER; DIAGNOSE_MODE records it and stops.
							Object[] args = { "(" + cn2.bay + cn2.row
									+ cn2.tier + ")", };
							String errorId = "plan.warning.imdg.segregation_RF";

							errorMessage = PlanMessages.getString(errorId, args);

							if (checkMode == CHANGE_MODE) {
								return ERR_SEGREGATION_REEFER;
							} else {
								addErrorList(ERR_SEGREGATION_REEFER, cn,
										errorMessage);
								return ERR_NONE;
							}
						}
					}
				} // End if(un...)
			}
		}

		return ERR_NONE;
	}
	
	/**
	 * Each position of getSegregationTable2 that holds neither '0' nor a blank names one group by
	 * its index, and the names are joined by commas; flags at positions 0 and 5 give
	 * "Acids,Cyanides".
	 */
	public static String getImdgSegregationGroup(ImdgItem imdgItem) {
		String groups = "";
		for(int i = 0; i < imdgItem.getSegregationTable2().length; i++) {
			if( imdgItem.getSegregationTable2()[i] != '0' 
				&& !NullChecker.isNullOrEmpty(String.valueOf(imdgItem.getSegregationTable2()[i]).trim())) {
				if( !NullChecker.isNullOrEmpty(groups) ) {
					groups += ",";
				}
				switch (i) {
				case 0:
					groups += "Acids"; 
					break;
				case 1:
					groups += "Ammonium";
					break;
				case 2:
					groups += "Bromates";
					break;
				case 3:
					groups += "Chlorates";
					break;
				case 4:
					groups += "Chlorites";
					break;
				case 5:
					groups += "Cyanides";
					break;
				case 6:
					groups += "Haevy metals and their salts";
					break;
				case 7:
					groups += "Hypochlorites";
					break;
				case 8:
					groups += "Lead and its compounds";
					break;
				case 9:
					groups += "Liquid halogenated hydrocarbons";
					break;
				case 10:
					groups += "Mercury";
					break;
				case 11:
					groups += "Nitires and their mixtures";
					break;
				case 12:
					groups += "Perchlorates";
					break;
				case 13:
					groups += "Permanaganates";
					break;
				case 14:
					groups += "Powdered metals";
					break;
				case 15:
					groups += "Peroxides";
					break;
				case 16:
					groups += "Azides";
					break;
				case 17:
					groups += "Alkalis";
					break;
				}
			}
		}
		return groups;
	}

	/**
	 * Marine Pollutant
	 * 
	 * @param cn Target container
	 * @return ERR_MARINE_POLLUTANT or ERR_NONE
	 */
	private static int checkMarinePollutant(VContainer cn) {
		// A marine pollutant is an item whose IMDG entry has a non-blank MP value.
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();

		if ("".equals(unno) || "Y".equals(cn.getImdg4())) {
			return ERR_NONE;
		}

		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(),
				cn.getImdg(), cn.getPackGroup());
		if (imdgItem == null)
			return ERR_NONE;

		String mp = imdgItem.getMp().trim();

		if (mp.length() > 0) {
			// SPACE_MODE bars the first and last row of every bay through
			// setProhibitionOutmostRows. Otherwise the container violates when it is on deck in
			// its bay's start or end row.
			if (checkMode == SPACE_MODE) {
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);
					setProhibitionOutmostRows(bay);
				}
				return ERR_NONE;
			} else {
				Bay bay = vessel.getBay(cn.bay);

				int tier = bay.getTierIdx(cn.tier);
				int row = bay.getRowIdx(cn.row, tier);

				if (bay.bDeck(tier)
						&& (row == bay.getStartRow() || (row == bay.getEndRow()))) {

					String errorId = "plan.warning.imdg.mp";
					Object[] args = { cn.imdg + "/" + unno, };
					
					errorMessage = PlanMessages.getString(errorId, args);
					
					if (checkMode == CHANGE_MODE) {
						return ERR_MARINE_POLLUTANT;
					} else {
						addErrorList(ERR_MARINE_POLLUTANT, cn, errorMessage);
					}
				}
			}
		}
		return ERR_NONE;
	}

	/**
	 * Stowage Category
	 * 
	 * @param cn Target container
	 * @return ERR_STOWAGE_CATEGORY or ERR_NONE
	 */
	private static int checkStowageCategory(VContainer cn) {
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();

		if ("".equals(unno) || "Y".equals(cn.getImdg4())) {
			return ERR_NONE;
		}

		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(),
				cn.getImdg(), cn.getPackGroup());

		if (imdgItem == null)
			return ERR_NONE;

		String category = imdgItem.getStowageCategory().trim();

		if (category.length() > 0) {
			// contains accepts "C", "D" and "CD", so either category is restricted while "A", for
			// example, is not; the length test keeps out the empty string.
			if ("CD".contains(category)) {
				// SPACE_MODE bars tiers getMaxHoldTier to getEndTier in every row of every bay.
				// Otherwise the container violates when its tier is not on deck.
				if (checkMode == SPACE_MODE) {
					for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
						Bay bay = vessel.getBay(b);
						for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
							for (int t = bay.getMaxHoldTier(); t <= bay
									.getEndTier(); t++) {
								Cell slot = bay.getSlot(r, t);
								addProhibitedSlot(slot);
							}
						}
					}
					return ERR_NONE;
				} else {
					Bay bay = vessel.getBay(cn.bay);

					int tier = bay.getTierIdx(cn.tier);
					if (!bay.bDeck(tier)) {

						String errorId = "plan.warning.imdg.stowage_category";
						Object[] args = { cn.imdg + "/" + unno, };

						errorMessage = PlanMessages.getString(errorId, args);
						
						if (checkMode == CHANGE_MODE) {
							return ERR_STOWAGE_CATEGORY;
						} else {
							addErrorList(ERR_STOWAGE_CATEGORY, cn, errorMessage);
						}
					}
				}
			}
		}

		return ERR_NONE;
	}

	/**
	 * Shaded from Radient Heat
	 * 
	 * @param cn Target container
	 * @return ERR_RADIENT_HEAT or ERR_NONE
	 */
	private static int checkShadedFromRadientHeat(VContainer cn) {
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();

		if ("".equals(unno) || "Y".equals(cn.getImdg4())) {
			return ERR_NONE;
		}

		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(),
				cn.getImdg(), cn.getPackGroup());

		if (imdgItem == null)
			return ERR_NONE;

		// Only items whose heat source reads as an integer of at least 1 need shading.
		if (!NullChecker.isNullOrEmpty(imdgItem.getHeatSource())
				&& NullChecker.fixNullStringToZeroInt(imdgItem.getHeatSource()) >= 1) {
			if (checkMode == SPACE_MODE) {
				// SPACE_MODE scans tiers getStartTier to getMaxHoldTier - 1. An empty slot is
				// tagged outright. A filled slot is tagged when its left, tier - 1 or right
				// neighbour is free, or when it lies on the bay's start row, start tier or end
				// row.
				for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
					Bay bay = vessel.getBay(b);

					for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
						for (int t = bay.getStartTier(); t <= bay
								.getMaxHoldTier() - 1; t++) {
							Cell slot = bay.getSlot(r, t);
							boolean isNext = false;

							if (slot != null) {
								PlanSlot cslot = OasisDataManager
										.getOslot(slot);
								if (cslot.getContainer() == null) {
									addProhibitedOasisSlot(cslot);
									isNext = true;
								}
							}

							// Left
							if (slot != null && !isNext
									&& r > bay.getStartRow()) {
								Cell leftSlot = bay.getSlot(r - 1, t);
								if (leftSlot != null) {
									PlanSlot leftOSlot = OasisDataManager
											.getOslot(leftSlot);
									// A neighbour counts as free when it has no container and is
									// not occupied. An occupied neighbour without a container in a
									// 40ft cell (cell size 4) also counts as free if the same
									// position in the previous or next bay is empty.
									if (leftOSlot.getContainer() == null
											&& !leftOSlot.isBoccupy()) {
										isNext = true;
									} else if (leftOSlot.getContainer() == null
											&& leftOSlot.isBoccupy()
											&& (slot.getCellSize() == 4)) {
										// 40ft
										if (bay.getBayIdx() > 0
												&& vessel.getBay(
														bay.getBayIdx() - 1)
														.getSlot(r - 1, t) != null) {
											leftOSlot = OasisDataManager
													.getOslot(vessel
															.getBay(
																	bay
																			.getBayIdx() - 1)
															.getSlot(r - 1, t));
											if (leftOSlot.getContainer() == null) {
												isNext = true;
											}
										}
										if (!isNext
												&& bay.getBayIdx() < vessel
														.getDVesselDTO()
														.getMaxBay() - 1
												&& vessel
														.getBay(
																bay.getBayIdx() + 1)
														.getSlot(r - 1, t) != null) {
											leftOSlot = OasisDataManager
													.getOslot(vessel
															.getBay(
																	bay
																			.getBayIdx() + 1)
															.getSlot(r - 1, t));
											if (leftOSlot.getContainer() == null) {
												isNext = true;
											}
										}
									}
								}
							} else if (r == bay.getStartRow()) {
								isNext = true; // Out-most row
							}

							if (slot != null && !isNext && t > bay.getStartTier()) {
								Cell topSlot = bay.getSlot(r, t - 1);
								if (topSlot != null) {
									PlanSlot topOSlot = OasisDataManager
											.getOslot(topSlot);
									if (topOSlot.getContainer() == null && !topOSlot.isBoccupy()) {
										isNext = true;
									} else if (topOSlot.getContainer() == null && topOSlot.isBoccupy() && (slot.getCellSize() == 4)) {
										// 40ft
										if (bay.getBayIdx() > 0
												&& vessel.getBay(
														bay.getBayIdx() - 1)
														.getSlot(r, t - 1) != null) {
											topOSlot = OasisDataManager
													.getOslot(vessel
															.getBay(
																	bay
																			.getBayIdx() - 1)
															.getSlot(r, t - 1));
											if (topOSlot.getContainer() == null) {
												isNext = true;
											}
										}
										if (!isNext
												&& bay.getBayIdx() < vessel
														.getDVesselDTO()
														.getMaxBay() - 1
												&& vessel
														.getBay(
																bay.getBayIdx() + 1)
														.getSlot(r, t - 1) != null) {
											topOSlot = OasisDataManager
													.getOslot(vessel
															.getBay(
																	bay
																			.getBayIdx() + 1)
															.getSlot(r, t - 1));
											if (topOSlot.getContainer() == null) {
												isNext = true;
											}
										}

									}
								}
							} else if (t == bay.getStartTier()) {
								isNext = true; // Out-most tier
							}

							if (slot != null && !isNext
									&& r < bay.getEndRow()) {
								Cell rightSlot = bay.getSlot(r + 1, t);
								if (rightSlot != null) {
									PlanSlot rightOSlot = OasisDataManager
											.getOslot(rightSlot);
									if (rightOSlot.getContainer() == null
											&& !rightOSlot.isBoccupy()) {
										isNext = true;
									} else if (rightOSlot.getContainer() == null && rightOSlot.isBoccupy() && (slot.getCellSize() == 4)) {
										// 40ft
										if (bay.getBayIdx() > 0
												&& vessel.getBay(
														bay.getBayIdx() - 1)
														.getSlot(r + 1, t) != null) {
											rightOSlot = OasisDataManager
													.getOslot(vessel
															.getBay(
																	bay
																			.getBayIdx() - 1)
															.getSlot(r + 1, t));
											if (rightOSlot.getContainer() == null) {
												isNext = true;
											}
										}
										if (!isNext
												&& bay.getBayIdx() < vessel
														.getDVesselDTO()
														.getMaxBay() - 1
												&& vessel
														.getBay(
																bay.getBayIdx() + 1)
														.getSlot(r + 1, t) != null) {
											rightOSlot = OasisDataManager
													.getOslot(vessel
															.getBay(
																	bay
																			.getBayIdx() + 1)
															.getSlot(r + 1, t));
											if (rightOSlot.getContainer() == null) {
												isNext = true;
											}
										}

									}
								}
							} else if (r == bay.getEndRow()) {
								isNext = true; // Out-most row
							}

							// Tagging an empty slot a second time has no further effect, because
							// addProhibitedOasisSlot sets a find item only when none is present.
							if (slot != null && isNext) {
								addProhibitedOasisSlot(OasisDataManager.getOslot(slot));
							}
						}
					}
				}
					return ERR_NONE;
				} else {
					Bay bay = vessel.getBay(cn.bay);

					int tier = bay.getTierIdx(cn.tier);
					int row = bay.getRowIdx(cn.row, tier);

					Cell slot = bay.getSlot(row, tier);
					// Outside SPACE_MODE only on-deck containers are tested, using the same
					// exposure rules as above for their own slot.
					if (bay.bDeck(tier)) {
						boolean isNext = false;
						if (row > bay.getStartRow()) {
							Cell leftSlot = bay.getSlot(row - 1, tier);
							if (leftSlot != null) {
								PlanSlot leftOSlot = OasisDataManager
										.getOslot(leftSlot);
								
								if (leftOSlot.getContainer() == null && !leftOSlot.isBoccupy()) {
									isNext = true;
								} else if (leftOSlot.getContainer() == null && leftOSlot.isBoccupy() && (slot.getCellSize() == 4)) {
									// 40ft
									if (bay.getBayIdx() > 0) {
										leftOSlot = OasisDataManager
												.getOslot(vessel.getBay(
														bay.getBayIdx() - 1)
														.getSlot(row - 1, tier));
										if (leftOSlot.getContainer() == null) {
											isNext = true;
										}
									}
									if (!isNext
											&& bay.getBayIdx() < vessel
													.getDVesselDTO()
													.getMaxBay() - 1) {
										leftOSlot = OasisDataManager
												.getOslot(vessel.getBay(
														bay.getBayIdx() + 1)
														.getSlot(row - 1, tier));
										if (leftOSlot.getContainer() == null) {
											isNext = true;
										}
									}
								}
							}
						} else if (row == bay.getStartRow()) {
							isNext = true; // Out-most row
						}

						if (!isNext && tier > bay.getStartTier()) {
							Cell topSlot = bay.getSlot(row, tier - 1);
							if (topSlot != null) {
								PlanSlot topOSlot = OasisDataManager
										.getOslot(topSlot);
								if (topOSlot.getContainer() == null && !topOSlot.isBoccupy()) {
									isNext = true;
								} else if (topOSlot.getContainer() == null && topOSlot.isBoccupy() && (slot.getCellSize() == 4)) {
									// 40ft
									if (bay.getBayIdx() > 0) {
										topOSlot = OasisDataManager.getOslot(vessel
												.getBay(bay.getBayIdx() - 1).getSlot(
														row, tier - 1));
										if (topOSlot.getContainer() == null) {
											isNext = true;
										}
									}
									if (!isNext
											&& bay.getBayIdx() < vessel
													.getDVesselDTO()
													.getMaxBay() - 1) {
										topOSlot = OasisDataManager.getOslot(vessel
												.getBay(bay.getBayIdx() + 1).getSlot(
														row, tier - 1));
										if (topOSlot.getContainer() == null) {
											isNext = true;
										}
									}

								}
							}
						} else if (tier == bay.getStartTier()) {
							isNext = true; // Out-most tier
						}

						if (!isNext && row < bay.getEndRow()) {
							Cell rightSlot = bay.getSlot(row + 1, tier);
							if (rightSlot != null) {
								PlanSlot rightOSlot = OasisDataManager
										.getOslot(rightSlot);
								if (rightOSlot.getContainer() == null && !rightOSlot.isBoccupy()) {
									isNext = true;
								} else if (rightOSlot.getContainer() == null && rightOSlot.isBoccupy() && (slot.getCellSize() == 4)) {
									// 40ft
									if (bay.getBayIdx() > 0) {
										rightOSlot = OasisDataManager
												.getOslot(vessel.getBay(
														bay.getBayIdx() - 1)
														.getSlot(row + 1, tier));
										if (rightOSlot.getContainer() == null) {
											isNext = true;
										}
									}
									if (!isNext
											&& bay.getBayIdx() < vessel
													.getDVesselDTO()
													.getMaxBay() - 1) {
										rightOSlot = OasisDataManager
												.getOslot(vessel.getBay(
														bay.getBayIdx() + 1)
														.getSlot(row + 1, tier));
										if (rightOSlot.getContainer() == null) {
											isNext = true;
										}
									}
								}
							}
						} else if (row == bay.getEndRow()) {
							isNext = true; // Out-most row
						}

						if (isNext) {
							String errorId = "plan.warning.imdg.radient_heat";
							Object[] args = { cn.imdg + "/" + unno, };
							
							// In CHANGE_MODE the user may accept the position, which lets the
							// container pass; otherwise errorMessage is filled in and
							// ERR_RADIENT_HEAT is returned.
							if (checkMode == CHANGE_MODE) {
								if (PlanMessageHandler.getMessageResult(
										errorId, args, "plan.dialog.title.error")) {
									return ERR_NONE;
								}

								errorMessage = PlanMessages.getString(errorId, args);
								
								return ERR_RADIENT_HEAT;
							} else {
								errorMessage = PlanMessages.getString(errorId, args);
								addErrorList(ERR_RADIENT_HEAT, cn, errorMessage);
							}
						}
					}
				}
		}

		return ERR_NONE;
	}

	/**
	 * Items whose clear-living flag is "Y" may not stand in the bays bracketing the bridge. The
	 * bracket is worked out from the hatches before and after getBridgePos.
	 */
	private static int checkClearLivingQuarter(VContainer cn) {
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();
		Bay bay = null;
		int tier = 0;

		if (vessel.getBay(cn.getBay()) != null) {
			bay = vessel.getBay(cn.getBay());
			tier = bay.getTierIdx(cn.getTier());
		}

		if ("".equals(unno) || "Y".equals(cn.getImdg4())) {
			return ERR_NONE;
		}

		ImdgItem im = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(),
				cn.getImdg(), cn.getPackGroup());

		if (im == null)
			return ERR_NONE;

		if (im.getClearLiving().matches("Y")) {
			// Based on the bridge position.
			Hatch hatch = vessel.getHatch(vessel.getDVesselDTO().getBridgePos() - 1);

			int bayIndex = hatch.getEndBay();
			int iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
			int iPrevHold = iHoldIndex;
			for (; iPrevHold == iHoldIndex && bayIndex != 0; bayIndex--, iPrevHold = vessel.getBay(bayIndex).getHoldIdx()) {
			}

			// The left bound is the first bay of the hatch that holds the bay just after the end
			// of hatch getBridgePos - 1. It is found by walking back while the hatch index stays
			// the same, and moves one bay further when that hatch spans more than one bay.
			bayIndex = hatch.getEndBay() + 1;
			int iHatchIndex = vessel.getBay(bayIndex).getHatchIdx();
			int iPrevHatch = iHatchIndex;
			for (; iPrevHatch == iHatchIndex && bayIndex != 0; bayIndex--, iPrevHatch = vessel.getBay(bayIndex).getHatchIdx()) {
			}
			bayIndex = bayIndex + 1;

			// If the bridge space is 40ft.
			if (vessel.getHatch(iHatchIndex).getStartBay() != vessel
					.getHatch(iHatchIndex).getEndBay()) {
				bayIndex++;
			}
			int iLeftBayIndex2 = bayIndex;
			int iRightBayIndex2;

			// The right bound is the last bay of hatch getBridgePos + 1, found by walking forward
			// to the next hatch or to getMaxBay; it is one bay less when that hatch spans more
			// than one bay. With no such hatch it is the end bay of the last hatch.
			if (vessel.getHatchs() == null
					|| vessel.getHatchs().size() > vessel.getDVesselDTO().getBridgePos() + 1) {
				// There is a hatch after the bridge.
				hatch = vessel.getHatch(vessel.getDVesselDTO().getBridgePos() + 1);

				bayIndex = hatch.getStartBay();
				iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
				int iNextHold = iHoldIndex;

				for (; iNextHold == iHoldIndex; iNextHold = vessel.getBay(bayIndex).getHoldIdx()) {
					bayIndex++;
					if (bayIndex == vessel.getDVesselDTO().getMaxBay()) {
						break;
					}
				}

				bayIndex--;

				iRightBayIndex2 = bayIndex;
				bayIndex = hatch.getStartBay();
				iHatchIndex = vessel.getBay(bayIndex).getHatchIdx();
				int iNextHatch = iHatchIndex;
				for (; iNextHatch == iHatchIndex; iNextHatch = vessel
						.getBay(bayIndex).getHatchIdx()) {
					bayIndex++;
					if (bayIndex == vessel.getDVesselDTO().getMaxBay()) {
						break;
					}
				}
				bayIndex = bayIndex - 1;

				// If the bridge space is 40ft.
				if (vessel.getHatch(iHatchIndex).getStartBay() != vessel
						.getHatch(iHatchIndex).getEndBay()) {
					bayIndex--;
				}
				iRightBayIndex2 = bayIndex;
			} else {
				bayIndex = vessel.getHatch(vessel.getHatchs().size() - 1).getEndBay();
				iRightBayIndex2 = vessel.getHatch(vessel.getHatchs().size() - 1).getEndBay();
			}

			// SPACE_MODE bars every row and tier of each bay in fromBayIndex..toBayIndex that lies
			// inside the bracket. Otherwise the container violates when its own bay index lies
			// inside it.
			if (IMDGSegregator.checkMode == SPACE_MODE) {
				for (int i = fromBayIndex; i <= toBayIndex; i++) {
					bay = vessel.getBay(i);
					if (iLeftBayIndex2 <= i && i <= iRightBayIndex2) {
						int[] boundRow = new int[2];
						boundRow[0] = bay.getStartRow();
						boundRow[1] = bay.getEndRow();
						int[] boundTier = new int[2];
						boundTier[0] = bay.getStartTier();
						boundTier[1] = bay.getEndTier();
						markingProhibitedSlots(bay, boundRow, boundTier);
					}
				}
				return ERR_NONE;
			} else {
				int iBayIdx = vessel.getBay(cn.bay).getBayIdx();
				boolean irregular = false;
				if (iLeftBayIndex2 <= iBayIdx && iBayIdx <= iRightBayIndex2) {
					irregular = true;
				}
				if (irregular) {
					String errorId = "plan.warning.imdg.clear_living_quarter";
					Object[] args = { cn.imdg + "/" + unno, };

					errorMessage = PlanMessages.getString(errorId, args);

					if (checkMode == CHANGE_MODE) {
						return ERR_CLEAR_LIVING_QUARTERS;
					} else {
						addErrorList(ERR_CLEAR_LIVING_QUARTERS, cn,
								errorMessage);
					}
				}
			}
		}

		return ERR_NONE;
	}

	/**
	 * Check if the UN No. of container is invalid or missed.
	 * 
	 * @param cn Target container
	 * @return ERR_INVALID_UNNO or ERR_NONE
	 */
	private static int checkInvalidUnno(VContainer cn) {
		// Unlike the other checks, this one ignores imdg4, so any non-blank UN No. without an
		// exact IMDG entry is reported.
		String unno = NullChecker.fixNullString(cn.getUnno()).trim();

		if ("".equals(unno)) {
			return ERR_NONE;
		}

		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(),
				cn.getImdg(), cn.getPackGroup());
		if (imdgItem == null) {
			String errorId = "plan.warning.imdg.invalid_unno";
			Object[] args = { unno };

			errorMessage = PlanMessages.getString(errorId, args);

			if (checkMode == CHANGE_MODE) {
				return ERR_INVALID_UNNO;
			} else {
				addErrorList(ERR_INVALID_UNNO, cn, errorMessage);
			}
		}

		return ERR_NONE;
	}

	/**
	 * Mark the on-deck slots of a bay next to the engine hatch as prohibited.
	 * 
	 * @param bay Target bay.
	 * @param engineHatch index of the engine hatch.
	 */
	private static void checkBridgeHeat(Bay bay, int engineHatch) {
		// Bars tiers getMaxHoldTier to getEndTier in every row when the bay is the end bay of the
		// engine hatch or a "40" bay in it. Failing that, it does the same for the start bay or a
		// "40" bay of the next hatch, when that hatch exists.
		Vessel myVessel = OasisDataManager.getMyVessel();
		if (bay.getBayIdx() == myVessel.getHatch(engineHatch).getEndBay() // end bay
				|| "40".equals(bay.getBaySize()) && bay.getHatchIdx() == myVessel.getHatch(engineHatch).getIndex()) { 
			int[] boundRow = new int[2];
			boundRow[0] = bay.getStartRow();
			boundRow[1] = bay.getEndRow();

			int[] boundTier = new int[2];
			boundTier[0] = bay.getMaxHoldTier();
			boundTier[1] = bay.getEndTier();
			markingProhibitedSlots(bay, boundRow, boundTier);
		} else if (myVessel.getHatch(engineHatch + 1) != null) {
			if (bay.getBayIdx() == myVessel.getHatch(engineHatch + 1).getStartBay() // start bay
					|| "40".equals(bay.getBaySize()) && bay.getHatchIdx() == myVessel.getHatch(engineHatch + 1).getIndex()) {
				int[] boundRow = new int[2];
				boundRow[0] = bay.getStartRow();
				boundRow[1] = bay.getEndRow();

				int[] boundTier = new int[2];
				boundTier[0] = bay.getMaxHoldTier();
				boundTier[1] = bay.getEndTier();
				markingProhibitedSlots(bay, boundRow, boundTier);
			}
		}
	}

	private static boolean checkBridgeHeat(VContainer cntr, int engineHatch) {
		// Covers the same zone as the Bay overload but answers whether the container's own row and
		// tier fall inside it, instead of tagging slots.
		Vessel myVessel = OasisDataManager.getMyVessel();
		Bay bay = myVessel.getBay(cntr.getBay());
		int tier = bay.getTierIdx(cntr.getTier());
		int row = bay.getRowIdx(cntr.getRow(), tier);

		if (bay.getBayIdx() == myVessel.getHatch(engineHatch).getEndBay() // end bay
				|| "40".equals(bay.getBaySize())
				&& bay.getHatchIdx() == myVessel.getHatch(engineHatch).getIndex()) { 
			int[] boundRow = new int[2];
			boundRow[0] = bay.getStartRow();
			boundRow[1] = bay.getEndRow();

			int[] boundTier = new int[2];
			boundTier[0] = bay.getMaxHoldTier();
			boundTier[1] = bay.getEndTier();
			if (row >= boundRow[0] && row <= boundRow[1] && tier >= boundTier[0]
					&& tier <= boundTier[1]) {
				return true;
			}
		} else if (myVessel.getHatch(engineHatch + 1) != null) {
			if (bay.getBayIdx() == myVessel.getHatch(engineHatch + 1).getStartBay() // start bay
					|| "40".equals(bay.getBaySize())
					&& bay.getHatchIdx() == myVessel.getHatch(engineHatch + 1).getIndex()) {
				int[] boundRow = new int[2];
				boundRow[0] = bay.getStartRow();
				boundRow[1] = bay.getEndRow();

				int[] boundTier = new int[2];
				boundTier[0] = bay.getMaxHoldTier();
				boundTier[1] = bay.getEndTier();
				if (row >= boundRow[0] && row <= boundRow[1]
						&& tier >= boundTier[0] && tier <= boundTier[1]) {
					return true;
				}
			}
		}
		return false;
	}

	private static int checkBridgeEngineHeat(VContainer cn) {
		return ERR_NONE;
	}

	private static int checkTankHeat(VContainer cn) {
		return ERR_NONE;
	}

	private static void setProhibitionOutmostRows(Bay bay) {
		// Bars the first and last row in tiers getStartTier to getMaxHoldTier - 1;
		// addProhibitedSlot ignores positions with no cell.
		for (int t = bay.getStartTier(); t < bay.getMaxHoldTier(); t++) {
			Cell slot = bay.getSlot(bay.getStartRow(), t);
			addProhibitedSlot(slot);
			slot = bay.getSlot(bay.getEndRow(), t);
			addProhibitedSlot(slot);
		}
	}

	private static int needToSegWithRF(VContainer cn) {
		int returnValue = 0;

		// Open-top and open-side containers count as open, which lets classes 6.1 and 2.3 require
		// reefer separation in getSegValueWithRF.
		boolean isOpenCntr = cn.cntr_type
				.matches(CntrProperty.CNTR_OPENTOP)
				|| cn.cntr_type
						.matches(CntrProperty.CNTR_OPENSIDE);

		String unnoStr = cn.unno;
		String[] unnos = unnoStr.split("[+]");

		// Classes other than 6.1, 2.3, 1, 7, 2.1 and 3 need separation only when sub risk 1 is 2.1
		// or 3; otherwise 0 is returned.
		if( !"6.1".equals(cn.imdg) && !"2.3".equals(cn.imdg) 
				&& !"1".equals(cn.imdg) && !"7".equals(cn.imdg) 
				&& !"2.1".equals(cn.imdg) && !"3".equals(cn.imdg) ) {
			ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn
					.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
			String subRisk = imdgItem.getSubRisk1();
			if( !"2.1".equals(subRisk)	&& !"3".equals(subRisk) ) {
				return returnValue;
			}
		}

		// Each "+"-separated part, up to the first empty one, looks up the container's own entry.
		// The largest value wins, and a value of 2 returns at once.
		for (int i = 0; i < unnos.length; i++) {
			String unno = unnos[i].trim();

			if (unno.length() == 0) {
				break;
			}

			ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn
					.getImdgSeq(), cn.getImdg(), cn.getPackGroup());
			if (imdgItem == null)
				return ERR_NONE;

			if (!NullChecker.isNullOrEmpty(cn.getFlashPoint())) {
				imdgItem.setFlashpoint(cn.getFlashPoint());
			}

			int segValue = getSegValueWithRF(imdgItem, isOpenCntr);

			if (segValue == 2) {
				return segValue;
			} else if (segValue > returnValue) {
				returnValue = segValue;
			}
		}

		return returnValue;
	}
	
	/**
	 * Treats an empty or unparsable value as less; otherwise compares the integer part. "22.9"
	 * gives 22, which is less than 23, while "23.5" gives 23, which is not.
	 */
	private static boolean compareLessNumber(String str, int number) {
		try {
			if (NullChecker.isNullOrEmpty(str))
				return true;

			if ((int) NullChecker.fixNullStringToZeroDouble(str) < number)
				return true;
		} catch (Exception e) {
			System.out.println(e);
			return true;
		}
		return false;
	}

	/**
	 * Returns 2 for class 1 of any division. It returns 1 for classes 7, 2 and 2.1, for class 3
	 * with a flash point below 23 or unknown, and for 6.1 or 2.3 in an open container. Sub risks 1
	 * and 2 are tested in turn unless 2 has already been reached.
	 */
	public static int getSegValueWithRF(ImdgItem imdgItem, boolean isOpenCntr) {
		int returnValue = 0;
		String cls = NullChecker.fixNullStarString(imdgItem.getClassNo());
		// Flash point with "C" and "F" stripped, so "18C" gives "18"; the class 3 test on a sub
		// risk uses this same value.
		String flashPoint = NullChecker.fixNullStarString(imdgItem.getFlashpoint()).toUpperCase().replaceAll("C", "").replaceAll("F", "");
		String subRisk1 = imdgItem.getSubRisk1();
		String subRisk2 = imdgItem.getSubRisk2();

		if ( cls.length() > 0 && cls.substring(0, 1).matches("1")) {
			returnValue = 2;
		} else if (cls.matches("7") || cls.matches("2") || cls.matches("2.1")) {
			returnValue = 1;
		} else if (cls.matches("3") && compareLessNumber(flashPoint, 23)) {
			returnValue = 1;
		} else if (isOpenCntr && (cls.matches("6.1") || cls.matches("2.3"))) {
			returnValue = 1;
		}

		if (returnValue != 2 && subRisk1.length() > 0) {
			cls = subRisk1;
			if (cls.length() > 0 && cls.substring(0, 1).matches("1")) {
				returnValue = 2;
			} else if (cls.matches("7") || cls.matches("2") || cls.matches("2.1")) {
				returnValue = 1;
			} else if (cls.matches("3") && compareLessNumber(flashPoint, 23)) {
				returnValue = 1;
			} else if (isOpenCntr && (subRisk1.matches("6.1") || subRisk1.matches("2.3"))) {
				returnValue = 1;
			}
		}

		if (returnValue != 2 && subRisk2.length() > 0) {
			cls = subRisk2;
			if (cls.length() > 0 && cls.substring(0, 1).matches("1")) {
				returnValue = 2;
			} else if (cls.matches("7") || cls.matches("2") || cls.matches("2.1")) {
				returnValue = 1;
			} else if (cls.matches("3") && compareLessNumber(flashPoint, 23)) {
				returnValue = 1;
			} else if (isOpenCntr && (subRisk2.matches("6.1") || subRisk2.matches("2.3"))) {
				returnValue = 1;
			}
		}

		return returnValue;
	}

	/**
	 * Marking prohibited slots.
	 * 
	 * @param bay Target bay.
	 * @param boundRow Bounds of row.
	 * @param boundTier Bounds of tier.
	 */
	private static void markingProhibitedSlots(Bay bay, int[] boundRow,
			int[] boundTier) {
		// Bounds are inclusive, and only positions whose cell value is above zero are tagged.
		for (int r = boundRow[0]; r <= boundRow[1]; r++) {
			for (int t = boundTier[0]; t <= boundTier[1]; t++) {
				if (bay.getCells()[r][t] > 0) {
					Cell cell = bay.getSlot(r, t);
					addProhibitedSlot(cell);
				}
			}
		}
	}

	/**
	 * Checking the space of DG to load and current DG that located in the space.
	 * 
	 * @param imdgItem Target DG
	 * @param cn Current DG that located in the space.
	 * @return strongest segregation value
	 */
	public static int getStrongestSegValue(ImdgItem imdgItem, VContainer cn) {
		// Compares the target item with each substance of the placed container cn and returns the
		// largest getStrongerSegValue result. It starts from 0x30, the code of the character '0',
		// so a pair raises the result only when its value is greater, and each raise records
		// tagetUnno.
		Bay bay = vessel.getBay(cn.getBay());
		// a container in no bay (the segregation view's pair of UN numbers) counts as under deck
		boolean isOnDeck = bay != null && bay.bDeck(bay.getTierIdx(cn.getTier()));

		String[] unnos = parseUnnoStr(cn);
		String[] imdgs = parseImdgStr(cn);

		int segValue = 0x30;
		int segValue2 = 0x30;
		String[] sequences = parseSequenceStr(cn);
		String[] groups = parseGroupStr(cn);
		String[] fps = parseFlashPointStr(cn);
		String[] packing = parsePackingStr(cn);

		for (int i = 0; i < unnos.length; i++) {
			String un = unnos[i];
			if (!StringUtils.isEmpty(un)) {
				ImdgItem imdgItem2 = imdgSet.getImdgCode(un, sequences.length > i ? sequences[i] : "", imdgs.length > i ? imdgs[i] : "", packing.length > i ? packing[i] : "");
				// An unknown substance in cn ends the comparison with ERR_NONE (0), whatever the
				// earlier substances gave.
				if (imdgItem2 == null)
					return ERR_NONE;

				// Substances with the target's own UN No. are not compared with it.
				if( !imdgItem.getUnno().equals(imdgItem2.getUnno()) ) {
					if (groups.length > i && !NullChecker.isNullOrEmpty(groups[i])) {
						if (ImdgContent.isSegregationGroup(imdgItem2))
							imdgItem2.setSegregationGroup(groups[i]);
					}
					if (fps.length > i && !NullChecker.isNullOrEmpty(fps[i])) {
						imdgItem2.setFlashpoint(fps[i]);
					}
					imdgItem2.setOnDeck(isOnDeck);
	
					segValue2 = IMDGSegregator.getStrongerSegValue(imdgItem, imdgItem2);
					if (segValue < segValue2) {
						segValue = segValue2;
						tagetUnno = new Object[] {imdgItem.getUnno(), imdgItem2.getClassNo() + "/" + imdgItem2.getUnno() + "(" + cn.bay + cn.row + cn.tier + ")"};
					}
				}
			}
		}

		return segValue;
	}

	/**
	 * Get the stronger segregation value between two DGs.
	 * 
	 * @param imdgItem1 first IMDG item.
	 * @param imdgItem2 second IMDG item.
	 * @return segValue.
	 */
	private static int getStrongerSegValue(ImdgItem imdgItem1, ImdgItem imdgItem2) {
		// Takes the greater of the two directions of the segregation table, with or without sub
		// risks as SearchOption.exceptSubRisk decides. The chemical segregation-group values in
		// both directions can then raise it, and such a raise sets segregation_group_nos when the
		// item in question is a segregation group.
		int returnValue = 0x30;
		int segValue1;
		int segValue2;
		
		if( SearchOption.exceptSubRisk ) {
			segValue1 = imdgItem1.getSegregationExceptSubrisk(imdgItem2, true);
			segValue2 = imdgItem2.getSegregationExceptSubrisk(imdgItem1,  false);
		} else {
			segValue1 = imdgItem1.getSegregationWith(imdgItem2);
			segValue2 = imdgItem2.getSegregationWith(imdgItem1);
		}

		if( segValue1 < segValue2 ) {
			returnValue = segValue2;
		} else {
			returnValue = segValue1;
		}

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
	 * Get segregation space object.
	 * 
	 * @param segValue segregation table value between DG 1 and DG 2.
	 * @param cn1 Target DG.
	 * @param cn2 Current DG which located.
	 * @return SegSpaceItem
	 */
	public static SegSpaceItem getSpaceConstraints(int segValue, VContainer cn1, VContainer cn2) {
		// Normal, reefer, tank and ventilated count as closed here. Two closed containers use
		// closedVsClosed, one open and one closed use closedVsOpen, and two open containers use
		// openVsOpen. Null comes back when SegSpaceDef has no entry for segValue.
		SegSpaceItem segSpaceItem = null;
		SegSpaceDef.getInstance();
		SegSpace segSpace = SegSpaceDef.getSegSpace(segValue);

		if (segSpace != null) {
			if (CntrProperty.CNTR_NORMAL.equals(cn1.getCntr_type() )
					|| CntrProperty.CNTR_REEFER.equals(cn1.getCntr_type() ) 
					|| CntrProperty.CNTR_TANK.equals(cn1.getCntr_type() ) 
					|| CntrProperty.CNTR_VENTILAT.equals(cn1.getCntr_type() ) ) {
					if( CntrProperty.CNTR_NORMAL.equals(cn2.getCntr_type() )
						|| CntrProperty.CNTR_REEFER.equals(cn2.getCntr_type() ) 
						|| CntrProperty.CNTR_TANK.equals(cn2.getCntr_type() ) 
						|| CntrProperty.CNTR_VENTILAT.equals(cn2.getCntr_type() ) ) {
					segSpaceItem = segSpace.closedVsClosed;
				} else {
					segSpaceItem = segSpace.closedVsOpen;
				}
			} else {
				if (CntrProperty.CNTR_NORMAL.equals(cn2.getCntr_type() )
						|| CntrProperty.CNTR_REEFER.equals(cn2.getCntr_type() ) 
						|| CntrProperty.CNTR_TANK.equals(cn2.getCntr_type() ) 
						|| CntrProperty.CNTR_VENTILAT.equals(cn2.getCntr_type() ) ) {
					segSpaceItem = segSpace.closedVsOpen;
				} else {
					segSpaceItem = segSpace.openVsOpen;
				}
			}
		}
		
		return segSpaceItem;
	}

	/**
	 * Normal, reefer, tank, ventilated and dry count as closed.
	 */
	private static boolean isClosedContainer(String cntrType) {
		if (CntrProperty.CNTR_NORMAL.equals(cntrType)
				|| CntrProperty.CNTR_REEFER.equals(cntrType) 
				|| CntrProperty.CNTR_TANK.equals(cntrType) 
				|| CntrProperty.CNTR_VENTILAT.equals(cntrType)
				|| CntrProperty.CNTR_DRY.equals(cntrType)) {
			return true;
		}
		return false;
	}

	/**
	 * get bay index of lower bound and upper bound.
	 * 
	 * @param bay Target bay.
	 * @param gap Bay gap. 
	 * @return lower bound and upper bound bay index.
	 */
	public static int[] getBoundOfBay(Bay bay, int gap) {
		// Returns inclusive bay indexes around bay. Gaps 1 to 4 step that many physical bays each
		// way; gaps 5 and 6 reach the first or second bay outside the bay's hold; any other gap
		// gives the bay itself.
		Bay nextBay = bay;
		Bay prevBay = bay;

		int[] bounds = new int[2];
		switch (gap) {
		// Adjacent bays.
		case 1:
		case 2:
		case 3:
		case 4:
			for (int i = 1; i <= gap; i++) {
				nextBay = getPhysicalNextBay(nextBay);
				prevBay = getPhysicalPrevBay(prevBay);
			}

			// A next bound that lands on the start bay of a "B" hatch moves one bay on, and a
			// previous bound that lands on the end bay moves one bay back.
			if ("B".equals(nextBay.getHatchType()) && nextBay.getBayIdx() == nextBay.getStartBay()) {
				nextBay = vessel.getBay(nextBay.getBayIdx() + 1);
			}

			if ("B".equals(prevBay.getHatchType()) && prevBay.getBayIdx() == prevBay.getEndBay()) {
				prevBay = vessel.getBay(prevBay.getBayIdx() - 1);
			}

			break;
		// Seperated by hold.
		case 5:
		case 6:
			// iCount is 1 for gap 5 and 2 for gap 6, counted in bays of other holds. With a hold
			// of bays 4 to 7 and bay 5, gap 6 walks 6, 7, 8, 9 and ends at 9. Running off either
			// end clamps to the first or last bay.
			int iCount = gap - 5 + 1;
			int index = 0;
			int ibay = bay.getBayIdx();

			while (index < iCount) {
				ibay++;
				if (ibay < vessel.getDVesselDTO().getMaxBay()) {
					nextBay = vessel.getBay(ibay);
					if (bay.getHoldIdx() != nextBay.getHoldIdx()) {
						index++;
					}
				} else {
					nextBay = vessel.getBay(vessel.getDVesselDTO().getMaxBay() - 1);
					index = iCount;
				}
			}

			index = 0;
			ibay = bay.getBayIdx();

			while (index < iCount) {
				ibay--;
				if (ibay > -1) {
					prevBay = vessel.getBay(ibay);
					if (bay.getHoldIdx() != prevBay.getHoldIdx()) {
						index++;
					}
				} else {
					prevBay = vessel.getBay(0);
					index = iCount;
				}
			}

			break;
		default:
			prevBay = bay;
			nextBay = bay;
		}

		bounds[0] = prevBay.getBayIdx();
		bounds[1] = nextBay.getBayIdx();
		return bounds;
	}

	/**
	 * get bound of rows.
	 * 
	 * @param bay Target bay.
	 * @param row Target row.
	 * @param athwartships
	 * @return lower bound and upper bound row index.
	 */
	public static int[] getBoundOfRow(Bay bay, int row, int athwartships) {
		// Athwartships 5, 6 or -1 cover the whole bay; 0 to 4 cover that many rows on each side,
		// so row 3 with 2 gives rows 1 to 5; other values give the row alone. The result is
		// clamped to 0 .. getMaxRow - 1.
		int startRow = -1;
		int endRow = -1;
		int[] bounds = new int[2];

		switch (athwartships) {
		// Whole bay.
		case 5:
		case 6:
		case -1: {
			startRow = bay.getStartRow();
			endRow = bay.getEndRow();
			break;
		}
		// Cover near slots.
		case 4:
		case 3:
		case 2:
		case 1:
		case 0: {
			startRow = row - athwartships;
			endRow = row + athwartships;

			break;
		}
		// Nothing to do.
		default: {
			startRow = row;
			endRow = row;
			break;
		}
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
	 * get bound of tiers.
	 * 
	 * @param bay Target bay.
	 * @param isOnDeck true if target slot is located on deck.
	 * @param tier Target tier.
	 * @param vertical
	 * @return lower bound and upper bound tier index.
	 */
	public static int[] getBoundOfTier(Bay bay, boolean isOnDeck, int tier, int vertical) {
		// Vertical -1 covers every tier. Vertical 3 gives getStartTier .. getMaxHoldTier - 1 on
		// deck and getMaxHoldTier .. getEndTier below deck. Values 1 and 2 leave both bounds at
		// -1, which clamping turns into the empty range 0 .. -1, so no tier is tagged. Other
		// values give the tier alone.
		int startTier = -1;
		int endTier = -1;
		int[] bounds = new int[2];

		switch (vertical) {
		// All tiers.
		case -1: {
			startTier = bay.getStartTier();
			endTier = bay.getEndTier();

			break;
		}
		// No tier is affected.
		case 1:
		case 2: {
			break;
		}
		// The other side of the deck.
		case 3: {
			if (isOnDeck) {
				startTier = bay.getStartTier();
				endTier = bay.getMaxHoldTier() - 1;
			} else {
				startTier = bay.getMaxHoldTier();
				endTier = bay.getEndTier();
			}

			break;
		}
		// Nothing to do.
		default: {
			startTier = tier;
			endTier = tier;
			break;
		}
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
	 * Steps one bay for hatches not of type "B". A "B" hatch that is the bridge hatch, or the
	 * engine hatch when the bridge lies before the engine, does not move. Other "B" bays step one
	 * from a 20ft (cell size 2) end bay and two otherwise. Results are clamped to getMaxBay - 1.
	 */
	private static Bay getPhysicalNextBay(Bay bay) {
		int nextIndex = 0;

		if (bay.getBayIdx() < vessel.getDVesselDTO().getMaxBay()) {
			if ("B".equals(bay.getHatchType())) {
				if (vessel.getDVesselDTO().getBridgePos() == bay.getHatchIdx()
						|| vessel.getDVesselDTO().getBridgePos() < vessel
								.getDVesselDTO().getEnginePos()
						&& vessel.getDVesselDTO().getEnginePos() == bay
								.getHatchIdx()) {
					nextIndex = bay.getBayIdx();
				} else {
					if (bay.getCellSize() == 2
							&& bay.getBayIdx() == bay.getEndBay()) {
						nextIndex = bay.getBayIdx() + 1;
					} else {
						nextIndex = bay.getBayIdx() + 2;
					}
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

		if (nextIndex >= vessel.getDVesselDTO().getMaxBay())
			nextIndex = vessel.getDVesselDTO().getMaxBay() - 1;

		return vessel.getBay(nextIndex);
	}

	/**
	 * Mirrors getPhysicalNextBay. It compares the bridge and engine positions with the hatch index
	 * minus one, steps back one from a 20ft start bay and two otherwise, and clamps at 0.
	 */
	private static Bay getPhysicalPrevBay(Bay bay) {
		int previousIndex = 0;
		if (bay.getBayIdx() > -1) {
			if ("B".equals(bay.getHatchType())) {
				if (vessel.getDVesselDTO().getBridgePos() == bay.getHatchIdx() - 1
						|| vessel.getDVesselDTO().getBridgePos() < vessel
								.getDVesselDTO().getEnginePos()
						&& vessel.getDVesselDTO().getEnginePos() == bay
								.getHatchIdx() - 1) {
					previousIndex = bay.getBayIdx();
				} else {
					if (bay.getCellSize() == 2
							&& bay.getBayIdx() == bay.getStartBay()) {
						previousIndex = bay.getBayIdx() - 1;
					} else {
						previousIndex = bay.getBayIdx() - 2;
					}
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
	 * Add prohibited bay object.
	 * 
	 * @param bay bay object that prohibited; null for all bays.
	 * @param restrictArea restricted area.
	 */
	private static void addProhibitedBay(Bay bay, String restrictArea) {
		// A null bay applies the area to every bay in the bay list. Area "O" limits the tagged
		// tiers to getStartTier .. getMaxHoldTier - 1 and "U" to getMaxHoldTier .. getEndTier; any
		// other area, such as "W", tags all tiers.
		if( bay == null ) {
			for(int i = 0; i < vessel.getBayList().size(); i++ ) {
				bay = vessel.getBay(i);
				
				int sTier = bay.getStartTier();
				int eTier = bay.getEndTier();
	
				if( restrictArea.matches("O") ) {
					eTier = bay.getMaxHoldTier() - 1;
				} else if( restrictArea.matches("U") ) {
					sTier = bay.getMaxHoldTier();
				}

				for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
					for (int t = sTier; t <= eTier; t++) {
						if (bay.getCells()[r][t] > 0) {
							Cell slot = bay.getSlot(r, t);
							addProhibitedSlot(slot);
						}
					}
				}
			}
			return;
		}
		
		int sTier = bay.getStartTier();
		int eTier = bay.getEndTier();
		
		if( restrictArea.matches("O") ) {
			eTier = bay.getMaxHoldTier() - 1;
		} else if( restrictArea.matches("U") ) {
			sTier = bay.getMaxHoldTier();
		}

		for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
			for (int t = sTier; t <= eTier; t++) {
				if (bay.getCells()[r][t] > 0) {
					Cell slot = bay.getSlot(r, t);
					addProhibitedSlot(slot);
				}
			}
		}
	}
	
	private static void addProhibitedOasisSlot(PlanSlot oSlot) {
		if (oSlot == null) {
			return;
		}

		VContainer ocntr = oSlot.getContainer();

		// Only slots that can be planned, or that hold a container with status STATUS_LI, get a
		// tag. A slot keeps any find item it already has, so repeat tagging changes nothing.
		if (oSlot.canPlan()
				|| ocntr != null && ocntr.getStatus().equals(CntrProperty.STATUS_LI)) {
			if (oSlot.getFindItem() == null) {
				FindProperty findProperty = new FindProperty(FindProperty.FIND_TAG);
				oSlot.setFindItem(findProperty);
			}
		}
	}

	/**
	 * Add prohibited slot object.
	 * 
	 * @param slot slot object that prohibited.
	 */
	private static void addProhibitedSlot(Cell slot) {
		if (slot == null) {
			return;
		}
		PlanSlot oSlot = OasisDataManager.getOslot(slot);
		addProhibitedOasisSlot(oSlot);
	}

	private static void addErrorList(int errorType, VContainer cn, String description) {
		// Problems collect in errorCntrList in the order the checks find them; initializeData
		// empties it.
		StowProblem problem = new StowProblem(errorType, description, cn);
		errorCntrList.add(problem);
	}

	private static void addErrorList(int errorType, VContainer cn, String description, String stowage) {
		// The stowage argument records where the other container stands, as segregateSpace passes
		// its bay, row and tier.
		StowProblem problem = new StowProblem(errorType, description, cn, stowage);
		errorCntrList.add(problem);
	}

	public static boolean isClass2(String unno) {
		// True only for a UN No. listed in CLASS_2_UNNO, compared exactly.
		for (int i = 0; i < CLASS_2_UNNO.length; i++) {
			if (CLASS_2_UNNO[i].equals(unno)) {
				return true;
			}
		}
		return false;
	}

	private static void showErrorMessage() {
	}

	private static void showErrorMessage(String key) {
		PlanMessageHandler.handleMessage(5, key);
	}

	/**
	 * Get containers at the bay by cargo type
	 * 
	 * @param bay bay object.
	 * @param cargo cargo type.
	 * @return list of containers at the bay.
	 */
	private static ArrayList getContainersByCargo(Bay bay, String cargo) {
		// Scans every cell with a value above zero. A container counts as DG when its UN No. or
		// class is not empty, and as a reefer when its cargo type starts with "R" or its
		// temperature is not blank; any other cargo argument gives an empty list.
		ArrayList cntrs = new ArrayList();

		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
			for (int j = bay.getStartTier(); j <= bay.getEndTier(); j++) {
				if (bay.getCells()[i][j] > 0) {
					Cell slot = bay.getSlot(i, j);
					
					PlanSlot oSlot = OasisDataManager.getOslot(slot);
					VContainer cntr = oSlot.getContainer();
					if (cntr != null) {
						if (CntrProperty.CARGO_DANGER.equals(cargo)) {
							if( !NullChecker.isNullOrEmpty(cntr.unno) 
									|| !NullChecker.isNullOrEmpty(cntr.imdg) ) {
								cntrs.add(cntr);
							}
						} else if (CntrProperty.CARGO_REEFER.equals(cargo)) {
							if (cntr != null
									&& (cntr.cargo_type.startsWith("R")
											|| cntr.temp.trim().length() > 0)) {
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
	 * Toggle find items on the plannable slots for the target DG.
	 * 
	 * @param cn Container with imdg class code.
	 */
	private static void toggleProhibitedSlots(VContainer cn) {
		// Flips tags within fromBayIndex..toBayIndex on slots that can be planned or that hold a
		// STATUS_LI container. A slot the checks tagged loses its find item; an untagged slot gets
		// a FIND_IMDG event carrying the target's class, UN No. and limited-quantity flag. Each
		// bay gets one FIND_IMDG event, at its first such slot.
		String unno = cn.unno.trim();
		if (unno.length() == 0) {
			return;
		}

		ImdgItem imdgItem = imdgSet.getImdgCode(cn.getUnno(), cn.getImdgSeq(),
				cn.getImdg(), cn.getPackGroup());
		if (imdgItem == null)
			return;

		for (int b = fromBayIndex; b <= toBayIndex; b++) {
			Bay bay = vessel.getBay(b);

			boolean findBay = false;
			
			boolean isExceptBay = false;
			// Exclude bays whose size differs from the CBF length.
			if (cbfLength != null && !isExceptBay) {
				if ("20".equals(bay.getBaySize())
						&& !CntrProperty.SIZE_20
								.equals(cbfLength)) {
					isExceptBay = true;
				} else if (!"20".equals(bay.getBaySize())
						&& CntrProperty.SIZE_20
								.equals(cbfLength)) {
					isExceptBay = true;
				}
			}

			for (int r = bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for (int t = bay.getStartTier(); t <= bay.getEndTier(); t++) {
					if (bay.getCells()[r][t] > 0) {
						Cell slot = bay.getSlot(r, t);
						if (slot != null) {
							PlanSlot oSlot = OasisDataManager.getOslot(slot);
							if ( oSlot != null ) {
								VContainer ocntr = oSlot.getContainer();
								if (oSlot.canPlan()
										|| ocntr != null && ocntr.getStatus().equals(CntrProperty.STATUS_LI)) {
									if( PlanOption.getIPlanMode() == 7 && isExceptBay ) {
										oSlot.setFindItem(null);
									} else {
										if (oSlot.getFindItem() != null) {
											oSlot.setFindItem(null);
										} else {
											FindProperty find = new FindProperty(FindProperty.FIND_IMDG);
											find.setImdg(imdgItem.getClassNo());
											find.setUnno(imdgItem.getUnno());
											find.setLimitqty(SearchOption.limitedQty);
											
											oSlot.occureFindEvent(find);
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
	}

	public static String getCbfLength() {
		return cbfLength;
	}

	public static void setCbfLength(String cbfLength) {
		IMDGSegregator.cbfLength = cbfLength;
	}
	
	/**
	 * Appends only after initializeData has created the list; before that, the reefer is dropped.
	 */
	public static void addReefer(VContainer rfCntr) {
		if(reeferList != null) { 
			reeferList.add(rfCntr);
		}
	}
	
	/**
	 * Leaves an empty list, so a run started before the next setTargetDG checks no container.
	 */
	public static void clearTargetDgList() {
		targetDGList = new ArrayList();
	}
}
