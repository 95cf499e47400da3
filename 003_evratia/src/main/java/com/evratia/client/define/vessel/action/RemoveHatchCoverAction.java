package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.HatchCoverModel;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Removes hatch covers: refused in lashing plan mode, and runs the REMOVE_HATCH_COVER command only
 * when the selection tool's plan button is 3 and the chosen model is a HatchCoverModel.
 */
public class RemoveHatchCoverAction extends AbstractCellAction {
	public static String ID = "REMOVE_HATCH_COVER";

	public RemoveHatchCoverAction(IWorkbenchPart p) {
		super(p, ID);
	}

	@Override
	protected boolean checkAction() {

		// plan mode 4 에서는 수행하지 않는다.
		if (ProfileOption.MODE_LASHING == ProfileOption.getIPlanMode()) {
			return false;
		}
		
		return true;
	}

	@Override
	protected void runAction() {

		// plan button 3 : 삭제
		if (part.getSelectiontool().getPlanbutton() == 3) {
			if (model instanceof HatchCoverModel) {
				super.run();
			}
		}
	}
	
}
