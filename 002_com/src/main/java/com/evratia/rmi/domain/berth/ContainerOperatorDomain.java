/*
 * Holds eleven String values as a mutable serializable JavaBean, with one getter and one setter
 * per field and no other logic. Callers fill it through setters and read it back through getters.
 * No field is checked, trimmed or converted, so null, empty or malformed text passes through as
 * given. No serialVersionUID is declared, so the runtime derives one from the class shape. Any
 * added, removed or retyped member changes that value, and instances serialized before such a
 * change will not read back after it.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class ContainerOperatorDomain implements Serializable {

	private String vsbVoyoVessel;
	private String vsbVoyoVoyage;
	private String vsbVoyoOper;
	private String cdgOperName;
	private String vsbVoyoBcolor;
	private String vsbVoyoFcolor;
	private String vsbVoyoOperinit;
	private String vsbVoyoExteIn;
	private String vsbVoyoExteOut;
	private String vsbVoyoCctDate;
	private String vsbVoyoCctTime;
	
	public String getVsbVoyoVessel() {
		return vsbVoyoVessel;
	}
	public String getVsbVoyoVoyage() {
		return vsbVoyoVoyage;
	}
	public String getVsbVoyoOper() {
		return vsbVoyoOper;
	}
	public String getCdgOperName() {
		return cdgOperName;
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
	
	public void setVsbVoyoVessel(String vsbVoyoVessel) {
		this.vsbVoyoVessel = vsbVoyoVessel;
	}
	public void setVsbVoyoVoyage(String vsbVoyoVoyage) {
		this.vsbVoyoVoyage = vsbVoyoVoyage;
	}
	public void setVsbVoyoOper(String vsbVoyoOper) {
		this.vsbVoyoOper = vsbVoyoOper;
	}
	public void setCdgOperName(String cdgOperName) {
		this.cdgOperName = cdgOperName;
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
	/**
	 * The parameter is named vsbVoyoExteLoad, yet the value is stored in vsbVoyoExteIn and
	 * returned by getVsbVoyoExteIn.
	 */
	public void setVsbVoyoExteIn(String vsbVoyoExteLoad) {
		this.vsbVoyoExteIn = vsbVoyoExteLoad;
	}
	/**
	 * Same pattern: the value passed as vsbVoyoExteDisch is stored in vsbVoyoExteOut.
	 */
	public void setVsbVoyoExteOut(String vsbVoyoExteDisch) {
		this.vsbVoyoExteOut = vsbVoyoExteDisch;
	}
	public void setVsbVoyoCctDate(String vsbVoyoCctDate) {
		this.vsbVoyoCctDate = vsbVoyoCctDate;
	}
	public void setVsbVoyoCctTime(String vsbVoyoCctTime) {
		this.vsbVoyoCctTime = vsbVoyoCctTime;
	}

}
