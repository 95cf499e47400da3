/*
 * Runs the yard algorithms and timer tasks against the live Spring context and its database rather
 * than fakes: the discharge estimation batch, the yard cache refresh, gate-in location allocation,
 * automatic rehandling and RFID job activation. Beans are fetched from TosServerContext by name.
 * Every test that writes rows removes or restores them in a finally block, so no test depends on
 * another having run first. Assertions read results back through a JdbcTemplate on the same data
 * source the services use.
 */
package com.evratia.rmi.domain.logic.yard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.SeedRows;
import com.evratia.TosServerContext;
import com.evratia.domain.yard.YardPlanContInfoInstanceDomain;
import com.evratia.rmi.domain.logic.tlc.RfidInterfaceService;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.task.BatchTaskHandler;
import com.evratia.task.YardDataSyncTaskHandler;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The yard algorithms and timer tasks on the seed's yard: block B1 (bays 01-09, 4 rows, crane TC02), the
 * export plan 1 and import plan 2 of call TRY1 0001 in it.
 */
class YardAlgorithmsTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Builds a new JdbcTemplate on each call over the context's DataSource, so the queries here
     * read the same database the services write.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    @Test
    void theEstimationBatchPlacesTheContainersStillToDischarge() throws Exception {
        BatchTaskHandler batch = bean("batchTask", BatchTaskHandler.class);
        // the batch estimates every call's discharges (SHP1 0001's too)
        SeedRows estimates = SeedRows.keep("CYP_FUTURE_LOC", "CYP_FUT_TYPE = 'D'");
        try {
            // The batch host is set to this machine's address before run() and set back to the
            // loopback address afterwards, so the setting does not carry into other tests that
            // share the bean.
            batch.setBatchHost(InetAddress.getLocalHost().getHostAddress());
            batch.run();
            // TRYU0000044 (40 foot, import, crane GC01) gets an even bay of B1 by the import plan 2
            List<Map<String, Object>> future = jdbc().queryForList(
                    "SELECT CYP_FUT_LOCATION, CYP_FUT_PLANCLASS, CYP_FUT_PLANSEQ, CYP_FUT_GCNO FROM CYP_FUTURE_LOC "
                            + "WHERE CYP_FUT_TYPE = 'D' AND CYP_FUT_VESSEL = 'TRY1' AND CYP_FUT_VOYAGE = '0001' AND CYP_FUT_CONTNO = 'TRYU0000044'");
            assertEquals(1, future.size());
            String location = (String) future.get(0).get("CYP_FUT_LOCATION");
            // The location format is block-bay-row-tier, and the pattern admits only bays 02, 04,
            // 06 or 08, rows 01 to 04 and tier 1; B1-06-03-1 passes, while B1-05-03-1 or
            // B1-06-03-2 fails.
            assertTrue(location.matches("B1-0[2468]-0[1-4]-1"), location);
            // Plan class and sequence are stored as strings, so the sequence is compared with "2",
            // not the number 2.
            assertEquals("II", future.get(0).get("CYP_FUT_PLANCLASS"));
            assertEquals("2", future.get(0).get("CYP_FUT_PLANSEQ"));
            assertEquals("GC01", future.get(0).get("CYP_FUT_GCNO"));
        } finally {
            batch.setBatchHost("127.0.0.1");
            estimates.restore();
        }
    }

    @Test
    void theYardCacheRefreshReadsTheYardItsMachinesAndJobOrders() {
        // run() must finish before the cache is read, because the assertions look at the singleton
        // instance the sync task fills.
        bean("yardDataSyncTask", YardDataSyncTaskHandler.class).run();
        YardPlanContInfoInstanceDomain cache = YardPlanContInfoInstanceDomain.getInstance();
        // The history map is keyed by the full block-bay-row-tier location string.
        assertEquals("TRYU0000011", cache.getCyyHistMap().get("A1-01-01-1").getContNo());
        assertTrue(cache.getMchnPositionList().stream().anyMatch(m -> "TC02".equals(m.getMachineCode())));
        assertTrue(cache.getJobOrderMonitorList().stream().anyMatch(o -> "TRYU0000022".equals(o.getContNo())));
    }

    private static AlgorYardPlanParamDomain exportGateIn(String contClass) {
        AlgorYardPlanParamDomain p = new AlgorYardPlanParamDomain();
        // A gate-in of one full general container for the call's export; only the container class
        // changes between calls, so the two requests below differ solely in whether a plan exists
        // for that class.
        p.setJobType("GI");
        p.setContClass(contClass);
        p.setIsoCode("22G1");
        p.setContType("GP");
        p.setStatusFm("F");
        p.setCommodity("GEN");
        p.setOperator("TRY");
        p.setWeight("9000");
        p.setOutVessel("TRY1");
        p.setOutVoyage("0001");
        p.setPod("CNSHA");
        p.setContainerNo("TSTU0000701");
        p.setContCount(1);
        p.setGrade("");
        p.setDamage("N");
        p.setSpecialType("");
        return p;
    }

    @Test
    void aContainerComingInGetsAPlaceOfItsPlanAndACrane() {
        AlgorYardPlanAllocatorService allocator = bean("algorYardPlanAllocatorService", AlgorYardPlanAllocatorService.class);
        AlgorYardPlanParamDomain in = allocator.getYardLocationAllocation(exportGateIn("XX"));
        // An empty error code, not null, marks success.
        assertEquals("", in.getRetErrorCode());
        // a 20 foot export container of the call to CNSHA: plan 1, B1 bays 01-05, crane TC02
        assertTrue(in.getRetYardLocation().matches("B1-0[135]-0[1-4]-1"), in.getRetYardLocation());
        assertEquals("TC02", in.getRetYardMachineNo());
        assertEquals("XX", in.getRetPlanKeyClass());
        assertEquals("1", in.getRetPlanKeySeq());
        // no plan for its class: refused (EY151)
        AlgorYardPlanParamDomain none = allocator.getYardLocationAllocation(exportGateIn("ZZ"));
        assertEquals("EY151", none.getRetErrorCode());
        // A refused request still returns an empty location, not null.
        assertEquals("", none.getRetYardLocation());
    }

    @Test
    void theContainerOnTopIsRehandledAwayFromTheOneWanted() {
        AlgorAutoRehandlingService rehandling = bean("algorAutoRehandlingService", AlgorAutoRehandlingService.class);
        try {
            // Two boxes stacked in B1-03-02 at tiers 1 and 2; TSTU0000712 sits on top of the one
            // asked for, so it is the only box to move.
            jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLASS, CYY_CONT_STATUS, "
                    + "CYY_CONT_COMMODITY, CYY_CONT_CLOCATION, CYY_CONT_TMLID) VALUES "
                    + "('TSTU0000711', 1, '22G1', 'II', 'F', 'GEN', 'B1-03-02-1', 'HC'), "
                    + "('TSTU0000712', 1, '22G1', 'II', 'F', 'GEN', 'B1-03-02-2', 'HC')");
            List<AlgorAutoRehandlingStringPair> moves = rehandling.getAutoRehandlePairTestList("TSTU0000711");
            assertEquals(1, moves.size());
            assertEquals("TSTU0000712", moves.get(0).contNo);
            assertEquals("B1-03-02-2", moves.get(0).first);
            // The target stays in bay 03 but must leave row 02, so the box is not put back on the
            // stack being dug out.
            assertTrue(moves.get(0).second.startsWith("B1-03-"));
            assertFalse(moves.get(0).second.startsWith("B1-03-02-"));
            // nothing on top: nothing to move
            assertEquals(null, rehandling.getAutoRehandlePairTestList("TSTU0000712"));
        } finally {
            jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO IN ('TSTU0000711', 'TSTU0000712')");
        }
    }

    @Test
    void theTopContainerOfAFullStackIsRehandledToo() {
        AlgorAutoRehandlingService rehandling = bean("algorAutoRehandlingService", AlgorAutoRehandlingService.class);
        try {
            // B1 stacks five high (four by default): TSTU0000731 to TSTU0000735 fill B1-03-03
            jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLASS, CYY_CONT_STATUS, "
                    + "CYY_CONT_COMMODITY, CYY_CONT_CLOCATION, CYY_CONT_TMLID) VALUES "
                    + "('TSTU0000731', 1, '22G1', 'II', 'F', 'GEN', 'B1-03-03-1', 'HC'), ('TSTU0000732', 1, '22G1', 'II', 'F', 'GEN', 'B1-03-03-2', 'HC'), "
                    + "('TSTU0000733', 1, '22G1', 'II', 'F', 'GEN', 'B1-03-03-3', 'HC'), ('TSTU0000734', 1, '22G1', 'II', 'F', 'GEN', 'B1-03-03-4', 'HC'), "
                    + "('TSTU0000735', 1, '22G1', 'II', 'F', 'GEN', 'B1-03-03-5', 'HC')");
            // Asking for the fourth tier moves only the fifth above it; the tiers below are not
            // part of the answer.
            List<AlgorAutoRehandlingStringPair> moves = rehandling.getAutoRehandlePairTestList("TSTU0000734");
            assertEquals(1, moves.size());
            assertEquals("TSTU0000735", moves.get(0).contNo);
            assertEquals("B1-03-03-5", moves.get(0).first);
        } finally {
            // The underscore in LIKE matches exactly one character, covering TSTU0000730 to
            // TSTU0000739 and so all five inserted boxes.
            jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO LIKE 'TSTU000073_'");
        }
    }

    @Test
    void anRfidReadActivatesTheTrucksJobOrder() {
        RfidInterfaceService rfid = bean("rfidInterfaceService", RfidInterfaceService.class);
        try {
            // A queued move-in order (status Q) for truck TRKT01 on crane TC02 at B1-09-01-1, the
            // state activateOrder is meant to change.
            jdbc().update("INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS, "
                    + "JOB_ODR_LOCATION, JOB_ODR_REGONO, JOB_ODR_ARMGC) VALUES ('TST000000001', 'TSTU0000721', 1, 'MI', 'Q', 'B1-09-01-1', 'TRKT01', 'TC02')");
            assertTrue(rfid.activateOrder("TSTU0000721", 1, "TST000000001"));
            Map<String, Object> order = jdbc().queryForMap("SELECT JOB_ODR_JOBSTATUS, JOB_ODR_RFIDPOS, JOB_ODR_JOB_SEC, JOB_ODR_RMG_SEC, "
                    + "JOB_ODR_ETCDATE FROM JOB_ORDER_LIST WHERE JOB_ODR_SEQNO = 'TST000000001'");
            // Activation moves the order from Q to A and records the RFID position as C.
            assertEquals("A", order.get("JOB_ODR_JOBSTATUS"));
            assertEquals("C", order.get("JOB_ODR_RFIDPOS"));
            // a move in takes HC's 100 seconds; TC02 travels from B1-05 (index 3) to B1-09 (index 5) at 10 s a bay
            assertEquals(100, ((Number) order.get("JOB_ODR_JOB_SEC")).intValue());
            assertEquals(20, ((Number) order.get("JOB_ODR_RMG_SEC")).intValue());
            // The completion date depends on the clock, so only its eight-digit shape is checked.
            assertTrue(((String) order.get("JOB_ODR_ETCDATE")).matches("\\d{8}"));
        } finally {
            jdbc().update("DELETE FROM JOB_ORDER_LIST WHERE JOB_ODR_SEQNO = 'TST000000001'");
        }
    }
}
