/*
 * Complete-move action for plan mode 4 and plan button 3: it executes the compound command, then
 * removes every completed entry from the move tree and empties the complete list.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.common.control.OasisMoveData;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;

import java.util.ArrayList;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Complete move action.
 */
public class CompleteMoveAction extends AbstractCellAction {

	public static String ID = "COMPLETE_MOVE"; 

	public CompleteMoveAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("move.ico"));
		setText("Complete Move");
	}
	
	protected boolean checkAction() {
		int button = part.selectiontool.getPlanbutton();
		if (button != 3) return false;
		if( checkMode(4) ){
			// The slot comes from getOasisSlot, so it is A or B depending on the current length.
			if( this.getOasisSlot().canPlan() ){
				String str = "Complete Move ";
				if(OasisMoveData.canExecute()){
					str += "- "+(OasisMoveData.getRoot().getSize());
				}
				// The label is refreshed on every check; for example, a root of size 5 shows
				// "Complete Move - 5".
				setText(str);
				return OasisMoveData.canExecute();
			}
			return false;
		}
		return false;
	}
	
	public void run() {
		super.run();
		for(int i = 0; i < OasisMoveData.getCompleteList().size(); i++ ){
			ShiftTableModel data = (ShiftTableModel)OasisMoveData.getCompleteList().get(i);
			OasisMoveData.getRoot().removeChild(data);			
		}
		OasisMoveData.setCompleteList(new ArrayList());		
		// Removal happens after the command runs, and the complete list is replaced with a new
		// empty list before the viewer redraws.
		OasisMoveData.getRoot().refreshViewer();
	}

	protected void runAction() {
		int button = part.selectiontool.getPlanbutton();
		// Button 3 is checked again here, since runAction is called from calculateEnabled.
		if (button != 3) return;
		run();
	}  
}
