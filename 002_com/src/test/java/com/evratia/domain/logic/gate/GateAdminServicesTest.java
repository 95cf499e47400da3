/*
 * Integration tests that call the gate services and DAOs from the running server context and then
 * check their effects straight in the database through a JdbcTemplate. Each test fetches beans by
 * name, calls a service or DAO, asserts on the returned value and on the rows written, and all but
 * the last undo their inserts and updates in a finally block. The tests share no fields; the
 * database is their only shared state, so each cleanup must cover exactly the rows its test
 * created or changed.
 */
package com.evratia.domain.logic.gate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.domain.gate.GateDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.TruckHistoryDomain;
import com.evratia.domain.gate.VisitAndContainerDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.gate.WasherDomain;
import com.evratia.util.DateTimeUtil;

import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Gate administration and the automatic gate on the seed's import TRGU0000203 (delivery order DO0203), the gate-held
 * import TRGU0000102 and trucks TRK201/TRK202; what the test trucks TRK205-TRK209 and TRK291 leave is removed after each test.
 */
class GateAdminServicesTest {

    /**
     * Looks up a named bean in the server context with the caller's type, so each test reaches the
     * service or DAO that is actually wired there.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Builds a JdbcTemplate on the context's dataSource bean each time, so setup, checks and
     * cleanup run raw SQL against the database behind that bean.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Missions are found through the truck's visits, so they must be deleted while those visits
     * still exist; swapping the two statements would leave mission rows that no later cleanup
     * matches.
     */
    private static void removeVisitsOf(String regoNo) {
        jdbc().update("DELETE FROM GATE_MISSION WHERE MSN_VISIT IN (SELECT VST_VISIT FROM GATE_VISIT WHERE VST_REGO = ?)", regoNo);
        jdbc().update("DELETE FROM GATE_VISIT WHERE VST_REGO = ?", regoNo);
    }

    @Test
    void aVisitIsOpenedGivenAMissionListedAndCancelled() {
        GateAdminService admin = bean("gateAdminService", GateAdminService.class);
        try {
            // A visit with no mission is opened for the truck, and success is the literal string
            // OK.
            assertEquals("OK", admin.insertVisitAddOnly("TRK207", "tos"));
            HashMap<String, String> byTruck = new HashMap<String, String>();
            byTruck.put("regoNo", "TRK207");
            List<VisitNoDomain> visits = admin.getVisitNoList(byTruck);
            assertEquals(1, visits.size());
            // A fresh visit reports status To ECO, and its exception count comes back as the
            // string "0", not a number.
            assertEquals("To ECO", visits.get(0).getVstTrkStauts());
            assertEquals("0", visits.get(0).getExceptCnt());
            String visitNo = visits.get(0).getVstVisit();
            // The generated visit number is checked only by its length of 13, so the test does not
            // depend on how it is built.
            assertEquals(13, visitNo.length());
            // While the truck has an open visit, the rego check answers with a message instead of
            // OK; once the visit is cancelled below, it answers OK again.
            assertEquals("Truck Existed in yard", admin.getRegoNoValidationCheck("TRK207"));

            VisitNoDomain mission = new VisitNoDomain();
            mission.setMsnVisit(visitNo);
            mission.setMsnContNo("TRGU0000203");
            mission.setPoint(1);
            mission.setIoMode("O");
            mission.setMsnMission("10");
            // The mission type is derived from mode O and status F with an empty third argument;
            // the listing below shows the result as Pickup Laden.
            mission.setMsnMisType(admin.getMissionType("O", "F", ""));
            mission.setMsnMisstat("To Yard");
            mission.setMsnUserID("tos");
            assertEquals("OK", admin.insertPopupMissionAdd(mission));
            List<VisitNoDomain> missions = admin.getMissionListByVisitNo(visitNo, "");
            assertEquals(1, missions.size());
            assertEquals("Pickup Laden", missions.get(0).getMsnMisType());
            // vstSeq is "1" for the first mission added to a visit.
            assertEquals("1", missions.get(0).getVstSeq());
            // Lookup by visit, container and mission number brings in the seeded import's yard
            // location and delivery order.
            List<VisitAndContainerDomain> withCont = admin.getExistMissionNoData(visitNo, "TRGU0000203", "10");
            assertEquals("A1-01-04-1", withCont.get(0).getClocation());
            assertEquals("DO0203", withCont.get(0).getContDO());

            // The mission is found by container and the argument "1", not by visit, and it moves
            // to To OutGate.
            admin.setToOutGateMissionByJobEndforIn("TRGU0000203", "1");
            assertEquals("To OutGate", admin.getMissionListByVisitNo(visitNo, "").get(0).getMsnMisstat());

            // Deleting a visit only sets VST_CANCELTAG to Y and keeps the row, which is why the
            // finally block still deletes it.
            assertEquals("OK", admin.deleteVisitNo(visitNo, "tos"));
            assertEquals("Y", jdbc().queryForObject("SELECT VST_CANCELTAG FROM GATE_VISIT WHERE VST_VISIT = ?", String.class, visitNo));
            assertTrue(admin.getVisitNoList(byTruck).isEmpty());
            assertEquals("OK", admin.getRegoNoValidationCheck("TRK207"));
        } finally {
            removeVisitsOf("TRK207");
        }
    }

