/*
 * Read-only serializable row of sixteen String fields, all empty by default and exposed only
 * through getters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class WorkingRestrictionBayPsnInterfaceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String voyNo = "";
	private String dirCd = "";
	private String portCd = "";
	private String wrkMaxTr = "";
	private String maxTrInHld = "";
	private String visRstrCd = "";
	private String ondeckMaxPodVal = "";
	private String vslCd = "";
	private String plnPolCd = "";
	private String plnPodCd = "";
	/**
	 * The getter for vPosition is named getvPosition. java.beans.Introspector turns that back into
	 * the property vPosition. A getVPosition name would give VPosition instead, since its first
	 * two letters would both be upper case.
	 */
	private String vPosition = "";
	private String htchCvrCd = "";
	private String bayCd = "";
	private String rowCd = "";
	/**
	 * fmBayCd and toBayCd sit beside bayCd as separate strings; nothing here checks that the range
	 * contains bayCd or that fm precedes to.
	 */
	private String fmBayCd = "";
	private String toBayCd = "";

	public String getVoyNo() {
		return voyNo;
	}

	public String getDirCd() {
		return dirCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public String getWrkMaxTr() {
		return wrkMaxTr;
	}

	public String getMaxTrInHld() {
		return maxTrInHld;
	}

	public String getVisRstrCd() {
		return visRstrCd;
	}

	public String getOndeckMaxPodVal() {
		return ondeckMaxPodVal;
	}

	public String getVslCd() {
		return vslCd;
	}

	public String getPlnPolCd() {
		return plnPolCd;
	}

	public String getPlnPodCd() {
		return plnPodCd;
	}

	public String getvPosition() {
		return vPosition;
	}

	public String getHtchCvrCd() {
		return htchCvrCd;
	}

	public String getBayCd() {
		return bayCd;
	}

	public String getRowCd() {
		return rowCd;
	}

	public String getFmBayCd() {
		return fmBayCd;
	}

	public String getToBayCd() {
		return toBayCd;
	}
}
