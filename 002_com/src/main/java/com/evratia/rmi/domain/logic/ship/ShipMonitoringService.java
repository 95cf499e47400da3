/*
 * Declares the monitoring operations a ship service offers for a vessel call. Each takes vessel
 * and voyage strings or a domain object carrying the filter values. Every method returns a value
 * and none is void, so results come back as lists, maps or strings.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.domain.ship.DisLoadQuantityDomain;
import com.evratia.rmi.domain.ship.GCProductivityDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.ship.StowageDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface ShipMonitoringService {
    public DisLoadQuantityDomain getDisLoadQuantity(String vessel, String voyage);
    
    public ArrayList<StowageDomain> getVesselSideFullTier(StowageDomain stowageDomain);

    public ArrayList<StowageDomain> getVesselSidePort(StowageDomain stowageDomain);

    /**
     * Returns a raw HashMap, so its keys and values are unchecked and callers must cast to
     * whatever types the implementation stores.
     */
    public HashMap getQuantityByBay(StowageDomain stowageDomain);

    public ArrayList<DisLoadQuantityDomain> getplanStatusSummary(DisLoadQuantityDomain domain);

    public ArrayList<DisLoadQuantityDomain> getgcItemGet(DisLoadQuantityDomain domain);

    public ArrayList<DisLoadQuantityDomain> getgcWorkSummary(DisLoadQuantityDomain domain);

    public ArrayList<DisLoadQuantityDomain> getgcWorkSchedule(DisLoadQuantityDomain domain);

    public ArrayList<DisLoadQuantityDomain> getgcWorkSequence(DisLoadQuantityDomain domain);

    public ArrayList<DisLoadQuantityDomain> getshiftListSummary(DisLoadQuantityDomain domain);

    public ArrayList<GCProductivityDomain> getGCProductivity(GCProductivityDomain gcProductivityDomain);

    public ArrayList<GCProductivityDomain> getCompletedQuantityByGCandTime(GCProductivityDomain gcProductivityDomain);

    /**
     * The result is a String, not a number, as it is for the other productivity and date-time
     * getters below, so any arithmetic on it needs parsing first.
     */
    public String getAverageOfGCProductivity(GCProductivityDomain gcProductivityDomain);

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
    
    /**
     * Unlike the typed lists around it, this returns a raw ArrayList whose element type is
     * whatever the implementation adds.
     */
    public ArrayList getListQuayOrderForMonitoring(QuayOrderDomain quayOrderDomain);

    public ArrayList<DisLoadQuantityDomain> getgcWorkingStatusInfo(DisLoadQuantityDomain domain);

    public ArrayList<DisLoadQuantityDomain> getplanStatusSummaryDH(DisLoadQuantityDomain domain);
    
    /**
     * Takes the same input as getgcWorkingStatusInfo but returns a String-keyed map; the key
     * scheme is set by the implementation.
     */
    public HashMap<String, DisLoadQuantityDomain> getgcWorkingStatusInfoMap(DisLoadQuantityDomain domain);

}
