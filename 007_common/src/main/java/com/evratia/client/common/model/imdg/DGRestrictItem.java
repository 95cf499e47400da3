/*
 * Holds one restriction row as five strings: IMDG type, IMDG list, cargo, area and restricted
 * bays. All five are set at construction and can be changed later. No value is checked or parsed,
 * so nulls pass through unchanged.
 */
package com.evratia.client.common.model.imdg;

public class DGRestrictItem {
	private String imdgType;
	private String imdgList;
	private String cargo;
	private String area;
	private String restrictBays;
	
	public DGRestrictItem (String imdgType, String imdgList, String cargo, String area, String restrictBays) {
		this.imdgType = imdgType;
		this.imdgList = imdgList;
		this.cargo = cargo;
		this.area = area;
		this.restrictBays = restrictBays;
	}
	
	public String getImdgType() {
		return imdgType;
	}
	public void setImdgType(String imdgType) {
		this.imdgType = imdgType;
	}
	public String getImdgList() {
		return imdgList;
	}
	/**
	 * setImdgNo writes the imdgList field, which getImdgList returns.
	 */
	public void setImdgNo(String imdgList) {
		this.imdgList = imdgList;
	}
	public String getCargo() {
		return cargo;
	}
	public void setCargo(String cargo) {
		this.cargo = cargo;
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
}
