/*
 * Turns report query results into single XML documents. Each public method asks the injected
 * BillingRpxDao for one or more lists of strings, passing the same request map to every call. It
 * joins each list in order, strips two exact XML declaration spellings from the joined text, and
 * wraps what remains in fixed element tags under one fresh UTF-8 declaration. The DAO must be set
 * through setBillingRpxDao before any report method runs; it is the only instance state, no method
 * changes it, and so the methods can be called in any order. Multi-section methods call the DAO
 * once per section, in the order the sections appear in the output.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.BillingRpxDao;
import com.evratia.util.log.LogReader;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;

/**
 * Holds no per-request state: every method builds its text in local StringBuilders, so one
 * instance can serve concurrent calls as far as this class is concerned.
 */
public class BillingRpxServiceImpl implements BillingRpxService {
	
	/**
	 * Only getInvoiceMaintanance writes to this logger, at debug level; the category comes from
	 * the LogReader class rather than this one.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Set by the setter below and read by every report method; if it is still null, the first DAO
	 * call throws NullPointerException.
	 */
	BillingRpxDao billingRpxDao;

	/**
	 * Setter injection point; call it once during wiring, before any report method is used.
	 */
	public void setBillingRpxDao(BillingRpxDao billingRpxDao) {
		this.billingRpxDao = billingRpxDao;
	}
	
	  
	/**
	 * Wraps the free-day rows in a ROOT element. For example, if the DAO returns two strings,
	 * "<?xml version=\"1.0\" encoding=\"UTF-8\"?><R>a</R>" and the standalone form followed by
	 * "<R>b</R>", the result is the header, then "\n<ROOT>\n<R>a</R><R>b</R>\n</ROOT>". An empty
	 * list gives an empty ROOT, and a null list throws NullPointerException in the loop.
	 */
	public String getFreeDay(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 
		
		// Any DataAccessException from the DAO propagates unchanged to the caller; no partial XML
		// is returned.
		list = billingRpxDao.getFreeDay(requestMap);  
		StringBuilder sb = new StringBuilder();

		// Used twice: as the text to strip from the fragments and as the single declaration placed
		// at the top of the result.
		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		// Second spelling to strip. The plain header is not a substring of this one, so the order
		// of the two replace calls does not change the result.
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		// Fragments are concatenated with no separator, so each row's markup sits directly after
		// the previous row's.
		for (String i : list)  {
			sb.append(i);
		}
		
		// String.replace removes every occurrence, not just a leading one, so declarations in the
		// middle of the joined text go as well. Declarations spelled any other way, for example
		// with single quotes or extra spaces, are left in place.
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		// The newlines only affect layout; the fragments end up as children of the single root
		// element.
		return strHeader + "\n<ROOT>\n" + temp + "\n</ROOT>";		
	}	
	
