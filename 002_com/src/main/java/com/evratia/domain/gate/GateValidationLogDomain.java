/*
 * Holds twelve independent text properties with plain get and set access, each reading null until
 * its setter runs.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class GateValidationLogDomain implements Serializable {
	private String visitNo;
	/**
	 * errCode and errDesc are set separately, so a record can carry one without the other.
	 */
	private String errDesc;
	/**
	 * inDate and inTime are separate unparsed strings; nothing checks their format or combines
	 * them.
	 */
	private String inDate;
	private String errCode;
	private String regoNo;
	private String gateLane;
	private String inTime;
	private String chkTag;
	/**
	 * gateIO is text like gateLane. Its getter keeps the upper-case IO, so tools that derive bean
	 * names from getters see the property as gateIO.
	 */
	private String gateIO;
	/**
	 * contClass, type and chkTag hold whatever text callers pass, with no fixed values enforced
	 * here.
	 */
	private String contClass;
	private String contNo;
	private String type;

	public String getVisitNo() {
		return visitNo;
	}

	public void setVisitNo(String visitNo) {
		this.visitNo = visitNo;
	}

	public String getErrDesc() {
		return errDesc;
	}

	public void setErrDesc(String errDesc) {
		this.errDesc = errDesc;
	}

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getRegoNo() {
		return regoNo;
	}

	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}

	public String getGateLane() {
		return gateLane;
	}

	public void setGateLane(String gateLane) {
		this.gateLane = gateLane;
	}

	public String getInTime() {
		return inTime;
	}

	public void setInTime(String inTime) {
		this.inTime = inTime;
	}

	public String getChkTag() {
		return chkTag;
	}

	public void setChkTag(String chkTag) {
		this.chkTag = chkTag;
	}

	public String getGateIO() {
		return gateIO;
	}

	public void setGateIO(String gateIO) {
		this.gateIO = gateIO;
	}

	public String getContClass() {
		return contClass;
	}

	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
