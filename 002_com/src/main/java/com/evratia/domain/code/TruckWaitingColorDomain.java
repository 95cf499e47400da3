/*
 * Serializable bean pairing a double cdyWaitTime, which reads 0.0 until set, with a String
 * cdyWaitColor, which reads null until set. Neither setter checks its value.
 */
package com.evratia.domain.code;

import java.io.Serializable;

public class TruckWaitingColorDomain implements Serializable{

	private double cdyWaitTime;
	private String cdyWaitColor;

	public double getCdyWaitTime() {
		return cdyWaitTime;
	}
	public String getCdyWaitColor() {
		return cdyWaitColor;
	}
	public void setCdyWaitTime(double cdyWaitTime) {
		this.cdyWaitTime = cdyWaitTime;
	}
	public void setCdyWaitColor(String cdyWaitColor) {
		this.cdyWaitColor = cdyWaitColor;
	}

}
