/*
 * Read-only restriction options: a use flag paired with wrkMaxTr, a visRstrCd code and a maximum
 * tier in hold, all strings defaulting to empty.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelRestrictionOptionListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String wrkMaxTrUseFlg = "";
	private String wrkMaxTr = "";
	private String visRstrCd = "";
	private String maxTrInHld = "";

	public String getWrkMaxTrUseFlg() {
		return wrkMaxTrUseFlg;
	}

	public String getWrkMaxTr() {
		return wrkMaxTr;
	}

	public String getVisRstrCd() {
		return visRstrCd;
	}

	public String getMaxTrInHld() {
		return maxTrInHld;
	}
}
