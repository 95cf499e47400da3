/*
 * Holds the values for one station: its position measured from AP, its draft, its sectional area,
 * buoyancy and moment figures referenced to both AP and FP, and two row indices. The class has no
 * logic beyond field access, so every value must be set by its caller.
 */
package com.evratia.client.plan.stability.obj;

public class BonjeanStation {
	private float stationPositionFromAP;
	private float currentDraft;
	/**
	 * Stays 0 until setCurrentArea is called, because the constructor leaves it unset.
	 */
	private float currentArea;
	private float buoyancyFromAP;
	private float buoyancyMomentFromAP;
	
	/**
	 * The FP values are stored apart from the AP values, and nothing here converts one set into
	 * the other.
	 */
	private float buoyancyFromFP;
	private float buoyancyMomentFromFP;
	
	
	/**
	 * Both indices default to 0, so an index that was never set looks the same as row 0.
	 */
	private int prevRowIndex;		//하이드라블유의 prevRowIndex
	private int nextRowIndex;		//하이드라블유의 nextRowIndex
	
	
	/**
	 * Only position and draft are set here; the remaining float fields start at 0.
	 */
	public BonjeanStation(float stationPosition, float currentDraft){
		this.stationPositionFromAP = stationPosition;
		this.currentDraft = currentDraft;
	}


	public float getStationPositionFromAP() {
		return stationPositionFromAP;
	}


	/**
	 * Setters do no validation, so negative values and NaN are stored as given.
	 */
	public void setStationPositionFromAP(float stationPositionFromAP) {
		this.stationPositionFromAP = stationPositionFromAP;
	}


	public float getCurrentDraft() {
		return currentDraft;
	}


	public void setCurrentDraft(float currentDraft) {
		this.currentDraft = currentDraft;
	}


	public float getCurrentArea() {
		return currentArea;
	}


	public void setCurrentArea(float currentArea) {
		this.currentArea = currentArea;
	}


	public float getBuoyancyFromAP() {
		return buoyancyFromAP;
	}


	public void setBuoyancyFromAP(float buoyancyFromAP) {
		this.buoyancyFromAP = buoyancyFromAP;
	}


	public float getBuoyancyMomentFromAP() {
		return buoyancyMomentFromAP;
	}


	public void setBuoyancyMomentFromAP(float buoyancyMomentFromAP) {
		this.buoyancyMomentFromAP = buoyancyMomentFromAP;
	}


	public float getBuoyancyFromFP() {
		return buoyancyFromFP;
	}


	public void setBuoyancyFromFP(float buoyancyFromFP) {
		this.buoyancyFromFP = buoyancyFromFP;
	}


	public float getBuoyancyMomentFromFP() {
		return buoyancyMomentFromFP;
	}


	public void setBuoyancyMomentFromFP(float buoyancyMomentFromFP) {
		this.buoyancyMomentFromFP = buoyancyMomentFromFP;
	}


	public int getPrevRowIndex() {
		return prevRowIndex;
	}


	public void setPrevRowIndex(int prevRowIndex) {
		this.prevRowIndex = prevRowIndex;
	}


	public int getNextRowIndex() {
		return nextRowIndex;
	}


	public void setNextRowIndex(int nextRowIndex) {
		this.nextRowIndex = nextRowIndex;
	}
	
}
