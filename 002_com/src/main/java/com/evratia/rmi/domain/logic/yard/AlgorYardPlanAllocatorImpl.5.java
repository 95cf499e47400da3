package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanScatterDomain;
import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each call overwrites the g* maps, allocPlanBay and gJobAllocatedMachine on the instance. Two
 * allocations running at once on one instance would therefore see each other's state.
 */
public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService {

    private AlgorYardPlanBayLocService algorYardPlanBayLocService;

    /**
     * Row direction given to every plan bay whose mix class is not "XZ".
     */
    private String inboundRowDirect = "BT";
    private int planMaxTier = 0;

    private AlgorYardPlanJobStatInfoDomain gJobAllocatedMachine = null;
    private YardAllocationRuleDomain gYardAllocationRule = null;

    private Map<String, YardBlockDomain> gBlockMap = null;
    private Map<String, YardBayDomain> gBayMap = null;

    private boolean gPlanBayRowReaded = false;
    private Map<String, AlgorYardPlanScatterDomain> gPlanBayScatterStack = null;
    private Map<String, AlgorYardPlanScatterDomain> gPlanBayContScatterStack = null;
    /**
     * When set, scatteringYard skips the dual-cycle check and its loading-machine and
     * loading-block requirements.
     */
    private boolean isSecond = false;

    private boolean isInboundFuture = false;
    private boolean isInboundUserFuture = false;
    private boolean isYardUserFuture = false;

    boolean isScattering = false;

    /**
     * While true, avaiableSameBlockBay returns null instead of searching for an alternative
     * block-bay.
     */
    boolean isDischarging = true;

    boolean isCont20 = true;

    private String contFm = null;
    private String commodity = null;
    private String gPlanMixClass = null;
    private String loadingArmgc = null;
    private String loadingBlock = null;
    private String loadingInBlock = null;

    private Set<Integer> gAvailableRows;

    private YardCypBayDomain allocPlanBay = null;
    private AlgorYardPlanParamDomain yardPlanParamDomain = null;

    /**
     * Tries to place the container in the block-bay of firstLocation on firstMachine. Returns null
     * if that block-bay is unavailable or, when discharging, if it has no space. Otherwise falls
     * back to allocateYard and turns any error from it into null.
     */
    private AlgorYardPlanStringPair avaiableSameBlockBay(String tmlId, YardCypBayDomain fPlanBay, List<AlgorYardPlanJobStatInfoDomain> alts, String firstMachine, String firstLocation) {
        String lastLocation = null;

        AlgorYardPlanStringPair returnPair = null;

        String firstBlockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(firstLocation);

        // Reset so a machine left by an earlier call is never reused when firstMachine is not
        // among alts.
        gJobAllocatedMachine = null;

        if (alts.size() > 0) {
            for (int i = 0; i < alts.size(); i++) {
                if (firstMachine.equals(alts.get(i).getArmgc())) {
                    gJobAllocatedMachine = alts.get(i);

                    break;
                }
            }

            if (gJobAllocatedMachine != null) {
                if (!isAvailableBlockBay(firstBlockBay, null, true)) {
                    return null;
                }

                // Cleared before the read so the row stack is taken for fPlanBay.
                gPlanBayRowReaded = false;
                readPlanBayRowStack(fPlanBay, null);

                if (existsAllocationSpace(fPlanBay, firstBlockBay)) {
                    // Must be set before getPlanRowTierLocation, which passes allocPlanBay to the
                    // bay location service.
                    allocPlanBay = fPlanBay;

                    try {
                        lastLocation = this.getPlanRowTierLocation(firstBlockBay, tmlId);
                    } catch (Exception e) {
                        // Any exception from the location lookup is reported as EY301 and not
                        // propagated.
                        return new AlgorYardPlanStringPair("EY301");
                    }

                    // An empty result means no row or tier was found; control falls through to the
                    // alternative search below.
                    if (!("").equals(lastLocation)) {
                        // A five-character result is reported as EY154, not returned as a
                        // location.
                        if (lastLocation.length() == 5) {
                            return new AlgorYardPlanStringPair("EY154");
                        }

                        returnPair = new AlgorYardPlanStringPair(firstMachine, lastLocation);
                        return returnPair;
                    }
                }
            }
        }

        if (isDischarging) return null;

//        02 대체 BLOCK-BAY 찾기
        AlgorYardPlanStringPair allocationPair = allocateYard(alts, tmlId);

        // Errors from the alternative search become null, so the caller cannot tell them from an
        // unavailable block-bay.
        if (allocationPair.errorCode != null) return null;

        return allocationPair;
    }

    /**
     * Builds a single plan bay covering the block of firstLocation. If bay records exist for
     * firstBay, the plan bay is narrowed to start at that bay and use its rows.
     */
    private AlgorYardPlanStringPair scatteringSameBlockBay(String tmlId, String firstMachine, String firstLocation) {
        List<YardBayDomain> rBayDomainList = null;
        List<YardCypBayDomain> dPlanBayDomainList = new ArrayList<YardCypBayDomain>();

        // Locations shorter than 10 characters are not parsed for block and bay.
        if (firstLocation.length() < 10) {
            return null;
        }

//        01 PLAN BAY LOCATION 가져옴
        String firstBlock = AlgorAutoRehandlingLocationInfo.getBlock(firstLocation);
        String firstBay = AlgorAutoRehandlingLocationInfo.getOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(firstLocation));

        // Replaced on every call so block and bay data from earlier calls does not remain.
        gBlockMap = new HashMap<String, YardBlockDomain>();
        gBayMap = new HashMap<String, YardBayDomain>();

        List<AlgorYardPlanJobStatInfoDomain> alts = new ArrayList<AlgorYardPlanJobStatInfoDomain>();

        // BLOCK 정보
        YardBlockDomain yBlockDomain = getPlanBlockInformation(firstBlock);

        if (yBlockDomain == null) {
            return new AlgorYardPlanStringPair("EY163");
        }

        gBlockMap.put(yBlockDomain.getCdyYblkBlock(), yBlockDomain);

        YardCypBayDomain cypBayDomain = new YardCypBayDomain();

        cypBayDomain.setCypBayBlock(yBlockDomain.getCdyYblkBlock());
        cypBayDomain.setCypInBlock(yBlockDomain.getCdyYblkInblock());
        cypBayDomain.setCypBayFrombay(toBayString(yBlockDomain.getCdyYblkBaystart()));
        cypBayDomain.setCypBayTobay(toBayString(yBlockDomain.getCdyYblkBayend()));
        cypBayDomain.setCypBayBaydirection(yBlockDomain.getCdyYblkBaydirect());
        // Default row range is the whole block, from row 1 to the block's row max.
        cypBayDomain.setCypBayFromrow(1);
        cypBayDomain.setCypBayTorow(yBlockDomain.getCdyYblkRowmax());

        // Only mix class "XZ" takes the block's own row direction.
        if ("XZ".equals(gPlanMixClass)) {
            cypBayDomain.setCypBayRowdirection(yBlockDomain.getCdyYblkRowdirect());
        } else {
            cypBayDomain.setCypBayRowdirection(inboundRowDirect);
        }

        dPlanBayDomainList.add(cypBayDomain);

        //BAY정보
        rBayDomainList = getPlanBayInformation(cypBayDomain.getCypBayBlock(), firstBay);
        // With several bay records, the last one's row range wins, because each iteration
        // overwrites the from and to rows.
        if (rBayDomainList.size() > 0) {
            cypBayDomain.setCypBayFrombay(firstBay);
            cypBayDomain.setCypBayBaydirection(yBlockDomain.getCdyYblkBaydirect());
            for (YardBayDomain yBayDomain : rBayDomainList) {
                cypBayDomain.setCypBayFromrow(yBayDomain.getCdyYbayRowstart());
                cypBayDomain.setCypBayTorow(yBayDomain.getCdyYbayRowend());
                gBayMap.put(toStringBay(yBayDomain.getCdyYbayBlock(), yBayDomain.getCdyYbayBayname()), yBayDomain);
            }
        }

        fillJobStatsPlanBay(alts, cypBayDomain);

        // The list holds only the plan bay built above, so fPlanBay is cypBayDomain.
        YardCypBayDomain fPlanBay = dPlanBayDomainList.get(0);

        return avaiableSameBlockBay(tmlId, fPlanBay, alts, firstMachine, firstLocation);
    }

    /**
     * True when the usage starts with R or H. The empty check must come first, because
     * substring(0, 1) throws on "". Callers pass the value through fixNullString.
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
     * Collects one plan bay per usable block of the terminal and allocates among them. Returns
     * EY150 if every block is filtered out.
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
                    if (isNotTargetDualcycle(yBlockDomain.getCdyYblkInblock())) {
                        continue;
                    }
                }

                blockUsage = NullChecker.fixNullString(yBlockDomain.getCdyYblkUsage());

                //Block 사용을 제한한다.
                if (isSpecialBlock(blockUsage) ||
                        "MR".equals(blockUsage) ||
                        "CF".equals(blockUsage) ||
                        "VT".equals(blockUsage) ||
                        ("MT".equals(blockUsage) && !"M".equals(commodity.substring(0, 1)))) {
                    // An MT block is kept only when commodity starts with M, so commodity must be
                    // non-empty once such a block is reached.
                    continue;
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

                if ("XZ".equals(gPlanMixClass)) {
                    cypBayDomain.setCypBayRowdirection(yBlockDomain.getCdyYblkRowdirect());
                } else {
                    cypBayDomain.setCypBayRowdirection(inboundRowDirect);
                }

                dPlanBayDomainList.add(cypBayDomain);
            }
        }

        // Reordered before the stats are filled, so alts follows this order. Collections.sort is
        // stable, so machines with equal workload keep it, and a single alt is never sorted at
        // all.
        reorderPlanBays(dPlanBayDomainList);

        if (dPlanBayDomainList.size() > 0) {
            for (YardCypBayDomain cypBayDomain : dPlanBayDomainList) {
                fillJobStatsPlanBay(alts, cypBayDomain);
            }

            return allocateYard(alts, tmlId);
        }

        return new AlgorYardPlanStringPair("EY150");
    }

    /**
     * Allocates over the plan bays of a stored yard plan. Block information and bay records are
     * loaded once per block.
     */
    private AlgorYardPlanStringPair allocateYard(String pclass, String pseq, String tmlId) {
        List<YardCypBayDomain> dPlanBayDomainList = null;
        List<YardBayDomain> rBayDomainList = null;

        dPlanBayDomainList = getPlanYardPlanBayInfo(pclass, pseq, tmlId);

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
                fillJobStatsPlanBay(alts, it);
            }

            return allocateYard(alts, tmlId);
        }

        return new AlgorYardPlanStringPair("EY150");
    }

    /**
     * Sorts candidates by workload when there are several, then takes the first machine whose
     * block-bay yields a non-empty location. Returns EY161 on an empty list.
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

            // Without an allocation rule, a machine quantity of 0 and a gate penalty of 1 apply.
            // shortValue narrows the rule values to 16 bits.
            if (gYardAllocationRule == null) {
                equipmentQty = 0;
                dsGatePenalty = 1;
            } else {
                equipmentQty = gYardAllocationRule.getCypAruleMachineqty().shortValue();
                dsGatePenalty = gYardAllocationRule.getCypAruleDsGotPenalty().shortValue();
            }

            Collections.sort(alts, new WorkloadComparator(isDischarging, (isScattering) ? equipmentQty : equipmentQty, dsGatePenalty));
        }

//        ARMGC 순서대로 할당한다.
        for (int i = 0; i < alts.size(); i++) {
            stat = alts.get(i);
            // A null block-bay means this machine has nothing to offer; the next machine is tried.
            blockBay = selectBlockBay(stat);
            if (blockBay != null) {
                allocPlanBay = stat.getPlanBay();

                try {
                    lastPosition = getPlanRowTierLocation(blockBay, tmlId);
                } catch (Exception e) {
                    return new AlgorYardPlanStringPair("EY301");
                }

                if (!("").equals(lastPosition)) {
                    blockBay = lastPosition;

                    // Set only on success, so the last candidate's machine is never recorded after
                    // a failed search.
                    gJobAllocatedMachine = stat;//ARMGC 정보

                    break;
                }
            }
        }

        // blockBay reflects only the last candidate tried. EY152 occurs only when that candidate's
        // selectBlockBay gave null. If no candidate produced a location otherwise, the last raw
        // block-bay is returned with that machine.
        if (blockBay == null) {
            return new AlgorYardPlanStringPair("EY152"); // BAY 정보가 없습니다.
        }

        // A five-character value is reported as EY153.
        if (blockBay.length() == 5) {
            return new AlgorYardPlanStringPair("EY153"); // BAY 가 없습니다.
        }

        return new AlgorYardPlanStringPair(stat.getArmgc(), blockBay);
    }

    /**
     * Chooses the service call by flags: inbound future uses "D", or "U" for a user future; a yard
     * user future with a user type uses "Y"; all other cases use a plain location lookup.
     * allocPlanBay must be set before the call. Never returns null.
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
     * A null pLocation gives null. Locations of four characters or fewer, or a null containerNo,
     * are returned unchanged. Only longer locations with a container number go to the bay location
     * service.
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
        // Scattering always uses 2. Otherwise the distance is 2 when isCont20 is set and 4 when it
        // is not.
        if (isScattering) {
            return 2;
        }

        return (isCont20) ? 2 : 4;
    }

    /**
     * Merges four count lists into one map keyed by block-bay. The first list fills the map with
     * put, so its later duplicates replace earlier ones. The other three only add block-bays not
     * yet present. Precedence is therefore bay, MIY, non-arrival, then discharge counts.
     */
    private void scatterYardBayStacked(String planBlock) {
        gPlanBayScatterStack = new HashMap<String, AlgorYardPlanScatterDomain>();

        // BAY STACKING 정보 업데이트
        List<AlgorYardPlanScatterDomain> rBayList = getPlanYardAllocBayScatterCount(planBlock, "");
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
     * Same merge and precedence as scatterYardBayStacked, filtered by the opposite full/empty
     * class. A contFm of null, or anything other than "M", selects "M".
     */
    private void scatterYardBayContStacked(String planBlock) {
        String containerFm = null;

        // the opposite full/empty class of the current container
        if ("M".equals(contFm)) {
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
}
