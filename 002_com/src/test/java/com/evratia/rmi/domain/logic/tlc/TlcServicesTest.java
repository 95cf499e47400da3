/*
 * Integration tests that take service beans from the server context and drive them against the
 * shared database. Results are checked through the services' own getters and through direct SQL on
 * the tables they write. Each test that needs extra rows inserts them with JdbcTemplate before
 * calling a service. It then deletes or restores them in a finally block, so the seed rows the
 * read-only tests rely on are left as they were. Several tests insert the shared ORDERS rows and
 * must clean up with removeOrders, so the fixed container numbers can be inserted again by the
 * next test.
 */
package com.evratia.rmi.domain.logic.tlc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.SeedRows;
import com.evratia.TosServerContext;
import com.evratia.rmi.domain.logic.supervisor.SupervisorService;
import com.evratia.rmi.domain.supervisor.SupervisorDomain;
import com.evratia.rmi.domain.tlc.GCJobOrderDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobPlanDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain;
import com.evratia.rmi.domain.tlc.YardJobOrderSummaryDomain;
import com.evratia.util.DateTimeUtil;
import com.sytarix.operation.service.OperationImpl;
import com.sytarix.operation.service.OperationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The TLC services on the seed's call TRY1 0001 (quay crane GC01, queues Q1D and Q1L, the load order
 * of TRYU0000022 at A1-02-01-1 for yard crane TC01) and the automated crane AR01.
 */
class TlcServicesTest {

    /**
     * Every service and the data source below come from this lookup, so the services and the
     * JdbcTemplate are taken from the same context.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * A fresh JdbcTemplate is built on each call over the context's data source, so static helpers
     * such as removeOrders need no field.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Inserts a queue planned for two moves with none done, reports completions one and two, then
     * writes and deletes the crane's schedule row for that queue.
     */
    @Test
    void aQueuesCompletedJobsStartAndCompleteItAndTheCranesWindowIsKept() throws Exception {
        JobScheduleService queues = bean("jobScheduleService", JobScheduleService.class);
        // The queue starts with plan quantity 2 and completed quantity 0, so the counts below come
        // only from updateCompQty.
        jdbc().update("INSERT INTO VSL_JOB_QUEUE (VSL_JBQ_VESSEL, VSL_JBQ_VOYAGE, VSL_JBQ_QUEUENAME, VSL_JBQ_CRANENO, VSL_JBQ_DISLOAD,"
                + " VSL_JBQ_PLANQTY, VSL_JBQ_COMPQTY) VALUES ('TSTV', '0001', 'TQ1', 'GC01', 'D', 2, 0)");
        try {
            queues.updateCompQty("TSTV", "0001", "TQ1", 1, "20310101080000");
            JobScheduleDomain key = new JobScheduleDomain();
            key.setJobQueVessel("TSTV");
            key.setJobQueVoyage("0001");
            key.setJobQueQueuename("TQ1");
            // Only vessel, voyage and queue name are set on the key here, which is enough to find
            // the one inserted queue.
            JobScheduleDomain queue = queues.getJobSchedule(key);
            assertEquals(1, queue.getJobQueCompqty());
            // After the first completion the work-start date holds the first eight characters of
            // the passed timestamp, and no completion date is set yet.
            assertEquals("20310101", queue.getJobQueWkstDate());
            assertNull(queue.getJobQueCompDate());
            // Reporting 2 of the 2 planned moves completes the queue: the flag becomes C and the
            // completion time is the last six characters of the timestamp, 090000.
            queues.updateCompQty("TSTV", "0001", "TQ1", 2, "20310101090000");
            queue = queues.getJobSchedule(key);
            assertEquals("C", queue.getJobQueCompflag());
            assertEquals("090000", queue.getJobQueCompTime());
            assertEquals(1, queues.getListJobSchedule(key).size());

            // Crane number and start date and time are added to the same key before the schedule
            // row is written; the delete below uses this key to remove that row.
            key.setJobCraneCraneNo("GC01");
            key.setJobCraneStartDate("20310101");
            key.setJobCraneStartTime("080000");
            queues.insertVesselJobQueueDischarge(key);
            assertEquals(1, (int) jdbc().queryForObject("SELECT COUNT(*) FROM VSP_JOBQUEUE_SCHEDULE WHERE VSP_JQSC_VESSEL = 'TSTV'", Integer.class));
            queues.deleteJobQueueVessel(key);
            assertEquals(0, (int) jdbc().queryForObject("SELECT COUNT(*) FROM VSP_JOBQUEUE_SCHEDULE WHERE VSP_JQSC_VESSEL = 'TSTV'", Integer.class));
        } finally {
            // Both tables are cleared by vessel even when an assertion fails, since the schedule
            // row stays behind if the delete step was not reached.
            jdbc().update("DELETE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_VESSEL = 'TSTV'");
            jdbc().update("DELETE FROM VSP_JOBQUEUE_SCHEDULE WHERE VSP_JQSC_VESSEL = 'TSTV'");
        }
    }

