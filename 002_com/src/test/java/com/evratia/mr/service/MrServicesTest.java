/*
 * Checks the maintenance and repair services against the seed's company, cost centres, store
 * rooms, vendor, exchange rate and part type, through service beans fetched from the server
 * context. Each write test creates rows under TST keys, drives the service through insert, update,
 * read and delete, and checks every step through the service's own read methods. A finally block
 * then deletes the TST rows with plain SQL over the context's data source, so a failed assertion
 * leaves the seed as it was for later tests. The map helper builds the loose key-value rows that
 * several services take in place of domain objects.
 */
package com.evratia.mr.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.TosServerContext;
import com.evratia.mr.domain.AddressDomain;
import com.evratia.mr.domain.CompanyCostCenterDomain;
import com.evratia.mr.domain.CompanyDomain;
import com.evratia.mr.domain.CostCenterDomain;
import com.evratia.mr.domain.DefinableFieldDomain;
import com.evratia.mr.domain.ExchangeRateDomain;
import com.evratia.mr.domain.GlAccountCostCenterDomain;
import com.evratia.mr.domain.GlAccountDomain;
import com.evratia.mr.domain.PRApproveGroupDomain;
import com.evratia.mr.domain.PRHierarchyDomain;
import com.evratia.mr.domain.PartTypeDomain;
import com.evratia.mr.domain.StoreRoomDomain;
import com.evratia.mr.domain.VendorDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The maintenance and repair services on the seed's company TRY, cost centres CC100 and CC200,
 * store rooms SR1 and SR2, vendor V001, the USD/KRW rate and part type FILTER. Rows a test adds
 * carry TST keys and are removed again.
 */
class MrServicesTest {

    /**
     * Looks the service up by bean name in the shared server context; the class argument only
     * types the result.
     */
    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        // A new template over the context's dataSource bean on each call; it is used only for the
        // cleanup statements.
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    /**
     * Reduces cost-centre rows to their numbers, so whole lists can be compared in order with
     * List.of.
     */
    private static List<String> costCentres(List<CostCenterDomain> list) {
        return list.stream().map(CostCenterDomain::getCostCenterNo).collect(Collectors.toList());
    }

    /**
     * Takes keys and values in alternating pairs; keys are cast to String, and an odd count ends
     * in an ArrayIndexOutOfBoundsException on the missing value.
     */
    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    void aCompanysCostCentresAreAttachedAndDetached() {
        CompanyService companies = bean("companyService", CompanyService.class);
        CostCenterService centres = bean("costCenterService", CostCenterService.class);
        // Attached and detached lists split the cost centres between them: TRY has CC100 attached,
        // so CC200 is the only one left detached.
        assertEquals(List.of("CC100"), costCentres(centres.getListAttachCostCenter("TRY")));
        assertEquals(List.of("CC200"), costCentres(centres.getListDetachCostCenter("TRY")));
        CompanyDomain nobody = new CompanyDomain();
        nobody.setCompanyNo("NOSUCH");
        // Reading a company that does not exist gives null rather than an exception.
        assertNull(companies.getCompany(nobody));

        CompanyDomain company = new CompanyDomain();
        company.setCompanyNo("TSTCO");
        company.setDescription("Test company");
        CompanyCostCenterDomain link = new CompanyCostCenterDomain();
        link.setCompanyNo("TSTCO");
        link.setCostCenterNo("CC200");
        ArrayList<CompanyCostCenterDomain> links = new ArrayList<>(List.of(link));
        try {
            companies.insertCompany(company);
            company.setDescription("Test company renamed");
            companies.updateCompany(company);
            // The update is keyed on the company number, so the renamed description replaces the
            // old one on the same row.
            assertEquals("Test company renamed", companies.getCompany(company).getDescription());
            companies.insertCostCenter(links);
            // Once CC200 is linked to TSTCO the split inverts: CC200 is attached and CC100
            // detached.
            assertEquals(List.of("CC200"), costCentres(centres.getListAttachCostCenter("TSTCO")));
            assertEquals(List.of("CC100"), costCentres(centres.getListDetachCostCenter("TSTCO")));
            companies.deleteCostCenter(links);
            assertTrue(centres.getListAttachCostCenter("TSTCO").isEmpty());
            companies.deleteCompany(company);
            // The company's cost-centre links are deleted before the company itself.
            assertNull(companies.getCompany(company));
        } finally {
            // Link rows are removed before the company row, in the same order the test itself
            // deletes them.
            jdbc().update("DELETE FROM MNR_COMPANY_COSTCENTER WHERE MNR_CPCC_COMPANY_NO = 'TSTCO'");
            jdbc().update("DELETE FROM MNR_COMPANY WHERE MNR_COMP_COMPANY_NO = 'TSTCO'");
        }
    }

