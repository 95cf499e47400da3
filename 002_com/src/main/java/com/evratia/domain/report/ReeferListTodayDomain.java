/*
 * Holds one row of a reefer list as fifteen text fields. They are the container number, clocation,
 * iso, vvd, opr and cls, followed by ediTemp, setTemp and calcSettemp, the pin and pout
 * temperature and date-time pairs, and airvent with airventRate. A row is built whole by the
 * fifteen-argument constructor or empty and then filled by setters. It implements Serializable, so
 * rows can pass through Java serialization. No temperature, rate or date is parsed or checked, so
 * each keeps the exact text the caller passed.
 */
package com.evratia.domain.report;

public class ReeferListTodayDomain implements java.io.Serializable {

	private String cntrNo;
	private String clocation;
	private String iso;
	private String vvd;
	private String opr;
	private String cls;
	private String ediTemp;
	/**
	 * setTemp and calcSettemp are stored separately, and neither is derived from the other here.
	 * Any calculation has to happen before the constructor or setter is called.
	 */
	private String setTemp;
	private String calcSettemp;
	private String pinTemp;
	/**
	 * Each pin and pout temperature has its own date-time field, and the two are set
	 * independently, so nothing keeps a temperature and its time consistent.
	 */
	private String pinDateTime;
	private String poutTemp;
	private String poutDateTime;
	private String airvent;
	private String airventRate;
		
	/**
	 * Leaves all fifteen fields null until setters fill them.
	 */
	public ReeferListTodayDomain(){

	}
	/**
	 * The fifteen String parameters follow the field declaration order. A swap such as setTemp
	 * with calcSettemp, or pinDateTime with poutDateTime, compiles and goes unnoticed.
	 */
	public ReeferListTodayDomain(String cntrNo, String clocation, String iso, String vvd, String opr, String cls,
			String ediTemp, String setTemp, String calcSettemp, String pinTemp, String pinDateTime, String poutTemp,
			String poutDateTime, String airvent, String airventRate) {
		this.cntrNo = cntrNo;
		this.clocation = clocation;
		this.iso = iso;
		this.vvd = vvd;
		this.opr = opr;
		this.cls = cls;
		this.ediTemp = ediTemp;
		this.setTemp = setTemp;
		this.calcSettemp = calcSettemp;
		this.pinTemp = pinTemp;
		this.pinDateTime = pinDateTime;
		this.poutTemp = poutTemp;
		this.poutDateTime = poutDateTime;
		this.airvent = airvent;
		this.airventRate = airventRate;
	}

	public String getCntrNo() {
		return cntrNo;
	}


	public String getClocation() {
		return clocation;
	}


	public String getIso() {
		return iso;
	}


	public String getVvd() {
		return vvd;
	}


	public String getOpr() {
		return opr;
	}


	public String getCls() {
		return cls;
	}


	public String getEdiTemp() {
		return ediTemp;
	}


	public String getSetTemp() {
		return setTemp;
	}


	public String getCalcSettemp() {
		return calcSettemp;
	}


	public String getPinTemp() {
		return pinTemp;
	}


	public String getPinDateTime() {
		return pinDateTime;
	}


	public String getPoutTemp() {
		return poutTemp;
	}


	public String getPoutDateTime() {
		return poutDateTime;
	}


	public String getAirvent() {
		return airvent;
	}


	public String getAirventRate() {
		return airventRate;
	}


	public void setCntrNo(String cntrNo) {
		this.cntrNo = cntrNo;
	}


	public void setClocation(String clocation) {
		this.clocation = clocation;
	}


	public void setIso(String iso) {
		this.iso = iso;
	}


	public void setVvd(String vvd) {
		this.vvd = vvd;
	}


	public void setOpr(String opr) {
		this.opr = opr;
	}


	public void setCls(String cls) {
		this.cls = cls;
	}


	public void setEdiTemp(String ediTemp) {
		this.ediTemp = ediTemp;
	}


	public void setSetTemp(String setTemp) {
		this.setTemp = setTemp;
	}


	public void setCalcSettemp(String calcSettemp) {
		this.calcSettemp = calcSettemp;
	}


	public void setPinTemp(String pinTemp) {
		this.pinTemp = pinTemp;
	}


	public void setPinDateTime(String pinDateTime) {
		this.pinDateTime = pinDateTime;
	}


	public void setPoutTemp(String poutTemp) {
		this.poutTemp = poutTemp;
	}


	public void setPoutDateTime(String poutDateTime) {
		this.poutDateTime = poutDateTime;
	}


	public void setAirvent(String airvent) {
		this.airvent = airvent;
	}


	public void setAirventRate(String airventRate) {
		this.airventRate = airventRate;
	}
	
	
}
