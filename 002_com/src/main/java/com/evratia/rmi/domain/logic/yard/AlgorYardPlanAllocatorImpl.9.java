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
import com.evratia.rmi.domain.yard.YardNWBayDomain;
import com.evratia.rmi.domain.yard.YardNWRowDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Planning state lives in fields that every call reads and writes, so one instance serves one plan
 * at a time. Each public method returns the parameter domain it received, updated in place.
 */
public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService {
    private AlgorYardPlanDao algorYardPlanDao;
    
	private String terminalId = null;
	private String planJobType = null;
	private String directBlock = null;
	private String tcVirtualEq = null;
	private String virtualEq = null;
	private int planMaxTier = 0;
	private int planMaxTierScatter = 0;
	private int scatterMaxTier = 0;
    
    private List<AlgorYardPlanJobStatInfoDomain> gJobMachineList;
    private AlgorYardPlanJobStatInfoDomain gJobAllocatedMachine = null;			// 최종할당된 장치정보 
    private YardBlockDomain gPlanBlockInfo = null;								// 블록정보
    private YardAllocationRuleDomain gYardAllocationRule = null;				// 적치규칙
    private YardAllocationStrategyDomain gPlanYardStrategy = null;				// 야드전략
    private JobTimeDomain gJobTypeTime = null;									// 작업시간
    private String gMachineAllocTypeMode = null;								// 장치할당 MODE
	private Map<String, YardBlockDomain> gBlockMap = null;					// BLOCK  맵
	private Map<String, YardBayDomain>   gBayMap   = null;					// BAY    맵
	private boolean gPlanBayRowReaded = false;									// 스택배열 적재여부
	private Map<String, List<AlgorYardPlanRowAllocDomain>> gPlanBayRowStack = new HashMap<String, List<AlgorYardPlanRowAllocDomain>>(); // BLOCK-BAY         
	private Map<String, AlgorYardPlanScatterDomain>        gPlanBayScatterStack     = null;  // BLOCK-BAY  / 달리기배치계획
	private Map<String, AlgorYardPlanScatterDomain>        gPlanBayContScatterStack = null;  // BLOCK / 달리기배치계획
	private Map<String, List<YardNWBayDomain>> gPlanBayNoWorkZone = new HashMap<String, List<YardNWBayDomain>>();  // BLOCK
	private Map<String, List<YardNWRowDomain>> gPlanBayNoWorkTier = new HashMap<String, List<YardNWRowDomain>>();  // BLOCK-BAY
	private String planLocation  = null;		// 할당된 장치장 위치
	private String planMachine   = null;		// 할당된 장치명
	private String planGroupKeyClass = null;	// 계획그룹의  CLASS
	private String planGroupKeySeq   = null;	// 계획그룹의  그룹키
	private String planGroupingFactor = null;	// 계획그룹의 구분 요소
	private boolean isSecond = false;			// 2cycle 여부 
	private String firstBlock   = null;			// 1st cycle 의 block 
	private String firstInBlock = null;			// 1st cycle 의 inblock
	private boolean isFirstHeapZone = false;	// 1st cycle 의 heap zone 여부
	private boolean isInboundFuture = false;	// 장치할당대상에서 Inbound Information 사용 여부
	private boolean isInboundUserFuture = false;// 장치할당대상에서 미래입고신고 예약작업 여부
	private boolean isYardUserFuture = false;	// 장치할당대상에서 Yard User 작업 여부
	private boolean inYardCheck      = false;   // 반입의뢰 In-Yard 여부
	private String inboundVessel     = null;
	private String inboundVoyage     = null;
    boolean isInboundScattering  = false;
    boolean isScattering 		 = false;
    boolean isDischarging 		 = true;
    boolean isCont20      		 = true;
    boolean skipDualcyle  		 = false;  // dual cycle 생략 여부
    private String contFm        = null;
    private String contSize      = null;
    private String commodity	 = null;
    private String contType      = null;
    private String rfDir         = null;
    private String gClassMixRule = null;
    private String gPlanMixClass = null;
    private String gTmlId        = null;
    private String gBerthNo      = null;
    private String loadingArmgc         = null;
    private String loadingBlockBay      = null;
    private String loadingBlock         = null;
    private String loadingInBlock       = null;
    private int    dualCycleBayDistance = 0;		// 근접성원칙을 위한 거리

    private Set<Integer> gAvailableRows;			// 할당시 가용한 row 목록
    
    private YardCypBayDomain allocPlanBay = null;
    private AlgorYardPlanParamDomain yardPlanParamDomain = null;
    
    /**
     * 지정된 블록의 No Work Zone 정보를 반환한다.
     * @param blockCode
     * @return
     */
    private List<YardNWBayDomain> getPlanNoWorkBayRowZone(String blockCode) {
            // This uses containsKey rather than a null check, so a block whose query returned null
            // is cached as null and not queried again until initializePlanAllocation replaces the
            // map.
            if (!gPlanBayNoWorkZone.containsKey(blockCode)){
                List<YardNWBayDomain> rNoWorkBayZoneList = algorYardPlanDao.getNoWorkBayRowZone(blockCode);
                gPlanBayNoWorkZone.put(blockCode, rNoWorkBayZoneList);
            }
            return gPlanBayNoWorkZone.get(blockCode);
    }	

    /**
     * No Work Zone 구조의 티어 정보를 반환한다.
     * @param blockBay
     * @return
     */
	private List<YardNWRowDomain> getPlanNoWorkRowTier(String blockBay) {
        int bayNo = -1;
        // The cache is keyed by block-bay but filled per block. One query files rows under every
        // bay of the block that has rows, and a bay with no rows still returns null.
        if (!gPlanBayNoWorkTier.containsKey(blockBay)){
            String blockCode = AlgorAutoRehandlingLocationInfo.getBlock(blockBay);
            String bbay = null;
            List<YardNWRowDomain> rNoWorkTierList = algorYardPlanDao.getNoWorkRowTier(blockCode);
            if (rNoWorkTierList.size() > 0){
                for (YardNWRowDomain it : rNoWorkTierList){ 
                    // CdyYrowBay 는 2로 나뉘어진 값이므로 홀수 bay 번호로 환산한다.
                    // 같은 bay 에 여러 건이 있을 수 있으므로 List 로 구성한다.
                     bayNo = it.getCdyYrowBay() * 2 - 1;
                     // Example: a stored bay of 3 becomes odd bay 5, and 1 stays 1. Rows are filed
                     // under the packed key of that odd bay, not under the blockBay that was asked
                     // for.
                     bbay = AlgorAutoRehandlingLocationInfo.pack(blockCode, bayNo);
                    List<YardNWRowDomain> list = gPlanBayNoWorkTier.get(bbay);
                    if (list == null){
                        list = new ArrayList<YardNWRowDomain>();
                        gPlanBayNoWorkTier.put(bbay, list);
                    }
                    list.add(it);
                }
            }
        }
        return gPlanBayNoWorkTier.get(blockBay);
	}
	
	/*****************************************************************************************************************************
	 * 전용공간 계획 메서드
	 *****************************************************************************************************************************/
	/**
	 * 위험물전용공간 계획을 수립하고 장치할당을 요청한다.
	 * @param algorYardPlanParamDomain
	 * @param hazaMode
	 * @return
	 */
    public AlgorYardPlanParamDomain getDedicatdHazaPlanned(AlgorYardPlanParamDomain algorYardPlanParamDomain, String hazaMode){
        int jobTimeSec       = 0;
        int contPoint  = 0;
        String directCargo   = null;        
        String planErrorCode = null;
        String deadErrorCode  = null;
        HashMap<String, String>			gHazaMap = null;
        // A confirmed location for the hazard mode is looked up first. Only when there is none and
        // contPoint is above zero does the in-yard lookup run. A contPoint of zero or less skips
        // it.
        gHazaMap = getPlanHazaConfirmLocation(hazaMode, algorYardPlanParamDomain.getContainerNo());
        if (gHazaMap == null){
            contPoint = algorYardPlanParamDomain.getContPoint();
            if (contPoint > 0) gHazaMap = getPlanHazaInYardConfirmLocation(algorYardPlanParamDomain.getContainerNo(), contPoint);
        } 
        if (gHazaMap != null){
            String confirmLoc = gHazaMap.get("confirmLoc");
            String directCode = gHazaMap.get("direct");
            String imdgCode   = gHazaMap.get("imdg");
            String fireCode   = gHazaMap.get("fire");
            // Fire code "8" and direct code "D" both send the container to directBlock and mark it
            // as direct cargo.
            if ("8".equals(fireCode)){
            	planLocation = directBlock;
                directCargo  = "Y";
            } else if ("D".equals(directCode)){                                                                     //  직반입 인경우
                planLocation = directBlock;
                directCargo  = "Y";
            } else {
                // Only this branch copies the fire and IMDG codes to the domain. A non-empty
                // confirmLoc clears planLocation, which skips allocation below.
                algorYardPlanParamDomain.setFireCode(fireCode);
                algorYardPlanParamDomain.setImdg(imdgCode);
                if (!NullChecker.fixNullString(confirmLoc).equals("")){
                    planLocation = "";
                }
            }
            // planLocation is a field. When the branch above does not assign it, the value left by
            // an earlier call or by initialization decides whether allocation runs.
            if (!NullChecker.fixNullString(planLocation).equals("")){
                planLocation = this.toCheckedLocation(planLocation);
                // A dedicated-space error stops the plan before any machine is allocated.
                deadErrorCode = this.isDedicatedPossible(algorYardPlanParamDomain, planLocation);
                if (deadErrorCode != null) {
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, deadErrorCode);
                    return algorYardPlanParamDomain;
                }
                planMachine = this.allocateArmgc(planLocation, gMachineAllocTypeMode);
                if ( planMachine == null){
                    planErrorCode = "EY130";
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
                } else {
                    // gPlanBlockInfo is not assigned in this method, so it must already hold the
                    // planned block here, or this dereference fails.
                    gJobTypeTime = this.getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
                    // Job type "GI" takes the getGi() time, and every other job type takes
                    // getDs().
                    if ("GI".equals(planJobType)){
                        jobTimeSec = gJobTypeTime.getGi();
                    } else {
                        jobTimeSec = gJobTypeTime.getDs();
                    }
                    this.estJobOrderInfo(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec,directCargo);
                    this.allocatedPlanInfo(algorYardPlanParamDomain, planLocation, planMachine);
                }
                return algorYardPlanParamDomain;
            }
        }
        // When no hazard location is found, the domain comes back with no error code set.
        return algorYardPlanParamDomain;
    }

    /**
     * 미래사전신고 전용공간 계획을 수립하고 장치할당을 요청한다.
     * @param algorYardPlanParamDomain
     * @return
     */
    public AlgorYardPlanParamDomain getDedicatdPreAdvicedPlanned(AlgorYardPlanParamDomain algorYardPlanParamDomain){
        int jobTimeSec       = 0;
        String directCargo   = null;
        String planErrorCode = null;        
        String deadErrorCode  = null;
        HashMap<String, String>			gPreMap = this.getPlanPreAdvicePlanLocation(algorYardPlanParamDomain);
        if (gPreMap != null   ){
        	planLocation = gPreMap.get("preLocation");
        	// A preLocation of "N" means no location, so allocation is skipped.
        	if ("N".equals(planLocation)) {
        		planLocation = null;
        	}
            if (!NullChecker.fixNullString(planLocation).equals("")){
                planLocation = this.toCheckedLocation(planLocation);
                // 전용공간 가능 여부체크
                deadErrorCode = this.isDedicatedPossible(algorYardPlanParamDomain, planLocation);
                if (deadErrorCode != null) {
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, deadErrorCode);
                    return algorYardPlanParamDomain;
                }
                planMachine = this.allocateArmgc(planLocation, gMachineAllocTypeMode);
                if ( planMachine == null){
                    planErrorCode = "EY130";
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
                } else {
                    gJobTypeTime = this.getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
                    // This method always uses the getGi() time, whatever planJobType holds.
                    jobTimeSec = gJobTypeTime.getGi();
                    this.estJobOrderInfo(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec,directCargo);
                    this.allocatedPlanInfo(algorYardPlanParamDomain, planLocation, planMachine);
                }
                return algorYardPlanParamDomain;
            }
        }
        return algorYardPlanParamDomain;
    }
    
    
    /**
     * 미래예약반입의 전용공간 자동할당을 위하여 장치할당처리함.
     * @param algorYardPlanParamDomain
     * @return
     */
    public AlgorYardPlanParamDomain getDedicatdNonArrivedPlanned(AlgorYardPlanParamDomain algorYardPlanParamDomain){
        int jobTimeSec       = 0;
        String directCargo   = null;
        String planErrorCode = null;        
        String deadErrorCode  = null;
        HashMap<String, String>			gCllMap = this.getPlanNonArrivedPlanLocation(algorYardPlanParamDomain);
        if (gCllMap != null   ){
        	planLocation  = gCllMap.get("cllDirectPlanLoc");
            if (!NullChecker.fixNullString(planLocation).equals("")){
                // A value of "Y" means direct-in to directBlock. Any other non-empty value is used
                // as the location itself.
                if ("Y".equals(planLocation)){ // 직반입
                    planLocation = directBlock;
                    directCargo  = "Y";
                }
                planLocation = this.toCheckedLocation(planLocation);
                deadErrorCode = this.isDedicatedPossible(algorYardPlanParamDomain, planLocation);
                if (deadErrorCode != null) {
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, deadErrorCode);
                    return algorYardPlanParamDomain;
                }
                planMachine = this.allocateArmgc(planLocation, gMachineAllocTypeMode);
                if ( planMachine == null){
                    planErrorCode = "EY130";
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
                } else {
                    gJobTypeTime = this.getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
                    jobTimeSec = gJobTypeTime.getGi();               
                    this.estJobOrderInfo(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec,directCargo);
                    this.allocatedPlanInfo(algorYardPlanParamDomain, planLocation, planMachine);
                }
            }
        }
        return algorYardPlanParamDomain;
    }

    
    /**
     * 선사전용공간 계획을 수립하고 장치할당을 요청한다.
     * @param algorYardPlanParamDomain
     * @return
     */
    public AlgorYardPlanParamDomain getDedicatdInboundPlanned(AlgorYardPlanParamDomain algorYardPlanParamDomain){
        int jobTimeSec   = 0;
        String finalPod  = null;
        String directCargo = null;        
        String planErrorCode = null;        
        String deadErrorCode  = null;
        ArrayList<HashMap<String, String>> gInMap = this.getPlanInboundPlanLocation(algorYardPlanParamDomain);
        // gInMap must not be null. Only its first row is used.
        if (gInMap.size() > 0){
            HashMap<String, String> gMap = gInMap.get(0);
            finalPod = gMap.get("fpod");
            if ("TL".equals(algorYardPlanParamDomain.getContClass())){
                 // Only "" counts as an empty out-vessel here, so a null out-vessel still lets the
                 // final POD be set.
                 if (!"".equals(algorYardPlanParamDomain.getOutVessel()) && !NullChecker.isNullOrEmpty(finalPod)) {      // TL 이면 최종 POD 를 설정
                     algorYardPlanParamDomain.setPod(finalPod);
                 }
            }
        	planLocation  = gMap.get("direct");
            // The direct flag is read null-safely. Any value other than "Y" falls back to
            // inboundPlanLoc.
            if (NullChecker.fixNullString(planLocation).equals("Y")){ // 직반입 인경우
                planLocation = directBlock;
                directCargo  = "Y";
            } else {
                planLocation  = gMap.get("inboundPlanLoc");
            }
            if (!NullChecker.fixNullString(planLocation).equals("")){
                planLocation = this.toCheckedLocation(planLocation);
                 // 전용공간 가능 여부체크
                deadErrorCode = this.isDedicatedPossible(algorYardPlanParamDomain, planLocation);
                if (deadErrorCode != null) {
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, deadErrorCode);
                    return algorYardPlanParamDomain;
                }
                planMachine = this.allocateArmgc(planLocation, gMachineAllocTypeMode);
                if ( planMachine == null){
                	// [EY130] 장치 자동할당 실패 - 가용장치 배치결과 없음
                    planErrorCode = "EY130";
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
                } else {
                    gJobTypeTime = this.getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
                    jobTimeSec = gJobTypeTime.getDs();
                    this.estJobOrderInfo(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec,directCargo);
                    this.allocatedPlanInfo(algorYardPlanParamDomain, planLocation, planMachine);
                }
            }
        }
        return algorYardPlanParamDomain;
    }

    
	/**
	 * Dedicated 타입 공간에 대한 Special 전담계획을 수립한다.
	 * @param algorYardPlanParamDomain
	 * @return
	 */
    public AlgorYardPlanParamDomain getDedicatdSpecialPlanned(AlgorYardPlanParamDomain algorYardPlanParamDomain){
        int jobTimeSec       = 0;
        String directCargo   = null;        
        String planErrorCode = null;
        // The special type is fixed to "OD".
        String specialType   = "OD";
        HashMap<String, String> gSpecialMap = this.getPlanSpecialPlanLocation(specialType);
        if (gSpecialMap != null){
            planLocation  = gSpecialMap.get("specialLocation");
        } else {
            planLocation = "";
        }
        // Unlike the other dedicated plans, there is no isDedicatedPossible check. A missing
        // location is reported as EY180 instead of being passed over silently.
        if (!NullChecker.fixNullString(planLocation).equals("")){
            planLocation = this.toCheckedLocation(planLocation);
            planMachine = this.allocateArmgc(planLocation, gMachineAllocTypeMode);
            if ( planMachine == null){
                // [EY130] 장치 자동할당 실패 - 가용장치 배치결과 없음
                planErrorCode = "EY130";
                this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);                
            } else {
                gJobTypeTime = this.getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
                if ("GI".equals(planJobType)){
                    jobTimeSec = gJobTypeTime.getGi();
                } else {
                    jobTimeSec = gJobTypeTime.getDs();
                }
                this.estJobOrderInfo(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec,directCargo);
                this.allocatedPlanInfo(algorYardPlanParamDomain, planLocation, planMachine);
            }
        } else {
            planErrorCode = "EY180"; // 전담공간을 확인할수 없습니다.
            this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
        }
        return algorYardPlanParamDomain;
    }

    
    /**
     * 선박작업의 전담계획을 수립한다.
     * @param algorYardPlanParamDomain
     * @return
     */
    public AlgorYardPlanParamDomain getDedicatdApronPlanned(AlgorYardPlanParamDomain algorYardPlanParamDomain){
        int jobTimeSec       = 0;
        String directCargo   = null;        
        String planErrorCode = null; 
        YardBlockDomain apronVirtualBlock ;
        
        // 블록 용도가 AP 인 전담블록만 허용한다.
        apronVirtualBlock = this.getPlanBlockInformation(AlgorAutoRehandlingLocationInfo.getBlock(planLocation));
        if (apronVirtualBlock == null){
    		planErrorCode = "EY190";
            this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
            return algorYardPlanParamDomain;        	
        } else if ("AP".equals(apronVirtualBlock.getCdyYblkUsage())) {
        } else {
    		planErrorCode = "EY190";
            this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
            return algorYardPlanParamDomain;
        }
        planMachine = this.allocateArmgc(planLocation, gMachineAllocTypeMode);
        if ( planMachine == null){
            // [EY130] 장치 자동할당 실패 - 가용장치 배치결과 없음
            planErrorCode = "EY130";
            this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);                
        } else {
            gJobTypeTime = this.getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
            // Apron plans always use the discharge time.
            jobTimeSec = gJobTypeTime.getDs();
            this.estJobOrderInfo(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec,directCargo);
            this.allocatedPlanInfo(algorYardPlanParamDomain, planLocation, planMachine);
        }
        return algorYardPlanParamDomain;
    }
	
	
	/**
	 * 위험물, 미래사전신고, 선사전용공간 계획을 위하여 사이즈가 맞는지 그리고 가용공간이 있는지를 확인한다.
	 * @param algorYardPlanParamDomain
	 * @param dedicatedPlanLoc
	 * @return 오류코드, 가능하면 null
	 */
    private String isDedicatedPossible(AlgorYardPlanParamDomain algorYardPlanParamDomain, String dedicatedPlanLoc) {
        String dedicatedErrorCode = null;
        String dBlock      = null;
        String dBlockBay   = null;
        // A null or empty location is reported as possible (null).
        if (NullChecker.isNullOrEmpty(dedicatedPlanLoc)) return null;
        // Locations of four characters or fewer are treated as block-only and pass without any
        // check. Unknown blocks pass too, because the method returns null for them.
        if (dedicatedPlanLoc.length() > 4) { // 블록보다 상세한 위치인 경우만 확인
            dBlock   = AlgorAutoRehandlingLocationInfo.getBlock(dedicatedPlanLoc);
            dBlockBay= AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(dedicatedPlanLoc);
            // gBlockMap is replaced by a map holding only this block, so entries from earlier
            // planning in the same run are dropped.
            gBlockMap = new HashMap<String, YardBlockDomain>();
            YardBlockDomain yBlockDomain = this.getPlanBlockInformation(dBlock);
            if (yBlockDomain == null){
                return null;
            } else {
                // 맵에 블록 설정   
                gBlockMap.put(yBlockDomain.getCdyYblkBlock(), yBlockDomain);
                // 블록 정보를 CypBayDomain 으로 변환
                YardCypBayDomain planBay = new YardCypBayDomain();
		        planBay.setCypBayBlock(dBlock);
		        planBay.setCypInBlock(yBlockDomain.getCdyYblkInblock());
		        planBay.setCypBayFrombay(this.toBayString(yBlockDomain.getCdyYblkBaystart()));
		        planBay.setCypBayTobay(this.toBayString(yBlockDomain.getCdyYblkBayend()));
		        planBay.setCypBayBaydirection(yBlockDomain.getCdyYblkBaydirect());
		        planBay.setCypBayFromrow(1);
		        planBay.setCypBayTorow(yBlockDomain.getCdyYblkRowmax());
		        planBay.setCypBayRowdirection(yBlockDomain.getCdyYblkRowdirect());
                // 스태킹 적재
                gPlanBayRowReaded = false;
                this.readPlanBayRowStack(planBay, "D");
                // stack 사이즈 확인
                if (!this.stackSizeEnabled(dBlockBay, contSize)){
                    dedicatedErrorCode = "EY210"; // 전담공간의 사이즈 불일치
                    return dedicatedErrorCode;
                }
                if (!this.existsAllocationSpace(planBay, dBlockBay)) {
                    dedicatedErrorCode = "EY211"; // 전담공간에 가용공간 없음
                    return dedicatedErrorCode;
                }
                return dedicatedErrorCode;
            }
        }
        return null;
    }
    
	
    /**
     * 본선작업대기 계획을 수립한다.
     * @param dischargeDomain
     * @return
     */
	private AlgorYardPlanParamDomain getDischargeWaitPlan(AlgorYardPlanParamDomain dischargeDomain) {		
        int priorTotalJobTime = 60;
        int jobTimeSec = 60 * 3;		// 기본 작업시간(초)
        String waitingBlock = null;
        String rCurrentDateTime = null;
        String jobEtwDateTime = null;
        String jobEtcDateTime = null;
        
        HashMap<String, String>			gWaitMap = this.getPlanWaitBlock();
        if (gWaitMap != null){
        	// When the map exists but has no waitingBlock entry, the block is null rather than
        	// "WT".
        	waitingBlock = gWaitMap.get("waitingBlock");
        } else {
        	waitingBlock = "WT";
        }
        this.gPlanBlockInfo = this.getPlanBlockInformation(waitingBlock);        
        if (gPlanBlockInfo != null) {
            gJobTypeTime =  this.getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
            jobTimeSec = gJobTypeTime.getDs();
        }        
        rCurrentDateTime = DateTimeUtil.getDayMilliSeqTime();
        // ETW is the current time shifted by priorTotalJobTime (60), and ETC is ETW shifted by
        // jobTimeSec. That is 180 by default, or the block's discharge time when the block is
        // found.
        jobEtwDateTime  = DateTimeUtil.gapDayTime(rCurrentDateTime.substring(0, 14), priorTotalJobTime);
        jobEtcDateTime = DateTimeUtil.gapDayTime(jobEtwDateTime, jobTimeSec); 
        dischargeDomain.setJobDirect(null);
        dischargeDomain.setJobBNumber("0");
        // 전체 작업시간 설정
        dischargeDomain.setJobEtwDate(jobEtwDateTime.substring(0, 8));
        // rCurrentDateTime must be at least 17 characters: 8 of date, 6 of time, then 3 more
        // digits. Only the ETW time gets those last 3 appended, while the ETC time keeps 6.
        dischargeDomain.setJobEtwTime(jobEtwDateTime.substring(8, 14) + rCurrentDateTime.substring(14, 17));
        dischargeDomain.setJobEtcDate(jobEtcDateTime.substring(0, 8));
        dischargeDomain.setJobEtcTime(jobEtcDateTime.substring(8, 14));
        dischargeDomain.setJobSecond(Integer.toString(jobTimeSec));
        dischargeDomain.setJobStatus("Q");
        // 대기블록과 가상장치로 할당 정보 설정
        this.allocatedPlanInfo(dischargeDomain, waitingBlock, this.virtualEq);
        return dischargeDomain;
	}

	/*****************************************************************************************************************************
	 * 초기화 처리 메서드
	 *****************************************************************************************************************************/
	/**
	 * Instance 초기화처리를 한다.
	 */
    private void initializePlanAllocation() {
		this.terminalId = null;
	    this.planJobType = null;
	    this.directBlock = null;
	    this.planMaxTier = 0;
	    this.tcVirtualEq = null;
	    this.virtualEq   = null;
	    // Initialization sets this to 4, while the field declaration gives 0. An instance used
	    // before initialization therefore sees 0.
	    this.planMaxTierScatter = 4;
		this.scatterMaxTier = 0;
        this.gJobMachineList = null;
        this.gJobAllocatedMachine = null;
        this.gPlanBlockInfo = null;
        this.gYardAllocationRule = null;
        this.gPlanYardStrategy = null;
        this.gJobTypeTime = null;
        this.gMachineAllocTypeMode = null;
        this.gBlockMap = null;
        this.gBayMap = null;
		this.gPlanBayRowReaded = false;
		// The caches are rebuilt as new maps so that no block or bay data carries over from one
		// plan to the next.
		this.gPlanBayRowStack = new HashMap<String, List<AlgorYardPlanRowAllocDomain>>(); // BLOCK-BAY
		this.gPlanBayScatterStack     = null;  // BLOCK-BAY  / 달리기배치계획
		this.gPlanBayContScatterStack = null;  // BLOCK / 달리기배치계획
		this.gPlanBayNoWorkZone = new HashMap<String, List<YardNWBayDomain>>();
		this.gPlanBayNoWorkTier = new HashMap<String, List<YardNWRowDomain>>();   
        this.planLocation = null;
		this.planMachine = null;
		this.planGroupKeyClass = null;
		this.planGroupKeySeq   = null;
		this.planGroupingFactor = null;
		this.isSecond  = false;
		this.firstBlock = null;
		this.firstInBlock = null;
		this.isFirstHeapZone  = false;
		this.skipDualcyle     = false;
		this.isInboundFuture  = false;
        this.isInboundUserFuture = false;
        this.isYardUserFuture    = false;
		this.inYardCheck   = false;
		this.inboundVessel = null;
		this.inboundVoyage = null;
        this.isInboundScattering  = false;
        this.isScattering = false;
        this.isDischarging = true;
        this.isCont20 = true;
		this.contFm = null;
		this.contSize= null;
		this.commodity = null;
		this.contType= null;
        this.rfDir = null;
        this.gClassMixRule = null;
        this.gPlanMixClass = null;
        this.gTmlId = null;
        this.gBerthNo = null;
        this.loadingArmgc = null;
        this.loadingInBlock = null;
        this.loadingBlockBay = null;
        this.loadingBlock = null;
        this.dualCycleBayDistance = 0;
        gAvailableRows = null;
        this.allocPlanBay = null;
        this.yardPlanParamDomain = null;
	}
	
    
}
