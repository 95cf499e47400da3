/*
 * Serializable read-only menu row of five String fields, each starting empty; with no setters, the
 * class's own methods never change them.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;

public class MenuCreationListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mdlId = "";
	private String pgmCd = "";
	private String mdlNm = "";
	private String btnImgNm = "";
	/**
	 * In the login test, pgmNm holds a fully qualified client action class name, and pgmCd of the
	 * first row is "G".
	 */
	private String pgmNm = "";

	public String getMdlId() {
		return mdlId;
	}

	public String getPgmCd() {
		return pgmCd;
	}

	public String getMdlNm() {
		return mdlNm;
	}

	public String getBtnImgNm() {
		return btnImgNm;
	}

	public String getPgmNm() {
		return pgmNm;
	}
}
