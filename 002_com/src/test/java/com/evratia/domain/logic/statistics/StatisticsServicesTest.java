/*
 * Checks the statistics services against the report seed in the server context: gate counts and
 * turn times by hour and weekday, yard stacking, machine and driver summaries, and vessel
 * throughput and performance. Every call is built with the week and args helpers, which make the
 * parameter map the services read and wrap it in the one-element list the grid methods take. Grid
 * methods return domain rows or maps whose cells are checked one by one, and the XML-returning
 * methods are checked by substring. The tests only read, so they rely on the seed alone and can
 * run in any order.
 */
package com.evratia.domain.logic.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.domain.report.GateInOutTimeWeekDomain;
import com.evratia.domain.report.GateStatisticsDomain;
import com.evratia.domain.report.StackHandlingDomain;
import com.evratia.domain.report.VesselHandlingDomain;
import com.evratia.domain.report.WeeklyStackingSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The statistics services on the report seed: the week of 6-12 March 2023 (RPT1 0001 and its containers
 * RPTU00000nn, the trucks RTK01/RTK02).
 */
public class StatisticsServicesTest {

    /**
     * Looks the service up by bean name in the shared server context; the class argument only
     * types the result.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Starts from the seed week, fromDate 20230306 to toDate 20230312, then lets the pairs
     * override or add keys: week("fromDate", "20200101", "toDate", "20200102") replaces both
     * dates. Keys are case-sensitive, so the lower-case fromdate and todate that some tests pass
     * sit beside the defaults rather than replacing them.
     */
    public static HashMap<String, String> week(String... keyValues) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("fromDate", "20230306");
        map.put("toDate", "20230312");
        // Takes the arguments two at a time, so an odd count ends in an
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The grid methods take their parameters as a list of maps, and here that list holds exactly
     * one filter map.
     */
    public static ArrayList<HashMap<String, String>> args(HashMap<String, String> map) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        list.add(map);
        return list;
    }

    @Test
    void gateHandlingByHourAndWeekday() {
        GateHandlingRpxService gate = bean("gateHandlingRpxService", GateHandlingRpxService.class);
        List<GateInOutTimeWeekDomain> hours = gate.selectGateInOutTimeGrid(args(week("option", "All", "based", "VAN")));
        // The hour grid has one row for gate in and one for gate out.
        assertEquals(2, hours.size());
        assertEquals("Gate In", hours.get(0).getTitle1());
        // in at 08:15, 09:10 and 15:00; out at 10:05
        assertEquals(1f, hours.get(0).getT09());
        assertEquals(1f, hours.get(0).getT16());
        assertEquals("3", hours.get(0).getTotVan());
        // Three boxes making 5 TEU means two of them count double as 40-foot boxes: 1 + 2 + 2 = 5.
        assertEquals("5", hours.get(0).getTotTeu());
        assertEquals(1f, hours.get(1).getT11());

        List<GateInOutTimeWeekDomain> days = gate.selectGateInOutWeekGrid(args(week("option", "All", "based", "VAN")));
        assertEquals(4, days.size());
        // Row 0 counts boxes in by weekday, one on Monday and two on Tuesday, and SumVAN totals
        // them to 3.
        assertEquals("1", days.get(0).getMon());
        assertEquals("2", days.get(0).getTue());
        assertEquals("3", days.get(0).getSumVAN());
        // the trucks' turn times in: 30 + 25 + 20 minutes over 3 boxes
        assertEquals("25", days.get(1).getSumVAN().substring(0, 2));
        assertEquals("1", days.get(2).getWed());
        // The string methods take the bare map rather than the list and return XML.
        assertTrue(gate.selectGateInOutTimeVAN(week()).contains("<TITLE1>Gate Out</TITLE1>"));
        // A range with no gate moves yields the NO DATA marker instead of an empty document.
        assertTrue(gate.selectGateInOutWeek(week("fromDate", "20200101", "toDate", "20200102")).contains("NO DATA"));
    }

    @Test
    void gateStatisticsByDayAndTurnTimes() {
        GateStatisticsService stats = bean("gateStatisticsService", GateStatisticsService.class);
        List<GateStatisticsDomain> days = stats.selectGateInOutTimeGrid(args(week("based", "TEU")));
        // On the TEU basis there is one row per day with moves, keyed by yyyyMMdd date.
        assertEquals(3, days.size());
        assertEquals("20230307", days.get(1).getCyc_cont_indate());
        // The single 15:00 arrival shows as 2 here against 1 in the VAN-based hour grid, so this
        // cell sums TEU rather than counting boxes.
        assertEquals(2f, days.get(1).getT16());
        assertTrue(stats.selectGateInOutWeek(week()).contains("<NUMVAN>2</NUMVAN>"));

        GateTurnTimeStatisticsService turn = bean("gateTurnTimeStatisticsService", GateTurnTimeStatisticsService.class);
        List<GateInOutTimeWeekDomain> hours = turn.selectGateInOutTimeGrid(args(week("option", "All", "based", "VAN")));
        // The turn-time service fills the same hour cells with minutes instead of counts.
        assertEquals(30f, hours.get(0).getT09());
        assertEquals(20f, hours.get(1).getT11());
        // Matched as one string, so the tag order and the lack of whitespace between tags are part
        // of the check.
        assertTrue(turn.selectGateInOutWeek(week()).contains("<TITLE1>3</TITLE1><TITLE2>Gate In</TITLE2><NUMVAN>2</NUMVAN><NUMTEU>3</NUMTEU><STIME>45</STIME>"));
    }

    @Test
    void theAverageTurnTimeCountsFewerBoxesThanDays() {
        // 3 boxes in over the 7 days, 75 minutes in all: 25 minutes a box
        GateHandlingRpxService gate = bean("gateHandlingRpxService", GateHandlingRpxService.class);
        List<GateInOutTimeWeekDomain> days = gate.selectGateInOutWeekGrid(args(week("option", "Average", "based", "VAN")));
        // Dividing by the 3 boxes gives 75 / 3 = 25.00; dividing by the 7 days of the range would
        // give about 10.71.
        assertEquals("25.00", days.get(1).getSumVAN());
    }

    @Test
    void theMonthlyDriverSummaryKeepsItsLastDriver() {
        StackHandlingRpxService stack = bean("stackHandlingRpxService", StackHandlingRpxService.class);
        // This service takes dash-separated dates, unlike the yyyyMMdd used by the other calls.
        List<?> drivers = stack.selectMonthlyDriverSummary(args(week("fromDate", "2023-03-01", "toDate", "2023-03-31")));
        // Rows are untyped maps, so the driver is found by its userId key rather than by position.
        assertTrue(drivers.stream().anyMatch(d -> "driver3".equals(((Map<?, ?>) d).get("userId"))));
    }

    @Test
    void yardStackingDaysAndMachines() {
        StackHandlingRpxService stack = bean("stackHandlingRpxService", StackHandlingRpxService.class);
        // the yard at the end of 7 March: RPTU0000001 and the goods of RPTU0000005 in, the reefer, four empties
        List<StackHandlingDomain> yard = stack.getDailyYardStackingGrid(args(week("opt", "date", "fromdate", "20230307")), "");
        assertEquals("INBOUND", yard.get(0).getCclass());
        assertEquals("1", yard.get(0).getHazardous20f());
        assertEquals("1", yard.get(0).getDry20f());
        assertEquals("1", yard.get(1).getReefer20f());
        assertEquals("3", yard.get(2).getDry20m());

        // A yyyyMM fromdate selects the month, and the DayN columns are its days: no inbound box
        // on 6 March, two on 7 March.
        List<StackHandlingDomain> month = stack.getMonthlyStackingSummaryGrid(args(week("fromdate", "202303", "stime", "1")), "");
        assertEquals("INBOUND", month.get(0).getCclass());
        assertEquals("0", month.get(0).getDay6());
        assertEquals("2", month.get(0).getDay7());
        // This grid comes back as a plain list of maps, so the list and its first row are cast,
        // and F20 is read through Number so that any numeric column type compares.
        Map<?, ?> byClass = (Map<?, ?>) ((List<?>) stack.getDailyStackingSummaryGrid(args(week("opt", "cclass", "stime", "2", "fromdate", "20230307")), "")).get(0);
        assertEquals("INBOUND", byClass.get("TITLE"));
        assertEquals(2, ((Number) byClass.get("F20")).intValue());
        // The local takes the helper's name; Java keeps method and variable names apart, so the
        // week(...) call inside its own initialiser still reaches the helper.
        WeeklyStackingSummaryDomain week = stack.selectWeeklyStackingSummaryGrid(args(week("stime", "1", "fromdate", "20230306", "todate", "20230312"))).get(0);
        assertEquals("INBOUND", week.getCls());
        assertEquals("2", week.getTuesDay());

        // Rows come in a fixed class order, so index 2 is expected to be the STORAGE row.
        Map<?, ?> out = (Map<?, ?>) ((List<?>) stack.getStackDaysSummaryGrid(args(week("opt", "terminal", "fromDate", "20230301", "toDate", "20230331")), "")).get(2);
        assertEquals("STORAGE", out.get("CCLASS"));
        assertEquals(1, ((Number) out.get("D0814")).intValue());

        List<?> cranes = stack.selectMachineSummaryGc(args(week("fromDate", "20230301", "toDate", "20230331")));
        Map<?, ?> gc02 = (Map<?, ?>) cranes.get(0);
        assertEquals("GC02", gc02.get("mchOperMachno"));
        assertEquals(2, ((Number) gc02.get("dis20f")).intValue());
        // Work time comes back as the string 5.0, not a number.
        assertEquals("5.0", gc02.get("worktime"));
        // A Total row follows the crane rows, so here GC02 is the only crane with moves in March.
        assertEquals("Total", ((Map<?, ?>) cranes.get(1)).get("mchOperMachno"));
        List<?> yardCranes = stack.selectMachineSummaryTcRs(args(week("fromDate", "20230301", "toDate", "20230331")));
        assertEquals(1, ((Number) ((Map<?, ?>) yardCranes.get(0)).get("oyg20f")).intValue());
        List<?> drivers = stack.selectMonthlyDriverSummary(args(week("fromDate", "2023-03-01", "toDate", "2023-03-31")));
        Map<?, ?> driver2 = (Map<?, ?>) drivers.get(0);
        assertEquals("driver2", driver2.get("userId"));
        // The van count is a string here, while the crane and yard columns above are numbers.
        assertEquals("4", driver2.get("vanCnt1"));
    }

    @Test
    void vesselThroughputAndPerformance() {
        VesselHandlingService vessel = bean("vesselHandlingService", VesselHandlingService.class);
        HashMap<String, String> march = week("fromDate", "20230301", "toDate", "20230331");
        // day and night, weekdays and holidays: the ten rows the service lays out, inbound then outbound with their subtotals
        List<VesselHandlingDomain> dayNight = vessel.selectDayNightThroughputGrid(args(march));
        assertEquals(10, dayNight.size());
        assertEquals("Inbound", dayNight.get(0).getTitle1());
        assertEquals("2", dayNight.get(0).getGen20f());
        // The ten rows form two halves of five, so index 4 closes the inbound half and index 5
        // opens the outbound one.
        assertEquals("2", dayNight.get(4).getTotVan());
        assertEquals("2", dayNight.get(5).getGen40f());

        // Rows run operator by operator with a discharge and a load row each, and index 2 is TRY's
        // load row.
        VesselHandlingDomain tryLoad = vessel.selectThroughputByOperatorOperGrid(args(march)).get(2);
        assertEquals("TRY", tryLoad.getTitle1());
        assertEquals("L", tryLoad.getTitle2());
        assertEquals("1", tryLoad.getAwk40());
        VesselHandlingDomain rcr = vessel.selectRCRThroughputByOperGrid(args(march)).get(1);
        assertEquals("TRY", rcr.getTitle1());
        assertEquals("1", rcr.getCnl20());

        // The vessel and voyage keys select the call; the default week dates ride along in the
        // map.
        String report = vessel.getPerformanceRep(week("vessel", "RPT1", "voyage", "0001"));
        assertTrue(report.contains("<VSNM><VESSEL>RPT1</VESSEL><VOYAGE>0001</VOYAGE><VESSELNAME>REPORT ONE</VESSELNAME>"));
        assertTrue(report.contains("<DISCTOT><DISVAN>2</DISVAN><LOADVAN>2</LOADVAN>"));
        assertTrue(report.contains("<GCWKLOG><VESSEL>RPT1</VESSEL><VOYAGE>0001</VOYAGE><GC>GC02</GC>"));
        // An unknown call still returns a report, with an empty VSNM element in place of the
        // vessel block.
        assertTrue(vessel.getPerformanceRep(week("vessel", "NONE", "voyage", "0000")).contains("<VSNM/>"));
        // The berthing log reports its times as yyyyMMddHHmm.
        assertTrue(vessel.getBerthingLog(march).contains("<ATB>202303060800</ATB>"));
    }
}
