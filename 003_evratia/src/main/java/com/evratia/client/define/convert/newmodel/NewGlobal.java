/*
 * Keeps one process-wide set of converted model tables in static arrays, one per record kind, plus
 * a list of profile item strings. Each array is a public field and also has a static getter and
 * setter that read or replace the same reference, so a write through either route is seen by every
 * reader. Every table is null until something assigns it. Setters store the caller's array without
 * copying, so later edits to that array show through here. Nothing in this class synchronizes
 * access between threads.
 */
package com.evratia.client.define.convert.newmodel;

public class NewGlobal {
	
	/**
	 * This field is public, so any class can assign it directly instead of calling setNewArrHead.
	 * Both routes change the same static slot.
	 */
	public static NEW_HEADER_TYPE[] NewArrHead;
	
	public static NEW_GEN_PART_TYPE[] NewArrGenPart;
	
	public static NEW_DATA_STED_TYPE[] NewArrDataSTED;
	
	public static NEW_VISIBIL_TYPE[] NewArrVisibility;
	
	public static NEW_BAY_TYPE[] NewArrBay;
	
	/**
	 * Each NEW_SOLAS_TYPE element starts with 24 code slots. The length of this outer array,
	 * though, is whatever the caller hands to setNewArrBaySolas.
	 */
	public static NEW_SOLAS_TYPE[] NewArrBaySolas;
	
	public static NEW_SIDE_TYPE[] NewArrSide;

	public static NewtvFrameinfo[] NewArrFrame;

	public static NewtvTankinfo[] NewArrTanks;

	public static NewtvLgtWgtinfo[] NewArrLgtWgt;

	public static NewtvDeadWgtinfo[] NewArrDeadWgt;

	public static NewtvFloodAngleinfo[] NewArrFlood;

	public static NewtvKninfo[] NewArrKnCurve;

	public static NewtvHydroinfo[] NewArrHydro;

	public static NewtvSValue[] NewArrSValue;

	public static NewtvLashing[] NewArrLashing;

	public static NewtvLashingPattern[] NewArrLashingPattern;

	public static NewtvIMDGCert_TYPE[] NewArrIMDGCert;
	
	/**
	 * Unlike the typed tables above, this is a bare String array, and it is also null until set.
	 */
	public static String[] NewProfileItem;

	public static NEW_HEADER_TYPE[] getNewArrHead() {
		return NewArrHead;
	}

	/**
	 * Swaps the whole table in one assignment. A reader that saved the old reference keeps seeing
	 * the old array, not the new one.
	 */
	public static void setNewArrHead(NEW_HEADER_TYPE[] newArrHead) {
		NewArrHead = newArrHead;
	}

	public static NEW_GEN_PART_TYPE[] getNewArrGenPart() {
		return NewArrGenPart;
	}

	public static void setNewArrGenPart(NEW_GEN_PART_TYPE[] newArrGenPart) {
		NewArrGenPart = newArrGenPart;
	}

	public static NEW_DATA_STED_TYPE[] getNewArrDataSTED() {
		return NewArrDataSTED;
	}

	public static void setNewArrDataSTED(NEW_DATA_STED_TYPE[] newArrDataSTED) {
		NewArrDataSTED = newArrDataSTED;
	}

	public static NEW_VISIBIL_TYPE[] getNewArrVisibility() {
		return NewArrVisibility;
	}

	public static void setNewArrVisibility(NEW_VISIBIL_TYPE[] newArrVisibility) {
		NewArrVisibility = newArrVisibility;
	}

	public static NEW_BAY_TYPE[] getNewArrBay() {
		return NewArrBay;
	}

	public static void setNewArrBay(NEW_BAY_TYPE[] newArrBay) {
		NewArrBay = newArrBay;
	}

	public static NEW_SOLAS_TYPE[] getNewArrBaySolas() {
		return NewArrBaySolas;
	}

	public static void setNewArrBaySolas(NEW_SOLAS_TYPE[] newArrBaySolas) {
		NewArrBaySolas = newArrBaySolas;
	}



	public static NEW_SIDE_TYPE[] getNewArrSide() {
		return NewArrSide;
	}

	/**
	 * Setting null here clears the table, and getNewArrSide will then return null to every caller.
	 */
	public static void setNewArrSide(NEW_SIDE_TYPE[] newArrSide) {
		NewArrSide = newArrSide;
	}

	public static NewtvFrameinfo[] getNewArrFrame() {
		return NewArrFrame;
	}

	public static void setNewArrFrame(NewtvFrameinfo[] newArrFrame) {
		NewArrFrame = newArrFrame;
	}

	public static NewtvTankinfo[] getNewArrTanks() {
		return NewArrTanks;
	}

	public static void setNewArrTanks(NewtvTankinfo[] newArrTanks) {
		NewArrTanks = newArrTanks;
	}

	public static NewtvLgtWgtinfo[] getNewArrLgtWgt() {
		return NewArrLgtWgt;
	}

	public static void setNewArrLgtWgt(NewtvLgtWgtinfo[] newArrLgtWgt) {
		NewArrLgtWgt = newArrLgtWgt;
	}

	public static NewtvDeadWgtinfo[] getNewArrDeadWgt() {
		return NewArrDeadWgt;
	}

	public static void setNewArrDeadWgt(NewtvDeadWgtinfo[] newArrDeadWgt) {
		NewArrDeadWgt = newArrDeadWgt;
	}

	public static NewtvFloodAngleinfo[] getNewArrFlood() {
		return NewArrFlood;
	}

	public static void setNewArrFlood(NewtvFloodAngleinfo[] newArrFlood) {
		NewArrFlood = newArrFlood;
	}

	public static NewtvKninfo[] getNewArrKnCurve() {
		return NewArrKnCurve;
	}

	public static void setNewArrKnCurve(NewtvKninfo[] newArrKnCurve) {
		NewArrKnCurve = newArrKnCurve;
	}

	public static NewtvHydroinfo[] getNewArrHydro() {
		return NewArrHydro;
	}

	public static void setNewArrHydro(NewtvHydroinfo[] newArrHydro) {
		NewArrHydro = newArrHydro;
	}

	public static NewtvSValue[] getNewArrSValue() {
		return NewArrSValue;
	}

	public static void setNewArrSValue(NewtvSValue[] newArrSValue) {
		NewArrSValue = newArrSValue;
	}

	public static NewtvLashing[] getNewArrLashing() {
		return NewArrLashing;
	}

	public static void setNewArrLashing(NewtvLashing[] newArrLashing) {
		NewArrLashing = newArrLashing;
	}

	public static NewtvLashingPattern[] getNewArrLashingPattern() {
		return NewArrLashingPattern;
	}

	public static void setNewArrLashingPattern(
			NewtvLashingPattern[] newArrLashingPattern) {
		NewArrLashingPattern = newArrLashingPattern;
	}

	public static NewtvIMDGCert_TYPE[] getNewArrIMDGCert() {
		return NewArrIMDGCert;
	}

	public static void setNewArrIMDGCert(NewtvIMDGCert_TYPE[] newArrIMDGCert) {
		NewArrIMDGCert = newArrIMDGCert;
	}

	public static String[] getNewProfileItem() {
		return NewProfileItem;
	}

	/**
	 * Like every other setter in this class, it stores the given array as is, without copying or
	 * checking length.
	 */
	public static void setNewProfileItem(String[] newProfileItem) {
		NewProfileItem = newProfileItem;
	}


	
}
