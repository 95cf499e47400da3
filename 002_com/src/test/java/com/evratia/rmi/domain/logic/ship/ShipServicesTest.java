/*
 * Integration tests for the ship services on the seeded call TRY1 0001, covering the ship plan and
 * its DAO, job queues and crane schedules, monitoring, the container filter and stowage checks,
 * the weight simulation and the MOVINS summary. Rows the tests add use keys set aside for them
 * (containers TSTU..., vessel TSTV, queues TST... and DEF-..., crane GC09), so clean() can delete
 * them by pattern from every finally block. Where a service also changes seeded rows, the test
 * either snapshots them with SeedRows.keep and restores them, or saves the seeded value and writes
 * it back. Queue totals are derived from plan rows, so they are recomputed after plan rows are
 * removed.
 */
package com.evratia.rmi.domain.logic.ship;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.SeedRows;
import com.evratia.TosServerContext;
import com.evratia.rmi.dao.ship.ShipPlanDao;
import com.evratia.rmi.domain.ship.CllMovinsDomain;
import com.evratia.rmi.domain.ship.DisLoadQuantityDomain;
import com.evratia.rmi.domain.ship.GCProductivityDomain;
import com.evratia.rmi.domain.ship.MovinsSummaryDomain;
import com.evratia.rmi.domain.ship.ShipContainerFilterDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.ship.StowageDomain;
import com.evratia.rmi.domain.ship.WeightSimulationDomain;
import com.evratia.rmi.domain.tlc.CraneScheduleDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The ship services on the seed's call TRY1 0001; rows a test adds are containers TSTU00000nn. */
class ShipServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Deletes by the test-only key patterns across all the tables the tests touch, so it can run
     * after any test, including one that failed halfway.
     */
    private static void clean() {
        jdbc().update("DELETE FROM VSP_SHIP WHERE VSP_SHP_CONTNO LIKE 'TSTU%'");
        jdbc().update("DELETE FROM ETV_CMOV WHERE ETV_CMOV_CONTNO LIKE 'TSTU%'");
        jdbc().update("DELETE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_QUEUENAME LIKE 'TST%' OR VSL_JBQ_QUEUENAME LIKE 'DEF-%'");
        jdbc().update("DELETE FROM VSP_JOBQUEUE_SCHEDULE WHERE VSP_JQSC_CRANENO = 'GC09'");
        jdbc().update("DELETE FROM ETV_CCLL WHERE ETV_CCLL_VESSEL = 'TSTV'");
        jdbc().update("DELETE FROM VSP_MOVINS WHERE VSP_MOV_VESSEL = 'TSTV'");
        jdbc().update("DELETE FROM VSP_HCL WHERE VSP_HCL_VESSEL = 'TSTV'");
        // The weight simulation writes simulated stowage onto the seed's own TRY1 loading list, so
        // that column is cleared here rather than deleting seeded rows.
        jdbc().update("UPDATE ETV_CCLL SET ETV_CCLL_SIMSTWG = NULL WHERE ETV_CCLL_VESSEL = 'TRY1'");
    }

    /**
     * Every row is on TRY1 0001. Tests pass null container and stowage when the row only names the
     * call and direction for a call-wide operation.
     */
    private static ShipPlanDomain row(String contno, String disload, String stowage) {
        ShipPlanDomain row = new ShipPlanDomain();
        row.setVessel("TRY1");
        row.setVoyage("0001");
        row.setContno(contno);
        row.setDisload(disload);
        row.setStowage(stowage);
        return row;
    }

    @Test
    void aContainerIsPlannedConedPrintedAndUnplanned() {
        ShipPlanDao dao = bean("shipPlanDao", ShipPlanDao.class);
        ShipPlanService plans = bean("shipPlanService", ShipPlanService.class);
        // the cones are set for all the call's loads, the seed's too
        SeedRows loads = SeedRows.keep("VSP_SHIP", "VSP_SHP_VESSEL = 'TRY1' AND VSP_SHP_VOYAGE = '0001' AND VSP_SHP_DISLOAD = 'L' "
                + "AND VSP_SHP_CONTNO NOT LIKE 'TSTU%'");
        try {
            // The low row has no queue name, an extra job flag of A and hold/deck D. The insert is
            // expected to derive the queue name "AD-L" from these.
            ShipPlanDomain low = row("TSTU0000001", "L", "050282");
            low.setQueuename("");
            low.setExtjob("A");
            low.setHoldDeck("D");
            low.setIso("22G1");
            low.setClassCode("XX");
            low.setPlanStatus("P");
            dao.insertPlanInfo(low);
            // The same row is inserted twice, yet ETV_CMOV has only two rows for both TSTU
            // containers together, so a repeated insert does not add a second movement row.
            dao.insertPlanInfo(low);
            ShipPlanDomain high = row("TSTU0000002", "L", "050284");
            high.setQueuename("Q1L");
            high.setClassCode("XX");
            dao.insertPlanInfo(high);
            assertEquals("AD-L", jdbc().queryForObject(
                    "SELECT VSP_SHP_QUEUENAME FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSTU0000001'", String.class));
            assertEquals(2, jdbc().queryForObject("SELECT COUNT(*) FROM ETV_CMOV WHERE ETV_CMOV_CONTNO LIKE 'TSTU%'", Integer.class));

            ShipPlanDomain call = row(null, "L", null);
            // Cone info is set for all of the call's loads at once: the low row gets "B" and the
            // high row stays null.
            plans.updateConeInfo(call);
            assertEquals("B", jdbc().queryForObject("SELECT VSP_SHP_CONETYPE FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSTU0000001'", String.class));
            assertNull(jdbc().queryForObject("SELECT VSP_SHP_CONETYPE FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSTU0000002'", String.class));

            List<ShipPlanDomain> printed = plans.getShipPlanPrinter(row(null, "L", null));
            assertEquals("050282", printed.stream().filter(p -> p.getContno().startsWith("TSTU")).findFirst().get().getStowage());
            DisLoadQuantityDomain quantities = new DisLoadQuantityDomain();
            quantities.setVessel("TRY1");
            quantities.setVoyage("0001");
            assertTrue(plans.getSummayShipPlan(quantities).stream().anyMatch(q -> "D".equals(q.getDisload()) && q.getCompQty() == 1));
            assertTrue(plans.getBaysWithoutOT(quantities).stream().anyMatch(b -> "05".equals(b.getBay())));

            HashMap<String, String> queue = new HashMap<String, String>();
            queue.put("vessel", "TRY1");
            queue.put("voyage", "0001");
            // Shifting recomputes the queue totals. Q1L holds the seed's two loads (030082 and
            // 030084) plus the high row, so its total is 3.
            plans.updateJobQueueByShifting(queue);
            assertEquals(3, jdbc().queryForObject("SELECT VSL_JBQ_TOTALQTY FROM VSL_JOB_QUEUE WHERE VSL_JBQ_VESSEL = 'TRY1' AND VSL_JBQ_QUEUENAME = 'Q1L'", Integer.class));

            high.setPlanMode("R");
            // Plan mode R removes the high row from VSP_SHIP together with its ETV_CMOV row. Only
            // the low row's movement is left.
            dao.deleteByOption(List.of(high));
            assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSTU0000002'", Integer.class));
            assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM ETV_CMOV WHERE ETV_CMOV_CONTNO LIKE 'TSTU%'", Integer.class));
        } finally {
            // Order matters here. clean() first removes the test rows, restore() puts back the
            // seeded loads' cone values, and only then is shifting run again, so Q1L's total goes
            // back from 3 to the seed's 2.
            clean();
            loads.restore();
            HashMap<String, String> queue = new HashMap<String, String>();
            queue.put("vessel", "TRY1");
            queue.put("voyage", "0001");
            plans.updateJobQueueByShifting(queue);
        }
    }

    @Test
    void aDischargeRowChangesClassAndYardPlan() {
        ShipPlanDao dao = bean("shipPlanDao", ShipPlanDao.class);
        ShipPlanDomain row = row("TRYU0000044", "D", "020082");
        // The seeded class is saved so the finally block can write it back through the same DAO
        // method.
        String seeded = jdbc().queryForObject("SELECT VSP_SHP_CLASS FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TRYU0000044'", String.class);
        try {
            row.setClassCode("TI");
            // A class change on a discharge plan row is expected to reach the container's ETV_CBAP
            // row as well.
            dao.updateClassChange(List.of(row));
            assertEquals("TI", jdbc().queryForObject("SELECT ETV_CBAP_CLASS FROM ETV_CBAP WHERE ETV_CBAP_CONTNO = 'TRYU0000044'", String.class));
            row.setLocation("A1-03-02-1");
            // Mode "U" sets the estimated yard location and mode "D" clears it to null.
            dao.updateInboundPlan(List.of(row), "U");
            assertEquals("A1-03-02-1", jdbc().queryForObject("SELECT VSP_SHP_ESTLOCATION FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TRYU0000044'", String.class));
            dao.updateInboundPlan(List.of(row), "D");
            assertNull(jdbc().queryForObject("SELECT VSP_SHP_ESTLOCATION FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TRYU0000044'", String.class));
        } finally {
            row.setClassCode(seeded);
            dao.updateClassChange(List.of(row));
        }
    }

    @Test
    void queuesAreListedAssignedMadeByDefaultAndDualCycled() {
        ShipJobQueueService queues = bean("shipJobQueueService", ShipJobQueueService.class);
        ShipPlanDao dao = bean("shipPlanDao", ShipPlanDao.class);
        try {
            ShipJobQueueDomain call = new ShipJobQueueDomain();
            call.setVessel("TRY1");
            call.setVoyage("0001");
            ShipJobQueueDomain q1d = queues.getListShipJobQueueOrder(call).stream().filter(q -> "Q1D".equals(q.getQueuename())).findFirst().get();
            assertEquals(2, q1d.getShipPlanList().size());
            call.setCraneno("GC01");
            call.setDisload("D");
            // A new queue name for crane GC01 on discharge is expected to be "GC01D01".
            assertEquals("GC01D01", queues.getNewQueueName(call));

            ShipPlanDomain unqueued = row("TSTU0000003", "L", "050484");
            dao.insertPlanInfo(unqueued);
            // The insert gives the row a queue name, as the AD-L case shows, so it is nulled
            // directly to make the container unqueued.
            jdbc().update("UPDATE VSP_SHIP SET VSP_SHP_QUEUENAME = NULL WHERE VSP_SHP_CONTNO = 'TSTU0000003'");
            queues.executeToMakeDefaultShipJobQueues(row(null, null, null));
            // The only unqueued load is TSTU0000003, so the default load queue DEF-L gets a total
            // of 1.
            assertEquals(1, jdbc().queryForObject("SELECT VSL_JBQ_TOTALQTY FROM VSL_JOB_QUEUE WHERE VSL_JBQ_QUEUENAME = 'DEF-L'", Integer.class));

            ShipJobQueueDomain assigned = new ShipJobQueueDomain();
            assigned.setVessel("TRY1");
            assigned.setVoyage("0001");
            assigned.setQueuename("TSTQ1");
            assigned.setCraneno("GC01");
            assigned.setDisload("L");
            assigned.setSeq("3");
            // Assigning the same container to TSTQ1 renames its plan row's queue and gives the new
            // queue a total of 1.
            assigned.getShipPlanList().add(row("TSTU0000003", "L", "050484"));
            queues.assignQueue(new ArrayList<ShipJobQueueDomain>(List.of(assigned)));
            assertEquals("TSTQ1", jdbc().queryForObject("SELECT VSP_SHP_QUEUENAME FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSTU0000003'", String.class));
            assertEquals(1, jdbc().queryForObject("SELECT VSL_JBQ_TOTALQTY FROM VSL_JOB_QUEUE WHERE VSL_JBQ_QUEUENAME = 'TSTQ1'", Integer.class));

            ShipPlanDomain dual = row(null, "D", null);
            dual.setQueuename("Q1D");
            dual.setDualQueuename("Q1L");
            dual.setPlanseq("1");
            // The dual cycle pairs Q1D with Q1L on Q1D's queue row, and resetting it sets the pair
            // back to null. Both calls return true on success.
            assertTrue(queues.updateDualCycle(dual));
            assertEquals("Q1L", jdbc().queryForObject("SELECT VSL_JBQ_DUALQUE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_QUEUENAME = 'Q1D' AND VSL_JBQ_VESSEL = 'TRY1'", String.class));
            assertTrue(queues.resetDualCycle(dual));
            assertNull(jdbc().queryForObject("SELECT VSL_JBQ_DUALQUE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_QUEUENAME = 'Q1D' AND VSL_JBQ_VESSEL = 'TRY1'", String.class));
        } finally {
            clean();
        }
    }

    @Test
    void aCranesScheduleRefusesAnOverlap() {
        ShipJobQueueService queues = bean("shipJobQueueService", ShipJobQueueService.class);
        try {
            CraneScheduleDomain first = new CraneScheduleDomain();
            first.setVessel("TRY1");
            first.setVoyage("0001");
            first.setCraneno("GC09");
            first.setStartdate("20240110");
            first.setStarttime("080000");
            first.setEnddate("20240110");
            first.setEndtime("120000");
            // isTF is the success flag of the insert result.
            assertTrue(queues.insertVCSchedule(first).isTF);
            CraneScheduleDomain overlapping = new CraneScheduleDomain();
            overlapping.setVessel("TRY2");
            overlapping.setVoyage("0001");
            overlapping.setCraneno("GC09");
            overlapping.setStartdate("20240110");
            overlapping.setStarttime("110000");
            overlapping.setEnddate("20240110");
            overlapping.setEndtime("150000");
            // 11:00 to 15:00 overlaps 08:00 to 12:00 on the same crane and day, so the insert is
            // refused even though the vessel is different. The count of 1 shows nothing was
            // written.
            assertEquals(false, queues.insertVCSchedule(overlapping).isTF);
            assertEquals(1, queues.countCraneSchedule(first));
            // Ending the first slot at 10:00 leaves no overlap with an 11:00 start, so the same
            // insert is now accepted.
            first.setEndtime("100000");
            queues.updateCraneSchedule(first);
            assertTrue(queues.insertVCSchedule(overlapping).isTF);
        } finally {
            clean();
        }
    }

    @Test
    void theCallsWorkIsMonitoredByCraneAndBay() {
        ShipMonitoringService monitoring = bean("shipMonitoringService", ShipMonitoringService.class);
        // Seed counts: two discharges, one of them complete, and two loads.
        DisLoadQuantityDomain quantities = monitoring.getDisLoadQuantity("TRY1", "0001");
        assertEquals(2, quantities.getDischargeQty());
        assertEquals(1, quantities.getDischargeCompQty());
        assertEquals(2, quantities.getLoadQty());
        DisLoadQuantityDomain call = new DisLoadQuantityDomain();
        call.setVessel("TRY1");
        call.setVoyage("0001");
        assertEquals(1, monitoring.getgcWorkingStatusInfoMap(call).get("GC01").getCompQty());
        assertEquals("Q1D", monitoring.getgcWorkSequence(call).get(0).getQueuename());
        GCProductivityDomain gc = new GCProductivityDomain();
        gc.setVessel("TRY1");
        gc.setVoyage("0001");
        assertEquals(1, monitoring.getGCProductivity(gc).get(0).getQuantity());
        assertEquals("20240110090000", monitoring.getStartDateTime(gc));
        // The voyage productivity is returned as a string, "1.0".
        assertEquals("1.0", monitoring.getVoyageProductivity(gc));
        StowageDomain bays = new StowageDomain();
        bays.setVessel("TRY1");
        bays.setVoyage("0001");
        // A raw map keyed by string codes, each holding a list of StowageDomain. A key with no
        // bays holds an empty list, not null.
        Map quantityByBay = monitoring.getQuantityByBay(bays);
        assertEquals("01", ((List<StowageDomain>) quantityByBay.get("DD")).get(0).getBay());
        assertTrue(((List) quantityByBay.get("DH")).isEmpty());
        gc.setVessel("NOSUCH");
        // An unknown vessel gives a null start time, not an empty string.
        assertNull(monitoring.getStartDateTime(gc));
    }

    @Test
    void theFilterAndTheStowageChecksFindTheirContainers() throws Exception {
        ShipContainerFilterService filter = bean("shipContainerFilterService", ShipContainerFilterService.class);
        ShipContainerFilterDomain reefers = new ShipContainerFilterDomain();
        reefers.setInVessel("TRY1");
        reefers.setInVoyage("0001");
        reefers.setContCommodity("FRZ");
        // Filtering the call by commodity FRZ finds one container. Its mapped location and its
        // location are both expected to be R1-01-01-1.
        List<ShipContainerFilterDomain> found = filter.getShipContainerFilterList(reefers);
        assertEquals(1, found.size());
        assertEquals("R1-01-01-1", found.get(0).getMappClocation());
        assertEquals("R1-01-01-1", found.get(0).getLocation());

        StowageValidationService checks = bean("stowageValidationService", StowageValidationService.class);
        StowageDomain call = new StowageDomain();
        call.setVessel("TRY1");
        call.setVoyage("0001");
        assertEquals("37000", checks.getStackingWeightByBayRow(call).get(0).getWeight());
        assertEquals("TRYU0000033", checks.getReversedPortRotation(call).get(0).getContno());
        assertEquals(3, checks.getListBaplie(call).size()); // TRYU0000011, TRYU0000044 and the container group's TRYU0000099
        // The seeded call has no inconsistency and no duplicate sequence, so any entry in the
        // checks below comes from the inserted row.
        assertTrue(checks.getInconsistentMovinsProperty(call).isEmpty());
        assertTrue(checks.getDuplicatedPlanSequence(call).isEmpty());
        try {
            // JPTYO and 42G1 at slot 050082 are expected to disagree with the MOVINS data for that
            // slot. Q1L with sequence 2 repeats a sequence already used in that queue, so the
            // duplicate check reports both rows.
            ShipPlanDomain wrongPort = row("TSTU0000004", "L", "050082");
            wrongPort.setDischport("JPTYO");
            wrongPort.setIso("42G1");
            wrongPort.setStatus("F");
            wrongPort.setQueuename("Q1L");
            wrongPort.setPlanseq("2");
            bean("shipPlanDao", ShipPlanDao.class).insertPlanInfo(wrongPort);
            assertEquals("TSTU0000004", checks.getInconsistentMovinsProperty(call).get(0).getContno());
            assertEquals(2, checks.getDuplicatedPlanSequence(call).size());
        } finally {
            clean();
        }
    }

    @Test
    void theWeightSimulationMatchesTheMovinsSlotsWithTheLoadingList() {
        WeightSimulationService simulation = bean("weightSimulationService", WeightSimulationService.class);
        WeightSimulationDomain call = new WeightSimulationDomain();
        call.setVessel("TRY1");
        call.setVoyage("0001");
        try {
            // Execution stores the matched and the exceptional lists in the service bean, and the
            // getters read them afterwards. They must therefore be called after
            // executeWeightSimulation on the same bean.
            simulation.executeWeightSimulation(call);
            assertEquals(2, simulation.getMatchedData_weightSimulation().size());
            // Slot 050082 is the MOVINS slot with no matching container on the loading list.
            assertEquals("050082", simulation.getExceptionalMovins_weightSimulation().get(0).getStowage());
            // Writing the matched pairs back makes the result list TRYU0000022 at 030082. Clearing
            // then empties the result, and clean() also resets the column.
            simulation.updateWeightSimulation(simulation.getMatchedData_weightSimulation());
            List<WeightSimulationDomain> result = simulation.getResultOfWeightSimulation(call);
            assertEquals("TRYU0000022", result.get(0).getContainer());
            assertEquals("030082", result.get(0).getStowage());
            simulation.clearWeightSimulation(call);
            assertTrue(simulation.getResultOfWeightSimulation(call).isEmpty());

            WeightSimulationDomain limit = new WeightSimulationDomain();
            limit.setVessel("TSTV");
            limit.setVsphclBay("01");
            limit.setVsphclDH("D");
            limit.setVsphclRow("02");
            limit.setVsphclLimit("2");
            // The HC limit is keyed by vessel, bay, deck/hold and row on TSTV. Deleting it with
            // the same key leaves no limit.
            simulation.insertHCLimit(limit);
            assertEquals("2", simulation.getHCLimit(limit).get(0).getVsphclLimit());
            simulation.deleteHCLimit(limit);
            assertTrue(simulation.getHCLimit(limit).isEmpty());
        } finally {
            clean();
        }
    }

    @Test
    void theMovinsSummaryIsMadeFromTheLoadingListAndConfirmed() {
        CllMovinsService movins = bean("cllMovinsService", CllMovinsService.class);
        try {
            // Three loading-list rows: two 22G1 full containers for CNSHA and one 42G1 empty
            // container for JPTYO.
            jdbc().update("INSERT INTO ETV_CCLL (ETV_CCLL_VESSEL, ETV_CCLL_VOYAGE, ETV_CCLL_CONTNO, ETV_CCLL_CONTISO, ETV_CCLL_FULLEMPT, "
                    + "ETV_CCLL_CONTTYPE, ETV_CCLL_DCHGPORT) VALUES ('TSTV', '0001', 'TSTU0000005', '22G1', 'F', 'GP', 'CNSHA'), "
                    + "('TSTV', '0001', 'TSTU0000006', '22G1', 'F', 'GP', 'CNSHA'), ('TSTV', '0001', 'TSTU0000007', '42G1', 'E', 'GP', 'JPTYO')");
            MovinsSummaryDomain call = new MovinsSummaryDomain();
            call.setVspMovVessel("TSTV");
            call.setVspMovVoyage("0001");
            movins.makeMovinsSummary(call);
            List<MovinsSummaryDomain> summary = movins.getMovinsSummary(call);
            // The summary has two groups, and the first group's total is 2, the two CNSHA
            // containers.
            assertEquals(2, summary.size());
            assertEquals(2, summary.get(0).getVspMovTotal());
            assertEquals("0xFF0000", summary.get(0).getPodBcolor());

            CllMovinsDomain container = new CllMovinsDomain();
            container.setEtvCcllVessel("TSTV");
            container.setEtvCcllVoyage("0001");
            container.setEtvCcllContno("TSTU0000005");
            // Confirming one container sets its plan confirmation flag to "Y". The loading list
            // still returns all three rows.
            movins.updateMovinsInfo(new ArrayList<CllMovinsDomain>(List.of(container)));
            assertEquals("Y", jdbc().queryForObject("SELECT ETV_CCLL_PLANCONFIRM FROM ETV_CCLL WHERE ETV_CCLL_CONTNO = 'TSTU0000005'", String.class));
            HashMap<String, String> list = new HashMap<String, String>();
            list.put("vessel", "TSTV");
            list.put("voyage", "0001");
            assertEquals(3, movins.getCllList(list).size());
            // Deleting the whole summary for the call leaves it empty. clean() then removes the
            // TSTV loading list and MOVINS rows.
            movins.deleteMovinsSummaryAll(call);
            assertTrue(movins.getMovinsSummary(call).isEmpty());
        } finally {
            clean();
        }
    }
}
