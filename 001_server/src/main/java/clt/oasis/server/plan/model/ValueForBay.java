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

	public String getValue() {
		return value;
	}

	public String getJobType() {
		return jobType;
	}
}
