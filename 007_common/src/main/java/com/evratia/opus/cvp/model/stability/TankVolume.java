/*
 * Holds one row of a tank's volume data: level, volumn and the TFSM, TLCG, TTCG and TVCG values as
 * floats, with tkNo, tkName, idx and vesselCode identifying it. Nothing here computes or checks
 * these values.
 */
package com.evratia.opus.cvp.model.stability;

public class TankVolume {

	public TankVolume() {
	}

	public TankVolume(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private int idx;
	private float level;
	private float TFSM;
	private float TLCG;
	private float TTCG;
	private float TVCG;
	private String tkName;
	/**
	 * A String here but an int in TankInfo, so joining rows to a tank needs a conversion on one
	 * side.
	 */
	private String tkNo;
	private String vesselCode;
	/**
	 * The field and its accessors use the spelling volumn, and any reflection or bean-property
	 * lookup must use that name.
	 */
	private float volumn;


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

	public float getTFSM() {
		return TFSM;
	}

	public void setTFSM(float TFSM) {
		this.TFSM = TFSM;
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

	public String getTkName() {
		return tkName;
	}

	public void setTkName(String tkName) {
		this.tkName = tkName;
	}

	public String getTkNo() {
		return tkNo;
	}

	public void setTkNo(String tkNo) {
		this.tkNo = tkNo;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public float getVolumn() {
		return volumn;
	}

	public void setVolumn(float volumn) {
		this.volumn = volumn;
	}
}
