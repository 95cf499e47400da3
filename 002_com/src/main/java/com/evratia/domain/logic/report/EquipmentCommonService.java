package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Equipment report queries. The list methods take the filter map directly, not wrapped in a list;
 * getGateInOutListRpx returns the built report as a String.
 */
public interface EquipmentCommonService {
	/**
     * Time 페이지 리스트
     * @param HashMap (fromDate, toDate)
     * @return arrayList
     */
	public ArrayList getEquipmentTimeList(HashMap paramMap);
	
	/**
     * Week 페이지 리스트
     * @param HashMap (fromDate, toDate)
     * @return arrayList
     */
	public ArrayList getEquipmentWeekList(HashMap paramMap);
	
	/**
     * Year 페이지 리스트
     * @param HashMap (fromDate, toDate)
     * @return arrayList
     */
	public ArrayList getEquipmentYearList(HashMap paramMap);
	
	/**
     * Gate In/Out List - Carrior 페이지 리스트
     * @param HashMap (fromDate, toDate)
     * @return arrayList
     */
	public ArrayList selectGateInOutListSummary(HashMap paramMap);
	
	 /**
     * Gate In/Out 레포트 
     * @param HashMap requestMap
     * @return String
     */
	public String getGateInOutListRpx(HashMap requestMap);

}
