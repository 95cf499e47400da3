/*
 * Builds STS billing reports as XML strings. Each method asks BillingStsRpxDao for one or more
 * lists of XML fragments, joins each list, strips two exact XML declaration forms from the joined
 * text, and wraps the result under a single UTF-8 declaration and a root element. Four methods
 * wrap one list in PNC. getSummary and getShipperSingleInvoice combine two lists into LIST1 and
 * LIST2 under PNC and a, and switch to placeholder rows when either list is empty. The two
 * certificate methods nest header and summary sections under CERT. The DAO must be set through the
 * setter before any call, and no per-call state is kept in fields.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.BillingStsRpxDao;
import com.evratia.util.log.LogReader;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;

/**
 * STS BILLING RPX
 */
public class BillingStsRpxServiceImpl implements BillingStsRpxService {

    private static Logger log = Logger.getLogger(LogReader.class);
    
	/**
	 * This is the only DAO the methods read from. It stays null until setBillingStsRpxDao runs, so
	 * a report call before that throws NullPointerException.
	 */
	BillingStsRpxDao billingStsRpxDao;

	public void setBillingStsRpxDao(BillingStsRpxDao billingStsRpxDao) {
        this.billingStsRpxDao = billingStsRpxDao;
    }
	
	/**
	 * DataAccessException is an unchecked Spring exception, so this throws clause is allowed
	 * although the interface method declares none. DAO failures reach the caller as thrown.
	 */
	public String getShipperInvoice(HashMap requestMap) throws DataAccessException {
	    
	    List<String> list = billingStsRpxDao.getShipperInvoice(requestMap);
        StringBuilder sb = new StringBuilder();
        String temp = null;
        String strXML18;
        String strHeader;
        // Both declaration strings are matched exactly. A fragment whose prolog differs in
        // quoting, spacing or attributes keeps that prolog in the body.
        strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
        
        // Rows are joined with no separator, in DAO order. An empty list gives an empty body, so
        // the result is just the declaration and an empty PNC element. A null list throws
        // NullPointerException here.
        for (String i : list) {
            sb.append(i);
        }
        
        // Example: a row with the plain declaration followed by R a, and a row with the standalone
        // declaration followed by R b, join and strip to the two R elements alone. The two
        // declarations differ right after the encoding value, so removing the first never cuts
        // into the second.
        temp = sb.toString().replace(strHeader, "");
        temp = temp.toString().replace(strXML18, "");
        
        // The builder is reused. Clearing it before writing the wrapper keeps the raw joined rows,
        // still carrying their declarations, out of the output.
        sb.setLength(0);
        sb.append(strHeader);
        sb.append("\n<PNC>\n");
        sb.append(temp);
        sb.append("\n</PNC>");
        
        return sb.toString();
    }
	
	/**
	 * Uses the same join, strip and PNC wrap as getShipperInvoice, applied to the DAO's shipper
	 * tax rows.
	 */
	public String getShipperTax(HashMap requestMap) throws DataAccessException {
        
        List<String> list = billingStsRpxDao.getShipperTax(requestMap);
        StringBuilder sb = new StringBuilder();
        String temp = null;
        String strXML18;
        String strHeader;
        strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
        
        for (String i : list) {
            sb.append(i);
        }
        
        temp = sb.toString().replace(strHeader, "");
        temp = temp.toString().replace(strXML18, "");
        
        sb.setLength(0);
        sb.append(strHeader);
        sb.append("\n<PNC>\n");
        sb.append(temp);
        sb.append("\n</PNC>");
        
        return sb.toString();
    }
	
	/**
	 * Uses the same pattern over the DAO's group tax rows.
	 */
	public String getGroupTax(HashMap requestMap) throws DataAccessException {
        
        List<String> list = billingStsRpxDao.getGroupTax(requestMap);
        StringBuilder sb = new StringBuilder();
        String temp = null;
        String strXML18;
        String strHeader;
        strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
        
        for (String i : list) {
            sb.append(i);
        }
        
        temp = sb.toString().replace(strHeader, "");
        temp = temp.toString().replace(strXML18, "");
        
        sb.setLength(0);
        sb.append(strHeader);
        sb.append("\n<PNC>\n");
        sb.append(temp);
        sb.append("\n</PNC>");
        
        return sb.toString();
    }
	
	/**
	 * Uses the same pattern over the DAO's branch year rows.
	 */
	public String getBranchYear(HashMap requestMap) throws DataAccessException {
        
        List<String> list = billingStsRpxDao.getBranchYear(requestMap);
        StringBuilder sb = new StringBuilder();
        String temp = null;
        String strXML18;
        String strHeader;
        strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
        
        for (String i : list) {
            sb.append(i);
        }
        
        temp = sb.toString().replace(strHeader, "");
        temp = temp.toString().replace(strXML18, "");
        
        sb.setLength(0);
        sb.append(strHeader);
        sb.append("\n<PNC>\n");
        sb.append(temp);
        sb.append("\n</PNC>");
        
        return sb.toString();
    }
	
