/*
 * Marks a tier model selected, stores it as ProfileOption's selected tier in place of any earlier
 * one, and fires a "SELECT TIER" change event.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.TierModel;

public class SelectionTierCommand extends AbstractCommand {

	public SelectionTierCommand(TierModel tierModel) {
		super(tierModel);
	}

	public void execute() {
		TierModel tierModel = (TierModel)this.getModel();
		tierModel.setSelection(true);
		ProfileOption.setSelecedTier(tierModel);
		tierModel.occureChangeEvent("SELECT TIER");
	}
}
