/*
 * Pairs an on-limit with an under-limit, using SegSpaceDef's distance codes.
 */
package com.evratia.client.common.model.imdg;

public class DeckSegSpace {
	public int onLimit;
	public int underLimit;
	DeckSegSpace(int onLimit, int underLimit) {
		this.onLimit = onLimit;
		this.underLimit = underLimit;
	}
}
