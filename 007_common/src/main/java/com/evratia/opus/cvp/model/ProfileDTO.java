/*
 * Plain bean that holds a vessel code and an integer index. The no-argument constructor leaves
 * them at null and 0.
 */
package com.evratia.opus.cvp.model;

/**
 * Base of the profile table rows: the vessel code and the row's index in its table.
 */
public class ProfileDTO {

	public ProfileDTO() {
	}

	/**
	 * Sets only the vessel code; idx stays 0 until setIdx is called.
	 */
	public ProfileDTO(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private String vesselCode;

	private int idx;


	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}
}