    @Test
    void aTrucksPenaltiesHoldItAtTheThirdAndAReleaseLetsItGo() {
        GateAdminService admin = bean("gateAdminService", GateAdminService.class);
        // The truck row has to exist before the penalty calls, and it starts with hold N.
        jdbc().update("INSERT INTO CDY_TRUCK (CDY_TRCK_CODE, CDY_TRCK_HOLD) VALUES ('TRK206', 'N')");
        try {
            List<TruckHistoryDomain> none = admin.selectPenaltyList("TRK206");
            // With no penalties the list still returns one row, carrying only the truck code.
            assertEquals(1, none.size());
            assertEquals("TRK206", none.get(0).getCode());
            for (int i = 0; i < 3; i++) {
                TruckHistoryDomain penalty = new TruckHistoryDomain();
                penalty.setCode("TRK206");
                penalty.setDesc("Late for the pre-advice " + i);
                penalty.setInId("tos");
                // compSeq is 0 for the first penalty and 1 after it, and ptCount takes the loop
                // index 0, 1 and 2.
                penalty.setCompSeq(i == 0 ? 0 : 1);
                penalty.setPtCount(i);
                assertEquals("OK", admin.insertPenaltyContents(penalty));
            }
            List<TruckHistoryDomain> listed = admin.selectPenaltyList("TRK206");
            assertEquals(3, listed.size());
            // After three inserts the first listed row shows a count of 3 and hold Y, so the third
            // penalty is the one that holds the truck.
            assertEquals(3, listed.get(0).getPtCount());
            assertEquals("Y", listed.get(0).getHoldYN());
            // Releasing with reason Paid and the arguments 1 and 3 returns OK; holdYN then reads
            // as an empty string rather than N.
            assertEquals("OK", admin.updatePenaltyHold("TRK206", "tos", "Paid", 1, 3));
            assertEquals("", admin.selectPenaltyList("TRK206").get(0).getHoldYN());
            assertEquals("Paid", admin.selectPenaltyList("TRK206").get(0).getUnlockDesc());
        } finally {
            // Penalties are deleted before the truck row they belong to.
            jdbc().update("DELETE FROM CDY_TRUCK_PENALTY WHERE CDY_TRPN_REGONO = 'TRK206'");
            jdbc().update("DELETE FROM CDY_TRUCK WHERE CDY_TRCK_CODE = 'TRK206'");
        }
    }

