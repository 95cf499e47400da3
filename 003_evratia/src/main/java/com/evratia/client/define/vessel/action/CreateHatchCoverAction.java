package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.HatchCoverModel;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Creates hatch covers under the same rules as cell creation: refused in lashing plan mode, and
 * run only when plan button 1 is set and the chosen model is a HatchCoverModel.
 */
public class CreateHatchCoverAction extends AbstractCellAction {
	public static String ID = "CREATE_HATCH_COVER";

	public CreateHatchCoverAction(IWorkbenchPart p) {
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

		// plan button 1 : 생성
		if (part.getSelectiontool().getPlanbutton() == 1) {
			if (model instanceof HatchCoverModel) {
				super.run();
			}
		}
	}
}
