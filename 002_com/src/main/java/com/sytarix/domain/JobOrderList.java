/*
 * Serializable holder of one job order's point, error code, container number and sequence number.
 * It has plain getters and setters with no checks, and String fields that are never set stay null.
 */
package com.sytarix.domain;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class JobOrderList implements Serializable {
	/**
	 * This is a short, so callers holding an int must cast it, and values above 32767 wrap to
	 * negative.
	 */
	private short jobOdrPoint;
	private String jobOdrErrorcode;
	private String jobOdrContno;
	private String jobOdrSeqno;

	public short getJobOdrPoint() {
		return jobOdrPoint;
	}

	public void setJobOdrPoint(short jobOdrPoint) {
		this.jobOdrPoint = jobOdrPoint;
	}

	public String getJobOdrErrorcode() {
		return jobOdrErrorcode;
	}

	public void setJobOdrErrorcode(String jobOdrErrorcode) {
		this.jobOdrErrorcode = jobOdrErrorcode;
	}

	public String getJobOdrContno() {
		return jobOdrContno;
	}

	public void setJobOdrContno(String jobOdrContno) {
		this.jobOdrContno = jobOdrContno;
	}

	public String getJobOdrSeqno() {
		return jobOdrSeqno;
	}

	public void setJobOdrSeqno(String jobOdrSeqno) {
		this.jobOdrSeqno = jobOdrSeqno;
	}
}