    @Test
    void aVendorIsSavedWithItsAddressAndCostCentresAndDeleted() {
        VendorService vendors = bean("vendorService", VendorService.class);
        VendorDomain vendor = new VendorDomain();
        vendor.setVendorNo("TSTV");
        AddressDomain address = new AddressDomain();
        address.setVendorNo("TSTV");
        address.setAddress("9 Test Street");
        address.setPhone("000-1111");
        ArrayList<HashMap> centres = new ArrayList<>(List.of(map("vendorNo", "TSTV", "costCenterNo", "CC200")));
        try {
            // The vendor, its first address and its cost-centre links are saved in one call.
            vendors.insertVendor(vendor, address, centres);
            Map<?, ?> listed = vendors.getListVendor().stream().filter(v -> "TSTV".equals(v.get("vendorNo")))
                    .findFirst().orElseThrow();
            assertEquals("9 Test Street", listed.get("address"));
            assertEquals(List.of("CC200"), vendors.getListVendorCostCenter("TSTV").stream()
                    .map(c -> c.get("costCenterNo")).collect(Collectors.toList()));
            // After one address the next address number is 2, so numbering begins at 1.
            assertEquals(Integer.valueOf(2), vendors.getNextAddrNo("TSTV"));

            AddressDomain second = new AddressDomain();
            second.setVendorNo("TSTV");
            second.setAddrNo("2");
            second.setAddress("10 Test Street");
            vendors.insertAddress(second);
            // Addresses come back in address-number order, the first before the one numbered 2.
            assertEquals(List.of("9 Test Street", "10 Test Street"), vendors.getListAddress("TSTV").stream()
                    .map(AddressDomain::getAddress).collect(Collectors.toList()));
            vendors.deleteAddress(second);
            assertEquals(1, vendors.getListAddress("TSTV").size());

            // The given list replaces the vendor's links, so CC100 and CC200 together leave two
            // links, not three.
            vendors.updateVendorCostCenter("TSTV", new ArrayList<>(List.of(map("vendorNo", "TSTV", "costCenterNo", "CC100"),
                    map("vendorNo", "TSTV", "costCenterNo", "CC200"))));
            assertEquals(2, vendors.getListVendorCostCenter("TSTV").size());

            vendors.deleteVendor(vendor);
            // Deleting the vendor also removes its addresses and cost-centre links, while the seed
            // vendor V001 stays.
            assertNull(vendors.getVendor("TSTV"));
            assertTrue(vendors.getListAddress("TSTV").isEmpty());
            assertTrue(vendors.getListVendorCostCenter("TSTV").isEmpty());
            assertEquals("V001", vendors.getVendor("V001").getVendorNo());
        } finally {
            jdbc().update("DELETE FROM MNR_VENDOR_COSTCENTER WHERE MNR_VDCC_VENDOR_NO = 'TSTV'");
            jdbc().update("DELETE FROM MNR_ADDRESS WHERE MNR_ADDR_VENDOR_NO = 'TSTV'");
            jdbc().update("DELETE FROM MNR_VENDOR WHERE MNR_VEND_VENDOR_NO = 'TSTV'");
        }
    }

