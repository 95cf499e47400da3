/*
 * Holds a code-string array that starts with 24 null slots; setCode accepts any length.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_SOLAS_TYPE {
	
	private String[] Code = new String[24];

	public String[] getCode() {
		return Code;
	}

	public void setCode(String[] code) {
		Code = code;
	}
	
	

}
