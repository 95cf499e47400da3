package com.evratia.domain.logic.report;

import com.evratia.dao.report.EcoCommonDao;
import com.evratia.domain.report.ReasonDataDomain;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Thin layer over EcoCommonDao; every method reads only the first list element, which must be a
 * HashMap.
 */
public class EcoCommonServiceImpl implements EcoCommonService {
	
	private EcoCommonDao ecoCommonDao;
	private Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * ecoCommonDao 셋팅
	 * @param ecoCommonDao
	 */
	public void setEcoCommonDao(EcoCommonDao ecoCommonDao){
		this.ecoCommonDao = ecoCommonDao;
	}
	
	/**
	 * Common List
	 * @param acList, map
	 * @return indexList
	 */
	public Collection getListData(ArrayList acList, String map) {
		HashMap hm = new HashMap();
		// An empty list throws IndexOutOfBoundsException; any other element type throws
		// ClassCastException.
		hm = (HashMap)acList.get(0);
		// map is the SQL statement id handed to the DAO.
		return (List) ecoCommonDao.getListData(hm, map);
	}
	/**
	 * Eco Container Usage Ratio 페이지 리스트(Day)
	 * @param arrayList
	 * @return indexList
	 */
	public List<ReasonDataDomain> selectEcoStatisticsByTime(ArrayList arrayList) {
		HashMap paramMap = new HashMap();
		paramMap = (HashMap)arrayList.get(0);
		  
		return   ecoCommonDao.selectEcoStatisticsByTime(paramMap);
	}
	/**
	 * Eco Container Usage Ratio 페이지 리스트(month)
	 * @param arrayList
	 * @return indexList
	 */
	public List<ReasonDataDomain> selectEcoStatisticsPerMonth(ArrayList arrayList) {
		HashMap paramMap = new HashMap();
		paramMap = (HashMap)arrayList.get(0);
		  
		return   ecoCommonDao.selectEcoStatisticsPerMonth(paramMap);
	}
	
}
