package com.evratia.rmi.domain.logic.shiputility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.rmi.domain.shiputility.DataDomain;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The ship utility services on the seed's call TRY1 0001 and its containers. */
class ShipUtilityServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    private static DataDomain call(String vessel, String voyage) {
        DataDomain call = new DataDomain();
        call.setVessel(vessel);
        call.setVoyage(voyage);
        return call;
    }

    @Test
    void aCallsPlanConfirmStowageCodesAndContainers() {
        ShipUtilityCommonService common = bean("shipUtilityCommonService", ShipUtilityCommonService.class);
        DataDomain call = call("TRY1", "0001");
        call.setMode("BAPLIE");
        assertEquals("N", common.getPlanConfirm(call));
        call.setMode("COLDLT");
        assertEquals("N", common.getPlanConfirm(call));
        assertNull(common.getPlanConfirm(call("NOSUCH", "0001")));
        assertTrue(common.getListListDuplication(call).isEmpty());
        assertEquals("D", common.getListVspStowage("TRY1").get(0).getVspStowDh());
        assertEquals(1, common.getCountCdgPort("KRPUS"));
        assertEquals(0, common.getCountCdgPort("XXXXX"));
        assertEquals("45G1", common.getCdcTypeIso("45"));
        assertTrue(common.getListCdcIsoType().stream().anyMatch(d -> "22R1".equals(d.getIso()) && "RF".equals(d.getType())));
        assertEquals("TRYU", common.getListCdcPrefixIso().get(0).getCdcPisoPrefix());
        assertEquals(1, common.getCountVspShipWorkStart(call));
        assertEquals("A1-01-01-1", common.getContainerExist("TRYU0000011").getLocation());
        assertEquals("N", common.getContainerExist("TRYU0000055").getInTerminal());
        assertNull(common.getContainerExist("NOSUCH00000"));
    }
}
