/*
 * Holds row number texts, 3 × 32 = 96; every entry stays null until set.
 */
package com.evratia.client.define.convert.model;

/**
 * Row numbers of a bay in a 5.5 definition file: 96 2-byte texts, three groups of 32.
 */
public class def_BAY_RT {
	private String no[] = new String[96];

	public String[] getNo() {
		return no;
	}

	public void setNo(String[] no) {
		this.no = no;
	}
}
