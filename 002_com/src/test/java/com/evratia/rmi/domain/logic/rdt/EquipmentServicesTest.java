/*
 * Tests the equipment terminal services for a yard crane and a yard trailer against machines and a
 * container that are created before each test and removed after it. The crane test goes through
 * login, restack, grade change, job order completion, work time and logout, in that order, because
 * each step depends on rows the previous one wrote. The trailer test goes through login, a move-in
 * order, its completion and a chassis login. Service results are checked through return codes
 * ("00" for success, otherwise a message or another code) and by reading the tables directly.
 */
package com.evratia.rmi.domain.logic.rdt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.rmi.domain.logic.yt.PncYardTrailerService;
import com.evratia.rmi.domain.logic.yt.YardTrailerService;
import com.evratia.rmi.domain.rdt.RdtDomain;
import com.evratia.rmi.domain.rdt.RdtPncDomain;
import com.evratia.rmi.domain.rdt.RdtRestackingDomain;
import com.evratia.rmi.domain.yt.YardTrailerDomain;

import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The equipment terminals (RDT of the yard cranes, the yard trailers' terminals) on a crane TSTC and a
 * yard trailer TSTY of their own, driven by the seed's driver1, with a container TSTU0000100 in the yard
 * at A1-20-01-1 and its job orders.
 */
class EquipmentServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    @BeforeEach
    void machinesAndAContainer() {
        // Both machines start with on/off flag 'F'; the crane test expects that value again after
        // logout.
        jdbc().update("INSERT INTO CDY_MACHINE (CDY_MCHN_CODE, CDY_MCHN_TYPE, CDY_MCHN_ONOFF) VALUES ('TSTC', 'TC', 'F'), ('TSTY', 'YT', 'F')");
        // The current location A1-20-01-1 is what the restack checks. The planned location
        // A1-21-01-1 is where the trailer's move-in destination A1-21 comes from.
        jdbc().update("INSERT INTO CYY_CONTAINER (CYY_CONT_CONTNO, CYY_CONT_POINT, CYY_CONT_ISO, CYY_CONT_STATUS, CYY_CONT_CLOCATION,"
                + " CYY_CONT_PLOCATION) VALUES ('TSTU0000100', 1, '22G1', 'F', 'A1-20-01-1', 'A1-21-01-1')");
        jdbc().update("INSERT INTO CYC_CONTAINER (CYC_CONT_CONTNO, CYC_CONT_POINT, CYC_CONT_ISO, CYC_CONT_CONTGRADE) VALUES ('TSTU0000100', 1, '22G1', 'A')");
    }

    @AfterEach
    void removeThem() {
        // The cleanup also deletes work time, operation, chassis history and job order rows,
        // because the services write these during the tests and the tests never remove them. As an
        // @AfterEach it runs even when a test fails.
        jdbc().update("DELETE FROM CDY_MACHINE WHERE CDY_MCHN_CODE IN ('TSTC', 'TSTY')");
        jdbc().update("DELETE FROM MCH_WORKTIME WHERE MCH_WORK_MACHINE IN ('TSTC', 'TSTY')");
        jdbc().update("DELETE FROM MCH_OPERATION WHERE MCH_OPER_MACHINE IN ('TSTC', 'TSTY')");
        jdbc().update("DELETE FROM MCH_CHASSIS_HIST WHERE MCH_CHAS_YTNO = 'TSTY'");
        jdbc().update("DELETE FROM CYY_CONTAINER WHERE CYY_CONT_CONTNO = 'TSTU0000100'");
        jdbc().update("DELETE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000100'");
        jdbc().update("DELETE FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000100'");
    }

    /**
     * A new object on each call, so a test can change one copy (as with "nobody") without
     * affecting later uses.
     */
    private static RdtDomain crane() {
        RdtDomain crane = new RdtDomain();
        crane.setMchNo("TSTC");
        crane.setUserId("driver1");
        crane.setMchTmdrCode("TEAM1");
        return crane;
    }

    @Test
    void aDriverLogsOnToTheCraneRestacksAContainerAndCompletesItsJob() {
        RdtService rdt = bean("rdtService", RdtService.class);
        // Login returns "00" on success. For an unknown machine it returns a readable message
        // instead of throwing.
        assertEquals("00", rdt.setRdtLogIn(crane()));
        RdtDomain machine = rdt.getMachine(crane());
        assertEquals("driver1", machine.getUserId());
        assertNotNull(machine.getStartDateTime());
        RdtDomain nobody = crane();
        nobody.setMchNo("NOMACHINE");
        assertEquals("No machine NOMACHINE", rdt.setRdtLogIn(nobody));

        RdtRestackingDomain restack = new RdtRestackingDomain();
        restack.setContno("TSTU0000100");
        restack.setBlock("A1");
        restack.setBay("20");
        restack.setMchNo("TSTC");
        restack.setUserId("driver1");
        restack.setPreLocation("A1-20-01-1");
        restack.setNewLocation("A1-20-01-2");
        // The restack moves the box from tier 1 to tier 2 within block A1, bay 20. The bay list
        // then shows the box only at its new location.
        assertEquals("00", rdt.funRestacking(restack));
        RdtDomain bay = new RdtDomain();
        bay.setBlock("A1");
        bay.setBay("20");
        List<RdtDomain> boxes = rdt.getBayBoxDataList(bay);
        assertEquals(1, boxes.size());
        assertEquals("A1-20-01-2", boxes.get(0).getLocation());
        // Repeating the same restack fails, because the container's current location no longer
        // equals preLocation. The message names the location that was expected.
        assertTrue(rdt.funRestacking(restack).endsWith("is not at A1-20-01-1"));

        bay.setContno("TSTU0000100");
        bay.setGrade("C");
        // updateGrade returns the number of rows changed. The grade is then read straight from
        // CYC_CONTAINER.
        assertEquals(1, rdt.updateGrade(bay));
        assertEquals("C", jdbc().queryForObject("SELECT CYC_CONT_CONTGRADE FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000100'", String.class));

        // A job order inserted directly: type MO, status A, assigned to TSTC at the container's
        // new location. Its sequence number is used below to complete the order.
        jdbc().update("INSERT INTO JOB_ORDER_LIST (JOB_ODR_SEQNO, JOB_ODR_CONTNO, JOB_ODR_POINT, JOB_ODR_JOBTYPE, JOB_ODR_JOBSTATUS,"
                + " JOB_ODR_ARMGC, JOB_ODR_LOCATION, JOB_ODR_ETWDATE, JOB_ODR_ETWTIME) VALUES"
                + " ('20310101090000', 'TSTU0000100', 1, 'MO', 'A', 'TSTC', 'A1-20-01-2', '20310101', '090000000')");
        assertEquals(List.of("TSTU0000100"), rdt.getJobOrderContList(crane()).stream().map(RdtDomain::getContno).collect(java.util.stream.Collectors.toList()));
        PncRdtImpl pnc = bean("pncRdtService", PncRdtImpl.class);
        RdtRestackingDomain done = new RdtRestackingDomain();
        done.setContno("TSTU0000100");
        done.setMchNo("TSTC");
        done.setUserId("driver1");
        done.setJobOdrSeqno("20310101090000");
        done.setNewLocation("A1-20-01-2");
        RdtPncDomain weighed = new RdtPncDomain();
        weighed.setContno("TSTU0000100");
        weighed.setCycCllWeight(21500.0);
        // Completion with trailer TSTY and a weight of 21500.0 is expected to set the order status
        // to C, record TSTY on the order, and store the weight on the container as 21500.
        assertEquals("00", pnc.updateJobOrderComplete(done, "", "TSTY", weighed));
        assertEquals("C", jdbc().queryForObject("SELECT JOB_ODR_JOBSTATUS FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000100'", String.class));
        assertEquals("TSTY", jdbc().queryForObject("SELECT JOB_ODR_YTNO FROM JOB_ORDER_LIST WHERE JOB_ODR_CONTNO = 'TSTU0000100'", String.class));
        assertEquals(21500, (int) jdbc().queryForObject("SELECT CYC_CONT_CLLWEIGHT FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TSTU0000100'", Integer.class));
        // A second completion of the same order, this time without a trailer, returns "99" instead
        // of "00". The crane's pending list is then empty.
        assertEquals("99", pnc.updateJobOrderComplete(done, "", "", weighed));
        assertTrue(rdt.getJobOrderContList(crane()).isEmpty());

        // The work time map for the crane carries the user who logged in above.
        HashMap<String, String> shift = pnc.getMachineWorkTime(crane());
        assertEquals("driver1", shift.get("userId"));
        // Logout uses the machine record read after login, and it turns the machine's on/off flag
        // back to 'F'.
        rdt.setRdtLogOut(machine);
        assertEquals("F", jdbc().queryForObject("SELECT CDY_MCHN_ONOFF FROM CDY_MACHINE WHERE CDY_MCHN_CODE = 'TSTC'", String.class));
    }

    @SuppressWarnings("unchecked")
    @Test
    void aYardTrailerTakesItsOrdersAMoveInOrderAndAChassis() throws Exception {
        YardTrailerService yt = bean("yardTrailerService", YardTrailerService.class);
        YardTrailerDomain trailer = new YardTrailerDomain();
        trailer.setCdyMchnCode("TSTY");
        trailer.setJobOdrYtno("TSTY");
        trailer.setUserId("driver1");
        trailer.setMchTmdrCode("TEAM1");
        // Both the machine code and the trailer number are TSTY, so the login and the order
        // queries refer to the same trailer.
        assertEquals("00", yt.setYTLogIn(trailer));
        assertEquals("TEAM1", yt.selectYtUser(trailer).getMchTmdrCode());

        trailer.setJobOdrContno("TSTU0000100");
        trailer.setJobOdrPoint(1);
        trailer.setCyyContIso("22G1");
        trailer.setJobOdrYtTopos("");
        // The move-in order is requested twice, yet only one order is listed afterwards, so
        // repeating the request does not create a duplicate.
        yt.setYtMiJobOrder(trailer);
        yt.setYtMiJobOrder(trailer);
        List<YardTrailerDomain> orders = yt.getYtOrderList(trailer);
        assertEquals(1, orders.size());
        YardTrailerDomain order = orders.get(0);
        assertEquals("MI", order.getJobOdrJobtype());
        // The destination A1-21 matches the block and bay of the planned location A1-21-01-1
        // inserted before the test. An empty destination on the request does not prevent this.
        assertEquals("A1-21", order.getJobOdrYtTopos());
        assertNotNull(order.getJobPlanSeqList());

        // With both the trailer status and the job status set to C, the order is no longer in the
        // trailer's list.
        order.setJobOdrYtStatus("C");
        order.setJobOdrJobstatus("C");
        yt.setYtOrderStatus(order);
        assertTrue(yt.getYtOrderList(trailer).isEmpty());

        trailer.setChassisNo("TSTCH1");
        yt.updateChassisNo(trailer);
        assertEquals("TSTCH1", yt.selectChassisNo(trailer));
        PncYardTrailerService pnc = bean("pncYardTrailerService", PncYardTrailerService.class);
        HashMap<String, String> chassis = new HashMap<>();
        chassis.put("chassisNo", "TSTCH1");
        chassis.put("ytNo", "TSTY");
        chassis.put("userId", "driver1");
        // Recording the chassis login returns "O". Afterwards the chassis has one login and the
        // trailer has one history row with no logout date.
        assertEquals("O", pnc.setMchChassisHistory(chassis));
        assertEquals(1, pnc.getLoginChassisCount("TSTCH1"));
        assertEquals(1, (int) jdbc().queryForObject("SELECT COUNT(*) FROM MCH_CHASSIS_HIST WHERE MCH_CHAS_YTNO = 'TSTY' AND MCH_CHAS_LOGOUTDATE IS NULL", Integer.class));
    }
}
