/*
 * Integration tests that look up Spring beans through TosServerContext and drive the ship utility
 * services against the live database, with a JdbcTemplate over the "dataSource" bean to plant and
 * read back rows. The first test only reads seed data of call TRY1 0001 and the code tables. Every
 * other test works on vessel TSHP, voyage 0001 and container numbers starting TSHU. Each of those
 * calls clean() first and again in finally, so it starts without leftovers and leaves the shared
 * database as it found it. The helpers visit, cll and plan insert fixture rows with fixed column
 * values, and one and count read single values back to check what a service wrote.
 */
package com.evratia.rmi.domain.logic.shiputility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.shiputility.BillOperClassChangeDao;
import com.evratia.domain.logic.shiputility.BillOperClassChangeService;
import com.evratia.rmi.dao.shiputility.CllLoadingCrossCheckDao;
import com.evratia.domain.shiputility.BillOperClassChangeDomain;
import com.evratia.rmi.domain.ship.MovinsStowageDomain;
import com.evratia.rmi.domain.shiputility.CllLoadingCrossCheckDomain;
import com.evratia.rmi.domain.shiputility.ColdltManagementDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The ship utility services: the common one on the seed's call TRY1 0001, the families on call TSHP 0001 of their own. */
class ShipUtilityServicesTest {

    /**
     * Every service, DAO and the data source in these tests comes through this lookup by bean name
     * and type, so a renamed bean makes the test fail at lookup rather than at an assertion.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * A new JdbcTemplate is built on each call over the same "dataSource" bean the services use,
     * so fixture SQL and service SQL see the same database; the helpers can call this freely
     * because they keep no template between calls.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Returns a fresh DataDomain holding only vessel and voyage; tests then set mode, operator,
     * class code or flags on it, and because each call makes a new object, settings on one never
     * reach another.
     */
    private static DataDomain call(String vessel, String voyage) {
        DataDomain call = new DataDomain();
        call.setVessel(vessel);
        call.setVoyage(voyage);
        return call;
    }

    /**
     * Writes nothing and runs no clean-up, since it relies only on seed rows; a change to the seed
     * data for TRY1 0001, port KRPUS, ISO key "45", prefix TRYU or containers TRYU0000011 and
     * TRYU0000055 breaks it.
     */
    @Test
    void aCallsPlanConfirmStowageCodesAndContainers() {
        ShipUtilityCommonService common = bean("shipUtilityCommonService", ShipUtilityCommonService.class);
        DataDomain call = call("TRY1", "0001");
        call.setMode("BAPLIE");
        assertEquals("N", common.getPlanConfirm(call));
        // The same DataDomain is reused with only its mode changed, and both modes are expected to
        // give "N" for the seed call.
        call.setMode("COLDLT");
        assertEquals("N", common.getPlanConfirm(call));
        // A vessel with no header row gives null rather than "N", so callers of getPlanConfirm
        // must check for null before comparing.
        assertNull(common.getPlanConfirm(call("NOSUCH", "0001")));
        // This still runs with mode COLDLT left set on the reused object, and the seed call is
        // expected to have no duplicates.
        assertTrue(common.getListListDuplication(call).isEmpty());
        assertEquals("D", common.getListVspStowage("TRY1").get(0).getVspStowDh());
        // getCountCdgPort works as an existence check: 1 for a port in the code table, 0 for an
        // unknown one.
        assertEquals(1, common.getCountCdgPort("KRPUS"));
        assertEquals(0, common.getCountCdgPort("XXXXX"));
        // The key "45" is expected to resolve to the single ISO code "45G1" held in the seed code
        // table.
        assertEquals("45G1", common.getCdcTypeIso("45"));
        // anyMatch is used so the list's size and order do not matter, only that the pair 22R1
        // with RF is present.
        assertTrue(common.getListCdcIsoType().stream().anyMatch(d -> "22R1".equals(d.getIso()) && "RF".equals(d.getType())));
        // Unlike the check above, this reads index 0, so it depends on TRYU being the first prefix
        // row returned.
        assertEquals("TRYU", common.getListCdcPrefixIso().get(0).getCdcPisoPrefix());
        assertEquals(1, common.getCountVspShipWorkStart(call));
        // getContainerExist returns the container's yard location and its in-terminal flag, which
        // is "N" for TRYU0000055; an unknown number gives null, not an empty object.
        assertEquals("A1-01-01-1", common.getContainerExist("TRYU0000011").getLocation());
        assertEquals("N", common.getContainerExist("TRYU0000055").getInTerminal());
        assertNull(common.getContainerExist("NOSUCH00000"));
    }

    // ---------------------------------------------------------------------------------------------
    // the ship utility families on a call of their own (vessel TSHP, voyage 0001, containers TSHU00000nn),
    // written here and removed after each test
    // ---------------------------------------------------------------------------------------------

    private static final String V = "TSHP";
    /**
     * V and VOY feed the service calls and domain objects, but clean() and the fixture SQL spell
     * out 'TSHP' and '0001' literally, so changing these constants means changing those strings
     * too.
     */
    private static final String VOY = "0001";

