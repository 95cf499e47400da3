package com.evratia.opus.cvp.model.lashing;

import java.util.ArrayList;

public class LashPattern {
	private ArrayList lashingBridgeAfter;
	private ArrayList lashingBridgeFore;
	private ArrayList lashingPatternAfter;
	private ArrayList lashingPatternFore;
	private String vesselCode;


	public ArrayList getLashingBridgeAfter() {
		return lashingBridgeAfter;
	}

	public void setLashingBridgeAfter(ArrayList lashingBridgeAfter) {
		this.lashingBridgeAfter = lashingBridgeAfter;
	}

	public ArrayList getLashingBridgeFore() {
		return lashingBridgeFore;
	}

	public void setLashingBridgeFore(ArrayList lashingBridgeFore) {
		this.lashingBridgeFore = lashingBridgeFore;
	}

	public ArrayList getLashingPatternAfter() {
		return lashingPatternAfter;
	}

	public void setLashingPatternAfter(ArrayList lashingPatternAfter) {
		this.lashingPatternAfter = lashingPatternAfter;
	}

	public ArrayList getLashingPatternFore() {
		return lashingPatternFore;
	}

	public void setLashingPatternFore(ArrayList lashingPatternFore) {
		this.lashingPatternFore = lashingPatternFore;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
