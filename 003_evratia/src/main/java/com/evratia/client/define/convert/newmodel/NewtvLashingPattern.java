/*
 * Holds fore and after lashing patterns as String arrays and matching bridge values as int arrays,
 * each created with 30 slots.
 */
package com.evratia.client.define.convert.newmodel;

public class NewtvLashingPattern {
	/**
	 * Pattern slots start as null and bridge slots as 0. The setters replace the whole array
	 * without a length check, so the size of 30 holds only until one is called. The getters hand
	 * out the live array.
	 */
	private String[] LashingPatternFore =new String[30]; 
	private String[] LashingPatternAfter =new String[30]; 

	private int[] LashingBridgeFore= new int[30];
	private int[] LashingBridgeAfter= new int[30];

	public String[] getLashingPatternFore() {
		return LashingPatternFore;
	}

	public void setLashingPatternFore(String[] lashingPatternFore) {
		LashingPatternFore = lashingPatternFore;
	}

	public String[] getLashingPatternAfter() {
		return LashingPatternAfter;
	}

	public void setLashingPatternAfter(String[] lashingPatternAfter) {
		LashingPatternAfter = lashingPatternAfter;
	}

	public int[] getLashingBridgeFore() {
		return LashingBridgeFore;
	}

	public void setLashingBridgeFore(int[] lashingBridgeFore) {
		LashingBridgeFore = lashingBridgeFore;
	}

	public int[] getLashingBridgeAfter() {
		return LashingBridgeAfter;
	}

	public void setLashingBridgeAfter(int[] lashingBridgeAfter) {
		LashingBridgeAfter = lashingBridgeAfter;
	}
	
	
	
}
