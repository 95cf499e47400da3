/*
 * Serializable row of seven strings for one class entry, with setters storing values unchanged.
 * clssTpCd can be written but has no getter here, and nothing links the code to its description or
 * type.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class SystemClassCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String clssCd = "";
	private String clssDesc = "";
	/**
	 * Start and end dates are plain strings; nothing checks their format or that the start comes
	 * before the end.
	 */
	private String useStDt = "";
	private String useEndDt = "";
	private String clssTpCd = "";
	/**
	 * Order is stored as text, so sorting on it lexically puts "10" before "9".
	 */
	private String clssOrdSeq = "";
	private String deltFlg = "";

	public String getClssCd() {
		return clssCd;
	}

	public void setClssCd(String clssCd) {
		this.clssCd = clssCd;
	}

	public String getClssDesc() {
		return clssDesc;
	}

	public void setClssDesc(String clssDesc) {
		this.clssDesc = clssDesc;
	}

	public String getUseStDt() {
		return useStDt;
	}

	public void setUseStDt(String useStDt) {
		this.useStDt = useStDt;
	}

	public String getUseEndDt() {
		return useEndDt;
	}

	public void setUseEndDt(String useEndDt) {
		this.useEndDt = useEndDt;
	}

	public void setClssTpCd(String clssTpCd) {
		this.clssTpCd = clssTpCd;
	}

	public String getClssOrdSeq() {
		return clssOrdSeq;
	}

	public void setClssOrdSeq(String clssOrdSeq) {
		this.clssOrdSeq = clssOrdSeq;
	}

	public String getDeltFlg() {
		return deltFlg;
	}

	public void setDeltFlg(String deltFlg) {
		this.deltFlg = deltFlg;
	}
}
