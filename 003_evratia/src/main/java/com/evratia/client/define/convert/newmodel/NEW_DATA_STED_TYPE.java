/*
 * Holds ten float settings: Start and Interval pairs for Hydro, KN, Bonjean and SValue, plus
 * MaxDraft and MaxDZ. Each value is stored on its own, with no check that an Interval is nonzero
 * or positive, and all values default to 0.0f.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_DATA_STED_TYPE {
	/**
	 * These are floats with about seven significant digits, so a decimal such as 0.1 is stored
	 * only approximately.
	 */
	private float  HydroStart;
	private float  HydroInterval;
	/**
	 * The getters for the KN pair differ in case, getKnstart and getKNInterval, so code that
	 * matches by name has to use each spelling as written.
	 */
	private float  knstart;
	private float  KNInterval;
	private float  BonjeanStart;
	private float  BonjeanInterval;
	private float  SValueStart;
	private float  SValueInterval;
	private float  MaxDraft;
	private float  MaxDZ;
	
	public float getHydroStart() {
		return HydroStart;
	}

	public void setHydroStart(float hydroStart) {
		HydroStart = hydroStart;
	}

	public float getHydroInterval() {
		return HydroInterval;
	}

	public void setHydroInterval(float hydroInterval) {
		HydroInterval = hydroInterval;
	}

	public float getKnstart() {
		return knstart;
	}

	public void setKnstart(float knstart) {
		this.knstart = knstart;
	}

	public float getKNInterval() {
		return KNInterval;
	}

	public void setKNInterval(float kNInterval) {
		KNInterval = kNInterval;
	}

	public float getBonjeanStart() {
		return BonjeanStart;
	}

	public void setBonjeanStart(float bonjeanStart) {
		BonjeanStart = bonjeanStart;
	}

	public float getBonjeanInterval() {
		return BonjeanInterval;
	}

	public void setBonjeanInterval(float bonjeanInterval) {
		BonjeanInterval = bonjeanInterval;
	}

	public float getSValueStart() {
		return SValueStart;
	}

	public void setSValueStart(float sValueStart) {
		SValueStart = sValueStart;
	}

	public float getSValueInterval() {
		return SValueInterval;
	}

	public void setSValueInterval(float sValueInterval) {
		SValueInterval = sValueInterval;
	}

	public float getMaxDraft() {
		return MaxDraft;
	}

	public void setMaxDraft(float maxDraft) {
		MaxDraft = maxDraft;
	}

	public float getMaxDZ() {
		return MaxDZ;
	}

	public void setMaxDZ(float maxDZ) {
		MaxDZ = maxDZ;
	}

}
