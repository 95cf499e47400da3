/*
 * Integration tests that run the report, statistics and billing services against the report seed.
 * They check list rows, domain objects and XML strings, the last by substring. Parameter maps come
 * from week and args, imported from the statistics tests. week takes optional key-value pairs, and
 * args wraps a map into the list argument that several grid methods take. Most tests only read
 * seed data. The statistics generation tests write rows, so each one snapshots the call's
 * VSB_VOYAGE rows with SeedRows.keep, then cancels its generation and restores those rows in a
 * finally block, even when an assertion fails.
 */
package com.evratia.domain.logic.report;

import static com.evratia.domain.logic.statistics.StatisticsServicesTest.args;
import static com.evratia.domain.logic.statistics.StatisticsServicesTest.week;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.SeedRows;
import com.evratia.TosServerContext;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.logic.statistics.GenerationRpxService;
import com.evratia.domain.report.ContainerInformationDomain;
import com.evratia.domain.report.DamageStatisticsDataDomain;
import com.evratia.domain.report.InYardEmptyListDomain;
import com.evratia.domain.report.MovementSummaryListDomain;
import com.evratia.domain.report.OverstorageContainerDomain;
import com.evratia.domain.report.ReeferListTodayDomain;
import com.evratia.domain.report.StackDaysSummaryDomain;
import com.evratia.domain.report.ReasonDataDomain;
import com.evratia.domain.report.WeeklyDataDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanWrapperImpl;

/** The report services on the report seed (RPT1 0001, containers RPTU00000nn, 6-12 March 2023). */
class ReportServicesTest {

    /**
     * Services are fetched from the shared context by bean name and type.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * Picks one key from each row map and keeps the row order, so comparing the result with
     * List.of checks order as well as content. A missing key stays in the list as null.
     */
    private static List<Object> column(List<?> rows, String key) {
        return rows.stream().map(r -> ((Map<?, ?>) r).get(key)).collect(Collectors.toList());
    }

    @Test
    void gateListsSummariesAndLanes() {
        GateRpxService gate = bean("gateRpxService", GateRpxService.class);
        // The gate list order is fixed by the service. RPTU0000001 comes last, and it is also the
        // only row of the gate-out list.
        assertEquals(List.of("RPTU0000002", "RPTU0000003", "RPTU0000006", "RPTU0000001"),
                column(gate.getGateInOutList(week()), "CONTNO"));
        assertEquals(List.of("RPTU0000001"), column(gate.getGateOutList(week()), "CONTNO"));
        assertTrue(gate.getGateInOutListRpx(week("regoNo", "RTK02")).contains("<CONTNO>RPTU0000003</CONTNO>"));
        Map<?, ?> in = (Map<?, ?>) gate.selectGateInOutListSummary(week("opt", "in")).get(0);
        assertEquals("RPTTRANS", in.get("CARRIER"));
        // 5 TEU from 3 vans means the carrier's vans are not all 20-foot.
        assertEquals(3, ((Number) in.get("VAN")).intValue());
        assertEquals(5, ((Number) in.get("TEU")).intValue());
        // An opt value the summary does not know gives null rather than an empty list.
        assertNull(gate.selectGateInOutListSummary(week("opt", "none")));
        assertTrue(gate.getGateInOutList(week("contNo", "NONE0000000")).isEmpty());

        assertEquals(List.of("RPTU0000002"), column(bean("oprRpxService", OprRpxService.class).getZimLinerList(week("company", "OPA")), "CONTNO"));
        // The lane method takes the args list, not the bare map. Lane L01 gate-in shows 2 moves on
        // Tuesday out of a total of 3.
        List<?> lanes = bean("gateCommonService", GateCommonService.class).selectGateIOLane(args(week()));
        WeeklyDataDomain lane = (WeeklyDataDomain) lanes.get(0);
        assertEquals("L01", lane.getLaneId());
        assertEquals("GI", lane.getIo());
        assertEquals("2", lane.getTue());
        assertEquals("3", lane.getTotal());
    }

