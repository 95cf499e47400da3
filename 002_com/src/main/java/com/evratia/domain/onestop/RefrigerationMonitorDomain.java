/*
 * Holds one monitoring row for a container as a serializable bean of String fields: container
 * number, point, sequence, class, ISO, status and location, the set and edited temperatures, and a
 * reading date, time and temperature plus a display location. Each field is set and read only
 * through its getter and setter, with no parsing, defaults or cross-field checks.
 */
package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
 * change breaks deserializing previously serialized rows.
 */
public class RefrigerationMonitorDomain implements Serializable{

	private String cyyreefcontno;
	private String cyyreefpoint;
	private String cyrmastseq;
	private String cyccontclass;
	private String cyccontiso;
	private String cyccontstatus;
	/**
	 * The property name is cyycontclocation exactly as spelled, so anything that binds this bean
	 * by name has to use that spelling.
	 */
	private String cyycontclocation;
	private String cyrmasteditemp;
	private String cyrmastsettemp;
	/**
	 * Date, time and temperature of the reading are three separate strings; combining them into a
	 * timestamp or a number is left to the caller, and each is null until set.
	 */
	private String cyyreefdate;
	private String cyyreeftime;
	private String cyyreeftemp;
	/**
	 * Separate from cyycontclocation; nothing here keeps the two in step.
	 */
	private String disp_location;
	
	
	
	
	public String getDisp_location() {
		return disp_location;
	}
	public void setDisp_location(String disp_location) {
		this.disp_location = disp_location;
	}
	public String getCyyreefcontno() {
		return cyyreefcontno;
	}
	public void setCyyreefcontno(String cyyreefcontno) {
		this.cyyreefcontno = cyyreefcontno;
	}
	public String getCyyreefpoint() {
		return cyyreefpoint;
	}
	public void setCyyreefpoint(String cyyreefpoint) {
		this.cyyreefpoint = cyyreefpoint;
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
	public String getCyyreefdate() {
		return cyyreefdate;
	}
	public void setCyyreefdate(String cyyreefdate) {
		this.cyyreefdate = cyyreefdate;
	}
	public String getCyyreeftemp() {
		return cyyreeftemp;
	}
	public void setCyyreeftemp(String cyyreeftemp) {
		this.cyyreeftemp = cyyreeftemp;
	}
	public String getCyyreeftime() {
		return cyyreeftime;
	}
	public void setCyyreeftime(String cyyreeftime) {
		this.cyyreeftime = cyyreeftime;
	}	
	
	
	
}
