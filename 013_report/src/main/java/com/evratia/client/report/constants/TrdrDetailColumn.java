/*
 * Pairs zero-based column indexes with header labels: each CMN_ constant matches the label
 * constant of the same suffix, from Operator at 0 to Weight at 6.
 */
package com.evratia.client.report.constants;

public class TrdrDetailColumn {

	public static final int CMN_OPERATOR = 0;
	public static final int CMN_POL = 1;
	public static final int CMN_POD = 2;
	public static final int CMN_CONTAINER_NO = 3;
	public static final int CMN_TPSZ = 4;
	public static final int CMN_POSITION = 5;
	public static final int CMN_WEIGHT = 6;

	public static final String OPERATOR = "Operator";
	public static final String POL = "POL";
	public static final String POD = "POD";
	public static final String CONTAINER_NO = "Container No";
	public static final String TPSZ = "TP/SZ";
	public static final String POSITION = "Position";
	public static final String WEIGHT = "Weight";
}