    @Test
    void equipmentRepairAndCommercialVolumes() {
        EquipmentCommonService equipment = bean("equipmentCommonService", EquipmentCommonService.class);
        // The machine key picks the crane or tractor. Week, hour and year views are read from
        // columns such as MON, H10 and M03.
        Map<?, ?> gc = (Map<?, ?>) equipment.getEquipmentWeekList(week("machine", "GC02")).get(0);
        assertEquals(2, ((Number) gc.get("MON")).intValue());
        assertEquals(6, ((Number) gc.get("TEU")).intValue());
        assertEquals(1, ((Number) ((Map<?, ?>) equipment.getEquipmentTimeList(week("machine", "TC02")).get(0)).get("H10")).intValue());
        assertEquals(4, ((Number) ((Map<?, ?>) equipment.getEquipmentYearList(week("machine", "GC02")).get(0)).get("M03")).intValue());

        RepairRpxService repair = bean("repairRpxService", RepairRpxService.class);
        HashMap<String, String> opa = week("operator", "OPA");
        assertEquals(List.of("RPTU0000004"), column(repair.getRepairList(opa), "CONTNO"));
        // The cleaning list joins a container's damage codes into one comma-separated string.
        assertEquals("L-U-DT,R-D-CL", ((Map<?, ?>) repair.getCleaningList(opa).get(0)).get("DAMAGES"));
        assertTrue(column(repair.getSoundList(opa), "CONTNO").contains("RPTU0000009"));
        assertTrue(column(repair.getEstimateRepairList(opa), "CONTNO").contains("RPTU0000007"));
        assertEquals(List.of("RPTU0000004"), column(repair.getAfterRepairList(opa), "CONTNO"));

        CommercialRpxService commercial = bean("commercialRpxService", CommercialRpxService.class);
        Map<?, ?> tryLine = (Map<?, ?>) commercial.getTrendByLinerList(week("operator", "TRY")).get(0);
        assertEquals("202303", tryLine.get("MONTH"));
        assertEquals(2, ((Number) tryLine.get("DISVAN")).intValue());
        assertEquals(2, ((Number) tryLine.get("LOADTEU")).intValue());
        // The week is given as year plus week number: 6 March 2023 is a Monday in ISO week 10,
        // which gives "202310".
        assertEquals(List.of("202310"), column(commercial.getLinerVolumeWeekList(week("operator", "OPA")), "WEEK"));
    }

