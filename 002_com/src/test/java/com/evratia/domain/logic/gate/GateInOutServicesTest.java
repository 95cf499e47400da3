/*
 * Integration tests for pre-advice, truck gate in and out, COPINO monitoring and container damage,
 * run against the live server context and checked straight in the database. Tests fetch services
 * and DAOs by bean name, call them, and then query the tables those calls should have changed. The
 * truckOf helper builds the map records that doTruckIn and doTruckOut take for truck TRK491, and
 * removeTruck491 deletes what those calls leave behind for the TSTU000491 containers. Most tests
 * restore or delete their rows in finally blocks, because the database is the only state the tests
 * share.
 */
package com.evratia.domain.logic.gate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.gate.CopinoMonitoringDao;
import com.evratia.dao.gate.PreAdviceDao;
import com.evratia.dao.gate.TruckInOutDao;
import com.evratia.domain.gate.CopinoDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.logic.ondock.DamageContainerService;
import com.evratia.domain.ondock.CycDamageDomain;
import com.evratia.domain.ondock.DamageContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Gate in and out on the seed's truck TRK201 (pre-advised with TRGU0000201, a COPINO with error E01), the dented
 * empty TRGU0000202 and the import TRGU0000203 in the yard.
 */
class GateInOutServicesTest {

    /**
     * Returns the named bean from the server context, typed for the caller.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * A JdbcTemplate on the context's dataSource bean, built on each call.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Builds an inbound full pre-advice with fixed ISO, class, operator, vessel, voyage, port and
     * weight, so callers vary only the truck and the container.
     */
    private static PreAdviceDomain preAdvice(String regoNo, String contNo) {
        PreAdviceDomain p = new PreAdviceDomain();
        p.setEtgPreRegono(regoNo);
        p.setEtgPreContno(contNo);
        p.setEtgPreIomode("I");
        p.setEtgPreIso("22G1");
        p.setEtgPreClass("XX");
        p.setEtgPreStatus("F");
        p.setEtgPreOperator("TRY");
        p.setEtgPreVessel("TRY1");
        p.setEtgPreVoyage("0001");
        p.setEtgPreDischport("CNSHA");
        p.setEtgPreWeight("12000");
        return p;
    }

