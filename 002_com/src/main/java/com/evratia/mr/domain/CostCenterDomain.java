/*
 * Serializable bean holding one cost center's number, description, default store and account
 * number, all Strings that start as null and are set without checks.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

public class CostCenterDomain implements Serializable {
	private String costCenterNo;
	private String description;
	private String defaultStore;
	/**
	 * Kept as a String like costCenterNo, so a value such as "007" keeps its leading zeros.
	 */
	private String accountNo;

	public String getCostCenterNo() {
		return costCenterNo;
	}

	public void setCostCenterNo(String costCenterNo) {
		this.costCenterNo = costCenterNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDefaultStore() {
		return defaultStore;
	}

	public void setDefaultStore(String defaultStore) {
		this.defaultStore = defaultStore;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

}
