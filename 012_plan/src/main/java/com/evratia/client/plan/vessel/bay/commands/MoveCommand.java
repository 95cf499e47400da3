/*
 * Records a container move for the cell's slot and opens the move list. execute resolves the
 * slot's bay index through the vessel, updates the shared move data, hides the moved item in the
 * cell model, notifies that bay of a job change and sets the action flags. Any failure along the
 * way is reported with a generic server message.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisMoveData;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.bay.model.CellModel;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class MoveCommand extends AbstractCommand {
	public MoveCommand(CellModel model) {
		super(model);
	}

	public void execute() {
		try {
			
			// Throws when the slot holds no container, and the catch below then reports it.
			int ibay = OasisDataManager.getMyVessel().getBay(getModel().getOasisSlot().getContainer().bay).getBayIdx();
			
			OasisBay obay = OasisDataManager.getObay(ibay);
			
			// Move 정보 Update
			OasisMoveData.updateMovingInfo( getModel().getOasisSlot());
			
			// Slot visible 처리
			getModel().RemoveLI();

			obay.occureShiftJobChangeEvent(1, false);

			
			setDoAction(true);
			setAddBayCnt(true);
			
			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchPage[] pages = workbench.getActiveWorkbenchWindow().getPages();
			// The view is looked up only on the first page of the active window and is opened only
			// when absent there, so repeated moves reuse one list.
			if(pages[0].findView("com.evratia.client.plan.shift.move.MoveOrderView")==null){
				new ShowViewAction( workbench.getActiveWorkbenchWindow(), 
						            "Move List","com.evratia.client.plan.shift.move.MoveOrderView", false).run();
			}
		}
		catch( Exception e){
			String errMsg = PlanMessages.getString("error.server");
			ExceptionHandler.handleException(errMsg, e);
		}
	}
}
