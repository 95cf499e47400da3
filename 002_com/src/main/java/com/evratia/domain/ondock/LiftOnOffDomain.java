/*
 * Eight string properties set and read through plain accessors, unchecked and null until set.
 */
package com.evratia.domain.ondock;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class LiftOnOffDomain implements Serializable {
	/**
	 * relDate/relTime and setDate/setTime each split a moment into two separate strings; a caller
	 * ordering or comparing them must combine both itself.
	 */
	private String relDate;
	/**
	 * setCheck is a property name, giving the accessors getSetCheck and setSetCheck; it is not a
	 * setter for a check field.
	 */
	private String setCheck;
	private String relTime;
	private String setTime;
	private String state;
	private String setDate;
	/**
	 * contno is lower-case, so its bean property is contno, not contNo, for any name-based
	 * mapping.
	 */
	private String contno;
	private String point;

	public String getRelDate() {
		return relDate;
	}

	public void setRelDate(String relDate) {
		this.relDate = relDate;
	}

	public String getSetCheck() {
		return setCheck;
	}

	public void setSetCheck(String setCheck) {
		this.setCheck = setCheck;
	}

	public String getRelTime() {
		return relTime;
	}

	public void setRelTime(String relTime) {
		this.relTime = relTime;
	}

	public String getSetTime() {
		return setTime;
	}

	public void setSetTime(String setTime) {
		this.setTime = setTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getSetDate() {
		return setDate;
	}

	public void setSetDate(String setDate) {
		this.setDate = setDate;
	}

	public String getContno() {
		return contno;
	}

	public void setContno(String contno) {
		this.contno = contno;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}
}
