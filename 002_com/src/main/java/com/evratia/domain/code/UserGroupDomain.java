/*
 * Serializable bean pairing cdsUsrGroup with cdsUsrDescription. Setters store each String
 * unchanged and getters return it, null if never set.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * User Group Code
 *
 *
 */
public class UserGroupDomain implements Serializable{

	private String cdsUsrGroup,
	              cdsUsrDescription;

	public String getCdsUsrGroup() {
		return cdsUsrGroup;
	}

	public String getCdsUsrDescription() {
		return cdsUsrDescription;
	}

	public void setCdsUsrGroup(String cdsUsrGroup) {
		this.cdsUsrGroup = cdsUsrGroup;
	}

	public void setCdsUsrDescription(String cdsUsrDescription) {
		this.cdsUsrDescription = cdsUsrDescription;
	}

}
