/*
 * Holds two floats, cb and x2, as a WindOtherParent subtype. Both start at 0.
 */
package com.evratia.opus.cvp.model.stability;

public class WindPressCB extends WindOtherParent {
	private float cb;
	private float x2;


	public float getCb() {
		return cb;
	}

	public void setCb(float cb) {
		this.cb = cb;
	}

	public float getX2() {
		return x2;
	}

	public void setX2(float x2) {
		this.x2 = x2;
	}
}
