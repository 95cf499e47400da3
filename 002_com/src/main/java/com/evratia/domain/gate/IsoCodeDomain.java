/*
 * Carries a single text property, isoType, stored and returned unchanged and null until a caller
 * sets it.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class IsoCodeDomain implements Serializable {
	private String isoType;

	public String getIsoType() {
		return isoType;
	}

	public void setIsoType(String isoType) {
		this.isoType = isoType;
	}
}
