package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.model.HatchCraneModel;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Creates hatch cranes in any plan mode, since checkAction always accepts; the CREATE_HATCH_CRANE
 * command runs only when the plan button is 1 and the chosen model is a HatchCraneModel.
 */
public class CreateHatchCraneAction extends AbstractHatchAction {
	public static String ID = "CREATE_HATCH_CRANE";

	public CreateHatchCraneAction(IWorkbenchPart p) {
		super(p, ID);
	}

	@Override
	protected boolean checkAction() {
		return true;
	}

	@Override
	protected void runAction() {

		// plan button 1 : 생성
		if (part.getSelectiontool().getPlanbutton() == 1) {
			if (model instanceof HatchCraneModel) {
				super.run();
			}
		}
	}

}
