/*
 * Declares ten lookups, each taking a StowageDomain as its query criteria and returning an
 * ArrayList of StowageDomain rows; they share no state and need no call order.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.StowageDomain;

import java.util.ArrayList;

/**
 * None of the methods declares a checked exception, so any failure reaches callers as an unchecked
 * one.
 */
public interface StowageValidationDao
{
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
