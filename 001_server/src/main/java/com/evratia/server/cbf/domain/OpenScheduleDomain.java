package com.evratia.server.cbf.domain;

import java.io.Serializable;

/**
 * Holds ten strings that start empty, each with a getter and a setter. The setters store values
 * without checks, so format and consistency, including the date strings, are left to the caller.
 */
public class OpenScheduleDomain implements Serializable {

	/**
	 * The UID is fixed at 1; under Java serialization, fields missing from the stream come back
	 * null rather than empty.
	 */
	private static final long serialVersionUID = 1L;

	private String bkgFcastNo = "";
	private String vslCd = "";
	private String laneCd = "";
	private String skdDirCd = "";
	private String polCd = "";
	private String bkgFcastNm = "";
	/**
	 * vpsEtaDt and vpsEtdDt are plain strings; nothing here parses them or orders one against the
	 * other.
	 */
	private String vpsEtaDt = "";
	private String vpsEtdDt = "";
	/**
	 * skdVoyNo and skdDirCd are stored separately, and no method here combines them with vslCd.
	 */
	private String skdVoyNo = "";
	private String remark = "";

	public String getBkgFcastNo() {
		return bkgFcastNo;
	}

	/**
	 * Stores the argument unchanged, including null, which replaces the empty default.
	 */
	public void setBkgFcastNo(String bkgFcastNo) {
		this.bkgFcastNo = bkgFcastNo;
	}

	public String getVslCd() {
		return vslCd;
	}

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	public String getLaneCd() {
		return laneCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}

	public String getSkdDirCd() {
		return skdDirCd;
	}

	public void setSkdDirCd(String skdDirCd) {
		this.skdDirCd = skdDirCd;
	}

	public String getPolCd() {
		return polCd;
	}

	public void setPolCd(String polCd) {
		this.polCd = polCd;
	}

	public String getBkgFcastNm() {
		return bkgFcastNm;
	}

	public void setBkgFcastNm(String bkgFcastNm) {
		this.bkgFcastNm = bkgFcastNm;
	}

	public String getVpsEtaDt() {
		return vpsEtaDt;
	}

	public void setVpsEtaDt(String vpsEtaDt) {
		this.vpsEtaDt = vpsEtaDt;
	}

	public String getVpsEtdDt() {
		return vpsEtdDt;
	}

	public void setVpsEtdDt(String vpsEtdDt) {
		this.vpsEtdDt = vpsEtdDt;
	}

	public String getSkdVoyNo() {
		return skdVoyNo;
	}

	public void setSkdVoyNo(String skdVoyNo) {
		this.skdVoyNo = skdVoyNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
