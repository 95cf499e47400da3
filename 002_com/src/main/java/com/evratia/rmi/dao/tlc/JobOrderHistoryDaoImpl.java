/*
 * Serves both reads through the inherited iBATIS template: the history list comes from the
 * JobOrderHistory namespace, and the time lookup from a statement in the JobOrderList namespace.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.YardOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class JobOrderHistoryDaoImpl extends SqlMapClientDaoSupport implements
		JobOrderHistoryDao {
	@SuppressWarnings("unchecked")
	public ArrayList<YardOrderDomain> getListJobOrderHistory() throws DataAccessException {
		return (ArrayList<YardOrderDomain>) getSqlMapClientTemplate().queryForList("JobOrderHistory.selectListJobOrderHistory");
	}	
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getOpusSystemTime(HashMap param) throws DataAccessException {
		// Returns null when the statement yields no row, and the cast needs the statement's result
		// to be mapped to a map.
		return (HashMap<String, String>) getSqlMapClientTemplate().queryForObject("JobOrderList.selectOpusTime", param);
	}	
	
}
