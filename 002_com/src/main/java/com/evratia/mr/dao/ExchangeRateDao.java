/*
 * Defines the operations for exchange rates: list all rates, insert a full ExchangeRateDomain,
 * update or delete by numeric rateId, fetch the history for one base currency, and fetch combo
 * rows as HashMap.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.ExchangeRateDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Update and delete take only a long rateId, so no new rate values are passed with an update call.
 */
public interface ExchangeRateDao {

	/**
	 * getListExchangeRate : get list of ExchangeRate
	 * @return
	 */
	public ArrayList<ExchangeRateDomain> getListExchangeRate();

	/**
	 * insertExchangeRate : insert ExchangeRate
	 * @param exchangeRateDomain
	 */
	public void insertExchangeRate(ExchangeRateDomain exchangeRateDomain);

	/**
	 * updateExchangeRate : update ExchangeRate
	 * @param rateId
	 */
	public void updateExchangeRate(long rateId);

	/**
	 * deleteExchangeRate : delete ExchangeRate
	 * @param rateId
	 */
	public void deleteExchangeRate(long rateId);

	/**
	 * getListExchangeRateHistory : get list of ExchangeRateHistory
	 * @param baseCurrency
	 * @return
	 */
	public ArrayList<ExchangeRateDomain> getListExchangeRateHistory(String baseCurrency);

	/**
	 * getExchangeRateCombo : get list of ExchangeRate combo
	 * @return
	 */
	public ArrayList<HashMap> getExchangeRateCombo();

}
