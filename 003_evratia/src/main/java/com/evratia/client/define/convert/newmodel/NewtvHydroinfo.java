package com.evratia.client.define.convert.newmodel;

public class NewtvHydroinfo {
	private float Draft; 				//	drafts
	/**
	 * Disp is long, while Draft, Vol, tpc and kb are float. mtc, lcb, lcf and kmt are int and hold
	 * no fractions, since (int) 3.9 gives 3.
	 */
	private long Disp; 					//	displacements (t)
	private float Vol; 					//	Volume within molded lines (m3)
	private float tpc; 					//	T.P.C  displacement(t) per a unit alteration in mean draft, at that particular mean draft
	private int mtc; 					//	M.TCm Trim Change Moment for 1cm., (t.m) at that particular draft
	private int lcb;
	private int lcf;
	private float kb;
	private int kmt;
	/**
	 * Setters accept any value. Nothing here checks the sign of any field or that rows arrive in
	 * draft order.
	 */
	public float getDraft() {
		return Draft;
	}
	public void setDraft(float draft) {
		Draft = draft;
	}
	public long getDisp() {
		return Disp;
	}
	public void setDisp(long disp) {
		Disp = disp;
	}
	public float getVol() {
		return Vol;
	}
	public void setVol(float vol) {
		Vol = vol;
	}
	public float getTpc() {
		return tpc;
	}
	public void setTpc(float tpc) {
		this.tpc = tpc;
	}
	public int getMtc() {
		return mtc;
	}
	public void setMtc(int mtc) {
		this.mtc = mtc;
	}
	public int getLcb() {
		return lcb;
	}
	public void setLcb(int lcb) {
		this.lcb = lcb;
	}
	public int getLcf() {
		return lcf;
	}
	public void setLcf(int lcf) {
		this.lcf = lcf;
	}
	public float getKb() {
		return kb;
	}
	public void setKb(float kb) {
		this.kb = kb;
	}
	public int getKmt() {
		return kmt;
	}
	public void setKmt(int kmt) {
		this.kmt = kmt;
	}
	
	
}
