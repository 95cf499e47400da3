/*
 * Runs approval-related database work for hold requests through named iBATIS statements: it
 * deletes and inserts approval rows, updates hold release per B/L or per container, and calls two
 * statements whose single String result goes back to the caller. Each method passes the caller's
 * map straight through as the statement parameter.
 */
package com.evratia.dao.customs;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusApprovalDaoImpl extends SqlMapClientDaoSupport implements CusApprovalDao {

	/**
	 * 관세 승인요청 데이터를 삭제한다.
	 */
	public int deleteApprovalData(HashMap<?, ?> paramMap) throws DataAccessException {
		// Returns the number of rows the delete removed, so 0 means nothing matched the map.
		return getSqlMapClientTemplate().delete("CustomsApproval.deleteApprovalData", paramMap);
	}

	/**
	 * Hold 취소 프로시저를 호출하고 결과를 반환한다.
	 */
	@Override
	public String cusCallProAppHoldCancel(HashMap<?, ?> paramMap) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("CustomsApproval.cusCallProAppHoldCancel", paramMap);
	}

	/**
	 * CRA99 프로시저를 호출하고 결과를 반환한다.
	 */
	@Override
	public String cusCallProCra99Set(HashMap<?, ?> paramMap) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("CustomsApproval.cusCallProCra99Set", paramMap);
	}

	/**
	 * B/L별 요청건
	 */
	@Override
	public void updaeBLHoldRelease(HashMap<?, ?> paramMap) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsApproval.updaeBLHoldRelease", paramMap);
	}

	/**
	 * Container 요청건
	 */
	@Override
	public void updateContHoldRelease(HashMap<?, ?> paramMap) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsApproval.updateContHoldRelease", paramMap);
	}

	/**
	 * Hold Release 승인요청데이터 생성
	 */
	@Override
	public void insertApprovalData(HashMap<?, ?> paramMap) throws DataAccessException {
		// This statement is in the CustomsHold namespace, while the other statements here are in
		// CustomsApproval.
		getSqlMapClientTemplate().insert("CustomsHold.insertApprovalData", paramMap);
	}
}
