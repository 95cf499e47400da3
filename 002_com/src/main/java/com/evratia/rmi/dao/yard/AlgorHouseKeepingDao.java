/*
 * Declares the lookups a house-keeping planner reads: stacking policy, penalty factors, bay and
 * row data, and summaries and container lists for load plans, blocks and deliveries. No method
 * declares a checked exception, so the unchecked DataAccessException from the implementation
 * passes straight through to callers.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.AlgorHouseKeepingBayDomain;
import com.evratia.rmi.domain.yard.AlgorHouseKeepingContDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface AlgorHouseKeepingDao {
	
	public ArrayList<HashMap<String,String>> getStackingMixedPolicy(String bayRowType) ;
	
	public HashMap<String,String> getPenaltyFactor(String terminalCode) ;
	
	public AlgorHouseKeepingBayDomain getStackingBayInfo(String blockCode, int bayNo) ;
	
	/**
	 * The array lets one call cover several outVvds values at once.
	 */
	public ArrayList<HashMap<String,String>> getLoadPlanBaHouseSummary(String[] outVvds) ;
	
	public ArrayList<HashMap<String,String>> getBlockHouseSummary(String blockCode) ;
	
	public ArrayList<HashMap<String,String>> getDeliveryHouseSummary() ;
	
	public ArrayList<AlgorHouseKeepingContDomain>	getHousePlanContainer(String[] outVvd, String blockCode, String cOddBay, String cEvenBay) ;
	
	public ArrayList<AlgorHouseKeepingContDomain>	getHouseBlockContainer(String blockCode, String cOddBay, String cEvenBay) ;
	
	public ArrayList<AlgorHouseKeepingContDomain>	getHouseDeliveryContainer(String blockCode, String cOddBay, String cEvenBay) ;
	
	public HashMap<String,String> getBlockBayRowInfo(String blockCode, int bayNo) ;
}
