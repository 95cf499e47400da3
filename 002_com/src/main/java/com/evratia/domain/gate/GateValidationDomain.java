/*
 * Holds booking, container, operator, status and error fields as text plus two boolean flags, each
 * with its own getter and setter.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class GateValidationDomain implements Serializable {
	private String bookingno;
	/**
	 * errCode, errMsg and permit are set independently, so nothing here clears the error fields
	 * when permit is set to true.
	 */
	private String errCode;
	/**
	 * emptyReturn and permit are primitive booleans, so both read false until set. Their getters
	 * use the is prefix, which the JavaBeans convention maps to the properties emptyReturn and
	 * permit.
	 */
	private boolean emptyReturn;
	private String bookingseq;
	private String errMsg;
	private String operator;
	private String status;
	private String contno;
	private boolean permit;

	public String getBookingno() {
		return bookingno;
	}

	public void setBookingno(String bookingno) {
		this.bookingno = bookingno;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public boolean isEmptyReturn() {
		return emptyReturn;
	}

	public void setEmptyReturn(boolean emptyReturn) {
		this.emptyReturn = emptyReturn;
	}

	public String getBookingseq() {
		return bookingseq;
	}

	public void setBookingseq(String bookingseq) {
		this.bookingseq = bookingseq;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getContno() {
		return contno;
	}

	public void setContno(String contno) {
		this.contno = contno;
	}

	public boolean isPermit() {
		return permit;
	}

	public void setPermit(boolean permit) {
		this.permit = permit;
	}
}
