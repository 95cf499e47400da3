/*
 * Pairs a float displacement with a float heel angle, both 0.0 until set; NewGlobal keeps an array
 * of these.
 */
package com.evratia.client.define.convert.newmodel;

public class NewtvFloodAngleinfo {
	/**
	 * disp : displacement. Angle : angle of heel.
	 */
	private float Disp;
	private float Angle;

	public float getDisp() {
		return Disp;
	}

	public void setDisp(float disp) {
		this.Disp = disp;
	}

	public float getAngle() {
		return Angle;
	}

	public void setAngle(float angle) {
		this.Angle = angle;
	}

}
