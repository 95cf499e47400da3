/*
 * Holds one row of a reefer preadvised container list as twelve text fields, from ioMode and opr
 * through truckNo and vvd. A row comes either from the twelve-argument constructor or from the
 * empty constructor followed by setters. Values are stored exactly as given, with no checks.
 * Unlike the reefer and overstorage rows in the same package, this class does not implement
 * Serializable.
 */
package com.evratia.domain.report;

public class ReeferPreadvisedContainerListDomain {

	private String ioMode;
	private String opr;
	private String cntrNo;
	private String iso;
	private String cls;
	private String pod;
	private String comm;
	private String fm;
	private String expTemp;
	private String clocation;
	private String truckNo;
	private String vvd;
		
	/**
	 * Leaves all twelve fields null for callers that fill the row through setters.
	 */
	public ReeferPreadvisedContainerListDomain(){
		
	}
	/**
	 * The parameters follow the field declaration order, ioMode first and vvd last. Because all of
	 * them are String, an argument in the wrong position compiles and is stored under the wrong
	 * field.
	 */
	public ReeferPreadvisedContainerListDomain(String ioMode, String opr, String cntrNo, String iso, String cls,
			String pod, String comm, String fm, String expTemp, String clocation, String truckNo, String vvd) {
		this.ioMode = ioMode;
		this.opr = opr;
		this.cntrNo = cntrNo;
		this.iso = iso;
		this.cls = cls;
		this.pod = pod;
		this.comm = comm;
		this.fm = fm;
		this.expTemp = expTemp;
		this.clocation = clocation;
		this.truckNo = truckNo;
		this.vvd = vvd;
	}

	public String getIoMode() {
		return ioMode;
	}

	public String getOpr() {
		return opr;
	}

	public String getCntrNo() {
		return cntrNo;
	}

	public String getIso() {
		return iso;
	}

	public String getCls() {
		return cls;
	}

	public String getPod() {
		return pod;
	}

	public String getComm() {
		return comm;
	}

	public String getFm() {
		return fm;
	}

	public String getExpTemp() {
		return expTemp;
	}

	public String getClocation() {
		return clocation;
	}

	public String getTruckNo() {
		return truckNo;
	}

	public String getVvd() {
		return vvd;
	}

	public void setIoMode(String ioMode) {
		this.ioMode = ioMode;
	}

	public void setOpr(String opr) {
		this.opr = opr;
	}

	public void setCntrNo(String cntrNo) {
		this.cntrNo = cntrNo;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public void setCls(String cls) {
		this.cls = cls;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public void setComm(String comm) {
		this.comm = comm;
	}

	public void setFm(String fm) {
		this.fm = fm;
	}

	public void setExpTemp(String expTemp) {
		this.expTemp = expTemp;
	}

	public void setClocation(String clocation) {
		this.clocation = clocation;
	}

	public void setTruckNo(String truckNo) {
		this.truckNo = truckNo;
	}

	public void setVvd(String vvd) {
		this.vvd = vvd;
	}
		
}
