/*
 * Holds ten String values in a serializable bean, with one getter and one setter each and no other
 * logic. The accessors for portCountryName sit among the setters near the end rather than with the
 * other getters, but they work the same way.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class PortOfDischargeDomain implements Serializable {

	private String vessel;
	private String voyage;
	private String bcolor;
	private String fcolor;
	private String portinit;
	private String portName;
	private String portPurecode;
	/**
	 * portCountry and portCountryName are separate fields, and setting one leaves the other as it
	 * was. A caller that changes one must set the other to keep them consistent.
	 */
	private String portCountry;
	private String portCountryName;
	/**
	 * portCode is set and read independently of portPurecode, and no value here is derived from
	 * another field.
	 */
	private String portCode;

	public String getVessel() {
		return vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public String getBcolor() {
		return bcolor;
	}

	public String getFcolor() {
		return fcolor;
	}

	public String getPortinit() {
		return portinit;
	}

	public String getPortName() {
		return portName;
	}

	public String getPortPurecode() {
		return portPurecode;
	}

	public String getPortCountry() {
		return portCountry;
	}

	public String getPortCode() {
		return portCode;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public void setBcolor(String bcolor) {
		this.bcolor = bcolor;
	}

	public void setFcolor(String fcolor) {
		this.fcolor = fcolor;
	}

	public void setPortinit(String portinit) {
		this.portinit = portinit;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public void setPortPurecode(String portPurecode) {
		this.portPurecode = portPurecode;
	}

	public void setPortCountry(String portCountry) {
		this.portCountry = portCountry;
	}

	public String getPortCountryName() {
		return portCountryName;
	}

	public void setPortCountryName(String portCountryName) {
		this.portCountryName = portCountryName;
	}

	public void setPortCode(String portCode) {
		this.portCode = portCode;
	}

}
