/*
 * Carries one summary row as plain mutable state: each field is set and read through its own
 * getter and setter pair, with no logic, checks or derived values between them. String fields
 * start as null and the three int fields start at 0 until a setter runs, so a row that was never
 * filled reports a count of 0 rather than an absence. The class implements Serializable without
 * declaring serialVersionUID, so the JVM computes one from the class shape, and any field added,
 * removed or retyped makes older serialized rows unreadable.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

public class MovinsSummaryDomain implements Serializable{
	
	private String vspMovVessel;
	private String vspMovVoyage;
	/**
	 * Held as an int, so an unset sequence reads as 0 and cannot be told apart from a real 0.
	 */
	private int    vspMovSeq;
	private String vspMovDischport;
	private String vspMovCommodity;
	private String vspMovConttype;
	private String vspMovOverslot;
	private String vspMovImdg;
	private String vspMovHandle;
	private String vspMovShiftclass;
	private String vspMovStatus;
	private String vspMovContsize;
	/**
	 * vspMovTotal and vspMovProfile are independent counts; no code here ties one to the other or
	 * to vspMovSeq.
	 */
	private int vspMovTotal;
	private int vspMovProfile;
	private String iso;
	
	/**
	 * The pod and cls colour fields come in two pairs of Strings; the setters store whatever text
	 * is passed, so any format check falls to the code that writes or reads them.
	 */
	private String podBcolor;
	private String podFcolor;
	
	private String clsBcolor;
	private String clsFcolor;
	
	public String getVspMovVessel() {
		return vspMovVessel;
	}
	public void setVspMovVessel(String vspMovVessel) {
		this.vspMovVessel = vspMovVessel;
	}
	public String getVspMovVoyage() {
		return vspMovVoyage;
	}
	public void setVspMovVoyage(String vspMovVoyage) {
		this.vspMovVoyage = vspMovVoyage;
	}
	public int getVspMovSeq() {
		return vspMovSeq;
	}
	public void setVspMovSeq(int vspMovSeq) {
		this.vspMovSeq = vspMovSeq;
	}
	public String getVspMovDischport() {
		return vspMovDischport;
	}
	public void setVspMovDischport(String vspMovDischport) {
		this.vspMovDischport = vspMovDischport;
	}
	public String getVspMovCommodity() {
		return vspMovCommodity;
	}
	public void setVspMovCommodity(String vspMovCommodity) {
		this.vspMovCommodity = vspMovCommodity;
	}
	public String getVspMovConttype() {
		return vspMovConttype;
	}
	public void setVspMovConttype(String vspMovConttype) {
		this.vspMovConttype = vspMovConttype;
	}
	public String getVspMovOverslot() {
		return vspMovOverslot;
	}
	public void setVspMovOverslot(String vspMovOverslot) {
		this.vspMovOverslot = vspMovOverslot;
	}
	public String getVspMovImdg() {
		return vspMovImdg;
	}
	public void setVspMovImdg(String vspMovImdg) {
		this.vspMovImdg = vspMovImdg;
	}
	public String getVspMovHandle() {
		return vspMovHandle;
	}
	public void setVspMovHandle(String vspMovHandle) {
		this.vspMovHandle = vspMovHandle;
	}
	public String getVspMovShiftclass() {
		return vspMovShiftclass;
	}
	public void setVspMovShiftclass(String vspMovShiftclass) {
		this.vspMovShiftclass = vspMovShiftclass;
	}
	public String getVspMovStatus() {
		return vspMovStatus;
	}
	public void setVspMovStatus(String vspMovStatus) {
		this.vspMovStatus = vspMovStatus;
	}
	public String getVspMovContsize() {
		return vspMovContsize;
	}
	public void setVspMovContsize(String vspMovContsize) {
		this.vspMovContsize = vspMovContsize;
	}
	public int getVspMovTotal() {
		return vspMovTotal;
	}
	public void setVspMovTotal(int vspMovTotal) {
		this.vspMovTotal = vspMovTotal;
	}
	public int getVspMovProfile() {
		return vspMovProfile;
	}
	public void setVspMovProfile(int vspMovProfile) {
		this.vspMovProfile = vspMovProfile;
	}
	public String getIso() {
		return iso;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	public String getPodBcolor() {
		return podBcolor;
	}
	public void setPodBcolor(String podBcolor) {
		this.podBcolor = podBcolor;
	}
	public String getPodFcolor() {
		return podFcolor;
	}
	public void setPodFcolor(String podFcolor) {
		this.podFcolor = podFcolor;
	}
	public String getClsBcolor() {
		return clsBcolor;
	}
	public void setClsBcolor(String clsBcolor) {
		this.clsBcolor = clsBcolor;
	}
	public String getClsFcolor() {
		return clsFcolor;
	}
	public void setClsFcolor(String clsFcolor) {
		this.clsFcolor = clsFcolor;
	}
}
