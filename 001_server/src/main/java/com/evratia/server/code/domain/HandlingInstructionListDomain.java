/*
 * Serializable row of three string codes, each with a getter and setter that store the value as
 * given, null included, with no validation.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class HandlingInstructionListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String adjCd = "";
	private String adjNm = "";
	private String laneCd = "";

	public String getAdjCd() {
		return adjCd;
	}

	public void setAdjCd(String adjCd) {
		this.adjCd = adjCd;
	}

	public String getAdjNm() {
		return adjNm;
	}

	public void setAdjNm(String adjNm) {
		this.adjNm = adjNm;
	}

	public String getLaneCd() {
		return laneCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}
}
