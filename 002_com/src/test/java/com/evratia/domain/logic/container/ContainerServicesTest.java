/*
 * Runs the container services from the shared Spring context against the seeded database and
 * checks each result twice: once through the service's return value, and once by reading the
 * tables directly with JdbcTemplate. The private helpers fetch beans by name and build the map
 * that getContainerInfo takes. Any test that adds or changes rows undoes that work in a finally
 * block. It does so by deleting rows keyed on its own test container numbers, by writing back
 * values it captured, or by restoring a SeedRows snapshot, so every test starts from the same
 * seed. The tests assume that seed rows such as TRYU0000088, TRYU0000099 and OTHU0000011 are
 * already present.
 */
package com.evratia.domain.logic.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.SeedRows;
import com.evratia.TosServerContext;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.OthrBondContainerDomain;
import com.evratia.domain.container.XrayContainerDomain;
import com.evratia.domain.container.YardInContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The container services on the seed's containers: TRYU0000088 (dangerous, in the yard, a customs hold),
 *  TRYU0000099 (still to discharge from TRY1 0001), the other-bond container OTHU0000011. */
class ContainerServicesTest {

    /**
     * Looks up a bean by name and type in TosServerContext, so every test shares the same
     * configured services and data source.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Builds a new JdbcTemplate over the context's dataSource bean on every call; tests use it to
     * insert fixture rows, check stored values and clean up without going through the services.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Builds the inquiry parameters. Only contNo changes between tests; point and dataGubun are
     * always present, holding empty strings.
     */
    private static HashMap<String, Object> inquiry(String contNo) {
        HashMap<String, Object> hm = new HashMap<String, Object>();
        hm.put("contNo", contNo);
        hm.put("point", "");
        hm.put("dataGubun", "");
        return hm;
    }

    @Test
    void aContainerIsFoundInTheYardInABayPlanOrNowhere() throws Exception {
        ContainerInquiryService inquiry = bean("containerInquiryService", ContainerInquiryService.class);
        ResultDataDomain yard = inquiry.getContainerInfo(inquiry("TRYU0000088"));
        assertTrue(yard.isSuccess());
        // The result data is a list: element 0 holds the ContainerInquiryDomainVO, and element 1
        // is a list of maps, whose first cdCodeName is compared below as one whole string.
        ContainerInquiryDomainVO found = (ContainerInquiryDomainVO) ((List<?>) yard.getResultData()).get(0);
        assertEquals("Y", found.getYardContChk());
        assertEquals("A1-12-01-1", found.getYardPosition());
        assertEquals("CH", found.getCustHold());
        assertEquals("Hold", found.getHoldDesc());
        assertEquals("YGY", found.getCurStatusCode());
        assertEquals("1 : 20240109 XX", ((Map<?, ?>) ((List<?>) ((List<?>) yard.getResultData()).get(1)).get(0)).get("cdCodeName"));

        // A container that is not in the yard is still found. Its status text, in-vessel and
        // in-mode come back for the call it is to be discharged from.
        ContainerInquiryDomainVO toDischarge = (ContainerInquiryDomainVO) ((List<?>) inquiry.getContainerInfo(inquiry("TRYU0000099"))
                .getResultData()).get(0);
        assertEquals("Booking (Discharging)", toDischarge.getCurStatus());
        assertEquals("TRY1", toDischarge.getInVessel());
        // Only the first character of the in-mode is checked, so anything after it is not pinned
        // by this test.
        assertEquals("S", toDischarge.getInMode().substring(0, 1));

        // A number held nowhere makes the service report failure rather than a successful empty
        // result.
        assertFalse(inquiry.getContainerInfo(inquiry("NOSU0000000")).isSuccess());
    }

