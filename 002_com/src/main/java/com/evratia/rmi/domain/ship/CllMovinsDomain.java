/*
 * Holds five String properties behind plain accessors; equals and hashCode are not overridden, so
 * two instances holding the same values compare unequal and do not find each other in a HashSet or
 * as HashMap keys.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class CllMovinsDomain implements Serializable {
	private String etvCcllVoyage;
	private String etvCcllContno;
	/**
	 * Kept as a String like every other field here; no flag or date parsing happens in this class.
	 */
	private String etvCcllDocsend;
	private String etvCcllContrmks;
	private String etvCcllVessel;

	public String getEtvCcllVoyage() {
		return etvCcllVoyage;
	}

	public void setEtvCcllVoyage(String etvCcllVoyage) {
		this.etvCcllVoyage = etvCcllVoyage;
	}

	public String getEtvCcllContno() {
		return etvCcllContno;
	}

	public void setEtvCcllContno(String etvCcllContno) {
		this.etvCcllContno = etvCcllContno;
	}

	public String getEtvCcllDocsend() {
		return etvCcllDocsend;
	}

	public void setEtvCcllDocsend(String etvCcllDocsend) {
		this.etvCcllDocsend = etvCcllDocsend;
	}

	public String getEtvCcllContrmks() {
		return etvCcllContrmks;
	}

	public void setEtvCcllContrmks(String etvCcllContrmks) {
		this.etvCcllContrmks = etvCcllContrmks;
	}

	public String getEtvCcllVessel() {
		return etvCcllVessel;
	}

	public void setEtvCcllVessel(String etvCcllVessel) {
		this.etvCcllVessel = etvCcllVessel;
	}
}
