/*
 * Holds fourteen strings that start empty. Setters fill most of them, and getters read back podCd
 * through cntrWgt. bkgFcastNo, wgtGrpCd, cgoTpCd and sysUser are set-only. fullMtyCd is get-only,
 * so every setter leaves it unchanged.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class CbfNormalListDomain implements Serializable {

	/**
	 * With the UID held at 1, Java serialization tolerates added or removed fields; missing ones
	 * deserialize as null, not empty.
	 */
	private static final long serialVersionUID = 1L;

	private String bkgFcastNo = "";
	private String podCd = "";
	private String oprCd = "";
	private String cntrTpCd = "";
	private String cntrSzCd = "";
	/**
	 * cntrUsdQty and cntrQty are independent strings; setting one never changes the other.
	 */
	private String cntrUsdQty = "";
	private String cntrQty = "";
	private String fcastRmk = "";
	private String hndlInstrCd = "";
	private String cntrWgt = "";
	private String wgtGrpCd = "";
	private String cgoTpCd = "";
	private String sysUser = "";
	/**
	 * Has a getter but no setter, so the field stays empty unless it is written directly, for
	 * example by deserialization.
	 */
	private String fullMtyCd = "";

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

	public String getCntrUsdQty() {
		return cntrUsdQty;
	}

	public void setCntrUsdQty(String cntrUsdQty) {
		this.cntrUsdQty = cntrUsdQty;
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

	public String getHndlInstrCd() {
		return hndlInstrCd;
	}

	public void setHndlInstrCd(String hndlInstrCd) {
		this.hndlInstrCd = hndlInstrCd;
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

	public void setCgoTpCd(String cgoTpCd) {
		this.cgoTpCd = cgoTpCd;
	}

	public void setSysUser(String sysUser) {
		this.sysUser = sysUser;
	}

	public String getFullMtyCd() {
		return fullMtyCd;
	}
}
