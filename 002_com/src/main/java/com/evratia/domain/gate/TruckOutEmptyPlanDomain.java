/*
 * Carries one row of truck-out empty-container plan data as a mutable, serializable bean of
 * sixteen values. Callers either pass all values at once through the full constructor or fill them
 * one by one through the setters, and read them back through the matching getters. No method
 * checks or converts a value, so any String may be null and bookSeq holds whatever int it was
 * given.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

public class TruckOutEmptyPlanDomain implements Serializable {
	private String regoNo;
	private String contNo;
	private String oper;
	private String iso;
	private String comm;
	private String type;
	private String vvd;
	private String pod;
	private String temp;
	private String imdg;
	private String bookNo;
	/**
	 * The only primitive field, so it cannot be null; a row built with the no-argument constructor
	 * and never given a sequence reports 0.
	 */
	private int bookSeq;
	private String planLocation;
	private String machine;
	/**
	 * Kept as text with no date parsing or format check, so the stored form is whatever the caller
	 * supplied.
	 */
	private String inDateTime;
	private String planContainer;
	
	/**
	 * Leaves each String field null and bookSeq at 0 until the setters are called.
	 */
	public TruckOutEmptyPlanDomain(){}
	
	
	/**
	 * Parameters follow the field declaration order, and fifteen of them are Strings, so two
	 * swapped String arguments still compile and land in the wrong fields; bookSeq is the twelfth
	 * argument.
	 */
	public TruckOutEmptyPlanDomain(String regoNo, String contNo, String oper,
			String iso, String comm, String type, String vvd, String pod,
			String temp, String imdg, String bookNo, int bookSeq,
			String planLocation, String machine, String inDateTime,
			String planContainer) {
		super();
		this.regoNo = regoNo;
		this.contNo = contNo;
		this.oper = oper;
		this.iso = iso;
		this.comm = comm;
		this.type = type;
		this.vvd = vvd;
		this.pod = pod;
		this.temp = temp;
		this.imdg = imdg;
		this.bookNo = bookNo;
		this.bookSeq = bookSeq;
		this.planLocation = planLocation;
		this.machine = machine;
		this.inDateTime = inDateTime;
		this.planContainer = planContainer;
	}


	public String getRegoNo() {
		return regoNo;
	}


	public String getContNo() {
		return contNo;
	}


	public String getOper() {
		return oper;
	}


	public String getIso() {
		return iso;
	}


	public String getComm() {
		return comm;
	}


	public String getType() {
		return type;
	}


	public String getVvd() {
		return vvd;
	}


	public String getPod() {
		return pod;
	}


	public String getTemp() {
		return temp;
	}


	public String getImdg() {
		return imdg;
	}


	public String getBookNo() {
		return bookNo;
	}


	public int getBookSeq() {
		return bookSeq;
	}


	public String getPlanLocation() {
		return planLocation;
	}


	public String getMachine() {
		return machine;
	}


	public String getInDateTime() {
		return inDateTime;
	}


	public String getPlanContainer() {
		return planContainer;
	}


	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}


	public void setContNo(String contNo) {
		this.contNo = contNo;
	}


	public void setOper(String oper) {
		this.oper = oper;
	}


	public void setIso(String iso) {
		this.iso = iso;
	}


	public void setComm(String comm) {
		this.comm = comm;
	}


	public void setType(String type) {
		this.type = type;
	}


	public void setVvd(String vvd) {
		this.vvd = vvd;
	}


	public void setPod(String pod) {
		this.pod = pod;
	}


	public void setTemp(String temp) {
		this.temp = temp;
	}


	public void setImdg(String imdg) {
		this.imdg = imdg;
	}


	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}


	public void setBookSeq(int bookSeq) {
		this.bookSeq = bookSeq;
	}


	public void setPlanLocation(String planLocation) {
		this.planLocation = planLocation;
	}


	public void setMachine(String machine) {
		this.machine = machine;
	}


	public void setInDateTime(String inDateTime) {
		this.inDateTime = inDateTime;
	}


	public void setPlanContainer(String planContainer) {
		this.planContainer = planContainer;
	}
}
