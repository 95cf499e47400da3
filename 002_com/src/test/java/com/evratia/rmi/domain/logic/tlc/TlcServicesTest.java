package com.evratia.rmi.domain.logic.tlc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.rmi.domain.logic.supervisor.SupervisorService;
import com.evratia.rmi.domain.supervisor.SupervisorDomain;
import com.evratia.rmi.domain.tlc.GCJobOrderDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain;
import com.evratia.rmi.domain.tlc.YardJobOrderSummaryDomain;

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

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    @Test
    void aQueuesCompletedJobsStartAndCompleteItAndTheCranesWindowIsKept() throws Exception {
        JobScheduleService queues = bean("jobScheduleService", JobScheduleService.class);
        jdbc().update("INSERT INTO VSL_JOB_QUEUE (VSL_JBQ_VESSEL, VSL_JBQ_VOYAGE, VSL_JBQ_QUEUENAME, VSL_JBQ_CRANENO, VSL_JBQ_DISLOAD,"
                + " VSL_JBQ_PLANQTY, VSL_JBQ_COMPQTY) VALUES ('TSTV', '0001', 'TQ1', 'GC01', 'D', 2, 0)");
        try {
            queues.updateCompQty("TSTV", "0001", "TQ1", 1, "20310101080000");
            JobScheduleDomain key = new JobScheduleDomain();
            key.setJobQueVessel("TSTV");
            key.setJobQueVoyage("0001");
            key.setJobQueQueuename("TQ1");
            JobScheduleDomain queue = queues.getJobSchedule(key);
            assertEquals(1, queue.getJobQueCompqty());
            assertEquals("20310101", queue.getJobQueWkstDate());
            assertNull(queue.getJobQueCompDate());
            queues.updateCompQty("TSTV", "0001", "TQ1", 2, "20310101090000");
            queue = queues.getJobSchedule(key);
            assertEquals("C", queue.getJobQueCompflag());
            assertEquals("090000", queue.getJobQueCompTime());
            assertEquals(1, queues.getListJobSchedule(key).size());

            key.setJobCraneCraneNo("GC01");
            key.setJobCraneStartDate("20310101");
            key.setJobCraneStartTime("080000");
            queues.insertVesselJobQueueDischarge(key);
            assertEquals(1, (int) jdbc().queryForObject("SELECT COUNT(*) FROM VSP_JOBQUEUE_SCHEDULE WHERE VSP_JQSC_VESSEL = 'TSTV'", Integer.class));
            queues.deleteJobQueueVessel(key);
            assertEquals(0, (int) jdbc().queryForObject("SELECT COUNT(*) FROM VSP_JOBQUEUE_SCHEDULE WHERE VSP_JQSC_VESSEL = 'TSTV'", Integer.class));
        } finally {
            jdbc().update("DELETE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_VESSEL = 'TSTV'");
            jdbc().update("DELETE FROM VSP_JOBQUEUE_SCHEDULE WHERE VSP_JQSC_VESSEL = 'TSTV'");
        }
    }

    @Test
    void anAutomatedCranesRequestsTakeItsFreeMessageSlotAndItsParkOrderFollowsItsLastJob() {
        YardWorkingImpl console = bean("yardWorkingService", YardWorkingImpl.class);
        assertTrue(console.getListAutoMachine().contains("AR01"));
        assertEquals(List.of("AR01"), console.getListMachineForConsole(1));
        try {
            assertEquals(0, console.insertLightOnRequest("AR01"));
            assertEquals("41023", console.getMessageManual("AR01").getMsg());
            assertEquals("I", console.getMessageManual("AR01").getStatus());
            assertEquals(1, console.insertCraneOnRequest("AR01"));
            console.cleanMessageManual("AR01");
            assertEquals("", console.getMessageManual("AR01").getStatus());
            console.massHoldOn();
            assertEquals("Y", jdbc().queryForObject("SELECT CDY_MCHN_HOLD FROM CDY_MACHINE WHERE CDY_MCHN_CODE = 'AR01'", String.class));
            console.updateCdyMachineForHold("AR01", false);
            assertEquals("N", jdbc().queryForObject("SELECT CDY_MCHN_HOLD FROM CDY_MACHINE WHERE CDY_MCHN_CODE = 'AR01'", String.class));

            jdbc().update("INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS,"
                    + " JOB_ODR_ARMGC, JOB_ODR_LOCATION, JOB_ODR_ETWDATE, JOB_ODR_ETWTIME) VALUES"
                    + " ('20310101080000', 'TSTU0000001', 1, 'LD', 'Q', 'AR01', 'A1-05-01-1', '20310101', '080000000')");
            assertEquals("20310101080000000", console.getMaxEtwForArmgc("AR01"));
            assertTrue(console.insertParkOrder("AR01", "A1", "40"));
            assertEquals("A1-40", jdbc().queryForObject("SELECT JOB_ODR_LOCATION FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'PARK0000000'"
                    + " AND JOB_ODR_ARMGC = 'AR01' AND JOB_ODR_JOBTYPE = 'PK' AND JOB_ODR_ETWDATE = '20310101'", String.class));
            assertEquals("A1", console.getListObstacle("TC01").get(0).getBlock());
        } finally {
            jdbc().update("UPDATE MCH_MSGMANUAL SET MCH_MSGM_MSG = '', MCH_MSGM_PARAM = '', MCH_MSGM_STATUS = '' WHERE MCH_MSGM_EQUIP = 'AR01'");
            jdbc().update("UPDATE CDY_MACHINE SET CDY_MCHN_HOLD = 'N' WHERE CDY_MCHN_CODE = 'AR01'");
            jdbc().update("DELETE FROM JOB_ORDER_LIST WHERE JOB_ODR_ARMGC = 'AR01'");
        }
    }

    @Test
    void theQuayCranesYardAndSupervisorViewsOfTheOpenJobOrders() {
        GCJobOrderDomain crane = new GCJobOrderDomain();
        crane.setVessel("TRY1");
        crane.setVoyage("0001");
        crane.setPlangcno("GC01");
        crane.setDisload("L");
        List<GCJobOrderDomain> load = bean("GCJobOrderService", GCJobOrderService.class).getListGCJobOrderForManager(crane);
        assertEquals(List.of("TRYU0000022", "TRYU0000033"), load.stream().map(GCJobOrderDomain::getContno).collect(Collectors.toList()));
        assertEquals("TC01", load.get(0).getArmgc());
        assertEquals("D", load.get(0).getDeckHold());

        SupervisorDomain block = new SupervisorDomain();
        block.setBlock("A1");
        block.setBay("02");
        List<SupervisorDomain> orders = bean("supervisorService", SupervisorService.class).getJobOrderForSupervisor(block);
        assertEquals(List.of("TRYU0000022"), orders.stream().map(SupervisorDomain::getJobOdrContno).collect(Collectors.toList()));

        YardJobOrderSummaryImpl yard = bean("yardJobOrderSummaryService", YardJobOrderSummaryImpl.class);
        YardJobOrderSummaryDomain a1 = new YardJobOrderSummaryDomain();
        a1.setYardBlock("A1");
        HashMap<String, YardJobOrderSummaryDomain> byCrane = yard.getListYardJobOrderSummaryMap(a1);
        assertEquals("TRYU0000022", byCrane.get("TC01-A1-02").getJobOdrContNo());
        List<YardJobOrderSummaryDomain> others = yard.getAllocationListEq("TC01", "TRYU0000022", "1", "202401100001");
        assertTrue(others.stream().noneMatch(o -> "TC01".equals(o.getEq())));

        jdbc().update("INSERT INTO VSL_JOB_QUEUE (VSL_JBQ_VESSEL, VSL_JBQ_VOYAGE, VSL_JBQ_QUEUENAME, VSL_JBQ_CRANENO, VSL_JBQ_DISLOAD)"
                + " VALUES ('TSTV', '0001', 'TQ1', '101', 'L')");
        jdbc().update("INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS,"
                + " JOB_ODR_VESSEL, JOB_ODR_VOYAGE, JOB_ODR_QUEUENAME, JOB_ODR_LOCATION, JOB_ODR_YTNO) VALUES"
                + " ('20310101080000', 'TSTU0000002', 1, 'LD', 'Q', 'TSTV', '0001', 'TQ1', 'Z9-01-01-1', NULL),"
                + " ('20310101080500', 'TSTU0000003', 1, 'LD', 'Q', 'TSTV', '0001', 'TQ1', 'Z9-02-01-1', 'YT01')");
        try {
            STSYardJobOrderSummaryService sts = bean("STSYardJobOrderSummaryService", STSYardJobOrderSummaryService.class);
            STSYardJobOrderSummaryDomain all = ((List<STSYardJobOrderSummaryDomain>) sts.getListSTSYardJobOrderSummaryBlockAll(
                    new STSYardJobOrderSummaryDomain())).stream().filter(r -> "Z9".equals(r.getLocation())).findFirst().get();
            assertEquals("2", all.getSts101());
            assertEquals("0", all.getSts102());
            STSYardJobOrderSummaryDomain z9 = new STSYardJobOrderSummaryDomain();
            z9.setLocation("Z9");
            List<STSYardJobOrderSummaryDomain> fetching = sts.getListSTSYardJobOrderSummaryBayYTFetching(z9);
            assertEquals(1, fetching.size());
            assertEquals("Z9-02", fetching.get(0).getLocation());

            yard.updateJobOrderList("AR01", "TSTU0000002", "1", "20310101080000", "LD");
            assertEquals("AR01", jdbc().queryForObject("SELECT JOB_ODR_ARMGC FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000002'", String.class));
            assertEquals(2, yard.getBlockCount("Z9").size());
        } finally {
            jdbc().update("DELETE FROM VSL_JOB_QUEUE WHERE VSL_JBQ_VESSEL = 'TSTV'");
            jdbc().update("DELETE FROM JOB_ORDER_LIST WHERE JOB_ODR_VESSEL = 'TSTV'");
        }
    }
}
