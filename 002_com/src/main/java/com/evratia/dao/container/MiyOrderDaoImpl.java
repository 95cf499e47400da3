/*
 * Implements MiyOrderDao by delegating each method to one MIYOrder mapped statement through the
 * inherited SqlMapClientTemplate.
 */
package com.evratia.dao.container;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class MiyOrderDaoImpl extends SqlMapClientDaoSupport implements MiyOrderDao {
	
	public HashMap getCymOrderComplateCountByCode(HashMap hm) throws DataAccessException {
		// Returns the single-row result cast to HashMap, or null when no row matches.
		return (HashMap) getSqlMapClientTemplate().queryForObject("MIYOrder.selectCymOrderComplateCountByCode", hm);
	}
	
	public void updateCYMOrderForTmlOut(HashMap hm)  throws DataAccessException {
		// The affected-row count is dropped here and in the list update, so callers cannot tell
		// whether any order changed.
		getSqlMapClientTemplate().update("MIYOrder.updateCYMOrderForTmlOut", hm);
	}
	
	public void updateCYMOrderListForTmlOut(HashMap hm)  throws DataAccessException {
		getSqlMapClientTemplate().update("MIYOrder.updateCYMOrderListForTmlOut", hm);
	}
}
