/*
 * Base GEF command for edits on a bay cell. It holds the target CellModel and two flags that
 * subclasses set once an edit succeeds. canPlanBySize is the shared check that a container length
 * fits the target slot.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.bay.model.CellModel;

import org.eclipse.gef.commands.Command;

public abstract class AbstractCommand extends Command {
    private CellModel model;
    /**
     * Written by setOslot, but getOslot reads from the model instead of this field.
     */
    private PlanSlot oslot;
    private boolean doAction;
    private boolean addBayCnt;
    
    public boolean isAddBayCnt() {
        return addBayCnt;
    }

    public void setAddBayCnt(boolean addBayCnt) {
        this.addBayCnt = addBayCnt;
    }

    public AbstractCommand(CellModel model){
        this.model = model;
    }
    
    public CellModel getModel() {
        return model;
    }

    public void setModel(CellModel model) {
        this.model = model;
    }

    /**
     * Always returns the model's current slot, so a later setModel changes which slot commands act
     * on.
     */
    public PlanSlot getOslot() {
        return model.getOasisSlot();
    }

    public void setOslot(PlanSlot oslot) {
        this.oslot = oslot;
    }
    
    public boolean isDoAction() {
        return doAction;
    }

    public void setDoAction(boolean doAction) {
        this.doAction = doAction;
    }

    /**
     * Slot의 size와 planning하려는 container size가 일치하는지 여부를 판단
     * @param isize plan size
     * @param mySlot plan slot
     * @return size가 일치하면 true
     */
    public boolean canPlanBySize(int isize,PlanSlot mySlot){
        // For example, a 20ft plan size of 2 against a cell size of 4 shows the size warning and
        // returns false.
        if (mySlot.getSlot().getCellSize() == isize) {
            return true;
        }
        //size가 맞지 않으면 경고 메시지 표시
        PlanMessageHandler.handleMessage(5, "plan.warning.shift.size");
        return false;
    }
    
}
