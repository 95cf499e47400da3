/*
 * Read-only serializable record of twenty-nine String option values, each starting as an empty
 * string and exposed only through a getter. The flag, ratio and cost fields are all stored as
 * text, so callers convert them themselves.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class UserOptionInterfaceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing here restricts flag fields to particular values; whatever string was written is
	 * returned unchanged, including the empty default.
	 */
	private String consdrDcgoFlg = "";
	private String lessWgtHtchFlg = "";
	private String sglTgtFlg = "";
	private String wholeBayPodFlg = "";
	private String zzoptFlg = "";
	/**
	 * hld20Capa and the Rto fields carry no range check here, so a ratio such as "1.5" is returned
	 * as readily as "0.5".
	 */
	private String hld20Capa = "";
	/**
	 * interHtchSpc10Rto and intrHtchSpc10Rto are separate fields with separate getters; reading
	 * one never returns the other's value.
	 */
	private String interHtchSpc02Rto = "";
	private String interHtchSpc05Rto = "";
	private String interHtchSpc10Rto = "";
	private String intrHtchSpc10Rto = "";
	private String lessWgtHtchVal = "";
	private String onLdfVal = "";
	private String ondeckMaxTrVal = "";
	private String rtLessHtchRto = "";
	private String visAplyCd = "";
	private String restowFlg = "";
	/**
	 * The cost values from costBlckPattVal through costTkwgtVal are text. Any weighting or summing
	 * must parse each one, and Double.parseDouble throws NumberFormatException on the empty
	 * default.
	 */
	private String costBlckPattVal = "";
	private String costBsbdVal = "";
	private String costBscntVal = "";
	private String costDgVal = "";
	private String costHeqVal = "";
	private String costHmntVal = "";
	private String costMvVal = "";
	private String costPcbfVal = "";
	private String costPwrkbsVal = "";
	private String costRowbsVal = "";
	private String costStwVal = "";
	private String costTmntVal = "";
	private String costTkwgtVal = "";

	public String getConsdrDcgoFlg() {
		return consdrDcgoFlg;
	}

	public String getLessWgtHtchFlg() {
		return lessWgtHtchFlg;
	}

	public String getSglTgtFlg() {
		return sglTgtFlg;
	}

	public String getWholeBayPodFlg() {
		return wholeBayPodFlg;
	}

	public String getZzoptFlg() {
		return zzoptFlg;
	}

	public String getHld20Capa() {
		return hld20Capa;
	}

	public String getInterHtchSpc02Rto() {
		return interHtchSpc02Rto;
	}

	public String getInterHtchSpc05Rto() {
		return interHtchSpc05Rto;
	}

	public String getInterHtchSpc10Rto() {
		return interHtchSpc10Rto;
	}

	public String getIntrHtchSpc10Rto() {
		return intrHtchSpc10Rto;
	}

	public String getLessWgtHtchVal() {
		return lessWgtHtchVal;
	}

	public String getOnLdfVal() {
		return onLdfVal;
	}

	public String getOndeckMaxTrVal() {
		return ondeckMaxTrVal;
	}

	public String getRtLessHtchRto() {
		return rtLessHtchRto;
	}

	public String getVisAplyCd() {
		return visAplyCd;
	}

	public String getRestowFlg() {
		return restowFlg;
	}

	public String getCostBlckPattVal() {
		return costBlckPattVal;
	}

	public String getCostBsbdVal() {
		return costBsbdVal;
	}

	public String getCostBscntVal() {
		return costBscntVal;
	}

	public String getCostDgVal() {
		return costDgVal;
	}

	public String getCostHeqVal() {
		return costHeqVal;
	}

	public String getCostHmntVal() {
		return costHmntVal;
	}

	public String getCostMvVal() {
		return costMvVal;
	}

	public String getCostPcbfVal() {
		return costPcbfVal;
	}

	public String getCostPwrkbsVal() {
		return costPwrkbsVal;
	}

	public String getCostRowbsVal() {
		return costRowbsVal;
	}

	public String getCostStwVal() {
		return costStwVal;
	}

	public String getCostTmntVal() {
		return costTmntVal;
	}

	public String getCostTkwgtVal() {
		return costTkwgtVal;
	}
}
