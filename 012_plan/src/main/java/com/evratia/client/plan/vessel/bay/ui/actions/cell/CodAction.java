/*
 * COD cell action under ID MAKE_COD. A cell qualifies only with plan button 1, plan mode 2, a slot
 * where canCod(false) holds, and a chosen POD.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;

import org.eclipse.ui.IWorkbenchPart;

/**
 * COD action.
 */
public class CodAction extends AbstractCellAction {

	public static String ID = "MAKE_COD"; 

	public CodAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("cod.ico"));
		setText("COD");
	}
	
	public void run() {
		super.run();
	}

	protected boolean checkAction() { 
		int button = part.selectiontool.getPlanbutton();
		if (button != 1) {
			return false;
		}
		if( checkMode(2) ){
			// Reads the A slot directly rather than through getOasisSlot.
			if( model.getOasisSlot().canCod(false) ){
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
		run();
    }
}
