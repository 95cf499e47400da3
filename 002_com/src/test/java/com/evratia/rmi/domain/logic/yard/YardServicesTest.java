/*
 * Exercises the yard code services against seed blocks A1 and B1 through a live database. It
 * covers block and bay lookups with a user's map layout, a yard plan with its bay and counts, and
 * a grouping filter whose rename reaches its plans. It also covers stack, no-work and weight rank
 * rules, and yard trailer routes. Each test that writes uses its own test keys and removes them in
 * a finally block, so a failed assertion still leaves the seed as it was; the route test only
 * reads.
 */
package com.evratia.rmi.domain.logic.yard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.rmi.domain.yard.StackRuleDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain;
import com.evratia.rmi.domain.yard.YardNWBayDomain;
import com.evratia.rmi.domain.yard.YardWeightRankDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The yard's code services (blocks, bays, yard plans, rules, routes) on the seed's blocks A1 and B1. */
class YardServicesTest {

    /**
     * Looks up a service by its bean id and type through TosServerContext.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Creates a new JdbcTemplate over the dataSource bean on each call; it is used for direct
     * inserts and cleanup.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    @SuppressWarnings("unchecked")
    @Test
    void blocksBaysAndAUsersYardMapLayout() {
        YardBlockService blocks = bean("yardBlockService", YardBlockService.class);
        YardBayService bays = bean("yardBayService", YardBayService.class);
        assertEquals("L1", blocks.getCdyYardBlock("B1").getCdyYblkBlane());
        // An unknown block code gives null rather than an exception.
        assertNull(blocks.getCdyYardBlock("ZZ"));
        assertEquals("V", blocks.getVirtualByBlock("WT"));
        // bay index 2 of B1 is bay 03 on the map; the lane lists B1's five bays
        assertEquals("03", bays.getCdyYardBay("B1", 2).getCdyYbayBayname());
        YardBayDomain lane = new YardBayDomain();
        lane.setLaneCode("L1");
        assertEquals(5, bays.getListBayListByLaneCode(lane).size());
        // In the seed data, getRowMappingInfo maps the row string 04 to D.
        assertEquals("D", bays.getRowMappingInfo().get("04"));

        // A layout row for user tsty and filter TEST places block B1 at x 5, y 6, with both
        // positions given as strings.
        YardBlockDomain layout = new YardBlockDomain();
        layout.setCdyYmapUserid("tsty");
        layout.setCdyYmapFiltername("TEST");
        layout.setCdyYmapBlock("B1");
        layout.setCdyYmapPositionx("5");
        layout.setCdyYmapPositiony("6");
        try {
            blocks.insertCdyYardmapLayout(layout);
            List<YardBlockDomain> mine = blocks.getListForYardMapByUserid(layout);
            assertEquals(1, mine.size());
            assertEquals("6", mine.get(0).getCdyYmapPositiony());
            // The row max of 4 comes from block B1 itself, so the layout query returns block data
            // along with the user's position.
            assertEquals(4, mine.get(0).getCdyYblkRowmax());
            blocks.deleteCdyYardmapLayout(layout);
            assertTrue(blocks.getListForYardMapByUserid(layout).isEmpty());
        } finally {
            // Cleanup deletes by user id alone, which removes any layout tsty left behind.
            jdbc().update("DELETE FROM CDY_YARDMAP_LAYOUT WHERE CDY_YMAP_USERID = 'tsty'");
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    void aYardPlanGetsABayItsRoomAndItsCounts() {
        YardGrpFactorService plans = bean("yardGrpFactorService", YardGrpFactorService.class);
        YardGrpFactorDomain plan = new YardGrpFactorDomain();
        plan.setCypPlanPseq("T40");
        plan.setCypPlanClass("YY");
        plan.setCypPlanVessel("TRY1");
        plan.setCypPlanVoyage("0001");
        YardGrpFactorDomain bay = new YardGrpFactorDomain();
        bay.setCypBayClass("YY");
        bay.setCypBayPseq("T40");
        bay.setCypBayBorder("1");
        bay.setCypBayBlock("B1");
        bay.setCypBayFrombay("07");
        bay.setCypBayTobay("09");
        bay.setCypBayFromrow("1");
        bay.setCypBayTorow("2");
        try {
            // Inserting plan T40 gives it order 1; the + "" turns the returned order into a string
            // for the comparison.
            plans.insertCypPlan(plan);
            assertEquals("1", plans.getCypPlan("T40").getCypPlanPorder() + "");
            // selectGroupingFactorExistDiv answers Y for a plan T41 with the same class, vessel
            // and voyage, because T40 now exists with those values.
            assertEquals("Y", plans.selectGroupingFactorExistDiv(otherPlanLike(plan)));
            plans.updateCypBay(bay);
            // Location B1-08-02-1 lies in block B1 between the plan's bays 07 and 09 and in row 2,
            // so the container counts toward the bay's stacked total.
            jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_CLOCATION) VALUES ('TSTU0000401', 1, 'B1-08-02-1')");
            List<YardGrpFactorDomain> bayInfo = plans.getListBayInfo("YY", "T40", "LR");
            assertEquals(1, bayInfo.size());
            // bays 07 and 09 x rows 1-2 x B1's default 4 tiers; one container stands in it
            assertEquals("16", bayInfo.get(0).getBayTotal());
            assertEquals("1", bayInfo.get(0).getStackedCnt());
            bay.setCypBayHold("Y");
            // With the bay put on hold, the counts read back below keep total 16 and stack 1 but
            // report valid room 0.
            plans.updateCypBayMulti(bay);
            YardGrpFactorDomain counts = (YardGrpFactorDomain) plans.selectForCypUpdate(plan).get(0);
            assertEquals("16", counts.getCypTotal());
            assertEquals("0", counts.getCypValid());
            assertEquals("1", counts.getCypStack());
            // updateCypPlanQty writes the counts just computed back onto the plan, which
            // getCypPlan then shows as stack 1.
            plans.updateCypPlanQty(counts);
            assertEquals("1", plans.getCypPlan("T40").getCypStack());
            plans.deleteCypBayAll(bay);
            plans.deleteCypPlan(plan);
            assertNull(plans.getCypPlan("T40"));
        } finally {
            jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000401'");
            jdbc().update("DELETE FROM CYP_BAY WHERE CYP_BAY_PSEQ = 'T40'");
            jdbc().update("DELETE FROM CYP_PLAN WHERE CYP_PLAN_PSEQ = 'T40'");
        }
    }

    /**
     * Copies class, vessel and voyage from the given plan but uses sequence T41, so the existence
     * check looks for a different plan with the same call and class.
     */
    private static YardGrpFactorDomain otherPlanLike(YardGrpFactorDomain plan) {
        YardGrpFactorDomain other = new YardGrpFactorDomain();
        other.setCypPlanClass(plan.getCypPlanClass());
        other.setCypPlanPseq("T41");
        other.setCypPlanVessel(plan.getCypPlanVessel());
        other.setCypPlanVoyage(plan.getCypPlanVoyage());
        return other;
    }

