/*
 * Holds four string properties set and read through plain accessors, with no checks, parsing or
 * defaults, so each starts null until set. The date and the time of each pair are separate
 * strings, so a caller that compares or orders them must join and parse them itself.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class VoyageDateTime implements Serializable {
	private String actWrkLSTime;
	private String actWrkLSDate;
	private String actWrkLEDate;
	private String actWrkLETime;

	public String getActWrkLSTime() {
		return actWrkLSTime;
	}

	public void setActWrkLSTime(String actWrkLSTime) {
		this.actWrkLSTime = actWrkLSTime;
	}

	public String getActWrkLSDate() {
		return actWrkLSDate;
	}

	public void setActWrkLSDate(String actWrkLSDate) {
		this.actWrkLSDate = actWrkLSDate;
	}

	public String getActWrkLEDate() {
		return actWrkLEDate;
	}

	public void setActWrkLEDate(String actWrkLEDate) {
		this.actWrkLEDate = actWrkLEDate;
	}

	public String getActWrkLETime() {
		return actWrkLETime;
	}

	public void setActWrkLETime(String actWrkLETime) {
		this.actWrkLETime = actWrkLETime;
	}
}
