/*
 * Implements the swapping report contract. Each method forwards its map to one statement of the
 * GateReport or SwappingReport SQL map through the inherited iBatis template and casts the rows to
 * ArrayList. The only logic of its own is in selectGateInOutListSummary, which picks one of three
 * gate summary statements from the "opt" entry of the request.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SwappingRpxDaoImpl extends SqlMapClientDaoSupport implements SwappingRpxDao {

	/**
	 * Uses the GateReport map rather than SwappingReport, alongside getGateInOutListRpx further
	 * down.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList getGateInOutListXml(HashMap paramMap) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutListXml", paramMap);		
	}	
	
	@SuppressWarnings("unchecked")
	public ArrayList getSwappingStaticsTime(HashMap paramMap) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("SwappingReport.getSwappingStaticsTime", paramMap);		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList getSwappingStaticsMonth(HashMap paramMap) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("SwappingReport.getSwappingStaticsMonth", paramMap);		
	}

	@SuppressWarnings("unchecked")
	public ArrayList getSwappingByVesselList(HashMap paramMap) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("SwappingReport.getSwappingByVesselList", paramMap);		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList getSwappingList(HashMap paramMap) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("SwappingReport.getSwappingList", paramMap);		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList getRepairList(HashMap paramMap) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("SwappingReport.getRepairList", paramMap);		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList getRepairCleanDamageList(HashMap paramMap) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("SwappingReport.getRepairCleanDamageList", paramMap);		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList getDamageList(HashMap paramMap) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("SwappingReport.getDamageList", paramMap);		
	}
	

	/**
	 * Returns the template's list without a cast, unlike the ArrayList methods above.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getGateInOutListRpx(HashMap requestMap) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutList", requestMap);		
	}
	
	/**
	 * Chooses the summary statement by requestMap's "opt" value: "in" uses the gate-in grid, "out"
	 * the gate-out grid and "all" the combined grid.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList selectGateInOutListSummary(HashMap requestMap) {
		ArrayList returnList = null;
		// "opt" must be present as a String. If it is missing, calling equals on null throws
		// NullPointerException before any query runs.
		if(((String)requestMap.get("opt")).equals("in")) {
			returnList = (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateInSummaryGrid", requestMap);
		} else if(((String)requestMap.get("opt")).equals("out")) {
			returnList = (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateOutSummaryGrid", requestMap);
		} else if(((String)requestMap.get("opt")).equals("all")) {
			returnList = (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateAllSummaryGrid", requestMap);
		}
		
		// Stays null for any "opt" value other than the three handled, so callers must allow a
		// null result.
		return returnList;
	}
}
