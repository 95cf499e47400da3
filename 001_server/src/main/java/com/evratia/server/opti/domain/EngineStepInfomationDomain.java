/*
 * Read-only engine progress row with maximum and current sequence, a stay flag and two status
 * descriptions, all strings defaulting to empty.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class EngineStepInfomationDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Sequences are strings, so comparing progress needs parsing after handling the empty default.
	 */
	private String maxOrdSeq = "";
	private String currentSeq = "";
	private String stayFlg = "";
	private String mdlProgExptStsDesc = "";
	private String mdlProgStsDesc = "";

	public String getMaxOrdSeq() {
		return maxOrdSeq;
	}

	public String getCurrentSeq() {
		return currentSeq;
	}

	public String getStayFlg() {
		return stayFlg;
	}

	public String getMdlProgExptStsDesc() {
		return mdlProgExptStsDesc;
	}

	public String getMdlProgStsDesc() {
		return mdlProgStsDesc;
	}
}
