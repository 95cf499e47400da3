/*
 * Runs the code services from the shared server context against the seeded database, reading seed
 * rows and writing test rows under keys such as TST, Z and TSO. Each write test does its inserts,
 * updates and deletes through the service under test inside try. Its finally block deletes the
 * same keys with direct SQL, so a failed assertion still leaves the seed as it was. Results are
 * checked through the service's own reads or by querying the tables with a JdbcTemplate on the
 * same data source.
 */
package com.evratia.domain.logic.code;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.code.LineOperatorDao;
import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.CdsContainerDomain;
import com.evratia.domain.code.CdsProgramDomain;
import com.evratia.domain.code.HoldCodeDomain;
import com.evratia.domain.code.TerminalCodeDomain;
import com.evratia.domain.code.TransportDomain;
import com.evratia.domain.code.UserGroupDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The code services (terminals, code tables, common codes, EDI codes, lanes, holds, programs, mail) on the seed's codes. */
class CodeServicesTest {

    /**
     * Looks each service or DAO up by bean name and type in the server context on every call, so
     * all tests share its beans.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        // A fresh template on the context's data source on each call; it is used for setup rows,
        // direct checks and cleanup.
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Arguments alternate key and value, so map("a", 1, "b", 2) gives {a=1, b=2}; every key must
     * be a String, and an odd count fails with an index error on the last key.
     */
    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    void theTerminalItsLocalPortAndATerminalWrittenAndRemoved() {
        TerminalCodeService terminals = bean("terminalCodeService", TerminalCodeService.class);
        // TML_CY is a seeded terminal, with in-code HC and local port KRPUS named Busan.
        assertEquals("HC", terminals.getCdsTerminalByCode("TML_CY").getCdsTmnlInCode());
        assertEquals("KRPUS", terminals.getLocalPort("TML_CY"));
        CommonComboDataDomain port = terminals.getLocalPortDesc("TML_CY");
        assertEquals("Busan", port.getCdName());
        // An unknown terminal gives null rather than throwing.
        assertNull(terminals.getLocalPort("NO_SUCH_TML"));

        TerminalCodeDomain t = new TerminalCodeDomain();
        t.setCdsTmnlCode("TST_TML");
        t.setCdsTmnlName("Test terminal");
        t.setCdsTmnlLocalport("CNSHA");
        try {
            terminals.insertCdsTerminal(t);
            t.setCdsTmnlName("Renamed");
            terminals.updateCdsTerminal(t);
            assertEquals("Renamed", terminals.getCdsTerminal(t).getCdsTmnlName());
            // At least the seeded terminal and the one just inserted.
            assertTrue(terminals.getListCdsTerminal().size() >= 2);
            terminals.deleteCdsTerminal(t);
            assertNull(terminals.getCdsTerminal(t));
        } finally {
            // Cleanup by key in case an assertion stopped the test before deleteCdsTerminal ran.
            jdbc().update("DELETE FROM TB_CDS_TERMINAL WHERE CDS_TMNL_CODE = 'TST_TML'");
        }
    }

    @Test
    void codeTablesAreListedWrittenAndAGroupTakesItsRightsAlongWhenDeleted() {
        // Each of the two situation tables carries at least three seeded rows.
        assertTrue(bean("currentSituationCodeService", CurrentSituationCodeService.class).getListCdyCsituation().size() >= 3);
        assertTrue(bean("planSituationCodeService", PlanSituationCodeService.class).getListCdyPsituation().size() >= 3);

        TransportService transports = bean("transportService", TransportService.class);
        TransportDomain t = new TransportDomain();
        t.setCdyTrnsCode("Z");
        t.setCdyTrnsDescription("Test transport");
        UserGroupService groups = bean("userGroupService", UserGroupService.class);
        UserGroupDomain g = new UserGroupDomain();
        g.setCdsUsrGroup("TSTGRP");
        g.setCdsUsrDescription("Test group");
        try {
            transports.insertCdyTransport(t);
            t.setCdyTrnsDescription("Changed");
            transports.updateCdyTransport(t);
            assertEquals("Changed", transports.getCdyTransport(t).getCdyTrnsDescription());
            transports.deleteCdyTransport(t);
            assertNull(transports.getCdyTransport(t));

            groups.insertCdsUsergroup(g);
            // Links the new group to a program with plain SQL, so the count below can show that
            // deleting the group removes its links as well.
            jdbc().update("INSERT INTO CDS_USERGROUP_PROGRAM (CDS_UGPG_GROUP, CDS_UGPG_PROGRAMID) VALUES ('TSTGRP', 'CODE')");
            assertEquals("Test group", groups.getCdsUsergroup(g).getCdsUsrDescription());
            groups.deleteCdsUsergroup(g);
            assertNull(groups.getCdsUsergroup(g));
            assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM CDS_USERGROUP_PROGRAM WHERE CDS_UGPG_GROUP = 'TSTGRP'", Integer.class));
        } finally {
            jdbc().update("DELETE FROM CDY_TRANSPORT WHERE CDY_TRNS_CODE = 'Z'");
            jdbc().update("DELETE FROM CDS_USERGROUP WHERE CDS_USR_GROUP = 'TSTGRP'");
            jdbc().update("DELETE FROM CDS_USERGROUP_PROGRAM WHERE CDS_UGPG_GROUP = 'TSTGRP'");
        }
    }

