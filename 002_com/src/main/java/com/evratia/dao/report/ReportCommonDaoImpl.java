/*
 * Runs whatever iBatis statement id the caller passes, with the map as the parameter. Each method
 * therefore serves any statement whose result fits its cast.
 */
package com.evratia.dao.report;

import flex.messaging.MessageException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ReportCommonDaoImpl extends SqlMapClientDaoSupport implements ReportCommonDao{

	public Collection getListData(HashMap hm, String map) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList(map, hm );
	}
	
	/**
	 * The statement must map its single result to a String, or the cast throws ClassCastException.
	 */
	public String getData(HashMap reqMap, String sqlId) throws MessageException {
		return (String)getSqlMapClientTemplate().queryForObject( sqlId, reqMap);
	}

	/**
	 * The statement's result class must produce a Map for this cast to succeed.
	 */
	public Map getSingleRowData(HashMap reqMap, String sqlId) {
		return (Map)getSqlMapClientTemplate().queryForObject(sqlId, reqMap);
	}

}
