/*
 * Pairs a row code with a map code, both strings stored as given, and nothing checks that either
 * is unique or non-null.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YardRowMappingDomain implements Serializable {
	private String rowCode;
	private String mapCode;

	public String getRowCode() {
		return rowCode;
	}

	public void setRowCode(String rowCode) {
		this.rowCode = rowCode;
	}

	public String getMapCode() {
		return mapCode;
	}

	public void setMapCode(String mapCode) {
		this.mapCode = mapCode;
	}
}