    @Test
    void aCommonCodeIsRefusedTwiceAndAnAbsentOneIsNotUpdated() {
        MultiCodeService codes = bean("multiCodeService", MultiCodeService.class);
        // The "method" entry matters for multiDataHandle below, where "delete" removes the code.
        HashMap<String, Object> code = map("cdmCodeGroup", "TSTGRP", "cdmCodeCode", "C1", "cdmCodeName", "First", "method", "delete");
        try {
            // An empty msg means the write went through; the same key a second time comes back
            // "DUP".
            assertEquals("", codes.insertCommonCode(code).get("msg"));
            assertEquals("DUP", codes.insertCommonCode(code).get("msg"));
            code.put("cdmCodeName", "Changed");
            assertEquals("", codes.updateCommonCode(code).get("msg"));
            // getListData by group returns the code rows as maps keyed by the property names.
            List<?> rows = codes.getListData(map("cdmCodeGroup", "TSTGRP"));
            assertEquals("Changed", ((HashMap<?, ?>) rows.get(0)).get("cdmCodeName"));
            assertEquals("", codes.multiDataHandle(code).get("msg"));
            // After the delete, updating the same key gives "NOT" since no row is there.
            assertEquals("NOT", codes.updateCommonCode(code).get("msg"));
        } finally {
            jdbc().update("DELETE FROM CDM_CODE WHERE CDM_CODE_GROUP = 'TSTGRP'");
        }
    }

    @Test
    void aCommonCodeIsDeletedWithItsSubCodes() {
        MultiCodeService codes = bean("multiCodeService", MultiCodeService.class);
        try {
            codes.insertCommonCode(map("cdmCodeGroup", "TSTGRP", "cdmCodeCode", "TSTSUB", "cdmCodeName", "Parent"));
            // The sub-code's group is the parent's code TSTSUB, so deleting the parent through
            // multiDataHandle also empties group TSTSUB.
            codes.insertCommonCode(map("cdmCodeGroup", "TSTSUB", "cdmCodeCode", "S1", "cdmCodeName", "Sub"));
            assertEquals("", codes.multiDataHandle(map("cdmCodeGroup", "TSTGRP", "cdmCodeCode", "TSTSUB", "method", "delete")).get("msg"));
            assertTrue(codes.getListData(map("cdmCodeGroup", "TSTSUB")).isEmpty());
        } finally {
            jdbc().update("DELETE FROM CDM_CODE WHERE CDM_CODE_GROUP IN ('TSTGRP', 'TSTSUB')");
        }
    }

    @Test
    void anEdiOperatorWithCodesIsNotDeletedAndATrucksEdiCodeIsSet() {
        EdiCodePNCService edi = bean("ediCodePNCService", EdiCodePNCService.class);
        HashMap<String, Object> oper = map("etcMapOperator", "TSO", "etcMapDescription", "Test operator");
        // The state code picks the action, as the messages show: "1" inserts, "2" updates and "3"
        // deletes; saveYn is "Y" on each row here.
        HashMap<String, Object> pair = map("etcMapOperator", "TSO", "etcMapKind", "ISO", "etcMapCode", "45G1", "etcMapEdicode", "4500",
                "saveYn", "Y", "state", "1");
        try {
            assertEquals("OK", edi.insertEdiCodeOper(oper).get("msg"));
            assertEquals("DUP", edi.insertEdiCodeOper(oper).get("msg"));
            ArrayList<HashMap> pairs = new ArrayList<HashMap>();
            pairs.add(pair);
            assertEquals("INSERT", edi.saveEdiCodeMapping(pairs).get("msg"));
            HashMap<String, String> key = new HashMap<String, String>();
            key.put("etcMapOperator", "TSO");
            // While a mapping still names the operator, deleting the operator is refused with
            // "DUP"; once the mapping is gone it returns "OK".
            assertEquals("DUP", edi.deleteEdiCodeOper(key).get("msg"));
            pair.put("state", "3");
            assertEquals("DELETE", edi.saveEdiCodeMapping(pairs).get("msg"));
            assertEquals("OK", edi.deleteEdiCodeOper(key).get("msg"));
            assertEquals(0, edi.getEdiCodeOperCnt(oper));

            ArrayList<HashMap> trucks = new ArrayList<HashMap>();
            trucks.add(map("cdyTrckCode", "TRK002", "cdyTrckEdi", "E999", "state", "2", "saveYn", "Y"));
            // State "2" on the truck row updates its EDI code and is answered with "UPDATE".
            assertEquals("UPDATE", edi.saveTruckEdiCode(trucks).get("msg"));
            assertEquals("E999", jdbc().queryForObject("SELECT CDY_TRCK_EDI FROM CDY_TRUCK WHERE CDY_TRCK_CODE = 'TRK002'", String.class));
        } finally {
            jdbc().update("DELETE FROM ETC_MAP_CODE WHERE ETC_MAP_OPERATOR = 'TSO'");
            jdbc().update("DELETE FROM ETC_MAP_CODE_OPER WHERE ETC_MAP_OPERATOR = 'TSO'");
            // Puts the seeded EDI code of truck TRK002 back.
            jdbc().update("UPDATE CDY_TRUCK SET CDY_TRCK_EDI = 'E002' WHERE CDY_TRCK_CODE = 'TRK002'");
        }
    }

