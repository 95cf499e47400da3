/*
 * Declares read-only lookups behind vessel monitoring: load and discharge quantities, bay and side
 * stowage views, GC work status, schedules and productivity figures, and quay orders. Every method
 * takes a domain object whose fields act as query criteria. It returns a single object, a list, a
 * map or a String. In ShipMonitoringDaoImpl each method maps to one named ShipMonitoring SQL map
 * statement, and only getQuantityByBay runs more than one.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.DisLoadQuantityDomain;
import com.evratia.rmi.domain.ship.GCProductivityDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.ship.StowageDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface ShipMonitoringDao {
	
public DisLoadQuantityDomain getDisLoadQuantity (DisLoadQuantityDomain disLoadQuantityDomain);

public ArrayList<StowageDomain> getVesselSideFullTier (StowageDomain stowageDomain);

/**
 * In ShipMonitoringDaoImpl this overwrites the argument's loading/discharging and deck/hold
 * fields, runs the same statement four times and returns the lists under keys DH, DD, LH and LD;
 * the caller's object is left with L and D set.
 */
@SuppressWarnings("rawtypes")
public HashMap getQuantityByBay (StowageDomain stowageDomain);

public ArrayList<StowageDomain> getVesselSidePort (StowageDomain stowageDomain);

public ArrayList<DisLoadQuantityDomain> getplanStatusSummary (DisLoadQuantityDomain disLoadQuantityDomain);

public ArrayList<DisLoadQuantityDomain> getgcItemGet (DisLoadQuantityDomain disLoadQuantityDomain);

public ArrayList<DisLoadQuantityDomain> getgcWorkSummary (DisLoadQuantityDomain disLoadQuantityDomain);

public ArrayList<DisLoadQuantityDomain> getgcWorkSchedule (DisLoadQuantityDomain disLoadQuantityDomain);

public ArrayList<DisLoadQuantityDomain> getgcWorkSequence (DisLoadQuantityDomain disLoadQuantityDomain);

public ArrayList<DisLoadQuantityDomain> getshiftListSummary (DisLoadQuantityDomain disLoadQuantityDomain);

public ArrayList<GCProductivityDomain> getGCProductivity(GCProductivityDomain gcProductivityDomain);

public ArrayList<GCProductivityDomain> getCompletedQuantityByGCandTime(GCProductivityDomain gcProductivityDomain);

public String getAverageOfGCProductivity(GCProductivityDomain gcProductivityDomain);

/**
 * Returns a String; ShipMonitoringDaoImpl returns an empty string when the query throws, while its
 * other lookups let failures propagate.
 */
public String getVoyageProductivity(GCProductivityDomain gcProductivityDomain);

public ArrayList<GCProductivityDomain> getGCProductivityHistory(GCProductivityDomain gcProductivityDomain);

public ArrayList<GCProductivityDomain> getVoyageProductivityHistory(GCProductivityDomain gcProductivityDomain);

public String getLastHourVoyageProductivity(GCProductivityDomain gcProductivityDomain);

public String getAverageOfLastGCVoyageProductivity(GCProductivityDomain gcProductivityDomain);

public String getCompleteDateTime(GCProductivityDomain gcProductivityDomain);

public String getStartDateTime(GCProductivityDomain gcProductivityDomain);

public ArrayList<GCProductivityDomain> getGCList(GCProductivityDomain gcProductivityDomain);

public ArrayList<ShipPlanDomain> getVesselSideActuGcno(ShipPlanDomain shipPlanDomain);

public ArrayList<ShipPlanDomain> getVesselSidePlanGcno(ShipPlanDomain shipPlanDomain);

public ArrayList<QuayOrderDomain> getListQuayOrderForMonitoring(QuayOrderDomain quayOrderDomain);

public ArrayList<DisLoadQuantityDomain> getgcWorkingStatusInfo (DisLoadQuantityDomain disLoadQuantityDomain);

public ArrayList<DisLoadQuantityDomain> getplanStatusSummaryDH (DisLoadQuantityDomain disLoadQuantityDomain);

/**
 * Runs the same statement as getgcWorkingStatusInfo, but ShipMonitoringDaoImpl keys each row by
 * its vspactugcno property instead of returning a list.
 */
public HashMap<String, DisLoadQuantityDomain> getgcWorkingStatusInfoMap (DisLoadQuantityDomain disLoadQuantityDomain);

}
