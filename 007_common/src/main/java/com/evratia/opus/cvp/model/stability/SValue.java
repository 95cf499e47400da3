/*
 * Holds one SValue record for a vessel: draft, buoyancy, buoyancyMoment, buoyancyTrim and bmtTrim
 * as floats, with frameNo, idx and vesselCode identifying it. Only accessors are present, and no
 * value is derived from another.
 */
package com.evratia.opus.cvp.model.stability;

public class SValue {

	public SValue() {
	}

	public SValue(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private float bmtTrim;
	private float buoyancy;
	private float buoyancyMoment;
	private float buoyancyTrim;
	private float draft;
	/**
	 * A String, so frame numbers compare and sort as text: "10" comes before "9". It stays null
	 * until set, unlike the String fields of Particular.
	 */
	private String frameNo;
	private int idx;
	private String vesselCode;


	public float getBmtTrim() {
		return bmtTrim;
	}

	public void setBmtTrim(float bmtTrim) {
		this.bmtTrim = bmtTrim;
	}

	public float getBuoyancy() {
		return buoyancy;
	}

	public void setBuoyancy(float buoyancy) {
		this.buoyancy = buoyancy;
	}

	public float getBuoyancyMoment() {
		return buoyancyMoment;
	}

	public void setBuoyancyMoment(float buoyancyMoment) {
		this.buoyancyMoment = buoyancyMoment;
	}

	public float getBuoyancyTrim() {
		return buoyancyTrim;
	}

	public void setBuoyancyTrim(float buoyancyTrim) {
		this.buoyancyTrim = buoyancyTrim;
	}

	public float getDraft() {
		return draft;
	}

	public void setDraft(float draft) {
		this.draft = draft;
	}

	public String getFrameNo() {
		return frameNo;
	}

	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
