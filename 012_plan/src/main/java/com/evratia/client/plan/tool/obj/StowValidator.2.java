/*
 * Runs stowage-plan checks over the current vessel's bays, rows and tiers and collects each
 * finding as an InvalidStowItem holding a check code, a message and the container concerned.
 * runValidation and CountOfInvalidContainer reset the shared static result list and the
 * position-keyed map, then call the selected checks. The grid checks read cell occupancy through
 * OasisDataManager.getOslot and record through addInvalidContainer, or, for port rotation, through
 * addMapInvalidContainer followed by addMap2List. The vessel, the result collections and the last
 * computed check digit are static, so two runs at once would write into the same collections.
 * runPropertyValidation, checkContainerNo and checkCellPosition instead validate one edited value
 * and return a message or null.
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
 * Holds no instance state; every member is static, so all callers share the vessel reference and
 * the result collections below.
 */
public class StowValidator {	
	/** 로그 설정. */
	private static Logger log = Logger.getLogger(StowValidator.class);	
	
	/**
	 * Each CHECK_ code is both the index into the flags array given to runValidation and the
	 * checkFlag stored with every finding that check records.
	 */
	public static final int CHECK_HATCHCOVER = 0;
	public static final int CHECK_CELLGUIDE  = 1;
	public static final int CHECK_ROTATION   = 2;
	public static final int CHECK_STACKWEIGHT= 3;
	public static final int CHECK_REEFER     = 4;
	public static final int CHECK_45         = 5;
	public static final int CHECK_VOID       = 6;
	public static final int CHECK_OVERLAP    = 7;
	public static final int CHECK_INVALID_NO = 8;
	public static final int CHECK_DUPLICATED_NO = 9;
	public static final int CHECK_FLOATING   = 10;
	public static final int CHECK_INVALID_POSITION = 11;
	public static final int CHECK_DUPLICATED_POS = 12;
	public static final int CHECK_DATA_VALIDATION = 13;
	public static final int CHECK_20HC_BALANCE = 14;
	public static final int CHECK_IMDG       = 15;
	public static final int CHECK_AWK_VOID   = 16;
	public static final int CHECK_MIXED_POD_IN_BLOCK = 17;
	public static final int CHECK_HC_MOVEMENT = 18;
	public static final int CHECK_VISIBILITY  = 19;
	
	/**
	 * Shares the value 17 with CHECK_MIXED_POD_IN_BLOCK, so flag index 17 switches on
	 * checkLoadMixedCntrSize, whose findings carry the CHECK_MIXED_POD_IN_BLOCK code.
	 */
	public static final int CHECK_2040       = 17;

	private static int feet_cm = 30;
	private static int slot_cnt= 8;
	
	/**
	 * Result list returned by runValidation; it is null until runValidation or
	 * CountOfInvalidContainer assigns a fresh list, so any recording check called before either of
	 * them fails on the add.
	 */
	private static ArrayList invalidCntrList;
	/**
	 * Position-keyed findings from the rotation check, one entry per stow_position, copied into
	 * invalidCntrList in key order by addMap2List.
	 */
	private static HashMap invalidCntrMap;	// 중복방지용
	/**
	 * Captured once at class load; runValidation reloads it, while CountOfInvalidContainer and the
	 * single-value checks use whatever reference is current.
	 */
	private static Vessel myVessel = OasisDataManager.getMyVessel();
	/**
	 * Written by checkCntrNo and read by checkInvalidCntrNos right after a code-5 result, to put
	 * the expected digit into the message.
	 */
	private static int checkDigit = 0;

	/**
	 * Containerr Property 1건에 대한 검증 수행
	 * @param property
	 * @param newValue
	 * @param cn
	 * @return
	 */
	public static String runPropertyValidation(int property, String newValue, VContainer cn){
		// Properties 0 and 1 both go through the container-number rules and property 2 through the
		// cell-position rules; any other property number yields null, meaning no error.
		switch(property){
			case 0:
			case 1:
				return checkContainerNo(newValue, cn);
			case 2:
				return checkCellPosition(newValue, cn);
		}
		return null;
	}	
	
	/**
	 * Hatch Cover별 배정 가능여부체크 
	 * @param isVoidCheck void 조건 체크여부 
	 * @return boolean 
	 */
    public static boolean checkHatchCoverClearance(boolean isVoidCheck){
    	// Inch values per stacked container: ordinary boxes count 102, while 45-foot, high-cube
    	// and DX sizes count 114; sums are turned into centimetres with the factor 2.54.
    	int inch_cn = 102;
    	int inch_hc = 114;
    	int over_cnt = 0;
    	
        int t, r, ttl_inches, stack_inches;
        float ttl_cm, stack_cm;

        // 1. 전체 BAY에 대하여 체크
        for(int b=0; b < myVessel.getDVesselDTO().getMaxBay(); b++) { 
      	
            Bay bay = myVessel.getBay(b);
            // Bays whose cell size is 2, the size checkCellPosition pairs with 20-foot containers,
            // are left out of this check.
            if (bay.getCellSize() == 2) continue;
            
            // 2. HATCH별 아래에 적재할 수 있는 총 가능한 높이를 cm단위로 계산.
            for (r = bay.getStartRow(); r <= bay.getEndRow();r++) {
            	// Totals restart for every row, so each row of a bay is measured on its own.
            	ttl_inches = 0;
            	stack_inches = 0;
            	stack_cm = ttl_cm = 0;
            	int topTier = 0;
            	// First pass: the available height is the number of defined cells from endTier
            	// back to maxHoldTier times 102 inches, whatever is loaded in them.
            	for (t = bay.getEndTier(); t >= bay.getMaxHoldTier();t--) { // Hold 하단부터 체크
                    Cell cell = bay.getSlot(r, t);
                    if (cell != null){
                        ttl_inches = ttl_inches + inch_cn;
                    }
                }
            	
                // Example: four defined cells give 408 inches, 1036.32 cm; with a row clearance of
                // 20 the limit ttl_cm becomes 1056.32 cm.
                ttl_cm = (ttl_inches * 2.54F) + (float) bay.getHatchCoverClr()[r];
                 
            	// Second pass walks the same tiers and grows stack_cm cell by cell, so in void
            	// mode each loaded container is compared with the height accumulated up to and
            	// including its own cell.
            	for (t = bay.getEndTier(); t >= bay.getMaxHoldTier();t--) {  // Hold 하단부터 체크
                    Cell cell = bay.getSlot(r, t);

                    if (cell != null){
	                    VContainer cn = OasisDataManager.getOslot(cell).getContainer();
	
	                    // An empty cell still counts one container height when the same row and
	                    // tier is loaded in the neighbouring bay of the same hatch.
	                    if(cn == null){
	                    	// 빈 셀이면 같은 Hatch의 인접 BAY 적재 여부로 높이 계산
	                    	Bay bay2 = myVessel.getBay(bay.getBayIdx()-1);

	                    	// Prefers the previous bay index; the next one is used when the
	                    	// previous bay is missing or belongs to another hatch.
	                    	if(bay2 ==null || bay.getHatchIdx() != bay2.getHatchIdx()){
	                    		bay2 = myVessel.getBay(bay.getBayIdx()+1);
	                    	}
	                    	if(bay2 != null){
		                    	Cell cell2 = bay2.getSlot(r,t);
		                    	// Slot types "0" and "U" are treated like no cell; in that case
		                    	// the next bay index is tried, even if it was the bay already
		                    	// chosen.
		                    	if(cell2 != null && !"0".equals(cell2.getSlotType()) && !"U".equals(cell2.getSlotType())){
		                    		VContainer cn2 = OasisDataManager.getOslot(cell2).getContainer();
		                            if(cn2 != null){
		                                stack_inches = stack_inches + inch_cn;
		                            }
		                    	}else{
		                    		bay2 = myVessel.getBay(bay.getBayIdx()+1);
			                    	cell2 = (bay2 == null) ? null : bay2.getSlot(r,t);
		                    		if(cell2 != null && !"0".equals(cell2.getSlotType()) && !"U".equals(cell2.getSlotType())){
			                    		VContainer cn2 = OasisDataManager.getOslot(cell2).getContainer();
			                            if(cn2 != null){
			                                stack_inches = stack_inches + inch_cn;
			                            }
			                    	}
		                    	}
	                    	}
	                    }else{
	                    	// Example: four high cubes stack 456 inches, 1158.24 cm, which passes
	                    	// the 1056.32 cm limit above, while four ordinary boxes at 1036.32 cm
	                    	// fit.
	                    	if (cn.getSize().matches(CntrProperty.SIZE_45FT) || cn.getSize().matches(CntrProperty.SIZE_HIGH) || cn.getSize().matches(CntrProperty.SIZE_DX) ){
	                    		stack_inches = stack_inches + inch_hc;
	                    	} else {
	                            stack_inches = stack_inches + inch_cn;
	                    	}
	                        // Holds the last loaded tier met in this descending walk, i.e. the
	                        // smallest loaded tier index of the row, which is the one reported
	                        // below.
	                        topTier = t;	// 최상위 Tier Index 저장
	                    }
	                    
	                    stack_cm = (stack_inches * 2.54F);
	                    
	                    // Void mode records every loaded container from the point where the
	                    // running height passes the limit onward, under the CHECK_HATCHCOVER code.
	                    if(isVoidCheck && cn!=null && stack_cm > ttl_cm) {
	                    	addInvalidContainer(CHECK_HATCHCOVER, "The void space is occurred because of the hatch cover clearance..", cn);
	                    }
	                }
            	}
            	
            	// Hatch Cover Clearance 초과 여부 계산
            	if (!isVoidCheck && topTier > bay.getMaxHoldTier() && (ttl_cm < stack_cm)) {
            		Cell topCell = bay.getSlot(r, topTier);
                    if (topCell != null) {
                    	VContainer cn = OasisDataManager.getOslot(topCell).getContainer();
                    	if(cn != null){
                    		addInvalidContainer(CHECK_VOID, "Over the hatch cover clearance.", cn);
                    	}
                    }
            	}
            }
        }
        
        // Always returns true; findings are reported only through the shared list.
        return true;
    }

