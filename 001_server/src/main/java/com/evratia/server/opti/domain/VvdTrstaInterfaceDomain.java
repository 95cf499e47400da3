/*
 * Read-only serializable row of nine String fields, all empty by default and exposed only through
 * getters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class VvdTrstaInterfaceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String voyNo = "";
	private String dirCd = "";
	private String portCd = "";
	/**
	 * tgtGmVal and dfltGmVal are held side by side, and this class does not choose between them. A
	 * caller that needs a fallback must test tgtGmVal for emptiness itself.
	 */
	private String tgtGmVal = "";
	private String dfltGmVal = "";
	private String maxMeanDrftVal = "";
	private String airDrftVal = "";
	private String maxTrimVal = "";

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

	public String getTgtGmVal() {
		return tgtGmVal;
	}

	public String getDfltGmVal() {
		return dfltGmVal;
	}

	public String getMaxMeanDrftVal() {
		return maxMeanDrftVal;
	}

	public String getAirDrftVal() {
		return airDrftVal;
	}

	public String getMaxTrimVal() {
		return maxTrimVal;
	}
}
