package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.util.NullChecker;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Yard plan allocator. The gate-in allocation flow picks a yard location for an incoming
 * container by trying dedicated hazardous, pre-advised, non-arrived and special plans, then
 * falls back to scattering or group-based allocation.
 */
public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService {

	private String terminalId = null;

	private String planJobType = null; // 작업구분

	private String directBlock = null; // Interchange Block

	private int planMaxTier = 0;
	private int planMaxTierScatter = 0;
	private int scatterMaxTier = 0;

	private YardAllocationStrategyDomain gPlanYardStrategy = null; // Allocation
																	// Strategy

	private JobTimeDomain gJobTypeTime = null;

	private String planGroupKeyClass = null;
	private String planGroupKeySeq = null;
	private String planGroupingFactor = null;

	private boolean isSecond = false;
	private String firstBlock = null;
	private String firstInBlock = null;
	private boolean isFirstHeapZone = false;
	private boolean inYardCheck = false;

	boolean isScattering = false;

	private String contFm = null;
	private String contSize = null;
	private String contType = null;

	private String gClassMixRule = null; // Class-Mix Rule

	private String gTmlId = null;
	private String gBerthNo = null;

    private YardCypBayDomain allocPlanBay = null;
    
    private AlgorYardPlanParamDomain yardPlanParamDomain = null;

	/**
	 * Gate In 유형의 ALLOCATION PLAN 실행 작업명 : Get Gate-IN Type Allocation
	 * 작업설명 : Gate-In 작업에 대한 ALLOCATION PLAN 실행한다.
	 * 
	 * @param algorYardPlanParamDomain
	 * @exception java.lang.Exception
	 */
	public AlgorYardPlanParamDomain getGateInTypeAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws Exception {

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

			contFm = algorYardPlanParamDomain.getStatusFm();

			setProperties(false, algorYardPlanParamDomain.getSizeLength(), algorYardPlanParamDomain.getCommodity(), algorYardPlanParamDomain.getReeferDoorDirection(), algorYardPlanParamDomain.getContType());

			HashMap<String, String> dMap = getPlanInterchangeBlock();

			if (dMap != null) {
				directBlock = dMap.get("interBlock"); // Block
			} else {
				// "IN" is used as the interchange block when no block map is found.
				directBlock = "IN";
			}

			// Each dedicated step is judged first by its error code, then by a non-empty location.
			// Any other result moves on to the next step.
			algorYardPlanParamDomain.setRetYardLocation("");

			// 1. Hazard Dedicated Planning 실행
			// ---------------------------------------------------------------------------------------------------------------
			yardPlanLocDomain = getDedicatdHazaPlanned(algorYardPlanParamDomain, "GI");
			// ---------------------------------------------------------------------------------------------------------------
			if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
				return yardPlanLocDomain; // Allocation ERROR 발생시, 종료
			}

			if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
				return yardPlanLocDomain; // Allocation Success 발생시, 종료
			}

			// 2. Pre-Advised Dedicated Planning 실행
			// ---------------------------------------------------------------------------------------------------------------
			if (!inYardCheck) {
				// Pre-advised and non-arrived planning run only when inYardCheck is false.
				yardPlanLocDomain = getDedicatdPreAdvicedPlanned(algorYardPlanParamDomain);
				// ---------------------------------------------------------------------------------------------------------------
				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
					return yardPlanLocDomain; // Allocation ERROR 발생시, 종료
				}

				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
					return yardPlanLocDomain; // Allocation Success 발생시, 종료
				}

				// 3. Non-Arrived Dedicated Planning 실행
				// ---------------------------------------------------------------------------------------------------------------
				yardPlanLocDomain = getDedicatdNonArrivedPlanned(algorYardPlanParamDomain);
				// ---------------------------------------------------------------------------------------------------------------
				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
					return yardPlanLocDomain; // Allocation ERROR 발생시, 종료
				}

				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
					return yardPlanLocDomain; // Allocation Success 발생시, 종료
				}
			}

			// 4. Special Container Dedicated Planning 실행
			// ---------------------------------------------------------------------------------------------------------------
			if (!NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getSpecialType())) {
				// Special planning runs only for containers with a special type.
				yardPlanLocDomain = getDedicatdSpecialPlanned(algorYardPlanParamDomain);
				// ---------------------------------------------------------------------------------------------------------------
				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
					return yardPlanLocDomain; // Allocation ERROR 발생시, 종료
				}

				if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
					return yardPlanLocDomain; // Allocation Success 발생시, 종료
				}
			}

			// 5. Outbound Service Lane / Berth Info
			// ---------------------------------------------------------------------------------------------------------------
			HashMap<String, String> gLaneMap = getPlanOutServiceLaneBerth(algorYardPlanParamDomain);
			// ---------------------------------------------------------------------------------------------------------------

			if (gLaneMap != null) {
				String serviceLane = gLaneMap.get("serviceLane");
				gBerthNo = gLaneMap.get("berthNo");
				gTmlId = gLaneMap.get("tmlId");

				algorYardPlanParamDomain.setServiceLane(serviceLane);
			}

			algorYardPlanParamDomain.setPlanVessel(algorYardPlanParamDomain.getOutVessel()); // Planning
																								// VVD
																								// Info
			algorYardPlanParamDomain.setPlanVoyage(algorYardPlanParamDomain.getOutVoyage());

			// This field and the parameter are the same object, so the setters above are visible
			// through either reference.
			yardPlanParamDomain = algorYardPlanParamDomain;

			// ------TERMINAL INFO----------------------------------------------------------------------------------------------------------
			terminalId = NullChecker.fixNullOrEmpty(gTmlId, terminalId);

			// ALLOCATION STRATEGY
			gPlanYardStrategy = getPlanYardAllocationStrategy(terminalId);

			// ------ALLOCATION STRATEGY---------------------------------------------------------------------------------------------------------
			if (gPlanYardStrategy == null) {
				// Without a strategy there is no scattering and classes are not mixed.
				isScattering = false;
				gClassMixRule = "N";
			} else {
				// Scattering Max Tier
				scatterMaxTier = gPlanYardStrategy.getCypAplanScatterTier();

				// A zero or negative scatter tier leaves planMaxTierScatter at its earlier value,
				// which is 0 or whatever an earlier call set.
				if (scatterMaxTier > 0) {
					planMaxTierScatter = scatterMaxTier; // Scattering 용
																	// MAX Tier
				}

				// Scattering Allocation Mode
				if ("S".equals(gPlanYardStrategy.getCypAplanAllocMode())) {
					// Scattering Flag
					isScattering = true;
					// In scattering mode the scatter tier becomes planMaxTier. The group branch
					// later overwrites it per group.
					planMaxTier = planMaxTierScatter;
				} else {
					isScattering = false;
				}

				// Class-Mix Rule
				if ("N".equals(gPlanYardStrategy.getCypAplanClassMix())) {
					// Any class-mix value other than "N", including null, yields "Y".
					gClassMixRule = "N";
				} else {
					gClassMixRule = "Y";
				}
			}
			// ----------------------------------------------------------------------------------------------------------------------------------------------
			if (yardPlanParamDomain.getContCount() == 2) {
				if (!NullChecker.isNullOrEmpty(yardPlanParamDomain.getFirstPlanLocation())) {
					if (NullChecker.isNullOrEmpty(yardPlanParamDomain.getFirstPlanMachine())) {
						// A paired second container needs the first container's machine, and its
						// first block must resolve. Otherwise EY162 or EY163 is returned.
						planErrorCode = "EY162";
						nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
						return algorYardPlanParamDomain;
					}
					isSecond = true;
					firstBlock = AlgorAutoRehandlingLocationInfo.getBlock(yardPlanParamDomain.getFirstPlanLocation());

					// A first location shorter than 5 characters counts as a heap zone. Same-bay
					// attempts are then skipped for the second container.
					isFirstHeapZone = (yardPlanParamDomain.getFirstPlanLocation().length() < 5);

					// Get First Block Info.
					YardBlockDomain firstBlockDomain = getPlanBlockInformation(firstBlock);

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
				isScattering = false;
			} else if ("45".equals(contSize)) {
				isScattering = false;
			} else if ("FR".equals(contType) || "TK".equals(contType) || "BK".equals(contType) || "AS".equals(contType)) {
				isScattering = false;
			} else if (!NullChecker.isNullOrEmpty(yardPlanParamDomain.getSpecialType())) {
				isScattering = false;
			} else if ("Y".equals(algorYardPlanParamDomain.getDamage())) {
				isScattering = false;
			} else if (!"".equals(algorYardPlanParamDomain.getGrade())) {
				isScattering = false;
			}

			if (isScattering) {

				// Clears group keys from any earlier group-based call so they do not leak into
				// scattering.
				planGroupKeyClass = null;
				planGroupKeySeq = null;
				planGroupingFactor = null;

				tmlId = terminalId;

				// 1. Same Bay에서 Scattering 으로 Slot 할당
				if (isSecond && !isFirstHeapZone) {
					allocationPair = scatteringSameBlockBay(tmlId, yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
				}

				// 2. Yard 전체에서 Scattering 으로 Slot 할당
				if (allocationPair == null) {
					allocationPair = scatteringYard(tmlId);

				}
			} else {

				List<YardGrpFactorDomain> dGroupFactorList = getPlanYardPlanGroupFactor(algorYardPlanParamDomain);

				// An empty group list ends with EY151 before any slot search.
				if (dGroupFactorList.isEmpty()) {
					planErrorCode = "EY151";
					nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
					return algorYardPlanParamDomain;
				}

				// 1. Same Group Same Bay Available Slot 할당
				if (isSecond && !isFirstHeapZone) {
					// The loop stops at the first non-null pair. The group fields and planMaxTier
					// stay at the group last tried, and the result bay string uses that
					// planMaxTier.
					for (YardGrpFactorDomain dGroupList : dGroupFactorList) {
						planGroupKeyClass = dGroupList.getCypPlanClass();
						planGroupKeySeq = dGroupList.getCypPlanPseq();
						planGroupingFactor = dGroupList.getCypPlanGroupname();
						planMaxTier = dGroupList.getPlanMaxTier();
						tmlId = NullChecker.fixNullOrEmpty(dGroupList.getTerminalId(), terminalId);
						allocationPair = availableSameBlockBay(dGroupList.getCypPlanClass(), dGroupList.getCypPlanPseq(), tmlId, yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
						if (allocationPair != null) {
							break;
						}
					}
				}
				// 2. Same Group Available Slot 할당
				if (allocationPair == null) {
					for (YardGrpFactorDomain dGroupList : dGroupFactorList) {
						planGroupKeyClass = dGroupList.getCypPlanClass();
						planGroupKeySeq = dGroupList.getCypPlanPseq();
						planGroupingFactor = dGroupList.getCypPlanGroupname();
						planMaxTier = dGroupList.getPlanMaxTier();
						tmlId = NullChecker.fixNullOrEmpty(dGroupList.getTerminalId(), terminalId);
						// A non-null pair may still carry an error. isFindMore decides whether the
						// next group is tried, so the last pair checked is the one reported.
						allocationPair = gateIn(dGroupList.getCypPlanClass(), dGroupList.getCypPlanPseq(), tmlId);
						if (!isFindMore(allocationPair)) {
							break;
						}
					}
				}
			}

			// Allocation 결과 처리
			if (allocationPair != null) {
				// A pair counts as allocated only when errorCode is null. Otherwise its own code
				// is reported instead of EY301.
				if (allocationPair.errorCode == null) {
					planLoc = allocationPair.planLocation; // Allocation
					// Location
					egMachine = allocationPair.planMachineNo; // 장비번호

					// Job Time Setting
					// ------JOB TIME----------------------------------------------------------------------------------------------------------
					gJobTypeTime = getPlanYardArmgcJobTime(tmlId);

					// Job time comes from the terminal of the group or scattering run that
					// produced the pair.
					jobTimeSec = gJobTypeTime.getGi(); // Planning Job Time

					estAllocatedJobOrderMachine(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec, directCargo, planLoc);

					allocatedPlanInfo(algorYardPlanParamDomain, planLoc, egMachine);

					// allocPlanBay is read without a null check, so a successful pair requires it
					// to be populated.
					String planBayTlc = toStringPlanBay(allocPlanBay.getCypBayRowdirection(), allocPlanBay.getCypBayFromrow(), allocPlanBay.getCypBayTorow(), planMaxTier);

					if (planBayTlc != null) {
						algorYardPlanParamDomain.setJobYardPlanInfo(planBayTlc);
					}

					return algorYardPlanParamDomain; // Return Object
				}

				// ERROR INFO.
				planErrorCode = allocationPair.errorCode;

				nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
				return algorYardPlanParamDomain;
			}

		}

		// Reached when planJobType is not "GI" or when no search produced a pair.
		planErrorCode = "EY301"; // JOB TYPE ERROR OR NO AVAILABLE SLOT ERROR
		nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);

		return algorYardPlanParamDomain;
	}
}
