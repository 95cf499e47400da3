package com.evratia.opus.cvp.model.stability;

public class CheckFrame {

	public CheckFrame() {
	}

	public CheckFrame(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private float bmHbrNeg;
	private float bmHbrPos;
	private float bmSeaNeg;
	private float bmSeaPos;
	private boolean checkFrame;
	private float distance;
	private long factor;
	private String frameNo;
	private int idx;
	private float lightWeight;
	private int noBonjean;
	private float shrfHbrNeg;
	private float shrfHbrPos;
	private float shrfSeaNeg;
	private float shrfSeaPos;
	private String space;
	private float tmHbrNeg;
	private float tmHbrPos;
	private float tmSeaNeg;
	private float tmSeaPos;
	private String vesselCode;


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

	public long getFactor() {
		return factor;
	}

	public void setFactor(long factor) {
		this.factor = factor;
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

	public String getSpace() {
		return space;
	}

	public void setSpace(String space) {
		this.space = space;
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

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
