/*
 * Plain mutable record of one String, int and long scalars and two arrays, with a getter and
 * setter per field. No constructor is declared, so Java supplies a public no-argument one. No
 * field is derived from another, and each setter only overwrites its own field. Related values
 * therefore stay consistent only if callers set them together.
 */
package com.evratia.client.define.convert.model;

public class def_FRAME61 {
	private String FmNo;
	private int Dist;
	/**
	 * factor, lsw and the Bm and Tm fields are long, while Dist, NoBonj and the Shrf fields are
	 * int, so only the long ones can hold values beyond 2147483647.
	 */
	private long factor;
	private long lsw;
	private int NoBonj;
	/**
	 * Draft and area have no initializer and stay null until setDraft or setArea runs; those
	 * setters keep the caller's array, not a copy.
	 */
	private float Draft[];
	private long area[];
	/**
	 * The Shrf, Bm and Tm groups each carry four independent values, one for each combination of
	 * the sea or hbr and pos or neg suffixes.
	 */
	private int Shrfseapos;
	private int Shrfseaneg;
	private int Shrfhbrpos;
	private int Shrfhbrneg;
	private long Bmseapos;
	private long Bmseaneg;
	private long Bmhbrpos;
	private long Bmhbrneg;
	private long Tmseapos;
	private long Tmseaneg;
	private long Tmhbrpos;
	private long Tmhbrneg;
	public String getFmNo() {
		return FmNo;
	}
	public void setFmNo(String fmNo) {
		FmNo = fmNo;
	}
	public int getDist() {
		return Dist;
	}
	public void setDist(int dist) {
		Dist = dist;
	}
	public long getFactor() {
		return factor;
	}
	public void setFactor(long factor) {
		this.factor = factor;
	}
	public long getLsw() {
		return lsw;
	}
	public void setLsw(long lsw) {
		this.lsw = lsw;
	}
	public int getNoBonj() {
		return NoBonj;
	}
	public void setNoBonj(int noBonj) {
		NoBonj = noBonj;
	}
	public float[] getDraft() {
		return Draft;
	}
	public void setDraft(float[] draft) {
		Draft = draft;
	}
	public long[] getArea() {
		return area;
	}
	public void setArea(long[] area) {
		this.area = area;
	}
	public int getShrfseapos() {
		return Shrfseapos;
	}
	public void setShrfseapos(int shrfseapos) {
		Shrfseapos = shrfseapos;
	}
	public int getShrfseaneg() {
		return Shrfseaneg;
	}
	public void setShrfseaneg(int shrfseaneg) {
		Shrfseaneg = shrfseaneg;
	}
	public int getShrfhbrpos() {
		return Shrfhbrpos;
	}
	public void setShrfhbrpos(int shrfhbrpos) {
		Shrfhbrpos = shrfhbrpos;
	}
	public int getShrfhbrneg() {
		return Shrfhbrneg;
	}
	public void setShrfhbrneg(int shrfhbrneg) {
		Shrfhbrneg = shrfhbrneg;
	}
	public long getBmseapos() {
		return Bmseapos;
	}
	public void setBmseapos(long bmseapos) {
		Bmseapos = bmseapos;
	}
	public long getBmseaneg() {
		return Bmseaneg;
	}
	public void setBmseaneg(long bmseaneg) {
		Bmseaneg = bmseaneg;
	}
	public long getBmhbrpos() {
		return Bmhbrpos;
	}
	public void setBmhbrpos(long bmhbrpos) {
		Bmhbrpos = bmhbrpos;
	}
	public long getBmhbrneg() {
		return Bmhbrneg;
	}
	public void setBmhbrneg(long bmhbrneg) {
		Bmhbrneg = bmhbrneg;
	}
	public long getTmseapos() {
		return Tmseapos;
	}
	public void setTmseapos(long tmseapos) {
		Tmseapos = tmseapos;
	}
	public long getTmseaneg() {
		return Tmseaneg;
	}
	public void setTmseaneg(long tmseaneg) {
		Tmseaneg = tmseaneg;
	}
	public long getTmhbrpos() {
		return Tmhbrpos;
	}
	public void setTmhbrpos(long tmhbrpos) {
		Tmhbrpos = tmhbrpos;
	}
	public long getTmhbrneg() {
		return Tmhbrneg;
	}
	public void setTmhbrneg(long tmhbrneg) {
		Tmhbrneg = tmhbrneg;
	}
	
}
