/*
 * Declares repair, damage, swapping and gate in/out report queries, each taking a parameter map;
 * all return ArrayList rows except getGateInOutListRpx, which returns a String.
 */
package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.HashMap;

public interface SwappingRpxService {
	public ArrayList getRepairList(HashMap paramMap);
	public ArrayList getRepairCleanDamageList(HashMap paramMap);
	public ArrayList getDamageList(HashMap paramMap);
	public ArrayList getSwappingList(HashMap paramMap);
	public ArrayList getSwappingStaticsTime(HashMap paramMap);
	public ArrayList getSwappingStaticsMonth(HashMap paramMap);
	public ArrayList getSwappingByVesselList(HashMap paramMap);
	public String getGateInOutListRpx(HashMap paramMap);
	public ArrayList selectGateInOutListSummary(HashMap paramMap);
}
