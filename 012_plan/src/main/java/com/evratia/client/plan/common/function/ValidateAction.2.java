/*
 * Decides whether a chosen container may be placed in a chosen vessel slot by running a fixed list
 * of numbered checks and stopping at the first one that fails. isCanPlan stores the vessel, slot,
 * cell, bay and container in static fields. The private check methods read those fields instead of
 * taking arguments, so isCanPlan must run before them. Many checks ask the user through
 * PlanMessageHandler and store the answer in the static msgResult table under the check's key.
 * Later calls return that stored answer without asking again, until resetMsgResult replaces the
 * table. The public helpers can also be called on their own, and some of them take their own bay
 * and cell instead of the stored ones.
 */
package com.evratia.client.plan.common.function;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.ValidateMessageDialog;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.client.plan.vessel.imdg.control.StowDiagnosis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.plan.domain.VContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class ValidateAction {
	/**
	 * Shared placement context: each isCanPlan call overwrites it, and the check methods read it.
	 */
	private static Vessel vessel;
	private static PlanSlot oslot;
	private static Cell cell;
	private static Bay bay;

	private static VContainer ocntr;

	/**
	 * Factors of the hatch cover clearance formula: feet_cm is added once per counted high or 45ft
	 * container, and cubic_cm is subtracted once per free position in the row.
	 */
	private static int feet_cm = 30;
	private static int maxhc_cubic = 8;
	private static int cubic_cm = 260;

	/**
	 * Check numbers run by isCanPlan, in this order: 1, 3, 4, 11, 12, 13, 14, 15, 16, 17.
	 * isPassValidation returns false for 2 and 5 to 10, so adding any of those here would block
	 * every placement.
	 */
	private static List checklist = new ArrayList();

	// Hand Instruction Type
	public static String HI_OD = "OD";
	/**
	 * Compared with the first two characters of the container's hi1. OD asks the user on tiers at
	 * or above getMaxHoldTier, and UD asks on tiers below it.
	 */
	public static String HI_UD = "UD";

	// MixHatch Type
	private static int WARNING_ONLY_20_ON_40 = 0;
	private static int BOTH_WARNING = 1;
	private static int DONT_ALLOW_20_ON_40 = 2;
	private static int NO_RESTRICTION = 3;

	// 40on20 Verify result on Deck
	private static int ALLOW_40_ON_20_ON_DECK = 0;
	/**
	 * Values of bay.getUnMixedHatch() that checkDeck2040 handles for a 40ft bay: 0 passes, 1 fails
	 * with a notice, and 2 asks the user.
	 */
	private static int DONT_ALLOW_40_ON_20_ON_DECK = 1;
	private static int WARNING_20_ON_40_ON_DECK = 2;

	/**
	 * Set by checkDeck2040 only when it finds a container in a bay of the other cell size. Case 14
	 * uses it to tell a real decision apart from "nothing found at this tier".
	 */
	private static boolean bfind = false;

	/**
	 * Cached user answers, keyed by check number as autoboxed Integer. Values are RESULT_YES or
	 * RESULT_NO, except key 1, which holds Boolean false after a clearance failure. Reads compare
	 * with == against the same constant objects, so only the stored RESULT_YES reference counts as
	 * yes.
	 */
	private static Hashtable msgResult = new Hashtable();
	private static String RESULT_NO = "0";
	private static String RESULT_YES = "1";

	/**
	 * Keys under which answers are stored. Most equal their check number, but CHECK_OFFERREFER
	 * (17) holds the 20HC balance answer and MC_HC_CLEARANCE (1) marks a clearance failure.
	 */
	private static int MC_HC_CLEARANCE = 1;
	private static int CHECK_DGSEGREGATION = 16;
	private static int CHECK_DECK2040TOP = 14;
	private static int CHECK_HI = 13;
	private static int CHECK_HC_CELL = 4;
	private static int CHECK_REEFER_CELL = 3;
	private static int CHECK_ACTSIZEOVER45 = 15;
	private static int CHECK_OFFERREFER = 17;
	private static int CHECK_OVERSLOT = 12;

	static {
		checklist.add(new Integer(1));
		checklist.add(new Integer(3));
		checklist.add(new Integer(4));
		checklist.add(new Integer(11));
		checklist.add(new Integer(12));
		checklist.add(new Integer(13));
		checklist.add(new Integer(14));
		checklist.add(new Integer(15));
		checklist.add(new Integer(16));
		checklist.add(new Integer(17));
	}

	/**
	 * Loads the context, then runs the checklist in order. It returns false at the first failing
	 * check, so prompts from later checks are not shown, and it returns true only when all ten
	 * checks pass.
	 */
	public static boolean isCanPlan(PlanSlot selectedSlot,
			VContainer selectedCntr) {
		vessel = OasisDataManager.getMyVessel();
		oslot = selectedSlot;
		ocntr = selectedCntr;

		cell = oslot.getSlot();
		bay = vessel.getBay(cell.getBayIdx());

		for (int i = 0; i < checklist.size(); i++) {
			// The list holds Integer objects, so the round trip through a string gives back the
			// same int.
			String temp = checklist.get(i).toString();
			if (!isPassValidation(Integer.parseInt(temp)))
				return false;
		}
		return true;
	}

	/**
	 * Runs one numbered check. In the cached branches, a repeated call after the user has answered
	 * returns the stored answer without a new prompt.
	 */
	private static boolean isPassValidation(int itype) {

		switch (itype) {
		// Any stored value under key 1 means an earlier clearance failure, so the check fails
		// again without recomputing and without a message.
		case 1:
			// Hatch Cover Clearance
			if (msgResult.get(MC_HC_CLEARANCE) == null)
				return checkHC_Clearance();
			else
				return false;
		case 2:
			return false;
		// The two cell type checks store a result only when a prompt was shown. A container that
		// needs no prompt is evaluated again on every call.
		case 3:
			// Slot Type Match (REEFER)
			if (msgResult.get(CHECK_REEFER_CELL) == null)
				return checkCellType(itype);
			else
				return msgResult.get(itype) == RESULT_YES;
		case 4:
			// Slot Type Match (HC)
			if (msgResult.get(CHECK_HC_CELL) == null)
				return checkCellType(itype);
			else
				return msgResult.get(itype) == RESULT_YES;
		case 5:
			return false;
		case 6:
			return false;

		case 7:
			return false;

		case 8:
			return false;

		case 9:
			return false;
		case 10:
			return false;
		// A zero or negative weight skips the rule. Otherwise the weight is multiplied by ten and
		// cast to int before WeightCalculation judges it for this cell. Any caching happens inside
		// WeightCalculation, and resetMsgResult clears it.
		case 11:
			// weight control
			if (ocntr.weight > 0) {
				if (WeightCalculation.passWeightRegulation(oslot.getSlot(), (int) (ocntr.weight * 10), true)) {
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}

		case 12:
			// Over Slot checking
			if (msgResult.get(CHECK_OVERSLOT) == null)
				return checkOverSlot();
			else
				return msgResult.get(itype) == RESULT_YES;

		// The tier rule applies only when hi1 starts with OD or UD. Shorter values and other codes
		// pass. For example, hi1 "ODX" gives "OD", which is checked against the stored cell and
		// bay.
		case 13:
			// Hand Instruction(H.I)
			// for H.I against Slot
			if (ocntr.hi1.length() >= 2) {
				String hi = ocntr.hi1.substring(0, 2);
				if (hi.equals(HI_OD) || hi.equals(HI_UD))
					if (msgResult.get(CHECK_HI) == null)
						return checkHandInst(null, null, hi);
					else
						return msgResult.get(CHECK_HI) == RESULT_YES;
				return true;
			}
			return true;

		// Applies only to hatches of type B. A hold cell scans the hold tiers above it, while a
		// deck cell scans every tier from getMaxHoldTier through getEndTier, including tiers below
		// it. The first tier where checkDeck2040 finds a container decides the result. Tiers where
		// nothing is found, or where checkDeck2040 passes without finding anything, move on to the
		// next tier.
		case 14:
			// Top Tier 40/20 Mixed N-Con Check
			if (msgResult.get(CHECK_DECK2040TOP) == null) {
				Hatch hatch = vessel.getHatch(bay.getHatchIdx());
				if ("B".equals(hatch.getType())) {
					if (cell.getTierIdx() < bay.getMaxHoldTier()) {
						for (int itier = cell.getTierIdx() + 1; itier < bay
								.getMaxHoldTier(); itier++) {
							boolean pass = checkDeck2040(itier);
							if (pass && bfind)
								return true;
							if (!pass && bfind)
								return false;
						}
					} else {
						for (int itier = bay.getMaxHoldTier(); itier <= bay
								.getEndTier(); itier++) {
							
							boolean pass = checkDeck2040(itier);
							if (pass && bfind)
								return true;
							if (!pass && bfind)
								return false;
						}
					}

					// Under 40ft Check
					if (cell.getCellSize() == 4
							&& cell.getTierIdx() != (bay.getMaxHoldTier() - 1)
							&& cell.getTierIdx() < bay.getEndTier()) {
						// Reached when the tier scan decided nothing. It applies to a cell of size
						// 4 that is below the end tier and not on the last hold tier, and it
						// compares the positions one tier up in the hatch's start bay and end bay.
						Bay bay2 = hatch.getBay(hatch.getStartBay());
						Cell cell2 = bay2.getSlot(cell.getRowIdx(),
								cell.getTierIdx() + 1);
						Bay bay3 = hatch.getBay(hatch.getEndBay());
						Cell cell3 = bay3.getSlot(cell.getRowIdx(),
								cell.getTierIdx() + 1);
						if ((cell2 != null && !"U".equals(cell2.getSlotType()))
								&& (cell3 != null && !"U"
										.equals(cell3.getSlotType()))) {
							PlanSlot slot2 = OasisDataManager.getOslot(cell2);
							PlanSlot slot3 = OasisDataManager.getOslot(cell3);
							// Warns when the two positions above are uneven. Either one holds a
							// container while the other is an empty cell not of type "0", or one
							// is type "0" while the other is such an empty cell. Example: start
							// bay occupied and end bay an empty "R" cell matches the first clause.
							if ((!"0".equals(cell2.getSlotType())
									&& slot2.getContainer() != null
									&& !"0".equals(cell3.getSlotType()) && slot3
									.getContainer() == null)
									|| (!"0".equals(cell3.getSlotType())
											&& slot3.getContainer() != null
											&& !"0".equals(cell2.getSlotType()) && slot2
											.getContainer() == null)
									|| ("0".equals(cell2.getSlotType())
											&& !"0".equals(cell3.getSlotType()) && slot3
											.getContainer() == null)
									|| ("0".equals(cell3.getSlotType())
											&& !"0".equals(cell2.getSlotType()) && slot2
											.getContainer() == null)) {
								
								boolean pass;
								// On a stopper vessel where a type "0" cell is involved, the
								// custom dialog is shown and button index 0 counts as acceptance.
								// Otherwise the standard warning is shown. Either answer is stored
								// under key 14.
								if (DataHelper.isStopperVessel()
									&& ("0".equals(cell2.getSlotType()) || "0".equals(cell3.getSlotType()))) {
									ValidateMessageDialog dialog = new ValidateMessageDialog(
											null);
									pass = (dialog.open() == 0);
								} else {
									pass = PlanMessageHandler.getMessageResult("plan.warning.validation.40.below",
										null, "plan.dialog.title.warning");
								}
									
								if (pass) {
									msgResult.put(CHECK_DECK2040TOP, RESULT_YES);
								} else {
									msgResult.put(CHECK_DECK2040TOP, RESULT_NO);
								}
								
								if (!pass)
									return false;
							}
						}
					}
				}
				// Reached when no rule failed, including for hatches that are not type B. Nothing
				// is stored, so the scan repeats on the next call.
				return true;
			} else
				return msgResult.get(itype) == RESULT_YES;

		// Bays of cell size 2 and 45ft containers pass outright. Any other container is checked
		// for a 45ft container directly above it.
		case 15:
			// check on above Actual Size (Over 45ft Loading)
			if(bay.getCellSize() == 2) return true;
			if (ocntr.getSize().equals(CntrProperty.SIZE_45FT)) 
				return true;
			else {
				if (msgResult.get(CHECK_ACTSIZEOVER45) == null)
					return checkUnder45Feet();
				else
					return msgResult.get(itype) == RESULT_YES;
			}
		// A unno of "-" or blank, or imdg4 "Y", skips segregation. Otherwise the segregator runs
		// in check mode 1 against this container alone. A non-empty errorMessage fails on every
		// call, but the message is shown and NO stored only the first time. Without an error, the
		// result of check 13 is returned, which comes from the cache if check 13 prompted earlier
		// in the same run.
		case 16:
			// IMDG Segregation
			if("-".equals(ocntr.unno)) return true; 
			else if(ocntr.unno.trim().length()> 0 && !"Y".equals(ocntr.imdg4)){

				IMDGSegregator.initializeData();
					
				IMDGSegregator segregator = IMDGSegregator.getInstance();
				segregator.setCheckMode(1);
				segregator.setTargetDG(ocntr);
				segregator.run(true);
				if(!NullChecker.isNullOrEmpty(IMDGSegregator.errorMessage)){
					if (msgResult.get(CHECK_DGSEGREGATION) == null){
						PlanMessageHandler.handleMessage(3, IMDGSegregator.errorMessage);
						msgResult.put(CHECK_DGSEGREGATION, RESULT_NO);
					}
					return false;
				}
				// no segregation error: go on with the hand instruction check
				return isPassValidation(CHECK_HI);
			}else
				return true;
		// The 20HC balance check applies only to bays whose cell size is not 2.
		case 17:
			// Unbalance 20HC Check
			if (bay.getCellSize() == 2)
				return true;
			else {
				if (msgResult.get(CHECK_OFFERREFER) == null)
					return checkUnder20HC();
				else
					return msgResult.get(itype) == RESULT_YES;
			}
		}
		// Any number not handled above fails.
		return false;
	}

	/**
	 * Empty strings pass. unno must be exactly four characters long and give a non-null result
	 * from StowDiagnosis.isValidUNNo. The co-load string is read in six-character groups, and
	 * characters 3 to 6 of each group form a UN number that must pass the same test.
	 */
	public static boolean checkDgSegregation(String unno, String coload) {
		if (unno.length() > 0) {
			if (unno.length() != 4) {
				PlanMessageHandler.handleMessage(3,
						"plan.warning.imdg.wrong_no", new Object[] { unno },
						"plan.dialog.title.error");
				return false;
			} else if (StowDiagnosis.isValidUNNo(unno, "") == null) {
				PlanMessageHandler.handleMessage(3,
						"plan.warning.imdg.wrong_no", new Object[] { unno },
						"plan.dialog.title.error");
				return false;
			}
		}

		if (coload.length() > 0) {
			// Example: "ab1234cd5678" (length 12) yields "1234" at i=0 and "5678" at i=6. With
			// length 10 the second group is incomplete, because 6+5 is not below 10, so un stays
			// empty and the error is shown.
			for (int i = 0; i < coload.length(); i += 6) {
				String un = "";
				if (i + 5 < coload.length())
					un = coload.substring(i + 2, i + 6);

				if (un.length() == 0 || un.length() != 4) {
					PlanMessageHandler.handleMessage(
							3,
							"There is a wrong UN number in Co-Loaded.");
					return false;
				} else if (StowDiagnosis.isValidUNNo(un, "") == null) {
					PlanMessageHandler.handleMessage(3,
							"plan.warning.imdg.wrong_no", new Object[] { un },
							"plan.dialog.title.error");
					return false;
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * matches tests the whole string as a regular expression, so "R" matches only a slot type of
	 * exactly R. A full reefer container in a cell whose type is neither R nor B asks the user. A
	 * container of size SIZE_45FT in a cell whose type is neither L nor B also asks. Any other
	 * type number passes.
	 */
	private static boolean checkCellType(int type) {
		if (type == CHECK_REEFER_CELL) {

			// == 'ReeferSlot
			if (ocntr.getCargo_type().matches(CntrProperty.CARGO_REEFER)
					&& ocntr.getFe().matches(CntrProperty.FE_F)
					&& !cell.getSlotType().matches("R")
					&& !cell.getSlotType().matches("B")) {

				boolean br = PlanMessageHandler.getMessageResult(
						"plan.warning.validation.rf", null,
						"plan.dialog.title.warning");

				if (br)
					msgResult.put(CHECK_REEFER_CELL, RESULT_YES);
				else
					msgResult.put(CHECK_REEFER_CELL, RESULT_NO);

				return br;
			} else
				return true;
		} else if (type == CHECK_HC_CELL) {
			// == 'HCSlot
			if (ocntr.getSize().matches(CntrProperty.SIZE_45FT)
					&& !cell.getSlotType().matches("L")
					&& !cell.getSlotType().matches("B")) {

				boolean br = PlanMessageHandler.getMessageResult(
						"plan.warning.validation.h", null,
						"plan.dialog.title.warning");

				if (br)
					msgResult.put(CHECK_HC_CELL, RESULT_YES);
				else
					msgResult.put(CHECK_HC_CELL, RESULT_NO);

				return br;
			} else
				return true;
		} else
			return true;
	}

	/**
	 * A null bay or cell falls back to the stored context. OD asks when the cell's tier is at or
	 * above getMaxHoldTier, and UD asks when it is below. The answer is stored under key 13. Any
	 * other hi passes without a prompt.
	 */
	public static boolean checkHandInst(Bay hiBay, Cell hiCell, String hi) {

		if (hiBay == null)
			hiBay = bay;
		if (hiCell == null)
			hiCell = cell;

		boolean pass;
		if (hi.equals(HI_OD)) {
			if (hiCell.getTierIdx() >= hiBay.getMaxHoldTier()) {
				pass = PlanMessageHandler.getMessageResult(
						"plan.warning.validation.hi.od", null,
						"plan.dialog.title.warning");

				if (pass)
					msgResult.put(CHECK_HI, RESULT_YES);
				else
					msgResult.put(CHECK_HI, RESULT_NO);

				if (!pass)
					return false;
			}
		} else if (hi.equals(HI_UD)) {
			if (hiCell.getTierIdx() < hiBay.getMaxHoldTier()) {
			
				pass = PlanMessageHandler.getMessageResult(
						"plan.warning.validation.hi.ud", null,
						"plan.dialog.title.warning");

				if (pass)
					msgResult.put(CHECK_HI, RESULT_YES);
				else
					msgResult.put(CHECK_HI, RESULT_NO);

				if (!pass)
					return false;
			}
		}
		return true;
	}

	/**
	 * Applies the same tier rule as the other overload, always on the stored bay and cell.
	 */
	public static boolean checkHandInst(String hi) {

		boolean pass;
		if (hi.equals(HI_OD)) {
			if (cell.getTierIdx() >= bay.getMaxHoldTier()) {
				pass = PlanMessageHandler.getMessageResult(
						"plan.warning.validation.hi.od", null,
						"plan.dialog.title.warning");

				if (pass)
					msgResult.put(CHECK_HI, RESULT_YES);
				else
					msgResult.put(CHECK_HI, RESULT_NO);

				if (!pass)
					return false;
			}
		} else if (hi.equals(HI_UD)) {
			if (cell.getTierIdx() < bay.getMaxHoldTier()) {
				
				pass = PlanMessageHandler.getMessageResult(
						"plan.warning.validation.hi.ud", null, "plan.dialog.title.warning");

				if (pass)
					msgResult.put(CHECK_HI, RESULT_YES);
				else
					msgResult.put(CHECK_HI, RESULT_NO);

				if (!pass)
					return false;
			}
		}
		return true;
	}

	/**
	 * Searches the current hatch's bays whose cell size differs from the current bay, looking in
	 * the same row at tier itier for an existing, non-"U" cell that holds a container. Only the
	 * first such container is judged, and finding it sets bfind. A hatch that is not type B
	 * passes.
	 */
	private static boolean checkDeck2040(int itier) {
		// Cleared first so that a true left from a previous tier is not read by case 14.
		bfind = false;

		Hatch hatch = vessel.getHatch(bay.getHatchIdx());

		// Only Check B-Type of Mix Hatch
		if ("B".equals(hatch.getType())) {
			boolean pass = false;
			for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
				if (!pass) {
					Bay bay2 = hatch.getBay(ibay);
					if (bay2.getCellSize() != bay.getCellSize()) {
						Cell cell2 = bay2.getSlot(cell.getRowIdx(), itier);
						if (cell2 != null && !"U".equals(cell2.getSlotType())) {
							PlanSlot slot2 = OasisDataManager.getOslot(cell2);
							if (slot2.getContainer() != null) {

								// In a 20ft bay the cell passes only when the found cell is size 4
								// and its tier is not above the current cell's tier. Otherwise a
								// notice is shown and the cell fails.
								if (bay.getCellSize() == 2) { // 20ft Slot
									if (cell2.getCellSize() == 4
											&& cell2.getTierIdx() <= cell
													.getTierIdx()) {
										pass = true;
									} else {
										pass = false;
										PlanMessageHandler
												.handleMessage(
														5,
														"plan.warning.validation.deck.top.40_2",
														"plan.dialog.title.warning");
									}
								} else { // 40ft Slot
									// Tiers from getMaxHoldTier through getEndTier return true
									// here, before bfind is set and without storing anything, so
									// case 14 moves on to the next tier.
									if (itier >= bay.getMaxHoldTier()
											&& itier <= bay.getEndTier())
										return true;

									// Any other value of getUnMixedHatch leaves pass false, so the
									// cell fails without a message.
									if (bay.getUnMixedHatch() == ALLOW_40_ON_20_ON_DECK)
										return true;
									else if (bay.getUnMixedHatch() == DONT_ALLOW_40_ON_20_ON_DECK) {
										pass = false;
										PlanMessageHandler
												.handleMessage(
														5,
														"plan.warning.validation.deck.top.40_20",
														"plan.dialog.title.warning");
									} else if (bay.getUnMixedHatch() == WARNING_20_ON_40_ON_DECK) {

										pass = PlanMessageHandler
												.getMessageResult(
														"plan.warning.validation.deck.below.20",
														null,
														"plan.dialog.title.warning");

									}
								}

								// Failures that only showed a notice are also stored as NO, so the
								// next isPassValidation(14) fails without showing the notice
								// again.
								if (pass)
									msgResult.put(CHECK_DECK2040TOP, RESULT_YES);
								else
									msgResult.put(CHECK_DECK2040TOP, RESULT_NO);
								bfind = true;
								return pass;
							}
						}
					}
				}
			}
		} else
			return true;
		return true;
	}

	/*
	 * 20HC balance check between the first and last bay of the hatch
	 * @return boolean(pass or not)
	 */
	private static boolean checkUnder20HC(){
		// Applies only to B hatches whose start bay and end bay both exist and differ. For a hold
		// cell the tiers counted stop below getMaxHoldTier, and for a deck cell they run through
		// getEndTier.
		Hatch hatch = vessel.getHatch(bay.getHatchIdx());
		Bay prevBay = hatch.getBay(hatch.getStartBay());
		Bay nextBay = hatch.getBay(hatch.getEndBay());

		if ("B".equals(hatch.getType()) && prevBay != null && nextBay != null && prevBay != nextBay) {
			if (cell.getTierIdx() < bay.getMaxHoldTier()) {
				return checkUnder20HC_logic(prevBay, nextBay,  bay.getMaxHoldTier());
				
			} else {
				return checkUnder20HC_logic(prevBay, nextBay,  (bay.getEndTier()+1));
			}
		} else
			return true;	
	}	

	/**
	 * Counts SIZE_HIGH containers in the same row above the cell, separately in each of the two
	 * bays, skipping missing and "U" cells. Example: if the start bay has 2 and the end bay has 1,
	 * the counts differ and the user is asked. The answer is stored under key 17.
	 */
	private static boolean checkUnder20HC_logic(Bay prevBay, Bay nextBay, int imaxTier){
		int prevCnt = 0, nextCnt = 0;
		Cell cell2 = null;
		PlanSlot slot2 = null;

		for (int itier = cell.getTierIdx() + 1; itier < imaxTier; itier++) {
			
			cell2 = prevBay.getSlot(cell.getRowIdx(),itier);
			if (cell2 != null && !"U".equals(cell2.getSlotType())) {
				slot2 = OasisDataManager.getOslot(cell2);
				
				if ((slot2.getContainer() != null) && CntrProperty.SIZE_HIGH.equals(slot2.getContainer().getSize())) {
					prevCnt++;
				}
			}
			
			cell2 = nextBay.getSlot(cell.getRowIdx(),itier);
			if(cell2 == null || "U".equals(cell2.getSlotType())) continue;
			
			slot2 = OasisDataManager.getOslot(cell2);
			if ((slot2.getContainer() != null) && CntrProperty.SIZE_HIGH.equals(slot2.getContainer().getSize())) {
				nextCnt++;
			}
		}

		if (prevCnt != nextCnt) {
			boolean pass = PlanMessageHandler.getMessageResult("plan.20hc.balance", null, "plan.dialog.title.warning");
			if(pass){
				msgResult.put(CHECK_OFFERREFER, RESULT_YES);
				return true;
			} else{
				msgResult.put(CHECK_OFFERREFER, RESULT_NO);
				return false;
			}
				
		}		
		return true;
	}
	
	
	/**
	 * For B hatches, looks at tier itier in the same row in each bay of the other cell size, and
	 * asks the user about every existing, non-"U", empty cell. The first refusal returns false,
	 * and answers are not stored. On a stopper vessel a type "0" cell uses the custom dialog.
	 */
	private static boolean check40belowSpace(int itier) {
		Hatch hatch = vessel.getHatch(bay.getHatchIdx());

		// Only Check B-Type
		if ("B".equals(hatch.getType())) {
			for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
				Bay bay2 = hatch.getBay(ibay);
				if (bay2.getCellSize() != bay.getCellSize()) {
					Cell cell2 = bay2.getSlot(cell.getRowIdx(), itier);
					if (cell2 != null && !"U".equals(cell2.getSlotType())) {
						PlanSlot slot2 = OasisDataManager.getOslot(cell2);
						if (slot2.getContainer() == null) {
							boolean pass;
							
							if (DataHelper.isStopperVessel()
								&& "0".equals(cell2.getSlotType())) {
								ValidateMessageDialog dialog = new ValidateMessageDialog(
										null);
								pass = (dialog.open() == 0);
							} else {
								pass = PlanMessageHandler.getMessageResult(
									"plan.warning.validation.40.below", null,
									"plan.dialog.title.warning");
							}
							
							if (!pass)
								return false;
						}
					}
				}
			}
		}
		return true;
	}

	// Check Over Slot Loading to Cell
	private static boolean checkOverSlot() {
		// Scans the tiers above the cell within its own zone: up to getEndTier inclusive for tiers
		// at or above getMaxHoldTier, otherwise up to just below getMaxHoldTier. The first slot
		// with getOverType() > 0 prompts the user, and that answer is stored under key 12 and
		// returned. Missing cells are skipped.
		int itier = cell.getTierIdx();
		if (itier >= bay.getMaxHoldTier()) {
			for (int i = itier + 1; i <= bay.getEndTier(); i++) {

				Cell cell2 = bay.getSlot(cell.getRowIdx(), i);
				if (cell2 != null) {
					PlanSlot slot2 = OasisDataManager.getOslot(cell2);
					if (slot2.getOverType() > 0) {
						boolean br = PlanMessageHandler.getMessageResult(
								"plan.warning.validation.below.oslot", null,
								"plan.dialog.title.warning");

						if (br)
							msgResult.put(CHECK_OVERSLOT, RESULT_YES);
						else
							msgResult.put(CHECK_OVERSLOT, RESULT_NO);

						return br;
					}
				}
			}
		} else {
			for (int i = itier + 1; i < bay.getMaxHoldTier(); i++) {

				Cell cell2 = bay.getSlot(cell.getRowIdx(), i);
				if (cell2 != null) {
					PlanSlot slot2 = OasisDataManager.getOslot(cell2);
					if (slot2.getOverType() > 0) {
						boolean br = PlanMessageHandler.getMessageResult(
								"plan.warning.validation.below.oslot", null,
								"plan.dialog.title.warning");

						if (br)
							msgResult.put(CHECK_OVERSLOT, RESULT_YES);
						else
							msgResult.put(CHECK_OVERSLOT, RESULT_NO);

						return br;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Checks, within the cell's own bay, the overh tiers below, the overp rows at lower row index
	 * and the overs rows at higher row index. Each position must exist and pass checkSlotStatus.
	 * An out-of-range or missing position shows an error and returns false. The stored context is
	 * not used.
	 */
	public static boolean checkOverSlotCheckValid(Cell cell, int overh,
			int overp, int overs) {
		Bay bay = OasisDataManager.getMyVessel().getBay(cell.getBayIdx());
		
		if (overh > 0) {
			for (int i = 1; i <= overh; i++) {
				// Example: at tier index 1 with overh 2, i=1 checks tier 0, then i=2 gives -1 and
				// the error is shown before any slot lookup.
				if (cell.getTierIdx() - i < 0) {
					PlanMessageHandler.handleMessage(3,
							"plan.warning.validation.oslot.invalid", null,
							"plan.dialog.title.error");
					return false;
				}

				Cell cell2 = bay.getSlot(cell.getRowIdx(), cell.getTierIdx() - i);
				if (cell2 == null) {
					PlanMessageHandler.handleMessage(3,
							"plan.warning.validation.oslot.invalid", null,
							"plan.dialog.title.error");
					return false;
				}

				if (!checkSlotStatus(cell2))
					return false;
			}
		}
		if (overp > 0) {
			for (int i = 1; i <= overp; i++) {
				if (cell.getRowIdx() - i < 0) {
					PlanMessageHandler.handleMessage(3,
							"plan.warning.validation.oslot.invalid", null,
							"plan.dialog.title.error");
					return false;
				}

				Cell cell2 = bay.getSlot(cell.getRowIdx() - i, cell.getTierIdx());
				if (cell2 == null) {
					PlanMessageHandler.handleMessage(3,
							"plan.warning.validation.oslot.invalid", null,
							"plan.dialog.title.error");
					return false;
				}

				if (!checkSlotStatus(cell2))
					return false;
			}
		}
		if (overs > 0) {
			for (int i = 1; i <= overs; i++) {
				// The upper row bound is getEndRow inclusive, and the lower bound is index 0.
				if (cell.getRowIdx() + i > bay.getEndRow()) {
					PlanMessageHandler.handleMessage(3,
							"plan.warning.validation.oslot.invalid", null,
							"plan.dialog.title.error");
					return false;
				}

				Cell cell2 = bay.getSlot(cell.getRowIdx() + i, cell.getTierIdx());
				if (cell2 == null) {
					PlanMessageHandler.handleMessage(3,
							"plan.warning.validation.oslot.invalid", null,
							"plan.dialog.title.error");
					return false;
				}

				if (!checkSlotStatus(cell2))
					return false;
			}
		}

		return true;
	}

	/**
	 * A null cell is an error. A slot that is flagged occupied, marked as over, or holds a
	 * container prompts the user, who may accept it. The answer is not stored. The local oslot
	 * hides the static field.
	 */
	public static boolean checkSlotStatus(Cell cell) {
		if (cell == null) {
			PlanMessageHandler.handleMessage(3,
					"plan.warning.validation.oslot.invalid", null,
					"plan.dialog.title.error");
			return false;
		}

		PlanSlot oslot = OasisDataManager.getOslot(cell);
		if (oslot.isBoccupy() || oslot.isBover()
				|| oslot.getContainer() != null) {
			boolean pass = PlanMessageHandler.getMessageResult(
					"plan.warning.validation.oslot.invalid", null,
					"plan.dialog.title.warning");
			if (!pass)
				return false;
		}
		return true;
	}

	/**
	 * When a 45ft container sits directly above, the method returns the user's answer. The answer
	 * is stored, so the next isPassValidation(15) call gives the same result from the cache.
	 */
	public static boolean checkUnder45Feet() {
		// Only the tier directly above is checked. A cell on getEndTier has no tier above it and
		// passes.
		int itier = cell.getTierIdx();
		if (itier < bay.getEndTier()) {
			Cell cell2 = bay.getSlot(cell.getRowIdx(), itier + 1); // upper Cell
			if (cell2 != null) {
				PlanSlot slot2 = OasisDataManager.getOslot(cell2);
				if (slot2.getContainer() != null
						&& slot2.getContainer().getSize()
								.equals(CntrProperty.SIZE_45FT)) { // 45h value.

					boolean pass = PlanMessageHandler.getMessageResult(
							"plan.warning.load.top.45", null,
							"plan.dialog.title.warning");

					if (pass)
						msgResult.put(CHECK_ACTSIZEOVER45, RESULT_YES);
					else
						msgResult.put(CHECK_ACTSIZEOVER45, RESULT_NO);

					return pass;
				}
			}
		}
		return true;
	}

	/**
	 * Hatch Clearance check 		
	 * @return false if the stack on deck exceeds the hatch cover clearance
	 */
	public static boolean checkHC_Clearance() {
		// Returns at once when bay.bDeck reports true for the cell's tier. Otherwise it walks row
		// irow from getMaxHoldTier to getEndTier and builds three totals. overhc_cnt counts 45ft
		// or high containers, other than the one being placed, whose over_h is blank or not
		// positive. ioverdim sums positive over_h values. remain_cnt counts free positions plus
		// the slot being placed into.
		int irow, itier;
		int remain_cnt = 0, overhc_cnt = 0, ioverdim = 0;
		VContainer cntr2 = null;
		Bay bay2;
		PlanSlot oslot2, oslot3;
		Cell cell2, cell3;
		if (bay.bDeck(cell.getTierIdx())) return true;
		irow = cell.getRowIdx();
		for (itier = bay.getMaxHoldTier(); itier <= bay.getEndTier(); itier++) {
			cell2 = bay.getSlot(irow, itier);
			if (cell2 == null) {
				continue;
			}
			oslot2 = OasisDataManager.getOslot(cell2);
			cntr2 = oslot2.getContainer();
			// The target container may not be in a slot yet. A cell whose id equals its bay, row
			// and tier joined as text is treated as holding it, so it counts in remain_cnt.
			if (cntr2 == null && ocntr != null) {
				if (cell2.getCellId() != null
						&& cell2.getCellId().equals(String.valueOf(ocntr.bay) + ocntr.row + ocntr.tier)) {
					cntr2 = ocntr;
				}
			}
			// over dimension check
			if (cntr2 != null) {
				if (cntr2.equals(ocntr)) {
					remain_cnt++;
				}
				if (cntr2.getSize().equals(CntrProperty.SIZE_45FT)
						|| cntr2.getSize().equals(CntrProperty.SIZE_HIGH)) {
					if (!cntr2.equals(ocntr)) {
						// over_h has its spaces removed before parsing, and a blank value counts
						// as no over height. Integer.valueOf throws NumberFormatException for text
						// that is not a number.
						if (cntr2.over_h.replaceAll(" ", "").length() <= 0
								|| Integer.valueOf(cntr2.over_h.replaceAll(" ", "")).intValue() <= 0)
							overhc_cnt++;
					}
				}
				Integer overh = (cntr2.over_h.replaceAll(" ", "").length() > 0)? Integer.valueOf(cntr2.over_h.replaceAll(" ", "")): 0;
				Integer oversloth = (cntr2.over_sloth.length() > 0)? Integer.valueOf(cntr2.over_sloth): 0;
				if (overh > 0) {
					ioverdim += overh.intValue();
				}
			} else {
				// A slot flagged occupied without a container is examined through a neighbour bay:
				// the previous bay if it is in the same hatch, otherwise the next bay. If that
				// neighbour slot is marked over, the position counts as free. Otherwise its
				// container counts toward overhc_cnt under the same rule.
				if (oslot2.isBoccupy()) {
					bay2 = vessel.getBay(bay.getBayIdx() - 1);
					if (bay2 == null || bay.getHatchIdx() != bay2.getHatchIdx()) {
						bay2 = vessel.getBay(bay.getBayIdx() + 1);
					}
					if (bay2 != null) {
						cell3 = bay2.getSlot(irow, itier);
						oslot3 = OasisDataManager.getOslot(cell3);
						if (cell3 != null && oslot3 != null) {
							if (oslot3.isBover()) {
								remain_cnt++;
							} else {
								cntr2 = OasisDataManager.getOslot(bay2.getSlot(irow, itier)).getContainer();
								if (cntr2 != null) {
									if (CntrProperty.SIZE_45FT.equals(cntr2.getSize())
											|| CntrProperty.SIZE_HIGH.equals(cntr2.getSize())) {
										if (cntr2.over_h.replaceAll(" ", "").length() <= 0
												|| Integer.valueOf(cntr2.over_h.replaceAll(" ", "")).intValue() <= 0)
											overhc_cnt++;
									}
								}
							}
						}
					}
				} else {
					// Empty cells of a type other than "0" and "U" count as free when they are
					// marked over or not occupied. Cells of type "0" and "U" add nothing to any
					// total.
					if (!"0".equals(cell2.getSlotType()) && !"U".equals(cell2.getSlotType())) {
						if (oslot2.isBover() || !oslot2.isBoccupy()) {
							remain_cnt++;
						}
					} else {
						if ("0".equals(cell2.getSlotType())	|| "U".equals(cell2.getSlotType())) {
							bay2 = vessel.getBay(bay.getBayIdx() - 1);
							if (bay2 == null	|| bay.getHatchIdx() != bay2.getHatchIdx()) {
								bay2 = vessel.getBay(bay.getBayIdx() + 1);
							}
							if (bay2 != null) {
								cell3 = bay2.getSlot(irow, itier);
								if (cell3 == null || (!"0".equals(cell3.getSlotType())
										&& !"U".equals(cell3.getSlotType()))) {

								} else {
									bay2 = vessel.getBay(bay.getBayIdx() + 1);
									cell3 = (bay2 != null) ? bay2.getSlot(irow, itier) : null;
									if (cell3 != null && !"0".equals(cell3.getSlotType())
											&& !"U".equals(cell3.getSlotType())) {

									}
								}
							}
						}
					}
				}
			}
		}
		// Subtracts one from remain_cnt to offset the target slot itself. The target container
		// then counts toward overhc_cnt if it is high or 45ft, and a super rack target adds its
		// own positive over_h.
		remain_cnt -= 1;
		if (ocntr.getSize().matches(CntrProperty.SIZE_HIGH)
				|| ocntr.getSize().matches(CntrProperty.SIZE_45FT)) {
			overhc_cnt++;
		}
		if (ocntr.getCntr_type().equals(CntrProperty.CNTR_SUPERRACK)) {
			Integer overh = (ocntr.over_h.length() > 0) ? Integer
					.valueOf(ocntr.over_h) : 0;
			if (overh > 0) {
				ioverdim += Integer.valueOf(ocntr.over_h).intValue();
			}
		}
		// Worked example: two high containers and no over height give icm 60. With remain_cnt 0
		// and getHatchCoverClr()[irow] of 20, iover_cm is 40, so the check fails with icubic =
		// 40/260 + 1 = 1. With remain_cnt 1, iover_cm is -220 and the check passes.
		int icm = (overhc_cnt * feet_cm) + ioverdim;
		int iover_cm = icm - (remain_cnt * cubic_cm)- bay.getHatchCoverClr()[irow];
		if (iover_cm > 0) {
			int icubic = (iover_cm / cubic_cm) + 1;
			String[] args = { String.valueOf(iover_cm), String.valueOf(icubic) };
			PlanMessageHandler.handleMessage(5,
					"plan.warning.validation.hc", args,	"plan.dialog.title.warning");
			// A Boolean is stored here, not RESULT_NO, and isPassValidation(1) treats any stored
			// value as a failure.
			msgResult.put(MC_HC_CLEARANCE, false);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Hatch Cover Clearance
	 * @param overHeight
	 */
	public static boolean checkHC_Clearance(int overHeight, boolean showMsg) {
		// Counts the same way as the no-argument form, but ioverdim starts at overHeight. The
		// message and the stored failure happen only when showMsg is true. When iover_cm is
		// positive the result is false either way.
		int irow, itier;
		int remain_cnt = 0, overhc_cnt = 0, ioverdim = overHeight;
		VContainer cntr2 = null;
		Bay bay2;
		PlanSlot oslot2, oslot3;
		Cell cell2, cell3;
		if (bay.bDeck(cell.getTierIdx())) return true;
		irow = cell.getRowIdx();
		for (itier = bay.getMaxHoldTier(); itier <= bay.getEndTier(); itier++) {
			cell2 = bay.getSlot(irow, itier);
			if (cell2 == null) {
				continue;
			}
			oslot2 = OasisDataManager.getOslot(cell2);
			cntr2 = oslot2.getContainer();
			if (cntr2 == null && ocntr != null) {
				if (cell2.getCellId() != null
						&& cell2.getCellId().equals(String.valueOf(ocntr.bay) + ocntr.row + ocntr.tier)) {
					cntr2 = ocntr;
				}
			}
			// over dimension check
			if (cntr2 != null) {
				if (cntr2.equals(ocntr)) {
					remain_cnt++;
				}
				if (cntr2.getSize().equals(CntrProperty.SIZE_45FT)
						|| cntr2.getSize().equals(CntrProperty.SIZE_HIGH)) {
					if (!cntr2.equals(ocntr)) {
						if (cntr2.over_h.replaceAll(" ", "").length() <= 0
								|| Integer.valueOf(cntr2.over_h.replaceAll(" ", "")).intValue() <= 0)
							overhc_cnt++;
					}
				}
				Integer overh = (cntr2.over_h.length() > 0) ? Integer
						.valueOf(cntr2.over_h) : 0;
				Integer oversloth = (cntr2.over_sloth.length() > 0) ? Integer
						.valueOf(cntr2.over_sloth) : 0;
				if (overh > 0) {
					ioverdim += Integer.valueOf(cntr2.over_h).intValue();
				}
			} else {
				if (oslot2.isBoccupy()) {
					bay2 = vessel.getBay(bay.getBayIdx() - 1);
					if (bay2 == null
							|| bay.getHatchIdx() != bay2.getHatchIdx()) {
						bay2 = vessel.getBay(bay.getBayIdx() + 1);
					}
					if (bay2 != null) {
						cell3 = bay2.getSlot(irow, itier);
						oslot3 = OasisDataManager.getOslot(cell3);
						if (cell3 != null && oslot3 != null) {
							if (oslot3.isBover()) {
								remain_cnt++;
							} else {
								cntr2 = OasisDataManager.getOslot(
										bay2.getSlot(irow, itier))
										.getContainer();
								if (cntr2 != null) {
									if (CntrProperty.SIZE_45FT
											.equals(cntr2.getSize())
											|| CntrProperty.SIZE_HIGH
													.equals(cntr2.getSize())) {
										if (cntr2.over_h.replaceAll(" ", "")
												.length() <= 0
												|| Integer
														.valueOf(
																cntr2.over_h
																		.replaceAll(
																				" ",
																				""))
														.intValue() <= 0)
											overhc_cnt++;
									}
								}
							}
						}
					}
				} else {
					if (!"0".equals(cell2.getSlotType())
							&& !"U".equals(cell2.getSlotType())) {
						if (oslot2.isBover() || !oslot2.isBoccupy()) {
							remain_cnt++;
						}
					} else {
						if ("0".equals(cell2.getSlotType())
								|| "U".equals(cell2.getSlotType())) {
							bay2 = vessel.getBay(bay.getBayIdx() - 1);
							if (bay2 == null
									|| bay.getHatchIdx() != bay2.getHatchIdx()) {
								bay2 = vessel.getBay(bay.getBayIdx() + 1);
							}
							if (bay2 != null) {
								cell3 = bay2.getSlot(irow, itier);
								if (!"0".equals(cell3.getSlotType())
										&& !"U".equals(cell3.getSlotType())) {

								} else {
									bay2 = vessel.getBay(bay.getBayIdx() + 1);
									cell3 = bay2.getSlot(irow, itier);
									if (!"0".equals(cell3.getSlotType())
											&& !"U".equals(cell3.getSlotType())) {

									}
								}
							}
						}
					}
				}
			}
		}
		remain_cnt -= 1;
		if (ocntr.getSize().matches(CntrProperty.SIZE_HIGH)
				|| ocntr.getSize().matches(CntrProperty.SIZE_45FT)) {
			overhc_cnt++;
		}
		if (ocntr.getCntr_type().equals(CntrProperty.CNTR_SUPERRACK)) {
			Integer overh = (ocntr.over_h.length() > 0) ? Integer
					.valueOf(ocntr.over_h) : 0;
			if (overh > 0) {
				ioverdim += Integer.valueOf(ocntr.over_h).intValue();
			}
		}
		int icm = (overhc_cnt * feet_cm) + ioverdim;
		int iover_cm = icm - (remain_cnt * cubic_cm)
				- bay.getHatchCoverClr()[irow];
		if (iover_cm > 0) {
			if (showMsg) {
				int icubic = (iover_cm / cubic_cm) + 1;
				String[] args = { String.valueOf(iover_cm),
						String.valueOf(icubic) };
				PlanMessageHandler.handleMessage(5,
						"plan.warning.validation.hc", args,
						"plan.dialog.title.warning");
				msgResult.put(MC_HC_CLEARANCE, false);
				return false;
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Works on the given bay and cell, not the stored context, and stores nothing. The walk stops
	 * at the first missing cell. A container counts as high only when its slot is not flagged
	 * occupied, and the given cell's own over_h is left out. bhc adds one high container, and
	 * imyCm is truncated to int and added. Unlike the other forms, remain_cnt is not reduced by
	 * one.
	 */
	public static boolean checkHC_Clearance2(Bay bay, Cell cell, boolean bhc,float imyCm) {
		int irow, itier;
		int remain_cnt = 0, overhc_cnt = 0, ioverdim = 0;
		VContainer cntr2 = null;
		PlanSlot oslot2;
		Cell cell2;
		if (bay.bDeck(cell.getTierIdx()))
			return true;
		irow = cell.getRowIdx();
		for (itier = bay.getMaxHoldTier(); itier <= bay.getEndTier(); itier++) {
			cell2 = bay.getSlot(irow, itier);
			if (cell2 == null) {
				break;
			}
			oslot2 = OasisDataManager.getOslot(cell2);
			cntr2 = oslot2.getContainer();
			// Over Dimension Check
			if (cntr2 != null) {
				if (!oslot2.isBoccupy()) {
					if (cntr2.getSize().equals(CntrProperty.SIZE_45FT)
							|| cntr2.getSize().equals(CntrProperty.SIZE_HIGH)) {
						overhc_cnt++;
					}
				}
				Integer overh = (cntr2.over_h.length() > 0) ? Integer
						.valueOf(cntr2.over_h) : 0;
				Integer oversloth = (cntr2.over_sloth.length() > 0) ? Integer
						.valueOf(cntr2.over_sloth) : 0;
				if (overh > 0 && !cell2.equals(cell)) {
					ioverdim += Integer.valueOf(cntr2.over_h).intValue();
				}
			} else {
				if (oslot2.isBover() || !oslot2.isBoccupy()) {
					remain_cnt++;
				}
			}
		}
		if (bhc)// plus hc
			overhc_cnt += 1;
		if (imyCm > 0)
			ioverdim += (int) imyCm;
		// Example: with bhc true and no other containers, icm is 30. One free position subtracts
		// 260, so iover_cm is 30 - 260 - clearance, which is negative for any non-negative
		// clearance, and the check passes.
		int icm = (overhc_cnt * feet_cm) + ioverdim;
		int iover_cm = icm - (remain_cnt * cubic_cm) - bay.getHatchCoverClr()[irow];
		if (iover_cm > 0) {
			int icubic = (iover_cm / cubic_cm) + 1;
			String[] args = { String.valueOf(iover_cm), String.valueOf(icubic) };
			PlanMessageHandler.handleMessage(5,
					"plan.warning.validation.hc", args,	"plan.dialog.title.warning");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Runs the segregator in check mode 2 under a ProgressMonitorDialog, forked and cancellable,
	 * and the call waits until the run ends. A failure shows an error dialog, and a cancel shows
	 * an information dialog. Afterwards, a non-empty errorCntrList opens the diagnosis view.
	 */
	public static void checkImdgSegregation(IWorkbenchWindow window) {
		IMDGSegregator segregator = IMDGSegregator.getInstance();
		segregator.setCheckMode(2);
		
		try {
			new ProgressMonitorDialog
					(window.getShell()).run(true, true, segregator);
		} catch (InvocationTargetException e) {
			MessageDialog.openError(window.getShell(), 
					"Error", e.getMessage());
		} catch (InterruptedException e) {
			MessageDialog.openInformation(window.getShell(), "Cancelled", e.getMessage());
		}
		
		if (IMDGSegregator.errorCntrList != null
				&& IMDGSegregator.errorCntrList.size() > 0){
			new ShowViewAction(window, 
							"Diagnosis for IMDG Segregation",
							"com.evratia.client.plan.vessel.imdg.ui.part.DGDiagnosisView", 
							false).run();
		}
	}
	
	/**
	 *  Reset Message Result
	 */
	public static void resetMsgResult() {
		// Replacing the table drops every stored answer, so the next isCanPlan asks the user
		// again. WeightCalculation's own stored answers are reset as well.
		msgResult = new Hashtable();
		WeightCalculation.resetMsgResult();
	}
}
