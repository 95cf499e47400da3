/*
 * Drives the yard services end to end against a live database reached through the server context.
 * One test creates a move order, transfers a container onto it and cancels the transfer. One nests
 * a child in a master container and takes it out again. The last reads the yard filter lists
 * against seed rows. The first two tests insert their own rows with JdbcTemplate and remove them
 * in finally blocks, so the tables end as they began whatever fails; the third only reads.
 */
package com.evratia.rmi.domain.logic.yard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.rmi.domain.yard.MiyContListDomain;
import com.evratia.rmi.domain.yard.MovementInYardDomain;
import com.evratia.rmi.domain.yard.YardContainerFilterListDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** Movements in the yard, nested containers and the container lists of the yard screens, on the seed's call TRY1 0001. */
class YardMovementServicesTest {

    /**
     * Delegates to TosServerContext.bean, so each service is fetched by its bean id and interface
     * type.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Builds a fresh JdbcTemplate over the shared dataSource bean on each call; the tests use it
     * for seed inserts, direct column checks and cleanup.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    @Test
    void aContainerTransferredByAMoveOrderAndCancelled() {
        MovementInYardService orders = bean("movementInYardService", MovementInYardService.class);
        YardPlanContInfoService yard = bean("yardPlanContInfoService", YardPlanContInfoService.class);
        MiyContListService lists = bean("miyContListService", MiyContListService.class);
        MovementInYardDomain order = new MovementInYardDomain();
        order.setCymOrderCode("TSTMV1");
        order.setCymOrderDescription("Test move");
        order.setCymOrderDirector("tos");
        order.setVitualVessel("MIYV");
        order.setVitualVoyage("0001");
        order.setCraneno("TC01");
        order.setActiveyn("D");
        YardPlanContInfoDomain cont = new YardPlanContInfoDomain();
        cont.setContNo("TSTU0000501");
        cont.setPoint(1);
        cont.setIso("22G1");
        cont.setCurrentLocation("B1-01-01-1");
        cont.setPlanLocation("B1-03-02-1");
        try {
            // Places the container at B1-01-01-1 directly in CYY_CONTAINER, matching cont's
            // current location; getContListInYard is later read by that same location key.
            jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_CLOCATION) "
                    + "VALUES ('TSTU0000501', 1, '22G1', 'B1-01-01-1')");
            // The order is created first, because the transfer, the job queue check and the cancel
            // below all refer to it by its code TSTMV1.
            orders.insertMIYOrder(order);
            assertEquals("MIYV", orders.getCymOrder("TSTMV1").getVitualVessel());

            // Transferring one container returns one sequence, "1". The checks below confirm its
            // effects: an order list row with the plan location, the order's allocated quantity
            // and the job queue total both at 1, and a yard plan entry carrying the order number.
            ArrayList<String> seqs = yard.updateTransfer(new ArrayList<YardPlanContInfoDomain>(List.of(cont)), "TSTMV1", "tos");
            assertEquals(List.of("1"), seqs);
            List<MiyContListDomain> moved = lists.getListMiyCont("TSTMV1");
            assertEquals(1, moved.size());
            assertEquals("B1-03-02-1", moved.get(0).getCymOlistPlocation());
            assertEquals("1", orders.getCymOrder("TSTMV1").getCymOrderAlloqty());
            assertEquals(1, jdbc().queryForObject("SELECT VSL_JBQ_TOTALQTY FROM VSL_JOB_QUEUE WHERE VSL_JBQ_QUEUENAME = 'TSTMV1'", Integer.class));
            HashMap<String, YardPlanContInfoDomain> planned = yard.getContListInYard();
            assertEquals("B1-03-02-1", planned.get("B1-01-01-1").getPlanLocation());
            assertEquals("QYY", planned.get("B1-01-01-1").getPlanSituation());
            assertEquals("TSTMV1", planned.get("B1-01-01-1").getOrderNo());

            // Cancelling takes the plan entry just read, the order code and a date and time as
            // strings. Afterwards the order list is empty, the plan location is cleared and the
            // allocated quantity is back to 0.
            yard.updateTransferCancel(planned.get("B1-01-01-1"), "TSTMV1", "20240110", "120000");
            assertTrue(lists.getListMiyCont("TSTMV1").isEmpty());
            assertNull(yard.getContListInYard().get("B1-01-01-1").getPlanLocation());
            assertEquals("0", orders.getCymOrder("TSTMV1").getCymOrderAlloqty());

            // The job queue schedule is deleted before the order itself, and getCymOrder then
            // returns null for the removed code.
            orders.deleteJobQueueSchedule(new String[] { "TSTMV1" });
            orders.deleteCymOrder(new String[] { "TSTMV1" });
            assertNull(orders.getCymOrder("TSTMV1"));
        } finally {
            // Runs even when an assertion fails midway, so rows from a partial run are removed;
            // the order list rows go before the order row.
            jdbc().update("DELETE FROM CYM_ORDER_LIST WHERE CYM_OLIST_CODE = 'TSTMV1'");
            jdbc().update("DELETE FROM CYM_ORDER WHERE CYM_ORDER_CODE = 'TSTMV1'");
            jdbc().update("DELETE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_QUEUENAME = 'TSTMV1'");
            jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000501'");
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Test
    void aMasterContainerCarriesChildrenAndAChildTakenOutJoinsTheYard() throws Exception {
        NestContainerService nest = bean("nestContainerService", NestContainerService.class);
        // The raw map carries the master's number and point, the child's number, ISO and status,
        // the operator and the user. The same map later serves as the query for getChildContainer.
        HashMap child = new HashMap();
        child.put("contNo", "TSTU0000601");
        child.put("point", "1");
        child.put("childContNo", "TSTU0000602");
        child.put("childIso", "22G1");
        child.put("childStatus", "M");
        child.put("operator", "TRY");
        child.put("userid", "tos");
        try {
            jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_INDATE, CYC_CONT_INTIME) "
                    + "VALUES ('TSTU0000601', 1, '20240105', '101500')");
            // saveChildContainer reports success as an empty string, and nesting sets the master's
            // CYC_CONT_NESTCHK to Y.
            assertEquals("", nest.saveChildContainer(new ArrayList(List.of(child))));
            List<Map> children = nest.getChildContainer(child);
            assertEquals("TSTU0000602", children.get(0).get("childContNo"));
            assertEquals("Y", jdbc().queryForObject("SELECT CYC_CONT_NESTCHK FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000601'", String.class));

            // taken out to B1-05-01-1: a visit of its own in the yard, in at the master's time; the master carries none
            HashMap out = new HashMap(children.get(0));
            out.put("childLocation", "B1-05-01-1");
            out.put("vessel", "STOR");
            // insertNestContainer returns null when every entry is accepted. The checks after it
            // read the child's yard row, its CYC_CONTAINER in-date, its two history rows and the
            // master's flag back at N.
            assertNull(nest.insertNestContainer(new ArrayList(List.of(out))));
            assertEquals("B1-05-01-1", nest.getCyyContainerInfo("TSTU0000602").get("location"));
            assertEquals("20240105", jdbc().queryForObject("SELECT CYC_CONT_INDATE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000602'", String.class));
            assertEquals(2, jdbc().queryForObject("SELECT COUNT(*) FROM CYC_HISTORY WHERE CYC_HIST_CONTNO = 'TSTU0000602'", Integer.class));
            assertTrue(nest.getChildContainer(child).isEmpty());
            assertEquals("N", jdbc().queryForObject("SELECT CYC_CONT_NESTCHK FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000601'", String.class));
            // a second child at the same place is refused
            HashMap again = new HashMap(out);
            again.put("childContNo", "TSTU0000603");
            again.remove("childContNo_old");
            // A refused entry comes back as a message string naming the container, not as an
            // exception.
            assertEquals("TSTU0000603 : Invalid Location. ", nest.insertNestContainer(new ArrayList(List.of(again))));
        } finally {
            // The deletes also cover TSTU0000603, in case the refused insert left any row for it.
            jdbc().update("DELETE FROM CYC_NEST WHERE CYC_NEST_CONTNO = 'TSTU0000601'");
            jdbc().update("DELETE FROM CYC_HISTORY WHERE CYC_HIST_CONTNO IN ('TSTU0000602', 'TSTU0000603')");
            jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO IN ('TSTU0000602', 'TSTU0000603')");
            jdbc().update("DELETE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO IN ('TSTU0000601', 'TSTU0000602', 'TSTU0000603')");
        }
    }

    @Test
    void theYardScreensListsByWhereTheContainersAre() {
        YardContainerFilterListService filters = bean("yardContainerFilterListService", YardContainerFilterListService.class);
        YardContainerFilterListDomain call = new YardContainerFilterListDomain();
        // The call is given as vessel and voyage joined, TRY1 followed by 0001, in a one-element
        // array.
        call.setCdyOutvvdArr(new String[] { "TRY10001" });
        // in the yard for TRY1 0001: TRYU0000022 and TRYU0000033; the reefer only when its class is asked
        List<String> inYard = filters.getYardContainerFilterList(call).stream().map(c -> c.getCyyContContno()).sorted().toList();
        assertTrue(inYard.containsAll(List.of("TRYU0000022", "TRYU0000033")));
        // The same filter object is narrowed by container type RF, so the second query keeps the
        // call and adds the type.
        call.setCdyContConttype("RF");
        List<String> reefers = filters.getYardContainerFilterList(call).stream().map(c -> c.getCyyContContno()).toList();
        assertTrue(reefers.contains("TRYU0000033"));
        assertFalse(reefers.contains("TRYU0000022"));
        // pre-advised for the call and not in yet
        assertTrue(filters.getPreadviceContainerFilterSummary(call).stream().anyMatch(c -> "TRYU0000066".equals(c.getCyyContContno())));
        // The discharge summary takes vessel and voyage as separate fields on a new filter object,
        // instead of the joined array.
        YardContainerFilterListDomain discharge = new YardContainerFilterListDomain();
        discharge.setVessel("TRY1");
        discharge.setVoyage("0001");
        // to discharge: TRYU0000044, not the discharged TRYU0000011
        List<String> toDischarge = filters.getDischargingAllContainerFilterSummary(discharge).stream().map(c -> c.getCyyContContno()).toList();
        assertTrue(toDischarge.contains("TRYU0000044"));
        assertFalse(toDischarge.contains("TRYU0000011"));
    }
}
