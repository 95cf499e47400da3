/*
 * Read-only serializable row of twenty-four strings for one schedule entry, all starting empty,
 * with getters only. No method parses or compares the time-named or status fields, so they reach
 * callers as the exact text stored.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class VslScheduleList implements Serializable {

	/**
	 * Fixed version number, so serialized rows written before a field change still load, with any
	 * new field reading as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * vsl, voy, dir and port are separate strings, and no key or equality method combines them.
	 */
	private String vsl = "";
	private String voy = "";
	private String dir = "";
	private String port = "";
	private String indicator = "";
	private String dumyA = "";
	private String dumyB = "";
	private String alongside = "";
	/**
	 * The plan and status fields are text; any value is carried unchanged.
	 */
	private String plnTpCd = "";
	private String status = "";
	private String finalplan = "";
	private String liplan = "";
	private String efinalplan = "";
	private String lane = "";
	/**
	 * From eta to atd, plus updateTime, values are strings, so ordering or arithmetic needs
	 * parsing, and comparing them as strings gives time order only when they share one fixed-width
	 * format.
	 */
	private String eta = "";
	private String etb = "";
	private String etd = "";
	private String updateTime = "";
	private String ata = "";
	private String atb = "";
	private String atd = "";
	/**
	 * The color strings are passed through as stored, with no format check.
	 */
	private String backcolor = "";
	private String forecolor = "";
	/**
	 * usrId is only carried here; no check happens in this class.
	 */
	private String usrId = "";

	public String getVsl() {
		return vsl;
	}

	public String getVoy() {
		return voy;
	}

	public String getDir() {
		return dir;
	}

	public String getPort() {
		return port;
	}

	public String getIndicator() {
		return indicator;
	}

	public String getDumyA() {
		return dumyA;
	}

	public String getDumyB() {
		return dumyB;
	}

	public String getAlongside() {
		return alongside;
	}

	public String getPlnTpCd() {
		return plnTpCd;
	}

	public String getStatus() {
		return status;
	}

	public String getFinalplan() {
		return finalplan;
	}

	public String getLiplan() {
		return liplan;
	}

	public String getEfinalplan() {
		return efinalplan;
	}

	public String getLane() {
		return lane;
	}

	public String getEta() {
		return eta;
	}

	public String getEtb() {
		return etb;
	}

	public String getEtd() {
		return etd;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getAta() {
		return ata;
	}

	public String getAtb() {
		return atb;
	}

	public String getAtd() {
		return atd;
	}

	public String getBackcolor() {
		return backcolor;
	}

	public String getForecolor() {
		return forecolor;
	}

	public String getUsrId() {
		return usrId;
	}
}
