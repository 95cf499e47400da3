package com.evratia.domain.logic.report;

import java.util.HashMap;

/**
 * Every method takes the request parameters as a raw HashMap and returns a String. Keys and value
 * types are not checked at compile time, so callers and the implementation must agree on the key
 * names.
 */
public interface BillingRpxService {

	/**
	 * getFreeDay입니다.
	 *
	 * @param requestMap
	 * @return
	 */
	public String getFreeDay(HashMap requestMap);
	
	/**
	 * Certificate입니다.
	 * 
	 * @param requestMap
	 * @return
	 */
	public String getCertificate(HashMap requestMap);
	
	/**
	 * This is a separate entry point from getCertificate. Both take the same raw request map.
	 */
	public String getCertificate2(HashMap requestMap);

	/**
	 * certificate Ondock용
	 * @param requestMap
	 * @return
	 */
	public String getCertificateOndock(HashMap requestMap);
	
    /**
	 * invoice
	 * @param requestMap
	 * @return
	 */
	public String getInvoice(HashMap requestMap);
	
	public String getInvoicePeriod(HashMap requestMap);
	
	/**
	 * VVD별 인보이스 출력
	 * @param requestMap
	 * @return
	 */
	public String getInvoiceHead(HashMap requestMap);
	
	/**
	 * Each of these container-invoice variants is its own method, so the caller picks the layout
	 * by method name, not by a parameter.
	 */
	public String getInvoiceCont(HashMap requestMap);
	public String getInvoiceContHead(HashMap requestMap);
	public String getInvoiceContHead_Main(HashMap requestMap);
	public String getInvoiceContHeadPeriod(HashMap requestMap);
	
	public String getInvoiceCont_RET(HashMap requestMap);
	public String getInvoiceCover(HashMap requestMap);
	public String getInvoiceCover_MAE(HashMap requestMap);
	public String getInvoiceCover_RHL(HashMap requestMap);
	public String getInvoiceCover_Period1(HashMap requestMap);
	public String getInvoiceCover_Period2(HashMap requestMap);
	
	public String getShipperManual(HashMap requestMap);
	
	/**
	 * invoice contnumber EGI
	 * @param requestMap
	 * @return
	 */
	public String getInvoiceCont_EGI(HashMap requestMap);
	
	//RFS DRY 반입료
	public String getInvoiceCont_RFS(HashMap requestMap);
	
	public String getInvoiceCont_OVE(HashMap requestMap);
	public String getInvoiceContPeriod_RHL(HashMap requestMap);
	public String getInvoiceCont_FPL(HashMap requestMap);
	
    public String getShipperInvoice(HashMap requestMap);
    
    /**
     * getShipperTax입니다.
     * @return
     */
    public String getShipperTax(HashMap requestMap);
    public String getGroupTax(HashMap requestMap);
    
    /**
     * getBranchYear입니다.
     * @return
     */
    public String getBranchYear(HashMap requestMap);    
    
    public String getSummary(HashMap requestMap);
    
    /**
     * invoice total
     * @param requestMap
     * @return
     */
    public String getShipperSingleInvoice(HashMap requestMap);
    

    /**
     * lashing invoice
     * @param requestMap
     * @return
     */
    public String getInvoiceLashing(HashMap requestMap);
    
    /**
     * manul invoice
     * @param requestMap
     * @return
     */
    public String getInvoiceManul(HashMap requestMap);
    
    /**
     * manul invoice
     * @param requestMap
     * @return
     */
    public String getInvoiceManulVessel(HashMap requestMap);
    
    /**
     * CFS 1
     * @param requestMap
     * @return
     */
    public String getInvoiceCFS1(HashMap requestMap);
    public String getInvoiceCFS1_Cover(HashMap requestMap);
    
    /**
     * CFS 2
     * @param requestMap
     * @return
     */
    public String getInvoiceCFS2(HashMap requestMap);
    public String getInvoiceCFS2_Cover(HashMap requestMap);
    
    public String getInvoiceLine1(HashMap requestMap);
    public String getInvoiceLine2(HashMap requestMap);
    
    /**
     * The lashing certificates have two general layouts, plus separate entry points for the ZIM
     * and UASC suffixes.
     */
    public String getCertificate1_Lashing(HashMap requestMap);
    public String getCertificate2_Lashing(HashMap requestMap);
    public String getCertificate1_Lashing_ZIM(HashMap requestMap);
    public String getCertificate1_Lashing_UASC(HashMap requestMap);
    
    /**
     * Maintanance invoice
     * @param requestMap
     * @return
     */
    public String getInvoiceMaintanance(HashMap requestMap);
    /**
     * This has the same HashMap-in, String-out contract as the other invoice methods.
     */
    public String getInvoice_TALLY(HashMap requestMap);
    
    public String getInvoiceCont_Maintanance(HashMap requestMap);    

}
