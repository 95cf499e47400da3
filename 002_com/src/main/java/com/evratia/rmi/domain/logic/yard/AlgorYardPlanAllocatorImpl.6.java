package com.evratia.rmi.domain.logic.yard;
import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanRowAllocDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanScatterDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.util.NullChecker;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService {
    private Map<String, YardBlockDomain> gBlockMap = null;
    private Map<String, YardBayDomain> gBayMap = null;
    private boolean gPlanBayRowReaded = false;
    private Map<String, List<AlgorYardPlanRowAllocDomain>> gPlanBayRowStack = new HashMap<>();
    private Map<String, AlgorYardPlanScatterDomain> gPlanBayScatterStack = null;
    private Map<String, AlgorYardPlanScatterDomain> gPlanBayContScatterStack = null;

    boolean isScattering = false;
    boolean isCont20 = true;

    private String contSize = null;
    private String contType = null;

    private AlgorYardPlanParamDomain yardPlanParamDomain = null;

    /**
     * Returns the first block-bay in the plan range that passes every stacking check, or null when
     * none does. A virtual "V" block returns the plan block itself, with no bay.
     */
    private String selectBlockBay(AlgorYardPlanJobStatInfoDomain stat) {
        YardCypBayDomain planBay = stat.getPlanBay();

        String planBlock = planBay.getCypBayBlock();
        int bayDist = getBayDistance();
        boolean isBayReverse = false;
        String reeferDirection = null;
        String blockBay = null;
        String mtyVirtualBlock = NullChecker.fixNullString(gBlockMap.get(planBlock).getCdyYblkVirtual());

        // For these container types, a block with no virtual code gives null. A "TK" in an "HZ"
        // block is treated as virtual "M", so it goes on to the search.
        if("FR".equals(contType) || "TK".equals(contType) || "BK".equals(contType) || "AS".equals(contType)){
            if("TK".equals(contType) && "HZ".equals(NullChecker.fixNullString(gBlockMap.get(planBlock).getCdyYblkUsage()))) {
                mtyVirtualBlock ="M";
            }
            if ("".equals(mtyVirtualBlock)) return blockBay;
        }

        // Any special type also needs a virtual block code.
        if(! NullChecker.isNullOrEmpty(yardPlanParamDomain.getSpecialType())) {
            if("".equals(mtyVirtualBlock)) return blockBay;
        }

        if ("V".equals(mtyVirtualBlock)) return planBlock;

        int fbay = planBay.intFromBay();
        int tbay = planBay.intToBay();
        // The scan walks odd bays, so even bounds step down one: a range of 4 to 10 scans 3 to 9.
        if(fbay % 2 == 0) --fbay;
        if(tbay % 2 == 0) --tbay;

        // The scan runs from tbay downward when the block's bay direction and the plan's direction
        // disagree.
        String bayDirection = gBlockMap.get(planBlock).getCdyYblkBaydirect();
        if ("LR".equals(bayDirection)) {
            if (planBay.leftToRight()) isBayReverse = false;
            else isBayReverse = true;
        } else {
            if (planBay.leftToRight()) isBayReverse = true;
            else isBayReverse = false;
        }

        // Cleared so the first search below reloads the row stack for this plan bay.
        gPlanBayRowReaded = false;

        // The scatter maps are rebuilt before the search because the scatter checks read them.
        if(isScattering) {
            setYardBayMap(planBlock);
            scatterYardBayStacked(planBlock);
            scatterYardBayContStacked(planBlock);
        }

        if (isBayReverse) {
            if(!isCont20) {
                // A non-20 container takes two bays, so the backward start moves down two: with 3
                // to 9 the scan starts at 7.
                if(fbay < tbay) tbay = tbay - 2;
            }

            if(isReefer()) {
                if(isRfFwd()) {
                    reeferDirection = "F"; // 외곽이동 순서로 설정
                    blockBay = selectBlockBayBackward(stat, fbay, tbay, bayDist, reeferDirection);

                    // Set after the first try so the fallback direction reuses the rows already
                    // read.
                    gPlanBayRowReaded = true;

                    if(blockBay == null) { // 외곽영역 Bay 에서 할당 할 수 없는 경우 즉 점적지역 순서로 설정.
                        reeferDirection = "A";
                        blockBay = selectBlockBayBackward(stat, fbay, tbay, bayDist, reeferDirection);
                    }
                }else {
                    reeferDirection = "A"; // 점적지역 순서로 설정
                    blockBay = selectBlockBayBackward(stat, fbay, tbay, bayDist, reeferDirection);

                    gPlanBayRowReaded = true;

                    if(blockBay == null) { // 점적지역 Bay 에서 할당 할 수 없는 경우 즉 외곽지역 순서로 설정.
                        reeferDirection = "F";
                        blockBay = selectBlockBayBackward(stat, fbay, tbay, bayDist, reeferDirection);
                    }
                }
            }else { // 일반 RF 가 아닌 경우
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

        // Non-20 results become the even bay that names the two-bay slot.
        if(blockBay != null) {
            if(isCont20) return blockBay;
            else return AlgorAutoRehandlingLocationInfo.getMachineBlockEvenBay(blockBay);
        }else {
            return blockBay;
        }
    }

    private String selectBlockBayBackward(AlgorYardPlanJobStatInfoDomain stat, int fbay, int tbay, int bayDist, String reefDirect) {
        YardCypBayDomain planBay = stat.getPlanBay();

        String blockBay = null;

        // Rows reload only while gPlanBayRowReaded is false.
        readPlanBayRowStack(planBay, null);

        // The first bay that passes every check wins, so the scan direction sets which end of the
        // range is preferred.
        for (int bay = tbay; bay >= fbay; bay -= bayDist) {
            blockBay = AlgorAutoRehandlingLocationInfo.pack(planBay.getCypBayBlock(), bay);
            if(isScattering) {
                if(!scatterStackSizeEnabled(blockBay, contSize)) continue; // 분산 할당 작업일 경우 Container 크기 검토
                if(!scatterStackContFmEnabled(blockBay)) continue; // 분산 할당 작업일 경우 Container Fullness(FM) 검토
            }

            // Coverage is checked only for "TC" machines whose auto type is not "V".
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

    private String selectBlockBayForward(AlgorYardPlanJobStatInfoDomain stat, int fbay, int tbay, int bayDist, String reefDirect) {
        YardCypBayDomain planBay = stat.getPlanBay();

        String blockBay = null;

        readPlanBayRowStack(planBay, null);

        // The first bay that passes every check wins, so the lowest usable bay is taken.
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
     * Loads the map lazily and reloads it once on a miss, using the first two characters as the
     * block code. Returns null if the bay is still absent.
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

    private void setYardBayMap(String planBlock) {
        // The map is replaced, not merged, so it holds one block's bays; a lookup in another block
        // triggers a reload.
        gBayMap = new HashMap<>();

        List<YardBayDomain> rBayDomainList = getPlanBayInformation(planBlock, null);
        if(rBayDomainList.size() > 0) {
            for(YardBayDomain it : rBayDomainList) {
                gBayMap.put(toStringBay(it.getCdyYbayBlock(), it.getCdyYbayBayname()), it);
            }
        }
    }

    /**
     * A longer container also covers the next odd bay, which must not be held and whose private
     * code may only be unset or "X".
     */
    private boolean stackSizeNextBayEnabled(String blkBay, String sizeLength) {
        if("20".equals(sizeLength)) return true;

        String cBlock = AlgorAutoRehandlingLocationInfo.getBlock(blkBay);
        String cOddNextBay = AlgorAutoRehandlingLocationInfo.getAfterOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(blkBay));
        // A missing block, bay or block entry counts as allowed, as does a next bay past the
        // block's last bay.
        if(NullChecker.isNullOrEmpty(cBlock) || NullChecker.isNullOrEmpty(cOddNextBay)) return true;

        if(gBlockMap == null || gBlockMap.get(cBlock) == null) return true;

        int indexNextOddBay = AlgorAutoRehandlingLocationInfo.getIndexBay(cOddNextBay);
        int bayEnd = gBlockMap.get(cBlock).getCdyYblkBayend();
        if(indexNextOddBay <= bayEnd) {
            String blockAfterOddBay = toStringBay(cBlock, cOddNextBay);
            YardBayDomain rNextBayMap = getBayMap(blockAfterOddBay);
            String privateNextBay = NullChecker.fixNullString(rNextBayMap.getCdyYbayPrivate());
            String nextBayHold = NullChecker.fixNullString(rNextBayMap.getCdyYbayPbayhold());

            // "X" with hold "Y" is refused before the broader "X" rule can accept it.
            if("X".equals(privateNextBay) && "Y".equals(nextBayHold)) return false;
            if("X".equals(privateNextBay) || "".equals(privateNextBay)) return true;
            return false;
        }else {
            return true;
        }
    }

    /**
     * A held bay or an "X" bay is refused for every size. Sizes other than 20 and 40 follow the
     * 45-foot rules.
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
                // While scattering, "9" and "L" bays are not offered to 40-foot containers.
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
            // Any other private code is accepted for 45-foot only in a "V" or "M" block.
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
     * Refuses a bay whose neighbouring bays are already in the scatter stack. Sizes other than 20
     * and 40 are always refused, and keys shorter than five characters pass unchecked.
     */
    private boolean scatterStackSizeEnabled(String blkBay, String sizeLength) {
        if(!isScattering) return true;
        if(blkBay == null) return true;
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
            // A 40-foot slot is checked against its own odd bay and the bays on both sides of it.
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
     * Refuses a bay when either bay of its two-bay slot is already in the container scatter stack.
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
     * With isSameBlockBay, only the commodity matters: reefers need an "R" bay, and other
     * containers may move to any bay.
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

        // Scattering never uses "R" or "H" commodity bays.
        if(("R".equals(majorCommodity) || "H".equals(majorCommodity)) && isScattering) return false;

        // With a direction set, reefers need an "R" bay. A non-reefer, or a null direction, is
        // always accepted.
        if(isReefer() && reeferDirect != null) {
            if("R".equals(majorCommodity)) {
                String yardBayRf = NullChecker.fixNullString(rBayMap.getCdyYbayPbayrf());
                if("".equals(yardBayRf)) {
                    return true;
                }else {
                    // A bay with no private code takes 20-foot reefers, and longer ones only when
                    // its reefer direction is "A". Otherwise the bay's direction must match the
                    // requested one.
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

    private void readPlanBayRowStack(YardCypBayDomain planBay, String dedication) {
        // These parses run before the cache check, so a non-numeric bay throws even when rows are
        // already loaded.
        int beforeEvenBayNo = Integer.parseInt(AlgorAutoRehandlingLocationInfo.getBeforeEvenBay(planBay.getCypBayFrombay()));
        int afterEvenBayNo = Integer.parseInt(AlgorAutoRehandlingLocationInfo.getAfterEvenBay(planBay.getCypBayTobay()));

        // selectBlockBay sets this after its first search so a fallback search reuses the same
        // rows.
        if(gPlanBayRowReaded) return;

        // The stack is replaced, so it holds only rows from the even bay before the from-bay to
        // the even bay after the to-bay.
        gPlanBayRowStack = new HashMap<>();
        readPlanYardAllocRows(planBay.getCypBayBlock(), beforeEvenBayNo, afterEvenBayNo, planBay.getCypBayFromrow(), planBay.getCypBayTorow(), dedication);
    }

}