	/**
	 * getSummary입니다.
	 */
	 public String getSummary(HashMap requestMap) throws DataAccessException {
		
		        // The DAO's getSummary rows feed sbList2 and the getList2 rows feed sbList1. After
		        // the names cross again below, getSummary rows end up in LIST1 and getList2 rows
		        // in LIST2.
		        List<String> List1 = billingStsRpxDao.getSummary(requestMap);
		        List<String> List2 = billingStsRpxDao.getList2(requestMap);
		        
		        StringBuilder sbList1 = new StringBuilder();
		        StringBuilder sbList2 = new StringBuilder();
		        
		        String strHeader;
		      
		        String strXML18;
		        strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		        strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";



		        for (String i : List1) {
		        	sbList2.append(i);
				}
				for (String i : List2) {
					sbList1.append(i);
				}
				

		        // sbtemp holds the getList2 text and sbHeadertemp the getSummary text, each with
		        // both declaration forms removed.
		        String sbtemp = sbList1.toString().replace(strHeader, "");
		        sbtemp =  sbtemp.toString().replace(strXML18, "");
		        String sbHeadertemp = sbList2.toString().replace(strHeader, "");
		        sbHeadertemp =  sbHeadertemp.toString().replace(strXML18, "");
			 
			 
		        // Both texts must be non-empty after stripping. If either list is empty, or holds
		        // only declarations, both sections get placeholder rows and the rows of the other
		        // list are left out.
		        if (null != sbHeadertemp && !"".equals(sbHeadertemp) && null != sbtemp && !"".equals(sbtemp))
		        {
		        	 StringBuilder sb = new StringBuilder();
				     sb.append(strHeader);
				     sb.append("\n<PNC>\n");
				     sb.append("\n<a>\n");
				     sb.append("\n<LIST1>\n");
				     sb.append(sbHeadertemp);
				     sb.append("\n</LIST1>\n");
				     sb.append("\n<LIST2>\n");
				     sb.append(sbtemp);
				     sb.append("\n</LIST2>\n");
				     sb.append("\n</a>");
				     sb.append("\n</PNC>");
				     return sb.toString();
		        }
		        else
		        {
		        	// In the fallback, LIST1 and LIST2 each hold one LIST row with CONTNO and
		        	// BMBMINVOICE set to No Data.
		        	StringBuilder sb = new StringBuilder();
				     sb.append(strHeader);
				     sb.append("\n<PNC>\n");
				     sb.append("\n<a>\n");
				     sb.append("\n<LIST1>\n");
				     sb.append("<LIST><CONTNO>No Data</CONTNO><BMBMINVOICE>No Data</BMBMINVOICE></LIST>");
				     sb.append("\n</LIST1>\n");
				     sb.append("\n<LIST2>\n");
				     sb.append("<LIST><CONTNO>No Data</CONTNO><BMBMINVOICE>No Data</BMBMINVOICE></LIST>");
				     sb.append("\n</LIST2>\n");
				     sb.append("\n</a>");
				     sb.append("\n</PNC>");
				     return sb.toString();
		        }

	 }
	 
	 /**
	  * Mirrors getSummary, with getShipperSingleInvoice rows going to LIST1 and getSubInvoice rows
	  * to LIST2. The only other difference is the placeholder value.
	  */
	 public String getShipperSingleInvoice(HashMap requestMap) throws DataAccessException {
			
			        List<String> List1 = billingStsRpxDao.getShipperSingleInvoice(requestMap);
			        List<String> List2 = billingStsRpxDao.getSubInvoice(requestMap);
			        
			        StringBuilder sbList1 = new StringBuilder();
			        StringBuilder sbList2 = new StringBuilder();
			        
			        String strHeader;
			      
			        String strXML18;
			        strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
			        strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";



			        for (String i : List1) {
			        	sbList2.append(i);
					}
					for (String i : List2) {
						sbList1.append(i);
					}
					

			        String sbtemp = sbList1.toString().replace(strHeader, "");
			        sbtemp =  sbtemp.toString().replace(strXML18, "");
			        String sbHeadertemp = sbList2.toString().replace(strHeader, "");
			        sbHeadertemp =  sbHeadertemp.toString().replace(strXML18, "");
				 
				 
			        if (null != sbHeadertemp && !"".equals(sbHeadertemp) && null != sbtemp && !"".equals(sbtemp))
			        {
			        	 StringBuilder sb = new StringBuilder();
					     sb.append(strHeader);
					     sb.append("\n<PNC>\n");
					     sb.append("\n<a>\n");
					     sb.append("\n<LIST1>\n");
					     sb.append(sbHeadertemp);
					     sb.append("\n</LIST1>\n");
					     sb.append("\n<LIST2>\n");
					     sb.append(sbtemp);
					     sb.append("\n</LIST2>\n");
					     sb.append("\n</a>");
					     sb.append("\n</PNC>");
					     return sb.toString();
			        }
			        else
			        {
			        	// When either text is empty, both sections carry one LIST row with CONTNO
			        	// and BMBMINVOICE set to 0 rather than No Data.
			        	StringBuilder sb = new StringBuilder();
					     sb.append(strHeader);
					     sb.append("\n<PNC>\n");
					     sb.append("\n<a>\n");
					     sb.append("\n<LIST1>\n");
					     sb.append("<LIST><CONTNO>0</CONTNO><BMBMINVOICE>0</BMBMINVOICE></LIST>");
					     sb.append("\n</LIST1>\n");
					     sb.append("\n<LIST2>\n");
					     sb.append("<LIST><CONTNO>0</CONTNO><BMBMINVOICE>0</BMBMINVOICE></LIST>");
					     sb.append("\n</LIST2>\n");
					     sb.append("\n</a>");
					     sb.append("\n</PNC>");
					     return sb.toString();
			        }

		 }
	
