/*
 * Declares the ship plan operations: lookups that return plan rows as lists or String-keyed maps,
 * and void methods that take their options through HashMaps and Strings. Most void methods come in
 * pairs, one taking a single ShipPlanDomain and one taking a List of them, so one row or a batch
 * goes through the same name. Many parameters are raw HashMaps or free-form Strings, which leaves
 * their accepted keys and values to the implementation. Only getMaxSequence returns a primitive,
 * and only getPlanCheck returns a String.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.domain.ship.DisLoadQuantityDomain;
import com.evratia.rmi.domain.ship.ShipJobQuantityDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.ship.StackingWeightDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ShipPlanService {
	public ArrayList<ShipPlanDomain> getListShipPlan(ShipPlanDomain shipPlanDomain);
    public HashMap<String, ShipPlanDomain> getShipPlanMap(ShipPlanDomain shipPlanDomain);
	/**
	 * Takes its search criteria as a String-to-String map rather than a domain object, as
	 * getShipPlanHistMap does; the expected keys are set by the implementation.
	 */
	public ArrayList<ShipPlanDomain> getShipPlanHistory(HashMap<String, String> schMap);
	public HashMap<String, ShipPlanDomain> getShipPlanHistMap(HashMap<String, String> smap);
	public HashMap<String, ShipPlanDomain> getListShipPlanMap(ShipPlanDomain shipPlanDomain);
	public HashMap<String, ShipPlanDomain> getListMovinsMap(ShipPlanDomain shipPlanDomain);
	/**
	 * stowageMap is a raw HashMap and mode a free-form String; the accepted keys and mode
	 * values are defined by the implementation.
	 */
	public void updatePlanInfo(ShipPlanDomain shipPlanDomain, HashMap stowageMap, String mode);
	public void updateVspShip(ShipPlanDomain planDomain,HashMap stowageMap);
	/**
	 * List overload of the single-row updatePlanInfo above, with one stowageMap and one mode
	 * shared by the whole list.
	 */
	public void updatePlanInfo(List<ShipPlanDomain> shipPlanList, HashMap stowageMap, String mode);
	public void insertPlanInfo(ShipPlanDomain shipPlanDomain, HashMap stowageMap);
	public void insertPlanInfo(List<ShipPlanDomain> shipPlanList, HashMap stowageMap);
	public void deleteByOption(ShipPlanDomain shipPlanDomain, HashMap stowageMap);
	public void deleteByOption(List<ShipPlanDomain> shipPlanList, HashMap stowageMap);	
	public void updateShiftInfo(ShipPlanDomain shipPlanDomain, HashMap shiftMap);
	/**
	 * Takes two plan rows, one named for the load side and one for the discharge side, plus a job
	 * String and a shiftMap whose accepted values the implementation defines.
	 */
	public void updateShiftingData(String job, ShipPlanDomain loadDomain, ShipPlanDomain disDomain, HashMap shiftMap);
	public ArrayList<ShipPlanDomain> getInboundPlanList(HashMap inboundMap);
	public void updateInboundPlan(List<ShipPlanDomain> shipPlanList, String flag);
	public void updateInboundPlan(ShipPlanDomain shipPlanDomain, String flag);
	public void updateClassChange(ShipPlanDomain shipPlanDomain, HashMap<String, String> classChangeMap);
	public void updateClassChange(List<ShipPlanDomain> shipPlanList, HashMap<String, String> classChangeMap);
	public int getMaxSequence(HashMap<String, String> sequenceMap);
	public void updateJobQueueByShifting(HashMap distributionMap);
	public void cancelPlanData(HashMap cancelMap);
	/**
	 * Overloaded on a single String map and on a list of such maps, so several requests can be
	 * passed in one call.
	 */
	public void semiAutoPlanAtDischarging(ArrayList<HashMap<String, String>> semiAutoPlanMap);
	public void semiAutoPlanAtDischarging(HashMap<String, String> semiAutoPlanMap);
	public ArrayList<ShipPlanDomain> getGCWorkCombo(ShipPlanDomain shipPlanDomain);
	public ArrayList<ShipPlanDomain> getGCWorkDisplay(ShipPlanDomain shipPlanDomain);
	public ArrayList<ShipPlanDomain> getShift2List(ShipPlanDomain shipPlanDomain);
	public ArrayList<ShipPlanDomain> getTwinTandemList(ShipPlanDomain shipPlanDomain);
	public ArrayList<ShipPlanDomain> getPlanStSum(ShipPlanDomain shipPlanDomain);
	public ArrayList<DisLoadQuantityDomain> getSummayShipPlan(DisLoadQuantityDomain disLoadQuantityDomain);
	/**
	 * getStackingWeight and getSyncStackingWeight take the same String-map input and return the
	 * same String-keyed result type.
	 */
	public HashMap<String,StackingWeightDomain> getStackingWeight(HashMap<String,String> stowageMap);
	public HashMap<String,StackingWeightDomain> getSyncStackingWeight(HashMap<String,String> stowageMap);
	public void updateConeInfo(ShipPlanDomain shipPlanDomain);
	public ArrayList<ShipPlanDomain> getShipPlanPrinter(ShipPlanDomain shipPlanDomain);
	public ArrayList<DisLoadQuantityDomain> getBaysWithoutOT(DisLoadQuantityDomain domain);
	public void updateDualCycle(ShipPlanDomain shipPlanDomain);
	/**
	 * Unlike the other batch overloads, which accept any List, this one requires an ArrayList.
	 */
	public void updateDualCycle(ArrayList<ShipPlanDomain> shipPlanList);
	public void updateResequence(ShipPlanDomain shipPlanDomain, HashMap selParamMap);
	public void updateResequence(List<ShipPlanDomain> shipPlanList, HashMap selParamMap);
	/**
	 * exchageData is a raw HashMap whose keys the implementation defines; the list and single-row
	 * overloads take the same map type.
	 */
	public void updateExchange(List<ShipPlanDomain> shipPlanList, HashMap exchageData);
	public void updateExchange(ShipPlanDomain shipPlanDomain, HashMap exchageData);
	public void updateMove(List<ShipPlanDomain> shipPlanList, HashMap moveData);
	public void updateMove(ShipPlanDomain shipPlanDomain, HashMap moveData);
	public HashMap<String, ShipJobQuantityDomain> getJobQuantity(HashMap<String, String> shipPlanMap);
	public void updateVvdVan(ShipPlanDomain shipPlanDomain);
	public String getPlanCheck(ShipPlanDomain shipPlanDomain);
	/**
	 * The second argument is an unnamed String whose meaning is set by the implementation.
	 */
	public void updateJobOrder(List<ShipPlanDomain> shipPlanList, String string);

}
