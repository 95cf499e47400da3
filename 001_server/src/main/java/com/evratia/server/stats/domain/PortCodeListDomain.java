/*
 * Serializable read-only row holding one port code, empty by default.
 */
package com.evratia.server.stats.domain;

import java.io.Serializable;

public class PortCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String portCd = "";

	public String getPortCd() {
		return portCd;
	}
}
