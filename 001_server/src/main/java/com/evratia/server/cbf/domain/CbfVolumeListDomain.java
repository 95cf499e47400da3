/*
 * Holds a podCd and oprCd key and sixteen string figures that start empty, each with a getter and
 * a setter. The figures come in eight quantity and total-weight pairs that share a prefix: vf2,
 * ve2, vf4, ve4, vfh, veh, vfl and vel. Every figure is a String, so any sum or comparison needs
 * parsing by the caller.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class CbfVolumeListDomain implements Serializable {

	/**
	 * The UID stays 1 across field changes; under Java serialization, fields missing from a stream
	 * deserialize as null rather than the empty default.
	 */
	private static final long serialVersionUID = 1L;

	private String podCd = "";
	private String oprCd = "";
	/**
	 * The Qty fields are declared first and the TotWgt fields later, but a pair is linked only by
	 * its shared prefix, for example vf2Qty with vf2TotWgt.
	 */
	private String vf2Qty = "";
	private String ve2Qty = "";
	private String vf4Qty = "";
	private String ve4Qty = "";
	private String vfhQty = "";
	private String vehQty = "";
	private String vflQty = "";
	private String velQty = "";
	/**
	 * TotWgt fields are declared in a different prefix order from the Qty fields (ve before vf);
	 * only the names pair them.
	 */
	private String ve2TotWgt = "";
	private String ve4TotWgt = "";
	private String vehTotWgt = "";
	private String velTotWgt = "";
	private String vf2TotWgt = "";
	private String vf4TotWgt = "";
	private String vfhTotWgt = "";
	private String vflTotWgt = "";

	public String getPodCd() {
		return podCd;
	}

	/**
	 * Stores the argument unchanged, including null, which then replaces the empty default.
	 */
	public void setPodCd(String podCd) {
		this.podCd = podCd;
	}

	public String getOprCd() {
		return oprCd;
	}

	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}

	public String getVf2Qty() {
		return vf2Qty;
	}

	public void setVf2Qty(String vf2Qty) {
		this.vf2Qty = vf2Qty;
	}

	public String getVe2Qty() {
		return ve2Qty;
	}

	public void setVe2Qty(String ve2Qty) {
		this.ve2Qty = ve2Qty;
	}

	public String getVf4Qty() {
		return vf4Qty;
	}

	public void setVf4Qty(String vf4Qty) {
		this.vf4Qty = vf4Qty;
	}

	public String getVe4Qty() {
		return ve4Qty;
	}

	public void setVe4Qty(String ve4Qty) {
		this.ve4Qty = ve4Qty;
	}

	public String getVfhQty() {
		return vfhQty;
	}

	public void setVfhQty(String vfhQty) {
		this.vfhQty = vfhQty;
	}

	public String getVehQty() {
		return vehQty;
	}

	public void setVehQty(String vehQty) {
		this.vehQty = vehQty;
	}

	public String getVflQty() {
		return vflQty;
	}

	public void setVflQty(String vflQty) {
		this.vflQty = vflQty;
	}

	public String getVelQty() {
		return velQty;
	}

	public void setVelQty(String velQty) {
		this.velQty = velQty;
	}

	public String getVe2TotWgt() {
		return ve2TotWgt;
	}

	public void setVe2TotWgt(String ve2TotWgt) {
		this.ve2TotWgt = ve2TotWgt;
	}

	public String getVe4TotWgt() {
		return ve4TotWgt;
	}

	public void setVe4TotWgt(String ve4TotWgt) {
		this.ve4TotWgt = ve4TotWgt;
	}

	public String getVehTotWgt() {
		return vehTotWgt;
	}

	public void setVehTotWgt(String vehTotWgt) {
		this.vehTotWgt = vehTotWgt;
	}

	public String getVelTotWgt() {
		return velTotWgt;
	}

	public void setVelTotWgt(String velTotWgt) {
		this.velTotWgt = velTotWgt;
	}

	public String getVf2TotWgt() {
		return vf2TotWgt;
	}

	public void setVf2TotWgt(String vf2TotWgt) {
		this.vf2TotWgt = vf2TotWgt;
	}

	public String getVf4TotWgt() {
		return vf4TotWgt;
	}

	public void setVf4TotWgt(String vf4TotWgt) {
		this.vf4TotWgt = vf4TotWgt;
	}

	public String getVfhTotWgt() {
		return vfhTotWgt;
	}

	public void setVfhTotWgt(String vfhTotWgt) {
		this.vfhTotWgt = vfhTotWgt;
	}

	public String getVflTotWgt() {
		return vflTotWgt;
	}

	public void setVflTotWgt(String vflTotWgt) {
		this.vflTotWgt = vflTotWgt;
	}
}
