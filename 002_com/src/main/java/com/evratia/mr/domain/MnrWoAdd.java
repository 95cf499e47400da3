/*
 * Extends MnrWo with six extra String properties, each a plain field with a getter and setter, so
 * an instance carries everything MnrWo holds plus these values.
 */
package com.evratia.mr.domain;

public class MnrWoAdd extends MnrWo {

	private String eqno;
	private String mainEqno;
	/**
	 * Held as a String, so this class does no date parsing or formatting; whatever text is set is
	 * returned unchanged.
	 */
	private String dateinChar;
	private String location;
	private String woTypeName;
	private String woStatusName;

	public String getEqno() {
		return eqno;
	}

	public void setEqno(String eqno) {
		this.eqno = eqno;
	}

	public String getMainEqno() {
		return mainEqno;
	}

	public void setMainEqno(String mainEqno) {
		this.mainEqno = mainEqno;
	}

	public String getDateinChar() {
		return dateinChar;
	}

	public void setDateinChar(String dateinChar) {
		this.dateinChar = dateinChar;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getWoTypeName() {
		return woTypeName;
	}

	public void setWoTypeName(String woTypeName) {
		this.woTypeName = woTypeName;
	}

	public String getWoStatusName() {
		return woStatusName;
	}

	public void setWoStatusName(String woStatusName) {
		this.woStatusName = woStatusName;
	}

}
