/*
 * Serializable row of six strings for one port's settings; only the start and end values have
 * setters, and the other fields are read-only here.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class PortPolicyListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String portCd = "";
	/**
	 * Dates are plain strings with no check that the start precedes the end. String comparison
	 * gives date order only when both values share one fixed-width format.
	 */
	private String useStDt = "";
	private String useEndDt = "";
	/**
	 * Each list is held as one string; nothing here splits or validates its entries.
	 */
	private String imdgListCtnt = "";
	private String unnoListCtnt = "";
	private String chkThruCntrFlg = "";

	public String getPortCd() {
		return portCd;
	}

	public String getUseStDt() {
		return useStDt;
	}

	public void setUseStDt(String useStDt) {
		this.useStDt = useStDt;
	}

	public String getUseEndDt() {
		return useEndDt;
	}

	public void setUseEndDt(String useEndDt) {
		this.useEndDt = useEndDt;
	}

	public String getImdgListCtnt() {
		return imdgListCtnt;
	}

	public String getUnnoListCtnt() {
		return unnoListCtnt;
	}

	public String getChkThruCntrFlg() {
		return chkThruCntrFlg;
	}
}
