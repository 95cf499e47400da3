/*
 * Removes an LI plan from a cell model's slot pair, raising the plan-mode-7 counters first, and on
 * undo plans a newly created container back into the same slot pair. Both execute and undo pick
 * the working slot the same way, falling back to the B slot when the primary slot holds no
 * container.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.CbfUtility;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.server.plan.domain.VContainer;

import java.util.HashMap;

/**
 * LI 제거 명령
 */
public class RemoveLICommand extends AbstractCommand
{

    /**
     * @param model
     */
    public RemoveLICommand(CellModel model)
    {
        super(model);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.evratia.client.plan.vessel.bay.commands.AbstractCommand#canExecute()
     */
    @Override
    public boolean canExecute()
    {
        // Always executable; any failure is caught and handled inside execute.
        return true;
    }

    /**
     * 명령 수행
     */
    @Override
    public void execute()
    {
        try
        {
            PlanSlot mySlot = getModel().getOasisSlot();
            PlanSlot mySlotB = null;
            //컨테이너가 없으면 B 슬롯을 기준으로 처리
            if (mySlot.getContainer() == null)
            {
                // Roles switch here: the B slot becomes the slot worked on and the primary slot is
                // passed as the second slot. Otherwise the second slot stays null.
                mySlot = getModel().getOasisSlotB();
                mySlotB = getModel().getOasisSlot();
            }

            // increase free slot count 
            if (PlanOption.getIPlanMode() == 7)
            {
                // Only in plan mode 7, the free slot count rises by one and the container
                // operator's count in operMap is incremented, starting at 1 when the operator is
                // absent; for example, a count of 3 becomes 4.
                PlanOption.getCbf().setIqty(PlanOption.getCbf().getIqty() + 1);
                VContainer cntr = mySlot.getContainer();
                if (cntr != null
                        && !NullChecker.isNullOrEmpty(cntr.getOperator()))
                {
                    HashMap<String, Integer> operMap = PlanOption.getCbf().getOperMap();
                    if (operMap != null)
                    {
                        int value = 1;
                        Integer count = operMap.get(cntr.getOperator());
                        if (count != null)
                            value += count.intValue();
                        operMap.put(cntr.getOperator(), value);
                    }

                }
            }
            getModel().RemoveLI(mySlot, mySlotB);

            // These flags are set only if RemoveLI returns normally. An exception skips them and
            // is reported with its message through ExceptionHandler.
            super.setDoAction(true);
            super.setAddBayCnt(true);
        }
        catch (Exception e)
        {
            final String msg = PlanMessages.getString("remove LI -"
                    + e.getMessage());
            ExceptionHandler.handleException(msg, e);
        }
    }

    /**
     * undo 시에는 새 VContainer를 만들어 LI 계획을 다시 수행한다.
     */
    public void undo()
    {
        PlanSlot mySlot = getModel().getOasisSlot();
        PlanSlot mySlotB = null;
        //컨테이너가 없으면 B 슬롯을 기준으로 처리
        if (mySlot.getContainer() == null)
        {
            mySlot = getModel().getOasisSlotB();
            mySlotB = getModel().getOasisSlot();
        }

        // The new container is built from mySlot's slot and then planned into the chosen slot
        // pair.
        VContainer container = CbfUtility.getNewContainer(mySlot.getSlot());
        super.getModel().LIPlanning(container, mySlot, mySlotB);

    }
}
