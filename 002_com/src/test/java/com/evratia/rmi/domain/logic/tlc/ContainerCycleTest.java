/*
 * Integration tests that drive containers through the terminal's services against the configured
 * data source: discharge at the quay, stacking by the yard crane, loading back to the ship, and
 * number changes of a dry box and a reefer in the yard. Each test seeds rows with plain SQL, calls
 * service beans taken from TosServerContext, and checks the resulting rows, mostly the yard row
 * through yard. Every test deletes all rows for numbers matching TSTU00008% in finally, and the
 * cycle test also snapshots and restores seed queue and crane rows. The steps within a test depend
 * on earlier steps, so their order matters.
 */
package com.evratia.rmi.domain.logic.tlc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.SeedRows;
import com.evratia.TosServerContext;
import com.evratia.domain.logic.container.ContainerNumberChangeService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A container's way through the groups' statements: the quay and yard crane completions (tlc) on the visit and yard
 * rows (ContainerMaster, YardInContainer), and a number change (container) of a box in the yard.
 */
class ContainerCycleTest {

    /**
     * Builds a fresh JdbcTemplate over the context's dataSource bean on every call, so helpers and
     * tests share no template instance.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(TosServerContext.bean("dataSource", DataSource.class));
    }

    /**
     * Only the first matching row counts, and location and situation are joined by one space, e.g.
     * "B1-03-01-1 YSY"; a box with no yard row gives an empty string, which the tests use to show
     * it has left the yard.
     */
    private static String yard(String contNo) {
        List<Map<String, Object>> rows = jdbc().queryForList("SELECT CYY_CONT_CLOCATION, CYY_CONT_CSITUATION FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = ?", contNo);
        return rows.isEmpty() ? "" : rows.get(0).get("CYY_CONT_CLOCATION") + " " + rows.get(0).get("CYY_CONT_CSITUATION");
    }

    /**
     * Each entry is "table:column", split on the colon; names are concatenated into the SQL and
     * only the LIKE pattern is bound, so "TSTU00008%" clears every number used here, 801, 811,
     * 812, 821 and 822, in all listed tables.
     */
    private static void remove(String like) {
        for (String t : new String[] { "VSP_SHIP:VSP_SHP_CONTNO", "CYC_CONTAINER:CYC_CONT_CONTNO", "CYY_CONTAINER:CYY_CONT_CONTNO",
                "CYC_HISTORY:CYC_HIST_CONTNO", "JOB_ORDER_LIST:JOB_ODR_CONTNO", "MCH_OPERATION:MCH_OPER_CONTNO", "CYC_DATACHANGE:CYC_DATA_CONTNO",
                "CYR_MASTER:CYR_MAST_CONTNO", "CYR_HISTORY:CYR_HIST_CONTNO" }) {
            String[] p = t.split(":");
            jdbc().update("DELETE FROM " + p[0] + " WHERE " + p[1] + " LIKE ?", like);
        }
    }

    /**
     * Fixed call TRY1/0001 for box TSTU0000801 on quay crane GC01; only disload varies, "D" or
     * "L", and it must match the flag of the VSP_SHIP row inserted for that step.
     */
    private static QuayOrderDomain quayOrder(String disload) {
        QuayOrderDomain order = new QuayOrderDomain();
        order.setVessel("TRY1");
        order.setVoyage("0001");
        order.setContno("TSTU0000801");
        order.setDisload(disload);
        order.setContIso("22G1");
        order.setContClass("II");
        order.setGcno("GC01");
        order.setUserid("tos");
        order.setTallyid("tos");
        order.setForeAft("F");
        return order;
    }

    /**
     * The seqno must name an existing JOB_ORDER_LIST row: the DS order is read back after
     * discharge, while the LD order is inserted by the test.
     */
    private static JobOrderListDomain craneJob(String seqno, String jobType) {
        JobOrderListDomain job = new JobOrderListDomain();
        job.setJobOdrSeqno(seqno);
        job.setJobOdrContno("TSTU0000801");
        job.setJobOdrPoint(1);
        job.setJobOdrJobtype(jobType);
        job.setIndexLocation("B1-03-01-1");
        job.setJobOdrArmgc("TC02");
        job.setUserid("tos");
        job.setCyyContCommodity("GEN");
        job.setCyyContIso("22G1");
        return job;
    }