    /**
     * AR01 must be listed among the automated machines and be the only machine the console returns
     * for index 1.
     */
    @Test
    void anAutomatedCranesRequestsTakeItsFreeMessageSlotAndItsParkOrderFollowsItsLastJob() {
        YardWorkingImpl console = bean("yardWorkingService", YardWorkingImpl.class);
        assertTrue(console.getListAutoMachine().contains("AR01"));
        assertEquals(List.of("AR01"), console.getListMachineForConsole(1));
        try {
            // The first light-on request returns 0 and fills the crane's manual message slot with
            // status I; a crane-on request while that message is still there returns 1.
            assertEquals(0, console.insertLightOnRequest("AR01"));
            assertEquals("41023", console.getMessageManual("AR01").getMsg());
            assertEquals("I", console.getMessageManual("AR01").getStatus());
            assertEquals(1, console.insertCraneOnRequest("AR01"));
            // Cleaning the slot leaves an empty status string rather than null.
            console.cleanMessageManual("AR01");
            assertEquals("", console.getMessageManual("AR01").getStatus());
            // The hold flag is read straight from CDY_MACHINE: massHoldOn sets it to Y for AR01,
            // and updateCdyMachineForHold with false sets it back to N.
            console.massHoldOn();
            assertEquals("Y", jdbc().queryForObject("SELECT CDY_MCHN_HOLD FROM CDY_MACHINE WHERE CDY_MCHN_CODE = 'AR01'", String.class));
            console.updateCdyMachineForHold("AR01", false);
            assertEquals("N", jdbc().queryForObject("SELECT CDY_MCHN_HOLD FROM CDY_MACHINE WHERE CDY_MCHN_CODE = 'AR01'", String.class));

            // One queued load order for AR01 gives the park order a last job to follow.
            jdbc().update("INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS,"
                    + " JOB_ODR_ARMGC, JOB_ODR_LOCATION, JOB_ODR_ETWDATE, JOB_ODR_ETWTIME) VALUES"
                    + " ('20310101080000', 'TSTU0000001', 1, 'LD', 'Q', 'AR01', 'A1-05-01-1', '20310101', '080000000')");
            // The result is the ETW date and the nine-character ETW time joined, 8 + 9 = 17
            // characters.
            assertEquals("20310101080000000", console.getMaxEtwForArmgc("AR01"));
            // The park order is written as container PARK0000000 with job type PK, location block
            // and passed bay joined by a dash (A1 and 40 give A1-40), and the ETW date of the last
            // job.
            assertTrue(console.insertParkOrder("AR01", "A1", "40"));
            assertEquals("A1-40", jdbc().queryForObject("SELECT JOB_ODR_LOCATION FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'PARK0000000'"
                    + " AND JOB_ODR_ARMGC = 'AR01' AND JOB_ODR_JOBTYPE = 'PK' AND JOB_ODR_ETWDATE = '20310101'", String.class));
            assertEquals("A1", console.getListObstacle("TC01").get(0).getBlock());
        } finally {
            // Resets the message slot to empty strings and the hold flag to N, and deletes every
            // AR01 order, including the park order the service added.
            jdbc().update("UPDATE MCH_MSGMANUAL SET MCH_MSGM_MSG = '', MCH_MSGM_PARAM = '', MCH_MSGM_STATUS = '' WHERE MCH_MSGM_EQUIP = 'AR01'");
            jdbc().update("UPDATE CDY_MACHINE SET CDY_MCHN_HOLD = 'N' WHERE CDY_MCHN_CODE = 'AR01'");
            jdbc().update("DELETE FROM JOB_ORDER_LIST WHERE JOB_ODR_ARMGC = 'AR01'");
        }
    }

