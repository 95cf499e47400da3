package com.evratia.client.plan.cbf.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class PContainerTest {

	@Test
	void operatorQuantitiesAddUpAndTheOperatorLeavesAtZero() {
		PContainer cbfRow = new PContainer();
		cbfRow.addOperQty("HJS", 3);
		cbfRow.addOperQty("HJS", 2);
		cbfRow.addOperQty("MSK", 1);
		assertEquals(5, cbfRow.getOperMap().get("HJS").intValue());

		cbfRow.removeOperQty("HJS", 4);
		assertEquals(1, cbfRow.getOperMap().get("HJS").intValue());

		cbfRow.removeOperQty("HJS", 1);
		assertFalse(cbfRow.getOperMap().containsKey("HJS"));
		assertEquals(1, cbfRow.getOperMap().get("MSK").intValue());
	}
}
