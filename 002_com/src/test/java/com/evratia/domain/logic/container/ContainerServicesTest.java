package com.evratia.domain.logic.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.OthrBondContainerDomain;
import com.evratia.domain.container.YardInContainerDomain;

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

    @Test
    void aContainersSealsAreChangedWithTheirRecordAndTheVesselsList() throws Exception {
        SealNoChangeService seals = bean("sealNoChangeService", SealNoChangeService.class);
        jdbc().update("INSERT INTO VSC_CONTAINER (VSC_CONT_VESSEL, VSC_CONT_VOYAGE, VSC_CONT_CONTNO, VSC_CONT_DISLOAD, VSC_CONT_POINT, "
                + "VSC_CONT_SEAL1) VALUES ('TRY1', '0001', 'TRYU0000088', 'L', 1, 'SEAL088')");
        HashMap<String, Object> row = new HashMap<String, Object>();
        row.put("contcontno", "TRYU0000088");
        row.put("contpoint", "");
        row.put("contseal1", "SEAL888");
        row.put("contseal1old", "SEAL088");
        try {
            assertEquals(1, seals.setBatchList2(new ArrayList<Object>(List.of(row)), "TRY1", "0001", "tester", "", "", "Y"));
            assertEquals("SEAL888", jdbc().queryForObject("SELECT CYC_CONT_SEAL1 FROM CYC_CONTAINER WHERE CYC_CONT_CONTNO = 'TRYU0000088'",
                    String.class));
            assertEquals("SEAL888", jdbc().queryForObject("SELECT VSC_CONT_SEAL1 FROM VSC_CONTAINER WHERE VSC_CONT_CONTNO = 'TRYU0000088'",
                    String.class));
            assertEquals(List.of("Seal No1:SEAL088>SEAL888"), jdbc().queryForList("SELECT CYC_DATA_FIELDNAME || ':' || CYC_DATA_OLDVAL || '>' "
                    + "|| CYC_DATA_NEWVAL FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TRYU0000088' AND CYC_DATA_SEQ > 1", String.class));
        } finally {
            jdbc().update("UPDATE CYC_CONTAINER SET CYC_CONT_SEAL1 = 'SEAL088' WHERE CYC_CONT_CONTNO = 'TRYU0000088'");
            jdbc().update("DELETE FROM VSC_CONTAINER WHERE VSC_CONT_CONTNO = 'TRYU0000088'");
            jdbc().update("DELETE FROM CYC_DATACHANGE WHERE CYC_DATA_CONTNO = 'TRYU0000088' AND CYC_DATA_SEQ > 1");
        }
    }

    @Test
    void theYardsContainersAreFoundByPlaceAndCallAndMoved() {
        YardInContainerService yard = bean("yardInContainerService", YardInContainerService.class);
        HashMap<String, Object> call = new HashMap<String, Object>();
        call.put("vessel", "TRY1");
        call.put("voyage", "0001");
        assertTrue(yard.getInYardLoadingPlan(call).stream().anyMatch(c -> "TRYU0000088".equals(c.getCyyContContno())));
        HashMap<String, Object> stack = new HashMap<String, Object>();
        stack.put("location", "R1-01-01");
        stack.put("tier", "0");
        assertEquals(List.of("TRYU0000033"), ((List<?>) yard.getUpperTierContainer(stack)).stream()
                .map(c -> ((YardInContainerDomain) c).getCyyContContno()).collect(java.util.stream.Collectors.toList()));
        YardInContainerDomain moved = new YardInContainerDomain();
        moved.setCyyContContno("TRYU0000088");
        moved.setCyyContClocation("A1-03-02-1");
        moved.setCyyContCsituation("YYY");
        moved.setCyyContMachineid("TC01");
        try {
            yard.updateCyyContainerForGateIn(moved);
            YardInContainerDomain now = (YardInContainerDomain) yard.getCyyContainer(moved).get(0);
            assertEquals("A1-03-02-1", now.getCyyContClocation());
            assertEquals("YYY", now.getCyyContCsituation());
            assertEquals("BKG088", now.getCycContBookingno());
        } finally {
            jdbc().update("UPDATE CYY_CONTAINER SET CYY_CONT_CLOCATION = 'A1-03-01-1', CYY_CONT_CSITUATION = 'YGY', CYY_CONT_MACHINEID = NULL "
                    + "WHERE CYY_CONT_CONTNO = 'TRYU0000088'");
        }
    }
}