    @Test
    void aVendorWhoseNumberIsTakenIsNotSavedAndTheCallerIsTold() {
        VendorService vendors = bean("vendorService", VendorService.class);
        VendorDomain vendor = new VendorDomain();
        vendor.setVendorNo("V001");
        AddressDomain address = new AddressDomain();
        address.setVendorNo("V001");
        address.setAddress("9 Test Street");
        int addresses = vendors.getListAddress("V001").size();
        // V001 already exists, so the save fails with an unchecked exception.
        assertThrows(RuntimeException.class, () -> vendors.insertVendor(vendor, address,
                new ArrayList<>(List.of(map("vendorNo", "V001", "costCenterNo", "CC200")))));
        // The address count is unchanged after the failed save, so no address from that call
        // remains.
        assertEquals(addresses, vendors.getListAddress("V001").size());
    }

    @Test
    void aChangedExchangeRateBecomesCurrentAndTheOldOneHistory() {
        ExchangeRateService rates = bean("exchangeRateService", ExchangeRateService.class);
        // The seed holds USD at a rate of 1300 with two history entries.
        assertTrue(rates.getListExchangeRate().stream()
                .anyMatch(r -> "USD".equals(r.getBaseCurrency()) && r.getRate() == 1300d));
        assertEquals(2, rates.getListExchangeRateHistory("USD").size());
        ExchangeRateDomain rate = new ExchangeRateDomain();
        rate.setBaseCurrency("TST");
        rate.setCurrency("KRW");
        rate.setRate(10);
        try {
            rates.insertExchangeRate(rate);
            ExchangeRateDomain first = current(rates);
            assertEquals(10d, first.getRate());
            ExchangeRateDomain changed = new ExchangeRateDomain();
            changed.setBaseCurrency("TST");
            changed.setCurrency("KRW");
            changed.setRate(12.5);
            // Updating by rate id stores the new rate as the current one and keeps the old one as
            // history.
            rates.updateExchangeRate(first.getRateId(), changed);
            ExchangeRateDomain now = current(rates);
            assertEquals(12.5d, now.getRate());
            // History lists the newest rate first, 12.5 before 10.
            assertEquals(List.of(12.5d, 10d), rates.getListExchangeRateHistory("TST").stream()
                    .map(ExchangeRateDomain::getRate).collect(Collectors.toList()));
            // Combo entries are named base currency, a slash, then currency.
            assertTrue(rates.getExchangeRateCombo().stream().anyMatch(c -> "TST/KRW".equals(c.get("name"))));
            rates.deleteExchangeRate(now.getRateId());
            assertTrue(rates.getListExchangeRate().stream().noneMatch(r -> "TST".equals(r.getBaseCurrency())));
        } finally {
            jdbc().update("DELETE FROM MNR_EXCHANGE_RATE WHERE MNR_XRAT_BASE_CURRENCY = 'TST'");
        }
    }

    /**
     * Asserts that exactly one current rate exists for the TST base currency, then returns it; the
     * update test relies on this to show that the old rate left the current list.
     */
    private static ExchangeRateDomain current(ExchangeRateService rates) {
        List<ExchangeRateDomain> tst = rates.getListExchangeRate().stream()
                .filter(r -> "TST".equals(r.getBaseCurrency())).collect(Collectors.toList());
        assertEquals(1, tst.size());
        return tst.get(0);
    }

    @Test
    void storeRoomsAreAssignedToACostCentre() {
        StoreService stores = bean("storeService", StoreService.class);
        // Index 0 holds the rooms assigned to the cost centre and index 1 the unassigned ones.
        ArrayList<ArrayList<StoreRoomDomain>> both = stores.getMultiListStoreRoom("CC100");
        assertEquals(List.of("SR1"), rooms(both.get(0)));
        assertEquals(List.of("SR2"), rooms(both.get(1)));
        try {
            stores.assignCostCenterStoreRoom("CC200", new ArrayList<>(List.of(
                    map("costCenterNo", "CC200", "storeRoom", "SR1"), map("costCenterNo", "CC200", "storeRoom", "SR2"))));
            assertEquals(List.of("SR1", "SR2"), rooms(stores.getListAssignedStoreRoom("CC200")));
            // With both rooms assigned to CC200, no unassigned room is left.
            assertTrue(stores.getListUnassignedStoreRoom("CC200").isEmpty());
            stores.deleteCostCenterStoreRoom(map("costCenterNo", "CC200", "storeRoom", "SR2"));
            assertEquals(List.of("SR1"), rooms(stores.getListAssignedStoreRoom("CC200")));
        } finally {
            // Only CC200's assignments are removed, so the seed's CC100 assignment stays.
            jdbc().update("DELETE FROM MNR_COSTCENTER_STOREROOM WHERE MNR_CCSR_COST_CENTER_NO = 'CC200'");
        }
    }

