/*
 * Exercises the EDI services against the database wired by TosServerContext. Each test inserts
 * CST-keyed messages for vessel TRY1 voyage 0001 with raw SQL, then drives a service through
 * listing, correction, posting or re-sending. It checks the outcome both through the service and
 * by querying the tables directly. Nothing here rolls back, so removeTestRows runs after every
 * test and deletes by the CST and CSTU prefixes, plus the outbound BAPLIE rows that
 * getBaplieOutbound writes without either prefix.
 */
package com.evratia.domain.logic.edi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.ondock.EDIFileStatusDao;
import com.evratia.domain.edi.BaplieInOutboundDomain;
import com.evratia.domain.edi.CodecoCoarriDomain;
import com.evratia.domain.edi.ContainerLoadingListDomain;
import com.evratia.domain.logic.ondock.EDIFileStatusService;
import com.evratia.domain.ondock.EtcStatusDomain;

import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The EDI services on messages CST... of containers CSTU00004nn written here (and removed after). */
class EdiServicesTest {

    /**
     * Looks services and DAOs up by bean name in the shared server context, so the tests reach the
     * same wired instances the server uses.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Builds a fresh JdbcTemplate over the context's dataSource on every call; its statements run
     * outside any test transaction, so the rows they write stay visible to the services until they
     * are deleted.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    @AfterEach
    void removeTestRows() {
        // Each entry pairs a table with its message key column, split at the colon. For example,
        // ETC_STATUS:ETC_STAT_EDOCNO becomes DELETE FROM ETC_STATUS WHERE ETC_STAT_EDOCNO LIKE
        // 'CST%'.
        for (String table : new String[] { "ETI_BAPLIE:ETI_BAPL_SEQ", "ETI_BAPLIE_CONT:ETI_BAPC_SEQ", "ETI_COLDLT:ETI_COLD_SEQ",
                "ETI_COLDLT_CONT:ETI_COLC_SEQ", "ETO_COARRI:ETO_COAR_SEQ", "ETO_CODECO:ETO_CODE_SEQ", "ETC_STATUS:ETC_STAT_EDOCNO" }) {
            String[] t = table.split(":");
            jdbc().update("DELETE FROM " + t[0] + " WHERE " + t[1] + " LIKE 'CST%'");
        }
        // The posted copies in ETV_CBAP and ETV_CCLL carry no message key, so they are found by
        // the CSTU container prefix instead.
        jdbc().update("DELETE FROM ETV_CBAP WHERE ETV_CBAP_CONTNO LIKE 'CSTU%'");
        jdbc().update("DELETE FROM ETV_CCLL WHERE ETV_CCLL_CONTNO LIKE 'CSTU%'");
        // Rows written by getBaplieOutbound carry neither prefix. Their containers are deleted
        // first because the only link to them is the parent's sequence, which the ETI_BAPLIE
        // delete below removes.
        jdbc().update("DELETE FROM ETI_BAPLIE_CONT WHERE ETI_BAPC_SEQ IN (SELECT ETI_BAPL_SEQ FROM ETI_BAPLIE WHERE ETI_BAPL_VESSEL = 'TRY1' "
                + "AND ETI_BAPL_STATUSMSG = 'TOS' AND ETI_BAPL_INOUT = 'O')");
        jdbc().update("DELETE FROM ETC_STATUS WHERE ETC_STAT_REMARKS = 'TOS' AND ETC_STAT_INOUT = 'O' AND ETC_STAT_VESSEL = 'TRY1'");
        jdbc().update("DELETE FROM ETI_BAPLIE WHERE ETI_BAPL_VESSEL = 'TRY1' AND ETI_BAPL_STATUSMSG = 'TOS' AND ETI_BAPL_INOUT = 'O'");
    }

    @Test
    void aBaplieReceivedIsListedCorrectedMovedToItsLoadPortPostedAndDeleted() {
        // A received BAPLIE (inout I) whose last date falls inside the window queried below, with
        // one container at 10000 that the correction raises to 12500.
        jdbc().update("INSERT INTO ETI_BAPLIE (ETI_BAPL_SEQ, ETI_BAPL_LASTDATE, ETI_BAPL_VSLOPER, ETI_BAPL_VESSEL, ETI_BAPL_VOYAGE, ETI_BAPL_INOUT) "
                + "VALUES ('CST0001', '20240109080000', 'TRY', 'TRY1', '0001', 'I')");
        jdbc().update("INSERT INTO ETI_BAPLIE_CONT (ETI_BAPC_SEQ, ETI_BAPC_CONTNO, ETI_BAPC_CONTISO, ETI_BAPC_GROSWGHT, ETI_BAPC_CONTOPER) "
                + "VALUES ('CST0001', 'CSTU0000401', '22G1', '10000', 'TRY')");
        BaplieInOutboundService baplie = bean("baplieInOutboundService", BaplieInOutboundService.class);
        BaplieInOutboundDomain query = new BaplieInOutboundDomain();
        query.setVessel("TRY1");
        query.setFrmUpdateTime("20240109000000");
        query.setToUpdateTime("20240109235959");
        List<BaplieInOutboundDomain> messages = baplie.getListBaplieInOutbound(query);
        // The listed visit reads TRY10001: vessel TRY1 followed by voyage 0001.
        assertTrue(messages.stream().anyMatch(m -> "CST0001".equals(m.getSeq()) && "TRY10001".equals(m.getVslVisit())));

        BaplieInOutboundDomain cont = new BaplieInOutboundDomain();
        cont.setSeq("CST0001");
        cont.setContNo("CSTU0000401");
        cont.setGrosWght("12500");
        cont.setStatus("E");
        // An empty msg in the returned map means the update went through; the read-back shows the
        // weight changed while the ISO 22G1 given at insert is kept.
        assertEquals("", baplie.getUpdateBaplieList(cont).get("msg"));
        BaplieInOutboundDomain read = baplie.getListBaplieContList(cont).get(0);
        assertEquals("12500", read.getGrosWght());
        assertEquals("22G1", read.getContIso());
        // Queried by sequence, the header's container count is 1, the single container inserted
        // above.
        assertEquals("1", baplie.getListBaplieInOutbound(cont).get(0).getCntr());

        HashMap<String, String> port = new HashMap<String, String>();
        port.put("seqNo", "CST0001");
        port.put("loadPort", "CNSHA");
        // The load port, set by seqNo, appears afterwards as each container's origin port.
        assertEquals("", baplie.getBaplieVslVisitUpdate(port).get("msg"));
        assertEquals("CNSHA", baplie.getListBaplieContList(cont).get(0).getOrgnPort());
        assertEquals(1, baplie.getBaplieContCnt("CST0001"));
        // An unknown sequence counts 0 rather than failing.
        assertEquals(0, baplie.getBaplieContCnt("CSTNONE"));

        // Posting copies the corrected container into ETV_CBAP, so its gross weight there is
        // 12500, not the 10000 it was received with.
        assertEquals("OK", baplie.getBapliePost(port));
        assertEquals(12500, jdbc().queryForObject("SELECT ETV_CBAP_GROSWGHT FROM ETV_CBAP WHERE ETV_CBAP_CONTNO = 'CSTU0000401' "
                + "AND ETV_CBAP_VESSEL = 'TRY1' AND ETV_CBAP_VOYAGE = '0001'", Integer.class));

        // Containers are deleted before their header, after which the message no longer lists.
        baplie.deleteBaplieContainer(cont);
        baplie.deleteBaplieList(cont);
        assertEquals(0, baplie.getListBaplieInOutbound(cont).size());
    }

    @Test
    void aColdltReceivedIsCorrectedPostedIntoTheLoadingListAndItsContainersDeleted() {
        // A loading list with one full container for CNSHA on the same call.
        jdbc().update("INSERT INTO ETI_COLDLT (ETI_COLD_SEQ, ETI_COLD_VSLOPER, ETI_COLD_VESSEL, ETI_COLD_VOYAGE, ETI_COLD_LASTDATE) "
                + "VALUES ('CST0002', 'TRY', 'TRY1', '0001', '20240109090000')");
        jdbc().update("INSERT INTO ETI_COLDLT_CONT (ETI_COLC_SEQ, ETI_COLC_CONTNO, ETI_COLC_CONTISO, ETI_COLC_FULLEMPT, ETI_COLC_DCHGPORT) "
                + "VALUES ('CST0002', 'CSTU0000402', '22G1', 'F', 'CNSHA')");
        EdiContLoadingListService coldlt = bean("ediContLoadingListService", EdiContLoadingListService.class);
        ContainerLoadingListDomain call = new ContainerLoadingListDomain();
        call.setVessel("TRY1");
        call.setVoyage("0001");
        // Reads the name of the TRY1 0001 visit, which the test expects to exist already.
        assertEquals("TRY ONE", ((ContainerLoadingListDomain) coldlt.getListVesselVisit(call).get(0)).getVslName());
        // Counted before posting, so the later check against live + 1 holds however many live
        // containers the call already has.
        int live = coldlt.getColdltLiveContCnt(call);

        ContainerLoadingListDomain cont = new ContainerLoadingListDomain();
        cont.setSeq("CST0002");
        cont.setContNo("CSTU0000402");
        cont.setSealNo("SEAL402");
        cont.setPlanConfirm("Y");
        // Sets a seal and confirms the plan; the read-backs show that both the container list and
        // the loading list see the change.
        assertEquals("", coldlt.getUpdateContainerLoadigList(cont).get("msg"));
        assertEquals("SEAL402", coldlt.getListContainerList(cont).get(0).getSealNo());
        assertEquals("Y", coldlt.getListEdiContLoadingList(cont).get(0).getPlanConfirm());
        cont.setRemark("checked");
        ((EdiContLoadingListServiceImpl) coldlt).updateContainerListRemarks(cont);
        assertEquals("checked", coldlt.getListEdiContLoadingList(cont).get(0).getRemark());

        HashMap<String, String> post = new HashMap<String, String>();
        post.put("seqNo", "CST0002");
        // Posting by seqNo adds one live container to the call and carries the corrected seal into
        // ETV_CCLL.
        assertEquals("OK", coldlt.getEidContLoadingListPost(post));
        assertEquals(live + 1, coldlt.getColdltLiveContCnt(call));
        assertEquals("SEAL402", jdbc().queryForObject("SELECT ETV_CCLL_SEALNO FROM ETV_CCLL WHERE ETV_CCLL_CONTNO = 'CSTU0000402'", String.class));

        // Deleting the container empties the message's container list; the header row is left for
        // removeTestRows.
        assertEquals("", coldlt.deleteContainer(cont).get("msg"));
        assertEquals(0, coldlt.getListContainerList(cont).size());
    }

    @Test
    void coarriAndCodecoMovesAreListedAndSentAgainButAnUnknownMoveIsRefused() {
        // One COARRI move (LD) and one CODECO move (GI), both already sent with status Y.
        jdbc().update("INSERT INTO ETO_COARRI (ETO_COAR_SEQ, ETO_COAR_VESSEL, ETO_COAR_VOYAGE, ETO_COAR_MOVETYPE, ETO_COAR_CONTNO, ETO_COAR_STATUS, "
                + "ETO_COAR_LASTDATE) VALUES ('CST0003', 'TRY1', '0001', 'LD', 'CSTU0000403', 'Y', '20240110100000')");
        jdbc().update("INSERT INTO ETO_CODECO (ETO_CODE_SEQ, ETO_CODE_VESSEL, ETO_CODE_VOYAGE, ETO_CODE_MOVETYPE, ETO_CODE_CONTNO, ETO_CODE_STATUS, "
                + "ETO_CODE_TRUCK, ETO_CODE_LASTDATE) VALUES ('CST0004', 'TRY1', '0001', 'GI', 'CSTU0000404', 'Y', 'TRK9', '20240110100000')");
        DisLoadReportService coarri = bean("disLoadReportService", DisLoadReportService.class);
        GateInOutReportService codeco = bean("gateInOutReportService", GateInOutReportService.class);
        CodecoCoarriDomain query = new CodecoCoarriDomain();
        // CSTU00004 is only part of a container number, yet each list finds its row, so the filter
        // accepts a partial number.
        query.setContNo("CSTU00004");
        assertEquals("CST0003", coarri.getListDisLoadReport(query).get(0).getSeq());
        assertEquals("TRK9", codeco.getListGateInOutReport(query).get(0).getTruck());

        HashMap<String, String> move = new HashMap<String, String>();
        move.put("seq", "CST0003");
        // Both the single and the multi re-send succeed, after which the COARRI row reads status
        // R.
        assertTrue(coarri.getDisLoadReportReSend(move).isSuccess());
        assertTrue(coarri.saveDisLoadReportMultiReSend(move).isSuccess());
        assertEquals("R", coarri.getListDisLoadReport(query).get(0).getStatus());
        move.put("seq", "CST0004");
        assertTrue(codeco.getGateInOutReportReSend(move).isSuccess());
        assertTrue(codeco.saveGateInOutReportMultiReSend(move).isSuccess());
        // An unknown sequence makes both re-send paths report failure.
        move.put("seq", "CSTNONE");
        assertFalse(coarri.getDisLoadReportReSend(move).isSuccess());
        assertFalse(codeco.saveGateInOutReportMultiReSend(move).isSuccess());

        HashMap<String, String> responses = new HashMap<String, String>();
        // Only reads existing responses for TRYU0000011, so nothing needs cleaning up.
        responses.put("contNo", "TRYU0000011");
        assertEquals(1, bean("EDIResponseListService", EDIResponseListService.class).getListEDIResponseList(responses).size());
    }

    @Test
    void theEdiFilesAreListedAndACallsBaplieIsMadeButNotForAnUnknownCall() {
        EDIFileStatusService files = bean("EDIFileStatusService", EDIFileStatusService.class);
        // A received COPRAR file for TRY1 0001 with receive date 20240101.
        jdbc().update("INSERT INTO ETC_STATUS (ETC_STAT_EDOCNO, ETC_STAT_EDOCID, ETC_STAT_RECVDATE, ETC_STAT_VESSEL, ETC_STAT_VOYAGE, ETC_STAT_INOUT) "
                + "VALUES ('CST0005', 'COPRAR', '20240101', 'TRY1', '0001', 'I')");
        EtcStatusDomain query = new EtcStatusDomain();
        // The listing must reach back to that receive date for the assertion below to find
        // CST0005.
        query.setRecvday(-36500);
        query.setEdocid("COPRAR");
        assertTrue(files.getListEdiFileStatus(query).stream().anyMatch(f -> "CST0005".equals(f.getEdocno())));

        EtcStatusDomain file = new EtcStatusDomain();
        file.setEdocno("CST0005");
        file.setVessel("TRY1");
        file.setVoyage("0002");
        // A vvdChage to voyage 0002 and then a reSend both succeed on the file; after the reSend
        // its process state reads R.
        file.setFucName("vvdChage");
        assertTrue(files.sendFunction(file).isSuccess());
        file.setFucName("reSend");
        assertTrue(files.sendFunction(file).isSuccess());
        assertEquals("R", jdbc().queryForObject("SELECT ETC_STAT_PRCSSTAT FROM ETC_STATUS WHERE ETC_STAT_EDOCNO = 'CST0005'", String.class));
        // An unknown document number makes sendFunction fail.
        file.setEdocno("CSTNONE");
        assertFalse(files.sendFunction(file).isSuccess());

        EtcStatusDomain call = new EtcStatusDomain();
        call.setVessel("TRY1");
        call.setVoyage("0001");
        // Builds an outbound BAPLIE for the call. Its rows carry status message TOS and inout O,
        // which removeTestRows deletes, and the largest ETI_BAPL_CNTR among them is expected to be
        // 2.
        assertTrue(files.getBaplieOutbound(call).isSuccess());
        assertEquals(2, jdbc().queryForObject("SELECT MAX(ETI_BAPL_CNTR) FROM ETI_BAPLIE WHERE ETI_BAPL_VESSEL = 'TRY1' AND ETI_BAPL_INOUT = 'O' "
                + "AND ETI_BAPL_STATUSMSG = 'TOS'", Integer.class));
        // A voyage with no call yields no BAPLIE.
        call.setVoyage("9999");
        assertFalse(files.getBaplieOutbound(call).isSuccess());
        // Maps TML_CY to receiver TRYCT, the same receiver the pre-advice test expects on its EDI
        // status row.
        assertEquals("TRYCT", bean("ediFileStatusDao", EDIFileStatusDao.class).receiverFunction("TML_CY"));
    }
}
