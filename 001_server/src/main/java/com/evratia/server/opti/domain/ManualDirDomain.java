/*
 * Holds one ManualDir entry of side, type, operator, vessel, voyage, direction, port, a from and
 * to bay range, deck and row. All fields are strings starting empty; only mdSide can be changed
 * through a method, the rest have getters only.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ManualDirDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mdSide = "";
	private String mdType = "";
	private String mdOpr = "";
	private String mdVslCd = "";
	private String mdVoyNo = "";
	private String mdDirCd = "";
	private String mdPortCd = "";
	/**
	 * mdFromBay and mdToBay are text, so ordering them as a range needs parsing, and nothing here
	 * checks that from is not after to.
	 */
	private String mdFromBay = "";
	private String mdToBay = "";
	private String mdDeck = "";
	private String mdRow = "";

	public String getMdSide() {
		return mdSide;
	}

	public void setMdSide(String mdSide) {
		this.mdSide = mdSide;
	}

	public String getMdType() {
		return mdType;
	}

	public String getMdOpr() {
		return mdOpr;
	}

	public String getMdVslCd() {
		return mdVslCd;
	}

	public String getMdVoyNo() {
		return mdVoyNo;
	}

	public String getMdDirCd() {
		return mdDirCd;
	}

	public String getMdPortCd() {
		return mdPortCd;
	}

	public String getMdFromBay() {
		return mdFromBay;
	}

	public String getMdToBay() {
		return mdToBay;
	}

	public String getMdDeck() {
		return mdDeck;
	}

	public String getMdRow() {
		return mdRow;
	}
}
