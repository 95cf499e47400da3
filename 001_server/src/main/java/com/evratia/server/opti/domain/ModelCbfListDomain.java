/*
 * Read-only per-pod CBF row with four count strings n2f, n2e, n2fh and n2eh, each empty by default
 * and never reassigned here.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelCbfListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pod = "";
	private String n2f = "";
	private String n2e = "";
	private String n2fh = "";
	private String n2eh = "";

	public String getPod() {
		return pod;
	}

	public String getN2f() {
		return n2f;
	}

	public String getN2e() {
		return n2e;
	}

	public String getN2fh() {
		return n2fh;
	}

	public String getN2eh() {
		return n2eh;
	}
}
