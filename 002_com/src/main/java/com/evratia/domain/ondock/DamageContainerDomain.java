/*
 * Carries one container row used for damage handling: container identity and attributes, terminal
 * in and out dates, damage code, description, grade and vvd. The seventeen-argument constructor
 * loads that first group in declaration order from chk to vvd. A second group (part, range,
 * chkArea, seq, oldDamage, oldGrade, userId, chkGrade, chkDamage) is filled only through setters
 * and is null until then. Two accessor pairs, getOldDamage/setOldDamage and
 * getOldDmage/setOldDmage, share the single oldDamage field, so a write through either spelling is
 * seen by both getters.
 */
package com.evratia.domain.ondock;

import java.io.Serializable;

public class DamageContainerDomain implements Serializable {
	private String chk;
	private String contNo;
	/**
	 * An int, so it reads 0 after the no-argument constructor rather than null.
	 */
	private int point;
	private String oper;
	private String iso;
	private String sizeType;
	private String clas;
	private String fm;
	private String comm;
	private String type;
	private String location;
	private String terminalInDate;
	private String terminalOutDate;
	private String damage;
	private String damageDesc;
	private String grade;
	private String vvd;
	
	/**
	 * The fields from here down are not constructor parameters; both constructors leave them null.
	 */
	private String part;
	private String range;
	private String chkArea;
	/**
	 * Declared as a String here, while CycDamageDomain keeps seq as an int, so copying between the
	 * two classes needs a parse or format step.
	 */
	private String seq;
	/**
	 * oldDamage and oldGrade are stored beside damage and grade as separate values; no method here
	 * compares them or copies one to the other.
	 */
	private String oldDamage;
	private String oldGrade;
	private String userId;
	private String chkGrade;
	private String chkDamage;
	
	/**
	 * Leaves every String null and point at 0, for code that fills the row through setters.
	 */
	public DamageContainerDomain(){}
	/**
	 * Each argument maps to the field of the same name. Sixteen of the seventeen parameters are
	 * Strings, so swapping two of them compiles silently and stores the values in the wrong
	 * fields.
	 */
	public DamageContainerDomain(String chk, String contNo, int point, String oper, String iso,
			String sizeType, String clas, String fm, String comm, String type,
			String location, String terminalInDate, String terminalOutDate,
			String damage, String damageDesc, String grade, String vvd) {
		super();
		this.chk = chk;
		this.contNo = contNo;
		this.point = point;
		this.oper = oper;
		this.iso = iso;
		this.sizeType = sizeType;
		this.clas = clas;
		this.fm = fm;
		this.comm = comm;
		this.type = type;
		this.location = location;
		this.terminalInDate = terminalInDate;
		this.terminalOutDate = terminalOutDate;
		this.damage = damage;
		this.damageDesc = damageDesc;
		this.grade = grade;
		this.vvd = vvd;
	}
	
	
	
	/**
	 * @return the oldDamage
	 */
	public String getOldDamage() {
		return oldDamage;
	}
	/**
	 * @param oldDamage the oldDamage to set
	 */
	public void setOldDamage(String oldDamage) {
		this.oldDamage = oldDamage;
	}
	/**
	 * @return the chkGrade
	 */
	public String getChkGrade() {
		return chkGrade;
	}
	/**
	 * @param chkGrade the chkGrade to set
	 */
	public void setChkGrade(String chkGrade) {
		this.chkGrade = chkGrade;
	}
	/**
	 * @return the chkDamage
	 */
	public String getChkDamage() {
		return chkDamage;
	}
	/**
	 * @param chkDamage the chkDamage to set
	 */
	public void setChkDamage(String chkDamage) {
		this.chkDamage = chkDamage;
	}
	public String getChk() {
		return chk;
	}
	public String getContNo() {
		return contNo;
	}
	public int getPoint() {
		return point;
	}
	public String getOper() {
		return oper;
	}
	public String getIso() {
		return iso;
	}
	public String getSizeType() {
		return sizeType;
	}
	public String getClas() {
		return clas;
	}
	public String getFm() {
		return fm;
	}
	public String getComm() {
		return comm;
	}
	public String getType() {
		return type;
	}
	public String getLocation() {
		return location;
	}
	public String getTerminalInDate() {
		return terminalInDate;
	}
	public String getTerminalOutDate() {
		return terminalOutDate;
	}
	public String getDamage() {
		return damage;
	}
	public String getDamageDesc() {
		return damageDesc;
	}
	public String getGrade() {
		return grade;
	}
	public String getVvd() {
		return vvd;
	}
	public void setChk(String chk) {
		this.chk = chk;
	}
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	public void setPoint(int point) {
		this.point = point;
	}
	public void setOper(String oper) {
		this.oper = oper;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	public void setSizeType(String sizeType) {
		this.sizeType = sizeType;
	}
	public void setClas(String clas) {
		this.clas = clas;
	}
	public void setFm(String fm) {
		this.fm = fm;
	}
	public void setComm(String comm) {
		this.comm = comm;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setTerminalInDate(String terminalInDate) {
		this.terminalInDate = terminalInDate;
	}
	public void setTerminalOutDate(String terminalOutDate) {
		this.terminalOutDate = terminalOutDate;
	}
	public void setDamage(String damage) {
		this.damage = damage;
	}
	public void setDamageDesc(String damageDesc) {
		this.damageDesc = damageDesc;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setVvd(String vvd) {
		this.vvd = vvd;
	}
	public String getPart() {
		return part;
	}
	public void setPart(String part) {
		this.part = part;
	}
	public String getRange() {
		return range;
	}
	public void setRange(String range) {
		this.range = range;
	}
	public String getChkArea() {
		return chkArea;
	}
	public void setChkArea(String chkArea) {
		this.chkArea = chkArea;
	}
	/**
	 * Returns null unless setSeq has been called, since no constructor sets seq.
	 */
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	/**
	 * Second spelling of the oldDamage getter; it always returns the same value as getOldDamage.
	 */
	public String getOldDmage() {
		return oldDamage;
	}
	/**
	 * Writes oldDamage, replacing any value stored through setOldDamage.
	 */
	public void setOldDmage(String oldDmage) {
		this.oldDamage = oldDmage;
	}
	public String getOldGrade() {
		return oldGrade;
	}
	public void setOldGrade(String oldGrade) {
		this.oldGrade = oldGrade;
	}
	public String getUserId() {
		return userId;
	}
	/**
	 * userId is the last of the setter-only fields; it is null until this runs.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
