/*
 * Checks the comparison a header click sets up, with no viewer involved.
 */
package com.evratia.client.cbf.view;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.server.cbf.model.Cbf;

import org.junit.jupiter.api.Test;

/**
 * The special cargo detail table sorts its rows through CargoViewerSorter when a column header is
 * clicked.
 */
class CargoViewerSorterTest {

	private static CbfTableModel row(boolean mp) {
		Cbf cbf = new Cbf();
		cbf.setMp(mp);
		CbfTableModel row = new CbfTableModel();
		row.cbf = cbf;
		return row;
	}

	@Test
	void sortsByTheMpColumn() {
		CargoViewerSorter sorter = new CargoViewerSorter();
		// 12 is the column index the test uses for the MP value.
		sorter.doSort(12);

		// A null viewer is enough here; an MP of false sorts before true.
		assertTrue(sorter.compare(null, row(false), row(true)) < 0);
		assertTrue(sorter.compare(null, row(true), row(false)) > 0);
	}
}
