package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.model.HatchRfModel;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Runs the CREATE_HATCH_REEFER command in any plan mode, but only when plan button 1 is set and
 * the first passing selection's model is a HatchRfModel.
 */
public class CreateHatchRfAction extends AbstractHatchAction {
	public static String ID = "CREATE_HATCH_REEFER";

	public CreateHatchRfAction(IWorkbenchPart p) {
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
			if (model instanceof HatchRfModel) {
				super.run();
			}
		}
	}

}
