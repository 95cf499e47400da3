/*
 * Contract for CYP_STACK_RULE maintenance: two queries plus insert, update and delete, each taking
 * one StackRuleDomain as a filter or a record.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.StackRuleDomain;

import java.util.ArrayList;

public interface StackRuleService {
	public ArrayList<StackRuleDomain> getListCypStackRule(StackRuleDomain stackRuleDomain);
	
	public ArrayList<StackRuleDomain> getCypStackRule(StackRuleDomain stackRuleDomain);
	
	public void insertCypStackRule(StackRuleDomain stackRuleDomain);
	
	public void updateCypStackRule(StackRuleDomain stackRuleDomain);
	
	public void deleteCypStackRule(StackRuleDomain stackRuleDomain);
}