    /**
     * Read-only checks on the seed call for quay crane GC01, then a part that adds its own queue
     * and orders under vessel TSTV and removes them at the end.
     */
    @Test
    void theQuayCranesYardAndSupervisorViewsOfTheOpenJobOrders() {
        GCJobOrderDomain crane = new GCJobOrderDomain();
        crane.setVessel("TRY1");
        crane.setVoyage("0001");
        crane.setPlangcno("GC01");
        crane.setDisload("L");
        // The manager's load list for GC01 holds the two seed containers in this order; the first
        // is assigned to yard crane TC01 and has deck/hold flag D.
        List<GCJobOrderDomain> load = bean("GCJobOrderService", GCJobOrderService.class).getListGCJobOrderForManager(crane);
        assertEquals(List.of("TRYU0000022", "TRYU0000033"), load.stream().map(GCJobOrderDomain::getContno).collect(Collectors.toList()));
        assertEquals("TC01", load.get(0).getArmgc());
        assertEquals("D", load.get(0).getDeckHold());

        SupervisorDomain block = new SupervisorDomain();
        block.setBlock("A1");
        block.setBay("02");
        // The supervisor view for block A1 bay 02 holds only TRYU0000022, whose seed location
        // A1-02-01-1 lies in that bay.
        List<SupervisorDomain> orders = bean("supervisorService", SupervisorService.class).getJobOrderForSupervisor(block);
        assertEquals(List.of("TRYU0000022"), orders.stream().map(SupervisorDomain::getJobOdrContno).collect(Collectors.toList()));

        YardJobOrderSummaryImpl yard = bean("yardJobOrderSummaryService", YardJobOrderSummaryImpl.class);
        YardJobOrderSummaryDomain a1 = new YardJobOrderSummaryDomain();
        a1.setYardBlock("A1");
        // The map key joins crane, block and bay with dashes: the order at A1-02-01-1 for TC01 is
        // found under TC01-A1-02.
        HashMap<String, YardJobOrderSummaryDomain> byCrane = yard.getListYardJobOrderSummaryMap(a1);
        assertEquals("TRYU0000022", byCrane.get("TC01-A1-02").getJobOdrContNo());
        // The allocation list for TC01 must not contain TC01 itself.
        List<YardJobOrderSummaryDomain> others = yard.getAllocationListEq("TC01", "TRYU0000022", "1", "202401100001");
        assertTrue(others.stream().noneMatch(o -> "TC01".equals(o.getEq())));

        // The queue is given crane number 101, whose count the STS summary reports through
        // getSts101.
        jdbc().update("INSERT INTO VSL_JOB_QUEUE (VSL_JBQ_VESSEL, VSL_JBQ_VOYAGE, VSL_JBQ_QUEUENAME, VSL_JBQ_CRANENO, VSL_JBQ_DISLOAD)"
                + " VALUES ('TSTV', '0001', 'TQ1', '101', 'L')");
        // Two queued load orders in block Z9, bays 01 and 02; only the second has a yard trailer,
        // so bay-level fetching lists Z9-02 alone.
        jdbc().update("INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS,"
                + " JOB_ODR_VESSEL, JOB_ODR_VOYAGE, JOB_ODR_QUEUENAME, JOB_ODR_LOCATION, JOB_ODR_YTNO) VALUES"
                + " ('20310101080000', 'TSTU0000002', 1, 'LD', 'Q', 'TSTV', '0001', 'TQ1', 'Z9-01-01-1', NULL),"
                + " ('20310101080500', 'TSTU0000003', 1, 'LD', 'Q', 'TSTV', '0001', 'TQ1', 'Z9-02-01-1', 'YT01')");
        try {
            STSYardJobOrderSummaryService sts = bean("STSYardJobOrderSummaryService", STSYardJobOrderSummaryService.class);
            // The block-wide summary row for Z9 counts both orders under crane 101 and none under
            // 102; the counts come back as strings.
            STSYardJobOrderSummaryDomain all = ((List<STSYardJobOrderSummaryDomain>) sts.getListSTSYardJobOrderSummaryBlockAll(
                    new STSYardJobOrderSummaryDomain())).stream().filter(r -> "Z9".equals(r.getLocation())).findFirst().get();
            assertEquals("2", all.getSts101());
            assertEquals("0", all.getSts102());
            STSYardJobOrderSummaryDomain z9 = new STSYardJobOrderSummaryDomain();
            z9.setLocation("Z9");
            List<STSYardJobOrderSummaryDomain> fetching = sts.getListSTSYardJobOrderSummaryBayYTFetching(z9);
            assertEquals(1, fetching.size());
            assertEquals("Z9-02", fetching.get(0).getLocation());

            // The order is identified by container, point, seqno and job type, and its yard crane
            // becomes AR01.
            yard.updateJobOrderList("AR01", "TSTU0000002", "1", "20310101080000", "LD");
            assertEquals("AR01", jdbc().queryForObject("SELECT JOB_ODR_ARMGC FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000002'", String.class));
            // Block Z9 holds the two inserted orders in two bays, and getBlockCount returns two
            // entries for them.
            assertEquals(2, yard.getBlockCount("Z9").size());
        } finally {
            // Runs even after a failed assertion, so the queue and both orders are removed by
            // vessel.
            jdbc().update("DELETE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_VESSEL = 'TSTV'");
            jdbc().update("DELETE FROM JOB_ORDER_LIST WHERE JOB_ODR_VESSEL = 'TSTV'");
        }
    }

