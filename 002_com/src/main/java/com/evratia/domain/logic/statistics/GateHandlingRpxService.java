/*
 * Declares gate in/out time report operations: string results for VAN, TEU and week figures built
 * from a parameter map, grid lists of GateInOutTimeWeekDomain built from a parameter list, a total
 * and an average computed with a day gap, and three list builders that take result lists with
 * type, in/out or option arguments and return a list of the same domain type.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.domain.report.GateInOutTimeWeekDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface GateHandlingRpxService {
	public String selectGateInOutTimeVAN(HashMap map);
	
	public String selectGateInOutTimeTEU(HashMap map);

	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutTimeGrid(ArrayList m);

	public String selectGateInOutWeek(HashMap map);

	public ArrayList<GateInOutTimeWeekDomain> selectGateInOutWeekGrid(ArrayList m);

	public int calcTotal(GateInOutTimeWeekDomain gateInOutTimeWeekDomain, int dayGap);

	public GateInOutTimeWeekDomain calcAverage(String type, GateInOutTimeWeekDomain gateInOutTimeWeekDomainVAN, GateInOutTimeWeekDomain gateInOutTimeWeekDomainTEU, int dayGap);

	public ArrayList<GateInOutTimeWeekDomain> makeGateAllArrayList(ArrayList<GateInOutTimeWeekDomain> arrayResult, ArrayList<GateInOutTimeWeekDomain> arrayList, String type, String inOut);

	public ArrayList<GateInOutTimeWeekDomain> makeGateAvgArrayList(ArrayList<GateInOutTimeWeekDomain> arrayResult, ArrayList<GateInOutTimeWeekDomain> arrayList, String type, String inOut, int dayGap);

	public ArrayList<GateInOutTimeWeekDomain> makeGateArrayList(ArrayList<GateInOutTimeWeekDomain> arrayResultIN, ArrayList<GateInOutTimeWeekDomain> arrayResultOUT, String type, String option, int dayGap);
}
