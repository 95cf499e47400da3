package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.AlgorYardPlanDao;
import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanRowAllocDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanScatterDomain;
import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService {

private AlgorYardPlanDao algorYardPlanDao;

private String tcVirtualEq  = null;                                             // TC Virtual EQ Type
private String virtualEq    = null;                                             // RTGC/RMGC Virtual EQ Type

/**
 * Keyed by blockBay. Each list is kept sorted by PlanYardAllocRowComparator so
 * mergePlanYardAllocRows can binary-search it. Nothing in this class clears the map, so counts
 * from every readPlanYardAllocRows call add up.
 */
private Map<String,List<AlgorYardPlanRowAllocDomain>> gPlanBayRowStack = new HashMap<String,List<AlgorYardPlanRowAllocDomain>>();  //Bay 별 Row Stack 개수 Map

private boolean isInboundFuture   = false;                                      // TRUNK Vessel 입항선사 미래선석
private boolean isInboundUserFuture = false;                                    // TRUNK Vessel 입항선사 미래선석 선사 예약 여부
private boolean isYardUserFuture  = false;                                      // TSP / TRANSSHIPMENT 미래선석
private String inboundVessel      = null;                                       // TRUNK Vessel 입항선박명
private String inboundVoyage      = null;                                       // TRUNK Vessel 입항항차
boolean isDischarging             = true;                                       // 양하/적하 여부
/**
 * Read by toCheckedLocation: true maps a location to the odd-bay form, false to the even-bay form,
 * so set it before converting locations.
 */
boolean isCont20                  = true;                                       // 20ft Count 여부

private AlgorYardPlanParamDomain yardPlanParamDomain = null;                    // 최초 params Domain

// Orders scatter bays by block letter relative to the berth, then by position within the block
static class ScatterBlockComparator implements Comparator<YardCypBayDomain>{
    String berthNo;
    boolean isDischarging;
    boolean isDualcycle;

    public ScatterBlockComparator(String berthNo, boolean isDualcycle, boolean isDischarging) {
        this.berthNo = berthNo;
        this.isDualcycle = isDualcycle;
        this.isDischarging = isDischarging;
    }

    /**
     * Bays in the same block are ordered by cypInBlock alone, descending when discharging and
     * ascending when loading. For bays in different blocks, the order first depends on whether
     * both block letters pass equalOrLess. Every cypInBlock needs at least two characters and
     * berthNo at least one, or charAt/substring throw.
     */
    public int compare(YardCypBayDomain x, YardCypBayDomain y)
    {
        if(sameBlock(x, y)) {
            if(isDischarging) {
                return y.getCypInBlock().compareTo(x.getCypInBlock());
            }
            return x.getCypInBlock().compareTo(y.getCypInBlock());
        }
        int cmp = 0;
        boolean xok = equalOrLess(x);
        boolean yok = equalOrLess(y);
        if(xok && yok) {
            if(isDischarging) {
                return y.getCypInBlock().compareTo(x.getCypInBlock());
            }
            // When loading and both blocks pass the test, sort by block letter descending, then by
            // second character ascending. With berth "C", a bay in "B1" sorts before one in "A1".
            cmp = y.getCypInBlock().substring(0,1).compareTo(x.getCypInBlock().substring(0,1));
            if(cmp == 0) {
                cmp = x.getCypInBlock().substring(1,2).compareTo(y.getCypInBlock().substring(1,2));
            }
            return cmp;
        }
        // Reached when at least one of the two blocks fails equalOrLess. Discharging sorts by
        // block letter ascending, then by second character descending. Loading sorts by the whole
        // string ascending.
        if(isDischarging) {
            cmp = x.getCypInBlock().substring(0,1).compareTo(y.getCypInBlock().substring(0,1));
            if(cmp == 0) {
                cmp = y.getCypInBlock().substring(1,2).compareTo(x.getCypInBlock().substring(1,2));
            }
            return cmp;
        }
        return x.getCypInBlock().compareTo(y.getCypInBlock());
    }

    private boolean sameBlock(YardCypBayDomain x, YardCypBayDomain y) {
        return x.getCypInBlock().charAt(0) == y.getCypInBlock().charAt(0);
    }

    /**
     * Dual cycle excludes the berth's own letter. With berth "C", only A and B pass in dual cycle;
     * otherwise A, B and C pass.
     */
    private boolean equalOrLess(YardCypBayDomain t) {
        if(isDualcycle) {
            return t.getCypInBlock().charAt(0) < berthNo.charAt(0);
        }
        return t.getCypInBlock().charAt(0) <= berthNo.charAt(0);
    }
}

/************************* 이하 option 시작 *************************/

private String toBayString(int bay) {
    // Converts a 1-based bay index to its odd bay number, padded to two digits: 1 gives "01", 5
    // gives "09", 6 gives "11".
    bay = 2*bay - 1;
    return bay < 10? "0"+bay: Integer.toString(bay);
}

/**
 * Joins block and bay with a dash: "AB" and "03" give "AB-03".
 */
private String toStringBay(String blockCode, String BayNo) {
    StringBuilder blkBay = new StringBuilder();
    blkBay.append(blockCode).append("-").append(BayNo);
    return blkBay.toString();
}

/**
 * Returns null for null or empty input. Lengths 4, 5 and 10 are reformatted; any other length is
 * returned unchanged.
 */
private String toCheckedLocation(String pLoc) {
    String planLocation = null;

    if(NullChecker.isNullOrEmpty(pLoc)){
        return null;
    }
    else {
        if (pLoc.length() == 4) {
            // A 4-character location holds the block in its first two characters and the bay in
            // the next two. "AB03" becomes "AB-03" before the odd/even mapping.
            planLocation = toStringBay(pLoc.substring(0,2),pLoc.substring(2,4));
            if(isCont20) {
                planLocation = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(planLocation);
            }
            else {
                planLocation = AlgorAutoRehandlingLocationInfo.getMachineBlockEvenBay(planLocation);
            }
        }
        else if (pLoc.length() == 5){
            if(isCont20) {
                planLocation = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(pLoc);
            }
            else {
                planLocation = AlgorAutoRehandlingLocationInfo.getMachineBlockEvenBay(pLoc);
            }
        }
        else if (pLoc.length() == 10){
            if(isCont20) {
                planLocation = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(pLoc);
            }
            else {
                planLocation = AlgorAutoRehandlingLocationInfo.getMachineBlockEvenBay(pLoc);
            }
            // The first five characters are mapped as block-bay, the character at index 5 is
            // dropped, and characters 6 to 9 are appended after a new dash.
            planLocation = planLocation+"-"+pLoc.substring(6,10);
        }
        else {
            planLocation = pLoc;
        }
    }

    return planLocation;
}

/**
 * Builds "direction/fromRow/toRow/maxTier"; for example "L", 2, 6, 5 gives "L/2/6/5". Returns null
 * when the direction is null or empty or either row is not positive. maxPlanTier is not checked.
 */
private String toStringPlanBay(String rowDirect, int fromRow, int toRow, int maxPlanTier){
    if(NullChecker.fixNullString(rowDirect).equals("")){
        return null;
    }
    else {
        if(fromRow > 0 && toRow > 0) {
            StringBuilder planBayTlc = new StringBuilder();
            planBayTlc.append(rowDirect).append("/").append(String.valueOf(fromRow)).append("/").append(String.valueOf(toRow)).append("/").append(String.valueOf(maxPlanTier));
            return planBayTlc.toString();
        }
        else {
            return null;
        }
    }
}

// Default TerminalAreaCode DAO
private HashMap<String,String> getPlanTerminalAreaCode(String terminalCode){
    HashMap<String,String> rMap = algorYardPlanDao.getTerminalAreaCode(terminalCode);
    return rMap;
}

private HashMap<String,String> getPlanInterchangeBlock(){
    String interchangeBlock = "IC"; // Interchange Block Code
    HashMap<String,String> rMap = algorYardPlanDao.getInterchangeBlock(interchangeBlock);
    return rMap;
}

private HashMap<String,String> getPlanOutServiceLaneBerth(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    HashMap<String,String> rMap = algorYardPlanDao.getOutServiceLaneBerth(algorYardPlanParamDomain);
    return rMap;
}

private HashMap<String,String> getPlanInboundBerthNo(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    HashMap<String,String> rMap = algorYardPlanDao.getInboundBerthNo(algorYardPlanParamDomain);
    return rMap;
}

private HashMap<String,String> getPlanDummyVesel(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    HashMap<String,String> rMap = algorYardPlanDao.getDummyVesel(algorYardPlanParamDomain);
    return rMap;
}

private HashMap<String,String> getPlanPreAdvicePlanLocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) {
    HashMap<String,String> rMap = algorYardPlanDao.getPreAdvicePlanLocation(algorYardPlanParamDomain);
    return rMap;
}

