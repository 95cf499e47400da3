/*
 * Declares the same four query pairs as the other gate report DAOs, each a String-list query plus
 * a grid query returning GateStatisticsDomain rows, all taking a HashMap of parameters.
 */
package com.evratia.dao.statistics;

import com.evratia.domain.report.GateStatisticsDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GateStatisticsDao {
	
	// Actual Value
	public List<String> selectGateInOutTimeVAN(HashMap hm);
	public ArrayList<GateStatisticsDomain> selectGateInOutTimeVANGrid(HashMap hm);
	
	public List<String> selectGateInOutTimeTEU(HashMap hm);
	public ArrayList<GateStatisticsDomain> selectGateInOutTimeTEUGrid(HashMap hm);
	
	public List<String> selectGateInWeek(HashMap hm);
	public ArrayList<GateStatisticsDomain> selectGateInWeekGrid(HashMap hm);
	
	public List<String> selectGateOutWeek(HashMap hm);
	public ArrayList<GateStatisticsDomain> selectGateOutWeekGrid(HashMap hm);

}
