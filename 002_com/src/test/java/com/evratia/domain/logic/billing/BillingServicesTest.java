/*
 * Exercises free days, tariffs, EDI bill sending and invoice lookups through the billing beans of
 * the shared context. Every row a test writes is keyed CST or CSTBL. removeTestRows deletes those
 * keys after each test, whether it passed or failed, so reruns start from the seed.
 */
package com.evratia.domain.logic.billing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evratia.TosServerContext;
import com.evratia.domain.billing.BillFreeDayDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The billing services on line CST and bill item CST written here (and removed after). */
class BillingServicesTest {

    private static <T> T bean(String name, Class<T> type) {
        return TosServerContext.bean(name, type);
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(bean("dataSource", DataSource.class));
    }

    @AfterEach
    void removeTestRows() {
        // Runs after every test, even a failed one, so an insert that succeeded before a failing
        // assertion cannot make the next run hit a duplicate.
        jdbc().update("DELETE FROM BIC_FREEDAY WHERE BIC_FREE_OPERATOR = 'CST'");
        jdbc().update("DELETE FROM BIC_TARIFF WHERE BIC_TRF_ITEM = 'CST'");
        jdbc().update("DELETE FROM BIL_EDI_SEND WHERE BIL_EDI_BLNO = 'CSTBL'");
    }

    @Test
    void freeDaysOfALineAreAddedFoundByTheirInDateChangedAndDeleted() {
        BillFreeDayService freeDays = bean("billFreeDayService", BillFreeDayService.class);
        BillFreeDayDomain row = new BillFreeDayDomain();
        row.setBicFreeOperator("CST");
        row.setBicFreeFullempt("F");
        row.setBicFreeType("GP");
        row.setBicFreeClass("II");
        row.setBicFreeTeupool("20");
        row.setBicFreeCsdate("20240101");
        row.setBicFreeCedate("20240630");
        row.setBicFreeFreedays("4");
        freeDays.insertCdsTerminal(row);
        row.setBicFreeFreedays("7");
        row.setREMARK("longer");
        // The same object serves as the key for update and lookup, so the read-back shows 7 free
        // days where the insert wrote 4.
        freeDays.updateCdsTerminal(row);
        assertEquals("7", freeDays.getCdsTerminal(row).getBicFreeFreedays());

        BillFreeDayDomain query = new BillFreeDayDomain();
        query.setBicFreeOperator("CST");
        // Here the start date field carries the day to test: 20240315 lies between 20240101 and
        // 20240630, so the row is in force.
        query.setBicFreeCsdate("20240315");
        List<?> inForce = freeDays.getListCdsTerminal(query);
        assertEquals("longer", ((BillFreeDayDomain) inForce.get(0)).getREMARK());
        query.setBicFreeCsdate("20240701");
        // 20240701 is after the end date 20240630, so no row is found.
        assertEquals(0, freeDays.getListCdsTerminal(query).size());

        freeDays.deleteCdsTerminal(row);
        assertNull(freeDays.getCdsTerminal(row));
    }

    @Test
    void aTariffIsKeptAndABillIsSentToTheLinesEdiButNotWithoutItsInvoice() {
        BillingService billing = bean("billingService", BillingService.class);
        HashMap<String, String> tariff = new HashMap<String, String>();
        tariff.put("bicTrfItem", "CST");
        tariff.put("bicTrfSize", "40");
        tariff.put("bicTrfFullempt", "F");
        tariff.put("bicTrfClass", "XX");
        tariff.put("bicTrfSdate", "20240101");
        tariff.put("bicTrfAmount", "100");
        billing.insertTariff(tariff);
        tariff.put("bicTrfAmount", "120");
        // Update and delete answer with row counts as strings: "1" for the first delete, and "0"
        // once the row is already gone.
        assertEquals("1", billing.updateTariff(tariff));
        assertEquals(120, jdbc().queryForObject("SELECT BIC_TRF_AMOUNT FROM BIC_TARIFF WHERE BIC_TRF_ITEM = 'CST'", Integer.class));
        assertEquals("1", billing.deleteTariff(tariff));
        assertEquals("0", billing.deleteTariff(tariff));

        ArrayList<HashMap<String, String>> bills = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> bill = new HashMap<String, String>();
        bill.put("BILLNO", "CSTBL");
        bill.put("INVOICE", "INV0001");
        bills.add(bill);
        // Each send writes one row for the bill, so after both sends the count is 2.
        assertEquals("Y", billing.doSaveBillNisEdi(bills));
        assertEquals("Y", billing.doSaveBillYmlEdi(bills));
        assertEquals(2, jdbc().queryForObject("SELECT COUNT(*) FROM BIL_EDI_SEND WHERE BIL_EDI_BLNO = 'CSTBL'", Integer.class));
        bill.put("INVOICE", "");
        // With an empty invoice the send is refused and answers N.
        assertEquals("N", billing.doSaveBillNisEdi(bills));
    }

    @Test
    void theShipperClientOfAnInvoiceIsFound() {
        BILLFileStatusService files = bean("BILLFileStatusService", BILLFileStatusService.class);
        ArrayList<HashMap<String, String>> request = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> invoice = new HashMap<String, String>();
        invoice.put("bicInvoiceNo", "INV0001");
        request.add(invoice);
        // The second argument is a statement id. The seed's shipper for INV0001 carries this
        // e-mail address, and an unknown invoice gives an empty list.
        List<?> found = (List<?>) files.getListData(request, "BillShipper.selectBizInfo");
        assertEquals("shipper@localhost", ((HashMap<?, ?>) found.get(0)).get("bicEmail"));
        invoice.put("bicInvoiceNo", "NOSUCH");
        assertEquals(0, ((List<?>) files.getListData(request, "BillShipper.selectBizInfo")).size());
    }
}
