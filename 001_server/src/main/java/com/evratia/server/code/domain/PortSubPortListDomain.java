/*
 * Read-only serializable pair of string codes, both starting empty, with getters only.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class PortSubPortListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String subPort = "";
	private String portCd = "";

	public String getSubPort() {
		return subPort;
	}

	public String getPortCd() {
		return portCd;
	}
}
