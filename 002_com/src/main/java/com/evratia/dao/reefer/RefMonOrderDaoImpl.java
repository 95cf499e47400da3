/*
 * Maps each RefMonOrderDao call onto one RefMonOrder statement through Spring's
 * SqlMapClientTemplate, passing the map unchanged.
 */
package com.evratia.dao.reefer;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class RefMonOrderDaoImpl extends SqlMapClientDaoSupport implements
		RefMonOrderDao {
	
	public String selectCountMonHistory(HashMap hm) throws DataAccessException {
		// The result is cast to String, so the statement must return one text value. No row gives
		// null.
		return (String)getSqlMapClientTemplate().queryForObject("RefMonOrder.selectCountMonHistory", hm);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<HashMap> selectMonOrder(HashMap hm)
			throws DataAccessException {
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefMonOrder.selectMonOrder", hm);
	}
	
	@Override
	public void insertCyrHistory(HashMap hm) throws DataAccessException {
		// The statement ids use underscores (insert_Cyr_History, update_Cyr_Master), unlike the
		// method names.
		getSqlMapClientTemplate().insert("RefMonOrder.insert_Cyr_History", hm);
	}
	
	@Override
	public int updateCyrMaster(HashMap hm)
			throws DataAccessException {
		// Returns the affected-row count.
		return getSqlMapClientTemplate().update("RefMonOrder.update_Cyr_Master", hm);
	}
}