    /**
     * Deletes what the writing tests can leave behind: rows matched by vessel TSHP in the call
     * tables, rows matched by a TSHU container number in the container tables, and yard block X9.
     * Matching on vessel alone also removes the rows tests add on voyages 0000 and 0002. Run
     * before a test, it removes leftovers of an aborted run that would upset the counts; run in
     * finally, it cleans up even when an assertion fails.
     */
    private static void clean() {
        JdbcTemplate j = jdbc();
        // The OR also catches plan rows of TSHU containers filed under any other vessel.
        j.update("DELETE FROM VSP_SHIP WHERE VSP_SHP_VESSEL = 'TSHP' OR VSP_SHP_CONTNO LIKE 'TSHU%'");
        j.update("DELETE FROM ETV_CBAP WHERE ETV_CBAP_VESSEL = 'TSHP' OR ETV_CBAP_CONTNO LIKE 'TSHU%'");
        j.update("DELETE FROM ETV_BAPLIE WHERE ETV_BAPL_VESSEL = 'TSHP'");
        // Loading list rows are matched by vessel or by container, which covers the extra voyage
        // 0002 row of the duplicate check.
        j.update("DELETE FROM ETV_CCLL WHERE ETV_CCLL_VESSEL = 'TSHP' OR ETV_CCLL_CONTNO LIKE 'TSHU%'");
        j.update("DELETE FROM ETV_COLDLT WHERE ETV_COLD_VESSEL = 'TSHP'");
        // The change log rows written by class, handling and port changes are removed here, so the
        // one() reads of ETV_COLDLT_CHANGE see at most the row of the current test.
        j.update("DELETE FROM ETV_COLDLT_CHANGE WHERE ETV_CCHG_VESSEL = 'TSHP' OR ETV_CCHG_CONTNO LIKE 'TSHU%'");
        j.update("DELETE FROM ETV_MOVINS WHERE ETV_MOVI_VESSEL = 'TSHP'");
        j.update("DELETE FROM ETV_CMOV WHERE ETV_CMOV_VESSEL = 'TSHP'");
        // The job queue row planted by the plan job test is keyed only by vessel.
        j.update("DELETE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_VESSEL = 'TSHP'");
        // The container tables have no vessel column in these deletes, so only the TSHU prefix
        // isolates test rows from seed containers such as TRYU ones.
        j.update("DELETE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO LIKE 'TSHU%'");
        j.update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO LIKE 'TSHU%'");
        j.update("DELETE FROM CYC_REHANDLE WHERE CYC_REHD_CONTNO LIKE 'TSHU%'");
        // Data change rows are removed by container, which keeps the MAX(CYC_DATA_SEQ) check of
        // the cross check test starting from an empty log.
        j.update("DELETE FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO LIKE 'TSHU%'");
        // Block X9 is planted by the cross check test and matched by block name only.
        j.update("DELETE FROM CDY_YBLK WHERE CDY_YBLK_BLOCK = 'X9'");
    }

