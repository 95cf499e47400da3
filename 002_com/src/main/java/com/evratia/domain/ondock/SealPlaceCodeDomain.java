/*
 * Two string properties held and returned unchanged through plain accessors; both start null, and
 * the flag is a String, so its values are whatever callers store.
 */
package com.evratia.domain.ondock;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class SealPlaceCodeDomain implements Serializable {
	private String cdyMiddleplaceFlag;
	private String cdySealplaceName;

	public String getCdyMiddleplaceFlag() {
		return cdyMiddleplaceFlag;
	}

	public void setCdyMiddleplaceFlag(String cdyMiddleplaceFlag) {
		this.cdyMiddleplaceFlag = cdyMiddleplaceFlag;
	}

	public String getCdySealplaceName() {
		return cdySealplaceName;
	}

	public void setCdySealplaceName(String cdySealplaceName) {
		this.cdySealplaceName = cdySealplaceName;
	}
}