    @Test
    void aPreAdviceIsCheckedSavedWithItsEdiStatusAndFound() {
        PreAdviceService preAdvices = bean("preAdviceService", PreAdviceService.class);
        try {
            // Inserting the same pre-advice twice still returns OK, and the inquiry below finds a
            // single row, so the repeat does not add a duplicate.
            assertEquals("OK", preAdvices.insertPreAdvice(preAdvice("TRK209", "TSTU0000209"), "tos", "GATE"));
            assertEquals("OK", preAdvices.insertPreAdvice(preAdvice("TRK209", "TSTU0000209"), "tos", "GATE"));
            List<?> found = preAdvices.getPreAdviceInquiry("TSTU0000209", "TRK209", "I", "");
            assertEquals(1, found.size());
            assertEquals("22G1", ((PreAdviceDomain) found.get(0)).getEtgPreIso());
            // Each insert also writes one EDI status row keyed by container and truck, with
            // receiver TRYCT.
            assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM ETC_STATUS WHERE ETC_STAT_CONTNO = 'TSTU0000209' "
                    + "AND ETC_STAT_STATPARA = 'TRK209' AND ETC_STAT_RECVID = 'TRYCT'", Integer.class));
            // A container that is already in the yard is refused with a message naming it, instead
            // of OK.
            assertEquals("TRYU0000011 is in the yard already", preAdvices.insertPreAdvice(preAdvice("TRK209", "TRYU0000011"), "tos", "GATE"));
            // An unknown container gives an empty list, not null.
            assertTrue(preAdvices.getPreAdviceInquiry("NOSU0000000", "TRK209", "I", "").isEmpty());
            // no pre-advice yet, but on the loading list: made from it
            PreAdviceDomain fromList = (PreAdviceDomain) preAdvices.getPreAdviceInquiry("TRYU0000022", "", "I", "").get(0);
            assertEquals("OPA", fromList.getEtgPreOperator());
            // The record built from the loading list takes the list's operator and the send id
            // MANUAL000.
            assertEquals("MANUAL000", fromList.getEtgPreSendid());
        } finally {
            jdbc().update("DELETE FROM ETG_PREADVICE WHERE ETG_PRE_REGONO = 'TRK209'");
            jdbc().update("DELETE FROM ETC_STATUS WHERE ETC_STAT_STATPARA = 'TRK209'");
        }
    }

    @Test
    void deletingAPreAdvicesEdiStatusKeepsTheOtherTrucksRow() {
        try {
            // Two status rows share a container but differ in document number, mode and truck.
            for (String row : new String[] {"'TS210A', 'I', 'TRK210'", "'TS210B', 'O', 'TRK211'"}) {
                jdbc().update("INSERT INTO ETC_STATUS (ETC_STAT_EDOCNO, ETC_STAT_INOUT, ETC_STAT_STATPARA, ETC_STAT_EDOCID, ETC_STAT_CONTNO) "
                        + "VALUES (" + row + ", 'PREADV', 'TSTU0000210')");
            }
            bean("preAdviceDao", PreAdviceDao.class).deleteEdiStatus("TSTU0000210", "I", "TRK210");
            assertEquals(List.of("TS210B"), jdbc().queryForList("SELECT ETC_STAT_EDOCNO FROM ETC_STATUS WHERE ETC_STAT_CONTNO = 'TSTU0000210'",
                    String.class));
        } finally {
            jdbc().update("DELETE FROM ETC_STATUS WHERE ETC_STAT_CONTNO = 'TSTU0000210'");
        }
    }

    @Test
    void aTruckBringsAContainerInAndAnotherTakesOneOut() {
        TruckInOutDao truckInOut = bean("truckInOutDao", TruckInOutDao.class);
        HashMap<String, String> in = new HashMap<String, String>();
        // The record is a single caret-separated string whose fields are positional, so the empty
        // fields between carets must stay or every later field shifts; A1-03-03-1 is the slot the
        // job order is expected to use.
        in.put("vPREADVICE", "TRK208^I^TSTU0000208^CNSHA^CNSHA^KRPUS^^22G1^XX^F^GEN^GP^^^^^15000^SEAL208^^^^^TRY^TRY1^0001^^BKG208^^^^^^^^^A1-03-03-1"
                + "^^^^^^^^GATE00^^tos^TRUCKINOUT^TC01");
        // The READ call leaves the container out of the yard, because the first PROCESS call
        // succeeds and only the second PROCESS call is refused as already in the yard.
        in.put("vPROCESS", "READ");
        try {
            assertEquals("OK", truckInOut.doTruckInForInBound(in));
            in.put("vPROCESS", "PROCESS");
            assertEquals("OK", truckInOut.doTruckInForInBound(in));
            assertEquals("TSTU0000208 is in the yard already", truckInOut.doTruckInForInBound(in));
            // Gate in leaves the yard row in situation GIT and a GI job order at the slot given in
            // the record.
            assertEquals("GIT", jdbc().queryForObject("SELECT CYY_CONT_CSITUATION FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000208'",
                    String.class));
            assertEquals("A1-03-03-1", jdbc().queryForObject("SELECT JOB_ODR_LOCATION FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000208' "
                    + "AND JOB_ODR_JOBTYPE = 'GI'", String.class));

            HashMap<String, String> out = new HashMap<String, String>();
            // The outbound record carries only truck, mode and container.
            out.put("vPREADVICE", "TRK208^O^TSTU0000208");
            out.put("vPROCESS", "PROCESS");
            assertEquals("OK", truckInOut.doTruckInForOutBound(out));
            HashMap<String, String> leaving = new HashMap<String, String>();
            leaving.put("etgPreContno", "TSTU0000208");
            leaving.put("etgPreIomode", "O");
            TruckInOutService trucks = bean("truckInOutService", TruckInOutService.class);
            // doTruckOut takes a list of maps keyed like the pre-advice fields, along with the
            // gate and the user.
            assertEquals("OK", trucks.doTruckOut(new ArrayList<Object>(List.of(leaving)), "L02", "tos"));
            assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000208'", Integer.class));
            // The container row keeps the truck as its out rego after the yard row is gone.
            assertEquals("TRK208", jdbc().queryForObject("SELECT CYC_CONT_OUTREGO FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000208'",
                    String.class));
            // A second gate out of the same box fails, because the first one removed its yard row.
            assertEquals("TSTU0000208 is not in the yard", trucks.doTruckOut(new ArrayList<Object>(List.of(leaving)), "L02", "tos"));
        } finally {
            jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000208'");
            jdbc().update("DELETE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000208'");
            jdbc().update("DELETE FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000208'");
        }
    }

    // a truck of two pre-advised 20' exports of TRY1 0001 to CNSHA (the yard plan 1: B1 bays 01-05, crane TC02)

    private static ArrayList<Object> truckOf(String ioMode, String... contNos) {
        // Each container becomes its own map on truck TRK491 with the same voyage and port, so a
        // caller moves a box to another truck by overwriting etgPreRegono afterwards.
        ArrayList<Object> boxes = new ArrayList<Object>();
        for (String contNo : contNos) {
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("etgPreRegono", "TRK491");
            m.put("etgPreContno", contNo);
            m.put("etgPreIomode", ioMode);
            m.put("etgPreIso", "22G1");
            m.put("etgPreClass", "XX");
            m.put("etgPreConttype", "GP");
            m.put("etgPreOperator", "TRY");
            m.put("etgPreVessel", "TRY1");
            m.put("etgPreVoyage", "0001");
            m.put("etgPreDischport", "CNSHA");
            boxes.add(m);
        }
        return boxes;
    }

    private static void removeTruck491() {
        // Each list entry holds the table name together with the column to match, so one statement
        // template serves all three tables.
        for (String table : List.of("CYY_CONTAINER WHERE CYY_CONT_CONTNO", "CYC_CONTAINER WHERE CYC_CONT_CONTNO",
                "JOB_ORDER_LIST WHERE JOB_ODR_CONTNO")) {
            // LIKE on the prefix TSTU000491 matches the TSTU0004911 to TSTU0004914 boxes,
            // whichever truck they were on.
            jdbc().update("DELETE FROM " + table + " LIKE 'TSTU000491%'");
        }
        jdbc().update("DELETE FROM ETG_PREADVICE WHERE ETG_PRE_REGONO = 'TRK491'");
        jdbc().update("DELETE FROM ETC_STATUS WHERE ETC_STAT_STATPARA = 'TRK491'");
    }

    @Test
    void aTruckIsPreAdvisedWithTwoContainers() {
        PreAdviceService preAdvices = bean("preAdviceService", PreAdviceService.class);
        try {
            assertEquals("OK", preAdvices.insertPreAdvice(preAdvice("TRK491", "TSTU0004911"), "tos", "GATE"));
            assertEquals("OK", preAdvices.insertPreAdvice(preAdvice("TRK491", "TSTU0004912"), "tos", "GATE"));
            // An empty container number lists every in-mode advice of the truck; the two inserts
            // stay separate rows.
            assertEquals(2, preAdvices.getPreAdviceInquiry("", "TRK491", "I", "").size());
        } finally {
            removeTruck491();
        }
    }

    @Test
    void aTrucksContainersGetTheirYardPlaceAndCraneAtGateIn() {
        try {
            // doTruckIn returns a map, and its errMsg entry holds either OK or the refusal text.
            assertEquals("OK", bean("truckInOutService", TruckInOutService.class).doTruckIn(truckOf("I", "TSTU0004911", "TSTU0004912"), "tos")
                    .get("errMsg"));
            List<String> jobs = jdbc().queryForList("SELECT CONCAT(JOB_ODR_LOCATION, ' ', JOB_ODR_ARMGC) FROM JOB_ORDER_LIST "
                    + "WHERE JOB_ODR_REGONO = 'TRK491' AND JOB_ODR_JOBTYPE = 'GI'", String.class);
            assertEquals(2, jobs.size());
            // Every GI job's location and crane must fit the plan's pattern and crane TC02; the
            // list is printed if the check fails.
            assertTrue(jobs.stream().allMatch(j -> j.matches("B1-0[1-5]-0[1-4]-[1-5] TC02")), jobs.toString());
        } finally {
            removeTruck491();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void twoContainersOfATruckAndOneOfTheNextTruckGetThreeSlots() {
        TruckInOutService trucks = bean("truckInOutService", TruckInOutService.class);
        // Same box data on a second truck, TRK492, made by overwriting the rego in the helper's
        // map.
        ArrayList<Object> next = truckOf("I", "TSTU0004913");
        ((HashMap<String, String>) next.get(0)).put("etgPreRegono", "TRK492");
        try {
            assertEquals("OK", trucks.doTruckIn(truckOf("I", "TSTU0004911", "TSTU0004912"), "tos").get("errMsg"));
            assertEquals("OK", trucks.doTruckIn(next, "tos").get("errMsg"));
            List<String> slots = jdbc().queryForList("SELECT CYY_CONT_PLOCATION FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO LIKE 'TSTU000491%'",
                    String.class);
            // Planned locations are compared as a set, so two boxes given the same slot would
            // bring the count below 3.
            assertEquals(3, new HashSet<String>(slots).size(), slots.toString());
        } finally {
            removeTruck491();
        }
    }

    @Test
    void aTruckTakesAContainerOutOnDirectDelivery() {
        // The box already sits in the yard with no truck on its yard row.
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_CLASS, CYC_CONT_STATUS, "
                + "CYC_CONT_OPERATOR, CYC_CONT_INDATE, CYC_CONT_INTIME) VALUES ('TSTU0004914', 1, '22G1', 'II', 'F', 'TRY', '20240110', '090000')");
        jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLASS, CYY_CONT_STATUS, "
                + "CYY_CONT_OPERATOR, CYY_CONT_CLOCATION, CYY_CONT_CSITUATION) VALUES ('TSTU0004914', 1, '22G1', 'II', 'F', 'TRY', 'A1-01-05-1', 'Y')");
        try {
            // Mode DD attaches the existing yard box to the truck, and the yard row then names
            // TRK491.
            assertEquals("OK", bean("truckInOutService", TruckInOutService.class).doTruckIn(truckOf("DD", "TSTU0004914"), "tos").get("errMsg"));
            assertEquals("TRK491", jdbc().queryForObject("SELECT CYY_CONT_REGONO FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0004914'",
                    String.class));
        } finally {
            removeTruck491();
        }
    }

    @Test
    void aTruckWhoseContainersAreInTheYardIsRefusedUntilItsGateOut() {
        TruckInOutService trucks = bean("truckInOutService", TruckInOutService.class);
        try {
            assertEquals("OK", trucks.doTruckIn(truckOf("I", "TSTU0004911"), "tos").get("errMsg"));
            // While TRK491 still has a box in the yard, its next gate in is refused and no
            // container row is written for the new box.
            assertEquals("The container is already in the container yard.", trucks.doTruckIn(truckOf("I", "TSTU0004913"), "tos").get("errMsg"));
            assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0004913'", Integer.class));
            // Once that box has gone out, the truck no longer counts as in the yard.
            assertEquals("OK", trucks.doTruckOut(truckOf("O", "TSTU0004911"), "L02", "tos"));
            assertFalse(bean("truckInOutDao", TruckInOutDao.class).isRegoInYard("TRK491"));
        } finally {
            removeTruck491();
        }
    }

    @Test
    void copinoMessagesAreListedWithTheirErrorsAndSentAgain() {
        CopinoMonitoringService copino = bean("copinoMonitoringService", CopinoMonitoringService.class);
        // Listing by container number alone returns a row that includes truck, ISO and the
        // combined error string.
        CopinoDomain key = new CopinoDomain();
        key.setEtcStContno("TRGU0000201");
        List<?> listed = copino.getListCopinoByArgs(key);
        assertEquals(1, listed.size());
        CopinoDomain row = (CopinoDomain) listed.get(0);
        assertEquals("TRK201", row.getRegoNo());
        assertEquals("22G1", row.getISO());
        assertEquals("E01", row.getAllerror());
        // Codes are passed joined with a plus sign; for E01+E99 one entry comes back.
        assertEquals(1, copino.getAllErrorList("E01+E99").size());
        HashMap<String, String> errors = new HashMap<String, String>();
        errors.put("fileName", "COPINO0201.edi");
        errors.put("errCode", "E01");
        // The error log is looked up by file name and error code together.
        assertEquals("Unknown container size", copino.getCopinoErrorLog(errors).get(0).getErrorMsg());
        assertEquals(List.of("CP0201"), copino.getCyGateInInfo("TRGU0000201", "TRK201").getRefno());
        // A container paired with a truck it never came on returns null, not an empty object.
        assertNull(copino.getCyGateInInfo("TRGU0000201", "TRK999"));
        // MariaDB hands no cursor back: the procedure runs, the list stays empty
        assertTrue(bean("copinoMonitoringDao", CopinoMonitoringDao.class).getListCopino().isEmpty());
        try {
            // A resend sets the status row's received flag to Y; an unknown file name answers NOT
            // FOUND instead of throwing.
            assertEquals("OK", copino.doCopinoResend("20240110", "COPINO0201.edi"));
            assertEquals("Y", jdbc().queryForObject("SELECT ETC_STAT_RVFLAG FROM ETC_STATUS WHERE ETC_STAT_EDOCNO = 'CP0201'", String.class));
            assertEquals("NOT FOUND", copino.doCopinoResend("20240110", "NOFILE.edi"));
        } finally {
            // Puts back both flags that the resend may have changed.
            jdbc().update("UPDATE ETC_STATUS SET ETC_STAT_RVFLAG = NULL, ETC_STAT_PRCSSTAT = 'Y' WHERE ETC_STAT_EDOCNO = 'CP0201'");
        }
    }

    @Test
    void aDamageIsAddedListedPrintedAndRemovedWithTheContainersFlag() throws Exception {
        DamageContainerService damages = bean("damageContainerService", DamageContainerService.class);
        // Each damage is one map giving part, damage code, grade and check area.
        HashMap<String, Object> dmg = new HashMap<String, Object>();
        dmg.put("contNo", "TRGU0000203");
        dmg.put("part1", "R");
        dmg.put("damage", "HO");
        dmg.put("grade", "B");
        dmg.put("chkArea", "G");
        dmg.put("userId", "tos");
        try {
            assertTrue(damages.insertCycDamage(new ArrayList<Object>(List.of(dmg))).isSuccess());
            // Adding a damage sets the container's damage flag to D.
            assertEquals("D", jdbc().queryForObject("SELECT CYC_CONT_DAMAGE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TRGU0000203'",
                    String.class));
            HashMap<String, Object> key = new HashMap<String, Object>();
            key.put("contNo", "TRGU0000203");
            // Damages are listed by container and point.
            key.put("point", 1);
            List<CycDamageDomain> listed = damages.selectCycDamage(new ArrayList<Object>(List.of(key)));
            assertEquals(1, listed.size());
            assertEquals("HO", listed.get(0).getDamage());
            HashMap<String, Object> manage = new HashMap<String, Object>();
            manage.put("option", "Manage");
            // The Manage option takes comma-separated locations; the assertion also fixes the
            // order, with the new damage first and then the dented empty.
            manage.put("multiLocation", "A1-01-04,A1-02-03");
            List<DamageContainerDomain> yard = damages.selectDamageContainer(new ArrayList<Object>(List.of(manage)));
            assertEquals(List.of("TRGU0000203", "TRGU0000202"), yard.stream().map(DamageContainerDomain::getContNo)
                    .collect(java.util.stream.Collectors.toList()));
            HashMap<String, Object> eir = new HashMap<String, Object>();
            // The EIR keys here are lower-case contno with point as a string, unlike contNo and an
            // integer point elsewhere.
            eir.put("contno", "TRGU0000203");
            eir.put("point", "1");
            eir.put("chkArea", "G");
            eir.put("userId", "tos");
            String xml = damages.getEirContainerInfoPnc(eir);
            assertTrue(xml.contains("<DAMAGE>HO</DAMAGE>"), xml);
            assertTrue(xml.contains("TRGU0000203"), xml);

            // Removal reuses the listing key and adds seq 1, the sequence of the damage just
            // added.
            HashMap<String, Object> remove = new HashMap<String, Object>(key);
            remove.put("seq", 1);
            assertTrue(damages.deleteCycDamage(new ArrayList<Object>(List.of(remove))).isSuccess());
            assertEquals("", jdbc().queryForObject("SELECT NVL(CYC_CONT_DAMAGE, '') FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TRGU0000203'",
                    String.class));
            // A container with no CYC_CONTAINER row is refused.
            assertFalse(damages.insertCycDamage(new ArrayList<Object>(List.of(new HashMap<String, Object>(java.util.Map.of("contNo",
                    "NOSU0000000"))))).isSuccess());
            // refused before it wrote anything: its transaction is not left open on the thread
            assertFalse(TransactionSynchronizationManager.isActualTransactionActive());
        } finally {
            // Cleanup also resets the grade to A and deletes the container's CYC_DATACHANGE rows.
            jdbc().update("DELETE FROM CYC_DAMAGE WHERE CYC_DMG_CONT_NO = 'TRGU0000203'");
            jdbc().update("UPDATE CYC_CONTAINER SET CYC_CONT_DAMAGE = NULL, CYC_CONT_CONTGRADE = 'A' WHERE CYC_CONT_CONTNO = 'TRGU0000203'");
            jdbc().update("DELETE FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TRGU0000203'");
        }
    }
}
