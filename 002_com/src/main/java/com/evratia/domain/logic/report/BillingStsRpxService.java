/*
 * Declares the STS billing report methods. Each takes a request map of query parameters and
 * returns one String, which BillingStsRpxServiceImpl builds as an XML document from DAO rows.
 */
package com.evratia.domain.logic.report;

import java.util.HashMap;

/**
 * STS BILLING RPX
 */
public interface BillingStsRpxService
{

    /**
     * getShipperSingleInvoice 입니다.
     * 
     * @return
     */
    public String getShipperSingleInvoice(HashMap requestMap);
    public String getShipperInvoice(HashMap requestMap);
    
    public String getShipperTax(HashMap requestMap);
    public String getGroupTax(HashMap requestMap);
    
    public String getBranchYear(HashMap requestMap); 
    
    public String getSummary(HashMap requestMap);
    
    public String getCertificate(HashMap requestMap);
    
    public String getCertificate2(HashMap requestMap);
    

}