private HashMap<String, String> getPlanNonArrivedPlanLocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) {
    HashMap<String,String> rMap = algorYardPlanDao.getNonArrivedPlanLocation(algorYardPlanParamDomain);
    return rMap;
}


private HashMap<String,String> getPlanSpecialPlanLocation(String specialType){
    HashMap<String,String> rMap = algorYardPlanDao.getSpecialPlanLocation(specialType);
    return rMap;
}

private HashMap<String, String> getPlanHazaConfirmLocation(String hazaRcvMode, String containerNo){
    HashMap<String, String> rMap = algorYardPlanDao.getHazaConfirmLocation(hazaRcvMode,containerNo);
    return rMap;
}

private HashMap<String, String> getPlanHazaInYardConfirmLocation(String containerNo,int contPoint){
    HashMap<String, String> rMap = algorYardPlanDao.getHazaInYardConfirmLocation(containerNo,contPoint);
    return rMap;
}

private ArrayList<HashMap<String, String>> getPlanInboundPlanLocation(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    ArrayList<HashMap<String,String>> rMapList = algorYardPlanDao.getInboundPlanLocation(algorYardPlanParamDomain);
    return rMapList;
}

private HashMap<String,String> getPlanWaitBlock(){
    String waitBlock   = "WT"; // Waiting Block Code
    HashMap<String,String> rMap = algorYardPlanDao.getWaitBlock(waitBlock);
    return rMap;
}

