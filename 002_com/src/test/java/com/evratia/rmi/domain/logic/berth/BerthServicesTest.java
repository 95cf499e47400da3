/*
 * Checks the berth planning services against the seed's vessel TRY1: numbering and deleting calls,
 * lane operators and ports copied onto a call, the berth chart and moving a call, and ship codes
 * for productivity and long-term plans. Generated calls use the year 2031 and ship codes use TST
 * keys, so the finally blocks can delete them by pattern, while a moved seed call is put back by
 * an update. The call helper builds the key that the voyage methods look up.
 */
package com.evratia.rmi.domain.logic.berth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.rmi.domain.berth.BerthVoyageDomain;
import com.evratia.rmi.domain.berth.LongTermDomain;
import com.evratia.rmi.domain.berth.ProductivityDomain;
import com.evratia.rmi.domain.berth.VoyageDomain;
import com.evratia.rmi.domain.berth.VoyageOperatorDomain;
import com.evratia.rmi.domain.berth.VoyagePortDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The berth planning services on the seed's vessel TRY1 (lane TRL, call 0001 at berth B1). */
class BerthServicesTest {

    /**
     * Looks the service up by bean name in the shared server context; the class argument only
     * types the result.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        // A new template over the context's dataSource bean on each call, used only for cleanup.
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * A null voyage leaves numbering to the service; a given voyage selects an existing call.
     */
    private static VoyageDomain call(String voyage) {
        VoyageDomain call = new VoyageDomain();
        call.setVessel("TRY1");
        call.setYear("2031");
        call.setVoyage(voyage);
        return call;
    }

