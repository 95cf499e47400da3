/*
 * Holds the container length, size, type, cargo, weight, schedule and oversize codes as public
 * static strings, along with display names and grouped arrays used for lists. Most fields are not
 * final, so any code can reassign them at runtime. The arrays copy the field values at class
 * initialisation and do not follow later reassignments. The schedule type and final name/code
 * arrays start empty. getLiNameAll and getLiCodeAll return the entries of a type array that do not
 * appear in the matching final array.
 */
package com.evratia.client.common.constants;

public class CntrProperty {
    // O/B LCL Cargo의 Length Code
    public static String LENGTH_2 = "2";
    public static String LENGTH_4 = "4";
    public static String LENGTH_H = "H";
    /**
     * Holds "L", the same value as SIZE_45FT. Several codes also repeat across groups (SIZE_20 and
     * LENGTH_20 are both "2"), so a code value alone does not tell which group it came from.
     */
    public static String LENGTH_5 = "L";
    public static String LENGTH_W = "W";
    public static String LENGTH_X = "X";
    public static String LENGTH_P = "P";
    /**
     * Lists four of the seven length codes; W, X and P are not included.
     */
    public static String[] LENGTH_ALL = new String[] { LENGTH_2, LENGTH_4, LENGTH_H, LENGTH_5 };

    // Cntr Size
    public static String SIZE_NORMAL = "N";
    public static String SIZE_20 = "2";
    public static String SIZE_40 = "4";
    public static String SIZE_HIGH = "H";
    public static String SIZE_45FT = "L";
    public static String SIZE_DW = "W";
    public static String SIZE_DX = "X";
    public static String SIZE_20HC = "3";
    public static String SIZE_HIGH_ISO = "5";
    public static String SIZE_45FT_ISO = "7";

    public static String LENGTH_20 = "2";
    public static String LENGTH_40 = "4";


    // Cntr Type
    public static String CNTR_NORMAL = "N";
    public static String CNTR_DRY = "D";
    public static String CNTR_REEFER = "R";
    public static String CNTR_OPENTOP = "O";
    public static String CNTR_OPENSIDE = "S";
    public static String CNTR_FLATRACK = "F";
    public static String CNTR_PLATFORM = "P";
    public static String CNTR_TANK = "T";
    public static String CNTR_SUPERRACK = "A";
    public static String CNTR_VENTILAT = "V";

    // Cntr Micom Type
    public static String CNTR_NORMAL2 = "DC";
    /**
     * CNTR_NORMAL2 and CNTR_DRY2 share "DC", so normal and dry map to the same two-letter code.
     */
    public static String CNTR_DRY2 = "DC";
    public static String CNTR_REEFER2 = "RF";
    public static String CNTR_OPENTOP2 = "OT";
    public static String CNTR_OPENSIDE2 = "OS";
    public static String CNTR_FLATRACK2 = "FR";
    public static String CNTR_PLATFORM2 = "PF";
    public static String CNTR_TANK2 = "TK";
    public static String CNTR_BULK = "BK";
    public static String CNTR_VENTILAT2 = "VT";

    /**
     * Holds eight one-letter types; dry "D" and ventilated "V" are not in it.
     */
    public static String[] CNTR_ALL = new String[] { CNTR_NORMAL, CNTR_REEFER, CNTR_OPENTOP, CNTR_OPENSIDE, CNTR_FLATRACK,
            CNTR_SUPERRACK, CNTR_PLATFORM, CNTR_TANK };

    /**
     * No array pairs these names with CNTR_ALL, so their order implies no index match with that
     * array.
     */
    public static String CNTR_NORMAL_NAME = "Nomal";
    public static String CNTR_DRY_NAME = "Dry";
    public static String CNTR_REEFER_NAME = "Reefer";
    public static String CNTR_OPENTOP_NAME = "OpenTop";
    public static String CNTR_OPENSIDE_NAME = "Side";
    public static String CNTR_FLATRACK_NAME = "Flatrack";
    public static String CNTR_SUPERRACK_NAME = "SuperRack";
    public static String CNTR_PLATFORM_NAME = "Platform";
    public static String CNTR_TANK_NAME = "Tank";

