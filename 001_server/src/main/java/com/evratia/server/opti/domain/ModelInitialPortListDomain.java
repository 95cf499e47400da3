/*
 * Mutable bean for one entry of the model's initial port list: plan type, ETA and ETD, vessel,
 * voyage and direction, port, slanCd, call sequence and two color strings. Every field starts
 * empty and each setter replaces it without checks, so a null passed in is stored as given and
 * later reads return null.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelInitialPortListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String plnTpCd = "";
	/**
	 * etaDt and etdDt are strings, so nothing here keeps ETA before ETD or fixes a date format.
	 */
	private String etaDt = "";
	private String etdDt = "";
	private String vslCd = "";
	private String skdVoyNo = "";
	private String skdDirCd = "";
	private String vpsPortCd = "";
	private String slanCd = "";
	/**
	 * clptIndSeq is text; sorting calls by it compares lexically, so for example 10 sorts before 9
	 * unless values are zero-padded.
	 */
	private String clptIndSeq = "";
	/**
	 * Both color fields hold whatever text the setter receives; no format is checked.
	 */
	private String portBgColrCtnt = "";
	private String portFrgrndColrCtnt = "";

	public String getPlnTpCd() {
		return plnTpCd;
	}

	public void setPlnTpCd(String plnTpCd) {
		this.plnTpCd = plnTpCd;
	}

	public String getEtaDt() {
		return etaDt;
	}

	public void setEtaDt(String etaDt) {
		this.etaDt = etaDt;
	}

	public String getEtdDt() {
		return etdDt;
	}

	public void setEtdDt(String etdDt) {
		this.etdDt = etdDt;
	}

	public String getVslCd() {
		return vslCd;
	}

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	public String getSkdVoyNo() {
		return skdVoyNo;
	}

	public void setSkdVoyNo(String skdVoyNo) {
		this.skdVoyNo = skdVoyNo;
	}

	public String getSkdDirCd() {
		return skdDirCd;
	}

	public void setSkdDirCd(String skdDirCd) {
		this.skdDirCd = skdDirCd;
	}

	public String getVpsPortCd() {
		return vpsPortCd;
	}

	public void setVpsPortCd(String vpsPortCd) {
		this.vpsPortCd = vpsPortCd;
	}

	public String getSlanCd() {
		return slanCd;
	}

	public void setSlanCd(String slanCd) {
		this.slanCd = slanCd;
	}

	public String getClptIndSeq() {
		return clptIndSeq;
	}

	public void setClptIndSeq(String clptIndSeq) {
		this.clptIndSeq = clptIndSeq;
	}

	public String getPortBgColrCtnt() {
		return portBgColrCtnt;
	}

	public void setPortBgColrCtnt(String portBgColrCtnt) {
		this.portBgColrCtnt = portBgColrCtnt;
	}

	public String getPortFrgrndColrCtnt() {
		return portFrgrndColrCtnt;
	}

	public void setPortFrgrndColrCtnt(String portFrgrndColrCtnt) {
		this.portFrgrndColrCtnt = portFrgrndColrCtnt;
	}
}
