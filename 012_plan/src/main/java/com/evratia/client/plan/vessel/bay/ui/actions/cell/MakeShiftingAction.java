/*
 * Cell action that is enabled only with plan button 1, in plan mode 1, on a slot whose canShift is
 * true. run and runAction both end in AbstractCellAction's run.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Make shifting action.
 */
public class MakeShiftingAction extends AbstractCellAction {

	public static String ID = "MAKE_SHIFTING"; 

	public MakeShiftingAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("shift_his.png"));
		setText("Make Shifting");
	}
	
	public void run() {
		super.run();
	}

	/**
	 * Button 1 and plan mode 1 only, on a slot holding a container.
	 */
	protected boolean checkAction() {
		// The button is tested first, so any button other than 1 disables the action whatever the
		// mode.
		int button = part.selectiontool.getPlanbutton();
		if (button != 1) return false;
		if( checkMode(1) ){
			return getOasisSlot().canShift();
		}
		return false;
	}

	protected void runAction() {
		run();
	}  
}
