/*
 * Shared string codes for holds, kept in one interface so any class implementing it can use them
 * unqualified; every field here is implicitly public, static and final.
 */
package com.evratia.util;

public interface OndockConstants {
	public final static String HOLD_AL = "AL";
	public final static String HOLD_BK = "BK";
	public final static String HOLD_EU = "EU";
	public final static String HOLD_FS = "FS";
	public final static String HOLD_HB = "HB";
	public final static String HOLD_HG = "HG";
	public final static String HOLD_HV = "HV";
	public final static String HOLD_OH = "OH";
	public final static String HOLD_PF = "PF";
	public final static String HOLD_PW = "PW";
	public final static String HOLD_R1 = "R1";
	public final static String HOLD_R2 = "R2";
	
	/**
	 * Three-letter codes, grouped apart from the two-letter codes above.
	 */
	public final static String HOLD_NEW = "NEW";
	public final static String HOLD_OLD = "OLD";
	public final static String HOLD_OWN = "OWN";
	public final static String HOLD_LEA = "LEA";
    public final static String HOLD_SPR = "SPR";
	public final static String HOLD_STR = "STR";

}
