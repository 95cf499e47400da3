/*
 * Handles congestion data in two groups, customer rows and notice rows, each with delete, insert
 * and list-select calls on CustomsCongestion statements. One more call returns a single String
 * from a statement. The caller's map is passed unchanged as the parameter.
 */
package com.evratia.dao.customs;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusCongestionDaoImpl extends SqlMapClientDaoSupport implements CusCongestionDao {

	/**
	 * 관세 대기화물정보를 삭제한다.
	 */
	public int deleteCongestionCustomer(HashMap<?, ?> paramMap) throws DataAccessException {
		// Returns how many rows were removed, which is 0 when nothing matched.
		return getSqlMapClientTemplate().delete("CustomsCongestion.deleteCongestionCustomer", paramMap);
	}

	/**
	 * 관세 대기화물정보를 등록한다.
	 */
	public void insertCongestionCustomer(HashMap<?, ?> paramMap) throws DataAccessException {
		getSqlMapClientTemplate().delete("CustomsCongestion.insertCongestionCustomer", paramMap);
	}

	/**
	 * 관세 대기화물정보를 조회한다.
	 */
	public List<?> selectCongestionCustomer(HashMap<?, ?> paramMap) throws DataAccessException {
		// Each list element is whatever row type the statement maps, hence the wildcard List.
		return getSqlMapClientTemplate().queryForList("CustomsCongestion.selectCongestionCustomer", paramMap);
	}

	/**
	 * 관세 Notice정보를 삭제한다.
	 */
	public int deleteCongestionNotice(HashMap<?, ?> paramMap) throws DataAccessException {
		// Same contract as the customer delete: the removed-row count, 0 when nothing matched.
		return getSqlMapClientTemplate().delete("CustomsCongestion.deleteCongestionNotice", paramMap);
	}

	/**
	 * 관세 Notice정보를 등록한다.
	 */
	public void insertCongestionNotice(HashMap<?, ?> paramMap) throws DataAccessException {
		getSqlMapClientTemplate().delete("CustomsCongestion.insertCongestionNotice", paramMap);
	}

	/**
	 * 관세 Notice정보를 조회한다.
	 */
	public List<?> selectCongestionNotice(HashMap<?, ?> paramMap) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("CustomsCongestion.selectCongestionNotice", paramMap);
	}

	/**
	 * 5II 프로시저를 호출하고 결과를 반환한다.
	 */
	public String cusCallProCar5iiSet(HashMap<?, ?> paramMap) throws DataAccessException {
		// The String result is returned unchanged, and is null when the statement yields no row.
		return (String)getSqlMapClientTemplate().queryForObject("CustomsCongestion.cusCallProCar5iiSet", paramMap);
	}
}
