/*
 * Carries one stowage row of a vessel profile for the ship utility service. getListVspStowage
 * returns a vessel's rows, insertVspStowage and updateVspStowage take lists of them, and
 * deleteVspStowage takes one. Each value is a String, numeric-looking ones included, so parsing
 * falls to the callers.
 */
package com.evratia.tos.dto.shiputility.model;

import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the computed one changes with any field change, and both
 * sides of the service must share the same class.
 */
public class VspStowageDomain implements java.io.Serializable {
	private String updateUserId;
	private String vspStowLcg;

	private String createUserId;
	private String vspStowBay;
	private String vspStowDh;
	private String vspStowExtjobbay;
	private String vspStowIntbay;
	private String vspStowIntjobbay;
	/**
	 * This field has no counterpart in the planner's VesselStowage, which carries vspStowStowage2
	 * instead.
	 */
	private String vspStowRfDir;
	private String vspStowStowage;
	private String vspStowTcg;
	private String vspStowVessel;


	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getVspStowBay() {
		return vspStowBay;
	}

	public void setVspStowBay(String vspStowBay) {
		this.vspStowBay = vspStowBay;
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

	public String getVspStowIntjobbay() {
		return vspStowIntjobbay;
	}

	public void setVspStowIntjobbay(String vspStowIntjobbay) {
		this.vspStowIntjobbay = vspStowIntjobbay;
	}

	public String getVspStowRfDir() {
		return vspStowRfDir;
	}

	public void setVspStowRfDir(String vspStowRfDir) {
		this.vspStowRfDir = vspStowRfDir;
	}

	public String getVspStowStowage() {
		return vspStowStowage;
	}

	public void setVspStowStowage(String vspStowStowage) {
		this.vspStowStowage = vspStowStowage;
	}

	public String getVspStowTcg() {
		return vspStowTcg;
	}

	public void setVspStowTcg(String vspStowTcg) {
		this.vspStowTcg = vspStowTcg;
	}

	public String getVspStowVessel() {
		return vspStowVessel;
	}

	public void setVspStowVessel(String vspStowVessel) {
		this.vspStowVessel = vspStowVessel;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getVspStowLcg() {
		return vspStowLcg;
	}

	public void setVspStowLcg(String vspStowLcg) {
		this.vspStowLcg = vspStowLcg;
	}
}
