/*
 * A minimal mutable holder for a vessel name and voyage pair; both stay null until set and are
 * stored without any check.
 */
package com.evratia.domain.onestop;

public class TallyVesselDomain {
	
	private String vsbvessel;
	private String vsbvoyage;
	public String getVsbvessel() {
		return vsbvessel;
	}
	public void setVsbvessel(String vsbvessel) {
		this.vsbvessel = vsbvessel;
	}
	public String getVsbvoyage() {
		return vsbvoyage;
	}
	public void setVsbvoyage(String vsbvoyage) {
		this.vsbvoyage = vsbvoyage;
	}
}
