/*
 * Declares the ship report queries: return/cancel lists and summaries, discharging and loading
 * lists, rehandling lists and sums by vessel or period, vessel job and plan figures, and a grid
 * query keyed by a caller-given statement id. Every method returns a raw List or Collection.
 */
package com.evratia.dao.report;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public interface ShipRpxDao {
	public List getReturnCancelVesselList(HashMap requestMap);
	public List getReturnCancelVesselSummary(HashMap requestMap);
	public List getReturnCancelContainerList(HashMap requestMap);
	public List getReturnCancelContainerSummary(HashMap requestMap);
	
	public List getDischargingList(HashMap requestMap);
	public List getLoadingList(HashMap paramMap);
	
	public List getRehandlListVessel(HashMap paramMap);
	public List getRehandlListPeriod(HashMap paramMap);
	public List getRehandlSumVessel(HashMap paramMap);
	public List getRehandlSumPeriod(HashMap paramMap);
	
	public List getVesselJobTimeSummary(HashMap paramMap);
	public List getVesselJobDaySummary(HashMap paramMap);
	public List getVesselPlanList(HashMap paramMap);
	public List getStevedorageSummary(HashMap paramMap);
	
	public Collection getShipRpxGridData(HashMap hm, String map);
}