    @Test
    void theGeneralSeedsImportIsInboundAndItsExportOutbound() throws Exception {
        ContainerInquiryService inquiry = bean("containerInquiryService", ContainerInquiryService.class);
        ResultDataDomain imported = inquiry.getContainerInfo(inquiry("TRYU0000011"));
        assertTrue(imported.isSuccess());
        // outBoundChk must be N for one seed container and Y for the other, so the flag tells the
        // two directions apart.
        assertEquals("N", ((ContainerInquiryDomainVO) ((List<?>) imported.getResultData()).get(0)).getOutBoundChk());
        ResultDataDomain export = inquiry.getContainerInfo(inquiry("TRYU0000022"));
        assertEquals("Y", ((ContainerInquiryDomainVO) ((List<?>) export.getResultData()).get(0)).getOutBoundChk());
    }

    @Test
    void aContainersHistoryGrowsByOneSituation() {
        ContainerHistoryService history = bean("containerHistoryService", ContainerHistoryService.class);
        // Reads 3 before the insert and expects 4 after it. The inserted row is given sequence 3,
        // the value read just before, so the test ties the new row's sequence to that earlier
        // result.
        assertEquals(3, history.getMaxCycHistorySequence("TRYU0000088", 1));
        ContainerHistoryDomain moved = new ContainerHistoryDomain();
        moved.setCycHistContno("TRYU0000088");
        moved.setCycHistPoint(1);
        moved.setCycHistSeq(3);
        moved.setCycHistSituation("YYY");
        moved.setCycHistLocation("A1-03-02-1");
        // The delete sits in finally so the inserted row is removed even if an assertion fails,
        // keeping the starting maximum at 3 for the next run.
        try {
            history.insertCycHistory(moved);
            assertEquals("A1-03-02-1", history.getCycHistory(moved).getCycHistLocation());
            assertEquals(4, history.getMaxCycHistorySequence("TRYU0000088", 1));
        } finally {
            history.deleteCycHistory(moved);
        }
    }

