/*
 * Read-only serializable holder of one string code that starts empty.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class IsoPortCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String portCd = "";

	public String getPortCd() {
		return portCd;
	}
}
