package com.evratia.opus.cvp.model.stability;

import java.util.ArrayList;

public class TankInfo {

	public TankInfo() {
	}

	public TankInfo(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private float aftDist;
	private float capacity;
	private float density;
	private float fwdDist;
	private int idx;
	private float level;
	private ArrayList midBtm;
	private int midPrt;
	private int midStb;
	private ArrayList midTop;
	private float TLCG;
	private float TTCG;
	private float TVCG;
	private ArrayList tankVolume;
	private ArrayList tfsmMax;
	private ArrayList tfsmMin;
	private String tkName;
	private int tkNo;
	private String tkType;
	private String vesselCode;


	public float getAftDist() {
		return aftDist;
	}

	public void setAftDist(float aftDist) {
		this.aftDist = aftDist;
	}

	public float getCapacity() {
		return capacity;
	}

	public void setCapacity(float capacity) {
		this.capacity = capacity;
	}

	public float getDensity() {
		return density;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public float getFwdDist() {
		return fwdDist;
	}

	public void setFwdDist(float fwdDist) {
		this.fwdDist = fwdDist;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public float getLevel() {
		return level;
	}

	public void setLevel(float level) {
		this.level = level;
	}

	public ArrayList getMidBtm() {
		return midBtm;
	}

	public void setMidBtm(ArrayList midBtm) {
		this.midBtm = midBtm;
	}

	public int getMidPrt() {
		return midPrt;
	}

	public void setMidPrt(int midPrt) {
		this.midPrt = midPrt;
	}

	public int getMidStb() {
		return midStb;
	}

	public void setMidStb(int midStb) {
		this.midStb = midStb;
	}

	public ArrayList getMidTop() {
		return midTop;
	}

	public void setMidTop(ArrayList midTop) {
		this.midTop = midTop;
	}

	public float getTLCG() {
		return TLCG;
	}

	public void setTLCG(float TLCG) {
		this.TLCG = TLCG;
	}

	public float getTTCG() {
		return TTCG;
	}

	public void setTTCG(float TTCG) {
		this.TTCG = TTCG;
	}

	public float getTVCG() {
		return TVCG;
	}

	public void setTVCG(float TVCG) {
		this.TVCG = TVCG;
	}

	public ArrayList getTankVolume() {
		return tankVolume;
	}

	public void setTankVolume(ArrayList tankVolume) {
		this.tankVolume = tankVolume;
	}

	public ArrayList getTfsmMax() {
		return tfsmMax;
	}

	public void setTfsmMax(ArrayList tfsmMax) {
		this.tfsmMax = tfsmMax;
	}

	public ArrayList getTfsmMin() {
		return tfsmMin;
	}

	public void setTfsmMin(ArrayList tfsmMin) {
		this.tfsmMin = tfsmMin;
	}

	public String getTkName() {
		return tkName;
	}

	public void setTkName(String tkName) {
		this.tkName = tkName;
	}

	public int getTkNo() {
		return tkNo;
	}

	public void setTkNo(int tkNo) {
		this.tkNo = tkNo;
	}

	public String getTkType() {
		return tkType;
	}

	public void setTkType(String tkType) {
		this.tkType = tkType;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
