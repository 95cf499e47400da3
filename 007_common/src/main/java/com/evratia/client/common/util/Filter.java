/*
 * A condition's code is its index in CONDITIONS, so inserting or reordering entries changes what
 * every stored code means.
 */
package com.evratia.client.common.util;

/**
 * Conditions of the container filters, in the order of their codes (0 to 8).
 */
public class Filter {

	public static final String[] CONDITIONS = { "=", "!=", ">", "<", ">=", "<=", "Contains", "Starts with", "Ends with" };
}
