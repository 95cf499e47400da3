/*
 * Passes gate lane report queries to the injected DAO, using the first element of the caller's
 * list as the parameter map.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.GateCommonDao;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class GateCommonServiceImpl implements GateCommonService {
	
	private GateCommonDao gateCommonDao;
	private Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * gateCommonDao 셋팅
	 * @param gateCommonDao
	 */
	public void setGateCommonDao(GateCommonDao gateCommonDao){
		this.gateCommonDao = gateCommonDao;
	}
	
	/**
	 * Common List
	 * @param acList, map
	 * @return indexList
	 */
	public Collection getListData(ArrayList acList, String map) {
		HashMap hm = new HashMap();
		// The first list element holds the query parameters, and the SQL ID in map picks the DAO
		// query.
		hm = (HashMap)acList.get(0);
		return (List) gateCommonDao.getListData(hm, map);
	}
	
	/**
	 * Gate Repeater 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList selectGateIOLane(ArrayList arrayList) {
		HashMap paramMap = new HashMap();
		paramMap = (HashMap)arrayList.get(0);
		  
		// The DAO result is cast to ArrayList, so any other list type would fail the cast.
		return   (ArrayList)gateCommonDao.selectGateIOLane(paramMap);
	}	
	
}
