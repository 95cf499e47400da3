/*
 * Holds one operator's allocation figures as eleven String properties, an operator value plus five
 * quantity fields and five weight fields that pair with them, each read and written only through
 * its getter and setter. Nothing is parsed, validated or computed, so every value keeps the exact
 * text a caller set, and each is null until set.
 */
package com.evratia.client.report.trdr.obj;

//****************************************************************
// Dscp: BSA Allocation
//****************************************************************
public class RdrAllocation {
	private String oper;

	private String bsa;//Allocation Qty

	private String release;//NVR Qty

	private String swap;//Swap Qty

	private String addCgo;//Additional Qty

	/**
	 * Stored as given; no code here sums bsa, release, swap and addCgo into it, so callers must
	 * keep it consistent themselves.
	 */
	private String totalBsa;//Operator Allocation

	/**
	 * The weight fields mirror the quantity fields one for one, so adding a quantity property
	 * usually means adding its weight partner and both accessors.
	 */
	private String weightBsa;//Allocation Weight

	private String weightRelease;//Nvr Weight

	private String weightSwap;//Swap Weight

	private String weightAddCgo;//Additional Weight

	private String weightTotalBsa;//Total Weight
	
	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getBsa() {
		return bsa;
	}

	public void setBsa(String bsa) {
		this.bsa = bsa;
	}

	public String getRelease() {
		return release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public String getSwap() {
		return swap;
	}

	public void setSwap(String swap) {
		this.swap = swap;
	}

	public String getAddCgo() {
		return addCgo;
	}

	public void setAddCgo(String addCgo) {
		this.addCgo = addCgo;
	}

	public String getTotalBsa() {
		return totalBsa;
	}

	public void setTotalBsa(String totalBsa) {
		this.totalBsa = totalBsa;
	}

	public String getWeightBsa() {
		return weightBsa;
	}

	public void setWeightBsa(String weightBsa) {
		this.weightBsa = weightBsa;
	}

	public String getWeightRelease() {
		return weightRelease;
	}

	public void setWeightRelease(String weightRelease) {
		this.weightRelease = weightRelease;
	}

	public String getWeightSwap() {
		return weightSwap;
	}

	public void setWeightSwap(String weightSwap) {
		this.weightSwap = weightSwap;
	}

	public String getWeightAddCgo() {
		return weightAddCgo;
	}

	public void setWeightAddCgo(String weightAddCgo) {
		this.weightAddCgo = weightAddCgo;
	}

	public String getWeightTotalBsa() {
		return weightTotalBsa;
	}

	public void setWeightTotalBsa(String weightTotalBsa) {
		this.weightTotalBsa = weightTotalBsa;
	}

}
