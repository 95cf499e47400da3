/*
 * A serializable unit-of-measure record holding mstyUom, its description, mstyDum and a numeric
 * dum value, each set and read independently through plain accessors.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

public class UOMDomain implements Serializable {

	private String mstyUom;

	private String description;

	private String mstyDum;

	/**
	 * A double that defaults to 0.0 when unset; nothing here ties it to mstyDum or checks its
	 * range.
	 */
	private double dum;

	public String getMstyUom() {
		return mstyUom;
	}

	public void setMstyUom(String mstyUom) {
		this.mstyUom = mstyUom;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMstyDum() {
		return mstyDum;
	}

	public void setMstyDum(String mstyDum) {
		this.mstyDum = mstyDum;
	}

	public double getDum() {
		return dum;
	}

	public void setDum(double dum) {
		this.dum = dum;
	}

}
