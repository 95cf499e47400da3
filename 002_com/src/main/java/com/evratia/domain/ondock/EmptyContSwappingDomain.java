/*
 * Carries twenty-one String properties through plain getter and setter pairs. By name, they group
 * into target-side fields, swap-side fields, and shared booking, operator and user fields. No
 * method reads or writes any field other than its own, so the object enforces no link between the
 * target values and the swap values. It implements Serializable, and with only String fields it
 * serializes whole. Every field starts null.
 */
package com.evratia.domain.ondock;

import java.io.Serializable;

public class EmptyContSwappingDomain implements Serializable{
    /**
     * The accessors below follow a different order than these declarations; match them by name,
     * not position, when adding or moving a property.
     */
    private String targetCont;
    private String targetPoint;
    private String targetLoc;
    private String targetRegono;
    private String swapCont;
    private String swapPoint;
    private String swapOption;
    private String swapLoc;
    /**
     * swapDate is a String with no format check, so any text set here is stored and returned as
     * given.
     */
    private String swapDate;
    private String seasonCode;
    private String seasonDesc;
    private String bookingNo;
    private String bookingSeq;
    /**
     * gubun accepts any String; no allowed values are checked here.
     */
    private String gubun;
    private String userId;
    private String operBooking;
    private String operator;
    private String iso;
    private String conttype;
    /**
     * isHic is a String, not a boolean, so its getter is getIsHic and JavaBeans introspection
     * names the property isHic. Turning it into a boolean with a getter named isHic would change
     * the property name to hic.
     */
    private String isHic;
    private String preContNo;
	public String getTargetCont() {
		return targetCont;
	}
	public void setTargetCont(String targetCont) {
		this.targetCont = targetCont;
	}
	public String getTargetLoc() {
		return targetLoc;
	}
	public void setTargetLoc(String targetLoc) {
		this.targetLoc = targetLoc;
	}
	public String getSwapCont() {
		return swapCont;
	}
	public void setSwapCont(String swapCont) {
		this.swapCont = swapCont;
	}
	public String getSwapOption() {
		return swapOption;
	}
	public void setSwapOption(String swapOption) {
		this.swapOption = swapOption;
	}
	public String getSwapLoc() {
		return swapLoc;
	}
	public void setSwapLoc(String swapLoc) {
		this.swapLoc = swapLoc;
	}
	
	public String getSeasonCode() {
		return seasonCode;
	}
	public void setSeasonCode(String seasonCode) {
		this.seasonCode = seasonCode;
	}
	public String getSeasonDesc() {
		return seasonDesc;
	}
	public void setSeasonDesc(String seasonDesc) {
		this.seasonDesc = seasonDesc;
	}
	
	public String getGubun() {
		return gubun;
	}
	public void setGubun(String gubun) {
		this.gubun = gubun;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getIso() {
		return iso;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	public String getIsHic() {
		return isHic;
	}
	public void setIsHic(String isHic) {
		this.isHic = isHic;
	}
	public String getConttype() {
		return conttype;
	}
	public void setConttype(String conttype) {
		this.conttype = conttype;
	}
	public String getBookingNo() {
		return bookingNo;
	}
	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}
	public String getBookingSeq() {
		return bookingSeq;
	}
	public void setBookingSeq(String bookingSeq) {
		this.bookingSeq = bookingSeq;
	}
	public String getSwapPoint() {
		return swapPoint;
	}
	public void setSwapPoint(String swapPoint) {
		this.swapPoint = swapPoint;
	}
	
	public String getSwapDate() {
		return swapDate;
	}
	public void setSwapDate(String swapDate) {
		this.swapDate = swapDate;
	}
	public String getOperBooking() {
		return operBooking;
	}
	public void setOperBooking(String operBooking) {
		this.operBooking = operBooking;
	}
	public String getTargetRegono() {
		return targetRegono;
	}
	public void setTargetRegono(String targetRegono) {
		this.targetRegono = targetRegono;
	}
	
	public String getPreContNo() {
		return preContNo;
	}
	public void setPreContNo(String preContNo) {
		this.preContNo = preContNo;
	}
	public String getTargetPoint() {
		return targetPoint;
	}
	public void setTargetPoint(String targetPoint) {
		this.targetPoint = targetPoint;
	}
    
}
