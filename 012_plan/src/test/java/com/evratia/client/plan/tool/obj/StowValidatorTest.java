package com.evratia.client.plan.tool.obj;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.evratia.client.plan.PlanTestSupport;

class StowValidatorTest {

	/** The plan data manager behind the validator asks the core plug-in's client for its mode. */
	@BeforeAll
	static void client() throws Exception {
		PlanTestSupport.setClient();
	}

	/** The container number rule of the plan check: 4 letters, 6 digits and the modulo-11 check digit. */
	@Test
	void containerNumberNeedsItsCheckDigit() {
		assertEquals(0, StowValidator.checkCntrNo("CSQU3054383"));
		assertEquals(0, StowValidator.checkCntrNo("csqu3054383"));
		assertEquals(5, StowValidator.checkCntrNo("CSQU3054384"));
		assertEquals(3, StowValidator.checkCntrNo("CSQ13054383"));
		assertEquals(2, StowValidator.checkCntrNo("CSQU305438"));
	}
}