    /**
     * Cell GuideRail별 배정 가능여부체크
     * @return boolean 
     */
	public static boolean checkCellGuideClearance(){
        // Scans the tiers from endTier down to maxHoldTier of every bay for awkward and break-bulk
        // cargo and compares its port and starboard overhang with the row's cell-guide clearance
        // values.
        int t, r;
        
		for(int b = 0;b < myVessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = myVessel.getBay(b);
			
            for (r = bay.getStartRow(); r <= bay.getEndRow();r++) {
                for (t = bay.getEndTier(); t >= bay.getMaxHoldTier();t--) {
                        Cell cell = bay.getSlot(r, t);
                        
                        if (cell != null){
                            VContainer cn = OasisDataManager.getOslot(cell).getContainer();
                            
                            if(cn != null) {
	                            // cargo_type is dereferenced here, so it must be set for every
	                            // loaded container.
	                            if((cn.getCargo_type().equals(CntrProperty.CARGO_AWKWARD)) || 
	                            		(cn.getCargo_type().equals(CntrProperty.CARGO_BREAKBULK))){
	                                int over_slotp = 0, over_slots = 0;
	                                int over_p = 0, over_s = 0;
	                                
	                                // Empty overhang strings count as zero; a non-numeric value
	                                // makes Integer.valueOf throw NumberFormatException, which
	                                // ends the whole check.
	                                if(cn.over_slotp.length() <= 0){
	                                    over_slotp = 0;
	                                }else{
	                                    over_slotp = Integer.valueOf(cn.over_slotp).intValue();
	                                }
	                                if(cn.over_slots.length() <= 0){
	                                    over_slots = 0;
	                                }else{
	                                	over_slots = Integer.valueOf(cn.over_slots).intValue();
	                                }
	                                if(cn.over_p.length() <= 0){
	                                    over_p = 0;
	                                }else{
		                            	over_p = Integer.valueOf(cn.over_p).intValue();
	                                }
	                                if(cn.over_s.length() <= 0){
	                                    over_s = 0;
	                                }else{
	                                	over_s = Integer.valueOf(cn.over_s).intValue();
	                                }
	                                
	                                // The port overhang is checked against the row's own guide
	                                // clearance. The starboard overhang is checked against the
	                                // next row's clearance when there is no starboard overhang
	                                // slot.
	                                if(over_slotp < 1){
	                                	if( over_p > bay.getCellGuideClr()[r] ){
	                                		addInvalidContainer(CHECK_CELLGUIDE, "Over cell guide clearance.", cn);
	                                	}
	                                }
	                                // Reads clearance index r+1, so getCellGuideClr() needs at
	                                // least endRow + 2 entries.
	                                if(over_slots < 1 && over_s > bay.getCellGuideClr()[r+1]){
	                                	addInvalidContainer(CHECK_CELLGUIDE, "Over cell guide clearance", cn);
	                                }
	                            }
                            }
                        }
                }
            }
		}
		
        // Always returns true; findings go only to the shared list.
        return true;
    }
 
	/**
	 * Port Rotation에 따른 Irregular Stowage Validation 
	 */	
    public static void checkPortRotation(){
		// Walks each row from tier endTier down to 0, keeping pCntr as the container that opened
		// the current POD group; when a new POD appears, that group container is checked through
		// checkIrregularRotation up to the new container's tier.
		int p,t;
		HashMap map = new HashMap();
		boolean bdeck = false;
		for(p = 0; p < myVessel.getDVesselDTO().getMaxBay(); p++) {
			Bay bay = myVessel.getBay(p);
			for (int k = bay.getStartRow(); k <= bay.getEndRow();k++) {
				String prePod = "";
				// A fresh VContainer stands for no group yet as long as its POD is empty; the
				// local map lists PODs already checked in this row and is rebuilt for every row.
				VContainer pCntr = new VContainer();
				map = new HashMap();
                bdeck = false;
                for(t = bay.getEndTier(); t >= 0; t--){
                        Cell cell = bay.getSlot(k, t);
                        if ((cell != null) && !NullChecker.isNullOrEmpty(cell.getCellId())) {
                            VContainer cn = OasisDataManager.getOslot(cell).getContainer();
                            if(cn != null){
                                // Only the first deck container of a row triggers this: a pending
                                // hold group is checked against the hatch's deck stacks, then the
                                // deck starts a new group with that container.
                                if(!bdeck ){
                                	// Deck 영역일 경우 pCntr 체크후  cn저장
                                	if(bay.bDeck(t)){
                                		if(!StringUtils.isEmpty(pCntr.getPod())){
                                			checkHatchContainer(bay, k, pCntr);
                                		}
                                		bdeck = true;
                                		pCntr = cn;
                                	}
                                }
                                
	                            // 초기 값이 없을 경우 Pass
	                            if (StringUtils.isEmpty(pCntr.getPod())) {
	                            	pCntr = cn;
	                            } else {
		                            // POD 변경시 이전 컨테이너 기준으로 rotation 검증
		                            if(map.get(cn.getPod())==null && !pCntr.getPod().equals(cn.getPod())){
		                            	checkIrregularRotation(bay, k, t, pCntr);
		                            	map.put(pCntr.getPod(), pCntr);
		                            	pCntr = cn;
		                            }
	                            }
                            }
                        }
                }
			}
		}
		
		// Rotation findings sit in the position-keyed map; this call appends them to the result
		// list.
		addMap2List();
    }
	
    /**
     * 중복제거, 정렬 후 리스트 만들기
     */
    private static void addMap2List(){
    	// TreeMap sorts the stow_position keys in natural String order, so rotation findings enter
    	// the list sorted by position.
    	TreeMap tm = new TreeMap(invalidCntrMap);
		Iterator tmi = tm.keySet().iterator();
		while(tmi.hasNext()){
			invalidCntrList.add(invalidCntrMap.get(tmi.next()));
		}
    	
    }
    
