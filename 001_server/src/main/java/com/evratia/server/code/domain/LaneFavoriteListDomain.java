/*
 * Serializable row of eleven strings describing one entry, where every field but subPortCnt has a
 * setter. No method checks formats or ties fields together, so a caller can change laneCd without
 * touching cateCd or favoriteCd, and the row keeps whatever mix it is given.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class LaneFavoriteListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String favoriteCd = "";
	private String oprNm = "";
	/**
	 * Both color fields are plain text with no format check, so any string, empty or null, is
	 * stored and returned unchanged.
	 */
	private String bgColrCtnt = "";
	private String frgrndColrCtnt = "";
	private String portNm = "";
	private String abbrNm = "";
	private String fvrtRmk = "";
	/**
	 * Counts and sequences are stored as text, so numeric use needs parsing, and an unset field is
	 * empty, which Integer.parseInt rejects with NumberFormatException.
	 */
	private String subPortCnt = "";
	/**
	 * Compared as strings, "10" sorts before "9", so ordering by ordSeq needs a numeric parse
	 * first.
	 */
	private String ordSeq = "";
	private String cateCd = "";
	private String laneCd = "";

	public String getFavoriteCd() {
		return favoriteCd;
	}

	public void setFavoriteCd(String favoriteCd) {
		this.favoriteCd = favoriteCd;
	}

	public String getOprNm() {
		return oprNm;
	}

	public void setOprNm(String oprNm) {
		this.oprNm = oprNm;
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

	public String getPortNm() {
		return portNm;
	}

	public void setPortNm(String portNm) {
		this.portNm = portNm;
	}

	public String getAbbrNm() {
		return abbrNm;
	}

	public void setAbbrNm(String abbrNm) {
		this.abbrNm = abbrNm;
	}

	public String getFvrtRmk() {
		return fvrtRmk;
	}

	public void setFvrtRmk(String fvrtRmk) {
		this.fvrtRmk = fvrtRmk;
	}

	public String getSubPortCnt() {
		return subPortCnt;
	}

	public String getOrdSeq() {
		return ordSeq;
	}

	public void setOrdSeq(String ordSeq) {
		this.ordSeq = ordSeq;
	}

	public String getCateCd() {
		return cateCd;
	}

	public void setCateCd(String cateCd) {
		this.cateCd = cateCd;
	}

	public String getLaneCd() {
		return laneCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}
}