    /**
     * Three orders for yard crane TSTC on vessel TSTV: an active discharge with trailer TSTY1 and
     * trailer status F, a queued discharge with no trailer, and a queued GO order with no queue
     * name.
     */
    private static final String ORDERS = "INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS,"
            + " JOB_ODR_VESSEL, JOB_ODR_VOYAGE, JOB_ODR_QUEUENAME, JOB_ODR_ARMGC, JOB_ODR_YTNO, JOB_ODR_YT_STATUS, JOB_ODR_FOREAFTER,"
            + " JOB_ODR_LOCATION, JOB_ODR_ETWDATE, JOB_ODR_ETWTIME) VALUES"
            + " ('20310101080000', 'TSTU0000701', 1, 'DS', 'A', 'TSTV', '0001', 'TQD', 'TSTC', 'TSTY1', 'F', 'F', 'A1-30-01-1', '20310101', '080000000'),"
            + " ('20310101080200', 'TSTU0000702', 1, 'DS', 'Q', 'TSTV', '0001', 'TQD', 'TSTC', NULL, NULL, 'F', 'A1-30-02-1', '20310101', '080200000'),"
            + " ('20310101080400', 'TSTU0000703', 1, 'GO', 'Q', 'TSTV', '0001', NULL, 'TSTC', NULL, NULL, 'F', 'A1-31-01-1', '20310101', '080400000')";

    /**
     * Removes everything the order tests may add: the orders with prefix TSTU00007, the queue,
     * pool plan and pool event rows of TSTV, and block Z9's no-work-area rows. Tests that add only
     * some of these still call it whole.
     */
    private static void removeOrders() {
        jdbc().update("DELETE FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO LIKE 'TSTU00007%'");
        jdbc().update("DELETE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_VESSEL = 'TSTV'");
        jdbc().update("DELETE FROM VSP_JBPOOL_PLAN WHERE VSP_JBPL_VESSEL = 'TSTV'");
        jdbc().update("DELETE FROM VSP_JBPOOL_EVENT WHERE VSP_JBPE_VESSEL = 'TSTV'");
        jdbc().update("DELETE FROM CDY_YARD_NWBAY WHERE CDY_YBAY_BLOCK = 'Z9'");
    }

