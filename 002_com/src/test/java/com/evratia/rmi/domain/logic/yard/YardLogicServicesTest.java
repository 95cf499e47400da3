/*
 * Exercises the remaining yard services and the reports built on them against the live context and
 * its seed rows: empty container swapping, container series, customs inspections and bond
 * confirmation, EIR truck visits, pre-categorisation, the container finder, and vessel, flash,
 * KPI, shift-change and dwell-time reports. Tests that need extra rows insert them with
 * JdbcTemplate and delete or restore them in finally, while the report tests only read. Services
 * answer with lists of maps, and the row helper picks the map for one key value so assertions do
 * not depend on the order queries return rows.
 */
package com.evratia.rmi.domain.logic.yard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.SeedRows;
import com.evratia.TosServerContext;
import com.evratia.domain.logic.container.ContainerFindService;
import com.evratia.domain.logic.customs.CusInspectionService;
import com.evratia.domain.logic.customs.CusManifestService;
import com.evratia.domain.logic.ondock.EirManagementImpl;
import com.evratia.domain.logic.ondock.EmptyContSwappingService;
import com.evratia.domain.logic.ondock.PreCategoryImpl;
import com.evratia.domain.logic.report.ManagementReportService;
import com.evratia.domain.logic.report.ReportCommonService;
import com.evratia.domain.logic.report.VesselCommonService;
import com.evratia.domain.logic.report.YardCommonService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The yard's other services and reports on the seed's departed call TRY1 Y040 (5 January 2024: GC01
 * discharging three boxes 09:00-11:00 with a 30 minute stop, GC02 loading two 14:00-16:00) and truck
 * visit YV40001, YRD's empty pick-up rule and container series, customs inspections and bonds,
 * pre-categorised boxes, the container finder.
 */
class YardLogicServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Builds a map from alternating key and value arguments, e.g. map("a", 1, "b", 2) gives {a=1,
     * b=2}; keys must be strings, an odd count throws ArrayIndexOutOfBoundsException at the last
     * key, and a repeated key keeps its later value.
     */
    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Returns the first row whose value under key equals value, or null when none does; value must
     * not be null, and each row is cast unchecked to a map.
     */
    private static Map<String, Object> row(List<?> rows, String key, String value) {
        for (Object r : rows) {
            Map<String, Object> m = (Map<String, Object>) r;
            if (value.equals(m.get(key))) return m;
        }
        return null;
    }

    @Test
    void theEmptiesOfTheSwappingRuleAndTheOperatorsSeries() {
        EmptyContSwappingService swapping = bean("emptyContSwappingService", EmptyContSwappingService.class);
        try {
            // The empty's gate-in visit is dated from the database's SYSDATE, so it is current
            // whenever the test runs.
            jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_CONTTYPE, CYC_CONT_STATUS, "
                    + "CYC_CONT_OPERATOR, CYC_CONT_INDATE, CYC_CONT_INTIME) "
                    + "VALUES ('YRDU0000499', 1, '22G1', 'GP', 'M', 'YRD', TO_CHAR(SYSDATE, 'YYYYMMDD'), '080000')");
            jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CONTTYPE, CYY_CONT_STATUS, "
                    + "CYY_CONT_OPERATOR, CYY_CONT_CLASS, CYY_CONT_CLOCATION) VALUES ('YRDU0000499', 1, '22G1', 'GP', 'M', 'YRD', 'YY', 'B1-02-04-1')");
            // a 40' empty of the operator is not what the 20' rule takes
            jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CONTTYPE, CYY_CONT_STATUS, "
                    + "CYY_CONT_OPERATOR, CYY_CONT_CLASS, CYY_CONT_CLOCATION) VALUES ('YRDU0000498', 1, '42G1', 'GP', 'M', 'YRD', 'YY', 'B1-04-04-1')");
            // Size 20 admits the 22G1 box and leaves out the 42G1 one, which is why exactly one
            // row comes back.
            List<?> found = swapping.getContainerList(map("operator", "YRD", "contType", "GP", "contSize", "20"));
            assertEquals(1, found.size());
            assertEquals("B1-02-04-1", row(found, "cyyContContno", "YRDU0000499").get("cyyContClocation"));
            // An operator with no swapping rule yields an empty list, not null.
            assertTrue(swapping.getContainerList(map("operator", "ZZZ", "contType", "GP", "contSize", "20")).isEmpty(), "no rule");
        } finally {
            jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO IN ('YRDU0000499', 'YRDU0000498')");
            jdbc().update("DELETE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'YRDU0000499'");
        }
        // The series query runs after the cleanup and reads only seed rows, so it does not depend
        // on the inserts above.
        List<?> series = (List<?>) bean("commonDao", com.evratia.dao.CommonDao.class)
                .getListData(map("cdyContSeriesOperator", "YRD", "cdyContSeriesActive", "Y"), "ContainerSeries.selectContainerSeries");
        assertEquals("YRDU0099999", row(series, "cdyContSeriesFrom", "YRDU0000000").get("cdyContSeriesTo"));
    }

    @Test
    void aCustomsInspectionRegisteredAndABondConfirmedThenCancelled() throws Exception {
        CusInspectionService inspections = bean("cusInspectionService", CusInspectionService.class);
        CusManifestService manifests = bean("cusManifestService", CusManifestService.class);
        // the inspection's volume and remark are written to the box's visit
        SeedRows visit = SeedRows.keep("CYC_CONTAINER", "CYC_CONT_CONTNO = 'YRDU0000401'");
        try {
            HashMap<String, Object> ins = map("contno", "YRDU0000401", "mrn", "24YRD0401", "msn", "0001", "hsn", "000", "vessel", "TRY1",
                    "voyage", "Y040", "classnm", "X", "move", "N", "moveOld", "N", "hold", "H", "volume", "10 CBM", "remark", "open",
                    "kbn", "MAN", "userid", "tos");
            // INSERT mode creates the inspection row; the status asserted is R even though the
            // hold passed in is H.
            assertEquals("OK", inspections.insertInspectAdmin(new ArrayList<>(List.of(ins)), "INSERT"));
            assertEquals("R", jdbc().queryForObject("SELECT ECC_INSA_STATUS FROM ECC_INSPECT_ADMIN WHERE ECC_INSA_CONTNO = 'YRDU0000401' "
                    + "AND ECC_INSA_MSN = '0001'", String.class));
            HashMap<String, Object> again = map("contno", "YRDU0000401", "msn", "0001", "hsn", "000", "classnm", "X", "move", "N",
                    "moveOld", "N", "hold", "R", "volume", "12 CBM", "remark", "open", "kbn", "MAN", "userid", "tos");
            // The update map carries no MRN, vessel or voyage, only container, MSN and HSN, and
            // UPDATE mode still changes the stored volume from 10 CBM to 12 CBM.
            assertEquals("OK", inspections.insertInspectAdmin(new ArrayList<>(List.of(again)), "UPDATE"));
            assertEquals("12 CBM", jdbc().queryForObject("SELECT ECC_INSA_VOLUME FROM ECC_INSPECT_ADMIN WHERE ECC_INSA_CONTNO = 'YRDU0000401'",
                    String.class));

            // A manifest line in local state 1 and status 0 for the bond confirmation to act on.
            jdbc().update("INSERT INTO ECR5_IDMSN (ECR_5IDMSN_MRN, ECR_5IDMSN_MSN, ECR_5IDMSN_HSN, ECR_5IDMSN_LOCAL, ECR_5IDMSN_STATUS) "
                    + "VALUES ('24YRD0401', '0001', '000', '1', '0')");
            manifests.updateBondOK(new ArrayList<>(List.of(map("mrn", "24YRD0401", "msn", "0001", "hsn", "000", "confirm", "Y"))));
            // Only the first character of the joined columns is compared, and the confirmation
            // flag comes first, so this checks it was set to Y.
            assertEquals("Y", jdbc().queryForObject("SELECT ECR_5IDMSN_BONDCONFIRM || ECR_5IDMSN_BOND5IJ FROM ECR5_IDMSN "
                    + "WHERE ECR_5IDMSN_MRN = '24YRD0401'", String.class).substring(0, 1));
            assertEquals("OK", manifests.setBondCancel(new ArrayList<>(List.of(map("mrn", "24YRD0401", "msn", "0001", "hsn", "000", "confirm", "N")))));
            // Cancelling leaves confirmation N, local flag 3 (was 1), BL number 0 and status 1
            // (was 0), all read back as one slash-joined string.
            assertEquals("N/3/0/1", jdbc().queryForObject("SELECT ECR_5IDMSN_BONDCONFIRM || '/' || ECR_5IDMSN_LOCAL || '/' || ECR_5IDMSN_BLNUMBER "
                    + "|| '/' || ECR_5IDMSN_STATUS FROM ECR5_IDMSN WHERE ECR_5IDMSN_MRN = '24YRD0401'", String.class));
            // a bill the manifest has not: nothing changes, and the cancel still answers OK
            assertEquals("OK", manifests.setBondCancel(new ArrayList<>(List.of(map("mrn", "24YRD9999", "msn", "0001", "confirm", "N")))));
        } finally {
            jdbc().update("DELETE FROM ECC_INSPECT_ADMIN WHERE ECC_INSA_CONTNO = 'YRDU0000401'");
            jdbc().update("DELETE FROM ECR5_IDMSN WHERE ECR_5IDMSN_MRN = '24YRD0401'");
            visit.restore();
        }
    }

    @Test
    void theEirOfATruckVisitAndThePreCategoryAndTheFinder() throws Exception {
        EirManagementImpl eir = bean("eirManagemetService", EirManagementImpl.class);
        // The visit holds two boxes, each row keyed by contNo: YRDU0000404 came in (GI) and
        // YRDU0000405 went out (GO), both on registration YRD40.
        List<?> boxes = eir.getVisitListOfVisit("YV40001");
        assertEquals(2, boxes.size());
        assertEquals("GI", row(boxes, "contNo", "YRDU0000404").get("missionType"));
        assertEquals("YRD40", row(boxes, "contNo", "YRDU0000405").get("regoNo"));
        List<?> jobs = eir.getJobList("YV40001");
        assertEquals(2, jobs.size());
        assertEquals("GO", row(jobs, "contNo", "YRDU0000405").get("jobType"));
        assertTrue(eir.getVisitListOfRego("YRD40").isEmpty(), "the visit is out of the gate");
        // An unknown visit gives an empty list, not null.
        assertTrue(eir.getVisitListOfVisit("NOVISIT").isEmpty());

        PreCategoryImpl pre = bean("preCategoryService", PreCategoryImpl.class);
        // The result wrapper's data is a list of maps with lower-case keys such as contno.
        List<?> cats = (List<?>) pre.selectPreCategoryForGateIn(map("blNo", "YRDBL401")).getResultData();
        assertEquals(1, cats.size());
        assertEquals("YRDU0000401", ((Map<?, ?>) cats.get(0)).get("contno"));

        ContainerFindService finder = bean("containerFindService", ContainerFindService.class);
        // The container number acts as a prefix and size as an array of size codes; with only "2"
        // allowed, YRDU0000403 is found and the 45 foot YRDU0000402 is left out.
        List<?> out = finder.getContainerInfo(map("searchItem", "TmlOut", "contNo", "YRDU000040", "size", new Object[] { "2" }));
        assertNotNull(row(out, "contNo", "YRDU0000403"));
        assertEquals(null, row(out, "contNo", "YRDU0000402"), "a 45' box is not a 20'");
    }

    @Test
    void thePerformanceReportAndCheckListOfACall() {
        VesselCommonService vessels = bean("vesselCommonService", VesselCommonService.class);
        Map<String, Object> report = vessels.selectPerformanceReport(map("vessel", "TRY1", "voyage", "Y040"));
        assertEquals("B2", ((Map<?, ?>) report.get("vessel")).get("BERTH"));
        assertEquals("10.00", ((Map<?, ?>) report.get("arrdep")).get("BERTH_HOURS"));
        List<?> qc = (List<?>) report.get("qcwork");
        assertEquals(2, qc.size());
        Map<String, Object> gc01 = row(qc, "CRANE", "GC01");
        // The expected rates follow from the call's times: GC01's 3 moves over 2 hours give 1.50
        // gross, and over the 1.5 hours left after its 30 minute stop give 2.00 net.
        assertEquals("3", gc01.get("MOVES"));
        assertEquals("1.50", gc01.get("GMPH"));
        assertEquals("2.00", gc01.get("NMPH"));
        assertEquals(1, ((List<?>) report.get("stoppage")).size());
        Map<?, ?> prod = (Map<?, ?>) report.get("productivity");
        // For the whole call, 5 moves over 4 crane hours give 1.25 gross, over 3.5 net hours 1.43,
        // and over 10 berth hours 0.50.
        assertEquals("5", prod.get("MOVES"));
        assertEquals("1.25", prod.get("GMPH"));
        assertEquals("1.43", prod.get("NMPH"));
        assertEquals("0.50", prod.get("BMPH"));
        int teu = 0;
        // Each work-quantity row carries its TEU as a string, so they are parsed and summed; the
        // 45 foot box counts as 2, giving 2 + 2 + 1 + 2 = 7.
        for (Object r : (List<?>) report.get("workquan")) teu += Integer.parseInt((String) ((Map<?, ?>) r).get("TEU"));
        assertEquals(7, teu, "two 20' and a 45' discharged, a 20' and a 40' loaded");
        Map<String, Object> check = vessels.selectCheckListPerformanceReport(map("vessel", "TRY1", "voyage", "Y040"));
        assertEquals("7", ((Map<?, ?>) check.get("worksum")).get("DONE_TEU"));
        assertEquals("202401050900", ((Map<?, ?>) check.get("actual")).get("FIRST_MOVE"));
        assertEquals("3", row((List<?>) check.get("crane"), "CRANE", "GC01").get("MOVES"));
        // An unknown voyage gives a null vessel entry and an empty, not null, qcwork list.
        Map<String, Object> nothing = vessels.selectPerformanceReport(map("vessel", "TRY1", "voyage", "NONE"));
        assertEquals(null, nothing.get("vessel"));
        assertTrue(((List<?>) nothing.get("qcwork")).isEmpty());
    }

    @Test
    void theFlashReportKpisAndTheServicesReportOfADay() {
        ReportCommonService reports = bean("reportCommonService", ReportCommonService.class);
        HashMap<String, Object> day = map("fromDate", "20240105", "toDate", "20240105");
        Map<?, ?> flash = reports.selectFlashReport(day);
        // Counts for the day are checked as at least a value, because other seed rows on the same
        // day add to them; every count arrives as a string.
        assertTrue(Integer.parseInt((String) ((Map<?, ?>) flash.get("vesselMove")).get("TOTAL")) >= 5);
        assertTrue(Integer.parseInt((String) ((Map<?, ?>) flash.get("gateIO")).get("GATE_IN")) >= 1);
        assertTrue(Integer.parseInt((String) ((Map<?, ?>) flash.get("truckIO")).get("TRUCK_OUT")) >= 1);
        assertNotNull(((Map<?, ?>) flash.get("yard")).get("CAPACITY"));
        Map<?, ?> kpi = reports.selectKPI(day);
        assertTrue(Integer.parseInt((String) ((Map<?, ?>) kpi.get("vessel")).get("CALLS")) >= 1);
        assertTrue(Integer.parseInt((String) ((Map<?, ?>) kpi.get("trk_visit")).get("VISITS")) >= 1);
        HashMap<String, Object> month = map("fromDate", "20240105", "toDate", "20240105");
        // Called with the same one-day range; rows are grouped under AEC, JSS and ETC, and the
        // call is expected only under AEC.
        HashMap<?, ?> uasc = reports.selectUASCReport(month);
        Map<String, Object> call = row((List<?>) uasc.get("AEC"), "VOYAGE", "Y040");
        assertEquals("5", call.get("TOTAL"));
        assertEquals("7", call.get("TEU"));
        // MONTH holds a month name, checked only by how it starts.
        assertTrue(((String) call.get("MONTH")).startsWith("January"));
        assertEquals(null, row((List<?>) uasc.get("JSS"), "VOYAGE", "Y040"));
        assertEquals(null, row((List<?>) uasc.get("ETC"), "VOYAGE", "Y040"));
    }

    @Test
    void theShiftChangeReportAndTheDwellTimes() {
        ManagementReportService shifts = bean("managementReportService", ManagementReportService.class);
        List<List<Map<String, String>>> report = shifts.selectOperationsShiftChangeReport(map("workDate", "20240105", "shiftGbn", "D"));
        List<?> alongside = report.get(0);
        Map<String, Object> first = null;
        for (Object r : alongside) {
            Map<String, Object> m = (Map<String, Object>) r;
            // Only the call's rows that carry a GMPH key count, and the last such row wins.
            if ("TRY1".equals(m.get("VSL")) && "Y040".equals(m.get("VOYAGE")) && m.containsKey("GMPH")) first = m;
        }
        assertNotNull(first);
        // Here the rates are Doubles, so assertEquals compares boxed values exactly and a
        // BigDecimal 1.25 would not be equal; GROSS_TIME, by contrast, must be a BigDecimal.
        assertEquals(1.25, first.get("GMPH"));
        assertEquals(1.43, first.get("NMPH"));
        assertEquals(5.0, first.get("TMS"));
        assertTrue(first.get("GROSS_TIME") instanceof BigDecimal);
        // The report's first three lists are read by index; the call must appear in the second and
        // not in the third.
        assertNotNull(row(report.get(1), "VOYAGE", "Y040"), "its work ended at 16:30");
        assertEquals(null, row(report.get(2), "VOYAGE", "Y040"));
        Map<?, ?> hk = shifts.selectHouseKeeping(map("workDate", "20240105", "shiftGbn", "D"));
        // Housekeeping and gate figures arrive as strings and are checked only as at least one,
        // since other rows of the same shift add to them.
        assertTrue(Integer.parseInt((String) hk.get("MI")) >= 1);
        Map<?, ?> gate = shifts.selectGateMoves(map("workDate", "20240105", "shiftGbn", "D"));
        assertTrue(Integer.parseInt((String) gate.get("GATE_OUT")) >= 1);
        List<?> night = shifts.selectOperationsShiftChangeReport(map("workDate", "20240105", "shiftGbn", "N")).get(0);
        assertEquals(null, row(night, "VOYAGE", "Y040"), "it left at 18:00");

        YardCommonService yard = bean("yardCommonService", YardCommonService.class);
        // The dwell-time service takes its parameters as a one-element list holding a map; here
        // the terminal option with a one-day range.
        List<?> out = (List<?>) yard.selectDwellTimebyTimeSlot(new ArrayList<>(List.of(map("opt", "terminal", "fromDate", "20240112",
                "toDate", "20240112"))));
        Map<String, Object> imports = row(out, "CLASS", "II");
        assertNotNull(imports);
        assertTrue(Integer.parseInt((String) imports.get("DAY4_7")) >= 1, "YRDU0000402 stayed 7 days");
        // The stack option with no dates at all still returns rows.
        assertFalse(((List<?>) yard.selectDwellTimebyTimeSlot(new ArrayList<>(List.of(map("opt", "stack"))))).isEmpty());
    }
}