    @Test
    void swapsEcoUseAndDamageStatistics() {
        HashMap<String, String> march = week("fromDate", "20230301", "toDate", "20230331");
        SwappingRpxService swapping = bean("swappingRpxService", SwappingRpxService.class);
        Map<?, ?> swap = (Map<?, ?>) swapping.getSwappingList(march).get(0);
        assertEquals("RPTU0000007", swap.get("ORIGCONTNO"));
        assertEquals("RPTU0000008", swap.get("NEWCONTNO"));
        assertEquals("Damaged container", swap.get("REASONNAME"));
        assertEquals(1, ((Number) ((Map<?, ?>) swapping.getSwappingStaticsTime(march).get(0)).get("H10")).intValue());
        assertEquals("R-U-HO", ((Map<?, ?>) swapping.getDamageList(march).get(0)).get("DAMAGES"));
        // The swap falls on 13 March, outside the seed week of 6 to 12 March, so the default
        // period lists none.
        assertTrue(swapping.getSwappingList(week()).isEmpty());

        ReasonDataDomain eco = bean("ecoCommonService", EcoCommonService.class).selectEcoStatisticsByTime(args(march)).get(0);
        assertEquals("20230313", eco.getTitle());
        assertEquals("DM", eco.getReasonCode());
        assertEquals("1", eco.getCnt());
        // One eco move, and that move has reason DM, so the rate is 1 of 1, written as "100.00".
        assertEquals("100.00", eco.getRate());

        DamageCommonService damage = bean("damageCommonService", DamageCommonService.class);
        List<DamageStatisticsDataDomain> days = damage.selectDamageStatisticsByPeriod(args(week("toDate", "20230307")));
        // a DAMAGE, an ALL and a RATIO row for 6 and 7 March, then the three totals
        assertEquals(9, days.size());
        // For 6 March, DAMAGE is 1 and ALL is 2, so the RATIO row is 1 / 2 × 100 = 50.
        assertEquals(1d, days.get(0).getDischarging());
        assertEquals(2d, days.get(1).getDischarging());
        assertEquals(50d, days.get(2).getDischarging());

        // The result is a list of lists. The first inner list has 12 entries, and the second holds
        // the DAMAGE row at index 0 and a row with 100 at index 2.
        List<List<Map<String, String>>> gate = damage.selectDamageStatisticsByInspPosition(args(week("fromDate", "20230301", "opt", "Period", "gbn", "1")));
        assertEquals(12, gate.get(0).size());
        Map<String, String> found = gate.get(1).get(0);
        assertEquals("DAMAGE", found.get("TITLE"));
        // The maps are declared with String values but hold numbers, so each value is cast through
        // Object to Number. Reading it as a String would throw ClassCastException.
        assertEquals(1, ((Number) (Object) found.get("CNT_0")).intValue());
        assertEquals(100, ((Number) (Object) gate.get(1).get(2).get("CNT_0")).intValue());
        List<List<Map<String, String>>> swaps = damage.selectDamageStatisticsByInspPosition(args(week("fromDate", "20230313", "toDate", "20230313", "opt", "Month", "gbn", "3")));
        assertEquals(1, ((Number) (Object) swaps.get(1).get(1).get("CNT_0")).intValue());
        // The day summary's second list has its RATIO row at index 3.
        List<List<Map<String, String>>> stock = damage.selectContainerStockSummaryByDay(args(week("toDate", "20230306")));
        assertEquals("RATIO", stock.get(1).get(3).get("TITLE"));
    }

    @Test
    void reeferReports() {
        ReeferReportService reefer = bean("reeferReportService", ReeferReportService.class);
        // The row is picked by container number and not by position, since only this row's values
        // are checked.
        ReeferListTodayDomain plugged = reefer.selectReeferListTodayGrid(args(week("opr", "TRY"))).stream()
                .filter(r -> "RPTU0000003".equals(r.getCntrNo())).findFirst().get();
        assertEquals("R1-02-02-1", plugged.getClocation());
        assertEquals("-19.5", plugged.getPinTemp());
        assertEquals("20230307093000", plugged.getPinDateTime());
        assertEquals("-4.0", plugged.getCalcSettemp());

        HashMap<String, String> one = week("contNo", "RPTU0000003");
        ContainerInformationDomain info = reefer.selectContainerInformationGrid(args(one)).get(0);
        assertEquals("RPT1-0002", info.getOutVvd());
        assertEquals("-20.0", info.getSetTemp());
        String xml = reefer.selectContainerInformation(one);
        // Splitting on the tag and subtracting one counts its occurrences: three history entries
        // give four parts. This holds because content always follows the tag.
        assertEquals(3, xml.split("<LISTHistory>").length - 1);
        assertTrue(xml.contains("<LISTMonitoring><MONDATE>20230307</MONDATE><CHECKS>2</CHECKS><MINTEMP>-20.1</MINTEMP>"));
        assertTrue(reefer.selectContainerInformationGrid(args(week("contNo", "NONE0000000"))).isEmpty());

        List<?> month = reefer.selectPlugInOutContSummaryGrid(args(week("xYearly", "N", "xYearMonth", "202303")));
        // A month view for March 2023 gives 31 day columns. Plug-in counts are 0 on 6 March and 1
        // on 7 March.
        assertEquals(31, ((List<?>) month.get(0)).size());
        Map<?, ?> plugDays = (Map<?, ?>) ((List<?>) month.get(1)).get(0);
        assertEquals(0, ((Number) plugDays.get("D06")).intValue());
        assertEquals(1, ((Number) plugDays.get("D07")).intValue());
        assertTrue(reefer.selectReeferPreadvisedContainerList(week("ioMode", "I")).contains("<CNTRNO>RPTU0000010</CNTRNO>"));
        StackDaysSummaryDomain days = reefer.selectStackDaysSummaryGrid(args(week("opr", "TRY"))).get(0);
        assertEquals("TRY", days.getOpr());
        // Only a lower bound is checked for the days-over value.
        assertTrue(Integer.parseInt(days.getDayOver()) >= 1);
        // A one-day period on 7 March gives a single plug-in.
        Map<?, ?> plug = (Map<?, ?>) reefer.selectRefPlugInOutSummaryGrid(week("fromDate", "20230307", "toDate", "20230307")).get(0);
        assertEquals(1, ((Number) plug.get("PLUGIN")).intValue());
    }

