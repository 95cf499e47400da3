/*
 * Read-only restriction row giving a from and to bay range for one planned pod; the strings
 * default to empty and nothing orders the range.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelRestrictionBayPodListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fmBayCd = "";
	private String toBayCd = "";
	private String plnPodCd = "";

	public String getFmBayCd() {
		return fmBayCd;
	}

	public String getToBayCd() {
		return toBayCd;
	}

	public String getPlnPodCd() {
		return plnPodCd;
	}
}
