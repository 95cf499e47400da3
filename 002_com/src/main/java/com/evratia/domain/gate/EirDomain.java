/*
 * Holds one EIR record as a mutable JavaBean: string fields for the container, its yard position,
 * vessel and paperwork, plus error and warning results that a caller fills in and later reads
 * back. Every member is a plain getter or setter, so no method computes, validates or converts
 * anything. Each field is null, false or zero until its setter is called. Nothing here keeps one
 * field consistent with another: flags, codes, descriptions, the count and the error list all
 * change independently.
 */
package com.evratia.domain.gate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description : EIR Domain.<br>
 * 
 */
public class EirDomain implements Serializable {

	/** 반입/반출 구분 */
	 private String inout;
	 private String fm;
	 /** 컨테이너 번호 */
	 private String contNo;
	 private String point;
	 /** 컨테이너 종류 */
	 private String contClass;
	 /** 위치 */
	 private String location;
	 /** M-M/G Name */
	 private String armgc;
	 /** Rotate */
	 private String rotate;
	 /** 컨테이너 크기 */
	 private String size;
	 /** Fore & Aft */
	 private String foreAfter;
	 private String rffa;
	 /** 오류 발생 여부  */
	 private boolean isError;
	 /** 오류 Code */
	 private String errorCode;
	 /** 오류 Description */
	 private String errorDesc;
	 /** 경고 발생 여부  */
	 private boolean isWarring;
	 /** 번들 마스터 ContNo */
	 private String bundleMasterContNo;
	 /** 번들 마스터 ContNo Point */
	 private String bundleMasterPoint;
	 /** 오류 Count */
	 private int errorTotalCnt;
	 /** 오류 LIST */
	 private ArrayList<ErrorSaveDomain> contErrorSaveList;
	 /** SealNo */
	 private String sealNo;
	 /** 임대차업무구분 */
	 private String missionType;
	 /** VesselName */
	 private String vesselName;
	 /** VesselVisit */
	 private String vesselVisit;
	/** Damge Y/N */
	 private String damageYN;
	 /** Damage Description*/
	 private String damageDesc;
	 /** Operator Code */
	 private String opr;
	 /** X-Ray */
	 private String xray;
	 /** Print */
	 private String barPrint;
	 /** Booking No */
	 private String bookingNo;
	 /** DO Info */
	 private String doNo;
	 /** To Location */
	 private String toLocation;
	 /** 반출 EIR 일시 */
	 private String dateTime;
	 
	 /**
	  * Primitive int, so it reads 0 when never set, and a caller cannot tell an unset sequence
	  * from a real 0.
	  */
	 private int emptySeq;	
	 /** 경고코드 */
	 private String warringCode;
	 /** 경고 Description */
	 private String warringDesc;

	/**
	 * Returns the stored string exactly as set, or null if setInout was never called; no code here
	 * maps it to a fixed set of values.
	 */
	public String getInout() {
		return inout;
	}

	/**
	 * Read independently of isWarring and getWarringCode, so a description can be present while
	 * the warning flag is still false.
	 */
	public String getWarringDesc() {
		return warringDesc;
	}

	public void setWarringDesc(String warringDesc) {
		this.warringDesc = warringDesc;
	}

	public void setInout(String inout) {
		this.inout = inout;
	}

	public String getFm() {
		return fm;
	}