    @Test
    void aLaneIsCopiedAndALaneGroupListsItsLanesJoined() throws Exception {
        LaneCodeImpl lanes = bean("laneCodeService", LaneCodeImpl.class);
        try {
            HashMap<String, String> copy = new HashMap<String, String>();
            copy.put("fromLane", "TRL");
            copy.put("toLane", "TSTL");
            copy.put("isOperCopy", "Y");
            copy.put("isPortCopy", "Y");
            // With both copy flags "Y", the seeded lane TRL's three ports and two operators are
            // copied to TSTL, which the counts check.
            lanes.copyLane(copy);
            assertEquals(3, jdbc().queryForObject("SELECT COUNT(*) FROM CDG_LNPT WHERE CDG_LNPT_LANE = 'TSTL'", Integer.class));
            assertEquals(2, jdbc().queryForObject("SELECT COUNT(*) FROM CDG_LNOP WHERE CDG_LNOP_LANE = 'TSTL'", Integer.class));

            // Operator "I" inserts the lane group with its background and foreground colours.
            lanes.saveLaneGroup(map("operator", "I", "cdgLaneTargetCode", "TSTG", "cdgLaneTargerBcolor", "0xFFFFFF", "cdgLaneTargerFcolor", "0x000000"));
            ArrayList<HashMap> members = new ArrayList<HashMap>();
            members.add(map("state", "1", "cdgLaneTargetCode", "TSTG", "cdgLaneCode", "TRL"));
            members.add(map("state", "1", "cdgLaneTargetCode", "TSTG", "cdgLaneCode", "CJX"));
            lanes.saveLaneCode(members);
            List<?> groups = lanes.searchLaneGroup(map("cdgLaneTargetCode", "TSTG"));
            assertEquals(1, groups.size());
            // The group's two member lanes come back as one row, joined with @ and with CJX first.
            assertEquals("CJX@TRL", ((HashMap<?, ?>) groups.get(0)).get("cdgLaneCode"));
        } finally {
            jdbc().update("DELETE FROM CDG_LNPT WHERE CDG_LNPT_LANE = 'TSTL'");
            jdbc().update("DELETE FROM CDG_LNOP WHERE CDG_LNOP_LANE = 'TSTL'");
            jdbc().update("DELETE FROM CDG_LANEGROUP WHERE CDG_LANE_TARGET_CODE = 'TSTG'");
            jdbc().update("DELETE FROM CDG_LANEGROUP_LANE WHERE CDG_LANE_TARGET_CODE = 'TSTG'");
        }
    }

    @Test
    void holdGroupsAndTheHoldsOfAGroup() {
        HoldCodeService holds = bean("holdCodeService", HoldCodeService.class);
        assertTrue(holds.getListData().isSuccess());
        HoldCodeDomain customs = new HoldCodeDomain();
        customs.setCdyHdgpCode("CUS");
        // Only the hold-group code is set; it selects the holds of that group.
        ResultDataDomain result = holds.getPopupListData(customs);
        List<String> codes = ((List<?>) result.getResultData()).stream().map(h -> ((HoldCodeDomain) h).getCdyHoldCode()).collect(Collectors.toList());
        // The seeded customs hold group CUS holds exactly CH and XR, in that order.
        assertEquals(List.of("CH", "XR"), codes);
    }

