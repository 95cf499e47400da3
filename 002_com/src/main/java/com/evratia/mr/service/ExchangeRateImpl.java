package com.evratia.mr.service;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.mr.dao.ExchangeRateDao;
import com.evratia.mr.domain.ExchangeRateDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class ExchangeRateImpl implements ExchangeRateService {
	private ExchangeRateDao dao;
	private DataSourceTransactionManager txManager;

	public void setExchangeRateDao(ExchangeRateDao dao) {
		this.dao = dao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/** 환율 조회 */
	public ArrayList<ExchangeRateDomain> getListExchangeRate() {
		return dao.getListExchangeRate();
	}

	/** 환율목록조회 */
	public ArrayList<ExchangeRateDomain> getListExchangeRateHistory(String currency) {
		return dao.getListExchangeRateHistory(currency);
	}

	/** 환율수정 */
	public void updateExchangeRate(long rateId,
			ExchangeRateDomain exchangeRateDomain) {
		// A rate change is two steps in one transaction: the row with rateId is updated, then the
		// new rate is inserted. Both commit or both roll back, and the exception is passed on
		// to the caller.
		TransactionStatus transStatus = TransactionHandlerImpl
				.getStatus(txManager);
		try {
			dao.updateExchangeRate(rateId);
			dao.insertExchangeRate(exchangeRateDomain);
			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
	}

	/** 환율삽입 */
	public void insertExchangeRate(ExchangeRateDomain exchangeRateDomain) {
		// Unlike updateExchangeRate, this runs without an explicit transaction.
		dao.insertExchangeRate(exchangeRateDomain);
	}

	/** 환율삭제 */
	public void deleteExchangeRate(long rateId) {
		dao.deleteExchangeRate(rateId);
	}

	/** 환율 콤보 */
	public ArrayList<HashMap> getExchangeRateCombo() {
		return dao.getExchangeRateCombo();
	}
}