    @Test
    void theKioskErrorsOfAnEcoTruckAreListedOnceWhenATruckWithoutErrorsFollows() {
        // Both visits and the kiosk error carry today's day from DateTimeUtil as their date.
        String today = Integer.toString(DateTimeUtil.getDay());
        try {
            // TRK209 gets a To ECO visit but no kiosk error; it is the truck without errors that
            // follows TRK208.
            jdbc().update("INSERT INTO GATE_VISIT (VST_VISIT, VST_REGO, VST_INDATE, VST_TRKSTATUS) VALUES ('TRK208V', 'TRK208', ?, 'To ECO'), "
                    + "('TRK209V', 'TRK209', ?, 'To ECO')", today, today);
            jdbc().update("INSERT INTO GATE_KIOSK_ERROR (KER_VISIT, KER_REGONO, KER_CONTNO, KER_ERROR, KER_INDATE) "
                    + "VALUES ('TRK208V', 'TRK208', 'TRGU0000208', 'No pre-advice', ?)", today);
            // Counting the matching visit, instead of only checking that it appears, catches
            // TRK208V being listed more than once.
            assertEquals(1, bean("truckerKioskService", TruckerKioskService.class).getMonitoringResult("E").stream()
                    .filter(k -> "TRK208V".equals(k.getVisitNo())).count());
        } finally {
            jdbc().update("DELETE FROM GATE_KIOSK_ERROR WHERE KER_REGONO = 'TRK208'");
            removeVisitsOf("TRK208");
            removeVisitsOf("TRK209");
        }
    }

    @Test
    void theWasherTakesBothInContainersOfAVisitWithTheirGrades() {
        try {
            // One visit with two in-mode missions at sequences 1 and 2, and a pregate grade for
            // each container.
            jdbc().update("INSERT INTO GATE_VISIT (VST_VISIT, VST_REGO, VST_GATENO, VST_USERID) VALUES ('TRK291W', 'TRK291', 'L01', 'tos')");
            jdbc().update("INSERT INTO GATE_MISSION (MSN_VISIT, MSN_MISSION, MSN_VSTSEQ, MSN_CONTNO, MSN_IOMODE) "
                    + "VALUES ('TRK291W', 'M1', 1, 'TSTU0000291', 'I'), ('TRK291W', 'M2', 2, 'TSTU0000292', 'I')");
            jdbc().update("INSERT INTO ETG_PREGATE (ETG_PREG_CONTNO, ETG_PREG_CONTGRADE) VALUES ('TSTU0000291', 'A'), ('TSTU0000292', 'B')");
            WasherDomain washer = bean("truckerKioskService", TruckerKioskService.class).getWasherContainerInfoByVisit("TRK291W");
            // The washer record must give the containers in sequence order, each paired with its
            // own grade.
            assertEquals("TSTU0000291 A TSTU0000292 B",
                    washer.getContNo1() + " " + washer.getGrade1() + " " + washer.getContNo2() + " " + washer.getGrade2());
        } finally {
            jdbc().update("DELETE FROM ETG_PREGATE WHERE ETG_PREG_CONTNO IN ('TSTU0000291', 'TSTU0000292')");
            removeVisitsOf("TRK291");
        }
    }

    @Test
    void theWashersHoursAreKept() {
        GateAdminService admin = bean("gateAdminService", GateAdminService.class);
        // The current setting is read first so that the finally block can write it back.
        String before = admin.selectWasherTime();
        try {
            assertEquals("OK", admin.updateWasherTime("08:30", "17:00"));
            // The stored value drops the colons, so 08:30 and 17:00 come back as 08301700.
            assertEquals("08301700", admin.selectWasherTime());
            // A start time of "8" is refused with ERROR instead of being padded.
            assertEquals("ERROR", admin.updateWasherTime("8", "17:00"));
        } finally {
            // Writes the saved value back into the WASHER/TIME code row directly.
            jdbc().update("UPDATE CDM_CODE SET CDM_CODE_NAME = ? WHERE CDM_CODE_GROUP = 'WASHER' AND CDM_CODE_CODE = 'TIME'", before);
        }
    }

