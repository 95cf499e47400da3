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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Yard plan allocator. Holds the allocation state fields and the entry points
 * that choose and run an allocation for a yard plan request (future, user
 * future, location and discharge/gate-in/null/machine paths).
 */
public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService {

	private AlgorYardPlanDao algorYardPlanDao;
	private AlgorYardPlanBayLocService algorYardPlanBayLocService;

	public void setAlgorYardPlanDao(AlgorYardPlanDao algorYardPlanDao) {
		this.algorYardPlanDao = algorYardPlanDao;
	}

	public void setAlgorYardPlanBayLocService(AlgorYardPlanBayLocService algorYardPlanBayLocService) {
		this.algorYardPlanBayLocService = algorYardPlanBayLocService;
	}

	/**
	 * This area code is used only to look up the terminal id when a request carries no bond area.
	 */
	private String terminalCode = "TML_CY";
	private String terminalId = null;
	private String inboundRowDirect = "BT";

	private String planJobType = null;
	private String directBlock = null;
	private String tcVirtualEq = null;
	private String virtualEq = null;

	private int planMaxTier = 0;
	private int planMaxTierScatter = 0;
	private int scatterMaxTier = 0;

	private List<AlgorYardPlanJobStatInfoDomain> gJobMachineList;
	private AlgorYardPlanJobStatInfoDomain gJobAllocatedMachine = null;
	private YardBlockDomain gPlanBlockInfo = null;

	private YardAllocationRuleDomain gYardAllocationRule = null;
	private YardAllocationStrategyDomain gPlanYardStrategy = null;

	private JobTimeDomain gJobTypeTime = null;
	private String gMachineAllocTypeMode = null;
	private Map<String, YardBlockDomain> gBlockMap = null;
	private Map<String, YardBayDomain> gBayMap = null;
	private boolean gPlanBayRowReaded = false;

	private Map<String, List<AlgorYardPlanRowAllocDomain>> gPlanBayRowStack = new HashMap<String, List<AlgorYardPlanRowAllocDomain>>();
	private Map<String, AlgorYardPlanScatterDomain> gPlanBayScatterStack = null;
	private Map<String, AlgorYardPlanScatterDomain> gPlanBayContScatterStack = null;

	private Map<String, List<YardNWBayDomain>> gPlanBayNoWorkZone = new HashMap<String, List<YardNWBayDomain>>();
	private Map<String, List<YardNWRowDomain>> gPlanBayNoWorkTier = new HashMap<String, List<YardNWRowDomain>>();

	private enum JobType {LD, MI, MO, GO, LC, GC};
	/** 기준 Allocation Plan Bay */
	private YardCypBayDomain allocPlanBay = null;
	private AlgorYardPlanParamDomain yardPlanParamDomain = null;

	private Set<Integer> gAvailableRows;

	public boolean isReefer() {
		// The commodity must be non-empty when it is not null, because substring(0,1) throws on an
		// empty string. Any code starting with "R" counts as reefer.
		return commodity != null && "R".equals(commodity.substring(0,1));
	}

	public boolean isHazardous() {
		// Any code starting with "H" counts as hazardous. "MH" is matched only as the whole code.
		return commodity != null && ("H".equals(commodity.substring(0,1)) || "MH".equals(commodity));
	}

	public boolean isRfFwd() {
		return rfDir != null && "F".equals(rfDir);
	}

	public int getDualCycleBayDistance() {
		return dualCycleBayDistance;
	}

	public void setDualCycleBayDistance(int dualCycleBayDistance) {
		this.dualCycleBayDistance = dualCycleBayDistance;
	}

	public AlgorYardPlanParamDomain getDischargeFutureAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain, String userMode) {

		// Plan state lives in instance fields. Each entry point resets it first and then fills it
		// before allocating, so these steps must stay in this order.
		initializePlanAllocation();

		// Only "U" marks a user future. Any other value, including null, clears the flag.
		if("U".equals(userMode)) {
			isInboundUserFuture = true;
		}else {
			isInboundUserFuture = false;
		}

		isInboundFuture = true;
		inboundVessel = NullChecker.fixNullString(algorYardPlanParamDomain.getInVessel());
		inboundVoyage = NullChecker.fixNullString(algorYardPlanParamDomain.getInVoyage());

		try {
			// A null or empty bond area is replaced by the looked-up terminal id and written back
			// into the request, so later steps see it too. If the lookup returns null, the id
			// stays empty or null.
			terminalId = algorYardPlanParamDomain.getBondArea();
			if(NullChecker.fixNullString(terminalId).equals("")) {
				HashMap<String, String> gMap = this.getPlanTerminalAreaCode(terminalCode);
				if(gMap != null) {
					terminalId = gMap.get("terminalId");
					algorYardPlanParamDomain.setBondArea(terminalId);
				}
			}
			planJobType = NullChecker.fixNullString(algorYardPlanParamDomain.getJobType());
			gMachineAllocTypeMode = "C";
			gYardAllocationRule = this.getPlanYardAllocationRule(algorYardPlanParamDomain.getAllocRuleClass());
			gPlanMixClass = algorYardPlanParamDomain.getAllocPlanMixClass();
			// Both virtual equipment kinds are set before any allocation path runs, including the
			// S1 early return.
			this.setPlanVirtualEquipment("RS");
			this.setPlanVirtualEquipment("TC");

			// no working container 인 경우 처리
			if("S1".equals(algorYardPlanParamDomain.getContClass()) ) {
				// S1 returns a wait plan at once. It skips the weekday and time stamping below and
				// returns no plan group keys.
				return getDischargeWaitPlan(algorYardPlanParamDomain);
			}
			if("S2".equals(algorYardPlanParamDomain.getContClass()) ) {
				// S2 with no outbound vessel reuses the inbound vessel and voyage as outbound.
				if(NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getOutVessel())) {
					algorYardPlanParamDomain.setOutVessel(algorYardPlanParamDomain.getInVessel());
					algorYardPlanParamDomain.setOutVoyage(algorYardPlanParamDomain.getInVoyage());
				}
			}

			// The weekday and time are stamped before allocating, so the allocation sees them.
			algorYardPlanParamDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay()));
			algorYardPlanParamDomain.setCurrentTime(DateTimeUtil.getTimeStr());
			algorYardPlanParamDomain = this.getDischargeTypeAllocation(algorYardPlanParamDomain);
			// Group keys are set during allocation and read back here. fixNullString keeps the
			// returned values non-null.
			algorYardPlanParamDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
			algorYardPlanParamDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
			algorYardPlanParamDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
			return algorYardPlanParamDomain;
		}catch(Exception e) {
		}
		// Any exception above is swallowed and reported only as EY300. If it is thrown after line
		// 145, the mark goes on the domain returned by the allocation rather than the caller's
		// original.
		this.nonAllocatedPlanInfo(algorYardPlanParamDomain, "EY300");
		return algorYardPlanParamDomain;
	}


	public AlgorYardPlanParamDomain getYardUserFutureAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) {

		initializePlanAllocation();

		isYardUserFuture = true;

		// A null user type counts as not "P", so the in-yard check is switched on.
		if(!"P".equals(NullChecker.fixNullString(algorYardPlanParamDomain.getYardFutureUserType()))){
			inYardCheck = true;
		}

		try {
			terminalId = algorYardPlanParamDomain.getBondArea();
			if(NullChecker.fixNullString(terminalId).equals("")) {
				HashMap<String, String> gMap = this.getPlanTerminalAreaCode(terminalCode);
				if(gMap != null) {
					terminalId = gMap.get("terminalId");
					algorYardPlanParamDomain.setBondArea(terminalId);
				}
			}
			planJobType = NullChecker.fixNullString(algorYardPlanParamDomain.getJobType());
			gMachineAllocTypeMode = "C";
			gYardAllocationRule = this.getPlanYardAllocationRule(algorYardPlanParamDomain.getAllocRuleClass());
			gPlanMixClass = algorYardPlanParamDomain.getAllocPlanMixClass();

			this.setPlanVirtualEquipment("RS");
			this.setPlanVirtualEquipment("TC");

			// Here the stamping happens for every job type, before the branch.
			algorYardPlanParamDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay()));
			algorYardPlanParamDomain.setCurrentTime(DateTimeUtil.getTimeStr());
			if("GI".equals(planJobType)){
				algorYardPlanParamDomain = getGateInTypeAllocation(algorYardPlanParamDomain);
				algorYardPlanParamDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
				algorYardPlanParamDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
				algorYardPlanParamDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
				return algorYardPlanParamDomain;
			}else if("DS".equals(planJobType)){
				// no working container
				if ("S1".equals(algorYardPlanParamDomain.getContClass())) {
					return getDischargeWaitPlan(algorYardPlanParamDomain);
				}
				if ("S2".equals(algorYardPlanParamDomain.getContClass())) {
					if (NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getOutVessel())) {
						algorYardPlanParamDomain.setOutVessel(algorYardPlanParamDomain.getInVessel());
						algorYardPlanParamDomain.setOutVoyage(algorYardPlanParamDomain.getInVoyage());
					}
				}
				algorYardPlanParamDomain = getDischargeTypeAllocation(algorYardPlanParamDomain);
				algorYardPlanParamDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
				algorYardPlanParamDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
				algorYardPlanParamDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
				return algorYardPlanParamDomain;
			}
			// Job types other than GI and DS return the request unchanged, with no allocation and
			// no error code.
			return algorYardPlanParamDomain;
		}catch(Exception e) {
		}
		this.nonAllocatedPlanInfo(algorYardPlanParamDomain, "EY300");
		return algorYardPlanParamDomain;
	}


	public AlgorYardPlanParamDomain getYardLocationAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) {

		initializePlanAllocation();
		try {
			terminalId = algorYardPlanParamDomain.getBondArea();
			if(NullChecker.fixNullString(terminalId).equals("")) {
				HashMap<String, String> gMap = this.getPlanTerminalAreaCode(terminalCode);
				if(gMap != null) {
					terminalId = gMap.get("terminalId");
					algorYardPlanParamDomain.setBondArea(terminalId);
				}
			}
			planJobType = NullChecker.fixNullString(algorYardPlanParamDomain.getJobType());
			gMachineAllocTypeMode = "C";
			gYardAllocationRule = this.getPlanYardAllocationRule(algorYardPlanParamDomain.getAllocRuleClass());
			gPlanMixClass = algorYardPlanParamDomain.getAllocPlanMixClass();

			this.setPlanVirtualEquipment("RS");
			this.setPlanVirtualEquipment("TC");

			// Gate In 타입의 장치지역 할당 계획
			if ("GI".equals(planJobType)) {
				// In this method the weekday and time are stamped only on the GI and DS paths. The
				// null and machine paths do not get them.
				algorYardPlanParamDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay()));
				algorYardPlanParamDomain.setCurrentTime(DateTimeUtil.getTimeStr());
				AlgorYardPlanParamDomain yardAllocDomain = getGateInTypeAllocation(algorYardPlanParamDomain);
				yardAllocDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
				yardAllocDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
				yardAllocDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
				return yardAllocDomain;
			} else if ("DS".equals(planJobType)) {
				// no working container
				if ("S1".equals(algorYardPlanParamDomain.getContClass()) ) {
					return getDischargeWaitPlan(algorYardPlanParamDomain);
				}
				if ("S2".equals(algorYardPlanParamDomain.getContClass()) ) {
					if(NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getOutVessel())) {
						algorYardPlanParamDomain.setOutVessel(algorYardPlanParamDomain.getInVessel());
						algorYardPlanParamDomain.setOutVoyage(algorYardPlanParamDomain.getInVoyage());
					}
				}
				algorYardPlanParamDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay()));
				algorYardPlanParamDomain.setCurrentTime(DateTimeUtil.getTimeStr());
				AlgorYardPlanParamDomain dischargeDomain = getDischargeTypeAllocation(algorYardPlanParamDomain);
				dischargeDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
				dischargeDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
				dischargeDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
				// 미 할당 된 경우 Wait Plan 처리 (User Future 제외)
				if(!NullChecker.isNullOrEmpty(dischargeDomain.getRetErrorCode())) {
					if(isYardUserFuture) {
						return dischargeDomain;
					}else {
						return getDischargeWaitPlan(dischargeDomain);
					}
				}

				return dischargeDomain;
			} else if ("".equals(planJobType)) {
				// 가상 빈컨테이너 에 대한 계획
				return getNullTypeAllocation(algorYardPlanParamDomain);
			} else {

				gMachineAllocTypeMode = "C";
				// Every other job type goes to machine allocation.
				return getMachineTypeAllocation(algorYardPlanParamDomain);
			}
		}catch(Exception e) {
		}
		this.nonAllocatedPlanInfo(algorYardPlanParamDomain, "EY300");
		return algorYardPlanParamDomain;
	}

	private String planLocation = null;
	private String planMachine = null;
	/**
	 * These fields are filled by the allocation and copied into the Ret* fields of the returned
	 * domain.
	 */
	private String planGroupKeyClass = null;
	private String planGroupKeySeq = null;
	private String planGroupingFactor = null;

	private boolean isSecond = false;
	private String firstBlock = null;
	private String firstInBlock = null;

	private boolean isFirstHeapZone = false;
	private boolean isInboundFuture = false;
	private boolean isInboundUserFuture = false;
	private boolean isYardUserFuture = false;

	// job 존재 Container Yard 사용 여부
	private boolean inYardCheck = false;

	private String inboundVessel = null;
	private String inboundVoyage = null;

	boolean isInboundScattering = false;
	boolean isScattering = false;
	boolean isDischarging = true;
	boolean isCont20 = true;
	boolean skipDualcyle = false;

	private String contFm = null;
	private String contSize = null;
	private String commodity = null;
	private String contType = null;
	private String rfDir = null;

	private String gClassMixRule = null;
	private String gPlanMixClass = null;
	private String gTmlId = null;
	private String gBerthNo = null;

	private String loadingArmgc = null;
	private String loadingBlockBay = null;
	private String loadingBlock = null;
	private String loadingInBlock = null;

	private int dualCycleBayDistance = 0;

}
