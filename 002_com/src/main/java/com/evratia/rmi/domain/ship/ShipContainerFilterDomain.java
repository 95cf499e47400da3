/*
 * Holds one container's attributes as mutable fields, each read and written only through its
 * getter and setter with no logic in between. Every field is a String except contPoint, an int
 * that reads 0 until set. Related fields are stored independently: location is not derived from
 * mappClocation, blockLocation or bayLocation, and inVvd is not built from inVessel and inVoyage,
 * so a caller that fills one must fill the other itself. It implements Serializable without a
 * serialVersionUID, so the JVM computes one from the class shape and changing the fields breaks
 * reading older serialized instances.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

public class ShipContainerFilterDomain implements Serializable{
	
	/**
	 * The three location parts are kept separately; none of their setters touches the others or
	 * location.
	 */
	private String mappClocation;
	private String blockLocation;
	private String bayLocation;
	private String location;
	/**
	 * contNo is stored as given, with no trimming or format check, so callers matching on it must
	 * agree on its form.
	 */
	private String contNo;
	/**
	 * The only numeric field; an unset value and a real 0 look the same.
	 */
	private int contPoint;
	private String contClass;
	private String contType;
	private String isoSize;
	private String fm;
	private String imdg;
	private String outVvd;
	/**
	 * inVvd sits beside outVvd here, but its accessors are at the end of the class, after those of
	 * inVessel and inVoyage.
	 */
	private String inVvd;
	private String pod;
	private String gcNo;
	private String operator;
	private String contCommodity;
	private String assignedEq;
	private String bookingNo;
	private String ytNo;
	private String pol;
	
	private String reefStatus;
	private String specialStow;
	/**
	 * Held as text, so any numeric use needs parsing by the caller, and a null or non-numeric
	 * value is passed through unchecked.
	 */
	private String stackingDays;
	private String contDamage;
	private String contgrade;
	private String contOog;
	
	/**
	 * Setting inVessel or inVoyage leaves inVvd unchanged, and setting inVvd leaves both of them
	 * unchanged.
	 */
	private String inVessel;
	private String inVoyage;
	
	public String getMappClocation() {
		return mappClocation;
	}
	public void setMappClocation(String mappClocation) {
		this.mappClocation = mappClocation;
	}
	public String getBlockLocation() {
		return blockLocation;
	}
	public void setBlockLocation(String blockLocation) {
		this.blockLocation = blockLocation;
	}
	public String getBayLocation() {
		return bayLocation;
	}
	public void setBayLocation(String bayLocation) {
		this.bayLocation = bayLocation;
	}
	/**
	 * The container's location: its planned ship location, else its yard location (the filter list's
	 * column location). The setter dropped its argument before, so the list's column stayed empty.
	 */
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	
	public String getContNo() {
		return contNo;
	}
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	public int getContPoint() {
		return contPoint;
	}
	public void setContPoint(int contPoint) {
		this.contPoint = contPoint;
	}
	public String getContClass() {
		return contClass;
	}
	public void setContClass(String contClass) {
		this.contClass = contClass;
	}
	public String getContType() {
		return contType;
	}
	public void setContType(String contType) {
		this.contType = contType;
	}
	public String getIsoSize() {
		return isoSize;
	}
	public void setIsoSize(String isoSize) {
		this.isoSize = isoSize;
	}
	public String getFm() {
		return fm;
	}
	public void setFm(String fm) {
		this.fm = fm;
	}
	public String getImdg() {
		return imdg;
	}
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}
	public String getOutVvd() {
		return outVvd;
	}
	public void setOutVvd(String outVvd) {
		this.outVvd = outVvd;
	}
	public String getPod() {
		return pod;
	}
	public void setPod(String pod) {
		this.pod = pod;
	}
	public String getGcNo() {
		return gcNo;
	}
	public void setGcNo(String gcNo) {
		this.gcNo = gcNo;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getContCommodity() {
		return contCommodity;
	}
	public void setContCommodity(String contCommodity) {
		this.contCommodity = contCommodity;
	}
	public String getAssignedEq() {
		return assignedEq;
	}
	public void setAssignedEq(String assignedEq) {
		this.assignedEq = assignedEq;
	}
	public String getBookingNo() {
		return bookingNo;
	}
	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}
	public String getYtNo() {
		return ytNo;
	}
	public void setYtNo(String ytNo) {
		this.ytNo = ytNo;
	}
	public String getPol() {
		return pol;
	}
	public void setPol(String pol) {
		this.pol = pol;
	}
	public String getReefStatus() {
		return reefStatus;
	}
	public void setReefStatus(String reefStatus) {
		this.reefStatus = reefStatus;
	}
	public String getSpecialStow() {
		return specialStow;
	}
	public void setSpecialStow(String specialStow) {
		this.specialStow = specialStow;
	}
	public String getStackingDays() {
		return stackingDays;
	}
	public void setStackingDays(String stackingDays) {
		this.stackingDays = stackingDays;
	}
	public String getContDamage() {
		return contDamage;
	}
	public void setContDamage(String contDamage) {
		this.contDamage = contDamage;
	}
	public String getContgrade() {
		return contgrade;
	}
	public void setContgrade(String contgrade) {
		this.contgrade = contgrade;
	}
	public String getContOog() {
		return contOog;
	}
	public void setContOog(String contOog) {
		this.contOog = contOog;
	}
	public String getInVessel() {
		return inVessel;
	}
	public void setInVessel(String inVessel) {
		this.inVessel = inVessel;
	}
	public String getInVoyage() {
		return inVoyage;
	}
	public void setInVoyage(String inVoyage) {
		this.inVoyage = inVoyage;
	}
	public String getInVvd() {
		return inVvd;
	}
	public void setInVvd(String inVvd) {
		this.inVvd = inVvd;
	}
}
