/*
 * Runs stowage validation before a container is planned into a vessel slot, and asks the user to
 * confirm or reject each broken rule. isCanPlan stores the vessel, slot, cell, bay and container
 * in static fields, then walks a fixed checklist through isPassValidation, which hands each number
 * to a check method. Most check methods read those fields, so they must follow an isCanPlan call.
 * Each user answer is cached in msgResult under its check number, so most checks reuse it on later
 * calls until resetMsgResult clears the cache. Public helpers also validate UN numbers and
 * over-dimension neighbours, test hatch-cover clearance for an explicit bay and run an IMDG
 * segregation pass.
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

/**
 * All members are static, so the slot being validated is one shared context that each isCanPlan
 * call replaces.
 */
public class ValidateAction {
   
    
    /**
     * Context of the current validation, set by isCanPlan: the vessel from OasisDataManager, the
     * target slot, its cell, the cell's bay and the container being planned.
     */
    private static Vessel vessel = null;
    private static PlanSlot oslot = null;
    private static Cell cell = null;
    private static Bay bay = null;
    private static VContainer ocntr = null;
    /**
     * feet_cm is the height in centimetres counted per 45ft or SIZE_HIGH container, and cubic_cm
     * is the height credited per free deck slot; the clearance checks weigh both against the bay's
     * hatch-cover clearance.
     */
    private static int feet_cm = 30;
    private static int maxhc_cubic = 8;
    private static int cubic_cm = 260;
    /**
     * Check numbers that isCanPlan runs, in list order; the static block fills it.
     */
    private static List checklist = null;
    
    /**
     * Two-letter prefixes of the container's hi1 field that trigger the hand-instruction check
     * (13).
     */
    public static String HI_OD = "OD";
    public static String HI_UD = "UD";
    
    private static int WARNING_ONLY_20_ON_40   = 0;
    private static int BOTH_WARNING            = 1;
    private static int DONT_ALLOW_20_ON_40     = 2;
    private static int NO_RESTRICTION          = 3;
    
    /**
     * Values compared with bay.getUnMixedHatch() in checkDeck2040 to decide whether a mixed-size
     * stack passes, fails or asks the user.
     */
    private static int ALLOW_40_ON_20_ON_DECK    = 0;
    private static int DONT_ALLOW_40_ON_20_ON_DECK = 1;
    private static int WARNING_20_ON_40_ON_DECK  = 2;
    
    /**
     * Set by checkDeck2040 to report whether it found an occupied slot in a bay of the other cell
     * size, which tells case 14 to stop scanning tiers and use that result.
     */
    private static boolean           bfind     = false;
    
    /**
     * Cache of user answers keyed by check number (an Integer). Values are RESULT_YES or
     * RESULT_NO, except check 1, which stores Boolean false. A cached entry makes most checks
     * return the stored answer without asking again.
     */
    private static Hashtable    msgResult      = new Hashtable();
    
    /**
     * Cached answers are compared with ==, so a stored value counts as yes only when it is this
     * very RESULT_YES constant, which is what every put in this class stores.
     */
    private static String       RESULT_NO      = "0";
    private static String       RESULT_YES     = "1";
    
    static {
        // Order matters: isCanPlan stops at the first failing check, so a later check never
        // prompts once an earlier one has failed. Numbers 2 and 5 to 10 are left out, and
        // isPassValidation returns false for them.
        checklist = new ArrayList();
        checklist.add(1);   // 1. HC Cubic 점검
        checklist.add(3);   // 3. 전기 Slot 적부 점검
        checklist.add(4);   // 4. H Slot 적부 점검
        checklist.add(11);  // 11. 단위 중량 점검
        checklist.add(12);  // 12. Over-landed 위의 Slot 점검
        checklist.add(13);  // 13. Hand Inst(OD/UD) 점검
        checklist.add(14);  // 14. Deck and Under deck 20-40
        checklist.add(15);  // 15. 40Top 45
        checklist.add(16);  // 16. DG Segregation
        checklist.add(17);  // 17. 20HC 양쪽 베이 밸런스
    }
    
    /**
     * Stores the slot, its cell and bay, the container and the vessel in the static context, then
     * runs each checklist entry. Returns false at the first check that fails or that the user
     * rejects, and true when all pass. Example: if the user rejects check 3 (reefer slot), checks
     * 4 onward are not run.
     */
    public static boolean isCanPlan(PlanSlot slot, VContainer container) {
        vessel = OasisDataManager.getMyVessel();

        oslot = slot;
        ocntr = container;
        cell = oslot.getSlot();
        bay  = vessel.getBay(cell.getBayIdx());
        
        for (int i = 0; i < checklist.size(); i++) {
            // The list holds boxed Integers, so each one is turned into text and parsed back into
            // an int for the switch.
            String temp =  checklist.get(i).toString();
            if (isPassValidation(Integer.parseInt(temp)) == false)
                return false;
        }
        return true;
    }
    