    @Test
    void programsMenusMailSettingsAndLineOperators() {
        ProgramListService programs = bean("programListService", ProgramListService.class);
        CdsProgramDomain p = new CdsProgramDomain();
        p.setCdsPgmProgramid("TST010");
        p.setCdsPgmGroup("CODE");
        p.setCdsPgmMenu("Test menu");
        p.setCdsPgmRef("CODE");
        MailService mail = bean("mailService", MailService.class);
        LineOperatorDao lineOperators = bean("lineOperatorDao", LineOperatorDao.class);
        try {
            programs.insertCdsProgramWeb(p);
            assertEquals("Test menu", programs.getCdsProgramWeb(p).getCdsPgmMenu());
            // A program can be looked up by its menu name alone.
            assertEquals("TST010", programs.getMenuInfoByMeneName(map("menuName", "Test menu")).getCdsPgmProgramid());
            List<String> menu = ((List<?>) programs.getListWebMenu(map("userId", "planner"))).stream()
                    .map(m -> ((CdsProgramDomain) m).getCdsPgmProgramid()).collect(Collectors.toList());
            // The seeded planner's web menu holds only YARD and YARD010, so the CODE-group program
            // inserted above is not in it.
            assertEquals(List.of("YARD", "YARD010"), menu);
            programs.deleteCdsProgramWeb(p);
            assertNull(programs.getCdsProgramWeb(p));

            mail.saveData("MailService.selectCdmMailService", map("cdmOprOperator", "TSO", "cdmOprMailadr", "tso@localhost",
                    "cdmOprLocaluser", new Object[] { "a@localhost", "b@localhost" }, "cdmOprSubject", "Subject"));
            List<?> rows = mail.getListData(map("cdmOprOperator", "TSO"), "MailService.selectCdmMailService");
            assertEquals("a@localhost,b@localhost", ((HashMap<?, ?>) rows.get(0)).get("cdmOprLocaluser"));
            // Saving again with the same operator changes the subject read back for it.
            mail.saveData("MailService.selectCdmMailService", map("cdmOprOperator", "TSO", "cdmOprSubject", "Changed"));
            assertEquals("Changed", ((HashMap<?, ?>) mail.getListData(map("cdmOprOperator", "TSO"), "MailService.selectCdmMailService").get(0)).get("cdmOprSubject"));
            mail.deleteData(map("cdmOprOperator", "TSO"));
            assertTrue(mail.getListData(map("cdmOprOperator", "TSO"), "MailService.selectCdmMailService").isEmpty());

            lineOperators.insertLineOperator(map("cdgOprMaster", "TSO", "cdgOprSub", "TRY"));
            // Updating replaces the sub-operator of master TSO, from TRY to OPA.
            lineOperators.updateLineOperator(map("cdgOprMaster", "TSO", "cdgOprSub", "OPA"));
            assertEquals("OPA", jdbc().queryForObject("SELECT CDG_OPR_SUB FROM CDG_OPR WHERE CDG_OPR_MASTER = 'TSO'", String.class));
            lineOperators.deleteLineOperator(map("cdgOprMaster", "TSO"));
            assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM CDG_OPR WHERE CDG_OPR_MASTER = 'TSO'", Integer.class));
        } finally {
            jdbc().update("DELETE FROM CDS_PROGRAM_WEB WHERE CDS_PGM_PROGRAMID = 'TST010'");
            jdbc().update("DELETE FROM CDM_MAIL_SERVICE WHERE CDM_OPR_OPERATOR = 'TSO'");
            jdbc().update("DELETE FROM CDG_OPR WHERE CDG_OPR_MASTER = 'TSO'");
        }
    }

    @Test
    void aContainersOwnIsoIsStoredWithItsSystemIsoAndAnUnknownIsoIsRefused() throws Exception {
        ParticularISOContainerService iso = bean("particularISOContainerService", ParticularISOContainerService.class);
        CdsContainerDomain c = new CdsContainerDomain();
        c.setContno("TSTU0000001");
        c.setNewiso("22G1");
        try {
            // A null message means the ISO was accepted.
            assertNull(iso.insertCdsContainerISO(c).getMessageVO());
            c.setNewiso("45G1");
            assertNull(iso.insertCdsContainerISO(c).getMessageVO());
            // After the second save the container holds 45G1, whose system ISO is stored as 4500.
            assertEquals("4500", jdbc().queryForObject("SELECT CDS_CONT_SYSISO FROM CDS_CONTAINER WHERE CDS_CONT_CONTNO = 'TSTU0000001'", String.class));
            c.setNewiso("ZZZZ");
            ResultDataDomain refused = iso.insertCdsContainerISO(c);
            assertEquals(false, refused.isSuccess());
            // An unregistered ISO fails with a message naming the code.
            assertEquals("ISO code ZZZZ is not registered.", refused.getMessageVO().getMsgContent());
        } finally {
            jdbc().update("DELETE FROM CDS_CONTAINER WHERE CDS_CONT_CONTNO = 'TSTU0000001'");
        }
    }
}
