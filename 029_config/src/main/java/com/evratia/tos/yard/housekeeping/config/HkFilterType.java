/*
 * The kinds an HkFilter can have: CNTR or SLOT.
 */
package com.evratia.tos.yard.housekeeping.config;

public enum HkFilterType {
	CNTR,
	SLOT
}
