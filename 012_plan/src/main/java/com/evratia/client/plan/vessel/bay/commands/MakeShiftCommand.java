package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.bay.model.CellModel;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Shifting을     실행한다. Source list에서 target list 로 job을  옮긴다.
 */
public class MakeShiftCommand extends AbstractCommand {
	public MakeShiftCommand(CellModel model) {
		super(model);
	}
	
	public boolean canExecute() {
		return true;
	}

	/**
	 * When the first slot holds no container, the two slots swap roles so the slot with a
	 * container is shifted first. The shift info update above runs before this swap, on the first
	 * slot as stored.
	 */
	public void execute() {
		try{
			//Shifting 정보를 업데이트 한다.
			OasisShiftData.updateShiftingInfo( getModel().getOasisSlot());
			
			//Shifting을 실행할 Job data를 가져온다.
			PlanSlot mySlot = getModel().getOasisSlot();//Shift 할 container in a slot
			PlanSlot mySlotB = null;//Shift 할 두번째 container
			if( mySlot.getContainer() == null){
				mySlot = getModel().getOasisSlotB();
				mySlotB = getModel().getOasisSlot();
				PlanOption.setLength(String.valueOf(mySlot.getSlot().getCellSize()));
			}
			
			//Shift를 하면 해당 Do Oder에서는 shift에 의해 load/discharge되는 ,  job item이 삭제된다.
			//상기 item을 삭제한다.
			getModel().RemoveLI( mySlot, mySlotB);
			
			setDoAction(true);
			setAddBayCnt(true);
			
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage[] pages = workbench.getActiveWorkbenchWindow().getPages();
			// Opens the shifting list only when the first workbench page does not already show it.
			if(pages[0].findView("com.evratia.client.plan.shift.ui.part.ShiftingOrderView")==null){
				new ShowViewAction(workbench.getActiveWorkbenchWindow(), "Shifting List", "com.evratia.client.plan.shift.ui.part.ShiftingOrderView",false).run();
			}
			
			// The warning is on only while the shifting root holds no items.
			if(OasisShiftData.getRoot().getSize()>0)
				PlanOption.setWarning(false);	
			else
				PlanOption.setWarning(true);
			
		}
		catch( Exception e){
			String errMsg = PlanMessages.getString("make shift -"+ e.getMessage());
			ExceptionHandler.handleException(errMsg, e);
		}
	}
}
