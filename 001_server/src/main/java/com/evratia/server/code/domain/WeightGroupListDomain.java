/*
 * Serializable row of fifteen strings: six values for the 20 group, six matching ones for the 40
 * group, plus laneCd and two group codes. Each has a getter and setter that store the value
 * unchanged. The fields are independent text, so nothing enforces that the tiers of one size rise
 * or fall in order, or that the 20 and 40 sets match.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class WeightGroupListDomain implements Serializable {

	/**
	 * Constant version number, so rows serialized before a field change still load, with new
	 * fields reading as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Weights are strings: numeric use needs Double.parseDouble, which throws
	 * NumberFormatException on the empty default, and comparing them as strings puts "9" above
	 * "30".
	 */
	private String full20XtraWgt = "";
	/**
	 * No ordering is enforced between tiers, so setting full20HvyWgt to "30" and full20MidWgt to
	 * "40" is stored as given.
	 */
	private String full20HvyWgt = "";
	private String full20MidWgt = "";
	private String full20LgtWgt = "";
	private String full20UtrLgtWgt = "";
	/**
	 * The single value for the 20 group sits beside its five tiers, and nothing links it to them.
	 */
	private String mty20Wgt = "";
	/**
	 * This mirrors the 20 fields one to one, so a new tier needs a field, getter and setter on
	 * both sides to keep the two sets parallel.
	 */
	private String full40XtraWgt = "";
	private String full40HvyWgt = "";
	private String full40MidWgt = "";
	private String full40LgtWgt = "";
	private String full40UtrLgtWgt = "";
	private String mty40Wgt = "";
	/**
	 * laneCd is stored with the weights, but nothing checks it against them.
	 */
	private String laneCd = "";
	/**
	 * The two group codes are free text; each is independent of its weight fields and of the
	 * other.
	 */
	private String full40MtyGrpCd = "";
	private String full20MtyGrpCd = "";

	public String getFull20XtraWgt() {
		return full20XtraWgt;
	}

	public void setFull20XtraWgt(String full20XtraWgt) {
		this.full20XtraWgt = full20XtraWgt;
	}

	public String getFull20HvyWgt() {
		return full20HvyWgt;
	}

	public void setFull20HvyWgt(String full20HvyWgt) {
		this.full20HvyWgt = full20HvyWgt;
	}

	public String getFull20MidWgt() {
		return full20MidWgt;
	}

	public void setFull20MidWgt(String full20MidWgt) {
		this.full20MidWgt = full20MidWgt;
	}

	public String getFull20LgtWgt() {
		return full20LgtWgt;
	}

	public void setFull20LgtWgt(String full20LgtWgt) {
		this.full20LgtWgt = full20LgtWgt;
	}

	public String getFull20UtrLgtWgt() {
		return full20UtrLgtWgt;
	}

	public void setFull20UtrLgtWgt(String full20UtrLgtWgt) {
		this.full20UtrLgtWgt = full20UtrLgtWgt;
	}

	public String getMty20Wgt() {
		return mty20Wgt;
	}

	public void setMty20Wgt(String mty20Wgt) {
		this.mty20Wgt = mty20Wgt;
	}

	public String getFull40XtraWgt() {
		return full40XtraWgt;
	}

	public void setFull40XtraWgt(String full40XtraWgt) {
		this.full40XtraWgt = full40XtraWgt;
	}

	public String getFull40HvyWgt() {
		return full40HvyWgt;
	}

	public void setFull40HvyWgt(String full40HvyWgt) {
		this.full40HvyWgt = full40HvyWgt;
	}

	public String getFull40MidWgt() {
		return full40MidWgt;
	}

	public void setFull40MidWgt(String full40MidWgt) {
		this.full40MidWgt = full40MidWgt;
	}

	public String getFull40LgtWgt() {
		return full40LgtWgt;
	}

	public void setFull40LgtWgt(String full40LgtWgt) {
		this.full40LgtWgt = full40LgtWgt;
	}

	public String getFull40UtrLgtWgt() {
		return full40UtrLgtWgt;
	}

	public void setFull40UtrLgtWgt(String full40UtrLgtWgt) {
		this.full40UtrLgtWgt = full40UtrLgtWgt;
	}

	public String getMty40Wgt() {
		return mty40Wgt;
	}

	public void setMty40Wgt(String mty40Wgt) {
		this.mty40Wgt = mty40Wgt;
	}

	public String getLaneCd() {
		return laneCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}

	public String getFull40MtyGrpCd() {
		return full40MtyGrpCd;
	}

	public void setFull40MtyGrpCd(String full40MtyGrpCd) {
		this.full40MtyGrpCd = full40MtyGrpCd;
	}

	public String getFull20MtyGrpCd() {
		return full20MtyGrpCd;
	}

	public void setFull20MtyGrpCd(String full20MtyGrpCd) {
		this.full20MtyGrpCd = full20MtyGrpCd;
	}
}
