/*
 * Carries the in/out declaration data work for the 5la, 632, 5lb and 6nb statement groups. Each
 * group deletes, inserts or updates rows and then runs a statement that returns a single String,
 * alongside B/L lookups for inbound and outbound. Every method hands the caller's map straight to
 * one named iBATIS statement in the CustomsInOutDeclaration namespace. Most delete and update
 * methods report affected-row counts.
 */
package com.evratia.dao.customs;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusInOutDeclarationDaoImpl extends SqlMapClientDaoSupport implements CusInOutDeclarationDao {

	/**
	 * 협정세율 감면신청 한 B/L을 삭제한다.
	 */
	@Override
	public int deleteCus5laCar(HashMap<?, ?> paramMap) throws DataAccessException {
		// Returns the affected-row count, so 0 means nothing matched the map.
		return getSqlMapClientTemplate().delete("CustomsInOutDeclaration.deleteCus5laCar", paramMap);
	}

	/**
	 * 협정세율 감면신청 한 B/L을 등록한다.
	 */
	@Override
	public void insertCus5laCar(HashMap<?, ?> paramMap)  throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutDeclaration.insertCus5laCar", paramMap);
	}

	/**
	 * 협정세율 감면신청서를 Platform에 전송한다.
	 */
	@Override
	public String cusCallProCar5laSend(HashMap<?, ?> paramMap)  throws DataAccessException {
		// The statement's single String result is passed back unchanged, and is null when it
		// yields no row.
		return (String)getSqlMapClientTemplate().queryForObject("CustomsInOutDeclaration.cusCallProCar5laSend", paramMap);
	}

	/**
	 * 반입B/L 정보를 조회한다.
	 */
	@Override
	public List<?> selectCusInBlinfo(HashMap<?, ?> paramMap)  throws DataAccessException {
		// Shares the selectCusBlInfo statement with selectCusOutBlinfo, so anything that tells
		// inbound from outbound B/Ls must come from paramMap.
		return getSqlMapClientTemplate().queryForList("CustomsInOutDeclaration.selectCusBlInfo", paramMap);
	}

	/**
	 * 수입B/L에 대한 수출신고 수리통지정보를 등록한다.
	 */
	@Override
	public void insertEcs632car(HashMap<?, ?> paramMap)  throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutDeclaration.insertEcs632car", paramMap);
	}

	/**
	 * 수입B/L에 대한 수출신고 수리통지 정보를 업데이트한다.
	 */
	@Override
	public int updateEcs632car(HashMap<?, ?> paramMap)  throws DataAccessException {
		// Returns the affected-row count, so 0 means no existing row matched the map.
		return getSqlMapClientTemplate().update("CustomsInOutDeclaration.updateEcs632car", paramMap);
	}

	/**
	 * 수입B/L에 대한 수출신고 수리통지정보를 삭제한다.
	 */
	@Override
	public int deleteEcs632car(HashMap<?, ?> paramMap)  throws DataAccessException {
		return getSqlMapClientTemplate().delete("CustomsInOutDeclaration.deleteEcs632car", paramMap);
	}

	/**
	 * 수입B/L에 대한 수출신고 수리통지정보를 저장한다.
	 */
	@Override
	public String cusCallCar632Save(HashMap<?, ?> paramMap)  throws DataAccessException {
		// Returns the String the save statement yields, or null when it yields no row.
		return (String)getSqlMapClientTemplate().queryForObject("CustomsInOutDeclaration.cusCallCar632Save", paramMap);
	}

	/**
	 * Platform에 전송Proc.
	 */
	@Override
	public String cusCallProCar632Send(HashMap<?, ?> paramMap)  throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("CustomsInOutDeclaration.cusCallProCar632Send", paramMap);
	}

	/**
	 * 5LBBRR 정보를 삭제한다.
	 */
	@Override
	public int deleteCus5lbbrr(HashMap<?, ?> paramMap)  throws DataAccessException {
		// Returns the count of removed rows, which is 0 when nothing matched.
		return getSqlMapClientTemplate().delete("CustomsInOutDeclaration.deleteCus5lbbrr", paramMap);
	}

	/**
	 * 반출B/L 정보를  조회한다.
	 */
	@Override
	public List<?> selectCusOutBlinfo(HashMap<?, ?> paramMap)  throws DataAccessException {
		// Runs the same statement as selectCusInBlinfo, so the map's contents decide which B/L
		// rows come back.
		return getSqlMapClientTemplate().queryForList("CustomsInOutDeclaration.selectCusBlInfo", paramMap);
	}

	/**
	 * 5LBBRR Data를 등록한다.
	 */
	@Override
	public void insertEcs5lbbrr(HashMap<?, ?> paramMap)  throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutDeclaration.insertEcs5lbbrr", paramMap);
	}

	/**
	 * 5LBBRR Data를 Platform으로 전송.
	 */
	@Override
	public String cusCallProCar5lbSend(HashMap<?, ?> paramMap)  throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("CustomsInOutDeclaration.cusCallProCar5lbSend", paramMap);
	}

	/**
	 * 6NBBRR Data를 Insert한다.
	 */
	@Override
	public void insertEcs6nbbrr(HashMap<?, ?> paramMap)  throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsInOutDeclaration.insertEcs6nbbrr", paramMap);
	}

	/**
	 * 6NBBRR Data를 Delete한다.
	 */
	@Override
	public void deleteEcs6nbbrr(HashMap<?, ?> paramMap)  throws DataAccessException {
		// Unlike the other delete methods in this class, this one discards the removed-row count.
		getSqlMapClientTemplate().delete("CustomsInOutDeclaration.deleteEcs6nbbrr", paramMap);
	}

	/**
	 * 6NBBRR Data를 수정한다.
	 */
	@Override
	public int updateEcs6nbbrr(HashMap<?, ?> paramMap)  throws DataAccessException {
		// Returns the affected-row count, which is 0 when no row matched.
		return getSqlMapClientTemplate().update("CustomsInOutDeclaration.updateEcs6nbbrr", paramMap);
	}

	/**
	 * 6NBBRR Data를 전송한다.
	 */
	@Override
	public String cusCallProCar6nbSend(HashMap<?, ?> paramMap)  throws DataAccessException {
		// Returns the statement's String result unchanged, or null when it yields no row.
		return (String)getSqlMapClientTemplate().queryForObject("CustomsInOutDeclaration.cusCallProCar6nbSend", paramMap);
	}

}
