/*
 * Allocates a yard slot and a handling machine for one container request and writes the location,
 * machine, error code and estimated job times back into the request object. Each public entry
 * point resets every instance field, resolves the terminal, allocation rule and virtual equipment,
 * then dispatches by job type to a gate-in, discharge, null-type or machine-type flow. The gate-in
 * and discharge flows first try dedicated spaces (hazardous, pre-advice, non-arrived, inbound,
 * special, apron), then search either whole blocks in scattering mode or the plan bays of each
 * group factor. In that search candidate machines are ranked by workload and bays are walked until
 * one passes the stack-size, reefer and free-room checks. Block and bay maps, row occupancy,
 * scatter stacks and no-work caches are instance fields filled through the DAO, so the state
 * belongs to one request at a time and initializePlanAllocation must run before each allocation.
 */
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
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import java.util.Iterator;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.util.StringHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

/*
 * Yard plan allocator. Holds the allocation state fields and the entry points
 * that choose and run an allocation for a yard plan request (future, user
 * future, location and discharge/gate-in/null/machine paths).
 */
public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService {

	/**
	 * DAO behind every getPlan* helper (blocks, bays, machine coverage, strategy, job times, row
	 * counts); it is injected through the setter below and must be set before any allocation call.
	 */
	private AlgorYardPlanDao algorYardPlanDao;
	/**
	 * Service that turns a chosen block-bay into a full row/tier location (getPlanRowTierLocation)
	 * and resolves target locations for getPlanTargetLocation.
	 */
	private AlgorYardPlanBayLocService algorYardPlanBayLocService;

	public void setAlgorYardPlanDao(AlgorYardPlanDao algorYardPlanDao) {
		this.algorYardPlanDao = algorYardPlanDao;
	}

	public void setAlgorYardPlanBayLocService(AlgorYardPlanBayLocService algorYardPlanBayLocService) {
		this.algorYardPlanBayLocService = algorYardPlanBayLocService;
	}

	/**
	 * Key handed to getTerminalAreaCode when the request has no bond area, so that a default
	 * terminal id can be read and written back into the request.
	 */
	private String terminalCode = "TML_CY";
	/**
	 * Set per request from the bond area or the default terminal, then replaced by the lane or
	 * berth terminal id once one is found; scattering, strategy and block-list queries all use it.
	 */
	private String terminalId = null;  // 복수터미널 구분 터미널 ID
	/**
	 * Row direction stamped into plan bays that are built here (scattering, dual cycle) unless the
	 * plan mix class is XZ, in which case the block's own row direction is used.
	 */
	private String inboundRowDirect = "BT";

	/**
	 * Job type copied from the request: GI and DS choose the gate-in and discharge flows, an empty
	 * value chooses the null-type flow, and any other value goes through the JobType enum in the
	 * machine-type flow.
	 */
	private String planJobType = null;  // 작업구분
	/**
	 * Interchange block read through getPlanInterchangeBlock, or "IN" when none is returned;
	 * direct-cargo cases in the dedicated plans use it as the plan location.
	 */
	private String directBlock = null;  // Interchange Block
	/**
	 * Filled by setPlanVirtualEquipment("TC"); allocateArmgc returns it when no real machine
	 * covers a block whose virtual flag is empty or anything other than V or M.
	 */
	private String tcVirtualEq = null;  // TC Virtual EQ Type
	/**
	 * Filled by setPlanVirtualEquipment("RS"); returned by allocateArmgc for V or M blocks without
	 * machines, and used as the machine of a wait-block plan.
	 */
	private String virtualEq = null;  // RTGC/RMGC Virtual EQ Type

	/**
	 * Tier cap passed to existsAllocationSpace and to the bay location service. Group-factor
	 * searches set it from each group, and scattering sets it from planMaxTierScatter; zero means
	 * the bay's default tier is used.
	 */
	private int planMaxTier = 0;  // Plan 적층단 수
	/**
	 * Tier used in scattering mode; initializePlanAllocation sets it to 4, and only a positive
	 * strategy scatter tier replaces it.
	 */
	private int planMaxTierScatter = 0;  // Discharge Scattering 시 적용 적층단 수
	/**
	 * Scatter tier as read from the strategy, kept so that a zero or negative value can leave
	 * planMaxTierScatter at its default.
	 */
	private int scatterMaxTier = 0;  // Discharge Scattering 시 적층단 수

	/**
	 * Machines covering the block-bay, filled by fillJobStats and sorted by allocateArmgc;
	 * estJobOrderInfo takes its first entry as the machine whose queue sets the wait time.
	 */
	private List<AlgorYardPlanJobStatInfoDomain> gJobMachineList;
	/**
	 * Machine picked by allocateYard or avaiableSameBlockBay; estAllocatedJobOrderMachine reads
	 * it, and a null value makes that method fall back to virtual-machine timing.
	 */
	private AlgorYardPlanJobStatInfoDomain gJobAllocatedMachine = null;  // 최종할당된 장치정보
	/**
	 * Block read by allocateArmgc or getDischargeWaitPlan; later steps read its terminal id for
	 * job times, its block number for the job order, and its bay end in validateCoverage.
	 */
	private YardBlockDomain gPlanBlockInfo = null;  // Plan 블록 정보

	/**
	 * Rule read per request by allocation class; its machine quantity and DS/GO penalty feed the
	 * workload comparators, and a null rule gives quantity 0 and penalty 1.
	 */
	private YardAllocationRuleDomain gYardAllocationRule = null;  // 적치규칙
	/**
	 * Strategy of the current terminal; decides scattering, inbound scattering, class mix, scatter
	 * tier, touching-zone width and whether virtual machines may stand in.
	 */
	private YardAllocationStrategyDomain gPlanYardStrategy = null;  // Allocation

	/**
	 * Job times per job type for the terminal of the chosen block; the flows read the GI, DS or
	 * other job seconds from it before estimating wait and completion times.
	 */
	private JobTimeDomain gJobTypeTime = null;  // Plan 타입별 적용 작업 시간
	/**
	 * Either "C" or "J": C makes coverage trimming and machine sorting use current positions, J
	 * makes them use estimated positions.
	 */
	private String gMachineAllocTypeMode = null;  // Machine AllocMode
	/**
	 * Blocks seen by the current search, keyed by block code; each search rebuilds it, and
	 * selectBlockBay expects the plan block to be present.
	 */
	private Map<String, YardBlockDomain> gBlockMap = null;  // BLOCK  맵
	/**
	 * Bays keyed "block-bay"; getBayMap reloads the whole block into a new map whenever a key is
	 * absent.
	 */
	private Map<String, YardBayDomain> gBayMap = null;  // BAY    맵
	/**
	 * When true, readPlanBayRowStack returns at once and keeps the current row counts; callers set
	 * it to false before reading a new plan bay.
	 */
	private boolean gPlanBayRowReaded = false;  // 스택배열 적재여부

	/**
	 * Row occupancy per "block-bay" key, each list sorted by row, size and class so that
	 * mergePlanYardAllocRows can binary-search and sum counts from several sources.
	 */
	private Map<String, List<AlgorYardPlanRowAllocDomain>> gPlanBayRowStack = new HashMap<String, List<AlgorYardPlanRowAllocDomain>>();  //Bay 별 Row Stack 개수 Map
	/**
	 * Block-bays of one block that already hold something; in scattering mode the presence of a
	 * key blocks neighbouring bays in scatterStackSizeEnabled.
	 */
	private Map<String, AlgorYardPlanScatterDomain> gPlanBayScatterStack = null;  // BLOCK-BAY  / 달리기배치계획
	/**
	 * Same as the scatter stack but counted only for the opposite full/empty status;
	 * scatterStackContFmEnabled rejects a bay whose odd or even key is present.
	 */
	private Map<String, AlgorYardPlanScatterDomain> gPlanBayContScatterStack = null;  // BLOCK / 달리기배치계획

	/**
	 * No-work zones cached per block so that the DAO is queried once per block per request.
	 */
	private Map<String, List<YardNWBayDomain>> gPlanBayNoWorkZone = new HashMap<String, List<YardNWBayDomain>>();  // BLOCK
	/**
	 * No-work tiers cached per block-bay; getPlanNoWorkRowTier fills every bay of a block in one
	 * query.
	 */
	private Map<String, List<YardNWRowDomain>> gPlanBayNoWorkTier = new HashMap<String, List<YardNWRowDomain>>();  // BLOCK-BAY

	/**
	 * The six job types the machine-type flow knows; Enum.valueOf throws for any other code, and
	 * the calling entry point turns that exception into EY300.
	 */
	private enum JobType {LD, MI, MO, GO, LC, GC};
	/** 기준 Allocation Plan Bay */
	private YardCypBayDomain allocPlanBay = null;
	/**
	 * Request saved by the gate-in and discharge flows once its plan vessel is set; dual-cycle
	 * checks, machine stats, bay selection, row reads and the bay location service read it, and it
	 * is null before that point.
	 */
	private AlgorYardPlanParamDomain yardPlanParamDomain = null;  // 최초 params Domain

	/**
	 * Rows left free by the last existsAllocationSpace call; the bay location service receives
	 * them, so that check must be the last one before getPlanRowTierLocation.
	 */
	private Set<Integer> gAvailableRows;  // 가용 로우

	public boolean isReefer() {
		// True when the commodity code starts with "R"; reefer handling in bay selection, plug
		// limits and block checks all depends on it.
		return commodity != null && "R".equals(commodity.substring(0,1));
	}

	public boolean isHazardous() {
		// True for any commodity starting with "H" and for the exact code "MH"; a hazardous
		// container turns scattering off.
		return commodity != null && ("H".equals(commodity.substring(0,1)) || "MH".equals(commodity));
	}

	public boolean isRfFwd() {
		// setProperties keeps rfDir only for reefers, so only a reefer whose door direction is "F"
		// counts as forward here.
		return rfDir != null && "F".equals(rfDir);
	}

	public int getDualCycleBayDistance() {
		// Read by doubleCycle to widen the plan bay back from the loading bay; zero, the value
		// after reset, limits the dual-cycle search to the loading bay itself.
		return dualCycleBayDistance;
	}

	public void setDualCycleBayDistance(int dualCycleBayDistance) {
		this.dualCycleBayDistance = dualCycleBayDistance;
	}

	/**
	 * Discharge allocation for a future inbound vessel. The inbound-future flags make row reads
	 * add future discharge counts and make the bay location service use future mode "D", or "U"
	 * when userMode is "U". S1 containers go straight to the wait block, and S2 containers without
	 * an outbound vessel borrow the inbound vessel and voyage. Any exception thrown inside ends in
	 * EY300.
	 */
	public AlgorYardPlanParamDomain getDischargeFutureAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain, String userMode) {

		// The reset comes first because it clears every flag that the lines below set.
		initializePlanAllocation();

		if("U".equals(userMode)) {
			isInboundUserFuture = true;
		}else {
			isInboundUserFuture = false;
		}

		// Setting this flag after the reset routes getPlanRowTierLocation and
		// readPlanYardAllocRows through their future-discharge branches.
		isInboundFuture = true;
		// Vessel and voyage drive the future discharge row counts; if either is empty those counts
		// are not merged.
		inboundVessel = NullChecker.fixNullString(algorYardPlanParamDomain.getInVessel());
		inboundVoyage = NullChecker.fixNullString(algorYardPlanParamDomain.getInVoyage());

		try {
			// The bond area wins; when it is empty the default terminal is looked up and written
			// back into the request so that later DAO queries that take the request see it.
			terminalId = algorYardPlanParamDomain.getBondArea();
			if(NullChecker.fixNullString(terminalId).equals("")) {
				HashMap<String, String> gMap = this.getPlanTerminalAreaCode(terminalCode);
				if(gMap != null) {
					terminalId = gMap.get("terminalId");
					algorYardPlanParamDomain.setBondArea(terminalId);
				}
			}
			planJobType = NullChecker.fixNullString(algorYardPlanParamDomain.getJobType());
			// Mode C makes coverage trimming and machine sorting compare current machine
			// positions.
			gMachineAllocTypeMode = "C";
			// Loaded before dispatch because allocateYard and allocateArmgc read the machine
			// quantity and penalty from it.
			gYardAllocationRule = this.getPlanYardAllocationRule(algorYardPlanParamDomain.getAllocRuleClass());
			// Mix class used by class-mix row filtering and by the XZ row-direction rule.
			gPlanMixClass = algorYardPlanParamDomain.getAllocPlanMixClass();
			// Both virtual equipment ids are loaded up front because allocateArmgc and
			// getDischargeWaitPlan return them when no real machine is found.
			this.setPlanVirtualEquipment("RS");
			this.setPlanVirtualEquipment("TC");

			// no working container 인 경우 처리
			if("S1".equals(algorYardPlanParamDomain.getContClass()) ) {
				// S1 containers get a wait-block plan with the RS virtual machine and no yard
				// search.
				return getDischargeWaitPlan(algorYardPlanParamDomain);
			}
			// S2 containers with no outbound vessel are planned against the inbound vessel and
			// voyage.
			if("S2".equals(algorYardPlanParamDomain.getContClass()) ) {
				if(NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getOutVessel())) {
					algorYardPlanParamDomain.setOutVessel(algorYardPlanParamDomain.getInVessel());
					algorYardPlanParamDomain.setOutVoyage(algorYardPlanParamDomain.getInVoyage());
				}
			}

			// Week day and current time are stamped on the request before the DAO lookups that
			// take the request.
			algorYardPlanParamDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay()));
			algorYardPlanParamDomain.setCurrentTime(DateTimeUtil.getTimeStr());
			// The returned object is the same request, because every dedicated plan and the
			// discharge flow write into the object they receive and return it.
			algorYardPlanParamDomain = this.getDischargeTypeAllocation(algorYardPlanParamDomain);
			// Group keys come from the last group tried; scattering leaves them null, which
			// becomes an empty string here.
			algorYardPlanParamDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
			algorYardPlanParamDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
			algorYardPlanParamDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
			return algorYardPlanParamDomain;
		}catch(Exception e) {
		}
		// Clears the location and machine and sets EY300 on the request.
		this.nonAllocatedPlanInfo(algorYardPlanParamDomain, "EY300");
		return algorYardPlanParamDomain;
	}


	/**
	 * Allocation for a yard user future. A future user type of "P" keeps inYardCheck false, so the
	 * pre-advice, non-arrived and inbound dedicated plans still run; any other type, including
	 * none, sets inYardCheck and skips them. GI goes to the gate-in flow, DS to the discharge flow
	 * with the same S1/S2 handling as the discharge entry point, and any other job type comes back
	 * unchanged.
	 */
	public AlgorYardPlanParamDomain getYardUserFutureAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) {

		initializePlanAllocation();

		// This flag routes getPlanRowTierLocation to future mode "Y" when a user type exists, and
		// readPlanYardAllocRows to the future yard or pre-advice counts.
		isYardUserFuture = true;

		// A null user type reads as an empty string, which is not "P", so it also sets
		// inYardCheck.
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

			algorYardPlanParamDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay()));
			algorYardPlanParamDomain.setCurrentTime(DateTimeUtil.getTimeStr());
			// Gate-in result plus group keys from the last group tried.
			if("GI".equals(planJobType)){
				algorYardPlanParamDomain = getGateInTypeAllocation(algorYardPlanParamDomain);
				algorYardPlanParamDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
				algorYardPlanParamDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
				algorYardPlanParamDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
				return algorYardPlanParamDomain;
			}else if("DS".equals(planJobType)){
				// no working container
				if ("S1".equals(algorYardPlanParamDomain.getContClass())) {
					// Wait-block plan for S1 containers, as in the discharge entry point.
					return getDischargeWaitPlan(algorYardPlanParamDomain);
				}
				if ("S2".equals(algorYardPlanParamDomain.getContClass())) {
					if (NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getOutVessel())) {
						algorYardPlanParamDomain.setOutVessel(algorYardPlanParamDomain.getInVessel());
						algorYardPlanParamDomain.setOutVoyage(algorYardPlanParamDomain.getInVoyage());
					}
				}
				// No wait-plan fallback here: an unallocated discharge comes back with its error
				// code.
				algorYardPlanParamDomain = getDischargeTypeAllocation(algorYardPlanParamDomain);
				algorYardPlanParamDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
				algorYardPlanParamDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
				algorYardPlanParamDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
				return algorYardPlanParamDomain;
			}
			// Job types other than GI and DS return the request without any allocation or error
			// code.
			return algorYardPlanParamDomain;
		}catch(Exception e) {
		}
		// Reached only when an exception was thrown inside the try.
		this.nonAllocatedPlanInfo(algorYardPlanParamDomain, "EY300");
		return algorYardPlanParamDomain;
	}


	/**
	 * General allocation entry. GI runs the gate-in flow; DS runs the discharge flow and falls
	 * back to a wait-block plan on any error; an empty job type gets EY160; any other job type is
	 * resolved against the location already on the request by the machine-type flow. Exceptions
	 * end in EY300.
	 */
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
				// The time stamp is set only on the GI and DS branches; the null and machine-type
				// branches do not use it.
				algorYardPlanParamDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay()));
				algorYardPlanParamDomain.setCurrentTime(DateTimeUtil.getTimeStr());
				AlgorYardPlanParamDomain yardAllocDomain = getGateInTypeAllocation(algorYardPlanParamDomain);
				yardAllocDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
				yardAllocDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
				yardAllocDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
				// Gate-in result returned with the group keys of the last group tried.
				return yardAllocDomain;
			} else if ("DS".equals(planJobType)) {
				// no working container
				if ("S1".equals(algorYardPlanParamDomain.getContClass()) ) {
					// S1 containers skip the search and go to the wait block.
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
				// The discharge flow can return a dedicated-plan result or a search result; both
				// are the same request object.
				AlgorYardPlanParamDomain dischargeDomain = getDischargeTypeAllocation(algorYardPlanParamDomain);
				dischargeDomain.setRetPlanKeyClass(NullChecker.fixNullString(planGroupKeyClass));
				dischargeDomain.setRetPlanKeySeq(NullChecker.fixNullString(planGroupKeySeq));
				dischargeDomain.setRetPlanGroupFactor(NullChecker.fixNullString(planGroupingFactor));
				// 미 할당 된 경우 Wait Plan 처리 (User Future 제외)
				if(!NullChecker.isNullOrEmpty(dischargeDomain.getRetErrorCode())) {
					// initializePlanAllocation cleared this flag at the top of this method, so an
					// error result here goes to the wait block.
					if(isYardUserFuture) {
						return dischargeDomain;
					}else {
						// The wait plan overwrites the error with the wait block and the RS
						// virtual machine.
						return getDischargeWaitPlan(dischargeDomain);
					}
				}

				return dischargeDomain;
			} else if ("".equals(planJobType)) {
				// 가상 빈컨테이너 에 대한 계획
				return getNullTypeAllocation(algorYardPlanParamDomain);
			} else {

				// Machine-type flow: the request already carries a location, and only a machine
				// and job times are added.
				gMachineAllocTypeMode = "C";
				return getMachineTypeAllocation(algorYardPlanParamDomain);
			}
		}catch(Exception e) {
		}
		this.nonAllocatedPlanInfo(algorYardPlanParamDomain, "EY300");
		return algorYardPlanParamDomain;
	}

	/**
	 * Location written by the dedicated plans and the machine-type flow; the discharge flow first
	 * copies the request's incoming location here so that the apron check can test it.
	 */
	private String planLocation = null;  // Plan Yard.Bay.Row
	/**
	 * Machine returned by allocateArmgc for the current dedicated or machine-type location.
	 */
	private String planMachine = null;  // Plan ARMGC ID
	/**
	 * Group keys of the group currently tried; the entry points copy them to the request, and
	 * scattering nulls them.
	 */
	private String planGroupKeyClass = null;  // Plan Class
	private String planGroupKeySeq = null;  // Seq
	private String planGroupingFactor = null;  // Grouping Factor

	/**
	 * True when this container is the second of a pair and the first already has a plan location
	 * and machine; the dual-cycle paths then stand aside and searches start at the first
	 * container's bay.
	 */
	private boolean isSecond = false;  // 2cycle 여부
	/**
	 * Block of the first container of a pair, taken from its plan location.
	 */
	private String firstBlock = null;  // 1st cycle 의 block
	/**
	 * Group block of the first container's block; SecondBlockComparator orders plan bays around
	 * it.
	 */
	private String firstInBlock = null;  // 1st cycle 의 inblock

	/**
	 * True when the first container's plan location is shorter than five characters, that is,
	 * without a bay; same-bay searches for the second container are then skipped.
	 */
	private boolean isFirstHeapZone = false;  // 1st cycle 의 heap zone 여부
	/**
	 * Set only by getDischargeFutureAllocation; switches row counts and row/tier lookup to future
	 * discharge mode.
	 */
	private boolean isInboundFuture = false;  // TRUNK Vessel 입항선사 미래선석
	/**
	 * Chooses future mode "U" over "D" for future discharge lookups.
	 */
	private boolean isInboundUserFuture = false;  // TRUNK Vessel 입항선사 미래선석 선사 예약 여부
	/**
	 * Set only by getYardUserFutureAllocation; switches row counts and row/tier lookup to the
	 * yard-future branches.
	 */
	private boolean isYardUserFuture = false;  // TSP / TRANSSHIPMENT 미래선석

	// job 존재 Container Yard 사용 여부
	private boolean inYardCheck = false;  // 반입의뢰 In-Yard 여부

	/**
	 * Inbound vessel and voyage for future discharge row counts; both must be non-empty for those
	 * counts to be read.
	 */
	private String inboundVessel = null;  // TRUNK Vessel 입항선박명
	private String inboundVoyage = null;  // TRUNK Vessel 입항항차

	/**
	 * Set from the strategy's inbound mode in the discharge flow; when group search fails it turns
	 * scattering on for a whole-yard scatter search.
	 */
	boolean isInboundScattering = false;
	/**
	 * Scattering mode: whole blocks are searched, the bay step is 2, scatter stacks restrict
	 * neighbouring bays, and R/H bays are closed.
	 */
	boolean isScattering = false;  // 분산작업인가?
	/**
	 * Set by setProperties; chooses DS over GI counts for the first machine of a pair, the
	 * workload comparator direction and scatter block ordering, and stops the same-bay fallback
	 * search during discharge.
	 */
	boolean isDischarging = true;  // 양하/적하 여부
	/**
	 * True only for size "20"; 20ft containers use odd bays, bay step 2 and a one-slot reserve,
	 * while other sizes use even bays and check the neighbouring bays.
	 */
	boolean isCont20 = true;  // 20ft Count 여부
	/**
	 * Once set, checkForDualcycle clears the loading fields and returns false, which ends the
	 * retry loops in the discharge flow.
	 */
	boolean skipDualcyle = false;  // dual cycle 생략 여부

	/**
	 * Full/empty status of the container; scatterYardBayContStacked uses the opposite status, and
	 * class-mix filtering rejects any other class for full containers.
	 */
	private String contFm = null;  // Container Status Full/Mt : F / M
	/**
	 * Size length as given, such as "20", "40" or "45"; stack-size and scatter checks branch on
	 * it.
	 */
	private String contSize = null;  // Container Size   : 20 / 40 / 45
	private String commodity = null;
	/**
	 * Types FR, TK, BK and AS turn scattering off and may be placed only in virtual blocks by
	 * selectBlockBay.
	 */
	private String contType = null;  // Reefer Container : RF / DC / OT / FR ...
	/**
	 * Reefer door direction; kept only for reefers by setProperties.
	 */
	private String rfDir = null;

	/**
	 * "N" when the strategy forbids class mixing or no strategy exists; existsAllocationSpace then
	 * drops rows that already hold another mix class.
	 */
	private String gClassMixRule = null;  // Class-Mix Rule
	private String gPlanMixClass = null;
	/**
	 * Terminal id from the lane or berth lookup; when present it replaces terminalId so that the
	 * search stays inside that terminal.
	 */
	private String gTmlId = null;
	/**
	 * Berth from the lane or berth lookup; its first character is the reference block letter in
	 * ScatterBlockComparator, with "1B" used when none was found.
	 */
	private String gBerthNo = null;

	/**
	 * Machine of the container being loaded in a dual cycle, read from the request by
	 * checkForDualcycle.
	 */
	private String loadingArmgc = null;
	/**
	 * Location of the container being loaded; under ten characters it is ignored and no dual cycle
	 * is attempted.
	 */
	private String loadingBlockBay = null;
	/**
	 * Block of the loading location; the discharge retry loops repeat while it is set and
	 * skipDualcyle is false.
	 */
	private String loadingBlock = null;
	/**
	 * Group block of the loading block; it filters and orders candidate blocks in dual-cycle mode.
	 */
	private String loadingInBlock = null;

	/**
	 * Maximum bay distance back from the loading bay searched in a dual cycle; zero keeps the
	 * search in the loading bay.
	 */
	private int dualCycleBayDistance = 0;  // 근접성원칙을 위한 거리


	/*
	* Yard plan allocator. The gate-in allocation flow picks a yard location for an incoming
	* container by trying dedicated hazardous, pre-advised, non-arrived and special plans, then
	* falls back to scattering or group-based allocation.
	*/
																	// Strategy








    

	/**
	 * Gate In 유형의 ALLOCATION PLAN 실행 작업명 : Get Gate-IN Type Allocation
	 * 작업설명 : Gate-In 작업에 대한 ALLOCATION PLAN 실행한다.
	 * 
	 * @param algorYardPlanParamDomain
	 * @exception java.lang.Exception
	 */
	public AlgorYardPlanParamDomain getGateInTypeAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws Exception {

		// Gate-in flow. Without job type GI the result is EY301. Dedicated plans run in the order
		// hazardous, pre-advice, non-arrived (the latter two skipped when inYardCheck is set) and
		// special, and any of them ends the flow with an error or a location. Otherwise the
		// strategy chooses scattering or group search, the second container of a pair first tries
		// its partner's bay, and the first success sets job times, the result fields and the plan
		// bay text.
		int jobTimeSec = 0;

		AlgorYardPlanStringPair allocationPair = null;

		String directCargo = null;

		String planErrorCode = null;

		String planLoc = null;
		String tmlId = null;
		String egMachine = null;

		AlgorYardPlanParamDomain yardPlanLocDomain = null;

		// Job Type Check
		if ("GI".equals(planJobType)) {

			// Read before any check because the full/empty status drives class-mix filtering and
			// the opposite-status scatter stack.
			contFm = algorYardPlanParamDomain.getStatusFm();

			// false marks a gate-in, so GI counts and the gate-in ordering of the comparators
			// apply.
			setProperties(false, algorYardPlanParamDomain.getSizeLength(), algorYardPlanParamDomain.getCommodity(), algorYardPlanParamDomain.getReeferDoorDirection(), algorYardPlanParamDomain.getContType());

			// The interchange block is needed before the dedicated plans, which use it for direct
			// cargo.
			HashMap<String, String> dMap = getPlanInterchangeBlock();

			if (dMap != null) {
				directBlock = dMap.get("interBlock"); // Block
			} else {
				// Fallback interchange block when the DAO returns no row.
				directBlock = "IN";
			}

			// Cleared so that the dedicated plans' "location set" test reflects only their own
			// result.
			algorYardPlanParamDomain.setRetYardLocation("");

			// 1. Hazard Dedicated Planning 실행
			// ---------------------------------------------------------------------------------------------------------------
			yardPlanLocDomain = getDedicatdHazaPlanned(algorYardPlanParamDomain, "GI");
			// ---------------------------------------------------------------------------------------------------------------
			if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
				// A dedicated plan with an error stops the flow; the general search is not tried.
				return yardPlanLocDomain; // Allocation ERROR 발생시, 종료
			}

			if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
				// A dedicated location is final; no further plans are tried.
				return yardPlanLocDomain; // Allocation Success 발생시, 종료
			}

			// 2. Pre-Advised Dedicated Planning 실행
			// ---------------------------------------------------------------------------------------------------------------
			if (!inYardCheck) {
				// Pre-advice dedicated space; a preLocation of "N" counts as none.
				yardPlanLocDomain = getDedicatdPreAdvicedPlanned(algorYardPlanParamDomain);
				// ---------------------------------------------------------------------------------------------------------------
				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
					// Errors such as EY210 or EY211 from the dedicated check end the flow.
					return yardPlanLocDomain; // Allocation ERROR 발생시, 종료
				}

				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
					// A pre-advised location ends the flow with its machine and job times.
					return yardPlanLocDomain; // Allocation Success 발생시, 종료
				}

				// 3. Non-Arrived Dedicated Planning 실행
				// ---------------------------------------------------------------------------------------------------------------
				yardPlanLocDomain = getDedicatdNonArrivedPlanned(algorYardPlanParamDomain);
				// ---------------------------------------------------------------------------------------------------------------
				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
					// Non-arrived dedicated space error ends the flow.
					return yardPlanLocDomain; // Allocation ERROR 발생시, 종료
				}

				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
					// A non-arrived dedicated location is final.
					return yardPlanLocDomain; // Allocation Success 발생시, 종료
				}
			}

			// 4. Special Container Dedicated Planning 실행
			// ---------------------------------------------------------------------------------------------------------------
			if (!NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getSpecialType())) {
				// getDedicatdSpecialPlanned sets EY180 when no special location exists, so a
				// special-type container without one stops at the error check below.
				yardPlanLocDomain = getDedicatdSpecialPlanned(algorYardPlanParamDomain);
				// ---------------------------------------------------------------------------------------------------------------
				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
					// For special types an error, including EY180, ends the flow.
					return yardPlanLocDomain; // Allocation ERROR 발생시, 종료
				}

				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
					// A special dedicated location ends the flow.
					return yardPlanLocDomain; // Allocation Success 발생시, 종료
				}
			}

			// 5. Outbound Service Lane / Berth Info
			// ---------------------------------------------------------------------------------------------------------------
			HashMap<String, String> gLaneMap = getPlanOutServiceLaneBerth(algorYardPlanParamDomain);
			// ---------------------------------------------------------------------------------------------------------------

			if (gLaneMap != null) {
				// The outbound lane map gives the service lane, berth and terminal used by the
				// rest of the search.
				String serviceLane = gLaneMap.get("serviceLane");
				gBerthNo = gLaneMap.get("berthNo");
				gTmlId = gLaneMap.get("tmlId");

				algorYardPlanParamDomain.setServiceLane(serviceLane);
			}

			// Gate-in containers are planned against their outbound vessel and voyage.
			algorYardPlanParamDomain.setPlanVessel(algorYardPlanParamDomain.getOutVessel()); // Planning
																								// VVD
																								// Info
			algorYardPlanParamDomain.setPlanVoyage(algorYardPlanParamDomain.getOutVoyage());

			// From here on the helpers read the request through this field.
			yardPlanParamDomain = algorYardPlanParamDomain;

			// ------TERMINAL INFO----------------------------------------------------------------------------------------------------------
			terminalId = NullChecker.fixNullOrEmpty(gTmlId, terminalId);

			// ALLOCATION STRATEGY
			gPlanYardStrategy = getPlanYardAllocationStrategy(terminalId);

			// ------ALLOCATION STRATEGY---------------------------------------------------------------------------------------------------------
			if (gPlanYardStrategy == null) {
				// Without a strategy, group search is used and classes may not mix.
				isScattering = false;
				gClassMixRule = "N";
			} else {
				// Scattering Max Tier
				scatterMaxTier = gPlanYardStrategy.getCypAplanScatterTier();

				// Only a positive scatter tier replaces the default of 4; for example a strategy
				// value of 0 leaves 4 and a value of 5 gives 5.
				if (scatterMaxTier > 0) {
					planMaxTierScatter = scatterMaxTier; // Scattering 용
																	// MAX Tier
				}

				// Scattering Allocation Mode
				if ("S".equals(gPlanYardStrategy.getCypAplanAllocMode())) {
					// Scattering Flag
					isScattering = true;
					// In scattering mode the scatter tier becomes the tier cap; group search
					// overwrites planMaxTier per group instead.
					planMaxTier = planMaxTierScatter;
				} else {
					isScattering = false;
				}

				// Class-Mix Rule
				if ("N".equals(gPlanYardStrategy.getCypAplanClassMix())) {
					// Class mix N makes existsAllocationSpace drop rows that hold another mix
					// class.
					gClassMixRule = "N";
				} else {
					gClassMixRule = "Y";
				}
			}
			// ----------------------------------------------------------------------------------------------------------------------------------------------
			if (yardPlanParamDomain.getContCount() == 2) {
				if (!NullChecker.isNullOrEmpty(yardPlanParamDomain.getFirstPlanLocation())) {
					if (NullChecker.isNullOrEmpty(yardPlanParamDomain.getFirstPlanMachine())) {
						planErrorCode = "EY162";
						nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
						return algorYardPlanParamDomain;
					}
					// The first container's block anchors the same-bay search and the second-block
					// ordering.
					isSecond = true;
					firstBlock = AlgorAutoRehandlingLocationInfo.getBlock(yardPlanParamDomain.getFirstPlanLocation());

					// A first location under five characters, such as a bare block code, marks a
					// heap zone and disables the same-bay search.
					isFirstHeapZone = (yardPlanParamDomain.getFirstPlanLocation().length() < 5);

					// Get First Block Info.
					YardBlockDomain firstBlockDomain = getPlanBlockInformation(firstBlock);

					// An unknown first block gives EY163 rather than a downgrade to a single
					// container.
					if (firstBlockDomain == null) {
						planErrorCode = "EY163";
						nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
						return algorYardPlanParamDomain;
					} else {
						firstInBlock = firstBlockDomain.getCdyYblkInblock();
					}
				}

			}

			// -------------------------------------------------------------------------------
			// Scattering Logic 적용여부 결정
			// -------------------------------------------------------------------------------
			// Hazardous Container Check
			// Reefer Container Check
			// 45ft Container Check
			// Flatrack, Tank, BK, AS Container Check
			// Special Container Check
			// Damage Container Check
			// Grade Check

			if (isHazardous() || isReefer()) {
				// Hazardous and reefer containers are never scattered.
				isScattering = false;
			} else if ("45".equals(contSize)) {
				// 45ft containers are excluded from scattering.
				isScattering = false;
			} else if ("FR".equals(contType) || "TK".equals(contType) || "BK".equals(contType) || "AS".equals(contType)) {
				// Flat rack, tank, BK and AS types are excluded because selectBlockBay places them
				// only in virtual blocks.
				isScattering = false;
			} else if (!NullChecker.isNullOrEmpty(yardPlanParamDomain.getSpecialType())) {
				// Special-type containers go through dedicated or group plans only.
				isScattering = false;
			} else if ("Y".equals(algorYardPlanParamDomain.getDamage())) {
				// Damaged containers are excluded from scattering.
				isScattering = false;
			} else if (!"".equals(algorYardPlanParamDomain.getGrade())) {
				// Only a grade equal to the empty string keeps scattering; any other grade, null
				// included, turns it off.
				isScattering = false;
			}

			// Scattering ignores group factors, so the returned group keys stay empty.
			if (isScattering) {

				planGroupKeyClass = null;
				planGroupKeySeq = null;
				planGroupingFactor = null;

				// Scattering searches the whole terminal resolved above.
				tmlId = terminalId;

				// 1. Same Bay에서 Scattering 으로 Slot 할당
				if (isSecond && !isFirstHeapZone) {
					// The second container of a pair first tries the first container's block and
					// bay with the same machine.
					allocationPair = scatteringSameBlockBay(tmlId, yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
				}

				// 2. Yard 전체에서 Scattering 으로 Slot 할당
				if (allocationPair == null) {
					// Whole-yard scattering runs when the same-bay search gives nothing; it
					// returns an error pair rather than null when no bay is found.
					allocationPair = scatteringYard(tmlId);

				}
			} else {

				// Groups matching the request, tried in the order returned.
				List<YardGrpFactorDomain> dGroupFactorList = getPlanYardPlanGroupFactor(algorYardPlanParamDomain);

				if (dGroupFactorList.isEmpty()) {
					// No matching group gives EY151 and stops the flow.
					planErrorCode = "EY151";
					nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
					return algorYardPlanParamDomain;
				}

				// 1. Same Group Same Bay Available Slot 할당
				if (isSecond && !isFirstHeapZone) {
					// The first group whose same-bay search returns any pair, error pairs
					// included, ends the loop.
					for (YardGrpFactorDomain dGroupList : dGroupFactorList) {
						planGroupKeyClass = dGroupList.getCypPlanClass();
						planGroupKeySeq = dGroupList.getCypPlanPseq();
						planGroupingFactor = dGroupList.getCypPlanGroupname();
						planMaxTier = dGroupList.getPlanMaxTier();
						tmlId = NullChecker.fixNullOrEmpty(dGroupList.getTerminalId(), terminalId);
						// Each group's terminal wins over the request terminal, and the tier cap
						// comes from the group.
						allocationPair = availableSameBlockBay(dGroupList.getCypPlanClass(), dGroupList.getCypPlanPseq(), tmlId, yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
						if (allocationPair != null) {
							break;
						}
					}
				}
				// 2. Same Group Available Slot 할당
				if (allocationPair == null) {
					// Plain group search per group; the group keys of the group that stops the
					// loop are the ones returned.
					for (YardGrpFactorDomain dGroupList : dGroupFactorList) {
						planGroupKeyClass = dGroupList.getCypPlanClass();
						planGroupKeySeq = dGroupList.getCypPlanPseq();
						planGroupingFactor = dGroupList.getCypPlanGroupname();
						planMaxTier = dGroupList.getPlanMaxTier();
						tmlId = NullChecker.fixNullOrEmpty(dGroupList.getTerminalId(), terminalId);
						allocationPair = gateIn(dGroupList.getCypPlanClass(), dGroupList.getCypPlanPseq(), tmlId);
						// EY150, EY152, EY153, EY161 and null mean "try the next group"; success
						// or any other error ends the loop.
						if (!isFindMore(allocationPair)) {
							break;
						}
					}
				}
			}

			// Allocation 결과 처리
			if (allocationPair != null) {
				// A pair without an error code carries a location and a machine.
				if (allocationPair.errorCode == null) {
					planLoc = allocationPair.planLocation; // Allocation
					// Location
					egMachine = allocationPair.planMachineNo; // 장비번호

					// Job Time Setting
					// ------JOB TIME----------------------------------------------------------------------------------------------------------
					gJobTypeTime = getPlanYardArmgcJobTime(tmlId);

					// GI job seconds from the terminal of the last group or scatter search.
					jobTimeSec = gJobTypeTime.getGi(); // Planning Job Time

					// Wait and completion times come from the allocated machine's queue, or from
					// virtual timing when no machine was recorded.
					estAllocatedJobOrderMachine(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec, directCargo, planLoc);

					// This call runs after the estimate, so it overwrites any error fields the
					// estimate wrote.
					allocatedPlanInfo(algorYardPlanParamDomain, planLoc, egMachine);

					// Plan bay text "rowDirection/fromRow/toRow/maxTier", for example "BT/1/6/4";
					// allocPlanBay was set by the search that succeeded.
					String planBayTlc = toStringPlanBay(allocPlanBay.getCypBayRowdirection(), allocPlanBay.getCypBayFromrow(), allocPlanBay.getCypBayTorow(), planMaxTier);

					if (planBayTlc != null) {
						algorYardPlanParamDomain.setJobYardPlanInfo(planBayTlc);
					}

					return algorYardPlanParamDomain; // Return Object
				}

				// ERROR INFO.
				planErrorCode = allocationPair.errorCode;

				// Error pairs from the search are reported as is, for example EY152 when no bay
				// fitted.
				nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
				return algorYardPlanParamDomain;
			}

		}

		// Reached when the job type is not GI or no pair was produced.
		planErrorCode = "EY301"; // JOB TYPE ERROR OR NO AVAILABLE SLOT ERROR
		nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);

		return algorYardPlanParamDomain;
	}

	/*
	* Every method here works through instance fields, which carry their values from one call into the
	* next unless they are reset.
	*/
	// 99. Variable Declaration
	
	

	
	

	



    
	
    
	/***************************************************************
	 * Phase 2 : Discharge 
	 * 
	 ***************************************************************/

	public AlgorYardPlanParamDomain getDischargeTypeAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws Exception {

		// Discharge flow. Without job type DS the result is EY301. A two-character incoming
		// location goes to the apron plan, then the hazardous (SI), inbound (unless inYardCheck)
		// and special dedicated plans run. Next the plan vessel, strategy and pair data are
		// resolved, with a downgrade to a single container instead of an error. Finally come the
		// dual-cycle search, the group or scattering search, and an inbound-scattering fallback.
		int    jobTimeSec      = 0;							// 장비 할당에 따른 작업 시간
		String directCargo     = null;						// Direct 작업 화물 Load/Discharge : D / L
		String planErrorCode   = null;						// 할당 시 발생하는 Error Code
		String tmlId = null;

        AlgorYardPlanParamDomain yardPlanLocDomain = null;

		// 7.1.1 Discharge 작업이 아닌 경우 할당하지 않는다
		if (!"DS".equals(planJobType)) {
			// Any other job type gives EY301 without a search.
			planErrorCode = "EY301";
			nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
			return algorYardPlanParamDomain;
	    }
		
		// The interchange block is read first because the dedicated plans use it for direct cargo.
		HashMap<String, String> dMap = getPlanInterchangeBlock();
		if (dMap != null) {
			directBlock = dMap.get("interBlock");
		} else {
			// Fallback when the DAO returns no interchange block.
			directBlock = "IN";
		}
		
        // Full/empty status for class-mix filtering and the opposite-status scatter stack.
        contFm = algorYardPlanParamDomain.getStatusFm();
		// true marks discharging: DS counts, discharge ordering, and no same-bay fallback search.
		setProperties(true, algorYardPlanParamDomain.getSizeLength()
			                           , algorYardPlanParamDomain.getCommodity()
							           , algorYardPlanParamDomain.getReeferDoorDirection()
							           , algorYardPlanParamDomain.getContType());
		
		// Apron 전용 공간 할당
		planLocation = NullChecker.fixNullString(algorYardPlanParamDomain.getRetYardLocation());

        
		// A two-character incoming location is treated as a block code and sent to the apron plan,
		// which accepts only blocks with usage AP.
		if (!planLocation.equals("")
		      && planLocation.length() == 2) {
			 // The apron plan either sets a location or an error, so it always ends the flow here.
			 yardPlanLocDomain = getDedicatdApronPlanned(algorYardPlanParamDomain);
			 if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
				 return  yardPlanLocDomain;
			 }
			 
			 if ( !NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
				 return yardPlanLocDomain;
			 }
		}
        
		
		// Cleared so that the next dedicated plans report only their own result.
		algorYardPlanParamDomain.setRetYardLocation("");
		
		/**
		 * 7.1.2 Haza 컨테이너 전용 장치 할당 : SI
		 **/
        
		yardPlanLocDomain = getDedicatdHazaPlanned(algorYardPlanParamDomain, "SI");
		// Hazardous dedicated plan in SI mode; an error ends the flow.
		if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
			 return  yardPlanLocDomain;
		}
		
		// A hazardous dedicated location ends the flow.
		if ( !NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
			 return yardPlanLocDomain;
		}

		// YardPlanner 인 경우 또는 Export Inyard 작업인 경우 Inbound CY 전용공간 할당 skip
	    if (!inYardCheck) {
	    	
		  // Inbound dedicated space; for TL containers it may also set the final POD on the
		  // request.
		  yardPlanLocDomain = getDedicatdInboundPlanned(algorYardPlanParamDomain);
		  if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
		 	  // Inbound dedicated errors such as EY210 or EY211 end the flow.
		 	  return  yardPlanLocDomain;
		  }
		  
		  if ( !NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
		 	 // An inbound dedicated location ends the flow.
		 	 return yardPlanLocDomain;
		  }
			
	    }

		
		/**
		 * 7.1.6 Special A/S + IMD  Allocation 전용장치
		 **/		
		if (!NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getSpecialType())) {
			// Special dedicated space, tried only when the request has a special type; EY180
			// results when none exists.
			yardPlanLocDomain = getDedicatdSpecialPlanned(algorYardPlanParamDomain);
			if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
				 // A special dedicated error ends the flow.
				 return  yardPlanLocDomain;
			 }
			
			if ( !NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
				 // A special dedicated location ends the flow.
				 return yardPlanLocDomain;
			 }
		}
		
		
		// Without an outbound vessel the inbound berth and the inbound vessel are used; otherwise
		// the outbound lane, berth and vessel are used.
		if (NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getOutVessel())) {
			
			// Discharge 이면서 Out Vessel 이 Empty 인 경우 Inbound Berth No 를 조회한다.
			HashMap<String, String> gBerthNoMap = getPlanInboundBerthNo(algorYardPlanParamDomain);
			// The berth lookup can return nothing, which leaves gBerthNo null until
			// ScatterBlockComparator gives it its default.
			if (gBerthNoMap != null) {
				gBerthNo = gBerthNoMap.get("berthNo");
				gTmlId   = gBerthNoMap.get("tmlId");
			}
			
			// Inbound Vessel 에 해당하는 Plan Vessel / Voyage 설정
			algorYardPlanParamDomain.setPlanVessel(algorYardPlanParamDomain.getInVessel());
			// The plan voyage follows the inbound vessel.
			algorYardPlanParamDomain.setPlanVoyage(algorYardPlanParamDomain.getInVoyage());
			
		} else {
			// Discharge 이면서 Out Vessel Full 인 경우 
			// Out Vessel 로 Service Lane 에 따른 작업 Berth No 를 조회한다.
			HashMap<String, String> gLaneMap = getPlanOutServiceLaneBerth(algorYardPlanParamDomain);
			// A lane map sets the service lane, berth and terminal.
			if (gLaneMap != null) {
				String serviceLane = gLaneMap.get("serviceLane");
				gBerthNo = gLaneMap.get("berthNo");
				gTmlId   = gLaneMap.get("tmlId");
				
				// Out Vessel 에 해당하는 Service Lane을 설정
				algorYardPlanParamDomain.setServiceLane(serviceLane);
			}					

			// Outbound Vessel 에 해당하는 Plan Vessel / Voyage 설정
			algorYardPlanParamDomain.setPlanVessel(algorYardPlanParamDomain.getOutVessel());
			// The plan voyage follows the outbound vessel.
			algorYardPlanParamDomain.setPlanVoyage(algorYardPlanParamDomain.getOutVoyage());
		}

		// The request is saved for the helpers before the dual-cycle check, which reads the
		// loading location from it.
		yardPlanParamDomain = algorYardPlanParamDomain;
		
        // 복수개 터미널이 있는 경우 터미널 내에서만 Yard 할당이 처리 되게 한다.
        terminalId = NullChecker.fixNullOrEmpty(gTmlId, terminalId);
        
        /**
         * 7.1.3 Discharge Allocation Yard block 할당 
         **/
        // Yard Allocation Plan Strategy 조회
        gPlanYardStrategy = getPlanYardAllocationStrategy(terminalId);

        // Without a strategy neither scattering nor inbound scattering runs, and classes may not
        // mix.
        if (gPlanYardStrategy == null) {
        	isScattering = false;
        	gClassMixRule = "N";
        	isInboundScattering = false;
        } else {
        	
        	// Scattering과 별도로 Inbound Scattering 처리
        	if ("Y".equals(gPlanYardStrategy.getCypAplanInboundMode()))
        		isInboundScattering=true;
        	else
        		isInboundScattering=false;

        	// Only a positive scatter tier replaces the default of 4.
        	scatterMaxTier =  gPlanYardStrategy.getCypAplanScatterTier();
        	if(scatterMaxTier>0) planMaxTierScatter = scatterMaxTier;

        	// Scattering
        	if ("S".equals(gPlanYardStrategy.getCypAplanAllocMode())) {
        		isScattering = true;
        		// Scattering uses the scatter tier as its cap.
        		planMaxTier = planMaxTierScatter;
        	}
        	else 
        		isScattering=false;
            
        	// Class Mix 규칙
        	if ("N".equals(gPlanYardStrategy.getCypAplanClassMix())) {
        		// Class mix N filters rows with another mix class.
        		gClassMixRule = "N";
        	} else {
        		gClassMixRule = "Y";
        	}
        }

        // A pair whose first container has no machine is planned as a single container.
        if (yardPlanParamDomain.getContCount()==2) {
        	if (NullChecker.isNullOrEmpty(yardPlanParamDomain.getFirstPlanMachine())){
        		yardPlanParamDomain.setContCount(1);
        	} else {
                // The first container's block anchors the same-bay search and the second-block
                // ordering.
                isSecond=true;
                firstBlock=AlgorAutoRehandlingLocationInfo.getBlock(yardPlanParamDomain.getFirstPlanLocation());
                // A first location under five characters marks a heap zone, which disables
                // same-bay searches.
                isFirstHeapZone = yardPlanParamDomain.getFirstPlanLocation().length() < 5;

                YardBlockDomain firstBlockDomain = getPlanBlockInformation(firstBlock);
        		// An unknown first block downgrades to a single container and clears the pair
        		// fields.
        		if (firstBlockDomain == null) {
        			yardPlanParamDomain.setContCount(1);
                    isSecond=false;
                    firstBlock= null;
                    isFirstHeapZone = false;
        		} else {
                    // The group block of the first block is used by SecondBlockComparator.
                    firstInBlock= firstBlockDomain.getCdyYblkInblock();
        		}
        	}
        }

        
        // Hazardous and reefer containers disable both scattering modes.
        if (isHazardous() || isReefer()) {
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        else if ("45".equals(contSize)) {
        	// 45ft containers disable both scattering modes.
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        else if ("FR".equals(contType) || "TK".equals(contType)
        		 || "BK".equals(contType) || "AS".equals(contType) ) {
        	// Flat rack, tank, BK and AS types disable both scattering modes.
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        else if (!NullChecker.isNullOrEmpty(yardPlanParamDomain.getSpecialType())) {
        	// Special-type containers disable both scattering modes.
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        else if ("Y".equals(algorYardPlanParamDomain.getDamage())) {
        	// Damaged containers disable both scattering modes; unlike gate-in, grade is not
        	// checked here.
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        // Stays null until a search returns a pair; an error pair also counts as a result and
        // stops the later searches.
        AlgorYardPlanStringPair allocationPair = null;


        /*******************************************************
         * AutoAlloc Hypothesis Change Allocation---- Begin
         ********************************************************/
        
        // Dual Cycle 작업이면서 동일 작업 Block 이 할당 되어 있는 경우
		if (!isSecond) {
			
			// Dual cycle applies only to a first or single container, and only when the request
			// carries a loading location of at least ten characters.
			if (checkForDualcycle()) {
				
				tmlId = terminalId;
				// Searches near the loading bay with the loading machine; a null result lets the
				// group search run.
				allocationPair = doubleCycle(terminalId);
				
			}
		}
       
		// In scattering mode only the same-bay search runs here; the whole-yard scatter search
		// runs in the fallback below.
		if (isScattering) {
            // Scattering Mode 경우
            planGroupKeyClass = null;
            planGroupKeySeq   = null;
            planGroupingFactor        = null;
            
            // Scattering searches the resolved terminal.
            tmlId = terminalId;
            if (isSecond&&!isFirstHeapZone) {
            allocationPair = scatteringSameBlockBay(tmlId, yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
            }
            
           }
		
        else {
        	
      
        	// A dual-cycle pair skips the group search.
        	if (allocationPair==null) {
        		
        		// Yard 에서 Class Mix 중 Rule 에 따른 적정 할당
        	    List<YardGrpFactorDomain> dGroupFactorList = getPlanYardPlanGroupFactor(algorYardPlanParamDomain);

        	    // An empty group list is an error only when inbound scattering cannot take over.
        	    if (dGroupFactorList.isEmpty()) {
        	    	if (!isInboundScattering) {
        	    		planErrorCode = "EY151";
        	    		nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
        	        	return algorYardPlanParamDomain;
        	    	}
        	    }
        	    else {

        	    	// The second container of a pair first tries its partner's bay in each group.
        	    	if (isSecond&&!isFirstHeapZone) {
        	        	
        	        	for (YardGrpFactorDomain dGroupList : dGroupFactorList) {
        	        		
        	        		planGroupKeyClass = dGroupList.getCypPlanClass();
        	        		planGroupKeySeq   = dGroupList.getCypPlanPseq();
        	        		planGroupingFactor        = dGroupList.getCypPlanGroupname();
        	        		planMaxTier               = dGroupList.getPlanMaxTier();

        	                tmlId = NullChecker.fixNullOrEmpty(dGroupList.getTerminalId(), terminalId);
        	        	    allocationPair = availableSameBlockBay(dGroupList.getCypPlanClass(), dGroupList.getCypPlanPseq(), tmlId, yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
        	            	
        	            	// Any pair, error pairs included, ends the same-bay loop.
        	            	if (allocationPair != null)
    	            	    	break;
        	        		
        	        	}
        	        	
        	        }
        	    	

        	    	// With no pair yet, each group goes through the discharging search.
        	    	if (allocationPair==null) {
        	    		
        	    		// Loading Block 이 있으면 Dual Cycle 을 건너뛰고 한 번 더 조회
        	    		while (true) {
        	        	// The first pass allows dual cycle; discharging() drops dual-cycle results
        	        	// that use the loading machine or lie beyond the loading bay.
        	        	for (YardGrpFactorDomain dGroupList : dGroupFactorList) {
        	        		
        	        		planGroupKeyClass = dGroupList.getCypPlanClass();
        	        		planGroupKeySeq   = dGroupList.getCypPlanPseq();
        	        		planGroupingFactor        = dGroupList.getCypPlanGroupname();
        	        		planMaxTier               = dGroupList.getPlanMaxTier();

        	                tmlId = NullChecker.fixNullOrEmpty(dGroupList.getTerminalId(), terminalId);
        	        	    allocationPair = discharging(dGroupList.getCypPlanClass(), dGroupList.getCypPlanPseq(), tmlId);
        	        	    
        	        	    // Null and the "not found" codes move on to the next group; anything
        	        	    // else ends the loop.
        	        	    if (!isFindMore(allocationPair))
        	        	    	break;
        	        		
        	        	}

        	        	// When a loading block was set, the loop runs once more with skipDualcyle
        	        	// set; in that pass checkForDualcycle clears loadingBlock, so the loop
        	        	// then exits.
        	        	if (loadingBlock==null||skipDualcyle)
        	        		break;
        	        	skipDualcyle=true;
        	    		}
        	    		
        	    	}
       		
        	        }
        		
        	}

		
		}
		
    	// Group search found nothing, so the scattering fallbacks follow.
    	if (allocationPair==null) {
    		// 다음 컨테이너 작업을 위하여 항공장치 클래스 할당에 대한 것을 초기화 시킨다.

    		skipDualcyle = false;
    		
            // Scatter results carry no group keys.
            planGroupKeyClass = null;
            planGroupKeySeq   = null;
            planGroupingFactor        = null;
            
        	// Inbound scattering takes over with the scatter tier, tries the partner's bay first
        	// for a second container, then enables scattering for the whole-yard search.
        	if (isInboundScattering) {
                planMaxTier= planMaxTierScatter;

                tmlId = terminalId;
                if (isSecond&&!isFirstHeapZone) {
                	allocationPair = scatteringSameBlockBay(tmlId,yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
                }
                
                isScattering = true;
        	}
        	
			// Whole-yard scatter search, used when scattering is on or was just enabled by inbound
			// scattering.
			if (isScattering && allocationPair==null) {
				
				while (true) {
		            // Scattering 실패 시 Yard 전체 조회
		            tmlId = terminalId;
		            // scatteringYard returns a pair even when it finds nothing (EY150 or a search
		            // error code).
		            allocationPair = scatteringYard(tmlId);
		            
		            // Without a loading block one pass suffices; with one, the search runs again
		            // with dual cycle skipped and that second result is kept.
		            if (loadingBlock==null)
		            	break;

		            skipDualcyle=true;
				}
			}
		}

		/*******************************************************
         * AutoAlloc Hypothesis Change Allocation---- End
         ********************************************************/
		
		if (allocationPair != null && allocationPair.errorCode==null) {
            // DS job seconds for the terminal of the last search.
            gJobTypeTime = getPlanYardArmgcJobTime(tmlId);
            jobTimeSec = gJobTypeTime.getDs();
            
        	// 할당 성공 시 계산된 작업 시간 정보를 설정
        	estAllocatedJobOrderMachine(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec, directCargo, allocationPair.planLocation);

        	// YPL 에 할당된 Yard/Bay 정보 설정
        	allocatedPlanInfo(algorYardPlanParamDomain, allocationPair.planLocation, allocationPair.planMachineNo);
			
			// Plan bay text "rowDirection/fromRow/toRow/maxTier" from the bay chosen by the
			// search.
			String planBayTlc = toStringPlanBay(allocPlanBay.getCypBayRowdirection(), allocPlanBay.getCypBayFromrow(), allocPlanBay.getCypBayTorow(), planMaxTier);
			if (planBayTlc != null) {
				algorYardPlanParamDomain.setJobYardPlanInfo(planBayTlc);
			}
			
			return algorYardPlanParamDomain;
		}
		
		// No pair at all is reported as EY301; otherwise the pair's own error code is reported.
		if (allocationPair == null) {
			planErrorCode = "EY301";
		} else {
			planErrorCode = allocationPair.errorCode;
		}
		
		// Clears the location and machine on the request.
		nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
		
		return algorYardPlanParamDomain;
      
    }



	
	/**********************************************************
	 * Phase 3. Null-Type 할당
	 **********************************************************/
	
	public AlgorYardPlanParamDomain getNullTypeAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws Exception  {
		
        // An empty job type is never allocated; it always returns EY160.
        String      planErrorCode   = "EY160"; 	        	    // 할당 시 발생하는 Error Code
        nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
        
		return algorYardPlanParamDomain;
	};

	
	/***************************************************************
	 * Phase 4 : Machine-Type
	 ***************************************************************/

	public AlgorYardPlanParamDomain getMachineTypeAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws Exception {

		// Machine-type flow: the request's existing location is kept and only a machine and job
		// times are added. A null location gives EY140, no machine gives EY130, and otherwise the
		// job seconds are chosen by job type, with LC using the DS time and GC the GI time.
		int    jobTimeSec      = 0;							// 장비 할당에 따른 작업 시간
        String directCargo     = null;						// Direct 작업 화물 Load/Discharge : D / L
		String planErrorCode   = null;						// 할당 시 발생하는 Error Code
        
		// An empty location passes this null test, and allocateArmgc then returns null, which
		// gives EY130.
		planLocation = algorYardPlanParamDomain.getRetYardLocation();

		if (planLocation == null) {

			planErrorCode = "EY140";
	        nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
	        
		} else {

			// 기 할당된 Yard CYP_PLAN Location / Bay 에 대한 Allocation
			planMachine = allocateArmgc(planLocation, gMachineAllocTypeMode);

			if (planMachine == null) {

				planErrorCode = "EY130";
		        nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
		        
			} else {

				// gPlanBlockInfo was just set by allocateArmgc for the location's block.
				gJobTypeTime = getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
				
	            // Any job type outside the enum throws here; the entry point catches it and
	            // reports EY300.
	            JobType jobType = Enum.valueOf(JobType.class, planJobType); 
	            
	            switch (jobType) {
	            	case LD :
	            		jobTimeSec = gJobTypeTime.getLd();
	            		break;
	            	case MI :
	            		jobTimeSec = gJobTypeTime.getMi();
	            		break;
	            	case MO :
	            		jobTimeSec = gJobTypeTime.getMo();
	            		break;
	            	case GO :
	            		jobTimeSec = gJobTypeTime.getGo();
	            		break;
	            	case LC :
	            		jobTimeSec = gJobTypeTime.getDs();
	            		break;
	            	case GC :
	            		jobTimeSec = gJobTypeTime.getGi();
	            		break;
	            	default :
	            		jobTimeSec = gJobTypeTime.getGi();
	            		break;
	            }

				// Uses the first machine of gJobMachineList, which allocateArmgc sorted.
				estJobOrderInfo(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec, directCargo);
				
				// YPL에 할당된 Yard/Bay 정보 설정
				allocatedPlanInfo(algorYardPlanParamDomain, planLocation, planMachine);

			}  /** Machine 정보가 성공적으로 할당된 경우 End. */

		} /** Yard Block 정보가 성공적으로 할당된 경우 End. */

		return algorYardPlanParamDomain;
	}



    /**
     * Returns true, meaning "try the next group", for a null pair and for the not-found codes
     * EY150, EY161, EY152 and EY153; any other error or a success returns false.
     */
    private boolean isFindMore(AlgorYardPlanStringPair allocationPair) {

    	if (allocationPair == null)
    		return true;
    	
        if (allocationPair.errorCode !=null &&
        		("EY150".equals(allocationPair.errorCode)
	             || "EY161".equals(allocationPair.errorCode)
	             || "EY152".equals(allocationPair.errorCode)
	             || "EY153".equals(allocationPair.errorCode))) {
        	return true;
        } else {
        	return false;
        }
	};

	// Error Allocation 정보 설정
	/**
	 * Non-allocated Resource
	 * 
	 * @param algorYardParam
	 * @param planError
	 */
	private void nonAllocatedPlanInfo(AlgorYardPlanParamDomain algorYardParam, String planError) {
		// Empty strings rather than null are written for the location and machine.
		algorYardParam.setRetErrorCode(planError);
		algorYardParam.setRetYardLocation("");
		algorYardParam.setRetYardMachineNo("");
	}
	
	// Correct Allocation 정보 설정
	/**
	 * Allocated Resource Information
	 * 
	 * @param algorYardParam
	 * @param planLoc
	 * @param Equipment
	 */
	private void allocatedPlanInfo(AlgorYardPlanParamDomain algorYardParam, String planLoc, String Equipment) {
		// An empty error code marks success.
		algorYardParam.setRetErrorCode("");
		algorYardParam.setRetYardLocation(planLoc);
		algorYardParam.setRetYardMachineNo(Equipment);
	}
	
	// 작업지시 정보 설정
	/**
	 * 작업 예정 시간 정보 설정
	 * 
	 * @param algorYardParam
	 * @param jobTypeTime
	 * @param currentJobSec
	 * @param directLoc
	 */
	private void estJobOrderInfo(AlgorYardPlanParamDomain algorYardParam, JobTimeDomain jobTypeTime, int currentJobSec, String directLoc) {
		
		// Wait time is the queue of the top-ranked machine. For example, giCount 2 with 120 GI
		// seconds plus dsCount 1 with 150 DS seconds gives 390 seconds.
		int priorTotalJobTime = 0;
		String  rCurrentDateTime = null;    // %Y%m%d%T
		String  jobEtwDateTime = null;      // %Y%m%d%T
		String  jobEtcDateTime = null;      // %Y%m%d%T	
		
		// 작업 가능한 장비가 존재 하지 않는 경우
		if (gJobMachineList.size() == 0) {

			if (NullChecker.isNullOrEmpty(planLocation) || NullChecker.isNullOrEmpty(planMachine)) {

				algorYardParam.setRetErrorCode("EY130");
				algorYardParam.setRetYardMachineNo("");
				algorYardParam.setRetYardLocation("");

		    } else {
			
		    	setEstVirtualMachinePlan(algorYardParam, currentJobSec);

		    }

			return;
			
	    }

		// The machine ranked first by allocateArmgc.
		AlgorYardPlanJobStatInfoDomain allocMachine = gJobMachineList.get(0);

		// 작업 정보 구하기
		priorTotalJobTime =  allocMachine.getGiCount() * jobTypeTime.getGi() 
		                   + allocMachine.getGoCount() * jobTypeTime.getGo() 
		                   + allocMachine.getMiCount() * jobTypeTime.getMi() 
		                   + allocMachine.getMoCount() * jobTypeTime.getMo() 
		                   + allocMachine.getDsCount() * jobTypeTime.getDs()
		                   + allocMachine.getLdCount() * jobTypeTime.getLd();
		
		// With an expected completion time the wait starts there: date and time are joined and
		// "000" is appended so that positions 0-8, 8-14 and 14-17 match the substrings below.
		if (!allocMachine.getEtcDate().equals("")  && !allocMachine.getEtcTime().equals(""))  {

			rCurrentDateTime = allocMachine.getEtcDate() + allocMachine.getEtcTime() + "000"; // MiliSecond
			jobEtwDateTime   = rCurrentDateTime;
			
		} else {

			// Without one, the larger of the computed queue and the machine's job seconds is added
			// to now; for example, 390 against 500 gives 500.
			priorTotalJobTime = Math.max(priorTotalJobTime, allocMachine.getJobSec());
			
			rCurrentDateTime = DateTimeUtil.getDayMilliSeqTime();
            jobEtwDateTime   = DateTimeUtil.gapDayTime(rCurrentDateTime.substring(0, 14), priorTotalJobTime);
        
		}

		// Completion equals wait plus this job's seconds.
		jobEtcDateTime = DateTimeUtil.gapDayTime(jobEtwDateTime, currentJobSec);
		
		algorYardParam.setJobDirect(directLoc);
		
		// Block number of the block allocateArmgc read.
		algorYardParam.setJobBNumber(Integer.toString(gPlanBlockInfo.getCdyYblkBnumber()));
		
		algorYardParam.setJobEtwDate(jobEtwDateTime.substring(0, 8));
		// The time carries the three millisecond digits after the six time digits.
		algorYardParam.setJobEtwTime(jobEtwDateTime.substring(8, 14) + rCurrentDateTime.substring(14,17));
		
		algorYardParam.setJobEtcDate(jobEtcDateTime.substring(0,8));
		algorYardParam.setJobEtcTime(jobEtcDateTime.substring(8,14));
		
		algorYardParam.setJobSecond(Integer.toString(currentJobSec));
		// Status "Q" on every estimated job.
		algorYardParam.setJobStatus("Q");
		
		return;
	}

	/**
	 * Same estimate as estJobOrderInfo, but the queue comes from the machine picked by the yard
	 * search, and the block number comes from the plan location's block.
	 */
	private void estAllocatedJobOrderMachine(AlgorYardPlanParamDomain algorYardParam, JobTimeDomain jobTypeTime, int currentJobSec, String directLoc, String planLoc)
	{
		int priorTotalJobTime = 0;
        String rCurrentDateTime = null;
        String jobEtwDateTime= null;
        String jobEtcDateTime= null;
		//해당id보다 먼저 작업하고 있는 장비가 없다면
		if (gJobAllocatedMachine == null) 
		{
			// Without a picked machine, a non-empty location gets virtual timing; an empty one
			// gives EY130.
			if(!(NullChecker.isNullOrEmpty(planLoc)))
			{
				setEstVirtualMachinePlan(algorYardParam, currentJobSec);
			}
			else
			{
				algorYardParam.setRetErrorCode("EY130");
				algorYardParam.setRetYardMachineNo("");
				algorYardParam.setRetYardLocation("");
			}
			
	        return;
		}
		AlgorYardPlanJobStatInfoDomain allocMachine = gJobAllocatedMachine;
        // Queue seconds, summed per job type as in estJobOrderInfo.
        priorTotalJobTime = allocMachine.getGiCount() * jobTypeTime.getGi() +
        					allocMachine.getGoCount() * jobTypeTime.getGo() +
        					allocMachine.getMiCount() * jobTypeTime.getMi() +
        					allocMachine.getMoCount() * jobTypeTime.getMo() +
        					allocMachine.getDsCount() * jobTypeTime.getDs() +
        					allocMachine.getLdCount() * jobTypeTime.getLd();

        // A known completion time becomes the wait start, with "000" appended as milliseconds.
        if(!allocMachine.getEtcDate().equals("") && !allocMachine.getEtcTime().equals(""))
        {
        	rCurrentDateTime= allocMachine.getEtcDate() + allocMachine.getEtcTime() + "000";
        	jobEtwDateTime= rCurrentDateTime;
        }
        else
        {
        	//ETC가 없다면...
        	priorTotalJobTime= Math.max(priorTotalJobTime, allocMachine.getJobSec());
        	// Otherwise the wait is counted from now by the larger of the queue and the job
        	// seconds.
        	rCurrentDateTime = DateTimeUtil.getDayMilliSeqTime();
        	jobEtwDateTime = DateTimeUtil.gapDayTime(rCurrentDateTime.substring(0, 14), priorTotalJobTime);
        }

        // Completion equals wait plus this job's seconds.
        jobEtcDateTime = DateTimeUtil.gapDayTime(jobEtwDateTime, currentJobSec);

        algorYardParam.setJobDirect(directLoc);
        
        // A block absent from gBlockMap is read through the DAO just for its block number.
        if(gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(planLoc)) == null)
        {
        	YardBlockDomain yardBlockMap = getPlanBlockInformation(AlgorAutoRehandlingLocationInfo.getBlock(planLoc));

            algorYardParam.setJobBNumber(Integer.toString(yardBlockMap.getCdyYblkBnumber()));
        }
        else
        {
	        algorYardParam.setJobBNumber(Integer.toString(gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(planLoc)).getCdyYblkBnumber()));
        }
        
        algorYardParam.setJobEtwDate(jobEtwDateTime.substring(0, 8));
        algorYardParam.setJobEtwTime(jobEtwDateTime.substring(8, 14) + rCurrentDateTime.substring(14, 17));
        algorYardParam.setJobEtcDate(jobEtcDateTime.substring(0, 8));
        algorYardParam.setJobEtcTime(jobEtcDateTime.substring(8, 14));
        algorYardParam.setJobSecond(Integer.toString(currentJobSec));
        algorYardParam.setJobStatus("Q");
	}

	/**
	 * Virtual timing: 60 seconds of wait, then the job's seconds, with 180 seconds used when none
	 * are given; for example currentJobSec 0 gives 180 and 150 gives 150. The block number is "0"
	 * and the direct flag is empty.
	 */
	private void setEstVirtualMachinePlan(AlgorYardPlanParamDomain algorYardParam, int currentJobSec)
	{
		int priorTotalJobTime = 60;
		int jobTimeSec = 180;
        String rCurrentDateTime = null;
        String jobEtwDateTime= null;
        String jobEtcDateTime= null;
        
        if(currentJobSec > 0){jobTimeSec = currentJobSec;}
        
        rCurrentDateTime = DateTimeUtil.getDayMilliSeqTime();
        jobEtwDateTime = DateTimeUtil.gapDayTime(rCurrentDateTime.substring(0, 14), priorTotalJobTime);

        jobEtcDateTime = DateTimeUtil.gapDayTime(jobEtwDateTime,jobTimeSec);
        
        algorYardParam.setJobDirect("");
        algorYardParam.setJobBNumber("0");
        algorYardParam.setJobEtwDate(jobEtwDateTime.substring(0, 8));
        algorYardParam.setJobEtwTime(jobEtwDateTime.substring(8, 14) + rCurrentDateTime.substring(14, 17));
        algorYardParam.setJobEtcDate(jobEtcDateTime.substring(0, 8));
        algorYardParam.setJobEtcTime(jobEtcDateTime.substring(8, 14));
        algorYardParam.setJobSecond(Integer.toString(jobTimeSec));
        algorYardParam.setJobStatus("Q");
	}
	
	/**
	 * Gate-in candidates need no dual-cycle filter, so the plain group search is used.
	 */
	public AlgorYardPlanStringPair gateIn(String pclass, String pseq, String tmlId) {
    	return allocateYard(pclass, pseq, tmlId);
    }

    
  
    /**
     * For a first container with a loading location, a result that uses the loading machine,
     * carries an error or lies after the loading bay is turned into null, so isFindMore moves on
     * to the next group.
     */
    public AlgorYardPlanStringPair discharging(String pclass, String pseq, String tmlId) {
    	if(!isSecond && checkForDualcycle()) {
    		AlgorYardPlanStringPair otherResult = allocateYard(pclass, pseq, tmlId);
    		if(isInvalidDualcycle(otherResult)) {
    			otherResult = null;
    		}
    		return otherResult;
    	}
    	else 
    	
    	return allocateYard(pclass, pseq, tmlId);
    }
    
    /**
     * Turns a location into a machine block-bay, reads its block and strategy, collects the
     * covering machines, trims crane coverage and ranks the machines; returns a virtual id when
     * none remain, and null on a failed precondition or an exception.
     */
    public String allocateArmgc(String planBlockBay, String allocTypeMode) {
    	String blockBay = null;
    	try {
    		// The mode changes only for "C" or "J"; other values keep the current mode.
    		if("C".equals(allocTypeMode) || "J".equals(allocTypeMode)) {
    			gMachineAllocTypeMode = allocTypeMode;
    		}
    		// Empty or null locations give no machine.
    		if(NullChecker.fixNullString(planBlockBay).equals("")) return null;
    		// Locations without "-" longer than three characters are split: the block plus
    		// characters at index 2-3 as the bay, then turned into an odd machine bay.
    		if(StringHandler.getDelimCount(planBlockBay, "-") == 0) {
    			blockBay=planBlockBay;
        		if(blockBay.length() > 3) {
        			blockBay = AlgorAutoRehandlingLocationInfo.getBlock(blockBay) + "-" + blockBay.substring(2, 4);

        			blockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(blockBay);
        		}
    		}
    		else blockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(planBlockBay);
    	
    		//get yardplanblock information
    		gPlanBlockInfo = getPlanBlockInformation(AlgorAutoRehandlingLocationInfo.getBlock(blockBay));
    		// An unknown block gives no machine.
    		if(gPlanBlockInfo == null) return null;
    		
    		//get yard allocation planning strategy
    		gPlanYardStrategy = getPlanYardAllocationStrategy(gPlanBlockInfo.getCdyYblkTmlid());
   		
    		//job order machine object set...
            fillJobStats(blockBay);
            
            // Coverage trimming applies only with several machines in a non-virtual block; any
            // machine before the last without a current position stops the allocation.
            if (gJobMachineList.size() > 1 && !"V".equals(gPlanBlockInfo.getCdyYblkVirtual())) {
            	for(int i=0; i < gJobMachineList.size() - 1;i++) {
            		if(NullChecker.fixNullString(gJobMachineList.get(i).getCurrentPosition()).equals("")) return null;
            	}
            	// Narrows the coverage of neighbouring cranes to their current or estimated
            	// positions.
            	checkArmgcCoverage(gJobMachineList);            	

            	// Walking backwards keeps the indexes valid while TC machines that no longer cover
            	// the bay are removed; virtual machines stay.
            	for(int i=gJobMachineList.size() - 1; i>=0;i--) {
            		 AlgorYardPlanJobStatInfoDomain info = gJobMachineList.get(i);
            		 if ("V".equals(info.getAutoType())) continue;
            		 if ("TC".equals(info.getMachineType()) && !info.inCoverage(blockBay)) {
            			 gJobMachineList.remove(i);
            		 } 
            	}
            }
            // No machine left: an empty block flag gives the TC virtual id, V or M gives the RS
            // virtual id, and anything else gives TC.
            if (gJobMachineList.size() == 0) {
            	String blockVirtual = gPlanBlockInfo.getCdyYblkVirtual();
            	if (NullChecker.isNullOrEmpty(blockVirtual)) {
            		if(NullChecker.isNullOrEmpty(tcVirtualEq))
            			setPlanVirtualEquipment("TC");
            		return tcVirtualEq;
            	}
            	else if ("V".equals(blockVirtual) || "M".equals(blockVirtual)) {
            		if(NullChecker.isNullOrEmpty(virtualEq))
            			setPlanVirtualEquipment("RS");
            		return virtualEq;
            	}
            	else {            		
            		if(NullChecker.isNullOrEmpty(tcVirtualEq))
            			setPlanVirtualEquipment("TC");
            		return tcVirtualEq;
            	}
            	
            }
            else if(gJobMachineList.size() > 1)
            {
            	int equipmentQty = 0;
            	
            	// Without a rule, machine quantity 0 makes the comparator compare raw job counts.
            	if(gYardAllocationRule == null) equipmentQty = 0;
            	else equipmentQty = gYardAllocationRule.getCypAruleMachineqty().shortValue();
            	// Both branches use the same comparator; the mode passed in chooses current or
            	// estimated position as the tie-break.
            	if("J".equals(allocTypeMode)) {
            		Collections.sort(gJobMachineList, new SimpleWorkloadComparator(equipmentQty, blockBay, allocTypeMode));
            	}
            	else {
            		Collections.sort(gJobMachineList, new SimpleWorkloadComparator(equipmentQty, blockBay, allocTypeMode));
            	}
            }
        
            // The first machine after ranking, or the only one.
            return gJobMachineList.get(0).getArmgc();
          
    	} catch (Exception e) {
    		
    		// Any exception gives null, which callers report as EY130.
    		return null;
		}
    }
    
    /**
     * Compares machine pairs by index: i runs from 0 to size-2 and j from 1 to size-1, skipping
     * equal indexes; with three machines the pairs are (0,1), (0,2) and (1,2).
     */
    private void checkArmgcCoverage(List<AlgorYardPlanJobStatInfoDomain> jobMachineList) {
    	for(int i=0; i < jobMachineList.size() - 1;i++) {
    		final AlgorYardPlanJobStatInfoDomain x = jobMachineList.get(i);
    		for(int j=1; j < jobMachineList.size();j++) {
    			final AlgorYardPlanJobStatInfoDomain y = jobMachineList.get(j);
    			if(i == j) continue;
    			checkArmgcCoverage(x, y);
    		}
    	}
    }
    /**
     * For two different non-virtual TC machines whose coverage and position start with the same
     * two characters, orders them so that x lies further along, then raises x's from-coverage to
     * y's position and lowers y's to-coverage to x's position, each clamped by validateCoverage.
     */
    private void checkArmgcCoverage(AlgorYardPlanJobStatInfoDomain x, AlgorYardPlanJobStatInfoDomain y) {
    	if(x.getArmgc().equals(y.getArmgc())) {
    		return;
    	}
		// Without a from-coverage or a position for y nothing is trimmed.
		if(NullChecker.isNullOrEmpty(x.getFromCoverage()) || NullChecker.isNullOrEmpty(y.getFromCoverage()) || NullChecker.isNullOrEmpty(y.getCurrentPosition())) return;
		
		if(!x.getFromCoverage().startsWith(y.getFromCoverage().substring(0, 2))) return;
		
		if(!x.getCurrentPosition().startsWith(y.getCurrentPosition().substring(0, 2))) return;
    	if(!"TC".equals(x.getMachineType()) || !"TC".equals(y.getMachineType())) return;
    	if("V".equals(x.getAutoType()) || "V".equals(y.getAutoType())) return;
    	
    	// Swapping makes x the machine with the larger coverage start and position.
    	if(x.getFromCoverage().compareTo(y.getFromCoverage()) < 0 || x.getCurrentPosition().compareTo(y.getCurrentPosition()) < 0) {
    		final AlgorYardPlanJobStatInfoDomain t = x;
    		x = y;
    		y = t;
    	}
		// Mode J uses estimated positions, replacing each with the current position when its first
		// two characters differ from the machine's own coverage.
		if("J".equals(gMachineAllocTypeMode)) {
			String yEstPosition = y.getEstPosition(), xEstPosition = x.getEstPosition();
			if(NullChecker.isNullOrEmpty(yEstPosition) || NullChecker.isNullOrEmpty(xEstPosition)) return;
			if(!y.getFromCoverage().startsWith(y.getEstPosition().substring(0, 2)))
				yEstPosition = y.getCurrentPosition();
			if(!x.getFromCoverage().startsWith(x.getEstPosition().substring(0, 2)))
				xEstPosition = x.getCurrentPosition();
			// Machines whose positions lie in different blocks are left alone.
			if(!xEstPosition.startsWith(yEstPosition.substring(0, 2))) return;
			
			String yPos = validateCoverage(yEstPosition);
			// x's coverage starts no earlier than y's clamped position.
			if(x.getFromCoverage().compareTo(yPos) < 0) {
				x.setFromCoverage(yPos);
			}
			String xPos = validateCoverage(xEstPosition);
			// y's coverage ends no later than x's clamped position.
			if(y.getToCoverage().compareTo(xPos) > 0) {
				y.setToCoverage(validateCoverage(xPos));
			}
		}
		else {		
			// Mode C uses current positions directly.
			String yPos = validateCoverage(y.getCurrentPosition());			
			if(x.getFromCoverage().compareTo(yPos) < 0) {
				x.setFromCoverage(yPos);
			}
			String xPos = validateCoverage(x.getCurrentPosition());
			if(y.getToCoverage().compareTo(xPos) > 0) {
				y.setToCoverage(validateCoverage(xPos));
			} 
		}    		
    }
    
    
   
    /**
     * Keeps a bay out of the touching zone at both block ends. With strategy touch 0 the zone is
     * 7×2=14; with bay end 20, maxBay is 39. Bay 9 becomes 16, bay 27 becomes 39-16=23, and bay 21
     * is kept.
     */
    private String validateCoverage(String blockBay) {
    	int touchingBay = 0, validBay = 0, maxBay = 0, unitBay = 2, bayEnd = 0;
    	
    	// Without a current block, bay end comes from gBlockMap or the DAO.
    	if (gPlanBlockInfo == null) {
			if(gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(blockBay)) == null)
        	{
        		YardBlockDomain yardBlkDomain = getPlanBlockInformation(AlgorAutoRehandlingLocationInfo.getBlock(blockBay));
        		bayEnd = yardBlkDomain.getCdyYblkBayend();
        	}
        	else
        		bayEnd = gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(blockBay)).getCdyYblkBayend();
            // Bay end counts two-bay units, so maxBay is the odd bay number of the last unit.
            maxBay = bayEnd * unitBay - 1;
		}
		else {
			bayEnd = gPlanBlockInfo.getCdyYblkBayend();
            maxBay = bayEnd * unitBay - 1;
		}
    	   		
		String bayNo = AlgorAutoRehandlingLocationInfo.getBayNo(blockBay);
		// The position is reduced to its odd bay number before comparing.
		int bay = Integer.parseInt(AlgorAutoRehandlingLocationInfo.getOddBay(bayNo));
		// Touch width from the strategy in bay units, doubled into bay numbers.
		touchingBay = (gPlanYardStrategy == null) ? 0 : gPlanYardStrategy.getCypAplanTctouch() * unitBay;
		if (touchingBay == 0) touchingBay = 7 * unitBay;
		
		// keep the bay clear of the touching zone at both ends of the block
		if(bay <= touchingBay) {
			validBay = touchingBay + unitBay;
			return AlgorAutoRehandlingLocationInfo.pack(AlgorAutoRehandlingLocationInfo.getBlock(blockBay), validBay);
		}
		else if(maxBay - touchingBay <= bay) {
			validBay = maxBay - (touchingBay + unitBay) ;
			return AlgorAutoRehandlingLocationInfo.pack(AlgorAutoRehandlingLocationInfo.getBlock(blockBay), validBay);
		}
		return AlgorAutoRehandlingLocationInfo.pack(AlgorAutoRehandlingLocationInfo.getBlock(blockBay), bay);
    }
    
    /**
     * Rejects a dual-cycle candidate that is missing, has an error, uses the loading machine
     * itself, or whose location sorts after the loading block-bay as a string.
     */
    private boolean isInvalidDualcycle(AlgorYardPlanStringPair loc) {
    	if(loc == null) return true;
    	if(loc.errorCode != null) return true;
    	if(loadingArmgc.equals(loc.planMachineNo)) return true;
    	if(loadingBlockBay.compareTo(loc.planLocation) < 0) return true;
    		
    	return false;
    }
/**
 * Builds one plan bay in the loading block from a bay before the loading bay up to the loading
 * bay, then searches it with the loading machine. For example, distance 6, loading bay 15 and
 * coverage start bay 5 give from bay max(9,5)=9.
 */
private AlgorYardPlanStringPair doubleCycle(String tmlId) {
    	
    	
		// Only the loading block is put into the map for this search.
		gBlockMap = new HashMap<String, YardBlockDomain>();
		
		// get machine information
		if(NullChecker.fixNullString(loadingArmgc).equals("")) return new AlgorYardPlanStringPair("EY165");
		YardMachineInfoDomain larmgc = getPlanMachineInfo(loadingArmgc, loadingBlock);
		// get yardplanblock information
		YardBlockDomain yBlockDomain = getPlanBlockInformation(loadingBlock);
		// An unknown loading block gives EY164.
		if(yBlockDomain == null) return new AlgorYardPlanStringPair("EY164");
		loadingInBlock = yBlockDomain.getCdyYblkInblock();
		gBlockMap.put(yBlockDomain.getCdyYblkBlock(), yBlockDomain);
		
		String loadingBay = AlgorAutoRehandlingLocationInfo.getOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(loadingBlockBay));
		
		YardCypBayDomain planBay = new YardCypBayDomain();
		planBay.setCypBayBlock(loadingBlock);
		planBay.setCypInBlock(loadingInBlock);
		planBay.setCypBayTobay(loadingBay);
		planBay.setCypBayBaydirection(yBlockDomain.getCdyYblkBaydirect());
		planBay.setCypBayFromrow(1);
		planBay.setCypBayTorow(yBlockDomain.getCdyYblkRowmax());
		// Rows span the whole block in the inbound row direction.
		planBay.setCypBayRowdirection(inboundRowDirect);

		if(getDualCycleBayDistance() > 0) {
			int fromCoverageBay = 1;
			
			// The machine's coverage string must exceed four characters to give a start bay;
			// otherwise bay 1 is the lower limit.
			if(NullChecker.fixNullString(larmgc.getFromCoverage()).length() > 4) {
				fromCoverageBay = AlgorAutoRehandlingLocationInfo.getMachineBay(larmgc.getFromCoverage());
				
			}
			int tbay = Integer.parseInt(loadingBay);
			
			int fbay = Math.max(tbay - getDualCycleBayDistance(), fromCoverageBay);
			
			// The plan bay starts at the larger of loading bay minus distance and coverage start.
			planBay.setCypBayFrombay(AlgorAutoRehandlingLocationInfo.fn(fbay));
		}
		else {
			// Zero distance restricts the plan bay to the loading bay.
			planBay.setCypBayFrombay(planBay.getCypBayTobay());
		}

		String loadDualBlockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(loadingBlockBay);
		
		AlgorYardPlanStringPair sameBayResult = allocateDoubleSameBlockBay(planBay, loadDualBlockBay, tmlId);
		// Null means no room near the loading bay, letting the caller fall back to group search.
		if(sameBayResult != null) {
			return sameBayResult;
		}
		
		return sameBayResult;
	}
    
	/**
	 * Checks the loading block-bay in order: scatter neighbours (only while scattering), stack
	 * size, reefer bay, then free room; on success returns the loading machine with the service's
	 * location.
	 */
	private AlgorYardPlanStringPair allocateDoubleSameBlockBay(YardCypBayDomain planBay, String blockBay, String tmlId) {
        // read yard bay stack information of the block
        scatterYardBayStacked(AlgorAutoRehandlingLocationInfo.getBlock(blockBay));
        // check for overflow arrear..
        if(!scatterStackSizeEnabled(blockBay, contSize)) return null;
		// check for stack size
		if(!stackSizeEnabled(blockBay, contSize)) return null;
		// check for isoLength, etc..
		if(!isAvailableBlockBay(blockBay, null, true)) return null;
		// get yard plan bay row contstraint information
		gPlanBayRowReaded = false;
		// Row counts are reread for the dual-cycle plan bay.
		readPlanBayRowStack(planBay, null);
		// check for yard stack allocatable space..
		if(existsAllocationSpace(planBay, blockBay)) {
			// The bay location service reads allocPlanBay, so it is set before the call.
			allocPlanBay = planBay;
			String loadLocation = null;
			try {
				loadLocation = getPlanRowTierLocation(blockBay, tmlId);
			} catch (Exception e) {
				return new AlgorYardPlanStringPair("EY301");
			}
			
			if(!"".equals(loadLocation))
			{
				// A five-character location has no row or tier and is reported as EY154.
				if(loadLocation.length() == 5) return new AlgorYardPlanStringPair("EY154");	// 적치가능위치가없습니다
				return new AlgorYardPlanStringPair(loadingArmgc, loadLocation);
			}
		}
		return null;
        
	}
    /**
     * Stores container properties; rfDir is kept only for reefers, so isRfFwd is false for all
     * other containers.
     */
    private void setProperties(boolean isDischarging, String isoLength, String commodity, String rfDir, String contType) {
    	this.isDischarging = isDischarging;
		this.isCont20 = "20".equals(isoLength);
		this.commodity = commodity;
		if (isReefer()) this.rfDir = rfDir;
		else this.rfDir = null;
		this.contSize = isoLength;
		this.contType = contType;
    }
    
    /**
     * Reads the loading location and machine from the request; under ten characters the location
     * is ignored. With skipDualcyle set every loading field is cleared, which ends the discharge
     * retry loops.
     */
    private boolean checkForDualcycle() {
    	if (skipDualcyle) {
    		loadingBlock = null;
    		loadingInBlock = null;
    		loadingBlockBay = null;
    		loadingArmgc = null;
    		return false;
    	}
    	// Re-read on every call, so clearing by a skip lasts only until skipDualcyle is reset.
    	loadingBlockBay = yardPlanParamDomain.getLoadContLocation();
    	loadingArmgc = yardPlanParamDomain.getLoadMachineNo();
    	if(!NullChecker.isNullOrEmpty(loadingBlockBay))
    	{
    		if(loadingBlockBay.length() < 10) {
    			loadingBlockBay = null;
    			loadingBlock = null;
    			return false;
    		}
    		loadingBlock = AlgorAutoRehandlingLocationInfo.getBlock(loadingBlockBay);
    		return true;
    	}
		return false;
    }
	/**
	 * Same-bay search for the second container: plan bays of the group near the first location,
	 * with each block read once, from bay set to the first bay, and machines gathered from every
	 * plan bay, then the first plan bay is tried.
	 */
	private AlgorYardPlanStringPair availableSameBlockBay(String pclass, String pseq, String tmlId, String firstMachine,String firstLocation) {
		List<YardBayDomain>			rBayDomainList = null;
		List<YardCypBayDomain>		dPlanBayDomainList = null;
		
		// A first location under ten characters carries no usable bay.
		if(firstLocation.length() < 10) return null;
		String firstBay = AlgorAutoRehandlingLocationInfo.getOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(firstLocation));
		// get yard plan bay information ( daily recommendation list )
		dPlanBayDomainList = getPlanYardPlanBayInfoSecond(pclass, pseq, tmlId, firstLocation);
		
		// No plan bay in this group gives null, so the next group is tried.
		if(dPlanBayDomainList == null || dPlanBayDomainList.size() == 0) return null;
		gBlockMap = new HashMap<String, YardBlockDomain>();
		gBayMap = new HashMap<String, YardBayDomain>();
		List<AlgorYardPlanJobStatInfoDomain> alts = new ArrayList<AlgorYardPlanJobStatInfoDomain>();
		for (final YardCypBayDomain it: dPlanBayDomainList) {
			// Blocks are read once; later plan bays in the same block skip the bay read.
			if (gBlockMap == null || gBlockMap.get(it.getCypBayBlock()) == null)  
			{
				YardBlockDomain yBlockDomain = getPlanBlockInformation(it.getCypBayBlock());
				gBlockMap.put(it.getCypBayBlock(), yBlockDomain);
				rBayDomainList = getPlanBayInformation(it.getCypBayBlock(), firstBay);
				
				// When the first bay exists in the block, the plan bay starts there.
				if (rBayDomainList.size() > 0) {
					it.setCypBayFrombay(firstBay);
					it.setCypBayBaydirection(gBlockMap.get(it.getCypBayBlock()).getCdyYblkBaydirect());
					
					for(final YardBayDomain yBayDomain : rBayDomainList) {
						gBayMap.put(toStringBay(yBayDomain.getCdyYbayBlock(), yBayDomain.getCdyYbayBayname()), yBayDomain);							
					}
				}
			}
			
			// job order machine object set...
          	fillJobStatsPlanBay(alts, it);        
                        	
		}

		// Only the first plan bay is searched with the gathered machines.
		final YardCypBayDomain fPlanBay = dPlanBayDomainList.get(0); 
		return avaiableSameBlockBay(tmlId, fPlanBay, alts, firstMachine, firstLocation); 
	}   

    /**
     * Looks for the first container's machine among the candidates and tries the first bay with
     * it. During discharge nothing else is tried; during gate-in the other machines and bays are
     * searched, and error results are turned into null.
     */
    private AlgorYardPlanStringPair avaiableSameBlockBay(String tmlId, YardCypBayDomain fPlanBay, List<AlgorYardPlanJobStatInfoDomain> alts, String firstMachine, String firstLocation) {
        String lastLocation = null;

        AlgorYardPlanStringPair returnPair = null;

        String firstBlockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(firstLocation);

        // Reset so that a machine from an earlier search is not used for the estimate.
        gJobAllocatedMachine = null;

        if (alts.size() > 0) {
            for (int i = 0; i < alts.size(); i++) {
                if (firstMachine.equals(alts.get(i).getArmgc())) {
                    gJobAllocatedMachine = alts.get(i);

                    break;
                }
            }

            if (gJobAllocatedMachine != null) {
                // The same-bay rule only checks the reefer commodity of the bay.
                if (!isAvailableBlockBay(firstBlockBay, null, true)) {
                    return null;
                }

                // Row counts are reread for the first plan bay.
                gPlanBayRowReaded = false;
                readPlanBayRowStack(fPlanBay, null);

                if (existsAllocationSpace(fPlanBay, firstBlockBay)) {
                    allocPlanBay = fPlanBay;

                    try {
                        lastLocation = this.getPlanRowTierLocation(firstBlockBay, tmlId);
                    } catch (Exception e) {
                        return new AlgorYardPlanStringPair("EY301");
                    }

                    if (!("").equals(lastLocation)) {
                        // A five-character location has no row or tier and is reported as EY154.
                        if (lastLocation.length() == 5) {
                            return new AlgorYardPlanStringPair("EY154");
                        }

                        returnPair = new AlgorYardPlanStringPair(firstMachine, lastLocation);
                        return returnPair;
                    }
                }
            }
        }

        // Discharging stops here so the caller can move to group or scatter search.
        if (isDischarging) return null;

//        02 대체 BLOCK-BAY 찾기
        AlgorYardPlanStringPair allocationPair = allocateYard(alts, tmlId);

        // Error results of the alternative search are turned into null so that the caller
        // continues.
        if (allocationPair.errorCode != null) return null;

        return allocationPair;
    }

    /**
     * Scattering variant of the same-bay search: one plan bay covering the first block, narrowed
     * to the first bay and its row range when bay data exists, then tried with the first
     * container's machine.
     */
    private AlgorYardPlanStringPair scatteringSameBlockBay(String tmlId, String firstMachine, String firstLocation) {
        List<YardBayDomain> rBayDomainList = null;
        List<YardCypBayDomain> dPlanBayDomainList = new ArrayList<YardCypBayDomain>();

        // A first location under ten characters carries no usable bay.
        if (firstLocation.length() < 10) {
            return null;
        }

//        01 PLAN BAY LOCATION 가져옴
        String firstBlock = AlgorAutoRehandlingLocationInfo.getBlock(firstLocation);
        String firstBay = AlgorAutoRehandlingLocationInfo.getOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(firstLocation));

        gBlockMap = new HashMap<String, YardBlockDomain>();
        gBayMap = new HashMap<String, YardBayDomain>();

        List<AlgorYardPlanJobStatInfoDomain> alts = new ArrayList<AlgorYardPlanJobStatInfoDomain>();

        // BLOCK 정보
        YardBlockDomain yBlockDomain = getPlanBlockInformation(firstBlock);

        if (yBlockDomain == null) {
            // An unknown first block gives EY163.
            return new AlgorYardPlanStringPair("EY163");
        }

        gBlockMap.put(yBlockDomain.getCdyYblkBlock(), yBlockDomain);

        YardCypBayDomain cypBayDomain = new YardCypBayDomain();

        cypBayDomain.setCypBayBlock(yBlockDomain.getCdyYblkBlock());
        cypBayDomain.setCypInBlock(yBlockDomain.getCdyYblkInblock());
        cypBayDomain.setCypBayFrombay(toBayString(yBlockDomain.getCdyYblkBaystart()));
        cypBayDomain.setCypBayTobay(toBayString(yBlockDomain.getCdyYblkBayend()));
        cypBayDomain.setCypBayBaydirection(yBlockDomain.getCdyYblkBaydirect());
        cypBayDomain.setCypBayFromrow(1);
        cypBayDomain.setCypBayTorow(yBlockDomain.getCdyYblkRowmax());

        // Mix class XZ uses the block's own row direction; others use the inbound direction.
        if ("XZ".equals(gPlanMixClass)) {
            cypBayDomain.setCypBayRowdirection(yBlockDomain.getCdyYblkRowdirect());
        } else {
            cypBayDomain.setCypBayRowdirection(inboundRowDirect);
        }

        dPlanBayDomainList.add(cypBayDomain);

        //BAY정보
        rBayDomainList = getPlanBayInformation(cypBayDomain.getCypBayBlock(), firstBay);
        // With several bay records the row range of the last record is kept.
        if (rBayDomainList.size() > 0) {
            cypBayDomain.setCypBayFrombay(firstBay);
            cypBayDomain.setCypBayBaydirection(yBlockDomain.getCdyYblkBaydirect());
            for (YardBayDomain yBayDomain : rBayDomainList) {
                cypBayDomain.setCypBayFromrow(yBayDomain.getCdyYbayRowstart());
                cypBayDomain.setCypBayTorow(yBayDomain.getCdyYbayRowend());
                gBayMap.put(toStringBay(yBayDomain.getCdyYbayBlock(), yBayDomain.getCdyYbayBayname()), yBayDomain);
            }
        }

        // Machines covering the plan bay, or virtual ones when allowed.
        fillJobStatsPlanBay(alts, cypBayDomain);

        YardCypBayDomain fPlanBay = dPlanBayDomainList.get(0);

        return avaiableSameBlockBay(tmlId, fPlanBay, alts, firstMachine, firstLocation);
    }

    /**
     * A usage code starting with "R" or "H" marks a block closed to scattering; an empty code does
     * not.
     */
    private boolean isSpecialBlock(String blockUsage) {
        if ("".equals(blockUsage)) {
            return false;
        }

        if ("R".equals(blockUsage.substring(0, 1))) {
            return true;
        }

        if ("H".equals(blockUsage.substring(0, 1))) {
            return true;
        }

        return false;
    }

    /**
     * Whole-yard scatter search: every block of the terminal except those with restricted usage,
     * filtered to target blocks in a dual cycle, ordered by reorderPlanBays, then ranked by
     * machine workload.
     */
    private AlgorYardPlanStringPair scatteringYard(String tmlId) {
        boolean isDualcycle = false;
        String blockUsage = null;

        List<YardCypBayDomain> dPlanBayDomainList = new ArrayList<YardCypBayDomain>();
        List<YardBlockDomain> tmlBlockDomainList = null;

        gBlockMap = new HashMap<String, YardBlockDomain>();

        List<AlgorYardPlanJobStatInfoDomain> alts = new ArrayList<AlgorYardPlanJobStatInfoDomain>();

//        01 듀얼사이클인 경우 Machine 할당
        if (!isSecond && checkForDualcycle()) {
            isDualcycle = true;

            if (NullChecker.fixNullString(loadingArmgc).equals("")) {
                return new AlgorYardPlanStringPair("EY165");
            }

            YardBlockDomain yBlockDomain = getPlanBlockInformation(loadingBlock);
            if (yBlockDomain == null) {
                return new AlgorYardPlanStringPair("EY164");
            }

            loadingInBlock = yBlockDomain.getCdyYblkInblock();
        }

//        BLOCK정보
        tmlBlockDomainList = getPlanBlockInformationList(tmlId);
        if (tmlBlockDomainList != null && tmlBlockDomainList.isEmpty() == false) {
            for (YardBlockDomain yBlockDomain : tmlBlockDomainList) {
//               듀얼블럭 처리
                if (isDualcycle) {
                    // In a dual cycle only the loading group block and lower groups with another
                    // first letter are kept.
                    if (isNotTargetDualcycle(yBlockDomain.getCdyYblkInblock())) {
                        continue;
                    }
                }

                // Null usage becomes an empty string, which isSpecialBlock accepts.
                blockUsage = NullChecker.fixNullString(yBlockDomain.getCdyYblkUsage());

                //Block 사용을 제한한다.
                if (isSpecialBlock(blockUsage) ||
                        "MR".equals(blockUsage) ||
                        "CF".equals(blockUsage) ||
                        "VT".equals(blockUsage) ||
                        ("MT".equals(blockUsage) && (commodity == null || !commodity.startsWith("M")))) {
                    // An MT block is kept only when commodity starts with M.
                    continue;
                }

                // Only kept blocks enter the map that selectBlockBay reads.
                gBlockMap.put(yBlockDomain.getCdyYblkBlock(), yBlockDomain);

                YardCypBayDomain cypBayDomain = new YardCypBayDomain();

                cypBayDomain.setCypBayBlock(yBlockDomain.getCdyYblkBlock());
                cypBayDomain.setCypInBlock(yBlockDomain.getCdyYblkInblock());
                // Each block becomes one plan bay from its start to its end bay index, turned into
                // odd bay numbers.
                cypBayDomain.setCypBayFrombay(toBayString(yBlockDomain.getCdyYblkBaystart()));
                cypBayDomain.setCypBayTobay(toBayString(yBlockDomain.getCdyYblkBayend()));
                cypBayDomain.setCypBayBaydirection(yBlockDomain.getCdyYblkBaydirect());
                cypBayDomain.setCypBayFromrow(1);
                cypBayDomain.setCypBayTorow(yBlockDomain.getCdyYblkRowmax());

                // Mix class XZ uses the block's row direction; others use the inbound direction.
                if ("XZ".equals(gPlanMixClass)) {
                    cypBayDomain.setCypBayRowdirection(yBlockDomain.getCdyYblkRowdirect());
                } else {
                    cypBayDomain.setCypBayRowdirection(inboundRowDirect);
                }

                dPlanBayDomainList.add(cypBayDomain);
            }
        }

        // Sorting assigns the border order that the workload comparator uses as a tie-break.
        reorderPlanBays(dPlanBayDomainList);

        if (dPlanBayDomainList.size() > 0) {
            for (YardCypBayDomain cypBayDomain : dPlanBayDomainList) {
                fillJobStatsPlanBay(alts, cypBayDomain);
            }

            return allocateYard(alts, tmlId);
        }

        // No usable block gives EY150, which isFindMore treats as "try more".
        return new AlgorYardPlanStringPair("EY150");
    }

    /**
     * Group search: plan bays of one group and terminal, ordered, each block and its bays read
     * once, machines gathered per plan bay, then ranked.
     */
    private AlgorYardPlanStringPair allocateYard(String pclass, String pseq, String tmlId) {
        List<YardCypBayDomain> dPlanBayDomainList = null;
        List<YardBayDomain> rBayDomainList = null;

        dPlanBayDomainList = getPlanYardPlanBayInfo(pclass, pseq, tmlId);

        // Also removes non-target blocks in a dual cycle, and may leave the list empty.
        reorderPlanBays(dPlanBayDomainList);

        gBlockMap = new HashMap<String, YardBlockDomain>();
        gBayMap = new HashMap<String, YardBayDomain>();

        List<AlgorYardPlanJobStatInfoDomain> alts = new ArrayList<AlgorYardPlanJobStatInfoDomain>();

        YardBlockDomain yBlockDomain;
        if (dPlanBayDomainList.size() > 0) {
            for (YardCypBayDomain it : dPlanBayDomainList) {
                //추가한다.
                if (gBlockMap == null || gBlockMap.get(it.getCypBayBlock()) == null) {
                    yBlockDomain = getPlanBlockInformation(it.getCypBayBlock());
                    gBlockMap.put(it.getCypBayBlock(), yBlockDomain);
                    // BAY STACKING 정보 업데이트
                    rBayDomainList = getPlanBayInformation(it.getCypBayBlock(), null);
                    if (rBayDomainList.size() > 0) {
                        for (YardBayDomain yBayDomain : rBayDomainList) {
                            gBayMap.put(toStringBay(yBayDomain.getCdyYbayBlock(), yBayDomain.getCdyYbayBayname()), yBayDomain);
                        }
                    }
                }
                // Each plan bay adds its covering machines, tagged with that plan bay.
                fillJobStatsPlanBay(alts, it);
            }

            return allocateYard(alts, tmlId);
        }

        // An empty plan bay list gives EY150.
        return new AlgorYardPlanStringPair("EY150");
    }

    /**
     * Ranks machines and walks them in order; the first machine whose bay selection finds a bay
     * and whose location service returns a location wins. EY161 means no machine; after a full
     * walk the last machine's value decides: null gives EY152, and a five-character block-bay
     * gives EY153.
     */
    private AlgorYardPlanStringPair allocateYard(List<AlgorYardPlanJobStatInfoDomain> alts, String tmlId) {
        String lastPosition = null;
        String blockBay = null;
        int equipmentQty = 0;
        int dsGatePenalty = 0;

        if (alts.size() == 0) {
            return new AlgorYardPlanStringPair("EY161"); // BAY 정보가 없습니다.
        }

        AlgorYardPlanJobStatInfoDomain stat = null;

        if (alts.size() > 1) {
            checkArmgcCoverage(alts);

            // Without a rule, quantity 0 and penalty 1 are used.
            if (gYardAllocationRule == null) {
                equipmentQty = 0;
                dsGatePenalty = 1;
            } else {
                equipmentQty = gYardAllocationRule.getCypAruleMachineqty().shortValue();
                dsGatePenalty = gYardAllocationRule.getCypAruleDsGotPenalty().shortValue();
            }

            // Machines are sorted by workload, plan bay order, job seconds, distance and id.
            Collections.sort(alts, new WorkloadComparator(isDischarging, (isScattering) ? equipmentQty : equipmentQty, dsGatePenalty));
        }

//        ARMGC 순서대로 할당한다.
        for (int i = 0; i < alts.size(); i++) {
            stat = alts.get(i);
            blockBay = selectBlockBay(stat);
            if (blockBay != null) {
                // The bay location service reads allocPlanBay, so it is set before the call.
                allocPlanBay = stat.getPlanBay();

                try {
                    lastPosition = getPlanRowTierLocation(blockBay, tmlId);
                } catch (Exception e) {
                    // A failing location lookup gives EY301.
                    return new AlgorYardPlanStringPair("EY301");
                }

                if (!("").equals(lastPosition)) {
                    blockBay = lastPosition;

                    // Recorded so that the estimate uses this machine's queue.
                    gJobAllocatedMachine = stat;//ARMGC 정보

                    break;
                }
            }
        }

        if (blockBay == null) {
            return new AlgorYardPlanStringPair("EY152"); // BAY 정보가 없습니다.
        }

        if (blockBay.length() == 5) {
            return new AlgorYardPlanStringPair("EY153"); // BAY 가 없습니다.
        }

        return new AlgorYardPlanStringPair(stat.getArmgc(), blockBay);
    }

    /**
     * Chooses the bay location call: inbound future uses future mode "D" or "U"; yard user future
     * uses future mode "Y" when a user type exists; otherwise the normal lookup. Null becomes an
     * empty string.
     */
    private String getPlanRowTierLocation(String blockBay, String tmlId) {
        String targetLoc = null;

        String userDisLoad = "";

        if (isInboundFuture) {
            userDisLoad = "D";

            if (isInboundUserFuture) {
                userDisLoad = "U";
            }

            targetLoc = algorYardPlanBayLocService.getPlanBayFutureLocation(yardPlanParamDomain, allocPlanBay, gAvailableRows, blockBay, tmlId, planMaxTier, userDisLoad);
        } else if (isYardUserFuture) {
            if (NullChecker.isNullOrEmpty(yardPlanParamDomain.getYardFutureUserType())) {
                targetLoc = algorYardPlanBayLocService.getPlanBayLocation(yardPlanParamDomain, allocPlanBay, gAvailableRows, blockBay, tmlId, planMaxTier);
            } else {
                userDisLoad = "Y";

                targetLoc = algorYardPlanBayLocService.getPlanBayFutureLocation(yardPlanParamDomain, allocPlanBay, gAvailableRows, blockBay, tmlId, planMaxTier, userDisLoad);
            }
        } else {
            targetLoc = algorYardPlanBayLocService.getPlanBayLocation(yardPlanParamDomain, allocPlanBay, gAvailableRows, blockBay, tmlId, planMaxTier);
        }

        return NullChecker.fixNullString(targetLoc);
    }

    /**
     * Locations longer than four characters with a container number are resolved by the bay
     * location service; shorter ones are returned unchanged, and null stays null.
     */
    public String getPlanTargetLocation(String jobType, String pLocation, String containerNo, float plcWeight, String firstSecond, String miyDedicate) {
        if (pLocation == null) {
            return null;
        }

        if (pLocation.length() > 4 && containerNo != null) {
            String blockBay = pLocation;

            return algorYardPlanBayLocService.getPlanBayTargetLocation(jobType, blockBay, containerNo, plcWeight, firstSecond, miyDedicate);
        }

        return pLocation;
    }

    /**
     * BAY DISTANCE 를 리턴한다.
     */
    private int getBayDistance() {
        // Step between tried bays: 2 when scattering or for 20ft, otherwise 4; a 40ft walk from 1
        // to 9 tries 1, 5 and 9.
        if (isScattering) {
            return 2;
        }

        return (isCont20) ? 2 : 4;
    }

    /**
     * Marks every block-bay of the block already used by any of four sources, without a full/empty
     * filter; the first source wins for a key, and only presence is read later.
     */
    private void scatterYardBayStacked(String planBlock) {
        gPlanBayScatterStack = new HashMap<String, AlgorYardPlanScatterDomain>();

        // BAY STACKING 정보 업데이트
        List<AlgorYardPlanScatterDomain> rBayList = getPlanYardAllocBayScatterCount(planBlock, "");
        // The full/empty argument is empty here, so all containers count.
        List<AlgorYardPlanScatterDomain> rBayMiyList = getPlanYardAllocMiyScatterCount(planBlock, "");
        List<AlgorYardPlanScatterDomain> rBayNonArrList = getPlanYardAllocNonArrScatterCount(planBlock, "");
        List<AlgorYardPlanScatterDomain> rBayDischargeList = getPlanYardAllocDischargeScatterCount(planBlock, "");

        AlgorYardPlanScatterDomain yardPlanScatterDomain = null;

        if (rBayList.size() > 0) {
            for (AlgorYardPlanScatterDomain it : rBayList) {
                gPlanBayScatterStack.put(it.getBlockBay(), it);
            }
        }

        if (rBayMiyList.size() > 0) {
            for (AlgorYardPlanScatterDomain it : rBayMiyList) {
                yardPlanScatterDomain = gPlanBayScatterStack.get(it.getBlockBay());
                if (yardPlanScatterDomain == null) {
                    gPlanBayScatterStack.put(it.getBlockBay(), it);
                }
            }
        }

        if (rBayNonArrList.size() > 0) {
            for (AlgorYardPlanScatterDomain it : rBayNonArrList) {
                yardPlanScatterDomain = gPlanBayScatterStack.get(it.getBlockBay());
                if (yardPlanScatterDomain == null) {
                    gPlanBayScatterStack.put(it.getBlockBay(), it);
                }
            }
        }

        if (rBayDischargeList.size() > 0) {
            for (AlgorYardPlanScatterDomain it : rBayDischargeList) {
                yardPlanScatterDomain = gPlanBayScatterStack.get(it.getBlockBay());
                if (yardPlanScatterDomain == null) {
                    gPlanBayScatterStack.put(it.getBlockBay(), it);
                }
            }
        }
    }

    /**
     * Same as scatterYardBayStacked but counts only containers of the opposite full/empty status.
     */
    private void scatterYardBayContStacked(String planBlock) {
        String containerFm = null;

        // the opposite full/empty class of the current container
        if ("M".equals(contFm)) {
            // For an empty container, full bays are marked; for any other status, empty bays are
            // marked.
            containerFm = "F";
        } else {
            containerFm = "M";
        }

        gPlanBayContScatterStack = new HashMap<String, AlgorYardPlanScatterDomain>();

        // BAY STACKING 정보 업데이트
        List<AlgorYardPlanScatterDomain> rBayList = getPlanYardAllocBayScatterCount(planBlock, containerFm);
        List<AlgorYardPlanScatterDomain> rBayMiyList = getPlanYardAllocMiyScatterCount(planBlock, containerFm);
        List<AlgorYardPlanScatterDomain> rBayNonArrList = getPlanYardAllocNonArrScatterCount(planBlock, containerFm);
        List<AlgorYardPlanScatterDomain> rBayDischargeList = getPlanYardAllocDischargeScatterCount(planBlock, containerFm);

        AlgorYardPlanScatterDomain yardPlanScatterDomain = null;

        if (rBayList.size() > 0) {
            for (AlgorYardPlanScatterDomain it : rBayList) {
                gPlanBayContScatterStack.put(it.getBlockBay(), it);
            }
        }

        if (rBayMiyList.size() > 0) {
            for (AlgorYardPlanScatterDomain it : rBayMiyList) {
                yardPlanScatterDomain = gPlanBayContScatterStack.get(it.getBlockBay());
                if (yardPlanScatterDomain == null) {
                    gPlanBayContScatterStack.put(it.getBlockBay(), it);
                }
            }
        }

        if (rBayNonArrList.size() > 0) {
            for (AlgorYardPlanScatterDomain it : rBayNonArrList) {
                yardPlanScatterDomain = gPlanBayContScatterStack.get(it.getBlockBay());
                if (yardPlanScatterDomain == null) {
                    gPlanBayContScatterStack.put(it.getBlockBay(), it);
                }
            }
        }

        if (rBayDischargeList.size() > 0) {
            for (AlgorYardPlanScatterDomain it : rBayDischargeList) {
                yardPlanScatterDomain = gPlanBayContScatterStack.get(it.getBlockBay());
                if (yardPlanScatterDomain == null) {
                    gPlanBayContScatterStack.put(it.getBlockBay(), it);
                }
            }
        }
    }

    /**
     * Picks the first fitting block-bay for one machine's plan bay, walking in the block's bay
     * direction and trying reefer door zones in order; returns the block code for virtual blocks
     * and null when nothing fits.
     */
    private String selectBlockBay(AlgorYardPlanJobStatInfoDomain stat) {
        YardCypBayDomain planBay = stat.getPlanBay();

        String planBlock = planBay.getCypBayBlock();
        int bayDist = getBayDistance();
        boolean isBayReverse = false;
        String reeferDirection = null;
        String blockBay = null;
        // The plan block must be in gBlockMap; its virtual flag gates special types.
        String mtyVirtualBlock = NullChecker.fixNullString(gBlockMap.get(planBlock).getCdyYblkVirtual());

        // Flat rack, tank, BK and AS go only to virtual blocks; a tank in an HZ-usage block is
        // treated as "M".
        if("FR".equals(contType) || "TK".equals(contType) || "BK".equals(contType) || "AS".equals(contType)){
            if("TK".equals(contType) && "HZ".equals(NullChecker.fixNullString(gBlockMap.get(planBlock).getCdyYblkUsage()))) {
                mtyVirtualBlock ="M";
            }
            if ("".equals(mtyVirtualBlock)) return blockBay;
        }

        // Special-type containers are also limited to virtual blocks.
        if(! NullChecker.isNullOrEmpty(yardPlanParamDomain.getSpecialType())) {
            if("".equals(mtyVirtualBlock)) return blockBay;
        }

        // A V block needs no bay search; the block code is returned as the location.
        if ("V".equals(mtyVirtualBlock)) return planBlock;

        int fbay = planBay.intFromBay();
        int tbay = planBay.intToBay();
        // Even bay bounds are moved down to odd; for example 10 becomes 9.
        if(fbay % 2 == 0) --fbay;
        if(tbay % 2 == 0) --tbay;

        String bayDirection = gBlockMap.get(planBlock).getCdyYblkBaydirect();
        // The walk runs backward when the plan bay's direction disagrees with the block's.
        if ("LR".equals(bayDirection)) {
            if (planBay.leftToRight()) isBayReverse = false;
            else isBayReverse = true;
        } else {
            if (planBay.leftToRight()) isBayReverse = true;
            else isBayReverse = false;
        }

        // Row counts are reread on the first walk of each plan bay.
        gPlanBayRowReaded = false;

        // Scattering needs this block's bays and both scatter stacks before the walk.
        if(isScattering) {
            setYardBayMap(planBlock);
            scatterYardBayStacked(planBlock);
            scatterYardBayContStacked(planBlock);
        }

        if (isBayReverse) {
            if(!isCont20) {
                // Non-20ft backward walks start one odd bay lower; for example 1 to 19 starts at
                // 17.
                if(fbay < tbay) tbay = tbay - 2;
            }

            if(isReefer()) {
                if(isRfFwd()) {
                    // Forward-door reefers try zone "F" first, then "A".
                    reeferDirection = "F"; // 외곽이동 순서로 설정
                    blockBay = selectBlockBayBackward(stat, fbay, tbay, bayDist, reeferDirection);

                    // The second walk reuses the row counts of the first.
                    gPlanBayRowReaded = true;

                    if(blockBay == null) { // 외곽영역 Bay 에서 할당 할 수 없는 경우 즉 점적지역 순서로 설정.
                        reeferDirection = "A";
                        blockBay = selectBlockBayBackward(stat, fbay, tbay, bayDist, reeferDirection);
                    }
                }else {
                    // Other reefers try zone "A" first, then "F".
                    reeferDirection = "A"; // 점적지역 순서로 설정
                    blockBay = selectBlockBayBackward(stat, fbay, tbay, bayDist, reeferDirection);

                    gPlanBayRowReaded = true;

                    if(blockBay == null) { // 점적지역 Bay 에서 할당 할 수 없는 경우 즉 외곽지역 순서로 설정.
                        reeferDirection = "F";
                        blockBay = selectBlockBayBackward(stat, fbay, tbay, bayDist, reeferDirection);
                    }
                }
            }else { // 일반 RF 가 아닌 경우
                // Non-reefers pass a null direction, so isAvailableBlockBay skips the reefer
                // checks.
                blockBay = selectBlockBayBackward(stat, fbay, tbay, bayDist, reeferDirection);
            }
        } else {
            if(isReefer()) {
                if(isRfFwd()) {
                    reeferDirection = "F"; // 외곽이동 순서로 설정
                    blockBay = selectBlockBayForward(stat, fbay, tbay, bayDist, reeferDirection);

                    gPlanBayRowReaded = true;

                    if(blockBay == null) { // 외곽영역 Bay 에서 할당 할 수 없는 경우 즉 점적지역 순서로 설정.
                        reeferDirection = "A";
                        blockBay = selectBlockBayForward(stat, fbay, tbay, bayDist, reeferDirection);
                    }
                }else {
                    reeferDirection = "A"; // 점적지역 순서로 설정
                    blockBay = selectBlockBayForward(stat, fbay, tbay, bayDist, reeferDirection);

                    gPlanBayRowReaded = true;

                    if(blockBay == null) { // 점적지역 Bay 에서 할당 할 수 없는 경우 즉 외곽지역 순서로 설정.
                        reeferDirection = "F";
                        blockBay = selectBlockBayForward(stat, fbay, tbay, bayDist, reeferDirection);
                    }
                }
            }else { // 일반 RF 가 아닌 경우
                blockBay = selectBlockBayForward(stat, fbay, tbay, bayDist, reeferDirection);
            }
        }

        if(blockBay != null) {
            // Non-20ft containers are returned on the even bay of the chosen odd bay.
            if(isCont20) return blockBay;
            else return AlgorAutoRehandlingLocationInfo.getMachineBlockEvenBay(blockBay);
        }else {
            return blockBay;
        }
    }

    /**
     * Walks bays from top to bottom by bayDist and returns the first that passes the scatter,
     * coverage, stack-size, reefer and room checks.
     */
    private String selectBlockBayBackward(AlgorYardPlanJobStatInfoDomain stat, int fbay, int tbay, int bayDist, String reefDirect) {
        YardCypBayDomain planBay = stat.getPlanBay();

        String blockBay = null;

        // Reads rows only while gPlanBayRowReaded is false.
        readPlanBayRowStack(planBay, null);

        for (int bay = tbay; bay >= fbay; bay -= bayDist) {
            blockBay = AlgorAutoRehandlingLocationInfo.pack(planBay.getCypBayBlock(), bay);
            if(isScattering) {
                if(!scatterStackSizeEnabled(blockBay, contSize)) continue; // 분산 할당 작업일 경우 Container 크기 검토
                if(!scatterStackContFmEnabled(blockBay)) continue; // 분산 할당 작업일 경우 Container Fullness(FM) 검토
            }

            // Non-virtual TC machines must cover the bay.
            if(!"V".equals(stat.getAutoType()) && "TC".equals(stat.getMachineType())) {
                if(!stat.inCoverage(blockBay)) continue; // RTG 자동화의 경우 장치장비 범위 체크
            }

            if (stackSizeEnabled(blockBay, contSize)) {
                if (isAvailableBlockBay(blockBay, reefDirect, false)) {
                    if (existsAllocationSpace(planBay, blockBay)) {
                        return blockBay;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same checks as the backward walk, from bottom to top.
     */
    private String selectBlockBayForward(AlgorYardPlanJobStatInfoDomain stat, int fbay, int tbay, int bayDist, String reefDirect) {
        YardCypBayDomain planBay = stat.getPlanBay();

        String blockBay = null;

        readPlanBayRowStack(planBay, null);

        for (int bay = fbay; bay <= tbay; bay += bayDist) {
            blockBay = AlgorAutoRehandlingLocationInfo.pack(planBay.getCypBayBlock(), bay);
            if(isScattering) {
                if(!scatterStackSizeEnabled(blockBay, contSize)) continue; // 분산 할당 작업일 경우 Container 크기 검토
                if(!scatterStackContFmEnabled(blockBay)) continue; // 분산 할당 작업일 경우 Container Fullness(FM) 검토
            }

            if(!"V".equals(stat.getAutoType()) && "TC".equals(stat.getMachineType())) {
                if(!stat.inCoverage(blockBay)) continue; // RTG 자동화의 경우 장치장비 범위 체크
            }

            if (stackSizeEnabled(blockBay, contSize)) {
                if (isAvailableBlockBay(blockBay, reefDirect, false)) {
                    if (existsAllocationSpace(planBay, blockBay)) {
                        return blockBay;
                    }
                }
            }
        }

        return null;
    }

    /**
     * On a missing key the whole block, taken from the first two characters, is reloaded; the
     * result can still be null.
     */
    private YardBayDomain getBayMap(String blkBay) {
        if(gBayMap == null) setYardBayMap(blkBay.substring(0, 2));
        YardBayDomain ybayDomain = gBayMap.get(blkBay);
        if(ybayDomain == null) {
            setYardBayMap(blkBay.substring(0, 2));
            ybayDomain = gBayMap.get(blkBay);
        }
        return ybayDomain;
    }

    /**
     * Replaces the bay map with every bay of one block.
     */
    private void setYardBayMap(String planBlock) {
        gBayMap = new HashMap<>();

        List<YardBayDomain> rBayDomainList = getPlanBayInformation(planBlock, null);
        if(rBayDomainList.size() > 0) {
            for(YardBayDomain it : rBayDomainList) {
                gBayMap.put(toStringBay(it.getCdyYbayBlock(), it.getCdyYbayBayname()), it);
            }
        }
    }

    /**
     * For 40ft and 45ft the next odd bay must be usable: a bay marked X and held rejects, X or no
     * mark accepts, any other mark rejects; a next bay past the block end accepts. 20ft always
     * accepts.
     */
    private boolean stackSizeNextBayEnabled(String blkBay, String sizeLength) {
        if("20".equals(sizeLength)) return true;

        String cBlock = AlgorAutoRehandlingLocationInfo.getBlock(blkBay);
        String cOddNextBay = AlgorAutoRehandlingLocationInfo.getAfterOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(blkBay));
        if(NullChecker.isNullOrEmpty(cBlock) || NullChecker.isNullOrEmpty(cOddNextBay)) return true;

        if(gBlockMap == null || gBlockMap.get(cBlock) == null) return true;

        int indexNextOddBay = AlgorAutoRehandlingLocationInfo.getIndexBay(cOddNextBay);
        int bayEnd = gBlockMap.get(cBlock).getCdyYblkBayend();
        if(indexNextOddBay <= bayEnd) {
            String blockAfterOddBay = toStringBay(cBlock, cOddNextBay);
            YardBayDomain rNextBayMap = getBayMap(blockAfterOddBay);
            String privateNextBay = NullChecker.fixNullString(rNextBayMap.getCdyYbayPrivate());
            String nextBayHold = NullChecker.fixNullString(rNextBayMap.getCdyYbayPbayhold());

            if("X".equals(privateNextBay) && "Y".equals(nextBayHold)) return false;
            if("X".equals(privateNextBay) || "".equals(privateNextBay)) return true;
            return false;
        }else {
            return true;
        }
    }

    /**
     * A held bay or a bay marked X rejects. 20ft needs no mark or "2"; 40ft needs a usable next
     * bay and no mark or "4", with "9" and "L" also accepted outside scattering; other sizes need
     * a usable next bay and "9", "L" or a V or M block.
     */
    private boolean stackSizeEnabled(String blkBay, String sizeLength) {
        YardBayDomain rBayMap = getBayMap(blkBay);
        String privateBay = NullChecker.fixNullString(rBayMap.getCdyYbayPrivate());

        if ("Y".equals(NullChecker.fixNullString(rBayMap.getCdyYbayPbayhold()))) {
            return false;
        }

        if ("X".equals(privateBay)) {
            return false;
        }

        if ("20".equals(sizeLength)) {
            if ("".equals(privateBay) || "2".equals(privateBay)) return true;
        } else if("40".equals(sizeLength)) {
            if(!stackSizeNextBayEnabled(blkBay, sizeLength)) return false;
            // 40 Feet
            if(isScattering) {
                if("".equals(privateBay) || "4".equals(privateBay)) {
                    return true;
                }
            }else {
                if("".equals(privateBay) || "4".equals(privateBay) || "9".equals(privateBay) || "L".equals(privateBay)) {
                    return true;
                }
            }
        } else {
            // 45 Feet
            if(!stackSizeNextBayEnabled(blkBay, sizeLength)) return false;
            if("9".equals(privateBay) || "L".equals(privateBay)) return true;

            String blockCode = AlgorAutoRehandlingLocationInfo.getBlock(blkBay);
            if(gBlockMap != null && gBlockMap.get(blockCode) != null) {
                String blockVirtual = gBlockMap.get(blockCode).getCdyYblkVirtual();
                if("V".equals(blockVirtual) || "M".equals(blockVirtual)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scattering only: 20ft is rejected when its even bay or the previous even bay is used, and
     * 40ft when the odd, previous even, next odd or next even bay is used; other sizes are
     * rejected outright.
     */
    private boolean scatterStackSizeEnabled(String blkBay, String sizeLength) {
        if(!isScattering) return true;
        if(blkBay == null) return true;
        // Bare block codes under five characters are not checked.
        if(blkBay.length() < 5) return true;

        String cBlock = AlgorAutoRehandlingLocationInfo.getBlock(blkBay);
        String cBay = AlgorAutoRehandlingLocationInfo.getBayNo(blkBay);
        String blockOddBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(blkBay);
        String blockEvenBay = AlgorAutoRehandlingLocationInfo.getMachineBlockEvenBay(blkBay);
        String blockBeforeEvenBay = toStringBay(cBlock, AlgorAutoRehandlingLocationInfo.getBeforeEvenBay(cBay));
        String blockAfterOddBay = toStringBay(cBlock, AlgorAutoRehandlingLocationInfo.getAfterOddBay(cBay));
        String blockAfterEvenBay = toStringBay(cBlock, AlgorAutoRehandlingLocationInfo.getAfterEvenBay(cBay));

        if("20".equals(sizeLength)) {
            if(gPlanBayScatterStack.containsKey(blockEvenBay)) return false;
            if(gPlanBayScatterStack.containsKey(blockBeforeEvenBay)) return false;
        }else if("40".equals(sizeLength)) {
            if(gPlanBayScatterStack.containsKey(blockOddBay)) return false;

            if(gPlanBayScatterStack.containsKey(blockBeforeEvenBay)) return false;
            if(gPlanBayScatterStack.containsKey(blockAfterOddBay)) return false;
            if(gPlanBayScatterStack.containsKey(blockAfterEvenBay)) return false;
        }else {
            return false;
        }

        return true;
    }

    /**
     * Scattering only: rejects a bay whose odd or even key holds the opposite full/empty status.
     */
    private boolean scatterStackContFmEnabled(String blkBay) {
        if(!isScattering) return true;
        if(blkBay == null) return true;
        if(blkBay.length() < 5) return true;

        String blockOddBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(blkBay);
        String blockEvenBay = AlgorAutoRehandlingLocationInfo.getMachineBlockEvenBay(blkBay);
        if(NullChecker.isNullOrEmpty(blockOddBay) || NullChecker.isNullOrEmpty(blockEvenBay)) return true;

        if(gPlanBayContScatterStack.containsKey(blockOddBay)) return false;
        if(gPlanBayContScatterStack.containsKey(blockEvenBay)) return false;

        return true;
    }

    /**
     * With isSameBlockBay only the reefer commodity is checked. Otherwise, scattering rejects R
     * and H bays; a reefer with a direction needs an R bay, where no RF mark accepts, an unmarked
     * bay accepts 20ft or RF "A", and a marked bay needs RF equal to the direction.
     */
    private boolean isAvailableBlockBay(String blockBayNo, String reeferDirect, boolean isSameBlockBay) {
        YardBayDomain rBayMap = getBayMap(blockBayNo);
        String majorCommodity = NullChecker.fixNullString(rBayMap.getCdyYbayMcommodity());
        String privateBay = NullChecker.fixNullString(rBayMap.getCdyYbayPrivate());

        if(isSameBlockBay) { // 같은 Block/Bay에서 이동하기 위한 작업인 경우
            if(isReefer()) { // 냉장 작업인 경우
                if("R".equals(majorCommodity)) {
                    return true;
                }else {
                    return false;
                }
            }else { // 냉장 작업이 아닌 경우 어느 Bay 에서든 이동 가능
                return true;
            }
        }

        if(("R".equals(majorCommodity) || "H".equals(majorCommodity)) && isScattering) return false;

        if(isReefer() && reeferDirect != null) {
            if("R".equals(majorCommodity)) {
                String yardBayRf = NullChecker.fixNullString(rBayMap.getCdyYbayPbayrf());
                if("".equals(yardBayRf)) {
                    return true;
                }else {
                    if("".equals(privateBay)) {
                        if(isCont20) {
                            return true;
                        }else if("A".equals(yardBayRf)) {
                            return true;
                        }
                        return false;
                    }else if(reeferDirect.equals(yardBayRf)) return true;
                }
                return false;
            }else {
                return false;
            }
        }else {
            return true;
        }
    }

    /**
     * Reads rows from the even bay before the from bay to the even bay after the to bay, replacing
     * earlier counts, unless the counts were already read.
     */
    private void readPlanBayRowStack(YardCypBayDomain planBay, String dedication) {
        int beforeEvenBayNo = Integer.parseInt(AlgorAutoRehandlingLocationInfo.getBeforeEvenBay(planBay.getCypBayFrombay()));
        int afterEvenBayNo = Integer.parseInt(AlgorAutoRehandlingLocationInfo.getAfterEvenBay(planBay.getCypBayTobay()));

        if(gPlanBayRowReaded) return;

        // A fresh map, so counts from another plan bay do not mix in.
        gPlanBayRowStack = new HashMap<>();
        readPlanYardAllocRows(planBay.getCypBayBlock(), beforeEvenBayNo, afterEvenBayNo, planBay.getCypBayFromrow(), planBay.getCypBayTorow(), dedication);
    }

	/**
	 * Compares the bay's capacity with its used slots after dropping rows that conflict with
	 * neighbouring bays, no-work zones, other mix classes or other sizes; records the rows left,
	 * and returns true only when capacity exceeds used slots.
	 */
	private boolean existsAllocationSpace(YardCypBayDomain planBay, String blockBay) {
		
		//--실제 배정이전에 필터링를 위한것임
		//--현재와 전후의 가용할수있는 공간을 판독한다
		
		YardBayDomain rBayMap = getBayMap(blockBay);

		// Tier cap after plan tier, default tier and reefer plugs are applied.
		int bayMaxTier = 0;
		int bayReeferPlugs = 0;
		// Capacity: rows × tiers minus reserved slots.
		int totalCount = 0;
		// Used slots in kept rows, plus no-work tiers.
		int roomCount = 0;
		
		String bayNo =  AlgorAutoRehandlingLocationInfo.getBayNo(blockBay);
		// Bay index used against the no-work zone ranges.
		int indexBay = AlgorAutoRehandlingLocationInfo.getIndexBay(bayNo);
		
		//예약되지않은 공간 찾기
		
		List<YardNWBayDomain> nwList = getPlanNoWorkBayRowZone(planBay.getCypBayBlock());
		List<YardNWRowDomain> nrList = getPlanNoWorkRowTier(blockBay);
		Set<Integer> gKeepingRow = new HashSet<Integer>();
		Set<Integer> rows = new HashSet<Integer>();
		// Starts with every row of the plan bay; for example rows 1 to 6.
		for(int r = planBay.getCypBayFromrow() ; r <= planBay.getCypBayTorow() ; r++) rows.add(r);
		int row;
		
		String preEvenBayNo = AlgorAutoRehandlingLocationInfo.getBeforeEvenBay(bayNo);
		String blockPreEvenBay = toStringBay(planBay.getCypBayBlock(), preEvenBayNo);
		// Rows with a non-20ft container in the previous even bay are taken out.
		List<AlgorYardPlanRowAllocDomain> preBayList = gPlanBayRowStack.get(blockPreEvenBay);
		
		if(preBayList != null){
			for(AlgorYardPlanRowAllocDomain it : preBayList){
				row = Integer.parseInt(it.getRow());
		
				if(!it.getContSize().equals("20")){
					if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
					rows.remove(row);
					continue;
				}
			}
		}
		
		// For non-20ft containers, rows with a non-20ft container in the next even bay are also
		// taken out.
		if(!isCont20){
			String nextEvenBayNo = AlgorAutoRehandlingLocationInfo.getAfterEvenBay(bayNo);
			String blockNextEvenBay = toStringBay(planBay.getCypBayBlock(), nextEvenBayNo);
			List<AlgorYardPlanRowAllocDomain> nextBayList = gPlanBayRowStack.get(blockNextEvenBay);
			
			if(nextBayList != null){
				for(AlgorYardPlanRowAllocDomain it : nextBayList){
					row = Integer.parseInt(it.getRow());
					if(!it.getContSize().equals("20")){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
				}
			}
		}
		
		
		String evenBayNo = AlgorAutoRehandlingLocationInfo.getEvenBay(bayNo);
		String blockEvenBay = toStringBay(planBay.getCypBayBlock(), evenBayNo);
		// Even bay of this bay, which holds non-20ft stacks.
		List<AlgorYardPlanRowAllocDomain> evenBayList = gPlanBayRowStack.get(blockEvenBay);
		
		if(evenBayList != null){
			for(AlgorYardPlanRowAllocDomain it : evenBayList){
				row = Integer.parseInt(it.getRow());
				if(gKeepingRow.contains(row))continue;
				
				// A 20ft container loses rows holding non-20ft containers in the even bay.
				if(isCont20){
					if(!it.getContSize().equals("20")){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
				}else{
					// A non-20ft container loses rows inside a no-work zone.
					if(isYardNoWorkBay(nwList, indexBay, row)){
						//예외구간
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					} else if ("N".equals(gClassMixRule)) {
						if (!it.getContClass().equals(gPlanMixClass)) {
							if("F".equals(contFm)){
								if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
								rows.remove(row);
							} else {
								if ("XZ".equals(it.getContClass()) || "XZ".equals(gPlanMixClass)) {
									if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
									rows.remove(row);
								}
							}
						}
					}
					
					// Rows holding another size are lost.
					if(!it.getContSize().equals(contSize)){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
				}
			}
			
			
			// For non-20ft, used counts of the kept rows are added.
			for(AlgorYardPlanRowAllocDomain it : evenBayList){
				row = Integer.parseInt(it.getRow());
				
				if(!isCont20 && !gKeepingRow.contains(row)){
					roomCount += it.getCount();
					rows.add(row);
				}
			}
		}
		
		// The bay itself holds 20ft stacks.
		List<AlgorYardPlanRowAllocDomain> bayList = gPlanBayRowStack.get(blockBay);
		
		if(bayList != null){
			for(AlgorYardPlanRowAllocDomain it : bayList){
				row = Integer.parseInt(it.getRow());
				if(gKeepingRow.contains(row))continue;
				
				// A 20ft container applies the no-work, class-mix and size rules to the bay's own
				// rows.
				if(isCont20){
					if(isYardNoWorkBay(nwList, indexBay, row)){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					} else if ("N".equals(gClassMixRule)) {
						if (!it.getContClass().equals(gPlanMixClass)) {
							if("F".equals(contFm)){
								if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
								rows.remove(row);
							} else {
								if ("XZ".equals(it.getContClass()) || "XZ".equals(gPlanMixClass)) {
									if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
									rows.remove(row);
								}
							}
						}
					}
					
					if(!it.getContSize().equals(contSize)){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
					
				}else{
					// Non-20ft containers lose rows holding another size in the odd bay.
					if(!it.getContSize().equals(contSize)){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
				}
			}
			
			for(AlgorYardPlanRowAllocDomain it : bayList){
				row = Integer.parseInt(it.getRow());
				// For 20ft, used counts of the kept rows are added.
				if(isCont20 == true && !gKeepingRow.contains(row)){
					roomCount += it.getCount();
					rows.add(row);
				}
			}
		}
		
		// Recorded before the capacity test, so the rows of the last bay checked stay here even
		// when it fails.
		gAvailableRows = rows;
	
		// Plan tier 4 with default tier 5 gives 4.
		if(planMaxTier > 0){
			bayMaxTier = Math.min(planMaxTier, rBayMap.getCdyYbayTierdefault());
		}else{
			bayMaxTier = rBayMap.getCdyYbayTierdefault();
		}
		
		// Each no-work tier in a kept row blocks the tiers from it up to the cap; cap 4 and
		// no-work tier 3 add 2 used slots.
		if(nrList != null){
			for(YardNWRowDomain nwTier : nrList){
				if(rows.contains(nwTier.getCdyYrowRow()) == false) continue;
				
				if(bayMaxTier < nwTier.getCdyYrowTiernw()) continue;
					roomCount += (bayMaxTier - nwTier.getCdyYrowTiernw() + 1);
			}
		}
		
		int rowCount = rows.size();
		// No rows or no tiers means no room.
		if(rowCount == 0 || bayMaxTier == 0) return false;

		if (isReefer()) {
			// Plugs per row cap the tier; for example 24 plugs over row end 6 gives 4.
			if ((bayReeferPlugs = rBayMap.getCdyYbayReefplug()) > 0) {
				int rowReeferPlugs = (int) Math.floor(bayReeferPlugs / rBayMap.getCdyYbayRowend());
				bayMaxTier = Math.min(bayMaxTier, rowReeferPlugs);
				// Six rows of four tiers give 24-3=21 slots; tiers-1 slots are held back.
				totalCount = (rowCount * bayMaxTier) - (bayMaxTier - 1);
			} else {
				totalCount = (rowCount * bayMaxTier) - (bayMaxTier - 1);
			}
		} else {
			totalCount = (rowCount * bayMaxTier) - (bayMaxTier - 1);
		}
		
		// 바이당 한개 빼기
		if(isCont20 && isDischarging == true && isSecond == false){
			totalCount -= 1;
		}
		
		// A second 20ft container in its partner's bay counts one more used slot.
		if(isCont20 && isSecond == true && isFirstHeapZone == false){
			//첫번째 장비 작업위치 바이이면 하나빼기
			String firstPlanLocation = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(yardPlanParamDomain.getFirstPlanLocation());
			if(firstPlanLocation.equals(blockBay)){
				roomCount += 1;
			}
		}

		// no yard plan if not enough space
		if (totalCount <= roomCount){
			
			return false;
		}else {
			
			return true;
		}
	}
	
	/**
	 * True when the bay index and row fall inside any zone's bay and row ranges, bounds included.
	 */
	private boolean isYardNoWorkBay(List<YardNWBayDomain> nwList, int indexBay, int row ) {
		
		if(nwList.size() > 0){
			for(YardNWBayDomain it : nwList){
				if(it.getCdyYbayFrombay() <= indexBay && it.getCdyYbayTobay() >= indexBay
						&& it.getCdyYbayFromrow() <= row && it.getCdyYbayTorow() >= row){
					return true;
				}
			}
		}
		return false;
	}

	// target blocks: the loading block itself, or blocks in a lower block group
	private boolean isNotTargetDualcycle(String chkBlock) {
		if (loadingInBlock.equals(chkBlock)) return false;
		if (loadingInBlock.compareTo(chkBlock) >= 0 && loadingInBlock.charAt(0) != chkBlock.charAt(0)) return false;
		return true;
	}

	/**
	 * In a dual cycle non-target blocks are removed; then scattering sorts by the reference block
	 * letter, a dual cycle by the loading block and a second container by the first block, and the
	 * position becomes the border order. A plain group search keeps the DAO order.
	 */
	private void reorderPlanBays(List<YardCypBayDomain> list) {
		
		boolean isDualcycle = false;
		if (!isSecond && checkForDualcycle()) {
			isDualcycle = true;
			// Removal runs backwards so the indexes stay valid.
			for(int i = list.size() - 1 ; i >= 0 ; i--) {
				YardCypBayDomain bayDomain = list.get(i);
				if(isNotTargetDualcycle(bayDomain.getCypInBlock())){
					list.remove(i);
				}
			}
		}
		// An emptied list needs no sorting.
		if (list.size() <= 0) return;
		
		if (isScattering) {
			// Without a berth the reference character is "1".
			if (gBerthNo == null) gBerthNo = "1B";
			// A dual cycle uses the loading group block's first letter; otherwise the berth's
			// first character is used.
			String bno = isDualcycle ? loadingInBlock.substring(0, 1) : gBerthNo.substring(0, 1);
			Collections.sort(list, new ScatterBlockComparator(bno, isDualcycle, isDischarging));
		} else {
			if (isDualcycle) {
				Collections.sort(list, new BlockComparator(loadingInBlock));
			} else if (isSecond) {
				Collections.sort(list, new SecondBlockComparator(firstInBlock));
			} else {
				// Plain group searches keep the DAO order and assign no border order.
				return;
			}
		}
		
		int order = 0;
		for(YardCypBayDomain it : list) {
			// The border order breaks ties in WorkloadComparator.
			it.setCypBayBorder(order++);
		}

	}


	
	/**
	 * Reads the machines covering one block-bay into gJobMachineList; non-virtual blocks pass the
	 * odd bay, or "01" for block-only codes, and an empty virtual flag is read as "A".
	 */
	private void fillJobStats(String blockBay) {
		String blockVirtual = null;
		
		String bayOddName = null;
		
		blockVirtual = gPlanBlockInfo.getCdyYblkVirtual();
		if(NullChecker.fixNullString(blockVirtual).equals(""))blockVirtual = "A";
		
		if(!"V".equals(blockVirtual)){
			
			if(blockBay.length() > 4){
				bayOddName = AlgorAutoRehandlingLocationInfo.getOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(blockBay));
			}else{
				bayOddName = "01";
			}
		}
		
		gJobMachineList = getPlanMachineCoverage(blockVirtual, AlgorAutoRehandlingLocationInfo.getBlock(blockBay), bayOddName);
	}
	

	//간이 JOB STAT
	private void fillJobStatsPlanBay(List<AlgorYardPlanJobStatInfoDomain> list, YardCypBayDomain planBay){
		String usedEq = null;
		String blockVirtual = null;
		String fromBayOddName = null;
		String toBayOddName = null;
		
		String blockCode = AlgorAutoRehandlingLocationInfo.getBlock(planBay.getCypBayBlock());
		if(gBlockMap != null && gBlockMap.get(blockCode) != null){
		  blockVirtual = gBlockMap.get(blockCode).getCdyYblkVirtual();
		}else{
		  // A block absent from the map is treated as virtual.
		  blockVirtual = "V";
		}
		
		if(NullChecker.fixNullString(blockVirtual).equals(""))blockVirtual = "A";
		
		// Non-virtual blocks pass the odd from and to bays.
		if(!"V".equals(blockVirtual)){			
			fromBayOddName = AlgorAutoRehandlingLocationInfo.getOddBay(planBay.getCypBayFrombay());
			toBayOddName = AlgorAutoRehandlingLocationInfo.getOddBay(planBay.getCypBayTobay());
		}
		
		//위치 베이에 장비있는지
		List<AlgorYardPlanJobStatInfoDomain> cMachineList = getPlanAllocMachineCoverage(blockVirtual, blockCode, fromBayOddName, toBayOddName);
	
		//장비 있는경우 LIST 추가
		if(cMachineList.size() > 0){
			
			for(AlgorYardPlanJobStatInfoDomain it : cMachineList){
				//해당 장비에 대한 장비계획이 있으면
				if(isSecond && !NullChecker.isNullOrEmpty(yardPlanParamDomain.getFirstPlanMachine()) && it.getArmgc().equals(yardPlanParamDomain.getFirstPlanMachine())){
					if((isDischarging == true)){
						it.setDsCount(it.getDsCount() + 1);
					}else{
						it.setGiCount(it.getGiCount() + 1);
					}
				}
				
				//BorDer위해 플랜베이 입력
				it.setPlanBay(planBay);
				//job 있는 기계추가
				list.add(it);
			}
		//베이에 가동장비 없을때 가상장비에 적용 여부->적용
		}else{
			//Y 장비배치전략 가상장비 적용 
			if(gPlanYardStrategy == null){
				// Without a strategy virtual machines are allowed.
				usedEq = "Y";
			}else{
				usedEq = NullChecker.fixNullString(gPlanYardStrategy.getCypAplanEqVirtual());
			}

			// A request future check of "EQ" also allows virtual machines.
			if("Y".equals(usedEq) || "EQ".equals(yardPlanParamDomain.getYardFutureEqCheck())){

				List<AlgorYardPlanJobStatInfoDomain> cVirtualMachineList;
					
				if(NullChecker.isNullOrEmpty(blockVirtual)){
					cVirtualMachineList = getPlanVirtualMachineCoverage("TC");
				}else if("A".equals(blockVirtual)){
					// Blocks flagged "A" get TC virtual machines; others get RS.
					cVirtualMachineList = getPlanVirtualMachineCoverage("TC");
				}else{
					cVirtualMachineList = getPlanVirtualMachineCoverage("RS");
				}

				if(cVirtualMachineList.size() > 0){
					for(AlgorYardPlanJobStatInfoDomain it : cVirtualMachineList){
						//BorDer위해 플랜베이 입력
						it.setPlanBay(planBay);
						
						//job 있는 기계추가
						list.add(it);
					}
				}
			}
		}
	}
	
	/**
	 * Ranks candidates by workload above the machine quantity, then plan bay border, job seconds,
	 * distance to the plan bay within the same block and bay, then machine id.
	 */
	static class WorkloadComparator implements Comparator<AlgorYardPlanJobStatInfoDomain> {
		boolean isDischarging;
		int dsgotPenalty;
		int machineQty;
		int bay;
		
		public WorkloadComparator(boolean isDischarging, int dsgotPenalty) {
			this(isDischarging, 0, dsgotPenalty);
		}
		
		public WorkloadComparator(boolean isDischarging, int machineQty, int dsgotPenalty) {
			this.isDischarging = isDischarging;
			this.machineQty = machineQty;
			this.dsgotPenalty = dsgotPenalty;
		}
		
		private int getWorkload(AlgorYardPlanJobStatInfoDomain stat) {
			return stat.getWorkload(isDischarging, dsgotPenalty);
		}

		@Override
		public int compare(AlgorYardPlanJobStatInfoDomain x, AlgorYardPlanJobStatInfoDomain y) {
			
			int cmp = 0;
			if (machineQty > 0) {
				// Loads below the quantity count as equal; with quantity 3, workloads 1 and 2 tie
				// at 0, while 4 and 2 give 2.
				cmp = Math.max(0, getWorkload(x) - (machineQty - 1)) - Math.max(0, getWorkload(y) - (machineQty - 1));
			} else {
				// With quantity 0 the raw workloads are compared.
				cmp = getWorkload(x) - machineQty - (getWorkload(y) - machineQty);
			}

			if (cmp == 0) {
				// Plan bays earlier in the sorted order win ties.
				cmp = x.getPlanBay().getCypBayBorder() - y.getPlanBay().getCypBayBorder();
			}
			
			if (cmp == 0) {
				cmp = x.getJobSec() - y.getJobSec();
			}
			
			if (cmp == 0) {
				String xBlock = NullChecker.fixNullString(x.getPlanBay().getCypBayBlock());
				String yBlock = NullChecker.fixNullString(y.getPlanBay().getCypBayBlock());
				
				if (xBlock.equals(yBlock)) {
					String xBay = NullChecker.fixNullString(x.getPlanBay().getCypBayFrombay());
					String yBay = NullChecker.fixNullString(y.getPlanBay().getCypBayFrombay());
					
					if (xBay.equals(yBay)) {
						// Bay number of the shared plan bay, compared with each machine's current
						// bay.
						bay = Integer.parseInt(xBay);
												
						if (!NullChecker.fixNullString(x.getCurrentPosition()).equals("") && !NullChecker.fixNullString(y.getCurrentPosition()).equals("")) {
							if (x.getCurrentPosition().length() > 4 && y.getCurrentPosition().length() > 4) {
								cmp = Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(x.getCurrentPosition())) - Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(y.getCurrentPosition())); 
							}
						}
					}
				}
			}
			
			if (cmp == 0) {
				// The machine id gives a stable final order.
				cmp = x.getArmgc().compareTo(y.getArmgc());
			}
			
			return cmp;
		}
	}
	
	/**
	 * Ranks machines for allocateArmgc by job count, then job seconds, then distance from the
	 * target bay by current position in mode C or estimated position otherwise.
	 */
	static class SimpleWorkloadComparator implements Comparator<AlgorYardPlanJobStatInfoDomain> {
		int machineQty = 0;
		int bay;
		String allocType;
		
		public SimpleWorkloadComparator(int machineQty, String blockBay, String allocTypeMode) {
			this.machineQty = machineQty;
			allocType = allocTypeMode;
			if(blockBay != null && blockBay.length() >= 5){
				// The bay is read from characters 3-5, so "B1-07" gives 7; shorter values give 0.
				bay = Integer.parseInt(blockBay.substring(3, 5));
			}else{
				bay = 0;
			}
		}

		@Override
		public int compare(AlgorYardPlanJobStatInfoDomain x, AlgorYardPlanJobStatInfoDomain y) {
			int cmp = 0;
			if (machineQty > 0) {
				// Subtracting the quantity from both counts still compares x's count with y's
				// count.
				cmp = x.getJobCount() - machineQty - (y.getJobCount() - machineQty);
			} else {
				cmp = x.getJobCount() - y.getJobCount();
			}

			if (cmp == 0) {
				cmp = x.getJobSec() - y.getJobSec();
			}
			
			// 동일
			if (cmp == 0) {
				if ("C".equals(allocType)) {
					if (!NullChecker.fixNullString(x.getCurrentPosition()).equals("") && !NullChecker.fixNullString(y.getCurrentPosition()).equals("")) {
						if (x.getCurrentPosition().length() > 4 && y.getCurrentPosition().length() > 4) {
							cmp = Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(x.getCurrentPosition())) - Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(y.getCurrentPosition())); 
						}
					}
				} else {
					if (!NullChecker.fixNullString(x.getEstPosition()).equals("") && !NullChecker.fixNullString(y.getEstPosition()).equals("")) {
						if (x.getEstPosition().length() > 4 && y.getEstPosition().length() > 4) {
							cmp = Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(x.getEstPosition())) - Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(y.getEstPosition())); 
						}
					}
				}
			}
			return cmp;
		}
	}
	
	
	
	/**
	 * Puts plan bays whose group block equals the loading block or has a lower first letter after
	 * the others; with loading "C2", "D1" and "E1" come first in ascending order, then "C2", "B3"
	 * and "A1" in descending order.
	 */
	static class BlockComparator implements Comparator<YardCypBayDomain> {
		String loadBlock;
		
		public BlockComparator(String loadingBlock) {
			this.loadBlock = loadingBlock;
		}

		@Override
		public int compare(YardCypBayDomain x, YardCypBayDomain y) {
			boolean xok = equalOrLess(x);
			boolean yok = equalOrLess(y);
			
			if (xok && yok) {
				return y.getCypInBlock().compareTo(x.getCypInBlock());
			} else if (xok) {
				return 1;
			} else if (yok) {
				return -1;
			} else {
				return x.getCypInBlock().compareTo(y.getCypInBlock());
			}
		}

		private boolean equalOrLess(YardCypBayDomain t) {
			return t.getCypInBlock().compareTo(loadBlock) == 0
				|| t.getCypInBlock().substring(0, 1).compareTo(loadBlock.substring(0, 1)) < 0;
		}
	}
	
	/**
	 * Puts plan bays whose group block equals the first block or has a higher first letter first
	 * in ascending order, then the rest in descending order; with first "C2": "C2", "D1", "E1",
	 * "B3", "A1".
	 */
	static class SecondBlockComparator implements Comparator<YardCypBayDomain> {
		String firstBlock;
		
		public SecondBlockComparator(String firstBlock) {
			this.firstBlock = firstBlock;
		}
	
		@Override
		public int compare(YardCypBayDomain x, YardCypBayDomain y) {
			boolean xok = equalOrGreat(x);
			boolean yok = equalOrGreat(y);
			
			if (xok && yok) {
				return x.getCypInBlock().compareTo(y.getCypInBlock());
			} else if (xok) {
				return -1;
			} else if (yok) {
				return 1;
			} else {
				return y.getCypInBlock().compareTo(x.getCypInBlock());
			}
		}

		private boolean equalOrGreat(YardCypBayDomain t) {
			return t.getCypInBlock().compareTo(firstBlock) == 0
				|| t.getCypInBlock().substring(0, 1).compareTo(firstBlock.substring(0, 1)) > 0;
		}
		
	}

// Orders scatter bays by block letter relative to the berth, then by position within the block
static class ScatterBlockComparator implements Comparator<YardCypBayDomain>{
    /**
     * Reference character: the berth or loading group block's first letter.
     */
    String berthNo;
    boolean isDischarging;
    boolean isDualcycle;

    public ScatterBlockComparator(String berthNo, boolean isDualcycle, boolean isDischarging) {
        this.berthNo = berthNo;
        this.isDualcycle = isDualcycle;
        this.isDischarging = isDischarging;
    }

    /**
     * Blocks with the same first letter go descending when discharging, ascending otherwise.
     * Blocks at or below the reference come first, then the rest; for a reference "C" at gate-in
     * the letters run C, B, A, D, E.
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
            // Among blocks at or below the reference at gate-in the letter runs down and the
            // second character runs up.
            cmp = y.getCypInBlock().substring(0,1).compareTo(x.getCypInBlock().substring(0,1));
            if(cmp == 0) {
                cmp = x.getCypInBlock().substring(1,2).compareTo(y.getCypInBlock().substring(1,2));
            }
            return cmp;
        }
        if(isDischarging) {
            // Discharging places lower letters first and runs the second character down.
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

    private boolean equalOrLess(YardCypBayDomain t) {
        // A dual cycle counts only letters strictly below the reference.
        if(isDualcycle) {
            return t.getCypInBlock().charAt(0) < berthNo.charAt(0);
        }
        return t.getCypInBlock().charAt(0) <= berthNo.charAt(0);
    }
}

/************************* 이하 option 시작 *************************/

private String toBayString(int bay) {
    // A bay index becomes a two-digit odd bay number: 1 gives "01", 5 gives "09" and 10 gives
    // "19".
    bay = 2*bay - 1;
    return bay < 10? "0"+bay: Integer.toString(bay);
}

private String toStringBay(String blockCode, String BayNo) {
    // Joins block and bay as "block-bay", the key format of the bay and row maps.
    StringBuilder blkBay = new StringBuilder();
    blkBay.append(blockCode).append("-").append(BayNo);
    return blkBay.toString();
}

/**
 * Normalizes a dedicated location: four characters become block, "-" and bay, then an odd bay for
 * 20ft or an even bay otherwise; five characters are converted directly; ten keep characters 6-10
 * after the bay; others, such as block codes, are kept.
 */
private String toCheckedLocation(String pLoc) {
    String planLocation = null;

    if(NullChecker.isNullOrEmpty(pLoc)){
        return null;
    }
    else {
        if (pLoc.length() == 4) {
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
            planLocation = planLocation+"-"+pLoc.substring(6,10);
        }
        else {
            planLocation = pLoc;
        }
    }

    return planLocation;
}

/**
 * Builds "rowDirection/fromRow/toRow/maxTier", for example "BT/1/6/4"; an empty direction or a
 * non-positive row gives null.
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
    // Default terminal lookup, read only when the request has no bond area.
    return algorYardPlanDao.getTerminalAreaCode(terminalCode);
}

private HashMap<String,String> getPlanInterchangeBlock(){
    // The interchange block is read under the fixed key "IC".
    String interchangeBlock = "IC"; // Interchange Block Code
    return algorYardPlanDao.getInterchangeBlock(interchangeBlock);
}

/**
 * Lane, berth and terminal of the outbound vessel.
 */
private HashMap<String,String> getPlanOutServiceLaneBerth(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    return algorYardPlanDao.getOutServiceLaneBerth(algorYardPlanParamDomain);
}

/**
 * Berth and terminal of the inbound vessel.
 */
private HashMap<String,String> getPlanInboundBerthNo(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    return algorYardPlanDao.getInboundBerthNo(algorYardPlanParamDomain);
}

private HashMap<String,String> getPlanDummyVesel(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    return algorYardPlanDao.getDummyVesel(algorYardPlanParamDomain);
}

/**
 * Pre-advised location of the container.
 */
private HashMap<String,String> getPlanPreAdvicePlanLocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) {
    return algorYardPlanDao.getPreAdvicePlanLocation(algorYardPlanParamDomain);
}

/**
 * Planned location of a non-arrived booking.
 */
private HashMap<String, String> getPlanNonArrivedPlanLocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) {
    return algorYardPlanDao.getNonArrivedPlanLocation(algorYardPlanParamDomain);
}


/**
 * Dedicated location of a special type.
 */
private HashMap<String,String> getPlanSpecialPlanLocation(String specialType){
    return algorYardPlanDao.getSpecialPlanLocation(specialType);
}

/**
 * Confirmed hazardous location for the given mode and container.
 */
private HashMap<String, String> getPlanHazaConfirmLocation(String hazaRcvMode, String containerNo){
    return algorYardPlanDao.getHazaConfirmLocation(hazaRcvMode,containerNo);
}

/**
 * Confirmed in-yard hazardous location, read only when the container point is positive.
 */
private HashMap<String, String> getPlanHazaInYardConfirmLocation(String containerNo,int contPoint){
    return algorYardPlanDao.getHazaInYardConfirmLocation(containerNo,contPoint);
}

/**
 * Inbound dedicated rows; only the first row is used.
 */
private ArrayList<HashMap<String, String>> getPlanInboundPlanLocation(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    return algorYardPlanDao.getInboundPlanLocation(algorYardPlanParamDomain);
}

private HashMap<String,String> getPlanWaitBlock(){
    // The wait block is read under the fixed key "WT".
    String waitBlock   = "WT"; // Waiting Block Code
    return algorYardPlanDao.getWaitBlock(waitBlock);
}

/**
 * Reads the virtual machine id for "RS" or any other type (treated as TC) in auto mode "V"; the
 * first row wins, and fixed ids are used when the DAO returns none.
 */
private void setPlanVirtualEquipment(String eqType){
    String autoMode = "V";
    ArrayList<HashMap<String,String>> rMapList = algorYardPlanDao.getVirtualEquipment(eqType,autoMode);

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
        if("RS".equals(eqType)) {
            virtualEq = "RS309";
        }
        else {
            tcVirtualEq = "TC200";
        }
    }
}


private YardBlockDomain getPlanBlockInformation(String blockCode){
    return algorYardPlanDao.getBlockInformation(blockCode);
}

private List<YardBayDomain> getPlanBayInformation(String blockCode,String bayName){
    int bayNo = 0;
    // A null bay name passes 0; setYardBayMap and allocateYard pass null and store every returned
    // bay.
    if(bayName != null){
        bayNo = AlgorAutoRehandlingLocationInfo.getIndexBay(bayName);
    }
    return algorYardPlanDao.getBayInformation(blockCode, bayNo);
}

/**
 * Blocks of one terminal for scattering.
 */
private List<YardBlockDomain> getPlanBlockInformationList(String tmlId){
    return algorYardPlanDao.getBlockTmlIdInformation(tmlId);
}

/**
 * Virtual machines of one type, used when a bay has no real machine.
 */
private List<AlgorYardPlanJobStatInfoDomain> getPlanVirtualMachineCoverage(String eqType){
    return algorYardPlanDao.getVirtualMachineCoverage(eqType);
}

/**
 * Machines covering one odd bay of a block.
 */
private List<AlgorYardPlanJobStatInfoDomain>  getPlanMachineCoverage(String virtual,String blockCode,String bayName) {
    return algorYardPlanDao.getMachineCoverage(virtual,blockCode,bayName);
}

/**
 * Machines covering an odd bay range of a block.
 */
private List<AlgorYardPlanJobStatInfoDomain>  getPlanAllocMachineCoverage(String virtual,String blockCode,String fromBayName,String toBayName){
    return algorYardPlanDao.getAllocMachineCoverage(virtual,blockCode,fromBayName,toBayName);
}

/**
 * Loading machine details, used for its coverage start in dual cycle.
 */
private YardMachineInfoDomain getPlanMachineInfo(String loadingMachine,String loadingBlock){
    return algorYardPlanDao.getMachineInfo(loadingMachine,loadingBlock);
}

/**
 * Allocation rule by the request's allocation class.
 */
private YardAllocationRuleDomain getPlanYardAllocationRule(String contClass){
    return algorYardPlanDao.getYardAllocationRule(contClass);
}

/**
 * Allocation strategy per terminal.
 */
private YardAllocationStrategyDomain getPlanYardAllocationStrategy(String terminalId){
    return algorYardPlanDao.getYardAllocationStrategy(terminalId);
}

/**
 * Job seconds per job type per terminal.
 */
private JobTimeDomain getPlanYardArmgcJobTime(String terminalId){
    return algorYardPlanDao.getYardArmgcJobTime(terminalId);
}

/**
 * Groups matching the request.
 */
private List<YardGrpFactorDomain> getPlanYardPlanGroupFactor(AlgorYardPlanParamDomain algorYardPlanParamDomain){
    return algorYardPlanDao.getYardPlanGroupFactor(algorYardPlanParamDomain);
}

/**
 * Plan bays of one group in one terminal.
 */
private  List<YardCypBayDomain> getPlanYardPlanBayInfo(String planClass,String planSeq, String tmlId){
    return algorYardPlanDao.getYardPlanBayInfo(planClass,planSeq,tmlId);
}

/**
 * Splits the first location into block, odd bay number and row for the second-container lookup.
 */
private List<YardCypBayDomain> getPlanYardPlanBayInfoSecond(String planClass,String planSeq, String tmlId, String firstLocation){
    String blockCode = AlgorAutoRehandlingLocationInfo.getBlock(firstLocation);
    String bayNo     = AlgorAutoRehandlingLocationInfo.getBayNo(firstLocation);
    int    bayName   = Integer.parseInt(AlgorAutoRehandlingLocationInfo.getOddBay(bayNo));
    int    rowNo     = AlgorAutoRehandlingLocationInfo.getRow(firstLocation);

    return algorYardPlanDao.getYardPlanSecondBayInfo(planClass, planSeq, tmlId, blockCode, bayName, rowNo);
}

/**
 * Orders row records by row, size and class as strings, so "10" sorts before "9"; the order only
 * serves the binary search in the merge.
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
 * Merges records into per-bay lists kept sorted: a matching row, size and class adds its count,
 * and a new one is inserted at the binary search point.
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
            int index = Collections.binarySearch(mergeList,it,comparator);
            if(index>=0) {
                AlgorYardPlanRowAllocDomain old = mergeList.get(index);
                old.setCount(old.getCount()+it.getCount());
            }
            else {
                // A negative search result encodes the insertion point, which ~index recovers.
                mergeList.add(~index,it);
            }
        }
    }
}

/**
 * Sums row occupancy from placed containers and the other listed source; unless dedication is set,
 * it also adds non-arrived, discharge and future counts for the active future mode.
 */
private void readPlanYardAllocRows(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow, int toRow, String dedication){
    List<AlgorYardPlanRowAllocDomain> eachList;
    eachList = getPlanYardAllocRowCount(blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
    mergePlanYardAllocRows(gPlanBayRowStack, eachList);

    eachList = getPlanYardAllocMiyRowCount(blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
    mergePlanYardAllocRows(gPlanBayRowStack, eachList);

    // Dedication 설정되어 있으면 Non Dedication 반입예정 검색 안함.
    if(dedication == null) { //non-dedication space
        eachList = getPlanYardAllocNonArrRowCount(blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
        mergePlanYardAllocRows(gPlanBayRowStack, eachList);

        eachList = getPlanYardAllocDischargeRowCount(blockCode, beforeEvenBay, afterEvenBay, fromRow, toRow);
        mergePlanYardAllocRows(gPlanBayRowStack, eachList);

        // Future discharge counts need both inbound vessel and voyage.
        if(isInboundFuture) {  // virtual dedication
            if(!NullChecker.isNullOrEmpty(inboundVessel) && !NullChecker.isNullOrEmpty(inboundVoyage)){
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
            // User type "P" reads future pre-advice counts; any other non-empty type reads future
            // yard counts.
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
    return algorYardPlanDao.getYardAllocBayScatterCount(blockCode, fullEmpty);
}

// Block의 Bay별 miysu Scatter List를 얻어 옴
private List<AlgorYardPlanScatterDomain>  getPlanYardAllocMiyScatterCount(String blockCode,  String fullEmpty){
    return algorYardPlanDao.getYardAllocMiyScatterCount(blockCode, fullEmpty);
}

// Block의 Bay별 non-arr Scatter List를 얻어 옴
private List<AlgorYardPlanScatterDomain>  getPlanYardAllocNonArrScatterCount(String blockCode,  String fullEmpty){
    return algorYardPlanDao.getYardAllocNonArrScatterCount(blockCode,fullEmpty);
}

// Block의 Bay별 discharge Scatter List를 얻어 옴
private List<AlgorYardPlanScatterDomain>  getPlanYardAllocDischargeScatterCount(String blockCode,  String fullEmpty){
    return algorYardPlanDao.getYardAllocDischargeScatterCount(blockCode,fullEmpty);
}

// Block별 row 개수 List를 얻어 옴
private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    return algorYardPlanDao.getYardAllocRowCount(blockCode,  beforeEvenBay, afterEvenBay, fromRow,toRow);
}

// Block별 row 개수(MIYSU) List를 얻어 옴
private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocMiyRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    return algorYardPlanDao.getYardAllocMiyRowCount( blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
}

// Block별 row non-arr 개수 List를 얻어 옴
private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocNonArrRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    return algorYardPlanDao.getYardAllocNonArrRowCount( blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
}

private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocDischargeRowCount(String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    return algorYardPlanDao.getYardAllocDischargeRowCount( blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
}

private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocFutureDischargeRowCount(String userMode, String inVessel, String inVoyage, String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    return algorYardPlanDao.getYardAllocFutureDischargeRowCount( userMode,  inVessel,  inVoyage,  blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
}

private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocFutureYardRowCount(String yardType, String yardOrderCode, String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    return algorYardPlanDao.getYardAllocFutureYardRowCount( yardType,  yardOrderCode,  blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
}

private List<AlgorYardPlanRowAllocDomain>  getPlanYardAllocFuturePreadviceRowCount(String yardType, String yardOrderCode, String blockCode, int beforeEvenBay, int afterEvenBay, int fromRow,int toRow){
    return algorYardPlanDao.getYardAllocFuturePreadviceRowCount( yardType,  yardOrderCode,  blockCode,  beforeEvenBay,  afterEvenBay,  fromRow, toRow);
}

/************************* 이상 option 끝 *************************/

    /**
     * 지정된 블록의 No Work Zone 정보를 반환한다.
     * @param blockCode
     * @return
     */
    private List<YardNWBayDomain> getPlanNoWorkBayRowZone(String blockCode) {
            // The DAO result is cached per block, so each block is queried once per request.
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
        // bay of the block that has rows, and a bay with no rows still returns null. The block's own
        // key marks the block as read.
        String blockCode = AlgorAutoRehandlingLocationInfo.getBlock(blockBay);
        if (!gPlanBayNoWorkTier.containsKey(blockCode)){
            String bbay = null;
            List<YardNWRowDomain> rNoWorkTierList = algorYardPlanDao.getNoWorkRowTier(blockCode);
            if (rNoWorkTierList.size() > 0){
                for (YardNWRowDomain it : rNoWorkTierList){ 
                    // CdyYrowBay 는 2로 나뉘어진 값이므로 홀수 bay 번호로 환산한다.
                    // 같은 bay 에 여러 건이 있을 수 있으므로 List 로 구성한다.
                     bayNo = it.getCdyYrowBay() * 2 - 1;
                     bbay = AlgorAutoRehandlingLocationInfo.pack(blockCode, bayNo);
                    List<YardNWRowDomain> list = gPlanBayNoWorkTier.get(bbay);
                    if (list == null){
                        list = new ArrayList<YardNWRowDomain>();
                        gPlanBayNoWorkTier.put(bbay, list);
                    }
                    list.add(it);
                }
            }
            gPlanBayNoWorkTier.put(blockCode, null);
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
        // Hazardous dedicated plan: the confirmed location comes by mode and container, or by
        // in-yard point. Fire code "8" or direct code "D" send the container to the interchange
        // block as direct cargo; otherwise the fire and IMDG codes are copied to the request. A
        // usable location is checked, given a machine and timed; the request is returned unchanged
        // when there is nothing to plan.
        int jobTimeSec       = 0;
        int contPoint  = 0;
        String directCargo   = null;        
        String planErrorCode = null;
        String deadErrorCode  = null;
        HashMap<String, String>			gHazaMap = null;
        gHazaMap = getPlanHazaConfirmLocation(hazaMode, algorYardPlanParamDomain.getContainerNo());
        if (gHazaMap == null){
            contPoint = algorYardPlanParamDomain.getContPoint();
            // The in-yard lookup runs only for a positive container point.
            if (contPoint > 0) gHazaMap = getPlanHazaInYardConfirmLocation(algorYardPlanParamDomain.getContainerNo(), contPoint);
        } 
        if (gHazaMap != null){
            String confirmLoc = gHazaMap.get("confirmLoc");
            String directCode = gHazaMap.get("direct");
            String imdgCode   = gHazaMap.get("imdg");
            String fireCode   = gHazaMap.get("fire");
            // Fire code "8" is placed in the interchange block as direct cargo.
            if ("8".equals(fireCode)){
            	planLocation = directBlock;
                directCargo  = "Y";
            } else if ("D".equals(directCode)){                                                                     //  직반입 인경우
                planLocation = directBlock;
                directCargo  = "Y";
            } else {
                algorYardPlanParamDomain.setFireCode(fireCode);
                algorYardPlanParamDomain.setImdg(imdgCode);
                if (!NullChecker.fixNullString(confirmLoc).equals("")){
                    // A confirmed location clears the plan location, so the flow continues to the
                    // general search.
                    planLocation = "";
                }
            }
            if (!NullChecker.fixNullString(planLocation).equals("")){
                // The location is normalized, then checked for size (EY210) and room (EY211).
                planLocation = this.toCheckedLocation(planLocation);
                deadErrorCode = this.isDedicatedPossible(algorYardPlanParamDomain, planLocation);
                if (deadErrorCode != null) {
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, deadErrorCode);
                    return algorYardPlanParamDomain;
                }
                // No covering or virtual machine gives EY130.
                planMachine = this.allocateArmgc(planLocation, gMachineAllocTypeMode);
                if ( planMachine == null){
                    planErrorCode = "EY130";
                    this.nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
                } else {
                    gJobTypeTime = this.getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
                    // GI seconds for gate-in, DS seconds otherwise.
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
        return algorYardPlanParamDomain;
    }

    /**
     * 미래사전신고 전용공간 계획을 수립하고 장치할당을 요청한다.
     * @param algorYardPlanParamDomain
     * @return
     */
    public AlgorYardPlanParamDomain getDedicatdPreAdvicedPlanned(AlgorYardPlanParamDomain algorYardPlanParamDomain){
        // Pre-advice dedicated plan: "N" means no location; a usable one is normalized, checked,
        // given a machine and timed with GI seconds.
        int jobTimeSec       = 0;
        String directCargo   = null;
        String planErrorCode = null;        
        String deadErrorCode  = null;
        HashMap<String, String>			gPreMap = this.getPlanPreAdvicePlanLocation(algorYardPlanParamDomain);
        if (gPreMap != null   ){
        	planLocation = gPreMap.get("preLocation");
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
        // Non-arrived dedicated plan: "Y" sends the container to the interchange block as direct
        // cargo; otherwise the planned location is used, checked, given a machine and timed with
        // GI seconds.
        int jobTimeSec       = 0;
        String directCargo   = null;
        String planErrorCode = null;        
        String deadErrorCode  = null;
        HashMap<String, String>			gCllMap = this.getPlanNonArrivedPlanLocation(algorYardPlanParamDomain);
        if (gCllMap != null   ){
        	planLocation  = gCllMap.get("cllDirectPlanLoc");
            if (!NullChecker.fixNullString(planLocation).equals("")){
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
        // Inbound dedicated plan from the first returned row; a direct flag "Y" uses the
        // interchange block, otherwise the inbound plan location, checked, given a machine and
        // timed with DS seconds.
        int jobTimeSec   = 0;
        String finalPod  = null;
        String directCargo = null;        
        String planErrorCode = null;        
        String deadErrorCode  = null;
        ArrayList<HashMap<String, String>> gInMap = this.getPlanInboundPlanLocation(algorYardPlanParamDomain);
        if (gInMap.size() > 0){
            HashMap<String, String> gMap = gInMap.get(0);
            finalPod = gMap.get("fpod");
            if ("TL".equals(algorYardPlanParamDomain.getContClass())){
                 // Any out vessel other than the empty string, null included, lets a TL container
                 // take the final POD.
                 if (!"".equals(algorYardPlanParamDomain.getOutVessel()) && !NullChecker.isNullOrEmpty(finalPod)) {      // TL 이면 최종 POD 를 설정
                     algorYardPlanParamDomain.setPod(finalPod);
                 }
            }
        	planLocation  = gMap.get("direct");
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
        // Special dedicated plan, always looked up under type "OD"; the request's special type
        // only decides whether this runs. There is no size or room check, and no location gives
        // EY180.
        int jobTimeSec       = 0;
        String directCargo   = null;        
        String planErrorCode = null;
        String specialType   = "OD";
        HashMap<String, String> gSpecialMap = this.getPlanSpecialPlanLocation(specialType);
        if (gSpecialMap != null){
            planLocation  = gSpecialMap.get("specialLocation");
        } else {
            planLocation = "";
        }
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
        // Apron plan for a two-character location: the block must exist with usage "AP" (else
        // EY190), then a machine is taken and the job is timed with DS seconds.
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
        // Checks size and room of a dedicated location of more than four characters; block-only
        // locations and unknown blocks pass with null.
        String dedicatedErrorCode = null;
        String dBlock      = null;
        String dBlockBay   = null;
        if (NullChecker.isNullOrEmpty(dedicatedPlanLoc)) return null;
        if (dedicatedPlanLoc.length() > 4) { // 블록보다 상세한 위치인 경우만 확인
            dBlock   = AlgorAutoRehandlingLocationInfo.getBlock(dedicatedPlanLoc);
            dBlockBay= AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(dedicatedPlanLoc);
            // The map is replaced so that the stack-size check sees only this block.
            gBlockMap = new HashMap<String, YardBlockDomain>();
            YardBlockDomain yBlockDomain = this.getPlanBlockInformation(dBlock);
            if (yBlockDomain == null){
                return null;
            } else {
                // 맵에 블록 설정   
                gBlockMap.put(yBlockDomain.getCdyYblkBlock(), yBlockDomain);
                // 블록 정보를 CypBayDomain 으로 변환
                YardCypBayDomain planBay = new YardCypBayDomain();
		        // The whole block becomes one plan bay with its own row direction.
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
                // Dedication "D" limits the row counts to placed containers and the second source.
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
        // Wait-block plan: the block comes from the DAO or "WT", DS seconds come from its terminal
        // or default to 180, and the wait is 60 seconds; the machine is the RS virtual id.
        int priorTotalJobTime = 60;
        int jobTimeSec = 60 * 3;		// 기본 작업시간(초)
        String waitingBlock = null;
        String rCurrentDateTime = null;
        String jobEtwDateTime = null;
        String jobEtcDateTime = null;
        
        HashMap<String, String>			gWaitMap = this.getPlanWaitBlock();
        if (gWaitMap != null){
        	waitingBlock = gWaitMap.get("waitingBlock");
        } else {
        	waitingBlock = "WT";
        }
        // gPlanBlockInfo is replaced by the wait block.
        this.gPlanBlockInfo = this.getPlanBlockInformation(waitingBlock);        
        if (gPlanBlockInfo != null) {
            gJobTypeTime =  this.getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
            jobTimeSec = gJobTypeTime.getDs();
        }        
        rCurrentDateTime = DateTimeUtil.getDayMilliSeqTime();
        jobEtwDateTime  = DateTimeUtil.gapDayTime(rCurrentDateTime.substring(0, 14), priorTotalJobTime);
        jobEtcDateTime = DateTimeUtil.gapDayTime(jobEtwDateTime, jobTimeSec); 
        dischargeDomain.setJobDirect(null);
        dischargeDomain.setJobBNumber("0");
        // 전체 작업시간 설정
        dischargeDomain.setJobEtwDate(jobEtwDateTime.substring(0, 8));
        // The time carries three millisecond digits.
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
		// Clears every per-request field so that a new allocation never reads an earlier request's
		// state.
		this.terminalId = null;
	    this.planJobType = null;
	    this.directBlock = null;
	    this.planMaxTier = 0;
	    this.tcVirtualEq = null;
	    this.virtualEq   = null;
	    // Default scatter tier, kept when the strategy gives no positive value.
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
		// New maps, so that row, zone and tier caches do not carry over between requests.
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
        // Dual-cycle distance goes back to 0 here, so a value set through the setter is lost at
        // the next entry point.
        this.dualCycleBayDistance = 0;
        gAvailableRows = null;
        this.allocPlanBay = null;
        this.yardPlanParamDomain = null;
	}
}
