/*
 * Pairs zero-based column indexes with header labels, from CMN_VSL 0 with "Vsl." to CMN_REGION 6
 * with "Region"; CMN_CALL pairs with CALLING.
 */
package com.evratia.client.report.constants;

public class TrdrListConstants {

	public static final int CMN_VSL = 0;
	public static final int CMN_VOYAGE = 1;
	public static final int CMN_DIR = 2;
	public static final int CMN_PORT = 3;
	public static final int CMN_CALL = 4;
	public static final int CMN_LANE = 5;
	public static final int CMN_REGION = 6;

	public static final String VSL = "Vsl.";
	public static final String VOYAGE = "Voy.";
	public static final String DIR = "Dir.";
	public static final String PORT = "Port";
	public static final String CALLING = "C/I";
	public static final String LANE = "Lane";
	public static final String REGION = "Region";
}
