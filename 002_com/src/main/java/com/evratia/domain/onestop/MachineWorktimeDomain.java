/*
 * Thirteen properties carried between callers through plain accessors with no checks; the strings
 * start null and interval, the one int, starts at 0.
 */
package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class MachineWorktimeDomain implements Serializable {
	/**
	 * startdate/starttime and enddate/endtime split each moment into two strings, and nothing here
	 * checks that the end follows the start.
	 */
	private String startdate;
	private String userid;
	private String vessel;
	private String machine;
	private String starttime;
	/**
	 * inputid and userid are separate properties; setting one never fills the other.
	 */
	private String inputid;
	private String endtime;
	private String voyage;
	private String workdate;
	/**
	 * interval is stored, not computed: nothing here derives it from the start and end fields, so
	 * a caller that changes those must update it too, and an unset interval reads 0.
	 */
	private int interval;
	private String enddate;
	private String teamcode;
	/**
	 * sequence is a String, so ordering rows by it compares text, e.g. "10" before "9", unless the
	 * caller parses it.
	 */
	private String sequence;

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getMachine() {
		return machine;
	}

	public void setMachine(String machine) {
		this.machine = machine;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getInputid() {
		return inputid;
	}

	public void setInputid(String inputid) {
		this.inputid = inputid;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getWorkdate() {
		return workdate;
	}

	public void setWorkdate(String workdate) {
		this.workdate = workdate;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getTeamcode() {
		return teamcode;
	}

	public void setTeamcode(String teamcode) {
		this.teamcode = teamcode;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
