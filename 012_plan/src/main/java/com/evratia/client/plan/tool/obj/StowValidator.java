/*
 * Scans the current vessel's stowage plan bay by bay, row by row and tier by tier, and records an
 * InvalidStowItem for each finding. runValidation and CountOfInvalidContainer reset the shared
 * static result collections and then run the selected checks. Each check reads slots through
 * OasisDataManager.getOslot and appends to the list through addInvalidContainer. The port-rotation
 * checks instead fill a map keyed by stow position, which addMap2List copies into the list in key
 * order. Tier indices below getMaxHoldTier() are handled as the deck section and the rest as the
 * hold. runPropertyValidation and its helpers answer a single edit with a message string and leave
 * the shared list alone.
 */
package com.evratia.client.plan.tool.obj;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.ContainerValidator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.client.plan.vessel.imdg.control.StowProblem;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.LanePortRotationListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;

/**
 * 적부 오류 검증
 */
public class StowValidator {
    private static Logger log = Logger.getLogger(StowValidator.class);
	public static final int CHECK_HATCHCOVER= 0;
	public static final int CHECK_CELLGUIDE= 1;
	public static final int CHECK_ROTATION= 2;
	public static final int CHECK_STACKWEIGHT= 3;
	public static final int CHECK_REEFER= 4;
	public static final int CHECK_45= 5;
	public static final int CHECK_VOID= 6;
	public static final int CHECK_OVERLAP= 7;
	public static final int CHECK_INVALID_NO= 8;
	public static final int CHECK_DUPLICATED_NO= 9;
	public static final int CHECK_FLOATING= 10;
	
	public static final int CHECK_INVALID_POSITION= 11;
	public static final int CHECK_DUPLICATED_POS= 12;
	
	public static final int CHECK_DATA_VALIDATION= 13;
	public static final int CHECK_20HC_BALANCE= 14;
	public static final int CHECK_IMDG= 15;
	public static final int CHECK_AWK_VOID= 16;
	// 40ft and 20ft containers mixed in one row
	public static final int CHECK_MIXED_POD_IN_BLOCK = 17;
		
	public static final int CHECK_HC_MOVEMENT=      18;
	public static final int CHECK_VISIBILITY=       19;  
	
	public static final int CHECK_2040 = 17;
	
	private static int feet_cm= 30;
	private static int slot_cnt= 8;
	
	/**
	 * Findings of the current run. runValidation or CountOfInvalidContainer must create it before
	 * any check method runs, since every check appends here.
	 */
	private static ArrayList invalidCntrList;
	/**
	 * Port-rotation findings keyed by stow_position, so a container reached from several scans
	 * keeps one entry, the last one put. addMap2List moves them into invalidCntrList.
	 */
	private static HashMap invalidCntrMap;
	
	/**
	 * Read at class load and reloaded by runValidation; CountOfInvalidContainer uses whichever
	 * vessel was read last.
	 */
	private static Vessel myVessel= OasisDataManager.getMyVessel();
	
	/**
	 * Expected check digit from the most recent checkCntrNo call that got past the format checks;
	 * checkInvalidCntrNos reads it for the code 5 message.
	 */
	private static int checkDigit;
	
