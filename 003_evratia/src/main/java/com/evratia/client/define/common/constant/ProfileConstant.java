/*
 * Groups the short string codes, integer ids and lookup tables that the vessel profile client
 * shares: slot and size codes, classification society ids, lashing types, cell-move directions,
 * menu ids, server and transfer kinds, and configuration key names. The only state here is the
 * three tank arrays, which are public and not final; ResourceColor.getTankColor and
 * ResourceImage.getCargoImage read values from this class. Codes are unique only within their own
 * group. For example, "B" is both TYPE_BOTH and SLOT_RF_L, and "U" is both SLOT_U and
 * SERVER_TYPE_USTTI, so compare a value only against the constants of the group it came from.
 */
package com.evratia.client.define.common.constant;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public class ProfileConstant {

	public static final String PROFILE_HEADER = "Examplecorp VESSEL PROFILE FILE FORMAT";

	public static final String TYPE_BOTH = "B";
	public static final String TYPE_UNMIXED = "X";

	public static final String TYPE_20 = "20";
	public static final String TYPE_40 = "40";

	public static final String SLOT_V = "V";
	public static final String SLOT_U = "U";
	public static final String SLOT_RF = "R";
	public static final String SLOT_L = "L";
	public static final String SLOT_RF_L = "B";
	public static final String SLOT_N = "N";

	/**
	 * A second code set for slot kinds, paired by name with the letter codes above.
	 * ResourceImage.getCargoImage gives the reefer cargo icon to "3" (SLOT_RF_CVP) and "6"
	 * (SLOT_RF_L_CVP).
	 */
	public static final String SLOT_U_CVP = "0";
	public static final String SLOT_RF_CVP = "3";
	public static final String SLOT_L_CVP = "4";
	public static final String SLOT_RF_L_CVP = "6";
	public static final String SLOT_N_CVP = "1";

	public static final String[] SHIP_TYPE = new String[] { "CNTR", "BULK",
			"TANK", "BARGE" };

	/**
	 * Twelve entries; CLASS_GL and CLASS_KR below hold the same text as two of them, so an equals
	 * comparison against either one gives the same answer.
	 */
	public static final String[] CLASS_ID = new String[] { "ABS", "BV", "CCS",
			"DNV", "GL", "KR", "LR", "NK", "RINA", "RS", "CRS", "IRS" };

	public static final String CLASS_GL = "GL";
	public static final String CLASS_KR = "KR";
	
	public static final int DB_TYPE_CVP = 0;
	public static final int DB_TYPE_FDB = 1;
	
	public static final String LASHING_TYPE_1 = "1";
	public static final String LASHING_TYPE_2 = "2";
	public static final String LASHING_TYPE_3 = "3";
	public static final String LASHING_TYPE_4 = "4";
	public static final String LASHING_TYPE_5 = "5";
	public static final String LASHING_TYPE_6 = "6";
	public static final String LASHING_TYPE_7 = "7";
	public static final String LASHING_TYPE_8 = "8";
	
	/**
	 * Directions 0 to 3, with the two _ALL variants numbered after the single-step ones.
	 */
	public static final int CELL_MOVE_LEFT  = 0;
	public static final int CELL_MOVE_RIGHT = 1;
	public static final int CELL_MOVE_LEFT_ALL  = 2;
	public static final int CELL_MOVE_RIGHT_ALL = 3;
	
	public static final String DKHD_DECK_USTTI = "0049D";
	public static final String DKHD_HOLD_USTTI = "0049H";
	
	public static final int SIGN_PLUS = 0;
	public static final int SIGN_MINUS = 1;
	
    /**
     * The three tank arrays are parallel and each is eight long: index j of TANK_KIND_ID is the
     * kind named TANK_KIND_NAME[j] and drawn in TANK_KIND_COLOR[j]. Ids 1 and 2 share both the
     * name and blue. getTankColor searches TANK_KIND_ID and takes the color at the same index, so
     * changing one array without the others breaks the pairing.
     */
    public static String[] TANK_KIND_NAME = new String[] {"Ballast","Ballast","Fresh Warter", "Fuel Oil","Diesel Oil","Lubricating Oil","Miscellaneous","Other"};
    public static int[] TANK_KIND_ID = new int[] {1,2,3,4,5,6,7,8};
    public static Color[] TANK_KIND_COLOR = new Color[] {ColorConstants.blue, ColorConstants.blue,ColorConstants.lightBlue, ColorConstants.red,ColorConstants.orange,ColorConstants.green,ColorConstants.darkGreen,ColorConstants.darkGray};
        
    public static final int HISTORY_COUNT = 10;
    
	/**
	 * Menu ids run from 0 to 26 with no gap or repeat, whatever their group prefix
	 * (MENU_STOWAGE_MINGM and MENU_STOWAGE_SIDEVIEW come after MENU_HELP_DEVIATION), so a new
	 * entry needs a number not yet taken to stay distinct.
	 */
	public static final int MENU_GENERAL_PARTICULAR     = 0;
	public static final int MENU_GENERAL_FRAME          = 1;
	public static final int MENU_GENERAL_LIGHTWEIGHT    = 2;
	public static final int MENU_GENERAL_CONSTANT       = 3;
	public static final int MENU_GENERAL_BONJEAN        = 4;
	public static final int MENU_GENERAL_TANK_ARR       = 5;
	public static final int MENU_GENERAL_VOLUME         = 6;
	public static final int MENU_GENERAL_ALLOWABLE_SFBM = 7;
	public static final int MENU_GENERAL_HYDRO          = 8;
	public static final int MENU_GENERAL_KN             = 9;
	public static final int MENU_GENERAL_DOWNFLOODING   = 10;
	public static final int MENU_STOWAGE_STOWAGE_SIZE   = 11;
	public static final int MENU_STOWAGE_HATCH_COVER 	= 12;
	public static final int MENU_STOWAGE_CELL_INFO      = 13;
	public static final int MENU_STOWAGE_STACKWEIGHT    = 14;
	public static final int MENU_STOWAGE_CELL_GUIDE     = 15;
	public static final int MENU_STOWAGE_STOWAGE_LCG    = 16;
	public static final int MENU_STOWAGE_STOWAGE_TCG    = 17;
	public static final int MENU_STOWAGE_STOWAGE_VCG    = 18;
	public static final int MENU_STOWAGE_ALLOWABLE_TM   = 19;
	public static final int MENU_STOWAGE_WIND_PRESSURE  = 20;
	public static final int MENU_STOWAGE_IMDG     	  = 21;
	public static final int MENU_LASHING_CSM_CONF     = 22;
	public static final int MENU_LASHING_LASHING      = 23;
	public static final int MENU_HELP_DEVIATION       = 24;
	public static final int MENU_STOWAGE_MINGM       = 25;
	public static final int MENU_STOWAGE_SIDEVIEW       = 26;
	
	public static final String SERVER_TYPE_HESSIAN = "H";
	public static final String SERVER_TYPE_USTTI = "U";
	public static final String SERVER_TYPE_MTOS = "M";
	
	public static final String FTP_KIND_FTP = "F";
	public static final String FTP_KIND_SFTP = "S";
	
	/**
	 * These are configuration key names, not values. Of the TOS_CONFIG keys, only
	 * TOS_CONFIG_CVP_DATA_TYPE maps to text equal to its own constant name; the others map to a
	 * CVP_ prefixed key.
	 */
	public static final String TOS_CONFIG_CVP_DB_USE 			= "CVP_DB_ENV_USE";
	public static final String TOS_CONFIG_CVP_DATA_TYPE 		= "TOS_CONFIG_CVP_DATA_TYPE";
	public static final String TOS_CONFIG_CVP_STRUCTURE			= "CVP_DB_STRUCTURE";
	
	public static final String TOS_CONFIG_FTP_PROTOCAL			= "CVP_FTP_PROTOCAL";	
	public static final String TOS_CONFIG_CVP_UPDATE_SITE		= "CVP_UPDATE_SITE";
	
	public static final String TOS_CONFIG_FTP1_URL				= "CVP_FTP1_URL";
	public static final String TOS_CONFIG_FTP1_PATH				= "CVP_FTP1_PATH";
	public static final String TOS_CONFIG_FTP1_ID				= "CVP_FTP1_ID";
	public static final String TOS_CONFIG_FTP1_PWD				= "CVP_FTP1_PWD";
	
	public static final String TOS_CONFIG_FTP2_URL				= "CVP_FTP2_URL";
	public static final String TOS_CONFIG_FTP2_PATH				= "CVP_FTP2_PATH";
	public static final String TOS_CONFIG_FTP2_ID				= "CVP_FTP2_ID";
	public static final String TOS_CONFIG_FTP2_PWD				= "CVP_FTP2_PWD";
	
	public static final String USE_VESSEL_PARTICULAR_DECIMAL	= "USE_VESSEL_PARTICULAR_DECIMAL";
	public static final String CREATE_VESSEL_PARTICULAR_BY_PROFILE	= "CREATE_VESSEL_PARTICULAR_BY_PROFILE";
}
