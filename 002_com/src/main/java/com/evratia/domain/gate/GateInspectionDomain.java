/*
 * Holds one gate inspection record as twenty-four string fields, each with a plain getter and
 * setter, and performs no validation, defaulting or conversion. Every field is null until set,
 * including datetime, which is stored as text. Unlike EirDomain and GateLaneDomain in the same
 * package, the class does not implement Serializable.
 */
package com.evratia.domain.gate;

public class GateInspectionDomain{
	private String contno;
	private String iso;
	private String conttype;
	private String specialtype;
	private String overvalue;
	/**
	 * The three seal slots are independent; nothing requires them to be filled in order, so
	 * operseal2 can be set while operseal1 stays null.
	 */
	private String operseal1;
	private String operseal2;
	private String operseal3;
	private String foreafter;
	private String damage;
	private String contgrade;
	private String hztagmismathch;
	private String frstand;
	private String rffa;
	private String rfmgsetno;
	private String pregate;
	private String datetime;
	private String inputid;
	private String thru;
	private String ecoCode;
	private String ecoMsg;
	private String rfMgsetDmg;
	private String rfUnitDmg; //RF Damage Y/N
	private String fm;
	
	public String getContno() {
		return contno;
	}
	public void setContno(String contno) {
		this.contno = contno;
	}
	public String getIso() {
		return iso;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	public String getConttype() {
		return conttype;
	}
	public void setConttype(String conttype) {
		this.conttype = conttype;
	}
	public String getSpecialtype() {
		return specialtype;
	}
	public void setSpecialtype(String specialtype) {
		this.specialtype = specialtype;
	}
	public String getOvervalue() {
		return overvalue;
	}
	public void setOvervalue(String overvalue) {
		this.overvalue = overvalue;
	}
	public String getOperseal1() {
		return operseal1;
	}
	public void setOperseal1(String operseal1) {
		this.operseal1 = operseal1;
	}
	public String getOperseal2() {
		return operseal2;
	}
	public void setOperseal2(String operseal2) {
		this.operseal2 = operseal2;
	}
	public String getOperseal3() {
		return operseal3;
	}
	public void setOperseal3(String operseal3) {
		this.operseal3 = operseal3;
	}
	public String getForeafter() {
		return foreafter;
	}
	public void setForeafter(String foreafter) {
		this.foreafter = foreafter;
	}
	public String getDamage() {
		return damage;
	}
	public void setDamage(String damage) {
		// Stored as given; no code here checks its value or relates it to the RF damage fields.
		this.damage = damage;
	}
	public String getContgrade() {
		return contgrade;
	}
	public void setContgrade(String contgrade) {
		this.contgrade = contgrade;
	}
	public String getHztagmismathch() {
		return hztagmismathch;
	}
	public void setHztagmismathch(String hztagmismathch) {
		this.hztagmismathch = hztagmismathch;
	}
	public String getFrstand() {
		return frstand;
	}
	public void setFrstand(String frstand) {
		this.frstand = frstand;
	}
	public String getRffa() {
		return rffa;
	}
	public void setRffa(String rffa) {
		this.rffa = rffa;
	}
	public String getRfmgsetno() {
		return rfmgsetno;
	}
	public void setRfmgsetno(String rfmgsetno) {
		this.rfmgsetno = rfmgsetno;
	}
	/**
	 * Returned exactly as set; no code here derives it from other fields.
	 */
	public String getPregate() {
		return pregate;
	}
	public void setPregate(String pregate) {
		this.pregate = pregate;
	}
	public String getDatetime() {
		return datetime;
	}
	/**
	 * Stores the text with no parsing, so an unparsable value is accepted here and only surfaces
	 * in code that reads it.
	 */
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public String getInputid() {
		return inputid;
	}
	public void setInputid(String inputid) {
		this.inputid = inputid;
	}
	public String getThru() {
		return thru;
	}
	public void setThru(String thru) {
		this.thru = thru;
	}
	/**
	 * Code and message are set separately; setting ecoCode leaves ecoMsg unchanged.
	 */
	public String getEcoCode() {
		return ecoCode;
	}
	public void setEcoCode(String ecoCode) {
		this.ecoCode = ecoCode;
	}
	public String getEcoMsg() {
		return ecoMsg;
	}
	public void setEcoMsg(String ecoMsg) {
		this.ecoMsg = ecoMsg;
	}
	public String getRfMgsetDmg() {
		return rfMgsetDmg;
	}
	/**
	 * Independent of rfUnitDmg; setting one leaves the other unchanged.
	 */
	public void setRfMgsetDmg(String rfMgsetDmg) {
		this.rfMgsetDmg = rfMgsetDmg;
	}
	public String getRfUnitDmg() {
		return rfUnitDmg;
	}
	public void setRfUnitDmg(String rfUnitDmg) {
		this.rfUnitDmg = rfUnitDmg;
	}
	public String getFm() {
		return fm;
	}
	public void setFm(String fm) {
		this.fm = fm;
	}
	
}
