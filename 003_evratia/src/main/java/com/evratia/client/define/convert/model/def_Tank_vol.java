/*
 * Holds five int arrays for a tank, shaped like def_TANK_VOL61 without Snd. Here Vol and FSM are
 * int, so entries above 2,147,483,647 cannot be stored. Getters return the stored reference
 * without copying it.
 */
package com.evratia.client.define.convert.model;

public class def_Tank_vol {
	
	private int[]  Vol;		//BASE VOLUME
	private int[]  VCG;		//BASE VCG
	private int[]  lcg;		//BASE LCG
	private int[]  TCG;		//BASE TCG
	private int[]  FSM;		//BASE FSM
	
	public int[] getVol() {
		return Vol;
	}
	public void setVol(int[] vol) {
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
	public int[] getFSM() {
		return FSM;
	}
	public void setFSM(int[] fSM) {
		FSM = fSM;
	}
	
	
}
