/*
 * Runs the define program's services against a live server context on the scratch vessel TSTV, and
 * checks their effects through the services' own reads or through direct SQL. Each test fetches
 * its beans by name, writes TSTV data, asserts what comes back, and calls clean in a finally block
 * so the rows are removed even when an assertion fails. Because clean runs only afterwards, each
 * test expects no TSTV rows and no TST_CONFIG key when it starts, as the opening null checks show.
 */
package com.evratia.rmi.domain.logic.shiputility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.pnc.dto.define.control.VesselDefineControl;
import com.evratia.tos.config.ConfigManager;
import com.evratia.tos.cvp.ICvpPlanner;
import com.evratia.tos.cvp.model.VesselStowage;
import com.evratia.tos.cvp.model.VesselStowageCell;
import com.evratia.tos.dto.berth.model.VesselCodeDomain;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;
import com.evratia.tos.dto.shiputility.model.VspStowageDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The define program's TOS services (shipUtilityCommonService, vslDefService, configManager, ICvpPlanner) on vessel TSTV. */
class DefineServicesTest {

    /**
     * Every service and the data source come from this one lookup by bean name and type.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    /**
     * A new JdbcTemplate over the context's dataSource is built on each call, and nothing is
     * cached between statements.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Removes every row the tests can write: the six CVP structure tables, the stowage and profile
     * rows, the vessel code and the test config key. Table names come only from the fixed array,
     * and every delete is filtered to TSTV.
     */
    private static void clean() {
        for (String table : new String[] { "CVP_HTCH", "CVP_BAY", "CVP_ROW", "CVP_TR", "CVP_HTCHCVR", "CVP_CELL" }) {
            jdbc().update("DELETE FROM " + table + " WHERE VSL_CD = 'TSTV'");
        }
        jdbc().update("DELETE FROM VSP_STOWAGE WHERE VSP_STOW_VESSEL = 'TSTV'");
        jdbc().update("DELETE FROM VSP_CVP WHERE VSP_CVP_VESSEL = 'TSTV'");
        jdbc().update("DELETE FROM CDV_VESSEL WHERE CDV_VSL_CODE = 'TSTV'");
        jdbc().update("DELETE FROM CDS_CONFIG WHERE CDS_CONF_ID = 'TST_CONFIG'");
    }

    /**
     * Fills a TSTV stowage row and returns the same object it was given. For intBay "1" and dh "D"
     * the bay is "01" and the stowage text is "0"+"1"+"0182+"+"D"+"+"+"1"+"-1-1^", which is
     * "010182+D+1-1-1^".
     */
    private static VspStowageDomain stowage(VspStowageDomain row, String intBay, String dh) {
        row.setVspStowVessel("TSTV");
        row.setVspStowBay("0" + intBay);
        row.setVspStowIntbay(intBay);
        row.setVspStowDh(dh);
        row.setVspStowStowage("0" + intBay + "0182+" + dh + "+" + intBay + "-1-1^");
        return row;
    }

    /**
     * Only the minor version varies between profiles, so the listing can show which upload is the
     * latest.
     */
    private static VspCvpDomain profile(String minorVer) {
        VspCvpDomain cvp = new VspCvpDomain();
        cvp.setVessel("TSTV");
        cvp.setVesselName("TEST VESSEL");
        cvp.setCallSign("TSTVCS");
        cvp.setManagerVer("20");
        cvp.setMinorVer(minorVer);
        cvp.setFileContent("General Particular=TSTV^");
        cvp.setCreateUserId("test");
        return cvp;
    }