	/**
	 * Same steps as getFreeDay but wrapped in INVOICE_PERIOD, for the rows from the DAO's
	 * getInvoicePeriod query.
	 */
	public String getInvoicePeriod(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 
		
		list = billingRpxDao.getInvoicePeriod(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		// Callers parsing this output should expect INVOICE_PERIOD as the document element, not
		// ROOT.
		return strHeader + "\n<INVOICE_PERIOD>\n" + temp + "\n</INVOICE_PERIOD>";		
	}
	
	/**
	 * Uses the DAO's getInvoiceManul query and reuses the INVOICE_PERIOD wrapper, so its output
	 * has the same outer shape as getInvoicePeriod.
	 */
	public String getInvoiceManul(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 
		
		list = billingRpxDao.getInvoiceManul(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<INVOICE_PERIOD>\n" + temp + "\n</INVOICE_PERIOD>";		
	}
	
	/**
	 * Vessel variant of the method above: a different DAO query, the same INVOICE_PERIOD wrapper
	 * and the same declaration stripping.
	 */
	public String getInvoiceManulVessel(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 
		
		list = billingRpxDao.getInvoiceManulVessel(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<INVOICE_PERIOD>\n" + temp + "\n</INVOICE_PERIOD>";		
	}		
	
	/**
	 * Builds a two-part certificate from two DAO queries run with the same request map: head rows
	 * sit directly under CERT, and body rows sit inside SUMMARY.
	 */
	public String getCertificate(HashMap requestMap) throws DataAccessException{
	
		List<String> headerList; 
		List<String> list;
	
		// The head query runs first; if it throws, the body query is never run.
		headerList = billingRpxDao.getCertificateHead(requestMap); 
		list = billingRpxDao.getCertificate(requestMap); 
		StringBuilder sb = new StringBuilder();
		StringBuilder sbHeader = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		// Head and body are joined into separate builders, so head markup never mixes into
		// SUMMARY.
		for (String i : headerList)  {
			sbHeader.append(i);
		}
		
		for (String i : list)  {
			sb.append(i);
		}
		
		// Both parts are stripped separately; each may contain its own declarations from the DAO.
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		String sbHeadertemp = sbHeader.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");

	
		
		// With an empty body the result still contains an empty SUMMARY element, so consumers can
		// always look for it.
		return strHeader + "\n<CERT>\n" + sbHeadertemp + "\n<SUMMARY>\n" + sbtemp + "\n</SUMMARY>\n" + "\n</CERT>";
	}
	

	/**
	 * Extends getCertificate with a third query: the same head, a different body query, and a
	 * second section placed in SUMMARY2_SP after SUMMARY.
	 */
	public String getCertificate2(HashMap requestMap) throws DataAccessException{
		
		List<String> headerList; 
		List<String> list;
		List<String> list2_SP;
	
		headerList = billingRpxDao.getCertificateHead(requestMap); 
		list = billingRpxDao.getCertificate2(requestMap); 
		// Three DAO calls run in sequence with the same map; an exception in any one of them
		// aborts the whole method.
		list2_SP = billingRpxDao.getCertificate2_SP(requestMap); 
		
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2_SP = new StringBuilder();
		StringBuilder sbHeader = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : headerList)  {
			sbHeader.append(i);
		}
		
		for (String i : list)  {
			sb.append(i);
		}
		
		for (String i : list2_SP)  {
			sb2_SP.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		String sbtemp2_SP = sb2_SP.toString().replace(strHeader, "");
		sbtemp2_SP = sbtemp2_SP.toString().replace(strXML18, "");
		
		String sbHeadertemp = sbHeader.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");
	
		
		// Section order is fixed: head fragments, then SUMMARY, then SUMMARY2_SP, all inside CERT,
		// and each section is present even when its list is empty.
		return strHeader + "\n<CERT>\n" + sbHeadertemp + "\n<SUMMARY>\n" + sbtemp + "\n</SUMMARY>\n"   + "\n<SUMMARY2_SP>\n" + sbtemp2_SP + "\n</SUMMARY2_SP>\n" + "\n</CERT>";
	}	
	
	/**
	 * Same three-section layout as getCertificate2, but both body sections come from the Lashing
	 * queries; the head query is shared with the other certificate methods.
	 */
	public String getCertificate2_Lashing(HashMap requestMap) throws DataAccessException{
		
		List<String> headerList; 
		List<String> list;
		List<String> list2_SP;
	
		headerList = billingRpxDao.getCertificateHead(requestMap); 
		list = billingRpxDao.getCertificate2_Lashing(requestMap); 
		list2_SP = billingRpxDao.getCertificate2_SP_Lashing(requestMap); 
		
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2_SP = new StringBuilder();
		StringBuilder sbHeader = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : headerList)  {
			sbHeader.append(i);
		}
		
		for (String i : list)  {
			sb.append(i);
		}
		
		for (String i : list2_SP)  {
			sb2_SP.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		String sbtemp2_SP = sb2_SP.toString().replace(strHeader, "");
		sbtemp2_SP = sbtemp2_SP.toString().replace(strXML18, "");
		
		String sbHeadertemp = sbHeader.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");
	
		
		return strHeader + "\n<CERT>\n" + sbHeadertemp + "\n<SUMMARY>\n" + sbtemp + "\n</SUMMARY>\n"   + "\n<SUMMARY2_SP>\n" + sbtemp2_SP + "\n</SUMMARY2_SP>\n" + "\n</CERT>";
	}	
	
	/**
	 * Same two-part layout as getCertificate, with the body taken from the DAO's
	 * getCertificateOndock query.
	 */
	public String getCertificateOndock(HashMap requestMap) throws DataAccessException{
		
		List<String> headerList; 
		List<String> list;
	
		headerList = billingRpxDao.getCertificateHead(requestMap); 
		list = billingRpxDao.getCertificateOndock(requestMap); 
		StringBuilder sb = new StringBuilder();
		StringBuilder sbHeader = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : headerList)  {
			sbHeader.append(i);
		}
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		String sbHeadertemp = sbHeader.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");

	
		
		return strHeader + "\n<CERT>\n" + sbHeadertemp + "\n<SUMMARY>\n" + sbtemp + "\n</SUMMARY>\n" + "\n</CERT>";
	}
	
	/**
	 * Same two-part layout as getCertificate, with the body taken from the DAO's
	 * getCertificate1_Lashing query.
	 */
	public String getCertificate1_Lashing(HashMap requestMap) throws DataAccessException{
		
		List<String> headerList; 
		List<String> list;
	
		headerList = billingRpxDao.getCertificateHead(requestMap); 
		list = billingRpxDao.getCertificate1_Lashing(requestMap); 
		StringBuilder sb = new StringBuilder();
		StringBuilder sbHeader = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : headerList)  {
			sbHeader.append(i);
		}
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		String sbHeadertemp = sbHeader.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");

	
		
		return strHeader + "\n<CERT>\n" + sbHeadertemp + "\n<SUMMARY>\n" + sbtemp + "\n</SUMMARY>\n" + "\n</CERT>";
	}
	
	/**
	 * Single-query report wrapped in a PNC element; most single-list methods below use this same
	 * wrapper.
	 */
	public String getInvoice(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 

		list = billingRpxDao.getInvoice(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		// Declared before the loop only to be assigned after it; holds the joined text once the
		// declarations are stripped.
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}

	/**
	 * Same PNC wrapping as getInvoice, fed by the DAO's getInvoice_TALLY query.
	 */
	public String getInvoice_TALLY(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 

		list = billingRpxDao.getInvoice_TALLY(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}	
	/**
	 * PNC-wrapped report from the maintenance query; it is the only method that logs its raw list.
	 */
	public String getInvoiceMaintanance(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 

		list = billingRpxDao.getInvoiceMaintanance(requestMap);
		
		// Logs the list's toString before any stripping, so the debug output still shows the
		// original declarations.
		log.debug("getInvoiceMaintanance = " + list);
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}	
	
	/**
	 * Single-query PNC report; this method does not fetch a separate certificate head, unlike
	 * getCertificate1_Lashing.
	 */
	public String getCertificate1_Lashing_ZIM(HashMap requestMap) throws DataAccessException{

		List<String> list; 

		list = billingRpxDao.getCertificate1_Lashing_ZIM(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}	

	/**
	 * Same shape as the method above: one Lashing certificate query with no separate head, wrapped
	 * in PNC.
	 */
	public String getCertificate1_Lashing_UASC(HashMap requestMap) throws DataAccessException{

		List<String> list; 

		list = billingRpxDao.getCertificate1_Lashing_UASC(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}
	
	/**
	 * PNC-wrapped report from the DAO's getInvoiceCFS1 query.
	 */
	public String getInvoiceCFS1(HashMap requestMap) throws DataAccessException{
		
		List<String> list;

		list = billingRpxDao.getInvoiceCFS1(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}

	/**
	 * Cover-page counterpart of getInvoiceCFS1: a separate DAO query with the same PNC wrapper.
	 */
	public String getInvoiceCFS1_Cover(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceCFS1_Cover(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}


	/**
	 * PNC-wrapped report from the DAO's getInvoiceCFS2 query.
	 */
	public String getInvoiceCFS2(HashMap requestMap) throws DataAccessException{

		List<String> list;

		list = billingRpxDao.getInvoiceCFS2(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}	

	/**
	 * Cover-page counterpart of getInvoiceCFS2, with the same PNC wrapper.
	 */
	public String getInvoiceCFS2_Cover(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceCFS2_Cover(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}	

	/**
	 * PNC-wrapped report from the DAO's getInvoiceLine1 query.
	 */
	public String getInvoiceLine1(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceLine1(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}

	/**
	 * PNC-wrapped report from the DAO's getInvoiceLine2 query.
	 */
	public String getInvoiceLine2(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceLine2(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}

	/**
	 * PNC-wrapped report from the DAO's getInvoiceLashing query.
	 */
	public String getInvoiceLashing(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceLashing(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}
	
	/**
	 * PNC-wrapped cover report; the variants that follow differ only in which DAO query they call.
	 */
	public String getInvoiceCover(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceCover(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}	

	/**
	 * Cover variant using the DAO's getInvoiceCover_RHL query.
	 */
	public String getInvoiceCover_RHL(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceCover_RHL(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}

	/**
	 * Cover variant using its own DAO cover query, with the same PNC wrapper.
	 */
	public String getInvoiceCover_MAE(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceCover_MAE(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}
	
	/**
	 * Cover variant for the first period query.
	 */
	public String getInvoiceCover_Period1(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceCover_Period1(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}	

	/**
	 * Cover variant for the second period query.
	 */
	public String getInvoiceCover_Period2(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceCover_Period2(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}	

	/**
	 * PNC-wrapped report from the DAO's getShipperManual query.
	 */
	public String getShipperManual(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getShipperManual(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");

		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";		
	}	
	
	
	/**
	 * Wraps the invoice head rows in a root element that differs from PNC; the next three methods
	 * use the same root.
	 */
	public String getInvoiceHead(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceHead(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");

		// This root element name is also the outer element of getInvoiceCont, so head-only and
		// full container reports share one document element.
		return strHeader + "\n<HANJIN>\n" + sbtemp + "\n</HANJIN>";		
	}
	
	/**
	 * Returns only the container head rows, which getInvoiceCont also fetches as the first part of
	 * its larger document.
	 */
	public String getInvoiceContHead(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceContHead(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");

		return strHeader + "\n<HANJIN>\n" + sbtemp + "\n</HANJIN>";		
	}	

	/**
	 * Head rows for the maintenance path; getInvoiceCont_Maintanance fetches this same head query.
	 */
	public String getInvoiceContHead_Main(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceContHead_Main(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");

		return strHeader + "\n<HANJIN>\n" + sbtemp + "\n</HANJIN>";		
	}	
	
	/**
	 * Period version of the container head, with the same root element as getInvoiceHead.
	 */
	public String getInvoiceContHeadPeriod(HashMap requestMap) throws DataAccessException{
		List<String> list; 
		
		list = billingRpxDao.getInvoiceContHeadPeriod(requestMap);  
		StringBuilder sb = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");

		return strHeader + "\n<HANJIN>\n" + sbtemp + "\n</HANJIN>";		
	}
	
	/**
	 * Assembles the full container invoice from six DAO queries: head rows first, then five
	 * container lists, each wrapped as a named list element that contains a single CONTAINER
	 * element.
	 */
	public String getInvoiceCont(HashMap requestMap) throws DataAccessException{
		
		List<String> headerList; 
		List<String> list;
		List<String> list_RFV;
		List<String> list_OOG;
		List<String> list_HZ;
		List<String> list_RHL;
	
		// The head comes from the same query that getInvoiceContHead exposes on its own.
		headerList = billingRpxDao.getInvoiceContHead(requestMap); 
		list = billingRpxDao.getInvoiceCont(requestMap); 

		// The four category queries run in this fixed order after the main list; each one is a
		// separate call with the same map.
		list_RFV = billingRpxDao.getInvoiceCont_RFV(requestMap); 
		list_OOG = billingRpxDao.getInvoiceCont_OOG(requestMap); 
		list_HZ = billingRpxDao.getInvoiceCont_HZ(requestMap); 
		list_RHL = billingRpxDao.getInvoiceCont_RHL(requestMap); 

		StringBuilder sb = new StringBuilder();

		StringBuilder sb2_RFV = new StringBuilder();
		StringBuilder sb2_OOG= new StringBuilder();
		StringBuilder sb2_HZ = new StringBuilder();
		StringBuilder sb2_RHL = new StringBuilder();

		StringBuilder sbHeader = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		// Each list gets its own builder, so no list's rows leak into another list's section.
		for (String i : headerList)  {
			sbHeader.append(i);
		}
		
		for (String i : list)  {
			sb.append(i);
		}
		
		for (String i : list_RFV)  {
			sb2_RFV.append(i);
		}
		
		for (String i : list_OOG)  {
			sb2_OOG.append(i);
		}

		for (String i : list_HZ)  {
			sb2_HZ.append(i);
		}
		
		for (String i : list_RHL)  {
			sb2_RHL.append(i);
		}
		
		// Every section is stripped on its own; a declaration left in any one of them would appear
		// in the middle of the final document.
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		

		String sb2temp_RFV = sb2_RFV.toString().replace(strHeader, "");
		sb2temp_RFV = sb2temp_RFV.toString().replace(strXML18, "");

		String sb2temp_OOG = sb2_OOG.toString().replace(strHeader, "");
		sb2temp_OOG = sb2temp_OOG.toString().replace(strXML18, "");

		String sb2temp_HZ = sb2_HZ.toString().replace(strHeader, "");
		sb2temp_HZ = sb2temp_HZ.toString().replace(strXML18, "");
		
		String sb2temp_RHL = sb2_RHL.toString().replace(strHeader, "");
		sb2temp_RHL = sb2temp_RHL.toString().replace(strXML18, "");

		String sbHeadertemp = sbHeader.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");

		
		// All five list elements are always emitted, even when a query returns nothing. For
		// example, an empty category list yields that list element around an empty CONTAINER, so
		// consumers can rely on a fixed structure.
		return strHeader + "\n<HANJIN>\n" + sbHeadertemp + "\n<CONTAINER_LIST1>\n" + "\n<CONTAINER>\n" + sbtemp + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST1>\n" +
				"\n<CONTAINER_LIST_RFV>\n" + "\n<CONTAINER>\n" + sb2temp_RFV + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST_RFV>\n" +
				"\n<CONTAINER_LIST_OOG>\n" + "\n<CONTAINER>\n" + sb2temp_OOG + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST_OOG>\n" +
				"\n<CONTAINER_LIST_HZ>\n" + "\n<CONTAINER>\n" + sb2temp_HZ + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST_HZ>\n" +
				"\n<CONTAINER_LIST_RHL>\n" + "\n<CONTAINER>\n" + sb2temp_RHL + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST_RHL>\n" 
				+ "\n</HANJIN>";
	}	
	
	/**
	 * Maintenance counterpart of getInvoiceCont: the same six-part output, but every query, the
	 * head included, is the maintenance version.
	 */
	public String getInvoiceCont_Maintanance(HashMap requestMap) throws DataAccessException{
		
		List<String> headerList; 
		List<String> list;
		List<String> list_RFV;
		List<String> list_OOG;
		List<String> list_HZ;
		List<String> list_RHL;
	
		// Head comes from getInvoiceContHead_Main, not getInvoiceContHead, so the two container
		// reports can show different headers for the same map.
		headerList = billingRpxDao.getInvoiceContHead_Main(requestMap); 
		list = billingRpxDao.getInvoiceCont_Maintanance(requestMap); 

		list_RFV = billingRpxDao.getInvoiceCont_RFV_Maintanance(requestMap); 
		list_OOG = billingRpxDao.getInvoiceCont_OOG_Maintanance(requestMap); 
		list_HZ = billingRpxDao.getInvoiceCont_HZ_Maintanance(requestMap); 
		list_RHL = billingRpxDao.getInvoiceCont_RHL_Maintanance(requestMap); 

		StringBuilder sb = new StringBuilder();

		StringBuilder sb2_RFV = new StringBuilder();
		StringBuilder sb2_OOG= new StringBuilder();
		StringBuilder sb2_HZ = new StringBuilder();
		StringBuilder sb2_RHL = new StringBuilder();

		StringBuilder sbHeader = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : headerList)  {
			sbHeader.append(i);
		}
		
		for (String i : list)  {
			sb.append(i);
		}
		
		for (String i : list_RFV)  {
			sb2_RFV.append(i);
		}
		
		for (String i : list_OOG)  {
			sb2_OOG.append(i);
		}

		for (String i : list_HZ)  {
			sb2_HZ.append(i);
		}
		
		for (String i : list_RHL)  {
			sb2_RHL.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		

		String sb2temp_RFV = sb2_RFV.toString().replace(strHeader, "");
		sb2temp_RFV = sb2temp_RFV.toString().replace(strXML18, "");

		String sb2temp_OOG = sb2_OOG.toString().replace(strHeader, "");
		sb2temp_OOG = sb2temp_OOG.toString().replace(strXML18, "");

		String sb2temp_HZ = sb2_HZ.toString().replace(strHeader, "");
		sb2temp_HZ = sb2temp_HZ.toString().replace(strXML18, "");
		
		String sb2temp_RHL = sb2_RHL.toString().replace(strHeader, "");
		sb2temp_RHL = sb2temp_RHL.toString().replace(strXML18, "");

		String sbHeadertemp = sbHeader.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");

		
		// Output shape is the same as in getInvoiceCont, so one consumer can read both documents.
		return strHeader + "\n<HANJIN>\n" + sbHeadertemp + "\n<CONTAINER_LIST1>\n" + "\n<CONTAINER>\n" + sbtemp + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST1>\n" +
				"\n<CONTAINER_LIST_RFV>\n" + "\n<CONTAINER>\n" + sb2temp_RFV + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST_RFV>\n" +
				"\n<CONTAINER_LIST_OOG>\n" + "\n<CONTAINER>\n" + sb2temp_OOG + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST_OOG>\n" +
				"\n<CONTAINER_LIST_HZ>\n" + "\n<CONTAINER>\n" + sb2temp_HZ + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST_HZ>\n" +
				"\n<CONTAINER_LIST_RHL>\n" + "\n<CONTAINER>\n" + sb2temp_RHL + "\n</CONTAINER>\n" + "\n</CONTAINER_LIST_RHL>\n" 
				+ "\n</HANJIN>";
	}		
	// Return
	public String getInvoiceCont_RET(HashMap requestMap) throws DataAccessException{
		
		// All of a query's rows go into a single CONTAINER element inside PNC; the methods below
		// through getInvoiceCont_FPL use this same two-level wrapper.
		List<String> list;
	
		list = billingRpxDao.getInvoiceCont_RET(requestMap); 
		StringBuilder sb = new StringBuilder();
		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";

		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		// Unlike the plain PNC reports, the rows sit one level deeper, inside CONTAINER.
		return strHeader + "\n<PNC>\n" + "\n<CONTAINER>\n" + sbtemp + "\n</CONTAINER>\n" + "\n</PNC>";
	}	
	
	
	// BL이 EGI 인것만 추출
	public String getInvoiceCont_EGI(HashMap requestMap) throws DataAccessException{
	
		// Same PNC and CONTAINER wrapping as getInvoiceCont_RET; any filtering of rows happens in
		// the DAO query.
		List<String> list;
	
		list = billingRpxDao.getInvoiceCont_EGI(requestMap); 
		StringBuilder sb = new StringBuilder();
		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";

		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + "\n<CONTAINER>\n" + sbtemp + "\n</CONTAINER>\n" + "\n</PNC>";
	}	

	/**
	 * Same PNC and CONTAINER wrapping, fed by the DAO's getInvoiceCont_RFS query.
	 */
	public String getInvoiceCont_RFS(HashMap requestMap) throws DataAccessException{
		
		List<String> list;
	
		list = billingRpxDao.getInvoiceCont_RFS(requestMap); 
		StringBuilder sb = new StringBuilder();
		
		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}
		
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + "\n<CONTAINER>\n" + sbtemp + "\n</CONTAINER>\n" + "\n</PNC>";
	}	

	
	
	
	/**
	 * Same PNC and CONTAINER wrapping, fed by the DAO's getInvoiceCont_OVE query.
	 */
	public String getInvoiceCont_OVE(HashMap requestMap) throws DataAccessException{
		
		List<String> list;
	
		list = billingRpxDao.getInvoiceCont_OVE(requestMap); 
		StringBuilder sb = new StringBuilder();
		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";

		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + "\n<CONTAINER>\n" + sbtemp + "\n</CONTAINER>\n" + "\n</PNC>";
	}	

	
	/**
	 * Period query whose rows are wrapped the same way as getInvoiceCont_RET.
	 */
	public String getInvoiceContPeriod_RHL(HashMap requestMap) throws DataAccessException{
		
		List<String> list;

		list = billingRpxDao.getInvoiceContPeriod_RHL(requestMap); 
		StringBuilder sb = new StringBuilder();
		
		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		for (String i : list)  {
			sb.append(i);
		}

		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + "\n<CONTAINER>\n" + sbtemp + "\n</CONTAINER>\n" + "\n</PNC>";
	}

	/**
	 * Same PNC and CONTAINER wrapping, fed by the DAO's getInvoiceCont_FPL query.
	 */
	public String getInvoiceCont_FPL(HashMap requestMap) throws DataAccessException{
	
		List<String> list;
	
		list = billingRpxDao.getInvoiceCont_FPL(requestMap); 
		StringBuilder sb = new StringBuilder();
		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";

		for (String i : list)  {
			sb.append(i);
		}
		
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + "\n<CONTAINER>\n" + sbtemp + "\n</CONTAINER>\n" + "\n</PNC>";

	}	
		
	
	/**
	 * Plain PNC wrapper around the shipper invoice rows, with no CONTAINER level.
	 */
	public String getShipperInvoice(HashMap requestMap) throws DataAccessException{

		List<String> list;

		list = billingRpxDao.getShipperInvoice(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}
	
	/**
	 * Plain PNC wrapper around the DAO's getShipperTax rows.
	 */
	public String getShipperTax(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 

		list = billingRpxDao.getShipperTax(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}
	
	/**
	 * Plain PNC wrapper around the DAO's getGroupTax rows.
	 */
	public String getGroupTax(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 

		list = billingRpxDao.getGroupTax(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}
	
	/**
	 * Plain PNC wrapper around the DAO's getBranchYear rows.
	 */
	public String getBranchYear(HashMap requestMap) throws DataAccessException{
		
		List<String> list; 

		list = billingRpxDao.getBranchYear(requestMap); 
		StringBuilder sb = new StringBuilder(); 

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		String temp;
		
		for (String i : list)  {
			sb.append(i);
		}
		
		temp = sb.toString().replace(strHeader, "");
		temp = temp.toString().replace(strXML18, "");
		
		return strHeader + "\n<PNC>\n" + temp + "\n</PNC>";
	}

	/**
	 * Builds a two-list document: rows from the DAO's getSummary go into LIST1 and rows from
	 * getList2 go into LIST2, both under an element named a inside PNC.
	 */
	public String getSummary(HashMap requestMap) throws DataAccessException{
		
		List<String> List1; 
		List<String> List2;
	
		List1 = billingRpxDao.getSummary(requestMap); 
		List2 = billingRpxDao.getList2(requestMap); 
		StringBuilder sbList1 = new StringBuilder();
		StringBuilder sbList2 = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		// The builder names are crossed: getSummary rows go into sbList2, which becomes
		// sbHeadertemp below and is written into LIST1.
		for (String i : List1)  {
			sbList2.append(i);
		}
		
		// getList2 rows go into sbList1, which becomes sbtemp and is written into LIST2.
		for (String i : List2)  {
			sbList1.append(i);
		}
		
		String sbtemp = sbList1.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		String sbHeadertemp = sbList2.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");

	
		// The check runs after stripping, so a list whose strings were only declarations also
		// counts as empty. If either list is empty, both sections are replaced together.
		if ( (null == sbHeadertemp || "".equals(sbHeadertemp)) || (null == sbtemp || "".equals(sbtemp)) ) {
			
			// Placeholder document: each list holds one LIST row whose two fields read "No Data",
			// and the real rows of the non-empty list are not included.
			return strHeader + "\n<PNC>\n" + "\n<a>\n" + "\n<LIST1>\n" + "<LIST><CONTNO>No Data</CONTNO><BMBMINVOICE>No Data</BMBMINVOICE></LIST>" + "\n</LIST1>\n" + "\n<LIST2>\n" + "<LIST><CONTNO>No Data</CONTNO><BMBMINVOICE>No Data</BMBMINVOICE></LIST>" + "\n</LIST2>\n" + "\n</a>" + "\n</PNC>";
		}
	
		// Reached only when both lists have content after stripping.
		return strHeader + "\n<PNC>\n" + "\n<a>\n" + "\n<LIST1>\n" + sbHeadertemp + "\n</LIST1>\n" + "\n<LIST2>\n" + sbtemp + "\n</LIST2>\n" + "\n</a>" + "\n</PNC>";
		
	}
		
		
	/**
	 * Same two-list layout as getSummary: rows from the DAO's getShipperSingleInvoice become LIST1
	 * and rows from getSubInvoice become LIST2.
	 */
	public String getShipperSingleInvoice(HashMap requestMap) throws DataAccessException{
		
		List<String> List1;
		List<String> List2;
		
		List1 = billingRpxDao.getShipperSingleInvoice(requestMap); 
		List2 = billingRpxDao.getSubInvoice(requestMap);
		StringBuilder sbList1 = new StringBuilder();
		StringBuilder sbList2 = new StringBuilder();

		String strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
		
		// Builder names are crossed here as in getSummary; sbList2 holds the first query's rows
		// and feeds LIST1.
		for (String i : List1)  {
			sbList2.append(i);
		}
		
		for (String i : List2)  {
			sbList1.append(i);
		}
		
		String sbtemp = sbList1.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		String sbHeadertemp = sbList2.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");

	
		// If either list is empty after stripping, both lists fall back to placeholders, for
		// example when getSubInvoice returns no rows.
		if ( (null == sbHeadertemp || "".equals(sbHeadertemp)) || (null == sbtemp || "".equals(sbtemp)) ) {
			
			// Placeholder rows here carry 0 in both fields instead of the "No Data" text used by
			// getSummary.
			return strHeader + "\n<PNC>\n" + "\n<a>\n" + "\n<LIST1>\n" + "<LIST><CONTNO>0</CONTNO><BMBMINVOICE>0</BMBMINVOICE></LIST>" + "\n</LIST1>\n" + "\n<LIST2>\n" + "<LIST><CONTNO>0</CONTNO><BMBMINVOICE>0</BMBMINVOICE></LIST>" + "\n</LIST2>\n" + "\n</a>" + "\n</PNC>";
		}
	
		// Normal result when both queries returned content.
		return strHeader + "\n<PNC>\n" + "\n<a>\n" + "\n<LIST1>\n" + sbHeadertemp + "\n</LIST1>\n" + "\n<LIST2>\n" + sbtemp + "\n</LIST2>\n" + "\n</a>" + "\n</PNC>";
	}
}
