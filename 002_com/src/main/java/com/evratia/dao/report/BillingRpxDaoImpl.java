/*
 * Implements BillingRpxDao by sending each report lookup to one statement in the BillingReport
 * iBATIS namespace through the SqlMapClientTemplate inherited from Spring's
 * SqlMapClientDaoSupport. The caller's HashMap goes in unchanged as the parameter object, and
 * queryForList returns every matching row, or an empty list when none match. The class holds no
 * state besides the inherited template, which needs a SqlMapClient set first. Results are whatever
 * each statement's result mapping builds; the List<String> element type is not checked at runtime,
 * so callers depend on the mapping, not on the signature.
 */
package com.evratia.dao.report;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class BillingRpxDaoImpl extends SqlMapClientDaoSupport implements BillingRpxDao {
	
	/**
	 * All methods below follow this pattern. Failures from iBATIS arrive as Spring
	 * DataAccessException, and the rows are returned in the order the statement produces them.
	 */
	public List<String> getFreeDay(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillFreeDay", requestMap);
	}
	
	public List<String> getCertificateHead(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificateHead", requestMap);
	}
	
	public List<String> getCertificate(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificate", requestMap);
	}
	
	/**
	 * The method name ends in "2" while its statement id ends in "_Report2". Statement ids are
	 * looked up by exact, case-sensitive string, so a rename on either side breaks the link.
	 */
	public List<String> getCertificate2(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificate_Report2", requestMap);
	}
	
	/**
	 * The SP and SP_Lashing variants are separate statements from the plain Report2 one; choosing
	 * among them is left to the caller.
	 */
	public List<String> getCertificate2_SP(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificate_Report2_SP", requestMap);
	}
	public List<String> getCertificate2_SP_Lashing(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificate_Report2_SP_Lashing", requestMap);
	}
	
	
	public List<String> getCertificate1_Lashing(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificate1_Lashing", requestMap);
	}
	/**
	 * Each Lashing suffix selects its own statement. Nothing here falls back to
	 * selectBillCertificate1_Lashing when a variant returns no rows.
	 */
	public List<String> getCertificate1_Lashing_ZIM(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificate1_Lashing_ZIM", requestMap);
	}
	public List<String> getCertificate1_Lashing_UASC(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificate1_Lashing_UASC", requestMap);
	}
	
	
	public List<String> getCertificate2_Lashing(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificate2_Lashing", requestMap);
	}
	
	/**
	 * The id uses upper-case "ONDOCK" while the method uses "Ondock"; the statement id must keep
	 * its exact case.
	 */
	public List<String> getCertificateOndock(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillCertificate_ONDOCK", requestMap);
	}	
	
	/**
	 * Runs the Bill-prefixed invoice period statement, whereas getInvoiceContHeadPeriod and the
	 * period container lists further down use Period-prefixed statements.
	 */
	public List<String> getInvoicePeriod(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoicePeriod", requestMap);
	}
	
	/**
	 * "Manul" is spelled this way in both the method and the statement id; correcting only one
	 * would stop the lookup from resolving.
	 */
	public List<String> getInvoiceManul(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();		
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceManul", requestMap);
	}
	
	public List<String> getInvoiceManulVessel(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();		
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceManulVessel", requestMap);
	}
	
	public List<String> getInvoice(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoice", requestMap);
	}
	
	/**
	 * TALLY is a separate statement from selectBillInvoice, so its rows are not derived from
	 * getInvoice's result.
	 */
	public List<String> getInvoice_TALLY(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoice_TALLY", requestMap);
	}
	
	
	/**
	 * "Maintanance" must stay spelled as in the mapped statement id; the same spelling recurs in
	 * the maintenance container lists below.
	 */
	public List<String> getInvoiceMaintanance(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceMaintanance", requestMap);
	}
		
	public List<String> getInvoiceLashing(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceLashing", requestMap);
	}	
	
	/**
	 * The cover lookups (plain, RHL, MAE, Period1, Period2) each run their own statement, and the
	 * caller picks which one fits the report.
	 */
	public List<String> getInvoiceCover(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceCover", requestMap);
	}
	
	public List<String> getInvoiceCover_RHL(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceCover_RHL", requestMap);
	}
	

	public List<String> getInvoiceCover_MAE(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceCover_MAE", requestMap);
	}
	
	public List<String> getInvoiceCover_Period1(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceCover_Period1", requestMap);
	}
	
	public List<String> getInvoiceCover_Period2(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceCover_Period2", requestMap);
	}
	
	
	public List<String> getInvoiceHead(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceHead", requestMap);
	}
	
	public List<String> getShipperManual(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillShipperManual", requestMap);
	}
	
	/**
	 * The Cont methods map to ContainerList statements. getInvoiceCont uses the unsuffixed one,
	 * and each suffixed method uses the matching suffixed id.
	 */
	public List<String> getInvoiceCont(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList", requestMap);
	}
	
	/**
	 * Each maintenance container list, including the RHL, RFV, OOG and HZ ones further down, is a
	 * separate statement from its non-maintenance twin, so changes to one are not picked up by the
	 * other.
	 */
	public List<String> getInvoiceCont_Maintanance(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_Maintanance", requestMap);
	}
	
	public List<String> getInvoiceCont2(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList2", requestMap);
	}
	
	public List<String> getInvoiceCont_RFV(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_RFV", requestMap);
	}
	public List<String> getInvoiceCont_OOG(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_OOG", requestMap);
	}
	public List<String> getInvoiceCont_HZ(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_HZ", requestMap);
	}
	
	/**
	 * Uses the Bill container-list RHL statement; getInvoiceContPeriod_RHL below uses the Period
	 * RHL one, so the two return independently shaped results.
	 */
	public List<String> getInvoiceCont_RHL(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_RHL", requestMap);
	}
	
	public List<String> getInvoiceCont_RHL_Maintanance(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_RHL_Maintanance", requestMap);
	}
	
	public List<String> getInvoiceCont_RFV_Maintanance(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_RFV_Maintanance", requestMap);
	}
	
	public List<String> getInvoiceCont_OOG_Maintanance(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_OOG_Maintanance", requestMap);
	}
	 
	public List<String> getInvoiceCont_HZ_Maintanance(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_HZ_Maintanance", requestMap);
	}
	
	
	
	
	/**
	 * The three head lookups differ only in statement: the plain one, the _Main variant, and a
	 * Period-prefixed head used by the period reports.
	 */
	public List<String> getInvoiceContHead(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerListHead", requestMap);
	}
	
	public List<String> getInvoiceContHead_Main(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerListHead_Main", requestMap);
	}
	
	public List<String> getInvoiceContHeadPeriod(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectPeriodContainerListHead", requestMap);
	}
	
	/**
	 * RET, EGI, RFS, OVE, the period RHL and FPL all run Period-prefixed container-list
	 * statements, unlike the Bill-prefixed lists above.
	 */
	public List<String> getInvoiceCont_RET(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectPeriodContainerList_RET", requestMap);
	}

	public List<String> getInvoiceCont_EGI(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectPeriodContainerList_EGI", requestMap);
	}
	public List<String> getInvoiceCont_RFS(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectPeriodContainerList_RFS", requestMap);
	}
	public List<String> getInvoiceCont_OVE(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectPeriodContainerList_OVE", requestMap);
	}
	
	public List<String> getInvoiceContPeriod_RHL(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectPeriodContainerList_RHL", requestMap);
	}

	public List<String> getInvoiceCont_FPL(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectPeriodContainerList_FPL", requestMap);
	}

	/**
	 * Although declared among the suffixed Cont methods, OVRF runs a Bill-prefixed container-list
	 * statement, not a Period one.
	 */
	public List<String> getInvoiceCont_OVRF(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillContainerList_OVRF", requestMap);
	}
	
	
	
	/**
	 * Shares its statement with getShipperSingleInvoice, so any difference between the two results
	 * comes only from the map passed in.
	 */
	public List<String> getShipperInvoice(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillShipperInvoice", requestMap);
	}
	
	public List<String> getShipperTax(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillShipperTax", requestMap);
	}
	
	public List<String> getGroupTax(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillGroupTax", requestMap);
	}
	
	/**
	 * Runs selectBillReportBranchYear; the statement id carries "Report" where the method name
	 * does not.
	 */
	public List<String> getBranchYear(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillReportBranchYear", requestMap);
	}
	
	/**
	 * Runs selectBillShipperSummary, and getList2 runs selectBillSummaryList2, so the method names
	 * do not mirror their ids.
	 */
	public List<String> getSummary(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillShipperSummary", requestMap);
	}
	
	public List<String> getList2(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillSummaryList2", requestMap);
	}

	/**
	 * Same statement as getShipperInvoice; the single-invoice result relies on the caller's
	 * parameters narrowing it.
	 */
	public List<String> getShipperSingleInvoice(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillShipperInvoice", requestMap);
	}
	
	public List<String> getSubInvoice(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillSubInvoice", requestMap);
	}
	
	/**
	 * Each CFS invoice statement has a matching _Cover statement, fetched by a separate call.
	 */
	public List<String> getInvoiceCFS1(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceCFS1", requestMap);
	}
	
	public List<String> getInvoiceCFS1_Cover(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceCFS1_Cover", requestMap);
	}
	
	public List<String> getInvoiceCFS2(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceCFS2", requestMap);
	}
	
	public List<String> getInvoiceCFS2_Cover(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceCFS2_Cover", requestMap);
	}
	
	/**
	 * Line1 and Line2 are independent statements; the caller combines their rows if a report needs
	 * both.
	 */
	public List<String> getInvoiceLine1(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceLine1", requestMap);
	}
	
	public List<String> getInvoiceLine2(HashMap requestMap) throws DataAccessException {
		HashMap element = new HashMap();
		return super.getSqlMapClientTemplate().queryForList("BillingReport.selectBillInvoiceLine2", requestMap);
	}
}
