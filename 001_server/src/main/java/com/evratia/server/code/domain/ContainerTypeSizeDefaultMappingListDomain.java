/*
 * Carries the same two read-only fields as ContainerTypeSizeDefaultMappingDomain, but the classes
 * are unrelated, so neither can be cast to the other.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class ContainerTypeSizeDefaultMappingListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String privateTpSzCode = "";
	private String defaultTpSzCode = "";

	public String getPrivateTpSzCode() {
		return privateTpSzCode;
	}

	public String getDefaultTpSzCode() {
		return defaultTpSzCode;
	}
}