    @Test
    void dangerousGoodsAndShipReports() {
        HazReportService haz = bean("hazReportService", HazReportService.class);
        HashMap<String, String> call = week("vessel", "RPT1", "voyage", "0001");
        String goods = haz.getListHazDischargeLoad(call);
        assertTrue(goods.contains("<DL>D</DL><CONTNO>RPTU0000005</CONTNO>"));
        assertTrue(goods.contains("<UNNO>3480</UNNO>"));
        // The year-month keys are sent as full dates covering March 2023.
        String classes = haz.getListImdgST(week("xYearMonth1", "20230301", "xYearMonth2", "20230331", "xOpr", "TRY"));
        assertTrue(classes.contains("<SUBLIST1><IMDGST><IMDG>3</IMDG><DIS>1</DIS>"));
        assertTrue(classes.contains("<VSLCNT><MONTH>202303</MONTH><VSLCNT>1</VSLCNT></VSLCNT>"));
        Map<?, ?> opers = (Map<?, ?>) haz.selectOperCntGrid(args(week("fromDate", "20230301", "toDate", "20230331"))).get(0);
        assertEquals(2, ((Number) opers.get("OPERCNT")).intValue());
        // A period with no goods still returns XML, with an empty IMDGST element.
        assertTrue(haz.getListImdgST(week("xYearMonth1", "20200101", "xYearMonth2", "20200131")).contains("<IMDGST/>"));

        ShipRpxService ship = bean("shipRpxService", ShipRpxService.class);
        assertTrue(ship.getDischargingList(call).contains("<CONTNO>RPTU0000005</CONTNO>"));
        assertTrue(ship.getLoadingList(call).contains("<STOWAGE>050082</STOWAGE>"));
        // strid1 selects the grouping: "opr" groups by operator, and "chg" groups by change item
        // in the rehandling summary.
        String byOperator = ship.getStevedorageSummary(week("vessel", "RPT1", "voyage", "0001", "strid1", "opr"));
        assertTrue(byOperator.contains("<OPER>OPA</OPER><DISVAN>0</DISVAN><DISTEU>0</DISTEU><LOADVAN>1</LOADVAN><LOADTEU>2</LOADTEU>"));
        assertTrue(ship.getRehandlSumPeriod(week("strid1", "chg")).contains("<CHGITEM>VESSEL CHANGE</CHGITEM><VAN>1</VAN>"));
        assertTrue(ship.getReturnCancelVesselList(week("vessel", "RPT1", "voyage", "0002")).contains("<CONTNO>RPTU0000003</CONTNO>"));
        assertTrue(ship.getVesselPlanList(week()).contains("<VESSELNAME>REPORT ONE</VESSELNAME>"));
    }

