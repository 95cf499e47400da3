/*
 * Value holder for one item. The no-argument constructor leaves every value at 0 for filling by
 * setters, and the other constructor takes them in the order w, l, v, f.
 */
package com.evratia.client.define.convert.model;

/**
 * One lightship/deadweight item of a 5.5 definition file: weight, LCG, VCG and free surface moment.
 */
public class def_LS_TYPE {
	private float w;
	private float l;
	private float v;
	/**
	 * The free surface moment is an int here, while the 6.1 item keeps it as a float.
	 */
	private int f;

	public def_LS_TYPE() {
	}

	public def_LS_TYPE(float w, float l, float v, int f) {
		this.w = w;
		this.l = l;
		this.v = v;
		this.f = f;
	}

	public float getW() {
		return w;
	}

	public void setW(float w) {
		this.w = w;
	}

	public float getL() {
		return l;
	}

	public void setL(float l) {
		this.l = l;
	}

	public float getV() {
		return v;
	}

	public void setV(float v) {
		this.v = v;
	}

	public int getF() {
		return f;
	}

	public void setF(int f) {
		this.f = f;
	}
}
