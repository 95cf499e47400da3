/*
 * Holds one row of a movement summary as twelve text fields: an order number, a date-time, the f20
 * to f45 values, the m20 to m45 values, and subVAN and subTEU. A row is built either all at once
 * by the twelve-argument constructor or empty and then filled by setters. Nothing is computed,
 * parsed or checked, so every count stays in whatever text form the caller supplied.
 */
package com.evratia.domain.report;

public class MovementSummaryListDomain {
	private String orderNo;
	private String dateTime;
	private String f20;
	private String f40;
	private String f40hc;
	private String f45;
	private String m20;
	private String m40;
	private String m40hc;
	private String m45;
	private String subVAN;
	private String subTEU;
	
	/**
	 * Leaves every field null, for callers that fill the row through the setters one property at a
	 * time.
	 */
	public MovementSummaryListDomain(){
		
	}
	/**
	 * Every parameter is a String, so arguments passed out of order still compile. The order must
	 * be orderNo, dateTime, the four f values, the four m values, subVAN, then subTEU.
	 */
	public MovementSummaryListDomain(String orderNo, String dateTime, String f20, String f40, String f40hc, String f45,
			String m20, String m40, String m40hc, String m45, String subVAN, String subTEU) {
		this.orderNo = orderNo;
		this.dateTime = dateTime;
		this.f20 = f20;
		this.f40 = f40;
		this.f40hc = f40hc;
		this.f45 = f45;
		this.m20 = m20;
		this.m40 = m40;
		this.m40hc = m40hc;
		this.m45 = m45;
		this.subVAN = subVAN;
		this.subTEU = subTEU;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getDateTime() {
		return dateTime;
	}
	public String getF20() {
		return f20;
	}
	public String getF40() {
		return f40;
	}
	public String getF40hc() {
		return f40hc;
	}
	public String getF45() {
		return f45;
	}
	public String getM20() {
		return m20;
	}
	public String getM40() {
		return m40;
	}
	public String getM40hc() {
		return m40hc;
	}
	public String getM45() {
		return m45;
	}
	public String getSubVAN() {
		return subVAN;
	}
	public String getSubTEU() {
		return subTEU;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public void setF20(String f20) {
		this.f20 = f20;
	}
	public void setF40(String f40) {
		this.f40 = f40;
	}
	public void setF40hc(String f40hc) {
		this.f40hc = f40hc;
	}
	public void setF45(String f45) {
		this.f45 = f45;
	}
	public void setM20(String m20) {
		this.m20 = m20;
	}
	public void setM40(String m40) {
		this.m40 = m40;
	}
	public void setM40hc(String m40hc) {
		this.m40hc = m40hc;
	}
	public void setM45(String m45) {
		this.m45 = m45;
	}
	public void setSubVAN(String subVAN) {
		this.subVAN = subVAN;
	}
	public void setSubTEU(String subTEU) {
		this.subTEU = subTEU;
	}	
}
