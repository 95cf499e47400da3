/*
 * Holds two container number and iso pairs as four independent text fields.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class GateDomain implements Serializable {
	/**
	 * The numeric suffix is the only link within a pair: setting contNo1 never touches iso1, so
	 * callers must fill both fields of a slot themselves.
	 */
	private String contNo1;
	private String iso2;
	private String iso1;
	private String contNo2;

	public String getContNo1() {
		return contNo1;
	}

	public void setContNo1(String contNo1) {
		this.contNo1 = contNo1;
	}

	public String getIso2() {
		return iso2;
	}

	public void setIso2(String iso2) {
		this.iso2 = iso2;
	}

	public String getIso1() {
		return iso1;
	}

	public void setIso1(String iso1) {
		this.iso1 = iso1;
	}

	public String getContNo2() {
		return contNo2;
	}

	public void setContNo2(String contNo2) {
		this.contNo2 = contNo2;
	}
}
