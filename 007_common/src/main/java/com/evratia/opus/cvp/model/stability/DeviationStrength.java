/*
 * Pairs, for one check frame and one condition number, a bm value and an sf value from two sources
 * (the Opus and ShipBook fields), with a deviation for each. The deviation fields are set
 * separately and nothing here derives them from the two values, so each stays 0 until a caller
 * sets it.
 */
package com.evratia.opus.cvp.model.stability;

public class DeviationStrength {
	private float bmDeviation;
	private float bmOpusValue;
	private float bmShipBookValue;
	/**
	 * Holds a reference to the CheckFrame object itself, so later changes to that frame show
	 * through here.
	 */
	private CheckFrame checkFrame;
	/**
	 * conditionNo is an int that defaults to 0 until set.
	 */
	private int conditionNo;
	private float sfDeviation;
	private float sfOpusValue;
	private float sfShipBookValue;


	public float getBmDeviation() {
		return bmDeviation;
	}

	public void setBmDeviation(float bmDeviation) {
		this.bmDeviation = bmDeviation;
	}

	public float getBmOpusValue() {
		return bmOpusValue;
	}

	public void setBmOpusValue(float bmOpusValue) {
		this.bmOpusValue = bmOpusValue;
	}

	public float getBmShipBookValue() {
		return bmShipBookValue;
	}

	public void setBmShipBookValue(float bmShipBookValue) {
		this.bmShipBookValue = bmShipBookValue;
	}

	public CheckFrame getCheckFrame() {
		return checkFrame;
	}

	public void setCheckFrame(CheckFrame checkFrame) {
		this.checkFrame = checkFrame;
	}

	public int getConditionNo() {
		return conditionNo;
	}

	public void setConditionNo(int conditionNo) {
		this.conditionNo = conditionNo;
	}

	public float getSfDeviation() {
		return sfDeviation;
	}

	public void setSfDeviation(float sfDeviation) {
		this.sfDeviation = sfDeviation;
	}

	public float getSfOpusValue() {
		return sfOpusValue;
	}

	public void setSfOpusValue(float sfOpusValue) {
		this.sfOpusValue = sfOpusValue;
	}

	public float getSfShipBookValue() {
		return sfShipBookValue;
	}

	public void setSfShipBookValue(float sfShipBookValue) {
		this.sfShipBookValue = sfShipBookValue;
	}
}
