/*
 * Checks that the invalid UN number message fills its only placeholder from a one-element argument
 * array.
 */
package com.evratia.client.plan.message;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlanMessagesTest {

	@Test
	void invalidUnnoWithTheCheckersOneValueLeavesNoPlaceholder() {
		// IMDGSegregator.checkInvalidUnno and StowDiagnosis pass the UN No. alone
		Object[] args = { "9999" };
		// The whole text is compared, so a leftover or extra placeholder in the message fails the
		// test.
		assertEquals("UN No. 9999 is invalid.", PlanMessages.getString(PlanMessageConst.ERR_INVALID_UNNO, args));
	}
}
