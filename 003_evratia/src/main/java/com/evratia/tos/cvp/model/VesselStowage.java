/*
 * Carries one stowage row of a vessel profile to and from the CVP planner service, with one field
 * per column, plain getters and setters, and no logic. ICvpPlanner.uploadVesselStowage takes a
 * list of these together with a VspCvpDomain. Every value is a String, numeric-looking ones
 * included, so parsing and range checks fall to the code on either side.
 */
package com.evratia.tos.cvp.model;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and both ends of the service call must then use the same class.
 */
public class VesselStowage implements java.io.Serializable {
	private String vspStowBay;
	private String vspStowIntjobbay;
	private String vspStowLcg;
	/**
	 * The planner also receives the vessel in the VspCvpDomain passed with these rows, and nothing
	 * here keeps the two values equal.
	 */
	private String vspStowVessel;

	private String createUserId;
	private String tmlCd;
	private String updateUserId;
	private String vspStowDh;
	private String vspStowExtjobbay;
	private String vspStowIntbay;
	private String vspStowStowage;
	/**
	 * This field has no counterpart in VspStowageDomain, which carries vspStowRfDir instead, so
	 * code that copies between the two types has to handle both fields.
	 */
	private String vspStowStowage2;
	private String vspStowTcg;


	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getTmlCd() {
		return tmlCd;
	}

	public void setTmlCd(String tmlCd) {
		this.tmlCd = tmlCd;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getVspStowDh() {
		return vspStowDh;
	}

	public void setVspStowDh(String vspStowDh) {
		this.vspStowDh = vspStowDh;
	}

	public String getVspStowExtjobbay() {
		return vspStowExtjobbay;
	}

	public void setVspStowExtjobbay(String vspStowExtjobbay) {
		this.vspStowExtjobbay = vspStowExtjobbay;
	}

	public String getVspStowIntbay() {
		return vspStowIntbay;
	}

	public void setVspStowIntbay(String vspStowIntbay) {
		this.vspStowIntbay = vspStowIntbay;
	}

	public String getVspStowStowage() {
		return vspStowStowage;
	}

	public void setVspStowStowage(String vspStowStowage) {
		this.vspStowStowage = vspStowStowage;
	}

	public String getVspStowStowage2() {
		return vspStowStowage2;
	}

	public void setVspStowStowage2(String vspStowStowage2) {
		this.vspStowStowage2 = vspStowStowage2;
	}

	public String getVspStowTcg() {
		return vspStowTcg;
	}

	public void setVspStowTcg(String vspStowTcg) {
		this.vspStowTcg = vspStowTcg;
	}

	public String getVspStowBay() {
		return vspStowBay;
	}

	public void setVspStowBay(String vspStowBay) {
		this.vspStowBay = vspStowBay;
	}

	public String getVspStowIntjobbay() {
		return vspStowIntjobbay;
	}

	public void setVspStowIntjobbay(String vspStowIntjobbay) {
		this.vspStowIntjobbay = vspStowIntjobbay;
	}

	public String getVspStowLcg() {
		return vspStowLcg;
	}

	public void setVspStowLcg(String vspStowLcg) {
		this.vspStowLcg = vspStowLcg;
	}

	public String getVspStowVessel() {
		return vspStowVessel;
	}

	public void setVspStowVessel(String vspStowVessel) {
		this.vspStowVessel = vspStowVessel;
	}
}
