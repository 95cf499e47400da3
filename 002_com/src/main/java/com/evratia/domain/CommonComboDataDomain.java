/*
 * Serializable holder for one combo-box entry: a code, its names and a pair of colour strings.
 * Each value is read and written through a plain getter and setter, with no checks and nothing
 * derived.
 */
package com.evratia.domain;

import java.io.Serializable;

public class CommonComboDataDomain implements Serializable {
	/**
	 * Every field starts as an empty string rather than null, so a fresh instance returns "" from
	 * each getter until a setter stores something else. A setter can still store null.
	 */
	private String cdCode = "";
	private String cdName = "";
	private String cdCodeName = "";
	private String cdName2 = "";
	private String bcolor = "";
	private String fcolor = "";

	public String getBcolor() {
		return bcolor;
	}

	public void setBcolor(String bcolor) {
		this.bcolor = bcolor;
	}

	public String getFcolor() {
		return fcolor;
	}

	public void setFcolor(String fcolor) {
		this.fcolor = fcolor;
	}

	public String getCdCode() {
		return cdCode;
	}

	public void setCdCode(String cdCode) {
		this.cdCode = cdCode;
	}

	public String getCdName() {
		return cdName;
	}

	public void setCdName(String cdName) {
		this.cdName = cdName;
	}

	public String getCdCodeName() {
		return cdCodeName;
	}

	public void setCdCodeName(String cdCodeName) {
		this.cdCodeName = cdCodeName;
	}

	public String getCdName2() {
		return cdName2;
	}

	public void setCdName2(String cdName2) {
		this.cdName2 = cdName2;
	}
}