    // Cargo Type
    public static String CARGO_NORMAL = "N";
    public static String CARGO_EMPTY = "EM";
    public static String CARGO_FULL = "FM";
    public static String CARGO_REEFER = "RF";
    public static String CARGO_BREAKBULK = "BB";
    public static String CARGO_AWKWARD = "AK";
    public static String CARGO_FRBUNDLE = "BN";
    public static String CARGO_DAMAGE = "DM";
    public static String CARGO_HANGER = "HG";
    public static String CARGO_DANGER = "DG";
    public static String CARGO_DANGER_NONE = "DN";
    public static String CARGO_FLEXIBAG = "FB";
    public static String CARGO_MIXED_DG = "MX";
    
    public static String RMK_FLEXIBAG = "Flexi Bag";
    public static String RMK_Coloaded = "Mixed DG";

    /**
     * Nine codes; full "FM", danger-none "DN", flexi bag "FB" and mixed "MX" are left out.
     */
    public static String[] CARGO_ALL = { CARGO_NORMAL, CARGO_EMPTY, CARGO_REEFER, CARGO_BREAKBULK, CARGO_AWKWARD,
            CARGO_FRBUNDLE, CARGO_DAMAGE, CARGO_HANGER, CARGO_DANGER };

    public static String CARGO_NORMAL_NAME = "Dry";
    public static String CARGO_EMPTY_NAME = "Empty";
    public static String CARGO_REEFER_NAME = "Reefer";
    public static String CARGO_BREAKBULK_NAME = "BreakBulk";
    public static String CARGO_AWKWARD_NAME = "Awkward";
    public static String CARGO_FRBUNDLE_NAME = "Bundle";
    public static String CARGO_DAMAGE_NAME = "Damage";
    public static String CARGO_HANGER_NAME = "Hanger";
    public static String CARGO_DANGER_NAME = "Danger";

    // 전체 Size/Type Code
    public static String[] SZTP_ALL = {};

    // Cntr FAL/MT 구분
    public static String FE_F = "F";
    public static String FE_E = "E";
    
    public static String[] FE_ALL = { FE_F, FE_E };
    
    // Cntr MP (Multiple Pick)
    public static String[] MP_ALL = { "N", "Y" };
    
	// Booking ETC Information - Twin Lift
	public static String SHIFT_2T = "Q";
	public static String SHIFT_1T = "B";
   
    // Stowaage Option
    public static String STATUS_STACK = "S";
    public static String STATUS_LI = "L";
    public static String STATUS_OPTI = "O";

    // Cntr Weight Type
    public static String WGT_N = "N";
    public static String WGT_E = "E";
    public static String WGT_L = "L";
    public static String WGT_M = "M";
    public static String WGT_H = "H";
    public static String WGT_X = "X";
    public static String WGT_A = "A";

    public static String WGT_N_NAME = "None";
    public static String WGT_E_NAME = "Ultra Light";
    public static String WGT_L_NAME = "Light";
    public static String WGT_M_NAME = "Midium";
    public static String WGT_H_NAME = "Heavy";
    public static String WGT_X_NAME = "Extra Heavy";
    public static String WGT_A_NAME = "Average";

    /**
     * Parallel to WGT_ALL_NAME: index i in one names index i in the other, for example 0 is
     * "A"/"Average" and 6 is "X"/"Extra Heavy". Reorder both arrays together.
     */
    public static String[] WGT_ALL = { WGT_A, WGT_N, WGT_E, WGT_L, WGT_M, WGT_H, WGT_X };

    public static String[] WGT_ALL_NAME = { WGT_A_NAME, WGT_N_NAME, WGT_E_NAME, WGT_L_NAME, WGT_M_NAME, WGT_H_NAME, WGT_X_NAME };

