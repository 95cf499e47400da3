/*
 * Serializable row of thirteen strings for one port entry. Most fields have a getter and setter,
 * while laneCd, prntPortCd, ordSeq and ingroup are written through setters only. No method relates
 * portCd to prntPortCd or isoPortCd, so every value is stored exactly as passed, null included.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class PortDomainListDomain implements Serializable {

	/**
	 * Stays at 1 so older serialized rows remain loadable after fields change; any field absent
	 * from the stream reads as null.
	 */
	private static final long serialVersionUID = 1L;

	private String portCd = "";
	private String portNm = "";
	private String bgColrCtnt = "";
	private String frgrndColrCtnt = "";
	/**
	 * alongside and gbn are plain text; any value, empty or null, is stored unchanged.
	 */
	private String alongside = "";
	private String gbn = "";
	private String laneCd = "";
	private String prntPortCd = "";
	private String abbrNm = "";
	/**
	 * Sequence kept as text, so ordering by it lexically puts "10" before "2" unless it is parsed
	 * first.
	 */
	private String ordSeq = "";
	private String isoPortCd = "";
	private String ingroup = "";
	/**
	 * yardCd is separate from portCd, and nothing checks that the two belong together.
	 */
	private String yardCd = "";

	public String getPortCd() {
		return portCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}

	public String getPortNm() {
		return portNm;
	}

	public void setPortNm(String portNm) {
		this.portNm = portNm;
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

	public String getAlongside() {
		return alongside;
	}

	public void setAlongside(String alongside) {
		this.alongside = alongside;
	}

	public String getGbn() {
		return gbn;
	}

	public void setGbn(String gbn) {
		this.gbn = gbn;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}

	public void setPrntPortCd(String prntPortCd) {
		this.prntPortCd = prntPortCd;
	}

	public String getAbbrNm() {
		return abbrNm;
	}

	public void setAbbrNm(String abbrNm) {
		this.abbrNm = abbrNm;
	}

	public void setOrdSeq(String ordSeq) {
		this.ordSeq = ordSeq;
	}

	public String getIsoPortCd() {
		return isoPortCd;
	}

	public void setIsoPortCd(String isoPortCd) {
		this.isoPortCd = isoPortCd;
	}

	public void setIngroup(String ingroup) {
		this.ingroup = ingroup;
	}

	public String getYardCd() {
		return yardCd;
	}

	public void setYardCd(String yardCd) {
		this.yardCd = yardCd;
	}
}
