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

/**
 * Data access contract for the yard planning algorithm; most lookups are scoped by terminal id.
 */
public interface AlgorYardPlanDao {
	
	public HashMap<String, String> getTerminalAreaCode(String tmlId);
	
	public HashMap<String, String> getInterchangeBlock(String tmlId);
	
    public HashMap<String, String> getOutServiceLaneBerth(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getInboundBerthNo(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getDummyVesel(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getPreAdvicePlanLocation(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getNonArrivedPlanLocation(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getSpecialPlanLocation(String tmlId);
    
    public HashMap<String, String> getHazaConfirmLocation(String tmlId, String pol);
	
	public HashMap<String, String> getHazaInYardConfirmLocation(String tmlId, int arrivediff);
    
    public ArrayList<HashMap<String, String>> getInboundPlanLocation(AlgorYardPlanParamDomain paramDomain);
    
    public HashMap<String, String> getWaitBlock(String tmlId);
    
    public ArrayList<HashMap<String, String>> getVirtualEquipment(String tmlId, String vslCallId);
    
    public YardBlockDomain getBlockInformation(String virtualBlock);
    
    public ArrayList<YardBayDomain> getBayInformation(String blk, int bay);
    
    public ArrayList<YardBlockDomain> getBlockTmlIdInformation(String tmlId);
    
    public ArrayList<AlgorYardPlanJobStatInfoDomain> getVirtualMachineCoverage(String tmlId);
    
    public ArrayList<AlgorYardPlanJobStatInfoDomain> getMachineCoverage(String tmlId, String mtyClssCd, String psnCd); 
    
    public ArrayList<AlgorYardPlanJobStatInfoDomain> getAllocMachineCoverage(String tmlId, String blockId, String blockOptionCd, String mtyClssCd);
    
    public YardMachineInfoDomain getMachineInfo(String tmlId, String machineId);
    
    public YardAllocationRuleDomain getYardAllocationRule(String tmlId);
    
    public YardAllocationStrategyDomain getYardAllocationStrategy(String tmlId);
    
    public JobTimeDomain getYardArmgcJobTime(String machineId);
    
    public ArrayList<YardGrpFactorDomain> getYardPlanGroupFactor(AlgorYardPlanParamDomain paramDomain);
    
    public ArrayList<YardCypBayDomain> getYardPlanBayInfo(String tmlId, String handlTypCd, String yardPlnYr);
    
    public ArrayList<YardCypBayDomain> getYardPlanSecondBayInfo(String tmlId, String handlTypCd, String yardPlnYr, String rowNo, int capa, int diff);
    
    /**
     * The four row-count queries from here down to getYardAllocDischargeRowCount share one
     * parameter list, so a change to one signature breaks the symmetry callers may rely on.
     */
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocRowCount(String tmlId, int sBay, int eBay, int iExceptionRow, int iExceptionRow2);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocMiyRowCount(String tmlId, int sBay, int eBay, int iExceptionRow, int iExceptionRow2);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocNonArrRowCount(String tmlId, int sBay, int eBay, int iExceptionRow, int iExceptionRow2);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocDischargeRowCount(String tmlId, int sBay, int eBay, int iExceptionRow, int iExceptionRow2);
    
    /**
     * The future queries take week bounds as ints but the cycle as a String; only the discharge
     * variant also filters by mtyClssCd.
     */
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocFutureDischargeRowCount(String tmlId, String yardBlk, String cycle, String mtyClssCd, int sBay, int eBay, int startWeek, int lastWeek);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocFutureYardRowCount(String tmlId, String yardBlk, String cycle, int sBay, int eBay, int startWeek, int lastWeek);
    
    public ArrayList<AlgorYardPlanRowAllocDomain> getYardAllocFuturePreadviceRowCount(String tmlId, String yardBlk, String cycle, int sBay, int eBay, int startWeek, int lastWeek);
    
    public ArrayList<YardNWBayDomain> getNoWorkBayRowZone(String tmlId);
    
    public ArrayList<YardNWRowDomain> getNoWorkRowTier(String tmlId);
    
    public ArrayList<AlgorYardPlanScatterDomain> getYardAllocBayScatterCount(String tmlId, String handlTypCd);
    
    public ArrayList<AlgorYardPlanScatterDomain> getYardAllocMiyScatterCount(String tmlId, String handlTypCd);
    
    public ArrayList<AlgorYardPlanScatterDomain> getYardAllocNonArrScatterCount(String tmlId, String handlTypCd);
    
    public ArrayList<AlgorYardPlanScatterDomain> getYardAllocDischargeScatterCount(String tmlId, String handlTypCd);
    
    /**
     * The delete and insert pairs for future locations and future yards are separate calls with no
     * shared transaction in this contract, so whether a reset followed by an insert is atomic
     * depends on the caller or the implementation.
     */
    public void deleteResetFutureLocation(DataDomain seqInfo);
    
    public void insertFutureLocation(DataDomain seqInfo);
	
	/**
	 * Both reset calls take the same AlgorYardPlanUserDomain that insertFutureYard takes, so the
	 * same user domain object can drive a full reset followed by an insert.
	 */
	public void deleteResetFutureYard(AlgorYardPlanUserDomain yardInfo);
	
	public void deleteResetFutureYardContainer(AlgorYardPlanUserDomain yardInfo);
	
	public void insertFutureYard(AlgorYardPlanUserDomain yardInfo);
	
	/**
	 * Unlike most lookups here, this takes no terminal id, so whatever mapping it returns cannot
	 * be narrowed to one terminal through this call.
	 */
	public ArrayList<HashMap<String, String>> getPlanRowMapping();
}
