/*
 * Read-only serializable row of ten String fields, all empty by default and exposed only through
 * getters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ShipScheduleInterface1Domain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String skdVoyNo = "";
	private String skdDirCd = "";
	private String portCd = "";
	/**
	 * etaDt and etdDt are plain strings; nothing here parses them or checks that one precedes the
	 * other.
	 */
	private String etaDt = "";
	private String etdDt = "";
	private String along = "";
	/**
	 * portTime is stored separately rather than derived from etaDt and etdDt, so the values can
	 * disagree.
	 */
	private String portTime = "";
	private String psts = "";
	private String regionCd = "";

	public String getVslCd() {
		return vslCd;
	}

	public String getSkdVoyNo() {
		return skdVoyNo;
	}

	public String getSkdDirCd() {
		return skdDirCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public String getEtaDt() {
		return etaDt;
	}

	public String getEtdDt() {
		return etdDt;
	}

	public String getAlong() {
		return along;
	}

	public String getPortTime() {
		return portTime;
	}

	public String getPsts() {
		return psts;
	}

	public String getRegionCd() {
		return regionCd;
	}
}
