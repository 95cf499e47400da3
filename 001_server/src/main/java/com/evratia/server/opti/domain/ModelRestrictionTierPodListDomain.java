/*
 * Read-only restriction row giving the working maximum tier for one planned pod, as strings
 * defaulting to empty.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelRestrictionTierPodListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String wrkMaxTr = "";
	private String plnPodCd = "";

	public String getWrkMaxTr() {
		return wrkMaxTr;
	}

	public String getPlnPodCd() {
		return plnPodCd;
	}
}
