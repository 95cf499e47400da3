/*
 * Implements ReeferReportDao with one iBatis statement per method from the ReeferReport namespace,
 * run through the inherited SqlMapClientTemplate. No method transforms data: the argument goes
 * straight in as the parameter object, and the returned list goes straight back. The support class
 * needs its SqlMapClient set before any call. Spring's unchecked DataAccessException surfaces
 * unchanged, so the throws clauses add no checked contract.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.ContainerInformationDomain;
import com.evratia.domain.report.ReeferListTodayDomain;
import com.evratia.domain.report.ReeferPreadvisedContainerListDomain;
import com.evratia.domain.report.StackDaysSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ReeferReportDaoImpl extends SqlMapClientDaoSupport implements ReeferReportDao {
	/**
	 * List<String> is an unchecked view of the raw list. A caller that reads elements as String
	 * fails with ClassCastException if the statement maps rows to another type.
	 */
	public List<String> selectRefPlugInSummaryReport(HashMap hm) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectRefPlugInSummaryReport", hm);
	}
	public ArrayList selectRefPlugInSummaryGrid(HashMap hm) throws DataAccessException {
		// The cast assumes the template returns an ArrayList; any other List implementation would
		// throw ClassCastException here.
		return (ArrayList) getSqlMapClientTemplate().queryForList("ReeferReport.selectRefPlugInSummaryGrid", hm);
	}
	public List<String> selectPlugInOutContDay(String xFrYearMonth) throws DataAccessException {
		// The year-month String itself is the parameter object, not an entry in a map.
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectPlugInOutContDay", xFrYearMonth);
	}
	public ArrayList selectPlugInOutContDayGrid(String xFrYearMonth) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ReeferReport.selectPlugInOutContDayGrid", xFrYearMonth);
	}
	public List<String> selectPlugInOutContSummary(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectPlugInOutContSummary", map);
	}
	public ArrayList selectPlugInOutContSummaryGrid(HashMap map) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ReeferReport.selectPlugInOutContSummaryGrid", map);
	}
	public List<String> selectReeferListToday(HashMap map){
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectReeferListToday" , map);
	}
	public ArrayList<ReeferListTodayDomain> selectReeferListTodayGrid(HashMap map){
		return (ArrayList<ReeferListTodayDomain>) getSqlMapClientTemplate().queryForList("ReeferReport.selectReeferListTodayGrid" , map);
	}
	public List<String> selectReeferPreadvisedContainerList(HashMap map){
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectReeferPreadvisedContainerList" , map);
	}
	public ArrayList<ReeferPreadvisedContainerListDomain> selectReeferPreadvisedContainerListGrid(HashMap map){
		return (ArrayList<ReeferPreadvisedContainerListDomain>) getSqlMapClientTemplate().queryForList("ReeferReport.selectReeferPreadvisedContainerListGrid" , map);
	}
	public List<String> selectStackDaysSummary(HashMap map){
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectStackDaysSummary" , map);
	}
	public ArrayList<StackDaysSummaryDomain> selectStackDaysSummaryGrid(HashMap map){
		return (ArrayList<StackDaysSummaryDomain>) getSqlMapClientTemplate().queryForList("ReeferReport.selectStackDaysSummaryGrid" , map);
	}
	
	/**
	 * These four queries use statement ids that do not match their method names, all prefixed
	 * selectMonitoringTemp_: Cdr_CheckTime, Cdr_Master, Mon_Date and History.
	 */
	public List<String> selectCheckTime(HashMap map){
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectMonitoringTemp_Cdr_CheckTime" , map);
	}
	public List<String> selectPlugInOutDateTemp(HashMap map){
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectMonitoringTemp_Cdr_Master" , map);
	}
	public List<String> selectMonitoringDate(HashMap map){
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectMonitoringTemp_Mon_Date" , map);
	}
	public List<String> selectHistoryDateTemp(HashMap map){
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectMonitoringTemp_History" , map);
	}
	
	public List<String> selectContainerInformation(HashMap map){
		return getSqlMapClientTemplate().queryForList("ReeferReport.selectContainerInformation" , map);
	}
	/**
	 * As with the other typed Grid methods, the generic type is not checked at runtime. The
	 * statement's result class decides what the list actually holds.
	 */
	public ArrayList<ContainerInformationDomain> selectContainerInformationGrid(HashMap map){
		return (ArrayList<ContainerInformationDomain>) getSqlMapClientTemplate().queryForList("ReeferReport.selectContainerInformationGrid" , map);
	}
}
