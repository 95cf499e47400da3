package com.evratia.rmi.domain.ship;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class DisLoadQuantityDomain implements Serializable {
	private String vessel;
	private String voyage;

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
}
