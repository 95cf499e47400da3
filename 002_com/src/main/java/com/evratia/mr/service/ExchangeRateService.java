/*
 * Contract for exchange rates: the current list, the history per currency, combo rows, and insert,
 * update and delete keyed by a numeric rate id.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.ExchangeRateDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In ExchangeRateImpl an update also inserts the new rate within the same transaction.
 */
public interface ExchangeRateService {

	/** 환율 조회 */
	public ArrayList<ExchangeRateDomain> getListExchangeRate();
	
	/** 환율목록조회 */
	public ArrayList<ExchangeRateDomain> getListExchangeRateHistory(String currency);

	/** 환율수정 */
	public void updateExchangeRate(long rateId,ExchangeRateDomain exchangeRateDomain);

	/** 환율삽입 */
	public void insertExchangeRate(ExchangeRateDomain exchangeRateDomain);

	/** 환율삭제 */
	public void deleteExchangeRate(long rateId);
	
	/** 환율 콤보 */
	public ArrayList<HashMap> getExchangeRateCombo();
}
