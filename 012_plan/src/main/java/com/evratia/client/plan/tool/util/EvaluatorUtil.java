/*
 * Evaluates the current stowage plan against threshold values kept in the plugin preference store
 * and records which checks pass. evaluateCurrentPlan gathers stability results, validator counts,
 * bay-shift totals and per-block counts from the vessel layout into a PlanEvaluationItemDomain. It
 * then makes that domain the compare item and runs executeEvaluation, which compares each metric
 * with its threshold and stores one pass flag per check. Per-block violations (void space, mixed
 * POD, hatch cover movement, visibility) are added to invalidList next to the validator's results.
 * getCoverStartRows must fill hcPositionMap before any block counter runs, and evaluateCurrentPlan
 * calls them in that order.
 */
package com.evratia.client.plan.tool.util;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.obj.PlanSum;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.stability.obj.Visibility;
import com.evratia.client.plan.tool.obj.EvaluationValueItem;
import com.evratia.client.plan.tool.obj.InvalidStowItem;
import com.evratia.client.plan.tool.obj.StowValidator;
import com.evratia.client.plan.vessel.side.ui.part.Crane;
import com.evratia.client.plan.vessel.side.ui.widgets.CraneHandler;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.code.domain.PlanEvaluationItemDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Holds one shared evaluator: the basis thresholds, the last compare item, the pass flags, and
 * snapshots of balance, crane load and invalid stowage that callers read through copying getters.
 */
public class EvaluatorUtil {
	
	/**
	 * Fixed length of craneWorkLoad; setCraneInformation writes one entry per crane by index, so
	 * the crane list must not be longer than this.
	 */
	private static final int CRANE_COUNT = 7;
	/**
	 * Preference store keys for the basis thresholds; initEvaluationValueItem reads each one once,
	 * when the singleton is built.
	 */
	public static final String EVAL_HC_MOVEMENT = "EVAL_HC_MOVEMENT";
	public static final String EVAL_MIXED_POD_BLOCK = "EVAL_MIXED_POD_BLOCK";
	public static final String EVAL_MIXED_POD = "EVAL_MIXED_POD";
	public static final String EVAL_VISIBILITY = "EVAL_VISIBILITY";
	public static final String EVAL_VOID_SPACE = "EVAL_VOID_SPACE";
	public static final String EVAL_OVER_STOWAGE = "EVAL_OVER_STOWAGE";
	public static final String EVAL_REHANDLING = "EVAL_REHANDLING";
	public static final String EVAL_INVALID_DG = "EVAL_INVALID_DG";
	public static final String EVAL_STACK_WEIGHT = "EVAL_STACK_WEIGHT";
	public static final String EVAL_TM = "EVAL_TM";
	public static final String EVAL_BM = "EVAL_BM";
	public static final String EVAL_SF = "EVAL_SF";
	public static final String EVAL_MAX_GM = "EVAL_MAX_GM";
	public static final String EVAL_MIN_GM = "EVAL_MIN_GM";
	public static final String EVAL_HEELING = "EVAL_HEELING";
	public static final String EVAL_FWD_TRIM = "EVAL_FWD_TRIM";
	public static final String EVAL_AFT_TRIM = "EVAL_AFT_TRIM";

	public static final String CHECK_TRIM = "CHECK_TRIM";
	public static final String CHECK_HEELING = "CHECK_HEELING";
	public static final String CHECK_GM = "CHECK_GM";
	public static final String CHECK_SHEAR_FORCE = "CHECK_SHEAR_FORCE";
	public static final String CHECK_BENDING_MOMENT = "CHECK_BENDING_MOMENT";
	public static final String CHECK_TORSION_MOMENT = "CHECK_TORSION_MOMENT";
	public static final String CHECK_STACK_WEIGHT = "CHECK_STACK_WEIGHT";
	public static final String CHECK_IMDG = "CHECK_IMDG";
	public static final String CHECK_REHANDLING = "CHECK_REHANDLING";
	public static final String CHECK_OVER_STOWAGE = "CHECK_OVER_STOWAGE";
	public static final String CHECK_VOID_SPACE = "CHECK_VOID_SPACE";
	public static final String CHECK_VISIBILITY = "CHECK_VISIBILITY";
	public static final String CHECK_MIXED_POD_IN_BLOCK = "CHECK_MIXED_POD_IN_BLOCK";
	public static final String CHECK_HC_MOVEMENT = "CHECK_HC_MOVEMENT";


	
 
	private static EvaluatorUtil instance;	
	private EvaluationValueItem basisItem;	// Basis get from Preference page
	private PlanEvaluationItemDomain compareItem;	// Result of Stowage Plan
	/**
	 * Keyed by bay number plus hatch cover name, so each block is recorded and reported at most
	 * once per count.
	 */
	private HashMap<String, MixedPodInBlock> mixedPodInfoMap = new HashMap<String, MixedPodInBlock>();
	private HashMap<String, HatchcoverMoment> hcMovementInfoMap = new HashMap<String, HatchcoverMoment>();
	private HashMap<String, HatchCoverUsed> voidSpaceInfoMap = new HashMap<String, HatchCoverUsed>();
	/**
	 * One entry per POD with port and starboard container counts, rebuilt by
	 * setBallanceInformation on each plan evaluation.
	 */
	private ArrayList<BallanceInfo> ballanceInfo = new ArrayList<BallanceInfo>();
	/**
	 * Container quantity per crane, indexed in the order of CraneHandler.cranes; unused slots stay
	 * 0.
	 */
	private int[] craneWorkLoad = new int[CRANE_COUNT];
	/**
	 * Maps a bay number to the last row of each hatch cover block in that bay, ordered from the
	 * first block to the last; getCoverStartRows fills it.
	 */
	private HashMap<String, int[]> hcPositionMap = new HashMap<String, int[]>();
	/**
	 * Collects validator results and this class's own block violations; only evaluateCurrentPlan
	 * clears it, so direct executeEvaluation calls add to what is already there.
	 */
	private ArrayList<InvalidStowItem> invalidList = new ArrayList<InvalidStowItem>();
	private Vessel myVessel = null;
	/**
	 * A field initializer, so it is assigned before the constructor body calls
	 * initEvaluationValueItem, which reads from it.
	 */
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	/**
	 * Results of the last executeEvaluation; each is false until an evaluation has run.
	 */
	private boolean isPassTrim;
	private boolean isPassHeeling;
	private boolean isPassGM;
	private boolean isPassSF;
	private boolean isPassBM;
	private boolean isPassTM;
	private boolean isPassStackWeight;
	private boolean isPassDG;
	private boolean isPassRehandling;
	private boolean isPassOverStowage;
	private boolean isPassVoidSpace;
	private boolean isPassVisibility;
	private boolean isPassMixPod;
	private boolean isPassHatchcoverMove;
	/**
	 * True only while evaluateCurrentPlan runs, so getValidationFlags leaves the dangerous goods
	 * validation (flag 15) switched off after it has already been counted.
	 */
	private boolean isAlreadyCheckedDG;

	
	
