/*
 * Implements DefinableFieldDao with one iBATIS statement per method, run through
 * SqlMapClientTemplate.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.DefinableFieldDomain;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class DefinableFieldDaoImpl extends SqlMapClientDaoSupport implements DefinableFieldDao {

	@Override
	public DefinableFieldDomain getField(String tableName) throws DataAccessException {
		// The table name is the only parameter; null comes back when nothing matches.
		return (DefinableFieldDomain) getSqlMapClientTemplate().queryForObject("selectDefinableField", tableName);
	}

	@Override
	public void updateField(DefinableFieldDomain definableFieldDomain) throws DataAccessException {
		// Sends the whole domain object to updateDefinableField.
		getSqlMapClientTemplate().update("updateDefinableField", definableFieldDomain);
	}

}
