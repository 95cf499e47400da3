/*
 * Read-only serializable record of four String fields, btnGp, mdlNm, btnImgNm and pgmNm, each
 * starting empty with a getter and no setter.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;

public class ButtonCreationListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String btnGp = "";
	private String mdlNm = "";
	private String btnImgNm = "";
	private String pgmNm = "";

	public String getBtnGp() {
		return btnGp;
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
