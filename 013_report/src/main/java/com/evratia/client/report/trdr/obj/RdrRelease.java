/*
 * Adds under/over slot and weight properties to BsaRelease as plain Strings; both stay null until
 * set, and nothing here derives them from inherited values.
 */
package com.evratia.client.report.trdr.obj;

import com.evratia.server.code.domain.BsaRelease;

//****************************************************************
// Dscp: BSA RDR
//****************************************************************
public class RdrRelease extends BsaRelease {
	private String overSlot;//Under/Over Slot
	
	private String overWeight;//Under/Over Weight
	
	public String getOverSlot() {
		return overSlot;
	}
	public void setOverSlot(String overSlot) {
		this.overSlot = overSlot;
	}
	public String getOverWeight() {
		return overWeight;
	}
	public void setOverWeight(String overWeight) {
		this.overWeight = overWeight;
	}	
}
