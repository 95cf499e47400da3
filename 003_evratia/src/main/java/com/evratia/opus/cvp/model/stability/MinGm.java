package com.evratia.opus.cvp.model.stability;

public class MinGm {
	private float draft;
	private float gm;
	private String idx;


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

	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}
}
