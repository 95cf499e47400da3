/*
 * Checks that the stat label provider puts a stability row's FoTank, DoTank, Ballast and FwTank
 * values in columns 12 through 15 in that order. Distinct values show that no two columns read the
 * same field.
 */
package com.evratia.client.report.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.common.model.stat.StatStability;

import org.junit.jupiter.api.Test;

public class StatLabelProviderTest {

	@Test
	void stabilityRowShowsEachTankInItsOwnColumn() {
		StatStability ss = new StatStability();
		ss.setFoTank("FO");
		ss.setDoTank("DO");
		ss.setBallast("BL");
		ss.setFwTank("FW");
		StatLabelProvider provider = new StatLabelProvider();
		assertEquals("FO", provider.getColumnText(ss, 12));
		assertEquals("DO", provider.getColumnText(ss, 13));
		assertEquals("BL", provider.getColumnText(ss, 14));
		assertEquals("FW", provider.getColumnText(ss, 15));
	}
}
