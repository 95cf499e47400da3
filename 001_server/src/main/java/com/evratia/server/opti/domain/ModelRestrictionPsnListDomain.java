/*
 * Read-only restriction row pairing a planned pod with a position number, both empty strings by
 * default.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelRestrictionPsnListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String plnPodCd = "";
	private String psnNo = "";

	public String getPlnPodCd() {
		return plnPodCd;
	}

	public String getPsnNo() {
		return psnNo;
	}
}
