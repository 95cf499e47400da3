/*
 * Plain bean; value is a String whether it holds a quantity or a crane, and the accessors are
 * getID and setID, which bean introspection reports as property ID, not id.
 */
package clt.oasis.server.plan.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * A value for one bay: the bay (ID), the value (discharge quantity or crane) and, for crane
 * assignments, the job type.
 */
public class ValueForBay extends BaseObject {
	private String id;
	private String value;
	private String jobType;

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
}
