/*
 * Holds no fields, so instances compare only by identity.
 */
package com.evratia.tos.yard.ruleconfig;

import java.io.Serializable;

/**
 * A yard rule group, as RuleConfigManager passes it; no caller reads a member of it.
 */
public class RuleGroup implements Serializable
{
	private static final long serialVersionUID = 1L;
}
