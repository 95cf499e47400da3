/*
 * Drives the reefer services through beans taken from TosServerContext, then checks what they
 * wrote by querying the database directly with a JdbcTemplate. Before acting, each test snapshots
 * the seed rows it touches with SeedRows.keep. In a finally block it restores those rows and
 * deletes the plug, history and change rows its calls added, so the seed stays intact for other
 * tests even when an assertion fails. The services exchange rows as maps keyed by names such as
 * xContno. row picks one container's map out of a result so the test can edit it and send it back.
 */
package com.evratia.domain.logic.reefer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.SeedRows;
import com.evratia.TosServerContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The reefer services on the seed's reefers TRYU0000133 (plugged in) and TRYU0000177 (waiting for its plug-in). */
class ReeferServicesTest {

    /**
     * The services and the data source come from the same context, so the direct queries see
     * exactly what the services wrote.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Builds a fresh template on the context's DataSource at every call, so no query state is kept
     * between checks.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Reads the master row at point 1; Spring's queryForObject throws when no row or several rows
     * match, so a missing master fails the test instead of yielding null.
     */
    private static String jobCode(String contNo) {
        return jdbc().queryForObject("SELECT CYR_MAST_JOBCODE FROM CYR_MASTER WHERE CYR_MAST_CONTNO = ? AND CYR_MAST_POINT = 1",
                String.class, contNo);
    }

    private static HashMap<String, Object> row(List<?> rows, String contNo) {
        for (Object r : rows) {
            if (contNo.equals(((Map<?, ?>) r).get("xContno"))) {
                return new HashMap<String, Object>((Map<String, Object>) r);
            }
        }
        return null;
    }

    @Test
    void aWaitingReeferIsPluggedInMonitoredAndItsPlugInCancelled() {
        RefPlugInOutService plug = bean("refPlugInOutService", RefPlugInOutService.class);
        RefMonOrderService mon = bean("refMonOrderService", RefMonOrderService.class);
        HashMap<String, String> byType = new HashMap<String, String>();
        // Filtering by job type PI is expected to list the waiting TRYU0000177 at its yard
        // location and to leave out the already plugged TRYU0000133.
        byType.put("xJobType", "PI");
        // Only the master row is snapshotted here, so the container's bill flag and the added
        // plug, history and change rows are undone by hand in finally.
        SeedRows seeded = SeedRows.keep("CYR_MASTER", "CYR_MAST_CONTNO = 'TRYU0000177'");
        try {
            HashMap<String, Object> r = row(plug.selectPlugInOut(byType), "TRYU0000177");
            assertEquals("PIW", r.get("xJobCode"));
            assertEquals("R1-02-01-1", r.get("xLocation"));
            assertNull(row(plug.selectPlugInOut(byType), "TRYU0000133"));
            // The listed row is sent back with a temperature, a user and an air vent. The save is
            // expected to move the job code from PIW to PIM, open a plug row with no out date, and
            // set the bill flag to Y.
            r.put("xPioTemp", "-19.5");
            r.put("xUserid", "tester");
            r.put("xAirVent", "O");
            plug.savePlugInOut(new ArrayList<Object>(List.of(r)));
            assertEquals("PIM", jobCode("TRYU0000177"));
            assertEquals("-19.5", jdbc().queryForObject("SELECT CYR_PIO_INTEMP FROM CYR_PLUGINOUT WHERE CYR_PIO_CONTNO = "
                    + "'TRYU0000177' AND CYR_PIO_OUTDATE IS NULL", String.class));
            assertEquals("Y", jdbc().queryForObject("SELECT CYC_CONT_RFBILLCHK FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = "
                    + "'TRYU0000177'", String.class));
            // The change log is read in CYR_DATA_SEQ order, so this also fixes the order the save
            // logs in: job code, then the plug insert, then the vent.
            assertEquals(List.of("CYR_MASTER:CYR_MAST_JOBCODE", "CYR_PLUGINOUT[INSERT]", "CYR_MASTER:AirVent"),
                    jdbc().queryForList("SELECT CYR_DATA_FIELDNAME FROM CYR_DATACHANGE WHERE CYR_DATA_CONTNO = 'TRYU0000177' "
                            + "ORDER BY CYR_DATA_SEQ", String.class));
            assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TRYU0000177' "
                    + "AND CYC_DATA_FIELDNAME = 'RFBILLCHK'", Integer.class));

