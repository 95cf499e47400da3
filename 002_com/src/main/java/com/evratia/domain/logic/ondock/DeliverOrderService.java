/*
 * Declares the delivery order operations that DeliverOrderImpl provides: lookups, single-record
 * insert, update and delete over HashMap arguments, batch writes of container rows, and bill
 * number listing and saving for EDI sending.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface DeliverOrderService {

	public ArrayList getListDeliverOrder(HashMap arg);
	
	public ArrayList getSubListDOcontainer(HashMap arg);
	
	/**
	 * Implementations report a duplicate DO number through the returned result rather than an
	 * exception; other failures are thrown.
	 */
	public ResultDataDomain insertDeliverOrder(HashMap arg) throws Exception;
	
	public String getDoNo(HashMap arg);	
	
	public void updateDeliverOrder(HashMap arg);
	
	public void delDeliverOrder(HashMap arg);
	
	public void insertCoreorCont(ArrayList<HashMap> acList) throws Exception;
	
	public void updateCoreorCont(ArrayList<HashMap> acList);
	
	public void delCoreorCont(HashMap arg);
	
	//SEND EDI Bill No. 조회
	public ArrayList getListBillNo(HashMap arg);
	
	//SEND EDI Bill No. 조회    
	public String getMRNCode(String bill);
	
	//SEND EDI Bill No. 저장
	public void saveBillNo(ArrayList<HashMap> acList) throws Exception;	
}
