/*
 * Serializable read-only row of the mdlNm, pgmNm and tab strings, each empty until filled from
 * outside the class.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;

public class TabCreationListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mdlNm = "";
	private String pgmNm = "";
	private String tab = "";

	public String getMdlNm() {
		return mdlNm;
	}

	public String getPgmNm() {
		return pgmNm;
	}

	public String getTab() {
		return tab;
	}
}
