/*
 * Toggles the ship crane flag of a hatch crane model. When turned on, the position comes from
 * ProfileOption; when off, it is an empty string. The position is stored on the hatch's after
 * crane if the model is rear and on its main crane otherwise, then listeners are notified.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.HatchCraneModel;

/**
 * 此类为创建HatchCrane的命令类
 * 
 * 
 */
public class CreateHatchCraneCommand extends AbstractCommand {

	public CreateHatchCraneCommand(HatchCraneModel hatchCraneModel) {
		super(hatchCraneModel);
	}

	public void execute() {
		HatchCraneModel hatchCraneModel = (HatchCraneModel)this.getModel();
		
		hatchCraneModel.setShipCrane(!hatchCraneModel.isShipCrane());
		
		if(hatchCraneModel.isShipCrane()) hatchCraneModel.setCranePostion(ProfileOption.getCranePosition());
		else hatchCraneModel.setCranePostion("");
		
		if(hatchCraneModel.isRear()) DataManager.getMyVessel().getHatch(hatchCraneModel.getHatchIndex()).setShipCraneAfter(hatchCraneModel.getCranePostion());
		else DataManager.getMyVessel().getHatch(hatchCraneModel.getHatchIndex()).setShipCrane(hatchCraneModel.getCranePostion());
		
		hatchCraneModel.occureHatchCraneChangeEvent();
	}
}
