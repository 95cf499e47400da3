/*
 * Builds shift-based management reports through ReportCommonDao, naming each query by a
 * "ManagementReport." statement id. Each shift method first writes fromDate, toDate, nextDate and
 * period into the caller's paramMap from workDate and shiftGbn, so the map is changed as a side
 * effect, then runs its queries with it. selectOperationsShiftChangeReport returns three lists in
 * fixed order and adds per-group rate figures to the first; selectHouseKeeping and selectGateMoves
 * return one row each.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.ReportCommonDao;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.log.LogReader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ManagementReportServiceImpl implements ManagementReportService {
	
	private ReportCommonDao reportCommonDao; 
	
	public void setReportCommonDao(ReportCommonDao reportCommonDao) {
		this.reportCommonDao = reportCommonDao; 
	}
	
	private Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Appended to workDate to form shift bounds: a day shift runs from this time to
	 * NIGHT_START_TIME on the same date, a night shift from NIGHT_START_TIME to this time on the
	 * next date.
	 */
	private final String DAY_START_TIME 	= "080000";
	
	private final String NIGHT_START_TIME 	= "200000";
	
	/**
	 * Reads only element 0 of acList as the parameter map and passes map on as the statement id;
	 * the DAO result is cast to List.
	 */
	public Collection getListData(ArrayList acList, String map) {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		return (List) reportCommonDao.getListData(hm, map);
	}
	
	/**
	 * Takes element 0 of autoParams as the parameter map and delegates to the HashMap overload, so
	 * that map is the one that gets modified.
	 */
	@SuppressWarnings("unchecked")
	public List<List<Map<String, String>>> selectOperationsShiftChangeReport(ArrayList autoParams) {
		List<Map<String, String>> executeRtnList = new ArrayList();
		HashMap paramMap = new HashMap();

		paramMap = (HashMap)autoParams.get(0);

		return selectOperationsShiftChangeReport(paramMap);
	}
	
	/**
	 * workDate must be a numeric string, since Integer.valueOf parses it for the next-date step
	 * and throws NumberFormatException otherwise; shiftGbn "D" selects the day shift and any other
	 * value, null included, the night shift.
	 */
	public List<List<Map<String, String>>> selectOperationsShiftChangeReport(HashMap paramMap) {
		
		List<List<Map<String, String>>> result = new ArrayList();
		
		Calendar cal = Calendar.getInstance();
		
		List list;
		
		String workDate = (String)paramMap.get("workDate");

		
		// With workDate W and next date N from gapDay: day gives fromDate W080000, toDate W200000,
		// nextDate N200000, period 'W'; night gives fromDate W200000, toDate and nextDate N080000,
		// period 'W', 'N'.
		if ("D".equals((String)paramMap.get("shiftGbn"))) {
			
			paramMap.put("fromDate", workDate + DAY_START_TIME);
			paramMap.put("toDate", workDate + NIGHT_START_TIME);
			paramMap.put("nextDate", DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + NIGHT_START_TIME); 
			paramMap.put("period", "'" + workDate + "'");
		} else { 
			
			paramMap.put("fromDate", workDate + NIGHT_START_TIME);
			paramMap.put("toDate", DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + DAY_START_TIME);
			paramMap.put("nextDate", DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + DAY_START_TIME); 
			paramMap.put("period",  "'" + workDate + "', '" + DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + "'");
		}
		
		// Adjacent rows sharing VSL+LINE+SERVICE form one group, so the query's row order decides
		// grouping. Every row is copied to alsd_result in order, and the first row of each group
		// gets GMPH (summed VANHC over summed GROSS_TIME), NMPH (over summed NET_TIME) and TMS
		// (summed MOVED). Rates round to two decimals: VANHC 50 over GROSS_TIME 3 gives
		// round(5000/3)=1667, then 16.67. The four columns must hold non-null BigDecimal values.
		List alsd = (List)reportCommonDao.getListData(paramMap, "ManagementReport.selectOperationsShiftChangeReportAlongside");
		
		List alsd_result = new ArrayList();
		HashMap temp = null; 
		HashMap output = null; 
		
		String gubun = "";
		double gross = 0.0;
		double net = 0.0;
		double moved = 0.0;
		double vanhc = 0.0;
		// Index of the first row of the current group, or -1 before any row is read.
		int outstand = -1;
		
		for(int i=0; i < alsd.size(); i++) {
			
			temp = (HashMap)alsd.get(i);
			
			if(gubun.equals((String)temp.get("VSL") + (String)temp.get("LINE") + (String)temp.get("SERVICE"))) {
				
				gross += Double.valueOf(((BigDecimal)temp.get("GROSS_TIME")).toString()).doubleValue();
				net += Double.valueOf(((BigDecimal)temp.get("NET_TIME")).toString()).doubleValue();
				moved += Double.valueOf(((BigDecimal)temp.get("MOVED")).toString()).doubleValue();
				vanhc += Double.valueOf(((BigDecimal)temp.get("VANHC")).toString()).doubleValue();
				
				// i equals the current size of alsd_result, so this add appends.
				alsd_result.add(i,temp);
			}
			else {
 
				if(outstand == -1) { 
										
					gubun = (String)temp.get("VSL") + (String)temp.get("LINE") + (String)temp.get("SERVICE");		
					gross = Double.valueOf(((BigDecimal)temp.get("GROSS_TIME")).toString()).doubleValue();
					net = Double.valueOf(((BigDecimal)temp.get("NET_TIME")).toString()).doubleValue();
					moved = Double.valueOf(((BigDecimal)temp.get("MOVED")).toString()).doubleValue();
					vanhc = Double.valueOf(((BigDecimal)temp.get("VANHC")).toString()).doubleValue();
					outstand = i ;
					
					// A single row is finished here because the block after the loop only runs
					// when there is more than one row.
					if(alsd.size() == 1) {
						
						output = (HashMap)alsd.get(outstand);
						
						output.put("GMPH", Math.round((vanhc*100) / gross) / 100.0 );
						output.put("NMPH", Math.round((vanhc*100) / net) / 100.0 );
						output.put("TMS", moved);
						
						alsd_result.add(outstand,output);
					}
					else {
						alsd_result.add(outstand, temp);
					}
						
				} else {
					
					output = (HashMap)alsd.get(outstand);
					
					output.put("GMPH", Math.round((vanhc*100) / gross) / 100.0 );
					output.put("NMPH", Math.round((vanhc*100) / net) / 100.0 );
					output.put("TMS", moved);
					
					// Adding and then removing at outstand leaves the list as it was; the figures
					// still appear because output is the same map already stored at that index.
					alsd_result.add(outstand,output);
					alsd_result.remove(outstand);

					alsd_result.add(i, temp);
					gubun = (String)temp.get("VSL") + (String)temp.get("LINE") + (String)temp.get("SERVICE");
					gross = Double.valueOf(((BigDecimal)temp.get("GROSS_TIME")).toString()).doubleValue();
					net = Double.valueOf(((BigDecimal)temp.get("NET_TIME")).toString()).doubleValue();
					moved = Double.valueOf(((BigDecimal)temp.get("MOVED")).toString()).doubleValue();
					vanhc = Double.valueOf(((BigDecimal)temp.get("VANHC")).toString()).doubleValue();
					outstand = i ;
					
				}
						
			}
		}
		
		// Finishes the last group from the running sums; an empty alsd skips both the loop and
		// this block, leaving the first list empty.
		if(alsd.size() > 1) { 
			
			output = (HashMap)alsd.get(outstand);
			
			output.put("GMPH", Math.round((vanhc*100) / gross) / 100.0 );
			output.put("NMPH", Math.round((vanhc*100) / net) / 100.0 );
			output.put("TMS", moved);
			
			alsd_result.add(outstand,output);
			alsd_result.remove(outstand);
		}
		
		// Callers read the lists by position: 0 alongside rows with figures, 1 completed, 2 plan,
		// all queried with the same window parameters.
		result.add(alsd_result);
		
		list = (List)reportCommonDao.getListData(paramMap, "ManagementReport.selectOperationsShiftChangeReportCompleted");
		result.add(list);
		
		list = (List)reportCommonDao.getListData(paramMap, "ManagementReport.selectOperationsShiftChangeReportPlan");
		result.add(list);

		return result;
	}

	/**
	 * Applies the same shift window rules and returns the single row of
	 * ManagementReport.selectHouseKeeping, cast to HashMap.
	 */
	public Map selectHouseKeeping(HashMap paramMap) {

		Map result = new HashMap();
		
		Calendar cal = Calendar.getInstance();
		
		String workDate = (String)paramMap.get("workDate");

		
		if ("D".equals((String)paramMap.get("shiftGbn"))) {
			
			paramMap.put("fromDate", workDate + DAY_START_TIME);
			paramMap.put("toDate", workDate + NIGHT_START_TIME);
			paramMap.put("nextDate", DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + NIGHT_START_TIME); 
			paramMap.put("period", "'" + workDate + "'");
		} else { 
			
			paramMap.put("fromDate", workDate + NIGHT_START_TIME);
			paramMap.put("toDate", DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + DAY_START_TIME);
			paramMap.put("nextDate", DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + DAY_START_TIME); 
			paramMap.put("period",  "'" + workDate + "', '" + DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + "'");
		}
		
		result = (HashMap)reportCommonDao.getSingleRowData(paramMap, "ManagementReport.selectHouseKeeping");

		
		return result;
	}

	/**
	 * Same window rules; returns the single row of ManagementReport.selectGateMoves.
	 */
	public Map selectGateMoves(HashMap paramMap) {

		Map result = new HashMap();
		
		Calendar cal = Calendar.getInstance();
		
		String workDate = (String)paramMap.get("workDate");

		
		if ("D".equals((String)paramMap.get("shiftGbn"))) {
			
			paramMap.put("fromDate", workDate + DAY_START_TIME);
			paramMap.put("toDate", workDate + NIGHT_START_TIME);
			paramMap.put("nextDate", DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + NIGHT_START_TIME); 
			paramMap.put("period", "'" + workDate + "'");
		} else { 
			
			paramMap.put("fromDate", workDate + NIGHT_START_TIME);
			paramMap.put("toDate", DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + DAY_START_TIME);
			paramMap.put("nextDate", DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + DAY_START_TIME); 
			paramMap.put("period",  "'" + workDate + "', '" + DateTimeUtil.gapDay(Integer.valueOf(workDate).intValue(), 1) + "'");
		}
		
		result = (HashMap)reportCommonDao.getSingleRowData(paramMap, "ManagementReport.selectGateMoves");

		return result;
	}
	
}
