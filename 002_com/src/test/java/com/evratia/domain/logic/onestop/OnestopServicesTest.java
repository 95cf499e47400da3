/*
 * Integration tests that drive the onestop services end to end against the database behind the
 * "dataSource" bean, each on its own test container numbered TSTU00009nn. Every test seeds the
 * rows it needs with plain SQL, calls the services or the yard inspection controller, and then
 * checks both the returned values and the rows the call left behind. The PDA controller is fed a
 * proxied HttpServletRequest built from a parameter map, and its result is read back from the
 * model. After every test, removeTestRows deletes everything keyed by the shared prefixes, so the
 * tests can run in any order.
 */
package com.evratia.domain.logic.onestop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.onestop.HrMachinWorkStopDao;
import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.logic.CommonComboDataService;
import com.evratia.domain.logic.ondock.DamageContainerService;
import com.evratia.domain.onestop.EmptyInspectionDomain;
import com.evratia.domain.onestop.GateInspectionGateInDomain;
import com.evratia.domain.onestop.RefrigerationDomain;
import com.evratia.domain.onestop.RefrigerationListDomain;
import com.evratia.domain.onestop.TallySealnoDomain;
import com.evratia.domain.onestop.YardInspectionDomain;
import com.evratia.rmi.domain.supervisor.SupervisorDomain;
import com.evratia.servlet.onestop.YardInspectionController;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.servlet.ModelAndView;

/** The PDA and equipment services on test containers TSTU00009nn written here (and removed after). */
class OnestopServicesTest {

