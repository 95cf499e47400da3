/*
 * Declares the yard job order summary reads (by block, by bay, as a String-keyed map, allocation
 * lists and block counts) plus one job order update.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.domain.tlc.YardJobOrderSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * YardJobOrderSummary Service Interface
 * 
 */
public interface YardJobOrderSummaryService {
  
	ArrayList getListYardJobOrderSummaryBlock(YardJobOrderSummaryDomain yardJobOrderSummaryDomain);
							  
	ArrayList getListYardJobOrderSummaryBay(YardJobOrderSummaryDomain yardJobOrderSummaryDomain);

	HashMap<String, YardJobOrderSummaryDomain> getListYardJobOrderSummaryMap(YardJobOrderSummaryDomain yardJobOrderSummaryDomain);
	
	ArrayList getAllocationList(String yardBlock);
	
	/**
	 * No throws clause is declared here, yet the implementation's DataAccessException still passes
	 * through because it is unchecked.
	 */
	void updateJobOrderList (String equipment, String job_order_cont_no,
			 String job_order_point,   String job_order_seq_no, String job_order_job_type);
	
	ArrayList getAllocationListEq(String eq, String strContNo, String strPoint, String strSeqNo);
	
	ArrayList getBlockCount(String location);
}