	/**
	 * Identifies one hatch cover block: bay number, cover position name and "ON" or "UN" for deck
	 * or hold, which addInvalidContainer turns into a report row.
	 */
	private class HatchCoverUsed {
		protected String bayNo;
		protected String hcName;
		protected String deckOrHold;
	}
	
	/**
	 * Distinct PODs found in one block; more than one means the block mixes PODs.
	 */
	private class MixedPodInBlock extends HatchCoverUsed {
		private ArrayList<String> podList = new ArrayList<String>();
		
		public int getPodCountInBlock() {
			return podList.size();
		}
	}
	
	/**
	 * The flag is set by getHatchcoverMovement when the block's hold layout calls for the cover to
	 * be moved.
	 */
	private class HatchcoverMoment extends HatchCoverUsed {
		private boolean isOccurHatchcoverMove = false;
	}
	
	/**
	 * Container count per POD, split by row parity: setBallaceOfBay counts even rows as port and
	 * odd rows as starboard.
	 */
	public class BallanceInfo {
		private String pod;
		private int cntOfStbd;
		private int cntOfPort;
		
		public String getPod() {
			return pod;
		}
		public void setPod(String pod) {
			this.pod = pod;
		}
		public int getCntOfStbd() {
			return cntOfStbd;
		}
		public void setCntOfStbd(int cntOfStbd) {
			this.cntOfStbd = cntOfStbd;
		}
		public int getCntOfPort() {
			return cntOfPort;
		}
		public void setCntOfPort(int cntOfPort) {
			this.cntOfPort = cntOfPort;
		}
		
	}

	/**
	 * Creates the instance on first call and returns the same one after that; there is no
	 * synchronization.
	 */
	public static EvaluatorUtil getInstance() {
		if(instance == null) {
			instance = new EvaluatorUtil();
			return instance;
		}else
			return instance;
	}

	/**
	 * Private so that getInstance is the only way to obtain the evaluator; loads the thresholds
	 * straight away.
	 */
	private EvaluatorUtil() {
		initEvaluationValueItem();
	}
	
	/**
	 * Stores every threshold as the raw string from the store; the check methods parse them with
	 * Integer.valueOf or Float.valueOf, so a value that does not parse as a number throws
	 * NumberFormatException when its check runs.
	 */
	private void initEvaluationValueItem() {
		basisItem = new EvaluationValueItem();
		String value = "";		
		
		value = store.getString(EVAL_AFT_TRIM);
		basisItem.setBasisAftTrim(value);
		value = store.getString(EVAL_FWD_TRIM);
		basisItem.setBasisfwdTrim(value);
		value = store.getString(EVAL_HEELING);
		basisItem.setBasisHeeling(value);
		value = store.getString(EVAL_MIN_GM);
		basisItem.setBasisMinGM(value);
		value = store.getString(EVAL_MAX_GM);
		basisItem.setBasisMaxGM(value);
		value = store.getString(EVAL_SF);
		basisItem.setBasisSF(value);
		value = store.getString(EVAL_BM);
		basisItem.setBasisBM(value);
		value = store.getString(EVAL_TM);
		basisItem.setBasisTM(value);
		value = store.getString(EVAL_STACK_WEIGHT);
		basisItem.setBasisStackWeight(value);
		value = store.getString(EVAL_INVALID_DG);
		basisItem.setBasisInvalidDG(value);
		value = store.getString(EVAL_REHANDLING);
		basisItem.setBasisRehandlingCount(value);
		value = store.getString(EVAL_OVER_STOWAGE);
		basisItem.setBasisOverStowage(value);
		value = store.getString(EVAL_VOID_SPACE);
		basisItem.setBasisVoidSpace(value);
		value = store.getString(EVAL_VISIBILITY);
		basisItem.setBasisVisibility(value);
		value = store.getString(EVAL_MIXED_POD);
		basisItem.setBasisMixedPod(value);
		value = store.getString(EVAL_MIXED_POD_BLOCK);
		basisItem.setBasisMixedPodBlock(value);
		value = store.getString(EVAL_HC_MOVEMENT);
		basisItem.setBasisHCMove(value);
		
	}
	
	/**
	 * Does nothing until both a basis item and a compare item have been set.
	 */
	public void executeEvaluation() {
		if(basisItem != null && compareItem != null) {
			executeEvaluation(basisItem, compareItem);
		}else {
			return;
		}
	}
	
	/**
	 * setCompareItem ignores null, so a null argument re-evaluates the previously set compare
	 * item.
	 */
	public void executeEvaluation(PlanEvaluationItemDomain compareItem) {
		setCompareItem(compareItem);
		executeEvaluation();
	}
	
	/**
	 * Like the overload above, a null basis item keeps the current one and evaluation runs with
	 * it.
	 */
	public void executeEvaluation(EvaluationValueItem basisItem) {
		setBasisItem(basisItem);
		executeEvaluation();
	}
	
	/**
	 * Runs the selected stow validations first, then the fourteen threshold checks; each check
	 * returns true when its selection is off, so a disabled check always reports as passed.
	 */
	public void executeEvaluation(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		// Selection indices match the checks below: 0 trim, 1 heeling, 2 GM, 3 shear force, 4
		// bending, 5 torsion, 6 stack weight, 7 DG, 8 rehandling, 9 over stowage, 10 void space,
		// 11 visibility, 12 mixed POD, 13 hatch cover movement.
		boolean[] validationFlags = getValidationFlags(basisItem.selections);
		
		// Setting invalid Stow list
		ArrayList list = StowValidator.runValidation(validationFlags);
		// Appends without clearing; evaluateCurrentPlan clears the list before it builds its own
		// entries.
		invalidList.addAll(list);
		
		isPassTrim = checkTrim(basisItem, compareItem);
		isPassHeeling = checkHeeling(basisItem, compareItem);
		isPassGM = checkGM(basisItem, compareItem);
		isPassSF = checkSF(basisItem, compareItem);
		isPassBM = checkBM(basisItem, compareItem);
		isPassTM = checkTM(basisItem, compareItem);
		isPassStackWeight = checkStackWeight(basisItem, compareItem);
		isPassDG = checkDG(basisItem, compareItem);
		isPassRehandling = checkRehandling(basisItem, compareItem);
		isPassOverStowage = checkOverStowage(basisItem, compareItem);
		isPassVoidSpace = checkVoidSpace(basisItem, compareItem);
		isPassVisibility = checkVisibility(basisItem, compareItem);
		isPassMixPod = checkMixPod(basisItem, compareItem);
		isPassHatchcoverMove = checkHatchcoverMove(basisItem, compareItem);
	}
	
