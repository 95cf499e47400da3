/*
 * Serializable read-only row holding one vessel code, empty by default.
 */
package com.evratia.server.stats.domain;

import java.io.Serializable;

public class VesselCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";

	public String getVslCd() {
		return vslCd;
	}
}
