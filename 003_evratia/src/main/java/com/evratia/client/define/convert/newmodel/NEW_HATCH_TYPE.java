/*
 * Holds one boxed Byte flag, null until set, so unboxing it then throws.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_HATCH_TYPE {
	private Byte	Flag;

	public Byte getFlag() {
		return Flag;
	}

	public void setFlag(Byte flag) {
		Flag = flag;
	}		
}
