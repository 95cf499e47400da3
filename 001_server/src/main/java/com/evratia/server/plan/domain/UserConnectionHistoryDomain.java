/*
 * Serializable row of one user connection. The test parses lginCnnDt with Timestamp.valueOf, so
 * the value arrives in that timestamp text form.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;

public class UserConnectionHistoryDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String usrId = "";
	private String lginCnnDt = "";
	/**
	 * disCnnDt has no setter, unlike the other two fields.
	 */
	private String disCnnDt = "";

	public String getUsrId() {
		return usrId;
	}

	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	public String getLginCnnDt() {
		return lginCnnDt;
	}

	public void setLginCnnDt(String lginCnnDt) {
		this.lginCnnDt = lginCnnDt;
	}

	public String getDisCnnDt() {
		return disCnnDt;
	}
}
