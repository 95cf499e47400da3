/*
 * Declares create, update, remove and lookup operations for three record kinds: category-to-group
 * links keyed by a BigInteger category id, rule groups keyed by a long group id, and rule members
 * keyed by a RuleMemberId. Links and members both carry a group id and each has a by-group
 * listing, which is how they hang off a group. As an interface it fixes no behaviour for unknown
 * ids or null arguments.
 */
package com.evratia.tos.yard.ruleconfig;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

public interface RuleConfigManager
{

	public void createRuleCateLink(RuleCateLink ruleCateLink);
	
	public void updateRuleCateLink(RuleCateLink ruleCateLink); 
	
	public void updateRuleCateLinks(Collection<RuleCateLink> ruleCateLinks); 
	
	public void removeRuleCateLink(BigInteger categoryId);
	
	public RuleCateLink getRuleCateLink(BigInteger categoryId);
	
	public List<RuleCateLink> getAllRuleCateLinks();
	
	public List<RuleCateLink> getRuleCateLinksByGroup(long groupId);
	
	/**
	 * Unlike the other create methods, this one hands a RuleGroup back to the caller.
	 */
	public RuleGroup createRuleGroup(RuleGroup ruleGroup);
	
	public void updateRuleGroup(RuleGroup ruleGroup); 

	/**
	 * Overload of updateRuleGroup that takes a collection, named in the singular unlike
	 * updateRuleCateLinks.
	 */
	public void updateRuleGroup(Collection<RuleGroup> ruleGroups); 
	
	public void removeRuleGroup(long groupId);
	
	public RuleGroup getRuleGroup(long groupId);
	
	public List<RuleGroup> getAllRuleGroups();
	
	public void createRuleMember(RuleMember ruleMember);
	
	public void createRuleMembers(Collection<RuleMember> ruleMembers);
	
	public void updateRuleMember(RuleMember ruleMember);
	
	public void removeRuleMembersByGroup(long groupId);
	
	public void removeRuleMember(RuleMemberId ruleMemberId);
	
	public RuleMember getRuleMember(RuleMemberId ruleMemberId);
	
	public List<RuleMember> getAllRuleMembers();
	
	public List<RuleMember> getRuleMembersByGroup(long groupId);
	
	public void activeRuleMember(RuleMemberId ruleMemberId);
	
	public void deactiveRuleMember(RuleMemberId ruleMemberId);
	
	/**
	 * Takes a group and a link together in one call and returns a RuleGroup, as createRuleGroup
	 * does.
	 */
	public RuleGroup createRuleGroupAndRuleCateLink(RuleGroup ruleGroup, RuleCateLink ruleCateLink);
}
