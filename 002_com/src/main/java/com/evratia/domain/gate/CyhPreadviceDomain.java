/*
 * Carries one pre-advice record for a container as a mutable bean of twenty-five Strings and one
 * int. It holds the receive mode, vessel, voyage and class, the same cargo attributes that
 * CyhMasterDomain holds apart from its point value, and an accept date and time. The bean can be
 * built empty and filled by setters, or filled in one call through the all-arguments constructor.
 * Either way, each getter returns the stored value untouched, and no field is validated, parsed or
 * derived from another.
 */
package com.evratia.domain.gate;

public class CyhPreadviceDomain {

	private String cyhPreRcvmode;	//접수모드
	
	private String cyhPreContno;	//컨테이너 번호
	
	private String cyhPreVessel;	//Vessel
	
	private String cyhPreVoyage;	//Voyage
	
	private String cyhPreClass;		//대분류
	
	private String cyhPreHazacode;	//중분류
	
	private String cyhPreSubstance;	//물질명
	
	private String cyhPreImdg;		//위험물 등급
	
	private String cyhPreImdgpage;	//위험물 소분류
	
	private String cyhPreSegregation;//격리등급
	
	private String cyhPreEms;		//EMS
	
	private String cyhPreFire;		//인화점
	
	private String cyhPreUnno;		//UN Number
	
	private String cyhPreFlashtemp;	//폭발하한/상한
	
	private String cyhPreMedical;	//독성등급
	
	private String cyhPrePackgroup;	//용기등급
	
	private int cyhPreNetweight;	//순수중량
	
	private String cyhPreConfirm;	//서류접수일자
	
	private String cyhPreConfirmdate;//확인일시
	
	private String cyhPreConfirmtime;//(관할)통보시간
	
	private String cyhPreConfirmloc;//확인담당(통보자)명
	
	private String cyhPreDirect;	//직송
	
	private String cyhPreUserid;	//Gate사용자 ID
	
	private String cyhPreRemark;	//비고
	
	private String cyhPreAccdate;	
	
	private String cyhPreAcctime;	//시간

	/**
	 * Leaves every String field null and cyhPreNetweight at 0, for callers that fill the object
	 * through the setters.
	 */
	public CyhPreadviceDomain() {
		
	}
	
	/**
	 * The arguments are positional, and all but cyhPreNetweight are Strings. Passing two of them
	 * in the wrong order therefore compiles and silently stores each value in the other's field.
	 * The parameter order follows the field declarations, and every argument is stored as given,
	 * nulls included.
	 */
	public CyhPreadviceDomain(String cyhPreRcvmode, String cyhPreContno, String cyhPreVessel, String cyhPreVoyage,
			String cyhPreClass, String cyhPreHazacode, String cyhPreSubstance, String cyhPreImdg, String cyhPreImdgpage,
			String cyhPreSegregation, String cyhPreEms, String cyhPreFire, String cyhPreUnno, String cyhPreFlashtemp, String cyhPreMedical,
			String cyhPrePackgroup, int cyhPreNetweight, String cyhPreConfirm, String cyhPreConfirmdate,
			String cyhPreConfirmtime, String cyhPreConfirmloc, String cyhPreDirect, String cyhPreUserid,
			String cyhPreRemark, String cyhPreAccdate, String cyhPreAcctime) {
		// super() only runs Object's constructor and adds no state.
		super();
		this.cyhPreRcvmode = cyhPreRcvmode;
		this.cyhPreContno = cyhPreContno;
		this.cyhPreVessel = cyhPreVessel;
		this.cyhPreVoyage = cyhPreVoyage;
		this.cyhPreClass = cyhPreClass;
		this.cyhPreHazacode = cyhPreHazacode;
		this.cyhPreSubstance = cyhPreSubstance;
		this.cyhPreImdg = cyhPreImdg;
		this.cyhPreImdgpage = cyhPreImdgpage;
		this.cyhPreSegregation = cyhPreSegregation;
		this.cyhPreEms = cyhPreEms;
		this.cyhPreFire = cyhPreFire;
		this.cyhPreUnno = cyhPreUnno;
		this.cyhPreFlashtemp = cyhPreFlashtemp;
		this.cyhPreMedical = cyhPreMedical;
		this.cyhPrePackgroup = cyhPrePackgroup;
		// cyhPreNetweight is the only primitive argument, so it cannot be passed as null. A caller
		// with no weight must pass a number, and 0 then reads back the same as a real zero.
		this.cyhPreNetweight = cyhPreNetweight;
		this.cyhPreConfirm = cyhPreConfirm;
		this.cyhPreConfirmdate = cyhPreConfirmdate;
		this.cyhPreConfirmtime = cyhPreConfirmtime;
		this.cyhPreConfirmloc = cyhPreConfirmloc;
		this.cyhPreDirect = cyhPreDirect;
		this.cyhPreUserid = cyhPreUserid;
		this.cyhPreRemark = cyhPreRemark;
		// cyhPreAccdate and cyhPreAcctime are taken last and kept as separate Strings. Nothing
		// here joins them into one moment or checks their format.
		this.cyhPreAccdate = cyhPreAccdate;
		this.cyhPreAcctime = cyhPreAcctime;
	}

	/**
	 * Each getter returns its field exactly as set, so a null passed to the constructor or to a
	 * setter reaches the caller unchanged.
	 */
	public String getCyhPreRcvmode() {
		return cyhPreRcvmode;
	}

	public String getCyhPreContno() {
		return cyhPreContno;
	}

	public String getCyhPreVessel() {
		return cyhPreVessel;
	}

	public String getCyhPreVoyage() {
		return cyhPreVoyage;
	}

	public String getCyhPreClass() {
		return cyhPreClass;
	}