    /**
     * 지정한 번호의 점검을 수행한다.
     */
    private static boolean isPassValidation(int itype) {
        
        // Every case returns except 13 and a passed 16, which break out to the hand-instruction
        // check after the switch.
        switch (itype) {
        
        case 1:     // 1. HC Cubic 점검
        	
        	// Any cached entry for check 1 fails the check. Only checkHC_Clearance stores one, and
        	// only Boolean false after it reports an excess, so the clearance is not recomputed
        	// until resetMsgResult.
        	if (msgResult.get(1) == null) /* 한번 물어보고 다시 계산이 안되었을때는 */
        		return checkHC_Clearance();
        	else
        		return false;

        case 2:     // 2. Stopper 점검

        	return false;

        case 3:     // 3. 전기 Slot 적부 점검
        	// No cached answer means the user has not been asked yet; otherwise the earlier yes or
        	// no is returned without a second prompt.
        	if (msgResult.get(3) == null) /* 한번 물어보고 다시 계산이 안되었을때는 */
        		return checkCellType(3);
        	else {
        		String result = (String)msgResult.get(3);
        		return (result==RESULT_YES);
        	}
            
        case 4:     // 4. H Slot 적부 점검
        	if (msgResult.get(4) == null) { /* 한번 물어보고 다시 계산이 안되었을때는 */
        		return checkCellType(4);
        	} else {
        		String result = (String)msgResult.get(4);
        		return (result==RESULT_YES);
        	}
            
        case 5:     // 5. 기타중량 점검
            return false;
            
        case 6:     // 6. Stability 점검
           return false;
            
        case 7:     // 7. Lashing Material 점검
            return false;
        case 8:     // 8. 속도점검
           return false;
            
        case 9:     // 9. Stowage, stacking weight 점검
            return false;
            
        case 10:    // 10. Lashing force 점검
            return false;
        case 11 : 
        	// Only a positive weight is checked. It is scaled by ten and cast to int before
        	// WeightCalculation tests the slot, so a weight of 12 is passed as 120.
        	if (ocntr.weight > 0) {
                if (WeightCalculation.passWeightRegulation(oslot.getSlot(), (int)(ocntr.weight * 10), true) == false) {
                    return false;
                } else
                	return true;
            } 
        	return true;
        	
        case 12:    // 12. Over-landed 위의 Slot 점검. 
        	// Reuses a cached answer, or scans the tiers above through checkOverSlot.
        	if (msgResult.get(12) == null)
                return checkOverSlot();
        	else {
        		String result = (String)msgResult.get(12);
                return (result==RESULT_YES);
        	}
            
        case 13:    // 13. Hand Inst(OD/UD) 점검은 switch 이후에 수행
        	break;
            
        case 14:    // 14. Deck and Under deck 20-40. / 데크위에 20체크 // 데크밑에 40체크
        	// Applies only to hatches of type "B". It scans tiers above the cell for an occupied
        	// slot in a bay of the other cell size: below maxHoldTier from the tier above the cell
        	// up to the last hold tier, otherwise every tier from maxHoldTier to endTier.
        	if (msgResult.get(14) == null) {
        		Hatch hatch = vessel.getHatch(bay.getHatchIdx());
        		
        		if ("B".equals(hatch.getType())) {
        			if (cell.getTierIdx() < bay.getMaxHoldTier()) {
        				for (int itier = cell.getTierIdx() + 1; itier < bay.getMaxHoldTier(); itier++) {
        					boolean pass = checkDeck2040(itier);
        					
        					// checkDeck2040 sets bfind only when it finds such a slot. The first
        					// tier where that happens decides the result, and tiers with nothing
        					// found let the loop continue.
        					if (pass && bfind) {
        						return true;
        					} else if (pass==false && bfind){
        						return false;
        					}
        				}
        			} else {
        				for (int itier = bay.getMaxHoldTier(); itier <= bay.getEndTier(); itier++) {
        					boolean pass = checkDeck2040(itier);
        					
        					if (pass && bfind) {
        						return true;
        					} else if (pass==false && bfind){
        						return false;
        					}
        				}
        			}
        
        			/**
        			 * 40ft 적재 시 바로 위 tier의 양쪽 20ft Slot 중 한쪽만 채워질 수 있는지 점검한다.
        			 */
        			if (cell.getCellSize() == 4) {
        				// Skipped for the tier just below maxHoldTier and for endTier itself.
        				// Example: with maxHoldTier 5 and endTier 9, a size-4 cell in tier 4 or
        				// tier 9 is not checked.
        				if (cell.getTierIdx() != bay.getMaxHoldTier() - 1 && cell.getTierIdx() < bay.getEndTier()) {
    	
        					// The same row one tier up is read in the hatch's start bay and end
        					// bay.
        					Bay bay2 = hatch.getBay(hatch.getStartBay());
        					Cell cell2 = bay2.getSlot(cell.getRowIdx(), cell.getTierIdx() + 1);
        					
        					Bay bay3 = hatch.getBay(hatch.getEndBay());
        					Cell cell3 = bay3.getSlot(cell.getRowIdx(), cell.getTierIdx() + 1);
        					
        					if (cell2 != null && "U".equals(cell2.getSlotType()) == false &&
        							cell3 != null && "U".equals(cell3.getSlotType()) == false) {
    
    
        						PlanSlot slot2 = OasisDataManager.getOslot(cell2);
        						PlanSlot slot3 = OasisDataManager.getOslot(cell3);
    
        						// Warns when exactly one of the two sides would stay empty. That
        						// covers one side loaded while the other is an empty slot of a
        						// type other than "0", and one side of type "0" while the other is
        						// such an empty slot. Both sides loaded, or both empty and not
        						// "0", pass.
        						if (("0".equals(cell2.getSlotType())==false && slot2.getContainer()!=null &&
        								"0".equals(cell3.getSlotType())==false && slot3.getContainer()==null) ||
        								("0".equals(cell3.getSlotType())==false && slot3.getContainer()!=null &&
        										"0".equals(cell2.getSlotType())==false && slot2.getContainer()==null) ||
        										("0".equals(cell2.getSlotType()) && "0".equals(cell3.getSlotType())==false && slot3.getContainer()==null) ||
        										("0".equals(cell3.getSlotType()) && "0".equals(cell2.getSlotType())==false && slot2.getContainer()==null)) {
    	
        							boolean pass = false;
        							
        							// On a stopper vessel where one side has slot type "0", the
        							// ValidateMessageDialog asks instead of the generic warning,
        							// and button index 0 counts as yes.
        							if (DataHelper.isStopperVessel() && 
        									("0".equals(cell2.getSlotType()) || "0".equals(cell3.getSlotType())) ) {
        								ValidateMessageDialog dialog = new ValidateMessageDialog(null);
        								
        							
        								pass = (dialog.open() == 0);
        							} else {
        								pass = PlanMessageHandler.getMessageResult("plan.warning.validation.40.below",null,"plan.dialog.title.warning");
        							}
    	
        							if (pass) {
        								msgResult.put(14, RESULT_YES);
        							} else {
        								msgResult.put(14, RESULT_NO);
        							}
    	
        							if (!pass)
        								return false;
        						}
        					}
        				}
        			}	 
        		} 
        	} else {
        		String result = (String)msgResult.get(14);
            	return (result==RESULT_YES);
        	}
        	// Reached when no decisive slot was found and the size-4 test did not fail, or when
        	// the hatch is not type "B".
        	return true;
        	
        case 15:    // 15. 40Top 45.
        	// 20은 고려하지 않음.
        	if (bay.getCellSize() == 2)
        		return true; 
        	
        	// A 45ft container passes at once. Any other container is checked for a 45ft container
        	// directly above it, through checkUnder45Feet or its cached answer.
        	if (ocntr.getSize().equals(CntrProperty.SIZE_45FT)) {
        		return true;
        	} else {
        		if (msgResult.get(15) == null) {
        			return checkUnder45Feet();
        		} else {
        			String result = (String)msgResult.get(15);
            		return (result==RESULT_YES);
        		}
        	}
        	
        case 16:    // 16. DG Segregation 점검.
        	// A UN number of "-" passes. With a non-blank UN number and imdg4 not "Y", the
        	// segregator is reinitialised and run in mode 1 against this container. Any other case
        	// passes and skips the hand-instruction check.
        	if ("-".equals(ocntr.unno)) {
        		return true;
        	} else if (ocntr.unno.trim().length() > 0 && "Y".equals(ocntr.imdg4)==false) {
        		IMDGSegregator.initializeData();
        		
        		IMDGSegregator segregator = IMDGSegregator.getInstance();
        		segregator.setCheckMode(1);
        		segregator.setTargetDG(ocntr);
        		segregator.run(true);
        		
        		// A non-empty errorMessage means a segregation conflict. The NO stored under 16
        		// makes later calls skip the message, but the check still fails every time.
        		if (NullChecker.isNullOrEmpty(IMDGSegregator.errorMessage) == false) {
                    if (msgResult.get(16) == null) {
                        PlanMessageHandler.handleMessage(3,IMDGSegregator.errorMessage);
              	        msgResult.put(16, RESULT_NO);
                    }
        		    return false;
        		}
        		// 이상이 없으면 Hand Inst 점검으로 이어진다.
        		break;
        	} else {
        		return true;
        	}
        
        case 17 : 
        	// Bays of cell size 2 skip the balance check; otherwise a cached answer or
        	// checkUnder20HC decides.
        	if (bay.getCellSize() == 2)
        		return true; 
            if (msgResult.get(17) == null) {
        	    return checkUnder20HC();
            } else {
            	String result = (String)msgResult.get(17);
        		return (result==RESULT_YES);
            }
            
        default: return false;
        }
        
        // Hand Inst(OD/UD) 점검
        if (ocntr.hi1.length() >= 2) {
        	String hi = ocntr.hi1.substring(0,2);
        	if (hi.equals(HI_OD) || hi.equals(HI_UD)) {
        		if (msgResult.get(13) == null)
        			return checkHandInst(null,null,hi);
        		else {
        			String result = (String)msgResult.get(13);
                    return (result==RESULT_YES);
        		}
        	}
        }
        return true;
    }
    

    
    /**
     * An empty unno is allowed. Otherwise it must have exactly four characters and be recognised
     * by StowDiagnosis.isValidUNNo, or an error is shown and false returned.
     */
    public static boolean checkDgSegregation(String unno, String coload) {
        if (unno.length() > 0) {
            if (unno.length() != 4 ) {
                PlanMessageHandler.handleMessage(3, "plan.warning.imdg.wrong_no", new Object[]{unno}, "plan.dialog.title.error");
                return false;
            } else {
                if (StowDiagnosis.isValidUNNo(unno, "") == null) {
                    PlanMessageHandler.handleMessage(3, "plan.warning.imdg.wrong_no", new Object[]{unno}, "plan.dialog.title.error");
                    return false;
                }
            }
        }
        
        if (coload.length() > 0) {
            // coload is read in six-character records, where characters 2 to 5 of each record are
            // a UN number. Example: "AB1234CD5678" yields "1234" at i=0 and "5678" at i=6. A
            // trailing record shorter than six characters leaves un empty and is reported as
            // wrong.
            for (int i = 0 ; i < coload.length(); i += 6 ) {
                String un = "";
                if (i+5 < coload.length()) {
                    un = coload.substring(i+2,i+6);
                }
                
                if (un.length() == 0 || un.length() != 4) {
                    PlanMessageHandler.handleMessage(3, "There is a wrong UN number in Co-Loaded.");
                    return false;
                } else if (StowDiagnosis.isValidUNNo(un, "") == null) {
                    PlanMessageHandler.handleMessage(3, "plan.warning.imdg.wrong_no", new Object[]{un}, "plan.dialog.title.error");
                    return false;
                }
            }
        } else {
            // An empty co-load string passes.
            return true;
        }
        return true;
    }
    