    private static List<String> rooms(List<StoreRoomDomain> list) {
        return list.stream().map(StoreRoomDomain::getStoreRoom).collect(Collectors.toList());
    }

    @Test
    void partTypeLabelsAndTheEquipmentsUserFieldsAreNamed() {
        PartTypeService types = bean("partTypeService", PartTypeService.class);
        // Only labelled fields are returned, in field order: FILTER's Maker and then Size.
        assertEquals(List.of("Maker", "Size"), names(types.getField("FILTER")));
        DefinableFieldService fields = bean("definableFieldService", DefinableFieldService.class);
        assertEquals(List.of("Serial no", "Supplier"), names(fields.getField("MNR_EQUIPMENT")));
        try {
            types.insertPartType("TSTPT");
            PartTypeDomain labels = new PartTypeDomain();
            labels.setType("TSTPT");
            labels.setLbl03("Colour");
            types.updateField(labels);
            // Only label 3 was set, so one field comes back, with sort 3 naming its position.
            List<HashMap> named = types.getField("TSTPT");
            assertEquals(1, named.size());
            assertEquals(3, named.get(0).get("sort"));
            assertEquals("Colour", named.get(0).get("fieldName"));
            assertTrue(types.getPartTypeCombo().stream().anyMatch(t -> "TSTPT".equals(t.get("code"))));

            DefinableFieldDomain equipment = new DefinableFieldDomain();
            equipment.setTableName("MNR_EQUIPMENT");
            equipment.setFieldName1("Serial no");
            equipment.setFieldName2("Supplier");
            equipment.setFieldName15("Last overhaul");
            // Fields 1 and 2 are passed again with their seed names, and field 15 is added, so the
            // list grows by one at the end.
            fields.updateField(equipment);
            assertEquals(List.of("Serial no", "Supplier", "Last overhaul"), names(fields.getField("MNR_EQUIPMENT")));
        } finally {
            jdbc().update("DELETE FROM MNR_PARTTYPE WHERE MNR_PTYP_TYPE = 'TSTPT'");
            // The seed row is put back by clearing field 15 rather than deleting it.
            jdbc().update("UPDATE MNR_DEFINABLE_FIELD SET MNR_DFLD_FIELD_NAME15 = NULL WHERE MNR_DFLD_TABLE_NAME = 'MNR_EQUIPMENT'");
        }
    }

    private static List<Object> names(List<HashMap> fields) {
        return fields.stream().map(f -> f.get("fieldName")).collect(Collectors.toList());
    }

