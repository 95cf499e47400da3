/*
 * Declares no equals or hashCode, so two keys match only when they are the same instance.
 */
package com.evratia.tos.yard.ruleconfig;

import java.io.Serializable;

/**
 * Key of one RuleMember, taken by RuleConfigManager; no caller reads a member of it.
 */
public class RuleMemberId implements Serializable
{
	private static final long serialVersionUID = 1L;
}
