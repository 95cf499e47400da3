/*
 * Holds fourteen independent text properties for one container, each with a getter and setter and
 * no other logic. Since none is primitive, every one reads null until set.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class GateOutContDomain implements Serializable {
	/**
	 * csituation and clocation, like status and ioMode, are free text with no allowed values
	 * enforced here.
	 */
	private String csituation;
	/**
	 * onChaDate and onChaTime are separate unparsed strings. Callers that compare or combine them
	 * must parse them, and comparing them as text only gives the right order when every value uses
	 * one fixed format.
	 */
	private String onChaDate;
	private String ioMode;
	/**
	 * vessel and outvessel are unrelated fields; setting one never updates the other.
	 */
	private String vessel;
	private String contNo;
	private String contClass;
	private String status;
	private String clocation;
	private String outvessel;
	private String iso;
	private String regoNo;
	private String dono;
	private String onChaTime;
	/**
	 * xraychk is text, not a boolean, so any marker values callers use must be compared as
	 * strings, and null means it was never set.
	 */
	private String xraychk;

	public String getCsituation() {
		return csituation;
	}

	public void setCsituation(String csituation) {
		this.csituation = csituation;
	}

	public String getOnChaDate() {
		return onChaDate;
	}

	public void setOnChaDate(String onChaDate) {
		this.onChaDate = onChaDate;
	}

	public String getIoMode() {
		return ioMode;
	}

	public void setIoMode(String ioMode) {
		this.ioMode = ioMode;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getContClass() {
		return contClass;
	}

	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getClocation() {
		return clocation;
	}

	public void setClocation(String clocation) {
		this.clocation = clocation;
	}

	public String getOutvessel() {
		return outvessel;
	}

	public void setOutvessel(String outvessel) {
		this.outvessel = outvessel;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getRegoNo() {
		return regoNo;
	}

	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}

	public String getDono() {
		return dono;
	}

	public void setDono(String dono) {
		this.dono = dono;
	}

	public String getOnChaTime() {
		return onChaTime;
	}

	public void setOnChaTime(String onChaTime) {
		this.onChaTime = onChaTime;
	}

	public String getXraychk() {
		return xraychk;
	}

	public void setXraychk(String xraychk) {
		this.xraychk = xraychk;
	}
}