	/**
	 * rotation이 일치하지 않는 사례 담기
	 * @param bay 검증대상 BAY
	 * @param row 검증대상 row
	 * @param tier 검증대상 현재 tier
	 * @param cn 검증대상 컨테이너
	 * @return boolean 
	 */
    private static boolean checkIrregularRotation(Bay bay, int row, int tier, VContainer cn){
        // Compares the group container cn with every container in the same row across all bays of
        // cn's hatch, in tiers from its section's first tier up to the given tier.
        int p, r, t, sbay, ebay, srow,erow;
        
        // Hatch start and end bays are bay indexes, so the loop covers every bay of the hatch, the
        // current one included.
        sbay = myVessel.getHatch(bay.getHatchIdx()).getStartBay();
        ebay = myVessel.getHatch(bay.getHatchIdx()).getEndBay();
        
        srow = row;
        erow = row;
        
        // Deck 영역인 경우 startTier부터 현재 tier까지 체크
        if(bay.bDeck(tier)){
            for(p = sbay; p <= ebay; p++) {
                Bay bay2 = myVessel.getBay(p);
                for (r = srow; r <= erow;r++) {
                    for (t = bay2.getStartTier(); t <= tier; t++) {
                            Cell cell = bay2.getSlot(r, t);
                            
                            if (cell != null){
                                VContainer cn2 = OasisDataManager.getOslot(cell).getContainer();
                                if((cn2 != null)){
                                	
                                	// 20ft끼리는 같은 BAY인 경우만 체크
                                	if(cn.getSize().matches(CntrProperty.SIZE_20) 
                                			&& cn2.getSize().matches(CntrProperty.SIZE_20)){
                                		// Findings are keyed by cn2's position, so a cell flagged
                                		// by several groups appears only once.
                                		if(cn.getBay().matches(cn2.getBay()) && !isInvalidRotation(cn.getPod(), cn2.getPod())){
                                			addMapInvalidContainer(CHECK_ROTATION, "Irregular stowage according to port rotation.", cn2);
                                		}
                                	}else{
                                		// 20ft, 40ft 섞인 상황에서는 일반적인 처리
                                		if(!isInvalidRotation(cn.getPod(), cn2.getPod())){
                                			addMapInvalidContainer(CHECK_ROTATION, "Irregular stowage according to port rotation.", cn2);
                                		}
                                	}
                                }
                            }
                    }
                }
            }
            // The deck case ends here; only the hold case goes on to the hatch's deck stacks.
            return true;
        }
        
        // Hold 영역은 maxHoldTier부터 현재 tier까지 체크
        for(p = sbay; p <= ebay; p++) {
            Bay bay2 = myVessel.getBay(p);
            for (r = srow; r <= erow;r++) {
                for (t = bay2.getMaxHoldTier(); t <= tier; t++) {
                        Cell cell = bay2.getSlot(r, t);
                        
                        if (cell != null){
                            VContainer cn2 = OasisDataManager.getOslot(cell).getContainer();
                            
                            if((cn2 != null)){
                            	// 20ft끼리는 같은 BAY인 경우만 체크
                            	if(cn.getSize().matches(CntrProperty.SIZE_20) 
                            			&& cn2.getSize().matches(CntrProperty.SIZE_20)){
                            		if(cn.getBay().matches(cn2.getBay()) && !isInvalidRotation(cn.getPod(), cn2.getPod())){
                            			addMapInvalidContainer(CHECK_ROTATION, "Irregular stowage according to port rotation.", cn2);
                            		}
                            	}else{
                            		// 20ft, 40ft 섞인 상황에서는 일반적인 처리
                            		if(!isInvalidRotation(cn.getPod(), cn2.getPod())){
                            			addMapInvalidContainer(CHECK_ROTATION, "Irregular stowage according to port rotation.", cn2);
                            		}
                            	}
                            }
                        }
                }
            }
        }
        
        // After the hold comparison, the same group container is also compared with every
        // deck-tier container of the hatch inside the row range from getRowBounds.
        checkHatchContainer(bay, row, cn);
        
        return true;
    }
    
    /**
     * Hatch 내 Deck 영역 컨테이너들의 rotation 체크
     * @param bay 검증대상 BAY
     * @param row 검증대상 row
     * @param cn 검증대상 컨테이너
     */
    private static void checkHatchContainer(Bay bay, int row, VContainer cn){
        // Uses the hatch-cover row range from getRowBounds instead of the single row, and deck
        // tiers startTier up to maxHoldTier - 1 in every bay of the hatch, with no 20-foot
        // exception.
        int p, r, t, sbay, ebay, srow,erow;
        sbay = myVessel.getHatch(bay.getHatchIdx()).getStartBay();
        ebay = myVessel.getHatch(bay.getHatchIdx()).getEndBay();
        
        
        int[] rows = getRowBounds( bay,  row);
        srow = rows[ 0];
        erow = rows[ 1];

        for(p = sbay; p <= ebay; p++) {
            Bay bay2 = myVessel.getBay(p);
            for (r = srow; r <= erow;r++) {
                for (t = bay2.getStartTier(); t < bay2.getMaxHoldTier(); t++) {
                        Cell cell = bay2.getSlot(r, t);
                        
                        if (cell != null){
                            VContainer cn2 = OasisDataManager.getOslot(cell).getContainer();
                            if((cn2 != null) ){
                            	if(!isInvalidRotation(cn.getPod(), cn2.getPod())){
                            		addMapInvalidContainer(CHECK_ROTATION, "Irregular stowage according to port rotation.", cn2);
                                }
                            }
                        }
                }
            }
        }
    }
    
    /**
     * pod1, pod2 순서 비교
     * @param pod1
     * @param pod2
     * @return 순서가 맞거나 판단할 수 없으면 true
     */
    private static boolean isInvalidRotation(String pod1, String pod2){
    	
    	// 항만과 Direction이 지정된 경우 해당 위치 기준으로 순서 계산
        int index1;
        // Returns true when the order is acceptable or unknown: either port is unknown (-1) or
        // pod1's index is at least pod2's. Example with lane ports X, Y, Z, X and no indicator
        // port: pod1 X gives last index 3 and pod2 X first index 0, so true; pod1 Y (1) against
        // pod2 Z (2) gives false, and the caller records a finding.
        int index2;
		// The direction-aware order is used only when the indicator has both port and direction
		// and the client is not stand-alone; otherwise pod1 is searched from the end and pod2 from
		// the start, which favours a true result for ports listed twice in a lane.
		if(!NullChecker.isNullOrEmpty(DataHelper.getIndicator().getPort()) && 
				!NullChecker.isNullOrEmpty(DataHelper.getIndicator().getDirection()) && !OasisDataManager.isBStandAlone()){
			index1 = getPortIndexDirection(pod1);
			index2 = getPortIndexDirection(pod2);
		}else{
			index1 = getPortIndexDesc(pod1);
			index2 = getPortIndex(pod2);
		}
		
		if(index1 == -1 || index2 == -1){
			return true;
		}
		if(index1 >= index2){
			return true;
		}else{
			return false;
		}
    }
    
    /**
     * Lane Port 목록에서 앞에서부터 찾은 port index
     * @param portCd
     * @return
     */
    private static int getPortIndex(String portCd){
    	
    	// A POD with a known ISO code is compared by that code, otherwise by the value given,
    	// against the lane's port array; the first match wins.
    	PortModel portModel = DataHelper.getPod(portCd);

    	if(portModel != null && !StringUtils.isEmpty(portModel.getIsoPortCd())){
	    	portCd = portModel.getIsoPortCd();
    	}
    	
    	String lane = DataHelper.getIndicator().getLane();
    	String[] ports = DataHelper.getLanePort(lane);
    	
    	for(int i=0 ; i < ports.length; i++){
    		if(portCd.equals(ports[i])){
    			return i;
    		}
    	}
    	
    	return -1;
    }
    
    /**
     * Lane Port 목록에서 뒤에서부터 찾은 port index
     * @param portCd
     * @return
     */
    private static int getPortIndexDesc(String portCd){
    	
    	// Same lookup as getPortIndex but searching from the last port, so a port listed twice
    	// gets its later position.
    	PortModel portModel = DataHelper.getPod(portCd);

    	if(portModel != null && !StringUtils.isEmpty(portModel.getIsoPortCd())){
	    	portCd = portModel.getIsoPortCd();
    	}
    	
    	String lane = DataHelper.getIndicator().getLane();
    	String[] ports = DataHelper.getLanePort(lane);
    	
    	for(int i= ports.length -1 ; i >=0 ; i--){
    		if(portCd.equals(ports[i])){
    			return i;
    		}
    	}
    	
    	return -1;
    }
    
