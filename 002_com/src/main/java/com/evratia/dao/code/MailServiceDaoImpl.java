/*
 * Writes mail service entries through fixed MailService statements and lists rows through any
 * statement the caller names, passing the caller's map straight through.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class MailServiceDaoImpl extends SqlMapClientDaoSupport implements MailServiceDao {

	/**
	 * Rows take the result class of the named statement, so element types are not checked here.
	 */
	public ArrayList getListData(HashMap arg, String sqlMap) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList(sqlMap, arg);
	}
	public void insertMailService(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().insert("MailService.insertCdmMailService", arg);
	}
	public void updateMailService(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("MailService.updateCdmMailService", arg);
	}
	public void deleteMailService(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().delete("MailService.deleteCdmMailService", arg);
	}
}
