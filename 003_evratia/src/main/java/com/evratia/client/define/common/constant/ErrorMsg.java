/*
 * Collects validation messages for up to 24 menus in one shared instance, with one list of strings
 * for each menu index. Each message is built from a one-based row number, an optional description,
 * and one of the message constants defined here. Adding a message first removes any identical
 * entry, so repeating a check moves that entry to the end instead of duplicating it. Callers clear
 * one index or all indices before revalidating, then read the lists back by index or as the whole
 * array.
 */
package com.evratia.client.define.common.constant;

import java.util.ArrayList;

public class ErrorMsg {
    private static ErrorMsg msg;
    /**
     * The array length fixes the valid menu indices at 0 to 23; any other index throws
     * ArrayIndexOutOfBoundsException in every method that takes one. A raw array is used because
     * Java cannot create arrays of a generic type.
     */
    private ArrayList<String>[] errorMessage = new ArrayList[24];

    /**
     * Prefix written before the row number in every stored message.
     */
    public static final String TBL_ROW = "Row No. : ";
    public static final String ERR_VESSEL_CODE = "Vessel code's length has to be 4.";
    public static final String ERR_LOA_LBP = "LOA must be longger than LBP.";
    public static final String ERR_DRAFT_EXCEED = "Some draft value has exceed the vessel's depth.";
    public static final String ERR_LIGHT_LCG = "Lightweight LCG value has exceed the vessel's LBP.";
    public static final String ERR_LIGHT_VCG = "Lightweight VCG value has exceed the vessel's Depth.";
    public static final String ERR_DEADWEIGHT = "Deadweight must be lighter than Displacement.";

    public static final String ERR_FRAME_DIST = "The frame distance must be farther than previous frame distance.";
    public static final String ERR_FIRST_FRAME_EXCEED = "The first frame distance seems to exceed the vessel's LOA.";
    public static final String ERR_LAST_FRAME_EXCEED = "The last frame distance seems to exceed the vessel's LOA.";

    public static final String ERR_START_POS_EXCEED = "Weight item's start position value has exceed the vessel's LOA.";
    public static final String ERR_END_POS_EXCEED = "Weight item's start position value has exceed the vessel's LOA.";
    public static final String ERR_LCG_EXCEED = "Weight item's lcg value has exceed the item's length.";
    public static final String ERR_VCG_EXCEED = "Weight item's vcg value has exceed the vessel's depth.";
    public static final String ERR_CHANGED_POS = "Weight item's start position is farther than end position.";

    public static final String ERR_BONJEAN_SIZE_DIFF = "Some bonjean data's size is different from the others.";
    public static final String ERR_BONJEAN_DRAFT = "The draft in bonjean must be farther than previous it.";
    public static final String ERR_BONJEAN_AREA = "The area in bonjean must be farther than previous it.";
    public static final String ERR_BONJEAN_POS_EXCEED = "Bonjean station position value has exceed the vessel's LOA.";
    public static final String ERR_BONJEAN_NO_FRAMEINFO = "The frame table doesn't exist for definition of bonjean";

    public static final String ERR_VOLUME_LEVEL = "The tank's level must be higher than previous tank's level.";
    public static final String ERR_VOLUME_VOLUME = "The tank's volume must be higher than previous tank's volume.";
    public static final String ERR_VOLUME_ROWSIZE = "The tank's volume table has no data.";
    public static final String ERR_VOLUME_LCG = "Some tank lcg value has exceed the tank's position.";
    public static final String ERR_VOLUME_VCG = "Some tank vcg value has exceed the vessel's depth.";
    public static final String ERR_VOLUME_TCG = "Some tank tcg value has exceed the vessel's breadth.";
    public static final String ERR_ALLOWABLE_POS = "Positive allowable value has to be more than zero.";
    public static final String ERR_ALLOWABLE_NEG = "Negative allowable value has to be lower than zero.";

    public static final String ERR_HYDRO_SIZE_DIFF = "Some hydro data's size is different from the others.";
    public static final String ERR_HYDRO_DRAFT = "The draft in hydro must be farther than previous it.";
    public static final String ERR_HYDRO_DISP = "The displacement in hydro must be farther than previous it.";
    public static final String ERR_HYDRO_MTC = "The MTC in hydro must be farther than previous it.";
    public static final String ERR_HYDRO_KMT = "The KMT in hydro must be shorter than previous it.";
    public static final String ERR_HYDRO_LCB_EXCEED = "Hydro item's lcb value has exceed the vessel's length.";
    public static final String ERR_HYDRO_LCF_EXCEED = "Hydro item's lcf value has exceed the vessel's length.";

