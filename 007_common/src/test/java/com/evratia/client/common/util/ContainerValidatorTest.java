/*
 * Runs the container number column's input check on a valid number and on one with a wrong final
 * digit.
 */
package com.evratia.client.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * The container number check that the editor's fill dialog runs on column 1 (CntrColumns
 * order): ISO 6346 check digit over the owner code and serial number.
 */
class ContainerValidatorTest {

	@Test
	void containerNumberWithItsCheckDigitPasses() {
		// The input is lower case and still passes, so letters are accepted regardless of case.
		// Null means no error.
		assertNull(ContainerValidator.runInputValidation(CntrColumns.INDEX_CNTR_NO, "csqu3054383"));
	}

	@Test
	void wrongCheckDigitNamesTheRightOne() {
		// Only the last digit differs from the passing number, so the message names 3, that
		// number's digit.
		assertEquals("Wrong check digit. It should be 3.",
				ContainerValidator.runInputValidation(CntrColumns.INDEX_CNTR_NO, "CSQU3054384"));
	}
}
