package com.evratia.client.define.vessel.ui.part;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPReqController;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

/**
 * Stowage Size of a new vessel with 4 bays, then 6 (6 deck and 5 hold rows, 3 deck and 4 hold
 * tiers): the added bays continue the hatch of bay 05 as 06 (40') and 07, so the hatches read from
 * the bays' hatch numbers are 01 02 03 and 05 06 07, each with its 40' bay between two 20' bays.
 */
class StowageSizeViewTest {

	@Test
	void addedBaysContinueTheLastHatch() throws Exception {
		Vessel vessel = new Vessel("D3V1");
		DataManager.setMyVessel(vessel);
		Design d = vessel.getDVesselDTO();
		d.setMaxDeckRow(6);
		d.setMaxHoldRow(5);
		d.setMaxDeckTier(3);
		d.setMaxHoldTier(4);
		d.setMaxRow(6);
		d.setMaxTier(7);
		StowageSizeView view = new StowageSizeView();
		Method size = StowageSizeView.class.getDeclaredMethod("SetStowageSizeInfo", Design.class);
		size.setAccessible(true);
		d.setMaxBay(4);
		size.invoke(view, d);
		d.setMaxBay(6);
		size.invoke(view, d);

		StringBuilder bays = new StringBuilder();
		for (Bay bay : vessel.getBayList()) {
			bays.append(bay.getBayNo()).append('/').append(bay.getBaySize()).append('/').append(bay.getHatchNo()).append(' ');
		}
		assertEquals("01/20/1 02/40/1 03/20/1 05/20/2 06/40/2 07/20/2", bays.toString().trim());
		CVPReqController.getInstance().readHatches(vessel, null, 0);
		assertEquals("B", vessel.getHatch(1).getType());
		assertEquals("[3, 4, 5]", vessel.getHatch(1).getBays().keySet().toString());
	}
}
