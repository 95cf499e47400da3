/*
 * Carries four String values, each with a plain getter and setter, and is serializable through
 * java.io.Serializable. Nothing is validated, and every field is null until its setter runs.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class CountryCodeDomain implements Serializable {
	/**
	 * No equals or hashCode override, so two instances holding the same values are still distinct
	 * keys in a HashMap or HashSet.
	 */
	private String cdgCntrCode;
	private String cdgCntrName;
	private String cdgCntrContinent;
	private String cdgCntrLocal;
	
	public String getCdgCntrCode() {
		return cdgCntrCode;
	}
	
	public String getCdgCntrName() {
		return cdgCntrName;
	}
	
	public String getCdgCntrContinent() {
		return cdgCntrContinent;
	}
	
	public String getCdgCntrLocal() {
		return cdgCntrLocal;
	}
	
	public void setCdgCntrCode(String cdgCntrCode) {
		this.cdgCntrCode = cdgCntrCode;
	}
	
	public void setCdgCntrName(String cdgCntrName) {
		this.cdgCntrName = cdgCntrName;
	}
	
	public void setCdgCntrContinent(String cdgCntrContinent) {
		this.cdgCntrContinent = cdgCntrContinent;
	}
	
	public void setCdgCntrLocal(String cdgCntrLocal) {
		this.cdgCntrLocal = cdgCntrLocal;
	}
	
}
