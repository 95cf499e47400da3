/*
 * Holds twelve strings that start empty, filled through setters. It has no cntrTpCd field;
 * cntrSzCd is the only size or type string it holds. bkgFcastNo, wgtGrpCd and sysUser are
 * set-only. All other fields have both accessors.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class CbfReeferListDomain implements Serializable {

	/**
	 * Held at 1, so Java serialization of a changed field set still succeeds; absent fields come
	 * back null.
	 */
	private static final long serialVersionUID = 1L;

	private String bkgFcastNo = "";
	private String podCd = "";
	private String oprCd = "";
	private String cntrSzCd = "";
	/**
	 * tempVal and tempValStr are stored independently; setting one never updates or derives the
	 * other.
	 */
	private String tempVal = "";
	private String cntrQty = "";
	private String fcastRmk = "";
	private String cntrWgt = "";
	private String wgtGrpCd = "";
	private String cgoTpCd = "";
	private String sysUser = "";
	private String tempValStr = "";

	public void setBkgFcastNo(String bkgFcastNo) {
		this.bkgFcastNo = bkgFcastNo;
	}

	public String getPodCd() {
		return podCd;
	}

	public void setPodCd(String podCd) {
		this.podCd = podCd;
	}

	public String getOprCd() {
		return oprCd;
	}

	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}

	public String getCntrSzCd() {
		return cntrSzCd;
	}

	public void setCntrSzCd(String cntrSzCd) {
		this.cntrSzCd = cntrSzCd;
	}

	public String getTempVal() {
		return tempVal;
	}

	public void setTempVal(String tempVal) {
		this.tempVal = tempVal;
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

	public String getCntrWgt() {
		return cntrWgt;
	}

	public void setCntrWgt(String cntrWgt) {
		this.cntrWgt = cntrWgt;
	}

	public void setWgtGrpCd(String wgtGrpCd) {
		this.wgtGrpCd = wgtGrpCd;
	}

	public String getCgoTpCd() {
		return cgoTpCd;
	}

	public void setCgoTpCd(String cgoTpCd) {
		this.cgoTpCd = cgoTpCd;
	}

	public void setSysUser(String sysUser) {
		this.sysUser = sysUser;
	}

	public String getTempValStr() {
		return tempValStr;
	}

	public void setTempValStr(String tempValStr) {
		this.tempValStr = tempValStr;
	}
}
