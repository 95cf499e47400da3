/*
 * Serializable pair of String fields, ID and value, both starting empty and exposed through
 * getters only.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class OptiValueForBayOpti implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ID = "";
	private String value = "";

	public String getID() {
		return ID;
	}

	public String getValue() {
		return value;
	}
}
