/*
 * Holds, for one section, six int counts and six float weights that pair by name: l20 with l20w,
 * l40 with l40w, lHc with lHcw, l45 with l45w, lr2 with lr2w and lr4 with lr4w. It does not extend
 * StatVolume. The accessors spell the Hc pair as Lhc and Lhcw.
 */
package com.evratia.client.common.model.stat;

public class StatVolumnTs {

	private String section; // POL/POD
	/**
	 * Counts default to 0, and nothing ties a count to its weight, so callers set each member of a
	 * pair separately.
	 */
	private int l20;
	private int l40;
	private int lHc;
	private int l45;
	private int lr2;
	private int lr4;
	private float l20w;
	private float l40w;
	private float lHcw;
	private float l45w;
	private float lr2w;
	private float lr4w;
	
	public StatVolumnTs() {
	}
	
	public void setSection(String section){
		this.section = section;
	}
	
	public String getSection(){
		return this.section;
	}

	public int getL20() {
		return l20;
	}

	public void setL20(int l20) {
		this.l20 = l20;
	}

	public int getL40() {
		return l40;
	}

	public void setL40(int l40) {
		this.l40 = l40;
	}

	public int getLhc() {
		return lHc;
	}

	public void setLhc(int lHc) {
		this.lHc = lHc;
	}

	public int getL45() {
		return l45;
	}

	public void setL45(int l45) {
		this.l45 = l45;
	}

	public int getLr2() {
		return lr2;
	}

	public void setLr2(int lr2) {
		this.lr2 = lr2;
	}

	public int getLr4() {
		return lr4;
	}

	public void setLr4(int lr4) {
		this.lr4 = lr4;
	}

	public float getL20w() {
		return l20w;
	}

	public void setL20w(float l20w) {
		this.l20w = l20w;
	}

	public float getL40w() {
		return l40w;
	}

	public void setL40w(float l40w) {
		this.l40w = l40w;
	}

	public float getLhcw() {
		return lHcw;
	}

	public void setLhcw(float lHcw) {
		this.lHcw = lHcw;
	}

	public float getL45w() {
		return l45w;
	}

	public void setL45w(float l45w) {
		this.l45w = l45w;
	}

	public float getLr2w() {
		return lr2w;
	}

	public void setLr2w(float lr2w) {
		this.lr2w = lr2w;
	}

	public float getLr4w() {
		return lr4w;
	}

	public void setLr4w(float lr4w) {
		this.lr4w = lr4w;
	}

}
