/*
 * Holds one record of thirty-three String fields, each with a plain getter and setter, and
 * computes, validates or converts nothing. A new instance has every field null until its setter is
 * called. A getter hands back exactly the reference last stored. Instances share no state, and the
 * accessors may be called in any order. The class does not override equals or hashCode, so two
 * instances holding the same values are still distinct keys in a HashMap or HashSet.
 */
package com.evratia.domain.onestop;

public class JobOrderListDomain {

	/*
	 * 작업지시(EI/DEL/LOD/DIS) - 작업리스트(EI/DEL/LOD/DIS) 
	 */
	private String armgc;
	/**
	 * Each field is a String, so values such as numbers or codes keep whatever text the caller
	 * supplied, including leading zeros or surrounding spaces.
	 */
	private String contno;
	private String contpoint;
	private String contclass;
	private String iso;
	private String commodity;
	private String status;
	private String conttype;
	private String operator;
	/**
	 * The vessel and voyage fields come in two separate pairs, invessel/invoyage and
	 * outvessel/outvoyage, and nothing here links one pair to the other.
	 */
	private String invessel;
	private String invoyage;
	private String outvessel;
	private String outvoyage;
	private String pod;
	private String csituation;
	/**
	 * The class never fills situationDesc from csituation or any other field; a caller must set it
	 * separately.
	 */
	private String situationDesc;
	private String clocation;
	private String psituation;
	private String plocation;
	private String miyorderno;
	private String regono;
	private String machineid;
	private String ytno;
	/**
	 * The weights are stored as text, so a caller that sums or compares them must parse them
	 * first; "1200" and "1200.0" are different values here.
	 */
	private String eweight;
	private String pweight;
	private String crchk;
	/**
	 * The code and its description are independent fields, so setting damagecode leaves
	 * damagecodedesc and damagedescription unchanged.
	 */
	private String damagecode;
	private String damagecodedesc;
	private String damagedescription;
	private String grade;
	private String foreafter;
	/**
	 * The sequence fields are Strings, so sorting on them is lexical: "10" sorts before "9" unless
	 * a caller parses them as numbers.
	 */
	private String jobodrseqno;
	private String jobodrtype;
	private String planseq;
	
	/**
	 * Getters return the stored field directly and return null if the matching setter was never
	 * called.
	 */
	public String getArmgc() {
		return armgc;
	}
	/**
	 * Setters accept null and empty strings alike and overwrite any earlier value without checking
	 * it.
	 */
	public void setArmgc(String armgc) {
		this.armgc = armgc;
	}
	public String getContno() {
		return contno;
	}
	public void setContno(String contno) {
		this.contno = contno;
	}
	public String getContpoint() {
		return contpoint;
	}
	public void setContpoint(String contpoint) {
		this.contpoint = contpoint;
	}
	public String getContclass() {
		return contclass;
	}
	public void setContclass(String contclass) {
		this.contclass = contclass;
	}
	public String getIso() {
		return iso;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	public String getCommodity() {
		return commodity;
	}
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getConttype() {
		return conttype;
	}
	public void setConttype(String conttype) {
		this.conttype = conttype;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getInvessel() {
		return invessel;
	}
	public void setInvessel(String invessel) {
		this.invessel = invessel;
	}
	public String getInvoyage() {
		return invoyage;
	}
	public void setInvoyage(String invoyage) {
		this.invoyage = invoyage;
	}
	public String getOutvessel() {
		return outvessel;
	}
	public void setOutvessel(String outvessel) {
		this.outvessel = outvessel;
	}
	public String getOutvoyage() {
		return outvoyage;
	}
	public void setOutvoyage(String outvoyage) {
		this.outvoyage = outvoyage;
	}
	public String getPod() {
		return pod;
	}
	public void setPod(String pod) {
		this.pod = pod;
	}
	public String getCsituation() {
		return csituation;
	}
	public void setCsituation(String csituation) {
		this.csituation = csituation;
	}
	public String getSituationDesc() {
		return situationDesc;
	}
	public void setSituationDesc(String situationDesc) {
		this.situationDesc = situationDesc;
	}
	public String getClocation() {
		return clocation;
	}
	public void setClocation(String clocation) {
		this.clocation = clocation;
	}
	public String getPsituation() {
		return psituation;
	}
	public void setPsituation(String psituation) {
		this.psituation = psituation;
	}
	public String getPlocation() {
		return plocation;
	}
	public void setPlocation(String plocation) {
		this.plocation = plocation;
	}
	public String getMiyorderno() {
		return miyorderno;
	}
	public void setMiyorderno(String miyorderno) {
		this.miyorderno = miyorderno;
	}
	public String getRegono() {
		return regono;
	}
	public void setRegono(String regono) {
		this.regono = regono;
	}
	public String getMachineid() {
		return machineid;
	}
	public void setMachineid(String machineid) {
		this.machineid = machineid;
	}
	public String getYtno() {
		return ytno;
	}
	public void setYtno(String ytno) {
		this.ytno = ytno;
	}
	public String getEweight() {
		return eweight;
	}
	public void setEweight(String eweight) {
		this.eweight = eweight;
	}
	public String getPweight() {
		return pweight;
	}
	public void setPweight(String pweight) {
		this.pweight = pweight;
	}
	public String getCrchk() {
		return crchk;
	}
	public void setCrchk(String crchk) {
		this.crchk = crchk;
	}
	public String getDamagecode() {
		return damagecode;
	}
	public void setDamagecode(String damagecode) {
		this.damagecode = damagecode;
	}
	public String getDamagecodedesc() {
		return damagecodedesc;
	}
	public void setDamagecodedesc(String damagecodedesc) {
		this.damagecodedesc = damagecodedesc;
	}
	public String getDamagedescription() {
		return damagedescription;
	}
	public void setDamagedescription(String damagedescription) {
		this.damagedescription = damagedescription;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getForeafter() {
		return foreafter;
	}
	public void setForeafter(String foreafter) {
		this.foreafter = foreafter;
	}
	public String getJobodrseqno() {
		return jobodrseqno;
	}
	public void setJobodrseqno(String jobodrseqno) {
		this.jobodrseqno = jobodrseqno;
	}
	public String getJobodrtype() {
		return jobodrtype;
	}
	public void setJobodrtype(String jobodrtype) {
		this.jobodrtype = jobodrtype;
	}
	public String getPlanseq() {
		return planseq;
	}
	/**
	 * The setters run no checks, so the last field set here is kept exactly as given, like every
	 * other field.
	 */
	public void setPlanseq(String planseq) {
		this.planseq = planseq;
	}	
}
