/*
 * Reads RDT status rows for the monitoring screen by running a single iBATIS list statement
 * through the inherited Spring template.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.RDTMonitoringDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * RDT Monitoring 화면을 위한 Dao Implements Class
 *
 */
@SuppressWarnings("deprecation")
public class RDTMonitoringDaoImpl extends SqlMapClientDaoSupport implements RDTMonitoringDao {

	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RDTMonitoringDao#getRDTStatusList(com.evratia.rmi.domain.tlc.RDTMonitoringDomain)
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<RDTMonitoringDomain> getRDTStatusList(RDTMonitoringDomain rdtMonitoringDomain)
	throws DataAccessException {
		// Filter fields come from the given domain, and an empty list means no matching RDT rows.
		return (ArrayList)getSqlMapClientTemplate().queryForList("RDTMonitoring.selectListRDTStatus" , rdtMonitoringDomain);
	}
}
