/*
 * Forwards each call to a named iBATIS statement in the CustomsInOutRevision namespace through the
 * Spring template inherited from SqlMapClientDaoSupport, so the SqlMapClient must be injected
 * before any method runs. The void methods run one statement each and return nothing. Each of the
 * four point getters reads a single numeric value and returns its decimal text. Database errors
 * reach the caller as Spring's unchecked DataAccessException.
 */
package com.evratia.dao.customs;

import java.math.BigDecimal;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusInOutRevisionDaoImpl extends SqlMapClientDaoSupport implements CusInOutRevisionDao {

	public void insertCus5lfCar(HashMap<?, ?> paramObj)
			throws DataAccessException {
		getSqlMapClientTemplate().delete("CustomsInOutRevision.insertCusEcs5lfCar", paramObj);
	}

	public void cusCallProCar5lfSend(HashMap<?, ?> paramObj)
			throws DataAccessException {
		// insert() is used here only to execute the statement; whatever the template returns is
		// ignored.
		getSqlMapClientTemplate().insert("CustomsInOutRevision.cusCallProCar5lfSend", paramObj);
	}

	public void insertCusEcs5lcdmr(HashMap<?, ?> paramObj)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutRevision.insertCusEcs5lcdmr", paramObj);
	}

	public void cusCallProDmr5lcSend(HashMap<?, ?> paramObj)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutRevision.cusCallProDmr5lcSend", paramObj);
	}

	public void insertCusEcs5llCar(HashMap<?, ?> paramObj)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutRevision.insertCusEcs5llCar", paramObj);
	}

	public void cusCallProCar5llSend(HashMap<?, ?> paramObj)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutRevision.cusCallProCar5llSend", paramObj);
	}

	public void insertCusEcs5lddmr(HashMap<?, ?> paramObj)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutRevision.insertCusEcs5lddmr", paramObj);
	}

	public void cusCallProDmr5ldSend(HashMap<?, ?> paramObj)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutRevision.cusCallProDmr5ldSend", paramObj);
	}

	public String getCus5lfCarPoint(HashMap<?, ?> paramObj)	throws DataAccessException {
		// queryForObject expects at most one row and rejects more than one with an exception; no
		// row leaves resultVal null, so the toString call on the next line throws
		// NullPointerException instead of returning null.
		BigDecimal resultVal = (BigDecimal)getSqlMapClientTemplate().queryForObject("CustomsInOutRevision.select5lfPoint", paramObj);
		return resultVal.toString(); 
	}

	public String getCus5lcdmrPoint(HashMap<?, ?> paramObj) throws DataAccessException {
		BigDecimal resultVal = (BigDecimal)getSqlMapClientTemplate().queryForObject("CustomsInOutRevision.select5lcPoint", paramObj);
		return resultVal.toString();
	}
	
	
	public String getCus5llCarPoint(HashMap<?, ?> paramObj)	throws DataAccessException {
		BigDecimal resultVal = (BigDecimal)getSqlMapClientTemplate().queryForObject("CustomsInOutRevision.select5llPoint", paramObj);
		return resultVal.toString(); 
	}

	public String getCus5lddmrPoint(HashMap<?, ?> paramObj) throws DataAccessException {
		// Same single-value contract as the other point getters: a missing row fails on toString
		// rather than returning null.
		BigDecimal resultVal = (BigDecimal)getSqlMapClientTemplate().queryForObject("CustomsInOutRevision.select5ldPoint", paramObj);
		return resultVal.toString();
	}
}
