/*
 * Integration tests for the general services, each getting its service bean by name from
 * TosServerContext and checking it against the seeded call TRY1 0001 and its containers. The
 * read-only tests rely on seeded rows only. Tests that write create their own keys (lane TSTL,
 * pool TSTPOOL, vessel TSTV) or change a seeded value, and they undo this in a finally block with
 * direct SQL, so a failed assertion still leaves the seed as it was. The tests share nothing but
 * the database, so their order does not matter as long as each cleanup runs.
 */
package com.evratia.rmi.domain.logic.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.rmi.domain.general.CodeRemarkDomain;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.general.PoolCodeDomain;
import com.evratia.rmi.domain.general.PoolServiceDomain;
import com.evratia.rmi.domain.general.SearchMultiContainerDomain;
import com.evratia.rmi.domain.general.SyncDataDomain;
import com.evratia.rmi.domain.general.VesselVoyageDomain;
import com.evratia.rmi.domain.general.WaitTimeDomain;
import com.evratia.rmi.domain.logic.ship.ShipPlanService;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The general services on the seed's call TRY1 0001 and its containers. */
class GeneralServicesTest {

    /**
     * Every service comes from the running context, so a test exercises the same wiring and data
     * source the server uses, not a hand-built instance.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * A new JdbcTemplate over the "dataSource" bean on each call; it is used only for cleanup and
     * direct checks that bypass the service under test.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    @Test
    void aCallsPortsAndALanesWeightRanksAndWaitingTime() {
        CodeRemarkService codes = bean("codeRemarkService", CodeRemarkService.class);
        CodeRemarkDomain call = new CodeRemarkDomain();
        call.setVessel("TRY1");
        call.setVoyage("0001");
        // List equality checks both which ports the call visits and their order.
        assertEquals(List.of("KRPUS", "CNSHA", "JPTYO"),
                codes.getCodevvdPort(call).stream().map(CodeRemarkDomain::getVsbport).collect(Collectors.toList()));
        // TSTL is used only by this test; the finally block deletes its rows from both tables by
        // that lane, so nothing stays behind even when an assertion fails midway.
        CodeRemarkDomain rank = new CodeRemarkDomain();
        rank.setCdvLane("TSTL");
        rank.setCdvIso("22G1");
        rank.setCdvType("L");
        rank.setCdvMin("0");
        rank.setCdvMax("9000");
        WaitTimeDomain wait = new WaitTimeDomain();
        wait.setLaneCode("TSTL");
        wait.setWaitTime("10");
        try {
            codes.insertVslWeightRank(rank);
            // The maximum is changed before the update. Reading back exactly one rank holding
            // "12000" then shows that the update changed the inserted row and did not add a second
            // one.
            rank.setCdvMax("12000");
            codes.updateVslWeightRank(rank);
            List<CodeRemarkDomain> ranks = codes.getCodeWeight(rank);
            assertEquals(1, ranks.size());
            assertEquals("12000", ranks.get(0).getCdvMax());

            codes.insertWaitTime(wait);
            wait.setWaitTime("20");
            codes.updateWaitTime(wait);
            assertEquals("20", codes.getWaitTime("TSTL").get(0).getWaitTime());
            // The delete is checked through the service. The finally block deletes again so that a
            // failure before this point is also covered.
            codes.deleteWaitTime(wait);
            assertTrue(codes.getWaitTime("TSTL").isEmpty());
        } finally {
            jdbc().update("DELETE FROM CDV_WEIGHT_RANK WHERE CDV_LANE = 'TSTL'");
            jdbc().update("DELETE FROM TLC_WAIT_TIME WHERE TLC_WAIT_LANE = 'TSTL'");
        }
    }

    @Test
    void yardTrailersMoveToAPoolAndAQueuesPoolPlanIsChanged() {
        PoolService pools = bean("poolService", PoolService.class);
        PoolCodeDomain pool = new PoolCodeDomain();
        pool.setPoolCode("TSTPOOL");
        pool.setPoolDesc("Test pool");
        PoolServiceDomain yt = new PoolServiceDomain();
        yt.setMachineCode("YT02");
        try {
            pools.insertPoolCode(pool);
            assertTrue(pools.getListPoolCode().stream().anyMatch(p -> "TSTPOOL".equals(p.getPoolCode())));
            ArrayList<String> moved = new ArrayList<String>(List.of("YT02"));
            // The first argument is an empty machine list, and only the codes in "moved" say which
            // trailers to move. A return of 0 is expected, and the pool is checked through
            // getAssignedYTPool.
            assertEquals(0, pools.updateYTAllocation(new ArrayList<YardMachineInfoDomain>(), moved, "TSTPOOL"));
            assertEquals("TSTPOOL", pools.getAssignedYTPool(yt).getPoolName());
            // Deallocation sends YT02 back to POOL1, its seeded pool, as the next assertion
            // confirms.
            assertEquals(0, pools.updateYTDeAllocation(moved, "POOL1"));
            assertEquals("POOL1", pools.getAssignedYTPool(yt).getPoolName());

            PoolServiceDomain queue = new PoolServiceDomain();
            queue.setJobQueVessel("TRY1");
            queue.setJobQueVoyage("0001");
            queue.setJobQueName("Q1L");
            // The seeded queue Q1L of TRY1 0001 is expected to belong to POOL1 and crane GC01. Its
            // YT maximum is then changed and read back.
            PoolServiceDomain plan = pools.getAssignedCranePool(queue).get(0);
            assertEquals("POOL1", plan.getJobPoolName());
            assertEquals("GC01", plan.getCraneName());
            plan.setJobPoolYTMax("6");
            pools.updateAllocCranePool(plan);
            assertEquals("6", pools.getAssignedCranePool(queue).get(0).getJobPoolYTMax());
        } finally {
            // The finally block puts back YT02's seeded pool and Q1L's YT maximum of 4 before it
            // deletes the test pool, so no machine is left pointing at a pool that no longer
            // exists.
            jdbc().update("UPDATE CDY_MACHINE SET CDY_MCHN_YTPOOLNAME = 'POOL1' WHERE CDY_MCHN_CODE = 'YT02'");
            jdbc().update("UPDATE VSP_JBPOOL_PLAN SET VSP_JBPL_YTMAX = 4 WHERE VSP_JBPL_QUEUENAME = 'Q1L' AND VSP_JBPL_VESSEL = 'TRY1'");
            jdbc().update("DELETE FROM CDY_POOL WHERE CDY_POOL_CODE = 'TSTPOOL'");
        }
    }

    @Test
    void containersAreFoundInTheYardThePlanThePreAdviceInTurn() {
        CommonContainerMasterService master = bean("commonContainerMasterService", CommonContainerMasterService.class);
        CommonContainerMasterDomain selected = new CommonContainerMasterDomain();
        // Three seeded container numbers and one that exists nowhere. The result map is keyed by
        // container number.
        selected.setSelectedContArr(new String[] { "TRYU0000011", "TRYU0000044", "TRYU0000066", "NOSUCH00000" });
        Map<String, CommonContainerMasterDomain> found = master.getContainerMaster(selected);
        assertEquals("Y", found.get("TRYU0000011").getMode());
        assertEquals("A1-01-01-1", found.get("TRYU0000011").getClocation());
        assertEquals("D", found.get("TRYU0000044").getMode());
        assertEquals("P", found.get("TRYU0000066").getMode());
        // A container that is not found gets no key at all, not a key with a null value, so
        // callers must check containsKey or handle null from get.
        assertFalse(found.containsKey("NOSUCH00000"));
    }

    @Test
    void whatChangedSinceAnInquiry() {
        SyncDataService sync = bean("syncDataService", SyncDataService.class);
        SyncDataDomain since = new SyncDataDomain();
        since.setVessel("TRY1");
        since.setVoyage("0001");
        // The starting point is a date and a nine-character time early enough that all seeded
        // history counts as changed since then.
        since.setInquiryDate("20240101");
        since.setInquiryTime("000000000");
        SyncDataDomain plan = sync.getShipPlanHistory(since);
        assertEquals(4, plan.getShipPlanList().size());
        // The service returns its own inquiry moment with an eight-digit date. That moment is
        // meant to be the starting point of the next call.
        assertTrue(plan.getInquiryDate().matches("\\d{8}"));
        assertEquals(2, sync.getJobQueueHistory(since).getJobQueueList().size());
        assertEquals("GC01", sync.getCraneScheduleHistory(since).getCraneSchedulList().get(0).getCraneno());
        assertTrue(sync.getYardHistory(since).getYardPlanContInfoList().size() >= 3);

        // Feeding the returned date and time back as the new starting point gives an empty list,
        // because nothing has changed since the last inquiry.
        since.setInquiryDate(plan.getInquiryDate());
        since.setInquiryTime(plan.getInquiryTime());
        assertTrue(sync.getShipPlanHistory(since).getShipPlanList().isEmpty());
    }

    @Test
    void theMultiContainerSearchAndAVisitsRemark() {
        SearchMultiContainerService search = bean("searchMultiContainerService", SearchMultiContainerService.class);
        SearchMultiContainerDomain like = new SearchMultiContainerDomain();
        // A prefix of the seeded numbers. At least three matches are expected, so other rows with
        // the same prefix do not break the test.
        like.setLikeContno("TRYU00000");
        assertTrue(search.getDataYardSchLike(like).size() >= 3);

        SearchMultiContainerDomain call = new SearchMultiContainerDomain();
        call.setVessel("TRY1");
        call.setVoyage("0001");
        call.setContNo("TRYU0000044");
        assertEquals("020082", search.getDisBaplieSch(call).get(0).getStowage());
        assertEquals(2, search.getDataLoadYard(call).size());

        SearchMultiContainerDomain gone = new SearchMultiContainerDomain();
        gone.setContNo("TRYU0000055");
        // For a container that has left the yard, the inbound call is reported as vessel and
        // voyage joined together: TRY1 and 0001 give "TRY10001".
        assertEquals("TRY10001", search.getDataOnlyOutYard(gone).get(0).getInVVD());
        gone.setContNo("NOSUCH00000");
        assertTrue(search.getDataOnlyOutYard(gone).isEmpty());

        SearchMultiContainerDomain visit = new SearchMultiContainerDomain();
        visit.setContNo("TRYU0000011");
        // The visit is named by container number and point. The finally block clears the remark
        // for that same pair only.
        visit.setContPoint(1);
        visit.setCycRemark("checked by test");
        try {
            search.updateCycRemark(visit);
            assertEquals("checked by test", search.getYardSchDetail(visit).get(0).getCycRemark());
        } finally {
            jdbc().update("UPDATE CYC_CONTAINER SET CYC_CONT_REMARK = NULL WHERE CYC_CONT_CONTNO = 'TRYU0000011' AND CYC_CONT_POINT = 1");
        }
    }

    @Test
    void aCallIsWrittenAndFoundByItsBerthingDates() {
        VesselVoyageService calls = bean("vesselVoyageService", VesselVoyageService.class);
        VesselVoyageDomain call = new VesselVoyageDomain();
        // TSTV 0009 is used only by this test; the finally block deletes every TSTV call in case
        // the service delete never ran.
        call.setVsbVoyVessel("TSTV");
        call.setVsbVoyVoyage("0009");
        call.setStartDate("20240301");
        call.setEndDate("20240302");
        try {
            calls.insertVsbVoyage(call);
            call.setVsbVoyStatus("B");
            calls.updateVsbVoyage(call);
            // The range 20240301 to 20240331 contains the call's start date 20240301, so the call
            // with status B is found exactly once.
            List<?> march = calls.getListVsbVoyageDuration("20240301", "20240331", "TSTV", "B");
            assertEquals(1, march.size());
            // An April range does not reach the March berthing dates, so nothing is found, here
            // with a null status.
            assertTrue(calls.getListVsbVoyageDuration("20240401", "20240430", "TSTV", null).isEmpty());
            calls.deleteVsbVoyage(call);
            // After the delete, looking up the call returns null, not an empty domain object.
            assertNull(calls.getVsbVoyage(call));
        } finally {
            jdbc().update("DELETE FROM VSB_VOYAGE WHERE VSB_VOY_VESSEL = 'TSTV'");
        }
    }

    @Test
    void aCallsShipPlanItsStacksAndItsQueues() {
        ShipPlanService plans = bean("shipPlanService", ShipPlanService.class);
        ShipPlanDomain load = new ShipPlanDomain();
        load.setVessel("TRY1");
        load.setVoyage("0001");
        load.setDisload("L");
        // The call's two seeded load rows are expected in stowage order.
        assertEquals(List.of("030082", "030084"), plans.getListShipPlan(load).stream().map(ShipPlanDomain::getStowage).collect(Collectors.toList()));
        // The seeded call gives "2" and an unknown call gives "0", so the check depends on the
        // call's plan rows.
        assertEquals("2", plans.getPlanCheck(load));
        HashMap<String, String> call = new HashMap<String, String>();
        call.put("vessel", "TRY1");
        call.put("voyage", "0001");
        // Both maps are keyed by string codes and hold per-key totals: a weight of 37000.0 and the
        // remaining and completed counts per key.
        assertEquals(37000.0, plans.getStackingWeight(call).get("0300").getWeight());
        assertEquals(2, plans.getJobQuantity(call).get("Q1L-03").getRemainQuantity());
        assertEquals(1, plans.getJobQuantity(call).get("Q1D-01").getCompleteQuantity());
        ShipPlanDomain none = new ShipPlanDomain();
        none.setVessel("NOSUCH");
        none.setVoyage("9999");
        assertEquals("0", plans.getPlanCheck(none));
    }
}
