/*
 * Value holder for one 6.1 item. It has only the default constructor, so all five values start at
 * 0 and are set one by one.
 */
package com.evratia.client.define.convert.model;

/**
 * One lightship/deadweight item of a 6.1 definition file: weight, LCG, VCG, TCG and free surface
 * moment.
 */
public class def_LS_TYPE61 {
	private float w;
	private float l;
	private float v;
	/**
	 * t holds the TCG, for which the 5.5 item has no field.
	 */
	private float t;
	private float f;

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

	public float getT() {
		return t;
	}

	public void setT(float t) {
		this.t = t;
	}

	public float getF() {
		return f;
	}

	public void setF(float f) {
		this.f = f;
	}
}
