/*
 * Carries one vessel, voyage and operator row as a serializable set of String fields, with one
 * getter and one setter per field and no other logic. Values are stored and returned exactly as
 * given, including null.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class VoyageOperatorDomain  implements  Serializable{

	private String  vsbVoyoVessel;
	private String  vsbVoyoVoyage;
	private String  vsbVoyoOper;
    /**
     * Colour values are opaque strings with no format check.
     */
    private String  vsbVoyoBcolor;
    private String  vsbVoyoFcolor;
    private String  vsbVoyoOperinit;
	private String  outservice;
	private String  vsbVoyoExteIn;
	private String  vsbVoyoExteOut;
	/**
	 * The date and the time are held as two separate strings and are never combined, unlike
	 * VoyageDomain's berthing pair.
	 */
	private String  vsbVoyoCctDate;
	private String  vsbVoyoCctTime;
	
	public String getVsbVoyoVessel() {
		return vsbVoyoVessel;
	}
	public String getVsbVoyoVoyage() {
		return vsbVoyoVoyage;
	}
	public String getVsbVoyoOper() {
		return vsbVoyoOper;
	}
	public String getVsbVoyoBcolor() {
		return vsbVoyoBcolor;
	}
	public String getVsbVoyoFcolor() {
		return vsbVoyoFcolor;
	}
	public String getVsbVoyoOperinit() {
		return vsbVoyoOperinit;
	}
	public String getOutservice() {
		return outservice;
	}
	public String getVsbVoyoExteIn() {
		return vsbVoyoExteIn;
	}
	public String getVsbVoyoExteOut() {
		return vsbVoyoExteOut;
	}
	public String getVsbVoyoCctDate() {
		return vsbVoyoCctDate;
	}
	public String getVsbVoyoCctTime() {
		return vsbVoyoCctTime;
	}
	/**
	 * Setters do no validation or trimming, and setting one field never changes another.
	 */
	public void setVsbVoyoVessel(String vsbVoyoVessel) {
		this.vsbVoyoVessel = vsbVoyoVessel;
	}
	public void setVsbVoyoVoyage(String vsbVoyoVoyage) {
		this.vsbVoyoVoyage = vsbVoyoVoyage;
	}
	public void setVsbVoyoOper(String vsbVoyoOper) {
		this.vsbVoyoOper = vsbVoyoOper;
	}
	public void setVsbVoyoBcolor(String vsbVoyoBcolor) {
		this.vsbVoyoBcolor = vsbVoyoBcolor;
	}
	public void setVsbVoyoFcolor(String vsbVoyoFcolor) {
		this.vsbVoyoFcolor = vsbVoyoFcolor;
	}
	public void setVsbVoyoOperinit(String vsbVoyoOperinit) {
		this.vsbVoyoOperinit = vsbVoyoOperinit;
	}
	public void setOutservice(String outservice) {
		this.outservice = outservice;
	}
	public void setVsbVoyoExteIn(String vsbVoyoExteIn) {
		this.vsbVoyoExteIn = vsbVoyoExteIn;
	}
	public void setVsbVoyoExteOut(String vsbVoyoExteOut) {
		this.vsbVoyoExteOut = vsbVoyoExteOut;
	}
	public void setVsbVoyoCctDate(String vsbVoyoCctDate) {
		this.vsbVoyoCctDate = vsbVoyoCctDate;
	}
	public void setVsbVoyoCctTime(String vsbVoyoCctTime) {
		this.vsbVoyoCctTime = vsbVoyoCctTime;
	}
}
