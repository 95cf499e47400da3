/*
 * Integration tests that run the on-dock services and DAOs, looked up by name from
 * TosServerContext, against the real data source. Each test builds its input as domain objects or
 * string maps, calls the service, then reads the result back through the service or through plain
 * JDBC queries. Every key the tests write starts with CST: operator, booking numbers, container
 * numbers, place codes and range starts. The empty helper seeds yard containers straight into the
 * tables, and removeTestRows deletes CST-prefixed rows from each listed table after every test, so
 * tests do not see each other's rows.
 */
package com.evratia.domain.logic.ondock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.ondock.AutoPickUpRuleDao;
import com.evratia.dao.ondock.BookingAssignmentDaoImpl;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.ondock.BookingEmptyOutPlanDomain;
import com.evratia.domain.ondock.BookingInformationDomain;
import com.evratia.domain.ondock.CdySealInoutDomain;
import com.evratia.domain.ondock.EmptyContainerDomain;
import com.evratia.domain.ondock.HoldSerialRangeDomain;
import com.evratia.domain.ondock.LiftOnOffDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/** The on-dock services on line CST, containers CSTU00004nn and keys CST... written here (and removed after). */
class OndockServicesTest {

    /**
     * Every service and DAO here is fetched from the shared context by bean name and type, so the
     * tests exercise the wired beans and not hand-built instances.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * A new JdbcTemplate is built over the context's dataSource bean on each call; it is used for
     * seeding, for cleanup and for assertions that bypass the services.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /** An empty (M) of line CST in the yard at location, ISO iso. */
    private static void empty(String contNo, String iso, String location) {
        // The same container is written to both container tables at point 1, with status 'M',
        // operator CST and type GP fixed. Only the CYY row carries the yard location, and the
        // in-date is a fixed value.
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_STATUS, CYC_CONT_OPERATOR, "
                + "CYC_CONT_CONTTYPE, CYC_CONT_INDATE) VALUES (?, 1, ?, 'M', 'CST', 'GP', '20240101')", contNo, iso);
        jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_STATUS, CYY_CONT_OPERATOR, "
                + "CYY_CONT_CONTTYPE, CYY_CONT_CLOCATION) VALUES (?, 1, ?, 'M', 'CST', 'GP', ?)", contNo, iso, location);
    }

    /**
     * This runs after each test, including failed ones. Each entry pairs a table with the column
     * whose CST prefix marks the rows that tests wrote.
     */
    @AfterEach
    void removeTestRows() {
        for (String table : new String[] { "CYC_CONTAINER:CYC_CONT_CONTNO", "CYY_CONTAINER:CYY_CONT_CONTNO", "CYC_DATACHANGE:CYC_DATA_CONTNO",
                "CYR_MASTER:CYR_MAST_CONTNO", "CYR_PTI:CYR_PTI_CONTNO", "CYC_MTYLIFT:CYC_MTYL_CONTNO", "EVT_BOOKING_LOAD:EVT_BKLD_CONTNO",
                "ETV_BOOKING:ETV_BOOK_OPERATOR", "ETV_BOOKING_ORDER:ETV_BKG_OPERATOR", "ETV_BOOKING_HIST:ETV_HBKG_OPERATOR",
                "ETV_COREOR:ETV_COR_DONO", "ETV_CCOREOR:ETV_CCOR_DONO", "CYP_MTYOUT_PLAN:CYP_MTOP_OPERATOR", "CDY_HDRG:CDY_HDRG_FROM",
                "CDY_HFIX:CDY_HFIX_FROM", "CDY_CRNG:CDY_CRNG_FROM", "CDY_SEAL_INOUT:CDY_SEAL_OPERATOR", "CDY_SEALPLACE:CDY_SEALPLACE_CODE",
                "CDY_SEAL_SUMMARY:CDY_SEAL_PLACE", "CYP_APICK:CYP_APICK_OPERATOR" }) {
            // Table and column names come from the fixed array above, so they are concatenated
            // into the SQL; identifiers cannot be bound as parameters. The 'CST%' pattern is what
            // limits the delete to test keys.
            String[] t = table.split(":");
            jdbc().update("DELETE FROM " + t[0] + " WHERE " + t[1] + " LIKE 'CST%'");
        }
    }

    @Test
    void aContainersVisitsAreAddedFoundCountedChangedCopiedAndDeleted() {
        // One visit is built and carries the key (container number plus point), ISO, status,
        // operator and weight. Later steps change, copy and delete it through the same DAO.
        ContainerMasterDao master = bean("containerMasterDao", ContainerMasterDao.class);
        ContainerMasterDomain visit = new ContainerMasterDomain();
        visit.setCycContContno("CSTU0000411");
        visit.setCycContPoint(1);
        visit.setCycContIso("22G1");
        visit.setCycContStatus("F");
        visit.setCycContOperator("CST");
        visit.setCycContPweight(12000);
        master.insertCycContainer(visit);
        // The max-point query returns a map whose "value" entry holds the highest point as a
        // string. Here it is "1" after the single insert, and the next free point is that value
        // plus one, "2".
        assertEquals("1", master.getMaxCycContainerPoint(visit).get("value"));
        assertEquals("2", master.getMaxPlusCycContainerPoint("CSTU0000411"));

        // The change object carries only the key and the seal. The reads below show that the ISO
        // and weight from the insert survive both updates.
        ContainerMasterDomain change = new ContainerMasterDomain();
        change.setCycContContno("CSTU0000411");
        change.setCycContPoint(1);
        change.setCycContSeal1("S411");
        master.updateCycContainerByField(change);
        change.setCycContOutvessel("TRY1");
        change.setCycContOutvoyage("0001");
        change.setCycContOutdate("20240111");
        // Only vessel, voyage and date are set for the loading-out update, yet the read expects
        // out mode "V", so the DAO fills that in itself.
        master.updateCycContainerForLoadingOut(change);
        ContainerMasterDomain read = master.getCycContainer(change);
        assertEquals("S411", read.getCycContSeal1());
        assertEquals("22G1", read.getCycContIso());
        assertEquals(12000, read.getCycContPweight());
        assertEquals("V", read.getCycContOutmode());
        // Looked up by container number alone, the visit at the highest point is returned; here
        // that is point 1, which holds the out vessel just written.
        assertEquals("TRY1", master.getCycContainerMaxPoint("CSTU0000411").getCycContOutvessel());

        // The visit is copied to a new container number and point, and the seal carries over to
        // the copy.
        change.setNewContNo("CSTU0000412");
        change.setNewPoint("1");
        master.insertCycContainerByContNoChange(change);
        change.setCycContContno("CSTU0000412");
        assertEquals("S411", master.getCycContainer(change).getCycContSeal1());
        // After the delete, the read gives null rather than an empty object, and the max point
        // falls to "0" instead of null.
        master.deleteCycContainer(change);
        assertNull(master.getCycContainer(change));
        assertEquals("0", master.getMaxCycContainerPoint(change).get("value"));
    }

    @Test
    void anAutoPickUpRuleIsInsertedChangedAndDeleted() {
        AutoPickUpRuleDao rules = bean("autoPickUpRuleDao", AutoPickUpRuleDao.class);
        HashMap<String, String> rule = new HashMap<String, String>();
        rule.put("cypApickOperator", "CST");
        rule.put("cypApickStatus", "M");
        rule.put("cypApickType", "GP");
        rule.put("cypApickSize", "20");
        rule.put("cypApickApply", "A");
        // The stock-day field is sent as an empty string rather than being left out of the map.
        rule.put("cypApickFstokday", "");
        rules.insertAutoPickUpRule(rule);
        // The insert is given no sequence, so this query relies on the first rule for operator CST
        // getting sequence 1.
        String apply = "SELECT CYP_APICK_APPLY FROM CYP_APICK WHERE CYP_APICK_OPERATOR = 'CST' AND CYP_APICK_SEQ = 1";
        assertEquals("A", jdbc().queryForObject(apply, String.class));
        // Update and delete both need the sequence in the map as part of the key; only the apply
        // flag changes from A to S.
        rule.put("cypApickSeq", "1");
        rule.put("cypApickApply", "S");
        rules.updateAutoPickUpRule(rule);
        assertEquals("S", jdbc().queryForObject(apply, String.class));
        // The method name is used exactly as the DAO declares it.
        rules.delectAutoPickUpRule(rule);
        assertEquals(0, jdbc().queryForObject("SELECT COUNT(*) FROM CYP_APICK WHERE CYP_APICK_OPERATOR = 'CST'", Integer.class));
    }

    @Test
    void aBookingIsEnteredOnceChangedHistoriedAndItsOrderDeleted() throws Exception {
        BookingInformationService bookings = bean("bookingInformationService", BookingInformationService.class);
        BookingInformationDomain booking = new BookingInformationDomain();
        booking.setOperator("CST");
        booking.setBookingno("CSTBKG1");
        booking.setLtstatus("E");
        booking.setIso("22G1");
        booking.setBookQty("3");
        booking.setVessel("TRY1");
        booking.setVoyage("0001");
        booking.setUserId("tos");
        // A second insert of the same operator and booking number is refused with an unsuccessful
        // result rather than an exception.
        assertTrue(bookings.saveInsertData(booking).isSuccess());
        assertFalse(bookings.saveInsertData(booking).isSuccess());

        HashMap<String, String> search = new HashMap<String, String>();
        search.put("operator", "CST");
        BookingInformationDomain listed = (BookingInformationDomain) bookings.getListEtvBooking(search).get(0);
        assertEquals("CSTBKG1", listed.getBookingno());
        // The listing gives the new booking sequence "1", and the update below must send that
        // sequence to reach the same row.
        assertEquals("1", listed.getBookingseq());
        assertEquals("3", listed.getBookQty());

        booking.setBookingseq("1");
        booking.setBookQty("5");
        // The history remark set here is what the second history row holds. After one insert and
        // one update there are two rows, and the remark is at index 1.
        booking.setHisremark("Booking Qty:3->5");
        bookings.saveUpdateData(booking);
        // The order row's quantity follows the booking quantity, which changes from 3 to 5.
        assertEquals("5", ((HashMap<?, ?>) bookings.getListBookingOrder(search).get(0)).get("etvCbkgQuantity"));
        List<?> history = bookings.getListBookingHistory(search);
        assertEquals(2, history.size());
        assertEquals("Booking Qty:3->5", ((HashMap<?, ?>) history.get(1)).get("etvHbkgRemark"));

        // A second order of size type 42G1 is added to the same booking through the implementation
        // class, so the booking then lists two sub rows.
        HashMap<String, String> order = new HashMap<String, String>();
        order.put("etvCbkgOperator", "CST");
        order.put("etvCbkgBookingno", "CSTBKG1");
        order.put("etvCbkgSizetype", "42G1");
        order.put("etvCbkgQuantity", "1");
        order.put("etvCbkgGateinout", "OUT");
        ((BookingInformationImpl) bookings).insertBookingOrderForPnc(order, "42G1 added");
        assertEquals(2, bookings.getSubEtvBooking(search).size());

        // Deleting the booking leaves the 42G1 order as the only sub row; the ISO on that row is
        // 42G1, not the booking's own 22G1.
        bookings.saveDeleteData(booking);
        assertEquals("42G1", ((BookingInformationDomain) bookings.getSubEtvBooking(search).get(0)).getIso());
    }

    @Test
    void emptiesAreAssignedToABookingOrderWhoseCountFollowsAndAPtiIsOrdered() throws Exception {
        empty("CSTU0000413", "22G1", "A1-05-01-1");
        // The order allows 2 containers with none allocated yet, so a single assignment should
        // bring the allocation to 1.
        jdbc().update("INSERT INTO ETV_BOOKING_ORDER (ETV_BKG_OPERATOR, ETV_BKG_BOOKINGNO, ETV_BKG_BOOKINGSEQ, ETV_BKG_SIZETYPE, ETV_BKG_QUANTITY, "
                + "ETV_BKG_ALLOCQTY, ETV_BKG_GATEINOUT) VALUES ('CST', 'CSTBKG2', 1, '22G1', 2, 0, 'OUT')");
        BookingAssignmentService assignment = bean("bookingAssignmentService", BookingAssignmentService.class);
        HashMap<String, Object> free = new HashMap<String, Object>();
        free.put("operator", "CST");
        free.put("iso", "22G1");
        // Before the assignment, the seeded empty appears in the free list for operator CST and
        // ISO 22G1.
        assertEquals("CSTU0000413", ((HashMap<?, ?>) assignment.getSubListBookingAssignNot(free).get(0)).get("contno"));

        HashMap<String, String> search = new HashMap<String, String>();
        search.put("operator", "CST");
        search.put("bookingno", "CSTBKG2");
        search.put("bookingseq", "1");
        // The quantity map copies the booking key and adds allqtyTmp "1". updateData takes that
        // map, the container rows and the search key, in that order.
        HashMap<String, String> qty = new HashMap<String, String>(search);
        qty.put("allqtyTmp", "1");
        HashMap<String, String> cont = new HashMap<String, String>();
        cont.put("contno", "CSTU0000413");
        cont.put("contpt", "1");
        cont.put("userid", "tos");
        cont.put("bookingno", "CSTBKG2");
        cont.put("bookingseq", "1");
        ArrayList<HashMap> conts = new ArrayList<HashMap>();
        conts.add(cont);
        assignment.updateData(qty, conts, search);
        assertEquals("CSTU0000413", ((HashMap<?, ?>) assignment.getSubListBookingAssign(search).get(0)).get("contno"));
        assertEquals("1", ((HashMap<?, ?>) assignment.getListBookingAssignment(search).get(0)).get("etvBkgAllocQty"));
        // Once assigned, the container no longer appears in the free list.
        assertEquals(0, assignment.getSubListBookingAssignNot(free).size());

        HashMap<String, Object> left = new HashMap<String, Object>();
        left.put("xBooking", "CSTBKG2");
        left.put("xIso", "22G1");
        left.put("xoper", "CST");
        left.put("xINOUT", "OUT");
        BookingAssignmentDaoImpl dao = bean("bookingAssignmentDao", BookingAssignmentDaoImpl.class);
        // The mapped statement is run straight through the SqlMapClientTemplate. It writes its
        // answer into the parameter map under "result", and the return value is ignored.
        dao.getSqlMapClientTemplate().queryForObject("BookingAssignment.bookingQtyCheck", left);
        assertEquals("1", left.get("result"));
        // For a booking number with no order, the same statement sets "result" to "0".
        left.put("xBooking", "CSTNONE");
        dao.getSqlMapClientTemplate().queryForObject("BookingAssignment.bookingQtyCheck", left);
        assertEquals("0", left.get("result"));

        // A second empty is seeded as a reefer type at an R1 location for the PTI order.
        empty("CSTU0000414", "22R1", "R1-02-01-1");
        HashMap<String, String> pti = new HashMap<String, String>();
        pti.put("contno", "CSTU0000414");
        pti.put("contpt", "1");
        pti.put("pti", "Y");
        pti.put("userid", "tos");
        pti.put("temp", "-20.0");
        pti.put("genchk", "N");
        ArrayList<HashMap> ptis = new ArrayList<HashMap>();
        ptis.add(pti);
        // The ordered row echoes the PTI flag and temperature. The "R" commodity and the
        // PTI-prefixed order number are not sent by the test, so the service or its query supplies
        // them.
        assignment.savePtiOrder(ptis);
        HashMap<String, String> reefers = new HashMap<String, String>();
        reefers.put("operator", "CST");
        HashMap<?, ?> ordered = (HashMap<?, ?>) assignment.getListPTIOrder(reefers).get(0);
        assertEquals("Y", ordered.get("pti"));
        assertEquals("-20.0", ordered.get("temp"));
        assertEquals("R", ordered.get("comm"));
        assertTrue(((String) ordered.get("ptiorderno")).startsWith("PTI"));
    }

    @Test
    void aContainerNotInTheYardIsRefusedForABookingWithoutLeavingItsTransactionOpen() throws Exception {
        // CSTU0000419 is never seeded, so the assignment has no yard container to use. The search
        // map is passed as both the quantity map and the search key.
        HashMap<String, String> search = new HashMap<String, String>();
        search.put("operator", "CST");
        search.put("bookingno", "CSTBKG3");
        search.put("bookingseq", "1");
        HashMap<String, String> cont = new HashMap<String, String>();
        cont.put("contno", "CSTU0000419");
        cont.put("userid", "tos");
        cont.put("bookingno", "CSTBKG3");
        ArrayList<HashMap> conts = new ArrayList<HashMap>();
        conts.add(cont);
        assertFalse(bean("bookingAssignmentService", BookingAssignmentService.class).updateData(search, conts, search).isSuccess());
        // The check is that the refusal unwinds its transaction: after the call, no transaction
        // may still be bound to the test thread.
        assertFalse(TransactionSynchronizationManager.isActualTransactionActive());
    }

    @Test
    void twoHoldRangesAreSavedAtOnce() throws Exception {
        // Two ranges, both in state INSERT and differing only in their start, go to the service in
        // one call.
        ArrayList<HoldSerialRangeDomain> ranges = new ArrayList<HoldSerialRangeDomain>();
        for (String from : new String[] { "CSTA", "CSTB" }) {
            HoldSerialRangeDomain range = new HoldSerialRangeDomain();
            range.setCdyHdrgFrom(from);
            range.setCdyHdrgHoldcode("DMG");
            range.setCdyHdrgActive("N");
            range.setState("INSERT");
            ranges.add(range);
        }
        HoldSerialRangeService service = bean("holdSerialRangeService", HoldSerialRangeService.class);
        service.stateHoldSerial(ranges);
        // chkHoldRange counts matching ranges, so 1 for each start shows that both rows were
        // written.
        assertEquals(1, service.chkHoldRange(ranges.get(0)));
        assertEquals(1, service.chkHoldRange(ranges.get(1)));
    }

    @Test
    void aDeliveryOrderIsIssuedOnceWithItsContainersChangedAndDeleted() throws Exception {
        DeliverOrderService orders = bean("deliverOrderService", DeliverOrderService.class);
        HashMap<String, String> order = new HashMap<String, String>();
        order.put("dono", "CSTDO1");
        order.put("billno", "BL0099");
        order.put("vessel", "TRY1");
        order.put("oper", "TRY");
        // The first issue passes either when it succeeds or when an order CSTDO1 can already be
        // found. The second issue is always expected to be refused.
        assertTrue(orders.insertDeliverOrder(order).isSuccess() || orders.getDoNo(order) != null);
        assertFalse(orders.insertDeliverOrder(order).isSuccess());
        HashMap<String, String> cont = new HashMap<String, String>();
        cont.put("dono", "CSTDO1");
        // The container row sends no size type; the 22G1 read back comes from the service's lookup
        // of that container.
        cont.put("contno", "TRDU0000099");
        cont.put("demtodate", "20240120");
        ArrayList<HashMap> conts = new ArrayList<HashMap>();
        conts.add(cont);
        orders.insertCoreorCont(conts);
        HashMap<?, ?> doCont = (HashMap<?, ?>) orders.getSubListDOcontainer(order).get(0);
        assertEquals("22G1", doCont.get("sizetype"));
        order.put("dlvMode", "T");
        orders.updateDeliverOrder(order);
        // With whereIn set to wDo, the order list finds the order just changed and shows its new
        // delivery mode.
        order.put("whereIn", "wDo");
        assertEquals("T", ((HashMap<?, ?>) orders.getListDeliverOrder(order).get(0)).get("dlvMode"));
        // The MRN code is looked up by bill number. An unknown bill gives an empty string, not
        // null.
        assertEquals("24TRY0001", orders.getMRNCode("BL0099"));
        assertEquals("", orders.getMRNCode("NOSUCH"));
        // Deleting the order also removes its container rows, so both lists come back empty.
        orders.delDeliverOrder(order);
        assertEquals(0, orders.getListDeliverOrder(order).size());
        assertEquals(0, orders.getSubListDOcontainer(order).size());
    }

    @Test
    void sealsTakenInAtAPlaceAreCountedThereAndGivenBack() throws Exception {
        HashMap<String, String> place = new HashMap<String, String>();
        place.put("cdySealplaceCode", "CSTP");
        place.put("cdySealplaceName", "Test place");
        place.put("cdyMiddleplaceFlag", "N");
        SealPlaceCodeService places = bean("sealPlaceCodeService", SealPlaceCodeService.class);
        places.insertSealPlaceCode(place);
        // New places are not guaranteed to be first in the list of all places, so the check
        // searches it by code.
        assertTrue(places.getListAllSealPlaceCode().stream().anyMatch(p -> "CSTP".equals(((HashMap<?, ?>) p).get("cdySealplaceCode"))));

        SealInOutService seals = bean("sealInOutService", SealInOutService.class);
        CdySealInoutDomain lot = new CdySealInoutDomain();
        lot.setCdySealIo("I");
        lot.setCdySealOperator("CST");
        lot.setCdySealInplace("CSTP");
        lot.setCdySealOutplace("");
        lot.setCdySealInoutdate("20240110");
        lot.setCdySealFromno("S0001");
        lot.setCdySealTono("S0050");
        lot.setCdySealQty(50);
        // A lot of 50 seals (S0001 to S0050) is taken in at place CSTP, and the place summary then
        // shows 50 as a string.
        seals.insertSealInOut(lot);
        HashMap<String, String> search = new HashMap<String, String>();
        search.put("operator", "CST");
        CdySealInoutDomain listed = (CdySealInoutDomain) seals.getListSealInOut(search).get(0);
        assertEquals(50, listed.getCdySealQty());
        assertTrue(seals.getSealInOutSummary().stream().anyMatch(s -> "CSTP".equals(((HashMap<?, ?>) s).get("cdySealPlace"))
                && "50".equals(((HashMap<?, ?>) s).get("cdySealQty"))));
        // Deleting the lot takes the place's summary quantity back to 0. The summary row stays
        // with 0 rather than being removed.
        seals.delSealInOut(listed);
        assertEquals(0, seals.getListSealInOut(search).size());
        assertEquals(0, jdbc().queryForObject("SELECT CDY_SEAL_QTY FROM CDY_SEAL_SUMMARY WHERE CDY_SEAL_PLACE = 'CSTP'", Integer.class));
    }

    @Test
    void theYardScreensOfTheOnDockListTheirRowsAndKeepTheirPlans() throws Exception {
        empty("CSTU0000415", "22G1", "A1-06-02-3");
        BerthChartService berths = bean("berthChartService", BerthChartService.class);
        // Berth, bitt and vessel data are not written by this test, so these checks depend on rows
        // already in the database. Times are given as yyyyMMddHHmm, and a window in 2020 finds no
        // vessel.
        assertEquals("B1", berths.selectBerth().get(0).getBerthNo());
        assertEquals(3, berths.selectBerthBitt().size());
        assertEquals("TRY1", berths.selectBerthVessel("202401100000", "202401102359").get(0).getVessel());
        assertEquals(0, berths.selectBerthVessel("202001010000", "202001012359").size());

        HashMap<String, String> bay = new HashMap<String, String>();
        bay.put("block", "A1");
        bay.put("bay", "06");
        ArrayList<HashMap> bayArg = new ArrayList<HashMap>();
        bayArg.add(bay);
        // For the seeded location A1-06-02-3, asking for block A1 bay 06 returns row "02" and tier
        // "3".
        Map<?, ?> slot = bean("blockBayService", BlockBayService.class).selectRowMapCode(bayArg).get(0);
        assertEquals("02", slot.get("row"));
        assertEquals("3", slot.get("tier"));

        EmptyContainerDomain query = new EmptyContainerDomain();
        query.setOperator("CST");
        EmptyLoadingListService loading = bean("emptyLoadingListService", EmptyLoadingListService.class);
        ArrayList<EmptyContainerDomain> empties = loading.getListEmptyCont(query);
        // Listed empties start unsaved ("N"). Saving them with an empty map flips the flag to "Y".
        assertEquals("N", empties.get(0).getSaveYn());
        HashMap<String, String> none = new HashMap<String, String>();
        loading.saveEmptyLoadingList(empties, none);
        assertEquals("Y", loading.getListEmptyCont(query).get(0).getSaveYn());

        BookingEmptyOutPlanDomain plan = new BookingEmptyOutPlanDomain();
        plan.setOperator("CST");
        plan.setIso("22G1");
        // The out-plan empty list gives the location as block and bay only; A1-06 comes from the
        // seeded A1-06-02-3.
        assertEquals("A1-06", ((BookingEmptyOutPlanDomain) bean("bookingEmptyOutPlanService", BookingEmptyOutPlanService.class)
                .getEmptyContList(plan).get(0)).getLocation());
        plan.setLocation("A1-06");
        plan.setPriority("1");
        plan.setState("INSERT");
        ArrayList<BookingEmptyOutPlanDomain> plans = new ArrayList<BookingEmptyOutPlanDomain>();
        plans.add(plan);
        BookingEmptyOutPlanService outPlan = bean("bookingEmptyOutPlanService", BookingEmptyOutPlanService.class);
        // The plan row's state INSERT makes the service insert it, and its priority is read back.
        outPlan.insCypMtyOutPlan(plans);
        assertEquals("1", ((BookingEmptyOutPlanDomain) outPlan.getEmptyOutPlan(plan).get(0)).getPriority());

        LiftOnOffDomain lift = new LiftOnOffDomain();
        lift.setContno("CSTU0000415");
        lift.setPoint("1");
        lift.setState("INSERT");
        ArrayList<LiftOnOffDomain> lifts = new ArrayList<LiftOnOffDomain>();
        lifts.add(lift);
        LiftOnOffService liftOnOff = bean("liftOnOffService", LiftOnOffService.class);
        // Saving the lift row in state INSERT sets its check flag to "Y". In state UPDATE with
        // "N", the same call stores "N".
        liftOnOff.saveLiftOnOff(lifts);
        HashMap<String, String> lifted = new HashMap<String, String>();
        lifted.put("contno", "CSTU0000415");
        lifted.put("bookingno", "");
        assertEquals("Y", ((HashMap<?, ?>) liftOnOff.getListLiftOnOff(lifted).get(0)).get("setCheck"));
        lift.setState("UPDATE");
        lift.setSetCheck("N");
        liftOnOff.saveLiftOnOff(lifts);
        assertEquals("N", ((HashMap<?, ?>) liftOnOff.getListLiftOnOff(lifted).get(0)).get("setCheck"));

        HoldSerialRangeService ranges = bean("holdSerialRangeService", HoldSerialRangeService.class);
        HoldSerialRangeDomain range = new HoldSerialRangeDomain();
        range.setCdyHdrgFrom("CSTU");
        range.setCdyHdrgHoldcode("DMG");
        range.setCdyHdrgActive("N");
        range.setCdyHfixPort("KRPUS");
        // A hold range is added together with a port row, and a container range under it. The
        // listing joins the port back as cdyHfixPort.
        ranges.insHoldRange(range);
        ranges.insertPortData(range);
        assertEquals(1, ranges.chkHoldRange(range));
        HashMap<String, String> find = new HashMap<String, String>();
        find.put("from", "CSTU");
        assertEquals("KRPUS", ((HashMap<?, ?>) ranges.getListHoldSerialRange(find).get(0)).get("cdyHfixPort"));
        range.setContFrom("CSTU0000001");
        range.setContState("OWN");
        ranges.insContRange(range);
        assertEquals(1, ranges.chkContRange(range));
        ArrayList<HoldSerialRangeDomain> rangeList = new ArrayList<HoldSerialRangeDomain>();
        rangeList.add(range);
        // Deleting the hold range also removes its port rows, so both the count and the port list
        // drop to zero.
        ranges.delHoldRange(rangeList);
        assertEquals(0, ranges.chkHoldRange(range));
        assertEquals(0, ranges.getListPortCode(find).size());
    }
}
