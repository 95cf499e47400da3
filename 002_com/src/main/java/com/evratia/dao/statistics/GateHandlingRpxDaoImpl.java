/*
 * Runs each report query through Spring's iBATIS template against statements in the
 * GateHandlingRpt SQL map namespace. The caller's HashMap is passed as the parameter object and
 * the result list is returned unchanged. The class keeps no state of its own.
 */
package com.evratia.dao.statistics;

import com.evratia.domain.report.GateInOutTimeWeekDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GateHandlingRpxDaoImpl extends SqlMapClientDaoSupport implements GateHandlingRpxDao  {
	
	/**
	 * The List<String> cast is unchecked: the element type comes from the mapped statement's
	 * result type, and a mismatch only surfaces when a caller reads an element.
	 */
	public List<String> selectGateInOutTimeVAN(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateHandlingRpt.selectGateInOutTimeVAN", domain);
	}
	/**
	 * The cast succeeds only if the template's list is an ArrayList; any other List type throws
	 * ClassCastException at this line.
	 */
	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeVANGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateInOutTimeWeekDomain>) getSqlMapClientTemplate().queryForList("GateHandlingRpt.selectGateInOutTimeVANGrid", domain);
	}
	
	public List<String> selectGateInOutTimeTEU(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateHandlingRpt.selectGateInOutTimeTEU", domain);
	}
	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeTEUGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateInOutTimeWeekDomain>) getSqlMapClientTemplate().queryForList("GateHandlingRpt.selectGateInOutTimeTEUGrid", domain);
	}
	
	public List<String> selectGateInWeek(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateHandlingRpt.selectGateInWeek", domain);
	}
	public ArrayList<GateInOutTimeWeekDomain> selectGateInWeekGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateInOutTimeWeekDomain>) getSqlMapClientTemplate().queryForList("GateHandlingRpt.selectGateInWeekGrid", domain);
	}
	
	public List<String> selectGateOutWeek(HashMap domain) throws DataAccessException {
		return (List<String>) getSqlMapClientTemplate().queryForList("GateHandlingRpt.selectGateOutWeek", domain);
	}
	public ArrayList<GateInOutTimeWeekDomain> selectGateOutWeekGrid(HashMap domain) throws DataAccessException {
		return (ArrayList<GateInOutTimeWeekDomain>) getSqlMapClientTemplate().queryForList("GateHandlingRpt.selectGateOutWeekGrid", domain);
	}
	
}