    @SuppressWarnings("unchecked")
    @Test
    void aYardCranesOrdersByJobTypeTheirYardTrailersAndNoWorkAreas() {
        JobOrderListImpl orders = bean("jobOrderListService", JobOrderListImpl.class);
        jdbc().update(ORDERS);
        try {
            // Filtering by job type DS returns the two discharges in seqno order, while an empty
            // filter returns all three orders.
            List<JobOrderListDomain> discharges = orders.getListJobOrderForManager("TSTC", new String[] {"DS"});
            assertEquals(List.of("TSTU0000701", "TSTU0000702"), discharges.stream().map(JobOrderListDomain::getJobOdrContno).collect(Collectors.toList()));
            assertEquals(3, orders.getListJobOrderForManager("TSTC", "").size());
            // The processing order is the one inserted with status A.
            assertEquals("TSTU0000701", orders.getProcessingOrderForArmgc("TSTC").getJobOdrContno());

            HashMap<String, Object> manual = new HashMap<>();
            manual.put("contno", "TSTU0000702");
            manual.put("point", "1");
            manual.put("seqno", "20310101080200");
            manual.put("ytno", "TSTY2");
            // The manual assignment finds the order by container, point and seqno and gives it
            // trailer TSTY2, after which the order is found by that trailer.
            assertTrue(orders.updateYTOrderForManual(manual));
            JobOrderListDomain byYt = new JobOrderListDomain();
            byYt.setJobOdrYtno("TSTY2");
            assertEquals("TSTU0000702", orders.getListJobOrderByYT(byYt).get(0).getJobOdrContno());

            // The trailer order comes back as a map: contno1 holds the container and topos the
            // order's yard location.
            HashMap ytOrder = bean("ytOrderService", YTOrderService.class).getYTOrder("TSTY1");
            assertEquals("TSTU0000701", ytOrder.get("contno1"));
            assertEquals("A1-30-01-1", ytOrder.get("topos"));
            // Completing the trailer's order sets its trailer status to C.
            bean("ytOrderService", YTOrderService.class).completeYTOrder("TSTY1", "TSTU0000701", "1", "20310101080000", "T");
            assertEquals("C", jdbc().queryForObject("SELECT JOB_ODR_YT_STATUS FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000701'", String.class));

            // A no-work area of Z9 over bays 3 to 5 and rows 1 to 2: bay 04 row 02 lies inside it
            // and is refused, while row 03 lies outside and is accepted.
            jdbc().update("INSERT INTO CDY_YARD_NWBAY (CDY_YBAY_BLOCK, CDY_YBAY_SEQ, CDY_YBAY_FROMBAY, CDY_YBAY_TOBAY, CDY_YBAY_FROMROW, CDY_YBAY_TOROW) VALUES ('Z9', 1, 3, 5, 1, 2)");
            assertFalse(orders.isWorkableSlot("Z9", "04", "02"));
            assertTrue(orders.isWorkableSlot("Z9", "04", "03"));
        } finally {
            removeOrders();
        }
    }

    @Test
    void aYardTrailerArrivingWithFromtoFIsKeptAsB() {
        jdbc().update(ORDERS);
        try {
            // The order was inserted with trailer status F; after an arrival with fromto F it
            // reads B.
            bean("ytOrderService", YTOrderService.class).arriveYTOrder("TSTY1", "TSTU0000701", "1", "20310101080000", "", "", "", "F", "DS");
            assertEquals("B", jdbc().queryForObject("SELECT JOB_ODR_YT_STATUS FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000701'", String.class));
        } finally {
            removeOrders();
        }
    }

