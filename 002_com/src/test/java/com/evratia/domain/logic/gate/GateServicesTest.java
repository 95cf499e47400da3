/*
 * Tests the gate services against the running server context by fetching its Spring beans by name
 * and calling them with the seeded truck, container and lane keys. Each test checks the rows,
 * codes or messages that come back. Tests that write rows (a pick-up rule, a user, an OCR lane
 * record) remove them in a finally block with direct JdbcTemplate deletes, so a failed assertion
 * leaves nothing behind for the next run. The OCR test also needs a gate listener on the port
 * given by the tos.gate.port system property.
 */
package com.evratia.domain.logic.gate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.gate.EmptyContOutLocDao;
import com.evratia.domain.code.CdsUserDomain;
import com.evratia.domain.code.EmptyPickUpRuleDomain;
import com.evratia.domain.code.OperatorOutCheckDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.GateMonitoringDomain;
import com.evratia.domain.gate.GateOcrDomain;
import com.evratia.domain.gate.GateValidationDomain;
import com.evratia.domain.gate.NotCompleteTruckOutDomain;
import com.evratia.domain.gate.TruckOutEmptyPlanDomain;
import com.evratia.domain.logic.code.CdsUserService;
import com.evratia.domain.logic.code.PickUpRuleService;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The gate services on the seed's trucks TRK101 (gate in), TRK102 (gate out) and TRK103 (empty pick-up). */
class GateServicesTest {

    /**
     * Every service and DAO in this class comes through this lookup, so the tests exercise the
     * same wired beans the server uses.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Builds a new JdbcTemplate on the context's dataSource bean on every call; it is used only
     * for raw counts and cleanup that go around the services.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Collects each row's getLoc() value, so despite the name the list holds yard locations such
     * as "A1-03-02-1", not container numbers.
     */
    private static List<String> containers(List<GateMonitoringDomain> rows) {
        return rows.stream().map(r -> r.getLoc()).collect(Collectors.toList());
    }

    @Test
    void monitoringListsTheOpenGateJobsAndTheCancelPopupFindsATrucksJob() throws Exception {
        List<GateMonitoringDomain> in = bean("gateInMonitoringService", GateInMonitoringService.class).selectGateInMonitoring();
        assertTrue(containers(in).contains("A1-03-02-1"));
        // The get() on findFirst cannot fail here, because the assertion above has already proved
        // that a row with this location exists.
        GateMonitoringDomain gi = in.stream().filter(r -> "A1-03-02-1".equals(r.getLoc())).findFirst().get();
        assertEquals("GI", gi.getIo());
        assertEquals("GIT", gi.getCsi());
        assertEquals("TRY1-0001", gi.getVessel());
        // allMatch is true on an empty list, so this passes when no gate-out jobs are listed; it
        // only proves that no other io value appears in the gate-out list.
        assertTrue(bean("gateOutMonitoringService", GateOutMonitoringService.class).selectGateOutMonitoring().stream()
                .allMatch(r -> "GO".equals(r.getIo())));

        GateMonitoringService monitoring = bean("gateMonitoringService", GateMonitoringService.class);
        // The cancel popup is keyed by truck and container; an unknown container gives an empty
        // list rather than null.
        List<GateMonitoringDomain> job = monitoring.getPopupListJobCancelByArgs("TRK102", "TRGU0000102");
        assertEquals(1, job.size());
        assertEquals("QYG", job.get(0).getPsi());
        assertTrue(monitoring.getPopupListJobCancelByArgs("TRK102", "NONE0000000").isEmpty());
        HashMap<String, String> key = new HashMap<>();
        key.put("contNo", "TRGU0000102");
        key.put("point", "1");
        key.put("io", "GO");
        // checkValid reads contNo, point and io from the map; the same container gives "Q" for GO
        // and "BLANK" for GI, so io alone changes the answer.
        assertEquals("Q", monitoring.checkValid(key));
        key.put("io", "GI");
        assertEquals("BLANK", monitoring.checkValid(key));
    }

