/*
 * Holds five time-related values, all stored as strings, even the hour and minute fields, with
 * plain get and set access.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class GateTimeDomain implements Serializable {
	private String durHour;
	/**
	 * min, hour, durHour and expHour are text. Any arithmetic on them needs parsing first, and
	 * null or non-numeric values are not guarded here.
	 */
	private String min;
	private String use;
	private String hour;
	private String expHour;

	public String getDurHour() {
		return durHour;
	}

	public void setDurHour(String durHour) {
		this.durHour = durHour;
	}

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getExpHour() {
		return expHour;
	}

	public void setExpHour(String expHour) {
		this.expHour = expHour;
	}
}
