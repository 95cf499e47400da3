/*
 * Holds sixteen String values in the shortLand, overLand, shortLoad and overLoad groups, each
 * split by the 20, 40, Hc and 45 suffixes. Each property has a plain getter and setter and is null
 * until set; TdrSummary extends this class, so every property here is also part of each summary
 * object.
 */
package com.evratia.client.report.trdr.obj;

//****************************************************************
// Dscp: TDR
//****************************************************************
public class TdrMishandle {
	/**
	 * The Land and Load groups differ by one letter in their names, so check each accessor name
	 * carefully when mapping values; mixing them silently swaps two otherwise identical groups.
	 */
	private String shortLand20; 

	private String shortLand40;
	
	private String shortLandHc;
	
	private String shortLand45;
	
	/**
	 * overLand follows the same four-suffix layout as shortLand; nothing ties the two groups
	 * together, so a short and an over value for one suffix can both be set at once.
	 */
	private String overLand20;
	
	private String overLand40;
	
	private String overLandHc;
	
	private String overLand45;
	
	/**
	 * The Load groups start here; unlike TdrLifting and TdrTotal there is no 2h suffix in this
	 * class, so adding one means a new field and accessor pair in every group.
	 */
	private String shortLoad20;
	
	private String shortLoad40;
	
	private String shortLoadHc;
	
	private String shortLoad45;
	
	private String overLoad20;
	
	private String overLoad40;
	
	private String overLoadHc;
	
	private String overLoad45;
	
	public String getShortLand20() {
		return shortLand20;
	}

	public void setShortLand20(String shortLand20) {
		this.shortLand20 = shortLand20;
	}

	public String getShortLand40() {
		return shortLand40;
	}

	public void setShortLand40(String shortLand40) {
		this.shortLand40 = shortLand40;
	}

	public String getShortLandHc() {
		return shortLandHc;
	}

	public void setShortLandHc(String shortLandHc) {
		this.shortLandHc = shortLandHc;
	}

	public String getShortLand45() {
		return shortLand45;
	}

	public void setShortLand45(String shortLand45) {
		this.shortLand45 = shortLand45;
	}

	public String getOverLand20() {
		return overLand20;
	}

	public void setOverLand20(String overLand20) {
		this.overLand20 = overLand20;
	}

	public String getOverLand40() {
		return overLand40;
	}

	public void setOverLand40(String overLand40) {
		this.overLand40 = overLand40;
	}

	public String getOverLandHc() {
		return overLandHc;
	}

	public void setOverLandHc(String overLandHc) {
		this.overLandHc = overLandHc;
	}

	public String getOverLand45() {
		return overLand45;
	}

	public void setOverLand45(String overLand45) {
		this.overLand45 = overLand45;
	}

	public String getShortLoad20() {
		return shortLoad20;
	}

	public void setShortLoad20(String shortLoad20) {
		this.shortLoad20 = shortLoad20;
	}

	public String getShortLoad40() {
		return shortLoad40;
	}

	public void setShortLoad40(String shortLoad40) {
		this.shortLoad40 = shortLoad40;
	}

	public String getShortLoadHc() {
		return shortLoadHc;
	}

	public void setShortLoadHc(String shortLoadHc) {
		this.shortLoadHc = shortLoadHc;
	}

	public String getShortLoad45() {
		return shortLoad45;
	}

	public void setShortLoad45(String shortLoad45) {
		this.shortLoad45 = shortLoad45;
	}

	public String getOverLoad20() {
		return overLoad20;
	}

	public void setOverLoad20(String overLoad20) {
		this.overLoad20 = overLoad20;
	}

	public String getOverLoad40() {
		return overLoad40;
	}

	public void setOverLoad40(String overLoad40) {
		this.overLoad40 = overLoad40;
	}

	public String getOverLoadHc() {
		return overLoadHc;
	}

	public void setOverLoadHc(String overLoadHc) {
		this.overLoadHc = overLoadHc;
	}

	public String getOverLoad45() {
		return overLoad45;
	}

	public void setOverLoad45(String overLoad45) {
		this.overLoad45 = overLoad45;
	}
}
