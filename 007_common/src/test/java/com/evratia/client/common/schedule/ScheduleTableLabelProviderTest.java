/*
 * Checks that the schedule table's label provider fills the used-date, ETA and ETD columns of one
 * row each from its own date, in the form 2026-01-02 /08:00.
 */
package com.evratia.client.common.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.server.code.domain.VslSchedule;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/**
 * A schedule row of the schedule table shows each of its dates in the column of that date.
 */
class ScheduleTableLabelProviderTest {

	@Test
	void usedDateEtaAndEtdColumnsShowTheirOwnDates() {
		VslSchedule schedule = new VslSchedule();
		// GregorianCalendar months count from zero, so 0 is January. The three dates differ in day
		// and time, so a column that showed another column's date would fail.
		schedule.setAtb(new GregorianCalendar(2026, 0, 2, 8, 0).getTime());
		schedule.setEta(new GregorianCalendar(2026, 0, 1, 6, 30).getTime());
		schedule.setEtd(new GregorianCalendar(2026, 0, 3, 22, 15).getTime());
		ScheduleTableModel row = new ScheduleTableModel();
		row.setSchedule(schedule);
		ScheduleTableLabelProvider provider = new ScheduleTableLabelProvider();

		// The used-date column shows the ATB set above.
		assertEquals("2026-01-02 /08:00", provider.getColumnText(row, ScheduleConst.CMN_USED_DATE));
		assertEquals("2026-01-01 /06:30", provider.getColumnText(row, ScheduleConst.CMN_ETA));
		assertEquals("2026-01-03 /22:15", provider.getColumnText(row, ScheduleConst.CMN_ETD));
	}
}