private void setPlanVirtualEquipment(String eqType){
    String autoMode = "V";
    ArrayList<HashMap<String,String>> rMapList = algorYardPlanDao.getVirtualEquipment(eqType,autoMode);

    // Only the first returned row is used. eqType "RS" fills virtualEq; any other value fills
    // tcVirtualEq.
    if (rMapList.size() > 0){
        HashMap<String, String> vMap = rMapList.get(0);
        if("RS".equals(eqType)) {
            virtualEq = vMap.get("virtualEq");
        }
        else {
            tcVirtualEq = vMap.get("virtualEq");
        }
    }
    else{
        // When no equipment matches, the field still gets a fixed default, so neither field stays
        // null after a call for its type.
        if("RS".equals(eqType)) {
            virtualEq = "RS309";
        }
        else {
            tcVirtualEq = "TC200";
        }
    }
}


private YardBlockDomain getPlanBlockInformation(String blockCode){
    YardBlockDomain rBlock = algorYardPlanDao.getBlockInformation(blockCode);
    return rBlock;
}

private List<YardBayDomain> getPlanBayInformation(String blockCode,String bayName){
    // A null bayName is passed on as bay 0.
    int bayNo = 0;
    if(bayName != null){
        bayNo = AlgorAutoRehandlingLocationInfo.getIndexBay(bayName);
    }
    List<YardBayDomain> rBayList = algorYardPlanDao.getBayInformation(blockCode, bayNo);
    return rBayList;
}

