/*
 * Runs each report query against the GateStatisticsReport SQL map namespace through Spring's
 * iBATIS template. The method names match the gate handling and turn-time DAOs, but the statements
 * and the grid row type, GateStatisticsDomain, differ. Results pass back unchanged, and an empty
 * result gives an empty list rather than null.
 */
package com.evratia.dao.statistics;

import com.evratia.domain.report.GateStatisticsDomain;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GateStatisticsDaoImpl extends SqlMapClientDaoSupport implements GateStatisticsDao  {
	
	// Log
	private static Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Passing the same map to this query and to its grid partner keeps the two result lists
	 * filtered by the same parameters.
	 */
	public List<String> selectGateInOutTimeVAN(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateStatisticsReport.selectGateInOutTimeVAN", domain);
	}
	/**
	 * The ArrayList cast holds only when the template's list is an ArrayList; otherwise
	 * ClassCastException is thrown here, and the generic element type is not checked at runtime.
	 */
	public ArrayList<GateStatisticsDomain> selectGateInOutTimeVANGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateStatisticsDomain>) getSqlMapClientTemplate().queryForList("GateStatisticsReport.selectGateInOutTimeVANGrid", domain);
	}

	public List<String> selectGateInOutTimeTEU(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateStatisticsReport.selectGateInOutTimeTEU", domain);
	}
	public ArrayList<GateStatisticsDomain> selectGateInOutTimeTEUGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateStatisticsDomain>) getSqlMapClientTemplate().queryForList("GateStatisticsReport.selectGateInOutTimeTEUGrid", domain);
	}

	public List<String> selectGateInWeek(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateStatisticsReport.selectGateInWeek", domain);
	}
	public ArrayList<GateStatisticsDomain> selectGateInWeekGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateStatisticsDomain>) getSqlMapClientTemplate().queryForList("GateStatisticsReport.selectGateInWeekGrid", domain);
	}

	/**
	 * The out-week pair mirrors the in-week pair, differing only in the statement id.
	 */
	public List<String> selectGateOutWeek(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateStatisticsReport.selectGateOutWeek", domain);
	}
	public ArrayList<GateStatisticsDomain> selectGateOutWeekGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateStatisticsDomain>) getSqlMapClientTemplate().queryForList("GateStatisticsReport.selectGateOutWeekGrid", domain);
	}
	
}
