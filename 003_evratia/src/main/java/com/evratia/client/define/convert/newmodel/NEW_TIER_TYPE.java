/*
 * Carries one tier's number as text, plus float weight and VCG values that are 0.0 until set.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_TIER_TYPE {
	/** Tier 번호 */
	private String TierNO;
	private float weight;
	private float VCG;
	
	public String getTierNO() {
		return TierNO;
	}
	public void setTierNO(String tierNO) {
		TierNO = tierNO;
	}
	public float getWeight() {
		return weight;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}
	public float getVCG() {
		return VCG;
	}
	public void setVCG(float vCG) {
		VCG = vCG;
	}
}
