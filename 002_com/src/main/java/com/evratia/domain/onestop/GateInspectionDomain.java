/*
 * Extends the gate package's GateInspectionDomain, so an instance is accepted wherever that type
 * is expected and carries the inherited members too. Because both classes share a simple name, the
 * superclass must be written fully qualified, and inside this package the bare name means this
 * subclass. Its own forty-nine fields are private with plain accessors and no logic; the strings
 * start null and the two int fields start at 0.
 */
package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * The onestop package's GateInspectionDomain: the same row as GateInspectionDomain, whose members it takes, plus the
 * properties that only its own callers read and set (written from them).
 */
public class GateInspectionDomain extends com.evratia.domain.gate.GateInspectionDomain implements Serializable {
	/**
	 * The cycNest, cycDmg and cycSeal fields sit side by side in one flat object, so one instance
	 * holds at most one value for each; several entries need several instances.
	 */
	private String cycNestGroup;
	private String etgPreConttype;
	private String etgpregthru;
	private String cycNestContNo;
	private String etgPreRfmgsetno;
	private String cycDmgPlace;
	/**
	 * etgPreOperseal1, 2 and 3 are three fixed properties, not a list: a fourth value needs a new
	 * field with accessors, and unused ones stay null.
	 */
	private String etgPreOperseal1;
	private String cycNestContFRStand;
	/**
	 * etgPreL, etgPreF, etgPreA, etgPreR and etgPreH are separate String properties; nothing here
	 * ties their values to each other.
	 */
	private String etgPreL;
	/**
	 * etgPreStatus is only stored; no accessor here checks it against a fixed set of values.
	 */
	private String etgPreStatus;
	private String cycNestContIso;
	private String etgPreRffa;
	private String etgPreOperator;
	private String etgPreForeafter;
	/**
	 * point is only stored; nothing here derives it from any other field.
	 */
	private String point;
	private String etgPreF;
	/**
	 * cycDmgSeq is a primitive int, so a new instance reports 0 until it is set, and an explicit 0
	 * looks the same as one never set.
	 */
	private int cycDmgSeq;
	/**
	 * goToEco and goToEcoMsg are independent strings; setting one never sets or clears the other,
	 * so a caller must keep them consistent.
	 */
	private String goToEco;
	private String cycDmgInOut;
	private String userId;
	/**
	 * The accessors give the property name etgPreHztagmismathch; callers and any name-based
	 * mapping must use exactly that spelling, or the value is silently not set.
	 */
	private String etgPreHztagmismathch;
	private String etgPreContgrade;
	/**
	 * mgsetDamage and rfunitDamage are separate strings alongside cycDmgDamage and
	 * damageDescription; no accessor copies one into another.
	 */
	private String mgsetDamage;
	private String etgPreA;
	private String etgPreContno;
	/**
	 * cycSealSeq, like cycDmgSeq, is a primitive int that starts at 0, so a sequence number of 0
	 * and an unset one read the same.
	 */
	private int cycSealSeq;
	private String cycDmgPart;
	private String cycDmgDescription;
	/**
	 * regono, all lower-case, is a different bean property from the regoNo of WasherDomain, so
	 * copying values by property name between them does not carry it.
	 */
	private String regono;
	private String etgPreFrstand;
	/**
	 * damageDescription and cycDmgDescription are two distinct properties; filling one leaves the
	 * other null.
	 */
	private String damageDescription;
	private String etgPreImdg;
	private String cycSealSealNo;
	private String etgPreOperseal3;
	private String cycDmgPartSn;
	/**
	 * cycNestPriority is a String, so ordering by it compares text: "10" sorts before "9" unless
	 * the caller parses it first.
	 */
	private String cycNestPriority;
	private String etgPreClass;
	private String cycDmgRange;
	private String cycDmgDamage;
	private String cycDmgChkArea;
	/**
	 * copinoTemp is only stored and returned; nothing here reads, parses or clears it.
	 */
	private String copinoTemp;
	private String etgPreOperseal2;
	private String etgPreSpecialtype;
	private String goToEcoMsg;
	/**
	 * etgPreIso and cycNestContIso are independent strings; nothing keeps them in step.
	 */
	private String etgPreIso;
	private String etgPreR;
	private String cycDmgLocation;
	private String etgPreH;
	private String rfunitDamage;

	public String getCycNestGroup() {
		return cycNestGroup;
	}

	public void setCycNestGroup(String cycNestGroup) {
		this.cycNestGroup = cycNestGroup;
	}

