package com.evratia.client.define.view.obj;

/**
 * Plain value holder for one comparison row. No field is computed here, so difference, deviation
 * and diffPercentage hold only what a caller set. Unset numbers read as 0 and frameNo as null.
 */
public class DeviationModel  {

	/**
	 * Displacement and Allowable start with a capital letter, unlike the other fields, and the
	 * getters and setters use them as written.
	 */
	private float Displacement;
	private int conditionNo;
	private String frameNo;
	private float Allowable;
	private float shipBookValue;
	private float shipBookPercentage;
	private float opusValue;
	private float opusPercentage;
	private float difference;
	private float deviation;
	private float diffPercentage;
	/**
	 * @return Displacement
	 */
	public float getDisplacement() {
		return Displacement;
	}
	/**
	 * @param displacement Displacement
	 */
	public void setDisplacement(float displacement) {
		// Assigns without this. and relies on the parameter name differing in case. A parameter
		// named Displacement would make this a self-assignment and drop the value.
		Displacement = displacement;
	}
	/**
	 * @return conditionNo
	 */
	public int getConditionNo() {
		return conditionNo;
	}
	/**
	 * @param conditionNo conditionNo
	 */
	public void setConditionNo(int conditionNo) {
		this.conditionNo = conditionNo;
	}
	/**
	 * @return frameNo
	 */
	public String getFrameNo() {
		return frameNo;
	}
	/**
	 * @param frameNo frameNo
	 */
	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
	}
	/**
	 * @return allowable
	 */
	public float getAllowable() {
		return Allowable;
	}
	/**
	 * @param allowable allowable
	 */
	public void setAllowable(float allowable) {
		// Same case rule as setDisplacement: a parameter named Allowable would make this a
		// self-assignment.
		Allowable = allowable;
	}
	/**
	 * @return shipBookValue
	 */
	public float getShipBookValue() {
		return shipBookValue;
	}
	/**
	 * @param shipBookValue shipBookValue
	 */
	public void setShipBookValue(float shipBookValue) {
		this.shipBookValue = shipBookValue;
	}
	/**
	 * @return shipBookPercentage
	 */
	public float getShipBookPercentage() {
		return shipBookPercentage;
	}
	/**
	 * @param shipBookPercentage shipBookPercentage
	 */
	public void setShipBookPercentage(float shipBookPercentage) {
		this.shipBookPercentage = shipBookPercentage;
	}
	/**
	 * @return opusValue
	 */
	public float getOpusValue() {
		return opusValue;
	}
	/**
	 * @param opusValue opusValue
	 */
	public void setOpusValue(float opusValue) {
		this.opusValue = opusValue;
	}
	/**
	 * @return opusPercentage 
	 */
	public float getOpusPercentage() {
		return opusPercentage;
	}
	/**
	 * @param opusPercentage opusPercentage
	 */
	public void setOpusPercentage(float opusPercentage) {
		this.opusPercentage = opusPercentage;
	}
	/**
	 * @return difference 
	 */
	public float getDifference() {
		return difference;
	}
	/**
	 * @param difference difference
	 */
	public void setDifference(float difference) {
		this.difference = difference;
	}
	/**
	 * @return deviation 
	 */
	public float getDeviation() {
		return deviation;
	}
	/**
	 * @param deviation deviation
	 */
	public void setDeviation(float deviation) {
		this.deviation = deviation;
	}
	/**
	 * @return diffPercentage 
	 */
	public float getDiffPercentage() {
		return diffPercentage;
	}
	/**
	 * @param diffPercentage diffPercentage
	 */
	public void setDiffPercentage(float diffPercentage) {
		this.diffPercentage = diffPercentage;
	}
}
