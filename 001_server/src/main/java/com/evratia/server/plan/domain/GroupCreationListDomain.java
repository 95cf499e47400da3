/*
 * Read-only serializable pair of String fields, mdlNm and gp, both empty by default.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;

public class GroupCreationListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mdlNm = "";
	private String gp = "";

	public String getMdlNm() {
		return mdlNm;
	}

	public String getGp() {
		return gp;
	}
}
