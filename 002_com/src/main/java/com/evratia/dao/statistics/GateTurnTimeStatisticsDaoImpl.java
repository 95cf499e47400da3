/*
 * Runs each report query against the GateTurnTimeStatisticsReport SQL map namespace through
 * Spring's iBATIS template. It shares its grid row type, GateInOutTimeWeekDomain, with the gate
 * handling DAO, but its statement ids differ. The caller's HashMap is the parameter object, and
 * results are returned unchanged.
 */
package com.evratia.dao.statistics;

import com.evratia.domain.report.GateInOutTimeWeekDomain;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GateTurnTimeStatisticsDaoImpl extends SqlMapClientDaoSupport implements GateTurnTimeStatisticsDao  {
	
	// Log
	private static Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * The List<String> cast is unchecked, so a statement whose result type is not String fails
	 * only when a caller reads an element.
	 */
	public List<String> selectGateInOutTimeVAN(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateTurnTimeStatisticsReport.selectGateInOutTimeVAN", domain);
	}
	/**
	 * The cast to ArrayList throws ClassCastException if the template hands back another List
	 * implementation; the row type itself is not verified here.
	 */
	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeVANGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateInOutTimeWeekDomain>) getSqlMapClientTemplate().queryForList("GateTurnTimeStatisticsReport.selectGateInOutTimeVANGrid", domain);
	}

	public List<String> selectGateInOutTimeTEU(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateTurnTimeStatisticsReport.selectGateInOutTimeTEU", domain);
	}
	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeTEUGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateInOutTimeWeekDomain>) getSqlMapClientTemplate().queryForList("GateTurnTimeStatisticsReport.selectGateInOutTimeTEUGrid", domain);
	}

	public List<String> selectGateInWeek(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateTurnTimeStatisticsReport.selectGateInWeek", domain);
	}
	public ArrayList<GateInOutTimeWeekDomain> selectGateInWeekGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateInOutTimeWeekDomain>) getSqlMapClientTemplate().queryForList("GateTurnTimeStatisticsReport.selectGateInWeekGrid", domain);
	}

	public List<String> selectGateOutWeek(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateTurnTimeStatisticsReport.selectGateOutWeek", domain);
	}
	/**
	 * Each grid statement pairs with the list statement of the same name, so renaming one in the
	 * SQL map means updating both here.
	 */
	public ArrayList<GateInOutTimeWeekDomain> selectGateOutWeekGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateInOutTimeWeekDomain>) getSqlMapClientTemplate().queryForList("GateTurnTimeStatisticsReport.selectGateOutWeekGrid", domain);
	}
	
}
