/*
 * Moves the single tank selection held by ProfileOption. The selection is cleared before the old
 * tank's event fires, then set to the new tank before that tank's "SELECT TANK" event fires.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.TankModel;

/**
 * 此类为SelectionTank的命令类
 * 
 */
public class SelectionTankCommand extends AbstractCommand {

	public SelectionTankCommand(TankModel tankModel) {
		super(tankModel);
	}

	public void execute() {
		TankModel oldModel = ProfileOption.getSeletedTank();
		TankModel tankModel = (TankModel)this.getModel();

		ProfileOption.setSeletedTank(null);
		if (oldModel != null)
			oldModel.occureChangeEvent("SELECT TANK");

		ProfileOption.setSeletedTank(tankModel);
		tankModel.occureChangeEvent("SELECT TANK");
	}
}
