/*
 * Declares the repair, cleaning, liner volume and gate in/out report queries, each driven by one
 * parameter map.
 */
package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.HashMap;

public interface RepairRpxService {
	public ArrayList getRepairList(HashMap paramMap);
	public ArrayList getCleaningList(HashMap paramMap);
	public ArrayList getRepairaAndCleaningList(HashMap paramMap);
	public ArrayList getSoundList(HashMap paramMap);
	public ArrayList getEstimateRepairList(HashMap paramMap);
	public ArrayList getAfterRepairList(HashMap paramMap);
	public ArrayList getTrendByLinerList1(HashMap paramMap);
	public ArrayList getLinerVolumeWeekList(HashMap paramMap);
	/**
	 * Only this method returns a String; in RepairRpxServiceImpl it is the gate in/out rows
	 * rendered as XML.
	 */
	public String getGateInOutListRpx(HashMap paramMap);
	public ArrayList selectGateInOutListSummary(HashMap paramMap);
}
