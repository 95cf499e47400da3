/*
 * A serializable holder for one machine code string, which stays null until set and is stored
 * without validation.
 */
package com.evratia.domain.onestop;

import java.io.Serializable;

public class TallyMachineDomain implements Serializable{
	private String cdymchncode;
	
	public String getCdymchncode() {
		return cdymchncode;
	}

	public void setCdymchncode(String cdymchncode) {
		this.cdymchncode = cdymchncode;
	}
}
