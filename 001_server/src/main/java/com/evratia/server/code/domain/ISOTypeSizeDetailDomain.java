/*
 * Read-only serializable row of five string codes, all starting empty; the class offers getters
 * only, so it never changes its own values.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class ISOTypeSizeDetailDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ISOCntrTpszCd = "";
	private String cntrTpCd = "";
	private String cntrSzCd = "";
	private String diffRmk = "";
	private String cntrISOCd = "";

	/**
	 * Bean introspection keeps the name ISOCntrTpszCd unchanged because its first two letters are
	 * capitals, so the property name matches this field exactly.
	 */
	public String getISOCntrTpszCd() {
		return ISOCntrTpszCd;
	}

	public String getCntrTpCd() {
		return cntrTpCd;
	}

	public String getCntrSzCd() {
		return cntrSzCd;
	}

	public String getDiffRmk() {
		return diffRmk;
	}

	public String getCntrISOCd() {
		return cntrISOCd;
	}
}
