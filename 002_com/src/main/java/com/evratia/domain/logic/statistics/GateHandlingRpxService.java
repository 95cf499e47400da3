package com.evratia.domain.logic.statistics;

import com.evratia.domain.report.GateInOutTimeWeekDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gate in/out statistics queries. The String methods take one parameter map, and the Grid methods
 * take a list.
 */
public interface GateHandlingRpxService {
	public String selectGateInOutTimeVAN(HashMap map);
	
	public String selectGateInOutTimeTEU(HashMap map);

	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeGrid(ArrayList m);

	public String selectGateInOutWeek(HashMap map);

	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutWeekGrid(ArrayList m);

}
