/*
 * Keeps a vessel bay's per-row loaded deck and hold weights in step when a cell's weight changes,
 * and pushes the new figures to weight display objects looked up by key in OasisDataManager. Both
 * public entry points store the vessel, bay, row, add flag and event flag in static fields, which
 * the private helpers then read. Cells whose tier is below the bay's max hold tier go through the
 * deck routines, and all other cells go through the hold routines. For hatch type "B", half the
 * weight is also applied to neighbouring bays. passWeightRegulation first asks the user when the
 * remaining capacity would go negative, and stops if the user refuses.
 */
package com.evratia.client.plan.common.function;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;

import java.text.DecimalFormat;
import java.util.Hashtable;

public class WeightCalculation{
	/**
	 * These fields are shared by every call and overwritten by each entry point, so a helper
	 * always sees the state of the latest call.
	 */
	private static Vessel myVessel;
	private static Bay    bay;
	private static int    iRow;
	private static boolean badd;
	private static boolean bevent;
    /**
     * Holds the user's last answer under key 11 as RESULT_YES ("1") or RESULT_NO ("0"); it
     * persists across calls until resetMsgResult replaces the table.
     */
    private static Hashtable msgResult= new Hashtable();
    private static String   RESULT_NO = "0";
    private static String   RESULT_YES = "1";
    /**
     * Shows the negative remaining weight scaled by 0.1 with one decimal, e.g. -25 becomes "-2.5".
     */
    private static DecimalFormat df1 = new DecimalFormat("0.0");
	
	//오웨이트 이벤트 발생
	public static void weightRegulation(boolean event, Cell cell, int iwgt, boolean add){
		myVessel= OasisDataManager.getMyVessel();
		bay= myVessel.getBay(cell.getBayIdx());
		iRow  = cell.getRowIdx();
		badd  = add;
		// The event flag decides whether hold and hatch cover displays get a change event or a
		// silent setWeight.
		bevent= event;
		
		if(cell.getTierIdx() < bay.getMaxHoldTier()){
			regulateDeckWeight(bay, iwgt);
			addAddjustOtherBay(true, iwgt);  //양쪽 bay를 조정
		}else{
			regulateHoldWeight(bay, iwgt);
			addAddjustOtherBay(false, iwgt);
		}
	}
	
	//남는 무게가 음수가 되면 사용자에게 물어보고, 거절하면 false를 돌려준다.
	public static boolean passWeightRegulation(Cell cell, int iwgt, boolean add){
		myVessel= OasisDataManager.getMyVessel();
		bay= myVessel.getBay(cell.getBayIdx());
		iRow  = cell.getRowIdx();
		badd  = add;
		// Forced to true, so every display update made through this path fires a change event.
		bevent= true;
		
		if(cell.getTierIdx() < bay.getMaxHoldTier()){
			// The check runs before any weight is changed, so a refusal leaves every bay
			// untouched.
			if(!asknCheckMiunsWeight(true, iwgt)){
				return false;
			}
			regulateDeckWeight(bay, iwgt);
			addAddjustOtherBay(true, iwgt);  //양쪽 bay를 조정
		}else{
			if(!asknCheckMiunsWeight(false, iwgt)){
				return false;
			}
			regulateHoldWeight(bay, iwgt);
			addAddjustOtherBay(false, iwgt);
		}
		return true;
	}
	
	//msgResult를 초기화를 해 줌.
	public static void resetMsgResult(){
	   msgResult = new Hashtable();
	}	
	
	/*
	* Hatch type "B" 인 경우 인접 Bay의 Weight도 절반씩 동시에 변경해준다.
	*/
	private static void addAddjustOtherBay(boolean bDeck, int iwgt){
		// Neighbours get iwgt/2 by integer division, e.g. 5 gives 2. A start bay adjusts the next
		// bay, an end bay adjusts the previous one, and the bay right after the start adjusts
		// both. Other bays adjust nothing.
		if("B".equals(bay.getHatchType())) {
			if(bDeck){
				if(bay.getBayIdx() == bay.getStartBay()) {
					regulateDeckWeight(myVessel.getBay(bay.getBayIdx()+1), iwgt/2);
				} else if(bay.getBayIdx() == bay.getEndBay()) {	
					regulateDeckWeight(myVessel.getBay(bay.getBayIdx()-1), iwgt/2);
				} else if(bay.getBayIdx() == (bay.getStartBay()+1)) {
					regulateDeckWeight(myVessel.getBay(bay.getBayIdx()+1), iwgt/2);
					regulateDeckWeight(myVessel.getBay(bay.getBayIdx()-1), iwgt/2);
				}
			}else{
				if(bay.getBayIdx() == bay.getStartBay()) {
					regulateHoldWeight(myVessel.getBay(bay.getBayIdx()+1), iwgt/2);
				} else if(bay.getBayIdx() == bay.getEndBay()) {	
					regulateHoldWeight(myVessel.getBay(bay.getBayIdx()-1), iwgt/2);
				} else if(bay.getBayIdx() == (bay.getStartBay()+1)) {
					regulateHoldWeight(myVessel.getBay(bay.getBayIdx()+1), iwgt/2);
					regulateHoldWeight(myVessel.getBay(bay.getBayIdx()-1), iwgt/2);
				}
			}
		}
	}
		
