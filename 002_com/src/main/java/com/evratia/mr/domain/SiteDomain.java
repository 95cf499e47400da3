/*
 * A serializable record for one site: its number and description, three int week values for
 * preventive, corrective and predictive work, and cost-center and account numbers, each read and
 * written only through its own getter and setter.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

public class SiteDomain implements Serializable {

	private String siteNo;

	private String description;

	/**
	 * The three week fields are ints that default to 0 when never set, so 0 cannot be told apart
	 * from a missing value.
	 */
	private int preventiveWeek;

	private int correctiveWeek;

	private int predictiveWeek;

	/**
	 * Stored as a string, so leading zeros in the number are kept.
	 */
	private String costCenterNo;

	private String accountNo;

	public String getSiteNo() {
		return siteNo;
	}

	public void setSiteNo(String siteNo) {
		this.siteNo = siteNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getPreventiveWeek() {
		return preventiveWeek;
	}

	public void setPreventiveWeek(int preventiveWeek) {
		this.preventiveWeek = preventiveWeek;
	}

	public int getCorrectiveWeek() {
		return correctiveWeek;
	}

	public void setCorrectiveWeek(int correctiveWeek) {
		this.correctiveWeek = correctiveWeek;
	}

	public int getPredictiveWeek() {
		return predictiveWeek;
	}

	public void setPredictiveWeek(int predictiveWeek) {
		this.predictiveWeek = predictiveWeek;
	}

	public String getCostCenterNo() {
		return costCenterNo;
	}

	public void setCostCenterNo(String costCenterNo) {
		this.costCenterNo = costCenterNo;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

}