    /**
     * Every service and DAO under test is fetched from TosServerContext by bean name and type,
     * never constructed here, except the controller.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * A new template on each call keeps no state between statements, so seeding, checks and
     * cleanup can call it freely.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /** A visit of a test container in the yard at location (status F or M). */
    private static void container(String contNo, String status, String location) {
        // The visit row carries grade A and an in-date, and the yard row carries the location.
        // Both use point 1, which is why later calls pass "1" as the point or cycContPoint.
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_STATUS, CYC_CONT_OPERATOR, "
                + "CYC_CONT_CONTGRADE, CYC_CONT_INDATE, CYC_CONT_INTIME) VALUES (?, 1, '22G1', ?, 'TRY', 'A', '20240110', '090000')", contNo, status);
        jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_STATUS, CYY_CONT_OPERATOR, "
                + "CYY_CONT_CLOCATION) VALUES (?, 1, '22G1', ?, 'TRY', ?)", contNo, status, location);
    }

    /**
     * Runs after every test even when an assertion failed, so a broken test leaves no rows that
     * would make the next run's counts wrong.
     */
    @AfterEach
    void removeTestRows() {
        // Each entry is "table:column"; the column holds the container number, so one LIKE pattern
        // per table catches every test container, 901 to 906 and the 999 OCR and repair values.
        for (String table : new String[] { "CYC_CONTAINER:CYC_CONT_CONTNO", "CYY_CONTAINER:CYY_CONT_CONTNO", "CYC_DAMAGE:CYC_DMG_CONT_NO",
                "CYC_SEAL_NO:CYC_SEAL_CONT_NO", "CYC_DATACHANGE:CYC_DATA_CONTNO", "CYR_MASTER:CYR_MAST_CONTNO", "CYR_PLUGINOUT:CYR_PIO_CONTNO",
                "CYR_DATACHANGE:CYR_DATA_CONTNO", "ETG_PREADVICE:ETG_PRE_CONTNO", "ETG_PREGATE:ETG_PREG_CONTNO", "CYC_DAMAGE_TEMP:CYC_DMG_CONT_NO",
                "CYC_SEAL_NO_TEMP:CYC_SEAL_CONT_NO", "VSC_CONTAINER:VSC_CONT_CONTNO", "JOB_ORDER_LIST:JOB_ODR_CONTNO" }) {
            String[] t = table.split(":");
            // Table and column names come only from the constant array above, and the pattern is a
            // literal, so nothing outside this class reaches the concatenated SQL.
            jdbc().update("DELETE FROM " + t[0] + " WHERE " + t[1] + " LIKE 'TSTU00009%'");
        }
        // These rows are keyed by truck, vessel or machine rather than container number, so the
        // prefix pattern above cannot reach them.
        jdbc().update("DELETE FROM CDG_OCR WHERE CDG_OCR_REGO_NO = 'TSTTRK'");
        jdbc().update("DELETE FROM MCH_WORKSTOP WHERE MCH_STOP_VESSEL = 'TSTV'");
        jdbc().update("DELETE FROM MCH_WORKTIME WHERE MCH_WORK_MACHINE = 'TSTM'");
    }

    /** The request the PDA sends: its parameters (several values for the array ones). */
    private static HttpServletRequest request(Map<String, String[]> params) {
        // Every call is answered from the map using its first argument as the parameter name, so
        // only parameter lookups by name are supported. A missing name gives null.
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
                (proxy, method, args) -> {
                    String[] values = params.get((String) args[0]);
                    if (method.getName().equals("getParameterValues")) {
                        return values;
                    }
                    // For sealAry {"S1/1", "S2/2"}, getParameterValues returns both entries while
                    // getParameter returns only "S1/1".
                    return values == null ? null : values[0];
                });
    }

    private static YardInspectionDomain page(YardInspectionController controller, Map<String, String[]> params) throws Exception {
        // No response object is passed; only the returned model is read.
        ModelAndView view = controller.handleRequest(request(params), null);
        return (YardInspectionDomain) view.getModel().get("yardInspectionDomain");
    }

    @Test
    void thePdaYardInspectionLogsInFindsAContainerAndSavesItsSealsDamageAndGrade() throws Exception {
        container("TSTU0000901", "F", "A1-02-02-1");
        // The controller is created outside the context, so all four services must be set before
        // the first handleRequest.
        YardInspectionController controller = new YardInspectionController();
        controller.setGateInspectionService(bean("gateInspectionService", GateInspectionService.class));
        controller.setYardInspectionService(bean("yardInspectionService", YardInspectionService.class));
        controller.setDamageContainerService(bean("damageContainerService", DamageContainerService.class));
        controller.setCommonComboDataService(bean("commonComboDataService", CommonComboDataService.class));

        Map<String, String[]> login = new HashMap<String, String[]>();
        login.put("ref", new String[] { "login" });
        login.put("userId", new String[] { "tos" });
        login.put("userPwd", new String[] { "tos" });
        // A valid login puts the user's name in userNm, while a wrong password puts "-2" there
        // instead. Compare the "-1" for an unknown user in the gate test.
        assertEquals("TOS Operator", page(controller, login).getUserNm());
        login.put("userPwd", new String[] { "wrong" });
        assertEquals("-2", page(controller, login).getUserNm());

        Map<String, String[]> search = new HashMap<String, String[]>();
        search.put("ref", new String[] { "searchCont" });
        search.put("userId", new String[] { "tos" });
        // A partial number is enough: "U0000901" finds the one seeded container, whose point "1"
        // comes from container().
        search.put("contNo", new String[] { "U0000901" });
        YardInspectionDomain found = page(controller, search);
        assertEquals(1, found.getContCnt());
        assertEquals("1", found.getYardDamageDomain().getCycContPoint());
        // A search with no match reports "searchErr" in resultMsg rather than an empty domain.
        search.put("contNo", new String[] { "NOSUCH" });
        assertEquals("searchErr", page(controller, search).getResultMsg());

        Map<String, String[]> save = new HashMap<String, String[]>();
        save.put("ref", new String[] { "save" });
        save.put("userId", new String[] { "tos" });
        save.put("contNo", new String[] { "TSTU0000901" });
        save.put("cycContPoint", new String[] { "1" });
        save.put("grade", new String[] { "2" });
        save.put("gradeCd", new String[] { "A" });
        // Each seal entry is "seal/number"; "S2/2" ends up in CYC_CONT_SEAL2, as checked below.
        // The damage entry is slash-separated, and its fourth field, HO, is what lands in
        // CYC_DMG_DAMAGE.
        save.put("sealAry", new String[] { "S1/1", "S2/2" });
        save.put("damageCdAry", new String[] { "O/L/U/HO/P/10/5/1/TSTU0000901/R/NEW" });
        save.put("damageNmAry", new String[] { "Hole" });
        assertEquals("success", page(controller, save).getResultMsg());
        assertEquals(2, bean("yardInspectionService", YardInspectionService.class).getYardContainerSealList("TSTU0000901", "1").size());
        assertEquals("HO", jdbc().queryForObject("SELECT CYC_DMG_DAMAGE FROM CYC_DAMAGE WHERE CYC_DMG_CONT_NO = 'TSTU0000901'", String.class));
        Map<String, Object> visit = jdbc().queryForMap("SELECT CYC_CONT_SEAL2, CYC_CONT_DAMAGE, CYC_CONT_CONTGRADE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000901'");
        assertEquals("S2", visit.get("CYC_CONT_SEAL2"));
        // The visit is flagged "D" once a damage row exists, and the grade column takes the grade
        // parameter "2", not gradeCd "A".
        assertEquals("D", visit.get("CYC_CONT_DAMAGE"));
        assertEquals("2", visit.get("CYC_CONT_CONTGRADE"));
        // One save writes two change-history rows for this container.
        assertEquals(2, jdbc().queryForObject("SELECT COUNT(*) FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TSTU0000901'", Integer.class));
    }

    @Test
    void theGateCheckerRecordsATrucksContainerAndTheOcrReadingFollows() throws Exception {
        GateInspectionService gate = bean("gateInspectionService", GateInspectionService.class);
        // An unknown user gives "-1", unlike the "-2" a wrong password gives at the PDA login.
        assertEquals("-1", gate.userLogin("nosuch", "x"));
        jdbc().update("INSERT INTO ETG_PREADVICE (ETG_PRE_REGONO, ETG_PRE_SEQ, ETG_PRE_CONTNO, ETG_PRE_IOMODE, ETG_PRE_ISO, ETG_PRE_STATUS, "
                + "ETG_PRE_OPERATOR, ETG_PRE_CLASS) VALUES ('TSTTRK', 1, 'TSTU0000902', 'I', '22G1', 'F', 'TRY', 'XX')");
        // Gate G09's OCR read names a different container, 999. The only link between the gate and
        // container 902 is the truck TSTTRK, shared with the pre-advice row above.
        jdbc().update("INSERT INTO CDG_OCR (CDG_OCR_GATE_NO, CDG_OCR_REGO_NO, CDG_OCR_CONT_NO1) VALUES ('G09', 'TSTTRK', 'TSTU0000999')");
        HashMap<String, String> lane = new HashMap<String, String>();
        lane.put("searchFlg", "cur");
        lane.put("gateNo", "G09");
        // With searchFlg "cur", the gate lookup resolves the truck at G09 and returns its
        // pre-advised container, 902, not the OCR reading.
        List<?> atGate = gate.getContainerList(lane);
        assertEquals("TSTU0000902", ((GateInspectionGateInDomain) atGate.get(0)).getEtgPreContno());

        // The Vec setters are parallel arrays holding one element per container on the truck; all
        // of them here have length 1, and the H/R/F/A/L arrays hold a single null.
        GateInspectionGateInDomain checked = new GateInspectionGateInDomain();
        checked.setEtgPreRegono("TSTTRK");
        checked.setGateNo("G09");
        checked.setUserId("tos");
        checked.setEtgPreContNoVec(new String[] { "TSTU0000902" });
        checked.setEtgPreIsoVec(new String[] { "22G1" });
        checked.setEtgPreContTypeVec(new String[] { "GP" });
        checked.setEtgPreStatusVec(new String[] { "F" });
        checked.setEtgPreThroughVec(new String[] { "" });
        checked.setEtgPrePosVec(new String[] { "F" });
        checked.setContECOVec(new String[] { "NONE" });
        checked.setEtgPreHVec(new String[1]);
        checked.setEtgPreRVec(new String[1]);
        checked.setEtgPreFVec(new String[1]);
        checked.setEtgPreAVec(new String[1]);
        checked.setEtgPreLVec(new String[1]);
        // As in the yard save, the part before the slash is the seal number, so ETG_PREG_OPERSEAL1
        // reads "SEALX".
        checked.setEtgPreSeal1Vec(new String[] { "SEALX/TSTU0000902" });
        checked.setEtgPreDamageCd1Vec(new String[] { "O/L/U/DT/P/5/5/1/TSTU0000902/R" });
        checked.setEtgPreDamageNm1Vec(new String[] { "Dent" });
        checked.setGroupGrade1("B");
        // The gate save returns 1 for the one container recorded.
        assertEquals(1, gate.setPDAGateMainSave(checked));
        Map<String, Object> record = jdbc().queryForMap("SELECT ETG_PREG_OPERSEAL1, ETG_PREG_DAMAGE, ETG_PREG_CONTGRADE, ETG_PREG_REGONO FROM ETG_PREGATE WHERE ETG_PREG_CONTNO = 'TSTU0000902'");
        assertEquals("SEALX", record.get("ETG_PREG_OPERSEAL1"));
        assertEquals("D", record.get("ETG_PREG_DAMAGE"));
        assertEquals("B", record.get("ETG_PREG_CONTGRADE"));
        HashMap<String, String> cont = new HashMap<String, String>();
        cont.put("contNo", "TSTU0000902");
        // The damage and seal lists come back as maps with camel-case keys, not as domain objects.
        assertEquals("DT", gate.getEtgPregateDamageList(cont).get(0).get("cycDmgDamage"));
        assertEquals("SEALX", gate.getEtgPregateSealList(cont).get(0).get("cycSealSealNo"));

        // After the update, gate G09's OCR reading shows the checked container 902 in place of the
        // misread 999.
        assertEquals(1, gate.updateOCRInfo(checked));
        HashMap<String, String> ocr = new HashMap<String, String>();
        ocr.put("gateNo", "G09");
        assertEquals("TSTU0000902", gate.getOCRContainerInfo(ocr).get("cdgOcrContNo1"));
    }

    @Test
    void aReeferIsPluggedInAndItsChangesAreRecorded() throws Exception {
        container("TSTU0000903", "F", "R1-02-01-1");
        // The reefer master row starts with job code PIW, which is what puts the container on the
        // "in" list below.
        jdbc().update("INSERT INTO CYR_MASTER (CYR_MAST_CONTNO, CYR_MAST_POINT, CYR_MAST_SEQ, CYR_MAST_JOBCODE, CYR_MAST_LOCATION, CYR_MAST_SETTEMP) "
                + "VALUES ('TSTU0000903', 1, 1, 'PIW', 'R1-02-01-1', '-20.0')");
        RefrigerationService reefers = bean("refrigerationService", RefrigerationService.class);
        // The arguments are the direction "in", block R1 and bay 02, matching the R1-02-01-1
        // location seeded above.
        List<?> toPlug = reefers.getRefrigerationList("in", "R1", "02");
        assertTrue(toPlug.stream().anyMatch(r -> "TSTU0000903".equals(((RefrigerationListDomain) r).getCyccontcontno())));

        RefrigerationDomain plug = new RefrigerationDomain();
        plug.setContNo("TSTU0000903");
        plug.setPoint("1");
        plug.setUserId("tos");
        plug.setSetlocation("R1-02-01-1");
        plug.setSettemp("-20.0");
        plug.setPlugtemp("-19.5");
        // A plug-in moves the job code to PIM, stores plugtemp -19.5 as the in-temperature, marks
        // the visit for reefer billing with "Y" and writes two change rows.
        assertEquals(1, reefers.setPlugSave(plug, "in"));
        assertEquals("PIM", jdbc().queryForObject("SELECT CYR_MAST_JOBCODE FROM CYR_MASTER WHERE CYR_MAST_CONTNO = 'TSTU0000903'", String.class));
        assertEquals("-19.5", jdbc().queryForObject("SELECT CYR_PIO_INTEMP FROM CYR_PLUGINOUT WHERE CYR_PIO_CONTNO = 'TSTU0000903'", String.class));
        assertEquals("Y", jdbc().queryForObject("SELECT CYC_CONT_RFBILLCHK FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000903'", String.class));
        assertEquals(2, jdbc().queryForObject("SELECT COUNT(*) FROM CYR_DATACHANGE WHERE CYR_DATA_CONTNO = 'TSTU0000903'", Integer.class));
        // a second plug-in finds no reefer waiting
        assertEquals(0, reefers.setPlugSave(plug, "in"));
        // Once the job code is PIM, the container no longer appears among reefers waiting to be
        // plugged in.
        assertTrue(reefers.getRefrigerationList("in", "R1", "02").stream().noneMatch(r -> "TSTU0000903".equals(((RefrigerationListDomain) r).getCyccontcontno())));
    }

    @Test
    void theEmptyHandlersJobFeedStartsAgainAfterItStopped() throws Exception {
        EmptyHandlerOrderListService feed = bean("emptyHandlerOrderListService", EmptyHandlerOrderListService.class);
        // toggle starts the feed thread and publishes it in the static
        // EmptyHandlerOrderListImpl.thread, where the test picks it up.
        feed.toggle();
        Thread first = EmptyHandlerOrderListImpl.thread;
        // no message broker runs here, so the feed stops at once
        first.join(5000);
        assertFalse(first.isAlive());
        feed.toggle();
        // After the first thread has ended, a second toggle starts a new thread instead of reusing
        // it.
        assertNotSame(first, EmptyHandlerOrderListImpl.thread);
    }

    @Test
    void aMachinesJobStopsAndWorkShifts() {
        MachineOperationService machines = bean("machineOperationService", MachineOperationService.class);
        // Two stops on the same vessel, voyage and machine get sequence numbers 1 and 2, so the
        // next number asked for below is "3".
        machines.insertMchWorkstop("TSTV", "0001", "GC01", "BR", "driver1", "tos");
        machines.insertMchWorkstop("TSTV", "0001", "GC01", "ML", "driver1", "tos");
        List<?> stops = machines.getMachineWorkstop("TSTV", "0001", "GC01");
        assertEquals(2, stops.size());
        // The first stop is stored with an interval of 30.
        assertEquals(30, jdbc().queryForObject("SELECT MCH_STOP_INTERVAL FROM MCH_WORKSTOP WHERE MCH_STOP_VESSEL = 'TSTV' AND MCH_STOP_SEQ = 1", Integer.class));
        HashMap<String, String> next = new HashMap<String, String>();
        next.put("vessel", "TSTV");
        next.put("voyage", "0001");
        next.put("machNo", "GC01");
        assertEquals("3", bean("hrMachinWorkStopDao", HrMachinWorkStopDao.class).getSeqNo(next));
        // The user group lookup for driver1 on GC01 reads existing data; nothing here inserts it.
        assertEquals("RDT", machines.getUserGroup("driver1", "GC01").get("usergroup"));

        HashMap<String, String> shift = new HashMap<String, String>();
        shift.put("machNo", "TSTM");
        shift.put("userId", "driver1");
        shift.put("tallyId", "tos");
        // Starting a shift reports "0" in rtnResult, and logging out then closes exactly one row,
        // leaving none open (no end date) for machine TSTM.
        assertEquals("0", machines.insertStartWorkTimeByTally(shift).get("rtnResult"));
        assertEquals(1, machines.updateMchEndWorkTimeByLogOut(shift));
        assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM MCH_WORKTIME WHERE MCH_WORK_MACHINE = 'TSTM' AND MCH_WORK_ENDDATE IS NULL", Integer.class));
    }

    @Test
    void theTallyClerksSealsGoToTheShipCheckAndTheVisit() throws Exception {
        container("TSTU0000904", "F", "A1-02-03-1");
        TallyService tally = bean("tallyService", TallyService.class);
        TallySealnoDomain seals = new TallySealnoDomain();
        seals.setVessel("TRY1");
        seals.setVoyage("0001");
        seals.setDisload("L");
        seals.setContno("TSTU0000904");
        seals.setPoint("1");
        seals.setSealno1("T1");
        seals.setUserid("tos");
        tally.updateSeal(seals);
        seals.setSealno1("T2");
        // A second update for the same vessel, voyage, direction and container replaces the seal
        // rather than adding a row, and it is also copied to the visit's CYC_CONT_SEAL1.
        tally.updateSeal(seals);
        List<TallySealnoDomain> read = tally.getListSealnoData("TRY1", "0001", "L", "TSTU0000904");
        assertEquals(1, read.size());
        assertEquals("T2", read.get(0).getSealno1());
        assertEquals("T2", jdbc().queryForObject("SELECT CYC_CONT_SEAL1 FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000904'", String.class));
        // The pool, truck and vessel lookups read reference data already in the database; this
        // test inserts none of it.
        assertEquals("POOL1", tally.getPoolname("GC01"));
        assertEquals(List.of("YT01", "YT02"), tally.getListYtnoForPool("POOL1"));
        assertTrue(tally.getListVesselData().stream().anyMatch(v -> "TRY1".equals(((CommonComboDataDomain) v).getCdCode())));
    }

    @Test
    void theSupervisorSeesABaysStacksAndTheEmptyHandlerCompletesAJob() {
        container("TSTU0000905", "M", "A1-09-02-3");
        PdaSupervisorService supervisor = bean("pdaSupervisorService", PdaSupervisorService.class);
        SupervisorDomain bay = new SupervisorDomain();
        bay.setBlock("A1");
        bay.setBay("09");
        // The third and fourth parts of the location A1-09-02-3 come back as row 2 and tier 3. The
        // maximum row of 6 comes from the bay's own setup, not from this container.
        List<SupervisorDomain> stacks = supervisor.getBayContainerList(bay);
        assertEquals(1, stacks.size());
        assertEquals(2, stacks.get(0).getRow());
        assertEquals(3, stacks.get(0).getTier());
        assertEquals(6, supervisor.getMaxRowTier(bay).getMaxRow());

        jdbc().update("INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS, JOB_ODR_LOCATION) "
                + "VALUES ('TST000000905', 'TSTU0000905', 1, 'MV', 'A', 'A1-09-02-3')");
        EmptyHandlerService handler = bean("emptyHandlerService", EmptyHandlerService.class);
        // Completing the open job order TST000000905 returns "OK" and moves the yard row to the
        // new location, A1-10-01-1.
        assertEquals("OK", handler.funJobcomplete("TSTU0000905", "", "A1", "10", "TC01", "driver1", "A1-10-01-1", "TEAM1", "TST000000905"));
        assertEquals("A1-10-01-1", jdbc().queryForObject("SELECT CYY_CONT_CLOCATION FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000905'", String.class));
        // The same call again finds the job already closed, so the second completion is refused.
        assertTrue(handler.funJobcomplete("TSTU0000905", "", "A1", "10", "TC01", "driver1", "A1-10-01-1", "TEAM1", "TST000000905").startsWith("No open job order"));
        assertTrue(handler.funLogin("TC01", "nosuch", "TEAM1").startsWith("No user"));
    }

    @Test
    void anEmptyContainersDamagesAreReplacedAndItsGradeChanged() throws Exception {
        container("TSTU0000906", "M", "A1-03-02-1");
        EmptyInspectionService empties = bean("emptyInspectionService", EmptyInspectionService.class);
        // As in the PDA search, the partial number "U0000906" is enough to find the container.
        assertTrue(empties.getContainerList("U0000906").contains("TSTU0000906"));
        EmptyInspectionDomain check = new EmptyInspectionDomain();
        check.setSelectcontno("TSTU0000906");
        check.setCyyContContno("TSTU0000906");
        check.setCyyContPoint("1");
        check.setUserId("tos");
        // Each damage is one line, and lines are split on CRLF, so this description yields two
        // damage rows and marks the visit "D".
        check.setDamageDescription("DT/L/1/10x5x1 \r\nHO/R/2/2x2x1");
        assertEquals(1, empties.setEmptyDamageSave(check));
        assertEquals(2, empties.getDamageDesc("TSTU0000906").size());
        assertEquals("D", jdbc().queryForObject("SELECT CYC_CONT_DAMAGE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000906'", String.class));
        check.setOldGrade("A");
        check.setGrade("C");
        assertEquals(1, empties.setEmptyGradeSave(check));
        assertEquals("C", jdbc().queryForObject("SELECT CYC_CONT_CONTGRADE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000906'", String.class));

        HashMap<String, Object> damaged = new HashMap<String, Object>();
        damaged.put("searchBlock", "A1");
        damaged.put("searchBay", "03");
        // contAry names another container, 999/1, yet 906 is still listed because it is damaged in
        // block A1, bay 03.
        damaged.put("contAry", new String[] { "TSTU0000999/1" });
        assertTrue(bean("repairService", RepairService.class).getRepairContainerList(damaged).stream()
                .anyMatch(c -> "TSTU0000906".equals(c.getCyyContContNo())));
        // MAX over no rows still returns one row holding NULL, so queryForObject gives null here
        // rather than throwing.
        assertNull(jdbc().queryForObject("SELECT MAX(CYC_DMG_SEQ) FROM CYC_DAMAGE WHERE CYC_DMG_CONT_NO = 'NOSUCH00000'", Integer.class));
    }
}