	public String getEtgPreConttype() {
		return etgPreConttype;
	}

	public void setEtgPreConttype(String etgPreConttype) {
		this.etgPreConttype = etgPreConttype;
	}

	public String getEtgpregthru() {
		return etgpregthru;
	}

	public void setEtgpregthru(String etgpregthru) {
		this.etgpregthru = etgpregthru;
	}

	public String getCycNestContNo() {
		return cycNestContNo;
	}

	public void setCycNestContNo(String cycNestContNo) {
		this.cycNestContNo = cycNestContNo;
	}

	public String getEtgPreRfmgsetno() {
		return etgPreRfmgsetno;
	}

	public void setEtgPreRfmgsetno(String etgPreRfmgsetno) {
		this.etgPreRfmgsetno = etgPreRfmgsetno;
	}

	public String getCycDmgPlace() {
		return cycDmgPlace;
	}

	public void setCycDmgPlace(String cycDmgPlace) {
		this.cycDmgPlace = cycDmgPlace;
	}

	public String getEtgPreOperseal1() {
		return etgPreOperseal1;
	}

	public void setEtgPreOperseal1(String etgPreOperseal1) {
		this.etgPreOperseal1 = etgPreOperseal1;
	}

	public String getCycNestContFRStand() {
		return cycNestContFRStand;
	}

	public void setCycNestContFRStand(String cycNestContFRStand) {
		this.cycNestContFRStand = cycNestContFRStand;
	}

	public String getEtgPreL() {
		return etgPreL;
	}

	public void setEtgPreL(String etgPreL) {
		this.etgPreL = etgPreL;
	}

	public String getEtgPreStatus() {
		return etgPreStatus;
	}

	public void setEtgPreStatus(String etgPreStatus) {
		this.etgPreStatus = etgPreStatus;
	}

	public String getCycNestContIso() {
		return cycNestContIso;
	}

	public void setCycNestContIso(String cycNestContIso) {
		this.cycNestContIso = cycNestContIso;
	}

	public String getEtgPreRffa() {
		return etgPreRffa;
	}

	public void setEtgPreRffa(String etgPreRffa) {
		this.etgPreRffa = etgPreRffa;
	}

	public String getEtgPreOperator() {
		return etgPreOperator;
	}

	public void setEtgPreOperator(String etgPreOperator) {
		this.etgPreOperator = etgPreOperator;
	}

	public String getEtgPreForeafter() {
		return etgPreForeafter;
	}

