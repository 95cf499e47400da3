/*
 * Checks that when placing one container of a plan fails, SetSlotAction.setContainertoSlot still
 * puts the other container into its slot. It also checks that afterwards the move root is a
 * different object from the one set beforehand. A two-cell deck bay 01 is installed as
 * OasisDataManager's vessel, with one PlanSlot per cell. Two containers are then planned into rows
 * 00 and 02 of tier 82.
 */
package com.evratia.client.plan.common.function;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.PlanTestSupport;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisMoveData;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.lang.reflect.Field;
import java.util.Hashtable;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;

/**
 * A deck bay 01 of two rows on tier 82, and a plan of two containers: one whose over-slot reads
 * "1.0" (as a spreadsheet's number cell gives it) and one plain container.
 */
class SetSlotActionTest {

	@Test
	void containerThatFailsLeavesTheOthersPlaced() throws Exception {
		PlanTestSupport.setClient();
		PreferenceStore store = new PreferenceStore();
		// Gives the plan plug-in a blank preference store in place of a workbench one.
		new Activator() {
			@Override
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Cell[] cells = { new Cell(0, 0, 0), new Cell(0, 1, 0) };
		Bay bay = new Bay("TST");
		bay.setBayNo("01");
		bay.setTiers(new String[] { "82" });
		bay.setDeckRows(new String[] { "00", "02" });
		bay.setMaxHoldTier(1);
		bay.setSlots(new Cell[][] { { cells[0] }, { cells[1] } });
		Vessel vessel = new Vessel("TST");
		vessel.getBayList().add(bay);
		setStatic(OasisDataManager.class, "myVessel", vessel);
		Hashtable<Cell, PlanSlot> oslots = new Hashtable<Cell, PlanSlot>();
		for (Cell cell : cells) oslots.put(cell, new PlanSlot(cell));
		setStatic(OasisDataManager.class, "oslots", oslots);
		OasisDataManager.setIndicator(new VslSchedule());
		new SetSlotAction();

		Hashtable<String, VContainer> plan = new Hashtable<String, VContainer>();
		for (int i = 0; i < 2; i++) {
			VContainer box = new VContainer();
			box.key = "K" + i;
			box.bay = "01";
			box.row = i == 0 ? "00" : "02";
			box.tier = "82";
			plan.put(box.key, box);
		}
		// Hashtable order is not fixed, so the failing container is whichever the enumeration
		// yields first, and the plain one is the other key.
		VContainer failing = plan.elements().nextElement();
		// This over-slot value is the one the container fails on.
		failing.over_slotp = "1.0";
		VContainer plain = plan.get(failing == plan.get("K0") ? "K1" : "K0");
		GroupModel moves = new GroupModel();
		OasisMoveData.setRoot(moves);

		SetSlotAction.setContainertoSlot(plan);

		// Row 00 is cell 0 and row 02 is cell 1, matching the deck rows and slots set on the bay.
		assertSame(plain, oslots.get(cells["00".equals(plain.row) ? 0 : 1]).getContainer());
		assertNotSame(moves, OasisMoveData.getRoot());
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
