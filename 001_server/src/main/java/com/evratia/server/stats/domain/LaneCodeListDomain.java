/*
 * Serializable read-only row holding one lane code, empty by default.
 */
package com.evratia.server.stats.domain;

import java.io.Serializable;

public class LaneCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String laneCd = "";

	public String getLaneCd() {
		return laneCd;
	}
}
