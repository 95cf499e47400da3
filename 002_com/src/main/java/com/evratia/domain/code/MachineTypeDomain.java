/*
 * Two-field serializable bean pairing cdyMctyCode with cdyMctyDescription. Setters store each
 * String as given, null included, and getters return it unchanged.
 */
package com.evratia.domain.code;

import java.io.Serializable;

public class MachineTypeDomain implements Serializable{

	private String

					cdyMctyCode,
					cdyMctyDescription;

	public String getCdyMctyCode() {
		return cdyMctyCode;
	}

	public String getCdyMctyDescription() {
		return cdyMctyDescription;
	}

	public void setCdyMctyCode(String cdyMctyCode) {
		this.cdyMctyCode = cdyMctyCode;
	}

	public void setCdyMctyDescription(String cdyMctyDescription) {
		this.cdyMctyDescription = cdyMctyDescription;
	}

}