	public void setFm(String fm) {
		this.fm = fm;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getContClass() {
		return contClass;
	}

	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getArmgc() {
		return armgc;
	}

	public void setArmgc(String armgc) {
		this.armgc = armgc;
	}

	public String getRotate() {
		return rotate;
	}

	public void setRotate(String rotate) {
		this.rotate = rotate;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getForeAfter() {
		return foreAfter;
	}

	public void setForeAfter(String foreAfter) {
		this.foreAfter = foreAfter;
	}

	public String getRffa() {
		return rffa;
	}

	public void setRffa(String rffa) {
		this.rffa = rffa;
	}

	/**
	 * Follows the JavaBeans boolean pattern, so bean tools see a property named error. The flag is
	 * not derived from errorCode or errorDesc and stays false until setError(true) is called.
	 */
	public boolean isError() {
		return isError;
	}

	/**
	 * Changes only the flag and leaves errorCode, errorDesc and the error list untouched, so
	 * setError(false) keeps the old error text unless the caller resets it as well.
	 */
	public void setError(boolean isError) {
		this.isError = isError;
	}
	
	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Same pattern as isError: the bean property is warring, it is independent of warringCode and
	 * warringDesc, and both it and the error flag can be true at once because neither setter
	 * resets the other.
	 */
	public boolean isWarring() {
		return isWarring;
	}

	public void setWarring(boolean isWarring) {
		this.isWarring = isWarring;
	}

	public String getBundleMasterContNo() {
		return bundleMasterContNo;
	}

	/**
	 * Set separately from bundleMasterPoint; nothing here requires the two to be filled together.
	 */
	public void setBundleMasterContNo(String bundleMasterContNo) {
		this.bundleMasterContNo = bundleMasterContNo;
	}

	public String getBundleMasterPoint() {
		return bundleMasterPoint;
	}

	public void setBundleMasterPoint(String bundleMasterPoint) {
		this.bundleMasterPoint = bundleMasterPoint;
	}

	public String getWarringCode() {
		return warringCode;
	}

	public void setWarringCode(String warringCode) {
		this.warringCode = warringCode;
	}

	
	/**
	 * Count stored on its own. Nothing derives it from contErrorSaveList, so a list with three
	 * entries still leaves this at 0 unless setErrorTotalCnt(3) is also called.
	 */
	public int getErrorTotalCnt() {
		return errorTotalCnt;
	}

	public void setErrorTotalCnt(int errorTotalCnt) {
		this.errorTotalCnt = errorTotalCnt;
	}

	/**
	 * Returns the list object itself rather than a copy, so adding to the result changes this
	 * record; it is null until setContErrorSaveList is called, so readers must check before
	 * iterating.
	 */
	public ArrayList<ErrorSaveDomain> getContErrorSaveList() {
		return contErrorSaveList;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list show
	 * through this record.
	 */
	public void setContErrorSaveList(ArrayList<ErrorSaveDomain> contErrorSaveList) {
		this.contErrorSaveList = contErrorSaveList;
	}

	public String getSealNo() {
		return sealNo;
	}

	public void setSealNo(String sealNo) {
		this.sealNo = sealNo;
	}

	public String getMissionType() {
		return missionType;
	}

	public void setMissionType(String missionType) {
		this.missionType = missionType;
	}

	public String getVesselName() {
		return vesselName;
	}

	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	public String getVesselVisit() {
		return vesselVisit;
	}

	public void setVesselVisit(String vesselVisit) {
		this.vesselVisit = vesselVisit;
	}

	public String getDamageYN() {
		return damageYN;
	}

	public void setDamageYN(String damageYN) {
		this.damageYN = damageYN;
	}

	public String getDamageDesc() {
		return damageDesc;
	}

	public void setDamageDesc(String damageDesc) {
		this.damageDesc = damageDesc;
	}

	public String getOpr() {
		return opr;
	}

	public void setOpr(String opr) {
		this.opr = opr;
	}

	public String getXray() {
		return xray;
	}

	public void setXray(String xray) {
		this.xray = xray;
	}

	public String getBarPrint() {
		return barPrint;
	}

	public void setBarPrint(String barPrint) {
		this.barPrint = barPrint;
	}

	public String getBookingNo() {
		return bookingNo;
	}

	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}

	public String getDoNo() {
		return doNo;
	}

	public void setDoNo(String doNo) {
		this.doNo = doNo;
	}

	public String getToLocation() {
		return toLocation;
	}

	public void setToLocation(String toLocation) {
		this.toLocation = toLocation;
	}

	/**
	 * Kept as plain text; no parsing or format check happens here, so any string set is returned
	 * unchanged.
	 */
	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public int getEmptySeq() {
		return emptySeq;
	}

	public void setEmptySeq(int emptySeq) {
		this.emptySeq = emptySeq;
	}
	 
	 
	
}
