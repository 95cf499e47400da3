/*
 * Groups an error code and description with a container class and an equipment number as four
 * independent text properties, each null until its setter runs.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class ErrorSaveDomain implements Serializable {
	/**
	 * The code and the description are separate fields, so nothing keeps the description matched
	 * to the code.
	 */
	private String errorCode;
	private String errorDesc;
	private String contClass;
	private String eqpNo;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public String getContClass() {
		return contClass;
	}

	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	public String getEqpNo() {
		return eqpNo;
	}

	public void setEqpNo(String eqpNo) {
		this.eqpNo = eqpNo;
	}
}
