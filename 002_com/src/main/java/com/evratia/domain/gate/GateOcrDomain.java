/*
 * Holds a gate number, a rego number, an in date and time, and two container type and number
 * slots, all as text that is set and read independently.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class GateOcrDomain implements Serializable {
	private String contType1;
	private String contNo1;
	private String gateNo;
	/**
	 * inDate and inTime are kept apart as unparsed strings, so combining them into one moment is
	 * left to callers.
	 */
	private String inDate;
	private String inTime;
	private String regoNo;
	/**
	 * The second slot, contType2 and contNo2, mirrors the first. Nothing requires it to be filled,
	 * so it stays null when only one slot is used.
	 */
	private String contType2;
	private String contNo2;

	public String getContType1() {
		return contType1;
	}

	public void setContType1(String contType1) {
		this.contType1 = contType1;
	}

	public String getContNo1() {
		return contNo1;
	}

	public void setContNo1(String contNo1) {
		this.contNo1 = contNo1;
	}

	public String getGateNo() {
		return gateNo;
	}

	public void setGateNo(String gateNo) {
		this.gateNo = gateNo;
	}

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

	public String getRegoNo() {
		return regoNo;
	}

	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}

	public String getContType2() {
		return contType2;
	}

	public void setContType2(String contType2) {
		this.contType2 = contType2;
	}

	public String getContNo2() {
		return contNo2;
	}

	public void setContNo2(String contNo2) {
		this.contNo2 = contNo2;
	}
}
