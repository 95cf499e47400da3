/*
 * Carries one vessel ship certificate row as string properties, each starting empty;
 * IImdgManager.VesselShipCert returns a list of these built from a criteria map.
 */
package com.evratia.server.imdg.domain;

import java.io.Serializable;

public class VesselShipCertDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cargo = "";
	/**
	 * flashPoint is held as text, so any numeric comparison must parse it first and handle the
	 * empty default.
	 */
	private String flashPoint = "";
	/**
	 * imdgList is a single string; any list structure inside it is left to whoever fills and reads
	 * it.
	 */
	private String imdgList = "";
	private String cntrType = "";
	private String area = "";
	/**
	 * restrictBays is likewise one string, not a collection, so bay ranges or separators are kept
	 * exactly as set.
	 */
	private String restrictBays = "";
	private String vslCd = "";
	private String imdgType = "";
	private String updateUser = "";
	/**
	 * updateDate is a string rather than a date type, so its format depends on the caller that
	 * sets it; setters here store null as given, replacing the empty default.
	 */
	private String updateDate = "";

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public String getFlashPoint() {
		return flashPoint;
	}

	public void setFlashPoint(String flashPoint) {
		this.flashPoint = flashPoint;
	}

	public String getImdgList() {
		return imdgList;
	}

	public void setImdgList(String imdgList) {
		this.imdgList = imdgList;
	}

	public String getCntrType() {
		return cntrType;
	}

	public void setCntrType(String cntrType) {
		this.cntrType = cntrType;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getRestrictBays() {
		return restrictBays;
	}

	public void setRestrictBays(String restrictBays) {
		this.restrictBays = restrictBays;
	}

	public String getVslCd() {
		return vslCd;
	}

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	public String getImdgType() {
		return imdgType;
	}

	public void setImdgType(String imdgType) {
		this.imdgType = imdgType;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
}
