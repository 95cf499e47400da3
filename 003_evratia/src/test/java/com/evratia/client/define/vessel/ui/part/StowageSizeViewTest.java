package com.evratia.client.define.vessel.ui.part;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.command.SelectionRowCommand;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.RowModel;
import com.evratia.client.define.vessel.model.StowageModel;
import com.evratia.client.define.vessel.model.TierCellModel;
import com.evratia.client.define.vessel.ui.util.StowageSizeArrangement;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPReqController;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Row;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.eclipse.draw2d.geometry.Point;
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

	/**
	 * A bay of 4 deck and 4 hold rows (clearances 1 to 4, each row's hatch type bytes its number)
	 * saved with 7 deck rows: two rows are added on the left and one on the right, and every old
	 * row keeps its values.
	 */
	@Test
	void growingDeckRowsKeepsEveryOldRow() throws Exception {
		Vessel vessel = new Vessel("D3V2");
		DataManager.setMyVessel(vessel);
		Design d = vessel.getDVesselDTO();
		d.setMaxBay(1);
		d.setMaxDeckRow(4);
		d.setMaxHoldRow(4);
		d.setMaxDeckTier(2);
		d.setMaxHoldTier(2);
		d.setMaxRow(4);
		d.setMaxTier(4);
		StowageSizeView view = new StowageSizeView();
		Method size = StowageSizeView.class.getDeclaredMethod("SetStowageSizeInfo", Design.class);
		size.setAccessible(true);
		size.invoke(view, d);
		Method make = StowageSizeView.class.getDeclaredMethod("makeNewVesselInfo", Design.class);
		make.setAccessible(true);
		make.invoke(view, d);
		Bay bay = vessel.getBay(0);
		bay.setHatchCoverClr(new int[] { 1, 2, 3, 4 });
		byte[] types = new byte[16];
		for (int j = 0; j < types.length; j++) {
			types[j] = (byte) (j / 4 + 1);
		}
		bay.setGHatchType(types);

		// as setVesselDesign leaves them before the save
		for (String prev : new String[] { "prevDeckTier", "prevHoldTier", "prevHoldRow" }) {
			Field field = StowageSizeView.class.getDeclaredField(prev);
			field.setAccessible(true);
			field.setInt(view, prev.equals("prevHoldRow") ? 4 : 2);
		}
		d.setMaxDeckRow(7);
		d.setMaxRow(7);
		size.invoke(view, d);
		Method edit = StowageSizeView.class.getDeclaredMethod("editVesselInfo", Design.class);
		edit.setAccessible(true);
		edit.invoke(view, d);

		assertEquals("[0, 0, 1, 2, 3, 4, 0]", Arrays.toString(bay.getHatchCoverClr()));
		byte[] rowTypes = new byte[7];
		for (int j = 0; j < rowTypes.length; j++) {
			rowTypes[j] = bay.getGHatchType()[j * 4];
		}
		assertEquals("[0, 0, 1, 2, 3, 4, 0]", Arrays.toString(rowTypes));
		assertEquals(7, bay.getDeckRowList().size());
		// the hold stack weights span the slot grid, as the Stack Weight view reads them
		assertEquals(7, bay.getMaxHoldStackWgt().length);
	}

	/** Selecting a second row of the bay view keeps the first one selected. */
	@Test
	void selectedRowsAddUp() {
		ProfileOption.initialization();
		RowModel first = new RowModel(new Row());
		RowModel second = new RowModel(new Row());
		new SelectionRowCommand(first).execute();
		new SelectionRowCommand(second).execute();
		assertEquals(Arrays.asList(first, second), ProfileOption.getSelecedRows());
	}

	/** The stowage model holds a tier cell for each tier of a bay that has one. */
	@Test
	void stowageModelHoldsTheTiersCells() {
		Vessel vessel = new Vessel("D3V4");
		Bay bay = new Bay(vessel.getVesselCode());
		bay.setTiers(new String[] { "", "82" });
		vessel.getBayList().add(bay);
		DataManager.setMyVessel(vessel);
		StowageModel model = new StowageSizeArrangement().getStowageModel(new Point(0, 0));
		assertEquals(1, ((TierCellModel) model.getChildren().get(0)).getItier());
	}
}
