package com.evratia.opus.cvp.model.stability;

public class TankVolume {
	private int idx;
	private String level;
	private String TFSM;
	private String TLCG;
	private String TTCG;
	private String TVCG;
	private String tkName;
	private String tkNo;
	private String vesselCode;
	private String volumn;


	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getTFSM() {
		return TFSM;
	}

	public void setTFSM(String TFSM) {
		this.TFSM = TFSM;
	}

	public String getTLCG() {
		return TLCG;
	}

	public void setTLCG(String TLCG) {
		this.TLCG = TLCG;
	}

	public String getTTCG() {
		return TTCG;
	}

	public void setTTCG(String TTCG) {
		this.TTCG = TTCG;
	}

	public String getTVCG() {
		return TVCG;
	}

	public void setTVCG(String TVCG) {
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

	public String getVolumn() {
		return volumn;
	}

	public void setVolumn(String volumn) {
		this.volumn = volumn;
	}
}
