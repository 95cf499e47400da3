/*
 * Bridges RFID reader events to the job order tables by running named RfidInterface statements
 * through the Spring SqlMapClientTemplate inherited from SqlMapClientDaoSupport. Reads return
 * domain objects, lists or single values, while updates and the reader insert return nothing.
 * getAllocPlan is the one call that reaches into the YardAllocationStrategy namespace. The class
 * keeps no state, and every call maps one-to-one onto a single statement.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.tlc.RfidInterfaceDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Rfid 관련 Dao Implements Class
 *
 */
@SuppressWarnings("deprecation")
public class RfidInterfaceDaoImpl extends SqlMapClientDaoSupport implements RfidInterfaceDao {

	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#getRfidCode(java.util.HashMap)
	 */
	@SuppressWarnings("unchecked")
	public HashMap getRfidCode(HashMap inparam)
	throws DataAccessException {
		// Returns one row as a HashMap, or null when no RFID code matches the keys in the map.
		return (HashMap)getSqlMapClientTemplate().queryForObject("RfidInterface.selectKeyCdyRfidCode" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#updateJobOrderListByRfid(com.evratia.rmi.domain.tlc.RfidInterfaceDomain)
	 */
	public void updateJobOrderListByRfid(RfidInterfaceDomain rfidInterfaceDomain)
	throws DataAccessException {
		// Writes the RFID-derived fields onto the job order row; the update count is discarded, so
		// no match passes silently.
		getSqlMapClientTemplate().update("RfidInterface.updateJobOrderListByRfid", rfidInterfaceDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#getArmgcJobTime()
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<JobTimeDomain> getArmgcJobTime()
	throws DataAccessException {
		// A null parameter is passed because the ARMGC job-time statement takes no input.
		return (ArrayList)getSqlMapClientTemplate().queryForList("RfidInterface.selectListArmgcJobTime", null);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#getAllocPlan()
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<YardAllocationStrategyDomain> getAllocPlan()
	throws DataAccessException {
		// Reads all rows of the YardAllocationStrategy list statement, passing no parameter.
		return (ArrayList)getSqlMapClientTemplate().queryForList("YardAllocationStrategy.selectListAllocationStrategy", null);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#getJobOrderListForReference(com.evratia.rmi.domain.tlc.RfidInterfaceDomain)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<RfidInterfaceDomain> getJobOrderListForReference(RfidInterfaceDomain rfidInterfaceDomain)
		throws DataAccessException {
		// The reference lookup and the RFID lookup below share the same domain type, differing
		// only in the statement they run.
		return (ArrayList)getSqlMapClientTemplate().queryForList("RfidInterface.selectJobOrderListForReference" , rfidInterfaceDomain);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#getJobOrderListForRfid(com.evratia.rmi.domain.tlc.RfidInterfaceDomain)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<RfidInterfaceDomain> getJobOrderListForRfid(RfidInterfaceDomain rfidInterfaceDomain)
		throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("RfidInterface.selectJobOrderListForRfid" , rfidInterfaceDomain);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#getTruckCarrier(java.util.HashMap)
	 */
	@Override
	public String getTruckCarrier(HashMap inparam)
		throws DataAccessException {
		// Returns a single carrier value for the truck in the map, or null when the truck is
		// unknown.
		return (String)getSqlMapClientTemplate().queryForObject("RfidInterface.selectTruckCarrier" , inparam);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#getCurPosForArmgc(java.lang.String)
	 */
	@Override
	public String getCurPosForArmgc(String itvequipment)
		throws DataAccessException {
		// The equipment id string itself is the parameter, and the ARMGC position comes back as a
		// String.
		return (String)getSqlMapClientTemplate().queryForObject("RfidInterface.selectCurPosForArmgc" , itvequipment);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#updateJobTimeByRfid(com.evratia.rmi.domain.tlc.RfidInterfaceDomain)
	 */
	public void updateJobTimeByRfid(RfidInterfaceDomain rfidInterfaceDomain)
	throws DataAccessException {
		// Updates job times from the RFID domain, and the affected-row count is not checked.
		getSqlMapClientTemplate().update("RfidInterface.updateJobTimeByRfid", rfidInterfaceDomain);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#getListJobOrderListForArmgc(com.evratia.rmi.domain.tlc.RfidInterfaceDomain)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<RfidInterfaceDomain> getListJobOrderListForArmgc(RfidInterfaceDomain rfidInterfaceDomain)
		throws DataAccessException {
		// Lists ARMGC job orders filtered by the given domain; the list is empty, not null, when
		// none match.
		return (ArrayList)getSqlMapClientTemplate().queryForList("RfidInterface.selectListJobOrderListForArmgc" , rfidInterfaceDomain);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#getJobOrderListByPrimaryKey(com.evratia.rmi.domain.tlc.RfidInterfaceDomain)
	 */
	@Override
	public RfidInterfaceDomain getJobOrderListByPrimaryKey(RfidInterfaceDomain rfidInterfaceDomain)
		throws DataAccessException {
		// Lookup by primary key; it returns null when absent, and iBATIS raises an error on more
		// than one row.
		return (RfidInterfaceDomain)getSqlMapClientTemplate().queryForObject("RfidInterface.selectJobOrderListByPrimaryKey" , rfidInterfaceDomain);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.RfidInterfaceDao#insertFromRFIDReader(java.util.HashMap)
	 */
	public void insertFromRFIDReader(HashMap inparam)
	throws DataAccessException {
		// Inserts one reader record built from the entries in the map.
		getSqlMapClientTemplate().insert("RfidInterface.insertRFIDReader", inparam);
	}
}
