/*
 * Carries one float Disp and an int array Angle that starts with eleven zeroed slots.
 */
package com.evratia.client.define.convert.newmodel;

public class NewtvKninfo {
    private float Disp;
    private int[] Angle = new int[11];

	public float getDisp() {
		return Disp;
	}

	public void setDisp(float disp) {
		Disp = disp;
	}

	public int[] getAngle() {
		return Angle;
	}

	public void setAngle(int[] angle) {
		Angle = angle;
	}
    
}
