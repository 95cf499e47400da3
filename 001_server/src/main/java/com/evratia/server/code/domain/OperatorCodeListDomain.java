/*
 * Serializable row of six strings, each with a getter and setter that store values unchanged, null
 * included. oprCd, the names and the two color values are independent fields, so updating one
 * never updates another.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class OperatorCodeListDomain implements Serializable {

	/**
	 * Stays at 1 across field changes, so streams written before a change still load, with any new
	 * field coming back null.
	 */
	private static final long serialVersionUID = 1L;

	private String oprCd = "";
	private String oprBgColrCtnt = "";
	private String oprFrgrndColrCtnt = "";
	private String oprAbbrNm = "";
	private String oprNm = "";
	/**
	 * Free text, not a boolean: any value is accepted, and its meaning is decided by callers.
	 */
	private String deltFlg = "";

	public String getOprCd() {
		return oprCd;
	}

	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}

	public String getOprBgColrCtnt() {
		return oprBgColrCtnt;
	}

	public void setOprBgColrCtnt(String oprBgColrCtnt) {
		this.oprBgColrCtnt = oprBgColrCtnt;
	}

	public String getOprFrgrndColrCtnt() {
		return oprFrgrndColrCtnt;
	}

	public void setOprFrgrndColrCtnt(String oprFrgrndColrCtnt) {
		this.oprFrgrndColrCtnt = oprFrgrndColrCtnt;
	}

	public String getOprAbbrNm() {
		return oprAbbrNm;
	}

	public void setOprAbbrNm(String oprAbbrNm) {
		this.oprAbbrNm = oprAbbrNm;
	}

	public String getOprNm() {
		return oprNm;
	}

	public void setOprNm(String oprNm) {
		this.oprNm = oprNm;
	}

	public String getDeltFlg() {
		return deltFlg;
	}

	public void setDeltFlg(String deltFlg) {
		this.deltFlg = deltFlg;
	}
}
