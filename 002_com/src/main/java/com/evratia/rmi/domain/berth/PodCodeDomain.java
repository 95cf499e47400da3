/*
 * Stores seven String values in a serializable bean, with a getter and setter for each and no
 * further behavior. Unset fields read as null.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class PodCodeDomain implements Serializable {
	private String cdgPortCode;
	private String cdgPortName;
	private String cdgPortPurecode;
	private String cdgPortBcolor;
	private String cdgPortFcolor;
	private String cdgPortCountry;
	/**
	 * Shares its name with CountryCodeDomain.cdgCntrName, but this class holds only its own copy
	 * of the text. This field and cdgPortCountry are not kept in step here, so the caller that
	 * fills the bean must set both.
	 */
	private String cdgCntrName;
	
	public String getCdgPortCode() {
		return cdgPortCode;
	}
	
	public String getCdgPortName() {
		return cdgPortName;
	}
	
	public String getCdgPortPurecode() {
		return cdgPortPurecode;
	}
	
	public String getCdgPortBcolor() {
		return cdgPortBcolor;
	}
	
	public String getCdgPortFcolor() {
		return cdgPortFcolor;
	}
	
	public String getCdgPortCountry() {
		return cdgPortCountry;
	}
	
	public String getCdgCntrName() {
		return cdgCntrName;
	}
	
	public void setCdgPortCode(String cdgPortCode) {
		this.cdgPortCode = cdgPortCode;
	}
	
	public void setCdgPortName(String cdgPortName) {
		this.cdgPortName = cdgPortName;
	}
	
	public void setCdgPortPurecode(String cdgPortPurecode) {
		this.cdgPortPurecode = cdgPortPurecode;
	}
	
	public void setCdgPortBcolor(String cdgPortBcolor) {
		this.cdgPortBcolor = cdgPortBcolor;
	}
	
	public void setCdgPortFcolor(String cdgPortFcolor) {
		this.cdgPortFcolor = cdgPortFcolor;
	}
	
	public void setCdgPortCountry(String cdgPortCountry) {
		this.cdgPortCountry = cdgPortCountry;
	}
	
	public void setCdgCntrName(String cdgCntrName) {
		this.cdgCntrName = cdgCntrName;
	}
}
