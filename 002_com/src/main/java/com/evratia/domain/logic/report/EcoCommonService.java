package com.evratia.domain.logic.report;

import com.evratia.domain.report.ReasonDataDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Eco container usage report queries; each takes its parameter map as the first element of a list.
 */
public interface EcoCommonService {
	
	/**
	 * Common List
	 * @param acList, map
	 * @return indexList
	 */
	public Collection getListData(ArrayList acList, String map);
	
	/**
	 * Eco Container Usage Ratio 페이지 리스트(Day)
	 * @return indexList
	 */
	public List<ReasonDataDomain> selectEcoStatisticsByTime(ArrayList arrayList);
	/**
	 * Eco Container Usage Ratio 페이지 리스트(month)
	 * @return indexList
	 */
	public List<ReasonDataDomain> selectEcoStatisticsPerMonth(ArrayList arrayList);
	
	
}
