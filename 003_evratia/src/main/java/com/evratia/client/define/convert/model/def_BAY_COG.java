/*
 * Holds one bay's centre of gravity rows as seven int arrays of 32 entries each, and 7 × 32 × 2
 * bytes gives the 448-byte record. Getters return the live arrays and setters store the caller's
 * array as given, with no length check. New arrays start as zeros, so a row never read stays 0.
 */
package com.evratia.client.define.convert.model;

/**
 * Bay centre of gravity table of a 5.5 definition file: per row, 32 2-byte values each of
 * v, dt, ht, sd, sh, hc and cc (448-byte record per bay).
 */
public class def_BAY_COG {
	private int v[] = new int[32];
	private int dt[] = new int[32];
	private int ht[] = new int[32];
	private int sd[] = new int[32];
	private int sh[] = new int[32];
	private int hc[] = new int[32];
	private int cc[] = new int[32];

	public int[] getV() {
		return v;
	}

	public void setV(int[] v) {
		this.v = v;
	}

	public int[] getDt() {
		return dt;
	}

	public void setDt(int[] dt) {
		this.dt = dt;
	}

	public int[] getHt() {
		return ht;
	}

	public void setHt(int[] ht) {
		this.ht = ht;
	}

	public int[] getSd() {
		return sd;
	}

	public void setSd(int[] sd) {
		this.sd = sd;
	}

	public int[] getSh() {
		return sh;
	}

	public void setSh(int[] sh) {
		this.sh = sh;
	}

	public int[] getHc() {
		return hc;
	}

	public void setHc(int[] hc) {
		this.hc = hc;
	}

	public int[] getCc() {
		return cc;
	}

	public void setCc(int[] cc) {
		this.cc = cc;
	}
}
