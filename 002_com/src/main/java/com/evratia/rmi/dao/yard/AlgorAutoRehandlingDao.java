/*
 * Declares reads of stacking rules, penalty factors, bay, row, tier and container data, plus one
 * void call that takes a job type, a container number and old and new locations. Most results are
 * HashMap<String, String> records or lists of them. Bay stacking data and containers use dedicated
 * domain types. Bays arrive either as an int bay number or as odd and even bay strings, so callers
 * must supply whichever form each method takes.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.AlgorAutoRehandleBayDomain;
import com.evratia.rmi.domain.yard.AlgorAutoRehandleContDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanBayDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface AlgorAutoRehandlingDao {

    public HashMap<String, String> getStackingScoreRule(String stackClass, String planBa);

    public HashMap<String, String> getStackingMixedPolicy(String bayRowType, String classType);

    public HashMap<String, String> getPenaltyFactor(String terminalCode);

    /**
     * The bay is identified here by an int bay number. Other methods take bays as Strings
     * (cOddBay and cEvenBay, or bayLoc).
     */
    public AlgorAutoRehandleBayDomain getStackingBayInfo(String blockCode, int bayNo);

    /**
     * Uses the same block and int bay number key as getStackingBayInfo but returns a list of
     * string maps.
     */
    public ArrayList<HashMap<String, String>> getRowNoWorkZone(String blockCode, int bayNo);

    public ArrayList<HashMap<String, String>> getNoWorkTier(String blockCode, int bayNo);

    /**
     * Takes the bay as an odd and an even bay string rather than an int; getStackedPlanContainer,
     * getInboundFuturePlan and getYardFuturePlan take the same pair.
     */
    public ArrayList<AlgorAutoRehandleContDomain> getStackingContainer(String blockCode,
	    String cOddBay, String cEvenBay);

    public ArrayList<HashMap<String, String>> getPreAfterContainer(String yardBlock,
	    String bayLoc, String inbRfdFlag, String eta);

    public ArrayList<HashMap<String, String>> getContainerLocation(String cntrNo);

    public HashMap<String, String> getRehandlingJobSecond(String terminalCode);

    public HashMap<String, String> getRehandlingJobPreOrder(String cntrNo);

    public ArrayList<HashMap<String, String>> getAboveTierLocation(String blockRow, String blockTier);

    public HashMap<String, String> getAllocPenaltyFactor(String tmlId);

    /**
     * Takes the same block and int bay key as getStackingBayInfo but returns an
     * AlgorYardPlanBayDomain instead.
     */
    public AlgorYardPlanBayDomain getAllocStackingBayInfo(String blockCode, int bayNo);

    public ArrayList<HashMap<String, String>> getAllocPlanContainer(String vessel, String voyage,
	    String containerNo);

    public ArrayList<AlgorAutoRehandleContDomain> getPlanStackContainer(String containerNo);

    public ArrayList<HashMap<String, String>> getYardPlanBayInfo(String planContainerNo, int contPoint,
	    String jobType);

    public ArrayList<HashMap<String, String>> getCurrentPreAfterContainer(String yardBlock,
	    String location, String cntrNo, String etw, String etd);

    public HashMap<String, String> getCurrentStackContainer(String rowNo);

    public ArrayList<AlgorAutoRehandleContDomain> getStackedPlanContainer(String blockCode,
	    String cOddBay, String cEvenBay);

    /**
     * Takes three bay strings, a before even bay and an after odd and even pair, instead of the
     * single odd and even pair used elsewhere.
     */
    public ArrayList<HashMap<String, String>> getPlannedPreAfterContainer(String blockCode,
	    String beforeEvenBay, String afterOddBay, String afterEvenBay);

    public ArrayList<HashMap<String, String>> getInboundFuturePlan(String planType, String objectVvd,
	    String objectVoy, String blockCode, String cOddBay, String cEvenBay);

    public ArrayList<HashMap<String, String>> getYardFuturePlan(String planType, String orderCode,
	    String blockCode, String cOddBay, String cEvenBay);

    public void callProYardActiveLocation(String jobType, String contNo, String oldLocation,
	    String newLocation);

    public ArrayList<HashMap<String, String>> getRowMapping();

    public HashMap<String, String> getRehandlingOut(String terminalCode);

    public ArrayList<HashMap<String, String>> getRehanldingTruckIn(String jobType, String truckNo);

    /**
     * Returns one string map for a given armgc and row, while the truck queries beside it return
     * lists.
     */
    public HashMap<String, String> getArmgcIdleCheck(String jobType, String truckNo,
	    String armgc, String locationRow);

    public ArrayList<HashMap<String, String>> getTargetContainer(String jobType, String truckNo,
	    String locationRow);

    public ArrayList<HashMap<String, String>> getTargetLoadContainer(String jobType,
	    String truckNo, String locationRow);

}
