/*
 * Carries one damage record for a container on a visit as a mutable, serializable bean of thirteen
 * String fields, each read and written through its own getter and setter. With no declared
 * constructor, every field starts null, and the class neither derives nor checks any value.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

public class VisitDamageDomain implements Serializable
{
	private String regoNo;         
	private String msnMisType;
	private String cycContOpr;
	private String cycContIso;
	private String vessel;
	private String cycDmgContNo;
	private String cycDmgPoint;
	/**
	 * The damage sequence is kept as text, so "10" sorts before "2" in a string comparison and
	 * leading zeros stay significant.
	 */
	private String cycDmgSeq;
	private String cycDmgDamage;
	/**
	 * The three description fields are independent slots; filling desc3 does not require desc1 or
	 * desc2.
	 */
	private String cycDmgDesc1;
	private String cycDmgDesc2;
	private String cycDmgDesc3;
	/**
	 * Held as a String with no date parsing, so its format is whatever the caller stored.
	 */
	private String dmgDate;
	
	
    public String getRegoNo() {
		return regoNo;
	}
	/**
	 * Stores the value as given, including null, and overwrites any earlier value.
	 */
	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}
	public String getMsnMisType() {
		return msnMisType;
	}
	public void setMsnMisType(String msnMisType) {
		this.msnMisType = msnMisType;
	}
	public String getCycContOpr() {
		return cycContOpr;
	}
	public void setCycContOpr(String cycContOpr) {
		this.cycContOpr = cycContOpr;
	}
	public String getCycContIso() {
		return cycContIso;
	}
	public void setCycContIso(String cycContIso) {
		this.cycContIso = cycContIso;
	}
	public String getVessel() {
		return vessel;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public String getCycDmgContNo() {
		return cycDmgContNo;
	}
	public void setCycDmgContNo(String cycDmgContNo) {
		this.cycDmgContNo = cycDmgContNo;
	}
	public String getCycDmgPoint() {
		return cycDmgPoint;
	}
	public void setCycDmgPoint(String cycDmgPoint) {
		this.cycDmgPoint = cycDmgPoint;
	}
	public String getCycDmgSeq() {
		return cycDmgSeq;
	}
	public void setCycDmgSeq(String cycDmgSeq) {
		this.cycDmgSeq = cycDmgSeq;
	}
	public String getCycDmgDamage() {
		return cycDmgDamage;
	}
	public void setCycDmgDamage(String cycDmgDamage) {
		this.cycDmgDamage = cycDmgDamage;
	}
	public String getCycDmgDesc1() {
		return cycDmgDesc1;
	}
	public void setCycDmgDesc1(String cycDmgDesc1) {
		this.cycDmgDesc1 = cycDmgDesc1;
	}
	public String getCycDmgDesc2() {
		return cycDmgDesc2;
	}
	public void setCycDmgDesc2(String cycDmgDesc2) {
		this.cycDmgDesc2 = cycDmgDesc2;
	}
	public String getCycDmgDesc3() {
		return cycDmgDesc3;
	}
	public void setCycDmgDesc3(String cycDmgDesc3) {
		this.cycDmgDesc3 = cycDmgDesc3;
	}
	public String getDmgDate() {
		return dmgDate;
	}
	public void setDmgDate(String dmgDate) {
		this.dmgDate = dmgDate;
	}		
}