    @SuppressWarnings("unchecked")
    @Test
    void aVesselsCallsAreNumberedByYearTakeTheLanesOperatorsAndPortsAndOnlyTheLastIsDeleted() {
        BerthVesselVoyageService calls = bean("berthVesselVoyageService", BerthVesselVoyageService.class);
        try {
            calls.insertVsbVoyage(call(null));
            calls.insertVsbVoyage(call(null));
            // Two inserts with no voyage number give 001/2031 and then 002/2031, a three-digit
            // sequence within the year.
            assertEquals("002/2031", calls.getMaxVoyage(call(null)));
            VoyageDomain first = calls.getVsbVoyage(call("001/2031"));
            assertEquals("P", first.getStatus());
            // A new call starts in status P and takes the vessel's lane TRL as its service.
            assertEquals("TRL", first.getInservice());

            VoyageOperatorDomain operators = new VoyageOperatorDomain();
            operators.setVsbVoyoVessel("TRY1");
            operators.setVsbVoyoVoyage("001/2031");
            calls.insertVoyageLaneOperator(operators);
            // The call receives its lane's operators, OPA and TRY.
            assertEquals(List.of("OPA", "TRY"), ((ArrayList<VoyageOperatorDomain>) calls.getListVoyageOperator(operators)).stream()
                    .map(VoyageOperatorDomain::getVsbVoyoOper).collect(Collectors.toList()));
            VoyagePortDomain ports = new VoyagePortDomain();
            ports.setVessel("TRY1");
            ports.setVoyage("001/2031");
            calls.insertVoyageLanePort(ports);
            ports.setPort("KRPUS");
            calls.insertVoyagePort(ports);
            // The lane's ports come first and the port added by hand is appended, so KRPUS appears
            // twice.
            assertEquals(List.of("KRPUS", "CNSHA", "JPTYO", "KRPUS"), ((ArrayList<VoyagePortDomain>) calls.getListVoyagePort(ports)).stream()
                    .map(VoyagePortDomain::getPort).collect(Collectors.toList()));

            VoyageDomain actual = call("001/2031");
            actual.setActarr_date("20310105");
            actual.setActarr_time("0600");
            calls.updateActualVsbVoyage(actual);
            // Recording an actual arrival moves the call from status P to A.
            assertEquals("A", calls.getVsbVoyage(call("001/2031")).getStatus());

            // Only the newest call may be deleted: 001/2031 returns 0 and stays, 002/2031 returns
            // 1 and is removed.
            assertEquals("0", calls.deleteVsbVoyage(call("001/2031")));
            assertEquals("1", calls.deleteVsbVoyage(call("002/2031")));
            assertNull(calls.getVsbVoyage(call("002/2031")));
            assertEquals("1", calls.getGenerationCheck(call(null)));
        } finally {
            // The pattern matches only generated voyages, so the seed call 0001 is untouched.
            jdbc().update("DELETE FROM VSB_VOYAGE WHERE VSB_VOY_VOYAGE LIKE '%/2031'");
            jdbc().update("DELETE FROM VSB_VOYO WHERE VSB_VOYO_VOYAGE LIKE '%/2031'");
            jdbc().update("DELETE FROM VSB_VOYP WHERE VSB_VOYP_VOYAGE LIKE '%/2031'");
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    void theBerthChartDrawsBerthsBittsCranesAndCallsAndMovesACall() {
        BerthVesselVoyageService chart = bean("berthVesselVoyageService", BerthVesselVoyageService.class);
        List<BerthVoyageDomain> berths = chart.getListBerthView();
        // Widths come back as strings with two decimals.
        assertEquals("350.00", berths.stream().filter(b -> "B2".equals(b.getBrthNo())).findFirst().get().getBrthWidth());
        BerthVoyageDomain bitt = ((List<BerthVoyageDomain>) chart.getListBerthBittView()).stream()
                .filter(b -> "01".equals(b.getBittNo())).findFirst().get();
        assertEquals("30.00", bitt.getBittWidth());
        assertTrue(((List<BerthVoyageDomain>) chart.getListBerthCoverageView()).stream().anyMatch(c -> "GC01".equals(c.getMchnCode())));
        assertEquals("700.00", chart.getBerthLength());

        BerthVoyageDomain period = new BerthVoyageDomain();
        period.setEtbDate("20240101");
        period.setEtdDate("20240131");
        BerthVoyageDomain call = ((List<BerthVoyageDomain>) chart.getListBerthPlanView(period)).stream()
                .filter(c -> "TRY1".equals(c.getVessel()) && "0001".equals(c.getVoyage())).findFirst().get();
        assertEquals("B1", call.getBerthno());
        // Berth time joins the date and time as yyyyMMddHHmm.
        assertEquals("202401100800", call.getBerthTime());
        assertEquals("300", call.getVslLength());
        try {
            call.setBerthno("B2");
            call.setEtbDate("20240112");
            // The schedule update moves the call to B2 and changes its berthing date to 12
            // January.
            chart.updateBerthSchedule(call);
            VoyageDomain moved = chart.getVoyageBerthingInfo(call("0001"));
            assertEquals("B2", moved.getBerthno());
            assertEquals("20240112", moved.getEstber_date());
        } finally {
            // Restores the seed call's berth and date, matching the 202401100800 berth time read
            // above.
            jdbc().update("UPDATE VSB_VOYAGE SET VSB_VOY_BERTHNO = 'B1', VSB_VOY_ESTBER_DATE = '20240110' WHERE VSB_VOY_VESSEL = 'TRY1' AND VSB_VOY_VOYAGE = '0001'");
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    void productivityIsAddedThenChangedAndALanesLongTermPlanKept() {
        BerthShipCodeService codes = bean("berthShipCodeService", BerthShipCodeService.class);
        ProductivityDomain productivity = new ProductivityDomain();
        productivity.setVessel("TSTV");
        productivity.setDisload("D");
        productivity.setProduct("30");
        LongTermDomain plan = new LongTermDomain();
        plan.setLane("TSTL");
        plan.setVessel("TSTV");
        plan.setBerthno("B1");
        plan.setWeekday("MON");
        try {
            // The check returns 0 while no productivity row exists for the key.
            assertEquals("0", codes.checkSave(productivity));
            codes.saveProductivity(productivity);
            productivity.setProduct("33");
            codes.saveProductivity(productivity);
            List<ProductivityDomain> saved = codes.getListProductivity(productivity);
            // Saving the same vessel and discharge key again updates the row, so one row holds 33.
            assertEquals(1, saved.size());
            assertEquals("33", saved.get(0).getProduct());
            codes.deleteProductivity(productivity);
            assertTrue(codes.getListProductivity(productivity).isEmpty());

            // The check returns 0 while the lane has no long-term vessel.
            assertEquals("0", codes.checkVesselCount(plan));
            codes.insertLongTerm(plan);
            plan.setWeekday("TUE");
            codes.updateLongTermLane(plan);
            plan.setFirststart("20310106");
            codes.updateLongTermFirstStart(plan);
            LongTermDomain kept = codes.getListLongTermVessel(plan);
            assertEquals("TUE", kept.getWeekday());
            assertEquals("20310106", kept.getFirststart());
            // The plan's sequence number is 1 as the lane's only vessel.
            assertEquals("1", kept.getSeqno());
            codes.deleteLongTerm(plan);
            // Reading a deleted plan gives null.
            assertNull(codes.getListLongTermVessel(plan));
        } finally {
            jdbc().update("DELETE FROM CDV_PRDT WHERE CDV_PRDT_VESSEL = 'TSTV'");
            jdbc().update("DELETE FROM VSB_LONGTERM WHERE VSB_LONG_LANE = 'TSTL'");
        }
    }
}
