/*
 * Runs RefMonitoring.select_Monitoring with the caller's map and returns its rows as a list of
 * maps.
 */
package com.evratia.dao.reefer;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class RefMonitoringDaoImpl extends SqlMapClientDaoSupport implements RefMonitoringDao {

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> select_Monitoring(HashMap hm)
			throws DataAccessException {
		// Returns an empty list, not null, when nothing matches.
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("RefMonitoring.select_Monitoring", hm);
	}

}
