/*
 * Holds one weight item of a vessel: item name, weight, its lcg, vcg and tcg, fsm, and fwdDist and
 * aftDist, keyed by vesselCode and idx.
 */
package com.evratia.opus.cvp.model.stability;

public class WeightDistribute {

	public WeightDistribute() {
	}

	public WeightDistribute(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	/**
	 * aftDist and fwdDist are separate floats. Nothing here requires one to exceed the other or
	 * derives a length from them.
	 */
	private float aftDist;
	private float fsm;
	private float fwdDist;
	/**
	 * A String key here, where most of these records use an int idx, so "10" and "9" compare as
	 * text, with "10" first.
	 */
	private String idx;
	private String item;
	private float lcg;
	private float tcg;
	private float vcg;
	private String vesselCode;
	private float weight;


	public float getAftDist() {
		return aftDist;
	}

	public void setAftDist(float aftDist) {
		this.aftDist = aftDist;
	}

	public float getFsm() {
		return fsm;
	}

	public void setFsm(float fsm) {
		this.fsm = fsm;
	}

	public float getFwdDist() {
		return fwdDist;
	}

	public void setFwdDist(float fwdDist) {
		this.fwdDist = fwdDist;
	}

	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public float getLcg() {
		return lcg;
	}

	public void setLcg(float lcg) {
		this.lcg = lcg;
	}

	public float getTcg() {
		return tcg;
	}

	public void setTcg(float tcg) {
		this.tcg = tcg;
	}

	public float getVcg() {
		return vcg;
	}

	public void setVcg(float vcg) {
		this.vcg = vcg;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
}
