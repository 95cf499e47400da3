/*
 * Holds one read-only clssCd string that starts empty; with no setter, only a direct field write
 * fills it.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class ClassCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String clssCd = "";

	public String getClssCd() {
		return clssCd;
	}
}
