/*
 * Holds one flat, serializable record of string values: vessel and voyage, then prefixed groups
 * (cdyclss, cdgoper, vsb, cdgP, cdc, mchn, cdv, vsboper) and cdgLaneCombo. Each field is a plain
 * private String, reached only through a matching getter and setter pair that stores or returns
 * the reference with no checks, parsing or derived values. No field depends on another, so setters
 * can be called in any order, and any field left unset reads back as null. The class overrides
 * neither equals nor hashCode, so two instances holding identical values still compare unequal and
 * hash by identity.
 */
package com.evratia.rmi.domain.general;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java computes one from the class structure. Adding,
 * removing or retyping a field changes that value, so both ends of a serialized exchange must load
 * the same shape of this class or reading a stream fails.
 */
public class CodeRemarkDomain implements Serializable {
	/**
	 * Vessel and voyage are declared first but their accessors come later; default serialization
	 * works on fields, so where methods sit in the class does not matter.
	 */
	private String vessel;
	private String voyage;
	
			
	/**
	 * The cdyclss fields, like each later group, are stored side by side with no link between
	 * them; setting the code never fills in the description, group or colour values.
	 */
	private String cdyclssCode;
	
	private String cdyclssDescription;
	
	private String cdyclssGroup;
	
	/**
	 * Each group keeps its Bcolor and Fcolor as separate strings; no format is checked here, so
	 * whatever text a caller sets is returned unchanged.
	 */
	private String cdyclssBcolor;
	
	private String cdyclssFcolor;
	
	private String cdgoperCode;
	
	private String cdgoperName;
	
	private String cdgoperBcolor;
	
	private String cdgoperFcolor;
	
	private String cdgoperLevel;
	
	private String cdgoperCountry;
	
	private String cdgoperUsercode;
	
	private String cdgoperAddress;
	
	/**
	 * The active value is kept as a String, not a boolean, so callers must agree on its text form;
	 * null, empty and any other text are all accepted.
	 */
	private String cdgoperActive;
	
	private String vsbport;
	
	private String vsbbcolor;
	
	private String vsbfcolor;
	
	private String vsbinit;
	
	/**
	 * Storing the number as a String keeps its text exactly as set, for example "007" stays "007"
	 * rather than becoming the int 7.
	 */
	private String vsbnumber;
	
	private String cdgPcode;
	
	private String cdgPpure;
	
	private String cdgPname;
	
	private String cdgPcountry;
	
	private String cdgPbcolor;
	
	private String cdgPfcolor;
	
	/**
	 * The cdc group has only a code and two colour strings; the other groups carry more fields.
	 */
	private String cdcCode;
	
	private String cdcBcolor;
	
	private String cdcFcolor;
	
	private String mchnCode;
	
	private String mchnType;
	
	/**
	 * Height, weight and capacity are Strings, so any arithmetic needs parsing by the caller, and
	 * sorting them as text gives lexicographic order, where "9" sorts after "10".
	 */
	private String mchnHeight;
	
	private String mchnWeight;
	
	private String mchnCapacity;
	
	private String mchnStatus;
	
	private String mchnBcolor;
	
	private String mchnFcolor;
	
	private String mchnOnoff;
	
	/**
	 * Date and time are stored as two separate strings, so a caller that needs one moment must
	 * join them itself; nothing checks that the two fields were set together.
	 */
	private String mchnLastdate;
	
	private String mchnLasttime;
	
	/**
	 * mchnStatus2 is independent of mchnStatus; setting one never changes or clears the other.
	 */
	private String mchnStatus2;
	
	private String mchnAnumber;
	
	private String mchnYtpoolname;
	
	private String mchnCposition;
	
	private String mchnTposition;
	
	private String mchnYtrfidpos;
	
	/**
	 * As with the last date and time, the date and time here are separate unchecked strings.
	 */
	private String mchnYtrfiddate;
	
	private String mchnYtrfidtime;
	
	private String mchnYtpath;
	
	private String mchnFromcvrg;
	
	private String mchnTocvrg;
	
	private String mchnVirtual;
	
	private String cdvLane;
	
	private String cdvIso;
	
	private String cdvType;
	
	/**
	 * Min and max are plain strings with no ordering rule; a min greater than max, or either one
	 * null, is stored as given.
	 */
	private String cdvMin;
	