	/**
	 * Each check runs when its flag is set, so the array needs at least CHECK_IMDG + 1 entries.
	 * The mixed-size check is read only when the array is longer than CHECK_MIXED_POD_IN_BLOCK.
	 * Findings come back in the order the checks run, with rotation findings sorted by stow
	 * position inside their block.
	 */
	public static ArrayList runValidation(boolean[] validationFlags) {
		myVessel= OasisDataManager.getMyVessel();
		
		// Fetched once and shared by the two container number checks, which work on all containers
		// rather than on slots.
		Hashtable cntrs= ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
		
		// New collections each run, so a list returned by an earlier run is not changed by this
		// one.
		invalidCntrList= new ArrayList();
		invalidCntrMap= new HashMap();
		
		if(validationFlags[CHECK_HATCHCOVER])
			checkHatchCoverClearance(false);
		
		if(validationFlags[CHECK_CELLGUIDE])
			checkCellGuideClearance();
		
		if(validationFlags[CHECK_ROTATION])
			checkPortRotation();
		
		if(validationFlags[CHECK_STACKWEIGHT])
			checkStackingWeight(false);
		
		if(validationFlags[CHECK_REEFER])
			checkReeferStowage();
		
		if(validationFlags[CHECK_45])
			check45Stowage();
		
		if(validationFlags[CHECK_VOID])
			checkVoidSpace();
		
		if(validationFlags[CHECK_OVERLAP])
			checkOverlapStowage();

		if(validationFlags[CHECK_INVALID_NO])
			checkInvalidCntrNos(cntrs);

		if(validationFlags[CHECK_DUPLICATED_NO])
			checkDuplicateCntrNo(cntrs);
		
		if(validationFlags[CHECK_FLOATING])
			checkFloatingSpaces();
		if(validationFlags[CHECK_DATA_VALIDATION])
			checkDataInvalidation();
		if(validationFlags[CHECK_20HC_BALANCE])
			check20hcBalance();
		if(validationFlags[CHECK_IMDG])
			checkImdgSegregation();
		if(validationFlags.length > CHECK_MIXED_POD_IN_BLOCK){
			if(validationFlags[CHECK_MIXED_POD_IN_BLOCK]) checkLoadMixedCntrSize();
		}
		
		return invalidCntrList;
	}
	// 40ft and 20ft containers must not be mixed in one row
	private static void checkLoadMixedCntrSize() {
		// Compares each occupied slot with the slot at the next tier index in the same row, only
		// in hatches of type "B". The tier loop stops before getEndTier() so that t + 1 stays in
		// range.
		for(int b= 0; b <myVessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay= myVessel.getBay(b);
			Hatch hatch = myVessel.getHatch(bay.getHatchIdx());
			if("B".equals(hatch.getType())){
				for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
					for(int t= bay.getStartTier(); t < bay.getEndTier(); t++) {
						Cell cell = bay.getSlot(r,t);
						if(cell != null && "U".equals(cell.getSlotType()) == false){
							VContainer cn = OasisDataManager.getOslot(cell).getContainer();
							if(cn != null){
								Cell cell2 = bay.getSlot(r,t+1);
								if(cell2 != null && "U".equals(cell2.getSlotType()) == false){
									VContainer cn2 = OasisDataManager.getOslot(cell2).getContainer();
									// Only bays of cell size 2 are judged. The slot at t + 1 must
									// be occupied and have the same cell size, otherwise the
									// container at t is reported. A slot at t + 1 that is missing
									// or of type "U" is not judged.
									if(bay.getCellSize() == 2){
										if(cn2 == null){
											addInvalidContainer(CHECK_MIXED_POD_IN_BLOCK,
													"40ft and 20ft containers cannot be mixed and loaded on one row.", cn);
										}
										else if(cell.getCellSize() != cell2.getCellSize()){
											addInvalidContainer(CHECK_MIXED_POD_IN_BLOCK,
													"40ft and 20ft containers cannot be mixed and loaded on one row.", cn);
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
	
	/**
	 * Validates a property value and returns an error message, or null if it is valid.
	 * @param property
	 * @param newValue
	 * @param cn
	 * @return
	 */
	public static String runPropertyValidation(int property, String newValue, VContainer cn) {
		// Properties 0 and 1 both go to the container number check and 2 goes to the position
		// check; any other property passes with null.
		switch(property) {
		case 0:
		case 1:
			return checkContainerNo(newValue, cn);
			
		case 2:
			return checkCellPosition(newValue, cn);
		}
		
		return null;
	}
	
	/**
	 * Compares each hold row's stack height with the space formed by the hold tiers plus the hatch
	 * cover clearance. With isVoidCheck false, the top container of an over-high row is reported
	 * as CHECK_VOID. With isVoidCheck true, each container reached after the running height passes
	 * the limit is reported as CHECK_HATCHCOVER. Always returns true.
	 */
	public static boolean checkHatchCoverClearance(boolean isVoidCheck) {
		
		
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			
			Bay bay= myVessel.getBay(b);
			
			// Bays of cell size 2 are skipped.
			if(bay.getCellSize() == 2)
				continue;
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				int ttl_inches= 0;
				int stack_inches= 0;
				float stack_cm= 0;
				int topTier= 0;
				
				// Each defined hold cell counts 102 inches. Example: four cells give 408 inches,
				// which is 1036.32 cm, before the row's hatch cover clearance is added.
				for(int t= bay.getEndTier(); t >= bay.getMaxHoldTier(); t--) {
					Cell cell= bay.getSlot(r, t);
					if(cell != null)
						ttl_inches += 102;
				}
				//the value means scantlings of hatch cover
				float ttl_cm= ttl_inches * 2.54F;
				
				//add the value of hatch cover clearance
				ttl_cm += bay.getHatchCoverClr()[r];
				
				
				// Walks the same cells from getEndTier() down to getMaxHoldTier(). A 45ft, high or
				// DX container counts 114 inches and any other 102. Example: two high cubes and
				// two standard boxes give 432 inches, or 1097.28 cm, which is over the 1036.32 cm
				// of four cells unless the clearance exceeds 60.96 cm.
				for(int t= bay.getEndTier(); t >= bay.getMaxHoldTier(); t--) {
					Cell cell= bay.getSlot(r, t);
					VContainer cn;
					if(cell != null) {
						cn= OasisDataManager.getOslot(cell).getContainer();
						// An empty cell counts 102 inches when a neighbouring bay holds a
						// container at the same row and tier. The bay before is tried first. If it
						// is missing or in another hatch, or its cell is missing or of type "0" or
						// "U", the bay after is used.
						if (cn == null) {
							Bay bay2= myVessel.getBay(bay.getBayIdx() - 1);
							
							if(bay2 == null || bay.getHatchIdx() != bay2.getHatchIdx())
								bay2= myVessel.getBay(bay.getBayIdx() + 1);
							if(bay2 != null) {
								Cell cell2= bay2.getSlot(r, t);
								if(cell2 == null || "0".equals(cell2.getSlotType()) || "U".equals(cell2.getSlotType())) {
									bay2= myVessel.getBay(bay.getBayIdx() + 1);
									cell2= bay2 == null ? null : bay2.getSlot(r, t);
								}
								
								if(cell2 != null && !"0".equals(cell2.getSlotType()) && !"U".equals(cell2.getSlotType())) {
									VContainer cn2= OasisDataManager.getOslot(cell2).getContainer();
									if (cn2 != null)
										stack_inches += 102;
								}
							}
						} else {
							if(cn.getSize().matches(CntrProperty.SIZE_45FT) ||
								cn.getSize().matches(CntrProperty.SIZE_HIGH) ||
								cn.getSize().matches(CntrProperty.SIZE_DX)) {
								stack_inches += 114;
							} else {
								stack_inches += 102;								
							}
							// Ends as the lowest tier index holding a container, since the loop
							// counts down.
							topTier= t;
						}
						
						//the value means the height of whole containers
						stack_cm= stack_inches * 2.54F;
						
						if(isVoidCheck && cn != null)
							if(stack_cm > ttl_cm) {
								addInvalidContainer(CHECK_HATCHCOVER,
										"The void space is occurred because of the hatch cover clearance..", cn);
							}
					}
				}
				
				if(!isVoidCheck) {
					// A row with no container keeps topTier at 0 and is not reported, and neither
					// is a row filled up to getMaxHoldTier().
					if(topTier > bay.getMaxHoldTier())
						if(ttl_cm < stack_cm) {
							Cell cell= bay.getSlot(r, topTier);
							if(cell != null) {
								VContainer cn= OasisDataManager.getOslot(cell).getContainer();
								if(cn != null) {
									addInvalidContainer(CHECK_VOID,
										"Over the hatch cover clearance.",
										cn);
								}
							}
						}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * For awkward and breakbulk containers in the hold tiers, compares the port and starboard
	 * over-width with the cell guide clearance. getCellGuideClr() needs an entry at getEndRow() +
	 * 1 for the starboard side. Always returns true.
	 */
	public static boolean checkCellGuideClearance() {
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				
				for(int t= bay.getEndTier(); t >= bay.getMaxHoldTier(); t--) {
					Cell cell= bay.getSlot(r, t);
					if(cell == null)
						continue;
					VContainer cn= OasisDataManager.getOslot(cell).getContainer();
					
					if(cn == null)
						continue;
					
					if(cn.getCargo_type().equals(CntrProperty.CARGO_AWKWARD) ||
						cn.getCargo_type().equals(CntrProperty.CARGO_BREAKBULK)) {
						
						int over_slotp= cn.over_slotp.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_slotp.trim()).intValue();
						int over_slots= cn.over_slots.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_slots.trim()).intValue();
						int over_p= cn.over_p.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_p.trim()).intValue();
						int over_s= cn.over_s.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_s.trim()).intValue();
						
						// Without an overslot to port the port side is measured against the row's
						// clearance, and without one to starboard the starboard side against the
						// next row's. Empty overslot fields count as 0, while non-numeric ones
						// throw NumberFormatException.
						if(over_slotp < 1) {
							if(over_p > bay.getCellGuideClr()[r])
								addInvalidContainer(CHECK_CELLGUIDE,
									"Over cell guide clearance.",
									cn);
						}
						if(over_slots < 1) {
							if(over_s > bay.getCellGuideClr()[r + 1])
								addInvalidContainer(CHECK_CELLGUIDE,
									"Over cell guide clearance",
									cn);
						}
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Walks each row from getEndTier() down to tier index 0, keeping pCntr as the first container
	 * of the current POD group. When the POD changes to one that is not a group already closed in
	 * this row, checkIrregularRotation compares the finished group against the stack. The first
	 * deck container also triggers checkHatchContainer for the hold's last group.
	 */
	public static void checkPortRotation() {
		HashMap map= new HashMap();
		VContainer pCntr;
		
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				// A fresh placeholder and map for each row, so groups never span rows. The
				// placeholder's POD is treated as empty until the first container replaces it.
				pCntr= new VContainer();
				map= new HashMap();
				
				boolean bdeck= false;
				for(int t= bay.getEndTier(); t >= 0; t--) {
					Cell cell= bay.getSlot(r, t);
					if(cell == null || NullChecker.isNullOrEmpty(cell.getCellId()))
						continue;
					VContainer cn= OasisDataManager.getOslot(cell).getContainer();
					if(cn == null) {
						continue;
					}

					// Runs once per row. On reaching the first deck tier, the hold's last group,
					// if any, is checked against the deck above its hatch cover, and a new group
					// starts with this container.
					if(!bdeck) {
						//a first container in deck tier
						if(bay.bDeck(t)) {
							if(!StringUtils.isEmpty(pCntr.getPod()))
								checkHatchContainer(bay, r, pCntr);
							bdeck= true;
							pCntr= cn;
							continue;
						}
					}

					if(StringUtils.isEmpty(pCntr.getPod())) {
						pCntr= cn;
						continue;
					} else {
						if(map.get(cn.getPod()) == null) {
							if(!pCntr.getPod().equals(cn.getPod())) {
								checkIrregularRotation(bay, r, t, pCntr);
								map.put(pCntr.getPod(), pCntr);
								pCntr= cn;
							}
						}
					}
				}
			}
		}
		addMap2List();
	}
	
	/**
	 * Scans the same row in every bay of the hatch, from the first tier of the section that holds
	 * tier down to tier itself. It reports each container cn2 for which isInvalidRotation(cn POD,
	 * cn2 POD) is false; when both are 20ft, only containers of the same bay are compared. For a
	 * hold tier it then also checks the deck over the hatch cover. Always returns true.
	 */
	private static boolean checkIrregularRotation(Bay bay, int row, int tier, VContainer cn) {
		int hidx= bay.getHatchIdx();
		int b;
		int sbay= myVessel.getHatch(hidx).getStartBay();
		int ebay= myVessel.getHatch(hidx).getEndBay();
		
		int srow= row;
		int erow= row;
		
		int r;
		int t;
		
		Bay bay2;
		Cell cell;
		VContainer cn2;
		if(bay.bDeck(tier)) {
			for(b= sbay; b <= ebay; b++) {
				bay2= myVessel.getBay(b);
				
				for(r= srow; r <= erow; r++) {
					for(t= bay2.getStartTier(); t <= tier; t++) {
						cell= bay2.getSlot(r, t);
						if(cell != null) {
							cn2 = OasisDataManager.getOslot(cell).getContainer();
							
							if(cn2 == null)
								continue;
							
							if(cn.getSize().matches(CntrProperty.SIZE_20) &&
								cn2.getSize().matches(CntrProperty.SIZE_20)) {
								if(cn.getBay().matches(cn2.getBay())) {
									if(!isInvalidRotation(cn.getPod(), cn2.getPod())) {
										addMapInvalidContainer(CHECK_ROTATION, 
												"Irregular stowage according to port rotation.", cn2);
									}
								}
							} else {
								if(!isInvalidRotation(cn.getPod(), cn2.getPod())) {
									addMapInvalidContainer(CHECK_ROTATION, 
											"Irregular stowage according to port rotation.", cn2);
								}
							}
						}
					}
				}
			}
			
			return true;
		}
		
		for(b= sbay; b <= ebay; b++) {
			bay2= myVessel.getBay(b);
			for(r= srow; r <= erow; r++) {
				for(t= bay2.getMaxHoldTier(); t <= tier; t++) {
					cell= bay2.getSlot(r, t);
					if(cell != null) {
						cn2= OasisDataManager.getOslot(cell).getContainer();
						if(cn2 == null) {
							continue;
						} else {
							if(cn.getSize().matches(CntrProperty.SIZE_20) &&
									cn2.getSize().matches(CntrProperty.SIZE_20)) {
								if(cn.getBay().matches(cn2.getBay())) {
									if(!isInvalidRotation(cn.getPod(), cn2.getPod())) {
										addMapInvalidContainer(CHECK_ROTATION, 
												"Irregular stowage according to port rotation.", cn2);
									}
								}
							} else {
								if(!isInvalidRotation(cn.getPod(), cn2.getPod())) {
									addMapInvalidContainer(CHECK_ROTATION, 
											"Irregular stowage according to port rotation.", cn2);
								}
							}
						}	
					}
				}
			}
		}
		
		checkHatchContainer(bay, row, cn);
		return true;
	}
	
	/**
	 * Reports deck containers, those at tiers getStartTier() to getMaxHoldTier() - 1, whose POD
	 * order against cn fails. The scan covers every bay of cn's hatch and every row under the same
	 * hatch cover as row.
	 */
	private static void checkHatchContainer(Bay bay, int row, VContainer cn) {
		int sbay;
		int ebay;
		
		sbay= myVessel.getHatch(bay.getHatchIdx()).getStartBay();
		ebay= myVessel.getHatch(bay.getHatchIdx()).getEndBay();
		
		int[] rows= getRowBounds(bay, row);
		
		int srow= rows[0];
		int erow= rows[1];
		Bay bay2;
		for(int b= sbay; b <= ebay; b++) {
			bay2= myVessel.getBay(b);
			
			for(int r= srow; r <= erow; r++) {
				for(int t= bay2.getStartTier(); t < bay2.getMaxHoldTier(); t++) {
					Cell cell= bay2.getSlot(r, t);
					VContainer cn2;
					if(cell != null) {
						cn2= OasisDataManager.getOslot(cell).getContainer();
						
						if(cn2 == null)
							continue;
							
						if(!isInvalidRotation(cn.getPod(), cn2.getPod())) {
							addMapInvalidContainer(CHECK_ROTATION,
								"Irregular stowage according to port rotation.", cn2);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true when the order is acceptable: either port is unknown (-1) or pod1's index is at
	 * least pod2's. Callers report on false. Example with lane order A, B, C: pod1 A (0) and pod2
	 * C (2) give false. Direction-based indices are used only when the indicator has a port and
	 * direction and the client is not stand-alone. Otherwise pod1 takes its last lane position and
	 * pod2 its first.
	 */
	private static boolean isInvalidRotation(String pod1, String pod2) {
		int index1;
		int index2;
		if(!NullChecker.isNullOrEmpty(DataHelper.getIndicator().getPort()) && 
				!NullChecker.isNullOrEmpty(DataHelper.getIndicator().getDirection()) &&
				!OasisDataManager.isBStandAlone()) {
			index1= getPortIndexDirection(pod1);
			index2= getPortIndexDirection(pod2);
		} else {
			index1= getPortIndexDesc(pod1);
			index2= getPortIndex(pod2);
		}
		
		if(index1 == -1 || index2 == -1)
			return true;
		
		if(index1 >= index2)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns the shift start and end deck rows of the hatch cover spanning row, or {row, row} if
	 * none does. A cover spanning only this row, among all but the last cover, is taken first.
	 * Otherwise covers are searched from the last, so the last containing range wins. Example:
	 * covers 1 to 4 and 5 to 8 give {5, 8} for row 6.
	 */
	private static int[] getRowBounds(Bay bay, int row) {
		int[] rows= new int[2];
		
		rows[0]= row;
		rows[1]= row;
		
		for(int i=0; i < bay.getHatchCoverCnt()-1; i++) {
			if(bay.getShiftEndDeck()[i] == row && bay.getShiftStartDeck()[i] == row) {
				rows[0]= bay.getShiftStartDeck()[i];
				rows[1]= bay.getShiftEndDeck()[i];
				return rows;
			}
		}

		for(int i=bay.getHatchCoverCnt()-1; i >= 0; i--) {
			if(bay.getShiftStartDeck()[i] <= row && row <= bay.getShiftEndDeck()[i]) {
				rows[0]= bay.getShiftStartDeck()[i];
				rows[1]= bay.getShiftEndDeck()[i];
				break;
			}
		}
		
		return rows;
	}

	/**
	 * Gives the first position of the port's ISO code in the current lane's rotation, or -1 when
	 * the POD is unknown or not in the lane. With rotation A, B, A it gives 0 for A.
	 */
	private static int getPortIndex(String port) {
		PortModel p1 = DataHelper.getPod(port);
		if(p1 == null)
			return -1;
		
		if(!StringUtils.isEmpty(p1.getIsoPortCd()))
			port = p1.getIsoPortCd();
		
		String lane= DataHelper.getIndicator().getLane();
		
		String[] ports= DataHelper.getLanePort(lane);
		
		for(int i= 0; i < ports.length; i++)
			if(port.equals(ports[i]))
				return i;
		
		return -1;
	}
	
	/**
	 * Works like getPortIndex but takes the last occurrence, so with rotation A, B, A it gives 2
	 * for A.
	 */
	private static int getPortIndexDesc(String port) {
		PortModel p1 = DataHelper.getPod(port);
		if(p1 == null)
			return -1;
		
		if(!StringUtils.isEmpty(p1.getIsoPortCd()))
			port = p1.getIsoPortCd();
		
		String lane= DataHelper.getIndicator().getLane();
		
		String[] ports= DataHelper.getLanePort(lane);
		
		for(int i= ports.length - 1; i >= 0; i--)
			if(port.equals(ports[i]))
				return i;
		
		return -1;
	}
	
	/**
	 * Re-bases the lane rotation so it starts at the getAllPods entry that matches the current
	 * port and direction. With 5 ports and a start index of 2, positions 2, 3, 4, 0, 1 get the
	 * order 0 to 4. A port that is not found gets -1.
	 */
	private static int getPortIndexDirection(String port) {
		PortModel p1 = DataHelper.getPod(port);
		
		if(p1 == null)
			return -1;

		if(!StringUtils.isEmpty(p1.getIsoPortCd()))
			port = p1.getIsoPortCd();
		
		// index stays 0 when no entry matches the indicator's port and direction, so the count
		// then starts at the lane's first port. The index is found in the getAllPods list but
		// applied to the lane port array.
		ArrayList<LanePortRotationListDomain> list = DataHelper.getAllPods();
		int index = 0;
		for(int i = 0;i < list.size();i++){
			if(list.get(i).getPortCd().equals(DataHelper.getIndicator().getPort()) &&
					list.get(i).getDirCd().equals(DataHelper.getIndicator().getDirection())){
				index = i;
				break;
			}
		}
		
		// seq counts positions from index to the end of the array and then wraps to the ports
		// before index.
		String[] ports= DataHelper.getLanePort(DataHelper.getIndicator().getLane());
		
		int seq = -1;
		for(int i= index; i < ports.length; i++){
			seq++;
			if(port.equals(ports[i])){
				return seq;
			}
		}
		for(int i= 0; i < index; i++){
			seq++;
			if(port.equals(ports[i])){
				return seq;
			}
		}
		
		return -1;
	}
	
	/**
	 * Checks each row's deck section, tiers getStartTier() to getMaxHoldTier() - 1, and then its
	 * hold section against their maximum stack weights. From the row's loaded weight, containers
	 * are visited from the lowest tier index. Each one is reported while the remaining weight is
	 * over the limit, then its weight times 10 is taken off, and the scan stops once the remainder
	 * is within the limit. With isVoidCheck true nothing is reported as stack weight; only the
	 * void rule below applies.
	 */
	public static void checkStackingWeight(boolean isVoidCheck) {
		Bay bay;
		VContainer cn;
		float loadedWgt;
		int topTier;
		
		int t;
		
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				topTier= -1;
				// Example: limit 100, loaded 130, and containers of weight 2 then 1.5. The first
				// is reported and leaves 110; the second is reported and leaves 95, and the loop
				// stops.
				loadedWgt= bay.getLoadedDeckWgt()[r];
				for(t= bay.getStartTier(); t < bay.getMaxHoldTier(); t++) {
					Cell cell= bay.getSlot(r, t);
					if(cell != null) {
						cn= OasisDataManager.getOslot(cell).getContainer();
						
						if(cn != null) {
							if(topTier == -1)
								topTier= t;
							
							if(bay.getMaxDeckStackWgt()[r] < loadedWgt) {
								if(!isVoidCheck)
									addInvalidContainer(CHECK_STACKWEIGHT,
										"Over stacking weight", cn);
							}
							
							loadedWgt= loadedWgt - cn.weight * 10;
							if(bay.getMaxDeckStackWgt()[r] >= loadedWgt)
								break;
						}
					}
				}
				
				if(isVoidCheck) {
					// The topmost container is reported as void when the loaded weight is at or
					// over the limit. An empty row keeps topTier at -1 and is skipped, as is a row
					// whose topmost container sits at getStartTier().
					if(topTier > bay.getStartTier()) {
						if(bay.getMaxDeckStackWgt()[r] <= bay.getLoadedDeckWgt()[r]) {
							Cell cell = bay.getSlot(r, topTier);
							if(cell != null) { 
								cn= OasisDataManager.getOslot(cell).getContainer();
								if(cn != null)
									addInvalidContainer(CHECK_VOID,
											"The void space is occurred by the limitation of stacking weight.",
											cn);
							}
						}
					}
				}
				
				topTier= -1;
				loadedWgt= bay.getLoadedHoldWgt()[r];
				for(t= bay.getMaxHoldTier(); t <= bay.getEndTier(); t++) {
					Cell cell= bay.getSlot(r, t);
					if(cell != null) {
						cn= OasisDataManager.getOslot(cell).getContainer();
						if(cn != null) {
							if(topTier == -1)
								topTier= t;
							if(bay.getMaxHoldStackWgt()[r] < loadedWgt) {
								if(!isVoidCheck)
									addInvalidContainer(CHECK_STACKWEIGHT,
										"Over stacking weight", cn);
							}
							
							loadedWgt= loadedWgt - cn.weight * 10;
							if(bay.getMaxHoldStackWgt()[r] >= loadedWgt)
								break;
						}
					}
				}
				
				if(isVoidCheck) {
					// Applies the same rule to the hold, measured from getMaxHoldTier().
					if(topTier > bay.getMaxHoldTier()) {
						if(bay.getMaxHoldStackWgt()[r] <= bay.getLoadedHoldWgt()[r]) {
							Cell cell = bay.getSlot(r, topTier);
							if(cell != null) {
								cn= OasisDataManager.getOslot(cell).getContainer();
								if(cn != null)
									addInvalidContainer(CHECK_VOID,
											"The void space is occurred by the limitation of stacking weight.",
											cn);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reefer cargo must sit in a slot of type "R" or "B"; for these one-letter patterns,
	 * String.matches acts as equality.
	 */
	public static void checkReeferStowage() {
		Bay bay;
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {		
			bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for(int t= bay.getStartTier(); t <= bay.getEndTier(); t++) {
					Cell cell= bay.getSlot(r, t);
					if(cell != null) {
						VContainer cn= OasisDataManager.getOslot(cell).getContainer();
						
						if(cn != null) {
							if(cn.getCargo_type().matches(CntrProperty.CARGO_REEFER)) {
								if(!cell.getSlotType().matches("R") &&
									!cell.getSlotType().matches("B")) {
									addInvalidContainer(CHECK_REEFER,
										"Reefer cargo is stowed at the cell without a reefer receptacle.",
										cn);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Containers of 45ft size must sit in a slot of type "L" or "B".
	 */
	public static void check45Stowage() {
		Bay bay;
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for(int t= bay.getStartTier(); t <= bay.getEndTier(); t++) {
					Cell cell= bay.getSlot(r, t);
					if(cell != null) {
						VContainer cn= OasisDataManager.getOslot(cell).getContainer();
						
						if(cn != null) {
							if(cn.getSize().matches(CntrProperty.SIZE_45FT)) {
								if(!"L".equals(cell.getSlotType()) &&
									!"B".equals(cell.getSlotType())) {
									addInvalidContainer(CHECK_REEFER,
										"The container is stowed at the cell not defined for 45' container",
										cn);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Runs the three void checks in order: over-dimension, then hatch cover height and then stack
	 * weight, the last two with isVoidCheck true.
	 */
	public static void checkVoidSpace() {
		checkVoidSpaceByAKBB();
		checkVoidSpaceByHiCube();
		checkVoidSpaceByStackWeight();
	}
	
	/**
	 * For each awkward or breakbulk container, looks at the rows covered by its port and starboard
	 * overslots. In each of those rows it checks every tier from the top of its section down to
	 * just above the container, and reports any plannable slot there as void space.
	 */
	private static void checkVoidSpaceByAKBB() {
		Bay bay;
		Cell cell;
		VContainer cn;
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for(int t= bay.getStartTier(); t <= bay.getEndTier(); t++) {
					cell= bay.getSlot(r, t);
					if(cell == null)
						continue;
					
					cn= OasisDataManager.getOslot(cell).getContainer();
					if(cn == null)
						continue;
					
					if(cn.getCargo_type().matches(CntrProperty.CARGO_AWKWARD) ||
						cn.getCargo_type().matches(CntrProperty.CARGO_BREAKBULK)) {
						int over_slotp= cn.over_slotp.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_slotp.trim()).intValue();
						int over_slots= cn.over_slots.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_slots.trim()).intValue();
						if(cn.over_slotf.trim().length() > 0)
							Integer.valueOf(cn.over_slotf.trim()).intValue();
						if(cn.over_slota.trim().length() > 0)
							Integer.valueOf(cn.over_slota.trim()).intValue();
						int over_sloth= cn.over_sloth.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_sloth.trim()).intValue();
						
						// Example: r 5 with overslot port 1 and starboard 2 checks rows 4 to 7.
						int start= r - over_slotp;
						int end= r + over_slots;
						
						int stier= bay.getStartTier();
						if(!bay.bDeck(t))
							stier= bay.getMaxHoldTier();
						
						Cell slot;
						PlanSlot oslot;
						
						for(int s= start; s <= end; s++)
							for(int k= stier; k < t; k++) {
								slot= bay.getSlot(s, k);
								if(slot != null) {
									oslot= OasisDataManager.getOslot(slot);
									if(oslot.canPlan()) {
										addInvalidContainer(CHECK_VOID,
												"The void space was occurred because of the over dimension.", cn);
										
										// Leaves only the tier loop, so the container can be
										// reported once for each row in the range.
										break;
									}
								}
							}
					}
				}
			}
		}
	}

	private static void checkVoidSpaceByHiCube() {
		checkHatchCoverClearance(true);
	}
	
	private static void checkVoidSpaceByStackWeight() {
		checkStackingWeight(true);
	}
	
	/**
	 * For each awkward or breakbulk container, first checks that its height overslot stays within
	 * its section. It then visits every other cell from row r - over_slotp to r + over_slots and
	 * from tier t - over_sloth to t. A missing cell, or one that holds a container, is reported.
	 */
	public static void checkOverlapStowage() {
		Bay bay;
		Cell cell,adjCell;
		VContainer cn,adjCn;
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for(int t= bay.getStartTier(); t <= bay.getEndTier(); t++) {
					cell= bay.getSlot(r, t);
					if(cell == null)
						continue;
					
					cn= OasisDataManager.getOslot(cell).getContainer();
					if(cn == null)
						continue;
					
					if(cn.getCargo_type().matches(CntrProperty.CARGO_AWKWARD) ||
						cn.getCargo_type().matches(CntrProperty.CARGO_BREAKBULK)) {
						int over_slotp= cn.over_slotp.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_slotp.trim()).intValue();
						int over_slots= cn.over_slots.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_slots.trim()).intValue();
						if(cn.over_slotf.trim().length() > 0)
							Integer.valueOf(cn.over_slotf.trim()).intValue();
						if(cn.over_slota.trim().length() > 0)
							Integer.valueOf(cn.over_slota.trim()).intValue();
						int over_sloth= cn.over_sloth.trim().length() <= 0 ? 0 : Integer.valueOf(cn.over_sloth.trim()).intValue();
						
						// On deck the area may reach tier index 0. In the hold it may not go above
						// getMaxHoldTier(), the hatch cover.
						if(bay.bDeck(t)) {
							if(t - over_sloth < 0) {
								addInvalidContainer(CHECK_OVERLAP,
										"The container is stowed over the undefined cell.",
										cn);
							}
						}
						else {
							if(t - over_sloth < bay.getMaxHoldTier()) {
								addInvalidContainer(CHECK_OVERLAP,
										"The container is stowed over the hatch cover.",
										cn);
							}
						}

						int start= r - over_slotp;
						int end= r + over_slots;
						
						// Example: r 3, t 5, overslots port 1, starboard 1 and height 1 give rows
						// 2 to 4 and tiers 4 to 5, five cells besides the container's own.
						int tier= t - over_sloth;
						
						for(int rr= start; rr <= end; rr++)
							for(int tt= tier; tt <= t; tt++) {
								if(rr == r && tt == t)
									continue;
								
								adjCell= bay.getSlot(rr, tt);
								if(adjCell == null) {
									addInvalidContainer(CHECK_OVERLAP,
										"The container is stowed over the undefined cell.",
										cn);
									// A missing cell ends only that row's tier loop; later rows
									// are still checked, so one container can have several
									// findings.
									break;
								}					
								
								adjCn= OasisDataManager.getOslot(adjCell).getContainer();
								if(adjCn != null) {
									addInvalidContainer(CHECK_OVERLAP,
										new StringBuilder("The container overlapped with the adjacent container <")
											.append(adjCn.getContainer_no())
											.append(">.").toString(),
										cn);
								}
							}
					}
				}
			}
		}
	}

	/**
	 * Containers that have a number are checked by checkCntrNo, and each non-zero code becomes one
	 * finding. Containers without a number are reported only when their status is "S".
	 */
	public static void checkInvalidCntrNos(Hashtable cntrs) {
		Iterator ir= cntrs.keySet().iterator();
		String key;
		VContainer cn;
		int flag;
		
		String cno;
		while(ir.hasNext()) {
			key= ir.next().toString();
			cn= (VContainer)cntrs.get(key);
			
			cno= cn.container_no.trim();
			if(cno.length() > 0) { 
				flag= checkCntrNo(cn.container_no);
				switch(flag) {
				case 1:
					addInvalidContainer(CHECK_INVALID_NO,
							"The length of container number is too long.", cn);
					break;
				case 2:
					addInvalidContainer(CHECK_INVALID_NO,
							"The length of container number is too short.", cn);
					break;
				case 3:
					addInvalidContainer(CHECK_INVALID_NO,
							"The prefix of container number is wrong.", cn);
					break;
				case 4:
					addInvalidContainer(CHECK_INVALID_NO,
							"The postfix of container number is wrong.", cn);
					break;
				case 5:
					addInvalidContainer(CHECK_INVALID_NO,
							new StringBuilder("Wrong check digit. ")
								.append(checkDigit).append(" is correct.").toString(),
							cn);
					break;
				}
			} else {
				if(cn.status.matches("S")) {
					addInvalidContainer(CHECK_INVALID_NO,
							"Missing container number for stack container.", cn);
				}
			}
		}
	}
	
	/**
	 * Returns 0 for a valid number, 1 when it is longer than 11 characters and 2 when shorter. It
	 * returns 3 when the first four are not letters, 4 when the last seven are not digits, and 5
	 * when the last digit differs from the computed check digit, which is left in checkDigit.
	 * Input is upper-cased first, so lower-case prefixes pass; a null number throws.
	 */
	public static int checkCntrNo(String cno) {
		cno= cno.toUpperCase();
		
		//check basic length
		if(cno.length() > 11)
			return 1;
		else if(cno.length() < 11)
			return 2;
		else {
			//check prefix;
			if(!cno.substring(0, 4).matches("[a-zA-Z]{4}"))
				return 3;
			
			//check postfix;
			if(!cno.substring(4, 11).matches("\\d{7}"))
				return 4;
			
			//checkdigit check
			checkDigit= generateCheckDigit(cno);
				
			if(checkDigit == Integer.parseInt(cno.substring(10, 11)))
				return 0;
			
			return 5;
		}
	}
	
	/**
	 * Uses the first ten characters. The four letters map through digitNo by character code minus
	 * 65 and the six digits by their value, each multiplied by 2 to the power of its position (1,
	 * 2, 4, up to 512). The result is the sum modulo 11, with 10 folded to 0. Example: a sum of
	 * 1000 gives 1000 % 11 = 10, so 0.
	 */
	private static int generateCheckDigit(String cno) {
		int digitNo[]= { 10, 12, 13, 14, 15, 16, 17, 18, 19, 20,
			21, 23, 24, 25, 26, 27, 28, 29, 30, 31,
			32, 34, 35, 36, 37, 38 };
		
		int sum= 0;
		int digit= 0;
		int sq= 1;
		int mod;
		
		for(int i= 0; i < 10; i++) {
			if(i < 4)
				digit= digitNo[(int)cno.charAt(i) - 65];
			else
				digit= Integer.valueOf(cno.substring(i, i + 1));
			
			sum += digit * sq;
			sq *= 2;
		} 
		
		mod= sum % 11;
		
		if(mod == 10)
			mod= 0;
		
		return mod;
	}
	
	/**
	 * Compares every pair of entries, n squared steps. Each container is reported at most once,
	 * naming the position of the first other entry with the same number, so both members of a
	 * duplicate pair are reported. Containers with an empty number are skipped.
	 */
	public static void checkDuplicateCntrNo(Hashtable cntrs) {
		Iterator ir= cntrs.keySet().iterator();
		Iterator ir2;
		
		String key;
		String key2;
		VContainer cn;
		VContainer cn2;
		
		while(ir.hasNext()) {
			key= ir.next().toString();
			cn= (VContainer) cntrs.get(key);
			
			ir2= cntrs.keySet().iterator();
			while(ir2.hasNext()) {
				key2= ir2.next().toString();
				cn2= (VContainer) cntrs.get(key2);
				
				if(!key.matches(key2)) {
					if(cn.container_no.length() > 0) {
						if(cn.container_no.matches(cn2.container_no)) {
							addInvalidContainer(CHECK_DUPLICATED_NO,
								new StringBuilder("Duplicated container number. <position: ").append(cn2.stow_position).append(">").toString(), cn);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Returns an error message for a proposed number, or null. A blank number is refused for a
	 * stack container. Otherwise the input format is checked, then uniqueness across all current
	 * containers.
	 */
	public static String checkContainerNo(String cno, VContainer cn) {
		// Lock 컨테이너일때, Null 일때 예외처리
		if(cn.status.matches(CntrProperty.STATUS_LI) && cno.trim().length() <= 0){
			return null;
		}
		
		String error= ContainerValidator.runInputValidation(1, cno);
		if(error != null)
			return error;
		
		if(cn.status.matches(CntrProperty.STATUS_STACK) && cno.trim().length() <= 0) {
			return "Container no is mandatory item for stacking container";		
		} else {
			return checkDuplicateCntrNo(cno, cn);
		}
	}
	
	/**
	 * Returns a message naming the bay, row and tier of the first other container that already
	 * carries cno, or null. cn itself is skipped by its key.
	 */
	private static String checkDuplicateCntrNo(String cno, VContainer cn) {
		Hashtable cntrs= ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
		
		Iterator ir= cntrs.keySet().iterator();
		
		String key;
		VContainer cn2;
		while(ir.hasNext()) {
			key= ir.next().toString();
			
			if(cn.key.matches(key))
				continue;
			
			cn2= (VContainer) cntrs.get(key);
			if(cn2.container_no.matches(cno)) {
				return new StringBuilder("The new container number <+").append(cno)
					.append("> is already exist at the position <")
					.append(cn2.bay).append(cn2.row).append(cn2.tier).append(">.").toString();
			}
		}
		
		return null; 
	}

	/**
	 * Expects pos to have at least six characters: two for bay, two for row and two for tier.
	 * Shorter input throws StringIndexOutOfBoundsException. Tier and row labels become indices by
	 * searching the bay's label arrays. The slot is then checked for existence, length match,
	 * occupancy, 45ft slot type and reefer slot type, and the first failure's message is returned,
	 * or null.
	 */
	public static String checkCellPosition(String pos, VContainer cn) {
		String bayNo= pos.substring(0, 2);
		String rowNo= pos.substring(2, 4);
		String tierNo= pos.substring(4, 6);
		
		Bay bay= myVessel.getBay(bayNo);
		if (bay == null)
			return new StringBuilder("Undefined bay number. - ").append(bayNo).toString();
		
		boolean isOK= false;
		int i;
		int tierIdx= -1;
		for(i= 0; i < bay.getTiers().length; i++) {
			if(bay.getTiers()[i].matches(tierNo)) {
				isOK= true;
				tierIdx= i;
				break;
			}
		}
		if(!isOK)
			return new StringBuilder("Undefined tier number. - ").append(tierNo).toString();
		
		isOK= false;
		int rowIdx= -1;
		if(bay.bDeck(tierIdx)) {
			for(i= 0; i < bay.getDeckRows().length; i++) {
				if(bay.getDeckRows()[i].matches(rowNo)) {
					isOK= true;
					rowIdx= i;
					break;
				}
			}
		} else {
			for(i= 0; i < bay.getDeckRows().length; i++) {
				if(bay.getDeckRows()[i].matches(rowNo)) {
					isOK= true;
					rowIdx= i;
					break;
				}
			}
		}
		if(!isOK)
			return new StringBuilder("Undefined row number. - ").append(rowNo).toString();
		
		Cell slot= bay.getSlot(rowIdx, tierIdx);
		if (slot == null)
			return "Undefined cell.";
		// A 20ft container needs a bay of cell size 2; any other size needs a bay of another cell
		// size.
		if(cn.size.matches(CntrProperty.SIZE_20) && bay.getCellSize() != 2)
			return "The length of container and cell position are not matched.";
		if(!cn.size.matches(CntrProperty.SIZE_20) && bay.getCellSize() == 2)
			return "The length of container and cell position are not matched.";
		
		PlanSlot oslot= OasisDataManager.getOslot(slot);
		
		if(!oslot.canPlan())
			return "The position is already occupied by the other container.";
		
		if(cn.size.matches(CntrProperty.SIZE_45FT) && !slot.getSlotType().matches("L") &&
				!slot.getSlotType().matches("B"))
			return "The new position is not allowed for the 45' containers.";

		if(cn.cargo_type.matches(CntrProperty.CARGO_REEFER) && !slot.getSlotType().matches("R") &&
				!slot.getSlotType().matches("B"))
			return "The new position is not allowed for the reefer cargo.";
		
		return null;
	}
	
	/**
	 * Scans the deck and the hold of each row separately, each from its lowest tier index,
	 * skipping cells with an empty cell id. Once a slot is seen that cannot be planned and is not
	 * of type "U", every later plannable slot is reported as floating. Example: tiers blocked,
	 * empty, empty report the two empty ones.
	 */
	private static void checkFloatingSpaces() {
		boolean isCovered;
		PlanSlot slot;
		VContainer cntr;
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				isCovered= false;
				
				for(int t= bay.getStartTier(); t < bay.getMaxHoldTier(); t++) {
					Cell cell= bay.getSlot(r, t);
					if(cell != null && !NullChecker.isNullOrEmpty(cell.getCellId())) {
						slot= OasisDataManager.getOslot(cell);
						slot.getContainer();
						if(isCovered) {
							if(slot.canPlan()) {
								// A placeholder container carries the slot's bay, row and tier
								// labels and a key made by joining them, because no real container
								// sits there.
								cntr= new VContainer();
								cntr.key= new StringBuilder(String.valueOf(
										bay.getBayNo())).append(bay.getDeckRows()[r])
										.append(bay.getTiers()[t]).toString();
								cntr.bay= bay.getBayNo();
								cntr.row= bay.getDeckRows()[r];
								cntr.tier= bay.getTiers()[t];
								
								addInvalidContainer(CHECK_FLOATING,
										"Floating space!",
										cntr);
							}
						} else {
							if(!slot.canPlan() && !"U".equals(cell.getSlotType()))
								isCovered= true;
						}
					}
				}
				
				// The hold starts uncovered again; the deck state does not carry over.
				isCovered= false;
				
				for(int t= bay.getMaxHoldTier(); t <= bay.getEndTier(); t++) {
					Cell cell= bay.getSlot(r, t);
					
					if(cell != null && !NullChecker.isNullOrEmpty(cell.getCellId())) {
						slot= OasisDataManager.getOslot(cell);
						slot.getContainer();
						
						if(isCovered) {
							if(slot.canPlan()) {
								cntr= new VContainer();
								cntr.key= new StringBuilder(String.valueOf(
										bay.getBayNo())).append(bay.getDeckRows()[r])
										.append(bay.getTiers()[t]).toString();
								cntr.bay= bay.getBayNo();
								cntr.row= bay.getDeckRows()[r];
								cntr.tier= bay.getTiers()[t];
								
								addInvalidContainer(CHECK_FLOATING,
										"Floating space!",
										cntr);
							}
						} else {
							if(!slot.canPlan() && !"U".equals(cell.getSlotType()))
								isCovered= true;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Scans every tier from index 0 and reports, in this order of precedence, a size code that
	 * does not fit the bay's cell size, a blank size, or a blank type. The branches form one
	 * else-if chain, so each container gets at most one finding.
	 */
	private static void checkDataInvalidation(){
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for(int t= 0; t <= bay.getEndTier(); t++) {
					Cell cell= bay.getSlot(r, t);
					if(cell != null){
						PlanSlot slot= OasisDataManager.getOslot(cell);
						if(slot != null){
							VContainer cn = slot.getContainer();
							if(cn != null){
								// Bays whose cell size as text equals LENGTH_2 accept LENGTH_2,
								// "3" and SIZE_HIGH. Those equal to LENGTH_4 accept LENGTH_4,
								// LENGTH_H, LENGTH_5, "W" and "X". Other bays reach only the blank
								// checks.
								if( CntrProperty.LENGTH_2.equals(String.valueOf(bay.getCellSize())) && 
										(!CntrProperty.LENGTH_2.equals(cn.size)) && !"3".equals(cn.size) && (!CntrProperty.SIZE_HIGH.equals(cn.size))){
									addInvalidContainer(CHECK_DATA_VALIDATION, "Invalid Size(Cell & Container)", cn);
								}else if(  CntrProperty.LENGTH_4.equals(String.valueOf(bay.getCellSize())) && 
										(!CntrProperty.LENGTH_4.equals(cn.size)) && (!CntrProperty.LENGTH_H.equals(cn.size)) 
										&& (!CntrProperty.LENGTH_5.equals(cn.size)) && !"W".equals(cn.size) && !"X".equals(cn.size)){
									addInvalidContainer(CHECK_DATA_VALIDATION, "Invalid Size(Cell & Container)", cn);
								}else if(StringUtils.isEmpty(cn.size)){
									addInvalidContainer(CHECK_DATA_VALIDATION, "Invalid Size(Blank)", cn);
								}else if(StringUtils.isEmpty(cn.cntr_type)){
									addInvalidContainer(CHECK_DATA_VALIDATION, "Invalid Type(Blank)", cn);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Reports each container whose cell fails checkUnder20HC.
	 */
	public static void check20hcBalance() {
		Bay bay;
		Cell cell;
		VContainer cn;
		for(int b= 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			bay= myVessel.getBay(b);
			
			for(int r= bay.getStartRow(); r <= bay.getEndRow(); r++) {
				for(int t= bay.getStartTier(); t <= bay.getEndTier(); t++) {
					cell= bay.getSlot(r, t);
					if(cell == null)
						continue;
					
					cn= OasisDataManager.getOslot(cell).getContainer();
					if(cn == null)
						continue;
					if(checkUnder20HC(myVessel.getHatch(bay.getHatchIdx()),bay,cell)){
						addInvalidContainer(CHECK_20HC_BALANCE, "20HC balance problem from previous && next BAY", cn);
					}
				}
			}
		}
	}
	/**
	 * Applies only to hatches of type "B" whose start and end bays exist and differ. For the
	 * cell's row, it counts the SIZE_HIGH containers in those two bays at tier indices after the
	 * cell's, up to the end of its deck or hold section, and reports a mismatch.
	 */
	private static boolean checkUnder20HC(Hatch hatch, Bay bay, Cell cell){
		Bay prevBay = hatch.getBay(hatch.getStartBay());
		Bay nextBay = hatch.getBay(hatch.getEndBay());
		if("B".equals(hatch.getType())){
			if(prevBay == null || nextBay == null){
				return false;
			}
			if(prevBay == nextBay){
				return false;
			}
			if(cell.getTierIdx() < bay.getMaxHoldTier()){
				return checkUnder20HC_logic(cell,prevBay, nextBay,bay.getMaxHoldTier());
			}
			return checkUnder20HC_logic(cell,prevBay, nextBay,bay.getEndTier()+1);
		}else{
			return false;
		}
	}
	/* 20 HC balanceError method
	 * check Stowage Balance
	 */
	private static boolean checkUnder20HC_logic(Cell cell,
											Bay prevBay, Bay nextBay, int imaxTier){
		int prevCnt = 0;
		int nextCnt = 0;
		// Example: two high cubes in the start bay's tiers after the cell and one in the end bay's
		// give true.
		for(int itier=cell.getTierIdx()+1;itier < imaxTier;itier++){
			// in prev BAY
			Cell cell2 = prevBay.getSlot(cell.getRowIdx(), itier);
			if(cell2 != null && "U".equals(cell2.getSlotType()) == false){
				PlanSlot slot2 = OasisDataManager.getOslot(cell2);
				if(slot2.getContainer() != null){
					if(CntrProperty.SIZE_HIGH.equals(slot2.getContainer().getSize())) 
						prevCnt++;
				}
			}
			//in next BAY
			cell2 = nextBay.getSlot(cell.getRowIdx(), itier);
			if(cell2 != null && "U".equals(cell2.getSlotType()) == false){
				PlanSlot slot2 = OasisDataManager.getOslot(cell2);
				if(slot2.getContainer() != null){
					if(CntrProperty.SIZE_HIGH.equals(slot2.getContainer().getSize())) 
						nextCnt++;
				}
			}
		}
		if(prevCnt != nextCnt){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Runs the IMDG segregator under a progress dialog with fork and cancel enabled;
	 * ProgressMonitorDialog.run returns once the runnable ends. Failure and interruption are only
	 * logged. Whatever the segregator's static error list then holds is reported, each description
	 * prefixed with "IMDG-".
	 */
	public static void checkImdgSegregation() {
		IMDGSegregator segregator = IMDGSegregator.getInstance();
		segregator.setCheckMode(2); //set check mode
		segregator.setCheckRadientHeat(false);
		try {
			new ProgressMonitorDialog(null).run(true, true, segregator);
		} catch (InvocationTargetException e) {
			log.error(e);
		} catch (InterruptedException e) {
			log.error(e);
		}
		
		for(int i=0;i<IMDGSegregator.errorCntrList.size();i++){
			StowProblem problem = (StowProblem)IMDGSegregator.errorCntrList.get(i);
			addInvalidContainer(CHECK_IMDG, "IMDG-" + problem.getDescription(), problem.getCn());
		}
	}
	
	/**
	 * Every finding except the rotation ones goes straight onto the list, so repeats are kept.
	 */
	private static void addInvalidContainer(int checkFlag, 
			String reason, VContainer cn) {
		InvalidStowItem invalidItem= new InvalidStowItem(checkFlag, reason, cn);
		invalidCntrList.add(invalidItem);
	}
	
	/**
	 * A later finding for the same stow_position replaces the earlier one.
	 */
	private static void addMapInvalidContainer(int checkFlag, String reason, VContainer cn) {
		InvalidStowItem invalidItem= new InvalidStowItem(checkFlag, reason, cn);
		invalidCntrMap.put(cn.stow_position, invalidItem);
	}
	/**
	 * Copies the map into a TreeMap only to walk the keys in natural order; the map itself is not
	 * cleared.
	 */
	private static void addMap2List() {
		TreeMap tm= new TreeMap(invalidCntrMap);
		Iterator i= tm.keySet().iterator();
		
		while(i.hasNext())
			invalidCntrList.add(invalidCntrMap.get(i.next()));
	}
	
	
	/**
	 * Resets both collections, runs the single check mapped to type and returns how many findings
	 * it produced; types with no mapping give 0. CHECK_VOID counts all three void sub-checks,
	 * including the hatch cover findings recorded as CHECK_HATCHCOVER.
	 */
	public static int CountOfInvalidContainer(int type) {
		invalidCntrList= new ArrayList();
		invalidCntrMap= new HashMap();
		
		switch(type) {
		case CHECK_ROTATION:
			checkPortRotation();
			break;
		case CHECK_STACKWEIGHT:
			checkStackingWeight(false);
			break;
		case CHECK_VOID:
			checkVoidSpace();
			break;
		case CHECK_AWK_VOID:
			checkVoidSpaceByAKBB();
			break;
		case CHECK_OVERLAP:
			checkOverlapStowage();
			break;
		case CHECK_20HC_BALANCE:
			check20hcBalance();
			break;
		case CHECK_IMDG:
			checkImdgSegregation();
			break;
		}
		return invalidCntrList.size();
	}
	
}