    /**
     * 현재 항만과 Direction 위치를 기준으로 한 port 순번
     * @param portCd
     */
    private static int getPortIndexDirection(String portCd){
    	
    	// Unlike the other two lookups, a POD without a PortModel counts as unknown and yields -1
    	// at once.
    	PortModel portModel = DataHelper.getPod(portCd);
    	
    	if(portModel == null){
    		return -1;
    	}

    	if(!StringUtils.isEmpty(portModel.getIsoPortCd())){
	    	portCd = portModel.getIsoPortCd();
    	}
    	
    	// Finds the first entry of the full POD list that matches the indicator's port and
    	// direction; when none matches, the start stays 0.
    	ArrayList<LanePortRotationListDomain> list = DataHelper.getAllPods();
    	int index=0;
    	
    	//방향과 항만이 일치되는 Index
    	for(int i=0 ; i < list.size(); i++){
    		if(list.get(i).getPortCd().equals(DataHelper.getIndicator().getPort()) 
    				&& list.get(i).getDirCd().equals(DataHelper.getIndicator().getDirection())){
    			index = i;
    			break;
    		}
    	}
    	
    	// The position found in the getAllPods list is used as a start in the lane port array, so
    	// both must list ports in the same order.
    	String lane = DataHelper.getIndicator().getLane();
    	String[] ports = DataHelper.getLanePort(lane);
    	
    	// Counts positions cyclically from the start. Example: five lane ports and start 3 give
    	// position 3 the value 0, position 4 the value 1, position 0 the value 2 and position 2
    	// the value 4.
    	int seq=-1;
    	for(int i=index ; i < ports.length; i++){
    		seq++;
    		if(portCd.equals(ports[i])){
    			return seq;
    		}
    	}
    	
    	for(int i=0 ; i < index; i++){
    		seq++;
    		if(portCd.equals(ports[i])){
    			return seq;
    		}
    	}
    	
    	// A port found nowhere gets -1.
    	return -1;
    }    
    
    /**
     * 선형배열 시작, 마침열 리턴
     * @param bay
     * @param deckRow
     * @return
     */
    private static int[] getRowBounds(Bay bay, int deckRow){
        // Both bounds default to the given row, used when no hatch-cover shift range contains it.
        int tRow[] = new int[2];
        tRow[ 0] = deckRow;
        tRow[ 1] = deckRow;

        // First looks among all but the last shift range for one that is exactly this single row;
        // the second loop then searches from the last range back for any range containing the row.
        // Example: starts {0, 4} and ends {3, 7} with row 5 find no exact match; index 1 gives 4
        // <= 5 <= 7 and returns [4, 7].
        for(int i=0;i < bay.getHatchCoverCnt() - 1; i++){
            if((bay.getShiftEndDeck()[i] == deckRow) && (bay.getShiftStartDeck()[i] == deckRow)){
                tRow[ 0] = bay.getShiftStartDeck()[i];
                tRow[ 1] = bay.getShiftEndDeck()[i];
                return tRow;
            }
        }
        
        for(int j = bay.getHatchCoverCnt() - 1; j >= 0; j--){
            if((bay.getShiftStartDeck()[j] <= deckRow) && (deckRow <= bay.getShiftEndDeck()[j])){
                tRow[ 0] = bay.getShiftStartDeck()[j];
                tRow[ 1] = bay.getShiftEndDeck()[j];
                return tRow;
            }
        }
        return tRow;
    }    
	
    
    /**
     * Stack weight 초과 체크
     * @param isVoidCheck void 조건 체크여부
     */
    public static void checkStackingWeight(boolean isVoidCheck) {
        // Per row, deck and hold are each checked against their own maximum stack weight, starting
        // from the loaded weight recorded for that row in the bay.
        int b, r, tu, td;
        float ttl_wgt, cn_wgt;

        for(b = 0;b < myVessel.getDVesselDTO().getMaxBay(); b++) {
            Bay bay = myVessel.getBay(b);
            
            ttl_wgt = 0;

    		for (r = bay.getStartRow(); r <= bay.getEndRow();r++) {
    			int topTier = -1;
    			// Each container from startTier onward is recorded while the running weight still
    			// exceeds the limit, then its weight times 10 is taken off, stopping once the
    			// remainder is within the limit. Example: limit 100, loaded 130 and two containers
    			// of weight 2 record both (at 130, then 110), and the remainder 90 stops the walk.
    			cn_wgt = bay.getLoadedDeckWgt()[r];
    
				for (tu = bay.getStartTier(); tu < bay.getMaxHoldTier();tu++) {
					Cell cell = bay.getSlot(r, tu);
					
					if (cell != null){
						VContainer cn2 = OasisDataManager.getOslot(cell).getContainer();
						if(cn2 != null){
							// topTier is the first loaded tier met, the smallest loaded index in
							// the deck section, even if the walk stops early.
							if(topTier == -1) topTier = tu;
								
						    if((bay.getMaxDeckStackWgt()[r] < cn_wgt) && !isVoidCheck){
						    	addInvalidContainer(CHECK_STACKWEIGHT, "Over stacking weight", cn2);
						    }
						    
						    cn_wgt -= (cn2.weight * 10.0F);
						    
						    if(bay.getMaxDeckStackWgt()[r] >= cn_wgt){
						        break;
						    }
						}
					}
				}
            	
            	// Void 여부 계산
            	if(isVoidCheck && topTier>bay.getStartTier() && bay.getMaxDeckStackWgt()[r] <= bay.getLoadedDeckWgt()[r]) {
            		Cell cell = bay.getSlot(r, topTier);
					
					if (cell != null){
						VContainer cn2 = OasisDataManager.getOslot(cell).getContainer();
						if(cn2 != null) 
							addInvalidContainer(CHECK_VOID, "The void space is occurred by the limitation of stacking weight.", cn2);
					}
            	}
            	
            	
    			// The hold section repeats the same steps with hold loads and limits over tiers
    			// maxHoldTier to endTier.
    			topTier = -1;
                cn_wgt = bay.getLoadedHoldWgt()[r];
                for(td = bay.getMaxHoldTier(); td <= bay.getEndTier(); td++){
                    Cell cell = bay.getSlot(r, td);
                    
                    if (cell != null){
                        VContainer cn2 = OasisDataManager.getOslot(cell).getContainer();
                        if(cn2 != null){
	                        if(topTier == -1) topTier = td;
	                        
	                        if((bay.getMaxHoldStackWgt()[r] < cn_wgt) && !isVoidCheck){
	                            addInvalidContainer(CHECK_STACKWEIGHT, "Over stacking weight", cn2);
	                        }
	                        
	                        cn_wgt -= (cn2.weight * 10.0F);
	                        if(bay.getMaxHoldStackWgt()[r] >= cn_wgt){
	                            break;
	                        }
                        }
                    }
                }
                
            	// Void 여부 계산
            	if(isVoidCheck && topTier > bay.getMaxHoldTier() && bay.getMaxHoldStackWgt()[r] <= bay.getLoadedHoldWgt()[r]) {
            		Cell cell = bay.getSlot(r, topTier);
                    
                    if (cell != null){
                        VContainer cn2 = OasisDataManager.getOslot(cell).getContainer();
                        if(cn2 != null)
                        	addInvalidContainer(CHECK_VOID, "The void space is occurred by the limitation of stacking weight.", cn2);
                    }
            	}
    		}
        }
    }
	
