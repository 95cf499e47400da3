package com.evratia.domain.logic.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.OthrBondContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The container services on the seed's containers: TRYU0000088 (dangerous, in the yard, a customs hold),
 *  TRYU0000099 (still to discharge from TRY1 0001), the other-bond container OTHU0000011. */
class ContainerServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    private static HashMap<String, Object> inquiry(String contNo) {
        HashMap<String, Object> hm = new HashMap<String, Object>();
        hm.put("contNo", contNo);
        hm.put("point", "");
        hm.put("dataGubun", "");
        return hm;
    }

    @Test
    void aContainerIsFoundInTheYardInABayPlanOrNowhere() throws Exception {
        ContainerInquiryService inquiry = bean("containerInquiryService", ContainerInquiryService.class);
        ResultDataDomain yard = inquiry.getContainerInfo(inquiry("TRYU0000088"));
        assertTrue(yard.isSuccess());
        ContainerInquiryDomainVO found = (ContainerInquiryDomainVO) ((List<?>) yard.getResultData()).get(0);
        assertEquals("Y", found.getYardContChk());
        assertEquals("A1-03-01-1", found.getYardPosition());
        assertEquals("CH", found.getCustHold());
        assertEquals("Hold", found.getHoldDesc());
        assertEquals("YGY", found.getCurStatusCode());
        assertEquals("1 : 20240109 XX", ((Map<?, ?>) ((List<?>) ((List<?>) yard.getResultData()).get(1)).get(0)).get("cdCodeName"));

        ContainerInquiryDomainVO toDischarge = (ContainerInquiryDomainVO) ((List<?>) inquiry.getContainerInfo(inquiry("TRYU0000099"))
                .getResultData()).get(0);
        assertEquals("Booking (Discharging)", toDischarge.getCurStatus());
        assertEquals("TRY1", toDischarge.getInVessel());
        assertEquals("S", toDischarge.getInMode().substring(0, 1));

        assertFalse(inquiry.getContainerInfo(inquiry("NOSU0000000")).isSuccess());
    }

    @Test
    void aContainersHistoryGrowsByOneSituation() {
        ContainerHistoryService history = bean("containerHistoryService", ContainerHistoryService.class);
        assertEquals(3, history.getMaxCycHistorySequence("TRYU0000088", 1));
        ContainerHistoryDomain moved = new ContainerHistoryDomain();
        moved.setCycHistContno("TRYU0000088");
        moved.setCycHistPoint(1);
        moved.setCycHistSeq(3);
        moved.setCycHistSituation("YYY");
        moved.setCycHistLocation("A1-03-02-1");
        try {
            history.insertCycHistory(moved);
            assertEquals("A1-03-02-1", history.getCycHistory(moved).getCycHistLocation());
            assertEquals(4, history.getMaxCycHistorySequence("TRYU0000088", 1));
        } finally {
            history.deleteCycHistory(moved);
        }
    }

    @Test
    void anOtherBondContainerIsAnnouncedAndListedUntilItArrives() throws Exception {
        OthrBondContainerService othr = bean("othrBondContainerService", OthrBondContainerService.class);
        HashMap<String, Object> mine = new HashMap<String, Object>();
        mine.put("contNo", "TSTU0000003");
        mine.put("vessel", "OTHR");
        mine.put("voyage", "2024");
        mine.put("mrn", "24OTHR0002");
        mine.put("planLocation", "A1-03-03-1");
        HashMap<String, Object> ask = new HashMap<String, Object>();
        ask.put("custom", "NotArrived");
        ask.put("vessel", "OTHR");
        try {
            assertTrue(othr.insertOthrBondContainer(new ArrayList<Object>(List.of(mine))).isSuccess());
            mine.put("sealNo", "SEALT03");
            othr.updateOthrBondContainer(new ArrayList<Object>(List.of(mine)));
            List<OthrBondContainerDomain> waiting = othr.selectOthrBondContainer(new ArrayList<Object>(List.of(ask)));
            assertEquals(List.of("OTHU0000011", "TSTU0000003"), waiting.stream().map(OthrBondContainerDomain::getContNo)
                    .collect(java.util.stream.Collectors.toList()));
            assertEquals("SEALT03", waiting.get(1).getSealNo());
            ask.put("custom", "Arrived");
            assertTrue(othr.selectOthrBondContainer(new ArrayList<Object>(List.of(ask))).isEmpty());
        } finally {
            jdbc().update("DELETE FROM CYS_OTHERBOND WHERE CYS_CONT_CONTNO = 'TSTU0000003'");
        }
    }
}
