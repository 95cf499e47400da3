/*
 * Serializable bean carrying one menu or program row: ten String fields and one int, each behind a
 * plain getter and setter with no validation or conversion. Every String starts null and cdsLavel
 * starts at 0, so a reader gets only what a caller has set.
 */
package com.evratia.domain;

import java.io.Serializable;

public class MenuDomain implements Serializable {
	private String cdsPgmId; // ID
	private String cdsPgmGrp; // Group
	private String cdsPgmMenu; // Menu
	private String cdsPgmName; // Name
	private String cdsPgmPath; // Path
	private String cdsPgmRef; // Ref
	/**
	 * cdsPgmLevel is text, while cdsLavel is a separate int. Neither setter touches the other, so
	 * the two can disagree unless the caller sets both.
	 */
	private String cdsPgmLevel; // Level
	/**
	 * Order is held as text, so comparing it as a string orders characters, not numbers: "10"
	 * sorts before "9".
	 */
	private String cdsPgmOrder; // Order
	private String cdsPgmUse_yn; // Use_yn
	private String cdsPgmGubun; // Gubun
	/**
	 * A primitive int cannot be null, so an instance whose setter was never called reads 0 here.
	 */
	private int cdsLavel; // Lavel

	public String getCdsPgmId() {
		return cdsPgmId;
	}

	public void setCdsPgmId(String cdsPgmId) {
		this.cdsPgmId = cdsPgmId;
	}

	public String getCdsPgmGrp() {
		return cdsPgmGrp;
	}

	public void setCdsPgmGrp(String cdsPgmGrp) {
		this.cdsPgmGrp = cdsPgmGrp;
	}

	public String getCdsPgmMenu() {
		return cdsPgmMenu;
	}

	public void setCdsPgmMenu(String cdsPgmMenu) {
		this.cdsPgmMenu = cdsPgmMenu;
	}

	public String getCdsPgmName() {
		return cdsPgmName;
	}

	public void setCdsPgmName(String cdsPgmName) {
		this.cdsPgmName = cdsPgmName;
	}

	public String getCdsPgmPath() {
		return cdsPgmPath;
	}

	public void setCdsPgmPath(String cdsPgmPath) {
		this.cdsPgmPath = cdsPgmPath;
	}

	public String getCdsPgmRef() {
		return cdsPgmRef;
	}

	public void setCdsPgmRef(String cdsPgmRef) {
		this.cdsPgmRef = cdsPgmRef;
	}

	public String getCdsPgmLevel() {
		return cdsPgmLevel;
	}

	public void setCdsPgmLevel(String cdsPgmLevel) {
		this.cdsPgmLevel = cdsPgmLevel;
	}

	public String getCdsPgmOrder() {
		return cdsPgmOrder;
	}

	public void setCdsPgmOrder(String cdsPgmOrder) {
		this.cdsPgmOrder = cdsPgmOrder;
	}

	public String getCdsPgmUse_yn() {
		return cdsPgmUse_yn;
	}

	public void setCdsPgmUse_yn(String cdsPgmUse_yn) {
		this.cdsPgmUse_yn = cdsPgmUse_yn;
	}

	public String getCdsPgmGubun() {
		return cdsPgmGubun;
	}

	public void setCdsPgmGubun(String cdsPgmGubun) {
		this.cdsPgmGubun = cdsPgmGubun;
	}

	public int getCdsLavel() {
		return cdsLavel;
	}

	public void setCdsLavel(int cdsLavel) {
		this.cdsLavel = cdsLavel;
	}
}