    @Test
    void aDeliveryRequestsTimeIsCorrected() throws Exception {
        // Builds a complete fixture for TSTU0000051. It has a cycle row with an out-request date
        // and time, two history rows whose second row has that same date and time, and a yard row
        // whose previous situation matches the second history row's situation.
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_CLASS, CYC_CONT_STATUS, CYC_CONT_OPERATOR, "
                + "CYC_CONT_INVESSEL, CYC_CONT_INVOYAGE, CYC_CONT_INMODE, CYC_CONT_INDATE, CYC_CONT_INTIME, CYC_CONT_OUTREQDATE, CYC_CONT_OUTREQTIME) "
                + "VALUES ('TSTU0000051', 1, '22G1', 'II', 'F', 'TRY', 'TRCK', '', 'T', '20240110', '090000', '20240111', '100000')");
        jdbc().update("INSERT INTO CYC_HISTORY (CYC_HIST_CONTNO, CYC_HIST_POINT, CYC_HIST_SEQ, CYC_HIST_SITUATION, CYC_HIST_DATE, CYC_HIST_TIME) "
                + "VALUES ('TSTU0000051', 1, 1, 'GIY', '20240110', '090000'), ('TSTU0000051', 1, 2, 'QYG', '20240111', '100000')");
        jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLASS, CYY_CONT_STATUS, CYY_CONT_OPERATOR, "
                + "CYY_CONT_CLOCATION, CYY_CONT_CSITUATION, CYY_CONT_PSITUATION) VALUES ('TSTU0000051', 1, '22G1', 'II', 'F', 'TRY', 'A1-07-02-1', "
                + "'Y', 'QYG')");
        try {
            ContainerInquiryService inquiry = bean("containerInquiryService", ContainerInquiryService.class);
            // The container is fetched twice, rather than changing old, so that old keeps the
            // values as read before the change; updateDataCorrection receives both.
            ContainerInquiryDomainVO old = (ContainerInquiryDomainVO) ((List<?>) inquiry.getContainerInfo(inquiry("TSTU0000051")).getResultData()).get(0);
            ContainerInquiryDomainVO corrected = (ContainerInquiryDomainVO) ((List<?>) inquiry.getContainerInfo(inquiry("TSTU0000051"))
                    .getResultData()).get(0);
            corrected.setOutReqTime("103000");
            // After the correction, the time of history row 2 must equal the new out-request time.
            // This shows the change reaches the history row that matched the old request time.
            assertTrue(bean("dataCorrectionDateTimeImpl", DataCorrectionService.class).updateDataCorrection(corrected, old).isSuccess());
            assertEquals("103000", jdbc().queryForObject("SELECT CYC_HIST_TIME FROM CYC_HISTORY WHERE CYC_HIST_CONTNO = 'TSTU0000051' "
                    + "AND CYC_HIST_SEQ = 2", String.class));
        } finally {
            // Each entry is a "table:column" pair, split on the colon, and every row of the test
            // container is deleted from the three tables it wrote.
            for (String table : new String[] { "CYC_CONTAINER:CYC_CONT_CONTNO", "CYC_HISTORY:CYC_HIST_CONTNO", "CYY_CONTAINER:CYY_CONT_CONTNO" }) {
                jdbc().update("DELETE FROM " + table.split(":")[0] + " WHERE " + table.split(":")[1] + " = 'TSTU0000051'");
            }
        }
    }

    @Test
    void anOtherBondContainerIsAnnouncedAndListedUntilItArrives() throws Exception {
        OthrBondContainerService othr = bean("othrBondContainerService", OthrBondContainerService.class);
        HashMap<String, Object> mine = new HashMap<String, Object>();
        mine.put("contNo", "TSTU0000003");
        mine.put("vessel", "OTHR");
        mine.put("voyage", "2024");
        mine.put("mrn", "24OTHR0002");
        mine.put("planLocation", "A1-03-03-1");
        HashMap<String, Object> ask = new HashMap<String, Object>();
        ask.put("custom", "NotArrived");
        ask.put("vessel", "OTHR");
        try {
            // The insert comes first. The same map then gains sealNo and is passed to the update,
            // so the update targets the row just inserted.
            assertTrue(othr.insertOthrBondContainer(new ArrayList<Object>(List.of(mine))).isSuccess());
            mine.put("sealNo", "SEALT03");
            othr.updateOthrBondContainer(new ArrayList<Object>(List.of(mine)));
            // The select asks for containers not yet arrived on vessel OTHR; both the seed
            // container and the new one qualify.
            List<OthrBondContainerDomain> waiting = othr.selectOthrBondContainer(new ArrayList<Object>(List.of(ask)));
            // The order is fixed with the seed container first; waiting.get(1) depends on that
            // order to reach the inserted row and its updated seal.
            assertEquals(List.of("OTHU0000011", "TSTU0000003"), waiting.stream().map(OthrBondContainerDomain::getContNo)
                    .collect(java.util.stream.Collectors.toList()));
            assertEquals("SEALT03", waiting.get(1).getSealNo());
            ask.put("custom", "Arrived");
            // With custom switched to Arrived, the same query returns nothing, so no container on
            // OTHR is counted as arrived.
            assertTrue(othr.selectOthrBondContainer(new ArrayList<Object>(List.of(ask))).isEmpty());
        } finally {
            jdbc().update("DELETE FROM CYS_OTHERBOND WHERE CYS_CONT_CONTNO = 'TSTU0000003'");
        }
    }

    @Test
    void aContainersSealsAreChangedWithTheirRecordAndTheVesselsList() throws Exception {
        SealNoChangeService seals = bean("sealNoChangeService", SealNoChangeService.class);
        // Adds a vessel-list row for the container that holds the old seal, so setBatchList2 has a
        // vessel-side row to change along with the container record.
        jdbc().update("INSERT INTO VSC_CONTAINER (VSC_CONT_VESSEL, VSC_CONT_VOYAGE, VSC_CONT_CONTNO, VSC_CONT_DISLOAD, VSC_CONT_POINT, "
                + "VSC_CONT_SEALNO1) VALUES ('TRY1', '0001', 'TRYU0000088', 'L', 1, 'SEAL088')");
        // The keys are as setBatchList2 reads them: the new seal in contseal1, the previous one in
        // contseal1old, and contpoint left empty.
        HashMap<String, Object> row = new HashMap<String, Object>();
        row.put("contcontno", "TRYU0000088");
        row.put("contpoint", "");
        row.put("contseal1", "SEAL888");
        row.put("contseal1old", "SEAL088");
        try {
            // setBatchList2 returns 1 for the single row. After it, the container record, the
            // vessel-list row and the change log must all show the new seal.
            assertEquals(1, seals.setBatchList2(new ArrayList<Object>(List.of(row)), "TRY1", "0001", "tester", "", "", "Y"));
            assertEquals("SEAL888", jdbc().queryForObject("SELECT CYC_CONT_SEAL1 FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TRYU0000088'",
                    String.class));
            assertEquals("SEAL888", jdbc().queryForObject("SELECT VSC_CONT_SEALNO1 FROM VSC_CONTAINER WHERE VSC_CONT_CONTNO = 'TRYU0000088'",
                    String.class));
            // Only change-log rows with a sequence above 1 are read, so rows that already exist at
            // sequence 1 are not counted. Exactly one new entry must record the field name, old
            // value and new value.
            assertEquals(List.of("Seal No1:SEAL088>SEAL888"), jdbc().queryForList("SELECT CYC_DATA_FIELDNAME || ':' || CYC_DATA_OLDVAL || '>' "
                    + "|| CYC_DATA_NEWVAL FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TRYU0000088' AND CYC_DATA_SEQ > 1", String.class));
        } finally {
            // Cleanup writes the old seal back, then removes the vessel row and the new log rows;
            // each statement touches a different table.
            jdbc().update("UPDATE CYC_CONTAINER SET CYC_CONT_SEAL1 = 'SEAL088' WHERE CYC_CONT_CONTNO = 'TRYU0000088'");
            jdbc().update("DELETE FROM VSC_CONTAINER WHERE VSC_CONT_CONTNO = 'TRYU0000088'");
            jdbc().update("DELETE FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TRYU0000088' AND CYC_DATA_SEQ > 1");
        }
    }

    @Test
    void theYardsContainersAreFoundByPlaceAndCallAndMoved() {
        YardInContainerService yard = bean("yardInContainerService", YardInContainerService.class);
        HashMap<String, Object> call = new HashMap<String, Object>();
        call.put("vessel", "TRY1");
        call.put("voyage", "0001");
        // The loading-plan query for call TRY1 0001 must include the yard container TRYU0000088.
        assertTrue(yard.getInYardLoadingPlan(call).stream().anyMatch(c -> "TRYU0000088".equals(c.getCyyContContno())));
        HashMap<String, Object> stack = new HashMap<String, Object>();
        // At location R1-01-01 with tier 0, the upper-tier query must return exactly one
        // container, TRYU0000033.
        stack.put("location", "R1-01-01");
        stack.put("tier", "0");
        assertEquals(List.of("TRYU0000033"), ((List<?>) yard.getUpperTierContainer(stack)).stream()
                .map(c -> ((YardInContainerDomain) c).getCyyContContno()).collect(java.util.stream.Collectors.toList()));
        YardInContainerDomain moved = new YardInContainerDomain();
        moved.setCyyContContno("TRYU0000088");
        moved.setCyyContClocation("A1-03-02-1");
        moved.setCyyContCsituation("YYY");
        moved.setCyyContMachineid("TC01");
        // The yard row is captured before the gate-in update and restored in finally, so the new
        // location, situation and machine do not reach other tests.
        SeedRows seeded = SeedRows.keep("CYY_CONTAINER", "CYY_CONT_CONTNO = 'TRYU0000088'");
        try {
            yard.updateCyyContainerForGateIn(moved);
            YardInContainerDomain now = (YardInContainerDomain) yard.getCyyContainer(moved).get(0);
            assertEquals("A1-03-02-1", now.getCyyContClocation());
            assertEquals("YYY", now.getCyyContCsituation());
            // The booking number was never set on moved, so this checks that the re-read row still
            // carries it after the update.
            assertEquals("BKG088", now.getCycContBookingno());
        } finally {
            seeded.restore();
        }
    }

    @Test
    void aTrucksContainersInTheYardAreListed() {
        YardInContainerService yard = bean("yardInContainerService", YardInContainerService.class);
        YardInContainerDomain truck = new YardInContainerDomain();
        // Only the registration number is set, and the query must return exactly TRGU0000101.
        truck.setCyyContRegono("TRK101");
        assertEquals(List.of("TRGU0000101"), ((List<?>) yard.getListCyyContainerWithRegono(truck)).stream()
                .map(c -> ((YardInContainerDomain) c).getCyyContContno()).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    void aHoldIsPutOnAYardContainerWithItsChargeAndTakenOff() throws Exception {
        ContainerHoldService holds = bean("containerHold", ContainerHoldService.class);
        HashMap<String, Object> byNumber = new HashMap<String, Object>();
        // optionValue names the search criterion, and contNo carries an array of numbers rather
        // than a single string.
        byNumber.put("optionValue", "contNo");
        byNumber.put("contNo", new String[] { "TRYU0000088" });
        Map<?, ?> listed = (Map<?, ?>) holds.getListYardInContWidthHold(byNumber).get(0);
        assertEquals("CH", listed.get("holdCode"));
        HashMap<String, Object> cont = new HashMap<String, Object>();
        cont.put("contNo", "TRYU0000088");
        cont.put("point", "1");
        cont.put("vessel", "TRY1");
        cont.put("voyage", "0001");
        cont.put("contClass", "XX");
        // The hold to set is group YARD, code REF, with the set flag Y. optionValue contNo matches
        // the key that the cont map carries, and the mode argument INSERT selects adding.
        ContainerHoldDomain hold = new ContainerHoldDomain();
        hold.setGroup("YARD");
        hold.setCode("REF");
        hold.setSetCheck("Y");
        hold.setOptionValue("contNo");
        hold.setRefData("");
        hold.setSetUser("tester");
        try {
            assertTrue(holds.saveContHold(new ArrayList<Object>(List.of(cont)), hold, "INSERT").isSuccess());
            ContainerHoldDomain key = new ContainerHoldDomain();
            key.setContNo("TRYU0000088");
            key.setCode("REF");
            // The hold is read back by container and code. The amount and vessel were set on
            // neither hold nor cont, and the vessel differs from the cont map's TRY1, so the
            // service supplies both values itself.
            ContainerHoldDomain saved = (ContainerHoldDomain) holds.getListContHold(key).iterator().next();
            assertEquals("Y", saved.getSetCheck());
            assertEquals("25000", saved.getAmount());
            assertEquals("DUMY", saved.getVessel());
            // Deleting with the same list and hold must leave no REF hold. The finally delete
            // removes it anyway if an assertion fails before that point.
            holds.deleteContHold(new ArrayList<Object>(List.of(cont)), hold);
            assertTrue(holds.getListContHold(key).isEmpty());
        } finally {
            jdbc().update("DELETE FROM CYC_HOLD WHERE CYC_HOLD_CONTNO = 'TRYU0000088' AND CYC_HOLD_CODE = 'REF'");
        }
    }

    @Test
    void anXrayIsReservedOnlyWhereTheTerminalsModeAllowsIt() throws Exception {
        XrayContainerService xray = bean("xrayContainerService", XrayContainerService.class);
        HashMap<String, Object> call = new HashMap<String, Object>();
        call.put("option", "Manage");
        // Two numbers go in one comma-separated string, and the list comes back in that order.
        call.put("contNo", "TRYU0000088,TRYU0000177");
        List<XrayContainerDomain> listed = xray.selectXrayContainer(new ArrayList<Object>(List.of(call)));
        assertEquals(List.of("TRYU0000088", "TRYU0000177"), listed.stream().map(XrayContainerDomain::getContNo)
                .collect(java.util.stream.Collectors.toList()));
        XrayContainerDomain reserve = listed.get(0);
        reserve.setXray("XR");
        // The terminal's current X-ray mode is read first so that finally can put it back whatever
        // the test sets.
        String mode = jdbc().queryForObject("SELECT CDS_TMNL_XRAYMODE FROM TB_CDS_TERMINAL WHERE CDS_TMNL_CODE = 'TML_CY'", String.class);
        try {
            // With mode N the reservation must fail. With mode D the same call must succeed, set
            // the container's X-ray flag and log exactly one X-Ray change row.
            jdbc().update("UPDATE TB_CDS_TERMINAL SET CDS_TMNL_XRAYMODE = 'N' WHERE CDS_TMNL_CODE = 'TML_CY'");
            assertFalse(xray.updateXrayContainer(new ArrayList<XrayContainerDomain>(List.of(reserve)), "Manage", "tester").isSuccess());
            jdbc().update("UPDATE TB_CDS_TERMINAL SET CDS_TMNL_XRAYMODE = 'D' WHERE CDS_TMNL_CODE = 'TML_CY'");
            assertTrue(xray.updateXrayContainer(new ArrayList<XrayContainerDomain>(List.of(reserve)), "Manage", "tester").isSuccess());
            assertEquals("XR", jdbc().queryForObject("SELECT CYC_CONT_XRAYCHK FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TRYU0000088'",
                    String.class));
            assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TRYU0000088' "
                    + "AND CYC_DATA_FIELDNAME = 'X-Ray' AND CYC_DATA_NEWVAL = 'XR'", Integer.class));
        } finally {
            // Puts back the saved mode, then clears the flag and the change rows that the
            // successful update wrote.
            jdbc().update("UPDATE TB_CDS_TERMINAL SET CDS_TMNL_XRAYMODE = ? WHERE CDS_TMNL_CODE = 'TML_CY'", mode);
            jdbc().update("UPDATE CYC_CONTAINER SET CYC_CONT_XRAYCHK = NULL WHERE CYC_CONT_CONTNO = 'TRYU0000088'");
            jdbc().update("DELETE FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TRYU0000088' AND CYC_DATA_FIELDNAME = 'X-Ray'");
        }
    }

    @Test
    void anXrayCancelAtTheGatePutsBackTheInDateAndTimeOfTheOnlyHistoryRow() throws Exception {
        // The fixture is a container carrying an X-ray flag, whose in date and time differ from
        // those of its only history row.
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_STATUS, CYC_CONT_OPERATOR, "
                + "CYC_CONT_INVESSEL, CYC_CONT_INVOYAGE, CYC_CONT_INDATE, CYC_CONT_INTIME, CYC_CONT_XRAYCHK) VALUES ('TSTU0000041', 1, '22G1', "
                + "'F', 'TRY', 'TRCK', '', '20240101', '080000', 'XC')");
        jdbc().update("INSERT INTO CYC_HISTORY (CYC_HIST_CONTNO, CYC_HIST_POINT, CYC_HIST_SEQ, CYC_HIST_SITUATION, CYC_HIST_DATE, CYC_HIST_TIME) "
                + "VALUES ('TSTU0000041', 1, 1, 'GIY', '20240110', '101500')");
        try {
            // After cancelling at G-IN, the container's in date and time must equal the history
            // row's, so the cancel copies them from that row.
            assertTrue(bean("xrayContainerService", XrayContainerService.class).cycXRayCancel("TSTU0000041", 1, "XC", "G-IN", "tester"));
            assertEquals("20240110 101500", jdbc().queryForObject("SELECT CYC_CONT_INDATE || ' ' || CYC_CONT_INTIME FROM CYC_CONTAINER "
                    + "WHERE CYC_CONT_CONTNO = 'TSTU0000041'", String.class));
        } finally {
            // Removes the test container from both fixture tables and from the change log.
            for (String table : new String[] { "CYC_CONTAINER:CYC_CONT_CONTNO", "CYC_HISTORY:CYC_HIST_CONTNO", "CYC_DATACHANGE:CYC_DATA_CONTNO" }) {
                jdbc().update("DELETE FROM " + table.split(":")[0] + " WHERE " + table.split(":")[1] + " = 'TSTU0000041'");
            }
        }
    }

    @Test
    void aNumberToChangeIsFoundInTheYardOrABayPlan() throws Exception {
        ContainerNumberChangeService change = bean("containerNumberChangeService", ContainerNumberChangeService.class);
        // The result data has two elements: a source tag, YARD or BAPLIE, then a list of maps. The
        // keys in those maps differ by source, for example commodity for the yard and inVessel for
        // the bay plan.
        List<?> yard = (List<?>) change.getListContainer("TRYU0000088").getResultData();
        assertEquals("YARD", yard.get(0));
        assertEquals("H", ((Map<?, ?>) ((List<?>) yard.get(1)).get(0)).get("commodity"));
        List<?> baplie = (List<?>) change.getListContainer("TRYU0000099").getResultData();
        assertEquals("BAPLIE", baplie.get(0));
        assertEquals("TRY1", ((Map<?, ?>) ((List<?>) baplie.get(1)).get(0)).get("inVessel"));
        // An unknown number makes the call report failure.
        assertFalse(change.getListContainer("NOSU0000000").isSuccess());
    }

    @Test
    void aBayPlanNumberChangeBlockedByAJobOrderInProgressKeepsTheOldNumber() throws Exception {
        ContainerNumberChangeService change = bean("containerNumberChangeService", ContainerNumberChangeService.class);
        // The first map from the bay-plan lookup is the old record. It is copied into a new
        // HashMap before being passed in, so the change call gets its own map.
        HashMap<?, ?> old = (HashMap<?, ?>) ((List<?>) ((List<?>) change.getListContainer("TRYU0000099").getResultData()).get(1)).get(0);
        // Bay-plan rows for both the old and the new number are kept and restored afterwards, so
        // anything changeContNoBaplie writes is undone.
        SeedRows baplie = SeedRows.keep("ETV_CBAP", "ETV_CBAP_CONTNO IN ('TRYU0000099', 'TSTU0000031')");
        // A job-order row for the old number on the same call is inserted first. While it exists,
        // the change must fail and the bay plan must still list the old number at the stowage read
        // below.
        jdbc().update("INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS, "
                + "JOB_ODR_VESSEL, JOB_ODR_VOYAGE) VALUES ('TST0031', 'TRYU0000099', 1, 'DS', 'P', 'TRY1', '0001')");
        try {
            assertFalse(change.changeContNoBaplie(new HashMap<Object, Object>(old), "TSTU0000031", "tester").isSuccess());
            assertEquals(List.of("TRYU0000099"), jdbc().queryForList("SELECT ETV_CBAP_CONTNO FROM ETV_CBAP WHERE ETV_CBAP_VESSEL = 'TRY1' "
                    + "AND ETV_CBAP_CONTSTWG = '040082'", String.class));
        } finally {
            // The job order is removed before the bay plan is restored, leaving both tables as
            // they were before the test.
            jdbc().update("DELETE FROM JOB_ORDER_LIST WHERE JOB_ODR_SEQNO = 'TST0031'");
            baplie.restore();
        }
    }
}
