/*
 * Declares the persistence contract for ship plan rows: lookups returning lists or String-keyed
 * maps, writes and deletes on plan rows, Movins deletes, job queue counts, cone type changes,
 * stacking weights and job quantities. Most writes come in pairs, one taking a single
 * ShipPlanDomain and one a List of them, so callers can update one row or a batch through the same
 * name. Lookup criteria arrive either as a domain object or as a HashMap of named parameters.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.DisLoadQuantityDomain;
import com.evratia.rmi.domain.ship.MovinsSummaryDomain;
import com.evratia.rmi.domain.ship.ShipJobQuantityDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.ship.StackingWeightDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ShipPlanDao {

	public ArrayList<ShipPlanDomain> getListShipPlan(ShipPlanDomain shipPlanDomain);
	public HashMap<String, ShipPlanDomain> getListShipPlanMap(ShipPlanDomain shipPlanDomain);
	public HashMap<String, ShipPlanDomain> getListMovinsMap(ShipPlanDomain shipPlanDomain);
	/**
	 * History lookups take a map of String parameters instead of a domain object, so the keys
	 * callers put in must match the names the implementation reads.
	 */
	public ArrayList<ShipPlanDomain> getShipPlanHistory(HashMap<String, String> hash);
	public HashMap<String, ShipPlanDomain> getShipPlanHistoryMap(HashMap<String, String> hash);
	
	public void updatePlanInfo(ShipPlanDomain shipPlanDomain);
	public void updatePlanInfo(List<ShipPlanDomain> shipPlanList);
	public void updateVspShip(ShipPlanDomain shipPlanDomain);
	
	public void insertPlanInfo(ShipPlanDomain shipPlanDomain);
	public void insertPlanInfo(List<ShipPlanDomain> shipPlanList);
	
	public void deleteByOption(ShipPlanDomain shipPlanDomain);
	public void deleteByOption(List<ShipPlanDomain> shipPlanList);
	
	public void updateShiftInfo(ShipPlanDomain shipPlanDomain);
	/**
	 * The load and discharge rows share one type, so swapping the two arguments still compiles;
	 * keep loadDomain before disDomain.
	 */
	public void updateShiftingData(String job, ShipPlanDomain loadDomain, ShipPlanDomain disDomain);
	
	public void updateContainerMaster(ShipPlanDomain shipPlanDomain);

	
	/**
	 * Takes a raw HashMap, unlike the typed String maps above, so neither keys nor values are
	 * checked at compile time; the same holds for the job queue, cancel and semi-auto methods
	 * below.
	 */
	public ArrayList<ShipPlanDomain> getInboundPlanList(HashMap hash);
	/**
	 * The flag argument is passed alongside the row. Both overloads take it, so list and
	 * single-row calls need the same value to behave alike.
	 */
	public void updateInboundPlan(ShipPlanDomain shipPlanDomain, String flag);
	public void updateInboundPlan(List<ShipPlanDomain> shipPlanList, String flag);

	public void updateClassChange(ShipPlanDomain shipPlanDomain);

	/**
	 * Sits between the two updateClassChange overloads and has no List form, so batch callers must
	 * loop over it themselves.
	 */
	public void updateClassChangeBaplie(ShipPlanDomain shipPlanDomain);
	public void updateClassChange(List<ShipPlanDomain> shipPlanList);

	public void deleteMovins(MovinsSummaryDomain movinsSummaryDomain);
	public void deleteMovins(List<MovinsSummaryDomain> movinsSummaryList);
	/**
	 * Unlike the deleteMovins overloads, which take Movins summary rows, this takes a plan row as
	 * its criteria.
	 */
	public void deleteMovinsAll(ShipPlanDomain shipPlanDomain);
	
	public void updateJobQueueTotalCount(HashMap hash);
	public void updateJobQueuePlanCount(HashMap hash);
	/**
	 * Returns a primitive int, so it cannot signal an absent maximum with null; the empty case is
	 * whatever the implementation yields.
	 */
	public int getMaxSequence(HashMap<String, String> hash);
	public void cancelShipPlan(HashMap hash);
	public void semiAutoPlanAtDischarging(HashMap hash);
	

	@SuppressWarnings("rawtypes")
	public ArrayList<ShipPlanDomain> getGCWorkCombo(ShipPlanDomain shipPlanDomain);
	
	@SuppressWarnings("rawtypes")
	public ArrayList<ShipPlanDomain> getGCWorkDisplay(ShipPlanDomain shipPlanDomain);
	
	@SuppressWarnings("rawtypes")
	public ArrayList<ShipPlanDomain> getShift2List(ShipPlanDomain shipPlanDomain);
	
	@SuppressWarnings("rawtypes")
	public ArrayList<ShipPlanDomain> getTwinTandemList(ShipPlanDomain shipPlanDomain);
	
	public ArrayList<ShipPlanDomain> getPlanStSum(ShipPlanDomain shipPlanDomain);
	
	public ArrayList<DisLoadQuantityDomain> getSummayShipPlan (DisLoadQuantityDomain disLoadQuantityDomain);
	
	public HashMap<String, StackingWeightDomain> getStackingWeight(HashMap<String, String> hash);
	public HashMap<String, StackingWeightDomain> getSyncStackingWeight(HashMap<String, String> hash);
	
	/**
	 * The four cone type updates split by action (set or release) and by area (hold or deck);
	 * callers choose one of each.
	 */
	public void updateToSetHoldConeType(ShipPlanDomain shipPlanDomain);
	public void updateToSetDeckConeType(ShipPlanDomain shipPlanDomain);
	public void updateToReleaseHoldConeType(ShipPlanDomain shipPlanDomain);
	public void updateToReleaseDeckConeType(ShipPlanDomain shipPlanDomain);
	
	public void updateGcNoAndPool(ShipPlanDomain shipPlanDomain);
	public void updateGcNoAndPool(List<ShipPlanDomain> shipPlanList);
	/**
	 * Single-row only, with no List overload alongside the updateGcNoAndPool pair.
	 */
	public void updateGcNoAndPoolNoDisload(ShipPlanDomain shipPlanDomain);
	
	public ArrayList<ShipPlanDomain> getShipPlanPrinter(ShipPlanDomain shipPlanDomain);

	public ArrayList<DisLoadQuantityDomain> getBaysWithoutOT(DisLoadQuantityDomain disLoadQuantityDomain);
	
	public void updateDualCycle(ShipPlanDomain shipPlanDomain);
	public void updateDualCycle(List<ShipPlanDomain> shipPlanList);
	
	public void updateExchange(List<ShipPlanDomain> shipPlanList);
	public void updateExchange(ShipPlanDomain shipPlanDomain);
	
	public void updateMove(List<ShipPlanDomain> shipPlanList);
	public void updateMove(ShipPlanDomain shipPlanDomain);
	public void deleteMoveRoot(ShipPlanDomain shipPlanDomain);

	public HashMap<String, ShipJobQuantityDomain> getJobQuantity(HashMap<String, String> hash);
	
	public void updateVvdVan(ShipPlanDomain shipPlanDomain);
	
	public String getPlanCheck (ShipPlanDomain shipPlanDomain);
	
	public ShipPlanDomain getDisPort(ShipPlanDomain shipPlanDomain);
}
