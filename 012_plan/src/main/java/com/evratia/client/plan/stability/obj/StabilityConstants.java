package com.evratia.client.plan.stability.obj;

public class StabilityConstants {
	//////////////////////////////////////////////////////TANK INFO
	public static final String FileTankPath = "C:/OASIS/Common/TankData";
	/**
	 * Taken from the running platform, so files written on one OS may not split with this
	 * separator on another.
	 */
	public static final String TankDataLineSperator = System.getProperty("line.separator");
	public static final String TankWDataColSperator = "^";
	/**
	 * The caret is a regex anchor, so it is escaped with a backslash for use as a literal split
	 * pattern.
	 */
	public static final String TankDataColSperator = "\\"+TankWDataColSperator;
	public static final String TankWDataItemSperator = "+";
	/**
	 * A regex matching a literal plus inside a character class, followed by the line separator.
	 */
	public static final String TankDataItemSperator = "["+TankWDataItemSperator+"]"+TankDataLineSperator;
	
	/**
	 * VisibilityType 정의. (A=ALL, I=IMO, S=Suez,P=Panama)
	 */
	public static final String VISIBILITY_TYPE_ALL = "A";
	public static final String VISIBILITY_TYPE_IMO = "I";
	public static final String VISIBILITY_TYPE_PANAMA = "P";
	public static final String VISIBILITY_TYPE_SUEZ = "S";
}
