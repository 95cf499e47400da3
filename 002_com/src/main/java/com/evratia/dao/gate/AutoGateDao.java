package com.evratia.dao.gate;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.PreAdviceDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gate-lane data access; AutoGateDaoImpl runs each method as one iBATIS statement.
 */
public interface AutoGateDao {

	public ArrayList getPreAdviceSummary(String etgPreRegono) ;

	public ArrayList<PreAdviceDomain> getPreAdvice(String etgPreRegono);
	
	/**
	 * The map goes to the statement as is and also carries the result back under resultOutParam.
	 */
	public String doTruckInForInBound(HashMap paramMap);
	
	
	public String doTruckInForOutBound(HashMap paramMap);
	
	/**
	 * 
     * Truck Out
     * 
	 * @param contNo
	 * @return
	 */
	public String doTruckOut(String contNo, String outTime, String laneId, String userId, String process);
	
	public ArrayList<YardInContainerDomain> selectTruckOutList(String regoNo) ;
	/**
	 * 
     * regoNo 얻어 오기 by barcodeNo
     * 
	 * @param barcode
	 * @return
	 */
	public String getRegoNoByBarcode(String barcode) ;
	
	
	/**
	 * 
     * barcode 얻어 오기 by regoNo
     * 
	 * @param regoNo
	 * @return
	 */
	public String getBarcodeByRegoNo(String regoNo) ;
	
	public boolean isRegoRegisted(String regoNo) ;
	
	
	public ArrayList getLoginInfo(String userId) ;

}
