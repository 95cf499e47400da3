/*
 * Holds the start and interval settings for the vessel's tabulated data (the Bonjean, hydrostatic,
 * KN, S-value and wind tables), plus maxDZ and maxDraft. Vessel keeps one instance of it. Values
 * are stored as given, and nothing here builds or checks a table from them.
 */
package com.evratia.opus.cvp.model.stability;

public class DataSEType {
	/**
	 * Floats default to 0 until set, so an interval that was never loaded reads the same as one
	 * loaded as 0.
	 */
	private float bonjeanInterval;
	private float bonjeanStart;
	private float hydroInterval;
	/**
	 * hydroIntervalt is a second hydrostatic interval, set and read independently of
	 * hydroInterval.
	 */
	private float hydroIntervalt;
	private float hydroStart;
	private float KNInterval;
	private float KNStart;
	private float maxDZ;
	private float maxDraft;
	private float SValueInterval;
	private float SValueStart;
	/**
	 * The wind start and interval are Strings while every other setting is a float. They start
	 * null rather than 0, and any numeric use needs them parsed first.
	 */
	private String winInterval;
	private String winStart;


	public float getBonjeanInterval() {
		return bonjeanInterval;
	}

	public void setBonjeanInterval(float bonjeanInterval) {
		this.bonjeanInterval = bonjeanInterval;
	}

	public float getBonjeanStart() {
		return bonjeanStart;
	}

	public void setBonjeanStart(float bonjeanStart) {
		this.bonjeanStart = bonjeanStart;
	}

	public float getHydroInterval() {
		return hydroInterval;
	}

	public void setHydroInterval(float hydroInterval) {
		this.hydroInterval = hydroInterval;
	}

	public float getHydroIntervalt() {
		return hydroIntervalt;
	}

	public void setHydroIntervalt(float hydroIntervalt) {
		this.hydroIntervalt = hydroIntervalt;
	}

	public float getHydroStart() {
		return hydroStart;
	}

	public void setHydroStart(float hydroStart) {
		this.hydroStart = hydroStart;
	}

	public float getKNInterval() {
		return KNInterval;
	}

	public void setKNInterval(float KNInterval) {
		this.KNInterval = KNInterval;
	}

	public float getKNStart() {
		return KNStart;
	}

	public void setKNStart(float KNStart) {
		this.KNStart = KNStart;
	}

	public float getMaxDZ() {
		return maxDZ;
	}

	public void setMaxDZ(float maxDZ) {
		this.maxDZ = maxDZ;
	}

	public float getMaxDraft() {
		return maxDraft;
	}

	public void setMaxDraft(float maxDraft) {
		this.maxDraft = maxDraft;
	}

	public float getSValueInterval() {
		return SValueInterval;
	}

	public void setSValueInterval(float SValueInterval) {
		this.SValueInterval = SValueInterval;
	}

	public float getSValueStart() {
		return SValueStart;
	}

	public void setSValueStart(float SValueStart) {
		this.SValueStart = SValueStart;
	}

	public String getWinInterval() {
		return winInterval;
	}

	public void setWinInterval(String winInterval) {
		this.winInterval = winInterval;
	}

	public String getWinStart() {
		return winStart;
	}

	public void setWinStart(String winStart) {
		this.winStart = winStart;
	}
}