    @Test
    void aProfileIsUploadedWithItsStowageListedAndReadBack() {
        ShipUtilityCommonService ship = bean("shipUtilityCommonService", ShipUtilityCommonService.class);
        try {
            ArrayList<VspStowageDomain> rows = new ArrayList<VspStowageDomain>();
            // The first upload carries two rows for bay 1, one deck and one hold, and both are
            // expected to come back with the profile's file content.
            rows.add(stowage(new VspStowageDomain(), "1", "D"));
            rows.add(stowage(new VspStowageDomain(), "1", "H"));
            ship.uploadVesselProfile(rows, profile("1"));
            assertEquals("General Particular=TSTV^", ship.selectVesselProfile("TSTV").getFileContent());
            assertEquals(2, ship.getListVspStowage("TSTV").size());

            rows.remove(1);
            rows.get(0).setVspStowRfDir("F");
            // This re-upload has only the deck row, now with reefer direction F, and minor version
            // 2. The later reads expect version 2 and F, so an upload replaces what the earlier
            // one stored.
            ship.uploadVesselProfile(rows, profile("2"));
            // The list result is cast unchecked, and its TSTV entry is expected to carry no file
            // content, unlike the single-profile read.
            VspCvpDomain listed = ((List<VspCvpDomain>) ship.selectVesselProfileList()).stream()
                    .filter(p -> "TSTV".equals(p.getVessel())).findFirst().get();
            assertEquals("2", listed.getMinorVer());
            assertNull(listed.getFileContent());
            assertEquals("F", ship.getListVspStowage("TSTV").get(0).getVspStowRfDir());
            // An unknown vessel gives null for the profile but an empty, not null, stowage list.
            assertNull(ship.selectVesselProfile("NOSUCH"));
            assertTrue(ship.getListVspStowage("NOSUCH").isEmpty());
        } finally {
            clean();
        }
    }

    @Test
    void aVesselCodeIsCreatedFromItsProfileAndItsCallSignChecked() {
        VesselDefineControl vessels = bean("vslDefService", VesselDefineControl.class);
        ShipUtilityCommonService ship = bean("shipUtilityCommonService", ShipUtilityCommonService.class);
        try {
            // The first updateVesselInfo is expected to create the missing code from the filled
            // domain.
            assertNull(vessels.selectVesselDetail("TSTV"));
            VesselCodeDomain code = new VesselCodeDomain();
            code.setCdvVslCode("TSTV");
            code.setCdvVslName("TEST VESSEL");
            code.setCdvVslCallsign("TRY1CS");
            code.setCdvVslLlyod("9000009");
            code.setCdvVslActive("N");
            vessels.updateVesselInfo(code);
            assertEquals("9000009", vessels.selectVesselDetail("TSTV").getCdvVslLlyod());
            // The call sign check returns a match count: 1 for the stored call sign and 0 for an
            // empty one.
            assertEquals(1, vessels.searchVslListCallSign("TSTV", "TRY1CS"));
            assertEquals(0, vessels.searchVslListCallSign("TSTV", ""));

            code.setCdvVslName("TEST VESSEL 2");
            code.setCdvVslTotalbay("12");
            // A second updateVesselInfo changes the existing code in place, and the name and total
            // bay are read only after this call and updateCdvVesselStowage have both run.
            vessels.updateVesselInfo(code);
            ship.updateCdvVesselStowage(code);
            VesselCodeDomain read = vessels.selectVesselDetail("TSTV");
            assertEquals("TEST VESSEL 2", read.getCdvVslName());
            assertEquals("12", read.getCdvVslTotalbay());
            assertTrue(((List<VspCvpDomain>) ship.selectVesselCodeList()).stream().anyMatch(v -> "TSTV".equals(v.getVessel())));
        } finally {
            clean();
        }
    }

    @Test
    void theSettingsTheDefineProgramReads() {
        ConfigManager config = bean("configManager", ConfigManager.class);
        try {
            // Relies on seed data holding TOS_CONFIG_CVP_DATA_TYPE with the value D.
            assertEquals("D", config.getConfig("TOS_CONFIG_CVP_DATA_TYPE").getValue());
            assertNull(config.getConfig("TST_CONFIG"));
            // The first changeValue creates the absent key and the second overwrites it, so the
            // read returns B.
            config.changeValue("TST_CONFIG", "A");
            config.changeValue("TST_CONFIG", "B");
            assertEquals("B", config.getConfig("TST_CONFIG").getValue());
        } finally {
            clean();
        }
    }

