/*
 * Holds nine String values in a serializable bean, with a getter and a setter for each and no
 * logic beyond storing and returning them. Getters are grouped first and setters after, in the
 * same field order. Values pass through untouched, with no trimming, validation or defaulting, so
 * null, empty strings and duplicates across instances are all accepted.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class OperatorCodeDomain implements Serializable{
	private String cdgOperCode;
	/**
	 * ContainerOperatorDomain has a field of the same name, but nothing here links the two; any
	 * match between them is made by the code that fills both.
	 */
	private String cdgOperName;
	private String cdgOperBcolor;
	private String cdgOperFcolor;
	private String cdgOperLevel;
	private String cdgOperCountry;
	private String cdgOperUsercode;
	private String cdgOperAddress;
	private String cdgOperCctHour;
	
	public String getCdgOperCode() {
		return cdgOperCode;
	}
	public String getCdgOperName() {
		return cdgOperName;
	}
	public String getCdgOperBcolor() {
		return cdgOperBcolor;
	}
	public String getCdgOperFcolor() {
		return cdgOperFcolor;
	}
	public String getCdgOperLevel() {
		return cdgOperLevel;
	}
	public String getCdgOperCountry() {
		return cdgOperCountry;
	}
	public String getCdgOperUsercode() {
		return cdgOperUsercode;
	}
	public String getCdgOperAddress() {
		return cdgOperAddress;
	}
	public String getCdgOperCctHour() {
		return cdgOperCctHour;
	}
	
	public void setCdgOperCode(String cdgOperCode) {
		this.cdgOperCode = cdgOperCode;
	}
	public void setCdgOperName(String cdgOperName) {
		this.cdgOperName = cdgOperName;
	}
	public void setCdgOperBcolor(String cdgOperBcolor) {
		this.cdgOperBcolor = cdgOperBcolor;
	}
	public void setCdgOperFcolor(String cdgOperFcolor) {
		this.cdgOperFcolor = cdgOperFcolor;
	}
	public void setCdgOperLevel(String cdgOperLevel) {
		this.cdgOperLevel = cdgOperLevel;
	}
	public void setCdgOperCountry(String cdgOperCountry) {
		this.cdgOperCountry = cdgOperCountry;
	}
	public void setCdgOperUsercode(String cdgOperUsercode) {
		this.cdgOperUsercode = cdgOperUsercode;
	}
	public void setCdgOperAddress(String cdgOperAddress) {
		this.cdgOperAddress = cdgOperAddress;
	}
	public void setCdgOperCctHour(String cdgOperCctHour) {
		this.cdgOperCctHour = cdgOperCctHour;
	}
}
