/*
 * Holds twenty-two text properties for one container's record, each behind a getter/setter pair
 * that stores or returns the reference exactly as given, with no trimming, validation or
 * conversion. No method reads another field, so the properties are independent, and any that a
 * caller never sets stays null. The class implements Serializable without a declared
 * serialVersionUID, so Java derives one from the class shape. Adding, removing or retyping a field
 * therefore changes that value and stops instances serialized before the change from being read
 * back.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class HarzarPreAdviceDomain implements Serializable {
	private String medical;
	private String substance;
	private String packgroup;
	private String imdg;
	private String flashtemp;
	/**
	 * vessel and voyage are separate fields and nothing here ties them together, so code that keys
	 * a record on the pair must set both itself.
	 */
	private String vessel;
	private String voyage;
	private String confirmloc;
	/**
	 * Same property name, contNo, as in the other types of this package, so code that pairs
	 * properties by name across them will match it.
	 */
	private String contNo;
	private String hazacode;
	private String imdgpage;
	private String direct;
	private String ems;
	private String fire;
	private String remark;
	private String unno;
	private String segregation;
	private String confirmtime;
	/**
	 * Held as text, so nothing checks that it is numeric; a caller doing arithmetic on it must
	 * parse it and handle text that does not parse.
	 */
	private String netweight;
	private String confirmdate;
	/**
	 * confirm, confirmdate, confirmtime and confirmloc are four independent fields; setting one
	 * never updates the others, so a caller recording a confirmation has to set each one.
	 */
	private String confirm;
	/**
	 * Introspection names this property userid, all lower case, which differs from userId in
	 * KioskDomain and NestDomain, so name-based copying between those types does not pair these
	 * fields.
	 */
	private String userid;

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getSubstance() {
		return substance;
	}

	public void setSubstance(String substance) {
		this.substance = substance;
	}

	public String getPackgroup() {
		return packgroup;
	}

	public void setPackgroup(String packgroup) {
		this.packgroup = packgroup;
	}

	public String getImdg() {
		return imdg;
	}

	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	public String getFlashtemp() {
		return flashtemp;
	}

	public void setFlashtemp(String flashtemp) {
		this.flashtemp = flashtemp;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getConfirmloc() {
		return confirmloc;
	}

	public void setConfirmloc(String confirmloc) {
		this.confirmloc = confirmloc;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getHazacode() {
		return hazacode;
	}

	public void setHazacode(String hazacode) {
		this.hazacode = hazacode;
	}

	public String getImdgpage() {
		return imdgpage;
	}

	public void setImdgpage(String imdgpage) {
		this.imdgpage = imdgpage;
	}

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public String getEms() {
		return ems;
	}

	public void setEms(String ems) {
		this.ems = ems;
	}

	public String getFire() {
		return fire;
	}

	public void setFire(String fire) {
		this.fire = fire;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUnno() {
		return unno;
	}

	public void setUnno(String unno) {
		this.unno = unno;
	}

	public String getSegregation() {
		return segregation;
	}

	public void setSegregation(String segregation) {
		this.segregation = segregation;
	}

	public String getConfirmtime() {
		return confirmtime;
	}

	public void setConfirmtime(String confirmtime) {
		this.confirmtime = confirmtime;
	}

	public String getNetweight() {
		return netweight;
	}

	public void setNetweight(String netweight) {
		this.netweight = netweight;
	}

	public String getConfirmdate() {
		return confirmdate;
	}

	public void setConfirmdate(String confirmdate) {
		this.confirmdate = confirmdate;
	}

	public String getConfirm() {
		return confirm;
	}

	public void setConfirm(String confirm) {
		this.confirm = confirm;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
