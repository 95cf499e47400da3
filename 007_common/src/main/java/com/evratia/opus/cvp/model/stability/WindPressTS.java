/*
 * Holds two floats, s and t, as a WindOtherParent subtype. Both start at 0.
 */
package com.evratia.opus.cvp.model.stability;

public class WindPressTS extends WindOtherParent {
	private float s;
	private float t;


	public float getS() {
		return s;
	}

	public void setS(float s) {
		this.s = s;
	}

	public float getT() {
		return t;
	}

	public void setT(float t) {
		this.t = t;
	}
}