            HashMap<String, Object> check = row(mon.selectMonOrder(new HashMap<String, Object>()), "TRYU0000177");
            check.put("xPioDate", "20240110");
            check.put("xPioTime", "100000");
            check.put("xPioTemp", "-20.0");
            check.put("xUserid", "tester");
            // The same check is passed twice, and a single history row is expected, so a repeated
            // reading at the same date and time is stored once.
            mon.saveMonitoring(new ArrayList<HashMap>(List.of(check, check)));
            assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM CYR_HISTORY WHERE CYR_HIST_CONTNO = 'TRYU0000177'",
                    Integer.class));
            assertEquals("-20.0", row(mon.selectMonOrder(new HashMap<String, Object>()), "TRYU0000177").get("xLastTemp"));

            HashMap<String, String> none = new HashMap<String, String>();
            // Cancelling the plug-in is expected to put the job code back to PIW and remove every
            // plug row of the container.
            HashMap<String, Object> done = row(plug.selectPlugInOut_Cancel(none), "TRYU0000177");
            done.put("xUserid", "tester");
            plug.saveJobCancel(done);
            assertEquals("PIW", jobCode("TRYU0000177"));
            assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM CYR_PLUGINOUT WHERE CYR_PIO_CONTNO = 'TRYU0000177'",
                    Integer.class));
        } finally {
            seeded.restore();
            jdbc().update("UPDATE CYC_CONTAINER SET CYC_CONT_RFBILLCHK = 'N' WHERE CYC_CONT_CONTNO = 'TRYU0000177'");
            for (String t : new String[] { "CYR_PLUGINOUT WHERE CYR_PIO_CONTNO", "CYR_HISTORY WHERE CYR_HIST_CONTNO",
                    "CYR_DATACHANGE WHERE CYR_DATA_CONTNO", "CYC_DATACHANGE WHERE CYC_DATA_CONTNO" }) {
                // Each array entry ends with the container-number column, so the concatenation
                // forms DELETE FROM table WHERE column = 'TRYU0000177'.
                jdbc().update("DELETE FROM " + t + " = 'TRYU0000177'");
            }
        }
    }

    @Test
    void aChangedRemarkIsRecordedWithItsNewText() {
        RefPlugInOutService plug = bean("refPlugInOutService", RefPlugInOutService.class);
        HashMap<String, String> byType = new HashMap<String, String>();
        byType.put("xJobType", "PI");
        SeedRows master = SeedRows.keep("CYR_MASTER", "CYR_MAST_CONTNO = 'TRYU0000177'");
        // The container row is snapshotted too, so restoring it resets the bill flag without a
        // separate UPDATE.
        SeedRows container = SeedRows.keep("CYC_CONTAINER", "CYC_CONT_CONTNO = 'TRYU0000177'");
        try {
            HashMap<String, Object> r = row(plug.selectPlugInOut(byType), "TRYU0000177");
            r.put("xPioTemp", "-19.5");
            r.put("xUserid", "tester");
            // Only a remark is added, to check that its new text lands in CYR_DATA_NEWVAL under
            // the field name CYR_MASTER:Remark.
            r.put("xRemark", "Door seal checked");
            plug.savePlugInOut(new ArrayList<Object>(List.of(r)));
            assertEquals("Door seal checked", jdbc().queryForObject("SELECT CYR_DATA_NEWVAL FROM CYR_DATACHANGE WHERE CYR_DATA_CONTNO = "
                    + "'TRYU0000177' AND CYR_DATA_FIELDNAME = 'CYR_MASTER:Remark'", String.class));
        } finally {
            master.restore();
            container.restore();
            for (String t : new String[] { "CYR_PLUGINOUT WHERE CYR_PIO_CONTNO", "CYR_DATACHANGE WHERE CYR_DATA_CONTNO",
                    "CYC_DATACHANGE WHERE CYC_DATA_CONTNO" }) {
                jdbc().update("DELETE FROM " + t + " = 'TRYU0000177'");
            }
        }
    }

    @Test
    void aReefersDataAreListedAndDeletedWithTheirRecord() {
        RefDataManageImpl manage = bean("refDataManageService", RefDataManageImpl.class);
        HashMap<String, Object> seeded = new HashMap<String, Object>();
        seeded.put("xContno", "TRYU0000133");
        List<?> lists = manage.selectCyrMasterInYard(seeded);
        // selectCyrMasterInYard returns four lists; for the plugged seed reefer their sizes are
        // expected to be 1, 1, 2 and 0, and the first holds its PIM master.
        assertEquals(List.of(1, 1, 2, 0), List.of(((List<?>) lists.get(0)).size(), ((List<?>) lists.get(1)).size(),
                ((List<?>) lists.get(2)).size(), ((List<?>) lists.get(3)).size()));
        assertEquals("PIM", ((Map<?, ?>) ((List<?>) lists.get(0)).get(0)).get("xJobCode"));

        HashMap<String, Object> hm = new HashMap<String, Object>();
        hm.put("xContno", "TSTU0000001");
        hm.put("xPoint", "1");
        hm.put("xSetTemp", "5.0");
        hm.put("xUserid", "tester");
        // TSTU0000001 is not in the seed, so finally deletes its rows instead of restoring a
        // snapshot.
        try {
            manage.insertCyrMaster(hm);
            // A second insert of the same master is expected not to throw.
            manage.insertCyrMaster(hm);
            hm.put("xInDate", "20240110");
            hm.put("xInTime", "080000");
            manage.insertCyrPlugInOut(hm);
            // xSeq 1 names the plug row just inserted; the update is expected to report exactly
            // one row changed.
            hm.put("xSeq", "1");
            hm.put("xOutDate", "20240110");
            hm.put("xOutTime", "090000");
            assertEquals(1, manage.updateCyrPlugInOut(hm));
            List<?> own = manage.selectCyrMaster(hm);
            assertEquals("PIW", ((Map<?, ?>) ((List<?>) own.get(0)).get(0)).get("xJobCode"));
            assertEquals("090000", ((Map<?, ?>) ((List<?>) own.get(1)).get(0)).get("xOutTime"));
            // Deleting the master is expected to remove its plug rows too and to log both
            // deletions, plug first, in the fourth list.
            manage.deleteCyrMaster(hm);
            own = manage.selectCyrMaster(hm);
            assertTrue(((List<?>) own.get(0)).isEmpty() && ((List<?>) own.get(1)).isEmpty());
            assertEquals(List.of("CYR_PLUGINOUT:DELETE", "CYR_MASTER:DELETE"), ((List<?>) own.get(3)).stream()
                    .map(m -> ((Map<?, ?>) m).get("xField")).collect(java.util.stream.Collectors.toList()));
        } finally {
            jdbc().update("DELETE FROM CYR_MASTER WHERE CYR_MAST_CONTNO = 'TSTU0000001'");
            jdbc().update("DELETE FROM CYR_PLUGINOUT WHERE CYR_PIO_CONTNO = 'TSTU0000001'");
            jdbc().update("DELETE FROM CYR_DATACHANGE WHERE CYR_DATA_CONTNO = 'TSTU0000001'");
        }
    }
}
