/*
 * Bean of one rate between a base currency and another currency, with its id and valid date.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

/**
 * An exchange rate (rateId), as its DAO statements read and write it.
 */
public class ExchangeRateDomain implements Serializable {
	/**
	 * Primitive long, so an unset id reads as 0, never null.
	 */
	private long rateId;
	private String baseCurrency;
	private String currency;
	/**
	 * Held as a double, a binary approximation of the decimal rate.
	 */
	private double rate;
	/**
	 * Kept as a string; no date parsing or format check happens here.
	 */
	private String validDate;

	public long getRateId() {
		return rateId;
	}

	public void setRateId(long rateId) {
		this.rateId = rateId;
	}

	public String getBaseCurrency() {
		return baseCurrency;
	}

	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public String getValidDate() {
		return validDate;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}
}
