/*
 * Holds two floats, bd and x1, as a WindOtherParent subtype. Both start at 0.
 */
package com.evratia.opus.cvp.model.stability;

public class WindPressBD extends WindOtherParent {
	private float bd;
	private float x1;


	public float getBd() {
		return bd;
	}

	public void setBd(float bd) {
		this.bd = bd;
	}

	public float getX1() {
		return x1;
	}

	public void setX1(float x1) {
		this.x1 = x1;
	}
}
