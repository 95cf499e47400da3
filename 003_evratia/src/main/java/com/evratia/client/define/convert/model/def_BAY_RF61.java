/*
 * Holds a bay's reefer values as 82 entries plus one hold value. Placed from row 23, they fill
 * rows 23 to 104 of 128, which leaves 23 rows free on each side.
 */
package com.evratia.client.define.convert.model;

/**
 * Reefer rows of a bay in a 6.1 definition file: 82 values, placed from row 23 of the 128 of
 * def_BAY_RF (centred as the other 6.1 row tables), and the hold value.
 */
public class def_BAY_RF61 {
	private int hc[] = new int[82];
	private int hold;

	public int getHold() {
		return hold;
	}

	public void setHold(int hold) {
		this.hold = hold;
	}

	public int[] getHc() {
		return hc;
	}

	public void setHc(int[] hc) {
		this.hc = hc;
	}
}
