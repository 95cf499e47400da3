/*
 * Delegates each call to the statement id passed in sqlMap, so one class serves any work-stop
 * statement the caller names.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.HrMachinWorkStopDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class HrMachinWorkStopDaoImpl extends SqlMapClientDaoSupport implements HrMachinWorkStopDao {
	@Override
	public ArrayList<HrMachinWorkStopDomain> gethrMachinWorkStopData(HashMap hm, String sqlMap) throws DataAccessException{
		// Narrows the interface's Collection return to ArrayList through an unchecked cast.
		return (ArrayList<HrMachinWorkStopDomain>) getSqlMapClientTemplate().queryForList(sqlMap,hm);
	}

	@Override
	public String getSeqNo(HashMap hm) throws DataAccessException {
		// The only fixed statement id in this class, so the map's keys must match what
		// HrMachCode.getSeqNo expects.
		return (String) getSqlMapClientTemplate().queryForObject("HrMachCode.getSeqNo", hm);
	}
	@Override
	public void insertData(HrMachinWorkStopDomain domain, String sqlMap)
			throws DataAccessException {
		// Runs through update(), like updateData, so the statement named by sqlMap decides the
		// SQL; the row count is discarded.
		getSqlMapClientTemplate().update(sqlMap,domain);
	}
	@Override
	public void updateData(HrMachinWorkStopDomain domain, String sqlMap)
			throws DataAccessException {
		getSqlMapClientTemplate().update(sqlMap,domain);
	}
	@Override
	public void deleteData(HrMachinWorkStopDomain domain, String sqlMap)
			throws DataAccessException {
		getSqlMapClientTemplate().delete(sqlMap,domain);
	}

}