    /**
     * Deactivating queue TQD sets its active flag to N and deletes its queued discharge. The
     * active discharge and the GO order with no queue are kept, and the queue's pool POOL2 is
     * logged as an event.
     */
    @Test
    void aDeactivatedQueueLosesItsQueuedOrdersAndLogsItsPool() {
        jdbc().update(ORDERS);
        jdbc().update("INSERT INTO VSL_JOB_QUEUE (VSL_JBQ_VESSEL, VSL_JBQ_VOYAGE, VSL_JBQ_QUEUENAME, VSL_JBQ_CRANENO, VSL_JBQ_DISLOAD, VSL_JBQ_ACTIVEYN)"
                + " VALUES ('TSTV', '0001', 'TQD', 'TSTGC', 'D', 'Y')");
        jdbc().update("INSERT INTO VSP_JBPOOL_PLAN (VSP_JBPL_VESSEL, VSP_JBPL_VOYAGE, VSP_JBPL_QUEUENAME, VSP_JBPL_CRANE, VSP_JBPL_POOLNAME,"
                + " VSP_JBPL_YTMIN, VSP_JBPL_YTMAX) VALUES ('TSTV', '0001', 'TQD', 'TSTGC', 'POOL2', 1, 3)");
        try {
            JobPlanDomain queue = new JobPlanDomain();
            queue.setJobQueVessel("TSTV");
            queue.setJobQueVoyage("0001");
            queue.setJobQueName("TQD");
            queue.setJobQueCraneNo("TSTGC");
            ArrayList<JobPlanDomain> queues = new ArrayList<>();
            queues.add(queue);
            HashMap<String, Object> call = new HashMap<>();
            call.put("vessel", "TSTV");
            call.put("voyage", "0001");
            // A null result means the deactivation went through.
            assertNull(bean("jobPlanService", JobPlanService.class).deActiveJobQue(queues, call));
            assertEquals("N", jdbc().queryForObject("SELECT VSL_JBQ_ACTIVEYN FROM VSL_JOB_QUEUE WHERE VSL_JBQ_VESSEL = 'TSTV'", String.class));
            assertEquals(List.of("TSTU0000701", "TSTU0000703"), jdbc().queryForList(
                    "SELECT JOB_ODR_CONTNO FROM JOB_ORDER_LIST WHERE JOB_ODR_VESSEL = 'TSTV' ORDER BY 1", String.class));
            assertEquals("POOL2", jdbc().queryForObject("SELECT VSP_JBPE_POOLNAME FROM VSP_JBPOOL_EVENT WHERE VSP_JBPE_VESSEL = 'TSTV'", String.class));

            // With a queue name that has no queue, the method returns this message naming the
            // queue instead of null.
            call.put("queuename", "NOQUEUE");
            queue.setJobQueName("NOQUEUE");
            assertEquals("NOQUEUE is not exits job Type", bean("jobPlanService", JobPlanService.class).deActiveJobQue(queues, call));
        } finally {
            removeOrders();
        }
    }

    @Test
    void theAutomatedYardMarksErrorsAndRfidSignalsOnATrucksOrders() throws Exception {
        OperationImpl operation = bean("operationService", OperationImpl.class);
        jdbc().update(ORDERS);
        try {
            // Truck TSTY1 matches exactly one order of crane TSTC, the one the error code and RFID
            // flag below are written to.
            assertEquals(1, operation.getJobOrderByTruckno("TSTC", "TSTY1").size());
            operation.updateError("TSTC", "TSTY1", "EY200");
            assertEquals("EY200", jdbc().queryForObject("SELECT JOB_ODR_ERRORCODE FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000701'", String.class));
            operation.sendRfidSignal("TSTU0000701", 1, "20310101080000", OperationService.YT_ARRIVED);
            assertEquals("C", jdbc().queryForObject("SELECT JOB_ODR_RFIDCHK FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000701'", String.class));
            // The key is container, point and seqno joined without separators (TSTU0000702, 1 and
            // the seqno), and the order it names becomes active (A).
            operation.currentJobByActive("TSTU00007021" + "20310101080200");
            assertEquals("A", jdbc().queryForObject("SELECT JOB_ODR_JOBSTATUS FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000702'", String.class));
            assertTrue(operation.getJobOrderByTruckno("TSTC", "NOTRUCK").isEmpty());

            // initCraneStatus sets the operation mode of AR01 to 0; the finally block writes -1
            // and 1 back to the mode and automatic status columns.
            operation.initCraneStatus("AR01");
            assertEquals("0", operation.getCraneStatus("AR01").get("OPERATIONMODE").toString());
        } finally {
            removeOrders();
            jdbc().update("UPDATE MCH_CRANE_STATUS SET MCH_CRST_OPERATIONMODE = -1, MCH_CRST_AUTOMATICSTATUS = 1 WHERE MCH_CRST_EQUIP = 'AR01'");
        }
    }

    /**
     * Reads the seed call for GC01: one container to discharge, a load list whose first order goes
     * to yard machine TC01, and status 1 for queue Q1D.
     */
    @Test
    void aCallsQuayOrdersAndTheirProgress() {
        QuayOrderService quay = bean("quayOrderService", QuayOrderService.class);
        QuayOrderDomain call = new QuayOrderDomain();
        call.setVessel("TRY1");
        call.setVoyage("0001");
        call.setGcno("GC01");
        List<QuayOrderDomain> toDischarge = quay.getListQuayOrderForDischarging(call);
        assertEquals(List.of("TRYU0000044"), toDischarge.stream().map(QuayOrderDomain::getContno).collect(Collectors.toList()));
        assertEquals("020082", toDischarge.get(0).getStowage());
        List<QuayOrderDomain> toLoad = quay.getListQuayOrderForLoading(call);
        assertEquals("TC01", toLoad.get(0).getYardMachine());
        call.setQueuename("Q1D");
        assertEquals("1", quay.getQuayOrderStat(call));
    }

