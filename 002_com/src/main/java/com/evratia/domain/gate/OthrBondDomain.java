/*
 * Holds eight text properties, each stored and returned as given and null until set, with no
 * method relating them. Java computes the serialVersionUID since none is declared.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class OthrBondDomain implements Serializable {
	private String bondarea;
	private String msn;
	/**
	 * Same property name as mrn in InventoryDomain, so name-based copying pairs the two.
	 */
	private String mrn;
	private String vessel;
	private String mbl;
	private String contClass;
	private String voyage;
	/**
	 * The property is sealno, in lower case, which differs from sealNo in KioskDomain, so
	 * name-based copying does not pair them.
	 */
	private String sealno;

	public String getBondarea() {
		return bondarea;
	}

	public void setBondarea(String bondarea) {
		this.bondarea = bondarea;
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getMrn() {
		return mrn;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getMbl() {
		return mbl;
	}

	public void setMbl(String mbl) {
		this.mbl = mbl;
	}

	public String getContClass() {
		return contClass;
	}

	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getSealno() {
		return sealno;
	}

	public void setSealno(String sealno) {
		this.sealno = sealno;
	}
}
