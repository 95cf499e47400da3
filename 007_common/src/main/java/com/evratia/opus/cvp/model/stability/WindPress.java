/*
 * Holds one row of wind data for a vessel: draft, trim, windArea, waterLineLength and heelLever as
 * floats, keyed by vesselCode and idx. Unlike the WindPress-named subtypes, it does not extend
 * WindOtherParent, so it cannot be used where that type is expected.
 */
package com.evratia.opus.cvp.model.stability;

public class WindPress {

	public WindPress() {
	}

	/**
	 * Sets vesselCode only. The floats and idx stay 0 until set.
	 */
	public WindPress(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private float draft;
	private float heelLever;
	private int idx;
	private float trim;
	private String vesselCode;
	private float waterLineLength;
	private float windArea;


	public float getDraft() {
		return draft;
	}

	public void setDraft(float draft) {
		this.draft = draft;
	}

	public float getHeelLever() {
		return heelLever;
	}

	public void setHeelLever(float heelLever) {
		this.heelLever = heelLever;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public float getTrim() {
		return trim;
	}

	public void setTrim(float trim) {
		this.trim = trim;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public float getWaterLineLength() {
		return waterLineLength;
	}

	public void setWaterLineLength(float waterLineLength) {
		this.waterLineLength = waterLineLength;
	}

	public float getWindArea() {
		return windArea;
	}

	public void setWindArea(float windArea) {
		this.windArea = windArea;
	}
}
