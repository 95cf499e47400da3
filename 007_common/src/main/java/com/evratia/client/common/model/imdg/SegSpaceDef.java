/*
 * Builds a fixed table of spacing rules for four categories and returns it by category. The
 * private constructor runs once, during class initialization, and stores one SegSpace per category
 * in static fields; getSegSpace only reads them. Each SegSpace holds three SegSpaceItem entries,
 * and each entry pairs two DeckSegSpace limits with a vertical code, all taken from the int
 * constants below.
 */
package com.evratia.client.common.model.imdg;

public class SegSpaceDef {
	/**
	 * Creating the instance here fills category1 to category4, because the constructor writes
	 * them. Those four fields have no initializer of their own; giving them one would reset them
	 * after this line runs.
	 */
	private static SegSpaceDef singleton = new SegSpaceDef();
	private static SegSpace category1;
	private static SegSpace category2;
	private static SegSpace category3;
	private static SegSpace category4;
	
	/**
	 * Distance codes for DeckSegSpace limits: 0 means no restriction, -1 means prohibited, 1 to 4
	 * count container spaces, and 5 to 7 are bulkhead codes.
	 */
	public static final int NO_RESTRICTION 	= 0;
	public static final int PROHIBITED 		= -1;
	
	public static final int ONE_CNTR_SPACE 	= 1;
	public static final int TWO_CNTR_SPACE 	= 2;
	public static final int THREE_CNTR_SPACE = 3;
	public static final int FOUR_CNTR_SPACE = 4;
	public static final int ONE_BULKHEAD	= 5;
	public static final int TWO_BULKHEAD	= 6;
	
	public static final int ONE_BULKHEAD_24M = 7; 
	
	/**
	 * Vertical codes for SegSpaceItem. They reuse the values 1 to 3 from the distance codes, so
	 * the field that holds a value decides its meaning.
	 */
	public static final int ONE_ON_TOP = 1;
	public static final int OPEN_ON_TOP = 2;
	public static final int NOT_SAME_VERTICAL = 3;
	
	public static SegSpaceDef getInstance() {
		return singleton;
	}
	
	/**
	 * The cases match character codes, so a caller must pass '1' to '4' (49 to 52), not 1 to 4;
	 * any other value returns null. For example,
	 * getSegSpace('2').closedVsOpen.athwartSpace.underLimit is TWO_CNTR_SPACE.
	 */
	public static SegSpace getSegSpace(int category) {
		switch (category) {
			case '1' :
				return category1;
			case '2' :
				return category2;
			case '3' :
				return category3;
			case '4' :
				return category4;
		}
		return null;
	}
	
	private SegSpaceDef() {
		// CATEGORY 1
		DeckSegSpace foreAfter = new DeckSegSpace(NO_RESTRICTION, NO_RESTRICTION);
		DeckSegSpace athwart = new DeckSegSpace(NO_RESTRICTION, NO_RESTRICTION);
		SegSpaceItem ccItem = new SegSpaceItem(foreAfter, athwart, ONE_ON_TOP);
		
		foreAfter = new DeckSegSpace(NO_RESTRICTION, NO_RESTRICTION);
		athwart = new DeckSegSpace(NO_RESTRICTION, NO_RESTRICTION);
		SegSpaceItem coItem = new SegSpaceItem(foreAfter, athwart, OPEN_ON_TOP);
		
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		athwart = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		SegSpaceItem ooItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		
		category1 = new SegSpace(ccItem, coItem, ooItem);

		// CATEGORY 2
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		athwart = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		ccItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		athwart = new DeckSegSpace(ONE_CNTR_SPACE, TWO_CNTR_SPACE);
		coItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_BULKHEAD);
		athwart = new DeckSegSpace(TWO_CNTR_SPACE, ONE_BULKHEAD);
		ooItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		
		category2 = new SegSpace(ccItem, coItem, ooItem);

		// CATEGORY 3
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_BULKHEAD);
		athwart = new DeckSegSpace(TWO_CNTR_SPACE, ONE_BULKHEAD);
		ccItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_BULKHEAD);
		athwart = new DeckSegSpace(TWO_CNTR_SPACE, ONE_BULKHEAD);
		coItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		
		foreAfter = new DeckSegSpace(TWO_CNTR_SPACE, TWO_BULKHEAD);
		athwart = new DeckSegSpace(THREE_CNTR_SPACE, TWO_BULKHEAD);
		ooItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		
		category3 = new SegSpace(ccItem, coItem, ooItem);
		
		// CATEGORY 4
		foreAfter = new DeckSegSpace(FOUR_CNTR_SPACE, FOUR_CNTR_SPACE);
		athwart = new DeckSegSpace(PROHIBITED, PROHIBITED);
		ccItem = new SegSpaceItem(foreAfter, athwart, PROHIBITED);
		
		foreAfter = new DeckSegSpace(FOUR_CNTR_SPACE, TWO_BULKHEAD);
		athwart = new DeckSegSpace(PROHIBITED, PROHIBITED);
		coItem = new SegSpaceItem(foreAfter, athwart, PROHIBITED);
		
		foreAfter = new DeckSegSpace(FOUR_CNTR_SPACE, TWO_BULKHEAD);
		athwart = new DeckSegSpace(PROHIBITED, PROHIBITED);
		ooItem = new SegSpaceItem(foreAfter, athwart, PROHIBITED);
		
		category4 = new SegSpace(ccItem, coItem, ooItem);
		
	}
}
