/*
 * Wraps one int value, reading 0 until setValue is called.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_HATCH_CLEAR_TYPE {
	private int Value;

	public int getValue() {
		return Value;
	}

	public void setValue(int value) {
		Value = value;
	}

}
