/*
 * Contract for yard allocation strategy: a query, insert and update on
 * YardAllocationStrategyDomain records, plus a query and an update of special cargo plan locations
 * through SpecialCargoPlanDomain. No insert is declared for special plan locations.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.SpecialCargoPlanDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;

import java.util.ArrayList;

public interface YardAllocationStrategyService {
	public ArrayList<YardAllocationStrategyDomain> getAllocationStrategy(YardAllocationStrategyDomain yardAllocationStrategyDomain);
	
	public void insertAllocationStrategy(YardAllocationStrategyDomain yardAllocationStrategyDomain);
	
	public void updateAllocationStrategy(YardAllocationStrategyDomain yardAllocationStrategyDomain);
	
	public ArrayList<SpecialCargoPlanDomain> getSpecialPlanLocation(SpecialCargoPlanDomain specialCargoPlanDomain);
	
	public void updateSpecialPlanLocation(SpecialCargoPlanDomain specialCargoPlanDomain);
}
