package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 *<p>
 *  Vessel Common Register, Performance Report Logic Service inteface.
 *</p>
 */
public interface VesselCommonService {
	/**
	 * Each list method takes its parameters as an ArrayList plus a String (URLParam for
	 * getListData, sqlId for the select methods).
	 */
	public Collection getListData(ArrayList arrayParam,String URLParam);                 // GRID LIST.
	
	/**
	 * Rows come back as maps with String keys and String values.
	 */
	public List<Map<String,String>> selectBerthOccRateByPeriod(ArrayList arrayParam,String sqlId);  // XML LIST.
	public List<Map<String,String>> selectBerthOccRateByMonth(ArrayList arrayParam,String sqlId);   // XML MONTH LIST.
	public List<Map<String,String>> selectProductivityByVesselTonage(ArrayList arrayParam,String sqlId);   // XML VESSEL TONNAGE LIST.
	public List<Map<String,String>> selectProductivityByTEU(ArrayList arrayParam,String sqlId);            // XML TEU/D LIST
	public List<Map<String,String>> selectAnalysisContainerInformation(ArrayList arrayParam,String sqlId);  // XML CONTAINER INFOMATION LIST.  
	public List<Map<String,String>> selectVORReport(ArrayList arrayParam,String sqlId);                      // XML VOR XML LIST.
	/**
	 * The two performance-report methods take a single Map of parameters and return a Map instead
	 * of a row list.
	 */
	public Map selectPerformanceReport(Map arrayParam);                                                 // XML Performance XML LIST.
	public Map selectCheckListPerformanceReport(Map arrayParam);                                        // XML Performance XML LIST.
	
}