	private String cdvMax;

	private String cdvBcolor;
	
	private String cdvFcolor;
	
	/**
	 * The vsboper fields are separate from the cdgoper fields; setting one group never copies
	 * values into the other.
	 */
	private String vsboper;
	
	private String vsboperbcolor;
	
	private String vsboperfcolor;
	
	private String vsboperinit;
	
	private String cdgLaneCombo;
    
	/**
	 * Each getter returns the stored reference directly, or null if its setter has never been
	 * called.
	 */
	public String getCdyclssCode() {
		return cdyclssCode;
	}

	/**
	 * Each setter accepts any value, including null or an empty string, and replaces the old value
	 * without keeping it.
	 */
	public void setCdyclssCode(String cdyclssCode) {
		this.cdyclssCode = cdyclssCode;
	}

	public String getCdyclssDescription() {
		return cdyclssDescription;
	}

	public void setCdyclssDescription(String cdyclssDescription) {
		this.cdyclssDescription = cdyclssDescription;
	}

	public String getCdyclssGroup() {
		return cdyclssGroup;
	}

	public void setCdyclssGroup(String cdyclssGroup) {
		this.cdyclssGroup = cdyclssGroup;
	}

	public String getCdyclssBcolor() {
		return cdyclssBcolor;
	}

	public void setCdyclssBcolor(String cdyclssBcolor) {
		this.cdyclssBcolor = cdyclssBcolor;
	}

	public String getCdyclssFcolor() {
		return cdyclssFcolor;
	}

	public void setCdyclssFcolor(String cdyclssFcolor) {
		this.cdyclssFcolor = cdyclssFcolor;
	}

	public String getCdgoperCode() {
		return cdgoperCode;
	}

	public void setCdgoperCode(String cdgoperCode) {
		this.cdgoperCode = cdgoperCode;
	}

	public String getCdgoperName() {
		return cdgoperName;
	}

	public void setCdgoperName(String cdgoperName) {
		this.cdgoperName = cdgoperName;
	}

	public String getCdgoperBcolor() {
		return cdgoperBcolor;
	}

	public void setCdgoperBcolor(String cdgoperBcolor) {
		this.cdgoperBcolor = cdgoperBcolor;
	}

	public String getCdgoperFcolor() {
		return cdgoperFcolor;
	}

	public void setCdgoperFcolor(String cdgoperFcolor) {
		this.cdgoperFcolor = cdgoperFcolor;
	}

	public String getCdgoperLevel() {
		return cdgoperLevel;
	}

	public void setCdgoperLevel(String cdgoperLevel) {
		this.cdgoperLevel = cdgoperLevel;
	}

	public String getCdgoperCountry() {
		return cdgoperCountry;
	}

	public void setCdgoperCountry(String cdgoperCountry) {
		this.cdgoperCountry = cdgoperCountry;
	}

	public String getCdgoperUsercode() {
		return cdgoperUsercode;
	}

	public void setCdgoperUsercode(String cdgoperUsercode) {
		this.cdgoperUsercode = cdgoperUsercode;
	}

	public String getCdgoperAddress() {
		return cdgoperAddress;
	}

	public void setCdgoperAddress(String cdgoperAddress) {
		this.cdgoperAddress = cdgoperAddress;
	}

	public String getCdgoperActive() {
		return cdgoperActive;
	}

	public void setCdgoperActive(String cdgoperActive) {
		this.cdgoperActive = cdgoperActive;
	}

	public String getVsbport() {
		return vsbport;
	}

	public void setVsbport(String vsbport) {
		this.vsbport = vsbport;
	}

	public String getVsbbcolor() {
		return vsbbcolor;
	}

	public void setVsbbcolor(String vsbbcolor) {
		this.vsbbcolor = vsbbcolor;
	}

	public String getVsbfcolor() {
		return vsbfcolor;
	}

	public void setVsbfcolor(String vsbfcolor) {
		this.vsbfcolor = vsbfcolor;
	}

	public String getVsbinit() {
		return vsbinit;
	}

	public void setVsbinit(String vsbinit) {
		this.vsbinit = vsbinit;
	}

	public String getVsbnumber() {
		return vsbnumber;
	}

	public void setVsbnumber(String vsbnumber) {
		this.vsbnumber = vsbnumber;
	}