    @SuppressWarnings("unchecked")
    @Test
    void aGroupingFilterRenamedRenamesItsPlans() {
        YardGrpFactorFilterService filters = bean("yardGrpFactorFilterService", YardGrpFactorFilterService.class);
        YardGrpFactorFilterDomain filter = new YardGrpFactorFilterDomain();
        filter.setCypGrpGroupindx("90");
        filter.setCypGrpGroupname("TESTF");
        filter.setCypGrpConttype("RF");
        try {
            filters.insertCypPlanGroup(filter);
            // Plan T90 in class YY is inserted straight into CYP_PLAN, pointing at the group index
            // 90 created just before.
            jdbc().update("INSERT INTO CYP_PLAN (CYP_PLAN_PSEQ, CYP_PLAN_CLASS, CYP_PLAN_GROUPINDX) VALUES ('T90', 'YY', '90')");
            // updateCypPlanAll copies the group's settings onto its plans, so plan T90 then reads
            // container type RF.
            filters.updateCypPlanAll(filter);
            List<YardGrpFactorDomain> made = filters.getListCypPlan(filter);
            assertEquals("RF", made.get(0).getCypPlanConttype());
            YardGrpFactorDomain rename = new YardGrpFactorDomain();
            // The rename domain takes the index as an int, while the filter domain took it as the
            // string "90".
            rename.setCypGrpGroupindx(90);
            rename.setFilterName("TESTG");
            filters.updateCypPlanRenameFilter(rename);
            assertEquals("TESTG", ((List<YardGrpFactorDomain>) filters.getListCypPlan(filter)).get(0).getCypPlanGroupname());
            filters.deleteCypPlan(filter);
            // Plans are deleted before their group; the group lookup then returns null.
            filters.deleteCypPlanGroup(filter);
            assertNull(filters.getCypPlanGroup(filter));
        } finally {
            jdbc().update("DELETE FROM CYP_PLAN WHERE CYP_PLAN_PSEQ = 'T90'");
            jdbc().update("DELETE FROM CYP_PLAN_GROUP WHERE CYP_GRP_GROUPINDX = 90");
        }
    }

