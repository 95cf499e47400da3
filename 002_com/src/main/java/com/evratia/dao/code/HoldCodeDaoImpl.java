/*
 * Reads hold groups and holds through fixed GeneralCode statements. Inserts, updates and deletes
 * run whichever statement name the caller passes, so one class serves several hold tables.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.HoldCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class HoldCodeDaoImpl extends SqlMapClientDaoSupport implements HoldCodeDao {

	public ArrayList<HoldCodeDomain> getListData() throws DataAccessException {
		return (ArrayList<HoldCodeDomain>)getSqlMapClientTemplate().queryForList("GeneralCode.selectListCdyHoldGroup", null);
	}
	
	/**
	 * sqlMap must name a registered statement whose parameter class accepts the domain object.
	 */
	public void insertData(HoldCodeDomain holdCodeDomain, String sqlMap) throws DataAccessException {
		getSqlMapClientTemplate().insert(sqlMap, holdCodeDomain);
	}
	
	public void updateData(HoldCodeDomain holdCodeDomain, String sqlMap) throws DataAccessException {
		getSqlMapClientTemplate().update(sqlMap, holdCodeDomain);
	}
	
	public void deleteData(HoldCodeDomain holdCodeDomain, String sqlMap) throws DataAccessException {
		getSqlMapClientTemplate().delete(sqlMap, holdCodeDomain);
	}
	
	/**
	 * Filters holds by the fields set on the passed object, unlike getListData, which passes null
	 * and lists groups.
	 */
	public ArrayList<HoldCodeDomain> getPopupListData(HoldCodeDomain holdCodeDomain) throws DataAccessException {
		return (ArrayList<HoldCodeDomain>)getSqlMapClientTemplate().queryForList("GeneralCode.selectListCdyHold", holdCodeDomain);

	}

}
