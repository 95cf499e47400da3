/*
 * One IMDG stowage restriction row for a vessel, held as plain text fields plus a list position
 * idx. Vessel keeps these rows in its imdgRestrictList.
 */
package com.evratia.opus.cvp.model.imdg;

import java.util.ArrayList;

public class ImdgRestrict {

	public ImdgRestrict() {
	}

	/**
	 * Only the vessel code is set here. Every other String field starts null, and idx starts at 0.
	 */
	public ImdgRestrict(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private String area;
	private String cargo;
	private String cntrType;
	private String flashPoint;
	/**
	 * idx is stored as given. Nothing here keeps it equal to the row's position in Vessel's list.
	 */
	private int idx;
	/**
	 * imdgList and restrictBays are each a single String, and this class does not split or check
	 * their contents.
	 */
	private String imdgList;
	private String imdgType;
	private String restrictBays;
	private String vesselCode;


	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public String getCntrType() {
		return cntrType;
	}

	public void setCntrType(String cntrType) {
		this.cntrType = cntrType;
	}

	public String getFlashPoint() {
		return flashPoint;
	}

	public void setFlashPoint(String flashPoint) {
		this.flashPoint = flashPoint;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public String getImdgList() {
		return imdgList;
	}

	public void setImdgList(String imdgList) {
		this.imdgList = imdgList;
	}

	public String getImdgType() {
		return imdgType;
	}

	public void setImdgType(String imdgType) {
		this.imdgType = imdgType;
	}

	public String getRestrictBays() {
		return restrictBays;
	}

	public void setRestrictBays(String restrictBays) {
		this.restrictBays = restrictBays;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
