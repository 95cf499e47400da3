package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardAllocationStrategyDao;
import com.evratia.rmi.domain.yard.SpecialCargoPlanDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;

import java.util.ArrayList;

/**
 * Backs two tabs: tab 1 reads and writes allocation strategies, tab 2 reads and updates special
 * cargo plan locations. Every call goes straight to YardAllocationStrategyDao without a
 * transaction.
 */
public class YardAllocationStrategyImpl implements YardAllocationStrategyService {
	
	private YardAllocationStrategyDao yardAllocationStrategyDao;

	/**
	 * @param yardAllocationStrategyDao
	 */
	public void setYardAllocationStrategyDao(YardAllocationStrategyDao yardAllocationStrategyDao) {
		this.yardAllocationStrategyDao = yardAllocationStrategyDao;
	}
	
	/**
	 * Retrieves information list of YardStrategy-Tab1
	 * 
	 * @param yardAllocationStrategyDomain
	 * @return ArrayList<YardAllocationStrategyDomain>
	 */
	public ArrayList<YardAllocationStrategyDomain> getAllocationStrategy(YardAllocationStrategyDomain yardAllocationStrategyDomain) {
		return yardAllocationStrategyDao.getAllocationStrategy(yardAllocationStrategyDomain);
	}

	/**
	 * Insert information list of YardStrategy-Tab1
	 * 
	 * @param yardAllocationStrategyDomain
	 */
	public void insertAllocationStrategy(YardAllocationStrategyDomain yardAllocationStrategyDomain) {
		yardAllocationStrategyDao.insertAllocationStrategy(yardAllocationStrategyDomain);
	}
	
	/**
	 * Update information list of YardStrategy-Tab1
	 * 
	 * @param yardAllocationStrategyDomain
	 */
	public void updateAllocationStrategy(YardAllocationStrategyDomain yardAllocationStrategyDomain) {
		yardAllocationStrategyDao.updateAllocationStrategy(yardAllocationStrategyDomain);
	}
	
	/**
	 * Retrieves information list of YardStrategy-Tab2
	 * 
	 * @param specialCargoPlanDomain
	 * @return ArrayList<SpecialCargoPlanDomain>
	 */
	public ArrayList<SpecialCargoPlanDomain> getSpecialPlanLocation(SpecialCargoPlanDomain specialCargoPlanDomain) {
		// Tab 2 has no insert; plan locations can only be read and updated.
		return yardAllocationStrategyDao.getSpecialPlanLocation(specialCargoPlanDomain);
	}
	
	/**
	 * Update information list of YardStrategy-Tab2
	 * 
	 * @param specialCargoPlanDomain
	 */
	public void updateSpecialPlanLocation(SpecialCargoPlanDomain specialCargoPlanDomain) {
		yardAllocationStrategyDao.updateSpecialPlanLocation(specialCargoPlanDomain);
	}
}
