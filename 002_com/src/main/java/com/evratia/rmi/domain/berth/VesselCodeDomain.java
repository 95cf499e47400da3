/*
 * Holds one String property, cdvVslCode, in a Serializable bean; it stays null until its setter is
 * called.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class VesselCodeDomain implements Serializable {
	private String cdvVslCode;

	public String getCdvVslCode() {
		return cdvVslCode;
	}

	public void setCdvVslCode(String cdvVslCode) {
		this.cdvVslCode = cdvVslCode;
	}
}
