/*
 * Runs the gate truck-in and truck-out stored procedures and related updates through iBATIS
 * statements in the Gate namespace. Procedure calls share one pattern: inputs go into a HashMap,
 * the call is made with queryForObject, and the procedure's outcome is read back from the same map
 * under resultOutParam. updatePreAdvice stamps the current date and time into the caller's map
 * before updating.
 */
package com.evratia.dao.gate;

import com.evratia.util.DateTimeUtil;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class TruckInOutDaoImpl extends SqlMapClientDaoSupport implements
		TruckInOutDao {

	/**
	 * doTruckInForInBound
	 */
	public String doTruckInForInBound(HashMap paramMap)
			throws DataAccessException {
		String resultVal = null;
		// Its return value is ignored; the result arrives in paramMap as resultOutParam, so the
		// caller's map is modified.
		getSqlMapClientTemplate().queryForObject(
				"Gate.proTruckInInBound", paramMap);
		resultVal = (String) paramMap.get("resultOutParam");
		return resultVal;
	}

	/**
	 * doTruckInForOutBound
	 */
	public String doTruckInForOutBound(HashMap paramMap)
			throws DataAccessException {
		String resultVal = null;
		getSqlMapClientTemplate().queryForObject(
				"Gate.proTruckInOutBound", paramMap);
		resultVal = (String) paramMap.get("resultOutParam");
		return resultVal;
	}

	/**
	 * doTruckInForMtyOutBound
	 * 
	 * @throws DataAccessException
	 */

	public String doTruckInForMtyOutBound(HashMap paramMap)
			throws DataAccessException {
		String resultVal = null;
		getSqlMapClientTemplate().queryForObject(
				"Gate.proTruckInMtyOutBound", paramMap);
		resultVal = (String) paramMap.get("resultOutParam");
		return resultVal;
	}

	/**
	 * doTruckOut
	 */

	public String doTruckOut(String contNo, String outTime, String laneId,
			String userId, String process) throws DataAccessException {

		HashMap paramMap = new HashMap();
		// Seeds resultOutParam with null; the procedure's output replaces it, and null is returned
		// if none is written.
		paramMap.put("resultOutParam", null);

		paramMap.put("vCONTNO", contNo);

		paramMap.put("vOUTTIME", outTime);
		paramMap.put("vLANEID", laneId);
		paramMap.put("vUSERID", userId);
		paramMap.put("vPROCESS", process);

		getSqlMapClientTemplate().queryForObject("Gate.proTruckOut", paramMap);

		return (String) paramMap.get("resultOutParam");
	}

	/**
	 * updatePreAdvice
	 */

	public String updatePreAdvice(HashMap preAdviceMap)
			throws DataAccessException {

		HashMap<String, String> map = new HashMap<String, String>();

		// This reassignment discards the new map and aliases the caller's, so the puts below
		// change preAdviceMap itself.
		map = preAdviceMap;

		String dataDate = Integer.toString(DateTimeUtil.getDay());
		// Time is zero-padded to six digits, e.g. 93005 becomes "093005".
		String dataTime = String.format("%06d", DateTimeUtil.getTime());

		map.put("etgPreAccdate", dataDate);
		map.put("etgPreAcctime", dataTime);

		// Returns the updated row count as text, e.g. "1" for one row.
		return String.valueOf(getSqlMapClientTemplate().update(
				"Gate.updatePreAdvice", preAdviceMap));
	}

	/**
	 * isRegoInYard
	 */
	public boolean isRegoInYard(String regoNo) throws DataAccessException {
		boolean returnValue = false;
		Integer resultValue;

		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("regoNo", regoNo);

		resultValue = (Integer) getSqlMapClientTemplate().queryForObject(
				"Gate.selectRegoInYardCount", paramMap);

		// True only when the count query finds at least one row for the rego number.
		if (resultValue.intValue() > 0) {
			returnValue = true;
		} else {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * insertGateCombine
	 */

	public void insertGateCombine(HashMap gateCombineMap)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("Gate.insertGateCombine",
				gateCombineMap);

	}
}
