/*
 * Carries one record as eleven String properties, each with a plain getter and setter and no
 * checks, defaults or derived values. Every field starts null until its setter is called. Because
 * it implements Serializable and holds only Strings, an instance can be written by Java
 * serialization as is.
 */
package com.evratia.domain.reefer;

import java.io.Serializable;

public class ReeferDataChangeDomain implements Serializable{
	private String cyrDataContno;
	private String cyrDataPoint;
	private String cyrDataSeq;
	private String cyrDataApplname;
	private String cyrDataFieldname;
	/**
	 * Date and time are kept as two separate unparsed strings, so no format or range is enforced
	 * here. Whatever the caller sets is returned unchanged.
	 */
	private String cyrDataDate;
	private String cyrDatatime;
	private String cyrDataOldval;
	private String cyrDataNewval;
	private String cyrDataUserid;
	private String cyrDataRemark;
	
	
	public String getCyrDataContno() {
		return cyrDataContno;
	}
	public void setCyrDataContno(String cyrDataContno) {
		this.cyrDataContno = cyrDataContno;
	}
	public String getCyrDataPoint() {
		return cyrDataPoint;
	}
	public void setCyrDataPoint(String cyrDataPoint) {
		this.cyrDataPoint = cyrDataPoint;
	}
	public String getCyrDataSeq() {
		return cyrDataSeq;
	}
	public void setCyrDataSeq(String cyrDataSeq) {
		this.cyrDataSeq = cyrDataSeq;
	}
	public String getCyrDataApplname() {
		return cyrDataApplname;
	}
	public void setCyrDataApplname(String cyrDataApplname) {
		this.cyrDataApplname = cyrDataApplname;
	}
	public String getCyrDataFieldname() {
		return cyrDataFieldname;
	}
	public void setCyrDataFieldname(String cyrDataFieldname) {
		this.cyrDataFieldname = cyrDataFieldname;
	}
	public String getCyrDataDate() {
		return cyrDataDate;
	}
	public void setCyrDataDate(String cyrDataDate) {
		this.cyrDataDate = cyrDataDate;
	}
	/**
	 * This accessor pair spells the property with a lowercase t, so JavaBeans introspection and
	 * any name-based mapping see it as cyrDatatime, unlike the other cyrData properties.
	 */
	public String getCyrDatatime() {
		return cyrDatatime;
	}
	public void setCyrDatatime(String cyrDatatime) {
		this.cyrDatatime = cyrDatatime;
	}
	public String getCyrDataOldval() {
		return cyrDataOldval;
	}
	public void setCyrDataOldval(String cyrDataOldval) {
		this.cyrDataOldval = cyrDataOldval;
	}
	public String getCyrDataNewval() {
		return cyrDataNewval;
	}
	public void setCyrDataNewval(String cyrDataNewval) {
		this.cyrDataNewval = cyrDataNewval;
	}
	public String getCyrDataUserid() {
		return cyrDataUserid;
	}
	public void setCyrDataUserid(String cyrDataUserid) {
		this.cyrDataUserid = cyrDataUserid;
	}
	public String getCyrDataRemark() {
		return cyrDataRemark;
	}
	public void setCyrDataRemark(String cyrDataRemark) {
		this.cyrDataRemark = cyrDataRemark;
	}
	
}