    @Test
    void trucksNotOutYetAndThePlannedEmptiesOfPickUps() {
        NotCompleteTruckOutService trucks = bean("notCompleteTruckOutService", NotCompleteTruckOutService.class);
        // An unknown truck gives an empty list, not null. The date-time comes back as a 14-digit
        // yyyyMMddHHmmss string.
        List<NotCompleteTruckOutDomain> rows = trucks.getListNotCompleteTruckOutByArgs("1", "TRK101");
        assertEquals(1, rows.size());
        assertEquals("GV0101", rows.get(0).getVisit());
        assertEquals("TRGU0000101", rows.get(0).getCyyContContno());
        assertEquals("20240110100500", rows.get(0).getOnChaDatetime());
        assertTrue(trucks.getListNotCompleteTruckOutByArgs("1", "NOTRUCK").isEmpty());

        HashMap<String, String> truck = new HashMap<>();
        truck.put("regoNo", "TRK103");
        ArrayList<HashMap<String, String>> arg = new ArrayList<>();
        arg.add(truck);
        // selectTruckOutEmptyPlan takes one map per truck, keyed by regoNo; one truck here yields
        // one planned container with its yard location.
        List<TruckOutEmptyPlanDomain> plan = bean("truckOutEmptyPlanService", TruckOutEmptyPlanService.class).selectTruckOutEmptyPlan(arg);
        assertEquals(1, plan.size());
        assertEquals("TRGU0000103", plan.get(0).getPlanContainer());
        assertEquals("A1-04-01-1", plan.get(0).getPlanLocation());
    }

    @Test
    void aTruckOutWithOneContainerNotInTheYardIsNotReportedDone() {
        ArrayList<Object> boxes = new ArrayList<>();
        for (String contNo : List.of("NOSU0000000", "TRGU0000101")) {
            HashMap<String, String> box = new HashMap<>();
            box.put("visit", "GV0101");
            box.put("cyyContContno", contNo);
            // The date-time is passed here as "yyyy-MM-dd HH:mm", not in the 14-digit form that
            // the listing returns.
            box.put("onChaDatetime", "2024-01-10 10:05");
            box.put("io", "O");
            boxes.add(box);
        }
        // A box that is not in the yard is reported through the returned message string, not
        // through an exception.
        assertEquals("NOSU0000000 is not in the yard",
                bean("notCompleteTruckOutService", NotCompleteTruckOutService.class).doTruckOutForPNC(boxes, "L02", "tos", "5"));
        // TRGU0000101 still has its one yard row, so the valid second box was not gated out
        // either: the whole batch is refused, not only the bad box.
        assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TRGU0000101'", Integer.class));
    }

    @Test
    void gateHoldsOperatorChecksAndPickUpRules() {
        GateValidationAboutOnDockService validation = bean("gateValidationAboutOnDockService", GateValidationAboutOnDockService.class);
        GateValidationDomain held = new GateValidationDomain();
        held.setContno("TRGU0000102");
        // The result of checkGateOutHold is reassigned because the method returns a domain
        // carrying permit and errCode. A held container is refused with CO016, and a free one is
        // permitted.
        held = validation.checkGateOutHold(held);
        assertFalse(held.isPermit());
        assertEquals("CO016", held.getErrCode());
        GateValidationDomain free = new GateValidationDomain();
        free.setContno("TRGU0000101");
        assertTrue(validation.checkGateOutHold(free).isPermit());

        EmptyContOutLocDao dao = bean("emptyContOutLocDao", EmptyContOutLocDao.class);
        OperatorOutCheckDomain check = new OperatorOutCheckDomain();
        check.setCode("TRY");
        assertEquals("A", dao.getOperOutCheckByEmptyOut(check).getGrade());
        check.setCode("NOOP");
        // An unknown operator code gives null rather than an empty domain, so callers must check
        // for null before calling getGrade.
        assertNull(dao.getOperOutCheckByEmptyOut(check));
        EmptyContOutDomain empty = new EmptyContOutDomain();
        empty.setOperator("TRY");
        empty.setSize("2");
        empty.setConttype("GP");
        empty.setIso("22G1");
        // TRY's empties in the yard: TRYU0000077 counts, TRGU0000103 is planned for TRK103's pick-up already
        assertEquals(Integer.valueOf(1), dao.getBookingContainerFindByShort(empty));
        // The operator itself is included in its own list of line sub-operators.
        assertTrue(dao.getListLineSubOper(empty).contains("TRY"));

        PickUpRuleService rules = bean("pickUpRuleService", PickUpRuleService.class);
        HashMap<String, Object> rule = new HashMap<>();
        rule.put("cypMpickOperator", "TSTO");
        // An empty sequence makes saveData insert a new rule, and the test expects that first TSTO
        // rule to get sequence "1". The second save, with sequence "1", changes that same rule by
        // adding its shortage text.
        rule.put("cypMpickSeq", "");
        rule.put("cypMpickType", "GP");
        rule.put("cypMpickSize", "4");
        rule.put("cypMpickActive", "Y");
        try {
            rules.saveData(null, rule);
            empty.setOperator("TSTO");
            empty.setSize("4");
            EmptyPickUpRuleDomain found = dao.getAutoPickupRuleCaseOper(empty);
            assertEquals("1", found.getSeq());
            rule.put("cypMpickSeq", "1");
            rule.put("cypMpickShortage", "BKG1:2");
            rules.saveData(null, rule);
            assertEquals("BKG1:2", dao.getShortageBooking(empty).get(0).getShortage());
            // deleteData removes the rule named by operator and sequence, after which the lookup
            // by operator, size and type returns null.
            rules.deleteData(rule);
            assertNull(dao.getAutoPickupRuleCaseOper(empty));
        } finally {
            // Runs even when an assertion fails part-way, so no TSTO rule survives into another
            // run.
            jdbc().update("DELETE FROM CYP_MPICKUP_RULE WHERE CYP_MPICK_OPERATOR = 'TSTO'");
        }
    }

