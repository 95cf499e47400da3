/*
 * Places the first pending container from OasisShiftData into the target bay cell, following the
 * same steps as the move command. It derives the plan length, chooses the half of a combined cell,
 * rewrites the position, validates and checks size. On success it may release the shift history,
 * plans the container through the cell model, sets the flags and hands the entry back to
 * OasisShiftData. Any failed check returns without planning, and exceptions are reported with
 * their message.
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
 * <pre> 재계획을 위해서 shift view에서 선택된 container를
 * 선택된 bay slot에 재계획한다. </pre>
 * 
 */
public class CompleteShiftCommand extends AbstractCommand {


    public CompleteShiftCommand(CellModel model) {
        super(model);
    }
    
    @Override
    public boolean canExecute() {
        // Executable only while OasisShiftData reports a pending shift.
        return OasisShiftData.canExecute();
    }
    
    @Override
    public void execute() {
        try{
            ShiftTableModel model = (ShiftTableModel)OasisShiftData.getFirstChild();
            if(model==null){
                return;
            }

            VContainer ocntr = model.getContainer();
            String size  = ocntr.size;
            int isize=4;
            // The plan size is 4 unless the container is 20ft, or is SIZE_HIGH with an odd
            // previous bay. For example, prebay "7" gives 2, and a null prebay is read as 0, which
            // gives 4.
            if(CntrProperty.SIZE_20.equals(size) || (CntrProperty.SIZE_HIGH.equals(size) && (NullChecker.fixNullStringToZeroInt(ocntr.getPrebay()) % 2 == 1)))
                isize=2;

            //container size에 맞게 plan length 설정
            if(PlanOption.getLength() != String.valueOf(isize)){
                // Sets the plan length to "2" or "4" so the combined-cell selection below uses it.
                PlanOption.setLength(String.valueOf(isize));
            }

            PlanSlot mySlot = getOslot();
            PlanSlot mySlotB = null;

            // When the length does not match the main slot's cell size, the B slot is planned and
            // the main slot becomes its companion. For example, length "4" against a size-2 main
            // slot picks the B slot.
            if(getModel().getCombined()){
                String length = PlanOption.getLength();
                String mySize = String.valueOf(mySlot.getSlot().getCellSize());

                if(!length.matches(mySize)){
                    mySlot = getModel().getOasisSlotB();
                    mySlotB =getModel().getOasisSlot();
                }
            }

            // The position is written onto the container before any validation and is not rolled
            // back on rejection.
            updateShiftContainer(ocntr, mySlot.getSlot());

            boolean bpass = ValidateAction.isCanPlan(mySlot,ocntr);
            if (!bpass){
                return;
            }

            //  외곽지정 CHECK
            int overh = ( ocntr.over_sloth.trim().length() > 0) ? Integer.valueOf(ocntr.over_sloth.trim()) : 0;
            // Blank over-slot values are read as 0. Non-numeric text throws and ends in the catch
            // block.
            int overp = ( ocntr.over_slotp.trim().length() > 0) ? Integer.valueOf(ocntr.over_slotp.trim()) : 0;
            int overs = ( ocntr.over_slots.trim().length() > 0) ? Integer.valueOf(ocntr.over_slots.trim()) : 0;
            // The over-slot check runs only when at least one value is above zero.
            if (overh > 0 || overp > 0 || overs > 0) {
                if (ValidateAction.checkOverSlotCheckValid(mySlot.getSlot(), overh, overp, overs) == false){
                    return;
                }
            }

            if(!canPlanBySize(isize,mySlot)){
                return;
            }else{
                // The container's shift history is released only when the shift-history option is
                // off.
                if(!PlanOption.isShiftHistory()){
                    OasisShiftData.releaseShiftHistory(ocntr);
                }

                // LI containers take the cell id as key. A number made of "S" or "M" followed by
                // six digits is cleared before planning.
                if(CntrProperty.STATUS_LI.equals(ocntr.getStatus())){
                    ocntr.setKey(mySlot.getSlot().getCellId());
                    if(ocntr.getContainer_no().matches("[SM]\\d{6}")){
                        ocntr.setContainer_no("");
                    }
                }
                getModel().LIPlanning(ocntr,mySlot,mySlotB);
                setDoAction(true);
                setAddBayCnt(true);
                OasisShiftData.completeAction(model);
            }
        }catch (Exception e) {
            // The exception text is appended to the message key passed to PlanMessages.
            String msg = PlanMessages.getString("complete shifting -"+e.getMessage());
            ExceptionHandler.handleException(msg, e);
        }
    }

    /**
     * container 위치 변경 후의 정보를 업데이트
     * @param ocntr shift할 container
     * @param slot 계획 slot
     */
    private VContainer updateShiftContainer(VContainer ocntr, Cell slot){

        // Maps the cell's indexes to bay, tier and deck or hold row labels, then builds
        // "bay-row-tier" as the stow position. The returned object is the same container.
        int iBay = slot.getBayIdx();
        int iRow = slot.getRowIdx();
        int iTier = slot.getTierIdx();

        Vessel myVessel = OasisDataManager.getMyVessel();
        Bay bay = myVessel.getBay(iBay);

        ocntr.bay = bay.getBayNo();
        ocntr.tier = bay.getTiers()[iTier];

        if(bay.bDeck(iTier)){
            ocntr.row = bay.getDeckRows()[iRow];
        }else{
            ocntr.row = bay.getHoldRows()[iRow];
        }

        ocntr.stow_position = ocntr.bay+"-"+ocntr.row+"-"+ocntr.tier;

        return ocntr;
    }
}