    @Test
    void aBoxDischargedAtTheQuayIsStackedTakenOnAChassisAndLoaded() throws Exception {
        QuayOrderService quay = TosServerContext.bean("quayOrderService", QuayOrderService.class);
        JobOrderListService orders = TosServerContext.bean("jobOrderListService", JobOrderListService.class);
        // The five placeholders are disload, point, stowage, discharge port and queue name;
        // discharge binds "D", null, "010084", "KRPUS", "Q1D" and loading binds "L", 1, "050082",
        // "CNSHA", "Q1L".
        String ship = "INSERT INTO VSP_SHIP (VSP_SHP_VESSEL, VSP_SHP_VOYAGE, VSP_SHP_CONTNO, VSP_SHP_DISLOAD, VSP_SHP_POINT, VSP_SHP_STOWAGE, VSP_SHP_ISO, "
                + "VSP_SHP_CLASS, VSP_SHP_CONTTYPE, VSP_SHP_COMMODITY, VSP_SHP_FM, VSP_SHP_OPERATOR, VSP_SHP_DISCHPORT, VSP_SHP_WEIGHT, VSP_SHP_STATUS, "
                + "VSP_SHP_PLANST, VSP_SHP_PLANSEQ, VSP_SHP_PLAN_GCNO, VSP_SHP_QUEUENAME) VALUES "
                + "('TRY1', '0001', 'TSTU0000801', ?, ?, ?, '22G1', 'II', 'GP', 'GEN', 'F', 'TRY', ?, 18000, 'P', 'P', 9, 'GC01', ?)";
        // the completions count the seed's queues of the call and mark its quay and yard cranes
        SeedRows queues = SeedRows.keep("VSL_JOB_QUEUE", "VSL_JBQ_VESSEL = 'TRY1' AND VSL_JBQ_VOYAGE = '0001' AND VSL_JBQ_QUEUENAME IN ('Q1D', 'Q1L')");
        SeedRows cranes = SeedRows.keep("CDY_MACHINE", "CDY_MCHN_CODE IN ('GC01', 'TC02')");
        try {
            jdbc().update(ship, "D", null, "010084", "KRPUS", "Q1D");
            // The test expects an empty result string from both quay completions.
            assertEquals("", quay.completeQuayOrderForDischarging(quayOrder("D")));
            // the visit comes with its row in the yard, on the yard trailer's way (SDY)
            assertTrue(yard("TSTU0000801").endsWith(" SDY"), yard("TSTU0000801"));
            // queryForObject throws unless the discharge completion created exactly one DS order
            // for the box.
            String seqno = jdbc().queryForObject("SELECT JOB_ODR_SEQNO FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000801' AND JOB_ODR_JOBTYPE = 'DS'",
                    String.class);
            // The discharge done call passes false and the loading done call passes true; both
            // must return 0, and afterwards the box stands at the crane job's location with
            // situation YSY.
            assertEquals(0, orders.doneJobOrderForDischarge(craneJob(seqno, "DS"), false));
            assertEquals("B1-03-01-1 YSY", yard("TSTU0000801"));

            Thread.sleep(1100); // the machines' operations are keyed by the second
            jdbc().update(ship, "L", 1, "050082", "CNSHA", "Q1L");
            // The LD order is added by hand with status 'A', queue Q1L, the stacked box's location
            // and crane TC02, and seqno TST0000008011, which the next craneJob call refers to.
            jdbc().update("INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS, JOB_ODR_VESSEL, "
                    + "JOB_ODR_VOYAGE, JOB_ODR_QUEUENAME, JOB_ODR_LOCATION, JOB_ODR_ARMGC) VALUES "
                    + "('TST0000008011', 'TSTU0000801', 1, 'LD', 'A', 'TRY1', '0001', 'Q1L', 'B1-03-01-1', 'TC02')");
            assertEquals(0, orders.doneJobOrderForLoading(craneJob("TST0000008011", "LD"), true));
            assertEquals("B1-03-01-1 OYS", yard("TSTU0000801"));
            assertEquals("", quay.completeQuayOrderForLoading(quayOrder("L")));
            // Once the quay loading completes, the yard row is gone and the visit row's in/out
            // situation reads COT.
            assertEquals("", yard("TSTU0000801"));
            assertEquals("COT", jdbc().queryForObject("SELECT CYC_CONT_IOSITUATION FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000801'",
                    String.class));
        } finally {
            // Runs even when an assertion fails, so the seed queues and cranes are put back and
            // later tests see the same data.
            remove("TSTU00008%");
            queues.restore();
            cranes.restore();
        }
    }

