/*
 * Holds six arrays for one tank: Snd, Vol and FSM as long, and VCG, lcg and TCG as int. Setters
 * keep the caller's array, and getters return that same reference, so edits made through either
 * side are shared. Lengths are never compared.
 */
package com.evratia.client.define.convert.model;

public class def_TANK_VOL61 {
	private long[] Snd;		//SOUNDING COUNT
	private long[] Vol;		//BASE VOLUME
	private int[]  VCG;		//BASE VCG
	private int[]  lcg;		//BASE LCG
	private int[]  TCG;		//BASE TCG
	private long[] FSM;		//BASE FSM
	
	public long[] getSnd() {
		return Snd;
	}
	public void setSnd(long[] snd) {
		Snd = snd;
	}
	public long[] getVol() {
		return Vol;
	}
	public void setVol(long[] vol) {
		Vol = vol;
	}
	public int[] getVCG() {
		return VCG;
	}
	public void setVCG(int[] vCG) {
		VCG = vCG;
	}
	public int[] getLcg() {
		return lcg;
	}
	public void setLcg(int[] lcg) {
		this.lcg = lcg;
	}
	public int[] getTCG() {
		return TCG;
	}
	public void setTCG(int[] tCG) {
		TCG = tCG;
	}
	public long[] getFSM() {
		return FSM;
	}
	public void setFSM(long[] fSM) {
		FSM = fSM;
	}
	
	
	
}