private List<YardBlockDomain> getPlanBlockInformationList(String tmlId){
    List<YardBlockDomain> rBlockList = algorYardPlanDao.getBlockTmlIdInformation(tmlId);
    return rBlockList;
}

private List<AlgorYardPlanJobStatInfoDomain> getPlanVirtualMachineCoverage(String eqType){
    List<AlgorYardPlanJobStatInfoDomain> rJobStatList = algorYardPlanDao.getVirtualMachineCoverage(eqType);
    return rJobStatList;
}

private List<AlgorYardPlanJobStatInfoDomain>  getPlanMachineCoverage(String virtual,String blockCode,String bayName) {
    List<AlgorYardPlanJobStatInfoDomain> rJobStatList = algorYardPlanDao.getMachineCoverage(virtual,blockCode,bayName);
    return rJobStatList;
}

private List<AlgorYardPlanJobStatInfoDomain>  getPlanAllocMachineCoverage(String virtual,String blockCode,String fromBayName,String toBayName){
    List<AlgorYardPlanJobStatInfoDomain> rAllocJobStatList = algorYardPlanDao.getAllocMachineCoverage(virtual,blockCode,fromBayName,toBayName);
    return rAllocJobStatList;
}

private YardMachineInfoDomain getPlanMachineInfo(String loadingMachine,String loadingBlock){
    YardMachineInfoDomain rMachine = algorYardPlanDao.getMachineInfo(loadingMachine,loadingBlock);
    return rMachine;
}

private YardAllocationRuleDomain getPlanYardAllocationRule(String contClass){
    YardAllocationRuleDomain rYardRule = algorYardPlanDao.getYardAllocationRule(contClass);
    return rYardRule;
}

private YardAllocationStrategyDomain getPlanYardAllocationStrategy(String terminalId){
    YardAllocationStrategyDomain rYardStrategy = algorYardPlanDao.getYardAllocationStrategy(terminalId);
    return rYardStrategy;
}

private JobTimeDomain getPlanYardArmgcJobTime(String terminalId){
    JobTimeDomain rJobTime = algorYardPlanDao.getYardArmgcJobTime(terminalId);
    return rJobTime;
}

private List<YardGrpFactorDomain> getPlanYardPlanGroupFactor(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    List<YardGrpFactorDomain> rdList = algorYardPlanDao.getYardPlanGroupFactor(algorYardPlanParamDomain);
    return rdList;
}

private  List<YardCypBayDomain> getPlanYardPlanBayInfo(String planClass,String planSeq, String tmlId){
    List<YardCypBayDomain> rdList = algorYardPlanDao.getYardPlanBayInfo(planClass,planSeq,tmlId);
    return rdList;
}

private List<YardCypBayDomain> getPlanYardPlanBayInfoSecond(String planClass,String planSeq, String tmlId, String firstLocation){
    String blockCode = AlgorAutoRehandlingLocationInfo.getBlock(firstLocation);
    String bayNo     = AlgorAutoRehandlingLocationInfo.getBayNo(firstLocation);
    // The odd bay is parsed as an int, so a non-numeric bay throws NumberFormatException.
    int    bayName   = Integer.parseInt(AlgorAutoRehandlingLocationInfo.getOddBay(bayNo));
    int    rowNo     = AlgorAutoRehandlingLocationInfo.getRow(firstLocation);

    List<YardCypBayDomain> rdList = algorYardPlanDao.getYardPlanSecondBayInfo(planClass, planSeq, tmlId, blockCode, bayName, rowNo);
    return rdList;
}

/**
 * Sort and merge key for row counts: row, then container size, then class. Entries equal on all
 * three are treated as one.
 */
static class PlanYardAllocRowComparator implements Comparator<AlgorYardPlanRowAllocDomain>{
    public int compare(AlgorYardPlanRowAllocDomain x, AlgorYardPlanRowAllocDomain y)
    {
        int cmp = x.getRow().compareTo(y.getRow());
        if(cmp == 0) {
            cmp = x.getContSize().compareTo(y.getContSize());
        }
        if(cmp == 0) {
            cmp = x.getContClass().compareTo(y.getContClass());
        }
        return cmp;
    }
}

