/*
 * Holds ten properties for one kiosk error record; every accessor only stores or returns its
 * field, leaving the Strings null and the int padSeq 0 until they are set. Java computes the
 * serialVersionUID because none is declared, so any change to the fields alters it.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class KioskErrorDomain implements Serializable {
	private String inOut;
	private String visitNo;
	private String contFm;
	/**
	 * Same property names, inDate and inTime, as in KioskDomain and VisitLogDomain, so name-based
	 * copying carries them between these types.
	 */
	private String inDate;
	private String inTime;
	private String regoNo;
	private String isoType;
	/**
	 * An int, unlike padEmptySeq in VisitNoDomain, which is a String; moving a value between them
	 * needs a conversion, and 0 here cannot be told apart from never set.
	 */
	private int padSeq;
	private String error;
	private String contNo;

	public String getInOut() {
		return inOut;
	}

	public void setInOut(String inOut) {
		this.inOut = inOut;
	}

	public String getVisitNo() {
		return visitNo;
	}

	public void setVisitNo(String visitNo) {
		this.visitNo = visitNo;
	}

	public String getContFm() {
		return contFm;
	}

	public void setContFm(String contFm) {
		this.contFm = contFm;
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

	public String getIsoType() {
		return isoType;
	}

	public void setIsoType(String isoType) {
		this.isoType = isoType;
	}

	public int getPadSeq() {
		return padSeq;
	}

	public void setPadSeq(int padSeq) {
		this.padSeq = padSeq;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
}
