/*
 * Holds eighteen string fields that all start empty. Callers fill the row through setters and read
 * it through getters. bkgFcastNo, wgtGrpCd, sysUser and hndlCd have setters but no getters, so
 * their values leave the object only through its serialized form or direct field access. Every
 * other field has both a getter and a setter.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class CbfAwkListDomain implements Serializable {

	/**
	 * The UID stays 1 when fields change, so standard Java serialization still accepts streams
	 * written with a different field set. A field missing from such a stream comes back null, not
	 * empty, because deserialization skips field initializers.
	 */
	private static final long serialVersionUID = 1L;

	private String bkgFcastNo = "";
	private String podCd = "";
	private String oprCd = "";
	private String cntrTpCd = "";
	private String cntrSzCd = "";
	/**
	 * The five ovr* values are plain strings, and nothing here checks or parses them, so any
	 * numeric use is left to the caller.
	 */
	private String ovrHgt = "";
	private String ovrPortLen = "";
	private String ovrStbdLen = "";
	private String ovrFrLen = "";
	private String ovrAftLen = "";
	private String cntrQty = "";
	private String fcastRmk = "";
	private String cntrUsdQty = "";
	private String cntrWgt = "";
	private String wgtGrpCd = "";
	private String cgoTpCd = "";
	private String sysUser = "";
	private String hndlCd = "";

	/**
	 * No getter pairs with this setter; the stored value is read only from the serialized object
	 * or by direct field access.
	 */
	public void setBkgFcastNo(String bkgFcastNo) {
		this.bkgFcastNo = bkgFcastNo;
	}

	public String getPodCd() {
		return podCd;
	}

	/**
	 * Setters store their argument as given, so passing null replaces the empty default and the
	 * matching getter then returns null.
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

	public String getOvrHgt() {
		return ovrHgt;
	}

	public void setOvrHgt(String ovrHgt) {
		this.ovrHgt = ovrHgt;
	}

	public String getOvrPortLen() {
		return ovrPortLen;
	}

	public void setOvrPortLen(String ovrPortLen) {
		this.ovrPortLen = ovrPortLen;
	}

	public String getOvrStbdLen() {
		return ovrStbdLen;
	}

	public void setOvrStbdLen(String ovrStbdLen) {
		this.ovrStbdLen = ovrStbdLen;
	}

	public String getOvrFrLen() {
		return ovrFrLen;
	}

	public void setOvrFrLen(String ovrFrLen) {
		this.ovrFrLen = ovrFrLen;
	}

	public String getOvrAftLen() {
		return ovrAftLen;
	}

	public void setOvrAftLen(String ovrAftLen) {
		this.ovrAftLen = ovrAftLen;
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

	public String getCntrUsdQty() {
		return cntrUsdQty;
	}

	public void setCntrUsdQty(String cntrUsdQty) {
		this.cntrUsdQty = cntrUsdQty;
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

	public void setHndlCd(String hndlCd) {
		this.hndlCd = hndlCd;
	}
}
