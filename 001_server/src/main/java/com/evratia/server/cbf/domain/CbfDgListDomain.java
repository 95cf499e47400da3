/*
 * Holds thirteen strings that start empty, filled through setters. Most fields also have getters.
 * bkgFcastNo, wgtGrpCd and sysUser have setters only, so the object carries them out only in its
 * serialized form or through direct field access.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class CbfDgListDomain implements Serializable {

	/**
	 * Fixed at 1, so Java serialization accepts older or newer field sets; fields absent from the
	 * stream arrive as null rather than empty.
	 */
	private static final long serialVersionUID = 1L;

	private String podCd = "";
	private String oprCd = "";
	private String cntrTpCd = "";
	private String cntrSzCd = "";
	private String imdgNo = "";
	private String unNo = "";
	/**
	 * mpFlg is a String rather than a boolean, so any flag text is kept exactly as set and nothing
	 * here interprets it.
	 */
	private String mpFlg = "";
	private String cntrQty = "";
	private String fcastRmk = "";
	private String bkgFcastNo = "";
	private String cntrWgt = "";
	private String wgtGrpCd = "";
	private String sysUser = "";

	public String getPodCd() {
		return podCd;
	}

	/**
	 * A null argument is stored as is and replaces the empty default.
	 */
	public void setPodCd(String podCd) {
		this.podCd = podCd;
	}

	public String getOprCd() {
		return oprCd;
	}

	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}

	public String getCntrTpCd() {
		return cntrTpCd;
	}

	public void setCntrTpCd(String cntrTpCd) {
		this.cntrTpCd = cntrTpCd;
	}

	public String getCntrSzCd() {
		return cntrSzCd;
	}

	public void setCntrSzCd(String cntrSzCd) {
		this.cntrSzCd = cntrSzCd;
	}

	public String getImdgNo() {
		return imdgNo;
	}

	public void setImdgNo(String imdgNo) {
		this.imdgNo = imdgNo;
	}

	public String getUnNo() {
		return unNo;
	}

	public void setUnNo(String unNo) {
		this.unNo = unNo;
	}

	public String getMpFlg() {
		return mpFlg;
	}

	public void setMpFlg(String mpFlg) {
		this.mpFlg = mpFlg;
	}

	public String getCntrQty() {
		return cntrQty;
	}

	public void setCntrQty(String cntrQty) {
		this.cntrQty = cntrQty;
	}

	public String getFcastRmk() {
		return fcastRmk;
	}

	public void setFcastRmk(String fcastRmk) {
		this.fcastRmk = fcastRmk;
	}

	public void setBkgFcastNo(String bkgFcastNo) {
		this.bkgFcastNo = bkgFcastNo;
	}

	public String getCntrWgt() {
		return cntrWgt;
	}

	public void setCntrWgt(String cntrWgt) {
		this.cntrWgt = cntrWgt;
	}

	public void setWgtGrpCd(String wgtGrpCd) {
		this.wgtGrpCd = wgtGrpCd;
	}

	public void setSysUser(String sysUser) {
		this.sysUser = sysUser;
	}
}
