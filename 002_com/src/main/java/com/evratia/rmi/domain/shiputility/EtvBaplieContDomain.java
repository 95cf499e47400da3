/*
 * Holds one set of String properties, all prefixed etvCbap except vspShpPlanst, with plain getters
 * and setters. vspShpPlanst shares its name with a field of VspShipDomain, but nothing here copies
 * between the two classes. Every field starts as null, and no value is validated or converted. The
 * class is Serializable without a declared serialVersionUID, so changing its fields can change the
 * computed version and reject previously written streams.
 */
package com.evratia.rmi.domain.shiputility;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class EtvBaplieContDomain implements Serializable {
	/**
	 * etvCbapVoyage, etvCbapVessel and etvCbapContno are separate fields; no combined key is
	 * formed or checked here.
	 */
	private String etvCbapVoyage;
	private String etvCbapContno;
	private String vspShpPlanst;
	private String etvCbapVessel;
	private String etvCbapClass;
	private String etvCbapFullempt;
	private String etvCbapContiso;
	private String etvCbapOperator;
	/**
	 * The three ports etvCbapDchgport, etvCbapDestport and etvCbapLoadport are independent; the
	 * class does not require any of them to be set or to differ.
	 */
	private String etvCbapDchgport;
	private String etvCbapDestport;
	private String etvCbapLoadport;
	private String etvCbapContstwg;
	/**
	 * etvCbapGroswght is kept as text, so arithmetic needs a parse by the caller.
	 * Double.parseDouble throws NullPointerException on an unset (null) value and
	 * NumberFormatException on non-numeric text.
	 */
	private String etvCbapGroswght;
	private String etvCbapTmprcont;
	private String etvCbapDngrimdg;
	private String etvCbapContcomm;
	/**
	 * etvCbapNextvessel and etvCbapNextvoyage are held apart from etvCbapVessel and etvCbapVoyage;
	 * setting one pair leaves the other unchanged.
	 */
	private String etvCbapNextvessel;
	private String etvCbapNextvoyage;

	public String getEtvCbapVoyage() {
		return etvCbapVoyage;
	}

	public void setEtvCbapVoyage(String etvCbapVoyage) {
		this.etvCbapVoyage = etvCbapVoyage;
	}

	public String getEtvCbapContno() {
		return etvCbapContno;
	}

	public void setEtvCbapContno(String etvCbapContno) {
		this.etvCbapContno = etvCbapContno;
	}

	public String getVspShpPlanst() {
		return vspShpPlanst;
	}

	public void setVspShpPlanst(String vspShpPlanst) {
		this.vspShpPlanst = vspShpPlanst;
	}

	public String getEtvCbapVessel() {
		return etvCbapVessel;
	}

	public void setEtvCbapVessel(String etvCbapVessel) {
		this.etvCbapVessel = etvCbapVessel;
	}

	public String getEtvCbapClass() {
		return etvCbapClass;
	}

	public void setEtvCbapClass(String etvCbapClass) {
		this.etvCbapClass = etvCbapClass;
	}

	public String getEtvCbapFullempt() {
		return etvCbapFullempt;
	}

	public void setEtvCbapFullempt(String etvCbapFullempt) {
		this.etvCbapFullempt = etvCbapFullempt;
	}

	public String getEtvCbapContiso() {
		return etvCbapContiso;
	}

	public void setEtvCbapContiso(String etvCbapContiso) {
		this.etvCbapContiso = etvCbapContiso;
	}

	public String getEtvCbapOperator() {
		return etvCbapOperator;
	}

	public void setEtvCbapOperator(String etvCbapOperator) {
		this.etvCbapOperator = etvCbapOperator;
	}

	public String getEtvCbapDchgport() {
		return etvCbapDchgport;
	}

	public void setEtvCbapDchgport(String etvCbapDchgport) {
		this.etvCbapDchgport = etvCbapDchgport;
	}

	public String getEtvCbapDestport() {
		return etvCbapDestport;
	}

	public void setEtvCbapDestport(String etvCbapDestport) {
		this.etvCbapDestport = etvCbapDestport;
	}

	public String getEtvCbapLoadport() {
		return etvCbapLoadport;
	}

	public void setEtvCbapLoadport(String etvCbapLoadport) {
		this.etvCbapLoadport = etvCbapLoadport;
	}

	public String getEtvCbapContstwg() {
		return etvCbapContstwg;
	}

	public void setEtvCbapContstwg(String etvCbapContstwg) {
		this.etvCbapContstwg = etvCbapContstwg;
	}

	public String getEtvCbapGroswght() {
		return etvCbapGroswght;
	}

	public void setEtvCbapGroswght(String etvCbapGroswght) {
		this.etvCbapGroswght = etvCbapGroswght;
	}

	public String getEtvCbapTmprcont() {
		return etvCbapTmprcont;
	}

	public void setEtvCbapTmprcont(String etvCbapTmprcont) {
		this.etvCbapTmprcont = etvCbapTmprcont;
	}

	public String getEtvCbapDngrimdg() {
		return etvCbapDngrimdg;
	}

	public void setEtvCbapDngrimdg(String etvCbapDngrimdg) {
		this.etvCbapDngrimdg = etvCbapDngrimdg;
	}

	public String getEtvCbapContcomm() {
		return etvCbapContcomm;
	}

	public void setEtvCbapContcomm(String etvCbapContcomm) {
		this.etvCbapContcomm = etvCbapContcomm;
	}

	public String getEtvCbapNextvessel() {
		return etvCbapNextvessel;
	}

	public void setEtvCbapNextvessel(String etvCbapNextvessel) {
		this.etvCbapNextvessel = etvCbapNextvessel;
	}

	public String getEtvCbapNextvoyage() {
		return etvCbapNextvoyage;
	}

	/**
	 * Stores the reference as given, null included, like every setter here.
	 */
	public void setEtvCbapNextvoyage(String etvCbapNextvoyage) {
		this.etvCbapNextvoyage = etvCbapNextvoyage;
	}
}