/**
 * Groups rows by blockBay, creating the list for a new key. An empty rowList leaves the map
 * unchanged.
 */
private void mergePlanYardAllocRows(Map<String,List<AlgorYardPlanRowAllocDomain>> map, List<AlgorYardPlanRowAllocDomain> rowList) {
    PlanYardAllocRowComparator comparator = new PlanYardAllocRowComparator();
    if(rowList.size() > 0){
        for(AlgorYardPlanRowAllocDomain it : rowList){
            List<AlgorYardPlanRowAllocDomain> mergeList = map.get(it.getBlockBay());
            if(mergeList==null){
                mergeList = new ArrayList<AlgorYardPlanRowAllocDomain>();
                map.put(it.getBlockBay(),mergeList);
            }
            // A non-negative index means an entry with the same row, size and class already
            // exists. A negative one encodes the insertion point as ~index, which keeps the list
            // sorted.
            int index = Collections.binarySearch(mergeList,it,comparator);
            if(index>=0) {
                // A duplicate adds its count onto the entry already stored. That entry is the
                // first caller object inserted for the key, so that object is changed in place.
                AlgorYardPlanRowAllocDomain old = mergeList.get(index);
                old.setCount(old.getCount()+it.getCount());
            }
            else {
                mergeList.add(~index,it);
            }
        }
    }
}

/**
 * Gathers row counts for one block and bay/row range from several sources into gPlanBayRowStack.
 * Merging only adds counts, so the order of the sources does not change the totals.
 */
