package com.evratia.domain.logic.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.domain.report.GateInOutTimeWeekDomain;
import com.evratia.domain.report.GateStatisticsDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The statistics services on the report seed: the week of 6-12 March 2023 (RPT1 0001 and its containers
 * RPTU00000nn, the trucks RTK01/RTK02).
 */
public class StatisticsServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    public static HashMap<String, String> week(String... keyValues) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("fromDate", "20230306");
        map.put("toDate", "20230312");
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public static ArrayList<HashMap<String, String>> args(HashMap<String, String> map) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        list.add(map);
        return list;
    }

    @Test
    void gateHandlingByHourAndWeekday() {
        GateHandlingRpxService gate = bean("gateHandlingRpxService", GateHandlingRpxService.class);
        List<GateInOutTimeWeekDomain> hours = gate.selectGateInOutTimeGrid(args(week("option", "All", "based", "VAN")));
        assertEquals(2, hours.size());
        assertEquals("Gate In", hours.get(0).getTitle1());
        // in at 08:15, 09:10 and 15:00; out at 10:05
        assertEquals(1f, hours.get(0).getT09());
        assertEquals(1f, hours.get(0).getT16());
        assertEquals("3", hours.get(0).getTotVan());
        assertEquals("5", hours.get(0).getTotTeu());
        assertEquals(1f, hours.get(1).getT11());

        List<GateInOutTimeWeekDomain> days = gate.selectGateInOutWeekGrid(args(week("option", "All", "based", "VAN")));
        assertEquals(4, days.size());
        assertEquals("1", days.get(0).getMon());
        assertEquals("2", days.get(0).getTue());
        assertEquals("3", days.get(0).getSumVAN());
        // the trucks' turn times in: 30 + 25 + 20 minutes over 3 boxes
        assertEquals("25", days.get(1).getSumVAN().substring(0, 2));
        assertEquals("1", days.get(2).getWed());
        assertTrue(gate.selectGateInOutTimeVAN(week()).contains("<TITLE1>Gate Out</TITLE1>"));
        assertTrue(gate.selectGateInOutWeek(week("fromDate", "20200101", "toDate", "20200102")).contains("NO DATA"));
    }

    @Test
    void gateStatisticsByDayAndTurnTimes() {
        GateStatisticsService stats = bean("gateStatisticsService", GateStatisticsService.class);
        List<GateStatisticsDomain> days = stats.selectGateInOutTimeGrid(args(week("based", "TEU")));
        assertEquals(3, days.size());
        assertEquals("20230307", days.get(1).getCyc_cont_indate());
        assertEquals(2f, days.get(1).getT16());
        assertTrue(stats.selectGateInOutWeek(week()).contains("<NUMVAN>2</NUMVAN>"));

        GateTurnTimeStatisticsService turn = bean("gateTurnTimeStatisticsService", GateTurnTimeStatisticsService.class);
        List<GateInOutTimeWeekDomain> hours = turn.selectGateInOutTimeGrid(args(week("option", "All", "based", "VAN")));
        assertEquals(30f, hours.get(0).getT09());
        assertEquals(20f, hours.get(1).getT11());
        assertTrue(turn.selectGateInOutWeek(week()).contains("<TITLE1>3</TITLE1><TITLE2>Gate In</TITLE2><NUMVAN>2</NUMVAN><NUMTEU>3</NUMTEU><STIME>45</STIME>"));
    }
}
