/*
 * Serializable bean holding a String code, ten more String values, an int stackday and a list of
 * Strings named lineOperator. Every accessor reads or writes one field directly, with no checks or
 * links between fields.
 */
package com.evratia.domain.code;

import java.io.Serializable;
import java.util.ArrayList;

public class OperatorOutCheckDomain implements Serializable{
	
	private String code;
	
	private String booking;
	private String opotdo;
	private String dem;
	private String det;
	private String over;
	private String web;
	private String hold;
	private String grade;
	private String lift;
	private String mtyreturn;
	
	/**
	 * A primitive int, so it reads 0 until set, and a stored 0 looks the same as an unset value.
	 */
	private int stackday;
	/**
	 * The setter keeps the very list it is given and the getter hands back that same instance.
	 * Adding to or clearing the list through either reference changes what this object holds. The
	 * field stays null until set.
	 */
	private ArrayList<String> lineOperator;
	
	public ArrayList<String> getLineOperator() {
		return lineOperator;
	}
	public void setLineOperator(ArrayList<String> lineOperator) {
		this.lineOperator = lineOperator;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getBooking() {
		return booking;
	}
	public void setBooking(String booking) {
		this.booking = booking;
	}
	public String getOpotdo() {
		return opotdo;
	}
	public void setOpotdo(String opotdo) {
		this.opotdo = opotdo;
	}
	public String getDem() {
		return dem;
	}
	public void setDem(String dem) {
		this.dem = dem;
	}

	public String getWeb() {
		return web;
	}
	public void setWeb(String web) {
		this.web = web;
	}
	public String getHold() {
		return hold;
	}
	public void setHold(String hold) {
		this.hold = hold;
	}
	
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getLift() {
		return lift;
	}
	public void setLift(String lift) {
		this.lift = lift;
	}
	
	public String getMtyreturn() {
		return mtyreturn;
	}
	public void setMtyreturn(String mtyreturn) {
		this.mtyreturn = mtyreturn;
	}
	public int getStackday() {
		return stackday;
	}
	public void setStackday(int stackday) {
		this.stackday = stackday;
	}
	public String getDet() {
		return det;
	}
	public void setDet(String det) {
		this.det = det;
	}
	public String getOver() {
		return over;
	}
	public void setOver(String over) {
		this.over = over;
	}

	
	

}
