/*
 * Holds one job order summary as eight string properties that callers fill and read, and setters
 * store what they get without check or conversion. jobOdrPoint and jobOdrSeqNo are strings here,
 * while YTOrderDomain keeps point as a double and YardTrailerDomain keeps jobOdrPoint as an int,
 * so moving a value between these types needs an explicit parse or format.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YardJobOrderSummaryDomain implements Serializable {
	private String jobOdrPoint;
	private String jobOdrJobType;
	private String jobOdrSeqNo;
	private String eq;
	private String jobOdrContNo;
	private String yardBlock;
	private String location;
	/**
	 * eqposition, location and yardBlock are separate strings; nothing here ties the three
	 * together or checks that they agree.
	 */
	private String eqposition;

	public String getJobOdrPoint() {
		return jobOdrPoint;
	}

	public void setJobOdrPoint(String jobOdrPoint) {
		this.jobOdrPoint = jobOdrPoint;
	}

	public String getJobOdrJobType() {
		return jobOdrJobType;
	}

	public void setJobOdrJobType(String jobOdrJobType) {
		this.jobOdrJobType = jobOdrJobType;
	}

	public String getJobOdrSeqNo() {
		return jobOdrSeqNo;
	}

	public void setJobOdrSeqNo(String jobOdrSeqNo) {
		this.jobOdrSeqNo = jobOdrSeqNo;
	}

	public String getEq() {
		return eq;
	}

	public void setEq(String eq) {
		this.eq = eq;
	}

	public String getJobOdrContNo() {
		return jobOdrContNo;
	}

	public void setJobOdrContNo(String jobOdrContNo) {
		this.jobOdrContNo = jobOdrContNo;
	}

	public String getYardBlock() {
		return yardBlock;
	}

	public void setYardBlock(String yardBlock) {
		this.yardBlock = yardBlock;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getEqposition() {
		return eqposition;
	}

	public void setEqposition(String eqposition) {
		this.eqposition = eqposition;
	}
}
