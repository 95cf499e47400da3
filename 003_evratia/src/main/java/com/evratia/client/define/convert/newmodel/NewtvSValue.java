/*
 * Holds a 51 by 5 long table, zeroed at creation and replaceable whole.
 */
package com.evratia.client.define.convert.newmodel;

public class NewtvSValue {
	private long[][] Value = new long[51][5];

	public long[][] getValue() {
		return Value;
	}

	public void setValue(long[][] value) {
		Value = value;
	}
	
}