	/**
	 * Vessel and voyage are read and written like every other field; they are not used as a key
	 * here, since no equality or hashing is defined on them.
	 */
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

	public String getCdgPcode() {
		return cdgPcode;
	}

	public void setCdgPcode(String cdgPcode) {
		this.cdgPcode = cdgPcode;
	}

	public String getCdgPpure() {
		return cdgPpure;
	}

	public void setCdgPpure(String cdgPpure) {
		this.cdgPpure = cdgPpure;
	}

	public String getCdgPname() {
		return cdgPname;
	}

	public void setCdgPname(String cdgPname) {
		this.cdgPname = cdgPname;
	}

	public String getCdgPcountry() {
		return cdgPcountry;
	}

	public void setCdgPcountry(String cdgPcountry) {
		this.cdgPcountry = cdgPcountry;
	}

	public String getCdgPbcolor() {
		return cdgPbcolor;
	}

	public void setCdgPbcolor(String cdgPbcolor) {
		this.cdgPbcolor = cdgPbcolor;
	}

	public String getCdgPfcolor() {
		return cdgPfcolor;
	}

	public void setCdgPfcolor(String cdgPfcolor) {
		this.cdgPfcolor = cdgPfcolor;
	}

	public String getCdcCode() {
		return cdcCode;
	}

	public void setCdcCode(String cdcCode) {
		this.cdcCode = cdcCode;
	}

	public String getCdcBcolor() {
		return cdcBcolor;
	}

	public void setCdcBcolor(String cdcBcolor) {
		this.cdcBcolor = cdcBcolor;
	}

	public String getCdcFcolor() {
		return cdcFcolor;
	}

	public void setCdcFcolor(String cdcFcolor) {
		this.cdcFcolor = cdcFcolor;
	}

	public String getMchnCode() {
		return mchnCode;
	}

	public void setMchnCode(String mchnCode) {
		this.mchnCode = mchnCode;
	}

	public String getMchnType() {
		return mchnType;
	}

	public void setMchnType(String mchnType) {
		this.mchnType = mchnType;
	}

	public String getMchnHeight() {
		return mchnHeight;
	}

	public void setMchnHeight(String mchnHeight) {
		this.mchnHeight = mchnHeight;
	}

	public String getMchnWeight() {
		return mchnWeight;
	}

	public void setMchnWeight(String mchnWeight) {
		this.mchnWeight = mchnWeight;
	}

	public String getMchnCapacity() {
		return mchnCapacity;
	}

	public void setMchnCapacity(String mchnCapacity) {
		this.mchnCapacity = mchnCapacity;
	}

	public String getMchnStatus() {
		return mchnStatus;
	}

	public void setMchnStatus(String mchnStatus) {
		this.mchnStatus = mchnStatus;
	}

	public String getMchnBcolor() {
		return mchnBcolor;
	}

	public void setMchnBcolor(String mchnBcolor) {
		this.mchnBcolor = mchnBcolor;
	}

	public String getMchnFcolor() {
		return mchnFcolor;
	}

	public void setMchnFcolor(String mchnFcolor) {
		this.mchnFcolor = mchnFcolor;
	}

	public String getMchnOnoff() {
		return mchnOnoff;
	}

	public void setMchnOnoff(String mchnOnoff) {
		this.mchnOnoff = mchnOnoff;
	}

	public String getMchnLastdate() {
		return mchnLastdate;
	}

	public void setMchnLastdate(String mchnLastdate) {
		this.mchnLastdate = mchnLastdate;
	}

	public String getMchnLasttime() {
		return mchnLasttime;
	}

	public void setMchnLasttime(String mchnLasttime) {
		this.mchnLasttime = mchnLasttime;
	}

	/**
	 * A fresh instance returns null here until setMchnStatus2 is called, whatever mchnStatus
	 * holds.
	 */
	public String getMchnStatus2() {
		return mchnStatus2;
	}

	public void setMchnStatus2(String mchnStatus2) {
		this.mchnStatus2 = mchnStatus2;
	}

	public String getMchnAnumber() {
		return mchnAnumber;
	}

	public void setMchnAnumber(String mchnAnumber) {
		this.mchnAnumber = mchnAnumber;
	}

	public String getMchnYtpoolname() {
		return mchnYtpoolname;
	}

	public void setMchnYtpoolname(String mchnYtpoolname) {
		this.mchnYtpoolname = mchnYtpoolname;
	}

