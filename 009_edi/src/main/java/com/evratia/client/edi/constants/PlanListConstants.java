/*
 * Pairs column indexes 0 to 5 with header labels in the same order, e.g. CMN_PORT 3 matches
 * "Port", so index and label stay aligned.
 */
package com.evratia.client.edi.constants;

public class PlanListConstants {

	/**
	 * Changing an index here must keep it in step with the label list below.
	 */
	public static final int CMN_VSL = 0;        // vessel index
	public static final int CMN_VOYAGE = 1;     // voyage index
	public static final int CMN_DIR = 2;        //direction index
	public static final int CMN_PORT = 3;       //port index
	public static final int CMN_TYPE = 4;
	public static final int CMN_Lane = 5;
	
	// column names
	public static final String VSL = "Vessel";
	public static final String VOYAGE = "Voyage";
	public static final String DIR = "Direction";
	public static final String PORT = "Port";
	public static final String TYPE = "Type";
	public static final String LANE = "Lane";

}
