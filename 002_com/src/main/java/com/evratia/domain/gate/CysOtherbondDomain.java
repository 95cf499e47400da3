/*
 * Holds fifteen String values for one container as a mutable bean: vessel, voyage and container
 * number, reference numbers, seal number, holdcode, bond area, permit date and time, and an XRAY
 * value. It is built either empty or in one call through the all-arguments constructor. Getters
 * return what was stored without parsing, and no field is checked against another, so these values
 * are only as consistent as the caller makes them.
 */
package com.evratia.domain.gate;

public class CysOtherbondDomain {
	
	private String cysContVessel;//VESSEL

	private String cysContVoyage;//VOYAGE
	
	private String cysContContno;//컨테이너 번호

	private String cysContClass;//CLASS표
	
	private String cysContMrn;//MRN

	private String cysContMsn;//MSN

	private String cysContHsn;//HSN

	private String cysContMbl;//MBL번호

	private String cysContHbl;//HBL번호

	private String cysContSealno;//씰번호

	private String cysContHoldcode;//Bond 연장코드

	private String cysContBondarea;//타세어

	private String cysContResdate;//허가일자

	private String cysContRestime;//허가시간

	private String cysContXray;//XRAY필수
	
	/**
	 * Leaves all fifteen fields null until setters fill them.
	 */
	public CysOtherbondDomain() {
		
	}

	/**
	 * All fifteen parameters are Strings taken by position, so swapping any two compiles and
	 * stores each value in the wrong field. The order matches the field declarations.
	 */
	public CysOtherbondDomain(String cysContVessel, String cysContVoyage, String cysContContno, String cysContClass,
			String cysContMrn, String cysContMsn, String cysContHsn, String cysContMbl, String cysContHbl,
			String cysContSealno, String cysContHoldcode, String cysContBondarea, String cysContResdate,
			String cysContRestime, String cysContXray) {
		super();
		this.cysContVessel = cysContVessel;
		this.cysContVoyage = cysContVoyage;
		this.cysContContno = cysContContno;
		this.cysContClass = cysContClass;
		this.cysContMrn = cysContMrn;
		this.cysContMsn = cysContMsn;
		this.cysContHsn = cysContHsn;
		this.cysContMbl = cysContMbl;
		this.cysContHbl = cysContHbl;
		this.cysContSealno = cysContSealno;
		this.cysContHoldcode = cysContHoldcode;
		this.cysContBondarea = cysContBondarea;
		// cysContResdate and cysContRestime stay separate Strings; nothing here combines them into
		// one moment or checks their format.
		this.cysContResdate = cysContResdate;
		this.cysContRestime = cysContRestime;
		// cysContXray is a String rather than a boolean, so it holds whatever text the caller
		// passes, including null.
		this.cysContXray = cysContXray;
	}

	public String getCysContVessel() {
		return cysContVessel;
	}

	public String getCysContVoyage() {
		return cysContVoyage;
	}

	/**
	 * Returns the container number as stored, with no normalisation, so lookups made with it must
	 * use the same spelling the setter received.
	 */
	public String getCysContContno() {
		return cysContContno;
	}

	public String getCysContClass() {
		return cysContClass;
	}

	public String getCysContMrn() {
		return cysContMrn;
	}

	public String getCysContMsn() {
		return cysContMsn;
	}

	public String getCysContHsn() {
		return cysContHsn;
	}

	public String getCysContMbl() {
		return cysContMbl;
	}

	public String getCysContHbl() {
		return cysContHbl;
	}

	public String getCysContSealno() {
		return cysContSealno;
	}

	public String getCysContHoldcode() {
		return cysContHoldcode;
	}

	public String getCysContBondarea() {
		return cysContBondarea;
	}

	public String getCysContResdate() {
		return cysContResdate;
	}

	public String getCysContRestime() {
		return cysContRestime;
	}

	public String getCysContXray() {
		return cysContXray;
	}

	/**
	 * Setters assign directly, accept null, and may replace single values after the constructor
	 * has filled the rest.
	 */
	public void setCysContVessel(String cysContVessel) {
		this.cysContVessel = cysContVessel;
	}

	public void setCysContVoyage(String cysContVoyage) {
		this.cysContVoyage = cysContVoyage;
	}

	public void setCysContContno(String cysContContno) {
		this.cysContContno = cysContContno;
	}

	public void setCysContClass(String cysContClass) {
		this.cysContClass = cysContClass;
	}

	public void setCysContMrn(String cysContMrn) {
		this.cysContMrn = cysContMrn;
	}

	public void setCysContMsn(String cysContMsn) {
		this.cysContMsn = cysContMsn;
	}

	public void setCysContHsn(String cysContHsn) {
		this.cysContHsn = cysContHsn;
	}

	public void setCysContMbl(String cysContMbl) {
		this.cysContMbl = cysContMbl;
	}

	public void setCysContHbl(String cysContHbl) {
		this.cysContHbl = cysContHbl;
	}

	public void setCysContSealno(String cysContSealno) {
		this.cysContSealno = cysContSealno;
	}

	public void setCysContHoldcode(String cysContHoldcode) {
		this.cysContHoldcode = cysContHoldcode;
	}

	public void setCysContBondarea(String cysContBondarea) {
		this.cysContBondarea = cysContBondarea;
	}

	public void setCysContResdate(String cysContResdate) {
		this.cysContResdate = cysContResdate;
	}

	public void setCysContRestime(String cysContRestime) {
		this.cysContRestime = cysContRestime;
	}

	/**
	 * The class defines no equals, hashCode or toString, so two instances with identical values
	 * compare unequal.
	 */
	public void setCysContXray(String cysContXray) {
		this.cysContXray = cysContXray;
	}
	
	
}