	public String getMchnCposition() {
		return mchnCposition;
	}

	public void setMchnCposition(String mchnCposition) {
		this.mchnCposition = mchnCposition;
	}

	public String getMchnTposition() {
		return mchnTposition;
	}

	public void setMchnTposition(String mchnTposition) {
		this.mchnTposition = mchnTposition;
	}

	public String getMchnYtrfidpos() {
		return mchnYtrfidpos;
	}

	public void setMchnYtrfidpos(String mchnYtrfidpos) {
		this.mchnYtrfidpos = mchnYtrfidpos;
	}

	public String getMchnYtrfiddate() {
		return mchnYtrfiddate;
	}

	public void setMchnYtrfiddate(String mchnYtrfiddate) {
		this.mchnYtrfiddate = mchnYtrfiddate;
	}

	public String getMchnYtrfidtime() {
		return mchnYtrfidtime;
	}

	public void setMchnYtrfidtime(String mchnYtrfidtime) {
		this.mchnYtrfidtime = mchnYtrfidtime;
	}

	public String getMchnYtpath() {
		return mchnYtpath;
	}

	public void setMchnYtpath(String mchnYtpath) {
		this.mchnYtpath = mchnYtpath;
	}

	public String getMchnFromcvrg() {
		return mchnFromcvrg;
	}

	public void setMchnFromcvrg(String mchnFromcvrg) {
		this.mchnFromcvrg = mchnFromcvrg;
	}

	public String getMchnTocvrg() {
		return mchnTocvrg;
	}

	public void setMchnTocvrg(String mchnTocvrg) {
		this.mchnTocvrg = mchnTocvrg;
	}

	/**
	 * The virtual value is a String, not a boolean; no conversion or default is applied.
	 */
	public String getMchnVirtual() {
		return mchnVirtual;
	}

	public void setMchnVirtual(String mchnVirtual) {
		this.mchnVirtual = mchnVirtual;
	}

	public String getCdvIso() {
		return cdvIso;
	}

	public void setCdvIso(String cdvIso) {
		this.cdvIso = cdvIso;
	}

	public String getCdvType() {
		return cdvType;
	}

	public void setCdvType(String cdvType) {
		this.cdvType = cdvType;
	}

	public String getCdvMin() {
		return cdvMin;
	}

	public void setCdvMin(String cdvMin) {
		this.cdvMin = cdvMin;
	}

	public String getCdvMax() {
		return cdvMax;
	}

	public void setCdvMax(String cdvMax) {
		this.cdvMax = cdvMax;
	}

	public String getCdvBcolor() {
		return cdvBcolor;
	}

	public void setCdvBcolor(String cdvBcolor) {
		this.cdvBcolor = cdvBcolor;
	}

	public String getCdvFcolor() {
		return cdvFcolor;
	}

	public void setCdvFcolor(String cdvFcolor) {
		this.cdvFcolor = cdvFcolor;
	}

	public String getVsboper() {
		return vsboper;
	}

	public void setVsboper(String vsboper) {
		this.vsboper = vsboper;
	}

	public String getVsboperbcolor() {
		return vsboperbcolor;
	}

	public void setVsboperbcolor(String vsboperbcolor) {
		this.vsboperbcolor = vsboperbcolor;
	}

	public String getVsboperfcolor() {
		return vsboperfcolor;
	}

	public void setVsboperfcolor(String vsboperfcolor) {
		this.vsboperfcolor = vsboperfcolor;
	}

	public String getVsboperinit() {
		return vsboperinit;
	}

	public void setVsboperinit(String vsboperinit) {
		this.vsboperinit = vsboperinit;
	}

	/**
	 * The getter and setter for cdvLane sit apart from those of the other cdv fields, but they
	 * work the same way on their own field.
	 */
	public String getCdvLane() {
		return cdvLane;
	}

	public void setCdvLane(String cdvLane) {
		this.cdvLane = cdvLane;
	}

	public String getCdgLaneCombo() {
		return cdgLaneCombo;
	}

	/**
	 * cdgLaneCombo is stored as a single string, so any splitting or joining of its parts is left
	 * to callers.
	 */
	public void setCdgLaneCombo(String cdgLaneCombo) {
		this.cdgLaneCombo = cdgLaneCombo;
	}
}
