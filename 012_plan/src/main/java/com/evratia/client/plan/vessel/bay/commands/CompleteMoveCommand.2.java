/*
 * Completes the first pending move by placing its container in the cell held by the command's
 * model, after a chain of checks. A failed check returns early without planning; on success the
 * move is marked complete and the bay raises a job-change event. Position fields are written onto
 * the container before the checks run, and exceptions are reported with the server error message.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisMoveData;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.shift.ui.viewer.MoveTableModel;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

/**
 * @desc	:    complete move
 * 
 */
public class CompleteMoveCommand extends AbstractCommand {

	
	public CompleteMoveCommand(CellModel model) {
		super(model);
	}

	@Override
	public boolean canExecute() {
		return OasisMoveData.canExecute();
	}

	@Override
	public void execute() {
		try
		{
			MoveTableModel model = (MoveTableModel)OasisMoveData.getFirstChild();
			if ( model == null ) return;
			
			VContainer ocntr = (VContainer)model.getContainer(); 
			
			String size = ocntr.size;
			// Cell length the container needs: 4 by default, 2 for the 20ft size or for the high
			// size with an odd prebay, e.g. prebay "03" gives 3 % 2 = 1, so 2.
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
			// In a combined cell, when the option length does not match the primary slot's cell
			// size, the B slot becomes the target and the primary slot is passed along as the
			// second slot.
			if(getModel().getCombined())
			{
				String length = PlanOption.getLength();
				String mySize = String.valueOf(mySlot.getSlot().getCellSize());
				if(!length.matches(mySize))
				{
					mySlot = getModel().getOasisSlotB();
					mySlotB = getModel().getOasisSlot();
				}
			}
			
			//선택한 칸으로 복사
			updateMoveContainer(ocntr,mySlot.getSlot());
			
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
			
			// LI containers are keyed by the target cell id while planning, and container numbers
			// shaped as one non-digit and six digits are cleared.
			if(CntrProperty.STATUS_LI.equals(ocntr.getStatus())){
				ocntr.setKey(mySlot.getSlot().getCellId());
				if(ocntr.getContainer_no().matches("\\D{1}\\d{6}")) ocntr.setContainer_no("");
			}
			getModel().LIPlanning(ocntr,mySlot,mySlotB);
			setDoAction(true);
			setAddBayCnt(true);
			
			OasisMoveData.completeAction(model);
			
			//다른 무브에 대해서 auto planning key set
			if(CntrProperty.STATUS_LI.equals(ocntr.getStatus())){
				ocntr.setKey(ocntr.getStow_position().trim());
			}
			
			//각각의 베이 작업 카운트
			int ibay = OasisDataManager.getMyVessel().getBay(getModel().getOasisSlot().getContainer().bay ).getBayIdx();
			// The bay index comes from the bay of the container now held by the model's primary
			// slot.
			OasisBay obay = OasisDataManager.getObay(ibay);
			obay.occureShiftJobChangeEvent( 1, false );
			
		}
		catch( Exception e)
		{
			String msg = PlanMessages.getString("error.server");
			ExceptionHandler.handleException(msg, e);
		}
	}
	
	private VContainer updateMoveContainer(VContainer ocntr , Cell slot)
	{
		// Turns the cell's bay, row and tier indices into the vessel's labels; deck tiers read the
		// deck row list and hold tiers the hold row list.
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
		
		// Joins the labels as bay-row-tier, e.g. "10", "02" and "82" give "10-02-82".
		ocntr.stow_position = ocntr.bay + "-" + ocntr.row + "-" + ocntr.tier;
		
		return ocntr;
	}

}
