/*
 * Checks two parts of PContainer, a row of the CBF view: its per-operator quantity map, and how
 * CbfUtils.isSameModel compares it with a loaded container with or without the operator.
 */
package com.evratia.client.plan.cbf.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.cbf.ui.part.CbfUtils;
import com.evratia.server.plan.domain.VContainer;

import org.junit.jupiter.api.Test;

class PContainerTest {

	@Test
	void operatorQuantitiesAddUpAndTheOperatorLeavesAtZero() {
		PContainer cbfRow = new PContainer();
		cbfRow.addOperQty("HJS", 3);
		cbfRow.addOperQty("HJS", 2);
		cbfRow.addOperQty("MSK", 1);
		assertEquals(5, cbfRow.getOperMap().get("HJS").intValue());

		// 5 - 4 leaves 1, so the key stays in the map.
		cbfRow.removeOperQty("HJS", 4);
		assertEquals(1, cbfRow.getOperMap().get("HJS").intValue());

		// 1 - 1 reaches zero, and the operator is removed from the map rather than kept at 0; MSK
		// is untouched.
		cbfRow.removeOperQty("HJS", 1);
		assertFalse(cbfRow.getOperMap().containsKey("HJS"));
		assertEquals(1, cbfRow.getOperMap().get("MSK").intValue());
	}

	@Test
	void aCbfRowWithoutHandlingInstructionMatchesOnlyItsOperatorsContainers() {
		PContainer cbfRow = new PContainer();
		VContainer loaded = new VContainer();
		// PContainer serves as a VContainer here, and both get the same five properties, so only
		// the operator differs later.
		for (VContainer c : new VContainer[] { cbfRow, loaded }) {
			c.setCargo_type(CntrProperty.CARGO_NORMAL);
			c.setSztp("22G1");
			c.setPod("CNSHA");
			c.setSize(CntrProperty.SIZE_20);
			c.setOperator("HJS");
		}
		// With true as the third argument, the operator is part of the match.
		assertTrue(CbfUtils.isSameModel(cbfRow, loaded, true));

		loaded.setOperator("MSK");
		assertFalse(CbfUtils.isSameModel(cbfRow, loaded, true));
		// With false the operator is ignored, so containers of different operators still match.
		assertTrue(CbfUtils.isSameModel(cbfRow, loaded, false));
	}
}
