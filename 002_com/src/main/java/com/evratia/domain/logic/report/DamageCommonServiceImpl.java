/*
 * Builds the data behind several damage statistics reports by calling the injected DAO with a
 * parameter map taken from the first element of the caller's list. The two pivot methods first
 * load a list of column headers. They then turn each header value into numbered CNT_i SQL column
 * fragments, store them in the map under appendSql_ keys for the named query to splice in, and
 * return the header list together with the query rows. The two rate methods read damage and all
 * rows in pairs and append a ratio row for each pair from calcRate. They also keep running column
 * sums in instance fields, from which they emit the TOTAL rows at the end.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.DamageCommonDao;
import com.evratia.domain.report.DamageStatisticsDataDomain;
import com.evratia.util.log.LogReader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DamageCommonServiceImpl implements DamageCommonService {

	private DamageCommonDao damageCommonDao;
	private Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Running sums of the damage rows per column. They are zeroed at the start of each rate method
	 * and added to by addDamageCount, and they live on the instance, so they keep their values
	 * until the next reset.
	 */
	private double dmg_discharging = 0;
	private double dmg_yard        = 0;
	private double dmg_swap        = 0;
	private double dmg_gate        = 0;
	private double dmg_total       = 0;
	
	/**
	 * Running sums of the all rows, kept the same way by addAllCount.
	 */
	private double all_discharging = 0;
	private double all_yard        = 0;
	private double all_swap        = 0;
	private double all_gate        = 0;
	private double all_total       = 0;
	
	
	/**
	 * damageCommonDao 셋팅
	 * @param damageCommonDao
	 */
	public void setDamageCommonDao(DamageCommonDao damageCommonDao){
		this.damageCommonDao = damageCommonDao;
	}
	
	/**
	 * 공통 리스트
	 * @param arrayList
	 * @param sqlId : SQL ID
	 * @return Collection
	 */
	public Collection getListData(ArrayList arrayList, String sqlId) {
		HashMap hm = new HashMap();
		// The first element of the list carries the query parameters, which are passed with the
		// SQL ID to the DAO.
		hm = (HashMap)arrayList.get(0);
		return (List) damageCommonDao.getListData(hm, sqlId);
	}
	
	/**
	 * Damage Statistics 페이지 데이터
	 * @param arrayList
	 * @return List<List<Map<String, String>>>
	 */
	@SuppressWarnings("unchecked")
	public List<List<Map<String, String>>> selectDamageStatisticsByInspPosition(ArrayList arrayList) {
		List result = new ArrayList();
		HashMap paramMap = new HashMap();
		// The same map object is updated below with area, rep and the appendSql_ fragments, so the
		// caller's map holds these keys after the call.
		paramMap = (HashMap)arrayList.get(0);
		
		List headerList = new ArrayList();
		
		// When opt equals Period, per-period header rows are loaded; any other value, including
		// null, loads month header rows.
		if("Period".equals((String)paramMap.get("opt"))) {						// 조회일 기준 조회인 경우
			headerList = (List) damageCommonDao.getListData(paramMap, "DamageStatistics.selectPeriod");
		} else {
            headerList = (List) damageCommonDao.getListData(paramMap, "DamageStatistics.selectMonth");
        }
		
		result.add(headerList);
		// An empty header list returns null rather than the result list, so callers must handle
		// null. This also keeps the comma-trimming substring calls below from running on empty
		// buffers.
		if(headerList.size() <= 0) return null;
		
		String sqlId = "";
		String type  = (String)paramMap.get("gbn");
		String pos = "";
		
		// 1 : Inspection by Loc (G)
		// 2 : Inspection by Loc (S)
		// 3 : Damage by PCT Location
		// 4 : Inspection by Loc (Y)
		// 7 : Damage by PCT Location(with GATE)
		if("1".equals(type) || "2".equals(type) || "4".equals(type)) {
			
			// Types 1, 2 and 4 select areas G, S and Y. The letter goes into the map as area and
			// into pos, which appendSql_3 compares with CHKAREA.
			if("1".equals(type)) {
				pos = "G";
				paramMap.put("area", "G");
			} else if("2".equals(type)) {
				pos = "S";
				paramMap.put("area", "S");
			} else {
				pos = "Y";
				paramMap.put("area", "Y");
			}
			
			sqlId = "DamageStatistics.selectDamageStatisticsByInspPosition";
		} else if("3".equals(type) || "7".equals(type)) { 
			// Types 3 and 7 use the swapping query and leave pos empty, so appendSql_3 compares
			// CHKAREA with an empty literal.
			sqlId = "DamageStatistics.selectDamageStatisticsBySwapping";
		} else if("5".equals(type)) {
			// Type 5 uses the summary query; any other gbn value, including null, returns null
			// without running a data query.
			sqlId = "DamageStatistics.selectDamageStatisticsSummary";
		} else {
			return null;
		}
		
		// Each buffer collects one comma-terminated column per header, aliased CNT_i by the
		// header's index, so the same alias lines up across all fragments and follows the header
		// order.
		StringBuffer appendSql_1 = new StringBuffer();
		StringBuffer appendSql_2 = new StringBuffer();
		StringBuffer appendSql_3 = new StringBuffer();
		StringBuffer appendSql_4 = new StringBuffer();
		
		for(int i = 0; i < headerList.size(); i++) {
			HashMap data = new HashMap();
			data = (HashMap) headerList.get(i);
			
			String date = (String)data.get("TIT_DATA");			
			
			if("Period".equals((String)paramMap.get("opt"))) {					// 조회일 기준 조회인 경우
				// Per-period mode matches CYC_DMG_DATE exactly against the header value. For
				// example, for i = 0 and header value d it appends SUM(DECODE(CYC_DMG_DATE, 'd',
				// 1, 0)) CNT_0, which counts the matching rows.
				appendSql_1.append("SUM(DECODE(CYC_DMG_DATE, '" + date + "', 1, 0)) CNT_" + i + ",");
				
				// Type 3 sums CNT_CONT on matching rows. Other types count rows and set rep to 1,
				// which is rewritten on every pass with the same value.
				if("3".equals(type)) {
					appendSql_4.append("SUM(DECODE(STD_DATE, '" + date + "', CNT_CONT, 0)) CNT_" + i + ",");
				} else {
					paramMap.put("rep", "1");
					appendSql_4.append("SUM(DECODE(STD_DATE, '" + date + "', 1, 0)) CNT_" + i + ",");
				}

			} else {
				// Month mode compares characters 5 and 6 of each date column, as returned by
				// SUBSTR(x, 5, 2), with the header value.
				appendSql_1.append("SUM(DECODE(SUBSTR(CYC_DMG_DATE, 5, 2), '" + date + "', 1, 0)) CNT_" + i + ",");
				
				if("3".equals(type)) {
					appendSql_4.append("SUM(DECODE(SUBSTR(STD_DATE, 5, 2), '" + date + "', CNT_CONT, 0)) CNT_" + i + ",");
				} else {
					paramMap.put("rep", "1");
					appendSql_4.append("SUM(DECODE(SUBSTR(STD_DATE, 5, 2), '" + date + "', 1, 0)) CNT_" + i + ",");
				}
			}
			
			appendSql_2.append("SUM(CNT_" + i + ") CNT_" + i + ",");
			// Share of column i that falls in area pos, as a percentage rounded to 2 decimals.
			// DECODE returns 0 when the column sum is 0, which avoids dividing by zero; for
			// example, 3 of 12 gives ROUND(300 / 12, 2) = 25.
			appendSql_3.append("DECODE(SUM(CNT_" + i + "), 0, 0, ROUND(SUM(DECODE(CHKAREA, '" + pos + "', CNT_" + i + ", 0)) * 100 / SUM(CNT_" + i + "), 2)) CNT_" + i + ",");
		}
		
		// Drops the final comma; the earlier empty-header return guarantees that each buffer holds
		// at least one column.
		paramMap.put("appendSql_1", appendSql_1.substring(0, appendSql_1.length() - 1));
		paramMap.put("appendSql_2", appendSql_2.substring(0, appendSql_2.length() - 1));
		paramMap.put("appendSql_3", appendSql_3.substring(0, appendSql_3.length() - 1));
		paramMap.put("appendSql_4", appendSql_4.substring(0, appendSql_4.length() - 1));
		
		// The named query receives the fragments through the appendSql_ keys in paramMap.
		List arrResult = (List) damageCommonDao.getListData(paramMap, sqlId);
		
		result.add(arrResult);
		
		// The result holds the header list at index 0 and the query rows at index 1.
		return result;
	}
	
	/**
	 * Container Stock Summary By Day 페이지 데이터
	 * @param arrayList
	 * @return List<List<Map<String, String>>>
	 */
	@SuppressWarnings("unchecked")
	public List<List<Map<String, String>>> selectContainerStockSummaryByDay(ArrayList arrayList) {
		List result = new ArrayList();
		HashMap paramMap = new HashMap();
		paramMap = (HashMap)arrayList.get(0);
		
		// Always uses per-period headers, with no opt check.
		List headerList = (List) damageCommonDao.getListData(paramMap, "DamageStatistics.selectPeriod");
		result.add(headerList);
		
		if(headerList.size() <= 0) return null;
		
		StringBuffer appendSql_1 = new StringBuffer();
		StringBuffer appendSql_2 = new StringBuffer();
		StringBuffer appendSql_3 = new StringBuffer();
		StringBuffer appendSql_4 = new StringBuffer();
		StringBuffer appendSql_5 = new StringBuffer();
		StringBuffer appendSql_6 = new StringBuffer();
		
		for(int i = 0; i < headerList.size(); i++) {
			HashMap data = new HashMap();
			data = (HashMap) headerList.get(i);
			
			String date = (String)data.get("TIT_DATA");
			
			// appendSql_1 totals each CNT_i column. appendSql_2, _3 and _4 count, per date, the
			// rows with neither damage nor grade, the rows with damage, and the rows of grade G5.
			appendSql_1.append("SUM(CNT_" + i + ") CNT_" + i + ",");
			
			appendSql_2.append("DECODE(STD_DATE, '" + date + "', SUM(CASE WHEN DAMAGE IS NULL AND GRADE IS NULL THEN 1 ELSE 0 END), 0) CNT_" + i + ",");
			appendSql_3.append("DECODE(STD_DATE, '" + date + "', SUM(CASE WHEN DAMAGE IS NOT NULL THEN 1 ELSE 0 END), 0) CNT_" + i + ",");
			appendSql_4.append("DECODE(STD_DATE, '" + date + "', SUM(CASE WHEN GRADE = 'G5' THEN 1 ELSE 0 END), 0) CNT_" + i + ",");
			
			// Ratio of CNT_i to TOT_i as a percentage to 2 decimals, or 0 when TOT_i sums to 0.
			appendSql_5.append("DECODE(SUM(TOT_" + i + "), 0, 0, ROUND(SUM(CNT_" + i + ") * 100 / SUM(TOT_" + i + "), 2)) CNT_" + i + ",");
			
			// Builds two columns per date: CNT_i as damaged plus G5 rows, and TOT_i as those plus
			// the rows with neither. For example, 2 damaged, 1 G5 and 7 neither give CNT_i 3,
			// TOT_i 10 and a ratio of 30 in appendSql_5.
			appendSql_6.append("DECODE(STD_DATE, '" + date + "', SUM(CASE WHEN DAMAGE IS NOT NULL THEN 1 ELSE 0 END), 0) ");
			appendSql_6.append(" + DECODE(STD_DATE, '" + date + "', SUM(CASE WHEN GRADE = 'G5' THEN 1 ELSE 0 END), 0) CNT_" + i + ",");
			appendSql_6.append("DECODE(STD_DATE, '" + date + "', SUM(CASE WHEN DAMAGE IS NOT NULL THEN 1 ELSE 0 END), 0) ");
			appendSql_6.append(" + DECODE(STD_DATE, '" + date + "', SUM(CASE WHEN GRADE = 'G5' THEN 1 ELSE 0 END), 0)");
			appendSql_6.append(" + DECODE(STD_DATE, '" + date + "', SUM(CASE WHEN DAMAGE IS NULL AND GRADE IS NULL THEN 1 ELSE 0 END), 0) TOT_" + i + ",");
		}
		
		paramMap.put("appendSql_1", appendSql_1.substring(0, appendSql_1.length() - 1));
		paramMap.put("appendSql_2", appendSql_2.substring(0, appendSql_2.length() - 1));
		paramMap.put("appendSql_3", appendSql_3.substring(0, appendSql_3.length() - 1));
		paramMap.put("appendSql_4", appendSql_4.substring(0, appendSql_4.length() - 1));
		paramMap.put("appendSql_5", appendSql_5.substring(0, appendSql_5.length() - 1));
		paramMap.put("appendSql_6", appendSql_6.substring(0, appendSql_6.length() - 1));
		
		List arrResult = (List) damageCommonDao.getListData(paramMap, "DamageStatistics.selectContainerStockSummaryByDay");
		
		// Same shape as the pivot above: headers first, then rows.
		result.add(arrResult);
		
		return result;
	}
	
	/**
	 * Damage Rate Statistics by RailRoad Period 페이지 데이터
	 * @param arrayList
	 * @return List<DamageStatisticsDataDomain>
	 */
	public List<DamageStatisticsDataDomain> selectDamageStatisticsByPeriod(ArrayList arrayList) {

		HashMap                       paramMap = new HashMap();
		paramMap = (HashMap)arrayList.get(0);
		List result     = new ArrayList();
		// The DAO list is expected to alternate a damage row and its matching all row.
		List searchList = (ArrayList)damageCommonDao.selectDamageStatisticsByPeriod(paramMap);

		// The totals are reset on every call because they are instance fields; without this they
		// would carry over from the previous report.
		this.dmg_discharging = 0;
		this.dmg_yard        = 0;
		this.dmg_swap        = 0;
		this.dmg_gate        = 0;
		this.dmg_total       = 0;

		this.all_discharging = 0;
		this.all_yard        = 0;
		this.all_swap        = 0;
		this.all_gate        = 0;
		this.all_total       = 0;
		
		// A null DAO result yields an empty list with no TOTAL rows.
		if( searchList !=null){
			// i advances twice per pass inside the get calls, so each pass consumes one damage/all
			// pair and appends three rows: damage, all and their ratio.
			for (int i=0; searchList.size()>i;){
				DamageStatisticsDataDomain dmg = new DamageStatisticsDataDomain();
				DamageStatisticsDataDomain all = new DamageStatisticsDataDomain();
				DamageStatisticsDataDomain rate = new DamageStatisticsDataDomain();
				
				dmg = (DamageStatisticsDataDomain)searchList.get(i++);
				all = (DamageStatisticsDataDomain)searchList.get(i++);
				result.add(dmg);
				
				// Each pair is added to the running sums that feed the TOTAL rows built after the
				// loop.
				addDamageCount(dmg);
				
				result.add(all);
				
				addAllCount(all);
				
				rate = calcRate(dmg, all);
				result.add(rate);
				
			}
			
			// After the pairs, a TOTAL damage row, a TOTAL all row and their ratio are appended,
			// so the list ends with three summary rows. For an empty, non-null list only these
			// three rows appear, all zero.
			DamageStatisticsDataDomain dmg_sum = new DamageStatisticsDataDomain("TOTAL", "DAMAGE", "TOTAL", this.dmg_discharging, this.dmg_yard, this.dmg_swap, this.dmg_gate, this.dmg_total, 0d);
			result.add(dmg_sum);
			
			DamageStatisticsDataDomain all_sum = new DamageStatisticsDataDomain("TOTAL", "ALL", "TOTAL", this.all_discharging, this.all_yard, this.all_swap, this.all_gate, this.all_total, 0d);
			result.add(all_sum);
			
			result.add(calcRate(dmg_sum, all_sum));
			
		}
		
		return result;
	}
	
	/**
	 * Damage Rate Statistics by RailRoad Month 페이지 데이터
	 * @param arrayList
	 * @return List<DamageStatisticsDataDomain>
	 */
	public List<DamageStatisticsDataDomain> selectDamageStatisticsByMonth(ArrayList arrayList) {
		HashMap                       paramMap = new HashMap();
		paramMap = (HashMap)arrayList.get(0);
		List result     = new ArrayList();
		// Same flow as selectDamageStatisticsByPeriod, but the DAO reads month rows instead.
		List searchList = (ArrayList)damageCommonDao.selectDamageStatisticsByMonth(paramMap);

		this.dmg_discharging = 0;
		this.dmg_yard        = 0;
		this.dmg_swap        = 0;
		this.dmg_gate        = 0;
		this.dmg_total       = 0;

		this.all_discharging = 0;
		this.all_yard        = 0;
		this.all_swap        = 0;
		this.all_gate        = 0;
		this.all_total       = 0;
		
		if( searchList !=null){
			for (int i=0; searchList.size()>i;){
				DamageStatisticsDataDomain dmg = new DamageStatisticsDataDomain();
				DamageStatisticsDataDomain all = new DamageStatisticsDataDomain();
				DamageStatisticsDataDomain rate = new DamageStatisticsDataDomain();
				
				dmg = (DamageStatisticsDataDomain)searchList.get(i++);
				all = (DamageStatisticsDataDomain)searchList.get(i++);
				result.add(dmg);
				
				addDamageCount(dmg);
				
				result.add(all);
				
				addAllCount(all);
				
				rate = calcRate(dmg, all);
				result.add(rate);
				
			}
			
			DamageStatisticsDataDomain dmg_sum = new DamageStatisticsDataDomain("TOTAL", "DAMAGE", "TOTAL", this.dmg_discharging, this.dmg_yard, this.dmg_swap, this.dmg_gate, this.dmg_total, 0d);
			result.add(dmg_sum);
			
			DamageStatisticsDataDomain all_sum = new DamageStatisticsDataDomain("TOTAL", "ALL", "TOTAL", this.all_discharging, this.all_yard, this.all_swap, this.all_gate, this.all_total, 0d);
			result.add(all_sum);
			
			result.add(calcRate(dmg_sum, all_sum));
			
		}
		
		return result;
	}
	
	/**
	 * Damage 합계 계산
	 * @param dmg : DamageStatisticsDataDomain
	 */
	private void addDamageCount(DamageStatisticsDataDomain dmg) {
		// Adds each column of a damage row to the dmg_ sums.
		this.dmg_discharging += dmg.getDischarging();
		this.dmg_yard        += dmg.getYard();
		this.dmg_swap        += dmg.getSwap();
		this.dmg_gate        += dmg.getGate();
		this.dmg_total       += dmg.getTotal();
	}
	
	/**
	 * ALL 합계 계산
	 * @param all : DamageStatisticsDataDomain
	 */
	private void addAllCount(DamageStatisticsDataDomain all) {
		// Adds each column of an all row to the all_ sums.
		this.all_discharging += all.getDischarging();
		this.all_yard        += all.getYard();
		this.all_swap        += all.getSwap();
		this.all_gate        += all.getGate();
		this.all_total       += all.getTotal();
	}
	
	/**
	 * Damage Rate 계산
	 * @param dmg : DamageStatisticsDataDomain
	 * @param all : DamageStatisticsDataDomain
	 * @return DamageStatisticsDataDomain
	 */
	private DamageStatisticsDataDomain calcRate(DamageStatisticsDataDomain dmg, DamageStatisticsDataDomain all) {
		DamageStatisticsDataDomain rate = null;
		// Builds a RATIO row that carries the damage row's section and title2.
		rate = new DamageStatisticsDataDomain();
		DecimalFormat dec = new DecimalFormat("#,###.##");
		
		rate.setSection(dmg.getSection());
		rate.setTitle1("RATIO");
		rate.setTitle2(dmg.getTitle2());
		
		// Each column follows the same rule: 0 when there is no damage, 100 when there is damage
		// but the all count is 0, otherwise the percentage rounded to 2 decimals. For example, 1
		// of 3 gives round(3333.33) = 3333, then 33.33.
		if(dmg.getDischarging() == 0) {
			rate.setDischarging(0);
		} else if(all.getDischarging() == 0) {
			rate.setDischarging(100);
		} else {
			rate.setDischarging(Math.round((dmg.getDischarging() / all.getDischarging() * 10000)) / 100D);
		}
		
		if(dmg.getYard() == 0) {
			rate.setYard(0);
		} else if(all.getYard() == 0) {
			rate.setYard(100);
		} else {
			rate.setYard(Math.round((dmg.getYard() / all.getYard() * 10000)) / 100D);
		}
		
		if(dmg.getSwap() == 0) {
			rate.setSwap(0);
		} else if(all.getSwap() == 0) {
			rate.setSwap(100);
		} else {
			rate.setSwap(Math.round((dmg.getSwap() / all.getSwap() * 10000)) / 100D);
		}
		
		if(dmg.getGate() == 0) {
			rate.setGate(0);
		} else if(all.getGate() == 0) {
			rate.setGate(100);
		} else {
			rate.setGate(Math.round((dmg.getGate() / all.getGate() * 10000)) / 100D);
		}
		
		// The total column of a ratio row is always 0 rather than a computed rate.
		rate.setTotal(0);
		
		return rate;
	}

}
