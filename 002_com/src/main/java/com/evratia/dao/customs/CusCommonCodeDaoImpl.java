/*
 * Fetches single String values from CustomsCode statements: one detail code looked up with a
 * parameter map, and five sequence numbers read without parameters.
 */
package com.evratia.dao.customs;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusCommonCodeDaoImpl extends SqlMapClientDaoSupport implements CusCommonCodeDao {

	/**
	 * ECC 상세코드를 구한다.
	 */
	public String selectEccDetailDetcd(HashMap<?, ?> paramMap) throws DataAccessException {
		// Returns null when no row matches the map.
		return (String)getSqlMapClientTemplate().queryForObject("CustomsCode.selectEccDetailDetcd", paramMap);
	}

	/**
	 * 수입컨테이너 일련번호를 구한다.
	 */
	public String selectCusContInSeqNo() throws DataAccessException {
        // Passing null here and using the one-argument form, as selectCusInSeqNo does below, both
        // run the statement with no parameter object.
        return (String)getSqlMapClientTemplate().queryForObject("CustomsCode.selectCusContInSeqNo", null);
	}

	/**
	 * 수입B/L 일련번호를 구한다.
	 */
	public String selectCusBlInSeqNo() throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("CustomsCode.selectCusBlInSeqNo", null);
    }

	/**
	 * 반출컨테이너 일련번호를 구한다.
	 */
	public String selectCusContOutSeqNo() throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("CustomsCode.selectCusContOutSeqNo", null);
    }

	/**
	 * 수입 일련번호를 구한다.
	 */
	public String selectCusInSeqNo() throws DataAccessException {
		// Uses the one-argument queryForObject, and because of the cast the statement must return
		// text.
		return (String)getSqlMapClientTemplate().queryForObject("CustomsCode.selectCusInSeqNo");
    }

	/**
	 * 반출 일련번호를 구한다.
	 */
	public String selectCusOutSeqNo() throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("CustomsCode.selectCusOutSeqNo");
	}
}
