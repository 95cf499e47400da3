/*
 * Static fields that hold visibility inputs and results shared across the program. They carry no
 * logic, and the values stay zero or null until other code assigns them.
 */
package com.evratia.client.plan.stability.obj;

public class Visibility {
	public static double ViewDistance;
	public static double ViewHeight;
	public static double FPFE;
	public static double CPHEIGHT;
	
	
	public static double IMOREQ;
	public static double SUEZREQ;
	public static double PANAMAREQ;
	public static String TYPE;
	
	public static double AftDraft;
	public static double ForeDraft;
	public static int MaxBayIdx;
	public static int MaxBayTierIdx;
	
	
	
	public static double MaxVisibility;
	
	
	
}
