/*
 * Contract for the gate, swapping, repair and damage report queries. Every method takes the
 * caller's parameter map as the query input and returns the result rows.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface SwappingRpxDao {
	

	public ArrayList getGateInOutListXml(HashMap paramMap);
	
	public ArrayList getSwappingStaticsTime(HashMap paramMap);
	
	public ArrayList getSwappingStaticsMonth(HashMap paramMap);

	public ArrayList getSwappingByVesselList(HashMap paramMap);
	
	public ArrayList getSwappingList(HashMap paramMap);
	
	public ArrayList getRepairList(HashMap paramMap);
	
	public ArrayList getRepairCleanDamageList(HashMap paramMap);
	
	public ArrayList getDamageList(HashMap paramMap);
	
	/**
	 * Declared as a list of strings for the report output, while the other methods return raw
	 * lists.
	 */
	public List<String> getGateInOutListRpx(HashMap requestMap);
	
	public ArrayList selectGateInOutListSummary(HashMap requestMap);
	
}
