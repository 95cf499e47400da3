/*
 * Serializable bean with three String fields, cdyMstpCode, cdyMstpDescription and cdyMstpGroup.
 * Each is set and read back unchanged through its own setter and getter, and each starts as null.
 */
package com.evratia.domain.code;

import java.io.Serializable;

public class MachineJobstopDomain implements Serializable{

	private String

					cdyMstpCode,
					cdyMstpDescription,
					cdyMstpGroup;


	public String getCdyMstpCode() {
		return cdyMstpCode;
	}
	public String getCdyMstpDescription() {
		return cdyMstpDescription;
	}
	public String getCdyMstpGroup() {
		return cdyMstpGroup;
	}
	public void setCdyMstpCode(String cdyMstpCode) {
		this.cdyMstpCode = cdyMstpCode;
	}
	public void setCdyMstpDescription(String cdyMstpDescription) {
		this.cdyMstpDescription = cdyMstpDescription;
	}
	public void setCdyMstpGroup(String cdyMstpGroup) {
		this.cdyMstpGroup = cdyMstpGroup;
	}

}
