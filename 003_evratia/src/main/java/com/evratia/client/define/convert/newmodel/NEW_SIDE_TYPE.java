/*
 * Holds one side record for the converted model. It has three numeric bay values, three text bay
 * values, a job-space byte, deck and hold tier arrays, and two display flags. Each field has a
 * plain getter and setter that store or return the value with no checks. Nothing ties the int and
 * ext bays together, so callers must keep them consistent.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_SIDE_TYPE {	
	
	/**
	 * The numeric bays are signed bytes, which hold only -128 to 127. An int cast down to byte
	 * wraps, so 200 becomes -56. The String bays have no such limit.
	 */
	private byte 		IntBay1;
	private byte 		IntBay2;
	private byte 		IntBay3;
	private String 	ExtBay1;
	private String 	ExtBay2;
	private String 	ExtBay3;
	private byte 		JobSpace;
	/**
	 * Both tier arrays start null. They are stored and returned by reference, so editing the array
	 * after a set or get also changes this object.
	 */
	private NEW_JOBTIER_TYPE[] JobDeckTier;
	private NEW_JOBTIER_TYPE[] JobHoldTier;
	/**
	 * These flags are boxed Booleans, so an unset flag is null rather than false. Using it in an
	 * if or with ! unboxes it and throws NullPointerException.
	 */
	private Boolean 	DeckDisplay;
	private Boolean 	HoldDisplay;
	public byte getIntBay1() {
		return IntBay1;
	}
	public void setIntBay1(byte intBay1) {
		IntBay1 = intBay1;
	}
	public byte getIntBay2() {
		return IntBay2;
	}
	public void setIntBay2(byte intBay2) {
		IntBay2 = intBay2;
	}
	public byte getIntBay3() {
		return IntBay3;
	}
	public void setIntBay3(byte intBay3) {
		IntBay3 = intBay3;
	}
	public String getExtBay1() {
		return ExtBay1;
	}
	public void setExtBay1(String extBay1) {
		ExtBay1 = extBay1;
	}
	public String getExtBay2() {
		return ExtBay2;
	}
	public void setExtBay2(String extBay2) {
		ExtBay2 = extBay2;
	}
	public String getExtBay3() {
		return ExtBay3;
	}
	public void setExtBay3(String extBay3) {
		ExtBay3 = extBay3;
	}
	public byte getJobSpace() {
		return JobSpace;
	}
	public void setJobSpace(byte jobSpace) {
		JobSpace = jobSpace;
	}
	public NEW_JOBTIER_TYPE[] getJobDeckTier() {
		return JobDeckTier;
	}
	public void setJobDeckTier(NEW_JOBTIER_TYPE[] jobDeckTier) {
		JobDeckTier = jobDeckTier;
	}
	public NEW_JOBTIER_TYPE[] getJobHoldTier() {
		return JobHoldTier;
	}
	public void setJobHoldTier(NEW_JOBTIER_TYPE[] jobHoldTier) {
		JobHoldTier = jobHoldTier;
	}
	public Boolean getDeckDisplay() {
		return DeckDisplay;
	}
	public void setDeckDisplay(Boolean deckDisplay) {
		DeckDisplay = deckDisplay;
	}
	public Boolean getHoldDisplay() {
		return HoldDisplay;
	}
	public void setHoldDisplay(Boolean holdDisplay) {
		HoldDisplay = holdDisplay;
	}
	
}
