/*
 * Checks ScheduleViewerSorter's column sorting on table rows built from bare VslSchedule records.
 * doSort picks the column, and a second call with the same column reverses the order. compare is
 * called with a null viewer, so the tests rely on these columns comparing without one.
 */
package com.evratia.client.plan.common.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScheduleViewerSorterTest {

	/**
	 * Only the vessel code and the berthing time are set; every other schedule field keeps its
	 * default.
	 */
	private static ScheduleTableModel row(String vessel, Date atb) {
		VslSchedule skd = new VslSchedule();
		skd.setVslCode(vessel);
		skd.setAtb(atb);
		ScheduleTableModel model = new ScheduleTableModel();
		model.setSchedule(skd);
		return model;
	}

	@Test
	void berthingColumnPutsUnberthedFirstAndTheSameColumnAgainReverses() {
		ScheduleTableModel late = row("HJAB", new Date(1_700_000_000_000L));
		ScheduleTableModel early = row("HJCD", new Date(1_600_000_000_000L));
		ScheduleTableModel none = row("HJEF", null);
		List<ScheduleTableModel> rows = new ArrayList<ScheduleTableModel>(Arrays.asList(late, early, none));

		ScheduleViewerSorter sorter = new ScheduleViewerSorter();
		// Column 8 compares berthing times; in this first direction the row without a time sorts
		// before the dated rows, and earlier before later.
		sorter.doSort(8);
		rows.sort((a, b) -> sorter.compare(null, a, b));
		assertEquals(Arrays.asList(none, early, late), rows);

		// The same column again flips the direction: later first, and the undated row last.
		sorter.doSort(8);
		rows.sort((a, b) -> sorter.compare(null, a, b));
		assertEquals(Arrays.asList(late, early, none), rows);

		// the vessel column compares the codes
		sorter.doSort(0);
		// "HJAB" sorts before "HJCD", so late ranks first here even though its time is later.
		assertTrue(sorter.compare(null, late, early) < 0);
	}

	@Test
	void callIndicatorColumnComparesTheIndicators() {
		ScheduleTableModel first = row("HJAB", null);
		// Both rows share a vessel and have no time, so only the indicator separates them.
		first.getSchedule().setIndicator(1);
		ScheduleTableModel second = row("HJAB", null);
		second.getSchedule().setIndicator(2);

		ScheduleViewerSorter sorter = new ScheduleViewerSorter();
		sorter.doSort(4);
		assertTrue(sorter.compare(null, second, first) > 0);
		assertTrue(sorter.compare(null, first, second) < 0);
		assertEquals(0, sorter.compare(null, first, first));
	}
}
