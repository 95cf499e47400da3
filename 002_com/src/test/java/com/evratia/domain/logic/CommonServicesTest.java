/*
 * Checks the common services against the seed data loaded in the shared server context. Each test
 * fetches its service by bean name, calls it with map or string keys and compares the codes or
 * addresses it gets back. The socket test writes a row of its own and deletes it in finally, so
 * the seed stays unchanged.
 */
package com.evratia.domain.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.dao.SourceGeneratorSqlMapDao;
import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.MenuDomain;
import com.evratia.domain.SourceGeneratorDomain;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The common services: combo lists, the database clock, socket server addresses, the generator's table view. */
class CommonServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static List<String> codes(List<?> rows) {
        // Every row must be a CommonComboDataDomain. The list keeps the service's order, which the
        // List.of comparisons below depend on.
        return rows.stream().map(r -> ((CommonComboDataDomain) r).getCdCode()).collect(Collectors.toList());
    }

    @Test
    void comboListsAreNarrowedByTheSearchKeys() {
        CommonComboDataService combos = bean("commonComboDataService", CommonComboDataService.class);
        HashMap<String, String> call = new HashMap<String, String>();
        call.put("vessel", "TRY1");
        call.put("voyage", "0001");
        // The second argument picks which combo list is built from the same keys; here only
        // membership is checked, while the other lists are compared in exact order.
        assertTrue(codes(combos.getListComboData(call, 14)).contains("0001"));
        assertEquals(List.of("ALL", "OPA", "TRY"), codes(combos.getListComboData(call, 15)));
        assertEquals(List.of("OPA", "TRY"), codes(combos.getListComboData(call, 59)));
        assertEquals(List.of("KRPUS", "CNSHA", "JPTYO"), codes(combos.getListComboData(call, 16)));

        HashMap<String, String> none = new HashMap<String, String>();
        none.put("vessel", "NOSUCH");
        none.put("voyage", "9999");
        // An unknown vessel and voyage leave only the ALL entry, so ALL is present even when no
        // row matches.
        assertEquals(List.of("ALL"), codes(combos.getListComboData(none, 15)));

        HashMap<String, String> lane = new HashMap<String, String>();
        lane.put("lane", "TRL");
        assertEquals(List.of("KRPUS", "CNSHA", "JPTYO"), codes(combos.getListComboData(lane, 55)));
        HashMap<String, String> group = new HashMap<String, String>();
        group.put("cdmCodeGroup", "ORDER");
        assertEquals(List.of("RH", "SH"), codes(combos.getListComboData(group, 998)));
        // This list accepts a null key map.
        assertTrue(codes(combos.getListComboData(null, 60)).contains("CY"));

        HashMap<String, String> user = new HashMap<String, String>();
        user.put("userId", "planner");
        List<String> menu = ((List<?>) combos.getMenuList(user)).stream().map(m -> ((MenuDomain) m).getCdsPgmId()).collect(Collectors.toList());
        // The planner user's menu holds just these two program ids, in this order.
        assertEquals(List.of("YARD", "YARD010"), menu);
    }

    @Test
    void theDatabaseClock() {
        CommonComboDataService combos = bean("commonComboDataService", CommonComboDataService.class);
        String date = combos.getDate();
        String milli = combos.getDbMilliTime();
        assertTrue(date.matches("\\d{8}"), date);
        // Both strings come from the database. The date has 8 digits and the millisecond time has
        // 17 digits beginning with that date, for example 20240315 followed by 9 more digits.
        assertTrue(milli.matches("\\d{17}") && milli.startsWith(date), milli);
    }

    @Test
    void aModuleSocketAddressIsSwitchedToAnother() {
        SocketServerInfoService sockets = bean("socketServerInfoService", SocketServerInfoService.class);
        JdbcTemplate jdbc = new JdbcTemplate(bean("dataSource", DataSource.class));
        assertEquals("127.0.0.1", sockets.selectSocketServerInfo("GATE").getSocketIp());
        // An unknown module gives null rather than throwing.
        assertNull(sockets.selectSocketServerInfo("NOSUCH"));
        try {
            // The test inserts a module row of its own, so it can change it without touching the
            // seed's GATE row.
            jdbc.update("INSERT INTO CDS_SOCKET_SERVER (CDS_SOCK_MODULE_ID, CDS_SOCK_IP, CDS_SOCK_PORT, CDS_SOCK_USE_YN) VALUES ('TSTMOD', '10.0.0.1', '9100', 'Y')");
            sockets.updateSocketServerInfo("TSTMOD", "10.0.0.2");
            assertEquals("10.0.0.2", sockets.selectSocketServerInfo("TSTMOD").getSocketIp());
            // The port reads back unchanged, which shows the update writes only the IP.
            assertEquals("9100", sockets.selectSocketServerInfo("TSTMOD").getSocketPort());
            sockets.updateSocketServerInfo("TSTMOD", "10.0.0.1");
            assertEquals("10.0.0.1", sockets.selectSocketServerInfo("TSTMOD").getSocketIp());
        } finally {
            // This runs in finally, so a failed assertion still removes the test row.
            jdbc.update("DELETE FROM CDS_SOCKET_SERVER WHERE CDS_SOCK_MODULE_ID = 'TSTMOD'");
        }
    }

    @Test
    void theSourceGeneratorSeesTheTablesAndTheirColumns() {
        SourceGeneratorSqlMapDao tables = bean("sourceGeneratorSqlMapDao", SourceGeneratorSqlMapDao.class);
        assertTrue(tables.getTableList().contains("TB_CDS_TERMINAL"));
        List<SourceGeneratorDomain> columns = tables.getColumnList("CDG_LNPT");
        // The column list keeps the table's column order: the lane column comes first and a NUMBER
        // column second.
        assertEquals("CDG_LNPT_LANE", columns.get(0).getColumnName());
        assertEquals("NUMBER", columns.get(1).getColumnType());
    }
}
