/*
 * Holds one container record as a flat set of text values that callers fill through setters and
 * read back through getters, with no logic in between. Every field is a String that stays null
 * until its setter runs, and each getter returns exactly the reference last stored, so null, empty
 * or padded input comes back unchanged. The contSize field and its accessors sit apart from the
 * etvCcll group but behave the same way. Because every field is a String, a whole instance can be
 * written and read through Java serialization.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

public class ColdltContDomain implements Serializable{
	
	/**
	 * Kept outside the etvCcll group; nothing in this class derives it from, or checks it against,
	 * etvCcllContiso or etvCcllConttype.
	 */
	private String contSize;
	
	/**
	 * Returns null if setContSize has never been called on this instance.
	 */
	public String getContSize() {
		return contSize;
	}

	/**
	 * Stores the value as given, with no trimming, length check or null check.
	 */
	public void setContSize(String contSize) {
		this.contSize = contSize;
	}

	/**
	 * Each etvCcll field follows one pattern: a private String with a plain getter and setter,
	 * listed in the same order as the accessors below. None is required, so a record with only
	 * some fields set is valid as far as this class is concerned.
	 */
	private String etvCcllDocsend;
	private String etvCcllVessel;
	private String etvCcllVoyage;
	private String etvCcllVsloper;
	private String etvCcllContqulf;
	private String etvCcllContno;
	private String etvCcllContiso;
	private String etvCcllFullempt;
	private String etvCcllClass;
	private String etvCcllDchgport;
	private String etvCcllDestport;
	private String etvCcllContstwg;
	/**
	 * etvCcllGroswqal and etvCcllGroswght are separate strings that nothing here combines or
	 * parses, so any number held in etvCcllGroswght stays text and the caller must convert it.
	 */
	private String etvCcllGroswqal;
	private String etvCcllGroswght;
	/**
	 * etvCcllTmprqulf and etvCcllTmprcont form another pair of independent strings; setting one
	 * neither fills nor clears the other.
	 */
	private String etvCcllTmprqulf;
	private String etvCcllTmprcont;
	/**
	 * etvCcllSealqulf and etvCcllSealno are likewise stored side by side with no link enforced
	 * between them.
	 */
	private String etvCcllSealqulf;
	private String etvCcllSealno;
	private String etvCcllDngrimdg;
	private String etvCcllDngrunno;
	private String etvCcllRefnnumb;
	/**
	 * The four Over fields are independent strings; setting one does not clear or default the
	 * others, and no numeric range is checked.
	 */
	private String etvCcllOverleng;
	private String etvCcllOverwidh;
	private String etvCcllOverhigh;
	private String etvCcllOverslot;
	private String etvCcllContcomm;
	/**
	 * etvCcllPlanconfirm through etvCcllCancelreturn are also plain strings, and this class
	 * enforces no fixed set of allowed values for them.
	 */
	private String etvCcllPlanconfirm;
	private String etvCcllDirectload;
	private String etvCcllReserved;
	private String etvCcllCutoff;
	private String etvCcllCancelreturn;
	/**
	 * etvCcllChgvessel and etvCcllChgvoyage are stored separately from etvCcllVessel and
	 * etvCcllVoyage; updating one pair leaves the other pair as it was.
	 */
	private String etvCcllChgvessel;
	private String etvCcllChgvoyage;
	private String etvCcllContrmks;
	private String etvCcllConttype;
	private String etvCcllTrckcode;
	private String etvCcllDirectyard;
	/**
	 * etvCcllRecvdate and etvCcllRecvtime stay as two strings rather than one date object; no
	 * format is enforced, so sorting or comparing them as text only works if the caller keeps a
	 * consistent, fixed-width format.
	 */
	private String etvCcllRecvdate;
	private String etvCcllRecvtime;
	
	/**
	 * Getters hand back the stored reference directly; because String is immutable, callers cannot
	 * change the record through the returned value.
	 */
	public String getEtvCcllDocsend() {
		return etvCcllDocsend;
	}
	public String getEtvCcllVessel() {
		return etvCcllVessel;
	}
	public String getEtvCcllVoyage() {
		return etvCcllVoyage;
	}
	public String getEtvCcllVsloper() {
		return etvCcllVsloper;
	}
	public String getEtvCcllContqulf() {
		return etvCcllContqulf;
	}
	public String getEtvCcllContno() {
		return etvCcllContno;
	}
	public String getEtvCcllContiso() {
		return etvCcllContiso;
	}
	public String getEtvCcllFullempt() {
		return etvCcllFullempt;
	}
	public String getEtvCcllClass() {
		return etvCcllClass;
	}
	public String getEtvCcllDchgport() {
		return etvCcllDchgport;
	}
	public String getEtvCcllDestport() {
		return etvCcllDestport;
	}
	public String getEtvCcllContstwg() {
		return etvCcllContstwg;
	}
	public String getEtvCcllGroswqal() {
		return etvCcllGroswqal;
	}
	public String getEtvCcllGroswght() {
		return etvCcllGroswght;
	}
	public String getEtvCcllTmprqulf() {
		return etvCcllTmprqulf;
	}
	public String getEtvCcllTmprcont() {
		return etvCcllTmprcont;
	}
	public String getEtvCcllSealqulf() {
		return etvCcllSealqulf;
	}
	public String getEtvCcllSealno() {
		return etvCcllSealno;
	}
	public String getEtvCcllDngrimdg() {
		return etvCcllDngrimdg;
	}
	public String getEtvCcllDngrunno() {
		return etvCcllDngrunno;
	}
	public String getEtvCcllRefnnumb() {
		return etvCcllRefnnumb;
	}
	public String getEtvCcllOverleng() {
		return etvCcllOverleng;
	}
	public String getEtvCcllOverwidh() {
		return etvCcllOverwidh;
	}
	public String getEtvCcllOverhigh() {
		return etvCcllOverhigh;
	}
	public String getEtvCcllOverslot() {
		return etvCcllOverslot;
	}
	public String getEtvCcllContcomm() {
		return etvCcllContcomm;
	}
	public String getEtvCcllPlanconfirm() {
		return etvCcllPlanconfirm;
	}
	public String getEtvCcllDirectload() {
		return etvCcllDirectload;
	}
	public String getEtvCcllReserved() {
		return etvCcllReserved;
	}
	public String getEtvCcllCutoff() {
		return etvCcllCutoff;
	}
	public String getEtvCcllCancelreturn() {
		return etvCcllCancelreturn;
	}
	public String getEtvCcllChgvessel() {
		return etvCcllChgvessel;
	}
	public String getEtvCcllChgvoyage() {
		return etvCcllChgvoyage;
	}
	public String getEtvCcllContrmks() {
		return etvCcllContrmks;
	}
	public String getEtvCcllConttype() {
		return etvCcllConttype;
	}
	public String getEtvCcllTrckcode() {
		return etvCcllTrckcode;
	}
	public String getEtvCcllDirectyard() {
		return etvCcllDirectyard;
	}
	public String getEtvCcllRecvdate() {
		return etvCcllRecvdate;
	}
	public String getEtvCcllRecvtime() {
		return etvCcllRecvtime;
	}
	/**
	 * Setters overwrite without any check, so a later call replaces an earlier value, and passing
	 * null returns a field to its initial state.
	 */
	public void setEtvCcllDocsend(String etvCcllDocsend) {
		this.etvCcllDocsend = etvCcllDocsend;
	}
	public void setEtvCcllVessel(String etvCcllVessel) {
		this.etvCcllVessel = etvCcllVessel;
	}
	public void setEtvCcllVoyage(String etvCcllVoyage) {
		this.etvCcllVoyage = etvCcllVoyage;
	}
	public void setEtvCcllVsloper(String etvCcllVsloper) {
		this.etvCcllVsloper = etvCcllVsloper;
	}
	public void setEtvCcllContqulf(String etvCcllContqulf) {
		this.etvCcllContqulf = etvCcllContqulf;
	}
	public void setEtvCcllContno(String etvCcllContno) {
		this.etvCcllContno = etvCcllContno;
	}
	public void setEtvCcllContiso(String etvCcllContiso) {
		this.etvCcllContiso = etvCcllContiso;
	}
	public void setEtvCcllFullempt(String etvCcllFullempt) {
		this.etvCcllFullempt = etvCcllFullempt;
	}
	public void setEtvCcllClass(String etvCcllClass) {
		this.etvCcllClass = etvCcllClass;
	}
	public void setEtvCcllDchgport(String etvCcllDchgport) {
		this.etvCcllDchgport = etvCcllDchgport;
	}
	public void setEtvCcllDestport(String etvCcllDestport) {
		this.etvCcllDestport = etvCcllDestport;
	}
	public void setEtvCcllContstwg(String etvCcllContstwg) {
		this.etvCcllContstwg = etvCcllContstwg;
	}
	public void setEtvCcllGroswqal(String etvCcllGroswqal) {
		this.etvCcllGroswqal = etvCcllGroswqal;
	}
	public void setEtvCcllGroswght(String etvCcllGroswght) {
		this.etvCcllGroswght = etvCcllGroswght;
	}
	public void setEtvCcllTmprqulf(String etvCcllTmprqulf) {
		this.etvCcllTmprqulf = etvCcllTmprqulf;
	}
	public void setEtvCcllTmprcont(String etvCcllTmprcont) {
		this.etvCcllTmprcont = etvCcllTmprcont;
	}
	public void setEtvCcllSealqulf(String etvCcllSealqulf) {
		this.etvCcllSealqulf = etvCcllSealqulf;
	}
	public void setEtvCcllSealno(String etvCcllSealno) {
		this.etvCcllSealno = etvCcllSealno;
	}
	public void setEtvCcllDngrimdg(String etvCcllDngrimdg) {
		this.etvCcllDngrimdg = etvCcllDngrimdg;
	}
	public void setEtvCcllDngrunno(String etvCcllDngrunno) {
		this.etvCcllDngrunno = etvCcllDngrunno;
	}
	public void setEtvCcllRefnnumb(String etvCcllRefnnumb) {
		this.etvCcllRefnnumb = etvCcllRefnnumb;
	}
	public void setEtvCcllOverleng(String etvCcllOverleng) {
		this.etvCcllOverleng = etvCcllOverleng;
	}
	public void setEtvCcllOverwidh(String etvCcllOverwidh) {
		this.etvCcllOverwidh = etvCcllOverwidh;
	}
	public void setEtvCcllOverhigh(String etvCcllOverhigh) {
		this.etvCcllOverhigh = etvCcllOverhigh;
	}
	public void setEtvCcllOverslot(String etvCcllOverslot) {
		this.etvCcllOverslot = etvCcllOverslot;
	}
	public void setEtvCcllContcomm(String etvCcllContcomm) {
		this.etvCcllContcomm = etvCcllContcomm;
	}
	public void setEtvCcllPlanconfirm(String etvCcllPlanconfirm) {
		this.etvCcllPlanconfirm = etvCcllPlanconfirm;
	}
	public void setEtvCcllDirectload(String etvCcllDirectload) {
		this.etvCcllDirectload = etvCcllDirectload;
	}
	public void setEtvCcllReserved(String etvCcllReserved) {
		this.etvCcllReserved = etvCcllReserved;
	}
	public void setEtvCcllCutoff(String etvCcllCutoff) {
		this.etvCcllCutoff = etvCcllCutoff;
	}
	public void setEtvCcllCancelreturn(String etvCcllCancelreturn) {
		this.etvCcllCancelreturn = etvCcllCancelreturn;
	}
	public void setEtvCcllChgvessel(String etvCcllChgvessel) {
		this.etvCcllChgvessel = etvCcllChgvessel;
	}
	public void setEtvCcllChgvoyage(String etvCcllChgvoyage) {
		this.etvCcllChgvoyage = etvCcllChgvoyage;
	}
	public void setEtvCcllContrmks(String etvCcllContrmks) {
		this.etvCcllContrmks = etvCcllContrmks;
	}
	public void setEtvCcllConttype(String etvCcllConttype) {
		this.etvCcllConttype = etvCcllConttype;
	}
	public void setEtvCcllTrckcode(String etvCcllTrckcode) {
		this.etvCcllTrckcode = etvCcllTrckcode;
	}
	public void setEtvCcllDirectyard(String etvCcllDirectyard) {
		this.etvCcllDirectyard = etvCcllDirectyard;
	}
	public void setEtvCcllRecvdate(String etvCcllRecvdate) {
		this.etvCcllRecvdate = etvCcllRecvdate;
	}
	public void setEtvCcllRecvtime(String etvCcllRecvtime) {
		this.etvCcllRecvtime = etvCcllRecvtime;
	}
	
	
	
}
