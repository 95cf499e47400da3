/*
 * Serializable row of eleven strings for one port entry, read and written through getters and
 * setters that store values unchanged. Nothing links portSeq to prntPortSeq or checks that either
 * is numeric, so any parent and child relationship between rows is left to the code that builds
 * and reads them.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class LanePortRotationListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String portCd = "";
	private String dirCd = "";
	/**
	 * Sequence values are strings: string order puts "12" before "3", so numeric ordering needs
	 * Integer.parseInt, which throws NumberFormatException on an empty value.
	 */
	private String portSeq = "";
	/**
	 * Color values are stored exactly as given; nothing here validates their format.
	 */
	private String bgColrCtnt = "";
	private String frgrndColrCtnt = "";
	private String portAbbrNm = "";
	private String portDesc = "";
	private String fvrtRmk = "";
	private String prntPortSeq = "";
	private String laneCd = "";
	private String subPortCnt = "";

	public String getPortCd() {
		return portCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}

	public String getDirCd() {
		return dirCd;
	}

	public String getPortSeq() {
		return portSeq;
	}

	public void setPortSeq(String portSeq) {
		this.portSeq = portSeq;
	}

	public String getBgColrCtnt() {
		return bgColrCtnt;
	}

	public void setBgColrCtnt(String bgColrCtnt) {
		this.bgColrCtnt = bgColrCtnt;
	}

	public String getFrgrndColrCtnt() {
		return frgrndColrCtnt;
	}

	public void setFrgrndColrCtnt(String frgrndColrCtnt) {
		this.frgrndColrCtnt = frgrndColrCtnt;
	}

	public String getPortAbbrNm() {
		return portAbbrNm;
	}

	public void setPortAbbrNm(String portAbbrNm) {
		this.portAbbrNm = portAbbrNm;
	}

	public String getPortDesc() {
		return portDesc;
	}

	public void setPortDesc(String portDesc) {
		this.portDesc = portDesc;
	}

	public String getFvrtRmk() {
		return fvrtRmk;
	}

	public String getPrntPortSeq() {
		return prntPortSeq;
	}

	public void setPrntPortSeq(String prntPortSeq) {
		this.prntPortSeq = prntPortSeq;
	}

	public String getLaneCd() {
		return laneCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}

	public void setSubPortCnt(String subPortCnt) {
		this.subPortCnt = subPortCnt;
	}
}