    /**
     * 3. 전기 Slot 적부 점검
     * 4. H Slot 적부 점검
     */
    private static boolean checkCellType(int type) {
        // Check 3 requires a full reefer container to go into a slot of type "R" or "B". Check 4
        // requires a 45ft container to go into type "L" or "B". Any other container passes, and a
        // mismatch asks the user and caches the answer. String.matches treats the property values
        // as regular expressions that must match the whole string.
        if (type == 3) {
            if (ocntr.getCargo_type().matches(CntrProperty.CARGO_REEFER) 
                    && ocntr.getFe().matches(CntrProperty.FE_F)) {
                if (cell.getSlotType().matches("R") || cell.getSlotType().matches("B")) {
                    return true;
                }
                boolean br = PlanMessageHandler.getMessageResult("plan.warning.validation.rf",null,"plan.dialog.title.warning");
                if (br) {
                    msgResult.put(3, RESULT_YES);
                } else {
                    msgResult.put(3, RESULT_NO);
                }
                return br;
            }
            return true;
        } else if (type == 4) {
            if (ocntr.getSize().matches(CntrProperty.SIZE_45FT)) {
                if (cell.getSlotType().matches("L") || cell.getSlotType().matches("B")) {
                    return true;
                }
                boolean br = PlanMessageHandler.getMessageResult("plan.warning.validation.h",null,"plan.dialog.title.warning");
                if (br) {
                    msgResult.put(4, RESULT_YES);
                } else {
                    msgResult.put(4, RESULT_NO);
                }
                return br;
            }
            return true;
        }
        return true;
    }
    
    /**
     * 13. Hand Inst(OD/UD) 점검
     */
    public static boolean checkHandInst(Bay hiBay, Cell hiCell, String hi) {
    	
    	// A null argument falls back to the bay or cell of the current isCanPlan context, so a
    	// caller checks another slot by passing both.
    	if (hiBay==null)
    		hiBay = bay;
    	if (hiCell==null)
    		hiCell = cell;
    	
    	// OD prompts when the cell is at or above maxHoldTier, and UD when it is below. A NO fails
    	// and a YES passes, and either is cached under 13. Other hi values, and tiers on the other
    	// side, pass without a prompt.
    	if (hi.equals(HI_OD)) {
    		if (hiCell.getTierIdx() >= hiBay.getMaxHoldTier()) {
    			boolean pass = PlanMessageHandler.getMessageResult("plan.warning.validation.hi.od", null,"plan.dialog.title.warning");
    			if (pass) {
        			msgResult.put(13, RESULT_YES);
    			} else {
    				msgResult.put(13, RESULT_NO);
    			}
    			if (pass==false)
    				return false;
    		}
    	} else if (hi.equals(HI_UD)) {
    		if (hiCell.getTierIdx() < hiBay.getMaxHoldTier()) {
    			boolean pass = PlanMessageHandler.getMessageResult("plan.warning.validation.hi.ud", null,"plan.dialog.title.warning");
    			if (pass) {
        			msgResult.put(13, RESULT_YES);
    			} else {
    				msgResult.put(13, RESULT_NO);
    			}
    			if (pass==false)
    				return false;
    		}
    	}
    	
    	return true;
    }
    
