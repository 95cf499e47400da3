/*
 * Bean holding a company number and its description as strings, both null until set; no equals or
 * hashCode is defined, so instances compare by identity.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

/**
 * A company, as its DAO statements read and write it.
 */
public class CompanyDomain implements Serializable {
	private String companyNo;
	private String description;

	public String getCompanyNo() {
		return companyNo;
	}

	public void setCompanyNo(String companyNo) {
		this.companyNo = companyNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
