/*
 * Holds program-wide string constants: the Y and N flag values and one fixed string for each
 * CLASS_ name, plus SEG_GROUPS. The fields are public static but not final, so any code can
 * reassign them at runtime, and every reader then sees the new value.
 */
package com.evratia.client.imdg.preference;

/**
 * Class holding application specific constants
 */
public class ImdgConstants {
	/**
	 * YES is the default that ImdgPreferenceInitializer stores for the segregation-check
	 * preference.
	 */
	public static String YES = "Y"; //$NON-NLS-1$
	public static String NO = "N"; //$NON-NLS-1$

	/**
	 * Each CLASS_ string here is 20 characters long, made of digits, '*' and 'X'. Some classes
	 * share identical strings, e.g. CLASS_11, CLASS_12 and CLASS_15.
	 */
	public static String CLASS_11 = "******4224444442424X"; //$NON-NLS-1$
	public static String CLASS_12 = "******4224444442424X"; //$NON-NLS-1$
	public static String CLASS_15 = "******4224444442424X"; //$NON-NLS-1$
	public static String CLASS_13 = "******4224334442422X"; //$NON-NLS-1$
	public static String CLASS_16 = "******4224334442422X"; //$NON-NLS-1$
	public static String CLASS_14 = "******211222222X422X"; //$NON-NLS-1$
	public static String CLASS_21 = "444442XXX212222X421X"; //$NON-NLS-1$
	public static String CLASS_22 = "222221XXX1X1XX1X21XX"; //$NON-NLS-1$
	public static String CLASS_23 = "222221XXX2X2XX2X21XX"; //$NON-NLS-1$
	public static String CLASS_3 = "444442212XX2222X32XX"; //$NON-NLS-1$
	public static String CLASS_41 = "4443321XXXX1X12X321X"; //$NON-NLS-1$
	public static String CLASS_42 = "44433221221X1221321X"; //$NON-NLS-1$
	public static String CLASS_43 = "4444422XX2X1X22X221X"; //$NON-NLS-1$
	public static String CLASS_51 = "4444422XX2122X21312X"; //$NON-NLS-1$
	public static String CLASS_52 = "44444221222222X1322X"; //$NON-NLS-1$
	public static String CLASS_61 = "22222XXXXXX1X11X1XXX"; //$NON-NLS-1$
	public static String CLASS_62 = "4444444223332331X33X"; //$NON-NLS-1$
	public static String CLASS_7 = "222222211222212X3X2X"; //$NON-NLS-1$
	public static String CLASS_8 = "4442221XXX11122X32XX"; //$NON-NLS-1$	
	public static String CLASS_9 = "XXXXXXXXXXXXXXXXXXXX"; //$NON-NLS-1$
	public static String SEG_GROUPS = "XXXXXXXXXXXXXXXXXX"; //$NON-NLS-1$
}
