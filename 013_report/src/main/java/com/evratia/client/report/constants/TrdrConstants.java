/*
 * Groups public static string codes and labels for operators, cargo and mishandling statuses, file
 * extensions, regions and shifts.
 */
package com.evratia.client.report.constants;


@SuppressWarnings("unchecked")
public class TrdrConstants {
	
	public static String OPERATOR = "OPERATOR";

	public static String POD = "POD";
	
	public static String STATUS_DISCHARGING = "DS";
	public static String STATUS_LOADING = "LS";
	public static String STATUS_MISHANDLE = "MI";
	public static String CARGO_TEMPORARY = "TM";
	
	public static String TDR_EXTENTION = "tdr";
	public static String RDR_EXTENTION = "rdr";
	
	public static String CONDITION_ALL = "All";

	/**
	 * Each region index string shares its suffix with a region name below, for example
	 * REGION_EUROPE_INDEX "2" beside REGION_EUROPE "Europe".
	 */
	public static String REGION_ASIS_INDEX = "1";
	
	public static String REGION_EUROPE_INDEX = "2";
	
	public static String REGION_AMERICA_INDEX = "3";
	
	
	public static String REGION_ASIS = "Asia";
	
	public static String REGION_EUROPE = "Europe";
	
	public static String REGION_AMERICA = "America";
	
	public static String SHIFT_1TIME = "B";
	
	public static String SHIFT_2TIME = "Q";
	
	public static String DELV_TEMPORARY = "T";
	
	public static String MISHANLE_SHORT_DIS = "SD";
	public static String MISHANLE_OVER_DIS = "OD";
	public static String MISHANLE_SHORT_LOAD = "SL";
	public static String MISHANLE_OVER_LOAD = "OL";
	
	/**
	 * Both arrays list five entries in matching order, "E" beside "EAST Bound" at index 0; an edit
	 * to one needs the same edit to the other to keep them aligned.
	 */
	public static String[] BOUND_CODE = {"E", "W", "N", "S", "A"};
	
	public static String[] BOUND_NAME = {"EAST Bound", "WEST Bound", "North Bound", "South Bound", "ALL Bound"};

}