    @Test
    void yardReports() {
        YardRpxService yard = bean("yardRpxService", YardRpxService.class);
        // OPA's containers in the yard grouped by operator and block: the seed's 45' empty RPTU0000004 in A1
        String summary = yard.getInYardContainerSummary(week("xOPR", "OPA", "strid1", "opr", "strid2", "blk"));
        assertTrue(summary.contains("<LISTNameSpace><OPERATOR>OPA</OPERATOR><BLOCK>A1</BLOCK><F20>"));
        assertTrue(summary.contains("<M45>1</M45>"));
        assertTrue(yard.getStorageContainerList(week("xOPR", "OPA")).contains("<CONTNO>RPTU0000009</CONTNO>"));

        // The overstorage row is picked by container number.
        OverstorageContainerDomain out = yard.selectOverstorageContainerListPeriodGrid(args(week("toDate", "20230331"))).stream()
                .filter(r -> "RPTU0000008".equals(r.getContNo())).findFirst().get();
        assertEquals("7", out.getFreeDays());
        assertEquals("5", out.getOverDays());
        assertEquals("20230308", out.getFreeTime());
        OverstorageContainerDomain opa = yard.selectOverstorageContainerSummaryInYardGrid(args(week("oper", "OPA", "strid1", "opr"))).get(0);
        assertEquals("OPA", opa.getOper());
        assertEquals("1", opa.getEmpty40HC());
        // An unknown operator gives the text "NO DATA" rather than an empty result.
        assertTrue(yard.selectOverstorageContainerListInYard(week("oper", "NOOP")).contains("NO DATA"));

        // Movement times are yyyyMMddHHmm and cover all of 6 March. multiBlock limits the list to
        // block A1.
        HashMap<String, String> moves = week("xFrdate", "202303060000", "xTODATE", "202303062359", "multiBlock", "A1");
        assertTrue(yard.selectMovementList(moves).contains("<CONTNO>RPTU0000004</CONTNO><ORDERNO>REPAIR</ORDERNO>"));
        MovementSummaryListDomain repair = yard.selectMovementSummaryGrid(args(week("xFrdate", "202303060000", "xTODATE", "202303062359"))).get(0);
        assertEquals("REPAIR", repair.getOrderNo());
        assertEquals("1", repair.getM40hc());
        assertTrue(yard.getBlcokStackingSummaryListBlock(week("multiBlock", "R1")).contains("<BLOCK>R1</BLOCK>"));
        assertTrue(yard.getGroundSlotOccupancyList(week("fromMonth", "202303", "toMonth", "202303", "bulk", "A1"))
                .contains("<GROUNDSLOTS>18</GROUNDSLOTS><CAPACITY>72</CAPACITY>"));
        assertTrue(yard.getIncompletedContainerListQYG(week()).contains("<CONTNO>RPTU0000009</CONTNO>"));
        assertTrue(yard.getContainerCustomsInventoryListInyard(week()).contains("<MRN>23RPT0001</MRN>"));
        assertTrue(yard.getVesselAwkwardHandlingList(week("vessel", "RPT1", "voyage", "0001")).contains("<OVERVALUE>0/0/30/0/0</OVERVALUE>"));
    }

    @Test
    void theInYardEmptyListRowsSituationIsWritableByName() {
        // Checks that the domain has a setter for this property name, so binding a row to the bean
        // by property name can fill it.
        assertTrue(new BeanWrapperImpl(new InYardEmptyListDomain()).isWritableProperty("cyyContCsituation"));
    }

