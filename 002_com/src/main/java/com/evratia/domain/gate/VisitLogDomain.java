/*
 * Holds three text properties, inDate, inTime and visitNo, each stored and returned unchanged and
 * null until set; nothing combines the date and time into one value.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class VisitLogDomain implements Serializable {
	private String inDate;
	private String inTime;
	private String visitNo;

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public String getInTime() {
		return inTime;
	}

	public void setInTime(String inTime) {
		this.inTime = inTime;
	}

	public String getVisitNo() {
		return visitNo;
	}

	public void setVisitNo(String visitNo) {
		this.visitNo = visitNo;
	}
}
