/*
 * Declares four query pairs, each a String-list query and a grid query returning
 * GateInOutTimeWeekDomain rows, with the same signatures as the gate handling report DAO but a
 * separate contract.
 */
package com.evratia.dao.statistics;

import com.evratia.domain.report.GateInOutTimeWeekDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GateTurnTimeStatisticsDao {
	
	// Actual Value
	public List<String> selectGateInOutTimeVAN(HashMap hm);
	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeVANGrid(HashMap hm);
	
	public List<String> selectGateInOutTimeTEU(HashMap hm);
	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeTEUGrid(HashMap hm);
	
	public List<String> selectGateInWeek(HashMap hm);
	public ArrayList<GateInOutTimeWeekDomain> selectGateInWeekGrid(HashMap hm);
	
	public List<String> selectGateOutWeek(HashMap hm);
	public ArrayList<GateInOutTimeWeekDomain> selectGateOutWeekGrid(HashMap hm);

}
