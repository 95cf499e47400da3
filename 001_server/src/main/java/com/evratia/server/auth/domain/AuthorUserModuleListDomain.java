/*
 * Holds pgmNm and auth as read-only strings that start empty; with no setters, they change only
 * when their fields are written directly, as deserialization does.
 */
package com.evratia.server.auth.domain;

import java.io.Serializable;

public class AuthorUserModuleListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pgmNm = "";
	private String auth = "";

	public String getPgmNm() {
		return pgmNm;
	}

	public String getAuth() {
		return auth;
	}
}
