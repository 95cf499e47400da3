/*
 * Checks VesselCodeComparator's sort order across a sequence of header clicks on one shared
 * comparator and one array, sorted in place. Each step depends on the order and column state left
 * by the one before.
 */
package com.evratia.client.code.composite.sorter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.evratia.server.code.domain.VesselCodeListDomain;

import org.junit.jupiter.api.Test;

/**
 * The vessel code grid sorts by the header clicked: a new column descending, the same column
 * again the other way.
 */
class VesselCodeComparatorTest {

	private static VesselCodeListDomain vessel(String code, String name) {
		VesselCodeListDomain v = new VesselCodeListDomain();
		v.setVslCd(code);
		v.setVslNm(name);
		return v;
	}

	/**
	 * Reads back the vessel codes in their current order so a whole ordering can be compared in
	 * one assertion.
	 */
	private static String[] codes(Object[] rows) {
		String[] result = new String[rows.length];
		for (int i = 0; i < rows.length; i++)
			result[i] = ((VesselCodeListDomain) rows[i]).getVslCd();
		return result;
	}

	@Test
	void headerClicksSortDescendingThenToggle() {
		VesselCodeComparator comparator = new VesselCodeComparator();
		Object[] rows = { vessel("HJBE", "Berlin"), vessel("ACAD", "Zenith"), vessel("MSCA", "Anna") };

		// With no column set, the sort runs by code descending. The viewer argument is null.
		comparator.sort(null, rows);
		assertArrayEquals(new String[] { "MSCA", "HJBE", "ACAD" }, codes(rows));

		// Column 0 was already the sort column, so choosing it again turns the order ascending.
		comparator.setColumn(0);
		comparator.sort(null, rows);
		assertArrayEquals(new String[] { "ACAD", "HJBE", "MSCA" }, codes(rows));

		// New column: names descending, Zenith, Berlin, Anna, give ACAD, HJBE, MSCA.
		comparator.setColumn(1);
		comparator.sort(null, rows);
		assertArrayEquals(new String[] { "ACAD", "HJBE", "MSCA" }, codes(rows));

		// Same column again: names ascending, Anna, Berlin, Zenith, give MSCA, HJBE, ACAD.
		comparator.setColumn(1);
		comparator.sort(null, rows);
		assertArrayEquals(new String[] { "MSCA", "HJBE", "ACAD" }, codes(rows));
	}
}
