/*
 * Serializable holder of four string codes, each read and written through a plain getter and
 * setter pair with no checks, so a getter returns exactly what was last set, including null.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class ContainerTypeSizeDetailDomain implements Serializable {

	/**
	 * Kept at 1 so that adding or dropping fields still lets older serialized forms load; fields
	 * absent from such a stream come back null rather than empty, because field initializers do
	 * not run during deserialization.
	 */
	private static final long serialVersionUID = 1L;

	private String cntrTpszCd = "";
	private String oprCd = "";
	private String cntrTpCd = "";
	private String cntrSzCd = "";

	public String getCntrTpszCd() {
		return cntrTpszCd;
	}

	public void setCntrTpszCd(String cntrTpszCd) {
		this.cntrTpszCd = cntrTpszCd;
	}

	public String getOprCd() {
		return oprCd;
	}

	public void setOprCd(String oprCd) {
		this.oprCd = oprCd;
	}

	public String getCntrTpCd() {
		return cntrTpCd;
	}

	public void setCntrTpCd(String cntrTpCd) {
		this.cntrTpCd = cntrTpCd;
	}

	public String getCntrSzCd() {
		return cntrSzCd;
	}

	public void setCntrSzCd(String cntrSzCd) {
		this.cntrSzCd = cntrSzCd;
	}
}