	/**
	 * getCertificate
	 */
	
	public String getCertificate(HashMap requestMap) throws DataAccessException {
	
		// getCertificate and getCertificate2 both read their header rows from the same
		// getCertificateHead query with the same request map.
		List<String> headerList = billingStsRpxDao.getCertificateHead(requestMap);
		List<String> list = billingStsRpxDao.getCertificate(requestMap);
		StringBuilder sb = new StringBuilder();
		StringBuilder sbHeader = new StringBuilder();
		String strHeader;
		String strXML18;
		strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";

		for (String i : headerList) {
			sbHeader.append(i);
		}

		for (String i : list) {
			sb.append(i);
		}

		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		String sbHeadertemp = sbHeader.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");

		// Header rows sit directly under CERT, before SUMMARY. There is no empty-data fallback, so
		// empty lists give an empty header area and an empty SUMMARY.
		StringBuilder sb2 = new StringBuilder();
		sb2.append(strHeader);
		sb2.append("\n<CERT>\n");
		sb2.append(sbHeadertemp);

		sb2.append("\n<SUMMARY>\n");
		sb2.append(sbtemp);

		sb2.append("\n</SUMMARY>\n");

		sb2.append("\n</CERT>");
		return sb2.toString();
	}
	
	/**
	 * getCertificate2 입니다.
	 */
	
	public String getCertificate2(HashMap requestMap) throws DataAccessException {

		// Adds a third query, getCertificate2_SP, whose rows go in a SUMMARY2_SP section after
		// SUMMARY. The main rows come from getCertificate2, not getCertificate.
		List<String> headerList = billingStsRpxDao.getCertificateHead(requestMap);
		List<String> list = billingStsRpxDao.getCertificate2(requestMap);
		List<String> list2_SP = billingStsRpxDao.getCertificate2_SP(requestMap);
		
		StringBuilder sb = new StringBuilder();
		StringBuilder sb2_SP = new StringBuilder();
		StringBuilder sbHeader = new StringBuilder();
		
		String strHeader;
		String strXML18;
		strHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		strXML18 = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";

		for (String i : headerList) {
			sbHeader.append(i);
		}

		for (String i : list) {
			sb.append(i);
		}
		
		for (String i : list2_SP) {
			sb2_SP.append(i);
		}

		// Each of the three joined texts is stripped on its own with the same two declaration
		// strings.
		String sbtemp = sb.toString().replace(strHeader, "");
		sbtemp = sbtemp.toString().replace(strXML18, "");
		
		String sbtemp2_SP = sb2_SP.toString().replace(strHeader, "");
		sbtemp2_SP = sbtemp2_SP.toString().replace(strXML18, "");

		String sbHeadertemp = sbHeader.toString().replace(strHeader, "");
		sbHeadertemp = sbHeadertemp.toString().replace(strXML18, "");

		StringBuilder sb2 = new StringBuilder();
		sb2.append(strHeader);
		sb2.append("\n<CERT>\n");
		sb2.append(sbHeadertemp);

		sb2.append("\n<SUMMARY>\n");
		sb2.append(sbtemp);

		sb2.append("\n</SUMMARY>\n");

		sb2.append("\n<SUMMARY2_SP>\n");
		sb2.append(sbtemp2_SP);

		sb2.append("\n</SUMMARY2_SP>\n");

		sb2.append("\n</CERT>");
		
		return sb2.toString();		 
}
	
	
     
}
