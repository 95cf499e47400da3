/*
 * Holds a single laneCd string that starts empty, so getLaneCd returns an empty string until a
 * setter stores another value.
 */
package com.evratia.server.auth.domain;

import java.io.Serializable;

public class AuthorUserLaneListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String laneCd = "";

	public String getLaneCd() {
		return laneCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}
}
