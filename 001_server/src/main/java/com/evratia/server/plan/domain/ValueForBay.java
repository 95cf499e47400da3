package com.evratia.server.plan.domain;

public class ValueForBay extends clt.oasis.server.plan.model.ValueForBay {

	private static final long serialVersionUID = 1L;

	private String ID = "";
	private String jobType = "";
	private String value = "";

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