    @Test
    void statisticsGenerationOfADepartedCall() {
        // what the screen sends: the call, the hatch covers, the berth minutes (26 hours) each way of counting, lashing and bulk time
        HashMap<String, String> call = week("vessel", "RPT1", "voyage", "0003", "userId", "tos", "hatchqty", "4", "fromDate", "20230220",
                "toDate", "20230221", "bpagbh", "1560", "pncgbh", "1560", "maegbh", "1560", "dateTimeGap", "1560", "bulkTime", "0",
                "lashingTime", "30", "lashingTimeHd", "0.50", "oog", "0");
        // The call's parameters include 1560 berth minutes each way and half-hour lashing; the
        // counts are checked after generation.
        StatisticsGenerationService generation = bean("statisticsGenerationService", StatisticsGenerationService.class);
        // a generation writes the call's counts and work times (a cancel leaves them)
        SeedRows voyage = SeedRows.keep("VSB_VOYAGE", "VSB_VOY_VESSEL = 'RPT1' AND VSB_VOY_VOYAGE = '0003'");
        try {
            // A successful generation makes the productivity grid for the call readable.
            ResultDataDomain made = generation.generation(args(call));
            assertTrue(made.isSuccess());
            Map<?, ?> stats = generation.selectStevedorageProductivityGrid(args(call)).get(0);
            assertEquals("0003", stats.get("voyage"));
            assertEquals("3", stats.get("van"));
            // working 23 hours from the first to the last move, less the one-hour meal stop
            assertEquals("22.00", stats.get("commenTime"));
            assertEquals("0.50", stats.get("lashingTimeHd"));
            Map<?, ?> crane = generation.selectGantryCraneGrid(args(call)).get(0);
            assertEquals("GC03", crane.get("gcNo"));
            assertEquals("20230220", crane.get("startDate"));
            assertTrue(generation.selectGantryCrane(call).contains("<GCNO>GC03</GCNO>"));
            // made once: a second generation is refused (EN010)
            assertTrue(!generation.generation(args(call)).isSuccess());
            // Cancelling removes the generated rows, so the grid is empty again and the second
            // service can generate the same call.
            assertTrue(generation.generationCancel(args(call)).isSuccess());
            assertTrue(generation.selectStevedorageProductivityGrid(args(call)).isEmpty());

            // The second service is run on the same call; its grid reports 4 TEU for the 3 vans.
            GenerationRpxService other = bean("generationRpxService", GenerationRpxService.class);
            assertTrue(other.generation(args(call)).isSuccess());
            assertEquals("4", other.selectStevedorageProductivityGrid(args(call)).get(0).get("teu"));
            assertTrue(other.selectStevedorageProductivity(call).contains("<VOYAGE>0003</VOYAGE>"));
            assertTrue(other.generationCancel(args(call)).isSuccess());
            // Voyage 0002 is refused by this service as well.
            assertTrue(!other.generation(args(week("vessel", "RPT1", "voyage", "0002"))).isSuccess());
        } finally {
            // The cancel is repeated here so that a failure partway through still leaves no
            // generated rows behind.
            generation.generationCancel(args(call));
            voyage.restore();
        }
    }

    @Test
    void aGenerationOfSeveralCallsStopsAtARefusedOne() {
        HashMap<String, String> call = week("vessel", "RPT1", "voyage", "0003", "userId", "tos", "hatchqty", "4", "fromDate", "20230220",
                "toDate", "20230221", "bpagbh", "1560", "pncgbh", "1560", "maegbh", "1560", "dateTimeGap", "1560", "bulkTime", "0",
                "lashingTime", "30", "lashingTimeHd", "0.50", "oog", "0");
        // The whole list is one generation call, and voyage 0002 comes first.
        StatisticsGenerationService generation = bean("statisticsGenerationService", StatisticsGenerationService.class);
        SeedRows voyage = SeedRows.keep("VSB_VOYAGE", "VSB_VOY_VESSEL = 'RPT1' AND VSB_VOY_VOYAGE = '0003'");
        try {
            // RPT1 0002 is refused (not departed), so the departed 0003 after it is not generated either
            ArrayList<HashMap<String, String>> calls = args(week("vessel", "RPT1", "voyage", "0002"));
            calls.add(call);
            assertTrue(!generation.generation(calls).isSuccess());
            // Nothing is written for 0003 even though it could be generated alone.
            assertTrue(generation.selectStevedorageProductivityGrid(args(call)).isEmpty());
        } finally {
            generation.generationCancel(args(call));
            voyage.restore();
        }
    }

