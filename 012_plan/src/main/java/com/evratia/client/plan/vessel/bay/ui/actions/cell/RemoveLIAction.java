/*
 * Cell action for removing LI. Enablement checks the plan mode and then both slots' canRemoveLI,
 * and runAction fires only with plan button 3.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Remove LI action.
 */
public class RemoveLIAction extends AbstractCellAction {

	public static String ID = "REMOVE_LI"; 

	public RemoveLIAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("remove_li.ico"));
		setText("Remove LI");
	}
	
	public void run() {
		super.run();
	}

	/**
	 * Plan modes 0 and 7 (the modes that create LI). The container may stand in either slot of
	 * the cell, as RemoveLICommand takes slot B when slot A is empty.
	 */
	protected boolean checkAction() {
		// Passing either mode is enough. getOasisSlot is asked first; getOasisSlotB may be null
		// and is asked only when the first slot says no.
		if( !checkMode(0) && !checkMode(7) ) return false;
		if( model.getOasisSlot().canRemoveLI() ) return true;
		return model.getOasisSlotB() != null && model.getOasisSlotB().canRemoveLI();
	}

	/**
	 * Only button 3 removes LI; button 1 creates it.
	 */
	protected void runAction() {
		int button = part.selectiontool.getPlanbutton();
		if (button == 3) {
		    run();
		}
    }
}
