/*
 * Combines fore-and-aft and athwart DeckSegSpace limits with a vertical code from SegSpaceDef.
 */
package com.evratia.client.common.model.imdg;

public class SegSpaceItem {
	public DeckSegSpace foreAfterSpace;
	public DeckSegSpace athwartSpace;
	public int verticalLimit;
	SegSpaceItem(DeckSegSpace foreAfter, DeckSegSpace athwart, int vertical) {
		this.foreAfterSpace = foreAfter;
		this.athwartSpace = athwart;
		this.verticalLimit = vertical;
	}
}