	public void setEtgPreForeafter(String etgPreForeafter) {
		this.etgPreForeafter = etgPreForeafter;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getEtgPreF() {
		return etgPreF;
	}

	public void setEtgPreF(String etgPreF) {
		this.etgPreF = etgPreF;
	}

	public int getCycDmgSeq() {
		return cycDmgSeq;
	}

	public void setCycDmgSeq(int cycDmgSeq) {
		this.cycDmgSeq = cycDmgSeq;
	}

	public String getGoToEco() {
		return goToEco;
	}

	public void setGoToEco(String goToEco) {
		this.goToEco = goToEco;
	}

	public String getCycDmgInOut() {
		return cycDmgInOut;
	}

	public void setCycDmgInOut(String cycDmgInOut) {
		this.cycDmgInOut = cycDmgInOut;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEtgPreHztagmismathch() {
		return etgPreHztagmismathch;
	}

	public void setEtgPreHztagmismathch(String etgPreHztagmismathch) {
		this.etgPreHztagmismathch = etgPreHztagmismathch;
	}

	public String getEtgPreContgrade() {
		return etgPreContgrade;
	}

	public void setEtgPreContgrade(String etgPreContgrade) {
		this.etgPreContgrade = etgPreContgrade;
	}

	public String getMgsetDamage() {
		return mgsetDamage;
	}

	public void setMgsetDamage(String mgsetDamage) {
		this.mgsetDamage = mgsetDamage;
	}

	public String getEtgPreA() {
		return etgPreA;
	}

	public void setEtgPreA(String etgPreA) {
		this.etgPreA = etgPreA;
	}

	public String getEtgPreContno() {
		return etgPreContno;
	}

	public void setEtgPreContno(String etgPreContno) {
		this.etgPreContno = etgPreContno;
	}

	public int getCycSealSeq() {
		return cycSealSeq;
	}

	public void setCycSealSeq(int cycSealSeq) {
		this.cycSealSeq = cycSealSeq;
	}

	public String getCycDmgPart() {
		return cycDmgPart;
	}

	public void setCycDmgPart(String cycDmgPart) {
		this.cycDmgPart = cycDmgPart;
	}

	public String getCycDmgDescription() {
		return cycDmgDescription;
	}

	public void setCycDmgDescription(String cycDmgDescription) {
		this.cycDmgDescription = cycDmgDescription;
	}

	public String getRegono() {
		return regono;
	}

	public void setRegono(String regono) {
		this.regono = regono;
	}

	public String getEtgPreFrstand() {
		return etgPreFrstand;
	}

	public void setEtgPreFrstand(String etgPreFrstand) {
		this.etgPreFrstand = etgPreFrstand;
	}

	public String getDamageDescription() {
		return damageDescription;
	}

	public void setDamageDescription(String damageDescription) {
		this.damageDescription = damageDescription;
	}

	public String getEtgPreImdg() {
		return etgPreImdg;
	}

	public void setEtgPreImdg(String etgPreImdg) {
		this.etgPreImdg = etgPreImdg;
	}

	public String getCycSealSealNo() {
		return cycSealSealNo;
	}

	public void setCycSealSealNo(String cycSealSealNo) {
		this.cycSealSealNo = cycSealSealNo;
	}

	public String getEtgPreOperseal3() {
		return etgPreOperseal3;
	}

	public void setEtgPreOperseal3(String etgPreOperseal3) {
		this.etgPreOperseal3 = etgPreOperseal3;
	}

	public String getCycDmgPartSn() {
		return cycDmgPartSn;
	}

	public void setCycDmgPartSn(String cycDmgPartSn) {
		this.cycDmgPartSn = cycDmgPartSn;
	}

	public String getCycNestPriority() {
		return cycNestPriority;
	}

	public void setCycNestPriority(String cycNestPriority) {
		this.cycNestPriority = cycNestPriority;
	}

	public String getEtgPreClass() {
		return etgPreClass;
	}

	public void setEtgPreClass(String etgPreClass) {
		this.etgPreClass = etgPreClass;
	}

	public String getCycDmgRange() {
		return cycDmgRange;
	}

	public void setCycDmgRange(String cycDmgRange) {
		this.cycDmgRange = cycDmgRange;
	}

	public String getCycDmgDamage() {
		return cycDmgDamage;
	}

	public void setCycDmgDamage(String cycDmgDamage) {
		this.cycDmgDamage = cycDmgDamage;
	}

	public String getCycDmgChkArea() {
		return cycDmgChkArea;
	}

	public void setCycDmgChkArea(String cycDmgChkArea) {
		this.cycDmgChkArea = cycDmgChkArea;
	}

	public String getCopinoTemp() {
		return copinoTemp;
	}

	public void setCopinoTemp(String copinoTemp) {
		this.copinoTemp = copinoTemp;
	}

	public String getEtgPreOperseal2() {
		return etgPreOperseal2;
	}

	public void setEtgPreOperseal2(String etgPreOperseal2) {
		this.etgPreOperseal2 = etgPreOperseal2;
	}

	public String getEtgPreSpecialtype() {
		return etgPreSpecialtype;
	}

	public void setEtgPreSpecialtype(String etgPreSpecialtype) {
		this.etgPreSpecialtype = etgPreSpecialtype;
	}

	public String getGoToEcoMsg() {
		return goToEcoMsg;
	}

	public void setGoToEcoMsg(String goToEcoMsg) {
		this.goToEcoMsg = goToEcoMsg;
	}

	public String getEtgPreIso() {
		return etgPreIso;
	}

	public void setEtgPreIso(String etgPreIso) {
		this.etgPreIso = etgPreIso;
	}

	public String getEtgPreR() {
		return etgPreR;
	}

	public void setEtgPreR(String etgPreR) {
		this.etgPreR = etgPreR;
	}

	public String getCycDmgLocation() {
		return cycDmgLocation;
	}

	public void setCycDmgLocation(String cycDmgLocation) {
		this.cycDmgLocation = cycDmgLocation;
	}

	public String getEtgPreH() {
		return etgPreH;
	}

	public void setEtgPreH(String etgPreH) {
		this.etgPreH = etgPreH;
	}

	public String getRfunitDamage() {
		return rfunitDamage;
	}

	/**
	 * Like every setter here, stores the value as given with no null check or trimming; a later
	 * call simply replaces it.
	 */
	public void setRfunitDamage(String rfunitDamage) {
		this.rfunitDamage = rfunitDamage;
	}
}
