/*
 * Pastes a copied container into the target bay cell, but only when the cell model holds a copy
 * and its paste flag is set. The steps are: set the plan length from the container size, choose
 * the half of a combined cell, and reject a 20ft/40ft mismatch with a warning. It then writes the
 * position parsed from the cell id, marks the container LI and plans it if validation passes,
 * clearing the copy so it is pasted only once. Undo removes the LI container from the model.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.server.plan.domain.VContainer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <pre> 복사된 container를 붙여넣기 위한 Command 클래스 </pre>
 * 
 */
public class CopyLICommand extends AbstractCommand {
    private static Log log = LogFactory.getLog(CopyLICommand.class);
    private VContainer ocntr;
    
    
    public CopyLICommand(CellModel model) {
        super(model);
    }
    
    public VContainer getOcntr() {
        return ocntr;
    }
    
    @Override
    public void execute(){
        // Both a copied container and the paste flag are required; otherwise execute does nothing.
        if(getModel().getCopiedContainer() != null && getModel().isDoPaste()){
            doPaste();
        }
    }
    
    private void doPaste(){
        VContainer cntr = getModel().getCopiedContainer();
        // Any size other than LENGTH_20 is planned as 40ft.
        if(CntrProperty.LENGTH_20.equals(cntr.getSize())){
            PlanOption.setLength(CntrProperty.LENGTH_20);
        }else{
            PlanOption.setLength(CntrProperty.LENGTH_40);
        }

        PlanSlot mySlot = getOslot();
        PlanSlot mySlotB = null;
        // If the plan length differs from the main slot's cell size, the B slot is targeted and
        // the main slot becomes its companion.
        if(getModel().getCombined()){
            String length = PlanOption.getLength();
            String mySize = String.valueOf(mySlot.getSlot().getCellSize());

            if(!length.matches(mySize)){
                mySlot = getModel().getOasisSlotB();
                mySlotB =getModel().getOasisSlot();
            }
        }

        int shipSize = mySlot.getSlot().getCellSize();

        // A cell of size 2 accepts only LENGTH_20 containers, and any other cell size rejects
        // them. Both rejections clear doAction and show a warning.
        if( shipSize == 2 ){
            if(!CntrProperty.LENGTH_20.equals(cntr.getSize())){
                setDoAction(false);
                PlanMessageHandler.handleMessage(3, "The copied 40ft container cannot be placed in a 20ft bay","Warning");
                return;
            }
        }else{
            if(CntrProperty.LENGTH_20.equals(cntr.getSize())){
                setDoAction(false);
                PlanMessageHandler.handleMessage(3, "The copied 20ft container cannot be placed in a 40ft bay","Warning");
                return;
            }
        }
        // The cell id's first six characters are split into two-character parts; for example,
        // "120482" gives bay "12", row "04", tier "82" and stow position "12-04-82".
        String location = mySlot.getSlot().getCellId();
        String bay = location.substring(0,2);
        String row = location.substring(2,4);
        String tier = location.substring(4,6);
        
        cntr.setBay(bay);
        cntr.setRow(row);
        cntr.setTier(tier);
        cntr.setStow_position(bay+"-"+row+"-"+tier);
        // The position and LI status are written before validation and stay on the container even
        // if it fails.
        cntr.setStatus(CntrProperty.STATUS_LI);
        try {
            boolean bpass = ValidateAction.isCanPlan(mySlot,cntr);
            if(bpass){
                
                getModel().LIPlanning(cntr, mySlot, mySlotB);
                // Clearing the copy and the paste flag means the next execute does nothing until a
                // new copy is made.
                getModel().setCopiedContainer(null);
                getModel().setDoPaste(false);
                mySlot.setContainer(cntr);
            }
            // doAction follows the validation result, while addBayCnt is set true either way.
            setDoAction(bpass);
            setAddBayCnt(true);
                
        } catch (Exception e) {
        	// A failure is only logged; doAction keeps its earlier value.
        	log.error("paste container error : "+e.toString());
        }
    }
    
    /**
     * Removes the LI container from the model; the copied container and paste flag are not
     * restored.
     */
    public void undo(){
        getModel().RemoveLI();
    }
    
}
