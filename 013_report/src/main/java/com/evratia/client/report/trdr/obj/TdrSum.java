/*
 * Holds oper and pod values, twelve String fields across the full, empty and rf groups, and four
 * weight fields, each group split by the 20, 40, Hc and 45 suffixes. All eighteen properties are
 * plain getter and setter pairs, so each is null until set and no totals or weights are computed
 * here.
 */
package com.evratia.client.report.trdr.obj;

//****************************************************************
// Dscp:TDR
//****************************************************************
public class TdrSum {
	
	private String oper;
	
	private String pod;
	
	/**
	 * The full, empty and rf groups each use exactly the four suffixes 20, 40, Hc and 45, with no
	 * 2h variant, unlike TdrSumModels and TdrLifting.
	 */
	private String full20;
	
	private String full40;
	
	private String fullHc;
	
	private String full45;
	
	private String empty20;
	
	private String empty40;
	
	private String emptyHc;
	
	private String empty45;
	
	private String rf20;
	
	private String rf40;
	
	private String rfHc;
	
	private String rf45;
	
	/**
	 * Weights are kept as Strings like the counts, so any arithmetic on them needs parsing by the
	 * caller, and a null or non-numeric value is stored without complaint.
	 */
	private String weight20;
	
	private String weight40;
	
	private String weightHc;
	
	private String weight45;
	
	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public String getFull20() {
		return full20;
	}

	public void setFull20(String full20) {
		this.full20 = full20;
	}

	public String getFull40() {
		return full40;
	}

	public void setFull40(String full40) {
		this.full40 = full40;
	}

	public String getFullHc() {
		return fullHc;
	}

	public void setFullHc(String fullHc) {
		this.fullHc = fullHc;
	}

	public String getFull45() {
		return full45;
	}

	public void setFull45(String full45) {
		this.full45 = full45;
	}

	public String getEmpty20() {
		return empty20;
	}

	public void setEmpty20(String empty20) {
		this.empty20 = empty20;
	}

	public String getEmpty40() {
		return empty40;
	}

	public void setEmpty40(String empty40) {
		this.empty40 = empty40;
	}

	public String getEmptyHc() {
		return emptyHc;
	}

	public void setEmptyHc(String emptyHc) {
		this.emptyHc = emptyHc;
	}

	public String getEmpty45() {
		return empty45;
	}

	public void setEmpty45(String empty45) {
		this.empty45 = empty45;
	}

	public String getRf20() {
		return rf20;
	}

	public void setRf20(String rf20) {
		this.rf20 = rf20;
	}

	public String getRf40() {
		return rf40;
	}

	public void setRf40(String rf40) {
		this.rf40 = rf40;
	}

	public String getRfHc() {
		return rfHc;
	}

	public void setRfHc(String rfHc) {
		this.rfHc = rfHc;
	}

	public String getRf45() {
		return rf45;
	}

	public void setRf45(String rf45) {
		this.rf45 = rf45;
	}

	public String getWeight20() {
		return weight20;
	}

	public void setWeight20(String weight20) {
		this.weight20 = weight20;
	}

	public String getWeight40() {
		return weight40;
	}

	public void setWeight40(String weight40) {
		this.weight40 = weight40;
	}

	public String getWeightHc() {
		return weightHc;
	}

	public void setWeightHc(String weightHc) {
		this.weightHc = weightHc;
	}

	public String getWeight45() {
		return weight45;
	}

	public void setWeight45(String weight45) {
		this.weight45 = weight45;
	}
}
