package com.evratia.server.plan.domain;

import java.io.Serializable;

public class UserConnectionHistoryDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String usrId = "";
	private String lginCnnDt = "";
	private String disCnnDt = "";

	public String getUsrId() {
		return usrId;
	}

	public String getLginCnnDt() {
		return lginCnnDt;
	}

	public String getDisCnnDt() {
		return disCnnDt;
	}
}
