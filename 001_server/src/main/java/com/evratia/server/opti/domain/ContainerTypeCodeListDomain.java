/*
 * Holds one sztp code string, empty by default, exposed through a getter only.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ContainerTypeCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sztp = "";

	public String getSztp() {
		return sztp;
	}
}