    @Test
    void usersAreAddedLoggedInAndTheirPasswordChanged() throws Exception {
        CdsUserService users = bean("cdsUserService", CdsUserService.class);
        CdsUserDomain user = new CdsUserDomain();
        user.setCdsUserId("tstgate");
        user.setCdsUserName("Gate Tester");
        user.setCdsUserPassword("pw1");
        user.setCdsUserGroup("ADMIN");
        user.setCdsUserActive("Y");
        try {
            users.insertCdsUser(user);
            assertEquals("Gate Tester", users.selectUser("tstgate").getCdsUserName());
            user.setCdsUserName("Other");
            // A second insert with the same id does not throw and does not change the stored name:
            // the later check still reads "Gate Tester".
            users.insertCdsUser(user);
            user.setCdsUserName("Gate Tester");
            // Authentication returns a user for the right password and null for a wrong one, which
            // is how the old password is shown to be dead after the change.
            assertNotNull(users.userAuthentication("tstgate", "pw1"));
            HashMap<String, String> pwd = new HashMap<>();
            pwd.put("userId", "tstgate");
            pwd.put("oldPwd", "pw1");
            pwd.put("newPwd", "pw2");
            // On success changeUserPwd returns the string "1".
            assertEquals("1", users.changeUserPwd(pwd));
            assertNull(users.userAuthentication("tstgate", "pw1"));
            assertEquals("Gate Tester", users.selectUser("tstgate").getCdsUserName());
            HashMap<String, String> byGroup = new HashMap<>();
            byGroup.put("cdsUserId", "tstg");
            // The id "tstg" matches tstgate only as a prefix, so getListCdsUser filters by partial
            // id and finds exactly the one test user.
            assertEquals(1, users.getListCdsUser(byGroup).size());
            users.deleteCdsUser(user);
            // selectUser returns null for an id that is not stored.
            assertNull(users.selectUser("tstgate"));
        } finally {
            jdbc().update("DELETE FROM CDS_USER WHERE CDS_USER_ID = 'tstgate'");
        }
    }

    @Test
    void aLaneDevicesOcrMessageIsRecordedAndAcknowledged() throws Exception {
        AutoGateEirService eir = bean("autoGateEirService", AutoGateEirService.class);
        // Lane L01 maps to mode "I", and an unknown lane gives null.
        assertEquals("I", eir.gateIoModeByLaneId("L01"));
        assertNull(eir.gateIoModeByLaneId("L99"));
        // Integer.parseInt throws if the tos.gate.port property is not set, so the test fails
        // before it connects.
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(System.getProperty("tos.gate.port")))) {
            OutputStream out = socket.getOutputStream();
            // The message is bracketed and comma-separated (lane, truck, container, ISO code) and
            // is sent in EUC-KR.
            out.write("[LT9,TRK901,TSTU0000901,22G1]".getBytes("EUC-KR"));
            out.flush();
            // With the timeout set, each read waits at most 10 seconds and then throws
            // SocketTimeoutException, so a silent listener cannot hang the test.
            socket.setSoTimeout(10000);
            InputStream in = socket.getInputStream();
            // The reply is read as exactly 18 bytes: the first 6 are skipped and the remaining 12
            // must spell the acknowledgement.
            byte[] answer = new byte[18];
            int n = 0;
            // read may return fewer bytes than asked for, so the loop keeps filling the buffer
            // from offset n until all 18 bytes have arrived.
            while (n < answer.length) {
                n += in.read(answer, n, answer.length - n);
            }
            assertEquals("AGTEATM OK!!", new String(answer, 6, 12, "EUC-KR"));
            // The lane's OCR row is read right after the acknowledgement, so the listener must
            // have stored the truck and container by the time it answers.
            GateOcrDomain lane = eir.selectLaneInfoByLane("LT9");
            assertEquals("TRK901", lane.getRegoNo());
            assertEquals("TSTU0000901", lane.getContNo1());
        } finally {
            // Removes the OCR row that the message created for lane LT9, even when the socket part
            // fails.
            jdbc().update("DELETE FROM CDG_OCR WHERE CDG_OCR_GATE_NO = 'LT9'");
        }
    }
}
