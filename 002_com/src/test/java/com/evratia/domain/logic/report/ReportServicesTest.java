package com.evratia.domain.logic.report;

import static com.evratia.domain.logic.statistics.StatisticsServicesTest.args;
import static com.evratia.domain.logic.statistics.StatisticsServicesTest.week;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.domain.report.WeeklyDataDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The report services on the report seed (RPT1 0001, containers RPTU00000nn, 6-12 March 2023). */
class ReportServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static List<Object> column(List<?> rows, String key) {
        return rows.stream().map(r -> ((Map<?, ?>) r).get(key)).collect(Collectors.toList());
    }

    @Test
    void gateListsSummariesAndLanes() {
        GateRpxService gate = bean("gateRpxService", GateRpxService.class);
        assertEquals(List.of("RPTU0000002", "RPTU0000003", "RPTU0000006", "RPTU0000001"),
                column(gate.getGateInOutList(week()), "CONTNO"));
        assertEquals(List.of("RPTU0000001"), column(gate.getGateOutList(week()), "CONTNO"));
        assertTrue(gate.getGateInOutListRpx(week("regoNo", "RTK02")).contains("<CONTNO>RPTU0000003</CONTNO>"));
        Map<?, ?> in = (Map<?, ?>) gate.selectGateInOutListSummary(week("opt", "in")).get(0);
        assertEquals("RPTTRANS", in.get("CARRIER"));
        assertEquals(3, ((Number) in.get("VAN")).intValue());
        assertEquals(5, ((Number) in.get("TEU")).intValue());
        assertNull(gate.selectGateInOutListSummary(week("opt", "none")));
        assertTrue(gate.getGateInOutList(week("contNo", "NONE0000000")).isEmpty());

        assertEquals(List.of("RPTU0000002"), column(bean("oprRpxService", OprRpxService.class).getZimLinerList(week("company", "OPA")), "CONTNO"));
        List<?> lanes = bean("gateCommonService", GateCommonService.class).selectGateIOLane(args(week()));
        WeeklyDataDomain lane = (WeeklyDataDomain) lanes.get(0);
        assertEquals("L01", lane.getLaneId());
        assertEquals("GI", lane.getIo());
        assertEquals("2", lane.getTue());
        assertEquals("3", lane.getTotal());
    }
}