    /**
     * Adds bay 06 of A1, named 11, for GEN containers with rows 1 to 6 and at most 5 tiers. Tier 1
     * of row 01 is refused with a non-zero result, while tier 2 returns 0.
     */
    @Test
    void aTakenTierOfAYardStackIsRefusedAndTheOneAboveItIsFree() {
        JobOrderListImpl orders = bean("jobOrderListService", JobOrderListImpl.class);
        // bay 06 of A1 (bays 11 and 12) for general containers; TRYU0000088 (22G1) stands at A1-12-01-1
        jdbc().update("INSERT INTO CDY_YBAY (CDY_YBAY_BLOCK, CDY_YBAY_BAY, CDY_YBAY_BAYNAME, CDY_YBAY_ROWSTART, CDY_YBAY_ROWEND, CDY_YBAY_TIERMAX,"
                + " CDY_YBAY_TIERDEFAULT, CDY_YBAY_MCOMMODITY) VALUES ('A1', '06', '11', 1, 6, 5, 4, 'GEN')");
        try {
            assertEquals(24, orders.checkValidYardLocation("A1-11-01-1", "22G1", "XX", "GEN"));
            assertEquals(0, orders.checkValidYardLocation("A1-11-01-2", "22G1", "XX", "GEN"));
        } finally {
            jdbc().update("DELETE FROM CDY_YBAY WHERE CDY_YBAY_BLOCK = 'A1' AND CDY_YBAY_BAY = '06'");
        }
    }

    /**
     * The AR01 machine row is kept so restore() puts it back after the logout. A worktime row is
     * opened today at time 000000 with seqno today followed by six zeros.
     */
    @Test
    void aLoggedOutMachinesWorktimeIsClosed() {
        SeedRows machine = SeedRows.keep("CDY_MACHINE", "CDY_MCHN_CODE = 'AR01'");
        String today = Integer.toString(DateTimeUtil.getDay());
        jdbc().update("INSERT INTO MCH_WORKTIME (MCH_WORK_MACHINE, MCH_WORK_SEQNO, MCH_WORK_USERID, MCH_WORK_STARTDATE, MCH_WORK_STARTTIME)"
                + " VALUES ('AR01', ?, 'tos', ?, '000000')", today + "000000", today);
        try {
            // The logout returns 0 and writes today as the end date of the open worktime.
            assertEquals(0, bean("jobOrderListService", JobOrderListService.class).logoutMachine("AR01", "AR", "", ""));
            assertEquals(today, jdbc().queryForObject("SELECT MCH_WORK_ENDDATE FROM MCH_WORKTIME WHERE MCH_WORK_MACHINE = 'AR01'", String.class));
        } finally {
            jdbc().update("DELETE FROM MCH_WORKTIME WHERE MCH_WORK_MACHINE = 'AR01'");
            machine.restore();
        }
    }

    /**
     * Gives a seed plan row a shifting stowage and expects completion to be refused with a
     * message; the kept row is restored afterwards.
     */
    @Test
    void aShiftingOfAContainerNotYetPlannedIsRefused() {
        SeedRows plan = SeedRows.keep("VSP_SHIP", "VSP_SHP_VESSEL = 'SHP1' AND VSP_SHP_CONTNO = 'SHPU0000002'");
        jdbc().update("UPDATE VSP_SHIP SET VSP_SHP_SHFTSTWG = '010090' WHERE VSP_SHP_VESSEL = 'SHP1' AND VSP_SHP_CONTNO = 'SHPU0000002'");
        try {
            QuayOrderDomain shift = new QuayOrderDomain();
            shift.setVessel("SHP1");
            shift.setVoyage("0001");
            shift.setContno("SHPU0000002");
            // its plan row is only booked (B)
            assertEquals("The container is not planned yet.", bean("quayOrderService", QuayOrderService.class).completeQuayOrderForShifting(shift));
        } finally {
            plan.restore();
        }
    }
}
