/*
 * Report service that runs named statements through ReportCommonDao. The generic getData and
 * getListData methods pass a map and a statement id through unchanged. The UASC reports run one
 * statement three times on a single parameter map, swapping its route entry between runs. The
 * flash and KPI reports each run a fixed set of single-row statements and collect the rows into a
 * map.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.ReportCommonDao;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ReportCommonServiceImpl implements ReportCommonService {
	private ReportCommonDao reportCommonDao;
	private Logger log = Logger.getLogger(LogReader.class);

	public void setReportCommonDao(ReportCommonDao reportCommonDao) {
		this.reportCommonDao = reportCommonDao;
	}

	/**
	 * 리스트의 첫 번째 파라메터 맵으로 쿼리를 실행한다.
	 * 
	 * @param param
	 * @param map 쿼리 id
	 * @return sql을 실행한 결과
	 */ 
	public Collection getListData(ArrayList param, String map) {
		HashMap hm;
		// Only the first element of the list is used as the parameter map; an empty list makes
		// get(0) throw.
		hm = (HashMap)param.get(0);
		
		return (List) reportCommonDao.getListData(hm, map);
	}
	public Collection getListData(HashMap param, String map) {
		
		return (List) reportCommonDao.getListData(param, map);
	}
	public String getData(HashMap reqMap, String map) {
		return reportCommonDao.getData(reqMap, map);
	}
	
	/**
	 * Runs Report.selectUASCReport three times and adds each result as one element of the returned
	 * list, in the order AEC, JSS, then every other outservice.
	 */
	public List selectUASCReport(ArrayList Param) {
		List result = new ArrayList();
		HashMap paramMap = new HashMap();
		// The caller's map is reused, not copied, so after the call its route entry still holds
		// the last condition.
		paramMap = (HashMap) Param.get(0);
		String sql = "Report.selectUASCReport";
		String prefix = "";
		prefix = "AND VSB_VOY_OUTSERVICE = 'AEC' ";
		// route carries an SQL condition fragment starting with AND, which selects the vessel
		// outservice for this run.
		paramMap.put("route", prefix);

		result.add((List) reportCommonDao.getListData(paramMap, sql));
		
		prefix = "AND VSB_VOY_OUTSERVICE = 'JSS' ";
		paramMap.put("route", prefix);

		result.add((List) reportCommonDao.getListData(paramMap, sql));
		
		prefix = "AND VSB_VOY_OUTSERVICE NOT IN ('AEC', 'JSS') ";
		paramMap.put("route", prefix);

		result.add((List) reportCommonDao.getListData(paramMap, sql));
		
		return result;
	}

	public HashMap selectUASCReport(HashMap requestMap) {
		HashMap result = new HashMap();

		// fromDate 앞 6자리(YYYYMM)를 'Month YYYY' 형식으로 변환
		String tmpDate = "";
		// When fromDate is absent, no formDate is computed and the queries run without it.
		if(requestMap.get("fromDate") != null){
			tmpDate = requestMap.get("fromDate").toString();			
			// Keeps the first six characters, so a YYYYMMDD value becomes YYYYMM; a value shorter
			// than six characters makes substring throw.
			tmpDate = tmpDate.substring(0,6);
	
			HashMap reqMap = new HashMap();
			reqMap.put("date", tmpDate);
			reqMap.put("preformat", "YYYYMM");
			reqMap.put("postformat", "Month YYYY");
			// The formatted month is stored under the key formDate, next to fromDate, in the
			// caller's map.
			requestMap.put("formDate", this.getData(reqMap, "Report.getDateForm"));
		}
		
		
		
		
		
		String sql = "Report.selectUASCReport";

		String prefix = "";
		prefix = "AND VSB_VOY_OUTSERVICE = 'AEC' ";
		requestMap.put("route", prefix);

		// Results go into keys AEC, JSS and ETC; since route is overwritten before each call, the
		// three calls must stay in this order with their matching keys.
		result.put("AEC", this.getListData(requestMap, sql));
		
		prefix = "AND VSB_VOY_OUTSERVICE = 'JSS' ";
		requestMap.put("route", prefix);

		result.put("JSS", this.getListData(requestMap, sql));
		
		prefix = "AND VSB_VOY_OUTSERVICE NOT IN ('AEC', 'JSS') ";
		requestMap.put("route", prefix);

		result.put("ETC", this.getListData(requestMap, sql));
		
		return result;
		
		
	}
	
	/**
	 * Runs 14 single-row statements with the same request map and stores each row under its own
	 * key, from vessel counts and moves to berth, gate and yard utilization.
	 */
	public Map selectFlashReport(HashMap requestMap) {
		
		Map result = new HashMap();
		
		result.put("vessel", reportCommonDao.getSingleRowData(requestMap, "Report.selectVesselCountFR"));
		result.put("vesselMove", reportCommonDao.getSingleRowData(requestMap, "Report.selectVesselMoveFR"));
		result.put("vesselMoveTEU", reportCommonDao.getSingleRowData(requestMap, "Report.selectVesselMoveTEUFR"));
		result.put("vesselMoveOper", reportCommonDao.getSingleRowData(requestMap, "Report.selectVesselMoveByOperFR"));
		result.put("gateIO", reportCommonDao.getSingleRowData(requestMap, "Report.selectGateIOFR"));
		result.put("truckIO", reportCommonDao.getSingleRowData(requestMap, "Report.selectTruckIOFR"));
		result.put("gmph", reportCommonDao.getSingleRowData(requestMap, "Report.selectGMPHFR"));
		result.put("bmph", reportCommonDao.getSingleRowData(requestMap, "Report.selectBMPHFR"));
		result.put("craneDensity", reportCommonDao.getSingleRowData(requestMap, "Report.selectCraneDensityFR"));
		result.put("missionTurntime", reportCommonDao.getSingleRowData(requestMap, "Report.selectMissionTurntimeFR"));
		result.put("truckTurntime", reportCommonDao.getSingleRowData(requestMap, "Report.selectTruckTurntimeFR"));
		result.put("berth", reportCommonDao.getSingleRowData(requestMap, "Report.selectBerthUtilizationFR"));
		result.put("gate", reportCommonDao.getSingleRowData(requestMap, "Report.selectGateUtilizationFR"));
		result.put("yard", reportCommonDao.getSingleRowData(requestMap, "Report.selectYardUtilizationFR"));
		
		return result;
	}
	
	/**
	 * Runs 7 single-row KPI statements with the same request map and stores each row under its
	 * key, from vessel to con_trk_rate.
	 */
	public Map selectKPI(HashMap requestMap) {
		
		Map result = new HashMap();
		
		result.put("vessel", reportCommonDao.getSingleRowData(requestMap, "Report.selectVesselKPI"));
		result.put("vessel_work", reportCommonDao.getSingleRowData(requestMap, "Report.selectVesselWorkKPI"));
		result.put("vessel_ot_work", reportCommonDao.getSingleRowData(requestMap, "Report.selectVesselOTWorkKPI"));
		result.put("gate_trk", reportCommonDao.getSingleRowData(requestMap, "Report.selectGateTruckKPI"));
		result.put("trk_visit", reportCommonDao.getSingleRowData(requestMap, "Report.selectGateTruckVisitKPI"));
		result.put("trk_turntime", reportCommonDao.getSingleRowData(requestMap, "Report.selectTruckTurntimeKPI"));
		result.put("con_trk_rate", reportCommonDao.getSingleRowData(requestMap, "Report.selectConTrkRateKPI"));
		
		return result;
	}
}
