/*
 * Carries sixty-nine properties for one record, most grouped by the name prefixes vst, msn, pre
 * and recv, with the rest unprefixed. The grouping is only a naming pattern, since no method links
 * fields or checks that a group is filled together. Each field is private, with a getter/setter
 * pair that stores or returns the reference as given, without trimming, validation or conversion.
 * All fields are String except point. No serialVersionUID is declared, so Java derives one from
 * the class shape, and adding, removing or retyping a field changes it. Nothing synchronizes
 * access, so an instance shared between threads needs outside coordination.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class VisitNoDomain implements Serializable {
	/**
	 * vstEditDate and vstEditTime are separate text fields; nothing here combines them or sets one
	 * when the other changes.
	 */
	private String vstEditDate;
	/**
	 * Free text, with no length or content check in this class.
	 */
	private String errContents;
	private String vstGateNo;
	private String msnLocation;
	private String preCommodity;
	private String msnEditId;
	private String vstInDate;
	/**
	 * The only non-String field; as an int it reads 0 when never set, so an unset point and a
	 * point of 0 look the same to callers.
	 */
	private int point;
	/**
	 * recvDate, recvTime and recvId are independent text fields, and no method fills them
	 * together.
	 */
	private String recvDate;
	private String vstVessel;
	/**
	 * Held as text, while KioskErrorDomain keeps padSeq as an int; moving a value between them
	 * needs a conversion that can fail on non-numeric text.
	 */
	private String padEmptySeq;
	private String vstIso;
	private String msnEditTime;
	private String vstEditTime;
	private String overHeight;
	private String msnEditTag;
	/**
	 * Free text; nothing here restricts it to a set of values.
	 */
	private String msnManual;
	private String msnContType;
	/**
	 * Held as text with no numeric check, so arithmetic on it must parse it first.
	 */
	private String weight;
	private String msnEditDate;
	/**
	 * emptyTag and emptyContNo are independent; nothing requires emptyContNo to be set when
	 * emptyTag is.
	 */
	private String emptyTag;
	private String emptyContNo;
	private String msnSealNo;
	private String msnOperator;
	private String msnXray;
	/**
	 * Introspection lowers only the first letter here, so the property is msnUserID; vstUserID and
	 * preSendID likewise keep their trailing capitals.
	 */
	private String msnUserID;
	private String vstOpd;
	private String preEdigubun;
	/**
	 * A count held as text: nothing guarantees it parses, and ordering it as a String puts "10"
	 * before "9".
	 */
	private String exceptCnt;
	private String msnContNo;
	private String vstVoyage;
	private String msnFm;
	private String preDispatch;
	/**
	 * vstSeq and msnVstSeq are separate text fields; nothing here keeps them equal.
	 */
	private String vstSeq;
	/**
	 * The property is vstRego, so name-based copying from regoNo in KioskDomain does not fill it.
	 */
	private String vstRego;
	/**
	 * Same property name as imdg in HarzarPreAdviceDomain and InventoryDomain.
	 */
	private String imdg;
	/**
	 * Same property name as ioMode in KioskDomain, where it is also a String, so name-based
	 * copying carries it across without conversion.
	 */
	private String ioMode;
	private String vstUserID;
	private String vstInTime;
	private String vstOpl;
	/**
	 * msnInDate and msnInTime, like vstInDate and vstInTime, are separate text fields that nothing
	 * combines.
	 */
	private String msnInDate;
	private String vstDst;
	/**
	 * The property is contFA, because introspection lowers only the first letter when the second
	 * is lower case.
	 */
	private String contFA;
	private String msnMisstat;
	private String msnDoNo;
	private String msnException;
	private String msnExpTag;
	private String msnVstSeq;
	private String recvId;
	/**
	 * The property is fireCode, so name-based copying from fire in HarzarPreAdviceDomain does not
	 * fill it.
	 */
	private String fireCode;
	/**
	 * The property is named vstTrkStauts exactly as spelled, so any mapping by name must use that
	 * spelling.
	 */
	private String vstTrkStauts;
	private String preSpecial;
	private String preSendID;
	private String preStatus;
	private String msnCnario;
	private String msnMisType;
	/**
	 * tempGubun and preTemp are separate text fields; nothing here ties one to the other.
	 */
	private String tempGubun;
	private String recvTime;
	private String msnGateNo;
	private String msnDmg;
	private String preTemp;
	/**
	 * vstVisit and msnVisit are separate fields; nothing here checks that they agree.
	 */
	private String vstVisit;
	private String msnMission;
	private String msnVisit;
	/**
	 * overValue and specialType use the same property names as in InventoryDomain, so name-based
	 * copying carries them across.
	 */
	private String overValue;
	private String msnPrtstat;
	private String specialType;
	private String msnBooking;
	private String msnInTime;

	public String getVstEditDate() {
		return vstEditDate;
	}

	public void setVstEditDate(String vstEditDate) {
		this.vstEditDate = vstEditDate;
	}

	public String getErrContents() {
		return errContents;
	}

	public void setErrContents(String errContents) {
		this.errContents = errContents;
	}

	public String getVstGateNo() {
		return vstGateNo;
	}

	public void setVstGateNo(String vstGateNo) {
		this.vstGateNo = vstGateNo;
	}

	public String getMsnLocation() {
		return msnLocation;
	}

	public void setMsnLocation(String msnLocation) {
		this.msnLocation = msnLocation;
	}

	public String getPreCommodity() {
		return preCommodity;
	}

	public void setPreCommodity(String preCommodity) {
		this.preCommodity = preCommodity;
	}

	public String getMsnEditId() {
		return msnEditId;
	}

	public void setMsnEditId(String msnEditId) {
		this.msnEditId = msnEditId;
	}

	public String getVstInDate() {
		return vstInDate;
	}

	public void setVstInDate(String vstInDate) {
		this.vstInDate = vstInDate;
	}

	/**
	 * Returns 0, never null, when setPoint has not been called.
	 */
	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public String getRecvDate() {
		return recvDate;
	}

	public void setRecvDate(String recvDate) {
		this.recvDate = recvDate;
	}

	public String getVstVessel() {
		return vstVessel;
	}

	public void setVstVessel(String vstVessel) {
		this.vstVessel = vstVessel;
	}

	public String getPadEmptySeq() {
		return padEmptySeq;
	}

	public void setPadEmptySeq(String padEmptySeq) {
		this.padEmptySeq = padEmptySeq;
	}

	public String getVstIso() {
		return vstIso;
	}

	public void setVstIso(String vstIso) {
		this.vstIso = vstIso;
	}

	public String getMsnEditTime() {
		return msnEditTime;
	}

	public void setMsnEditTime(String msnEditTime) {
		this.msnEditTime = msnEditTime;
	}

	public String getVstEditTime() {
		return vstEditTime;
	}

	public void setVstEditTime(String vstEditTime) {
		this.vstEditTime = vstEditTime;
	}

	public String getOverHeight() {
		return overHeight;
	}

	public void setOverHeight(String overHeight) {
		this.overHeight = overHeight;
	}

	public String getMsnEditTag() {
		return msnEditTag;
	}

	public void setMsnEditTag(String msnEditTag) {
		this.msnEditTag = msnEditTag;
	}

	public String getMsnManual() {
		return msnManual;
	}

	public void setMsnManual(String msnManual) {
		this.msnManual = msnManual;
	}

	public String getMsnContType() {
		return msnContType;
	}

	public void setMsnContType(String msnContType) {
		this.msnContType = msnContType;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getMsnEditDate() {
		return msnEditDate;
	}

	public void setMsnEditDate(String msnEditDate) {
		this.msnEditDate = msnEditDate;
	}

	public String getEmptyTag() {
		return emptyTag;
	}

	public void setEmptyTag(String emptyTag) {
		this.emptyTag = emptyTag;
	}

	public String getEmptyContNo() {
		return emptyContNo;
	}

	public void setEmptyContNo(String emptyContNo) {
		this.emptyContNo = emptyContNo;
	}

	public String getMsnSealNo() {
		return msnSealNo;
	}

	public void setMsnSealNo(String msnSealNo) {
		this.msnSealNo = msnSealNo;
	}

	public String getMsnOperator() {
		return msnOperator;
	}

	public void setMsnOperator(String msnOperator) {
		this.msnOperator = msnOperator;
	}

	public String getMsnXray() {
		return msnXray;
	}

	public void setMsnXray(String msnXray) {
		this.msnXray = msnXray;
	}

	public String getMsnUserID() {
		return msnUserID;
	}

	public void setMsnUserID(String msnUserID) {
		this.msnUserID = msnUserID;
	}

	public String getVstOpd() {
		return vstOpd;
	}

	public void setVstOpd(String vstOpd) {
		this.vstOpd = vstOpd;
	}

	public String getPreEdigubun() {
		return preEdigubun;
	}

	public void setPreEdigubun(String preEdigubun) {
		this.preEdigubun = preEdigubun;
	}

	public String getExceptCnt() {
		return exceptCnt;
	}

	public void setExceptCnt(String exceptCnt) {
		this.exceptCnt = exceptCnt;
	}

	public String getMsnContNo() {
		return msnContNo;
	}

	public void setMsnContNo(String msnContNo) {
		this.msnContNo = msnContNo;
	}

	public String getVstVoyage() {
		return vstVoyage;
	}

	public void setVstVoyage(String vstVoyage) {
		this.vstVoyage = vstVoyage;
	}

	public String getMsnFm() {
		return msnFm;
	}

	public void setMsnFm(String msnFm) {
		this.msnFm = msnFm;
	}

	public String getPreDispatch() {
		return preDispatch;
	}

	public void setPreDispatch(String preDispatch) {
		this.preDispatch = preDispatch;
	}

	public String getVstSeq() {
		return vstSeq;
	}

	public void setVstSeq(String vstSeq) {
		this.vstSeq = vstSeq;
	}

	public String getVstRego() {
		return vstRego;
	}

	public void setVstRego(String vstRego) {
		this.vstRego = vstRego;
	}

	public String getImdg() {
		return imdg;
	}

	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	public String getIoMode() {
		return ioMode;
	}

	public void setIoMode(String ioMode) {
		this.ioMode = ioMode;
	}

	public String getVstUserID() {
		return vstUserID;
	}

	public void setVstUserID(String vstUserID) {
		this.vstUserID = vstUserID;
	}

	public String getVstInTime() {
		return vstInTime;
	}

	public void setVstInTime(String vstInTime) {
		this.vstInTime = vstInTime;
	}

	public String getVstOpl() {
		return vstOpl;
	}

	public void setVstOpl(String vstOpl) {
		this.vstOpl = vstOpl;
	}

	public String getMsnInDate() {
		return msnInDate;
	}

	public void setMsnInDate(String msnInDate) {
		this.msnInDate = msnInDate;
	}

	public String getVstDst() {
		return vstDst;
	}

	public void setVstDst(String vstDst) {
		this.vstDst = vstDst;
	}

	public String getContFA() {
		return contFA;
	}

	public void setContFA(String contFA) {
		this.contFA = contFA;
	}

	public String getMsnMisstat() {
		return msnMisstat;
	}

	public void setMsnMisstat(String msnMisstat) {
		this.msnMisstat = msnMisstat;
	}

	public String getMsnDoNo() {
		return msnDoNo;
	}

	public void setMsnDoNo(String msnDoNo) {
		this.msnDoNo = msnDoNo;
	}

	public String getMsnException() {
		return msnException;
	}

	public void setMsnException(String msnException) {
		this.msnException = msnException;
	}

	public String getMsnExpTag() {
		return msnExpTag;
	}

	public void setMsnExpTag(String msnExpTag) {
		this.msnExpTag = msnExpTag;
	}

	public String getMsnVstSeq() {
		return msnVstSeq;
	}

	public void setMsnVstSeq(String msnVstSeq) {
		this.msnVstSeq = msnVstSeq;
	}

	public String getRecvId() {
		return recvId;
	}

	public void setRecvId(String recvId) {
		this.recvId = recvId;
	}

	public String getFireCode() {
		return fireCode;
	}

	public void setFireCode(String fireCode) {
		this.fireCode = fireCode;
	}

	public String getVstTrkStauts() {
		return vstTrkStauts;
	}

	/**
	 * Stores the value as given; the setter name carries the same vstTrkStauts spelling as the
	 * field.
	 */
	public void setVstTrkStauts(String vstTrkStauts) {
		this.vstTrkStauts = vstTrkStauts;
	}

	public String getPreSpecial() {
		return preSpecial;
	}

	public void setPreSpecial(String preSpecial) {
		this.preSpecial = preSpecial;
	}

	public String getPreSendID() {
		return preSendID;
	}

	public void setPreSendID(String preSendID) {
		this.preSendID = preSendID;
	}

	public String getPreStatus() {
		return preStatus;
	}

	public void setPreStatus(String preStatus) {
		this.preStatus = preStatus;
	}

	public String getMsnCnario() {
		return msnCnario;
	}

	public void setMsnCnario(String msnCnario) {
		this.msnCnario = msnCnario;
	}

	public String getMsnMisType() {
		return msnMisType;
	}

	public void setMsnMisType(String msnMisType) {
		this.msnMisType = msnMisType;
	}

	public String getTempGubun() {
		return tempGubun;
	}

	public void setTempGubun(String tempGubun) {
		this.tempGubun = tempGubun;
	}

	public String getRecvTime() {
		return recvTime;
	}

	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}

	public String getMsnGateNo() {
		return msnGateNo;
	}

	public void setMsnGateNo(String msnGateNo) {
		this.msnGateNo = msnGateNo;
	}

	public String getMsnDmg() {
		return msnDmg;
	}

	public void setMsnDmg(String msnDmg) {
		this.msnDmg = msnDmg;
	}

	public String getPreTemp() {
		return preTemp;
	}

	public void setPreTemp(String preTemp) {
		this.preTemp = preTemp;
	}

	public String getVstVisit() {
		return vstVisit;
	}

	public void setVstVisit(String vstVisit) {
		this.vstVisit = vstVisit;
	}

	public String getMsnMission() {
		return msnMission;
	}

	public void setMsnMission(String msnMission) {
		this.msnMission = msnMission;
	}

	public String getMsnVisit() {
		return msnVisit;
	}

	public void setMsnVisit(String msnVisit) {
		this.msnVisit = msnVisit;
	}

	public String getOverValue() {
		return overValue;
	}

	public void setOverValue(String overValue) {
		this.overValue = overValue;
	}

	public String getMsnPrtstat() {
		return msnPrtstat;
	}

	public void setMsnPrtstat(String msnPrtstat) {
		this.msnPrtstat = msnPrtstat;
	}

	public String getSpecialType() {
		return specialType;
	}

	public void setSpecialType(String specialType) {
		this.specialType = specialType;
	}

	public String getMsnBooking() {
		return msnBooking;
	}

	public void setMsnBooking(String msnBooking) {
		this.msnBooking = msnBooking;
	}

	public String getMsnInTime() {
		return msnInTime;
	}

	/**
	 * Like every setter here, stores the value without trimming or checking it.
	 */
	public void setMsnInTime(String msnInTime) {
		this.msnInTime = msnInTime;
	}
}
