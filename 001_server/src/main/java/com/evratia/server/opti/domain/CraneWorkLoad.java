/*
 * Read-only row of quantity, bay, job type and gcCode, all strings defaulting to empty.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class CraneWorkLoad implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * qty is text, so an unfilled row gives empty text rather than zero.
	 */
	private String qty = "";
	private String bayNo = "";
	private String jobType = "";
	private String gcCode = "";

	public String getQty() {
		return qty;
	}

	public String getBayNo() {
		return bayNo;
	}

	public String getJobType() {
		return jobType;
	}

	public String getGcCode() {
		return gcCode;
	}
}
