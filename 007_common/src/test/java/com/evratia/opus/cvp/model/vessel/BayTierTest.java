/*
 * Builds a bay from tier and row arrays and checks tier lookup, the deck or hold split, and row
 * lookup in each part.
 */
package com.evratia.opus.cvp.model.vessel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Tiers of a bay as the profile lays them out: counted from the top, the deck tiers first and the
 * hold tiers from maxHoldTier on; rows are read from the deck or hold rows by that split.
 */
class BayTierTest {

	@Test
	void deckAndHoldTiersSplitAtTheTopHoldTier() {
		Bay bay = new Bay("TEST");
		bay.setTiers(new String[] {"84", "82", "06", "04", "02"});
		// With 2, tier indexes 0 and 1 ("84", "82") count as deck and indexes 2 to 4 as hold.
		bay.setMaxHoldTier(2);
		bay.setDeckRows(new String[] {"04", "02", "00", "01", "03"});
		bay.setHoldRows(new String[] {"02", "00", "01"});

		int tier = bay.getTierIdx("82");
		assertEquals(1, tier);
		assertTrue(bay.bDeck(tier));
		// "01" is at index 3 of the deck rows.
		assertEquals(3, bay.getRowIdx("01", tier));

		tier = bay.getTierIdx("06");
		assertEquals(2, tier);
		assertFalse(bay.bDeck(tier));
		// In the hold, "01" is at index 2 of the hold rows, not the deck position 3.
		assertEquals(2, bay.getRowIdx("01", tier));

		// A tier number that is not in the array gives -1.
		assertEquals(-1, bay.getTierIdx("86"));
	}
}