private void readPlanYardAllocRows(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow, String dedication){
    List<AlgorYardPlanRowAllocDomain> eachList;
    eachList = getPlanYardAllocRowCount(blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
    mergePlanYardAllocRows(gPlanBayRowStack, eachList);

    eachList = getPlanYardAllocMiyRowCount(blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
    mergePlanYardAllocRows(gPlanBayRowStack, eachList);

    // Dedication 설정되어 있으면 Non Dedication 반입예정 검색 안함.
    if(dedication == null) { //non-dedication space
        // Non-arrived, discharge and future counts are added only when no dedication is given. A
        // dedicated range uses just the first two sources.
        eachList = getPlanYardAllocNonArrRowCount(blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
        mergePlanYardAllocRows(gPlanBayRowStack, eachList);

        eachList = getPlanYardAllocDischargeRowCount(blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
        mergePlanYardAllocRows(gPlanBayRowStack, eachList);

        // Inbound future takes precedence; yard-user future is only checked when it is false. Both
        // vessel and voyage must be non-empty, or nothing is added.
        if(isInboundFuture) {  // virtual dedication
            if(!NullChecker.isNullOrEmpty(inboundVessel) && !NullChecker.isNullOrEmpty(inboundVoyage)){
                // Mode "U" when the inbound future is user-reserved, "D" otherwise.
                if(isInboundUserFuture){
                    eachList = getPlanYardAllocFutureDischargeRowCount("U",inboundVessel, inboundVoyage, blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
                }
                else {
                    eachList = getPlanYardAllocFutureDischargeRowCount("D",inboundVessel, inboundVoyage, blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
                }
                mergePlanYardAllocRows(gPlanBayRowStack, eachList);
            }
        }
        else if(isYardUserFuture) { // TRANSSHIPMENT / TSP Yard Action
            // Requires yardPlanParamDomain to be set. Type "P" reads pre-advice counts, any other
            // non-empty type reads future yard counts, and an empty type adds nothing.
            if("P".equals(NullChecker.fixNullString(yardPlanParamDomain.getYardFutureUserType()))) { // TSP / TRANSSHIPMENT 반입예약
                eachList = getPlanYardAllocFuturePreadviceRowCount(yardPlanParamDomain.getYardFutureUserType(), yardPlanParamDomain.getYardFutureUserCode(), blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
                mergePlanYardAllocRows(gPlanBayRowStack, eachList);
            }
            else if(!NullChecker.isNullOrEmpty(yardPlanParamDomain.getYardFutureUserType())) {
                eachList = getPlanYardAllocFutureYardRowCount(yardPlanParamDomain.getYardFutureUserType(), yardPlanParamDomain.getYardFutureUserCode(), blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
                mergePlanYardAllocRows(gPlanBayRowStack, eachList);
            }
        }
    }
}

// Block의 Bay별 Scatter List를 얻어 옴
private List<AlgorYardPlanScatterDomain>  getPlanYardAllocBayScatterCount(String blockCode, String fullEmpty){
    List<AlgorYardPlanScatterDomain>  rBayList = algorYardPlanDao.getYardAllocBayScatterCount(blockCode, fullEmpty);
    return rBayList;
}

// Block의 Bay별 miysu Scatter List를 얻어 옴
private List<AlgorYardPlanScatterDomain>  getPlanYardAllocMiyScatterCount(String blockCode,  String fullEmpty){
    List<AlgorYardPlanScatterDomain> rBayMiyList = algorYardPlanDao.getYardAllocMiyScatterCount(blockCode, fullEmpty);
    return rBayMiyList;
}

// Block의 Bay별 non-arr Scatter List를 얻어 옴
private List<AlgorYardPlanScatterDomain>  getPlanYardAllocNonArrScatterCount(String blockCode,  String fullEmpty){
    List<AlgorYardPlanScatterDomain> rBayMiyList = algorYardPlanDao.getYardAllocNonArrScatterCount(blockCode,fullEmpty);
    return rBayMiyList;
}

// Block의 Bay별 discharge Scatter List를 얻어 옴
private List<AlgorYardPlanScatterDomain>  getPlanYardAllocDischargeScatterCount(String blockCode,  String fullEmpty){
    List<AlgorYardPlanScatterDomain> rBayMiyList = algorYardPlanDao.getYardAllocDischargeScatterCount(blockCode,fullEmpty);
    return rBayMiyList;
}

// Block별 row 개수 List를 얻어 옴
private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    List<AlgorYardPlanRowAllocDomain> rRowList = algorYardPlanDao.getYardAllocRowCount(blockCode,  beforeEvenBay, afterEvenBay, fromRow,toRow);
    return rRowList;
}

// Block별 row 개수(MIYSU) List를 얻어 옴
private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocMiyRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    List<AlgorYardPlanRowAllocDomain> rRowMiyList = algorYardPlanDao.getYardAllocMiyRowCount( blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
    return rRowMiyList;
}

// Block별 row non-arr 개수 List를 얻어 옴
private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocNonArrRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    List<AlgorYardPlanRowAllocDomain> rRowMiyList = algorYardPlanDao.getYardAllocNonArrRowCount( blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
    return rRowMiyList;
}

private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocDischargeRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    List<AlgorYardPlanRowAllocDomain> rRowMiyList = algorYardPlanDao.getYardAllocDischargeRowCount( blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
    return rRowMiyList;
}

private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocFutureDischargeRowCount(String userMode, String inVessel, String inVoyage, String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    List<AlgorYardPlanRowAllocDomain> rRowMiyList = algorYardPlanDao.getYardAllocFutureDischargeRowCount( userMode,  inVessel,  inVoyage,  blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
    return rRowMiyList;
}

private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocFutureYardRowCount(String yardType, String yardOrderCode, String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    List<AlgorYardPlanRowAllocDomain> rRowMiyList = algorYardPlanDao.getYardAllocFutureYardRowCount( yardType,  yardOrderCode,  blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
    return rRowMiyList;
}

private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocFuturePreadviceRowCount(String yardType, String yardOrderCode, String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    List<AlgorYardPlanRowAllocDomain> rRowMiyList = algorYardPlanDao.getYardAllocFuturePreadviceRowCount( yardType,  yardOrderCode,  blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
    return rRowMiyList;
}

/************************* 이상 option 끝 *************************/

}
