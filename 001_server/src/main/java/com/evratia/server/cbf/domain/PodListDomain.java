/*
 * Holds four strings that start empty. bgColrCtnt, frgrndColrCtnt and favoriteCd have getters and
 * setters. ordSeq has a getter only, so in code it stays empty unless its field is written
 * directly.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class PodListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Colour values are kept as text, exactly as stored; nothing here checks or converts them.
	 */
	private String bgColrCtnt = "";
	private String frgrndColrCtnt = "";
	private String favoriteCd = "";
	private String ordSeq = "";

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

	public String getFavoriteCd() {
		return favoriteCd;
	}

	public void setFavoriteCd(String favoriteCd) {
		this.favoriteCd = favoriteCd;
	}

	public String getOrdSeq() {
		return ordSeq;
	}
}
