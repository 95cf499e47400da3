/*
 * Holds one special cargo plan row as three strings: the type key, its location and a free
 * description. Setters store values unchanged, and null is allowed.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * The fixed yard location of a special cargo type (CYP_SPECIAL_PLAN; type OD: over-dimension).
 */
public class SpecialCargoPlanDomain implements Serializable {
	private String specialType;
	/**
	 * The location is one opaque string; this type does not split or validate it.
	 */
	private String specialLocation;
	private String description;

	public String getSpecialType() {
		return specialType;
	}

	public void setSpecialType(String specialType) {
		this.specialType = specialType;
	}

	public String getSpecialLocation() {
		return specialLocation;
	}

	public void setSpecialLocation(String specialLocation) {
		this.specialLocation = specialLocation;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
