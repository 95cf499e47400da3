/*
 * Pairs a draft with a gm value for the vessel in vesselCode, with idx as its int key. The
 * no-argument constructor leaves vesselCode null and both floats 0.
 */
package com.evratia.opus.cvp.model.stability;

public class MinGm {

	public MinGm() {
	}

	public MinGm(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private String vesselCode;

	private float draft;
	private float gm;
	private int idx;


	public float getDraft() {
		return draft;
	}

	public void setDraft(float draft) {
		this.draft = draft;
	}

	public float getGm() {
		return gm;
	}

	public void setGm(float gm) {
		this.gm = gm;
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