    /** A container's visit going out on TSHP 0001 (class, operator, port), in the yard when a location is given. */
    private static void visit(String contNo, String cls, String operator, String pod, String location) {
        // Writes point 1 with ISO 22G1, type GP, status F, an empty in-vessel, out-vessel TSHP
        // 0001, gross weight 20000 and seal S1; only number, class, operator and discharge port
        // vary, so cross checks can compare these against the loading list row.
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_CLASS, CYC_CONT_CONTTYPE,"
                + " CYC_CONT_STATUS, CYC_CONT_OPERATOR, CYC_CONT_DISCHPORT, CYC_CONT_INVESSEL, CYC_CONT_OUTVESSEL, CYC_CONT_OUTVOYAGE,"
                + " CYC_CONT_INDATE, CYC_CONT_INTIME, CYC_CONT_PWEIGHT, CYC_CONT_SEAL1) VALUES (?, 1, '22G1', ?, 'GP', 'F', ?, ?, '',"
                + " 'TSHP', '0001', '20240101', '100000', 20000, 'S1')", contNo, cls, operator, pod);
        // With a null location only the visit row exists and the container counts as not in the
        // yard. With a location, a CYY row at point 1 with situation 'Y' is added, which the
        // in-yard and in-terminal queries pick up.
        if (location != null) {
            jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLASS, CYY_CONT_OUTVESSEL,"
                    + " CYY_CONT_OUTVOYAGE, CYY_CONT_CLOCATION, CYY_CONT_CSITUATION) VALUES (?, 1, '22G1', ?, 'TSHP', '0001', ?, 'Y')",
                    contNo, cls, location);
        }
    }

    /** A loading list row of TSHP 0001. */
    private static void cll(String contNo, String cls, String operator, String pod, String seal) {
        // Both discharge and destination port take pod. The gross weight is fixed at 21000 and the
        // seal is passed in, while visit() writes 20000 and S1, so the list and the visit differ
        // in weight and seal whenever both are written.
        jdbc().update("INSERT INTO ETV_CCLL (ETV_CCLL_VESSEL, ETV_CCLL_VOYAGE, ETV_CCLL_CONTNO, ETV_CCLL_VSLOPER, ETV_CCLL_CONTISO,"
                + " ETV_CCLL_FULLEMPT, ETV_CCLL_CLASS, ETV_CCLL_CONTTYPE, ETV_CCLL_DCHGPORT, ETV_CCLL_DESTPORT, ETV_CCLL_GROSWGHT,"
                + " ETV_CCLL_SEALNO) VALUES ('TSHP', '0001', ?, ?, '22G1', 'F', ?, 'GP', ?, ?, 21000, ?)",
                contNo, operator, cls, pod, pod, seal);
    }

    /** A ship plan row of TSHP 0001. */
    private static void plan(String contNo, String disLoad, String cls, String stowage, String status, String queue) {
        // ISO 22R1, type RF, full, operator TRY and port KRPUS are fixed. The completion date and
        // time are set only when status is "C" and are null otherwise; the billing test's period
        // query finds its moves through those stamps.
        jdbc().update("INSERT INTO VSP_SHIP (VSP_SHP_VESSEL, VSP_SHP_VOYAGE, VSP_SHP_CONTNO, VSP_SHP_DISLOAD, VSP_SHP_POINT,"
                + " VSP_SHP_STOWAGE, VSP_SHP_ISO, VSP_SHP_CLASS, VSP_SHP_CONTTYPE, VSP_SHP_FM, VSP_SHP_OPERATOR, VSP_SHP_DISCHPORT,"
                + " VSP_SHP_STATUS, VSP_SHP_QUEUENAME, VSP_SHP_COMPDATE, VSP_SHP_COMPTIME) VALUES ('TSHP', '0001', ?, ?, 1, ?, '22R1', ?,"
                + " 'RF', 'F', 'TRY', 'KRPUS', ?, ?, ?, ?)", contNo, disLoad, stowage, cls, status, queue,
                "C".equals(status) ? "20240105" : null, "C".equals(status) ? "101500" : null);
    }

    /**
     * queryForObject throws when the query returns no row or more than one, so every use must
     * match exactly one row; a null column comes back as null.
     */
    private static String one(String sql, Object... args) {
        return jdbc().queryForObject(sql, String.class, args);
    }

    /**
     * COUNT(*) always yields one row, so this never hits the empty-result case, and the Integer is
     * unboxed to int for assertEquals.
     */
    private static int count(String sql, Object... args) {
        return jdbc().queryForObject(sql, Integer.class, args);
    }

    /**
     * Builds a bay plan container of TSHP 0001 with fixed ISO, operator, ports, weight and
     * commodity; only number, class and stowage vary. Next vessel and voyage are TRY1 0001, the
     * values the inbound next check is expected to show.
     */
    private static EtvBaplieContDomain bapl(String contNo, String cls, String stowage) {
        EtvBaplieContDomain b = new EtvBaplieContDomain();
        b.setEtvCbapVessel(V);
        b.setEtvCbapVoyage(VOY);
        b.setEtvCbapContno(contNo);
        b.setEtvCbapContiso("22G1");
        b.setEtvCbapFullempt("F");
        b.setEtvCbapClass(cls);
        b.setEtvCbapOperator("TRY");
        b.setEtvCbapLoadport("CNSHA");
        b.setEtvCbapDchgport("KRPUS");
        b.setEtvCbapDestport("KRPUS");
        b.setEtvCbapContstwg(stowage);
        b.setEtvCbapGroswght("20000");
        b.setEtvCbapContcomm("GEN");
        b.setEtvCbapNextvessel("TRY1");
        b.setEtvCbapNextvoyage("0001");
        return b;
    }

    @Test
    void theBayPlanIsManagedListedAndItsTranshipmentsShown() throws Exception {
        // Cleaning first matters here because the header count below must be exactly 1.
        clean();
        try {
            BayPlanManagementService bay = bean("bayPlanManagementService", BayPlanManagementService.class);
            DataDomain call = call(V, VOY);
            call.setOperator("TRY");
            bay.updateBaplieParent(call);
            // Calling the parent update twice and then counting one header row checks that it
            // updates an existing header instead of adding a second one.
            bay.updateBaplieParent(call);
            assertEquals(1, count("SELECT COUNT(*) FROM ETV_BAPLIE WHERE ETV_BAPL_VESSEL = 'TSHP'"));
            // The service takes an ArrayList, so each List.of is copied into one; after this each
            // container is expected to have a discharge plan row with plan state B.
            bay.updateBaplie(new ArrayList<>(List.of(bapl("TSHU0000001", "TI", "010082"), bapl("TSHU0000002", "II", "010084"))));
            // a discharge row each, of plan state B (from the bay plan)
            assertEquals("B", one("SELECT VSP_SHP_PLANST FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000001' AND VSP_SHP_DISLOAD = 'D'"));
            // Re-sending TSHU0000002 with a changed discharge port is expected to rewrite both the
            // bay plan row and its ship plan row in place; the size check of 2 further down shows
            // no row is added.
            EtvBaplieContDomain changed = bapl("TSHU0000002", "II", "010084");
            changed.setEtvCbapDchgport("JPTYO");
            bay.updateBaplie(new ArrayList<>(List.of(changed)));
            assertEquals("JPTYO", one("SELECT ETV_CBAP_DCHGPORT FROM ETV_CBAP WHERE ETV_CBAP_CONTNO = 'TSHU0000002'"));
            assertEquals("JPTYO", one("SELECT VSP_SHP_DISCHPORT FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000002'"));
            assertEquals(2, bay.getListEtvBaplieCont(call).size());
            // The plan state is looked up by the container number held in a bay plan domain
            // object; the other fields of that object match the stored row.
            assertEquals("B", bay.selectVspShpPlanstByContno(bapl("TSHU0000001", "TI", "010082")).getVspShpPlanst());

            BaplieListService list = bean("baplieListService", BaplieListService.class);
            DataDomain ti = call(V, VOY);
            ti.setClassCode("TI");
            // With class code TI set, only the TI container comes back; the II container is
            // filtered out.
            assertEquals(List.of("TSHU0000001"), list.getListEtvBaplieCont(ti).stream().map(EtvBaplieContDomain::getEtvCbapContno).toList());
            assertEquals(2, list.getListEtvBaplieContSummary(call).size());
            // An unknown vessel gives an empty list, not null.
            assertTrue(list.getListEtvBaplieCont(call("NOSUCH", VOY)).isEmpty());

            // the transhipment goes on TRY1 0001
            ArrayList<EtvBaplieContDomain> next = bean("inboundNextService", InboundNextService.class).getListInboundNext(call);
            assertEquals(1, next.size());
            assertEquals("TRY1", next.get(0).getEtvCbapNextvessel());

            // deleteBaplie removes one container by number; deleteBaplieAll then clears the rest
            // of the call and is expected to remove the ship plan rows made from the bay plan as
            // well.
            bay.deleteBaplie(new ArrayList<>(List.of(bapl("TSHU0000002", "II", "010084"))));
            assertEquals(0, count("SELECT COUNT(*) FROM ETV_CBAP WHERE ETV_CBAP_CONTNO = 'TSHU0000002'"));
            bay.deleteBaplieAll(call);
            assertEquals(0, count("SELECT COUNT(*) FROM ETV_CBAP WHERE ETV_CBAP_VESSEL = 'TSHP'"));
            assertEquals(0, count("SELECT COUNT(*) FROM VSP_SHIP WHERE VSP_SHP_VESSEL = 'TSHP'"));
        } finally {
            clean();
        }
    }

    @Test
    void transhipmentsAreReplacedAndThroughCargoChangesPort() throws Exception {
        // clean() runs first so the one() reads below see only this test's rows for TSHU0000001
        // and TSHU0000003.
        clean();
        try {
            bean("bayPlanManagementService", BayPlanManagementService.class)
                    .updateBaplie(new ArrayList<>(List.of(bapl("TSHU0000001", "TI", "010082"), bapl("TSHU0000003", "OT", "010086"))));
            // A discharge plan row for TSHU0000003 with port KRPUS is written directly; the
            // through cargo list and the port change below are read against it.
            jdbc().update("INSERT INTO VSP_SHIP (VSP_SHP_VESSEL, VSP_SHP_VOYAGE, VSP_SHP_CONTNO, VSP_SHP_DISLOAD, VSP_SHP_STOWAGE, VSP_SHP_CLASS,"
                    + " VSP_SHP_DISCHPORT) VALUES ('TSHP', '0001', 'TSHU0000003', 'D', '010086', 'OT', 'KRPUS')");
            TsReplacementService ts = bean("tsReplacementService", TsReplacementService.class);
            DataDomain call = call(V, VOY);
            // Of the TI and OT bay plan rows, only the TI container is expected on the replacement
            // list.
            assertEquals(List.of("TSHU0000001"), ts.getListTsReplacement(call).stream().map(VspShipDomain::getVspShpContno).toList());
            assertEquals(1, ts.getListTsReplacementSummary(call).size());
            DataDomain tl = call(V, VOY);
            tl.setContNo("TSHU0000001");
            tl.setClassCode("TL");
            tl.setOperator("TRY");
            tl.setCycDataUserid("tester");
            // Changing the class to TL is expected to update the discharge plan row and the bay
            // plan row, and to log one change row coded CSCHG.
            ts.updateTsReplacement(new ArrayList<>(List.of(tl)));
            assertEquals("TL", one("SELECT VSP_SHP_CLASS FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000001' AND VSP_SHP_DISLOAD = 'D'"));
            assertEquals("TL", one("SELECT ETV_CBAP_CLASS FROM ETV_CBAP WHERE ETV_CBAP_CONTNO = 'TSHU0000001'"));
            assertEquals("CSCHG", one("SELECT ETV_CCHG_CODE FROM ETV_COLDLT_CHANGE WHERE ETV_CCHG_CONTNO = 'TSHU0000001'"));
            tl.setClassCode("TI");
            // A second change back to TI must update the existing change row rather than add one:
            // one() would throw if two rows matched the container.
            ts.updateTsReplacement(new ArrayList<>(List.of(tl)));
            assertEquals("TI", one("SELECT ETV_CCHG_NEWCLS FROM ETV_COLDLT_CHANGE WHERE ETV_CCHG_CONTNO = 'TSHU0000001'"));

            ChangeDestinationService dest = bean("changeDestinationService", ChangeDestinationService.class);
            ArrayList<VspShipDomain> thru = dest.getListThruCargo(call);
            assertEquals(List.of("TSHU0000003"), thru.stream().map(VspShipDomain::getVspShpContno).toList());
            DataDomain port = call(V, VOY);
            port.setContNo("TSHU0000003");
            port.setPod("CNSHA");
            // The port change by container number is expected to rewrite both the bay plan's
            // discharge port and the plan row's port.
            dest.updateThruCargo(new ArrayList<>(List.of(port)));
            assertEquals("CNSHA", one("SELECT ETV_CBAP_DCHGPORT FROM ETV_CBAP WHERE ETV_CBAP_CONTNO = 'TSHU0000003'"));
            assertEquals("CNSHA", one("SELECT VSP_SHP_DISCHPORT FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000003'"));
        } finally {
            clean();
        }
    }

    @Test
    void theLoadingListIsManagedConfirmedAndItsCancelsListed() throws Exception {
        clean();
        try {
            ColdltManagementService cold = bean("coldltManagementService", ColdltManagementService.class);
            ColdltManagementDomain head = new ColdltManagementDomain();
            head.setEtvCcllVessel(V);
            head.setEtvCcllVoyage(VOY);
            head.setEtvCcllDocsend("TRY");
            // The parent check returns a count of header rows: 0 before the insert and 1 after it,
            // so callers can use it to choose between inserting and updating.
            assertEquals(0, cold.selectColdltParentCheck(head));
            cold.insertColdltParent(head);
            assertEquals(1, cold.selectColdltParentCheck(head));
            ColdltManagementDomain row = new ColdltManagementDomain();
            row.setEtvCcllVessel(V);
            row.setEtvCcllVoyage(VOY);
            row.setEtvCcllContno("TSHU0000011");
            row.setEtvCcllVsloper("TRY");
            row.setEtvCcllContiso("22G1");
            row.setEtvCcllFullempt("F");
            row.setEtvCcllClass("XX");
            row.setEtvCcllDchgport("CNSHA");
            row.setEtvCcllGroswght("21000");
            // The count by container goes from 0 to 1 on insert; the update below then works on
            // that row using the vessel, voyage and container set on the object.
            assertEquals(0, cold.getColdltManagementCnt(row));
            cold.insertColdltManagement(row);
            assertEquals(1, cold.getColdltManagementCnt(row));
            row.setEtvCcllDchgport("JPTYO");
            cold.updateColdltManagement(row);
            ArrayList<ColdltManagementDomain> rows = cold.getColdltManagementList(head);
            assertEquals(1, rows.size());
            assertEquals("JPTYO", rows.get(0).getEtvCcllDchgport());
            assertEquals(1, cold.getColdltManagementListSummary(head).size());
            // the same container on another call's list
            assertTrue(cold.selectVslDuplicateCheck(row).isEmpty());
            jdbc().update("INSERT INTO ETV_CCLL (ETV_CCLL_VESSEL, ETV_CCLL_VOYAGE, ETV_CCLL_CONTNO) VALUES ('TSHP', '0002', 'TSHU0000011')");
            assertEquals("0002", cold.selectVslDuplicateCheck(row).get(0).getEtvCcllVoyage());

            // plan confirm of the call's BAPLIE and its loading list
            jdbc().update("INSERT INTO ETV_BAPLIE (ETV_BAPL_VESSEL, ETV_BAPL_VOYAGE, ETV_BAPL_PLANCONFIRM) VALUES ('TSHP', '0001', 'N')");
            PlanConfirmService confirm = bean("planConfirmService", PlanConfirmService.class);
            DataDomain call = call(V, VOY);
            assertEquals("N", confirm.getEtvBaplie(call).getEtvBaplPlanconfirm());
            assertEquals(1, confirm.getListEtvColdlt(call).size());
            DataDomain c = call(V, VOY);
            c.setContNo("TSHU0000011");
            // Confirming the call with one listed container is expected to set the header and that
            // container's loading list row to "Y"; the read filters on voyage 0001 because the
            // same container also has a voyage 0002 row.
            confirm.updatePlanConfirm(call, new ArrayList<>(List.of(c)));
            assertEquals("Y", confirm.getEtvBaplie(call).getEtvBaplPlanconfirm());
            assertEquals("Y", one("SELECT ETV_CCLL_PLANCONFIRM FROM ETV_CCLL WHERE ETV_CCLL_VOYAGE = '0001' AND ETV_CCLL_CONTNO = 'TSHU0000011'"));
            assertNull(confirm.getEtvBaplie(call("NOSUCH", VOY)));

            // a returned container in the yard
            visit("TSHU0000011", "XX", "TRY", "JPTYO", "A1-09-01-1");
            // The update has no voyage filter, so both loading list rows of the container, on 0001
            // and 0002, are marked 'R'; the return list is then expected to show the container
            // once.
            jdbc().update("UPDATE ETV_CCLL SET ETV_CCLL_CANCELRETURN = 'R' WHERE ETV_CCLL_CONTNO = 'TSHU0000011'");
            ArrayList<DataDomain> returned = bean("returnCancelService", ReturnCancelService.class).selectListReturnCancel(call);
            assertEquals(List.of("TSHU0000011"), returned.stream().map(DataDomain::getContNo).toList());

            // After deleting the row by container the count drops to 0; deleteEtvColdltContAll
            // then runs for the header object, and clean() removes whatever remains.
            cold.deleteEtvColdltCont(row);
            assertEquals(0, cold.getColdltManagementCnt(row));
            cold.deleteEtvColdltContAll(head);
        } finally {
            clean();
        }
    }

    @Test
    void aCancelOnTheReturnListIsKeptWithItsUser() throws Exception {
        // Only a visit row without a yard location is written before the cancel is applied.
        clean();
        try {
            visit("TSHU0000012", "XX", "TRY", "JPTYO", null);
            DataDomain row = call(V, VOY);
            row.setContNo("TSHU0000012");
            row.setCancelReturn("C");
            row.setCycDataUserid("tester");
            // The bean is looked up here by the type ReturnCancelImpl, while the previous test
            // uses ReturnCancelService for the same bean name. The update is expected to log one
            // data change row carrying the user id, since one() needs exactly one match.
            bean("returnCancelService", ReturnCancelImpl.class).updateReturnCalcelList(new ArrayList<>(List.of(row)));
            assertEquals("tester", one("SELECT CYC_DATA_USERID FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TSHU0000012'"));
        } finally {
            clean();
        }
    }

    @Test
    void theMovinsSlotsMakeLoadRows() throws Exception {
        clean();
        try {
            MovinsService movins = bean("movinsService", MovinsService.class);
            DataDomain call = call(V, VOY);
            call.setOperator("TRY");
            // The header update gives one MOVINS header row for the call.
            movins.updateMovinsParent(call);
            assertEquals(1, count("SELECT COUNT(*) FROM ETV_MOVINS WHERE ETV_MOVI_VESSEL = 'TSHP'"));
            MovinsStowageDomain slot = new MovinsStowageDomain();
            slot.setEtvCmovVessel(V);
            slot.setEtvCmovVoyage(VOY);
            slot.setEtvCmovContstwg("030082");
            slot.setEtvCmovContiso("22G1");
            slot.setEtvCmovFullempt("F");
            slot.setEtvCmovDchgport("CNSHA");
            slot.setEtvCmovGroswght("20000");
            // Saving a slot with no container number is expected to create a ship plan row at its
            // stowage with plan state S.
            movins.updateMovins(new ArrayList<>(List.of(slot)));
            assertEquals("S", one("SELECT VSP_SHP_PLANST FROM VSP_SHIP WHERE VSP_SHP_VESSEL = 'TSHP' AND VSP_SHP_STOWAGE = '030082'"));
            slot.setEtvCmovDchgport("JPTYO");
            // Re-sending the same stowage with a new port must update in place: the count of plan
            // rows for the vessel stays 1.
            movins.updateMovins(new ArrayList<>(List.of(slot)));
            assertEquals(1, count("SELECT COUNT(*) FROM VSP_SHIP WHERE VSP_SHP_VESSEL = 'TSHP'"));
            ArrayList<MovinsStowageDomain> slots = movins.getListMovins(call);
            assertEquals(1, slots.size());
            assertEquals("JPTYO", slots.get(0).getEtvCmovDchgport());
            // The summary is expected to be empty even though one slot exists, while the stacking
            // summary, which takes a map with "vessel" and "voyage" keys, returns one row.
            assertTrue(movins.getListMovinsSummary(call).isEmpty());
            HashMap<String, String> arg = new HashMap<>();
            arg.put("vessel", V);
            arg.put("voyage", VOY);
            assertEquals(1, movins.getMovinsStackingSummary(arg).size());
            // Deleting the slot is expected to remove both its MOVINS slot row and the plan row
            // made from it; deleteMovinsAll then removes the header.
            movins.deleteMovins(new ArrayList<>(List.of(slot)));
            assertEquals(0, count("SELECT COUNT(*) FROM ETV_CMOV WHERE ETV_CMOV_VESSEL = 'TSHP'"));
            assertEquals(0, count("SELECT COUNT(*) FROM VSP_SHIP WHERE VSP_SHP_VESSEL = 'TSHP'"));
            movins.deleteMovinsAll(call);
            assertEquals(0, count("SELECT COUNT(*) FROM ETV_MOVINS WHERE ETV_MOVI_VESSEL = 'TSHP'"));
        } finally {
            clean();
        }
    }

    @Test
    void theContainerLoadingListSortsArrivedAndNotArrived() throws Exception {
        clean();
        try {
            // Two loading list rows; only TSHU0000021 gets a yard visit and a pending load plan
            // row in queue TQ1, so it is the arrived one and TSHU0000022 the not-arrived one.
            cll("TSHU0000021", "XX", "TRY", "CNSHA", "SL21");
            cll("TSHU0000022", "XX", "TRY", "CNSHA", "SL22");
            visit("TSHU0000021", "XX", "TRY", "CNSHA", "A1-09-01-1");
            plan("TSHU0000021", "L", "XX", "030082", "P", "TQ1");
            ContainerLoadingListService cllService = bean("containerLoadingListService", ContainerLoadingListService.class);
            DataDomain call = call(V, VOY);
            assertEquals(1, cllService.getListStowagePlanseq(call).size());
            // The same call object is reused, so the second query runs with in-terminal "N" and
            // not-arrival "Y" both set, and only the container without a visit is expected.
            call.setInTerminal("Y");
            assertEquals(List.of("TSHU0000021"), cllService.getListRegularLoading(call).stream().map(DataDomain::getContNo).toList());
            call.setInTerminal("N");
            call.setNotArrival("Y");
            assertEquals(List.of("TSHU0000022"), cllService.getListRegularLoading(call).stream().map(DataDomain::getContNo).toList());
            assertEquals(1, cllService.getListRegularLoadingSummary(call).size());
            assertEquals(List.of("TSHU0000022"), cllService.getListNonArrived(call(V, VOY)).stream().map(DataDomain::getContNo).toList());
            assertEquals(1, cllService.getListNonArrivedSummary(call(V, VOY)).size());
            assertTrue(cllService.getListCyyCancel(call(V, VOY)).isEmpty());

            // the handling instruction of the container in the yard changed: kept for the line
            DataDomain row = cllService.getListRegularLoading(withFlag(call(V, VOY))).get(0);
            row.setHandle("HS");
            row.setCycDataUserid("tester");
            cllService.updateLoadingList(new ArrayList<>(List.of(row)));
            assertEquals("HDCHG", one("SELECT ETV_CCHG_CODE FROM ETV_COLDLT_CHANGE WHERE ETV_CCHG_CONTNO = 'TSHU0000021'"));
            assertEquals("HS", one("SELECT ETV_CCHG_NEWHANDLE FROM ETV_COLDLT_CHANGE WHERE ETV_CCHG_CONTNO = 'TSHU0000021'"));
            // the container not arrived is loaded directly
            DataDomain direct = cllService.getListNonArrived(call(V, VOY)).get(0);
            direct.setDirectLoad("Y");
            cllService.updateNonArrivedList(new ArrayList<>(List.of(direct)));
            assertEquals("Y", one("SELECT ETV_CCLL_DIRECTLOAD FROM ETV_CCLL WHERE ETV_CCLL_CONTNO = 'TSHU0000022'"));
        } finally {
            clean();
        }
    }

    /**
     * Sets the in-terminal flag on the object passed in and returns that same object, so it can
     * wrap call(...) inline; it changes its argument rather than copying it.
     */
    private static DataDomain withFlag(DataDomain call) {
        call.setInTerminal("Y");
        return call;
    }

    @Test
    void thePlanJobListChangesShiftsRemovesRowsAndRecountsQueues() throws Exception {
        clean();
        try {
            // TSHU0000031 has a completed discharge row and a pending load row, and TSHU0000032 a
            // pending load row; all share stowage 010082 or 030082, which the deletes by stowage
            // rely on.
            plan("TSHU0000031", "D", "S1", "010082", "C", "TQD");
            plan("TSHU0000031", "L", "S1", "010082", "P", "TQL");
            plan("TSHU0000032", "L", "XX", "030082", "P", "TQL");
            visit("TSHU0000031", "S1", "TRY", "KRPUS", null);
            // Queue TQL starts with a total of 9 although it holds two rows, so a total of 0 after
            // the delete shows the count was recomputed rather than decremented.
            jdbc().update("INSERT INTO VSL_JOB_QUEUE (VSL_JBQ_VESSEL, VSL_JBQ_VOYAGE, VSL_JBQ_QUEUENAME, VSL_JBQ_CRANENO, VSL_JBQ_DISLOAD,"
                    + " VSL_JBQ_TOTALQTY) VALUES ('TSHP', '0001', 'TQL', 'GC01', 'L', 9)");
            PlanJobListService jobs = bean("planJobListService", PlanJobListService.class);
            DataDomain call = call(V, VOY);
            // With no direction set all three rows are listed; with disLoad L only the two load
            // rows remain.
            assertEquals(3, jobs.getListPlanJob(call).size());
            call.setDisLoad("L");
            assertEquals(2, jobs.getListPlanJob(call).size());
            assertEquals(2, jobs.getListPlanJobSummary(call).size());

            DataDomain shift = call(V, VOY);
            shift.setContNo("TSHU0000031");
            shift.setClassCode("S1");
            shift.setShiftClassCode("S2");
            // Shifting TSHU0000031 from S1 to S2 is expected to change the class on both its plan
            // rows and on its visit.
            jobs.upldatePlanJob(new ArrayList<>(List.of(shift)));
            assertEquals(2, count("SELECT COUNT(*) FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000031' AND VSP_SHP_CLASS = 'S2'"));
            assertEquals("S2", one("SELECT CYC_CONT_CLASS FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSHU0000031'"));
            // no shift any more: the load row goes
            shift.setClassCode("S2");
            shift.setShiftClassCode("");
            jobs.upldatePlanJob(new ArrayList<>(List.of(shift)));
            assertEquals(0, count("SELECT COUNT(*) FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000031' AND VSP_SHP_DISLOAD = 'L'"));

            DataDomain group = call(V, VOY);
            group.setContNo("TSHU0000032");
            group.setDisLoad("L");
            group.setYardPlanKeyClass("XX");
            group.setYardPlanGroupFactor("CNSHA/22");
            group.setYardPlanKeySeq("1");
            group.setYardPlanErrorCode("");
            // With an empty error code the group factor "CNSHA/22" is expected to be written to
            // the plan row of TSHU0000032.
            jobs.updatePlanJob_EstGroup(new ArrayList<>(List.of(group)));
            assertEquals("CNSHA/22", one("SELECT VSP_SHP_GRPFACTOR FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000032'"));

            // the load row removed by container; the queue counted again (nothing left in it)
            DataDomain del = call(V, VOY);
            del.setContNo("TSHU0000032");
            del.setDisLoad("L");
            del.setStowage("030082");
            // Deleting by container removes the last row of queue TQL, and the total drops from 9
            // to 0; the CAST lets one() read the number as a String.
            jobs.deletePlanJob(new ArrayList<>(List.of(del)));
            assertEquals(0, count("SELECT COUNT(*) FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000032'"));
            assertEquals("0", one("SELECT CAST(VSL_JBQ_TOTALQTY AS CHAR) FROM VSL_JOB_QUEUE WHERE VSL_JBQ_VESSEL = 'TSHP'"));
            // by stowage when the container number is empty: the discharge row stays when it is done
            DataDomain byStowage = call(V, VOY);
            byStowage.setContNo("");
            byStowage.setDisLoad("D");
            byStowage.setStowage("010082");
            jobs.deletePlanJob(new ArrayList<>(List.of(byStowage)));
            assertEquals(1, count("SELECT COUNT(*) FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000031' AND VSP_SHP_DISLOAD = 'D'"));
        } finally {
            clean();
        }
    }

    @Test
    void theLoadingListIsCrossCheckedWithTheYard() throws Exception {
        clean();
        try {
            // TSHU0000041 is on the list and in the yard but differs in operator, class and port;
            // TSHU0000042 is only on the list; TSHU0000043 is only in the yard, due out on TSHP
            // 0001.
            cll("TSHU0000041", "XX", "OPA", "CNSHA", "SL41");
            cll("TSHU0000042", "XX", "TRY", "CNSHA", "SL42");
            visit("TSHU0000041", "TI", "TRY", "KRPUS", "A1-09-01-1");
            visit("TSHU0000043", "XX", "TRY", "CNSHA", "A1-09-02-1");
            CllLoadingCrossCheckService check = bean("cllLoadingCrossCheckService", CllLoadingCrossCheckService.class);
            CllLoadingCrossCheckDomain call = new CllLoadingCrossCheckDomain();
            call.setVessel(V);
            call.setVoyage(VOY);
            // The full list is expected to hold all three containers, the union of list and yard.
            assertEquals(3, check.getAllCllLoadingList(call).size());
            ArrayList<CllLoadingCrossCheckDomain> status = check.getCllLoadingStatusList(call);
            // The status list is read in order: the in-yard container first with "Yard", then the
            // list-only container with "NI"; its operator field carries the visit's TRY rather
            // than the list's OPA.
            assertEquals(List.of("Yard", "NI"), status.stream().map(CllLoadingCrossCheckDomain::getContStatus).toList());
            assertEquals("TRY", status.get(0).getVspShpOperator());
            assertEquals(List.of("TSHU0000041"), check.getCllInYardViewList(call).stream().map(CllLoadingCrossCheckDomain::getEtvCcllContno).toList());
            assertEquals(List.of("TSHU0000042"), check.getOnlyCllViewList(call).stream().map(CllLoadingCrossCheckDomain::getEtvCcllContno).toList());
            assertEquals(List.of("TSHU0000043"), check.getNotCllInYardViewList(call).stream().map(CllLoadingCrossCheckDomain::getVspShpContno).toList());

            // the visit takes the list's operator, class, port; the change is logged
            CllLoadingCrossCheckDomain row = status.get(0);
            row.setCycDataUserid("tester");
            // Each update copies one field from the list row onto the visit: operator, class,
            // port, seal and weight, in turn.
            check.updateCycContOperator(row);
            check.updateCycContClass(row);
            check.updateCycContPod(row);
            check.updateCycContSealNo(row);
            check.updateCycContWeight(row);
            assertEquals("OPA", one("SELECT CYC_CONT_OPERATOR FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSHU0000041'"));
            assertEquals("XX", one("SELECT CYC_CONT_CLASS FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSHU0000041'"));
            assertEquals("CNSHA", one("SELECT CYC_CONT_DISCHPORT FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSHU0000041'"));
            assertEquals("SL41", one("SELECT CYC_CONT_SEAL1 FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSHU0000041'"));
            row.setCycDataFieldname("Operator");
            row.setCycDataOldval("TRY");
            row.setCycDataNewval("OPA");
            check.insertCycDatachange(row);
            // Two inserts for the same container are expected to give sequence numbers up to 2, so
            // the sequence is counted per container.
            check.insertCycDatachange(row);
            assertEquals("2", one("SELECT CAST(MAX(CYC_DATA_SEQ) AS CHAR) FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TSHU0000041'"));
            // The reserved flag is set through the DAO bean directly, not through the service.
            bean("cllLoadingCrossCheckDao", CllLoadingCrossCheckDao.class).cllCrossCheckReservedUpdate(row);
            assertEquals("Y", one("SELECT ETV_CCLL_RESERVED FROM ETV_CCLL WHERE ETV_CCLL_CONTNO = 'TSHU0000041'"));
            check.cllCrossContCutoffDirectUpdate(row);
            assertEquals("Y", one("SELECT ETV_CCLL_CUTOFF FROM ETV_CCLL WHERE ETV_CCLL_CONTNO = 'TSHU0000041'"));
            row.setEtvCcllCancelreturn("C");
            check.cllCrossCancelUpdate(row);
            check.cllCrossContainerCancelUpdate(row);
            assertEquals("C", one("SELECT ETV_CCLL_CANCELRETURN FROM ETV_CCLL WHERE ETV_CCLL_CONTNO = 'TSHU0000041'"));
            assertEquals("C", one("SELECT CYC_CONT_CANCELRETURN FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSHU0000041'"));
            // Plan confirm over the call is expected to mark both of its loading list rows on
            // voyage 0001 as "Y".
            check.setCllCrossCheckPlanConfirm(call);
            assertEquals(2, count("SELECT COUNT(*) FROM ETV_CCLL WHERE ETV_CCLL_VESSEL = 'TSHP' AND ETV_CCLL_PLANCONFIRM = 'Y'"));

            // the amendment: first row, one more, the first changed, then removed
            CllLoadingCrossCheckDomain rehd = new CllLoadingCrossCheckDomain();
            rehd.setVessel(V);
            rehd.setVoyage(VOY);
            rehd.setCycRehdContno("TSHU0000041");
            rehd.setCycRehdPoint(1);
            rehd.setCycRehdSeq(1);
            rehd.setCycRehdCode("PDCHG");
            rehd.setCycRehdOldpod("KRPUS");
            rehd.setCycRehdNewpod("CNSHA");
            rehd.setCycRehdOperator("OPA");
            rehd.setCycDataUserid("tester");
            // The plain insert and the PNC insert each add a rehandle row for the container,
            // giving 2; the update then changes the first row's new port, and the delete leaves 1.
            check.insertCycRehandle(rehd);
            check.insertCycRehandlePNC(rehd);
            assertEquals(2, check.getCycRehdList(rehd).size());
            rehd.setCycRehdNewpod("JPTYO");
            check.updateCycRehandle(rehd);
            assertEquals("JPTYO", check.getCycRehdList(rehd).get(0).getCycRehdNewpod());
            check.deleteCycRehandle(rehd);
            assertEquals(1, check.getCycRehdList(rehd).size());
            // The change log count goes from 0 to 1 after insert and update, and the update leaves
            // JPTYO as the new port in that single row.
            assertEquals(0, check.getEtvColdltchangeCnt(rehd));
            check.insertEtvColdltchange(rehd);
            check.updateEtvColdltchange(rehd);
            assertEquals(1, check.getEtvColdltchangeCnt(rehd));
            assertEquals("JPTYO", one("SELECT ETV_CCHG_NEWPOD FROM ETV_COLDLT_CHANGE WHERE ETV_CCHG_CONTNO = 'TSHU0000041'"));

            // the container came to tranship on another call's bay plan: its next vessel and voyage are this call
            jdbc().update("INSERT INTO ETV_CBAP (ETV_CBAP_VESSEL, ETV_CBAP_VOYAGE, ETV_CBAP_CONTNO, ETV_CBAP_CLASS, ETV_CBAP_DESTPORT)"
                    + " VALUES ('TSHP', '0000', 'TSHU0000041', 'TI', 'KRPUS')");
            jdbc().update("INSERT INTO VSP_SHIP (VSP_SHP_VESSEL, VSP_SHP_VOYAGE, VSP_SHP_CONTNO, VSP_SHP_DISLOAD, VSP_SHP_CLASS, VSP_SHP_STATUS)"
                    + " VALUES ('TSHP', '0000', 'TSHU0000041', 'D', 'TI', 'P')");
            CllLoadingCrossCheckDomain ts = status.get(0);
            ArrayList<CllLoadingCrossCheckDomain> bays = check.getBaplieTSContainer(ts);
            assertEquals(1, bays.size());
            assertEquals("0000", bays.get(0).getEtvBaplVoyage());
            assertEquals(1, check.getBaplieTSContainerPNC(ts).size());
            ts.setEtvBaplVessel(V);
            ts.setEtvBaplVoyage("0000");
            // The next voyage of the 0000 bay plan row becomes this call's 0001, and the final
            // port of the 0000 plan row becomes the list's CNSHA.
            check.updateBaplieNextVVD(ts);
            check.updateVspNextVVDPNC(ts);
            assertEquals("0001", one("SELECT ETV_CBAP_NEXTVOYAGE FROM ETV_CBAP WHERE ETV_CBAP_VOYAGE = '0000'"));
            assertEquals("CNSHA", one("SELECT VSP_SHP_FINALPORT FROM VSP_SHIP WHERE VSP_SHP_VOYAGE = '0000'"));

            jdbc().update("INSERT INTO CDY_YBLK (CDY_YBLK_BLOCK, CDY_YBLK_USAGE) VALUES ('X9', 'M')");
            YardBlockDomain block = new YardBlockDomain();
            block.setCdyYblkBlock("X9");
            // A planted block returns its usage, here "M", and an unknown block name returns null.
            assertEquals("M", check.selectEmptyBlockCheck(block));
            block.setCdyYblkBlock("Z?");
            assertNull(check.selectEmptyBlockCheck(block));
        } finally {
            clean();
        }
    }

    @Test
    void theBillingClassOperatorAndReeferCheckOfDoneMoves() throws Exception {
        clean();
        try {
            // Both plan rows are status "C", so both carry the completion stamp; only TSHU0000051
            // gets a visit, which the reefer check below updates.
            plan("TSHU0000051", "D", "II", "010082", "C", "TQD");
            plan("TSHU0000052", "L", "XX", "030082", "C", "TQL");
            visit("TSHU0000051", "II", "TRY", "KRPUS", null);
            BillOperClassChangeService bill = bean("billOperClassChangeService", BillOperClassChangeService.class);
            HashMap<String, String> key = new HashMap<>();
            key.put("option", "vessel");
            key.put("vessel", V);
            key.put("voyage", VOY);
            // With option "vessel" both completed moves of the call come back in container order,
            // and the billing class starts as the plan row's class II.
            ArrayList<BillOperClassChangeDomain> moves = bill.selectBillOperClassChange(new ArrayList<>(List.of(key)));
            assertEquals(List.of("TSHU0000051", "TSHU0000052"), moves.stream().map(BillOperClassChangeDomain::getContNo).toList());
            assertEquals("II", moves.get(0).getBlClass());

            HashMap<String, String> in = new HashMap<>();
            in.put("vessel", V);
            in.put("voyage", VOY);
            in.put("contNo", "TSHU0000051");
            in.put("disLoad", "D");
            in.put("clas", "II");
            in.put("blClass", "ti");
            in.put("blOper", "opa");
            in.put("blFM", "M");
            // The lowercase class and operator are expected to be stored in upper case, and the FM
            // value as given.
            assertTrue(bill.updateBillClassOperator(new ArrayList<>(List.of(in)), "vessel").isSuccess());
            assertEquals("TI", one("SELECT VSP_SHP_BLCLASS FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000051'"));
            assertEquals("OPA", one("SELECT VSP_SHP_BLOPERATOR FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000051'"));
            assertEquals("M", one("SELECT VSP_SHP_BLFM FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000051'"));
            BillOperClassChangeDao billDao = bean("billOperClassChangeDao", BillOperClassChangeDao.class);
            // checkOperator returns the operator code when it is known and null when it is not,
            // which is how the update below can reject an operator.
            assertEquals("OPA", billDao.checkOperator(new HashMap<>(java.util.Map.of("opr", "OPA"))));
            assertNull(billDao.checkOperator(new HashMap<>(java.util.Map.of("opr", "NOSUCHOP"))));

            // an unknown operator fails the batch: nothing written
            in.put("blClass", "TL");
            in.put("blOper", "NOSUCHOP");
            // The unknown operator makes the call report failure, and the class stays TI instead
            // of TL, so nothing from the failed input is written.
            assertFalse(bill.updateBillClassOperator(new ArrayList<>(List.of(in)), "vessel").isSuccess());
            assertEquals("TI", one("SELECT VSP_SHP_BLCLASS FROM VSP_SHIP WHERE VSP_SHP_CONTNO = 'TSHU0000051'"));

            // the reefers' moves of a period and their billing check
            HashMap<String, String> period = new HashMap<>();
            period.put("option", "period");
            period.put("fromDate", "20240105");
            period.put("toDate", "20240105");
            period.put("vessel", V);
            // The period query from and to the completion date that plan() writes for status "C"
            // is expected to return both moves.
            ArrayList<BillOperClassChangeDomain> reefers = bill.selectBillOperClassChange(new ArrayList<>(List.of(period)));
            assertEquals(2, reefers.size());
            HashMap<String, String> rf = new HashMap<>();
            rf.put("contNo", "TSHU0000051");
            rf.put("contPoint", reefers.get(0).getContPoint());
            rf.put("billRfChk", "Y");
            // In "period" mode the input map is keyed by container and point, and the reefer bill
            // check is expected to be written to the visit row rather than to the plan row.
            assertTrue(bill.updateBillClassOperator(new ArrayList<>(List.of(rf)), "period").isSuccess());
            assertEquals("Y", one("SELECT CYC_CONT_RFBILLCHK FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSHU0000051'"));
        } finally {
            clean();
        }
    }
}