    @Test
    void stackingAllocationAndNoWorkRules() {
        StackRuleService stack = bean("stackRuleService", StackRuleService.class);
        StackRuleDomain rule = new StackRuleDomain();
        rule.setCypStackClass("SH");
        rule.setCypStackPlanba("B");
        rule.setCypStackRow(3);
        rule.setCypStackTier(2);
        YardNWBayService noWork = bean("yardNWBayService", YardNWBayService.class);
        YardNWBayDomain area = new YardNWBayDomain();
        area.setCdyYbayBlock("A1");
        area.setCdyYbayFrombay(2);
        area.setCdyYbayTobay(3);
        area.setCdyYbayFromrow(1);
        area.setCdyYbayTorow(6);
        YardWeightRankService ranks = bean("yardWeightRankService", YardWeightRankService.class);
        YardWeightRankDomain rank = new YardWeightRankDomain();
        rank.setCypRankFilter("TSTW");
        rank.setCypRankSize("40");
        rank.setCypRankRanktype("L");
        rank.setCypRankFromwgt("0");
        rank.setCypRankTowgt("15000");
        try {
            stack.insertCypStackRule(rule);
            // Only the tier changes between insert and update, and the same object is passed to
            // both, so the lookup by it returns tier 5.
            rule.setCypStackTier(5);
            stack.updateCypStackRule(rule);
            assertEquals(5, stack.getCypStackRule(rule).get(0).getCypStackTier());

            noWork.insertCdyYardNwbay(area);
            // The no-work area covers A1 bays 2 to 3 and rows 1 to 6; reading it back returns the
            // to-row 6.
            assertEquals(6, noWork.getCdyYardNwbay(area).getCdyYbayTorow());

            ranks.insertWeightRank(rank);
            rank.setCypRankTowgt("16000");
            // Weights are strings. Raising the upper bound from 15000 to 16000 still leaves one
            // rank for TSTW, size 40, type L.
            ranks.updateWeightRank(rank);
            assertEquals("16000", ranks.getCypWeightRank(rank).get(0).getCypRankTowgt());
            assertEquals("1", ranks.getCntCypWeightRank(rank).get(0).getCnt());

            YardAllocationStrategyDomain hc = new YardAllocationStrategyDomain();
            hc.setCypAplanTmlcode("HC");
            // The allocation strategy for code HC comes from seed data, and its first row's bay
            // length is 6.6.
            assertEquals(6.6, bean("yardAllocationStrategyService", YardAllocationStrategyService.class)
                    .getAllocationStrategy(hc).get(0).getCypAplanBayMeter());
        } finally {
            jdbc().update("DELETE FROM CYP_STACK_RULE WHERE CYP_STACK_CLASS = 'SH' AND CYP_STACK_PLANBA = 'B'");
            // This removes every no-work bay of A1, not only the area inserted above.
            jdbc().update("DELETE FROM CDY_YARD_NWBAY WHERE CDY_YBAY_BLOCK = 'A1'");
            jdbc().update("DELETE FROM CYP_WEIGHT_RANK WHERE CYP_RANK_FILTER = 'TSTW'");
        }
    }

    @Test
    void aYardTrailersRouteBetweenBlocks() throws Exception {
        YardRouteYtDistanceService routes = bean("yardRouteYtDistanceService", YardRouteYtDistanceService.class);
        // A1 bay 01 to B1 bay 05: the stored path NA1-NB1 (200 m) plus 42 bay indexes (A1's 40 from
        // index 1 on, B1's 3) at 6.6 m each, at 6.9 m/s
        HashMap<String, String> route = routes.getRoutePathDistance("A1-01", "B1-05");
        assertEquals("NA1-NB1", route.get("travelPath"));
        // 477.2 is 200 + 42 × 6.6 = 200 + 277.2, and 477.2 / 6.9 is about 69.2, returned as 69.
        // All three values come back as strings.
        assertEquals("477.2", route.get("totalTravelDistance"));
        assertEquals("69", route.get("totalTravelTime"));
        // within a block: bay indexes apart times the bay length
        assertEquals("13.2", routes.getRoutePathDistance("B1-01", "B1-05").get("totalTravelDistance"));

        YardRouteNodeService nodes = bean("yardRouteNodeService", YardRouteNodeService.class);
        // A YardRouteNodeDomain with no fields set lists every path, and the assertion fixes their
        // order as well as their content.
        assertEquals(List.of("NA1-NB1", "NB1-NA1", "Q1-NA1-NB1"), nodes.getListRoutePath(new com.evratia.rmi.domain.yard.YardRouteNodeDomain())
                .stream().map(n -> n.getTravel()).collect(Collectors.toList()));
        // getRoutePathCount returns the count as the string "3", not a number.
        assertEquals("3", nodes.getRoutePathCount());
    }
}
