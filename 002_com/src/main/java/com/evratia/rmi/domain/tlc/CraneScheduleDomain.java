/*
 * Holds start and end values in two forms: split date and time fields (startdate/starttime,
 * enddate/endtime) and combined startDateTime/endDateTime. Nothing derives one form from the
 * other. Setting startdate leaves startDateTime unchanged, so callers must keep the two forms in
 * step themselves.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class CraneScheduleDomain implements Serializable {
	private String startdate;
	/**
	 * craneno is a String, so "02" and "2" are different values, and no normalization happens
	 * here.
	 */
	private String craneno;
	private String vessel;
	private String endDateTime;
	private String voyage;
	private String startDateTime;
	private String endtime;
	private String starttime;
	private String enddate;

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getCraneno() {
		return craneno;
	}

	public void setCraneno(String craneno) {
		this.craneno = craneno;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		// Stores the reference unchanged, null included.
		this.enddate = enddate;
	}
}
