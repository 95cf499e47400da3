/*
 * Serializable row of nine strings for one port code, each with a getter and setter that store
 * values unchanged. portCd and isoPortCd are separate fields with no mapping between them, and
 * rgnCd and rgnNm are likewise independent, so keeping code and name consistent is up to the
 * caller.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class PortCodeListDomain implements Serializable {

	/**
	 * Constant version number, so rows serialized before a field change still load, with new
	 * fields coming back null instead of empty.
	 */
	private static final long serialVersionUID = 1L;

	private String portCd = "";
	/**
	 * The color strings are kept as given, with no format check.
	 */
	private String portBgColrCtnt = "";
	private String portFrgrndColrCtnt = "";
	private String rgnCd = "";
	private String portAbbrNm = "";
	private String portNm = "";
	private String rgnNm = "";
	/**
	 * Free text rather than a boolean, so any value is accepted.
	 */
	private String deltFlg = "";
	private String isoPortCd = "";

	public String getPortCd() {
		return portCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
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

	public String getRgnCd() {
		return rgnCd;
	}

	public void setRgnCd(String rgnCd) {
		this.rgnCd = rgnCd;
	}

	public String getPortAbbrNm() {
		return portAbbrNm;
	}

	public void setPortAbbrNm(String portAbbrNm) {
		this.portAbbrNm = portAbbrNm;
	}

	public String getPortNm() {
		return portNm;
	}

	public void setPortNm(String portNm) {
		this.portNm = portNm;
	}

	public String getRgnNm() {
		return rgnNm;
	}

	public void setRgnNm(String rgnNm) {
		this.rgnNm = rgnNm;
	}

	public String getDeltFlg() {
		return deltFlg;
	}

	public void setDeltFlg(String deltFlg) {
		this.deltFlg = deltFlg;
	}

	public String getIsoPortCd() {
		return isoPortCd;
	}

	public void setIsoPortCd(String isoPortCd) {
		this.isoPortCd = isoPortCd;
	}
}