    public static final String ERR_KN_ANGLE = "As vessel is leaned more, KN value has to be longer";

    public static final String ERR_ARR_START_POS_EXCEED = "Some tank's start position value has exceed the vessel's LBP.";
    public static final String ERR_ARR_END_POS_EXCEED = "Some tank's end position value has exceed the vessel's LOA.";
    public static final String ERR_ARR_END_SIDE_EXCEED = "Some tank's side position value has exceed the vessel's breadth.";
    public static final String ERR_ARR_END_SIDE_REVERSE = "Tank's port distance has to be bigger than starboard distance.";
    public static final String ERR_ARR_TCG_EXCEED = "Some tank tcg value has exceed the tank's breadth.";

    public static final String ERR_STOWAGE_DECK_LCG = "Some bay's deck vcg value has exceed the vessel's LBP.";
    public static final String ERR_STOWAGE_HOLD_LCG = "Some bay's deck vcg value has exceed the vessel's LBP.";
    public static final String ERR_STOWAGE_DECK_TCG = "Some bay's deck tcg value has exceed the vessel's breadth.";
    public static final String ERR_STOWAGE_HOLD_TCG = "Some bay's hold tcg value has exceed the vessel's breadth.";
    public static final String ERR_STOWAGE_DECK_VCG = "Some bay's deck vcg value has exceed the vessel's depth.";
    public static final String ERR_STOWAGE_HOLD_VCG = "Some bay's hold vcg value has exceed the vessel's depth.";

    public static final String ERR_DOWN_DISP = "The displacement in downflooding must be bigger than previous it.";
    public static final String ERR_DOWN_DRAFT = "The draft in downflooding must be bigger than previous it.";
    public static final String ERR_DOWN_FLOODING = "The downflooding angle must be smaller than previous it.";

    /**
     * Every slot gets an empty list here, so the clear, set and get methods never see a null
     * entry.
     */
    private ErrorMsg() {
        for(int i = 0; i < errorMessage.length; i++)
            errorMessage[i] = new ArrayList<String>();
    }

    /**
     * Empties each list in place; the list objects stay the same, so references handed out earlier
     * stay valid and become empty.
     */
    public void clearAllMessage() {
        for(int i = 0; i < errorMessage.length; i++)
            errorMessage[i].clear();
    }

    public void clearMessage(int menuIndex) {
        errorMessage[menuIndex].clear();
    }

    /**
     * tableRow is zero-based but shown one-based; for example, row 0 with ERR_LOA_LBP stores "Row
     * No. : 1, LOA must be longger than LBP.". The scan runs backwards so that removing an entry
     * does not shift the positions still to be visited.
     */
    public void setErrorMessage(int tableRow, int menuIndex, String errMsg) {
        for(int i = errorMessage[menuIndex].size() - 1; i >= 0; i--) {
            String msg = errorMessage[menuIndex].get(i);
            if(msg.equals(TBL_ROW+(tableRow+1)+", "+ errMsg)) {
                errorMessage[menuIndex].remove(i);
            }
        }
        errorMessage[menuIndex].add(TBL_ROW + (tableRow+1)+", "+ errMsg);
    }

    /**
     * Same as the three-argument form, with desc placed in front; desc "Hold" and row 2 give
     * "Hold, Row No. : 3, " followed by the message.
     */
    public void setErrorMessage(String desc, int tableRow, int menuIndex, String errMsg) {
        for(int i = errorMessage[menuIndex].size() - 1; i >= 0; i--) {
            String msg = errorMessage[menuIndex].get(i);
            if(msg.equals(desc + ", " + TBL_ROW+(tableRow+1)+", "+ errMsg)) {
                errorMessage[menuIndex].remove(i);
            }
        }
        errorMessage[menuIndex].add(desc + ", " + TBL_ROW + (tableRow+1) + ", " + errMsg);
    }

    /**
     * Returns the stored list itself, so changes made by the caller change the messages kept here.
     */
    public ArrayList<String> getErrorMessage(int menuIndex) {
        return errorMessage[menuIndex];
    }

    /**
     * Returns the shared ErrorMsg instance, creating it on first use.
     */
    public static ErrorMsg getInstance() {
        if(msg == null) {
            synchronized(ErrorMsg.class) {
                msg = new ErrorMsg();
            }
        }
        return msg;
    }

    /**
     * The array holds the same list objects used internally, one for each menu index.
     */
    public ArrayList<String>[] getErrorMessage() {
        return errorMessage;
    }
}
