/*
 * Completes the first pending shift by placing its container in the command's target cell, with
 * the same sizing, slot choice and validation steps used for a move. It also drops the container's
 * shift history when the shift-history option is off, and it raises no bay job-change event.
 * Errors are reported with a message that carries the exception's text.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

/**
 * @desc	:    complete shift
 * 
 */
public class CompleteShiftCommand extends AbstractCommand {


	public CompleteShiftCommand(CellModel model) {
		super(model);
	}

	@Override
	public boolean canExecute() {
		return OasisShiftData.canExecute();
	}

	@Override
	public void execute() {
		try
		{
			
			ShiftTableModel model = (ShiftTableModel)OasisShiftData.getFirstChild();
			if ( model == null ) return;
			
			VContainer ocntr = (VContainer)model.getContainer(); 
			
			String size = ocntr.size;
			// Stays at 4 cells unless the size is 20ft or the high size with an odd prebay, e.g.
			// prebay "05" gives 5 % 2 = 1, so 2.
			int isize = 4;
			if(	CntrProperty.SIZE_20.equals(size) ||
				(CntrProperty.SIZE_HIGH.equals(size) && 
						NullChecker.fixNullStringToZeroInt(ocntr.getPrebay()) % 2 == 1)){
				isize = 2;
			}
			if(PlanOption.getLength() != String.valueOf(isize)){
				PlanOption.setLength(String.valueOf(isize));
			}
			
			PlanSlot mySlot = getOslot();
			PlanSlot mySlotB = null;
			if(getModel().getCombined())
			{
				String length = PlanOption.getLength();
				String mySize = String.valueOf(mySlot.getSlot().getCellSize());
				// A mismatch between the option length and the primary cell size makes the B slot
				// the target and passes the primary along as the second slot.
				if(!length.matches(mySize))
				{
					mySlot = getModel().getOasisSlotB();
					mySlotB = getModel().getOasisSlot();
				}
			}
			//선택한 칸으로 복사
			updateShiftContainer(ocntr,mySlot.getSlot());
			
			boolean bpass = ValidateAction.isCanPlan(mySlot, ocntr);
			if(!bpass) return;
			
			//over slot 값 검증
			int overh = (ocntr.over_sloth.trim().length() > 0)?Integer.valueOf(ocntr.over_sloth.trim()).intValue():0;
			int overp = (ocntr.over_slotp.trim().length() > 0)?Integer.valueOf(ocntr.over_slotp.trim()).intValue():0;
			int overs = (ocntr.over_slots.trim().length() > 0)?Integer.valueOf(ocntr.over_slots.trim()).intValue():0;
			
			if( overh>0 || overp>0 || overs>0  )
			{
				bpass = ValidateAction.checkOverSlotCheckValid(mySlot.getSlot(),overh,overp,overs);
				if(!bpass) return;
			}
			
			if(!canPlanBySize(isize, mySlot)) return;
			
			if(!PlanOption.isShiftHistory())
				OasisShiftData.releaseShiftHistory(ocntr);
			
			// Numbers made of S or M plus six digits, e.g. "S000123", are cleared before an LI
			// container keyed by cell id is planned.
			if(CntrProperty.STATUS_LI.equals(ocntr.getStatus())){
				ocntr.setKey(mySlot.getSlot().getCellId());
				if(ocntr.getContainer_no().matches("[SM]\\d{6}")) ocntr.setContainer_no("");
			}
			getModel().LIPlanning(ocntr,mySlot,mySlotB);
			setDoAction(true);
			setAddBayCnt(true);
			
			// Reached only when every check passed and planning did not throw.
			OasisShiftData.completeAction(model);
			
			
		}
		catch( Exception e)
		{
			String msg = PlanMessages.getString("complete shifting -"+e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
	
	private VContainer updateShiftContainer(VContainer ocntr , Cell slot)
	{
		// Same index-to-label lookup as for moves; the result is also stored as the bay-row-tier
		// stow position.
		int iBay = slot.getBayIdx();
		int iRow = slot.getRowIdx();
		int iTier = slot.getTierIdx();
	
		Vessel myVessel = (Vessel)OasisDataManager.getMyVessel();
		Bay bay = myVessel.getBay(iBay);
		
		ocntr.bay = (String)bay.getBayNo();
		ocntr.tier = (String)bay.getTiers()[iTier];
		if((bay.bDeck(iTier))) 
			ocntr.row = (String)bay.getDeckRows()[iRow];
				else 
			ocntr.row = (String)bay.getHoldRows()[iRow];
		
		ocntr.stow_position = ocntr.bay + "-" + ocntr.row + "-" + ocntr.tier;
		
		return ocntr;
	}

}
