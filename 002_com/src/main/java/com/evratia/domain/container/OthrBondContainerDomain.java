/*
 * Carries one container row with vessel and voyage, manifest and B/L identifiers, seal, several
 * date-time values and an IO mode, all as text. An instance can be built empty and filled through
 * setters, or built in one call with all twenty values. The getters and setters only read and
 * write the fields.
 */
package com.evratia.domain.container;

import java.io.Serializable;

public class OthrBondContainerDomain implements Serializable {
	private String chk;			// 작업여부
	private String vessel;		// 모선코드
	private String voyage;		// 항차
	private String contNo;		// 컨테이너번호
	private String planLocation;// 작업장소
	/**
	 * Although the note says Full/Empty, clas is a free String, and nothing here restricts it to
	 * those two values.
	 */
	private String clas;		// CLASS 컨테이너 분류(Full/Empty)
	/**
	 * atb, tmlIn, bondArea and regDateTime hold date-time text. No format is checked, so parsing
	 * is left to whoever reads them.
	 */
	private String atb;			// 일시
	private String vesselName;	// 모선명
	private String mrn;			// MRN
	private String msn;			// MSN
	private String hsn;			// HSN
	private String mbl;			// Master B/L
	private String hbl;			// House B/L
	private String sealNo;		// Seal No.
	private String register;	// 신고자
	private String tmlIn;		// 터미널 입고 일시
	private String bondArea;	// 시설 반입 시간
	private String regDateTime;	// 등록일시
	private String comm;		// 사업자등록
	private String ioMode;		// IO Mode
	/**
	 * Leaves every field null, for code that creates the object first and fills it through
	 * setters.
	 */
	public OthrBondContainerDomain() {
		
	}
	/**
	 * Every parameter is a String and each is assigned by position. Passing two values in swapped
	 * order still compiles and silently puts them in the wrong fields, so callers must follow the
	 * declared order from chk first to ioMode last.
	 */
	public OthrBondContainerDomain(String chk, String vessel, String voyage, String contNo, String planLocation,
			String clas, String atb, String vesselName, String mrn, String msn, String hsn, String mbl, String hbl,
			String sealNo, String register, String tmlIn, String bondArea, String regDateTime, String comm,
			String ioMode) {
		this.chk = chk;
		this.vessel = vessel;
		this.voyage = voyage;
		this.contNo = contNo;
		this.planLocation = planLocation;
		this.clas = clas;
		this.atb = atb;
		this.vesselName = vesselName;
		this.mrn = mrn;
		this.msn = msn;
		this.hsn = hsn;
		this.mbl = mbl;
		this.hbl = hbl;
		this.sealNo = sealNo;
		this.register = register;
		this.tmlIn = tmlIn;
		this.bondArea = bondArea;
		this.regDateTime = regDateTime;
		this.comm = comm;
		this.ioMode = ioMode;
	}
	/**
	 * Each getter returns the field as stored, so a field that was never set reads null.
	 */
	public String getChk() {
		return chk;
	}
	public String getVessel() {
		return vessel;
	}
	public String getVoyage() {
		return voyage;
	}
	public String getContNo() {
		return contNo;
	}
	public String getPlanLocation() {
		return planLocation;
	}
	public String getClas() {
		return clas;
	}
	public String getAtb() {
		return atb;
	}
	public String getVesselName() {
		return vesselName;
	}
	public String getMrn() {
		return mrn;
	}
	public String getMsn() {
		return msn;
	}
	public String getHsn() {
		return hsn;
	}
	public String getMbl() {
		return mbl;
	}
	public String getHbl() {
		return hbl;
	}
	public String getSealNo() {
		return sealNo;
	}
	public String getRegister() {
		return register;
	}
	public String getTmlIn() {
		return tmlIn;
	}
	public String getBondArea() {
		return bondArea;
	}
	public String getRegDateTime() {
		return regDateTime;
	}
	public String getComm() {
		return comm;
	}
	public String getIoMode() {
		return ioMode;
	}
	/**
	 * Each setter overwrites a single field, so any value can be changed after the full
	 * constructor has run.
	 */
	public void setChk(String chk) {
		this.chk = chk;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	public void setPlanLocation(String planLocation) {
		this.planLocation = planLocation;
	}
	public void setClas(String clas) {
		this.clas = clas;
	}
	public void setAtb(String atb) {
		this.atb = atb;
	}
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	public void setMsn(String msn) {
		this.msn = msn;
	}
	public void setHsn(String hsn) {
		this.hsn = hsn;
	}
	public void setMbl(String mbl) {
		this.mbl = mbl;
	}
	public void setHbl(String hbl) {
		this.hbl = hbl;
	}
	public void setSealNo(String sealNo) {
		this.sealNo = sealNo;
	}
	public void setRegister(String register) {
		this.register = register;
	}
	public void setTmlIn(String tmlIn) {
		this.tmlIn = tmlIn;
	}
	public void setBondArea(String bondArea) {
		this.bondArea = bondArea;
	}
	public void setRegDateTime(String regDateTime) {
		this.regDateTime = regDateTime;
	}
	public void setComm(String comm) {
		this.comm = comm;
	}
	public void setIoMode(String ioMode) {
		this.ioMode = ioMode;
	}
}
