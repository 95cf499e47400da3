/*
 * Declares the ship report queries. Most methods take a parameter map and return a String, while
 * getVesselPlanListKr and the two grid methods take an ArrayList of parameters instead.
 */
package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public interface ShipRpxService {
	public String getReturnCancelVesselList(HashMap paramMap);
	public String getReturnCancelVesselSummary(HashMap paramMap);
	
	public String getReturnCancelContainerList(HashMap paramMap);
	public String getReturnCancelContainerSummary(HashMap paramMap);
	
	public String getDischargingList(HashMap paramMap);
	public String getLoadingList(HashMap paramMap);
	
	public String getVesselPlanList(HashMap paramMap);
	/**
	 * Unlike its neighbours, this takes an ArrayList and returns an ArrayList rather than a
	 * String.
	 */
	public ArrayList getVesselPlanListKr(ArrayList paramMap);
	public String getVesselJobTimeSummary(HashMap paramMap);
	public String getVesselJobDaySummary(HashMap paramMap);
	public String getStevedorageSummary(HashMap paramMap);
	public String getRehandlListVessel(HashMap paramMap);
	public String getRehandlListPeriod(HashMap paramMap);
	public String getRehandlSumVessel(HashMap paramMap);
	public String getRehandlSumPeriod(HashMap paramMap);
	
	/**
	 * The grid methods take the statement id as map, and the summary variant takes a second
	 * statement id, sumMap, for its summary rows.
	 */
	public Collection getShipRpxGridData(ArrayList param, String map);
	public Collection getShipRpxSumGridData(ArrayList param, String map, String sumMap);
}