    @Test
    void theCvpPlannerStoresTheStructureAndTheCells() {
        ICvpPlanner planner = bean("ICvpPlanner", ICvpPlanner.class);
        try {
            // Section lists are keyed by name and linked through htchIdx 0 and bayIdx 0. Each
            // entry is a HashMap copy, because Map.of returns an immutable map.
            Map<String, List> structure = new HashMap<String, List>();
            structure.put("DATA_HATCH", List.of(new HashMap<String, Object>(Map.of("vslCd", "TSTV", "htchIdx", 0, "htchNm", "02"))));
            structure.put("DATA_BAY", List.of(new HashMap<String, Object>(Map.of("vslCd", "TSTV", "bayIdx", 0, "bayNm", "01", "htchIdx", 0))));
            structure.put("DATA_ROW", List.of(new HashMap<String, Object>(Map.of("vslCd", "TSTV", "bayIdx", 0, "spcTp", "D", "rowIdx", 0,
                    "rowNm", "01", "stkgWgt", 250.0, "tcg", "99.9"))));
            structure.put("DATA_TIER", List.of(new HashMap<String, Object>(Map.of("vslCd", "TSTV", "bayIdx", 0, "trIdx", 0, "trNm", "82", "vcg", 12.5))));
            structure.put("DATA_HTCV", new ArrayList());
            VesselStowageCell cell = new VesselStowageCell();
            cell.setVessel("TSTV");
            cell.setBay("0");
            cell.setRow("0");
            cell.setTier("0");
            cell.setDeckOrHoldFlag("D");
            cell.setReeferLoadable(true);
            structure.put("DATA_CELL", List.of(cell));
            // Saving twice must still leave one CVP_ROW row, so a save replaces the vessel's
            // earlier structure. The weight 250.0 reads back as the text 250, and a
            // reefer-loadable cell reads back as RF_FLG Y.
            planner.saveVesselStowage("TSTV", structure);
            planner.saveVesselStowage("TSTV", structure);
            assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM CVP_ROW WHERE VSL_CD = 'TSTV' AND STKG_WGT = '250'", Integer.class));
            assertEquals("Y", jdbc().queryForObject("SELECT RF_FLG FROM CVP_CELL WHERE VSL_CD = 'TSTV'", String.class));

            VesselStowageCell vessel = new VesselStowageCell();
            vessel.setVessel("TSTV");
            // Removal needs a cell with only the vessel set. Saving the same cell twice afterwards
            // gives two CVP_CELL rows.
            planner.removeVesselStowageCell(vessel);
            planner.saveVesselStowageCells(0, new ArrayList<VesselStowageCell>(List.of(cell, cell)));
            assertEquals(2, jdbc().queryForObject("SELECT COUNT(*) FROM CVP_CELL WHERE VSL_CD = 'TSTV'", Integer.class));

            // The cast holds because the helper returns the VesselStowage it was passed.
            VesselStowage row = (VesselStowage) stowage(new VesselStowage(), "1", "D");
            row.setVspStowStowage2("010282+D+1-2-1^");
            row.setTmlCd("TML_CY");
            // This VspCvpDomain is written out in full because the imported class of the same
            // simple name is a different type.
            com.evratia.tos.cvp.model.VspCvpDomain cvp = new com.evratia.tos.cvp.model.VspCvpDomain();
            cvp.setVessel("TSTV");
            cvp.setFileContent("General Particular=TSTV^");
            planner.uploadVesselStowage(new ArrayList<VesselStowage>(List.of(row)), cvp);
            assertEquals("010282+D+1-2-1^", jdbc().queryForObject("SELECT VSP_STOW_STOWAGE2 FROM VSP_STOWAGE WHERE VSP_STOW_VESSEL = 'TSTV'", String.class));
            assertEquals("General Particular=TSTV^", planner.selectVesselProfile("TSTV").getFileContent());
        } finally {
            clean();
        }
    }
}
