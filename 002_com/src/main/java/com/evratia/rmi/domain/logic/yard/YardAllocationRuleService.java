/*
 * Contract for allocation rules: one query plus insert and update, each taking a
 * YardAllocationRuleDomain; no delete is declared.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;

import java.util.ArrayList;

public interface YardAllocationRuleService {
	public ArrayList<YardAllocationRuleDomain> getCypAllocRule(YardAllocationRuleDomain yardAllocationRuleDomain);
	
	public void insertCypAllocRule(YardAllocationRuleDomain yardAllocationRuleDomain);
	
	public void updateCypAllocRule(YardAllocationRuleDomain yardAllocationRuleDomain);
}
