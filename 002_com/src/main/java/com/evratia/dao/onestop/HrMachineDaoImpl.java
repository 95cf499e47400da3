/*
 * Passes the statement id and parameter map straight to SqlMapClientTemplate's matching query,
 * insert, update or delete call, and adds no logic or keys.
 */
package com.evratia.dao.onestop;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class HrMachineDaoImpl extends SqlMapClientDaoSupport implements HrMachineDao {
	@SuppressWarnings("unchecked")
	public ArrayList getListHrMachine(String map, HashMap param) throws DataAccessException{
		// The parameter called map is the statement id, not data; param carries the values.
		return (ArrayList) getSqlMapClientTemplate().queryForList(map,param);
	}
	@SuppressWarnings("unchecked")
	public void insHrMachine(String map, HashMap param) throws DataAccessException{
		getSqlMapClientTemplate().insert(map, param);
	}
	@SuppressWarnings("unchecked")
	public void upHrMachine(String map, HashMap param) throws DataAccessException{
		getSqlMapClientTemplate().update(map, param);
	}
	@SuppressWarnings("unchecked")
	public void delHrMachine(String map, HashMap param) throws DataAccessException{
		getSqlMapClientTemplate().delete(map, param);
	}
}
