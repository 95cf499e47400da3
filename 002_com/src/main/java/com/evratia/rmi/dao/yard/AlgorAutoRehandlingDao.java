package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.AlgorAutoRehandleBayDomain;
import com.evratia.rmi.domain.yard.AlgorAutoRehandleContDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanBayDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data access for rehandling and allocation. Many results are String-to-String maps, so callers
 * depend on the column names the statements return.
 */
public interface AlgorAutoRehandlingDao {

    public HashMap<String, String> getStackingScoreRule(String yardBlock, String eq);

    public HashMap<String, String> getStackingMixedPolicy(String yardBlock, String eq);

    public HashMap<String, String> getPenaltyFactor(String yardBlock);

    /**
     * The bay is identified here by an int bay number. Other methods take bayLoc as a String.
     */
    public AlgorAutoRehandleBayDomain getStackingBayInfo(String yardBlock, int bayNo);

    public ArrayList<HashMap<String, String>> getRowNoWorkZone(String yardBlock, int bayNo);

    public ArrayList<HashMap<String, String>> getNoWorkTier(String yardBlock, int bayNo);

    public ArrayList<AlgorAutoRehandleContDomain> getStackingContainer(String yardBlock,
	    String bayLoc, String containerSize);

    /**
     * The eta value is passed as a String, so its format must match what the statement compares it
     * with.
     */
    public ArrayList<HashMap<String, String>> getPreAfterContainer(String yardBlock,
	    String bayLoc, String inbRfdFlag, String eta);

    public ArrayList<HashMap<String, String>> getContainerLocation(String cntrNo);

    public HashMap<String, String> getRehandlingJobSecond(String cntrNo);

    public HashMap<String, String> getRehandlingJobPreOrder(String cntrNo);

    public ArrayList<HashMap<String, String>> getAboveTierLocation(String yardBlock, String cntrNo);

    public HashMap<String, String> getAllocPenaltyFactor(String yardBlock);

    public AlgorYardPlanBayDomain getAllocStackingBayInfo(String yardBlock, int bayNo);

    public ArrayList<HashMap<String, String>> getAllocPlanContainer(String yardBlock, String bayLoc,
	    String containerSize);

    public ArrayList<AlgorAutoRehandleContDomain> getPlanStackContainer(String yardBlock);

    public ArrayList<HashMap<String, String>> getYardPlanBayInfo(String yardBlock, int bayNo,
	    String searchCondition);

    /**
     * The etw and etd values are Strings. Their text format has to agree with the stored values
     * for the comparisons to work.
     */
    public ArrayList<HashMap<String, String>> getCurrentPreAfterContainer(String yardBlock,
	    String location, String cntrNo, String etw, String etd);

    public HashMap<String, String> getCurrentStackContainer(String cntrNo);

    public ArrayList<AlgorAutoRehandleContDomain> getStackedPlanContainer(String yardBlock,
	    String cntrNo, String searchCondition);

    public ArrayList<HashMap<String, String>> getPlannedPreAfterContainer(String yardBlock,
	    String location, String cntrNo, String etd);

    public ArrayList<HashMap<String, String>> getInboundFuturePlan(String yardBlock, String location,
	    String searchCondition, String cntrNo, String etd, String etw);

    public ArrayList<HashMap<String, String>> getYardFuturePlan(String yardBlock, String location,
	    String searchCondition, String cntrNo, String etd);

    /**
     * Returns nothing, so a caller gets no result from the procedure. Only an exception signals
     * failure.
     */
    public void callProYardActiveLocation(String yardBlock, String bayLoc, String cntrNo,
	    String type);

    public ArrayList<HashMap<String, String>> getRowMapping();

    public HashMap<String, String> getRehandlingOut(String cntrNo);

    public ArrayList<HashMap<String, String>> getRehanldingTruckIn(String yardBlock, String cntrNo);

    /**
     * The start and end bays are Strings. Any range comparison therefore depends on how the
     * statement converts or orders them.
     */
    public HashMap<String, String> getArmgcIdleCheck(String mchnNo, String yardBlock,
	    String startBay, String endBay);

    public ArrayList<HashMap<String, String>> getTargetContainer(String yardBlock, String targetBay,
	    String targetGoods);

    public ArrayList<HashMap<String, String>> getTargetLoadContainer(String yardBlock,
	    String targetBay, String targetGoods);

}
