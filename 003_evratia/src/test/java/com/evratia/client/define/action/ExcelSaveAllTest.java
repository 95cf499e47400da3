package com.evratia.client.define.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.opus.cvp.model.vessel.Design;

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

		String[] row = new ExcelSaveAll().getBayNumber(d, "05", new int[] { 1, 2, 3, 4, 5, 6 });

		assertEquals("[05, 1, 2, 3, 4, 5, 6]", Arrays.toString(row));
	}
}
