/*
 * Holds String properties with plain getters and setters, declared in two groups. The second group
 * starts at cyhFireCode and follows the first group's accessors. Where fields are declared has no
 * effect on behavior: default serialization and the computed serialVersionUID both order fields by
 * name, not by source position. Every value starts as null and is stored and returned without
 * checks.
 */
package com.evratia.rmi.domain.shiputility;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class VspShipDomain implements Serializable {
	private String vspShpClass;
	private String vspShpDischport;
	private String vspShpSpecialtype;
	private String vspShpOperator;
	/**
	 * vspShpPlanst has the same name as a field in EtvBaplieContDomain; this class holds its own
	 * copy and nothing here fills it from the other.
	 */
	private String vspShpPlanst;
	/**
	 * vspShpWeight is text, so numeric use needs a caller-side parse. Double.parseDouble fails on
	 * null or non-numeric content.
	 */
	private String vspShpWeight;
	private String vspShpStatus;
	private String vspShpPlanGcno;
	private String vspShpOverslot;
	private String vspShpHazaimdg;
	/**
	 * vspShpCompdate and vspShpComptime (below) split one moment into two Strings that are never
	 * joined or validated here.
	 */
	private String vspShpCompdate;
	private String vspShpPoint;
	private String vspShpIso;
	private String vspShpConttype;
	private String vspShpCommodity;
	/**
	 * vspShpNextvessel and vspShpNextvoyage are independent of vspShpVessel and vspShpVoyage
	 * declared in the second group.
	 */
	private String vspShpNextvessel;
	private String vspShpNextvoyage;
	/**
	 * vspShpEstlocation and vspShpLocation (second group) are two unrelated fields; setting one
	 * leaves the other as it was.
	 */
	private String vspShpEstlocation;
	private String vspShpContno;
	private String vspShpComptime;

	public String getVspShpClass() {
		return vspShpClass;
	}

	public void setVspShpClass(String vspShpClass) {
		this.vspShpClass = vspShpClass;
	}

	public String getVspShpDischport() {
		return vspShpDischport;
	}

	public void setVspShpDischport(String vspShpDischport) {
		this.vspShpDischport = vspShpDischport;
	}

	public String getVspShpSpecialtype() {
		return vspShpSpecialtype;
	}

	public void setVspShpSpecialtype(String vspShpSpecialtype) {
		this.vspShpSpecialtype = vspShpSpecialtype;
	}

	public String getVspShpOperator() {
		return vspShpOperator;
	}

	public void setVspShpOperator(String vspShpOperator) {
		this.vspShpOperator = vspShpOperator;
	}

	public String getVspShpPlanst() {
		return vspShpPlanst;
	}

	public void setVspShpPlanst(String vspShpPlanst) {
		this.vspShpPlanst = vspShpPlanst;
	}

	public String getVspShpWeight() {
		return vspShpWeight;
	}

	public void setVspShpWeight(String vspShpWeight) {
		this.vspShpWeight = vspShpWeight;
	}

	public String getVspShpStatus() {
		return vspShpStatus;
	}

	public void setVspShpStatus(String vspShpStatus) {
		this.vspShpStatus = vspShpStatus;
	}

	public String getVspShpPlanGcno() {
		return vspShpPlanGcno;
	}

	public void setVspShpPlanGcno(String vspShpPlanGcno) {
		this.vspShpPlanGcno = vspShpPlanGcno;
	}

	public String getVspShpOverslot() {
		return vspShpOverslot;
	}

	public void setVspShpOverslot(String vspShpOverslot) {
		this.vspShpOverslot = vspShpOverslot;
	}

	public String getVspShpHazaimdg() {
		return vspShpHazaimdg;
	}

	public void setVspShpHazaimdg(String vspShpHazaimdg) {
		this.vspShpHazaimdg = vspShpHazaimdg;
	}

	public String getVspShpCompdate() {
		return vspShpCompdate;
	}

	public void setVspShpCompdate(String vspShpCompdate) {
		this.vspShpCompdate = vspShpCompdate;
	}

	public String getVspShpPoint() {
		return vspShpPoint;
	}

	public void setVspShpPoint(String vspShpPoint) {
		this.vspShpPoint = vspShpPoint;
	}

	public String getVspShpIso() {
		return vspShpIso;
	}

	public void setVspShpIso(String vspShpIso) {
		this.vspShpIso = vspShpIso;
	}

	public String getVspShpConttype() {
		return vspShpConttype;
	}

	public void setVspShpConttype(String vspShpConttype) {
		this.vspShpConttype = vspShpConttype;
	}

	public String getVspShpCommodity() {
		return vspShpCommodity;
	}

	public void setVspShpCommodity(String vspShpCommodity) {
		this.vspShpCommodity = vspShpCommodity;
	}

	public String getVspShpNextvessel() {
		return vspShpNextvessel;
	}

	public void setVspShpNextvessel(String vspShpNextvessel) {
		this.vspShpNextvessel = vspShpNextvessel;
	}

	public String getVspShpNextvoyage() {
		return vspShpNextvoyage;
	}

	public void setVspShpNextvoyage(String vspShpNextvoyage) {
		this.vspShpNextvoyage = vspShpNextvoyage;
	}

	public String getVspShpEstlocation() {
		return vspShpEstlocation;
	}

	public void setVspShpEstlocation(String vspShpEstlocation) {
		this.vspShpEstlocation = vspShpEstlocation;
	}

	public String getVspShpContno() {
		return vspShpContno;
	}

	public void setVspShpContno(String vspShpContno) {
		this.vspShpContno = vspShpContno;
	}

	public String getVspShpComptime() {
		return vspShpComptime;
	}

	public void setVspShpComptime(String vspShpComptime) {
		this.vspShpComptime = vspShpComptime;
	}

	private String cyhFireCode;
	private String vspShpVessel;
	private String vspShpVoyage;
	private String vspShpDisload;
	private String vspShpStowage;
	/**
	 * vspShpPlanseq is a String here, while JobOrderListDomain holds a field of the same name as a
	 * double. Moving a value between them needs parsing or formatting.
	 */
	private String vspShpPlanseq;
	private String vspShpQueuename;
	private String vspShpFinalport;
	private String vspShpLocation;

	/**
	 * The getter is spelled getcyhFireCode with a lowercase c, while the setter is setCyhFireCode.
	 * Code that looks the getter up by the exact name getCyhFireCode will not find it.
	 * java.beans.Introspector still derives the same property name, cyhFireCode, from both
	 * methods.
	 */
	public String getcyhFireCode() {
		return cyhFireCode;
	}

	public void setCyhFireCode(String cyhFireCode) {
		this.cyhFireCode = cyhFireCode;
	}

	public String getVspShpVessel() {
		return vspShpVessel;
	}

	public void setVspShpVessel(String vspShpVessel) {
		this.vspShpVessel = vspShpVessel;
	}

	public String getVspShpVoyage() {
		return vspShpVoyage;
	}

	public void setVspShpVoyage(String vspShpVoyage) {
		this.vspShpVoyage = vspShpVoyage;
	}

	public String getVspShpDisload() {
		return vspShpDisload;
	}

	public void setVspShpDisload(String vspShpDisload) {
		this.vspShpDisload = vspShpDisload;
	}

	public String getVspShpStowage() {
		return vspShpStowage;
	}

	public void setVspShpStowage(String vspShpStowage) {
		this.vspShpStowage = vspShpStowage;
	}

	public String getVspShpPlanseq() {
		return vspShpPlanseq;
	}

	public void setVspShpPlanseq(String vspShpPlanseq) {
		this.vspShpPlanseq = vspShpPlanseq;
	}

	public String getVspShpQueuename() {
		return vspShpQueuename;
	}

	public void setVspShpQueuename(String vspShpQueuename) {
		this.vspShpQueuename = vspShpQueuename;
	}

	public String getVspShpFinalport() {
		return vspShpFinalport;
	}

	public void setVspShpFinalport(String vspShpFinalport) {
		this.vspShpFinalport = vspShpFinalport;
	}

	public String getVspShpLocation() {
		return vspShpLocation;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setVspShpLocation(String vspShpLocation) {
		this.vspShpLocation = vspShpLocation;
	}
}
