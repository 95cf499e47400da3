/*
 * Serializable bean pairing a company number with a cost-center number; both are Strings, default
 * to null and are stored without checks.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

public class CompanyCostCenterDomain implements Serializable {
	private String companyNo;
	private String costCenterNo;

	public String getCompanyNo() {
		return companyNo;
	}

	public void setCompanyNo(String companyNo) {
		this.companyNo = companyNo;
	}

	public String getCostCenterNo() {
		return costCenterNo;
	}

	public void setCostCenterNo(String costCenterNo) {
		this.costCenterNo = costCenterNo;
	}

}