    /**
     * Same test as the three-argument overload, always on the current context's bay and cell.
     */
    public static boolean checkHandInst(String hi) {
    	if (hi.equals(HI_OD)) {
    		if (cell.getTierIdx() >= bay.getMaxHoldTier()) {
    			boolean pass = PlanMessageHandler.getMessageResult("plan.warning.validation.hi.od", null,"plan.dialog.title.warning");
    			if (pass) {
        			msgResult.put(13, RESULT_YES);
    			} else {
    				msgResult.put(13, RESULT_NO);
    			}
    			if (pass==false)
    				return false;
    		}
    	} else if (hi.equals(HI_UD)) {
    		if (cell.getTierIdx() < bay.getMaxHoldTier()) {
    			boolean pass = PlanMessageHandler.getMessageResult("plan.warning.validation.hi.ud", null,"plan.dialog.title.warning");
    			if (pass) {
        			msgResult.put(13, RESULT_YES);
    			} else {
    				msgResult.put(13, RESULT_NO);
    			}
    			if (pass==false)
    				return false;
    		}
    	}
		
		return true;
	}
    
    /**
     * 40ft/20ft 혼적 Hatch에서 같은 tier의 다른 Bay 적재 상태 점검
     */
    private static boolean checkDeck2040(int itier) {
        // Cleared first, so a call that returns without a decisive slot leaves it false.
        bfind = false;
        
        Hatch hatch = vessel.getHatch(bay.getHatchIdx());
        if ("B".equals(hatch.getType())) {
            boolean pass = false;
            
            // Looks in every bay of the hatch whose cell size differs from the current bay, at the
            // same row and the given tier. The first occupied slot whose type is not "U" decides.
            for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
                if (pass == false) {
                    Bay bay2 = hatch.getBay(ibay);
                    
                    if (bay2.getCellSize()!=bay.getCellSize()) {
                        Cell cell2 = bay2.getSlot(cell.getRowIdx(), itier);
                        
                        if (cell2 != null && "U".equals(cell2.getSlotType()) == false) {
                            PlanSlot slot2 = OasisDataManager.getOslot(cell2);
                                     
                            if (slot2.getContainer() != null) {
                                // When the current bay has cell size 2, the check passes only if
                                // the other slot is a size-4 cell at or below the target tier.
                                // Otherwise a warning is shown and the check fails.
                                if (bay.getCellSize()==2) {
                                    if (cell2.getCellSize()==4 && cell2.getTierIdx() <= cell.getTierIdx()) {
                                        pass = true;
                                    } else {
                                        pass = false;
                                        PlanMessageHandler.handleMessage(5, "plan.warning.validation.deck.top.40_2","plan.dialog.title.warning");
                                    }
                                } else {
                                    // For any other current size, a tier from maxHoldTier to
                                    // endTier, or the hatch setting ALLOW_40_ON_20_ON_DECK, passes
                                    // at once and leaves bfind false, so the caller goes on to the
                                    // next tier. DONT_ALLOW shows a warning and fails, WARNING
                                    // asks the user, and any other setting keeps pass false.
                                    if (itier >= bay.getMaxHoldTier() && itier <= bay.getEndTier()) {
                                    	return true;
                                    } else if (bay.getUnMixedHatch() == ALLOW_40_ON_20_ON_DECK ) {
                                    	return true;
                                    } else if (bay.getUnMixedHatch() == DONT_ALLOW_40_ON_20_ON_DECK) {
                                        pass = false;
                                        PlanMessageHandler.handleMessage(5, "plan.warning.validation.deck.top.40_20","plan.dialog.title.warning");
                                    } else if (bay.getUnMixedHatch() == WARNING_20_ON_40_ON_DECK ) {
                                    	pass = PlanMessageHandler.getMessageResult("plan.warning.validation.deck.below.20",null,"plan.dialog.title.warning");
                                    }
                                }
                                
                                // A decisive slot was found: the result is cached under 14 and
                                // flagged through bfind.
                                if (pass) {
                                    msgResult.put(14, RESULT_YES);
                                } else {
                                    msgResult.put(14, RESULT_NO);
                                }
                                
                                bfind = true;
                                return pass;
                            } 
                        }
                    }
                }
            }
        }
        // No occupied slot of the other size at this tier, or the hatch is not type "B".
        return true;
    }
    
    /**
     * Checks only the tier directly above in the same bay. When a 45ft container is there, the
     * user's answer is cached and returned, so later isPassValidation calls give the same answer.
     */
    public static boolean checkUnder45Feet() {
        /**
         * 적재하려는 Slot 바로 위 tier에 45가 적재되어 있는지의 여부 체크
         */
            int itier = cell.getTierIdx();
            // The top tier has nothing above it and passes, and so does a missing or empty cell
            // above.
            if (itier < bay.getEndTier()) {
                Cell cell2 = bay.getSlot(cell.getRowIdx(), itier + 1);
                if (cell2 != null) {
                    PlanSlot slot2 = OasisDataManager.getOslot(cell2);
                    if (slot2.getContainer() != null) {
                        if (slot2.getContainer().getSize().equals(CntrProperty.SIZE_45FT)) {
                            boolean pass = PlanMessageHandler.getMessageResult("plan.warning.load.top.45",null,"plan.dialog.title.warning");
                            
                            if (pass) {
                                msgResult.put(15, RESULT_YES);
                            } else {
                                msgResult.put(15, RESULT_NO);
                            }
                            
                            return pass;
                        }
                    }
                }
            }
        return true;
    }
    
    /**
     * 적재하려는 Slot 위의 tier에 Over Slot이 있는지 점검.
     */
    private static boolean checkOverSlot() {
        // Scans only its own part of the stack. On deck it takes every tier above up to endTier;
        // in the hold it takes the tiers above up to, but not including, maxHoldTier. The first
        // slot with a positive over type prompts, and the answer is cached under 12.
        int itier = cell.getTierIdx();
        if (itier >= bay.getMaxHoldTier()) { // 데크 위 적재
            for (int i = itier + 1; i <= bay.getEndTier(); i++) {
                Cell cell2 = bay.getSlot(cell.getRowIdx(), i);
                if (cell2 != null) {
                    PlanSlot slot2 = OasisDataManager.getOslot(cell2);
                    if (slot2.getOverType() > 0) { 
                        boolean br = PlanMessageHandler.getMessageResult("plan.warning.validation.below.oslot",null,"plan.dialog.title.warning");
                        if (br) msgResult.put(12, RESULT_YES);
                        else msgResult.put(12, RESULT_NO);
                        return br;
                    }
                }
            }
            return true;
        } else {
            for (int i = itier + 1; i < bay.getMaxHoldTier(); i++) {
                Cell cell2 = bay.getSlot(cell.getRowIdx(), i);
                if (cell2 != null) {
                    PlanSlot slot2 = OasisDataManager.getOslot(cell2);
                    if (slot2.getOverType() > 0) {
                        boolean br = PlanMessageHandler.getMessageResult("plan.warning.validation.below.oslot",null,"plan.dialog.title.warning");
                        if (br) msgResult.put(12, RESULT_YES);
                        else msgResult.put(12, RESULT_NO);
                        return br;
                    }
                }
            }
            return true;
        }
    }
    
    /**
     * Checks the neighbours that an over-dimension would take: overh tiers at lower tier indexes,
     * overp rows at lower row indexes and overs rows at higher row indexes up to endRow. Each must
     * exist and pass checkSlotStatus, and an index out of range or a missing cell shows an error
     * and fails. Example: overp 2 on row 1 checks row 0, then row -1 fails. It uses its own bay
     * and cell, not the static context.
     */
    public static boolean checkOverSlotCheckValid(Cell cell,int overh , int overp, int overs) {
    	Bay bay = OasisDataManager.getMyVessel().getBay(cell.getBayIdx());
    	if (overh > 0) {
    		for (int i = 1 ; i <= overh; i++) {
    			if (cell.getTierIdx() - i < 0) {
    				PlanMessageHandler.handleMessage(3,"plan.warning.validation.oslot.invalid",null,"plan.dialog.title.error");
    				return false;
    			}
    			Cell cell2 = bay.getSlot(cell.getRowIdx(), cell.getTierIdx()-i);
    			if (cell2 == null) {
    				PlanMessageHandler.handleMessage(3,"plan.warning.validation.oslot.invalid",null,"plan.dialog.title.error");
    				return false;
    			}
        		if (checkSlotStatus(cell2)==false) {  
    				return false;
    			} 
    		}
    	} 
    	
    	if (overp > 0) {
    		for (int i = 1 ; i <= overp; i++) {
    			if (cell.getRowIdx() - i < 0) {
    				PlanMessageHandler.handleMessage(3,"plan.warning.validation.oslot.invalid",null,"plan.dialog.title.error");
    				return false;
    			}
    			Cell cell2 = bay.getSlot(cell.getRowIdx() - i, cell.getTierIdx());
    			if (cell2 == null) {
    				PlanMessageHandler.handleMessage(3,"plan.warning.validation.oslot.invalid",null,"plan.dialog.title.error");
    				return false;
    			}
    			if (checkSlotStatus(cell2)==false) {
    				return false;
    			}
    		}
    	}
    	
    	if (overs > 0) {
    		for (int i = 1 ; i <= overs; i++) {
    			// Rows at higher indexes must not pass the bay's endRow.
    			if (cell.getRowIdx() + i > bay.getEndRow()) {
    				PlanMessageHandler.handleMessage(3,"plan.warning.validation.oslot.invalid",null,"plan.dialog.title.error");
    				return false;
    			}
    			Cell cell2 = bay.getSlot(cell.getRowIdx() + i, cell.getTierIdx());
    			if (cell2 == null) {
    				PlanMessageHandler.handleMessage(3,"plan.warning.validation.oslot.invalid",null,"plan.dialog.title.error");
    				return false;
    			}
    			if (checkSlotStatus(cell2)==false) {
    				return false;
    			}
    		}
    		return true;
    	} else {
    		return true;
    	}
    }
    
    /**
     * A null cell shows an error. A slot with isBoccupy or isBover set, or holding a container,
     * asks the user, and only a NO fails. Nothing is cached.
     */
    public static boolean checkSlotStatus(Cell cell) {
    	if (cell == null) {
    		PlanMessageHandler.handleMessage(3,"plan.warning.validation.oslot.invalid",null,"plan.dialog.title.error");
    		return false;
    	}
    	PlanSlot oslot = OasisDataManager.getOslot(cell);
        if (oslot.isBoccupy() || oslot.isBover() || oslot.getContainer() != null) {
        	boolean pass = PlanMessageHandler.getMessageResult("plan.warning.validation.oslot.invalid",null,"plan.dialog.title.warning");
        	if (pass==false)
        		return false;
        }
        
        return true;
    }
  
    private static boolean checkUnder20HC() {
        // Runs only for type "B" hatches whose start and end bays are two distinct bays. In the
        // hold it compares tiers above the cell up to maxHoldTier; on deck it compares up to
        // endTier inclusive, hence endTier + 1 as the exclusive limit.
        Hatch hatch = vessel.getHatch(bay.getHatchIdx());
        Bay prevBay = hatch.getBay(hatch.getStartBay());
        Bay nextBay = hatch.getBay(hatch.getEndBay());
        
        if ("B".equals(hatch.getType())) {
            if (prevBay != null && nextBay != null && prevBay!=nextBay) {
                if (cell.getTierIdx() < bay.getMaxHoldTier()) {
                	return checkUnder20HC_logic(prevBay,nextBay,bay.getMaxHoldTier());
                } else {
                	return checkUnder20HC_logic(prevBay,nextBay,bay.getEndTier()+1);
                }
            }
        }
        return true;
    }
    
    private static boolean checkUnder20HC_logic(Bay prevBay, Bay nextBay,int imaxTier) {
    	
    	// Counts SIZE_HIGH containers in the same row above the cell in the start and end bays,
    	// skipping missing cells and cells of type "U". Example: two in the start bay and one in
    	// the end bay differ, so the user is asked and the answer is cached under 17.
    	int prevCnt = 0; 
        int nextCnt = 0;
        
    	for (int itier = cell.getTierIdx()+1; itier < imaxTier; itier++) {
        	 Cell cell2 = prevBay.getSlot(cell.getRowIdx(), itier);
             if (cell2 != null && "U".equals(cell2.getSlotType()) == false) {
                 PlanSlot slot2 = OasisDataManager.getOslot(cell2);
                 if (slot2.getContainer() != null && CntrProperty.SIZE_HIGH.equals(slot2.getContainer().getSize())) {
                     prevCnt++;
                 }
             }
             
             cell2 = nextBay.getSlot(cell.getRowIdx(), itier);
             if (cell2 != null && "U".equals(cell2.getSlotType()) == false) {
                 PlanSlot slot2 = OasisDataManager.getOslot(cell2);
                 if (slot2.getContainer() != null && CntrProperty.SIZE_HIGH.equals(slot2.getContainer().getSize())) {
                     nextCnt++;
                 }
             }
        } 
        
        // Equal counts, including both zero, pass without a prompt.
        if (prevCnt !=nextCnt) {
        	boolean pass = PlanMessageHandler.getMessageResult("plan.20hc.balance", null,"plan.dialog.title.warning");
        	if (pass) {
        		msgResult.put(17, RESULT_YES);
        		return true;
        	} else {
        		msgResult.put(17, RESULT_NO);
        		return false; 
        	}
        } 
       
        return true;
    }
    
    private static boolean check40belowSpace(int itier) {
        Hatch hatch = vessel.getHatch(bay.getHatchIdx());
        if ("B".equals(hatch.getType())) {
            for (int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
        
                Bay bay2 = hatch.getBay(ibay);
                
                if (bay2.getCellSize() != bay.getCellSize()) {
                    Cell cell2 = bay2.getSlot(cell.getRowIdx(), itier);
                    
                    if (cell2 != null && "U".equals(cell2.getSlotType()) == false) {
                        PlanSlot slot2 = OasisDataManager.getOslot(cell2);
                                 
                        if (slot2.getContainer() == null) {
                        	boolean pass = false;
                        	
                    		if (DataHelper.isStopperVessel() && "0".equals(cell2.getSlotType())) {
                    			ValidateMessageDialog dialog = new ValidateMessageDialog(null);

                    			pass = (dialog.open() == 0);
                    		} else {
                    			pass = PlanMessageHandler.getMessageResult("plan.warning.validation.40.below",null,"plan.dialog.title.warning");
                    		}
                    		
                    		if (pass==false)
                        		return false;
                        } 
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * Measures the deck tiers from maxHoldTier to endTier in the cell's row against the bay's
     * hatch-cover clearance for that row; a cell on deck passes at once. It counts free usable
     * slots (remain_cnt), other 45ft or SIZE_HIGH containers without a positive over height
     * (overhc_cnt) and positive over heights in centimetres (ioverdim).
     */
    public static boolean checkHC_Clearance() {
        if (bay.bDeck(cell.getTierIdx())) { //데크 위 적재
            return true;
        }
        
        int irow = cell.getRowIdx();
        
        int remain_cnt = 0;
        int overhc_cnt = 0;
        int ioverdim = 0;
        
        for (int itier = bay.getMaxHoldTier(); itier <= bay.getEndTier(); itier++) {
            Cell cell2 = bay.getSlot(irow, itier);
            if (cell2 == null) {
                ;
            } else {
                PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
                VContainer cntr2 = oslot2.getContainer();
                
                // An empty slot whose cell id equals the container's bay, row and tier joined as
                // text is treated as holding the container being planned.
                if (cntr2 == null && ocntr!=null && cell2.getCellId()!=null && cell2.getCellId().equals(ocntr.bay+""+ocntr.row+""+ocntr.tier)) {
                	cntr2 = ocntr;
                }
                
                if (cntr2 != null) { /* Container 가 선택된 Slot 인 경우 */
                	
                	// The planned container counts as a free slot here; the decrement after the
                	// loop takes one free slot back.
                	if (cntr2.equals(ocntr))
                		remain_cnt += 1;
                     
                	if ((cntr2.getSize().equals(CntrProperty.SIZE_45FT) || cntr2.getSize().equals(CntrProperty.SIZE_HIGH)) 
                    		&& cntr2.equals(ocntr)==false /* curr cntr는 제외 */
                    		&& (cntr2.over_h.replaceAll(" ", "").length() <= 0 || Integer.valueOf(cntr2.over_h.replaceAll(" ", "")).intValue() <= 0)
                			) 
                		overhc_cnt++;
                
                    // Spaces are removed before parsing, so a blank field counts as 0 and a
                    // non-numeric one throws NumberFormatException.
                    Integer overh = cntr2.over_h.replaceAll(" ", "").length()>0?Integer.valueOf(cntr2.over_h.replaceAll(" ", "")):0;
                    int sloth = 0;
                    
                    if (cntr2.over_sloth.replaceAll(" ", "").length() > 0)
                    	sloth = Integer.valueOf(cntr2.over_sloth.replaceAll(" ", ""));

                    if (overh.intValue() > 0) {
                        ioverdim += overh.intValue();
                    }
                } else {
                    // An occupied slot without a container is resolved through a neighbouring bay:
                    // the previous bay when it is in the same hatch, otherwise the next bay. A
                    // slot flagged isBover there counts as free, and a 45ft or SIZE_HIGH container
                    // there without positive over height adds to overhc_cnt.
                    if (oslot2.isBoccupy()) { /* Occupy 된 셀인 경우 */
                        Bay bay2 = vessel.getBay(bay.getBayIdx() - 1);
                        if (bay2 == null || bay.getHatchIdx() != bay2.getHatchIdx())
                            bay2 = vessel.getBay(bay.getBayIdx() + 1);
                        
                        if (bay2 != null) {
                            Cell cell3 = bay2.getSlot(irow, itier);
                            PlanSlot oslot3 = OasisDataManager.getOslot(cell3);
                            
                            if (cell3 != null && oslot3 != null) {
                                if (oslot3.isBover()) {
                                    remain_cnt++;
                                } else {
                                    VContainer cntr3 = OasisDataManager.getOslot(bay2.getSlot(irow, itier)).getContainer();
                                    if (cntr3 != null && (CntrProperty.SIZE_45FT.equals(cntr3.getSize()) || CntrProperty.SIZE_HIGH.equals(cntr3.getSize()))
                                    		&& (cntr3.over_h.replaceAll(" ", "").length() <= 0 || Integer.valueOf(cntr3.over_h.replaceAll(" ", "")).intValue() <= 0)
                                    		)
                                        overhc_cnt++;
                                }
                            }
                        }
                    } else { 
                        // An empty, unoccupied slot of a type other than "0" or "U" counts as
                        // free.
                        if ("0".equals(cell2.getSlotType()) == false && "U".equals(cell2.getSlotType()) == false) {
                            if (oslot2.isBover() || oslot2.isBoccupy()==false) {
                                remain_cnt++;
                            }
                        } else {
                            if ("0".equals(cell2.getSlotType()) || "U".equals(cell2.getSlotType())) {
                                Bay bay2 = vessel.getBay(bay.getBayIdx() - 1);
                                if (bay2 == null || bay.getHatchIdx() != bay2.getHatchIdx())
                                    bay2 = vessel.getBay(bay.getBayIdx() + 1);
                                
                                if (bay2 != null) {
                                    Cell cell3 = bay2.getSlot(irow, itier);
                                    if (cell3 != null && ("0".equals(cell3.getSlotType()) || "U".equals(cell3.getSlotType()))) {
                                        bay2 = vessel.getBay(bay.getBayIdx() + 1);
                                        cell3 = bay2 != null ? bay2.getSlot(irow, itier) : null;
                                        if (cell3 != null && ("0".equals(cell3.getSlotType()) || "U".equals(cell3.getSlotType()))) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // One free slot is taken back. The planned container then adds one count when it is
        // SIZE_HIGH or 45ft, and a super-rack adds its positive over height.
        remain_cnt--;
        if (ocntr.getSize().matches(CntrProperty.SIZE_HIGH) || ocntr.getSize().matches(CntrProperty.SIZE_45FT)) {
        	overhc_cnt++;
        }
        if (ocntr.getCntr_type().equals(CntrProperty.CNTR_SUPERRACK)) {
            Integer overh = ocntr.over_h.replaceAll(" ", "").length()>0?Integer.valueOf(ocntr.over_h.replaceAll(" ", "")):0;
            if (overh.intValue() > 0) {
                ioverdim += overh.intValue();
            }
        }
        
        // Excess = 30 cm per counted container + over heights − 260 cm per free slot − the row's
        // hatch-cover clearance. Example: 3 counted containers, no over height, no free slot and
        // clearance 50 give 90 − 0 − 50 = 40 > 0, so the check fails; with one free slot the
        // excess is 90 − 260 − 50 = −220 and the check passes.
        int icm = overhc_cnt * feet_cm + ioverdim;

        int iover_cm = icm - remain_cnt * cubic_cm - bay.getHatchCoverClr()[irow];
        
        if (iover_cm > 0) {
            // The second message argument is the excess divided by 260 plus one: 40 gives 1, and
            // 520 gives 3.
            int icubic = iover_cm / cubic_cm + 1;
            String[] args = {String.valueOf(iover_cm), String.valueOf(icubic)};
            
        	PlanMessageHandler.handleMessage(5, "plan.warning.validation.hc", args, "plan.dialog.title.warning");
            
            // Caches Boolean false under 1, which makes case 1 fail without recomputing until
            // resetMsgResult.
            msgResult.put(1, false);
            
            return false;
        }
        return true;
    }
    
    /**
     * Same computation as the no-argument version, with overHeight added to the over heights from
     * the start. When showMsg is false it fails without a message and caches nothing.
     */
    public static boolean checkHC_Clearance(int overHeight, boolean showMsg) {
        if (bay.bDeck(cell.getTierIdx())) { //데크 위 적재
            return true;
        }
        int irow = cell.getRowIdx();
        int remain_cnt = 0;
        int overhc_cnt = 0;
        int ioverdim = overHeight;
        
        for (int itier = bay.getMaxHoldTier(); itier <= bay.getEndTier(); itier++) {
            Cell cell2 = bay.getSlot(irow, itier);
            if (cell2 == null) {
                ;
            } else {
                PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
                VContainer cntr2 = oslot2.getContainer();
                
                if (cntr2 == null && ocntr!=null && cell2.getCellId()!=null && cell2.getCellId().equals(ocntr.bay+""+ocntr.row+""+ocntr.tier)) {
                	cntr2 = ocntr;
                }
                
                if (cntr2 != null) { /* Container 가 선택된 Slot 인 경우 */
                	
                	if (cntr2.equals(ocntr))
                		remain_cnt += 1;
                     
                	if ((cntr2.getSize().equals(CntrProperty.SIZE_45FT) || cntr2.getSize().equals(CntrProperty.SIZE_HIGH)) 
                    		&& cntr2.equals(ocntr)==false /* curr cntr는 제외 */
                    		&& (cntr2.over_h.replaceAll(" ", "").length() <= 0 || Integer.valueOf(cntr2.over_h.replaceAll(" ", "")).intValue() <= 0)
                			) 
                		overhc_cnt++;
                
                    Integer overh = cntr2.over_h.replaceAll(" ", "").length()>0?Integer.valueOf(cntr2.over_h.replaceAll(" ", "")):0;
                    int sloth = 0;
                    
                    if (cntr2.over_sloth.replaceAll(" ", "").length() > 0)
                    	sloth = Integer.valueOf(cntr2.over_sloth.replaceAll(" ", ""));

                    if (overh.intValue() > 0) {
                        ioverdim += overh.intValue();
                    }
                } else {
                    if (oslot2.isBoccupy()) {
                        Bay bay2 = vessel.getBay(bay.getBayIdx() - 1);
                        if (bay2 == null || bay.getHatchIdx() != bay2.getHatchIdx())
                            bay2 = vessel.getBay(bay.getBayIdx() + 1);
                        
                        if (bay2 != null) {
                            Cell cell3 = bay2.getSlot(irow, itier);
                            PlanSlot oslot3 = OasisDataManager.getOslot(cell3);
                            
                            if (cell3 != null && oslot3 != null) {
                                if (oslot3.isBover()) {
                                    remain_cnt++;
                                } else {
                                    VContainer cntr3 = OasisDataManager.getOslot(bay2.getSlot(irow, itier)).getContainer();
                                    if (cntr3 != null && (CntrProperty.SIZE_45FT.equals(cntr3.getSize()) || CntrProperty.SIZE_HIGH.equals(cntr3.getSize()))
                                    		&& (cntr3.over_h.replaceAll(" ", "").length() <= 0 || Integer.valueOf(cntr3.over_h.replaceAll(" ", "")).intValue() <= 0)
                                    		)
                                        overhc_cnt++;
                                }
                            }
                        }
                    } else {
                        if ("0".equals(cell2.getSlotType()) == false && "U".equals(cell2.getSlotType()) == false) {
                            if (oslot2.isBover() || oslot2.isBoccupy()==false) {
                                remain_cnt++;
                            }
                        } else {
                            if ("0".equals(cell2.getSlotType()) || "U".equals(cell2.getSlotType())) {
                                Bay bay2 = vessel.getBay(bay.getBayIdx() - 1);
                                if (bay2 == null || bay.getHatchIdx() != bay2.getHatchIdx())
                                    bay2 = vessel.getBay(bay.getBayIdx() + 1);
                                
                                if (bay2 != null) {
                                    Cell cell3 = bay2.getSlot(irow, itier);
                                    if (cell3 != null && ("0".equals(cell3.getSlotType()) || "U".equals(cell3.getSlotType()))) {
                                        bay2 = vessel.getBay(bay.getBayIdx() + 1);
                                        cell3 = bay2 != null ? bay2.getSlot(irow, itier) : null;
                                        if (cell3 != null && ("0".equals(cell3.getSlotType()) || "U".equals(cell3.getSlotType()))) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        remain_cnt--;
        
        if (ocntr.getSize().matches(CntrProperty.SIZE_HIGH) || ocntr.getSize().matches(CntrProperty.SIZE_45FT)) {
        	overhc_cnt++;
        }
        if (ocntr.getCntr_type().equals(CntrProperty.CNTR_SUPERRACK)) {
            Integer overh = ocntr.over_h.replaceAll(" ", "").length()>0?Integer.valueOf(ocntr.over_h.replaceAll(" ", "")):0;
            if (overh.intValue() > 0) {
                ioverdim += overh.intValue();
            }
        }
        
        int icm = overhc_cnt * feet_cm + ioverdim;

        int iover_cm = icm - remain_cnt * cubic_cm - bay.getHatchCoverClr()[irow];
        
        if (iover_cm > 0) {
        	if (showMsg) {
        		int icubic = iover_cm / cubic_cm + 1;
                String[] args = {String.valueOf(iover_cm), String.valueOf(icubic)};
                
            	PlanMessageHandler.handleMessage(5, "plan.warning.validation.hc", args, "plan.dialog.title.warning");
                
                msgResult.put(1, false);
                
                return false;
        	} else {
        		return false;
        	}
            
        }
        return true;
    }
    
	/**
	 * Clearance test for an explicit bay and cell that ignores the static context and caches
	 * nothing. It counts 45ft or SIZE_HIGH containers only in slots without isBoccupy, skips the
	 * given cell's over height and does not take back a free slot. It adds one count when bhc is
	 * set, plus imyCm truncated to whole centimetres, so 12.7 adds 12.
	 */
	public static boolean checkHC_Clearance2(Bay bay, Cell cell,boolean bhc, float imyCm) {

		if (bay.bDeck(cell.getTierIdx())) { // 데크 위 적재
			return true;
		}

		int irow = cell.getRowIdx();

		int remain_cnt = 0;
		int overhc_cnt = 0;
		int ioverdim = 0;

		for (int itier = bay.getMaxHoldTier(); itier <= bay.getEndTier(); itier++) {
			Cell cell2 = bay.getSlot(irow, itier);
			if (cell2 == null) {
				// A missing deck cell ends the scan, so tiers above a gap are not counted.
				break;
			} else {
				PlanSlot oslot2 = OasisDataManager.getOslot(cell2);
				VContainer cntr2 = oslot2.getContainer();
				if (cntr2 != null) {

					if (oslot2.isBoccupy() == false && (cntr2.getSize().equals(CntrProperty.SIZE_45FT) || cntr2.getSize().equals(CntrProperty.SIZE_HIGH))) {
						overhc_cnt++;
					}
					Integer overh = cntr2.over_h.replaceAll(" ", "").length() > 0 ? Integer.valueOf(cntr2.over_h.replaceAll(" ", "")) : 0;
					int sloth = 0;
					if (cntr2.over_sloth.replaceAll(" ", "").length() > 0)
						sloth = Integer.valueOf(cntr2.over_sloth.replaceAll(" ", ""));

					if (overh.intValue() > 0 && cell2.equals(cell) == false) {
						ioverdim += overh.intValue();
					}
				} else {
					if (oslot2.isBover() || oslot2.isBoccupy() == false) {
						remain_cnt++;
					}
				}
			}
		}

		if (bhc)
			overhc_cnt++;
		
		if (imyCm > 0)
			ioverdim += (int)imyCm;
		
		int icm = overhc_cnt * feet_cm + ioverdim;

		int iover_cm = icm - remain_cnt * cubic_cm
				- bay.getHatchCoverClr()[irow];

		if (iover_cm > 0) {
			int icubic = iover_cm / cubic_cm + 1;
			String[] args = { String.valueOf(iover_cm),
					String.valueOf(icubic) };

			PlanMessageHandler
					.handleMessage(
							5,
							"plan.warning.validation.hc",
							args, "plan.dialog.title.warning");

			return false;
		}
		return true;
	}
    
    /**
     * Runs the shared IMDGSegregator in mode 2, without setting a target container here, inside a
     * forked, cancellable progress dialog. A failure or a cancellation is reported in a message
     * box. When errorCntrList is non-empty afterwards, the IMDG diagnosis view is opened.
     */
    public static void checkImdgSegregation(IWorkbenchWindow window) {
    	final IMDGSegregator segregator = IMDGSegregator.getInstance();
    	
    	segregator.setCheckMode(2);
		
		try {
			new ProgressMonitorDialog(window.getShell()).run(true, true, segregator);
		} catch (InvocationTargetException e) {
			MessageDialog.openError(window.getShell(), "Error", e.getMessage());
		} catch (InterruptedException e) {
			MessageDialog.openInformation(window.getShell(), "Cancelled", e.getMessage());
		}
		
		if (IMDGSegregator.errorCntrList != null && IMDGSegregator.errorCntrList.size() > 0) {
			(new ShowViewAction(window, "Diagnosis for IMDG Segregation", "com.evratia.client.plan.vessel.imdg.ui.part.DGDiagnosisView",false)).run();
		}
    }
    
    /**
     * Replaces the answer cache so every check prompts again, and clears WeightCalculation's cache
     * as well so that both restart together.
     */
    public static void resetMsgResult() {
        msgResult = new Hashtable();
        WeightCalculation.resetMsgResult(); /* WeightCalculation에서 사용하는 MSG도 동일하게 reset 해야함. */
    }
}
