/*
 * Declares gate in/out statistics lookups. Report methods take a HashMap of parameters and return
 * a String. Grid methods take an ArrayList of options and return GateStatisticsDomain rows.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.domain.report.GateStatisticsDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gate 반출입 통계 조회 서비스
 */

public interface GateStatisticsService {
	
	public String selectGateInOutTimeVAN(HashMap hParam) ;
	public String selectGateInOutTimeTEU(HashMap hParam) ;
	public ArrayList<GateStatisticsDomain>  selectGateInOutTimeGrid(ArrayList options) ;
	
	public String selectGateInOutWeek(HashMap hParam);
	public ArrayList<GateStatisticsDomain> selectGateInOutWeekGrid(ArrayList options);	
	
}
