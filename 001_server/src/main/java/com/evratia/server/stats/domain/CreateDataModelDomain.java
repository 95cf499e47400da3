/*
 * Serializable read-only row of eleven strings and one boxed weight; the strings start empty,
 * while cntrWgt stays null when no value was set.
 */
package com.evratia.server.stats.domain;

import java.io.Serializable;

/**
 * A row of the statistics data model (the pivot view's fields): a container of the final plan of a
 * port call, with the call's vessel, voyage, direction, lane, port and ETA day.
 */
public class CreateDataModelDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String voyNo = "";
	private String dirCd = "";
	private String slanCd = "";
	private String portCd = "";
	/**
	 * etaDt is text, not a Date, so grouping by day works on the string exactly as stored.
	 */
	private String etaDt = "";
	private String oprCd = "";
	private String polCd = "";
	private String podCd = "";
	private String cntrTpszCd = "";
	private String fullMtyCd = "";
	/**
	 * Unboxing getCntrWgt into a double throws NullPointerException when the weight is null, so
	 * callers must check for null first.
	 */
	private Double cntrWgt;

	public String getVslCd() {
		return vslCd;
	}

	public String getVoyNo() {
		return voyNo;
	}

	public String getDirCd() {
		return dirCd;
	}

	public String getSlanCd() {
		return slanCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public String getEtaDt() {
		return etaDt;
	}

	public String getOprCd() {
		return oprCd;
	}

	public String getPolCd() {
		return polCd;
	}

	public String getPodCd() {
		return podCd;
	}

	public String getCntrTpszCd() {
		return cntrTpszCd;
	}

	public String getFullMtyCd() {
		return fullMtyCd;
	}

	public Double getCntrWgt() {
		return cntrWgt;
	}
}
