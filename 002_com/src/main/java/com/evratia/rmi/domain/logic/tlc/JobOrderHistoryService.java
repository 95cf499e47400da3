/*
 * Declares a history lookup, a system time lookup, and a get/set pair for a cached history list.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.domain.tlc.YardOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 작업이력관리를 위한 Service interface
 */

public interface JobOrderHistoryService {

	/**
	 * job order history list를 반환한다
	 * 
	 * @return
	 */
	public ArrayList<YardOrderDomain> getListJobOrderHistory();

	/**
	 * Takes an untyped argument map and returns string pairs; the implementation passes both
	 * through to the DAO.
	 */
	public HashMap<String, String> getOpusSystemTime(HashMap arg);
	
	public void setChachedJobOrderHistory(ArrayList<YardOrderDomain> chachedJobOrderHistory);
	
	public ArrayList<YardOrderDomain> getChachedJobOrderHistory();	
}
