/*
 * Applies the door direction currently chosen in ProfileOption to the hatch door model and to the
 * hatch. The hatch's deck door is set when the model's hold/deck value is "D" and its hold door
 * otherwise, then the door change event fires.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.HatchDoorModel;

/**
 * 此类为创建HatchDoor的命令类
 * 
 * 
 */
public class CreateHatchDoorCommand extends AbstractCommand {

	public CreateHatchDoorCommand(HatchDoorModel hatchDoorModel) {
		super(hatchDoorModel);
	}

	public void execute() {
		HatchDoorModel hatchDoorModel = (HatchDoorModel)this.getModel();
		
		hatchDoorModel.setDoorDirection(ProfileOption.getDoorDirection());

		if ("D".equals(hatchDoorModel.getHoldDeck())) DataManager.getMyVessel().getHatch(hatchDoorModel.getHatchIndex()).setDoorDirDeck(ProfileOption.getDoorDirection());
		else DataManager.getMyVessel().getHatch(hatchDoorModel.getHatchIndex()).setDoorDirHold(ProfileOption.getDoorDirection());

		hatchDoorModel.occureHatchDoorChangeEvent();
	}
}
