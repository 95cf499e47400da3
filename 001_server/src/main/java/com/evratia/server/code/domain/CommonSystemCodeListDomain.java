/*
 * Holds clssCd and clssDesc as read-only strings that start empty; with no setters, only direct
 * field writes, such as deserialization, fill them.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class CommonSystemCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String clssCd = "";
	private String clssDesc = "";

	public String getClssCd() {
		return clssCd;
	}

	public String getClssDesc() {
		return clssDesc;
	}
}
