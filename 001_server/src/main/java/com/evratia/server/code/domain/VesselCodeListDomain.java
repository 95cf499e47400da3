/*
 * Serializable row of four strings, each with a getter and setter that store values unchanged;
 * vslCd, vslNm and vslCallSgnNm are independent, and deltFlg accepts any value.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class VesselCodeListDomain implements Serializable {

	/**
	 * Stays at 1, so previously serialized rows still load after field changes, with any missing
	 * fields reading as null.
	 */
	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String deltFlg = "";
	private String vslNm = "";
	private String vslCallSgnNm = "";

	public String getVslCd() {
		return vslCd;
	}

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	public String getDeltFlg() {
		return deltFlg;
	}

	public void setDeltFlg(String deltFlg) {
		this.deltFlg = deltFlg;
	}

	public String getVslNm() {
		return vslNm;
	}

	public void setVslNm(String vslNm) {
		this.vslNm = vslNm;
	}

	public String getVslCallSgnNm() {
		return vslCallSgnNm;
	}

	public void setVslCallSgnNm(String vslCallSgnNm) {
		this.vslCallSgnNm = vslCallSgnNm;
	}
}
