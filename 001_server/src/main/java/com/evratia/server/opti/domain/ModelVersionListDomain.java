/*
 * Serializable bean of String fields that all start empty. The target fields except tgtPortCd,
 * plus mdlVerId, can be both set and read. tgtPortCd and every field from creDt through initLaneCd
 * have only getters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelVersionListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No field is null unless a setter is passed null, because each initializer supplies an empty
	 * string.
	 */
	private String tgtVslCd = "";
	private String tgtVoyNo = "";
	private String tgtDirCd = "";
	/**
	 * tgtPortCd has a getter but no setter, unlike the other tgt fields, so through this class's
	 * methods it stays empty.
	 */
	private String tgtPortCd = "";
	private String tgtLaneCd = "";
	private String mdlVerId = "";
	/**
	 * From creDt on, nothing in this class writes these fields; they keep their empty defaults
	 * unless filled by serialization or another mechanism outside these methods.
	 */
	private String creDt = "";
	private String mdlRunClssCd = "";
	private String mdlRunCd = "";
	private String mdlStsCd = "";
	private String creUser = "";
	private String engStDt = "";
	private String engEndDt = "";
	private String initVslCd = "";
	private String initVoyNo = "";
	private String initDirCd = "";
	private String initPortCd = "";
	private String initPlnTpCd = "";
	private String initLaneCd = "";

	public String getTgtVslCd() {
		return tgtVslCd;
	}

	public void setTgtVslCd(String tgtVslCd) {
		this.tgtVslCd = tgtVslCd;
	}

	public String getTgtVoyNo() {
		return tgtVoyNo;
	}

	public void setTgtVoyNo(String tgtVoyNo) {
		this.tgtVoyNo = tgtVoyNo;
	}

	public String getTgtDirCd() {
		return tgtDirCd;
	}

	public void setTgtDirCd(String tgtDirCd) {
		this.tgtDirCd = tgtDirCd;
	}

	public String getTgtPortCd() {
		return tgtPortCd;
	}

	public String getTgtLaneCd() {
		return tgtLaneCd;
	}

	public void setTgtLaneCd(String tgtLaneCd) {
		this.tgtLaneCd = tgtLaneCd;
	}

	public String getMdlVerId() {
		return mdlVerId;
	}

	public void setMdlVerId(String mdlVerId) {
		this.mdlVerId = mdlVerId;
	}

	public String getCreDt() {
		return creDt;
	}

	public String getMdlRunClssCd() {
		return mdlRunClssCd;
	}

	public String getMdlRunCd() {
		return mdlRunCd;
	}

	public String getMdlStsCd() {
		return mdlStsCd;
	}

	public String getCreUser() {
		return creUser;
	}

	public String getEngStDt() {
		return engStDt;
	}

	public String getEngEndDt() {
		return engEndDt;
	}

	public String getInitVslCd() {
		return initVslCd;
	}

	public String getInitVoyNo() {
		return initVoyNo;
	}

	public String getInitDirCd() {
		return initDirCd;
	}

	public String getInitPortCd() {
		return initPortCd;
	}

	public String getInitPlnTpCd() {
		return initPlnTpCd;
	}

	public String getInitLaneCd() {
		return initLaneCd;
	}
}
