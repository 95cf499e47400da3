/*
 * Holds five String properties behind plain getters and setters, each null until set; nothing here
 * checks, trims or converts a value. Being Serializable, instances can pass through Java
 * serialization, and with no serialVersionUID declared the default one is computed from the
 * class's members, so changing the fields changes the serialized form.
 */
package com.evratia.rmi.domain.general;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set, and the
 * call's voyage, which its DAO statements key a call by.
 */
public class VesselVoyageDomain implements Serializable {
	private String vsbVoyStatus;
	/**
	 * Kept as text: no format is enforced and nothing here compares it with startDate.
	 */
	private String endDate;
	private String vsbVoyVessel;
	private String vsbVoyVoyage;
	private String startDate;

	public String getVsbVoyStatus() {
		return vsbVoyStatus;
	}

	public void setVsbVoyStatus(String vsbVoyStatus) {
		this.vsbVoyStatus = vsbVoyStatus;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getVsbVoyVessel() {
		return vsbVoyVessel;
	}

	public void setVsbVoyVessel(String vsbVoyVessel) {
		this.vsbVoyVessel = vsbVoyVessel;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getVsbVoyVoyage() {
		return vsbVoyVoyage;
	}

	public void setVsbVoyVoyage(String vsbVoyVoyage) {
		this.vsbVoyVoyage = vsbVoyVoyage;
	}
}
