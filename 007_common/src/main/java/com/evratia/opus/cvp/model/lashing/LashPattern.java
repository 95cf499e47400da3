/*
 * One lashing pattern set for a vessel: pattern entries and bridge entries for the fore and after
 * sides, each kept as an ordered list of text. The add methods build the lists one entry at a
 * time, and the setters swap in whole lists.
 */
package com.evratia.opus.cvp.model.lashing;

import java.util.ArrayList;

public class LashPattern {

	public LashPattern() {
	}

	/**
	 * The lists are declared below the constructors, but Java runs their initializers before any
	 * constructor body. Both constructors therefore produce empty, non-null lists.
	 */
	public LashPattern(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	/**
	 * Each add method appends in call order and keeps duplicates, so list position is the only
	 * order the entries carry.
	 */
	private ArrayList<String> lashingBridgeAfter = new ArrayList<String>();
	private ArrayList<String> lashingBridgeFore = new ArrayList<String>();
	private ArrayList<String> lashingPatternAfter = new ArrayList<String>();
	private ArrayList<String> lashingPatternFore = new ArrayList<String>();
	private String vesselCode;


	public ArrayList<String> getLashingBridgeAfter() {
		return lashingBridgeAfter;
	}

	/**
	 * Setters store the list itself. A null passed in makes the matching add method throw
	 * NullPointerException.
	 */
	public void setLashingBridgeAfter(ArrayList<String> lashingBridgeAfter) {
		this.lashingBridgeAfter = lashingBridgeAfter;
	}

	public ArrayList<String> getLashingBridgeFore() {
		return lashingBridgeFore;
	}

	public void setLashingBridgeFore(ArrayList<String> lashingBridgeFore) {
		this.lashingBridgeFore = lashingBridgeFore;
	}

	public ArrayList<String> getLashingPatternAfter() {
		return lashingPatternAfter;
	}

	public void setLashingPatternAfter(ArrayList<String> lashingPatternAfter) {
		this.lashingPatternAfter = lashingPatternAfter;
	}

	public ArrayList<String> getLashingPatternFore() {
		return lashingPatternFore;
	}

	public void setLashingPatternFore(ArrayList<String> lashingPatternFore) {
		this.lashingPatternFore = lashingPatternFore;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public void addLashingPatternFore(String value) {
		lashingPatternFore.add(value);
	}

	public void addLashingPatternAfter(String value) {
		lashingPatternAfter.add(value);
	}

	public void addLashingBridgeFore(String value) {
		lashingBridgeFore.add(value);
	}

	public void addLashingBridgeAfter(String value) {
		lashingBridgeAfter.add(value);
	}
}
