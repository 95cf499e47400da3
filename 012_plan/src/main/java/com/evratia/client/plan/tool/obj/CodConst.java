/*
 * Defines thirteen int constants numbered 0 to 12 and thirteen header strings. Each string shares
 * its name, minus the CMN_ prefix, with one index, except CMN_CGO, which pairs with CARGO. Both
 * sets are listed in the same order.
 */
package com.evratia.client.plan.tool.obj;

public class CodConst {
	/**
	 * The numbers run from 0 to 12 without gaps, so inserting a new one means renumbering every
	 * constant after it.
	 */
	public static final int CMN_POSITON = 0; 
	public static final int CMN_CNTR = 1;
	public static final int CMN_POL = 2;
	public static final int CMN_POD = 3;
	public static final int CMN_SZTP = 4;
	public static final int CMN_OPR = 5;
	public static final int CMN_CGO = 6;
	public static final int CMN_IMDG = 7;
	public static final int CMN_WEIGHT = 8;
	public static final int CMN_WGROUP = 9;
	public static final int CMN_PRE_POD = 10;
	public static final int CMN_REASON = 11;
	public static final int CMN_RESP = 12;
	
	/**
	 * The text of each string is what is shown. The name only links it to the index with the same
	 * name.
	 */
	public static final String POSITON = "Position"; 
	public static final String CNTR = "Container No";
	public static final String POL = "POL";
	public static final String POD = "POD";
	public static final String SZTP = "SzTp";
	public static final String OPR = "Operator";
	public static final String CARGO = "Cargo";
	public static final String IMDG = "IMDG";
	public static final String WEIGHT = "Wgt";
	public static final String WGROUP = "WG";
	public static final String PRE_POD = "Pre POD";
	public static final String REASON = "COD Rsn";
	public static final String RESP = "COD(S)RESP";
	
}
