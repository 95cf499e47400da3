/*
 * Carries one vessel, voyage and port row as a serializable set of plain fields, read and written
 * through getters and setters with no other logic; every field is a String except number.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class VoyagePortDomain  implements  Serializable{

	private String  vessel;
	private String  voyage;
	private String  port;
    private String  bcolor;
    private String  fcolor;
	private String  portinit;
	private String outservice;
	/**
	 * A primitive double, so it defaults to 0.0 rather than null and cannot show an unset value,
	 * while every other field starts as null.
	 */
	private double  number;
	
	
	public String getVessel() {
		return vessel;
	}
	public String getVoyage() {
		return voyage;
	}
	public String getPort() {
		return port;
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
	public double getNumber() {
		return number;
	}
	public String getOutservice() {
		return outservice;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	public void setPort(String port) {
		this.port = port;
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
	/**
	 * Stores any double, including negative, NaN or infinite values, without checks.
	 */
	public void setNumber(double number) {
		this.number = number;
	}
	public void setOutservice(String outservice) {
		this.outservice = outservice;
	}
	
	
	
	
	
}
