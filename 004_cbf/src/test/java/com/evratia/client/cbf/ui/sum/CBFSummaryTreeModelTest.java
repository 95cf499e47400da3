/*
 * A single row gets four containers added with addLoadQty(..., true) and is checked column by
 * column. It then loses two of them with false.
 */
package com.evratia.client.cbf.ui.sum;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.server.plan.domain.VContainer;

import org.junit.jupiter.api.Test;

/**
 * The planned (P) figures of a CBF summary row: each loaded container counts in the columns of its
 * size, full/empty state, cargo and type, and taking it off again gives the figures back.
 */
class CBFSummaryTreeModelTest {

	/**
	 * Only size, full/empty, cargo, type, bay and hi1 vary; hi2 is always "//".
	 */
	private static VContainer cntr(String size, String fe, String cargo, String type, String bay, String hi1) {
		VContainer c = new VContainer();
		c.size = size;
		c.fe = fe;
		c.cargo_type = cargo;
		c.cntr_type = type;
		c.bay = bay;
		c.hi1 = hi1;
		c.hi2 = "//";
		return c;
	}

	@Test
	void loadedContainersCountInTheirSummaryColumns() {
		CBFSummaryTreeModel row = new CBFSummaryTreeModel("", "", "KRPUS", "0");

		row.addLoadQty(cntr("2", "F", "RF", "R", "01", "//"), 2, true);  // two 20' full reefers
		row.addLoadQty(cntr("H", "E", "DG", "G", "04", "HI"), 1, true);  // a high cube in an even bay
		row.addLoadQty(cntr("H", "F", "AK", "F", "05", "//"), 1, true);  // a high cube in an odd bay counts as 20'
		row.addLoadQty(cntr("H", "F", "GP", "F", "06", "//"), 1, true);  // a high-cube flat rack

		// 3 is the two 20-foot reefers plus the high cube in the odd bay.
		assertEquals(3, row.getPvf2());
		assertEquals(2, row.getPr2());
		assertEquals(1, row.getPakf2());
		assertEquals(1, row.getPveh());
		assertEquals(1, row.getPdgnh());
		assertEquals(1, row.getPvfh());
		assertEquals(1, row.getPaka5());
		assertEquals(1, row.getPhi());

		// The same containers and quantities, passed with false, take back what they added.
		row.addLoadQty(cntr("2", "F", "RF", "R", "01", "//"), 2, false);
		row.addLoadQty(cntr("H", "E", "DG", "G", "04", "HI"), 1, false);
		// The 1 left is the odd-bay high cube, the only full 20-foot count not removed.
		assertEquals(1, row.getPvf2());
		assertEquals(0, row.getPr2());
		assertEquals(0, row.getPveh());
		assertEquals(0, row.getPhi());
	}
}
