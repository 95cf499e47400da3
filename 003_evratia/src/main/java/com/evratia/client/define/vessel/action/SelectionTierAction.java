/*
 * Handles tier selection. It is disabled while the plan mode is MODE_LASHING, and it runs the
 * inherited action only when the selection tool's plan button is 1 and the model is a TierModel.
 */
package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.TierModel;

import org.eclipse.ui.IWorkbenchPart;

/**
 * @see Action
 * 
 */
public class SelectionTierAction extends AbstractCellAction {

	// The ID of the action
	public static String ID = "SELECTION_TIER";

	public SelectionTierAction(IWorkbenchPart part) {
		super(part, ID);
	}

	protected boolean checkAction() {
		if (ProfileOption.MODE_LASHING == ProfileOption
				.getIPlanMode()) { return false; }
		return true;
	}

	/**
	 * @see Action#run()
	 */
	protected void runAction() {
		if (part.getSelectiontool().getPlanbutton() == 1) {
			if ((model instanceof TierModel)) {				
				super.run();
			}
		}
	}
}
