/*
 * Serializable bean of ten String fields, each read and written directly by its own getter and
 * setter, with no validation or derived values.
 */
package com.evratia.domain.code;

import java.io.Serializable;

public class PortCodeDomain implements Serializable{
	
	/**
	 * All ten fields start as null. cdgPortActive and cdgActive are separate fields, as are
	 * cdgPortCountry, cdgCntrCode and cdgCNTRname, and setting one never updates another.
	 */
	private String 
		cdgPortCode,
		cdgPortPurecode,
		cdgPortName,
		cdgPortCountry,
		cdgCNTRname,
		cdgPortBcolor,
		cdgPortFcolor,
		cdgPortActive,
		cdgCntrCode,
		cdgActive;	
	
	/**
	 * These accessors come first but behave like the rest, as plain reads and writes of
	 * cdgCntrCode.
	 */
	public String getCdgCntrCode() {
		return cdgCntrCode;
	}
	public void setCdgCntrCode(String cdgCntrCode) {
		this.cdgCntrCode = cdgCntrCode;
	}
	public String getCdgPortCode() {
		return cdgPortCode;
	}
	public String getCdgPortPurecode() {
		return cdgPortPurecode;
	}
	public String getCdgPortName() {
		return cdgPortName;
	}
	public String getCdgCNTRname() {
		return cdgCNTRname;
	}
	public String getCdgPortCountry() {
		return cdgPortCountry;
	}
	public String getCdgPortBcolor() {
		return cdgPortBcolor;
	}
	public String getCdgPortFcolor() {
		return cdgPortFcolor;
	}
	public String getCdgPortActive() {
		return cdgPortActive;
	}
	public void setCdgPortCode(String cdgPortCode) {
		this.cdgPortCode = cdgPortCode;
	}
	public void setCdgPortPurecode(String cdgPortPurecode) {
		this.cdgPortPurecode = cdgPortPurecode;
	}
	public void setCdgPortName(String cdgPortName) {
		this.cdgPortName = cdgPortName;
	}
	public void setCdgPortCountry(String cdgPortCountry) {
		this.cdgPortCountry = cdgPortCountry;
	}
	public void setCdgCNTRname(String cdgCNTRname) {
		this.cdgCNTRname = cdgCNTRname;
	}
	public void setCdgPortBcolor(String cdgPortBcolor) {
		this.cdgPortBcolor = cdgPortBcolor;
	}
	public void setCdgPortFcolor(String cdgPortFcolor) {
		this.cdgPortFcolor = cdgPortFcolor;
	}
	public void setCdgPortActive(String cdgPortActive) {
		this.cdgPortActive = cdgPortActive;
	}
	/**
	 * cdgActive has its own pair here, apart from getCdgPortActive, so callers must pick the field
	 * they mean.
	 */
	public String getCdgActive() {
		return cdgActive;
	}
	public void setCdgActive(String cdgActive) {
		this.cdgActive = cdgActive;
	}

	
	

}
