/*
 * Reads billing report data through Spring's iBATIS template: each public method hands the
 * caller's request map unchanged to one mapped statement in the BillingStsReport namespace and
 * returns the row list. The class keeps no state of its own. The SqlMapClient it queries comes
 * from SqlMapClientDaoSupport, so it must be configured before any method is called.
 */
package com.evratia.dao.report;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Implements BillingStsRpxDao. The List<String> return types are not checked against the rows,
 * because queryForList returns a raw List whose element type comes from each statement's result
 * mapping.
 */
public class BillingStsRpxDaoImpl extends SqlMapClientDaoSupport implements BillingStsRpxDao {

    /**
     * Invoice(Charge Code)
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List<String> getShipperInvoice(HashMap requestMap) throws DataAccessException {
        HashMap paramMap = new HashMap();

        // requestMap itself is the iBATIS parameter object, so every key the mapped statement
        // references must be present in it.
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillShipperInvoice", requestMap);

    }

    /**
     * Tax Source(All)
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List<String> getShipperTax(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();

        // Tax sources across all groups; getGroupTax below runs a separate statement for the
        // grouped view.
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillShipperTax", requestMap);

    }

    /**
     * Tax Source(JPN,USA,KOR,EUR)
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List<String> getGroupTax(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();

        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillGroupTax", requestMap);

    }

    /**
     * Year
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List<String> getBranchYear(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();

        // Returns the branch years offered by the billing report, using the same request map as
        // the other queries.
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillReportBranchYear", requestMap);

    }

    /**
     * Invoice(Invoice No)
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List<String> getSummary(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();

        // Runs the summary statement. getList2 below uses a different statement,
        // selectBillSummaryList2, with the same parameter map.
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillShipperSummary", requestMap);

    }

    public List<String> getList2(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();

        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillSummaryList2", requestMap);

    }

    /*
	 * Invoice(Invoice No)
	 */
    public List<String> getShipperSingleInvoice(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();

        // Runs the same mapped statement as getShipperInvoice, so for an equal request map both
        // methods return the same rows.
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillShipperInvoice", requestMap);

    }

    public List<String> getSubInvoice(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();
        // Sub-invoice rows. The parameter map is passed through as it is, like in the other
        // methods.
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillSubInvoice", requestMap);
    }

    public List<String> getCertificateHead(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();
        // Certificate header rows. getCertificate below reads the body from a separate statement,
        // so a caller needing both makes two queries.
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillCertificateHead", requestMap);
    }

    public List<String> getCertificate(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillCertificate", requestMap);
    }

    public List<String> getCertificate2(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();

        // Second certificate report. getCertificate2_SP runs the _SP statement variant with the
        // same request map.
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillCertificate_Report2", requestMap);

    }

    public List<String> getCertificate2_SP(HashMap requestMap) throws DataAccessException {

        HashMap paramMap = new HashMap();
        return getSqlMapClientTemplate().queryForList("BillingStsReport.selectBillCertificate_Report2_SP", requestMap);

    }

}
