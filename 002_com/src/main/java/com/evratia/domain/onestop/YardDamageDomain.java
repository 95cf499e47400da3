/*
 * Holds two strings set and returned unchanged through plain accessors; both start null and
 * nothing here checks them.
 */
package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class YardDamageDomain implements Serializable {
	private String cycContPoint;
	private String cycContNo;

	public String getCycContPoint() {
		return cycContPoint;
	}

	public void setCycContPoint(String cycContPoint) {
		this.cycContPoint = cycContPoint;
	}

	public String getCycContNo() {
		return cycContNo;
	}

	public void setCycContNo(String cycContNo) {
		this.cycContNo = cycContNo;
	}
}