	public String getCyhPreHazacode() {
		return cyhPreHazacode;
	}

	public String getCyhPreSubstance() {
		return cyhPreSubstance;
	}

	public String getCyhPreImdg() {
		return cyhPreImdg;
	}

	public String getCyhPreImdgpage() {
		return cyhPreImdgpage;
	}

	public String getCyhPreSegregation() {
		return cyhPreSegregation;
	}

	public String getCyhPreEms() {
		return cyhPreEms;
	}

	public String getCyhPreFire() {
		return cyhPreFire;
	}

	public String getCyhPreUnno() {
		return cyhPreUnno;
	}

	public String getCyhPreFlashtemp() {
		return cyhPreFlashtemp;
	}

	public String getCyhPreMedical() {
		return cyhPreMedical;
	}

	public String getCyhPrePackgroup() {
		return cyhPrePackgroup;
	}

	/**
	 * Returns 0 both for an instance built with the no-argument constructor and never given a
	 * weight, and for one given 0 explicitly.
	 */
	public int getCyhPreNetweight() {
		return cyhPreNetweight;
	}

	public String getCyhPreConfirm() {
		return cyhPreConfirm;
	}

	public String getCyhPreConfirmdate() {
		return cyhPreConfirmdate;
	}

	public String getCyhPreConfirmtime() {
		return cyhPreConfirmtime;
	}

	public String getCyhPreConfirmloc() {
		return cyhPreConfirmloc;
	}

	public String getCyhPreDirect() {
		return cyhPreDirect;
	}

	public String getCyhPreUserid() {
		return cyhPreUserid;
	}

	public String getCyhPreRemark() {
		return cyhPreRemark;
	}

	public String getCyhPreAccdate() {
		return cyhPreAccdate;
	}

	public String getCyhPreAcctime() {
		return cyhPreAcctime;
	}

	/**
	 * Setters assign directly and can also be called after the full constructor to replace single
	 * fields. They accept null and empty values with no check.
	 */
	public void setCyhPreRcvmode(String cyhPreRcvmode) {
		this.cyhPreRcvmode = cyhPreRcvmode;
	}

	public void setCyhPreContno(String cyhPreContno) {
		this.cyhPreContno = cyhPreContno;
	}

	public void setCyhPreVessel(String cyhPreVessel) {
		this.cyhPreVessel = cyhPreVessel;
	}

	public void setCyhPreVoyage(String cyhPreVoyage) {
		this.cyhPreVoyage = cyhPreVoyage;
	}

	public void setCyhPreClass(String cyhPreClass) {
		this.cyhPreClass = cyhPreClass;
	}

	public void setCyhPreHazacode(String cyhPreHazacode) {
		this.cyhPreHazacode = cyhPreHazacode;
	}

	public void setCyhPreSubstance(String cyhPreSubstance) {
		this.cyhPreSubstance = cyhPreSubstance;
	}

	public void setCyhPreImdg(String cyhPreImdg) {
		this.cyhPreImdg = cyhPreImdg;
	}

	public void setCyhPreImdgpage(String cyhPreImdgpage) {
		this.cyhPreImdgpage = cyhPreImdgpage;
	}

	public void setCyhPreSegregation(String cyhPreSegregation) {
		this.cyhPreSegregation = cyhPreSegregation;
	}

	public void setCyhPreEms(String cyhPreEms) {
		this.cyhPreEms = cyhPreEms;
	}

	public void setCyhPreFire(String cyhPreFire) {
		this.cyhPreFire = cyhPreFire;
	}

	public void setCyhPreUnno(String cyhPreUnno) {
		this.cyhPreUnno = cyhPreUnno;
	}

	public void setCyhPreFlashtemp(String cyhPreFlashtemp) {
		this.cyhPreFlashtemp = cyhPreFlashtemp;
	}

	public void setCyhPreMedical(String cyhPreMedical) {
		this.cyhPreMedical = cyhPreMedical;
	}

	public void setCyhPrePackgroup(String cyhPrePackgroup) {
		this.cyhPrePackgroup = cyhPrePackgroup;
	}

	/**
	 * Any int is stored as given, including a negative one; nothing holds the weight to a range.
	 */
	public void setCyhPreNetweight(int cyhPreNetweight) {
		this.cyhPreNetweight = cyhPreNetweight;
	}

	public void setCyhPreConfirm(String cyhPreConfirm) {
		this.cyhPreConfirm = cyhPreConfirm;
	}

	public void setCyhPreConfirmdate(String cyhPreConfirmdate) {
		this.cyhPreConfirmdate = cyhPreConfirmdate;
	}

	public void setCyhPreConfirmtime(String cyhPreConfirmtime) {
		this.cyhPreConfirmtime = cyhPreConfirmtime;
	}

	public void setCyhPreConfirmloc(String cyhPreConfirmloc) {
		this.cyhPreConfirmloc = cyhPreConfirmloc;
	}

	public void setCyhPreDirect(String cyhPreDirect) {
		this.cyhPreDirect = cyhPreDirect;
	}

	public void setCyhPreUserid(String cyhPreUserid) {
		this.cyhPreUserid = cyhPreUserid;
	}

	public void setCyhPreRemark(String cyhPreRemark) {
		this.cyhPreRemark = cyhPreRemark;
	}

	public void setCyhPreAccdate(String cyhPreAccdate) {
		this.cyhPreAccdate = cyhPreAccdate;
	}

	/**
	 * The class defines no equals, hashCode or toString, so two instances with the same values
	 * compare unequal.
	 */
	public void setCyhPreAcctime(String cyhPreAcctime) {
		this.cyhPreAcctime = cyhPreAcctime;
	}
	
	
	
}
