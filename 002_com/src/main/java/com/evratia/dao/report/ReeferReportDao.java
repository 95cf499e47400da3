/*
 * Declares the reefer report queries that ReeferReportDaoImpl runs. Most reports come in pairs:
 * one method returns List<String>, and a matching Grid method returns an ArrayList, typed with a
 * domain class for the later reports. The four methods after the stack-days pair have no Grid
 * partner, and their implementations use statement ids that differ from the method names.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.ContainerInformationDomain;
import com.evratia.domain.report.ReeferListTodayDomain;
import com.evratia.domain.report.ReeferPreadvisedContainerListDomain;
import com.evratia.domain.report.StackDaysSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ReeferReportDao {
	public List<String> selectRefPlugInSummaryReport(HashMap hm);
	public ArrayList selectRefPlugInSummaryGrid(HashMap hm);
	/**
	 * Takes a bare year-month String as the query parameter instead of a map, and so does its Grid
	 * partner.
	 */
	public List<String> selectPlugInOutContDay(String xFrYearMonth);
	public ArrayList selectPlugInOutContDayGrid(String xFrYearMonth);
	public List<String> selectPlugInOutContSummary(HashMap map);
	public ArrayList selectPlugInOutContSummaryGrid(HashMap map);
	public List<String> selectReeferListToday(HashMap map);
	public ArrayList<ReeferListTodayDomain> selectReeferListTodayGrid(HashMap map);
	public List<String> selectReeferPreadvisedContainerList(HashMap map);
	public ArrayList<ReeferPreadvisedContainerListDomain> selectReeferPreadvisedContainerListGrid(HashMap map);
	public List<String> selectStackDaysSummary(HashMap map);
	public ArrayList<StackDaysSummaryDomain> selectStackDaysSummaryGrid(HashMap map);
	
	public List<String> selectCheckTime(HashMap map);
	public List<String> selectPlugInOutDateTemp(HashMap map);
	public List<String> selectMonitoringDate(HashMap map);
	public List<String> selectHistoryDateTemp(HashMap map);
	
	public List<String> selectContainerInformation(HashMap map);
	public ArrayList<ContainerInformationDomain> selectContainerInformationGrid(HashMap map);
}