    public static String SKD_FINAL = "Final";
    public static String SKD_EFINAL = "EM Final";
    public static String SKD_LI = "LI";
    public static String SKD_PRE = "PRE";
    
    public static String[] SKD_ALL = { SKD_FINAL, SKD_PRE, SKD_LI };
    /**
     * While these four arrays stay empty, getLiNameAll and getLiCodeAll return zero-length arrays.
     */
    public static String[] SKD_TYPE_NAME_ALL = {};
    public static String[] SKD_FINAL_NAME_ALL = {};
    public static String SKD_STATUS_FINAL = "F";
    public static String SKD_STATUS_PRE = "P";
    public static String SKD_STATUS_EFINAL = "E";
    public static String SKD_STATUS_LI = "L";
    /**
     * Same order as SKD_ALL (Final, PRE, LI), and like it leaves out the EM Final status "E".
     */
    public static String[] SKD_STATUS_ALL = { SKD_STATUS_FINAL, SKD_STATUS_PRE, SKD_STATUS_LI };
    public static String[] SKD_TYPE_CODE_ALL = {};
    public static String[] SKD_FINAL_CODE_ALL = {};

    /**
     * @return
     * LI에 해당하는 Name 가져오기
     */
    public static String[] getLiNameAll(){
    	// The result size is the type count minus the final count. The filled length matches only
    	// when each final entry appears exactly once in the type array. Example: type
    	// {"A","B","C"} with final {"B"} gives length 2 and returns {"A","C"}. A final array
    	// longer than the type array makes the size negative.
    	String[] liNames = new String[SKD_TYPE_NAME_ALL.length-SKD_FINAL_NAME_ALL.length];
    	boolean exist = false;
    	int index = 0;
    	for(int i=0; i<SKD_TYPE_NAME_ALL.length; i++) {
    		exist = false;
	    	for(int j=0; j<SKD_FINAL_NAME_ALL.length; j++) {
		    	// Comparison starts from the type entry, so a null in SKD_TYPE_NAME_ALL throws
		    	// while a null in the final array simply never matches.
		    	if(SKD_TYPE_NAME_ALL[i].equals(SKD_FINAL_NAME_ALL[j])) {
		    		exist = true;
		    		break;
		    	}
	    	}
	    	
	    	// Entries are copied in their original order, and index counts only those kept.
	    	if(!exist) {
	    		liNames[index++] = SKD_TYPE_NAME_ALL[i];
	    	}
    	}
    	
    	return liNames;
    }
    
    /**
     * @return
     * LI에 해당하는 Code 가져오기
     */
    public static String[] getLiCodeAll(){
    	// Sized and filled exactly as in getLiNameAll, but over the code arrays.
    	String[] liCodes = new String[SKD_TYPE_CODE_ALL.length-SKD_FINAL_CODE_ALL.length];
    	boolean exist = false;
    	int index = 0;
    	for(int i=0; i<SKD_TYPE_CODE_ALL.length; i++) {
    		exist = false;
	    	for(int j=0; j<SKD_FINAL_CODE_ALL.length; j++) {
		    	if(SKD_TYPE_CODE_ALL[i].equals(SKD_FINAL_CODE_ALL[j])) {
		    		exist = true;
		    		break;
		    	}
	    	}
	    	
	    	if(!exist) {
	    		liCodes[index++] = SKD_TYPE_CODE_ALL[i];
	    	}
    	}
    	
    	return liCodes;
    }    

    /**
     * OVS_P holds the same string as CODE_CATEGORY_PORT, "PORT".
     */
    public static final String OVS_P = "PORT";
    public static final String OVS_S = "STARBOARD";
    public static final String OVS_H = "HEIGHT";
    public static final String OVS_F = "FORE";
    public static final String OVS_A = "AFTER";
    
    public static final String CODE_CATEGORY_PORT = "PORT";
    public static final String CODE_CATEGORY_OPER = "OPER";
    public static final String CODE_CATEGORY_HNDL = "HNDL";

    public static final String CNTR_SZTP_R9 = "R9";
    
}
