/*
 * Holds one record of a vessel's hydrostatic values as a mutable bean with no behaviour beyond its
 * accessors. It keeps displacement, draft, trim, volume and the values kb, kmt, lcb, lcf, mtc and
 * tpc, each a float, with vesselCode and idx as its keys. Other code fills it through the setters
 * and reads it back through the getters, and nothing here checks or relates one value to another.
 */
package com.evratia.opus.cvp.model.stability;

public class Hydrostatic {

	public Hydrostatic() {
	}

	/**
	 * Sets only vesselCode. idx and every float stay 0 until their setters run, so an unset value
	 * cannot be told from a true zero.
	 */
	public Hydrostatic(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private float displacement;
	private float draft;
	private int idx;
	private float kb;
	private float kmt;
	private float lcb;
	private float lcf;
	private float mtc;
	private float tpc;
	private float trim;
	private String vesselCode;
	private float volume;


	public float getDisplacement() {
		return displacement;
	}

	public void setDisplacement(float displacement) {
		this.displacement = displacement;
	}

	public float getDraft() {
		return draft;
	}

	public void setDraft(float draft) {
		this.draft = draft;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public float getKb() {
		return kb;
	}

	public void setKb(float kb) {
		this.kb = kb;
	}

	public float getKmt() {
		return kmt;
	}

	public void setKmt(float kmt) {
		this.kmt = kmt;
	}

	public float getLcb() {
		return lcb;
	}

	public void setLcb(float lcb) {
		this.lcb = lcb;
	}

	public float getLcf() {
		return lcf;
	}

	public void setLcf(float lcf) {
		this.lcf = lcf;
	}

	public float getMtc() {
		return mtc;
	}

	public void setMtc(float mtc) {
		this.mtc = mtc;
	}

	public float getTpc() {
		return tpc;
	}

	public void setTpc(float tpc) {
		this.tpc = tpc;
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

	public float getVolume() {
		return volume;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}
