/*
 * Holds 60 row texts of 2 bytes each, 120 bytes; entries are null until set.
 */
package com.evratia.client.define.convert.model;

/**
 * Row numbers of a bay in a 6.1 definition file: 60 2-byte texts (120-byte record per bay).
 */
public class def_BAY_RT61 {
	private String no[] = new String[60];

	public String[] getNo() {
		return no;
	}

	public void setNo(String[] no) {
		this.no = no;
	}
}
