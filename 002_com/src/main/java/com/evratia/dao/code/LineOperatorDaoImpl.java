/*
 * Writes line operators through fixed LineOperator statements and lists rows through any statement
 * the caller names. Every method passes the caller's map straight through.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class LineOperatorDaoImpl extends SqlMapClientDaoSupport implements LineOperatorDao {
	
	/**
	 * Rows take whatever result class the named statement declares, so the raw ArrayList carries
	 * no element type.
	 */
	public ArrayList getListData(HashMap arg, String sqlMap) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList(sqlMap, arg);
	}
	
	public void insertLineOperator(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().insert("LineOperator.insertLineOper", arg);
	}
	
	public void updateLineOperator(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("LineOperator.updateLineOper", arg);
	}
	
	public void deleteLineOperator(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().delete("LineOperator.deleteLineOper", arg);
	}
	
}
