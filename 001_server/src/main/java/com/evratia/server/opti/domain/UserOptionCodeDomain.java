/*
 * Serializable holder of optVal, which can be set and read, and optTp, which has only a getter;
 * both start empty.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class UserOptionCodeDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String optVal = "";
	private String optTp = "";

	public String getOptVal() {
		return optVal;
	}

	public void setOptVal(String optVal) {
		this.optVal = optVal;
	}

	public String getOptTp() {
		return optTp;
	}
}
