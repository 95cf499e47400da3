/*
 * Holds two read-only strings that start empty. With no setters, a row gets its values only when
 * its fields are written directly, as a deserializer does.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

/**
 * A row of the private/default size/type map as the code program's Synchronize reads it from the server
 * and hands it to the local database's InsertMdbList.
 */
public class ContainerTypeSizeDefaultMappingDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The two codes are independent strings; nothing here checks that a private code has a default
	 * partner.
	 */
	private String privateTpSzCode = "";
	private String defaultTpSzCode = "";

	public String getPrivateTpSzCode() {
		return privateTpSzCode;
	}

	public String getDefaultTpSzCode() {
		return defaultTpSzCode;
	}
}
