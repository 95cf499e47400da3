/*
 * Serializable row of six strings, each with a getter and setter that store values unchanged.
 * sysFlg and deltFlg are free text, and clssTpCd and clssTpNm are independent, so consistency
 * between code and name rests with callers.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class SystemCodeListDomain implements Serializable {

	/**
	 * Fixed version number, so serialized rows stay loadable across field changes, with new fields
	 * reading as null.
	 */
	private static final long serialVersionUID = 1L;

	private String deltFlg = "";
	private String sysAreaCd = "";
	private String clssTpCd = "";
	private String clssTpNm = "";
	private String sysFlg = "";
	private String clssCdDesc = "";

	public String getDeltFlg() {
		return deltFlg;
	}

	public void setDeltFlg(String deltFlg) {
		this.deltFlg = deltFlg;
	}

	public String getSysAreaCd() {
		return sysAreaCd;
	}

	public void setSysAreaCd(String sysAreaCd) {
		this.sysAreaCd = sysAreaCd;
	}

	public String getClssTpCd() {
		return clssTpCd;
	}

	public void setClssTpCd(String clssTpCd) {
		this.clssTpCd = clssTpCd;
	}

	public String getClssTpNm() {
		return clssTpNm;
	}

	public void setClssTpNm(String clssTpNm) {
		this.clssTpNm = clssTpNm;
	}

	public String getSysFlg() {
		return sysFlg;
	}

	public void setSysFlg(String sysFlg) {
		this.sysFlg = sysFlg;
	}

	public String getClssCdDesc() {
		return clssCdDesc;
	}

	public void setClssCdDesc(String clssCdDesc) {
		this.clssCdDesc = clssCdDesc;
	}
}
