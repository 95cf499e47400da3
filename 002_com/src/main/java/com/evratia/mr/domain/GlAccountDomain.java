/*
 * Bean with one string property, the account number, null until a caller or a mapped statement
 * sets it.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class GlAccountDomain implements Serializable {
	private String accountNo;

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
}
