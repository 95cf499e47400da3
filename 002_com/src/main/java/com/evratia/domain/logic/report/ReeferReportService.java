/*
 * Declares the reefer report operations, grouped by report: a String method that returns query
 * rows rendered as XML, and a Grid method that returns rows for a grid. In ReeferReportImpl, most
 * Grid methods take an ArrayList and read only its first element as the parameter map, while
 * selectRefPlugInOutSummaryGrid takes the HashMap directly.
 */
package com.evratia.domain.logic.report;

import com.evratia.domain.report.ContainerInformationDomain;
import com.evratia.domain.report.ReeferListTodayDomain;
import com.evratia.domain.report.ReeferPreadvisedContainerListDomain;
import com.evratia.domain.report.StackDaysSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface ReeferReportService {
	public ArrayList selectRefPlugInOutSummaryGrid(HashMap HashMap);
	public String selectRefPlugInOutSummaryReport(HashMap HashMap);
	/**
	 * In ReeferReportImpl this writes xFrYearMonth and xToYearMonth into the caller's map: with
	 * xYearly "Y", an xYearMonth of YYYYMM becomes YYYY01 to YYYY12; otherwise both equal
	 * xYearMonth.
	 */
	public String selectPlugInOutContSummary(HashMap<String, String> HashMap);
	public ArrayList selectPlugInOutContSummaryGrid(ArrayList arrayList);
	
	public String selectReeferListToday(HashMap<String, String> HashMap);
	public ArrayList<ReeferListTodayDomain> selectReeferListTodayGrid(ArrayList arrayList);
	
	public String selectReeferPreadvisedContainerList(HashMap<String, String> HashMap);
	public ArrayList<ReeferPreadvisedContainerListDomain> selectReeferPreadvisedContainerListGrid(ArrayList arrayList);
	
	public String selectStackDaysSummary(HashMap<String, String> HashMap);
	public ArrayList<StackDaysSummaryDomain> selectStackDaysSummaryGrid(ArrayList arrayList);
	
	public String selectContainerInformation(HashMap<String, String> HashMap);
	public ArrayList<ContainerInformationDomain> selectContainerInformationGrid(ArrayList arrayList);
}