    @Test
    void theAutomaticGateLetsATrucksContainerOutAndRefusesAnInbound() {
        AutomaticGateImpl gate = bean("automaticGateService", AutomaticGateImpl.class);
        AutomaticGateDao dao = bean("automaticGateDao", AutomaticGateDao.class);
        // Sets up a container row, a yard row on truck TRK205 at A1-01-05-1, and an outbound
        // pre-advice for the same truck.
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_CLASS, CYC_CONT_STATUS, "
                + "CYC_CONT_OPERATOR, CYC_CONT_INDATE, CYC_CONT_INTIME) VALUES ('TSTU0000205', 1, '22G1', 'II', 'F', 'TRY', '20240110', '090000')");
        jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLASS, CYY_CONT_STATUS, "
                + "CYY_CONT_OPERATOR, CYY_CONT_CLOCATION, CYY_CONT_CSITUATION, CYY_CONT_REGONO) "
                + "VALUES ('TSTU0000205', 1, '22G1', 'II', 'F', 'TRY', 'A1-01-05-1', 'Y', 'TRK205')");
        jdbc().update("INSERT INTO ETG_PREADVICE (ETG_PRE_REGONO, ETG_PRE_SEQ, ETG_PRE_CONTNO, ETG_PRE_IOMODE) VALUES ('TRK205', 1, 'TSTU0000205', 'O')");
        try {
            // selectGateOutCont lists what truck TRK205 carries, together with the yard location.
            List<GateOutContDomain> onTruck = dao.selectGateOutCont("TRK205");
            assertEquals(1, onTruck.size());
            GateOutContDomain out = onTruck.get(0);
            assertEquals("A1-01-05-1", out.getClocation());
            // The check runs first with the flag false and then with true; neither may report an
            // error, and the database checks below run only after both calls.
            assertFalse(gate.vaildateTruckOut(out, "tos", "L02", "20240111", "100000", false).isError());
            assertFalse(gate.vaildateTruckOut(out, "tos", "L02", "20240111", "100000", true).isError());
            // A passed gate out leaves no yard row, stamps the out date given to the call on the
            // container row, writes history situation GOY and deletes the truck's pre-advice.
            assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000205'", Integer.class));
            assertEquals("20240111", jdbc().queryForObject("SELECT CYC_CONT_OUTDATE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000205'",
                    String.class));
            assertEquals("GOY", jdbc().queryForObject("SELECT CYC_HIST_SITUATION FROM CYC_HISTORY WHERE CYC_HIST_CONTNO = 'TSTU0000205'",
                    String.class));
            assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM ETG_PREADVICE WHERE ETG_PRE_REGONO = 'TRK205'", Integer.class));
            out.setIoMode("I");
            // The same record switched to inbound mode fails with error code EAG062.
            assertEquals("EAG062", gate.vaildateTruckOut(out, "tos", "L02", "20240111", "100000", false).getErrorCode());
        } finally {
            // Cleanup covers every table the setup or the gate out wrote.
            jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000205'");
            jdbc().update("DELETE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000205'");
            jdbc().update("DELETE FROM CYC_HISTORY WHERE CYC_HIST_CONTNO = 'TSTU0000205'");
            jdbc().update("DELETE FROM ETG_PREADVICE WHERE ETG_PRE_REGONO = 'TRK205'");
        }
    }

    @Test
    void thePncGateLetsAContainerWithoutAnXrayMarkOutAsAPlainGateOut() {
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_CLASS, CYC_CONT_STATUS, "
                + "CYC_CONT_OPERATOR, CYC_CONT_INDATE, CYC_CONT_INTIME) VALUES ('TSTU0000215', 1, '22G1', 'II', 'F', 'TRY', '20240110', '090000')");
        // Same setup as the automatic gate test, but the yard situation is OYG and there is no
        // pre-advice.
        jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLASS, CYY_CONT_STATUS, "
                + "CYY_CONT_OPERATOR, CYY_CONT_CLOCATION, CYY_CONT_CSITUATION, CYY_CONT_REGONO) "
                + "VALUES ('TSTU0000215', 1, '22G1', 'II', 'F', 'TRY', 'A1-01-05-1', 'OYG', 'TRK205')");
        try {
            // get(0) takes the first box found for TRK205; the previous test's cleanup removes
            // TSTU0000205, so this container is the one expected there.
            GateOutContDomain out = bean("automaticGateDao", AutomaticGateDao.class).selectGateOutCont("TRK205").get(0);
            // The PNC variant also takes a GateDomain; an empty one is enough here.
            assertFalse(bean("autoGatePNCService", AutoGatePNCService.class)
                    .vaildateTruckOut(out, "tos", "L02", "20240111", "100000", new GateDomain(), true).isError());
            // No X-ray check mark is written, and the history still records GOY.
            assertNull(jdbc().queryForObject("SELECT CYC_CONT_XRAYCHK FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000215'", String.class));
            assertEquals("GOY", jdbc().queryForObject("SELECT CYC_HIST_SITUATION FROM CYC_HISTORY WHERE CYC_HIST_CONTNO = 'TSTU0000215'",
                    String.class));
        } finally {
            jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000215'");
            jdbc().update("DELETE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000215'");
            jdbc().update("DELETE FROM CYC_HISTORY WHERE CYC_HIST_CONTNO = 'TSTU0000215'");
        }
    }

    @Test
    void theGatesChecksAnswerForHoldsOrdersRangesAndSeals() {
        AutomaticGateDao dao = bean("automaticGateDao", AutomaticGateDao.class);
        // getContainerHold returns strings: "1" for the gate-held import, "0" for the free import,
        // and "33" for TRYU0000088 with class XX; the last argument also differs between the first
        // two calls.
        assertEquals("1", dao.getContainerHold("R", "TRGU0000102", "TRY1", "0001", "", "F", "II", "1"));
        assertEquals("0", dao.getContainerHold("R", "TRGU0000203", "TRY1", "0001", "", "F", "II", "0"));
        assertEquals("33", dao.getContainerHold("R", "TRYU0000088", "TRY1", "0001", "", "F", "XX", "1"));
        // The delivery order check answers Y only for the container's own order, DO0203.
        assertEquals("Y", dao.getDoNoCheckCont("TRGU0000203", "DO0203"));
        assertEquals("N", dao.getDoNoCheckCont("TRGU0000203", "DO9999"));
        assertEquals("N", dao.getContainerNoRangeHoldCheck("HLDU0000005", "2", "F", "GP", "GI"));
        assertEquals("Y", dao.getContainerNoRangeHoldCheck("TRGU0000201", "2", "F", "GP", "GI"));
        // getOperSealCheck returns an Integer that is null for operator OPA, not 0, so callers
        // have to handle a missing value.
        assertEquals(Integer.valueOf(1), dao.getOperSealCheck("TRY", "F", "GP", "SL1500"));
        assertEquals(Integer.valueOf(0), dao.getOperSealCheck("TRY", "F", "GP", "XX0001"));
        assertEquals(null, dao.getOperSealCheck("OPA", "F", "GP", "SL1500"));
        assertEquals("1", dao.getDOPassSenderOperCheck("TRYSND", "TRY"));
        assertEquals("Y", dao.getRegoHold("TRK202"));
        // A barcode resolves to the truck it belongs to.
        assertEquals("TRK201", dao.getRegoNoByBarcode("BC201"));
        assertEquals("OK", dao.getEmptyReturnCheckAndSave("TRY", "TRGU0000203", "T", "N"));
    }
}
