/*
 * Declares the read-only lookups behind billing reports: certificates, invoice heads and covers,
 * container lists by charge type, maintenance and period variants, shipper invoices, tax, summary
 * and CFS invoices. Each method takes its request parameters in a raw HashMap and returns a list
 * of report rows. BillingRpxDaoImpl meets the contract by running one BillingReport statement per
 * method, so the HashMap keys a caller supplies must be the ones that statement reads.
 */
package com.evratia.dao.report;

import java.util.HashMap;
import java.util.List;

/**
 * No method declares a checked exception; the implementation's DataAccessException is unchecked,
 * so callers are not forced to catch it.
 */
public interface BillingRpxDao {

	/**
	 * Each method has the same shape. The raw HashMap leaves keys and values untyped, and
	 * List<String> is only the declared element type, which erasure does not enforce.
	 */
	public List<String> getFreeDay(HashMap requestMap);
	public List<String> getCertificateHead(HashMap requestMap);
	public List<String> getCertificate(HashMap requestMap);
	public List<String> getCertificate2(HashMap requestMap);
	public List<String> getCertificate1_Lashing_ZIM(HashMap requestMap);
	public List<String> getCertificate1_Lashing_UASC(HashMap requestMap);
	public List<String> getCertificate2_SP(HashMap requestMap);
	public List<String> getCertificate2_SP_Lashing(HashMap requestMap);
	public List<String> getInvoiceCover(HashMap requestMap);
	public List<String> getInvoiceCover_RHL(HashMap requestMap);
	public List<String> getInvoiceCover_Period1(HashMap requestMap);
	public List<String> getInvoiceCover_Period2(HashMap requestMap);
	
	public List<String> getInvoiceCover_MAE(HashMap requestMap);
	
	public List<String> getShipperManual(HashMap requestMap);
	/**
	 * The spellings "Manul" and "Maintanance" match the implementation and its statement ids, so
	 * they must change together.
	 */
	public List<String> getInvoiceManul(HashMap requestMap);
	public List<String> getInvoiceManulVessel(HashMap requestMap);
	public List<String> getCertificateOndock(HashMap requestMap);
	public List<String> getCertificate1_Lashing(HashMap requestMap);
	public List<String> getCertificate2_Lashing(HashMap requestMap);
	public List<String> getInvoiceHead(HashMap requestMap);
	public List<String> getInvoiceLashing(HashMap requestMap);
	
	
	
	
	public List<String> getInvoice(HashMap requestMap);
	
	public List<String> getInvoice_TALLY(HashMap requestMap);
		
	public List<String> getInvoiceMaintanance(HashMap requestMap);
	public List<String> getInvoiceContHead(HashMap requestMap);
	public List<String> getInvoiceContHead_Main(HashMap requestMap);
	public List<String> getInvoiceContHeadPeriod(HashMap requestMap);
	/**
	 * The Period methods here and further down map to differently named statements from their Bill
	 * counterparts, so a period report is not a filtered call of the plain one.
	 */
	public List<String> getInvoicePeriod(HashMap requestMap);
	public List<String> getInvoiceCont(HashMap requestMap);
	public List<String> getInvoiceCont_Maintanance(HashMap requestMap);
	
	public List<String> getInvoiceCont2(HashMap requestMap);
	public List<String> getInvoiceCont_RFV(HashMap requestMap);
	public List<String> getInvoiceCont_OOG(HashMap requestMap);
	public List<String> getInvoiceCont_HZ(HashMap requestMap);
	
	public List<String> getInvoiceCont_RHL(HashMap requestMap);	
	public List<String> getInvoiceCont_RHL_Maintanance(HashMap requestMap);
	public List<String> getInvoiceCont_RFV_Maintanance(HashMap requestMap);
	public List<String> getInvoiceCont_OOG_Maintanance(HashMap requestMap);
	public List<String> getInvoiceCont_HZ_Maintanance(HashMap requestMap);
	
	
	/**
	 * These suffixed Cont methods each select their own container-list statement; none falls back
	 * to getInvoiceCont when it returns nothing.
	 */
	public List<String> getInvoiceCont_RET(HashMap requestMap);
	
	public List<String> getInvoiceCont_OVRF(HashMap requestMap);
	public List<String> getInvoiceCont_EGI(HashMap requestMap);
	public List<String> getInvoiceCont_RFS(HashMap requestMap);
	public List<String> getInvoiceCont_OVE(HashMap requestMap);
	
	public List<String> getInvoiceContPeriod_RHL(HashMap requestMap);
	public List<String> getInvoiceCont_FPL(HashMap requestMap);
	/**
	 * In the implementation shown, getShipperInvoice and getShipperSingleInvoice run the same
	 * statement, so the same map gives the same rows from either.
	 */
	public List<String> getShipperInvoice(HashMap requestMap);
	public List<String> getShipperTax(HashMap requestMap);
	public List<String> getGroupTax(HashMap requestMap);
	public List<String> getBranchYear(HashMap requestMap);
	public List<String> getSummary(HashMap requestMap);
	public List<String> getList2(HashMap requestMap);
	public List<String> getShipperSingleInvoice(HashMap requestMap);
	
	public List<String> getSubInvoice(HashMap requestMap);
	public List<String> getInvoiceLine1(HashMap requestMap);
	public List<String> getInvoiceLine2(HashMap requestMap);
	
	/**
	 * Each CFS invoice comes with a separate Cover lookup; the report needs both calls, with
	 * whatever parameters each statement reads.
	 */
	public List<String> getInvoiceCFS1(HashMap requestMap);
	public List<String> getInvoiceCFS1_Cover(HashMap requestMap);
	public List<String> getInvoiceCFS2(HashMap requestMap);
	public List<String> getInvoiceCFS2_Cover(HashMap requestMap);
	
}
