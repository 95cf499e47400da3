/*
 * Declares generic report queries looked up by statement id, plus fixed UASC, flash and KPI
 * reports.
 */
package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ReportCommonService {
	public String getData(HashMap paramMap, String sql_id);
	public Collection getListData(ArrayList param, String sql_id);
	public Collection getListData(HashMap paramMap, String sql_id);
	
	/**
	 * The ArrayList overload returns an ordered list of results, and the HashMap overload returns
	 * them keyed by route.
	 */
	public List selectUASCReport(ArrayList Param);
	public HashMap selectUASCReport(HashMap paramMap);
	
	public Map selectFlashReport(HashMap paramMap);
	public Map selectKPI(HashMap paramMap);
}
