/*
 * Implements ExchangeRateDao, with each method running one named iBATIS statement through
 * SqlMapClientTemplate.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.ExchangeRateDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ExchangeRateDaoImpl extends SqlMapClientDaoSupport implements ExchangeRateDao {

	@Override
	public ArrayList<ExchangeRateDomain> getListExchangeRate() throws DataAccessException {
		// Passes a null parameter, so selectListRate runs without input.
		return (ArrayList<ExchangeRateDomain>) getSqlMapClientTemplate().queryForList("selectListRate", null);
	}

	@Override
	public void insertExchangeRate(ExchangeRateDomain exchangeRateDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertRate", exchangeRateDomain);
	}

	@Override
	public void updateExchangeRate(long rateId) throws DataAccessException {
		// The long is boxed to Long and is the statement's whole parameter; updateRate gets
		// nothing else from the caller.
		getSqlMapClientTemplate().update("updateRate", rateId);
	}

	/**
	 * Runs the "deleteRate" statement through an update call.
	 */
	@Override
	public void deleteExchangeRate(long rateId) throws DataAccessException {
		// The affected-row count that update returns is dropped, so a rateId with no match
		// completes without error.
		getSqlMapClientTemplate().update("deleteRate", rateId);
	}

	@Override
	public ArrayList<ExchangeRateDomain> getListExchangeRateHistory(String baseCurrency) throws DataAccessException {
		// History rows are filtered by the base currency string alone.
		return (ArrayList<ExchangeRateDomain>) getSqlMapClientTemplate().queryForList("selectListRateHistory", baseCurrency);
	}

	@Override
	public ArrayList<HashMap> getExchangeRateCombo() throws DataAccessException {
		// This one-argument form of queryForList runs the statement with no parameter object.
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("selectExchangeRateCombo");
	}

}
