/*
 * Holds a head string with major and minor version bytes. Each byte is signed, so its values range
 * from -128 to 127, and head starts null.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_HEADER_TYPE {
	private String  head;
	private byte    MajorVer;
	private byte    MinorVer;

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public byte getMajorVer() {
		return MajorVer;
	}

	public void setMajorVer(byte majorVer) {
		MajorVer = majorVer;
	}

	public byte getMinorVer() {
		return MinorVer;
	}

	public void setMinorVer(byte minorVer) {
		MinorVer = minorVer;
	}

		
}
