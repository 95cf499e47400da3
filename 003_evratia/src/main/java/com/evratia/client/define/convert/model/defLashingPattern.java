/*
 * Holds four int arrays in fore and after pairs, each preset to 32 zeros and reached through its
 * own getter and setter.
 */
package com.evratia.client.define.convert.model;

public class defLashingPattern {
	/**
	 * Setters swap in the caller's array as is, so after one runs, that array's length, not 32,
	 * bounds the valid indices.
	 */
	private int LashingPatternFore[]=new int[32];
	private int LashingPatternAfter[]=new int[32];
	
	private int LashingBridgeFore[]=new int[32];
	private int LashingBridgeAfter[]=new int[32];

	public int[] getLashingPatternFore() {
		return LashingPatternFore;
	}

	public void setLashingPatternFore(int lashingPatternFore[]) {
		this.LashingPatternFore = lashingPatternFore;
	}

	public int[] getLashingPatternAfter() {
		return LashingPatternAfter;
	}

	public void setLashingPatternAfter(int lashingPatternAfter[]) {
		this.LashingPatternAfter = lashingPatternAfter;
	}

	public int[] getLashingBridgeFore() {
		return LashingBridgeFore;
	}

	public void setLashingBridgeFore(int lashingBridgeFore[]) {
		this.LashingBridgeFore = lashingBridgeFore;
	}

	public int[] getLashingBridgeAfter() {
		return LashingBridgeAfter;
	}

	public void setLashingBridgeAfter(int lashingBridgeAfter[]) {
		this.LashingBridgeAfter = lashingBridgeAfter;
	}
}
