/*
 * Declares a yard-planning data-access contract with no state of its own. Its lookups take
 * terminal, block, bay, row or container keys, or an AlgorYardPlanParamDomain bundle. They return
 * String-to-String HashMaps, lists of such maps, or typed yard domain objects and lists. Void
 * delete and insert methods take a DataDomain or an AlgorYardPlanUserDomain. The interface fixes
 * no call order between its methods.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanRowAllocDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanScatterDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanUserDomain;
import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.rmi.domain.yard.YardNWBayDomain;
import com.evratia.rmi.domain.yard.YardNWRowDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface AlgorYardPlanDao {
	
	/**
	 * Single-record lookups here and below return a HashMap keyed by String. The key set is not
	 * fixed by this interface, so callers depend on the implementation's column names.
	 */
	public HashMap<String, String> getTerminalAreaCode(String terminalCode);
	
	public HashMap<String, String> getInterchangeBlock(String interchangeBlock);
	
    public HashMap<String, String> getOutServiceLaneBerth(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getInboundBerthNo(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getDummyVesel(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getPreAdvicePlanLocation(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getNonArrivedPlanLocation(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getSpecialPlanLocation(String specialType);
    
    /**
     * Unlike the confirm lookup below, this one is keyed by a receive-mode string as well as the
     * container number.
     */
    public HashMap<String, String> getHazaConfirmLocation(String hazaRcvMode, String containerNo);
	
	/**
	 * The container point is passed as an int, not a String like the other keys.
	 */
	public HashMap<String, String> getHazaInYardConfirmLocation(String containerNo, int contPoint);
    
    /**
     * Returns a list rather than one map, so a single parameter bundle can yield several inbound
     * plan locations.
     */
    public ArrayList<HashMap<String, String>> getInboundPlanLocation(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getWaitBlock(String waitBlock);
    
    /**
     * Both the equipment type and the auto mode are plain strings; the interface gives them no
     * fixed set of values.
     */
    public ArrayList<HashMap<String, String>> getVirtualEquipment(String eqType, String autoMode);
    
    public YardBlockDomain getBlockInformation(String blockCode);
    
    /**
     * The block is a String code and the bay an int, and a list comes back, so one block and bay
     * can match several YardBayDomain entries.
     */
    public ArrayList<YardBayDomain> getBayInformation(String blockCode, int bay);
    
    public ArrayList<YardBlockDomain> getBlockTmlIdInformation(String tmlId);
    
    public ArrayList<AlgorYardPlanJobStatInfoDomain> getVirtualMachineCoverage(String eqType);
    
    /**
     * Takes one bay name, where the allocation variant below takes a from and to bay name pair.
     */
    public ArrayList<AlgorYardPlanJobStatInfoDomain> getMachineCoverage(String virtual, String blockCode, String bayName); 
    
    public ArrayList<AlgorYardPlanJobStatInfoDomain> getAllocMachineCoverage(String virtual, String blockCode, String fromBayName, String toBayName);
    
    /**
     * The loading block is passed with the machine code, so the same machine can give different
     * info per block.
     */
    public YardMachineInfoDomain getMachineInfo(String machineCode, String loadingBlock);
    
    public YardAllocationRuleDomain getYardAllocationRule(String contClass);
    
    public YardAllocationStrategyDomain getYardAllocationStrategy(String terminalId);
    
    public JobTimeDomain getYardArmgcJobTime(String tmlCode);
    
    public ArrayList<YardGrpFactorDomain> getYardPlanGroupFactor(AlgorYardPlanParamDomain paramDomain);
    
    /**
     * Plan class and plan sequence are strings, and the terminal id narrows them.
     */
    public ArrayList<YardCypBayDomain> getYardPlanBayInfo(String planClass, String planSeq, String tmlId);
    
    /**
     * Shares the first three keys with the plan bay lookup above and narrows them further by
     * block, int bay and int row.
     */
    public ArrayList<YardCypBayDomain> getYardPlanSecondBayInfo(String planClass, String planSeq, String tmlId, String blockCode, int bayName, int rowNo);
    
    /**
     * The four row-count queries from here down share one signature. They take a block code, a bay
     * window given by a before and after even bay, and a from and to row. Only the method name
     * selects which container population is counted. The signature does not say whether the bounds
     * are inclusive.
     */
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocMiyRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocNonArrRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocDischargeRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow);
    
    /**
     * The future queries take a block with bay and row bounds like the row counts above; the
     * discharge query puts a user mode, vessel and voyage before them, the yard and pre-advice
     * variants a yard type and yard order code.
     */
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocFutureDischargeRowCount(String userMode, String inVessel, String inVoyage, String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocFutureYardRowCount(String yardType, String yardOrderCode, String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocFuturePreadviceRowCount(String yardType, String yardOrderCode, String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow);
    
    /**
     * Both no-work lookups take just a block code and return every zone or tier entry for it as a
     * list.
     */
    public ArrayList<YardNWBayDomain> getNoWorkBayRowZone(String blockCode);
    
    public ArrayList<YardNWRowDomain> getNoWorkRowTier(String blockCode);
    
    /**
     * The four scatter-count queries share a block code and a full/empty string filter and differ
     * only in the population they count.
     */
    public ArrayList<AlgorYardPlanScatterDomain> getYardAllocBayScatterCount(String blockCode, String fullEmpty);
    
    public ArrayList<AlgorYardPlanScatterDomain> getYardAllocMiyScatterCount(String blockCode, String fullEmpty);
    
    public ArrayList<AlgorYardPlanScatterDomain> getYardAllocNonArrScatterCount(String blockCode, String fullEmpty);
    
    public ArrayList<AlgorYardPlanScatterDomain> getYardAllocDischargeScatterCount(String blockCode, String fullEmpty);
    
    /**
     * Delete and insert both take a DataDomain, so one instance can feed a reset-then-insert pair.
     */
    public void deleteResetFutureLocation(DataDomain dataDomain);
    
    public void insertFutureLocation(DataDomain dataDomain);
	
	/**
	 * Like the container reset and the insert below, this reset takes an AlgorYardPlanUserDomain
	 * rather than a DataDomain.
	 */
	public void deleteResetFutureYard(AlgorYardPlanUserDomain algorYardPlanUserDomain);
	
	public void deleteResetFutureYardContainer(AlgorYardPlanUserDomain algorYardPlanUserDomain);
	
	public void insertFutureYard(AlgorYardPlanUserDomain algorYardPlanUserDomain);
	
	/**
	 * Takes no argument, so the mapping it returns cannot be narrowed to one terminal through this
	 * call.
	 */
	public ArrayList<HashMap<String, String>> getPlanRowMapping();
}