    @Test
    void aGlAccountKeepsItsDetailTypesAndCostCentres() {
        GlAccountService accounts = bean("glAccountService", GlAccountService.class);
        CostCenterService centres = bean("costCenterService", CostCenterService.class);
        // The seed links account 5100 to CC100.
        assertEquals(List.of("CC100"), costCentres(centres.getListGlAccountAttachCostCenter("5100")));
        GlAccountDomain account = new GlAccountDomain();
        account.setAccountNo("TST1");
        GlAccountCostCenterDomain link = new GlAccountCostCenterDomain();
        link.setAccountNo("TST1");
        link.setCostCenterNo("CC200");
        try {
            accounts.insertGlAccount(account, new ArrayList<>(List.of(map("accountNo", "TST1", "detailTypeNo", "PART"))));
            assertEquals("TST1", accounts.getGlAccount(account).getAccountNo());
            // The detail types given here replace those saved with the account, so PART appears
            // once alongside LABOUR.
            accounts.updateGlAccount(account, new ArrayList<>(List.of(map("accountNo", "TST1", "detailTypeNo", "LABOUR"),
                    map("accountNo", "TST1", "detailTypeNo", "PART"))));
            assertEquals(List.of("LABOUR", "PART"), accounts.getGlAccountDetailType("TST1").stream()
                    .map(d -> d.get("detailTypeNo")).collect(Collectors.toList()));
            accounts.insertCostCenter(new ArrayList<>(List.of(link)));
            assertEquals(List.of("TST1"), accounts.getGlAccountByCostCenterCombo("CC200").stream()
                    .map(a -> a.get("code")).collect(Collectors.toList()));
            // After the link is removed, no account is offered for CC200.
            accounts.deleteCostCenter(new ArrayList<>(List.of(link)));
            assertTrue(accounts.getGlAccountByCostCenterCombo("CC200").isEmpty());
            accounts.deleteGlAccount(account);
            assertNull(accounts.getGlAccount(account));
            // Deleting the account also removes its detail types.
            assertTrue(accounts.getGlAccountDetailType("TST1").isEmpty());
        } finally {
            // Child rows are removed before the account row.
            jdbc().update("DELETE FROM MNR_GLACCOUNT_COSTCENTER WHERE MNR_GLCC_ACCOUNT_NO = 'TST1'");
            jdbc().update("DELETE FROM MNR_GLACCOUNT_DETAILTYPE WHERE MNR_GLDT_ACCOUNT_NO = 'TST1'");
            jdbc().update("DELETE FROM MNR_GLACCOUNT WHERE MNR_GLAC_ACCOUNT_NO = 'TST1'");
        }
    }

    @Test
    void aPurchaseApprovalGroupHasItsUsersByLevel() {
        PRHierarchyService hierarchy = bean("PRHierarchyService", PRHierarchyService.class);
        // The combo lists every user, including the tos user.
        assertTrue(hierarchy.getListAllUserCombo().stream().anyMatch(u -> "tos".equals(u.get("code"))));
        PRApproveGroupDomain group = new PRApproveGroupDomain();
        group.setGroupNo("TSTG");
        group.setDescription("Test approvals");
        PRHierarchyDomain user = new PRHierarchyDomain();
        user.setGroupNo("TSTG");
        user.setUserId("driver1");
        user.setApproveLevel("1");
        try {
            hierarchy.insertPRApproveGroup(group);
            assertTrue(hierarchy.getPRApproveGroupCombo().stream().anyMatch(g -> "TSTG".equals(g.get("code"))));
            hierarchy.insertPRHierarchy(user);
            user.setApproveLevel("2");
            // The user row is keyed on group and user, so the update changes the level of the same
            // row.
            hierarchy.updatePRHierarchy(user);
            PRHierarchyDomain byGroup = new PRHierarchyDomain();
            byGroup.setGroupNo("TSTG");
            List<PRHierarchyDomain> users = hierarchy.getListPRHierarchy(byGroup);
            assertEquals(1, users.size());
            assertEquals("2", users.get(0).getApproveLevel());
            // An empty filter lists every group's users, the seed's and this test's, so at least
            // two rows come back.
            assertTrue(hierarchy.getListPRHierarchy(new PRHierarchyDomain()).size() >= 2);
            hierarchy.deletePRHierarchy(user);
            assertTrue(hierarchy.getListPRHierarchy(byGroup).isEmpty());
            // The group is deleted only after its users are removed.
            hierarchy.deletePRApproveGroup(group);
        } finally {
            jdbc().update("DELETE FROM MNR_PR_HIERARCHY WHERE MNR_PRHR_GROUP_NO = 'TSTG'");
            jdbc().update("DELETE FROM MNR_PR_APPROVE_GROUP WHERE MNR_PRAG_GROUP_NO = 'TSTG'");
        }
    }
}