    @Test
    @SuppressWarnings({ "rawtypes", "unchecked" })
    void aYardBoxChangesItsNumber() throws Exception {
        ContainerNumberChangeService change = TosServerContext.bean("containerNumberChangeService", ContainerNumberChangeService.class);
        try {
            // The box is seeded straight into the visit and yard tables as a stacked box (YSY at
            // B1-07-02-1), bypassing the services.
            jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_CLASS, CYC_CONT_CONTTYPE, CYC_CONT_COMMODITY, "
                    + "CYC_CONT_STATUS, CYC_CONT_OPERATOR, CYC_CONT_DISCHPORT, CYC_CONT_INVESSEL, CYC_CONT_INVOYAGE, CYC_CONT_INMODE, CYC_CONT_IOSITUATION) "
                    + "VALUES ('TSTU0000811', 1, '22G1', 'II', 'GP', 'GEN', 'F', 'TRY', 'KRPUS', 'TRY1', '0001', 'S', 'CIN')");
            jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLASS, CYY_CONT_STATUS, CYY_CONT_OPERATOR, "
                    + "CYY_CONT_CLOCATION, CYY_CONT_CSITUATION) VALUES ('TSTU0000811', 1, '22G1', 'II', 'F', 'TRY', 'B1-07-02-1', 'YSY')");
            // Element 1 of the result list is itself a list whose first entry is the box's row
            // map; it is copied into the raw HashMap that changeContNoYard takes, hence the
            // suppressed warnings.
            List<?> found = (List<?>) change.getListContainer("TSTU0000811").getResultData();
            HashMap box = new HashMap((Map) ((List<?>) found.get(1)).get(0));
            // On success the yard row keeps its location and situation under the new number, the
            // old number has no yard row, one visit row exists under the new number, and
            // CYC_DATACHANGE stores the old number.
            assertTrue(change.changeContNoYard(box, "TSTU0000812", "tos").isSuccess());
            assertEquals("B1-07-02-1 YSY", yard("TSTU0000812"));
            assertEquals("", yard("TSTU0000811"));
            assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000812'", Integer.class));
            assertEquals("TSTU0000811", jdbc().queryForObject("SELECT CYC_DATA_OLDVAL FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TSTU0000812'",
                    String.class));
        } finally {
            remove("TSTU00008%");
        }
    }

    @Test
    @SuppressWarnings({ "rawtypes", "unchecked" })
    void aYardReeferChangesItsNumberWithItsHistory() throws Exception {
        ContainerNumberChangeService change = TosServerContext.bean("containerNumberChangeService", ContainerNumberChangeService.class);
        try {
            jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_CLASS, CYC_CONT_CONTTYPE, CYC_CONT_COMMODITY, "
                    + "CYC_CONT_STATUS, CYC_CONT_OPERATOR, CYC_CONT_DISCHPORT, CYC_CONT_INVESSEL, CYC_CONT_INVOYAGE, CYC_CONT_INMODE, CYC_CONT_IOSITUATION) "
                    + "VALUES ('TSTU0000821', 1, '22R1', 'II', 'RF', 'R', 'F', 'TRY', 'KRPUS', 'TRY1', '0001', 'S', 'CIN')");
            jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLASS, CYY_CONT_COMMODITY, CYY_CONT_STATUS, "
                    + "CYY_CONT_OPERATOR, CYY_CONT_CLOCATION, CYY_CONT_CSITUATION) VALUES ('TSTU0000821', 1, '22R1', 'II', 'R', 'F', 'TRY', 'B1-07-03-1', 'YSY')");
            // Beyond the dry box case, the reefer gets a set temperature row and one temperature
            // history row, both -18.
            jdbc().update("INSERT INTO CYR_MASTER (CYR_MAST_CONTNO, CYR_MAST_POINT, CYR_MAST_SETTEMP) VALUES ('TSTU0000821', 1, '-18')");
            jdbc().update("INSERT INTO CYR_HISTORY (CYR_HIST_CONTNO, CYR_HIST_POINT, CYR_HIST_DATE, CYR_HIST_TIME, CYR_HIST_TEMP) "
                    + "VALUES ('TSTU0000821', 1, '20240110', '100000', '-18')");
            List<?> found = (List<?>) change.getListContainer("TSTU0000821").getResultData();
            HashMap box = new HashMap((Map) ((List<?>) found.get(1)).get(0));
            assertTrue(change.changeContNoYard(box, "TSTU0000822", "tos").isSuccess());
            // The history reading must follow the box to its new number.
            assertEquals("-18", jdbc().queryForObject("SELECT CYR_HIST_TEMP FROM CYR_HISTORY WHERE CYR_HIST_CONTNO = 'TSTU0000822'", String.class));
        } finally {
            remove("TSTU00008%");
        }
    }
}
