/*
 * Declares damage and container-stock statistics queries. One takes a list plus an SQL id and
 * returns a Collection. Two return nested lists of string-keyed maps, and two return lists of
 * DamageStatisticsDataDomain, each driven by an ArrayList argument.
 */
package com.evratia.domain.logic.report;

import com.evratia.domain.report.DamageStatisticsDataDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface DamageCommonService {

	/** RFA결과 list 데이터를 가져온다. */
	public Collection getListData(ArrayList list, String sqlId);
	
	/** 각 port에 대한 [x]화면 아이템리스트 */
	public List<List<Map<String, String>>> selectDamageStatisticsByInspPosition(ArrayList vccArray);
	
	public List<List<Map<String, String>>> selectContainerStockSummaryByDay(ArrayList paraCntrTypeList);
	
	public List<DamageStatisticsDataDomain> selectDamageStatisticsByPeriod(ArrayList vccArray);
	
	public List<DamageStatisticsDataDomain> selectDamageStatisticsByMonth(ArrayList damCdArray);
	
}
