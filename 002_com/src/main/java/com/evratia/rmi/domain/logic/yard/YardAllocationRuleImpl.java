package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardAllocationRuleDao;
import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;

import java.util.ArrayList;

/**
 * Passes allocation rule reads and writes to YardAllocationRuleDao. There is no delete, and no
 * transaction is opened here.
 */
public class YardAllocationRuleImpl implements YardAllocationRuleService {
	private YardAllocationRuleDao yardAllocationRuleDao;

	/**
	 * @param yardAllocationRuleDao
	 */
	public void setYardAllocationRuleDao(YardAllocationRuleDao yardAllocationRuleDao) {
		this.yardAllocationRuleDao = yardAllocationRuleDao;
	}
	
	/**
	 * Retrieves information list of Allocation Rule.
	 * 
	 * @param yardAllocationRuleDomain
	 * @return ArrayList<YardAllocationRuleDomain>
	 */
	public ArrayList<YardAllocationRuleDomain> getCypAllocRule(YardAllocationRuleDomain yardAllocationRuleDomain) {
		return yardAllocationRuleDao.getCypAllocRule(yardAllocationRuleDomain);
	}
	
	/**
	 * Insert information list of Allocation Rule.
	 * 
	 * @param yardAllocationRuleDomain
	 * @return void
	 */
	public void insertCypAllocRule(YardAllocationRuleDomain yardAllocationRuleDomain) {
		// Insert and update take the same domain type; nothing here checks whether the rule
		// already exists.
		yardAllocationRuleDao.insertCypAllocRule(yardAllocationRuleDomain);
	}
	
	/**
	 * Update information list of Allocation Rule.
	 * 
	 * @param yardAllocationRuleDomain
	 * @return void
	 */	
	public void updateCypAllocRule(YardAllocationRuleDomain yardAllocationRuleDomain) {
		yardAllocationRuleDao.updateCypAllocRule(yardAllocationRuleDomain);
	}
}
