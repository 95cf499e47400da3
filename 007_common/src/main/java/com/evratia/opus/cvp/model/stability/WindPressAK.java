/*
 * Holds two floats, ak and k, as a WindOtherParent subtype. Both start at 0.
 */
package com.evratia.opus.cvp.model.stability;

public class WindPressAK extends WindOtherParent {
	private float ak;
	private float k;


	public float getAk() {
		return ak;
	}

	public void setAk(float ak) {
		this.ak = ak;
	}

	public float getK() {
		return k;
	}

	public void setK(float k) {
		this.k = k;
	}
}
