/*
 * Holds one hazardous-cargo record for a container as a plain mutable bean of twenty String fields
 * and one int, each reached only through its own getter and setter. Nothing is checked or derived,
 * so the value a setter stores is the value the getter returns. Only the implicit no-argument
 * constructor exists, so every String reads null and the weight reads 0 until callers fill the
 * instance through the setters.
 */
package com.evratia.domain.gate;

public class CyhMasterDomain{	

	/** 컨테이너번호*/
	private String cyhMastContno;

	/** 신고관번호*/
	private String cyhMastPoint;

	/** 위험화물번호*/
	private String cyhMastHazacode;

	/** 물질명*/
	private String cyhMastSubstance;

	/** 위험화물 등급*/
	private String cyhMastImdg;

	/** 위험물등급 - 페이지*/
	private String cyhMastImdgpage;

	/** 격리등급*/
	private String cyhMastSegregation;	

	/** EMS*/
	private String cyhMastEms;	

	/** 인화점*/
	private String cyhMastFire;	

	/** UN넘버*/
	private String cyhMastUnno;	

	/** 개방온도*/
	private String cyhMastFlashtemp;	

	/** 독성등급*/
	private String cyhMastMedical;	

	/** 용기등급*/
	private String cyhMastPackgroup;	

	/** 순수중량*/
	private int cyhMastNetweight;	

	/** 서류접수일자*/
	private String cyhMastConfirm;	

	/** 확인일자*/
	private String cyhMastConfirmdate;	

	/** 확인일시*/
	private String cyhMastConfirmtime;	

	/** 확인담당*/
	private String cyhMastConfirmloc;	

	/** 직송*/
	private String cyhMastDirect;	

	/** ID*/
	private String cyhMastUserid;	

	/** 비고*/
	private String cyhMastRemark;
	
	

	/**
	 * Returns the container number exactly as stored, with no trimming or case change, so any
	 * comparison made on it sees exactly the text the setter was given.
	 */
	public String getCyhMastContno() {
		return cyhMastContno;
	}

	public String getCyhMastPoint() {
		return cyhMastPoint;
	}

	public String getCyhMastHazacode() {
		return cyhMastHazacode;
	}

	public String getCyhMastSubstance() {
		return cyhMastSubstance;
	}

	public String getCyhMastImdg() {
		return cyhMastImdg;
	}

	public String getCyhMastImdgpage() {
		return cyhMastImdgpage;
	}

	public String getCyhMastSegregation() {
		return cyhMastSegregation;
	}

	public String getCyhMastEms() {
		return cyhMastEms;
	}

	public String getCyhMastFire() {
		return cyhMastFire;
	}

	public String getCyhMastUnno() {
		return cyhMastUnno;
	}

	public String getCyhMastFlashtemp() {
		return cyhMastFlashtemp;
	}

	public String getCyhMastMedical() {
		return cyhMastMedical;
	}

	public String getCyhMastPackgroup() {
		return cyhMastPackgroup;
	}

	/**
	 * The weight is a primitive int, so a record whose weight was never set and one set to zero
	 * both return 0. The int also holds no fraction, so the weight is carried in whole units only.
	 */
	public int getCyhMastNetweight() {
		return cyhMastNetweight;
	}

	/**
	 * cyhMastConfirm, cyhMastConfirmdate and cyhMastConfirmtime are all plain Strings, so no date
	 * or time format is enforced here. Whatever text the setter received is returned, including an
	 * empty string or null.
	 */
	public String getCyhMastConfirm() {
		return cyhMastConfirm;
	}

	public String getCyhMastConfirmdate() {
		return cyhMastConfirmdate;
	}

	public String getCyhMastConfirmtime() {
		return cyhMastConfirmtime;
	}

	public String getCyhMastConfirmloc() {
		return cyhMastConfirmloc;
	}

	public String getCyhMastDirect() {
		return cyhMastDirect;
	}

	public String getCyhMastUserid() {
		return cyhMastUserid;
	}

	public String getCyhMastRemark() {
		return cyhMastRemark;
	}

	/**
	 * Each setter assigns its argument directly and accepts null and empty strings alike. A later
	 * call overwrites the earlier value and keeps no record of it.
	 */
	public void setCyhMastContno(String cyhMastContno) {
		this.cyhMastContno = cyhMastContno;
	}

	public void setCyhMastPoint(String cyhMastPoint) {
		this.cyhMastPoint = cyhMastPoint;
	}

	public void setCyhMastHazacode(String cyhMastHazacode) {
		this.cyhMastHazacode = cyhMastHazacode;
	}

	public void setCyhMastSubstance(String cyhMastSubstance) {
		this.cyhMastSubstance = cyhMastSubstance;
	}

	public void setCyhMastImdg(String cyhMastImdg) {
		this.cyhMastImdg = cyhMastImdg;
	}

	public void setCyhMastImdgpage(String cyhMastImdgpage) {
		this.cyhMastImdgpage = cyhMastImdgpage;
	}

	public void setCyhMastSegregation(String cyhMastSegregation) {
		this.cyhMastSegregation = cyhMastSegregation;
	}

	public void setCyhMastEms(String cyhMastEms) {
		this.cyhMastEms = cyhMastEms;
	}

	public void setCyhMastFire(String cyhMastFire) {
		this.cyhMastFire = cyhMastFire;
	}

	public void setCyhMastUnno(String cyhMastUnno) {
		this.cyhMastUnno = cyhMastUnno;
	}

	public void setCyhMastFlashtemp(String cyhMastFlashtemp) {
		this.cyhMastFlashtemp = cyhMastFlashtemp;
	}

	public void setCyhMastMedical(String cyhMastMedical) {
		this.cyhMastMedical = cyhMastMedical;
	}

	public void setCyhMastPackgroup(String cyhMastPackgroup) {
		this.cyhMastPackgroup = cyhMastPackgroup;
	}

	/**
	 * Any int is stored as given, including a negative one; nothing here holds the weight to a
	 * range.
	 */
	public void setCyhMastNetweight(int cyhMastNetweight) {
		this.cyhMastNetweight = cyhMastNetweight;
	}

	public void setCyhMastConfirm(String cyhMastConfirm) {
		this.cyhMastConfirm = cyhMastConfirm;
	}

	public void setCyhMastConfirmdate(String cyhMastConfirmdate) {
		this.cyhMastConfirmdate = cyhMastConfirmdate;
	}

	public void setCyhMastConfirmtime(String cyhMastConfirmtime) {
		this.cyhMastConfirmtime = cyhMastConfirmtime;
	}

	public void setCyhMastConfirmloc(String cyhMastConfirmloc) {
		this.cyhMastConfirmloc = cyhMastConfirmloc;
	}

	public void setCyhMastDirect(String cyhMastDirect) {
		this.cyhMastDirect = cyhMastDirect;
	}

	public void setCyhMastUserid(String cyhMastUserid) {
		this.cyhMastUserid = cyhMastUserid;
	}

	/**
	 * The class defines no equals, hashCode or toString. Two instances with identical field values
	 * therefore compare unequal and print in Object's default form.
	 */
	public void setCyhMastRemark(String cyhMastRemark) {
		this.cyhMastRemark = cyhMastRemark;
	}
	

	
}
