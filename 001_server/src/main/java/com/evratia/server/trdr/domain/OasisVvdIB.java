/*
 * Extends the model OasisVvdIB with read-only port, call and region strings, each empty until
 * filled from outside the class.
 */
package com.evratia.server.trdr.domain;

public class OasisVvdIB extends clt.oasis.server.trdr.model.OasisVvdIB {

	private static final long serialVersionUID = 1L;

	private String port = "";
	private String call = "";
	private String region = "";

	public String getPort() {
		return port;
	}

	public String getCall() {
		return call;
	}

	public String getRegion() {
		return region;
	}
}
