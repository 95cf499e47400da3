/*
 * Serializable read-only row of ten String fields describing a scheduled port call, each empty
 * until filled from outside the class.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;

public class UploadingFinalScheduleDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String skdVoyNo = "";
	private String skdDirCd = "";
	private String vpsPortCd = "";
	private String clptIndSeq = "";
	private String slanCd = "";
	/**
	 * vpsEtaDt and vpsEtdDt hold their values as text, so they compare as strings and keep
	 * whatever format the filler wrote.
	 */
	private String vpsEtaDt = "";
	private String vpsEtdDt = "";
	/**
	 * Both colour fields are plain strings, and this class does not parse them.
	 */
	private String portBgColrCtnt = "";
	private String portFrgrndColrCtnt = "";

	public String getVslCd() {
		return vslCd;
	}

	public String getSkdVoyNo() {
		return skdVoyNo;
	}

	public String getSkdDirCd() {
		return skdDirCd;
	}

	public String getVpsPortCd() {
		return vpsPortCd;
	}

	public String getClptIndSeq() {
		return clptIndSeq;
	}

	public String getSlanCd() {
		return slanCd;
	}

	public String getVpsEtaDt() {
		return vpsEtaDt;
	}

	public String getVpsEtdDt() {
		return vpsEtdDt;
	}

	public String getPortBgColrCtnt() {
		return portBgColrCtnt;
	}

	public String getPortFrgrndColrCtnt() {
		return portFrgrndColrCtnt;
	}
}
