/*
 * Holds the column indexes 0 to 11 that the schedule label provider and sorter switch on, plus
 * display strings for schedule columns. The strings are public static and not final, so each
 * setter replaces the value for every later reader in the same class loader, and none of the
 * setters checks for null.
 */
package com.evratia.client.common.schedule;

public class ScheduleConst {

	/**
	 * Column positions start at 0 and must match the order of the table's columns, since
	 * getColumnText and getSortValue pick fields by these numbers.
	 */
	public static final int CMN_VSL 	= 0;
	public static final int CMN_VOYAGE 	= 1;
	public static final int CMN_EW 		= 2;
	public static final int CMN_PORT 	= 3;
	public static final int CMN_CI 		= 4;
	public static final int CMN_LANE 	= 5;
	public static final int CMN_TYPE 	= 6;
	public static final int CMN_LOCK 	= 7;
	public static final int CMN_USED_DATE = 8;
	public static final int CMN_ETA 	= 9;
	public static final int CMN_ETD 	= 10;
	public static final int CMN_WARFE 	= 11;

	public static String VSL 	= "Vessel";
	public static String VOYAGE 	= "Voyage";
	public static String EW 		= "E/W";
	public static String PORT 	= "Port";
	public static String LANE 	= "Lane";
	public static String CI 		= "C/I";
	public static String TYPE 	= "Type";
	public static String USED_DATE	= "Used date";
	public static String ETA = "ETA";
	public static String ETD = "ETD";
	public static String USER = "User";
	public static String BFNo = "CBF No.";
	public static String WARFE = "Wharf";
	/**
	 * RMK has no setter, so it changes only by direct assignment.
	 */
	public static String RMK = "Remark";

	public static void setVSL(String vsl){

		VSL = vsl;
	}

	public static void setVOYAGE(String voyage){

		VOYAGE = voyage;
	}

	public static void setEW(String ew){

		EW = ew;
	}

	public static void setPORT(String port){

		PORT = port;
	}

	public static void setLANE(String lane){

		LANE = lane;
	}

	public static void setCI(String ci){

		CI = ci;
	}

	public static void setTYPE(String type){

		TYPE = type;
	}

	public static void setUSED_DATE(String used_date){

		USED_DATE = used_date;
	}
	public static void setETA(String eta){

		ETA = eta;
	}
	public static void setETD(String etd){

		ETD = etd;
	}
	public static void setUSER(String user){
		USER = user;
	}
	public static void setBFNo(String bfno){
		BFNo = bfno;
	}
	public static void setWARFE(String warfe){
		WARFE = warfe;
	}

}
