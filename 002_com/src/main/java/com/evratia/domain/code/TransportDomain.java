/*
 * Serializable bean pairing cdyTrnsCode with cdyTrnsDescription. Each setter stores its String as
 * given and each getter returns it, null until set.
 */
package com.evratia.domain.code;

import java.io.Serializable;

public class TransportDomain implements Serializable {
	private String

	cdyTrnsCode,
			cdyTrnsDescription;

	public String getCdyTrnsCode() {
		return cdyTrnsCode;
	}

	public String getCdyTrnsDescription() {
		return cdyTrnsDescription;
	}

	public void setCdyTrnsCode(String cdyTrnsCode) {
		this.cdyTrnsCode = cdyTrnsCode;
	}

	public void setCdyTrnsDescription(String cdyTrnsDescription) {
		this.cdyTrnsDescription = cdyTrnsDescription;
	}

}
