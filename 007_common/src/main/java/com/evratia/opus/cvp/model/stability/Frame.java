/*
 * Describes one frame: its number as text, a list position idx, distance and space values, and a
 * flag marking it as a check frame. CheckFrame extends this class with strength limits.
 */
package com.evratia.opus.cvp.model.stability;

public class Frame {

	public Frame() {
	}

	public Frame(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	/**
	 * checkFrame is a plain flag, false by default, and separate from whether the object is a
	 * CheckFrame.
	 */
	private boolean checkFrame;
	private float distance;
	/**
	 * frameNo is text, the same type as the keys Vessel uses for its Bonjean and S-value tables.
	 */
	private String frameNo;
	private int idx;
	private float space;
	private String vesselCode;


	public boolean isCheckFrame() {
		return checkFrame;
	}

	public void setCheckFrame(boolean checkFrame) {
		this.checkFrame = checkFrame;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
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

	public float getSpace() {
		return space;
	}

	public void setSpace(float space) {
		this.space = space;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
