/*
 * Read-only serializable record of nine String option attributes, each initialized to an empty
 * string and exposed only through a getter.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class OptionCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * optDefault, optRanFm and optRanTo are text, not numbers; nothing here checks that the
	 * default lies between the range bounds.
	 */
	private String optDefault = "";
	private String optRanFm = "";
	private String optRanTo = "";
	private String optCd = "";
	private String optNm = "";
	private String optDesc = "";
	private String optCol = "";
	private String optTp = "";
	private String creUser = "";

	public String getOptDefault() {
		return optDefault;
	}

	public String getOptRanFm() {
		return optRanFm;
	}

	public String getOptRanTo() {
		return optRanTo;
	}

	public String getOptCd() {
		return optCd;
	}

	public String getOptNm() {
		return optNm;
	}

	public String getOptDesc() {
		return optDesc;
	}

	public String getOptCol() {
		return optCol;
	}

	public String getOptTp() {
		return optTp;
	}

	public String getCreUser() {
		return creUser;
	}
}
