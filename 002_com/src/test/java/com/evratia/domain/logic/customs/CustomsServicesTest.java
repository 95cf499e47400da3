/*
 * Runs the customs services from the shared server context on manifest, container and reference
 * keys beginning with CST, so the after-each cleanup can find the rows the tests write. Two
 * helpers lay down a manifest. uploadedFile inserts a raw manifest file through the upload DAO for
 * the upload service to post, while manifest writes already posted bill, container and yard rows
 * with plain SQL. The tests then drive posting, manual holds, approvals, customs answers,
 * revisions, declarations, bond listing, quarantine orders and a failing batch, checking results
 * with single-value SQL reads.
 */
package com.evratia.domain.logic.customs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.customs.CusApprovalDao;
import com.evratia.dao.customs.CusManifestUploadDao;
import com.evratia.domain.customs.EcrMana1Domain;
import com.evratia.domain.customs.EcrMana2Domain;
import com.evratia.domain.customs.EcrManb1Domain;

import flex.messaging.io.ArrayCollection;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

/** The customs services on manifest CSTMRN... of containers CSTU00004nn and references CST... written here (and removed after). */
class CustomsServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Reads one String value; a query matching no row throws, while a row whose column is NULL
     * gives null, which the last test relies on.
     */
    private static String one(String sql) {
        return jdbc().queryForObject(sql, String.class);
    }

    /**
     * Alternating keys and values, String only; an odd count fails on the last key.
     */
    private static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @AfterEach
    void removeTestRows() {
        for (String table : new String[] { "ECR5_IDMRN:ECR5_IDMRN_MRN", "ECR5_IDMSN:ECR_5IDMSN_MRN", "ECR5_IDCNT:ECR5_IDCNT_MRN", "ECR_MANA1:ECR_MANA1_MRN",
                "ECR_MANA2:ECR_MANA2_MRN", "ECR_MANB1:ECR_MANB1_MRN", "ECS_MESSAGE:ECS_MSG_MRN", "ECS_MESSAGE:ECS_MSG_REFNO", "ECC_APPROVAL:ECC_APPR_REFNO",
                "ECC_CONGESTION_CUST:ECC_CGCU_CODE", "ECC_OTHRBOND_VSL:ECC_OBVS_MRN", "ECR_5FF:ECR_5FF_MRN", "ECC_INSPECTION:ECC_INSP_MRN",
                "ECC_INSPECT_ADMIN:ECC_INSA_MRN", "ECM_MIY_ORDER:ECM_MIYO_REQUESTNO", "ECM_MIY_CONTAINER:ECM_MIYC_REQUESTNO", "CYM_ORDER:CYM_ORDER_CODE",
                "CYM_ORDER_LIST:CYM_OLIST_CODE", "CYM_JOBQUEUE:CYM_JBQ_ORDERCODE", "CYC_HOLD:CYC_HOLD_CONTNO", "CYC_CONTAINER:CYC_CONT_CONTNO",
                "CYY_CONTAINER:CYY_CONT_CONTNO" }) {
            String[] t = table.split(":");
            jdbc().update("DELETE FROM " + t[0] + " WHERE " + t[1] + " LIKE 'CST%'");
        }
    }

    /** The manifest file of MRN CSTMRN0001 as uploaded: bill 0001 of this bond area with CSTU0000421, bill 0002 of another. */
    private static void uploadedFile() {
        CusManifestUploadDao upload = bean("cusManifestUploadDao", CusManifestUploadDao.class);
        // The first sequence handed out for a fresh MRN is "1", which the rows below use.
        assertEquals("1", upload.selectCusEcrMana1Seq(map("mrn", "CSTMRN0001")));
        EcrMana1Domain head = new EcrMana1Domain();
        head.setEcrMana1Mrn("CSTMRN0001");
        head.setEcrMana1Seq((short) 1);
        head.setEcrMana1Bondarea("03077001");
        head.setEcrMana1Callsign("TRY1CS");
        head.setEcrMana1Vslname("TRY ONE");
        upload.insertEcrMana1(head);
        // Each row is bill number, bond area and master bill; only the first matches the bond area
        // posted in the tests.
        for (String[] b : new String[][] { { "0001", "03077001", "BLC1" }, { "0002", "03099001", "BLC2" } }) {
            EcrMana2Domain bill = new EcrMana2Domain();
            bill.setEcrMana2Mrn("CSTMRN0001");
            bill.setEcrMana2Seq((short) 1);
            bill.setEcrMana2Msn(b[0]);
            bill.setEcrMana2Hsn("000");
            bill.setEcrMana2Bondarea(b[1]);
            bill.setEcrMana2Mbl(b[2]);
            bill.setEcrMana2Pkg("5");
            upload.insertEcrMana2(bill);
        }
        EcrManb1Domain cont = new EcrManb1Domain();
        cont.setEcrManb1Mrn("CSTMRN0001");
        cont.setEcrManb1Seq((short) 1);
        cont.setEcrManb1Msn("0001");
        cont.setEcrManb1Hsn("000");
        cont.setEcrManb1Cntno("CSTU0000421");
        cont.setEcrManb1Seal1("S421");
        upload.insertEcrManb1(cont);
    }

    @Test
    void anUploadedManifestIsPostedAndItsBillsAreHeldAndReleasedByHand() {
        uploadedFile();
        CusManifestUploadService uploads = bean("cusManifestUploadService", CusManifestUploadService.class);
        ArrayCollection post = new ArrayCollection();
        // One posting request: MRN, local flag, bond area and user.
        post.add(map("pMRN", "CSTMRN0001", "pLOCAL", "1", "pBONDAREA", "03077001", "pUSER_ID", "tos"));
        // "Y" reports the posting went through.
        assertEquals("Y", uploads.uploadManifest(post, new ArrayCollection()));
        assertEquals("TRY1", one("SELECT ECR5_IDMRN_VESSEL FROM ECR5_IDMRN WHERE ECR5_IDMRN_MRN = 'CSTMRN0001'"));
        // The bill of the posting's bond area ends with status D, and the bill of the other area
        // is held with Y.
        assertEquals("D", one("SELECT ECR_5IDMSN_STATUS FROM ECR5_IDMSN WHERE ECR_5IDMSN_MRN = 'CSTMRN0001' AND ECR_5IDMSN_MSN = '0001'"));
        assertEquals("Y", one("SELECT ECR_5IDMSN_HOLD FROM ECR5_IDMSN WHERE ECR_5IDMSN_MRN = 'CSTMRN0001' AND ECR_5IDMSN_MSN = '0002'"));
        assertEquals("S421", one("SELECT ECR5_IDCNT_SEAL FROM ECR5_IDCNT WHERE ECR5_IDCNT_CONTNO = 'CSTU0000421'"));
        ArrayCollection unknown = new ArrayCollection();
        unknown.add(map("pMRN", "CSTNONE", "pLOCAL", "1"));
        // An MRN with no uploaded file returns "ERROR:1" instead of throwing.
        assertEquals("ERROR:1", uploads.uploadManifest(unknown, new ArrayCollection()));

        CusManifestManualService manual = bean("cusManifestManualService", CusManifestManualService.class);
        ArrayList<HashMap<String, String>> bill = new ArrayList<HashMap<String, String>>();
        bill.add(map("mrn", "CSTMRN0001", "msn", "0001", "hsn", "000"));
        // "0" means done; a bill that does not exist, msn 9999, gives "1".
        assertEquals("0", manual.callCusFunBlHoldSet(bill));
        assertEquals("Y", one("SELECT ECR_5IDMSN_HOLD FROM ECR5_IDMSN WHERE ECR_5IDMSN_MRN = 'CSTMRN0001' AND ECR_5IDMSN_MSN = '0001'"));
        assertEquals("0", manual.callCusFunBlHoldClear(bill));
        bill.get(0).put("msn", "9999");
        assertEquals("1", manual.callCusFunBlHoldClear(bill));
    }

    @Test
    void approvalsAnswersCongestionAndTheBondListReport() {
        uploadedFile();
        ArrayCollection post = new ArrayCollection();
        post.add(map("pMRN", "CSTMRN0001", "pLOCAL", "1", "pBONDAREA", "03077001", "pUSER_ID", "tos"));
        bean("cusManifestUploadService", CusManifestUploadService.class).uploadManifest(post, new ArrayCollection());

        // An approval by bill with code 31 writes the approval row and a CRA99 message left in
        // status S.
        bean("approvalService", CusApprovalService.class).approvalHoldRelease(map("refno", "CSTREF1", "type", "BL", "mrn", "CSTMRN0001",
                "msn", "0002", "hsn", "000", "local", "2", "appcd", "31", "setcd", "31"));
        assertEquals("31", one("SELECT ECC_APPR_APPCD FROM ECC_APPROVAL WHERE ECC_APPR_REFNO = 'CSTREF1'"));
        assertEquals("S", one("SELECT ECS_MSG_STATUS FROM ECS_MESSAGE WHERE ECS_MSG_TYPE = 'CRA99' AND ECS_MSG_MRN = 'CSTMRN0001'"));

        // A sent 5LA message for the bill and container, so there is an entry for the answer below
        // to settle.
        jdbc().update("INSERT INTO ECS_MESSAGE (ECS_MSG_TYPE, ECS_MSG_REFNO, ECS_MSG_SEQ, ECS_MSG_MRN, ECS_MSG_MSN, ECS_MSG_HSN, ECS_MSG_CONTNO, "
                + "ECS_MSG_STATUS) VALUES ('5LA', 'CSTREF2', 1, 'CSTMRN0001', '0001', '000', 'CSTU0000421', 'S')");
        CusResponseListService answers = bean("cusResponseListService", CusResponseListService.class);
        // Marking the answer OK moves both the bill and its container to status I.
        answers.setResponseOK(map("refno", "CSTREF2", "mrn", "CSTMRN0001", "msn", "0001", "hsn", "000"));
        assertEquals("I", one("SELECT ECR_5IDMSN_STATUS FROM ECR5_IDMSN WHERE ECR_5IDMSN_MRN = 'CSTMRN0001' AND ECR_5IDMSN_MSN = '0001'"));
        assertEquals("I", one("SELECT ECR5_IDCNT_STATUS FROM ECR5_IDCNT WHERE ECR5_IDCNT_CONTNO = 'CSTU0000421'"));
        // A second OK for the same reference still leaves one 5IO message, so repeating the answer
        // does not queue another.
        answers.setResponseOK(map("refno", "CSTREF2", "mrn", "CSTMRN0001", "msn", "0001", "hsn", "000"));
        assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM ECS_MESSAGE WHERE ECS_MSG_TYPE = '5IO' AND ECS_MSG_REFNO = 'CSTREF2'", Integer.class));

        CusCongestionService congestion = bean("cusCongestionService", CusCongestionService.class);
        congestion.customerSave(map("code", "CSTC1", "name", "Forwarder one"));
        // Saving the same customer code again replaces its name.
        congestion.customerSave(map("code", "CSTC1", "name", "Forwarder 1"));
        assertEquals("Forwarder 1", one("SELECT ECC_CGCU_NAME FROM ECC_CONGESTION_CUST WHERE ECC_CGCU_CODE = 'CSTC1'"));

        ArrayList<HashMap<String, String>> bills = new ArrayList<HashMap<String, String>>();
        bills.add(map("mrn", "CSTMRN0001", "msn", "0001"));
        // The bond list comes back as XML text; the assertions print it in full on failure.
        String report = bean("customRpxService", CustomRpxService.class).getBondListData(bills, new HashMap<String, String>());
        assertTrue(report.contains("<mbillno>BLC1</mbillno>"), report);
        assertTrue(report.contains("<contno>CSTU0000421</contno></BondList>"), report);
    }

    @Test
    void anApprovalWhoseDispatchFailsIsNotKept() {
        CusApprovalDao dao = bean("cusApprovalDao", CusApprovalDao.class);
        // Built by hand instead of from the context so its DAO can be a proxy that passes every
        // call to the real DAO except cusCallProCra99Set, which throws.
        CusApprovalServiceImpl approvals = new CusApprovalServiceImpl();
        approvals.setTxManager(bean("txManager", DataSourceTransactionManager.class));
        approvals.setCusApprovalDao((CusApprovalDao) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { CusApprovalDao.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("cusCallProCra99Set")) throw new DataRetrievalFailureException("CRA99 refused");
                    return method.invoke(dao, args);
                }));
        // The failure's message comes back as msg, and no approval row for the reference is left,
        // so the approval is not kept when the dispatch fails.
        assertEquals("CRA99 refused", approvals.approvalHoldRelease(map("refno", "CSTREF3", "type", "BL", "mrn", "CSTMRN0003", "msn", "0001",
                "hsn", "000", "appcd", "31")).get("msg"));
        assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM ECC_APPROVAL WHERE ECC_APPR_REFNO = 'CSTREF3'", Integer.class));
    }

    /** Manifest CSTMRN0002 of call TRY1 0001: bill 0001 (10 packages) with CSTU0000431 in the yard at A1-07-01-1. */
    private static void manifest() {
        jdbc().update("INSERT INTO ECR5_IDMRN (ECR5_IDMRN_MRN, ECR5_IDMRN_BONDAREA, ECR5_IDMRN_LOCAL, ECR5_IDMRN_VESSEL, ECR5_IDMRN_VOYAGE) "
                + "VALUES ('CSTMRN0002', '03077001', '1', 'TRY1', '0001')");
        jdbc().update("INSERT INTO ECR5_IDMSN (ECR_5IDMSN_MRN, ECR_5IDMSN_MSN, ECR_5IDMSN_HSN, ECR_5IDMSN_LOCAL, ECR_5IDMSN_BONDAREA, "
                + "ECR_5IDMSN_MBILLNO, ECR_5IDMSN_CLASS, ECR_5IDMSN_PKG, ECR_5IDMSN_STATUS) VALUES ('CSTMRN0002', '0001', '000', '1', '03077001', "
                + "'BLC3', 'I', '10', 'N')");
        jdbc().update("INSERT INTO ECR5_IDCNT (ECR5_IDCNT_MRN, ECR5_IDCNT_CONTNO, ECR5_IDCNT_MSN, ECR5_IDCNT_HSN, ECR5_IDCNT_BONDAREA, "
                + "ECR5_IDCNT_STATUS) VALUES ('CSTMRN0002', 'CSTU0000431', '0001', '000', '03077001', 'N')");
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_STATUS, CYC_CONT_OPERATOR, "
                + "CYC_CONT_INVESSEL, CYC_CONT_INVOYAGE, CYC_CONT_MRN, CYC_CONT_INDATE) VALUES ('CSTU0000431', 1, '22G1', 'F', 'TRY', 'TRY1', "
                + "'0001', 'CSTMRN0002', '20240110')");
        jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_STATUS, CYY_CONT_OPERATOR, "
                + "CYY_CONT_CLOCATION) VALUES ('CSTU0000431', 1, '22G1', 'F', 'TRY', 'A1-07-01-1')");
    }

    @Test
    void aRevisionChangesItsBillAndTheContainerIsDeclaredIn() {
        manifest();
        // A pending revision (status N) of bill 0001 whose change name is BK, with before value 10
        // and after value 12.
        jdbc().update("INSERT INTO ECR_5FF (ECR_5FF_REFNO, ECR_5FF_SEQ, ECR_5FF_MRN, ECR_5FF_MSN, ECR_5FF_HSN, ECR_5FF_LOCAL, ECR_5FF_BONDAREA, "
                + "ECR_5FF_CHGNM, ECR_5FF_BRMK1, ECR_5FF_ARMK1, ECR_5FF_STATUS, ECR_5FF_DATE) VALUES ('CSTREV1', 1, 'CSTMRN0002', '0001', '000', "
                + "'1', '03077001', 'BK', '10', '12', 'N', '20240111090000')");
        CusManifestRevisionService revisions = bean("cusManifestRevisionService", CusManifestRevisionService.class);
        HashMap<String, Object> search = new HashMap<String, Object>();
        search.put("mrn", "CSTMRN0002");
        HashMap<?, ?> revision = (HashMap<?, ?>) revisions.getManifestRevisionList(search).get(0);
        assertEquals("BK", revision.get("ecr5ffChgnm"));
        ArrayCollection apply = new ArrayCollection();
        // The listed row is passed back as it was read, copied into a new map.
        apply.add(new HashMap<Object, Object>(revision));
        revisions.updateManifestRevision(apply, "tos");
        // Applying it writes the after value 12 into the bill's package count and marks the
        // revision Y.
        assertEquals("12", one("SELECT ECR_5IDMSN_PKG FROM ECR5_IDMSN WHERE ECR_5IDMSN_MRN = 'CSTMRN0002'"));
        assertEquals("Y", one("SELECT ECR_5FF_STATUS FROM ECR_5FF WHERE ECR_5FF_REFNO = 'CSTREV1'"));

        CusInOutDeclarationService declarations = bean("declarationService", CusInOutDeclarationService.class);
        HashMap<String, String> in = map("mrn", "CSTMRN0002", "contno", "CSTU0000431", "bondarea", "03077001", "local", "1", "tmnlInCode", "HC",
                "indate", "20240111", "intime", "100000", "userid", "tos");
        // An empty msg means the in-declaration was accepted; it queues a 5LA message with status
        // S under the container's MRN.
        assertEquals("", declarations.contInDeclarationSave(in).get("msg"));
        assertEquals("S", one("SELECT ECS_MSG_STATUS FROM ECS_MESSAGE WHERE ECS_MSG_TYPE = '5LA' AND ECS_MSG_CONTNO = 'CSTU0000431'"));
        assertEquals("CSTMRN0002", one("SELECT ECS_MSG_MRN FROM ECS_MESSAGE WHERE ECS_MSG_TYPE = '5LA' AND ECS_MSG_CONTNO = 'CSTU0000431'"));
    }

    @Test
    void bondedCargoIsListedAndItsContainerRemovedAndAQuarantineOrderIsMade() throws Exception {
        manifest();
        CusBondCargoService bond = bean("bondCargoService", CusBondCargoService.class);
        HashMap<String, Object> search = new HashMap<String, Object>();
        search.put("mrn", "CSTMRN0002");
        search.put("complete", "Y");
        search.put("uncomplete", "Y");
        HashMap<?, ?> listed = (HashMap<?, ?>) bond.getBondCargoList(search).get(0);
        // The listing shows one bill for the MRN and none counted as in.
        assertEquals("1", listed.get("blnumber"));
        assertEquals("0", listed.get("inBlNum"));
        HashMap<String, Object> cont = new HashMap<String, Object>();
        cont.put("mrn", "CSTMRN0002");
        cont.put("msn", "0001");
        cont.put("hsn", "000");
        cont.put("contno", "CSTU0000431");
        // "0" means the container row was deleted, leaving none under the MRN.
        assertEquals("0", bond.deleteCNTRInfo(cont));
        assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM ECR5_IDCNT WHERE ECR5_IDCNT_MRN = 'CSTMRN0002'", Integer.class));

        QuarantineService quarantine = bean("quarantineService", QuarantineService.class);
        ArrayList<HashMap<String, String>> asked = new ArrayList<HashMap<String, String>>();
        // One quarantine request with move order CSTO1 for the yard container, a move count of 1
        // and inner code A1-09.
        asked.add(map("requestno", "CSTQ240001", "contNo", "CSTU0000431", "company", "Plant office", "mrn", "CSTMRN0002", "innerCode", "A1-09",
                "movecnt", "1", "orderCode", "CSTO1", "point", "1", "userId", "tos"));
        assertEquals("OK", quarantine.saveQuarantineInfo(asked));
        HashMap<String, String> request = map("requestno", "CSTQ240001");
        HashMap<?, ?> order = (HashMap<?, ?>) quarantine.getListMiyOrder(request).get(0);
        // The order's location is the container's yard location from CYY_CONTAINER.
        assertEquals("A1-07-01-1", order.get("location"));
        assertEquals("CSTO1", one("SELECT CYM_OLIST_CODE FROM CYM_ORDER_LIST WHERE CYM_OLIST_CONTNO = 'CSTU0000431'"));
        // The order's job queue entry starts with an allocated quantity of 0; the cast reads it as
        // text for one().
        assertEquals("0", one("SELECT CAST(CYM_JBQ_ALLOQTY AS CHAR) FROM CYM_JOBQUEUE WHERE CYM_JBQ_ORDERCODE = 'CSTO1'"));
    }

    @Test
    void aQuarantineHoldOfAContainerNotInTheYardKeepsOnlyItsRequest() throws Exception {
        ArrayList<HashMap<String, String>> asked = new ArrayList<HashMap<String, String>>();
        // A container in no yard table, with a hold code and no order code.
        asked.add(map("requestno", "CSTQ240002", "contNo", "CSTU0000432", "company", "Plant office", "holdCode", "QH", "point", "1", "userId", "tos"));
        assertEquals("OK", bean("quarantineService", QuarantineService.class).saveQuarantineInfo(asked));
        // The request's container row keeps the hold code QH.
        assertEquals("QH", one("SELECT ECM_MIYC_HOLDCODE FROM ECM_MIY_CONTAINER WHERE ECM_MIYC_CONTNO = 'CSTU0000432'"));
    }

    @Test
    void aContainerHoldBatchWithAFailedRowIsNotSavedInPart() {
        manifest();
        ArrayCollection conts = new ArrayCollection();
        // The first row names bill 0009, which does not exist; the second is a valid hold of bill
        // 0001.
        conts.add(map("mrn", "CSTMRN0002", "msn", "0009", "hsn", "000", "contno", "CSTU0000431", "custhold", "H", "remark", "wrong bill"));
        conts.add(map("mrn", "CSTMRN0002", "msn", "0001", "hsn", "000", "contno", "CSTU0000431", "custhold", "H", "remark", "held"));
        assertEquals("ERROR", bean("cusManifestManualService", CusManifestManualService.class).updateHoldInfo(new ArrayCollection(), conts, "tos"));
        // Neither the container remark nor the bill hold was written, so the batch left nothing
        // saved in part, the valid row included.
        assertNull(one("SELECT ECR5_IDCNT_REMARK FROM ECR5_IDCNT WHERE ECR5_IDCNT_CONTNO = 'CSTU0000431'"));
        assertNull(one("SELECT ECR_5IDMSN_HOLD FROM ECR5_IDMSN WHERE ECR_5IDMSN_MRN = 'CSTMRN0002'"));
    }
}
