/*
 * Gathers in one bean fields from several prefixed groups, ten etvCcll, ten vspShp, fourteen
 * cycRehd, five cycData and two etvBapl properties, plus vessel, voyage, inVessel, inVoyage,
 * contCancel, contStatus and cycSealNo. All are Strings except the ints cycRehdSeq and
 * cycRehdPoint. Every accessor stores or returns its field as given, and no group is copied into
 * another, so comparing etvCcllContno with vspShpContno, for instance, is left to the code that
 * fills and reads the bean.
 */
package com.evratia.rmi.domain.shiputility;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class CllLoadingCrossCheckDomain implements Serializable {
	/**
	 * With forty-eight fields and no serialVersionUID, the default identifier depends on all of
	 * them, so any added, removed or retyped field makes instances serialized under the old shape
	 * unreadable; equals and hashCode are Object's, so two beans with identical values are not
	 * equal.
	 */
	private String cycRehdNewvv;
	/**
	 * cycDataOldval and cycDataNewval are independent: setting the new value does not move the
	 * current one into the old, so a caller recording a change must set both.
	 */
	private String cycDataOldval;
	private String cycDataNewval;
	private String etvCcllClass;
	private String vspShpVoyage;
	private String vspShpDischport;
	private String vspShpOperator;
	/**
	 * contCancel and etvCcllCancelreturn are free text with no allowed values checked; an empty
	 * string and null are kept distinct.
	 */
	private String contCancel;
	/**
	 * Old and new pairs such as cycRehdOldData and cycRehdNewData, Oldvv and Newvv, Oldpod and
	 * Newpod, Oldcls and Newcls match by name only; nothing here fills one from the other or
	 * checks that they differ.
	 */
	private String cycRehdNewData;
	/**
	 * The four Contno fields, etvCcllContno, vspShpContno, cycDataContno and cycRehdContno, are
	 * stored separately and are not checked against one another here.
	 */
	private String etvCcllContno;
	private String cycDataFieldname;
	private String etvBaplVoyage;
	private String etvCcllDchgport;
	private String cycRehdOldvv;
	private String inVessel;
	private String cycRehdOldpod;
	private String cycRehdNewpod;
	/**
	 * vspShpWeight and etvCcllGroswght are both text, so comparing them as strings is not numeric:
	 * by compareTo, 9000 is greater than 10000.
	 */
	private String vspShpWeight;
	private String vspShpContno;
	private String vspShpLocation;
	/**
	 * cycRehdSeq is an int starting at 0, so an unset sequence and a real 0 are the same value;
	 * its setter also accepts negatives.
	 */
	private int cycRehdSeq;
	private String vspShpClass;
	private String vspShpStatus;
	private String etvCcllGroswght;
	/**
	 * cycSealNo and etvCcllSealNo are separate Strings, and comparing them is left to callers;
	 * with String.equals, values that differ only in letter case count as different.
	 */
	private String cycSealNo;
	private String cycDataUserid;
	private String cycRehdOldcls;
	private String cycRehdNewcls;
	private String cycRehdCode;
	private String etvBaplVessel;
	/**
	 * The plain vessel and voyage sit beside each group's own vessel and voyage fields and
	 * inVessel and inVoyage; none is derived from another, so a caller must set this pair itself.
	 */
	private String vessel;
	private String voyage;
	private String etvCcllSealNo;
	private String vspShpPoint;
	private String etvCcllCancelreturn;
	private String etvCcllFullempt;
	private String vspShpVessel;
	private String inVoyage;
	private String etvCcllVsloper;
	private String cycRehdOldData;
	/**
	 * contStatus and vspShpStatus are separate free-text fields; neither is checked against a set
	 * of values nor copied into the other.
	 */
	private String contStatus;
	private String cycRehdUser;
	private String cycDataContno;
	private String cycRehdContno;
	/**
	 * cycRehdPoint is an int while vspShpPoint is a String, so moving a value between them needs
	 * parsing; Integer.parseInt throws NumberFormatException for non-numeric text and for null.
	 */
	private int cycRehdPoint;
	private String etvCcllVessel;
	private String cycRehdOperator;
	private String etvCcllVoyage;

	/**
	 * Accessor names follow the fields exactly, for example getEtvCcllGroswght and
	 * getEtvCcllFullempt, so bindings by property name must use those spellings.
	 */
	public String getCycRehdNewvv() {
		return cycRehdNewvv;
	}

	public void setCycRehdNewvv(String cycRehdNewvv) {
		this.cycRehdNewvv = cycRehdNewvv;
	}

	public String getCycDataOldval() {
		return cycDataOldval;
	}

	public void setCycDataOldval(String cycDataOldval) {
		this.cycDataOldval = cycDataOldval;
	}

	public String getCycDataNewval() {
		return cycDataNewval;
	}

	public void setCycDataNewval(String cycDataNewval) {
		this.cycDataNewval = cycDataNewval;
	}

	public String getEtvCcllClass() {
		return etvCcllClass;
	}

	public void setEtvCcllClass(String etvCcllClass) {
		this.etvCcllClass = etvCcllClass;
	}

	public String getVspShpVoyage() {
		return vspShpVoyage;
	}

	public void setVspShpVoyage(String vspShpVoyage) {
		this.vspShpVoyage = vspShpVoyage;
	}

	public String getVspShpDischport() {
		return vspShpDischport;
	}

	public void setVspShpDischport(String vspShpDischport) {
		this.vspShpDischport = vspShpDischport;
	}

	public String getVspShpOperator() {
		return vspShpOperator;
	}

	public void setVspShpOperator(String vspShpOperator) {
		this.vspShpOperator = vspShpOperator;
	}

	public String getContCancel() {
		return contCancel;
	}

	public void setContCancel(String contCancel) {
		this.contCancel = contCancel;
	}

	public String getCycRehdNewData() {
		return cycRehdNewData;
	}

	public void setCycRehdNewData(String cycRehdNewData) {
		this.cycRehdNewData = cycRehdNewData;
	}

	public String getEtvCcllContno() {
		return etvCcllContno;
	}

	public void setEtvCcllContno(String etvCcllContno) {
		this.etvCcllContno = etvCcllContno;
	}

	public String getCycDataFieldname() {
		return cycDataFieldname;
	}

	public void setCycDataFieldname(String cycDataFieldname) {
		this.cycDataFieldname = cycDataFieldname;
	}

	public String getEtvBaplVoyage() {
		return etvBaplVoyage;
	}

	public void setEtvBaplVoyage(String etvBaplVoyage) {
		this.etvBaplVoyage = etvBaplVoyage;
	}

	public String getEtvCcllDchgport() {
		return etvCcllDchgport;
	}

	public void setEtvCcllDchgport(String etvCcllDchgport) {
		this.etvCcllDchgport = etvCcllDchgport;
	}

	public String getCycRehdOldvv() {
		return cycRehdOldvv;
	}

	public void setCycRehdOldvv(String cycRehdOldvv) {
		this.cycRehdOldvv = cycRehdOldvv;
	}

	public String getInVessel() {
		return inVessel;
	}

	public void setInVessel(String inVessel) {
		this.inVessel = inVessel;
	}

	public String getCycRehdOldpod() {
		return cycRehdOldpod;
	}

	public void setCycRehdOldpod(String cycRehdOldpod) {
		this.cycRehdOldpod = cycRehdOldpod;
	}

	public String getCycRehdNewpod() {
		return cycRehdNewpod;
	}

	public void setCycRehdNewpod(String cycRehdNewpod) {
		this.cycRehdNewpod = cycRehdNewpod;
	}

	public String getVspShpWeight() {
		return vspShpWeight;
	}

	public void setVspShpWeight(String vspShpWeight) {
		this.vspShpWeight = vspShpWeight;
	}

	public String getVspShpContno() {
		return vspShpContno;
	}

	public void setVspShpContno(String vspShpContno) {
		this.vspShpContno = vspShpContno;
	}

	public String getVspShpLocation() {
		return vspShpLocation;
	}

	public void setVspShpLocation(String vspShpLocation) {
		this.vspShpLocation = vspShpLocation;
	}

	public int getCycRehdSeq() {
		return cycRehdSeq;
	}

	public void setCycRehdSeq(int cycRehdSeq) {
		this.cycRehdSeq = cycRehdSeq;
	}

	public String getVspShpClass() {
		return vspShpClass;
	}

	public void setVspShpClass(String vspShpClass) {
		this.vspShpClass = vspShpClass;
	}

	public String getVspShpStatus() {
		return vspShpStatus;
	}

	public void setVspShpStatus(String vspShpStatus) {
		this.vspShpStatus = vspShpStatus;
	}

	public String getEtvCcllGroswght() {
		return etvCcllGroswght;
	}

	public void setEtvCcllGroswght(String etvCcllGroswght) {
		this.etvCcllGroswght = etvCcllGroswght;
	}

	public String getCycSealNo() {
		return cycSealNo;
	}

	public void setCycSealNo(String cycSealNo) {
		this.cycSealNo = cycSealNo;
	}

	public String getCycDataUserid() {
		return cycDataUserid;
	}

	public void setCycDataUserid(String cycDataUserid) {
		this.cycDataUserid = cycDataUserid;
	}

	public String getCycRehdOldcls() {
		return cycRehdOldcls;
	}

	public void setCycRehdOldcls(String cycRehdOldcls) {
		this.cycRehdOldcls = cycRehdOldcls;
	}

	public String getCycRehdNewcls() {
		return cycRehdNewcls;
	}

	public void setCycRehdNewcls(String cycRehdNewcls) {
		this.cycRehdNewcls = cycRehdNewcls;
	}

	public String getCycRehdCode() {
		return cycRehdCode;
	}

	public void setCycRehdCode(String cycRehdCode) {
		this.cycRehdCode = cycRehdCode;
	}

	public String getEtvBaplVessel() {
		return etvBaplVessel;
	}

	public void setEtvBaplVessel(String etvBaplVessel) {
		this.etvBaplVessel = etvBaplVessel;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getEtvCcllSealNo() {
		return etvCcllSealNo;
	}

	public void setEtvCcllSealNo(String etvCcllSealNo) {
		this.etvCcllSealNo = etvCcllSealNo;
	}

	public String getVspShpPoint() {
		return vspShpPoint;
	}

	public void setVspShpPoint(String vspShpPoint) {
		this.vspShpPoint = vspShpPoint;
	}

	public String getEtvCcllCancelreturn() {
		return etvCcllCancelreturn;
	}

	public void setEtvCcllCancelreturn(String etvCcllCancelreturn) {
		this.etvCcllCancelreturn = etvCcllCancelreturn;
	}

	public String getEtvCcllFullempt() {
		return etvCcllFullempt;
	}

	public void setEtvCcllFullempt(String etvCcllFullempt) {
		this.etvCcllFullempt = etvCcllFullempt;
	}

	public String getVspShpVessel() {
		return vspShpVessel;
	}

	public void setVspShpVessel(String vspShpVessel) {
		this.vspShpVessel = vspShpVessel;
	}

	public String getInVoyage() {
		return inVoyage;
	}

	public void setInVoyage(String inVoyage) {
		this.inVoyage = inVoyage;
	}

	public String getEtvCcllVsloper() {
		return etvCcllVsloper;
	}

	public void setEtvCcllVsloper(String etvCcllVsloper) {
		this.etvCcllVsloper = etvCcllVsloper;
	}

	public String getCycRehdOldData() {
		return cycRehdOldData;
	}

	public void setCycRehdOldData(String cycRehdOldData) {
		this.cycRehdOldData = cycRehdOldData;
	}

	public String getContStatus() {
		return contStatus;
	}

	public void setContStatus(String contStatus) {
		this.contStatus = contStatus;
	}

	public String getCycRehdUser() {
		return cycRehdUser;
	}

	public void setCycRehdUser(String cycRehdUser) {
		this.cycRehdUser = cycRehdUser;
	}

	public String getCycDataContno() {
		return cycDataContno;
	}

	public void setCycDataContno(String cycDataContno) {
		this.cycDataContno = cycDataContno;
	}

	public String getCycRehdContno() {
		return cycRehdContno;
	}

	public void setCycRehdContno(String cycRehdContno) {
		this.cycRehdContno = cycRehdContno;
	}

	public int getCycRehdPoint() {
		return cycRehdPoint;
	}

	public void setCycRehdPoint(int cycRehdPoint) {
		this.cycRehdPoint = cycRehdPoint;
	}

	public String getEtvCcllVessel() {
		return etvCcllVessel;
	}

	public void setEtvCcllVessel(String etvCcllVessel) {
		this.etvCcllVessel = etvCcllVessel;
	}

	public String getCycRehdOperator() {
		return cycRehdOperator;
	}

	public void setCycRehdOperator(String cycRehdOperator) {
		this.cycRehdOperator = cycRehdOperator;
	}

	public String getEtvCcllVoyage() {
		return etvCcllVoyage;
	}

	public void setEtvCcllVoyage(String etvCcllVoyage) {
		this.etvCcllVoyage = etvCcllVoyage;
	}
}
