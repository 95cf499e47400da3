/*
 * Serializable holder of one lane code, empty until set through its setter.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;

public class MyLaneListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String laneCd = "";

	public String getLaneCd() {
		return laneCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}
}
