/*
 * Holds one KN curve record for a vessel: nine float values for the angles from 5 to 80, plus
 * trim, basisValue, floodingAngel, idx and vesselCode. addKnList copies the nine angle values into
 * knList, so the angle setters must run before it for the list to carry them. Once built, the list
 * and the fields are separate, and later setter calls change only the fields until addKnList runs
 * again.
 */
package com.evratia.opus.cvp.model.stability;

import java.util.ArrayList;

public class KnCurve {

	public KnCurve() {
	}

	public KnCurve(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private float angle10;
	private float angle20;
	private float angle30;
	private float angle40;
	private float angle5;
	private float angle50;
	private float angle60;
	private float angle70;
	private float angle80;
	private float basisValue;
	private float floodingAngel;
	private int idx;
	/**
	 * A raw list that is null until addKnList or setKnList runs. After addKnList its elements are
	 * Float, so readers cast each one.
	 */
	private ArrayList knList;
	private float trim;
	private String vesselCode;


	public float getAngle10() {
		return angle10;
	}

	public void setAngle10(float angle10) {
		this.angle10 = angle10;
	}

	public float getAngle20() {
		return angle20;
	}

	public void setAngle20(float angle20) {
		this.angle20 = angle20;
	}

	public float getAngle30() {
		return angle30;
	}

	public void setAngle30(float angle30) {
		this.angle30 = angle30;
	}

	public float getAngle40() {
		return angle40;
	}

	public void setAngle40(float angle40) {
		this.angle40 = angle40;
	}

	public float getAngle5() {
		return angle5;
	}

	public void setAngle5(float angle5) {
		this.angle5 = angle5;
	}

	public float getAngle50() {
		return angle50;
	}

	public void setAngle50(float angle50) {
		this.angle50 = angle50;
	}

	public float getAngle60() {
		return angle60;
	}

	public void setAngle60(float angle60) {
		this.angle60 = angle60;
	}

	public float getAngle70() {
		return angle70;
	}

	public void setAngle70(float angle70) {
		this.angle70 = angle70;
	}

	public float getAngle80() {
		return angle80;
	}

	public void setAngle80(float angle80) {
		this.angle80 = angle80;
	}

	public float getBasisValue() {
		return basisValue;
	}

	public void setBasisValue(float basisValue) {
		this.basisValue = basisValue;
	}

	public float getFloodingAngel() {
		return floodingAngel;
	}

	public void setFloodingAngel(float floodingAngel) {
		this.floodingAngel = floodingAngel;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public ArrayList getKnList() {
		return knList;
	}

	public void setKnList(ArrayList knList) {
		this.knList = knList;
	}

	public float getTrim() {
		return trim;
	}

	public void setTrim(float trim) {
		this.trim = trim;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/** Puts the nine angle values (5, 10, 20 ... 80 degrees) into the KN list, in that order. */
	public void addKnList() {
		// A new list is made on each call, so a list set by setKnList or built earlier is
		// replaced, not appended to. A caller still holding the old list keeps the old values.
		knList = new ArrayList();
		// angle5 goes first although it is declared after angle40. Index 0 is therefore the 5
		// value and index 8 the 80 value.
		knList.add(Float.valueOf(angle5));
		knList.add(Float.valueOf(angle10));
		knList.add(Float.valueOf(angle20));
		knList.add(Float.valueOf(angle30));
		knList.add(Float.valueOf(angle40));
		knList.add(Float.valueOf(angle50));
		knList.add(Float.valueOf(angle60));
		knList.add(Float.valueOf(angle70));
		knList.add(Float.valueOf(angle80));
	}
}
