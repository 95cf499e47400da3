/*
 * Cell action that is enabled only with plan button 1, in plan mode 4, when
 * getOasisSlot().canMove() holds. run and runAction both go to AbstractCellAction's run.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Move action: the selected containers go to the move list, to be placed by Complete Move.
 */
public class MoveAction extends AbstractCellAction {

	public static String ID = "MOVE"; 

	public MoveAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("move.ico"));
		setText("Move");
	}
	
	public void run() {
		super.run();
	}

	/**
	 * Button 1 and plan mode 4 only, on a slot whose container can move.
	 */
	protected boolean checkAction() {
		int button = part.selectiontool.getPlanbutton();
		if (button != 1) return false;
		// In any other mode this returns false before the slot is consulted.
		if( checkMode(4) ){
			return getOasisSlot().canMove();
		}
		return false;
	}

	protected void runAction() {
		run();
	}  
}
