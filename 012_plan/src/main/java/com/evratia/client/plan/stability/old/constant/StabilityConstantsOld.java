/*
 * Shared string constants for the tank data file: its folder, the line, column and item
 * separators, and single-letter visibility codes.
 */
package com.evratia.client.plan.stability.old.constant;

public class StabilityConstantsOld {

	public static final String FileTankPath = "C:/OASIS/Common/TankData";

	public static final String TankDataLineSperator = System.getProperty("line.separator");
	public static final String TankWDataColSperator = "^";
	/**
	 * This is the regex form of the column separator, because a bare ^ is a regex anchor; the
	 * plain ^ above is the form that is written out.
	 */
	public static final String TankDataColSperator = "\\^";

	public static final String TankWDataItemSperator = "+";
	/**
	 * This regex matches a literal + followed by the platform line separator.
	 */
	public static final String TankDataItemSperator = "[+]" + TankDataLineSperator;

	// Visibility Code
	public static final String VISIBILITY_TYPE_ALL = "A";
	public static final String VISIBILITY_TYPE_IMO = "I";
	public static final String VISIBILITY_TYPE_SUEZ = "S";
	public static final String VISIBILITY_TYPE_PANAMA = "P";
}
