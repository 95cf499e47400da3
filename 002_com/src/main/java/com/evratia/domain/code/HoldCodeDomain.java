/*
 * Holds six String values for one record as a serializable bean. Each value is written only by its
 * setter and read back unchanged by its getter, with no validation, conversion or link between
 * fields, so callers can fill and read them in any order.
 */
package com.evratia.domain.code;

import java.io.Serializable;

public class HoldCodeDomain implements Serializable{

	/**
	 * All six fields start as null until set. The cdyHdgp pair sits beside the cdyHold fields, and
	 * no code here ties the two groups together.
	 */
	private String

					cdyHoldCode,
					cdyHoldDescription,
					cdyHoldGroup,
					cdyHoldOutok,
					cdyHdgpCode,
					cdyHdgpDescription;


	public String getCdyHoldCode() {
		return cdyHoldCode;
	}
	public void setCdyHoldCode(String cdyHoldCode) {
		this.cdyHoldCode = cdyHoldCode;
	}
	public String getCdyHoldDescription() {
		return cdyHoldDescription;
	}
	public void setCdyHoldDescription(String cdyHoldDescription) {
		this.cdyHoldDescription = cdyHoldDescription;
	}
	public String getCdyHoldGroup() {
		return cdyHoldGroup;
	}
	public void setCdyHoldGroup(String cdyHoldGroup) {
		this.cdyHoldGroup = cdyHoldGroup;
	}
	public String getCdyHoldOutok() {
		return cdyHoldOutok;
	}
	public void setCdyHoldOutok(String cdyHoldOutok) {
		this.cdyHoldOutok = cdyHoldOutok;
	}
	public String getCdyHdgpCode() {
		return cdyHdgpCode;
	}
	public void setCdyHdgpCode(String cdyHdgpCode) {
		this.cdyHdgpCode = cdyHdgpCode;
	}
	public String getCdyHdgpDescription() {
		return cdyHdgpDescription;
	}
	public void setCdyHdgpDescription(String cdyHdgpDescription) {
		this.cdyHdgpDescription = cdyHdgpDescription;
	}



}
