/*
 * Carries eleven string properties between callers through plain accessors; nothing is validated,
 * trimmed or computed, and every field starts null. errTag and errMsg sit on the same object as
 * the other properties, so one instance can hold both the values sent and any error set on it.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class WasherDomain implements Serializable {
	/**
	 * grade1 and grade2, like contNo1 and contNo2, are two fixed properties rather than a list; a
	 * third value would need a new field with its accessors.
	 */
	private String grade2;
	private String visitNo;
	private String contNo1;
	private String gateNo;
	private String errTag;
	private String ioMode;
	private String errMsg;
	/**
	 * regoNo is a different bean property from the regono of the onestop GateInspectionDomain, so
	 * copying values by property name between the two does not carry it over.
	 */
	private String regoNo;
	private String grade1;
	private String contNo2;
	private String userId;

	public String getGrade2() {
		return grade2;
	}

	public void setGrade2(String grade2) {
		this.grade2 = grade2;
	}

	public String getVisitNo() {
		return visitNo;
	}

	public void setVisitNo(String visitNo) {
		this.visitNo = visitNo;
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

	public String getErrTag() {
		return errTag;
	}

	public void setErrTag(String errTag) {
		this.errTag = errTag;
	}

	public String getIoMode() {
		return ioMode;
	}

	public void setIoMode(String ioMode) {
		this.ioMode = ioMode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getRegoNo() {
		return regoNo;
	}

	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}

	public String getGrade1() {
		return grade1;
	}

	public void setGrade1(String grade1) {
		this.grade1 = grade1;
	}

	public String getContNo2() {
		return contNo2;
	}

	public void setContNo2(String contNo2) {
		this.contNo2 = contNo2;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
