/*
 * Checks two Export All outputs of ExcelSaveAll: the cell guide clearance row that getBayNumber
 * builds, and the Deadweight Distribution header under the midship basis.
 */
package com.evratia.client.define.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Design;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Export All's cell guide clearance row of a bay on a layout with one deck row more than the hold
 * (6 deck, 5 hold rows): the bay number and the bay's six clearances, as wide as the sheet's header.
 */
class ExcelSaveAllTest {

	@Test
	void cellGuideRowOfADeckOneRowWiderThanTheHold() {
		Design d = new Design();
		d.setMaxDeckRow(6);
		d.setMaxHoldRow(5);

		// Seven entries come back: the bay number, then the six values, one for each row of the
		// wider deck.
		String[] row = new ExcelSaveAll().getBayNumber(d, "05", new int[] { 1, 2, 3, 4, 5, 6 });

		assertEquals("[05, 1, 2, 3, 4, 5, 6]", Arrays.toString(row));
	}

	/** The Deadweight Distribution sheet of a vessel whose deadweight is given from midship. */
	@Test
	void deadweightHeaderNamesTheMidshipBasis() throws Exception {
		DataManager.setMyVessel(new Vessel("V1"));
		// TableBasis is a shared singleton, so the old flag is saved here and restored in finally,
		// and later tests see their own basis.
		boolean basis = TableBasis.getInstance().isUseMidShipInDeadweight();
		TableBasis.getInstance().setUseMidShipInDeadweight(true);
		try {
			// The method is reached by reflection with access checks turned off, so renaming
			// makeDeadWeightArray fails this test at runtime, not at compile time.
			Method sheet = ExcelSaveAll.class.getDeclaredMethod("makeDeadWeightArray");
			sheet.setAccessible(true);
			// Row 0 of the returned list is the header, and only its columns 1 to 3 are compared.
			String[] header = ((ArrayList<String[]>) sheet.invoke(new ExcelSaveAll())).get(0);

			assertEquals("[LCG from Mid(m), Start Position from Mid(m), End Position from Mid(m)]",
					Arrays.toString(Arrays.copyOfRange(header, 1, 4)));
		} finally {
			TableBasis.getInstance().setUseMidShipInDeadweight(basis);
		}
	}
}
