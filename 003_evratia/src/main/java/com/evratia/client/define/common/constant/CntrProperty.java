/*
 * Holds the string codes used to describe containers: length, type, size, cargo kind, full or
 * empty, weight class, shift, status, schedule labels, oversize directions and cone types, plus
 * display names for types and cargo. Apart from the OVS and cone fields, all of them are public
 * static and not final, so any code can reassign them. Each array lists the codes of one group,
 * and the cone code and name arrays are matched by index.
 */
package com.evratia.client.define.common.constant;

public class CntrProperty {

    public static String LENGTH_2 = "2";
    public static String LENGTH_4 = "4";
    public static String LENGTH_H = "H";
    public static String LENGTH_5 = "L";
    public static String LENGTH_P = "P";
    /**
     * The same letter can mean different things in different groups; for example, "P" is both a
     * length code and the platform type. A code is therefore only meaningful together with the
     * group it was taken from.
     */
    public static String[] LENGTH_ALL = new String[] {LENGTH_2, LENGTH_4, LENGTH_H, LENGTH_5, };

    public static String CNTR_NORMAL = "N";
    public static String CNTR_REEFER = "R";
    public static String CNTR_OPENTOP = "O";
    public static String CNTR_OPENSIDE = "S";
    public static String CNTR_FLATRACK = "F";
    public static String CNTR_ADJUSTABLE = "A";
    public static String CNTR_PLATFORM = "P";
    public static String CNTR_TANK = "T";
    public static String CNTR_VENTILAT = "V";
    /**
     * The type name fields below are declared in the same order as the codes in this array.
     */
    public static String[] CNTR_ALL = new String[] {CNTR_NORMAL, CNTR_REEFER, CNTR_OPENTOP, CNTR_OPENSIDE, CNTR_FLATRACK, CNTR_ADJUSTABLE, CNTR_PLATFORM, CNTR_TANK, };
    
    /**
     * These are display texts shown to users, not codes.
     */
    public static String CNTR_NORMAL_NAME = "Nomal"; 
    public static String CNTR_REEFER_NAME = "Reefer"; 
    public static String CNTR_OPENTOP_NAME = "OpenTop"; 
    public static String CNTR_OPENSIDE_NAME = "Side"; 
    public static String CNTR_FLATRACK_NAME = "Flatrack"; 
    public static String CNTR_ADJUSTABLE_NAME = "Adjust"; 
    public static String CNTR_PLATFORM_NAME = "Platform";
    public static String CNTR_TANK_NAME = "Tank";
    

    public static String SIZE_NORMAL = "N";
    public static String SIZE_20 = "2";
    public static String SIZE_40 = "4";
    public static String SIZE_HIGH = "H";
    public static String SIZE_45FT = "L";
    public static String SIZE_DW = "W";
    public static String SIZE_DX = "X";
    public static String SIZE_20HC = "3";
    public static String SIZE_HIGH_ISO = "5";

    /**
     * These have the same values as LENGTH_2 and LENGTH_4 and as SIZE_20 and SIZE_40.
     */
    public static String LENGTH_20 = "2";
    public static String LENGTH_40 = "4";

    public static String CARGO_NORMAL = "N";
    public static String CARGO_EMPTY = "EM";
    public static String CARGO_REEFER = "RF";
    public static String CARGO_BREAKBULK = "BB";
    public static String CARGO_AWKWARD = "AK";
    public static String CARGO_FRBUNDLE = "BN";
    public static String CARGO_DAMAGE = "DM";
    public static String CARGO_HANGER = "HG";
    public static String CARGO_DANGER = "DG";
    /**
     * "N" is the only one-letter cargo code; the others use two letters. The name fields below
     * follow this order.
     */
    public static String[] CARGO_ALL = new String[] {
            CARGO_NORMAL, CARGO_EMPTY, CARGO_REEFER,
            CARGO_BREAKBULK, CARGO_AWKWARD, CARGO_FRBUNDLE,
            CARGO_DAMAGE, CARGO_HANGER, CARGO_DANGER};
    
    public static String CARGO_NORMAL_NAME = "Dry"; 
    public static String CARGO_EMPTY_NAME = "Empty"; 
    public static String CARGO_REEFER_NAME = "Reefer";
    public static String CARGO_BREAKBULK_NAME = "BreakBulk";
    public static String CARGO_AWKWARD_NAME = "Awkward";
    public static String CARGO_FRBUNDLE_NAME = "Bundle";
    public static String CARGO_DAMAGE_NAME = "Damage";
    public static String CARGO_HANGER_NAME = "Hanger";
    public static String CARGO_DANGER_NAME = "Danger";
    
    /**
     * Starts with zero entries, so readers get an empty list unless the field is reassigned.
     */
    public static String[] SZTP_ALL = new String[0];

    public static String FE_F = "F";
    public static String FE_E = "E";
    public static String[] FE_ALL = new String[]{FE_F, FE_E};

    /**
     * Plain "N"/"Y" flags with no named constants.
     */
    public static String[] MP_ALL = new String[]{"N", "Y"};

    public static String SHIFT_2T = "Q";
    public static String SHIFT_1T = "B";

    public static String STATUS_STACK = "S";
    public static String STATUS_LI = "L";

    public static String WGT_N = "N";
    public static String WGT_E = "E";
    public static String WGT_L = "L";
    public static String WGT_M = "M";
    public static String WGT_H = "H";
    public static String WGT_X = "X";
    /**
     * Weight classes are single letters, listed in declaration order.
     */
    public static String[] WGT_ALL = new String[]{WGT_N, WGT_E, WGT_L, WGT_M, WGT_H, WGT_X};

    public static String SKD_FINAL = "Final";
    public static String SKD_EFINAL = "EM Final";
    public static String SKD_LI = "LI";

    /**
     * Oversize directions are full words, not single-letter codes.
     */
    public final static String OVS_P = "PORT";
    public final static String OVS_S = "STARBOARD";
    public final static String OVS_H = "HEIGHT";
    public final static String OVS_F = "FORE";
    public final static String OVS_A = "AFTER";
    
    /**
     * Position i in CONE_TYPE_CD pairs with position i in CONE_TYPE_NAME, so the two arrays must
     * keep the same length and order; entry 0 is empty in both.
     */
    public final static String[] CONE_TYPE_CD = {"", "A", "D", "S", "T" };
    public final static String[] CONE_TYPE_NAME = {"", "Auto Twist Cone", "Double Cone", "Single Cone", "Twist Cone" };
}
