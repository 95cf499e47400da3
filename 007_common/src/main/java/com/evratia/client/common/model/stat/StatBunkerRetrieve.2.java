/*
 * Carries a result code, minimum and maximum tolerances, kc and slip as a plain holder with no
 * derived values. The fields minT and maxT are exposed through the MinTolerance and MaxTolerance
 * accessors.
 */
package com.evratia.client.common.model.stat;

public class StatBunkerRetrieve {
	private int recode;	
	private float minT;	
	private float maxT;	
	private float kc;		
	private float slip;

	public void setRecode(int recode) {
		this.recode = recode;
	}
	public int getRecode(){
		return this.recode;
	}

	public void setMinTolerance(float minT) {
		this.minT = minT;
	}
	public float getMinTolerance() {
		return this.minT;
	}

	public void setMaxTolerance(float maxT) {
		this.maxT = maxT;
	}
	public float getMaxTolerance() {
		return this.maxT;
	}

	public void setKc(float kc) {
		this.kc = kc;
	}
	public float getKc() {
		return this.kc;
	}

	public void setSlip(float slip) {
		this.slip = slip;
	}
	public float getSlip() {
		return slip;
	}
}
