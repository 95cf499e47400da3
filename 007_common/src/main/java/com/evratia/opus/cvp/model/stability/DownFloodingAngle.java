/*
 * One row of the down-flooding table: a flooding angle (the floodingAngel field) against a basis
 * value, tagged with the vessel code. Vessel holds these rows in its floodAngles list in load
 * order.
 */
package com.evratia.opus.cvp.model.stability;

public class DownFloodingAngle {

	public DownFloodingAngle() {
	}

	public DownFloodingAngle(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private float basisValue;
	private float floodingAngel;
	private String vesselCode;


	public float getBasisValue() {
		return basisValue;
	}

	public void setBasisValue(float basisValue) {
		this.basisValue = basisValue;
	}

	public float getFloodingAngel() {
		return floodingAngel;
	}

	public void setFloodingAngel(float floodingAngel) {
		this.floodingAngel = floodingAngel;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