    /**
     * Reefer CARGO TYPE, RF Receptable Check
     * Reefer Cargo는  RF/BR TYPE에만 STOWAGE 되어야 함.
     */
    public static void checkReeferStowage() {
        // Reefer cargo is accepted only in cells of slot type R or B; every loaded cell of every
        // bay is visited.
        int b, r, t;
        
        for(b = 0;b < myVessel.getDVesselDTO().getMaxBay(); b++) {
            Bay bay = myVessel.getBay(b);
            
            for(r = bay.getStartRow(); r <= bay.getEndRow();r++) {
                for(t = bay.getStartTier(); t <= bay.getEndTier();t++) {
                    Cell cell = bay.getSlot(r, t);
                    if(cell != null){
                        VContainer cn = OasisDataManager.getOslot(cell).getContainer();
                        if(cn != null){
                            if(cn.getCargo_type().matches(CntrProperty.CARGO_REEFER) && !cell.getSlotType().matches("R")
                                    && !cell.getSlotType().matches("B")){
                                addInvalidContainer(CHECK_REEFER, "Reefer cargo is stowed at the cell without a reefer receptacle.", cn);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 45ft 컨테이너 적재 셀 체크
     */
    public static void check45Stowage(){
        // 45-foot containers are accepted only in slot types L and B; findings are stored with the
        // CHECK_REEFER code, so they count under that type.
        int b, r, t;
                
        for(b = 0;b < myVessel.getDVesselDTO().getMaxBay(); b++) {
            Bay bay = myVessel.getBay(b);

        	
            for(r = bay.getStartRow(); r <= bay.getEndRow();r++) {
                for(t = bay.getStartTier(); t <= bay.getEndTier();t++) {
                    Cell cell = bay.getSlot(r, t);
                    if(cell != null){
                        VContainer cn = OasisDataManager.getOslot(cell).getContainer();
                        if(cn != null){
                        	if(cn.getSize().matches(CntrProperty.SIZE_45FT) && !"L".equals(cell.getSlotType()) && !"B".equals(cell.getSlotType())){
                        		addInvalidContainer(CHECK_REEFER, "The container is stowed at the cell not defined for 45' container", cn);
                            }
                        }
                    }
                }
            }
        }
    }    
	
    /**
     * Void space Validation 
     */
	public static void checkVoidSpace(){
		// Three void sources in fixed order: over-dimension cargo, hatch-cover clearance in void
		// mode and stack weight in void mode.
		checkVoidSpaceByAKBB();
		checkVoidSpaceByHiCube();
		checkVoidSpaceByStackWeight();
	}
	
	
	
	
    /**
     * awkward, break bulk Void Space
     */
    private static void checkVoidSpaceByAKBB(){
        int r, t, slt, k;
        int over_slotp = 0, over_slots = 0, over_slotf = 0, over_slota = 0, over_sloth = 0;
        int start_row = 0, end_row = 0, over_tier = 0, start_tier = 0;

        /* Awkward Cargo 하단 영역에 배정 가능한 셀이 남아 있으면 Void Space로 처리 */
		for(int b = 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
            // For each awkward or break-bulk container, the rows it overhangs (r - over_slotp to r
            // + over_slots) are scanned in its own section from the section's first tier up to,
            // but not including, its tier.
            Bay bay = myVessel.getBay(b);
            
            for(r = bay.getStartRow(); r <= bay.getEndRow();r++) {
                for(t = bay.getStartTier(); t <= bay.getEndTier();t++) {
                    Cell cell = bay.getSlot(r, t);
                    
                    if(cell != null){
                        VContainer cn = OasisDataManager.getOslot(cell).getContainer();
                        if(cn != null){
                            if((cn.getCargo_type().matches(CntrProperty.CARGO_AWKWARD)) || (cn.getCargo_type().matches(CntrProperty.CARGO_BREAKBULK))){

                                if(cn.over_slotp.length() <= 0){
                                    over_slotp = 0;
                                }else{
                                    over_slotp = Integer.valueOf(cn.over_slotp).intValue();
                                }
                                
                                if(cn.over_slots.length() <= 0){
                                    over_slots = 0;
                                }else{
                                    over_slots = Integer.valueOf(cn.over_slots).intValue();
                                }
                                
                                if(cn.over_slotf.length() <= 0){
                                    over_slotf = 0;
                                }else{
                                    over_slotf = Integer.valueOf(cn.over_slotf).intValue();
                                }

                                if(cn.over_slota.length() <= 0){
                                    over_slota = 0;
                                }else{
                                    over_slota = Integer.valueOf(cn.over_slota).intValue();
                                }
                                
                                if(cn.over_sloth.length() <= 0){
                                    over_sloth = 0;
                                }else{
                                    over_sloth = Integer.valueOf(cn.over_sloth).intValue();
                                }
                                
                                start_row = (r - over_slotp);
                                end_row = (r + over_slots);
                                over_tier = t - over_sloth;
                                
                                start_tier = bay.getStartTier();
                                // A hold container scans from maxHoldTier, a deck container from
                                // startTier.
                                if(!bay.bDeck(t)){
                                	start_tier = bay.getMaxHoldTier();
                                }

                                for(slt = start_row; slt <= end_row; slt++){
                                	for(k = start_tier; k < t; k++){
	                                    Cell slot2 = bay.getSlot(slt, k);
	                                    if(slot2 != null){
	                                        PlanSlot oslot = OasisDataManager.getOslot(slot2);
	
	                                        // A plannable cell in that area counts as void; the
	                                        // break leaves only the tier loop, so the container
	                                        // may be recorded once for each row of the range.
	                                        if(oslot.canPlan()){
	                                            addInvalidContainer(CHECK_VOID, "The void space was occurred because of the over dimension.", cn);
	                                            break;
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
    
    
    /**
     * Shifting Kind of Void Space
     */
    private static void checkVoidSpaceByHiCube(){
    	// Void mode of the hatch-cover check records every container past the clearance, not just
    	// the topTier one.
    	checkHatchCoverClearance(true);
    }    
    
    
    /**
     * Stacking Kind of Void Space
     */
    private static void checkVoidSpaceByStackWeight(){
    	// Void mode of the stack-weight check records only the topTier container of a section
    	// whose load reaches its limit.
    	checkStackingWeight(true);
    }
    
    /**
     * 적재 셀 Overlap & Over Cell
     */
    public static void checkOverlapStowage(){
        // For awkward and break-bulk cargo, checks that the overhang area stays inside the bay's
        // table and its section, and that no other container or undefined cell lies inside it.
        int rs, re, ts, r, t, b;
        
        int over_slotp = 0, over_slots = 0, over_slotf = 0, over_slota = 0, over_sloth = 0;

    	for(b = 0;b < myVessel.getDVesselDTO().getMaxBay(); b++) {
            Bay bay = myVessel.getBay(b);
            for(r = bay.getStartRow();r <= bay.getEndRow();r++) {
                for(t = bay.getStartTier();t <= bay.getEndTier();t++) {
                    Cell cell = bay.getSlot(r, t);
                    if(cell != null){
                        VContainer cn = OasisDataManager.getOslot(cell).getContainer();
                        if(cn != null){
                            if( (cn.getCargo_type().matches(CntrProperty.CARGO_AWKWARD)) || cn.getCargo_type().matches(CntrProperty.CARGO_BREAKBULK) ){
                                if(cn.over_slotp.length() <= 0){
                                    over_slotp = 0;
                                }else{
                                    over_slotp = Integer.valueOf(cn.over_slotp).intValue();
                                }
                                if(cn.over_slots.length() <= 0){
                                    over_slots = 0;
                                }else{
                                    over_slots = Integer.valueOf(cn.over_slots).intValue();
                                }
                                if(cn.over_slotf.length() <= 0){
                                    over_slotf = 0;
                                }else{
                                    over_slotf = Integer.valueOf(cn.over_slotf).intValue();
                                }

                                if(cn.over_slota.length() <= 0){
                                    over_slota = 0;
                                }else{
                                    over_slota = Integer.valueOf(cn.over_slota).intValue();
                                }

                                if(cn.over_sloth.length() <= 0){
                                    over_sloth = 0;
                                }else{
                                    over_sloth = Integer.valueOf(cn.over_sloth).intValue();
                                }
                                //table 영역을 벗어나면 error
                                if(bay.bDeck(t)){
                                    if((t - over_sloth) < 0){
                                        addInvalidContainer(CHECK_OVERLAP, "The container is stowed over the undefined cell.", cn);
                                    }
                                }else{
                                    if((t - over_sloth) < bay.getMaxHoldTier()){
                                        addInvalidContainer(CHECK_OVERLAP, "The container is stowed over the hatch cover.", cn);
                                    }
                                }
                                // The area spans rows r - over_slotp to r + over_slots and tiers t
                                // - over_sloth to t, skipping the container's own cell; each
                                // occupied neighbour adds a separate finding.
                                rs = r - over_slotp;
                                re = r + over_slots;
                                ts = t - over_sloth;
                                for(int rr = rs; rr <= re;rr++) {
                                    for(int tt = ts; tt <= t ;tt++) {
                                        if(rr == r && tt == t){
                                            continue;
                                        }
                                        
                                        Cell adjCell = bay.getSlot(rr, tt);
                                        if(adjCell != null){
                                            VContainer adjCn = OasisDataManager.getOslot(adjCell).getContainer();
                                            if(adjCn != null){                                                
                                                addInvalidContainer(CHECK_OVERLAP, "The container overlapped with the adjacent container <" + adjCn.getContainer_no() + ">.", cn);
                                            }
                                        }else{
                                            // An undefined cell ends the tier scan of that row
                                            // only; the other rows of the area are still checked.
                                            addInvalidContainer(CHECK_OVERLAP, "The container is stowed over the undefined cell.", cn);
                                            break;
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
     * Invalid Container Number
     */
    public static void checkInvalidCntrNos(Hashtable cntrs){
    	// Walks every current container; checkCntrNo's codes 1 to 5 pick the message, and code 0
    	// records nothing.
    	Iterator ir = cntrs.keySet().iterator();
    	while(ir.hasNext()){
    		String key = ir.next().toString();
    		VContainer cn = (VContainer)cntrs.get(key);
    		
    		String cno = cn.container_no.trim();
    		// A blank number is accepted unless the container's status is S, the stack status.
    		if(cno.length() > 0){
    			switch(checkCntrNo(cn.container_no)){
               	case 1: 	addInvalidContainer(CHECK_INVALID_NO, "The length of container number is too long.", cn);
           		break;
           	case 2: 	addInvalidContainer(CHECK_INVALID_NO, "The length of container number is too short.", cn);
                   break;
           	case 3: 	addInvalidContainer(CHECK_INVALID_NO, "The prefix of container number is wrong.", cn);
                   break;
           	case 4: 	addInvalidContainer(CHECK_INVALID_NO, "The postfix of container number is wrong.", cn);
                   break;
           	case 5: 	addInvalidContainer(CHECK_INVALID_NO, "Wrong check digit. " + checkDigit + " is correct.", cn);
                   break;
               }
    		}else{
    			// 번호가 없는 STACK 컨테이너는 오류
    			if(cn.status.matches("S")) 
    				addInvalidContainer(CHECK_INVALID_NO, "Missing container number for stack container.", cn);
    		}
    	}
    }    

    /**
     * Modulo11에 의해 체크디지트 검증
     * @param cno
     * @return
     */
	public static int checkCntrNo(String cno){
		// Codes: 1 longer than 11, 2 shorter, 3 first four characters not letters, 4 next seven
		// not digits, 5 check digit mismatch, 0 valid; tests run in that order and the first
		// failure wins.
		cno = cno.toUpperCase();
		int len = cno.length();
        
        if (len > 11)    return 1;
        if (len < 11)    return 2;
        
        // prefix check
        if(!cno.substring(0, 4).matches("[a-zA-Z]{4}"))    return 3;
        
        // postfix check
        if(!cno.substring(4, 11).matches("\\d{7}"))    return 4;
        
        // Also stores the computed digit in checkDigit for the caller's message; the eleventh
        // character is the digit it is compared with.
        checkDigit = generateCheckDigit(cno);
        if(checkDigit == Integer.parseInt(cno.substring(10, 11)))
        	return 0;
        else
        	return 5;
	}
	
	/**
	 * Weighted sum of the first ten characters: letters through the table at index char - 65,
	 * digits by value, weights doubling 1, 2, 4 up to 512; the sum modulo 11 is returned, with 10
	 * mapped to 0. Example: sum 1234 gives 2, and sum 1231 gives 10 and so 0. Expects the first
	 * four characters to be upper-case A to Z, which checkCntrNo ensures first.
	 */
	private static int generateCheckDigit(String cno){
		/** ISO 6346 ALPHABET CODE NO
		 *  0~9 : 0~9
		 */
		int[] digitNo = {	10, 12, 13, 14, 15, 16, 17, 18, 19, 20, // A ~ J
				21, 23, 24, 25, 26, 27, 28, 29, 30, 31, // K ~ T
				32, 34, 35, 36, 37, 38 };// U ~ Z	
		
		int sum =0, digit = 0, sq = 1;
		
		for(int i = 0;i < 10;i++){
			if(i < 4) digit = digitNo[cno.charAt(i) - 65];
			else digit = Integer.valueOf(cno.substring(i, i+1));
			
			sum += digit * sq;
			
			sq *= 2;
		}
		
		int mod = (sum % 11);
		
		if(mod == 10) mod = 0;
		
		return mod;
	}
    
	/**
	 * 중복 컨테이너 번호 체크
	 */
    public static void checkDuplicateCntrNo(Hashtable cntrs){
    	// Compares every container with every other, restarting the inner iterator after each
    	// outer step; a pair with the same non-empty number gives one finding for each member,
    	// naming the other's position.
    	Iterator ir = cntrs.keySet().iterator();
	    Iterator ir2 = cntrs.keySet().iterator();
    	while(ir.hasNext()){
    		String key = ir.next().toString();
    		VContainer cn = (VContainer)cntrs.get(key);
    		while(ir2.hasNext()){
	    		String key2 = ir2.next().toString();
	       		VContainer cn2 = (VContainer)cntrs.get(key2);
	       		// 자기 자신은 제외
	       		if(key.matches(key2)) continue;
	       		
	       		// The inner loop stops at the first match, so a number held by three containers
	       		// still gives each of them just one finding.
	       		if(cn.container_no.length() > 0 && cn.container_no.matches(cn2.container_no)){
	       			addInvalidContainer(CHECK_DUPLICATED_NO, "Duplicated container number. <position: "+cn2.stow_position+">" , cn);
	       			break;
	       		}
	       	}
    		
    		ir2 = cntrs.keySet().iterator();
    	}
    	
    }    
    
    
    /**
     * 
     * @param cno
     * @param cn
     * @return
     */
    public static String checkContainerNo(String cno, VContainer cn){
    	// 신규 Li인 경우 필수항목 CHECK 하지 않음
    	if(cn.status.matches(CntrProperty.STATUS_LI) && cno.trim().length() <= 0) return null;
    	
    	// Order matters: blank LI containers pass before the format rules, the format rules run
    	// before the stack-mandatory rule, and the duplicate search runs only when everything else
    	// passes.
    	String error = ContainerValidator.runInputValidation(1, cno);
        if(error != null) return error;
    	
    	
        // 공란이면서 stack 경우 에러처리
        if(cn.status.matches(CntrProperty.STATUS_STACK) && cno.trim().length() <= 0) return "Container no is mandatory item for stacking container";
		
        
		return checkDuplicateCntrNo(cno, cn);
				
    }

    /**
     * @param cno
     * @param cn
     * @return
     */
    private static String checkDuplicateCntrNo(String cno, VContainer cn){
    	// Searches all current containers except the one being edited (same key) and reports the
    	// first whose number equals cno, naming its bay, row and tier.
    	Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
    	Iterator ir = cntrs.keySet().iterator();

		while(ir.hasNext()){
			String key = ir.next().toString();
			if(cn.key.matches(key)) continue;

			VContainer cn2 = (VContainer)cntrs.get(key);
    		if (cn2.container_no.matches(cno)) {
    			return "The new container number <+"+cno+"> is already exist at the position <"+cn2.bay+cn2.row+cn2.tier+">.";
    		}
    	}
    	
    	return null;
    }
    
    /**
     * @param pos
     * @param cn
     * @return
     */
    public static String checkCellPosition(String pos, VContainer cn){
    	
    	// pos is read as two-character bay, row and tier fields, so it needs at least six
    	// characters or substring throws.
    	String bayNo = pos.substring(0,2);
    	String rowNo = pos.substring(2,4);
    	String tierNo = pos.substring(4,6);
    	    	
    	Bay bay = myVessel.getBay(bayNo);
    	boolean isOK = false;
    	int i, tierIdx =-1, rowIdx = -1;
    	
    	if(bay == null) return "Undefined bay number. - "+bayNo;

    	// check tier
		for (i = 0; i < bay.getTiers().length; i++) {
			if (bay.getTiers()[i].matches(tierNo)) {
				isOK = true;
				tierIdx = i;
				break;
			}
		}
		if (!isOK) {
			return "Undefined tier number. - " + tierNo;
		}
		
		// check Row
		isOK = false;
		// Row text is matched against the deck row labels in both the deck and the hold case.
		if(bay.bDeck(tierIdx)){
			for (i = 0; i < bay.getDeckRows().length; i++) {
				if (bay.getDeckRows()[i].matches(rowNo)) {
					isOK = true;
					rowIdx = i;
					break;
				}
			}
		}else{
			for (i = 0; i < bay.getDeckRows().length; i++) {
				if (bay.getDeckRows()[i].matches(rowNo)) {
					isOK = true;
					rowIdx = i;
					break;
				}
			}
		}
		if (!isOK) {
			return "Undefined row number. - " + rowNo;
		}
		
		// 셀 Position 체크
		Cell slot = bay.getSlot(rowIdx, tierIdx);
		if(slot == null) return "Undefined cell.";
		
		// A 20-foot container needs a bay of cell size 2, and any other size needs a bay whose
		// cell size is not 2.
		if(cn.size.matches(CntrProperty.SIZE_20) && bay.getCellSize() != 2){
			return "The length of container and cell position are not matched.";
		}else if(!cn.size.matches(CntrProperty.SIZE_20) && bay.getCellSize() == 2){
			return "The length of container and cell position are not matched.";
		}


		// 기존 컨테이너가 존재하는지 체크, 존재하면 불가
		PlanSlot oslot = OasisDataManager.getOslot(slot);
		// canPlan false means the cell is taken or blocked, which is reported as occupied.
		if(!oslot.canPlan())
			return "The position is already occupied by the other container.";
		

		// reefer, 45 cargo validation
    	if(cn.size.matches(CntrProperty.SIZE_45FT) && !slot.getSlotType().matches("L") && !slot.getSlotType().matches("B")){
        	return "The new position is not allowed for the 45' containers.";
        }else if(cn.cargo_type.matches(CntrProperty.CARGO_REEFER) && !slot.getSlotType().matches("R") && !slot.getSlotType().matches("B")){
        	return "The new position is not allowed for the reefer cargo.";
        }
    	
    	// The slot-type rules above mirror check45Stowage and checkReeferStowage; reaching here
    	// means the position is accepted.
    	return null;
    }
	
    
    /**
     * Stow되지 않는 Floating Space를 체크하기 위함 
     * 적재된 셀 위쪽에 배정 가능한 빈 셀이 남아 있으면 Floating space로 처리
     */
	private static void checkFloatingSpaces(){
		
        // Each row is checked twice, once over deck tiers startTier to maxHoldTier - 1 and once
        // over hold tiers; cells with no cell id are ignored.
        int r, t;
        
        for(int b=0;b < myVessel.getDVesselDTO().getMaxBay(); b++) {
        	
            Bay bay = myVessel.getBay(b);
            for(r = bay.getStartRow();r <= bay.getEndRow();r++) {
            	boolean isCovered = false;
            	for(t = bay.getStartTier();t < bay.getMaxHoldTier();t++){
                    Cell cell = bay.getSlot(r, t);
                    if ((cell != null) && !NullChecker.isNullOrEmpty(cell.getCellId())) {
	                    PlanSlot slot = OasisDataManager.getOslot(cell);
	                    VContainer cntr = slot.getContainer();

	                    // After the first unplannable cell other than type U in a section, each
	                    // later plannable cell is reported; a placeholder VContainer carries its
	                    // position because no real container is there.
	                    if(isCovered){
		                    if(slot.canPlan()){
		                    	cntr = new VContainer();
		                    	// key is the bay number plus the row and tier labels, the same
		                    	// form as a position string.
		                    	cntr.key = bay.getBayNo() + bay.getDeckRows()[r] + bay.getTiers()[t];
		                    	cntr.bay = bay.getBayNo();
		                    	cntr.row = bay.getDeckRows()[r];
		                    	cntr.tier = bay.getTiers()[t];
        						addInvalidContainer(CHECK_FLOATING, "Floating space!" , cntr);
		                    }
	                    }else{
	                    	// 배정 불가 셀 중 U 타입은 Pass
	                    	if(!slot.canPlan() && !"U".equals(cell.getSlotType())){
	                            isCovered = true; 
	                    	}
	                    }
	                }
		    	}
            	// Resetting here keeps a blocked deck cell from marking hold cells.
            	isCovered = false;
            	for(t = bay.getMaxHoldTier();t <= bay.getEndTier();t++){
                    Cell cell = bay.getSlot(r, t);
                    if ((cell != null) && !NullChecker.isNullOrEmpty(cell.getCellId())) {
	                    PlanSlot slot = OasisDataManager.getOslot(cell);
	                    VContainer cntr = slot.getContainer();
	 
	                    if(isCovered){
		                    if(slot.canPlan()){
		                    	cntr = new VContainer();
		                    	cntr.key = bay.getBayNo() + bay.getDeckRows()[r] + bay.getTiers()[t];
		                    	cntr.bay = bay.getBayNo();
		                    	cntr.row = bay.getDeckRows()[r];
		                    	cntr.tier = bay.getTiers()[t];
	        					addInvalidContainer(CHECK_FLOATING, "Floating space!" , cntr);
		                    }
	                    }else{
	                    	// 배정 불가 셀 중 U 타입은 Pass
	                    	if(!slot.canPlan() && !"U".equals(cell.getSlotType())){
	                            isCovered = true; 
	                    	}
	                    }
                    }
		    	}

	    	}
    	}
	}
	
    /**
     * 셀 size와 컨테이너 size, type 데이터 검증
     */    
    private static void checkDataInvalidation(){
    	// Visits tiers 0 to endTier of every row and records at most one data problem per loaded
    	// cell, as the branches exclude each other.
    	VContainer cntr;
    	
        int r, t;

        for(int b = 0;b < myVessel.getDVesselDTO().getMaxBay(); b++) {
            Bay bay = myVessel.getBay(b);
            for(r = bay.getStartRow();r <= bay.getEndRow();r++) {
            	boolean isCovered = false;
            	for(t = 0;t <= bay.getEndTier();t++){
                    Cell cell = bay.getSlot(r, t);
                    if(cell != null){
	                    PlanSlot slot = OasisDataManager.getOslot(cell);
	                    if(slot != null){
		                    cntr = slot.getContainer();
		                    if(cntr != null){
		                    	// Cell size is compared as text: in cell-size-2 bays a container
		                    	// must be LENGTH_2, "3" or SIZE_HIGH; in cell-size-4 bays
		                    	// LENGTH_4, LENGTH_H, LENGTH_5, "W" or "X".
		                    	if(CntrProperty.LENGTH_2.equals(String.valueOf(bay.getCellSize()))
		                    			&& !CntrProperty.LENGTH_2.equals(cntr.size) && !"3".equals(cntr.size) && !CntrProperty.SIZE_HIGH.equals(cntr.size)){
		                    		addInvalidContainer(CHECK_DATA_VALIDATION, "Invalid Size(Cell & Container)" , cntr);
		                    	}else if(CntrProperty.LENGTH_4.equals(String.valueOf(bay.getCellSize()))
		                    			&& !CntrProperty.LENGTH_4.equals(cntr.size) && !CntrProperty.LENGTH_H.equals(cntr.size) && !CntrProperty.LENGTH_5.equals(cntr.size) && !"W".equals(cntr.size) &&  !"X".equals(cntr.size)){
		                    		addInvalidContainer(CHECK_DATA_VALIDATION, "Invalid Size(Cell & Container)" , cntr);
		                    	}else if(StringUtils.isEmpty(cntr.size)){
		                    		addInvalidContainer(CHECK_DATA_VALIDATION, "Invalid Size(Blank)" , cntr);
		                    	}else if(StringUtils.isEmpty(cntr.cntr_type)){
		                    		addInvalidContainer(CHECK_DATA_VALIDATION, "Invalid Type(Blank)" , cntr);
		                    	}
		                    }
	                    }
                    }
				}
	    	}
    	}
    }    
    
    /**
     * 20hc Check
     */    
    public static void check20hcBalance(){
        // Every loaded cell is tested by checkUnder20HC and recorded when it reports an imbalance.
        int r, t;
        
        for(int b = 0;b < myVessel.getDVesselDTO().getMaxBay(); b++) {
        	
            Bay bay = myVessel.getBay(b);
            for(r = bay.getStartRow();r <= bay.getEndRow();r++) {
            	for(t = bay.getStartTier();t <= bay.getEndTier(); t++){
                    Cell cell = bay.getSlot(r, t);
                    if((cell != null)) {
	                    VContainer cn = OasisDataManager.getOslot(cell).getContainer();
	                    if(cn != null){
	                    	if(checkUnder20HC(myVessel.getHatch(bay.getHatchIdx()), bay, cell))
	                    		addInvalidContainer(CHECK_20HC_BALANCE, "20HC balance problem from previous && next BAY" , cn);
	                    }
	                }
		    	}
	    	}
    	}
    }
	
    
    /**
     * 앞뒤 BAY의 상단 20HC 개수 비교
     * @param hatch
     * @param bay
     * @param cell
     * @return
     */
    private static boolean checkUnder20HC(Hatch hatch, Bay bay, Cell cell){
    	
    	// Compares the hatch's first and last bays, not the bays next to the given bay; only
    	// hatches of type "B" with two distinct end bays are checked.
    	Bay prevBay = hatch.getBay(hatch.getStartBay());
    	Bay nextBay = hatch.getBay(hatch.getEndBay());
    	
    	if(!"B".equals(hatch.getType()) || prevBay == null || nextBay == null || prevBay == nextBay)
    		return false;
    	
    	// A deck cell counts the tiers after it up to maxHoldTier - 1, a hold cell up to endTier.
    	if(cell.getTierIdx() < bay.getMaxHoldTier()){
    		return checkUnder20HC_logic(cell, prevBay, nextBay, bay.getMaxHoldTier());
    	}else{
    		return checkUnder20HC_logic(cell, prevBay, nextBay, bay.getEndTier() + 1);
    	}
    }
    
    /**
     * cell 아래쪽 tier의 20HC 개수 비교
     * @param cell
     * @param prevBay
     * @param nextBay
     * @param imaxTier
     * @return
     */
    private static boolean checkUnder20HC_logic(Cell cell, Bay prevBay, Bay nextBay,int imaxTier){
    	int prevCnt=0;
    	int nextCnt=0;
    	Cell cell2;
    	PlanSlot slot2;
    	
    	// The given cell's row index is reused in both bays, so they must share row indexing; null
    	// and type U cells are skipped. Example: two SIZE_HIGH containers in those tiers of the
    	// first bay and one in the last give counts 2 and 1, so true.
    	for(int itier=cell.getTierIdx() + 1; itier < imaxTier; itier = itier + 1){
    		cell2 = prevBay.getSlot(cell.getRowIdx(),  itier);
    		if(!(cell2 == null || "U".equals(cell2.getSlotType()))){
    			slot2 = OasisDataManager.getOslot(cell2);
        		if(slot2.getContainer() != null && CntrProperty.SIZE_HIGH.equals(slot2.getContainer().getSize())){
        			prevCnt++;
        		}
    		}
    		
    		cell2 = nextBay.getSlot(cell.getRowIdx(),  itier);
    		if(!(cell2 == null || "U".equals(cell2.getSlotType()))){
    			slot2 = OasisDataManager.getOslot(cell2);
        		if(slot2.getContainer() != null && CntrProperty.SIZE_HIGH.equals(slot2.getContainer().getSize())){
        			nextCnt++;
        		}
    		}
    	}
    	
    	if(prevCnt != nextCnt) return true;
    	
    	return false;
    }
    
    
    
    /**
     * imdg segregation check
     */
    public static void checkImdgSegregation(){
		// The shared segregator is set to check mode 2 without radiant heat and run in a
		// ProgressMonitorDialog, forked to a worker thread with cancel enabled; the call blocks
		// until the work ends.
		IMDGSegregator segregator = IMDGSegregator.getInstance();
		segregator.setCheckMode(2);
		segregator.setCheckRadientHeat(false);
    	try {
			new ProgressMonitorDialog(null).run(true, true,
					segregator);
		} catch (InvocationTargetException e) {
			// A failure or a cancel is only logged; the loop below still reads whatever
			// errorCntrList holds.
			log.error(e);
		} catch (InterruptedException e) {
			log.error(e);
		}

        // Each StowProblem becomes a finding on the problem's container, with its description
        // prefixed by "IMDG-".
        for(int i = 0; i < IMDGSegregator.errorCntrList.size(); i++) {
        	StowProblem prb = (StowProblem)IMDGSegregator.errorCntrList.get(i);
    		addInvalidContainer(CHECK_IMDG, "IMDG-" + prb.getDescription(), prb.getCn());
        }
    }
        
    /**
     * 잘못된 배열을 저장
     * @param checkFlag
     * @param reason
     * @param cn
     */
    private static void addInvalidContainer(int checkFlag, String reason, VContainer cn){
    	// Appends without any duplicate test, so one container can carry several findings from the
    	// same or different checks.
    	InvalidStowItem invalidItem = new InvalidStowItem(checkFlag, reason, cn);
    	invalidCntrList.add(invalidItem);
    }
    
    /**
     * 잘못된 배열을 맵에 저장 ( position 기준으로 한셀에 중복된 룰에 대한 Message 허용하지 않음.)
     * @param checkFlag
     * @param reason
     * @param cn
     */
    private static void addMapInvalidContainer(int checkFlag, String reason, VContainer cn){
    	InvalidStowItem invalidItem = new InvalidStowItem(checkFlag, reason, cn);
    	// A later finding for the same stow_position replaces the earlier one.
    	invalidCntrMap.put(cn.stow_position, invalidItem);
    }	    
    
    /**
     * 검증 실행.
     * @param validationFlags
     * @return
     */
    public static ArrayList runValidation(boolean[] validationFlags){
    	
    	// Reloads the vessel and starts fresh collections before any check, so earlier findings
    	// are dropped; the returned list is the shared static one, which the next run replaces.
    	myVessel = OasisDataManager.getMyVessel();
    	Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
    	invalidCntrList = new ArrayList();
    	invalidCntrMap = new HashMap();
    	
        // Flags are read by CHECK_ index up to CHECK_IMDG, so the array needs at least 16 entries;
        // the checks run in this fixed order.
        if(validationFlags[CHECK_HATCHCOVER])			checkHatchCoverClearance(false);
        if(validationFlags[CHECK_CELLGUIDE]) 		checkCellGuideClearance();
        if(validationFlags[CHECK_ROTATION]) 		checkPortRotation();
        if(validationFlags[CHECK_STACKWEIGHT]) 	checkStackingWeight(false);
        if(validationFlags[CHECK_REEFER]) 			checkReeferStowage();
        if(validationFlags[CHECK_45]) 						check45Stowage();
        if(validationFlags[CHECK_VOID]) 					checkVoidSpace();
        if(validationFlags[CHECK_OVERLAP]) 				checkOverlapStowage();
        if(validationFlags[CHECK_INVALID_NO]) 		checkInvalidCntrNos(cntrs);
        if(validationFlags[CHECK_DUPLICATED_NO]) 	checkDuplicateCntrNo(cntrs);
        if(validationFlags[CHECK_FLOATING]) 			checkFloatingSpaces();
        if(validationFlags[CHECK_DATA_VALIDATION]) 	checkDataInvalidation();
        if(validationFlags[CHECK_20HC_BALANCE])		check20hcBalance();
        if(validationFlags[CHECK_IMDG]) 							checkImdgSegregation();
        // Index CHECK_2040 is read only when present, so an array of 16 or 17 entries skips the
        // mixed-size check.
        if(validationFlags.length > CHECK_2040 && validationFlags[CHECK_2040]) checkLoadMixedCntrSize();
        
    	return invalidCntrList;
    }
    
    /**
     * 한 Row에 20ft, 40ft 혼적 여부 체크
     */
    private static void checkLoadMixedCntrSize(){
    	// Only bays in hatches of type "B" are examined; each loaded cell is compared with tier t
    	// + 1, so the loop stops one tier before endTier.
    	Bay bay;
    	Hatch hatch;
        for(int b = 0; b < myVessel.getDVesselDTO().getMaxBay(); b++) {
    		bay = myVessel.getBay(b);
    		hatch = myVessel.getHatch(bay.getHatchIdx());
    		if("B".equals(hatch.getType())){
    			for(int r = bay.getStartRow(); r <= bay.getEndRow(); r++){
    				for(int t = bay.getStartTier(); t < bay.getEndTier(); t++){
	    		        Cell cell = bay.getSlot(r, t);
	    		        if(cell != null && !"U".equals(cell.getSlotType())){
		    		        VContainer cn = OasisDataManager.getOslot(cell).getContainer();
		    		        if(cn != null){
		    		        	// check tier upper
		    		        	Cell cell2 = bay.getSlot(r, t + 1);
		    		        	if(cell2 != null && !"U".equals(cell2.getSlotType())){
			    		        	VContainer cn2 = OasisDataManager.getOslot(cell2).getContainer();
				        			// Only cell-size-2 bays report, and a finding is recorded when
				        			// the cell at t + 1 is empty or has a different cell size from
				        			// the container's cell.
				        			if(bay.getCellSize() == 2){
				        				if(cn2 == null){
				        					addInvalidContainer(CHECK_MIXED_POD_IN_BLOCK, "40ft and 20ft containers cannot be mixed and loaded on one row.", cn);
				        				} else if(cell.getCellSize() != cell2.getCellSize()){
				        					addInvalidContainer(CHECK_MIXED_POD_IN_BLOCK, "40ft and 20ft containers cannot be mixed and loaded on one row.", cn);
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
     * 유형별 Invalid Container 개수
     * @param type
     * @return
     */
    public static int CountOfInvalidContainer(int type){
    	// Resets both collections, runs only the named check and returns the number of findings;
    	// types outside the switch return 0, and the vessel is not reloaded here.
    	invalidCntrList = new ArrayList();
    	invalidCntrMap = new HashMap(); // 전부 초기화 필요함
    	switch(type){
    		// Rotation findings reach the list through addMap2List, so they are counted as well.
    		case CHECK_ROTATION:		checkPortRotation();	break;
    		case CHECK_STACKWEIGHT:	checkStackingWeight(false);	break;
    		case CHECK_VOID: 		checkVoidSpace();	break;
    		case CHECK_AWK_VOID: 	checkVoidSpaceByAKBB();		break;
    		case CHECK_OVERLAP: 	checkOverlapStowage();	break;
    		case CHECK_IMDG: 		checkImdgSegregation(); break;	
    		case CHECK_20HC_BALANCE: check20hcBalance();	 break;
    	}
    	return invalidCntrList.size();
    }
    
}
