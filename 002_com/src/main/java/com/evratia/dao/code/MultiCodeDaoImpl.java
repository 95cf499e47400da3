/*
 * Runs the OperationCode mapped statements through the Spring iBATIS template for common codes and
 * their sub codes, passing each caller's HashMap straight through as the statement parameter.
 * Reads return a list or a single string, writes return nothing, and failures reach the caller
 * only as DataAccessException.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class MultiCodeDaoImpl extends SqlMapClientDaoSupport implements MultiCodeDao {

	public ArrayList getListData(HashMap hm) throws DataAccessException{

		return (ArrayList) getSqlMapClientTemplate().queryForList("OperationCode.CommonCodeList",hm);
		
	}
	
	public void insertCommonCode(HashMap hm) throws DataAccessException{

		getSqlMapClientTemplate().insert("OperationCode.insertCommonCode",hm);
		
	}
	
	public void updateCommonCode(HashMap hm) throws DataAccessException{

		getSqlMapClientTemplate().update("OperationCode.updateCommonCode",hm);
		
	}

	public void deleteCommonCode(HashMap hm) throws DataAccessException{

		getSqlMapClientTemplate().delete("OperationCode.deleteCommonCode",hm);
		
	}

	/**
	 * deleteCommonCode does not call this method; sub code rows have their own delete statement.
	 */
	public void deleteSubCode(HashMap hm) throws DataAccessException{

		getSqlMapClientTemplate().delete("OperationCode.deleteSubCode",hm);
		
	}

	public String getCommonCodeData(HashMap hm) throws DataAccessException{

		String result = "";
		
		// The query result replaces the initial value, so this returns null when no row matches.
		result = (String) getSqlMapClientTemplate().queryForObject("OperationCode.selectCommonCodeData",hm);
		
		return result;		
	}
	

	public String getSubCodeData(HashMap hm) throws DataAccessException{

		String result = "";
		
		result = (String) getSqlMapClientTemplate().queryForObject("OperationCode.selectSubCodeData",hm);
		
		return result;		
	}
	
	
}
