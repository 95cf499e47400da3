/*
 * One point of a Bonjean table: the area at a draft for one frame, with an idx.
 * Vessel.getBonjeans(frameNo) returns the list stored under that text, and nothing ties this
 * frameNo field to the key a row is stored under.
 */
package com.evratia.opus.cvp.model.stability;

public class Bonjean {

	public Bonjean() {
	}

	public Bonjean(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private float area;
	private float draft;
	private String frameNo;
	private int idx;
	private String vesselCode;


	public float getArea() {
		return area;
	}

	public void setArea(float area) {
		this.area = area;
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
