/*
 * CheckFrame extends Frame with strength limits and related values for one checked frame. Vessel
 * keeps these in two separate lists, checkFrameList and checkFrameTmList. The class only stores
 * values and neither compares nor derives any limit.
 */
package com.evratia.opus.cvp.model.stability;

/** A frame whose strength is checked: the frame with its strength limits. */
public class CheckFrame extends Frame {

	public CheckFrame() {
	}

	/**
	 * Passes the code to Frame. Neither constructor sets the inherited checkFrame flag, so it
	 * stays false: being a CheckFrame and isCheckFrame() returning true are independent.
	 */
	public CheckFrame(String vesselCode) {
		super(vesselCode);
	}
	/**
	 * The limits form a grid of three quantities (bm, shrf, tm) by two conditions (Hbr, Sea) by
	 * two signs (Pos, Neg), twelve floats in all, each 0 until set.
	 */
	private float bmHbrNeg;
	private float bmHbrPos;
	private float bmSeaNeg;
	private float bmSeaPos;
	/**
	 * factor is held as a long, so it cannot store a fractional value, unlike the float limits
	 * beside it.
	 */
	private long factor;
	private float lightWeight;
	/**
	 * noBonjean is an int stored as given, and nothing here checks it against the Bonjean lists in
	 * Vessel.
	 */
	private int noBonjean;
	private float shrfHbrNeg;
	private float shrfHbrPos;
	private float shrfSeaNeg;
	private float shrfSeaPos;
	private float tmHbrNeg;
	private float tmHbrPos;
	private float tmSeaNeg;
	private float tmSeaPos;


	public float getBmHbrNeg() {
		return bmHbrNeg;
	}

	public void setBmHbrNeg(float bmHbrNeg) {
		this.bmHbrNeg = bmHbrNeg;
	}

	public float getBmHbrPos() {
		return bmHbrPos;
	}

	public void setBmHbrPos(float bmHbrPos) {
		this.bmHbrPos = bmHbrPos;
	}

	public float getBmSeaNeg() {
		return bmSeaNeg;
	}

	public void setBmSeaNeg(float bmSeaNeg) {
		this.bmSeaNeg = bmSeaNeg;
	}

	public float getBmSeaPos() {
		return bmSeaPos;
	}

	public void setBmSeaPos(float bmSeaPos) {
		this.bmSeaPos = bmSeaPos;
	}

	public long getFactor() {
		return factor;
	}

	public void setFactor(long factor) {
		this.factor = factor;
	}

	public float getLightWeight() {
		return lightWeight;
	}

	public void setLightWeight(float lightWeight) {
		this.lightWeight = lightWeight;
	}

	public int getNoBonjean() {
		return noBonjean;
	}

	public void setNoBonjean(int noBonjean) {
		this.noBonjean = noBonjean;
	}

	public float getShrfHbrNeg() {
		return shrfHbrNeg;
	}

	public void setShrfHbrNeg(float shrfHbrNeg) {
		this.shrfHbrNeg = shrfHbrNeg;
	}

	public float getShrfHbrPos() {
		return shrfHbrPos;
	}

	public void setShrfHbrPos(float shrfHbrPos) {
		this.shrfHbrPos = shrfHbrPos;
	}

	public float getShrfSeaNeg() {
		return shrfSeaNeg;
	}

	public void setShrfSeaNeg(float shrfSeaNeg) {
		this.shrfSeaNeg = shrfSeaNeg;
	}

	public float getShrfSeaPos() {
		return shrfSeaPos;
	}

	public void setShrfSeaPos(float shrfSeaPos) {
		this.shrfSeaPos = shrfSeaPos;
	}

	public float getTmHbrNeg() {
		return tmHbrNeg;
	}

	public void setTmHbrNeg(float tmHbrNeg) {
		this.tmHbrNeg = tmHbrNeg;
	}

	public float getTmHbrPos() {
		return tmHbrPos;
	}

	public void setTmHbrPos(float tmHbrPos) {
		this.tmHbrPos = tmHbrPos;
	}

	public float getTmSeaNeg() {
		return tmSeaNeg;
	}

	public void setTmSeaNeg(float tmSeaNeg) {
		this.tmSeaNeg = tmSeaNeg;
	}

	public float getTmSeaPos() {
		return tmSeaPos;
	}

	public void setTmSeaPos(float tmSeaPos) {
		this.tmSeaPos = tmSeaPos;
	}
}
