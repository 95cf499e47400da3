/*
 * Adds a standard type string to the clt.oasis bay plan condition.
 */
package com.evratia.server.edi.domain;

public class BayPlanCondition extends clt.oasis.server.edi.model.BayPlanCondition {

	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to empty, not null, until a setter passes null.
	 */
	private String standardType = "";

	public String getStandardType() {
		return standardType;
	}

	public void setStandardType(String standardType) {
		this.standardType = standardType;
	}
}
