/*
 * Holds one row of a refrigerated-container job list as a serializable bean whose fields are all
 * Strings, reached only through plain getters and setters. Temperatures, dates and times are kept
 * as text with no conversion or validation, so any numeric or time comparison has to parse them
 * where they are used. Unset fields read as null.
 */
package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing a field makes earlier serialized rows unreadable.
 */
public class RefrigerationListDomain implements Serializable{

	private String jobcode;
	private String cyccontcontno;
	private String cyccontpoint;
	private String cyrmastseq;
	private String cyccontclass;
	private String cyccontiso;
	private String cyccontstatus;
	/**
	 * The field and its accessors are spelled cyycontclocation, so the bean property carries that
	 * exact spelling; a mapper or view that binds by property name must use it as written.
	 */
	private String cyycontclocation;
	private String cyrmasteditemp;
	/**
	 * Held as text; an unset value is null, not 0, so a parse at the point of use must handle
	 * null.
	 */
	private String cyrmastsettemp;
	private String cyrmastpti;
	private String instkdate;
	private String instktime;
	private String preplutintemp;
	/**
	 * Unlike the other all-lower-case names, this field uses mixed case, so the property is
	 * cyrMastAirventrate, and case-sensitive binding by name must match it exactly.
	 */
	private String cyrMastAirventrate;
	
	private String jobOrderType;
	/**
	 * Kept beside jobcode with no relation enforced here; the two may be equal, different or null
	 * independently.
	 */
	private String prev_jobcode;
	/**
	 * Stored separately from cyycontclocation; neither value is derived from the other.
	 */
	private String disp_location;
	
	
	
	
	public String getPrev_jobcode() {
		return prev_jobcode;
	}
	public void setPrev_jobcode(String prev_jobcode) {
		this.prev_jobcode = prev_jobcode;
	}
	
	
	public String getDisp_location() {
		return disp_location;
	}
	public void setDisp_location(String disp_location) {
		this.disp_location = disp_location;
	}
	
	
	public String getJobOrderType() {
		return jobOrderType;
	}
	public void setJobOrderType(String jobOrderType) {
		this.jobOrderType = jobOrderType;
	}
	public String getCyrMastAirventrate() {
		return cyrMastAirventrate;
	}
	public void setCyrMastAirventrate(String cyrMastAirventrate) {
		this.cyrMastAirventrate = cyrMastAirventrate;
	}
	public String getPreplutintemp() {
		return preplutintemp;
	}
	public void setPreplutintemp(String preplutintemp) {
		this.preplutintemp = preplutintemp;
	}
	public String getJobcode() {
		return jobcode;
	}
	public void setJobcode(String jobcode) {
		this.jobcode = jobcode;
	}
	public String getCyccontcontno() {
		return cyccontcontno;
	}
	public void setCyccontcontno(String cyccontcontno) {
		this.cyccontcontno = cyccontcontno;
	}
	public String getCyccontpoint() {
		return cyccontpoint;
	}
	public void setCyccontpoint(String cyccontpoint) {
		this.cyccontpoint = cyccontpoint;
	}
	public String getCyrmastseq() {
		return cyrmastseq;
	}
	public void setCyrmastseq(String cyrmastseq) {
		this.cyrmastseq = cyrmastseq;
	}
	public String getCyccontclass() {
		return cyccontclass;
	}
	public void setCyccontclass(String cyccontclass) {
		this.cyccontclass = cyccontclass;
	}
	public String getCyccontiso() {
		return cyccontiso;
	}
	public void setCyccontiso(String cyccontiso) {
		this.cyccontiso = cyccontiso;
	}
	public String getCyccontstatus() {
		return cyccontstatus;
	}
	public void setCyccontstatus(String cyccontstatus) {
		this.cyccontstatus = cyccontstatus;
	}
	public String getCyycontclocation() {
		return cyycontclocation;
	}
	public void setCyycontclocation(String cyycontclocation) {
		this.cyycontclocation = cyycontclocation;
	}
	public String getCyrmasteditemp() {
		return cyrmasteditemp;
	}
	public void setCyrmasteditemp(String cyrmasteditemp) {
		this.cyrmasteditemp = cyrmasteditemp;
	}
	public String getCyrmastsettemp() {
		return cyrmastsettemp;
	}
	public void setCyrmastsettemp(String cyrmastsettemp) {
		this.cyrmastsettemp = cyrmastsettemp;
	}
	public String getCyrmastpti() {
		return cyrmastpti;
	}
	public void setCyrmastpti(String cyrmastpti) {
		this.cyrmastpti = cyrmastpti;
	}
	public String getInstkdate() {
		return instkdate;
	}
	public void setInstkdate(String instkdate) {
		this.instkdate = instkdate;
	}
	public String getInstktime() {
		return instktime;
	}
	public void setInstktime(String instktime) {
		this.instktime = instktime;
	}
	
	
}
