/*
 * Empty-COD cell action under ID EMPTY_COD. A cell qualifies only with plan button 1, plan mode 3,
 * a slot where canCod(true) holds, and a chosen POD.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Empty COD action.
 */
public class EmptyCodAction extends AbstractCellAction {

	public static String ID = "EMPTY_COD"; 

	public EmptyCodAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("add_li.ico"));
		setText("Empty COD");
	}
	
	public void run() {
		super.run();
	}
	
	protected boolean checkAction() { 
		int button = part.selectiontool.getPlanbutton();
		if (button != 1) {
			return false;
		}
		if( checkMode(3) ){
			// Reads the A slot directly rather than through getOasisSlot.
			if( model.getOasisSlot().canCod(true) ){
				// A missing POD shows a warning during the check.
				if(checkPodSelection()){
					return true;
				}
			}
			return false;
		}
		return false;
	}

	protected void runAction() {
		// Executes the compound command built from every selected cell that passes checkAction.
		run();
    }
}
