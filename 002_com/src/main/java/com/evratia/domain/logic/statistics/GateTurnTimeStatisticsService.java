/*
 * Declares the same five method names as the gate statistics service, but its grid methods return
 * GateInOutTimeWeekDomain rows. Report methods still take a HashMap and return a String.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.domain.report.GateInOutTimeWeekDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gate Turn Time 통계 조회 서비스
 */

public interface GateTurnTimeStatisticsService {
	
	public String selectGateInOutTimeVAN(HashMap hParam) ;
	public String selectGateInOutTimeTEU(HashMap hParam) ;
	public ArrayList<GateInOutTimeWeekDomain>  selectGateInOutTimeGrid(ArrayList options) ;
	
	public String selectGateInOutWeek(HashMap hParam);
	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutWeekGrid(ArrayList options);	
	
}
