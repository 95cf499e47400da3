/*
 * Read-only serializable row of four string codes that start empty; only getters exist, so no
 * method here changes a value after construction.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class EdiConvertListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String privCd = "";
	private String univCd = "";
	private String cateCd = "";
	private String prnrCd = "";

	public String getPrivCd() {
		return privCd;
	}

	public String getUnivCd() {
		return univCd;
	}

	public String getCateCd() {
		return cateCd;
	}

	public String getPrnrCd() {
		return prnrCd;
	}
}
