/*
 * Declares ten stowage validation queries with the same shape: a StowageDomain filter in and a
 * list of StowageDomain rows out, so one filter object can drive any of them.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.domain.ship.StowageDomain;

import java.util.ArrayList;

public interface StowageValidationService {
    public ArrayList<StowageDomain> getListStowage(StowageDomain stowageDomain);
    public ArrayList<StowageDomain> getListBaplie(StowageDomain stowageDomain);
    public ArrayList<StowageDomain> getHighCubicLimitByBayRow(StowageDomain stowageDomain);
    public ArrayList<StowageDomain> getStackingWeightByBayRow(StowageDomain stowageDomain);
    
    public ArrayList<StowageDomain> getVoidSpace(StowageDomain stowageDomain);
    public ArrayList<StowageDomain> getReversedPortRotation(StowageDomain stowageDomain);
    public ArrayList<StowageDomain> getInconsistentMovinsProperty(StowageDomain stowageDomain);
    public ArrayList<StowageDomain> getReversedPlanSequence(StowageDomain stowageDomain);
    public ArrayList<StowageDomain> getInconsistentTwinTandem(StowageDomain stowageDomain);
    public ArrayList<StowageDomain> getDuplicatedPlanSequence(StowageDomain stowageDomain);
}