    @Test
    void aGenerationWithoutBerthTimesIsMade() {
        // The same call as above, but without the four berth-minute keys.
        HashMap<String, String> call = week("vessel", "RPT1", "voyage", "0003", "userId", "tos", "hatchqty", "4", "fromDate", "20230220",
                "toDate", "20230221", "bulkTime", "0", "lashingTime", "30", "lashingTimeHd", "0.50", "oog", "0");
        StatisticsGenerationService generation = bean("statisticsGenerationService", StatisticsGenerationService.class);
        SeedRows voyage = SeedRows.keep("VSB_VOYAGE", "VSB_VOY_VESSEL = 'RPT1' AND VSB_VOY_VOYAGE = '0003'");
        try {
            // Generation still succeeds and counts the same 3 vans.
            assertTrue(generation.generation(args(call)).isSuccess());
            assertEquals("3", generation.selectStevedorageProductivityGrid(args(call)).get(0).get("van"));
        } finally {
            generation.generationCancel(args(call));
            voyage.restore();
        }
    }

    @Test
    void billingCertificatesInvoicesAndShippers() {
        BillingRpxService billing = bean("billingRpxService", BillingRpxService.class);
        HashMap<String, String> call = week("vessel", "RPT1", "voyage", "0001", "operator", "TRY");
        // The certificate lists movements by operator, and special cargo such as OOG in separate
        // LIST rows with van and TEU counts.
        String certificate = billing.getCertificate2(call);
        assertTrue(certificate.contains("<VESSELNAME>REPORT ONE</VESSELNAME><OPERATOR>TRY</OPERATOR>"));
        assertTrue(certificate.contains("<LIST><OPERATOR>TRY</OPERATOR><DL>D</DL><SZ>20</SZ><FM>F</FM><VAN>2</VAN><TEU>2</TEU></LIST>"));
        assertTrue(certificate.contains("<LIST><SP>OOG</SP><DL>L</DL><SZ>40</SZ><VAN>1</VAN><TEU>2</TEU></LIST>"));

        HashMap<String, String> invoice = week("invoice", "RPTINV01");
        // The cover adds the tax to the amount: 600.00 plus 60.00 gives 660.00, a tax of 10% over
        // the 4 items.
        assertTrue(billing.getInvoiceCover(invoice).contains("<ITEMS>4</ITEMS><AMOUNT>600.00</AMOUNT><TAX>60.00</TAX><TOTAL>660.00</TOTAL>"));
        assertTrue(billing.getInvoiceLashing(invoice).contains("<TARIFF>LSH40</TARIFF>"));
        String containers = billing.getInvoiceCont(invoice);
        assertTrue(containers.contains("<CONTNO>RPTU0000006</CONTNO><BMBMINVOICE>RPTINV01</BMBMINVOICE><CHARGETYPE>STV</CHARGETYPE>"));
        assertTrue(containers.contains("<CHARGETYPE>HZ</CHARGETYPE>"));
        // An unknown invoice still yields a cover, whose PNC element holds only two line breaks.
        assertTrue(billing.getInvoiceCover(week("invoice", "NOINVOICE")).contains("<PNC>\n\n</PNC>"));

        BillingStsRpxService sts = bean("billingStsRpxService", BillingStsRpxService.class);
        String summary = sts.getSummary(week("fromDate", "20230301", "toDate", "20230331"));
        // Besides the per-container rows, the summary has a row with RET in place of a container
        // number, carrying a container count of 1.
        assertTrue(summary.contains("<LIST><CONTNO>RPTU0000001</CONTNO><BMBMINVOICE>RPTSHP01</BMBMINVOICE>"));
        assertTrue(summary.contains("<LIST><CONTNO>RET</CONTNO><BMBMINVOICE>RPTSHP01</BMBMINVOICE><CONTAINERS>1</CONTAINERS>"));
        // For 2023, branch HQ has charges only in March: 690.00, with 0.00 in January and
        // February.
        assertTrue(sts.getBranchYear(week("year", "2023")).contains("<BRANCH>HQ</BRANCH><M01>0.00</M01><M02>0.00</M02><M03>690.00</M03>"));
        // A period with no charges gives a row reading "No Data" in the container field rather
        // than an empty result.
        assertTrue(sts.getSummary(week("fromDate", "20200101", "toDate", "20200131")).contains("<CONTNO>No Data</CONTNO>"));
    }
}
