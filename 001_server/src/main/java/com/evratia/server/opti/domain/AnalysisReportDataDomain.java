/*
 * Holds one report value under a main and a sub code, all strings starting empty.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class AnalysisReportDataDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = "";
	private String mainCode = "";
	private String subCode = "";
	private String value = "";

	/**
	 * id has a setter but no getter in this class, so once set it cannot be read back through a
	 * method here.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getMainCode() {
		return mainCode;
	}

	public void setMainCode(String mainCode) {
		this.mainCode = mainCode;
	}

	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
