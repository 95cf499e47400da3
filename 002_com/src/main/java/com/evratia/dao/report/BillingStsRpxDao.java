/*
 * Declares a smaller set of billing report lookups (shipper invoice, tax, branch year, summary,
 * sub-invoice and certificates). Each takes a raw HashMap of request parameters and returns a
 * List<String>, with the same names and shapes as the matching BillingRpxDao methods.
 */
package com.evratia.dao.report;

import java.util.HashMap;
import java.util.List;

public interface BillingStsRpxDao {

	public List<String> getShipperInvoice(HashMap requestMap);
	
	public List<String> getShipperTax(HashMap requestMap);
	public List<String> getGroupTax(HashMap requestMap);
	public List<String> getBranchYear(HashMap requestMap);
	public List<String> getSummary(HashMap requestMap);
	public List<String> getList2(HashMap requestMap);

	public List<String> getShipperSingleInvoice(HashMap requestMap);
	
	public List<String> getSubInvoice(HashMap requestMap);
	public List<String> getCertificateHead(HashMap requestMap);
	public List<String> getCertificate(HashMap requestMap);
	public List<String> getCertificate2(HashMap requestMap);
	public List<String> getCertificate2_SP(HashMap requestMap);
	
	
}
