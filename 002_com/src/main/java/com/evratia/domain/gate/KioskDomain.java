/*
 * Holds twenty-one properties for one kiosk transaction, each behind a getter/setter pair that
 * stores or returns the value as given, without checks. Two of them, printCount and point, are int
 * and read 0 when never set, while the nineteen String fields read null. No serialVersionUID is
 * declared, so Java derives one from the field list, and any change to that list alters it.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class KioskDomain implements Serializable {
	private String size;
	private String barPrintTag;
	private String visitNo;
	private String opr;
	private String gateNo;
	/**
	 * inTime and inDate, like printTime and printDate further down, are separate text fields;
	 * nothing combines them, so a caller that needs one moment reads both.
	 */
	private String inTime;
	private String booking;
	private String ioMode;
	/**
	 * An int, so an unset count and a count of zero both read 0; setPrintCount stores any int,
	 * including a negative one, without a check.
	 */
	private int printCount;
	private String contNo;
	private String printTime;
	private String sealNo;
	private String location;
	private String inDate;
	/**
	 * An int here, while HistoryDomain and InventoryDomain hold point as a String, so copying
	 * point between those types by name needs a conversion.
	 */
	private int point;
	private String errDesc;
	private String regoNo;
	private String printDate;
	/**
	 * Property userId, which matches NestDomain but not userid in HarzarPreAdviceDomain and
	 * HistoryDomain.
	 */
	private String userId;
	private String fmType;
	private String gubun;

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getBarPrintTag() {
		return barPrintTag;
	}

	public void setBarPrintTag(String barPrintTag) {
		this.barPrintTag = barPrintTag;
	}

	public String getVisitNo() {
		return visitNo;
	}

	public void setVisitNo(String visitNo) {
		this.visitNo = visitNo;
	}

	public String getOpr() {
		return opr;
	}

	public void setOpr(String opr) {
		this.opr = opr;
	}

	public String getGateNo() {
		return gateNo;
	}

	public void setGateNo(String gateNo) {
		this.gateNo = gateNo;
	}

	public String getInTime() {
		return inTime;
	}

	public void setInTime(String inTime) {
		this.inTime = inTime;
	}

	public String getBooking() {
		return booking;
	}

	public void setBooking(String booking) {
		this.booking = booking;
	}

	public String getIoMode() {
		return ioMode;
	}

	public void setIoMode(String ioMode) {
		this.ioMode = ioMode;
	}

	public int getPrintCount() {
		return printCount;
	}

	public void setPrintCount(int printCount) {
		this.printCount = printCount;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getPrintTime() {
		return printTime;
	}

	public void setPrintTime(String printTime) {
		this.printTime = printTime;
	}

	public String getSealNo() {
		return sealNo;
	}

	public void setSealNo(String sealNo) {
		this.sealNo = sealNo;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public String getErrDesc() {
		return errDesc;
	}

	public void setErrDesc(String errDesc) {
		this.errDesc = errDesc;
	}

	public String getRegoNo() {
		return regoNo;
	}

	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getFmType() {
		return fmType;
	}

	public void setFmType(String fmType) {
		this.fmType = fmType;
	}

	public String getGubun() {
		return gubun;
	}

	public void setGubun(String gubun) {
		this.gubun = gubun;
	}
}