	// Maps evaluation selections onto the validator's check flags
	private boolean[] getValidationFlags(boolean[] selections) {
		// Sixteen StowValidator check flags, of which only positions 2, 3, 6 and 15 can become
		// true; for example selections[6] (stack weight) turns on flag 3, the same index
		// evaluateCurrentPlan passes to CountOfInvalidContainer for stack weight.
		boolean[] flags = new boolean[16];
		
		for(int i = 0; i < flags.length; i++) {
			switch (i) {
			case 3:
				flags[i] = selections[6];
				break;
			case 15:
				// Skips the dangerous goods validation while evaluateCurrentPlan runs.
				if(isAlreadyCheckedDG) {
					flags[i] = false;
					break;
				}
				flags[i] = selections[7];
				break;
			case 2:
				flags[i] = selections[9];
				break;
			case 6:
				flags[i] = selections[10];
				break;
			default:
				flags[i] = false;
				break;
			}
		}
		
		return flags;
	}
	
	/**
	 * Fails only when the movement count is above the integer limit; with limit "2", a count of 2
	 * passes and 3 fails.
	 */
	private boolean checkHatchcoverMove(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		
		if(!basisItem.getSelection(13)) {
			return true;
		}
		
		if(compareItem.getHatchCoverMovement() > Integer.valueOf(basisItem.getBasisHCMove())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Fails when either the mixed POD count or the mixed-POD block count is above its own limit.
	 */
	private boolean checkMixPod(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		
		if(!basisItem.getSelection(12)) {
			return true;
		}
		
		if(compareItem.getMixedPodCount() > Integer.valueOf(basisItem.getBasisMixedPod()) ||
				compareItem.getMixedPodBlockCount() > Integer.valueOf(basisItem.getBasisMixedPodBlock())) {
			return false;
		}else {
			return true;
		}
	}
	
	/**
	 * Compares as floats; a visibility equal to the limit passes.
	 */
	private boolean checkVisibility(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		
		if(!basisItem.getSelection(11)) {
			return true;
		}
		
		if(compareItem.getVisibility() > Float.valueOf(basisItem.getBasisVisibility())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Fails when the void space count is above the limit; equal passes.
	 */
	private boolean checkVoidSpace(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		if(!basisItem.getSelection(10)) {
			return true;
		}
		
		if(compareItem.getVoidSpaceCount() > Integer.valueOf(basisItem.getBasisVoidSpace())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Fails when the over-stowage count is above the limit; equal passes.
	 */
	private boolean checkOverStowage(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		if(!basisItem.getSelection(9)) {
			return true;
		}
		
		if(compareItem.getOverStowageCount() > Integer.valueOf(basisItem.getBasisOverStowage())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Fails when the rehandling count is above the limit; equal passes.
	 */
	private boolean checkRehandling(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		if(!basisItem.getSelection(8)) {
			return true;
		}
		
		if(compareItem.getRehandlingCount() > Integer.valueOf(basisItem.getBasisRehandlingCount())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Fails when the invalid DG cargo count is above the limit; a limit of "0" fails on any
	 * invalid DG cargo.
	 */
	private boolean checkDG(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		if(!basisItem.getSelection(7)) {
			return true;
		}
		
		if(compareItem.getInvalidDGCargoCount() > Integer.valueOf(basisItem.getBasisInvalidDG())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Fails when the invalid stack weight count is above the limit; equal passes.
	 */
	private boolean checkStackWeight(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		if(!basisItem.getSelection(6)) {
			return true;
		}
		
		if(compareItem.getInvalidStackWeightCount() > Integer.valueOf(basisItem.getBasisStackWeight())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Compares the maximum torsion moment with the limit as floats; equal passes.
	 */
	private boolean checkTM(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		if(!basisItem.getSelection(5)) {
			return true;
		}
		
		if(compareItem.getMaxTorsionMoment() > Float.valueOf(basisItem.getBasisTM())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Both the critical and the maximum bending moment are checked against the same single limit;
	 * either one above it fails.
	 */
	private boolean checkBM(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		if(!basisItem.getSelection(4)) {
			return true;
		}
		
		if(compareItem.getCriticalBendingMoment() > Float.valueOf(basisItem.getBasisBM()) || 
				compareItem.getMaxBendingMoment() > Float.valueOf(basisItem.getBasisBM())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Same rule as bending: either the critical or the maximum shear force above the limit fails.
	 */
	private boolean checkSF(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		
		if(!basisItem.getSelection(3)) {
			return true;
		}
		
		if(compareItem.getCriticalShearforce() > Float.valueOf(basisItem.getBasisSF()) || 
				compareItem.getMaxShearforce() > Float.valueOf(basisItem.getBasisSF())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Passes only inside the closed range min to max; with min 1.0 and max 3.0, a GM of 0.8 or 3.2
	 * fails and 1.0 passes.
	 */
	private boolean checkGM(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		if(!basisItem.getSelection(2)) {
			return true;
		}
		
		if(compareItem.getGm() < Float.valueOf(basisItem.getBasisMinGM()) || 
				compareItem.getGm() > Float.valueOf(basisItem.getBasisMaxGM())) {
			return false;
		}else {
			return true;
		}
	}

	private boolean checkHeeling(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {
		if(!basisItem.getSelection(1)) {
			return true;
		}
		
		// Drop the trailing direction character before parsing the angle
		String strHeeling = compareItem.getHeeling().substring(0, compareItem.getHeeling().length() - 1).trim();	
		
		// Absolute value makes the direction irrelevant; the comparison is strict, so a heel of
		// exactly the limit fails, unlike the other checks where equal passes.
		if(Math.abs(Float.valueOf(strHeeling)) < Float.valueOf(basisItem.getBasisHeeling())) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * The aft limit is negated, so trim passes in the closed range from -aft to +fwd; with aft
	 * "1.5" and fwd "2.0", -1.5 and 2.0 pass, -1.6 fails.
	 */
	private boolean checkTrim(EvaluationValueItem basisItem, PlanEvaluationItemDomain compareItem) {

		if(!basisItem.getSelection(0)) {
			return true;
		}
		
		if(compareItem.getTrim() < Float.valueOf(basisItem.getBasisAftTrim()) * (-1) || 
				compareItem.getTrim() > Float.valueOf(basisItem.getBasisfwdTrim())) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Each pass getter returns the flag stored by the last executeEvaluation; the flags are not
	 * recomputed here.
	 */
	public boolean isPassTrim() {
		return isPassTrim;
	}

	public boolean isPassHeeling() {
		return isPassHeeling;
	}

	public boolean isPassGM() {
		return isPassGM;
	}

	public boolean isPassSF() {
		return isPassSF;
	}

	public boolean isPassBM() {
		return isPassBM;
	}

	public boolean isPassTM() {
		return isPassTM;
	}

	public boolean isPassStackWeight() {
		return isPassStackWeight;
	}

	public boolean isPassDG() {
		return isPassDG;
	}

	public boolean isPassRehandling() {
		return isPassRehandling;
	}

	public boolean isPassOverStowage() {
		return isPassOverStowage;
	}

	public boolean isPassVoidSpace() {
		return isPassVoidSpace;
	}

	public boolean isPassVisibility() {
		return isPassVisibility;
	}

	public boolean isPassMixPod() {
		return isPassMixPod;
	}

	public boolean isPassHatchcoverMove() {
		return isPassHatchcoverMove;
	}

	/**
	 * Null is ignored, so an earlier basis item is never cleared.
	 */
	public void setBasisItem(EvaluationValueItem basisItem) {
		if(basisItem != null) {
			this.basisItem = basisItem;
		}
	}

	/**
	 * Null is ignored, so an earlier compare item is never cleared.
	 */
	public void setCompareItem(PlanEvaluationItemDomain compareItem) {
		if(compareItem != null) {
			this.compareItem = compareItem;
		}
	}

	/**
	 * Builds a fresh PlanEvaluationItemDomain from the current plan, records block violations,
	 * then evaluates it against the basis; basisItem must be non-null because several selections
	 * are read before executeEvaluation.
	 */
	public void evaluateCurrentPlan(VslSchedule schedule) {
		// The block counters below all read myVessel, so it must be set before getCoverStartRows
		// and them.
		myVessel = OasisDataManager.getMyVessel();
		// Cleared once here; addVisibility, the block counters and executeEvaluation all append to
		// it in this run.
		invalidList.clear();
		
		PlanEvaluationItemDomain domain = new PlanEvaluationItemDomain();
		// Both calls are made for their effects before the static Stability and Visibility fields
		// are read; their return values are not used.
		StabilityManager.getStabilityData();
		StabilityManager.getVisibility();
		// Values are formatted and parsed back to round them: df keeps one decimal, df2 two, so
		// 1.236 becomes "1.24" and then 1.24f.
		DecimalFormat df = new DecimalFormat("#.#");
		DecimalFormat df2 = new DecimalFormat("#.##");
		
		domain.setVslCd(schedule.getVslCode());
		domain.setVoyNo(schedule.getVoyNo());
		domain.setDirCd(schedule.getDirection());
		domain.setPortCd(schedule.getPort());
		domain.setCallInd(schedule.getIndicator() + "");
		
		float value;
		// Trim
		domain.setTrim(Float.valueOf(df2.format(Stability.trims)));
		// Heeling
		domain.setHeeling(df2.format(Stability.heelingAngle) + " " + Stability.heelingDirection);
		// GM
		domain.setGm(Float.valueOf(df2.format(Stability.GM)));
		//hatch cover start row
		getCoverStartRows();
		// Maximum Shear Force
		int index = (int)Stability.maxShearForceFrameIndex;
		if(index >= 0 && Stability.shearForcePercentSeagoing.size() > 0) {
			value = Stability.shearForcePercentSeagoing.get(index);
			domain.setMaxShearforce(Float.valueOf(df.format(value)));
		}
		// Maximum Bending Moment
		index = (int)Stability.maxBendingFrameIndex;
		if(index >= 0 && Stability.bendingMomentPercentSeagoing.size() > 0) {
			value = Stability.bendingMomentPercentSeagoing.get(index);
			domain.setMaxBendingMoment(Float.valueOf(df.format(value)));
		}
		// Critical Shear Force
		index = (int)Stability.ciriticalShearForceFrameIndex;
		if(index >= 0 && Stability.shearForcePercentSeagoing.size() > 0) {
			value = Stability.shearForcePercentSeagoing.get(index);
			domain.setCriticalShearforce(Float.valueOf(df.format(value)));
		}
		// Critical Bending Moment
		index = (int)Stability.ciriticalBendingFrameIndex;
		if(index >= 0 && Stability.bendingMomentPercentSeagoing.size() > 0) {
			value = Stability.bendingMomentPercentSeagoing.get(index);
			domain.setCriticalBendingMoment(Float.valueOf(df.format(value)));
		}
		// Maximum Torsion Moment
		index = (int)Stability.maxTorsionFrameIndex;
		if(index >= 0 && Stability.torsionMomentPercentSeagoing.size() > 0) {
			value = (Float) Stability.torsionMomentPercentSeagoing.get(index);
			domain.setMaxTorsionMoment(Float.valueOf(df.format(value)));
		}

		
		int count = 0;
		// Invalid stack weight count
		count = StowValidator.CountOfInvalidContainer(3);
		domain.setInvalidStackWeightCount(count);
		// Invalid DG cargo count
		count = StowValidator.CountOfInvalidContainer(15);
		domain.setInvalidDGCargoCount(count);
		// Marks DG as counted so the executeEvaluation at the end does not request the DG
		// validation again; that call also reassigns isPassDG from checkDG.
		isAlreadyCheckedDG = true;
		if(count > 0) {
			isPassDG = false;
		}else {
			isPassDG = true;
		}

		// AWK or Dummy
		count = getCountAWKDummy();
		domain.setVoidSpaceCountAWKDummy(count);
		// Rehandling count
		count = (PlanSum.BAY_SHIFT_A + PlanSum.BAY_SHIFT_C + PlanSum.BAY_SHIFT_F);
		domain.setRehandlingCount(count);
		// Over stowage
		count = StowValidator.CountOfInvalidContainer(2);
		domain.setOverStowageCount(count);
		
		// Void Space
		if(basisItem.getSelection(10)) {
			count = getCountVoidSpace();
			domain.setVoidSpaceCount(count);
		}
		
		// Visibility
		value = (float)Visibility.MaxVisibility;
		domain.setVisibility(Float.valueOf(df2.format(value)));
		
		// Ballast water
		value = Stability.weightOfWBT;
		domain.setBallast(Float.valueOf(df.format(value)));
		// Ballance
		count = StowValidator.CountOfInvalidContainer(14);
		domain.setBallance(count + "");
		
		// Mixed pod in block
		if(basisItem.getSelection(12)) {
			count = getCountOfMixedPodInBlock();
			domain.setMixedPodBlockCount(count);
		}
		
		// Hatch Cover Movement
		if(basisItem.getSelection(13)) {
			count = getCountOfHatchcoverMovement();
			domain.setHatchCoverMovement(count);
		}
		
		domain.setCancelCBFCount(OasisDataManager.getCancelCbfs().size());
		
		count =getCountVoidSpaceHicubic();
		domain.setVoidSpaceCountHicubic(count) ;
		
		// Balance and crane snapshots are rebuilt on every plan evaluation and read later through
		// the copying getters.
		setBallanceInformation();
		setCraneInformation();
		
		// Must come before addVisibility, which checks visibility against compareItem.
		setCompareItem(domain);
		
		addVisibility();
		// Compares the new domain with the basis and appends validator results to invalidList
		// after the block items.
		executeEvaluation();
		
		// Reset so that direct executeEvaluation calls include the DG validation again.
		isAlreadyCheckedDG = false;
	}

	/**
	 * Adds one visibility item only when the visibility check fails; it names the bay at
	 * Visibility.MaxBayIdx, and an index of -1 means there is nothing to report.
	 */
	private void addVisibility() {
		if(checkVisibility(basisItem, compareItem)) {
			return;
		}else {
			int ibay = Visibility.MaxBayIdx;
			if(ibay == -1) return;
			
			String bayNo = "";
			if(ibay >=0 ){
				bayNo = OasisDataManager.getObay(ibay).getBay().getBayNo();
			}
			// The tier label at the bay's start tier is stored as hcName; addInvalidContainer
			// formats it as a row entry for check 11.
			int topTier = OasisDataManager.getObay(ibay).getBay().getStartTier();
			
			HatchCoverUsed hcUsed = new HatchCoverUsed();
			hcUsed.bayNo = bayNo;
			hcUsed.hcName = OasisDataManager.getObay(ibay).getBay().getTiers()[topTier];
			hcUsed.deckOrHold = "ON";
			addInvalidContainer(11, "Visibility Violation", hcUsed);
			
		}
	}
	
	private void setCraneInformation() {
		
		// Reallocated so that cranes missing since the last run show 0 instead of stale
		// quantities.
		craneWorkLoad = new int[CRANE_COUNT];
		
		for(int i = 0; i < CraneHandler.cranes.size(); i++) {
			int qty = ((Crane) CraneHandler.cranes.get(i)).getQty();
			craneWorkLoad[i] = qty;
		}
	}

	/**
	 * Visits every bay's deck cells and then its hold cells, adding each stowed container to its
	 * POD entry.
	 */
	private void setBallanceInformation() {

		ballanceInfo.clear();
		Vessel vessel = OasisDataManager.getMyVessel();
		
		for(int i = 0; i < vessel.getBayList().size(); i++){
			Bay bay = vessel.getBayList().get(i);
			
			setBallaceOfBay(bay.getDeckCellList());
			setBallaceOfBay(bay.getHoldCellList());
		}
	}

	/**
	 * Skips cells of slot type "U"; the row string is parsed as an integer, so row "04" is even
	 * and counts as port, "05" as starboard.
	 */
	private void setBallaceOfBay(List cellList) {
		for(int i = 0; i < cellList.size(); i++){
			Cell cell = (Cell)cellList.get(i);
		
			if("U".equals(cell.getSlotType()))
				continue;
			
			PlanSlot oslot = OasisDataManager.getOslot(cell);
			VContainer cntr = oslot.getContainer();
			if(cntr != null) {
				
				String pod = cntr.pod;
				BallanceInfo existPod = getExistPod(pod);
				// First container for a POD starts its entry at 1 on one side; later ones
				// increment the existing entry found by a linear search.
				if(existPod == null) {
					BallanceInfo info = new BallanceInfo();
					info.pod = pod;
					if(Integer.valueOf(cntr.row) % 2 == 0) {
						info.cntOfPort = 1;
					}else {
						info.cntOfStbd = 1;
					}
					ballanceInfo.add(info);
				}else {
					if(Integer.valueOf(cntr.row) % 2 == 0) {
						existPod.cntOfPort = (existPod.cntOfPort + 1);
					}else {
						existPod.cntOfStbd = (existPod.cntOfStbd + 1);
					}
				}
			}
		}
	}

	/**
	 * Linear search by POD string; returns null when the POD has no entry yet.
	 */
	private BallanceInfo getExistPod(String pod) {
		for(int i = 0; i < ballanceInfo.size(); i++) {
			if(ballanceInfo.get(i).pod.equals(pod)) {
				return ballanceInfo.get(i);
			}
		}
		
		return null;
	}

	/**
	 * Despite the name, stores each block's last row per bay: scanning stops at the first zero,
	 * and only odd positions are used, rounded up to a multiple of four and divided by four. For
	 * [2, 12, 14, 22, 0], 12 gives row 3 and 22 gives row 6, so the bay maps to [3, 6].
	 */
	private void getCoverStartRows() {
		
		for(int b = 0; b < myVessel.getDVesselDTO().getMaxBay(); b++){
			Bay bay = myVessel.getBay(b);
			
			// Sized by the bay's hatch cover count, which must be at least the number of odd
			// non-zero positions or the index runs past the array.
			int[] hcPos = new int[bay.getHatchCoverCnt()];
			int idx = 0;
			for(int k = 0; k < bay.getHatchCoverPos().length; k++){
				if(bay.getHatchCoverPos()[k] == 0) break;
				if(k % 2 == 1){
					if(bay.getHatchCoverPos()[k] % 4 == 0){
						hcPos[idx++] = bay.getHatchCoverPos()[k] / 4;
					}else{
						hcPos[idx++] = (bay.getHatchCoverPos()[k] / 4) + 1;
					}
				}
			}
			hcPositionMap.put(bay.getBayNo(), hcPos);
		}
	}

	/**
	 * For each hatch, splits the start bay into cover blocks and adds the empty hold capacity
	 * under blocks that carry deck cargo. With a capacity of 12 and 9 loaded, the block adds 3 and
	 * is reported once.
	 */
	private int getCountVoidSpace() {
		
		voidSpaceInfoMap.clear();
		int cnt = 0;
		
		for(int i = 0; i < myVessel.getHatchs().size(); i++){
			int teu = 0;
			int load = 0;
			
			Hatch hatch = myVessel.getHatch(i);
			Bay sbay = myVessel.getBay(hatch.getStartBay());
			Bay ebay = myVessel.getBay(hatch.getEndBay());
		
			
			int hcPos[] = hcPositionMap.get(sbay.getBayNo());
			int startRow = 1;
		
			for(int k = 0; k < hcPos.length; k++){
				if(k>0){
					// Blocks are contiguous: the first starts at row 1 and each later one starts
					// one row after the previous block's last row.
					startRow = hcPos[k-1] + 1;
				}
				
				// Blocks with no deck load are skipped, so void space counts only under covers
				// that have deck cargo.
				if(this.getCoundHatckDeckLoad(hatch, startRow, hcPos[k]) == 0) continue;
				
				teu = getCountCoverSpace(sbay, startRow, hcPos[k]);
				// Hatches of type "4" count the start bay's capacity twice; other hatches add the
				// end bay's capacity.
				if(!"4".equals(hatch.getType()) ){
					teu += getCountCoverSpace(ebay , startRow, hcPos[k]);
				}else{
					teu = teu + teu;
				}
				
				if(teu == 0) continue;
				
				
				if(k == 0) {
					load = getCountCoverLoaded(hatch, 1, hcPos[k]);
				}else{
					load = getCountCoverLoaded(hatch, hcPos[k-1] +1 , hcPos[k]);
				}
				
				if(teu <= load) continue;
				
				HatchCoverUsed item = new HatchCoverUsed();
				item.bayNo = sbay.getBayNo();
				setHatchCoverName(item, k, hcPos.length);
				
				String key = item.bayNo + item.hcName;
				if(!voidSpaceInfoMap.containsKey(key)) {
					voidSpaceInfoMap.put(key, item);
					addInvalidContainer(10, "Void Space", item);
				}
				
				
				cnt = cnt + (teu - load);
			}
		
		}
		return cnt;
	}
	/**
	 * Counts usable hold cells whose internal row index is inside the block after shifting it down
	 * by the empty hold rows; for rows 4 to 6 with one empty row before them, indices 3 to 5 are
	 * counted.
	 */
	private int getCountCoverSpace(Bay bay, int start, int end) {
		int cnt = 0;
		int emptyRowCount = getEmptyRowCount(bay, start -1, end -1);

		
		for(int i = 0; i < bay.getHoldCellList().size(); i++){
			Cell cell = bay.getHoldCellList().get(i);
			if (cell.getInternalRowIdx() < start-emptyRowCount|| cell.getInternalRowIdx() >end-emptyRowCount) continue;
			if("U".equals(cell.getSlotType())) continue;
			cnt++;
		}
		
		return cnt;
	}

	/**
	 * Counts loaded hold positions in the block across every bay of the hatch; a cell counts if it
	 * holds a container with a non-empty POD or is marked over, and size-4 cells count 2.
	 */
	private int getCountCoverLoaded(Hatch hatch, int start, int end) {
		int cnt = 0;
		// hatchcover, onboard void space check
		for(int j = hatch.getStartBay(); j <= hatch.getEndBay(); j ++){
			Bay bay = myVessel.getBay(j);
			int emptyRowCount = getEmptyRowCount(bay, start -1, end -1);
			
			
			if(bay == null || bay.getHoldCellList().size() == 0) continue;
			
			for(int i = 0; i < bay.getHoldCellList().size(); i++){
				Cell cell = bay.getHoldCellList().get(i);
				
				if (cell.getInternalRowIdx() < start-emptyRowCount|| cell.getInternalRowIdx() >end-emptyRowCount) continue;
				if("U".equals(cell.getSlotType())) continue;
				
				PlanSlot oslot = OasisDataManager.getOslot(cell);
				VContainer cntr = oslot.getContainer();
				
				if((cntr == null || cntr.getPod().length() <= 0) && !oslot.isBover()) continue;
				
				if(cell.getCellSize() == 4){
					cnt = cnt +2;
				}else{
					cnt++;
				}

			}
			
			//hicubic container check
			for(int r = start-emptyRowCount; r <= end - emptyRowCount; r++){
				if(bay.getHoldRows().length <=r) continue;
				if("40".equals(bay.getBaySize())){
					if(this.checkRowVoidSpaceHicubic(bay, r))
						cnt = cnt + 2;
				}
			}
		}
 
		return cnt;
	}
	
	/**
	 * For each hatch, checks every bay's cover blocks that have no deck load and counts the
	 * distinct blocks, keyed by the hatch's start bay, where getHatchcoverMovement reports a
	 * needed move.
	 */
	private int getCountOfHatchcoverMovement(){
		
		hcMovementInfoMap.clear();
		
		for(int i = 0; i < myVessel.getHatchs().size(); i++) {
			
			Hatch hatch = myVessel.getHatch(i);
			
			String startBayNo = myVessel.getBay(hatch.getStartBay()).getBayNo();
			String key = null;
			
			for(int j = hatch.getStartBay(); j <= hatch.getEndBay(); j++){
				Bay bay = myVessel.getBay(j);
				
				if(bay == null || bay.getHoldCellList().size() == 0) continue;
				if(bay.getHatchCoverPos().length == 0) continue;
				
				int hcPos[] = hcPositionMap.get(bay.getBayNo());
				int startRow = 1;
			
				for(int k = 0; k < hcPos.length; k++){
					
					if(k>0){
						startRow = hcPos[k-1] + 1 ;
					}
					
					// Blocks that carry deck cargo are skipped here, the opposite of the void
					// space count.
					if(this.getCoundHatckDeckLoad(hatch, startRow, hcPos[k]) > 0) continue;
							
					HatchcoverMoment item = getHatchcoverMovement(bay, startRow, hcPos[k]);
					
					if(item.isOccurHatchcoverMove) {
						setHatchCoverName(item, k, hcPos.length);
						item.bayNo = startBayNo;
						
						key = item.bayNo + item.hcName;
						
						if(!hcMovementInfoMap.containsKey(key)) {
							hcMovementInfoMap.put(key, item);
							addInvalidContainer(13, "Unnecessary Hatchcover Movement", item);
						}
					}
				}
			}
		}
		return hcMovementInfoMap.size();
	}

	/**
	 * Reports a move when cargo sits in the hold's top tiers of the block and some row's top hold
	 * slot is empty, not over and not occupied, and the cell below it is usable and is either
	 * empty or holds non-awkward high-cube cargo.
	 */
	private HatchcoverMoment getHatchcoverMovement(Bay bay, int start, int end){
		
		HatchcoverMoment item = new HatchcoverMoment();
		item.bayNo = bay.getBayNo();
		item.deckOrHold = "UN";
		
		// 20ft bay exception
		Bay cbay = null;
		if("20".equals(bay.getBaySize())){
			Hatch hatch = myVessel.getHatch(bay.getHatchIdx());
			for(int j = hatch.getStartBay(); j <= hatch.getEndBay(); j ++){
				if(cbay == null && !"20".equals(myVessel.getBay(j).getBaySize())){
					cbay = myVessel.getBay(j);
					break;
				}
			}
		}

		// check whether any cargo is stowed from the top hold tier upward in these rows
		boolean isExistCargoInHatch = false;
		for(int r = start-1; r <= end-1; r++){
			for(int t = bay.getMaxHoldTier(); t <= bay.getEndTier(); t++){
				Cell icell = bay.getSlot(r, t);
				if(icell == null) continue;
				PlanSlot cslot = OasisDataManager.getOslot(icell);
				VContainer cn = cslot.getContainer();
				if(cn != null){
					isExistCargoInHatch = true;
					break;
				}
			}
			if(isExistCargoInHatch) break;
		}
		
		// With no cargo in the block's top tiers the item returns with the flag still false.
		if(!isExistCargoInHatch) return item;
		

		
		for(int r = start-1; r <= end-1; r++){
			
			if(bay.getHoldRows()[r] == null)
				continue;

			// Rows where high-cube cargo exceeds the cover clearance are excluded.
			if(checkRowVoidSpaceHicubic(bay, r))
				continue;
			
			if("20".equals(bay.getBaySize()) && cbay != null && checkRowVoidSpaceHicubic(cbay, r)) 
				continue;
			
			Cell cell = bay.getSlot(r, bay.getMaxHoldTier());

			if("U".equals(cell.getSlotType())) continue;
			PlanSlot oslot = OasisDataManager.getOslot(cell);
			VContainer cntr = oslot.getContainer();
	
			if(cntr == null && !oslot.isBover() && !oslot.isBoccupy()){
				
				// Looks one internal tier index higher for the cell below; findBelowCell returns
				// null when no hold cell has that index.
				Cell belowCell = findBelowCell(bay, cell.getInternalRowIdx(), cell.getInternalTierIdx() + 1);
					
				if(!("U".equals(belowCell.getSlotType()))){
					PlanSlot belowSlot = OasisDataManager.getOslot(belowCell); 
					VContainer belowCntr = belowSlot.getContainer();
					if(belowCntr != null && belowSlot.isBoccupy()){
						// awkward or non high-cube cargo below does not require the movement
						if(belowCntr.getCargo_type().equals(CntrProperty.CARGO_AWKWARD) ||
						   !belowCntr.getSize().equals(CntrProperty.SIZE_HIGH)){
							continue;
						}
					}
					
					item.isOccurHatchcoverMove = true;
					return item;
				}
			}
		}
		return item;
	}
	
	/**
	 * Counts deck cells in the block that are occupied or hold a container, across every bay of
	 * the hatch; deck rows use the block range as is, without the empty hold row shift.
	 */
	private int getCoundHatckDeckLoad(Hatch hatch, int start, int end) {
		int hatchDeckLoad = 0;
		
		for(int j = hatch.getStartBay(); j <= hatch.getEndBay(); j ++){
			Bay bay = myVessel.getBay(j);
			
			for(int i = 0; i < bay.getDeckCellList().size(); i++){
				Cell cell = bay.getDeckCellList().get(i);
				if (cell.getInternalRowIdx() < start || cell.getInternalRowIdx() >end) continue; 
				if("U".equals(cell.getSlotType())) continue;
				
				PlanSlot oslot = OasisDataManager.getOslot(cell);
				VContainer cntr = oslot.getContainer();
				
				if(oslot.isBoccupy() || cntr != null) {
					hatchDeckLoad++;
				}
			}
		}
		return hatchDeckLoad;
	}
	
	/**
	 * Counts null hold rows from index 0 through end, not counting the array's last index; with
	 * nulls at 0 and 2 and end 5 it returns 2.
	 */
	private int getEmptyRowCount(Bay bay, int start, int end){
		int count = 0;
		for(int i = 0 ; i <= end; i++){
			if(bay.getHoldRows()[i] == null && i!=bay.getHoldRows().length-1)
				count++;
		}
		return count;
	}
	
	private Cell findBelowCell(Bay bay, int rowIndex, int tierIndex){
		for(int i = 0; i < bay.getHoldCellList().size(); i++){
			Cell cell = bay.getHoldCellList().get(i);
			
			if(cell.getInternalRowIdx() == rowIndex && cell.getInternalTierIdx() == tierIndex)
				return cell;
		}
		return null;
	}

	/**
	 * For each hatch, collects the PODs of every cover block and reports, keyed by the start bay,
	 * each block holding more than one distinct POD; returns the number of such blocks.
	 */
	private int getCountOfMixedPodInBlock() {
		mixedPodInfoMap.clear();
		
		for(int i = 0; i < myVessel.getHatchs().size(); i++) {
			
			Hatch hatch = myVessel.getHatch(i);
			
			String startBayNo = myVessel.getBay(hatch.getStartBay()).getBayNo();
			String key = null;
			
			for(int j = hatch.getStartBay(); j <= hatch.getEndBay(); j++){
				Bay bay = myVessel.getBay(j);
				if(bay == null || bay.getHatchCoverPos().length == 0) continue;
				
				int hcPos[] = hcPositionMap.get(bay.getBayNo());
			
				MixedPodInBlock item;
				for(int k = 0; k < hcPos.length; k++){
					
					if(k == 0) {
						// The first block starts after the first cover position when that position
						// is above 4; position 8 gives start row 3, otherwise row 1.
						if(bay.getHatchCoverPos()[0] > 4) {
							item = getPodCountInBlock(bay, (bay.getHatchCoverPos()[0] / 4) + 1, hcPos[k]);
						}else {
							item = getPodCountInBlock(bay, 1, hcPos[k]);
						}
					}else{
						item = getPodCountInBlock(bay, hcPos[k-1] +1, hcPos[k]);
					}
					
					if(item.getPodCountInBlock() > 1) {
						
						setHatchCoverName(item, k, hcPos.length);
						item.bayNo = startBayNo;
						
						key = item.bayNo + item.hcName;
						
						if(!mixedPodInfoMap.containsKey(key)) {
							mixedPodInfoMap.put(key, item);
							addInvalidContainer(12, "Mixed Pod in Block", item);
						}
						
					}
				}
			}
		}
		return mixedPodInfoMap.size();
	}

	/**
	 * Builds a display-only container for the invalid list: the bay text ends with " Bay, ", and
	 * for check 11 the row gets " Row, " added and the tier holds "ON" or "UN".
	 */
	private void addInvalidContainer(int checkFlag, String reason, HatchCoverUsed hcUsed) {
		
		VContainer cn = new VContainer();
		cn.bay = hcUsed.bayNo + " Bay, ";
		if(checkFlag == 11) {
			cn.row = hcUsed.hcName + " Row, ";
		}else {
			cn.row = hcUsed.hcName;
		}
		if(checkFlag == 11) {
			cn.tier = hcUsed.deckOrHold;
		}
		InvalidStowItem invalidItem = new InvalidStowItem(checkFlag, reason, cn);
		invalidList.add(invalidItem);
	}

	/**
	 * Names blocks by count: 1 is Cent; 2 Port and Stbd; 3 Port, Cent and Stbd; 4 Port, CtPt, CtSd
	 * and Stbd; any other count leaves hcName null.
	 */
	private void setHatchCoverName(HatchCoverUsed item, int k, int length) {
		if(length == 1) {
			item.hcName = "Cent";
		}else if(length == 2) {
			if(k == 0) {
				item.hcName = "Port";
			}else if(k == 1) {
				item.hcName = "Stbd";
			}
		}else if(length == 3) {
			if(k == 0) {
				item.hcName = "Port";
			}else if(k == 1) {
				item.hcName = "Cent";
			}else if(k == 2) {
				item.hcName = "Stbd";
			}
		}else if(length == 4) {
			if(k == 0) {
				item.hcName = "Port";
			}else if(k == 1) {
				item.hcName = "CtPt";
			}else if(k == 2) {
				item.hcName = "CtSd";
			}else if(k == 3) {
				item.hcName = "Stbd";
			}
		}
	}

	/**
	 * Collects distinct PODs from deck cells in the block range and hold cells in the shifted
	 * range, skipping "ZZOPT" and any POD whose getIsoPort value is already listed; deckOrHold
	 * ends as "UN" if hold cargo was found, else "ON" if deck cargo, else null.
	 */
	private MixedPodInBlock getPodCountInBlock(Bay bay, int start, int end) {
		
		MixedPodInBlock item = new MixedPodInBlock();
		item.bayNo = bay.getBayNo();

		for(int i = 0; i < bay.getDeckCellList().size(); i++){
			Cell cell = bay.getDeckCellList().get(i);
			if (cell.getInternalRowIdx() < start || cell.getInternalRowIdx() > end) continue;
			if("U".equals(cell.getSlotType()))
				continue;
			
			PlanSlot oslot = OasisDataManager.getOslot(cell);
			VContainer cntr = oslot.getContainer();
			if(cntr != null){
				item.deckOrHold = "ON";
				if(!(item.podList.contains(cntr.pod)) && !"ZZOPT".equals(cntr.pod)
						&& !item.podList.contains(DataHelper.getInstance().getIsoPort(cntr.pod))) {
					item.podList.add(cntr.pod);
				}
			}
		}
		
		int emptyRowCount = getEmptyRowCount(bay, start -1, end -1);


		for(int i = 0; i < bay.getHoldCellList().size(); i++){
			Cell cell = bay.getHoldCellList().get(i);
			if (cell.getInternalRowIdx() < start-emptyRowCount|| cell.getInternalRowIdx() >end-emptyRowCount) continue;
			if("U".equals(cell.getSlotType()))
				continue;
			
			PlanSlot oslot = OasisDataManager.getOslot(cell);
			VContainer cntr = oslot.getContainer();
			
			if(cntr != null) {
				item.deckOrHold = "UN";
				if(!(item.podList.contains(cntr.pod)) && !"ZZOPT".equals(cntr.pod)
						&& !item.podList.contains(DataHelper.getInstance().getIsoPort(cntr.pod)))
					item.podList.add(cntr.pod);
			}
		}
		
		return item;
	}

	/**
	 * Counts bay-grid slots marked over across all bays; a size-2 cell adds 1 and any other size
	 * adds 2, so one size-2 and one size-4 over slot give 3.
	 */
	private int getCountAWKDummy() {
		int cnt = 0;

		for(int b = 0; b < myVessel.getDVesselDTO().getMaxBay(); b++){
			Bay bay = myVessel.getBay(b);
			// Slot Check Start
			for(int r = bay.getStartRow(); r <= bay.getEndRow(); r++){
				for(int t = bay.getStartTier(); t <= bay.getEndTier(); t++){
					Cell cell = bay.getSlot(r, t);
					if(cell != null){
						PlanSlot oslot = OasisDataManager.getOslot(cell);
						
						if(oslot.isBover()){
							if(cell.getCellSize() == 2){
								cnt = cnt + 1;
							}else{
								cnt = cnt + 2;
							}
						}
					}
				}
			}
		}
		return cnt;
	}
	
	/**
	 * Counts, over all bays, the non-null hold rows whose high-cube stack exceeds the cover
	 * clearance.
	 */
	private int getCountVoidSpaceHicubic() {
		
		int cnt = 0;

		for(int b = 0; b < myVessel.getDVesselDTO().getMaxBay(); b++){
			Bay bay = myVessel.getBay(b);
			// Slot Check Start
			for(int r = bay.getStartRow(); r <= bay.getEndRow(); r++){
				if(bay.getHoldRows()[r] == null) continue;
				if(checkRowVoidSpaceHicubic(bay, r))
					cnt = cnt + 1;
			}
		}
		return cnt;
	}

	/**
	 * The gap is (int)(289.59998 - 259.1) = 30; the row qualifies when its count of 45ft, high or
	 * DX containers times 30 exceeds the row's clearance and one of them sits in the top two hold
	 * tiers. Two such containers give 60, which exceeds a clearance of 50.
	 */
	private boolean checkRowVoidSpaceHicubic(Bay bay, int r) {
		float normalHeight = 259.1F;
		float hcHeight = 289.59998F;
		int gap = (int)(hcHeight - normalHeight);
		int hcCnt = 0;
		boolean topTier = false;
		for(int t = bay.getMaxHoldTier(); t <= bay.getEndTier(); t++){
			Cell cell = bay.getSlot(r, t);
			if(cell == null) continue;
			PlanSlot oslot = OasisDataManager.getOslot(cell);
			// An over slot ends the scan, so containers above it are not counted.
			if(oslot.isBover()){
				break;
			}
			VContainer cn = OasisDataManager.getOslot(cell).getContainer();
			if(cn != null){			
				if(t <= bay.getMaxHoldTier()+1)
					topTier = true;
					
				if(cn.getSize().matches(CntrProperty.SIZE_45FT) || cn.getSize().matches(CntrProperty.SIZE_HIGH) ||
						cn.getSize().matches(CntrProperty.SIZE_DX)){
					hcCnt++;
				}
			}
		}
		if(hcCnt == 0)
			return false;
		
		if(hcCnt*gap > bay.getHatchCoverClr()[r] && topTier)
			return true;
		else
			return false;
	}

	public EvaluationValueItem getBasisItem() {
		return basisItem;
	}

	public PlanEvaluationItemDomain getCompareItem() {
		return compareItem;
	}
	
	/**
	 * Returns new BallanceInfo objects, so callers cannot change the stored counts.
	 */
	public ArrayList<BallanceInfo> getBallanceInfo(){
		ArrayList<BallanceInfo> list = new ArrayList<EvaluatorUtil.BallanceInfo>();
		
		for(int i = 0; i < ballanceInfo.size(); i++) {
			BallanceInfo info = new BallanceInfo();
			info.pod = ballanceInfo.get(i).pod;
			info.cntOfPort = ballanceInfo.get(i).cntOfPort;
			info.cntOfStbd = ballanceInfo.get(i).cntOfStbd;
			
			list.add(info);
		}
		
		return list;
	}
	
	/**
	 * Returns a copy, so callers cannot change the stored crane loads.
	 */
	public int[] getCraneWorkLoad() {
		int[] gcLoad = new int[craneWorkLoad.length];
		
		for(int i = 0; i < craneWorkLoad.length; i++) {
			gcLoad[i] = craneWorkLoad[i];
		}
		
		return gcLoad;
	}
	
	/**
	 * New list holding the same InvalidStowItem objects; adding to or removing from it leaves the
	 * stored list unchanged.
	 */
	public ArrayList<InvalidStowItem> getInvalidList(){
		ArrayList<InvalidStowItem> list = new ArrayList<InvalidStowItem>();
		list.addAll(invalidList);
		
		return list;
	}
}
