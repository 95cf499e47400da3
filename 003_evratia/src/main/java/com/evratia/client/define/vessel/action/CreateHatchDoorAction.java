package com.evratia.client.define.vessel.action;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.HatchDoorModel;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Creates hatch doors in any plan mode; plan button 1 runs with the current door direction and
 * button 3 runs with it blanked.
 */
public class CreateHatchDoorAction extends AbstractHatchAction {
	public static String ID = "CREATE_HATCH_DOOR";

	public CreateHatchDoorAction(IWorkbenchPart p) {
		super(p, ID);
	}

	@Override
	protected boolean checkAction() {
		return true;
	}

	@Override
	protected void runAction() {

		if (model instanceof HatchDoorModel) {

			// The saved direction is put back after either branch, so the blank set for button 3
			// lasts only for that run.
			String direction = ProfileOption.getDoorDirection();

			// plan button 1 : 생성, 3 : 방향 없이 수행
			if (part.getSelectiontool().getPlanbutton() == 1) {
				super.run();
			} else if (part.getSelectiontool().getPlanbutton() == 3) {

				ProfileOption.setDoorDirection("");
				super.run();
			}

			ProfileOption.setDoorDirection(direction);
		}
	}
}
