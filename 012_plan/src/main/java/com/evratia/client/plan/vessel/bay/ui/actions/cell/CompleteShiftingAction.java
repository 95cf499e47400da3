/*
 * Complete-shifting action for plan mode 1 and plan button 3: after the compound command runs,
 * completed shift entries are removed from the tree and the warning flag is set from what remains.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;

import java.util.ArrayList;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Complete shifting action.
 */
public class CompleteShiftingAction extends AbstractCellAction {

	public static String ID = "COMPLETE_SHIFTING"; 

	public CompleteShiftingAction(IWorkbenchPart part) {
		super(part,ID);
		
		setText("Complete Shifting");
	}
	
	protected boolean checkAction( ) {
		int button = part.selectiontool.getPlanbutton();
		if (button != 3) return false;
		if( checkMode(1) ){
			if( getOasisSlot().canPlan() ){
				// Enablement follows OasisShiftData.canExecute once the chosen slot allows
				// planning.
				return OasisShiftData.canExecute();
			}
			return false;
		}
		return false;
	}
	
	public void run() {
		super.run();
		for(int i = 0; i < OasisShiftData.getCompleteList().size(); i++ ){
			ShiftTableModel data = (ShiftTableModel)OasisShiftData.getCompleteList().get(i);
			OasisShiftData.getRoot().removeChild(data);			
		}
		// Remaining entries clear the warning flag; an empty root sets it.
		if( OasisShiftData.getRoot().getSize() > 0 ) {
			PlanOption.setWarning(false);
		} else {
			PlanOption.setWarning(true);
		}
		OasisShiftData.setCompleteList(new ArrayList());
		OasisShiftData.getRoot().refreshViewer();
	}

	protected void runAction() {
		run();
	}  
}
