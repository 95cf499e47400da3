/*
 * Read-only model target row: maximum trim, target and default GM values, maxGcrnQty, model
 * version id, vessel, voyage, direction and port codes, alsdCd, maximum mean draft, air draft and
 * port status.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelTargetListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The limit and target values are strings, so comparing a plan against them needs parsing, and
	 * an empty default must be treated as unset rather than zero.
	 */
	private String maxTrimVal = "";
	private String tgtGmVal = "";
	private String dfltGmVal = "";
	private String maxGcrnQty = "";
	/**
	 * mdlVerId and the vessel, voyage, direction and port codes are plain strings with no format
	 * check.
	 */
	private String mdlVerId = "";
	private String vslCd = "";
	private String voyNo = "";
	private String dirCd = "";
	private String portCd = "";
	private String alsdCd = "";
	private String maxMeanDrftVal = "";
	private String airDrftVal = "";
	private String portStsCd = "";

	public String getMaxTrimVal() {
		return maxTrimVal;
	}

	public String getTgtGmVal() {
		return tgtGmVal;
	}

	public String getDfltGmVal() {
		return dfltGmVal;
	}

	public String getMaxGcrnQty() {
		return maxGcrnQty;
	}

	public String getMdlVerId() {
		return mdlVerId;
	}

	public String getVslCd() {
		return vslCd;
	}

	public String getVoyNo() {
		return voyNo;
	}

	public String getDirCd() {
		return dirCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public String getAlsdCd() {
		return alsdCd;
	}

	public String getMaxMeanDrftVal() {
		return maxMeanDrftVal;
	}

	public String getAirDrftVal() {
		return airDrftVal;
	}

	public String getPortStsCd() {
		return portStsCd;
	}
}