	/**
	 * Returns the first hatch cover whose inclusive deck row range holds the row, or -1. E.g.
	 * starts {0,5}, ends {4,9} and row 6 give 1.
	 */
	private static int inArea(Bay bay, int irow){
		for(int ihc=0; ihc < bay.getHatchCoverCnt(); ihc++){
			if(irow >= bay.getShiftStartDeck()[ihc] && irow <= bay.getShiftEndDeck()[ihc])	return ihc;
		}
		return -1;
	}
	
	//남는 무게가 음수이면 사용자의 답을 돌려주고, 아니면 true
	private static boolean asknCheckMiunsWeight(boolean bDeck, int iwgt){
		boolean bpass = false;
		int currentWgt = 0;
		if(bDeck){
			// Current capacity is the max stack weight minus the loaded weight for the stored row.
			currentWgt = bay.getMaxDeckStackWgt()[iRow]- bay.getLoadedDeckWgt()[iRow];
		}else{
			currentWgt = bay.getMaxHoldStackWgt()[iRow]- bay.getLoadedHoldWgt()[iRow];
		}
		// Adding uses up capacity and removing frees it. E.g. max 100, loaded 90 and adding 15
		// give -5, which triggers the question.
		int remainWgt = (badd)? currentWgt- iwgt : currentWgt+ iwgt;
		if(remainWgt <0){
			String[]  arg = {df1.format((float)remainWgt*0.1)};
			bpass = PlanMessageHandler.getMessageResult("plan.question.validation.wgt",
			arg,"plan.dialog.title.question") ;
			msgResult.put(11, (bpass)?RESULT_YES:RESULT_NO);
			return bpass;
		}
		return true;
	}
	
	private static void regulateDeckWeight(Bay bay, int iwgt){
		// The bay's array is changed in place. The deck row display keyed "bay-rowD" (bay 3, row 2
		// gives "3-2D") always gets a change event with the remaining capacity, whatever bevent
		// is.
		int cweight        = bay.getLoadedDeckWgt()[iRow];
		bay.getLoadedDeckWgt()[iRow] = (badd)? (cweight + iwgt) : (cweight - iwgt);
		String key = bay.getBayIdx() +"-"+iRow+"D";
				
		OasisDataManager.getOweight(key).occureWgtChangeEvent(bay.getMaxDeckStackWgt()[iRow]- bay.getLoadedDeckWgt()[iRow]);
		
		// When the row lies under a hatch cover, the cover total moves by the same amount. Its
		// display gets the loaded total, not the remaining capacity.
		int ihc = inArea(bay, iRow);
		
		if(ihc>=0){
			cweight = bay.getLoadedHCWgt()[ihc];
			bay.getLoadedHCWgt()[ihc] = (badd)? (cweight +iwgt) : (cweight - iwgt);
			
			key = bay.getBayIdx()+"-"+ihc+"HC";
			if(bevent){
				OasisDataManager.getOweight(key).occureWgtChangeEvent(bay.getLoadedHCWgt()[ihc]);
			}else{
				OasisDataManager.getOweight(key).setWeight(bay.getLoadedHCWgt()[ihc]);
			}
		}	
	}
	
	
	private static void regulateHoldWeight(Bay bay, int iwgt){
		int cweight        = bay.getLoadedHoldWgt()[iRow];
		
	    bay.getLoadedHoldWgt()[iRow] = (badd)? (cweight + iwgt) : (cweight - iwgt);
	        
	    // Key is "bay-rowH", e.g. "3-2H". The display gets the remaining capacity, either as an
	    // event or as a silent set depending on bevent.
	    String key = (bay.getBayIdx() +"-"+iRow)+"H";
	    if(bevent){
	    	OasisDataManager.getOweight(key).occureWgtChangeEvent(bay.getMaxHoldStackWgt()[iRow]- bay.getLoadedHoldWgt()[iRow]);
	    }else{
		    OasisDataManager.getOweight(key).setWeight(bay.getMaxHoldStackWgt()[iRow]- bay.getLoadedHoldWgt()[iRow]);
	    }  	
	}

}
