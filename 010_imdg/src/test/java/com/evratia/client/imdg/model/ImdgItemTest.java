/*
 * Checks ImdgItem.getSegregationWith for a class 3 item. It first uses only the class table, then
 * adds the SG26 code with an all-'4' hold table, and then sets the item on deck.
 */
package com.evratia.client.imdg.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.imdg.preference.ImdgConstants;

import org.junit.jupiter.api.Test;

/**
 * Segregation lookup of a class 3 good against others: its own table at the other's class, raised
 * by the other's sub risk; with SG26 below deck the hold table is read instead.
 */
class ImdgItemTest {

	/**
	 * Builds an item with just a class and a first sub risk, enough for the lookup; "" means no
	 * sub risk.
	 */
	private static ImdgItem item(String classNo, String subRisk1) {
		ImdgItem item = new ImdgItem();
		item.setClassNo(classNo);
		item.setSubRisk1(subRisk1);
		return item;
	}

	@Test
	void segregationWithTakesTheHighestLevelOverClassAndSubRisk() {
		ImdgItem flammable = item("3", "");
		flammable.setSegregationTable(ImdgConstants.CLASS_3);

		// class 8 is 'X' in the class 3 row (no segregation, stored as '0'); 5.1 is '2'
		assertEquals('0', flammable.getSegregationWith(item("8", "")));
		assertEquals('2', flammable.getSegregationWith(item("8", "5.1")));

		// SG26 with the item below deck makes the lookup read the hold table. That table is all
		// '4' here, so class 8 gives '4' whatever its row value is.
		flammable.setSegregation("SG26");
		flammable.setSegregationTableForHold("44444444444444444444".toCharArray());
		assertEquals('4', flammable.getSegregationWith(item("8", "")));
		// On deck the class 3 row applies again, so class 8 with no sub risk gives '0' as in the
		// first check.
		flammable.setOnDeck(true);
		assertEquals('0', flammable.getSegregationWith(item("8", "")));
	}
}
